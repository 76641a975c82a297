/*
 * Wraps one storage request as a commonj Work so that a WorkManager can run it on its own thread.
 * run stores the request's contributors through the delegate and, on success, logs the temporary
 * and final payroll ids. Any exception is only logged, and nothing here changes the request's
 * state afterwards.
 */
package com.welvenex.arc.biz.listener;

import com.welvenex.arc.biz.delegate.AlmacenamientoAsincronoPlanillasDG;
import com.welvenex.arc.biz.model.SolicAlmacenamientoVO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.ExceptionMessage;
import com.raltetix.exception.factory.ExceptionManagerFactory;
import com.raltetix.exception.manager.ExceptionManager;

import commonj.work.Work;

import org.apache.log4j.Logger;

public class AlmacenamientoMasivoWork implements  Work {
	
	private static final Logger logger = Logger.getLogger(AlmacenamientoMasivoWork.class.getName());
	
	/**
	 * The request passed in by the scheduler; run reads its ids for the delegate call and for the
	 * log line.
	 */
	private SolicAlmacenamientoVO solicitudVo;

	public AlmacenamientoMasivoWork(SolicAlmacenamientoVO solicitudVo) {
		super();
		this.solicitudVo = solicitudVo;
	}

	public void run() {
		AlmacenamientoAsincronoPlanillasDG almacenamientoDg = null;
		try{
			almacenamientoDg = new AlmacenamientoAsincronoPlanillasDG();
			almacenamientoDg.almacenarCotizantesPlanillaParaSolicitud(solicitudVo);
			logger.debug("[AlmacenamientoMasivoWork] Finalizo correctamente el almacenamiento de la planilla (idTmp): "+solicitudVo.getIdTmpPlanilla()+" (idPlanilla): "+solicitudVo.getIdSoiPlanilla());
		}catch(ApplicationException appExc){
			ExceptionManager excMngr = ExceptionManagerFactory.getInstance().create();
			ExceptionMessage msg = excMngr.manejarException(appExc);
			logger.error("[AlmacenamientoMasivoWork] Ocurrio una excepcion controlada en el proceso de almacenamiento de planillas asincrono: ("+msg.getCodigo()+")"+msg.getMensaje(),appExc);
		}catch(Throwable e){
			logger.error("[AlmacenamientoMasivoWork] Ocurrio una excepcion NO CONTROLADA en el proceso de almacenamiento de planillas asincrono:",e);
		}
	}

	/**
	 * Returning false declares the work short-lived under commonj semantics, so it does not need a
	 * dedicated daemon thread.
	 */
	public boolean isDaemon() {
		return false;
	}

	public void release() {
	}

}
