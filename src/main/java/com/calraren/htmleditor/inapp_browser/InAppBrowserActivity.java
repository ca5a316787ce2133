/*
 * Takes a website address typed by the user and hands it to RunHTMLCodeActivity. onCreate applies
 * the saved theme, customises the action bar and hides the subscription button for subscribers,
 * then wires the "get source code" button. The address travels as the "website_address" extra
 * together with a "loading_type" of "2". The address is not checked here, so empty text is passed
 * on as it is.
 */
package com.calraren.htmleditor.inapp_browser;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.code_editor.run_html_code.RunHTMLCodeActivity;
import com.calraren.htmleditor.subscriptions.SubscriptionActivity;
import com.calraren.htmleditor.utilities.ButtonScaleAnimation;
import com.calraren.htmleditor.utilities.CustomActionBar;
import com.calraren.htmleditor.utilities.TinyDB;

public class InAppBrowserActivity extends AppCompatActivity {

  TextView textViewActivityTitle;
  ImageButton actionBarButton;

  EditText editTextWebsiteAddress;
  Button buttonGetSourceCode;

  String ACTIVITY_TITLE = "InApp Browser";
  /**
   * settingsAppTheme is the TinyDB key; chosenAppTheme holds the value read from it in onCreate.
   */
  String chosenAppTheme, settingsAppTheme = "settings_app_theme";

  TinyDB tinyDB;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    tinyDB = new TinyDB(this);
    chosenAppTheme =
        tinyDB.getString(
            settingsAppTheme); /*By default, use dark theme. */

    // Only "light" selects LightTheme; any other stored value, including none, uses DarkTheme, and
    // this must happen before setContentView.
    switch (chosenAppTheme) {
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

    setContentView(R.layout.activity_inapp_browser);

    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

    ActionBar actionBar = getSupportActionBar();

    Window window = this.getWindow();

    /*Customise the ActionBar through CustomActionBar */
    new CustomActionBar(this).setCustomActionBar(actionBar, window);

    /*Customise the ActionBarTitle*/
    textViewActivityTitle = findViewById(R.id.textview_activity_title);
    textViewActivityTitle.setText(ACTIVITY_TITLE);

    SharedPreferences sharedPreferences =
        getApplicationContext().getSharedPreferences("MyUserPrefs", 0);
    // The button is hidden only when the stored flag is exactly "1"; a missing key reads as "0".
    String subscribed_or_not = sharedPreferences.getString("subscribed_or_not", "0");

    actionBarButton = findViewById(R.id.action_bar_button);

    if (subscribed_or_not.equals("1")) {
      actionBarButton.setVisibility(View.GONE);
    }

    actionBarButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            Intent intent = new Intent(InAppBrowserActivity.this, SubscriptionActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            overridePendingTransition(R.anim.intent_enter_animation, R.anim.intent_no_animation);
          }
        });

    actionBarButton.setOnTouchListener(
        (view, motionEvent) -> {
          return new ButtonScaleAnimation(InAppBrowserActivity.this)
              .animateButton(view, motionEvent);
        });

    editTextWebsiteAddress = findViewById(R.id.edittext_website_address);
    buttonGetSourceCode = findViewById(R.id.button_get_source_code);
    buttonGetSourceCode.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            Intent intent = new Intent(InAppBrowserActivity.this, RunHTMLCodeActivity.class);
            // The text is read at click time, not in onCreate, so the latest edit is sent,
            // untrimmed.
            intent.putExtra("website_address", editTextWebsiteAddress.getText().toString());
            // The loading type is passed as the string "2", not an int, so the receiver must read
            // it with a string getter.
            intent.putExtra("loading_type", "2");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            overridePendingTransition(R.anim.intent_enter_animation, R.anim.intent_no_animation);
          }
        });
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // The exit animation mirrors the enter animation used when this screen was opened.
    overridePendingTransition(R.anim.intent_no_animation, R.anim.intent_exit_animation);
  }
}
