/*
 * Holds typed references to the views of the list_row_projects layout: a CardView root with five
 * TextViews for a project's creator, date, description, id and name, plus a share button and a
 * view button. An instance comes from one of the two inflate overloads or from passing an already
 * inflated row to bind. Every path ends in bind, which looks up each child once and throws on the
 * first one that is absent. The fields are final, so one binding describes one row view for its
 * whole life.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;

public final class ListRowProjectsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView projectCreator;

  @NonNull
  public final TextView projectDate;

  @NonNull
  public final TextView projectDescription;

  @NonNull
  public final TextView projectId;

  @NonNull
  public final TextView projectName;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final Button viewButton;

  private ListRowProjectsBinding(@NonNull CardView rootView, @NonNull TextView projectCreator,
      @NonNull TextView projectDate, @NonNull TextView projectDescription,
      @NonNull TextView projectId, @NonNull TextView projectName, @NonNull Button shareButton,
      @NonNull Button viewButton) {
    this.rootView = rootView;
    this.projectCreator = projectCreator;
    this.projectDate = projectDate;
    this.projectDescription = projectDescription;
    this.projectId = projectId;
    this.projectName = projectName;
    this.shareButton = shareButton;
    this.viewButton = viewButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowProjectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowProjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is done separately below, and when attachToParent is true the parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.list_row_projects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowProjectsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set to that view's id, which skips
    // the constructor. For example, if the creator and date views are found but
    // project_description is not, control lands after the block with id equal to
    // R.id.project_description.
    missingId: {
      id = R.id.project_creator;
      TextView projectCreator = ViewBindings.findChildViewById(rootView, id);
      if (projectCreator == null) {
        break missingId;
      }

      id = R.id.project_date;
      TextView projectDate = ViewBindings.findChildViewById(rootView, id);
      if (projectDate == null) {
        break missingId;
      }

      id = R.id.project_description;
      TextView projectDescription = ViewBindings.findChildViewById(rootView, id);
      if (projectDescription == null) {
        break missingId;
      }

      id = R.id.project_id;
      TextView projectId = ViewBindings.findChildViewById(rootView, id);
      if (projectId == null) {
        break missingId;
      }

      id = R.id.project_name;
      TextView projectName = ViewBindings.findChildViewById(rootView, id);
      if (projectName == null) {
        break missingId;
      }

      id = R.id.share_button;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.view_button;
      Button viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ListRowProjectsBinding((CardView) rootView, projectCreator, projectDate,
          projectDescription, projectId, projectName, shareButton, viewButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
