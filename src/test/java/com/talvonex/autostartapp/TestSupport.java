/*
 * Helpers that work on the test's single Application. They add launcher apps to its package
 * manager, drain the paused main looper, open the home screen, and reach the latest dialog. Tests
 * chain them: for example, openHome() then tapDialogButton(YES) clicks and drains the looper, so
 * the click's effects can be asserted on the next line.
 */
package com.talvonex.autostartapp;

import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import com.talvonex.autostartapp.screens.HomeScreen;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers shared by the tests: installed launcher apps, waiting for background work, dialogs.
 */
public final class TestSupport {

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Installs a package with one launcher activity in Robolectric's package manager.
     */
    public static void installLauncherApp(String packageName, String label) {
        ShadowPackageManager pm = shadowOf(app().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // Set as nonLocalizedLabel so loadLabel returns it without any string resource.
        info.applicationInfo.nonLocalizedLabel = label;
        pm.installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        // The activity is named packageName + ".Main". Together with the filter below, it makes
        // queries for MAIN/LAUNCHER activities return this package.
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
    }

    /**
     * Runs the main looper until the condition holds, letting background threads finish.
     */
    public static void idleUntil(BooleanSupplier condition) {
        // Waits at most 500 rounds of idle plus a 10 ms sleep, about 5 s in all. The sleeps give
        // background threads time to post their results to the main looper.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // Checked once more after the loop, because the last round may have made the condition
        // true. If it still fails, the test fails with an AssertionError.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached");
        }
    }

    public static HomeScreen openHome() {
        // setup runs create through resume, and idle then runs what the screen posted during those
        // callbacks.
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        idle();
        return home;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static AlertDialog latestAlertDialog() {
        // getLatestDialog returns null when no dialog has been shown. The cast throws if the
        // latest dialog is not an AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Taps a button of the latest dialog: DialogInterface.BUTTON_POSITIVE, NEGATIVE or NEUTRAL.
     */
    public static void tapDialogButton(int which) {
        // getButton takes one of the DialogInterface.BUTTON_ constants. The idle after the click
        // runs whatever the button's listener posted.
        latestAlertDialog().getButton(which).performClick();
        idle();
    }

    /**
     * Short names for the positive and negative buttons, used where a dialog asks a yes-or-no
     * question.
     */
    public static final int YES = DialogInterface.BUTTON_POSITIVE;
    public static final int NO = DialogInterface.BUTTON_NEGATIVE;
}
