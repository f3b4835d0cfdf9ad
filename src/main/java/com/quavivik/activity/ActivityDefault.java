/*
 * Base activity whose final helpers read the default display's size in pixels and switch the
 * window to full screen with no title bar.
 */
package com.quavivik.activity;

import android.support.v7.app.ActionBarActivity;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import com.quavivik.utils.print;

public class ActivityDefault extends ActionBarActivity{
	
	private static final String TAG = ActivityDefault.class.getSimpleName();
	
	/**
	 * Fills a fresh DisplayMetrics from the default display and returns its width in pixels; the
	 * height helper below does the same for height.
	 */
	public final int getScreenWidth() {
		print.message(TAG, "getScreenWidth");
		DisplayMetrics displaymetrics = new DisplayMetrics();getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);return displaymetrics.widthPixels;
	}

	public final int getScreenHeight() {
		print.message(TAG, "getScreenHeight");
		DisplayMetrics displaymetrics = new DisplayMetrics();getWindowManager().getDefaultDisplay().getMetrics(displaymetrics); return displaymetrics.heightPixels;
	}

	
	/**
	 * requestWindowFeature works only before content is set, so call this before setContentView.
	 */
	public final void setFullScreen() {
		print.message(TAG, "setFullScreen");
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

}
