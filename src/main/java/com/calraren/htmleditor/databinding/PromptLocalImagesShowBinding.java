/*
 * Holds typed references to the views of the prompt_local_images_show layout: a LinearLayout root
 * with a button, a nested LinearLayout and a text view. Callers either inflate the layout through
 * one of the two inflate methods or hand an existing view tree to bind. Both paths end in bind,
 * which finds each child by ID, throws at once if one is absent, and otherwise builds an immutable
 * holder through the private constructor.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;

public final class PromptLocalImagesShowBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as LinearLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button promptButtonAddNew;

  @NonNull
  public final LinearLayout promptLayoutLocalImages;

  @NonNull
  public final TextView promptTextview;

  private PromptLocalImagesShowBinding(@NonNull LinearLayout rootView,
      @NonNull Button promptButtonAddNew, @NonNull LinearLayout promptLayoutLocalImages,
      @NonNull TextView promptTextview) {
    this.rootView = rootView;
    this.promptButtonAddNew = promptButtonAddNew;
    this.promptLayoutLocalImages = promptLayoutLocalImages;
    this.promptTextview = promptTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromptLocalImagesShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params derived from a container and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromptLocalImagesShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be derived from it. Attaching is
    // done by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.prompt_local_images_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromptLocalImagesShowBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.prompt_button_add_new;
      Button promptButtonAddNew = ViewBindings.findChildViewById(rootView, id);
      if (promptButtonAddNew == null) {
        break missingId;
      }

      id = R.id.prompt_layout_local_images;
      LinearLayout promptLayoutLocalImages = ViewBindings.findChildViewById(rootView, id);
      if (promptLayoutLocalImages == null) {
        break missingId;
      }

      id = R.id.prompt_textview;
      TextView promptTextview = ViewBindings.findChildViewById(rootView, id);
      if (promptTextview == null) {
        break missingId;
      }

      return new PromptLocalImagesShowBinding((LinearLayout) rootView, promptButtonAddNew,
          promptLayoutLocalImages, promptTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
