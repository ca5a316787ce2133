/*
 * Sets up the main screen after the splash: it applies the stored theme, builds a custom action
 * bar with a gradient app name and a premium button, and shows one fragment for the selected
 * bottom navigation tab. Selecting a tab builds a new fragment through fragmentFor and puts it
 * into fragment_container through showFragment. On first creation the tab already selected in the
 * navigation view picks the starting fragment. On recreation the fragment manager's restored state
 * is left as it is.
 */
package com.calraren.htmleditor;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.calraren.htmleditor.fragments.ExploreFragment;
import com.calraren.htmleditor.fragments.GameFragment;
import com.calraren.htmleditor.fragments.HomeFragment;
import com.calraren.htmleditor.fragments.SearchFragment;
import com.calraren.htmleditor.subscriptions.SubscriptionActivity;
import com.calraren.htmleditor.utilities.GradientText;
import com.calraren.htmleditor.utilities.TinyDB;
import com.calraren.htmleditor.utilities.UtilityFunctions;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Objects;

/**
 * The start screen after the splash: the tabs of the bottom navigation, each hosting one fragment.
 */
public class HomeActivity extends AppCompatActivity {

    BottomNavigationView bottomNavigationView;

    TinyDB tinyDB;

    String settingsAppTheme = "settings_app_theme";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Changing the theme of the app based on the selection
        tinyDB = new TinyDB(HomeActivity.this);

        // The theme has to be set before setContentView inflates the layout, or the views would
        // take the manifest's theme; anything other than "light", including an unset key, falls to
        // the dark theme.
        switch (tinyDB.getString(settingsAppTheme)) {
            case "light":
                setTheme(R.style.LightTheme);
                break;
            case "dark":
            default:
                setTheme(R.style.DarkTheme);
                break;
        }

        setContentView(R.layout.activity_home);

        // Turning off night mode by default
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        // Setting custom action bar
        ActionBar actionBar = getSupportActionBar();
        // Throws if the theme supplies no action bar, so the custom view below always has one to
        // go in.
        Objects.requireNonNull(actionBar).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayShowCustomEnabled(true);

        // Inflated with no parent because the action bar becomes the parent in setCustomView.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(this).inflate
                (R.layout.custom_action_bar_for_home, null);

        actionBar.setCustomView(view, new ActionBar.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        actionBar.setBackgroundDrawable
                (ContextCompat.getDrawable(this, android.R.color.transparent));
        actionBar.setElevation(0);

        // After setCustomView the custom view sits inside the action bar's Toolbar, which is why
        // its parent can be cast here.
        Toolbar parent = (Toolbar) view.getParent();
        // Removes the toolbar's default start and end insets so the custom layout spans the full
        // width.
        parent.setContentInsetsAbsolute(0, 0);

        TextView textViewApplicationName = view.findViewById(R.id.textview_app_name);
        // The gradient is sized to the text already set in the layout, so it has to run after
        // inflation.
        new GradientText(HomeActivity.this).setGradientText(textViewApplicationName);

        ImageButton buttonPremiumTop = view.findViewById(R.id.button_premium_top);
        buttonPremiumTop.setOnClickListener(v ->
                new UtilityFunctions(HomeActivity.this).moveToActivity(new SubscriptionActivity()));

        // Bottom navigation: each item shows its fragment
        bottomNavigationView = findViewById(R.id.bottom_navigation);
        // Returning true lets the navigation view mark the tapped item as selected.
        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            showFragment(item.getItemId());
            return true;
        });
        // Only on first creation; after a configuration change the fragment manager restores the
        // fragment itself, and replacing it here would throw that restored fragment away.
        if (savedInstanceState == null) {
            showFragment(bottomNavigationView.getSelectedItemId());
        }
    }

    private void showFragment(int itemId) {
        // replace removes whatever fragment is in the container, so only one tab fragment is
        // attached at a time.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragmentFor(itemId))
                .commit();
    }

    // One line a tab; the Home tab is the first
    private Fragment fragmentFor(int itemId) {
        switch (itemId) {
            case R.id.menu_search: return new SearchFragment();
            case R.id.menu_games: return new GameFragment();
            case R.id.menu_explore: return new ExploreFragment();
            // Covers the Home item and any id not listed above.
            default: return new HomeFragment();
        }
    }
}
