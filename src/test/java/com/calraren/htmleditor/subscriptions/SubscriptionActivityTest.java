/*
 * Robolectric tests for SubscriptionActivity run against StandInStore. Each test offers or grants
 * a subscription before or after opening the screen, then checks the status text, the subscribe
 * button, the "subscribed_or_not" preference and the theme. The store is reset after each test.
 */
package com.calraren.htmleditor.subscriptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.billingclient.api.StandInStore;
import com.calraren.htmleditor.HomeActivity;
import com.calraren.htmleditor.R;
import com.calraren.htmleditor.utilities.TinyDB;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionActivityTest {

    @After
    public void closeStore() {
        // Clears offers and purchases, so one test's store state cannot affect the next.
        StandInStore.reset();
    }

    /**
     * Idling after setup lets callbacks posted to the main looper land before a test reads the
     * screen.
     */
    private SubscriptionActivity open() {
        SubscriptionActivity activity = Robolectric.setupActivity(SubscriptionActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private String status(SubscriptionActivity a) {
        return ((TextView) a.findViewById(R.id.subscription_status)).getText().toString();
    }

    /**
     * Null when the flag has never been written, which marks no recorded subscription.
     */
    private String subscribedOrNot() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyUserPrefs", Context.MODE_PRIVATE)
                .getString("subscribed_or_not", null);
    }

    /**
     * Returns the colour resource the theme's windowBackground points to, so it can be compared
     * with R.color ids.
     */
    private int windowBackground(SubscriptionActivity a) {
        TypedValue value = new TypedValue();
        a.getTheme().resolveAttribute(android.R.attr.windowBackground, value, true);
        return value.resourceId;
    }

    @Test
    public void followsTheThemeChosenInSettings() {
        // The default is dark. Storing "light" only affects activities opened afterwards, so a
        // second one is opened to check it.
        assertEquals(R.color.darkcolor_1, windowBackground(open()));
        new TinyDB(RuntimeEnvironment.getApplication()).putString("settings_app_theme", "light");
        assertEquals(R.color.lightcolor_1, windowBackground(open()));
    }

    @Test
    public void unpaidSaysNotSubscribedAndProLinkAndRestartWork() {
        SubscriptionActivity a = open();
        assertEquals("Subscription Status : Not Subscribed", status(a));
        Button subscribe = a.findViewById(R.id.button_subscribe);
        assertEquals(View.VISIBLE, subscribe.getVisibility());
        // With no product offered, clicking subscribe starts no screen and records no
        // subscription.
        subscribe.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertNull(subscribedOrNot());

        a.findViewById(R.id.button_download_pro).performClick();
        Intent pro = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pro.getAction());
        assertEquals(SubscriptionActivity.LINK_PRO_VERSION, pro.getDataString());

        // Restart opens HomeActivity.
        a.findViewById(R.id.button_restart_now).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void subscriberSeesSubscribed() {
        // The purchase exists before the screen opens, so opening it alone stores "1". A second
        // open then shows Subscribed and hides the subscribe button.
        StandInStore.grantPurchase(SubscriptionActivity.ITEM_SKU_SUBSCRIBE);
        open();
        assertEquals("1", subscribedOrNot());
        SubscriptionActivity again = open();
        assertEquals("Subscription Status : Subscribed", status(again));
        assertEquals(View.GONE, again.findViewById(R.id.button_subscribe).getVisibility());
    }

    @Test
    public void offeredProductShowsPriceAndPurchaseFlowSubscribes() {
        // The offered price fills the button text, giving "Subscribe: $1.99/month".
        StandInStore.offerSubscription(SubscriptionActivity.ITEM_SKU_SUBSCRIBE, "$1.99");
        SubscriptionActivity a = open();
        Button subscribe = a.findViewById(R.id.button_subscribe);
        assertEquals("Subscribe: $1.99/month", subscribe.getText().toString());
        // The purchase is granted after opening, so it only takes effect through the purchase flow
        // the click starts. A success shows the instructions, hides the benefits and stores "1".
        StandInStore.grantPurchase(SubscriptionActivity.ITEM_SKU_SUBSCRIBE);
        subscribe.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.include_subscription_instructions).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.include_subscription_benefits).getVisibility());
        assertEquals("1", subscribedOrNot());
    }
}
