/*
 * Applies payroll-sheet rules RN002 to RN008: prorating a multiple of the stored SMMLV by days
 * contributed, rounding base totals to the thousand and contribution totals to the hundred, and
 * raising a result to a minimum before rounding it to whole units. RN008 chains RN007 and RN005,
 * and RN004 and RN008 finish through calcularRNObservaciones. Each RN method rejects null
 * arguments with a general system exception. SMMLV must be set through the constructor or setter
 * first, since getSMMLV dereferences it.
 */
package com.welvenex.cfg.biz.util;

import com.raltetix.exception.ApplicationException;

import java.math.BigDecimal;
import com.raltetix.exception.SysExceptionCodesConstants;


public class RNRedondeo  {


/**
 * Read through getSMMLV as a float, so the rules multiply it in float precision.
 */
private BigDecimal SMMLV=null;
 

public RNRedondeo(BigDecimal SMMLV) {
	this.SMMLV=SMMLV;
}


public void setSMMLV(BigDecimal SMMLV){
	this.SMMLV = SMMLV;
}

private Float getSMMLV(){
	return SMMLV.floatValue();
}




	public BigDecimal calcularRN002IBCFinalEnSubSistemaDentroDePlanillaParaCotizante(Float cantidadMinSMMLV,
			Long diasCotizados) throws ApplicationException {
		BigDecimal ibcFinal;
		if (cantidadMinSMMLV == null || diasCotizados == null) {
			throw new ApplicationException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION);
		} else {
			// Prorates on a 30-day month in float arithmetic, then widens into a BigDecimal: e.g.
			// 1 minimum, SMMLV 900000 and 15 days gives 900000 / 30 * 15 = 450000.
			ibcFinal = new BigDecimal((cantidadMinSMMLV * getSMMLV() / 30) * diasCotizados);
		}
		return ibcFinal;
	}

	public BigDecimal calcularRN003IBCResultanteSumaDiferentesIBCCotizante(BigDecimal ibcResultante)
			throws ApplicationException {

		double ibcResultanteDouble;
		double residuo;
		if (ibcResultante == null) {
			throw new ApplicationException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION);
		}
		ibcResultanteDouble = ibcResultante.doubleValue();
		// Rounds to the nearest thousand with an exact 500 remainder going down: 1234500 gives
		// 1234000 and 1234501 gives 1235000.
		residuo = ibcResultanteDouble % 1000.0;

		if(residuo>500.0){
			ibcResultanteDouble=ibcResultanteDouble+1000.0;
			ibcResultanteDouble=ibcResultanteDouble-residuo;
		}else{
			ibcResultanteDouble=ibcResultanteDouble-residuo;
		}
		ibcResultante = new BigDecimal(ibcResultanteDouble);
		return ibcResultante;
	}


	public BigDecimal calcularRN004IBCFinalEnSubSistemaDentroDePlanillaParaCotizante(Float cantidadMinSMMLV,
			BigDecimal ibcRedondeado, BigDecimal ibcNoRedondeado) throws ApplicationException {
		if (cantidadMinSMMLV == null || ibcRedondeado == null || ibcNoRedondeado == null) {
			throw new ApplicationException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION);
		}
		float ibcPermitido = cantidadMinSMMLV * getSMMLV();
		double ibcRedondeadoDouble = ibcRedondeado.doubleValue();
		double ibcNoRedondeadoDouble = ibcNoRedondeado.doubleValue();
		// Picks the rounded base if it reaches the minimum, else the unrounded one, else the
		// minimum; e.g. minimum 900000 with rounded 899000 and unrounded 899600 yields 900000.
		if (ibcRedondeadoDouble >= (ibcPermitido)) {
			return calcularRNObservaciones(ibcRedondeado);
		} else {
			if (ibcNoRedondeadoDouble >= (ibcPermitido)) {
				return calcularRNObservaciones(ibcNoRedondeado);
			} else {
				return calcularRNObservaciones(new BigDecimal(ibcPermitido));
			}
		}
	}

	public BigDecimal calcularRN005CotizacionMinimaSubsistemaEnPlanilla(Float cantidadMinSMMLV, Long diasCotizados)
			throws ApplicationException {
		if (cantidadMinSMMLV == null || diasCotizados == null) {
			throw new ApplicationException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION);
		}
		float ibcMinimo = cantidadMinSMMLV * getSMMLV();
		// Divides the minimum by 30 and multiplies by the days, as the RN002 rule does.
		return new BigDecimal((ibcMinimo / 30) * diasCotizados);
	}

	public BigDecimal calcularRN007CotizacionResultanteDeSumaCotizacionesParaSubSistemaEnPlanilla(
			BigDecimal cotizacionResultante) throws ApplicationException {
		if (cotizacionResultante == null) {
			throw new ApplicationException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION);
		}
		double cotizacionResultanteDouble = cotizacionResultante.doubleValue();
		// Same scheme as RN003 at the hundred: 12350 gives 12300 and 12351 gives 12400.
		double residuo = cotizacionResultanteDouble % 100.0;
		if(residuo>50.0){
			cotizacionResultanteDouble=cotizacionResultanteDouble+100.0;
			cotizacionResultanteDouble=cotizacionResultanteDouble-residuo;
		}else{
			cotizacionResultanteDouble=cotizacionResultanteDouble-residuo;
		}
		return new BigDecimal(cotizacionResultanteDouble);
	}


	public BigDecimal calcularRN008CotizacionFinalDeSubsistemaEnPlanillaParaCotizante(BigDecimal cotizacionFinal,
			Float cantidadMinSMMLV, Long diasCotizados) throws ApplicationException {

		// The rounded contribution wins if it reaches the minimum, then the unrounded one,
		// otherwise the minimum itself, as in RN004.
		BigDecimal cotizacionFinalRedondeada = calcularRN007CotizacionResultanteDeSumaCotizacionesParaSubSistemaEnPlanilla(cotizacionFinal);
		BigDecimal cantidadMinima = calcularRN005CotizacionMinimaSubsistemaEnPlanilla(cantidadMinSMMLV, diasCotizados);

		if (cotizacionFinalRedondeada.compareTo(cantidadMinima) >= 0) {
			return calcularRNObservaciones(cotizacionFinalRedondeada);
		} else {
			if (cotizacionFinal.compareTo(cantidadMinima) >= 0) {
				return calcularRNObservaciones(cotizacionFinal);
			}
			return calcularRNObservaciones(cantidadMinima);
		}

	}


	/**
	 * A value with scale zero is returned untouched; any other scale goes through double, so
	 * 100.00 comes back as 100 with scale zero.
	 */
	private BigDecimal calcularRNObservaciones(BigDecimal ibcFinal){
		int scale=ibcFinal.scale();
		if(scale==0){
			return ibcFinal;
		}
		double ibcFinalDouble=ibcFinal.doubleValue();
		double residuo;
		int primerDigito;
		double ceroIzquierda;
		// Takes the fractional part and rounds to the unit by its first decimal digit: 100.63
		// gives 101.
		residuo = ibcFinalDouble % 1.0;
		ceroIzquierda=residuo*10.0;
		primerDigito=(int)ceroIzquierda;
		if(primerDigito>=5){
			ibcFinalDouble=ibcFinalDouble+1.0;
			ibcFinalDouble=ibcFinalDouble-residuo;
		}else{
			ibcFinalDouble=ibcFinalDouble-residuo;
		}
		ibcFinal = new BigDecimal(ibcFinalDouble);
			return ibcFinal;
	}
	
	/**
	 * Runs the rounding helper on one sample value and discards the result; nothing is printed.
	 */
	public static void main(String[] args) {
		RNRedondeo r=new RNRedondeo(new BigDecimal(1234.4));
		r.testcalcularRNObservaciones();
	}

	private void testcalcularRNObservaciones() {
		calcularRNObservaciones(new BigDecimal("100.634324"));
		
	}
	}
