package com.welvenex.pla.biz.mngr;

import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.model.OperadorVO;
import com.welvenex.cfg.biz.type.EstadoPlanillaConsolidadaType;
import com.welvenex.cfg.biz.type.EstadoPlanillaType;
import com.welvenex.cfg.biz.type.NormatividadType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.PlanillaRegistroSvc;
import com.welvenex.pla.biz.dao.OracleEliminacionPlanillaDAO;
import com.welvenex.pla.biz.dao.OraclePlanillaCotizanteDAO;
import com.welvenex.pla.biz.dao.OraclePlanillaDAO;
import com.welvenex.pla.biz.dao.OraclePlanillaPagoDAO;
import com.welvenex.pla.biz.dao.OraclePlanillaUnificadaDAOExt;
import com.welvenex.pla.biz.mngr.totalizador.TotalizadorPlanillaMngr;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.model.PlanillaPagoVO;
import com.welvenex.pla.biz.model.PlanillaUnificadaVO;
import com.welvenex.pla.biz.model.PlanillaVO;
import com.welvenex.pla.biz.reglas.NSOIRNCotizante;
import com.welvenex.pla.biz.roe.NormatividadROE;
import com.welvenex.pla.biz.roe.OracleEntidadFinancieraOC;
import com.welvenex.pla.biz.roe.OraclePlanillaROE;
import com.welvenex.pla.biz.transfer.InformacionPlanillaDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalesDTO;
import com.welvenex.pla.biz.type.EstadoPlanillaPagoType;
import com.welvenex.pla.biz.type.FormaElaboracionType;
import com.welvenex.pla.biz.type.SubTipoCotizanteType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.welvenex.pla.biz.validator.CotizanteValidator;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.common.validator.ValidadorUtil;
import com.raltetix.exception.ApplicationException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Map;

import org.apache.log4j.Logger;

public class PlanillaRegistroMngr extends CommonMngr implements PlanillaRegistroSvc {
    private static final Logger logger = Logger.getLogger(PlanillaRegistroMngr.class.getName());

