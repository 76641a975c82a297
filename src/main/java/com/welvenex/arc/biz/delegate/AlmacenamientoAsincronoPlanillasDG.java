/*
 * Delegate for the asynchronous planilla storage service, with one method per operation. Every
 * call is forwarded unchanged to a service looked up once by its interface name. The operations
 * cover counting planillas being stored, reading pending requests, inserting requests, changing
 * their state, storing a request's cotizantes, and starting the listener and work units.
 */
package com.welvenex.arc.biz.delegate;

import com.welvenex.arc.biz.AlmacenamientoAsincronoPlanillasSvc;
import com.welvenex.arc.biz.model.SolicAlmacenamientoVO;
import com.raltetix.common.jee.delegate.CommonDGExt;
import com.raltetix.exception.ApplicationException;

import java.util.Collection;

public class AlmacenamientoAsincronoPlanillasDG extends CommonDGExt implements AlmacenamientoAsincronoPlanillasSvc {
	/**
	 * Initialized as each instance is created, through the inherited lookup keyed by the
	 * interface's fully qualified name. Being final, it cannot be replaced afterwards.
	 */
	private final AlmacenamientoAsincronoPlanillasSvc almacenameintoAsincSvc = (AlmacenamientoAsincronoPlanillasSvc)super.getBeanLookup(AlmacenamientoAsincronoPlanillasSvc.class.getName());
	
	public int contarPlanillasEnProcesoAlmacenamiento() throws ApplicationException {
		return almacenameintoAsincSvc.contarPlanillasEnProcesoAlmacenamiento();
	}

	/**
	 * cantidadRegs is passed through without any check here, so any limit or handling of zero or
	 * negative values is up to the service.
	 */
	public Collection<SolicAlmacenamientoVO> consultarSolicitudesAlmacenamientoPendientes(int cantidadRegs) throws ApplicationException {
		return almacenameintoAsincSvc.consultarSolicitudesAlmacenamientoPendientes(cantidadRegs);
	}

	public void actualizarEstadoSolicAlmacenamiento(SolicAlmacenamientoVO solicAlmacenamiento) throws ApplicationException {
		almacenameintoAsincSvc.actualizarEstadoSolicAlmacenamiento(solicAlmacenamiento);
	}

	public void actualizarSolicitudesEnProcesoAPendientes() throws ApplicationException {
		almacenameintoAsincSvc.actualizarSolicitudesEnProcesoAPendientes();
	}

	public void insertarSolicitudAlmacenamiento(SolicAlmacenamientoVO solAlmVo) throws ApplicationException {
		almacenameintoAsincSvc.insertarSolicitudAlmacenamiento(solAlmVo);
	}

	public void almacenarCotizantesPlanillaParaSolicitud(SolicAlmacenamientoVO solicitud)
			throws ApplicationException {
		almacenameintoAsincSvc.almacenarCotizantesPlanillaParaSolicitud(solicitud);
	}

	public void iniciarListenerAlmacenamientoAsincrono() throws ApplicationException {
		almacenameintoAsincSvc.iniciarListenerAlmacenamientoAsincrono();
	}

	public void iniciarWorkAlmacenamientoAsincrono(
			SolicAlmacenamientoVO solicitudAlmacenamiento)
			throws ApplicationException {
		almacenameintoAsincSvc.iniciarWorkAlmacenamientoAsincrono(solicitudAlmacenamiento);
	}

	public void actualizarEstadoEnProceso(Collection<SolicAlmacenamientoVO> solicitudes)
			throws ApplicationException {
		almacenameintoAsincSvc.actualizarEstadoEnProceso(solicitudes);
	}
}
