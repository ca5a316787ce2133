/*
 * Binds the single-project layout under a RelativeLayout root: an ad banner, six Buttons, a bottom
 * LinearLayout, and TextViews for the project's title, language and description. Each inflate
 * overload produces the view tree and hands it to bind, the one place instances are built. bind
 * searches the tree for eleven child ids in the order of its steps and stops at the first one that
 * is absent. A returned binding therefore always has all eleven fields set.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;
import com.google.android.gms.ads.AdView;

/**
 * Every field is final and public, so callers reach views directly and cannot swap them after
 * bind.
 */
public final class ActivityViewProjectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button buttonDeleteProject;

  @NonNull
  public final Button buttonEditCode;

  @NonNull
  public final Button buttonEditDetails;

  @NonNull
  public final Button buttonLocalFileOpen;

  @NonNull
  public final Button buttonLocalFileSave;

  @NonNull
  public final Button buttonShareCode;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final TextView textviewProjectDescription;

  @NonNull
  public final TextView textviewProjectLanguage;

  @NonNull
  public final TextView textviewProjectTitle;

  /**
   * Six arguments are Buttons and three are TextViews. Swapping two of the same type would still
   * compile and silently bind the wrong view, so this order must match the call in bind.
   */
  private ActivityViewProjectBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull Button buttonDeleteProject, @NonNull Button buttonEditCode,
      @NonNull Button buttonEditDetails, @NonNull Button buttonLocalFileOpen,
      @NonNull Button buttonLocalFileSave, @NonNull Button buttonShareCode,
      @NonNull LinearLayout layoutBottom, @NonNull TextView textviewProjectDescription,
      @NonNull TextView textviewProjectLanguage, @NonNull TextView textviewProjectTitle) {
    this.rootView = rootView;
    this.adView = adView;
    this.buttonDeleteProject = buttonDeleteProject;
    this.buttonEditCode = buttonEditCode;
    this.buttonEditDetails = buttonEditDetails;
    this.buttonLocalFileOpen = buttonLocalFileOpen;
    this.buttonLocalFileSave = buttonLocalFileSave;
    this.buttonShareCode = buttonShareCode;
    this.layoutBottom = layoutBottom;
    this.textviewProjectDescription = textviewProjectDescription;
    this.textviewProjectLanguage = textviewProjectLanguage;
    this.textviewProjectTitle = textviewProjectTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root keeps no layout parameters from the XML until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_view_project, parent, false);
    // addView runs only after inflation with attach set to false, so the view is added once. A
    // true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewProjectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups run in field order, starting with adView. When several views are absent only the
    // earliest is reported, and the later lookups are skipped.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.button_delete_project;
      Button buttonDeleteProject = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteProject == null) {
        break missingId;
      }

      id = R.id.button_edit_code;
      Button buttonEditCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditCode == null) {
        break missingId;
      }

      id = R.id.button_edit_details;
      Button buttonEditDetails = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditDetails == null) {
        break missingId;
      }

      id = R.id.button_local_file_open;
      Button buttonLocalFileOpen = ViewBindings.findChildViewById(rootView, id);
      if (buttonLocalFileOpen == null) {
        break missingId;
      }

      id = R.id.button_local_file_save;
      Button buttonLocalFileSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonLocalFileSave == null) {
        break missingId;
      }

      id = R.id.button_share_code;
      Button buttonShareCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonShareCode == null) {
        break missingId;
      }

      // R.id constants are shared across layouts, so layout_bottom here has the same int value as
      // layout_bottom in the all-projects layout. It is found only within this root.
      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.textview_project_description;
      TextView textviewProjectDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewProjectDescription == null) {
        break missingId;
      }

      id = R.id.textview_project_language;
      TextView textviewProjectLanguage = ViewBindings.findChildViewById(rootView, id);
      if (textviewProjectLanguage == null) {
        break missingId;
      }

      id = R.id.textview_project_title;
      TextView textviewProjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewProjectTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; otherwise ClassCastException is thrown
      // instead of the missing-view exception.
      return new ActivityViewProjectBinding((RelativeLayout) rootView, adView, buttonDeleteProject,
          buttonEditCode, buttonEditDetails, buttonLocalFileOpen, buttonLocalFileSave,
          buttonShareCode, layoutBottom, textviewProjectDescription, textviewProjectLanguage,
          textviewProjectTitle);
    }
    // Reached only by a break, when id still holds the id of the failed lookup; the message uses
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
