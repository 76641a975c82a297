/*
 * Writes the outcome of a unified-planilla payment back to the soi_pnlla_unific_pago table with
 * one UPDATE built at run time. The method adds a SET clause for each optional value present in
 * the PnllaUnificPagoVO and picks the WHERE clause from the payment form. It then binds the scalar
 * values by name and the two XML payloads by position on the same Oracle statement. A SQLException
 * is logged with the SQL text and the VO, then rethrown as SystemException, which needs no throws
 * clause here.
 */
package com.welvenex.pla.biz.dao;

import com.welvenex.pla.biz.model.PnllaUnificPagoVO;
import com.welvenex.pla.biz.type.EstadoPlanillaPagoType;
import com.welvenex.pla.biz.type.FormaPagoType;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.SystemException;

import java.io.Reader;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.SQLException;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Oracle PnllaUnificPago DAO Implementation.
 * 
 */
public class OraclePnllaUnificPagoDAOExt extends CommonDAO {

	/**
	 * Constructor.
	 * 
	 * @param conn
	 *            SQL connection.
	 */
	public OraclePnllaUnificPagoDAOExt(Connection conn) {
		// CommonDAO keeps the connection, and the update gets it back through getConnection();
		// this class never closes it.
		super(conn);

	}

	/**
	 * Logger.
	 */
	private static final Logger logger = Logger
			.getLogger(OraclePnllaUnificPagoDAOExt.class.getName());

