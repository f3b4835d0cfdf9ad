/*
 * Lists useful contact entries taken from the JSON stored under "allinfo". onCreate builds the
 * action bar and the list view, then dataAdd parses the saved JSON with Gson and passes it to
 * dataCollection only when msg reads OK. dataCollection turns each useful_contacts entry into a
 * map of eight string fields in usefulInfoData, and showlistView binds that list through
 * listviewAdapter. An empty contact list brings up an alert instead.
 */
package com.quavivik.teletalk1;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.quavivik.activity.ActivityBase;
import com.quavivik.jsonData.myjsonObject;
import com.quavivik.jsonData.usefulInfo;
import com.quavivik.utils.AlertMessage;
import com.google.gson.Gson;
import com.alnera.adapter.listviewAdapter;
import com.necessary.sqldb.PMSharedPrefUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class UsefulInfo extends ActivityBase {
    private static final String TAG = UsefulInfo.class.getSimpleName();
    private Context con;
    private LayoutInflater layoutInflater;
    private ListView usefulInfoList;
    private View mainView, customAction;
    /**
     * Adapter rows, one map per contact. dataCollection clears it each time, so repeated calls do
     * not stack rows.
     */
    private ArrayList<HashMap<String, String>> usefulInfoData = new ArrayList<HashMap<String, String>>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        con = this;
        layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        setCustomActionMenu();

        mainView = layoutInflater.from(con).inflate(R.layout.usefulcontuct, llMainView, false);
        llMainView.addView(mainView);

        usefulInfoList = (ListView) mainView.findViewById(R.id.usefulcontact_list);

        dataAdd();
    }
    /**
     * If Gson returns null or msg is not OK in any case, the list is left empty and no alert is
     * shown, unlike the empty-list case.
     */
    private void dataAdd() {
        Gson gson = new Gson();

        String json = PMSharedPrefUtil.getSetting(getApplicationContext(), "allinfo", "");
        myjsonObject obj = gson.fromJson(json, myjsonObject.class);
        if (obj != null) {
            if (obj.msg.equalsIgnoreCase("OK")) {
                dataCollection(obj);
            }
        }
    }
    private void dataCollection(myjsonObject json) {
        if (json != null) {
            usefulInfoData.clear();
            if (json.getuseful_contacts().size() > 0) {
                for (usefulInfo v : json.getuseful_contacts()) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    // Each value is concatenated onto an empty string, so a null field becomes the
                    // text "null" in the row.
                    map.put("title","" + v.gettitle());
                    map.put("category","" + v.getcategory());
                    map.put("dial_code","" + v.getdial_code());
                    map.put("msg_body","" + v.getmsg_body());
                    map.put("msg_code","" + v.getmsg_code());
                    map.put("msg_sendto","" + v.getmsg_sendto());
                    map.put("other_text","" + v.getother_text());
                    map.put("charge","" + v.getcharge());
                    usefulInfoData.add(map);
                }
                // The value 5 reaches the adapter unchanged through showlistView.
                showlistView(5);
            } else {
                AlertMessage.showMessage(con,"Customer Care Center","No data available");
            }

        }
    }

    /**
     * Creates a fresh adapter over usefulInfoData each time it is called.
     */
    public void showlistView(int number) {
        usefulInfoList.setAdapter(new listviewAdapter(UsefulInfo.this, usefulInfoData, number));
    }

    private void setCustomActionMenu() {
        customAction = layoutInflater.from(con).inflate(R.layout.custom_action_bar_child, rlCustomAction, false);
        rlCustomAction.addView(customAction);

        ImageView bBack = (ImageView) customAction.findViewById(R.id.bBack);
        ImageView bHome = (ImageView) customAction.findViewById(R.id.bHome);
        bBack.setOnClickListener(new ViewOnClickListener());
        bHome.setOnClickListener(new ViewOnClickListener());
    }

    /**
     * Both buttons share this listener, and the view id decides between onBackPressed and finish.
     */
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
