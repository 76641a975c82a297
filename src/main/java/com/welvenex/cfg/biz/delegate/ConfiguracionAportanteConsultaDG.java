package com.welvenex.cfg.biz.delegate;

import com.welvenex.cfg.biz.ConfiguracionAportanteConsultaSvc;
import com.welvenex.cfg.biz.model.ActividadEconomicaVO;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.model.TipoAportanteVO;
import com.welvenex.cfg.biz.transfer.ClaseAportanteDTO;
import com.welvenex.cfg.biz.transfer.FormaPresentacionDTO;
import com.welvenex.cfg.biz.transfer.TipoEmpresaDTO;
import com.welvenex.cfg.biz.transfer.TipoPagadorPensionDTO;
import com.welvenex.common.biz.transfer.PagedFilterDTO;
import com.raltetix.common.jee.delegate.CommonDGExt;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.exception.ApplicationException;

import java.util.Collection;

/**
 * Business delegate for ConfiguracionAportanteConsultaSvc; each method is a one-line pass-through
 * to the service bean, adding no caching, checks or conversion.
 */
@SuppressWarnings("unused")
public class ConfiguracionAportanteConsultaDG extends CommonDGExt implements ConfiguracionAportanteConsultaSvc {
	
	/**
	 * Resolved in the field initializer, which runs before the constructor body, so the instance
	 * is usable as soon as construction completes.
	 */
	private final ConfiguracionAportanteConsultaSvc configuracionAportanteConsultaSvc = (ConfiguracionAportanteConsultaSvc)super.getBeanLookup(ConfiguracionAportanteConsultaSvc.class.getName());
	
	public ConfiguracionAportanteConsultaDG() {
	}

	/**
	 *Consulta los tipos de aportante de empresa vigentes 
	 */
	
	public Collection<TipoAportanteVO> consultarTipoAportantesEmpresa()
			throws ApplicationException {
		return configuracionAportanteConsultaSvc.consultarTipoAportantesEmpresa();
	}

	/**
	 * Consultar tipos de aportantes independiente vigentes
	 */
	
	public Collection<TipoAportanteVO> consultarTipoAportantesIdenpendientes()
			throws ApplicationException {
		return configuracionAportanteConsultaSvc.consultarTipoAportantesIdenpendientes();
	}

	/**
	 * Consultar clases de aportantes para cada tipo de aportante vigentes
	 * 
	 * @param tipoAportantesVO
	 * 				Tipo de aportantes
	 */
	
	public Collection<ClaseAportanteDTO> consultarClasesAportantes(
			TipoAportanteVO tipoAportantesVO) throws ApplicationException {
		// The tipoAportantesVO is handed on as-is; which of its fields act as the filter is up to
		// the service.
		return configuracionAportanteConsultaSvc.consultarClasesAportantes(tipoAportantesVO);
	}

	/**
	 * Consultar tipos de empresa para cada clase de aportante vigentes
	 * 
	 * @param tipoAportantesVO
	 * 				Tipo de aportantes
	 */
	
	public Collection<TipoEmpresaDTO> consultarTipoEmpresa(
			TipoAportanteVO tipoAportantesVO) throws ApplicationException {
		return configuracionAportanteConsultaSvc.consultarTipoEmpresa(tipoAportantesVO);
	}

	/**
	 * Consultar formas de presentacion para cada tipo de empresa  vigentes
	 * 
	 * @param tipoEmpresa
	 */
	
	public Collection<FormaPresentacionDTO> consultarFormasPresentacion(
			TipoEmpresaDTO tipoEmpresa) throws ApplicationException {
		return configuracionAportanteConsultaSvc.consultarFormasPresentacion(tipoEmpresa);
	}

	/**
	 * Consultar tipos de pagador de pensiones para cada tipo de empresa vigentes
	 * 
	 * @param tipoEmpresa
	 */
	
	public Collection<TipoPagadorPensionDTO> consultarTipoPagadorPensiones(
			TipoEmpresaDTO tipoEmpresa) throws ApplicationException {
		return configuracionAportanteConsultaSvc.consultarTipoPagadorPensiones(tipoEmpresa);
	}

	/**
	 * Consultar actividad economica paginada
	 * 
	 * @param pagedFilterDTO
	 * @param numeroPagina
	 * @param registrosPagina
	 */
	
	public PagedTableDTO<ActividadEconomicaVO> consultarActividadEconomica(
			PagedFilterDTO pagedFilterDTO, Integer numeroPagina,
			Integer registrosPagina) throws ApplicationException {
		return configuracionAportanteConsultaSvc.consultarActividadEconomica(pagedFilterDTO, numeroPagina, registrosPagina);
	}

	/**
	 * Non-paged overload with the same filter, returning a single activity instead of a page.
	 */
	public ActividadEconomicaVO consultarActividadEconomica(
			PagedFilterDTO pagedFilterDTO) throws ApplicationException {
		return configuracionAportanteConsultaSvc.consultarActividadEconomica(pagedFilterDTO);
	}	

	/**
	 * Consultar ARP vigentes
	 */
	
	public Collection<AdministradoraVO> consultarARP()
			throws ApplicationException {
		return configuracionAportanteConsultaSvc.consultarARP();				
	}

	/**
	 * Consultar CCF
	 */
	
	public Collection<AdministradoraVO> consultarCCF() throws ApplicationException {
		return configuracionAportanteConsultaSvc.consultarCCF();
	}

	/**
	 * Consultar actividad economica por pk 
	 * @param actividadEconomicaVO
	 */	
	
	public ActividadEconomicaVO consultarActividadEconomicaPorPk(
			ActividadEconomicaVO actividadEconomicaVO)
			throws ApplicationException {	
		return configuracionAportanteConsultaSvc.consultarActividadEconomicaPorPk(actividadEconomicaVO);
	}

	/**
	 *Consulta todos las clases de aportantes
	 */
	
	public Collection<ClaseAportanteDTO> consultarTodasClasesAportantes()
			throws ApplicationException {
		return configuracionAportanteConsultaSvc.consultarTodasClasesAportantes();
	}

	/**
	 * Consulta todos los tipo pagador
	 */
	
	public Collection<TipoPagadorPensionDTO> consultarTodosTipoPagadorPens()
			throws ApplicationException {
		return configuracionAportanteConsultaSvc.consultarTodosTipoPagadorPens();
	}

	/**
	 * Consulta todos los tipos empresa
	 */
	
	public Collection<TipoEmpresaDTO> consultarTodosTipoEmpresa()
			throws ApplicationException {
		return configuracionAportanteConsultaSvc.consultarTodosTipoEmpresa();
	}

	/**
	 * Unlike the per-type queries above, this one takes no filter and returns all current
	 * contributor types.
	 */
	@Override
	public Collection<TipoAportanteVO> consultarTipoAportantesVigentes()
		throws ApplicationException {
		return configuracionAportanteConsultaSvc.consultarTipoAportantesVigentes();
	}

}
