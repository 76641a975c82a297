/*
 * Reads late-payment rate configurations from SOI_CFG_MORA whose start date falls within a
 * requested date window, either as rows or as a count. Both public methods wrap the same base
 * query: the list query can nest it inside Oracle ROWNUM bounds to return one page, while the
 * count query wraps it in SELECT COUNT(*). Each binds the window dates by name through
 * OraclePreparedStatement, turns SQLException into SystemException, and closes its result set and
 * statement in finally, but does not close the connection obtained from the parent class.
 */
package com.welvenex.pla.biz.roe;

import com.welvenex.pla.biz.model.CfgMoraVO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

public class OracleCfgMoraROE extends CommonROE {

    private static final Logger logger = Logger.getLogger(OracleCfgMoraROE.class.getName());
 
    /**
     * Opening half of the paging wrapper: the inner query is aliased b and each row is numbered as
     * rn so the outer filter can test that number after ROWNUM has been applied.
     */
    private static final String SQL_PAGINADO_INICIAL = 
	    " SELECT *  FROM (SELECT rownum rn, b.* from (";
	
    /**
     * Closing half: the inner ROWNUM <= :PRegFinal caps the rows first, then rn > :PRegInicial
     * drops earlier pages; the lower bound sits outside because ROWNUM cannot be filtered with a
     * greater-than test at the same level.
     */
    private static final String SQL_PAGINADO_FINAL = 
	    "\t\t) b  \t\tWHERE rownum <= :PRegFinal)  WHERE rn > :PRegInicial ";

    /**
     * Wraps the unpaged base query so the count matches what an unpaged list would return;
     * NUMERO_REGISTROS is the alias contarCfgMora reads.
     */
    private static final String SQL_COUNT_INICIAL = 
	    "SELECT COUNT (*) NUMERO_REGISTROS FROM ( ";
	
    private static final String SQL_COUNT_FINAL = 
	    " ) ";
    
    public OracleCfgMoraROE(Connection conn) {
        super(conn);
    }
    
    
    /**
     * Base query shared by listing and counting; its column aliases are the names buildCfgMoraVO
     * reads, TRUNC on both sides ignores time of day, and rows are ordered by start date before
     * any paging wrapper numbers them.
     */
    private final String SQL_SOI_CFG_MORA = 
    " SELECT T.TASA_DIARIA tasaDiaria, " + 
    " T.TASA_MENSUAL tasaMensual, " + 
    " T.TASA_ANUAL tasaAnual, " + 
    " T.FECHA_FIN fechaFin, " + 
    " T.FECHA_INICIO fechaInicio, " + 
    " T.ID_SOI_CFG_MORA idSoiCfgMora " + 
    " FROM SOI_CFG_MORA T " + 
    " WHERE (TRUNC(T.FECHA_INICIO) between TRUNC(:fechaInicio) " + 
    " AND TRUNC(:fechaFin)) "	
    + " ORDER BY T.FECHA_INICIO ";

    /**
     * Returns one page when numPagina is zero or more and cantRegs is positive, otherwise every
     * matching row; rows are added in query order, and the total needed for page navigation comes
     * separately from contarCfgMora.
     */
    public PagedTableDTO<CfgMoraVO> consultarCfgMora(CfgMoraVO cfgMoraVO, Integer numPagina, Integer cantRegs) throws ApplicationException {
	PagedTableDTO<CfgMoraVO> cfgMoraVOs = new PagedTableDTO<CfgMoraVO>();
	CfgMoraVO obetoCfgMoraVO = new CfgMoraVO();
	OraclePreparedStatement stm = null;
        ResultSet rst = null;
        StringBuilder sql = new StringBuilder(SQL_SOI_CFG_MORA);
        StringBuilder sqlfinal = new StringBuilder();
        try {
            
            Connection conn = getConnection();
            int regFinal = 0;
            int regInicial = 0;
	    
	    //Standard-CHECKSTYLE-OFF
	    boolean paged = numPagina >= 0 && cantRegs > 0;
	    // Example: page 3 with 10 rows per page gives regFinal 30 and regInicial 20, so the
	    // wrapper keeps rn 21 to 30.
	    if (paged) {	
		// Row range (exclusive start, inclusive end) of the requested page
		regFinal = numPagina * cantRegs;
		regInicial = cantRegs * (numPagina - 1);
	    }
	    //Standard-CHECKSTYLE-ON
	    
            if (paged) {
		sqlfinal.append(SQL_PAGINADO_INICIAL);
	    }
	    // The pieces must be appended in this order, since the paging prefix opens parentheses
	    // that SQL_PAGINADO_FINAL closes.
	    sqlfinal.append(sql);
	    if (paged) {
		sqlfinal.append(SQL_PAGINADO_FINAL);
	    }
	    
            stm = (OraclePreparedStatement) conn.prepareStatement(sqlfinal.toString());
            // The paging names are bound only when the wrapper was appended, because the unpaged
            // SQL has no such parameters.
            if (paged) {
                stm.setLongAtName("PRegInicial", regInicial);
                stm.setLongAtName("PRegFinal", regFinal);
            }
            // Both dates are needed to filter; if either is missing both are bound as SQL NULL,
            // and a BETWEEN against NULL is never true, so the query then returns no rows.
            if (cfgMoraVO.getFechaInicio() != null && cfgMoraVO.getFechaFin() != null) {
		stm.setTimestampAtName("fechaInicio", CalendarConverter.getSqlTimestampFromCalendar(cfgMoraVO.getFechaInicio()));
		stm.setTimestampAtName("fechaFin", CalendarConverter.getSqlTimestampFromCalendar(cfgMoraVO.getFechaFin()));
	    } else {
		stm.setNullAtName("fechaInicio", Types.TIMESTAMP);
		stm.setNullAtName("fechaFin", Types.TIMESTAMP);
	    }
            rst = stm.executeQuery();
            while(rst.next()) {
        	obetoCfgMoraVO = buildCfgMoraVO(rst);
        	cfgMoraVOs.add(obetoCfgMoraVO);
        	
            }
            logger.debug("[OracleCfgMoraROE.consultarCfgMora(cfgMoraVO)][" + sqlfinal.toString() + "][" + cfgMoraVO.getIdSoiCfgMora() +"]");
        } catch (SQLException se) {
            logger.error("[ERROR][OracleCfgMoraROE.consultarCfgMora(cfgMoraVO)][" + sqlfinal.toString() + "][" + cfgMoraVO.getIdSoiCfgMora() +"]");
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
           // The result set is closed before its statement; close failures are only logged as
           // warnings so they cannot replace the result or the exception already thrown.
           if (rst != null) {
                try {
                    rst.close();
                } 
                catch (SQLException se) {
                    logger.warn(se);
                }
            }
            if (stm != null) {
                try {
                    stm.close();
                } catch (SQLException se) {
                    logger.warn(se);
                }
            }    
        }
    return cfgMoraVOs;
    }
    
