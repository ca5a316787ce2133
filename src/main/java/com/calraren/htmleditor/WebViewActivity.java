/*
 * Hosts a WebView that opens one of several server or bundled asset pages, picked by a numeric
 * "page_link" intent extra, adding the stored cookie id and subscription flag as query parameters
 * where the page takes them. onCreate also shows or hides a banner ad based on that same flag.
 * Links followed inside the page go through webClient, which sends custom-scheme links to the
 * share sheet or the subscription screen, keeps the app's own domain inside the WebView, and opens
 * everything else in an external browser. Page scripts can call the "Android" object to open code
 * in LocalFileEditorActivity.
 */
package com.calraren.htmleditor;

import android.annotation.SuppressLint;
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

public class WebViewActivity extends AppCompatActivity {

    private WebView webView;
    /**
     * Holds the start URL resolved in onCreate; it is never updated while the user navigates, and
     * onBackPressed checks it.
     */
    String currentUrl = "";
    GifImageView imageLoading;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // Forces light mode for the whole app, whatever the system setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("MyUserPrefs", MODE_PRIVATE);
        String cookie_id = prefs.getString("cookie_id", "1");
        // Stored as a string, where "1" means subscribed; the default "100", like any value other
        // than "1", counts as not subscribed. SubscriptionActivity writes "1" after a purchase is
        // acknowledged.
        String subscribed_or_not = prefs.getString("subscribed_or_not", "100");



        AdView adView = findViewById(R.id.adView);
        if (subscribed_or_not.equals("1")) {
            // If user taken subscription, hide ad
            adView.setVisibility(View.GONE);
        } else {
            // If user hasn't taken subscription, show ad
            adView.setVisibility(View.VISIBLE);
            // The completion listener does nothing and the ad request below is sent without
            // waiting for initialization to finish.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });

            // Create ad request
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }




        // The extra must be present, since a null value would throw at the equals call below;
        // codes "1" to "12" select a page.
        currentUrl = getIntent().getStringExtra("page_link");
        if (currentUrl.equals("1")) {
            String address = getResources().getString(R.string.website_address) + "create_new_project.php";
            // Name and description are free text, so Uri.encode escapes them, e.g. "My Site"
            // becomes "My%20Site"; the cookie id, visibility and flag are appended as they are.
            currentUrl = address + "?cookie_id=" + cookie_id + "&project_name=" + Uri.encode(getIntent().getStringExtra("project_name")) + "&project_description=" + Uri.encode(getIntent().getStringExtra("project_description")) + "&project_visibility=" + getIntent().getStringExtra("project_visibility") + "&subscribed_or_not=" + subscribed_or_not;
        } else if (currentUrl.equals("2")) {
            currentUrl = getResources().getString(R.string.website_address) + "wysiwyg_editor/index.html";
        } else if (currentUrl.equals("3")) {
            String address = getResources().getString(R.string.website_address) + "editor_themes/index.php";
            currentUrl = address + "?subscribed_or_not=" + subscribed_or_not;
        } else if (currentUrl.equals("4")) {
            currentUrl = getResources().getString(R.string.website_address) + "quick_edit/index.html";
        } else if (currentUrl.equals("5")) {
            // Loaded from the app's bundled assets, so it needs no server.
            currentUrl = "file:///android_asset/color_picker/index.html";
        } else if (currentUrl.equals("6")) {
            currentUrl = getResources().getString(R.string.website_address) + "explore_tab/html_tags/index.php";
        } else if (currentUrl.equals("7")) {
            String tutorial_id = getIntent().getStringExtra("tutorial_id");
            String address = getResources().getString(R.string.website_address) + "explore_menu/html_tutorials/view.php";
            currentUrl = address + "?tutorial_id=" + tutorial_id + "&subscribed_or_not=" + subscribed_or_not;
        } else if (currentUrl.equals("8")) {
            String address = getResources().getString(R.string.website_address) + "explore_tab/questions/index.php";
            currentUrl = address + "?subscribed_or_not=" + subscribed_or_not;
        } else if (currentUrl.equals("9")) {
            String project_id = getIntent().getStringExtra("project_id");
            String address = getResources().getString(R.string.website_address) + "view_project.php";
            currentUrl = address + "?cookie_id=" + cookie_id + "&project_id=" + project_id + "&subscribed_or_not=" + subscribed_or_not;
        } else if (currentUrl.equals("10")) {
            String address = getResources().getString(R.string.website_address) + "view_source_code/view.php";
            currentUrl = address + "?cookie_id=" + cookie_id + "&website_address=" + Uri.encode(getIntent().getStringExtra("website_address_string")) + "&subscribed_or_not=" + subscribed_or_not;
        } else if (currentUrl.equals("11")) {
            String project_id = getIntent().getStringExtra("project_id");
            String address = getResources().getString(R.string.website_address) + "html_projects/view_project.php";
            currentUrl = address + "?cookie_id=" + cookie_id + "&project_id=" + project_id + "&subscribed_or_not=" + subscribed_or_not;
        } else if (currentUrl.equals("12")) {
            String address = getResources().getString(R.string.website_address) + "view_source_code_local/view.php";
            currentUrl = address + "?cookie_id=" + cookie_id + "&website_address=" + Uri.encode(getIntent().getStringExtra("website_address_string")) + "&subscribed_or_not=" + subscribed_or_not;
        } else {
            // Any unknown code leaves the URL empty, so the WebView loads an empty address.
            currentUrl = "";
        }

