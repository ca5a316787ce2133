/*
 * Binds the JavaScript console bottom sheet: three image buttons for close, copy and share, a
 * progress bar, a console TextView, and the outer layout. inflate creates the tree from
 * layout_bottom_sheet_javascript_console with the parent used only for layout params, then hands
 * it to bind. bind resolves the five children in a fixed order and throws on the first one
 * missing, so every field of a returned binding is set.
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

public final class LayoutBottomSheetJavascriptConsoleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imagebuttonCloseJavascriptDialog;

  @NonNull
  public final ImageButton imagebuttonCopyJavascriptDialog;

  @NonNull
  public final ImageButton imagebuttonShareJavascriptDialog;

  @NonNull
  public final LinearLayout layoutDialogOuter;

  @NonNull
  public final ProgressBar progressbarOutput;

  @NonNull
  public final TextView textviewConsole;

  private LayoutBottomSheetJavascriptConsoleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton imagebuttonCloseJavascriptDialog,
      @NonNull ImageButton imagebuttonCopyJavascriptDialog,
      @NonNull ImageButton imagebuttonShareJavascriptDialog, @NonNull LinearLayout layoutDialogOuter,
      @NonNull ProgressBar progressbarOutput, @NonNull TextView textviewConsole) {
    this.rootView = rootView;
    this.imagebuttonCloseJavascriptDialog = imagebuttonCloseJavascriptDialog;
    this.imagebuttonCopyJavascriptDialog = imagebuttonCopyJavascriptDialog;
    this.imagebuttonShareJavascriptDialog = imagebuttonShareJavascriptDialog;
    this.layoutDialogOuter = layoutDialogOuter;
    this.progressbarOutput = progressbarOutput;
    this.textviewConsole = textviewConsole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetJavascriptConsoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetJavascriptConsoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation by addView, so passing true with a null parent
    // fails at that call.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_javascript_console, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetJavascriptConsoleBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID for the error below.
    int id;
    // The order of the checks decides which ID is reported. If only textview_console is absent,
    // the four earlier lookups succeed and id ends as R.id.textview_console, which the message
    // then names.
    missingId: {
      id = R.id.imagebutton_close_javascript_dialog;
      ImageButton imagebuttonCloseJavascriptDialog = ViewBindings.findChildViewById(rootView, id);
      if (imagebuttonCloseJavascriptDialog == null) {
        break missingId;
      }

      id = R.id.imagebutton_copy_javascript_dialog;
      ImageButton imagebuttonCopyJavascriptDialog = ViewBindings.findChildViewById(rootView, id);
      if (imagebuttonCopyJavascriptDialog == null) {
        break missingId;
      }

      id = R.id.imagebutton_share_javascript_dialog;
      ImageButton imagebuttonShareJavascriptDialog = ViewBindings.findChildViewById(rootView, id);
      if (imagebuttonShareJavascriptDialog == null) {
        break missingId;
      }

      // layoutDialogOuter is the root itself, not a child, so it takes the cast root with no
      // lookup or null check; this field and getRoot() return the same object.
      LinearLayout layoutDialogOuter = (LinearLayout) rootView;

      id = R.id.progressbar_output;
      ProgressBar progressbarOutput = ViewBindings.findChildViewById(rootView, id);
      if (progressbarOutput == null) {
        break missingId;
      }

      id = R.id.textview_console;
      TextView textviewConsole = ViewBindings.findChildViewById(rootView, id);
      if (textviewConsole == null) {
        break missingId;
      }

      // The root is cast again here for the rootView field; if the root is not a LinearLayout, the
      // earlier cast has already thrown.
      return new LayoutBottomSheetJavascriptConsoleBinding((LinearLayout) rootView,
          imagebuttonCloseJavascriptDialog, imagebuttonCopyJavascriptDialog,
          imagebuttonShareJavascriptDialog, layoutDialogOuter, progressbarOutput, textviewConsole);
    }
    // getResourceName gives the full resource name, for example one ending in id/textview_console,
    // so the message points at the layout entry and not at a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
