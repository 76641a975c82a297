package com.welvenex.arc.biz.converter;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.util.AdicionarAppException;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.SubTipoCotizanteType;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.raltetix.exception.ApplicationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Fills the subsystem contributions of a PlanillaCotizanteDTO from a reg 2 PlanillaRegT02. The
 * methods read planillaAportanteDTO without a null check, so it must hold the aportante of the
 * planilla being converted before they run.
 */
public final class PlanillaArcCotizanteConverter {
    private PlanillaAportanteDTO planillaAportanteDTO = null;

    @SuppressWarnings({"PMD.NcssMethodCount", "PMD.CyclomaticComplexity"})
    private void definirDatosSinConversionSena(
            final PlanillaCotizanteDTO planillaCotizanteDTO, final PlanillaRegT02 planillaRegT02) {
        // SENA days are taken from the CCF days field 39. When it is absent, the days already on
        // the subsystem are kept.
        if (planillaRegT02.getNumDiasCCF39Type() != null) {
            planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SENA)
                    .setNroDiasSubsistema(planillaRegT02.getNumDiasCCF39Type().intValue());

        }
        // Tarifa and value are always set, even when the cotizante type is missing.
        // getValorApSENA67 is dereferenced directly, so it must not be null.
        planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SENA)
                .setTarifaSubsistema(planillaRegT02.getTarifaSENA66Type());
        planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SENA)
                .setValorAporteSubsistema(this.valueOfBigDecimal(
                        planillaRegT02.getValorApSENA67().getValorNumerico()));

        // Without a cotizante type the SENA IBC is left untouched; days, tarifa and value above
        // are still set.
        if (planillaRegT02.getTpCotizante5Type() == null) {
            return;
        }

        // Only a type 31 cotizante with a transitory salary variation of "X" (any case) takes
        // field 73 as the SENA IBC. Every other case uses the CCF IBC of field 45.
        if (planillaRegT02.getTpCotizante5Type().compareTo(
                Long.valueOf(TipoCotizanteType.TC_31_COOPERADOS_O_PRECOOPERATIVAS_TRABAJO_ASOCIADO
                        .getCodTpCotizante())) == 0
                && planillaRegT02.getVSTVariacionTransitoriaSalario23Type() != null
                && planillaRegT02.getVSTVariacionTransitoriaSalario23Type().equalsIgnoreCase("X")) {
            planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SENA)
                    .setIbcSubsistema(this.valueOfBigDecimal(planillaRegT02.getValorApMEN73Type()));
        } else {
            planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SENA)
                    .setIbcSubsistema(this.valueOfBigDecimal(planillaRegT02.getIBCCCF45Type()));
        }
        // Must stay after the IBC assignment above, because it overwrites it. It compares the type
        // code from the DTO's basic data, not reg 2 field 5, and never applies to U planillas or
        // when ibcOtrosParafiscales is not above zero.
        final boolean aplicaIBC = planillaCotizanteDTO.getIbcOtrosParafiscales() > Long.valueOf(0)
                && !planillaAportanteDTO.getIdSoiTpPlanilla().equals(
                TipoPlanillaType.U_UGPP_PAGO_TERCEROS.getIdTpPlanilla())
                && (planillaCotizanteDTO
                .getDatosBasicosCotizanteVO().getCodTipoCotizante().equals(
                        TipoCotizanteType.TC_1_DEPENDIENTE.getCodTpCotizante())
                || planillaCotizanteDTO
                .getDatosBasicosCotizanteVO().getCodTipoCotizante().equals(
                        TipoCotizanteType.TC_18_FUNCIONARIOS_PUBLICOS_SIN_TOPE_MAXIMO_EN_IBC
                                .getCodTpCotizante())
                || planillaCotizanteDTO
                .getDatosBasicosCotizanteVO().getCodTipoCotizante().equals(
                        TipoCotizanteType.TC_20_ESTUDIANTES_REGIMEN_ESPECIAL_LEY_789_2002
                                .getCodTpCotizante())
                || planillaCotizanteDTO
                .getDatosBasicosCotizanteVO().getCodTipoCotizante().equals(
                        TipoCotizanteType.TC_22_PROFESOR_DE_ESTABLECIMIENTO_PARTICULAR
                                .getCodTpCotizante())
                || planillaCotizanteDTO
                .getDatosBasicosCotizanteVO().getCodTipoCotizante().equals(
                        TipoCotizanteType.TC_30_DEPENDIENTE_ENTIDADES_O_UNIV_PUBLICAS_REGIMEN_ESPECIAL_SALUD
                                .getCodTpCotizante())
                || planillaCotizanteDTO
                .getDatosBasicosCotizanteVO().getCodTipoCotizante().equals(
                        TipoCotizanteType.TC_31_COOPERADOS_O_PRECOOPERATIVAS_TRABAJO_ASOCIADO
                                .getCodTpCotizante())
                || planillaCotizanteDTO
                .getDatosBasicosCotizanteVO().getCodTipoCotizante().equals(
                        TipoCotizanteType.TC_55_AFILIADO_PARTICIPE_DEPENDIENTE
                                .getCodTpCotizante()));

        // Last assignment wins: the otros parafiscales base replaces the one chosen above.
        if (aplicaIBC) {
            planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SENA)
                    .setIbcSubsistema(this
                            .valueOfBigDecimal(planillaCotizanteDTO.getIbcOtrosParafiscales()));
        }
    }

    /**
     * Copies the CCF fields of reg 2 as they come: code 35, days 39, IBC 45, tarifa 64, value 65.
     */
    private void definirDatosSinConversionCcf(final PlanillaCotizanteDTO planillaCotizanteDTO,
                                              final PlanillaRegT02 planillaRegT02) {
        planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_CCF)
                .setCodigoAdministradora(planillaRegT02.getCodCCF35Type());
        // Days are set only when field 39 has a numeric value, otherwise the earlier value stays.
        if (planillaRegT02.getNumDiasCCF39().getValorNumerico() != null) {
            planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_CCF)
                    .setNroDiasSubsistema(planillaRegT02.getNumDiasCCF39Type().intValue());
        }
        planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_CCF)
                .setIbcSubsistema(this.valueOfBigDecimal(planillaRegT02.getIBCCCF45Type()));
        planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_CCF)
                .setTarifaSubsistema(planillaRegT02.getTarifaCCF64Type());
        planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_CCF)
                .setValorAporteSubsistema(this.valueOfBigDecimal(planillaRegT02.getValorApCCF65Type()));
    }

    /**
     * Fills the ARP subsystem, including work center, administradora and risk class, and may turn
     * off ARP entity validation.
     */
    @SuppressWarnings({"PMD.NcssMethodCount", "PMD.CyclomaticComplexity",
            "PMD.AvoidInstantiatingObjectsInLoops", "PMD.NPathComplexity"})
    private void definirDatosSinConversionArp(final PlanillaCotizanteDTO planillaCotizanteDTO,
                                              final PlanillaRegT02 planillaRegT02) {
        // A work center of 0 or none is stored as null; any other value as its decimal text, for
        // example 3 becomes "3".
        planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP)
                .setCentroTrabajo(planillaRegT02.getCT62Type() != null
                        && planillaRegT02.getCT62Type().compareTo(Long.valueOf("0")) != 0 ? planillaRegT02
                        .getCT62Type().toString() : null);

        // Days are only overwritten when field 38 is present.
        if (planillaRegT02.getNumDiasARP38Type() != null) {
            planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP)
                    .setNroDiasSubsistema(planillaRegT02.getNumDiasARP38Type().intValue());
        }
        planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP)
                .setIbcSubsistema(
                        this.valueOfBigDecimal(planillaRegT02.getIBCRiesgosProfesionales44Type()));
        planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP)
                .setTarifaSubsistema(planillaRegT02.getTarifaARP61Type());
        planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP)
                .setValorAporteSubsistema(this.valueOfBigDecimal(planillaRegT02.getCotOblARP63Type()));

        // Needs the ARP tarifa and value assigned just above. compareTo ignores scale, so 0.00
        // counts as zero. Only a type 30, subtype 6 cotizante with zero tarifa, zero value and
        // work center 0 has ARP entity validation turned off. CT62 must be present for this test.
        if (planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoCotizante()
                .equals(TipoCotizanteType.TC_30_DEPENDIENTE_ENTIDADES_O_UNIV_PUBLICAS_REGIMEN_ESPECIAL_SALUD
                        .getCodTpCotizante())
                && planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodSubtipoCotizante() != null
                && planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodSubtipoCotizante()
                .equals(SubTipoCotizanteType.STC_6_CZTE_PERTENECE_REGIMEN_EXEC_PENSIONES_O_ENT_AUTORIZADAS
                        .getCodSubTpCotizante())) {
            final AporteSubsistemaVO aporteArp = planillaCotizanteDTO
                    .getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP);
            if (aporteArp != null
                    && aporteArp.getTarifaSubsistema().compareTo(new BigDecimal(0)) == 0
                    && planillaRegT02.getCT62Type().compareTo(Long.valueOf("0")) == 0
                    && aporteArp.getValorAporteSubsistema().compareTo(new BigDecimal(0)) == 0) {
                planillaCotizanteDTO.setValidarArpEntPub(false);
            }
        }

        // Order of precedence: the reg 2 code of field 77 first, the reg 1 code only as a
        // fallback. Neither is used for a type 40 cotizante, when the cotizante already has an ARP
        // code, or when the code is "INDARP" (trimmed, any case).
        if (!planillaCotizanteDTO.getCodTipoCotizante().equals(
                TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante())
                && planillaCotizanteDTO.getCodigoAdmARP() == null
                && planillaRegT02.getCodAdminRiesgosLab77() != null
                && (planillaRegT02.getCodAdminRiesgosLab77Type() != null)
                && !planillaRegT02.getCodAdminRiesgosLab77Type().trim().equalsIgnoreCase("INDARP")) {
            // Si en el reg 2 viene diligenciado el CODIGO DE ADMINISTRADORA DE
            // RIESGOS LABORALES se asigna directamente
            planillaCotizanteDTO
                    .getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP)
                    .setCodigoAdministradora(planillaRegT02.getCodAdminRiesgosLab77Type());

            // The risk class comes from field 78 only when the cotizante has none and the field is
            // not empty.
            if (planillaCotizanteDTO.getCodClaseRiesgo() == null
                    && planillaRegT02.getClaseRiesgosLab78Type() != null
                    && !planillaRegT02.getClaseRiesgosLab78Type().equals("")) {
                planillaCotizanteDTO
                        .getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP)
                        .setCodClaseRiesgo(planillaRegT02.getClaseRiesgosLab78Type());
            } else {
                if (!planillaAportanteDTO.getIdSoiTpPlanilla().equals(
                        TipoPlanillaType.Y_INDEPENDIENTES_EMPRESAS.getIdTpPlanilla())
                        && !planillaAportanteDTO.getIdSoiTpPlanilla().equals(
                        TipoPlanillaType.I_INDEPENDIENTES.getIdTpPlanilla())
                        && planillaCotizanteDTO.getCodClaseRiesgo() == null
                        && (planillaRegT02.getClaseRiesgosLab78Type() != null && planillaRegT02
                        .getClaseRiesgosLab78Type().equals(""))) {
                }
            }
        } else if (!planillaCotizanteDTO.getCodTipoCotizante().equals(
                TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante())
                && planillaCotizanteDTO.getCodigoAdmARP() == null
                && planillaAportanteDTO.getInformacionAportantePlanillaDTO()
                .getCodAdministradoraARP() != null
                && !planillaAportanteDTO.getInformacionAportantePlanillaDTO()
                .getCodAdministradoraARP().trim().equalsIgnoreCase("INDARP")) {
            // si en el reg 2 NO viene diligenciado Y EN EL reg 1 viene diligenciado
            // el CODIGO DE ADMINISTRADORA DE RIESGOS LABORALES
            planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP)
                    .setCodigoAdministradora(
                            planillaAportanteDTO.getInformacionAportantePlanillaDTO()
                                    .getCodAdministradoraARP());
        }

        // For U planillas the reg 2 ARP code is taken even when it is "INDARP" or the cotizante is
        // type 40, provided the cotizante still has no ARP code.
        if (planillaAportanteDTO.getIdSoiTpPlanilla().equals(
                TipoPlanillaType.U_UGPP_PAGO_TERCEROS.getIdTpPlanilla())) {
            if (planillaCotizanteDTO.getCodigoAdmARP() == null
                    && planillaRegT02.getCodAdminRiesgosLab77() != null
                    && (planillaRegT02.getCodAdminRiesgosLab77Type() != null)) {
                planillaCotizanteDTO
                        .getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP)
                        .setCodigoAdministradora(planillaRegT02.getCodAdminRiesgosLab77Type());
            }

            if (planillaCotizanteDTO.getCodClaseRiesgo() == null
                    && planillaRegT02.getClaseRiesgosLab78Type() != null
                    && !planillaRegT02.getClaseRiesgosLab78Type().equals("")) {
                planillaCotizanteDTO
                        .getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP)
                        .setCodClaseRiesgo(planillaRegT02.getClaseRiesgosLab78Type());
            }
        }

        if (!planillaAportanteDTO.getIdSoiTpPlanilla().equals(
                TipoPlanillaType.Y_INDEPENDIENTES_EMPRESAS.getIdTpPlanilla())
                && !planillaAportanteDTO.getIdSoiTpPlanilla().equals(
                TipoPlanillaType.I_INDEPENDIENTES.getIdTpPlanilla())
                && planillaCotizanteDTO.getCodClaseRiesgo() == null
                && planillaRegT02.getClaseRiesgosLab78() != null
                && (planillaRegT02.getClaseRiesgosLab78Type() != null && planillaRegT02
                .getClaseRiesgosLab78Type().equals(""))) {
        }

        if ((planillaAportanteDTO.getIdSoiTpPlanilla().equals(
                TipoPlanillaType.I_INDEPENDIENTES.getIdTpPlanilla())
                || planillaAportanteDTO.getIdSoiTpPlanilla().equals(
                TipoPlanillaType.N_CORRECCIONES.getIdTpPlanilla())
                && planillaAportanteDTO.getIdSoiTpPlanillaAsociada() != null
                && planillaAportanteDTO.getIdSoiTpPlanillaAsociada().equals(
                TipoPlanillaType.I_INDEPENDIENTES.getIdTpPlanilla()))

                && planillaAportanteDTO.getInformacionAportantePlanillaDTO() != null
                && planillaAportanteDTO.getInformacionAportantePlanillaDTO()
                .getCodAdministradoraARP() != null
                && planillaAportanteDTO.getInformacionAportantePlanillaDTO()
                .getCodAdministradoraARP().trim().equalsIgnoreCase("INDARP")) {
            // Runs last for these planillas, so it replaces any ARP code set above. Field 53:
            // numeric text such as "12345" leaves no administradora; null (caught NPE) leaves
            // none; anything Long.parseLong rejects, such as "14-23" or a number beyond the long
            // range, is stored as the code.
            try {
                Long.parseLong(planillaRegT02.getValorNoRetApVol53Type().toString());
                // Si el reg 2 pos 53 Aportes voluntarios no retenidos se puede pasar
                // a Long no se asigna administradora
                planillaCotizanteDTO
                        .getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP)
                        .setCodigoAdministradora(null);
            } catch (NullPointerException npe) {
                // Si viene vacio el reg 2 pos 53 Aportes voluntarios no retenidos se pone null
                planillaCotizanteDTO
                        .getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP)
                        .setCodigoAdministradora(null);
            } catch (NumberFormatException nfe) {
                // Si el reg 2 pos 53 Aportes voluntarios no retenidos NO se puede pasar
                // a Long se graba como String
                planillaCotizanteDTO
                        .getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP)
                        .setCodigoAdministradora(
                                planillaRegT02.getValorNoRetApVol53Type().toString());
            }
        }
    }

    /**
     * Copies the health fields of reg 2: EPS code 33, UPC 56, days 37, IBC 43, tarifa 54, value
     * 55.
     */
    @SuppressWarnings("PMD.NcssMethodCount")
    private void definirDatosSinConversionSalud(final PlanillaCotizanteDTO planillaCotizanteDTO,
                                                final PlanillaRegT02 planillaRegT02) {

        planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD)
                .setCodigoAdministradora(planillaRegT02.getCodEPS33Type());

        planillaCotizanteDTO
                .getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD)
                .setValorUPC(
                        this.valueOfBigDecimal(planillaRegT02.getUPCSalud56Type()));

        // Days are only overwritten when field 37 is present.
        if (planillaRegT02.getNumDiasCotizadosEPS37Type() != null) {
            planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD)
                    .setNroDiasSubsistema(planillaRegT02.getNumDiasCotizadosEPS37Type().intValue());
        }

        planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD)
                .setIbcSubsistema(this.valueOfBigDecimal(planillaRegT02.getIBCSalud43Type()));
        planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD)
                .setTarifaSubsistema(planillaRegT02.getTarifaSalud54Type());
        planillaCotizanteDTO
                .getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD)
                .setValorAporteSubsistema(
                        this.valueOfBigDecimal(planillaRegT02.getCotizacionOblSalud55Type()));

    }

    /**
     * Copies the pension fields of reg 2 and sends the solidarity fund parts of fields 51 and 52
     * to their own subsystems.
     */
    @SuppressWarnings("PMD.NcssMethodCount")
    private void definirDatosSinConversionPension(
            final PlanillaCotizanteDTO planillaCotizanteDTO,
            final PlanillaRegT02 planillaRegT02) {

        planillaCotizanteDTO
                .getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION)
                .setCodigoAdministradora(planillaRegT02.getCodAdmPension31Type());

        planillaCotizanteDTO
                .getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD)
                .setValorAporteSubsistema(
                        this.valueOfBigDecimal(
                                planillaRegT02.getApFondoSolidaridadPensionalSubSolidaridad51Type()));
        planillaCotizanteDTO
                .getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA)
                .setValorAporteSubsistema(
                        this.valueOfBigDecimal(
                                planillaRegT02.getApFondoSolidaridadPensionalSubSubsistencia52Type()));
        // Days are only overwritten when field 36 is present.
        if (planillaRegT02.getNumDiasCotizadosPension36Type() != null) {
            planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION)
                    .setNroDiasSubsistema(
                            planillaRegT02.getNumDiasCotizadosPension36Type().intValue());
        }
        planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION)
                .setIbcSubsistema(this.valueOfBigDecimal(planillaRegT02.getIBCPension42Type()));
        planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION)
                .setTarifaSubsistema(planillaRegT02.getTarifaAportesPension46Type());
        planillaCotizanteDTO
                .getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION)
                .setValorAporteSubsistema(
                        this.valueOfBigDecimal(planillaRegT02.getCotizacionObligatoria47Type()));

        // Defaults to a single space, not an empty string, when either the raw or the typed field
        // 79 is missing.
        planillaCotizanteDTO
                .getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION)
                .setIndicadorTarifaEspecialPen(
                        (planillaRegT02.getIndicadorTarifaEspecialPen79() != null
                                && planillaRegT02.getIndicadorTarifaEspecialPen79Type() != null)
                                ? planillaRegT02.getIndicadorTarifaEspecialPen79Type() : " ");
    }

    /**
     * Collects errors from the basic data conversion and hands them to verificaryLanzarException,
     * so the caller gets them in the same form as the administradora conversions.
     */
    @SuppressWarnings({"PMD.CyclomaticComplexity"})
    private void definirDatosConConversion(
            final PlanillaCotizanteDTO planillaCotizanteDTO, final PlanillaRegT02 bean)
            throws ApplicationException {
        final Collection<ApplicationException> excepciones =
                new ArrayList<ApplicationException>();

        try {
            this.definirDatosBasicosConConversion(planillaCotizanteDTO, bean);
        } catch (final ApplicationException ae) {
            AdicionarAppException.addAppExceptions(excepciones, ae);
        }

        AdicionarAppException.verificaryLanzarException(excepciones);
    }

    /**
     * Convierte los datos de las administradoras de cada subsistema y lanza
     * las excepciones acumuladas.
     *
     * @param planillaCotizanteDTO PlanillaCotizanteDTO con la información de la planilla
     * ACH con el cotizante converido.
     * @param bean PlanillaRegT02 con la información de la planilla ARC.
     * @throws ApplicationException tipo Exception.
     */
    @SuppressWarnings({"PMD.NcssMethodCount"})
    private void definirDatosConConversionAdmintradoras(
            final PlanillaCotizanteDTO planillaCotizanteDTO, final PlanillaRegT02 bean)
            throws ApplicationException {

        // Each subsystem is wrapped on its own so a failure in pension still lets salud, ARP and
        // CCF run, and all their errors are raised together at the end.
        final Collection<ApplicationException> excepciones =
                new ArrayList<ApplicationException>();

        try {
            this.definirDatosConConversionPension(planillaCotizanteDTO, bean);
        } catch (final ApplicationException ae) {
            AdicionarAppException.addAppExceptions(excepciones, ae);
        }

        try {
            this.definirDatosConConversionSalud(planillaCotizanteDTO, bean);
        } catch (final ApplicationException ae) {
            AdicionarAppException.addAppExceptions(excepciones, ae);
        }

        try {
            this.definirDatosConConversionArp(planillaCotizanteDTO, bean);
        } catch (final ApplicationException ae) {
            AdicionarAppException.addAppExceptions(excepciones, ae);
        }

        try {
            this.definirDatosConConversionCcf(planillaCotizanteDTO, bean);
        } catch (final ApplicationException ae) {
            AdicionarAppException.addAppExceptions(excepciones, ae);
        }

        // These calls sit outside the try blocks, so any exception from them propagates at once
        // and the exceptions collected above are never raised.
        this.definirDatosConConversionIcbf(planillaCotizanteDTO);
        this.definirDatosConConversionSena(planillaCotizanteDTO);
        this.definirDatosConConversionMen(planillaCotizanteDTO);
        this.definirDatosConConversionEsap(planillaCotizanteDTO);

        // Must stay last so every collected conversion error is reported in one pass.
        AdicionarAppException.verificaryLanzarException(excepciones);
    }

}
