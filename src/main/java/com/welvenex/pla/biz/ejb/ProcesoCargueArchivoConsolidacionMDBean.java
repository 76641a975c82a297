/*
 * Consumes queued messages whose object is a ValidacionArchivoConsolidacionDTO. onMessage unwraps
 * the DTO, takes a connection from ConnectionFactory, runs
 * AdministracionPlanillasMngr.validarArchivoPlanillasConsolidar on it, and hands the connection to
 * cerrar whatever the outcome.
 */
package com.welvenex.pla.biz.ejb;

import com.raltetix.common.jee.ejb.CommonBean;
import com.welvenex.pla.biz.mngr.AdministracionPlanillasMngr;
import com.welvenex.pla.biz.transfer.ValidacionArchivoConsolidacionDTO;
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
 * Consumidor de la cola com.welvenex.pla.biz.AdministracionPlanillasSvcQueue: entrega el ValidacionArchivoConsolidacionDTO a
 * AdministracionPlanillasMngr.validarArchivoPlanillasConsolidar (valida el archivo de planillas a consolidar (pago unificado) y consolida las planillas validas).
 */
public class ProcesoCargueArchivoConsolidacionMDBean extends CommonBean implements MessageListener {

	private static final Logger logger = Logger.getLogger(ProcesoCargueArchivoConsolidacionMDBean.class.getName());

	@Override
	public void onMessage(Message message) {
		ValidacionArchivoConsolidacionDTO mensaje;
		try {
			// The cast assumes an ObjectMessage carrying this DTO. Any other message or payload
			// throws ClassCastException, which is not caught here.
			mensaje = (ValidacionArchivoConsolidacionDTO) ((ObjectMessage) message).getObject();
		} catch (JMSException je) {
			// onMessage declares no checked exceptions, so the JMS failure leaves as
			// SystemException. No connection has been taken yet at this point.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, je);
		}
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AdministracionPlanillasMngr(conn).validarArchivoPlanillasConsolidar(mensaje);
		} catch (ApplicationException ae) {
			// Business errors are only logged, and onMessage then returns normally.
			// SystemException and other runtime errors still propagate.
			logger.error("Error en AdministracionPlanillasMngr.validarArchivoPlanillasConsolidar", ae);
		} finally {
			cerrar(conn);
		}
	}
}
