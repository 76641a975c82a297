/*
 * Computes the days, the contribution base (IBC) and the contribution for the occupational-risk
 * subsystem of one contributor's payroll line, using the SMMLV, the bounds and the rounding
 * helpers held by SubsistemaCalculator. Day counts come from walking the contributor's novelties:
 * entry and withdrawal move the ends of a 1-to-30 day window, while suspensions, commissions and
 * absences shorten it. The IBC methods walk the same novelties to add up salary amounts and take
 * the day count as input, so days are computed first. Separate variants serve planilla J and
 * contributor type 51, and each IBC variant returns a two-element array.
 */
package com.welvenex.pla.biz.calculator;

import com.welvenex.cfg.biz.mngr.ConfiguracionGeneralConsultaCoherence;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.constants.PlanillaConstantes;
import com.welvenex.pla.biz.mngr.CfgPorcSubsistemaTpCzteCoherence;
import com.welvenex.pla.biz.model.OpcionDiasIBCVO;
import com.welvenex.pla.biz.transfer.NovedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.transfer.PorcentajeSubsitemaTpCzteDTO;
import com.welvenex.pla.biz.type.SubsistemasNovedadType;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.raltetix.exception.ApplicationException;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;

/**
 * Componente encargado de calcular dias, salarios y aportes para el subsistema
 * ARP ó Riesgos Profesionales
 * 
 */
public class RiesgoCalculator extends SubsistemaCalculator {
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

	public RiesgoCalculator(BigDecimal smmlv, BigDecimal nroMinimoSmmlvs,
			BigDecimal nroMaximoSmmlvs) {
		// Keeps the current SMMLV and the minimum and maximum number of SMMLVs that bound the IBC;
		// the IBC methods compare the two bounds to detect a fixed IBC.
		super(smmlv, nroMinimoSmmlvs, nroMaximoSmmlvs);
	}

	/**
	 * Delegates to the superclass's social-security contribution, using the days and IBC already
	 * chosen in diasIBC.
	 */
	public BigDecimal calcularCotizacion(OpcionDiasIBCVO diasIBC,
			PlanillaCotizanteDTO cotizante) throws ApplicationException {
		return calcularCotizacionSeguridadSocial(diasIBC, cotizante);
	}

