package com.welvenex.pla.biz.roe;

import com.welvenex.pla.biz.transfer.PlanillaTotalCajaCompensacionDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalEsapDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalIcbfDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalMinEducacionDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalRiesgosProfesionalesDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalSenaDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalSubSistemaDTO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonROE;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;

public class OraclePlanillaConsultadaROE extends CommonROE {

    private static boolean esPension = false;
    private static boolean esSalud = false;

    /**
     * Método que recibe un cursor ref y lo mapea hacia un objeto PlanillaTotalRiesgosProfesionalesDTO.
     *
     * @param rst datos consultados
     * @return planillaTotalRiesgosProfesionalesDTO PlanillaTotalRiesgosProfesionalesDTO.
     * @throws SQLException the sQL exception
     */
    private PlanillaTotalRiesgosProfesionalesDTO getTotalesRiesgos(final ResultSet rst) throws SQLException {
        final PlanillaTotalRiesgosProfesionalesDTO planillaTotalRiesgosProfesionalesDTO = new PlanillaTotalRiesgosProfesionalesDTO();
        planillaTotalRiesgosProfesionalesDTO.setIdSoiAdministradora(rst.getInt("id_administradora"));
        planillaTotalRiesgosProfesionalesDTO.setNombreAdministradora(rst.getString("nombre_admin"));
        planillaTotalRiesgosProfesionalesDTO.setCodigoARP(rst.getString("cod_administradora"));
        planillaTotalRiesgosProfesionalesDTO.setNitARP(rst.getString("num_identificacion"));
        planillaTotalRiesgosProfesionalesDTO.setTotalAfiliadosAdministradora(rst.getLong("num_afiliados"));
        planillaTotalRiesgosProfesionalesDTO.setTotalAfiliadosNoRepetidosAdministradora(rst.getLong("num_afiliados_no_rep"));
        planillaTotalRiesgosProfesionalesDTO.setVlrTotalCotizacionReportada(getNotNullField(rst.getBigDecimal("valor_cot_oblg")));
        planillaTotalRiesgosProfesionalesDTO.setNumeroAutorizacionPagoIncapacidades(rst.getString("numero_autorizacion_inc"));
        planillaTotalRiesgosProfesionalesDTO.setVlrTotalIncapacidadesPagadas(getNotNullField(rst.getBigDecimal("valor_autorizacion_inc")));
        planillaTotalRiesgosProfesionalesDTO.setVlrAportesPagadosOtrosSistemas(getNotNullField(rst.getBigDecimal("valor_fsp_sol")));
        planillaTotalRiesgosProfesionalesDTO.setVlrNetoAportesCotizacion(getNotNullField(rst.getBigDecimal("valor_neto_aportes")));
        planillaTotalRiesgosProfesionalesDTO.setValorInteresMoraLiquidacionObligatoria(getNotNullField(rst.getBigDecimal("mora_cot_oblg")));
        planillaTotalRiesgosProfesionalesDTO.setSubtotalAportesCotizacion(getNotNullField(rst.getBigDecimal("subtotal_aporte_coti")));
        planillaTotalRiesgosProfesionalesDTO.setNumeroFormularioUnico(rst.getString("numero_planilla_saf"));
        planillaTotalRiesgosProfesionalesDTO.setVlrSaldoPeriodoAnterior(getNotNullField(rst.getBigDecimal("valor_planilla_saf")));
        planillaTotalRiesgosProfesionalesDTO.setFondoRiesgosProfesionales(getNotNullField(rst.getBigDecimal("valor_fosyga")));
        planillaTotalRiesgosProfesionalesDTO.setVlrTotalPagarAdministradora(getNotNullField(rst.getBigDecimal("valor_total_pago")));
        planillaTotalRiesgosProfesionalesDTO.setNombreSoporte(rst.getString("nombre_soporte"));

        final BigDecimal totalMora = planillaTotalRiesgosProfesionalesDTO.getValorInteresMoraLiquidacionObligatoria();
        planillaTotalRiesgosProfesionalesDTO.setTotalMora(totalMora);

        BigDecimal totalDescuentos = BigDecimal.ZERO;
        if (planillaTotalRiesgosProfesionalesDTO.getVlrSaldoPeriodoAnterior() != null) {
            totalDescuentos = totalDescuentos.add(planillaTotalRiesgosProfesionalesDTO.getVlrSaldoPeriodoAnterior());
        }
        if (planillaTotalRiesgosProfesionalesDTO.getVlrTotalIncapacidadesPagadas() != null) {
            totalDescuentos = totalDescuentos.add(planillaTotalRiesgosProfesionalesDTO.getVlrTotalIncapacidadesPagadas());
        }
        if (planillaTotalRiesgosProfesionalesDTO.getVlrAportesPagadosOtrosSistemas() != null) {
            totalDescuentos = totalDescuentos.add(planillaTotalRiesgosProfesionalesDTO.getVlrAportesPagadosOtrosSistemas());
        }
        planillaTotalRiesgosProfesionalesDTO.setTotalDescuentos(totalDescuentos);

        BigDecimal vlrNetoAportesCotizacionConDescuentos = BigDecimal.ZERO;
        vlrNetoAportesCotizacionConDescuentos = vlrNetoAportesCotizacionConDescuentos.add(planillaTotalRiesgosProfesionalesDTO.getVlrNetoAportesCotizacion());
        if (planillaTotalRiesgosProfesionalesDTO.getVlrSaldoPeriodoAnterior() != null) {
            vlrNetoAportesCotizacionConDescuentos = vlrNetoAportesCotizacionConDescuentos.add(planillaTotalRiesgosProfesionalesDTO
                    .getVlrSaldoPeriodoAnterior().negate());
        }
        planillaTotalRiesgosProfesionalesDTO.setVlrNetoAportesCotizacionConDescuentos(vlrNetoAportesCotizacionConDescuentos);

        return planillaTotalRiesgosProfesionalesDTO;

    }

