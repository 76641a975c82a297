/*
 * Records and updates contributor payroll sheets (planillas) through the connection handed to the
 * constructor. Saving a sheet first validates its current state, then adjusts each contributor's
 * pension and FSP contributions and feeds every contributor into a TotalizadorPlanillaMngr. It may
 * delete the sheet being overwritten, and finally stores the sheet, its totals and its
 * contributors through AlmacenamientoPlanillaHelper. Other entry points move a sheet through
 * payment states, recompute totals and late-payment interest for a payment date, and edit basic or
 * corrected data. They also build a consolidated sheet whose per-administrator totals are inserted
 * and to which the source sheets are linked in batches. Methods create their DAOs, ROEs and
 * collaborating managers on that one connection, and several state changes end with an audit event
 * sent through TrazabilidadRegistroDG.
 */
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
import com.welvenex.aud.biz.delegate.TrazabilidadRegistroDG;
import com.welvenex.aud.biz.transfer.PlanillaLogDTO;
import com.welvenex.aud.biz.type.AtributoLog;
import com.welvenex.aud.biz.type.PlanillaEventoLog;
import com.welvenex.cfg.biz.mngr.ConfiguracionGeneralConsultaCoherence;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.intOpe.biz.delegate.InteroperabilidadOtrosCanalesDG;
import com.welvenex.pla.biz.dao.OraclePlanillaApteDAO;
import com.welvenex.pla.biz.dao.OraclePnllaLiquidacionDAO;
import com.welvenex.pla.biz.model.PlanillaApteVO;
import com.welvenex.pla.biz.model.PnllaLiquidacionVO;
import com.welvenex.pla.biz.transfer.ConsultarPlanillaAportanteDTOFilterDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteParaCorreccionDTO;
import com.welvenex.pla.biz.transfer.ResponsableDTO;
import com.welvenex.pla.biz.type.EstadoLiquidacionType;
import com.welvenex.pla.biz.type.FormaPagoType;
import com.welvenex.pla.biz.type.ModalidadPlanillaType;
import com.raltetix.common.converters.CalendarConverter;
import java.util.HashMap;
import com.welvenex.cfg.biz.delegate.ConfiguracionGeneralConsultaDG;
import com.welvenex.pla.biz.dao.OraclePnllaUnificPagoDAOExt;
import com.welvenex.pla.biz.model.PnllaUnificPagoVO;
import com.welvenex.pla.biz.roe.OracleRiesgosProfesionalesSaludDAO;
import com.welvenex.pla.biz.roe.OracleTotalesSaludDAO;
import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesRiesgosProfesionalesDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesSaludDTO;
import java.math.BigDecimal;
import com.welvenex.pla.biz.dao.OraclePlanillaTotalArpDAOExt;
import com.welvenex.pla.biz.dao.OraclePlanillaTotalPenDAOExt;
import com.welvenex.pla.biz.dao.OraclePlanillaTotalPfDAOExt;
import com.welvenex.pla.biz.dao.OraclePlanillaTotalSalDAOExt;
import com.welvenex.pla.biz.model.PlanillaTotalArpVO;
import com.welvenex.pla.biz.model.PlanillaTotalPenVO;
import com.welvenex.pla.biz.model.PlanillaTotalPfVO;
import com.welvenex.pla.biz.model.PlanillaTotalSalVO;
import com.welvenex.pla.biz.transfer.PlanillaTotalCajaCompensacionDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalPensionDTO;
import com.welvenex.aud.biz.transfer.RegistroMultiplePlanillaLogDTO;
import com.welvenex.pla.biz.PlanillaConsultaSvc;
import com.welvenex.pla.biz.delegate.AdministracionPlanillasDG;
import com.welvenex.pla.biz.stp.OraclePlanillaBorradoSTP;
import com.welvenex.pla.biz.transfer.PlanillaAportanteFilterDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalRiesgosProfesionalesDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalSaludDTO;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import com.welvenex.apt.biz.mngr.AportanteConsultaMngr;
import com.welvenex.apt.biz.transfer.InformacionAportantePlanillaRegInformativoDTO;
import com.welvenex.cfg.biz.mngr.ConfiguracionPlanillaConsultaCoherence;
import com.welvenex.pla.biz.dao.OraclePlanillaUnificadaDAO;
import com.welvenex.pla.biz.dao.OraclePnllaUnificaApteDAO;
import com.welvenex.pla.biz.dao.OraclePnllaUnificacArpDAO;
import com.welvenex.pla.biz.dao.OraclePnllaUnificacPenDAO;
import com.welvenex.pla.biz.dao.OraclePnllaUnificacPfDAO;
import com.welvenex.pla.biz.dao.OraclePnllaUnificacSalDAO;
import com.welvenex.pla.biz.model.PnllaUnificaApteVO;
import com.welvenex.pla.biz.model.PnllaUnificacArpVO;
import com.welvenex.pla.biz.model.PnllaUnificacPenVO;
import com.welvenex.pla.biz.model.PnllaUnificacPfVO;
import com.welvenex.pla.biz.model.PnllaUnificacSalVO;
import com.welvenex.pla.biz.stp.OracleSecuenciaPlanillaSTP;
import com.welvenex.apt.biz.model.AportanteVO;
import com.welvenex.pla.biz.dao.OraclePlanillaDAOExt;
import com.welvenex.pla.biz.roe.OraclePlanillaConsolidadaROE;
import com.welvenex.pla.biz.roe.OraclePlanillaConsultadaROE;
import com.raltetix.exception.SystemException;
import java.util.Iterator;
import com.welvenex.pla.biz.exception.PlanillaRegistroExceptionCodes;
import com.welvenex.pla.biz.exception.PlanillaValidadorExceptionCodes;

/*
 * Manager class for payroll registration. actualizarValoresMoraPlanillaJ
 * copies late-payment interest amounts from a previous payroll totals set into
 * the current one, matching the entries by administrator identifier.
 */
/**
 * Registers sheet data. It stores late-payment interest per administrator, writes audit traces for
 * validation-error downloads, and edits a sheet's basic information.
 *
 * <b>Descripcion:</b> Incluye la operaciones de registro de las planillas
 */
public class PlanillaRegistroMngr extends CommonMngr implements PlanillaRegistroSvc {
    /**
     * Logging de debug para la clase
     */
    private static final Logger logger =
        Logger.getLogger(PlanillaRegistroMngr.class.getName());

