/*
 * Exposes the views of the prompt_view_source_local layout: cancel and OK buttons, a text view and
 * an EditText for a website address, all under a LinearLayout root. bind looks them up in the same
 * order as the fields and either returns a holder with every field set or throws for the first
 * absent ID, so a returned binding never carries a null field. The inflate overloads only build
 * the tree and delegate to bind.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;

public final class PromptViewSourceLocalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button promptButtonCancel;

  @NonNull
  public final Button promptButtonOk;

  @NonNull
  public final TextView promptTextview;

  /**
   * The view found under this ID must be an EditText or a subclass, or the assignment in bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final EditText promptWebsiteAddress;

  private PromptViewSourceLocalBinding(@NonNull LinearLayout rootView,
      @NonNull Button promptButtonCancel, @NonNull Button promptButtonOk,
      @NonNull TextView promptTextview, @NonNull EditText promptWebsiteAddress) {
    this.rootView = rootView;
    this.promptButtonCancel = promptButtonCancel;
    this.promptButtonOk = promptButtonOk;
    this.promptTextview = promptTextview;
    this.promptWebsiteAddress = promptWebsiteAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromptViewSourceLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromptViewSourceLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards gives the root the parent's
    // layout params. It also lets bind run on the layout root itself rather than on the parent,
    // which the inflater would return if asked to attach.
    View root = inflater.inflate(R.layout.prompt_view_source_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromptViewSourceLocalBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.prompt_button_cancel;
      Button promptButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (promptButtonCancel == null) {
        break missingId;
      }

      id = R.id.prompt_button_ok;
      Button promptButtonOk = ViewBindings.findChildViewById(rootView, id);
      if (promptButtonOk == null) {
        break missingId;
      }

      id = R.id.prompt_textview;
      TextView promptTextview = ViewBindings.findChildViewById(rootView, id);
      if (promptTextview == null) {
        break missingId;
      }

      // Checked last, so if both this and an earlier child are absent, the earlier ID is the one
      // named in the exception.
      id = R.id.prompt_website_address;
      EditText promptWebsiteAddress = ViewBindings.findChildViewById(rootView, id);
      if (promptWebsiteAddress == null) {
        break missingId;
      }

      return new PromptViewSourceLocalBinding((LinearLayout) rootView, promptButtonCancel,
          promptButtonOk, promptTextview, promptWebsiteAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
