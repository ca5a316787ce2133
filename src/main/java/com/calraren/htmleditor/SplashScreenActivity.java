/*
 * Splash screen that applies the saved app theme, shows the app title with a gradient and a fixed
 * version label, and after a short delay switches to HomeActivity and closes itself. The theme is
 * read through TinyDB before the layout is set, because setTheme only affects views inflated after
 * it. The action bar gets a custom transparent, flat view that spans the full width. A Handler
 * posts the switch to HomeActivity.
 */
package com.calraren.htmleditor;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.calraren.htmleditor.utilities.GradientText;
import com.calraren.htmleditor.utilities.TinyDB;

import java.util.Objects;

public class SplashScreenActivity extends AppCompatActivity {

    /**
     * Splash delay in milliseconds handed to postDelayed; 1500 keeps the splash on screen for
     * about one and a half seconds.
     */
    private static int SPLASH_SCREEN_TIME_OUT = 1500;

    TextView textViewTitle, textViewAppDescription, textViewContactEmail,
            textViewApplicationVersion, textViewViewGooglePlay, textViewContactWebsite;


    String ACTIVITY_TITLE = "About app";

    int versionCode;
    TextView versionName;


    // Action bar
    ImageButton actionBarButton;


    TinyDB tinyDB;

    String settingsAppTheme = "settings_app_theme";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Changing the theme of the app based on the selection
        tinyDB = new TinyDB(SplashScreenActivity.this);

        // Only the values dark and light are matched; any other stored value reaches the default
        // branch, so DarkTheme is also the fallback.
        String appTheme = tinyDB.getString(settingsAppTheme);

        switch (appTheme) {
            case "dark":
                setTheme(R.style.DarkTheme);
                break;
            case "light":
                setTheme(R.style.LightTheme);
                break;
            default:
                setTheme(R.style.DarkTheme);
                break;
        }

        setContentView(R.layout.activity_splash_screen);

        // Turning off night mode by default
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);


        // Setting custom action bar
        ActionBar actionBar = getSupportActionBar();
        Window window = getWindow();

        // requireNonNull throws at once if the chosen theme provides no support action bar,
        // instead of failing later on a null.
        Objects.requireNonNull(actionBar).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayShowCustomEnabled(true);

        LayoutInflater actionbarInflater = (LayoutInflater)
                getSystemService(LAYOUT_INFLATER_SERVICE);

        // Inflating with a null parent leaves the layout params unset; the explicit MATCH_PARENT
        // params passed to setCustomView supply them.
        @SuppressLint("InflateParams") View view = actionbarInflater.inflate
                (R.layout.custom_action_bar_for_home, null);

        actionBar.setCustomView(view, new ActionBar.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        actionBar.setBackgroundDrawable
                (ContextCompat.getDrawable(this, android.R.color.transparent));

        actionBar.setElevation(0);

        // The cast relies on the support action bar hosting the custom view directly inside a
        // Toolbar. Zeroing its content insets removes the default left gap, so the custom view
        // starts at the screen edge.
        Toolbar parent = (Toolbar) view.getParent();
        parent.setContentInsetsAbsolute(0, 0);


        TextView textViewApplicationName =
                findViewById(R.id.textview_app_name);
        new GradientText(SplashScreenActivity.this).setGradientText
                (textViewApplicationName);

        TextView textViewHtmlEditor =
                findViewById(R.id.textview_title);
        new GradientText(SplashScreenActivity.this).setGradientText
                (textViewHtmlEditor);



        // Setting the version details
        versionName = findViewById(R.id.version_name);

        // The version label is a fixed string and does not read the package's version name, so it
        // has to be updated by hand for each release.
        versionName.setText("Version: 1.9.7 [Amsterdam]");


        // Opening the next activity after the short interval
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashScreenActivity.this, HomeActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses a HomeActivity that already sits at the top of
                // the task instead of creating a second one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.intent_enter_animation, R.anim.intent_no_animation);
                // finish() removes the splash from the back stack, so pressing back in
                // HomeActivity does not return here.
                finish();
            }
        }, SPLASH_SCREEN_TIME_OUT);
    }
}
