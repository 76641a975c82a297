package com.welvenex.pla.biz.mngr;

import com.welvenex.pla.biz.cache.AplicabilidadCacheMngr;
import com.welvenex.pla.biz.configuration.PlaPropertiesConfiguration;
import com.welvenex.pla.biz.roe.OracleAplicabilidadROE;
import com.welvenex.pla.biz.transfer.AplicabilidadDTO;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.raltetix.common.jee.persistence.ConnectionFactory;
import com.raltetix.exception.ApplicationException;
import com.tangosol.net.NamedCache;
import com.tangosol.util.Filter;
import com.tangosol.util.filter.AllFilter;
import com.tangosol.util.filter.EqualsFilter;
import com.tangosol.util.filter.GreaterEqualsFilter;
import com.tangosol.util.filter.LessEqualsFilter;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Object que contiene los metodos que operan sobre la confguración de aplicabilidad.
 */
public final class CfgAplicabilidadCoherence {

    /**
     * Used only to log database failures in consultarTiposCotizante and validacionesCotizante.
     * Those failures are logged and not rethrown.
     */
    private static final Logger logger = Logger.getLogger(CfgAplicabilidadCoherence.class.getName());

    /**
     * Constructor.
     */
    public CfgAplicabilidadCoherence() {

    }

    /**
     * Permite consultar registrios de aplicabilidad.
     * @param filter Dto con los filtros iniciales.
     * @return Colleccion de objetos response aplicabilidad.
     * @throws ApplicationException En caso de un error
     */
    public Collection<AplicabilidadDTO> consultarRegistrosAplicabilidad(AplicabilidadDTO filter)
            throws ApplicationException {

        // Every query starts by reading the cache. If the cache is empty, it is refreshed and then
        // fetched again from the manager, so the query never runs against the empty instance.
        NamedCache cache = AplicabilidadCacheMngr.getInstance().getCache();

        // Only a size of exactly zero triggers the refresh. A partly loaded cache is queried as it
        // stands.
        if (cache.size() == 0) {
            AplicabilidadCacheMngr.getInstance().refrescarCache();
            // The cache is fetched again after the refresh because refrescarCache may replace the
            // instance held by the manager. Reusing the old reference could leave the query on the
            // empty cache.
            cache = AplicabilidadCacheMngr.getInstance().getCache();
        }

        // se crean los filtros que se van a usar para consultar en cache de coherence
        Collection<Filter> filtrosCache = armarFiltros(filter,false);

        // se adicionan los filtros a la coleccion param del AllFilter
        AllFilter filtroTotal = new AllFilter(filtrosCache.toArray(new Filter[0]));

        // Every entry that passes all the built filters is returned, with no de-duplication.
        // Entries come back in the iteration order of the cache's entry set.
        Collection<AplicabilidadDTO> resultado = new ArrayList<>();

        Set<Map.Entry<String, AplicabilidadDTO>> elementosCache = cache.entrySet(filtroTotal);

        // se llena el resultado
        for (Map.Entry<String, AplicabilidadDTO> entradaCache : elementosCache) {

            AplicabilidadDTO aplicabilidadDTO = entradaCache.getValue();

            resultado.add(aplicabilidadDTO);
        }

        return resultado;
    }

