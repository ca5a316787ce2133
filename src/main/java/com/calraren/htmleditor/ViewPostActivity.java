/*
 * Screen that shows a single post, taking its title and description from the extras of the
 * starting intent. It applies the saved theme, sets up the shared custom action bar with a fixed
 * title, and reads a subscription flag from SharedPreferences. If the user is not subscribed, it
 * shows an action bar button that opens SubscriptionActivity with a scale animation on touch.
 */
package com.calraren.htmleditor;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.calraren.htmleditor.subscriptions.SubscriptionActivity;
import com.calraren.htmleditor.utilities.ButtonScaleAnimation;
import com.calraren.htmleditor.utilities.CustomActionBar;
import com.calraren.htmleditor.utilities.TinyDB;

public class ViewPostActivity extends AppCompatActivity {

    // Action bar
    ImageButton actionBarButton;
    TextView textViewActivityTitle;

    String ACTIVITY_TITLE = "Post";

    TextView textViewTitle, textViewDescription;

    String title, description;

    TinyDB tinyDB;

    String settingsAppTheme = "settings_app_theme";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Changing the theme of the app based on the selection
        tinyDB = new TinyDB(ViewPostActivity.this);

        // setTheme has to run before setContentView; a stored value other than dark or light falls
        // back to DarkTheme.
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

        setContentView(R.layout.activity_view_post);

        // Turning off night mode by default
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);


        // Setting custom action bar
        ActionBar actionBar = getSupportActionBar();
        Window window = getWindow();

        // CustomActionBar installs the layout that holds textview_activity_title and
        // action_bar_button, so both lookups below depend on this call coming first.
        new CustomActionBar(ViewPostActivity.this).setCustomActionBar(actionBar, window);

        textViewActivityTitle =
                findViewById(R.id.textview_activity_title);

        textViewActivityTitle.setText(ACTIVITY_TITLE);


        // Checking whether the user subscribed or not
        final SharedPreferences sharedPref = getApplicationContext().
                getSharedPreferences("MyUserPrefs", Context.MODE_PRIVATE);

        // A missing key counts as "0"; only the exact string "1" is treated as subscribed.
        String subscribedOrNot = sharedPref.getString
                ("subscribed_or_not", "0");


        actionBarButton =
                findViewById(R.id.action_bar_button);

        if (subscribedOrNot.equals("1")) {
            // A subscribed user never sees the button; its listeners are still attached but cannot
            // fire while it is GONE.
            actionBarButton.setVisibility(View.GONE);
        }

        actionBarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ViewPostActivity.this,
                        SubscriptionActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.intent_enter_animation, R.anim.intent_no_animation);
            }
        });


        // ButtonScaleAnimation's return value decides whether this touch listener consumes the
        // event, which in turn controls whether the click listener above still receives the tap.
        actionBarButton.setOnTouchListener((view, motionEvent) -> {
            return new ButtonScaleAnimation(ViewPostActivity.this).
                    animateButton(view, motionEvent);
        });


        // Getting data's from previous activity
        title = getIntent().getStringExtra("title");

        description = getIntent().getStringExtra("description");


        // Initializing items
        textViewTitle = findViewById(R.id.textview_title);

        textViewDescription = findViewById(R.id.textview_description);


        // Adding values to the items
        textViewTitle.setText(title);

        textViewDescription.setText(description);
    }
}
