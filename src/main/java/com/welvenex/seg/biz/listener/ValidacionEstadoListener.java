package com.welvenex.seg.biz.listener;

import com.welvenex.seg.biz.delegate.NSOISeguridadDG;
import com.welvenex.seg.biz.model.UsuarioVO;
import com.welvenex.seg.biz.type.EstadoUsuarioType;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.ExceptionMessage;
import com.raltetix.exception.factory.ExceptionManagerFactory;
import com.raltetix.exception.manager.ExceptionManager;

import commonj.timers.Timer;
import commonj.timers.TimerListener;

import java.util.Collection;

import org.apache.log4j.Logger;

/**
 * TimerListener encargado de revizar las cuentas de estado usuario en un tiempo especifico para ser desbloqueados si cumplen con las
 * condiciones necesarias
 * 
 */
public class ValidacionEstadoListener implements TimerListener {

    /**
	 * Logger de la clase
	 */
    private static final Logger logger = Logger.getLogger(ValidacionEstadoListener.class.getName());

    /**
     * Metodo inicial que se ejecuta por el time manager
     */
    public void timerExpired(Timer timer) {
        // A new delegate is built on every timer tick, so no state carries over between runs.
        NSOISeguridadDG nsoiSeguridadDG = new NSOISeguridadDG();

        // Only ApplicationException is caught here, so any other exception leaves this method and
        // reaches the timer manager that called it.
        try {
            // Recuperamos los usuarios que se encuentran actualmente bloqueados
            Collection<UsuarioVO> collectionUsuarioVOs = nsoiSeguridadDG.consultarUsuarioPorEstado(EstadoUsuarioType.BLOQUEADO.getIdEstadoUsuario());

            // A null result means there is nothing to check and no work is started. An empty
            // collection is still passed on to the delegate.
            if (collectionUsuarioVOs != null) {
                // se ejecuta los Works para realizar la validacion de estado
                nsoiSeguridadDG.iniciarWorkValidacionEstado(collectionUsuarioVOs);
            }

        } catch (ApplicationException appExc) {
            // The exception manager turns the exception into a code and a message for the log. The
            // timer itself is not cancelled, so later ticks still run.
            ExceptionManager excMngr = ExceptionManagerFactory.getInstance().create();
            ExceptionMessage msg = excMngr.manejarException(appExc);
            logger.error("[ValidacionEstadoListener] Ocurrio una excepcion controlada en el proceso de validacion de estado: (" + msg.getCodigo()
                    + ")" + msg.getMensaje(), appExc);
        }

    }

}
