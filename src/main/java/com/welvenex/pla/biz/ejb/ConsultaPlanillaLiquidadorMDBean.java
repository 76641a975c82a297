/*
 * Handles queued requests to build the spreadsheet of pre-settled planillas. Each message is read
 * as a PlanillaPreliquidadaDTO before a connection is taken. The DTO is then given to
 * GenerarArchivoXLSPlanillasPreliquidadasMngr, a different Mngr from the one that enqueues the
 * requests. A Mngr ApplicationException is logged and not rethrown, and the connection is always
 * closed in finally.
 */
package com.welvenex.pla.biz.ejb;

import com.raltetix.common.jee.ejb.CommonBean;
import com.welvenex.pla.biz.mngr.GenerarArchivoXLSPlanillasPreliquidadasMngr;
import com.welvenex.pla.biz.transfer.PlanillaPreliquidadaDTO;
import com.raltetix.common.jee.persistence.ConnectionFactory;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Consumidor de la cola com.welvenex.pla.biz.ConsultaPlanillaLiquidadorSvcQueue: entrega el PlanillaPreliquidadaDTO a
 * GenerarArchivoXLSPlanillasPreliquidadasMngr.consultarPlanillasPreliquidadas (genera el Excel de planillas preliquidadas y lo
 * envia por correo, adjunto o como enlace): ConsultaPlanillaLiquidadorMngr encola aqui lo que supera sus limites.
 */
public class ConsultaPlanillaLiquidadorMDBean extends CommonBean implements MessageListener {

	private static final Logger logger = Logger.getLogger(ConsultaPlanillaLiquidadorMDBean.class.getName());

	@Override
	public void onMessage(Message message) {
		PlanillaPreliquidadaDTO mensaje;
		try {
			// A wrong message or body type fails with an uncaught ClassCastException before any
			// connection exists.
			mensaje = (PlanillaPreliquidadaDTO) ((ObjectMessage) message).getObject();
		} catch (JMSException je) {
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, je);
		}
		Connection conn = ConnectionFactory.getConnection();
		try {
			// The whole build runs inside this one call on this one connection. The connection
			// stays open until the Mngr returns or throws.
			new GenerarArchivoXLSPlanillasPreliquidadasMngr(conn).consultarPlanillasPreliquidadas(mensaje);
		} catch (ApplicationException ae) {
			logger.error("Error en GenerarArchivoXLSPlanillasPreliquidadasMngr.consultarPlanillasPreliquidadas", ae);
		} finally {
			cerrar(conn);
		}
	}
}
