/*
 * Binds a list screen whose root is a NestedScrollView holding a progress bar, a RecyclerView and
 * a no-connection message. bind resolves three children by id and reuses the root itself as
 * scrollView, so scrollView and getRoot return the same object. The inflate overloads inflate
 * activity_recyclerview and pass the root to bind.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;

public final class ActivityRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textviewNoInternetConnection;

  private ActivityRecyclerviewBinding(@NonNull NestedScrollView rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull TextView textviewNoInternetConnection) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.textviewNoInternetConnection = textviewNoInternetConnection;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets the root's layout params, and adding to it happens below. A null parent
    // with attachToParent set to true throws at addView.
    View root = inflater.inflate(R.layout.activity_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecyclerviewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // Lookups go progress_bar, recycler_view, then textview_no_internet_connection. The first
    // missing one leaves its id in id and is named in the exception.
    missingId: {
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

      // The scroll view needs no lookup because it is the root. This cast throws
      // ClassCastException if the root is any other type, before the last child is checked.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.textview_no_internet_connection;
      TextView textviewNoInternetConnection = ViewBindings.findChildViewById(rootView, id);
      if (textviewNoInternetConnection == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root field and once as the public scrollView
      // field.
      return new ActivityRecyclerviewBinding((NestedScrollView) rootView, progressBar, recyclerView,
          scrollView, textviewNoInternetConnection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
