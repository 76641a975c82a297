/*
 * Answers lookups of contributor configuration catalogs: contributor types, contributor classes,
 * company types, submission forms, pension payer types, economic activities and ARP/CCF
 * administrators. Each method builds a fresh filter object and sets its vigente flags to 1. Where
 * the query depends on an earlier choice, it also copies that parent's id into the filter. It then
 * creates a new DAO or ROE over the connection held by CommonMngr and returns that object's
 * result. The methods share only that connection, so they can be called in any order, though the
 * filtered ones take a parent returned by an earlier call, such as a TipoAportanteVO passed to
 * consultarClasesAportantes.
 */
package com.welvenex.cfg.biz.mngr;

import com.welvenex.cfg.biz.ConfiguracionAportanteConsultaSvc;
import com.welvenex.cfg.biz.dao.OracleActividadEconomicaDAO;
import com.welvenex.cfg.biz.dao.OracleTipoAportanteDAO;
import com.welvenex.cfg.biz.model.ActividadEconomicaVO;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.model.TipoAportanteVO;
import com.welvenex.cfg.biz.roe.OracleAdministradoraROE;
import com.welvenex.cfg.biz.roe.OracleClaseAportanteROE;
import com.welvenex.cfg.biz.roe.OracleFormaPresentacionROE;
import com.welvenex.cfg.biz.roe.OracleTipoEmpresaROE;
import com.welvenex.cfg.biz.roe.OracleTipoPagadorPensionROE;
import com.welvenex.cfg.biz.transfer.ClaseAportanteDTO;
import com.welvenex.cfg.biz.transfer.FormaPresentacionDTO;
import com.welvenex.cfg.biz.transfer.TipoEmpresaDTO;
import com.welvenex.cfg.biz.transfer.TipoPagadorPensionDTO;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.common.biz.transfer.PagedFilterDTO;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.exception.ApplicationException;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.log4j.Logger;
import com.welvenex.cfg.biz.exception.ConfiguracionAportanteExceptionCodes;

/**
 * Implementación de la interfaz {@link ConfiguracionAportanteConsultaSvc}
 * para las operaciones de consulta
 * de las configuraciones básicas (tipo de aportante, clases de aportante, tipo de empresa, forma de presentación)
 * 
 */
public class ConfiguracionAportanteConsultaMngr extends CommonMngr implements ConfiguracionAportanteConsultaSvc{
	private static final Logger logger = Logger.getLogger(ConfiguracionAportanteConsultaMngr.class.getName()) ;

	/**
	 * Constructor
	 * @param conn
	 */
	public ConfiguracionAportanteConsultaMngr(Connection conn) {
		// The connection is kept by CommonMngr, and every query method reads it back through
		// getConnection() to hand it to a new DAO or ROE, so all queries of one manager run on
		// this same connection.
		super(conn);
	}

	/* (non-Javadoc)
	 * @see com.welvenex.cfg.biz.ConfiguracionAportanteConsultaSvc#consultarTipoAportantesEmpresa()
	 */
	public Collection<TipoAportanteVO> consultarTipoAportantesEmpresa() throws ApplicationException{
		// The filter asks for contributor types with vigente and aplicaEmpresa both set to 1;
		// every other field stays at its default.
		TipoAportanteVO tipoAportanteVigenteVO = new TipoAportanteVO();
		tipoAportanteVigenteVO.setVigente(1);
		tipoAportanteVigenteVO.setAplicaEmpresa(1);
		logger.debug("consultarTipoAportantesEmpresa() "+tipoAportanteVigenteVO);	
		OracleTipoAportanteDAO oracleTipoAportanteDAO = 
			new OracleTipoAportanteDAO(super.getConnection());
		return  oracleTipoAportanteDAO.findconsultarTipoAportantesEmpresaVigentes(tipoAportanteVigenteVO);
		}

