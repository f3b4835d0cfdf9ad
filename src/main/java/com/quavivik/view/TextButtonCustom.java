/*
 * Button that sets white bold text when built with XML attributes; the context-only constructor
 * keeps default styling. setCustomFont can later swap in a typeface loaded from assets.
 */
package com.quavivik.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.Button;

public class TextButtonCustom extends Button {
	private static final String TAG = "TextView";

	/**
	 * Unlike the other constructors, this one leaves the default text color and typeface.
	 */
	public TextButtonCustom(Context context) {
		super(context);		
	}

	public TextButtonCustom(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setTextColor(Color.parseColor("#FFFFFF"));
		this.setTypeface(null, Typeface.BOLD);
	}

	public TextButtonCustom(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.setTextColor(Color.parseColor("#FFFFFF"));
		this.setTypeface(null, Typeface.BOLD);
	}

	/**
	 * Loads the font named by asset from assets. If loading throws, it logs, returns false and leaves
	 * the current typeface unchanged.
	 */
	public boolean setCustomFont(Context ctx, String asset) {		
		Typeface tf = null;
		try {
			tf = Typeface.createFromAsset(ctx.getAssets(), asset);
		} catch (Exception e) {
			Log.e(TAG, "Could not get typeface: " + e.getMessage());
			return false;
		}
		// Passing NORMAL with the loaded typeface drops the bold style set by the attribute
		// constructors.
		setTypeface(tf, Typeface.NORMAL);
		return true;
	}
}
