/*
 * Wraps the view tree of layout_bottom_sheet_code_input so callers reach its execute button, close
 * button and inner LinearLayout as typed fields instead of looking them up by ID. Both inflate
 * overloads build the tree and pass it to bind. bind finds each child once and returns a holder
 * whose fields never change. A caller that already has the inflated view can call bind directly.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;

public final class LayoutBottomSheetCodeInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonExecute;

  @NonNull
  public final ImageButton imagebuttonCloseInputDialog;

  @NonNull
  public final LinearLayout layoutInner;

  private LayoutBottomSheetCodeInputBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonExecute, @NonNull ImageButton imagebuttonCloseInputDialog,
      @NonNull LinearLayout layoutInner) {
    this.rootView = rootView;
    this.buttonExecute = buttonExecute;
    this.imagebuttonCloseInputDialog = imagebuttonCloseInputDialog;
    this.layoutInner = layoutInner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetCodeInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done by hand
    // below, so a call with attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_code_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetCodeInputBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID for the error below.
    int id;
    // Lookups run in field order, so the first absent view is the one reported. With
    // button_execute present but imagebutton_close_input_dialog absent, id holds the second ID
    // when the block exits.
    missingId: {
      id = R.id.button_execute;
      Button buttonExecute = ViewBindings.findChildViewById(rootView, id);
      if (buttonExecute == null) {
        break missingId;
      }

      id = R.id.imagebutton_close_input_dialog;
      ImageButton imagebuttonCloseInputDialog = ViewBindings.findChildViewById(rootView, id);
      if (imagebuttonCloseInputDialog == null) {
        break missingId;
      }

      id = R.id.layout_inner;
      LinearLayout layoutInner = ViewBindings.findChildViewById(rootView, id);
      if (layoutInner == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutBottomSheetCodeInputBinding((LinearLayout) rootView, buttonExecute,
          imagebuttonCloseInputDialog, layoutInner);
    }
    // Reached only by a break. getResourceName turns the int ID into a readable resource name
    // ending in id/ and the entry, such as id/button_execute, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
