package com.welvenex.arc.biz.converter;

import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.cfg.biz.type.TipoIdentificacionType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.ExtranjeriaCotizanteType;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.welvenex.pla.biz.type.TipoPlanillaType;

/**
 * Copies a type-2 (cotizante) record of a planilla into a PlanillaCotizanteDTO without converting
 * values. The planilla-type checks read the planillaAportanteDTO field, so it must be set to the
 * aportante of the record before converting. Because of that mutable field, one instance should
 * not convert records of different aportantes at the same time.
 */
public final class PlanillaArcCotizanteConverter {

    // ******************** atributos ********************
    private PlanillaAportanteDTO planillaAportanteDTO = null;

    /**
     * Order matters: the basic data fills IbcOtrosParafiscales and the tipo de cotizante, which
     * the ESAP, MEN and ICBF steps read for their IBC override.
     */
    private void definirDatosSinConversion(PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaRegT02 planillaRegT02) {
        // definir datos Básicos sin convertir
        definirDatosBasicosSinConversion(planillaCotizanteDTO, planillaRegT02);

        // definir todos los aportes del cotizante sin convertir
        definirDatosSinConversionPension(planillaCotizanteDTO, planillaRegT02);
        definirDatosSinConversionSalud(planillaCotizanteDTO, planillaRegT02);
        definirDatosSinConversionArp(planillaCotizanteDTO, planillaRegT02);
        definirDatosSinConversionCcf(planillaCotizanteDTO, planillaRegT02);
        definirDatosSinConversionIcbf(planillaCotizanteDTO, planillaRegT02);
        definirDatosSinConversionSena(planillaCotizanteDTO, planillaRegT02);
        definirDatosSinConversionMen(planillaCotizanteDTO, planillaRegT02);
        definirDatosSinConversionEsap(planillaCotizanteDTO, planillaRegT02);
    }

