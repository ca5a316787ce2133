/*
 * Loads one stored project's code by its id into Ace editors hosted in a ViewPager2, and applies
 * editor settings kept in TinyDB. It offers editing actions, theme and font changes, saving back
 * through DBHandler, and running the code. Running HTML opens a separate screen. PHP and Python
 * code is POSTed from a background thread to a web address, and the reply is shown in an output
 * bottom sheet; `input(...)` calls in Python are first answered through a generated form.
 * retrieveCode fills projectCodeLastUpdated, which save and run then read. The run and save
 * buttons stay disabled until initializeCodeEditor runs, 500 ms after creation.
 */
package com.calraren.htmleditor.code_editor;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.code_editor.run_html_code.RunHTMLCodeActivity;
import com.calraren.htmleditor.code_editor.view_pager.ViewPagerFragmentAdapter;
import com.calraren.htmleditor.database.DBHandler;
import com.calraren.htmleditor.utilities.BottomSheetDialog;
import com.calraren.htmleditor.utilities.ButtonScaleAnimation;
import com.calraren.htmleditor.utilities.CustomProgressDialog;
import com.calraren.htmleditor.utilities.CustomPrompt;
import com.calraren.htmleditor.utilities.CustomToast;
import com.calraren.htmleditor.utilities.TinyDB;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.susmit.aceeditor.AceEditor;
import com.susmit.aceeditor.OnLoadedEditorListener;
import com.susmit.aceeditor.ResultReceivedListener;
import com.vishnusivadas.advanced_httpurlconnection.PutData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves as the item-selected listener for both spinners in the themes sheet, the editor theme and
 * the font size, and tells them apart by view id in onItemSelected.
 */
