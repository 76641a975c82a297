/*
 * Client-side delegate. The constructor resolves the service bean once through the inherited
 * getBeanLookup, and each method forwards its arguments to that bean and returns its result or
 * exception unchanged.
 */
package com.welvenex.intOpe.biz.delegate;

import com.raltetix.common.jee.delegate.CommonDGExt;
import com.raltetix.exception.ApplicationException;
import com.welvenex.intOpe.biz.InteroperabilidadOtrosCanalesSvc;

import java.util.Collection;

/**
 * Delegado del servicio de interoperabilidad con SOI-1; reenvia cada llamada al bean configurado
 * en jee-config.xml para InteroperabilidadOtrosCanalesSvc.
 */
public class InteroperabilidadOtrosCanalesDG extends CommonDGExt implements InteroperabilidadOtrosCanalesSvc {

	/**
	 * Set only in the constructor; every call goes through this one looked-up instance.
	 */
	private InteroperabilidadOtrosCanalesSvc interoperabilidadOtrosCanalesSvc = null;

	public InteroperabilidadOtrosCanalesDG() {
		this.interoperabilidadOtrosCanalesSvc = (InteroperabilidadOtrosCanalesSvc) super
				.getBeanLookup(InteroperabilidadOtrosCanalesSvc.class.getName());
	}

	@Override
	public String consultarNumeroPlanillaEnSoi1(String codigoOperador) throws ApplicationException {
		return this.interoperabilidadOtrosCanalesSvc.consultarNumeroPlanillaEnSoi1(codigoOperador);
	}

	/**
	 * Rows are returned exactly as the service builds them; this delegate does not parse their
	 * dates or amounts.
	 */
	@Override
	public Collection<String[]> consultarVencimientosPlanillaSOI1(Integer idSoiTpIdentificacion,
			String numeroIdentificacion) throws ApplicationException {
		return this.interoperabilidadOtrosCanalesSvc.consultarVencimientosPlanillaSOI1(idSoiTpIdentificacion,
				numeroIdentificacion);
	}
}
