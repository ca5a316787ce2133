/*
 * Checks HomeFragmentOld's view-source prompt, hosted in a bare AppCompatActivity: the dialog must
 * refuse an empty address with a field error and start nothing, then for a given address start
 * ViewSourceActivity with it in "website_address" and close itself.
 */
package com.calraren.htmleditor.web_views;

import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.calraren.htmleditor.HomeFragmentOld;
import com.calraren.htmleditor.R;
import com.calraren.htmleditor.view_source_code.ViewSourceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentOldTest {

    @Test
    public void viewSourcePromptNeedsAnAddressThenOpensTheSourceScreen() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeFragmentOld fragment = new HomeFragmentOld();
        // commitNow attaches the fragment synchronously, so it has its activity before the prompt
        // method runs.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "home").commitNow();

        // The method is called directly with a null argument; the prompt still opens, so it works
        // without the clicked view.
        fragment.promptViewSourceLocal(null);
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText address = prompt.findViewById(R.id.prompt_website_address);

        // First click with the field empty: the error is set, nothing is started, and the same
        // dialog stays open for a second try.
        prompt.findViewById(R.id.prompt_button_ok).performClick();
        assertEquals("Please enter the website address.", address.getError().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        address.setText("https://site.example/");
        prompt.findViewById(R.id.prompt_button_ok).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewSourceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://site.example/", next.getStringExtra("website_address"));
        // The dialog closes only once a valid address has started the next screen.
        assertFalse(prompt.isShowing());
    }
}
