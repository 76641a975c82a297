/*
 * Turns each message into one solicitarCompletarAlmacenamientoPlanilla call on
 * AdminProcesarCargaArchivosMngr. The connection it uses is opened after the payload is read and
 * closed in finally.
 */
package com.welvenex.arc.biz.ejb;

import com.raltetix.common.jee.ejb.CommonBean;
import com.welvenex.arc.biz.mngr.AdminProcesarCargaArchivosMngr;
import com.welvenex.pla.biz.transfer.AdministrarPlanillaGeneralDTO;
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
 * Consumidor de la cola com.welvenex.arc.biz.AlmacenarPlanillasIncompletasMDBeanQueue: entrega el AdministrarPlanillaGeneralDTO a
 * AdminProcesarCargaArchivosMngr.solicitarCompletarAlmacenamientoPlanilla (completa los cotizantes faltantes de la planilla).
 */
public class AlmacenarPlanillasIncompletasMDBean extends CommonBean implements MessageListener {

	private static final Logger logger = Logger.getLogger(AlmacenarPlanillasIncompletasMDBean.class.getName());

	@Override
	public void onMessage(Message message) {
		AdministrarPlanillaGeneralDTO mensaje;
		try {
			// Throws an uncaught ClassCastException when the message is not an ObjectMessage or
			// its payload is not an AdministrarPlanillaGeneralDTO.
			mensaje = (AdministrarPlanillaGeneralDTO) ((ObjectMessage) message).getObject();
		} catch (JMSException je) {
			// Unchecked because onMessage declares no checked exceptions; no connection is open
			// yet.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, je);
		}
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AdminProcesarCargaArchivosMngr(conn).solicitarCompletarAlmacenamientoPlanilla(mensaje);
		} catch (ApplicationException ae) {
			// Logs the planilla's getIdSoiPlanilla value with the error and does not rethrow, so
			// handling of the message ends normally.
			logger.error("Error completando el almacenamiento de la planilla " + mensaje.getIdSoiPlanilla(), ae);
		} finally {
			cerrar(conn);
		}
	}
}
