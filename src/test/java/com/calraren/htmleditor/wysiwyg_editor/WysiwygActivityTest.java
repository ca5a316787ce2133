package com.calraren.htmleditor.wysiwyg_editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.calraren.htmleditor.R;
import com.jkcarino.rtexteditorview.RTextEditorView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WysiwygActivityTest {

    private WysiwygActivity activity;
    private RTextEditorView editor;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(WysiwygActivity.class).setup().get();
        editor = activity.findViewById(R.id.editor_view);
    }

    /** The page was last sent the command with its value (as JavaScript strings). */
    private void assertSent(String command, String value) {
        assertEquals("document.execCommand(\"" + command + "\", false, \"" + value + "\");",
                shadowOf(editor).getLastEvaluatedJavascript());
    }

    private AlertDialog click(int buttonId) {
        activity.findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void toolbarIsJoinedToEditorAndItsButtonAppliesItsCommand() {
        activity.findViewById(R.id.format_align_right).performClick();
        assertSent("justifyRight", "");
    }

    @Test
    public void insertLinkInsertsTheLinkWithItsText() {
        AlertDialog dialog = click(R.id.insert_link);
        ((EditText) dialog.findViewById(R.id.link_to)).setText("https://example.com/?a=1&b=2");
        ((EditText) dialog.findViewById(R.id.text_to_display)).setText("Example");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertSent("insertHTML", "<a href=\\\"https:\\/\\/example.com\\/?a=1&amp;b=2\\\">Example<\\/a>");
    }
}
