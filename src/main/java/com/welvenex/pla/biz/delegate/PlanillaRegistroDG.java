/*
 * Forwards every call of the planilla registration service interface, unchanged, to a service
 * implementation that the constructor fetches through the inherited getBeanLookup, keyed by the
 * interface's fully qualified class name. The one field holding that implementation is the only
 * state, and it is set once per instance before any method can run. Each method passes its
 * arguments in the same order and hands back the service's return value, or lets its
 * ApplicationException propagate, so validation, null handling and persistence all happen behind
 * the service. Because the class implements the same interface, code written against
 * PlanillaRegistroSvc can hold this delegate in place of the service.
 */
package com.welvenex.pla.biz.delegate;

import com.welvenex.apt.biz.model.AportanteVO;
import com.welvenex.aud.biz.transfer.PlanillaLogDTO;
import com.welvenex.cfg.biz.model.OperadorVO;
import com.welvenex.cfg.biz.type.EstadoPlanillaType;
import com.welvenex.pla.biz.PlanillaRegistroSvc;
import com.welvenex.pla.biz.model.PlanillaPagoVO;
import com.welvenex.pla.biz.model.PlanillaUnificadaVO;
import com.welvenex.pla.biz.model.PlanillaVO;
import com.welvenex.pla.biz.transfer.InformacionPlanillaDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesRiesgosProfesionalesDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesSaludDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteParaCorreccionDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalesDTO;
import com.welvenex.pla.biz.transfer.ResponsableDTO;
import com.welvenex.pla.biz.type.FormaElaboracionType;
import com.raltetix.common.jee.delegate.CommonDGExt;
import com.raltetix.exception.ApplicationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

/**
 * Agente para el acceso desde capa web de los servicios de Registrar Planilla
 */
public class PlanillaRegistroDG extends CommonDGExt implements PlanillaRegistroSvc {

    /**
     * Servicio de registro de planillas
     */
    private PlanillaRegistroSvc planillaRegistroSvc = null;

