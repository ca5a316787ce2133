/*
 * Gives typed, non-null access to the five views of the all-projects layout under its
 * RelativeLayout root. Both inflate overloads turn the layout resource into a view tree and pass
 * it to bind. Callers can also call bind directly on an existing tree. bind looks up each child id
 * in a fixed order and builds the binding only when every lookup succeeds; otherwise it throws
 * with the name of the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;
import com.google.android.gms.ads.AdView;

public final class ActivityViewAllProjectsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button buttonAddProject;

  @NonNull
  public final RecyclerView idRVCourses;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final TextView textviewNoProjects;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked every field
   * it fills for null.
   */
  private ActivityViewAllProjectsBinding(@NonNull RelativeLayout rootView,
      @NonNull AdView adView, @NonNull Button buttonAddProject,
      @NonNull RecyclerView idRVCourses, @NonNull LinearLayout layoutBottom,
      @NonNull TextView textviewNoProjects) {
    this.rootView = rootView;
    this.adView = adView;
    this.buttonAddProject = buttonAddProject;
    this.idRVCourses = idRVCourses;
    this.layoutBottom = layoutBottom;
    this.textviewNoProjects = textviewNoProjects;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewAllProjectsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from. The root's
    // layout attributes stay unresolved until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewAllProjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_view_all_projects, parent, false);
    // The inflater is told not to attach, and the view is added here instead. If attachToParent is
    // true while parent is null, this addView call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewAllProjectsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each id is assigned before its lookup, so the order of these steps decides which id is
    // reported when several views are absent.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.button_add_project;
      Button buttonAddProject = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddProject == null) {
        break missingId;
      }

      id = R.id.idRVCourses;
      RecyclerView idRVCourses = ViewBindings.findChildViewById(rootView, id);
      if (idRVCourses == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.textview_no_projects;
      TextView textviewNoProjects = ViewBindings.findChildViewById(rootView, id);
      if (textviewNoProjects == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityViewAllProjectsBinding((RelativeLayout) rootView, adView, buttonAddProject,
          idRVCourses, layoutBottom, textviewNoProjects);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
