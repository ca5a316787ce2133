/*
 * Binds list_subscription_benefits_items, which exposes no child views, only its LinearLayout
 * root. inflate builds the tree and passes it to bind. bind only checks the root for null and
 * casts it.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calraren.htmleditor.R;

public final class ListSubscriptionBenefitsItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ListSubscriptionBenefitsItemsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSubscriptionBenefitsItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSubscriptionBenefitsItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; addView below attaches the root, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_subscription_benefits_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSubscriptionBenefitsItemsBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check takes the place of the missing-ID block; a null
    // root fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a LinearLayout.
    return new ListSubscriptionBenefitsItemsBinding((LinearLayout) rootView);
  }
}
