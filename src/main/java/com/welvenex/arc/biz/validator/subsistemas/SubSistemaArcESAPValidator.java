/*
 * Validates the ESAP contribution columns of one contributor record read from a payroll file. It
 * checks the required fields, the tarifa, days and IBC, the contribution value and the
 * administrator, with separate variants for planillas J, X and U. Most checks gather
 * ApplicationException objects in a local list and hand it to
 * AdicionarAppException.verificaryLanzarException, while a few private helpers throw at once. The
 * tarifa and IBC checks set the inherited flags tarifaCorrecta and ibcCorrecto, and
 * validarValorCotObligatoriaAdministradora checks the value only when tarifaCorrecta is true, so
 * validarTarifa has to run first on the same instance. COM and SLN novelties from the file relax
 * or replace several rules.
 */
package com.welvenex.arc.biz.validator.subsistemas;

import com.welvenex.arc.biz.r1747.model.CampoLeido1747;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.util.AdicionarAppException;
import com.welvenex.arc.biz.r1747.util.ValidacionArchivoDataSource;
import com.welvenex.cfg.biz.mngr.ConfiguracionGeneralConsultaCoherence;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.cfg.biz.type.TipoEmpresaType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.constants.CotizanteConstantes;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.model.OpcionDiasIBCVO;
import com.welvenex.pla.biz.transfer.ObligatoriedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.NovedadesCotizanteEnPlanillaType;
import com.welvenex.pla.biz.validator.CotizanteValidator;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Map;
import com.welvenex.arc.biz.exception.ClavesMensajesArchivoConstants;

/**
 * <p>Descripción: Validador específico del subsistema ESAP</p>
 */
public final class SubSistemaArcESAPValidator extends SubSistemaArcAbstractValidator {

    /**
     * @param dataSourceParam ValidacionArchivoDataSource
     */
    public SubSistemaArcESAPValidator(final ValidacionArchivoDataSource dataSourceParam) {
        super(dataSourceParam);
    }

    /**
     * ESAP has no required-field rule of its own; the shared general process in the superclass
     * decides what must be present.
     */
    @Override
    public PlanillaCotizanteDTO validarDatosRequeridos(final PlanillaRegT02 bean,
            final PlanillaCotizanteDTO planillaCotizanteDTO, final PlanillaAportanteDTO planillaAptDTO)
            throws ApplicationException {
        return this.validarDatosRequeridosProcesoGeneral(bean, planillaCotizanteDTO,
                planillaAptDTO);
    }

    /**
     * Drops the ESAP entry from the map returned by getMapaAportes when no contribution attempt
     * was detected; if the map has no ESAP key nothing changes and the same DTO is returned.
     */
    @Override
    public PlanillaCotizanteDTO eliminarCamposCuandoNoSeDetecteIntentoAlAporte(
            final PlanillaCotizanteDTO planillaCotizanteDTO) {

        final Map<TipoSubSistemasType, AporteSubsistemaVO> aportes = planillaCotizanteDTO.getMapaAportes();
        AporteSubsistemaVO aporteESAP = aportes.get(TipoSubSistemasType.SUBSISTEMA_ESAP);
        // The null check only guards the remove; Map.remove on an absent key would also leave the
        // map unchanged.
        if (aporteESAP != null) {
            aportes.remove(TipoSubSistemasType.SUBSISTEMA_ESAP);
        }
        return planillaCotizanteDTO;
    }

    /**
     * Planillas J and X use the same removal as the general case.
     */
    @Override
    public PlanillaCotizanteDTO eliminarCamposCuandoNoSeDetecteIntentoAlAportePlanillaJX(
            final PlanillaCotizanteDTO planillaCotizanteDTO) {
        return this.eliminarCamposCuandoNoSeDetecteIntentoAlAporte(planillaCotizanteDTO);
    }

    /**
     * Nothing is checked for ESAP when the subsystem does not apply; the DTO passes through
     * unchanged.
     */
    @Override
    public PlanillaCotizanteDTO validarCamposCuandoNoAplica(final PlanillaRegT02 bean,
            final PlanillaCotizanteDTO planillaCotizanteDTO, final PlanillaAportanteDTO planillaAptDTO)
            throws ApplicationException {
        return planillaCotizanteDTO;
    }

