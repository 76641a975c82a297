package com.welvenex.seg.biz.listener;

import com.welvenex.seg.biz.delegate.NSOISeguridadDG;

import org.apache.log4j.Logger;

import weblogic.application.ApplicationLifecycleEvent;
import weblogic.application.ApplicationLifecycleListener;

/**
 * ApplicationLifecycleListener usado para inicializar el timerManager que registrara el listener para la validacion del estado al
 * iniciar la aplicacion.
 * 
 */
public class ValidacionEstadoStartupListener extends ApplicationLifecycleListener {

    /**
	 * Logger de la clase
	 */
    private static final Logger logger = Logger.getLogger(ValidacionEstadoStartupListener.class.getName());

    /**
     * Metodo que se ejecutara al iniciar la applicacion, instancia el DG y llama al metodo para registrar el listener encargado de la
     * validacion del estado.
     */
    @Override
    public void postStart(ApplicationLifecycleEvent evt) {
        // The catch below covers everything thrown while starting, including unchecked exceptions,
        // and wraps it in a RuntimeException. This makes a failed registration of the state-check
        // listener show up as an application start failure instead of being logged and ignored.
        try {
            logger.debug("<<Pmorales>>[ValidacionEstadoStartupListener][DEBUG] Iniciando el componente de validacion de estados");
            NSOISeguridadDG nsoiSeguridadDG = new NSOISeguridadDG();
            nsoiSeguridadDG.iniciarListenerValidacionEstado();
            logger.debug("<<Pmorales>>[ValidacionEstadoStartupListener][DEBUG]  Inicio correctamente el componente de validacion de estados");
        } catch (Exception exc) {
            logger.error("<<Pmorales>>[ValidacionEstadoStartupListener][ERROR] Ocurrio un error inicializando el componente de validacion de estados",
                    exc);
            // The original exception is kept as the cause, so its stack trace is not lost.
            throw new RuntimeException("Error iniciando el componente de validacion de estados: " + exc.getMessage(), exc);
        }
    }

}
