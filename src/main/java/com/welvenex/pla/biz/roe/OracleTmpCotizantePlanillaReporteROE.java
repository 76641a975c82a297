/*
 * Reads the temporary contributor-report table soi_czte_planilla_tmp into a list of
 * PlanillaCotizanteTmpReporteDTO, one object per row, for callers that build a report from it. The
 * statement runs on the connection given to the constructor and kept by CommonROE. The result set
 * and statement are closed in the finally block, while the connection is left open for the caller.
 */
package com.welvenex.pla.biz.roe;

import com.welvenex.pla.biz.transfer.PlanillaCotizanteTmpReporteDTO;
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

public class OracleTmpCotizantePlanillaReporteROE extends CommonROE {
	
	/**
	 * The query has no WHERE clause, so every row in the table is returned. There is no ORDER BY,
	 * so rows come back in whatever order the database yields.
	 */
	private StringBuilder SQL_SEL_TMP_PLANILLA_REPORTE = new StringBuilder()
		.append("SELECT t.id_soi_planilla, ")
		.append("t.numero_planilla,")
		.append("t.cod_tp_ident_czte,")
		.append("t.numero_ident_czte,")
		.append("t.tipo_registro,")
		.append("t.numero_linea,")
		.append("t.pos_inicial,")
		.append("t.pos_final,")
		.append("t.valor_encontrado,")
		.append("t.valor_pago_anterior,")
		.append("t.mensaje ")
		.append(" FROM soi_czte_planilla_tmp t ");

	
	private static final Logger logger = Logger
			.getLogger(OracleTmpCotizantePlanillaReporteROE.class.getName());

	public OracleTmpCotizantePlanillaReporteROE(final Connection conn) {
		super(conn);
	}
	
	/**
	 * Returns an empty list, not null, when the table has no rows. Any SQLException from
	 * preparing, executing or reading is logged and rethrown as a SystemException carrying the
	 * general system code.
	 */
	public Collection<PlanillaCotizanteTmpReporteDTO> consultarCzteReporte()
	throws ApplicationException {
		
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		
		Collection<PlanillaCotizanteTmpReporteDTO> mensajesReporte =
			new ArrayList<PlanillaCotizanteTmpReporteDTO>();
		
		StringBuilder sentenciaSQL = new StringBuilder();
		try
		{
			Connection conn = this.getConnection(); 
			ps = (OraclePreparedStatement) conn.prepareStatement(
					SQL_SEL_TMP_PLANILLA_REPORTE.toString());

			rst = ps.executeQuery();
			while (rst.next()) {
				PlanillaCotizanteTmpReporteDTO mensaje = 
					new PlanillaCotizanteTmpReporteDTO();

				// id_soi_planilla is read with getLong, so a NULL column becomes 0; the other
				// columns are read as strings and stay null when NULL.
				mensaje.setIdSoiPlanilla(rst.getLong("id_soi_planilla"));
				mensaje.setNumeroPlanilla(rst.getString("numero_planilla"));
				mensaje.setCodTipoIdentificacionCzte(
						rst.getString("cod_tp_ident_czte"));
				mensaje.setNumeroIdentificacionCzte(
						rst.getString("numero_ident_czte"));
				mensaje.setTipoRegistro(rst.getString("tipo_registro"));
				mensaje.setNumeroLinea(rst.getString("numero_linea"));
				mensaje.setPosInicial(rst.getString("pos_inicial"));
				mensaje.setPosFinal(rst.getString("pos_final"));
				mensaje.setValorEncontrado(rst.getString("valor_encontrado"));
				mensaje.setValorPagoAnterior(
						rst.getString("valor_pago_anterior"));				
				mensaje.setMensaje(rst.getString("mensaje"));

				mensajesReporte.add(mensaje);
			}
			
			logger.debug("[TmpCotizantePlanillaReporteROE.consultarCzteReporte()]"
				+ "[" + sentenciaSQL.toString() + "]");
		}
		catch (SQLException se) 
		{
			logger.error("[ERROR][TmpCotizantePlanillaReporteROE.consultarCzteReporte()]"
				+ "[" + sentenciaSQL.toString() + "]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
		finally { 
			// The result set is closed before its statement. Close failures are only logged as
			// warnings, so they cannot replace the returned list or the exception already being
			// thrown.
			if (rst!=null) 
				try { rst.close(); } catch (SQLException se)
				{ logger.warn(se); }
			if (ps!=null) 
				try { ps.close(); } catch (SQLException se)
				{ logger.warn(se); }
		}
		
		return mensajesReporte;
	}	

}
