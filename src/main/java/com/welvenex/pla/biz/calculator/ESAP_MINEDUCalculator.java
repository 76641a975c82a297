/*
 * Works out days, contribution base (IBC) and contribution for one planilla contributor under the
 * parafiscal rules of SubsistemaCalculator. calcularDias walks the novelties, collecting entry and
 * withdrawal days plus three running tallies: deductible days, holiday days and absence days for
 * contributors reported in several records. The contributor's flags then decide which tally
 * becomes the result. The IBC methods sum salary and novelty amounts, truncate the sum and return
 * the whole-unit base at index 0 and the parent-rounded base at index 1. The contribution is
 * delegated to the parent's parafiscal calculation.
 */
package com.welvenex.pla.biz.calculator;

import com.welvenex.cfg.biz.mngr.ConfiguracionGeneralConsultaCoherence;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.pla.biz.constants.PlanillaConstantes;
import com.welvenex.pla.biz.model.OpcionDiasIBCVO;
import com.welvenex.pla.biz.transfer.NovedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.SubsistemasNovedadType;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.raltetix.exception.ApplicationException;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;

public class ESAP_MINEDUCalculator extends SubsistemaCalculator {

	public ESAP_MINEDUCalculator(BigDecimal smmlv, BigDecimal nroMinimoSmmlvs, BigDecimal nroMaximoSmmlvs) {
		super(smmlv, nroMinimoSmmlvs, nroMaximoSmmlvs);
	}

	@Override
	public Integer calcularDias(PlanillaCotizanteDTO cotizante) throws ApplicationException {
		// The loop fills these defaults, and the block after the loop combines them according to
		// the contributor's days-worked and multiple-record flags.
		int diaIng = 1;
		int diaRet = 30;
		int dias = 0;
		int diasVacaciones = 0;
		int diasAusentismo = 0;
		boolean isAplicaDiasRepCztesMultiples = false;
		if (cotizante.getNovedades() != null) {
			for (NovedadDTO nov : cotizante.getNovedades()) {
				switch (nov.getTipoNovedad()) {
				case INGIngreso:
					if (nov.getTipoING().equals(SubsistemasNovedadType.TODOS)) {
						diaIng = nov.getDiaING();
						if (diaIng == 31) {
							diaIng = 30;
						}
					}

					break;
				case RETRetiro:
					// Withdrawal is ignored for contributors that
					// isCzteCaracteristicasIndependiente reports as independent, so they keep 30
					// as the end day.
					if (nov.getTipoRET().equals(SubsistemasNovedadType.TODOS)
							&& !isCzteCaracteristicasIndependiente(cotizante)) {
						diaRet = nov.getDiaRET();
						if (diaRet == 31) {
							diaRet = 30;
						}
					}
					break;
				case SLNSuspensionTemporalDelContratooLicenciaNoRemunerada:
					// SLN and COM days build up in dias, which later acts as a deduction from the
					// worked span.
					dias = dias + numDiasEnSln(nov).intValue();
					break;
				case COMComision:
					dias = dias + numDiasEnCom(nov).intValue();
					break;
				case VACVacaciones:
				case LR_LICENCIAREMUNERADA:
					if (cotizante.isRepCztesMultiples()) {
						// Inside this branch the flag is always set to true.
						isAplicaDiasRepCztesMultiples = cotizante.isRepCztesMultiples();
						// With multiple records the spans of every absence novelty are summed.
						diasAusentismo = diasAusentismo + nov.getDiaFinal() - nov.getDiaInicial() + 1;
					} else if (!cotizante.getIdTipoCotizante()
							.equals(TipoCotizanteType.TC_3_INDEPENDIENTE.getIdTpCotizante())) {
						// Holiday days of every VAC or LR novelty are summed and subtracted;
						// type 3 independents subtract none.
						diasVacaciones = diasVacaciones + nov.getDiaFinal() - nov.getDiaInicial() + 1;
					}
					break;

				case IGEIncapacidadTemporalPorEnfermedad:
				case LMALicenciaDeMaternidadOPaternidad:
				case IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional:
					if (cotizante.isRepCztesMultiples()) {
						isAplicaDiasRepCztesMultiples = true;
						// Disabilities and maternity or paternity leave go into the absence tally
						// when several records are reported. For other contributors except type 3
						// they are deducted like SLN days.
						diasAusentismo = diasAusentismo + nov.getDiaFinal() - nov.getDiaInicial() + 1;
					} else if (!cotizante.getIdTipoCotizante()
							.equals(TipoCotizanteType.TC_3_INDEPENDIENTE.getIdTpCotizante())) {
						dias = dias + nov.getDiaFinal() - nov.getDiaInicial() + 1;
					}
					break;
				default:
					break;
				}
			}
		}
		// Days-worked contributors get the worked span minus deductions unless the multiple-record
		// absence case applies. Example: ING day 5, an SLN worth 3 days and VAC from day 1 to day
		// 4 give 30 - 5 + 1 - 3 - 4 = 19.
		if (cotizante.isEsCotizanteDiasLab()
				&& (!isAplicaDiasRepCztesMultiples || !cotizante.isContieneNovedadesAusentismo())) {
			dias = diaRet - diaIng + 1 - dias - diasVacaciones;
		} else {
			// In the multiple-record absence case the result is the summed absence span. For a
			// contributor who is not on days worked and not in this case, dias keeps its
			// accumulated SLN, COM and disability days.
			if (isAplicaDiasRepCztesMultiples && cotizante.isContieneNovedadesAusentismo()) {
				dias = diasAusentismo;
			}
		}

		// The result is capped at 30 days.
		if (dias == 31) {
			dias = 30;
		}
		return dias;
	}

