/*
 * Exposes the views of offline_editor_activity_create_new: a RelativeLayout root with a heading
 * TextView, name and description EditTexts, and separate create and update buttons. Instances come
 * from the inflate overloads or from calling bind on an existing view. Every path ends in bind,
 * which looks up the five children in a fixed order and throws, naming the first one absent. The
 * binding holds nothing beyond these final references.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;

public final class OfflineEditorActivityCreateNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonCreateProject;

  @NonNull
  public final Button buttonUpdateProject;

  @NonNull
  public final EditText edittextProjectDescription;

  @NonNull
  public final EditText edittextProjectName;

  @NonNull
  public final TextView textviewHeading;

  private OfflineEditorActivityCreateNewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonCreateProject, @NonNull Button buttonUpdateProject,
      @NonNull EditText edittextProjectDescription, @NonNull EditText edittextProjectName,
      @NonNull TextView textviewHeading) {
    this.rootView = rootView;
    this.buttonCreateProject = buttonCreateProject;
    this.buttonUpdateProject = buttonUpdateProject;
    this.edittextProjectDescription = edittextProjectDescription;
    this.edittextProjectName = edittextProjectName;
    this.textviewHeading = textviewHeading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineEditorActivityCreateNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineEditorActivityCreateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching happens through addView when
    // requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.offline_editor_activity_create_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineEditorActivityCreateNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Both buttons are looked up before the text fields. For example, if button_update_project is
    // missing, id stays at that button's id and neither EditText nor the heading is searched.
    missingId: {
      id = R.id.button_create_project;
      Button buttonCreateProject = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateProject == null) {
        break missingId;
      }

      id = R.id.button_update_project;
      Button buttonUpdateProject = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdateProject == null) {
        break missingId;
      }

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

      id = R.id.textview_heading;
      TextView textviewHeading = ViewBindings.findChildViewById(rootView, id);
      if (textviewHeading == null) {
        break missingId;
      }

      // All five views were found. The root is cast to RelativeLayout, which throws
      // ClassCastException for any other root type.
      return new OfflineEditorActivityCreateNewBinding((RelativeLayout) rootView,
          buttonCreateProject, buttonUpdateProject, edittextProjectDescription,
          edittextProjectName, textviewHeading);
    }
    // The failed id is turned into its resource name so the exception identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
