package com.welvenex.cfg.biz.mngr;

import com.welvenex.cfg.biz.cache.AdmTarifasPensionCacheMngr;
import com.welvenex.cfg.biz.cache.AdmTarifasSaludCacheMngr;
import com.welvenex.cfg.biz.cache.AdministradorasCcfCacheMngr;
import com.welvenex.cfg.biz.cache.TodasAdministradorasCacheMngr;
import com.welvenex.cfg.biz.comparator.AdministradoraSortComparator;
import com.welvenex.cfg.biz.constants.ConfiguracionConstantes;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.roe.OracleAdmApteTarifaROE;
import com.welvenex.cfg.biz.transfer.AdministradoraCacheFilterDTO;
import com.welvenex.cfg.biz.transfer.AdministradoraTarifaDTO;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.common.biz.transfer.PeriodoType;
import com.raltetix.common.jee.persistence.ConnectionFactory;
import com.raltetix.exception.ApplicationException;
import com.tangosol.net.NamedCache;
import com.tangosol.util.Filter;
import com.tangosol.util.filter.AllFilter;
import com.tangosol.util.filter.AnyFilter;
import com.tangosol.util.filter.EqualsFilter;
import com.tangosol.util.filter.GreaterEqualsFilter;
import com.tangosol.util.filter.LessEqualsFilter;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import com.welvenex.cfg.biz.exception.ConfiguracionGeneralExceptionCodes;

public final class CfgAdministradorasCoherence {

	// Implementacion del logger del Layer
	private static final Logger logger = Logger.getLogger(CfgAdministradorasCoherence.class.getName());
	
