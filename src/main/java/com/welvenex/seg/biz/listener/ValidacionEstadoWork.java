package com.welvenex.seg.biz.listener;

import com.welvenex.seg.biz.delegate.NSOISeguridadDG;
import com.welvenex.seg.biz.model.UsuarioVO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.ExceptionMessage;
import com.raltetix.exception.factory.ExceptionManagerFactory;
import com.raltetix.exception.manager.ExceptionManager;

import commonj.work.Work;

import java.util.Collection;

import org.apache.log4j.Logger;

/**
 * Work para realizar la validacion del estado de los usuarios
 * 
 */
public class ValidacionEstadoWork implements Work {

    /**
     * Logger de la clase
     */
    private static final Logger logger = Logger.getLogger(ValidacionEstadoWork.class.getName());

    /**
     * Coleccion con los usuarios a verificar el cambio de estado
     */
    private Collection<UsuarioVO> collectionUsuarioVOs;

    /**
     * Metodo constructor
     * 
     * @param collectionUsuarioVOs Collection con los usuarios a verificar el cambio de estado
     */
    public ValidacionEstadoWork(Collection<UsuarioVO> collectionUsuarioVOs) {
        // The collection is stored as given, without a copy, so any change the caller makes before
        // run() is seen by this work.
        this.collectionUsuarioVOs = collectionUsuarioVOs;
    }

    /**
     * (sin Javadoc)
     * 
     * @see commonj.work.Work#isDaemon()
     */
    public boolean isDaemon() {
        // This is a short-lived work, not a daemon, so the work manager may run it on a pooled
        // thread.
        return false;
    }

    /**
     * (sin Javadoc)
     * 
     * @see commonj.work.Work#release()
     */
    public void release() {
    }

    /**
     * (sin Javadoc)
     * 
     * @see commonj.work.Work#run()
     */
    public void run() {
        // A fresh delegate is built for each execution of the work.
        NSOISeguridadDG nsoiSeguridadDG = new NSOISeguridadDG();

        // Verificamos que exista los usuarios a validar
        if (collectionUsuarioVOs != null) {
            // Recorremos los usuarios y llamamos al dg para validar el estado por usuario
            for (UsuarioVO usuarioVO : collectionUsuarioVOs) {
                // Each user has its own try, so one failing user is logged and the check goes on
                // with the users after it in the collection.
                try {
                    // A null element is passed straight to the delegate; nothing here filters it
                    // out.
                    nsoiSeguridadDG.validarDesbloqueoCuentaUsuario(usuarioVO);
                } catch (ApplicationException appExc) {
                    ExceptionManager excMngr = ExceptionManagerFactory.getInstance().create();
                    ExceptionMessage msg = excMngr.manejarException(appExc);
                    logger.error("[ValidacionEstadoWork] Ocurrio una excepcion controlada en el proceso de validacion del estado: (" + msg.getCodigo()
                            + ")" + msg.getMensaje(), appExc);
                } catch (Throwable exc) {
                    logger.error("[ValidacionEstadoWork] Ocurrio una excepcion NO CONTROLADA en el proceso de validacion del estado:", exc);
                }
            }
        }

        // This line is also reached after either catch block, so it is logged even when the check
        // failed.
        logger.debug("[ValidacionEstadoWork] Finalizo correctamente la validacion del estado");
    }
}
