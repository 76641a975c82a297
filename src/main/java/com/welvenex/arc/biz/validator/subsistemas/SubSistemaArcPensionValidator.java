package com.welvenex.arc.biz.validator.subsistemas;

import com.welvenex.arc.biz.r1747.model.CampoLeido1747;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.util.AdicionarAppException;
import com.welvenex.arc.biz.r1747.util.ValidacionArchivoDataSource;
import com.welvenex.cfg.biz.constants.ConfiguracionConstantes;
import com.welvenex.cfg.biz.mngr.CfgAdministradorasCoherence;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.transfer.AdministradoraCacheFilterDTO;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.welvenex.cfg.biz.type.AdministradoraNaturalezaType;
import com.welvenex.cfg.biz.type.NormatividadType;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.cfg.biz.type.TipoEmpresaType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.calculator.SubsistemaCalculator;
import com.welvenex.pla.biz.constants.PlanillaConstantes;
import com.welvenex.pla.biz.mngr.ConsultaTarifasLiquidacionMngr;
import com.welvenex.pla.biz.mngr.LiquidacionCotizanteMngr;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.model.OpcionDiasIBCVO;
import com.welvenex.pla.biz.transfer.NovedadDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.IndicadorTarifaEspecialPensionType;
import com.welvenex.pla.biz.type.NovedadesCotizanteEnPlanillaType;
import com.welvenex.pla.biz.type.SubTipoCotizanteType;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.welvenex.pla.biz.type.TipoRegistroMNType;
import com.welvenex.pla.biz.validator.CotizanteValidator;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.util.ExceptionUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Map;
import com.welvenex.arc.biz.exception.ClavesMensajesArchivoConstants;
import com.welvenex.pla.biz.exception.CotizanteExceptionCodes;

/**
 * Clase que se encarga de validar lo relacionado con el subsistema de pensión
 */
public final class SubSistemaArcPensionValidator extends SubSistemaArcAbstractValidator {

    // ----------------------------------------------------------------------
    // CONSTANTES
    // ----------------------------------------------------------------------

    /**
     * Parte mensaje en excepción consultarAdministradoraPorCodigo.
     */
    private static final String ERROR_ADMINISTRADORA_AVP = ". O no es permitido el AVP para esta administradora.";

    // ----------------------------------------------------------------------
    // CONSTRUCTORES
    // ----------------------------------------------------------------------

    /**
     * Constructor de la clase.
     * 
     * @param datasource
     *            Datasource con la información necesaria para hacer validaciones.
     */
    public SubSistemaArcPensionValidator(ValidacionArchivoDataSource datasource) {
        super(datasource);
    }

    // ----------------------------------------------------------------------
    // MÉTODOS DE LA SUPERCLASE SOBREESCRITOS
    // ----------------------------------------------------------------------

    /** {@inheritDoc} */
    @Override
    public PlanillaCotizanteDTO validarDatosRequeridos(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
                                                       PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
        // The special pension rate indicator is checked before the general required-data checks.
        // Its error stops the process before those checks run.
        validarIndicadorTarifaEspecialPension(bean, planillaCotizanteDTO);
        return validarDatosRequeridosProcesoGeneral(bean, planillaCotizanteDTO, planillaAptDTO);
    }

