/*
 * Shows either HTML source passed in the launching intent or a web address in a WebView, with a
 * themed custom action bar, a JavaScript console bottom sheet, a desktop/mobile viewport toggle
 * and printing. onCreate reads the stored theme and the intent extras, wires the buttons, then
 * starts the load and installs the page clients. The chrome client drives the progress bar and
 * dialog from load progress and appends console messages to textViewConsole. The webClient inner
 * class sets printWeb once a page starts loading, which enables the print button, and in website
 * mode replaces fileTitle with the page title. PrintTheWebPage and onResume share printJob and
 * printBtnPressed, so the console layout is hidden on the first resume after a print request.
 */
package com.calraren.htmleditor.code_editor.run_html_code;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.print.PrintAttributes;
import android.print.PrintJob;
import android.print.PrintManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.utilities.BottomSheetDialog;
import com.calraren.htmleditor.utilities.CustomToast;
import com.calraren.htmleditor.utilities.NetworkConnection;
import com.calraren.htmleditor.utilities.TinyDB;

import java.util.Objects;

public class RunHTMLCodeActivity extends AppCompatActivity
{
    String ACTIVITY_TITLE = "";
    ImageButton actionBarButton;
    ImageButton buttonGoBack;
    TextView textViewActivityTitle;
    /**
     * Parsed from the "loading_type" extra; 1 means code mode, and any other value takes the
     * website path when loading, though only 2 gets the offline warning.
     */
    int loadingType;

    ImageButton buttonDesktopView, buttonHideConsole, buttonShowConsole, buttonPrintWebPage;
    ImageButton imageButtonCopyJavaScriptDialog, imageButtonShareJavaScriptDialog;
    /**
     * 0 means mobile view and 1 means desktop view; the desktop button flips it on each click.
     */
    int flagDesktopView = 0;
    LinearLayout layoutDesktopMobileViewInfo;
    ImageView imageViewDesktopMobileViewInfo;
    TextView textViewDesktopMobileViewInfo;

    String htmlCode = "";
    String websiteAddress = "";
    String fileTitle = "";

    private WebView webView;
    ProgressDialog progressDialog;
    ProgressBar progressBar;
    /**
     * Stays null until the first page load starts, and the print button checks it to refuse
     * printing before then.
     */
    WebView printWeb;

    BottomSheetDialog bottomSheetDialogJavaScriptConsole;
    TextView textViewConsole;
    LinearLayout layoutDialogOuter;
    TinyDB tinyDB;
    /**
     * TinyDB key holding "light" or "dark"; any other value, including an unset one, falls through
     * to the dark theme.
     */
    String settingsAppTheme = "settings_app_theme";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        tinyDB = new TinyDB(RunHTMLCodeActivity.this);
        // The theme must be set before setContentView so the layout inflates with the chosen
        // style.
        switch (tinyDB.getString(settingsAppTheme))
        {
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

        setContentView(R.layout.activity_run_html_code);
        // Forces non-night resources for the app, so the look depends only on the stored theme
        // setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        ActionBar actionBar = getSupportActionBar();
        // requireNonNull throws if the theme has no action bar; showing only the custom view hides
        // the default title and home button.
        Objects.requireNonNull(actionBar).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayShowCustomEnabled(true);

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.custom_action_bar_run_html, null);

