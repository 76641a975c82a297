package com.welvenex.pla.biz.mngr;

import com.welvenex.pla.biz.cache.BduaNsoiCacheMngr;
import com.welvenex.pla.biz.transfer.ResultadoConsultaBduaDTO;
import com.raltetix.exception.ApplicationException;
import com.tangosol.net.NamedCache;
import com.tangosol.util.Filter;
import com.tangosol.util.filter.AllFilter;
import com.tangosol.util.filter.EqualsFilter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Reads the BDUA cotizante records held in the cache grouped by nsoi, using only the
 * identification fields of the DTO passed as filter.
 */
public final class CfgBduaNsoiCoherence {
	/**
	 * Permite consultar por Tipo y número de Identificación para determinar si la persona es cotizante BDUA
	 * esta agrupada por nsoi
	 * @param filter Filtro del objeto usado para buscar de la cache
	 * @return Collection<ResultadoConsultaBduaDTO> resultados encontrados en la cache
	 * @throws ApplicationException
	 */
	@SuppressWarnings("rawtypes")
	public Collection<ResultadoConsultaBduaDTO> consultarCotizantesNsoi(ResultadoConsultaBduaDTO filter) throws ApplicationException {
		NamedCache cache = BduaNsoiCacheMngr.getInstance().getCache();
		Collection<Filter> filtrosCache = armarFiltros(filter);
		// With both identification fields null the filter array is empty, so the AllFilter matches
		// every entry and the whole cache is returned.
		AllFilter filtroTotal = new AllFilter(filtrosCache.toArray(new Filter[]{}));
		Collection<ResultadoConsultaBduaDTO> resultado = new ArrayList<ResultadoConsultaBduaDTO>();
		// The returned values are the cached instances themselves, so callers that modify them
		// change what the cache holds.
		Set<Map.Entry<String, ResultadoConsultaBduaDTO>> elementosCache = cache.entrySet(filtroTotal);
		for(Map.Entry<String, ResultadoConsultaBduaDTO> entradaCache : elementosCache){
			ResultadoConsultaBduaDTO resultadoConsultaBduaDTO = entradaCache.getValue();
			resultado.add(resultadoConsultaBduaDTO);
		}
		return resultado;
	}
	
	/**
	 * Permite crear los filtros
	 * @param filtroDto
	 * @return Collection<Filter> filtros
	 */
	@SuppressWarnings("rawtypes")
	private Collection<Filter> armarFiltros(ResultadoConsultaBduaDTO filtroDto) {
		Collection<Filter> filtros = new ArrayList<Filter>();
		// A null field adds no condition rather than matching null values, so a partially filled
		// DTO widens the search.
		if(filtroDto.getCodTpIdentificacion() != null){
			Filter filtroCodTpIdentificacion = new EqualsFilter("getCodTpIdentificacion", filtroDto.getCodTpIdentificacion());
			filtros.add(filtroCodTpIdentificacion);
		}
		if(filtroDto.getNumeroIdentificacion() != null){
			Filter filtroNumeroIdentificacion = new EqualsFilter("getNumeroIdentificacion", filtroDto.getNumeroIdentificacion());
			filtros.add(filtroNumeroIdentificacion);
		}
		return filtros;
	}
}
