/*
 * Record for one useful contact entry, holding a title and a category, a dial code, message body,
 * code and recipient, extra text and a charge, all strings read from the JSON keys of the same
 * name.
 */
package com.quavivik.jsonData;

public class usefulInfo {
	
	String id;
	String title;
	String category;
	String dial_code;
	String msg_body;
	String msg_code;
	String msg_sendto;
	String other_text;
	String charge;
	
	
	public String getid(){
		return id;
	}
	public String gettitle(){
		return title;
	}
	public String getcategory(){
		return category;
	}
	
	public String getdial_code(){
		return dial_code;
	}
	public String getmsg_body(){
		return msg_body;
	}
	public String getmsg_code(){
		return msg_code;
	}
	public String getmsg_sendto(){
		return msg_sendto;
	}
	public String getother_text(){
		return other_text;
	}
	public String getcharge(){
		return charge;
	}
}
