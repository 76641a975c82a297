/*
 * Empty class: a no-argument constructor and a main method that do nothing.
 */
package com.raltetix.common.jee.persistence;

public class CommonCE {

	public CommonCE() {
	}
	
	
	public static void main(String[] args) {
		
	}
}
