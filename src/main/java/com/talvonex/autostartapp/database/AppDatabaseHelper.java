/*
 * SQLite store of app entries in one table holding an autoincrement ID, a display name and a
 * package name. insertApp and deleteApp write rows from AppInfo fields, and loadApps reads the
 * rows back as AppInfo objects, with icons looked up through the package manager. Each method
 * opens the database and closes it before returning.
 */
package com.talvonex.autostartapp.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.drawable.Drawable;

import com.talvonex.autostartapp.model.AppInfo;

import java.util.ArrayList;

public class AppDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Schema version 1. Raising it makes onUpgrade drop the table, which loses every stored row.
     */
    public AppDatabaseHelper(Context context) {
        super(context, "IntelitechsAutoStartApp123" + ".db", null, 1);
    }

    // Loads the stored apps, newest first
    public ArrayList<Object> loadApps(Context context) {

        ArrayList<Object> data = new ArrayList<>();
        SQLiteDatabase db = getWritableDatabase();
        String sql = "SELECT * FROM TalvonexAutoStartApp ORDER BY ID DESC";

        // SELECT * relies on the CREATE TABLE column order: 0 is ID, 1 is Name, 2 is PackageName.
        Cursor cursor = db.rawQuery(sql, new String[]{});

        if (cursor.moveToFirst()) {
            do {
                // If the package is not installed, the lookup throws and the icon stays null, but
                // the row is still returned.
                Drawable icon = null;
                try {
                    icon = context.getPackageManager().getApplicationIcon(cursor.getString(2));
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                data.add(new AppInfo((int) cursor.getLong(0),
                        cursor.getString(1),
                        cursor.getString(2),
                        icon));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return data;
    }

    public void insertApp(AppInfo data) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("Name", data.getLabel());
        values.put("PackageName", data.getPackageName());
        // ID is left out so SQLite assigns the next value. No column is unique, so the same
        // package can be stored twice.
        db.insert("TalvonexAutoStartApp", null, values);
        db.close();
    }

    public void deleteApp(AppInfo data) {
        SQLiteDatabase db = getWritableDatabase();
        // Matches on the uid that loadApps filled from ID. A uid that matches no row deletes
        // nothing.
        db.delete("TalvonexAutoStartApp", "ID = ?", new String[]{String.valueOf(data.getUid())});
        db.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE TalvonexAutoStartApp ( ID INTEGER PRIMARY KEY AUTOINCREMENT,Name TEXT,PackageName TEXT )");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS TalvonexAutoStartApp");
        onCreate(db);
    }
}
