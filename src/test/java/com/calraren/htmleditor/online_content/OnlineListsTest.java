/*
 * Checks the screens whose lists come from the backend. It covers row contents, what the rows'
 * buttons start, the project move for subscribers versus the prompt for free users, recovery after
 * a failed page, and the no-network text. loaded polls with idleUntil until the recycler has rows.
 * row lays the recycler out so that view holders exist. text and clickView read a row's text or
 * click its view button and return the next started intent.
 */
package com.calraren.htmleditor.online_content;

import static com.calraren.htmleditor.online_content.BackendStandIn.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.ViewPostActivity;
import com.calraren.htmleditor.WebViewOldActivity;
import com.calraren.htmleditor.database.DBHandler;
import com.calraren.htmleditor.html_questions.HTMLQuestionsActivity;
import com.calraren.htmleditor.html_tags.HTMLTagsActivity;
import com.calraren.htmleditor.html_tutorials.HTMLTutorialsActivity;
import com.calraren.htmleditor.online_projects.OnlineProjectsActivity;
import com.calraren.htmleditor.sample_projects.SampleProjectsActivity;
import com.calraren.htmleditor.search.SearchResultsActivity;
import com.calraren.htmleditor.webview.LoadURLActivity;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OnlineListsTest {

    /**
     * The application context serves the preferences, the intents and the database handler.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void backend() throws Exception {
        // Runs before every test so that each one talks to a listening backend.
        BackendStandIn.ensureRunning();
    }

    /** Builds the screen and waits until its list holds rows from the backend. */
    static <T extends Activity> T loaded(Class<T> screen) throws Exception {
        return loaded(Robolectric.buildActivity(screen).setup().get());
    }

    /**
     * Also accepts an already built activity, so a screen whose first page failed can be waited on
     * after a scroll; the assertion fails if no row appears within idleUntil's limit.
     */
    static <T extends Activity> T loaded(T activity) throws Exception {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertTrue(idleUntil(() -> list.getAdapter().getItemCount() > 0));
        return activity;
    }

    static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Without a measure and layout pass the RecyclerView has no bound children, and
        // findViewHolderForAdapterPosition would return null; the width is fixed at 1080 and the
        // height is left unspecified.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Every list's row uses the same button_view_project id, so this helper works on all of the
     * screens.
     */
    static Intent clickView(Activity activity, View row) {
        row.findViewById(R.id.button_view_project).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Stores a cookie_id and the given subscribed flag, opens the online projects list, checks
     * that the second of its two rows is Birthday Card with the move label, and returns whatever
     * intent that row's click starts.
     */
    private Intent online(String subscribed) throws Exception {
        app.getSharedPreferences("MyUserPrefs", Context.MODE_PRIVATE).edit()
                .putString("cookie_id", "user-100").putString("subscribed_or_not", subscribed).commit();
        OnlineProjectsActivity activity = loaded(OnlineProjectsActivity.class);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        View row = row(activity, 1);
        assertEquals("Birthday Card", text(row, R.id.item_title));
        assertEquals("Move to Code Projects", text(row, R.id.button_view_project));
        return clickView(activity, row);
    }

    @Test
    public void sampleProjectsListFromTheBackendAndViewOpensTheProjectPage() throws Exception {
        SampleProjectsActivity activity = loaded(SampleProjectsActivity.class);
        assertEquals(5, activity.<RecyclerView>findViewById(R.id.recycler_view).getAdapter().getItemCount());
        View row = row(activity, 2);
        assertEquals("Price Table", text(row, R.id.item_title));
        Intent intent = clickView(activity, row);
        assertEquals(WebViewOldActivity.class.getName(), intent.getComponent().getClassName());
        // The third row carries page_link "11" and project_id "3" as extras for the project page.
        assertEquals("11", intent.getStringExtra("page_link"));
        assertEquals("3", intent.getStringExtra("project_id"));
        // The page's WebView records the URL but does not fetch it, so the test fetches that URL
        // itself and checks what the backend serves.
        WebViewOldActivity page = Robolectric.buildActivity(WebViewOldActivity.class, intent).setup().get();
        String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<tr><td>Basic</td><td>1</td></tr>"));
        }
    }

    @Test
    public void tagsAndQuestionsShowBracketsDecodedAndOpenThePost() throws Exception {
        HTMLTagsActivity tags = loaded(HTMLTagsActivity.class);
        View tag = row(tags, 0);
        // The backend sends the brackets escaped as &lt; and &gt;, as the HTTP request test shows.
        // Rows and the post's extras carry them decoded, and a tag without a date shows NO DATE.
        assertEquals("<a>", text(tag, R.id.item_title));
        assertEquals("NO DATE", text(tag, R.id.item_date));
        Intent intent = clickView(tags, tag);
        assertEquals(ViewPostActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("<a>", intent.getStringExtra("title"));
        assertEquals("Defines a hyperlink: <a href=\"page.html\">Next page</a>", intent.getStringExtra("description"));

        HTMLQuestionsActivity questions = loaded(HTMLQuestionsActivity.class);
        View question = row(questions, 2);
        assertEquals("What is the difference between <div> and <span>?", text(question, R.id.item_title));
        assertEquals("21-Mar-2024", text(question, R.id.item_date));
        assertEquals(ViewPostActivity.class.getName(), clickView(questions, question).getComponent().getClassName());
    }

    @Test
    public void tutorialRowOpensItsPageWithItsTitle() throws Exception {
        HTMLTutorialsActivity activity = loaded(HTMLTutorialsActivity.class);
        View row = row(activity, 1);
        Intent intent = clickView(activity, row);
        assertEquals(LoadURLActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Text and headings", intent.getStringExtra("title"));
        assertTrue(intent.getStringExtra("url").startsWith(app.getString(R.string.website_address) + "explore_menu/html_tutorials/view.php?tutorial_id=2&"));
    }

    @Test
    public void subscriberMovesAnOnlineProjectWithItsCodeToCodeProjects() throws Exception {
        DBHandler db = new DBHandler(app);
        long before = db.getTotalNumberOfProjects();
        // With subscribed_or_not "1", the move writes into the local database instead of starting
        // a screen, so the returned intent is null and the project count rises by one.
        assertEquals(null, online("1"));
        assertEquals(before + 1, db.getTotalNumberOfProjects());
        int id = db.getLastProjectId();
        // The new project is the one with the highest id, and it holds the online project's title
        // and full code.
        assertEquals("Birthday Card", db.getProjectTitle(id));
        assertEquals("<!DOCTYPE html>\n<html>\n<body>\n<h1>Happy Birthday!</h1>\n</body>\n</html>", db.getProjectCode(id));
    }

    @Test
    public void freeUserGetsTheSubscribePromptInsteadOfTheMove() throws Exception {
        DBHandler db = new DBHandler(app);
        long before = db.getTotalNumberOfProjects();
        // For a free user the project count stays the same and a dialog carries the subscribe
        // prompt.
        online("0");
        assertEquals(before, db.getTotalNumberOfProjects());
        TextView prompt = ShadowDialog.getLatestDialog().findViewById(R.id.prompt_textview);
        assertEquals("You are using the Free version. Subscribe to the Pro version to migrate the project.", prompt.getText().toString());
    }

    @Test
    public void aFailedPageStopsTheSpinnerSaysSoAndLoadsAtTheNextScroll() throws Exception {
        // The cookie_id is set once for all six screens, as online sets it for the online list.
        app.getSharedPreferences("MyUserPrefs", Context.MODE_PRIVATE).edit().putString("cookie_id", "user-100").commit();
        Intent[] screens = {new Intent(app, HTMLTagsActivity.class), new Intent(app, HTMLQuestionsActivity.class),
                new Intent(app, HTMLTutorialsActivity.class), new Intent(app, SampleProjectsActivity.class),
                new Intent(app, OnlineProjectsActivity.class), new Intent(app, SearchResultsActivity.class).putExtra("q", "Form")};
        // The scroll listener is read from NestedScrollView's private field by reflection, so the
        // test can call it as a scroll to the bottom would.
        Field scrolled = NestedScrollView.class.getDeclaredField("mOnScrollChangeListener");
        scrolled.setAccessible(true);
        for (Intent screen : screens) {
            Activity activity;
            View progress;
            // networkDown routes requests through a proxy on a port where nothing listens. The try
            // block closes it once the spinner hides, so the request made on scroll reaches the
            // real backend.
            try (AutoCloseable down = BackendStandIn.networkDown()) {
                activity = Robolectric.buildActivity(Class.forName(screen.getComponent().getClassName())
                        .asSubclass(Activity.class), screen).setup().get();
                progress = activity.findViewById(R.id.progress_bar);
                // The screen's class name is the assertion message, which names the screen whose
                // spinner never hid.
                assertTrue(screen.getComponent().getClassName(), idleUntil(() -> progress.getVisibility() == View.GONE));
            }
            assertEquals("Some error occurred.", ShadowToast.getTextOfLatestToast());
            NestedScrollView scroll = activity.findViewById(R.id.scroll_view);
            // bottom is the child's height minus the scroll view's own height, which is the
            // largest scroll offset; for example, 3000 − 1920 gives 1080. Passing it as the new y
            // makes the screen ask for the page again, and loaded then waits for the rows.
            int bottom = scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight();
            ((NestedScrollView.OnScrollChangeListener) scrolled.get(scroll)).onScrollChange(scroll, 0, bottom, 0, 0);
            loaded(activity);
        }
    }

    @Test
    public void withoutNetworkTheListShowsTheNoInternetText() {
        // A null active network makes the list screen show the no-internet text and keep its
        // progress bar GONE.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SampleProjectsActivity activity = Robolectric.buildActivity(SampleProjectsActivity.class).setup().get();
        TextView noInternet = activity.findViewById(R.id.textview_no_internet_connection);
        assertEquals(View.VISIBLE, noInternet.getVisibility());
        assertEquals("No internet connection.", noInternet.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
    }
}
