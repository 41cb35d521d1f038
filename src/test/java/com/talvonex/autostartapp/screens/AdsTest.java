/*
 * Checks ads on three screens. The home screen loads an interstitial; pressing back uses it up and
 * finishes the screen. The add and view screens place their list above the banner. When the no-ads
 * product is owned and its flag is set, neither screen loads an ad. interstitialOf is also used by
 * MenuAndPurchaseTest.
 */
package com.talvonex.autostartapp.screens;

import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import com.android.billingclient.api.b;
import com.google.android.gms.ads.InterstitialAd;
import com.talvonex.autostartapp.utils.Prefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import static com.talvonex.autostartapp.TestSupport.app;
import static com.talvonex.autostartapp.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @After
    public void ownNothing() {
        // Runs with no arguments after every test, so what one test passes in does not carry into
        // the next.
        b.setOwnedPurchasesForTest();
    }

    static InterstitialAd interstitialOf(HomeScreen home) {
        try {
            // Read by reflection because the field is private. Renaming interstitialAd makes this
            // throw IllegalStateException.
            Field field = HomeScreen.class.getDeclaredField("interstitialAd");
            field.setAccessible(true);
            return (InterstitialAd) field.get(home);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int aboveRule(RecyclerView list) {
        // The rules array holds the anchor view id for ABOVE, or 0 when that rule is not set.
        return ((RelativeLayout.LayoutParams) list.getLayoutParams()).getRules()[RelativeLayout.ABOVE];
    }

    @Test
    public void homeLoadsTheInterstitialAfterItsBannerAndBackShowsItThenFinishes() {
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        idle();
        InterstitialAd interstitial = interstitialOf(home);
        // The interstitial reports loaded once the main looper has been drained.
        assertTrue(interstitial.isLoaded());
        home.onBackPressed();
        // Back uses up the loaded ad and finishes the screen.
        assertFalse(interstitial.isLoaded());
        assertTrue(home.isFinishing());
    }

    @Test
    public void loadedBannersMoveTheListsAboveThem() {
        AddAutoStartScreen add = Robolectric.buildActivity(AddAutoStartScreen.class).setup().get();
        ViewAutoStartScreen view = Robolectric.buildActivity(ViewAutoStartScreen.class).setup().get();
        idle();
        // On each screen, the list's ABOVE rule points at that screen's banner id.
        assertEquals(add.adViewAddAutoStart.getId(), aboveRule(add.recyclerViewApps));
        assertEquals(view.adViewViewAutoStart.getId(), aboveRule(view.recyclerViewApps));
    }

    @Test
    public void noAdPurchasedLoadsNoAds() {
        b.setOwnedPurchasesForTest("talvonex.autostart.app.no.ads");
        // The stored flag is set in addition to the product id passed above.
        Prefs.writeBoolean(app(), "noAdPurchased", true);
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        ViewAutoStartScreen view = Robolectric.buildActivity(ViewAutoStartScreen.class).setup().get();
        idle();
        // No interstitial is ever created, so the field stays null.
        assertNull(interstitialOf(home));
        // 0 means the list has no ABOVE rule, because no banner was loaded.
        assertEquals(0, aboveRule(view.recyclerViewApps));
        home.onBackPressed();
        // Back still finishes the screen even though there is no ad.
        assertTrue(home.isFinishing());
    }
}
