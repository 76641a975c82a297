/*
 * Computes the derived totals of each per-administrator contribution DTO, with one public method
 * per subsystem: pension, health, occupational risk, compensation fund, SENA, ICBF, ESAP and
 * education ministry. Each method returns at once on a null DTO; otherwise it reads the DTO's
 * amounts, treats null amounts as zero through validarBigDecimal, and writes its results back
 * through setters, so the argument is mutated and nothing is returned. The health and risk methods
 * chain their steps, storing each subtotal and reading it back for the next one. The total-to-pay
 * fields filled here are the ones TotalizadorPlanillaCalcularTotalAPagarPorAdm adds up. Only the
 * risk method uses instance state, for its fund rate.
 */
package com.welvenex.pla.biz.mngr.totalizador;

import com.welvenex.cfg.biz.ConfiguracionGeneralConsultaSvc;
import com.welvenex.cfg.biz.mngr.ConfiguracionGeneralConsultaCoherence;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.pla.biz.transfer.AplicadorMoraDesconectadoDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalCajaCompensacionDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalEsapDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalIcbfDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalMinEducacionDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalPensionDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalRiesgosProfesionalesDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalSaludDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalSenaDTO;
import com.raltetix.exception.ApplicationException;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.apache.log4j.Logger;

/**
 * Componente para calular los totales por administradora de los DTO
 * 
 * 
 */
public class TotalizadorPlanillaCalcularCamposTotalesPorAdm {

	/**
	 * Used only to warn when the risk fund rate has no configured numeric value.
	 */
	private static final Logger logger = Logger.getLogger(TotalizadorPlanillaCalcularCamposTotalesPorAdm.class.getName());

	/**
	 * Set only by the default constructor and read only by aplicarTotalesFinalesARP, and only when
	 * aplicadorMoraDesconectadoDTO is null; the disconnected constructor leaves it null.
	 */
	private ConfiguracionGeneralConsultaSvc configuracionGeneralConsultaSvc = null;
	/**
	 * When non-null, aplicarTotalesFinalesARP takes the fund rate parameter from this object
	 * instead of querying the configuration service.
	 */
	private AplicadorMoraDesconectadoDTO aplicadorMoraDesconectadoDTO;

	/**
	 * Constructor por defecto
	 */
	public TotalizadorPlanillaCalcularCamposTotalesPorAdm() {
		// Leaves aplicadorMoraDesconectadoDTO null, so the risk fund rate is always looked up
		// through this service.
		this.configuracionGeneralConsultaSvc = new ConfiguracionGeneralConsultaCoherence();
	}

	/**
	 * Constructor permite configurar uso por desconectado
	 * @param aplicadorMoraDesconectadoDTO Datos para realizar calculo
	 */
	public TotalizadorPlanillaCalcularCamposTotalesPorAdm(AplicadorMoraDesconectadoDTO aplicadorMoraDesconectadoDTO) {
		// The configuration service stays null here, so the risk fund rate must come from this
		// DTO's getParametroDTOTasaFondoARP.
		this.aplicadorMoraDesconectadoDTO = aplicadorMoraDesconectadoDTO;
	}

