/*
 * Static base URL for API requests, plus a mutable data string.
 */
package com.quavivik.utils;

public class levelSheet {
	public static String liveUrl = "http://portal.example/service/api?";
	public static String liveData = "";
}