    /**
     * Permite consultar Tipos de Planilla.
     * @param filter Dto con los filtros iniciales.
     * @return Colleccion de objetos response Tipo de planilla.
     * @throws ApplicationException En caso de un error
     */
    public Collection<AplicabilidadDTO> consultarTiposPlanilla(AplicabilidadDTO filter)
            throws ApplicationException {

        NamedCache cache = AplicabilidadCacheMngr.getInstance().getCache();

        if (cache.size() == 0) {
            AplicabilidadCacheMngr.getInstance().refrescarCache();
            cache = AplicabilidadCacheMngr.getInstance().getCache();
        }

        // se crean los filtros que se van a usar para consultar en cache de coherence
        Collection<Filter> filtrosCache = armarFiltros(filter, false);

        // This filter is added only to the plantilla-type query and is not part of armarFiltros.
        // It keeps entries whose getPlanillaVigente equals exactly 1.
        if (filter.isFiltroPlanillaVigente()) {
            Filter filtroTipoPlanillaVigente = new EqualsFilter("getPlanillaVigente", 1);
            filtrosCache.add(filtroTipoPlanillaVigente);
        }

        // se adicionan los filtros a la coleccion param del AllFilter
        AllFilter filtroTotal = new AllFilter(filtrosCache.toArray(new Filter[0]));

        Collection<AplicabilidadDTO> resultado = new ArrayList<>();

        // One result is kept per plantilla type id. The first entry seen for each id wins, so
        // which DTO represents an id depends on the entry-set iteration order.
        Set<Map.Entry<String, AplicabilidadDTO>> elementosCache = cache.entrySet(filtroTotal);

        // recolecta los ids ya incluidos para evitar repetidos.
        Collection<Integer> tiposPlanilla = new ArrayList<>();

        // se llena el resultado
        for (Map.Entry<String, AplicabilidadDTO> entradaCache : elementosCache) {

            AplicabilidadDTO aplicabilidadDTO = entradaCache.getValue();

            // Entries with a null plantilla type id are dropped. The contains check scans a list,
            // so it is linear in the number of ids kept.
            if (aplicabilidadDTO.getIdSoiTipoPlanilla() != null
                    && !tiposPlanilla.contains(aplicabilidadDTO.getIdSoiTipoPlanilla())) {
                resultado.add(aplicabilidadDTO);
                tiposPlanilla.add(aplicabilidadDTO.getIdSoiTipoPlanilla());
            }

        }

        return resultado;
    }

    /**
     * Permite cargar el cache si se encuentra vacio.
     * @throws ApplicationException En caso de un error
     */
    public void cargarCache() throws ApplicationException {

        NamedCache cache = AplicabilidadCacheMngr.getInstance().getCache();

        // Unlike the query methods, this one does not fetch the cache again after refreshing. It
        // only makes sure the cache is loaded.
        if (cache.size() == 0) {
            AplicabilidadCacheMngr.getInstance().refrescarCache();
        }

    }

    /**
     * Permite consultar Tipos de Cotizante.
     * @param filter Dto con los filtros iniciales.
     * @return Colleccion de objetos response Tipo de cotizante.
     * @throws ApplicationException En caso de un error
     */
    public Collection<AplicabilidadDTO> consultarTiposCotizante(AplicabilidadDTO filter)
            throws ApplicationException {

        NamedCache cache = AplicabilidadCacheMngr.getInstance().getCache();

        if (cache.size() == 0) {
            AplicabilidadCacheMngr.getInstance().refrescarCache();
            cache = AplicabilidadCacheMngr.getInstance().getCache();
        }

        // se crean los filtros que se van a usar para consultar en cache de coherence
        Collection<Filter> filtrosCache = armarFiltros(filter, true);

        // se adicionan los filtros a la coleccion param del AllFilter
        AllFilter filtroTotal = new AllFilter(filtrosCache.toArray(new Filter[0]));

        Collection<AplicabilidadDTO> resultado = new ArrayList<>();

        Set<Map.Entry<String, AplicabilidadDTO>> elementosCache = cache.entrySet(filtroTotal);

        // recolecta los ids ya incluidos para evitar repetidos.
        Collection<Integer> tiposCotizante = new ArrayList<>();

        // These types are held apart and not added directly. They count as applicable only if the
        // database confirms a current record for the filter's municipality.
        Collection<AplicabilidadDTO> tiposCotizanteValidarMunicipio = new ArrayList<>();

        // se llena el resultado
        for (Map.Entry<String, AplicabilidadDTO> entradaCache : elementosCache) {

            AplicabilidadDTO aplicabilidadDTO = entradaCache.getValue();

            // Each cotizante type id is recorded the first time it is seen, whichever branch it
            // takes. A later duplicate therefore cannot move the type into the other list.
            if (aplicabilidadDTO.getIdSoiTipoCotizante() != null
                    && !tiposCotizante.contains(aplicabilidadDTO.getIdSoiTipoCotizante())) {

                // incluyo tipos de cotizante que no validan municipio
                if (!aplicabilidadDTO.isValidarMunicipioTpCotizante()) {
                    resultado.add(aplicabilidadDTO);
                    tiposCotizante.add(aplicabilidadDTO.getIdSoiTipoCotizante());
                } else {
                    tiposCotizanteValidarMunicipio.add(aplicabilidadDTO);
                    tiposCotizante.add(aplicabilidadDTO.getIdSoiTipoCotizante());
                }
            }
        }

        Collection<AplicabilidadDTO> regNuevos = new ArrayList<>();

        // For M or N origin plantillas, only entries with getAplicaNyM equal to 1 are kept.
        // intValue() throws NullPointerException if that value is null. This narrowing runs before
        // the municipality-validated types are added, so those types bypass it.
        if ((filter.isOrigenPlanillaM() || filter.isOrigenPlanillaN())) {

            for (AplicabilidadDTO aplica : resultado) {
                if (aplica.getAplicaNyM().intValue() == 1) {
                    regNuevos.add(aplica);
                }
            }
            resultado.clear();
            resultado.addAll(regNuevos);
        }

        // consulto y valido si existe registro vigente para el tipo de cotizante y municipio
        if (!tiposCotizanteValidarMunicipio.isEmpty() && filter.getIdSoiMunicipio() != null) {

            Connection conn = null;

            // Any failure here, including a failure to open the connection, is logged and
            // swallowed. The method then continues with whatever types were already added. Types
            // added before the failure stay in the result.
            try {
                conn = ConnectionFactory.getConnection();
                OracleAplicabilidadROE oracleAplicabilidadROE = new OracleAplicabilidadROE(conn);

                for (AplicabilidadDTO dto : tiposCotizanteValidarMunicipio) {

                    if (oracleAplicabilidadROE.
                            validarSiExisteRegistroVigenteMunicipioTpCotizante(dto.getIdSoiTipoCotizante(), filter.getIdSoiMunicipio())) {
                        resultado.add(dto);
                    }
                }
            } catch (Exception e) {
                logger.error("ocurrio un error durante la consulta e inclusion de tipos de cotizante " +
                        "para el municipio con id " + filter.getIdSoiMunicipio(), e);
            } finally {
                // The connection is closed in finally so that it is released even after an error.
                // A failure to close is only logged.
                if (conn != null) {
                    try {
                        conn.close();
                    } catch (SQLException e) {
                        logger.error("ocurrio un error de cierre de conexion a bd " +
                                "durante la consulta e inclusion de tipos de cotizante " +
                                "para el municipio con id  " + filter.getIdSoiMunicipio(), e);
                    }
                }
            }
        }

        // validacionesCotizante modifies resultado in place and returns that same collection.
        return validacionesCotizante(filter, resultado);
    }

