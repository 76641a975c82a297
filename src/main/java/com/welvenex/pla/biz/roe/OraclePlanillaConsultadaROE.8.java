package com.welvenex.pla.biz.roe;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.transfer.PlanillaTotalPensionDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalSaludDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalSubSistemaDTO;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;

/**
 * Builds the yearly DIAN subsystem summary query, runs it, and maps each result row into the
 * pension, health and other subsystem totals DTOs.
 */
public class OraclePlanillaConsultadaROE extends CommonROE {

	private static final Logger logger = Logger.getLogger(OraclePlanillaConsultadaROE.class.getName());

	private static boolean esPension = false;

	private static boolean esSalud = false;

	private final StringBuilder UNION_ALL = new StringBuilder(" UNION ALL ");

	private final StringBuilder TIPO_PLANILLA = new StringBuilder(" and sa.id_soi_tp_planilla = :idSoiTpPlanilla ");

	private final StringBuilder GROUP_BY_RESUMEN_CONSULTA_SUB = new StringBuilder("\t ) " + "GROUP BY cod_administradora, num_identificacion, nombre_mostrar, id_subsistema, nombre_soporte ");

	public HashMap<TipoSubSistemasType, Collection<PlanillaTotalSubSistemaDTO>> consultarResumenTotalesSubSistemaReporteAnualDian(Integer p_anoConsulta, Long p_idSoiAportante, Integer p_idSoiTpPlanilla, Integer p_idSoiSubsistema) throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		PlanillaTotalSubSistemaDTO planillaTotalSubSistemaDTO = null;
		HashMap<TipoSubSistemasType, Collection<PlanillaTotalSubSistemaDTO>> totalesSubsistema = new HashMap<TipoSubSistemasType, Collection<PlanillaTotalSubSistemaDTO>>();
		Integer idSubsistema = null;
		TipoSubSistemasType tipoSubsistema = null;
		StringBuilder sql = new StringBuilder();
		boolean esConsulta1 = false;

