/*
 * Tree node holding a name and a list of child nodes of the same type, so nested child arrays in
 * the JSON build a tree of any depth.
 */
package com.quavivik.jsonData;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Vas {
	
	@SerializedName("name")
	String name;
	
	@SerializedName("child")
	List<Vas> child;
	 
	/**
	 * Because the list starts empty, a node with no child key reads as a leaf, and getNewVas
	 * returns an empty list rather than null.
	 */
	public Vas() {
		child = new ArrayList<Vas>();
	}
	
	public final String getTitle() {
		return name;
	}

	public final void setTitle(String title) {
		this.name = title;
	}

	public final List<Vas> getNewVas() {
		return child;
	}

	public final void setNewVas(List<Vas> newVas) {
		this.child=newVas;
	}
	
}