    /**
     * Permite Realizar la validacion del tipo de cotizante
     * @param filter Dto con los filtros iniciales.
     * @param resultado result cotizantes
     * @return Colleccion de objetos response Tipo de cotizante.
     */

    public Collection<AplicabilidadDTO> validacionesCotizante(AplicabilidadDTO filter, Collection<AplicabilidadDTO> resultado) {
        // The results are copied first so that the loop below can remove items from resultado.
        // Removing from resultado while iterating over it would throw
        // ConcurrentModificationException.
        Collection<AplicabilidadDTO> tiposCotizanteAlter = new ArrayList<>();

        for (AplicabilidadDTO dto : resultado) {
            tiposCotizanteAlter.add(dto);
        }

        String tpCzteNoCajaCompensacion = PlaPropertiesConfiguration.getInstance().
                getValorPropiedad("tp.czte.no.aporte.caja.compensacion");

        // The property holds a comma-separated list of cotizante type codes. Each code must
        // resolve through getTipoCotizanteXCod. Otherwise tipoCotizanteType is null and the
        // comparison below fails. The property must be present, because split is called on it
        // directly.
        String[] tpCzte = tpCzteNoCajaCompensacion.split(",");

        for (String codCzte : tpCzte) {

            TipoCotizanteType tipoCotizanteType = TipoCotizanteType.getTipoCotizanteXCod(codCzte);
            for (AplicabilidadDTO dto : tiposCotizanteAlter) {

                // These types are removed unless the filter's getAporteCajaCompensacion equals 1.
                // A null value throws NullPointerException.
                if (dto.getCodigoTipoCotizante().equals(tipoCotizanteType.getCodTpCotizante()) &&
                        !filter.getAporteCajaCompensacion().equals(1)) {
                    resultado.remove(dto);
                }
            }

        }

        TipoPlanillaType planillaType = null;
        String[] planillaReferida = null;
        // M takes precedence over N when both origin flags are set. Each origin reads its own
        // semicolon-separated list of referred plantilla codes.
        if (filter.isOrigenPlanillaM()) {
            planillaType = TipoPlanillaType.
                    getTipoPlanillaXCodigo(TipoPlanillaType.M_MORA.getCodTpPlanilla());

            String tpPlanillaReferida = PlaPropertiesConfiguration.getInstance().
                    getValorPropiedad("planilla.referida.M.NR287");

            planillaReferida = tpPlanillaReferida.split(";");

        } else if (filter.isOrigenPlanillaN()) {
            planillaType = TipoPlanillaType.
                    getTipoPlanillaXCodigo(TipoPlanillaType.N_CORRECCIONES.getCodTpPlanilla());

            String tpPlanillaReferida = PlaPropertiesConfiguration.getInstance().
                    getValorPropiedad("planilla.referida.N.NR287");

            planillaReferida = tpPlanillaReferida.split(";");

        }

        if (planillaReferida != null) {
            for (String valorPropiedad : planillaReferida) {

                // The filter's plantilla id must map to a TipoPlanillaType. The comparison is
                // repeated for every listed code, so a code that appears twice in the property
                // runs the database query twice.
                if (valorPropiedad.equals(
                        TipoPlanillaType.getTipoPlanillaXID(filter.getIdSoiTipoPlanilla()).getCodTpPlanilla())) {

                    AplicabilidadDTO aplicabilidadDTO = new AplicabilidadDTO();

                    aplicabilidadDTO.setIdSoiClaseAportante(filter.getIdSoiClaseAportante());

                    aplicabilidadDTO.setIdSoiTipoAportante(filter.getIdSoiTipoAportante());

                    // The lookup DTO asks for the configuration of the M or N plantilla type, not
                    // the filter's own plantilla type.
                    aplicabilidadDTO.setIdSoiTipoPlanilla(planillaType.getIdTpPlanilla());

                    // The filter's start date is placed in the end-date field of the lookup DTO.
                    aplicabilidadDTO.setFechaFinVigenciaTpCzte(filter.getFechaInicioVigenciaTpCzte());

                    Connection conn = null;

                    try {
                        conn = ConnectionFactory.getConnection();
                        OracleAplicabilidadROE oracleAplicabilidadROE = new OracleAplicabilidadROE(conn);

                        Collection<AplicabilidadDTO> TipoCotizante = oracleAplicabilidadROE.
                                consultarConfiguracionAplicabilidadTipoCotizantePeriodo(aplicabilidadDTO);

                        for (AplicabilidadDTO dto : TipoCotizante) {

                            // Only the cotizante type TC_41_CZTE_SIN_INGRESO_CON_PAGO_POR_TERCERO
                            // is taken from the lookup. It is added without checking whether that
                            // type is already in resultado.
                            if (dto.getCodigoTipoCotizante().equals(TipoCotizanteType.TC_41_CZTE_SIN_INGRESO_CON_PAGO_POR_TERCERO.getCodTpCotizante())) {
                                resultado.add(dto);
                            }
                        }
                    } catch (Exception e) {
                        // A failure is logged with the filter's getIdSoiAplicabilidad and
                        // swallowed. The result then lacks only the lookup's additions.
                        logger.error("ocurrio un error durante la consulta e inclusion de tipos de cotizante " +
                                "para el id " + filter.getIdSoiAplicabilidad(), e);
                    } finally {
                        if (conn != null) {
                            try {
                                conn.close();
                            } catch (SQLException e) {
                                logger.error("ocurrio un error de cierre de conexion a bd durante la consulta " +
                                        "e inclusion de tipos de cotizante para el id  " + filter.getIdSoiAplicabilidad(), e);
                            }
                        }
                    }
                }

            }
        }

        // The property is parsed with Integer.valueOf, which throws NumberFormatException if it is
        // not an integer. A null getTipoEmpresaAplicabilidad throws NullPointerException.
        if (!filter.getTipoEmpresaAplicabilidad().
                equals(Integer.valueOf(PlaPropertiesConfiguration.getInstance().
                        getValorPropiedad("tipo.empresa.aplicabilidad")))) {

            Collection<AplicabilidadDTO> tiposCotizanteEmpresaAplicabilidad = new ArrayList<>();

            for (AplicabilidadDTO aplicabilidadDTO : resultado) {
                // When the company type differs from the configured one, TC_54_PREPENSIONADO is
                // removed. The comparison is by type id, not by code as in the removal loop above.
                if (!aplicabilidadDTO.getIdSoiTipoCotizante().equals(TipoCotizanteType.TC_54_PREPENSIONADO.getIdTpCotizante())) {
                    tiposCotizanteEmpresaAplicabilidad.add(aplicabilidadDTO);
                }
            }

            resultado.clear();
            resultado.addAll(tiposCotizanteEmpresaAplicabilidad);
        }

        return resultado;
    }


