/*
 * Binds the toast layout, whose CardView root is itself the layoutToast field and contains a
 * TextView with id toast_textview. bind needs only one lookup, because the root needs no search.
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

public final class CustomToastMessageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView layoutToast;

  @NonNull
  public final TextView toastTextview;

  private CustomToastMessageBinding(@NonNull CardView rootView,
      @NonNull CardView layoutToast, @NonNull TextView toastTextview) {
    this.rootView = rootView;
    this.layoutToast = layoutToast;
    this.toastTextview = toastTextview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToastMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToastMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_toast_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastMessageBinding bind(@NonNull View rootView) {
    // The root is taken as layoutToast directly, because findChildViewById searches only below the
    // root and would not match the root's own id.
    CardView layoutToast = (CardView) rootView;

    // This is the only lookup. If it fails, the exception names toast_textview and no binding is
    // built.
    int id = R.id.toast_textview;
    TextView toastTextview = ViewBindings.findChildViewById(rootView, id);
    if (toastTextview == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and layoutToast refer to the same CardView object, cast once for each field.
    return new CustomToastMessageBinding((CardView) rootView, layoutToast, toastTextview);
  }
}
