/*
 * Shows a toast that uses custom_toast_message as its view, with its text view set to the message
 * and the duration taken from toastLength.
 */
package com.calraren.htmleditor.utilities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.calraren.htmleditor.R;

/**
 * A toast that shows its message in the layout custom_toast_message.
 */
public class CustomToast {

    public enum toastLength {SHORT, LONG}

    private final Context context;

    public CustomToast(Context context) {
        this.context = context;
    }

    public void showToast(String message, toastLength length) {
        // Inflated without a parent because the toast becomes its container.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_toast_message, null);
        ((TextView) view.findViewById(R.id.toast_textview)).setText(message);
        Toast toast = new Toast(context);
        // LONG maps to Toast.LENGTH_LONG; any other value, including SHORT, gives the short
        // duration.
        toast.setDuration(length == toastLength.LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }
}
