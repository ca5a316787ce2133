/*
 * Drives the code editor screen through Robolectric, using projects created directly in the
 * database. Code is stored with each newline replaced by TAG. The tests check that saving,
 * reopening and recreating the screen keep the editor text and the stored text in step. Other
 * tests press Run for HTML, Python and PHP projects, use the options sheet's clipboard and undo
 * buttons, change theme and font size, and answer the prompt on back. The editor loads and answers
 * after posted delays, so the tests advance the main looper by fixed times before they read
 * results.
 */
package com.calraren.htmleditor.code_editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.code_editor.run_html_code.RunHTMLCodeActivity;
import com.calraren.htmleditor.database.DBHandler;
import com.calraren.htmleditor.online_content.BackendStandIn;
import com.calraren.htmleditor.utilities.TinyDB;
import com.calraren.htmleditor.view_source_code.LocalPage;
import com.susmit.aceeditor.AceEditor;
import com.susmit.aceeditor.ResultReceivedListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CodeEditorTest {
    /**
     * Marks a newline in stored project code; text is converted with replace("\n", TAG) before it
     * is stored.
     */
    static final String TAG = "<ALOASK-NEW-LINE-TAG>";

    /** Creates a project through DBHandler with the given code (null keeps the starter page). */
    static int newProject(String title, String code) {
        DBHandler db = new DBHandler(RuntimeEnvironment.getApplication());
        db.addNewProject(title, "About " + title, "HTML");
        // Read right after the insert, this is the id of the project just added.
        int id = db.getLastProjectId();
        if (code != null) {
            // Newlines become TAG first, since stored code keeps them in that form.
            db.updateProject(id, "", "", code.replace("\n", TAG), 2);
        }
        return id;
    }

    /**
     * Advances the main looper's clock and runs every task posted within that many milliseconds.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The editor reads its project id as a string extra. The 600 ms idle lets the editor's posted
     * loading run before tests read its text.
     */
    private static CodeEditorActivity open(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CodeEditorActivity.class)
                .putExtra("project_id", String.valueOf(id));
        CodeEditorActivity activity = Robolectric.buildActivity(CodeEditorActivity.class, intent).setup().get();
        idle(600);
        return activity;
    }

    /**
     * Clicks the button and returns the newest dialog, which is the sheet that click opened.
     */
    private static Dialog sheet(CodeEditorActivity activity, int button) {
        activity.findViewById(button).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void saveKeepsLineTagsSoReopeningShowsTheSameCode() throws Exception {
        // Holds quotes, backslashes and a literal backslash-n as well as one real newline, so any
        // escaping on the way into or out of the editor would change the text.
        String code = "<p class=\"a\">C:\\dir\\n</p>\n<i>it's</i>";
        int id = newProject("Demo", code);
        CodeEditorActivity activity = open(id);
        AceEditor editor = activity.findViewById(R.id.code_editor);
        assertEquals(code, editor.getText().toString());

        editor.getText().append("\n<b>x</b>");
        activity.findViewById(R.id.imagebutton_save).performClick();
        // The editor answers late, as with a large text.
        Field listener = AceEditor.class.getDeclaredField("resultReceivedListener");
        listener.setAccessible(true);
        ResultReceivedListener answer = (ResultReceivedListener) listener.get(editor);
        editor.setResultReceivedListener((type, data) ->
                new Handler(Looper.getMainLooper()).postDelayed(() -> answer.onReceived(type, data), 600));
        // 1100 ms is more than the 600 ms delay added above.
        idle(1100);
        String saved = code + "\n<b>x</b>";
        // The stored form has TAG in place of each newline, and reopening must turn each TAG back
        // into a newline.
        assertEquals(saved.replace("\n", TAG), new DBHandler(activity).getProjectCode(id));
        assertEquals(saved, ((AceEditor) open(id).findViewById(R.id.code_editor)).getText().toString());
    }

    @Test
    public void recreatedEditorStillSaves() {
        int id = newProject("Demo", "<p>a</p>");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CodeEditorActivity.class)
                .putExtra("project_id", String.valueOf(id));
        ActivityController<CodeEditorActivity> controller = Robolectric.buildActivity(CodeEditorActivity.class, intent).setup();
        idle(600);
        // recreate() destroys and rebuilds the activity as on a configuration change, and the new
        // instance must still have a working save button.
        CodeEditorActivity activity = controller.recreate().get();
        idle(600);
        ((AceEditor) activity.findViewById(R.id.code_editor)).getText().append("<p>b</p>");
        activity.findViewById(R.id.imagebutton_save).performClick();
        idle(100);
        // No newline is added, so the stored code holds no TAG.
        assertEquals("<p>a</p><p>b</p>", new DBHandler(activity).getProjectCode(id));
    }

    /** Opens a project of the language with the code, presses Run and idles until the editor acts. */
    private static CodeEditorActivity run(String language, String code) {
        DBHandler db = new DBHandler(RuntimeEnvironment.getApplication());
        db.addNewProject(language, "Runs", language);
        int id = db.getLastProjectId();
        db.updateProject(id, "", "", code.replace("\n", TAG), 2);
        CodeEditorActivity activity = open(id);
        // The 1100 ms idle lets the result of Run appear before the caller reads the newest
        // dialog.
        activity.findViewById(R.id.imagebutton_run).performClick();
        idle(1100);
        return activity;
    }

    private static String output() throws Exception {
        // Waits until the newest dialog's output view becomes visible, so the text is read only
        // after the program's result is shown.
        TextView output = ShadowDialog.getLatestDialog().findViewById(R.id.textview_output);
        LocalPage.idleUntil(() -> output.getVisibility() == View.VISIBLE);
        return output.getText().toString();
    }

    @Test
    public void pythonAnswersReachTheProgramAsStringLiterals() throws Exception {
        BackendStandIn.ensureRunning();
        run("Python", "name = input(\"Name: \")\nfor i in range(3):\n    print(i * i, name)\nprint(len(name))");
        // The newest dialog asks for the input() answers. Child 1 of its inner layout is taken as
        // the field for the one answer. That answer holds a quote and a backslash, which must
        // reach the program unchanged.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) ((LinearLayout) input.findViewById(R.id.layout_inner)).getChildAt(1)).setText("O'Hara \\x");
        input.findViewById(R.id.button_execute).performClick();
        // range(3) prints the squares 0, 1 and 4, each with the name. Then it prints the length of
        // O'Hara \x, which is 9 characters. Each line ends with \r\n as the output returns it.
        assertEquals("0 O'Hara \\x\r\n1 O'Hara \\x\r\n4 O'Hara \\x\r\n9\r\n", output());
    }

    @Test
    public void phpProjectShowsWhatItsProgramPrinted() throws Exception {
        BackendStandIn.ensureRunning();
        run("PHP", "<?php\n$sum = 0;\nforeach ([4, 5, 6] as $n) { $sum += $n; echo \"n=$n\\n\"; }\necho \"sum=\" . $sum;");
        // 4 + 5 + 6 gives sum=15. The Java "\\n" becomes a PHP newline escape, so each n= line
        // ends with \n.
        assertEquals("n=4\nn=5\nn=6\nsum=15", output());
    }

    @Test
    public void optionsSheetEditsTheCode() {
        CodeEditorActivity activity = open(newProject("Demo", "<p>one</p>"));
        AceEditor editor = activity.findViewById(R.id.code_editor);
        Dialog options = sheet(activity, R.id.imagebutton_options);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);

        // Select all and copy put the 10-character text on the clipboard. Clear empties the
        // editor, undo brings the text back and redo clears it again. Two pastes then give two
        // copies, and cutting the first 10 characters leaves one copy.
        options.findViewById(R.id.button_options_selectall).performClick();
        options.findViewById(R.id.button_options_copy).performClick();
        assertEquals("<p>one</p>", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        options.findViewById(R.id.button_options_clearall).performClick();
        assertEquals("", editor.getText().toString());
        options.findViewById(R.id.button_options_undo).performClick();
        assertEquals("<p>one</p>", editor.getText().toString());
        options.findViewById(R.id.button_options_redo).performClick();
        assertEquals("", editor.getText().toString());
        options.findViewById(R.id.button_options_paste).performClick();
        options.findViewById(R.id.button_options_paste).performClick();
        assertEquals("<p>one</p><p>one</p>", editor.getText().toString());
        editor.setSelection(0, 10);
        options.findViewById(R.id.button_options_cut).performClick();
        assertEquals("<p>one</p>", editor.getText().toString());
    }

    @Test
    public void themesSheetSetsThemeAndFontSizeAndResetRestoresThem() {
        CodeEditorActivity activity = open(newProject("Demo", null));
        AceEditor editor = activity.findViewById(R.id.code_editor);
        Dialog themes = sheet(activity, R.id.imagebutton_themes);
        TinyDB tinyDB = new TinyDB(activity);

        ((Spinner) themes.findViewById(R.id.spinner_editor_themes)).setSelection(8);
        ((Spinner) themes.findViewById(R.id.spinner_editor_fontsize)).setSelection(10);
        // Idling lets the spinners' selection listeners run. Position 8 of the theme list is
        // expected to give MONOKAI and position 10 of the size list 20, both saved through TinyDB.
        idle(100);
        assertEquals("MONOKAI", tinyDB.getString("settings_editor_theme"));
        assertEquals(0xFF272822, ((ColorDrawable) editor.getBackground()).getColor());
        assertEquals("20", tinyDB.getString("settings_editor_fontsize"));
        // Text size is in pixels, so dividing by scaledDensity turns it back into sp.
        assertEquals(20f, editor.getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity, 0.01);

        // Reset brings back IDLE_FINGERS and a size of 16.
        themes.findViewById(R.id.button_themes_reset).performClick();
        idle(100);
        assertEquals("IDLE_FINGERS", tinyDB.getString("settings_editor_theme"));
        assertEquals(0xFF323232, ((ColorDrawable) editor.getBackground()).getColor());
        assertEquals(16f, editor.getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity, 0.01);
    }

    @Test
    public void runShowsTheEditorsCodeAndBackAsksFirst() {
        CodeEditorActivity activity = open(newProject("Demo", "<p>#1</p>"));
        activity.findViewById(R.id.imagebutton_run).performClick();
        idle(1100);
        // Run on an HTML project starts the run screen, passing the title and the editor's current
        // code as extras.
        Intent run = shadowOf(activity).getNextStartedActivity();
        assertEquals(RunHTMLCodeActivity.class.getName(), run.getComponent().getClassName());
        assertEquals("Demo", run.getStringExtra("file_title"));
        assertEquals("<p>#1</p>", run.getStringExtra("html_code"));

        // Back does not close the screen at once: answering no keeps it open, and answering yes
        // closes it.
        activity.onBackPressed();
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.prompt_button_no).performClick();
        assertTrue(!activity.isFinishing());
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.prompt_button_yes).performClick();
        assertTrue(activity.isFinishing());
    }
}
