package com.calraren.htmleditor.about;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.subscriptions.SubscriptionActivity;
import com.calraren.htmleditor.utilities.ButtonScaleAnimation;
import com.calraren.htmleditor.utilities.CustomActionBar;
import com.calraren.htmleditor.utilities.TinyDB;

public class AboutAppActivity extends AppCompatActivity {

    // Activity title
    String ACTIVITY_TITLE = "About app";

    // Used for settings the user selected theme for this app
    TinyDB tinyDB;
    String settingsAppTheme = "settings_app_theme";

    // Used for implementing custom actionbar user interface
    TextView textViewActivityTitle;

    // Used for defining the variables for common XML elements
    TextView textViewApplicationVersion, textViewViewGooglePlay, textViewAppDescription, textViewContactEmail, textViewContactWebsite;

    // Used for showing the subscription activity
    ImageButton actionBarButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Used for settings the user selected theme for this app
        tinyDB = new TinyDB(this);
        final String selectedTheme = tinyDB.getString(settingsAppTheme);
        switch (selectedTheme) {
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
        setContentView(R.layout.activity_about_app);

        // Used for disabling the system night mode in this activity
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        // Used for implementing custom actionbar user interface
        ActionBar actionBar = getSupportActionBar();
        Window window = getWindow();
        CustomActionBar customActionBar = new CustomActionBar(this);
        customActionBar.setCustomActionBar(actionBar, window);

        // Used for defining the variable for custom actionbar title
        textViewActivityTitle = findViewById(R.id.textview_activity_title);
        textViewActivityTitle.setText(ACTIVITY_TITLE);

        // Used for checking, is the user purchased the subscription or not. if the user is already subscribed then remove the premium icon from the actionbar
        String subscribedOrNot = getApplicationContext().getSharedPreferences("MyUserPrefs", Context.MODE_PRIVATE).getString("subscribed_or_not", "0");
        actionBarButton = findViewById(R.id.action_bar_button);
        if (subscribedOrNot.equals("1")) {
            actionBarButton.setVisibility(View.GONE);
        }

        // Used for redirecting the user to subscription page when clicking the button
        actionBarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentSubscriptionActivity = new Intent(AboutAppActivity.this, SubscriptionActivity.class);
                intentSubscriptionActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intentSubscriptionActivity);
                overridePendingTransition(R.anim.intent_enter_animation, R.anim.intent_no_animation);
            }
        });

        // Used for adding the custom button animation on subscription button
        actionBarButton.setOnTouchListener((v, event) -> new ButtonScaleAnimation(this).animateButton(v, event));


        // Used for defining the view for the common XML elements
        textViewApplicationVersion = findViewById(R.id.textview_application_version);
        textViewViewGooglePlay = findViewById(R.id.textview_view_googleplay);
        textViewAppDescription = findViewById(R.id.textview_app_description);
        textViewContactEmail = findViewById(R.id.textview_contact_email);
        textViewContactWebsite = findViewById(R.id.textview_contact_website);

        // Used for setting the app version
        textViewApplicationVersion.setText("1.9.7 [Amsterdam]");

        // Used for viewing the app on google play
        textViewViewGooglePlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String google_play_link = getResources().getString(R.string.google_play_link);
                String google_play_app_id = "pro.example.htmleditor";
                String complete_google_play_link = google_play_link + google_play_app_id;

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(complete_google_play_link));
                startActivity(intent);
            }
        });

        // Used for setting the app description
        textViewAppDescription.setText(this.getResources().getString(R.string.about_the_app));

        // Used for sending a feedback to our email
        textViewContactEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                String[] recipients = {"support@examplestudio.example"};
                String[] cc = {""};
                String sub = "Regarding, ---";
                String txt = "Hello, Example Studio, ---";
                intent.putExtra(Intent.EXTRA_EMAIL, recipients);
                intent.putExtra(Intent.EXTRA_CC, cc);
                intent.putExtra(Intent.EXTRA_SUBJECT, sub);
                intent.putExtra(Intent.EXTRA_TEXT, txt);
                intent.setData(Uri.parse("mailto:"));
                intent.setType("text/plain");

                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(AboutAppActivity.this, "There is no email client installed.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Used for contacting via website
        textViewContactWebsite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String contact_website_link = getResources().getString(R.string.contact_link);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(contact_website_link));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.intent_no_animation, R.anim.intent_exit_animation);
    }
}