	/* (non-Javadoc)
	 * @see com.welvenex.cfg.biz.ConfiguracionAportanteConsultaSvc#consultarTipoAportantesIdenpendientes()
	 */
	public Collection<TipoAportanteVO> consultarTipoAportantesIdenpendientes() throws ApplicationException{
		// Same filter as the company query, except aplicaIndependiente is flagged instead of
		// aplicaEmpresa and the independents finder is called.
		TipoAportanteVO tipoAportanteVigenteVO = new TipoAportanteVO();
		tipoAportanteVigenteVO.setVigente(1);
		tipoAportanteVigenteVO.setAplicaIndependiente(1);
		logger.debug("consultarTipoAportantesIdenpendientes() "+tipoAportanteVigenteVO);	
		OracleTipoAportanteDAO oracleTipoAportanteDAO = 
			new OracleTipoAportanteDAO(super.getConnection());
		return  oracleTipoAportanteDAO.findconsultarTipoAportantesIndependienteVigentes(tipoAportanteVigenteVO);
		}

	/* (non-Javadoc)
	 * @see com.welvenex.cfg.biz.ConfiguracionAportanteConsultaSvc#consultarClasesAportantes(com.welvenex.cfg.biz.model.TipoAportanteVO)
	 */
	public Collection<ClaseAportanteDTO> consultarClasesAportantes(
			TipoAportanteVO tipoAportantesVO) throws ApplicationException{
		ClaseAportanteDTO claseAportanteVigenteDTO = new ClaseAportanteDTO();
		claseAportanteVigenteDTO.setVigente(1);
		claseAportanteVigenteDTO.setVigenteAplicabilidad(1);
		claseAportanteVigenteDTO.setVigenteTipoAportante(1);
		// The parent contributor type's id narrows the classes to that type, with all three
		// vigente flags set to 1; a null tipoAportantesVO throws NullPointerException here before
		// any query runs.
		claseAportanteVigenteDTO.setIdSoiTipoAportante(tipoAportantesVO.getIdSoiTpAportante());
		logger.debug("consultarClasesAportantes() "+claseAportanteVigenteDTO);	
		OracleClaseAportanteROE oracleClaseAportanteROE = 
			new OracleClaseAportanteROE(super.getConnection());
		return  oracleClaseAportanteROE.findclaseAportantesPorTipoAportante(claseAportanteVigenteDTO);
	}

	/* (non-Javadoc)
	 * @see com.welvenex.cfg.biz.ConfiguracionAportanteConsultaSvc#consultarTipoEmpresa(com.welvenex.cfg.biz.model.TipoAportanteVO)
	 */
	public Collection<TipoEmpresaDTO> consultarTipoEmpresa(
			TipoAportanteVO tipoAportantesVO) throws ApplicationException{
		// Company types are filtered by the selected contributor type's id plus three vigente
		// flags; a null argument fails with NullPointerException at the id lookup.
		TipoEmpresaDTO tipoEmpresaVigenteDTO = new TipoEmpresaDTO();
		tipoEmpresaVigenteDTO.setVigenteTipoAportante(1); //filtro filtra por todos los que estene en vigencia
		tipoEmpresaVigenteDTO.setVigenteTpaPteTpEmpre(1); //filtro filtra por todos los que estene vigencia
		tipoEmpresaVigenteDTO.setVigente(1);//filtro filtra por todos los que estene vigencia
		tipoEmpresaVigenteDTO.setIdSoiTipoAportante(tipoAportantesVO.getIdSoiTpAportante());//id seleccionado
		logger.debug("consultarTipoEmpresa() "+tipoEmpresaVigenteDTO);	
		OracleTipoEmpresaROE oracleTipoEmpresaROE = 
			new OracleTipoEmpresaROE(super.getConnection());
		return  oracleTipoEmpresaROE.findconsultarTipoEmpresasVigentes(tipoEmpresaVigenteDTO);
	}


