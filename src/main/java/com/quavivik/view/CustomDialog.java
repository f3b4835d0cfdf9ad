/*
 * Builds, without showing it, a title-less dialog of a layout resource that sits at the bottom of
 * the screen with a given size and offset.
 */
package com.quavivik.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

public class CustomDialog {
	/**
	 * Builds a title-less dialog of the layout at the bottom of the screen, sized width x height
	 * and moved by x and y. It is not shown.
	 */
	public static Dialog getCustomDialog(Context context, int layoutId, int width, int height, int x, int y) {
		Dialog dialog = new Dialog(context);
		// requestWindowFeature must come before setContentView, because the platform rejects
		// window features once content is set.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(layoutId);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setLayout(width, height);
		WindowManager.LayoutParams params = window.getAttributes();
		// With bottom gravity, y offsets the window up from the bottom edge.
		params.x = x;
		params.y = y;
		window.setAttributes(params);
		return dialog;
	}
}
