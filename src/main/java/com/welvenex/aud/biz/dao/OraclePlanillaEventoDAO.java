/*
 * Inserts planilla audit events through JDBC on the connection given to the constructor. insertar
 * prepares the event statement and the value statement once and reuses them for every element. For
 * each event it draws one id, writes the event row, then writes one value row per non-null
 * attribute under that same id. An SQLException is logged and rethrown as SystemException, and
 * both statements are closed whatever the outcome.
 */
package com.welvenex.aud.biz.dao;

import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.SysExceptionCodesConstants;
import com.raltetix.exception.SystemException;
import com.welvenex.aud.biz.transfer.PlanillaLogDTO;
import com.welvenex.aud.biz.type.AtributoLog;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Collection;
import java.util.Map;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;

/**
 * Escribe los eventos de trazabilidad de planillas: una fila por evento en AUD_PLANILLA_EVENTO y
 * una fila por atributo con valor en AUD_PLANILLA_EVENTO_VALOR.
 */
public class OraclePlanillaEventoDAO extends CommonDAO {

	private static final Logger logger = Logger.getLogger(OraclePlanillaEventoDAO.class.getName());

	/**
	 * Sequence name passed to getNextvalSecuenciaOracle; each value drawn is written as
	 * ID_AUD_PLANILLA_EVENTO in one event row and in all of its value rows.
	 */
	private static final String SEQ_AUD_PLANILLA_EVENTO = "SEQ_AUD_PLANILLA_EVENTO";

	/**
	 * The placeholders are bound by name through the set...AtName methods, so each name here must
	 * match the one used in insertar exactly.
	 */
	private static final String SQL_INS_EVENTO = "INSERT INTO AUD_PLANILLA_EVENTO (ID_AUD_PLANILLA_EVENTO, ID_SOI_PLANILLA, "
			+ "NUMERO_PLANILLA, EVENTO, FECHA_EVENTO, USUARIO_EVENTO, IP_CREACION, ES_PLANILLA_UNIFICADA, "
			+ "ID_SOI_TP_IDENTIFICACION_RES, NUMERO_IDENTIFICACION_RES, NOMBRE_RESPONSABLE) VALUES (:idAudPlanillaEvento, "
			+ ":idSoiPlanilla, :numeroPlanilla, :evento, :fechaEvento, :usuarioEvento, :ipCreacion, :esPlanillaUnificada, "
			+ ":idSoiTpIdentificacionRes, :numeroIdentificacionRes, :nombreResponsable)";

	private static final String SQL_INS_VALOR = "INSERT INTO AUD_PLANILLA_EVENTO_VALOR (ID_AUD_PLANILLA_EVENTO, ATRIBUTO, VALOR) "
			+ "VALUES (:idAudPlanillaEvento, :atributo, :valor)";

	public OraclePlanillaEventoDAO(Connection conn) {
		super(conn);
	}

	/**
	 * Inserta los eventos en el orden de la coleccion. Los valores se guardan como texto
	 * (String.valueOf); un atributo con valor null no se guarda.
	 */
	public void insertar(Collection<PlanillaLogDTO> eventos) {
		OraclePreparedStatement psEvento = null;
		OraclePreparedStatement psValor = null;
		try {
			// Every named parameter is set again on each pass of the loop, so no value is carried
			// over from the previous event.
			psEvento = (OraclePreparedStatement) getConnection().prepareStatement(SQL_INS_EVENTO);
			psValor = (OraclePreparedStatement) getConnection().prepareStatement(SQL_INS_VALOR);
			for (PlanillaLogDTO evento : eventos) {
				// One sequence value per event: two events with three non-null values in total
				// give two event rows and three value rows.
				long idEvento = getNextvalSecuenciaOracle(SEQ_AUD_PLANILLA_EVENTO);
				psEvento.setLongAtName("idAudPlanillaEvento", idEvento);
				// setLongAtName takes a primitive long, so a null Long would fail on unboxing; it
				// is written as SQL NULL instead, and the same applies to
				// idSoiTpIdentificacionRes.
				if (evento.getIdSoiPlanilla() != null) {
					psEvento.setLongAtName("idSoiPlanilla", evento.getIdSoiPlanilla());
				} else {
					psEvento.setNullAtName("idSoiPlanilla", Types.NUMERIC);
				}
				psEvento.setStringAtName("numeroPlanilla", evento.getNumeroPlanilla());
				// planillaEventoLog and fechaEvento must not be null; otherwise a
				// NullPointerException escapes without wrapping, since it is not an SQLException.
				psEvento.setStringAtName("evento", evento.getPlanillaEventoLog().name());
				psEvento.setTimestampAtName("fechaEvento", new Timestamp(evento.getFechaEvento().getTimeInMillis()));
				psEvento.setStringAtName("usuarioEvento", evento.getUsuarioEvento());
				psEvento.setStringAtName("ipCreacion", evento.getIpCreacion());
				psEvento.setIntAtName("esPlanillaUnificada", evento.isEsPlanillaUnificada() ? 1 : 0);
				if (evento.getIdSoiTpIdentificacionRes() != null) {
					psEvento.setIntAtName("idSoiTpIdentificacionRes", evento.getIdSoiTpIdentificacionRes());
				} else {
					psEvento.setNullAtName("idSoiTpIdentificacionRes", Types.NUMERIC);
				}
				psEvento.setStringAtName("numeroIdentificacionRes", evento.getNumeroIdentificacionRes());
				psEvento.setStringAtName("nombreResponsable", evento.getNombreResponsable());
				logger.debug("[OraclePlanillaEventoDAO.insertar][" + idEvento + "][" + evento.getPlanillaEventoLog() + "]");
				psEvento.executeUpdate();

				if (evento.getValores() != null) {
					for (Map.Entry<AtributoLog, Object> valor : evento.getValores().entrySet()) {
						// Null values are skipped; others are stored as text, e.g. an Integer 42
						// becomes "42" under the key's name().
						if (valor.getValue() != null) {
							psValor.setLongAtName("idAudPlanillaEvento", idEvento);
							psValor.setStringAtName("atributo", valor.getKey().name());
							psValor.setStringAtName("valor", String.valueOf(valor.getValue()));
							psValor.executeUpdate();
						}
					}
				}
			}
		} catch (SQLException se) {
			// SystemException needs no throws clause, so it is unchecked; rows already executed
			// before the failure are not rolled back here.
			logger.error("[ERROR][OraclePlanillaEventoDAO.insertar]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// cerrar swallows close errors, so the second close still runs and an exception from
			// the try block is not replaced.
			cerrar(psValor);
			cerrar(psEvento);
		}
	}

	/**
	 * Accepts null because a failed prepareStatement leaves one or both statements unassigned.
	 */
	private static void cerrar(OraclePreparedStatement ps) {
		if (ps != null) {
			try {
				ps.close();
			} catch (SQLException se) {
				logger.warn("Excepcion al cerrar statement: ", se);
			}
		}
	}
}
