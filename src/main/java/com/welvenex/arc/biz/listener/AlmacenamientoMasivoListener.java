/*
 * Runs on each timer tick to start asynchronous storage of pending payroll requests, limited by a
 * configured thread count. timerExpired takes the configured count and subtracts the requests
 * already in process to get the free slots. It then fetches that many pending requests through the
 * delegate, marks them all in process, and schedules one work per request. Errors from any step
 * are logged and swallowed, so the tick simply ends.
 */
package com.welvenex.arc.biz.listener;

import com.welvenex.arc.biz.delegate.AlmacenamientoAsincronoPlanillasDG;
import com.welvenex.arc.biz.model.SolicAlmacenamientoVO;
import com.welvenex.pla.biz.configuration.PlaPropertiesConfiguration;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.ExceptionMessage;
import com.raltetix.exception.factory.ExceptionManagerFactory;
import com.raltetix.exception.manager.ExceptionManager;

import commonj.timers.Timer;
import commonj.timers.TimerListener;

import java.util.Collection;

import org.apache.log4j.Logger;

public class AlmacenamientoMasivoListener implements TimerListener {
	
	private static final Logger logger = Logger.getLogger(AlmacenamientoMasivoListener.class.getName());

	public void timerExpired(Timer timer) {
		AlmacenamientoAsincronoPlanillasDG almacenamientoDg = null;
		int hilosDisponibles = 0;
		Collection<SolicAlmacenamientoVO> solicitudesPendientes = null;
		try{
			// With 5 configured threads and 3 requests in process this yields 2. The result can be
			// negative if more requests are in process than configured, and the check below treats
			// that as no capacity too.
			hilosDisponibles = cantidadEjecucionesDisponibles();
			if(hilosDisponibles <= 0){
				logger.error("[AlmacenamientoMasivoListener] No se encuentran hilos disponibles para la ejecucion del procedimiento de almacenamiento asincrono de cotizantes");
				return;
			}
			almacenamientoDg = new AlmacenamientoAsincronoPlanillasDG();
			solicitudesPendientes = almacenamientoDg.consultarSolicitudesAlmacenamientoPendientes(hilosDisponibles);
			if(solicitudesPendientes.isEmpty()){
				logger.debug("[AlmacenamientoMasivoListener] No se encuentran ninguna solicitud de almacenamiento masivo pendiente");
				return;
			}
			// The batch is marked in process before scheduling, so the next tick counts these
			// requests as occupied slots even if their work has not started yet.
			almacenamientoDg.actualizarEstadoEnProceso(solicitudesPendientes);
			for(SolicAlmacenamientoVO solicitud : solicitudesPendientes) {
				almacenamientoDg.iniciarWorkAlmacenamientoAsincrono(solicitud);
				logger.debug("[AlmacenamientoMasivoListener] Inicio la solicitud de almacenamiento masivo para la planilla: " + solicitud.getIdSoiPlanilla());
			}
		}catch(ApplicationException appExc){
			ExceptionManager excMngr = ExceptionManagerFactory.getInstance().create();
			ExceptionMessage msg = excMngr.manejarException(appExc);
			logger.error("[AlmacenamientoMasivoListener] Ocurrio una excepcion controlada en el proceso de almacenamiento de planillas asincrono: ("+msg.getCodigo()+")"+msg.getMensaje(),appExc);
			return;
		}catch(Throwable e){
			logger.error("[AlmacenamientoMasivoListener] Ocurrio una excepcion NO controlada en el proceso de almacenamiento de planillas asincrono",e);
			return;
		}
	}
	
	private int cantidadEjecucionesDisponibles() throws ApplicationException{
		String cantidadHilosConfiguradosStr = PlaPropertiesConfiguration.getInstance().getValorPropiedad("cantidad.hilos.almacenamiento.asincrono");
		int cantidadHilosConfigurados = Integer.valueOf(cantidadHilosConfiguradosStr);
		AlmacenamientoAsincronoPlanillasDG delegate = new AlmacenamientoAsincronoPlanillasDG();
		int ejecucionesActuales = delegate.contarPlanillasEnProcesoAlmacenamiento();
		return (cantidadHilosConfigurados - ejecucionesActuales);
	}

}