    /**
     * Constructor
     */
    public PlanillaRegistroDG() {
        // The field's null initializer runs before this body, so after construction the field
        // holds the lookup result. A result that does not implement PlanillaRegistroSvc fails the
        // cast here with ClassCastException, while a null result is stored and surfaces as a
        // NullPointerException on the first forwarded call.
        this.planillaRegistroSvc = (PlanillaRegistroSvc) super
                .getBeanLookup(PlanillaRegistroSvc.class.getName());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.welvenex.pla.biz.PlanillaRegistroSvc#guardarPlanillaAportante(com.welvenex.pla.biz.transfer.PlanillaAportanteDTO,
     * java.util.ArrayList)
     */
    @Override
    public InformacionPlanillaDTO guardarPlanillaAportante(
            PlanillaAportanteDTO planillaAportanteDTO, ArrayList<PlanillaCotizanteDTO> cotizantes)
            throws ApplicationException {
        // Both the DTO and the cotizantes list reach the service as the same references; the
        // delegate neither copies nor checks them, so an empty or null list is handled, or
        // rejected, by the service alone.
        return planillaRegistroSvc.guardarPlanillaAportante(planillaAportanteDTO, cotizantes);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.welvenex.pla.biz.PlanillaRegistroSvc#guardarPlanillaAsistidaAportante(com.welvenex.pla.biz.transfer.PlanillaAportanteDTO,
     * java.lang.Long, java.lang.Integer, java.util.ArrayList, boolean, boolean)
     */
    @Override
    public InformacionPlanillaDTO guardarPlanillaAsistidaAportante(
            PlanillaAportanteDTO planillaAportanteDTO, Long idResponsableApte, Integer idOperador,
            ArrayList<PlanillaCotizanteDTO> planillaCotizanteSet, boolean regenerarNumeroPlanilla,
            boolean isPreliquidacion) throws ApplicationException {
        // The two trailing booleans, regenerarNumeroPlanilla then isPreliquidacion, are
        // positional, and swapping them at a call site still compiles, so keep the order matching
        // the interface. The Long and Integer wrappers may arrive null and are passed on as such.
        return planillaRegistroSvc.guardarPlanillaAsistidaAportante(planillaAportanteDTO,
                idResponsableApte, idOperador, planillaCotizanteSet, regenerarNumeroPlanilla,
                isPreliquidacion);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.welvenex.pla.biz.PlanillaRegistroSvc#eliminarPlanillaAportante(com.welvenex.pla.biz.transfer.PlanillaAportanteDTO)
     */
    @Override
    public PlanillaAportanteDTO eliminarPlanillaAportante(PlanillaAportanteDTO planillaAportanteDTO) throws ApplicationException {
        // The result is whatever DTO the service returns; the delegate adds nothing to it.
        return planillaRegistroSvc.eliminarPlanillaAportante(planillaAportanteDTO);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.welvenex.pla.biz.PlanillaRegistroSvc#eliminarCotizantePlanilla(java.lang.Long,
     * java.lang.String, java.lang.String)
     */
    @Override
    public void eliminarCotizantePlanilla(Long idPlanilla, String codigoIdentificacion,
            String numeroIdentificacion) throws ApplicationException {
        // codigoIdentificacion comes before numeroIdentificacion; both are Strings, so a swapped
        // pair compiles and reaches the service unnoticed.
        planillaRegistroSvc.eliminarCotizantePlanilla(idPlanilla, codigoIdentificacion,
                numeroIdentificacion);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.welvenex.pla.biz.PlanillaRegistroSvc#actualizarEstadoPlanilla(java.lang.Long,
     * com.welvenex.cfg.biz.type.EstadoPlanillaType)
     */
    @Override
    public void actualizarEstadoPlanilla(Long idSoiPlanilla, EstadoPlanillaType nuevoEstadoPlanilla)
            throws ApplicationException {
        // Single-planilla form of the overloaded actualizarEstadoPlanilla: a Long argument binds
        // here, while a Collection<Long> binds to the batch form further down.
        planillaRegistroSvc.actualizarEstadoPlanilla(idSoiPlanilla, nuevoEstadoPlanilla);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.welvenex.pla.biz.PlanillaRegistroSvc#actualizarPlanillaPagada(java.lang.Long, java.util.Calendar,
     * java.util.Calendar, com.welvenex.cfg.biz.model.OperadorVO)
     */
    @Override
    public void actualizarPlanillaPagada(Long idSoiPlanilla, Calendar fechaPagoEfectiva,
            Calendar fechaPagoEntidad, OperadorVO operadorPagoPse) throws ApplicationException {
        // fechaPagoEfectiva precedes fechaPagoEntidad; both are Calendar, so only reading the
        // call, not the compiler, catches a swap.
        planillaRegistroSvc.actualizarPlanillaPagada(idSoiPlanilla, fechaPagoEfectiva,
                fechaPagoEntidad, operadorPagoPse);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.welvenex.pla.biz.PlanillaRegistroSvc#insertarPlanillaPagoPSE(com.welvenex.pla.biz.model.PlanillaPagoVO)
     */
    @Override
    public void insertarPlanillaPagoPSE(PlanillaPagoVO planillaPagoVO) throws ApplicationException {
        // Insert counterpart of actualizarPlanillaPagoPSE below; both take the same PlanillaPagoVO
        // and forward it untouched, so the choice between insert and update is made by the caller.
        planillaRegistroSvc.insertarPlanillaPagoPSE(planillaPagoVO);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.welvenex.pla.biz.PlanillaRegistroSvc#actualizarPlanillaPagoOtrosCanales(com.welvenex.pla.biz.model.PlanillaVO,
     * com.welvenex.cfg.biz.model.OperadorVO, java.lang.String, java.lang.String)
     */
    @Override
    public String actualizarPlanillaPagoOtrosCanales(PlanillaVO planillaVO,
            OperadorVO operadorVO, String nombreBanco, String usuarioActualizacion) throws ApplicationException {
        // Returns the service's String result unchanged; nombreBanco and usuarioActualizacion are
        // adjacent Strings, so the compiler does not enforce their order.
        return planillaRegistroSvc.actualizarPlanillaPagoOtrosCanales(planillaVO, operadorVO, nombreBanco, usuarioActualizacion);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.welvenex.pla.biz.PlanillaRegistroSvc#corregirDatosDePlanilla(com.welvenex.pla.biz.transfer.
     * PlanillaAportanteParaCorreccionDTO)
     */
    @Override
    public PlanillaAportanteParaCorreccionDTO corregirDatosDePlanilla(
            PlanillaAportanteParaCorreccionDTO planillaAportanteParaCorreccionDTO)
            throws ApplicationException {
        // The correction DTO goes in and the service's correction DTO comes back, with no mapping
        // in between.
        return planillaRegistroSvc.corregirDatosDePlanilla(planillaAportanteParaCorreccionDTO);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.welvenex.pla.biz.PlanillaRegistroSvc#actualizarPlanillaPagoPSE(com.welvenex.pla.biz.model.PlanillaPagoVO)
     */
    @Override
    public void actualizarPlanillaPagoPSE(PlanillaPagoVO planillaPagoVO)
            throws ApplicationException {
        // Update counterpart of insertarPlanillaPagoPSE, with the same pass-through of the
        // PlanillaPagoVO reference.
        planillaRegistroSvc.actualizarPlanillaPagoPSE(planillaPagoVO);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.welvenex.pla.biz.PlanillaRegistroSvc#actualizarInformacionTotales(com.welvenex.pla.biz.transfer.
     * PlanillaAportanteDTO, java.lang.Long, com.welvenex.pla.biz.transfer.ObligatoriedadTotalesDTO,
     * java.util.Collection, java.util.Collection, boolean, boolean)
     */
    @Override
    public void actualizarInformacionTotales(PlanillaAportanteDTO planillaAportanteDTO,
            Long idPlanilla, ObligatoriedadTotalesDTO obligatoriedadTotalesDTO,
            Collection<ObligatoriedadTotalesSaludDTO> obligatoriedadTotalesSaludSet,
            Collection<ObligatoriedadTotalesRiesgosProfesionalesDTO> obligatoriedadTotalesRiesgosProfesionalesSet,
            boolean procesamientoPorArchivo, boolean planillaMN) throws ApplicationException {
        // Seven arguments go through in declared order. The two Collections are handed over as
        // given, and the booleans procesamientoPorArchivo and planillaMN are positional, so
        // reordering them compiles silently.
        planillaRegistroSvc.actualizarInformacionTotales(planillaAportanteDTO, idPlanilla,
                obligatoriedadTotalesDTO, obligatoriedadTotalesSaludSet,
                obligatoriedadTotalesRiesgosProfesionalesSet, procesamientoPorArchivo, planillaMN);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.welvenex.pla.biz.PlanillaRegistroSvc#actualizarEstadoPlanillaPagoOtrosCanales(java.lang.Long,
     * com.welvenex.cfg.biz.type.EstadoPlanillaType, java.lang.String, java.lang.String,
     * com.welvenex.pla.biz.transfer.ResponsableDTO)
     */
    @Override
    public void actualizarEstadoPlanillaPagoOtrosCanales(Long idSoiPlanilla,
            EstadoPlanillaType estadoPlanillaType, String ipCreacion, String usuarioCreacion,
            ResponsableDTO responsableDTO) throws ApplicationException {
        // Here ipCreacion comes before usuarioCreacion, the reverse of
        // registrarTrazabilidadDescargaBDUA and registrarConsolidacionPlanilla; since all are
        // Strings, check the order at each call site.
        planillaRegistroSvc.actualizarEstadoPlanillaPagoOtrosCanales(idSoiPlanilla,
                estadoPlanillaType, ipCreacion, usuarioCreacion, responsableDTO);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.welvenex.pla.biz.PlanillaRegistroSvc#actualizarTotalPagoParaFecha(java.lang.Long, java.util.Calendar,
     * java.math.BigDecimal)
     */
    @Override
    public void actualizarTotalPagoParaFecha(Long idSoiPlanilla, Calendar fechaPago,
            BigDecimal valorPago) throws ApplicationException {
        // Mirrors actualizarTotalPagoAsistidaParaFecha with the same Long, Calendar and BigDecimal
        // arguments; the delegate does not round or scale valorPago.
        planillaRegistroSvc.actualizarTotalPagoParaFecha(idSoiPlanilla, fechaPago, valorPago);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.welvenex.pla.biz.PlanillaRegistroSvc#actualizarTotalPagoAsistidaParaFecha(java.lang.Long,
     * java.util.Calendar, java.math.BigDecimal)
     */
    @Override
    public void actualizarTotalPagoAsistidaParaFecha(Long idSoiPlanilla, Calendar fechaPago,
            BigDecimal valorPago) throws ApplicationException {
        // Assisted-planilla variant of actualizarTotalPagoParaFecha. Which of the two a caller
        // invokes decides the service method reached, since the delegate forwards each one to its
        // own namesake.
        planillaRegistroSvc.actualizarTotalPagoAsistidaParaFecha(idSoiPlanilla, fechaPago,
                valorPago);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.welvenex.pla.biz.PlanillaRegistroSvc#registrarTrazabilidadEdicion(com.welvenex.pla.biz.transfer.PlanillaAportanteDTO,
     * com.welvenex.pla.biz.transfer.PlanillaTotalesDTO, int, long, java.lang.String, java.lang.String)
     */
    @Override
    public void registrarTrazabilidadEdicion(PlanillaAportanteDTO planillaAportanteDTO,
            PlanillaTotalesDTO planillaTotalesNuevos, int numeroCotizantes, long idPlanilla,
            String ipCreacion, String usuarioEvento) throws ApplicationException {
        // numeroCotizantes and idPlanilla are primitives, so a caller holding a null Integer or
        // Long fails with NullPointerException while unboxing, before the delegate is entered.
        // Note that ipCreacion precedes usuarioEvento.
        planillaRegistroSvc.registrarTrazabilidadEdicion(planillaAportanteDTO,
                planillaTotalesNuevos, numeroCotizantes, idPlanilla, ipCreacion, usuarioEvento);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.welvenex.pla.biz.PlanillaRegistroSvc#actualizarEstadoPlanilla(java.util.Collection,
     * com.welvenex.cfg.biz.type.EstadoPlanillaType)
     */
    @Override
    public void actualizarEstadoPlanilla(Collection<Long> idSoiPlanilla,
            EstadoPlanillaType nuevoEstadoPlanilla) throws ApplicationException {
        // Batch form of actualizarEstadoPlanilla: the whole collection, empty or not, goes to the
        // service in one call, and the delegate does not loop over the identifiers.
        planillaRegistroSvc.actualizarEstadoPlanilla(idSoiPlanilla, nuevoEstadoPlanilla);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.welvenex.pla.biz.PlanillaRegistroSvc#registrarTrazabilidadDescargaBDUA(java.lang.Long,
     * java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public void registrarTrazabilidadDescargaBDUA(Long idPlanilla, String numeroPlanilla,
                                                  String usuarioCreacion, String ipCreacion) throws ApplicationException {
        // usuarioCreacion precedes ipCreacion here, the same order as in
        // registrarTrazabilidadDescargaAsofondos and
        // registrarTrazabilidadDescargaValidacionPlanilla.
        planillaRegistroSvc.registrarTrazabilidadDescargaBDUA(idPlanilla, numeroPlanilla,
                usuarioCreacion, ipCreacion);
    }

    /**
     * Same signature and forwarding as the BDUA download trace above, reaching the service's
     * Asofondos method instead.
     */
    @Override
    public void registrarTrazabilidadDescargaAsofondos(Long idPlanilla, String numeroPlanilla,
                                                       String usuarioCreacion, String ipCreacion) throws ApplicationException {
        planillaRegistroSvc.registrarTrazabilidadDescargaAsofondos(idPlanilla, numeroPlanilla,
                usuarioCreacion, ipCreacion);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.welvenex.pla.biz.PlanillaRegistroSvc#registrarConsolidacionPlanilla(com.welvenex.pla.biz.transfer.PlanillaTotalesDTO,
     * java.util.Collection, com.welvenex.pla.biz.transfer.PlanillaAportanteDTO, com.welvenex.pla.biz.type.FormaElaboracionType,
     * java.lang.String, java.lang.String, java.lang.Long)
     */
    @Override
    public PlanillaUnificadaVO registrarConsolidacionPlanilla(PlanillaTotalesDTO planillaTotalesUniDTO,
            Collection<Long> idPlanillasConsolidar, PlanillaAportanteDTO planillaAportanteDTO,
            FormaElaboracionType formaElaboracionType, String usuarioCreacion, String ipCreacion,
            Long idArchivoProceso) throws ApplicationException {
        // Returns the service's PlanillaUnificadaVO. The identifier collection and
        // idArchivoProceso, which as a Long may be null, reach the service exactly as passed.
        return planillaRegistroSvc.registrarConsolidacionPlanilla(planillaTotalesUniDTO,
                idPlanillasConsolidar, planillaAportanteDTO, formaElaboracionType,
                usuarioCreacion, ipCreacion, idArchivoProceso);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.welvenex.pla.biz.PlanillaRegistroSvc#registrarPagoElectronicoOtrosCanales(com.welvenex.aud.biz.transfer.PlanillaLogDTO,
     * long, java.lang.String)
     */
    @Override
    public void registrarPagoElectronicoOtrosCanales(PlanillaLogDTO planillaLogDTO,
            long idPlanilla, String codigoOperador) throws ApplicationException {
        // idPlanilla is a primitive long, so it can never be null here; codigoOperador is
        // forwarded as a plain String.
        planillaRegistroSvc.registrarPagoElectronicoOtrosCanales(planillaLogDTO, idPlanilla,
                codigoOperador);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.welvenex.pla.biz.PlanillaRegistroSvc#asociarPlanillasAportanteTipoU(java.lang.Long,
     * com.welvenex.apt.biz.model.AportanteVO)
     */
    @Override
    public void asociarPlanillasAportanteTipoU(Long idSoiAportante, AportanteVO aportante)
            throws ApplicationException {
        // Both the aportante identifier and the AportanteVO reach the service unchanged; the
        // delegate does not check that they describe the same aportante.
        planillaRegistroSvc.asociarPlanillasAportanteTipoU(idSoiAportante, aportante);
    }

    /**
     * Third download-trace entry point, sharing the four-argument shape of the BDUA and Asofondos
     * methods.
     */
    @Override
    public void registrarTrazabilidadDescargaValidacionPlanilla(Long idPlanilla, String numeroPlanilla,
            String usuarioCreacion, String ipCreacion) throws ApplicationException {
        planillaRegistroSvc.registrarTrazabilidadDescargaValidacionPlanilla(
                idPlanilla, numeroPlanilla, usuarioCreacion, ipCreacion);
    }
}
