/*
 * Binds the wysiwyg_editor_dialog_insert_link layout, a LinearLayout root holding two Material
 * text input fields, one for a link target and one for the text to show. bind finds both by ID and
 * throws with the resource name of the first that is absent; otherwise it returns a holder. The
 * inflate overloads build the tree and delegate to bind.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;
import com.google.android.material.textfield.TextInputEditText;

public final class WysiwygEditorDialogInsertLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextInputEditText from the Material Components library; the view found under link_to must be
   * of that class.
   */
  @NonNull
  public final TextInputEditText linkTo;

  @NonNull
  public final TextInputEditText textToDisplay;

  private WysiwygEditorDialogInsertLinkBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText linkTo, @NonNull TextInputEditText textToDisplay) {
    this.rootView = rootView;
    this.linkTo = linkTo;
    this.textToDisplay = textToDisplay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WysiwygEditorDialogInsertLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WysiwygEditorDialogInsertLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root. A true attachToParent then adds
    // the root to parent, which must be non-null.
    View root = inflater.inflate(R.layout.wysiwyg_editor_dialog_insert_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WysiwygEditorDialogInsertLinkBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.link_to;
      TextInputEditText linkTo = ViewBindings.findChildViewById(rootView, id);
      if (linkTo == null) {
        break missingId;
      }

      id = R.id.text_to_display;
      TextInputEditText textToDisplay = ViewBindings.findChildViewById(rootView, id);
      if (textToDisplay == null) {
        break missingId;
      }

      return new WysiwygEditorDialogInsertLinkBinding((LinearLayout) rootView, linkTo,
          textToDisplay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
