package com.calraren.htmleditor.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.subscriptions.SubscriptionActivity;
import com.calraren.htmleditor.utilities.CustomActionBar;
import com.calraren.htmleditor.utilities.CustomToast;
import com.calraren.htmleditor.utilities.TinyDB;

/**
 * App settings: the dark or light theme, stored under "settings_app_theme" for the screens opened next.
 */
public class AppSettings extends AppCompatActivity {

    // Activity title
    String ACTIVITY_TITLE = "App settings";

    // Used for settings the user selected theme for this app
    TinyDB tinyDB;
    String settingsAppTheme = "settings_app_theme";

    Button optionDarkTheme, optionLightTheme;

    // Used for showing the subscription activity
    ImageButton actionBarButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Used for settings the user selected theme for this app
        tinyDB = new TinyDB(this);
        switch (tinyDB.getString(settingsAppTheme)) {
            case "light":
                setTheme(R.style.LightTheme);
                break;
            case "dark":
            default:
                setTheme(R.style.DarkTheme);
                break;
        }
        setContentView(R.layout.activity_app_settings);

        // Used for disabling the system night mode in this activity
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        // Used for implementing custom actionbar user interface
        new CustomActionBar(this).setCustomActionBar(getSupportActionBar(), getWindow());
        TextView textViewActivityTitle = findViewById(R.id.textview_activity_title);
        textViewActivityTitle.setText(ACTIVITY_TITLE);

        // The premium icon opens the subscription page; a subscriber does not see it
        String subscribedOrNot = getApplicationContext().getSharedPreferences("MyUserPrefs", Context.MODE_PRIVATE).getString("subscribed_or_not", "0");
        actionBarButton = findViewById(R.id.action_bar_button);
        if (subscribedOrNot.equals("1")) {
            actionBarButton.setVisibility(View.GONE);
        }
        actionBarButton.setOnClickListener(v -> {
            Intent intentSubscriptionActivity = new Intent(AppSettings.this, SubscriptionActivity.class);
            intentSubscriptionActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intentSubscriptionActivity);
            overridePendingTransition(R.anim.intent_enter_animation, R.anim.intent_no_animation);
        });

        optionDarkTheme = findViewById(R.id.option_dark_theme);
        optionDarkTheme.setOnClickListener(v -> saveTheme("dark"));

        optionLightTheme = findViewById(R.id.option_light_theme);
        optionLightTheme.setOnClickListener(v -> saveTheme("light"));
    }

    private void saveTheme(String theme) {
        tinyDB.putString(settingsAppTheme, theme);
        new CustomToast(this).showToast(getString(R.string.settings_theme_saved), CustomToast.toastLength.SHORT);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.intent_no_animation, R.anim.intent_exit_animation);
    }
}