	/**
	 * Calcula los totales de la informacion de pension
	 * 
	 * @param planillaTotalPensionDTO Informacion para el calculo
	 * @throws ApplicationException Errores de negocio
	 */
	public void aplicarTotalesFinalesPension(PlanillaTotalPensionDTO planillaTotalPensionDTO) throws ApplicationException {
		// A null DTO is skipped without error, and no totals are written.
		if (planillaTotalPensionDTO == null) {
			return;
		}
		// Three accumulators start at zero so that each chain of add calls below yields a plain
		// sum of its non-null terms.
		BigDecimal valTotPag = BigDecimal.ZERO;
		BigDecimal totalAportes = BigDecimal.ZERO;
		BigDecimal totalMora = BigDecimal.ZERO;

		// Datos bases
		BigDecimal cotizacionObligatoriaReportada = validarBigDecimal(planillaTotalPensionDTO.getVlrTotalCotizacionObligacionesReportadas());

		// Both voluntary contributions, from the affiliate and from the contributor, count as
		// contributions and are included in every total.
		BigDecimal cotizacionVoluntariaAfiliado = validarBigDecimal(planillaTotalPensionDTO.getVlrTotalCotizacionVoluntariaReportadas());
		BigDecimal cotizacionVoluntariaAportante = validarBigDecimal(planillaTotalPensionDTO.getVlrTotalCotizacionVoluntariaAportante());

		// solidaridad
		BigDecimal aporteFondoSolidaridadSubCtaSolidaridad = validarBigDecimal(planillaTotalPensionDTO.getVlrAporteFondoSolidaridadSubCtaSolidaridad());
		// Both solidarity fund subaccounts are added like contributions, while their late interest
		// is counted apart as mora.
		BigDecimal aporteFondoSolidaridadSubCtaSubsistencia = validarBigDecimal(planillaTotalPensionDTO.getVlrAporteFondoSolidaridadSubCtaSubsistencia());

		// Moras
		BigDecimal interesMoraSobreCotizaciones = validarBigDecimal(planillaTotalPensionDTO.getValorInteresMoraSobreCotizaciones());
		// The three interest amounts make up totalMora and are also part of the amount to pay.
		BigDecimal interesMoraSobreAporteFondoSolidaridad = validarBigDecimal(planillaTotalPensionDTO.getValorInteresMoraSobreAporteFondoSolidaridad());
		BigDecimal interesMoraSobreAporteFondoSolidaridadSubsistencia = validarBigDecimal(planillaTotalPensionDTO.getValorInteresMoraSobreAporteFondoSolidaridadSubsistencia());

		// total a pagar
		valTotPag = valTotPag.add(cotizacionObligatoriaReportada).add(cotizacionVoluntariaAfiliado).add(cotizacionVoluntariaAportante).add(aporteFondoSolidaridadSubCtaSolidaridad).add(aporteFondoSolidaridadSubCtaSubsistencia).add(interesMoraSobreCotizaciones).add(interesMoraSobreAporteFondoSolidaridad).add(interesMoraSobreAporteFondoSolidaridadSubsistencia);
		// The amount to pay equals totalAportes plus totalMora: for example, 100000 + 20000 + 0 +
		// 1000 + 1000 in contributions and 5000 in interest give 127000.
		planillaTotalPensionDTO.setTotalPagarAdministradora(valTotPag);

		// Aportes
		totalAportes = totalAportes.add(cotizacionObligatoriaReportada).add(cotizacionVoluntariaAfiliado).add(cotizacionVoluntariaAportante).add(aporteFondoSolidaridadSubCtaSolidaridad).add(aporteFondoSolidaridadSubCtaSubsistencia);
		// total Moras
		totalMora = totalMora.add(interesMoraSobreCotizaciones).add(interesMoraSobreAporteFondoSolidaridad).add(interesMoraSobreAporteFondoSolidaridadSubsistencia);

		// Totales
		planillaTotalPensionDTO.setTotalAportes(totalAportes);
		// For the example above, totalAportes is 122000 and totalMora is 5000.
		planillaTotalPensionDTO.setTotalMora(totalMora);
	}

