/*
 * Exposes the views of local_images_fragment: a LinearLayout root holding a create button and two
 * LinearLayouts, layoutNoResume and layoutYesResume. Callers inflate through either overload or
 * pass an existing view to bind. Both routes end in bind, which requires all three children and
 * keeps final references to them.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;

public final class LocalImagesFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCreateResume;

  @NonNull
  public final LinearLayout layoutNoResume;

  @NonNull
  public final LinearLayout layoutYesResume;

  private LocalImagesFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCreateResume, @NonNull LinearLayout layoutNoResume,
      @NonNull LinearLayout layoutYesResume) {
    this.rootView = rootView;
    this.buttonCreateResume = buttonCreateResume;
    this.layoutNoResume = layoutNoResume;
    this.layoutYesResume = layoutYesResume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalImagesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalImagesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true the view is added afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.local_images_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalImagesFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The three lookups must succeed in order. A null at layout_no_resume, for example, skips
    // layout_yes_resume and leaves id pointing at the no-resume layout for the message.
    missingId: {
      id = R.id.button_create_resume;
      Button buttonCreateResume = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateResume == null) {
        break missingId;
      }

      id = R.id.layout_no_resume;
      LinearLayout layoutNoResume = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoResume == null) {
        break missingId;
      }

      id = R.id.layout_yes_resume;
      LinearLayout layoutYesResume = ViewBindings.findChildViewById(rootView, id);
      if (layoutYesResume == null) {
        break missingId;
      }

      return new LocalImagesFragmentBinding((LinearLayout) rootView, buttonCreateResume,
          layoutNoResume, layoutYesResume);
    }
    // Reached only through a break; the resource name lets the exception say which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
