/*
 * Activity that lists migration packages read from a JSON string cached in shared preferences
 * under "allinfo". onCreate puts a custom action bar and the package_migration layout into
 * containers supplied by ActivityBase. It then parses the cache with Gson, and when msg is "OK"
 * turns each migrationPackage into a map of four string fields for a listviewAdapter. An empty
 * package list shows an alert instead.
 */
package com.quavivik.teletalk1;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.quavivik.activity.ActivityBase;
import com.quavivik.jsonData.migrationPackage;
import com.quavivik.jsonData.myjsonObject;
import com.quavivik.utils.AlertMessage;
import com.quavivik.utils.print;
import com.google.gson.Gson;
import com.alnera.adapter.listviewAdapter;
import com.necessary.sqldb.PMSharedPrefUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class packageMigration extends ActivityBase {
	
	private static final String TAG = packageMigration.class.getSimpleName();
	private Context con;
	private LayoutInflater layoutInflater;
	private View mainView, customAction;
	
	private ListView packageMigrateList;
	private ArrayList<HashMap<String, String>> packageMigrateData = new ArrayList<HashMap<String, String>>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	// get current context 
		con = this;
		
		layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);		
		// Relies on con being set just above, since it inflates through that context.
		setCustomActionMenu();
		
	// inflate the main content view
		mainView = layoutInflater.from(con).inflate(R.layout.package_migration, llMainView, false);
		llMainView.addView(mainView);
		
	// initialize the list and load its data
		packageMigrateList = (ListView) mainView.findViewById(R.id.package_mirgate_list);
		// Must follow the list lookup, because showlistView sets the adapter on
		// packageMigrateList.
		dataAdd();
	} // end onCreate
	
	
	private void dataAdd(){
		myjsonObject allInfo;			
		Gson gson = new Gson();			
		String result = PMSharedPrefUtil.getSetting(getApplicationContext(), "allinfo", "");
		print.message("result " + result);
		allInfo = gson.fromJson(result, myjsonObject.class);
		// When parsing yields null or msg is not "OK", nothing is listed and no alert is shown.
		if(allInfo != null){
			if(allInfo.msg.equalsIgnoreCase("OK")){
				dataCollection(allInfo);
			}
		}
	}// end datadd
	
	
	
	private void dataCollection(myjsonObject allInfo){
		List<migrationPackage> migrationPackage_info = null;
		HashMap<String,String> packagedata_temp = null;
		if(allInfo != null){
			// Cleared first so a repeated call replaces rows instead of appending duplicates.
			packageMigrateData.clear();
			print.message("package maigration" + allInfo.getmigrationPackage().size());
			if(allInfo.getmigrationPackage().size() > 0){
				migrationPackage_info = allInfo.getmigrationPackage();
				for(migrationPackage migration_info : migrationPackage_info){
					packagedata_temp = new HashMap<String, String>();
					
					// Prefixing "" turns each getter result into a string, so a null field becomes
					// the text "null" rather than a null value.
					packagedata_temp.put("id", "" + migration_info.getid());
					packagedata_temp.put("package_name", "" + migration_info.getpackage_name());
					packagedata_temp.put("package_code", "" + migration_info.getpackage_code());
					packagedata_temp.put("send_to", "" + migration_info.getsend_to());
					packageMigrateData.add(packagedata_temp);
				}	
				showlistView();
			}else{		
				AlertMessage.showMessage(con, "Package Migration", "No data available");
			}
		}
	}//end datacollection

	
	public void showlistView(){
		packageMigrateList.setAdapter(new listviewAdapter(this, packageMigrateData,1));
	}	
	

	// set custom action menu view 
		private void setCustomActionMenu() {
			customAction = layoutInflater.from(con).inflate(R.layout.custom_action_bar_child, rlCustomAction, false);
			rlCustomAction.addView(customAction);

			ImageView ivBack = (ImageView) customAction.findViewById(R.id.bBack);
			ImageView ivHome = (ImageView) customAction.findViewById(R.id.bHome);
			ivBack.setOnClickListener(new ViewOnClickListener());
			ivHome.setOnClickListener(new ViewOnClickListener());		

		} // end setCustomActionMenu
		
		/**
		 * One listener serves both action bar icons and tells them apart by view id: back goes
		 * through onBackPressed and home finishes the activity.
		 */
		private class ViewOnClickListener implements View.OnClickListener {
			@Override
			public void onClick(View view) {
				int id = view.getId();
				if (id == R.id.bBack) {
					onBackPressed();
				} else if (id == R.id.bHome) {
					finish();
				}
			} // end onClick
		}	
	
}
