/*
 * Solidarity-fund calculator that reuses the contributor's pension figures. The days are
 * getNroDiasPension and the base is getIbcPension, so both must already be set on the contributor.
 * The contribution comes from the parent's social-security calculation.
 */
package com.welvenex.pla.biz.calculator;

import com.welvenex.pla.biz.model.OpcionDiasIBCVO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.raltetix.exception.ApplicationException;

import java.math.BigDecimal;

public class FSPSolidaridadCalculator extends SubsistemaCalculator {

	public FSPSolidaridadCalculator(BigDecimal smmlv, BigDecimal nroMinimoSmmlvs, BigDecimal nroMaximoSmmlvs) {
		super(smmlv, nroMinimoSmmlvs, nroMaximoSmmlvs);
	}

	@Override
	public BigDecimal calcularCotizacion(OpcionDiasIBCVO diasIBC, PlanillaCotizanteDTO cotizante)
			throws ApplicationException {
		return calcularCotizacionSeguridadSocial(diasIBC, cotizante);
	}

	@Override
	public Integer calcularDias(PlanillaCotizanteDTO cotizante) throws ApplicationException {
		return cotizante.getNroDiasPension();
	}

	@Override
	public BigDecimal calcularIBC(PlanillaCotizanteDTO cotizante) throws ApplicationException {
		return cotizante.getIbcPension();
	}
}
