/*
 * Checks the in-app browser WebViewBrowserActivity: loading the "website_address" extra, its
 * console toggle, its print guard, swipe refresh, and the desktop view handed to
 * WebViewOldActivity. It also covers the fallback for an empty address and the link and load-error
 * rules, which go through the String-based WebViewClient callbacks. open builds the activity for
 * each test and keeps it and its WebView in fields.
 */
package com.calraren.htmleditor.web_views;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.WebViewOldActivity;
import com.calraren.htmleditor.inapp_browser.WebViewBrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewBrowserActivityTest {

    private WebViewBrowserActivity activity;
    private WebView webView;

    private void open(String address) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewBrowserActivity.class)
                .putExtra("website_address", address);
        activity = Robolectric.buildActivity(WebViewBrowserActivity.class, intent).setup().get();
        webView = activity.findViewById(R.id.webview);
    }

    @Test
    public void loadsTheAddressWithConsolePrintGuardRefreshAndDesktopView() throws Exception {
        open("https://site.example/");
        assertEquals("https://site.example/", shadowOf(webView).getLastLoadedUrl());

        View console = activity.findViewById(R.id.webview_console);
        activity.findViewById(R.id.button_show_console).performClick();
        assertEquals(View.VISIBLE, console.getVisibility());
        activity.findViewById(R.id.button_hide_console).performClick();
        assertEquals(View.GONE, console.getVisibility());

        // Printing before any page has finished loading is refused with a toast.
        activity.findViewById(R.id.button_print_webpage).performClick();
        assertEquals("WebPage not fully loaded", ShadowToast.getTextOfLatestToast());

        // onPageFinished records the finished address; loading about:blank afterwards shows that
        // refresh reloads the recorded address, not whatever the WebView loaded last.
        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.onPageFinished(webView, "https://site.example/next?a=1&b=2");
        webView.loadUrl("about:blank");
        // SwipeRefreshLayout keeps its listener in the private field mListener, which is read by
        // reflection so a refresh can be triggered without a swipe gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(R.id.swipe_refresh_layout)))
                .onRefresh();
        assertEquals("https://site.example/next?a=1&b=2", shadowOf(webView).getLastLoadedUrl());

        // Desktop view starts WebViewOldActivity with page link "12". That activity is then built
        // from the same intent to check that it loads view.php with the recorded address
        // percent-encoded in website_address, so "?", "=" and "&" become %3F, %3D and %26 and
        // cannot split the outer query.
        activity.findViewById(R.id.button_desktop_view).performClick();
        Intent desktop = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewOldActivity.class.getName(), desktop.getComponent().getClassName());
        assertEquals("12", desktop.getStringExtra("page_link"));
        WebViewOldActivity desktopView = Robolectric.buildActivity(WebViewOldActivity.class, desktop).setup().get();
        assertEquals(activity.getString(R.string.website_address) + "view_source_code_local/view.php"
                        + "?cookie_id=1&website_address=https%3A%2F%2Fsite.example%2Fnext%3Fa%3D1%26b%3D2&subscribed_or_not=100",
                shadowOf((WebView) desktopView.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /**
     * An empty address falls back to the Google home page, with a toast saying so.
     */
    @Test
    public void emptyAddressGoesToTheDefaultPageWithItsToast() {
        open("");
        assertEquals("https://www.google.com", shadowOf(webView).getLastLoadedUrl());
        assertEquals("You didn't enter any URL. So, we took you to the official Google page.",
                ShadowToast.getTextOfLatestToast());
    }

    /**
     * The start address contains a space, which appears in the search fallback as %20.
     */
    @Test
    public void linkAndLoadErrorRules() {
        open("https://site.example/a b");
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // Play Store links leave the app with their URI as the intent data, while other.example
        // stays in the WebView and starts nothing.
        client.shouldOverrideUrlLoading(webView, "https://play.google.com/store/apps");
        assertEquals(Uri.parse("https://play.google.com/store/apps"),
                shadowOf(activity).getNextStartedActivity().getData());
        client.shouldOverrideUrlLoading(webView, "https://other.example/");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("https://other.example/", shadowOf(webView).getLastLoadedUrl());

        // Error code -2 with a network present turns the failed address into a Google search for
        // it, fully percent-encoded, with the space as %20 rather than "+".
        client.onReceivedError(webView, -2, "host lookup", "https://site.example/a b");
        assertEquals("https://www.google.com/search?q=https%3A%2F%2Fsite.example%2Fa%20b",
                shadowOf(webView).getLastLoadedUrl());

        // Without an active network the same error loads the bundled error page instead; this
        // screen's toast has no final period.
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        client.onReceivedError(webView, -2, "host lookup", "https://site.example/a b");
        assertEquals("file:///android_asset/html_editor_error.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }
}
