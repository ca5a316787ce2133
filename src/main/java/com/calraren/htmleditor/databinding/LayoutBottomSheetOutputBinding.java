/*
 * Binds the output bottom sheet: close, copy and share image buttons, a progress bar and the
 * output TextView under a LinearLayout root. inflate turns layout_bottom_sheet_output into views
 * and passes the root to bind, which searches for each child under that root and throws on the
 * first one absent. The binding holds direct references, so later field reads cost no further
 * lookups.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;

public final class LayoutBottomSheetOutputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imagebuttonCloseOutputDialog;

  @NonNull
  public final ImageButton imagebuttonCopyOutputDialog;

  @NonNull
  public final ImageButton imagebuttonShareOutputDialog;

  @NonNull
  public final ProgressBar progressbarOutput;

  @NonNull
  public final TextView textviewOutput;

  private LayoutBottomSheetOutputBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton imagebuttonCloseOutputDialog,
      @NonNull ImageButton imagebuttonCopyOutputDialog,
      @NonNull ImageButton imagebuttonShareOutputDialog, @NonNull ProgressBar progressbarOutput,
      @NonNull TextView textviewOutput) {
    this.rootView = rootView;
    this.imagebuttonCloseOutputDialog = imagebuttonCloseOutputDialog;
    this.imagebuttonCopyOutputDialog = imagebuttonCopyOutputDialog;
    this.imagebuttonShareOutputDialog = imagebuttonShareOutputDialog;
    this.progressbarOutput = progressbarOutput;
    this.textviewOutput = textviewOutput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetOutputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetOutputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps layout params from the
    // parent while deferring the attach; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_output, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetOutputBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID for the error below.
    int id;
    // Checks follow field order: close, copy, share, progress bar, then text view. If the share
    // button is absent, id is R.id.imagebutton_share_output_dialog when the block exits.
    missingId: {
      id = R.id.imagebutton_close_output_dialog;
      ImageButton imagebuttonCloseOutputDialog = ViewBindings.findChildViewById(rootView, id);
      if (imagebuttonCloseOutputDialog == null) {
        break missingId;
      }

      id = R.id.imagebutton_copy_output_dialog;
      ImageButton imagebuttonCopyOutputDialog = ViewBindings.findChildViewById(rootView, id);
      if (imagebuttonCopyOutputDialog == null) {
        break missingId;
      }

      id = R.id.imagebutton_share_output_dialog;
      ImageButton imagebuttonShareOutputDialog = ViewBindings.findChildViewById(rootView, id);
      if (imagebuttonShareOutputDialog == null) {
        break missingId;
      }

      // This is the same R.id.progressbar_output used by the JavaScript console binding. Each
      // lookup searches only under its own rootView, so both layouts can reuse the ID without
      // finding each other's view.
      id = R.id.progressbar_output;
      ProgressBar progressbarOutput = ViewBindings.findChildViewById(rootView, id);
      if (progressbarOutput == null) {
        break missingId;
      }

      id = R.id.textview_output;
      TextView textviewOutput = ViewBindings.findChildViewById(rootView, id);
      if (textviewOutput == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another root type throws ClassCastException here.
      return new LayoutBottomSheetOutputBinding((LinearLayout) rootView, imagebuttonCloseOutputDialog,
          imagebuttonCopyOutputDialog, imagebuttonShareOutputDialog, progressbarOutput, textviewOutput);
    }
    // getResourceName turns the int ID kept in id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