	/**
	 * Calcula los totales de la informacion de salud
	 * 
	 * @param planillaAportanteDTO informacion de planilla
	 * @param planillaTotalSaludDTO Informacion para el calculo
	 * @throws ApplicationException Errores de negoci
	 */
	public void aplicarTotalesFinalesSalud(PlanillaAportanteDTO planillaAportanteDTO, PlanillaTotalSaludDTO planillaTotalSaludDTO) throws ApplicationException {
		// Only the totals DTO is checked for null; planillaAportanteDTO is not read in this
		// method.
		if (planillaTotalSaludDTO == null) {
			return;
		}

		// Obligaciones aportadas
		BigDecimal vlrTotalCotizacionObligacionesAportadas = validarBigDecimal(planillaTotalSaludDTO.getVlrTotalCotizacionObligacionesAportadas());
		// Incapacidad
		BigDecimal vlrTotalIncapacidadesPagadas = validarBigDecimal(planillaTotalSaludDTO.getVlrTotalIncapacidadesPagadas());
		// Licencia de Maternidad
		BigDecimal vlrTotalLicensiaMaternidad = validarBigDecimal(planillaTotalSaludDTO.getVlrTotalLicensiaMaternidad());

		// Neto Aportes
		BigDecimal vlrNetoAportesCotizacion = vlrTotalCotizacionObligacionesAportadas.add(vlrTotalIncapacidadesPagadas.negate()).add(vlrTotalLicensiaMaternidad.negate());
		// Disability and maternity leave payments are subtracted from the mandatory contribution:
		// 500000 - 50000 - 30000 = 420000.
		planillaTotalSaludDTO.setVlrNetoAportesCotizacion(vlrNetoAportesCotizacion);

		BigDecimal vlrInteresMoraCotizacionObligatoria = validarBigDecimal(planillaTotalSaludDTO.getVlrInteresMoraCotizacionObligatoria());
		// Continues from the net value as stored in the DTO, with null read as zero.
		vlrNetoAportesCotizacion = validarBigDecimal(planillaTotalSaludDTO.getVlrNetoAportesCotizacion());
		vlrInteresMoraCotizacionObligatoria = validarBigDecimal(vlrInteresMoraCotizacionObligatoria);
		// Sub-total obligaciones
		BigDecimal vlrSubtotalAportesCotizacion = vlrNetoAportesCotizacion.add(vlrInteresMoraCotizacionObligatoria);
		// Adds late interest to the net amount: 420000 + 8000 = 428000.
		planillaTotalSaludDTO.setVlrSubtotalAportesCotizacion(vlrSubtotalAportesCotizacion);

		// UPC Adicionales

		BigDecimal vlrTotalUPCAdicionalesAportadas = validarBigDecimal(planillaTotalSaludDTO.getVlrTotalUPCAdicionalesAportadas());
		// The additional UPC amounts follow their own subtotal, kept apart from the mandatory
		// contribution until the final sum.
		BigDecimal vlrInteresMoraUPCAdicionales = validarBigDecimal(planillaTotalSaludDTO.getVlrInteresMoraUPCAdicionales());
		vlrTotalUPCAdicionalesAportadas = validarBigDecimal(vlrTotalUPCAdicionalesAportadas);
		vlrInteresMoraUPCAdicionales = validarBigDecimal(vlrInteresMoraUPCAdicionales);
		// For example, 20000 in additional UPC plus 0 interest gives 20000.
		BigDecimal vlrSubtotalAportesUPCAdicionales = vlrTotalUPCAdicionalesAportadas.add(vlrInteresMoraUPCAdicionales);
		planillaTotalSaludDTO.setVlrSubtotalAportesUPCAdicionales(vlrSubtotalAportesUPCAdicionales);

		// Saldo obligacion anterior
		vlrSubtotalAportesCotizacion = validarBigDecimal(planillaTotalSaludDTO.getVlrSubtotalAportesCotizacion());
		BigDecimal vlrSaldoFavorPeriodoAnteriorObligatorio = validarBigDecimal(planillaTotalSaludDTO.getVlrSaldoFavorPeriodoAnteriorObligatorio());
		vlrSubtotalAportesCotizacion = validarBigDecimal(vlrSubtotalAportesCotizacion);
		vlrSaldoFavorPeriodoAnteriorObligatorio = validarBigDecimal(vlrSaldoFavorPeriodoAnteriorObligatorio);
		// Subtracts the favorable balance from the previous period: 428000 - 10000 = 418000. There
		// is no floor at zero, so a balance larger than the subtotal gives a negative amount.
		BigDecimal vlrTotalPagarCotizacionObligatoria = vlrSubtotalAportesCotizacion.add(vlrSaldoFavorPeriodoAnteriorObligatorio.negate());
		planillaTotalSaludDTO.setVlrTotalPagarCotizacionObligatoria(vlrTotalPagarCotizacionObligatoria);

		// UPC adicional anterior
		vlrSubtotalAportesUPCAdicionales = validarBigDecimal(planillaTotalSaludDTO.getVlrSubtotalAportesUPCAdicionales());
		BigDecimal vlrSaldoFavorPeriodoAnteriorUPC = validarBigDecimal(planillaTotalSaludDTO.getVlrSaldoFavorPeriodoAnteriorUPC());
		vlrSubtotalAportesUPCAdicionales = validarBigDecimal(vlrSubtotalAportesUPCAdicionales);
		vlrSaldoFavorPeriodoAnteriorUPC = validarBigDecimal(vlrSaldoFavorPeriodoAnteriorUPC);
		// Subtracts the previous-period UPC balance: 20000 - 5000 = 15000, again with no floor at
		// zero.
		BigDecimal vlrTotalPagarUPCAdicional = vlrSubtotalAportesUPCAdicionales.add(vlrSaldoFavorPeriodoAnteriorUPC.negate());
		planillaTotalSaludDTO.setVlrTotalPagarUPCAdicional(vlrTotalPagarUPCAdicional);

		// total pagar
		vlrTotalPagarCotizacionObligatoria = validarBigDecimal(planillaTotalSaludDTO.getVlrTotalPagarCotizacionObligatoria());
		vlrTotalPagarUPCAdicional = validarBigDecimal(planillaTotalSaludDTO.getVlrTotalPagarUPCAdicional());
		vlrTotalPagarCotizacionObligatoria = validarBigDecimal(vlrTotalPagarCotizacionObligatoria);
		vlrTotalPagarUPCAdicional = validarBigDecimal(vlrTotalPagarUPCAdicional);
		// The amount to pay the administrator is the sum of both branches: 418000 + 15000 =
		// 433000.
		BigDecimal vlrTotalPagarAdministradora = vlrTotalPagarCotizacionObligatoria.add(vlrTotalPagarUPCAdicional);
		planillaTotalSaludDTO.setVlrTotalPagarAdministradora(vlrTotalPagarAdministradora);
	}

