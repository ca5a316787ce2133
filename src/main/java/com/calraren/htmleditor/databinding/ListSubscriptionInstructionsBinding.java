/*
 * Binds the list_subscription_instructions layout: a LinearLayout root, also exposed as
 * includeSubscriptionInstructions, holding a restart button. Both inflate overloads end in bind,
 * which finds the button and throws if it is absent.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;

public final class ListSubscriptionInstructionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonRestartNow;

  @NonNull
  public final LinearLayout includeSubscriptionInstructions;

  private ListSubscriptionInstructionsBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonRestartNow, @NonNull LinearLayout includeSubscriptionInstructions) {
    this.rootView = rootView;
    this.buttonRestartNow = buttonRestartNow;
    this.includeSubscriptionInstructions = includeSubscriptionInstructions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSubscriptionInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSubscriptionInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added by hand below, so a true
    // flag with a null parent throws in addView.
    View root = inflater.inflate(R.layout.list_subscription_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSubscriptionInstructionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The only lookup is the restart button. If it is missing, the break skips construction and id
    // still holds R.id.button_restart_now for the error message.
    missingId: {
      id = R.id.button_restart_now;
      Button buttonRestartNow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRestartNow == null) {
        break missingId;
      }

      // No lookup is needed here: the root itself serves as includeSubscriptionInstructions, so
      // both fields refer to one view.
      LinearLayout includeSubscriptionInstructions = (LinearLayout) rootView;

      return new ListSubscriptionInstructionsBinding((LinearLayout) rootView, buttonRestartNow,
          includeSubscriptionInstructions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
