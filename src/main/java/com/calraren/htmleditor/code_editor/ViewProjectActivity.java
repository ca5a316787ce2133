/*
 * Shows one project's title, description and language, loaded from DBHandler using the id passed
 * in the project_id extra. It offers editing, sharing, deletion and transfer to and from device
 * files. The edit buttons open CodeEditorActivity or CreateNewProjectActivity with the same id,
 * and onResume reloads the fields from the database so those edits show on return. Opening and
 * saving are started through LocalFileOperations, and onActivityResult handles results arriving
 * under PICK_FILE or SAVE_FILE. Code is converted between real newlines and the stored tag in each
 * of the share, save and open paths.
 */
package com.calraren.htmleditor.code_editor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.documentfile.provider.DocumentFile;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.database.DBHandler;
import com.calraren.htmleditor.utilities.ButtonScaleAnimation;
import com.calraren.htmleditor.utilities.CustomActionBar;
import com.calraren.htmleditor.utilities.CustomPrompt;
import com.calraren.htmleditor.utilities.CustomToast;
import com.calraren.htmleditor.utilities.LocalFileOperations;
import com.calraren.htmleditor.utilities.TinyDB;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.io.OutputStream;

public class ViewProjectActivity extends AppCompatActivity {
    String ACTIVITY_TITLE = "";
    TextView textViewActivityTitle;
    TextView textViewNoProjects, textViewProjectTitle, textViewProjectDescription, textViewProjectLanguage;
    Button buttonAddProject, buttonEditCode, buttonEditDetails, buttonDeleteProject, buttonShareCode, buttonLocalFileOpen, buttonLocalFileSave;
    private DBHandler dbHandler;
    LocalFileOperations localFileOperations;
    int projectId;
    String projectTitle, projectLanguage, projectCode, projectDescription;
    Context context;
    ImageButton actionBarButton;
    /**
     * These are the request codes matched in onActivityResult; a result with any other code is
     * ignored there.
     */
    public static int PICK_FILE = 1;
    public static int SAVE_FILE = 2;