	/**
	 * Calcula los totales de la informacion para ARP
	 * 
	 * @param planillaTotalRiesgosProfesionalesDTO informacion para los calculos
	 * @throws ApplicationException Errores configurados en el negoci
	 */
	public void aplicarTotalesFinalesARP(PlanillaTotalRiesgosProfesionalesDTO planillaTotalRiesgosProfesionalesDTO) throws ApplicationException {
		// A null DTO leaves everything unchanged, and the fund rate is then never looked up.
		if (planillaTotalRiesgosProfesionalesDTO == null) {
			return;
		}
		BigDecimal valTotPag;

		BigDecimal vlrTotalCotizacionReportada = validarBigDecimal(planillaTotalRiesgosProfesionalesDTO.getVlrTotalCotizacionReportada());
		BigDecimal vlrTotalIncapacidadesPagadas = validarBigDecimal(planillaTotalRiesgosProfesionalesDTO.getVlrTotalIncapacidadesPagadas());
		BigDecimal vlrAportesPagadosOtrosSistemas = validarBigDecimal(planillaTotalRiesgosProfesionalesDTO.getVlrAportesPagadosOtrosSistemas());
		vlrTotalCotizacionReportada = validarBigDecimal(vlrTotalCotizacionReportada);
		vlrTotalIncapacidadesPagadas = validarBigDecimal(vlrTotalIncapacidadesPagadas);
		vlrAportesPagadosOtrosSistemas = validarBigDecimal(vlrAportesPagadosOtrosSistemas);
		// Net contribution equals reported contribution minus disabilities paid minus amounts paid
		// to other systems: 200000 - 10000 - 0 = 190000.
		valTotPag = vlrTotalCotizacionReportada.add(vlrTotalIncapacidadesPagadas.negate()).add(vlrAportesPagadosOtrosSistemas.negate());
		planillaTotalRiesgosProfesionalesDTO.setVlrNetoAportesCotizacion(valTotPag);

		valTotPag = validarBigDecimal(planillaTotalRiesgosProfesionalesDTO.getVlrNetoAportesCotizacion());
		BigDecimal valorInteresMoraLiquidacionObligatoria = validarBigDecimal(planillaTotalRiesgosProfesionalesDTO.getValorInteresMoraLiquidacionObligatoria());

		valTotPag = validarBigDecimal(valTotPag);
		valorInteresMoraLiquidacionObligatoria = validarBigDecimal(valorInteresMoraLiquidacionObligatoria);
		// Adds mandatory late interest: 190000 + 3000 = 193000.
		BigDecimal subtotalAportesCotizacion = valTotPag.add(valorInteresMoraLiquidacionObligatoria);
		planillaTotalRiesgosProfesionalesDTO.setSubtotalAportesCotizacion(subtotalAportesCotizacion);

		// Total a pagar
		subtotalAportesCotizacion = validarBigDecimal(planillaTotalRiesgosProfesionalesDTO.getSubtotalAportesCotizacion());
		BigDecimal vlrSaldoPeriodoAnterior = validarBigDecimal(planillaTotalRiesgosProfesionalesDTO.getVlrSaldoPeriodoAnterior());
		subtotalAportesCotizacion = validarBigDecimal(subtotalAportesCotizacion);
		vlrSaldoPeriodoAnterior = validarBigDecimal(vlrSaldoPeriodoAnterior);
		// Subtracts the previous-period balance: 193000 - 2000 = 191000.
		BigDecimal vlrTotalPagarAdministradora = subtotalAportesCotizacion.add(vlrSaldoPeriodoAnterior.negate());
		planillaTotalRiesgosProfesionalesDTO.setVlrTotalPagarAdministradora(vlrTotalPagarAdministradora);

		// Tasa fondo de riesgos profesionales
		ParametroDTO parametroDTOTasaFondoARP = null;

		// Cuando es por modo desconectado se calcula con el parametro pasado en la creacion de la clase
		if (aplicadorMoraDesconectadoDTO != null) {
			// In disconnected mode, the rate parameter is the one carried by the data given to the
			// constructor.
			parametroDTOTasaFondoARP = aplicadorMoraDesconectadoDTO.getParametroDTOTasaFondoARP();
		} else {
			// Consulto el parametro de negocio que se configura el porcentaje
			// del fondo de riesgos profesionales.
			// TASA_FONDO_ARP
			parametroDTOTasaFondoARP = configuracionGeneralConsultaSvc.consultarParametro(ParametrosType.TASA_FONDO_ARP.getIdSoiParametro(), null);
		}

		// When the parameter has no numeric value, a rate of 0.01 is used and a warning is logged.
		BigDecimal tasaFondoARP = BigDecimal.ZERO;
		if (parametroDTOTasaFondoARP.getValorNumerico() == null) {
			tasaFondoARP = new BigDecimal("0.01");
			logger.warn("No se encontró configuración para el parámetro TASA_FONDO_ARP, usando valor por defecto");
		} else {
			tasaFondoARP = parametroDTOTasaFondoARP.getValorNumerico();
		}

		tasaFondoARP = validarBigDecimal(tasaFondoARP);
		// The fund is computed on the gross reported contribution, before disabilities, interest
		// or balances are applied, and is rounded to whole units with HALF_UP. For example, 123450
		// × 0.01 = 1234.50 becomes 1235.
		planillaTotalRiesgosProfesionalesDTO.setFondoRiesgosProfesionales(vlrTotalCotizacionReportada.multiply(tasaFondoARP).setScale(0, RoundingMode.HALF_UP));

	}

