/*
 * Binds the fragment_backup_restore layout, a RelativeLayout root with a backup Button and a
 * restore Button. inflate builds the view tree and passes its root to bind, which finds both
 * buttons before constructing, so any instance holds both.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;

public final class FragmentBackupRestoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonBackup;

  @NonNull
  public final Button buttonRestore;

  private FragmentBackupRestoreBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonBackup, @NonNull Button buttonRestore) {
    this.rootView = rootView;
    this.buttonBackup = buttonBackup;
    this.buttonRestore = buttonRestore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackupRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackupRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attaching happens only through the explicit addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_backup_restore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackupRestoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // The backup button is checked first, so if both buttons are missing the exception names
      // button_backup alone.
      id = R.id.button_backup;
      Button buttonBackup = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackup == null) {
        break missingId;
      }

      id = R.id.button_restore;
      Button buttonRestore = ViewBindings.findChildViewById(rootView, id);
      if (buttonRestore == null) {
        break missingId;
      }

      return new FragmentBackupRestoreBinding((RelativeLayout) rootView, buttonBackup,
          buttonRestore);
    }
    // getResourceName turns the numeric id back into its package:id/entry name for the message;
    // the thrown type is NullPointerException, not a resource lookup exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
