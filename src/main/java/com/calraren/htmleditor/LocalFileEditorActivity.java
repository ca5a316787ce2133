/*
 * Lets the user edit a web page's HTML, run it, or save it as a file in a chosen folder. onCreate
 * escapes the html_code extra into the editor and shows website_link in an editable title. The run
 * button passes the editor's current text and title to RunHTMLCodeActivity. The save button starts
 * a folder pick through LocalFileOperations. Its result returns in onActivityResult, which writes
 * the editor text to "<title>.html" in that folder. Title and editor are shared between these
 * steps, so edits made before saving are what get written.
 */
package com.calraren.htmleditor;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.documentfile.provider.DocumentFile;

import com.calraren.htmleditor.code_editor.run_html_code.RunHTMLCodeActivity;
import com.calraren.htmleditor.utilities.CustomToast;
import com.calraren.htmleditor.utilities.LocalFileOperations;
import com.calraren.htmleditor.utilities.TinyDB;
import com.susmit.aceeditor.AceEditor;

import java.io.OutputStream;
import java.util.Objects;

/**
 * Opens the code of a web page (extras html_code and website_link) in the code editor, titled with
 * the link. The code can be run, or saved as a file in a folder the user picks.
 */
public class LocalFileEditorActivity extends AppCompatActivity {

    EditText textViewTitle;
    AceEditor codeEditor;
    Button buttonRunCode, buttonSaveFile;
    LocalFileOperations localFileOperations;
    String htmlCode, websiteLink;
    TinyDB tinyDB;
    String settingsAppTheme = "settings_app_theme";

    /**
     * Has the same value as LocalFileOperations.SAVE_FILE, the request code
     * writeFileExternalStorage starts the folder pick with, so onActivityResult can recognise that
     * result.
     */
    public static int SAVE_FILE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tinyDB = new TinyDB(LocalFileEditorActivity.this);
        // Must come before setContentView so the layout inflates with the chosen theme; unset or
        // unknown values fall to the dark theme.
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

        setContentView(R.layout.activity_local_file_editor);

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        // The action bar shows the link in an editable title, which also names the saved file
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayShowCustomEnabled(true);
        View customView = LayoutInflater.from(this).inflate(R.layout.custom_action_bar_local_file_editor, null);
        actionBar.setCustomView(customView, new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        actionBar.setElevation(0);

        // Both extras are read as given; the editor escaping below calls replace on htmlCode, so
        // it needs to be present.
        htmlCode = getIntent().getStringExtra("html_code");
        websiteLink = getIntent().getStringExtra("website_link");

        textViewTitle = customView.findViewById(R.id.textview_title);
        textViewTitle.setText(websiteLink);

        // The editor takes its text as a JavaScript string, escaped as CodeEditorActivity does
        codeEditor = findViewById(R.id.code_editor);
        codeEditor.setMode(AceEditor.Mode.HTML);
        // The backslash is doubled first so the backslashes added for quotes and newlines are not
        // doubled again; for example a\"b becomes a\\\"b, and a line break becomes the two
        // characters \n.
        codeEditor.setText(htmlCode.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n"));

        buttonRunCode = findViewById(R.id.button_run_code);
        buttonRunCode.setOnClickListener(view -> {
            Intent intent = new Intent(LocalFileEditorActivity.this, RunHTMLCodeActivity.class);
            // The title and code are read at click time, so edits to either are what gets run.
            intent.putExtra("file_title", textViewTitle.getText().toString());
            intent.putExtra("html_code", codeEditor.getText().toString());
            // Passed as the string "1", not as a number.
            intent.putExtra("loading_type", "1");
            // Brings an existing RunHTMLCodeActivity to the top instead of stacking another copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            overridePendingTransition(R.anim.intent_enter_animation, R.anim.intent_no_animation);
        });

        localFileOperations = new LocalFileOperations(LocalFileEditorActivity.this);
        buttonSaveFile = findViewById(R.id.button_save_file);
        // Only starts the folder picker; the file is written later in onActivityResult.
        buttonSaveFile.setOnClickListener(view -> localFileOperations.writeFileExternalStorage(view));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode is not checked. When the picker returns no data, data.getData() throws and
        // the catch shows the not-selected message.
        if (requestCode == SAVE_FILE) {
            // The file name is the current title text plus ".html", e.g. the title "page" gives
            // "page.html".
            String fileName = textViewTitle.getText().toString() + ".html";
            String code = codeEditor.getText().toString();
            try {
                DocumentFile rootDocumentFile = DocumentFile.fromTreeUri(LocalFileEditorActivity.this, data.getData());
                DocumentFile createDocumentFile = rootDocumentFile.createFile("text/*", fileName);
                OutputStream outputStream = getContentResolver().openOutputStream(createDocumentFile.getUri());
                // getBytes uses the platform's default charset, which is UTF-8 on Android.
                outputStream.write(code.getBytes());
                outputStream.close();
                new CustomToast(LocalFileEditorActivity.this).showToast("The file has been saved successfully.", CustomToast.toastLength.SHORT);
            } catch (Exception e) {
                new CustomToast(LocalFileEditorActivity.this).showToast("Oops! It appears that you have not selected any file.", CustomToast.toastLength.SHORT);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the activity finishes, so the closing screen plays the exit animation.
        overridePendingTransition(R.anim.intent_no_animation, R.anim.intent_exit_animation);
    }
}
