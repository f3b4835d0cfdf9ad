/*
 * Record for one package migration offer, holding an id, its name, the code to send and where to
 * send it.
 */
package com.quavivik.jsonData;

public class migrationPackage {

	String id;
	String package_name;
	String package_code;
	String send_to;
	
	
	public String getid(){
		return id;
	}
	public String getpackage_name(){
		return package_name;
	}
	public String getpackage_code(){
		return package_code;
	}
	public String getsend_to(){
		return send_to;
	}
}
