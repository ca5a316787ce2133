/*
 * Installs the shared custom_action_bar layout into a screen's action bar. It shows only the
 * custom view, which fills the bar, and gives the bar a transparent background and no shadow.
 * Screens then look up textview_activity_title and action_bar_button in their own layout and set
 * them.
 */
package com.calraren.htmleditor.utilities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.calraren.htmleditor.R;

/**
 * Puts the layout custom_action_bar (title and one button) in a screen's action bar.
 */
public class CustomActionBar {

    private final Context context;

    public CustomActionBar(Context context) {
        this.context = context;
    }

    public void setCustomActionBar(ActionBar actionBar, Window window) {
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayShowCustomEnabled(true);
        // Inflated with no parent because setCustomView attaches it to the action bar.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context)
                .inflate(R.layout.custom_action_bar, null);
        actionBar.setCustomView(view, new ActionBar.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        actionBar.setBackgroundDrawable(ContextCompat.getDrawable(context, android.R.color.transparent));
        // Zero elevation removes the shadow under the transparent bar.
        actionBar.setElevation(0);
        // Only a Toolbar parent has content insets; clearing them lets the custom view reach both
        // edges.
        if (view.getParent() instanceof Toolbar) {
            ((Toolbar) view.getParent()).setContentInsetsAbsolute(0, 0);
        }
    }
}
