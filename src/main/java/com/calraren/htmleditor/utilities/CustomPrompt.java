package com.calraren.htmleditor.utilities;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Shows a prompt layout in a dialog and hands the dialog back, so that its buttons can close it.
 */
public class CustomPrompt {

    private final Context context;

    public CustomPrompt(Context context) {
        this.context = context;
    }

    public AlertDialog showPrompt(View view) {
        AlertDialog dialog = new AlertDialog.Builder(context).setView(view).create();
        dialog.show();
        return dialog;
    }
}