public class CodeEditorActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    TabLayout tabLayout;
    ViewPager2 viewPager2;
    ViewPagerFragmentAdapter viewPagerFragmentAdapter;
    /**
     * The adapter's fragments, indexed in page order, so viewPager2.getCurrentItem() picks the
     * page's fragment directly in the editing actions.
     */
    BaseCodeFragment[] allFragments;
    /**
     * Passed to ViewPagerFragmentAdapter, which decides from it how many pages exist.
     */
    boolean showMultipleTabs = true;
    private String[] tabTitles = new String[]{"HTML", "CSS", "JavaScript"};
    private String[] sampleCodes = {"<html>Hello World!</html>", "html{ color: red; }", "alert('Hello');"};
    DBHandler dbHandler;
    String projectTitle, projectCode, projectLanguage, projectCodeLastUpdated;
    CustomProgressDialog customProgressDialog;
    /**
     * These strings are TinyDB keys, not values; the same key must be used for the read at startup
     * and the write after a spinner change or reset.
     */
    String settingsEditorTheme = "settings_editor_theme";
    String settingsEditorFontSize = "settings_editor_fontsize";
    String settingsEditorAutoSave = "settings_editor_autosave";
    String settingsEditorSoftWrap = "settings_editor_softwrap";
    String settingsEditorAutoComplete = "settings_editor_autocomplete";
    String settingsEditorEnableSnippets = "settings_editor_enablesnippets";
    String settingsAppTheme = "settings_app_theme";
    //shared preferences default values
    String SETTINGS_DEFAULT_EDITOR_THEME = "IDLE_FINGERS";
    /**
     * Must be one of the entries in the font size spinner list (10 to 30), or the spinner cannot
     * select it.
     */
    String SETTINGS_DEFAULT_EDITOR_FONTSIZE = "16";
    boolean SETTINGS_DEFAULT_EDITOR_AUTOSAVE = false;
    boolean SETTINGS_DEFAULT_EDITOR_SOFTWRAP = true;
    boolean SETTINGS_DEFAULT_EDITOR_AUTOCOMPLETE = true;
    boolean SETTINGS_DEFAULT_EDITOR_ENABLESNIPPETS = true;
    //----------------------------------------------------
    AceEditor.Mode codeEditorMode;
    /**
     * Maps each display name from the string array resource to the AceEditor theme constant at the
     * same index; filled in onCreate.
     */
    HashMap<String, AceEditor.Theme> mapEditorThemes;
    /**
     * Hold the theme name and font size that initializeCodeEditor applies; they are set at startup
     * and by the reset button only, while spinner picks go straight to the editor and TinyDB.
     */
    String chosenEditorTheme, chosenEditorFontSize;
    /**
     * Row id of the project, parsed from the "project_id" string extra and used for every
     * DBHandler read and for the save.
     */
    int projectId;
    //define shared preferences---------------
    TinyDB tinyDB;
    ImageButton imageButtonOptions, imageButtonThemes, imageButtonSave, imageButtonRun, imageButtonCloseOutputDialog,
            imageButtonCopyOutputDialog, imageButtonShareOutputDialog, imageButtonCloseInputDialog;
    Button buttonOptionsUndo, buttonOptionsRedo, buttonOptionsSelectAll, buttonOptionsClearAll, buttonOptionsCut, buttonOptionsCopy,
            buttonOptionsPaste, buttonThemesReset, buttonExecute;
    BottomSheetDialog bottomSheetDialogOptions, bottomSheetDialogThemes, bottomSheetDialogOutput, bottomSheetDialogCodeInput;
    //output bottom sheet layout elements
    TextView textViewOutput;
    ProgressBar progressBarOutput;
    LinearLayout layoutInner;
    /**
     * Addresses read from string resources; the PHP and Python code is POSTed to them.
     */
    String WEBSITE_FOR_PHP;
    String WEBSITE_FOR_PYTHON;
    /**
     * Answers typed into the input form, in the order the matching `input(...)` calls appear in
     * the code.
     */
    ArrayList<String> arrayListPythonInputs;
    /**
     * "1" means subscribed and hides the ad; any other value, including the "0" default, shows it.
     */
    String isSubscribed;
    //----------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Any theme must be set before setContentView below, because the layout's views are
        // inflated with the theme active at that moment.
        super.onCreate(savedInstanceState);

        //set theme before set content view---
        tinyDB = new TinyDB(this);
        // An unset or unknown value falls through to the dark theme, the same result as "dark".
        switch (tinyDB.getString(settingsAppTheme)) {
            case "light": {
                setTheme(R.style.LightTheme);
                break;
            }
            case "dark": {
                setTheme(R.style.DarkTheme);
                break;
            }
            // Reached when no app theme was stored yet, so a first launch uses the dark theme.
            default: {
                setTheme(R.style.DarkTheme);
            }
        }
        //-----------------------------------

        setContentView(R.layout.activity_code_editor);

        //set night mode here
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        //hide the action bar
        Objects.requireNonNull(CodeEditorActivity.this.getSupportActionBar()).hide();

        //load data from sharedpreferences
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("MyUserPrefs", Context.MODE_PRIVATE);
        // Read from a separate SharedPreferences file, not through TinyDB.
        isSubscribed = sharedPreferences.getString("subscribed_or_not","0");

        //load ad mob ad
        AdView adView = findViewById(R.id.adView);
        // Subscription check runs once per creation; a change in the flag shows up only the next
        // time the activity is created.
        if(isSubscribed.equals("1")){
            //subscribed users see no ads
            adView.setVisibility(View.GONE);
        }else {
            //load the ad here
            adView.setVisibility(View.VISIBLE);
            // The completion callback is empty, so the ad request below is sent without waiting
            // for initialization to finish.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
                }
            });
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
        //-------------------------

        // Initialize shared preferences values
        tinyDB = new TinyDB(CodeEditorActivity.this);
        // A missing or empty stored value falls back to the default, so the map lookup and the
        // Integer.parseInt later always get a value.
        chosenEditorTheme = tinyDB.getString(settingsEditorTheme);
        chosenEditorTheme = ((chosenEditorTheme == null || chosenEditorTheme.isEmpty()) ? SETTINGS_DEFAULT_EDITOR_THEME : chosenEditorTheme);
        chosenEditorFontSize = tinyDB.getString(settingsEditorFontSize);
        chosenEditorFontSize = ((chosenEditorFontSize == null || chosenEditorFontSize.isEmpty()) ? SETTINGS_DEFAULT_EDITOR_FONTSIZE :
                chosenEditorFontSize);
        //--------------------------------------------------------

        dbHandler = new DBHandler(this);
        Intent intent = getIntent();
        // The extra is sent as a string, so it is parsed here; a non-numeric extra makes parseInt
        // throw.
        projectId = Integer.parseInt(intent.getStringExtra("project_id"));
        projectTitle = dbHandler.getProjectTitle(projectId);
        projectLanguage = dbHandler.getProjectLanguage(projectId);
        projectCode = dbHandler.getProjectCode(projectId);
        // Backslashes must be doubled before the quote step, because the quote step adds
        // backslashes that must not be doubled again. For example, the stored text a"b\c with the
        // new-line tag becomes a\"b\\c\n, where \n is a backslash followed by n, not a line break.
        projectCode = projectCode.replaceAll("\\\\", "\\\\\\\\"); //escape backslashes
        projectCode = projectCode.replaceAll("\"", "\\\\\""); //escape double quotes
        // Stored code keeps line breaks as this tag; the save button turns real line breaks back
        // into it.
        projectCode = projectCode.replace("<ALOASK-NEW-LINE-TAG>", "\\n"); //escape new line
        // Until retrieveCode's update runs, this holds the escaped form rather than the
        // editor's text.
        projectCodeLastUpdated = projectCode;

        //set the code editor mode for code editor
        switch (projectLanguage) {
            // The project language picks the Ace syntax mode; for any language other than these
            // three, codeEditorMode stays null.
            case "HTML": {
                codeEditorMode = AceEditor.Mode.HTML;
                break;
            }
            case "PHP": {
                codeEditorMode = AceEditor.Mode.PHP;
                break;
            }
            case "Python": {
                codeEditorMode = AceEditor.Mode.Python;
                break;
            }
            default: {
            }
        }

        //define view pager and tab layout
        viewPager2 = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tablayout);
        // The adapter owns the fragments; allFragments below is taken from it, so the array and
        // the pages share one order.
        viewPagerFragmentAdapter = new ViewPagerFragmentAdapter(this, showMultipleTabs);
        // Setting the offscreen limit to the page count keeps every page's fragment alive, not
        // just the shown one, so loops over allFragments can reach each fragment's view.
        viewPager2.setOffscreenPageLimit(viewPagerFragmentAdapter.getItemCount());
        viewPager2.setAdapter(viewPagerFragmentAdapter);
        // Swiping between pages is turned off, so pages change only when a tab is tapped.
        viewPager2.setUserInputEnabled(false);

        // Every tab gets the project language as its title, whatever its position.
        new TabLayoutMediator(tabLayout, viewPager2, (tab, position) -> tab.setText(projectLanguage)).attach();

        //get the reference to all available BaseCodeFragment fragments
        allFragments = viewPagerFragmentAdapter.getAllFragments();
        //init the custom progress dialog
        customProgressDialog = new CustomProgressDialog(this);

        //define options button click listener
        imageButtonOptions = findViewById(R.id.imagebutton_options);
        // The bottom sheet fields are assigned further down in onCreate; this works because a
        // click can only arrive after onCreate returns.
        imageButtonOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialogOptions.showBottomSheetDialog(v);
            }
        });
        // A new scale-animation helper is created for each touch event, and its return value
        // decides whether the touch counts as handled.
        imageButtonOptions.setOnTouchListener((v, event) -> {
            ButtonScaleAnimation buttonScaleAnimation = new ButtonScaleAnimation(this);
            return buttonScaleAnimation.animateButton(v, event);
        });

        //define themes button click listener
        imageButtonThemes = findViewById(R.id.imagebutton_themes);
        imageButtonThemes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialogThemes.showBottomSheetDialog(v);
            }
        });
        imageButtonThemes.setOnTouchListener((v, event) -> {
            ButtonScaleAnimation buttonScaleAnimation = new ButtonScaleAnimation(this);
            return buttonScaleAnimation.animateButton(v, event);
        });

        //define bottom sheet dialogs here
        bottomSheetDialogOptions = new BottomSheetDialog(this, R.layout.layout_bottom_sheet_options);
        // Each sheet inflates its own layout, and the views inside it are looked up through the
        // sheet rather than the activity.
        bottomSheetDialogThemes = new BottomSheetDialog(this, R.layout.layout_bottom_sheet_themes);
        bottomSheetDialogOutput = new BottomSheetDialog(this, R.layout.layout_bottom_sheet_output);
        // The output sheet cannot be dismissed by tapping outside it, so it closes only through
        // its close button.
        bottomSheetDialogOutput.setCancelable(false);
        bottomSheetDialogCodeInput = new BottomSheetDialog(this, R.layout.layout_bottom_sheet_code_input);

        //define the output bottom sheet dialog layout elements
        progressBarOutput = bottomSheetDialogOutput.findViewById(R.id.progressbar_output);
        textViewOutput = bottomSheetDialogOutput.findViewById(R.id.textview_output);
        imageButtonCloseOutputDialog = bottomSheetDialogOutput.findViewById(R.id.imagebutton_close_output_dialog);
        imageButtonCloseOutputDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialogOutput.hideBottomSheetDialog(v);
            }
        });
        imageButtonCopyOutputDialog = bottomSheetDialogOutput.findViewById(R.id.imagebutton_copy_output_dialog);
        // Copies whatever the output text view currently shows, which may be the error text if the
        // run failed.
        imageButtonCopyOutputDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmanager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                cmanager.setPrimaryClip(ClipData.newPlainText("textToCopy", textViewOutput.getText().toString()));
                CustomToast customToast = new CustomToast(CodeEditorActivity.this);
                customToast.showToast("The text has been successfully copied.", CustomToast.toastLength.SHORT);
            }
        });
        imageButtonShareOutputDialog = bottomSheetDialogOutput.findViewById(R.id.imagebutton_share_output_dialog);
        // The output text is used both as the subject and as the body of the share.
        imageButtonShareOutputDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, textViewOutput.getText().toString());
                intent.putExtra(Intent.EXTRA_TEXT, textViewOutput.getText().toString());
                startActivity(Intent.createChooser(intent, "Share the code using"));
            }
        });

        //define the input bottom sheet dialog element
        imageButtonCloseInputDialog = bottomSheetDialogCodeInput.findViewById(R.id.imagebutton_close_input_dialog);
        // Closing the input sheet this way discards the typed answers, and the code is not run.
        imageButtonCloseInputDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialogCodeInput.hideBottomSheetDialog(v);
            }
        });
        layoutInner = bottomSheetDialogCodeInput.findViewById(R.id.layout_inner);
        buttonExecute = bottomSheetDialogCodeInput.findViewById(R.id.button_execute);
        // Collects the typed answers and then starts the Python run with input substitution.
        buttonExecute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText editText;
                // Each prompt adds two children, a row layout and then its EditText, so count/2 is
                // the number of prompts.
                int count = layoutInner.getChildCount();
                // Cleared first so answers from an earlier run do not shift the indices used for
                // substitution.
                arrayListPythonInputs.clear();
                //every input row is a label layout followed by its edit text
                for (int i = 0; i < count / 2; i++) {
                    // The EditText sits at odd indices. For example, three prompts give six
                    // children, and the answers are read from children 1, 3 and 5.
                    editText = (EditText) layoutInner.getChildAt(i * 2 + 1);
                    arrayListPythonInputs.add(editText.getText().toString());
                }
                bottomSheetDialogCodeInput.hideBottomSheetDialog(v);
                // Passing true makes sendPythonCodeForExecution replace each input call with the
                // matching answer.
                sendPythonCodeForExecution(v, true);
            }
        });

        //for python input
        arrayListPythonInputs = new ArrayList<>();

        //define options bottom sheet dialog button click listeners
        buttonOptionsUndo = bottomSheetDialogOptions.findViewById(R.id.button_options_undo);
        buttonOptionsUndo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                functionEditorUndo(v);
            }
        });

        buttonOptionsRedo = bottomSheetDialogOptions.findViewById(R.id.button_options_redo);
        buttonOptionsRedo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                functionEditorRedo(v);
            }
        });

        buttonOptionsSelectAll = bottomSheetDialogOptions.findViewById(R.id.button_options_selectall);
        buttonOptionsSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                functionEditorSelectAll(v);

            }
        });

        // Clear all only empties the editor; the stored project changes only if the user saves
        // afterwards.
        buttonOptionsClearAll = bottomSheetDialogOptions.findViewById(R.id.button_options_clearall);
        buttonOptionsClearAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                functionEditorClearAll(v);
            }
        });


        buttonOptionsCut = bottomSheetDialogOptions.findViewById(R.id.button_options_cut);
        buttonOptionsCut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                functionEditorCut(v);
            }
        });

        buttonOptionsCopy = bottomSheetDialogOptions.findViewById(R.id.button_options_copy);
        buttonOptionsCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                functionEditorCopy(v);
            }
        });

        buttonOptionsPaste = bottomSheetDialogOptions.findViewById(R.id.button_options_paste);
        buttonOptionsPaste.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                functionEditorPaste(v);

            }
        });

        //the PHP and Python runners' addresses
        WEBSITE_FOR_PHP = getString(R.string.website_for_php);
        // Both addresses are read when the activity is created, long before any run can start.
        WEBSITE_FOR_PYTHON = getString(R.string.website_for_python);

        //for loading editor themes in spinner--------------------
        Resources resources = getResources();
        // Pairs the resource array with the enum by position, so the array must list names in the
        // enum's declaration order and have no more entries than the enum has constants.
        List<AceEditor.Theme> editorThemes = Arrays.asList(AceEditor.Theme.values());
        String[] editorThemeNames = resources.getStringArray(R.array.string_array_editor_themes);
        mapEditorThemes = new HashMap<>();
        // Example: the third name in the array maps to the third AceEditor.Theme constant.
        for (int i = 0; i < editorThemeNames.length; i++) {
            mapEditorThemes.put(editorThemeNames[i], editorThemes.get(i));
        }

        //define the spinner for themes here
        Spinner spinnerEditorThemes = bottomSheetDialogThemes.findViewById(R.id.spinner_editor_themes);
        // The activity itself handles the selection; see onItemSelected.
        spinnerEditorThemes.setOnItemSelectedListener(this);
        //----------------------------------------------------------------------------
        ArrayAdapter<String> themeAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, editorThemeNames);
        themeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerEditorThemes.setAdapter(themeAdapter);
        // Shows the stored or default theme as selected, found by its display name in the adapter.
        spinnerEditorThemes.setSelection(themeAdapter.getPosition(chosenEditorTheme));
        //----------------------------------------------------------------------------

        //for code editor font size--------------------------------------------------
        String[] editorFontSizes = new String[]{"10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25",
                "26", "27", "28", "29", "30"};
        // Font sizes are kept as strings and converted with Integer.parseInt only when applied to
        // the editor.
        Spinner spinnerEditorFontSize = bottomSheetDialogThemes.findViewById(R.id.spinner_editor_fontsize);
        spinnerEditorFontSize.setOnItemSelectedListener(this);
        //----------------------------------------------------------------------------
        ArrayAdapter<String> fontSizeAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, editorFontSizes);
        fontSizeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerEditorFontSize.setAdapter(fontSizeAdapter);
        // A stored font size outside the 10 to 30 list is not found by getPosition.
        spinnerEditorFontSize.setSelection(fontSizeAdapter.getPosition(chosenEditorFontSize));
        //----------------------------------------------------------------------------

        //the reset button which reset the themes and font sizes-----------------------
        buttonThemesReset = bottomSheetDialogThemes.findViewById(R.id.button_themes_reset);
        // Puts the default theme and font size back on each visible editor, in TinyDB, in the
        // chosen fields and in both spinners, so all four agree.
        buttonThemesReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only fragments that are currently visible are changed; other pages keep their
                // current look until the activity is created again.
                for (BaseCodeFragment fragment : allFragments) {
                    if (fragment.isVisible()) {
                        View currentFragmentView = fragment.requireView();
                        AceEditor currentEditor = currentFragmentView.findViewById(R.id.code_editor);
                        //reset editor themes
                        chosenEditorTheme = SETTINGS_DEFAULT_EDITOR_THEME;
                        // Theme and font are applied to the editor directly, before the spinner
                        // selection is updated.
                        changeEditorTheme(currentEditor, mapEditorThemes.get(chosenEditorTheme));
                        tinyDB.putString(settingsEditorTheme, chosenEditorTheme);
                        // Moving the spinner selection to the default keeps it in step with the
                        // stored value.
                        spinnerEditorThemes.setSelection(themeAdapter.getPosition(chosenEditorTheme));
                        //reset editor font sizes
                        chosenEditorFontSize = SETTINGS_DEFAULT_EDITOR_FONTSIZE;
                        changeEditorFontSize(currentEditor, chosenEditorFontSize);
                        tinyDB.putString(settingsEditorFontSize, chosenEditorFontSize);
                        spinnerEditorFontSize.setSelection(fontSizeAdapter.getPosition(chosenEditorFontSize));
                    }
                }
            }
        });

        //for saving the code-------------------------------------
        imageButtonSave = findViewById(R.id.imagebutton_save);
        // Stays disabled until initializeCodeEditor enables it, so retrieveCode is never asked for
        // text before an editor has been set up.
        imageButtonSave.setEnabled(false); //the loading happens once the editor is created
        imageButtonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is stored once the editor's text has arrived.
                retrieveCode(new Runnable() {
                    @Override
                    public void run() {
                        // Real line breaks become the storage tag again, the reverse of the tag
                        // step applied when the project was loaded. This also leaves
                        // projectCodeLastUpdated in tag form until the next retrieval.
                        projectCodeLastUpdated = projectCodeLastUpdated.replace("\n", "<ALOASK-NEW-LINE-TAG>");
                        // Only the code is passed with content; the title and language arguments
                        // are empty strings, and the trailing 2 is passed as given.
                        dbHandler.updateProject(projectId, "", "", projectCodeLastUpdated, 2);
                        CustomToast customToast = new CustomToast(CodeEditorActivity.this);
                        customToast.showToast("Code has been saved successfully.", CustomToast.toastLength.SHORT);
                    }
                });
            }
        });

        //for running the code------------------------------------
        imageButtonRun = findViewById(R.id.imagebutton_run);
        // Disabled for the same reason as the save button; initializeCodeEditor enables both.
        imageButtonRun.setEnabled(false); //the loading happens once theeditor is created
        imageButtonRun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The output sheet is set to its loading state before the code is fetched; for
                // HTML the sheet is never shown.
                progressBarOutput.setVisibility(View.VISIBLE);
                textViewOutput.setVisibility(View.GONE);

                //first retrieve the code, then check the project language and pass it to the
                //specific execution function
                retrieveCode(new Runnable() {
                    @Override
                    public void run() {
                        // By this point retrieveCode has just refreshed the field with the editor
                        // text.
                        String code = projectCodeLastUpdated;
                        // The language strings differ from each other, so at most one of these
                        // three branches runs; any other language does nothing.
                        if (projectLanguage.equals("HTML")) {
                            runCodeHTML(code, v);
                        }
                        if (projectLanguage.equals("Python")) {
                            runCodePython(code, v);
                        }
                        if (projectLanguage.equals("PHP")) {
                            runCodePHP(code, v);
                        }
                    }
                });
            }
        });

        //initializes the code editors of the visible tabs once their views exist--------------
        new Handler().postDelayed(new Runnable() {
            // After a 500 ms delay on the main thread, the fragments have had time to create their
            // views, which requireView needs.
            @Override
            public void run() {
                // Only visible fragments get set up, and every one of them gets the same project
                // code and settings.
                for (BaseCodeFragment fragment : allFragments) {
                    if (fragment.isVisible()) {
                        View currentFragmentView = fragment.requireView();
                        AceEditor codeEditor = currentFragmentView.findViewById(R.id.code_editor);
                        // Runs once right away, which also enables the run and save buttons.
                        initializeCodeEditor(codeEditor);
                        // Runs a second time when the editor reports it has loaded, so the
                        // settings and text apply even if the editor had not finished loading
                        // after 500 ms.
                        codeEditor.setOnLoadedEditorListener(new OnLoadedEditorListener() {
                            @Override
                            public void onCreate() {
                                //initialize again once the editor has loaded------
                                initializeCodeEditor(codeEditor);
                            }
                        });
                    }
                }
            }
        }, 500);
        //------------------------------------------------------------------------------------------------------------------------
    }

    /**
     * Throws NumberFormatException if fontSize is not a whole number; the spinner values always
     * are.
     */
    public void changeEditorFontSize(AceEditor codeEditor, String fontSize) {
        codeEditor.setFontSize(Integer.parseInt(fontSize));
    }

    /**
     * Applies the theme to this editor only; persisting it is left to the caller.
     */
    public void changeEditorTheme(AceEditor codeEditor, AceEditor.Theme theme) {
        codeEditor.setTheme(theme);
    }

    /**
     * Enables the run and save buttons first, so they work once any editor has been set up. It
     * then applies settings in order: the three boolean options from TinyDB with their defaults,
     * the chosen font and theme, the syntax mode, and last the escaped project code.
     * requireNonNull throws if chosenEditorTheme is not a name from the theme resource array.
     * Calling it twice resets the text to projectCode again, discarding any edits made in between.
     */
    public void initializeCodeEditor(AceEditor codeEditor) {
        imageButtonRun.setEnabled(true);
        imageButtonSave.setEnabled(true);
        //first set up the editor settings options
        codeEditor.setSoftWrap(tinyDB.getBoolean(settingsEditorSoftWrap, SETTINGS_DEFAULT_EDITOR_SOFTWRAP));
        codeEditor.setAutoComplete(tinyDB.getBoolean(settingsEditorAutoComplete, SETTINGS_DEFAULT_EDITOR_AUTOCOMPLETE));
        codeEditor.setEnableSnippets(tinyDB.getBoolean(settingsEditorEnableSnippets, SETTINGS_DEFAULT_EDITOR_ENABLESNIPPETS));
        codeEditor.setFontSize(Integer.parseInt(chosenEditorFontSize));
        codeEditor.setTheme(Objects.requireNonNull(mapEditorThemes.get(chosenEditorTheme)));
        //then set codeEditor Mode
        codeEditor.setMode(codeEditorMode);
        //set the code text
        codeEditor.setText(projectCode);
    }

    /**
     * Asks every fragment's editor for its text. Replies arrive asynchronously through the result
     * listener and are appended to one buffer on the main thread, in arrival order. Once every
     * editor has answered, the result is copied to projectCodeLastUpdated and onRetrieved runs.
     */
    public void retrieveCode(Runnable onRetrieved) {
        // A new buffer and reply counter are made on each call, so overlapping calls do not share
        // state.
        AceEditor codeEditor;
        StringBuilder currentText = new StringBuilder();
        // A one-element array is used because the lambda below can change an array element but
        // cannot reassign a captured local variable.
        int[] replies = {0};
        // Every fragment is asked, not just the visible one, which relies on the offscreen limit
        // keeping each fragment's view alive.
        for (BaseCodeFragment fragment : allFragments) {
            View currentFragmentView = fragment.requireView();
            codeEditor = currentFragmentView.findViewById(R.id.code_editor);
            // The text comes back later through the listener, not as a return value.
            codeEditor.requestText();
            codeEditor.setResultReceivedListener(new ResultReceivedListener() {
                @Override
                public void onReceived(int requestType, String... data) {
                    // Replies of other request types are ignored and do not count toward the
                    // total.
                    if (requestType == AceEditor.Request.TEXT_REQUEST) {
                        // Appending and counting on the UI thread means replies from several
                        // editors never touch the buffer at the same time.
                        runOnUiThread(() -> {
                            for (String item : data) {
                                currentText.append(item);
                            }
                            // onRetrieved runs once, when the count reaches the number of
                            // fragments; if any editor never answers, it does not run.
                            if (++replies[0] == allFragments.length) {
                                projectCodeLastUpdated = String.valueOf(currentText);
                                onRetrieved.run();
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * The page index from viewPager2 is used directly as the index into allFragments, which holds
     * because both come from the same adapter.
     */
    public void functionEditorUndo(View view) {
        //define which tab is visible
        int currentTabPosition = viewPager2.getCurrentItem();
        // requireView throws if the fragment has no view at this moment.
        View currentFragmentView = allFragments[currentTabPosition].requireView();
        AceEditor codeEditor = currentFragmentView.findViewById(R.id.code_editor);
        try {
            codeEditor.undo();
        } catch (Exception e) {
            Toast.makeText(CodeEditorActivity.this, "Cannot Undo.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same lookup as undo; a failure is reported with a toast instead of being thrown.
     */
    public void functionEditorRedo(View view) {
        //define which tab is visible
        int currentTabPosition = viewPager2.getCurrentItem();
        View currentFragmentView = allFragments[currentTabPosition].requireView();
        AceEditor codeEditor = currentFragmentView.findViewById(R.id.code_editor);
        try {
            codeEditor.redo();
        } catch (Exception e) {
            Toast.makeText(CodeEditorActivity.this, "Cannot Redo.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Targets the editor on the current page, like the other editing actions.
     */
    public void functionEditorSelectAll(View view) {
        //define which tab is visible
        int currentTabPosition = viewPager2.getCurrentItem();
        View currentFragmentView = allFragments[currentTabPosition].requireView();
        AceEditor codeEditor = currentFragmentView.findViewById(R.id.code_editor);
        // Focuses the editor before selecting, so the selection lands in this editor.
        codeEditor.requestFocus();
        try {
            codeEditor.selectAll();
        } catch (Exception e) {
            // Unlike the other actions, a failure here is rethrown unchecked instead of being
            // shown as a toast.
            throw new RuntimeException(e);
        }
    }

    /**
     * Sets the current page's editor text to empty; it throws no checked exception, so there is no
     * try block.
     */
    public void functionEditorClearAll(View view) {
        //define which tab is visible
        int currentTabPosition = viewPager2.getCurrentItem();
        View currentFragmentView = allFragments[currentTabPosition].requireView();
        AceEditor codeEditor = currentFragmentView.findViewById(R.id.code_editor);
        // The empty text stays in the editor only; the database still holds the old code until the
        // next save.
        codeEditor.setText("");
    }

    //for cut function
    public void functionEditorCut(View view) {
        //define which tab is visible
        int currentTabPosition = viewPager2.getCurrentItem();
        View currentFragmentView = allFragments[currentTabPosition].requireView();
        AceEditor codeEditor = currentFragmentView.findViewById(R.id.code_editor);
        try {
            codeEditor.cut();
        } catch (Exception e) {
            Toast.makeText(CodeEditorActivity.this, "Cannot Cut.", Toast.LENGTH_SHORT).show();
        }
    }

    //for copy function
    public void functionEditorCopy(View view) {
        //define which tab is visible
        int currentTabPosition = viewPager2.getCurrentItem();
        View currentFragmentView = allFragments[currentTabPosition].requireView();
        AceEditor codeEditor = currentFragmentView.findViewById(R.id.code_editor);
        try {
            codeEditor.copy();
        } catch (Exception e) {
            Toast.makeText(CodeEditorActivity.this, "Cannot Copy.", Toast.LENGTH_SHORT).show();
        }
    }

    //for paste function
    public void functionEditorPaste(View view) {
        //define which tab is visible
        int currentTabPosition = viewPager2.getCurrentItem();
        View currentFragmentView = allFragments[currentTabPosition].requireView();
        AceEditor codeEditor = currentFragmentView.findViewById(R.id.code_editor);
        try {
            codeEditor.paste();
        } catch (Exception e) {
            Toast.makeText(CodeEditorActivity.this, "Cannot Paste.", Toast.LENGTH_SHORT).show();
        }
    }

    //----------------------RUN CODE FUNCTIONS----------------------
    public void runCodeHTML(String code, View view) {
        // This reads projectCodeLastUpdated, which equals code when called from the run button.
        // The run screen shows it as given.
        Intent intent = new Intent(CodeEditorActivity.this, RunHTMLCodeActivity.class);
        // The title goes with the code so the run screen can show which project is running.
        intent.putExtra("file_title", projectTitle);
        intent.putExtra("html_code", projectCodeLastUpdated);
        // The "1" value is passed as given and is read by RunHTMLCodeActivity.
        intent.putExtra("loading_type", "1");
        // With these flags, an existing RunHTMLCodeActivity instance lower in the task is brought
        // to the front and receives the intent, instead of a new copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        // Uses the enter animation for the new screen and no animation for this one.
        overridePendingTransition(R.anim.intent_enter_animation, R.anim.intent_no_animation);
    }

    /**
     * Shows the output sheet and then does the network call on a new thread, because Android does
     * not allow network access on the main thread.
     */
    public void runCodePHP(String code, View view) {
        bottomSheetDialogOutput.showBottomSheetDialog(view);
        new Thread(new Runnable() {
            @Override
            public void run() {
                String[] field = new String[1];
                field[0] = "code";
                String[] data = new String[1];
                data[0] = code;
                // The code is sent as a single POST field named "code".
                PutData putData = new PutData(WEBSITE_FOR_PHP, "POST", field, data);
                // This text stays the result if the request fails to start or to complete.
                String finalResult = "Some error occurred.";
                if (putData.startPut()) {
                    if (putData.onComplete()) {
                        finalResult = putData.getResult();
                        // The reply encodes line breaks as a backslash followed by n. For example,
                        // the four characters a, \, n, b become a, a line break, and b.
                        finalResult = finalResult.replace("\\n", "\n");
                    }
                }
                String outputText = finalResult;
                // Views may be changed only on the UI thread, so the result is posted back there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBarOutput.setVisibility(View.GONE);
                        textViewOutput.setVisibility(View.VISIBLE);
                        textViewOutput.setText(outputText);
                    }
                });
            }
        }).start();
    }

    /**
     * Counts the matches of input\((.*?)\) in the code. The lazy group stops at the first closing
     * parenthesis, and any text containing "input(" counts, even inside comments or strings. With
     * no match, the code is sent right away. Otherwise, a form is built with one prompt label and
     * one answer field per match, in order of appearance. Running the execute button then
     * substitutes the answers.
     */
    public void runCodePython(String code, View view) {
        //first find how many inputs are required to this python program
        // Regex pattern to match input("")
        String pattern = "input\\((.*?)\\)";
        // Compile the pattern into a Pattern object
        Pattern regex = Pattern.compile(pattern);
        // Create a matcher with the input string
        Matcher matcher = regex.matcher(code);
        // Iterate over matches
        int count = 0;
        // Counts matches only, to decide between running at once and showing the form.
        while (matcher.find()) {
            count++;
        }
        // Zero matches means nothing needs an answer, so no form is shown.
        if (count == 0) {
            //no input exists
            //execute the code directly
            sendPythonCodeForExecution(view, false);
        } else {
            //here we have to assign reference to the inputs
            bottomSheetDialogCodeInput.showBottomSheetDialog(view);
            // The input sheet cannot be dismissed by tapping outside it; only its close button or
            // the execute button closes it.
            bottomSheetDialogCodeInput.setCancelable(false);

            // Rows from an earlier run are removed so the child pairs line up with this run's
            // matches.
            layoutInner.removeAllViews();

            // Regex pattern to match input("")
            String promptPattern = "input\\((.*?)\\)";
            // Compile the pattern into a Pattern object
            Pattern promptRegex = Pattern.compile(promptPattern);
            // Create a matcher with the input string
            Matcher promptMatcher = promptRegex.matcher(code);

            // Variable to store the extracted text
            String extractedText;
            ArrayList<String> listInputs = new ArrayList<>();

            // Iterate over matches
            while (promptMatcher.find()) {
                // Group 1 is the text between the parentheses; for input("Name: ") it is "Name: "
                // with its quotes.
                extractedText = promptMatcher.group(1);
                // Check if the first and last characters are quotes, and remove them
                if (extractedText.startsWith("\"") && extractedText.endsWith("\"") ||
                        extractedText.startsWith("'") && extractedText.endsWith("'")) {
                    // The surrounding quotes are removed only when both ends carry the same kind
                    // of quote, so "Name: " becomes Name: while an unquoted variable name stays as
                    // it is.
                    extractedText = extractedText.substring(1, extractedText.length() - 1);
                }
                listInputs.add(extractedText);
                LinearLayout linearLayout;
                TextView textView;
                EditText editText;
                //first add all views here
                LinearLayout.LayoutParams layoutParamsImageTextView = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, // Width: wrap content
                        ViewGroup.LayoutParams.WRAP_CONTENT // Height: wrap content
                );
                LinearLayout.LayoutParams layoutParamsEditText = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, // Width: match parent
                        ViewGroup.LayoutParams.WRAP_CONTENT // Height: wrap content
                );
                LinearLayout.LayoutParams layoutParamsLinearLayout = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, // Width: match parent
                        ViewGroup.LayoutParams.WRAP_CONTENT // Height: wrap content
                );
                // A 10 dp margin is converted to pixels using the screen density.
                int topMarginInDp = 10;
                float scale = getResources().getDisplayMetrics().density;
                // Example: at a density of 2.0, 10 dp becomes 20 px.
                int topMarginInPixels = (int) (topMarginInDp * scale);
                layoutParamsEditText.setMargins(0, topMarginInPixels, 0, 0);
                // Rows get twice the margin, 40 px at a density of 2.0, so each prompt stands
                // apart from the previous answer field.
                layoutParamsLinearLayout.setMargins(0, topMarginInPixels + topMarginInPixels, 0, 0);


                //------------------------------------
                linearLayout = new LinearLayout(this);
                // Each row holds an arrow image followed by the prompt text.
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setLayoutParams(layoutParamsLinearLayout);
                //------------------------------------
                //first add an image
                ImageView imageViewForward = new ImageView(this);
                imageViewForward.setLayoutParams(layoutParamsImageTextView);
                // The arrow is tinted with an opaque color given as RGB values.
                imageViewForward.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.baseline_keyboard_double_arrow_right_24));
                imageViewForward.setColorFilter(Color.argb(255, 30, 144, 255));
                linearLayout.addView(imageViewForward);
                //------------------------------------
                // text view to linear layout
                textView = new TextView(this);
                textView.setLayoutParams(layoutParamsImageTextView);
                textView.setText(extractedText);
                textView.setTextSize(18);
                textView.setTextColor(ContextCompat.getColor(this, R.color.dodgerblue));
                textView.setTypeface(ResourcesCompat.getFont(this, R.font.montserrat_semibold));
                linearLayout.addView(textView);
                //add linear layout to the view
                layoutInner.addView(linearLayout);
                //------------------------------------

                TypedValue typedValue = new TypedValue();
                // The answer text color is taken from the current theme's secondaryColor
                // attribute, so it follows the light or dark app theme.
                CodeEditorActivity.this.getTheme().resolveAttribute(R.attr.secondaryColor, typedValue, true);
                editText = new EditText(this);
                editText.setLayoutParams(layoutParamsEditText);
                editText.setBackground(ContextCompat.getDrawable(this, R.drawable.edittext_focused_effect));
                editText.setTextSize(18);
                // The resolved attribute's resource id is turned into a color here.
                editText.setTextColor(ContextCompat.getColor(this, typedValue.resourceId));
                editText.setPadding(topMarginInPixels, topMarginInPixels, topMarginInPixels, topMarginInPixels);
                // setTextCursorDrawable exists only from API 29 (Q), so older devices keep the
                // default cursor.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                    editText.setTextCursorDrawable(R.drawable.custom_cursor);
                }
                // The answer field is added straight after its row, which keeps the row-then-field
                // pairing the execute button relies on.
                layoutInner.addView(editText);
            }
        }
    }

    /**
     * Uses projectCodeLastUpdated rather than a parameter, so it sends whatever the last
     * retrieveCode call stored. It shows the output sheet, optionally substitutes the answers,
     * then POSTs the code on a background thread and shows the reply on the UI thread.
     */
    public void sendPythonCodeForExecution(View view, boolean isInputRequired) {
        bottomSheetDialogOutput.showBottomSheetDialog(view);
        // When reached from the execute button, this is the same text runCodePython scanned, so
        // the matches here line up one for one with the answers collected.
        String finalRefCode = projectCodeLastUpdated;
        // False is passed only when runCodePython found no input calls, so there is nothing to
        // replace.
        if (isInputRequired) {
            // Define the regex pattern to find input() statements
            String pattern = "input\\((.*?)\\)";
            Pattern compiledPattern = Pattern.compile(pattern);

            // Create a matcher with the input string
            Matcher matcher = compiledPattern.matcher(finalRefCode);

            // Replace each input statement with its corresponding element from the list
            StringBuffer result = new StringBuffer();
            int index = 0;

            // The answer index advances with each match, so the first input call receives the
            // first answer.
            while (matcher.find()) {
                // Each input(...) call is replaced, in order, by its answer as a single-quoted
                // string literal, with its backslashes and quotes escaped. quoteReplacement keeps $
                // and \ in an answer literal, so they are not read as group references. Example:
                // name = input("Name: ") with the answer O'Brien becomes name = 'O\'Brien'.
                matcher.appendReplacement(result, Matcher.quoteReplacement("'" + arrayListPythonInputs.get(index).replace("\\", "\\\\").replace("'", "\\'") + "'"));
                index++;
            }
            // Copies the text after the last match, so the code following the final input call is
            // kept.
            matcher.appendTail(result);

            finalRefCode = result.toString();
        }
        // The final copy is needed because the thread's Runnable may only capture effectively
        // final locals.
        final String finalCode = finalRefCode;
        new Thread(new Runnable() {
            @Override
            public void run() {
                String[] field = new String[1];
                field[0] = "code";
                String[] data = new String[1];
                data[0] = finalCode;
                // Sent the same way as PHP, as one "code" POST field, but to the Python address.
                PutData putData = new PutData(WEBSITE_FOR_PYTHON, "POST", field, data);
                String finalResult = "Some error occurred.";
                if (putData.startPut()) {
                    if (putData.onComplete()) {
                        finalResult = putData.getResult();
                        // The Python reply marks line breaks with <br>, which are turned into CRLF
                        // line breaks for the text view.
                        finalResult = finalResult.replace("<br>", "\r\n");
                    }
                }
                String outputText = finalResult;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBarOutput.setVisibility(View.GONE);
                        textViewOutput.setVisibility(View.VISIBLE);
                        textViewOutput.setText(outputText);
                    }
                });
            }
        }).start();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        String selectedItem;
        // Both spinners share this listener, so the spinner's view id decides which setting
        // changes.
        switch (adapterView.getId()) {
            // Applies the chosen theme to each visible editor and stores its name;
            // chosenEditorTheme is left unchanged.
            case (R.id.spinner_editor_themes): {
                selectedItem = adapterView.getItemAtPosition(position).toString();
                AceEditor currentEditor;
                for (BaseCodeFragment fragment : allFragments) {
                    if (fragment.isVisible()) {
                        View currentFragmentView = fragment.requireView();
                        currentEditor = currentFragmentView.findViewById(R.id.code_editor);
                        changeEditorTheme(currentEditor, mapEditorThemes.get(selectedItem));
                        // The name is stored as it appears in the spinner, which is also the key
                        // mapEditorThemes uses at the next startup.
                        tinyDB.putString(settingsEditorTheme, selectedItem);
                    }
                }
                break;
            }
            // Applies the chosen size to each visible editor and stores it as a string;
            // chosenEditorFontSize is left unchanged.
            case (R.id.spinner_editor_fontsize): {
                selectedItem = adapterView.getItemAtPosition(position).toString();
                AceEditor currentEditor;
                for (BaseCodeFragment fragment : allFragments) {
                    if (fragment.isVisible()) {
                        View currentFragmentView = fragment.requireView();
                        currentEditor = currentFragmentView.findViewById(R.id.code_editor);
                        changeEditorFontSize(currentEditor, selectedItem);
                        tinyDB.putString(settingsEditorFontSize, selectedItem);
                    }
                }
                break;
            }
        }
    }

    /**
     * Nothing needs to happen when a spinner loses its selection.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    //override the on back pressed method
    @Override
    public void onBackPressed() {
        // Back does not leave the screen directly; it shows a confirmation prompt, and leaving
        // happens only through its yes button.
        View view = LayoutInflater.from(this).inflate(R.layout.prompt_confirm_exit, null);
        Button buttonYes = view.findViewById(R.id.prompt_button_yes);
        Button buttonNo = view.findViewById(R.id.prompt_button_no);
        CustomPrompt customPrompt = new CustomPrompt(this);
        AlertDialog alertDialog = customPrompt.showPrompt(view);
        buttonYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish is called first, then the default back handling, and then the exit
                // animation is set.
                finish();
                CodeEditorActivity.super.onBackPressed();
                overridePendingTransition(R.anim.intent_no_animation, R.anim.intent_exit_animation);
            }
        });
        buttonNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling closes the prompt only, and the user stays in the editor.
                alertDialog.cancel();
            }
        });
    }
}
