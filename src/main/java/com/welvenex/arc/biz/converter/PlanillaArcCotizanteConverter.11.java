package com.welvenex.arc.biz.converter;

import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.transfer.ObligatoriedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.welvenex.pla.biz.type.TipoObligatoriedadType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.raltetix.exception.ApplicationException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

public final class PlanillaArcCotizanteConverter {

    /**
     * validacionObligatoriedadNEC161 dereferences this field, so it must be assigned before that
     * method runs.
     */
    private PlanillaAportanteDTO planillaAportanteDTO = null;

    /**
     * Completa el campo por la izquierda con el caracter de relleno hasta la longitud indicada.
     */
    private String llenarValoresIzquierda(String cammpoACompletar, int longitud, char caracterRelleno) {
        String resultado = cammpoACompletar;
        // Text already at or beyond the length is returned unchanged, never truncated. For
        // example, "7" with length 3 and '0' gives "007". A null input throws on length().
        for (; resultado.length() < longitud; resultado = caracterRelleno + resultado) {
        }
        return resultado;
    }

    /**
     * Completa el campo por la derecha con el caracter de relleno hasta la longitud indicada.
     */
    private String llenarValoresDerecha(String cammpoACompletar, int longitud, char caracterRelleno) {
        String resultado = cammpoACompletar;
        // For example, "AB" with length 4 and ' ' gives "AB  ". Longer input is returned as is.
        for (; resultado.length() < longitud; resultado += caracterRelleno) {

        }
        return resultado;
    }

    /**
     * This applies rules 20210 to 20217 to one contributor record. Unless 20211 fires, it also
     * copies the IBC of other parafiscales into the SENA, ICBF, ESAP and MINEDU contributions,
     * even when that IBC is zero.
     */
    private void validacionObligatoriedadNEC161(PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaRegT02 planillaRegT02)
            throws ApplicationException {

        // Errors are collected rather than thrown one by one, so the caller receives every failed
        // rule in a single ApplicationException.
        Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

        // Each lookup must return a non-null DTO, since getTpObligatoriedad is called on all five
        // without null checks.
        ObligatoriedadDTO obligatoriedadDtoCcf = planillaCotizanteDTO
                .getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_CCF);

