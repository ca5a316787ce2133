/*
 * Wraps the list_subscription_benefits layout, whose LinearLayout root is also the only view it
 * exposes. Inflating and binding both end in bind, which looks up no children.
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

public final class ListSubscriptionBenefitsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout includeSubscriptionBenefits;

  private ListSubscriptionBenefitsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout includeSubscriptionBenefits) {
    this.rootView = rootView;
    this.includeSubscriptionBenefits = includeSubscriptionBenefits;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSubscriptionBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSubscriptionBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_subscription_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSubscriptionBenefitsBinding bind(@NonNull View rootView) {
    // No child is looked up here, so this check is the only guard: a null view fails with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // includeSubscriptionBenefits and rootView are the same object, so changes made through either
    // field affect the one LinearLayout. A root of any other type throws ClassCastException.
    LinearLayout includeSubscriptionBenefits = (LinearLayout) rootView;

    return new ListSubscriptionBenefitsBinding((LinearLayout) rootView, includeSubscriptionBenefits
        );
  }
}
