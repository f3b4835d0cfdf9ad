/*
 * Shows the mobile packages of one category chosen by the caller, and offers a messaging shortcut.
 * onCreate reads the "packages" extra. dataAdd parses the JSON stored under "allinfo" with Gson.
 * dataCollection then copies the matching category's entries into packagesData, one string map per
 * package, and showlistView binds them to the list through listviewAdapter. popup fills the
 * phoneNumber and smsBody fields that sendSmsByVIntent later reads, so popup has to run before a
 * send; the action bar's back button leaves normally and its home button finishes with RESULT_OK.
 */
package com.quavivik.teletalk1;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.quavivik.activity.ActivityBase;
import com.quavivik.jsonData.myjsonObject;
import com.quavivik.jsonData.packages;
import com.quavivik.utils.AlertMessage;
import com.quavivik.utils.print;
import com.quavivik.view.dialog;
import com.google.gson.Gson;
import com.alnera.adapter.listviewAdapter;
import com.necessary.sqldb.PMSharedPrefUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class Packages extends ActivityBase {
    private static final String TAG = Packages.class.getSimpleName();
    private Context con;
    private LayoutInflater layoutInflater;
    private ListView packagesList;
    private View mainView, customAction;
    /**
     * Rows for the list adapter; each map holds one package's fields under fixed keys.
     * dataCollection clears and refills it, and the adapter built in showlistView receives this
     * same list object.
     */
    private ArrayList<HashMap<String, String>> packagesData = new ArrayList<HashMap<String, String>>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        con = this;
        layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        setCustomActionMenu();

        // LayoutInflater.from is static, so this call gets an inflater from con rather than
        // through the field. The view is inflated without attaching and then added to llMainView,
        // the container inherited from ActivityBase.
        mainView = layoutInflater.from(con).inflate(R.layout.packages, llMainView, false);
        llMainView.addView(mainView);
        packagesList = (ListView) mainView.findViewById(R.id.package_list);
        // Without extras no category is known, so the list stays empty and no message is shown.
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            String pack = extras.getString("packages");
            dataAdd(pack);
        }

    }

    /**
     * Parses the saved JSON and hands it on only when its msg reads OK in any letter case. If Gson
     * yields null or msg differs, nothing is loaded and no alert appears.
     */
    private void dataAdd(String pack) {
        Gson gson = new Gson();

        String json = PMSharedPrefUtil.getSetting(getApplicationContext(), "allinfo", "");
        myjsonObject obj = gson.fromJson(json, myjsonObject.class);
        if (obj != null) {
            if (obj.msg.equalsIgnoreCase("OK")) {
                dataCollection(obj, pack);
            }
        }
    }

    /**
     * Picks one package list by category and flattens it for the adapter. The branches are tried
     * in the order 3G, prepaid, postpaid, corporate, and each needs both a non-empty list and a
     * case-insensitive match of pack. For example, pack "Prepaid" fails the first test and passes
     * the second. Pack "3G" with an empty 3G list fails every test and ends at the No data
     * available alert.
     */
    private void dataCollection(myjsonObject json, String pack) {
        if (json != null) {
            // Clearing first keeps a second call from appending duplicate rows.
            packagesData.clear();

            // Logs the size of the 3G list whatever category was asked for.
            print.message("package" + json.getg3_packages().size());

            if (json.getg3_packages().size() > 0 && pack.equalsIgnoreCase("3G")) {
                for (packages v : json.getg3_packages()) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    // Concatenation onto an empty string turns a null getter result into the text
                    // "null". The last seven keys below store the getter result unchanged, null
                    // included.
                    map.put("package_name", "" + v.getpackage_name());
                    map.put("on_net_voice", "" + v.geton_net_voice());
                    map.put("off_net_voice", "" + v.getoff_net_voice());
                    map.put("on_net_viddeo", "" + v.geton_net_viddeo());
                    map.put("pulse", "" + v.getpulse());
                    map.put("no_of_fnf", "" + v.getno_of_fnf());
                    map.put("fnf_on_net_voice", "" + v.getfnf_on_net_voice());
                    map.put("fnf_off_net_voice", "" + v.getfnf_off_net_voice());
                    map.put("fnf_sms", "" + v.getfnf_sms());
                    map.put("fnf_video", "" + v.getfnf_video());
                    map.put("data_rate", "" + v.getdata_rate());
                    map.put("fun_pack", "" + v.getfun_pack());
                    map.put("mobile_tv", "" + v.getmobile_tv());
                    map.put("mms_on_net", "" + v.getmms_on_net());
                    map.put("sms_on_net", "" + v.getsms_on_net());
                    map.put("sms_off_net", "" + v.getsms_off_net());
                    map.put("special_data_package", v.getSpecial_data_package());
                    map.put("recharge_bonus", v.getRecharge_bonus());
                    map.put("voice_sms", v.getVoice_sms());
                    map.put("roaming", v.getRoaming());
                    map.put("security_deposit", v.getSecurity_deposite());
                    map.put("send_to", v.getSend_to());
                    map.put("code", v.getCode());
                    packagesData.add(map);
                }
                // Every branch passes 3 to the adapter, so all four categories share the same
                // value.
                showlistView(3);
            } else if (json.getprepaidPackage().size() > 0 && pack.equalsIgnoreCase("prepaid")) {
                for (packages v : json.getprepaidPackage()) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("package_name", "" + v.getpackage_name());
                    map.put("on_net_voice", "" + v.geton_net_voice());
                    map.put("off_net_voice", "" + v.getoff_net_voice());
                    map.put("on_net_viddeo", "" + v.geton_net_viddeo());
                    map.put("pulse", "" + v.getpulse());
                    map.put("no_of_fnf", "" + v.getno_of_fnf());
                    map.put("fnf_on_net_voice", "" + v.getfnf_on_net_voice());
                    map.put("fnf_off_net_voice", "" + v.getfnf_off_net_voice());
                    map.put("fnf_sms", "" + v.getfnf_sms());
                    map.put("fnf_video", "" + v.getfnf_video());
                    map.put("data_rate", "" + v.getdata_rate());
                    map.put("fun_pack", "" + v.getfun_pack());
                    map.put("mobile_tv", "" + v.getmobile_tv());
                    map.put("mms_on_net", "" + v.getmms_on_net());
                    map.put("sms_on_net", "" + v.getsms_on_net());
                    map.put("sms_off_net", "" + v.getsms_off_net());
                    map.put("special_data_package", v.getSpecial_data_package());
                    map.put("recharge_bonus", v.getRecharge_bonus());
                    map.put("voice_sms", v.getVoice_sms());
                    map.put("roaming", v.getRoaming());
                    map.put("security_deposit", v.getSecurity_deposite());
                    map.put("send_to", v.getSend_to());
                    map.put("code", v.getCode());
                    packagesData.add(map);
                }
                showlistView(3);
            } else if (json.getpostpaidPackage().size() > 0 && pack.equalsIgnoreCase("postpaid")) {
                for (packages v : json.getpostpaidPackage()) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("package_name", "" + v.getpackage_name());
                    map.put("on_net_voice", "" + v.geton_net_voice());
                    map.put("off_net_voice", "" + v.getoff_net_voice());
                    map.put("on_net_viddeo", "" + v.geton_net_viddeo());
                    map.put("pulse", "" + v.getpulse());
                    map.put("no_of_fnf", "" + v.getno_of_fnf());
                    map.put("fnf_on_net_voice", "" + v.getfnf_on_net_voice());
                    map.put("fnf_off_net_voice", "" + v.getfnf_off_net_voice());
                    map.put("fnf_sms", "" + v.getfnf_sms());
                    map.put("fnf_video", "" + v.getfnf_video());
                    map.put("data_rate", "" + v.getdata_rate());
                    map.put("fun_pack", "" + v.getfun_pack());
                    map.put("mobile_tv", "" + v.getmobile_tv());
                    map.put("mms_on_net", "" + v.getmms_on_net());
                    map.put("sms_on_net", "" + v.getsms_on_net());
                    map.put("sms_off_net", "" + v.getsms_off_net());
                    map.put("special_data_package", v.getSpecial_data_package());
                    map.put("recharge_bonus", v.getRecharge_bonus());
                    map.put("voice_sms", v.getVoice_sms());
                    map.put("roaming", v.getRoaming());
                    map.put("security_deposit", v.getSecurity_deposite());
                    map.put("send_to", v.getSend_to());
                    map.put("code", v.getCode());
                    packagesData.add(map);
                }
                showlistView(3);
            } else if (json.getCorporatePackage().size() > 0 && pack.equalsIgnoreCase("corporate")) {
                for (packages v : json.getCorporatePackage()) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("package_name", "" + v.getpackage_name());
                    map.put("on_net_voice", "" + v.geton_net_voice());
                    map.put("off_net_voice", "" + v.getoff_net_voice());
                    map.put("on_net_viddeo", "" + v.geton_net_viddeo());
                    map.put("pulse", "" + v.getpulse());
                    map.put("no_of_fnf", "" + v.getno_of_fnf());
                    map.put("fnf_on_net_voice", "" + v.getfnf_on_net_voice());
                    map.put("fnf_off_net_voice", "" + v.getfnf_off_net_voice());
                    map.put("fnf_sms", "" + v.getfnf_sms());
                    map.put("fnf_video", "" + v.getfnf_video());
                    map.put("data_rate", "" + v.getdata_rate());
                    map.put("fun_pack", "" + v.getfun_pack());
                    map.put("mobile_tv", "" + v.getmobile_tv());
                    map.put("mms_on_net", "" + v.getmms_on_net());
                    map.put("sms_on_net", "" + v.getsms_on_net());
                    map.put("sms_off_net", "" + v.getsms_off_net());
                    map.put("special_data_package", v.getSpecial_data_package());
                    map.put("recharge_bonus", v.getRecharge_bonus());
                    map.put("voice_sms", v.getVoice_sms());
                    map.put("roaming", v.getRoaming());
                    map.put("security_deposit", v.getSecurity_deposite());
                    map.put("send_to", v.getSend_to());
                    map.put("code", v.getCode());
                    packagesData.add(map);
                }
                showlistView(3);
            } else {
                // Reached when the category text matches none of the four, or when the matching
                // list is empty.
                AlertMessage.showMessage(con,"Packages","No data available");
            }
        }
    }

    /**
     * Builds a new adapter on every call, wrapping packagesData itself and passing number through
     * unchanged.
     */
    public void showlistView(int number) {
        packagesList.setAdapter(new listviewAdapter(Packages.this, packagesData, number));
    }

    /**
     * Set by popup and read by sendSmsByVIntent, so they hold the views of the most recent dialog.
     */
    EditText phoneNumber, smsBody;
    Button smsViewBtn;

    /**
     * Opens a bottom dialog 100 less than the screen width and 300 less than its height. Its
     * fields are prefilled with the given number and text, which the user can edit before pressing
     * the button.
     */
    public void popup(String senderNumber, String sms) {
        final Dialog smsDialog = dialog.showBottomDialog(Packages.this, R.layout.sms_layout, getScreenWidth() - 100, getScreenHeight() - 300, -1, -1);
        phoneNumber = (EditText) smsDialog.findViewById(R.id.phoneNumber);
        this.smsBody = (EditText) smsDialog.findViewById(R.id.smsBody);
        smsViewBtn = (Button) smsDialog.findViewById(R.id.smsVIntent);
        phoneNumber.setText(senderNumber);
        this.smsBody.setText(sms);

        smsViewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The dialog closes before the checks, so an empty field shows a toast with the
                // dialog already gone. The number is checked first, so when both fields are empty
                // only the number message appears.
                smsDialog.cancel();
                if (phoneNumber.getText().toString().equalsIgnoreCase(""))
                    Toast.makeText(con, "Sorry sender number empty", Toast.LENGTH_LONG).show();
                else if (smsBody.getText().toString().equalsIgnoreCase(""))
                    Toast.makeText(con, "Sorry Sms body empty", Toast.LENGTH_LONG).show();
                else sendSmsByVIntent();
            }
        });
    }

    /**
     * Builds a view intent with the messaging MIME type and the address and sms_body extras, which
     * opens a messaging app with the fields filled in. The message itself is sent from that app,
     * not here.
     */
    public void sendSmsByVIntent() {
        Intent smsVIntent = new Intent(Intent.ACTION_VIEW);
        smsVIntent.setType("vnd.android-dir/mms-sms");
        smsVIntent.putExtra("address", "" + phoneNumber.getText().toString());
        smsVIntent.putExtra("sms_body", "" + smsBody.getText().toString());

        // When no app handles the intent, startActivity throws ActivityNotFoundException, which
        // lands here and shows the failure toast.
        try {
            startActivity(smsVIntent);
        } catch (Exception ex) {
            Toast.makeText(con, "Your sms has failed...", Toast.LENGTH_LONG).show();
            ex.printStackTrace();
        }

    }

    /**
     * Inflates the shared child action bar into rlCustomAction from ActivityBase and attaches the
     * back and home handlers.
     */
    private void setCustomActionMenu() {
        customAction = layoutInflater.from(con).inflate(R.layout.custom_action_bar_child, rlCustomAction, false);
        rlCustomAction.addView(customAction);

        ImageView bBack = (ImageView) customAction.findViewById(R.id.bBack);
        ImageView bHome = (ImageView) customAction.findViewById(R.id.bHome);
        bBack.setOnClickListener(new ViewOnClickListener());
        bHome.setOnClickListener(new ViewOnClickListener());
    }

    /**
     * One listener class serves both buttons and dispatches on the clicked view's id; any other id
     * is ignored.
     */
    private class ViewOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.bBack:
                    onBackPressed();
                    break;
                case R.id.bHome:
                    // A caller that used startActivityForResult receives RESULT_OK with the result
                    // extra here. Back ends the screen without setting a result in this class.
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("result", "result");
                    setResult(RESULT_OK, returnIntent);
                    finish();
                    break;
            }
        }
    }
}