		try {

			sql.append(SELECT_RESUMEN_CONSULTA_SUB);
			if (p_idSoiSubsistema != null && p_idSoiSubsistema != -1) {
				esConsulta1 = true;
				tipoSubsistema = TipoSubSistemasType.getTipoSubSistemasXId(p_idSoiSubsistema);
				switch (tipoSubsistema) {
					case SUBSISTEMA_PENSION:
					case SUBSISTEMA_SOLIDARIDAD:
					case SUBSISTEMA_SUBSISTENCIA:
						sql.append(CONSULTA_TOTALES_PENSION);
						break;
					case SUBSISTEMA_SALUD:
						sql.append(CONSULTA_TOTALES_SALUD);
						break;
					case SUBSISTEMA_ARP:
						sql.append(CONSULTA_TOTALES_ARP);
						break;
					case SUBSISTEMA_CCF:
					case SUBSISTEMA_ESAP:
					case SUBSISTEMA_ICBF:
					case SUBSISTEMA_MINEDU:
					case SUBSISTEMA_SENA:
						sql.append(CONSULTA_TOTALES_PF);
						sql.append("and b.id_soi_subsistema = ").append(p_idSoiSubsistema);
						break;
					default:
						break;
				}

				if (p_idSoiTpPlanilla != null) {
					sql.append(TIPO_PLANILLA);
				}
			} else {
				esConsulta1 = true;
				sql.append(CONSULTA_TOTALES_PENSION);
				if (p_idSoiTpPlanilla != null) {
					sql.append(TIPO_PLANILLA);
				}
				sql.append(UNION_ALL).append(CONSULTA_TOTALES_SALUD);
				if (p_idSoiTpPlanilla != null) {
					sql.append(TIPO_PLANILLA);
				}
				sql.append(UNION_ALL).append(CONSULTA_TOTALES_ARP);
				if (p_idSoiTpPlanilla != null) {
					sql.append(TIPO_PLANILLA);
				}
				sql.append(UNION_ALL).append(CONSULTA_TOTALES_PF);
				if (p_idSoiTpPlanilla != null) {
					sql.append(TIPO_PLANILLA);
				}
			}

			sql.append(GROUP_BY_RESUMEN_CONSULTA_SUB);

			ps = (OraclePreparedStatement) this.getConnection().prepareStatement(sql.toString());
			ps.setLongAtName("idSoiAportante", p_idSoiAportante);
			ps.setIntAtName("anoConsulta", p_anoConsulta);

			if (p_idSoiTpPlanilla != null) {
				ps.setIntAtName("idSoiTpPlanilla", p_idSoiTpPlanilla);
			}

			logger.debug("SQL-ConsultaTotales: [SQL:" + sql.toString() + "]" +
			"[anoConsulta:[" + p_anoConsulta + "]");

			rst = ps.executeQuery();
			while (rst.next()) {
				idSubsistema = rst.getInt("id_subsistema");
				tipoSubsistema = TipoSubSistemasType.getTipoSubSistemasXId(idSubsistema);
				if (tipoSubsistema == TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD ||
					tipoSubsistema == TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA) {
					tipoSubsistema = TipoSubSistemasType.SUBSISTEMA_PENSION;
				}

				if (!totalesSubsistema.containsKey(tipoSubsistema)) {
					totalesSubsistema.put(tipoSubsistema, new ArrayList<PlanillaTotalSubSistemaDTO>());
				}

				switch (tipoSubsistema) {
					case SUBSISTEMA_PENSION:
						if (esConsulta1) {
							esPension = true;
						}

						planillaTotalSubSistemaDTO = getTotalResumenSubSistema(rst);
						totalesSubsistema.get(TipoSubSistemasType.SUBSISTEMA_PENSION).add(planillaTotalSubSistemaDTO);
						break;
					case SUBSISTEMA_SOLIDARIDAD:
						planillaTotalSubSistemaDTO = getTotalResumenSubSistema(rst);
						totalesSubsistema.get(TipoSubSistemasType.SUBSISTEMA_PENSION).add(planillaTotalSubSistemaDTO);
						break;
					case SUBSISTEMA_SUBSISTENCIA:
						planillaTotalSubSistemaDTO = getTotalResumenSubSistema(rst);
						totalesSubsistema.get(TipoSubSistemasType.SUBSISTEMA_PENSION).add(planillaTotalSubSistemaDTO);
						break;
					case SUBSISTEMA_SALUD:
						if (esConsulta1) {
							esSalud = true;
						}
						planillaTotalSubSistemaDTO = getTotalResumenSubSistema(rst);
						totalesSubsistema.get(tipoSubsistema).add(planillaTotalSubSistemaDTO);
						break;
					case SUBSISTEMA_ARP:
						planillaTotalSubSistemaDTO = getTotalResumenSubSistema(rst);
						totalesSubsistema.get(tipoSubsistema).add(planillaTotalSubSistemaDTO);
						break;
					case SUBSISTEMA_CCF:
						planillaTotalSubSistemaDTO = getTotalResumenSubSistema(rst);
						totalesSubsistema.get(tipoSubsistema).add(planillaTotalSubSistemaDTO);
						break;
					case SUBSISTEMA_ESAP:
						planillaTotalSubSistemaDTO = getTotalResumenSubSistema(rst);
						totalesSubsistema.get(tipoSubsistema).add(planillaTotalSubSistemaDTO);
						break;
					case SUBSISTEMA_ICBF:
						planillaTotalSubSistemaDTO = getTotalResumenSubSistema(rst);
						totalesSubsistema.get(tipoSubsistema).add(planillaTotalSubSistemaDTO);
						break;
					case SUBSISTEMA_MINEDU:
						planillaTotalSubSistemaDTO = getTotalResumenSubSistema(rst);
						totalesSubsistema.get(tipoSubsistema).add(planillaTotalSubSistemaDTO);
						break;
					case SUBSISTEMA_SENA:
						planillaTotalSubSistemaDTO = getTotalResumenSubSistema(rst);
						totalesSubsistema.get(tipoSubsistema).add(planillaTotalSubSistemaDTO);
						break;
					default:
						break;
				}
			}
		} catch (SQLException se) {
			logger.error("SQL-Error: [SQL:" + sql.toString() + "]" +
			"[anoConsulta:[" + p_anoConsulta + "]", se);
			throw new SystemException(0, se);
		} finally {
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}

