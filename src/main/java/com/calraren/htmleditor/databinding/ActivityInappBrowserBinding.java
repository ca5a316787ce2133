/*
 * Binds the in-app browser layout, which uses the same two child ids as the get-input layout: a
 * button and a website address text input under a RelativeLayout root. The inflate overloads
 * inflate activity_inapp_browser and hand the root to bind. bind resolves both children and throws
 * if either is absent.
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

public final class ActivityInappBrowserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonGetSourceCode;

  @NonNull
  public final TextInputEditText edittextWebsiteAddress;

  private ActivityInappBrowserBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityInappBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built on its own and left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInappBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the view is attached by the addView call
    // below, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_inapp_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInappBrowserBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // The first missing id ends the search, so its name is the one that appears in the exception.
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

      return new ActivityInappBrowserBinding((RelativeLayout) rootView, buttonGetSourceCode,
          edittextWebsiteAddress);
    }
    // getResourceName turns the int id into its package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