    /**
     * Permite consultar Subtipos de Cotizante.
     * @param filter Dto con los filtros iniciales.
     * @return Colleccion de objetos response subtipo de cotizante.
     * @throws ApplicationException En caso de un error
     */
    public Collection<AplicabilidadDTO> consultarSubTiposCotizante(AplicabilidadDTO filter)
            throws ApplicationException {

        NamedCache cache = AplicabilidadCacheMngr.getInstance().getCache();

        if (cache.size() == 0) {
            AplicabilidadCacheMngr.getInstance().refrescarCache();
            cache = AplicabilidadCacheMngr.getInstance().getCache();
        }

        // se crean los filtros que se van a usar para consultar en cache de coherence.
        Collection<Filter> filtrosCache = armarFiltros(filter, false);

        // se adicionan los filtros a la coleccion param del AllFilter
        AllFilter filtroTotal = new AllFilter(filtrosCache.toArray(new Filter[0]));

        Collection<AplicabilidadDTO> resultado = new ArrayList<>();

        Set<Map.Entry<String, AplicabilidadDTO>> elementosCache = cache.entrySet(filtroTotal);

        // recolecta los ids ya incluidos para evitar repetidos.
        Collection<Integer> subTiposCotizante = new ArrayList<>();

        // se llena el resultado
        for (Map.Entry<String, AplicabilidadDTO> entradaCache : elementosCache) {

            AplicabilidadDTO aplicabilidadDTO = entradaCache.getValue();

            // Like consultarSubTiposCotizanteIncluyeRepetidos, but only the first entry for each
            // subtype id is kept.
            if (aplicabilidadDTO.getIdSoiSubTipoCotizante() != null
                    && !subTiposCotizante.contains(aplicabilidadDTO.getIdSoiSubTipoCotizante())) {
                resultado.add(aplicabilidadDTO);
                subTiposCotizante.add(aplicabilidadDTO.getIdSoiSubTipoCotizante());
            }

        }

        return resultado;
    }