		return totalesSubsistema;
	}

	private PlanillaTotalPensionDTO getTotalesPension(ResultSet rst) throws SQLException {

		PlanillaTotalPensionDTO planillaTotalPensionDTO = new PlanillaTotalPensionDTO();
		planillaTotalPensionDTO.setIdSoiAdministradora(rst.getInt("id_administradora"));
		planillaTotalPensionDTO.setNombreAdministradora(rst.getString("nombre_admin"));
		planillaTotalPensionDTO.setCodigoAdministradoraPensiones(rst.getString("cod_administradora"));
		planillaTotalPensionDTO.setNitAdministradoraPensiones(rst.getString("num_identificacion"));
		planillaTotalPensionDTO.setTotalAfiliadosAdministradora(rst.getLong("num_afiliados"));
		planillaTotalPensionDTO.setTotalAfiliadosNoRepetidosAdministradora(rst.getLong("num_afiliados_no_rep"));
		planillaTotalPensionDTO.setVlrTotalCotizacionObligacionesReportadas(getNotNullField(rst.getBigDecimal("valor_cot_oblg")));
		planillaTotalPensionDTO.setVlrTotalCotizacionVoluntariaReportadas(getNotNullField(rst.getBigDecimal("valor_cot_vol_czte")));
		planillaTotalPensionDTO.setVlrTotalCotizacionVoluntariaAportante(getNotNullField(rst.getBigDecimal("valor_cot_vol_apte")));
		planillaTotalPensionDTO.setVlrAporteFondoSolidaridadSubCtaSolidaridad(getNotNullField(rst.getBigDecimal("valor_fsp_sol")));
		planillaTotalPensionDTO.setVlrAporteFondoSolidaridadSubCtaSubsistencia(getNotNullField(rst.getBigDecimal("valor_fsp_sub")));
		planillaTotalPensionDTO.setValorInteresMoraSobreCotizaciones(getNotNullField(rst.getBigDecimal("mora_cot_oblg")));
		planillaTotalPensionDTO.setValorInteresMoraSobreAporteFondoSolidaridad(getNotNullField(rst.getBigDecimal("mora_fsp_sol")));
		planillaTotalPensionDTO.setValorInteresMoraSobreAporteFondoSolidaridadSubsistencia(getNotNullField(rst.getBigDecimal("mora_fsp_sub")));
		planillaTotalPensionDTO.setTotalPagarAdministradora(getNotNullField(rst.getBigDecimal("valor_total_pago")));
		planillaTotalPensionDTO.setNombreSoporte(rst.getString("nombre_soporte"));

		BigDecimal sumaMoraFsp = planillaTotalPensionDTO.getValorInteresMoraSobreAporteFondoSolidaridadSubsistencia().add(planillaTotalPensionDTO.getValorInteresMoraSobreAporteFondoSolidaridad());
		planillaTotalPensionDTO.setSumaMoraFsp(sumaMoraFsp);

		BigDecimal totalAportes = planillaTotalPensionDTO.getVlrTotalCotizacionObligacionesReportadas()
			.add(planillaTotalPensionDTO.getVlrTotalCotizacionVoluntariaReportadas())
			.add(planillaTotalPensionDTO.getVlrTotalCotizacionVoluntariaAportante())
			.add(planillaTotalPensionDTO.getVlrAporteFondoSolidaridadSubCtaSolidaridad())
			.add(planillaTotalPensionDTO.getVlrAporteFondoSolidaridadSubCtaSubsistencia());
		planillaTotalPensionDTO.setTotalAportes(totalAportes);

		BigDecimal totalMora = sumaMoraFsp.add(planillaTotalPensionDTO.getValorInteresMoraSobreCotizaciones());
		planillaTotalPensionDTO.setTotalMora(totalMora);

		return planillaTotalPensionDTO;
	}

	private PlanillaTotalSaludDTO getTotalesSalud(ResultSet rst) throws SQLException {

		PlanillaTotalSaludDTO planillaTotalSaludDTO = new PlanillaTotalSaludDTO();
		planillaTotalSaludDTO.setIdSoiAdministradora(rst.getInt("id_administradora"));
		planillaTotalSaludDTO.setCodigoAdministradoraSalud(rst.getString("cod_administradora"));
		planillaTotalSaludDTO.setNombreAdministradora(rst.getString("nombre_admin"));
		planillaTotalSaludDTO.setNitAdministradoraSalud(rst.getString("num_identificacion"));
		planillaTotalSaludDTO.setTotalAfiliadosAdministradora(rst.getLong("num_afiliados"));
		planillaTotalSaludDTO.setTotalAfiliadosNoRepetidosAdministradora(rst.getLong("num_afiliados_no_rep"));
		planillaTotalSaludDTO.setVlrTotalCotizacionObligacionesAportadas(getNotNullField(rst.getBigDecimal("valor_cot_oblg")));
		planillaTotalSaludDTO.setVlrTotalUPCAdicionalesAportadas(getNotNullField(rst.getBigDecimal("valor_upc")));
		planillaTotalSaludDTO.setNumeroAutorizacionPagoIncapacidades(rst.getString("numero_autorizacion_inc"));
		planillaTotalSaludDTO.setVlrTotalIncapacidadesPagadas(getNotNullField(rst.getBigDecimal("valor_autorizacion_inc")));
		planillaTotalSaludDTO.setNumeroAutorizacionDescuentoMaternidad(rst.getString("numero_autorizacion_lic"));
		planillaTotalSaludDTO.setVlrTotalLicensiaMaternidad(getNotNullField(rst.getBigDecimal("valor_autorizacion_lic")));
		planillaTotalSaludDTO.setVlrNetoAportesCotizacion(getNotNullField(rst.getBigDecimal("valor_neto_aportes")));
		planillaTotalSaludDTO.setVlrInteresMoraCotizacionObligatoria(getNotNullField(rst.getBigDecimal("mora_cot_oblg")));
		planillaTotalSaludDTO.setVlrInteresMoraUPCAdicionales(getNotNullField(rst.getBigDecimal("mora_upc")));
		planillaTotalSaludDTO.setVlrSubtotalAportesCotizacion(getNotNullField(rst.getBigDecimal("subtotal_aporte_coti")));
		planillaTotalSaludDTO.setVlrSubtotalAportesUPCAdicionales(getNotNullField(rst.getBigDecimal("subtotal_aporte_upc")));
		planillaTotalSaludDTO.setNumeroFormularioUnicoPlanilla(rst.getString("numero_planilla_saf"));
		planillaTotalSaludDTO.setVlrSaldoFavorPeriodoAnteriorObligatorio(getNotNullField(rst.getBigDecimal("valor_planilla_saf")));
		planillaTotalSaludDTO.setVlrSaldoFavorPeriodoAnteriorUPC(getNotNullField(rst.getBigDecimal("valor_saf_upc")));
		planillaTotalSaludDTO.setVlrTotalPagarCotizacionObligatoria(getNotNullField(rst.getBigDecimal("pago_cotizacion_oblg")));
		planillaTotalSaludDTO.setVlrTotalPagarUPCAdicional(getNotNullField(rst.getBigDecimal("pago_upc")));
		planillaTotalSaludDTO.setVlrPagarFosyga(getNotNullField(rst.getBigDecimal("valor_fosyga")));
		planillaTotalSaludDTO.setSumatoriaIbcFosyga(getNotNullField(rst.getBigDecimal("valor_fosyga")));
		planillaTotalSaludDTO.setVlrTotalPagarAdministradora(getNotNullField(rst.getBigDecimal("valor_total_pago")));
		planillaTotalSaludDTO.setNombreSoporte(rst.getString("nombre_soporte"));

		BigDecimal totalMora = planillaTotalSaludDTO.getVlrInteresMoraCotizacionObligatoria().add(planillaTotalSaludDTO.getVlrInteresMoraUPCAdicionales());
		planillaTotalSaludDTO.setTotalMora(totalMora);

		BigDecimal totalDescuentos = planillaTotalSaludDTO.getVlrTotalIncapacidadesPagadas().add(planillaTotalSaludDTO.getVlrTotalLicensiaMaternidad()).add(planillaTotalSaludDTO.getVlrSaldoFavorPeriodoAnteriorObligatorio());
		planillaTotalSaludDTO.setTotalDescuentos(totalDescuentos);

		BigDecimal vlrNetoAportesCotizacionConDescuentos = BigDecimal.ZERO;
		vlrNetoAportesCotizacionConDescuentos = vlrNetoAportesCotizacionConDescuentos.add(planillaTotalSaludDTO.getVlrNetoAportesCotizacion());
		if (planillaTotalSaludDTO.getVlrSaldoFavorPeriodoAnteriorObligatorio() != null) {
			vlrNetoAportesCotizacionConDescuentos = vlrNetoAportesCotizacionConDescuentos.add(planillaTotalSaludDTO.getVlrSaldoFavorPeriodoAnteriorObligatorio().negate());
		}
		if (planillaTotalSaludDTO.getVlrTotalUPCAdicionalesAportadas() != null) {
			vlrNetoAportesCotizacionConDescuentos = vlrNetoAportesCotizacionConDescuentos.add(planillaTotalSaludDTO.getVlrTotalUPCAdicionalesAportadas());
		}
		planillaTotalSaludDTO.setVlrNetoAportesCotizacionConDescuentos(vlrNetoAportesCotizacionConDescuentos);

		return planillaTotalSaludDTO;
	}
}
