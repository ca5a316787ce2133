/*
 * A ProgressDialog that starts with the message "Loading...".
 */
package com.calraren.htmleditor.utilities;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The app's "Loading..." progress dialog.
 */
public class CustomProgressDialog extends ProgressDialog {

    public CustomProgressDialog(Context context) {
        super(context);
        setMessage("Loading...");
    }
}
