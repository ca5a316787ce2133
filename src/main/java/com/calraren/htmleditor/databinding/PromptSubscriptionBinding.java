/*
 * Binds the prompt_subscription layout, whose LinearLayout root carries a single required text
 * view. Both inflate overloads pass the new root to bind, which checks for that one child and
 * throws a NullPointerException naming its resource if it is not found.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;

public final class PromptSubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView promptTextview;

  private PromptSubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView promptTextview) {
    this.rootView = rootView;
    this.promptTextview = promptTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromptSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root is detached and has no layout params built from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromptSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.prompt_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromptSubscriptionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // With a single lookup, id can only hold prompt_textview when the block is left, so that is
    // the name reported.
    missingId: {
      id = R.id.prompt_textview;
      TextView promptTextview = ViewBindings.findChildViewById(rootView, id);
      if (promptTextview == null) {
        break missingId;
      }

      // Reached only once the text view is found; rootView is cast to LinearLayout, which the
      // layout's root must be.
      return new PromptSubscriptionBinding((LinearLayout) rootView, promptTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