    /**
     * Método que recibe un cursor ref y lo mapea hacia un objeto PlanillaTotalCajaCompensacionDTO.
     *
     * @param rst the rst
     * @return planillaTotalCajaCompensacionDTO PlanillaTotalCajaCompensacionDTO.
     * @throws SQLException the sQL exception
     */
    private PlanillaTotalCajaCompensacionDTO getTotalesCCF(final ResultSet rst) throws SQLException {
        final PlanillaTotalCajaCompensacionDTO planillaTotalCajaCompensacionDTO = new PlanillaTotalCajaCompensacionDTO();
        planillaTotalCajaCompensacionDTO.setIdSoiAdministradora(rst.getInt("id_administradora"));
        planillaTotalCajaCompensacionDTO.setNombreAdministradora(rst.getString("nombre_admin"));
        planillaTotalCajaCompensacionDTO.setCodigoCCF(rst.getString("cod_administradora"));
        planillaTotalCajaCompensacionDTO.setNitCCF(rst.getString("num_identificacion"));
        planillaTotalCajaCompensacionDTO.setTotalAfiliadosCCF(rst.getLong("num_afiliados"));
        planillaTotalCajaCompensacionDTO.setTotalAfiliadosNoRepetidosAdministradora(rst.getLong("num_afiliados_no_rep"));
        planillaTotalCajaCompensacionDTO.setVlrAportesACCF(rst.getBigDecimal("valor_cot_oblg"));
        planillaTotalCajaCompensacionDTO.setVlrInteresMora(rst.getBigDecimal("mora_cot_oblg"));
        planillaTotalCajaCompensacionDTO.setVlrTotalPagarCCF(rst.getBigDecimal("valor_total_pago"));
        planillaTotalCajaCompensacionDTO.setNombreSoporte(rst.getString("nombre_soporte"));
        return planillaTotalCajaCompensacionDTO;
    }

    /**
     * Método que recibe un cursor ref y lo mapea hacia un objeto PlanillaTotalEsapDTO.
     *
     * @param rst the rst
     * @return planillaTotalEsapDTO PlanillaTotalEsapDTO.
     * @throws SQLException the sQL exception
     */
    private PlanillaTotalEsapDTO getTotalesESAP(final ResultSet rst) throws SQLException {
        final PlanillaTotalEsapDTO planillaTotalEsapDTO = new PlanillaTotalEsapDTO();
        planillaTotalEsapDTO.setIdSoiAdministradora(rst.getInt("id_administradora"));
        planillaTotalEsapDTO.setCodigoAdministradora(rst.getString("cod_administradora"));
        planillaTotalEsapDTO.setNombreAdministradora(rst.getString("nombre_admin"));
        planillaTotalEsapDTO.setNitESAP(rst.getString("num_identificacion"));
        planillaTotalEsapDTO.setNumeroPersonas(rst.getLong("num_afiliados"));
        planillaTotalEsapDTO.setTotalAfiliadosNoRepetidosAdministradora(rst.getLong("num_afiliados_no_rep"));
        planillaTotalEsapDTO.setVlrPagar(rst.getBigDecimal("valor_cot_oblg"));
        planillaTotalEsapDTO.setVlrInteresMora(rst.getBigDecimal("mora_cot_oblg"));
        planillaTotalEsapDTO.setVlrTotalPagar(rst.getBigDecimal("valor_total_pago"));
        planillaTotalEsapDTO.setNombreSoporte(rst.getString("nombre_soporte"));

        return planillaTotalEsapDTO;
    }