    /**
     * Permite traer el listado completo de  configuracion de subtipos de cotizante.
     * @param filter Dto con los filtros iniciales.
     * @return Colleccion de aplicabilidadDTO.
     * @throws ApplicationException En caso de un error.
     */
    public Collection<AplicabilidadDTO> consultarSubTiposCotizanteIncluyeRepetidos(final AplicabilidadDTO filter)
            throws ApplicationException {

        NamedCache cache = AplicabilidadCacheMngr.getInstance().getCache();

        if (cache.size() == 0) {
            AplicabilidadCacheMngr.getInstance().refrescarCache();
            cache = AplicabilidadCacheMngr.getInstance().getCache();
        }

        // se crean los filtros que se van a usar para consultar en cache de coherence.
        Collection<Filter> filtrosCache = armarFiltros(filter, false);

        // se adicionan los filtros a la coleccion param del AllFilter
        AllFilter filtroTotal = new AllFilter(filtrosCache.toArray(new Filter[0]));

        Collection<AplicabilidadDTO> resultado = new ArrayList<>();

        Set<Map.Entry<String, AplicabilidadDTO>> elementosCache = cache.entrySet(filtroTotal);

        // se llena el resultado
        for (Map.Entry<String, AplicabilidadDTO> entradaCache : elementosCache) {

            AplicabilidadDTO aplicabilidadDTO = entradaCache.getValue();

            // All entries with a subtype are kept, including repeated subtype ids.
            if (aplicabilidadDTO.getIdSoiSubTipoCotizante() != null) {
                resultado.add(aplicabilidadDTO);
            }

        }

        return resultado;
    }


