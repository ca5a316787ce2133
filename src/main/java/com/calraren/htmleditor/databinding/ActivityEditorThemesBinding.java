/*
 * Holds direct references to the widgets of the editor settings layout: a reset button, four check
 * boxes and two spinners, all under a LinearLayout root. Callers get an instance from either
 * inflate overload or from bind on a view that is already inflated. Both inflate paths end in
 * bind, which looks up every child by resource id and builds the object only once all seven are
 * found. The fields are final and set once in the private constructor, so they stay fixed to the
 * views found at bind time.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;

public final class ActivityEditorThemesBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; it is private, so callers reach it only through that
   * method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonThemesReset;

  @NonNull
  public final CheckBox checkboxCodeAutocomplete;

  @NonNull
  public final CheckBox checkboxCodeAutosave;

  @NonNull
  public final CheckBox checkboxCodeEnablesnippets;

  @NonNull
  public final CheckBox checkboxCodeSoftwrap;

  @NonNull
  public final Spinner spinnerEditorFontsize;

  @NonNull
  public final Spinner spinnerEditorThemes;

  private ActivityEditorThemesBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonThemesReset, @NonNull CheckBox checkboxCodeAutocomplete,
      @NonNull CheckBox checkboxCodeAutosave, @NonNull CheckBox checkboxCodeEnablesnippets,
      @NonNull CheckBox checkboxCodeSoftwrap, @NonNull Spinner spinnerEditorFontsize,
      @NonNull Spinner spinnerEditorThemes) {
    this.rootView = rootView;
    this.buttonThemesReset = buttonThemesReset;
    this.checkboxCodeAutocomplete = checkboxCodeAutocomplete;
    this.checkboxCodeAutosave = checkboxCodeAutosave;
    this.checkboxCodeEnablesnippets = checkboxCodeEnablesnippets;
    this.checkboxCodeSoftwrap = checkboxCodeSoftwrap;
    this.spinnerEditorFontsize = spinnerEditorFontsize;
    this.spinnerEditorThemes = spinnerEditorThemes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditorThemesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent and false means the root's layout params are not resolved against any
    // container and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditorThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets layout params suited to it, and
    // attaching is always left to the step below. When attachToParent is true, parent must be
    // non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_editor_themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditorThemesBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // Lookups run in a fixed order and stop at the first miss, with id still holding that miss.
    // For example, if both checkbox_code_autosave and spinner_editor_themes are absent, only
    // checkbox_code_autosave is named in the exception.
    missingId: {
      id = R.id.button_themes_reset;
      Button buttonThemesReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonThemesReset == null) {
        break missingId;
      }

      id = R.id.checkbox_code_autocomplete;
      CheckBox checkboxCodeAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (checkboxCodeAutocomplete == null) {
        break missingId;
      }

      id = R.id.checkbox_code_autosave;
      CheckBox checkboxCodeAutosave = ViewBindings.findChildViewById(rootView, id);
      if (checkboxCodeAutosave == null) {
        break missingId;
      }

      id = R.id.checkbox_code_enablesnippets;
      CheckBox checkboxCodeEnablesnippets = ViewBindings.findChildViewById(rootView, id);
      if (checkboxCodeEnablesnippets == null) {
        break missingId;
      }

      id = R.id.checkbox_code_softwrap;
      CheckBox checkboxCodeSoftwrap = ViewBindings.findChildViewById(rootView, id);
      if (checkboxCodeSoftwrap == null) {
        break missingId;
      }

      id = R.id.spinner_editor_fontsize;
      Spinner spinnerEditorFontsize = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEditorFontsize == null) {
        break missingId;
      }

      id = R.id.spinner_editor_themes;
      Spinner spinnerEditorThemes = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEditorThemes == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a LinearLayout; any other root type throws
      // ClassCastException here even if every child was found.
      return new ActivityEditorThemesBinding((LinearLayout) rootView, buttonThemesReset,
          checkboxCodeAutocomplete, checkboxCodeAutosave, checkboxCodeEnablesnippets,
          checkboxCodeSoftwrap, spinnerEditorFontsize, spinnerEditorThemes);
    }
    // This line is reached only through a break, so id is the id of the first child that could not
    // be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
