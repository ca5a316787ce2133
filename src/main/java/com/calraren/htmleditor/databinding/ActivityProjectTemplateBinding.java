/*
 * Binds the project template screen: two CardView children, one for choosing a file and one for
 * sample code, under a RelativeLayout root. bind is the only place where views are resolved; the
 * inflate overloads only inflate activity_project_template and pass the root to it.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;

public final class ActivityProjectTemplateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardviewChooseFile;

  @NonNull
  public final CardView cardviewSampleCode;

  private ActivityProjectTemplateBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardviewChooseFile, @NonNull CardView cardviewSampleCode) {
    this.rootView = rootView;
    this.cardviewChooseFile = cardviewChooseFile;
    this.cardviewSampleCode = cardviewSampleCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps attaching under this method's control.
    // Passing true for attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_project_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectTemplateBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // cardview_choose_file is tried first, then cardview_sample_code; if both are absent, the
    // message names cardview_choose_file.
    missingId: {
      id = R.id.cardview_choose_file;
      CardView cardviewChooseFile = ViewBindings.findChildViewById(rootView, id);
      if (cardviewChooseFile == null) {
        break missingId;
      }

      id = R.id.cardview_sample_code;
      CardView cardviewSampleCode = ViewBindings.findChildViewById(rootView, id);
      if (cardviewSampleCode == null) {
        break missingId;
      }

      // The cast assumes the root view is a RelativeLayout; a different root type throws
      // ClassCastException even though both cards were found.
      return new ActivityProjectTemplateBinding((RelativeLayout) rootView, cardviewChooseFile,
          cardviewSampleCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
