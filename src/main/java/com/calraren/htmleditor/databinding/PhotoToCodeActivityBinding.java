/*
 * Gives the photo-to-code screen typed access to its Google Mobile Ads AdView, add-image and copy
 * buttons, image view, bottom LinearLayout and editable result field. inflate builds the tree from
 * photo_to_code_activity and feeds it to bind. bind resolves the six children in field order and
 * reports the first one absent by its resource name. Callers read the fields directly, with no
 * further ID lookups.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;
import com.google.android.gms.ads.AdView;

/**
 * Holds the views of photo_to_code_activity. Its root is a RelativeLayout. bind sets every field
 * once and none is null.
 */
public final class PhotoToCodeActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button buttonAddImage;

  @NonNull
  public final Button buttonToCopy;

  @NonNull
  public final ImageView imageIv;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final EditText resultEt;

  private PhotoToCodeActivityBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull Button buttonAddImage, @NonNull Button buttonToCopy, @NonNull ImageView imageIv,
      @NonNull LinearLayout layoutBottom, @NonNull EditText resultEt) {
    this.rootView = rootView;
    this.adView = adView;
    this.buttonAddImage = buttonAddImage;
    this.buttonToCopy = buttonToCopy;
    this.imageIv = imageIv;
    this.layoutBottom = layoutBottom;
    this.resultEt = resultEt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoToCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoToCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching is left to addView, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.photo_to_code_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoToCodeActivityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID for the error below.
    int id;
    missingId: {
      // adView is looked up first, so a layout lacking the ad banner fails on it before any other
      // child is checked.
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.button_add_image;
      Button buttonAddImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddImage == null) {
        break missingId;
      }

      id = R.id.button_to_copy;
      Button buttonToCopy = ViewBindings.findChildViewById(rootView, id);
      if (buttonToCopy == null) {
        break missingId;
      }

      // imageIv and resultEt, like adView, are camel-case IDs, so R.id.imageIv and R.id.resultEt
      // must match the layout exactly.
      id = R.id.imageIv;
      ImageView imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      // layout_bottom sits between the two camel-case lookups. If imageIv is present but
      // layout_bottom and resultEt are both absent, id stops at R.id.layout_bottom.
      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.resultEt;
      EditText resultEt = ViewBindings.findChildViewById(rootView, id);
      if (resultEt == null) {
        break missingId;
      }

      // Unlike the LinearLayout-rooted bindings beside it, this cast needs a RelativeLayout root;
      // a different root type throws ClassCastException.
      return new PhotoToCodeActivityBinding((RelativeLayout) rootView, adView, buttonAddImage,
          buttonToCopy, imageIv, layoutBottom, resultEt);
    }
    // getResourceName turns the int in id into a full name ending in id/ and the entry, such as
    // id/resultEt, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
