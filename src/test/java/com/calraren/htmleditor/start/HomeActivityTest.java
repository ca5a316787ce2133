/*
 * Robolectric tests for the HomeActivity tabs. Each test opens the activity on one bottom
 * navigation item, clicks a view and reads the Intent the shadow recorded as the next started
 * activity. The tests cover the premium button, the game cards with and without a network, the
 * explore entries and links, and the "pro_version" flag in "MyUserPrefs" that hides sections.
 */
package com.calraren.htmleditor.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.calraren.htmleditor.HomeActivity;
import com.calraren.htmleditor.R;
import com.calraren.htmleditor.about.AboutAppActivity;
import com.calraren.htmleditor.settings.AppSettings;
import com.calraren.htmleditor.subscriptions.SubscriptionActivity;
import com.calraren.htmleditor.webview.LoadURLActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Selecting the item and idling the looper lets the tab's content be built before tests look
     * up its views.
     */
    private HomeActivity homeOnTab(int itemId) {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(itemId);
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /**
     * getNextStartedActivity takes the intent off the shadow's queue, so each click is checked on
     * its own. It gives null when the click started nothing.
     */
    private Intent clicked(HomeActivity home, int viewId) {
        home.findViewById(viewId).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void premiumButtonOpensSubscription() {
        HomeActivity home = homeOnTab(R.id.menu_home);
        // The premium button sits in the action bar's custom view, not in the activity layout.
        home.getSupportActionBar().getCustomView().findViewById(R.id.button_premium_top).performClick();
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void everyGameCardOpensItsBundledPageWithTitle() throws Exception {
        HomeActivity home = homeOnTab(R.id.menu_games);
        int[] cards = {R.id.cardview_game_2048, R.id.cardview_game_flipcard, R.id.cardview_game_hextris, R.id.cardview_game_cube,
                R.id.cardview_game_rockpaperscissors, R.id.cardview_game_sudoku, R.id.cardview_game_tictactoe, R.id.cardview_game_towerblocks};
        for (int card : cards) {
            Intent in = clicked(home, card);
            assertEquals(LoadURLActivity.class.getName(), in.getComponent().getClassName());
            String url = in.getStringExtra("url");
            // The url is passed as the failure message, so a wrong card shows what it tried to
            // open.
            assertTrue(url, url.startsWith("file:///android_asset/html_games/") && url.endsWith("/index.html"));
            home.getAssets().open(url.substring("file:///android_asset/".length())).close();
        }
        // Clicks sudoku again because the loop above has already taken its earlier intent off the
        // queue.
        Intent sudoku = clicked(home, R.id.cardview_game_sudoku);
        LoadURLActivity page = Robolectric.buildActivity(LoadURLActivity.class, sudoku).setup().get();
        assertEquals("Sudoku", ((TextView) page.findViewById(R.id.textview_activity_title)).getText().toString());
        assertEquals("file:///android_asset/html_games/sudoku/index.html",
                shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void gameCardWithoutNetworkShowsToast() {
        HomeActivity home = homeOnTab(R.id.menu_games);
        // No active network: the click must start nothing and show a toast instead.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertNull(clicked(home, R.id.cardview_game_2048));
        assertEquals("No internet connection.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exploreEntriesOpenTheirScreensAndLinks() {
        HomeActivity home = homeOnTab(R.id.menu_explore);
        assertEquals(AppSettings.class.getName(), clicked(home, R.id.cardview_app_settings).getComponent().getClassName());
        assertEquals(AboutAppActivity.class.getName(), clicked(home, R.id.cardview_about_app).getComponent().getClassName());
        // The store link is the google_play_link string plus the package name, used both as the
        // rating Uri and as the shared text.
        String store = home.getString(R.string.google_play_link) + "pro.calraren.htmleditor";
        assertEquals(Uri.parse(store), clicked(home, R.id.cardview_rate_app).getData());
        // The started intent carries the ACTION_SEND intent in EXTRA_INTENT rather than being that
        // intent itself.
        Intent share = clicked(home, R.id.cardview_share_app).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(store, share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(Uri.parse(home.getString(R.string.aloask_link)), clicked(home, R.id.cardview_more_apps).getData());
        assertEquals(Uri.parse(home.getString(R.string.pro_link)), clicked(home, R.id.cardview_pro_version).getData());
    }

    @Test
    public void proVersionHidesMoreAppsAndProSections() {
        HomeActivity home = homeOnTab(R.id.menu_explore);
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_pro_version).getVisibility());
        // commit writes synchronously, so the HomeActivity created next reads "1" when it builds
        // the explore tab.
        home.getSharedPreferences("MyUserPrefs", Context.MODE_PRIVATE).edit().putString("pro_version", "1").commit();
        home = homeOnTab(R.id.menu_explore);
        assertEquals(View.GONE, home.findViewById(R.id.layout_more_apps).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.layout_pro_version).getVisibility());
    }
}
