/*
 * Shows the bottom dialog that CustomDialog.getCustomDialog builds at once and returns it, so the
 * caller can dismiss it later.
 */
package com.quavivik.view;

import android.app.Dialog;
import android.content.Context;

public class dialog {
	/**
	 * The dialog of CustomDialog.getCustomDialog, already shown.
	 */
	public static Dialog showBottomDialog(Context context, int layoutId, int width, int height, int x, int y) {
		Dialog dialog = CustomDialog.getCustomDialog(context, layoutId, width, height, x, y);
		dialog.show();
		return dialog;
	}
}
