package com.welvenex.arc.biz;

import com.welvenex.arc.biz.model.SolicAlmacenamientoVO;
import com.raltetix.exception.ApplicationException;

import java.util.Collection;

/**
 * 
 * Servicio de distribuci&oacute;n de almacenamiento asincrono por tren de
 * planillas.
 *
 */
public interface AlmacenamientoAsincronoPlanillasSvc {

    /**
     * Metodo para consultar las planillas que se estan procesando en un
     * momento dado.
     * 
     * @return
     * @throws ApplicationException
     */
    public int contarPlanillasEnProcesoAlmacenamiento() throws ApplicationException;

    /**
     * Metodo para consultar las planillas en estado Pendiente.
     * 
     * @param cantidadPlanillasPendientes
     * @return
     */
    public Collection<SolicAlmacenamientoVO> consultarSolicitudesAlmacenamientoPendientes(int cantidadPlanillasPendientes)
            throws ApplicationException;

    /**
     * Actualiza el estado de una solicitud de almacenamiento.
     * 
     * @param solic
     * @throws ApplicationException
     */
    public void actualizarEstadoSolicAlmacenamiento(SolicAlmacenamientoVO solic) throws ApplicationException;

    /**
     * Metodo para actualizar las planillas en estado En Proceso a estado
     * Pendiente.
     * 
     * @throws ApplicationException
     */
    public void actualizarSolicitudesEnProcesoAPendientes() throws ApplicationException;

    /**
     * Metodo para registrar una solicitud de almacenamiento y actualizar las planillas a un nuevo
     * estado (En Proceso).
     * 
     * @param solic almacenamiento que se va actualizar.
     * @throws ApplicationException
     */
    public void insertarSolicitudAlmacenamiento(SolicAlmacenamientoVO solic) throws ApplicationException;

    /**
     * Metodo para almacenar cotizantes de planillas de manera asincrona.
     * 
     * @param solic
     * @throws ApplicationException
     */
    public void almacenarCotizantesPlanillaParaSolicitud(SolicAlmacenamientoVO solic) throws ApplicationException;

    /**
     * Metodo para iniciar el proceso de distribucion de planillas que se
     * administra en el tren.
     */
    public void iniciarListenerAlmacenamientoAsincrono() throws ApplicationException;

    /**
     * Metodo que ejecuta un <code>Work</code> que se encarga de almacenar
     * los cotizantes de una planilla.
     * 
     * @param solic
     */
    public void iniciarWorkAlmacenamientoAsincrono(SolicAlmacenamientoVO solic) throws ApplicationException;

    /**
     * Metodo para actualizar las planillas a un estado En Proceso.
     * 
     * @param solics
     * @throws ApplicationException
     */
    public void actualizarEstadoEnProceso(Collection<SolicAlmacenamientoVO> solics) throws ApplicationException;
}
