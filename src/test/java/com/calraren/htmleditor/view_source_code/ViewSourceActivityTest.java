/*
 * Checks, under Robolectric, the screens that fetch and show a page's source. GetInputActivity
 * must pass a typed address on, and ViewSourceActivity must show a fetched page, copy it, and open
 * the editor or a subscription prompt according to the stored "subscribed_or_not" flag. It must
 * also show its error layout for an unreachable or malformed address. Each fetch test starts the
 * activity through open, which waits for the progress bar to go away, so the assertions see a
 * finished load rather than a loading state. subscribe sets the flag before the activity whose
 * behaviour depends on it is opened.
 */
package com.calraren.htmleditor.view_source_code;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;


import com.calraren.htmleditor.LocalFileEditorActivity;
import com.calraren.htmleditor.R;
import com.calraren.htmleditor.subscriptions.SubscriptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ViewSourceActivityTest {

    /**
     * PAGE mixes line breaks, an attribute in double quotes and non-ASCII text in two scripts, so
     * the assertions catch lost line breaks, broken quoting or wrong character decoding in the
     * shown and copied source.
     */
    private static final String PAGE = "<html>\n<body><p class=\"a\">Grüße, Привет</p></body>\n</html>";

    /**
     * Runs the activity through setup (create, start, resume) with the address in the
     * "website_address" extra. It then idles the main looper until the progress bar is GONE. The
     * result of idleUntil is ignored, so a load that never ends is caught only by the caller's
     * checks.
     */
    private static ViewSourceActivity open(String address) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewSourceActivity.class)
                .putExtra("website_address", address);
        ViewSourceActivity activity = Robolectric.buildActivity(ViewSourceActivity.class, intent).setup().get();
        View progress = activity.findViewById(R.id.progress_bar);
        LocalPage.idleUntil(() -> progress.getVisibility() == View.GONE);
        return activity;
    }

    /**
     * commit writes synchronously, so the next activity opened reads the new value; in these tests
     * "1" marks a subscriber and "0" a free user.
     */
    private static void subscribe(String value) {
        RuntimeEnvironment.getApplication().getSharedPreferences("MyUserPrefs", Context.MODE_PRIVATE)
                .edit().putString("subscribed_or_not", value).commit();
    }

    /**
     * The typed address must reach ViewSourceActivity unchanged in "website_address"; the click
     * only records the started intent, and the next screen is not run.
     */
    @Test
    public void typedAddressIsSentToTheSourceScreen() {
        GetInputActivity activity = Robolectric.buildActivity(GetInputActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edittext_website_address)).setText("https://site.example/");
        activity.findViewById(R.id.button_get_source_code).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewSourceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://site.example/", next.getStringExtra("website_address"));
    }

    /**
     * After a successful fetch the code view and the options bar are visible and the error layout
     * is hidden.
     */
    @Test
    public void fetchedPageIsShownAndCopied() throws Exception {
        try (LocalPage page = new LocalPage(PAGE)) {
            ViewSourceActivity activity = open(page.url());

            TextView code = activity.findViewById(R.id.codeview);
            assertEquals(View.VISIBLE, code.getVisibility());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_options).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.layout_error).getVisibility());
            // Each shown line carries its number in front; the second line of PAGE is expected as
            // "2", two spaces, then the line's text.
            assertTrue(code.getText().toString().contains("2  <body><p class=\"a\">Grüße, Привет</p></body>"));

            activity.findViewById(R.id.button_copy).performClick();
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // The copied text is the page with one trailing newline, so PAGE plus "\n" must be on
            // the clipboard, and the toast confirms the copy.
            assertEquals(PAGE + "\n", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals("Source code copied!!!", ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * The same page is opened once per flag value; a subscriber's Edit starts
     * LocalFileEditorActivity with the source in "html_code" and the fetched address in
     * "website_link".
     */
    @Test
    public void editOpensTheEditorForSubscribersAndThePromptForFreeUsers() throws Exception {
        try (LocalPage page = new LocalPage(PAGE)) {
            subscribe("1");
            Activity subscriber = open(page.url());
            subscriber.findViewById(R.id.button_edit).performClick();
            Intent editor = shadowOf(subscriber).getNextStartedActivity();
            assertEquals(LocalFileEditorActivity.class.getName(), editor.getComponent().getClassName());
            assertEquals(PAGE + "\n", editor.getStringExtra("html_code"));
            assertEquals(page.url(), editor.getStringExtra("website_link"));

            // With the flag at "0", Edit shows a dialog mentioning the FREE version instead of
            // starting the editor.
            subscribe("0");
            Activity free = open(page.url());
            free.findViewById(R.id.button_edit).performClick();
            AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(((TextView) prompt.findViewById(R.id.prompt_textview)).getText().toString()
                    .contains("FREE version"));
            // The positive button leads to SubscriptionActivity; the main looper is idled so that
            // the click's handling has run before the started intent is read.
            prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Intent next = shadowOf(free).getNextStartedActivity();
            assertEquals(SubscriptionActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    /**
     * The address is taken from a LocalPage and used only after that page is closed, so the fetch
     * must end in the error layout and the "Error!!!" toast, with the code and options hidden.
     */
    @Test
    public void unreachableOrInvalidAddressShowsTheErrorLayoutAndToast() throws Exception {
        String closed;
        try (LocalPage page = new LocalPage(PAGE)) {
            closed = page.url();
        }
        ViewSourceActivity activity = open(closed);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_error).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.codeview).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_options).getVisibility());
        assertEquals("Error!!!", ShadowToast.getTextOfLatestToast());

        // A string that is not an address gets the same error layout but its own toast, so the
        // user can tell the two failures apart.
        ViewSourceActivity invalid = open("not an address");
        assertEquals(View.VISIBLE, invalid.findViewById(R.id.layout_error).getVisibility());
        assertEquals("The website address you entered is invalid.", ShadowToast.getTextOfLatestToast());
    }
}
