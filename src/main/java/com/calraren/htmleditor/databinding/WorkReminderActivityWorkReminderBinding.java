/*
 * Holds references into the work_reminder_activity_work_reminder layout: three buttons and a text
 * view beneath a LinearLayout root. bind resolves them in field order and throws with the resource
 * name of the first one not found. The inflate overloads differ only in whether the new root is
 * added to a parent before bind runs. Once built, a binding's fields stay fixed, so a freshly
 * inflated tree needs a new binding.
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

public final class WorkReminderActivityWorkReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCancelRemainder;

  @NonNull
  public final Button buttonSetRemainder;

  @NonNull
  public final Button buttonSetTime;

  @NonNull
  public final TextView selectedTime;

  private WorkReminderActivityWorkReminderBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCancelRemainder, @NonNull Button buttonSetRemainder,
      @NonNull Button buttonSetTime, @NonNull TextView selectedTime) {
    this.rootView = rootView;
    this.buttonCancelRemainder = buttonCancelRemainder;
    this.buttonSetRemainder = buttonSetRemainder;
    this.buttonSetTime = buttonSetTime;
    this.selectedTime = selectedTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkReminderActivityWorkReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkReminderActivityWorkReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Adding the root by hand keeps
    // the returned view equal to the layout root, and a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.work_reminder_activity_work_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkReminderActivityWorkReminderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.button_cancel_remainder;
      Button buttonCancelRemainder = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelRemainder == null) {
        break missingId;
      }

      id = R.id.button_set_remainder;
      Button buttonSetRemainder = ViewBindings.findChildViewById(rootView, id);
      if (buttonSetRemainder == null) {
        break missingId;
      }

      id = R.id.button_set_time;
      Button buttonSetTime = ViewBindings.findChildViewById(rootView, id);
      if (buttonSetTime == null) {
        break missingId;
      }

      id = R.id.selected_time;
      TextView selectedTime = ViewBindings.findChildViewById(rootView, id);
      if (selectedTime == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point, so no field of the new binding is null; the root
      // must be a LinearLayout for the cast to hold.
      return new WorkReminderActivityWorkReminderBinding((LinearLayout) rootView,
          buttonCancelRemainder, buttonSetRemainder, buttonSetTime, selectedTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
