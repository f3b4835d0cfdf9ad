/*
 * Displays a fixed information screen. onCreate adds the shared action bar and inflates the
 * teletalk_info layout into llMainView, and its info text view gets a ScrollingMovementMethod so
 * long text scrolls inside the view. Back and home both leave the screen, and home simply finishes
 * without setting a result.
 */
package com.quavivik.teletalk1;

import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavivik.activity.ActivityBase;

public class TeletalkInfo extends ActivityBase {
    private static final String TAG = TeletalkInfo.class.getSimpleName();
    private Context con;
    private LayoutInflater layoutInflater;
    private View mainView, customAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        con = this;
        layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        setCustomActionMenu();

        mainView = layoutInflater.from(con).inflate(R.layout.teletalk_info, llMainView, false);
        llMainView.addView(mainView);
        TextView info = (TextView)mainView.findViewById(R.id.info);
        // Scrolling movement lets the TextView scroll its own content; without it, a plain
        // TextView does not scroll its text.
        info.setMovementMethod(new ScrollingMovementMethod());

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
     * Shared by both buttons and dispatched on view id. Home calls finish directly instead of
     * returning a result.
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
