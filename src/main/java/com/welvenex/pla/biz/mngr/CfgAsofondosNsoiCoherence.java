package com.welvenex.pla.biz.mngr;

import com.welvenex.pla.biz.cache.AsofondosNsoiCacheMngr;
import com.welvenex.pla.biz.transfer.ResultadoConsultaAsofondosDTO;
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
 * Object que contiene los metodos que operan sobre la confguración de Asofondos y NSOI.
 */
public final class CfgAsofondosNsoiCoherence {

    /**
     * Constructor.
     */
    public CfgAsofondosNsoiCoherence() {

    }

    /**
     * Permite consultar registrios de configuranion Asofondos y NSOI.
     * @param filter objeto con los datos a filtrar.
     * @return Collection de objetos ResultadoConsultaAsofondosDTO.
     * @throws ApplicationException En caso de un error
     */
    public Collection<ResultadoConsultaAsofondosDTO> consultarCotizantesNsoi(ResultadoConsultaAsofondosDTO filter)
            throws ApplicationException {

        // Unlike the applicability queries, this method does not refresh an empty cache. An empty
        // cache yields an empty result.
        NamedCache cache = AsofondosNsoiCacheMngr.getInstance().getCache();

        // se crean los filtros que se van a usar para consultar en cache de coherence
        Collection<Filter> filtrosCache = armarFiltros(filter);

        // se adicionan los filtros a la coleccion param del AllFilter
        AllFilter filtroTotal = new AllFilter(filtrosCache.toArray(new Filter[0]));

        Collection<ResultadoConsultaAsofondosDTO> resultado = new ArrayList<>();

        // Entries matching every built filter are returned as stored, with no de-duplication.
        Set<Map.Entry<String, ResultadoConsultaAsofondosDTO>> elementosCache = cache.entrySet(filtroTotal);

        // se llena el resultado
        for (Map.Entry<String, ResultadoConsultaAsofondosDTO> entradaCache : elementosCache) {

            ResultadoConsultaAsofondosDTO resultadoConsultaAsofondosDTO = entradaCache.getValue();

            resultado.add(resultadoConsultaAsofondosDTO);
        }

        return resultado;
    }

    /**
     * Metodo que se encarga de armar los filtros para realizar la consulta en cache de coherence
     *
     * @param filtroDto Dto con los filtros iniciales.
     * @return Collection<Filter> resultado con los filtros.
     */
    private Collection<Filter> armarFiltros(ResultadoConsultaAsofondosDTO filtroDto) {

        Collection<Filter> filtros = new ArrayList<>();

        // Matching is by exact equality on the identification type code and number. Each criterion
        // applies only when it is non-null.
        if (filtroDto.getCodTpIdentificacion() != null) {
            Filter filtroCodTpIdentificacion =
                    new EqualsFilter("getCodTpIdentificacion", filtroDto.getCodTpIdentificacion());
            filtros.add(filtroCodTpIdentificacion);
        }

        if (filtroDto.getNumeroIdentificacion() != null) {
            Filter filtroNumeroIdentificacion =
                    new EqualsFilter("getNumeroIdentificacion", filtroDto.getNumeroIdentificacion());
            filtros.add(filtroNumeroIdentificacion);
        }

        return filtros;
    }
}
