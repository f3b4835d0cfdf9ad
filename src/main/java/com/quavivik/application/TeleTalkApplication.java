/*
 * Application subclass whose onCreate adds nothing to the framework default.
 */
package com.quavivik.application;

import android.app.Application;

public class TeleTalkApplication  extends Application {
	@Override
	public void onCreate() {
	    super.onCreate();
	}
	}
