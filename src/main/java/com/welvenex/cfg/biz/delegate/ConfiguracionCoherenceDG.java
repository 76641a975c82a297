/*
 * Exposes operations that clear groups of configuration data: contributor types and classes,
 * company types, presentation forms, pension payer types, document types, departments,
 * municipalities, administrators, parameters, or all of them together. Each method makes one call
 * to a ConfiguracionCoherenceSvc obtained in the constructor through the inherited bean lookup,
 * and any ApplicationException passes through unchanged.
 */
package com.welvenex.cfg.biz.delegate;

import com.welvenex.cfg.biz.ConfiguracionCoherenceSvc;
import com.raltetix.common.jee.delegate.CommonDGExt;
import com.raltetix.exception.ApplicationException;

@SuppressWarnings("unused")
public class ConfiguracionCoherenceDG extends CommonDGExt implements ConfiguracionCoherenceSvc {
	
	/**
	 * Starts as null and is set in the constructor. Because the constructor always runs first,
	 * methods never see the initial null unless the lookup itself returns null.
	 */
	private ConfiguracionCoherenceSvc configuracionCoherenceSvc = null;	
	
	public ConfiguracionCoherenceDG() {	    	
		configuracionCoherenceSvc = (ConfiguracionCoherenceSvc)super.getBeanLookup(ConfiguracionCoherenceSvc.class.getName());
    }

	
	@Override
	public void limpiarTipoAportantes() throws ApplicationException {
		configuracionCoherenceSvc.limpiarTipoAportantes();
	}

	@Override
	public void limpiarClaseAportantes() throws ApplicationException {
		configuracionCoherenceSvc.limpiarClaseAportantes();
	}

	@Override
	public void limpiarTipoEmpresa() throws ApplicationException {
		configuracionCoherenceSvc.limpiarTipoEmpresa();
	}

	@Override
	public void limpiarFormaPresentacion() throws ApplicationException {
		configuracionCoherenceSvc.limpiarFormaPresentacion();
	}

	@Override
	public void limpiarTipoPagadorPension() throws ApplicationException {
		configuracionCoherenceSvc.limpiarTipoPagadorPension();
	}

	@Override
	public void limpiarTipoDocumentos() throws ApplicationException {
		configuracionCoherenceSvc.limpiarTipoDocumentos();
	}
	
	@Override
	public void limpiarDepartamentos() throws ApplicationException {
		configuracionCoherenceSvc.limpiarDepartamentos();
	}
	
	@Override
	public void limpiarMunicipios() throws ApplicationException {
		configuracionCoherenceSvc.limpiarMunicipios();
	}
	
	@Override
	public void limpiarAdministradoras() throws ApplicationException {
		configuracionCoherenceSvc.limpiarAdministradoras();
	}

	@Override
	public void limpiarParametros() throws ApplicationException {
		configuracionCoherenceSvc.limpiarParametros();
	}

	/**
	 * This is a single forwarded call; the delegate does not call the individual limpiar methods
	 * above itself.
	 */
	@Override
	public void limpiarTodo() throws ApplicationException {
		configuracionCoherenceSvc.limpiarTodo();
	}
}
