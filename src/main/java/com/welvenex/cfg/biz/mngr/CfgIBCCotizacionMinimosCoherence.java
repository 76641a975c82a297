/*
 * Queries two shared Coherence caches of minimum configuration values, IBC minimums and
 * contribution minimums, each got from a singleton cache manager. Each method turns the non-null
 * fields of a sample object into equality conditions. It joins them with AllFilter and collects
 * the matching cached values into a new list.
 */
package com.welvenex.cfg.biz.mngr;

import com.welvenex.cfg.biz.cache.CfgCotizacionMinimasCacheMngr;
import com.welvenex.cfg.biz.cache.CfgIBCMinimosCacheMngr;
import com.welvenex.cfg.biz.model.CfgCotizacionVO;
import com.welvenex.cfg.biz.model.CfgIbcVO;
import com.raltetix.exception.ApplicationException;
import com.tangosol.net.NamedCache;
import com.tangosol.util.Filter;
import com.tangosol.util.filter.AllFilter;
import com.tangosol.util.filter.EqualsFilter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class CfgIBCCotizacionMinimosCoherence {

	public CfgIBCCotizacionMinimosCoherence() {
		super();
	}
	
	/**
	 * Consulta la lista de valores de Ibc Minimo segun un filtro
	 * @param filtro
	 * @return Valores de Ibc Minimo
	 * @throws ApplicationException
	 */
	@SuppressWarnings("unchecked")
	public Collection<CfgIbcVO> consultarCfgIBCMinimo(CfgIbcVO filtro)
			throws ApplicationException {
		Collection<CfgIbcVO> resultados = new ArrayList<CfgIbcVO>();
		NamedCache cache = CfgIBCMinimosCacheMngr.getInstance()
				.getCfgMinimoIBCCache();
		// Only the fields of filtro that are not null become conditions; the capacity of 5 just
		// sizes the list.
		Collection<Filter> filters = new ArrayList<Filter>(5);
		Filter filtroValor;

		if (filtro.getDia() != null) {
			filtroValor = new EqualsFilter("getDia", filtro.getDia());
			filters.add(filtroValor);
		}
		if (filtro.getSalario() != null) {
			filtroValor = new EqualsFilter("getSalario", filtro
					.getSalario());
			filters.add(filtroValor);
		}
		if (filtro.getIdSoiCfgIbc() != null) {
			filtroValor = new EqualsFilter("getIdSoiCfgIbc", filtro
					.getIdSoiCfgIbc());
			filters.add(filtroValor);
		}

		// If no field was set the array is empty, and an AllFilter over no filters matches every
		// entry in the cache.
		Filter[] filtersArray = filters.toArray(new Filter[0]);
		AllFilter filtroTotal = new AllFilter(filtersArray);
		// Each EqualsFilter calls the named getter on every cached value and compares the result;
		// for example, getDia() on each entry is compared with filtro.getDia().
		Set entrySet = cache.entrySet(filtroTotal);
		Iterator itr = entrySet.iterator();

		while (itr.hasNext()) {
			Map.Entry entry = (Map.Entry) itr.next();
			// The cast expects every matching value in this cache to be a CfgIbcVO.
			resultados.add((CfgIbcVO) entry.getValue());
		}

		return resultados;
	}
	
	/**
	 * Consulta la lista de valores de Cotizacion Minima segun un filtro
	 * @param filtro
	 * @return Valores de Cotizacion Minima
	 * @throws ApplicationException
	 */
	@SuppressWarnings("unchecked")
	public Collection<CfgCotizacionVO> consultarCfgCotizacionMinima(CfgCotizacionVO filtro)
			throws ApplicationException {
		Collection<CfgCotizacionVO> resultados = new ArrayList<CfgCotizacionVO>();
		NamedCache cache = CfgCotizacionMinimasCacheMngr.getInstance()
				.getCfgMinimoCotizacionCache();
		Collection<Filter> filters = new ArrayList<Filter>(5);
		Filter filtroValor;

		if (filtro.getDia() != null) {
			filtroValor = new EqualsFilter("getDia", filtro.getDia());
			filters.add(filtroValor);
		}
		if (filtro.getSalario() != null) {
			filtroValor = new EqualsFilter("getSalario", filtro
					.getSalario());
			filters.add(filtroValor);
		}
		if (filtro.getIdSoiCfgCotizacion() != null) {
			filtroValor = new EqualsFilter("getIdSoiCfgCotizacion", filtro
					.getIdSoiCfgCotizacion());
			filters.add(filtroValor);
		}
		// Tarifa is a fourth condition on top of the ones the IBC query uses; with dia and tarifa
		// set, only entries equal on both are returned.
		if (filtro.getTarifa() != null) {
			filtroValor = new EqualsFilter("getTarifa", filtro
					.getTarifa());
			filters.add(filtroValor);
		}

		
		Filter[] filtersArray = filters.toArray(new Filter[0]);
		AllFilter filtroTotal = new AllFilter(filtersArray);
		Set entrySet = cache.entrySet(filtroTotal);
		Iterator itr = entrySet.iterator();

		while (itr.hasNext()) {
			Map.Entry entry = (Map.Entry) itr.next();
			resultados.add((CfgCotizacionVO) entry.getValue());
		}

		return resultados;
	}
	
}
