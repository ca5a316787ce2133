/*
 * Form screen that either creates a new project or edits an existing one, depending on whether the
 * launching intent carries a "project_id" extra. onCreate sets up the theme, the subscription flag
 * and the views. The three language buttons and the stored language both go through
 * selectProjectLanguage, which keeps selectedProjectLanguage and the button highlight in step. On
 * create, the input is validated, free users are limited by the project count from DBHandler, and
 * createProject stores the row and hands its id to ProjectTemplateActivity. On update, the
 * existing row's text and language are rewritten and the screen closes.
 */
package com.calraren.htmleditor.code_editor;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.database.DBHandler;
import com.calraren.htmleditor.subscriptions.SubscriptionActivity;
import com.calraren.htmleditor.utilities.ButtonScaleAnimation;
import com.calraren.htmleditor.utilities.CustomActionBar;
import com.calraren.htmleditor.utilities.CustomPrompt;
import com.calraren.htmleditor.utilities.TinyDB;

public class CreateNewProjectActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

  /**
   * Shown only until later in onCreate, where it is replaced with "Create Project" or "Update
   * Project".
   */
  String ACTIVITY_TITLE = "Projects";
  /**
   * TinyDB key holding the saved theme name: "light" selects LightTheme, and any other value,
   * including an unset one, falls back to DarkTheme.
   */
  String settingsAppTheme = "settings_app_theme";

  AutoCompleteTextView spinnerProjectLanguage;
  EditText editTextProjectName;
  EditText editTextProjectDescription;
  TinyDB tinyDB;
  Button buttonCreateProject;
  Button buttonUpdateProject;
  /**
   * Created only in the update branch of onCreate and inside each button handler, so createProject
   * depends on the create handler having set it first.
   */
  private DBHandler dbHandler;
  Button optionPHP;
  Button optionHTML;
  Button optionPython;

  /**
   * Arrives as a String extra and is parsed with Integer.parseInt each time it is used, so a
   * non-numeric value throws NumberFormatException.
   */
  String projectID;

  String projectName;
  String projectDescription;
  String projectLanguage;
  /**
   * Language picked through the option buttons; this value, not the dropdown, is what the create
   * and update handlers store.
   */
  String selectedProjectLanguage;

  TextView textViewActivityTitle;
  ImageButton actionBarButton;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    tinyDB = new TinyDB(CreateNewProjectActivity.this);
    // The theme must be applied before setContentView inflates the layout so the views pick up its
    // attributes.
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

    setContentView(R.layout.activity_create_new_project);

    // Night mode is forced off app-wide, so DayNight resources resolve to their non-night variants
    // whatever the system setting is.
    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

    // Setup the custom action bar
    ActionBar actionBar = getSupportActionBar();
    Window window = getWindow();
    new CustomActionBar(CreateNewProjectActivity.this).setCustomActionBar(actionBar, window);

    // Setup the activity's title
    textViewActivityTitle = findViewById(R.id.textview_activity_title);
    textViewActivityTitle.setText(ACTIVITY_TITLE);

    // The subscription flag is stored as the string "1" for subscribed; a missing value defaults
    // to "0" and is treated as free.
    SharedPreferences prefs = getApplicationContext().getSharedPreferences("MyUserPrefs", Context.MODE_PRIVATE);
    String isSubscribed = prefs.getString("subscribed_or_not", "0");

    actionBarButton = findViewById(R.id.action_bar_button);
    // Subscribers get no upgrade button; for everyone else, tapping it opens SubscriptionActivity.
    if (isSubscribed.equals("1")) {
      actionBarButton.setVisibility(View.GONE);
    }
    actionBarButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(CreateNewProjectActivity.this, SubscriptionActivity.class);
        // CLEAR_TOP together with SINGLE_TOP reuses an existing SubscriptionActivity in the task
        // instead of stacking another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.intent_enter_animation, R.anim.intent_no_animation);
      }
    });
    // Touch feedback on every touch event is delegated to ButtonScaleAnimation.
    actionBarButton.setOnTouchListener((v, event) -> new ButtonScaleAnimation(CreateNewProjectActivity.this).animateButton(v, event));

    editTextProjectName = findViewById(R.id.edittext_project_name);
    editTextProjectDescription = findViewById(R.id.edittext_project_description);

    buttonCreateProject = findViewById(R.id.button_create_project);
    buttonUpdateProject = findViewById(R.id.button_update_project);

    // Selecting the language of the project
    optionPHP = findViewById(R.id.option_php);
    optionHTML = findViewById(R.id.option_html);
    optionPython = findViewById(R.id.option_python);

    optionPHP.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        selectProjectLanguage("PHP");
      }
    });
    optionHTML.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        selectProjectLanguage("HTML");
      }
    });
    optionPython.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        selectProjectLanguage("Python");
      }
    });
    // HTML is the default highlighted language. This call must come after the three option buttons
    // are looked up, because selectProjectLanguage tints all of them.
    selectProjectLanguage("HTML");

    spinnerProjectLanguage = findViewById(R.id.spinner_project_language);

    // The dropdown is filled from the string array resource and shown on a white popup background.
    String[] projectLanguages = getResources().getStringArray(R.array.string_project_language);
    ArrayAdapter<String> projectLanguageAdapter = new ArrayAdapter<String>(this, R.layout.spinner_dropdown_item, projectLanguages);
    spinnerProjectLanguage.setAdapter(projectLanguageAdapter);
    spinnerProjectLanguage.setDropDownBackgroundDrawable(new ColorDrawable(Color.WHITE));

    // Check if the project id is present or not
    Intent intent = getIntent();
    // A "project_id" extra switches the screen into update mode: the stored title, description and
    // language are loaded into the form, and only the update button is shown. Without the extra,
    // only the create button is shown.
    if (intent.hasExtra("project_id")) {
      dbHandler = new DBHandler(CreateNewProjectActivity.this);

      projectID = intent.getStringExtra("project_id");

      projectName = dbHandler.getProjectTitle(Integer.parseInt(projectID));
      projectDescription = dbHandler.getProjectDescription(Integer.parseInt(projectID));
      projectLanguage = dbHandler.getProjectLanguage(Integer.parseInt(projectID));

      editTextProjectName.setText(projectName);
      editTextProjectDescription.setText(projectDescription);
      // A stored language other than "PHP", "HTML" or "Python" is still kept as the selection, but
      // it leaves every option unhighlighted.
      selectProjectLanguage(projectLanguage);

      textViewActivityTitle.setText("Update Project");
      buttonCreateProject.setVisibility(View.GONE);
      buttonUpdateProject.setVisibility(View.VISIBLE);
    } else {
      textViewActivityTitle.setText("Create Project");
      buttonCreateProject.setVisibility(View.VISIBLE);
      buttonUpdateProject.setVisibility(View.GONE);
    }

    buttonCreateProject.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Get the information entered into the EditText
        projectName = editTextProjectName.getText().toString();

        projectDescription = editTextProjectDescription.getText().toString();

        projectLanguage = selectedProjectLanguage;

        // The name is checked before the description, so only the first empty field gets an error.
        // TextUtils.isEmpty treats null and "" alike, while whitespace-only text passes.
        if ( TextUtils.isEmpty(projectName) ) {
          editTextProjectName.setError("Please enter the name of the project.");
        } else if ( TextUtils.isEmpty(projectDescription) ) {
          editTextProjectDescription.setError("Please enter the description of the project.");
        } else {
          dbHandler = new DBHandler(CreateNewProjectActivity.this);
          // Subscribers create without limit. Free users may create only while the database holds
          // fewer than 1 project: with 0 projects the check is 0 < 1 and creation proceeds; with 1
          // project it is 1 < 1, which is false, so the upgrade prompt appears instead.
          if (isSubscribed.equals("1")) {
            // Add the project to the database
            createProject(projectName, projectDescription, projectLanguage);
          } else {
            if (dbHandler.getTotalNumberOfProjects() < 1) {
              // Add the project to the database
              createProject(projectName, projectDescription, projectLanguage);
            } else {
              subscribeProDialog();
            }
          }
        }
      }
    });

    buttonUpdateProject.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Get the information entered into the EditText
        projectName = editTextProjectName.getText().toString();

        projectDescription = editTextProjectDescription.getText().toString();

        projectLanguage = selectedProjectLanguage;

        // Update validation reports either empty field with a single toast rather than per-field
        // errors.
        if (projectName.isEmpty() || projectDescription.isEmpty()) {
          Toast.makeText(CreateNewProjectActivity.this, "Please fill all the fields.", Toast.LENGTH_SHORT).show();
        } else {
          dbHandler = new DBHandler(CreateNewProjectActivity.this);
          // The row is rewritten with the new title and description, an empty string as the third
          // text value and 1 as the last argument; the language is saved by a separate call.
          dbHandler.updateProject(Integer.parseInt(projectID), projectName, projectDescription, "", 1);
          dbHandler.updateProjectLanguage(Integer.parseInt(projectID), projectLanguage);
          Toast.makeText(CreateNewProjectActivity.this, "Project has been updated successfully. The changes will take effect when this page is refreshed.", Toast.LENGTH_SHORT).show();
          // Closing returns to the previous screen; the toast tells the user the changes show once
          // that page is refreshed.
          finish();
        }
      }
    });
  }

  /**
   * Inserts the project and then reads back the id from getLastProjectId, so the id belongs to the
   * row just added only if nothing else inserts between the two calls. The id is sent as an int
   * extra, whereas this screen itself reads "project_id" as a String.
   */
  private void createProject(String projectName, String projectDescription, String projectLanguage) {
    dbHandler.addNewProject(projectName, projectDescription, projectLanguage);
    int projectID = dbHandler.getLastProjectId();
    Intent intent = new Intent(CreateNewProjectActivity.this, ProjectTemplateActivity.class);
    intent.putExtra("project_id", projectID);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    startActivity(intent);
    // finish() removes the form from the back stack, so going back from the template screen does
    // not return here.
    finish();
    overridePendingTransition(R.anim.intent_enter_animation, R.anim.intent_no_animation);
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {

  }

  /**
   * Stores the language, resets all three option buttons to the theme's secondaryColor tint, then
   * paints only the matching one dodgerblue. The switch is case-sensitive, so "html" highlights
   * nothing.
   */
  public void selectProjectLanguage(String language) {
    selectedProjectLanguage = language;

    TypedValue lightestBlue = new TypedValue();
    // resolveAttribute with resolveRefs set to true yields the colour resource id behind the theme
    // attribute, which is what getColorStateList needs.
    getTheme().resolveAttribute(R.attr.secondaryColor, lightestBlue, true);
    ContextCompat.getColor(CreateNewProjectActivity.this, lightestBlue.resourceId);
    optionPHP.setBackgroundTintList(ContextCompat.getColorStateList(CreateNewProjectActivity.this, lightestBlue.resourceId));
    optionHTML.setBackgroundTintList(ContextCompat.getColorStateList(CreateNewProjectActivity.this, lightestBlue.resourceId));
    optionPython.setBackgroundTintList(ContextCompat.getColorStateList(CreateNewProjectActivity.this, lightestBlue.resourceId));

    switch (selectedProjectLanguage) {
      case "PHP":
        optionPHP.setBackgroundTintList(ContextCompat.getColorStateList(CreateNewProjectActivity.this, R.color.dodgerblue));
        break;
      case "HTML":
        optionHTML.setBackgroundTintList(ContextCompat.getColorStateList(CreateNewProjectActivity.this, R.color.dodgerblue));
        break;
      case "Python":
        optionPython.setBackgroundTintList(ContextCompat.getColorStateList(CreateNewProjectActivity.this, R.color.dodgerblue));
        break;
    }
  }

  /**
   * Shows the free-tier limit prompt through CustomPrompt; Yes opens SubscriptionActivity and No
   * cancels the dialog.
   */
  public void subscribeProDialog() {
    View dialogView = LayoutInflater.from(CreateNewProjectActivity.this).inflate(R.layout.prompt_subscription, null);
    TextView textViewDialog = dialogView.findViewById(R.id.prompt_textview);
    textViewDialog.setText("You can create up to 1 project in the Free version. Subscribe to the Pro version to create unlimited projects.");
    Button buttonYes = dialogView.findViewById(R.id.prompt_button_yes);
    Button buttonNo = dialogView.findViewById(R.id.prompt_button_no);
    AlertDialog promptDialog = new CustomPrompt(CreateNewProjectActivity.this).showPrompt(dialogView);
    buttonYes.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(CreateNewProjectActivity.this, SubscriptionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.intent_enter_animation, R.anim.intent_no_animation);
      }
    });
    buttonNo.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        promptDialog.cancel();
      }
    });
  }

  @Override
  public void onBackPressed() {
    // The default back handling runs first, then the exit animation replaces the default
    // transition.
    super.onBackPressed();
    overridePendingTransition(R.anim.intent_no_animation, R.anim.intent_exit_animation);
  }
}