	public Integer calcularDias(PlanillaCotizanteDTO cotizante)
			throws ApplicationException {
		// The defaults describe a full 30-day month; an entry or withdrawal novelty only moves the
		// matching end of the window.
		int diaIng = 1;
		int diaRet = 30;
		// Until the end of the method, dias collects days to subtract; only after the loop does it
		// become the worked-day count.
		int dias = 0;
		int diasAusentismo = 0;
		// Set once an absence novelty is found for a contributor reported under multiple
		// contributor types; it switches the result to the summed absence days.
		boolean isAplicaDiasRepCztesMultiples = false;

		if (cotizante.getNovedades() != null) {

			for (NovedadDTO nov : cotizante.getNovedades()) {

				switch (nov.getTipoNovedad()) {
				case INGIngreso:
					// Only entries that apply to all subsystems or to risk move the start day, and
					// day 31 is folded to 30 because months count as 30 days.
					if (nov.getTipoING().equals(SubsistemasNovedadType.TODOS)
							|| nov.getTipoING().equals(
									SubsistemasNovedadType.RIESGO)) {
						// Para el cotizante tipo 52 no se toma el dia de ingreso
						if (!cotizante.isCotizanteTipo52()) {
							diaIng = nov.getDiaING();
							if (diaIng == 31) {
								diaIng = 30;
							}
						}
					}
					break;

				case RETRetiro:
					if (nov.getTipoRET().equals(SubsistemasNovedadType.TODOS)
							|| nov.getTipoRET().equals(
									SubsistemasNovedadType.RIESGO)) {
						
						// The withdrawal day is ignored for contributors with independent
						// characteristics, so their window keeps ending on day 30.
						if (!isCzteCaracteristicasIndependiente(cotizante)) {
							diaRet = nov.getDiaRET();
							if (diaRet == 31) {
								diaRet = 30;
							}
						}
					}
					break;
				// Calcula la cantidad de SLN

				case SLNSuspensionTemporalDelContratooLicenciaNoRemunerada:
					// SLN and COM day counts come from superclass helpers and are subtracted from
					// the window later.
					dias += numDiasEnSln(nov).intValue();
					break;
				// Calcula la cantidad de COM

				case COMComision:
					dias += numDiasEnCom(nov).intValue();
					break;

				case LMALicenciaDeMaternidadOPaternidad:
				case IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional:
				case VACVacaciones:
				case LR_LICENCIAREMUNERADA:
				case IGEIncapacidadTemporalPorEnfermedad:

					// Absence ranges are inclusive, so a novelty from day 5 to day 9 counts 9 - 5
					// + 1 = 5 days; under multiple contributor types they are collected apart
					// instead of being subtracted.
					if (cotizante.isRepCztesMultiples()) {
						isAplicaDiasRepCztesMultiples = cotizante
								.isRepCztesMultiples();
						diasAusentismo += nov.getDiaFinal().intValue()
								- nov.getDiaInicial().intValue() + 1;
					} else {
						/*
						 * En los cotizantes independientes no se
						 * restan los dias de estas novedades
						 */
						if (!cotizante
								.getIdTipoCotizante()
								.equals(TipoCotizanteType.TC_3_INDEPENDIENTE
										.getIdTpCotizante())) {
							dias += nov.getDiaFinal().intValue()
									- nov.getDiaInicial().intValue() + 1;
						}

					}

					break;
				default:
					break;

				}

			}
		}

		/*
		 * Se suma 1 porque incluye o incluyo todos los dias comprendidos
		 * entre estos 2
		 */
		if (cotizante.isEsCotizanteDiasLab()
				&& (!isAplicaDiasRepCztesMultiples || (isAplicaDiasRepCztesMultiples && !cotizante
						.isContieneNovedadesAusentismo()))) {
			// Example: entry on day 10, no withdrawal and a 5-day SLN give 30 - 10 + 1 - 5 = 16
			// days; this applies to working-day contributors unless absences were collected under
			// multiple contributor types.
			dias = diaRet - diaIng + 1 - dias;
		} else if (isAplicaDiasRepCztesMultiples
				&& cotizante.isContieneNovedadesAusentismo()) {
			// A contributor with multiple types and absence novelties reports only the absence
			// days, e.g. ranges of 3 and 4 days give 7.
			dias = diasAusentismo;
		}

		// Caps the count at 30 so it stays within a 30-day month.
		if (dias == 31) {
			dias = 30;
		}

		return dias;
	}
	
	/**
	 * Realiza el calculo de los días para la planilla J. Solo tiene en cuenta
	 * los ingresos/retiros, descartando SLN, IGE y Comisiones
	 * 
	 * @param cotizante
	 * @return Nro. de días
	 * @throws ApplicationException
	 */
	public Integer calcularDiasPlanillaJ(PlanillaCotizanteDTO cotizante)
			throws ApplicationException {
		int diaIng = 1;
		int diaRet = 30;
		int dias = 0;

		if (cotizante.getNovedades() != null) {

			for (NovedadDTO nov : cotizante.getNovedades()) {

				switch (nov.getTipoNovedad()) {
				case INGIngreso:
					if (nov.getTipoING().equals(SubsistemasNovedadType.TODOS)
							|| nov.getTipoING().equals(
									SubsistemasNovedadType.RIESGO)) {
						
						// Unlike calcularDias, the entry day applies to every contributor type,
						// including type 52.
						diaIng = nov.getDiaING();
						if (diaIng == 31) {
							diaIng = 30;
						}
					}
					break;
					
				case RETRetiro:
					if (nov.getTipoRET().equals(SubsistemasNovedadType.TODOS)
							|| nov.getTipoRET().equals(
									SubsistemasNovedadType.RIESGO)) {
						// The withdrawal day is taken as given, without folding 31 to 30; the cap
						// after the loop bounds the total instead.
						diaRet = nov.getDiaRET();
					}
					break;
					
				default:
					break;

				}

			}
		}
		
		//Calculo de los días
		dias = diaRet - diaIng + 1 - dias;
		// Example: entry on day 1 and withdrawal on day 31 give 31 days, capped to 30; an entry on
		// day 31 becomes 30 and, with no withdrawal, yields 1 day.
		if (dias == 31) {
			dias = 30;
		}
		return dias;
	}