	/* (non-Javadoc)
	 * @see com.welvenex.cfg.biz.ConfiguracionAportanteConsultaSvc#consultarFormasPresentacion(com.welvenex.cfg.biz.transfer.TipoEmpresaDTO)
	 */
	public Collection<FormaPresentacionDTO> consultarFormasPresentacion(
			TipoEmpresaDTO tipoEmpresa) throws ApplicationException{
		FormaPresentacionDTO formaPresentacionVigenteDTO = new FormaPresentacionDTO();
		formaPresentacionVigenteDTO.setVigente(1);
		formaPresentacionVigenteDTO.setVigenteFormaPreTpempre(1);
		formaPresentacionVigenteDTO.setVigenteTipoEmpresa(1);
		// Keyed by getIdSoiTpEmpresa, so the argument can be one of the TipoEmpresaDTO returned by
		// consultarTipoEmpresa; a null argument throws NullPointerException.
		formaPresentacionVigenteDTO.setIdSoiTipoEmpresa(tipoEmpresa.getIdSoiTpEmpresa());
		logger.debug("consultarFormasPresentacion() "+formaPresentacionVigenteDTO);	
		OracleFormaPresentacionROE oracleFormaPresentacionROE = 
			new OracleFormaPresentacionROE(super.getConnection());
		return  oracleFormaPresentacionROE.findformaPresentacionPorTipoEmpresa(formaPresentacionVigenteDTO);
	}

	/* (non-Javadoc)
	 * @see com.welvenex.cfg.biz.ConfiguracionAportanteConsultaSvc#consultarTipoPagadorPensiones(com.welvenex.cfg.biz.transfer.TipoEmpresaDTO)
	 */
	public Collection<TipoPagadorPensionDTO> consultarTipoPagadorPensiones(
		TipoEmpresaDTO tipoEmpresa) throws ApplicationException{
		TipoPagadorPensionDTO tipoPagadorPensionVigenteDTO = new TipoPagadorPensionDTO();
		tipoPagadorPensionVigenteDTO.setVigente(1);
		tipoPagadorPensionVigenteDTO.setVigenteTipoEmpresa(1);
		tipoPagadorPensionVigenteDTO.setVigenteTppagpenTpempre(1);
		tipoPagadorPensionVigenteDTO.setIdSoiTipoEmpresa(tipoEmpresa.getIdSoiTpEmpresa());//id filtra
		logger.debug("consultarTipoPagadorPensiones() "+tipoPagadorPensionVigenteDTO);	
		OracleTipoPagadorPensionROE oracleTipoPagadorPensionROE = 
			new OracleTipoPagadorPensionROE(super.getConnection());
		// Takes the same TipoEmpresaDTO input as consultarFormasPresentacion, but queries the
		// pension payer ROE with a pension payer filter.
		return  oracleTipoPagadorPensionROE.findformaPresentacionPorTipoEmpresa(tipoPagadorPensionVigenteDTO);
	}


