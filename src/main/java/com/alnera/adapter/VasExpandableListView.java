/*
 * Adapts a list of header strings and a map from each header to its child strings for an
 * expandable list. Group views show the header. Child views split each child string on whitespace
 * and keep any token that parses as a URL. They show the text before that URL, plus a button that
 * opens it with an ACTION_VIEW intent. Every count and child lookup goes through the header string
 * as the map key, so each header in the list needs a matching entry in the map.
 */
package com.alnera.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.quavivik.teletalk1.R;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

public class VasExpandableListView extends BaseExpandableListAdapter {
    private Context currentContext;
    private ArrayList<String> listDataParent; // header titles
    // child data in format of header title, child title
    private HashMap<String, ArrayList<String>> listDataChild;

    public VasExpandableListView(Context context, ArrayList<String> listDataParent,
                                 HashMap<String, ArrayList<String>> listChildData) {
        this.currentContext = context;
        this.listDataParent = listDataParent;
        this.listDataChild = listChildData;
    }
    @Override
    public int getGroupCount() {
        return this.listDataParent.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The header at groupPosition is used as the key, so the map must hold a list for every
        // header string or this dereferences a missing entry.
        return this.listDataChild.get(this.listDataParent.get(groupPosition))
                .size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.listDataParent.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return this.listDataChild.get(this.listDataParent.get(groupPosition))
                .get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are positions only, so children in different groups share ids; hasStableIds below
        // reports false to match.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        final String headerTitle = (String) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.currentContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.vas_expandable_parent, null);
        }

        TextView tvVasParentTitle = (TextView) convertView
                .findViewById(R.id.tvVasParentTitle);
        tvVasParentTitle.setText(headerTitle);

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        final String childText = (String) getChild(groupPosition, childPosition);
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) currentContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(
                    R.layout.vas_expandalbe_child, parent,
                    false);
        }
        // Splits on single whitespace characters, so two spaces in a row yield an empty token,
        // which simply fails the URL parse.
        final String arr[] = childText.split("\\s");
        String SERVER_URL = "";
        boolean isItURL = false;
        boolean isMobileTV = false;
        for (String aArr : arr) {
            if (aArr.equalsIgnoreCase("tv")) {
                isMobileTV = true;
            }
            try {
                new URL(aArr);
                SERVER_URL = aArr;
                isItURL = true;
                System.out.printf("URL %s\n", aArr);
            } catch (MalformedURLException ex) {
                System.out.printf("%s\n", ex.getLocalizedMessage());
            }
        }
        String newChildText = childText.substring(0, childText.lastIndexOf(SERVER_URL));
        // Turns the two-character sequence backslash-n found in the data into a real line break.
        newChildText = newChildText.replace("\\n", System.getProperty("line.separator"));
        Log.d(listDataParent.get(groupPosition), newChildText);
        TextView tvVasChildTitle = (TextView) convertView
                .findViewById(R.id.tvVasChildTitle);
        Button tvVasChildButton = (Button) convertView
                .findViewById(R.id.tvVasChildButton);
        tvVasChildTitle.setText(newChildText);
        // Views are recycled, so each branch sets the button's visibility and listener itself.
        // Otherwise a reused row would keep the button or link of an earlier child.
        if (isItURL) {
            tvVasChildButton.setVisibility(View.VISIBLE);
            if (isMobileTV)
                tvVasChildButton.setText("To Visit");
            else
                tvVasChildButton.setText("For Details");
            // Copied to a final local so the anonymous click listener can capture it.
            final String finalSERVER_URL = SERVER_URL;
            tvVasChildButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(finalSERVER_URL));
                    currentContext.startActivity(i);
                }
            });
        } else {
            tvVasChildButton.setVisibility(View.GONE);
            tvVasChildTitle.setVisibility(View.VISIBLE);
            tvVasChildTitle.setTextColor(Color.BLACK);
            tvVasChildButton.setOnClickListener(null);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
