/*
 * Gives typed access to the code editor screen's ad view, its option, run, save and theme buttons,
 * the bar, the tab strip and the pager, all held in final fields of one object. Inflate builds the
 * view tree without attaching it, adds it to a parent only when asked, and passes it to bind. Bind
 * resolves the ids one after another and returns a complete binding, or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calraren.htmleditor.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for activity_code_editor: ad banner, the bar holding the tab strip and four action
 * buttons, and the pager. All eight views are required, and the root must be a RelativeLayout.
 */
public final class ActivityCodeEditorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageButton imagebuttonOptions;

  @NonNull
  public final ImageButton imagebuttonRun;

  @NonNull
  public final ImageButton imagebuttonSave;

  @NonNull
  public final ImageButton imagebuttonThemes;

  @NonNull
  public final LinearLayout linearlayout;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * The constructor is private, so only bind can create an instance, and only after checking every
   * lookup.
   */
  private ActivityCodeEditorBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull ImageButton imagebuttonOptions, @NonNull ImageButton imagebuttonRun,
      @NonNull ImageButton imagebuttonSave, @NonNull ImageButton imagebuttonThemes,
      @NonNull LinearLayout linearlayout, @NonNull TabLayout tablayout,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.adView = adView;
    this.imagebuttonOptions = imagebuttonOptions;
    this.imagebuttonRun = imagebuttonRun;
    this.imagebuttonSave = imagebuttonSave;
    this.imagebuttonThemes = imagebuttonThemes;
    this.linearlayout = linearlayout;
    this.tablayout = tablayout;
    this.viewpager = viewpager;
  }

  /**
   * Returns the RelativeLayout root that bind cast, a narrower type than the View that ViewBinding
   * declares, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodeEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container's layout parameters apply to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a given parent supply layout parameters, while
    // attaching waits for addView. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_code_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodeEditorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The eight lookups run in field order, starting with adView. A missing view breaks to the
    // error code after this block with id left at that view's id; if imagebutton_run is absent,
    // the five later lookups never run.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.imagebutton_options;
      ImageButton imagebuttonOptions = ViewBindings.findChildViewById(rootView, id);
      if (imagebuttonOptions == null) {
        break missingId;
      }

      id = R.id.imagebutton_run;
      ImageButton imagebuttonRun = ViewBindings.findChildViewById(rootView, id);
      if (imagebuttonRun == null) {
        break missingId;
      }

      id = R.id.imagebutton_save;
      ImageButton imagebuttonSave = ViewBindings.findChildViewById(rootView, id);
      if (imagebuttonSave == null) {
        break missingId;
      }

      id = R.id.imagebutton_themes;
      ImageButton imagebuttonThemes = ViewBindings.findChildViewById(rootView, id);
      if (imagebuttonThemes == null) {
        break missingId;
      }

      id = R.id.linearlayout;
      LinearLayout linearlayout = ViewBindings.findChildViewById(rootView, id);
      if (linearlayout == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all eight lookups have returned a view.
      return new ActivityCodeEditorBinding((RelativeLayout) rootView, adView, imagebuttonOptions,
          imagebuttonRun, imagebuttonSave, imagebuttonThemes, linearlayout, tablayout, viewpager);
    }
    // The numeric id is turned into its resource name, so the message shows a named id rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
