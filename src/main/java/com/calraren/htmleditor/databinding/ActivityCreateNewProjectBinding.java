/*
 * Binds the new-project form's layout to typed fields: create and update buttons, name and
 * description inputs, HTML, PHP and Python option buttons, and an AutoCompleteTextView for the
 * language. A caller gets an instance from inflate, which builds the tree and hands it to bind, or
 * calls bind on an existing view. Bind succeeds only when all eight views are found under a
 * RelativeLayout root; otherwise it throws, naming the first missing id.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Bind requires both the create and the update button, so removing either one from the layout
 * makes every bind call throw.
 */
public final class ActivityCreateNewProjectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonCreateProject;

  @NonNull
  public final Button buttonUpdateProject;

  @NonNull
  public final TextInputEditText edittextProjectDescription;

  @NonNull
  public final TextInputEditText edittextProjectName;

  @NonNull
  public final Button optionHtml;

  @NonNull
  public final Button optionPhp;

  @NonNull
  public final Button optionPython;

  @NonNull
  public final AutoCompleteTextView spinnerProjectLanguage;

  /**
   * The constructor is private, so every instance passed through bind's checks and holds eight
   * non-null views.
   */
  private ActivityCreateNewProjectBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonCreateProject, @NonNull Button buttonUpdateProject,
      @NonNull TextInputEditText edittextProjectDescription,
      @NonNull TextInputEditText edittextProjectName, @NonNull Button optionHtml,
      @NonNull Button optionPhp, @NonNull Button optionPython,
      @NonNull AutoCompleteTextView spinnerProjectLanguage) {
    this.rootView = rootView;
    this.buttonCreateProject = buttonCreateProject;
    this.buttonUpdateProject = buttonUpdateProject;
    this.edittextProjectDescription = edittextProjectDescription;
    this.edittextProjectName = edittextProjectName;
    this.optionHtml = optionHtml;
    this.optionPhp = optionPhp;
    this.optionPython = optionPython;
    this.spinnerProjectLanguage = spinnerProjectLanguage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateNewProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateNewProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching it, so a given parent still supplies layout
    // parameters; adding it waits for the check below. A null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_create_new_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateNewProjectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups follow field order. If option_php is missing, the create button through optionHtml
    // are found, the break leaves id at option_php, and option_python and the language field are
    // never searched.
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
      TextInputEditText edittextProjectDescription = ViewBindings.findChildViewById(rootView, id);
      if (edittextProjectDescription == null) {
        break missingId;
      }

      id = R.id.edittext_project_name;
      TextInputEditText edittextProjectName = ViewBindings.findChildViewById(rootView, id);
      if (edittextProjectName == null) {
        break missingId;
      }

      id = R.id.option_html;
      Button optionHtml = ViewBindings.findChildViewById(rootView, id);
      if (optionHtml == null) {
        break missingId;
      }

      id = R.id.option_php;
      Button optionPhp = ViewBindings.findChildViewById(rootView, id);
      if (optionPhp == null) {
        break missingId;
      }

      id = R.id.option_python;
      Button optionPython = ViewBindings.findChildViewById(rootView, id);
      if (optionPython == null) {
        break missingId;
      }

      // A view with this id that is not an AutoCompleteTextView fails here with ClassCastException
      // on assignment, not with the NullPointerException below.
      id = R.id.spinner_project_language;
      AutoCompleteTextView spinnerProjectLanguage = ViewBindings.findChildViewById(rootView, id);
      if (spinnerProjectLanguage == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityCreateNewProjectBinding((RelativeLayout) rootView, buttonCreateProject,
          buttonUpdateProject, edittextProjectDescription, edittextProjectName, optionHtml,
          optionPhp, optionPython, spinnerProjectLanguage);
    }
    // The numeric id is turned into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