        ObligatoriedadDTO obligatoriedadDtoSena = planillaCotizanteDTO
                .getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SENA);

        ObligatoriedadDTO obligatoriedadDtoIcbf = planillaCotizanteDTO
                .getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_ICBF);

        ObligatoriedadDTO obligatoriedadDtoEsap = planillaCotizanteDTO
                .getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_ESAP);

        ObligatoriedadDTO obligatoriedadDtoMinedu = planillaCotizanteDTO
                .getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_MINEDU);

        /*
         * NEC 20211 Cuando alguno de los subsistemas SENA, ICBF, ESAP o MINEDU tiene
         * Obligatoriedad 'O', el IBC de otros parafiscales es mayor que cero, no viene la CCF y la
         * CCF tiene Obligatoriedad 'R'. Mostrar error
         */
        boolean mostrarValidacionCCF = ((TipoObligatoriedadType.O.equals(obligatoriedadDtoSena.getTpObligatoriedad()))
                || (TipoObligatoriedadType.O.equals(obligatoriedadDtoIcbf.getTpObligatoriedad()))
                || (TipoObligatoriedadType.O.equals(obligatoriedadDtoEsap.getTpObligatoriedad()))
                || (TipoObligatoriedadType.O.equals(obligatoriedadDtoMinedu.getTpObligatoriedad()))) && planillaCotizanteDTO
                        .getIbcOtrosParafiscales() > Long.valueOf(0) && planillaRegT02.getCodCCF35Type() == null
                && (TipoObligatoriedadType.R.equals(obligatoriedadDtoCcf.getTpObligatoriedad()));

        // The comparisons above unbox getIbcOtrosParafiscales, so a null IBC throws before any
        // rule is checked.
        if (mostrarValidacionCCF) {

            // Error 20211 carries field 35 (CCF code) as its parameter.
            excepciones.add(new ApplicationException(20211, new Object[] { planillaRegT02
                    .getCodCCF35() }));
        } else {
            /*
             * En otro caso se llena el valor del IBC de otros parafiscales en los subsistemas
             * SENA, ICBF, ESAP y MINEDU.
             */

            /*
             * SENA: se copia el valor del campo 55 a la propiedad ibcSubsistema del DTO
             */
            planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SENA)
                    .setIbcSubsistema(valueOfBigDecimal(planillaCotizanteDTO.getIbcOtrosParafiscales()));

            /*
             * ICBF: se copia el valor del campo 55 a la propiedad ibcSubsistema del DTO
             */
            planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ICBF)
                    .setIbcSubsistema(valueOfBigDecimal(planillaCotizanteDTO.getIbcOtrosParafiscales()));

            /*
             * ESAP: se copia el valor del campo 55 a la propiedad ibcSubsistema del DTO
             */
            planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ESAP)
                    .setIbcSubsistema(valueOfBigDecimal(planillaCotizanteDTO.getIbcOtrosParafiscales()));

            /*
             * MINEDU: se copia el valor del campo 55 a la propiedad ibcSubsistema del DTO
             */
            planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_MINEDU)
                    .setIbcSubsistema(valueOfBigDecimal(planillaCotizanteDTO.getIbcOtrosParafiscales()));

        }

        /*
         * NEC 20212 Cuando los subsistemas SENA, ICBF, ESAP y MINEDU tienen Obligatoriedad 'N'
         * (No aplica) y se registra IBC de otros parafiscales, se espera cero (0).
         */
        if ((TipoObligatoriedadType.N.equals(obligatoriedadDtoSena.getTpObligatoriedad())
                && TipoObligatoriedadType.N.equals(obligatoriedadDtoIcbf.getTpObligatoriedad())
                && TipoObligatoriedadType.N.equals(obligatoriedadDtoEsap.getTpObligatoriedad())
                && TipoObligatoriedadType.N.equals(obligatoriedadDtoMinedu.getTpObligatoriedad())) && planillaCotizanteDTO
                        .getIbcOtrosParafiscales() > Long.valueOf(0)) {

            planillaRegT02.getIBCOtrosParafiscales95().setConErrorCorregible(true);
            // Field 95 is marked correctable, with "0" as the expected value.
            planillaRegT02.getIBCOtrosParafiscales95().setValorEsperado("0");
            excepciones.add(new ApplicationException(20212, new Object[] { planillaRegT02
                    .getIBCOtrosParafiscales95() }));
        }

        /*
         * NEC 20210 Todas las cotizantes pertenecientes a algún subsistema con obligatoriedad
         * deben informar obligatoriamente el IBC para otros Parafiscales.
         */

        /*
         * NEC 20210 IBC de otros parafiscales igual a cero, planilla distinta de U (UGPP pago de
         * terceros) y tipo de cotizante 1, 18, 20, 22, 30, 31 o 55.
         */
        boolean mostarValidacionIBC = planillaCotizanteDTO.getIbcOtrosParafiscales().equals(0L)
                && !planillaAportanteDTO.getIdSoiTpPlanilla().equals(TipoPlanillaType.U_UGPP_PAGO_TERCEROS.getIdTpPlanilla())
                && (planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoCotizante()
                        .equals(TipoCotizanteType.TC_1_DEPENDIENTE.getCodTpCotizante())
                        || planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoCotizante()
                                .equals(TipoCotizanteType.TC_18_FUNCIONARIOS_PUBLICOS_SIN_TOPE_MAXIMO_EN_IBC.getCodTpCotizante())
                        || planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoCotizante()
                                .equals(TipoCotizanteType.TC_20_ESTUDIANTES_REGIMEN_ESPECIAL_LEY_789_2002.getCodTpCotizante())
                        || planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoCotizante()
                                .equals(TipoCotizanteType.TC_22_PROFESOR_DE_ESTABLECIMIENTO_PARTICULAR.getCodTpCotizante())
                        ||
                        planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoCotizante().equals(
                                TipoCotizanteType.TC_30_DEPENDIENTE_ENTIDADES_O_UNIV_PUBLICAS_REGIMEN_ESPECIAL_SALUD
                                        .getCodTpCotizante())
                        || planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoCotizante()
                                .equals(
                                        TipoCotizanteType.TC_31_COOPERADOS_O_PRECOOPERATIVAS_TRABAJO_ASOCIADO.getCodTpCotizante())
                        || planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoCotizante()
                                .equals(
                                        TipoCotizanteType.TC_55_AFILIADO_PARTICIPE_DEPENDIENTE.getCodTpCotizante()));

        /*
         * Antes de mostrar el error 20210 se debe validar si la persona no tiene registrada alguna
         * de las novedades VACVacaciones27, IGEIncapacidadTmpEnfermedadG25,
         * LMALicenciaMaternidad26, IRPIncapacidad30 en caso de ser diferente de cero,
         * SLNSuspensionTmpContrato24.
         */

        boolean aplicaNovedades = planillaRegT02.getVACVacaciones27Type() != null
                || planillaRegT02.getIGEIncapacidadTmpEnfermedadG25Type() != null
                || planillaRegT02.getLMALicenciaMaternidad26Type() != null
                || planillaRegT02.getIRPIncapacidad30Type() != null && planillaRegT02.getIRPIncapacidad30Type().longValue() != 0L
                || planillaRegT02.getSLNSuspensionTmpContrato24Type() != null;

        // This is true when each of SENA, ICBF, ESAP and MINEDU is 'N' or 'O'. So 20210 can only
        // fire when at least one of them has another obligatoriedad, such as 'R'.
        boolean obligatoriedadNoAplica = (TipoObligatoriedadType.N.equals(obligatoriedadDtoSena.getTpObligatoriedad()) || TipoObligatoriedadType.O
                .equals(obligatoriedadDtoSena.getTpObligatoriedad()))
                && (TipoObligatoriedadType.N.equals(obligatoriedadDtoIcbf.getTpObligatoriedad()) || TipoObligatoriedadType.O
                        .equals(obligatoriedadDtoIcbf.getTpObligatoriedad()))
                && (TipoObligatoriedadType.N.equals(obligatoriedadDtoEsap.getTpObligatoriedad()) || TipoObligatoriedadType.O
                        .equals(obligatoriedadDtoEsap.getTpObligatoriedad()))
                && (TipoObligatoriedadType.N.equals(obligatoriedadDtoMinedu.getTpObligatoriedad()) || TipoObligatoriedadType.O
                        .equals(obligatoriedadDtoMinedu.getTpObligatoriedad()));

        // In aplicaNovedades, && binds tighter than ||. VAC, IGE, LMA and SLN exempt the
        // contributor just by being present, but IRP exempts only when it is non-zero.
        if (mostarValidacionIBC && !aplicaNovedades && !obligatoriedadNoAplica) {

            planillaRegT02.getIBCOtrosParafiscales95().setConErrorCorregible(true);
            // The expected value offered as the correction is the raw text of field 45 (IBC CCF).
            planillaRegT02.getIBCOtrosParafiscales95().setValorEsperado(planillaRegT02.getIBCCCF45().getValorCrudo());

            // Error 20210 Para todas las cotizantes pertenecientes a algun subsistema con
            // obligatoriedad se debe enviar IBCOtros Parafiscales...
            excepciones.add(new ApplicationException(20210, new Object[] { planillaRegT02
                    .getIBCOtrosParafiscales95() }));

        }

        // Field 8 present with field 97 either absent or present but not parsed gives 20216. In
        // the second case the typed value is null, so the next block is skipped and no 20223 is
        // added as well.
        if ((planillaRegT02.getFechaRadicacionExt97() == null && planillaRegT02.getColResExt8Type() != null)
                || (planillaRegT02.getFechaRadicacionExt97() != null && planillaRegT02.getFechaRadicacionExt97Type() == null && planillaRegT02
                        .getColResExt8Type() != null)) {
            // Si el campo 8 viene con valor, el campo 97 no puede estar vacío. El
            // campo 97 esta mal
            excepciones.add(new ApplicationException(20216, new Object[] { planillaRegT02
                    .getFechaRadicacionExt97() }));
        }

        // This block needs a parsed field 97. The raw text is still checked again, because the
        // strict layout test below is what enforces YYYY-MM-DD.
        if (planillaRegT02.getFechaRadicacionExt97() != null && planillaRegT02.getFechaRadicacionExt97Type() != null) {

            if (!isFechaValida(planillaRegT02.getFechaRadicacionExt97().getValorCrudo())) {

                excepciones.add(new ApplicationException(20223, new Object[] { planillaRegT02
                        .getFechaRadicacionExt97(), planillaRegT02.getFechaRadicacionExt97().getNombreCampo() }));

            } else {

                if (planillaRegT02.getColResExt8Type() == null) {
                    // Si el campo 97 viene con valor, el campo 8 no puede estar vacío. El campo 8
                    // esta mal
                    excepciones.add(new ApplicationException(20215, new Object[] { planillaRegT02
                            .getFechaRadicacionExt97() }));

                } else if (planillaRegT02.getColResExt8Type() != null) {

                    // La fecha de radicación no puede ser posterior a la fecha actual
                    Calendar fechaActual = Calendar.getInstance();
                    // compareTo is negative only while the current instant is earlier than the
                    // filing date, which means a filing date in the future raises 20217.
                    if (fechaActual.compareTo(planillaRegT02.getFechaRadicacionExt97Type()) < 0) {
                        excepciones.add(new ApplicationException(20217, new Object[] { planillaRegT02
                                .getFechaRadicacionExt97() }));
                    }
                }
            }
        }

        // Nothing is thrown when no rule failed. The subsystem IBCs set above remain written even
        // when an exception is thrown.
        if (excepciones.size() > 0) {
            throw new ApplicationException(excepciones);
        }
    }

    /**
     * Método que valida si una fecha es valida; la fecha tiene que estar en el formato
     * establecido YYYY-MM-DD
     *
     * @param fecha
     * @return
     */
    public static boolean isFechaValida(String fecha) {
        try {
            // A new formatter is built on every call because SimpleDateFormat keeps mutable state,
            // and sharing one would make this static method unsafe across threads.
            SimpleDateFormat formatoFecha = new SimpleDateFormat("yyyy-MM-dd");
            Calendar fechap = Calendar.getInstance();
            fechap.setTime(formatoFecha.parse(fecha));
            // Parsing alone is not enough because the default parser is lenient about the number
            // of digits. "21-1-5" parses as a date but fails the length checks, and
            // "2021-01-05xyz" parses its prefix but fails because "05xyz" has five characters.
            String[] fechaVector = fecha.split("-");

            if (fechaVector.length != 3) {
                return false;
            }

            if (fechaVector[0].length() != 4) {
                return false;
            }

            if (fechaVector[1].length() != 2) {
                return false;
            }

            if (fechaVector[2].length() != 2) {
                return false;
            }

            // Month and day values are not range-checked. The lenient parser rolls "2021-02-30"
            // into March, and this still returns true.
            return true;
        } catch (ParseException e) {
            return false;
        }

    }

    private void validacionHorasLaboradas(PlanillaCotizanteDTO planillaCotizanteDTO,
            PlanillaRegT02 planillaRegT02) throws ApplicationException {

    }

}