	@Override
	public BigDecimal[] calcularIBC(PlanillaCotizanteDTO cotizante, Integer dias, Calendar periodo)
			throws ApplicationException {
		BigDecimal[] resultado = new BigDecimal[2];
		boolean topesIguales = false;
		// Equal caps make both results use the parent's minimum base for the given days. Any null
		// maximum means the caps are not equal.
		if (nroMaximoSmmlvs != null && nroMaximoSmmlvs.compareTo(nroMinimoSmmlvs) == 0) {
			topesIguales = true;
		}
		BigDecimal ibcCalculadoSinRedondeo = BigDecimal.ZERO;
		
		BigDecimal porcentaje = null;
		// The integral-salary percentage is read from configuration for the period and used only
		// in the VST calculation.
		if( cotizante.isSalarioIntegral()) {
			// Se obtiene el Porcentaje asignado para sobre el cual se calculan los aportes cuando se trata de un SI
			ConfiguracionGeneralConsultaCoherence mngr = new ConfiguracionGeneralConsultaCoherence(); 
			porcentaje = 
						mngr.consultarParametro(ParametrosType.PORC_BASE_INTEGRAL.getIdSoiParametro(), periodo).getValorNumerico();
			
		}

		// The novelty list must not be null here, unlike in calcularDias.
		for (NovedadDTO novedad : cotizante.getNovedades()) {
			/* validacion novedades VST */
			BigDecimal totalNovedad = null;
			
			switch (novedad.getTipoNovedad()) {
			case VACVacaciones:
			case LR_LICENCIAREMUNERADA:
			case IGEIncapacidadTemporalPorEnfermedad:
			case LMALicenciaDeMaternidadOPaternidad:
			case IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional:
				// Absence novelties bring their precomputed IBC only for contributors reported in
				// several records. VSP, VST and the basic salary below are included only when that
				// contributor does not also carry absences.
				if (cotizante.isRepCztesMultiples()) {
					totalNovedad = novedad.getIbcCalculadoNovedad();
				}
				break;				
			case VSPVariacionPermanenteDeSalario:
				if (!(cotizante.isRepCztesMultiples() && cotizante.isContieneNovedadesAusentismo())) {
					totalNovedad = calcularSalarioVSP(novedad);
				}
				break;
			case VSTVariacionTransitoriaDeSalario:
				if (!(cotizante.isRepCztesMultiples() && cotizante.isContieneNovedadesAusentismo())) {
					totalNovedad = calcularSalarioVST(novedad, cotizante.getSalarioEfectivo(), cotizante.isSalarioIntegral(), porcentaje);
				}
				break;
				
			default:
				break;
			}
			if (totalNovedad != null) {
				ibcCalculadoSinRedondeo = ibcCalculadoSinRedondeo.add(totalNovedad);
			}
		}

		if (!(cotizante.isRepCztesMultiples() && cotizante.isContieneNovedadesAusentismo())) {
			ibcCalculadoSinRedondeo = ibcCalculadoSinRedondeo.add(calcularSalarioBasico(cotizante));
		}
		// The sum is truncated down to the configured decimals. Index 0 then drops all decimals,
		// so 987654.32 becomes 987654.
		ibcCalculadoSinRedondeo = ibcCalculadoSinRedondeo.setScale(PlanillaConstantes.CANTIDAD_DECIMALES_TRUNCAR_IBC.intValue(), RoundingMode.DOWN); 
		if(topesIguales) {
			resultado[0] = this.obtenerMinimoIBCSinRedondeaoParafiscales(dias).setScale(0, RoundingMode.DOWN);
		}else {
			resultado[0] = ibcCalculadoSinRedondeo.setScale(0, RoundingMode.DOWN);
		}
		resultado[1] = redondearIBCAjustesCalculosParafiscales(ibcCalculadoSinRedondeo, dias, topesIguales, false);
		return resultado;
	}

	/**
	 * Builds the base from SLN and COM novelty amounts alone, using the parent's per-novelty
	 * calculations, and passes true as the last rounding argument where calcularIBC passes false.
	 */
	public BigDecimal[] calcularIBC_SLN_COM(PlanillaCotizanteDTO cotizante, Integer dias) throws ApplicationException {
		// Calcular IBC de Novedades
		BigDecimal[] resultado = new BigDecimal[2];
		BigDecimal ibcCalculadoSinRedondeo = BigDecimal.ZERO;
		boolean topesIguales = false;	
		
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
				ibcCalculadoSinRedondeo = ibcCalculadoSinRedondeo.add(totalNovedad);
			}
		}
		ibcCalculadoSinRedondeo = ibcCalculadoSinRedondeo.setScale(PlanillaConstantes.CANTIDAD_DECIMALES_TRUNCAR_IBC.intValue(), RoundingMode.DOWN); 
		if(topesIguales) {
			resultado[0] = this.obtenerMinimoIBCSinRedondeaoParafiscales(dias).setScale(0, RoundingMode.DOWN);
		}else {
			resultado[0] = ibcCalculadoSinRedondeo.setScale(0, RoundingMode.DOWN);
		}
		resultado[1] = redondearIBCAjustesCalculosParafiscales(ibcCalculadoSinRedondeo, dias, topesIguales, true);
		return resultado;
	}

	@Override
	public BigDecimal calcularCotizacion(OpcionDiasIBCVO diasIBC, PlanillaCotizanteDTO cotizante)
			throws ApplicationException {
		return calcularCotizacionParafiscales(diasIBC, cotizante);
	}
}
