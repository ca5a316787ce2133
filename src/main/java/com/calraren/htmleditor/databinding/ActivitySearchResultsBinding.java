/*
 * Binds the search results screen: a NestedScrollView root holding a LinearLayout named
 * layout_above, a title text, a progress bar, a RecyclerView and a no-connection message. bind
 * finds five children by id, reuses the root as scrollView, and builds the binding only when all
 * five are found. Both inflate overloads inflate activity_search_results and pass the root to
 * bind.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;

public final class ActivitySearchResultsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout layoutAbove;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the same object as rootView; it is set from the root in bind rather than found by id.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textviewNoInternetConnection;

  @NonNull
  public final TextView textviewTitle;

  private ActivitySearchResultsBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout layoutAbove, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull TextView textviewNoInternetConnection, @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.layoutAbove = layoutAbove;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.textviewNoInternetConnection = textviewNoInternetConnection;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent and without attaching, leaving placement to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes only the root's layout params. When attachToParent is true, the root is
    // then added to the parent, which must not be null.
    View root = inflater.inflate(R.layout.activity_search_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchResultsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // Checks run layout_above, progress_bar, recycler_view, textview_no_internet_connection, then
    // textview_title; the first miss stops them and its id is reported.
    missingId: {
      id = R.id.layout_above;
      LinearLayout layoutAbove = ViewBindings.findChildViewById(rootView, id);
      if (layoutAbove == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup is needed for the root. The cast here throws ClassCastException for a root that
      // is not a NestedScrollView, before the two text views are checked.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.textview_no_internet_connection;
      TextView textviewNoInternetConnection = ViewBindings.findChildViewById(rootView, id);
      if (textviewNoInternetConnection == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      return new ActivitySearchResultsBinding((NestedScrollView) rootView, layoutAbove, progressBar,
          recyclerView, scrollView, textviewNoInternetConnection, textviewTitle);
    }
    // Only the first missing view is reported, even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
