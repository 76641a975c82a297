/*
 * Answers configuration lookups for identification document types, departments, municipalities and
 * parameters from Coherence NamedCache data instead of SQL. Each document-type query builds a
 * TipoIdentificacionCacheFilterDTO with one applicability flag plus vigente=1 and hands it to a
 * fresh CfgTiposIdentificacionCoherence. Parameter queries go the same way through
 * CfgParametrosCoherence. Department and municipality queries read the NamedCache obtained from
 * the singleton DepartamentosCacheMngr or MunicipiosCacheMngr, by key, by an EqualsFilter on a
 * getter, or by copying every value and sorting by name. The cotizante query with additional
 * configuration goes through ConfiguracionGeneralConsultaDG instead of a cache.
 */
package com.welvenex.cfg.biz.mngr;

import com.welvenex.cfg.biz.ConfiguracionGeneralConsultaSvc;
import com.welvenex.cfg.biz.cache.DepartamentosCacheMngr;
import com.welvenex.cfg.biz.cache.MunicipiosCacheMngr;
import com.welvenex.cfg.biz.comparator.DepartamentoVONombreComparator;
import com.welvenex.cfg.biz.comparator.MunicipioVONombreComparator;
import com.welvenex.cfg.biz.comparator.TiposIdentificacionSortComparator;
import com.welvenex.cfg.biz.delegate.ConfiguracionGeneralConsultaDG;
import com.welvenex.cfg.biz.model.DepartamentoVO;
import com.welvenex.cfg.biz.model.EntFinPcUsuarioVO;
import com.welvenex.cfg.biz.model.MunicipioVO;
import com.welvenex.cfg.biz.model.TipoIdentificacionVO;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.welvenex.cfg.biz.transfer.ParametrosCacheFilterDTO;
import com.welvenex.cfg.biz.transfer.TipoIdentificacionCacheFilterDTO;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.raltetix.common.jee.mngr.CommonCoherence;
import com.raltetix.exception.ApplicationException;
import com.tangosol.net.NamedCache;
import com.tangosol.util.Filter;
import com.tangosol.util.filter.EqualsFilter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import com.welvenex.cfg.biz.exception.ConfiguracionGeneralExceptionCodes;


public class ConfiguracionGeneralConsultaCoherence extends CommonCoherence implements ConfiguracionGeneralConsultaSvc {

	/**
	 * Only the company-applicability and current flags are set, so the result is whatever
	 * CfgTiposIdentificacionCoherence returns for that filter; no sorting is applied here.
	 */
	public Collection<TipoIdentificacionVO> consultarTiposDocumentosEmpresa() throws ApplicationException {
		Collection<TipoIdentificacionVO> tiposDocumento = null;
		CfgTiposIdentificacionCoherence tpIdentCoherence = new CfgTiposIdentificacionCoherence();
		TipoIdentificacionCacheFilterDTO filtro = new TipoIdentificacionCacheFilterDTO();

		filtro.setAplicaApteEmpresa(1);
		filtro.setVigente(1);

		tiposDocumento = tpIdentCoherence.consultarTiposIdentificacion(filtro);
		return tiposDocumento;
	}

	public Collection<TipoIdentificacionVO> consultarTiposDocumentosIndependientes() throws ApplicationException {
		Collection<TipoIdentificacionVO> tiposDocumento = null;
		CfgTiposIdentificacionCoherence tpIdentCoherence = new CfgTiposIdentificacionCoherence();
		TipoIdentificacionCacheFilterDTO filtro = new TipoIdentificacionCacheFilterDTO();

		filtro.setAplicaApteIndependiente(1);
		filtro.setVigente(1);

		tiposDocumento = tpIdentCoherence.consultarTiposIdentificacion(filtro);
		return tiposDocumento;
	}

