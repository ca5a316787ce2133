/*
 * Wraps the prompt_subscription_at_starting layout, a LinearLayout root holding two buttons and a
 * text view, in an object whose public fields point at those views. Both inflate overloads funnel
 * into bind, which resolves the three children in field order and throws, naming the first one
 * that is absent. Otherwise it builds the holder through the private constructor, and because the
 * fields are final, a binding never changes after creation.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;

public final class PromptSubscriptionAtStartingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button promptButtonNoThanks;

  @NonNull
  public final Button promptButtonSubscribe;

  @NonNull
  public final TextView promptTextview;

  private PromptSubscriptionAtStartingBinding(@NonNull LinearLayout rootView,
      @NonNull Button promptButtonNoThanks, @NonNull Button promptButtonSubscribe,
      @NonNull TextView promptTextview) {
    this.rootView = rootView;
    this.promptButtonNoThanks = promptButtonNoThanks;
    this.promptButtonSubscribe = promptButtonSubscribe;
    this.promptTextview = promptTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromptSubscriptionAtStartingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: the root stays detached and keeps no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromptSubscriptionAtStartingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.prompt_subscription_at_starting, parent, false);
    // Attaching here rather than in the inflater call means the same bind step runs whether or not
    // the view joins the parent. The parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromptSubscriptionAtStartingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.prompt_button_no_thanks;
      Button promptButtonNoThanks = ViewBindings.findChildViewById(rootView, id);
      if (promptButtonNoThanks == null) {
        break missingId;
      }

      id = R.id.prompt_button_subscribe;
      Button promptButtonSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (promptButtonSubscribe == null) {
        break missingId;
      }

      id = R.id.prompt_textview;
      TextView promptTextview = ViewBindings.findChildViewById(rootView, id);
      if (promptTextview == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of another type makes it fail
      // with a ClassCastException.
      return new PromptSubscriptionAtStartingBinding((LinearLayout) rootView,
          promptButtonNoThanks, promptButtonSubscribe, promptTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
