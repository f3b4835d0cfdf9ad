/*
 * Record for one customer care point, holding its id, district, address and helpline, each filled
 * from the JSON key of the same name.
 */
package com.quavivik.jsonData;

public class customerCare {
	
	String id;
	String district;
	String address;
	String helpline;
	
	public String getid(){
		return id;
	}
	public String getdistrict(){
		return district;
	}
	public String getaddress(){
		return address;
	}
	
	public String gethelpline(){
		return helpline;
	}

}