	/**
	 * @param cotizante
	 *            Datos del cotizante
	 * @param dias 
	 * @param periodo Periodo a calcular
	 * 
	 * @return IBC con y sin aproximacion
	 * @throws ApplicationException
	 */
	public BigDecimal[] calcularIBC(PlanillaCotizanteDTO cotizante,
			Integer dias, Calendar periodo) throws ApplicationException {

		// Index 0 holds the IBC truncated to whole units, or the minimum IBC for the days when
		// both bounds are equal; index 1 holds the value after the risk rounding adjustments.
		BigDecimal[] resultado = new BigDecimal[2];

		BigDecimal ibcCalculadoSinRedondeo = BigDecimal.ZERO;
		boolean topesIguales = false;

		// Equal minimum and maximum bounds mean a fixed IBC, so index 0 takes the minimum for the
		// days instead of the summed salary.
		if (nroMaximoSmmlvs != null
				&& nroMaximoSmmlvs.compareTo(nroMinimoSmmlvs) == 0) {
			topesIguales = true;
		}

		BigDecimal porcentaje = null;
		// The integral-salary percentage is looked up for the period only for integral salaries;
		// it is passed to the VST calculation and stays null otherwise.
		if (cotizante.isSalarioIntegral()) {
			ConfiguracionGeneralConsultaCoherence mngr = new ConfiguracionGeneralConsultaCoherence();
			porcentaje = mngr.consultarParametro(
					ParametrosType.PORC_BASE_INTEGRAL.getIdSoiParametro(),
					periodo).getValorNumerico();
		}
		if (cotizante.getNovedades() != null) {

			for (NovedadDTO novedad : cotizante.getNovedades()) {

				BigDecimal totalNovedad = null;

				switch (novedad.getTipoNovedad()) {
				case SLNSuspensionTemporalDelContratooLicenciaNoRemunerada:
					// SLN and COM amounts count only when the contributor is flagged for them.
					if (cotizante.isEsCotizanteSln()) {
						totalNovedad = calcularIBC_SLN(novedad);
					}
					break;
				case COMComision:
					if (cotizante.isEsCotizanteCom()) {
						totalNovedad = calcularIBC_COM(novedad);
					}
					break;
				case LMALicenciaDeMaternidadOPaternidad:
				case IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional:
				case VACVacaciones:
				case LR_LICENCIAREMUNERADA:
				case IGEIncapacidadTemporalPorEnfermedad:
					// Absence novelties add their precomputed IBC only under multiple contributor
					// types; otherwise they add nothing here.
					if (cotizante.isRepCztesMultiples()) {
						totalNovedad = novedad.getIbcCalculadoNovedad();
					}

					break;
				case VSPVariacionPermanenteDeSalario:

					// Permanent salary changes are left out for contributor types 23 and 51, and
					// for multiple types with absences, whose IBC comes from the absence amounts.
					if (cotizante.isCotizanteTipo23()
							|| cotizante.isCotizanteTipo51()
							|| (cotizante.isRepCztesMultiples() && cotizante
									.isContieneNovedadesAusentismo())) {
						// no se agrega la novedad
					} else {
						totalNovedad = calcularSalarioVSP(novedad);
					}
					break;
					
				case VSTVariacionTransitoriaDeSalario:
					if(!(cotizante.isRepCztesMultiples() && cotizante.isContieneNovedadesAusentismo())){
				    	totalNovedad = calcularSalarioVST(novedad, cotizante.getSalarioEfectivo(), cotizante.isSalarioIntegral(), porcentaje);
					}
					break;
					
				default:
					break;

				}

				if (totalNovedad != null) {
					ibcCalculadoSinRedondeo = ibcCalculadoSinRedondeo
							.add(totalNovedad);
				}
			}
		}

		// Mirrors the working-day condition of calcularDias, so the basic salary is added in the
		// cases where days were taken from the window.
		if (cotizante.isEsCotizanteDiasLab()
				&& (!cotizante.isRepCztesMultiples() || (cotizante
						.isRepCztesMultiples() && !cotizante
						.isContieneNovedadesAusentismo()))) {
			ibcCalculadoSinRedondeo = ibcCalculadoSinRedondeo.add(calcularSalarioBasico(cotizante));
		}

		// Truncates, never rounding up, to the configured number of decimals before both results
		// are derived from this value.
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

		// The final flag tells the rounding helper whether the contributor has multiple types with
		// absences; the NR415 dependent check is passed next to it.
		resultado[1] = redondearIBCAjustesCalculosSeguridadSocial(
				ibcCalculadoSinRedondeo, dias, topesIguales, false,
				isCzteDependienteNR415(cotizante), cotizante.isRepCztesMultiples() && cotizante.isContieneNovedadesAusentismo());
		
		
		return resultado;
	}
	
