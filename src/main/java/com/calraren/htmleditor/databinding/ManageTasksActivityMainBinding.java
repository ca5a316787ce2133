/*
 * Gives typed access to manage_tasks_activity_main: a RelativeLayout root holding a floating
 * action button, a RecyclerView and a TextView. inflate(inflater) inflates with no parent and
 * without attaching, while the three-argument form can add the root to a parent. Both then call
 * bind, which finds the children in order and throws on the first one missing.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ManageTasksActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RecyclerView tasksRecyclerView;

  @NonNull
  public final TextView tasksText;

  private ManageTasksActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull RecyclerView tasksRecyclerView,
      @NonNull TextView tasksText) {
    this.rootView = rootView;
    this.fab = fab;
    this.tasksRecyclerView = tasksRecyclerView;
    this.tasksText = tasksText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageTasksActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageTasksActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from the parent when one is given, while attaching is handled by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.manage_tasks_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageTasksActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups go fab, tasksRecyclerView, tasksText. If fab is found but the RecyclerView is not,
    // the text view is never searched and the error names tasksRecyclerView.
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.tasksRecyclerView;
      RecyclerView tasksRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tasksRecyclerView == null) {
        break missingId;
      }

      id = R.id.tasksText;
      TextView tasksText = ViewBindings.findChildViewById(rootView, id);
      if (tasksText == null) {
        break missingId;
      }

      return new ManageTasksActivityMainBinding((RelativeLayout) rootView, fab, tasksRecyclerView,
          tasksText);
    }
    // id holds the lookup that failed, since each break comes right after its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
