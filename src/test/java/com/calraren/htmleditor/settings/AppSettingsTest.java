/*
 * Checks that a theme chosen in AppSettings is saved under "settings_app_theme" and applied by the
 * next screen created.
 */
package com.calraren.htmleditor.settings;

import static org.junit.Assert.assertEquals;

import android.util.TypedValue;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.about.AboutAppActivity;
import com.calraren.htmleditor.utilities.TinyDB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {

    /**
     * Creates a fresh AboutAppActivity and resolves cardViewColor in its theme. The resourceId is
     * the colour resource the attribute points to, so comparing it with R.color ids shows which
     * theme was applied.
     */
    private int cardColourOfNextScreen() {
        TypedValue value = new TypedValue();
        Robolectric.setupActivity(AboutAppActivity.class).getTheme().resolveAttribute(R.attr.cardViewColor, value, true);
        return value.resourceId;
    }

    @Test
    public void chosenThemeIsStoredAndUsedByTheNextScreen() {
        AppSettings settings = Robolectric.setupActivity(AppSettings.class);
        // With nothing stored yet, the next screen uses the dark card colour.
        assertEquals(R.color.darkcolor_2, cardColourOfNextScreen());

        settings.findViewById(R.id.option_light_theme).performClick();
        assertEquals("light", new TinyDB(settings).getString("settings_app_theme"));
        assertEquals(R.color.lightcolor_2, cardColourOfNextScreen());

        settings.findViewById(R.id.option_dark_theme).performClick();
        assertEquals("dark", new TinyDB(settings).getString("settings_app_theme"));
        assertEquals(R.color.darkcolor_2, cardColourOfNextScreen());
    }
}
