/*
 * Downloads the HTML at the address received from GetInputActivity and shows it highlighted, with
 * options to copy it or open it in the editor. onCreate applies the theme, sets up the action bar
 * and ads, then starts a background task that calls getSourceCode on a worker thread and stores
 * the text in the shared sourceCode field. Back on the UI thread, onPostExecute hides the progress
 * bar and shows either the code view with its options or the error layout, depending on whether
 * the text is empty. The subscription flag in "MyUserPrefs" decides whether ads load and whether
 * the edit button opens the editor or a subscribe prompt.
 */
package com.calraren.htmleditor.view_source_code;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import br.tiagohm.codeview.CodeView;
import br.tiagohm.codeview.Language;
import br.tiagohm.codeview.Theme;

import com.calraren.htmleditor.LocalFileEditorActivity;
import com.calraren.htmleditor.R;
import com.calraren.htmleditor.subscriptions.SubscriptionActivity;
import com.calraren.htmleditor.utilities.ButtonScaleAnimation;
import com.calraren.htmleditor.utilities.CustomActionBar;
import com.calraren.htmleditor.utilities.TinyDB;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class ViewSourceActivity extends AppCompatActivity implements CodeView.OnHighlightListener{

    // Tiny DB
    TinyDB tinyDB;

    // For theme
    String chosenAppTheme, sourceCode;

    String ACTIVITY_TITLE = "Source Code";
    String settingsAppTheme = "settings_app_theme";

    TextView textViewActivityTitle;
    TextView textViewCode;
    Button buttonEdit;
    Button buttonCopy;
    Button buttonGetSourceCode;
    ImageButton actionBarButton;
    EditText editTextWebsiteAddress;

    LinearLayout layoutError, layoutOptions;
    ProgressBar progressBar;

    CodeView codeView;

    String websiteAddress;

    /**
     * Kept so onDestroy can cancel it. cancel(true) also interrupts the worker thread, and a
     * cancelled AsyncTask calls onCancelled instead of onPostExecute.
     */
    AsyncTask<Void, Void, Void> fetchTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Before calling setContentView()
        // Get the theme
        tinyDB = new TinyDB(this);
        chosenAppTheme = tinyDB.getString(settingsAppTheme);

        // "light" selects LightTheme and every other value DarkTheme, set before setContentView so
        // the layout inflates with it.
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

        setContentView(R.layout.view_source_activity_main);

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
        String subscription = userSharedPreferences.getString("subscribed_or_not", "0");

        actionBarButton = findViewById(R.id.action_bar_button);
        if (subscription.equals("1")) {
            actionBarButton.setVisibility(View.GONE);
        }
        actionBarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ViewSourceActivity.this, SubscriptionActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP);

                startActivity(intent);

                // Override the default animation and use the custom animation
                overridePendingTransition(R.anim.intent_enter_animation
                        , R.anim.intent_no_animation);
            }
        });
        actionBarButton.setOnTouchListener((v, me) -> {
            ButtonScaleAnimation buttonScaleAnimation = new ButtonScaleAnimation(ViewSourceActivity.this);
            return buttonScaleAnimation.animateButton(v, me);
        });

        Intent fromPreviousActivity = getIntent();
        // Null if the launching intent carries no "website_address" extra.
        websiteAddress = fromPreviousActivity.getStringExtra("website_address");

        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("MyUserPrefs", MODE_PRIVATE);

        // Only "1" counts as subscribed. Any other stored value, and the fallback used when the
        // key is absent, loads the banner ad and routes the edit button to the subscription
        // prompt.
        String subscribedOrNot = sharedPreferences.getString("subscribed_or_not", "" +
                "100");

        // Ad View
        AdView adView = findViewById(R.id.adView);
        if (subscribedOrNot.equals("1")) {
            adView.setVisibility(View.GONE);
        } else {
            adView.setVisibility(View.VISIBLE);
            // The completion callback is empty, and the ad request below is made right away
            // without waiting for it.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }

        progressBar = findViewById(R.id.progress_bar);
        layoutError = findViewById(R.id.layout_error);
        layoutOptions = findViewById(R.id.layout_options);
        buttonCopy = findViewById(R.id.button_copy);
        buttonEdit = findViewById(R.id.button_edit);


        // Declared inside onCreate so its callbacks reach the activity's fields. doInBackground
        // runs off the UI thread, while onPreExecute and onPostExecute run on it.
        class performBackgroundTask extends AsyncTask<Void, Void, Void> {

            /**
             * Carries a failure from the worker thread to onPostExecute, where it is reported on
             * the UI thread.
             */
            private Exception exceptionToBeThrown;

            @Override
            protected Void doInBackground(Void... params) {

                try {
                    sourceCode = getSourceCode(websiteAddress);
                } catch (Exception e) {
                    // Any exception escaping getSourceCode, such as an address HttpGet rejects, is
                    // kept for onPostExecute, and the text is set to empty.
                    exceptionToBeThrown = e;
                    sourceCode = "";
                }

                return null;
            }
            
            @Override
            protected void onPreExecute() {
                progressBar.setVisibility(View.VISIBLE);
            } 
            
            @Override
            protected void onPostExecute(final Void unused) {

                if (exceptionToBeThrown != null) {

                    try {

                        Toast.makeText(ViewSourceActivity.this, "The website" +
                                " address you entered is invalid.", Toast.LENGTH_SHORT).show();
                        // The stored exception is rethrown only to be caught at once and have its
                        // stack trace printed.
                        throw exceptionToBeThrown;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                try {
                    progressBar.setVisibility(View.GONE);
                    codeView.setCode(sourceCode)
                            .apply();

                    // Empty text shows the error layout instead of the code and its options. It
                    // can come from a caught exception, a failed request or an empty response
                    // body.
                    if (!sourceCode.equals("")) {
                        codeView.setVisibility(View.VISIBLE);
                        layoutOptions.setVisibility(View.VISIBLE);
                    } else {
                        layoutError.setVisibility(View.VISIBLE);
                    }

                } catch (Exception e) {

                }
            }
        }
        fetchTask = new performBackgroundTask().execute();

        // Highlighting code
        codeView = findViewById(R.id.codeview);
        
        // The view starts empty with HTML highlighting in the Darcula theme, wrapped lines, font
        // size 16, zoom and line numbers from 1. The chain ends in apply(), as every other change
        // to this view in this class does.
        codeView.setOnHighlightListener(this)
                .setTheme(Theme.DARCULA)
                .setLanguage(Language.HTML)
                .setCode("")
                .setWrapLine(true)
                .setFontSize(16)
                .setZoomEnabled(true)
                .setShowLineNumber(true)
                .setStartLineNumber(1)
                .apply();

        buttonCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copy
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies whatever sourceCode holds at the moment of the tap, as plain text
                // labelled "textToCopy".
                ClipData clipData = ClipData.newPlainText("textToCopy", sourceCode);
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(ViewSourceActivity.this, "Source code copied!!!", Toast.LENGTH_SHORT).show();
            }
        });

        // Subscribers get editTheCode and others get subscribeProDialog. Both take a single View,
        // so they fit View.OnClickListener as method references.
        if (subscribedOrNot.equals("1")) {
            buttonEdit.setOnClickListener(this::editTheCode);
        } else {
            buttonEdit.setOnClickListener(this::subscribeProDialog);
        }
    }

    /**
     * Performs a blocking HTTP GET with DefaultHttpClient and returns the body decoded to text, or
     * "" when the request or the reading fails. The StrictMode policy set first permits every
     * operation, network access included, on the calling thread.
     */
    public String getSourceCode(String urlAddress) {

        StrictMode.ThreadPolicy threadPolicy =
                new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(threadPolicy);

        HttpClient httpClient = new DefaultHttpClient();
        // HttpGet parses the address as a URI and throws IllegalArgumentException for an invalid
        // one, for example an address containing a space. Being outside the try, that exception
        // reaches the caller.
        HttpGet httpGet = new HttpGet(urlAddress);
        String stringOfBuilder = "";
        try {
            HttpResponse response = httpClient.execute(httpGet);
            HttpEntity httpEntity = response.getEntity();

            InputStream is = httpEntity.getContent();

            // Bytes are decoded in the charset the server declares, else as UTF-8; the reader
            // buffers 8 chars at a time.
            String charset = EntityUtils.getContentCharSet(httpEntity);
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, charset != null ? charset : "UTF-8"), 8);
            StringBuilder sb = new StringBuilder();

            String line = null;
            // Each line gets a "\n" appended, so "\r\n" endings become "\n" and a last line
            // without a terminator gains one: a body "a\r\nb" comes back as "a\nb\n".
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
            stringOfBuilder = sb.toString();
            is.close();
        } catch (Exception e) {
            // This runs on the worker thread, so the toast is posted to the UI thread. The method
            // then returns "", and onPostExecute shows the error layout without the
            // invalid-address toast.
            runOnUiThread(() -> Toast.makeText(this, "Error!!!", Toast.LENGTH_SHORT).show());
        }
        // Runs after both success and failure, releasing the client's connections.
        httpClient.getConnectionManager().shutdown();

        return stringOfBuilder;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding items, so the options menu stays empty.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // A fetch still running when the screen goes no longer updates its views.
        fetchTask.cancel(true);
        super.onDestroy();
    }

    @Override
    public void onStartCodeHighlight() {

    }

    @Override
    public void onFinishCodeHighlight() {

    }

    @Override
    public void onLanguageDetected(Language language, int relevance) {

    }

    @Override
    public void onFontSizeChanged(int sizeInPx) {
        // Of the highlight callbacks, only this one acts; the others are left empty.
        Log.d("TAG", "font-size: " + sizeInPx + "px");
    }

    @Override
    public void onLineClicked(int lineNumber, @NonNull String content) {
    }

    /**
     * Picks a theme by its position in Theme.ALL, re-applies the view with it and toasts the
     * theme's name.
     */
    private void setHighlightTheme(int themeIndex) {
        codeView.setTheme(Theme.ALL.get(themeIndex)).apply();
        Toast.makeText(this, Theme.ALL.get(themeIndex).getName(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens LocalFileEditorActivity with the fetched text under "html_code" and the address under
     * "website_link". The toast shows as soon as the activity is started.
     */
    public void editTheCode(View view) {

        Intent intent = new Intent(ViewSourceActivity.this, LocalFileEditorActivity.class);
        intent.putExtra("html_code", sourceCode);
        intent.putExtra("website_link", websiteAddress);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);

        startActivity(intent);

        Toast.makeText(ViewSourceActivity.this, "Code opened successfully.", Toast.LENGTH_SHORT).show();
    }

    public void subscribeProDialog(View view) {

        LayoutInflater layoutInflater = LayoutInflater.from(ViewSourceActivity.this);
        // Inflated with a null parent because the dialog supplies its own container through
        // setView.
        View promptView = layoutInflater.inflate(R.layout.prompt_subscription, null);

        TextView promptTextView = promptView.findViewById(R.id.prompt_textview);
        String promptText = "You can't able to edit the source code of websites in the"
                + " FREE version. You need to subscribe to the PRO version to edit the code.";

        promptTextView.setText(promptText);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setView(promptView);

        // Cancelable, so the back key or a tap outside dismisses the prompt just as "No Thanks"
        // does.
        alertDialogBuilder.setCancelable(true)
                .setPositiveButton("Subscribe PRO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        Intent intent = new Intent(ViewSourceActivity.this, SubscriptionActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                Intent.FLAG_ACTIVITY_SINGLE_TOP);

                        startActivity(intent);
                    }
                })
                .setNegativeButton("No Thanks",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        dialog.cancel();
                    }
                });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();

        // Button text color
        Button buttonAllow = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // getButton returns the buttons only once the dialog has been shown, which is why the
        // colors are set after show().
        Button buttonCancel = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);

        buttonAllow.setTextColor(ContextCompat.getColor(ViewSourceActivity.this, R.color.white));
        buttonAllow.setBackgroundColor(ContextCompat
                .getColor(ViewSourceActivity.this, R.color.dodgerblue));
        buttonCancel.setTextColor(ContextCompat.getColor(ViewSourceActivity.this, R.color.dodgerblue));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() finishes the activity, and the override that follows replaces its
        // exit transition.
        super.onBackPressed();

        // Override the default animation by using our custom animation
        overridePendingTransition(R.anim.intent_no_animation, R.anim.intent_exit_animation);
    }
}
