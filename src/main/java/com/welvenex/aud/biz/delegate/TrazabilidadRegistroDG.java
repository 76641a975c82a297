/*
 * Gives callers the TrazabilidadRegistroSvc interface and sends every call, unchanged, to the
 * instance obtained from getBeanLookup.
 */
package com.welvenex.aud.biz.delegate;

import com.raltetix.common.jee.delegate.CommonDGExt;
import com.welvenex.aud.biz.TrazabilidadRegistroSvc;
import com.welvenex.aud.biz.transfer.PlanillaLogDTO;
import com.welvenex.aud.biz.transfer.RegistroMultiplePlanillaLogDTO;

/**
 * Delegado del servicio de trazabilidad de planillas; reenvia cada llamada al bean.
 */
public class TrazabilidadRegistroDG extends CommonDGExt implements TrazabilidadRegistroSvc {

	private TrazabilidadRegistroSvc trazabilidadRegistroSvc = null;

	/**
	 * The lookup runs once, when the delegate is built, and both overloads then reuse that same
	 * reference.
	 */
	public TrazabilidadRegistroDG() {
		this.trazabilidadRegistroSvc = (TrazabilidadRegistroSvc) super.getBeanLookup(TrazabilidadRegistroSvc.class.getName());
	}

	@Override
	public void registrarEventoPlanilla(PlanillaLogDTO planillaLogDTO) {
		this.trazabilidadRegistroSvc.registrarEventoPlanilla(planillaLogDTO);
	}

	@Override
	public void registrarEventoPlanilla(RegistroMultiplePlanillaLogDTO registroMultiplePlanillaLogDTO) {
		this.trazabilidadRegistroSvc.registrarEventoPlanilla(registroMultiplePlanillaLogDTO);
	}
}
