/*
 * Binds the views of the recyclerview_item layout, a CardView row, to typed fields so callers can
 * reach each child without their own lookups. Both inflate overloads build the view tree and hand
 * it to bind. bind looks up each of the nine children by id and stops at the first one that is
 * absent, throwing with its name. Otherwise it wraps all nine with the root in one instance. The
 * fields are final, so an instance keeps pointing at the views it was bound to.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;

public final class RecyclerviewItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button buttonDeleteProject;

  @NonNull
  public final Button buttonUnlockProject;

  @NonNull
  public final Button buttonViewProject;

  @NonNull
  public final TextView itemDate;

  @NonNull
  public final TextView itemDescription;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemId;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final LinearLayout layoutBackground;

  private RecyclerviewItemBinding(@NonNull CardView rootView, @NonNull Button buttonDeleteProject,
      @NonNull Button buttonUnlockProject, @NonNull Button buttonViewProject,
      @NonNull TextView itemDate, @NonNull TextView itemDescription, @NonNull ImageView itemIcon,
      @NonNull TextView itemId, @NonNull TextView itemTitle,
      @NonNull LinearLayout layoutBackground) {
    this.rootView = rootView;
    this.buttonDeleteProject = buttonDeleteProject;
    this.buttonUnlockProject = buttonUnlockProject;
    this.buttonViewProject = buttonViewProject;
    this.itemDate = itemDate;
    this.itemDescription = itemDescription;
    this.itemIcon = itemIcon;
    this.itemId = itemId;
    this.itemTitle = itemTitle;
    this.layoutBackground = layoutBackground;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static RecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets parent supply layout params to the root. The attach is done by
    // addView instead, so bind always receives the row's own root rather than the parent that
    // inflate returns when it attaches.
    View root = inflater.inflate(R.layout.recyclerview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id just tried,
    // so the code after the block reports the first missing child. Reaching the return means all
    // nine children were found.
    missingId: {
      id = R.id.button_delete_project;
      Button buttonDeleteProject = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteProject == null) {
        break missingId;
      }

      id = R.id.button_unlock_project;
      Button buttonUnlockProject = ViewBindings.findChildViewById(rootView, id);
      if (buttonUnlockProject == null) {
        break missingId;
      }

      id = R.id.button_view_project;
      Button buttonViewProject = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewProject == null) {
        break missingId;
      }

      id = R.id.item_date;
      TextView itemDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDate == null) {
        break missingId;
      }

      id = R.id.item_description;
      TextView itemDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemDescription == null) {
        break missingId;
      }

      id = R.id.item_icon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_id;
      TextView itemId = ViewBindings.findChildViewById(rootView, id);
      if (itemId == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.layout_background;
      LinearLayout layoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackground == null) {
        break missingId;
      }

      // The root must be the layout's CardView; any other view type fails this cast with a
      // ClassCastException.
      return new RecyclerviewItemBinding((CardView) rootView, buttonDeleteProject,
          buttonUnlockProject, buttonViewProject, itemDate, itemDescription, itemIcon, itemId,
          itemTitle, layoutBackground);
    }
    // getResourceName turns the integer id into its full package, type and entry name, so the
    // message names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