	/* (non-Javadoc)
	 * @see com.welvenex.cfg.biz.ConfiguracionAportanteConsultaSvc#consultarActividadEconomica(com.welvenex.common.biz.transfer.PagedFilterDTO, java.lang.Integer, java.lang.Integer)
	 */
	public PagedTableDTO<ActividadEconomicaVO> consultarActividadEconomica(PagedFilterDTO pagedFilterDTO,
			Integer numeroPagina, Integer registrosPagina)throws ApplicationException{
		PagedTableDTO<ActividadEconomicaVO> resultadoPaginado = new PagedTableDTO<ActividadEconomicaVO>();
		// The checks run in order, so each bad input maps to one code: a null filter first, then
		// null paging values (1001), then negatives (1002). Zero passes both checks, so page 0
		// with 20 rows per page is accepted, while page -1 raises 1002.
		if(pagedFilterDTO == null){
			//el objeto de busqueda no es valido
			throw new ApplicationException (ConfiguracionAportanteExceptionCodes.FILTRO_CONSULTA_ACTIVIDAD_ECONOMICA_NULL);
		}else if(numeroPagina == null || registrosPagina == null){
			//el objeto de numero de pagina o numero de registros no es valido
			throw new ApplicationException (1001);
		}else if(numeroPagina < 0 || registrosPagina < 0){
			//el objeto de numero de pagina o numero de registros no es valido
			throw new ApplicationException (1002);
		}
		else{
			ActividadEconomicaVO actividadEconomicaVO = new ActividadEconomicaVO();
			// A null or blank code, e.g. "  ", becomes "%", so the DAO never receives an empty
			// code; a non-blank code is passed untrimmed, surrounding spaces included.
			if(pagedFilterDTO.getCodigo() != null &&  pagedFilterDTO.getCodigo().trim().length() > 0 ){
				actividadEconomicaVO.setCodigo(pagedFilterDTO.getCodigo());
			}else{
				actividadEconomicaVO.setCodigo("%");
			}
			// The description gets the same treatment and is stored as nombreMostrar.
			if(pagedFilterDTO.getDescripcion() != null && pagedFilterDTO.getDescripcion().trim().length() > 0){
				actividadEconomicaVO.setNombreMostrar(pagedFilterDTO.getDescripcion());
			}else{
				actividadEconomicaVO.setNombreMostrar("%");
			}
			actividadEconomicaVO.setVigente(1);
			logger.debug("PagedTableDTO:consultarAtividadEconomica() "+actividadEconomicaVO);	
			OracleActividadEconomicaDAO oracleActividadEconomicaDAO = 
				new OracleActividadEconomicaDAO(super.getConnection());
			// Two queries run on the same filter: first the rows for numeroPagina and
			// registrosPagina, then the count of all matches, so the caller gets both the page and
			// the total. For example, a count of 45 with 20 rows per page means three pages.
			resultadoPaginado.addAll(oracleActividadEconomicaDAO.findconsultarActividadesEconomicasVigentes(actividadEconomicaVO, numeroPagina, registrosPagina));
			resultadoPaginado.setNumeroRegistros(oracleActividadEconomicaDAO.getCountByconsultarActividadesEconomicasVigentes(actividadEconomicaVO));
		}
		// Only the else branch reaches here with data, since every validation failure throws
		// first.
		return resultadoPaginado;
	}

	/* (non-Javadoc)
	 * @see com.welvenex.cfg.biz.ConfiguracionAportanteConsultaSvc#consultarActividadEconomicaPorPk(com.welvenex.cfg.biz.model.ActividadEconomicaVO)
	 */
	public ActividadEconomicaVO consultarActividadEconomicaPorPk(ActividadEconomicaVO actividadEconomicaVO)
			throws ApplicationException {
		ActividadEconomicaVO  economicaVO = null;
		// A null VO and a VO without id raise the same code,
		// FILTRO_CONSULTA_ACTIVIDAD_ECONOMICA_NULL, so callers cannot tell the two cases apart.
		if(actividadEconomicaVO == null){
			//el objeto de busqueda no es valido
			throw new ApplicationException (ConfiguracionAportanteExceptionCodes.FILTRO_CONSULTA_ACTIVIDAD_ECONOMICA_NULL);
		}else if(actividadEconomicaVO.getIdSoiActividadEcon() == null){
			//el objeto de busqueda no es valido
			throw new ApplicationException (ConfiguracionAportanteExceptionCodes.FILTRO_CONSULTA_ACTIVIDAD_ECONOMICA_NULL);
		}else {
			OracleActividadEconomicaDAO oracleActividadEconomicaDAO = 
				new OracleActividadEconomicaDAO(super.getConnection());
			economicaVO = new ActividadEconomicaVO();
			// The whole incoming VO is passed to findByPk, and that call's result replaces the
			// object created on the line above and is returned as is.
			economicaVO = oracleActividadEconomicaDAO.findByPk(actividadEconomicaVO);			
		}
		return economicaVO;
	}

