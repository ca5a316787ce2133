/*
 * Binds the settings layout's RelativeLayout root and its dark and light theme buttons to final
 * fields. Inflate passes the new view to bind, which throws when either button is absent.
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

public final class ActivityAppSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button optionDarkTheme;

  @NonNull
  public final Button optionLightTheme;

  private ActivityAppSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button optionDarkTheme, @NonNull Button optionLightTheme) {
    this.rootView = rootView;
    this.optionDarkTheme = optionDarkTheme;
    this.optionLightTheme = optionLightTheme;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards only when asked, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_app_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a view inflated elsewhere, as long as its layout holds both ids.
   */
  @NonNull
  public static ActivityAppSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The dark button is looked up first, then the light one. The first null breaks out with id
    // still holding that button's id, which the error below names.
    missingId: {
      id = R.id.option_dark_theme;
      Button optionDarkTheme = ViewBindings.findChildViewById(rootView, id);
      if (optionDarkTheme == null) {
        break missingId;
      }

      id = R.id.option_light_theme;
      Button optionLightTheme = ViewBindings.findChildViewById(rootView, id);
      if (optionLightTheme == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast fails with ClassCastException.
      return new ActivityAppSettingsBinding((RelativeLayout) rootView, optionDarkTheme,
          optionLightTheme);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