    public PlanillaRegistroMngr(Connection conn) {
        super(conn);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public InformacionPlanillaDTO guardarPlanillaAportante(PlanillaAportanteDTO planillaAportanteDTO, ArrayList<PlanillaCotizanteDTO> cotizantes) throws ApplicationException {
        InformacionPlanillaDTO informacionPlanillaDTO = null;
        AlmacenamientoPlanillaHelper almacenamientoHelper = new AlmacenamientoPlanillaHelper(super.getConnection());
        //Modalidad de planilla ELECTRONICA
        planillaAportanteDTO.setModalidadPlanilla(0);
        informacionPlanillaDTO = guardarPlanilla(planillaAportanteDTO, cotizantes, null, null, false, false);
        almacenamientoHelper.registrarTrazabilidadPlanilla(planillaAportanteDTO, informacionPlanillaDTO, null);
        return informacionPlanillaDTO;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public InformacionPlanillaDTO guardarPlanillaAsistidaAportante(PlanillaAportanteDTO planillaAportanteDTO
            , Long idResponsableApte, Integer idSoiEntidadFinanciera
            , ArrayList<PlanillaCotizanteDTO> planillaCotizanteSet, boolean regenerarNumeroPlanilla, boolean isPreliquidacion) throws ApplicationException {

        InformacionPlanillaDTO informacionPlanillaDTO = null;
        AlmacenamientoPlanillaHelper almacenamientoHelper = new AlmacenamientoPlanillaHelper(super.getConnection());
        //Modalidad de planilla ASISTIDA
        planillaAportanteDTO.setModalidadPlanilla(1);

        OracleEntidadFinancieraOC oracleEntidadFinancieraOC = new OracleEntidadFinancieraOC(super.getConnection());
        Integer idOperador = oracleEntidadFinancieraOC.consultarOperadorPorEntidadFinanciera(idSoiEntidadFinanciera);
        // When no operador is found, the exception is created but never thrown, so the planilla
        // continues with a null operador.
        if (idOperador == null) {
            new ApplicationException(20, new Object[]{"Entidad Financiera valida"});
        }
        planillaAportanteDTO.setIdOperadorPila(idOperador);
        informacionPlanillaDTO = guardarPlanilla(planillaAportanteDTO, planillaCotizanteSet, idSoiEntidadFinanciera, idResponsableApte, regenerarNumeroPlanilla, isPreliquidacion);
        almacenamientoHelper.registrarTrazabilidadPlanilla(planillaAportanteDTO, informacionPlanillaDTO, idResponsableApte);
        return informacionPlanillaDTO;

    }

    /**
     * Liquida los cotizantes, totaliza y almacena la planilla del aportante.
     */
    private InformacionPlanillaDTO guardarPlanilla(PlanillaAportanteDTO planillaAportanteDTO
            , ArrayList<PlanillaCotizanteDTO> cotizantes, Integer idEntidadFinanciera, Long idResponsableLiq
            , boolean regenerarNumeroPlanilla, boolean isPreliquidacion) throws ApplicationException {

        // This is the shared flow for electronic and asistida planillas. It checks the current
        // state, liquidates and totals each cotizante, may delete the planilla being overwritten,
        // and then stores the planilla, the aportante, the totals and the cotizantes in that
        // order.
        InformacionPlanillaDTO informacionPlanillaDTO = new InformacionPlanillaDTO();
        AlmacenamientoPlanillaHelper almacenamientoHelper = new AlmacenamientoPlanillaHelper(super.getConnection());
        Collection<PlanillaCotizanteDTO> cotizantesLiquidado = new ArrayList<>();
        Collection<PlanillaCotizanteDTO> cotizantesSet = cotizantes;

        PlanillaTotalesDTO planillaTotalesDTO = null;
        OracleEliminacionPlanillaDAO eliminacionPlanillaDao = new OracleEliminacionPlanillaDAO(super.getConnection());

        // The count is taken from the input list before any adjustment for corrections.
        Long cantidadCotizates = (long) cotizantes.size();
        PlanillaVO planillaVO = null;
        ValidarPnllasMultiplesCotizantesMngr validarPnllasMultiplesCotizantesMngr = null;
        //validacion

        planillaVO = almacenamientoHelper.validarEstadoActualPlanilla(planillaAportanteDTO);

        //Totalizador
        TotalizadorPlanillaMngr totalizadorCotizante = new TotalizadorPlanillaMngr(planillaAportanteDTO);
        if (planillaAportanteDTO.getIdSoiTpPlanilla().equals(TipoPlanillaType.Y_INDEPENDIENTES_EMPRESAS.getIdTpPlanilla())) {
            NSOIRNCotizante.existeTpCzte3o16(cotizantesSet, planillaAportanteDTO);
        }
        if (planillaAportanteDTO.isRepCztesMultiples()) {
            validarPnllasMultiplesCotizantesMngr = new ValidarPnllasMultiplesCotizantesMngr(super.getConnection());
            validarPnllasMultiplesCotizantesMngr.aplicarAporteFsp(planillaAportanteDTO, cotizantesSet);
        }
        for (PlanillaCotizanteDTO planillaCotizanteDTO : cotizantesSet) {

            if ((planillaCotizanteDTO.getValorAporteFSPSolidaridad() != null
                    || planillaCotizanteDTO.getValorAporteFSPSubsistencia() != null)
                    && (planillaCotizanteDTO.getIdSubtipoCotizante() != null
                    && (planillaCotizanteDTO.getIdSubtipoCotizante().equals(SubTipoCotizanteType.STC_6_CZTE_PERTENECE_REGIMEN_EXEC_PENSIONES_O_ENT_AUTORIZADAS.getIdSubTpCotizante()) && planillaAportanteDTO != null && planillaAportanteDTO.getNormatividad() != null && planillaAportanteDTO.getNormatividad().containsKey(NormatividadType.SECRETARIA_SUBTIPO6)))) {


                // Only cotizantes of subtipo 6 that carry a solidarity or subsistence FSP value,
                // under a normatividad that includes SECRETARIA_SUBTIPO6, get a pension aporte
                // built from this administradora. If the lookup returns null, the cotizante keeps
                // its aportes unchanged and no error is raised.
                AdministradoraVO administradoraPensionVO = almacenamientoHelper.consultarAdministradorVO("FSP001");

                if (administradoraPensionVO != null) {
                    AporteSubsistemaVO aporte = new AporteSubsistemaVO();
                    aporte.setCodigoAdministradora(administradoraPensionVO.getCodAdministradora());
                    aporte.setIdAdministradora(administradoraPensionVO.getIdSoiAdministradora());
                    aporte.setNombreAdministradora(administradoraPensionVO.getNombre());

                    aporte.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_PENSION);

                    CotizanteValidator.completarAporte(aporte
                            , planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD)
                            , planillaAportanteDTO, planillaCotizanteDTO);
                    Map<TipoSubSistemasType, AporteSubsistemaVO> aportesSubsistemas = planillaCotizanteDTO.getAportesSubsistemas();
                    aportesSubsistemas.put(TipoSubSistemasType.SUBSISTEMA_PENSION, aporte);
                    planillaCotizanteDTO.setAportesSubsistemas(aportesSubsistemas);

                    // The solidarity aporte is moved to the same administradora as the new pension
                    // aporte. This assumes getAporteSubsistemaForTipo returns a non-null
                    // solidarity aporte for these cotizantes.
                    planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD).setIdAdministradora(administradoraPensionVO.getIdSoiAdministradora());
                    planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD).setCodigoAdministradora(administradoraPensionVO.getCodAdministradora());

                    if (planillaAportanteDTO.getIdSoiTpPlanilla().equals(TipoPlanillaType.N_CORRECCIONES.getIdTpPlanilla())) {
                        // In corrections the same pension aporte object is also put into the A and
                        // C records, so all three share one instance.
                        planillaCotizanteDTO.getCotizanteA().getAportesSubsistemas().put(TipoSubSistemasType.SUBSISTEMA_PENSION, aporte);
                        planillaCotizanteDTO.getCotizanteC().getAportesSubsistemas().put(TipoSubSistemasType.SUBSISTEMA_PENSION, aporte);
                    }
                }
            }
            // Marked aportes are removed before the pension and FSP aportes are completed. In
            // corrections the completion runs on the C record, and the registro A aportes that do
            // not apply are dropped afterwards.
            CotizanteValidator.eliminarAportesMarcados(planillaCotizanteDTO, planillaAportanteDTO.getIdSoiTpPlanilla().equals(TipoPlanillaType.N_CORRECCIONES.getIdTpPlanilla()));
            if (planillaAportanteDTO.getIdSoiTpPlanilla().equals(TipoPlanillaType.N_CORRECCIONES.getIdTpPlanilla())) {

                CotizanteValidator.completarAportesPensionFsp(planillaCotizanteDTO.getCotizanteC(), planillaAportanteDTO);
                NSOIRNCotizante.eliminarAportesRegANoAplican(planillaCotizanteDTO, planillaAportanteDTO);

            } else {
                CotizanteValidator.completarAportesPensionFsp(planillaCotizanteDTO, planillaAportanteDTO);
            }