    /**
     * Permite consultar Tipos de extranjeria.
     * @param filter Dto con los filtros iniciales.
     * @return Colleccion de objetos response Tipo de extranjeria.
     * @throws ApplicationException En caso de un error
     */
    public Collection<AplicabilidadDTO> consultarTiposExtranjeria(AplicabilidadDTO filter)
            throws ApplicationException {

        NamedCache cache = AplicabilidadCacheMngr.getInstance().getCache();
        // The caller's filter is changed: getExtranjeria stays 1 after the call returns.
        filter.setExtranjeria(1);

        if (cache.size() == 0) {
            AplicabilidadCacheMngr.getInstance().refrescarCache();
            cache = AplicabilidadCacheMngr.getInstance().getCache();
        }

        // se crean los filtros que se van a usar para consultar en cache de coherence
        Collection<Filter> filtrosCache = armarFiltros(filter, false);

        // se adicionan los filtros a la coleccion param del AllFilter
        AllFilter filtroTotal = new AllFilter(filtrosCache.toArray(new Filter[0]));

        Collection<AplicabilidadDTO> resultado = new ArrayList<>();

        Set<Map.Entry<String, AplicabilidadDTO>> elementosCache = cache.entrySet(filtroTotal);

        // recolecta los ids ya incluidos para evitar repetidos.
        Collection<Integer> extrajerias = new ArrayList<>();

        // se llena el resultado
        for (Map.Entry<String, AplicabilidadDTO> entradaCache : elementosCache) {

            AplicabilidadDTO aplicabilidadDTO = entradaCache.getValue();

            // A foreign-status id of 0 is excluded along with null, and each id is returned only
            // once.
            if (aplicabilidadDTO.getIdSoiExtranjeria() != null &&
                    !aplicabilidadDTO.getIdSoiExtranjeria().equals(0) &&
                    !extrajerias.contains(aplicabilidadDTO.getIdSoiExtranjeria())) {

                resultado.add(aplicabilidadDTO);
                extrajerias.add(aplicabilidadDTO.getIdSoiExtranjeria());
            }

        }

        return resultado;
    }


    /**
     * Permite consultar Tipos de extranjeria para la planilla apte.
     * @param filtroDto Dto con los filtros iniciales.
     * @return Colleccion de objetos response Tipo de extranjeria. Se omite el 0.
     * @throws ApplicationException En caso de un error
     */
    public Collection<AplicabilidadDTO> consultarTiposExtranjeriaParaPlanillaApte(AplicabilidadDTO filtroDto)
            throws ApplicationException {

        // This query builds its own filters on contributor type, contributor class and plantilla
        // type only. Cotizante, subtype, foreign status and validity date in the DTO are ignored.
        // Repeated ids are kept.
        NamedCache cache = AplicabilidadCacheMngr.getInstance().getCache();

        if (cache.size() == 0) {
            AplicabilidadCacheMngr.getInstance().refrescarCache();
            cache = AplicabilidadCacheMngr.getInstance().getCache();
        }

        // se crean los filtros que se van a usar para consultar en cache de coherence
        Collection<Filter> filtros = new ArrayList<>();

        if (filtroDto.getIdSoiTipoAportante() != null) {
            Filter filtroIdSoiTipoAportante =
                    new EqualsFilter("getIdSoiTipoAportante", filtroDto.getIdSoiTipoAportante());
            filtros.add(filtroIdSoiTipoAportante);
        }

        if (filtroDto.getIdSoiClaseAportante() != null) {
            Filter filtroIdSoiClaseAportante =
                    new EqualsFilter("getIdSoiClaseAportante", filtroDto.getIdSoiClaseAportante());
            filtros.add(filtroIdSoiClaseAportante);
        }

        if (filtroDto.getIdSoiTipoPlanilla() != null) {
            Filter filtroIdSoiTipoPlanilla =
                    new EqualsFilter("getIdSoiTipoPlanilla", filtroDto.getIdSoiTipoPlanilla());
            filtros.add(filtroIdSoiTipoPlanilla);
        }

        // se adicionan los filtros a la coleccion param del AllFilter
        AllFilter filtroTotal = new AllFilter(filtros.toArray(new Filter[0]));

        Collection<AplicabilidadDTO> resultado = new ArrayList<>();

        Set<Map.Entry<String, AplicabilidadDTO>> elementosCache = cache.entrySet(filtroTotal);

        // se llena el resultado
        for (Map.Entry<String, AplicabilidadDTO> entradaCache : elementosCache) {

            AplicabilidadDTO aplicabilidadDTO = entradaCache.getValue();

            if (aplicabilidadDTO.getIdSoiExtranjeria() != null &&
                    !aplicabilidadDTO.getIdSoiExtranjeria().equals(0)) {
                resultado.add(aplicabilidadDTO);
            }

        }

        return resultado;
    }

