/*
 * Binds a layout with a source-code button and a website address text input under a RelativeLayout
 * root. Either inflate overload inflates the layout and passes the root to bind. bind finds both
 * children by id and either builds the binding or throws, naming the first child that is absent.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityGetInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonGetSourceCode;

  @NonNull
  public final TextInputEditText edittextWebsiteAddress;

  private ActivityGetInputBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonGetSourceCode, @NonNull TextInputEditText edittextWebsiteAddress) {
    this.rootView = rootView;
    this.buttonGetSourceCode = buttonGetSourceCode;
    this.edittextWebsiteAddress = edittextWebsiteAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params. Attaching happens afterwards and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_get_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetInputBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // button_get_source_code is checked before edittext_website_address, so if both are missing
    // the message names the button.
    missingId: {
      id = R.id.button_get_source_code;
      Button buttonGetSourceCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonGetSourceCode == null) {
        break missingId;
      }

      id = R.id.edittext_website_address;
      TextInputEditText edittextWebsiteAddress = ViewBindings.findChildViewById(rootView, id);
      if (edittextWebsiteAddress == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new ActivityGetInputBinding((RelativeLayout) rootView, buttonGetSourceCode,
          edittextWebsiteAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