    @Override
    public PlanillaCotizanteDTO validarCampoACampoLosDatosRequeridosParaCotizacion(
            final PlanillaRegT02 bean, final PlanillaCotizanteDTO planillaCotizanteDTO,
            final PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
        // Errors are collected rather than thrown one by one, so both the tarifa and the value
        // checks run before anything is raised.
        final Collection<ApplicationException> excepciones = new ArrayList<>();
        //Excepción si existen nov. COM y la tarifa o el aporte no están vacíos y en cero
        if (planillaCotizanteDTO.existeNovedadCOMPorArchivo()
            || (planillaCotizanteDTO.existeNovedadSLNPorArchivo() && planillaCotizanteDTO.getTarifaESAP() != null
                    && planillaCotizanteDTO.getTarifaESAP().compareTo(BigDecimal.ZERO) == 0)) {
            // The message's third argument names the novelty: SLN when one came from the file,
            // otherwise COM. Since a positive tarifa can only get here through the COM condition,
            // a record with both COM and SLN and tarifa 0.5 gets one error labeled SLN.
            if (planillaCotizanteDTO.getTarifaESAP() != null
                && planillaCotizanteDTO.getTarifaESAP().compareTo(BigDecimal.ZERO) > 0) {
                excepciones.add(
                        new ApplicationException(ClavesMensajesArchivoConstants.DATO_NO_PERMITIDO_PARA_SLN,
                                new Object[] {bean.getTarifaESAP70(), bean.getTarifaESAP70().getNombreCampo(),
                                        planillaCotizanteDTO.existeNovedadSLNPorArchivo() ? "SLN" : "COM",}));
            }
            // For a positive value, SLN without COM is labeled SLN and COM without SLN is labeled
            // COM; when both novelties come from the file, neither inner condition holds and no
            // value error is added here.
            if (planillaCotizanteDTO.getValorAporteESAP() != null
                && planillaCotizanteDTO.getValorAporteESAP().compareTo(BigDecimal.ZERO) > 0) {
                if (!planillaCotizanteDTO.existeNovedadCOMPorArchivo()) {
                    excepciones.add(
                            new ApplicationException(ClavesMensajesArchivoConstants.DATO_NO_PERMITIDO_PARA_SLN,
                                    new Object[] {bean.getValorESAP71(), bean.getValorESAP71().getNombreCampo(),
                                            "SLN",}));
                } else if (!planillaCotizanteDTO.existeNovedadSLNPorArchivo()) {
                    excepciones.add(
                            new ApplicationException(ClavesMensajesArchivoConstants.DATO_NO_PERMITIDO_PARA_SLN,
                                    new Object[] {bean.getValorESAP71(), bean.getValorESAP71().getNombreCampo(),
                                            "COM",}));
                }
            }
        } else {
            //si hay novedades AUS y el no vienen los campos obligatorios se genera un error, si no para la SLN todos los campos deben estar informados   
            boolean isAplicaTarifaESAP = (!bean.isGrupoCztesNovAusentismo()
                                  || (bean.isGrupoCztesNovAusentismo() && !planillaCotizanteDTO.isContieneNovedadesAusentismo()));
            // A missing tarifa is always an error, while a zero or negative one is an error only
            // when isAplicaTarifaESAP holds, that is, unless the record is in the absence group
            // and carries absence novelties. Example: absence group, absence novelty, tarifa 0
            // gives no error; the same tarifa without absence novelties gives error 20 on the
            // tarifa field.
            if (planillaCotizanteDTO.getTarifaESAP() == null || ((planillaCotizanteDTO.getTarifaESAP().compareTo(BigDecimal.ZERO) <= 0) && isAplicaTarifaESAP)) {
                excepciones.add(new ApplicationException(20,
                        new Object[] {bean.getTarifaESAP70(), bean.getTarifaESAP70().getNombreCampo()}));
            }
            // In this branch the value may be zero; only a missing or negative value is rejected.
            if (planillaCotizanteDTO.getValorAporteESAP() == null
                    || planillaCotizanteDTO.getValorAporteESAP().compareTo(BigDecimal.ZERO) < 0) {
                excepciones.add(new ApplicationException(20,
                        new Object[] {bean.getValorESAP71(), bean.getValorESAP71().getNombreCampo()}));
            }
        }
        // Both fields' errors are handed over in one call, after every check above has run.
        AdicionarAppException.verificaryLanzarException(excepciones);
        return planillaCotizanteDTO;
    }

    /**
     * Planilla J rules differ from the general case: the tarifa must be present and not negative,
     * so zero is accepted, while the value must be present and greater than zero. No novelty is
     * consulted. Example: tarifa 0 and value 0 yields one error 20, on the value field only.
     */
    @Override
    public PlanillaCotizanteDTO validarCampoACampoLosDatosRequeridosParaCotizacionPlanillaJ(
            final PlanillaRegT02 bean, final PlanillaCotizanteDTO planillaCotizanteDTO,
            final PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
        final Collection<ApplicationException> excepciones = new ArrayList<>();
        if (planillaCotizanteDTO.getTarifaESAP() == null || planillaCotizanteDTO.getTarifaESAP().compareTo(BigDecimal.ZERO) < 0) {
            excepciones.add(new ApplicationException(20,
                    new Object[] {bean.getTarifaESAP70(), bean.getTarifaESAP70().getNombreCampo()}));
        }
        if (planillaCotizanteDTO.getValorAporteESAP() == null
                || planillaCotizanteDTO.getValorAporteESAP().compareTo(BigDecimal.ZERO) <= 0) {
            excepciones.add(new ApplicationException(20,
                    new Object[] {bean.getValorESAP71(), bean.getValorESAP71().getNombreCampo()}));
        }
        AdicionarAppException.verificaryLanzarException(excepciones);
        return planillaCotizanteDTO;

    }

