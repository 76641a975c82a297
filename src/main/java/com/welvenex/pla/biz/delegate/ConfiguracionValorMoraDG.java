/*
 * Gives the web layer access to late-payment configuration through ConfiguracionValorMoraSvc. It
 * looks up the service once in the constructor, then forwards the paged query and the bulk update
 * unchanged.
 */
package com.welvenex.pla.biz.delegate;

import com.welvenex.pla.biz.ConfiguracionValorMoraSvc;
import com.welvenex.pla.biz.model.CfgMoraVO;
import com.raltetix.common.jee.delegate.CommonDGExt;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.exception.ApplicationException;

import java.util.Collection;

/**
 * Delegate de ConfiguracionValorMoraSvc para invocar desde la capa del Web.
 */

public class ConfiguracionValorMoraDG extends CommonDGExt implements ConfiguracionValorMoraSvc {

	public ConfiguracionValorMoraDG() {
		// This assignment is not undone by the '= null' on the field declared below. Instance
		// initializers run before the constructor body, whatever their position in the source.
		configuracionValorMoraSvc = (ConfiguracionValorMoraSvc) super.getBeanLookup(ConfiguracionValorMoraSvc.class.getName());
	}

	/**
	 * Servicio de configuracion del valor de mora
	 */
	private ConfiguracionValorMoraSvc configuracionValorMoraSvc = null;

	@Override
	public PagedTableDTO<CfgMoraVO> consultarCfgMora(CfgMoraVO cfgMoraVO, Integer numPagina, Integer cantRegs)
			throws ApplicationException {
		return configuracionValorMoraSvc.consultarCfgMora(cfgMoraVO, numPagina, cantRegs);
	}

	@Override
	public void actualizarCfgMora(Collection<CfgMoraVO> moras) throws ApplicationException {
		configuracionValorMoraSvc.actualizarCfgMora(moras);
	}
}
