// Stand-in for the rich text editor's toolbar (not served to this build): a row of
// RTextEditorButtons, each sending its command (its tag, a document.execCommand name) to the editor.
package com.jkcarino.rtexteditorview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class RTextEditorToolbar extends LinearLayout {

    public RTextEditorToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEditorView(RTextEditorView editorView) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RTextEditorButton && child.getTag() != null) {
                child.setOnClickListener(v -> editorView.exec((String) v.getTag(), null));
            }
        }
    }
}