    /**
     * Planilla X reuses the planilla J rules unchanged.
     */
    @Override
    public PlanillaCotizanteDTO validarCampoACampoLosDatosRequeridosParaCotizacionPlanillaX(
            final PlanillaRegT02 bean, final PlanillaCotizanteDTO planillaCotizanteDTO,
            final PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
        return this.validarCampoACampoLosDatosRequeridosParaCotizacionPlanillaJ(bean, planillaCotizanteDTO, planillaAptDTO);
    }

    /**
     * General path for days and IBC: first the zero days / zero IBC check runs on the CCF days and
     * IBC fields of the record, with a flag that is true when a VSP or VST salary variation
     * novelty exists; then the full parafiscal validation uses the ESAP days and IBC held in the
     * DTO.
     */
    @Override
    public PlanillaCotizanteDTO validarIBCDias(final PlanillaRegT02 bean,
            final PlanillaCotizanteDTO planillaCotizanteDTO, final PlanillaAportanteDTO planillaAptDTO)
            throws ApplicationException {

        final Collection<ApplicationException> excepciones = new ArrayList<>();
        final BigDecimal ibcEnArchivo = planillaCotizanteDTO.getIbcESAP();
        final Integer dias = planillaCotizanteDTO.getNroDiasESAP();
        //Valida dias y ibc en ceros para Parafiscales
        this.validarDiasCeroIbcCeroParafiscales(this.getTipoSubSistemasType(), bean.getNumDiasCCF39(),
                bean.getIBCCCF45(), excepciones,
                (planillaCotizanteDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.VSPVariacionPermanenteDeSalario) != null
                        || planillaCotizanteDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.VSTVariacionTransitoriaDeSalario) != null));
        
        // If this call throws, validarIBCDiasParafiscales is never reached, so the second check
        // only sees records that passed the zero check.
        AdicionarAppException.verificaryLanzarException(excepciones);

        //Validaciones de IBC y días para parafiscales
        this.validarIBCDiasParafiscales(planillaCotizanteDTO, planillaAptDTO, bean, dias, ibcEnArchivo, excepciones);
        
        AdicionarAppException.verificaryLanzarException(excepciones);
        // Reached only when neither call above threw; the inherited flag ibcCorrecto records that
        // days and IBC passed.
        ibcCorrecto = true;
        return planillaCotizanteDTO;
    }

    /**
     * Planilla J skips the zero days / zero IBC check of the general path and goes straight to the
     * planilla J parafiscal validation.
     */
    @Override
    public PlanillaCotizanteDTO validarIBCDiasPlanillaJ(final PlanillaRegT02 bean,
            final PlanillaCotizanteDTO planillaCotizanteDTO, final PlanillaAportanteDTO planillaAptDTO)
            throws ApplicationException {

        final Collection<ApplicationException> excepciones = new ArrayList<>();
        final BigDecimal ibcEnArchivo = planillaCotizanteDTO.getIbcESAP();
        final Integer dias = planillaCotizanteDTO.getNroDiasESAP();

        //Validaciones de IBC y días para parafiscales
        this.validarIBCDiasParafiscalesPlanillaJ(planillaCotizanteDTO, planillaAptDTO, bean, dias, ibcEnArchivo, excepciones);
        
        AdicionarAppException.verificaryLanzarException(excepciones);
        ibcCorrecto = true;
        return planillaCotizanteDTO;
    }

    /**
     * Same steps as planilla J, including the planilla J parafiscal helper.
     */
    @Override
    public PlanillaCotizanteDTO validarIBCDiasPlanillaX(final PlanillaRegT02 bean,
            final PlanillaCotizanteDTO planillaCotizanteDTO, final PlanillaAportanteDTO planillaAptDTO)
            throws ApplicationException {
        final Collection<ApplicationException> excepciones = new ArrayList<>();
        final Integer dias = planillaCotizanteDTO.getNroDiasESAP();
        final BigDecimal ibcEnArchivo = planillaCotizanteDTO.getIbcESAP();

        //Validaciones de IBC y días para parafiscales
        this.validarIBCDiasParafiscalesPlanillaJ(planillaCotizanteDTO, planillaAptDTO, bean, dias, ibcEnArchivo, excepciones);
        
        AdicionarAppException.verificaryLanzarException(excepciones);
        ibcCorrecto = true;
        return planillaCotizanteDTO;
    }

    /**
     * Without an SLN novelty the file tarifa is compared with the ESAP tarifas configured under
     * TFA_ESAP for the aportante's health liquidation period; with one, validarTarifaSLNyCOM
     * applies its own rules and this method returns right after it.
     */
    @Override
    public void validarTarifa(final PlanillaRegT02 bean,
            final PlanillaCotizanteDTO planillaCotizanteDTO, final PlanillaAportanteDTO planillaAptDTO)
            throws ApplicationException {
        //Si existe una novedad SLN se hace una validación distinta para la tarifa y para el aporte
        if (planillaCotizanteDTO.isExisteNovedadSLN()) {
            this.validarTarifaSLNyCOM(planillaCotizanteDTO, bean, planillaAptDTO);
            return;
        }

        //No hay ninguna novedad SLN
        Collection<BigDecimal> tarifasValidas = new ArrayList<>();
        // A new configuration manager is built on every call and queried by parameter id and
        // period; each returned parameter contributes its numeric value as one valid tarifa.
        final ConfiguracionGeneralConsultaCoherence mngrGen = new ConfiguracionGeneralConsultaCoherence();
        Collection<ParametroDTO> valor = null;
        final Calendar periodoNoSalud = planillaAptDTO.getPeriodoLiquidacionSalud().getPeriodoCalendar();
        valor = mngrGen.consultarParametros(ParametrosType.TFA_ESAP.getIdSoiParametro(), periodoNoSalud);
        for (ParametroDTO param : valor) {
            tarifasValidas.add(param.getValorNumerico());
        }

        final Collection<ApplicationException> excepciones = new ArrayList<>();
        final BigDecimal tarifaEnArchivo = planillaCotizanteDTO.getTarifaESAP();

        final CampoLeido1747 campo = bean.getTarifaESAP70();
        // The tarifa field is marked as correctable before the comparison below.
        campo.setConErrorCorregible(true);
        
        //Como tiene ausentismo se agrega cero (0) a la lista de tarifas validas
        if (planillaCotizanteDTO.isContieneNovedadesAusentismo()) {
            // Zero becomes a valid tarifa when absence novelties exist, which also lengthens the
            // list and so affects the single-tarifa rule below.
            tarifasValidas.add(CotizanteConstantes.TARIFA_ZERO);
        }

        final boolean tarifaPresente = definirExcepcionValidarTarifa(campo, tarifasValidas, tarifaEnArchivo, excepciones);

        // When definirExcepcionValidarTarifa reports the tarifa as not present and exactly one
        // tarifa is valid, that tarifa is written into the ESAP contribution VO. Example:
        // configuration returns one tarifa and there is no absence novelty, so size is 1 and a
        // mismatching file tarifa is replaced; with an absence novelty zero is added, size is 2
        // and nothing is set.
        if (tarifasValidas != null && !tarifaPresente  && tarifasValidas.size() == 1) {
            final AporteSubsistemaVO aporteSubsistemaVO = planillaCotizanteDTO
                    .getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ESAP);
            aporteSubsistemaVO.setTarifaSubsistema(tarifasValidas.iterator().next());
            tarifaCorrecta = true;
        }
        
        AdicionarAppException.verificaryLanzarException(excepciones);
        // Reached only if the call above did not throw; validarValorCotObligatoriaAdministradora
        // checks the value only when this flag is true.
        tarifaCorrecta = true;
    }

    @Override
    public void validarTarifaPlanillaJ(final PlanillaRegT02 bean,
            final PlanillaCotizanteDTO planillaCotizanteDTO, final PlanillaAportanteDTO planillaAptDTO)
            throws ApplicationException {
        //En ESAP no se hacen validaciones de tarifa para PLJ.
    }

    /**
     * Valida la tarifa cuando hay novedades SLN o COM.
     * @param planillaCotizanteDTO PlanillaCotizanteDTO
     * @param bean PlanillaRegT02
     * @param planillaAptDTO PlanillaAportanteDTO
     * @throws ApplicationException ApplicationException
     */
    private void validarTarifaSLNyCOM(final PlanillaCotizanteDTO planillaCotizanteDTO, final PlanillaRegT02 bean,
            final PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {

        final Collection<ApplicationException> excepciones = new ArrayList<>();

        final BigDecimal tarifaEnArchivo = planillaCotizanteDTO.getTarifaESAP();

        // COM from the file takes precedence: with COM only the tarifa-must-be-zero check runs,
        // and the SLN branch is skipped even if an SLN novelty also came from the file.
        if (planillaCotizanteDTO.existeNovedadCOMPorArchivo()) {
            this.validarTarifaCOM(planillaCotizanteDTO, bean, excepciones);
        } else if (planillaCotizanteDTO.existeNovedadSLNPorArchivo()) {
            // The CCF comparison throws at once instead of adding to the list, so on a mismatch
            // the configured tarifas are never queried.
            this.compararConTarifaCCF(planillaCotizanteDTO, bean);

            Collection<BigDecimal> tarifasValidas = new ArrayList<>();
            final ConfiguracionGeneralConsultaCoherence mngrGen = new ConfiguracionGeneralConsultaCoherence();
            Collection<ParametroDTO> valor = null;
            final Calendar periodoNoSalud = planillaAptDTO.getPeriodoLiquidacionSalud().getPeriodoCalendar();
            valor = mngrGen.consultarParametros(ParametrosType.TFA_ESAP.getIdSoiParametro(), periodoNoSalud);
            for (ParametroDTO param : valor) {
                tarifasValidas.add(param.getValorNumerico());
            }
            
            // Under SLN zero is always a valid tarifa, so the list holds one more entry than the
            // configured parameters; the single-tarifa rule below only fires when configuration
            // returned nothing and zero is the only entry.
            tarifasValidas.add(BigDecimal.ZERO);

            final CampoLeido1747 campo = bean.getTarifaESAP70();

            // Unlike validarTarifa, the tarifa field is not marked correctable on this path.
            final boolean tarifaPresente = definirExcepcionValidarTarifa(campo, tarifasValidas, tarifaEnArchivo, excepciones);

            if (tarifasValidas != null && !tarifaPresente  && tarifasValidas.size() == 1) {
                final AporteSubsistemaVO aporteSubsistemaVO = planillaCotizanteDTO
                        .getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ESAP);
                aporteSubsistemaVO.setTarifaSubsistema(tarifasValidas.iterator().next());
                tarifaCorrecta = true;
            }
        }

        // If neither COM nor SLN came from the file, no branch above runs, the list stays empty
        // and only the flag below is set.
        AdicionarAppException.verificaryLanzarException(excepciones);
        tarifaCorrecta = true;
    }

    /**
     * Valida la tarifa con la novedad COM registrada.
     * @param planillaCotizanteDTO PlanillaCotizanteDTO
     * @param bean PlanillaRegT02
     * @param excepciones Collection
     * @throws ApplicationException ApplicationException
     */
    private void validarTarifaCOM(final PlanillaCotizanteDTO planillaCotizanteDTO, final PlanillaRegT02 bean,
            final Collection<ApplicationException> excepciones) throws ApplicationException {
        // Under COM the tarifa must be empty or exactly zero; an empty (null) tarifa is accepted.
        if (planillaCotizanteDTO.getTarifaESAP() != null && planillaCotizanteDTO.getTarifaESAP().compareTo(BigDecimal.ZERO) != 0) {
            excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.TARIFA_NO_NULA_NUEVA_SLN,
                    new Object[] {bean.getTarifaESAP70(), bean.getTarifaESAP70().getNombreCampo()}));
        }
    }

    /**
     * Realiza comparaciones de la tarifa con la tarifa CCF.
     * @param planillaCotizanteDTO PlanillaCotizanteDTO
     * @param bean PlanillaRegT02 
     * @throws ApplicationException ApplicationException
     */
    private void compararConTarifaCCF(final PlanillaCotizanteDTO planillaCotizanteDTO,
            final PlanillaRegT02 bean) throws ApplicationException {
        
        // A zero ESAP tarifa with a positive CCF tarifa is rejected, and a positive ESAP tarifa
        // with a missing or zero CCF tarifa is rejected. Example: ESAP 0.5 and CCF 0 throws
        // TARIFA_PARAFISCALES_MAYORCERO_CCF_ENCERO; ESAP 0 with CCF null passes. A negative ESAP
        // tarifa matches neither branch and passes.
        if (planillaCotizanteDTO.getTarifaESAP().compareTo(BigDecimal.ZERO) == 0) {
            if (planillaCotizanteDTO.getTarifaCCF() != null
                    && planillaCotizanteDTO.getTarifaCCF().compareTo(BigDecimal.ZERO) > 0) {
                throw new ApplicationException(ClavesMensajesArchivoConstants.TARIFA_CCF_MAYORCERO_PARAFISCALES_ENCERO,
                        new Object[] {bean.getTarifaESAP70(), bean.getTarifaESAP70().getNombreCampo()});
            }
        } else if (planillaCotizanteDTO.getTarifaESAP().compareTo(BigDecimal.ZERO) > 0
                    && (planillaCotizanteDTO.getTarifaCCF() == null
                        || planillaCotizanteDTO.getTarifaCCF().compareTo(BigDecimal.ZERO) == 0)) {
            throw new ApplicationException(ClavesMensajesArchivoConstants.TARIFA_PARAFISCALES_MAYORCERO_CCF_ENCERO,
                    new Object[] {bean.getTarifaESAP70(), bean.getTarifaESAP70().getNombreCampo()});
        }
    }

    /**
     * With COM from the file only the zero-value rule applies and the method returns. Otherwise
     * the value is compared with the mandatory contribution only when tarifaCorrecta is set, so
     * validarTarifa must have run first.
     */
    @Override
    public PlanillaCotizanteDTO validarValorCotObligatoriaAdministradora(final PlanillaRegT02 bean,
            final PlanillaCotizanteDTO planillaCotizanteDTO, final PlanillaAportanteDTO planillaAptDTO)
            throws ApplicationException {

        if (planillaCotizanteDTO.existeNovedadCOMPorArchivo()) {
            this.validarAporteSLNyCOM(planillaCotizanteDTO, bean);
            return planillaCotizanteDTO;
        }

        if (tarifaCorrecta) {
            // Packs the ESAP days, IBC and current tarifa into a days/IBC option; the unrounded
            // IBC is the same file IBC and the IBC is marked as edited.
            final OpcionDiasIBCVO ibcDias = new OpcionDiasIBCVO();
            ibcDias.setDias(planillaCotizanteDTO.getNroDiasESAP());
            ibcDias.setIBC(planillaCotizanteDTO.getIbcESAP());
            ibcDias.setIBCEditado(true);
            ibcDias.setIBCSinRedondeo(planillaCotizanteDTO.getIbcESAP());
            ibcDias.setTarifaActual(planillaCotizanteDTO.getTarifaESAP());

            final BigDecimal valorAporte = planillaCotizanteDTO.getValorAporteESAP();
            final ObligatoriedadDTO obligatoriedadDTO =
                planillaCotizanteDTO.getObligatoriedadForSubsistema(getTipoSubSistemasType());

            final CampoLeido1747 campo = bean.getValorESAP71();
            campo.setConErrorCorregible(true);

            // Planilla J uses its own helper; both helpers receive the same arguments, including
            // the inherited smmlv, the ESAP obligation data and a null in the sixth position.
            if (planillaAptDTO.isPlanillaTipoJ()) {
                definirExcepcionValidarCotObligatoriaPnllaJ(valorAporte, smmlv, ibcDias, obligatoriedadDTO, campo, null,
                    planillaCotizanteDTO);
            } else {
                definirExcepcionValidarCotObligatoria(valorAporte, smmlv, ibcDias, obligatoriedadDTO, campo, null,
                    planillaCotizanteDTO);
            }
        }
        return planillaCotizanteDTO;
    }

    /**
     * Planilla J has no ESAP value check here; the DTO passes through.
     */
    @Override
    public PlanillaCotizanteDTO validarValorCotObligatoriaAdministradoraPlanillaJ(
            final PlanillaRegT02 bean, final PlanillaCotizanteDTO planillaCotizanteDTO,
            final PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
        return planillaCotizanteDTO;
    }

    /**
     * Valida el campo aporte con la novedad COM registrada.
     * @param planillaCotizanteDTO PlanillaCotizanteDTO
     * @param bean PlanillaRegT02 
     * @throws ApplicationException ApplicationException
     */
    private void validarAporteSLNyCOM(final PlanillaCotizanteDTO planillaCotizanteDTO, final PlanillaRegT02 bean)
            throws ApplicationException {

        final BigDecimal aporteEnArchivo = planillaCotizanteDTO.getValorAporteESAP();

        // Any non-zero value under COM, positive or negative, throws
        // VALOR_APORTE_NO_NULO_NUEVA_SLN at once, while zero passes. The only caller in this class
        // calls it only when COM came from the file, so the first condition already holds there.
        if (planillaCotizanteDTO.existeNovedadCOMPorArchivo() && aporteEnArchivo.compareTo(BigDecimal.ZERO) != 0) {
            throw new ApplicationException(ClavesMensajesArchivoConstants.VALOR_APORTE_NO_NULO_NUEVA_SLN,
                    new Object[] {bean.getValorESAP71(), bean.getValorESAP71().getNombreCampo()});
        }
    }

    @Override
    public PlanillaCotizanteDTO validarYCompletarInformacionAdministradora(final PlanillaRegT02 bean,
            final PlanillaCotizanteDTO planillaCotizanteDTO, final PlanillaAportanteDTO planillaAptDTO)
            throws ApplicationException {

        // Looks up the parafiscal administrator by subsystem type in the data source; a missing
        // one throws SystemException instead of ApplicationException, so it is not one of the
        // collected file errors.
        final AdministradoraVO administradoraVO =
            this.validacionArchivoDataSource.getAdministradoraParafiscales(this.getTipoSubSistemasType());
        if (administradoraVO == null) {
            throw new SystemException(this.getClass().getName()
                + ".validarYCompletarInformacionAdministradora() no se encuentra con el id la administradora ESAP");
        }
        // Attaches the administrator found to the ESAP contribution of this contributor.
        planillaCotizanteDTO.actualizarAdministradoraSubsistema(TipoSubSistemasType.SUBSISTEMA_ESAP, administradoraVO);

        return planillaCotizanteDTO;
    }

    /**
     * A contribution attempt means a positive ESAP value, with one exception: with SLN from the
     * file and no CCF administrator code, the answer is false even for a positive value. Example:
     * SLN, CCF code null and value 1000 gives false; the same without SLN gives true.
     */
    @Override
    public boolean verificarIntentoDeAporte(final PlanillaRegT02 bean,
            final PlanillaCotizanteDTO planillaCotizanteDTO, final PlanillaAportanteDTO planillaAptDTO)
            throws ApplicationException {

        final BigDecimal valorAporte = planillaCotizanteDTO.getValorAporteESAP();

        //Con novedad SLN y sin administradora CCF no hay intento de aporte.
        if (planillaCotizanteDTO.existeNovedadSLNPorArchivo() && planillaCotizanteDTO.getCodigoAdmCCF() == null) {
            return false;
        }

        if (valorAporte != null && valorAporte.compareTo(BigDecimal.ZERO) > 0) {
            return true;
        }
        return false;
    }

    /**
     * Planilla J has no SLN exception: only a positive value counts as an attempt.
     */
    @Override
    public boolean verificarIntentoDeAportePlanillaJ(final PlanillaRegT02 bean,
            final PlanillaCotizanteDTO planillaCotizanteDTO, final PlanillaAportanteDTO planillaAptDTO)
            throws ApplicationException {

        final BigDecimal valorAporte = planillaCotizanteDTO.getValorAporteESAP();

        if (valorAporte != null && valorAporte.compareTo(BigDecimal.ZERO) > 0) {
            return true;
        }
        return false;

    }

    /**
     * Planilla X reuses the planilla J rule.
     */
    @Override
    public boolean verificarIntentoDeAportePlanillaX(final PlanillaRegT02 bean,
            final PlanillaCotizanteDTO planillaCotizanteDTO, final PlanillaAportanteDTO planillaAptDTO)
            throws ApplicationException {
        return this.verificarIntentoDeAportePlanillaJ(bean, planillaCotizanteDTO, planillaAptDTO);
    }

    /**
     * The contribution fields count as valid when either the value or the tarifa is positive; both
     * null, zero or negative give false. Example: value 0 and tarifa 0.5 gives true.
     */
    @Override
    public boolean campoAporteValido(final PlanillaCotizanteDTO planillaCotizanteDTO)
            throws ApplicationException {
        BigDecimal valorAporte = planillaCotizanteDTO.getValorAporteESAP();
        BigDecimal valorTarifa = planillaCotizanteDTO.getTarifaESAP();
        if (valorAporte != null && valorAporte.compareTo(BigDecimal.ZERO) > 0) {
            return true;
        }
        if (valorTarifa!=null && valorTarifa.compareTo(BigDecimal.ZERO)>0) {
            return true;
        }
        return false;
    }

    @Override
    public TipoSubSistemasType getTipoSubSistemasType() {
        return TipoSubSistemasType.SUBSISTEMA_ESAP;
    }

    /**
     * Novelties are treated as affecting the calculation unless the inherited check says the basic
     * parafiscal IBC calculation applies.
     */
    @Override
    public boolean verificarSiHayNovedadesQueAfectenLosCalculos(final TipoEmpresaType tipoEmpresa,
            final PlanillaCotizanteDTO planillaCotizanteDTO) {

        if (this.verificarSiAplicaIBCCalculadoDeFormaBasicaSoloParafiscales(planillaCotizanteDTO)) {
            return false;
        }
        return true;
    }

    /**
     * A positive value for a subsystem that does not apply is an error naming the subsystem; a
     * null, zero or negative value adds nothing.
     */
    @Override
    public void lanzarExcepcionIntentoCotizacionNoAplica(final PlanillaRegT02 bean,
            final PlanillaCotizanteDTO planillaCotizanteDTO, final PlanillaAportanteDTO planillaAportanteDTO)
            throws ApplicationException {
        final Collection<ApplicationException> excepciones = new ArrayList<>();

        final BigDecimal valorAporte = planillaCotizanteDTO.getValorAporteESAP();

        if ((valorAporte != null) && (valorAporte.compareTo(BigDecimal.ZERO) > 0)) {
            excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.INTENTO_COTIZACION_ADM_QUE_NO_APLICA, new Object[] {
                    bean.getValorESAP71(), getTipoSubSistemasType().getNombre(), bean.getValorESAP71().getNombreCampo()}));
        }

        AdicionarAppException.verificaryLanzarException(excepciones);
        // Reached only when the call above did not throw; the ESAP contribution is then cleared by
        // setting it to null.
        planillaCotizanteDTO.setAporteSubsistemaForTipo(
                TipoSubSistemasType.SUBSISTEMA_ESAP, null);
    }

    /**
     * Planilla X accepts only a tarifa of exactly zero; any other value, positive or negative,
     * throws TARIFA_INVALIDO immediately.
     */
    @Override
    public void validarTarifaPlanillaX(final PlanillaRegT02 bean,
            final PlanillaCotizanteDTO planillaCotizanteDTO, final PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {

        final BigDecimal tarifaEnArchivo = planillaCotizanteDTO.getTarifaESAP();

        if (tarifaEnArchivo.compareTo(BigDecimal.ZERO) != 0) {
            throw new ApplicationException(ClavesMensajesArchivoConstants.TARIFA_INVALIDO, new Object[] {
                    bean.getTarifaESAP70(), getTipoSubSistemasType().getNombre(), bean.getTarifaESAP70().getNombreCampo()});
        }
    }

    /**
     * Adjustment records only have their days checked: the same zero days / zero IBC check as
     * validarIBCDias on the CCF fields, then verificarDiasConBaseEnNovedades on the ESAP days
     * against the novelties. No IBC or tarifa validation runs here.
     */
    @Override
    public PlanillaCotizanteDTO validarSoloDiasParaRegistroAjustes(
            final PlanillaRegT02 bean, final PlanillaCotizanteDTO planillaCotizanteDTO,
            final PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
        final Integer dias = planillaCotizanteDTO.getNroDiasESAP();
        final Collection<ApplicationException> excepciones = new ArrayList<>();
        this.validarDiasCeroIbcCeroParafiscales(this.getTipoSubSistemasType(), bean.getNumDiasCCF39(),
                bean.getIBCCCF45(), excepciones,
                (planillaCotizanteDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.VSPVariacionPermanenteDeSalario) != null
                        || planillaCotizanteDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.VSTVariacionTransitoriaDeSalario) != null));

        AdicionarAppException.verificaryLanzarException(excepciones);
        // Runs only if the zero check above did not throw.
        this.verificarDiasConBaseEnNovedades(dias, bean, planillaCotizanteDTO);
        AdicionarAppException.verificaryLanzarException(excepciones);
        return planillaCotizanteDTO;
    }

    /**
     * Delegates to the inherited planilla J required-data validation.
     */
    @Override
    public PlanillaCotizanteDTO validarDatosRequeridosPnllaJ(final PlanillaRegT02 bean,
            final PlanillaCotizanteDTO planillaCotizanteDTO, final PlanillaAportanteDTO planillaAptDTO)
            throws ApplicationException {
        return validarDatosRequeridosPlanillaJ(bean, planillaCotizanteDTO, planillaAptDTO);
    }

    /**
     * Delegates to the inherited planilla X required-data validation.
     */
    @Override
    public PlanillaCotizanteDTO validarDatosRequeridosPnllaX(final PlanillaRegT02 bean,
            final PlanillaCotizanteDTO planillaCotizanteDTO, final PlanillaAportanteDTO planillaAptDTO)
            throws ApplicationException {
        return validarDatosRequeridosPlanillaX(bean, planillaCotizanteDTO, planillaAptDTO);    
    }

    /**
     * For planilla U, a record with neither a positive value nor a positive tarifa has its ESAP
     * contribution removed and skips the administrator lookup. A positive tarifa without a
     * positive value is error 20 on the value field, while a positive value without a tarifa is
     * accepted. Example: tarifa 0.5 and value 0 gives the error; tarifa 0 and value 1000 passes.
     */
    @Override
    public PlanillaCotizanteDTO validarAportesPlanillaU(final PlanillaRegT02 bean,
            final PlanillaCotizanteDTO planillaCotizanteDTO, final PlanillaAportanteDTO planillaAptDTO)
            throws ApplicationException {
        boolean tieneCotizacion = false;
        boolean tieneTarifa = false;
        final Collection<ApplicationException> excepciones = new ArrayList<>();
        //Si hay tarifa debe existir aporte
        tieneCotizacion = planillaCotizanteDTO.getValorAporteESAP() != null
                && planillaCotizanteDTO.getValorAporteESAP().compareTo(BigDecimal.ZERO) > 0;
        tieneTarifa = planillaCotizanteDTO.getTarifaESAP() != null
                && planillaCotizanteDTO.getTarifaESAP().compareTo(BigDecimal.ZERO) > 0;
        if (!tieneCotizacion && !tieneTarifa) {
            CotizanteValidator.eliminarAporte(planillaCotizanteDTO, this.getTipoSubSistemasType());
            return planillaCotizanteDTO;
        }
        if (tieneTarifa && !tieneCotizacion) {
            excepciones.add(new ApplicationException(20, new Object[] {
                    bean.getValorESAP71(), bean.getValorESAP71().getNombreCampo()}));
        }
        AdicionarAppException.verificaryLanzarException(excepciones);

        // Only records that keep a contribution reach the administrator lookup, which throws
        // SystemException if no ESAP administrator is found.
        return this.validarYCompletarInformacionAdministradora(bean, planillaCotizanteDTO, planillaAptDTO);
    }
}
