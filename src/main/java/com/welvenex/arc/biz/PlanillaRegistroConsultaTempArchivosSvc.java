package com.welvenex.arc.biz;

import com.welvenex.arc.biz.transfer.ArchivoNotificacionDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesRiesgosProfesionalesDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesSaludDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaConsultadaDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalesDTO;
import com.welvenex.seg.biz.transfer.UsuarioAutenticadoDTOAbstract;
import com.raltetix.exception.ApplicationException;

/**
 * Servicio para guardar y consultar la informacion temporal de una planilla y sus cotizantes.
 * 
 */
public interface PlanillaRegistroConsultaTempArchivosSvc {

    /**
     * Guarda una Planilla Aportante (temporal).
     * 
     * @param planillaAportanteDTO
     * @param planillaTotalesDTO
     * @return
     * @throws ApplicationException
     */
    Long guardarPlanillaTemporalAportante(final PlanillaAportanteDTO planillaAportanteDTO, final PlanillaTotalesDTO planillaTotalesDTO) throws ApplicationException;

    /**
     * Obtiene un objeto ObligatoriedadTotalesDTO para una planilla dada.
     * 
     * @param idPlanilla
     * @return
     * @throws ApplicationException
     */
    ObligatoriedadTotalesDTO consultarObligatoriedadTotales(final Long idPlanilla) throws ApplicationException;

    /**
     * Obtiene un objeto PlanillaTotalesDTO para una planilla dada.
     * 
     * @param idPlanilla
     * @return
     * @throws ApplicationException
     */
    PlanillaTotalesDTO consultarTotalesPlanilla(final Long idPlanilla) throws ApplicationException;

    /**
     * Consultar planilla aportante definitiva.
     * 
     * @param idPlanilla
     * @return
     * @throws ApplicationException
     */
    public PlanillaConsultadaDTO consultarPlanilla(final Long idPlanilla) throws ApplicationException;

    /**
     * Guarda la planilla definitiva del aportante.
     */
    ArchivoNotificacionDTO guardarPlanillaDefinitivaAportante(final ArchivoNotificacionDTO archivoNotificacionDTO, final UsuarioAutenticadoDTOAbstract usuario,
            final PlanillaTotalesDTO planillaTotalesDTO, final String sucursal, final String nombreArchivo, final String nombreAportante) throws ApplicationException;

    /**
     * Validar obligatoriedad aportes cajas y otros datos de la seccion salud.
     * 
     * @param obligatoriedadSalud
     * @return
     */
    ObligatoriedadTotalesDTO validarObligatoriedadSalud(final Long idPlanilla, ObligatoriedadTotalesDTO obligatoriedadTotales, ObligatoriedadTotalesSaludDTO obligatoriedadSalud)
            throws ApplicationException;

    /**
     * Validar obligatoriedad aportes cajas y otros datos de la seccion salud.
     * 
     * @param obligatoriedadSalud
     * @return
     */
    ObligatoriedadTotalesDTO validarObligatoriedadSalud(Long idPlanilla, ObligatoriedadTotalesDTO obligatoriedadTotales, ObligatoriedadTotalesSaludDTO obligatoriedadSalud,
            final boolean dividirValores) throws ApplicationException;

    /**
     * Validar obligatoriedad aportes cajas y otros datos de la seccion riesgos profesionales.
     * 
     * @param obligatoriedadRiesgos
     * @return
     */
    ObligatoriedadTotalesDTO validarObligatoriedadRiesgos(Long idPlanilla, ObligatoriedadTotalesDTO obligatoriedadTotales, ObligatoriedadTotalesRiesgosProfesionalesDTO obligatoriedadRiesgos)
            throws ApplicationException;

    /**
     * Notifica a otros usuarios del aportante que la planilla est&aacute; disponible
     * para pago.
     * 
     * @param idPlanilla
     * @param idAportante
     * @param numeroIdentificacion
     * @param idUsuarioRemitente
     * @param tipoNotificacion
     * @param nombreArchivo
     * @throws ApplicationException
     */
    void notificarAUsuariosQueLaPlanillaEstaDisponibleParaPago(final Long idPlanilla, final Long idAportante, final String numeroIdentificacion, final Long idUsuarioRemitente,
            final Integer tipoNotificacion, final String nombreArchivo) throws ApplicationException;

    /**
     * Validar obligatoriedad aportes cajas y otros datos de la seccion riesgos profesionales.
     * 
     * @param obligatoriedadRiesgos
     * @return
     */
    ObligatoriedadTotalesDTO validarObligatoriedadRiesgos(Long idPlanilla, ObligatoriedadTotalesDTO obligatoriedadTotales, ObligatoriedadTotalesRiesgosProfesionalesDTO obligatoriedadRiesgos,
            final boolean dividirValores) throws ApplicationException;

    /**
     * Metodo que modifica la clase de aportante en la Planilla (U)
     * @param idPlanilla
     * @param idAportante
     * @param claseAportante
     * @throws ApplicationException
     */
    void modificarClaseAportantePlanillaU(final Long idPlanilla, final Long idAportante, final String claseAportante) throws ApplicationException;
}
