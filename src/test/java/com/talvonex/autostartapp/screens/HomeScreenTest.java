/*
 * Checks the home screen and its entry path. The manifest's launcher entry is the splash, which
 * opens home after 500 ms. The auto start and notification toggles read and write the flags
 * autoStartEnabled and notificationsEnabled, which are true when unset, and show the matching
 * icons. Fine location is requested only while it is not granted, and the add and view icons each
 * open their own screen.
 */
package com.talvonex.autostartapp.screens;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.talvonex.autostartapp.R;
import com.talvonex.autostartapp.utils.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import static com.talvonex.autostartapp.TestSupport.app;
import static com.talvonex.autostartapp.TestSupport.openHome;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    private static int iconOf(ImageView view) {
        // Identifies a drawable by the resource it was created from, so icons can be compared by
        // resource id.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void launcherOpensSplashThenHomeAfterHalfASecond() {
        // The launch intent comes from the manifest, so this checks which activity is the launcher
        // entry.
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertEquals(SplashScreen.class.getName(), launcher.getComponent().getClassName());
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launcher).setup().get();
        // At 400 ms the splash has not started anything yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // Another 100 ms reaches 500 ms, at which point the splash starts home and finishes
        // itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(HomeScreen.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void freshInstallShowsBothEnabled() {
        // No flags are stored, so both read their true default and the screen shows Enabled icons.
        HomeScreen home = openHome();
        assertEquals("Enabled", home.textViewAutostartStatus.getText().toString());
        assertEquals(R.drawable.autostart_enable_icon_selector, iconOf(home.imageViewAutostartStatus));
        assertEquals(R.drawable.notifications_enable_icon_selector, iconOf(home.imageViewNotifications));
        assertEquals(R.drawable.sliding_menu_icon_selector, iconOf(home.customToolbar.getImageViewLeft()));
        assertEquals("Auto Start", home.customToolbar.getTextViewLeft1().getText().toString());
    }

    @Test
    public void tapsFlipTheStoredFlagsAndWhatShows() {
        HomeScreen home = openHome();
        home.imageViewAutostartStatus.performClick();
        // readBooleanDefaultTrue returns false only when false is stored, so this proves the tap
        // wrote the flag.
        assertFalse(Prefs.readBooleanDefaultTrue(home, "autoStartEnabled"));
        assertEquals("Disabled", home.textViewAutostartStatus.getText().toString());
        assertEquals(R.drawable.autostart_disable_icon_selector, iconOf(home.imageViewAutostartStatus));
        home.imageViewNotifications.performClick();
        assertFalse(Prefs.readBooleanDefaultTrue(home, "notificationsEnabled"));
        assertEquals(R.drawable.notifications_disable_icon_selector, iconOf(home.imageViewNotifications));

        // A new home reads the stored flags, so the disabled state survives reopening.
        HomeScreen reopened = openHome();
        assertEquals("Disabled", reopened.textViewAutostartStatus.getText().toString());
        reopened.imageViewAutostartStatus.performClick();
        reopened.imageViewNotifications.performClick();
        // Both activities share the same preferences, so reading through the first one sees what
        // the second one wrote: the taps flipped the flags back to true.
        assertTrue(Prefs.readBooleanDefaultTrue(home, "autoStartEnabled"));
        assertEquals("Enabled", reopened.textViewAutostartStatus.getText().toString());
        assertEquals(R.drawable.notifications_enable_icon_selector, iconOf(reopened.imageViewNotifications));
    }

    @Test
    public void asksForLocationOnlyWhenNotGranted() {
        ShadowActivity.PermissionsRequest request = shadowOf(openHome()).getLastRequestedPermission();
        // The request uses code 100 and asks for fine location only.
        assertEquals(100, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, request.requestedPermissions);

        // Once the permission is granted, a new home asks for nothing, so the request depends on
        // the current grant.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        assertNull(shadowOf(openHome()).getLastRequestedPermission());
    }

    @Test
    public void addAndViewIconsOpenTheirScreens() {
        HomeScreen home = openHome();
        // getNextStartedActivity removes the intent it returns, so the second check sees only the
        // view screen's intent.
        home.imageViewAddApps.performClick();
        assertEquals(AddAutoStartScreen.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.imageViewViewApps.performClick();
        assertEquals(ViewAutoStartScreen.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
