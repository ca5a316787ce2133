package com.calraren.htmleditor.utilities;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shrinks a button a little while it is pressed. Returns false so that the click still fires.
 */
public class ButtonScaleAnimation {

    private static final float PRESSED_SCALE = 0.92f;

    public ButtonScaleAnimation(Context context) {
    }

    public boolean animateButton(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                view.animate().scaleX(PRESSED_SCALE).scaleY(PRESSED_SCALE).setDuration(100).start();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
                break;
        }
        return false;
    }
}