        actionBar.setCustomView(customView, new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        actionBar.setBackgroundDrawable(ContextCompat.getDrawable(this, android.R.color.transparent));
        actionBar.setElevation(0);

        // The inflated custom view sits inside the action bar Toolbar, and zeroing its content
        // insets lets the view span the full width.
        Toolbar parent = (Toolbar) customView.getParent();
        parent.setContentInsetsAbsolute(0, 0);

        // 1 = render the given HTML code, otherwise load a website address
        loadingType = Integer.parseInt(getIntent().getStringExtra("loading_type"));
        if (loadingType == 1)
        {
            htmlCode = getIntent().getStringExtra("html_code");
            fileTitle = getIntent().getStringExtra("file_title");
        } else
        {
            websiteAddress = getIntent().getStringExtra("website_address");
        }

        NetworkConnection networkConnection = new NetworkConnection(RunHTMLCodeActivity.this);

        if (!networkConnection.isNetworkConnected())
        {
            // In code mode the warning appears only when the source mentions an http or https
            // address; purely local code loads offline without a message.
            if (loadingType == 1 && (htmlCode.contains("http://") || htmlCode.contains("https://")))
            {
                String message = "It appears that this code relies on online content. Please ensure your internet connection is active and try again.";
                new CustomToast(RunHTMLCodeActivity.this).showToast(message, CustomToast.toastLength.LONG);
            } else if (loadingType == 2)
            {
                String message = "We're sorry, but it seems there is no internet connection. Please double-check your connection and attempt again.";
                new CustomToast(RunHTMLCodeActivity.this).showToast(message, CustomToast.toastLength.LONG);
            }
        }

        textViewActivityTitle = findViewById(R.id.textview_activity_title);
        // The title view is set only here, so in website mode it stays empty; later title changes
        // in onPageFinished reach only the print job name.
        textViewActivityTitle.setText(fileTitle);
        buttonGoBack = customView.findViewById(R.id.button_go_back);
        buttonGoBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });

        bottomSheetDialogJavaScriptConsole = new BottomSheetDialog(RunHTMLCodeActivity.this, R.layout.layout_bottom_sheet_javascript_console);
        bottomSheetDialogJavaScriptConsole.setCancelable(false);
        layoutDialogOuter = bottomSheetDialogJavaScriptConsole.findViewById(R.id.layout_dialog_outer);
        textViewConsole = bottomSheetDialogJavaScriptConsole.findViewById(R.id.textview_console);
        buttonHideConsole = bottomSheetDialogJavaScriptConsole.findViewById(R.id.imagebutton_close_javascript_dialog);

        buttonPrintWebPage = findViewById(R.id.button_print_webpage);
        buttonPrintWebPage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (printWeb != null)
                {
                    PrintTheWebPage(printWeb);
                } else
                {
                    Toast.makeText(RunHTMLCodeActivity.this, "WebPage not fully loaded", Toast.LENGTH_SHORT).show();
                }
            }
        });

        buttonShowConsole = findViewById(R.id.button_show_console);
        buttonShowConsole.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                layoutDialogOuter.setVisibility(View.VISIBLE);
                bottomSheetDialogJavaScriptConsole.showBottomSheetDialog(view);

                // The placeholder fills an empty console for display; onConsoleMessage and the
                // hide button both treat it as empty.
                if (textViewConsole.getText().toString().equals(""))
                {
                    textViewConsole.setText("Nothing to display here.");
                }
            }
        });

        buttonHideConsole.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                bottomSheetDialogJavaScriptConsole.hideBottomSheetDialog(view);

                // Clearing the placeholder on close lets the next open and the next console
                // message see a truly empty console.
                if (textViewConsole.getText().toString().equals("Nothing to display here."))
                {
                    textViewConsole.setText("");
                }
            }
        });

        imageButtonCopyJavaScriptDialog = bottomSheetDialogJavaScriptConsole.findViewById(R.id.imagebutton_copy_javascript_dialog);
        imageButtonCopyJavaScriptDialog.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies the whole console text, which includes the placeholder if the console was
                // opened with no messages.
                ClipData clip = ClipData.newPlainText("textToCopy", textViewConsole.getText().toString());
                clipboard.setPrimaryClip(clip);

                new CustomToast(RunHTMLCodeActivity.this).showToast("The text has been successfully copied.", CustomToast.toastLength.SHORT);
            }
        });

        imageButtonShareJavaScriptDialog = bottomSheetDialogJavaScriptConsole.findViewById(R.id.imagebutton_share_javascript_dialog);
        imageButtonShareJavaScriptDialog.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");

                String textToShare = textViewConsole.getText().toString();
                // The console text serves as both the subject and the body of the share intent.
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, textViewConsole.getText().toString());
                shareIntent.putExtra(Intent.EXTRA_TEXT, textToShare);

                startActivity(Intent.createChooser(shareIntent, "Share the console output using"));
            }
        });

        progressBar = findViewById(R.id.progress);
        // Shown on every progress update and dismissed at 100, so it covers the page while any
        // load is in progress.
        progressDialog = new ProgressDialog(RunHTMLCodeActivity.this);
        progressDialog.setMessage("Loading...");

        webView = findViewById(R.id.webview);
        // This plain client keeps link navigation inside the WebView; it is replaced at the end of
        // onCreate by webClient.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setDomStorageEnabled(true);

        layoutDesktopMobileViewInfo = findViewById(R.id.layout_desktop_mobile_view_info);
        imageViewDesktopMobileViewInfo = findViewById(R.id.imageview_desktop_mobile_view_info);
        textViewDesktopMobileViewInfo = findViewById(R.id.textview_desktop_mobile_view_info);

        buttonDesktopView = findViewById(R.id.button_desktop_view);
        buttonDesktopView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (flagDesktopView == 0)
                {
                    flagDesktopView = 1;
                    layoutDesktopMobileViewInfo.setVisibility(View.VISIBLE);

                    // Wide viewport plus overview mode lays the page out at a desktop width and
                    // zooms out to fit the screen; clearing both returns to a device-width layout.
                    webView.getSettings().setLoadWithOverviewMode(true);
                    webView.getSettings().setUseWideViewPort(true);

                    // The button shows the icon of the mode the next click switches to, while the
                    // info banner shows the mode now active.
                    buttonDesktopView.setImageResource(R.drawable.baseline_phone_android_24);
                    imageViewDesktopMobileViewInfo.setImageDrawable(ContextCompat.getDrawable(RunHTMLCodeActivity.this, R.drawable.baseline_laptop_24));
                    textViewDesktopMobileViewInfo.setText("Desktop View");

                    // Hides the mode banner one second after each toggle; each click posts its own
                    // delayed hide.
                    new Handler().postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            layoutDesktopMobileViewInfo.setVisibility(View.GONE);
                        }
                    }, 1000);
                } else
                {
                    flagDesktopView = 0;
                    layoutDesktopMobileViewInfo.setVisibility(View.VISIBLE);

                    webView.getSettings().setLoadWithOverviewMode(false);
                    webView.getSettings().setUseWideViewPort(false);

                    buttonDesktopView.setImageResource(R.drawable.baseline_laptop_24);
                    imageViewDesktopMobileViewInfo.setImageDrawable(ContextCompat.getDrawable(RunHTMLCodeActivity.this, R.drawable.baseline_phone_android_24));
                    textViewDesktopMobileViewInfo.setText("Mobile View");

                    new Handler().postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            layoutDesktopMobileViewInfo.setVisibility(View.GONE);
                        }
                    }, 1000);
                }
            }
        });

        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);

        if (loadingType == 1)
        {
            // A null base URL makes the page's origin about:blank, so relative links and resources
            // in the code have no location to resolve against.
            webView.loadDataWithBaseURL(null, htmlCode, "text/html", "UTF-8", null);
        } else
        {
            webView.loadUrl(websiteAddress);
        }

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new webClient());
        webView.setWebChromeClient(new WebChromeClient()
        {
            @Override
            public void onProgressChanged(WebView view, int progress)
            {
                // Progress runs from 0 to 100; the bar and dialog are shown on each update and
                // both hidden once a load reaches 100.
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(progress);
                progressDialog.show();

                if (progress == 100)
                {
                    progressBar.setVisibility(View.GONE);
                    progressDialog.dismiss();
                }
                super.onProgressChanged(view, progress);
            }

            // Appends every JavaScript console message to the console view
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage)
            {
                String stringOld = textViewConsole.getText().toString();
                String stringAdd = "Line " + consoleMessage.lineNumber() + " : " + consoleMessage.message();
                String outputText;

                // The placeholder counts as empty, so the first real message replaces it instead
                // of being appended below it.
                if (!stringOld.equals("") && !stringOld.equals("Nothing to display here."))
                {
                    outputText = stringOld + "\r\n" + stringAdd;
                } else
                {
                    outputText = stringAdd;
                }

                textViewConsole.setText(outputText);
                return super.onConsoleMessage(consoleMessage);
            }

        });
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // Runs after the activity starts finishing, replacing the default transition with the exit
        // animation.
        overridePendingTransition(R.anim.intent_no_animation, R.anim.intent_exit_animation);
    }

    /**
     * Holds the latest job from PrintTheWebPage so onResume can inspect it after the system print
     * screen closes.
     */
    PrintJob printJob;

    private void PrintTheWebPage(WebView webViewToPrint)
    {
        // Marks the request so the next onResume does its post-print work once and then clears the
        // flag.
        printBtnPressed = true;
        PrintManager printManager = (PrintManager) RunHTMLCodeActivity.this.getSystemService(Context.PRINT_SERVICE);

        // In code mode this is the intent's file title; in website mode it is the title of the
        // last finished page.
        String jobName = fileTitle;
        PrintAttributes attributes = new PrintAttributes.Builder().build();

        // The print adapter renders whatever content the WebView holds at this moment.
        printJob = printManager.print(jobName, webViewToPrint.createPrintDocumentAdapter(jobName), attributes);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Both conditions must hold, so resumes without a print request since the last one skip
        // this block.
        if (printJob != null && printBtnPressed)
        {
            layoutDialogOuter.setVisibility(View.GONE);
            if (printJob.isCompleted())
            {

            } else if (printJob.isStarted())
            {

            } else if (printJob.isBlocked())
            {

            } else if (printJob.isCancelled())
            {

            } else if (printJob.isFailed())
            {

            } else if (printJob.isQueued())
            {

            }
            printBtnPressed = false;
        }
    }

    /**
     * Set only by PrintTheWebPage and cleared by onResume after the print screen returns.
     */
    boolean printBtnPressed = false;

    /**
     * Replaces the plain client set earlier so page start and finish events update printWeb and
     * fileTitle.
     */
    public class webClient extends WebViewClient
    {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            super.onPageStarted(view, url, favicon);
            // Stores the activity's webView field rather than the callback's view argument, which
            // marks the page as ready for printing.
            printWeb = webView;
        }

        @Override
        public void onPageFinished(WebView view, String url)
        {
            // Code mode keeps the file title from the intent, so only website loads take the page
            // title.
            if (loadingType != 1)
            {
                fileTitle = view.getTitle();
            }
        }
    }
}
