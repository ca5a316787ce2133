/*
 * Fills a text view's text with a two-colour linear gradient, from gradient_start to gradient_end,
 * sized to the text it holds when called.
 */
package com.calraren.htmleditor.utilities;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calraren.htmleditor.R;

/**
 * Paints a text view's text with the app's gradient.
 */
public class GradientText {

    private final Context context;

    public GradientText(Context context) {
        this.context = context;
    }

    public void setGradientText(TextView textView) {
        // Width of the current text in pixels; text set later keeps the gradient sized to the old
        // text.
        float width = textView.getPaint().measureText(textView.getText().toString());
        // The gradient runs diagonally from (0, 0) to (text width, text size). Math.max keeps its
        // end at least 1 pixel away from its start, so empty text with width 0 still gets a
        // gradient of non-zero length. CLAMP fills past the end with the end colour.
        Shader shader = new LinearGradient(0, 0, Math.max(width, 1f), textView.getTextSize(),
                new int[]{ContextCompat.getColor(context, R.color.gradient_start),
                        ContextCompat.getColor(context, R.color.gradient_end)},
                null, Shader.TileMode.CLAMP);
        // The shader is set on the view's paint, so the text is drawn with it from the next draw
        // on.
        textView.getPaint().setShader(shader);
    }
}