    private void verificarDiasConBaseEnNovedades(Integer dias, PlanillaRegT02 bean,
                                                 PlanillaCotizanteDTO planillaCotizanteDTO,
                                                 PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
        // Si los días son menores a 30 (menores a 29 para el cotizante tipo 45) se exige que
        // el cotizante tenga novedades de ingreso, retiro o suspensión temporal del contrato
        // o licencia no remunerada
        if ((dias.compareTo(30) < 0)
            && ((planillaCotizanteDTO == null) || (planillaCotizanteDTO != null && !planillaCotizanteDTO.getIdTipoCotizante().equals(
                                                                                                                                     TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())) || (planillaCotizanteDTO != null
                && planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante()) && (dias
                .compareTo(29) < 0)))) {
            // ING and RET only count when their file representation is "X" or "P"
            // (case-insensitive). Any SLN counts regardless of its representation, and so does an
            // independent contributor with income.
            boolean existeNovedad = ((planillaCotizanteDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.INGIngreso) != null) && (planillaCotizanteDTO
                .getNovedadForTipo(NovedadesCotizanteEnPlanillaType.INGIngreso).getRepresentacionNovedadArchivo().equalsIgnoreCase("X") || planillaCotizanteDTO
                .getNovedadForTipo(NovedadesCotizanteEnPlanillaType.INGIngreso).getRepresentacionNovedadArchivo().equalsIgnoreCase("P")))
                                    || ((planillaCotizanteDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.RETRetiro) != null) && (planillaCotizanteDTO
                                        .getNovedadForTipo(NovedadesCotizanteEnPlanillaType.RETRetiro).getRepresentacionNovedadArchivo()
                                        .equalsIgnoreCase("X") || planillaCotizanteDTO
                                        .getNovedadForTipo(NovedadesCotizanteEnPlanillaType.RETRetiro).getRepresentacionNovedadArchivo()
                                        .equalsIgnoreCase("P")))
                                    || ((planillaCotizanteDTO
                                        .getNovedadForTipo(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada) != null))
                                    || super.isCzteCaracteristicasIndependienteConIngreso(planillaCotizanteDTO);

            if (!existeNovedad) {
                // Worked-days records for the new SLN and grouped multiple-contract records are
                // accepted without a novelty, checked in this order.
                existeNovedad = bean.isRegistroDiasLaboradosNuevaSLN();
            }
            if (!existeNovedad) {
                existeNovedad = bean.isRegistroAgrupadoMultiplesContratos();
            }
            // Records in the absence-novelty contributor group are never rejected here, even when
            // no novelty is found.
            if (!existeNovedad && !bean.isGrupoCztesNovAusentismo()) {
                // The days field is cloned so that clearing the expected value affects only this
                // error message and not the shared field read by other validations.
                CampoLeido1747 campo = bean.getNumDiasCotizadosPension36().clone();
                campo.setValorEsperado("");
                // Lista de novedades que se reportan en el mensaje
                StringBuilder listaNovedades = new StringBuilder();
                listaNovedades.append("Novedades:ING,RET,SLN,VSP,VST");
                listaNovedades.append("Novedades:ING,RET,VAC,LMA,SLN,IRP,IGE");
                // si el tipo de cotizante es T51 se omite la validacion
                // de días en novedades
                if (!planillaCotizanteDTO.getIdTipoCotizante()
                    .equals(TipoCotizanteType.TC_51_TRABAJADOR_DE_TIEMPO_PARCIAL_DECRETO_2616_DE_2013.getIdTpCotizante())) {
                    if (planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())) {
                        throw new ApplicationException(ClavesMensajesArchivoConstants.DIAS_MENORES_QUE_30_SIN_EXISTIR_NOVEDADES_PERMITIDAS_COT_45, new Object[] { campo,
                                        getTipoSubSistemasType().getNombre(), listaNovedades.toString() });
                    } else {
                        throw new ApplicationException(ClavesMensajesArchivoConstants.DIAS_MENORES_QUE_30_SIN_EXISTIR_NOVEDADES_PERMITIDAS, new Object[] { campo, getTipoSubSistemasType().getNombre(),
                                                                             listaNovedades.toString() });
                    }
                }
            }
        }
    }

    /** {@inheritDoc} */
    @Override
    public PlanillaCotizanteDTO eliminarCamposCuandoNoSeDetecteIntentoAlAporte(PlanillaCotizanteDTO planillaCotizanteDTO) {

        Map<TipoSubSistemasType, AporteSubsistemaVO> aportes = planillaCotizanteDTO.getMapaAportes();
        AporteSubsistemaVO aportePENSION = aportes.get(TipoSubSistemasType.SUBSISTEMA_PENSION);
        // Removing the pension entry from the map changes the contributor itself, and the same
        // object is returned.
        if (aportePENSION != null) {
            aportes.remove(TipoSubSistemasType.SUBSISTEMA_PENSION);
        }

        return planillaCotizanteDTO;
    }

    @Override
    public PlanillaCotizanteDTO eliminarCamposCuandoNoSeDetecteIntentoAlAportePlanillaJX(PlanillaCotizanteDTO planillaCotizanteDTO) {
        return planillaCotizanteDTO;
    }

    /** {@inheritDoc} */
    @Override
    public PlanillaCotizanteDTO validarCamposCuandoNoAplica(PlanillaRegT02 bean,
                                                            PlanillaCotizanteDTO planillaCotizanteDTO,
                                                            PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {

        String codigoAdministradora = planillaCotizanteDTO.getCodigoAdmPension();
        // The administrator is validated only if a code was reported. Records without a code pass
        // this method unchanged.
        if (codigoAdministradora != null) {
            validarYCompletarInformacionAdministradora(bean, planillaCotizanteDTO, planillaAptDTO);
        }

        return planillaCotizanteDTO;
    }

    /** {@inheritDoc} */
    @Override
    public PlanillaCotizanteDTO validarCampoACampoLosDatosRequeridosParaCotizacion(PlanillaRegT02 bean,
                                                                                   PlanillaCotizanteDTO planillaCotizanteDTO,
                                                                                   PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {

        Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

        boolean tieneSln = ((planillaCotizanteDTO
            .getNovedadForTipo(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada) != null) && planillaCotizanteDTO
            .getNovedadForTipo(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada).getTipoSLN().getCodigo()
            .equalsIgnoreCase("X"));
        boolean tieneCom = ((planillaCotizanteDTO
            .getNovedadForTipo(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada) != null) && planillaCotizanteDTO
            .getNovedadForTipo(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada).getTipoSLN().getCodigo()
            .equalsIgnoreCase("C"));
        // A missing rate is not treated as a zero rate.
        boolean tarifaPensionCero = (planillaCotizanteDTO.getTarifaPension() != null)
                        && (planillaCotizanteDTO.getTarifaPension().compareTo(BigDecimal.ZERO) == 0);

        // Administradora
        if (planillaCotizanteDTO.getCodigoAdmPension() == null) {
            excepciones.add(new ApplicationException(20, new Object[] { bean.getCodAdmPension31(),
                            bean.getCodAdmPension31().getNombreCampo() }));
        }

        // Numero de dias
        if ((planillaCotizanteDTO.getNroDiasPension() == null) || (planillaCotizanteDTO.getNroDiasPension().compareTo(0) <= 0)) {
            excepciones.add(new ApplicationException(20, new Object[] { bean.getNumDiasCotizadosPension36(),
                            bean.getNumDiasCotizadosPension36().getNombreCampo() }));
        }

        // Ibc pension
        if ((planillaCotizanteDTO.getIbcPension() == null) || (planillaCotizanteDTO.getIbcPension().compareTo(BigDecimal.ZERO) <= 0)) {
            excepciones.add(new ApplicationException(20, new Object[] { bean.getIBCPension42(),
                            bean.getIBCPension42().getNombreCampo() }));
        }

        // Valor cotización
        if (tieneCom) {
            // Tarifa pensión a cero
            if ((planillaCotizanteDTO.getTarifaPension() != null) && (planillaCotizanteDTO.getTarifaPension().compareTo(BigDecimal.ZERO) > 0)) {
                excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NO_PERMITE_APORTES_SLNCOM, new Object[] { bean.getTarifaAportesPension46(),
                                bean.getTarifaAportesPension46().getNombreCampo() }));
            }
            if ((planillaCotizanteDTO.getValorAportePensionObligatoria() != null)
                && (planillaCotizanteDTO.getValorAportePensionObligatoria().compareTo(BigDecimal.ZERO) > 0)) {
                excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NO_PERMITE_APORTES_SLNCOM, new Object[] { bean.getCotizacionObligatoria47(),
                                bean.getCotizacionObligatoria47().getNombreCampo() }));
            }
        } else {
            // An SLN of type "X" with a zero rate may report a zero contribution and a zero rate
            // without error.
            if ((planillaCotizanteDTO.getValorAportePensionObligatoria() == null)
                || ((planillaCotizanteDTO.getValorAportePensionObligatoria().compareTo(BigDecimal.ZERO) <= 0) && !(tieneSln && tarifaPensionCero))) {
                excepciones.add(new ApplicationException(20, new Object[] { bean.getCotizacionObligatoria47(),
                                bean.getCotizacionObligatoria47().getNombreCampo() }));
            }
            // Tarifa pensión a cero
            if (((planillaCotizanteDTO.getTarifaPension() != null) && (planillaCotizanteDTO.getTarifaPension().compareTo(BigDecimal.ZERO) <= 0))
                && !(tieneSln && tarifaPensionCero)) {
                excepciones.add(new ApplicationException(20, new Object[] { bean.getTarifaAportesPension46(),
                                bean.getTarifaAportesPension46().getNombreCampo() }));
            }
        }

        // Collects all field errors first and throws them together.
        AdicionarAppException.verificaryLanzarException(excepciones);

        return planillaCotizanteDTO;
    }

    @Override
    public PlanillaCotizanteDTO validarCampoACampoLosDatosRequeridosParaCotizacionPlanillaJ(PlanillaRegT02 bean,
                                                                                             PlanillaCotizanteDTO planillaCotizanteDTO,
                                                                                             PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {

        Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

        // Administradora
        if (planillaCotizanteDTO.getCodigoAdmPension() == null) {
            excepciones.add(new ApplicationException(20, new Object[] { bean.getCodAdmPension31(),
                            bean.getCodAdmPension31().getNombreCampo() }));
        }

        // Numero de dias
        if ((planillaCotizanteDTO.getNroDiasPension() == null) || (planillaCotizanteDTO.getNroDiasPension().compareTo(0) < 0)) {
            excepciones.add(new ApplicationException(20, new Object[] { bean.getNumDiasCotizadosPension36(),
                            bean.getNumDiasCotizadosPension36().getNombreCampo() }));
        }

        // Ibc pension
        if ((planillaCotizanteDTO.getIbcPension() == null) || (planillaCotizanteDTO.getIbcPension().compareTo(BigDecimal.ZERO) < 0)) {
            excepciones.add(new ApplicationException(20, new Object[] { bean.getIBCPension42(),
                            bean.getIBCPension42().getNombreCampo() }));
        }

        // Cotización obligatoria
        if (((planillaCotizanteDTO.getValorAportePensionObligatoria() == null) || (planillaCotizanteDTO.getValorAportePensionObligatoria()
            .compareTo(BigDecimal.ZERO) <= 0)) && !(planillaCotizanteDTO.isSinAportePension())) {
            AporteSubsistemaVO solidaridad = new AporteSubsistemaVO();
            AporteSubsistemaVO subsistencia = new AporteSubsistemaVO();
            boolean aportaSoloFSP = false;

            if (planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD) != null) {
                solidaridad = planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
            }
            if (planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA) != null) {
                subsistencia = planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
            }

            // En planilla J, si los valores de solidaridad y de subsistencia son ambos mayores a
            // cero, se concluye que sí aportó FSP y no se arroja error.
            if (planillaAptDTO.getIdSoiTpPlanilla().equals(TipoPlanillaType.J_SENTENCIA_JUDICIAL.getIdTpPlanilla())) {
                if ((solidaridad.getValorAporteSubsistema() != null)
                    && (solidaridad.getValorAporteSubsistema().compareTo(BigDecimal.ZERO) > 0)) {
                    if ((subsistencia.getValorAporteSubsistema() != null)
                        && (subsistencia.getValorAporteSubsistema().compareTo(BigDecimal.ZERO) > 0)) {
                        aportaSoloFSP = true;
                    }
                }
            }
            if (!aportaSoloFSP) {
                excepciones.add(new ApplicationException(20, new Object[] { bean.getCotizacionObligatoria47(),
                                bean.getCotizacionObligatoria47().getNombreCampo() }));
            }
        }
        // Tarifa pensión
        if ((planillaCotizanteDTO.getTarifaPension() != null) && (planillaCotizanteDTO.getTarifaPension().compareTo(BigDecimal.ZERO) < 0)
            && !planillaCotizanteDTO.isSinAportePension()) {
            excepciones.add(new ApplicationException(20, new Object[] { bean.getTarifaAportesPension46(),
                            bean.getTarifaAportesPension46().getNombreCampo() }));
        }
        AdicionarAppException.verificaryLanzarException(excepciones);
        return planillaCotizanteDTO;
    }

    /** {@inheritDoc} */
    @Override
    public PlanillaCotizanteDTO validarCampoACampoLosDatosRequeridosParaCotizacionPlanillaX(PlanillaRegT02 bean,
                                                                                             PlanillaCotizanteDTO planillaCotizanteDTO,
                                                                                             PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {

        // X sheets reuse the J-sheet required-field rules unchanged.
        return validarCampoACampoLosDatosRequeridosParaCotizacionPlanillaJ(bean, planillaCotizanteDTO, planillaAptDTO);
    }

    /** {@inheritDoc} */
    @Override
    public PlanillaCotizanteDTO validarIBCDias(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
                                               PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
        // Se define lista de excepciones a utilizar para esta validación.
        Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
        // Opción de los días cotizados.
        OpcionDiasIBCVO resultado = new OpcionDiasIBCVO();
        resultado.setSubsistema(getTipoSubSistemasType());
        // Parametría de obligatoriedades del subsistema.
        ObligatoriedadDTO cfgPension = planillaCotizanteDTO.getObligatoriedadForSubsistema(getTipoSubSistemasType());

        // Solo para tipo cotizante independiente con ingresos se establece el mínimo en 1
        if (super.isCzteCaracteristicasIndependienteConIngreso(planillaCotizanteDTO)) {
            // This mutates the shared obligation configuration held by the contributor, not a
            // copy. Later checks in this call, such as the day range, see a minimum of 1 day.
            cfgPension.setMinCantidadDiasCotizados(1);
        }

        // Campo días en el archivo.
        Integer dias = planillaCotizanteDTO.getNroDiasPension();

        // The July 2016 period is read from configuration as a date, not hard-coded. Comparisons
        // below use Calendar.after against the liquidation period.
        ParametroDTO parametroDTO = validacionArchivoDataSource.getParametroLiquidacion(ParametrosType.PERIODO_JULIO_2016.getIdSoiParametro());

        Calendar peridoJul2016 = parametroDTO.getValorFecha();

        // - si el periodo de liquidación es anterior a julio-2016
        if ( ( peridoJul2016.after(planillaAptDTO.getPeriodoLiquidacionNoSalud().getPeriodoCalendar()) )
            // - y el cotizante es independiente
            && ( isCzteCaracteristicasIndependiente(planillaCotizanteDTO) )
            // - y el cotizante no tiene 30 días
            && ( !dias.equals(30)) ) {
            // The expected value "30" is written into the shared field before the exception is
            // built, so the error message shows it.
            bean.getNumDiasCotizadosPension36().setValorEsperado("30");
            // se arroja error
            throw new ApplicationException(ClavesMensajesArchivoConstants.VALOR_DIAS_NO_IGUAL_30, new Object[] {
                            bean.getNumDiasCotizadosPension36(), bean.getNumDiasCotizadosPension36().getNombreCampo() });
        }

        // Campo de días cotizados para pensión.
        CampoLeido1747 campoDiaP = bean.getNumDiasCotizadosPension36();
        // Tipo de empresa del aportante.
        Integer idTipoEmp = planillaAptDTO.getInformacionAportantePlanillaDTO().getIdSoiTpEmpresa();
        // Indica si registro tiene SUSPENSIÓN TEMPORAL DEL CONTRATO O LICENCIA NO REMUNERADA.
        boolean tieneSln = (planillaCotizanteDTO
            .getNovedadForTipo(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada) != null);

        // Indica si los topes del IBC son iguales.
        boolean topesIguales = false;

        // Se verifica si los topes en pensión son iguales.
        if ((cfgPension.getMaxIbcCotizadoCantSmmlv() != null) && (cfgPension.getMaxIbcCotizadoCantSmmlv().compareTo(cfgPension.getMinIbcCotizadoCantSmmlv()) == 0)) {
            topesIguales = true;
        }

        // Si el registro tiene SLN y tiene 0 días se establezce el mínimo en 0 días
        if (tieneSln && (dias.compareTo(0) == 0)) {
            // This lowers the minimum in the same shared configuration. A record with SLN and 0
            // days then passes the range check instead of failing it for having zero days.
            cfgPension.setMinCantidadDiasCotizados(0);
        }

        // Inicio Validación días cotizados, se define si el registro es
        // - Permanente
        // - Transitorio
        // - NO tiene novedad
        // Registro permanente O transitorio
        if ((planillaCotizanteDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.VSPVariacionPermanenteDeSalario) != null)
            || (planillaCotizanteDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.VSTVariacionTransitoriaDeSalario) != null)) {

            // - Solo para registros de ajuste por múltiples contratos
            // - Si el tipo de empresa es pública
            // - y tiene suspensión temporal del contrato o licencia no remunerada (SLN)
            // - y los días son iguales a cero.
            // - Se exceptua está verificación
            if (bean.isRegistroAjusteMultiplesContratos()
                && ((TipoEmpresaType.PUBLICA.getId().compareTo(idTipoEmp) != 0) || ((planillaCotizanteDTO
                    .getNovedadForTipo(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada) == null)) || dias
                    .compareTo(0) != 0)) {
                // Se define rango de días cotizados mínimos y máximos del campo días cotizados para pensión
                definirExcepcionRangoDias(dias, cfgPension, campoDiaP, excepciones);
            }
        } else {

            // - Si el tipo de empresa es pública, tiene SLN y los días son cero
            // - Se exceptua está verificación
            if ((TipoEmpresaType.PUBLICA.getId().compareTo(idTipoEmp) != 0) || !tieneSln || dias.compareTo(0) != 0) {
                // Se define rango de días cotizados mínimos y máximos del campo días cotizados para pensión
                definirExcepcionRangoDias(dias, cfgPension, campoDiaP, excepciones);
            }
        }

        // Se validan los días de acuerdo a las novedades del registro
        verificarDiasConBaseEnNovedades(dias, bean, planillaCotizanteDTO, planillaAptDTO);

        // Calculadora del subsistema.
        SubsistemaCalculator subsistemaCalculator = new SubsistemaCalculator(planillaCotizanteDTO.getSMMLV(), cfgPension.getMinIbcCotizadoCantSmmlv(),
                        cfgPension.getMaxIbcCotizadoCantSmmlv());
        // IBC del cotizante en archivo
        BigDecimal ibcEnArchivo = planillaCotizanteDTO.getIbcPension();
        // Salario efectivo del cotizante.
        BigDecimal salarioEfectivo = planillaCotizanteDTO.getSalarioEfectivo();
        // Resultado de la mínima base de cotización.
        // sin redondeo
        BigDecimal ibcMinimoSinRedondeo = null;
        BigDecimal ibcMinimoRedondeado = null;
        // IBC final.
        BigDecimal ibcFinal = null;
        BigDecimal ibcCalculadoSinRedondeo = null;

        BigDecimal ibcMaximoSinRedondeo = null;

        // Si es cotizante planillaCotizanteDTO.isCotizanteTipo51()
        if (planillaCotizanteDTO.isCotizanteTipo51()) {
            resultado.setDias(planillaCotizanteDTO.getNroDiasPension());
            // For type 51 contributors the days are passed in through the result object before the
            // calculator runs, so this assignment must happen first. The rounded minimum is then
            // used both as the final IBC and as the upper limit.
            ibcMinimoRedondeado = subsistemaCalculator.obtenerMinimoIBCRedondeadoTpCzte51(resultado, planillaCotizanteDTO);
            // El IBC mínimo redondeado se usa como IBC final y como tope máximo, ya que
            // no se aplican validaciones de IBCs calculados para este caso
            ibcFinal = ibcMinimoRedondeado;
            // The maximum is set to the same value as the minimum, so the range checks below
            // accept only that exact IBC for type 51.
            ibcMaximoSinRedondeo = ibcMinimoRedondeado;
        }
        // Otros tipo de cotizantes o registros
        else {
            // Si la validación de la planilla es online el cálculo se debe de realizar consultando
            // directamente las bases definidas al 100%
            // en archivo.
            boolean consultarIbcsEspeciales = !planillaCotizanteDTO.isValidacionOffline();

            // Se realiza el cálculo del mínimo en valor SMMLVs con días.
            ibcMinimoSinRedondeo = subsistemaCalculator.obtenerMinimoIBCSinRedondeo(dias, consultarIbcsEspeciales);
            // Cálculo del tope máximo
            if (cfgPension.getMaxIbcCotizadoCantSmmlv() != null) {
                ibcMaximoSinRedondeo = subsistemaCalculator.obtenerMaximoIBCSinRedondeo(dias,
                                validacionArchivoDataSource.isCzteDependienteNR415(planillaCotizanteDTO.getCodTipoCotizante()));
            }
            // - Se trunca el valor a la cantidad de decimales configurada
            ibcMinimoSinRedondeo = ibcMinimoSinRedondeo.setScale(PlanillaConstantes.CANTIDAD_DECIMALES_TRUNCAR_IBC.intValue(), RoundingMode.DOWN);
            // Cálculo de la base gravable con días y el salario efectivo.
            ibcCalculadoSinRedondeo = calcularIBCDeFormaBasica(salarioEfectivo, dias);
            ibcMinimoRedondeado = subsistemaCalculator.redondearIbcEnteroSiguiente(ibcMinimoSinRedondeo);
            TipoEmpresaType tipoEmp = buscarTipoDeEmpresa(planillaAptDTO);
            ibcCalculadoSinRedondeo = verificarSiAplicaIBCCalculadoDeFormaBasica(tipoEmp, planillaCotizanteDTO, ibcCalculadoSinRedondeo, ibcEnArchivo);

            // En caso de que el tope mínimo sea igual al máximo, el IBC calculado es
            // igual al IBC mínimo.
            if (topesIguales) {
                // When the minimum and maximum SMMLV limits are equal, the salary-based base is
                // discarded and the IBC is forced to the truncated minimum.
                ibcCalculadoSinRedondeo = ibcMinimoSinRedondeo;
            }
            // Calculando el IBC con días y salario redondeado.
            BigDecimal ibcCalculadoRedondeado = subsistemaCalculator.redondearIbcEnteroSiguiente(ibcCalculadoSinRedondeo);
            // Starts as the calculated IBC rounded up to a whole unit, for example 1234567.40
            // becomes 1234568. This value only survives when the days are zero and the calculated
            // IBC is zero; in every other case the block below replaces it.
            ibcFinal = ibcCalculadoSinRedondeo.setScale(0, RoundingMode.UP);

            // The minimum comparison is skipped only when both the days and the calculated IBC are
            // zero. A record with 0 days and no calculated base is then not pushed up to the
            // minimum IBC.
            if ((dias.intValue() != 0) || (ibcCalculadoSinRedondeo.compareTo(BigDecimal.ZERO) != 0)) {
                // Si el IBC calculado no alcanza el mínimo se usa el mínimo.
                if (ibcCalculadoRedondeado.compareTo(ibcMinimoSinRedondeo) >= 0) {
                    ibcFinal = ibcCalculadoRedondeado;
                } else {
                    ibcFinal = ibcMinimoRedondeado;
                }
            }

            // Se verifica sí el tope máximo es diferente al mínimo y
            // Se verifica sí el IBC final es mayor al tope máximo
            // Se define el IBC final
            if ((ibcMaximoSinRedondeo != null) && (ibcMaximoSinRedondeo.compareTo(ibcMinimoSinRedondeo) != 0) && ibcFinal.compareTo(ibcMaximoSinRedondeo) > 0) {
                // The maximum is rounded down here, while the other results are rounded up. This
                // keeps the final IBC from ever exceeding the cap; for example, a maximum of
                // 25000000.60 gives 25000000.
                ibcFinal = ibcMaximoSinRedondeo.setScale(0, RoundingMode.DOWN);
            }
        }

        // Se valida el IBC en archivo contra los topes y el IBC calculado.
        Boolean permiteEdicionIBC = planillaAptDTO.getNormatividad().get(NormatividadType.DAS_PERMITE_EDICION_IBC);
        Boolean salarioIntegral = false;
        if (bean.getSalarioIntegral41Type() != null) {
            // Integral salary is recognised only by the exact, case-sensitive marker "X".
            salarioIntegral = bean.getSalarioIntegral41Type().equals("X");
        }
        int numExcepciones = excepciones.size();
        boolean encontroExcepcion = false;

        // - La normatividad permite la edición del IBC
        if ((permiteEdicionIBC != null) && permiteEdicionIBC) {
            // When the regulation allows IBC editing, the error is marked as correctable. For
            // non-integral salaries, the health-IBC rule (DAS) is applied in addition to the
            // normal range check.
            bean.getIBCPension42().setConErrorCorregible(true);

            if (salarioIntegral) {
                encontroExcepcion = definirExcepcionValidarIBCDiasPension(bean.getIBCPension42(), excepciones, ibcEnArchivo, ibcMinimoRedondeado,
                                ibcMaximoSinRedondeo);
            } else {
                encontroExcepcion = validarIBCDiasConBaseAExcepciones(bean, planillaCotizanteDTO, planillaAptDTO, excepciones, ibcEnArchivo, ibcFinal,
                                ibcMinimoRedondeado, ibcMaximoSinRedondeo);

            }
        } else if (planillaCotizanteDTO
            .getNovedadForTipo(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada) == null) {

            // - El registro NO tiene asociada la novedad de SLN
            if (salarioIntegral) {
                // An integral salary without SLN and without editing permission is the only path
                // that marks the IBC error as not correctable.
                bean.getIBCPension42().setConErrorCorregible(false);
                encontroExcepcion = definirExcepcionValidarIBCDiasPension(bean.getIBCPension42(), excepciones, ibcEnArchivo, ibcMinimoRedondeado,
                                ibcMaximoSinRedondeo);
            } else {
                bean.getIBCPension42().setConErrorCorregible(true);
                encontroExcepcion = definirExcepcionValidarIBCDias(bean.getIBCPension42(), excepciones, ibcEnArchivo, ibcFinal, ibcMinimoRedondeado,
                                ibcMaximoSinRedondeo);
            }
        } else {
            // Registro con SLN: solo se valida el IBC si no tiene novedades que lo afecten
            Collection<NovedadDTO> novedades = planillaCotizanteDTO.getNovedades();
            boolean existeNovedadNoValidar = false;
            for (NovedadDTO novedad : novedades) {
                // The listed cases deliberately fall through to default. Any LMA, IRP, IGE, VSP or
                // VST novelty marks the record so that its IBC is not validated at all under SLN.
                switch (novedad.getTipoNovedad()) {
                    case LMALicenciaDeMaternidadOPaternidad:
                    case IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional:
                    case IGEIncapacidadTemporalPorEnfermedad:
                    case VSPVariacionPermanenteDeSalario:
                    case VSTVariacionTransitoriaDeSalario:
                        existeNovedadNoValidar = true;
                    default:
                        break;
                }
            }
            if (!existeNovedadNoValidar) {
                // se valida el IBC
                bean.getIBCPension42().setConErrorCorregible(true);
                if (salarioIntegral) {
                    encontroExcepcion = definirExcepcionValidarIBCDiasPension(bean.getIBCPension42(), excepciones, ibcEnArchivo, ibcMinimoRedondeado,
                                    ibcMaximoSinRedondeo);
                } else {
                    encontroExcepcion = definirExcepcionValidarIBCDias(bean.getIBCPension42(), excepciones, ibcEnArchivo, ibcFinal, ibcMinimoRedondeado,
                                    ibcMaximoSinRedondeo);
                }
            }
        }
        // Sin excepciones nuevas se valida el tope mínimo
        if ((excepciones.size() - numExcepciones) == 0) {
            bean.getIBCPension42().setConErrorCorregible(true);
            // This overwrites the flag from the earlier branch. The final IBC stored below depends
            // only on whether this minimum check failed.
            encontroExcepcion = definirExcepcionValidarIBCDiasTopeMinimo(bean.getIBCPension42(), excepciones, ibcEnArchivo, ibcFinal, ibcMinimoRedondeado);
        }

        // - Se guarda el IBC final calculado asociado al cotizante.
        if (encontroExcepcion) {
            AporteSubsistemaVO aporteSubsistemaVO = planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
            aporteSubsistemaVO.setIbcSubsistema(ibcFinal);
        }

        // - Se verifica que el ibc en archivo y calculado sean correctos.
        AdicionarAppException.verificaryLanzarException(excepciones);

        // Se indica que el IBC es correcto para este cotizante.
        ibcCorrecto = true;
        return planillaCotizanteDTO;
    }

    /**
     * Range check used for integral salaries. The file IBC must lie between the rounded minimum
     * and the unrounded maximum, inclusive. If any of the three values is null, the check is
     * skipped and returns false.
     */
    public boolean definirExcepcionValidarIBCDiasPension(CampoLeido1747 campo, Collection<ApplicationException> excepciones, BigDecimal ibcEnArchivo,
                                                         BigDecimal ibcMinimoRedondeado, BigDecimal ibcMaximoSinRedondeo) {

        // Indica si se generaron excepciones para el campo.
        boolean encontroExcepciones = false;

        // El IBC en archivo para el cotizante no puede ser menor al mínimo
        // ni mayor al máximo calculado.
        if ((ibcEnArchivo != null)
            && ((ibcMaximoSinRedondeo != null)
                && ((ibcMinimoRedondeado != null) && ((ibcMinimoRedondeado.compareTo(ibcEnArchivo) > 0) || ibcEnArchivo.compareTo(ibcMaximoSinRedondeo) > 0)))) {
            encontroExcepciones = true;
            campo.setConError(true);
            excepciones.add(new ApplicationException(CotizanteExceptionCodes.IBC_FUERA_DE_RANGO, new Object[] { campo, getTipoSubSistemasType().getNombre() }));
        }
        return encontroExcepciones;
    }

    /** {@inheritDoc} */
    @Override
    public PlanillaCotizanteDTO validarIBCDiasPlanillaJ(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
                                                        PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {

        Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

        // Parametría de obligatoriedades del subsistema.
        ObligatoriedadDTO cfgPension = planillaCotizanteDTO.getObligatoriedadForSubsistema(getTipoSubSistemasType());

        // Campo de días cotizados para pensión.
        CampoLeido1747 campoDiaP = bean.getNumDiasCotizadosPension36();

        // Calculadora del subsistema.
        SubsistemaCalculator subsistemaCalculator = new SubsistemaCalculator(planillaCotizanteDTO.getSMMLV(), cfgPension.getMinIbcCotizadoCantSmmlv(),
                        cfgPension.getMaxIbcCotizadoCantSmmlv());

        // Si la validación de la planilla es online el cálculo se debe de realizar consultando directamente
        // las bases definidas al 100%
        // en archivo.
        boolean consultarIbcsEspeciales = !planillaCotizanteDTO.isValidacionOffline();

        // Se realiza el cálculo del mínimo en valor SMMLVs con días.
        BigDecimal ibcMinimoSinRedondeo = subsistemaCalculator.obtenerMinimoIBCSinRedondeo(planillaCotizanteDTO.getNroDiasPension(), consultarIbcsEspeciales);

        // - Se trunca el valor a la cantidad de decimales configurada
        ibcMinimoSinRedondeo = ibcMinimoSinRedondeo.setScale(PlanillaConstantes.CANTIDAD_DECIMALES_TRUNCAR_IBC.intValue(), RoundingMode.DOWN);

        // IBC del cotizante en archivo.
        BigDecimal ibcEnArchivo = planillaCotizanteDTO.getIbcPension();

        // El IBC en archivo para el cotizante no puede ser menor al mínimo calculado.
        if ((ibcEnArchivo.compareTo(ibcMinimoSinRedondeo) < 0) && !planillaAptDTO.isPlanillaJReferida()) {
            excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.IBC_MENOR_QUE_EL_IBC_MINIMO, new Object[] { bean.getIBCPension42(),
                            bean.getIBCPension42().getNombreCampo() }));
        }

        Integer dias = planillaCotizanteDTO.getNroDiasPension();

        // Sheets marked as having no pension contribution skip the day range check.
        if (!planillaCotizanteDTO.isSinAportePension()) {
            // Se define rango de días cotizados mínimos y máximos del campo días cotizados para pensión
            definirExcepcionRangoDiasPnllaJX(dias, campoDiaP, excepciones);
        }

        AdicionarAppException.verificaryLanzarException(excepciones);

        // Se indica que el IBC es correcto para esta validación.
        ibcCorrecto = true;
        return planillaCotizanteDTO;
    }

    private boolean validarIBCDiasConBaseAExcepciones(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
                                                      PlanillaAportanteDTO planillaAptDTO, Collection<ApplicationException> excepciones, BigDecimal ibc,
                                                      BigDecimal ibcCalculado, BigDecimal ibcMinimo, BigDecimal ibcMaximo) {
        boolean ibcValido = false;
        boolean encontroExcepcionesDias = false;
        boolean encontroExcepcionCasoDAS = false;

        try {
            Collection<ApplicationException> exc = new ArrayList<ApplicationException>();
            // The day and IBC check writes into a private list, so its errors are only used to
            // decide validity and never reach the caller's list. Its boolean result still counts
            // as an error found.
            encontroExcepcionesDias = definirExcepcionValidarIBCDias(bean.getIBCPension42(), exc, ibc, ibcCalculado, ibcMinimo, ibcMaximo);
            // se detecta ibcValido
            if (exc.size() > 0) {
                ibcValido = false;
            } else {
                ibcValido = true;
            }
        } catch (ApplicationException e) {
            // A thrown check counts as an invalid IBC, which lets the health-IBC rule below apply.
            ibcValido = false;
        }
        // se aplica la validación de IBC de cotizantes afiliados a salud
        encontroExcepcionCasoDAS = validacionIBCCasoDAS(bean, planillaCotizanteDTO, planillaAptDTO, excepciones, ibc, ibcValido);
        // Returns true if either the range check or the health-IBC rule found a problem.
        if (!encontroExcepcionesDias && !encontroExcepcionCasoDAS) {
            return false;
        }
        return true;
    }

    /**
     * Valida que el IBC de pensión no sea menor al IBC de salud cuando el IBC de pensión no es válido.
     * 
     * @param bean
     *            Bean del registro a validar.
     * @param planillaCotizanteDTO
     *            Registro cotizante
     * @param planillaAptDTO
     *            Información de la planilla.
     * @param excepciones
     *            Excepciones
     * @param ibcEnArchivo
     *            IBC en archivo
     * @param ibcValido
     *            Sí se cumple la validación IBC normal
     * 
     * @return Sí existen exepciones para el caso.
     */
    private boolean validacionIBCCasoDAS(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
                                         PlanillaAportanteDTO planillaAptDTO, Collection<ApplicationException> excepciones, BigDecimal ibcEnArchivo,
                                         boolean ibcValido) {
        // IBC del cotizante en archivo en SALUD
        BigDecimal ibcEnArchivoSALUD = planillaCotizanteDTO.getIbcSalud();

        // Campos
        CampoLeido1747 campoIBCPension = bean.getIBCPension42();
        CampoLeido1747 campoIBCSalud = bean.getIBCSalud43();

        // Indica si se generaron excepciones para el campo.
        boolean encontroExcepciones = false;

        // - Sí el IBC en pensión no es correcto
        // - Y el IBC es menor al de SALUD
        if (!ibcValido && (ibcEnArchivo != null) && (ibcEnArchivoSALUD != null) && ibcEnArchivo.compareTo(ibcEnArchivoSALUD) < 0) {
            encontroExcepciones = true;
            // Se clona el campo
            campoIBCPension = campoIBCPension.clone();
            campoIBCPension.setValorEsperado(new StringBuilder(" mayor o igual que  ").append(ibcEnArchivoSALUD).toString());
            // Se agregan excepción
            excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.IBC_PENSION_CASO_DAS_IBC_MENOR_QUE_SALUD, new Object[] { campoIBCPension,
                            getTipoSubSistemasType().getNombre(), campoIBCSalud.getNombreCampo() }));
        }
        return encontroExcepciones;
    }

    /** {@inheritDoc} */
    @Override
    public void validarTarifa(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
                              PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {

        Integer idAdministradora = planillaCotizanteDTO.getIdAdmPension();

        // Indica sí existe SUSPENSIÓN TEMPORAL DEL CONTRATO O LICENCIA NO REMUNERADA
        boolean tieneSlnOCom = (planillaCotizanteDTO
            .getNovedadForTipo(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada) != null);

        // Indica sí tiene SLN o SLN COM
        if (tieneSlnOCom) {
            validarTarifaSLNyCOM(planillaAptDTO, planillaCotizanteDTO, bean);
        } else {

            // Tarifas válidas de la administradora.
            // Se obtienen las tarifas validas para este cotizante para la administradora
            // del cotizante.
            Collection<BigDecimal> tarifasValidas = null;
            // Type 47 contributors in an N (corrections) sheet linked to a T sheet get their rates
            // from a dedicated query. All other cases use the administrator's rates plus any
            // special rates.
            boolean esCotizante47PlanillaNReferidaT = false;
            esCotizante47PlanillaNReferidaT = planillaAptDTO.getIdSoiTpPlanilla().equals(TipoPlanillaType.N_CORRECCIONES.getIdTpPlanilla());
            esCotizante47PlanillaNReferidaT = esCotizante47PlanillaNReferidaT && (planillaAptDTO.getIdSoiTpPlanillaAsociada() != null)
                            && planillaAptDTO.getIdSoiTpPlanillaAsociada().equals(TipoPlanillaType.T_PLANILLA_TIPO_T.getIdTpPlanilla());
            esCotizante47PlanillaNReferidaT = esCotizante47PlanillaNReferidaT
                            && planillaCotizanteDTO.getIdTipoCotizante()
                                .equals(TipoCotizanteType.TC_47_TRABAJADOR_DEPENDIENTE_DE_ENTIDAD_BENEFICIARIA_DEL_SISTEMA_GENERAL_DE_PARTICIPACIONES_APORTES_PATRONALES
                                    .getIdTpCotizante());

            ConsultaTarifasLiquidacionMngr tarifasMngr = new ConsultaTarifasLiquidacionMngr();
            if (esCotizante47PlanillaNReferidaT) {
                ObligatoriedadDTO oblgDto = new ObligatoriedadDTO();
                oblgDto.setIdSoiAportante(planillaAptDTO.getInformacionAportantePlanillaDTO().getIdSoiAportante());
                oblgDto.setIdSoiTpCotizante(planillaCotizanteDTO.getIdTipoCotizante());
                oblgDto.setIdSoiSubtpCotizante(planillaCotizanteDTO.getIdSubtipoCotizante());
                oblgDto.setIdSoiExtranjeria(planillaCotizanteDTO.getIdSCExtranjeria());
                oblgDto.setIdSoiSubsistema(ConfiguracionConstantes.SUBSISTEMA_PENSION);

                tarifasValidas = tarifasMngr.consultarTarifasPlanillaReferidaTCotizante47(oblgDto, planillaAptDTO);
            } else {
                tarifasValidas = validacionArchivoDataSource.getTarifasAdminPensionesCotizante(planillaCotizanteDTO, planillaAptDTO, idAdministradora);

                // Se consulta la información de la administradora
                AdministradoraVO admSeleccionada = validacionArchivoDataSource.getAdministradoraAFPoEPSPorId(idAdministradora);
                // Se revisa sí existen tarifas especiales para la administradora
                if (tarifasMngr.aplicaTarifasEspecialesAdmin(planillaCotizanteDTO, planillaAptDTO, validacionArchivoDataSource
                    .getListadoAdminTarifasEspeciales(), admSeleccionada, idAdministradora)) {
                    // Special rates are appended to the returned collection, which must therefore
                    // be mutable.
                    tarifasValidas.addAll(validacionArchivoDataSource.getTarifasEspeciales());
                }
            }

            // Lista de excepciones para validación de tarifa.
            Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
            // Tarifa en archivo
            BigDecimal tarifaEnArchivo = planillaCotizanteDTO.getTarifaPension();

            // Campo de tarifa para pensión.
            CampoLeido1747 campo = bean.getTarifaAportesPension46();
            // The rate error is always marked as correctable, including under SLN through
            // validarTarifaSLNyCOM.
            campo.setConErrorCorregible(true);

            if (!planillaCotizanteDTO.isSinAportePension()) {
                boolean tarifaPresente = definirExcepcionValidarTarifa(campo, tarifasValidas, tarifaEnArchivo, excepciones);
                // When exactly one valid rate exists and the file rate is not among them, that
                // single rate is stored on the contribution as the corrected value. The error is
                // still thrown below.
                if ((tarifasValidas != null) && !tarifaPresente && (tarifasValidas.size() == 1)) {
                    AporteSubsistemaVO aporteSubsistemaVO = planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
                    aporteSubsistemaVO.setTarifaSubsistema(tarifasValidas.iterator().next());
                    tarifaCorrecta = true;
                }
            }

            // - Se verifica que la tarifa en archivo para pensión sea válida.
            AdicionarAppException.verificaryLanzarException(excepciones);

            // Indica que la tarifa es correcta.
            tarifaCorrecta = true;
        }
    }

    @Override
    public void validarTarifaPlanillaJ(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
                                       PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
    }

    @Override
    public void validarTarifaPlanillaX(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
                                       PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
        // Tarifa en archivo
        BigDecimal tarifaEnArchivo = planillaCotizanteDTO.getTarifaPension();

        // Compara con cero la tarifa en archivo.
        if (tarifaEnArchivo.compareTo(BigDecimal.ZERO) != 0) {
            throw new ApplicationException(ClavesMensajesArchivoConstants.TARIFA_INVALIDO, new Object[] { bean.getTarifaAportesPension46(),
                            getTipoSubSistemasType().getNombre(), bean.getTarifaAportesPension46().getNombreCampo() });
        }
    }

    /**
     * Sí el registro contiene asociado suspención temporal de contrato o licencia no
     * remunerada "C"
     * por COM se debe validar la información de los datos de acuerdo al caso.
     * 
     * @param planillaApteDto
     *            Información del aportante.
     * @param planillaCotizanteDTO
     *            Registro cotizante.
     * @param bean
     *            Bean de campos leídos del registro cotizante
     */
    private void validarTarifaSLNyCOM(PlanillaAportanteDTO planillaApteDto, PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaRegT02 bean)
                    throws ApplicationException {

        // Lista de excepciones para validación de tarifa.
        Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
        // Tarifa asociada al registro
        BigDecimal tarifaEnArchivo = planillaCotizanteDTO.getTarifaPension();
        // Se obtiene la novedad de SLN o COM
        NovedadDTO novedadSlnOCom = planillaCotizanteDTO
            .getNovedadForTipo(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada);
        // Indica si existe SLN
        boolean tieneSln = novedadSlnOCom.getTipoSLN().getCodigo().equalsIgnoreCase("X");
        // Indica si existe COM
        boolean tieneCom = novedadSlnOCom.getTipoSLN().getCodigo().equalsIgnoreCase("C");
        // tarifas válidas enconfiguración
        Collection<BigDecimal> tarifasCfgs = null;
        ConsultaTarifasLiquidacionMngr consultaTarifas = new ConsultaTarifasLiquidacionMngr();

        // Tarifa COM y tarifa diferente de cero
        if (tieneCom && (tarifaEnArchivo.compareTo(BigDecimal.ZERO) != 0)) {
            excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.TARIFA_NO_NULA_NUEVA_SLN, new Object[] { bean.getTarifaAportesPension46(),
                            bean.getTarifaAportesPension46().getNombreCampo() }));
        } else if (tieneSln) {
            // Ajuste normal por SLN
            // Se crea un nuevo bean de obligatoriedades.
            ObligatoriedadDTO obligatoriedadDTO = new ObligatoriedadDTO();
            // Se configura el cotizante del bean de obligatoriedades
            obligatoriedadDTO.setIdSoiAportante(planillaApteDto.getInformacionAportantePlanillaDTO().getIdSoiAportante());
            obligatoriedadDTO.setIdSoiTpCotizante(planillaCotizanteDTO.getIdTipoCotizante());
            obligatoriedadDTO.setIdSoiSubsistema(TipoSubSistemasType.SUBSISTEMA_PENSION.getIdSubsistema());

            Integer idSoiAdministradoraPension = planillaCotizanteDTO.getIdAdmPension();

            if (planillaCotizanteDTO.getIdSubtipoCotizante() != null) {
                obligatoriedadDTO.setIdSoiSubtpCotizante(planillaCotizanteDTO.getIdSubtipoCotizante());
            }
            if (planillaCotizanteDTO.getIdSCExtranjeria() != null) {
                obligatoriedadDTO.setIdSoiExtranjeria(planillaCotizanteDTO.getIdSCExtranjeria());
            }
            // Aportantes of the Fiscalía sectional office take their SLN rates from a separate
            // query instead of the per-administrator SLN rates.
            if (planillaApteDto.isApteSeccionalFiscalia()) {

                LiquidacionCotizanteMngr cotizanteMngr = new LiquidacionCotizanteMngr();
                tarifasCfgs = cotizanteMngr.consultarTarifasSeccionalFiscalia(obligatoriedadDTO, planillaApteDto);
            } else {
                tarifasCfgs = consultaTarifas.consultarTarifasSLN(obligatoriedadDTO, idSoiAdministradoraPension, planillaApteDto, planillaCotizanteDTO);
            }
            // Se verifica que la tarifa reportada en el archivo sea igual a la obtenida por configuración
            boolean tarifaPresente = definirExcepcionValidarTarifa(bean.getTarifaAportesPension46(), tarifasCfgs, tarifaEnArchivo, excepciones);
            // Same single-rate correction as in validarTarifa: a unique configured rate replaces
            // the wrong file rate on the contribution.
            if ((tarifasCfgs != null) && !tarifaPresente && (tarifasCfgs.size() == 1)) {
                AporteSubsistemaVO aporteSubsistemaVO = planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
                aporteSubsistemaVO.setTarifaSubsistema(tarifasCfgs.iterator().next());
                tarifaCorrecta = true;
            }
        }
        // - Se verifica que la tarifa en archivo por SLN sea la configurada

        AdicionarAppException.verificaryLanzarException(excepciones);

        // Indica que la tarifa es correcta.
        tarifaCorrecta = true;
    }

    /** {@inheritDoc} */
    @Override
    public PlanillaCotizanteDTO validarValorCotObligatoriaAdministradora(PlanillaRegT02 bean,
                                                                         PlanillaCotizanteDTO planillaCotizanteDTO,
                                                                         PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {

        // Se define lista de excepciones a utilizar para esta validación.
        Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

        // COM records only verify that the contribution is zero and then return. The calculated
        // obligatory contribution and the AVP checks are skipped for them.
        if ((planillaCotizanteDTO
            .getNovedadForTipo(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada) != null)
            && planillaCotizanteDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada).getTipoSLN()
                .getCodigo().equalsIgnoreCase("C")) {
            try {
                validarAporteSLNyCOM(planillaCotizanteDTO, bean);
            } catch (ApplicationException e) {
                AdicionarAppException.addAppExceptions(excepciones, e);
            }
            AdicionarAppException.verificaryLanzarException(excepciones);
            return planillaCotizanteDTO;
        }

        // Parametría de obligatoriedades del subsistema.
        ObligatoriedadDTO cfgPension = planillaCotizanteDTO.getObligatoriedadForSubsistema(getTipoSubSistemasType());

        // Cotización obligatoria en archivo
        if (tarifaCorrecta) {
            // - Tarifa por tipo de empresa
            // - Los días del archivo
            // - El ibc reportado en el archivo
            // - El compara con el valor reportado en el archivo
            OpcionDiasIBCVO ibcDias = new OpcionDiasIBCVO();
            ibcDias.setDias(planillaCotizanteDTO.getNroDiasPension());
            ibcDias.setIBC(planillaCotizanteDTO.getIbcPension());
            ibcDias.setTarifaActual(planillaCotizanteDTO.getTarifaPension());
            // Se calcula el IBC con salario efectivo por defecto
            BigDecimal IBCSinRedondeo = calcularIBCDeFormaBasica(planillaCotizanteDTO.getSalarioEfectivo(), planillaCotizanteDTO.getNroDiasPension());

            // Buscamos el tipo de empresa
            TipoEmpresaType tipoEmp = buscarTipoDeEmpresa(planillaAptDTO);

            IBCSinRedondeo = verificarSiAplicaIBCCalculadoDeFormaBasica(tipoEmp, planillaCotizanteDTO, IBCSinRedondeo, planillaCotizanteDTO.getIbcPension());

            // - IBC máximo
            BigDecimal ibcMaximo = null;

            // - Si existe tope máximo el IBC no puede superarlo.
            if (cfgPension.getMaxIbcCotizadoCantSmmlv() != null) {
                // The maximum IBC is the configured SMMLV count times the minimum wage. For
                // example, 25 × 1000000 gives 25000000, and any larger calculated IBC is cut to
                // it.
                ibcMaximo = cfgPension.getMaxIbcCotizadoCantSmmlv().multiply(smmlv);
            }
            if ((ibcMaximo != null) && (IBCSinRedondeo.compareTo(ibcMaximo) > 0)) {
                IBCSinRedondeo = ibcMaximo;
            }
            ibcDias.setIBCSinRedondeo(IBCSinRedondeo);
            ibcDias.setIdTpEmpresa(planillaAptDTO.getInformacionAportantePlanillaDTO().getIdSoiTpEmpresa());
            BigDecimal valorAporte = planillaCotizanteDTO.getValorAportePensionObligatoria();
            ObligatoriedadDTO obligatoriedadDTO = planillaCotizanteDTO.getObligatoriedadForSubsistema(getTipoSubSistemasType());
            CampoLeido1747 campo = bean.getCotizacionObligatoria47();
            campo.setConErrorCorregible(true);

            // Se verifica la cotización obligatoria por administradora
            try {
                // J sheets use their own contribution check. Its errors are collected so that the
                // AVP and field 53 checks still run and all errors are reported together.
                if (planillaAptDTO.isPlanillaTipoJ()) {
                    definirExcepcionValidarCotObligatoriaPnllaJ(valorAporte, smmlv, ibcDias, obligatoriedadDTO, campo, null, planillaCotizanteDTO);
                } else {
                    definirExcepcionValidarCotObligatoria(valorAporte, smmlv, ibcDias, obligatoriedadDTO, campo, null, planillaCotizanteDTO);
                }
            } catch (ApplicationException e) {
                AdicionarAppException.addAppExceptions(excepciones, e);
            }

        }

        // - Se verifica que cuando exista novedad AVP y
        // - La administradora es pública, se verifiquen los campos:
        // * 48- Aportes voluntarios afiliado (igual para ap vol pat)
        // * 49- Cotizaciones voluntarias a cargo del afiliado (igual para cot vol pat)
        verificarCampo48yCampo49ConBaseEnNovedadAVP(bean, planillaCotizanteDTO, planillaAptDTO, excepciones);

        // - Se verifica que el valor no retenido para ingreso base de cotización contenga un valor numérico
        verificarCampo53ConBaseEnCampo49(bean, planillaCotizanteDTO, excepciones);

        // - Se verifican todas las excepciones
        AdicionarAppException.verificaryLanzarException(excepciones);

        // - Se devuelve el cotizante para realizar validaciones restantes.
        return planillaCotizanteDTO;
    }

    /** {@inheritDoc} */
    @Override
    public PlanillaCotizanteDTO validarValorCotObligatoriaAdministradoraPlanillaJ(PlanillaRegT02 bean,
                                                                                  PlanillaCotizanteDTO planillaCotizanteDTO,
                                                                                  PlanillaAportanteDTO planillaAptDTO)
                    throws ApplicationException {
        return planillaCotizanteDTO;
    }

    /**
     * Sí el registro contiene asociado suspención temporal de contrato o licencia
     * no remunerada "C"
     * por COM se debe validar que el aporte sea igual a cero de otro modo se arroja el error
     * 
     * @param planillaCotizanteDTO
     *            Objeto que contiene información del cotizante a validar
     * @param bean
     *            Bean de campos leídos del registro cotizante
     * @throws ApplicationException
     *             Sino se cumplen las reglas del negocio
     */
    private void validarAporteSLNyCOM(PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaRegT02 bean) throws ApplicationException {
        // Aporte obligatorio
        BigDecimal aporteEnArchivo = planillaCotizanteDTO.getValorAportePension();
        if ((planillaCotizanteDTO
            .getNovedadForTipo(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada) != null)
            && planillaCotizanteDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada).getTipoSLN()
                .getCodigo().equalsIgnoreCase("C")) {
            // Aporte diferente de cero
            if (aporteEnArchivo.compareTo(BigDecimal.ZERO) != 0) {

                throw new ApplicationException(ClavesMensajesArchivoConstants.VALOR_APORTE_NO_NULO_NUEVA_SLN, new Object[] {
                                bean.getCotizacionObligatoria47(), bean.getCotizacionObligatoria47().getNombreCampo() });
            }
        }
    }

    /**
     * Se verifican los campos 48 y 49 con base en la novedad AVP.
     */
    private void verificarCampo48yCampo49ConBaseEnNovedadAVP(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
                                                             PlanillaAportanteDTO planillaAptDTO, Collection<ApplicationException> excepciones)
            throws ApplicationException {
        Collection<NovedadDTO> novedades = planillaCotizanteDTO.getNovedades();
        // Sí el registro ya cumple
        boolean finValidacion = false;
        // Campo 48 - Aportes voluntarios para pensión obligatoria aportado por afiliado
        Long campo48 = bean.getApVolAfiliadoPensionObl48Type();
        // Campo 49 - Aportes voluntarios para pensión obligatoria a cargo del empleador
        Long campo49 = bean.getCotVolAportantePensionObl49Type();
        boolean tieneNovedadAVP = false;
        boolean administradoraInvalidad = false;
        // The AVP checks run only when field 48 or field 49 was reported. The loop stops at the
        // first AVP novelty.
        if ((campo48 != null) || (campo49 != null)) {
            // Recorriendo las novedades
            for (NovedadDTO novedad : novedades) {
                NovedadesCotizanteEnPlanillaType tpNovedad = novedad.getTipoNovedad();
                switch (tpNovedad) {
                    case AVPAporteVoluntario:
                        // Indica que contiene novedad AVP
                        tieneNovedadAVP = true;
                        // Finaliza el ciclo e inicie el flujo.
                        finValidacion = true;
                        break;
                    default:
                        break;
                }
                if (finValidacion) {
                    break;
                }
            }
            // - IF contiene novedad AVP
            if (tieneNovedadAVP) {
                String codigoAdministradora = planillaCotizanteDTO.getCodigoAdmPension();
                CfgAdministradorasCoherence cfgAdmCoherence = new CfgAdministradorasCoherence();

                AdministradoraCacheFilterDTO admPenFilter = new AdministradoraCacheFilterDTO();
                // Administrators are filtered by current date and public nature. If the
                // cotizante's administrator code appears among them, it is treated as public.
                admPenFilter.setFechaVigencia(Calendar.getInstance());
                admPenFilter.setIdSoiTpCotizante(planillaCotizanteDTO.getIdTipoCotizante());
                admPenFilter.setIdSoiSubtpCotizante(planillaCotizanteDTO.getIdSubtipoCotizante());
                admPenFilter.setNaturaleza(AdministradoraNaturalezaType.PUBLICA);
                admPenFilter.setVigente(1);
                admPenFilter.setIdSoiAportante(planillaAptDTO.getInformacionAportantePlanillaDTO().getIdSoiAportante());
                @SuppressWarnings("unchecked")
                Collection<AdministradoraVO> admsApte = planillaAptDTO.getAdministradorasAportante().get(
                                                                                                                                        TipoSubSistemasType.SUBSISTEMA_PENSION);
                Collection<AdministradoraVO> cAdmVO = cfgAdmCoherence.consultarAdministradorasPension(admPenFilter, admsApte);
                for (AdministradoraVO admVO : cAdmVO) {
                    // The code comparison ignores case, matching the lookup in
                    // consultarAdministradoraPorCodigo.
                    if (admVO.getCodAdministradora().equalsIgnoreCase(codigoAdministradora)) {
                        administradoraInvalidad = true;
                        break;
                    }
                }

                // - IF la administradora es pública
                if (administradoraInvalidad) {
                    // - IF el campo 48 contiene información
                    if (campo48 != null) {
                        CampoLeido1747 campo = bean.getApVolAfiliadoPensionObl48();
                        excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.CAMPO_APORTES_IMPOSIBLES_PARA_EMP_PUBLICA, new Object[] { campo }));
                    }
                    // - IF el campo 49 contiene información
                    if (campo49 != null) {
                        CampoLeido1747 campo = bean.getCotVolAportantePensionObl49();
                        excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.CAMPO_APORTES_IMPOSIBLES_PARA_EMP_PUBLICA, new Object[] { campo }));
                    }
                } // - Si la administradora no es pública se terminan las validaciones
            } // - Si no contiene novedad AVP se terminan las validaciones
        } // - IF el campo 48 y el 49 no contienen información se termina las validaciones
    }

    /**
     * Se verifica que el campo 53 con base en lo reportado en el campo 49 contenga un valor válido.
     */
    private void verificarCampo53ConBaseEnCampo49(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
                                                  Collection<ApplicationException> excepciones) throws ApplicationException {
        Long campo49 = bean.getCotVolAportantePensionObl49Type();
        String campo53 = bean.getValorNoRetApVol53Type();
        Long campo53Numerico = null;
        CampoLeido1747 campoLeido53 = bean.getValorNoRetApVol53();
        // - IF el campo 49 contiene información
        if ((campo49 != null) && (campo49.compareTo(0L) > 0)) {
            try {
                campo53Numerico = Long.parseLong(campo53);
            } catch (NumberFormatException nfe) {
                excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.CAMPO_PENSION_53_REQ_CUANDO_CAMPO_49_MAYOR_QUE_0, new Object[] { campoLeido53 }));
            }
            // - IF campo 53 < 0 o igual a nulo
            if ((campo53Numerico != null) && ((campo53 == null) || (campo53Numerico.compareTo(0L) < 0))) {
                excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.CAMPO_PENSION_53_REQ_CUANDO_CAMPO_49_MAYOR_QUE_0, new Object[] { campoLeido53 }));
            }
        }
    }

    /**
     * Valida el código de la administradora de pensiones del cotizante y actualiza la administradora
     * asociada al aporte de pensión.
     * 
     * @param bean
     *            Bean de campos leídos del registro cotizante
     * @param planillaCotizanteDTO
     *            Registro cotizante
     * @param planillaAptDTO
     *            Información de la planilla
     * @throws ApplicationException
     *             Si no existe el código de la administradora o no es válida
     * 
     * @return Se devuelve el cotizante con la administradora de pensiones actualizada.
     */
    @Override
    public PlanillaCotizanteDTO validarYCompletarInformacionAdministradora(PlanillaRegT02 bean,
                                                                           PlanillaCotizanteDTO planillaCotizanteDTO,
                                                                           PlanillaAportanteDTO planillaAptDTO)
                    throws ApplicationException {

        AdministradoraVO administradoraVO = null;
        String codigoAdministradora = planillaCotizanteDTO.getCodigoAdmPension();

        // Existe el código de la administradora
        if (codigoAdministradora != null) {
            // Finding the administrator and attaching it to the pension contribution happen
            // together. A failure in the lookup throws before the contributor is changed.
            administradoraVO = consultarAdministradoraPorCodigo(codigoAdministradora, bean, planillaCotizanteDTO, planillaAptDTO);
            planillaCotizanteDTO.actualizarAdministradoraSubsistema(TipoSubSistemasType.SUBSISTEMA_PENSION, administradoraVO);
        } else {
            // No existe
            throw new ApplicationException(ClavesMensajesArchivoConstants.CODIGO_ADMINISTRADORA_REQ,
                            new Object[] { bean.getCodAdmPension31(), getTipoSubSistemasType().getNombre() });
        }
        return planillaCotizanteDTO;
    }

    /** {@inheritDoc} */
    @Override
    public boolean verificarIntentoDeAporte(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
                                            PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {

        String codAdm = planillaCotizanteDTO.getCodigoAdmPension();
        BigDecimal valorAporte = planillaCotizanteDTO.getValorAportePensionObligatoria();
        Integer dias = planillaCotizanteDTO.getNroDiasPension();
        BigDecimal valorTarifa = planillaCotizanteDTO.getTarifaPension();

        // Lista de excepciones para veririfcación por errores en campos
        Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

        // Indica sí tiene SUSPENSIÓN TEMPORAL DEL CONTRATO O LICENCIA NO REMUNERADA QUE CUBRE LA
        // TOTALIDAD DEL MES POR COM
        boolean tieneCom = (planillaCotizanteDTO
            .getNovedadForTipo(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada) != null)
                        && planillaCotizanteDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada)
                            .getTipoSLN()
                            .getCodigo()
                            .equalsIgnoreCase("C");

        // Indica si contiene correcciones y alguna de ellas es tipo A
        boolean registroA = (planillaCotizanteDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.CORCorreccion) != null)
                        && (planillaCotizanteDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.CORCorreccion).getTipoCorreccion()
                            .compareTo(TipoRegistroMNType.A) == 0);

        // Sí el registro tiene COM y el registro NO tiene correcciones tipo "A"
        if (tieneCom && !registroA) {
            // Sí Exite el código de la administradora
            if ((planillaCotizanteDTO.getCodigoAdmPension() != null) && (planillaCotizanteDTO.getCodigoAdmPension().trim().length() != 0)) {
                if (planillaCotizanteDTO.getNroDiasPension() == null || planillaCotizanteDTO.getNroDiasPension().intValue() == 0) {
                    excepciones.add(new ApplicationException(20, new Object[] { bean.getNumDiasCotizadosPension36(),
                                    bean.getNumDiasCotizadosPension36().getNombreCampo() }));
                }

                if ((planillaCotizanteDTO.getIbcPension() == null) || (planillaCotizanteDTO.getIbcPension().compareTo(BigDecimal.ZERO) == 0)) {
                    excepciones.add(new ApplicationException(20, new Object[] { bean.getIBCPension42(),
                                    bean.getIBCPension42().getNombreCampo() }));
                }
            }

            AdicionarAppException.verificaryLanzarException(excepciones);
        }

        // Si contiene todos los datos relacionados con el aporte se indica que intentó cotizar.
        if ((codAdm != null) && (valorAporte != null) && (dias != null)
            && (valorAporte.compareTo(BigDecimal.ZERO) > 0)
            && (dias.compareTo(0) > 0)
            && (valorTarifa != null)
            && (valorTarifa.compareTo(BigDecimal.ZERO) > 0)) {
            return true;
        }
        if ((codAdm != null)
            && (planillaCotizanteDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada) != null)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean verificarIntentoDeAportePlanillaJ(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
                                                     PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {

        // Administradora
        String codAdm = planillaCotizanteDTO.getCodigoAdmPension();

        // Valor de la cotización obligatoria
        if ((planillaCotizanteDTO.getValorAportePensionObligatoria() != null)
            && (planillaCotizanteDTO.getValorAportePensionObligatoria().compareTo(BigDecimal.ZERO) > 0)) {
            return true;
        }

        // Se existe administradora
        // - Si el valor del aporte a solidaridad o el aporte a subsistencia es <=0 ó = null, se indica intento de aporte.
        if ((codAdm != null)
            && ((planillaCotizanteDTO.getValorAporteFSPSolidaridad() == null)
                || (planillaCotizanteDTO.getValorAporteFSPSolidaridad().compareTo(BigDecimal.ZERO) <= 0)
                || (planillaCotizanteDTO.getValorAporteFSPSubsistencia() == null) || (planillaCotizanteDTO
                .getValorAporteFSPSubsistencia().compareTo(BigDecimal.ZERO) <= 0))) {
            return true;
        }

        return false;
    }

    @Override
    public boolean verificarIntentoDeAportePlanillaX(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
                                                     PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
        return verificarIntentoDeAportePlanillaJ(bean, planillaCotizanteDTO, planillaAptDTO);
    }

    /** {@inheritDoc} */
    @Override
    public boolean campoAporteValido(PlanillaCotizanteDTO planillaCotizanteDTO) throws ApplicationException {

        String codAdm = planillaCotizanteDTO.getCodigoAdmPension();
        BigDecimal valorAporte = planillaCotizanteDTO.getValorAportePension();
        Integer dias = planillaCotizanteDTO.getNroDiasPension();
        BigDecimal valorTarifa = planillaCotizanteDTO.getTarifaPension();

        // Sino contiene algún dato se reporta que el campo no es válido
        if ((codAdm != null) && (codAdm.trim().length() > 0)) {
            return true;
        } else if ((valorAporte != null) && (valorAporte.compareTo(BigDecimal.ZERO) > 0)) {
            return true;
        } else if ((dias != null) && (dias.intValue() > 0)) {
            return true;
        } else if ((valorTarifa != null) && (valorTarifa.compareTo(BigDecimal.ZERO) > 0)) {
            return true;
        }
        return false;
    }

    private AdministradoraVO consultarAdministradoraPorCodigo(String codigoAdministradora, PlanillaRegT02 bean,
                                                              PlanillaCotizanteDTO planillaCotizanteDTO,
                                                              PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
        AdministradoraVO administradora = null;
        Collection<AdministradoraVO> administradoras = null;

        // Se consultan las administradoras de pensión con el código dado
        administradoras = validacionArchivoDataSource.getAdministradorasPension(codigoAdministradora, planillaAptDTO);

        // No existen administradoras con el código
        if (administradoras.size() == 0) {

            throw new ApplicationException(ClavesMensajesArchivoConstants.CODIGO_ADMINISTRADORA_INVALIDO, new Object[] { bean.getCodAdmPension31(),
                            getTipoSubSistemasType().getNombre(), codigoAdministradora + ERROR_ADMINISTRADORA_AVP });
        } else {
            // Se valida que la administradora ingresada para el cotizante pertenezca a las del cotizante,
            // excepto en planilla tipo U.
            boolean esPlanillaTipoU = TipoPlanillaType.U_UGPP_PAGO_TERCEROS.getIdTpPlanilla().equals(planillaAptDTO.getIdSoiTpPlanilla());

            // U sheets repeat the code lookup without restricting to the cotizante's
            // administrators. Other sheets check the code against the cotizante's own list.
            if (esPlanillaTipoU) {
                // Se consulta nuevamente sin realizar vigencia de administradora del cotizante
                administradoras = validacionArchivoDataSource.getAdministradorasPension(codigoAdministradora, planillaAptDTO);

            } else {
                administradoras = validacionArchivoDataSource.getAdministradorasPensionCotizante(planillaCotizanteDTO, planillaAptDTO);
            }

            for (AdministradoraVO adm : administradoras) {
                if (adm.getCodAdministradora().equalsIgnoreCase(codigoAdministradora)) {
                    administradora = adm;
                    break;
                }
            }

            if (administradora == null) {
                // - La administradora 25-3 tiene un error propio.
                if (codigoAdministradora.equals("25-3")) {
                    throw new ApplicationException(ClavesMensajesArchivoConstants.COD_ADM_PENSION_NO_APLICA_COTIZANTE, new Object[] { bean.getCodAdmPension31() });
                } else {
                    throw new ApplicationException(ClavesMensajesArchivoConstants.CODIGO_ADMINISTRADORA_NOASOCIADO_COTIZANTE, new Object[] { bean.getCodAdmPension31(),
                                    getTipoSubSistemasType().getNombre(),
                                    codigoAdministradora + ERROR_ADMINISTRADORA_AVP });
                }
            }
        }

        // Se valida que la administradora de pensiones aparte este vigente y no sea una fusionada dentro de
        // una resolución
        super.validarAdministradoraFusionadaNoVigente(administradora, bean.getCodAdmPension31());

        return administradora;
    }

    /** {@inheritDoc} */
    @Override
    public TipoSubSistemasType getTipoSubSistemasType() {
        return TipoSubSistemasType.SUBSISTEMA_PENSION;
    }

    /** {@inheritDoc} */
    @Override
    public boolean verificarSiHayNovedadesQueAfectenLosCalculos(TipoEmpresaType tipoEmpresa,
                                                                PlanillaCotizanteDTO planillaCotizanteDTO) {

        Collection<NovedadDTO> novedades = planillaCotizanteDTO.getNovedades();
        boolean haynovedadesQueAfectan = false;
        for (NovedadDTO novedad : novedades) {

            NovedadesCotizanteEnPlanillaType tnovedad = novedad.getTipoNovedad();

            // VAC always affects the calculations. LMA, IRP, IGE, VSP and VST fall through to set
            // the same flag.
            switch (tnovedad) {
                case VACVacaciones:
                    // Siempre que exista se debe validar
                    haynovedadesQueAfectan = true;
                    break;
                case LMALicenciaDeMaternidadOPaternidad:
                case IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional:
                case IGEIncapacidadTemporalPorEnfermedad:
                case VSPVariacionPermanenteDeSalario:
                case VSTVariacionTransitoriaDeSalario:
                    haynovedadesQueAfectan = true;
                default:
                    break;
            }

        }
        return haynovedadesQueAfectan;

    }

    /** {@inheritDoc} */
    @Override
    public void lanzarExcepcionIntentoCotizacionNoAplica(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
                                                         PlanillaAportanteDTO planillaAportanteDTO) throws ApplicationException {
        Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

        // Administradora, valor aporte, días y tarifa en archivo.
        String codAdm = planillaCotizanteDTO.getCodigoAdmPension();
        BigDecimal valorAporte = planillaCotizanteDTO.getValorAportePensionObligatoria();
        Integer dias = planillaCotizanteDTO.getNroDiasPension();
        BigDecimal tarifaEnArchivo = planillaCotizanteDTO.getTarifaPension();
        BigDecimal ibc = planillaCotizanteDTO.getIbcPension();
        Long valorNoRetenido = bean.getValorNoRetApVol53().getValorNumerico();
        Long valorAporteVoluntatioApor = bean.getCotVolAportantePensionObl49().getValorNumerico();
        Long valorAporteVoluntatioCoti = bean.getApVolAfiliadoPensionObl48().getValorNumerico();
        Long valorTotalCotizacion = bean.getTotalCotizacion50().getValorNumerico();
        Long valorAporteFSPSol = bean.getApFondoSolidaridadPensionalSubSolidaridad51().getValorNumerico();
        Long valorAporteFSPSub = bean.getApFondoSolidaridadPensionalSubSubsistencia52().getValorNumerico();

        if (codAdm != null) {
            excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.INTENTO_COTIZACION_ADM_QUE_NO_APLICA, new Object[] { bean.getCodAdmPension31(),
                            getTipoSubSistemasType().getNombre(), bean.getCodAdmPension31().getNombreCampo() }));
        }

        // Valor cotización obligatoria.
        if ((valorAporte != null) && (valorAporte.compareTo(BigDecimal.ZERO) > 0)) {
            excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.INTENTO_COTIZACION_ADM_QUE_NO_APLICA, new Object[] { bean.getCotizacionObligatoria47(),
                            getTipoSubSistemasType().getNombre(), bean.getCotizacionObligatoria47().getNombreCampo() }));
        }
        // Días.
        // Si contiene parametria especial SECRETARIA_SUBTIPO6 y el subtipo de cotizante es 6
        // Entonces debe poder mandar los días y el IBC
        if (!planillaAportanteDTO.getNormatividad().containsKey(NormatividadType.SECRETARIA_SUBTIPO6)
            || (planillaCotizanteDTO.getIdSubtipoCotizante() == null)
            || (!planillaCotizanteDTO.getIdSubtipoCotizante().equals(
                                                                     SubTipoCotizanteType.STC_6_CZTE_PERTENECE_REGIMEN_EXEC_PENSIONES_O_ENT_AUTORIZADAS
                                                                         .getIdSubTpCotizante()))) {
            if ((dias != null) && (dias.compareTo(0) > 0)) {
                excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.INTENTO_COTIZACION_ADM_QUE_NO_APLICA, new Object[] { bean.getNumDiasCotizadosPension36(),
                                getTipoSubSistemasType().getNombre(), bean.getNumDiasCotizadosPension36().getNombreCampo() }));
            }
            // IBC.
            if ((ibc != null) && (ibc.compareTo(BigDecimal.ZERO) > 0)) {
                excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.INTENTO_COTIZACION_ADM_QUE_NO_APLICA, new Object[] { bean.getIBCPension42(),
                                getTipoSubSistemasType().getNombre(), bean.getIBCPension42().getNombreCampo() }));
            }
            // NO RETENIDO APORTES VOLUNTARIOS
            if ((valorNoRetenido != null) && (valorNoRetenido > 0)) {
                excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.INTENTO_COTIZACION_ADM_QUE_NO_APLICA, new Object[] { bean.getValorNoRetApVol53(),
                                getTipoSubSistemasType().getNombre(), bean.getValorNoRetApVol53().getNombreCampo() }));
            }
            // COTIZACIÓN VOLUNTARIA DEL APORTANTE
            if ((valorAporteVoluntatioApor != null) && (valorAporteVoluntatioApor > 0)) {
                excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.INTENTO_COTIZACION_ADM_QUE_NO_APLICA, new Object[] { bean.getCotVolAportantePensionObl49(),
                                getTipoSubSistemasType().getNombre(), bean.getCotVolAportantePensionObl49().getNombreCampo() }));
            }
            // APORTE VOLUNTARIO DEL AFILIADO
            if ((valorAporteVoluntatioCoti != null) && (valorAporteVoluntatioCoti > 0)) {
                excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.INTENTO_COTIZACION_ADM_QUE_NO_APLICA, new Object[] { bean.getApVolAfiliadoPensionObl48(),
                                getTipoSubSistemasType().getNombre(), bean.getApVolAfiliadoPensionObl48().getNombreCampo() }));
            }
            // TOTAL COTIZACIÓN
            if ((valorTotalCotizacion != null) && (valorTotalCotizacion > 0)) {
                excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.INTENTO_COTIZACION_ADM_QUE_NO_APLICA, new Object[] { bean.getTotalCotizacion50(),
                                getTipoSubSistemasType().getNombre(), bean.getTotalCotizacion50().getNombreCampo() }));
            }
            // APORTE FSP SUBCUENTA DE SOLIDARIDAD
            if ((valorAporteFSPSol != null) && (valorAporteFSPSol > 0)) {
                excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.INTENTO_COTIZACION_ADM_QUE_NO_APLICA, new Object[] {
                                bean.getApFondoSolidaridadPensionalSubSolidaridad51(), getTipoSubSistemasType().getNombre(),
                                bean.getApFondoSolidaridadPensionalSubSolidaridad51().getNombreCampo() }));
            }
            // APORTE FSP SUBCUENTA DE SUBSISTENCIA
            if ((valorAporteFSPSub != null) && (valorAporteFSPSub > 0)) {
                excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.INTENTO_COTIZACION_ADM_QUE_NO_APLICA, new Object[] {
                                bean.getApFondoSolidaridadPensionalSubSubsistencia52(), getTipoSubSistemasType().getNombre(),
                                bean.getApFondoSolidaridadPensionalSubSubsistencia52().getNombreCampo() }));
            }
        }
        // Tarifa.
        if ((tarifaEnArchivo != null) && (tarifaEnArchivo.compareTo(BigDecimal.ZERO) > 0)) {
            excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.INTENTO_COTIZACION_ADM_QUE_NO_APLICA, new Object[] { bean.getTarifaAportesPension46(),
                            getTipoSubSistemasType().getNombre(), bean.getTarifaAportesPension46().getNombreCampo() }));
        }
        // - Se verifican todas las excepciones
        AdicionarAppException.verificaryLanzarException(excepciones);
    }

    /** {@inheritDoc} */
    @Override
    public PlanillaCotizanteDTO validarIBCDiasPlanillaX(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
                                                        PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {

        // Se define lista de excepciones a utilizar para esta validación.
        Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

        // Campo de días cotizados para pensión.
        CampoLeido1747 campoDiaP = bean.getNumDiasCotizadosPension36();
        // Días en el archivo.
        Integer dias = planillaCotizanteDTO.getNroDiasPension();

        // Se define rango de días cotizados mínimos y máximos del campo días cotizados para pensión a 0 con
        // la planilla de tipo X
        definirExcepcionRangoDiasPnllaJX(dias, campoDiaP, excepciones);

        // - Se verifica que el campo IBC sea mayor que cero.
        if (planillaCotizanteDTO.getIbcPension().compareTo(BigDecimal.ZERO) <= 0) {
            excepciones.add(new ApplicationException(20, new Object[] { bean.getIBCPension42(),
                            bean.getIBCPension42().getNombreCampo() }));
        }

        AdicionarAppException.verificaryLanzarException(excepciones);

        // Se indica que el IBC es correcto para esta validación.
        ibcCorrecto = true;
        return planillaCotizanteDTO;
    }

    @Override
    public PlanillaCotizanteDTO validarSoloDiasParaRegistroAjustes(PlanillaRegT02 bean,
                                                                   PlanillaCotizanteDTO planillaCotizanteDTO,
                                                                   PlanillaAportanteDTO planillaAptDTO)
                    throws ApplicationException {

        // Se define lista de excepciones a utilizar para esta validación.
        Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
        // Opción de los días cotizados.
        OpcionDiasIBCVO resultado = new OpcionDiasIBCVO();
        resultado.setSubsistema(getTipoSubSistemasType());
        // Parametría de obligatoriedades del subsistema.
        ObligatoriedadDTO cfgPension = planillaCotizanteDTO.getObligatoriedadForSubsistema(getTipoSubSistemasType());
        // Campo días en el archivo.
        Integer dias = planillaCotizanteDTO.getNroDiasPension();

        // Campo de días cotizados para pensión.
        CampoLeido1747 campoDiaP = bean.getNumDiasCotizadosPension36();
        // Tipo de empresa del aportante.
        Integer idTipoEmp = planillaAptDTO.getInformacionAportantePlanillaDTO().getIdSoiTpEmpresa();
        // Indica si registro tiene SUSPENSIÓN TEMPORAL DEL CONTRATO O LICENCIA NO REMUNERADA.
        boolean tieneSln = (planillaCotizanteDTO
            .getNovedadForTipo(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada) != null);

        // Si el registro tiene SLN y tiene 0 días se establezce el mínimo en 0 días
        if (tieneSln && (dias.compareTo(0) == 0)) {
            cfgPension.setMinCantidadDiasCotizados(0);
        }

        // Inicio Validación días cotizados, se define si el registro es
        // - Permanente
        // - Transitorio
        // - NO tiene novedad
        // Registro permanente O transitorio
        if ((planillaCotizanteDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.VSPVariacionPermanenteDeSalario) != null)
            || (planillaCotizanteDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.VSTVariacionTransitoriaDeSalario) != null)) {

            // - Solo para registros de ajuste por múltiples contratos
            // - Si el tipo de empresa es pública
            // - y tiene suspensión temporal del contrato o licencia no remunerada (SLN)
            // - y los días son iguales a cero.
            // - Se exceptua está verificación
            if (bean.isRegistroAjusteMultiplesContratos()
                && ((TipoEmpresaType.PUBLICA.getId().compareTo(idTipoEmp) != 0) || ((planillaCotizanteDTO
                    .getNovedadForTipo(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada) == null)) || dias
                    .compareTo(0) != 0)) {
                // Se define rango de días cotizados mínimos y máximos del campo días cotizados para pensión
                definirExcepcionRangoDias(dias, cfgPension, campoDiaP, excepciones);
            }
        } else {

            // - Si el tipo de empresa es pública, tiene SLN y los días son cero
            // - Se exceptua está verificación
            if ((TipoEmpresaType.PUBLICA.getId().compareTo(idTipoEmp) != 0) || !tieneSln || dias.compareTo(0) != 0) {
                // Se define rango de días cotizados mínimos y máximos del campo días cotizados para pensión
                definirExcepcionRangoDias(dias, cfgPension, campoDiaP, excepciones);
            }
        }

        // Se validan los días de acuerdo a las novedades del registro
        verificarDiasConBaseEnNovedades(dias, bean, planillaCotizanteDTO, planillaAptDTO);

        AdicionarAppException.verificaryLanzarException(excepciones);

        return planillaCotizanteDTO;
    }

    @Override
    public PlanillaCotizanteDTO validarDatosRequeridosPnllaJ(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
                                                             PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
        validarIndicadorTarifaEspecialPension(bean, planillaCotizanteDTO);
        return validarDatosRequeridosPlanillaJ(bean, planillaCotizanteDTO, planillaAptDTO);
    }

    @Override
    public PlanillaCotizanteDTO validarDatosRequeridosPnllaX(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
                                                             PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
        validarIndicadorTarifaEspecialPension(bean, planillaCotizanteDTO);
        return validarDatosRequeridosPlanillaX(bean, planillaCotizanteDTO, planillaAptDTO);
    }

    @Override
    public PlanillaCotizanteDTO validarAportesPlanillaU(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
                    throws ApplicationException {

        boolean tieneCotizacion = false;
        boolean tieneIbc = false;
        boolean tieneTarifa = false;
        boolean tieneDias = false;
        boolean tieneAdministradora = false;
        boolean tieneAporteVolCzte = false;
        boolean tieneAporteVolApte = false;

        // Obtenemos el aporte para posteriormente verificar los campos
        AporteSubsistemaVO aportePension = planillaCotizanteDTO.getAporteSubsistemaForTipo(getTipoSubSistemasType());
        Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

        // Obteniendo la información de los campos en archivo.
        tieneCotizacion = (aportePension.getValorAporteSubsistema() != null)
                        && (aportePension.getValorAporteSubsistema().compareTo(BigDecimal.ZERO) > 0);
        tieneIbc = (aportePension.getIbcSubsistema() != null) && (aportePension.getIbcSubsistema().compareTo(BigDecimal.ZERO) > 0);
        tieneTarifa = (aportePension.getTarifaSubsistema() != null) && (aportePension.getTarifaSubsistema().compareTo(BigDecimal.ZERO) > 0);
        tieneAdministradora = (bean.getCodAdmPension31Type() != null);
        // Days count as present when they are zero or more, so any reported day value, including
        // 0, counts.
        tieneDias = (aportePension.getNroDiasSubsistema() != null) && (aportePension.getNroDiasSubsistema().intValue() >= 0);
        tieneAporteVolCzte = (bean.getApVolAfiliadoPensionObl48Type() != null) && (bean.getApVolAfiliadoPensionObl48Type() > 0);
        tieneAporteVolApte = (bean.getCotVolAportantePensionObl49Type() != null) && (bean.getCotVolAportantePensionObl49Type() > 0);

        // - Sí el cotizante no contiene información de cotización, IBC, días, ni
        // administradora. No se deben validar los campos del cotizante
        if (!tieneCotizacion && !tieneIbc && !tieneDias && !tieneAdministradora) {
            // Añadiendo la función que se quita el aporte
            CotizanteValidator.eliminarAporte(planillaCotizanteDTO, getTipoSubSistemasType());
            return planillaCotizanteDTO;
        }

        // Administradora
        // Se completa la información de la administradora
        if (tieneAdministradora) {
            // The administrator is resolved first, and a lookup failure throws before the
            // consistency errors below are collected.
            planillaCotizanteDTO = validarYCompletarInformacionAdministradora(bean, planillaCotizanteDTO, planillaAptDTO);
        }

        // - Sí contiene valor de la cotización entonces se debe tener la administradora.
        if (tieneCotizacion && !tieneAdministradora) {
            excepciones.add(new ApplicationException(20, new Object[] { bean.getCodAdmPension31(),
                            bean.getCodAdmPension31().getNombreCampo() }));
        }

        // - Sí tiene cotización entonces se deben tener los días reportados
        if (tieneCotizacion && !tieneDias) {
            excepciones.add(new ApplicationException(20, new Object[] { bean.getNumDiasCotizadosPension36(),
                            bean.getNumDiasCotizadosPension36().getNombreCampo() }));
        }

        // - Sí tiene cotización entonces se debe tener el ibc lleno
        // - Sí tiene ibc entonces se debe tener la cotización obligatoria lleno
        if (!tieneIbc && tieneCotizacion) {
            excepciones.add(new ApplicationException(20, new Object[] { bean.getIBCPension42(),
                            bean.getIBCPension42().getNombreCampo() }));
        } else if (tieneIbc && !tieneCotizacion) {
            excepciones.add(new ApplicationException(20, new Object[] { bean.getCotizacionObligatoria47(),
                            bean.getCotizacionObligatoria47().getNombreCampo() }));
        }
        // - Sí la tarifa es mayor a cero, el valor de la cotización obligatoria debe
        // estar lleno
        if (tieneTarifa && !tieneCotizacion) {
            excepciones.add(new ApplicationException(20, new Object[] { bean.getCotizacionObligatoria47(),
                            bean.getCotizacionObligatoria47().getNombreCampo() }));
        }

        // - Si tiene aporte voluntario del apte entonces el código de la administradora
        // Debe estar lleno.
        if (tieneAporteVolApte && !tieneAdministradora) {
            excepciones.add(new ApplicationException(20, new Object[] { bean.getCodAdmPension31(),
                            bean.getCodAdmPension31().getNombreCampo() }));
        }
        // - Si tiene aporte voluntario del czte entonces el código de la administradora
        // Debe estar lleno.
        if (tieneAporteVolCzte && !tieneAdministradora) {
            excepciones.add(new ApplicationException(20, new Object[] { bean.getCodAdmPension31(),
                            bean.getCodAdmPension31().getNombreCampo() }));
        }

        try {
            // Errors from the special-rate indicator check are merged so that all U-sheet errors
            // are reported together.
            validarIndicadorTarifaEspecialPension(bean, planillaCotizanteDTO);
        } catch (ApplicationException e) {
            ExceptionUtils.addAppExceptions(excepciones, e);
        }

        AdicionarAppException.verificaryLanzarException(excepciones);

        return planillaCotizanteDTO;
    }

    public void validarIndicadorTarifaEspecialPension(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO)
                    throws ApplicationException {

        Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

        IndicadorTarifaEspecialPensionType type = null;
        type = IndicadorTarifaEspecialPensionType.obtenerIndicadorTarifaEspecialPenPorCodigo(planillaCotizanteDTO.getIndicadorTarifaEspecialPen());

        // - Si el indicador no corresponde a ninguna opción válida
        if (type == null) {
            excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.INDICADOR_TARIFA_ESPECIAL_PENSION_INVALIDO, new Object[] { bean.getIndicadorTarifaEspecialPen79(),
                            getTipoSubSistemasType().getNombre(), bean.getIndicadorTarifaEspecialPen79().getNombreCampo() }));
        }

        AdicionarAppException.verificaryLanzarException(excepciones);
    }

}
