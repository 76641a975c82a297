/*
 * Hands each file-processing request off to a JMS queue rather than doing the work here. Each of
 * the four service methods wraps the given DTO in an ObjectMessage and sends it to the same queue,
 * whose name is built from the service interface's class name. Each call opens its own connection
 * and closes it before returning. A send failure is rethrown as a SystemException, while a close
 * failure is only logged. The methods share no state other than the logger.
 */
package com.welvenex.apt.biz.delegate;

import com.welvenex.apt.biz.ProcesoCargueArchivoApteSvc;
import com.welvenex.cfg.biz.transfer.MensajeProcesoArchivoDTO;
import com.raltetix.common.jee.delegate.CommonDGExt;
import com.raltetix.common.jee.jms.JMSConnectionFactory;
import com.raltetix.common.jee.jms.JMSQueueConnection;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import javax.jms.JMSException;
import javax.jms.ObjectMessage;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Acts as the client-side implementation of the service: callers invoke the interface and the real
 * processing happens wherever the queue is consumed.
 */
public class ProcesoCargueArchivoApteDG extends CommonDGExt implements ProcesoCargueArchivoApteSvc {

    /**
     * Used only to warn when closing a connection fails; send errors are rethrown, not logged.
     */
    private final static Logger logger = Logger.getLogger(ProcesoCargueArchivoApteDG.class.getName());

    /**
     * Opens a queue connection, sends the DTO as an object message, and closes the connection in
     * finally whether or not the send succeeded.
     */
    @Override
    public void procesamientoArchivoLey1233(MensajeProcesoArchivoDTO mensaje) throws ApplicationException {
        // Starts as null so the finally block can tell whether a connection was ever obtained.
        JMSQueueConnection jmsConnection = null;
        try {
            // The queue name is the interface's fully qualified name plus "Queue", so renaming or
            // moving that interface changes which queue is used.
            jmsConnection = JMSConnectionFactory.getQueueConnection(ProcesoCargueArchivoApteSvc.class.getName() + "Queue");
            // The message holds only the DTO, so a consumer cannot tell from the message itself
            // which of the four methods sent it.
            ObjectMessage msg = jmsConnection.getQueueSession().createObjectMessage(mensaje);
            jmsConnection.getQueueSender().send(msg);
        } catch (JMSException ne) {
            // Only JMSException is wrapped, under the general system code; runtime exceptions from
            // the factory or session pass through unchanged.
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, ne);
        } finally {
            // If getQueueConnection threw, the variable is still null and there is nothing to
            // close.
            if (jmsConnection != null) {
                try {
                    jmsConnection.close();
                } catch (Exception se) {
                    logger.warn("Error cerrando conexión de mensajería: ", se);
                }
            }
        }
    }

    /**
     * Follows the same path as procesamientoArchivoLey1233, to the same queue with an identically
     * built message.
     */
    @Override
    public void procesamientoArchivoMiPymes(MensajeProcesoArchivoDTO mensaje) throws ApplicationException {
        JMSQueueConnection jmsConnection = null;
        try {
            jmsConnection = JMSConnectionFactory.getQueueConnection(ProcesoCargueArchivoApteSvc.class.getName() + "Queue");
            ObjectMessage msg = jmsConnection.getQueueSession().createObjectMessage(mensaje);
            jmsConnection.getQueueSender().send(msg);
        } catch (JMSException ne) {
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, ne);
        } finally {
            if (jmsConnection != null) {
                try {
                    jmsConnection.close();
                } catch (Exception se) {
                    logger.warn("Error cerrando conexión de mensajería: ", se);
                }
            }
        }
    }

    /**
     * Follows the same send-and-close path to the same queue as the other methods.
     */
    @Override
    public void procesamientoCargueArchivo(MensajeProcesoArchivoDTO mensaje) throws ApplicationException {
        JMSQueueConnection jmsConnection = null;
        try {
            jmsConnection = JMSConnectionFactory.getQueueConnection(ProcesoCargueArchivoApteSvc.class.getName() + "Queue");
            ObjectMessage msg = jmsConnection.getQueueSession().createObjectMessage(mensaje);
            jmsConnection.getQueueSender().send(msg);
        } catch (JMSException ne) {
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, ne);
        } finally {
            if (jmsConnection != null) {
                try {
                    jmsConnection.close();
                } catch (Exception se) {
                    logger.warn("Error cerrando conexión de mensajería: ", se);
                }
            }
        }
    }

    /**
     * Follows the same send-and-close path to the same queue as the other three methods.
     */
    @Override
    public void procesamientoArchivoApteClaseD(MensajeProcesoArchivoDTO mensaje) throws ApplicationException {
        JMSQueueConnection jmsConnection = null;
        try {
            jmsConnection = JMSConnectionFactory.getQueueConnection(ProcesoCargueArchivoApteSvc.class.getName() + "Queue");
            ObjectMessage msg = jmsConnection.getQueueSession().createObjectMessage(mensaje);
            jmsConnection.getQueueSender().send(msg);
        } catch (JMSException ne) {
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, ne);
        } finally {
            if (jmsConnection != null) {
                try {
                    jmsConnection.close();
                } catch (Exception se) {
                    logger.warn("Error cerrando conexión de mensajería: ", se);
                }
            }
        }
    }
}
