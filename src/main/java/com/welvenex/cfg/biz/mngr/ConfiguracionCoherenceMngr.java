package com.welvenex.cfg.biz.mngr;

import com.welvenex.cfg.biz.ConfiguracionCoherenceSvc;
import com.welvenex.cfg.biz.cache.AdministradorasCcfCacheMngr;
import com.welvenex.cfg.biz.cache.ParametrosCacheMngr;
import com.welvenex.cfg.biz.cache.TiposDocumentoCacheMngr;
import com.welvenex.cfg.biz.cache.TodasAdministradorasCacheMngr;
import com.welvenex.cfg.biz.constants.ConfiguracionConstantes;
import com.raltetix.exception.ApplicationException;

/**
 * Limpia los caches de configuracion por su nombre. Tipos y clases de aportante, tipos de
 * empresa, formas de presentacion y tipos de pagador de pension no se guardan en ningun cache
 * (se consultan en la base de datos), asi que sus metodos no tienen nada que limpiar.
 */
public class ConfiguracionCoherenceMngr extends CoherenceMngr implements ConfiguracionCoherenceSvc {

	public void limpiarTipoAportantes() throws ApplicationException {
	}

	public void limpiarClaseAportantes() throws ApplicationException {
	}

	public void limpiarTipoEmpresa() throws ApplicationException {
	}

	public void limpiarFormaPresentacion() throws ApplicationException {
	}

	public void limpiarTipoPagadorPension() throws ApplicationException {
	}

	public void limpiarTipoDocumentos() throws ApplicationException {
		// The cache key is the fully qualified class name of TiposDocumentoCacheMngr. Moving or
		// renaming that class changes the key passed here.
		limpiarCache(TiposDocumentoCacheMngr.class.getName());
	}

	public void limpiarDepartamentos() throws ApplicationException {
		// Departamentos and municipios are keyed by constants, not by class names, so renaming
		// their cache classes does not affect these keys.
		limpiarCache(ConfiguracionConstantes.COHERENCE_DEPARTAMENTOS);
	}

	public void limpiarMunicipios() throws ApplicationException {
		limpiarCache(ConfiguracionConstantes.COHERENCE_MUNICIPIO);
	}

	public void limpiarAdministradoras() throws ApplicationException {
		// Administradoras live in two caches, all of them and the CCF ones. Both are cleared so
		// that neither keeps entries after the other is reloaded.
		limpiarCache(TodasAdministradorasCacheMngr.class.getName());
		limpiarCache(AdministradorasCcfCacheMngr.class.getName());
	}

	public void limpiarParametros() throws ApplicationException {
		limpiarCache(ParametrosCacheMngr.class.getName());
	}

	public void limpiarTodo() throws ApplicationException {
		// Every limpiar method is called, including the empty ones, so any cache later added to
		// one of them is also cleared here.
		limpiarTipoAportantes();
		limpiarClaseAportantes();
		limpiarTipoEmpresa();
		limpiarFormaPresentacion();
		limpiarTipoPagadorPension();
		limpiarTipoDocumentos();
		limpiarDepartamentos();
		limpiarMunicipios();
		limpiarAdministradoras();
		limpiarParametros();
	}
}
