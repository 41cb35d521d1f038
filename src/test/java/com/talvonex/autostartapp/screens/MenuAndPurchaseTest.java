/*
 * Checks the sliding menu on the home screen and the no-ads purchase. The toolbar's left icon
 * opens the menu, and back closes it without finishing the screen. Invite and rate send their
 * intents, and rate falls back to the web page when the market URI has no handler. The no-ads item
 * and the noAdPurchased flag follow what is owned, and a completed purchase makes the screen
 * recreate itself without ads.
 */
package com.talvonex.autostartapp.screens;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.android.billingclient.api.b;
import com.android.billingclient.api.g;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.talvonex.autostartapp.R;
import com.talvonex.autostartapp.utils.Prefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import static com.talvonex.autostartapp.TestSupport.app;
import static com.talvonex.autostartapp.TestSupport.idle;
import static com.talvonex.autostartapp.TestSupport.openHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenuAndPurchaseTest {

    /**
     * The product id these tests treat as the no-ads purchase.
     */
    private static final String NO_ADS = "talvonex.autostart.app.no.ads";

    @After
    public void ownNothing() {
        // Called with no arguments after every test, so the ids passed in one test do not reach
        // the next.
        b.setOwnedPurchasesForTest();
    }

    @Test
    public void menuOpensClosesOnBackAndSendsInviteAndRate() {
        HomeScreen home = openHome();
        SlidingMenu menu = home.menuController.getMenu();
        home.customToolbar.getImageViewLeft().performClick();
        assertTrue(menu.isMenuShowing());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.relativeLayoutInvite).getVisibility());
        // With the menu open, back only closes the menu and the screen stays open.
        home.onBackPressed();
        assertFalse(menu.isMenuShowing());
        assertFalse(home.isFinishing());

        menu.findViewById(R.id.relativeLayoutInvite).performClick();
        // Invite wraps its send intent in a chooser titled "Invite Friends".
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Invite Friends", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The text is the invite string, a newline, then the web store link for this package.
        assertEquals(home.getString(R.string.invite_desc_text)
                        + "\nAndroid : https://play.google.com/store/apps/details?id=com.talvonex.autostartapp",
                send.getStringExtra(Intent.EXTRA_TEXT));

        menu.findViewById(R.id.relativeLayoutRate).performClick();
        // By default Robolectric records any started intent, so the market URI is used as it
        // stands.
        assertEquals(Uri.parse("market://details?id=com.talvonex.autostartapp"),
                shadowOf(home).getNextStartedActivity().getData());
    }

    @Test
    public void rateFallsBackToTheWebPageWithoutAStore() {
        Uri web = Uri.parse("https://play.google.com/store/apps/details?id=com.talvonex.autostartapp");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "Browser";
        // Only the web URI resolves to an activity. Nothing is registered for the market URI.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        HomeScreen home = openHome();
        // With checkActivities on, starting an intent that no activity handles throws
        // ActivityNotFoundException. The market attempt therefore fails, and the screen starts the
        // web URI instead.
        shadowOf(app()).checkActivities(true);
        home.menuController.getMenu().findViewById(R.id.relativeLayoutRate).performClick();
        assertEquals(web, shadowOf(home).getNextStartedActivity().getData());
    }

    @Test
    public void unpaidKeepsTheNoAdsItemAndAPurchaseFlowChangesNothing() {
        HomeScreen home = openHome();
        View noAds = home.menuController.getMenu().findViewById(R.id.relativeLayoutNoAds);
        assertEquals(View.VISIBLE, noAds.getVisibility());
        // Read with a true default, so false means that false was stored when the screen opened
        // with nothing owned.
        assertFalse(Prefs.readBooleanDefaultTrue(home, "noAdPurchased"));

        home.customToolbar.getImageViewLeft().performClick();
        // The menu is opened first. Tapping the item closes it, and since nothing was bought, the
        // flag stays false and the screen stays open.
        noAds.performClick();
        idle();
        assertFalse(home.menuController.getMenu().isMenuShowing());
        assertFalse(Prefs.readBooleanDefaultTrue(home, "noAdPurchased"));
        assertFalse(home.isFinishing());
    }

    @Test
    public void anOwnedPurchaseHidesTheItemAndLosingItShowsItAgain() {
        b.setOwnedPurchasesForTest(NO_ADS);
        HomeScreen home = openHome();
        // The item and its divider are both hidden.
        assertEquals(View.GONE, home.menuController.getMenu().findViewById(R.id.relativeLayoutNoAds).getVisibility());
        assertEquals(View.GONE, home.menuController.getMenu().findViewById(R.id.viewNoAds).getVisibility());
        // Read with a false default, so true proves that true was stored.
        assertTrue(Prefs.readBooleanDefaultFalse(home, "noAdPurchased"));

        // Ownership is cleared and a new home is opened, so the flag is written back to false and
        // the item shows again.
        b.setOwnedPurchasesForTest();
        home = openHome();
        assertEquals(View.VISIBLE, home.menuController.getMenu().findViewById(R.id.relativeLayoutNoAds).getVisibility());
        assertFalse(Prefs.readBooleanDefaultTrue(home, "noAdPurchased"));
    }

    @Test
    public void boughtNoAdsSetsTheFlagAndRecreatesTheScreenWithoutAds() {
        // The controller is kept so that a recreate shows up as a different activity behind it.
        ActivityController<HomeScreen> controller = Robolectric.buildActivity(HomeScreen.class).setup();
        idle();
        HomeScreen home = controller.get();
        // a is called directly, first with 1 and null, then with 0 and an unrelated product id.
        // Neither call sets the flag.
        home.a(1, null);
        home.a(0, Collections.singletonList(new g("other.product")));
        assertFalse(Prefs.readBooleanDefaultFalse(home, "noAdPurchased"));

        // Still the same activity, so no recreate has happened.
        assertSame(home, controller.get());

        b.setOwnedPurchasesForTest(NO_ADS);
        // With 0 and the NO_ADS id, the flag is stored as true.
        home.a(0, Collections.singletonList(new g(NO_ADS)));
        assertTrue(Prefs.readBooleanDefaultFalse(home, "noAdPurchased"));
        idle();
        // After idle the controller holds a new activity, so the screen was recreated, and the new
        // one builds no interstitial.
        assertNotSame(home, controller.get());
        assertNull(AdsTest.interstitialOf(controller.get()));
    }
}
