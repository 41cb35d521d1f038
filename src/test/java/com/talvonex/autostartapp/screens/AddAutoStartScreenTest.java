/*
 * Drives the add screen against three installed launcher apps and one stored row. The screen lists
 * launcher apps that are not stored yet, sorted by label, in a grid of two columns. A row is
 * selected by tapping either the row or its check box. The toolbar's right icon shows only while
 * something is selected, and tapping it stores the selection, shows a toast and closes the screen.
 */
package com.talvonex.autostartapp.screens;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.talvonex.autostartapp.R;
import com.talvonex.autostartapp.database.AppDatabaseHelper;
import com.talvonex.autostartapp.model.AppInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.talvonex.autostartapp.TestSupport.app;
import static com.talvonex.autostartapp.TestSupport.idle;
import static com.talvonex.autostartapp.TestSupport.idleUntil;
import static com.talvonex.autostartapp.TestSupport.installLauncherApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AddAutoStartScreenTest {

    private AddAutoStartScreen screen;

    @Before
    public void installAppsAndOpen() {
        installLauncherApp("org.example.zebra", "zebra");
        installLauncherApp("org.example.apple", "Apple");
        installLauncherApp("org.example.mango", "Mango");
        // The stored package is in upper case, yet Mango is still left out of the list. Stored
        // packages are therefore matched without regard to case.
        new AppDatabaseHelper(app()).insertApp(new AppInfo("Stored", "ORG.EXAMPLE.MANGO", null));
        screen = Robolectric.buildActivity(AddAutoStartScreen.class).setup().get();
        // The adapter is set only once the app list has loaded. idleUntil also sleeps, so work
        // running off the main thread can post its result.
        idleUntil(() -> screen.recyclerViewApps.getAdapter() != null);
        // One more drain lets the RecyclerView lay out its rows, so
        // findViewHolderForAdapterPosition can find them.
        idle();
    }

    private View row(int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, and
        // this line then throws a NullPointerException.
        return screen.recyclerViewApps.findViewHolderForAdapterPosition(position).itemView;
    }

    private List<String> labels() {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < screen.recyclerViewApps.getAdapter().getItemCount(); i++) {
            labels.add(((TextView) row(i).findViewById(R.id.textViewAppName)).getText().toString());
        }
        return labels;
    }

    private View addIcon() {
        return screen.customToolbar.getImageViewRight();
    }

    @Test
    public void listsUnstoredLauncherAppsByLabelAndStoresTheSelectedOne() {
        assertEquals(2, ((GridLayoutManager) screen.recyclerViewApps.getLayoutManager()).getSpanCount());
        assertTrue(labels().containsAll(List.of("Apple", "zebra")));
        assertFalse(labels().contains("Mango"));
        // Rows are read back in adapter order, so Apple coming before zebra shows that the list is
        // sorted by label.
        int apple = labels().indexOf("Apple");
        assertTrue(apple < labels().indexOf("zebra"));
        // Nothing is selected yet, so the add icon is hidden.
        assertEquals(View.GONE, addIcon().getVisibility());

        // Tapping the row itself checks its box and brings up the add icon.
        row(apple).performClick();
        assertTrue(((CheckBox) row(apple).findViewById(R.id.checkBoxAppSelected)).isChecked());
        assertEquals(View.VISIBLE, addIcon().getVisibility());
        addIcon().performClick();

        assertEquals("Apps added to auto start", ShadowToast.getTextOfLatestToast());
        // After storing, the screen finishes.
        assertTrue(screen.isFinishing());
        ArrayList<Object> stored = new AppDatabaseHelper(app()).loadApps(app());
        assertEquals(2, stored.size());
        // The store now holds Apple and the earlier Mango row, with Apple, the newest, first.
        assertEquals("org.example.apple", ((AppInfo) stored.get(0)).getPackageName());
        assertEquals("Apple", ((AppInfo) stored.get(0)).getLabel());
    }

    @Test
    public void selectionModeHidesDeleteAndEachTapFlipsTheFlagOnce() {
        // Row 0 is whichever app sorts first. The test does not depend on which one it is.
        View row = row(0);
        CheckBox checkBox = row.findViewById(R.id.checkBoxAppSelected);
        // In this screen the row's delete icon is gone and its check box is shown.
        assertEquals(View.GONE, row.findViewById(R.id.imageViewDeleteIcon).getVisibility());
        assertEquals(View.VISIBLE, checkBox.getVisibility());

        // A tap on the box checks it, and a tap on the row then unchecks it. Both paths flip the
        // same selection once per tap.
        checkBox.performClick();
        assertTrue(checkBox.isChecked());
        assertEquals(View.VISIBLE, addIcon().getVisibility());
        row.performClick();
        assertFalse(checkBox.isChecked());
        assertEquals(View.GONE, addIcon().getVisibility());
        // A row tap followed by a box tap makes two flips, which leave the box unchecked.
        row.performClick();
        checkBox.performClick();
        assertFalse(checkBox.isChecked());

        // Nothing is selected, so tapping add stores nothing and only the Mango row is left.
        addIcon().performClick();
        assertEquals(1, new AppDatabaseHelper(app()).loadApps(app()).size());
    }
}