	/* (non-Javadoc)
	 * @see com.welvenex.cfg.biz.ConfiguracionAportanteConsultaSvc#consultarActividadEconomica(com.welvenex.common.biz.transfer.PagedFilterDTO)
	 */
	public ActividadEconomicaVO consultarActividadEconomica(PagedFilterDTO pagedFilterDTO)
			throws ApplicationException{
		ActividadEconomicaVO  actividadEconomicaVO = null;
		// Unlike the paged variant, a code is mandatory here: null or blank raises
		// FILTRO_CONSULTA_ACTIVIDAD_ECONOMICA_CODIGO_NULL rather than falling back to "%".
		if(pagedFilterDTO == null){
			//el objeto de busqueda no es valido
			throw new ApplicationException (ConfiguracionAportanteExceptionCodes.FILTRO_CONSULTA_ACTIVIDAD_ECONOMICA_NULL);
		} else if(pagedFilterDTO.getCodigo() == null || pagedFilterDTO.getCodigo().trim().length() <= 0){
			//el objeto de busqueda no es valido
			throw new ApplicationException (ConfiguracionAportanteExceptionCodes.FILTRO_CONSULTA_ACTIVIDAD_ECONOMICA_CODIGO_NULL);			
		}else{
			ActividadEconomicaVO actividadEconomicaFiltroVO = new ActividadEconomicaVO();
			actividadEconomicaFiltroVO.setCodigo(pagedFilterDTO.getCodigo());
			// The description stays optional and falls back to "%" as in the paged query.
			if(pagedFilterDTO.getDescripcion() != null && pagedFilterDTO.getDescripcion().trim().length() > 0){
				actividadEconomicaFiltroVO.setNombreMostrar(pagedFilterDTO.getDescripcion());
			}else{
				actividadEconomicaFiltroVO.setNombreMostrar("%");
			}
			actividadEconomicaFiltroVO.setVigente(1);//solo vigentes
			logger.debug("PagedTableDTO:consultarAtividadEconomica() "+actividadEconomicaFiltroVO);	
			OracleActividadEconomicaDAO oracleActividadEconomicaDAO = 
				new OracleActividadEconomicaDAO(super.getConnection());
			// This finder overload takes no page arguments; its result is cast to ArrayList so the
			// first element can be taken by index.
			ArrayList<ActividadEconomicaVO> elementosRetornados =
				 (ArrayList<ActividadEconomicaVO>) oracleActividadEconomicaDAO.findconsultarActividadesEconomicasVigentes(actividadEconomicaFiltroVO);
			// With several matches only the first is returned; with none, or a null result, the
			// method returns null instead of throwing.
			if(elementosRetornados != null && !elementosRetornados.isEmpty()){
				logger.debug("consultarAtividadEconomica(), encontrados "+elementosRetornados.size()+ " registros.");
				actividadEconomicaVO = elementosRetornados.get(0);
			}
		}
		return actividadEconomicaVO;
	}

	/* (non-Javadoc)
	 * @see com.welvenex.cfg.biz.ConfiguracionAportanteConsultaSvc#consultarARP()
	 */
	public Collection<AdministradoraVO> consultarARP() throws ApplicationException{
		Collection<AdministradoraVO> listadoARPVO = new ArrayList<AdministradoraVO>();
		AdministradoraVO arpVO  = new AdministradoraVO();
		arpVO.setVigente(1);
		arpVO.setVigenteSubsistema(1);
		// The subsystem id comes from the SUBSISTEMA_ARP constant of TipoSubSistemasType, together
		// with two vigente flags; consultarCCF differs only in this id.
		arpVO.setIdSoiSubsistema(TipoSubSistemasType.SUBSISTEMA_ARP.getIdSubsistema());
		logger.debug("consultarARP() "+listadoARPVO);	
		OracleAdministradoraROE oracleAdministradoraROE = 
			new OracleAdministradoraROE(super.getConnection());
		// The ROE's collection replaces the empty list created above, so what is returned is
		// exactly the ROE's result.
		listadoARPVO= oracleAdministradoraROE.findconsultarAdministradorasVigentes(arpVO);
		return listadoARPVO;
	}

