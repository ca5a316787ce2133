/*
 * Checks WebViewOldActivity, which takes the same "page_link" and "project_id" extras as
 * WebViewActivity but uses the "editorhub" scheme and hosts. The @Before method opens page link
 * "11" for project "5" before each test. The tests check the "Android" bridge, the
 * network-dependent error page, the URL built for a new project and the link rules, taking request
 * objects from WebViewActivityTest.request.
 */
package com.calraren.htmleditor.web_views;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calraren.htmleditor.LocalFileEditorActivity;
import com.calraren.htmleditor.R;
import com.calraren.htmleditor.WebViewOldActivity;
import com.calraren.htmleditor.subscriptions.SubscriptionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.calraren.htmleditor.web_views.WebViewActivityTest.request;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewOldActivityTest {

    private WebViewOldActivity activity;
    private WebView webView;

    /**
     * JUnit runs this before every test, so each test starts with a fresh activity and WebView in
     * the fields.
     */
    @Before
    public void open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewOldActivity.class)
                .putExtra("page_link", "11").putExtra("project_id", "5");
        activity = Robolectric.buildActivity(WebViewOldActivity.class, intent).setup().get();
        webView = activity.findViewById(R.id.webview);
    }

    @Test
    public void sendDataOpensTheEditorAndAnOfflineFailureShowsTheErrorPage() {
        WebViewOldActivity.WebAppInterface page =
                (WebViewOldActivity.WebAppInterface) shadowOf(webView).getJavascriptInterface("Android");
        // sendData is called on the bridge object directly, as page script would call it, and must
        // open the editor with the code and link.
        page.sendData("<p>code</p>", "https://site.example/");
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(LocalFileEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("<p>code</p>", editor.getStringExtra("html_code"));
        assertEquals("https://site.example/", editor.getStringExtra("website_link"));

        // Page link "11" loads view_project.php for project 5 with the query values shown, in that
        // order.
        String loaded = shadowOf(webView).getLastLoadedUrl();
        assertEquals(activity.getString(R.string.website_address)
                + "html_projects/view_project.php?cookie_id=1&project_id=5&subscribed_or_not=100", loaded);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // With a network present the error leaves the page as it is; only after the active network
        // is cleared does the same error load the error asset and show the toast.
        client.onReceivedError(webView, request(loaded), null);
        assertEquals(loaded, shadowOf(webView).getLastLoadedUrl());
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        client.onReceivedError(webView, request(loaded), null);
        assertEquals("file:///android_asset/html_editor_error.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals("No internet connection.", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Page link "1" builds create_new_project.php from the name, description and visibility
     * extras. Each value is percent-encoded whole, so "Tom & Jerry" becomes Tom%20%26%20Jerry, and
     * "&", "#" and "=" can neither end the parameter, start a fragment nor add a key. Spaces
     * become %20, not "+".
     */
    @Test
    public void newProjectPageGetsTheNameAndDescriptionWhole() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewOldActivity.class)
                .putExtra("page_link", "1").putExtra("project_name", "Tom & Jerry")
                .putExtra("project_description", "Colour #fff = white").putExtra("project_visibility", "1");
        // This second activity reads its own intent; the activity from @Before is used here only
        // for getString.
        WebViewOldActivity create = Robolectric.buildActivity(WebViewOldActivity.class, intent).setup().get();
        assertEquals(activity.getString(R.string.website_address) + "create_new_project.php?cookie_id=1"
                        + "&project_name=Tom%20%26%20Jerry&project_description=Colour%20%23fff%20%3D%20white"
                        + "&project_visibility=1&subscribed_or_not=100",
                shadowOf((WebView) create.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /**
     * Each started intent is read once, which removes it, so every assertion sees only the intent
     * from the link just passed.
     */
    @Test
    public void linkRules() {
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // A share link puts the address after "share_address=" into EXTRA_TEXT of the intent
        // inside a chooser.
        client.shouldOverrideUrlLoading(webView, request("editorhub://share_address=https://site.example/p"));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("https://site.example/p",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        client.shouldOverrideUrlLoading(webView, request("editorhub://subscription_activity"));
        assertEquals(SubscriptionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The "website" subdomain opens outside the app with ACTION_VIEW.
        client.shouldOverrideUrlLoading(webView, request("https://website.editorhub.example/about"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());

        // Another host opens outside, even when its address names the site.
        client.shouldOverrideUrlLoading(webView, request("https://other.example/?from=app.editorhub.example"));
        // The outside intent carries the whole address, query included, as its data.
        assertEquals(Uri.parse("https://other.example/?from=app.editorhub.example"),
                shadowOf(activity).getNextStartedActivity().getData());

        // Only app.editorhub.example stays inside: nothing is started, and the WebView loads the
        // link.
        client.shouldOverrideUrlLoading(webView, request("https://app.editorhub.example/page"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("https://app.editorhub.example/page", shadowOf(webView).getLastLoadedUrl());
    }
}
