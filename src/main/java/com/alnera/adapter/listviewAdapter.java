/*
 * Backs several list screens with one adapter, choosing each row's layout and binding from the
 * page value fixed at construction: 0 or -1 for the menu, 1 for package migration, 2 for internet
 * packages, 3 for packages, 4 for customer care and 5 for useful contacts. getView inflates a
 * layout only when no recycled view is offered, caches its child views in a ViewHolder stored as
 * the view's tag, then fills them from that row's map of strings. Row buttons either start a phone
 * call directly or call popup, whose dialog button hands the edited number and text to
 * sendSmsByVIntent. getwidth and getHeight read the display size so popup can scale its dialog.
 */
package com.alnera.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavivik.teletalk1.R;
import com.quavivik.view.dialog;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Rows are plain string maps whose expected keys depend on page, and the view each row returns is
 * built by the branch of getView that matches page.
 */
public class listviewAdapter extends BaseAdapter{
	/**
	 * Used for inflating rows, starting call and messaging activities, showing toasts and reading
	 * the window's display metrics.
	 */
	Activity activity;
	/**
	 * One map per row; getView reads keys by name, and most branches call string methods on the
	 * looked-up values, so each key a branch reads must be present and non-null.
	 */
	public ArrayList<HashMap<String, String>> list;
	/**
	 * Read on every getView call to pick the row layout; recycled views are only safe to reuse
	 * while this stays the same, because the cached holder only has the fields for the layout it
	 * was built from.
	 */
	public int page = 0;
	/**
	 * Holds child views for every row layout at once; each branch of getView fills only its own
	 * subset and leaves the rest null, so a holder must only be read by the branch that created
	 * it.
	 */
	private class ViewHolder{
		TextView id, name;
		ImageView image;
		
		//package migration
		TextView package_name;
		TextView package_code;
		TextView send_to;
		TextView sendBtn;
		
		//Internet package
	    TextView speed_name;
	    TextView data_volume;
	    TextView subscription_fee;
	    TextView validity;
	    TextView subscription_code;
	    
	    //customer care
	    TextView district;
	    TextView address;
	    TextView helpline;
	    
	    //usefulContuct_list
	    TextView title;  
	    TextView info;
	    TextView charge;
	    LinearLayout usefulContuct_check_layout;
	    
	    //package page
	    LinearLayout package_name_layout;
	    LinearLayout on_net_voice_layout;
	    LinearLayout off_net_voice_layout;
	    LinearLayout on_net_viddeo_layout;
	    LinearLayout pulse_layout;
	    LinearLayout no_of_fnf_layout;
	    LinearLayout fnf_on_net_voice_layout;
	    LinearLayout fnf_off_net_voice_layout;
	    LinearLayout fnf_sms_layout;
	    LinearLayout fnf_video_layout;
	    LinearLayout data_rate_layout;
	    LinearLayout fun_pack_layout;
	    LinearLayout mobile_tv_layout;
	    LinearLayout mms_on_net_layout;
	    LinearLayout sms_on_net_layout;
	    LinearLayout sms_off_net_layout;
	    LinearLayout packagesRoaming_layout;
	    LinearLayout packagesSpecialDataPackagelayout;
	    LinearLayout packagesRechargeBonuslayout;
	    LinearLayout packagesVoiceSMSLayout;
	    LinearLayout packagesSecurityDepositeLayout;
	    LinearLayout packagesSubscriptionLayout;
	    
