package com.welvenex.apt.biz.ejb;

import com.welvenex.apt.biz.AportanteCoherenceSvc;
import com.welvenex.apt.biz.mngr.AportanteCoherenceMngr;
import com.raltetix.exception.ApplicationException;

/**
 * Session bean of AportanteCoherenceSvc: AportanteCoherenceMngr takes no connection (it works on
 * the Coherence cache), so each call just runs a new one.
 */
public class AportanteCoherenceBean implements AportanteCoherenceSvc {

	@Override
	public void limpiarTipoAccion() throws ApplicationException {
		// No connection is opened here; a new manager per call means the bean keeps no state
		// between calls.
		new AportanteCoherenceMngr().limpiarTipoAccion();
	}
}
