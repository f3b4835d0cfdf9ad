/*
 * Image entry pairing an id with an image URL, both read-only strings.
 */
package com.quavivik.jsonData;

public class ImageData {

	String id;
	String imageUrl;

	public String getId() {
		return id;
	}

	public String getImageUrl() {
		return imageUrl;
	}
}
