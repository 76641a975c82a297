/*
 * Computes the days, the contribution base and the contribution for the SENA subsystem. When the
 * contributor's family-compensation (CCF) obligation is R or O and the contributing entity is not
 * a worker cooperative, both the days and the IBC are taken from CajaCompensacionCalculator, so
 * the two subsystems agree. Otherwise the days come from the superclass's parafiscal count and the
 * IBC is built here from salary variations plus the basic salary. A separate method adds up SLN
 * and commission amounts, and the contribution methods delegate to the superclass's parafiscal
 * calculations.
 */
package com.welvenex.pla.biz.calculator;

import com.welvenex.cfg.biz.type.TipoAportantesType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.constants.PlanillaConstantes;
import com.welvenex.pla.biz.model.OpcionDiasIBCVO;
import com.welvenex.pla.biz.model.VariacionSalarioVO;
import com.welvenex.pla.biz.transfer.NovedadDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.welvenex.pla.biz.type.TipoObligatoriedadType;
import com.raltetix.exception.ApplicationException;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;

/**
 * Componente encargado de calcular dias, salarios y aportes para el subsistema
 * SENA
 * 
 * 
 */
public class SENACalculator extends SubsistemaCalculator {
	/**
	 * Constructor de clase
	 * 
	 * @param smmlv
	 *            SMMLV vigente
	 * @param nroMinimoSmmlvs
	 *            Número mínimo de SMMLVs de IBC
	 * @param nroMaximoSmmlvs
	 *            Número máximo de SMMLVs de IBC
	 */
	public SENACalculator(BigDecimal smmlv, BigDecimal nroMinimoSmmlvs,
			BigDecimal nroMaximoSmmlvs) {
		// The same SMMLV and bounds are handed to the CCF calculator built in calcularDias and
		// calcularIBC.
		super(smmlv, nroMinimoSmmlvs, nroMaximoSmmlvs);
	}

	public Integer calcularDias(PlanillaCotizanteDTO cotizante,
			Integer idTpAportante) throws ApplicationException {

		// Mirar si se deben calcular días para CCF
		ObligatoriedadDTO oblCCF = cotizante
				.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_CCF);
		boolean aplicaCCF = false;
		// A missing CCF obligation counts as not applicable.
		if (oblCCF != null
				&& (oblCCF.getTpObligatoriedad().equals(TipoObligatoriedadType.R) || oblCCF
						.getTpObligatoriedad().equals(
								TipoObligatoriedadType.O))) {
			aplicaCCF = true;
		}

		int dias = 0;
		// Cooperatives always use the parafiscal count, even when CCF applies.
		if (idTpAportante
				.equals(TipoAportantesType.COOPERATIVAS_Y_PRECOOPERAIVAS_DE_TRABAJO_ASOCIADO
						.getIdTpAportante()) || !aplicaCCF) {
			dias = calcularDiasParafiscales(cotizante);
		} else {
			// A new CCF calculator built with this calculator's SMMLV and bounds gives SENA the
			// same day count as CCF.
			CajaCompensacionCalculator ccfCalc = new CajaCompensacionCalculator(
					smmlv, nroMinimoSmmlvs, nroMaximoSmmlvs);
			dias = ccfCalc.calcularDias(cotizante);
		}

