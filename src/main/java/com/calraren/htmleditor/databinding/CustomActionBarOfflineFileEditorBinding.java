/*
 * Wraps the custom_action_bar_offline_file_editor layout, exposing its LinearLayout root and a
 * title view typed as a plain TextView, so callers get no editable-text API on it. Both inflate
 * overloads end in bind, which constructs the instance only after the title view is found, keeping
 * every field non-null.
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

public final class CustomActionBarOfflineFileEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textviewTitle;

  private CustomActionBarOfflineFileEditorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomActionBarOfflineFileEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomActionBarOfflineFileEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_action_bar_offline_file_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomActionBarOfflineFileEditorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      return new CustomActionBarOfflineFileEditorBinding((LinearLayout) rootView, textviewTitle);
    }
    // getResourceName yields the full package:type/entry form, so a missing textview_title is
    // reported with its package prefix and id type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
