/*
 * Binds the about screen's layout, a RelativeLayout root holding six TextViews, to typed final
 * fields so callers reach them without their own lookups. Either inflate overload ends in bind,
 * and bind can also be given a view inflated elsewhere. It looks the views up one by one and
 * builds the object only when all six are found; otherwise it throws, naming the first id it could
 * not find.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;

/**
 * The constructor is private, so instances come only from bind, after every lookup has succeeded;
 * no field can hold null.
 */
public final class ActivityAboutAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textviewAppDescription;

  @NonNull
  public final TextView textviewApplicationDeveloper;

  @NonNull
  public final TextView textviewApplicationVersion;

  @NonNull
  public final TextView textviewContactEmail;

  @NonNull
  public final TextView textviewContactWebsite;

  @NonNull
  public final TextView textviewViewGoogleplay;

  private ActivityAboutAppBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textviewAppDescription, @NonNull TextView textviewApplicationDeveloper,
      @NonNull TextView textviewApplicationVersion, @NonNull TextView textviewContactEmail,
      @NonNull TextView textviewContactWebsite, @NonNull TextView textviewViewGoogleplay) {
    this.rootView = rootView;
    this.textviewAppDescription = textviewAppDescription;
    this.textviewApplicationDeveloper = textviewApplicationDeveloper;
    this.textviewApplicationVersion = textviewApplicationVersion;
    this.textviewContactEmail = textviewContactEmail;
    this.textviewContactWebsite = textviewContactWebsite;
    this.textviewViewGoogleplay = textviewViewGoogleplay;
  }

  /**
   * Returns the same RelativeLayout that bind received, ready for setContentView or a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when a parent is given, so the parent still supplies
    // layout parameters; attaching is left to addView below. Passing true for attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_about_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every failed lookup jumps out of this labeled block to one shared error path. Since id keeps
    // the last id tried, a missing textview_app_description stops here before the other five
    // lookups, and the message names it.
    missingId: {
      id = R.id.textview_app_description;
      TextView textviewAppDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewAppDescription == null) {
        break missingId;
      }

      id = R.id.textview_application_developer;
      TextView textviewApplicationDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (textviewApplicationDeveloper == null) {
        break missingId;
      }

      id = R.id.textview_application_version;
      TextView textviewApplicationVersion = ViewBindings.findChildViewById(rootView, id);
      if (textviewApplicationVersion == null) {
        break missingId;
      }

      id = R.id.textview_contact_email;
      TextView textviewContactEmail = ViewBindings.findChildViewById(rootView, id);
      if (textviewContactEmail == null) {
        break missingId;
      }

      id = R.id.textview_contact_website;
      TextView textviewContactWebsite = ViewBindings.findChildViewById(rootView, id);
      if (textviewContactWebsite == null) {
        break missingId;
      }

      id = R.id.textview_view_googleplay;
      TextView textviewViewGoogleplay = ViewBindings.findChildViewById(rootView, id);
      if (textviewViewGoogleplay == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityAboutAppBinding((RelativeLayout) rootView, textviewAppDescription,
          textviewApplicationDeveloper, textviewApplicationVersion, textviewContactEmail,
          textviewContactWebsite, textviewViewGoogleplay);
    }
    // Turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