		return dias;
	}

	/**
	 * util para los calculos de las novedades de tipo variacion transitoria.
	 * 
	 * @param novedadVST
	 *            Novedad a calcular
	 * @param salario
	 *            salario actual del cotizante (viene de novedades variacion
	 *            definitiva VSP)
	 * @param sumarNovedades
	 *            indica si se suma el nuevo salario de cada variacion
	 * @return total del salario de las variaciones transitorias
	 */
	private BigDecimal calcularSalarioVST(NovedadDTO novedadVST,
			BigDecimal salario, boolean sumarNovedades) {

		BigDecimal totSalVST = new BigDecimal(0);
		BigDecimal salarioVariacion = new BigDecimal(0);
		BigDecimal periodoEstandar = new BigDecimal(30);
		BigDecimal salVST = salario;

		for (VariacionSalarioVO var : novedadVST.getVariacionesVST()) {

			// Each variation covers an inclusive day range, prorated over a 30-day month.
			int dias = var.getDiaFinal().intValue()
					- var.getDiaInicial().intValue() + 1;
			// Example: a salary of 900,000 over days 1 to 10 gives 900,000 × 10 / 30 = 300,000;
			// when summing, a new salary of 50,000 raises it to 350,000, taken as a whole number
			// through longValue.
			if (sumarNovedades) {
				salarioVariacion = salVST
						.multiply(new BigDecimal(dias),
								CotizanteCalculator.CONFIGURACION_PRECISION)
						.divide(periodoEstandar,
								CotizanteCalculator.CONFIGURACION_PRECISION)
						.add(new BigDecimal(var.getNuevoSalario().longValue()));
			} else {
				salarioVariacion = salVST
						.multiply(new BigDecimal(dias),
								CotizanteCalculator.CONFIGURACION_PRECISION)
						.divide(periodoEstandar,
								CotizanteCalculator.CONFIGURACION_PRECISION);
			}
			// Every variation is prorated from the same salary passed in, not from one changed by
			// earlier variations.
			totSalVST = totSalVST.add(salarioVariacion);
		}

		return totSalVST;
	}

	public BigDecimal[] calcularIBC(PlanillaCotizanteDTO cotizante,
			Integer idTpAportante, Integer dias, Calendar periodo)
			throws ApplicationException {

		BigDecimal[] resultado = null;

		BigDecimal ibcCalculadoSinRedondeo = BigDecimal.ZERO;
		ObligatoriedadDTO oblCCF = cotizante
				.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_CCF);
		boolean topesIguales = false;

		// Comprobación de topes del ibc
		if (nroMaximoSmmlvs != null
				&& nroMaximoSmmlvs.compareTo(nroMinimoSmmlvs) == 0) {
			// Equal bounds mean a fixed IBC, used for index 0 in the locally built result.
			topesIguales = true;
		}

		// Mirar si se deben calcular días para CCF
		boolean aplicaCCF = false;
		if (oblCCF != null
				&& (oblCCF.getTpObligatoriedad().equals(TipoObligatoriedadType.R) || oblCCF
						.getTpObligatoriedad().equals(
								TipoObligatoriedadType.O))) {
			aplicaCCF = true;
		}

		// Si no es cooperativa y aplica CCF se toma el IBC de CCF; en otro
		// caso se calcula con variación permanente y variación transitoria
		if (!idTpAportante
				.equals(TipoAportantesType.COOPERATIVAS_Y_PRECOOPERAIVAS_DE_TRABAJO_ASOCIADO
						.getIdTpAportante())
				&& aplicaCCF) {

			CajaCompensacionCalculator ccfCalc = new CajaCompensacionCalculator(
					smmlv, nroMinimoSmmlvs, nroMaximoSmmlvs);
			// The whole two-element result comes from the CCF calculator, and none of the local
			// steps below run.
			resultado = ccfCalc.calcularIBC(cotizante, dias, periodo);

		} else {
			boolean sumarNovedades = false;
			// New salaries are added to the VST amounts except for a cooperative aportante whose
			// contributor code is the TC_31 cooperative member code.
			if (!(idTpAportante
					.equals(TipoAportantesType.COOPERATIVAS_Y_PRECOOPERAIVAS_DE_TRABAJO_ASOCIADO
							.getIdTpAportante()) && cotizante
					.getCodTipoCotizante()
					.equalsIgnoreCase(
							TipoCotizanteType.TC_31_COOPERADOS_O_PRECOOPERATIVAS_TRABAJO_ASOCIADO
									.getCodTpCotizante()))) {
				sumarNovedades = true;
			}

			for (NovedadDTO novedad : cotizante.getNovedades()) {

				BigDecimal totalNovedad = null;

				switch (novedad.getTipoNovedad()) {
				case VSPVariacionPermanenteDeSalario:
					totalNovedad = calcularSalarioVSP(novedad);
					break;
				case VSTVariacionTransitoriaDeSalario:
					totalNovedad = calcularSalarioVST(novedad,
							cotizante.getSalarioEfectivo(), sumarNovedades);
					break;
				default:
					break;
				}

				if (totalNovedad != null) {
					ibcCalculadoSinRedondeo = ibcCalculadoSinRedondeo
							.add(totalNovedad);
				}
			}

			// Unlike the risk calculator, the basic salary is added here without checking
			// working-day flags.
			ibcCalculadoSinRedondeo = ibcCalculadoSinRedondeo
					.add(calcularSalarioBasico(cotizante));
			resultado = new BigDecimal[2];
			ibcCalculadoSinRedondeo = ibcCalculadoSinRedondeo
					.setScale(
							PlanillaConstantes.CANTIDAD_DECIMALES_TRUNCAR_IBC
									.intValue(), RoundingMode.DOWN);

			// Index 0 is the truncated whole-unit IBC, or the minimum for the days when both
			// bounds are equal.
			if (topesIguales) {
				resultado[0] = obtenerMinimoIBCSinRedondeaoParafiscales(dias)
						.setScale(0, RoundingMode.DOWN);
			} else {
				resultado[0] = ibcCalculadoSinRedondeo.setScale(0,
						RoundingMode.DOWN);
			}

			// Passes false here, while calcularIBC_SLN_COM passes true for its SLN/COM sum.
			resultado[1] = redondearIBCAjustesCalculosParafiscales(
					ibcCalculadoSinRedondeo, dias, topesIguales, false);
		}

		return resultado;
	}

	public BigDecimal[] calcularIBC_SLN_COM(PlanillaCotizanteDTO cotizante,
			Integer idTpAportante, Integer dias) throws ApplicationException {
		BigDecimal[] resultado = null;
		BigDecimal ibcCalculadoSinRedondeo = BigDecimal.ZERO;
		boolean topesIguales = false;

		// Only SLN and COM novelties contribute, each through the superclass helper for its type.
		for (NovedadDTO novedad : cotizante.getNovedades()) {

			BigDecimal totalNovedad = null;

			switch (novedad.getTipoNovedad()) {
			case SLNSuspensionTemporalDelContratooLicenciaNoRemunerada:
				totalNovedad = super.calcularIBC_SLN(novedad);
				break;
			case COMComision:
				totalNovedad = super.calcularIBC_COM(novedad);
				break;

			default:
				break;
			}

			if (totalNovedad != null) {
				ibcCalculadoSinRedondeo = ibcCalculadoSinRedondeo
						.add(totalNovedad);
			}
		}

		resultado = new BigDecimal[2];
		// Truncates to the configured decimals, never rounding up, before the whole-unit and
		// rounded values are derived.
		ibcCalculadoSinRedondeo = ibcCalculadoSinRedondeo.setScale(
				PlanillaConstantes.CANTIDAD_DECIMALES_TRUNCAR_IBC.intValue(),
				RoundingMode.DOWN);

		if (topesIguales) {
			resultado[0] = obtenerMinimoIBCSinRedondeaoParafiscales(dias)
					.setScale(0, RoundingMode.DOWN);
		} else {
			resultado[0] = ibcCalculadoSinRedondeo.setScale(0,
					RoundingMode.DOWN);
		}

		// The true flag marks this IBC for the parafiscal rounding helper as the SLN/COM sum.
		resultado[1] = redondearIBCAjustesCalculosParafiscales(
				ibcCalculadoSinRedondeo, dias, topesIguales, true);

		return resultado;
	}

	public BigDecimal calcularCotizacion(OpcionDiasIBCVO diasIBC,
			PlanillaCotizanteDTO cotizante) throws ApplicationException {
		// Delegates to the superclass's parafiscal contribution using the chosen days and IBC.
		return calcularCotizacionParafiscales(diasIBC, cotizante);
	}
	
	@Override
	public BigDecimal calcularCotizacionSinRedondeo(OpcionDiasIBCVO diasIBC, boolean consultarIbcsEspeciales)
			throws ApplicationException {
		// Both overloads hand the days and IBC to the superclass's unrounded parafiscal
		// calculation; this one also forwards whether special IBCs are looked up.
		return calcularCotizacionParafiscalesSinRedondeo(diasIBC, consultarIbcsEspeciales);
	}
	
	
	@Override
	public BigDecimal calcularCotizacionSinRedondeo(OpcionDiasIBCVO diasIBC)
			throws ApplicationException {
		return calcularCotizacionParafiscalesSinRedondeo(diasIBC);
	}
	
}
