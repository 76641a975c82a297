/*
 * Handles one corrector message per onMessage call. The payload names a file,
 * LiquidacionPlanillaXArchivoHelper copies it locally, and the copy's path goes with the DTO to
 * the Mngr; both share one connection that is closed at the end.
 */
package com.welvenex.arc.biz.ejb;

import com.raltetix.common.jee.ejb.CommonBean;
import com.welvenex.arc.biz.r1747.mngr.LiquidacionPlanillaXArchivoEvolMngr;
import com.welvenex.arc.biz.r1747.mngr.LiquidacionPlanillaXArchivoHelper;
import com.welvenex.arc.biz.transfer.ArchivoEnProcesoDTO;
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
 * Consumidor de la cola com.welvenex.arc.biz.AdminProcesarCargaArchivosSvcCorrectorQueue: entrega el ArchivoEnProcesoDTO a
 * LiquidacionPlanillaXArchivoEvolMngr.validarPlanillaXArchivoCorrector sobre una copia local del archivo.
 */
public class AdminProcesarCargaArchivosCorrectorMDBean extends CommonBean implements MessageListener {

	private static final Logger logger = Logger.getLogger(AdminProcesarCargaArchivosCorrectorMDBean.class.getName());

	@Override
	public void onMessage(Message message) {
		ArchivoEnProcesoDTO mensaje;
		try {
			// A message that is not an ObjectMessage, or whose payload is not an
			// ArchivoEnProcesoDTO, throws a ClassCastException, which is not caught here.
			mensaje = (ArchivoEnProcesoDTO) ((ObjectMessage) message).getObject();
		} catch (JMSException je) {
			// SystemException must be unchecked to be thrown from onMessage, which declares no
			// checked exceptions. It leaves before any connection is taken.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, je);
		}
		Connection conn = ConnectionFactory.getConnection();
		try {
			// The copy has to come first because its returned path is the second argument of the
			// validation.
			String archivoPlanilla = new LiquidacionPlanillaXArchivoHelper(conn).copiarPlanillaLocalmente(mensaje.getNombreArchivo());
			new LiquidacionPlanillaXArchivoEvolMngr(conn).validarPlanillaXArchivoCorrector(mensaje, archivoPlanilla);
		} catch (ApplicationException ae) {
			logger.error("Error validando el archivo del corrector " + mensaje.getIdArchivoEnProceso(), ae);
		} finally {
			cerrar(conn);
		}
	}
}
