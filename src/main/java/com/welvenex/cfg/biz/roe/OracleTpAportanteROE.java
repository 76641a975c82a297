/*
 * Reads the contributor types linked to one mass message by joining soi_tp_aportante with
 * SOI_MENSAJE_TP_APTE on the contributor-type id. The single finder runs the query on the
 * connection given to the constructor and maps each row into a TipoAportanteVO wrapped in a
 * TipoAportantesDTO. It closes its own result set and statement but leaves the connection open.
 * SQL errors are logged with the statement text and rethrown as a SystemException carrying the
 * general error code.
 */
package com.welvenex.cfg.biz.roe;

import com.welvenex.cfg.biz.model.TipoAportanteVO;
import com.welvenex.cfg.biz.transfer.TipoAportantesDTO;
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

public class OracleTpAportanteROE extends CommonROE {


    /**
     * Log
     */
    
    private static final Logger logger = 
        Logger.getLogger(OracleTpAportanteROE.class.getName());


    public OracleTpAportanteROE(Connection conn) {
        super(conn);
    }
    
    /**
     * The :id_soi_mensaje_masivo placeholder is an Oracle named bind filled by setLongAtName, so
     * the name in this string and in the setter call must stay identical.
     */
    private static final String SQL_TP_APORTANTES_POR_MENSAJE =
        "select tp.id_soi_tp_aportante, " +
        "      tp.codigo, " +
        "      tp.nombre, " +
        "      tp.nombre_mostrar, " +
        "      tp.vigente " +
        " from soi_tp_aportante tp, " +
        "SOI_MENSAJE_TP_APTE men " +
        "where tp.id_soi_tp_aportante = men.id_soi_tp_aportante " +
        "and men.id_soi_mensaje_masivo = :id_soi_mensaje_masivo";


    public Collection<TipoAportantesDTO> findTiposAportanteParaMensajeMasivo(Long idSoiMensajeMasivo) throws ApplicationException {
        OraclePreparedStatement ps = null;
        ResultSet rst = null;
        Collection<TipoAportantesDTO> tiposAportante = new ArrayList<TipoAportantesDTO>();
        try {

            Connection conn = getConnection();
            ps = (OraclePreparedStatement)conn.prepareStatement(SQL_TP_APORTANTES_POR_MENSAJE);
            // Named binding exists only on the Oracle statement type, hence the cast. The Long is
            // unboxed here, so a null id throws NullPointerException before any query runs.
            ps.setLongAtName("id_soi_mensaje_masivo", idSoiMensajeMasivo);
            rst = ps.executeQuery();
            while(rst.next()) {
                TipoAportantesDTO tipoApteDto = new TipoAportantesDTO();
                // The VO has to be attached first, because each setter below reaches it through
                // getTipoAportanteVO.
                tipoApteDto.setTipoAportanteVO(new TipoAportanteVO());
                tipoApteDto.getTipoAportanteVO().setIdSoiTpAportante(rst.getInt("id_soi_tp_aportante"));
                tipoApteDto.getTipoAportanteVO().setCodigo(rst.getString("codigo"));
                tipoApteDto.getTipoAportanteVO().setNombre(rst.getString("nombre"));
                tipoApteDto.getTipoAportanteVO().setNombreMostrar(rst.getString("nombre_mostrar"));
                tipoApteDto.getTipoAportanteVO().setVigente(rst.getInt("vigente"));
                tiposAportante.add(tipoApteDto);
            }
            logger.debug("[OracleTpAportanteROE.findTiposAportanteParaMensajeMasivo(TipoEmpresaDTO)]["+SQL_TP_APORTANTES_POR_MENSAJE+"]");
            // A message with no linked types yields an empty list, not null.
            return tiposAportante;
        } catch (SQLException se) {
            logger.error("[ERROR][OracleTpAportanteROE.findTiposAportanteParaMensajeMasivo(TipoEmpresaDTO)]["+SQL_TP_APORTANTES_POR_MENSAJE+"]");
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            // The result set is closed before its statement. A failing close is only logged as a
            // warning, so it cannot replace the returned list or the exception already being
            // thrown.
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
    }

}
