/*
 * Screen shown after a project is created, offering two ways to start it: open the editor on the
 * stored project directly, or pick a text file whose contents are first written into the project.
 * The project id comes in as an int extra and is forwarded to CodeEditorActivity as a String.
 * Picking starts through LocalFileOperations, and results come back through onActivityResult. That
 * method reads the file, stores its content and opens the editor after a short delay.
 */
package com.calraren.htmleditor.code_editor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.cardview.widget.CardView;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.database.DBHandler;
import com.calraren.htmleditor.subscriptions.SubscriptionActivity;
import com.calraren.htmleditor.utilities.ButtonScaleAnimation;
import com.calraren.htmleditor.utilities.CustomActionBar;
import com.calraren.htmleditor.utilities.CustomToast;
import com.calraren.htmleditor.utilities.LocalFileOperations;
import com.calraren.htmleditor.utilities.TinyDB;

import java.io.File;

public class ProjectTemplateActivity extends AppCompatActivity {

  String ACTIVITY_TITLE = "Template";
  TinyDB tinyDB;
  String settingsAppTheme = "settings_app_theme";

  int projectId;
  TextView textViewActivityTitle;
  ImageButton actionBarButton;
  DBHandler dbHandler;

  /**
   * Request code checked in onActivityResult; only results carrying this code are handled.
   */
  public static int PICK_FILE = 1;
  public static int SAVE_FILE = 2;

  CardView cardViewSampleCode;
  CardView cardViewChooseFile;
  LocalFileOperations localFileOperations;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    tinyDB = new TinyDB(ProjectTemplateActivity.this);
    // Same theme rule as the project form: "light" gives LightTheme and anything else gives
    // DarkTheme, applied before the layout is inflated.
    switch (tinyDB.getString(settingsAppTheme)) {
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

    setContentView(R.layout.activity_project_template);

    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

    // Setup the custom action bar
    ActionBar actionBar = getSupportActionBar();
    Window window = getWindow();
    new CustomActionBar(ProjectTemplateActivity.this).setCustomActionBar(actionBar, window);

    // Setup the activity's title
    textViewActivityTitle = findViewById(R.id.textview_activity_title);
    textViewActivityTitle.setText(ACTIVITY_TITLE);

    // Sent as an int by CreateNewProjectActivity.createProject; a missing extra yields 0.
    projectId = getIntent().getIntExtra("project_id", 0);

    SharedPreferences prefs = getApplicationContext().getSharedPreferences("MyUserPrefs", Context.MODE_PRIVATE);
    String isSubscribed = prefs.getString("subscribed_or_not", "0");

    actionBarButton = findViewById(R.id.action_bar_button);
    if (isSubscribed.equals("1")) {
      actionBarButton.setVisibility(View.GONE);
    }
    actionBarButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(ProjectTemplateActivity.this, SubscriptionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.intent_enter_animation, R.anim.intent_no_animation);
      }
    });
    actionBarButton.setOnTouchListener((v, event) -> new ButtonScaleAnimation(ProjectTemplateActivity.this).animateButton(v, event));

    dbHandler = new DBHandler(ProjectTemplateActivity.this);

    localFileOperations = new LocalFileOperations(ProjectTemplateActivity.this);

    cardViewSampleCode = findViewById(R.id.cardview_sample_code);
    // The sample-code card goes straight to the editor without changing the stored content.
    cardViewSampleCode.setOnClickListener(view -> functionEditCode());

    cardViewChooseFile = findViewById(R.id.cardview_choose_file);
    cardViewChooseFile.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        localFileOperations.readFileExternalStorage(view);
      }
    });
  }

  private void functionEditCode() {
    Intent intent = new Intent(ProjectTemplateActivity.this, CodeEditorActivity.class);
    // Forwarded as a String, unlike the int extra this screen received.
    intent.putExtra("project_id", String.valueOf(projectId));
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    startActivity(intent);
    // finish() drops this screen, so backing out of the editor skips the template choice.
    finish();
    overridePendingTransition(R.anim.intent_enter_animation, R.anim.intent_no_animation);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent resultData) {
    super.onActivityResult(requestCode, resultCode, resultData);

    // Only handle the result of the file picker.
    if (requestCode == PICK_FILE) {
      // The selected document is returned as a URI in the result intent.
      Uri uri = null;
      if (resultCode == Activity.RESULT_OK) {
        // getData() is read only on RESULT_OK; the File built from the URI path is used only for
        // its last path segment.
        uri = resultData.getData();
        File file = new File(uri.getPath());

        // Getting the name of the selected file.
        String fileName = file.getName();

        // Reading the content of the selected file.
        String content = localFileOperations.readSelectedTextFile(uri);
        // Every "\n" is replaced with a fixed marker tag before storage, so the saved text holds
        // no newline characters; for example, "a\nb" is stored as "a", the tag and "b" joined
        // together.
        content = content.replace("\n", "<ALOASK-NEW-LINE-TAG>");

        // Updating the project in the database.
        dbHandler.updateProject(projectId, "", "", content, 2);

        // Displaying an information message to the user of the app.
        new CustomToast(ProjectTemplateActivity.this).showToast("The file has been opened successfully.", CustomToast.toastLength.SHORT);

        // The no-argument Handler binds to this thread's looper, and the editor opens 500 ms
        // later, after the success toast has been shown.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
          public void run() {
            // Opening the code editor
            functionEditCode();
          }
        }, 500);
      } else {
        // Displaying an information message to the user of the app.
        new CustomToast(ProjectTemplateActivity.this).showToast("Please kindly select a file to open in the editor.", CustomToast.toastLength.SHORT);
      }
    }
  }

  @Override
  public void onBackPressed() {
    // The default back handling runs first, then the exit animation replaces the default
    // transition.
    super.onBackPressed();
    overridePendingTransition(R.anim.intent_no_animation, R.anim.intent_exit_animation);
  }
}