    TinyDB tinyDB;
    String settingsAppTheme = "settings_app_theme";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tinyDB = new TinyDB(ViewProjectActivity.this);
        // As in the project list, only "light" picks LightTheme, and the theme is set before the
        // layout inflates.
        switch (tinyDB.getString(settingsAppTheme)) {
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
        setContentView(R.layout.activity_view_project);
        // The application context outlives this activity, and it is what the DBHandler instances
        // and the intents built here receive.
        context = getApplicationContext();

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        ActionBar actionBar = getSupportActionBar();
        Window window = getWindow();
        CustomActionBar customActionBar = new CustomActionBar(ViewProjectActivity.this);
        customActionBar.setCustomActionBar(actionBar,window);

        textViewActivityTitle = findViewById(R.id.textview_activity_title);
        textViewActivityTitle.setText(ACTIVITY_TITLE);

        actionBarButton = findViewById(R.id.action_bar_button);
        actionBarButton.setImageDrawable(ContextCompat.getDrawable(ViewProjectActivity.this, R.drawable.baseline_code_24));
        // functionEditCode ignores its View argument. It therefore serves both as a click-listener
        // method reference and for the direct call with null after a file is opened.
        actionBarButton.setOnClickListener(this::functionEditCode);
        actionBarButton.setOnTouchListener((v, event) -> new ButtonScaleAnimation(ViewProjectActivity.this).animateButton(v, event));

        String isSubscribed = getApplicationContext().getSharedPreferences("MyUserPrefs", Context.MODE_PRIVATE).getString("subscribed_or_not", "0");
        AdView mAdView = findViewById(R.id.adView);
        if (isSubscribed.equals("1")) {
            mAdView.setVisibility(View.GONE);
        } else {
            mAdView.setVisibility(View.VISIBLE);
            MobileAds.initialize(this, initializationStatus -> {
            });
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }


        // The caller must pass project_id as a decimal String, e.g. "7". A missing or non-numeric
        // extra makes parseInt throw, and the activity fails to open. The same string form is
        // passed on to the editing activities.
        projectId = Integer.parseInt(getIntent().getStringExtra("project_id"));
        dbHandler = new DBHandler(context);

        // Each field is a separate lookup by id. projectTitle and projectLanguage are reused later
        // to name a saved file.
        projectTitle = dbHandler.getProjectTitle(projectId);
        projectDescription = dbHandler.getProjectDescription(projectId);
        projectLanguage = dbHandler.getProjectLanguage(projectId);
        projectCode = dbHandler.getProjectCode(projectId);

        textViewProjectTitle = findViewById(R.id.textview_project_title);
        textViewProjectDescription = findViewById(R.id.textview_project_description);
        textViewProjectLanguage = findViewById(R.id.textview_project_language);

        textViewProjectTitle.setText(projectTitle);
        textViewProjectDescription.setText(projectDescription);
        textViewProjectLanguage.setText(projectLanguage);

        buttonEditCode = findViewById(R.id.button_edit_code);
        buttonEditDetails = findViewById(R.id.button_edit_details);
        buttonShareCode = findViewById(R.id.button_share_code);
        buttonDeleteProject = findViewById(R.id.button_delete_project);
        buttonLocalFileOpen = findViewById(R.id.button_local_file_open);
        buttonLocalFileSave = findViewById(R.id.button_local_file_save);

        buttonEditCode.setOnClickListener(this::functionEditCode);
        buttonEditDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, CreateNewProjectActivity.class);
                intent.putExtra("project_id", String.valueOf(projectId));
                // With CLEAR_TOP and SINGLE_TOP, an instance of the target already in the task is
                // brought to the front and gets the intent through onNewIntent. Activities above
                // it are finished instead of a second copy being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.intent_enter_animation, R.anim.intent_no_animation);
            }
        });

        buttonShareCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Newlines are stored in the database as a tag
                String shareBody = new DBHandler(context).getProjectCode(projectId);
                shareBody = shareBody.replace("<ALOASK-NEW-LINE-TAG>", "\n");

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The whole code goes in both the subject and the body. The chooser lets the user
                // pick any app that handles text/plain.
                intent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
                intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(intent, "Share the code using"));
            }
        });

        // Deletion is confirmed in a custom prompt. Only the Yes button touches the database; it
        // then closes the prompt and finishes this activity, because the shown project no longer
        // exists.
        buttonDeleteProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LayoutInflater promptInflater = LayoutInflater.from(ViewProjectActivity.this);
                View promptViewGroup = promptInflater.inflate(R.layout.prompt_confirm_delete, null);

                Button buttonDeleteYes, buttonDeleteNo;

                buttonDeleteYes = promptViewGroup.findViewById(R.id.prompt_button_yes);
                buttonDeleteNo = promptViewGroup.findViewById(R.id.prompt_button_no);

                CustomPrompt customPrompt = new CustomPrompt(ViewProjectActivity.this);
                AlertDialog prompt = customPrompt.showPrompt(promptViewGroup);

                buttonDeleteYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DBHandler dbHandler = new DBHandler(context);
                        dbHandler.deleteProject(projectId);
                        Toast.makeText(context, "Project has been deleted successfully.", Toast.LENGTH_SHORT).show();
                        prompt.cancel();
                        finish();
                    }
                });
                buttonDeleteNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        prompt.cancel();
                    }
                });

            }
        });


        // Created after the other listeners are set. The two buttons use it only on click, and
        // onActivityResult uses it to read a picked file.
        localFileOperations = new LocalFileOperations(ViewProjectActivity.this);
        buttonLocalFileOpen.setOnClickListener(view -> {
            localFileOperations.readFileExternalStorage(view);
        });

        buttonLocalFileSave.setOnClickListener(view -> {
            localFileOperations.writeFileExternalStorage(view);
        });


    }


    private void functionEditCode(View view) {
        Intent intent = new Intent(context, CodeEditorActivity.class);
        intent.putExtra("project_id", String.valueOf(projectId));
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.intent_enter_animation, R.anim.intent_no_animation);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A picked file replaces the stored code. Its newlines become the tag, and the update
        // passes empty strings for the two text arguments together with the code and the value 2.
        // The editor then opens on the result.
        if (requestCode == PICK_FILE && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            File file = new File(uri.getPath());
            String fileName = file.getName();
            String fileCode = localFileOperations.readSelectedTextFile(uri);

            fileCode = fileCode.replace("\n", "<ALOASK-NEW-LINE-TAG>");
            dbHandler.updateProject(projectId, "", "", fileCode, 2);

            new CustomToast(ViewProjectActivity.this).showToast("The file has been opened successfully.", CustomToast.toastLength.SHORT);

            functionEditCode(null);
        }

        // This branch runs whatever the result code is. If the picker was cancelled, data is null
        // and the dereference inside the try falls through to the "not selected" toast; any other
        // failure says the file could not be saved.
        if (requestCode == SAVE_FILE) {
            // The code is read again from the database rather than taken from the field. The
            // stored tags then become real newlines, so the saved file has normal line breaks.
            projectCode = dbHandler.getProjectCode(projectId);
            projectCode = projectCode.replace("<ALOASK-NEW-LINE-TAG>", "\n");

            String fileName = projectTitle;
            // Only HTML, PHP and Python get an extension. For example, title "site" with language
            // "PHP" saves as "site.php", while any other language saves as plain "site".
            switch (projectLanguage) {
                case "HTML":
                    fileName = projectTitle + ".html";
                    break;
                case "PHP":
                    fileName = projectTitle + ".php";
                    break;
                case "Python":
                    fileName = projectTitle + ".py";
                    break;
            }

            try {
                // data.getData() is treated as a directory tree URI. A new text file is created
                // inside it, and the code bytes are written through the content resolver in the
                // platform default charset.
                DocumentFile rootDocumentFile = DocumentFile.fromTreeUri(ViewProjectActivity.this, data.getData());
                DocumentFile createDocumentFile = rootDocumentFile.createFile("text/*", fileName);
                OutputStream outputStream = getContentResolver().openOutputStream(createDocumentFile.getUri());
                outputStream.write(projectCode.getBytes());
                outputStream.close();
                new CustomToast(ViewProjectActivity.this).showToast("The file has been saved successfully.", CustomToast.toastLength.SHORT);
            } catch (Exception e) {
                new CustomToast(ViewProjectActivity.this).showToast(resultCode == RESULT_OK ? "Oops! The file could not be saved."
                        : "Oops! It appears that you have not selected any file.", CustomToast.toastLength.SHORT);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every field from the database, so changes made in CodeEditorActivity or
        // CreateNewProjectActivity show on return. A later save then uses the current title,
        // language and code.
        dbHandler = new DBHandler(context);
        projectTitle = dbHandler.getProjectTitle(projectId);
        projectDescription = dbHandler.getProjectDescription(projectId);
        projectLanguage = dbHandler.getProjectLanguage(projectId);
        projectCode = dbHandler.getProjectCode(projectId);

        textViewProjectTitle.setText(projectTitle);
        textViewProjectDescription.setText(projectDescription);
        textViewProjectLanguage.setText(projectLanguage);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Placed after super so the exit animation applies to this finishing activity.
        overridePendingTransition(R.anim.intent_no_animation, R.anim.intent_exit_animation);
    }
}
