/*
 * Binds the screen that runs HTML code: a WebView, a progress bar, a console panel with its text
 * view and hide button, and a desktop/mobile view info row with an image and a text, all under a
 * RelativeLayout root. Both inflate overloads inflate activity_run_html_code and hand the root to
 * bind, which resolves the eight children by id in a fixed order. The object is built only after
 * every lookup succeeds, so each public field refers to a view present in the inflated tree.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;

public final class ActivityRunHtmlCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton buttonHideConsole;

  @NonNull
  public final ImageView imageviewDesktopMobileViewInfo;

  @NonNull
  public final LinearLayout layoutDesktopMobileViewInfo;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView textviewDesktopMobileViewInfo;

  @NonNull
  public final WebView webview;

  @NonNull
  public final LinearLayout webviewConsole;

  @NonNull
  public final TextView webviewConsoleTextview;

  private ActivityRunHtmlCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton buttonHideConsole, @NonNull ImageView imageviewDesktopMobileViewInfo,
      @NonNull LinearLayout layoutDesktopMobileViewInfo, @NonNull ProgressBar progress,
      @NonNull TextView textviewDesktopMobileViewInfo, @NonNull WebView webview,
      @NonNull LinearLayout webviewConsole, @NonNull TextView webviewConsoleTextview) {
    this.rootView = rootView;
    this.buttonHideConsole = buttonHideConsole;
    this.imageviewDesktopMobileViewInfo = imageviewDesktopMobileViewInfo;
    this.layoutDesktopMobileViewInfo = layoutDesktopMobileViewInfo;
    this.progress = progress;
    this.textviewDesktopMobileViewInfo = textviewDesktopMobileViewInfo;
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
  public static ActivityRunHtmlCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false, so the returned
    // root has no parent and no layout params taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRunHtmlCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand below rather than by the inflater, and only when attachToParent
    // is true. That case needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_run_html_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRunHtmlCodeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // Each lookup overwrites id before searching, so when a break happens id names the child that
    // failed. For example, with both webview and webview_console missing, the exception reports
    // webview because it is checked first.
    missingId: {
      id = R.id.button_hide_console;
      ImageButton buttonHideConsole = ViewBindings.findChildViewById(rootView, id);
      if (buttonHideConsole == null) {
        break missingId;
      }

      id = R.id.imageview_desktop_mobile_view_info;
      ImageView imageviewDesktopMobileViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageviewDesktopMobileViewInfo == null) {
        break missingId;
      }

      id = R.id.layout_desktop_mobile_view_info;
      LinearLayout layoutDesktopMobileViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDesktopMobileViewInfo == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.textview_desktop_mobile_view_info;
      TextView textviewDesktopMobileViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (textviewDesktopMobileViewInfo == null) {
        break missingId;
      }

      // Reaching this lookup means the five children above were all found.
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

      // The root is cast to RelativeLayout only here, after all eight lookups; a root of another
      // type throws ClassCastException at this point.
      return new ActivityRunHtmlCodeBinding((RelativeLayout) rootView, buttonHideConsole,
          imageviewDesktopMobileViewInfo, layoutDesktopMobileViewInfo, progress,
          textviewDesktopMobileViewInfo, webview, webviewConsole, webviewConsoleTextview);
    }
    // The thrown NullPointerException carries the resource name of the missing id, not its numeric
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
