/*
 * Record holding one set of links, namely fb, website, tv, internet plan, service, prepaid and
 * postpaid service, vas and rate plan, each a string filled from the JSON key of the same name.
 * Each getter returns its field unchanged, and returns null where the response lacked that key.
 */
package com.quavivik.jsonData;

public class webLink {
	
	String id;
	String fb_link;
	String website_link;
	String tv_link;
	String internet_plan_link;
	String service_link;
	String prepaid_service_link;
	String postpaid_service_link;
	String vas_link;
	String rate_plan_link;
	
	public String getid(){
		return id;
	}
	public String getfb_link(){
		return fb_link;
	}
	public String getwebsite_link(){
		return website_link;
	}
	public String gettv_link(){
		return tv_link;
	}
	public String getinternet_plan_link(){
		return internet_plan_link;
	}
	public String getservice_link(){
		return service_link;
	}
	public String getprepaid_service_link(){
		return prepaid_service_link;
	}

	public String getpostpaid_service_link(){
		return postpaid_service_link;
	}
	public String getvas_link(){
		return vas_link;
	}
	public String getrate_plan_link(){
		return rate_plan_link;
	}
}
