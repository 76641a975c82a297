/*
 * Forwards the single limpiarTipoAccion call to a service resolved once in the constructor through
 * the inherited bean lookup. It implements the same interface, so callers can use it in place of
 * the service.
 */
package com.welvenex.apt.biz.delegate;

import com.welvenex.apt.biz.AportanteCoherenceSvc;
import com.raltetix.common.jee.delegate.CommonDGExt;
import com.raltetix.exception.ApplicationException;

public class AportanteCoherenceDG extends CommonDGExt implements AportanteCoherenceSvc {

	private final AportanteCoherenceSvc aportanteCoherenceSvc;

	public AportanteCoherenceDG() {
		aportanteCoherenceSvc = (AportanteCoherenceSvc) super.getBeanLookup(AportanteCoherenceSvc.class.getName());
	}

	@Override
	public void limpiarTipoAccion() throws ApplicationException {
		aportanteCoherenceSvc.limpiarTipoAccion();
	}
}
