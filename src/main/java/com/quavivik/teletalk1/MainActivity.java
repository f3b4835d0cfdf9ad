/*
 * Main menu screen. It loads a menu list from a bundled JSON asset and shows it both in the page's
 * ListView and in a pop-up menu dialog. Each item id opens a screen or a dialog, places a call, or
 * starts an SMS. The JSON data is stored in shared preferences under "allinfo" and "manuData" and
 * parsed with Gson; "allinfo" comes from an asset on first run and is refreshed from the server
 * when online. An advertisement image changes every five seconds through a Handler runnable, which
 * onStart schedules and onStop removes.
 */
package com.quavivik.teletalk1;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.quavivik.activity.ActivityBase;
import com.quavivik.asyntask.AsyncResponse;
import com.quavivik.asyntask.asynTask;
import com.quavivik.jsonData.ImageData;
import com.quavivik.jsonData.internetPackage;
import com.quavivik.jsonData.manuPage;
import com.quavivik.jsonData.myjsonObject;
import com.quavivik.utils.AlertMessage;
import com.quavivik.utils.BusyDialog;
import com.quavivik.utils.CommonMethods;
import com.quavivik.utils.NetInfo;
import com.quavivik.utils.levelSheet;
import com.quavivik.utils.print;
import com.quavivik.view.CustomDialog;
import com.quavivik.view.dialog;
import com.google.gson.Gson;
import com.alnera.adapter.listviewAdapter;
import com.necessary.sqldb.PMSharedPrefUtil;
import com.squareup.picasso.Picasso;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends ActivityBase {

	private static final String TAG = MainActivity.class.getSimpleName();

	private ImageView ivUpArrow;
	private ImageView ivDownArrow;

	private LayoutInflater layoutInflater;
	private View mainView;
	private View customAction;

	private Context con;

	/**
	 * Advertisement entries taken from the parsed "allinfo" data; null until dataCollection runs,
	 * and replaced each time that data is parsed again.
	 */
	private List<ImageData> images;

	/**
	 * Main list. It must be found before dataAdd(2) runs, because that call ends in
	 * showlistView_manu_list, which sets this list's adapter.
	 */
	ListView listView;

	/**
	 * Request code for every child activity started from a dialog; onActivityResult uses it to
	 * close the dialog that started the child.
	 */
	public static final int REQUEST_MAIN = 1;

	/**
	 * The dialog opened most recently by internetPackage, packages, fnfService or popup. Each of
	 * them overwrites it, so only the newest one can be dismissed from onActivityResult.
	 */
	Dialog dialog_local;

	private int drawableID[] = { R.drawable.teletalkgicon,
			R.drawable.teletalkicon, };

	/**
	 * Index in images of the advertisement shown on the next run; changeAdvertiseLink advances it
	 * and wraps it.
	 */
	private int counting = 0;
	final Handler handler = new Handler();
	final Runnable adRunner = new Runnable() {
		public void run() {
			// With no images this passes an empty link, and changeAdvertiseLink then shows the
			// default drawable instead of loading from the network.
			changeAdvertiseLink((images == null || images.size() == 0) ? ""
					: images.get(counting).getImageUrl());
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		con = this;

		layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		setCustomActionMenu();

		mainView = layoutInflater.from(con).inflate(R.layout.activity_main,
				llMainView, false);
		// The inflated screen layout goes into the llMainView container rather than through
		// setContentView.
		llMainView.addView(mainView);

		listView = (ListView) mainView.findViewById(R.id.listView);

		String manu = "teletalklist_view.json";

		// The arrows are found before the menu is parsed, because the scroll listener attached
		// during parsing changes their visibility.
		ivUpArrow = (ImageView) mainView.findViewById(R.id.ivUpArrow);
		ivDownArrow = (ImageView) mainView.findViewById(R.id.ivDownArrow);

		// Mode 2 stores the asset text under "manuData" and then parses it, so the menu is rebuilt
		// from the bundled file on every creation.
		loadJSONFromAsset(manu, 2);

		/**
		 * if no data is saved yet, the local json file is loaded
		 * and its data is shown.
		 **/

		if (PMSharedPrefUtil.getSetting(con, "allinfo", "").equalsIgnoreCase("")) {

			String main = "teletalk.json";
			// Mode 1 stores the asset under "allinfo" before parsing it, so on a later launch this
			// check finds data and skips the asset.
			loadJSONFromAsset(main, 1);

		} else {
			// Parses the "allinfo" text saved earlier, which may be a server response from a
			// previous run.
			dataAdd(1);
		}

		/**
		 * downloads the newest json data and replaces the saved json data.
		 **/ 
		if (NetInfo.isOnline(con)) {
			// When the download returns a non-empty response, it replaces "allinfo" and the data
			// is parsed again.
			getallData(levelSheet.liveUrl);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		print.message(TAG, "onStart");

		// Schedules the first advertisement change five seconds after each start; onStop removes
		// the pending run, so the rotation pauses while the screen is hidden.
		setChange();
	}

	@Override
	protected void onResume() {
		super.onResume();
		print.message(TAG, "onResume");
	}

	@Override
	protected void onPause() {
		super.onPause();
		print.message(TAG, "onPause");
	}

	@Override
	protected void onStop() {
		super.onStop();
		print.message(TAG, "onStop");
		handler.removeCallbacks(adRunner);
	}

	public void packageMigration() {
		Intent intent = new Intent();
		intent.setClass(MainActivity.this, packageMigration.class);
		MainActivity.this.startActivity(intent);
	}

	public void vas() {
		Intent ii = new Intent(MainActivity.this, ValueAddedService.class);
		startActivity(ii);
	}

	public void help() {
		Intent ii = new Intent(MainActivity.this, help.class);
		startActivity(ii);
	}

	public void internetPackage() {
		// The dialog is 20 px smaller than the screen in each direction. Every button opens
		// InternetPackages with an "internet" extra naming the package group, and uses
		// REQUEST_MAIN so that a successful return closes this dialog.
		dialog_local = dialog.showBottomDialog(MainActivity.this,
				R.layout.internet_package_dialog, getScreenWidth() - 20,
				getScreenHeight() - 20, -1, -1);
		dialog_local.setCancelable(true);

		Button g2prepaidinternet = (Button) dialog_local.findViewById(R.id.g2prepaidinternet);
		Button g2postpaidinternet = (Button) dialog_local.findViewById(R.id.g2postpaidinternet);
		Button g3prepaidinternet = (Button) dialog_local.findViewById(R.id.g3prepaidinternet);
		Button g3postpaidinternet = (Button) dialog_local.findViewById(R.id.g3postpaidinternet);
		Button corporatePrepaidInternet = (Button) dialog_local.findViewById(R.id.corporatePrepaidInternet);
		Button corporatePostpaidInternet = (Button) dialog_local.findViewById(R.id.corporatePostpaidInternet);
		

		g2prepaidinternet.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent ii = new Intent(MainActivity.this, InternetPackages.class);
				ii.putExtra("internet", "2Gprepaid");
				startActivityForResult(ii,REQUEST_MAIN);
			}
		});
		g2postpaidinternet.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent ii = new Intent(MainActivity.this,InternetPackages.class);
				ii.putExtra("internet", "2Gpostpaid");
				startActivityForResult(ii,REQUEST_MAIN);
			}
		});
		g3prepaidinternet.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent ii = new Intent(MainActivity.this,InternetPackages.class);
				ii.putExtra("internet", "3Gprepaid");
				startActivityForResult(ii,REQUEST_MAIN);
			}
		});
		g3postpaidinternet.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent ii = new Intent(MainActivity.this,InternetPackages.class);
				ii.putExtra("internet", "3Gpostpais");
				startActivityForResult(ii,REQUEST_MAIN);
			}
		});
		corporatePrepaidInternet.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent ii = new Intent(MainActivity.this,InternetPackages.class);
				ii.putExtra("internet", "corporatePrepaid");
				startActivityForResult(ii,REQUEST_MAIN);
			}
		});
		corporatePostpaidInternet.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent ii = new Intent(MainActivity.this,InternetPackages.class);
				ii.putExtra("internet", "corporatePostpaid");
				startActivityForResult(ii,REQUEST_MAIN);
			}
		});
	}

	public void packages() {
		// Same pattern as internetPackage, but with a "packages" extra and a dialog 40 px narrower
		// and 50 px shorter than the screen.
		dialog_local = dialog.showBottomDialog(MainActivity.this,
				R.layout.packages_dialog, getScreenWidth() - 40,
				getScreenHeight() - 50, -1, -1);
		dialog_local.setCancelable(true);

		Button g3Packages = (Button) dialog_local.findViewById(R.id.g3Packages);
		Button prepaidPackages = (Button) dialog_local.findViewById(R.id.prepaidPackages);
		Button postpaidPackages = (Button) dialog_local.findViewById(R.id.postpaidPackages);
		Button corporatePackages = (Button) dialog_local.findViewById(R.id.corporatePackages);

		g3Packages.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent ii = new Intent(MainActivity.this, Packages.class);
				ii.putExtra("packages", "3G");
				startActivityForResult(ii,REQUEST_MAIN);
			}
		});
		prepaidPackages.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent ii = new Intent(MainActivity.this, Packages.class);
				ii.putExtra("packages", "prepaid");
				startActivityForResult(ii,REQUEST_MAIN);
			}
		});
		postpaidPackages.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent ii = new Intent(MainActivity.this, Packages.class);
				ii.putExtra("packages", "postpaid");
				startActivityForResult(ii,REQUEST_MAIN);
			}
		});
		corporatePackages.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent ii = new Intent(MainActivity.this, Packages.class);
				ii.putExtra("packages", "corporate");
				startActivityForResult(ii,REQUEST_MAIN);
			}
		});
	}

	public void customerCare() {
		Intent ii = new Intent(MainActivity.this, CustomerCare.class);
		startActivity(ii);
	}

	public void fnfService() {
		// The first three options close the dialog and open the SMS popup with recipient "363" and
		// a prefilled message text. The fourth places a call.
		dialog_local = dialog.showBottomDialog(con, R.layout.fnf_list,
				getScreenWidth() - 40, getScreenHeight() - 100, -1, -1);
		dialog_local.setCancelable(true);
		TextView addFnf = (TextView) dialog_local.findViewById(R.id.fnf_add);
		TextView deleteFnf = (TextView) dialog_local.findViewById(R.id.fnf_delete);
		TextView checkFnf = (TextView) dialog_local.findViewById(R.id.fnf_check);
		TextView changeFnf = (TextView) dialog_local.findViewById(R.id.fnf_change);
		addFnf.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog_local.cancel();
				popup("363","Add 0155XXXXXXXX");
			}
		});
		deleteFnf.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog_local.cancel();
				popup("363","del 0155XXXXXXXX");
			}
		});
		checkFnf.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog_local.cancel();
				popup("363","see 0155XXXXXXXX");
			}
		});
		changeFnf.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog_local.cancel();
				// ACTION_CALL dials at once rather than opening the dialer, so it needs the
				// CALL_PHONE permission.
				Intent callIntent = new Intent(Intent.ACTION_CALL);
				callIntent.setData(Uri.parse("tel:" + Uri.encode("1515")));
				startActivity(callIntent);
			}
		});

	}

	public void usefulInfo() {
		Intent ii = new Intent(MainActivity.this, UsefulInfo.class);
		startActivity(ii);
	}

	public void aboutTeletalkInfo() {
		Intent ii = new Intent(MainActivity.this, TeletalkInfo.class);
		startActivity(ii);
	}

	public void callHelpLine() {
		// Calls 121 directly with ACTION_CALL, which also needs the CALL_PHONE permission.
		Intent callIntent = new Intent(Intent.ACTION_CALL);
		callIntent.setData(Uri.parse("tel:" + Uri.encode("121")));
		startActivity(callIntent);
	}

	/**
	 * downloads the json data from the server with a time, token and hash
	 * and saves it.
	 **/

	private void getallData(String url) {
		// The connection is checked again here because this method shows its own alert when
		// offline, even though onCreate only calls it when online.
		if (!NetInfo.isOnline(con)) {
			AlertMessage
					.showMessage(con, getString(R.string.app_name),
							"Sorry no internet connection available!");
		} else {
			// The busy dialog stays shown until the response callback dismisses it.
			final BusyDialog busy = new BusyDialog(con, true);
			busy.show();
			try {
				print.message("data URL: " + url.trim());

				asynTask asyncTask = new asynTask(
						new AsyncResponse() {

							@Override
							public void processFinish(String result) {

								if (busy != null) {
									busy.dismis();
								}

								print.message("response => " + result);
								if (result != null && !result.equals("")) {
									// The response is saved before dataAdd(1), because dataAdd
									// reads its JSON from preferences and not from this string.
									dataSave(result);
									// Re-parsing after saving replaces images with the downloaded
									// list, so counting starts again at its first image.
									dataAdd(1);
									counting = 0;
								} else {
									// An empty or null response keeps the previously saved data
									// and only shows an alert.
									AlertMessage.showMessage(con,
											getString(R.string.app_name),
											"Sorry, Server Down!");
								}
							}
						});

				// The request carries the current time, a random token and an md5 of both. They
				// are appended right after url with no separator added, so url must already end
				// where a query parameter can begin.
				int num = CommonMethods.getRandomNum();
				String time = CommonMethods.getCurrentTime();
				String md5 = CommonMethods.md5(time, num);
				print.message("url => " + url + "time=" + time + "&token=" + num
						+ "&hash=" + md5);

				asyncTask.execute(url + "time=" + time + "&token=" + num
						+ "&hash=" + md5);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 *  default data from json file. 
	 **/

	public void loadJSONFromAsset(String main, int num) {

		// Lines are appended without line breaks. That does not change the JSON, because breaks
		// between tokens are only whitespace.
		StringBuilder stringBuilder = new StringBuilder();

		try {
			InputStream is = getAssets().open(main);
			BufferedReader bufferedReader = new BufferedReader(
					new InputStreamReader(is));

			String line;

			while ((line = bufferedReader.readLine()) != null) {
				stringBuilder.append(line);
			}
			bufferedReader.close();

			// num picks the preference key and the parse mode: 1 for "allinfo", 2 for "manuData".
			// Any other value reads the file and then does nothing with it.
			if (num == 1) {
				dataSave(stringBuilder.toString());
				dataAdd(1);
			} else if (num == 2) {
				dataSave_manuPage(stringBuilder.toString());
				dataAdd(2);

			}
			return;
		} catch (IOException e) {
			// A missing or unreadable asset is only printed. Nothing is saved, and no list or
			// alert is shown.
			e.printStackTrace();

		}

	}

	
	/**
	 *  all data will be saved on SharedPreferences . 
	 **/
	
	private void dataSave(String result) {
		// The same key is used in onCreate to test whether any data has been saved yet.
		PMSharedPrefUtil.setSetting(con, "allinfo", result);
	}

	private String getData() {
		return PMSharedPrefUtil.getSetting(con, "allinfo", "");
	}

	private void dataSave_manuPage(String result) {
		PMSharedPrefUtil.setSetting(con, "manuData", result);
	}

	private String getData_manuPage() {
		return PMSharedPrefUtil.getSetting(con, "manuData", "");
	}

	/**
	 *  saved data is parsed and added here . 
	 **/
	private void dataAdd(int num) {
		// num only chooses which key to read. What happens next is chosen by the "status" field
		// inside the JSON.
		Gson gson = new Gson();
		String json = "";

		if (num == 1) {
			json = getData();
		} else if (num == 2) {
			json = getData_manuPage();
		}
		// Gson returns null for an empty string, so a missing key ends in the "not available"
		// alert rather than a parse.
		myjsonObject obj = gson.fromJson(json, myjsonObject.class);
		if (obj != null) {
			// Status "1" means general data, including images; status "2" means menu data. Any
			// other status is ignored without a message.
			if (obj.status.equalsIgnoreCase("1")) {
				dataCollection(obj);
			} else if (obj.status.equalsIgnoreCase("2")) {
				dataCollection_manuPage(obj);
			}
		} else {
			AlertMessage.showMessage(con, getString(R.string.app_name),
					"Sorry data are not available..");
		}

	}

	/**
	 * This instance to get objects data 
	 */
	private void dataCollection(myjsonObject obj) {
		if (obj != null) {
			// Replaces the advertisement list. The package loops below only write package names to
			// the log.
			images = obj.getImageData();
			if (obj.getg2_prepaid_internet_packages().size() > 0) {
				for (internetPackage v : obj.getg2_prepaid_internet_packages()) {
					print.message("2g_prepaid_internet_packages"
							+ v.getpackage_for());
				}
			}
			if (obj.getg2_postpaid_internet_packages().size() > 0) {
				for (internetPackage v : obj
						.getg2_postpaid_internet_packages()) {
					print.message("2g_postpaid_internet_packages"
							+ v.getpackage_for());
				}
			}
		}
	}

	/**
	 * This method will collect the menu page data and show it in the list.
	 **/ 
	private void dataCollection_manuPage(myjsonObject obj) {
		if (obj != null) {

			// Cleared before filling so that a repeated parse does not duplicate rows. The same
			// list backs both the main ListView and the dialog menu.
			manuPageData.clear();
			print.message("menu items " + obj.getlist().size());
			if (obj.getlist().size() > 0) {
				for (manuPage v : obj.getlist()) {
					HashMap<String, String> map = new HashMap<String, String>();

					// Each row map holds "id", "name" and "image" as strings. The "" + form turns
					// a null field into the text "null".
					map.put("id", "" + v.getid());
					map.put("name", "" + v.getname());
					map.put("image", "" + v.getimage());

					manuPageData.add(map);
				}
				// Runs only when the list has items; an empty list shows an alert and leaves any
				// earlier adapter in place.
				showlistView_manu_list();
			} else {
				AlertMessage.showMessage(con, getString(R.string.app_name),
						"No data available ....");
			}
		}
	}

	private ArrayList<HashMap<String, String>> manuPageData = new ArrayList<HashMap<String, String>>();

	public void showlistView_manu_list() {

		// The dialog menu builds its adapter from the same data, passing -1 instead of 0 as the
		// third argument.
		listviewAdapter adapter = new listviewAdapter(this, manuPageData, 0);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ViewOnItemClickListener());

		listView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// The up arrow is hidden only while the first row is at the top.
				if (firstVisibleItem == 0) {
					ivUpArrow.setVisibility(View.GONE);
				} else {
					ivUpArrow.setVisibility(View.VISIBLE);
				}
				
				// The down arrow is hidden once the last row is visible. For example, with 10
				// rows, the first visible at 6 and 4 visible, 6 + 4 = 10, so it hides.
				if(firstVisibleItem + visibleItemCount == totalItemCount) {
					ivDownArrow.setVisibility(View.GONE);
				} else {
					ivDownArrow.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	public void popup(String sender ,String sms) {

		// Bottom dialog 50 px narrower than the screen and half its height, prefilled with the
		// given recipient and text, both of which the user can edit.
		dialog_local = dialog.showBottomDialog(this, R.layout.sms_layout,
				getScreenWidth() - 50, getScreenHeight() / 2, -1, -1);
		dialog_local.setCancelable(true);
		final EditText phoneNumber = (EditText) dialog_local.findViewById(R.id.phoneNumber);
		final EditText smsBody = (EditText) dialog_local.findViewById(R.id.smsBody);
		final Button smsViewBtn = (Button) dialog_local.findViewById(R.id.smsVIntent);
		phoneNumber.setText(sender);
		smsBody.setText(sms);
		
		smsViewBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				// The dialog closes before the fields are checked, so an empty field shows a toast
				// and the user has to reopen the option.
				dialog_local.cancel();
				
				if (phoneNumber.getText().toString().equalsIgnoreCase("")) {
					Toast.makeText(con, "Sorry sender number empty",
							Toast.LENGTH_LONG).show();
				} else if (smsBody.getText().toString().equalsIgnoreCase("")) {
					Toast.makeText(con, "Sorry Sms body empty",
							Toast.LENGTH_LONG).show();
				} else {
					sendSmsByVIntent(phoneNumber.getText().toString(),
							smsBody.getText().toString());
				}
			}
		});
	}

	public void sendSmsByVIntent(String phoneNumber, String smsBody) {
		// Hands the message to a messaging app with "address" and "sms_body" extras; the user
		// sends it from there.
		Intent smsVIntent = new Intent(Intent.ACTION_VIEW);
		smsVIntent.setType("vnd.android-dir/mms-sms");
		smsVIntent.putExtra("address", phoneNumber);
		smsVIntent.putExtra("sms_body", smsBody);

		try {
			startActivity(smsVIntent);
		} catch (Exception ex) {
			Toast.makeText(con, "Your sms has failed...", Toast.LENGTH_LONG)
					.show();
			ex.printStackTrace();
		}
	}

	/**
	 * This instance will create Custom Action bar 
	 **/
	
	private void setCustomActionMenu() {
		// The action bar layout is added to rlCustomAction, and its menu icon opens the same menu
		// as the list, shown as a dialog.
		customAction = layoutInflater.from(con).inflate(
				R.layout.custom_action_bar_parent, rlCustomAction, false);
		rlCustomAction.addView(customAction);

		ImageView ivDialogMenuList = (ImageView) customAction
				.findViewById(R.id.bDialogMenuList);
		ivDialogMenuList.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showDialogMenuList();
			}
		});
	}

	/**
	 * Handles taps in both the main list and the dialog menu. The dialog constructor is used only
	 * for the dialog menu, so that it closes before the chosen action runs.
	 */
	private class ViewOnItemClickListener implements AdapterView.OnItemClickListener {

		Dialog dialog;

		public ViewOnItemClickListener() {

		}

		public ViewOnItemClickListener(Dialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
								int position, long id) {

			// The action is chosen by the id text the adapter put in the row, not by the row's
			// position, so row order does not affect the mapping.
			String manuID = ((TextView)view.findViewById(R.id.maupage_id)).getText().toString();
			if (dialog != null) {
				if (dialog.isShowing()) {
					dialog.dismiss();
				}
			}

			// Ids "1" to "9" each map to one action; any other id does nothing.
			if (manuID.equalsIgnoreCase("1")) {
				packages();
			} else if (manuID.equalsIgnoreCase("2")) {
				internetPackage();
			} else if (manuID.equalsIgnoreCase("3")) {
				fnfService();
			} else if (manuID.equalsIgnoreCase("4")) {
				packageMigration();
			} else if (manuID.equalsIgnoreCase("5")) {
				vas();
			} else if (manuID.equalsIgnoreCase("6")) {
				customerCare();
			} else if (manuID.equalsIgnoreCase("7")) {
				usefulInfo();
			} else if (manuID.equalsIgnoreCase("8")) {
				aboutTeletalkInfo();
			} else if (manuID.equalsIgnoreCase("9")) {
				callHelpLine();
			}

		}
	}

	private void showDialogMenuList() {
		// The dialog takes four fifths of the screen in each direction; for example, a width of
		// 1080 px gives 1080 - 216 = 864 px.
		final Dialog dialog = CustomDialog.getCustomDialog(con,
				R.layout.custom_dialog_menu_list, getScreenWidth()
						- (getScreenWidth() / 5), getScreenHeight()
						- (getScreenHeight() / 5), -1, -1);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);

		ListView lvDialogMenuList = (ListView) dialog
				.findViewById(R.id.lvDialogMenuList);

		listviewAdapter dialog_list_Adapter = new listviewAdapter(this,manuPageData, -1);
		lvDialogMenuList.setAdapter(dialog_list_Adapter);
		lvDialogMenuList.setOnItemClickListener(new ViewOnItemClickListener(
				dialog));

		dialog.show();
	}

	private void changeAdvertiseLink(String link) {
		// Advance and wrap by the list size so the next run reads a valid index: with size 3,
		// counting 2 becomes 3 % 3 = 0. With no images, counting stays 0.
		counting++;
		counting = (images == null || images.size() == 0) ? 0 : counting % images.size();
		print.message(TAG, "changeAdvertiseLink with " + link + "or looping "
				+ counting);
		// The link was read from the old index before counting moved, so the image shown matches
		// the index that adRunner used.
		ImageView imageView = (ImageView) findViewById(R.id.ivDPAdvertise);
		// Picasso refuses an empty link, so the default image is shown for it directly.
		if (link.length() == 0) {
			imageView.setImageResource(R.drawable.teletalkgicon);
		} else {
			Picasso.with(this).load(link).error(R.drawable.teletalkgicon)
					.into(imageView);
		}
		// Posts the runnable again, so the image changes every five seconds until onStop removes
		// the callback.
		setChange();
	}

	private void setChange() {
		// Each call queues one more run five seconds ahead; runs already pending stay queued until
		// removeCallbacks clears them in onStop.
		handler.postDelayed(adRunner, 5000);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a RESULT_OK return from a child started with REQUEST_MAIN closes the current
		// dialog. Any other return leaves it open, so another option can be picked.
		if(requestCode == REQUEST_MAIN) {
			if (resultCode == RESULT_OK) {
				if (dialog_local != null && dialog_local.isShowing()) {
					dialog_local.dismiss();
				}
			}
		}
	}
}
