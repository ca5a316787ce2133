/*
 * Binds the fragment_create_new layout: a RelativeLayout root holding a create Button, name and
 * description EditTexts, a visibility Spinner and a heading TextView. inflate yields the view
 * tree, and bind resolves all five children in one pass, building the instance only if every one
 * is found. The public final fields give callers direct access to these views.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;

public final class FragmentCreateNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonCreateProject;

  @NonNull
  public final EditText edittextProjectDescription;

  @NonNull
  public final EditText edittextProjectName;

  /**
   * Typed as Spinner, so the view found under spinner_project_visibility must be a Spinner, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Spinner spinnerProjectVisibility;

  @NonNull
  public final TextView textviewHeading;

  private FragmentCreateNewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonCreateProject, @NonNull EditText edittextProjectDescription,
      @NonNull EditText edittextProjectName, @NonNull Spinner spinnerProjectVisibility,
      @NonNull TextView textviewHeading) {
    this.rootView = rootView;
    this.buttonCreateProject = buttonCreateProject;
    this.edittextProjectDescription = edittextProjectDescription;
    this.edittextProjectName = edittextProjectName;
    this.spinnerProjectVisibility = spinnerProjectVisibility;
    this.textviewHeading = textviewHeading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the explicit addView can attach the root, and it requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_create_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Lookups follow alphabetical id order: button, description, name, spinner, heading. If the
      // name and heading views are both missing, edittext_project_name is reported, the earlier of
      // the two.
      id = R.id.button_create_project;
      Button buttonCreateProject = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateProject == null) {
        break missingId;
      }

      // The two EditTexts are looked up by distinct ids, so description and name cannot be swapped
      // even though they share a type.
      id = R.id.edittext_project_description;
      EditText edittextProjectDescription = ViewBindings.findChildViewById(rootView, id);
      if (edittextProjectDescription == null) {
        break missingId;
      }

      id = R.id.edittext_project_name;
      EditText edittextProjectName = ViewBindings.findChildViewById(rootView, id);
      if (edittextProjectName == null) {
        break missingId;
      }

      id = R.id.spinner_project_visibility;
      Spinner spinnerProjectVisibility = ViewBindings.findChildViewById(rootView, id);
      if (spinnerProjectVisibility == null) {
        break missingId;
      }

      id = R.id.textview_heading;
      TextView textviewHeading = ViewBindings.findChildViewById(rootView, id);
      if (textviewHeading == null) {
        break missingId;
      }

      // All five views are non-null here, and the root cast requires a RelativeLayout at the top
      // of the layout.
      return new FragmentCreateNewBinding((RelativeLayout) rootView, buttonCreateProject,
          edittextProjectDescription, edittextProjectName, spinnerProjectVisibility,
          textviewHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
