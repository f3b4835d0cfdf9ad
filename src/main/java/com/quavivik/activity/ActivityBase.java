/*
 * Base screen that runs full screen, keeps the display awake, shows a shared layout under a custom
 * action bar, and opens a web page when one of three share icons is tapped. onCreate sets the
 * window flags and the activity_base layout, then caches its views in protected fields for
 * subclasses, then installs the action bar. shareIt uses the tapped view's id to pick an address
 * and passes it to the system.
 */
package com.quavivik.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.quavivik.teletalk1.R;
import com.quavivik.utils.print;

public class ActivityBase extends ActivityDefault {

	private static final String TAG = ActivityBase.class.getSimpleName();
	
	protected RelativeLayout rlCustomAction;
	protected LinearLayout llMainView;
	protected ImageView ivFacebookShare;
	protected ImageView ivTeletalkShare;
	protected ImageView ivYoutubeShare;
	
	private LayoutInflater layoutInflater;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Passing the same constant as both value and mask turns on just this flag and leaves the
		// window's other flags as they were.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		print.message(TAG, "onCreate");
		setContentView(R.layout.activity_base);
		// These lookups must follow setContentView, because findViewById searches the layout set
		// there.
		rlCustomAction= (RelativeLayout)this.findViewById(R.id.rlCustomAction);
		llMainView= (LinearLayout)this.findViewById(R.id.llMainView);
		ivFacebookShare=(ImageView)this.findViewById(R.id.ivFacebookShare);
		ivTeletalkShare=(ImageView)this.findViewById(R.id.ivTeletalkShare);
		ivYoutubeShare=(ImageView)this.findViewById(R.id.ivYoutubeShare);
		layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		setCustomActionBar();
		
 
	}
	
	
	
	/**
	 * Public with a single View parameter, the shape an XML onClick handler needs; the tapped
	 * view's id decides which of the three addresses opens.
	 */
	public void shareIt(View view) {
		print.message(TAG, "shareIt");
		
		String SERVER_URL = "";
		int shareWith = view.getId();
		if (shareWith == R.id.ivFacebookShare) {
			SERVER_URL = "https://www.facebook.com/examplecarrier/";
		} else if (shareWith == R.id.ivTeletalkShare) {
			SERVER_URL = "http://www.carrier.example/";
		} else if (shareWith == R.id.ivYoutubeShare) {
			SERVER_URL = "https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID";
		} 

		// ACTION_VIEW with a web URI lets the system choose an app, such as a browser, to show the
		// page.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(SERVER_URL));
		startActivity(intent);
	}
	
	@SuppressLint("NewApi")
	private void setCustomActionBar() {
		ActionBar actionBar = getSupportActionBar();
		
		print.message(TAG, actionBar == null ? "null" : "not null");
		
		actionBar.setDisplayShowHomeEnabled(false);

		actionBar.setDisplayShowTitleEnabled(false);

		actionBar.setDisplayShowCustomEnabled(true);

		View view = LayoutInflater.from(this).inflate(R.layout.custom_action_bar, null);

		actionBar.setCustomView(view);

		
	}
	
}