	/**
	 * Calcula los totales de la informacion de las cajas de compensacion
	 * 
	 * @param planillaTotalCajaCompensacionDTO Informacion para los calculos
	 */
	public void aplicarTotalesFinalesCCF(PlanillaTotalCajaCompensacionDTO planillaTotalCajaCompensacionDTO) {
		// A null DTO is skipped without writing any total.
		if (planillaTotalCajaCompensacionDTO == null) {
			return;
		}
		// Obligaciones
		BigDecimal vlrAportesACCF = planillaTotalCajaCompensacionDTO.getVlrAportesACCF();
		BigDecimal vlrInteresMora = planillaTotalCajaCompensacionDTO.getVlrInteresMora();
		vlrAportesACCF = validarBigDecimal(vlrAportesACCF);
		vlrInteresMora = validarBigDecimal(vlrInteresMora);
		// The compensation fund total is contributions plus late interest, with null read as zero:
		// 300000 + 0 = 300000.
		planillaTotalCajaCompensacionDTO.setVlrTotalPagarCCF(vlrAportesACCF.add(vlrInteresMora));

	}

	/**
	 * Calcula los totales a pagar por cada uno de los aportes al SENA
	 * 
	 * @param planillaTotalSenaDTO Datos con los que se calculan los totales
	 */
	public void aplicarTotalesFinalesSENA(PlanillaTotalSenaDTO planillaTotalSenaDTO) {
		// A null DTO is skipped without writing any total.
		if (planillaTotalSenaDTO == null) {
			return;
		}
		// Ensures the total is non-null before it is computed below.
		if (planillaTotalSenaDTO.getVlrTotalPagarSENA() == null) {
			planillaTotalSenaDTO.setVlrTotalPagarSENA(BigDecimal.ZERO);
		}

		// Obligaciones
		BigDecimal vlrAportesParafiscales = planillaTotalSenaDTO.getVlrAportesParafiscales();
		BigDecimal vlrInteresMoraSobreAporte = planillaTotalSenaDTO.getVlrInteresMoraSobreAporte();
		vlrAportesParafiscales = validarBigDecimal(vlrAportesParafiscales);
		vlrInteresMoraSobreAporte = validarBigDecimal(vlrInteresMoraSobreAporte);
		// The SENA total is parafiscal contributions plus late interest on them.
		planillaTotalSenaDTO.setVlrTotalPagarSENA(vlrAportesParafiscales.add(vlrInteresMoraSobreAporte));
	}

