package com.raltetix.common.jee.persistence;

import com.raltetix.exception.SysExceptionCodesConstants;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.Calendar;

/**Esta clase implementa metodos y funcionalides comunes a todos los DAO.
 * 
 */
public class CommonDAO{
	private Connection conn = null;
	private final static String SQL_SEQUENCE_NEXTVAL_ORACLE="SELECT {0}.nextval FROM dual";
	// identificador simple o calificado con esquema, para no insertar SQL arbitrario
	private final static String NOMBRE_SECUENCIA_VALIDO="[A-Za-z][A-Za-z0-9_$#]*(\\.[A-Za-z][A-Za-z0-9_$#]*)?";
	/**
	 * Constructor
	 * @param conn
	 */
	public CommonDAO(Connection conn){
		this.conn = conn;
	}
	
	
	
	
	
	/**
	 * Oracle only. The name is placed directly into the SQL text, so it is checked first;
	 * "HR.SEQ_X" passes, while "a;drop" is rejected.
	 */
	public long getNextvalSecuenciaOracle(String nombreSecuencia){
		if(nombreSecuencia==null || !nombreSecuencia.matches(NOMBRE_SECUENCIA_VALIDO)){
			throw new SystemException("Nombre de secuencia invalido: "+nombreSecuencia);
		}
		PreparedStatement ps=null;
		ResultSet rst=null;
		try{
			String sql=MessageFormat.format(SQL_SEQUENCE_NEXTVAL_ORACLE,new Object[]{nombreSecuencia});
			ps=conn.prepareStatement(sql);
			
			rst=ps.executeQuery();
			// A sequence query always returns one row, so the result of next() is not checked.
			rst.next();
			return rst.getLong(1);
		}catch(SQLException se){
			// Statement and result set are always closed in finally; close failures are ignored so
			// they cannot hide this exception or the returned value.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}finally{
			if(rst!=null){
				try{
					rst.close();
				}catch(SQLException se){
					
				}
			}
			if(ps!=null){
				try{
					ps.close();
				}catch(SQLException se){
					
				}
			}
		}
	}

	
	/**
	 * The connection is never closed here; the caller owns it.
	 */
	protected Connection getConnection(){
		return conn;
	}
	
	
	
	/**
	 * Returns null for a null timestamp; the Calendar uses the default time zone.
	 */
	public Calendar getCalendarDeTimestamp(Timestamp tms){
		Calendar cal=null;
		
		if(tms!=null){
			cal=Calendar.getInstance();
			cal.setTimeInMillis(tms.getTime());
		}
		return cal;
	}

	/** Reads a nullable numeric column: null for SQL NULL, where getInt gives 0. */
	protected static Integer getNullableInt(ResultSet rst, String column) throws SQLException {
		int value = rst.getInt(column);
		return rst.wasNull() ? null : Integer.valueOf(value);
	}

	/** Reads a nullable numeric column: null for SQL NULL, where getLong gives 0. */
	protected static Long getNullableLong(ResultSet rst, String column) throws SQLException {
		long value = rst.getLong(column);
		return rst.wasNull() ? null : Long.valueOf(value);
	}

}
