/*
 * Collects a website address and hands it to ViewSourceActivity for fetching. onCreate applies the
 * stored app theme before inflating the layout, sets up the custom action bar and hides the
 * upgrade button for subscribers. It then wires two buttons: one opens SubscriptionActivity, the
 * other sends the typed text under the "website_address" extra. Both launches and the back press
 * swap the default transition for custom animations.
 */
package com.calraren.htmleditor.view_source_code;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.subscriptions.SubscriptionActivity;
import com.calraren.htmleditor.utilities.ButtonScaleAnimation;
import com.calraren.htmleditor.utilities.CustomActionBar;
import com.calraren.htmleditor.utilities.TinyDB;

public class GetInputActivity extends AppCompatActivity {

    // Tiny DB
    TinyDB tinyDB;

    // For theme
    String chosenAppTheme;

    String ACTIVITY_TITLE = "View Source Code";
    String settingsAppTheme = "settings_app_theme";

    TextView textViewActivityTitle;
    EditText editTextWebsiteAddress;
    Button buttonGetSourceCode;
    ImageButton actionBarButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Before calling setContentView()
        // Get the theme
        tinyDB = new TinyDB(this);
        chosenAppTheme = tinyDB.getString(settingsAppTheme);

        // A stored value of "light" selects LightTheme, while "dark" and any other value fall back
        // to DarkTheme. The theme has to be set before setContentView so the inflated views take
        // its attributes.
        switch (chosenAppTheme) {
            case "light":
                setTheme(R.style.LightTheme);
                break;
            case "dark":
                setTheme(R.style.DarkTheme);
                break;
            default:
                setTheme(R.style.DarkTheme);
                break;
        }

        setContentView(R.layout.activity_get_input);

        // To prevent applying of night theme
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        // Create a custom action bar
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        Window window = getWindow();
        CustomActionBar customActionBar = new CustomActionBar(this);
        customActionBar.setCustomActionBar(actionBar, window);

        // Initialize all the views
        textViewActivityTitle = findViewById(R.id.textview_activity_title);
        textViewActivityTitle.setText(ACTIVITY_TITLE);

        SharedPreferences userSharedPreferences = getApplicationContext().getSharedPreferences("MyUserPrefs", MODE_PRIVATE);
        // Only the exact value "1" marks a subscriber; when the key is missing the default "0"
        // keeps the upgrade button visible.
        String subscription = userSharedPreferences.getString("subscribed_or_not", "0");

        actionBarButton = findViewById(R.id.action_bar_button);
        if (subscription.equals("1")) {
            actionBarButton.setVisibility(View.GONE);
        }
        actionBarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GetInputActivity.this, SubscriptionActivity.class);
                // With CLEAR_TOP and SINGLE_TOP, if SubscriptionActivity is already in the task,
                // the activities above it are finished and that instance receives the intent
                // instead of a new one being created.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP);

                startActivity(intent);

                // Override the default animation and use the custom animation
                overridePendingTransition(R.anim.intent_enter_animation
                        , R.anim.intent_no_animation);
            }
        });
        // A new ButtonScaleAnimation is built for each touch event, and its return value decides
        // whether the listener reports the event as consumed.
        actionBarButton.setOnTouchListener((v, me) -> {
            ButtonScaleAnimation buttonScaleAnimation = new ButtonScaleAnimation(GetInputActivity.this);
            return buttonScaleAnimation.animateButton(v, me);
        });

        editTextWebsiteAddress = findViewById(R.id.edittext_website_address);

        buttonGetSourceCode = findViewById(R.id.button_get_source_code);
        buttonGetSourceCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GetInputActivity.this, ViewSourceActivity.class);
                // The text is passed exactly as typed, with no trimming or checking, so an empty
                // field sends an empty string. ViewSourceActivity reads it back under the same
                // "website_address" key.
                intent.putExtra("website_address", editTextWebsiteAddress.getText().toString());

                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP);

                startActivity(intent);

                // Override the default animation and use the custom animation
                overridePendingTransition(R.anim.intent_enter_animation
                        , R.anim.intent_no_animation);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() finishes the activity, and the transition override has to follow
        // that call to replace its exit animation.
        super.onBackPressed();

        // Override the default animation by using our custom animation
        overridePendingTransition(R.anim.intent_no_animation, R.anim.intent_exit_animation);
    }
}