    /**
     * Needs planillaAportanteDTO to be non-null, since its planilla type is read below.
     */
    private void definirDatosBasicosSinConversion(PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaRegT02 planillaRegT02) {
        planillaCotizanteDTO.getDatosBasicosCotizanteVO().setCodTipoIdentificacion(planillaRegT02.getTpDocumentoCotizante3Type());
        TipoIdentificacionType tpIdentificacionPrincipal = null;
        TipoIdentificacionType tpIdentificacion = TipoIdentificacionType.getTipoIdentificacionXId(planillaCotizanteDTO.getCodTipoIdentificacion());

        // The principal identification is only looked up when field 74 is present. The principal
        // code, id and number are only written when that lookup finds a type.
        if (planillaRegT02.getTipoIdCotizantePrincipal74() != null) {
            tpIdentificacionPrincipal = TipoIdentificacionType.getTipoIdentificacionXId(planillaRegT02.getTipoIdCotizantePrincipal74Type());
        }
        if (tpIdentificacion != null) {
            planillaCotizanteDTO.getDatosBasicosCotizanteVO().setIdTipoIdentificacion(tpIdentificacion.getIdTpIdentificacion());
        }
        if (tpIdentificacionPrincipal != null) {
            planillaCotizanteDTO.getDatosBasicosCotizanteVO().setCodTipoIdentificacionPrinc(tpIdentificacionPrincipal.getCodTpIdentificacion());
            planillaCotizanteDTO.getDatosBasicosCotizanteVO().setIdTipoIdentificacionPrinc(tpIdentificacionPrincipal.getIdTpIdentificacion());
            planillaCotizanteDTO.getDatosBasicosCotizanteVO().setNroIdentificacionPrinc(planillaRegT02.getTipoNumeroCotizantePrincipal75Type());
        }

        planillaCotizanteDTO.getDatosBasicosCotizanteVO().setNroIdentificacion(planillaRegT02.getNumeroIdentificacionCotizante4Type());
        planillaCotizanteDTO.getDatosBasicosCotizanteVO().setPrimerNombre(planillaRegT02.getPrimerNombre13Type());
        planillaCotizanteDTO.getDatosBasicosCotizanteVO().setSegundoNombre(planillaRegT02.getSegundoNombre14Type());
        planillaCotizanteDTO.getDatosBasicosCotizanteVO().setPrimerApellido(planillaRegT02.getPrimerApellido11Type());
        planillaCotizanteDTO.getDatosBasicosCotizanteVO().setSegundoApellido(planillaRegT02.getSegundoApellido12Type());

        // caso especial: planilla U sin tipo de cotizante
        boolean esPlanillaU = TipoPlanillaType.U_UGPP_PAGO_TERCEROS.getIdTpPlanilla().equals(planillaAportanteDTO.getIdSoiTpPlanilla());
        // In planilla U, a missing tipo de cotizante becomes two blanks, so the code is never null
        // for later equals checks. Any other planilla calls toString() on field 5 directly, so it
        // needs that field present.
        if (esPlanillaU && planillaRegT02.getTpCotizante5Type() == null) {
            planillaCotizanteDTO.getDatosBasicosCotizanteVO().setCodTipoCotizante("  ");
        } else {
            planillaCotizanteDTO.getDatosBasicosCotizanteVO().setCodTipoCotizante(planillaRegT02.getTpCotizante5Type().toString());
        }

        // Optional codes are only written when present, so a missing field leaves whatever the DTO
        // already held.
        if (planillaRegT02.getSubTpCotizante6Type() != null) {
            planillaCotizanteDTO.getDatosBasicosCotizanteVO().setCodSubtipoCotizante(planillaRegT02.getSubTpCotizante6Type().toString());
        }

        String extNoOblPension = planillaRegT02.getExtNoOblCotPension7Type();
        String colResExterior = planillaRegT02.getColResExt8Type();

        // If both flags are "X", the resident-abroad code wins because it is written last. The
        // match is case-sensitive here, unlike the integral-salary flag.
        if (extNoOblPension != null && extNoOblPension.equals("X")) {
            planillaCotizanteDTO.getDatosBasicosCotizanteVO().setCodSCExtranjeria(ExtranjeriaCotizanteType.EXTRANJERO_NO_OBLIGADO_COTIZAR_PENSIONES.getCodExtranjeriaCotizante());
        }
        if (colResExterior != null && colResExterior.equals("X")) {
            planillaCotizanteDTO.getDatosBasicosCotizanteVO().setCodSCExtranjeria(ExtranjeriaCotizanteType.COLOMBIANO_RESIDENTE_EXTERIOR.getCodExtranjeriaCotizante());
        }
        // Both the raw field and its typed value must be present. The raw text, not the parsed
        // value, is what gets stored.
        if (planillaRegT02.getFechaRadicacionExt97() != null && planillaRegT02.getFechaRadicacionExt97Type() != null) {
            planillaCotizanteDTO.getDatosBasicosCotizanteVO().setFechaColResidenteExterior(planillaRegT02.getFechaRadicacionExt97().getValorCrudo());
        }
        if (planillaRegT02.getCodDepUbicacionLaboral9Type() != null) {
            planillaCotizanteDTO.getDatosBasicosCotizanteVO().setCodDepartamento(planillaRegT02.getCodDepUbicacionLaboral9Type().toString());
        }
        if (planillaRegT02.getCodMunUbicacionLaboral10Type() != null) {
            planillaCotizanteDTO.getDatosBasicosCotizanteVO().setCodMunicipio(planillaRegT02.getCodMunUbicacionLaboral10Type().toString());
        }
        planillaCotizanteDTO.getDatosBasicosCotizanteVO().setSalario(valueOfBigDecimal(planillaRegT02.getSalarioBasico40Type()));

        // Only "X" in either case marks an integral salary. Null, blank or any other text gives
        // false.
        if (planillaRegT02.getSalarioIntegral41Type() != null && "X".equalsIgnoreCase(planillaRegT02.getSalarioIntegral41Type())) {
            planillaCotizanteDTO.getDatosBasicosCotizanteVO().setSalarioIntegral(true);
        } else {
            planillaCotizanteDTO.getDatosBasicosCotizanteVO().setSalarioIntegral(false);
        }

        // Defaults to 0 so the padding step below never calls toString() on null. A 0 also turns
        // off the IBC override in every subsystem.
        if (planillaRegT02.getIBCOtrosParafiscales95Type() != null) {
            planillaCotizanteDTO.setIbcOtrosParafiscales(planillaRegT02.getIBCOtrosParafiscales95Type());
        } else {
            planillaCotizanteDTO.setIbcOtrosParafiscales(0L);
        }

        // Same default rule as the other parafiscal IBC: missing hours become 0.
        if (planillaRegT02.getNumeroHorasLaboradas96Type() != null) {
            planillaCotizanteDTO.setNumeroHorasLaboradas(planillaRegT02.getNumeroHorasLaboradas96Type());
        } else {
            planillaCotizanteDTO.setNumeroHorasLaboradas(0L);
        }
        // Must run after the defaults above. The padded text is parsed back to a Long, so leading
        // zeros are not kept in the stored value. The text must be digits only, or Long.valueOf
        // throws NumberFormatException.
        planillaCotizanteDTO.setIbcOtrosParafiscales(Long.valueOf(completarCeros(planillaCotizanteDTO.getIbcOtrosParafiscales().toString(), "0", 9, true)));

        planillaCotizanteDTO.setNumeroHorasLaboradas(Long.valueOf(completarCeros(planillaCotizanteDTO.getNumeroHorasLaboradas().toString(), "0", 3, true)));
    }

