/*
 * Binds the themes bottom sheet: a reset button and two Spinners, one for editor font size and one
 * for editor theme, under a LinearLayout root. inflate creates the tree from
 * layout_bottom_sheet_themes and calls bind. bind resolves the three children in order and throws
 * with the first missing ID, so a returned binding has all three fields set.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;

public final class LayoutBottomSheetThemesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonThemesReset;

  @NonNull
  public final Spinner spinnerEditorFontsize;

  @NonNull
  public final Spinner spinnerEditorThemes;

  private LayoutBottomSheetThemesBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonThemesReset, @NonNull Spinner spinnerEditorFontsize,
      @NonNull Spinner spinnerEditorThemes) {
    this.rootView = rootView;
    this.buttonThemesReset = buttonThemesReset;
    this.spinnerEditorFontsize = spinnerEditorFontsize;
    this.spinnerEditorThemes = spinnerEditorThemes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetThemesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetThemesBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID for the error below.
    int id;
    // The reset button is checked first, so a layout missing both spinners reports
    // spinner_editor_fontsize, the first one looked up.
    missingId: {
      id = R.id.button_themes_reset;
      Button buttonThemesReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonThemesReset == null) {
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

      // The cast requires a LinearLayout root; otherwise ClassCastException is thrown after all
      // lookups succeed.
      return new LayoutBottomSheetThemesBinding((LinearLayout) rootView, buttonThemesReset,
          spinnerEditorFontsize, spinnerEditorThemes);
    }
    // Only reachable by a break, so id is always the ID of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
