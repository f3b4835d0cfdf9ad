/*
 * Wraps one ProgressDialog made at construction; show and dismis may be called in any order,
 * because dismis acts only while the dialog is showing.
 */
package com.quavivik.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A spinning progress dialog shown while a download runs.
 */
public class BusyDialog {
	private ProgressDialog progressDialog;

	public BusyDialog(Context context, boolean cancelable) {
		progressDialog = new ProgressDialog(context);
		progressDialog.setMessage("Please wait...");
		progressDialog.setCancelable(cancelable);
	}

	public void show() {
		progressDialog.show();
	}

	public void dismis() {
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
}