    /**
     * ESAP reuses the CCF days (field 39) and CCF IBC (field 45). Only the rate and value come
     * from ESAP fields.
     */
    private void definirDatosSinConversionEsap(PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaRegT02 planillaRegT02) {
        // calcular datos del aporte
        if (planillaRegT02.getNumDiasCCF39Type() != null) {
            planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ESAP).setNroDiasSubsistema(planillaRegT02.getNumDiasCCF39Type().intValue());
        }
        planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ESAP).setIbcSubsistema(valueOfBigDecimal(planillaRegT02.getIBCCCF45Type()));
        planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ESAP).setTarifaSubsistema(planillaRegT02.getTarifaESAP70Type());
        planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ESAP).setValorAporteSubsistema(valueOfBigDecimal(planillaRegT02.getValorESAP71Type()));

        // APLICA IBC OTROS PARAFISCALES
        boolean aplicaIBC = planillaCotizanteDTO.getIbcOtrosParafiscales() > Long.valueOf(0L) && !planillaAportanteDTO.getIdSoiTpPlanilla().equals(TipoPlanillaType.U_UGPP_PAGO_TERCEROS.getIdTpPlanilla()) && (
            planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoCotizante().equals(TipoCotizanteType.TC_1_DEPENDIENTE.getCodTpCotizante()) || planillaCotizanteDTO
                .getDatosBasicosCotizanteVO().getCodTipoCotizante().equals(TipoCotizanteType.TC_18_FUNCIONARIOS_PUBLICOS_SIN_TOPE_MAXIMO_EN_IBC.getCodTpCotizante())
                || planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoCotizante().equals(TipoCotizanteType.TC_20_ESTUDIANTES_REGIMEN_ESPECIAL_LEY_789_2002.getCodTpCotizante())
                || planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoCotizante().equals(TipoCotizanteType.TC_22_PROFESOR_DE_ESTABLECIMIENTO_PARTICULAR.getCodTpCotizante())
                || planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoCotizante()
                .equals(TipoCotizanteType.TC_30_DEPENDIENTE_ENTIDADES_O_UNIV_PUBLICAS_REGIMEN_ESPECIAL_SALUD.getCodTpCotizante()) || planillaCotizanteDTO.getDatosBasicosCotizanteVO()
                .getCodTipoCotizante().equals(TipoCotizanteType.TC_31_COOPERADOS_O_PRECOOPERATIVAS_TRABAJO_ASOCIADO.getCodTpCotizante())
                || planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoCotizante().equals(TipoCotizanteType.TC_55_AFILIADO_PARTICIPE_DEPENDIENTE.getCodTpCotizante()));
        // When the aportante is not in planilla U, the IBC otros parafiscales is above 0, and the
        // tipo de cotizante is 1, 18, 20, 22, 30, 31 or 55, this replaces the CCF IBC set above.
        // Example: IBC otros parafiscales 1500000 with tipo 1 stores 1500000 instead of field 45.
        if (aplicaIBC) {
            planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ESAP).setIbcSubsistema(valueOfBigDecimal(planillaCotizanteDTO.getIbcOtrosParafiscales()));
        }
    }

    /**
     * MEN follows the same rules as ESAP: CCF days and IBC, its own rate and value, then the same
     * IBC override.
     */
    private void definirDatosSinConversionMen(PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaRegT02 planillaRegT02) {
        // calcular datos del aporte
        if (planillaRegT02.getNumDiasCCF39Type() != null) {
            planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_MINEDU).setNroDiasSubsistema(planillaRegT02.getNumDiasCCF39Type().intValue());
        }
        planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_MINEDU).setIbcSubsistema(valueOfBigDecimal(planillaRegT02.getIBCCCF45Type()));
        planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_MINEDU).setTarifaSubsistema(planillaRegT02.getTarifaMEN72Type());
        planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_MINEDU).setValorAporteSubsistema(valueOfBigDecimal(planillaRegT02.getValorApMEN73Type()));

        // APLICA IBC OTROS PARAFISCALES
        boolean aplicaIBC = planillaCotizanteDTO.getIbcOtrosParafiscales() > Long.valueOf(0L) && !planillaAportanteDTO.getIdSoiTpPlanilla().equals(TipoPlanillaType.U_UGPP_PAGO_TERCEROS.getIdTpPlanilla()) && (
            planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoCotizante().equals(TipoCotizanteType.TC_1_DEPENDIENTE.getCodTpCotizante()) || planillaCotizanteDTO
                .getDatosBasicosCotizanteVO().getCodTipoCotizante().equals(TipoCotizanteType.TC_18_FUNCIONARIOS_PUBLICOS_SIN_TOPE_MAXIMO_EN_IBC.getCodTpCotizante())
                || planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoCotizante().equals(TipoCotizanteType.TC_20_ESTUDIANTES_REGIMEN_ESPECIAL_LEY_789_2002.getCodTpCotizante())
                || planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoCotizante().equals(TipoCotizanteType.TC_22_PROFESOR_DE_ESTABLECIMIENTO_PARTICULAR.getCodTpCotizante())
                || planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoCotizante()
                .equals(TipoCotizanteType.TC_30_DEPENDIENTE_ENTIDADES_O_UNIV_PUBLICAS_REGIMEN_ESPECIAL_SALUD.getCodTpCotizante()) || planillaCotizanteDTO.getDatosBasicosCotizanteVO()
                .getCodTipoCotizante().equals(TipoCotizanteType.TC_31_COOPERADOS_O_PRECOOPERATIVAS_TRABAJO_ASOCIADO.getCodTpCotizante())
                || planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoCotizante().equals(TipoCotizanteType.TC_55_AFILIADO_PARTICIPE_DEPENDIENTE.getCodTpCotizante()));
        // Same override as ESAP. It has to stay after the IBC assignment above so it takes
        // precedence.
        if (aplicaIBC) {
            planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_MINEDU).setIbcSubsistema(valueOfBigDecimal(planillaCotizanteDTO.getIbcOtrosParafiscales()));
        }
    }

    /**
     * ICBF also uses the CCF days. Its IBC depends on the tipo de cotizante and is left unset when
     * that tipo is missing.
     */
    private void definirDatosSinConversionIcbf(PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaRegT02 planillaRegT02) {
        // calcular datos del aporte
        if (planillaRegT02.getNumDiasCCF39Type() != null) {
            planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ICBF).setNroDiasSubsistema(planillaRegT02.getNumDiasCCF39Type().intValue());
        }
        planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ICBF).setTarifaSubsistema(planillaRegT02.getTarifaICBF68Type());
        planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ICBF).setValorAporteSubsistema(valueOfBigDecimal(planillaRegT02.getValorApICBF69Type()));

        // Without a tipo de cotizante, the method stops after days, rate and value. Neither the
        // IBC nor the override is applied.
        if (planillaRegT02.getTpCotizante5Type() == null) {
            return;
        }

        // Field 5 is compared numerically against the tipo 31 code, so that code must parse as a
        // Long.
        if (planillaRegT02.getTpCotizante5Type()
            .compareTo(Long.valueOf(TipoCotizanteType.TC_31_COOPERADOS_O_PRECOOPERATIVAS_TRABAJO_ASOCIADO.getCodTpCotizante())) == 0) {
            if (planillaRegT02.getVSTVariacionTransitoriaSalario23Type() != null && planillaRegT02.getVSTVariacionTransitoriaSalario23Type().equalsIgnoreCase("X")) {
                planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ICBF).setIbcSubsistema(valueOfBigDecimal(planillaRegT02.getValorApMEN73Type()));
            } else {
                planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ICBF).setIbcSubsistema(valueOfBigDecimal(planillaRegT02.getIBCCCF45Type()));
            }
        } else {
            planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ICBF).setIbcSubsistema(valueOfBigDecimal(planillaRegT02.getIBCCCF45Type()));
        }

        // APLICA IBC OTROS PARAFISCALES
        boolean aplicaIBC = planillaCotizanteDTO.getIbcOtrosParafiscales() > Long.valueOf(0L) && !planillaAportanteDTO.getIdSoiTpPlanilla().equals(TipoPlanillaType.U_UGPP_PAGO_TERCEROS.getIdTpPlanilla()) && (
            planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoCotizante().equals(TipoCotizanteType.TC_1_DEPENDIENTE.getCodTpCotizante()) || planillaCotizanteDTO
                .getDatosBasicosCotizanteVO().getCodTipoCotizante().equals(TipoCotizanteType.TC_18_FUNCIONARIOS_PUBLICOS_SIN_TOPE_MAXIMO_EN_IBC.getCodTpCotizante())
                || planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoCotizante().equals(TipoCotizanteType.TC_20_ESTUDIANTES_REGIMEN_ESPECIAL_LEY_789_2002.getCodTpCotizante())
                || planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoCotizante().equals(TipoCotizanteType.TC_22_PROFESOR_DE_ESTABLECIMIENTO_PARTICULAR.getCodTpCotizante())
                || planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoCotizante()
                .equals(TipoCotizanteType.TC_30_DEPENDIENTE_ENTIDADES_O_UNIV_PUBLICAS_REGIMEN_ESPECIAL_SALUD.getCodTpCotizante()) || planillaCotizanteDTO.getDatosBasicosCotizanteVO()
                .getCodTipoCotizante().equals(TipoCotizanteType.TC_31_COOPERADOS_O_PRECOOPERATIVAS_TRABAJO_ASOCIADO.getCodTpCotizante())
                || planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoCotizante().equals(TipoCotizanteType.TC_55_AFILIADO_PARTICIPE_DEPENDIENTE.getCodTpCotizante()));
        // Same override as ESAP and MEN. It replaces whichever IBC the tipo 31 branch chose.
        if (aplicaIBC) {
            planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ICBF).setIbcSubsistema(valueOfBigDecimal(planillaCotizanteDTO.getIbcOtrosParafiscales()));
        }
    }

}
