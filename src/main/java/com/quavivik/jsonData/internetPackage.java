/*
 * Record for one internet package, holding its id, audience, speed, data volume, fee, validity,
 * subscription code and send-to number, all as strings. Each field is filled from the JSON key of
 * the same name, and a getter returns null when its key was absent.
 */
package com.quavivik.jsonData;

public class internetPackage {
	
	String package_id;
	String package_for;
	String speed_name;
	String data_volume;
	String subscription_fee;
	String validity;
	String subscription_code;
	String send_to;
		
	public String getpackage_id(){
		return package_id;
	}
	public String getpackage_for(){
		return package_for;
	}
	public String getspeed_name(){
		return speed_name;
	}
	public String getdata_volume(){
		return data_volume;
	}
	public String getsubscription_fee(){
		return subscription_fee;
	}
	public String getvalidity(){
		return validity;
	}
	public String getsubscription_code(){
		return subscription_code;
	}
	public String getsend_to(){
		return send_to;
	}

}
