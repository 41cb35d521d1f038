/*
 * Checks that BackgroundTask, built with a job and a result callback, shows a progress dialog and
 * runs the job on a thread other than the main one. It then hands the job's value to the callback
 * on the main thread and has closed the dialog by then.
 */
package com.talvonex.autostartapp.task;

import android.app.ProgressDialog;
import android.os.Looper;

import com.talvonex.autostartapp.activity.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

import static com.talvonex.autostartapp.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTaskTest {

    @Test
    public void runsTheJobOffTheMainThreadAndHandsItsResultBackThereClosingTheDialog() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // Atomic holders let the job and callback threads publish what they saw to the test
        // thread, and they stay final for use in the anonymous classes.
        final AtomicReference<Thread> jobThread = new AtomicReference<>();
        final AtomicReference<Thread> callbackThread = new AtomicReference<>();
        final AtomicReference<String> result = new AtomicReference<>();
        new BackgroundTask.Builder<String>(activity, true, "")
                .setJob(new BackgroundTask.Job<String>() {
                    @Override
                    public String call() {
                        jobThread.set(Thread.currentThread());
                        return "done";
                    }
                })
                .setCallback(new BackgroundTask.ResultCallback<String>() {
                    @Override
                    public void onResult(String value) {
                        callbackThread.set(Thread.currentThread());
                        result.set(value);
                    }
                }).build().execute();
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // An empty message was passed to the builder, and the dialog is expected to show this
        // default text.
        assertEquals("Loading, please wait…", org.robolectric.Shadows.shadowOf(dialog).getMessage().toString());

        // Only the callback sets the result, so waiting for a non-null value waits for its
        // delivery.
        idleUntil(() -> result.get() != null);
        assertEquals("done", result.get());
        assertNotEquals(Looper.getMainLooper().getThread(), jobThread.get());
        assertSame(Looper.getMainLooper().getThread(), callbackThread.get());
        // The dialog must already be closed once the callback has run.
        assertFalse(dialog.isShowing());
    }
}
