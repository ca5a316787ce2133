/*
 * Runs an in-app WebView browser for the address passed in the "website_address" extra, with
 * printing, a JavaScript console panel, pull-to-refresh and a button that reopens the page in
 * WebViewOldActivity. onCreate applies the theme, inflates a custom action bar directly,
 * configures the WebView and starts the load. mywebClient keeps currentUrl equal to the last
 * finished page, marks the page printable once loading starts, and on load errors redirects to a
 * search or a bundled error page while setting urlErrorOccured. onBackPressed reads that flag to
 * leave the screen instead of stepping back. PrintTheWebPage creates a PrintJob whose state
 * onResume reports once by toast.
 */
package com.calraren.htmleditor.inapp_browser;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.WebViewOldActivity;
import com.calraren.htmleditor.utilities.TinyDB;

import java.util.Objects;

public class WebViewBrowserActivity extends AppCompatActivity {

  TextView textViewActivityTitle, textViewContactEmail, textViewViewGooglePlay,
      textViewContactWebsite;
  TextView textViewApplicationVersion, textViewAppDescription, textViewFileTitle;
  TextView textViewWebViewConsole;
  LinearLayout layoutWebViewConsole;
  ImageButton actionBarButton;
  ImageButton buttonPrintWebPage;
  ImageButton buttonShowConsole;
  ImageButton buttonHideConsole;

  ProgressBar progressBar;
  private WebView mywebView;
  ProgressDialog progressDialog;
  SwipeRefreshLayout swipeRefreshLayout;
  TinyDB tinyDB;
  String ACTIVITY_TITLE = "About app";
  String settingsAppTheme = "settings_app_theme";
  ImageButton buttonDesktopView;

  PrintJob printJob;
  /**
   * printWeb stays null until the first page starts loading; the print button checks it before
   * printing.
   */
  WebView printWeb;
  int flagDesktopView = 0;

  String currentUrl = "";
  String subscribed_or_not = "";
  /**
   * urlErrorOccured is 0 or 1; onReceivedError sets it to 1, and no shown code clears it
   * afterwards.
   */
  int urlErrorOccured = 0;

  /**
   * Set when printing starts and cleared in onResume after the status toast, so each print reports
   * its state once.
   */
  boolean printBtnPressed = false;

  @SuppressLint("SetJavaScriptEnabled")
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    /*Customise the ActionBar*/
    tinyDB = new TinyDB(this);
    String chosenAppTheme =
        tinyDB.getString(
            settingsAppTheme); /*By default, use dark theme. */

    // Only "light" selects LightTheme; any other stored value uses DarkTheme, set before
    // setContentView so the layout inherits it.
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

    setContentView(R.layout.activity_webview_browser);

    AppCompatDelegate.setDefaultNightMode(
        AppCompatDelegate.MODE_NIGHT_NO); /*Change the Theme to Day mode as default.*/

    ActionBar actionBar = getSupportActionBar();

