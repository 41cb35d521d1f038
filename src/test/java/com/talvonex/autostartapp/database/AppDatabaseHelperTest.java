/*
 * Checks AppDatabaseHelper against the database of the test's application. loadApps returns rows
 * newest first, deleteApp removes a row by its row id, and a package that is not installed still
 * loads, with no icon.
 */
package com.talvonex.autostartapp.database;

import com.talvonex.autostartapp.model.AppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static com.talvonex.autostartapp.TestSupport.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseHelperTest {

    private final AppDatabaseHelper store = new AppDatabaseHelper(app());

    /**
     * Reloads on every call, so an index always refers to the current newest-first order. After
     * inserting One, Two and Three, index 0 is Three and index 2 is One.
     */
    private AppInfo at(int index) {
        return (AppInfo) store.loadApps(app()).get(index);
    }

    @Test
    public void loadsNewestFirstAndDeletesByRowId() {
        store.insertApp(new AppInfo("One", "org.example.one", null));
        store.insertApp(new AppInfo("Two", "org.example.two", null));
        store.insertApp(new AppInfo("Three", "org.example.three", null));
        assertEquals("Three", at(0).getLabel());
        assertEquals("org.example.one", at(2).getPackageName());

        // at(1) is Two, loaded from the database, so it carries its row id. Deleting it leaves
        // Three and One.
        store.deleteApp(at(1));
        ArrayList<Object> left = store.loadApps(app());
        assertEquals(2, left.size());
        assertEquals("Three", ((AppInfo) left.get(0)).getLabel());
        assertEquals("One", ((AppInfo) left.get(1)).getLabel());

        // A new AppInfo with the same label and package but no loaded row id deletes nothing, and
        // the count stays 2. Deletion therefore matches by row id, not by package.
        store.deleteApp(new AppInfo("One", "org.example.one", null));
        assertEquals(2, store.loadApps(app()).size());
    }

    @Test
    public void anUninstalledAppIsStillListedWithNoIcon() {
        // No package of this name is installed, yet the row still loads, with a null icon.
        store.insertApp(new AppInfo("Gone", "org.example.gone", null));
        assertEquals("Gone", at(0).getLabel());
        assertNull(at(0).getIcon());
    }
}
