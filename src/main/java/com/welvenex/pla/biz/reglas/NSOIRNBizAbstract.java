package com.welvenex.pla.biz.reglas;

import com.welvenex.cfg.biz.ConfiguracionGeneralConsultaSvc;
import com.welvenex.cfg.biz.mngr.ConfiguracionGeneralConsultaCoherence;

/**
 * Base de las clases de reglas de negocio (NSOIRN*Biz): da el servicio de consulta de la
 * configuracion general.
 */
public abstract class NSOIRNBizAbstract {

	/**
	 * Returns a new instance on every call; subclasses may override it to supply another
	 * implementation.
	 */
	protected ConfiguracionGeneralConsultaSvc getConfiguracionGeneralConsultaSvc() {
		return new ConfiguracionGeneralConsultaCoherence();
	}
}
