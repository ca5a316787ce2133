/*
 * Binds the run-html action bar layout: four ImageButtons and a title TextView under a FrameLayout
 * root. Instances come only from bind, which either inflate overload reaches and which can also be
 * called on an existing tree. bind checks the five ids in a fixed order and throws on the first
 * one it cannot find.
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
 * Fields are final and set once in the private constructor, so a binding always reflects the tree
 * it was bound to.
 */
public final class CustomActionBarRunHtmlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton buttonDesktopView;

  @NonNull
  public final ImageButton buttonGoBack;

  @NonNull
  public final ImageButton buttonPrintWebpage;

  @NonNull
  public final ImageButton buttonShowConsole;

  @NonNull
  public final TextView textviewActivityTitle;

  /**
   * Four arguments are ImageButtons, so their order must match the call in bind; a swap compiles
   * but wires the wrong button.
   */
  private CustomActionBarRunHtmlBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton buttonDesktopView, @NonNull ImageButton buttonGoBack,
      @NonNull ImageButton buttonPrintWebpage, @NonNull ImageButton buttonShowConsole,
      @NonNull TextView textviewActivityTitle) {
    this.rootView = rootView;
    this.buttonDesktopView = buttonDesktopView;
    this.buttonGoBack = buttonGoBack;
    this.buttonPrintWebpage = buttonPrintWebpage;
    this.buttonShowConsole = buttonShowConsole;
    this.textviewActivityTitle = textviewActivityTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomActionBarRunHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomActionBarRunHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use it for layout parameters only.
    View root = inflater.inflate(R.layout.custom_action_bar_run_html, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomActionBarRunHtmlBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups stop at the first absent view. For example, with button_go_back and
    // button_show_console both absent, the exception names button_go_back.
    missingId: {
      id = R.id.button_desktop_view;
      ImageButton buttonDesktopView = ViewBindings.findChildViewById(rootView, id);
      if (buttonDesktopView == null) {
        break missingId;
      }

      id = R.id.button_go_back;
      ImageButton buttonGoBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoBack == null) {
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

      id = R.id.textview_activity_title;
      TextView textviewActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewActivityTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups returned views; the FrameLayout cast fails for any
      // other root type.
      return new CustomActionBarRunHtmlBinding((FrameLayout) rootView, buttonDesktopView,
          buttonGoBack, buttonPrintWebpage, buttonShowConsole, textviewActivityTitle);
    }
    // The message holds the full resource name of the id, not its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