    /**
     * Método que recibe un cursor ref y lo mapea hacia un objeto PlanillaTotalIcbfDTO.
     *
     * @param rst the rst
     * @return planillaTotalIcbfDTO PlanillaTotalIcbfDTO.
     * @throws SQLException the sQL exception
     */
    private PlanillaTotalIcbfDTO getTotalesICBF(final ResultSet rst) throws SQLException {
        final PlanillaTotalIcbfDTO planillaTotalIcbfDTO = new PlanillaTotalIcbfDTO();
        planillaTotalIcbfDTO.setIdSoiAdministradora(rst.getInt("id_administradora"));
        planillaTotalIcbfDTO.setCodigoIcbf(rst.getString("cod_administradora"));
        planillaTotalIcbfDTO.setNombreAdministradora(rst.getString("nombre_admin"));
        planillaTotalIcbfDTO.setNitICBF(rst.getString("num_identificacion"));
        planillaTotalIcbfDTO.setNumeroPersonas(rst.getLong("num_afiliados"));
        planillaTotalIcbfDTO.setTotalAfiliadosNoRepetidosAdministradora(rst.getLong("num_afiliados_no_rep"));
        planillaTotalIcbfDTO.setVlrAportes(rst.getBigDecimal("valor_cot_oblg"));
        planillaTotalIcbfDTO.setVlrInteresMora(rst.getBigDecimal("mora_cot_oblg"));
        planillaTotalIcbfDTO.setVlrTotalPagar(rst.getBigDecimal("valor_total_pago"));
        planillaTotalIcbfDTO.setNombreSoporte(rst.getString("nombre_soporte"));
        return planillaTotalIcbfDTO;
    }

    /**
     * Método que recibe un cursor ref y lo mapea hacia un objeto PlanillaTotalMinEducacionDTO.
     *
     * @param rst the rst
     * @return planillaTotalMinEducacionDTO PlanillaTotalMinEducacionDTO.
     * @throws SQLException the sQL exception
     */
    private PlanillaTotalMinEducacionDTO getTotalesMinedu(final ResultSet rst) throws SQLException {
        final PlanillaTotalMinEducacionDTO planillaTotalMinEducacionDTO = new PlanillaTotalMinEducacionDTO();
        planillaTotalMinEducacionDTO.setIdAdministradora(rst.getInt("id_administradora"));
        planillaTotalMinEducacionDTO.setCodigoAdministradora(rst.getString("cod_administradora"));
        planillaTotalMinEducacionDTO.setNombreAdministradora(rst.getString("nombre_admin"));
        planillaTotalMinEducacionDTO.setNitMEN(rst.getString("num_identificacion"));
        planillaTotalMinEducacionDTO.setNumeroPersonas(rst.getLong("num_afiliados"));
        planillaTotalMinEducacionDTO.setTotalAfiliadosNoRepetidosAdministradora(rst.getLong("num_afiliados_no_rep"));
        planillaTotalMinEducacionDTO.setVlrPagar(rst.getBigDecimal("valor_cot_oblg"));
        planillaTotalMinEducacionDTO.setVlrInteresMora(rst.getBigDecimal("mora_cot_oblg"));
        planillaTotalMinEducacionDTO.setVlrTotalPagar(rst.getBigDecimal("valor_total_pago"));
        planillaTotalMinEducacionDTO.setNombreSoporte(rst.getString("nombre_soporte"));
        return planillaTotalMinEducacionDTO;
    }

