/*
 * Menu entry with an id, a name and an image string, each filled by field name.
 */
package com.quavivik.jsonData;

public class manuPage {
	
	String id;
	String name;
	String image;
	
	
	public String getid(){
		return id;
	}
	public String getname(){
		return name;
	}
	public String getimage(){
		return image;
	}

}
