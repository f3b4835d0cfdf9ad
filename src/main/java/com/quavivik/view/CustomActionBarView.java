/*
 * Inflates the given layout with no parent and returns its root view, for use as a custom action
 * bar.
 */
package com.quavivik.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public class CustomActionBarView {
	public static View getCustomActionBarView(Context context, int layoutId) {
		return LayoutInflater.from(context).inflate(layoutId, null);
	}
}
