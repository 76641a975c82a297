/*
 * Reads UPC values from a Coherence cache held by a singleton manager. One method returns every
 * cached value. The others filter on getValorUpc, and one also requires a period to fall inside
 * the value's validity range. Single-result lookups return the first match or null. The list
 * lookup returns null rather than an empty list when nothing matches.
 */
package com.welvenex.cfg.biz.mngr;

import com.welvenex.cfg.biz.cache.ValoresUPCCacheMngr;
import com.welvenex.cfg.biz.transfer.ValoresUpcDTO;
import com.raltetix.common.jee.mngr.CommonCoherence;
import com.raltetix.exception.ApplicationException;
import com.tangosol.net.NamedCache;
import com.tangosol.util.Filter;
import com.tangosol.util.filter.AllFilter;
import com.tangosol.util.filter.EqualsFilter;
import com.tangosol.util.filter.GreaterEqualsFilter;
import com.tangosol.util.filter.LessEqualsFilter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class CfgValoresUpcCoherence extends CommonCoherence{
	
	/**
	 * Copies every value in the cache into a new list sized to the cache; no validity condition is
	 * applied.
	 */
	public Collection<ValoresUpcDTO> consultarValoresUPCVigentes() throws ApplicationException {
		
		ValoresUPCCacheMngr mngr = ValoresUPCCacheMngr.getInstance();
		NamedCache cache = mngr.getValoresUPCCache();
		
		Collection<ValoresUpcDTO> valores = new ArrayList<ValoresUpcDTO>(cache.size());
		for (Iterator<ValoresUpcDTO> itr = cache.values().iterator(); itr.hasNext();) {
			ValoresUpcDTO valor = itr.next();
			valores.add(valor);
		}
		return valores;
	}
	
	@SuppressWarnings("unchecked")
	public ValoresUpcDTO consultarValorUPC(Integer valor) throws ApplicationException{

		ValoresUpcDTO resultado = null;
		
		ValoresUPCCacheMngr mngr = ValoresUPCCacheMngr.getInstance();
		NamedCache cache = mngr.getValoresUPCCache();
		
		Filter filtro = new EqualsFilter("getValorUpc", valor);

		Set resultados = cache.entrySet(filtro);

		Iterator itr = resultados.iterator();
		if(itr.hasNext()){
			Map.Entry entry = (Map.Entry)itr.next();
			resultado = (ValoresUpcDTO)entry.getValue();
		}

		return resultado;
	}
	
	@SuppressWarnings("unchecked")
	public Collection<ValoresUpcDTO> consultarValoresUPC(Integer valor) throws ApplicationException{

		Collection<ValoresUpcDTO> resultado = null;
		
		ValoresUPCCacheMngr mngr = ValoresUPCCacheMngr.getInstance();
		NamedCache cache = mngr.getValoresUPCCache();
		
		Filter filtro = new EqualsFilter("getValorUpc", valor);

		Set resultados = cache.entrySet(filtro);

		Iterator itr = resultados.iterator();
		// Callers must handle null here, since no match leaves resultado null instead of an empty
		// collection.
		if(resultados.size() > 0){
			resultado = new ArrayList<ValoresUpcDTO>();
			while(itr.hasNext()){
				Map.Entry entry = (Map.Entry)itr.next();
				resultado.add((ValoresUpcDTO)entry.getValue());
			}
		}

		return resultado;
	}
	
	@SuppressWarnings("unchecked")
	public ValoresUpcDTO consultarValorUPC(Integer valor, Calendar periodo) throws ApplicationException{

		ValoresUpcDTO resultado = null;
		
		ValoresUPCCacheMngr mngr = ValoresUPCCacheMngr.getInstance();
		NamedCache cache = mngr.getValoresUPCCache();
		
		Filter filtroValor = new EqualsFilter("getValorUpc", valor);
		Filter filtroInicioVigencia = new LessEqualsFilter("getFechaInicioVigencia", periodo);
		// Inclusive range: start on or before periodo and end on or after it, with the end read
		// through getFechaFinVigenciaNullEsActual. For example, a June periodo matches a value
		// starting in January whose end getter returns December.
		Filter filtroFinVigencia = new GreaterEqualsFilter("getFechaFinVigenciaNullEsActual", periodo);
		
		Filter[] filtros = new Filter[]{filtroValor, filtroInicioVigencia, filtroFinVigencia};
		AllFilter filtroTotal = new AllFilter(filtros);

		Set resultados = cache.entrySet(filtroTotal);

		Iterator itr = resultados.iterator();
		// If several entries match, only the first one the iterator yields is kept.
		if(itr.hasNext()){
			Map.Entry entry = (Map.Entry)itr.next();
			resultado = (ValoresUpcDTO)entry.getValue();
		}

		return resultado;
	}

}
