/*
 * Writes messages to the error log, under a fixed tag or a given one.
 */
package com.quavivik.utils;

import android.util.Log;

public class print {
	public static void message(String message) {
		// Concatenating with "" passes the text "null" instead of a null message.
		Log.e("Message is:", "" + message);
	}

	public static void message(String TAG, String message) {
		Log.e("" + TAG, "" + message);
	}
}
