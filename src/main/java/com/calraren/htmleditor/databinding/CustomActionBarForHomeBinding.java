/*
 * Binds the home action bar layout: a FrameLayout root holding an ImageButton and a TextView. Both
 * inflate overloads end in bind. bind finds the two children by id, button first and then text,
 * and throws a NullPointerException with the name of the first absent id.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;

/**
 * getRoot here returns a FrameLayout, the same root type that bind casts to.
 */
public final class CustomActionBarForHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton buttonPremiumTop;

  @NonNull
  public final TextView textviewAppName;

  private CustomActionBarForHomeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton buttonPremiumTop, @NonNull TextView textviewAppName) {
    this.rootView = rootView;
    this.buttonPremiumTop = buttonPremiumTop;
    this.textviewAppName = textviewAppName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomActionBarForHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomActionBarForHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Calling with attachToParent true and a null parent fails on the addView below.
    View root = inflater.inflate(R.layout.custom_action_bar_for_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomActionBarForHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // If the button is absent, a break leaves id at button_premium_top, even when the TextView is
    // absent too.
    missingId: {
      id = R.id.button_premium_top;
      ImageButton buttonPremiumTop = ViewBindings.findChildViewById(rootView, id);
      if (buttonPremiumTop == null) {
        break missingId;
      }

      id = R.id.textview_app_name;
      TextView textviewAppName = ViewBindings.findChildViewById(rootView, id);
      if (textviewAppName == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout.
      return new CustomActionBarForHomeBinding((FrameLayout) rootView, buttonPremiumTop,
          textviewAppName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
