/*
 * Checks the About screen in Robolectric: the version and description texts, the intents the
 * contact and store links start, and the premium icon in the action bar. Each click is made on a
 * view, and the intent it starts is read back from the activity's shadow. The second test stores
 * the subscription flag and sets the screen up again to see the icon hidden.
 */
package com.calraren.htmleditor.about;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.subscriptions.SubscriptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutAppActivityTest {

    /**
     * Clicks the view and returns the next intent the activity started, or null if it started
     * none.
     */
    private Intent clicked(AboutAppActivity a, int viewId) {
        a.findViewById(viewId).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void showsVersionAndDescriptionAndSendsContactAndStoreIntents() {
        AboutAppActivity a = Robolectric.setupActivity(AboutAppActivity.class);
        assertEquals("1.9.7 [Amsterdam]", ((TextView) a.findViewById(R.id.textview_application_version)).getText().toString());
        assertEquals(a.getString(R.string.about_the_app), ((TextView) a.findViewById(R.id.textview_app_description)).getText().toString());

        // The mail intent arrives wrapped in a chooser, stored under the chooser's EXTRA_INTENT.
        Intent mail = clicked(a, R.id.textview_contact_email).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"support@examplestudio.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(Uri.parse(a.getString(R.string.contact_link)), clicked(a, R.id.textview_contact_website).getData());
        // The store link is the base link string with the package name appended.
        assertEquals(Uri.parse(a.getString(R.string.google_play_link) + "pro.example.htmleditor"),
                clicked(a, R.id.textview_view_googleplay).getData());
    }

    @Test
    public void premiumIconOpensSubscriptionUnlessSubscribed() {
        AboutAppActivity a = Robolectric.setupActivity(AboutAppActivity.class);
        assertEquals(SubscriptionActivity.class.getName(), clicked(a, R.id.action_bar_button).getComponent().getClassName());
        // commit() writes synchronously, so the screen set up next already reads the flag. The
        // flag lives in the "MyUserPrefs" file, not in the file TinyDB uses.
        a.getSharedPreferences("MyUserPrefs", Context.MODE_PRIVATE).edit().putString("subscribed_or_not", "1").commit();
        // The screen is set up anew so that it reads the stored flag.
        a = Robolectric.setupActivity(AboutAppActivity.class);
        assertEquals(View.GONE, a.findViewById(R.id.action_bar_button).getVisibility());
    }
}
