/*
 * Binds the view_source_activity_main layout, a RelativeLayout root that holds an ad banner, copy
 * and edit buttons, a code view, two LinearLayout sections and a progress bar. Both inflate
 * overloads delegate to bind, which resolves the seven children one by one. It stops at the first
 * ID it cannot find and throws with that resource name; otherwise it builds a holder whose final
 * public fields all point into the same tree.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.tiagohm.codeview.CodeView;

import com.calraren.htmleditor.R;
import com.google.android.gms.ads.AdView;

public final class ViewSourceActivityMainBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that class; getRoot returns it with the
   * same type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * An AdView from the Google Mobile Ads library. Its lookup comes first in bind, so an absent ad
   * view is reported before any other child.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final Button buttonCopy;

  @NonNull
  public final Button buttonEdit;

  /**
   * A CodeView from the br.tiagohm.codeview package, not a platform widget; the view found under
   * this ID must be of that class.
   */
  @NonNull
  public final CodeView codeview;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final LinearLayout layoutOptions;

  @NonNull
  public final ProgressBar progressBar;

  private ViewSourceActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull Button buttonCopy, @NonNull Button buttonEdit, @NonNull CodeView codeview,
      @NonNull LinearLayout layoutError, @NonNull LinearLayout layoutOptions,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.adView = adView;
    this.buttonCopy = buttonCopy;
    this.buttonEdit = buttonEdit;
    this.codeview = codeview;
    this.layoutError = layoutError;
    this.layoutOptions = layoutOptions;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSourceActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result is a detached tree without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSourceActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout root, which is what
    // bind expects. When attachToParent is true the root is added to parent by hand, so parent
    // must not be null.
    View root = inflater.inflate(R.layout.view_source_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSourceActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.button_copy;
      Button buttonCopy = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopy == null) {
        break missingId;
      }

      id = R.id.button_edit;
      Button buttonEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.codeview;
      CodeView codeview = ViewBindings.findChildViewById(rootView, id);
      if (codeview == null) {
        break missingId;
      }

      id = R.id.layout_error;
      LinearLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.layout_options;
      LinearLayout layoutOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptions == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ViewSourceActivityMainBinding((RelativeLayout) rootView, adView, buttonCopy,
          buttonEdit, codeview, layoutError, layoutOptions, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
