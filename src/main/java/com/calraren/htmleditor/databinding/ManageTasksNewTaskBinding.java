/*
 * Binds manage_tasks_new_task, a RelativeLayout root with a button and an EditText for entering a
 * task. Both inflate overloads end in bind, which requires both views before building the binding.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;

public final class ManageTasksNewTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button newTaskButton;

  @NonNull
  public final EditText newTaskText;

  private ManageTasksNewTaskBinding(@NonNull RelativeLayout rootView,
      @NonNull Button newTaskButton, @NonNull EditText newTaskText) {
    this.rootView = rootView;
    this.newTaskButton = newTaskButton;
    this.newTaskText = newTaskText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageTasksNewTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageTasksNewTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done by addView below and
    // needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.manage_tasks_new_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageTasksNewTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The button is searched first, so when both views are absent the exception names
    // newTaskButton. The EditText is checked only when the button is present.
    missingId: {
      id = R.id.newTaskButton;
      Button newTaskButton = ViewBindings.findChildViewById(rootView, id);
      if (newTaskButton == null) {
        break missingId;
      }

      id = R.id.newTaskText;
      EditText newTaskText = ViewBindings.findChildViewById(rootView, id);
      if (newTaskText == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a RelativeLayout or the cast
      // throws.
      return new ManageTasksNewTaskBinding((RelativeLayout) rootView, newTaskButton, newTaskText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