	/**
	 * Builds the union of independent and company types, keyed by getIdSoiTpIdentificacion so an
	 * id present in both appears once. Company types are put second, so on a shared id the company
	 * instance replaces the independent one. Example: independents with ids {1,2} and company
	 * types with ids {2,3} give a map of three entries, 1, 2 (the company object) and 3.
	 */
	public Collection<TipoIdentificacionVO> consultarTiposDocumentosAportantes() throws ApplicationException {

		Collection<TipoIdentificacionVO> tpIndependientes = consultarTiposDocumentosIndependientes();
		Collection<TipoIdentificacionVO> tpEmpresa = consultarTiposDocumentosEmpresa();

		Map<Integer, TipoIdentificacionVO> tpIdentificacionMap = new HashMap<Integer, TipoIdentificacionVO>();

		Collection<TipoIdentificacionVO> tiposDocumento = new ArrayList<TipoIdentificacionVO>();

		for (TipoIdentificacionVO tpIdentificacion : tpIndependientes) {
			tpIdentificacionMap.put(tpIdentificacion.getIdSoiTpIdentificacion(), tpIdentificacion);
		}
		for (TipoIdentificacionVO tpIdentificacion : tpEmpresa) {
			tpIdentificacionMap.put(tpIdentificacion.getIdSoiTpIdentificacion(), tpIdentificacion);
		}

		// HashMap key order is arbitrary, so the list built here has no meaningful order until the
		// sort below.
		for (Integer i : tpIdentificacionMap.keySet()) {
			tiposDocumento.add(tpIdentificacionMap.get(i));
		}

		// The raw cast to ArrayList only works because tiposDocumento was created as an ArrayList
		// above; changing that declaration to another Collection would make this line throw
		// ClassCastException.
		Collections.sort((ArrayList) tiposDocumento, new TiposIdentificacionSortComparator());
		return tiposDocumento;
	}

	public Collection<TipoIdentificacionVO> consultarTiposDocumentosUsuarioAportante() throws ApplicationException {
		Collection<TipoIdentificacionVO> tiposDocumento = null;
		CfgTiposIdentificacionCoherence tpIdentCoherence = new CfgTiposIdentificacionCoherence();
		TipoIdentificacionCacheFilterDTO filtro = new TipoIdentificacionCacheFilterDTO();

		filtro.setAplicaUsuarioApte(1);
		filtro.setVigente(1);
		
		tiposDocumento = tpIdentCoherence.consultarTiposIdentificacion(filtro);
		return tiposDocumento;
	}

	public Collection<TipoIdentificacionVO> consultarTiposDocumentosUsuarioBanco() throws ApplicationException {
		Collection<TipoIdentificacionVO> tiposDocumento = null;
		CfgTiposIdentificacionCoherence tpIdentCoherence = new CfgTiposIdentificacionCoherence();
		TipoIdentificacionCacheFilterDTO filtro = new TipoIdentificacionCacheFilterDTO();

		filtro.setAplicaUsuarioBanco(1);
		filtro.setVigente(1);
		
		tiposDocumento = tpIdentCoherence.consultarTiposIdentificacion(filtro);
		return tiposDocumento;
	}

	public Collection<TipoIdentificacionVO> consultarTiposDocumentosRepresentanteLegal() throws ApplicationException {
		Collection<TipoIdentificacionVO> tiposDocumento = null;
		CfgTiposIdentificacionCoherence tpIdentCoherence = new CfgTiposIdentificacionCoherence();
		TipoIdentificacionCacheFilterDTO filtro = new TipoIdentificacionCacheFilterDTO();

		filtro.setAplicaRepLegal(1);
		filtro.setVigente(1);
		
		tiposDocumento = tpIdentCoherence.consultarTiposIdentificacion(filtro);
		return tiposDocumento;
	}

	public Collection<TipoIdentificacionVO> consultarTiposDocumentosCotizantes(String codTpCotizante, boolean consultarCfgAdicional)
			throws ApplicationException {
		Collection<TipoIdentificacionVO> tiposDocumento = null;
		// The delegate path is taken only when the code is non-null, not blank after trim and
		// consultarCfgAdicional is true. For example "  " or a false flag falls through to the
		// cache filter with aplicaCotizante=1, ignoring codTpCotizante.
		if (codTpCotizante != null && codTpCotizante.trim().length() > 0 && consultarCfgAdicional) {
			ConfiguracionGeneralConsultaDG configuracionGeneralConsultaDg = new ConfiguracionGeneralConsultaDG();
			tiposDocumento = configuracionGeneralConsultaDg.consultarTiposDocumentosPorTpCotizante(codTpCotizante);
		} else {
			CfgTiposIdentificacionCoherence tpIdentCoherence = new CfgTiposIdentificacionCoherence();
			TipoIdentificacionCacheFilterDTO filtro = new TipoIdentificacionCacheFilterDTO();

			filtro.setAplicaCotizante(1);
			filtro.setVigente(1);

			tiposDocumento = tpIdentCoherence.consultarTiposIdentificacion(filtro);
		}
		return tiposDocumento;
	}

