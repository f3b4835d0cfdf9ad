/*
 * Shows a modal alert with a title, a message and an OK button whose null listener only closes the
 * dialog.
 */
package com.quavivik.utils;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A plain alert with a title, a message and an OK button that closes it.
 */
public class AlertMessage {
	public static void showMessage(Context context, String title, String message) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton("OK", null).show();
	}
}
