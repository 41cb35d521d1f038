/*
 * Checks the rate prompt on the home screen against two stored values: the counter appOpenTimes
 * and the flag shouldShowRateDialog. Each open counts up and the fifth shows the dialog. Later
 * resets the count to 0, while Never or Rate now stop later opens from counting until the flag is
 * set true again.
 */
package com.talvonex.autostartapp.dialogs;

import android.content.DialogInterface;
import android.net.Uri;

import com.talvonex.autostartapp.screens.HomeScreen;
import com.talvonex.autostartapp.utils.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.talvonex.autostartapp.TestSupport.app;
import static com.talvonex.autostartapp.TestSupport.openHome;
import static com.talvonex.autostartapp.TestSupport.latestAlertDialog;
import static com.talvonex.autostartapp.TestSupport.tapDialogButton;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {

    /**
     * Reads the stored count, with 0 when it is unset.
     */
    private static int opens() {
        return Prefs.readInt(app(), "appOpenTimes", 0);
    }

    @Test
    public void fifthOpenAsksAndLaterRestartsTheCount() {
        // Opens one to four bring up no dialog at all.
        for (int i = 1; i <= 4; i++) {
            openHome();
            assertNull(ShadowDialog.getLatestDialog());
        }
        // The fifth open brings the count to 5 and shows the dialog.
        openHome();
        assertTrue(latestAlertDialog().isShowing());
        assertEquals("Later", latestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        tapDialogButton(DialogInterface.BUTTON_NEUTRAL);
        assertFalse(latestAlertDialog().isShowing());
        // Later resets the count, so one more open makes it 1.
        assertEquals(0, opens());
        openHome();
        assertEquals(1, opens());
    }

    @Test
    public void neverAndRateNowStopTheCounter() {
        Prefs.writeInt(app(), "appOpenTimes", 4);
        openHome();
        // The stored 4 plus this open gives 5, so the dialog shows. Never is its negative button.
        tapDialogButton(DialogInterface.BUTTON_NEGATIVE);
        openHome();
        // The count is still 5, so after Never the open was not counted.
        assertEquals(5, opens());

        // Setting the flag back to true lets the next open count again, bringing it to 6.
        Prefs.writeBoolean(app(), "shouldShowRateDialog", true);
        HomeScreen home = openHome();
        tapDialogButton(DialogInterface.BUTTON_POSITIVE);
        // Rate now starts a view intent whose data is the market URI for this package.
        assertEquals(Uri.parse("market://details?id=com.talvonex.autostartapp"),
                shadowOf(app()).getNextStartedActivity().getData());
        openHome();
        // Rate now also stops the counter: this open leaves it at 6.
        assertEquals(6, opens());
        // The flag is read with a true default, so this passes only if false was actually stored.
        assertFalse(Prefs.readBooleanDefaultTrue(home, "shouldShowRateDialog"));
    }
}
