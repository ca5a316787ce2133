/*
 * Binds a layout holding an ad banner, a GifImageView and a WebView under a RelativeLayout root.
 * Inflation and binding work as in the other bindings: bind checks the three ids in order and
 * either constructs the binding or throws, naming the first absent one.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;
import com.google.android.gms.ads.AdView;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityWebviewOldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  /**
   * GifImageView comes from the pl.droidsonroids gif library, so this layout needs that library on
   * the classpath at runtime.
   */
  @NonNull
  public final GifImageView imageLoading;

  @NonNull
  public final WebView webview;

  private ActivityWebviewOldBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull GifImageView imageLoading, @NonNull WebView webview) {
    this.rootView = rootView;
    this.adView = adView;
    this.imageLoading = imageLoading;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters here; adding the view is left to the check
    // below.
    View root = inflater.inflate(R.layout.activity_webview_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewOldBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // If adView is absent, the two later lookups never run.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.image_loading;
      GifImageView imageLoading = ViewBindings.findChildViewById(rootView, id);
      if (imageLoading == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; otherwise the cast fails with ClassCastException.
      return new ActivityWebviewOldBinding((RelativeLayout) rootView, adView, imageLoading, webview);
    }
    // id still holds the value set by the step that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
