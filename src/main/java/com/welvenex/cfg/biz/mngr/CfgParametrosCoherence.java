/*
 * Searches the shared parameters Coherence cache using criteria from a filter DTO. armarFiltros
 * turns each non-null criterion into an equality or an inclusive date-range condition.
 * consultarParametros joins the conditions with AllFilter and returns clone() of every match
 * rather than the cached instance.
 */
package com.welvenex.cfg.biz.mngr;

import com.welvenex.cfg.biz.cache.ParametrosCacheMngr;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.welvenex.cfg.biz.transfer.ParametrosCacheFilterDTO;
import com.raltetix.exception.ApplicationException;
import com.tangosol.net.NamedCache;
import com.tangosol.util.Filter;
import com.tangosol.util.filter.AllFilter;
import com.tangosol.util.filter.EqualsFilter;
import com.tangosol.util.filter.GreaterEqualsFilter;
import com.tangosol.util.filter.LessEqualsFilter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class CfgParametrosCoherence {

	@SuppressWarnings("unchecked")
	public Collection<ParametroDTO> consultarParametros(ParametrosCacheFilterDTO filter)
			throws ApplicationException {

		NamedCache cache = ParametrosCacheMngr.getInstance().getCache();
		Collection<Filter> filtrosCache = armarFiltros(filter);
		// An empty condition list gives an AllFilter that matches every parameter in the cache.
		AllFilter filtroTotal = new AllFilter(filtrosCache.toArray(new Filter[0]));

		Collection<ParametroDTO> resultado = new ArrayList<ParametroDTO>();
		Set<Map.Entry<String, ParametroDTO>> elementosCache = cache.entrySet(filtroTotal);

		for (Map.Entry<String, ParametroDTO> entradaCache : elementosCache) {
			ParametroDTO parametro = entradaCache.getValue();
			// The result holds the object returned by clone(), not the instance read from the
			// cache.
			resultado.add((ParametroDTO)parametro.clone());
		}

		return resultado;
	}

	/**
	 * The caller combines all conditions with AND, so each extra non-null criterion narrows the
	 * result.
	 */
	private Collection<Filter> armarFiltros(ParametrosCacheFilterDTO filtroDto) {
		// Armar los filtros para el cache
		Collection<Filter> filtros = new ArrayList<Filter>();

		// Filtrar por el parametro vigente del parametro(valor PARAMETRO_VIGENTE)
		if (filtroDto.getParametroVigente() != null) {
			Filter filtroVigenteParam = new EqualsFilter("getVigente", filtroDto.getParametroVigente());
			filtros.add(filtroVigenteParam);
		}
		// Filtrar por el valor vigente del parametro(VALOR)
		if (filtroDto.getValorVigente() != null) {
			Filter filtroVigenteValor = new EqualsFilter("getVigenteValorParametro", filtroDto.getValorVigente());
			filtros.add(filtroVigenteValor);
		}
		// Filtrar por el nombre del parametro
		if (filtroDto.getNombreParametro() != null) {
			Filter filtroNombre = new EqualsFilter("getNombre", filtroDto.getNombreParametro());
			filtros.add(filtroNombre);
		}

		if (filtroDto.getFechaVigenciaParametro() != null && filtroDto.getValorVigente() != null) {
			Filter filtroVigenteValor = new EqualsFilter("getVigenteValorParametro", filtroDto.getValorVigente());
			filtros.add(filtroVigenteValor);
		}

		// Fitrar por el identificador del parametro
		if (filtroDto.getIdSoiParametro() != null) {
			Filter filtroIdSoiParametro = new EqualsFilter("getIdSoiParametro", filtroDto.getIdSoiParametro());
			filtros.add(filtroIdSoiParametro);
		}

		// Filtrar por la fecha de vigencia del parametro
		if (filtroDto.getFechaVigenciaParametro() != null) {
			// Inclusive range: the start date must be on or before the date asked for, and the end
			// date on or after it. A date of 15 March matches a parameter valid 1 January to 31
			// December, but not one ending 28 February.
			Filter filtroInicioVigParametro = new LessEqualsFilter("getFechaInicioVigencia", filtroDto
					.getFechaVigenciaParametro());
			filtros.add(filtroInicioVigParametro);
			Filter filtroFinVigParametro = new GreaterEqualsFilter("getFechaFinVigencia", filtroDto
					.getFechaVigenciaParametro());
			filtros.add(filtroFinVigParametro);
		}

		// Filtrar por la fecha de vigencia del valor del parametro
		if (filtroDto.getFechaVigenciaValor() != null) {
			// Same inclusive range test, applied to the validity dates of the parameter's value
			// instead of the parameter itself.
			Filter filtroInicioVigValor = new LessEqualsFilter("getFechaInicioVigenciaValor", filtroDto
					.getFechaVigenciaValor());
			filtros.add(filtroInicioVigValor);
			Filter filtroFinVigValor = new GreaterEqualsFilter("getFechaFinVigenciaValor", filtroDto
					.getFechaVigenciaValor());
			filtros.add(filtroFinVigValor);
		}

		return filtros;
	}
}