	/**
	 * Calcula los totales a pagar por cada uno de los aportes al ICBF
	 * 
	 * @param planillaTotalIcbfDTO Datos con los que se calculan los totales
	 */
	public void aplicarTotalesFinalesICBF(PlanillaTotalIcbfDTO planillaTotalIcbfDTO) {
		// A null DTO is skipped without writing any total.
		if (planillaTotalIcbfDTO == null) {
			return;
		}
		// Obligaciones
		BigDecimal vlrAportes = planillaTotalIcbfDTO.getVlrAportes();;
		BigDecimal vlrInteresMora = planillaTotalIcbfDTO.getVlrInteresMora();
		vlrAportes = validarBigDecimal(vlrAportes);
		vlrInteresMora = validarBigDecimal(vlrInteresMora);
		// The ICBF total is contributions plus late interest, with null read as zero.
		planillaTotalIcbfDTO.setVlrTotalPagar(vlrAportes.add(vlrInteresMora));
	}

	/**
	 * Calcula los totales a pagar por cada uno de los aportes al ESAP
	 * 
	 * @param planillaTotalEsapDTO Datos con los que se calculan los totales
	 */
	public void aplicarTotalesFinalesESAP(PlanillaTotalEsapDTO planillaTotalEsapDTO) {
		// A null DTO is skipped without writing any total.
		if (planillaTotalEsapDTO == null) {
			return;
		}
		// Obligaciones
		BigDecimal vlrPagar = planillaTotalEsapDTO.getVlrPagar();
		BigDecimal vlrInteresMora = planillaTotalEsapDTO.getVlrInteresMora();

		vlrPagar = validarBigDecimal(vlrPagar);
		vlrInteresMora = validarBigDecimal(vlrInteresMora);
		// The ESAP total is the amount due plus late interest.
		planillaTotalEsapDTO.setVlrTotalPagar(vlrPagar.add(vlrInteresMora));
	}

	/**
	 * Calcula los totales a pagar por cada uno de los aportes al Ministerio de Educacion
	 * 
	 * @param planillaTotalMinEducacionDTO Datos con los que se calculan los totales
	 */
	public void aplicarTotalesFinalesMEN(PlanillaTotalMinEducacionDTO planillaTotalMinEducacionDTO) {
		// A null DTO is skipped without writing any total.
		if (planillaTotalMinEducacionDTO == null) {
			return;
		}
		// Obligaciones
		BigDecimal vlrPagar = planillaTotalMinEducacionDTO.getVlrPagar();
		BigDecimal vlrInteresMora = planillaTotalMinEducacionDTO.getVlrInteresMora();

		vlrPagar = validarBigDecimal(vlrPagar);
		vlrInteresMora = validarBigDecimal(vlrInteresMora);
		// The education ministry total is the amount due plus late interest, with null read as
		// zero.
		planillaTotalMinEducacionDTO.setVlrTotalPagar(vlrPagar.add(vlrInteresMora));
	}

	/**
	 * Maps null to BigDecimal.ZERO and returns any other value unchanged, so the add, negate and
	 * multiply calls above never receive null.
	 */
	private BigDecimal validarBigDecimal(final BigDecimal valor) {
		BigDecimal valorS = valor;
		if (valorS == null) {
			valorS = BigDecimal.ZERO;
		}
		return valorS;
	}

}
