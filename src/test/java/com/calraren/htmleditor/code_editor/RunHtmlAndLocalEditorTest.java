/*
 * Drives the HTML run screen and the local file editor under Robolectric through their intents and
 * button clicks. It checks what reaches the WebView, the console sheet, the clipboard, the started
 * intents and a saved file. runCode builds the run screen with loading_type "1", the code and a
 * title, which are the same extras the local editor's run button is checked to send. In the save
 * flow, FolderProvider is installed before the save click, and the folder picker's result is fed
 * back with receiveResult so that page.html can be read from folder.files.
 */
package com.calraren.htmleditor.code_editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.calraren.htmleditor.LocalFileEditorActivity;
import com.calraren.htmleditor.R;
import com.calraren.htmleditor.code_editor.run_html_code.RunHTMLCodeActivity;
import com.susmit.aceeditor.AceEditor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RunHtmlAndLocalEditorTest {

    /**
     * setup() takes the activity through create, start and resume, so the returned screen has
     * already handed its code to the WebView.
     */
    private static RunHTMLCodeActivity runCode(String code, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RunHTMLCodeActivity.class)
                .putExtra("loading_type", "1").putExtra("html_code", code).putExtra("file_title", title);
        return Robolectric.buildActivity(RunHTMLCodeActivity.class, intent).setup().get();
    }

    @Test
    public void runShowsCodeWithTitleAndConsoleCopiesAndShares() {
        // The code holds quotes, a % and a #, and it must arrive unchanged as the data of the last
        // loadDataWithBaseURL call.
        String code = "<p style=\"color:#f00\">50% Hi</p>";
        RunHTMLCodeActivity activity = runCode(code, "Demo");
        WebView webView = activity.findViewById(R.id.webview);
        assertEquals(code, shadowOf(webView).getLastLoadDataWithBaseURL().data);
        assertEquals("Demo", ((TextView) activity.findViewById(R.id.textview_activity_title)).getText().toString());

        // No page-finished callback has run at this point, so printing is refused with a toast
        // instead of starting a print job.
        activity.findViewById(R.id.button_print_webpage).performClick();
        assertEquals("WebPage not fully loaded", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.button_show_console).performClick();
        // The console opens as a dialog, read here as the latest one; with no console messages it
        // shows the fallback text, which copy and share then carry.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        TextView console = (TextView) sheet.findViewById(R.id.textview_console);
        assertEquals("Nothing to display here.", console.getText().toString());
        // The dark theme (the default) keeps its white text on the sheet.
        assertEquals(activity.getColor(R.color.white), console.getCurrentTextColor());
        sheet.findViewById(R.id.imagebutton_copy_javascript_dialog).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Nothing to display here.", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        sheet.findViewById(R.id.imagebutton_share_javascript_dialog).performClick();
        // Share starts a chooser, so the shared text sits in the wrapped EXTRA_INTENT, not on the
        // started intent itself.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Nothing to display here.", share.getStringExtra(Intent.EXTRA_TEXT));
        // Closing also clears the console text, so the same TextView reads empty after the sheet
        // is dismissed.
        sheet.findViewById(R.id.imagebutton_close_javascript_dialog).performClick();
        assertEquals("", console.getText().toString());
        assertFalse(sheet.isShowing());
    }

    @Test
    public void desktopButtonTogglesWideViewport() {
        RunHTMLCodeActivity activity = runCode("<p>Hi</p>", "Demo");
        WebView webView = activity.findViewById(R.id.webview);
        TextView info = activity.findViewById(R.id.textview_desktop_mobile_view_info);
        activity.findViewById(R.id.button_desktop_view).performClick();
        assertTrue(webView.getSettings().getUseWideViewPort());
        assertEquals("Desktop View", info.getText().toString());
        activity.findViewById(R.id.button_desktop_view).performClick();
        assertFalse(webView.getSettings().getUseWideViewPort());
        assertEquals("Mobile View", info.getText().toString());
    }

    @Test
    public void localFileEditorShowsRunsAndSavesTheCode() {
        // The code has quotes, a backslash and a newline, and it must pass unchanged through the
        // editor, the run intent and the saved file.
        String code = "<p class=\"x\">C:\\dir</p>\n<b>#1</b>";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocalFileEditorActivity.class)
                .putExtra("html_code", code).putExtra("website_link", "page");
        LocalFileEditorActivity activity = Robolectric.buildActivity(LocalFileEditorActivity.class, intent).setup().get();
        AceEditor editor = activity.findViewById(R.id.code_editor);
        assertEquals(code, editor.getText().toString());
        // website_link fills the editable title, and that title names the saved file, page.html.
        assertEquals("page", ((EditText) activity.findViewById(R.id.textview_title)).getText().toString());

        activity.findViewById(R.id.button_run_code).performClick();
        Intent run = shadowOf(activity).getNextStartedActivity();
        assertEquals(RunHTMLCodeActivity.class.getName(), run.getComponent().getClassName());
        assertEquals("1", run.getStringExtra("loading_type"));
        assertEquals(code, run.getStringExtra("html_code"));

        // The provider is installed before the click so that it is in place when the picked tree
        // is returned below.
        FolderProvider folder = FolderProvider.install();
        activity.findViewById(R.id.button_save_file).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pick.getAction());
        // Returning RESULT_OK with FolderProvider.TREE as the data plays the user picking a
        // folder, and the editor then writes page.html into it.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(FolderProvider.TREE));
        assertEquals(code, folder.files.get("page.html").toString());
    }
}
