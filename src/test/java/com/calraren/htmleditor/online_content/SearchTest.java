/*
 * Robolectric tests for the search tab of HomeActivity. Each test opens the home screen on the
 * search item, submits queries through the SearchView and waits until the progress bar is gone. It
 * then reads the ListView rows, the instruction text and the history lists that TinyDB keeps for
 * each search type. One test holds a reply back by pointing BackendStandIn.proxy at a local
 * HttpServer, and the last test drives SearchResultsActivity directly with a "q" extra.
 */
package com.calraren.htmleditor.online_content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calraren.htmleditor.HomeActivity;
import com.calraren.htmleditor.R;
import com.calraren.htmleditor.WebViewOldActivity;
import com.calraren.htmleditor.search.SearchResultsActivity;
import com.calraren.htmleditor.utilities.TinyDB;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Application context shared by the colour lookups and by each TinyDB read or seed.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private HomeActivity home;

    @Before
    public void searchTab() throws Exception {
        // Called before the activity is created, so whatever it prepares is in place when
        // HomeActivity starts.
        BackendStandIn.ensureRunning();
        home = Robolectric.setupActivity(HomeActivity.class);
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.menu_search);
        // Runs the work the tab switch posted, so the search views exist before a test looks them
        // up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Passing true to setQuery submits the query. Idling runs the main-thread part of the search,
     * and the poll then waits for the progress bar to become GONE. assertTrue fails the test if
     * that never happens within the wait.
     */
    private void search(String query) throws Exception {
        ((SearchView) home.findViewById(R.id.search_view)).setQuery(query, true);
        shadowOf(Looper.getMainLooper()).idle();
        View progress = home.findViewById(R.id.progress_bar);
        assertTrue(BackendStandIn.idleUntil(() -> progress.getVisibility() == View.GONE));
    }

    /**
     * Copies the adapter's items as Strings in row order. The list shows either results or the
     * stored history, depending on what the screen last did. An empty adapter gives an empty list.
     */
    private List<String> shown() {
        ListView list = home.findViewById(R.id.listView);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) rows.add((String) list.getAdapter().getItem(i));
        return rows;
    }

    private String instructions() {
        return ((TextView) home.findViewById(R.id.textview_search_instructions)).getText().toString();
    }

    /**
     * The tags button takes white text on a dodgerblue tint while the all button goes back to
     * darkcolor_1. A tag search stores "div" only under "search_history_tags" and leaves the
     * general history empty. Switching type replaces the list with that type's history: empty for
     * questions, ["div"] for tags.
     */
    @Test
    public void typeButtonSwitchesEndpointAndHistoryAndARowOpensTheResults() throws Exception {
        Button tags = home.findViewById(R.id.button_search_type_tags);
        Button all = home.findViewById(R.id.button_search_type_all);
        tags.performClick();
        assertEquals(ContextCompat.getColor(app, R.color.white), tags.getCurrentTextColor());
        assertEquals(ContextCompat.getColor(app, R.color.dodgerblue), tags.getBackgroundTintList().getDefaultColor());
        assertEquals(ContextCompat.getColor(app, R.color.darkcolor_1), all.getCurrentTextColor());
        assertEquals("Search HTML tags", ((SearchView) home.findViewById(R.id.search_view)).getQueryHint().toString());

        search("div");
        assertEquals(Arrays.asList("<div>"), shown());
        assertEquals("Search Results :", instructions());
        assertEquals(Arrays.asList("div"), new TinyDB(app).getListString("search_history_tags"));
        assertEquals(new ArrayList<>(), new TinyDB(app).getListString("search_history"));

        home.findViewById(R.id.button_search_type_questions).performClick();
        assertEquals(new ArrayList<>(), shown());
        tags.performClick();
        assertEquals(Arrays.asList("div"), shown());

        ListView list = home.findViewById(R.id.listView);
        // Position 0 is the "div" history row, which opens the results screen with that text as
        // the query.
        list.performItemClick(null, 0, 0);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchResultsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("div", intent.getStringExtra("q"));
    }

    /**
     * The seed holds ten entries with "Form" first and "Table" last. Searching "Form" moves it to
     * the newest end, and "Hello" is added after it, which makes eleven. The oldest, "q2", is
     * dropped to keep ten, and the list is shown newest first: Hello, Form, Table, q9 … q3.
     */
    @Test
    public void historyKeepsTenNewestFirstWithoutRepeats() throws Exception {
        new TinyDB(app).putListString("search_history", new ArrayList<>(Arrays.asList(
                "Form", "q2", "q3", "q4", "q5", "q6", "q7", "q8", "q9", "Table")));
        search("Form");
        assertEquals(Arrays.asList("Login Form", "Contact Form"), shown());
        search("Hello");
        // Clicking the all type button replaces the result rows with that type's history.
        home.findViewById(R.id.button_search_type_all).performClick();
        assertEquals(Arrays.asList("Hello", "Form", "Table", "q9", "q8", "q7", "q6", "q5", "q4", "q3"), shown());
    }

    /**
     * A query with no results shows the message, leaves the list empty and is not written to
     * history.
     */
    @Test
    public void noMatchSaysNoResultsAndKeepsNoHistory() throws Exception {
        search("zzz");
        assertEquals("No Results Found.", instructions());
        assertEquals(new ArrayList<>(), shown());
        assertEquals(new ArrayList<>(), new TinyDB(app).getListString("search_history"));
    }

    @Test
    public void searchWaitsOffTheMainThreadAndSaysWhenTheRequestFails() throws Exception {
        // Holds the server's answer until the test has seen the progress bar while the request is
        // still pending.
        CountDownLatch answer = new CountDownLatch(1);
        // Port 0 lets the system pick a free port, which is read back through getAddress().
        HttpServer slow = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        slow.createContext("/", exchange -> {
            try {
                // Waits at most five seconds, so a failing assertion cannot leave the handler
                // blocked forever.
                answer.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag that await cleared when it threw.
                Thread.currentThread().interrupt();
            }
            byte[] body = "Login Form".getBytes(StandardCharsets.UTF_8);
            // The body length is known, so it is sent as the content length before the bytes are
            // written.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        slow.start();
        View progress = home.findViewById(R.id.progress_bar);
        // The AutoCloseable from proxy is closed at the end of this block, before the server is
        // stopped in finally.
        try (AutoCloseable through = BackendStandIn.proxy(slow.getAddress().getPort())) {
            ((SearchView) home.findViewById(R.id.search_view)).setQuery("Form", true);
            shadowOf(Looper.getMainLooper()).idle();
            // The screen goes on while the answer is on its way.
            assertEquals(View.VISIBLE, progress.getVisibility());
            // Releases the handler; the reply then arrives off the main thread and clears the
            // progress bar.
            answer.countDown();
            assertTrue(BackendStandIn.idleUntil(() -> progress.getVisibility() == View.GONE));
            assertEquals(Arrays.asList("Login Form"), shown());
        } finally {
            slow.stop(0);
        }

        // The search runs while networkDown is in effect. The error text is checked after the
        // block has closed.
        try (AutoCloseable down = BackendStandIn.networkDown()) {
            search("Table");
        }
        assertEquals("Some error occurred.", instructions());
    }

    @Test
    public void withoutNetworkTheSearchSaysSo() throws Exception {
        // With no active network, the app reports the missing connection instead of sending the
        // request. It also hides the progress bar, which lets search() return.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        search("Form");
        assertEquals("No internet connection.", instructions());
        assertEquals(View.GONE, home.findViewById(R.id.progress_bar).getVisibility());
    }

    /**
     * Opens the results screen for "Form" directly. Row 1 is "Contact Form", the second of the two
     * rows the same query shows on the search tab. Tapping it opens WebViewOldActivity with
     * project_id "5".
     */
    @Test
    public void searchResultsListTheMatchingExamplesEachOpeningItsPage() throws Exception {
        Intent intent = new Intent(app, SearchResultsActivity.class).putExtra("q", "Form");
        SearchResultsActivity results = Robolectric.buildActivity(SearchResultsActivity.class, intent).setup().get();
        assertEquals("Search Results for 'Form'", ((TextView) results.findViewById(R.id.textview_title)).getText().toString());
        OnlineListsTest.loaded(results);
        View row = OnlineListsTest.row(results, 1);
        assertEquals("Contact Form", OnlineListsTest.text(row, R.id.item_title));
        Intent opened = OnlineListsTest.clickView(results, row);
        assertEquals(WebViewOldActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("5", opened.getStringExtra("project_id"));
    }
}