    // requireNonNull throws if the theme provides no action bar; DISPLAY_SHOW_CUSTOM replaces the
    // title with the custom view set below.
    Objects.requireNonNull(actionBar)
        .setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM); // We can either choose CUSTOM or
    // DISPLAY_SHOW_TITLE
    actionBar.setDisplayShowCustomEnabled(true);
    LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Inflated without a parent because the layout params are supplied when the view is set on the
    // action bar.
    @SuppressLint("InflateParams")
    View customView = inflater.inflate(R.layout.custom_action_bar_run_html, null);

    // update the Action Bar with the customized view
    actionBar.setCustomView(customView, new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    actionBar.setBackgroundDrawable(ContextCompat.getDrawable(this, android.R.color.transparent));
    actionBar.setElevation(0);
    // for getting Contents Insets
    final Toolbar parent = (Toolbar) customView.getParent();
    // The custom view's parent is the action bar's Toolbar; zeroing its content insets lets the
    // view span the full width.
    parent.setContentInsetsAbsolute(0, 0);

    /*Customise the ActionBarTitle*/
    textViewActivityTitle = findViewById(R.id.textview_activity_title);
    textViewActivityTitle.setText(ACTIVITY_TITLE);

    SharedPreferences sharedPreferences =
        getApplicationContext().getSharedPreferences("MyUserPrefs", 0);
    String subscribed_or_not = sharedPreferences.getString("subscribed_or_not", "0");

    currentUrl = getIntent().getStringExtra("website_address");
    // An empty address falls back to the Google home page, which is loaded further down.
    if (currentUrl.equals("")) {
      currentUrl =
          "https://www.google.com";
      Toast.makeText(
          WebViewBrowserActivity.this,
          "You didn't enter any URL. So, we took you to the official Google page.",
          Toast.LENGTH_SHORT).show();
    }

    textViewWebViewConsole = findViewById(R.id.webview_console_textview);
    layoutWebViewConsole = findViewById(R.id.webview_console);

    buttonPrintWebPage = findViewById(R.id.button_print_webpage);
    buttonPrintWebPage.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            if (printWeb != null) {
              PrintTheWebPage(printWeb);
            } else {
              Toast.makeText(
                  WebViewBrowserActivity.this, "WebPage not fully loaded", Toast.LENGTH_SHORT)
                  .show();
            }
          }
        });

    buttonShowConsole = findViewById(R.id.button_show_console);
    buttonShowConsole.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            layoutWebViewConsole.setVisibility(View.VISIBLE);
          }
        });

    buttonHideConsole = findViewById(R.id.button_hide_console);
    buttonHideConsole.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            layoutWebViewConsole.setVisibility(View.GONE);
          }
        });

    progressBar = findViewById(R.id.progress);
    // The dialog is shown on every progress update and dismissed only when progress reaches 100.
    progressDialog = new ProgressDialog(this);
    progressDialog.setMessage("Loading...");

    mywebView = findViewById(R.id.webview);
    mywebView.setWebViewClient(new WebViewClient());
    mywebView.getSettings().setDomStorageEnabled(true);

    buttonDesktopView = findViewById(R.id.button_desktop_view);
    buttonDesktopView.setImageResource(R.drawable.icon_view_code_at_top);
    buttonDesktopView.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            Intent intent = new Intent(WebViewBrowserActivity.this, WebViewOldActivity.class);
            // currentUrl is the last finished page, so the other screen opens what the user is
            // viewing, not the first address.
            intent.putExtra("page_link", "12");
            intent.putExtra("website_address_string", currentUrl);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
          }
        });

    mywebView.getSettings().setSupportZoom(true);
    mywebView.getSettings().setBuiltInZoomControls(true);
    mywebView.getSettings().setDisplayZoomControls(false);
    mywebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
    mywebView.setScrollbarFadingEnabled(false);
    mywebView.loadUrl(currentUrl);
    mywebView.getSettings().setJavaScriptEnabled(true);
    mywebView.setWebViewClient(new mywebClient());
    mywebView.setWebChromeClient(
        new WebChromeClient() {
          @Override
          public void onProgressChanged(WebView view, int progress) {

            // Every progress step re-shows the bar and dialog; both are hidden again once progress
            // reaches 100.
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(progress);
            progressDialog.show();
            if (progress == 100) {

              progressBar.setVisibility(View.GONE);
              progressDialog.dismiss();
            }
            super.onProgressChanged(view, progress);
          }

          @Override
          public boolean onConsoleMessage(ConsoleMessage cm) {

            String consoleText = textViewWebViewConsole.getText().toString();
            String newLine =
                "Line " + cm.lineNumber() + " : " + cm.message();
            // if its not first then only add new line
            if (!consoleText.equals("")) {
              consoleText += "\r\n" + newLine;
            } else {
              consoleText = newLine;
            }
            textViewWebViewConsole.setText(consoleText);

            return super.onConsoleMessage(cm);
          }
        });

    swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
    // A pull reloads currentUrl, and onPageFinished stops the refresh spinner.
    swipeRefreshLayout.setOnRefreshListener(() -> mywebView.loadUrl(currentUrl));

    // Create the implementation of the color scheme.
    swipeRefreshLayout.setColorSchemeColors(
        getResources().getColor(android.R.color.holo_blue_dark),
        getResources().getColor(android.R.color.holo_green_dark),
        getResources().getColor(android.R.color.holo_orange_dark),
        getResources().getColor(android.R.color.holo_red_dark));
  }

  /**
   * An inner, non-static class, so its callbacks can update the activity's fields and views.
   */
  public class mywebClient extends WebViewClient {

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

      super.onPageStarted(view, url, favicon);
      // From the first page start onward, the print button has the activity's single WebView to
      // print.
      printWeb = mywebView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      // Any URL containing the Play Store prefix is handed to an external ACTION_VIEW intent; all
      // others load in this WebView, and returning true stops the WebView from also loading them
      // itself.
      if (url.contains("https://play.google.com")) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
      } else {
        view.loadUrl(url);
      }
      return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
      swipeRefreshLayout.setRefreshing(false);
      // currentUrl feeds the refresh action, the print job name and the button that opens
      // WebViewOldActivity.
      currentUrl = url;
      super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
      // Any load error is treated as a failed address. When online, failingUrl is URL-encoded into
      // a Google search, so "my page" becomes "my%20page". When offline, a bundled error page is
      // loaded instead.
      urlErrorOccured = 1;
      // Connectivity is checked with isNetworkConnected below to choose between the search
      // redirect and the bundled error page.
      if (isNetworkConnected()) {
        Toast.makeText(
            getApplicationContext(),
            "The URL is not present. So we took the text as query.",
            Toast.LENGTH_LONG)
            .show();
        mywebView.loadUrl("https://www.google.com/search?q=" + Uri.encode(failingUrl));

      } else {
        Toast.makeText(getApplicationContext(), "No internet connection", Toast.LENGTH_LONG)
            .show();

        mywebView.loadUrl("file:///android_asset/html_editor_error.html");
      }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
      super.onReceivedSslError(view, handler, error);
      // Any certificate error cancels the load, so the page is not shown.
      handler.cancel();
    }
  }

  private void PrintTheWebPage(WebView webview) {
    printBtnPressed = true;

    PrintManager printManager = (PrintManager) this.getSystemService(Context.PRINT_SERVICE);

    // The current URL serves as the job name shown in the system print UI.
    String jobName = currentUrl;

    PrintDocumentAdapter printAdapter = webview.createPrintDocumentAdapter(jobName);

    // print returns at once and opens the system print UI; when the user comes back, onResume
    // reports the job's state.
    printJob = printManager.print(jobName, printAdapter, new PrintAttributes.Builder().build());
  }

  @SuppressLint("ObsoleteSdkInt")
  @Override
  protected void onResume() {
    super.onResume();

    if (printJob != null && printBtnPressed) {

      // States are tested in this order and only the first match is shown; a job in none of these
      // states shows no toast.
      if (printJob.isCompleted()) {
        Toast.makeText(WebViewBrowserActivity.this, "Completed", Toast.LENGTH_SHORT).show();

      } else if (printJob.isStarted()) {
        Toast.makeText(WebViewBrowserActivity.this, "isStarted", Toast.LENGTH_SHORT).show();

      } else if (printJob.isBlocked()) {
        Toast.makeText(WebViewBrowserActivity.this, "isBlocked", Toast.LENGTH_SHORT).show();

      } else if (printJob.isCancelled()) {
        Toast.makeText(WebViewBrowserActivity.this, "isCancelled", Toast.LENGTH_SHORT).show();

      } else if (printJob.isFailed()) {
        Toast.makeText(WebViewBrowserActivity.this, "isFailed", Toast.LENGTH_SHORT).show();

      } else if (printJob.isQueued()) {
        Toast.makeText(WebViewBrowserActivity.this, "isQueued", Toast.LENGTH_SHORT).show();
      }

      printBtnPressed = false;
    }
  }

  @Override
  public void onBackPressed() {
    // With history available, back normally steps to the previous page; after a load error it
    // leaves the screen so the user does not land on the failed address again.
    if (mywebView.canGoBack()) {

      /*
       * if the URL couldn't be loaded in the first time, make the
       * google search with the text entered and if that search page is loaded and if the back button is pressed,
       * then we need to quit the webview page
       * so we make use of this urlErrorOccured Variable
       * */
      if (urlErrorOccured == 1) {
        super.onBackPressed();

      } else {
        mywebView.goBack();
      }
    } else {
      // WebView cannot go back. Resort to default behavior.
      super.onBackPressed();
    }
  }

  /*Check network connection */
  private boolean isNetworkConnected() {
    ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    // A null active network means no connection at all; otherwise the network must also report
    // itself as connected.
    return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
  }
}
