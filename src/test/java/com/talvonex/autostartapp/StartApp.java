/*
 * Drives one cold start and prints what a user would see, asserting nothing. It builds the splash
 * activity from a launcher intent, advances the main looper's clock, and takes the intent the
 * splash started. It then builds that activity from the same intent and walks its view tree for
 * texts.
 */
package com.talvonex.autostartapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvonex.autostartapp.screens.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The app's start under Robolectric (README): opens the launcher activity as Android would, lets
 * the splash's 500 ms pass, then prints the screen that shows and the texts on it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // The intent carries ACTION_MAIN and CATEGORY_LAUNCHER, so the splash sees the same action
        // and category in getIntent() as on a real launch.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.talvonex.autostartapp", SplashScreen.class.getName());
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class, launcher).setup();
        System.out.println("Showing: " + splash.get().getLocalClassName());
        // Runs posted work that falls due within 500 ms. HomeScreenTest shows that the splash
        // starts nothing before that point.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // getNextStartedActivity also removes the intent from the shadow's queue. It returns null
        // if the splash started nothing, which would then fail inside loadActivity.
        Intent next = Shadows.shadowOf(splash.get()).getNextStartedActivity();
        // The next screen is built from the intent the splash sent, so it sees that intent's data.
        // setup runs create, start and resume and makes it visible.
        Activity screen = Robolectric.buildActivity(loadActivity(next), next).setup().get();
        // Runs what the new screen posted during setup, so its texts are final before they are
        // read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Splash finished: " + splash.get().isFinishing());
        System.out.println("Showing: " + screen.getLocalClassName());
        printTexts(screen.getWindow().getDecorView());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> loadActivity(Intent intent) {
        try {
            // Turns the component's class name back into a Class. The unchecked cast holds as long
            // as the component names an activity.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void printTexts(View view) {
        // A view that is invisible or gone is skipped together with its whole subtree, so hidden
        // texts never print.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons are TextViews too, so their captions print as well. Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
