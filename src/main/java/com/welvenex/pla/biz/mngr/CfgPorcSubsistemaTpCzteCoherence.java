package com.welvenex.pla.biz.mngr;

import com.welvenex.pla.biz.cache.ValoresPorcentajeSubsistemaTpCzteCacheMngr;
import com.welvenex.pla.biz.transfer.PorcentajeSubsitemaTpCzteDTO;
import com.raltetix.common.jee.mngr.CommonCoherence;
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

/**
 * Consulta en cache el % que le corresponde a cada tipo de cotizante por subsistema
 *
 */
public class CfgPorcSubsistemaTpCzteCoherence extends CommonCoherence {

	/**
	 * Consulta todos los % configurados por subsistema y tipo de cotizante
	 * 
	 * @return Collection<PorcentajeSubsitemaTpCzteDTO> Porcentajes por subsistema de tipos de cotizantes
	 * @throws ApplicationException
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public Collection<PorcentajeSubsitemaTpCzteDTO> consultarPorcentajeSubsisteTpCzteVigentes() throws ApplicationException {

		// Returns every configured percentage with no validity or key filter applied.
		ValoresPorcentajeSubsistemaTpCzteCacheMngr mngr = ValoresPorcentajeSubsistemaTpCzteCacheMngr.getInstance();
		NamedCache cache = mngr.getPorcentajeSubsistemaTpCzteCache();

		// Presizing to the cache size is only a hint; entries added or removed while iterating
		// still change the result.
		Collection<PorcentajeSubsitemaTpCzteDTO> valores = new ArrayList<PorcentajeSubsitemaTpCzteDTO>(cache.size());
		Iterator<PorcentajeSubsitemaTpCzteDTO> itr = cache.values().iterator();

		while (itr.hasNext()) {
			PorcentajeSubsitemaTpCzteDTO valor = itr.next();
			valores.add(valor);
		}

		return valores;
	}

	/**
	 * Consulta el % correspondiente a un Tipo de Cotizante para un subsistema
	 * 
	 * @param idTpCzte
	 * @param idSubsistema
	 * @param diasLaborados
	 * @return el primer porcentaje encontrado, o null si no hay ninguno
	 * @throws ApplicationException
	 */
	@SuppressWarnings("rawtypes")
	public PorcentajeSubsitemaTpCzteDTO consultarPorcentajeSubsistemaTpCzte(Integer idTpCzte,Integer idSubsistema, Integer diasLaborados) throws ApplicationException {

		PorcentajeSubsitemaTpCzteDTO resultado = null;
		ValoresPorcentajeSubsistemaTpCzteCacheMngr mngr = ValoresPorcentajeSubsistemaTpCzteCacheMngr.getInstance();
		NamedCache cache = mngr.getPorcentajeSubsistemaTpCzteCache();

		Filter filtroIdTpCzte = new EqualsFilter("getIdSoiTpCotizante", idTpCzte);
		Filter filtroIdSubsistema = new EqualsFilter("getIdSoiSubsistema",idSubsistema);
		// All three parameters are matched by equality, so a null argument only matches entries
		// whose value is null.
		Filter filtroDiasLaborados = new EqualsFilter("getDiasCotizados",diasLaborados);

		Filter filtros[] = { filtroIdTpCzte, filtroIdSubsistema , filtroDiasLaborados };

		AllFilter filtroTotal = new AllFilter(filtros);

		Set resultados = cache.entrySet(filtroTotal);
		Iterator itr = resultados.iterator();

		// When several entries match, only the first one returned by the entry set is used and the
		// rest are ignored.
		if (itr.hasNext()) {
			Map.Entry entry = (Map.Entry) itr.next();
			resultado = (PorcentajeSubsitemaTpCzteDTO) entry.getValue();
		}

		return resultado;
	}

}
