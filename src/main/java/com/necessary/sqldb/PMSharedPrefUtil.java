/*
 * Reads and writes string settings in one private SharedPreferences file, reopened by name on each
 * call, so any Context of the app sees the same values.
 */
package com.necessary.sqldb;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String settings kept in the app's SharedPreferences.
 */
public class PMSharedPrefUtil {
	private static final String PREFS_NAME = "PMSharedPref";

	public static String getSetting(Context context, String key, String defaultValue) {
		return preferences(context).getString(key, defaultValue);
	}

	public static void setSetting(Context context, String key, String value) {
		// commit writes synchronously, so a read right after sees the value; its result is
		// ignored.
		preferences(context).edit().putString(key, value).commit();
	}

	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}
}
