/*
 * Works out days, contribution base (IBC) and contribution for one planilla contributor, using the
 * parafiscal helpers inherited from SubsistemaCalculator. Days come from the shared parafiscal
 * count, or, in calcularDiasPlanillaJ, from the span between the entry (ING) and withdrawal (RET)
 * days. Each IBC method adds up amounts from the contributor's novelties, truncates the sum and
 * returns two values: index 0 is the whole-unit base and index 1 is the base after the parent's
 * rounding. Type 51 contributors instead get smmlv times a percentage configured for their
 * contributor type, the CCF subsystem and the day count.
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
import com.raltetix.exception.ApplicationException;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;

public class CajaCompensacionCalculator extends SubsistemaCalculator {

	/**
	 * When nroMaximoSmmlvs equals nroMinimoSmmlvs, the IBC methods treat the caps as equal and use
	 * the parent's minimum for the day count instead of the summed base.
	 */
	public CajaCompensacionCalculator(BigDecimal smmlv, BigDecimal nroMinimoSmmlvs, BigDecimal nroMaximoSmmlvs) {
		super(smmlv, nroMinimoSmmlvs, nroMaximoSmmlvs);
	}

	@Override
	public Integer calcularDias(PlanillaCotizanteDTO cotizante) throws ApplicationException {
		return calcularDiasParafiscales(cotizante);
	}
	/**
	 * Counts the days between the entry and withdrawal days, inclusive, from 1 to 30 by default.
	 * The last qualifying ING or RET in the list wins. Example: ING on day 10 and RET on day 20
	 * give 20 - 10 + 1 = 11; with no novelties the result is 30.
	 */
	public Integer calcularDiasPlanillaJ(PlanillaCotizanteDTO cotizante) {
		int diaIng = 1;
		int diaRet = 30;
		int dias = 0;
		int diasVacaciones = 0;

		if (cotizante.getNovedades() != null) {
			for (NovedadDTO nov : cotizante.getNovedades()) {
				switch (nov.getTipoNovedad()) {
				case INGIngreso:
					if (nov.getTipoING().equals(SubsistemasNovedadType.TODOS)) {
						//TP 52 al afectar los dias no se tiene en cuenta la novedad
						if(!cotizante.isCotizanteTipo52()) {
							// A day-31 entry is moved to 30, so the span is at least 1 day.
							diaIng = nov.getDiaING();
							if (diaIng == 31) {
								diaIng = 30;
						}	}						
					}

					break;
				case RETRetiro:
					if (nov.getTipoRET().equals(SubsistemasNovedadType.TODOS)) {
						diaRet = nov.getDiaRET();
					}
					break;
				default:
					break;
				}
			}
		}
		dias = diaRet - diaIng + 1 - dias - diasVacaciones;

		// Only a RET on day 31 with no ING can produce 31 here, and that case is capped to 30.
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
		// Any null nroMaximoSmmlvs counts as unequal caps.
		if (nroMaximoSmmlvs != null && nroMaximoSmmlvs.compareTo(nroMinimoSmmlvs) == 0) {
			topesIguales = true;
		}
		BigDecimal ibcCalculadoSinRedondeo = BigDecimal.ZERO;
		
		BigDecimal porcentaje = null;
		// The integral-salary percentage is looked up for the period only when needed and is
		// passed on only to the VST calculation; otherwise it stays null.
		if( cotizante.isSalarioIntegral()) {
			// Se obtiene el Porcentaje asignado para sobre el cual se calculan los aportes cuando se trata de un SI
			ConfiguracionGeneralConsultaCoherence mngr = new ConfiguracionGeneralConsultaCoherence(); 
			porcentaje = 
						mngr.consultarParametro(ParametrosType.PORC_BASE_INTEGRAL.getIdSoiParametro(), periodo).getValorNumerico();
			
		}
		
		// Expects a non-null novelty list, because the loop iterates it directly.
		for (NovedadDTO novedad : cotizante.getNovedades()) {
			/*validacion novedades VST*/
			BigDecimal totalNovedad = null;
			
			switch (novedad.getTipoNovedad()) {
			case VSPVariacionPermanenteDeSalario:				
				// Salary variations count only when the contributor is not both reported in
				// several records and carrying absence novelties. In that case only the absence
				// novelties' own precomputed IBCs make up the base.
				if (!(cotizante.isRepCztesMultiples() && cotizante.isContieneNovedadesAusentismo())) {
					totalNovedad = calcularSalarioVSP(novedad);
				}
				break;
			case VSTVariacionTransitoriaDeSalario:
				if (!(cotizante.isRepCztesMultiples() && cotizante.isContieneNovedadesAusentismo())) {
					totalNovedad = calcularSalarioVST(novedad, cotizante.getSalarioEfectivo(), cotizante.isSalarioIntegral(), porcentaje);
				}
				break;
			case LMALicenciaDeMaternidadOPaternidad:
			case IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional:
			case VACVacaciones:
			case LR_LICENCIAREMUNERADA:
			case IGEIncapacidadTemporalPorEnfermedad:
				// Absence novelties add their precomputed IBC only for contributors reported in
				// several records.
				if (cotizante.isRepCztesMultiples()) {
					totalNovedad = novedad.getIbcCalculadoNovedad();
				}
				/*
				 * TODO: Calcular IBC para las novedades de licencia especial
				 */
				break;
			default:
				break;
			}
			if (totalNovedad != null) {
				ibcCalculadoSinRedondeo = ibcCalculadoSinRedondeo.add(totalNovedad);
			}
		}
		// The basic salary is left out under the same condition as VSP and VST, so the two kinds
		// of amount never mix.
		if (!(cotizante.isRepCztesMultiples() && cotizante.isContieneNovedadesAusentismo())) {
			ibcCalculadoSinRedondeo = ibcCalculadoSinRedondeo.add(calcularSalarioBasico(cotizante));
		}
		// The sum is truncated, not rounded, to the configured number of decimals before either
		// result is built. Example: a sum of 1234567.89 gives 1234567 at index 0 when the caps
		// differ.
		ibcCalculadoSinRedondeo = ibcCalculadoSinRedondeo.setScale(PlanillaConstantes.CANTIDAD_DECIMALES_TRUNCAR_IBC.intValue(), RoundingMode.DOWN); 
		if(topesIguales) {
			resultado[0] = this.obtenerMinimoIBCSinRedondeaoParafiscales(dias).setScale(0, RoundingMode.DOWN);
		}else {
			resultado[0] = ibcCalculadoSinRedondeo.setScale(0, RoundingMode.DOWN);
		}
		resultado[1] = redondearIBCAjustesCalculosParafiscales(ibcCalculadoSinRedondeo, dias, topesIguales, false);
		return resultado;
	}

	public BigDecimal[] calcularIBC_TpCzte51(PlanillaCotizanteDTO cotizante, Integer dias) throws ApplicationException {
		// Calcular IBC CCF del tipo de cotizante 51
		BigDecimal[] resultado = new BigDecimal[2];
		BigDecimal ibc = BigDecimal.ZERO;

		// The percentage depends on the contributor type, the CCF subsystem and the day count. A
		// missing configuration gives a percentage of zero, so the base is zero instead of
		// failing.
		CfgPorcSubsistemaTpCzteCoherence mngrCoherence = new CfgPorcSubsistemaTpCzteCoherence();
		PorcentajeSubsitemaTpCzteDTO porcentajeDTO = mngrCoherence.consultarPorcentajeSubsistemaTpCzte(
				cotizante.getIdTipoCotizante(), TipoSubSistemasType.SUBSISTEMA_CCF.getIdSubsistema(), dias);

		if (porcentajeDTO == null) {
			porcentajeDTO = new PorcentajeSubsitemaTpCzteDTO();
			porcentajeDTO.setPorcentaje(BigDecimal.ZERO);
		}
		ibc = smmlv.multiply(porcentajeDTO.getPorcentaje(), CotizanteCalculator.CONFIGURACION_PRECISION);
		resultado[0] = ibc;
		// A zero base with zero days skips the type 51 rounding and returns 0 at scale 0.
		if (ibc.compareTo(BigDecimal.ZERO) == 0 && dias.intValue() == 0) {
			resultado[1] = ibc.setScale(0, RoundingMode.HALF_UP);
		} else {
			resultado[1] = redondearIBCTpCzte51(ibc, dias);
		}

		return resultado;
	}

	/**
	 * Sums only the SLN and COM novelty amounts; salary and other novelties are ignored. The total
	 * then goes through the same truncation as calcularIBC.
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
		// The call matches the one in calcularIBC except for the last argument, which is true
		// here.
		resultado[1] = redondearIBCAjustesCalculosParafiscales(ibcCalculadoSinRedondeo, dias, topesIguales, true);
		return resultado;
	}

	@Override
	public BigDecimal calcularCotizacion(OpcionDiasIBCVO diasIBC, PlanillaCotizanteDTO cotizante)
			throws ApplicationException {
		return calcularCotizacionParafiscales(diasIBC, cotizante);
	}
}
