/*
 * Reads identification types from a Coherence cache held by a singleton manager.
 * consultarTiposIdentificacion turns the non-null flags, code and id of a filter DTO into equality
 * conditions joined with AllFilter. It returns the matches sorted with
 * TiposIdentificacionSortComparator. The two single lookups match on id or on code and return the
 * first entry found, or null.
 */
package com.welvenex.cfg.biz.mngr;

import com.welvenex.cfg.biz.cache.TiposDocumentoCacheMngr;
import com.welvenex.cfg.biz.comparator.TiposIdentificacionSortComparator;
import com.welvenex.cfg.biz.model.TipoIdentificacionVO;
import com.welvenex.cfg.biz.transfer.TipoIdentificacionCacheFilterDTO;
import com.raltetix.exception.ApplicationException;
import com.tangosol.net.NamedCache;
import com.tangosol.util.Filter;
import com.tangosol.util.filter.AllFilter;
import com.tangosol.util.filter.EqualsFilter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class CfgTiposIdentificacionCoherence {
	
	@SuppressWarnings("unchecked")
	public Collection<TipoIdentificacionVO> consultarTiposIdentificacion(TipoIdentificacionCacheFilterDTO filtro)
			throws ApplicationException {

		NamedCache cache = TiposDocumentoCacheMngr.getInstance().getCache();
		// A DTO with every field null yields no conditions, so every cached type is returned.
		Collection<Filter> filtrosCache = armarFiltros(filtro);
		AllFilter filtroTotal = new AllFilter(filtrosCache.toArray(new Filter[0]));

		Collection<TipoIdentificacionVO> resultado = new ArrayList<TipoIdentificacionVO>();
		Set<Map.Entry<String, TipoIdentificacionVO>> elementosCache = cache.entrySet(filtroTotal);

		for (Map.Entry<String, TipoIdentificacionVO> entradaCache : elementosCache) {
			TipoIdentificacionVO tipoIdenti = entradaCache.getValue();
			resultado.add(tipoIdenti);
		}
		
		// The cast works because resultado was created as an ArrayList just above. Sorting in
		// place fixes an order that the filtered entry set does not itself determine.
		Collections.sort((ArrayList) resultado, new TiposIdentificacionSortComparator());

		return resultado;
	}
	
	
	/**
	 * The getter names checked here differ from the DTO's, for example getAplicaRepLegal is
	 * compared against getAplicaRl on each cached value. These strings must be kept in step with
	 * the cached VO's method names.
	 */
	private Collection<Filter> armarFiltros(TipoIdentificacionCacheFilterDTO filtroDto) {
		// Armar los filtros para el cache
		Collection<Filter> filtros = new ArrayList<Filter>();

		if (filtroDto.getAplicaApteEmpresa() != null) {
			Filter filtroAplicaApteEmpresa = new EqualsFilter("getAplicaEmpresa", filtroDto.getAplicaApteEmpresa());
			filtros.add(filtroAplicaApteEmpresa);
		}
		
		if (filtroDto.getAplicaApteIndependiente() != null) {
			Filter filtroAplicaApteIndepend = new EqualsFilter("getAplicaIndependiente", filtroDto.getAplicaApteIndependiente());
			filtros.add(filtroAplicaApteIndepend);
		}
		
		if (filtroDto.getAplicaCotizante() != null) {
			Filter filtroAplicaCzte = new EqualsFilter("getAplicaCotizante", filtroDto.getAplicaCotizante());
			filtros.add(filtroAplicaCzte);
		}
		
		if (filtroDto.getAplicaRepLegal() != null) {
			Filter filtroAplicaRepLegal = new EqualsFilter("getAplicaRl", filtroDto.getAplicaRepLegal());
			filtros.add(filtroAplicaRepLegal);
		}
		
		if (filtroDto.getAplicaUsuarioApte() != null) {
			Filter filtroAplicaUsuApte = new EqualsFilter("getAplicaUsuarioApte", filtroDto.getAplicaUsuarioApte());
			filtros.add(filtroAplicaUsuApte);
		}
		
		if (filtroDto.getAplicaUsuarioBanco() != null) {
			Filter filtroAplicaUsuBanco = new EqualsFilter("getAplicaUsuarioBco", filtroDto.getAplicaUsuarioBanco());
			filtros.add(filtroAplicaUsuBanco);
		}
		
		if (filtroDto.getVigente() != null) {
			Filter filtroVigente = new EqualsFilter("getVigente", filtroDto.getVigente());
			filtros.add(filtroVigente);
		}
		
		if (filtroDto.getCodigo() != null) {
			Filter filtroCodigo = new EqualsFilter("getCodigo", filtroDto.getCodigo());
			filtros.add(filtroCodigo);
		}
		
		if (filtroDto.getIdSoiTpIdentificacion() != null) {
			Filter filtroIdTpIdentificacion = new EqualsFilter("getIdSoiTpIdentificacion", filtroDto.getIdSoiTpIdentificacion());
			filtros.add(filtroIdTpIdentificacion);
		}

		return filtros;
	}
	
	/**
	 * Returns null when no entry has this id; if more than one matches, whichever the iterator
	 * yields first is returned.
	 */
	public TipoIdentificacionVO consultarTipoIdentificacionXId(Integer idTpIdentificacion)
		throws ApplicationException {

		TipoIdentificacionVO tipoIdentificacionVO = null;
		NamedCache cache = TiposDocumentoCacheMngr.getInstance().getCache();
		Filter filtro = new EqualsFilter("getIdSoiTpIdentificacion", idTpIdentificacion);
		Set resultados = cache.entrySet(filtro);

		Iterator itr = resultados.iterator();
		if(itr.hasNext()){
			Map.Entry entry = (Map.Entry)itr.next();
			tipoIdentificacionVO = (TipoIdentificacionVO)entry.getValue();
		}
		
		return tipoIdentificacionVO;
	
	}
	
	/**
	 * Same first-match-or-null lookup, keyed on the code string compared through getCodigo.
	 */
	public TipoIdentificacionVO consultarTipoIdentificacionXCod(String codTpIdentificacion)
		throws ApplicationException {

		TipoIdentificacionVO tipoIdentificacionVO = null;
		NamedCache cache = TiposDocumentoCacheMngr.getInstance().getCache();
		Filter filtro = new EqualsFilter("getCodigo", codTpIdentificacion);
		Set resultados = cache.entrySet(filtro);

		Iterator itr = resultados.iterator();
		if(itr.hasNext()){
			Map.Entry entry = (Map.Entry)itr.next();
			tipoIdentificacionVO = (TipoIdentificacionVO)entry.getValue();
		}
		
		return tipoIdentificacionVO;
	
	}

}