            // Identifica si la planilla a registrar es de tipo H
            if (planillaAportanteDTO.getIdSoiTpPlanilla().equals(TipoPlanillaType.H_MADRES_SUSTITUTAS.getIdTpPlanilla())) {
                // Planillas of type H call the three-argument rule with fixed flags. Every other
                // type passes only whether the planilla is a correction.
                NSOIRNCotizante.aplicarRNIncluirEnArchivoSalida(planillaCotizanteDTO, false, true);
            } else {
                NSOIRNCotizante.aplicarRNIncluirEnArchivoSalida(planillaCotizanteDTO, planillaAportanteDTO.getIdSoiTpPlanilla().equals(TipoPlanillaType.N_CORRECCIONES.getIdTpPlanilla()));
            }
            cotizantesLiquidado.add(planillaCotizanteDTO);
            // The cotizante is added to the total after all of its aportes have been adjusted, so
            // the totals reflect the final aportes. The liquidated list keeps the same order as
            // the input.
            totalizadorCotizante.agregarCotizanteAlTotal(planillaCotizanteDTO, isPreliquidacion);

        }

        planillaTotalesDTO = totalizadorCotizante.getPlanillaTotalesDTO();

        if (planillaAportanteDTO.getIdSoiTpPlanilla().equals(TipoPlanillaType.N_CORRECCIONES.getIdTpPlanilla())) {

            // In corrections each cotizante is counted three times before the count is stored and
            // returned; with 4 cotizantes, 12 is saved on the planilla and reported in the
            // response.
            cantidadCotizates = (cantidadCotizates * 3);
        }

        // For a type J planilla that is being overwritten and does not certify the mora
        // calculation, the mora values come from the totals already stored for that planilla. This
        // lookup runs before the delete below removes them. If no stored totals are found, the new
        // totals are left as computed.
        if (planillaAportanteDTO != null && planillaAportanteDTO.getIdSoiTpPlanilla() != null && planillaAportanteDTO.getIdSoiTpPlanilla().equals(TipoPlanillaType.J_SENTENCIA_JUDICIAL.getIdTpPlanilla()) && !planillaAportanteDTO.isCertificaCalculoInteresesMora() && planillaAportanteDTO.isSobreescribirPlanilla()) {
            PlanillaConsultaMngr mngr = new PlanillaConsultaMngr(super.getConnection());
            PlanillaTotalesDTO totales = mngr.consultarTotalesPlanilla(planillaAportanteDTO, planillaAportanteDTO.getIdSoiPlanilla());
            if (totales != null) {
                actualizarValoresMoraPlanillaJ(totales, planillaTotalesDTO);
            }
        }
        // The existing planilla is deleted before it is stored again. When the planilla comes from
        // a file, the delete commits right away; otherwise it stays inside the current
        // transaction.
        if (planillaAportanteDTO.isSobreescribirPlanilla()) {
            if (planillaAportanteDTO.getFormaElaboracionPlanilla().equals(FormaElaboracionType.ARCHIVO.getIdFormaElaboracion())) {
                eliminacionPlanillaDao.executeBorradoPlanillaCommit(planillaAportanteDTO.getIdSoiPlanilla());
            } else {
                eliminacionPlanillaDao.executeBorradoPlanillaNoCommit(planillaAportanteDTO.getIdSoiPlanilla());
            }
        }

        // The id returned here may differ from the incoming one, so it is copied back onto the
        // DTO. Every later step that uses the DTO depends on this new id.
        planillaVO = almacenamientoHelper.almacenarPlanilla(planillaAportanteDTO, idResponsableLiq, planillaTotalesDTO, cantidadCotizates, regenerarNumeroPlanilla, idEntidadFinanciera);
        almacenamientoHelper.almacenarPlanillaAportante(planillaVO.getIdSoiPlanilla(), planillaAportanteDTO);
        planillaAportanteDTO.setIdSoiPlanilla(planillaVO.getIdSoiPlanilla());
        if (planillaAportanteDTO.isSobreescribirPlanilla()) {
            // Only overwritten planillas have their Ley 1607 data edited, and this happens after
            // the id has been updated.
            almacenamientoHelper.editarPlanillaAportanteLey1607(planillaAportanteDTO);
        }

        //Asigna respuesta
        informacionPlanillaDTO.setIdSoiPlanilla(planillaVO.getIdSoiPlanilla());

        // Actualiza la normatividad de la planilla del aportante cuando el usuario solicita el cambio
        if (planillaAportanteDTO.isUsuarioSolicitaCambioNormatividad()) {
            NormatividadROE normatividadROE = new NormatividadROE(getConnection());
            normatividadROE.actualizarNormatividad1233Aportante(planillaAportanteDTO);
        }

        // Totals are stored before the cotizantes, and the response already holds the id, the mora
        // and the grand total when it is passed to almacenarCotizantesPlanilla.
        almacenamientoHelper.almacenarTotalesPlanilla(planillaVO.getIdSoiPlanilla(), planillaTotalesDTO);
        informacionPlanillaDTO.setValorMora(planillaTotalesDTO.getVlrGranTotalMora());
        informacionPlanillaDTO.setValorTotal(planillaTotalesDTO.getVlrGranTotal());
        almacenamientoHelper.almacenarCotizantesPlanilla(planillaAportanteDTO, informacionPlanillaDTO, cotizantesLiquidado);

        informacionPlanillaDTO.setCantidadCotizantes(cantidadCotizates);
        // Modalidad 0 (electronic) returns the electronic number; any other modalidad returns the
        // asistida number.
        if (planillaAportanteDTO.getModalidadPlanilla().equals(0)) {
            informacionPlanillaDTO.setNumeroPlanilla(planillaVO.getNumeroElectronica());
        } else {
            informacionPlanillaDTO.setNumeroPlanilla(planillaVO.getNumeroAsistida());
        }
        return informacionPlanillaDTO;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void eliminarCotizantePlanilla(Long idPlanilla, String codigoIdentificacion, String numeroIdentificacion) throws ApplicationException {
        OraclePlanillaCotizanteDAO oraclePlanillaCotizanteDAO = new OraclePlanillaCotizanteDAO(super.getConnection());
        oraclePlanillaCotizanteDAO.eliminarCotizantesPlanilla(idPlanilla, codigoIdentificacion, numeroIdentificacion);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void actualizarEstadoPlanilla(Long idSoiPlanilla, EstadoPlanillaType nuevoEstadoPlanilla) throws ApplicationException {
        // Both the id and the new state are required; each missing value raises its own error
        // code.
        if (idSoiPlanilla == null) {
            throw new ApplicationException(9047);
        }
        if (nuevoEstadoPlanilla == null) {
            throw new ApplicationException(9060);
        }
        PlanillaVO planillaVO = new PlanillaVO();
        planillaVO.setIdSoiPlanilla(idSoiPlanilla);
        planillaVO.setIdEstado(nuevoEstadoPlanilla.getIdEstadoPlanilla());
        OraclePlanillaROE oraclePlanillaROE = new OraclePlanillaROE(super.getConnection());
        oraclePlanillaROE.actualizarPlanilla(planillaVO);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void actualizarPlanillaPagada(Long idSoiPlanilla, Calendar fechaPagoEfectiva, Calendar fechaPagoEntidad, OperadorVO operadorPagoPse) throws ApplicationException {
        if (idSoiPlanilla == null) {
            throw new ApplicationException(9047);
        }
        PlanillaVO planilla = new PlanillaVO();
        OraclePlanillaDAO planillaDao = new OraclePlanillaDAO(getConnection());
        planilla.setIdSoiPlanilla(idSoiPlanilla);
        // The current state is read first so it can be saved as the previous state when the
        // planilla is marked as paid.
        planilla = planillaDao.findByPk(planilla);

        PlanillaVO planillaVO = new PlanillaVO();
        planillaVO.setIdSoiPlanilla(idSoiPlanilla);
        planillaVO.setIdEstado(EstadoPlanillaType.PAGADA.getIdEstadoPlanilla());
        planillaVO.setFechaPagoEfectiva(fechaPagoEfectiva);
        planillaVO.setFechaPagoCalendario(fechaPagoEntidad);
        planillaVO.setIdEstadoAnterior(planilla.getIdEstado());
        // The PILA operador is only overwritten when the payment came through a PSE operador.
        if (operadorPagoPse != null) {
            planillaVO.setCodigoOperadorPila(operadorPagoPse.getCodigo());
            planillaVO.setIdSoiOperadorPila(operadorPagoPse.getIdSoiOperador());
        }

        OraclePlanillaROE oraclePlanillaROE = new OraclePlanillaROE(super.getConnection());
        oraclePlanillaROE.actualizarPlanillaPagada(planillaVO);
    }

    public void actualizarPlanillaConsolidadaPagada(Long idSoiPnllaUnificada, Calendar fechaPagoEfectiva, Calendar fechaPagoEntidad, OperadorVO operadorPagoPse) throws ApplicationException {
        if (idSoiPnllaUnificada == null) {
            throw new ApplicationException(9047);
        }
        PlanillaUnificadaVO planillaUnificadaVO = new PlanillaUnificadaVO();
        planillaUnificadaVO.setIdSoiPlanillaUnificada(idSoiPnllaUnificada);
        planillaUnificadaVO.setIdEstado(EstadoPlanillaConsolidadaType.PAGADA_CONSOLIDADA.getIdEstadoPlanilla());
        planillaUnificadaVO.setFechaPagoEfectiva(fechaPagoEfectiva);
        planillaUnificadaVO.setFechaPagoCalendario(fechaPagoEntidad);
        if (operadorPagoPse != null) {
            planillaUnificadaVO.setCodigoOperadorPila(operadorPagoPse.getCodigo());
            planillaUnificadaVO.setIdSoiOperadorPila(operadorPagoPse.getIdSoiOperador());
        }
        OraclePlanillaUnificadaDAOExt oraclePlanillaUnificadaDAODaoExt = new OraclePlanillaUnificadaDAOExt(getConnection());
        oraclePlanillaUnificadaDAODaoExt.actualizarPlanillaPagada(planillaUnificadaVO);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void insertarPlanillaPagoPSE(PlanillaPagoVO planillaPagoVO) throws ApplicationException {
        ValidadorUtil.validarObjeto(planillaPagoVO);
        OraclePlanillaPagoDAO oraclePlanillaPagoDAO = new OraclePlanillaPagoDAO(super.getConnection());

        // Cancela los pagos previos que siguen pendientes de respuesta antes de registrar el nuevo
        Collection<PlanillaPagoVO> planillaPagoVOFound = oraclePlanillaPagoDAO.findPlanillasPagoPorPlanilla(planillaPagoVO);
        // Any earlier payment still waiting for a response is cancelled, and marked with the new
        // payment's user and IP. This leaves only the new payment pending.
        for (PlanillaPagoVO pagoVO : planillaPagoVOFound) {
            if (pagoVO.getEstado().equals(EstadoPlanillaPagoType.PENDIENTE_RESPUESTA.getIdEstadoPlanillaPago())) {
                pagoVO.setEstado(EstadoPlanillaPagoType.CANCELADO.getIdEstadoPlanillaPago());
                pagoVO.setUsuarioModificacion(planillaPagoVO.getUsuarioCreacion());
                pagoVO.setIpModificacion(planillaPagoVO.getIpCreacion());
                pagoVO.setFechaModificacion(Calendar.getInstance());
                oraclePlanillaPagoDAO.updateByPK(pagoVO);
            }
        }
        oraclePlanillaPagoDAO.insertar(planillaPagoVO);
    }

}