	/**
	 * Actualiza la respuesta del pago de la planilla unificada.
	 * 
	 * @param pnllaUnificPagoVO
	 */
	public void actualizarPlanillaPagoPSE(PnllaUnificPagoVO pnllaUnificPagoVO){
		OraclePreparedStatement ps = null;
		StringBuilder sqlStatement = new StringBuilder()
				.append("update soi_pnlla_unific_pago set respuesta=:respuesta, estado=:estado, descripcion_respuesta=:descripcion_respuesta, ")
				.append("fecha_respuesta=:fecha_respuesta ");
		// Posicion de los parametros, usada para asignar los CLOB por indice
		int contador=4;
		// These stay 0 when the matching XML is null, and in that case the CLOB is not bound, so 0
		// is never used as an index.
		int contadorRequest=0;
		int contadorResponse=0;
		
		try {
			//Si la entidad viene vacia no actualiza
			if(pnllaUnificPagoVO.getFechaPagoEntidad()!=null){
				contador++;
				sqlStatement.append(",fecha_pago_entidad=:fecha_pago_entidad ");
			}
			if(pnllaUnificPagoVO.getFechaPago() != null){
				contador++;
				sqlStatement.append(",fecha_pago=:fecha_pago ");
			}
			if(pnllaUnificPagoVO.getIdSoiEntidadFinanciera()!=null){
				contador++;
				sqlStatement.append(",id_soi_entidad_financiera= :id_soi_entidad_financiera ");
			}
			
			if(pnllaUnificPagoVO.getIdCanalPago()!=null){
				contador++;
				sqlStatement.append(",id_canal_pago= :id_canal_pago ");
			}
			
			if(pnllaUnificPagoVO.getCodigoCanalPago()!=null){
				contador++;
				sqlStatement.append(",codigo_canal_pago= :codigo_canal_pago ");
			}
			
			// The position is recorded right after the increment because the CLOB is bound by
			// index later. For example, with only fechaPago and the request XML present, contador
			// goes 4, 5, 6 and the request CLOB binds at 6.
			if(pnllaUnificPagoVO.getXmlRequestEstadoPago()!=null){
				contador++;
				contadorRequest=contador;
				sqlStatement.append(",TRAMA_PSE_CONSU_TRANS = :TRAMA_PSE_CONSU_TRANS ");
			}
			
			// The same positional rule applies here. This column is added after the request
			// column, so when both XMLs are present the response index is one above the request
			// index.
			if(pnllaUnificPagoVO.getXmlResponseEstadoPago()!=null){
				contador++;
				contadorResponse=contador;
				sqlStatement.append(",RPTA_PSE_CONSU_TRANS = :RPTA_PSE_CONSU_TRANS ");
			}

			// getFormaPago() must not be null, since equals is called on it. PSE rows are matched
			// by planilla id and transaction code. Any other form matches on the payment row id
			// and a state, and also overwrites codigo_transaccion.
			if(pnllaUnificPagoVO.getFormaPago().equals(FormaPagoType.PSE.getIdFormaPago())){
				sqlStatement.append(" where id_soi_planilla_unificada=:id_soi_planilla_unificada and codigo_transaccion=:codigo_transaccion");
			}else{
				// This placeholder and those in the WHERE clause come after every optional column,
				// so they do not shift the CLOB positions counted above.
				sqlStatement.append(" , codigo_transaccion=:codigo_transaccion ");
				sqlStatement.append(" where id_soi_pnlla_unific_pago=:id_soi_pnlla_unific_pago and estado=:estadoActualizar");
			}
			Connection conn = this.getConnection();
			ps = (OraclePreparedStatement)conn.prepareStatement(sqlStatement.toString());
			ps.setIntAtName("respuesta",pnllaUnificPagoVO.getRespuesta());
			ps.setIntAtName("estado",pnllaUnificPagoVO.getEstado());
			ps.setStringAtName("descripcion_respuesta", pnllaUnificPagoVO.getDescripcionRespuesta());
			ps.setTimestampAtName("fecha_respuesta",CalendarConverter.getSqlTimestampFromCalendar(pnllaUnificPagoVO.getFechaRespuesta()));
			// Binds the identifier used by whichever WHERE clause was built above, using the same
			// test that chose it.
			if(pnllaUnificPagoVO.getFormaPago().equals(FormaPagoType.PSE.getIdFormaPago())){
				ps.setLongAtName("id_soi_planilla_unificada", pnllaUnificPagoVO.getIdSoiPlanillaUnificada());
			}else{
				ps.setLongAtName("id_soi_pnlla_unific_pago", pnllaUnificPagoVO.getIdSoiPnllaUnificPago());
			}
			
			// This is bound on both branches. Under PSE it filters rows; otherwise it is the new
			// value written to the row.
			ps.setStringAtName("codigo_transaccion", pnllaUnificPagoVO.getCodigoTransaccion());
			// Only OTROS_CANALES binds estadoActualizar, which limits the update to a row still in
			// PENDIENTE_RESPUESTA.
			if(pnllaUnificPagoVO.getFormaPago().equals(FormaPagoType.OTROS_CANALES.getIdFormaPago())){
				ps.setIntAtName("estadoActualizar", EstadoPlanillaPagoType.PENDIENTE_RESPUESTA.getIdEstadoPlanillaPago());
			}
			
			// Each optional value is bound under the same null test that added its column, so
			// every optional named parameter gets a value.
			if(pnllaUnificPagoVO.getFechaPagoEntidad()!=null){
				ps.setTimestampAtName("fecha_pago_entidad",CalendarConverter.getSqlTimestampFromCalendar(pnllaUnificPagoVO.getFechaPagoEntidad()));
			}
			if(pnllaUnificPagoVO.getFechaPago() != null){
				ps.setTimestampAtName("fecha_pago",CalendarConverter.getSqlTimestampFromCalendar(pnllaUnificPagoVO.getFechaPago()));
			}
			
			if(pnllaUnificPagoVO.getIdSoiEntidadFinanciera()!=null){
				ps.setIntAtName("id_soi_entidad_financiera", pnllaUnificPagoVO.getIdSoiEntidadFinanciera());
			}
			if(pnllaUnificPagoVO.getIdCanalPago()!=null){
				ps.setIntAtName("id_canal_pago", pnllaUnificPagoVO.getIdCanalPago());
			}
			if(pnllaUnificPagoVO.getCodigoCanalPago()!=null){
				ps.setStringAtName("codigo_canal_pago", pnllaUnificPagoVO.getCodigoCanalPago());
			}
			
			if(pnllaUnificPagoVO.getXmlRequestEstadoPago()!=null){
				Reader reader = new StringReader(pnllaUnificPagoVO.getXmlRequestEstadoPago());
				// setClob with a Reader streams the XML text into the CLOB column without first
				// building a Clob object.
				ps.setClob(contadorRequest, reader);
			}
			if(pnllaUnificPagoVO.getXmlResponseEstadoPago()!=null){
				Reader reader = new StringReader(pnllaUnificPagoVO.getXmlResponseEstadoPago());
				ps.setClob(contadorResponse, reader);
			}
			// The affected-row count is ignored, so an update that matches no row does not raise
			// an error.
			ps.executeUpdate();
		} catch(SQLException se) {
			logger.error("[ERROR][OraclePnllaUnificPagoDAOExt.actualizarPlanillaPagoPSE(PlanillaPagoVO)]"
					+ "[" + sqlStatement.toString() + "]"
					+ "[" + pnllaUnificPagoVO + "]");
			// The original SQLException is kept as the cause.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					// A failed close is only logged, so it cannot replace an exception already
					// thrown from the try block.
					logger.warn(se);
				}
			}

		}
		
	}

}
