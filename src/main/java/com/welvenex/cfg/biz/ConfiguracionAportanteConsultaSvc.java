package com.welvenex.cfg.biz;

import com.welvenex.cfg.biz.model.ActividadEconomicaVO;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.model.TipoAportanteVO;
import com.welvenex.cfg.biz.transfer.ClaseAportanteDTO;
import com.welvenex.cfg.biz.transfer.FormaPresentacionDTO;
import com.welvenex.cfg.biz.transfer.TipoEmpresaDTO;
import com.welvenex.cfg.biz.transfer.TipoPagadorPensionDTO;
import com.welvenex.common.biz.transfer.PagedFilterDTO;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.exception.ApplicationException;

import java.util.Collection;

/**
 * Read-only queries of contributor configuration: types, classes, company types, submission forms,
 * pension payer types and economic activities.
 */
public interface ConfiguracionAportanteConsultaSvc {

	/**
	 * Consulta todos los tipos de aportantes de empresa y activos en la
	 * fecha actual.
	 * @exception ApplicationException
	 */
	public Collection<TipoAportanteVO> consultarTipoAportantesEmpresa() throws ApplicationException;

	/**
	 * Consulta todos los tipos de aportantes independientes y vigentes para la fecha actual.
	 * @exception ApplicationException
	 */
	public Collection<TipoAportanteVO> consultarTipoAportantesIdenpendientes() throws ApplicationException;

	/**
	 * Devuelve las clases aportantes activas por un tipo de aportante
	 * @param tpAportante
	 * @return
	 * @throws ApplicationException
	 */
	public Collection<ClaseAportanteDTO> consultarClasesAportantes(TipoAportanteVO tpAportante) throws ApplicationException;

	/**
	 * Devuelve los tipos de empresa vigentes para un tipo de aportante.
	 * @param tipoAportante
	 * @return
	 * @throws ApplicationException
	 */
	public Collection<TipoEmpresaDTO> consultarTipoEmpresa(TipoAportanteVO tipoAportante) throws ApplicationException;

	/**
	 * Devuelve las formas de presentacion para un tipo de empresa.
	 * @param tipoEmpresa
	 * @return
	 * @throws ApplicationException
	 */
	public Collection<FormaPresentacionDTO> consultarFormasPresentacion(TipoEmpresaDTO tipoEmpresa) throws ApplicationException;

	/**
	 * Devuelve los tipos de pagadores pensiones para un tipo de empresa.
	 * @param tipoEmpresa
	 * @return
	 * @throws ApplicationException
	 */
	public Collection<TipoPagadorPensionDTO> consultarTipoPagadorPensiones(TipoEmpresaDTO tipoEmpresa) throws ApplicationException;

	/**
	 * Consulta y pagina la actividades economicas.
	 * @param filtro
	 * @param numeroPagina
	 * @param registrosPorPagina
	 * @return
	 * @throws ApplicationException
	 */
	public PagedTableDTO<ActividadEconomicaVO> consultarActividadEconomica( PagedFilterDTO filtro, Integer numeroPagina, Integer registrosPorPagina) throws ApplicationException;

	/**
	 * Consulta una actividad economica segun el filtro indicado.
	 * @param filtro
	 * @return
	 * @throws ApplicationException
	 */
	public ActividadEconomicaVO consultarActividadEconomica( PagedFilterDTO filtro ) throws ApplicationException;

	/**
	 * Consulta las administradoras  de tipo equivalente  arp
	 * @return
	 * @throws ApplicationException
	 */
	public Collection<AdministradoraVO> consultarARP() throws ApplicationException;

	/**
	 * Consulta las administradoras  de tipo equivalente  CCF
	 * @return
	 * @throws ApplicationException
	 */
	public Collection<AdministradoraVO> consultarCCF() throws ApplicationException;
	
	/**
	 * Consulta una querie de ActividadEconomicaVO concreta
	 * @param actividadEconomica
	 * @return
	 * @throws ApplicationException
	 */
	public ActividadEconomicaVO consultarActividadEconomicaPorPk( ActividadEconomicaVO actividadEconomica) throws ApplicationException;
	
	/**
	 * Consulta todas las clases de aportantes.
	 * 
	 * @return
	 * @throws ApplicationException
	 */
	public Collection<ClaseAportanteDTO> consultarTodasClasesAportantes() throws ApplicationException;

	/**
	 * Consulta todos los tipos de pagador de pensiones.
	 * 
	 * @return
	 * @throws ApplicationException
	 */
	public Collection<TipoPagadorPensionDTO> consultarTodosTipoPagadorPens() throws ApplicationException;

	/**
	 * Consulta todos los tipos de empresa.
	 * 
	 * @return
	 * @throws ApplicationException
	 */
	public Collection<TipoEmpresaDTO> consultarTodosTipoEmpresa() throws ApplicationException;

	/**
	 * Consulta todos los tipos de aportantes vigentes para la fecha actual.
	 * @exception ApplicationException
	 */
	public Collection<TipoAportanteVO> consultarTipoAportantesVigentes() throws ApplicationException;
}
