package com.calraren.htmleditor.wysiwyg_editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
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

    private void choose(int buttonId, int item) {
        click(buttonId).getListView().performItemClick(null, item, item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void toolbarIsJoinedToEditorAndItsButtonAppliesItsCommand() {
        activity.findViewById(R.id.editor_toolbar).findViewWithTag("bold").performClick();
        assertSent("bold", "");
    }

    @Test
    public void insertLinkNeedsAnAddressAndInsertsTheLinkWithItsText() {
        AlertDialog dialog = click(R.id.insert_link);
        EditText linkTo = dialog.findViewById(R.id.link_to);
        ((EditText) dialog.findViewById(R.id.text_to_display)).setText("Example");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertNotNull(linkTo.getError());
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(editor).getLastEvaluatedJavascript());

        linkTo.setText("https://example.com/?a=1&b=2");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        assertSent("insertHTML", "<a href=\\\"https:\\/\\/example.com\\/?a=1&amp;b=2\\\">Example<\\/a>");
    }

    @Test
    public void tableColoursAndAlignRightApplyToEditor() {
        choose(R.id.insert_table, 1);
        assertSent("insertHTML", "<table border=\\\"1\\\" style=\\\"border-collapse: collapse;\\\">"
                + ("<tr>" + "<td><br><\\/td>".repeat(3) + "<\\/tr>").repeat(3) + "<\\/table><br>");
        choose(R.id.text_fore_color, 2);
        assertSent("foreColor", "#F44336");
        choose(R.id.text_back_color, 5);
        assertSent("hiliteColor", "#FFEB3B");
        activity.findViewById(R.id.format_align_right).performClick();
        assertSent("justifyRight", "");
    }
}