    /**
     * Método que recibe un cursor ref y lo mapea hacia un objeto PlanillaTotalSenaDTO.
     *
     * @param rst the rst
     * @return planillaTotalSenaDTO PlanillaTotalSenaDTO.
     * @throws SQLException the sQL exception
     */
    private PlanillaTotalSenaDTO getTotalesSena(final ResultSet rst) throws SQLException {
        final PlanillaTotalSenaDTO planillaTotalSenaDTO = new PlanillaTotalSenaDTO();
        planillaTotalSenaDTO.setIdSoiAdministradora(rst.getInt("id_administradora"));
        planillaTotalSenaDTO.setCodigoAdministradora(rst.getString("cod_administradora"));
        planillaTotalSenaDTO.setNombreAdministradora(rst.getString("nombre_admin"));
        planillaTotalSenaDTO.setNitSENA(rst.getString("num_identificacion"));
        planillaTotalSenaDTO.setNumeroPersonas(rst.getLong("num_afiliados"));
        planillaTotalSenaDTO.setTotalAfiliadosNoRepetidosAdministradora(rst.getLong("num_afiliados_no_rep"));
        planillaTotalSenaDTO.setVlrAportesParafiscales(rst.getBigDecimal("valor_cot_oblg"));
        planillaTotalSenaDTO.setVlrInteresMoraSobreAporte(rst.getBigDecimal("mora_cot_oblg"));
        planillaTotalSenaDTO.setVlrTotalPagarSENA(rst.getBigDecimal("valor_total_pago"));
        planillaTotalSenaDTO.setNombreSoporte(rst.getString("nombre_soporte"));
        return planillaTotalSenaDTO;
    }

