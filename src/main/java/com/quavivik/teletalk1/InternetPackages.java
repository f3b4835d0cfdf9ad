/*
 * Shows the internet packages of one category, picked by the "internet" extra of the starting
 * intent and read from the JSON cached under the shared-preference key "allinfo". onCreate builds
 * the action bar and the content view. dataAdd then parses the JSON with Gson and passes it on
 * only when msg is OK. dataCollection checks six category lists in a fixed order, copies the
 * packages of the first list that is non-empty and matches the key into string maps, and
 * showlistView binds them. The home button sets an OK result before it finishes.
 */
package com.quavivik.teletalk1;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.quavivik.activity.ActivityBase;
import com.quavivik.jsonData.internetPackage;
import com.quavivik.jsonData.myjsonObject;
import com.quavivik.utils.AlertMessage;
import com.quavivik.utils.print;
import com.google.gson.Gson;
import com.alnera.adapter.listviewAdapter;
import com.necessary.sqldb.PMSharedPrefUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class InternetPackages extends ActivityBase {

    private static final String TAG = InternetPackages.class.getSimpleName();

    private Context con;
    private View mainView, customAction;
    private LayoutInflater layoutInflater;
    private ListView internetPackageList;

    /**
     * These are the rows given to the adapter, and each map holds the same six package keys
     * whatever the category.
     */
    private ArrayList<HashMap<String, String>> internetPackageData = new ArrayList<HashMap<String, String>>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        con = this;

        layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        setCustomActionMenu();
        mainView = layoutInflater.from(con).inflate(R.layout.internet_package, llMainView, false);
        llMainView.addView(mainView);
        internetPackageList = (ListView) mainView.findViewById(R.id.internetPackage_list);

        // When the intent carries no extras, nothing is loaded and the screen shows only the empty
        // list.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String key = extras.getString("internet");

            dataAdd(key);
        }
    }

    private void dataAdd(String key) {
        Gson gson = new Gson();
        // When nothing is cached this falls back to an empty string, and Gson turns that into
        // null, which the check below skips.
        String json = PMSharedPrefUtil.getSetting(getApplicationContext(), "allinfo", "");
        myjsonObject obj = gson.fromJson(json, myjsonObject.class);
        // The raw cached JSON is passed to print.message under this class's tag before the
        // response is checked.
        print.message(TAG, json);
        // Only a response whose msg equals OK, ignoring case, goes on to fill the list.
        if ((obj != null) && (obj.msg.equalsIgnoreCase("OK"))) {
            dataCollection(obj, key);
        }
    }

    private void dataCollection(myjsonObject data, String key) {
        if (data != null) {
            // The rows are cleared first, so loading again does not duplicate them.
            internetPackageData.clear();

            // Each branch needs both a non-empty list and a matching key, and the key is compared
            // ignoring case. For example, the key 2gPrepaid with three 2G prepaid packages gives
            // three rows. The same key with an empty 2G prepaid list fails every branch and ends
            // at the alert.
            if ((data.getg2_prepaid_internet_packages().size() > 0) && (key.equalsIgnoreCase("2Gprepaid"))) {
                for (internetPackage m : data.getg2_prepaid_internet_packages()) {
                    HashMap<String, String> map = new HashMap<String, String>();

                    // Every branch copies these same six fields, so the adapter always sees the
                    // same keys. Concatenating with an empty string writes a null field as the
                    // text null.
                    map.put("speed_name", "" + m.getspeed_name());
                    map.put("data_volume", "" + m.getdata_volume());
                    map.put("subscription_fee", "" + m.getsubscription_fee());
                    map.put("validity", "" + m.getvalidity());
                    map.put("subscription_code", "" + m.getsubscription_code());
                    map.put("send_to", "" + m.getsend_to());

                    internetPackageData.add(map);
                }
                showlistView();
            } else if ((data.getg2_postpaid_internet_packages().size() > 0) && (key.equalsIgnoreCase("2Gpostpaid"))) {
                for (internetPackage m : data.getg2_postpaid_internet_packages()) {
                    HashMap<String, String> map = new HashMap<String, String>();

                    map.put("speed_name", "" + m.getspeed_name());
                    map.put("data_volume", "" + m.getdata_volume());
                    map.put("subscription_fee", "" + m.getsubscription_fee());
                    map.put("validity", "" + m.getvalidity());
                    map.put("subscription_code", "" + m.getsubscription_code());
                    map.put("send_to", "" + m.getsend_to());

                    internetPackageData.add(map);
                }
                showlistView();
            } else if ((data.getg3_prepaid_internet_packages().size() > 0) && (key.equalsIgnoreCase("3Gprepaid"))) {
                for (internetPackage m : data.getg3_prepaid_internet_packages()) {
                    HashMap<String, String> map = new HashMap<String, String>();

                    map.put("speed_name", "" + m.getspeed_name());
                    map.put("data_volume", "" + m.getdata_volume());
                    map.put("subscription_fee", "" + m.getsubscription_fee());
                    map.put("validity", "" + m.getvalidity());
                    map.put("subscription_code", "" + m.getsubscription_code());
                    map.put("send_to", "" + m.getsend_to());

                    internetPackageData.add(map);
                }
                showlistView();
            } else if ((data.getg3_postpaid_internet_packages().size() > 0) && (key.equalsIgnoreCase("3Gpostpais"))) {
                for (internetPackage m : data.getg3_postpaid_internet_packages()) {
                    HashMap<String, String> map = new HashMap<String, String>();

                    map.put("speed_name", "" + m.getspeed_name());
                    map.put("data_volume", "" + m.getdata_volume());
                    map.put("subscription_fee", "" + m.getsubscription_fee());
                    map.put("validity", "" + m.getvalidity());
                    map.put("subscription_code", "" + m.getsubscription_code());
                    map.put("send_to", "" + m.getsend_to());

                    internetPackageData.add(map);
                }
                showlistView();
            } else if ((data.getCorporatePrepaidInternetPackage().size() > 0) && (key.equalsIgnoreCase("corporatePrepaid"))) {
                for (internetPackage m : data.getCorporatePrepaidInternetPackage()) {
                    HashMap<String, String> map = new HashMap<String, String>();

                    map.put("speed_name", "" + m.getspeed_name());
                    map.put("data_volume", "" + m.getdata_volume());
                    map.put("subscription_fee", "" + m.getsubscription_fee());
                    map.put("validity", "" + m.getvalidity());
                    map.put("subscription_code", "" + m.getsubscription_code());
                    map.put("send_to", "" + m.getsend_to());

                    internetPackageData.add(map);
                }
                showlistView();
            } else if ((data.getCorporatePostpaidInternetPackage().size() > 0) && (key.equalsIgnoreCase("corporatePostpaid"))) {
                for (internetPackage m : data.getCorporatePostpaidInternetPackage()) {
                    HashMap<String, String> map = new HashMap<String, String>();

                    map.put("speed_name", "" + m.getspeed_name());
                    map.put("data_volume", "" + m.getdata_volume());
                    map.put("subscription_fee", "" + m.getsubscription_fee());
                    map.put("validity", "" + m.getvalidity());
                    map.put("subscription_code", "" + m.getsubscription_code());
                    map.put("send_to", "" + m.getsend_to());

                    internetPackageData.add(map);
                }
                showlistView();
            } else {
                // This is reached when the key names none of the six categories or when its list
                // is empty, and the rows stay cleared.
                AlertMessage.showMessage(con, "Package Internet", "No data available");
            }
        }
    }

    public void showlistView() {
        // 2 selects the internet package row layout in the adapter
        listviewAdapter adapter = new listviewAdapter(InternetPackages.this, internetPackageData, 2);
        internetPackageList.setAdapter(adapter);
    }

    private void setCustomActionMenu() {
        // The action bar child is inflated into the inherited rlCustomAction container, and it
        // must exist before its buttons are looked up.
        customAction = layoutInflater.from(con).inflate(R.layout.custom_action_bar_child, rlCustomAction, false);

        rlCustomAction.addView(customAction);

        ImageView bBack = (ImageView) customAction.findViewById(R.id.bBack);
        ImageView bHome = (ImageView) customAction.findViewById(R.id.bHome);

        // One listener handles both buttons and tells them apart by the id of the clicked view.
        ViewOnClickListener listener = new ViewOnClickListener();
        bBack.setOnClickListener(listener);
        bHome.setOnClickListener(listener);
    }

    private class ViewOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.bBack) {
                // Back leaves the result unset, and Android reports an unset result as
                // RESULT_CANCELED to a caller waiting for one.
                onBackPressed();
            } else if (id == R.id.bHome) {
                // Home returns RESULT_OK with the extra "result" to a caller that started this
                // screen with startActivityForResult.
                Intent returnIntent = new Intent();
                returnIntent.putExtra("result", "result");
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        }
    }
}