	/**
	 * Copies every cached department into a list presized to cache.size() and sorts it with
	 * DepartamentoVONombreComparator. No current flag is checked here, so the result holds
	 * whatever the cache holds.
	 */
	public Collection<DepartamentoVO> consultarDepartamentos() throws ApplicationException {
		DepartamentosCacheMngr cacheMngr = DepartamentosCacheMngr.getInstance();
		NamedCache cache = cacheMngr.getDepartamentosCache();
		List<DepartamentoVO> departamentos = new ArrayList<DepartamentoVO>(cache.size());

		Iterator<DepartamentoVO> itr = cache.values().iterator();
		while (itr.hasNext()) {
			DepartamentoVO dpto = itr.next();
			departamentos.add(dpto);
		}
		Collections.sort(departamentos, new DepartamentoVONombreComparator());
		return departamentos;
	}

	public DepartamentoVO consultarDepartamentoPorCodigoDANE(String codigo) {
		DepartamentoVO resultado = null;
		DepartamentosCacheMngr mngr = DepartamentosCacheMngr.getInstance();
		NamedCache dptosCache = mngr.getDepartamentosCache();

		// EqualsFilter calls getCodigo on each cached value and compares it with codigo. When
		// several entries match, the one the result set yields first is returned. When none match,
		// resultado stays null.
		Filter filtro = new EqualsFilter("getCodigo", codigo);
		Set resultados = dptosCache.entrySet(filtro);

		Iterator itr = resultados.iterator();
		if (itr.hasNext()) {
			Map.Entry entry = (Map.Entry) itr.next();
			resultado = (DepartamentoVO) entry.getValue();
		}
		return resultado;
	}

	public DepartamentoVO consultarDepartamentoPorId(Integer idDepartamento) {
		DepartamentoVO resultado = null;
		DepartamentosCacheMngr mngr = DepartamentosCacheMngr.getInstance();
		NamedCache dptosCache = mngr.getDepartamentosCache();

		// Direct key lookup; returns null when no entry has this key, including when the
		// argument's type differs from the cache's key type.
		resultado = (DepartamentoVO) dptosCache.get(idDepartamento);
		return resultado;
	}

	public MunicipioVO consultarMunicipioPorCodigoDANE(String codigo) {
		MunicipioVO resultado = null;
		MunicipiosCacheMngr mngr = MunicipiosCacheMngr.getInstance();
		NamedCache municipiosCache = mngr.getMunicipiosCache();

		// Same approach as the department lookup: filter on getCodigo, take the first match, or
		// return null.
		Filter filtro = new EqualsFilter("getCodigo", codigo);
		Set resultados = municipiosCache.entrySet(filtro);

		Iterator itr = resultados.iterator();
		if (itr.hasNext()) {
			Map.Entry entry = (Map.Entry) itr.next();
			resultado = (MunicipioVO) entry.getValue();
		}
		return resultado;
	}

	public MunicipioVO consultarMunicipioPorId(Long idMunicipio) {
		MunicipioVO resultado = null;
		MunicipiosCacheMngr mngr = MunicipiosCacheMngr.getInstance();
		NamedCache municipiosCache = mngr.getMunicipiosCache();

		// Direct key lookup with a Long key; returns null when absent.
		resultado = (MunicipioVO) municipiosCache.get(idMunicipio);
		return resultado;
	}

	public Collection<MunicipioVO> consultarMunicipio(DepartamentoVO departamentoVO) throws ApplicationException {
		// A null department or a department without id is rejected before touching the cache,
		// because the filter below needs the id.
		if (departamentoVO == null || departamentoVO.getIdSoiDepartamento() == null) {
			throw new ApplicationException(ConfiguracionGeneralExceptionCodes.FILTRO_CONSULTA_MUNICIPIO_DEPARTAMENTO_NULL);
		}

		Collection<MunicipioVO> municipios = null;
		NamedCache cache = MunicipiosCacheMngr.getInstance().getMunicipiosCache();
		Filter filtro = new EqualsFilter("getIdSoiDepartamento", departamentoVO.getIdSoiDepartamento());

		// entrySet with a comparator returns the matching entries ordered by
		// MunicipioVONombreComparator applied to the values. The loop below keeps that order when
		// copying into the list.
		Set resultados = cache.entrySet(filtro, new MunicipioVONombreComparator());

		municipios = new ArrayList<MunicipioVO>(resultados.size());
		Iterator itr = resultados.iterator();
		while (itr.hasNext()) {
			Map.Entry entry = (Map.Entry) itr.next();
			MunicipioVO resultado = (MunicipioVO) entry.getValue();
			municipios.add(resultado);
		}
		return municipios;
	}

