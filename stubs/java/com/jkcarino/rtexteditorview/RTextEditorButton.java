// Stand-in for a rich text editor toolbar button (not served to this build): a button whose tag
// names its command; buttons without one are handled by the screen.
package com.jkcarino.rtexteditorview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class RTextEditorButton extends AppCompatButton {

    public RTextEditorButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
