/*
 * Binds the browser layout's six views under a RelativeLayout root: a WebView, a
 * SwipeRefreshLayout, a ProgressBar, a console LinearLayout with its TextView, and an ImageButton.
 * The inflate overloads create the tree from the layout resource and delegate to bind. bind finds
 * each child by id and returns a binding only when all six are present.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;

public final class ActivityWebviewBrowserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton buttonHideConsole;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final WebView webview;

  @NonNull
  public final LinearLayout webviewConsole;

  @NonNull
  public final TextView webviewConsoleTextview;

  /**
   * Only bind calls this, after checking every argument for null.
   */
  private ActivityWebviewBrowserBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton buttonHideConsole, @NonNull ProgressBar progress,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull WebView webview,
      @NonNull LinearLayout webviewConsole, @NonNull TextView webviewConsoleTextview) {
    this.rootView = rootView;
    this.buttonHideConsole = buttonHideConsole;
    this.progress = progress;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.webview = webview;
    this.webviewConsole = webviewConsole;
    this.webviewConsoleTextview = webviewConsoleTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_webview_browser, parent, false);
    // Attaching is done here rather than by the inflater; with attachToParent true, parent must be
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBrowserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The hide-console button is searched first and the console TextView last, so this order sets
    // which id a failed bind reports.
    missingId: {
      id = R.id.button_hide_console;
      ImageButton buttonHideConsole = ViewBindings.findChildViewById(rootView, id);
      if (buttonHideConsole == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root itself is never matched even
      // if it carries one of these ids.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.webview_console;
      LinearLayout webviewConsole = ViewBindings.findChildViewById(rootView, id);
      if (webviewConsole == null) {
        break missingId;
      }

      id = R.id.webview_console_textview;
      TextView webviewConsoleTextview = ViewBindings.findChildViewById(rootView, id);
      if (webviewConsoleTextview == null) {
        break missingId;
      }

      // All six views are non-null at this point. The cast throws ClassCastException for any root
      // type other than RelativeLayout.
      return new ActivityWebviewBrowserBinding((RelativeLayout) rootView, buttonHideConsole,
          progress, swipeRefreshLayout, webview, webviewConsole, webviewConsoleTextview);
    }
    // Builds the message from the resource name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