	/* (non-Javadoc)
	 * @see com.welvenex.cfg.biz.ConfiguracionAportanteConsultaSvc#consultarCCF()
	 */
	public Collection<AdministradoraVO> consultarCCF() throws ApplicationException{
		Collection<AdministradoraVO> listadoCCFVO = new ArrayList<AdministradoraVO>();
		AdministradoraVO ccfVO = new AdministradoraVO();
		ccfVO.setVigente(1);
		ccfVO.setVigenteSubsistema(1);
		// Same query as consultarARP, with the SUBSISTEMA_CCF id.
		ccfVO.setIdSoiSubsistema(TipoSubSistemasType.SUBSISTEMA_CCF.getIdSubsistema());
		logger.debug("consultarCCF() "+listadoCCFVO);	
		OracleAdministradoraROE oracleAdministradoraROE = 
			new OracleAdministradoraROE(super.getConnection());
		listadoCCFVO =  oracleAdministradoraROE.findconsultarAdministradorasVigentes(ccfVO);
		return listadoCCFVO;	
	}

	/* (non-Javadoc)
	 * @see com.welvenex.cfg.biz.ConfiguracionAportanteConsultaSvc#consultarTodasClasesAportantes()
	 */
	public Collection<ClaseAportanteDTO> consultarTodasClasesAportantes() throws ApplicationException{
		// No filter object is built here; the ROE method is called without arguments and its
		// collection is returned directly.
		OracleClaseAportanteROE clasesAportanteRoe = new OracleClaseAportanteROE(super.getConnection());
		return clasesAportanteRoe.getAllClasesAportantesVigentes();
	}

	/* (non-Javadoc)
	 * @see com.welvenex.cfg.biz.ConfiguracionAportanteConsultaSvc#consultarTodosTipoPagadorPens()
	 */
	public Collection<TipoPagadorPensionDTO> consultarTodosTipoPagadorPens() throws ApplicationException{
		OracleTipoPagadorPensionROE tipoPagadorRoe = new OracleTipoPagadorPensionROE(super.getConnection());
		return tipoPagadorRoe.getAllTiposPagadoresPension();
	}

	/* (non-Javadoc)
	 * @see com.welvenex.cfg.biz.ConfiguracionAportanteConsultaSvc#consultarTodosTipoEmpresa()
	 */
	public Collection<TipoEmpresaDTO> consultarTodosTipoEmpresa() throws ApplicationException{
		OracleTipoEmpresaROE tipoEmpresaRoe = new OracleTipoEmpresaROE(super.getConnection());
		return tipoEmpresaRoe.findTiposEmpresasVigentes();
	}

	/**
	 * Only the vigente flag is set, so, unlike the company and independent variants, the filter
	 * has no aplicaEmpresa or aplicaIndependiente restriction.
	 */
	public Collection<TipoAportanteVO> consultarTipoAportantesVigentes() throws ApplicationException{
		TipoAportanteVO tipoAportanteVigenteVO = new TipoAportanteVO();
		tipoAportanteVigenteVO.setVigente(1);
		logger.debug("consultarTipoAportantesVigentes()"+tipoAportanteVigenteVO);	
		OracleTipoAportanteDAO oracleTipoAportanteDAO = 
			new OracleTipoAportanteDAO(super.getConnection());
		return  oracleTipoAportanteDAO.findconsultarTipoAportantesVigentes(tipoAportanteVigenteVO);
		}
	
	
}
