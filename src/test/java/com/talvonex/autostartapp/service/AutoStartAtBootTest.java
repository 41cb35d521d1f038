/*
 * Checks the auto-start path end to end under Robolectric. A boot broadcast must start
 * AutoStartAppService, and a created service then launches each stored app one second apart,
 * newest stored first. It then posts one summary notification naming them and stops itself. Each
 * test begins with two installed launcher apps stored in the database and drives time by advancing
 * the main looper's clock. Launches and notifications are read back from Robolectric shadows, and
 * preferences switch off launching or notifying.
 */
package com.talvonex.autostartapp.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.talvonex.autostartapp.database.AppDatabaseHelper;
import com.talvonex.autostartapp.model.AppInfo;
import com.talvonex.autostartapp.screens.HomeScreen;
import com.talvonex.autostartapp.utils.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;
import java.util.List;

import static com.talvonex.autostartapp.TestSupport.app;
import static com.talvonex.autostartapp.TestSupport.idle;
import static com.talvonex.autostartapp.TestSupport.installLauncherApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AutoStartAtBootTest {

    /**
     * Records activity and service starts; each read through getNextStartedActivity or
     * getNextStartedService consumes a recorded start.
     */
    private final ShadowApplication shadowApp = shadowOf(app());

    /**
     * Second is stored before First, yet the tests expect First to launch first, so the service's
     * order is newest stored first.
     */
    @Before
    public void storeTwoApps() {
        installLauncherApp("org.example.first", "First");
        installLauncherApp("org.example.second", "Second");
        AppDatabaseHelper store = new AppDatabaseHelper(app());
        store.insertApp(new AppInfo("Second", "org.example.second", null));
        store.insertApp(new AppInfo("First", "org.example.first", null));
    }

    /**
     * Runs main-looper tasks that fall due within the given span, so a delay posted by the service
     * fires only once enough seconds have passed.
     */
    private static void passSeconds(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private String nextLaunchedPackage() {
        Intent launched = shadowApp.getNextStartedActivity();
        // Null when no launch is left unread.
        return launched == null ? null : launched.getComponent().getPackageName();
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void bootStartsTheServiceWhichLaunchesEachStoredAppASecondApartThenNotifies() {
        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        // Robolectric only records the start request, so the service is then created directly to
        // run its work.
        assertEquals(AutoStartAppService.class.getName(), shadowApp.getNextStartedService().getComponent().getClassName());

        AutoStartAppService service = Robolectric.buildService(AutoStartAppService.class).create().get();
        passSeconds(1);
        assertEquals("org.example.first", nextLaunchedPackage());
        // Only one app is launched in the first second.
        assertNull(nextLaunchedPackage());
        // The notification comes only after the last launch.
        assertEquals(0, notifications().size());
        passSeconds(1);
        assertEquals("org.example.second", nextLaunchedPackage());

        assertEquals(1, notifications().size());
        Notification notification = notifications().get(0);
        assertEquals("Auto Start", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("First, Second", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(HomeScreen.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void aPackageWithNoLaunchIntentIsSkippedButNamed() {
        // Stored last, so it comes first: it takes the first second with no launch, yet its label
        // still leads the notification text.
        new AppDatabaseHelper(app()).insertApp(new AppInfo("Gone", "org.example.gone", null));
        Robolectric.buildService(AutoStartAppService.class).create();
        passSeconds(1);
        assertNull(nextLaunchedPackage());
        passSeconds(1);
        assertEquals("org.example.first", nextLaunchedPackage());
        passSeconds(1);
        assertEquals("org.example.second", nextLaunchedPackage());
        assertEquals("Gone, First, Second",
                notifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void autoStartOffLaunchesNothingAndNotificationsOffPostsNone() {
        Prefs.writeBoolean(app(), "autoStartEnabled", false);
        Robolectric.buildService(AutoStartAppService.class).create();
        // Three seconds is more than both launches would take, so a null here means nothing was
        // scheduled at all.
        passSeconds(3);
        assertNull(nextLaunchedPackage());

        Prefs.writeBoolean(app(), "autoStartEnabled", true);
        Prefs.writeBoolean(app(), "notificationsEnabled", false);
        AutoStartAppService service = Robolectric.buildService(AutoStartAppService.class).create().get();
        passSeconds(3);
        // Both apps have launched by now; the assertion expects org.example.second, the later of
        // the two.
        assertEquals("org.example.second", nextLaunchedPackage());
        assertEquals(0, notifications().size());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