    /**
     * Método que recibe un cursor ref y lo mapea hacia un objeto PlanillaTotalSubSistemaDTO.
     *
     * @param rst the rst
     * @return planillaTotalSubSistemaDTO PlanillaTotalSubSistemaDTO.
     * @throws SQLException the sQL exception
     */
    private PlanillaTotalSubSistemaDTO getTotalSubSistema(final ResultSet rst) throws SQLException {
        final PlanillaTotalSubSistemaDTO planillaTotalSubSistemaDTO = new PlanillaTotalSubSistemaDTO();
        planillaTotalSubSistemaDTO.setCodigoAdministradora(rst.getString("cod_administradora"));
        planillaTotalSubSistemaDTO.setNitAdministradora(rst.getString("num_identificacion"));
        planillaTotalSubSistemaDTO.setNombreAdministradora(rst.getString("nombre_mostrar"));
        planillaTotalSubSistemaDTO.setNombreTipoPlanilla(rst.getString("tipoPlanilla"));
        planillaTotalSubSistemaDTO.setNumeroPlanilla(rst.getString("numeroPlanilla"));
        planillaTotalSubSistemaDTO.setPeriodoOtros(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("periodo_otros")));
        planillaTotalSubSistemaDTO.setPeriodoSalud(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("periodo_salud")));
        planillaTotalSubSistemaDTO.setFechaPagoEfectiva(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaPago")));
        planillaTotalSubSistemaDTO.setTotalAfiliadosAdministradora(rst.getLong("num_afiliados"));
        planillaTotalSubSistemaDTO.setTotalAfiliadosNoRepetidosAdministradora(rst.getLong("num_afiliados_no_rep"));
        planillaTotalSubSistemaDTO.setVlrCotizacionObligatoria(getNotNullField(rst.getBigDecimal("total_cot")));
        planillaTotalSubSistemaDTO.setVlrCotizacionVoluntariaCzte(getNotNullField(rst.getBigDecimal("valor_cot_vol_czte")));
        planillaTotalSubSistemaDTO.setVlrCotizacionVoluntariaApte(getNotNullField(rst.getBigDecimal("valor_cot_vol_apte")));
        planillaTotalSubSistemaDTO.setVlrFspSolidaridad(getNotNullField(rst.getBigDecimal("valor_fsp_sol")));
        planillaTotalSubSistemaDTO.setVlrFspSubsistencia(getNotNullField(rst.getBigDecimal("valor_fsp_sub")));
        planillaTotalSubSistemaDTO.setVlrMoraCotizacionObligatoria(getNotNullField(rst.getBigDecimal("total_mora")));
        planillaTotalSubSistemaDTO.setVlrMoraFspSolidaridad(getNotNullField(rst.getBigDecimal("mora_fsp_sol")));
        planillaTotalSubSistemaDTO.setVlrMoraFspSubsistencia(getNotNullField(rst.getBigDecimal("mora_fsp_sub")));
        planillaTotalSubSistemaDTO.setVlrMoraTotalFsp(getNotNullField(rst.getBigDecimal("mora_fsp")));
        planillaTotalSubSistemaDTO.setVlrTotalCotizacion(getNotNullField(rst.getBigDecimal("valor_cot_oblg")));
        planillaTotalSubSistemaDTO.setVlrTotalMora(getNotNullField(rst.getBigDecimal("mora_cot_oblg")));
        planillaTotalSubSistemaDTO.setVlrTotalPago(getNotNullField(rst.getBigDecimal("valor_total_pago")));
        planillaTotalSubSistemaDTO.setVlrUpc(getNotNullField(rst.getBigDecimal("valor_upc")));
        planillaTotalSubSistemaDTO.setVlrMoraUpc(getNotNullField(rst.getBigDecimal("mora_upc")));
        planillaTotalSubSistemaDTO.setNumeroAutorizacionPagoIncapacidades(rst.getString("numero_autorizacion_inc"));
        planillaTotalSubSistemaDTO.setVlrTotalIncapacidadesPagadas(getNotNullField(rst.getBigDecimal("valor_autorizacion_inc")));
        planillaTotalSubSistemaDTO.setVlrAportesPagadosOtrosSistemas(getNotNullField(rst.getBigDecimal("valor_aportes_otros")));
        planillaTotalSubSistemaDTO.setNumeroFormularioUnico(rst.getString("numero_planilla_saf"));
        planillaTotalSubSistemaDTO.setVlrSaldoPeriodoAnterior(getNotNullField(rst.getBigDecimal("valor_planilla_saf")));
        planillaTotalSubSistemaDTO.setVlrTotalDescuento(getNotNullField(rst.getBigDecimal("total_descuento")));
        planillaTotalSubSistemaDTO.setIdSoiSubsistema(rst.getInt("id_subsistema"));
        return planillaTotalSubSistemaDTO;
    }

    /**
     * Método que recibe un cursor ref y lo mapea hacia un objeto PlanillaTotalSubSistemaDTO para la sección de totales del resumen.
     *
     * @param rst the rst
     * @return planillaTotalSubSistemaDTO PlanillaTotalSubSistemaDTO.
     * @throws SQLException the sQL exception
     */
    private PlanillaTotalSubSistemaDTO getTotalResumenSubSistema(final ResultSet rst) throws SQLException {
        final PlanillaTotalSubSistemaDTO planillaTotalSubSistemaDTO = new PlanillaTotalSubSistemaDTO();
        planillaTotalSubSistemaDTO.setCodigoAdministradora(rst.getString("cod_administradora"));
        planillaTotalSubSistemaDTO.setNitAdministradora(rst.getString("num_identificacion"));
        planillaTotalSubSistemaDTO.setNombreAdministradora(rst.getString("nombre_mostrar"));
        if (esPension) {
            BigDecimal total = getNotNullField(rst.getBigDecimal("total_cot")).add(getNotNullField(rst.getBigDecimal("valor_fsp_sol")));
            total = total.add(getNotNullField(rst.getBigDecimal("valor_fsp_sub")));
            planillaTotalSubSistemaDTO.setVlrTotalCotizacion(getNotNullField(total));
            planillaTotalSubSistemaDTO.setVlrTotalMora(getNotNullField(rst.getBigDecimal("total_mora")).add(getNotNullField(rst.getBigDecimal("mora_fsp"))));
            esPension = false;
        } else if (esSalud) {
            planillaTotalSubSistemaDTO.setVlrTotalCotizacion(getNotNullField(rst.getBigDecimal("total_cot")).add(getNotNullField(rst.getBigDecimal("valor_upc"))));
            planillaTotalSubSistemaDTO.setVlrTotalMora(getNotNullField(rst.getBigDecimal("total_mora")).add(getNotNullField(rst.getBigDecimal("mora_upc"))));
            esSalud = false;
        } else {
            planillaTotalSubSistemaDTO.setVlrTotalCotizacion(getNotNullField(rst.getBigDecimal("total_cot")));
            planillaTotalSubSistemaDTO.setVlrTotalMora(getNotNullField(rst.getBigDecimal("total_mora")));
        }
        planillaTotalSubSistemaDTO.setVlrTotalPago(getNotNullField(rst.getBigDecimal("valor_total_pago")));
        planillaTotalSubSistemaDTO.setIdSoiSubsistema(rst.getInt("id_subsistema"));
        return planillaTotalSubSistemaDTO;
    }

    /**
     * Método que verifica que el valor ingresado como parámetro no se nulo. Si es nulo le asigna un valor de zero.
     *
     * @param noNullableField Big Decimal a verificar.
     * @return big decimal
     */
    private BigDecimal getNotNullField(final BigDecimal noNullableField) {
        if (noNullableField == null) {
            return BigDecimal.ZERO;
        } else {
            return noNullableField;
        }
    }

}
