/*
 * Serves the settlement-query operations of ConsultaPlanillaLiquidadorSvc. The two query methods
 * run ConsultaPlanillaLiquidadorMngr on a fresh database connection and close it. The notification
 * method also opens a JMSQueueConnection for COLA and gives only that queue connection to the
 * Mngr. Its finally block closes the queue connection first, then the database connection.
 */
package com.welvenex.pla.biz.ejb;

import com.raltetix.common.jee.ejb.CommonBean;
import com.raltetix.common.jee.jms.JMSConnectionFactory;
import com.raltetix.common.jee.jms.JMSQueueConnection;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.common.jee.persistence.ConnectionFactory;
import com.raltetix.exception.ApplicationException;
import com.welvenex.pla.biz.ConsultaPlanillaLiquidadorSvc;
import com.welvenex.pla.biz.mngr.ConsultaPlanillaLiquidadorMngr;
import com.welvenex.pla.biz.transfer.ConsultaPlanillasLiquidadorDTO;
import com.welvenex.pla.biz.transfer.DatosPlanillasLiquidadorDTO;
import com.welvenex.pla.biz.transfer.PlanillaPreliquidadaDTO;
import java.sql.Connection;
import org.apache.log4j.Logger;

/**
 * Session bean of ConsultaPlanillaLiquidadorSvc: each call takes a connection from ConnectionFactory, runs ConsultaPlanillaLiquidadorMngr on it and closes the connection (the asynchronous requests also open the JMSQueueConnection of the queue com.welvenex.pla.biz.ConsultaPlanillaLiquidadorSvcQueue and close it).
 */
public class ConsultaPlanillaLiquidadorBean extends CommonBean implements ConsultaPlanillaLiquidadorSvc {

	/** Cola en la que el Mngr deja los mensajes de sus procesos asincronos. */
	public static final String COLA = "com.welvenex.pla.biz.ConsultaPlanillaLiquidadorSvcQueue";

	/**
	 * Used only by cerrar(JMSQueueConnection), to record failures when closing a queue connection.
	 */
	private static final Logger logger = Logger.getLogger(ConsultaPlanillaLiquidadorBean.class.getName());

	public PagedTableDTO<DatosPlanillasLiquidadorDTO> consultarPlanillasPorLiquidador(ConsultaPlanillasLiquidadorDTO consultaPlanillasLiquidadorDTO, Integer numeroPagina, Integer cantidadRegistros) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new ConsultaPlanillaLiquidadorMngr(conn).consultarPlanillasPorLiquidador(consultaPlanillasLiquidadorDTO, numeroPagina, cantidadRegistros);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Returns nothing, so the caller gets back only an ApplicationException, if the Mngr throws
	 * one, raised after the connection is closed.
	 */
	public void consultarPlanillasPreliquidadas(PlanillaPreliquidadaDTO planillaPreliquidadaDTO) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new ConsultaPlanillaLiquidadorMngr(conn).consultarPlanillasPreliquidadas(planillaPreliquidadaDTO);
		} finally {
			cerrar(conn);
		}
	}

	public void notificarGeneracionArchivoPlanillasPreliquidasXLS(PlanillaPreliquidadaDTO planillaPreliquidadaDTO) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		// jms starts as null so the finally block can tell whether getQueueConnection returned
		// before something failed.
		JMSQueueConnection jms = null;
		try {
			jms = JMSConnectionFactory.getQueueConnection(COLA);
			// This Mngr is built from the queue connection alone; conn is not passed to it.
			new ConsultaPlanillaLiquidadorMngr(jms).notificarGeneracionArchivoPlanillasPreliquidasXLS(planillaPreliquidadaDTO);
		} finally {
			// The null check covers a failure inside getQueueConnection. Because cerrar catches
			// its own errors, a failed queue close cannot stop cerrar(conn) from running.
			if (jms != null) {
				cerrar(jms);
			}
			cerrar(conn);
		}
	}

	/**
	 * Catches every Exception from close and logs it as a warning. This way closing never throws
	 * out of the finally block and never replaces an exception that is already on its way out.
	 */
	private static void cerrar(JMSQueueConnection jms) {
		try {
			jms.close();
		} catch (Exception e) {
			logger.warn(e);
		}
	}

}
