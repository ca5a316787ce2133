/*
 * Wraps Material's BottomSheetDialog, creating it with one layout in the constructor so callers
 * can show, hide and look up views in it.
 */
package com.calraren.htmleditor.utilities;

import android.app.Activity;
import android.view.View;

/**
 * A material bottom sheet that shows one layout.
 */
public class BottomSheetDialog {

    private final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public BottomSheetDialog(Activity activity, int layoutRes) {
        dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(activity);
        dialog.setContentView(layoutRes);
    }

    public void showBottomSheetDialog(View view) {
        dialog.show();
    }

    public void hideBottomSheetDialog(View view) {
        dialog.dismiss();
    }

    /**
     * Searches the dialog's layout; returns null when the id is not in it, and the caller's
     * variable type sets T.
     */
    public <T extends View> T findViewById(int id) {
        return dialog.findViewById(id);
    }

    /**
     * With false, the back button and touches outside the sheet no longer close it.
     */
    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }
}
