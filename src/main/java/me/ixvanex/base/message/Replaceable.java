/*
 * A map from placeholder text to its replacement value, whose add returns the same map so entries
 * can be chained.
 */
package me.ixvanex.base.message;

import java.util.HashMap;

public class Replaceable extends HashMap<String, Object> {
	
	public Replaceable() {
		
	}
	
	public Replaceable(String old, Object o) {
		put(old, o);
	}
	
	public Replaceable add(String old, Object o) {
		put(old, o);
		return this;
	}

}
