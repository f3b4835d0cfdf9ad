/*
 * Shows a list of customer care centers read from the JSON cached under the shared-preference key
 * "allinfo". onCreate puts a custom action bar and the content layout into containers inherited
 * from ActivityBase. dataAdd then parses the JSON with Gson, and only when its msg is OK does
 * dataCollection turn each center into a string map and bind the rows through listviewAdapter. The
 * back button goes back and the home button finishes the activity.
 */
package com.quavivik.teletalk1;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.quavivik.activity.ActivityBase;
import com.quavivik.jsonData.customerCare;
import com.quavivik.jsonData.myjsonObject;
import com.quavivik.utils.AlertMessage;
import com.google.gson.Gson;
import com.alnera.adapter.listviewAdapter;
import com.necessary.sqldb.PMSharedPrefUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomerCare extends ActivityBase {

    private static final String TAG = CustomerCare.class.getSimpleName();

    private Context con;
    private View mainView, customAction;
    private LayoutInflater layoutInflater;
    private ListView customerCareList;

    /**
     * These are the rows handed to the adapter, and each map holds the keys district, address and
     * helpline.
     */
    private ArrayList<HashMap<String, String>> customerCareData = new ArrayList<HashMap<String, String>>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        con = this;

        layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        setCustomActionMenu();
        mainView = layoutInflater.from(con).inflate(R.layout.customer_care, llMainView, false);
        llMainView.addView(mainView);
        customerCareList = (ListView) mainView.findViewById(R.id.customerCare_list);

        dataAdd();
    }

    private void dataAdd() {
        Gson gson = new Gson();
        // When nothing is stored this falls back to an empty string, and Gson then returns null,
        // so the check below skips loading.
        String json = PMSharedPrefUtil.getSetting(getApplicationContext(), "allinfo", "");
        myjsonObject obj = gson.fromJson(json, myjsonObject.class);
        // Only a response whose msg equals OK, in any letter case, is listed; any other response
        // leaves the list empty and shows no alert.
        if (obj != null && obj.msg.equalsIgnoreCase("OK")) {
            dataCollection(obj);
        }
    }

    private void dataCollection(myjsonObject data) {
        if (data != null) {
            // The list is cleared before it is refilled, so a repeated load does not duplicate
            // rows.
            customerCareData.clear();
            if (data.getcustomerCare().size() > 0) {
                for (customerCare m : data.getcustomerCare()) {
                    HashMap<String, String> map = new HashMap<String, String>();

                    // Prefixing an empty string turns every value into text, and a null field is
                    // shown as the word null.
                    map.put("district", "" + m.getdistrict());
                    map.put("address", "" + m.getaddress());
                    map.put("helpline", "" + m.gethelpline());

                    customerCareData.add(map);
                }
                // 4 selects the customer care row layout in the adapter
                showlistView(4);
            } else {
                // An OK response with no centers shows this alert in place of an empty list.
                AlertMessage.showMessage(con, "Customer Care Center", "No data available");
            }
        }
    }

    public void showlistView(int viewType) {
        // A new adapter is built on each call and replaces the one the list held before.
        listviewAdapter adapter = new listviewAdapter(CustomerCare.this, customerCareData, viewType);
        customerCareList.setAdapter(adapter);
    }

    private void setCustomActionMenu() {
        customAction = layoutInflater.from(con).inflate(R.layout.custom_action_bar_child, rlCustomAction, false);

        rlCustomAction.addView(customAction);

        ImageView bBack = (ImageView) customAction.findViewById(R.id.bBack);
        ImageView bHome = (ImageView) customAction.findViewById(R.id.bHome);

        // One listener serves both buttons and branches on the id of the clicked view.
        ViewOnClickListener listener = new ViewOnClickListener();
        bBack.setOnClickListener(listener);
        bHome.setOnClickListener(listener);
    }

    private class ViewOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.bBack) {
                onBackPressed();
            } else if (id == R.id.bHome) {
                finish();
            }
        }
    }
}
