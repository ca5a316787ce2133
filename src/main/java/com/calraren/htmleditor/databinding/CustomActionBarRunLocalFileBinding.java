/*
 * Binds the custom_action_bar_run_local_file layout: a LinearLayout root holding three
 * ImageButtons and a file-title TextView. inflate turns the layout into views and hands the root
 * to bind. bind looks each child up in a fixed order and stops at the first one missing. Callers
 * read the public final fields directly, and nothing is looked up again after construction.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;

public final class CustomActionBarRunLocalFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonDesktopView;

  @NonNull
  public final ImageButton buttonPrintWebpage;

  @NonNull
  public final ImageButton buttonShowConsole;

  @NonNull
  public final TextView textviewFileTitle;

  private CustomActionBarRunLocalFileBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonDesktopView, @NonNull ImageButton buttonPrintWebpage,
      @NonNull ImageButton buttonShowConsole, @NonNull TextView textviewFileTitle) {
    this.rootView = rootView;
    this.buttonDesktopView = buttonDesktopView;
    this.buttonPrintWebpage = buttonPrintWebpage;
    this.buttonShowConsole = buttonShowConsole;
    this.textviewFileTitle = textviewFileTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomActionBarRunLocalFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomActionBarRunLocalFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added by hand afterwards, so
    // a true flag with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.custom_action_bar_run_local_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomActionBarRunLocalFileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Lookups run desktop view, print, console, then title. If button_print_webpage is absent, id
    // still holds its value at the break, so that name is reported even when later views are
    // missing too.
    missingId: {
      id = R.id.button_desktop_view;
      ImageButton buttonDesktopView = ViewBindings.findChildViewById(rootView, id);
      if (buttonDesktopView == null) {
        break missingId;
      }

      id = R.id.button_print_webpage;
      ImageButton buttonPrintWebpage = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrintWebpage == null) {
        break missingId;
      }

      id = R.id.button_show_console;
      ImageButton buttonShowConsole = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowConsole == null) {
        break missingId;
      }

      id = R.id.textview_file_title;
      TextView textviewFileTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewFileTitle == null) {
        break missingId;
      }

      // The constructor receives only views already checked non-null, and the root cast assumes a
      // LinearLayout at the top of the layout.
      return new CustomActionBarRunLocalFileBinding((LinearLayout) rootView, buttonDesktopView,
          buttonPrintWebpage, buttonShowConsole, textviewFileTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
