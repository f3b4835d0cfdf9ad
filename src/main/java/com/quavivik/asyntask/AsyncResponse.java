/*
 * Callback through which an asynchronous job hands its single string result to the implementer.
 */
package com.quavivik.asyntask;

public interface AsyncResponse {
	void processFinish(String output);
	
}
