/*
 * Keeps one activity and uses it as the starting context for navigation and for loading
 * animations. moveToActivity starts the screen whose class matches the given activity, then
 * replaces the default transition with the app's enter animation. animateIcons runs the same
 * down-to-up animation on each icon it is given.
 */
package com.calraren.htmleditor.utilities;

import android.app.Activity;
import android.content.Intent;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.calraren.htmleditor.R;

/**
 * Helpers that the screens share: opening another screen and animating icons.
 */
public class UtilityFunctions {

    private final Activity activity;

    public UtilityFunctions(Activity activity) {
        this.activity = activity;
    }

    /** Opens the screen of the given activity's class. */
    public void moveToActivity(Activity target) {
        // Only the target's class is used; the instance passed in is not itself shown.
        Intent intent = new Intent(activity, target.getClass());
        // With both flags, an instance of the target already in the task is brought to the front
        // with the screens above it closed. It then gets the intent through onNewIntent instead of
        // being created again.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        // Must follow startActivity so that it replaces the transition of that start.
        activity.overridePendingTransition(R.anim.intent_enter_animation, R.anim.intent_no_animation);
    }

    public void animateIcons(ImageView[] imageViews) {
        for (ImageView imageView : imageViews) {
            // Each view gets its own freshly loaded Animation object.
            imageView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.recyclerview_layout_down_to_up));
        }
    }
}
