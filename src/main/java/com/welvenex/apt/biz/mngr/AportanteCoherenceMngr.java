package com.welvenex.apt.biz.mngr;

import com.welvenex.apt.biz.AportanteCoherenceSvc;
import com.welvenex.apt.biz.constants.AportantesConstantes;
import com.welvenex.cfg.biz.mngr.CoherenceMngr;
import com.raltetix.exception.ApplicationException;

/**
 * Limpia el cache de tipos de accion (AportantesConstantes.COHERENCE_TIPO_ACCION) por su nombre.
 */
public class AportanteCoherenceMngr extends CoherenceMngr implements AportanteCoherenceSvc {

	public void limpiarTipoAccion() throws ApplicationException {
		// Cleared by cache name, so every tipo de accion entry goes at once, not one key.
		limpiarCache(AportantesConstantes.COHERENCE_TIPO_ACCION);
	}
}
