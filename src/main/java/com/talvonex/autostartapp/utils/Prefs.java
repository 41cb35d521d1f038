/*
 * Static helpers that read and write ints and booleans in the app's default shared preferences.
 */
package com.talvonex.autostartapp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Prefs {

	private static SharedPreferences getPrefs(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

    /**
     * Returns true when the key has never been written.
     */
    public static boolean readBooleanDefaultTrue(Context context, String key) {
        return getPrefs(context).getBoolean(key, true);
    }

	public static boolean readBooleanDefaultFalse(Context context, String key) {
		return getPrefs(context).getBoolean(key, false);
	}

    public static void writeBoolean(Context context, String key, boolean value) {
        // apply() updates the in-memory value at once and writes to disk in the background, so a
        // read that follows sees the new value.
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

	public static void writeInt(Context context, String key, int value) {
		getPrefs(context).edit().putInt(key, value).apply();
	}

	public static int readInt(Context context, String key, int defaultValue) {
		return getPrefs(context).getInt(key, defaultValue);
	}

}
