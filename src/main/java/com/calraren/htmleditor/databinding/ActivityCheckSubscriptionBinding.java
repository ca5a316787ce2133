/*
 * Wraps the root view of the check-subscription layout: the inflate methods build the layout from
 * its resource, optionally add it to a parent, and pass it to bind, which checks and casts it.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calraren.htmleditor.R;

import java.util.Objects;

public final class ActivityCheckSubscriptionBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private ActivityCheckSubscriptionBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityCheckSubscriptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCheckSubscriptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; when asked, the view is added to the parent afterwards,
        // so bind always receives the layout root itself.
        View root = inflater.inflate(R.layout.activity_check_subscription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCheckSubscriptionBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // The root must be a ConstraintLayout; any other view type fails with ClassCastException.
        return new ActivityCheckSubscriptionBinding((ConstraintLayout) rootView);
    }
}
