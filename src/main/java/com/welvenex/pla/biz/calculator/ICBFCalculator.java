/*
 * Works out the days, the contribution base (IBC) and the contribution for the ICBF subsystem of
 * one contributor on a payroll report. When the contributor's CCF obligation is R or O and the
 * contributor type is not cooperatives, both days and IBC are taken from a
 * CajaCompensacionCalculator built with the same SMMLV limits. Otherwise they are computed here
 * from the parafiscal rules of SubsistemaCalculator. calcularDias and calcularIBC make the same
 * test, so the days passed into calcularIBC come from the same route it then takes. The IBC
 * methods return two values: index 0 is the truncated whole amount, and index 1 is the amount
 * after parafiscal rounding.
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

public class ICBFCalculator extends SubsistemaCalculator{
	public ICBFCalculator(BigDecimal smmlv, BigDecimal nroMinimoSmmlvs, BigDecimal nroMaximoSmmlvs) {
		super(smmlv, nroMinimoSmmlvs, nroMaximoSmmlvs);
	}

	public Integer calcularDias(PlanillaCotizanteDTO cotizante, Integer idTpAportante) 
		throws ApplicationException {
		
		// CCF counts as applicable only for obligation types R and O. A contributor with no CCF
		// obligation record is treated as not applicable.
		ObligatoriedadDTO oblCCF = cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_CCF);
		boolean aplicaCCF = false;
		if(oblCCF != null){
			if(oblCCF.getTpObligatoriedad().equals(TipoObligatoriedadType.R)|| oblCCF.getTpObligatoriedad().equals(TipoObligatoriedadType.O)){
				aplicaCCF = true;
			}
		}
		
		int dias = 0;
		// Cooperatives always use the parafiscal day count, even when CCF applies to them.
		if(idTpAportante.equals(TipoAportantesType.COOPERATIVAS_Y_PRECOOPERAIVAS_DE_TRABAJO_ASOCIADO.getIdTpAportante()) 
				|| !aplicaCCF){
			dias = calcularDiasParafiscales(cotizante) ;
		} else {
			CajaCompensacionCalculator ccfCalc = new CajaCompensacionCalculator(smmlv, nroMinimoSmmlvs, nroMaximoSmmlvs);
			dias = ccfCalc.calcularDias(cotizante);
		}
		
		return dias;
	}
	
	/**
	 * Adds, for each transitory variation, the salary prorated over its inclusive day span on a
	 * 30-day period. When sumarNovedades is set, the variation's nuevoSalario is also added.
	 * Example: salary 3,000,000 for days 1–10 gives 3,000,000 × 10 / 30 = 1,000,000; with
	 * nuevoSalario 200,000 the total is 1,200,000.
	 */
	private BigDecimal calcularSalarioVST(NovedadDTO novedadVST, BigDecimal salario, boolean sumarNovedades){
		BigDecimal totSalVST = new BigDecimal(0);
		BigDecimal salarioVariacion = new BigDecimal(0);
		BigDecimal periodoEstandar = new BigDecimal(30);
		BigDecimal salVST = salario;
		
		for (VariacionSalarioVO var : novedadVST.getVariacionesVST()) {
			// The span is inclusive, so days 5 to 5 count as one day.
			int dias = var.getDiaFinal().intValue() - var.getDiaInicial().intValue() + 1;
			if(sumarNovedades){
				salarioVariacion = salVST.multiply(new BigDecimal(dias), CotizanteCalculator.CONFIGURACION_PRECISION)
									.divide(periodoEstandar, CotizanteCalculator.CONFIGURACION_PRECISION)
									.add(new BigDecimal(var.getNuevoSalario().longValue()));
			}else{
				salarioVariacion = salVST.multiply(new BigDecimal(dias), CotizanteCalculator.CONFIGURACION_PRECISION)
										.divide(periodoEstandar, CotizanteCalculator.CONFIGURACION_PRECISION);
			}
			totSalVST = totSalVST.add(salarioVariacion);
		}
		return totSalVST;
	}
	
	public BigDecimal[] calcularIBC(PlanillaCotizanteDTO cotizante, Integer idTpAportante, Integer dias, Calendar periodo) 
			throws ApplicationException {
		
		BigDecimal resultado[] = null;
		BigDecimal ibcCalculadoSinRedondeo = BigDecimal.ZERO;
		
		boolean topesIguales = false;
		// The limits count as equal only when a maximum exists and matches the minimum. A null
		// maximum leaves them unequal.
		if(nroMaximoSmmlvs != null && nroMaximoSmmlvs.compareTo(nroMinimoSmmlvs)== 0){
			topesIguales = true;
		}
		
		ObligatoriedadDTO oblCCF = cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_CCF);
		boolean aplicaCCF = false;
		if(oblCCF != null){
			if(oblCCF.getTpObligatoriedad().equals(TipoObligatoriedadType.R)|| oblCCF.getTpObligatoriedad().equals(TipoObligatoriedadType.O)){
				aplicaCCF = true;
			}
		}

		if(idTpAportante.equals(TipoAportantesType.COOPERATIVAS_Y_PRECOOPERAIVAS_DE_TRABAJO_ASOCIADO.getIdTpAportante()) 
				|| !aplicaCCF){
			boolean sumarNovedades = false ;
			// Variation amounts are left out only when the contributor is a cooperative and the
			// contributor type code is 31, compared without case.
			if (!idTpAportante.equals(TipoAportantesType.COOPERATIVAS_Y_PRECOOPERAIVAS_DE_TRABAJO_ASOCIADO.getIdTpAportante())
					|| !cotizante.getCodTipoCotizante().equalsIgnoreCase(TipoCotizanteType.TC_31_COOPERADOS_O_PRECOOPERATIVAS_TRABAJO_ASOCIADO.getCodTpCotizante())) {
				sumarNovedades = true;
			}	
			// Only permanent (VSP) and transitory (VST) salary variations add to the base. Every
			// other novelty type is skipped.
			for (NovedadDTO novedad : cotizante.getNovedades()) {
				BigDecimal totalNovedad = null;
				switch (novedad.getTipoNovedad()) {
					case VSPVariacionPermanenteDeSalario: {
						totalNovedad = calcularSalarioVSP(novedad);
						break;
					
					}
					case VSTVariacionTransitoriaDeSalario: {
						totalNovedad = this.calcularSalarioVST(novedad, cotizante.getSalarioEfectivo(), sumarNovedades);
						break;
					}
					default:
						break;
				}
				if (totalNovedad != null) {
					ibcCalculadoSinRedondeo = ibcCalculadoSinRedondeo.add(totalNovedad);
				}
			}
		
			// The basic salary is always added after the variations, so an empty novelty list
			// gives just the basic salary.
			ibcCalculadoSinRedondeo = ibcCalculadoSinRedondeo.add(calcularSalarioBasico(cotizante));
			
			resultado = new BigDecimal[2];
			
			// The value is truncated toward zero to the configured number of decimals before
			// either result is derived from it.
			ibcCalculadoSinRedondeo = ibcCalculadoSinRedondeo.setScale(PlanillaConstantes.CANTIDAD_DECIMALES_TRUNCAR_IBC.intValue(), RoundingMode.DOWN);
			
			if(topesIguales){
				resultado [0] = obtenerMinimoIBCSinRedondeaoParafiscales(dias).setScale(0, RoundingMode.DOWN);
			}else{
				resultado[0] = ibcCalculadoSinRedondeo.setScale(0, RoundingMode.DOWN);
			}
			
			// The final false argument is what separates this path from calcularIBC_SLN_COM, which
			// passes true.
			resultado[1] = redondearIBCAjustesCalculosParafiscales(ibcCalculadoSinRedondeo, dias, topesIguales, false);
		}else{
			CajaCompensacionCalculator ccfCalc = new CajaCompensacionCalculator(smmlv, nroMinimoSmmlvs, nroMaximoSmmlvs);
			resultado = ccfCalc.calcularIBC(cotizante, dias, periodo);
		}
	    return resultado;

	}
	
	/**
	 * Starts from the minimum parafiscal IBC for the given days. Each SLN or COM novelty sets the
	 * base to that minimum plus the novelty's own IBC. Each match replaces the previous value, so
	 * only the last matching novelty counts. With no match the base stays zero. topesIguales is
	 * never set here, so index 0 is always the truncated computed value.
	 */
	public BigDecimal[] calcularIBC_SLN_COM(PlanillaCotizanteDTO cotizante, Integer idTpAportante, Integer dias) 
			throws ApplicationException {
		
		BigDecimal resultado[] = null;
		BigDecimal ibcMinimoSinRedondeo = obtenerMinimoIBCSinRedondeaoParafiscales(dias);
		BigDecimal ibcCalculadoSinRedondeo = BigDecimal.ZERO;
		
		boolean topesIguales = false;
			
		for (NovedadDTO novedad : cotizante.getNovedades()) {
				BigDecimal totalNovedad = null;
				switch (novedad.getTipoNovedad()) {
					case SLNSuspensionTemporalDelContratooLicenciaNoRemunerada: {
						totalNovedad = super.calcularIBC_SLN(novedad);
						break;
					}
					case COMComision: {
						totalNovedad = super.calcularIBC_COM(novedad);
						break;
					}
					default:
						break;
				}
				if (totalNovedad != null) {
					ibcCalculadoSinRedondeo = ibcMinimoSinRedondeo.add(totalNovedad);
				}
		}
		
			resultado = new BigDecimal[2];
			
			ibcCalculadoSinRedondeo = ibcCalculadoSinRedondeo.setScale(PlanillaConstantes.CANTIDAD_DECIMALES_TRUNCAR_IBC.intValue(), RoundingMode.DOWN);
			
			if(topesIguales){
				resultado [0] = obtenerMinimoIBCSinRedondeaoParafiscales(dias).setScale(0, RoundingMode.DOWN);
			}else{
				resultado[0] = ibcCalculadoSinRedondeo.setScale(0, RoundingMode.DOWN);
			}

			resultado[1] = redondearIBCAjustesCalculosParafiscales(ibcCalculadoSinRedondeo, dias, topesIguales, true);
		
		
	    return resultado;

	}
	
	/**
	 * The contribution is computed entirely by the shared parafiscal routine.
	 */
	public BigDecimal calcularCotizacion(OpcionDiasIBCVO diasIBC, PlanillaCotizanteDTO cotizante) 
			throws ApplicationException {
		BigDecimal valorCotizacion  = calcularCotizacionParafiscales(diasIBC, cotizante);
		return valorCotizacion;
	}
}
