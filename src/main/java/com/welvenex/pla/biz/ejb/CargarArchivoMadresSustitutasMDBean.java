/*
 * Consumes queued load requests so the work runs outside the caller's request. The message body is
 * read first, and only then is a connection taken, so a message that cannot be read never takes
 * one. An ApplicationException from the Mngr is logged and swallowed, and onMessage then returns
 * normally. Any unchecked exception still leaves the method, but only after the connection is
 * closed.
 */
package com.welvenex.pla.biz.ejb;

import com.raltetix.common.jee.ejb.CommonBean;
import com.welvenex.pla.biz.mngr.CargarArchivoMadresSustitutasMngr;
import com.welvenex.pla.biz.transfer.CargueArchivoMadresSustitutasDTO;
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
 * Consumidor de la cola com.welvenex.pla.biz.CargarArchivoMadresSustitutasSvcQueue: entrega el CargueArchivoMadresSustitutasDTO a
 * CargarArchivoMadresSustitutasMngr.inicioDeProcesoCargueArchivoMadresSustitutas (carga el archivo de madres sustitutas del periodo y envia el resultado por correo).
 */
public class CargarArchivoMadresSustitutasMDBean extends CommonBean implements MessageListener {

	private static final Logger logger = Logger.getLogger(CargarArchivoMadresSustitutasMDBean.class.getName());

	@Override
	public void onMessage(Message message) {
		CargueArchivoMadresSustitutasDTO mensaje;
		try {
			// A message that is not an ObjectMessage, or whose body is of another type, fails here
			// with a ClassCastException that is not caught.
			mensaje = (CargueArchivoMadresSustitutasDTO) ((ObjectMessage) message).getObject();
		} catch (JMSException je) {
			// onMessage declares no checked exceptions, so the JMSException is wrapped in
			// SystemException and leaves the method. No connection has been opened yet.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, je);
		}
		Connection conn = ConnectionFactory.getConnection();
		try {
			new CargarArchivoMadresSustitutasMngr(conn).inicioDeProcesoCargueArchivoMadresSustitutas(mensaje);
		} catch (ApplicationException ae) {
			logger.error("Error en CargarArchivoMadresSustitutasMngr.inicioDeProcesoCargueArchivoMadresSustitutas", ae);
		} finally {
			cerrar(conn);
		}
	}
}