    /**
     * Counts the rows the base query matches for the same date window, without paging; returns 0
     * if no row comes back.
     */
    public int contarCfgMora(CfgMoraVO cfgMoraVO) throws ApplicationException{
        ResultSet rst = null;
        OraclePreparedStatement stm = null;
        StringBuilder sql = new StringBuilder(SQL_SOI_CFG_MORA);
        StringBuilder sqlfinal = new StringBuilder();
        int numRegistros =0;

        try {
            Connection conn = getConnection();
	    
	    sqlfinal.append(SQL_COUNT_INICIAL);
            sqlfinal.append(sql);
	    sqlfinal.append(SQL_COUNT_FINAL);
            
            stm = (OraclePreparedStatement) conn.prepareStatement(sqlfinal.toString());
            // Same binding rule as consultarCfgMora, so count and list agree for equal input.
            if (cfgMoraVO.getFechaInicio() != null && cfgMoraVO.getFechaFin() != null) {
		stm.setTimestampAtName("fechaInicio", CalendarConverter.getSqlTimestampFromCalendar(cfgMoraVO.getFechaInicio()));
		stm.setTimestampAtName("fechaFin", CalendarConverter.getSqlTimestampFromCalendar(cfgMoraVO.getFechaFin()));
	    } else {
		stm.setNullAtName("fechaInicio", Types.TIMESTAMP);
		stm.setNullAtName("fechaFin", Types.TIMESTAMP);
	    }
	    
            rst = stm.executeQuery();
            
            // COUNT(*) yields a single row; the check only guards the read.
            if(rst.next()){
                numRegistros = rst.getInt("NUMERO_REGISTROS");
            }
            
            logger.debug("[OracleCfgMoraROE.consultarCfgMora(cfgMoraVO)][" + sqlfinal.toString() + "][" + cfgMoraVO.getIdSoiCfgMora() +"]");
        } 
	catch (SQLException se) {
            logger.error("[ERROR][OracleCfgMoraROE.consultarCfgMora(cfgMoraVO)][" + sqlfinal.toString() + "][" + cfgMoraVO.getIdSoiCfgMora() +"]");
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } 
	finally {
            if (rst != null) {
                try {
                    rst.close();
                } 
		catch (SQLException se) {
                    logger.warn(se);
                }
            }
            if (stm != null) {
                try {
                    stm.close();
                } catch (SQLException se) {
                    logger.warn(se);
                }
            }    
        }
     return numRegistros;  
    }
	
    /**
     * Copies one row into a new CfgMoraVO by alias; the id is read as a primitive long, so a NULL
     * id becomes 0, while rate and date setters run only for non-null values, leaving those fields
     * as the fresh CfgMoraVO holds them.
     */
    private CfgMoraVO buildCfgMoraVO(ResultSet rst) throws SQLException, ApplicationException {
        CfgMoraVO cfgMoraVO = new CfgMoraVO();
        cfgMoraVO.setIdSoiCfgMora(rst.getLong("idSoiCfgMora"));
        if(rst.getBigDecimal("tasaDiaria") != null){
            cfgMoraVO.setTasaDiaria(rst.getBigDecimal("tasaDiaria"));
        }
        if(rst.getBigDecimal("tasaMensual") != null){
            cfgMoraVO.setTasaMensual(rst.getBigDecimal("tasaMensual"));
        }
        if(rst.getBigDecimal("tasaAnual") != null){
            cfgMoraVO.setTasaAnual(rst.getBigDecimal("tasaAnual"));
        }
        // Timestamps become Calendar values through CalendarConverter, the reverse of how the
        // window dates were bound.
        if(rst.getTimestamp("fechaFin") != null){
            cfgMoraVO.setFechaFin(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFin")));
        }
        if(rst.getTimestamp("fechaInicio") != null){
            cfgMoraVO.setFechaInicio(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicio")));
        }
     return cfgMoraVO;
   }


    
}
