/*
 * Checks the view screen over two stored apps. Rows list newest first and show a delete icon with
 * a hidden check box. Each row delete asks first and removes the row only on yes. The toolbar's
 * right icon deletes everything after asking and then closes the screen, and it hides once the
 * list becomes empty.
 */
package com.talvonex.autostartapp.screens;

import android.view.View;
import android.widget.TextView;

import com.talvonex.autostartapp.R;
import com.talvonex.autostartapp.database.AppDatabaseHelper;
import com.talvonex.autostartapp.model.AppInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.talvonex.autostartapp.TestSupport.NO;
import static com.talvonex.autostartapp.TestSupport.YES;
import static com.talvonex.autostartapp.TestSupport.app;
import static com.talvonex.autostartapp.TestSupport.idle;
import static com.talvonex.autostartapp.TestSupport.idleUntil;
import static com.talvonex.autostartapp.TestSupport.latestAlertDialog;
import static com.talvonex.autostartapp.TestSupport.tapDialogButton;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ViewAutoStartScreenTest {

    private final AppDatabaseHelper store = new AppDatabaseHelper(app());
    private ViewAutoStartScreen screen;

    @Before
    public void storeAppsAndOpen() {
        // Inserted in this order so that Newer is row 0, since rows come newest first.
        store.insertApp(new AppInfo("Older", "org.example.older", null));
        store.insertApp(new AppInfo("Newer", "org.example.newer", null));
        screen = Robolectric.buildActivity(ViewAutoStartScreen.class).setup().get();
        // Waits until the adapter is set after loading, then drains once more so the rows are laid
        // out.
        idleUntil(() -> screen.recyclerViewApps.getAdapter() != null);
        idle();
    }

    private View row(int position) {
        return screen.recyclerViewApps.findViewHolderForAdapterPosition(position).itemView;
    }

    private String label(int position) {
        return ((TextView) row(position).findViewById(R.id.textViewAppName)).getText().toString();
    }

    private int count() {
        return screen.recyclerViewApps.getAdapter().getItemCount();
    }

    @Test
    public void rowDeleteAsksAndYesDeletesWhileNoKeeps() {
        View deleteAll = screen.customToolbar.getImageViewRight();
        assertEquals(View.VISIBLE, deleteAll.getVisibility());
        assertEquals("Newer", label(0));
        // Here the check box is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, row(0).findViewById(R.id.checkBoxAppSelected).getVisibility());

        row(0).findViewById(R.id.imageViewDeleteIcon).performClick();
        assertEquals("Remove this app from the auto start list?",
                ((TextView) latestAlertDialog().findViewById(android.R.id.message)).getText().toString());
        // No leaves two rows in both the list and the store.
        tapDialogButton(NO);
        assertEquals(2, count());
        assertEquals(2, store.loadApps(app()).size());

        row(0).findViewById(R.id.imageViewDeleteIcon).performClick();
        tapDialogButton(YES);
        // Yes removes the row from the adapter at once. The idle below lets the list lay out again
        // so that row 0 reads Older.
        assertEquals(1, count());
        idle();
        assertEquals("Older", label(0));
        // The same row is gone from the database, leaving only Older.
        assertEquals("org.example.older", ((AppInfo) store.loadApps(app()).get(0)).getPackageName());
        assertEquals(1, store.loadApps(app()).size());
        // One row is left, so delete-all stays visible.
        assertEquals(View.VISIBLE, deleteAll.getVisibility());

        row(0).findViewById(R.id.imageViewDeleteIcon).performClick();
        tapDialogButton(YES);
        assertEquals(0, count());
        // Deleting the last row hides delete-all.
        assertEquals(View.GONE, deleteAll.getVisibility());
    }

    @Test
    public void deleteAllAsksAndYesEmptiesTheStoreAndCloses() {
        screen.customToolbar.getImageViewRight().performClick();
        tapDialogButton(NO);
        // No keeps the screen open.
        assertFalse(screen.isFinishing());

        screen.customToolbar.getImageViewRight().performClick();
        tapDialogButton(YES);
        assertEquals(0, count());
        assertEquals(0, store.loadApps(app()).size());
        // Yes empties both the adapter and the store, then finishes the screen.
        assertTrue(screen.isFinishing());
    }
}
