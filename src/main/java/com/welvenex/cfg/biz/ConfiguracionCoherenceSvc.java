package com.welvenex.cfg.biz;

import com.raltetix.exception.ApplicationException;

/**
 * Cache invalidation for configuration catalogues. Call the matching method after changing a
 * catalogue so readers do not keep stale values.
 */
public interface ConfiguracionCoherenceSvc {

	/**
	 * Invalida el cache de tipos de aportantes.
	 * @exception ApplicationException
	 */
	public void limpiarTipoAportantes() throws ApplicationException;

	/**
	 * Invalida el cache de clases aportantes.
	 * @exception ApplicationException
	 */
	public void limpiarClaseAportantes() throws ApplicationException;

	
	/**
	 * Invalida el cache de tipo de empresa.
	 * @exception ApplicationException
	 */
	public void limpiarTipoEmpresa() throws ApplicationException;

	/**
	 * Invalida el cache de tipo de formas de presentacion.
	 * @exception ApplicationException
	 */
	public void limpiarFormaPresentacion() throws ApplicationException;

	
	/**
	 * Invalida el cache tipo de pagadores de pensiones.
	 * @exception ApplicationException
	 */
	public void limpiarTipoPagadorPension() throws ApplicationException;

	/**
	 * Invalida el cache de tipo de documentos.
	 * @exception ApplicationException
	 */
	public void limpiarTipoDocumentos() throws ApplicationException;
	
	/**
	 * Invalida el cache de Departamentos.
	 * @exception ApplicationException
	 */
	public void limpiarDepartamentos() throws ApplicationException;

	
	
	/**
	 * Invalida el cache de Municipios.
	 * @exception ApplicationException
	 */
	public void limpiarMunicipios() throws ApplicationException;
	
	/**
	 * Invalida el cache de Administradoras.
	 * @exception ApplicationException
	 */
	public void limpiarAdministradoras() throws ApplicationException;
		
	/**
	 * Invalida el cache de Parametros.
	 * @exception ApplicationException
	 */
	public void limpiarParametros() throws ApplicationException;	
	
	/**
	 * Limpia todos los caches de Coherence del Application Context.
	 * @exception ApplicationException
	 */
	public void limpiarTodo() throws ApplicationException;
}
