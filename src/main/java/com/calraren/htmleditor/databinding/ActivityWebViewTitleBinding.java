/*
 * Binds the web-view-title layout, exposing its progress bar and web view as public fields beside
 * the RelativeLayout root. Both inflate methods route through bind, which looks up each required
 * child by id in turn and throws if either is absent.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;

public final class ActivityWebViewTitleBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final ProgressBar progress;
    public final WebView webview;

    private ActivityWebViewTitleBinding(RelativeLayout rootView, ProgressBar progress, WebView webview) {
        this.rootView = rootView;
        this.progress = progress;
        this.webview = webview;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityWebViewTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityWebViewTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater apply its layout params, while false defers attaching
        // until after inflation.
        View root = inflater.inflate(R.layout.activity_web_view_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityWebViewTitleBinding bind(View rootView) {
        // Tracks the id of the view being looked up, for the error message.
        int id = R.id.progress;
        // The lookup searches the children of rootView; a null result means the progress view is
        // missing and skips straight to the error.
        ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (progress != null) {
            id = R.id.webview;
            WebView webview = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (webview != null) {
                return new ActivityWebViewTitleBinding((RelativeLayout) rootView, progress, webview);
            }
        }
        // Here id names whichever lookup failed first: if progress is found but webview is not,
        // the message reports the webview id.
        String resourceNotFound = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceNotFound));
    }
}