	/**
	 * @param cotizante
	 *            Datos del cotizante
	 * @param dias Dias considerados en la pila
	 * 
	 * @return IBC con y sin aproximacion
	 * @throws ApplicationException
	 */
	public BigDecimal[] calcularIBC_TpCzte51(
			PlanillaCotizanteDTO cotizante, Integer dias) throws ApplicationException {

		BigDecimal[] resultado = new BigDecimal[2];
		BigDecimal ibc = BigDecimal.ZERO;

		CfgPorcSubsistemaTpCzteCoherence mngrCoherence = new CfgPorcSubsistemaTpCzteCoherence();
		// The percentage is configured per contributor type, subsystem and day count.
		PorcentajeSubsitemaTpCzteDTO porcentajeDTO = mngrCoherence
				.consultarPorcentajeSubsistemaTpCzte(
						cotizante.getIdTipoCotizante(),
						TipoSubSistemasType.SUBSISTEMA_ARP.getIdSubsistema(),
						dias);
		if (porcentajeDTO == null) {
			//Por ahora si no lo encuentra lo seteamos en cero para la generacion
			porcentajeDTO = new PorcentajeSubsitemaTpCzteDTO();
			porcentajeDTO.setPorcentaje(BigDecimal.ZERO);
		}
		
		// The IBC is the SMMLV multiplied by the configured value at the precision shared by the
		// calculators, so a missing configuration yields zero.
		ibc = smmlv.multiply(porcentajeDTO.getPorcentaje(),
				CotizanteCalculator.CONFIGURACION_PRECISION);
		resultado[0] = ibc;

		// With no days and a zero IBC, the rounding helper is skipped and index 1 is plain zero.
		if (ibc.compareTo(BigDecimal.ZERO) == 0 && dias == 0) {
			resultado[1] = ibc.setScale(0, RoundingMode.HALF_UP);
		} else {
			resultado[1] = redondearIBCTpCzte51(ibc, dias);
		}
		return resultado;
	}
	
	
	/**
	 * @param cotizante Datos del cotizante
	 * @param dias Dias considerados en la pila
	 * @param periodo Periodo a calcular
	 * 
	 * @return IBC con y sin aproximacion
	 * @throws ApplicationException
	 */
	public BigDecimal[] calcularIBCPlanillaJ(PlanillaCotizanteDTO cotizante,
			Integer dias, Calendar periodo) throws ApplicationException {

		BigDecimal[] resultado = new BigDecimal[2];
		BigDecimal ibcCalculadoSinRedondeo = BigDecimal.ZERO;
		boolean topesIguales = false;

		// Comprobación de topes del ibc
		if (nroMaximoSmmlvs != null
				&& nroMaximoSmmlvs.compareTo(nroMinimoSmmlvs) == 0) {
			// Equal bounds make index 0 the minimum IBC for the days, as in calcularIBC.
			topesIguales = true;
		}

		BigDecimal porcentaje = null;
		if (cotizante.isSalarioIntegral()) {
			ConfiguracionGeneralConsultaCoherence mngr = new ConfiguracionGeneralConsultaCoherence();
			porcentaje = mngr.consultarParametro(
					ParametrosType.PORC_BASE_INTEGRAL.getIdSoiParametro(),
					periodo).getValorNumerico();
		}

		// Prorates the effective salary over a 30-day month, e.g. 900,000 / 30 × 15 days =
		// 450,000; contributors not flagged for working days keep an IBC of zero.
		if (cotizante.isEsCotizanteDiasLab()) {
			BigDecimal salarioProrrateado = cotizante.getSalarioEfectivo();
			salarioProrrateado = salarioProrrateado.divide(new BigDecimal(30), CotizanteCalculator.CONFIGURACION_PRECISION);
			salarioProrrateado = salarioProrrateado.multiply(new BigDecimal(dias.intValue()), CotizanteCalculator.CONFIGURACION_PRECISION);
			ibcCalculadoSinRedondeo = salarioProrrateado;
		}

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

		// Unlike calcularIBC, index 1 is only truncated to whole units, with no rounding
		// adjustment.
		resultado[1] = ibcCalculadoSinRedondeo.setScale(0, RoundingMode.DOWN);

		return resultado;
	}
}
