/*
 * Flat record for one voice and SMS package, with every value kept as a string just as the
 * response carries it. The fields are package-private and have no setters, so Gson fills each one
 * by matching a JSON key to the field's name, and an absent key leaves that field null.
 */
package com.quavivik.jsonData;

public class packages  {
	    
	    String package_id;
	    String package_for;
	    String package_name;
	    String on_net_voice;
	    String off_net_voice;
	    /**
	     * The key read here is exactly on_net_viddeo, and its getter uses the same spelling.
	     */
	    String on_net_viddeo;
	    String pulse;
	    String no_of_fnf;
	    String  fnf_on_net_voice;
	    String fnf_off_net_voice;
	    String fnf_sms;
	    String fnf_video;
	    String data_rate;
	    String fun_pack;
	    String mobile_tv;
	    String mms_on_net;
	    String sms_on_net;
	    String sms_off_net;
	    String security_deposit;
	    String special_data_package;
	    String recharge_bonus;
	    String voice_sms;
	    String roaming;
	    String send_to;
	    String code;
	    
	/**
	 * Explicit no-argument constructor, which Gson calls to create the instance before it sets the
	 * fields.
	 */
	public packages() {
		
	}
	public String getpackage_id(){
		return package_id;
	}
	public String getpackage_for(){
		return package_for;
	}
	public String getpackage_name(){
		return package_name;
	}
	public String geton_net_voice(){
		return on_net_voice;
	}
	public String getoff_net_voice(){
		return off_net_voice;
	}
	public String geton_net_viddeo(){
		return on_net_viddeo;
	}
	public String getpulse(){
		return pulse;
	}
	public String getno_of_fnf(){
		return no_of_fnf;
	}
	public String getfnf_on_net_voice(){
		return fnf_on_net_voice;
	}
	public String getfnf_off_net_voice(){
		return fnf_off_net_voice;
	}
	public String getfnf_sms(){
		return fnf_sms;
	}
	public String getfnf_video(){
		return fnf_video;
	}
	public String getdata_rate(){
		return data_rate;
	}
	public String getfun_pack(){
		return fun_pack;
	}
	public String getmobile_tv(){
		return mobile_tv;
	}
	public String getmms_on_net(){
		return mms_on_net;
	}
	public String getsms_on_net(){
		return sms_on_net;
	}
	public String getsms_off_net(){
		return sms_off_net;
	}
	public String getSpecial_data_package(){
		return special_data_package;
	}
	public String getRecharge_bonus(){
		return recharge_bonus;
	}
	public String getVoice_sms(){
		return voice_sms;
	}
	public String getRoaming(){
		return roaming;
	}
	/**
	 * This getter's name differs from the field it returns, security_deposit, which is the key
	 * Gson matches.
	 */
	public String getSecurity_deposite(){
		return security_deposit;
	}
	public String getSend_to(){
		return send_to;
	}
	public String getCode(){
		return code;
	}
	  
}
