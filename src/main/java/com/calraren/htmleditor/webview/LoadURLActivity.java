/*
 * Shows a web page inside the app under the custom action bar. The theme comes from the saved
 * setting, and the title and address come from the starting intent. The web view runs the page
 * with JavaScript and DOM storage turned on. The back key walks back through the page history
 * before it leaves the screen.
 */
package com.calraren.htmleditor.webview;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.utilities.CustomActionBar;
import com.calraren.htmleditor.utilities.TinyDB;

import java.util.Objects;

/**
 * Shows the page of extra "url" in a web view, under the action bar titled with extra "title".
 */
public class LoadURLActivity extends AppCompatActivity {

    WebView webView;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the layout inflates with this theme. Any saved value other
        // than "light", an unset key included, gives the dark theme.
        setTheme("light".equals(new TinyDB(this).getString("settings_app_theme")) ? R.style.LightTheme : R.style.DarkTheme);
        setContentView(R.layout.activity_web_view);

        // Throws at once if the theme gives the activity no support action bar.
        new CustomActionBar(this).setCustomActionBar(Objects.requireNonNull(getSupportActionBar()), getWindow());
        // This screen has no action for the action bar button
        findViewById(R.id.action_bar_button).setVisibility(View.GONE);
        TextView textViewTitle = findViewById(R.id.textview_activity_title);
        textViewTitle.setText(getIntent().getStringExtra("title"));

        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // With a WebViewClient set, links followed in the page load in this view rather than in an
        // outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the pages visited in the view; the screen closes only when no
        // history is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