    /**
     * The DAOs, ROEs and managers that the methods below create with a connection all receive this
     * one, so their writes go through the same connection. The delegates and coherence objects
     * built with no arguments (TrazabilidadRegistroDG, AdministracionPlanillasDG,
     * PlanillaConsultaCoherence, ConfiguracionGeneralConsultaDG and the configuration coherence
     * classes) are not given it.
     */
    public PlanillaRegistroMngr(Connection conn) {
        super(conn);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public InformacionPlanillaDTO guardarPlanillaAportante(PlanillaAportanteDTO planillaAportanteDTO, ArrayList<PlanillaCotizanteDTO> cotizantes) throws ApplicationException {
        // Electronic save. guardarPlanilla receives null for the financial entity and the
        // liquidating responsible, and false for both the number-regeneration and pre-liquidation
        // flags.
        InformacionPlanillaDTO informacionPlanillaDTO = null;
        AlmacenamientoPlanillaHelper almacenamientoHelper = new AlmacenamientoPlanillaHelper(super.getConnection());
        //Modalidad de planilla ELECTRONICA
        planillaAportanteDTO.setModalidadPlanilla(ModalidadPlanillaType.ELECTRONICA.getIdModalidadPlanilla());
        informacionPlanillaDTO = guardarPlanilla(planillaAportanteDTO, cotizantes, null, null, false, false);
        // The trace is written only after guardarPlanilla returns, so it can use the id and number
        // placed in informacionPlanillaDTO; if the save throws, no trace is written. The
        // responsible argument is null on this path.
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

        // Assisted save. The operator is not taken from the caller's DTO but resolved from the
        // financial entity, so idSoiEntidadFinanciera decides which operator the sheet is filed
        // under.
        InformacionPlanillaDTO informacionPlanillaDTO = null;
        AlmacenamientoPlanillaHelper almacenamientoHelper = new AlmacenamientoPlanillaHelper(super.getConnection());
        //Modalidad de planilla ASISTIDA
        planillaAportanteDTO.setModalidadPlanilla(ModalidadPlanillaType.ASISTIDA.getIdModalidadPlanilla());

        OracleEntidadFinancieraOC oracleEntidadFinancieraOC = new OracleEntidadFinancieraOC(super.getConnection());
        // The entity id is passed to the lookup as given, null included; only the lookup result is
        // checked below.
        Integer idOperador = oracleEntidadFinancieraOC.consultarOperadorPorEntidadFinanciera(idSoiEntidadFinanciera);
        // When no operador is found, the planilla is rejected.
        if (idOperador == null) {
            throw new ApplicationException(20, new Object[]{null, "Entidad Financiera valida"});
        }
        // The operator is stored on the DTO before guardarPlanilla runs, so both almacenarPlanilla
        // and the trace see it.
        planillaAportanteDTO.setIdOperadorPila(idOperador);
        // The assisted path forwards the entity id, uses idResponsableApte as the liquidating
        // responsible, and passes both caller flags unchanged.
        informacionPlanillaDTO = guardarPlanilla(planillaAportanteDTO, planillaCotizanteSet, idSoiEntidadFinanciera, idResponsableApte, regenerarNumeroPlanilla, isPreliquidacion);
        // Unlike the electronic save, the trace here records idResponsableApte.
        almacenamientoHelper.registrarTrazabilidadPlanilla(planillaAportanteDTO, informacionPlanillaDTO, idResponsableApte);
        return informacionPlanillaDTO;

    }

    /**
     * Liquida los cotizantes, totaliza y almacena la planilla del aportante.
     */
    private InformacionPlanillaDTO guardarPlanilla(PlanillaAportanteDTO planillaAportanteDTO
            , ArrayList<PlanillaCotizanteDTO> cotizantes, Integer idEntidadFinanciera, Long idResponsableLiq
            , boolean regenerarNumeroPlanilla, boolean isPreliquidacion) throws ApplicationException {

        // The result DTO is filled in stages: the id after the sheet is stored, mora and grand
        // total after the totals are stored, then the contributor count and the sheet number.
        InformacionPlanillaDTO informacionPlanillaDTO = new InformacionPlanillaDTO();
        AlmacenamientoPlanillaHelper almacenamientoHelper = new AlmacenamientoPlanillaHelper(super.getConnection());
        // Collects each contributor once its contribution maps have been adjusted.
        // almacenarCotizantesPlanilla stores this list, which holds the same objects as the input
        // list.
        Collection<PlanillaCotizanteDTO> cotizantesLiquidado = new ArrayList<>();

        PlanillaTotalesDTO planillaTotalesDTO = null;
        // Built up front but used only when the sheet is being overwritten.
        OracleEliminacionPlanillaDAO eliminacionPlanillaDao = new OracleEliminacionPlanillaDAO(super.getConnection());

        // Count taken before the loop. For N sheets it is tripled further down, and that value is
        // stored with the sheet and returned.
        Long cantidadCotizates = (long) cotizantes.size();
        PlanillaVO planillaVO = null;
        ValidarPnllasMultiplesCotizantesMngr validarPnllasMultiplesCotizantesMngr = null;
        //validacion

        planillaVO = almacenamientoHelper.validarEstadoActualPlanilla(planillaAportanteDTO);

        //Totalizador
        TotalizadorPlanillaMngr totalizadorCotizante = new TotalizadorPlanillaMngr(planillaAportanteDTO);
        // For Y sheets NSOIRNCotizante.existeTpCzte3o16 runs over the whole list before any
        // contributor is adjusted, so it sees the contributors exactly as the caller sent them.
        if (planillaAportanteDTO.getIdSoiTpPlanilla().equals(TipoPlanillaType.Y_INDEPENDIENTES_EMPRESAS.getIdTpPlanilla())) {
            NSOIRNCotizante.existeTpCzte3o16(cotizantes, planillaAportanteDTO);
        }
        // When the sheet reports multiple contributors,
        // ValidarPnllasMultiplesCotizantesMngr.aplicarAporteFsp treats the whole list first. The
        // per-contributor FSP handling in the loop then works on those adjusted values.
        if (planillaAportanteDTO.isRepCztesMultiples()) {
            validarPnllasMultiplesCotizantesMngr = new ValidarPnllasMultiplesCotizantesMngr(super.getConnection());
            validarPnllasMultiplesCotizantesMngr.aplicarAporteFsp(planillaAportanteDTO, cotizantes);
        }
        // Each contributor passes through the same sequence: optional FSP pension contribution,
        // removal of marked contributions, pension/FSP completion, the output-file inclusion rule,
        // then totalization. The order matters because the totalizer adds whatever contributions
        // remain on the DTO at that point.
        for (PlanillaCotizanteDTO planillaCotizanteDTO : cotizantes) {

            // All of these must hold: an FSP solidarity or subsistence value is present, the
            // subtype equals STC_6_CZTE_PERTENECE_REGIMEN_EXEC_PENSIONES_O_ENT_AUTORIZADAS, and
            // the sheet's normatividad map contains SECRETARIA_SUBTIPO6. A contributor with a null
            // subtype never enters the branch.
            if ((planillaCotizanteDTO.getValorAporteFSPSolidaridad() != null
                    || planillaCotizanteDTO.getValorAporteFSPSubsistencia() != null)
                    && (planillaCotizanteDTO.getIdSubtipoCotizante() != null
                    && (planillaCotizanteDTO.getIdSubtipoCotizante().equals(SubTipoCotizanteType.STC_6_CZTE_PERTENECE_REGIMEN_EXEC_PENSIONES_O_ENT_AUTORIZADAS.getIdSubTpCotizante()) && planillaAportanteDTO != null && planillaAportanteDTO.getNormatividad() != null && planillaAportanteDTO.getNormatividad().containsKey(NormatividadType.SECRETARIA_SUBTIPO6)))) {


                // The administrator is looked up by the fixed code shown. If none is found, the
                // contributor keeps its contributions and processing continues with the remaining
                // steps.
                AdministradoraVO administradoraPensionVO = almacenamientoHelper.consultarAdministradorVO("FSP001");

                if (administradoraPensionVO != null) {
                    // A new pension contribution is built for that administrator.
                    // CotizanteValidator.completarAporte then fills it, using the contributor's
                    // solidarity contribution together with the sheet and contributor data.
                    AporteSubsistemaVO aporte = new AporteSubsistemaVO();
                    aporte.setCodigoAdministradora(administradoraPensionVO.getCodAdministradora());
                    aporte.setIdAdministradora(administradoraPensionVO.getIdSoiAdministradora());
                    aporte.setNombreAdministradora(administradoraPensionVO.getNombre());

                    aporte.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_PENSION);

                    CotizanteValidator.completarAporte(aporte
                            , planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD)
                            , planillaAportanteDTO, planillaCotizanteDTO);
                    // Any pension contribution already in the map for this contributor is replaced
                    // by the new one.
                    Map<TipoSubSistemasType, AporteSubsistemaVO> aportesSubsistemas = planillaCotizanteDTO.getAportesSubsistemas();
                    aportesSubsistemas.put(TipoSubSistemasType.SUBSISTEMA_PENSION, aporte);
                    planillaCotizanteDTO.setAportesSubsistemas(aportesSubsistemas);

                    // The solidarity contribution is re-pointed to the same administrator id and
                    // code. These lines dereference it, so this branch requires a solidarity entry
                    // on the contributor.
                    planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD).setIdAdministradora(administradoraPensionVO.getIdSoiAdministradora());
                    planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD).setCodigoAdministradora(administradoraPensionVO.getCodAdministradora());

                    // For N sheets the same aporte instance is also put into the A and C records
                    // of the contributor. All three share one object, so a later change to it
                    // shows in each record.
                    if (planillaAportanteDTO.getIdSoiTpPlanilla().equals(TipoPlanillaType.N_CORRECCIONES.getIdTpPlanilla())) {
                        planillaCotizanteDTO.getCotizanteA().getAportesSubsistemas().put(TipoSubSistemasType.SUBSISTEMA_PENSION, aporte);
                        planillaCotizanteDTO.getCotizanteC().getAportesSubsistemas().put(TipoSubSistemasType.SUBSISTEMA_PENSION, aporte);
                    }
                }
            }
            // Marked contributions are removed. The second argument is true only for N sheets.
            CotizanteValidator.eliminarAportesMarcados(planillaCotizanteDTO, planillaAportanteDTO.getIdSoiTpPlanilla().equals(TipoPlanillaType.N_CORRECCIONES.getIdTpPlanilla()));
            // For N sheets, pension/FSP completion runs on the C record and then
            // eliminarAportesRegANoAplican runs on the whole contributor. Every other type
            // completes the contributor itself.
            if (planillaAportanteDTO.getIdSoiTpPlanilla().equals(TipoPlanillaType.N_CORRECCIONES.getIdTpPlanilla())) {

                CotizanteValidator.completarAportesPensionFsp(planillaCotizanteDTO.getCotizanteC(), planillaAportanteDTO);
                NSOIRNCotizante.eliminarAportesRegANoAplican(planillaCotizanteDTO, planillaAportanteDTO);

            } else {
                CotizanteValidator.completarAportesPensionFsp(planillaCotizanteDTO, planillaAportanteDTO);
            }


            // Identifica si la planilla a registrar es de tipo H
            if (planillaAportanteDTO.getIdSoiTpPlanilla().equals(TipoPlanillaType.H_MADRES_SUSTITUTAS.getIdTpPlanilla())) {
                // H sheets pass the fixed flags false and true. Every other type passes only
                // whether the sheet is N.
                NSOIRNCotizante.aplicarRNIncluirEnArchivoSalida(planillaCotizanteDTO, false, true);
            } else {
                NSOIRNCotizante.aplicarRNIncluirEnArchivoSalida(planillaCotizanteDTO, planillaAportanteDTO.getIdSoiTpPlanilla().equals(TipoPlanillaType.N_CORRECCIONES.getIdTpPlanilla()));
            }
            // Added only after all adjustments; isPreliquidacion is forwarded to the totalizer
            // unchanged.
            cotizantesLiquidado.add(planillaCotizanteDTO);
            totalizadorCotizante.agregarCotizanteAlTotal(planillaCotizanteDTO, isPreliquidacion);

        }

        // Read once every contributor has been totalized. For the J overwrite case below the
        // interest values are then partly replaced before anything is stored.
        planillaTotalesDTO = totalizadorCotizante.getPlanillaTotalesDTO();

        if (planillaAportanteDTO.getIdSoiTpPlanilla().equals(TipoPlanillaType.N_CORRECCIONES.getIdTpPlanilla())) {

            // Each N contributor counts three times, e.g. 4 contributors give a count of 12.
            cantidadCotizates = (cantidadCotizates * 3);
        }

        // For a J sheet being overwritten without certified interest calculation, the late-payment
        // interest already stored for the sheet is carried into the new totals. This must run
        // before the delete below, because consultarTotalesPlanilla reads the totals of the very
        // sheet that is about to be removed.
        if (planillaAportanteDTO != null && planillaAportanteDTO.getIdSoiTpPlanilla() != null && planillaAportanteDTO.getIdSoiTpPlanilla().equals(TipoPlanillaType.J_SENTENCIA_JUDICIAL.getIdTpPlanilla()) && !planillaAportanteDTO.isCertificaCalculoInteresesMora() && planillaAportanteDTO.isSobreescribirPlanilla()) {
            PlanillaConsultaMngr mngr = new PlanillaConsultaMngr(super.getConnection());
            PlanillaTotalesDTO totales = mngr.consultarTotalesPlanilla(planillaAportanteDTO, planillaAportanteDTO.getIdSoiPlanilla());
            if (totales != null) {
                // Only interest and days of delay are copied, and only for administrators present
                // in both totals; every other value comes from the new liquidation.
                actualizarValoresMoraPlanillaJ(totales, planillaTotalesDTO);
            }
        }
        // Overwriting deletes the stored sheet whose id the DTO carries. File-built sheets use the
        // committing delete; any other elaboration form deletes without commit. The elaboration
        // form is compared with equals, so it must be set.
        if (planillaAportanteDTO.isSobreescribirPlanilla()) {
            if (planillaAportanteDTO.getFormaElaboracionPlanilla().equals(FormaElaboracionType.ARCHIVO.getIdFormaElaboracion())) {
                eliminacionPlanillaDao.executeBorradoPlanillaCommit(planillaAportanteDTO.getIdSoiPlanilla());
            } else {
                eliminacionPlanillaDao.executeBorradoPlanillaNoCommit(planillaAportanteDTO.getIdSoiPlanilla());
            }
        }

        // almacenarPlanilla returns the stored VO whose id every later write uses. The id is also
        // written back onto the DTO, so later calls and the caller see it.
        planillaVO = almacenamientoHelper.almacenarPlanilla(planillaAportanteDTO, idResponsableLiq, planillaTotalesDTO, cantidadCotizates, regenerarNumeroPlanilla, idEntidadFinanciera);
        almacenamientoHelper.almacenarPlanillaAportante(planillaVO.getIdSoiPlanilla(), planillaAportanteDTO);
        planillaAportanteDTO.setIdSoiPlanilla(planillaVO.getIdSoiPlanilla());
        // After an overwrite, editarPlanillaAportanteLey1607 runs on the DTO that now carries the
        // stored id.
        if (planillaAportanteDTO.isSobreescribirPlanilla()) {
            almacenamientoHelper.editarPlanillaAportanteLey1607(planillaAportanteDTO);
        }

        //Asigna respuesta
        informacionPlanillaDTO.setIdSoiPlanilla(planillaVO.getIdSoiPlanilla());

        // Actualiza la normatividad de la planilla del aportante cuando el usuario solicita el cambio
        if (planillaAportanteDTO.isUsuarioSolicitaCambioNormatividad()) {
            // The normatividad update receives the DTO after its id has been set.
            NormatividadROE normatividadROE = new NormatividadROE(getConnection());
            normatividadROE.actualizarNormatividad1233Aportante(planillaAportanteDTO);
        }

        // Totals are stored before the contributors. The result DTO gets mora and grand total
        // first, because almacenarCotizantesPlanilla also receives informacionPlanillaDTO.
        almacenamientoHelper.almacenarTotalesPlanilla(planillaVO.getIdSoiPlanilla(), planillaTotalesDTO);
        // Mora and grand total are those of the totals after any J interest carry-over.
        informacionPlanillaDTO.setValorMora(planillaTotalesDTO.getVlrGranTotalMora());
        informacionPlanillaDTO.setValorTotal(planillaTotalesDTO.getVlrGranTotal());
        almacenamientoHelper.almacenarCotizantesPlanilla(planillaAportanteDTO, informacionPlanillaDTO, cotizantesLiquidado);

        // The number returned depends on the modality: ELECTRONICA gives the electronic number,
        // any other modality the assisted number.
        informacionPlanillaDTO.setCantidadCotizantes(cantidadCotizates);
        if (planillaAportanteDTO.getModalidadPlanilla().equals(ModalidadPlanillaType.ELECTRONICA.getIdModalidadPlanilla())) {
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
        // Delegates straight to the contributor DAO with no checks. The DAO decides which rows go,
        // by sheet id plus identification type and number.
        OraclePlanillaCotizanteDAO oraclePlanillaCotizanteDAO = new OraclePlanillaCotizanteDAO(super.getConnection());
        oraclePlanillaCotizanteDAO.eliminarCotizantesPlanilla(idPlanilla, codigoIdentificacion, numeroIdentificacion);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void actualizarEstadoPlanilla(Long idSoiPlanilla, EstadoPlanillaType nuevoEstadoPlanilla) throws ApplicationException {
        // Both arguments are checked before any database access.
        if (idSoiPlanilla == null) {
            throw new ApplicationException(PlanillaValidadorExceptionCodes.ID_PLANILLA_NULL);
        }
        if (nuevoEstadoPlanilla == null) {
            throw new ApplicationException(PlanillaValidadorExceptionCodes.ESTADO_PLANILLA_NULL);
        }
        // The VO sent to actualizarPlanilla carries only the id and the new state id; its other
        // fields stay at their defaults.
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
        // Only the id is checked. Dates and operator may be null.
        if (idSoiPlanilla == null) {
            throw new ApplicationException(PlanillaValidadorExceptionCodes.ID_PLANILLA_NULL);
        }
        // The stored sheet is read only to capture its current state as the previous state.
        // findByPk must return a row, since its result is dereferenced.
        PlanillaVO planilla = new PlanillaVO();
        OraclePlanillaDAO planillaDao = new OraclePlanillaDAO(getConnection());
        planilla.setIdSoiPlanilla(idSoiPlanilla);
        planilla = planillaDao.findByPk(planilla);

        // A fresh VO carries state PAGADA, both payment dates and the previous state to
        // actualizarPlanillaPagada. Operator code and id are set only when a PSE operator is
        // given.
        PlanillaVO planillaVO = new PlanillaVO();
        planillaVO.setIdSoiPlanilla(idSoiPlanilla);
        planillaVO.setIdEstado(EstadoPlanillaType.PAGADA.getIdEstadoPlanilla());
        planillaVO.setFechaPagoEfectiva(fechaPagoEfectiva);
        planillaVO.setFechaPagoCalendario(fechaPagoEntidad);
        planillaVO.setIdEstadoAnterior(planilla.getIdEstado());
        if (operadorPagoPse != null) {
            planillaVO.setCodigoOperadorPila(operadorPagoPse.getCodigo());
            planillaVO.setIdSoiOperadorPila(operadorPagoPse.getIdSoiOperador());
        }

        OraclePlanillaROE oraclePlanillaROE = new OraclePlanillaROE(super.getConnection());
        oraclePlanillaROE.actualizarPlanillaPagada(planillaVO);
    }

    /**
     * Consolidated counterpart of actualizarPlanillaPagada. It has the same null check and
     * operator handling and sets state PAGADA_CONSOLIDADA, but it does not read or record the
     * previous state.
     */
    public void actualizarPlanillaConsolidadaPagada(Long idSoiPnllaUnificada, Calendar fechaPagoEfectiva, Calendar fechaPagoEntidad, OperadorVO operadorPagoPse) throws ApplicationException {
        if (idSoiPnllaUnificada == null) {
            throw new ApplicationException(PlanillaValidadorExceptionCodes.ID_PLANILLA_NULL);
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
        // The unified-sheet DAO writes the payment state directly, rather than through a ROE as
        // the single-sheet method does.
        OraclePlanillaUnificadaDAOExt oraclePlanillaUnificadaDAODaoExt = new OraclePlanillaUnificadaDAOExt(getConnection());
        oraclePlanillaUnificadaDAODaoExt.actualizarPlanillaPagada(planillaUnificadaVO);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void insertarPlanillaPagoPSE(PlanillaPagoVO planillaPagoVO) throws ApplicationException {
        // validarObjeto runs on the whole VO before any lookup, so an invalid payment cancels
        // nothing.
        ValidadorUtil.validarObjeto(planillaPagoVO);
        OraclePlanillaPagoDAO oraclePlanillaPagoDAO = new OraclePlanillaPagoDAO(super.getConnection());

        // Cancela los pagos previos que siguen pendientes de respuesta antes de registrar el nuevo
        Collection<PlanillaPagoVO> planillaPagoVOFound = oraclePlanillaPagoDAO.findPlanillasPagoPorPlanilla(planillaPagoVO);
        // Payments of the sheet whose state is null or PENDIENTE_RESPUESTA are set to CANCELADO
        // one by one, stamped with the new payment's creation user and IP and the current time.
        // Payments in any other state are left alone. With three earlier payments (one null, one
        // pending, one in another state), two are updated before the insert.
        for (PlanillaPagoVO pagoVO : planillaPagoVOFound) {
            if (pagoVO.getEstado() == null || pagoVO.getEstado().equals(EstadoPlanillaPagoType.PENDIENTE_RESPUESTA.getIdEstadoPlanillaPago())) {
                pagoVO.setEstado(EstadoPlanillaPagoType.CANCELADO.getIdEstadoPlanillaPago());
                pagoVO.setUsuarioModificacion(planillaPagoVO.getUsuarioCreacion());
                pagoVO.setIpModificacion(planillaPagoVO.getIpCreacion());
                pagoVO.setFechaModificacion(Calendar.getInstance());
                oraclePlanillaPagoDAO.updateByPK(pagoVO);
            }
        }
        // The insert runs only after every matching cancellation has been written; a failing
        // update throws before the insert.
        oraclePlanillaPagoDAO.insertar(planillaPagoVO);
    }

    /**
     * Marks a sheet as being paid through other channels. It resets the liquidation to pending and
     * rejects paid sheets, and for an A sheet it checks that the presentation form matches a paid
     * E sheet. It then registers a pending other-channels payment, stores the new state, runs the
     * liquidation and writes a MARCAR_PAGO_OTROS_CANALES_PSE audit event.
     */
    @Override
    public void actualizarEstadoPlanillaPagoOtrosCanales(Long idSoiPlanilla, EstadoPlanillaType estadoPlanillaType,
                                                         String ipCreacion, String usuarioCreacion,
                                                         ResponsableDTO responsableDTO)
        throws ApplicationException
    {

        // The liquidation row is set to PENDIENTE_LIQUIDACION before the sheet is read or checked,
        // so this update has already been issued when the PAGADA check below throws.
        OraclePnllaLiquidacionDAO oraclePnllaLiquidacionDAO = new OraclePnllaLiquidacionDAO(getConnection());
        PnllaLiquidacionVO pnllaLiquidacionVO = new PnllaLiquidacionVO();
        pnllaLiquidacionVO.setIdSoiPlanilla(idSoiPlanilla);
        pnllaLiquidacionVO.setEstadoLiquidacion(EstadoLiquidacionType.PENDIENTE_LIQUIDACION.getIdEstado());
        pnllaLiquidacionVO.setUsuarioModificacion(usuarioCreacion);
        pnllaLiquidacionVO.setIpModificacion(ipCreacion);
        pnllaLiquidacionVO.setFechaModificacion(Calendar.getInstance());
        oraclePnllaLiquidacionDAO.updateEstadoByIDSoiPlanilla(pnllaLiquidacionVO);

        OraclePlanillaROE oraclePlanillaROE = new OraclePlanillaROE(super.getConnection());
        OraclePlanillaDAO planillaDao = new OraclePlanillaDAO(getConnection());
        PlanillaVO planillaVO = new PlanillaVO();
        planillaVO.setIdSoiPlanilla(idSoiPlanilla);
        // The stored sheet is loaded in full. Its assisted number, financial entity, operator,
        // total and mora are later written into the audit event. findByPk must find it, as its
        // state is dereferenced next.
        planillaVO = planillaDao.findByPk(planillaVO);

        // Error 18009 rejects a sheet that is already PAGADA.
        if (planillaVO.getIdEstado().equals(EstadoPlanillaType.PAGADA.getIdEstadoPlanilla()))
            throw new ApplicationException(18009);

        // Only the in-memory VO changes here; actualizarEstadoPagoPlanilla persists it further
        // down.
        planillaVO.setIdEstado(estadoPlanillaType.getIdEstadoPlanilla());

        LiquidacionPlanillaMngr liquidacionPlanillaMngr = null;
        PlanillaConsultaMngr planillaConsultaMngr = new PlanillaConsultaMngr(super.getConnection());
        PlanillaAportanteDTO planillaAportanteDTO = planillaConsultaMngr.
                consultarPlanillaAportanteDTOPorIdPlanilla(idSoiPlanilla);

        // The type is resolved from the sheet's type code as loaded by PlanillaConsultaMngr, not
        // from the caller.
        TipoPlanillaType tipoPlanillaType = TipoPlanillaType.getTipoPlanillaXCodigo(planillaAportanteDTO.
                getCodigoSoiTpPlanilla());

        logger.info("[actualizarEstadoPlanillaPagoOtrosCanales][idSoiPlanilla=" + idSoiPlanilla);
        logger.info("[actualizarEstadoPlanillaPagoOtrosCanales][estadoPlanillaType=" +
                    estadoPlanillaType.getNombre());

        // Only A sheets are checked, against an earlier E sheet of the same contributor in state
        // PAGADA. If no such E sheet exists, the check passes.
        if (tipoPlanillaType.equals(TipoPlanillaType.A_EMPLEADOS_ADICIONALES))
        {
            // validarExistenciaPlanillaPrevia returns the number of that E sheet or null. The
            // number is then turned into a filter string to load the E sheet.
            Long numeroPlanillaTipoE = planillaConsultaMngr.
                    validarExistenciaPlanillaPrevia(planillaAportanteDTO, TipoPlanillaType.E_EMPLEADOS_EMPRESAS,
                                                    new EstadoPlanillaType[] { EstadoPlanillaType.PAGADA });

            logger.info("[actualizarEstadoPlanillaPagoOtrosCanales][A_EMPLEADOS_ADICIONALES][numeroPlanillaTipoE=" +
                        numeroPlanillaTipoE);

            if (numeroPlanillaTipoE != null)
            {
                ConsultarPlanillaAportanteDTOFilterDTO planillaAportanteDtoFiltro =
                    new ConsultarPlanillaAportanteDTOFilterDTO();
                planillaAportanteDtoFiltro.setNumeroPlanilla(numeroPlanillaTipoE.toString());
                PlanillaAportanteDTO planillaAportanteDTOConsultada = planillaConsultaMngr.
                        consultarPlanillaAportanteDTOPorNumeroDePlanilla(planillaAportanteDtoFiltro);
                // The forms are compared with compareTo, so both ids must be non-null; any
                // difference raises RN06.
                if (planillaAportanteDTOConsultada.getIdSoiFormaPresentacion().
                    compareTo(planillaAportanteDTO.getIdSoiFormaPresentacion()) != 0)
                    throw new ApplicationException(PlanillaValidadorExceptionCodes.RN06_PLANILLA_TIPO_A_FORMA_PRESENTACION_DIFERENTE_A_PLANILLA_TIPO_E);
            }
        }
        logger.info("[actualizarEstadoPlanillaPagoOtrosCanales]Validaciones pasadas.");

        // The pending payment carries only sheet id, payment form, state and request date.
        // insertarPlanillaPagoPSE first cancels other null-state or pending payments of the sheet.
        // Because no creation user or IP is set here, those cancellations take null user and IP.
        PlanillaPagoVO planillaPagoVO = new PlanillaPagoVO();
        planillaPagoVO.setIdSoiPlanilla(idSoiPlanilla);
        planillaPagoVO.setFormaPago(FormaPagoType.OTROS_CANALES.getIdFormaPago().intValue());
        planillaPagoVO.setEstado(EstadoPlanillaPagoType.PENDIENTE_RESPUESTA.getIdEstadoPlanillaPago());
        planillaPagoVO.setFechaSolicitud(Calendar.getInstance());
        insertarPlanillaPagoPSE(planillaPagoVO);

        // The state is stored only after the payment row exists. The liquidation then runs for the
        // reloaded contributor DTO with the caller's user.
        oraclePlanillaROE.actualizarEstadoPagoPlanilla(planillaVO);
        liquidacionPlanillaMngr = new LiquidacionPlanillaMngr(super.getConnection());
        liquidacionPlanillaMngr.realizarLiquidacionPlanilla(planillaAportanteDTO, usuarioCreacion);

        // The audit delegate is created without this manager's connection.
        TrazabilidadRegistroDG trazabilidadRegistroDG = new TrazabilidadRegistroDG();
        PlanillaLogDTO planillaLogDTO = new PlanillaLogDTO();
        planillaLogDTO.setFechaEvento(Calendar.getInstance());
        planillaLogDTO.setIdSoiPlanilla(idSoiPlanilla);
        planillaLogDTO.setIpCreacion(ipCreacion);
        planillaLogDTO.setUsuarioEvento(usuarioCreacion);

        // Responsible-person fields are filled only when a ResponsableDTO is given; otherwise the
        // event carries none.
        if (responsableDTO != null)
        {
            planillaLogDTO.setIdSoiTpIdentificacionRes(responsableDTO.getIdTipoDocumento());
            planillaLogDTO.setNumeroIdentificacionRes(responsableDTO.getNumeroDocumento());
            planillaLogDTO.setNombreResponsable(responsableDTO.getNombre());
        }

        planillaLogDTO.setPlanillaEventoLog(PlanillaEventoLog.MARCAR_PAGO_OTROS_CANALES_PSE);
        // The values come from the sheet as loaded at the start, so the logged total and mora are
        // the ones stored before this call.
        HashMap<AtributoLog, Object> valores = new HashMap<AtributoLog, Object>();
        valores.put(AtributoLog.NUMERO_ASIGNADO, planillaVO.getNumeroAsistida());
        valores.put(AtributoLog.ENTIDAD_FINANCIERA, planillaVO.getIdSoiEntFinNumOc());
        valores.put(AtributoLog.CODIGO_OPERADOR, planillaVO.getCodigoOperadorPila());
        valores.put(AtributoLog.VALOR_TOTAL_PLANILLA, planillaVO.getValorTotal());
        valores.put(AtributoLog.VALOR_MORA, planillaVO.getValorMora());
        planillaLogDTO.setValores(valores);
        trazabilidadRegistroDG.registrarEventoPlanilla(planillaLogDTO);
    }

    /**
     * Assigns an assisted number to a sheet and moves it to PENDIENTE_PAGO_OTROS_CANALES with
     * ASISTIDA modality. It then runs the liquidation, logs the event and returns the assigned
     * number.
     */
    @Override
    public String actualizarPlanillaPagoOtrosCanales(PlanillaVO planillaVO, OperadorVO operadorVO, String nombreBanco,
                                                     String usuarioActualizacion)
        throws ApplicationException
    {
        // Only a null planillaVO is rejected. operadorVO is dereferenced further down and must be
        // non-null.
        if (planillaVO == null)
            throw new ApplicationException(PlanillaValidadorExceptionCodes.ID_PLANILLA_NULL);

        ConfiguracionGeneralConsultaCoherence configuracionGeneralConsultaCoherence =
            new ConfiguracionGeneralConsultaCoherence();
        ParametroDTO parametroDTO = null;
        // Read with a null date argument.
        parametroDTO =
                configuracionGeneralConsultaCoherence.consultarParametro(ParametrosType.INTER_OPE_OTROS_CANALES.getIdSoiParametro(),
                                                                         null);

        String numeroPlanilla = null;

        // A numeric parameter value of 1 takes the number from InteroperabilidadOtrosCanalesDG. A
        // missing parameter, a missing value or any other number uses the local sequence for the
        // operator code. intValue truncates, so a stored 1.7 also selects the delegate.
        if (parametroDTO != null && parametroDTO.getValorNumerico() != null &&
            parametroDTO.getValorNumerico().intValue() == 1)
        {
            InteroperabilidadOtrosCanalesDG interoperabilidadOtrosCanalesDG =
                new InteroperabilidadOtrosCanalesDG();
            numeroPlanilla =
                    interoperabilidadOtrosCanalesDG.consultarNumeroPlanillaEnSoi1(operadorVO.getCodigo());
            planillaVO.setNumeroAsistida(numeroPlanilla);
        }
        else
        {
            numeroPlanilla = GeneradorSequenciaPlanillaImpl.generarSequenciaPlanilla(getConnection(),
                                                                                     operadorVO.getCodigo());
            planillaVO.setNumeroAsistida(numeroPlanilla);
        }

        OraclePlanillaROE oraclePlanillaROE = new OraclePlanillaROE(super.getConnection());
        // State and modality are set on the caller's own VO before
        // actualizarPagoOtrosCanalesPlanilla writes it, so the caller sees these changes too.
        planillaVO.setIdEstado(EstadoPlanillaType.PENDIENTE_PAGO_OTROS_CANALES.getIdEstadoPlanilla());
        planillaVO.setModalidad(ModalidadPlanillaType.ASISTIDA.getIdModalidadPlanilla());
        oraclePlanillaROE.actualizarPagoOtrosCanalesPlanilla(planillaVO);

        PlanillaConsultaMngr planillaConsultaMngr = new PlanillaConsultaMngr(super.getConnection());
        // The contributor DTO is reloaded after the update, so the liquidation works on the data
        // just written.
        PlanillaAportanteDTO planillaAportanteDTO =
            planillaConsultaMngr.consultarPlanillaAportanteDTOPorIdPlanilla(planillaVO.getIdSoiPlanilla());
        LiquidacionPlanillaMngr liquidacionPlanillaMngr = null;

        liquidacionPlanillaMngr = new LiquidacionPlanillaMngr(super.getConnection());
        liquidacionPlanillaMngr.realizarLiquidacionPlanilla(planillaAportanteDTO, usuarioActualizacion);

        TrazabilidadRegistroDG trazabilidadRegistroDG = new TrazabilidadRegistroDG();
        PlanillaLogDTO planillaLogDTO = new PlanillaLogDTO();
        planillaLogDTO.setFechaEvento(Calendar.getInstance());
        planillaLogDTO.setIdSoiPlanilla(planillaVO.getIdSoiPlanilla());
        planillaLogDTO.setNumeroPlanilla(numeroPlanilla);
        // The event IP is the VO's modification IP; the user is the explicit argument.
        planillaLogDTO.setIpCreacion(planillaVO.getIpModificacion());
        planillaLogDTO.setUsuarioEvento(usuarioActualizacion);
        planillaLogDTO.setPlanillaEventoLog(PlanillaEventoLog.MARCAR_PAGO_OTROS_CANALES_PSE);

        HashMap<AtributoLog, Object> valores = new HashMap<AtributoLog, Object>();
        valores.put(AtributoLog.NUMERO_ASIGNADO, numeroPlanilla);
        // The bank name is used only in the event.
        valores.put(AtributoLog.BANCO, nombreBanco);
        valores.put(AtributoLog.CODIGO_OPERADOR, operadorVO.getCodigo());
        valores.put(AtributoLog.VALOR_TOTAL_PLANILLA, planillaVO.getValorTotal());
        valores.put(AtributoLog.VALOR_MORA, planillaVO.getValorMora());
        planillaLogDTO.setValores(valores);
        trazabilidadRegistroDG.registrarEventoPlanilla(planillaLogDTO);

        // Returns the same number that was logged as NUMERO_ASIGNADO.
        return planillaVO.getNumeroAsistida();
    }

    /**
     * Stores corrected (Val) branch, periods and presentation form for a sheet, then reloads it by
     * number. Old and new values are logged in one CORRECCION_DATOS_PLANILLA event. The returned
     * DTO is the reloaded one, not the argument.
     */
    @Override
    public PlanillaAportanteParaCorreccionDTO corregirDatosDePlanilla(PlanillaAportanteParaCorreccionDTO planillaAportanteParaCorreccionDTO)
        throws ApplicationException
    {
        OraclePlanillaDAO oraclePlanillaDAO = new OraclePlanillaDAO(getConnection());
        OraclePlanillaApteDAO oraclePlanillaApteDAO = new OraclePlanillaApteDAO(getConnection());

        PlanillaLogDTO planillaLogDTO = new PlanillaLogDTO();
        planillaLogDTO.setFechaEvento(Calendar.getInstance());
        planillaLogDTO.setIdSoiPlanilla(planillaAportanteParaCorreccionDTO.getIdSoiPlanilla());
        planillaLogDTO.setIpCreacion(planillaAportanteParaCorreccionDTO.getIpCreacion());
        planillaLogDTO.setPlanillaEventoLog(PlanillaEventoLog.CORRECCION_DATOS_PLANILLA);
        // Both the event user and the USUARIO_CORRECCION value come from
        // getUsuarioInternoCorreccion.
        planillaLogDTO.setUsuarioEvento(planillaAportanteParaCorreccionDTO.getUsuarioInternoCorreccion());

        HashMap<AtributoLog, Object> valores = new HashMap<AtributoLog, Object>();

        valores.put(AtributoLog.USUARIO_CORRECCION,
                    planillaAportanteParaCorreccionDTO.getUsuarioInternoCorreccion());
        // The correction date is logged as a string formatted by CalendarConverter from the
        // current time.
        valores.put(AtributoLog.FECHA_CORRECCION, CalendarConverter.getDateStringFromCalendar(Calendar.getInstance()));

        // Each new and previous value is logged only when present. A missing value leaves its key
        // out of the map rather than mapping it to null.
        if (planillaAportanteParaCorreccionDTO.getPeriodoLiquidacionSaludVal() != null)
            valores.put(AtributoLog.PERIODO_SALUD_NUEVO,
                        planillaAportanteParaCorreccionDTO.getPeriodoLiquidacionSaludVal().getPeriodoPlanillaString());

        if (planillaAportanteParaCorreccionDTO.getPeriodoLiquidacionNoSaludVal() != null)
            valores.put(AtributoLog.PERIODO_NOSALUD_NUEVO,
                        planillaAportanteParaCorreccionDTO.getPeriodoLiquidacionNoSaludVal().getPeriodoPlanillaString());

        if (planillaAportanteParaCorreccionDTO.getCodSoiFormaPresentacionVal() != null)
            valores.put(AtributoLog.FORMA_PRESENTACION_NUEVO,
                        planillaAportanteParaCorreccionDTO.getCodSoiFormaPresentacionVal());

        if (planillaAportanteParaCorreccionDTO.getCodigoSucursalVal() != null)
            valores.put(AtributoLog.SUCURSAL_NUEVO, planillaAportanteParaCorreccionDTO.getCodigoSucursalVal());

        if (planillaAportanteParaCorreccionDTO.getPeriodoLiquidacionSalud() != null)
            valores.put(AtributoLog.PERIODO_SALUD_ANTERIOR,
                        planillaAportanteParaCorreccionDTO.getPeriodoLiquidacionSalud().getPeriodoPlanillaString());

        if (planillaAportanteParaCorreccionDTO.getPeriodoLiquidacionNoSalud() != null)
            valores.put(AtributoLog.PERIODO_NOSALUD_ANTERIOR,
                        planillaAportanteParaCorreccionDTO.getPeriodoLiquidacionNoSalud().getPeriodoPlanillaString());

        if (planillaAportanteParaCorreccionDTO.getCodSoiFormaPresentacion() != null)
            valores.put(AtributoLog.FORMA_PRESENTACION_ANTERIOR,
                        planillaAportanteParaCorreccionDTO.getCodSoiFormaPresentacion());

        if (planillaAportanteParaCorreccionDTO.getCodigoSucursal() != null)
            valores.put(AtributoLog.SUCURSAL_ANTERIOR, planillaAportanteParaCorreccionDTO.getCodigoSucursal());

        PlanillaVO planillaVO = new PlanillaVO();
        planillaVO.setIdSoiPlanilla(planillaAportanteParaCorreccionDTO.getIdSoiPlanilla());
        // findByPk must find the sheet. The loaded row is modified and written back as a whole.
        planillaVO = oraclePlanillaDAO.findByPk(planillaVO);

        // Only a positive branch id becomes the corrected branch. Null, 0 or a negative id stores
        // null, so 0 becomes null and 7 stays 7.
        if (planillaAportanteParaCorreccionDTO.getIdSucursalVal() != null &&
            planillaAportanteParaCorreccionDTO.getIdSucursalVal() > 0l)
            planillaVO.setIdFilialVal(planillaAportanteParaCorreccionDTO.getIdSucursalVal());
        else
            planillaVO.setIdFilialVal(null);

        // A stored original branch of 0 is also written back as null.
        if (planillaVO.getIdFilial() != null && planillaVO.getIdFilial().equals(0l))
            planillaVO.setIdFilial(null);

        planillaVO.setCodigoFilialVal(planillaAportanteParaCorreccionDTO.getCodigoSucursalVal());
        planillaVO.setNombreFilialVal(planillaAportanteParaCorreccionDTO.getNombreSucursalVal());
        // Unlike the logging above, both corrected periods are read without null checks, so the
        // correction DTO must carry them.
        planillaVO.setPeriodoSaludVal(planillaAportanteParaCorreccionDTO.getPeriodoLiquidacionSaludVal().
                getPeriodoCalendar());
        planillaVO.setPeriodoOtrosVal(planillaAportanteParaCorreccionDTO.getPeriodoLiquidacionNoSaludVal().
                getPeriodoCalendar());

        // The presentation-form correction lives on the contributor-sheet row, separate from the
        // sheet row. Both rows are loaded, changed and updated before the reload.
        PlanillaApteVO planillaApteVO = new PlanillaApteVO();
        planillaApteVO.setIdSoiPlanillaApte(planillaAportanteParaCorreccionDTO.getIdSoiPlanillaAportante());
        planillaApteVO = oraclePlanillaApteDAO.findByPk(planillaApteVO);
        planillaApteVO.
        setIdSoiFormaPresentacionVal(planillaAportanteParaCorreccionDTO.getIdSoiFormaPresentacionVal());
        planillaApteVO.
        setCodFormaPresentacionVal(planillaAportanteParaCorreccionDTO.getCodSoiFormaPresentacionVal());

        // The sheet row is written before the contributor row, both on this connection.
        OraclePlanillaROE oraclePlanillaROE = new OraclePlanillaROE(getConnection());
        oraclePlanillaROE.updateByPK(planillaVO);
        oraclePlanillaApteDAO.updateByPK(planillaApteVO);

        // The reload uses the number from the argument, not a value from the updated VO.
        String numeroPlanilla = planillaAportanteParaCorreccionDTO.getNumeroPlanillaActual();

        PlanillaConsultaMngr planillaConsultaMngr = new PlanillaConsultaMngr(getConnection());

        ConsultarPlanillaAportanteDTOFilterDTO consultarPlanillaAportanteDTOFilterDTO =
            new ConsultarPlanillaAportanteDTOFilterDTO();
        consultarPlanillaAportanteDTOFilterDTO.setNumeroPlanilla(numeroPlanilla);
        // From here on the variable refers to the freshly loaded sheet, and the aportante value
        // for the log is taken from it.
        planillaAportanteParaCorreccionDTO =
                planillaConsultaMngr.consultarPlanillaAportanteDTOParaSerCorregida(consultarPlanillaAportanteDTOFilterDTO);

        TrazabilidadRegistroDG trazabilidadRegistroDG = new TrazabilidadRegistroDG();

        if (planillaAportanteParaCorreccionDTO.getInformacionAportantePlanillaDTO() != null &&
            planillaAportanteParaCorreccionDTO.getInformacionAportantePlanillaDTO().getCodSoiTpIdentificacion() !=
                    null &&
            planillaAportanteParaCorreccionDTO.getInformacionAportantePlanillaDTO().getNumeroIdentificacion() != null)
        {
            String codigTpIdentificacion =
                planillaAportanteParaCorreccionDTO.getInformacionAportantePlanillaDTO().getCodSoiTpIdentificacion();
            String numeroIdentificacion =
                planillaAportanteParaCorreccionDTO.getInformacionAportantePlanillaDTO().getNumeroIdentificacion();
            // Type code and number are joined with no separator, e.g. AB and 123 give AB123. The
            // key is added only when info, code and number are all present.
            String aportante = codigTpIdentificacion.concat(numeroIdentificacion);
            valores.put(AtributoLog.APORTANTE, aportante);
        }

        valores.put(AtributoLog.NUMERO_PLANILLA_CORRECCION, numeroPlanilla);
        planillaLogDTO.setValores(valores);
        // The whole log DTO is written at info level before it is sent.
        logger.info("CORRECCION_DATOS_PLANILLA : " + planillaLogDTO);
        trazabilidadRegistroDG.registrarEventoPlanilla(planillaLogDTO);

        return planillaAportanteParaCorreccionDTO;
    }

	/**
	 * Records a payment response. For payment forms other than OTROS_CANALES and
	 * PAGO_ELECTRONICO_OTROS_CANALES the VO goes straight to the ROE. For those two forms the
	 * response is applied to the sheet's pending payment rows instead.
	 */
	@Override
	public void actualizarPlanillaPagoPSE(PlanillaPagoVO planillaPagoVO) throws ApplicationException {

		OraclePlanillaROE oraclePlanillaROE = new OraclePlanillaROE (super.getConnection());
		PlanillaPagoVO pagoVO = new PlanillaPagoVO();
		Collection<PlanillaPagoVO> registrosPendientes = null;

		// getFormaPago must be non-null, as equals is called on it.
		if (!planillaPagoVO.getFormaPago().equals(FormaPagoType.OTROS_CANALES.getIdFormaPago()) &&
				!planillaPagoVO.getFormaPago().equals(FormaPagoType.PAGO_ELECTRONICO_OTROS_CANALES.getIdFormaPago())) {

			oraclePlanillaROE.actualizarPlanillaPagoPSE (planillaPagoVO);
		} else {
			// Lógica registros pendientes
			int contador = 0;
			OraclePlanillaPagoDAO oraclePlanillaPagoDAO = new OraclePlanillaPagoDAO (getConnection());
			pagoVO.setEstado(EstadoPlanillaPagoType.PENDIENTE_RESPUESTA.getIdEstadoPlanillaPago());
			pagoVO.setIdSoiPlanilla(planillaPagoVO.getIdSoiPlanilla());
			// Pending rows are found by sheet id and state PENDIENTE_RESPUESTA. If there are none,
			// the loop does nothing and no row is updated.
			registrosPendientes = oraclePlanillaPagoDAO.findPlanillasPagoPorPlanillaEstado(pagoVO);
			// The first row returned takes the response: its id is copied into the incoming VO,
			// which is then written. Every later row is set to CANCELADO. With three pending rows,
			// one is updated with the response and two are cancelled; which one is updated follows
			// the DAO's result order.
			for (PlanillaPagoVO vo : registrosPendientes){
				contador++;
				if (contador == 1){
					planillaPagoVO.setIdSoiPlanillaPago(vo.getIdSoiPlanillaPago());
					oraclePlanillaROE.actualizarPlanillaPagoPSE(planillaPagoVO);
				}else {
					vo.setEstado(EstadoPlanillaPagoType.CANCELADO.getIdEstadoPlanillaPago());
					oraclePlanillaPagoDAO.updateByPK(vo);
				}
			}
		}
	}

	/**
	 * The unified-sheet PSE response is passed unchanged to the unified payment DAO, without the
	 * pending-row handling used for single sheets.
	 */
	public void actualizarPlanillaUnificadaPagoPSE(PnllaUnificPagoVO pnllaUnificPagoVO) throws ApplicationException {

		OraclePnllaUnificPagoDAOExt oraclePnllaUnificPagoDAOExt = new OraclePnllaUnificPagoDAOExt (getConnection());
		oraclePnllaUnificPagoDAOExt.actualizarPlanillaPagoPSE(pnllaUnificPagoVO);
	}

	/**
	 * Stores recalculated health and occupational-risk totals, optionally the late-payment
	 * interest, then the grand total. With procesamientoPorArchivo the temporary (Tmp) variants
	 * are written and the grand total is summed from the given subtotals. Otherwise the definitive
	 * rows are updated and the totals are re-read from the database.
	 */
	@Override
	public void actualizarInformacionTotales(
			PlanillaAportanteDTO planillaAportanteDTO, Long idPlanilla,
			ObligatoriedadTotalesDTO obligatoriedadTotalesDTO,
			Collection<ObligatoriedadTotalesSaludDTO> obligatoriedadTotalesSaludSet,
			Collection<ObligatoriedadTotalesRiesgosProfesionalesDTO> obligatoriedadTotalesRiesgosProfesionalesSet,
			boolean procesamientoPorArchivo, boolean planillaMN) throws ApplicationException {

		logger.info("[RECALCULO] procesamientoPorArchivo : ["+ idPlanilla + "]" + procesamientoPorArchivo);
		logger.info("[RECALCULO] planillaMN : ["+ idPlanilla + "]" + planillaMN);
		// Both collections are cast to ArrayList, so callers must pass ArrayList instances.
		ArrayList<ObligatoriedadTotalesRiesgosProfesionalesDTO> riesgosProfesionalesSet = (ArrayList<ObligatoriedadTotalesRiesgosProfesionalesDTO>)obligatoriedadTotalesRiesgosProfesionalesSet;
		ArrayList<ObligatoriedadTotalesSaludDTO> saludSet = (ArrayList<ObligatoriedadTotalesSaludDTO>)obligatoriedadTotalesSaludSet;
		// Stays null unless a J sheet without certified interest calculation is processed from a
		// file and has days of delay.
		Integer diasMoraPnllaJ=null;

		OracleTotalesSaludDAO oracleTotalesSaludDAO = new OracleTotalesSaludDAO(super.getConnection());
		OracleRiesgosProfesionalesSaludDAO oracleRiesgosProfesionalesSaludDAO = new OracleRiesgosProfesionalesSaludDAO(super.getConnection());

		//almacenamos valores Salud.
		for(ObligatoriedadTotalesSaludDTO obligatoriedadTotalesSaludDTO : saludSet) {
			// Each health row is written, to the Tmp variant in file mode. The occupational-risk
			// loop below follows the same rule.
			if(procesamientoPorArchivo) {
				logger.info("[RECALCULO] oracleTotalesSaludDAO.updateTmp : ["+ idPlanilla + "]");
				oracleTotalesSaludDAO.updateTmp(idPlanilla, obligatoriedadTotalesSaludDTO);
			} else {
				logger.info("[RECALCULO] oracleTotalesSaludDAO.update : ["+ idPlanilla + "]");
				oracleTotalesSaludDAO.update(idPlanilla, obligatoriedadTotalesSaludDTO);
			}
		}
		//almacenamos valores Riesgos Profesionales.
		for(ObligatoriedadTotalesRiesgosProfesionalesDTO riesgosProfesionalesDTO : riesgosProfesionalesSet){
			if(procesamientoPorArchivo) {
				logger.info("[RECALCULO] oracleRiesgosProfesionalesSaludDAO.updateTmp : ["+ idPlanilla + "]");
				oracleRiesgosProfesionalesSaludDAO.updateTmp(idPlanilla, riesgosProfesionalesDTO);
			} else {
				logger.info("[RECALCULO] oracleRiesgosProfesionalesSaludDAO.update : ["+ idPlanilla + "]");
				oracleRiesgosProfesionalesSaludDAO.update(idPlanilla, riesgosProfesionalesDTO);
			}
		}

		//Se valida el indicador de la planilla
		//para determinar si se calcula la mora o no
		if(!planillaAportanteDTO.isCertificaCalculoInteresesMora()){
			// actualizarValoresMora also adds each interest amount into the subtotals held by
			// obligatoriedadTotalesDTO. It must run before the file-mode sum below, which reads
			// those subtotals. When the calculation is certified it is skipped, and the subtotals
			// keep their values without interest.
			actualizarValoresMora (idPlanilla, obligatoriedadTotalesDTO, saludSet, riesgosProfesionalesSet, procesamientoPorArchivo);
		}

		//almacenamos totales de pension y caja de compensacion.
		OraclePlanillaROE oraclePlanillaROE = new OraclePlanillaROE (getConnection());
		// granTotal starts at zero and is only ever added to.
		PlanillaTotalesDTO planillaTotalesDTO = null;
		BigDecimal granTotal = BigDecimal.ZERO;
		// Outside file mode the grand total is not summed here but taken from
		// consultarTotalesPlanilla, which reads the rows just updated. planillaTotalesDTO stays
		// null in file mode.
		if(!procesamientoPorArchivo) {

			//Obtenemos los totales de pension y caja de compensacion.
			PlanillaConsultaMngr planillaConsultaMngr = new PlanillaConsultaMngr(super.getConnection());
			planillaTotalesDTO = planillaConsultaMngr.consultarTotalesPlanilla (planillaAportanteDTO, idPlanilla);
			//Obtenemos total general. (suma todos los totales).
			granTotal = granTotal.add(planillaTotalesDTO.getVlrGranTotal());
		} else {

			//Obtenemos total general. (suma todos los totales).
			if(obligatoriedadTotalesDTO.getSubTotalCajaCompensacion() != null){
				// File mode sums five subtotals and skips null ones. Example: CCF 40000, other
				// parafiscals 0, pension 105000 (100000 plus 5000 interest), ARP 8000 and health
				// 62000 give 215000.
				granTotal = granTotal.add(obligatoriedadTotalesDTO.getSubTotalCajaCompensacion());
			}
			if(obligatoriedadTotalesDTO.getSubTotalOtrosParafiscales() != null){
				granTotal = granTotal.add(obligatoriedadTotalesDTO.getSubTotalOtrosParafiscales());
			}
			if(obligatoriedadTotalesDTO.getSubTotalPension() != null){
				granTotal = granTotal.add(obligatoriedadTotalesDTO.getSubTotalPension());
			}
			if(obligatoriedadTotalesDTO.getSubtotalesRiesgosProfesionales() != null
					&& obligatoriedadTotalesDTO.getSubtotalesRiesgosProfesionales().getVlrTotalPagarAdministradora() != null){
				granTotal = granTotal.add(obligatoriedadTotalesDTO.getSubtotalesRiesgosProfesionales().getVlrTotalPagarAdministradora());
			}
			if(obligatoriedadTotalesDTO.getSubtotalesSalud() != null
					&& obligatoriedadTotalesDTO.getSubtotalesSalud().getVlrTotalPagarAdministradora() != null){
				granTotal = granTotal.add(obligatoriedadTotalesDTO.getSubtotalesSalud().getVlrTotalPagarAdministradora());
			}
		}

		// MN sheets add the commission and its VAT, both read from parameters valid at the current
		// time.
		if(planillaMN) {

			// Añadir al total el valor de comision, mas el iva de comision.
			ConfiguracionGeneralConsultaDG configuracionGeneralConsultaDG = new ConfiguracionGeneralConsultaDG();
			ParametroDTO valorComision = configuracionGeneralConsultaDG.consultarParametro(ParametrosType.COM_PLANILLA_MN.getIdSoiParametro(),
					Calendar.getInstance());
			ParametroDTO ivaComision = configuracionGeneralConsultaDG.consultarParametro(ParametrosType.IVA_COM_PLANILLA_MN.getIdSoiParametro(),
					Calendar.getInstance());
			// If either parameter or either value is missing, neither amount is added; otherwise
			// 215000 + 3000 + 570 gives 218570.
			if(valorComision != null && valorComision.getValorNumerico() != null && ivaComision != null && ivaComision.getValorNumerico() != null ) {

				granTotal = granTotal.add(valorComision.getValorNumerico());
				granTotal = granTotal.add(ivaComision.getValorNumerico());
			}
		}

		//Si tiene días de mora por Planilla J, se toman los del aportante
		if (planillaAportanteDTO.isPlanillaTipoJ() && !planillaAportanteDTO.isCertificaCalculoInteresesMora()){
			// In file mode the days go to actualizarTotalTmpPlanilla. Otherwise they are set on
			// the re-read totals, since planillaTotalesDTO exists only in that mode.
			if(planillaAportanteDTO.getNumeroDiasMoraPnllaJ() != null){
				if(procesamientoPorArchivo){
					diasMoraPnllaJ = planillaAportanteDTO.getNumeroDiasMoraPnllaJ();
				}else{
					planillaTotalesDTO.setDiasDeMora(planillaAportanteDTO.getNumeroDiasMoraPnllaJ());
				}
			}
		}

		// File mode stores one grand total on the Tmp sheet. Otherwise the subsystem totals are
		// written first and then the sheet totals, both from planillaTotalesDTO.
		if(procesamientoPorArchivo){
			oraclePlanillaROE.actualizarTotalTmpPlanilla(idPlanilla, granTotal, planillaAportanteDTO.isUsuarioAceptaRetroactivoPlanillaPublica(), diasMoraPnllaJ);
		}else{
			oraclePlanillaROE.actualizarTotalesSubsistemaPlanilla(idPlanilla, planillaTotalesDTO);
			oraclePlanillaROE.actualizarValoresTotalPlanilla(idPlanilla, planillaTotalesDTO,
					planillaAportanteDTO.isUsuarioAceptaRetroactivoPlanillaPublica(), planillaAportanteDTO.isCertificaCalculoInteresesMora());
		}
	}

	/**
	 * Stores the late-payment interest of each administrator (health, occupational risk,
	 * pension, compensation fund and other parafiscal totals) and adds it to the subtotals
	 * of the given totals.
	 */
	private void actualizarValoresMora(Long idPlanilla,
			ObligatoriedadTotalesDTO obligatoriedadTotalesDTO, 
			Collection<ObligatoriedadTotalesSaludDTO> obligatoriedadTotalesSaludSet, 
			Collection<ObligatoriedadTotalesRiesgosProfesionalesDTO> obligatoriedadTotalesRiesgosProfesionalesSet,
			boolean procesamientoPorArchivo)
					throws ApplicationException {
		// One DAO per totals table. CCF and the single parafiscal totals (ESAP, MinEdu, ICBF,
		// SENA) all go through the Pf DAO, each row identified by administrator and sheet.
		OraclePlanillaTotalArpDAOExt arpDao = new OraclePlanillaTotalArpDAOExt(super.getConnection());
		OraclePlanillaTotalSalDAOExt saludDao = new OraclePlanillaTotalSalDAOExt(super.getConnection());
		OraclePlanillaTotalPenDAOExt pensionDao = new OraclePlanillaTotalPenDAOExt(super.getConnection());
		OraclePlanillaTotalPfDAOExt pfDao = new OraclePlanillaTotalPfDAOExt(super.getConnection());

		PlanillaTotalSalVO totalSalVO = null;
		PlanillaTotalPfVO totalPfVO = null;
		PlanillaTotalPenVO totalPenVO = null;
		PlanillaTotalArpVO totalArpVO = null;
		// Interest is summed per group: health, ARP, pension (three values per administrator),
		// CCF, and the remaining parafiscals together.
		BigDecimal totalMoraSalud = BigDecimal.ZERO;
		BigDecimal totalMoraArp = BigDecimal.ZERO;
		BigDecimal totalMoraPen = BigDecimal.ZERO;
		BigDecimal totalMoraCcf = BigDecimal.ZERO;
		BigDecimal totalMoraPf = BigDecimal.ZERO;
		BigDecimal subtotalSalud = BigDecimal.ZERO;
		BigDecimal subtotalArp = BigDecimal.ZERO;
		BigDecimal subtotalPen = BigDecimal.ZERO;
		BigDecimal subtotalCcf = BigDecimal.ZERO;
		BigDecimal subtotalPf = BigDecimal.ZERO;

		// Subtotals start from the values already on the DTO, with missing ones treated as zero.
		if (obligatoriedadTotalesDTO.getSubtotalesSalud() != null && obligatoriedadTotalesDTO.getSubtotalesSalud().getVlrTotalPagarAdministradora() != null) {
			subtotalSalud = obligatoriedadTotalesDTO.getSubtotalesSalud().getVlrTotalPagarAdministradora();
		}

		if (obligatoriedadTotalesDTO.getSubtotalesRiesgosProfesionales() != null && obligatoriedadTotalesDTO.getSubtotalesRiesgosProfesionales().getVlrTotalPagarAdministradora() != null) {
			subtotalArp = obligatoriedadTotalesDTO.getSubtotalesRiesgosProfesionales().getVlrTotalPagarAdministradora();
		}

		if (obligatoriedadTotalesDTO.getSubTotalPension() != null) {
			subtotalPen = obligatoriedadTotalesDTO.getSubTotalPension();
		}

		if (obligatoriedadTotalesDTO.getSubTotalCajaCompensacion() != null) {
			subtotalCcf = obligatoriedadTotalesDTO.getSubTotalCajaCompensacion();
		}

		if (obligatoriedadTotalesDTO.getSubTotalOtrosParafiscales() != null) {
			subtotalPf = obligatoriedadTotalesDTO.getSubTotalOtrosParafiscales();
		}

		// Each health total writes its interest for its administrator, then adds it to
		// totalMoraSalud. The interest must be non-null, as BigDecimal.add rejects null.
		for (ObligatoriedadTotalesSaludDTO obligatoriedadTotalesSaludDTO : obligatoriedadTotalesSaludSet) {
			totalSalVO = new PlanillaTotalSalVO();
			totalSalVO.setIdSoiAdministradora(obligatoriedadTotalesSaludDTO.getIdAdministradora());
			totalSalVO.setIdSoiPlanilla(idPlanilla);
			totalSalVO.setMoraCotizacionOblg(obligatoriedadTotalesSaludDTO.getMoraCotizacionObligatoria());
			if (procesamientoPorArchivo) {
				saludDao.updateMorasByAdmYPlanillaTmp(totalSalVO);

			} else {
				saludDao.updateMorasByAdmYPlanilla(totalSalVO);
			}
			totalMoraSalud = totalMoraSalud.add(obligatoriedadTotalesSaludDTO.getMoraCotizacionObligatoria());
		}

		// ARP rows use getTotalMora both for the stored value and for the sum.
		for (ObligatoriedadTotalesRiesgosProfesionalesDTO riesgosProfesionalesDTO : obligatoriedadTotalesRiesgosProfesionalesSet) {
			totalArpVO = new PlanillaTotalArpVO();
			totalArpVO.setIdSoiAdministradora(riesgosProfesionalesDTO.getIdAdministradora());
			totalArpVO.setIdSoiPlanilla(idPlanilla);
			totalArpVO.setMoraCotizacionOblg(riesgosProfesionalesDTO.getTotalMora());
			if (procesamientoPorArchivo) {
				arpDao.updateMorasByAdmYPlanillaTmp(totalArpVO);

			} else {
				arpDao.updateMorasByAdmYPlanilla(totalArpVO);
			}
			totalMoraArp = totalMoraArp.add(riesgosProfesionalesDTO.getTotalMora());
		}

		// A null pension map touches no pension row. Each administrator adds three interest
		// values: 1000 on contributions, 50 solidarity and 30 subsistence add 1080 to
		// totalMoraPen.
		if (obligatoriedadTotalesDTO.getTotalesPension() != null) {
			for (PlanillaTotalPensionDTO totalPenDto : obligatoriedadTotalesDTO.getTotalesPension().values()) {
				totalPenVO = new PlanillaTotalPenVO();
				totalPenVO.setMoraCotizacionOblg(totalPenDto.getValorInteresMoraSobreCotizaciones());
				totalPenVO.setMoraFspSolidaridad(totalPenDto.getValorInteresMoraSobreAporteFondoSolidaridad());
				totalPenVO.setMoraFspSubsistencia(totalPenDto.getValorInteresMoraSobreAporteFondoSolidaridadSubsistencia());
				totalPenVO.setIdSoiAdministradora(totalPenDto.getIdSoiAdministradora());
				totalPenVO.setIdSoiPlanilla(idPlanilla);
				if (procesamientoPorArchivo) {
					pensionDao.updateMorasByAdmYPlanillaTmp(totalPenVO);

				} else {
					pensionDao.updateMorasByAdmYPlanilla(totalPenVO);
				}	
				totalMoraPen = totalMoraPen.add(totalPenDto.getValorInteresMoraSobreAporteFondoSolidaridad());
				totalMoraPen = totalMoraPen.add(totalPenDto.getValorInteresMoraSobreAporteFondoSolidaridadSubsistencia());
				totalMoraPen = totalMoraPen.add(totalPenDto.getValorInteresMoraSobreCotizaciones());
			}
		}

		// CCF interest is written to the Pf table but summed apart from the other parafiscals, in
		// totalMoraCcf.
		if (obligatoriedadTotalesDTO.getTotalesCcf() != null) {
			for (PlanillaTotalCajaCompensacionDTO totalCcfDto : obligatoriedadTotalesDTO.getTotalesCcf().values()) {
				totalPfVO = new PlanillaTotalPfVO();
				totalPfVO.setIdSoiAdministradora(totalCcfDto.getIdSoiAdministradora());
				totalPfVO.setIdSoiPlanilla(idPlanilla);
				totalPfVO.setMoraCotizacionOblg(totalCcfDto.getVlrInteresMora());
				if (procesamientoPorArchivo) {
					pfDao.updateMorasByAdmYPlanillaTmp(totalPfVO);

				} else {
					pfDao.updateMorasByAdmYPlanilla(totalPfVO);
				}
				totalMoraCcf = totalMoraCcf.add(totalCcfDto.getVlrInteresMora());
			}
		}

		// ESAP, MinEdu, ICBF and SENA are single totals. Each one present writes its interest and
		// adds it to totalMoraPf. SENA reads getVlrInteresMoraSobreAporte and MinEdu
		// getIdAdministradora, unlike the others.
		if (obligatoriedadTotalesDTO.getTotalEsap() != null) {
			totalPfVO = new PlanillaTotalPfVO();
			totalPfVO.setIdSoiAdministradora(obligatoriedadTotalesDTO.getTotalEsap().getIdSoiAdministradora());
			totalPfVO.setIdSoiPlanilla(idPlanilla);
			totalPfVO.setMoraCotizacionOblg(obligatoriedadTotalesDTO.getTotalEsap().getVlrInteresMora());
			if (procesamientoPorArchivo) {
				pfDao.updateMorasByAdmYPlanillaTmp(totalPfVO);

			} else {
				pfDao.updateMorasByAdmYPlanilla(totalPfVO);
			}
			totalMoraPf = totalMoraPf.add(obligatoriedadTotalesDTO.getTotalEsap().getVlrInteresMora());
		}

		if (obligatoriedadTotalesDTO.getTotalMinEdu() != null) {
			totalPfVO = new PlanillaTotalPfVO();
			totalPfVO.setIdSoiAdministradora(obligatoriedadTotalesDTO.getTotalMinEdu().getIdAdministradora());
			totalPfVO.setIdSoiPlanilla(idPlanilla);
			totalPfVO.setMoraCotizacionOblg(obligatoriedadTotalesDTO.getTotalMinEdu().getVlrInteresMora());
			if (procesamientoPorArchivo) {
				pfDao.updateMorasByAdmYPlanillaTmp(totalPfVO);

			} else {
				pfDao.updateMorasByAdmYPlanilla(totalPfVO);
			}
			totalMoraPf = totalMoraPf.add(obligatoriedadTotalesDTO.getTotalMinEdu().getVlrInteresMora());
		}

		if (obligatoriedadTotalesDTO.getTotalIcbf() != null) {
			totalPfVO = new PlanillaTotalPfVO();
			totalPfVO.setIdSoiAdministradora(obligatoriedadTotalesDTO.getTotalIcbf().getIdSoiAdministradora());
			totalPfVO.setIdSoiPlanilla(idPlanilla);
			totalPfVO.setMoraCotizacionOblg(obligatoriedadTotalesDTO.getTotalIcbf().getVlrInteresMora());
			if (procesamientoPorArchivo) {
				pfDao.updateMorasByAdmYPlanillaTmp(totalPfVO);

			} else {
				pfDao.updateMorasByAdmYPlanilla(totalPfVO);
			}
			totalMoraPf = totalMoraPf.add(obligatoriedadTotalesDTO.getTotalIcbf().getVlrInteresMora());
		}

		if (obligatoriedadTotalesDTO.getTotalSena() != null) {
			totalPfVO = new PlanillaTotalPfVO();
			totalPfVO.setIdSoiAdministradora(obligatoriedadTotalesDTO.getTotalSena().getIdSoiAdministradora());
			totalPfVO.setIdSoiPlanilla(idPlanilla);
			totalPfVO.setMoraCotizacionOblg(obligatoriedadTotalesDTO.getTotalSena().getVlrInteresMoraSobreAporte());
			if (procesamientoPorArchivo) {
				pfDao.updateMorasByAdmYPlanillaTmp(totalPfVO);

			} else {
				pfDao.updateMorasByAdmYPlanilla(totalPfVO);
			}
			totalMoraPf = totalMoraPf.add(obligatoriedadTotalesDTO.getTotalSena().getVlrInteresMoraSobreAporte());
		}

		// Each subtotal gains its interest, e.g. a pension subtotal of 100000 with 1080 interest
		// becomes 101080.
		subtotalArp = subtotalArp.add(totalMoraArp);
		subtotalCcf = subtotalCcf.add(totalMoraCcf);
		subtotalPen = subtotalPen.add(totalMoraPen);
		subtotalPf = subtotalPf.add(totalMoraPf);
		subtotalSalud = subtotalSalud.add(totalMoraSalud);

		// Only subtotals that were already present are updated
		if (obligatoriedadTotalesDTO.getSubtotalesSalud() != null && obligatoriedadTotalesDTO.getSubtotalesSalud().getVlrTotalPagarAdministradora() != null) {
			// Health writes both the scalar subtotal and the administrator-payable value. ARP
			// below does the same with its two fields.
			obligatoriedadTotalesDTO.setSubTotalSalud(subtotalSalud);
			obligatoriedadTotalesDTO.getSubtotalesSalud().setVlrTotalPagarAdministradora(subtotalSalud);
		}

		if (obligatoriedadTotalesDTO.getSubtotalesRiesgosProfesionales() != null && obligatoriedadTotalesDTO.getSubtotalesRiesgosProfesionales().getVlrTotalPagarAdministradora() != null) {
			obligatoriedadTotalesDTO.getSubtotalesRiesgosProfesionales().setVlrTotalPagarAdministradora(subtotalArp);
			obligatoriedadTotalesDTO.setSubTotalRiesgosProfesionales(subtotalArp);
		}

		if (obligatoriedadTotalesDTO.getSubTotalPension() != null) {
			obligatoriedadTotalesDTO.setSubTotalPension(subtotalPen);
		}

		if (obligatoriedadTotalesDTO.getSubTotalCajaCompensacion() != null) {
			obligatoriedadTotalesDTO.setSubTotalCajaCompensacion(subtotalCcf);
		}

		if (obligatoriedadTotalesDTO.getSubTotalOtrosParafiscales() != null) {
			obligatoriedadTotalesDTO.setSubTotalOtrosParafiscales(subtotalPf);
		}
	}

	/**
	 * Writes a single DESCARGAR_ERRORES_VALIDACION_BDUA event carrying only the assigned number.
	 * No row of the sheet is read or changed.
	 */
	@Override
	public void registrarTrazabilidadDescargaBDUA(Long idPlanilla, String numeroPlanilla, String usuarioCreacion, String ipCreacion)
			throws ApplicationException {
		PlanillaLogDTO planillaLogBDUADTO = new PlanillaLogDTO();
		planillaLogBDUADTO.setFechaEvento(Calendar.getInstance());
		planillaLogBDUADTO.setIdSoiPlanilla(idPlanilla);
		planillaLogBDUADTO.setIpCreacion(ipCreacion);
		planillaLogBDUADTO.setUsuarioEvento(usuarioCreacion);
		planillaLogBDUADTO.setPlanillaEventoLog(PlanillaEventoLog.DESCARGAR_ERRORES_VALIDACION_BDUA);

		HashMap<AtributoLog, Object> valoresBDUA = new HashMap<AtributoLog, Object>();
		valoresBDUA.put(AtributoLog.NUMERO_ASIGNADO, numeroPlanilla);
		planillaLogBDUADTO.setValores(valoresBDUA);

		TrazabilidadRegistroDG trazabilidadRegistroDG = new TrazabilidadRegistroDG();
		trazabilidadRegistroDG.registrarEventoPlanilla(planillaLogBDUADTO);
	}

	/**
	 * Same shape as the BDUA trace, with event DESCARGAR_ERRORES_VALIDACION_ASOFONDOS.
	 */
	@Override
	public void registrarTrazabilidadDescargaAsofondos(Long idPlanilla, String numeroPlanilla, String usuarioCreacion, String ipCreacion)
			throws ApplicationException {
		PlanillaLogDTO planillaLogAsofondosDTO = new PlanillaLogDTO();
		planillaLogAsofondosDTO.setFechaEvento(Calendar.getInstance());
		planillaLogAsofondosDTO.setIdSoiPlanilla(idPlanilla);
		planillaLogAsofondosDTO.setIpCreacion(ipCreacion);
		planillaLogAsofondosDTO.setUsuarioEvento(usuarioCreacion);
		planillaLogAsofondosDTO.setPlanillaEventoLog(PlanillaEventoLog.DESCARGAR_ERRORES_VALIDACION_ASOFONDOS);

		HashMap<AtributoLog, Object> valoresAsofondos = new HashMap<AtributoLog, Object>();
		valoresAsofondos.put(AtributoLog.NUMERO_ASIGNADO, numeroPlanilla);
		planillaLogAsofondosDTO.setValores(valoresAsofondos);

		TrazabilidadRegistroDG trazabilidadRegistroDG = new TrazabilidadRegistroDG();
		trazabilidadRegistroDG.registrarEventoPlanilla(planillaLogAsofondosDTO);
	}

	/**
	 * Same shape again, for DESCARGAR_ERRORES_VALIDACION_PLANILLA. The variable names match the
	 * previous method, but the event differs.
	 */
	@Override
	public void registrarTrazabilidadDescargaValidacionPlanilla(Long idPlanilla, String numeroPlanilla, String usuarioCreacion, String ipCreacion)
			throws ApplicationException {
		PlanillaLogDTO planillaLogAsofondosDTO = new PlanillaLogDTO();
		planillaLogAsofondosDTO.setFechaEvento(Calendar.getInstance());
		planillaLogAsofondosDTO.setIdSoiPlanilla(idPlanilla);
		planillaLogAsofondosDTO.setIpCreacion(ipCreacion);
		planillaLogAsofondosDTO.setUsuarioEvento(usuarioCreacion);
		planillaLogAsofondosDTO.setPlanillaEventoLog(PlanillaEventoLog.DESCARGAR_ERRORES_VALIDACION_PLANILLA);

		HashMap<AtributoLog, Object> valoresAsofondos = new HashMap<AtributoLog, Object>();
		valoresAsofondos.put(AtributoLog.NUMERO_ASIGNADO, numeroPlanilla);
		planillaLogAsofondosDTO.setValores(valoresAsofondos);

		TrazabilidadRegistroDG trazabilidadRegistroDG = new TrazabilidadRegistroDG();
		trazabilidadRegistroDG.registrarEventoPlanilla(planillaLogAsofondosDTO);
	}

	/**
	 * Updates the employee count and both periods of a stored sheet. Both periods are
	 * dereferenced, so they must be present. A missing id raises ID_PLANILLA_NULL and a missing
	 * row ID_DE_PLANILLA_NO_SE_ENCUENTRA_EN_DB.
	 */
	private void editarInformacionBasicaEA(PlanillaAportanteDTO planillaAportanteDTO) throws ApplicationException {
		PlanillaVO planillaVO=null;
		OraclePlanillaDAO oraclePlanillaDAO=null;
		if (planillaAportanteDTO.getIdSoiPlanilla()==null) {
			throw new ApplicationException(PlanillaValidadorExceptionCodes.ID_PLANILLA_NULL);
		}
		planillaVO = new PlanillaVO();
		oraclePlanillaDAO=new OraclePlanillaDAO(getConnection());
		planillaVO.setIdSoiPlanilla(planillaAportanteDTO.getIdSoiPlanilla());
		// The whole stored row is loaded and written back, so fields not set here keep their
		// stored values.
		planillaVO=oraclePlanillaDAO.findByPk(planillaVO);
		if (planillaVO==null) {
			throw new ApplicationException(PlanillaValidadorExceptionCodes.ID_DE_PLANILLA_NO_SE_ENCUENTRA_EN_DB);
		}
		planillaVO.setNumeroEmpleados(planillaAportanteDTO.getNumeroTotalEmpleados());
		planillaVO.setPeriodoOtros(planillaAportanteDTO.getPeriodoLiquidacionNoSalud().getPeriodoCalendar());
		planillaVO.setPeriodoSalud(planillaAportanteDTO.getPeriodoLiquidacionSalud().getPeriodoCalendar());
		// A branch id of 0 is stored as no branch
		if (planillaVO.getIdFilial()!=null&&planillaVO.getIdFilial().equals(0L)) {
			planillaVO.setIdFilial(null);
		}
		if (planillaVO.getIdFilialVal()!=null&&planillaVO.getIdFilialVal().equals(0L)) {
			planillaVO.setIdFilialVal(null);
		}
		OraclePlanillaROE oraclePlanillaROE=new OraclePlanillaROE(getConnection());
		oraclePlanillaROE.updateByPK(planillaVO);
	}

	/**
	 * Same as editarInformacionBasicaEA, except that each period is copied only when present; a
	 * missing period keeps the stored value.
	 */
	private void editarInformacionBasicaY(PlanillaAportanteDTO planillaAportanteDTO) throws ApplicationException {
		PlanillaVO planillaVO=null;
		OraclePlanillaDAO oraclePlanillaDAO=null;
		if (planillaAportanteDTO.getIdSoiPlanilla()==null) {
			throw new ApplicationException(PlanillaValidadorExceptionCodes.ID_PLANILLA_NULL);
		}
		planillaVO = new PlanillaVO();
		oraclePlanillaDAO=new OraclePlanillaDAO(getConnection());
		planillaVO.setIdSoiPlanilla(planillaAportanteDTO.getIdSoiPlanilla());
		planillaVO=oraclePlanillaDAO.findByPk(planillaVO);
		if (planillaVO==null) {
			throw new ApplicationException(PlanillaValidadorExceptionCodes.ID_DE_PLANILLA_NO_SE_ENCUENTRA_EN_DB);
		}
		planillaVO.setNumeroEmpleados(planillaAportanteDTO.getNumeroTotalEmpleados());
		if (planillaAportanteDTO.getPeriodoLiquidacionNoSalud()!=null) {
			planillaVO.setPeriodoOtros(planillaAportanteDTO.getPeriodoLiquidacionNoSalud().getPeriodoCalendar());
		}
		if (planillaAportanteDTO.getPeriodoLiquidacionSalud()!=null) {
			planillaVO.setPeriodoSalud(planillaAportanteDTO.getPeriodoLiquidacionSalud().getPeriodoCalendar());
		}
		// A branch id of 0 is stored as no branch
		if (planillaVO.getIdFilial()!=null&&planillaVO.getIdFilial().equals(0L)) {
			planillaVO.setIdFilial(null);
		}
		if (planillaVO.getIdFilialVal()!=null&&planillaVO.getIdFilialVal().equals(0L)) {
			planillaVO.setIdFilialVal(null);
		}
		OraclePlanillaROE oraclePlanillaROE=new OraclePlanillaROE(getConnection());
		oraclePlanillaROE.updateByPK(planillaVO);
	}

	/**
	 * Carries health discounts from the current totals into new totals. Each new total is matched
	 * to the current table using its own administrator code as the key. Numbers are copied only
	 * into blank new fields, and amounts are added only when both sides have one.
	 */
	private void agregarDescuentosSaludActualesANuevosTotales(Hashtable<String,Object> totalesNuevosHash,Hashtable<String, Object> totalesActualesHash) throws ApplicationException {

    	PlanillaTotalSaludDTO planillaTotalSaludNuevo = null;
    	PlanillaTotalSaludDTO planillaTotalSaludActual = null;
    	String numIncapacidad = null;
    	String numPlanillaSAF = null;
    	String numLicMatern = null;
    	BigDecimal valorInc = null;
    	BigDecimal valorPlanillaSAF = null;
    	BigDecimal valorLicMat = null;
    	
    	///Si hay incapacidades en el total anterior se agregan al nuevo
    	for(Object totalSubsistemaObj : totalesNuevosHash.values()){
    		// Reset for each entry, so a value from the previous administrator never reaches one
    		// without a match.
    		numIncapacidad = null;
    		numPlanillaSAF = null;
    		numLicMatern = null;
    		valorInc = null;
    		valorPlanillaSAF = null;
    		valorLicMat = null;
    		
		
    		// Every value of the new table is cast to PlanillaTotalSaludDTO, so the table must
    		// hold only that type.
    		planillaTotalSaludNuevo = (PlanillaTotalSaludDTO) totalSubsistemaObj;		
			// A new administrator absent from the current table is left unchanged.
			if(totalesActualesHash.containsKey(planillaTotalSaludNuevo.getCodigoAdministradoraSalud())){
				planillaTotalSaludActual = (PlanillaTotalSaludDTO) totalesActualesHash.get(planillaTotalSaludNuevo.getCodigoAdministradoraSalud());	
				
				//sacar el numero de autorizacion de incapacidades de acuerdo al subsistema de la entidad de salud de recaudo
				numIncapacidad = planillaTotalSaludActual.getNumeroAutorizacionPagoIncapacidades();
				//sacar el numero del Formulario unico de la planilla de acuerdo al subsistema de la entidad de salud de recaudo (SAF oblogatorio)
				numPlanillaSAF = planillaTotalSaludActual.getNumeroFormularioUnicoPlanilla();
				//Número de autorización del descuento por maternidad
				numLicMatern = planillaTotalSaludActual.getNumeroAutorizacionDescuentoMaternidad();
				//Sacar el valor de las incapacidades pagadas de acuerdo al subsistema de la entidad de salud de recaudo
				valorInc = planillaTotalSaludActual.getVlrTotalIncapacidadesPagadas();
				valorLicMat = planillaTotalSaludActual.getVlrTotalLicensiaMaternidad();
				valorPlanillaSAF = planillaTotalSaludActual.getVlrSaldoFavorPeriodoAnteriorObligatorio();
							
				// A null or blank (after trim) new number takes a non-null current one, e.g. a
				// blank new maternity authorization and current X1 give X1. A non-blank new number
				// is kept.
				if((planillaTotalSaludNuevo.getNumeroAutorizacionDescuentoMaternidad() == null ||
						planillaTotalSaludNuevo.getNumeroAutorizacionDescuentoMaternidad().trim().equals("")) &&
									numLicMatern != null){
					planillaTotalSaludNuevo.setNumeroAutorizacionDescuentoMaternidad(numLicMatern);
				}
				
				if((planillaTotalSaludNuevo.getNumeroAutorizacionPagoIncapacidades() == null ||
						planillaTotalSaludNuevo.getNumeroAutorizacionPagoIncapacidades().trim().equals("")) &&
									numIncapacidad != null){
					planillaTotalSaludNuevo.setNumeroAutorizacionPagoIncapacidades(numIncapacidad);
				}
				
				if((planillaTotalSaludNuevo.getNumeroFormularioUnicoPlanilla() == null ||
						planillaTotalSaludNuevo.getNumeroFormularioUnicoPlanilla().trim().equals("")) &&
									numPlanillaSAF != null){
					planillaTotalSaludNuevo.setNumeroFormularioUnicoPlanilla(numPlanillaSAF);
				}
				
				// Example: a new incapacity total of 200000 and a current one of 150000 give
				// 350000. A null new amount stays null even if the current one has a value.
				if(planillaTotalSaludNuevo.getVlrTotalIncapacidadesPagadas() != null
						&& valorInc != null)
					planillaTotalSaludNuevo.setVlrTotalIncapacidadesPagadas(planillaTotalSaludNuevo.getVlrTotalIncapacidadesPagadas().add(valorInc));
				
				if(planillaTotalSaludNuevo.getVlrTotalLicensiaMaternidad() != null
						&& valorLicMat != null)
					planillaTotalSaludNuevo.setVlrTotalLicensiaMaternidad(planillaTotalSaludNuevo.getVlrTotalLicensiaMaternidad().add(valorLicMat));
				
				if(planillaTotalSaludNuevo.getVlrSaldoFavorPeriodoAnteriorObligatorio() != null
						&& valorPlanillaSAF != null)
					planillaTotalSaludNuevo.setVlrSaldoFavorPeriodoAnteriorObligatorio(planillaTotalSaludNuevo.getVlrSaldoFavorPeriodoAnteriorObligatorio().add(valorPlanillaSAF));
				
			}
		}
	}

    /**
     * Occupational-risk counterpart, keyed by getCodigoARP. The incapacity authorization and
     * single-form numbers fill blanks, and the incapacity and previous-period balance amounts are
     * added when both exist. There is no maternity field here.
     */
    private void agregarDescuentosArpActualesANuevosTotales(Hashtable<String,Object> totalesNuevosHash,Hashtable<String, Object> totalesActualesHash) throws ApplicationException {

    	PlanillaTotalRiesgosProfesionalesDTO planillaTotalRiesgoNuevo = null;
    	PlanillaTotalRiesgosProfesionalesDTO planillaTotalRiesgoActual = null;
    	String numIncapacidad = null;
    	String numPlanillaSAF = null;
    	BigDecimal valorPlanillaSAF = null;
    	BigDecimal valorInc = null;
    	
    	///Si hay incapacidades en el total anterior se agregan al nuevo
    	for(Object totalSubsistemaObj : totalesNuevosHash.values()){
    		
    		numIncapacidad = null;
    		numPlanillaSAF = null;
    		valorPlanillaSAF = null;
    		valorInc = null;
    		
    		planillaTotalRiesgoNuevo = (PlanillaTotalRiesgosProfesionalesDTO) totalSubsistemaObj;
			// No match leaves the new entry as it was.
			if(totalesActualesHash.containsKey(planillaTotalRiesgoNuevo.getCodigoARP())){
				planillaTotalRiesgoActual = (PlanillaTotalRiesgosProfesionalesDTO) totalesActualesHash.get(planillaTotalRiesgoNuevo.getCodigoARP());	
			
				//sacar el numero de autorizacion de incapacidades
				numIncapacidad = planillaTotalRiesgoActual.getNumeroAutorizacionPagoIncapacidades();
				//sacar el numero del Formulario unico de la planilla
				numPlanillaSAF = planillaTotalRiesgoActual.getNumeroFormularioUnico();
				//Sacar el valor de las incapacidades pagadas
				valorInc = planillaTotalRiesgoActual.getVlrTotalIncapacidadesPagadas();
				valorPlanillaSAF = planillaTotalRiesgoActual.getVlrSaldoPeriodoAnterior();
							
				if((planillaTotalRiesgoNuevo.getNumeroAutorizacionPagoIncapacidades() == null ||
						planillaTotalRiesgoNuevo.getNumeroAutorizacionPagoIncapacidades().trim().equals("")) &&
									numIncapacidad != null){
										planillaTotalRiesgoNuevo.setNumeroAutorizacionPagoIncapacidades(numIncapacidad);
				}
				
				if((planillaTotalRiesgoNuevo.getNumeroFormularioUnico() == null ||
						planillaTotalRiesgoNuevo.getNumeroFormularioUnico().trim().equals("")) &&
									numPlanillaSAF != null){
										planillaTotalRiesgoNuevo.setNumeroFormularioUnico(numPlanillaSAF);
				}
				
				// Example: a new previous-period balance of 10000 plus a current 2500 gives 12500.
				if(planillaTotalRiesgoNuevo.getVlrTotalIncapacidadesPagadas() != null
						&& valorInc != null)
					planillaTotalRiesgoNuevo.setVlrTotalIncapacidadesPagadas(planillaTotalRiesgoNuevo.getVlrTotalIncapacidadesPagadas().add(valorInc));
				
				if(planillaTotalRiesgoNuevo.getVlrSaldoPeriodoAnterior() != null
						&& valorPlanillaSAF != null)
					planillaTotalRiesgoNuevo.setVlrSaldoPeriodoAnterior(planillaTotalRiesgoNuevo.getVlrSaldoPeriodoAnterior().add(valorPlanillaSAF));
				
				
			}
		}
    }

	/**
	 * Toma la fecha de pago enviada por el aportante y recalcula los totales para esa 
	 * fecha en particular. Si el valor enviado
	 * por el aportante es identico al del sistema entonces se guarda, de lo contrario se  
	 * genera un mensaje con el valor correcto.
	 * @param idSoiPlanilla
	 * @param fechaPago
	 * @param valorPago
	 * @throws ApplicationException
	 */
	@Override
	public void actualizarTotalPagoParaFecha(Long idSoiPlanilla,Calendar fechaPago, BigDecimal valorPago) throws ApplicationException{
		// recalcularTotalesParaFecha works from the sheet id and the date; nothing is written
		// until the comparison below passes.
		PlanillaConsultaMngr planillaConsultaMngr = new PlanillaConsultaMngr(super.getConnection());
		//recalcula totales con la fecha de pago
		PlanillaTotalesDTO totalesPlanilla = planillaConsultaMngr.recalcularTotalesParaFecha(idSoiPlanilla, fechaPago);
		SimpleDateFormat formatFecha = new SimpleDateFormat("MM/dd/yyyy");
		logger.info("[actualizarTotalPagoParaFecha]idSoiPlanilla="+idSoiPlanilla);
		logger.info("[actualizarTotalPagoParaFecha]fechaPago="+fechaPago.getTime());
		logger.info("[actualizarTotalPagoParaFecha]totalesPlanilla.getVlrGranTotal().longValue()="+totalesPlanilla.getVlrGranTotal().longValue());
		logger.info("[actualizarTotalPagoParaFecha]valorPago.longValue()="+valorPago.longValue());
		//Compara el valor enviado con el valor nuevo calculado para la fecha
		if(totalesPlanilla.getVlrGranTotal().longValue() != valorPago.longValue()){
			// The comparison uses longValue, which drops the fraction of each amount: a computed
			// 150000.90 and a reported 150000.10 both become 150000 and match. On a mismatch the
			// message carries the reported value, the computed value and the date as MM/dd/yyyy,
			// and nothing is written.
			throw new ApplicationException(PlanillaRegistroExceptionCodes.VALOR_PLANILLA_NO_CORRESPONDE_AL_PAGADO,
					new String[] { String.valueOf(valorPago.longValue()),
								   String.valueOf(totalesPlanilla.getVlrGranTotal().longValue()),
								   formatFecha.format(fechaPago.getTime())});
		}

		OraclePlanillaROE oraclePlanillaROE = new OraclePlanillaROE (getConnection());
		
		//si el valor de la planilla calculado es igual al enviado se guardan los nuevos datos
		oraclePlanillaROE.actualizarTotalesSubsistemaPlanilla(idSoiPlanilla, totalesPlanilla);
		// Subsystem totals are written before the sheet total, both from the recomputed DTO.
		oraclePlanillaROE.actualizarTotalPlanilla(idSoiPlanilla, totalesPlanilla);
		
	}

	/**
	 * Toma la fecha de pago enviada por el aportante y consulta los totales de la planilla
	 * consolidada para esa fecha. Si el valor enviado
	 * por el aportante es identico al del sistema entonces se guarda, de lo contrario se  
	 * genera un mensaje con el valor correcto.
	 * @param idSoiPlanillaUnificada
	 * @param fechaPago
	 * @param valorPago
	 * @throws ApplicationException
	 */
	public void actualizarTotalPagoPnllaUnificadaParaFecha (Long idSoiPlanillaUnificada,Calendar fechaPago, BigDecimal valorPago) throws ApplicationException {
		// Consolidated variant. Totals come from consultarTotalesPlanillaConsolidada for the date,
		// the same truncating comparison applies, and then the consolidated subsystem totals and
		// the unified sheet values are updated.
		PlanillaConsultaMngr planillaConsultaMngr = new PlanillaConsultaMngr(super.getConnection());
		//consulta totales con la fecha de pago
		PlanillaTotalesDTO totalesPlanilla = planillaConsultaMngr.consultarTotalesPlanillaConsolidada(idSoiPlanillaUnificada, fechaPago);
		
		SimpleDateFormat formatFecha = new SimpleDateFormat("MM/dd/yyyy");
		logger.info("[actualizarTotalPagoParaFecha]idSoiPlanilla="+idSoiPlanillaUnificada);
		logger.info("[actualizarTotalPagoParaFecha]fechaPago="+fechaPago.getTime());
		logger.info("[actualizarTotalPagoParaFecha]totalesPlanilla.getVlrGranTotal().longValue()="+totalesPlanilla.getVlrGranTotal().longValue());
		logger.info("[actualizarTotalPagoParaFecha]valorPago.longValue()="+valorPago.longValue());
		
		//Compara el valor enviado con el valor de la planilla consolidada calculado para la fecha
		if(totalesPlanilla.getVlrGranTotal().longValue() != valorPago.longValue()){
			// The message arguments follow the same order as in the single-sheet method.
			throw new ApplicationException(PlanillaRegistroExceptionCodes.VALOR_PLANILLA_NO_CORRESPONDE_AL_PAGADO,
					new String[] { String.valueOf(valorPago.longValue()),
								   String.valueOf(totalesPlanilla.getVlrGranTotal().longValue()),
								   formatFecha.format(fechaPago.getTime())});
		}

		OraclePlanillaROE oraclePlanillaROE = new OraclePlanillaROE (getConnection());
		
		//si el valor de la planilla calculado es igual al enviado se guardan los nuevos datos
		oraclePlanillaROE.actualizarTotalesSubsistemaPlanillaConsolidada(idSoiPlanillaUnificada, totalesPlanilla);
		oraclePlanillaROE.actualizarValoresTotalPlanillaUnificada(idSoiPlanillaUnificada, totalesPlanilla);
		
	}

	/**
	 * Toma la fecha de pago enviada por el aportante, recalcula los totales para esa 
	 * fecha en particular y los guarda sin compararlos con el valor enviado.
	 * @param idSoiPlanilla
	 * @param fechaPago
	 * @param valorPago
	 * @throws ApplicationException
	 */
	@Override
	public void actualizarTotalPagoAsistidaParaFecha(Long idSoiPlanilla,Calendar fechaPago, BigDecimal valorPago) throws ApplicationException{
		// Assisted variant. valorPago is only logged, and the recomputed totals are stored without
		// comparison.
		PlanillaConsultaMngr planillaConsultaMngr = new PlanillaConsultaMngr(super.getConnection());
		//recalcula totales con la fecha de pago
		PlanillaTotalesDTO totalesPlanilla = planillaConsultaMngr.recalcularTotalesParaFecha(idSoiPlanilla, fechaPago);
		logger.info("[actualizarTotalPagoParaFecha]idSoiPlanilla="+idSoiPlanilla);
		logger.info("[actualizarTotalPagoParaFecha]fechaPago="+fechaPago.getTime());
		logger.info("[actualizarTotalPagoParaFecha]totalesPlanilla.getVlrGranTotal().longValue()="+totalesPlanilla.getVlrGranTotal().longValue());
		logger.info("[actualizarTotalPagoParaFecha]valorPago.longValue()="+valorPago.longValue());
		
		OraclePlanillaROE oraclePlanillaROE = new OraclePlanillaROE (getConnection());
		
		//se guardan los nuevos totales
		oraclePlanillaROE.actualizarTotalesSubsistemaPlanilla(idSoiPlanilla, totalesPlanilla);
		oraclePlanillaROE.actualizarTotalPlanilla(idSoiPlanilla, totalesPlanilla);
		
	}

	/**
	 * Metodo para actualizar el estado de una collecion de planillas, pasado por parametro.
	 * La coleccion de planillas y el nuevo estado no pueden ser nulos
	 * @throws ApplicationException si alguno de los parametros es nulo
	 */
	@Override
	public void actualizarEstadoPlanilla (Collection<Long> idSoiPlanilla, EstadoPlanillaType nuevoEstadoPlanilla) throws ApplicationException {
		
		// A null collection or a null state is rejected. An empty collection passes and produces
		// an empty id list.
		if (idSoiPlanilla==null){
			throw new ApplicationException(PlanillaValidadorExceptionCodes.ID_PLANILLA_NULL);
		}
		
		if (nuevoEstadoPlanilla==null) {
			throw new ApplicationException(PlanillaValidadorExceptionCodes.ESTADO_PLANILLA_NULL);
		}
		
		OraclePlanillaROE oraclePlanillaROE = new OraclePlanillaROE(super.getConnection()); 
		
		StringBuilder planillas = new StringBuilder();
		
		// Builds a comma-separated list, e.g. ids 5, 8 and 13 give 5,8,13. Indexed access casts
		// the collection to ArrayList, so any other Collection type fails here.
		for (int i = 0; i < idSoiPlanilla.size(); i++) {
			planillas.append(((ArrayList) idSoiPlanilla).get(i));
			if (i + 1 < idSoiPlanilla.size()) {
				planillas.append(",");
			}
		}
		
		// The same string goes to the state update and then to AdministracionPlanillasDG, which is
		// created without this manager's connection.
		oraclePlanillaROE.actualizarColleccionPlanillas(planillas.toString(), nuevoEstadoPlanilla.getIdEstadoPlanilla());
		
		// deshabilitar las planillas en estado guardada
		AdministracionPlanillasDG administracionPlanillasDG = new AdministracionPlanillasDG();
		administracionPlanillasDG.deshabilitarPlanillasEnEstadoGuardada(planillas.toString());
	}

	/**
	 * Elimina la planilla con base en el identificador obtenido de la planilla consultada 
	 * @param planillaAportanteDTO
	 * @return PlanillaAportanteDTO con los datos de la planilla antigua
	 * @throws ApplicationException
	 */
	@Override
	public PlanillaAportanteDTO eliminarPlanillaAportante( PlanillaAportanteDTO planillaAportanteDTO ) throws ApplicationException {		
		// Returns the data of the deleted sheet, or null when the query finds none; in that case
		// nothing is deleted.
		PlanillaAportanteDTO planillaAportanteDTOViejoEnDB = null;		
		
		//1. Se arma el filtro de consulta con aportante, periodos, tipo de planilla y forma de presentacion
		PlanillaAportanteFilterDTO planillaAportanteFilterDTO = crearFiltroParaConsultaDePlanilla(planillaAportanteDTO);
		
		//Se realiza una consulta porque se quiere retorna informacion de la planilla borrada;
		PlanillaConsultaSvc planillaConsultaSvc = new PlanillaConsultaCoherence();
		// The lookup runs through PlanillaConsultaCoherence, which is created without this
		// manager's connection.
		Collection<PlanillaAportanteDTO> planillaAportanteDTOCollection = planillaConsultaSvc.consultarPlanillasDeAportante(planillaAportanteFilterDTO);		
		
		//3. Se toma la ultima planilla encontrada
		for (PlanillaAportanteDTO planillaAportanteDTOEnC : planillaAportanteDTOCollection){
			// Every match is visited and only the last one is kept. With three matches, only the
			// third returned is deleted and returned.
			planillaAportanteDTOViejoEnDB = planillaAportanteDTOEnC;					
		}
		//4. Se llama al procedimiento de borrado si se encontro alguna planilla
		if( planillaAportanteDTOViejoEnDB != null ) {
			// The delete procedure runs on this manager's connection.
			OraclePlanillaBorradoSTP oraclePlanillaBorradoSTP = new OraclePlanillaBorradoSTP(getConnection()); 
			// Deletion uses the id of the planilla found by the query, which is also the one
			// returned.
			oraclePlanillaBorradoSTP.execute(planillaAportanteDTOViejoEnDB.getIdSoiPlanilla());
		}
		
		return planillaAportanteDTOViejoEnDB;
	}

	/**
	 * Checks run in this order and the first missing value decides the error: DTO, contributor
	 * info, contributor id, non-health period, health period, sheet type, presentation form. A
	 * missing presentation form reports the same PLANILLA_APORTANTE_DTO_NULL code as a null DTO.
	 */
	private PlanillaAportanteFilterDTO crearFiltroParaConsultaDePlanilla(PlanillaAportanteDTO planillaAportanteDTO) throws ApplicationException {
		PlanillaAportanteFilterDTO planillaAportanteFilterDTO = new PlanillaAportanteFilterDTO();
		
		if( planillaAportanteDTO == null ) 
			throw new ApplicationException(PlanillaValidadorExceptionCodes.PLANILLA_APORTANTE_DTO_NULL);
		
		if( planillaAportanteDTO.getInformacionAportantePlanillaDTO() == null )
			throw new ApplicationException(PlanillaValidadorExceptionCodes.INFORMACION_DEL_APORTANTE_NULL);
		
		if( planillaAportanteDTO.getInformacionAportantePlanillaDTO().getIdSoiAportante() == null ) 
			throw new ApplicationException(PlanillaValidadorExceptionCodes.ID_SOI_APORTANTE_NULL);
		
		if( planillaAportanteDTO.getPeriodoLiquidacionNoSalud() == null ) 
			throw new ApplicationException(PlanillaValidadorExceptionCodes.PERIODO_DE_LIQUIDACION_NO_SALUD_NULL);
		
		if( planillaAportanteDTO.getPeriodoLiquidacionSalud() == null ) 
			throw new ApplicationException(PlanillaValidadorExceptionCodes.PERIODO_DE_LIQUIDACION_SALUD_NULL);
		
		if( planillaAportanteDTO.getIdSoiTpPlanilla() == null ) 
			throw new ApplicationException(PlanillaValidadorExceptionCodes.TIPO_DE_PLANILLA_NULL);
		
		if( planillaAportanteDTO.getIdSoiFormaPresentacion() == null ) 
			throw new ApplicationException(PlanillaValidadorExceptionCodes.PLANILLA_APORTANTE_DTO_NULL);
		
		// The requested periods are placed in the filter's corrected (Val) period fields.
		planillaAportanteFilterDTO.setIdSoiAportante(planillaAportanteDTO.getInformacionAportantePlanillaDTO().getIdSoiAportante());
		planillaAportanteFilterDTO.setPeriodoOtrosVal(planillaAportanteDTO.getPeriodoLiquidacionNoSalud());
		planillaAportanteFilterDTO.setPeriodoSaludVal(planillaAportanteDTO.getPeriodoLiquidacionSalud());
		planillaAportanteFilterDTO.setIdTipoPlanilla(planillaAportanteDTO.getIdSoiTpPlanilla());
		planillaAportanteFilterDTO.setIdFormaPresentacion(planillaAportanteDTO.getIdSoiFormaPresentacion());
		
		return planillaAportanteFilterDTO;
	}

	/**
	 * Metodo que registra la trazabilidad del evento de edicion
	 * @param planillaAportanteDTO con la informacion de la planilla
	 * @param planillaTotalesNuevos con la informacion despues de editar
	 * @param numeroCotizantes numero de cotizantes de la planilla
	 * @param idPlanilla identificador de la planilla
	 * @param ipCreacion necesario para la trazabilidad
	 * @param usuarioEvento necesario para la trazabilida
	 */
	@Override
	public void registrarTrazabilidadEdicion(
			PlanillaAportanteDTO planillaAportanteDTO,
			PlanillaTotalesDTO planillaTotalesNuevos, int numeroCotizantes , long idPlanilla, 
			String ipCreacion, String usuarioEvento)
		throws ApplicationException {
		
		// Logs an EDITAR_PLANILLA_PE event with totals and periods. Both periods must be present,
		// because they are dereferenced.
		TrazabilidadRegistroDG trazabilidadRegistroDG =  new TrazabilidadRegistroDG();
		
		PlanillaLogDTO planillaLogDTO = new PlanillaLogDTO();
		planillaLogDTO.setFechaEvento(Calendar.getInstance());
		planillaLogDTO.setIdSoiPlanilla(idPlanilla);
		planillaLogDTO.setIpCreacion(ipCreacion);
		planillaLogDTO.setUsuarioEvento(usuarioEvento);		
		planillaLogDTO.setPlanillaEventoLog(PlanillaEventoLog.EDITAR_PLANILLA_PE);
			
		
		HashMap<AtributoLog, Object> valores = new HashMap<AtributoLog, Object>();
		
		//El numero de cotizantes se registra como BigDecimal
		valores.put(AtributoLog.NUMERO_COTIZANTES, new BigDecimal( numeroCotizantes ));
		
		// The retroactive flag is recorded as SI or NO only for N sheets; other types leave the
		// key out.
		if (planillaAportanteDTO.getIdSoiTpPlanilla().equals(TipoPlanillaType.N_CORRECCIONES.getIdTpPlanilla() )){
			
				if(planillaAportanteDTO.isUsuarioAceptaRetroactivoPlanillaPublica()){
					valores.put(AtributoLog.PAGO_DE_RETROACTIVOS, "SI" );
				}else {
					valores.put(AtributoLog.PAGO_DE_RETROACTIVOS, "NO" );
				}			
		}
				
		//valor de aportes
		BigDecimal valorTotalAportes = BigDecimal.ZERO;
		// The contribution value is the grand total minus the interest, each null part counting as
		// zero: a total of 1050000 with 50000 interest logs 1000000.
		if(planillaTotalesNuevos.getVlrGranTotal() != null){				
			valorTotalAportes = valorTotalAportes.add(planillaTotalesNuevos.getVlrGranTotal());
		}
			
		if(planillaTotalesNuevos.getVlrGranTotalMora() != null){				
			valorTotalAportes = valorTotalAportes.add(planillaTotalesNuevos.getVlrGranTotalMora().negate());
		}
		
		valores.put(AtributoLog.TIPO_EDICION, "TOTALES");
		valores.put(AtributoLog.VALOR_TOTAL_APORTES, valorTotalAportes);
		valores.put(AtributoLog.VALOR_MORA, planillaTotalesNuevos.getVlrGranTotalMora());
		valores.put(AtributoLog.VALOR_TOTAL_PLANILLA, planillaTotalesNuevos.getVlrGranTotal() );
		
		valores.put(AtributoLog.PERIODO_LIQUIDACION_SALUD, planillaAportanteDTO.getPeriodoLiquidacionSalud().getPeriodoPlanillaString() );
		valores.put(AtributoLog.PERIODO_LIQUIDACION_NOSALUD, planillaAportanteDTO.getPeriodoLiquidacionNoSalud().getPeriodoPlanillaString() );
		valores.put(AtributoLog.SUCURSAL_DEPENDENCIA, planillaAportanteDTO.getCodigoSucursal() );
		
		// The sheet number comes from getNumeroPlanillaActual.
		planillaLogDTO.setNumeroPlanilla(planillaAportanteDTO.getNumeroPlanillaActual());
		
		//Se establecen los valores en el objeto
		planillaLogDTO.setValores(valores);
		
		logger.debug(" -------------------------- va a insertar auditoria de edicion de archivo ------------------------");
		
		//Planilla tipo J sin calculo de mora: se registra ademas el evento de sentencia judicial
		if( planillaAportanteDTO.isPlanillaTipoJ() && ! planillaAportanteDTO.isCertificaCalculoInteresesMora() ){
			
			// Both events go out in one RegistroMultiplePlanillaLogDTO call: first the edit event
			// with its values, then a SENTENCIA_JUDICIAL_SIN_CALCULO_MORA event with no values
			// map.
			RegistroMultiplePlanillaLogDTO registroMultiplePlanillaLogDTO = new RegistroMultiplePlanillaLogDTO();
			Collection<PlanillaLogDTO> collPlanillaLogDTO = new ArrayList<PlanillaLogDTO>();
			
			collPlanillaLogDTO.add(planillaLogDTO);
			
			//se crea el objeto para el log de la auditoria
			planillaLogDTO = new PlanillaLogDTO();			
			planillaLogDTO.setFechaEvento(Calendar.getInstance());
			planillaLogDTO.setIdSoiPlanilla(idPlanilla);
			planillaLogDTO.setIpCreacion(ipCreacion);
			planillaLogDTO.setUsuarioEvento(usuarioEvento);	
			
			planillaLogDTO.setPlanillaEventoLog(PlanillaEventoLog.SENTENCIA_JUDICIAL_SIN_CALCULO_MORA);
			
			planillaLogDTO.setNumeroPlanilla(planillaAportanteDTO.getNumeroPlanillaActual());
			
			collPlanillaLogDTO.add(planillaLogDTO);
			
			registroMultiplePlanillaLogDTO.setCollPlanillaLogDTO(collPlanillaLogDTO);
			
			trazabilidadRegistroDG.registrarEventoPlanilla(registroMultiplePlanillaLogDTO);
			
		}else{
			
			// Any other sheet logs only the edit event.
			trazabilidadRegistroDG.registrarEventoPlanilla(planillaLogDTO);
		}
		logger.debug("++++++++++++++++++++++++++ fin insercion audtitoria+++++++++++++++");
		
	}

	/**
	 * Permite almacenar el total de la planilla consolidada
	 * @param totalesPlanillaConsolidada
	 * @param planillaAportanteDTO
	 * @param formaElaboracionType
	 * @param usuarioCreacion
	 * @param ipCreacion
	 * @return la planilla unificada almacenada
	 */
	private PlanillaUnificadaVO registrarPlanillaConsolidada(
			PlanillaTotalesDTO totalesPlanillaConsolidada
			,PlanillaAportanteDTO planillaAportanteDTO
			,FormaElaboracionType formaElaboracionType
			,String usuarioCreacion
			,String ipCreacion) throws ApplicationException {

		// Inserts the unified sheet, then its contributor row, then the per-administrator totals.
		// The unified id from the first insert links every later row, so this order cannot change.
		logger.debug("[DEBUG]PlanillaRegistroMngr.registrarPlanillaConsolidada almacenar totales consolidada");
		
		Hashtable<String, Object> totalesSubsistema = null;
		// Rows are collected per destination list before any of them is inserted.
		Collection<PnllaUnificacArpVO> totalesArp = new ArrayList<PnllaUnificacArpVO>();
		Collection<PnllaUnificacPfVO> totalesCcf = new ArrayList<PnllaUnificacPfVO>();
		Collection<PnllaUnificacPfVO> totalesSena = new ArrayList<PnllaUnificacPfVO>();
		Collection<PnllaUnificacPfVO> totalesIcbf = new ArrayList<PnllaUnificacPfVO>();
		Collection<PnllaUnificacPfVO> totalesEsap = new ArrayList<PnllaUnificacPfVO>();
		Collection<PnllaUnificacPfVO> totalesMinedu = new ArrayList<PnllaUnificacPfVO>();
		Collection<PnllaUnificacSalVO> totalesSalud = new ArrayList<PnllaUnificacSalVO>();
		Collection<PnllaUnificacPenVO> totalesPension = new ArrayList<PnllaUnificacPenVO>();
		Collection<PnllaUnificacPenVO> totalesSubsistencia = new ArrayList<PnllaUnificacPenVO>();
		Collection<PnllaUnificacPenVO> totalesSolidaridad = new ArrayList<PnllaUnificacPenVO>();
		PnllaUnificacArpVO pnllaUnificacArpVO = null;
		PnllaUnificaApteVO pnllaUnificaApteVO = null;
		PnllaUnificacPfVO pnllaUnificacPfVO = null;
		PnllaUnificacSalVO pnllaUnificacSalVO = null;
		PlanillaUnificadaVO planillaUnificadaVO = new PlanillaUnificadaVO();
		OperadorVO operadorPila = null;
		ConfiguracionPlanillaConsultaCoherence configuracionPlanillaConsultaCoherence = new ConfiguracionPlanillaConsultaCoherence();
		
		
		// Obtiene la configuracion del operador del PILA PAGO ELECTRONICO 
		operadorPila = configuracionPlanillaConsultaCoherence.ConsultarOperadorPagoElectronico();
		
		
		// Carga los datos de la planilla
		// Genera la secuencia para la planilla
		OracleSecuenciaPlanillaSTP oracleSecuenciaPlanillaSTP = new OracleSecuenciaPlanillaSTP(getConnection());
		
		// The sequence procedure generates the number from the electronic-payment operator's code.
		// The same operator is stored as the unified sheet's operator, so
		// ConsultarOperadorPagoElectronico must return one.
		planillaUnificadaVO.setNumeroPlanilla(oracleSecuenciaPlanillaSTP.execute(operadorPila.getCodigo()));
		planillaUnificadaVO.setCodigoOperadorPila(operadorPila.getCodigo());
		planillaUnificadaVO.setComision(totalesPlanillaConsolidada.getValorComision());
		planillaUnificadaVO.setFechaCreacion(Calendar.getInstance());
		planillaUnificadaVO.setFormaElaboracion(formaElaboracionType.getIdFormaElaboracion());
		// New unified sheets start in state CONSOLIDADA and are marked vigente 1 further down.
		planillaUnificadaVO.setIdEstado(EstadoPlanillaConsolidadaType.CONSOLIDADA.getIdEstadoPlanilla());
		planillaUnificadaVO.setIdSoiOperadorPila(operadorPila.getIdSoiOperador());
		planillaUnificadaVO.setUsuarioCreacion(usuarioCreacion);
		planillaUnificadaVO.setIpCreacion(ipCreacion);
		// A null commission VAT is stored as zero; the commission itself is copied as it is, null
		// included.
		planillaUnificadaVO.setIvaComision(totalesPlanillaConsolidada.getIvaComision() == null ? BigDecimal.ZERO 
			: totalesPlanillaConsolidada.getIvaComision());
		planillaUnificadaVO.setValorMora(totalesPlanillaConsolidada.getVlrGranTotalMora());
		planillaUnificadaVO.setValorTotal(totalesPlanillaConsolidada.getVlrGranTotal());
		planillaUnificadaVO.setVigente(1);

		// Persiste la planilla
		OraclePlanillaUnificadaDAO oraclePlanillaUnificadaDAO = new OraclePlanillaUnificadaDAO(
				getConnection());
		
		// insertar returns the VO used from here on. Its getIdSoiPlanillaUnificada links every
		// child row.
		planillaUnificadaVO = oraclePlanillaUnificadaDAO
				.insertar(planillaUnificadaVO);
		
		// alamcena la informacion del aportante
		pnllaUnificaApteVO = new PnllaUnificaApteVO();
		
		AportanteConsultaMngr aportanteConsultaMngr = new AportanteConsultaMngr(getConnection());
		// Registration data for the contributor id (legal representative, contact, location,
		// economic activity, action dates) is copied field by field below.
		InformacionAportantePlanillaRegInformativoDTO informacionAportantePlanillaRegInformativoDTO
			= aportanteConsultaMngr.consultarRegistroInformativoAportante(planillaAportanteDTO.getIdSoiAportante());
		
		
		// Informacion del aportante
		pnllaUnificaApteVO.setIdSoiAportante(planillaAportanteDTO
				.getInformacionAportantePlanillaDTO().getIdSoiAportante());
		
		pnllaUnificaApteVO.setDigitoVerificacionApte(planillaAportanteDTO
				.getInformacionAportantePlanillaDTO().getDigitoVerificacion());
		
		pnllaUnificaApteVO.setIdSoiTpIdentApte(planillaAportanteDTO
				.getInformacionAportantePlanillaDTO().getIdSoiTpIdentificacion());
		
		pnllaUnificaApteVO.setNumeroIdentApte(planillaAportanteDTO
				.getInformacionAportantePlanillaDTO().getNumeroIdentificacion());
		
		pnllaUnificaApteVO.setCodigoTpIdentApte(planillaAportanteDTO
				.getInformacionAportantePlanillaDTO()
				.getCodSoiTpIdentificacion());
		
		pnllaUnificaApteVO.setUsuarioCreacion(usuarioCreacion);
		pnllaUnificaApteVO.setIpCreacion(ipCreacion);
		pnllaUnificaApteVO.setFechaCreacion(Calendar.getInstance());
		
		pnllaUnificaApteVO.setNombreAportante(planillaAportanteDTO.getInformacionAportantePlanillaDTO().getNombre());
		
		if( planillaAportanteDTO.getInformacionAportantePlanillaDTO() != null )
		{
			pnllaUnificaApteVO.setIdSoiClaseAportante(planillaAportanteDTO.getInformacionAportantePlanillaDTO().getIdSoiClaseAportante());
			pnllaUnificaApteVO.setCodClaseAportante(planillaAportanteDTO.getInformacionAportantePlanillaDTO().getCodigoClaseAportante());
		}
		
		// Información del registro informativo del aportante
		pnllaUnificaApteVO.setIdSoiTpPagadorPension(informacionAportantePlanillaRegInformativoDTO.getIdSoiTpPagadorPension());
		pnllaUnificaApteVO.setFechaFinAccion(informacionAportantePlanillaRegInformativoDTO.getFechaFinAccion());
		pnllaUnificaApteVO.setFechaInicioAccion(informacionAportantePlanillaRegInformativoDTO.getFechaInicioAccion());
		pnllaUnificaApteVO.setCodTpAccion(informacionAportantePlanillaRegInformativoDTO.getCodTpAccion());
		pnllaUnificaApteVO.setIdSoiTpAccion(informacionAportantePlanillaRegInformativoDTO.getIdSoiTpAccion());
		pnllaUnificaApteVO.setRlSegundoApellido(informacionAportantePlanillaRegInformativoDTO.getRlSegundoApellido());
		pnllaUnificaApteVO.setRlPrimerApellido(informacionAportantePlanillaRegInformativoDTO.getRlPrimerApellido());
		pnllaUnificaApteVO.setRlSegundoNombre(informacionAportantePlanillaRegInformativoDTO.getRlSegundoNombre());
		pnllaUnificaApteVO.setRlPrimerNombre(informacionAportantePlanillaRegInformativoDTO.getRlPrimerNombre());
		pnllaUnificaApteVO.setRlNroIdentificacion(informacionAportantePlanillaRegInformativoDTO.getRlNumeroIdentificacion());
		pnllaUnificaApteVO.setRlCodTpIdentificacion(informacionAportantePlanillaRegInformativoDTO.getRlCodTpIdentificacion());
		pnllaUnificaApteVO.setFax(informacionAportantePlanillaRegInformativoDTO.getFax());
		pnllaUnificaApteVO.setExtension(informacionAportantePlanillaRegInformativoDTO.getExtension());
		pnllaUnificaApteVO.setTelefono(informacionAportantePlanillaRegInformativoDTO.getTelefono());
		pnllaUnificaApteVO.setCodActividadEcon(informacionAportantePlanillaRegInformativoDTO.getCodActividadEcon());
		pnllaUnificaApteVO.setIdSoiActividadEcon(informacionAportantePlanillaRegInformativoDTO.getIdSoiActividadEcon());
		pnllaUnificaApteVO.setCodMunicipio(informacionAportantePlanillaRegInformativoDTO.getCodSoiMunicipio());
		pnllaUnificaApteVO.setIdSoiMunicipio(informacionAportantePlanillaRegInformativoDTO.getIdSoiMunicipio());
		pnllaUnificaApteVO.setCodDepartamento(informacionAportantePlanillaRegInformativoDTO.getCodSoiDepartamento());
		pnllaUnificaApteVO.setIdSoiDepartamento(informacionAportantePlanillaRegInformativoDTO.getIdSoiDepartamento());
		pnllaUnificaApteVO.setDirCorrespondencia(informacionAportantePlanillaRegInformativoDTO.getDireccion());
		pnllaUnificaApteVO.setCodTpPersona(informacionAportantePlanillaRegInformativoDTO.getCodTpPersona());

		// Información del tipo de empresa del aportante
		pnllaUnificaApteVO.setCodTpEmpresa(planillaAportanteDTO
				.getInformacionAportantePlanillaDTO().getCodigoTpEmpresa());
		
		pnllaUnificaApteVO.setIdSoiTpEmpresa(planillaAportanteDTO
				.getInformacionAportantePlanillaDTO().getIdSoiTpEmpresa());
		
		// Información del tipo de aportante
		pnllaUnificaApteVO.setCodTpAportante(planillaAportanteDTO
				.getInformacionAportantePlanillaDTO().getCodigoTpAportante());
		
		pnllaUnificaApteVO.setIdSoiTpAportante(planillaAportanteDTO
				.getInformacionAportantePlanillaDTO().getIdSoiTpAportante());
		
		// Información de la forma de presentación
		pnllaUnificaApteVO.setCodFormaPresentacion(planillaAportanteDTO
				.getInformacionAportantePlanillaDTO().getCodigoFormaPresentacion());
		
		pnllaUnificaApteVO.setIdSoiFormaPresentacion(planillaAportanteDTO
				.getInformacionAportantePlanillaDTO().getIdSoiFormaPresentacion());
		
		// The corrected (Val) presentation form starts equal to the original one.
		pnllaUnificaApteVO.setIdSoiFormaPresentacionVal(pnllaUnificaApteVO.getIdSoiFormaPresentacion());
		
		pnllaUnificaApteVO.setCodFormaPresentacionVal(pnllaUnificaApteVO.getCodFormaPresentacion());
		
		pnllaUnificaApteVO.setIdSoiPlanillaUnificada(planillaUnificadaVO
				.getIdSoiPlanillaUnificada());

		// Persiste la informacion del aportante
		OraclePnllaUnificaApteDAO oraclePnllaUnificaApteDAO = new OraclePnllaUnificaApteDAO(
				getConnection());
		oraclePnllaUnificaApteDAO.insertar(pnllaUnificaApteVO);
		
		// Recorre los totales por subsistema
		PnllaUnificacPenVO pnllaUnificacPenVO = null;
		
		// Every value of TipoSubSistemasType is visited, and a subsystem with no table is skipped.
		// Inside, each administrator key becomes one row whose administrator code is the key
		// itself.
		for (TipoSubSistemasType subsistema : TipoSubSistemasType.values()) {
			
			totalesSubsistema = totalesPlanillaConsolidada
					.getTotalesSubsistema().get(subsistema);
			
			if (null != totalesSubsistema) {
				
				for (String administradora : totalesSubsistema.keySet()) {
					
					// The row type depends on the subsystem: ARP, CCF, the three pension-family
					// subsystems and health each cast the table value to their own DTO class.
					if (TipoSubSistemasType.SUBSISTEMA_ARP.equals(subsistema)) {
						
						PlanillaTotalRiesgosProfesionalesDTO totalRiegosDTO = (PlanillaTotalRiesgosProfesionalesDTO) totalesSubsistema
								.get(administradora);
						
						// ARP rows take the administrator's identification number, contribution
						// values, fund value and total payable from the DTO.
						pnllaUnificacArpVO = new PnllaUnificacArpVO();
						pnllaUnificacArpVO.setCodigoAdministradora(administradora);
						pnllaUnificacArpVO.setFechaCreacion(Calendar.getInstance());
						pnllaUnificacArpVO.setIdSoiAdministradora(totalRiegosDTO.getIdSoiAdministradora());
						pnllaUnificacArpVO.setIdSoiPlanillaUnificada(planillaUnificadaVO.getIdSoiPlanillaUnificada());
						pnllaUnificacArpVO.setIpCreacion(ipCreacion);
						pnllaUnificacArpVO.setMoraCotizacionOblg(totalRiegosDTO.getValorInteresMoraLiquidacionObligatoria());
						pnllaUnificacArpVO.setNumeroAfiliados(totalRiegosDTO.getTotalAfiliadosAdministradora());
						pnllaUnificacArpVO.setNumeroAfiliadosNoRep(totalRiegosDTO.getTotalAfiliadosNoRepetidosAdministradora());
						pnllaUnificacArpVO.setNumeroIdentificacion(totalRiegosDTO.getNitARP());
						pnllaUnificacArpVO.setSubtotalAporteCoti(totalRiegosDTO.getSubtotalAportesCotizacion());
						pnllaUnificacArpVO.setUsuarioCreacion(usuarioCreacion);
						pnllaUnificacArpVO.setValorAportesOtros(totalRiegosDTO.getVlrAportesPagadosOtrosSistemas());
						pnllaUnificacArpVO.setValorCotizacionOblg(totalRiegosDTO.getVlrTotalCotizacionReportada());
						pnllaUnificacArpVO.setValorNetoAportes(totalRiegosDTO.getVlrNetoAportesCotizacion());
						pnllaUnificacArpVO.setValorFrp(totalRiegosDTO.getFondoRiesgosProfesionales());
						pnllaUnificacArpVO.setValorTotalPago(totalRiegosDTO.getVlrTotalPagarAdministradora());
						
						totalesArp.add(pnllaUnificacArpVO);
						
					}
					
					if (TipoSubSistemasType.SUBSISTEMA_CCF.equals(subsistema)) {
						PlanillaTotalCajaCompensacionDTO totalCcfDTO = (PlanillaTotalCajaCompensacionDTO) totalesSubsistema
								.get(administradora);
						
						pnllaUnificacPfVO = new PnllaUnificacPfVO();
						pnllaUnificacPfVO.setCodigoAdministradora(administradora);
						pnllaUnificacPfVO.setFechaCreacion(Calendar.getInstance());
						pnllaUnificacPfVO.setIdSoiAdministradora(totalCcfDTO.getIdSoiAdministradora());
						pnllaUnificacPfVO.setIdSoiPlanillaUnificada(planillaUnificadaVO.getIdSoiPlanillaUnificada());
						// CCF rows go into the shared parafiscal table, so the subsystem id is
						// stored to tell them apart from the ESAP, MinEdu and SENA rows.
						pnllaUnificacPfVO.setIdSoiSubsistema(subsistema.getIdSubsistema());
						pnllaUnificacPfVO.setIpCreacion(ipCreacion);
						pnllaUnificacPfVO.setMoraCotizacionOblg(totalCcfDTO.getVlrInteresMora());
						pnllaUnificacPfVO.setNumeroAfiliados(totalCcfDTO.getTotalAfiliadosCCF());
						pnllaUnificacPfVO.setNumeroAfiliadosNoRep(totalCcfDTO.getTotalAfiliadosNoRepetidosAdministradora());
						pnllaUnificacPfVO.setNumeroIdentificacion(totalCcfDTO.getNitCCF());
						pnllaUnificacPfVO.setUsuarioCreacion(usuarioCreacion);
						pnllaUnificacPfVO.setValorCotizacionOblg(totalCcfDTO.getVlrAportesACCF());
						pnllaUnificacPfVO.setValorTotalPago(totalCcfDTO.getVlrTotalPagarCCF());
						
						totalesCcf.add(pnllaUnificacPfVO);

					}
					
					// Pension, subsistence and solidarity share one field mapping; the subsystem
					// only decides which of the three lists receives the row.
					if( TipoSubSistemasType.SUBSISTEMA_PENSION.equals(subsistema)
						|| TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA.equals(subsistema)
						|| TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD.equals(subsistema)){
						
						PlanillaTotalPensionDTO totalpensionDTO = (PlanillaTotalPensionDTO) totalesSubsistema
								.get(administradora);
						
						pnllaUnificacPenVO = new PnllaUnificacPenVO();
						pnllaUnificacPenVO.setCodigoAdministradora(administradora);
						pnllaUnificacPenVO.setFechaCreacion(Calendar.getInstance());
						pnllaUnificacPenVO.setIdSoiAdministradora(totalpensionDTO.getIdSoiAdministradora());
						pnllaUnificacPenVO.setIdSoiPlanillaUnificada(planillaUnificadaVO.getIdSoiPlanillaUnificada());
						pnllaUnificacPenVO.setIpCreacion(ipCreacion);
						pnllaUnificacPenVO.setMoraCotizacionOblg(totalpensionDTO.getValorInteresMoraSobreCotizaciones());
						pnllaUnificacPenVO.setMoraFspSolidaridad(totalpensionDTO.getValorInteresMoraSobreAporteFondoSolidaridad());
						pnllaUnificacPenVO.setMoraFspSubsistencia(totalpensionDTO.getValorInteresMoraSobreAporteFondoSolidaridadSubsistencia());
						pnllaUnificacPenVO.setNumeroAfiliados(totalpensionDTO.getTotalAfiliadosAdministradora());
						pnllaUnificacPenVO.setNumeroAfiliadosNoRep(totalpensionDTO.getTotalAfiliadosNoRepetidosAdministradora());
						pnllaUnificacPenVO.setNumeroIdentificacion(totalpensionDTO.getNitAdministradoraPensiones());
						pnllaUnificacPenVO.setUsuarioCreacion(usuarioCreacion);
						pnllaUnificacPenVO.setValorCotizacionOblg(totalpensionDTO.getVlrTotalCotizacionObligacionesReportadas());
						pnllaUnificacPenVO.setValorCotizacionVolApte(totalpensionDTO.getVlrTotalCotizacionVoluntariaAportante());
						pnllaUnificacPenVO.setValorCotizacionVolCzte(totalpensionDTO.getVlrTotalCotizacionVoluntariaReportadas());
						pnllaUnificacPenVO.setValorFspSolidaridad(totalpensionDTO.getVlrAporteFondoSolidaridadSubCtaSolidaridad());
						pnllaUnificacPenVO.setValorFspSubsistencia(totalpensionDTO.getVlrAporteFondoSolidaridadSubCtaSubsistencia());
						pnllaUnificacPenVO.setValorTotalPago(totalpensionDTO.getTotalPagarAdministradora());
						
						if( TipoSubSistemasType.SUBSISTEMA_PENSION.equals(subsistema) )
							totalesPension.add(pnllaUnificacPenVO);
						
						if( TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA.equals(subsistema) )
							totalesSubsistencia.add(pnllaUnificacPenVO);
						
						if( TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD.equals(subsistema) )
							totalesSolidaridad.add(pnllaUnificacPenVO);
					}

					if (TipoSubSistemasType.SUBSISTEMA_SALUD.equals(subsistema))
					{
						PlanillaTotalSaludDTO totalSaludDTO = (PlanillaTotalSaludDTO) totalesSubsistema
								.get(administradora);
						
						pnllaUnificacSalVO = new PnllaUnificacSalVO();
						pnllaUnificacSalVO.setCodigoAdministradora(administradora);
						pnllaUnificacSalVO.setFechaCreacion(Calendar.getInstance());
						pnllaUnificacSalVO.setIdSoiAdministradora(totalSaludDTO.getIdSoiAdministradora());
						pnllaUnificacSalVO.setIdSoiPlanillaUnificada(planillaUnificadaVO.getIdSoiPlanillaUnificada());
						pnllaUnificacSalVO.setIpCreacion(ipCreacion);
						pnllaUnificacSalVO.setMoraCotizacionOblg(totalSaludDTO.getVlrInteresMoraCotizacionObligatoria());
						pnllaUnificacSalVO.setMoraUpc(totalSaludDTO.getVlrInteresMoraUPCAdicionales());
						pnllaUnificacSalVO.setNumeroAfiliados(totalSaludDTO.getTotalAfiliadosAdministradora());
						pnllaUnificacSalVO.setNumeroAfiliadosNoRep(totalSaludDTO.getTotalAfiliadosNoRepetidosAdministradora());
						pnllaUnificacSalVO.setNumeroIdentificacion(totalSaludDTO.getNitAdministradoraSalud());
						pnllaUnificacSalVO.setPagoCotizacionOblg(totalSaludDTO.getVlrTotalPagarCotizacionObligatoria());
						pnllaUnificacSalVO.setPagoUpc(totalSaludDTO.getVlrTotalPagarUPCAdicional());
						pnllaUnificacSalVO.setSubtotalAporteCoti(totalSaludDTO.getVlrSubtotalAportesCotizacion());
						pnllaUnificacSalVO.setSubtotalAporteUpc(totalSaludDTO.getVlrSubtotalAportesUPCAdicionales());
						pnllaUnificacSalVO.setUsuarioCreacion(usuarioCreacion);
						pnllaUnificacSalVO.setValorCotizacionOblg(totalSaludDTO.getVlrTotalCotizacionObligacionesAportadas());
						pnllaUnificacSalVO.setValorFosyga(totalSaludDTO.getVlrPagarFosyga());
						pnllaUnificacSalVO.setValorNetoAportes(totalSaludDTO.getVlrNetoAportesCotizacion());
						pnllaUnificacSalVO.setValorTotalPago(totalSaludDTO.getVlrTotalPagarAdministradora());
						pnllaUnificacSalVO.setValorUpc(totalSaludDTO.getVlrTotalUPCAdicionalesAportadas());
						
						totalesSalud.add(pnllaUnificacSalVO);

					}

				}
				
			}
		}

		// The four parafiscal entities arrive as single DTOs rather than tables. Each one present
		// yields one row carrying its own subsystem id.
		if( totalesPlanillaConsolidada.getPlanillaTotalEsapDTO() != null)
		{
			pnllaUnificacPfVO = new PnllaUnificacPfVO();
			pnllaUnificacPfVO.setCodigoAdministradora(totalesPlanillaConsolidada.getPlanillaTotalEsapDTO().getCodigoAdministradora());
			pnllaUnificacPfVO.setFechaCreacion(Calendar.getInstance());
			pnllaUnificacPfVO.setIdSoiAdministradora(totalesPlanillaConsolidada.getPlanillaTotalEsapDTO().getIdSoiAdministradora());
			pnllaUnificacPfVO.setIdSoiPlanillaUnificada(planillaUnificadaVO.getIdSoiPlanillaUnificada());
			pnllaUnificacPfVO.setIdSoiSubsistema(TipoSubSistemasType.SUBSISTEMA_ESAP.getIdSubsistema());
			pnllaUnificacPfVO.setIpCreacion(ipCreacion);
			pnllaUnificacPfVO.setMoraCotizacionOblg(totalesPlanillaConsolidada.getPlanillaTotalEsapDTO().getVlrInteresMora());
			pnllaUnificacPfVO.setNumeroAfiliados(totalesPlanillaConsolidada.getPlanillaTotalEsapDTO().getNumeroPersonas());
			pnllaUnificacPfVO.setNumeroAfiliadosNoRep(totalesPlanillaConsolidada.getPlanillaTotalEsapDTO().getTotalAfiliadosNoRepetidosAdministradora());
			pnllaUnificacPfVO.setNumeroIdentificacion(totalesPlanillaConsolidada.getPlanillaTotalEsapDTO().getNitESAP());
			pnllaUnificacPfVO.setUsuarioCreacion(usuarioCreacion);
			pnllaUnificacPfVO.setValorCotizacionOblg(totalesPlanillaConsolidada.getPlanillaTotalEsapDTO().getVlrPagar());
			pnllaUnificacPfVO.setValorTotalPago(totalesPlanillaConsolidada.getPlanillaTotalEsapDTO().getVlrTotalPagar());
			
			totalesEsap.add(pnllaUnificacPfVO);
		}
		
		if( totalesPlanillaConsolidada.getPlanillaTotalIcbfDTO() != null)
		{
			pnllaUnificacPfVO = new PnllaUnificacPfVO();
			pnllaUnificacPfVO.setCodigoAdministradora(totalesPlanillaConsolidada.getPlanillaTotalIcbfDTO().getCodigoIcbf());
			pnllaUnificacPfVO.setFechaCreacion(Calendar.getInstance());
			pnllaUnificacPfVO.setIdSoiAdministradora(totalesPlanillaConsolidada.getPlanillaTotalIcbfDTO().getIdSoiAdministradora());
			pnllaUnificacPfVO.setIdSoiPlanillaUnificada(planillaUnificadaVO.getIdSoiPlanillaUnificada());
			pnllaUnificacPfVO.setIdSoiSubsistema(TipoSubSistemasType.SUBSISTEMA_ICBF.getIdSubsistema());
			pnllaUnificacPfVO.setIpCreacion(ipCreacion);
			pnllaUnificacPfVO.setMoraCotizacionOblg(totalesPlanillaConsolidada.getPlanillaTotalIcbfDTO().getVlrInteresMora());
			pnllaUnificacPfVO.setNumeroAfiliados(totalesPlanillaConsolidada.getPlanillaTotalIcbfDTO().getNumeroPersonas());
			pnllaUnificacPfVO.setNumeroAfiliadosNoRep(totalesPlanillaConsolidada.getPlanillaTotalIcbfDTO().getTotalAfiliadosNoRepetidosAdministradora());
			pnllaUnificacPfVO.setNumeroIdentificacion(totalesPlanillaConsolidada.getPlanillaTotalIcbfDTO().getNitICBF());
			pnllaUnificacPfVO.setUsuarioCreacion(usuarioCreacion);
			pnllaUnificacPfVO.setValorCotizacionOblg(totalesPlanillaConsolidada.getPlanillaTotalIcbfDTO().getVlrAportes());
			pnllaUnificacPfVO.setValorTotalPago(totalesPlanillaConsolidada.getPlanillaTotalIcbfDTO().getVlrTotalPagar());
			
			totalesIcbf.add(pnllaUnificacPfVO);
		}
		
		if( totalesPlanillaConsolidada.getPlanillaTotalMinEducacionDTO() != null)
		{
			pnllaUnificacPfVO = new PnllaUnificacPfVO();
			pnllaUnificacPfVO.setCodigoAdministradora(totalesPlanillaConsolidada.getPlanillaTotalMinEducacionDTO().getCodigoAdministradora());
			pnllaUnificacPfVO.setFechaCreacion(Calendar.getInstance());
			pnllaUnificacPfVO.setIdSoiAdministradora(totalesPlanillaConsolidada.getPlanillaTotalMinEducacionDTO().getIdAdministradora());
			pnllaUnificacPfVO.setIdSoiPlanillaUnificada(planillaUnificadaVO.getIdSoiPlanillaUnificada());
			pnllaUnificacPfVO.setIdSoiSubsistema(TipoSubSistemasType.SUBSISTEMA_MINEDU.getIdSubsistema());
			pnllaUnificacPfVO.setIpCreacion(ipCreacion);
			pnllaUnificacPfVO.setMoraCotizacionOblg(totalesPlanillaConsolidada.getPlanillaTotalMinEducacionDTO().getVlrInteresMora());
			pnllaUnificacPfVO.setNumeroAfiliados(totalesPlanillaConsolidada.getPlanillaTotalMinEducacionDTO().getNumeroPersonas());
			pnllaUnificacPfVO.setNumeroAfiliadosNoRep(totalesPlanillaConsolidada.getPlanillaTotalMinEducacionDTO().getTotalAfiliadosNoRepetidosAdministradora());
			pnllaUnificacPfVO.setNumeroIdentificacion(totalesPlanillaConsolidada.getPlanillaTotalMinEducacionDTO().getNitMEN());
			pnllaUnificacPfVO.setUsuarioCreacion(usuarioCreacion);
			pnllaUnificacPfVO.setValorCotizacionOblg(totalesPlanillaConsolidada.getPlanillaTotalMinEducacionDTO().getVlrPagar());
			pnllaUnificacPfVO.setValorTotalPago(totalesPlanillaConsolidada.getPlanillaTotalMinEducacionDTO().getVlrTotalPagar());
			
			totalesMinedu.add(pnllaUnificacPfVO);
		}
		
		if( totalesPlanillaConsolidada.getPlanillaTotalSenaDTO() != null)
		{
			pnllaUnificacPfVO = new PnllaUnificacPfVO();
			pnllaUnificacPfVO.setCodigoAdministradora(totalesPlanillaConsolidada.getPlanillaTotalSenaDTO().getCodigoAdministradora());
			pnllaUnificacPfVO.setFechaCreacion(Calendar.getInstance());
			pnllaUnificacPfVO.setIdSoiAdministradora(totalesPlanillaConsolidada.getPlanillaTotalSenaDTO().getIdSoiAdministradora());
			pnllaUnificacPfVO.setIdSoiPlanillaUnificada(planillaUnificadaVO.getIdSoiPlanillaUnificada());
			pnllaUnificacPfVO.setIdSoiSubsistema(TipoSubSistemasType.SUBSISTEMA_SENA.getIdSubsistema());
			pnllaUnificacPfVO.setIpCreacion(ipCreacion);
			pnllaUnificacPfVO.setMoraCotizacionOblg(totalesPlanillaConsolidada.getPlanillaTotalSenaDTO().getVlrInteresMoraSobreAporte());
			pnllaUnificacPfVO.setNumeroAfiliados(totalesPlanillaConsolidada.getPlanillaTotalSenaDTO().getNumeroPersonas());
			pnllaUnificacPfVO.setNumeroAfiliadosNoRep(totalesPlanillaConsolidada.getPlanillaTotalSenaDTO().getTotalAfiliadosNoRepetidosAdministradora());
			pnllaUnificacPfVO.setNumeroIdentificacion(totalesPlanillaConsolidada.getPlanillaTotalSenaDTO().getNitSENA());
			pnllaUnificacPfVO.setUsuarioCreacion(usuarioCreacion);
			pnllaUnificacPfVO.setValorCotizacionOblg(totalesPlanillaConsolidada.getPlanillaTotalSenaDTO().getVlrAportesParafiscales());
			pnllaUnificacPfVO.setValorTotalPago(totalesPlanillaConsolidada.getPlanillaTotalSenaDTO().getVlrTotalPagarSENA());
			
			totalesSena.add(pnllaUnificacPfVO);
		}

		OraclePnllaUnificacArpDAO oraclePnllaUnificacArpDAO = new OraclePnllaUnificacArpDAO(
				getConnection());
		
		OraclePnllaUnificacPenDAO oraclePnllaUnificacPenDAO = new OraclePnllaUnificacPenDAO(
				getConnection());
		
		OraclePnllaUnificacPfDAO oraclePnllaUnificacPfDAO = new OraclePnllaUnificacPfDAO(
				getConnection());
		
		
		OraclePnllaUnificacSalDAO oraclePnllaUnificacSalDAO = new OraclePnllaUnificacSalDAO(
				getConnection());

		// Persisite las colecciones de objetos solo si contienen informacion
		if (!totalesArp.isEmpty())
			oraclePnllaUnificacArpDAO.insertar(totalesArp);

		// Each list here is inserted only when non-empty. The MinEdu, ESAP, CCF and SENA lists go
		// through the same Pf DAO one after another.
		if (!totalesPension.isEmpty())
			oraclePnllaUnificacPenDAO.insertar(totalesPension);
		
		if (!totalesMinedu.isEmpty())
			oraclePnllaUnificacPfDAO.insertar(totalesMinedu);

		if (!totalesEsap.isEmpty())
			oraclePnllaUnificacPfDAO.insertar(totalesEsap);
		
		if (!totalesCcf.isEmpty())
			oraclePnllaUnificacPfDAO.insertar(totalesCcf);
		
		if (!totalesSena.isEmpty())
			oraclePnllaUnificacPfDAO.insertar(totalesSena);
		
		if (!totalesSalud.isEmpty())
			oraclePnllaUnificacSalDAO.insertar(totalesSalud);

		logger.debug("[DEBUG]PlanillaRegistroMngr.registrarPlanillaConsolidada fin almacenar totales consolidada");
		
		// The returned VO is the one from insertar, with its unified id and number.
		return planillaUnificadaVO;
	}

    /**
     * 
     * {@inheritDoc}
     */
    @Override
    public PlanillaUnificadaVO registrarConsolidacionPlanilla(final PlanillaTotalesDTO planillaTotalesUniDTO,
            final Collection<Long> idPlanillasConsolidar, final PlanillaAportanteDTO planillaAportanteDTO,
            final FormaElaboracionType formaElaboracionType, final String usuarioCreacion, final String ipCreacion,
            final Long idArchivoProceso) throws ApplicationException {
        // Order of steps: limit check, unified sheet and totals, linking of the source sheets, an
        // optional count check, then the audit event. A null id collection fails here.
        logger.debug("[DEBUG]PlanillaRegistroMngr.registrarConsolidacionPlanilla planillas a consolidar = "
                + idPlanillasConsolidar.size());

        ConfiguracionGeneralConsultaCoherence configuracionGeneralConsultaCoherence = new ConfiguracionGeneralConsultaCoherence();

        ParametroDTO parametroDTO = configuracionGeneralConsultaCoherence.consultarParametro(
                ParametrosType.MAX_PLANILLAS_CONSOLIDAR.getIdSoiParametro(), null);

        // The limit comes from MAX_PLANILLAS_CONSOLIDAR, and exceeding it throws before anything
        // is written. With a limit of 500, 501 ids fail and 500 pass. A missing parameter or value
        // means no limit.
        if (parametroDTO != null && parametroDTO.getValorNumerico() != null
                && java.math.BigDecimal.valueOf(idPlanillasConsolidar.size()).compareTo(parametroDTO.getValorNumerico()) > 0) {
            throw new ApplicationException(PlanillaRegistroExceptionCodes.MAXIMO_PLANILLAS_CONSOLIDAR_SOBREPASADO, new Object[] {parametroDTO.getValorNumerico()});
        }

        PlanillaUnificadaVO planillaUnificadaVO = registrarPlanillaConsolidada(planillaTotalesUniDTO,
                planillaAportanteDTO, formaElaboracionType, usuarioCreacion, ipCreacion);

        logger.debug("[DEBUG]PlanillaRegistroMngr.registrarConsolidacionPlanilla asociar planillas a consolidada = "
                + idPlanillasConsolidar.size());

        // Links every source sheet to the new unified id and writes one audit event per sheet.
        asociarPlanillasConsolidadas(idPlanillasConsolidar, planillaUnificadaVO);

        // Validar que todas las planillas sean asociadas a la consolidada
        if (idArchivoProceso != null) {
            OraclePlanillaConsolidadaROE oraclePlanillaConsolidadaROE = new OraclePlanillaConsolidadaROE(
                    getConnection());

            // Counts the sheets of the processing file and the sheets linked to the new unified
            // sheet. Any difference, e.g. 120 processed but 118 linked, raises
            // NUMERO_PLANILLAS_CONSOLIDAR_DIFERENTE_PROCESADAS after the inserts and links above
            // have already been issued.
            Integer cantidadProceso = oraclePlanillaConsolidadaROE.countPlanillasXidProcesoUnificacion(idArchivoProceso,
                    true);
            Integer cantidadAsociadas = oraclePlanillaConsolidadaROE.countPlanillasAsociadasXidUnificacion(
                    planillaUnificadaVO.getIdSoiPlanillaUnificada(), true);

            if (cantidadProceso.compareTo(cantidadAsociadas) != 0) {
                logger.error("[ERROR]PlanillaRegistroMngr.registrarConsolidacionPlanilla Numero de planillas Asociadas ( "
                        + cantidadAsociadas + " ) diferente a las procesadas ( " + cantidadProceso + " )");
                throw new ApplicationException(PlanillaRegistroExceptionCodes.NUMERO_PLANILLAS_CONSOLIDAR_DIFERENTE_PROCESADAS);
            }
        }
        logger.debug("[DEBUG]PlanillaRegistroMngr.registrarConsolidacionPlanilla Generar evento de auditoria consolidada = "
                + idPlanillasConsolidar.size());

        // The audit comes last and uses the number of ids received, not the number counted.
        generarInformacionParaEventoDeAuditoria(planillaUnificadaVO, idPlanillasConsolidar.size());

        return planillaUnificadaVO;
    }

    /**
     * metodo encargado de asociar las planillas consolidadas a la planilla unificada
     * @param idPlanillasConsolidar
     * @param planillaUnificadaVO
     * @throws ApplicationException
     */
    public void asociarPlanillasConsolidadas(Collection<Long> idPlanillasConsolidar,
            final PlanillaUnificadaVO planillaUnificadaVO) throws ApplicationException {

        logger.debug("[DEBUG]Inicio asociarPlanillasConsolidadas "
                + idPlanillasConsolidar.size());

        // Updates are sent as comma-separated id strings through
        // marcarPlanillasAsociadasConsolidada, with state ASOCIADA_CONSOLIDADA.
        OraclePlanillaDAOExt oraclePlanillaDAOExt = new OraclePlanillaDAOExt(getConnection());
        StringBuilder planillasActualizar = new StringBuilder();

        // Las planillas se actualizan por lotes de varios idPlanilla
        // 1000 es el maximo de opciones en un IN
        int cantidadMaximoRegistros = 999;
        // contadorRegistros counts the ids in the current batch. contadorRegistrosTotal counts
        // every id seen and decides whether a comma follows.
        int contadorRegistros = 0;
        int contadorRegistrosTotal = 0;

        for (Long idSoiPlanilla : idPlanillasConsolidar) {

            contadorRegistros++;
            contadorRegistrosTotal++;

            planillasActualizar.append(idSoiPlanilla);

            // A batch of 999 ids is sent and the buffer restarts, with no trailing comma. With
            // 2000 ids, batches of 999 and 999 are sent inside the loop, and the last 2 ids form
            // a,b for the final call.
            if (contadorRegistros >= cantidadMaximoRegistros) {

                oraclePlanillaDAOExt.marcarPlanillasAsociadasConsolidada(planillasActualizar.toString(),
                        planillaUnificadaVO.getIdSoiPlanillaUnificada(),
                        EstadoPlanillaType.ASOCIADA_CONSOLIDADA.getIdEstadoPlanilla(), true);

                planillasActualizar = new StringBuilder();
                contadorRegistros = 0;

            } else if (contadorRegistrosTotal < idPlanillasConsolidar.size()) {
                // Si no van a ser todos los elementos de planillasActualizar
                // separelos por coma
                planillasActualizar.append(",");
            }

            // One audit event is written for each sheet inside the loop, whether or not its batch
            // has already been sent.
            informacionEventoAuditoriaAsociadasAConsolidada(planillaUnificadaVO, idSoiPlanilla);
        }

        // Sends the remainder. When the count is an exact multiple of 999 nothing is left and no
        // extra call is made; an empty collection sends nothing.
        if (contadorRegistros > 0) {
            oraclePlanillaDAOExt.marcarPlanillasAsociadasConsolidada(planillasActualizar.toString(),
                    planillaUnificadaVO.getIdSoiPlanillaUnificada(),
                    EstadoPlanillaType.ASOCIADA_CONSOLIDADA.getIdEstadoPlanilla(), true);
        }
        logger.debug("[DEBUG]Fin asociarPlanillasConsolidadas "
                + idPlanillasConsolidar.size() + " contadorRegistrosTotal : " + contadorRegistrosTotal);

    }

    private void generarInformacionParaEventoDeAuditoria(PlanillaUnificadaVO planillaUnificadaVO, int cantidadPlanillas)
            throws ApplicationException {
        // Only a SystemException from building or sending the event is caught and logged; an
        // ApplicationException still reaches the caller.
        try {
            logger.error(new StringBuilder("[DEBUG]generarInformacionParaEventoDeAuditoria [")
                    .append("] idSoiPlanillaUnificada[")
                    .append(planillaUnificadaVO.getIdSoiPlanillaUnificada()).append("]numeroPlanilla Consolidada[")
                    .append(planillaUnificadaVO.getNumeroPlanilla()).append("]"));
            TrazabilidadRegistroDG trazabilidadReg = new TrazabilidadRegistroDG();

            PlanillaLogDTO planillaLogDTO = new PlanillaLogDTO();

            // Event user and IP come from the unified VO. A null IP is stored as the literal text
            // null.
            planillaLogDTO.setUsuarioEvento(planillaUnificadaVO.getUsuarioCreacion());
            planillaLogDTO.setFechaEvento(Calendar.getInstance());
            // The unified id goes into the sheet-id field, and setEsPlanillaUnificada(true) marks
            // the event as belonging to a unified sheet.
            planillaLogDTO.setIdSoiPlanilla(planillaUnificadaVO.getIdSoiPlanillaUnificada());
            if (planillaUnificadaVO.getIpCreacion() != null) {
                planillaLogDTO.setIpCreacion(planillaUnificadaVO.getIpCreacion());
            } else {
                planillaLogDTO.setIpCreacion("null");
            }

            HashMap<AtributoLog, Object> valores = new HashMap<AtributoLog, Object>();

            valores.put(AtributoLog.NUMERO_PLANILLA_CONSOLIDADA, planillaUnificadaVO.getNumeroPlanilla());
            // The number of associated sheets is logged as a BigDecimal of the count passed in.
            valores.put(AtributoLog.NUMERO_PLANILLAS_ASOCIADAS, new BigDecimal(cantidadPlanillas));

            valores.put(AtributoLog.VALOR_PLANILLA, planillaUnificadaVO.getValorTotal());
            // The state text comes from getEstadoById on the VO's state id. The lookup result is
            // dereferenced, so the id must map to a known consolidated state.
            valores.put(AtributoLog.ESTADO, EstadoPlanillaConsolidadaType.getEstadoById(planillaUnificadaVO.getIdEstado()).toString());


            planillaLogDTO.setPlanillaEventoLog(PlanillaEventoLog.CREAR_PLANILLA_CONSOLIDADA);
            planillaLogDTO.setValores(valores);
            planillaLogDTO.setEsPlanillaUnificada(true);
            trazabilidadReg.registrarEventoPlanilla(planillaLogDTO);

        } catch (SystemException se) {
            logger.error(
                    new StringBuilder("[ERROR][generarInformacionParaEventoDeAuditoria]Error en la trazabilidad planilla unificada ")
                            .append(" CODIGO=[").append(se.getCodigo()).append("]"), se);
        }

    }

    private void informacionEventoAuditoriaAsociadasAConsolidada(PlanillaUnificadaVO planillaUnificadaVO,
            Long idSoiPlanilla) throws ApplicationException {
        // Per source sheet, the event uses that sheet's id with setEsPlanillaUnificada(false) and
        // carries the consolidated number and state. A SystemException is logged and swallowed, so
        // one failed event does not stop the linking loop.
        try {

            logger.error(new StringBuilder("[DEBUG]informacionEventoAuditoriaAsociadasAConsolidada [")
                    .append("] idSoiPlanilla asociada[").append(idSoiPlanilla)
                    .append("]numeroPlanilla Consolidada [").append(planillaUnificadaVO.getNumeroPlanilla())
                    .append("]"));
            TrazabilidadRegistroDG trazabilidadReg = new TrazabilidadRegistroDG();

            PlanillaLogDTO planillaLogDTO = new PlanillaLogDTO();

            planillaLogDTO.setUsuarioEvento(planillaUnificadaVO.getUsuarioCreacion());
            planillaLogDTO.setFechaEvento(Calendar.getInstance());
            planillaLogDTO.setIdSoiPlanilla(idSoiPlanilla);
            if (planillaUnificadaVO.getIpCreacion() != null) {
                planillaLogDTO.setIpCreacion(planillaUnificadaVO.getIpCreacion());
            } else {
                planillaLogDTO.setIpCreacion("null");
            }

            HashMap<AtributoLog, Object> valores = new HashMap<AtributoLog, Object>();
            
            valores.put(AtributoLog.NUMERO_PLANILLA_CONSOLIDADA, planillaUnificadaVO.getNumeroPlanilla());

            valores.put(AtributoLog.ESTADO, EstadoPlanillaConsolidadaType.getEstadoById(planillaUnificadaVO.getIdEstado()).toString());

            planillaLogDTO.setPlanillaEventoLog(PlanillaEventoLog.PLANILLA_ASOCIADA_CONSOLIDADA);
            planillaLogDTO.setValores(valores);
            planillaLogDTO.setEsPlanillaUnificada(false);
            trazabilidadReg.registrarEventoPlanilla(planillaLogDTO);

        } catch (SystemException se) {
            logger.error(
                    new StringBuilder("[ERROR][informacionEventoAuditoriaAsociadasAConsolidada]Error en la trazabilidad planilla asociada unificada ")
                            .append(" CODIGO=[").append(se.getCodigo()).append("]"), se);
        }
    }

    /**
     * Marca una planilla para que permita habilitar el pago electronico a traves de otros canales
     * @param planillaLogDTO
     * @param idPlanilla
     * @param codigoOperador
     * @throws ApplicationException
     */
    @Override
    public void registrarPagoElectronicoOtrosCanales(PlanillaLogDTO planillaLogDTO, long idPlanilla, String codigoOperador)
            throws ApplicationException {
        
        // A failure of the update reaches the caller; only a SystemException of the audit below
        // is logged and not rethrown.
            
            OracleEntidadFinancieraOC oracleEntidadFinancieraOC = new OracleEntidadFinancieraOC(getConnection());
            
            // A missing sheet raises ID_DE_PLANILLA_NO_SE_ENCUENTRA_EN_DB before any change.
            OraclePlanillaDAO oraclePlanillaDAO = new OraclePlanillaDAO(getConnection());
                        
            PlanillaVO planillaVO = new PlanillaVO();
            planillaVO.setIdSoiPlanilla(idPlanilla);
            planillaVO =  oraclePlanillaDAO.findByPk(planillaVO);
            
            if(planillaVO == null){
                throw new ApplicationException(PlanillaValidadorExceptionCodes.ID_DE_PLANILLA_NO_SE_ENCUENTRA_EN_DB);
            }
            
            ConfiguracionPlanillaConsultaCoherence configuracionPlanillaConsultaCoherence = new ConfiguracionPlanillaConsultaCoherence();
            
            // The operator found by code must exist, since its fields are read without a check.
            OperadorVO operadorVO = configuracionPlanillaConsultaCoherence.consultarOperadorXCodigo(codigoOperador);
            
            // The operator id is written both as the sheet's operator and as the operator of the
            // number. The financial entity is looked up from the same code.
            planillaVO.setIdSoiOperadorPila(operadorVO.getIdSoiOperador());
            planillaVO.setCodigoOperadorPila(operadorVO.getCodigo());
            planillaVO.setIdSoiOperadorNumOc(operadorVO.getIdSoiOperador());
            planillaVO.setIdSoiEntFinNumOc(oracleEntidadFinancieraOC.consultarEntidadFinancieraPorCodOperador(codigoOperador));
            // The state becomes PENDIENTE_DE_PAGO_ELECTRONICO_OTROS_CANALES, and the fully loaded
            // VO is written through actualizarPagoOtrosCanalesPlanilla.
            planillaVO.setIdEstado(
                    EstadoPlanillaType.PENDIENTE_DE_PAGO_ELECTRONICO_OTROS_CANALES.getIdEstadoPlanilla());
            planillaVO.setFechaModificacion(Calendar.getInstance());
            
            OraclePlanillaROE oraclePlanillaROE = new OraclePlanillaROE(getConnection());
            
            oraclePlanillaROE.actualizarPagoOtrosCanalesPlanilla(planillaVO);
            
        try {
            logger.error(new StringBuilder("[DEBUG]Generando auditoria para el soporte [")
            .append("] idSoiPlanilla [")
            .append(idPlanilla).append("]numeroPlanilla [")
            .append("]"));
            TrazabilidadRegistroDG trazabilidadReg = new TrazabilidadRegistroDG();

            HashMap<AtributoLog, Object> valores = new HashMap<AtributoLog, Object>();
            valores.put(AtributoLog.NUMERO_PLANILLA, planillaVO.getNumeroElectronica());
            // The state name is taken from the state just set in memory, not re-read from the
            // database.
            valores.put(AtributoLog.ESTADO_DE_LA_PLANILLA,
                    EstadoPlanillaType.getEstadoById(planillaVO.getIdEstado()).getNombre());
            valores.put(AtributoLog.VALOR_SIN_MORA_DE_LA_PLANILLA, planillaVO.getValorTotal());

            // The caller's planillaLogDTO supplies user, date, IP and sheet id. Only the event
            // type and values are set here, replacing any values it already had.
            planillaLogDTO.setPlanillaEventoLog(PlanillaEventoLog.MARCAR_PAGO_ELECTRONICO_OTROS_CANALES);
            planillaLogDTO.setValores(valores);
            trazabilidadReg.registrarEventoPlanilla(planillaLogDTO);
            
        } catch (SystemException se) {
            logger.error(new StringBuilder(
                    "Error en la trazabilidad habilitar planilla pago electr\u00c3\u00b3nico otros canales")
                            .append(" CODIGO=[").append(se.getCodigo()).append("]"), se);
        }
    }

    /**
     * Asocia al aportante las planillas Tipo U 
     *
     * @param idSoiAportante
     * @param aportante
     */
    @Override
    public void asociarPlanillasAportanteTipoU( Long idSoiAportante, AportanteVO aportante ) {
        // Finds the U sheets linked to the given aportante data and reassigns them to
        // idSoiAportante. The update is skipped for a null or empty list. A SystemException is
        // logged instead of thrown, so the caller receives no signal of that failure.
        try {
            OraclePlanillaConsultadaROE roe = new OraclePlanillaConsultadaROE(getConnection());
            Collection<Long> listaSoiApte = roe.consultarPLanillasAsociadasTipoU(aportante);
            OraclePlanillaROE plaRoe = new OraclePlanillaROE(getConnection());
            if ( listaSoiApte != null && listaSoiApte.size() > 0 ) {
                plaRoe.asociarPlanillasTipoU(listaSoiApte, idSoiAportante);
            }
        } catch (SystemException se) {
            logger.error(new StringBuilder(
                    "Error en la asociacion de planillas tipo U al Aportante")
                            .append(" CODIGO=[").append(se.getCodigo()).append("]"), se);
        }
    }

	/**
	 * Each subsystem compares every previous entry with every new one, n times m checks. Interest
	 * is copied only where both entries have the same non-null administrator id; new entries
	 * without a match keep their computed interest.
	 */
	public void actualizarValoresMoraPlanillaJ(PlanillaTotalesDTO anterior,
			PlanillaTotalesDTO nueva) {

		PlanillaTotalPensionDTO pensionAnterior;
		PlanillaTotalPensionDTO pensionActual;
		PlanillaTotalSaludDTO saludAnterior;
		PlanillaTotalSaludDTO saludActual;
		PlanillaTotalRiesgosProfesionalesDTO riesgosAnterior;
		PlanillaTotalRiesgosProfesionalesDTO riesgosActual;
		PlanillaTotalCajaCompensacionDTO cajaAnterior;
		PlanillaTotalCajaCompensacionDTO cajaActual;
		// Both totals must hold a table for pension, health, ARP and CCF, since values() is called
		// on each without a null check.
		@SuppressWarnings("unchecked")
		Hashtable<String, Object> totalesAnterior = anterior
				.getTotalesSubsistema().get(
						TipoSubSistemasType.SUBSISTEMA_PENSION);
		@SuppressWarnings("unchecked")
		Hashtable<String, Object> totalesActual = nueva
				.getTotalesSubsistema().get(
						TipoSubSistemasType.SUBSISTEMA_PENSION);
		// The outer loop walks the previous entries, and the inner loop finds the matching new
		// ones.
		for (Iterator<Object> iterator = totalesAnterior.values()
				.iterator(); iterator.hasNext();) {
			pensionAnterior = (PlanillaTotalPensionDTO) iterator.next();
			for (Iterator<Object> iterator2 = totalesActual.values()
					.iterator(); iterator2.hasNext();) {
				pensionActual = (PlanillaTotalPensionDTO) iterator2.next();
				if (pensionAnterior != null
						&& pensionActual != null
						&& pensionAnterior.getIdSoiAdministradora() != null
						&& pensionActual.getIdSoiAdministradora() != null
						&& pensionAnterior.getIdSoiAdministradora().equals(
								pensionActual.getIdSoiAdministradora())) {

					// Pension copies the interest on contributions and on the solidarity fund; the
					// new total's subsistence interest is not touched.
					pensionActual
							.setValorInteresMoraSobreCotizaciones(pensionAnterior
									.getValorInteresMoraSobreCotizaciones());
					pensionActual
							.setValorInteresMoraSobreAporteFondoSolidaridad(pensionAnterior
									.getValorInteresMoraSobreAporteFondoSolidaridad());

				}
			}
		}

		// The same two table variables are reused for each subsystem in turn.
		totalesAnterior = anterior
				.getTotalesSubsistema().get(
						TipoSubSistemasType.SUBSISTEMA_SALUD);
		totalesActual = nueva
				.getTotalesSubsistema().get(TipoSubSistemasType.SUBSISTEMA_SALUD);
		for (Iterator<Object> iterator = totalesAnterior.values()
				.iterator(); iterator.hasNext();) {
			saludAnterior = (PlanillaTotalSaludDTO) iterator.next();
			for (Iterator<Object> iterator2 = totalesActual.values()
					.iterator(); iterator2.hasNext();) {
				saludActual = (PlanillaTotalSaludDTO) iterator2.next();
				if (saludAnterior != null
						&& saludActual != null
						&& saludAnterior.getIdSoiAdministradora() != null
						&& saludActual.getIdSoiAdministradora() != null
						&& saludAnterior.getIdSoiAdministradora().equals(
								saludActual.getIdSoiAdministradora())) {

					// Health copies both the mandatory-contribution and the additional-UPC
					// interest.
					saludActual
							.setVlrInteresMoraCotizacionObligatoria(saludAnterior
									.getVlrInteresMoraCotizacionObligatoria());
					saludActual
							.setVlrInteresMoraUPCAdicionales(saludAnterior
									.getVlrInteresMoraUPCAdicionales());

				}
			}
		}

		totalesAnterior = anterior
				.getTotalesSubsistema().get(TipoSubSistemasType.SUBSISTEMA_ARP);
		totalesActual = nueva
				.getTotalesSubsistema().get(TipoSubSistemasType.SUBSISTEMA_ARP);
		for (Iterator<Object> iterator = totalesAnterior.values()
				.iterator(); iterator.hasNext();) {
			riesgosAnterior = (PlanillaTotalRiesgosProfesionalesDTO) iterator.next();
			for (Iterator<Object> iterator2 = totalesActual.values()
					.iterator(); iterator2.hasNext();) {
				riesgosActual = (PlanillaTotalRiesgosProfesionalesDTO) iterator2.next();
				if (riesgosAnterior != null
						&& riesgosActual != null
						&& riesgosAnterior.getIdSoiAdministradora() != null
						&& riesgosActual.getIdSoiAdministradora() != null
						&& riesgosAnterior.getIdSoiAdministradora().equals(
								riesgosActual.getIdSoiAdministradora())) {

					riesgosActual
							.setValorInteresMoraLiquidacionObligatoria(riesgosAnterior
									.getValorInteresMoraLiquidacionObligatoria());

				}
			}
		}

		totalesAnterior = anterior
				.getTotalesSubsistema().get(TipoSubSistemasType.SUBSISTEMA_CCF);
		totalesActual = nueva
				.getTotalesSubsistema().get(TipoSubSistemasType.SUBSISTEMA_CCF);
		for (Iterator<Object> iterator = totalesAnterior.values()
				.iterator(); iterator.hasNext();) {
			cajaAnterior = (PlanillaTotalCajaCompensacionDTO) iterator.next();
			for (Iterator<Object> iterator2 = totalesActual.values()
					.iterator(); iterator2.hasNext();) {
				cajaActual = (PlanillaTotalCajaCompensacionDTO) iterator2.next();
				if (cajaAnterior != null
						&& cajaActual != null
						&& cajaAnterior.getIdSoiAdministradora() != null
						&& cajaActual.getIdSoiAdministradora() != null
						&& cajaAnterior.getIdSoiAdministradora().equals(
								cajaActual.getIdSoiAdministradora())) {

					cajaActual
							.setVlrInteresMora(cajaAnterior
									.getVlrInteresMora());

				}
			}
		}

		// SENA, ICBF, ESAP and MinEdu are single totals, copied only when both sides exist with
		// the same administrator id. MinEdu compares getIdAdministradora.
		if (anterior.getPlanillaTotalSenaDTO() != null && nueva.getPlanillaTotalSenaDTO() != null 
				&& anterior.getPlanillaTotalSenaDTO().getIdSoiAdministradora() != null &&
						nueva.getPlanillaTotalSenaDTO().getIdSoiAdministradora() != null && 
						anterior.getPlanillaTotalSenaDTO().getIdSoiAdministradora()
					.equals(nueva.getPlanillaTotalSenaDTO().getIdSoiAdministradora()) ) {
			nueva.getPlanillaTotalSenaDTO().setVlrInteresMoraSobreAporte(anterior.getPlanillaTotalSenaDTO().getVlrInteresMoraSobreAporte());
		}

		
		if (anterior.getPlanillaTotalIcbfDTO() != null && nueva.getPlanillaTotalIcbfDTO() != null 
				&& anterior.getPlanillaTotalIcbfDTO().getIdSoiAdministradora() != null &&
						nueva.getPlanillaTotalIcbfDTO().getIdSoiAdministradora() != null && 
						anterior.getPlanillaTotalIcbfDTO().getIdSoiAdministradora()
					.equals(nueva.getPlanillaTotalIcbfDTO().getIdSoiAdministradora()) ) {
			nueva.getPlanillaTotalIcbfDTO().setVlrInteresMora(anterior.getPlanillaTotalIcbfDTO().getVlrInteresMora());
		}
		
		if (anterior.getPlanillaTotalEsapDTO() != null && nueva.getPlanillaTotalEsapDTO() != null 
				&& anterior.getPlanillaTotalEsapDTO().getIdSoiAdministradora() != null &&
						nueva.getPlanillaTotalEsapDTO().getIdSoiAdministradora() != null && 
						anterior.getPlanillaTotalEsapDTO().getIdSoiAdministradora()
					.equals(nueva.getPlanillaTotalEsapDTO().getIdSoiAdministradora()) ) {
			nueva.getPlanillaTotalEsapDTO().setVlrInteresMora(anterior.getPlanillaTotalEsapDTO().getVlrInteresMora());
		}
		
		if (anterior.getPlanillaTotalMinEducacionDTO() != null && nueva.getPlanillaTotalMinEducacionDTO() != null 
				&& anterior.getPlanillaTotalMinEducacionDTO().getIdAdministradora() != null &&
						nueva.getPlanillaTotalMinEducacionDTO().getIdAdministradora() != null && 
						anterior.getPlanillaTotalMinEducacionDTO().getIdAdministradora()
					.equals(nueva.getPlanillaTotalMinEducacionDTO().getIdAdministradora()) ) {
			nueva.getPlanillaTotalMinEducacionDTO().setVlrInteresMora(anterior.getPlanillaTotalMinEducacionDTO().getVlrInteresMora());
		}
		
		// Unconditional: the new totals always take the previous days of delay, even when that
		// value is null.
		nueva.setDiasDeMora(anterior.getDiasDeMora());
		
	}

}
