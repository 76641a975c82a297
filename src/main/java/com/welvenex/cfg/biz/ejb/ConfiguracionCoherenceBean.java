/*
 * Triggers the clearing of named configuration caches, one method per cache group plus limpiarTodo
 * for all of them. Unlike its sibling beans, this one does not extend CommonBean and takes no
 * connection. Each method just builds a ConfiguracionCoherenceMngr with no arguments and calls the
 * method of the same name.
 */
package com.welvenex.cfg.biz.ejb;

import com.welvenex.cfg.biz.ConfiguracionCoherenceSvc;
import com.welvenex.cfg.biz.mngr.ConfiguracionCoherenceMngr;
import com.raltetix.exception.ApplicationException;

/**
 * Session bean of ConfiguracionCoherenceSvc: ConfiguracionCoherenceMngr takes no connection (it
 * works on the Coherence caches, whose managers open their own), so each call just runs a new
 * one.
 */
public class ConfiguracionCoherenceBean implements ConfiguracionCoherenceSvc {

	@Override
	public void limpiarTipoAportantes() throws ApplicationException {
		// A new manager is built on every call; since the bean holds nothing between calls, the
		// clearing methods can be called in any order.
		new ConfiguracionCoherenceMngr().limpiarTipoAportantes();
	}

	@Override
	public void limpiarClaseAportantes() throws ApplicationException {
		new ConfiguracionCoherenceMngr().limpiarClaseAportantes();
	}

	@Override
	public void limpiarTipoEmpresa() throws ApplicationException {
		new ConfiguracionCoherenceMngr().limpiarTipoEmpresa();
	}

	@Override
	public void limpiarFormaPresentacion() throws ApplicationException {
		new ConfiguracionCoherenceMngr().limpiarFormaPresentacion();
	}

	@Override
	public void limpiarTipoPagadorPension() throws ApplicationException {
		new ConfiguracionCoherenceMngr().limpiarTipoPagadorPension();
	}

	@Override
	public void limpiarTipoDocumentos() throws ApplicationException {
		new ConfiguracionCoherenceMngr().limpiarTipoDocumentos();
	}

	@Override
	public void limpiarDepartamentos() throws ApplicationException {
		new ConfiguracionCoherenceMngr().limpiarDepartamentos();
	}

	@Override
	public void limpiarMunicipios() throws ApplicationException {
		new ConfiguracionCoherenceMngr().limpiarMunicipios();
	}

	@Override
	public void limpiarAdministradoras() throws ApplicationException {
		new ConfiguracionCoherenceMngr().limpiarAdministradoras();
	}

	@Override
	public void limpiarParametros() throws ApplicationException {
		new ConfiguracionCoherenceMngr().limpiarParametros();
	}

	@Override
	public void limpiarTodo() throws ApplicationException {
		// Whether limpiarTodo repeats the individual clears or does more is decided in the
		// manager; this method only delegates.
		new ConfiguracionCoherenceMngr().limpiarTodo();
	}
}
