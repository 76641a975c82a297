/*
 * Stores a JDBC connection and exposes it to subclasses and same-package code.
 */
package com.raltetix.common.jee.persistence;

import java.sql.Connection;

public class CommonROE{
	private Connection conn=null;
	
	
	public CommonROE(Connection conn){
		this.conn=conn;
	}
	
	
	protected Connection getConnection(){
		return conn;
	}
}
