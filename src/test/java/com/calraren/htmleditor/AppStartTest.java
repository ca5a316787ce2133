/*
 * Runs the app's start path in Robolectric and prints what each step shows. The splash screen is
 * set up, and advancing the main looper lets its delayed start of the home screen through. The
 * home screen is then built from that intent. The test checks the action bar name and the four
 * bottom tabs. It selects each tab in turn, collects the texts its fragment shows, and asserts
 * some of the Games and Explore entries.
 */
package com.calraren.htmleditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The README's start command: the launcher splash, then the home screen, printed. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Walks the view tree depth first and adds the non-empty text of each shown TextView to out,
     * which it also returns. A hidden view, or one under a hidden parent, fails isShown and is
     * skipped.
     */
    static List<String> visibleTexts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0)
            out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) visibleTexts(((ViewGroup) view).getChildAt(i), out);
        return out;
    }

    @Test
    public void splashOpensHomeWhichShowsItsTabs() {
        SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
        System.out.println("Splash: " + visibleTexts(splash.getWindow().getDecorView(), new ArrayList<>()));
        // Advances the main looper by 1.5 seconds so the splash screen's delayed start of the next
        // screen runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Built from the intent the splash screen started, so the home screen gets the same
        // extras.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // Lets work posted during the home screen's setup run before its views are read.
        shadowOf(Looper.getMainLooper()).idle();
        // The app name is in the action bar's custom view, not in the activity layout.
        TextView appName = home.getSupportActionBar().getCustomView().findViewById(R.id.textview_app_name);
        System.out.println("Action bar: " + appName.getText());
        assertEquals("HTML Editor", appName.getText().toString());

        BottomNavigationView navigation = home.findViewById(R.id.bottom_navigation);
        Menu menu = navigation.getMenu();
        List<String> items = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) items.add(menu.getItem(i).getTitle().toString());
        System.out.println("Bottom navigation: " + items);
        assertEquals(List.of("Home", "Search", "Games", "Explore"), items);
        // Home is the selected tab at start.
        assertEquals(R.id.menu_home, navigation.getSelectedItemId());

        List<List<String>> shown = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            // Selecting an item swaps the fragment. Idling lets that transaction commit before the
            // fragment's texts are read.
            navigation.setSelectedItemId(menu.getItem(i).getItemId());
            shadowOf(Looper.getMainLooper()).idle();
            shown.add(visibleTexts(home.findViewById(R.id.fragment_container), new ArrayList<>()));
            System.out.println("Tab " + items.get(i) + (i == 0 ? " (shown at start)" : "") + ": " + shown.get(i));
        }
        // Index 2 is the Games tab and index 3 the Explore tab, in the menu order asserted above.
        // containsAll still passes if a tab shows other texts too.
        assertTrue(shown.get(2).containsAll(List.of("2048", "Flipcard", "Hextris", "Cube", "Rock Paper Scissors", "Sudoku", "Tic Tac Toe", "Tower Blocks")));
        assertTrue(shown.get(3).containsAll(List.of("App settings", "About app", "Rate this app", "Share this app", "More apps", "PRO version")));
    }
}
