/*
 * Binds one explore_menu_list_row layout, a CardView root with three TextViews for a post's
 * description, id and title. inflate produces the views, and bind resolves the three children,
 * building the instance only once all of them are found. Callers then use the public fields
 * directly.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;

public final class ExploreMenuListRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView postDescription;

  @NonNull
  public final TextView postId;

  @NonNull
  public final TextView postTitle;

  private ExploreMenuListRowBinding(@NonNull CardView rootView,
      @NonNull TextView postDescription, @NonNull TextView postId, @NonNull TextView postTitle) {
    this.rootView = rootView;
    this.postDescription = postDescription;
    this.postId = postId;
    this.postTitle = postTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExploreMenuListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExploreMenuListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the root layout params built for that
    // parent without adding it; passing true also calls parent.addView.
    View root = inflater.inflate(R.layout.explore_menu_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreMenuListRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Children are checked in the order description, id, title, and the first one absent is the
      // one named in the exception; for example, a row lacking both post_id and post_title reports
      // post_id.
      id = R.id.post_description;
      TextView postDescription = ViewBindings.findChildViewById(rootView, id);
      if (postDescription == null) {
        break missingId;
      }

      id = R.id.post_id;
      TextView postId = ViewBindings.findChildViewById(rootView, id);
      if (postId == null) {
        break missingId;
      }

      id = R.id.post_title;
      TextView postTitle = ViewBindings.findChildViewById(rootView, id);
      if (postTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; the three TextViews are stored as found.
      return new ExploreMenuListRowBinding((CardView) rootView, postDescription, postId, postTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
