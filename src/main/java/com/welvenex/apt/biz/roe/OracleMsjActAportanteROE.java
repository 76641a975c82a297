/*
 * Reads the newest aportante data-update message and the aportante types linked to it, over the
 * connection held by CommonROE. consultarMsjActDatosApte selects the SOI_MSJ_ACT_APORTANTE row
 * with the highest id and returns its dates, description and two flags. consultarMsjActTipoApte
 * lists the SOI_MSJ_TIPO_APORTANTE rows for a given message id. The idSoiMsjActAportante returned
 * by the first method is the key the second filters on. Both methods close their own statement and
 * result set and turn an SQLException into a SystemException.
 */
package com.welvenex.apt.biz.roe;

import com.welvenex.apt.biz.model.MsjTipoAportanteVO;
import com.welvenex.apt.biz.transfer.MensajeActualizacionDatosAportanteDTO;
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

public class OracleMsjActAportanteROE extends CommonROE {
	
	/**
	 * The subquery picks MAX(ID_SOI_MSJ_ACT_APORTANTE), so only the newest message is read. On an
	 * empty table the MAX is null, the comparison matches nothing and no row comes back. Columns
	 * are aliased so the mapping can read them as sa, pe, fechaDesde and so on.
	 */
	private static final String SQL_MENSAJE =  "SELECT SOPORTE_APORTANTES sa, PORTAL_EMPRESAS pe," +
												"FECHA_HASTA fechaHasta, FECHA_DESDE fechaDesde, " +
												"DESCRIPCION descripcion, ID_SOI_MSJ_ACT_APORTANTE idMensaje " +
												"FROM SOI_MSJ_ACT_APORTANTE " +
												"WHERE ID_SOI_MSJ_ACT_APORTANTE = " +
												"(SELECT MAX(ID_SOI_MSJ_ACT_APORTANTE) FROM SOI_MSJ_ACT_APORTANTE)";
	
	/**
	 * Uses the Oracle named parameter :idSoiMsjActAportante, which is bound with setLongAtName.
	 */
	private static final String SQL_APORTANTE = "SELECT ID_SOI_TP_APORTANTE idTpAportante, ID_SOI_MSJ_TIPO_APORTANTE idMsjTipoAportante FROM SOI_MSJ_TIPO_APORTANTE WHERE ID_SOI_MSJ_ACT_APORTANTE = :idSoiMsjActAportante";

	private static final Logger logger = Logger.getLogger(OracleMsjActAportanteROE.class.getName());

	public OracleMsjActAportanteROE(Connection conn) {
		super(conn);
	}

	/**
	 * Returns null when the table is empty; otherwise a DTO built from the single row the subquery
	 * allows.
	 */
	public MensajeActualizacionDatosAportanteDTO consultarMsjActDatosApte() throws ApplicationException {

		OraclePreparedStatement stm = null;
        ResultSet rst = null;
        StringBuilder sqlConsultarAportante = new StringBuilder();
        MensajeActualizacionDatosAportanteDTO mensajeDTO = null;

        try {
            sqlConsultarAportante.append(SQL_MENSAJE);
            Connection conn = getConnection();
            stm = (OraclePreparedStatement) conn.prepareStatement(sqlConsultarAportante.toString());
			rst = stm.executeQuery();

            if (rst.next()) {
                if (mensajeDTO == null) {
                    mensajeDTO = new MensajeActualizacionDatosAportanteDTO();
                }
                mensajeDTO.setIdSoiMsjActAportante(rst.getLong("idMensaje"));
                mensajeDTO.setDescripcion(rst.getString("descripcion"));
                mensajeDTO.setFechaDesde(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaDesde")));
                mensajeDTO.setFechaHasta(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaHasta")));
                // pe and sa are read with getInt, so a NULL flag becomes 0.
                mensajeDTO.setPe(rst.getInt("pe"));
                mensajeDTO.setSa(rst.getInt("sa"));
            }
            logger.debug("[OracleMsjActAportanteROE.consultarMsjActDatosApte()]");

		} catch (SQLException se) {
            // Only a message is logged here, not the exception; the cause travels inside the
            // SystemException thrown next.
            logger.error("[ERROR][OracleMsjActAportanteROE.consultarMsjActDatosApte()]");
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            if (rst != null) {
                try {
                    rst.close();
                } catch (SQLException se) {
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
        return mensajeDTO;
	}
	
	/**
	 * Returns null rather than an empty collection when no type is linked to the message, so
	 * callers have to check for null before iterating.
	 */
	public Collection<MsjTipoAportanteVO> consultarMsjActTipoApte(Long idSoiMsjActAportante) throws ApplicationException {
		OraclePreparedStatement stm = null;
        ResultSet rst = null;
        StringBuilder sqlConsultarAportante = new StringBuilder();
        Collection<MsjTipoAportanteVO> aportantesAsociados = null;
        MsjTipoAportanteVO aportante = null;

        try {
            sqlConsultarAportante.append(SQL_APORTANTE);
            Connection conn = getConnection();
            stm = (OraclePreparedStatement) conn.prepareStatement(sqlConsultarAportante.toString());
            stm.setLongAtName("idSoiMsjActAportante", idSoiMsjActAportante);
			rst = stm.executeQuery();

			 while (rst.next()) {
	                // The list is created lazily on the first row, which is what makes the no-row
	                // result null.
	                if (aportantesAsociados == null) {
	                	aportantesAsociados = new ArrayList<MsjTipoAportanteVO>();
	                }
	                aportante = new MsjTipoAportanteVO();
	                aportante.setIdSoiMsjTipoAportante(rst.getLong("idMsjTipoAportante"));
	                // The message id is copied from the argument rather than read from the row,
	                // since every returned row matched it in the WHERE clause.
	                aportante.setIdSoiMsjActAportante(idSoiMsjActAportante);
	                aportante.setIdSoiTpAportante(rst.getInt("idTpAportante"));
	                aportantesAsociados.add(aportante);
	            }
	            logger.debug("[OracleMsjActAportanteROE.consultarMsjActTipoApte()]");
	            
		} catch (SQLException se) {
            logger.error("[ERROR][OracleMsjActAportanteROE.consultarMsjActTipoApte()]");
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            if (rst != null) {
                try {
                    rst.close();
                } catch (SQLException se) {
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
        return aportantesAsociados;
	}
	
}
