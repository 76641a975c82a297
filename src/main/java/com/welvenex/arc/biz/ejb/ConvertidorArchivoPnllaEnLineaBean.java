/*
 * Exposes ConvertidorArchivoPnllaEnLineaSvc as a session bean whose methods each delegate one call
 * to a new ConvertidorArchivoPnllaEnLineaMngr. Only iniciarNuevoProcesoValidaryGuardarArchivo
 * takes a queue connection. It uses ProcesarCargaArchivosSvcQueue, the same queue
 * AdminProcesarCargaArchivosBean uses in notificarNuevoProcesoValidaryGuardarArchivo. The other
 * methods open only the database connection.
 */
package com.welvenex.arc.biz.ejb;

import com.raltetix.common.jee.ejb.CommonBean;
import com.welvenex.arc.biz.ConvertidorArchivoPnllaEnLineaSvc;
import com.welvenex.arc.biz.mngr.ConvertidorArchivoPnllaEnLineaMngr;
import com.welvenex.arc.biz.transfer.ArchivoEnProcesoConsultaDTO;
import com.welvenex.arc.biz.transfer.ArchivoNotificacionDTO;
import com.welvenex.arc.biz.transfer.ArchivoNotificacionResultadoDTO;
import com.welvenex.arc.biz.transfer.ConvertidorArchivoPnllaDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.raltetix.common.jee.jms.JMSConnectionFactory;
import com.raltetix.common.jee.jms.JMSQueueConnection;
import com.raltetix.common.jee.persistence.ConnectionFactory;
import com.raltetix.exception.ApplicationException;

import java.sql.Connection;

import org.apache.log4j.Logger;

/**
 * Session bean of ConvertidorArchivoPnllaEnLineaSvc: each call takes a connection from ConnectionFactory, runs
 * ConvertidorArchivoPnllaEnLineaMngr on it and closes the connection. Methods that send a message open the queue
 * connection the Mngr needs and close it too.
 */
public class ConvertidorArchivoPnllaEnLineaBean extends CommonBean implements ConvertidorArchivoPnllaEnLineaSvc {

	/**
	 * Only cerrar(JMSQueueConnection) writes to it, for close failures.
	 */
	private static final Logger logger = Logger.getLogger(ConvertidorArchivoPnllaEnLineaBean.class.getName());

	@Override
	public ArchivoNotificacionResultadoDTO iniciarNuevoProcesoValidaryGuardarArchivo(ArchivoNotificacionDTO archivoNotificacion) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		// Kept null until the lookup succeeds, so the finally block can always pass it to cerrar,
		// which ignores null.
		JMSQueueConnection jms = null;
		try {
			jms = JMSConnectionFactory.getQueueConnection("com.welvenex.arc.biz.ProcesarCargaArchivosSvcQueue");
			return new ConvertidorArchivoPnllaEnLineaMngr(conn, jms).iniciarNuevoProcesoValidaryGuardarArchivo(archivoNotificacion);
		} finally {
			// Queue before connection. cerrar swallows close errors on the queue, so the
			// connection is still closed.
			cerrar(jms);
			cerrar(conn);
		}
	}

	@Override
	public PlanillaAportanteDTO consultarRegistroTipo1(Long idPlanilla) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// idPlanilla reaches the Mngr unchecked, null included.
			return new ConvertidorArchivoPnllaEnLineaMngr(conn).consultarRegistroTipo1(idPlanilla);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public ArchivoEnProcesoConsultaDTO consultarProcesoValidarYGuardarArchivo(ArchivoEnProcesoConsultaDTO archivoEnProcesoConsulta) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new ConvertidorArchivoPnllaEnLineaMngr(conn).consultarProcesoValidarYGuardarArchivo(archivoEnProcesoConsulta);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public ConvertidorArchivoPnllaDTO procesarConvertidorArchivoPnlla(ConvertidorArchivoPnllaDTO convertidorArchivoPnlla) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// The DTO returned is whatever the Mngr gives back; this method does not decide
			// whether it is the argument itself or a new object.
			return new ConvertidorArchivoPnllaEnLineaMngr(conn).procesarConvertidorArchivoPnlla(convertidorArchivoPnlla);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public ConvertidorArchivoPnllaDTO consultarIdPlanilla(Long idConvertidor) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new ConvertidorArchivoPnllaEnLineaMngr(conn).consultarIdPlanilla(idConvertidor);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Same pattern as in AdminProcesarCargaArchivosBean: any Exception from close is logged at
	 * warn and dropped, so it cannot mask the result or an earlier exception.
	 */
	private static void cerrar(JMSQueueConnection jms) {
		if (jms != null) {
			try {
				jms.close();
			} catch (Exception e) {
				logger.warn(e);
			}
		}
	}
}