	public ParametroDTO consultarParametro(Integer idParametro, Calendar fechaVigencia)
			throws ApplicationException {

		// Returns only the first element of the list query, or null when no parameter matches.
		Collection<ParametroDTO> resultado = consultarParametros(idParametro, fechaVigencia);
		if (!resultado.isEmpty()) {
			// The cast assumes the returned collection is an ArrayList; any other implementation
			// would throw ClassCastException here.
			return ((ArrayList<ParametroDTO>) resultado).get(0);
		}
		return null;
	}

	public Collection<ParametroDTO> consultarParametros(Integer idParametro, Calendar fechaVigencia)
			throws ApplicationException {
		ParametrosCacheFilterDTO filtroDto = new ParametrosCacheFilterDTO();
		Collection<ParametroDTO> resultado = null;

		filtroDto.setIdSoiParametro(idParametro);
		// A null date means "now": Calendar.getInstance() gives the current moment in the default
		// time zone.
		if (fechaVigencia == null) {
			filtroDto.setFechaVigenciaValor(Calendar.getInstance());
		} else {
			filtroDto.setFechaVigenciaValor(fechaVigencia);
		}
		// Restricts the cache query to parameters flagged as current, on top of the id and date
		// criteria.
		filtroDto.setParametroVigente(1);

		CfgParametrosCoherence cfgParametros = new CfgParametrosCoherence();
		resultado = cfgParametros.consultarParametros(filtroDto);
		return resultado;
	}

	/**
	 * Same copy-and-sort pattern as consultarDepartamentos, over the whole municipality cache and
	 * ordered by name.
	 */
	public Collection<MunicipioVO> consultarTodosMunicipios() throws ApplicationException {
		NamedCache cache = MunicipiosCacheMngr.getInstance().getMunicipiosCache();
		List<MunicipioVO> municipios = new ArrayList<MunicipioVO>(cache.size());

		Iterator<MunicipioVO> itr = cache.values().iterator();
		while (itr.hasNext()) {
			MunicipioVO mcpio = itr.next();
			municipios.add(mcpio);
		}
		Collections.sort(municipios, new MunicipioVONombreComparator());
		return municipios;
	}

	/**
	 * Queries three minimum-wage parameters for the given date and fails when they yield fewer
	 * than three rows in total. The same filter object is reused, and only the id changes between
	 * queries, so the date criterion carries over. Unlike consultarParametros, no current flag and
	 * no default date are set.
	 */
	public void validarExistenciaParametrosSMMLV(Calendar fechaVigencia) throws ApplicationException {
		ParametrosCacheFilterDTO filtroCache = new ParametrosCacheFilterDTO();
		Collection<ParametroDTO> parametrosConsultados = null;
		CfgParametrosCoherence cfgParametrosCoherence = new CfgParametrosCoherence();

		filtroCache.setIdSoiParametro(ParametrosType.SMMLV_INDEPENDIENTE.getIdSoiParametro());
		filtroCache.setFechaVigenciaValor(fechaVigencia);

		parametrosConsultados = cfgParametrosCoherence.consultarParametros(filtroCache);

		filtroCache.setIdSoiParametro(ParametrosType.SMMLV.getIdSoiParametro());
		// Results accumulate in the collection returned by the first query, so the check below
		// counts rows across all three ids. For example 1 + 1 + 0 rows gives 2 and throws.
		parametrosConsultados.addAll(cfgParametrosCoherence.consultarParametros(filtroCache));

		filtroCache.setIdSoiParametro(ParametrosType.SMMLV_TC_04_MADRE_COMUNITARIA.getIdSoiParametro());
		parametrosConsultados.addAll(cfgParametrosCoherence.consultarParametros(filtroCache));
		if (parametrosConsultados.size() < 3) {
			// The date is passed as a message argument to NO_EXISTEN_SALARIOS_MINIMOS via
			// getTime().
			throw new ApplicationException(ConfiguracionGeneralExceptionCodes.NO_EXISTEN_SALARIOS_MINIMOS, new Object[] { fechaVigencia.getTime() });
		}
	}

	/**
	 * Not in the caches: ConfiguracionGeneralConsultaBean answers it from
	 * ConfiguracionGeneralConsultaMngr (database); this class returns null.
	 */
	public Collection<EntFinPcUsuarioVO> consultarAsociacionEntPCUsuario(Long idSoiEntFinUsuario) throws ApplicationException {
		return null;
	}

	/**
	 * Not in the caches: ConfiguracionGeneralConsultaBean answers it from
	 * ConfiguracionGeneralConsultaMngr (database); this class returns null.
	 */
	@Override
	public Collection<TipoIdentificacionVO> consultarTiposDocumentosPorTpCotizante(String codTpCotizante) throws ApplicationException {
		return null;
	}

}
