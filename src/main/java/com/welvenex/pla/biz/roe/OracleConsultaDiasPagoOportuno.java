/*
 * Loads every row of SOI_DIA_PAGO_OPORTUNO flagged VIGENTE = 1 into a collection of
 * DiaPagoOportunoDTO objects. The single method prepares the fixed query held in an instance
 * field, maps each selected column onto the DTO, turns SQLException into SystemException and
 * closes the result set and statement in finally.
 */
package com.welvenex.pla.biz.roe;

import com.welvenex.pla.biz.transfer.DiaPagoOportunoDTO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

public class OracleConsultaDiasPagoOportuno extends  CommonROE {
    
	private static final Logger logger = Logger.getLogger(OracleConsultaDiasPagoOportuno.class.getName());
    
    public OracleConsultaDiasPagoOportuno(Connection conn) {
	super(conn);
    }
    /**
     * Built once per instance and has no bind parameters; there is no ORDER BY, so row order is
     * whatever the database returns.
     */
    private StringBuilder SQL = new StringBuilder()					
	    .append(" SELECT diaOportuno.DIA_PAGO_OPORTUNO, ") 
	    .append(" diaOportuno.DIGITO, ") 
	    .append(" diaOportuno.ID_CLASE_APORTANTE, ") 
	    .append(" diaOportuno.ID_SOI_DIA_PAGO_OPORTUNO, ") 
	    .append(" diaOportuno.ID_SOI_FORMA_PRESENTACION, ") 
	    .append(" diaOportuno.FECHA_INICIO_VIGENCIA, ") 
	    .append(" diaOportuno.FECHA_FIN_VIGENCIA ") 
	    .append(" FROM SOI_DIA_PAGO_OPORTUNO diaOportuno")
	    .append(" WHERE VIGENTE = 1 ");
	    
    /**
     * Returns an ArrayList that is empty, not null, when no row matches.
     */
    public Collection<DiaPagoOportunoDTO> buscarDiasDePagoOportuno() throws ApplicationException {
	OraclePreparedStatement ps = null;
	ResultSet rst = null;
	Collection<DiaPagoOportunoDTO> listaDeDias = new ArrayList<>();
	
	StringBuilder logSQL = new StringBuilder();
	try{
	    
	    Connection conn = getConnection();
	    ps = (OraclePreparedStatement) conn.prepareStatement(SQL.toString());
	    rst = ps.executeQuery();
	    while(rst.next()){
		DiaPagoOportunoDTO diaPagoOportunoDTO = new DiaPagoOportunoDTO();
		// getInt reads a NULL numeric column as 0, so absent days or ids show up as 0 in the DTO.
		diaPagoOportunoDTO.setDiaPagoOportuno(rst.getInt("DIA_PAGO_OPORTUNO"));
		diaPagoOportunoDTO.setDigitosDeVerifiacion(rst.getString("DIGITO"));
		diaPagoOportunoDTO.setIdClaseAportante(rst.getInt("ID_CLASE_APORTANTE"));
		diaPagoOportunoDTO.setIdSoiDiaPagoOportuno(rst.getInt("ID_SOI_DIA_PAGO_OPORTUNO"));
		diaPagoOportunoDTO.setIdSoiFormaPresentacion(rst.getInt("ID_SOI_FORMA_PRESENTACION"));
		// Validity dates pass through CalendarConverter to become Calendar values.
		diaPagoOportunoDTO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("FECHA_INICIO_VIGENCIA")));
		diaPagoOportunoDTO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("FECHA_FIN_VIGENCIA")));
		listaDeDias.add(diaPagoOportunoDTO);
	    }
	    // The SQL text is appended to logSQL only after all rows are read, so an error log carries
	    // the driver message without the query.
	    logSQL.append("[OracleConsultaDiasPagoOportuno.buscarDiasDePagoOportuno()][").append(SQL).append("]");
	    logger.debug(logSQL);
	} catch (SQLException se) {
          logger.error(logSQL .append(se.getMessage()),se);
	  throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
    	}finally{
	    // Closing follows the reverse of opening; close errors are logged as warnings and not
	    // rethrown.
	    if(rst != null){
		try {
		    rst.close();
		} catch (SQLException se) {
		    logger.warn(se);
		}
	    }
	    if(ps != null){
		try {
		    ps.close();
		} catch (SQLException se) {
		    logger.warn(se);
		}
	    }
	}
	return listaDeDias;
    }
}
