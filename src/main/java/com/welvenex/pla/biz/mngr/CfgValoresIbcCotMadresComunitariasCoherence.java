package com.welvenex.pla.biz.mngr;

import com.welvenex.pla.biz.cache.ValoresIbcCotMadresComunitariasCacheMngr;
import com.welvenex.pla.biz.transfer.ValoresIbcCotMadresComunitariasDTO;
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

/**
 * Maneja los datos de cache correspondientes a IBC mínimo a cotizar para los
 * especialistas de madres comunitarias
 * 
 * 
 */
public class CfgValoresIbcCotMadresComunitariasCoherence extends CommonCoherence {

	/**
	 * Consulta los Valores para el cálculo del IBC mínimo a cotizar a
	 * especialistas de madres comunitarias
	 * 
	 * @return Collection<ValoresIbcCotMadresComunitariasDTO>
	 * @throws ApplicationException
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public Collection<ValoresIbcCotMadresComunitariasDTO> consultarValoresIbcCotMadresComVigentes() throws ApplicationException {

		// Despite the name, no validity filter is applied; all cached values are returned.
		ValoresIbcCotMadresComunitariasCacheMngr mngr = ValoresIbcCotMadresComunitariasCacheMngr.getInstance();
		NamedCache cache = mngr.getValoresIbcCotMadresComCache();

		Collection<ValoresIbcCotMadresComunitariasDTO> valores = new ArrayList<ValoresIbcCotMadresComunitariasDTO>(cache.size());
		Iterator<ValoresIbcCotMadresComunitariasDTO> itr = cache.values().iterator();

		while (itr.hasNext()) {
			ValoresIbcCotMadresComunitariasDTO valor = itr.next();
			valores.add(valor);
		}

		return valores;
	}

	/**
	 * Consulta el valor específico para el cálculo del IBC mínimo a cotizar a
	 * partir de un valor aportado y uno cotizado.
	 * 
	 * @param valorIbc
	 * @param valorAporte
	 * @param periodo
	 * @return el primer valor vigente encontrado, o null si no hay ninguno
	 * @throws ApplicationException
	 */
	@SuppressWarnings("rawtypes")
	public ValoresIbcCotMadresComunitariasDTO consultarValorIbcCotMadresCom(Long valorIbc, Long valorAporte, Calendar periodo) throws ApplicationException {

		ValoresIbcCotMadresComunitariasDTO resultado = null;
		ValoresIbcCotMadresComunitariasCacheMngr mngr = ValoresIbcCotMadresComunitariasCacheMngr.getInstance();
		NamedCache cache = mngr.getValoresIbcCotMadresComCache();

		// IBC and aporte are matched exactly, so the caller must pass the same Long values that
		// were stored in the cache.
		Filter filtroIbc = new EqualsFilter("getValorIbcSalud", valorIbc);
		Filter filtroCotizacion = new EqualsFilter("getValorAporteSalud", valorAporte);
		// An entry is valid when its start date is on or before the period and its end date, or
		// the current date when none is set, is on or after it.
		Filter filtroInicioVigencia = new LessEqualsFilter("getFechaInicioVigencia", periodo);
		// The GreaterEqualsFilter depends on getFechaFinVigenciaNullEsActual to stand in for a
		// missing end date.
		Filter filtroFinVigencia = new GreaterEqualsFilter("getFechaFinVigenciaNullEsActual", periodo);

		Filter filtros[] = { filtroIbc, filtroCotizacion, filtroInicioVigencia, filtroFinVigencia };

		AllFilter filtroTotal = new AllFilter(filtros);

		Set resultados = cache.entrySet(filtroTotal);
		Iterator itr = resultados.iterator();

		// Only the first matching entry is returned; if configured validity ranges overlap, which
		// one comes first is not defined here.
		if (itr.hasNext()) {
			Map.Entry entry = (Map.Entry) itr.next();
			resultado = (ValoresIbcCotMadresComunitariasDTO) entry.getValue();
		}

		return resultado;
	}

	/**
	 * Consulta el valor configurado para el cálculo del IBC mínimo a cotizar
	 * por especialistas de madres comunitarias
	 * 
	 * @param periodo
	 * @return el primer valor vigente encontrado, o null si no hay ninguno
	 * @throws ApplicationException
	 */
	@SuppressWarnings("rawtypes")
	public ValoresIbcCotMadresComunitariasDTO consultarValorIbcCotMadresCom(Calendar periodo) throws ApplicationException {

		ValoresIbcCotMadresComunitariasDTO resultado = null;
		ValoresIbcCotMadresComunitariasCacheMngr mngr = ValoresIbcCotMadresComunitariasCacheMngr.getInstance();
		NamedCache cache = mngr.getValoresIbcCotMadresComCache();

		Filter filtroInicioVigencia = new LessEqualsFilter("getFechaInicioVigencia", periodo);
		Filter filtroFinVigencia = new GreaterEqualsFilter("getFechaFinVigenciaNullEsActual", periodo);

		// Matches by period only, so any value valid on that date can be returned.
		Filter filtros[] = { filtroInicioVigencia, filtroFinVigencia };

		AllFilter filtroTotal = new AllFilter(filtros);

		Set resultados = cache.entrySet(filtroTotal);
		Iterator itr = resultados.iterator();

		if (itr.hasNext()) {
			Map.Entry entry = (Map.Entry) itr.next();
			resultado = (ValoresIbcCotMadresComunitariasDTO) entry.getValue();
		}

		return resultado;
	}
}