        imageLoading = findViewById(R.id.image_loading);
        webView = findViewById(R.id.webview);
        // This plain client is replaced by webClient a few lines below, and only that one handles
        // navigation.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setDomStorageEnabled(true);

        webView.loadUrl(currentUrl);
        // Page scripts reach WebAppInterface as the global object "Android", e.g.
        // Android.sendData(code, address).
        webView.addJavascriptInterface(new WebAppInterface(this), "Android");

        webView.getSettings().setJavaScriptEnabled(true);

        webView.setWebViewClient(new webClient());

        webView.setWebChromeClient(new WebChromeClient()
        {
            public void onProgressChanged(WebView view, int progress)
            {
                // Shown on every progress update and hidden only when progress reaches 100.
                imageLoading.setVisibility(View.VISIBLE);

                if(progress == 100){
                    imageLoading.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, progress);

            }
        });

    }

    @Override
    public void onBackPressed() {
        // On the create-project page, back leaves the activity at once instead of stepping back
        // through the WebView history.
        if (currentUrl.contains("create_new_project.php")) {
            super.onBackPressed();
        } else {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                super.onBackPressed();
            }
        }
    }


    public class webClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            if (url.contains("sampleapp://share_address")) {
                String[] shareWebsiteAddress = url.split("share_address=");
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, shareWebsiteAddress[1]);
                share.putExtra(Intent.EXTRA_TEXT, shareWebsiteAddress[1]);
                startActivity(Intent.createChooser(share, "Share Using"));
            } else if (url.contains("website.sample.example")) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(browserIntent);
            } else if (url.equals("sampleapp://subscription_activity")) {
                Intent i = new Intent(WebViewActivity.this, SubscriptionActivity.class);
                startActivity(i);
            } else if (("." + request.getUrl().getHost()).endsWith(".sample.example")) {
                view.loadUrl(url);
            } else {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(browserIntent);
            }
            return true;
        }

        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // The error page replaces the content only when the device is offline; other load
            // errors leave the WebView as it is.
            if (!new NetworkConnection(WebViewActivity.this).isNetworkConnected()) {
                Toast.makeText(getApplicationContext(), "No internet connection.", Toast.LENGTH_LONG).show();
                webView.loadUrl("file:///android_asset/html_editor_error.html");
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The page load is refused on any certificate error.
            super.onReceivedSslError(view, handler, error);
            handler.cancel();
        }

    }

    public class WebAppInterface {
        Context mContext;
        /**
         * Keep the most recent values a page sent through sendData.
         */
        String data, webAddress;

        /**
         * Instantiate the interface and set the context
         */
        WebAppInterface(Context c) {
            mContext = c;
        }

        /**
         * Open the code sent from the web page in the local file editor
         */
        @JavascriptInterface
        public void sendData(String dataString, String webAddressPara) {
            data = dataString;
            webAddress = webAddressPara;
            Intent i = new Intent(WebViewActivity.this, LocalFileEditorActivity.class);
            i.putExtra("html_code", data);
            i.putExtra("website_link", webAddress);
            // SINGLE_TOP with CLEAR_TOP reuses an existing LocalFileEditorActivity in the task,
            // clearing the activities above it, instead of stacking a new copy.
            i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            Toast.makeText(WebViewActivity.this, "Code opened successfully.", Toast.LENGTH_SHORT).show();
        }
    }

}
