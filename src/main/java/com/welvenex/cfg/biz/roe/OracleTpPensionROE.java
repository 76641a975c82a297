/*
 * Lists the active pension types and active pensioner types as id/display-name pairs. Each method
 * runs its query on the constructor's connection with VIGENTE bound to 1 through Oracle named
 * binding, and builds one DTO per row. It closes its result set and statement in finally and
 * leaves the connection open. A SQLException is logged with the SQL text and rethrown as a
 * SystemException carrying the general error code.
 */
package com.welvenex.cfg.biz.roe;

import com.welvenex.cfg.biz.transfer.TpPensionDTO;
import com.welvenex.cfg.biz.transfer.TpPensionadoDTO;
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

public class OracleTpPensionROE extends CommonROE {
    
    private static final Logger logger = 
        Logger.getLogger(OracleTpPensionROE.class.getName());
    
    public OracleTpPensionROE(Connection conn) {
            super(conn);
    }
    
    /**
     * The :Vigente placeholder is filled by setIntAtName("Vigente", ...). The two names must match
     * exactly for the bind to apply.
     */
    private static final StringBuilder SQL_TP_PENSION_VIGENTE = 
        new StringBuilder().append("SELECT ID_SOI_PEN_TP_PENSION,NOMBRE_MOSTRAR FROM SOI_PEN_TP_PENSION WHERE VIGENTE = :Vigente");
    
    private static final StringBuilder SQL_TP_PENSIONADO_VIGENTE = 
        new StringBuilder().append("SELECT ID_SOI_PEN_TP_PENSIONADO,NOMBRE_MOSTRAR FROM SOI_PEN_TP_PENSIONADO WHERE VIGENTE = :Vigente");
    
    public Collection<TpPensionDTO> getTpPensionVigente() throws ApplicationException{
        ResultSet rst = null;
        OraclePreparedStatement ps = null;
        Collection<TpPensionDTO> listaTpPension = new ArrayList<TpPensionDTO>();
        try {
            // The cast is needed because named binding belongs to OraclePreparedStatement. The
            // connection must therefore hand out Oracle statements.
            ps = (OraclePreparedStatement)getConnection().prepareStatement(SQL_TP_PENSION_VIGENTE.toString());
            // Binding 1 restricts the result to active pension types.
            ps.setIntAtName("Vigente",1);
            rst = ps.executeQuery();
            while(rst.next()){
                TpPensionDTO tpPension = new TpPensionDTO();
                tpPension.setIdSoiPenTpPension(rst.getInt("ID_SOI_PEN_TP_PENSION"));
                tpPension.setNombreMostrar(rst.getString("NOMBRE_MOSTRAR"));
                listaTpPension.add(tpPension);
            }
        } catch (SQLException sql) {
            logger.error("[ERROR][OracleTpPensionROE.getTpPensionVigente()]["+SQL_TP_PENSION_VIGENTE+"]",sql);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, sql);
        } finally {
            // The result set is closed before its statement. A failed close is logged as a
            // warning, so it does not hide the main outcome.
            if(rst!=null)
            {
                try{
                    rst.close();
                }catch(SQLException se){
                    logger.warn(se);
                }
            }
            if(ps!=null)
            {
                try{
                    ps.close();
                }catch(SQLException se){
                    logger.warn(se);
                }
            }
        }
        // This is reached only when the query succeeded. No active rows gives an empty list rather
        // than null.
        return listaTpPension;
    }
    
    /**
     * This follows the same steps as getTpPensionVigente, but reads SOI_PEN_TP_PENSIONADO into
     * TpPensionadoDTO objects.
     */
    public Collection<TpPensionadoDTO> getTpPensionadoVigente() throws ApplicationException{
        ResultSet rst = null;
        OraclePreparedStatement ps = null;
        Collection<TpPensionadoDTO> listaTpPensionado = new ArrayList<TpPensionadoDTO>();
        try {
            ps = (OraclePreparedStatement)getConnection().prepareStatement(SQL_TP_PENSIONADO_VIGENTE.toString());
            ps.setIntAtName("Vigente",1);
            rst = ps.executeQuery();
            while(rst.next()){
                TpPensionadoDTO tpPensionado = new TpPensionadoDTO();
                tpPensionado.setIdSoiPenTpPensionado(rst.getInt("ID_SOI_PEN_TP_PENSIONADO"));
                tpPensionado.setNombreMostrar(rst.getString("NOMBRE_MOSTRAR"));
                listaTpPensionado.add(tpPensionado);
            }
        } catch (SQLException sql) {
            logger.error("[ERROR][OracleTpPensionROE.getTpPensionadoVigente()]["+SQL_TP_PENSIONADO_VIGENTE+"]",sql);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, sql);
        } finally {
            if(rst!=null)
            {
                try{
                    rst.close();
                }catch(SQLException se){
                    logger.warn(se);
                }
            }
            if(ps!=null)
            {
                try{
                    ps.close();
                }catch(SQLException se){
                    logger.warn(se);
                }
            }
        } 
        return listaTpPensionado;
    }
}
