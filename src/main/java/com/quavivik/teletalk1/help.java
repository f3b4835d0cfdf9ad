/*
 * Shows a contact screen with a formatted head-office address and two call actions. onCreate adds
 * the action bar and the help layout, then renders a fixed HTML snippet into the address view.
 * helpLine and others each start ACTION_CALL with a fixed tel: number.
 */
package com.quavivik.teletalk1;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quavivik.activity.ActivityBase;

public class help extends ActivityBase {
	private static final String TAG = help.class.getSimpleName();
	private Context con;
	private LayoutInflater layoutInflater;
	private View mainView;
	private TextView address;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		con = this;
		layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View customAction = layoutInflater.from(con).inflate(R.layout.custom_action_bar_child, rlCustomAction, false);
		rlCustomAction.addView(customAction);
		customAction.findViewById(R.id.bBack).setOnClickListener(new ViewOnClickListener());
		customAction.findViewById(R.id.bHome).setOnClickListener(new ViewOnClickListener());
		mainView = layoutInflater.from(con).inflate(R.layout.help, llMainView,
				false);
		llMainView.addView(mainView);
		address = (TextView) mainView.findViewById(R.id.address);
		
		// Html.fromHtml turns the b and br tags into bold text and line breaks, so the address
		// shows as a styled multi-line block.
		Spanned text = Html.fromHtml("<b>Head Office</b><br />Teletalk Bangladesh Ltd.<br/>House # 41,<br />Road # 27,<br />Block # A,<br />Banani,Dhaka."
				                      +"<br />Fax- +88 - 02- 8857592 <br />Email : n/a");
		address.setText(text);
	}

	/**
	 * The public void (View) form is what the android:onClick layout attribute needs. ACTION_CALL
	 * dials at once rather than opening the dialer, and the platform requires the CALL_PHONE
	 * permission for it. Uri.encode leaves plain digits as they are.
	 */
	public void helpLine(View v) {
		Intent callIntent = new Intent(Intent.ACTION_CALL);
		callIntent.setData(Uri.parse("tel:" + Uri.encode("121")));
		startActivity(callIntent);
	}

	public void others(View v) {
		Intent callIntent = new Intent(Intent.ACTION_CALL);
		callIntent.setData(Uri.parse("tel:" + Uri.encode("01500000000")));
		startActivity(callIntent);
	}

	private class ViewOnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.bBack:
				onBackPressed();
				break;
			case R.id.bHome:
				finish();
				break;
			}
		}
	}
}
