/*
 * Shows value-added services as an expandable list of titles. onCreate inflates the layout, then
 * init hides the group indicator, calls prepareListData and builds the adapter from listDataParent
 * and listDataChild, so the data is filled before the adapter exists. prepareListData parses the
 * JSON stored under "allinfo" and, when msg reads OK, hands it to dataCollection. dataCollection
 * walks two levels below each top Vas entry: its sub-entries become group headers and their own
 * sub-entries become the child rows.
 */
package com.quavivik.teletalk1;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.quavivik.activity.ActivityBase;
import com.quavivik.jsonData.Vas;
import com.quavivik.jsonData.myjsonObject;
import com.quavivik.utils.print;
import com.google.gson.Gson;
import com.alnera.adapter.VasExpandableListView;
import com.necessary.sqldb.PMSharedPrefUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ValueAddedService extends ActivityBase {
    private static final String TAG = ValueAddedService.class.getSimpleName();
    private Context con;
    private LayoutInflater layoutInflater;
    private ExpandableListView elvVas;
    /**
     * Group titles in display order; this field is assigned only inside dataCollection.
     */
    private ArrayList<String> listDataParent;
    /**
     * Child titles keyed by group title. A repeated title keeps only the last list put under it,
     * while listDataParent still holds both entries.
     */
    private HashMap<String, ArrayList<String>> listDataChild;
    private View mainView, customAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        con = this;
        layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        setCustomActionMenu();

        mainView = layoutInflater.from(con).inflate(R.layout.value_added_service, llMainView, false);
        llMainView.addView(mainView);

        init();
    }
    private void init() {
        elvVas = (ExpandableListView) mainView.findViewById(R.id.elvVas);
        // Passing null removes the default expand/collapse arrow from group rows.
        elvVas.setGroupIndicator(null);

        prepareListData();

        VasExpandableListView listAdapter = new VasExpandableListView(con, listDataParent, listDataChild);
        elvVas.setAdapter(listAdapter);
    }

    private void prepareListData() {
        Gson gson = new Gson();

        String json = PMSharedPrefUtil.getSetting(getApplicationContext(), "allinfo", "");
        myjsonObject obj = gson.fromJson(json, myjsonObject.class);
        if (obj != null) {
            if (obj.msg.equalsIgnoreCase("OK")) {
                dataCollection(obj);
            }
        }
    }

    /**
     * Worked example: one top entry whose sub-entries are A (with children x and y) and B (with
     * none) gives listDataParent [A, B] and listDataChild {A: [x, y], B: []}. The top entries' own
     * titles never appear in the list.
     */
    private void dataCollection(myjsonObject data) {
    	listDataParent = new ArrayList<String>();
        listDataChild = new HashMap<String, ArrayList<String>>();
        List<Vas> vasData = data.getVas();
        if(vasData.size() > 0){
            for(Vas v : vasData){
                List<Vas> vChild = v.getNewVas();
                for(Vas newV : vChild){
                	listDataParent.add(newV.getTitle());
                    ArrayList<String> childData = new ArrayList<String>();
                    print.message(TAG+"1",newV.getTitle());
                    for(Vas childV : newV.getNewVas()){
                    	childData.add(childV.getTitle());
                    	print.message(TAG+"2",childV.getTitle());
                    }
                    listDataChild.put(newV.getTitle(),childData);
                }
            }
        }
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
     * Back and home both close the screen; home skips the back handling and finishes directly.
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
