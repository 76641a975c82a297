/*
 * Delegates UPC value queries. The constructor looks up a ConfiguracionTarifasSvc by the
 * interface's class name, and each method forwards its argument unchanged and returns the service
 * result.
 */
package com.welvenex.cfg.biz.delegate;

import com.welvenex.cfg.biz.ConfiguracionTarifasSvc;
import com.welvenex.cfg.biz.transfer.ValoresUpcDTO;
import com.raltetix.common.jee.delegate.CommonDGExt;
import com.raltetix.exception.ApplicationException;

import java.util.Collection;

public class ConfiguracionTarifasDG extends CommonDGExt implements ConfiguracionTarifasSvc {

	private ConfiguracionTarifasSvc configuracionTarifasSvc = null;

	public ConfiguracionTarifasDG() {
		configuracionTarifasSvc = (ConfiguracionTarifasSvc) super.getBeanLookup(ConfiguracionTarifasSvc.class.getName());
	}
	
	@Override
	public Collection<ValoresUpcDTO> consultarValoresUPCVigentes() throws ApplicationException {
		return configuracionTarifasSvc.consultarValoresUPCVigentes();
	}
	
	@Override
	public ValoresUpcDTO consultarValorUPCVigenteXValor(Integer valor) throws ApplicationException {
		return configuracionTarifasSvc.consultarValorUPCVigenteXValor(valor);
	}
	
	/**
	 * Here a ValoresUpcDTO carries the filter, while in the other two methods it is the result
	 * type.
	 */
	@Override
	public Collection<ValoresUpcDTO> consultarValoresUPCXFiltro(ValoresUpcDTO valores) throws ApplicationException {
		return configuracionTarifasSvc.consultarValoresUPCXFiltro(valores);
	}
	
}
