/*
 * Checks three screens. The editor options screen stores each change in TinyDB at once, shows the
 * stored values when opened again, and resets them to defaults. The in-app browser passes the
 * typed address to RunHTMLCodeActivity with loading_type "2". The post screen shows its title and
 * description extras as text. openEditorOptions runs idle(100) after setup, and the test runs
 * idle(100) after each batch of clicks, so values are read only after that pause.
 */
package com.calraren.htmleditor.code_editor;

import static com.calraren.htmleditor.code_editor.CodeEditorTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.ViewPostActivity;
import com.calraren.htmleditor.code_editor.run_html_code.RunHTMLCodeActivity;
import com.calraren.htmleditor.editor_themes.EditorThemesActivity;
import com.calraren.htmleditor.inapp_browser.InAppBrowserActivity;
import com.calraren.htmleditor.utilities.TinyDB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static EditorThemesActivity openEditorOptions() {
        EditorThemesActivity activity = Robolectric.setupActivity(EditorThemesActivity.class);
        idle(100);
        return activity;
    }

    @Test
    public void editorOptionsAreStoredAtOnceShownAgainAndReset() {
        // Theme position 4 is stored as DRACULA and font size position 10 as "20", as the asserts
        // below check.
        EditorThemesActivity activity = openEditorOptions();
        ((Spinner) activity.findViewById(R.id.spinner_editor_themes)).setSelection(4);
        ((Spinner) activity.findViewById(R.id.spinner_editor_fontsize)).setSelection(10);
        int[] boxes = {R.id.checkbox_code_autosave, R.id.checkbox_code_softwrap,
                R.id.checkbox_code_autocomplete, R.id.checkbox_code_enablesnippets};
        // Soft wrap, auto-complete and snippets start checked, as their defaults say; a click flips each.
        for (int box : boxes) {
            // Autosave is the one box that starts unchecked, so after the loop each box holds the
            // opposite of its default.
            assertEquals(box != R.id.checkbox_code_autosave, ((CheckBox) activity.findViewById(box)).isChecked());
            activity.findViewById(box).performClick();
        }
        idle(100);
        TinyDB tinyDB = new TinyDB(activity);
        assertEquals("DRACULA", tinyDB.getString("settings_editor_theme"));
        assertEquals("20", tinyDB.getString("settings_editor_fontsize"));
        assertTrue(tinyDB.getBoolean("settings_editor_autosave"));
        // Soft wrap is read with a default of true because it is on unless stored otherwise, and
        // after the click it must read false.
        assertFalse(tinyDB.getBoolean("settings_editor_softwrap", true));

        // A second screen built over the same stored values must show them rather than the
        // defaults.
        EditorThemesActivity again = openEditorOptions();
        assertEquals("DRACULA", ((Spinner) again.findViewById(R.id.spinner_editor_themes)).getSelectedItem());
        assertEquals("20", ((Spinner) again.findViewById(R.id.spinner_editor_fontsize)).getSelectedItem());
        for (int box : boxes) {
            assertEquals(box == R.id.checkbox_code_autosave, ((CheckBox) again.findViewById(box)).isChecked());
        }
        // Reset writes IDLE_FINGERS and "16" back to TinyDB and also moves the open screen's theme
        // spinner, so both the store and the view are checked.
        again.findViewById(R.id.button_themes_reset).performClick();
        idle(100);
        assertEquals("IDLE_FINGERS", tinyDB.getString("settings_editor_theme"));
        assertEquals("16", tinyDB.getString("settings_editor_fontsize"));
        assertEquals("IDLE_FINGERS", ((Spinner) again.findViewById(R.id.spinner_editor_themes)).getSelectedItem());
    }

    @Test
    public void inAppBrowserOpensTheTypedAddress() {
        InAppBrowserActivity activity = Robolectric.setupActivity(InAppBrowserActivity.class);
        ((EditText) activity.findViewById(R.id.edittext_website_address)).setText("http://127.0.0.1:8765/");
        // The button does not load the page itself; it starts RunHTMLCodeActivity with
        // loading_type "2" and the typed address, unlike the "1" used for inline code.
        activity.findViewById(R.id.button_get_source_code).performClick();
        Intent run = shadowOf(activity).getNextStartedActivity();
        assertEquals(RunHTMLCodeActivity.class.getName(), run.getComponent().getClassName());
        assertEquals("2", run.getStringExtra("loading_type"));
        assertEquals("http://127.0.0.1:8765/", run.getStringExtra("website_address"));
    }

    @Test
    public void postShowsTitleAndDescription() {
        // A title of "<p>" checks that the text is shown literally rather than read as markup.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewPostActivity.class)
                .putExtra("title", "<p>").putExtra("description", "A paragraph.");
        ViewPostActivity activity = Robolectric.buildActivity(ViewPostActivity.class, intent).setup().get();
        assertEquals("<p>", ((TextView) activity.findViewById(R.id.textview_title)).getText().toString());
        assertEquals("A paragraph.", ((TextView) activity.findViewById(R.id.textview_description)).getText().toString());
    }
}
