/*
 * Gives typed access to the local_images_activity_profile_photo layout: a RelativeLayout root with
 * an upload button, an image view and a bottom LinearLayout. The one-argument inflate calls the
 * three-argument one, which inflates without attaching, adds the root to the parent if asked, and
 * hands it to bind. bind finds the three children in a fixed order and stops at the first one
 * missing.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;

public final class LocalImagesActivityProfilePhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonUploadProfilePhoto;

  @NonNull
  public final ImageView imageIv;

  @NonNull
  public final LinearLayout layoutBottom;

  private LocalImagesActivityProfilePhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonUploadProfilePhoto, @NonNull ImageView imageIv,
      @NonNull LinearLayout layoutBottom) {
    this.rootView = rootView;
    this.buttonUploadProfilePhoto = buttonUploadProfilePhoto;
    this.imageIv = imageIv;
    this.layoutBottom = layoutBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalImagesActivityProfilePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalImagesActivityProfilePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets layout parameters be built from the
    // parent without adding the view twice when addView runs.
    View root = inflater.inflate(R.layout.local_images_activity_profile_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalImagesActivityProfilePhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in this order: upload button, image, bottom layout. If the image is absent, id
    // is left at R.id.imageIv and the layout_bottom lookup never runs.
    missingId: {
      id = R.id.button_upload_profile_photo;
      Button buttonUploadProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonUploadProfilePhoto == null) {
        break missingId;
      }

      id = R.id.imageIv;
      ImageView imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a RelativeLayout or the cast
      // throws.
      return new LocalImagesActivityProfilePhotoBinding((RelativeLayout) rootView,
          buttonUploadProfilePhoto, imageIv, layoutBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
