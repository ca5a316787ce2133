/*
 * Binds the options bottom sheet, whose seven buttons cover clear all, copy, cut, paste, redo,
 * select all and undo, to typed fields on a LinearLayout root. inflate builds the tree from
 * layout_bottom_sheet_options and always calls bind, which checks every button before constructing
 * the binding. A caller can wire click listeners on the fields without null checks, because bind
 * either returns a fully filled holder or throws.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;

public final class LayoutBottomSheetOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonOptionsClearall;

  @NonNull
  public final Button buttonOptionsCopy;

  @NonNull
  public final Button buttonOptionsCut;

  @NonNull
  public final Button buttonOptionsPaste;

  @NonNull
  public final Button buttonOptionsRedo;

  @NonNull
  public final Button buttonOptionsSelectall;

  @NonNull
  public final Button buttonOptionsUndo;

  private LayoutBottomSheetOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonOptionsClearall, @NonNull Button buttonOptionsCopy,
      @NonNull Button buttonOptionsCut, @NonNull Button buttonOptionsPaste,
      @NonNull Button buttonOptionsRedo, @NonNull Button buttonOptionsSelectall,
      @NonNull Button buttonOptionsUndo) {
    this.rootView = rootView;
    this.buttonOptionsClearall = buttonOptionsClearall;
    this.buttonOptionsCopy = buttonOptionsCopy;
    this.buttonOptionsCut = buttonOptionsCut;
    this.buttonOptionsPaste = buttonOptionsPaste;
    this.buttonOptionsRedo = buttonOptionsRedo;
    this.buttonOptionsSelectall = buttonOptionsSelectall;
    this.buttonOptionsUndo = buttonOptionsUndo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the later addView attaches the root, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetOptionsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID for the error below.
    int id;
    // Buttons are looked up in alphabetical order of their field names: clearall, copy, cut,
    // paste, redo, selectall, undo. If both cut and undo are missing, cut is reported because it
    // is checked third and the block exits there.
    missingId: {
      id = R.id.button_options_clearall;
      Button buttonOptionsClearall = ViewBindings.findChildViewById(rootView, id);
      if (buttonOptionsClearall == null) {
        break missingId;
      }

      id = R.id.button_options_copy;
      Button buttonOptionsCopy = ViewBindings.findChildViewById(rootView, id);
      if (buttonOptionsCopy == null) {
        break missingId;
      }

      id = R.id.button_options_cut;
      Button buttonOptionsCut = ViewBindings.findChildViewById(rootView, id);
      if (buttonOptionsCut == null) {
        break missingId;
      }

      id = R.id.button_options_paste;
      Button buttonOptionsPaste = ViewBindings.findChildViewById(rootView, id);
      if (buttonOptionsPaste == null) {
        break missingId;
      }

      id = R.id.button_options_redo;
      Button buttonOptionsRedo = ViewBindings.findChildViewById(rootView, id);
      if (buttonOptionsRedo == null) {
        break missingId;
      }

      id = R.id.button_options_selectall;
      Button buttonOptionsSelectall = ViewBindings.findChildViewById(rootView, id);
      if (buttonOptionsSelectall == null) {
        break missingId;
      }

      id = R.id.button_options_undo;
      Button buttonOptionsUndo = ViewBindings.findChildViewById(rootView, id);
      if (buttonOptionsUndo == null) {
        break missingId;
      }

      // The LinearLayout cast requires that type as the layout's root element; otherwise this line
      // throws ClassCastException after all seven lookups have passed.
      return new LayoutBottomSheetOptionsBinding((LinearLayout) rootView, buttonOptionsClearall,
          buttonOptionsCopy, buttonOptionsCut, buttonOptionsPaste, buttonOptionsRedo,
          buttonOptionsSelectall, buttonOptionsUndo);
    }
    // Only a break reaches this point, so id always holds the ID of the first button that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
