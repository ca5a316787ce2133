/*
 * Shows and saves editor preferences through TinyDB under the string keys held in the fields: a
 * colour theme and font size chosen from two spinners, plus four on/off options shown as
 * checkboxes. onCreate applies the saved app theme before setting the layout, loads each stored
 * value with a fallback default, and wires the spinners and checkboxes to this activity. Later
 * user changes go through onItemSelected and onCheckboxClicked, which write each new value
 * straight back under its key. A reset button restores the theme and font size defaults. An
 * action-bar button opens the subscription screen unless a shared preference marks the user as
 * subscribed.
 */
package com.calraren.htmleditor.editor_themes;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.subscriptions.SubscriptionActivity;
import com.calraren.htmleditor.utilities.ButtonScaleAnimation;
import com.calraren.htmleditor.utilities.CustomActionBar;
import com.calraren.htmleditor.utilities.TinyDB;
import com.susmit.aceeditor.AceEditor;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class EditorThemesActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Maps each display name from string_array_editor_themes to the AceEditor.Theme constant at
     * the same index; it is filled in onCreate.
     */
    HashMap<String, AceEditor.Theme> mapEditorThemes;
    TinyDB tinyDB;
    TextView textViewActivityTitle;
    ImageButton actionBarButton;
    String ACTIVITY_TITLE = "Editor Options";

    Button buttonThemesReset;
    CheckBox checkBoxCodeAutoSave, checkBoxCodeSoftWrap, checkBoxCodeAutoComplete, checkBoxCodeEnableSnippets;
    /**
     * Current theme name and font size as strings; a null or empty stored value is replaced by the
     * matching SETTINGS_DEFAULT_ value.
     */
    String chosenEditorTheme, chosenEditorFontSize;
    String settingsEditorTheme = "settings_editor_theme";
    String settingsEditorFontSize = "settings_editor_fontsize";
    String settingsEditorAutoSave = "settings_editor_autosave";
    String settingsEditorSoftWrap = "settings_editor_softwrap";
    String settingsEditorAutoComplete = "settings_editor_autocomplete";
    String settingsEditorEnableSnippets = "settings_editor_enablesnippets";
    String settingsAppTheme = "settings_app_theme";
    /**
     * Must equal an entry of string_array_editor_themes exactly, because the spinner finds the
     * selection by string equality through getPosition.
     */
    String SETTINGS_DEFAULT_EDITOR_THEME = "IDLE_FINGERS";
    String SETTINGS_DEFAULT_EDITOR_FONTSIZE = "16";
    boolean SETTINGS_DEFAULT_EDITOR_AUTOSAVE = false;
    boolean SETTINGS_DEFAULT_EDITOR_SOFTWRAP = true;
    boolean SETTINGS_DEFAULT_EDITOR_AUTOCOMPLETE = true;
    boolean SETTINGS_DEFAULT_EDITOR_ENABLESNIPPETS = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tinyDB = new TinyDB(this);
        String appTheme = tinyDB.getString(settingsAppTheme);
        // setTheme has to run before setContentView so the inflated views pick up the chosen
        // style. Any value other than "dark" or "light" falls back to DarkTheme.
        switch (appTheme) {
            case "dark":
                this.setTheme(R.style.DarkTheme);
                break;
            case "light":
                this.setTheme(R.style.LightTheme);
                break;
            default:
                this.setTheme(R.style.DarkTheme);
                break;
        }
        setContentView(R.layout.activity_editor_themes);

        // Turns AppCompat night mode off for the whole app, so the look comes from the style set
        // above rather than the system dark setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        ActionBar actionBar = getSupportActionBar();
        Window window = getWindow();
        new CustomActionBar(EditorThemesActivity.this).setCustomActionBar(actionBar, window);

        textViewActivityTitle = findViewById(R.id.textview_activity_title);
        textViewActivityTitle.setText(ACTIVITY_TITLE);

        Context context = getApplicationContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyUserPrefs", context.MODE_PRIVATE);
        // The button is hidden only when the stored flag is exactly "1"; with no stored value, the
        // default "0" keeps it visible.
        String user_subscription = sharedPreferences.getString("subscribed_or_not", "0");

        actionBarButton = findViewById(R.id.action_bar_button);

        if (user_subscription.equals("1")) {
            actionBarButton.setVisibility(View.GONE);
        }

        actionBarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EditorThemesActivity.this, SubscriptionActivity.class);
                // CLEAR_TOP together with SINGLE_TOP reuses an existing SubscriptionActivity in
                // the task and removes the activities above it, instead of stacking another copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.intent_enter_animation, R.anim.intent_no_animation);
            }
        });

        // Runs the scale animation on every touch; its return value tells the view whether the
        // touch event was consumed.
        actionBarButton.setOnTouchListener(((view, motionEvent) -> {
            ButtonScaleAnimation buttonScaleAnimation = new ButtonScaleAnimation(EditorThemesActivity.this);
            return buttonScaleAnimation.animateButton(view, motionEvent);
        }));

        tinyDB = new TinyDB(this);
        chosenEditorTheme = tinyDB.getString(settingsEditorTheme);
        // A null or empty stored theme means nothing has been saved yet, so the default name is
        // used; the font size below follows the same rule.
        chosenEditorTheme = chosenEditorTheme == null || chosenEditorTheme.isEmpty() ? SETTINGS_DEFAULT_EDITOR_THEME : chosenEditorTheme;
        chosenEditorFontSize = tinyDB.getString(settingsEditorFontSize);
        chosenEditorFontSize = chosenEditorFontSize == null || chosenEditorFontSize.isEmpty() ? SETTINGS_DEFAULT_EDITOR_FONTSIZE : chosenEditorFontSize;

        Resources res = getResources();
        String[] editorThemes = res.getStringArray(R.array.string_array_editor_themes);

        List<AceEditor.Theme> listEditorThemes = Arrays.asList(AceEditor.Theme.values());

        mapEditorThemes = new HashMap<>();
        // Pairs names and constants by position, so the array must follow the enum's declaration
        // order and may not be longer than Theme.values(), or get throws
        // IndexOutOfBoundsException. For example, the third name maps to values()[2].
        for (int i = 0; i < editorThemes.length; i++) {
            mapEditorThemes.put(editorThemes[i], listEditorThemes.get(i));
        }

        Spinner spinnerEditorThemes = findViewById(R.id.spinner_editor_themes);
        spinnerEditorThemes.setOnItemSelectedListener(this);

        ArrayAdapter<String> arrayAdapterEditorTheme = new ArrayAdapter<>(this, R.layout.spinner_item, editorThemes);
        arrayAdapterEditorTheme.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerEditorThemes.setAdapter(arrayAdapterEditorTheme);
        spinnerEditorThemes.setSelection(arrayAdapterEditorTheme.getPosition(chosenEditorTheme));

        // Sizes 10 to 30 inclusive, kept as strings so the stored value and the spinner item
        // compare directly; the default "16" sits at index 6.
        String[] font_sizes = new String[]{"10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30"};
        Spinner spinnerEditorFontSize = findViewById(R.id.spinner_editor_fontsize);
        spinnerEditorFontSize.setOnItemSelectedListener(this);

        ArrayAdapter<String> arrayAdapterFontSize = new ArrayAdapter<>(this, R.layout.spinner_item, font_sizes);
        arrayAdapterFontSize.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerEditorFontSize.setAdapter(arrayAdapterFontSize);
        spinnerEditorFontSize.setSelection(arrayAdapterFontSize.getPosition(chosenEditorFontSize));

        buttonThemesReset = findViewById(R.id.button_themes_reset);
        buttonThemesReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chosenEditorTheme = SETTINGS_DEFAULT_EDITOR_THEME;
                tinyDB.putString(settingsEditorTheme, chosenEditorTheme);
                spinnerEditorThemes.setSelection(arrayAdapterEditorTheme.getPosition(chosenEditorTheme));
                chosenEditorFontSize = SETTINGS_DEFAULT_EDITOR_FONTSIZE;
                tinyDB.putString(settingsEditorFontSize, chosenEditorFontSize);
                spinnerEditorFontSize.setSelection(arrayAdapterFontSize.getPosition(chosenEditorFontSize));
            }
        });

        checkBoxCodeAutoSave = findViewById(R.id.checkbox_code_autosave);
        checkBoxCodeAutoSave.setOnClickListener(this::onCheckboxClicked);

        checkBoxCodeSoftWrap = findViewById(R.id.checkbox_code_softwrap);
        checkBoxCodeSoftWrap.setOnClickListener(this::onCheckboxClicked);

        checkBoxCodeAutoComplete = findViewById(R.id.checkbox_code_autocomplete);
        checkBoxCodeAutoComplete.setOnClickListener(this::onCheckboxClicked);

        checkBoxCodeEnableSnippets = findViewById(R.id.checkbox_code_enablesnippets);
        checkBoxCodeEnableSnippets.setOnClickListener(this::onCheckboxClicked);

        checkBoxCodeAutoSave.setChecked(tinyDB.getBoolean(settingsEditorAutoSave));
        // A missing key makes each of these three options default to true through its
        // SETTINGS_DEFAULT_ value.
        checkBoxCodeSoftWrap.setChecked(tinyDB.getBoolean(settingsEditorSoftWrap, SETTINGS_DEFAULT_EDITOR_SOFTWRAP));
        checkBoxCodeAutoComplete.setChecked(tinyDB.getBoolean(settingsEditorAutoComplete, SETTINGS_DEFAULT_EDITOR_AUTOCOMPLETE));
        checkBoxCodeEnableSnippets.setChecked(tinyDB.getBoolean(settingsEditorEnableSnippets, SETTINGS_DEFAULT_EDITOR_ENABLESNIPPETS));
    }

    /**
     * Shared by all four checkboxes, with the clicked view's id choosing the key. isChecked is
     * read after the click has already toggled the box, so it holds the new state.
     */
    public void onCheckboxClicked(View view) {
        boolean checked = ((CheckBox) view).isChecked();
        switch (view.getId()) {
            case R.id.checkbox_code_autosave:
                tinyDB.putBoolean(settingsEditorAutoSave, checked);
                break;
            case R.id.checkbox_code_softwrap:
                tinyDB.putBoolean(settingsEditorSoftWrap, checked);
                break;
            case R.id.checkbox_code_autocomplete:
                tinyDB.putBoolean(settingsEditorAutoComplete, checked);
                break;
            case R.id.checkbox_code_enablesnippets:
                tinyDB.putBoolean(settingsEditorEnableSnippets, checked);
                break;
        }

    }

    /**
     * Serves both spinners, told apart by the AdapterView's id, and stores the item text as it is.
     * The spinner also calls this for the selection made in onCreate, which writes back the value
     * just loaded.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        switch (adapterView.getId()) {
            case R.id.spinner_editor_themes:
                String chosenTheme = adapterView.getItemAtPosition(position).toString();
                tinyDB.putString(settingsEditorTheme, chosenTheme);
                break;
            case R.id.spinner_editor_fontsize:
                String chosenFontSize = adapterView.getItemAtPosition(position).toString();
                tinyDB.putString(settingsEditorFontSize, chosenFontSize);
                break;
        }
    }

    /**
     * Nothing is written when a spinner loses its selection, so the last stored value stays.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // no-op
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super so the finishing transition uses the exit animation, with no enter
        // animation for the screen underneath.
        overridePendingTransition(R.anim.intent_no_animation, R.anim.intent_exit_animation);
    }
}
