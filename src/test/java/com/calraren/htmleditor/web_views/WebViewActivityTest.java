/*
 * Checks WebViewActivity: how the "page_link" and "project_id" extras become the loaded address,
 * how the page's JavaScript bridge named "Android" opens the editor, the shouldOverrideUrlLoading
 * rules for app-scheme links, site links and other hosts, and when a load error switches to the
 * bundled error page. open builds a fresh activity for each test and keeps it and its WebView in
 * fields. request builds the minimal WebResourceRequest that the client methods take, and
 * WebViewOldActivityTest reuses it.
 */
package com.calraren.htmleditor.web_views;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calraren.htmleditor.LocalFileEditorActivity;
import com.calraren.htmleditor.R;
import com.calraren.htmleditor.WebViewActivity;
import com.calraren.htmleditor.subscriptions.SubscriptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private WebViewActivity activity;
    private WebView webView;

    /**
     * project_id is "5" in every test here, which is why each expected URL contains project_id=5.
     */
    private void open(String pageLink) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("page_link", pageLink).putExtra("project_id", "5");
        activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        webView = activity.findViewById(R.id.webview);
    }

    /**
     * Every request claims to be a main-frame GET with a user gesture and no redirect, with no
     * headers; only the URL varies.
     */
    static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    /**
     * Page link "11" must load view_project.php under R.string.website_address with exactly the
     * query values shown, in that order.
     */
    @Test
    public void pageLinkLoadsItsPageAndSendDataOpensTheEditor() {
        open("11");
        assertEquals(activity.getString(R.string.website_address)
                        + "html_projects/view_project.php?cookie_id=1&project_id=5&subscribed_or_not=100",
                shadowOf(webView).getLastLoadedUrl());

        // The bridge object is taken from the shadow and called directly, as page script would
        // call it through the "Android" name; sendData must pass the code and link on to
        // LocalFileEditorActivity as "html_code" and "website_link".
        WebViewActivity.WebAppInterface page =
                (WebViewActivity.WebAppInterface) shadowOf(webView).getJavascriptInterface("Android");
        page.sendData("<p>code</p>", "https://site.example/");
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(LocalFileEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("<p>code</p>", editor.getStringExtra("html_code"));
        assertEquals("https://site.example/", editor.getStringExtra("website_link"));
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each assertion sees only the intent
     * from the link handled just before it.
     */
    @Test
    public void linkRules() {
        open("11");
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // A share link puts the text after "share_address=" into EXTRA_TEXT of the intent wrapped
        // in a chooser.
        client.shouldOverrideUrlLoading(webView, request("sampleapp://share_address=https://site.example/p"));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("https://site.example/p",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        client.shouldOverrideUrlLoading(webView, request("sampleapp://subscription_activity"));
        assertEquals(SubscriptionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The "website" subdomain does not stay inside: it leaves the app with ACTION_VIEW.
        client.shouldOverrideUrlLoading(webView, request("https://website.sample.example/about"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());

        // Another host opens outside, even when its address names the site.
        client.shouldOverrideUrlLoading(webView, request("https://other.example/?from=app.sample.example"));
        assertEquals(Uri.parse("https://other.example/?from=app.sample.example"),
                shadowOf(activity).getNextStartedActivity().getData());

        // Only the app host stays in the WebView: no intent is started, and the link is loaded
        // there.
        client.shouldOverrideUrlLoading(webView, request("https://app.sample.example/page"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("https://app.sample.example/page", shadowOf(webView).getLastLoadedUrl());
    }

    /**
     * With a network active, onReceivedError leaves the project page as the last loaded URL. Only
     * after the active network info is set to null does the same error load the bundled error
     * asset and show "No internet connection.".
     */
    @Test
    public void failedLoadShowsTheErrorPageOnlyWithoutNetwork() {
        open("11");
        String page = shadowOf(webView).getLastLoadedUrl();
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // The error object is null in both calls, so the different outcomes come from connectivity
        // alone.
        client.onReceivedError(webView, request(page), null);
        assertEquals(page, shadowOf(webView).getLastLoadedUrl());

        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        client.onReceivedError(webView, request(page), null);
        assertEquals("file:///android_asset/html_editor_error.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals("No internet connection.", ShadowToast.getTextOfLatestToast());
    }
}