    /**
     * Metodo que se encarga de armar los filtros para realizar la consulta en cache de coherence
     *
     * @param filtroDto Dto con los filtros iniciales.
     * @param consultarTipoCzte True para consultar Tipo de cotizante. False para las demas.
     * @return Collection<Filter> resultado con los filtros.
     */
    private Collection<Filter> armarFiltros(AplicabilidadDTO filtroDto, boolean consultarTipoCzte) {

        // Each criterion is added only when the DTO field is non-null. Null fields do not narrow
        // the query, and AllFilter requires every added filter to match.
        Collection<Filter> filtros = new ArrayList<>();

        if (filtroDto.getIdSoiTipoAportante() != null) {
            Filter filtroIdSoiTipoAportante =
                    new EqualsFilter("getIdSoiTipoAportante", filtroDto.getIdSoiTipoAportante());
            filtros.add(filtroIdSoiTipoAportante);
        }

        if (filtroDto.getIdSoiClaseAportante() != null) {
            Filter filtroIdSoiClaseAportante =
                    new EqualsFilter("getIdSoiClaseAportante", filtroDto.getIdSoiClaseAportante());
            filtros.add(filtroIdSoiClaseAportante);
        }

        if (filtroDto.getIdSoiTipoPlanilla() != null) {
            Filter filtroIdSoiTipoPlanilla =
                    new EqualsFilter("getIdSoiTipoPlanilla", filtroDto.getIdSoiTipoPlanilla());
            filtros.add(filtroIdSoiTipoPlanilla);
        }

        if (filtroDto.getIdSoiTipoCotizante() != null) {
            Filter filtroIdSoiTipoCotizante =
                    new EqualsFilter("getIdSoiTipoCotizante", filtroDto.getIdSoiTipoCotizante());
            filtros.add(filtroIdSoiTipoCotizante);
        }

        // A subtype or foreign-status id of 0 is treated like null, so it does not restrict the
        // query.
        if (filtroDto.getIdSoiSubTipoCotizante() != null &&
                !filtroDto.getIdSoiSubTipoCotizante().equals(0)) {
            Filter filtroIdSoiSubTipoCotizante =
                    new EqualsFilter("getIdSoiSubTipoCotizante", filtroDto.getIdSoiSubTipoCotizante());
            filtros.add(filtroIdSoiSubTipoCotizante);
        }

        if (filtroDto.getIdSoiExtranjeria() != null &&
                !filtroDto.getIdSoiExtranjeria().equals(0)) {
            Filter filtroExtranjeria =
                    new EqualsFilter("getIdSoiExtranjeria", filtroDto.getIdSoiExtranjeria());
            filtros.add(filtroExtranjeria);
        }

        // Both bounds use the filter's start date. A record matches when its start date is on or
        // before that date and its getFechaFinVigenciaTpCzteNullEsActual value is on or after it.
        // For example, with a start of 2020-03-01, a record running from 2020-01-01 to 2020-02-28
        // is excluded.
        if (consultarTipoCzte && filtroDto.getFechaInicioVigenciaTpCzte() != null) {
            // se consultan los registros cuya fecha de inicio sea igual o menor a la fecha de inicio de payload.
            Filter filtroInicioVigencia = new LessEqualsFilter("getFechaInicioVigenciaTpCzte",
                    filtroDto.getFechaInicioVigenciaTpCzte());
            filtros.add(filtroInicioVigencia);

            // se consultan los registros cuya fecha final sea igual o mayor a la fecha de inicio de payload, o sea nula.
            Filter filtroFinVigencia = new GreaterEqualsFilter("getFechaFinVigenciaTpCzteNullEsActual",
                    filtroDto.getFechaInicioVigenciaTpCzte());
            filtros.add(filtroFinVigencia);

        }

        return filtros;
    }

}
