/*
 * WebView host that turns a numeric page code from the intent into a remote or bundled page
 * address and loads it. The subscription flag from SharedPreferences decides whether a banner ad
 * is loaded and is also appended as a query parameter to most addresses. Page scripts can call
 * Android.sendData to open code in LocalFileEditorActivity. webClient routes every link: custom
 * editorhub links trigger sharing or the subscription screen, off-site hosts open in an outside
 * app, and only editorhub.example hosts load in place. Back navigation walks the WebView history,
 * except on the create-project page.
 */
package com.calraren.htmleditor;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.calraren.htmleditor.subscriptions.SubscriptionActivity;
import com.calraren.htmleditor.utilities.NetworkConnection;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import pl.droidsonroids.gif.GifImageView;

public class WebViewOldActivity extends AppCompatActivity {

    private WebView webView;

    /**
     * Holds the page code at first and then the resolved address; onBackPressed later checks it
     * for the create-project page.
     */
    String currentUrl = "";

    GifImageView imageLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_old);

        // Turning off night mode by default
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        final SharedPreferences sharedPref = getApplicationContext().
                getSharedPreferences("MyUserPrefs", Context.MODE_PRIVATE);

        // The cookie id falls back to "1" and the subscription flag to "100" when nothing is
        // stored; any flag other than "1" is treated as not subscribed.
        String cookieId = sharedPref.getString
                ("cookie_id", "1");

        String subscribedOrNot = sharedPref.getString
                ("subscribed_or_not", "100");

        AdView adView = findViewById(R.id.adView);

        if (subscribedOrNot.equals("1")) {
            adView.setVisibility(View.GONE);
        }
        else {
            adView.setVisibility(View.VISIBLE);

            //Initializing mobile ads
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
                }
            });

            //Create ad request
            AdRequest adRequest = new AdRequest.Builder().build();

            //Load ad
            adView.loadAd(adRequest);
        }

        currentUrl = getIntent().getStringExtra("page_link");

        // Page codes from 1 to 12 each map to a fixed path under the website_address resource. For
        // code 1 with the project name My Site, Uri.encode turns the name into My%20Site before it
        // is added as project_name. Any unknown code leaves an empty address.
        if (currentUrl.equals("1")) {
            currentUrl = getResources().getString(R.string.website_address) + "create_new_project.php";
            currentUrl = currentUrl + "?cookie_id=" + cookieId + "&project_name=" +
                    Uri.encode(getIntent().getStringExtra("project_name")) +
                    "&project_description=" + Uri.encode(getIntent().getStringExtra("project_description")) +
                    "&project_visibility=" + getIntent().getStringExtra("project_visibility") +
                    "&subscribed_or_not=" + subscribedOrNot;
        } else if (currentUrl.equals("2")) {
            currentUrl = getResources().getString(R.string.website_address) + "wysiwyg_editor/index.html";
        } else if (currentUrl.equals("3")) {
            currentUrl = getResources().getString(R.string.website_address) + "editor_themes/index.php";
            currentUrl = currentUrl + "?subscribed_or_not=" + subscribedOrNot;
        } else if (currentUrl.equals("4")) {
            currentUrl = getResources().getString(R.string.website_address) + "quick_edit/index.html";
        } else if (currentUrl.equals("5")) {
            // Code 5 is the only page loaded from the app's bundled assets rather than from the
            // website.
            currentUrl = "file:///android_asset/color_picker/index.html";
        } else if (currentUrl.equals("6")) {
            currentUrl = getResources().getString(R.string.website_address) + "explore_tab/html_tags/index.php";
        } else if (currentUrl.equals("7")) {
            String tutorialId = getIntent().getStringExtra("tutorial_id");
            currentUrl = getResources().getString(R.string.website_address) + "explore_menu/html_tutorials/view.php";
            currentUrl = currentUrl + "?tutorial_id=" + tutorialId + "&subscribed_or_not=" + subscribedOrNot;
        } else if (currentUrl.equals("8")) {
            currentUrl = getResources().getString(R.string.website_address) + "explore_tab/questions/index.php";
            currentUrl = currentUrl + "?subscribed_or_not=" + subscribedOrNot;
        } else if (currentUrl.equals("9")) {
            String projectId = getIntent().getStringExtra("project_id");
            currentUrl = getResources().getString(R.string.website_address) + "view_project.php";
            currentUrl = currentUrl + "?cookie_id=" + cookieId + "&project_id=" + projectId +
                    "&subscribed_or_not=" + subscribedOrNot;
        } else if (currentUrl.equals("10")) {
            currentUrl = getResources().getString(R.string.website_address) + "view_source_code/view.php";
            currentUrl = currentUrl + "?cookie_id=" + cookieId + "&website_address=" +
                    Uri.encode(getIntent().getStringExtra("website_address_string")) +
                    "&subscribed_or_not=" + subscribedOrNot;
        } else if (currentUrl.equals("11")) {
            String projectId = getIntent().getStringExtra("project_id");
            currentUrl = getResources().getString(R.string.website_address) + "html_projects/view_project.php";
            currentUrl = currentUrl + "?cookie_id=" + cookieId + "&project_id=" + projectId +
                    "&subscribed_or_not=" + subscribedOrNot;
        } else if (currentUrl.equals("12")) {
            currentUrl = getResources().getString(R.string.website_address) + "view_source_code_local/view.php";
            currentUrl = currentUrl + "?cookie_id=" + cookieId + "&website_address=" +
                    Uri.encode(getIntent().getStringExtra("website_address_string")) +
                    "&subscribed_or_not=" + subscribedOrNot;
        } else {
            currentUrl = "";
        }


        imageLoading = findViewById(R.id.image_loading);

        webView = findViewById(R.id.webview);
        // This default client is replaced by webClient a few lines below, and from then on that
        // client handles link routing and errors.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setDomStorageEnabled(true);
        webView.loadUrl(currentUrl);
        // The object is visible to page scripts under the name Android, so a page calls
        // Android.sendData(code, address). JavaScript is enabled right after this so those calls
        // can run.
        webView.addJavascriptInterface(new WebAppInterface(this), "Android");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewOldActivity.webClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                imageLoading.setVisibility(View.VISIBLE);
                if (progress == 100) {
                    imageLoading.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, progress);
            }
        });
    }

    /**
     * Inner (non-static) class, so sendData can start activities and show toasts through the
     * enclosing WebViewOldActivity.
     */
    public class WebAppInterface {

        Context mContext;
        String data, webAddress;

        WebAppInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void sendData(String data, String webAddress) {
            this.data = data;
            this.webAddress = webAddress;
            Intent intent = new Intent(WebViewOldActivity.this, LocalFileEditorActivity.class);
            intent.putExtra("html_code", this.data);
            intent.putExtra("website_link", this.webAddress);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            Toast.makeText(WebViewOldActivity.this, "Code opened successfully.",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Client installed on the WebView that decides where each clicked link goes and handles load
     * and SSL errors.
     */
    public class webClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String link = request.getUrl().toString();
            if (link.contains("editorhub://share_address")) {
                String[] shareWebsiteAddress = link.split("share_address=");

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareWebsiteAddress[1]);
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareWebsiteAddress[1]);
                startActivity(Intent.createChooser(shareIntent, "Share Using"));

            } else if (link.contains("website.editorhub.example")) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                startActivity(i);

            } else if (link.equals("editorhub://subscription_activity")) {
                Intent i = new Intent(WebViewOldActivity.this, SubscriptionActivity.class);
                startActivity(i);

            } else if (!("." + request.getUrl().getHost()).endsWith(".editorhub.example")) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                startActivity(i);

            } else {
                view.loadUrl(link);
            }

            return true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

            NetworkConnection networkConnection = new NetworkConnection(WebViewOldActivity.this);

            if (!networkConnection.isNetworkConnected()) {
                Toast.makeText(getApplicationContext(), "No internet connection.", Toast.LENGTH_LONG).show();
                webView.loadUrl("file:///android_asset/html_editor_error.html");
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The default handling already cancels the request; the explicit cancel keeps pages
            // with certificate errors from ever loading.
            super.onReceivedSslError(view, handler, error);
            handler.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        // The create-project page skips the WebView history, so back always leaves the activity
        // there; on other pages back first steps through the pages visited in the WebView.
        if (currentUrl.contains("create_new_project.php")) {
            super.onBackPressed();
        } else if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