	    TextView on_net_voice;
	    TextView off_net_voice;
	    TextView on_net_viddeo;
	    TextView pulse;
	    TextView no_of_fnf;
	    TextView fnf_on_net_voice;
	    TextView fnf_off_net_voice;
	    TextView fnf_sms;
	    TextView fnf_video;
	    TextView data_rate;
	    TextView fun_pack;
	    TextView mobile_tv;
	    TextView mms_on_net;
	    TextView sms_on_net;
	    TextView sms_off_net;
	    TextView PackagesRoaming;
	    TextView PackagesSpecialDataPackage;
	    TextView PackagesRechargeBonus;
	    TextView PackagesVoiceSMS;
	    TextView PackagesSecurityDeposite;
	    TextView PackagesSubscription;
	    
		
	}
	/**
	 * Keeps the passed list itself rather than a copy, so later changes to it are what getCount
	 * and getView see.
	 */
	public listviewAdapter(Activity activity, ArrayList<HashMap<String, String>> list, int pageName){
		this.activity = activity;
		this.list = list;
		page = pageName;
	}
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot be used to tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		LayoutInflater inflater = activity.getLayoutInflater();
		HashMap<String, String> map;
		
		// Menu rows: id and name text plus an icon.
		if(page==0 || page==-1){
			
			// When a recycled view is offered, its tag holder is reused and no findViewById
			// lookups happen; this holds for every branch below.
			if (convertView==null){
				convertView = inflater.inflate(R.layout.manupage, null);
				holder = new ViewHolder();
				holder.id = (TextView) convertView.findViewById(R.id.maupage_id);
				holder.name = (TextView) convertView.findViewById(R.id.maupage_name);
				holder.image = (ImageView) convertView.findViewById(R.id.manuImage);
				convertView.setTag(holder);
			}
			else{
	            holder = (ViewHolder) convertView.getTag();
	        }
			map = list.get(position);
			String name = map.get("name");
			
			holder.id.setText(map.get("id"));
			holder.name.setText(name);
			
			//menu icon picked by menu name
			if(name.equals("Package Migration")){
				holder.image.setImageResource(R.drawable.package_migration_icon);	
			}else if(name.equals("VAS")){
				holder.image.setImageResource(R.drawable.vas_icon);	
			}else if(name.equals("Internet/Data Packages")){
				holder.image.setImageResource(R.drawable.internet_package_icon);	
			}
			else if(name.equals("Voice Package")){
				holder.image.setImageResource(R.drawable.packages_icon);	
			}else if(name.equals("Customer Services")){
				holder.image.setImageResource(R.drawable.customar_care_icon);	
			}else if(name.equals("FnF")){
				holder.image.setImageResource(R.drawable.fnf_icon);	
			}else if(name.equals("Others")){
				holder.image.setImageResource(R.drawable.contact_icon);	
			}else if(name.equals("About Teletalk")){
				holder.image.setImageResource(R.drawable.about);	
			}else if(name.equals("Help Line")){
				holder.image.setImageResource(R.drawable.helpline);	
			}
			
		}
		// this else if for package page
		else if(page==3){
			
			if (convertView==null){
				convertView = inflater.inflate(R.layout.packages_g_list, null);
				holder = new ViewHolder();
				holder.package_name = (TextView) convertView.findViewById(R.id.PackagesName);
				holder.on_net_voice = (TextView) convertView.findViewById(R.id.PackagesOnnetVoice);
				holder.off_net_voice = (TextView) convertView.findViewById(R.id.PackagesOffnetVoice);
				holder.on_net_viddeo = (TextView) convertView.findViewById(R.id.PackagesOnnetVideo);
				holder.pulse = (TextView) convertView.findViewById(R.id.PackagesPulse);
				holder.no_of_fnf = (TextView) convertView.findViewById(R.id.PackagesNumofFnf);
				holder.fnf_on_net_voice = (TextView) convertView.findViewById(R.id.PackagesFnfonnetVoice);
				holder.fnf_off_net_voice = (TextView) convertView.findViewById(R.id.PackagesFnfoffnetVoice);
				holder.fnf_sms = (TextView) convertView.findViewById(R.id.PackagesFnfsms);
				holder.fnf_video = (TextView) convertView.findViewById(R.id.PackagesFnfvideo);
				holder.data_rate = (TextView) convertView.findViewById(R.id.PackagesDatarate);
				holder.fun_pack = (TextView) convertView.findViewById(R.id.PackagesFun_pack);
				holder.mobile_tv = (TextView) convertView.findViewById(R.id.PackagesMobile_tv);
				holder.mms_on_net = (TextView) convertView.findViewById(R.id.PackagesMms_on_net);
				holder.sms_on_net = (TextView) convertView.findViewById(R.id.PackagesSms_on_net);
				holder.sms_off_net = (TextView) convertView.findViewById(R.id.PackagesSms_off_net);
				holder.PackagesRoaming = (TextView) convertView.findViewById(R.id.PackagesRoaming);
				holder.PackagesSpecialDataPackage = (TextView) convertView.findViewById(R.id.PackagesSpecialDataPackage);
				holder.PackagesRechargeBonus = (TextView) convertView.findViewById(R.id.PackagesRechargeBonus);
				holder.PackagesVoiceSMS = (TextView) convertView.findViewById(R.id.PackagesVoiceSMS);
				holder.PackagesSecurityDeposite = (TextView) convertView.findViewById(R.id.PackagesSecurityDeposite);
				holder.PackagesSubscription = (TextView) convertView.findViewById(R.id.PackagesSubscription);
					
				
				
				
				holder.package_name_layout = (LinearLayout) convertView.findViewById(R.id.packagesName_layout);
				holder.on_net_voice_layout = (LinearLayout) convertView.findViewById(R.id.packagesOnnetVoice_layout);
				holder.off_net_voice_layout = (LinearLayout) convertView.findViewById(R.id.packagesOffnetVoice_layout);
				holder.on_net_viddeo_layout = (LinearLayout) convertView.findViewById(R.id.packagesOnnetVideo_layout);
				holder.pulse_layout = (LinearLayout) convertView.findViewById(R.id.packagesPulse_layout);
				holder.no_of_fnf_layout = (LinearLayout) convertView.findViewById(R.id.packagesNumofFnf_layout);
				holder.fnf_on_net_voice_layout = (LinearLayout) convertView.findViewById(R.id.packagesFnfonnetVoice_layout);
				holder.fnf_off_net_voice_layout = (LinearLayout) convertView.findViewById(R.id.packagesFnfoffnetVoice_layout);
				holder.fnf_sms_layout = (LinearLayout) convertView.findViewById(R.id.packagesFnfsms_layout);
				holder.fnf_video_layout = (LinearLayout) convertView.findViewById(R.id.packagesFnfvideo_layout);
				holder.data_rate_layout = (LinearLayout) convertView.findViewById(R.id.packagesDatarate_layout);
				holder.fun_pack_layout = (LinearLayout) convertView.findViewById(R.id.packagesFun_pack_layout);
				holder.mobile_tv_layout = (LinearLayout) convertView.findViewById(R.id.packagesMobile_tv_layout);
				holder.mms_on_net_layout = (LinearLayout) convertView.findViewById(R.id.packagesMms_on_net_layout);
				holder.sms_on_net_layout = (LinearLayout) convertView.findViewById(R.id.packagesSms_on_net_layout);
				holder.sms_off_net_layout = (LinearLayout) convertView.findViewById(R.id.packagesSms_off_net_layout);
				holder.packagesRoaming_layout = (LinearLayout) convertView.findViewById(R.id.packagesRoaming_layout);
				holder.packagesSpecialDataPackagelayout = (LinearLayout) convertView.findViewById(R.id.packagesSpecialDataPackagelayout);
				holder.packagesRechargeBonuslayout = (LinearLayout) convertView.findViewById(R.id.packagesRechargeBonuslayout);
				holder.packagesVoiceSMSLayout = (LinearLayout) convertView.findViewById(R.id.packagesVoiceSMSLayout);
				holder.packagesSecurityDepositeLayout = (LinearLayout) convertView.findViewById(R.id.packagesSecurityDepositeLayout);
				holder.packagesSubscriptionLayout = (LinearLayout) convertView.findViewById(R.id.packagesSubscriptionLayout);
				convertView.setTag(holder);
			}
			else{
	            holder = (ViewHolder) convertView.getTag();
	        }
			map = list.get(position);
			// Declared final because the subscription button's click listener captures it.
			final String packageName = map.get("package_name");
	
			
			// A value counts as missing when it is the word "empty" in any letter case or an empty
			// string; otherwise the wrapper is shown and the text is set. Setting VISIBLE in the
			// else branch is needed because a recycled row may have been hidden for a previous
			// item.
			if(packageName.equalsIgnoreCase("empty") || packageName.equalsIgnoreCase("")){holder.package_name_layout.setVisibility(View.GONE);}
			else{holder.package_name_layout.setVisibility(View.VISIBLE); holder.package_name.setText(packageName);}
			
			
			// Same rule per field, for example on_net_voice "EMPTY" hides its wrapper while "50
			// min" shows it with that text.
			if(map.get("on_net_voice").equalsIgnoreCase("empty") || map.get("on_net_voice").equalsIgnoreCase("")){holder.on_net_voice_layout.setVisibility(View.GONE);}
			else{holder.on_net_voice_layout.setVisibility(View.VISIBLE); holder.on_net_voice.setText(map.get("on_net_voice"));}
			
			if(map.get("off_net_voice").equalsIgnoreCase("empty") || map.get("off_net_voice").equalsIgnoreCase("")){holder.off_net_voice_layout.setVisibility(View.GONE);}
			else{holder.off_net_voice_layout.setVisibility(View.VISIBLE); holder.off_net_voice.setText(map.get("off_net_voice"));}
			
			if(map.get("on_net_viddeo").equalsIgnoreCase("empty") || map.get("on_net_viddeo").equalsIgnoreCase("")){holder.on_net_viddeo_layout.setVisibility(View.GONE);}
			else{holder.on_net_viddeo_layout.setVisibility(View.VISIBLE); holder.on_net_viddeo.setText(map.get("on_net_viddeo"));}
			
			if(map.get("pulse").equalsIgnoreCase("empty") || map.get("pulse").equalsIgnoreCase("")){holder.pulse_layout.setVisibility(View.GONE);}
			else{holder.pulse_layout.setVisibility(View.VISIBLE); holder.pulse.setText(map.get("pulse"));}
			
			if(map.get("no_of_fnf").equalsIgnoreCase("empty") || map.get("no_of_fnf").equalsIgnoreCase("")){holder.no_of_fnf_layout.setVisibility(View.GONE);}
			else{holder.no_of_fnf_layout.setVisibility(View.VISIBLE); holder.no_of_fnf.setText(map.get("no_of_fnf"));}
			
			if(map.get("fnf_on_net_voice").equalsIgnoreCase("empty") || map.get("fnf_on_net_voice").equalsIgnoreCase("")){holder.fnf_on_net_voice_layout.setVisibility(View.GONE);}
			else{holder.fnf_on_net_voice_layout.setVisibility(View.VISIBLE); holder.fnf_on_net_voice.setText(map.get("fnf_on_net_voice"));}
			
			if(map.get("fnf_off_net_voice").equalsIgnoreCase("empty") || map.get("fnf_off_net_voice").equalsIgnoreCase("")){holder.fnf_off_net_voice_layout.setVisibility(View.GONE);}
			else{holder.fnf_off_net_voice_layout.setVisibility(View.VISIBLE); holder.fnf_off_net_voice.setText(map.get("fnf_off_net_voice"));}
			
			if(map.get("fnf_sms").equalsIgnoreCase("empty") || map.get("fnf_sms").equalsIgnoreCase("")){holder.fnf_sms_layout.setVisibility(View.GONE);}
			else{holder.fnf_sms_layout.setVisibility(View.VISIBLE); holder.fnf_sms.setText(map.get("fnf_sms"));}
			
			if(map.get("fnf_video").equalsIgnoreCase("empty") || map.get("fnf_video").equalsIgnoreCase("")){holder.fnf_video_layout.setVisibility(View.GONE);}
			else{holder.fnf_video_layout.setVisibility(View.VISIBLE); holder.fnf_video.setText(map.get("fnf_video"));}
			
			if(map.get("data_rate").equalsIgnoreCase("empty") || map.get("data_rate").equalsIgnoreCase("")){holder.data_rate_layout.setVisibility(View.GONE);}
			else{holder.data_rate_layout.setVisibility(View.VISIBLE); holder.data_rate.setText(map.get("data_rate"));}
			
			if(map.get("fun_pack").equalsIgnoreCase("empty") || map.get("fun_pack").equalsIgnoreCase("")){holder.fun_pack_layout.setVisibility(View.GONE);}
			else{holder.fun_pack_layout.setVisibility(View.VISIBLE); holder.fun_pack.setText(map.get("fun_pack"));}
			
			if(map.get("mobile_tv").equalsIgnoreCase("empty") || map.get("mobile_tv").equalsIgnoreCase("")){holder.mobile_tv_layout.setVisibility(View.GONE);}
			else{holder.mobile_tv_layout.setVisibility(View.VISIBLE); holder.mobile_tv.setText(map.get("mobile_tv"));}
			
			if(map.get("mms_on_net").equalsIgnoreCase("empty") || map.get("mms_on_net").equalsIgnoreCase("")){holder.mms_on_net_layout.setVisibility(View.GONE);}
			else{holder.mms_on_net_layout.setVisibility(View.VISIBLE); holder.mms_on_net.setText(map.get("mms_on_net"));}
			
			if(map.get("sms_on_net").equalsIgnoreCase("empty") || map.get("sms_on_net").equalsIgnoreCase("")){holder.sms_on_net_layout.setVisibility(View.GONE);}
			else{holder.sms_on_net_layout.setVisibility(View.VISIBLE); holder.sms_on_net.setText(map.get("sms_on_net"));}
			
			if(map.get("sms_off_net").equalsIgnoreCase("empty") || map.get("sms_off_net").equalsIgnoreCase("")){holder.sms_off_net_layout.setVisibility(View.GONE);}
			else{holder.sms_off_net_layout.setVisibility(View.VISIBLE); holder.sms_off_net.setText(map.get("sms_off_net"));}
			
			// From here one reused local holds each value, with the same hide-or-show rule.
			String value = map.get("roaming");
			if(value.equalsIgnoreCase("empty") || value.equalsIgnoreCase("")){holder.packagesRoaming_layout.setVisibility(View.GONE);}
			else{holder.packagesRoaming_layout.setVisibility(View.VISIBLE); holder.PackagesRoaming.setText(value);}
			
			value = map.get("special_data_package");
			if(value.equalsIgnoreCase("empty") || value.equalsIgnoreCase("")){holder.packagesSpecialDataPackagelayout.setVisibility(View.GONE);}
			else{holder.packagesSpecialDataPackagelayout.setVisibility(View.VISIBLE); holder.PackagesSpecialDataPackage.setText(value);}
			
			value = map.get("recharge_bonus");
			if(value.equalsIgnoreCase("empty") || value.equalsIgnoreCase("")){holder.packagesRechargeBonuslayout.setVisibility(View.GONE);}
			else{holder.packagesRechargeBonuslayout.setVisibility(View.VISIBLE); holder.PackagesRechargeBonus.setText(value);}
			
			value = map.get("voice_sms");
			if(value.equalsIgnoreCase("empty") || value.equalsIgnoreCase("")){holder.packagesVoiceSMSLayout.setVisibility(View.GONE);}
			else{holder.packagesVoiceSMSLayout.setVisibility(View.VISIBLE); holder.PackagesVoiceSMS.setText(value);}
			
			value = map.get("security_deposit");
			if(value.equalsIgnoreCase("empty") || value.equalsIgnoreCase("")){holder.packagesSecurityDepositeLayout.setVisibility(View.GONE);}
			else{holder.packagesSecurityDepositeLayout.setVisibility(View.VISIBLE); holder.PackagesSecurityDeposite.setText(value);}
			
			// Both are final so the click listener below can send them when tapped.
			final String valSendTo = map.get("send_to");
			final String valCode = map.get("code");
			
			
			// With no code the subscription area is hidden and the listener cleared, so a recycled
			// row cannot keep the previous item's action.
			if(valCode.equalsIgnoreCase("empty") || valCode.equalsIgnoreCase("")){
				holder.PackagesSubscription.setOnClickListener(null);
				holder.packagesSubscriptionLayout.setVisibility(View.GONE);
			}
			else{
				holder.packagesSubscriptionLayout.setVisibility(View.VISIBLE);
				// A package name containing "Corporate" (case-sensitive) makes the button read
				// "Call"; any other name makes it read "Send".
				if(packageName.contains("Corporate")){holder.PackagesSubscription.setText("Call");}
				else{holder.PackagesSubscription.setText("Send");}
				
				holder.PackagesSubscription.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						// The check is repeated at tap time on the captured name, so the label and
						// the action always agree: "Corporate" packages dial the fixed number,
						// others open the SMS dialog with send_to and code.
						if(packageName.contains("Corporate")){
							// ACTION_CALL places the call without a dialer confirmation, which on
							// Android needs the CALL_PHONE permission.
							Intent callIntent = new Intent(Intent.ACTION_CALL);
					        callIntent.setData(Uri.parse("tel:" + Uri.encode("121")));
					        activity.startActivity(callIntent);
						}
						else{
							popup(valSendTo, valCode);
						}
					}
				});
			}
			
			
		}
		//customer care
		else if(page==4){
			
			if (convertView==null){
				convertView = inflater.inflate(R.layout.customer_care_list, null);
				holder = new ViewHolder();
				holder.district = (TextView) convertView.findViewById(R.id.customerCare_section);
				holder.address = (TextView) convertView.findViewById(R.id.customerCare_address);
				holder.helpline = (TextView) convertView.findViewById(R.id.customerCare_helpline);
				convertView.setTag(holder);
			}
			else{
	            holder = (ViewHolder) convertView.getTag();
	        }
			map = list.get(position);
					
			holder.district.setText(map.get("district"));
			holder.address.setText(map.get("address"));
			holder.helpline.setText(map.get("helpline"));
			
		}
		//Internet Package
		else if(page==2){
			
			if (convertView==null){
				convertView = inflater.inflate(R.layout.internet_pakage_list, null);
				holder = new ViewHolder();
				
				holder.speed_name = (TextView) convertView.findViewById(R.id.internetPackage_speed);
			    holder.data_volume = (TextView) convertView.findViewById(R.id.internetPackage_datavolume);
			    holder.subscription_fee = (TextView) convertView.findViewById(R.id.internetPackage_taka);
			    holder.validity = (TextView) convertView.findViewById(R.id.internetPackage_days);
			    holder.subscription_code = (TextView) convertView.findViewById(R.id.internetPackage_code);
			    holder.send_to = (TextView) convertView.findViewById(R.id.internetPackage_sendTo);
				
				convertView.setTag(holder);
			}
			else{
	            holder = (ViewHolder) convertView.getTag();
	        }
			map = list.get(position);
			
			holder.speed_name.setText(map.get("speed_name"));
			holder.data_volume.setText(map.get("data_volume"));
			holder.subscription_fee.setText(map.get("subscription_fee"));
			holder.validity.setText(map.get("validity"));
			holder.subscription_code.setText(map.get("subscription_code"));
			holder.send_to.setText(map.get("send_to"));
			
			
			
			// A code equal to exactly "Activated Manually" disables the code view so it does not
			// respond to taps; every other value re-enables it, which a recycled view needs.
			if(map.get("subscription_code").equals("Activated Manually"))
				holder.subscription_code.setEnabled(false);
			else holder.subscription_code.setEnabled(true);
			
			
			// The listener is replaced on every bind and reads the texts currently shown in the
			// holder at tap time, so it always sends the send_to and code of the row now
			// displayed.
			holder.subscription_code.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					
					String mSend_to = holder.send_to.getText().toString();
					String mSubscription_code = holder.subscription_code.getText().toString();
					popup(mSend_to, mSubscription_code);
					
				}
				
			});
			
		}
		
		//useful contacts
		else if(page==5){
			
			if (convertView==null){
				convertView = inflater.inflate(R.layout.usefulcontuct_list, null);
				holder = new ViewHolder();
				holder.title = (TextView) convertView.findViewById(R.id.usefulContuct_title);
				holder.info = (TextView) convertView.findViewById(R.id.usefulContuct_text);
				holder.charge = (TextView) convertView.findViewById(R.id.usefulContuct_charge);
				holder.sendBtn = (TextView) convertView.findViewById(R.id.usefulContuct_check);
				
				holder.usefulContuct_check_layout = (LinearLayout) convertView.findViewById(R.id.usefulContuct_check_layout);
				convertView.setTag(holder);
			}
			else{
	            holder = (ViewHolder) convertView.getTag();
	        }

			map = list.get(position);
		    
			
			holder.title.setText(map.get("title"));
			// Writes the title and category to standard output on every bind.
			System.out.printf("%s %s\n", map.get("title"), map.get("category"));
			
			//set text and visibility
			if(map.get("category").equalsIgnoreCase("Dial")){
				
				holder.info.setText("Number : "+ map.get("dial_code"));
				holder.usefulContuct_check_layout.setVisibility(View.VISIBLE);
			}
			else if(map.get("category").equalsIgnoreCase("Message")){
				
				holder.info.setText(map.get("msg_body"));
				holder.usefulContuct_check_layout.setVisibility(View.VISIBLE);
			}
			else if(map.get("category").equalsIgnoreCase("Others")){
				holder.info.setText(map.get("other_text"));
				holder.usefulContuct_check_layout.setVisibility(View.GONE);
			}
			// Only an empty string hides the charge here; unlike the package page, the word
			// "empty" would be shown as text.
			if(map.get("charge").equalsIgnoreCase("")){
				holder.charge.setVisibility(View.GONE);
			}
			else{
				holder.charge.setVisibility(View.VISIBLE);
				holder.charge.setText(map.get("charge"));
			}
			
			// The listener captures this row's map and rechecks the category at tap time: Dial
			// starts a call to dial_code, Message opens the SMS dialog with msg_sendto and
			// msg_code, and any other category does nothing.
			holder.sendBtn.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					if(map.get("category").equalsIgnoreCase("Dial")){
						Intent callIntent = new Intent(Intent.ACTION_CALL);
				        callIntent.setData(Uri.parse("tel:" + Uri.encode(map.get("dial_code"))));
				        activity.startActivity(callIntent);
						
					}
					else if(map.get("category").equalsIgnoreCase("Message")){
						String mSend_to = map.get("msg_sendto").toString();
						String mSubscription_code = map.get("msg_code").toString();
						popup(mSend_to, mSubscription_code);
					}
				}
				
			});
			
		}
		//package Migration
		else if(page==1){
			
			if (convertView==null){
				convertView = inflater.inflate(R.layout.package_migration_list, null);
				holder = new ViewHolder();
				holder.package_name = (TextView) convertView.findViewById(R.id.packageMigration_packageName);
				holder.package_code = (TextView) convertView.findViewById(R.id.packageMigration_packageCode);
				holder.send_to = (TextView) convertView.findViewById(R.id.packageMigration_sendTo);
				holder.sendBtn = (TextView) convertView.findViewById(R.id.packageMigration_sendBtn);
				convertView.setTag(holder);
			}
			else{
	            holder = (ViewHolder) convertView.getTag();
	        }
			map = list.get(position);
			
		    holder.package_name.setText(map.get("package_name"));
		    holder.package_code.setText(map.get("package_code"));
		    holder.send_to.setText(map.get("send_to"));
		    
			
			// As with internet packages, the number and code are read from the displayed texts
			// when tapped, then passed to popup.
			holder.sendBtn.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					String mSend_to = holder.send_to.getText().toString();
					String mSubscription_code = holder.package_code.getText().toString();
					popup(mSend_to, mSubscription_code);
				}
				
			});
			
		}
	
		// Returns the view built or rebound by the branch matching page.
		return convertView;
	}
	/**
	 * Shows a cancelable bottom dialog with two editable fields prefilled from the arguments, so
	 * the user can change the number or text before continuing. The dialog is 50 pixels narrower
	 * than the display and half its height; for a 1080 by 1920 pixel screen that is 1030 by 960.
	 */
	public void popup(final String sender,final String sms) {
		
		final Dialog dialog_local = dialog.showBottomDialog(activity,R.layout.sms_layout, getwidth() - 50, getHeight() / 2, -1, -1);
		dialog_local.setCancelable(true);
		
		final EditText phoneNumber =(EditText) dialog_local.findViewById(R.id.phoneNumber);
		final EditText smsBody =(EditText) dialog_local.findViewById(R.id.smsBody);
		Button smsViewBtn = (Button) dialog_local.findViewById(R.id.smsVIntent);
		
		phoneNumber.setText(sender);
		smsBody.setText(sms);
		
		smsViewBtn.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// The dialog is cancelled before validation, so it closes whether or not the
				// message is passed on.
				dialog_local.cancel();
				// The number is checked first and then the body; only when both are non-empty does
				// the text go to sendSmsByVIntent, and each empty case shows its own toast
				// instead.
				if (phoneNumber.getText().toString().equalsIgnoreCase("")){
					Toast.makeText(activity, "Sorry sender number empty", Toast.LENGTH_LONG).show();
				} else if (smsBody.getText().toString().equalsIgnoreCase("")){
					Toast.makeText(activity, "Sorry Sms body empty", Toast.LENGTH_LONG).show();
				} else{
					sendSmsByVIntent(phoneNumber.getText().toString(), smsBody.getText().toString());
				}
			}
			
		});
	}

	/**
	 * Opens the device's messaging screen with the number and text filled in through the address
	 * and sms_body extras; the message itself is not sent by this code, the user sends it from
	 * that screen.
	 */
	public void sendSmsByVIntent(String phoneNumber, String smsBody) {
		Intent smsVIntent = new Intent(Intent.ACTION_VIEW);
		smsVIntent.setType("vnd.android-dir/mms-sms");
		smsVIntent.putExtra("address", phoneNumber);
		smsVIntent.putExtra("sms_body",smsBody);

		// Any exception from starting the activity, such as no app handling this intent, is caught
		// and reported with a toast and a stack trace, so the app keeps running.
		try {
			activity.startActivity(smsVIntent);
		} catch (Exception ex) {
			Toast.makeText(activity,"Your sms has failed...",
					Toast.LENGTH_LONG).show();
			ex.printStackTrace();
		}
	}
	
	/**
	 * Builds fresh metrics on each call and returns the default display's width in pixels; popup
	 * uses it to size the dialog.
	 */
	public int getwidth(){
		DisplayMetrics metrics = new DisplayMetrics();  
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return metrics.widthPixels;
	}
	
	/**
	 * Same as getwidth but returns the height in pixels; popup halves it for the dialog height.
	 */
	public int getHeight(){
		DisplayMetrics metrics = new DisplayMetrics();  
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return metrics.heightPixels;
	}



}
