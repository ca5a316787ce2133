/*
 * Binds layout_warning, a LinearLayout holding a button and a CardView, to typed fields. inflate
 * creates the tree and always ends in bind. bind checks the button and then the card, throwing
 * with the ID of the first one missing.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;

public final class LayoutWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonWarning;

  @NonNull
  public final CardView cardviewWarning;

  private LayoutWarningBinding(@NonNull LinearLayout rootView, @NonNull Button buttonWarning,
      @NonNull CardView cardviewWarning) {
    this.rootView = rootView;
    this.buttonWarning = buttonWarning;
    this.cardviewWarning = cardviewWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, but attaching waits for addView, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWarningBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID for the error below.
    int id;
    // The button is looked up before the card, so a layout lacking both reports button_warning.
    missingId: {
      id = R.id.button_warning;
      Button buttonWarning = ViewBindings.findChildViewById(rootView, id);
      if (buttonWarning == null) {
        break missingId;
      }

      id = R.id.cardview_warning;
      CardView cardviewWarning = ViewBindings.findChildViewById(rootView, id);
      if (cardviewWarning == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException here.
      return new LayoutWarningBinding((LinearLayout) rootView, buttonWarning, cardviewWarning);
    }
    // Only a break reaches this line, and id then names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