	/**
	 * Devuelve un mapa con los Collection&lt;AdministradoraVO&gt; de las administradoras asociadas al aportante
	 * organizadas por subsistema.
	 * @param idSoiTpIdenApte
	 * @param numIdenApte
	 * @param fechaVigencia
	 * @return
	 * @throws ApplicationException
	 */
	public Map<TipoSubSistemasType, Collection<AdministradoraVO>> consultarAdministradorasAportante(Integer idSoiTpIdenApte, 
			String numIdenApte, Calendar fechaVigencia) throws ApplicationException {	
		// The connection is obtained outside the try block; once inside, it is always closed in
		// finally, whether or not the query succeeds.
		Connection conn = ConnectionFactory.getConnection();
		OracleAdmApteTarifaROE admApteTarifaROE = new OracleAdmApteTarifaROE(conn);
		Map<TipoSubSistemasType, Collection<AdministradoraVO>> mapaResultado = new HashMap<TipoSubSistemasType, Collection<AdministradoraVO>>();
		try {
			Collection<AdministradoraVO> administradorasAportante = admApteTarifaROE.consultarAdministradorasAportanteVigentes(idSoiTpIdenApte, numIdenApte, fechaVigencia);
			
			// Every subsistema gets an empty list in advance. This way callers can read any key
			// without a null check, and the add below always finds a list.
			for (TipoSubSistemasType sub : TipoSubSistemasType.values()) {
				mapaResultado.put(sub, new ArrayList<AdministradoraVO>());
			}
			
			TipoSubSistemasType subsistema = null;
			/* Organiza las administradoras por subsistema */
			for (AdministradoraVO admin : administradorasAportante) {
				// An administradora whose subsistema id maps to a subsistema without a list here
				// would make get return null.
				subsistema = TipoSubSistemasType.getTipoSubSistemasXId(admin.getIdSoiSubsistema());
				mapaResultado.get(subsistema).add(admin);
			}
		} finally {
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Throwable thr) {
				logger.error("Error cerrando la conexion", thr);
			}
		}
		return mapaResultado;
	}
	
	/**
	 * Devuelve una {@link Collection} de {@link AdministradoraVO} que representan las administradoras de pensión asociadas 
	 * a los filtros de selección de {@link AdministradoraCacheFilterDTO}
	 * 
	 * @param cacheAdminFilterDto Filtro de búsqueda para consultar la {@link Collection} de {@link AdministradoraVO}.
	 * 
	 * @return La {@link Collection} de {@link AdministradoraVO}.
	 * 
	 * @throws ApplicationException Se devuelve en los casos: si el filtro que se recibe como parámetro es null, 
	 *                               o si el descriptor de negocio para la {@link AdmTarifasPensionCacheMngr} no se encuentra 
	 *                               configurado.
	 */
	public Collection<AdministradoraVO> consultarAdministradorasPension(AdministradoraCacheFilterDTO cacheAdminFilterDto) 
																						throws ApplicationException {
		
		// A null list makes the overload load the aportante administradoras from the database.
		return consultarAdministradorasPension(cacheAdminFilterDto, null);
	}

	/**
	 * Devuelve una {@link Collection} de {@link AdministradoraVO} que representan las administradoras de pensión asociadas 
	 * a los filtros de selección de {@link AdministradoraCacheFilterDTO}
	 * 
	 * @param cacheAdminFilterDto Filtro de búsqueda para consultar la {@link Collection} de {@link AdministradoraVO}.
	 * @param admsAportante las administradoras del aportante a las cuales tiene relacion para el subsistema
	 * especificado
	 * @return La {@link Collection} de {@link AdministradoraVO}.
	 * @throws ApplicationException Se devuelve en los casos: si el filtro que se recibe como parámetro es null, 
	 *                               o si el descriptor de negocio para la {@link AdmTarifasPensionCacheMngr} no se encuentra 
	 *                               configurado.
	 */
	public Collection<AdministradoraVO> consultarAdministradorasPension(AdministradoraCacheFilterDTO cacheAdminFilterDto, 
			Collection<AdministradoraVO> admsAportante) throws ApplicationException {
		
		logger.debug("<<DEVUSER>> inicio consulta de administradoras de pension" +
				" CfgAdministradorasCoherence.consultarAdministradorasPension(" + cacheAdminFilterDto + ")");
		
		// The cache is obtained before the null check, so a missing cache configuration fails
		// first even when the filter is null.
		NamedCache cacheAdministradoraPension = AdmTarifasPensionCacheMngr.getInstance().getCache();
		
		ArrayList<AdministradoraVO> resultado = new ArrayList<AdministradoraVO>();
		Map<Integer, AdministradoraVO> resultadoMap = null;
		
		// A null filter is rejected with error 3050, which is the code shared by every entry point
		// that receives a filter.
		if(cacheAdminFilterDto == null) {
			throw new ApplicationException(ConfiguracionGeneralExceptionCodes.FILTRO_CONSULTA_CACHE_ADMIN_NULO);
		}
		
		resultadoMap = consultarAdministradorasSS(cacheAdministradoraPension, cacheAdminFilterDto);
		
		for(AdministradoraVO admVo : resultadoMap.values()) {
			resultado.add(admVo);
		}
		
		// Se consultan las administradoras asociadas al aportante
		if (admsAportante == null) {
			// With no list passed in, the aportante's administradoras are loaded from the database
			// and de-duplicated against resultadoMap. A list that is passed in is appended as is,
			// and it may repeat ids that are already in the result.
			agregarAdministradorasAportante(resultadoMap, resultado, TipoSubSistemasType.SUBSISTEMA_PENSION, cacheAdminFilterDto);
		} else {
			// Entries of the supplied list are not checked against resultadoMap or given their
			// fusion administradora here.
			resultado.addAll(admsAportante);
		}
		// The sort is done last, so entries added from the aportante are ordered together with the
		// cache results.
		Collections.sort(resultado, new AdministradoraSortComparator()); //Se ordena.
		
		return resultado;
	}
	
	/**
	 * Devuelve una {@link Collection} de {@link AdministradoraTarifaDTO} que representan las administradoras de pensión asociadas 
	 * a los filtros de selección de {@link AdministradoraCacheFilterDTO}
	 * 
	 * @param cacheAdminFilterDto Filtro de búsqueda para consultar la {@link Collection} de {@link AdministradoraTarifaDTO}.
	 * 
	 * @return La {@link Collection} de {@link AdministradoraTarifaDTO}.
	 * 
	 * @throws ApplicationException Se devuelve en los casos: si el filtro que se recibe como parámetro es null, 
	 *                               o si el descriptor de negocio para la {@link AdmTarifasPensionCacheMngr} no se encuentra 
	 *                               configurado.
	 */
	public Collection<AdministradoraTarifaDTO> consultarAdministradorasTarifasPension(AdministradoraCacheFilterDTO cacheAdminFilterDto) 
																						throws ApplicationException {
		
		NamedCache cacheAdministradoraPension = AdmTarifasPensionCacheMngr.getInstance().getCache();
	
		Collection<AdministradoraTarifaDTO> resultado = new ArrayList<AdministradoraTarifaDTO>();
		
		if(cacheAdminFilterDto == null) {
			throw new ApplicationException(ConfiguracionGeneralExceptionCodes.FILTRO_CONSULTA_CACHE_ADMIN_NULO);
		}
		
		// The empty list created above is replaced by the result of the query.
		resultado = consultarAdministradorasTarifasSS(cacheAdministradoraPension, cacheAdminFilterDto);
		
		return resultado;
	}
	
	/**
	 * Devuelve una {@link Collection} de {@link AdministradoraTarifaDTO} que representan las administradoras de salud asociadas 
	 * a los filtros de selección de {@link AdministradoraCacheFilterDTO}
	 * 
	 * @param cacheAdminFilterDto Filtro de búsqueda para consultar la {@link Collection} de {@link AdministradoraTarifaDTO}.
	 * 
	 * @return La {@link Collection} de {@link AdministradoraTarifaDTO}.
	 * 
	 * @throws ApplicationException Se devuelve en los casos: si el filtro que se recibe como parámetro es null, 
	 *                               o si el descriptor de negocio para la {@link AdmTarifasSaludCacheMngr} no se encuentra 
	 *                               configurado.
	 */
	public Collection<AdministradoraTarifaDTO> consultarAdministradorasTarifasSalud(AdministradoraCacheFilterDTO cacheAdminFilterDto) 
																					throws ApplicationException {
		
		NamedCache cacheAdministradoraSalud = AdmTarifasSaludCacheMngr.getInstance().getCache();
		
		Collection<AdministradoraTarifaDTO> resultado = new ArrayList<AdministradoraTarifaDTO>();
		
		if(cacheAdminFilterDto == null) {
			throw new ApplicationException(ConfiguracionGeneralExceptionCodes.FILTRO_CONSULTA_CACHE_ADMIN_NULO);
		}
		
		resultado = consultarAdministradorasTarifasSS(cacheAdministradoraSalud, cacheAdminFilterDto);
		
		return resultado;
	}
	
	/**
	 * Devuelve una {@link Collection} de {@link AdministradoraVO} que representan las administradoras de salud asociadas 
	 * a los filtros de selección de {@link AdministradoraCacheFilterDTO}
	 * 
	 * @param cacheAdminFilterDto Filtro de búsqueda para consultar la {@link Collection} de {@link AdministradoraVO}.
	 * 
	 * @return La {@link Collection} de {@link AdministradoraVO}.
	 * 
	 * @throws ApplicationException Se devuelve en los casos: si el filtro que se recibe como parámetro es null, 
	 *                               o si el descriptor de negocio para la {@link AdmTarifasSaludCacheMngr} no se encuentra 
	 *                               configurado.
	 */
	public Collection<AdministradoraVO> consultarAdministradorasSalud(AdministradoraCacheFilterDTO cacheAdminFilterDto) 
																					throws ApplicationException {
		
		return consultarAdministradorasSalud(cacheAdminFilterDto,  null);
	}
	
	/**
	 * Devuelve una {@link Collection} de {@link AdministradoraVO} que representan las administradoras de salud asociadas 
	 * a los filtros de selección de {@link AdministradoraCacheFilterDTO}.
	 *  
	 * @param cacheAdminFilterDto Filtro de búsqueda para consultar la {@link Collection} de {@link AdministradoraVO}.
	 * @param administradorasAportante las administradoras del aportante a las cuales tiene relacion para el subsistema
	 * especificado
	 * @return La {@link Collection} de {@link AdministradoraVO}.
	 * @throws ApplicationException Se devuelve en los casos: si el filtro que se recibe como parámetro es null, 
	 * 									o si el descriptor de negocio para la {@link AdmTarifasSaludCacheMngr} no 
	 * 									se encuentra configurado.
	 */
	public Collection<AdministradoraVO> consultarAdministradorasSalud(AdministradoraCacheFilterDTO cacheAdminFilterDto,  
			Collection<AdministradoraVO> administradorasAportante) throws ApplicationException {
		
		logger.debug("<<DEVUSER>> inicio consulta de administradoras de salud" +
				" CfgAdministradorasCoherence.consultarAdministradorasSalud(" + cacheAdminFilterDto + ")");
		
		NamedCache cacheAdministradoraSalud = AdmTarifasSaludCacheMngr.getInstance().getCache();
		
		ArrayList<AdministradoraVO> resultado = new ArrayList<AdministradoraVO>();
		Map<Integer, AdministradoraVO> resultadoMap = null;
		
		if(cacheAdminFilterDto == null) {
			throw new ApplicationException(ConfiguracionGeneralExceptionCodes.FILTRO_CONSULTA_CACHE_ADMIN_NULO);
		}
		
		resultadoMap = consultarAdministradorasSS(cacheAdministradoraSalud, cacheAdminFilterDto);
		
		for(AdministradoraVO admVo : resultadoMap.values()) {
			resultado.add(admVo);
		}
		
		// Se consultan las administradoras asociadas al aportante
		if (administradorasAportante == null) {
			// Same rule as for pension: only the database lookup is de-duplicated; a supplied list
			// is appended without checks.
			agregarAdministradorasAportante(resultadoMap, resultado, TipoSubSistemasType.SUBSISTEMA_SALUD, cacheAdminFilterDto);
		} else {
			resultado.addAll(administradorasAportante);
		}
		Collections.sort(resultado, new AdministradoraSortComparator()); //Se ordena.
		
		return resultado;
	}
	
	/**
	 * Devuelve una {@link Collection} de {@link AdministradoraVO} que cumplan
	 * con los filtros de selecci&oacute;n de {@link AdministradoraCacheFilterDTO}
	 * 
	 * @param filtro
	 * @return
	 * @throws ApplicationException
	 */
	public Collection<AdministradoraVO> consultarAdministradorasXFiltro(AdministradoraCacheFilterDTO filtro) throws ApplicationException {
		Collection<AdministradoraVO> adminSet = new ArrayList<AdministradoraVO>();
		NamedCache cache = TodasAdministradorasCacheMngr.getInstance().getAdministradorasCache();
		AdministradoraVO administradora = null;
		Collection<Filter> filtros = obtenerFiltrosComunes(filtro);		
		// Only the common filters are applied, and all of them must match. With no fields set,
		// every administradora in the cache is returned.
		Set resultados = cache.entrySet(new AllFilter(filtros.toArray(new Filter[0])));
		Iterator itr = resultados.iterator();
		Map.Entry entry = null; 
		while (itr.hasNext()) {
			entry = (Map.Entry)itr.next();
		
			administradora = (AdministradoraVO) entry.getValue();
			//Se indica cual es la Administradora en reemplazo
			if (administradora.getFusionada() != null && administradora.getFusionada().equals(1)) {			
				// Fusionada equal to 1 marks a merged administradora. Its replacement is looked up
				// by id and attached to the cached object returned by the query.
				administradora.setAdministradoraFusion(this.consultarAdministradoraXId(administradora.getIdNuevaAdministradora()));			
			}
			adminSet.add(administradora);			
		}
		
		// Se ordenan.	
		Collections.sort((ArrayList<AdministradoraVO>) adminSet, new AdministradoraSortComparator());
		return adminSet;
	}
	
	/**
	 * Devuelva un mapa con la administradora de parafiscales organizada por tipo de subsistema.
	 * @param periodo el período de consulta, no se usa en la consulta.
	 * @return la administradora por tipo de subsistema parafiscal
	 * @throws ApplicationException Si la configuración para Coherence no está correcta
	 */
	public Map<TipoSubSistemasType, AdministradoraVO> consultarMapaAdministradorasParafiscales(PeriodoType periodo) throws ApplicationException {
		// The capacity matches the four parafiscal administradoras returned by
		// consultarAdministradorasParafiscales.
		Map<TipoSubSistemasType,AdministradoraVO> mapaAdminsPF = new HashMap<TipoSubSistemasType, AdministradoraVO>(4);
		
		Collection<AdministradoraVO> adminsPF = consultarAdministradorasParafiscales(periodo);
		TipoSubSistemasType tipoSubsistemaAdmin = null;
		for(AdministradoraVO admin : adminsPF) {
			tipoSubsistemaAdmin = TipoSubSistemasType.getTipoSubSistemasXId(admin.getIdSoiSubsistema());
			// The map is keyed by subsistema, so if two administradoras share one, the later one
			// in the sorted list replaces the earlier.
			mapaAdminsPF.put(tipoSubsistemaAdmin, admin);
		}
		
		return mapaAdminsPF;
	}
	
	/**
	 * Devuelve la {@link Collection} de {@link AdministradoraVO} destinadas a Parafiscales.
	 * 
	 * @param periodo El período de consulta, no se usa en la consulta.
	 * 
	 * @return La {@link Collection} de {@link AdministradoraVO} destinadas a Parafiscales.
	 * 
	 * @throws ApplicationException Se devuelve cuando la configuración para Coherence no está correcta
	 */
	public Collection<AdministradoraVO> consultarAdministradorasParafiscales(PeriodoType periodo) throws ApplicationException {
		Collection<AdministradoraVO> administradorasParafiscales = new ArrayList<AdministradoraVO>(4);
		
		NamedCache cache = TodasAdministradorasCacheMngr.getInstance().getAdministradorasCache();
		
		// Se consultan las administradoras de PARAFISCALES por su IdSoi
		AdministradoraVO administradora = (AdministradoraVO) cache.get(ConfiguracionConstantes.PASENA_ADMINISTRADORA);
		administradorasParafiscales.add(administradora);
		administradora = (AdministradoraVO) cache.get(ConfiguracionConstantes.PAICBF_ADMINISTRADORA);
		administradorasParafiscales.add(administradora);
		administradora = (AdministradoraVO) cache.get(ConfiguracionConstantes.PAMIED_ADMINISTRADORA);
		administradorasParafiscales.add(administradora);
		administradora = (AdministradoraVO) cache.get(ConfiguracionConstantes.PAESAP_ADMINISTRADORA);
		administradorasParafiscales.add(administradora);
		// Each entry is dereferenced here, so every key fetched above must exist in the cache.
		for(AdministradoraVO adminVO : administradorasParafiscales){
			if (adminVO.getFusionada() != null && adminVO.getFusionada().equals(1)) {			
				adminVO.setAdministradoraFusion(this.consultarAdministradoraXId(adminVO.getIdNuevaAdministradora()));			
			}
		}
		// Se ordenan.	
		Collections.sort((ArrayList<AdministradoraVO>)administradorasParafiscales, new AdministradoraSortComparator());
		return administradorasParafiscales;
	}
	
	/**
	 * Devuelve una {@link Collection} de {@link AdministradoraVO} que representan las administradoras de seguros asociadas 
	 * a los filtros de selección de {@link AdministradoraCacheFilterDTO}
	 * 
	 * @param filtro Filtro de búsqueda para consultar la {@link Collection} de {@link AdministradoraVO}.
	 * 
	 * @return La {@link Collection} de {@link AdministradoraVO}.
	 * 
	 * @throws ApplicationException Se devuelve en caso de que el descriptor de negocio para el cach&eacute; de 
	 *                               Administradoras no se encuentre configurado.
	 */
	public Collection<AdministradoraVO> consultarAdministradorasARP(AdministradoraCacheFilterDTO filtro) throws ApplicationException {
		
		// A null list makes the overload load the aportante administradoras from the database.
		return consultarAdministradorasARP(filtro, null);
	}
	
	/**
	 * Devuelve una {@link Collection} de {@link AdministradoraVO} que representan las administradoras de seguros asociadas 
	 * a las filtros de selección de {@link AdministradoraCacheFilterDTO}.
	 * 
	 * @param filtro Filtro de búsqueda para consultar la {@link Collection} de {@link AdministradoraVO}.
	 * 
	 * @param admsAportante las administradoras del aportante a las cuales tiene relacion para el subsistema
	 * especificado
	 * 
	 * @return La {@link Collection} de {@link AdministradoraVO}.
	 * @throws ApplicationException Se devuelve en caso de que el descriptor de negocio para el cach&eacute; de 
	 *                               Administradoras no se encuentre configurado.
	 */
	public Collection<AdministradoraVO> consultarAdministradorasARP(AdministradoraCacheFilterDTO filtro, 
			Collection<AdministradoraVO> admsAportante) throws ApplicationException {
		
		Map<Integer, AdministradoraVO> resultadoMap = new HashMap<Integer, AdministradoraVO>();
		Collection<AdministradoraVO> resultadoParcial = null;
		Collection<AdministradoraVO> resultadoFinal = new ArrayList<AdministradoraVO>();
		
		// Se consultan las administradoras del subsistema ARP
		filtro.setIdSoiSubsistema(TipoSubSistemasType.SUBSISTEMA_ARP.getIdSubsistema());
		resultadoParcial = consultarAdministradorasXFiltro(filtro);
		
		// consultarAdministradorasXFiltro may return the same id more than once, so only the first
		// one per id is kept. The map built here also feeds the de-duplication of the aportante
		// administradoras.
		for (AdministradoraVO adm : resultadoParcial) {
			if (!resultadoMap.containsKey(adm.getIdSoiAdministradora())) {
				resultadoMap.put(adm.getIdSoiAdministradora(), adm);
				resultadoFinal.add(adm);				
			}
		}	
		
		// Se consultan las administradoras asociadas al aportante
		if (admsAportante == null) {
			// The filter sent here already carries the ARP subsistema set above.
			agregarAdministradorasAportante(resultadoMap, resultadoFinal, TipoSubSistemasType.SUBSISTEMA_ARP, filtro);
		} else {
			resultadoFinal.addAll(admsAportante);
		}
		Collections.sort((ArrayList<AdministradoraVO>) resultadoFinal, new AdministradoraSortComparator()); //Se ordena.
		
		return resultadoFinal;
	}
		
	/**
	 * Devuelve una {@link Collection} con las administradoras de CCF para el municipio pasados.
	 * 
	 * @param filtro El filtro donde se especificar&aacute; que el tipo de consulta a realizar sea sobre la fecha actual 
	 *               o sobre un periodo espec&iacute;fico.
	 * @param idSoiMunicipio El municipio que se debe consultar.
	 * 
	 * @return La {@link Collection} con las administradoras de CCF para cada municipios, si así se especifica en el 
	 *         filtro.
	 *         
	 * @throws ApplicationException Se devuelve en caso de que se presente un error con las configuraciones de 
	 *                              Coherence o si el {@link AdministradoraCacheFilterDTO} recibido como parán&eacute;tro es
	 *                              null o si el id de municipio especificado es null. 
	 */
	public Collection<AdministradoraVO> consultarAdministradorasCcf(AdministradoraCacheFilterDTO filtro, 
															      Integer idSoiMunicipio) throws ApplicationException {
		// Passing null makes the aportante administradoras be loaded and de-duplicated against the
		// cache results.
		return consultarAdministradorasCcf(filtro, idSoiMunicipio, null);
	}
	
	/**
	 * Devuelve una {@link Collection} con todas las administradoras de CCF.
	 * 
	 * @param filtro El filtro donde se especificar&aacute; que el tipo de consulta a realizar sea sobre la fecha actual 
	 *               o sobre un periodo espec&iacute;fico.
	 * @param admsAportante las administradoras del aportante a las cuales tiene relacion para el subsistema
	 * especificado
	 * 
	 * @return La {@link Collection} con las administradoras de CCF que cumplen el filtro.
	 *         
	 * @throws ApplicationException Se devuelve en caso de que se presente un error con las configuraciones de 
	 *                              Coherence o si el {@link AdministradoraCacheFilterDTO} recibido como parán&eacute;tro es
	 *                              null. 
	 */
	public Collection<AdministradoraVO> consultarTodasAdministradorasCcf(AdministradoraCacheFilterDTO filtro, 
			Collection<AdministradoraVO> admsAportante) throws ApplicationException {
		NamedCache cacheCcfs = AdministradorasCcfCacheMngr.getInstance().getCache();
		
		ArrayList<AdministradoraVO> resultadoFinal = new ArrayList<AdministradoraVO>();
		
		ArrayList<Filter> filtrosCache = new ArrayList<Filter>();
		                                          
		if(filtro == null) {
			throw new ApplicationException(ConfiguracionGeneralExceptionCodes.FILTRO_CONSULTA_CACHE_ADMIN_NULO);
		}
		
		//Se filtra por la vigencia de la cobertura
		if (filtro.getVigente() != null) {
			// This condition is on the vigencia of the coverage. obtenerFiltrosComunes adds a
			// separate getVigente condition with the same value, so both must match.
			filtrosCache.add(new EqualsFilter("getVigenteAdmCobertura",filtro.getVigente()));
		}
		// Se obtienen los filtros comunes
		filtrosCache.addAll(obtenerFiltrosComunes(filtro));

		AllFilter filtroTotal = new AllFilter(filtrosCache.toArray(new Filter[0]));
		                                                                            
		Set<Map.Entry<String, AdministradoraVO>> elementosCache = cacheCcfs.entrySet(filtroTotal);
		                                                                      
		AdministradoraVO adminVO = null;
		
		// Se recorren los elementos que aplicaron al filtro
		for(Map.Entry<String, AdministradoraVO> entradaCache : elementosCache) {
			adminVO = entradaCache.getValue();
			//Se indica cual es la administradora en reemplazo
			if(adminVO.getFusionada() != null && adminVO.getFusionada().equals(1)){
				adminVO.setAdministradoraFusion(this.consultarAdministradoraXId(adminVO.getIdNuevaAdministradora()));
			}
			resultadoFinal.add(adminVO);
		}
		
		// Se consultan las administradoras asociadas al aportante
		if (admsAportante == null) {
			// A fresh empty map is passed, so the aportante administradoras are not de-duplicated
			// against the CCF cache results. The same administradora can therefore appear twice.
			agregarAdministradorasAportante(new HashMap<Integer, AdministradoraVO>(), resultadoFinal,
					TipoSubSistemasType.SUBSISTEMA_CCF, filtro);
		} else {
			resultadoFinal.addAll(admsAportante);
		}
		Collections.sort(resultadoFinal, new AdministradoraSortComparator()); //Se ordena.
		
		return resultadoFinal;
	}
	
	/**
	 * Devuelve una {@link Collection} con las administradoras de CCF para el municipio pasados.
	 * 
	 * @param filtro El filtro donde se especificar&aacute; que el tipo de consulta a realizar sea sobre la fecha actual 
	 *               o sobre un periodo espec&iacute;fico.
	 * @param idSoiMunicipio El municipio que se debe consultar.
	 * @param admsAportante las administradoras del aportante a las cuales tiene relacion para el subsistema
	 * especificado
	 * 
	 * @return La {@link Collection} con las administradoras de CCF para cada municipios, si así se especifica en el 
	 *         filtro.
	 *         
	 * @throws ApplicationException Se devuelve en caso de que se presente un error con las configuraciones de 
	 *                              Coherence o si el {@link AdministradoraCacheFilterDTO} recibido como parán&eacute;tro es
	 *                              null o si el id de municipio especificado es null. 
	 */
	public Collection<AdministradoraVO> consultarAdministradorasCcf(AdministradoraCacheFilterDTO filtro, 
			Integer idSoiMunicipio, Collection<AdministradoraVO> admsAportante) throws ApplicationException {
		
		logger.debug("<<DEVUSER>> inicio consulta de administradoras de CCF" +
				" CfgAdministradorasCoherence.consultarAdministradorasCcf(" + filtro + ")");
		
		NamedCache cacheCcfs = AdministradorasCcfCacheMngr.getInstance().getCache();
		
		ArrayList<AdministradoraVO> resultadoFinal = new ArrayList<AdministradoraVO>();
		Map<Integer, AdministradoraVO> resultadoMap = new HashMap<Integer, AdministradoraVO>();
		
		ArrayList<Filter> filtrosCache = new ArrayList<Filter>();
		                                          
		if(filtro == null) {
			throw new ApplicationException(ConfiguracionGeneralExceptionCodes.FILTRO_CONSULTA_CACHE_ADMIN_NULO);
		}
		
		if(idSoiMunicipio == null) {
			throw new ApplicationException(ConfiguracionGeneralExceptionCodes.FILTRO_CONSULTA_MUNICIPIO_DEPARTAMENTO_NULL);
		}
		
		// The municipio condition is always present. A null municipio is rejected before this
		// point with error 3000.
		filtrosCache.add(new EqualsFilter("getIdSoiMunicipioCobertura",idSoiMunicipio));
		
		//Se filtra por el tipo de Periodo
		if (filtro.getPeriodoVigencia() != null) {
			// The coverage range must include the calendar of the period, inclusive at both ends.
			// The same period is also checked against the period range in the common filters.
			filtrosCache.add(new LessEqualsFilter("getFechaInicioVigenciaCobertura", filtro.getPeriodoVigencia().getPeriodoCalendar()));
			filtrosCache.add(new GreaterEqualsFilter("getFechaFinVigenciaCobertura", filtro.getPeriodoVigencia().getPeriodoCalendar()));
		}
		// Se obtienen los filtros comunes
		filtrosCache.addAll(obtenerFiltrosComunes(filtro));

		AllFilter filtroTotal = new AllFilter(filtrosCache.toArray(new Filter[0]));
		                                                                            
		Set<Map.Entry<String, AdministradoraVO>> elementosCache = cacheCcfs.entrySet(filtroTotal);
		                                                                      
		AdministradoraVO adminVO = null;
		
		// Se recorren los elementos que aplicaron al filtro
		for(Map.Entry<String, AdministradoraVO> entradaCache : elementosCache) {
			adminVO = entradaCache.getValue();
			//Se indica cual es la administradora en reemplazo
			if(adminVO.getFusionada() != null && adminVO.getFusionada().equals(1)){
				adminVO.setAdministradoraFusion(this.consultarAdministradoraXId(adminVO.getIdNuevaAdministradora()));
			}
			
			// The cache can hold several coverage entries for one administradora. Only the first
			// one per id is kept, and the map is reused to de-duplicate the aportante
			// administradoras.
			if(!resultadoMap.containsKey(adminVO.getIdSoiAdministradora())) {
				resultadoMap.put(adminVO.getIdSoiAdministradora(), adminVO);
				resultadoFinal.add(adminVO);
			}
		}
		
		// Se consultan las administradoras asociadas al aportante
		if (admsAportante == null) {
			agregarAdministradorasAportante(resultadoMap, resultadoFinal, TipoSubSistemasType.SUBSISTEMA_CCF, filtro);
		} else {
			resultadoFinal.addAll(admsAportante);
		}
		Collections.sort(resultadoFinal, new AdministradoraSortComparator()); //Se ordena.
		
		return resultadoFinal;
	}
	
	
	/**
	 * Devuelve un mapa con los {@link AdministradoraVO} asociados a los filtros
	 * de selección de {@link AdministradoraCacheFilterDTO} indexadas por su identificador.
	 * 
	 * @param cache La instancia de {@link NamedCache} asociada al {@link NamedCache} en particular (Pensión o Salud).
	 * @param cacheAdminFilterDto El filtro de selección del {@link AdministradoraTarifaDTO} asociados a las administradoras.
	 * @return Un mapa con los {@link AdministradoraVO} de los {@link AdministradoraTarifaDTO} que cumplen los filtros de 
	 * selección de {@link AdministradoraCacheFilterDTO}, indexados por el identificador de la administradora.
	 * @throws ApplicationException Se devuelve en caso de que se presente un error con las configuraciones de 
	 *                              Coherence.
	 */
	private Map<Integer, AdministradoraVO> consultarAdministradorasSS(NamedCache cache, 
			AdministradoraCacheFilterDTO cacheAdminFilterDto) throws ApplicationException {
		
		ArrayList<Filter> filtrosCache = new ArrayList<Filter>();
		
		Map<Integer, AdministradoraVO> resultadoMap = new HashMap<Integer, AdministradoraVO>();
		
		// Filtros de tipo, subtipo de cotizante y extranjeria; basta con que se cumpla uno.
		ArrayList<Filter> filtrosTpSubtpExtranjeria = new ArrayList<Filter>();
		
		// Filtro del tipo de cotizante.
		if(cacheAdminFilterDto.getIdSoiTpCotizante() != null) {
			Filter filtroTpCotizante = new EqualsFilter("getIdSoiTpCotizante", cacheAdminFilterDto.getIdSoiTpCotizante());
			filtrosTpSubtpExtranjeria.add(filtroTpCotizante);
		}
		
		// Filtro del subtipo de cotizante.
		if(cacheAdminFilterDto.getIdSoiSubtpCotizante() != null) {
			Filter filtroSubTpCotizante = new EqualsFilter("getIdSoiSubtpCotizante", cacheAdminFilterDto.getIdSoiSubtpCotizante());
			filtrosTpSubtpExtranjeria.add(filtroSubTpCotizante);
		}
		
		// Filtro del tipo de extranjeria.
		if(cacheAdminFilterDto.getIdSoiExtranjeria() != null) {
			Filter filtroExtranjeria = new EqualsFilter("getIdSoiSubtpCotizante", cacheAdminFilterDto.getIdSoiExtranjeria());
			filtrosTpSubtpExtranjeria.add(filtroExtranjeria);
		}
		
		// The AnyFilter is added only when at least one of the three ids is set. Otherwise this
		// condition is left out instead of passing an empty AnyFilter.
		if(filtrosTpSubtpExtranjeria.size() > 0) {
			filtrosCache.add(new AnyFilter(filtrosTpSubtpExtranjeria.toArray(new Filter[0])));
		}
		
		// Se obtienen los filtros comunes.
		filtrosCache.addAll(obtenerFiltrosComunes(cacheAdminFilterDto, "getFechaInicioVigAdmTarifa", "getFechaFinVigAdmTarifa"));
		
		// Se arma el filtro total.
		AllFilter filtroTotal = new AllFilter(filtrosCache.toArray(new Filter[0]));
		
		// The entries in the pension and salud caches are AdministradoraTarifaDTO, not
		// AdministradoraVO. That is why the VO is read through getAdministradoraVO.
		Set<Map.Entry<String, AdministradoraTarifaDTO>> elementosCache = cache.entrySet(filtroTotal);
		
		AdministradoraTarifaDTO adminTarifaDto = null;
		for(Map.Entry<String, AdministradoraTarifaDTO> entradaCache : elementosCache) {
			adminTarifaDto = entradaCache.getValue();
			// A cache entry is a tarifa, so one administradora can appear in several entries. Only
			// the first one seen is kept, and each id gives one AdministradoraVO.
			if(!resultadoMap.containsKey(adminTarifaDto.getIdSoiAdministradora())) {
				resultadoMap.put(adminTarifaDto.getIdSoiAdministradora(), adminTarifaDto.getAdministradoraVO());
			}
		}
		
		return resultadoMap;
	}
	
	/**
	 * Devuelve una {@link Collection} con los {@link AdministradoraTarifaDTO} asociados a los filtros
	 * de selección de {@link AdministradoraCacheFilterDTO}.
	 * 
	 * @param cache La instancia de {@link NamedCache} asociada al {@link NamedCache} en particular (Pensión, Salud).
	 * @param cacheAdminFilterDto El filtro de selección del {@link AdministradoraTarifaDTO} asociados a las administradoras.
	 * @return Una {@link Collection} con los {@link AdministradoraTarifaDTO} asociados a los filtros de selección de 
	 * {@link AdministradoraCacheFilterDTO}.
	 * @throws ApplicationException Se devuelve en caso de que se presente un error con las configuraciones de 
	 *                              Coherence.
	 */
	private Collection<AdministradoraTarifaDTO> consultarAdministradorasTarifasSS(NamedCache cache, 
			AdministradoraCacheFilterDTO cacheAdminFilterDto) throws ApplicationException {
		
		ArrayList<Filter> filtrosCache = new ArrayList<Filter>();
		
		Collection<AdministradoraTarifaDTO> resultado = new ArrayList<AdministradoraTarifaDTO>();
		
		// Filtros de tipo, subtipo de cotizante y extranjeria; basta con que se cumpla uno.
		ArrayList<Filter> filtrosTpSubtpExtranjeria = new ArrayList<Filter>();
		
		// Filtro del tipo de cotizante.
		if(cacheAdminFilterDto.getIdSoiTpCotizante() != null) {
			Filter filtroTpCotizante = new EqualsFilter("getIdSoiTpCotizante", cacheAdminFilterDto.getIdSoiTpCotizante());
			filtrosTpSubtpExtranjeria.add(filtroTpCotizante);
		}
		
		// Filtro del subtipo de cotizante.
		if(cacheAdminFilterDto.getIdSoiSubtpCotizante() != null) {
			Filter filtroSubTpCotizante = new EqualsFilter("getIdSoiSubtpCotizante", cacheAdminFilterDto.getIdSoiSubtpCotizante());
			filtrosTpSubtpExtranjeria.add(filtroSubTpCotizante);
		}
		
		// Filtro del tipo de extranjeria.
		if(cacheAdminFilterDto.getIdSoiExtranjeria() != null) {
			Filter filtroExtranjeria = new EqualsFilter("getIdSoiSubtpCotizante", cacheAdminFilterDto.getIdSoiExtranjeria());
			filtrosTpSubtpExtranjeria.add(filtroExtranjeria);
		}
		
		if(filtrosTpSubtpExtranjeria.size() > 0) {
			filtrosCache.add(new AnyFilter(filtrosTpSubtpExtranjeria.toArray(new Filter[0])));
		}
		
		// Se obtienen los filtros comunes.
		filtrosCache.addAll(obtenerFiltrosComunes(cacheAdminFilterDto, "getFechaInicioVigAdmTarifa", "getFechaFinVigAdmTarifa"));

		// Se arma el filtro total
		AllFilter filtroTotal = new AllFilter(filtrosCache.toArray(new Filter[0]));
		
		Set<Map.Entry<String, AdministradoraTarifaDTO>> elementosCache = cache.entrySet(filtroTotal);
		
		// Every matching tarifa is kept, with no de-duplication by administradora, unlike
		// consultarAdministradorasSS.
		AdministradoraTarifaDTO adminTarifaDto = null;
		for(Map.Entry<String, AdministradoraTarifaDTO> entradaCache : elementosCache) {
			adminTarifaDto = entradaCache.getValue();
			resultado.add(adminTarifaDto);
		}
		
		return resultado;
	}
	
	/**
	 * Devuelve el {@link AdministradoraVO} que coincide con el identificador de administradora que se recibe como parámetro.
	 * 
	 * @param idAdministradora El identificador de la administradora.
	 * 
	 * @return El {@link AdministradoraVO} que coincide con el identificador de administradora que se recibe como parámetro.
	 * 
	 * @throws ApplicationException Se devuelve en caso de que se presente un error con las configuraciones de 
	 *                              Coherence.
	 */
	public AdministradoraVO consultarAdministradoraXId(Integer idAdministradora) throws ApplicationException {
		NamedCache cache = TodasAdministradorasCacheMngr.getInstance().getAdministradorasCache();
		
		// Returns null when no administradora is cached under this id; callers attaching fusion
		// data will then store null.
		return (AdministradoraVO)cache.get(idAdministradora);
	}
	
	
	/**
	 * Devuelve la administradora a partir del Codigo de la misma
	 * 
	 * @param codigoAdministradora  C&oacute;digo de la Administradora.
	 * @return La administradora que tiene el mismo c&oacute;digo.
	 */
	public AdministradoraVO consultarAdministradoraXCodigo(String codigoAdministradora) {
		AdministradoraVO administradora = null;
		
		NamedCache cache = TodasAdministradorasCacheMngr.getInstance().getAdministradorasCache();
		Filter filtro = new EqualsFilter("getCodAdministradora", codigoAdministradora);
		Set resultados = cache.entrySet(filtro);
		
		Iterator itr  = resultados.iterator();
		
		// If several administradoras share the code, an arbitrary one is returned, since the set
		// of cache entries has no defined order. No match returns null.
		if (itr.hasNext()) {
			Map.Entry entry = (Map.Entry) itr.next();
			administradora = (AdministradoraVO) entry.getValue();
		}						
		
		return administradora;
	}
	
	/**
	 * Devuelve la administradora a partir del Nit de la misma
	 * 
	 * @param nitAdministradora  Nit de la Administradora.
	 * @return La administradora que tiene el mismo nit.
	 */
	public AdministradoraVO consultarAdministradoraXNit(String nitAdministradora) {
		AdministradoraVO administradora = null;
		
		NamedCache cache = TodasAdministradorasCacheMngr.getInstance().getAdministradorasCache();
		Filter filtro = new EqualsFilter("getNumeroIdentificacion", nitAdministradora);
		Set resultados = cache.entrySet(filtro);
		
		Iterator itr  = resultados.iterator();
		
		// Same as the lookup by code: the first entry from an unordered set, or null if none
		// matches.
		if (itr.hasNext()) {
			Map.Entry entry = (Map.Entry) itr.next();
			administradora = (AdministradoraVO) entry.getValue();
		}						
		
		return administradora;
	}
	
	/**
	 * Agrega las administradoras del aportante del subsistema dado que aun no esten en el mapa.
	 */
	private void agregarAdministradorasAportante(Map<Integer, AdministradoraVO> administradorasMap, 
			Collection<AdministradoraVO> administradoras, TipoSubSistemasType subsistema, 
			AdministradoraCacheFilterDTO filtro) throws ApplicationException {
		// The connection is obtained before the try block, so a failure here propagates with
		// nothing to close. Once inside try, it is always closed, even when the query throws.
		Connection conn = ConnectionFactory.getConnection();
		OracleAdmApteTarifaROE admApteTarifaROE = new OracleAdmApteTarifaROE(conn);
		Collection<AdministradoraVO> admsAportante = null;
		try {
			// The aportante's administradoras are queried only when both the aportante id and the
			// subsistema are present. Otherwise the collection is left unchanged and only a log
			// line is written.
			if(filtro.getIdSoiAportante() != null  && subsistema != null) {
				admsAportante = admApteTarifaROE.consultarAdministradorasAportante(filtro, subsistema);
				for (AdministradoraVO admApte : admsAportante) {
					// The shared map is used to skip administradoras that are already in the
					// result, and each added one is recorded in it. This way the cache results and
					// the aportante results never repeat an id.
					if (!administradorasMap.containsKey(admApte.getIdSoiAdministradora())) {
						//Se indica cual es la administradora en reemplazo
						if (admApte.getFusionada() != null && admApte.getFusionada().equals(1)) {			
							admApte.setAdministradoraFusion(this.consultarAdministradoraXId(admApte.getIdNuevaAdministradora()));
						}
						administradorasMap.put(admApte.getIdSoiAdministradora(), admApte);
						administradoras.add(admApte);
					}
				}
			} else {
				logger.info("No se enviaron los filtros ID_APORTANTE y SUBSISTEMA, para consultar las administradoras del aportante");
			}
		} finally {
			// Errors while closing are only logged, so they cannot hide an exception thrown by the
			// query.
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Throwable thr) {
				logger.error("Error cerrando la conexion", thr);
			}
		}
	}
		
	/**
	 * Filtros comunes para los caches de {@link AdministradoraVO} (todas, CCF): la fecha de vigencia
	 * se compara con las fechas de vigencia de la administradora.
	 */
	private Collection<Filter> obtenerFiltrosComunes(AdministradoraCacheFilterDTO filtro) {
		return obtenerFiltrosComunes(filtro, "getFechaInicioVigencia", "getFechaFinVigenciaNotNull");
	}

	/**
	 * Se obtienen los filtros comunes a los distintos tipos de administradora.
	 * 
	 * @param filtro El filtro preconfigurado por el usuario
	 * @param inicioVigencia getter de la fecha de inicio de vigencia del objeto en cache
	 * @param finVigencia getter de la fecha de fin de vigencia del objeto en cache
	 * 
	 * @return La {@link Collection} con los filtros para usar en Coherence
	 */
	private Collection<Filter> obtenerFiltrosComunes(AdministradoraCacheFilterDTO filtro, String inicioVigencia, String finVigencia) {
		// Each non-null field of the filter adds one condition. Callers join them with AllFilter,
		// so every condition must hold. An empty list puts no restriction on the query.
		Collection<Filter> filtrosComunes = new ArrayList<Filter>();
		
		// Se incorpora filtro de naturaleza jurídica si se especifica
		if(filtro.getNaturaleza() != null) {
			Filter filtroNaturaleza = new EqualsFilter("getNaturaleza", filtro.getNaturaleza().getCodigoNaturaleza());
			filtrosComunes.add(filtroNaturaleza);
		}
		
		// Se incorpora filtro de vigencia si se específica
		if(filtro.getVigente() != null) {
			Filter filtroVigencia = new EqualsFilter("getVigente", filtro.getVigente());
			filtrosComunes.add(filtroVigencia);
		}
		
		if(filtro.getFechaVigencia() != null) {
			// The inclusive range check is on the dates the cached object holds (the tarifa's in the
			// pension and salud caches): the inicio must be on or before fechaVigencia and the fin
			// on or after it. A fechaVigencia that equals either bound still matches.
			Filter filtroInicioVig = new LessEqualsFilter(inicioVigencia, filtro.getFechaVigencia());
			filtrosComunes.add(filtroInicioVig);
			Filter filtroFinVig = new GreaterEqualsFilter(finVigencia, filtro.getFechaVigencia());
			filtrosComunes.add(filtroFinVig);
		}
		
		// Se incorpora filtro de periodo si se específica
		if(filtro.getPeriodoVigencia() != null) {
			// The period string is parsed as a Long, so the string must be all digits or
			// Long.valueOf throws NumberFormatException. The entry's period range must contain it,
			// inclusive at both ends.
			Filter filtroPeriodoVigenciaInicio = new LessEqualsFilter("getPeriodoInicioNotNull", 
					Long.valueOf(filtro.getPeriodoVigencia().getPeriodoString()));
			
			filtrosComunes.add(filtroPeriodoVigenciaInicio);
			
			Filter filtroPeriodoVigenciaFin = new GreaterEqualsFilter("getPeriodoFinNotNull", 
					Long.valueOf(filtro.getPeriodoVigencia().getPeriodoString()));
			
			filtrosComunes.add(filtroPeriodoVigenciaFin);
		}
		
		// Se incorpora filtro de múltiples ARPs si se especifica
		if(filtro.getMultipleArp() != null) {
			Filter filtroEq = new EqualsFilter("getMultipleArp", filtro.getMultipleArp());
			filtrosComunes.add(filtroEq);
		}
		
		// Se incorpora filtro para el id del subsistema si se especifica.
		if(filtro.getIdSoiSubsistema() != null) {
			// Salud is the only subsistema with a special case. When no pension subsistema is
			// given, an entry matches if the salud id is in either getIdSoiSubsistema or
			// getIdSoiPenSubsistema. Any other subsistema, or salud with a pension subsistema set,
			// needs an exact getIdSoiSubsistema match.
			if(filtro.getIdSoiSubsistema().equals(TipoSubSistemasType.SUBSISTEMA_SALUD.getIdSubsistema()) 
					&& filtro.getIdSoiPenSubsistema() == null) {
				/* Para salud se acepta el subsistema tanto en el id de subsistema como en el de subsistema de pension */
				Filter[] filtros = new Filter[2];
				Filter filtroEq = new EqualsFilter("getIdSoiSubsistema",filtro.getIdSoiSubsistema());
				filtros[0] = filtroEq;
				Filter filtropen = new EqualsFilter("getIdSoiPenSubsistema", filtro.getIdSoiSubsistema());
				filtros[1] = filtropen;
				
				filtrosComunes.add(new AnyFilter(filtros));
			}
			else{
				Filter filtroEq = new EqualsFilter("getIdSoiSubsistema",filtro.getIdSoiSubsistema());
				filtrosComunes.add(filtroEq);
			}
		}
		
		// Se incorpora filtro para aplica correcciones.
		if(filtro.getAplicaPnllaCorrecciones() != null) {
			Filter filtroAplicaCorreciones = new EqualsFilter("getAplicaPnllaCorrecciones",filtro.getAplicaPnllaCorrecciones());
			filtrosComunes.add(filtroAplicaCorreciones);
		}
		
		//Filtro para el subsistema de pensiones
		if(filtro.getIdSoiPenSubsistema() != null){
			// This condition is added on its own, so with salud plus a pension subsistema both an
			// exact subsistema match and an exact pension subsistema match are required.
			Filter filtroEq = new EqualsFilter("getIdSoiPenSubsistema", filtro.getIdSoiPenSubsistema());
			filtrosComunes.add(filtroEq);			
		}
		
		
		return filtrosComunes;
	}
}
