/*
 * Checks the home screen: each card opens its own screen, and the subscribe and online cards show
 * or hide according to two values in the MyUserPrefs preferences. home writes subscribed_or_not
 * and cookie_id before building HomeActivity, then idles the main looper so posted UI work has
 * run. opened clicks one view and returns the class name of the activity that the click started,
 * which the tests compare against the expected screen.
 */
package com.calraren.htmleditor.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.calraren.htmleditor.HomeActivity;
import com.calraren.htmleditor.R;
import com.calraren.htmleditor.code_editor.ViewAllProjectsActivity;
import com.calraren.htmleditor.editor_themes.EditorThemesActivity;
import com.calraren.htmleditor.html_questions.HTMLQuestionsActivity;
import com.calraren.htmleditor.html_tags.HTMLTagsActivity;
import com.calraren.htmleditor.html_tutorials.HTMLTutorialsActivity;
import com.calraren.htmleditor.http_request.HttpRequestActivity;
import com.calraren.htmleditor.inapp_browser.InAppBrowserActivity;
import com.calraren.htmleditor.online_projects.OnlineProjectsActivity;
import com.calraren.htmleditor.photo_to_code.PhotoToCodeActivity;
import com.calraren.htmleditor.sample_projects.SampleProjectsActivity;
import com.calraren.htmleditor.subscriptions.SubscriptionActivity;
import com.calraren.htmleditor.view_source_code.GetInputActivity;
import com.calraren.htmleditor.wysiwyg_editor.WysiwygActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private HomeActivity home(String subscribedOrNot, String cookieId) {
        // commit rather than apply writes the values synchronously, so they are stored before the
        // activity reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyUserPrefs", Context.MODE_PRIVATE).edit()
                .putString("subscribed_or_not", subscribedOrNot).putString("cookie_id", cookieId).commit();
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // Idling lets work that the screen posted during setup, such as showing or hiding cards,
        // finish before the views are checked.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private String opened(HomeActivity home, int viewId) {
        home.findViewById(viewId).performClick();
        // getNextStartedActivity removes the intent it returns, so each click in a loop reads only
        // its own intent.
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void everyCardOpensItsScreen() {
        // A non-empty cookie_id keeps the online projects card and the warning button visible, so
        // they can be clicked.
        HomeActivity home = home("0", "user-1");
        // Each pair is a clickable view and the screen it must start; the warning button leads to
        // the same screen as the online projects card.
        Object[][] cards = {
                {R.id.cardview_code_projects, ViewAllProjectsActivity.class},
                {R.id.cardview_editor_themes, EditorThemesActivity.class},
                {R.id.cardview_wysiwyg_editor, WysiwygActivity.class},
                {R.id.cardview_view_source, GetInputActivity.class},
                {R.id.cardview_sample_codes, SampleProjectsActivity.class},
                {R.id.cardview_http_request, HttpRequestActivity.class},
                {R.id.cardview_photo_to_code, PhotoToCodeActivity.class},
                {R.id.cardview_inapp_browser, InAppBrowserActivity.class},
                {R.id.cardview_html_tutorials, HTMLTutorialsActivity.class},
                {R.id.cardview_html_questions, HTMLQuestionsActivity.class},
                {R.id.cardview_html_tags, HTMLTagsActivity.class},
                {R.id.cardview_online_projects, OnlineProjectsActivity.class},
                {R.id.button_warning, OnlineProjectsActivity.class}};
        for (Object[] card : cards) {
            assertEquals(((Class<?>) card[1]).getName(), opened(home, (Integer) card[0]));
        }
    }

    @Test
    public void subscribeCardShowsForFreeUserOnly() {
        // subscribed_or_not "0" shows the subscribe card and its button opens
        // SubscriptionActivity, while "1" hides the card with GONE.
        HomeActivity free = home("0", "");
        assertEquals(View.VISIBLE, free.findViewById(R.id.cardview_subscribe_pro).getVisibility());
        assertEquals(SubscriptionActivity.class.getName(), opened(free, R.id.button_subscribe_pro));

        assertEquals(View.GONE, home("1", "").findViewById(R.id.cardview_subscribe_pro).getVisibility());
    }

    @Test
    public void onlineCardsHiddenWithoutCookieId() {
        // An empty cookie_id hides both the online projects card and the warning card; "user-1"
        // shows both.
        HomeActivity signedOut = home("0", "");
        assertEquals(View.GONE, signedOut.findViewById(R.id.cardview_online_projects).getVisibility());
        assertEquals(View.GONE, signedOut.findViewById(R.id.cardview_warning).getVisibility());

        HomeActivity signedIn = home("0", "user-1");
        assertEquals(View.VISIBLE, signedIn.findViewById(R.id.cardview_online_projects).getVisibility());
        assertEquals(View.VISIBLE, signedIn.findViewById(R.id.cardview_warning).getVisibility());
    }
}
