/*
 * Subsistence-fund calculator that works like the solidarity one. The days and IBC are the
 * contributor's pension values, which must already be filled in. The contribution goes through the
 * parent's social-security calculation using the OpcionDiasIBCVO it receives.
 */
package com.welvenex.pla.biz.calculator;

import com.welvenex.pla.biz.model.OpcionDiasIBCVO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.raltetix.exception.ApplicationException;

import java.math.BigDecimal;

public class FSPSubsistenciaCalculator extends SubsistemaCalculator {

	public FSPSubsistenciaCalculator(BigDecimal smmlv, BigDecimal nroMinimoSmmlvs, BigDecimal nroMaximoSmmlvs) {
		super(smmlv, nroMinimoSmmlvs, nroMaximoSmmlvs);
	}

	@Override
	public BigDecimal calcularCotizacion(OpcionDiasIBCVO diasIbc, PlanillaCotizanteDTO cotizante)
			throws ApplicationException {
		return calcularCotizacionSeguridadSocial(diasIbc, cotizante);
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
