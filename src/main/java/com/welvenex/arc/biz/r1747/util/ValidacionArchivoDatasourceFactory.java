/*
 * Builds a ValidacionArchivoDataSource for one PlanillaAportanteDTO by loading, before validation
 * starts, the reference data the file validation needs. That data covers aplicabilidad and
 * obligatoriedad of cotizante types, the aportante, tarifas, administradoras by subsistema,
 * liquidation parameters, territory and identification catalogs. getValidacionArchivoDSInstance
 * creates the data source in the ds field and then runs the private loaders in a fixed order; each
 * loader reads from the planilla DTO and writes into ds. The data comes from DAO and ROE objects
 * bound to the constructor's JDBC Connection, from Coherence-backed managers and named caches, and
 * from PlaPropertiesConfiguration. The order matters: the administradoras map that
 * inicializarAdministradorasSS stores on the DTO is read by
 * inicializarAdministradorasCcfMunicipio, and cargarTarifasFsp needs the SMMLV parameter that
 * inicializarParametros adds.
 */
package com.welvenex.arc.biz.r1747.util;

import com.welvenex.apt.biz.dao.OracleAportanteDAO;
import com.welvenex.apt.biz.model.AportanteVO;
import com.welvenex.apt.biz.model.ObligatoriedadSubTipoCotizanteVO;
import com.welvenex.apt.biz.model.ObligatoriedadTipoCotizanteVO;
import com.welvenex.apt.biz.type.TipoClaseAportanteType;
import com.welvenex.cfg.biz.mngr.CfgAdministradorasCoherence;
import com.welvenex.cfg.biz.mngr.CfgTarifasCoherence;
import com.welvenex.cfg.biz.mngr.CfgTiposIdentificacionCoherence;
import com.welvenex.cfg.biz.mngr.ConfiguracionGeneralConsultaCoherence;
import com.welvenex.cfg.biz.mngr.ConfiguracionPlanillaConsultaCoherence;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.model.DepartamentoVO;
import com.welvenex.cfg.biz.model.MunicipioVO;
import com.welvenex.cfg.biz.roe.OracleTipoIdentificacionROE;
import com.welvenex.cfg.biz.transfer.AdministradoraCacheFilterDTO;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.welvenex.cfg.biz.transfer.TipoIdentificacionCacheFilterDTO;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.cfg.biz.type.TipoAportantesType;
import com.welvenex.cfg.biz.type.TipoFormasPresentacionType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.cache.AdmFspCacheMngr;
import com.welvenex.pla.biz.configuration.PlaPropertiesConfiguration;
import com.welvenex.pla.biz.dao.OracleSeccionalFiscaliaDAO;
import com.welvenex.pla.biz.dao.OracleSubTipoCotizanteDAO;
import com.welvenex.pla.biz.dao.OracleTipoCotizanteDAO;
import com.welvenex.pla.biz.delegate.PlanillaConsultaDG;
import com.welvenex.pla.biz.mngr.CfgAplicabilidadCoherence;
import com.welvenex.pla.biz.mngr.PlanillaConsultaCoherence;
import com.welvenex.pla.biz.mngr.PlanillaConsultaMngr;
import com.welvenex.pla.biz.model.SeccionalFiscaliaVO;
import com.welvenex.pla.biz.model.SubTipoCotizanteVO;
import com.welvenex.pla.biz.model.TipoCotizanteVO;
import com.welvenex.pla.biz.reglas.NSOIRNCotizante;
import com.welvenex.pla.biz.reglas.NSOIRNPlanillaBiz;
import com.welvenex.pla.biz.roe.OracleAplicabilidadROE;
import com.welvenex.pla.biz.transfer.AplicabilidadDTO;
import com.welvenex.pla.biz.transfer.ConsultarPlanillaAportanteDTOFilterDTO;
import com.welvenex.pla.biz.transfer.DiaPagoOportunoDTO;
import com.welvenex.pla.biz.transfer.FspTarifaDTO;
import com.welvenex.pla.biz.transfer.NovedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.NovedadesCotizanteEnPlanillaType;
import com.welvenex.pla.biz.type.PeriodoType;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.welvenex.pla.biz.util.Redondeador;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;
import com.tangosol.net.CacheFactory;
import com.tangosol.net.NamedCache;
import com.tangosol.util.Filter;
import com.tangosol.util.filter.AllFilter;
import com.tangosol.util.filter.EqualsFilter;
import com.tangosol.util.filter.GreaterEqualsFilter;
import com.tangosol.util.filter.LessEqualsFilter;

import java.math.BigDecimal;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.SerializationUtils;

/**
 * Holds two pieces of state: the caller's Connection, which every DAO and ROE created here reuses,
 * and the data source being filled. The private loaders write through the ds field rather than
 * take it as a parameter, so calls to getValidacionArchivoDSInstance on one instance must not
 * overlap. Each call also replaces the data source built by the previous call.
 */
public class ValidacionArchivoDatasourceFactory {

    /** Connection. */
    private Connection connection = null;

    /** ValidacionArchivoDataSource. */
    private ValidacionArchivoDataSource ds = null;

    /**
     * The connection is only stored. The factory itself never commits or closes it, so its
     * lifetime stays with the caller, and it has to be usable until getValidacionArchivoDSInstance
     * returns.
     */
    public ValidacionArchivoDatasourceFactory(Connection connection) {
        super();
        this.connection = connection;
    }

    /**
     * Creates a fresh data source for the planilla, fills it by running every loader in sequence,
     * and returns it. An ApplicationException from any loader propagates, and the partly filled
     * data source is not returned. The planilla must carry InformacionAportantePlanillaDTO and
     * both liquidation periods, because most loaders dereference them without checking for null.
     */
    public ValidacionArchivoDataSource getValidacionArchivoDSInstance(PlanillaAportanteDTO planillaApteDto)
            throws ApplicationException {

        // Assigned before any loader runs, since every loader writes into this field instead of
        // receiving the data source as an argument.
        ds = new ValidacionArchivoDataSource(planillaApteDto);

        // Aplicabilidad
        inicializarAplicabilidad(planillaApteDto);
        // Obligatoriedad
        inicializarObligatoriedad(planillaApteDto);
        // Aportante VO
        inicializarAportanteVO(planillaApteDto);
        // Tarifas CCF.
        inicializarTarifasCcf(planillaApteDto);
        // Administradoras Seguridad Social.
        inicializarAdministradorasSS(planillaApteDto);
        // Administradoras de los CCF de un municipio dado.
        inicializarAdministradorasCcfMunicipio(planillaApteDto);
        // Parametros.
        inicializarParametros(planillaApteDto);

        // Administradora Parafiscales.
        inicializarAdministradorasParafiscales(planillaApteDto);

        // Departamentos y Municipios.
        inicializarDepartamentosMunicipios();

        // Seccionales de fiscalia
        inicializarSeccionalesFiscalia(planillaApteDto);

        // Tipo de Identificacion
        inicializarTiposDocumento(planillaApteDto);

        // Tipo de Cotizante
        inicializarCfgCotizante(planillaApteDto);

        // Tarifas FSP
        cargarTarifasFsp(planillaApteDto);

        // By the time this returns, planillaApteDto may also have been changed:
        // inicializarAdministradorasSS stores the aportante's administradoras map on it when that
        // map was null. The caller's DTO therefore carries that map afterwards.
        return ds;
    }

    /**
     * Inicializa la informacion de Aplicabilidad para la planilla.
     * 
     * @param planillaApteDto
     * @throws ApplicationException
     */
    private void inicializarAplicabilidad(PlanillaAportanteDTO planillaApteDto) throws ApplicationException {

        // Starts the main aplicabilidad filter from the aportante's clase, tipo, identification,
        // caja de compensacion flag and the planilla's aplicabilidad type. Before extracted uses
        // it, this object also receives the vigencia date, the M or N origin flag, the concejal
        // flag and the municipio.
        AplicabilidadDTO aplicabilidad = new AplicabilidadDTO();
        aplicabilidad.setIdSoiClaseAportante(planillaApteDto.getInformacionAportantePlanillaDTO().getIdSoiClaseAportante());
        aplicabilidad.setIdSoiTipoAportante(planillaApteDto.getInformacionAportantePlanillaDTO().getIdSoiTpAportante());
        aplicabilidad.setIdSoiTipoPlanilla(planillaApteDto.getIdTipoPlanillaAplicabilidad());
        aplicabilidad.setIdIdentificacionApte(planillaApteDto.getInformacionAportantePlanillaDTO().getIdSoiTpIdentificacion());
        aplicabilidad.setNumeroIdentificacionApte(planillaApteDto.getInformacionAportantePlanillaDTO().getNumeroIdentificacion());
        aplicabilidad.setAporteCajaCompensacion(planillaApteDto.getInformacionAportantePlanillaDTO().getAporteCajaCompensacion());

        // The default vigencia date for tipos de cotizante is the non-salud liquidation period.
        // The branches below replace it with the salud period for M, N, A and J planillas, so an A
        // planilla ends up with the salud calendar here, while every other type keeps the
        // non-salud one.
        aplicabilidad.setFechaInicioVigenciaTpCzte(planillaApteDto.getPeriodoLiquidacionNoSalud().getPeriodoCalendar());

        aplicabilidad.setTipoEmpresaAplicabilidad(planillaApteDto.getInformacionAportantePlanillaDTO().getIdSoiTpEmpresa());
        // Para planillas M, N, A y J la fecha de vigencia es la del periodo de salud
        if (planillaApteDto.getCodigoSoiTpPlanilla().equals(TipoPlanillaType.M_MORA.getCodTpPlanilla())) {
            // M and N are the only branches that also mark an origin flag on the filter. A and J
            // change only the date.
            aplicabilidad.setOrigenPlanillaM(true);
            aplicabilidad.setFechaInicioVigenciaTpCzte(planillaApteDto.getPeriodoLiquidacionSalud().getPeriodoCalendar());
        }
        else if (planillaApteDto.getCodigoSoiTpPlanilla().equals(TipoPlanillaType.N_CORRECCIONES.getCodTpPlanilla())) {
            aplicabilidad.setOrigenPlanillaN(true);
            aplicabilidad.setFechaInicioVigenciaTpCzte(planillaApteDto.getPeriodoLiquidacionSalud().getPeriodoCalendar());
        }
        else if (planillaApteDto.getCodigoSoiTpPlanilla().equals(
                TipoPlanillaType.A_EMPLEADOS_ADICIONALES.getCodTpPlanilla())
                || planillaApteDto.getCodigoSoiTpPlanilla().equals(
                        TipoPlanillaType.J_SENTENCIA_JUDICIAL.getCodTpPlanilla())) {
            aplicabilidad.setFechaInicioVigenciaTpCzte(planillaApteDto.getPeriodoLiquidacionSalud().getPeriodoCalendar());
        }

        // Si la pila es N o M, propagar con el tipo de cotizante de la planilla
        // Asociada...
        if (planillaApteDto.getCodigoSoiTpPlanilla() != null
                && planillaApteDto.getNumeroPlanillaAsocida() != null
                && planillaApteDto.getInformacionAportantePlanillaDTO() != null
                && planillaApteDto.getInformacionAportantePlanillaDTO().getCodigoTpAportante() != null
                && TipoAportantesType.PAGADOR_DE_APORTES_DE_LOS_CONCEJALES_MUNICIPALES_O_DISTRITALES
                        .getCodigoTipoAportante().equals(
                                planillaApteDto.getInformacionAportantePlanillaDTO().getCodigoTpAportante())
                && (
                        TipoPlanillaType.N_CORRECCIONES.getCodTpPlanilla().equals(
                                planillaApteDto.getCodigoSoiTpPlanilla()) || TipoPlanillaType.M_MORA.getCodTpPlanilla()
                                .equals(planillaApteDto.getCodigoSoiTpPlanilla()))) {
            // This block is reached only when the planilla is N or M, it names an associated
            // planilla, and the aportante type is the concejales payer. The code and the aportante
            // data are null-checked first, so the equals calls in the condition cannot fail on
            // them.
            PlanillaConsultaDG planillaConsultaDG;
            try {
                // The associated planilla is fetched by its number only to obtain its id. That id
                // is then used to list its cotizantes.
                planillaConsultaDG = new PlanillaConsultaDG();
                ConsultarPlanillaAportanteDTOFilterDTO consultarPlanillaAportanteDTOFilterDTO = new ConsultarPlanillaAportanteDTOFilterDTO();
                // Se consultan los cotizantes de la planilla asociada para
                // buscar cotizantes concejales.
                consultarPlanillaAportanteDTOFilterDTO.setNumeroPlanilla(planillaApteDto.getNumeroPlanillaAsocida());
                PlanillaAportanteDTO plaApteDTO = planillaConsultaDG
                        .consultarPlanillaAportanteDTOPorNumeroDePlanilla(consultarPlanillaAportanteDTOFilterDTO);

                Collection<PlanillaCotizanteDTO> listadoCotizantes = planillaConsultaDG
                        .consultarCotizantesDePlanilla(plaApteDTO.getIdSoiPlanilla());

                // A null or empty cotizante list leaves noAplicaCotizanteConcejal untouched.
                if (listadoCotizantes != null && listadoCotizantes.size() > 0) {
                    for (PlanillaCotizanteDTO cotizante : listadoCotizantes) {

                        // Solo se revisan los cotizantes concejales.
                        if (cotizante.getCodTipoCotizante() != null
                                && (cotizante.getCodTipoCotizante().equals(
                                        TipoCotizanteType.TC_34_CONCEJAL_AMPARADO_POR_POLIZA_DE_SALUD
                                                .getCodTpCotizante())
                                        || cotizante
                                                .getCodTipoCotizante()
                                                .equals(
                                                        TipoCotizanteType.TC_35_CONCEJAL_MUNICIPAL_O_DISTRITAL_NO_AMPARADO_POR_POLIZA_DE_SALUD
                                                                .getCodTpCotizante()) || cotizante
                                        .getCodTipoCotizante()
                                        .equals(
                                                TipoCotizanteType.TC_36_CONCEJAL_MUNICIPAL_O_DISTRITAL_QUE_PERCIBE_HONORARIOS_NO_AMPARADO_CON_POLIZA_DE_SALUD_BENEFICIARIO_DEL_FSP
                                                        .getCodTpCotizante()))) {

                            // One lookup per novelty type: SLN and COM.
                            NovedadDTO novedadSln = cotizante
                                    .getNovedadForTipo(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada);

                            NovedadDTO novedadCom = cotizante
                                    .getNovedadForTipo(NovedadesCotizanteEnPlanillaType.COMComision);

                            // One concejal cotizante (type 34, 35 or 36) with either an SLN or a
                            // COM novelty is enough to set the flag. The break stops at the first
                            // such cotizante, so later ones are not inspected.
                            if (novedadSln != null || novedadCom != null) {
                                aplicabilidad.setNoAplicaCotizanteConcejal(true);
                                break;
                            }
                        }
                    }
                }
            }
            catch (ApplicationException ae) {
                // Do Nothing.
            }
            catch (Exception e) {
                // Do Nothing.
            }

        }

        // Any exception raised by the associated-planilla lookup above, checked or not, is caught
        // and ignored, so the concejal flag keeps its default and loading goes on. This single
        // CfgAplicabilidadCoherence then serves the tipos, subtipos and extranjerias queries.
        CfgAplicabilidadCoherence cfgConsultaDG = new CfgAplicabilidadCoherence();

        ConfiguracionGeneralConsultaCoherence configuracionGeneralConsultaCoherence = new ConfiguracionGeneralConsultaCoherence();
        // Resolves the aportante's municipio from its DANE code. When no municipio comes back,
        // idSoiMunicipio simply stays unset on the filter, and loading does not stop.
        MunicipioVO municipioVO = configuracionGeneralConsultaCoherence.consultarMunicipioPorCodigoDANE(planillaApteDto
                .getInformacionAportantePlanillaDTO().getCodMunicipioAportante());

        if (municipioVO != null) {
            aplicabilidad.setIdSoiMunicipio(municipioVO.getIdSoiMunicipio());
        }

        aplicabilidad.setTipoEmpresaAplicabilidad(planillaApteDto.getInformacionAportantePlanillaDTO().getIdSoiTpEmpresa());
        // Tipos de cotizante are queried with the fully populated filter: date, origin flags,
        // concejal flag and municipio. Only this query sees those settings.
        extracted(aplicabilidad, cfgConsultaDG, planillaApteDto);

        // A new filter with only the five base fields is built for subtipos, so none of the date,
        // origin, concejal or municipio settings above affect that query.
        aplicabilidad = new AplicabilidadDTO();
        aplicabilidad.setIdSoiClaseAportante(planillaApteDto.getInformacionAportantePlanillaDTO().getIdSoiClaseAportante());
        aplicabilidad.setIdSoiTipoAportante(planillaApteDto.getInformacionAportantePlanillaDTO().getIdSoiTpAportante());
        aplicabilidad.setIdSoiTipoPlanilla(planillaApteDto.getIdTipoPlanillaAplicabilidad());
        aplicabilidad.setIdIdentificacionApte(planillaApteDto.getInformacionAportantePlanillaDTO().getIdSoiTpIdentificacion());
        aplicabilidad.setNumeroIdentificacionApte(planillaApteDto.getInformacionAportantePlanillaDTO()
                .getNumeroIdentificacion());
        ds.setSubtiposCotizante(cfgConsultaDG.consultarSubTiposCotizanteIncluyeRepetidos(aplicabilidad));

        // A third base-only filter is built for extranjerias. The same object is then reused for
        // the registros de aplicabilidad query on the connection below.
        aplicabilidad = new AplicabilidadDTO();
        aplicabilidad.setIdSoiClaseAportante(planillaApteDto.getInformacionAportantePlanillaDTO().getIdSoiClaseAportante());
        aplicabilidad.setIdSoiTipoAportante(planillaApteDto.getInformacionAportantePlanillaDTO().getIdSoiTpAportante());
        aplicabilidad.setIdSoiTipoPlanilla(planillaApteDto.getIdTipoPlanillaAplicabilidad());
        aplicabilidad.setIdIdentificacionApte(planillaApteDto.getInformacionAportantePlanillaDTO().getIdSoiTpIdentificacion());
        aplicabilidad.setNumeroIdentificacionApte(planillaApteDto.getInformacionAportantePlanillaDTO()
                .getNumeroIdentificacion());
        ds.setExtranjerias(cfgConsultaDG.consultarTiposExtranjeriaParaPlanillaApte(aplicabilidad));

        // Unlike the Coherence-manager queries above, this lookup runs through the caller's JDBC
        // connection.
        OracleAplicabilidadROE oracleAplicabilidadROE = new OracleAplicabilidadROE(connection);
        ds.setRegistrosAplicabilidadApte(oracleAplicabilidadROE.findRegistrosAplicabilidadTipoCotizanteApte(aplicabilidad));

    }

    /**
     * Consulta los tipos de cotizante aplicables, aplica la regla del
     * cotizante 58 y los asigna al datasource.
     * 
     * @param aplicabilidad
     * @param cfgConsultaDG
     * @param planillaAportanteDTO
     * @throws ApplicationException
     */
    private void extracted(AplicabilidadDTO aplicabilidad, CfgAplicabilidadCoherence cfgConsultaDG,
            PlanillaAportanteDTO planillaAportanteDTO) throws ApplicationException {
        // aplicaCotizante58 receives the queried collection before it is stored, and that same
        // reference is then set on ds. Whatever that rule does to the collection is therefore what
        // validation sees.
        Collection<AplicabilidadDTO> tpCotizantes = cfgConsultaDG.consultarTiposCotizante(aplicabilidad);
        NSOIRNCotizante.aplicaCotizante58(planillaAportanteDTO, tpCotizantes);
        ds.setTiposCotizante(tpCotizantes);

    }

    /**
     * Consulta el aportante de la planilla por su identificador.
     * 
     * @param plaApteDto
     * @throws ApplicationException
     */
    private void inicializarAportanteVO(PlanillaAportanteDTO plaApteDto) throws ApplicationException {
        // Looks the aportante up by primary key. A blank AportanteVO carrying only idSoiAportante
        // serves as the key, and the DAO's result is stored directly on ds.
        OracleAportanteDAO oracleAportanteDAO = new OracleAportanteDAO(connection);
        AportanteVO aportanteVO = new AportanteVO();
        aportanteVO.setIdSoiAportante(plaApteDto.getInformacionAportantePlanillaDTO().getIdSoiAportante());
        ds.setAportanteVo(oracleAportanteDAO.findByPk(aportanteVO));
    }

    /**
     * Inicializa la informacion de Obligatoriedad de los campos de la planilla
     * 
     * @param planillaApteDto
     */
    private void inicializarObligatoriedad(PlanillaAportanteDTO planillaApteDto) {

        // Each of the three obligatoriedad caches holds a single entry keyed by its own cache
        // name. An empty cache means nothing has been loaded yet, so the first caller queries the
        // database and stores the collection, and later callers read it back instead.
        NamedCache cacheTipoCotizante = null;

        PlanillaConsultaMngr planillaConsultaMngr = null;
        try {

            cacheTipoCotizante = CacheFactory.getCache("pla.Obligatoriedad.TipoCotizante");
            // The manager is created before the cache checks because the extranjeria and aportante
            // queries further down use it even when every cache was already filled.
            planillaConsultaMngr = new PlanillaConsultaMngr(this.connection);
            Collection<ObligatoriedadTipoCotizanteVO> obligatoriedadesTipoCotizante = null;
            if (cacheTipoCotizante.size() <= 0) {

                obligatoriedadesTipoCotizante = planillaConsultaMngr.consultarObligatoriedadTiposCotizante();

                // On a miss, the freshly queried collection is set on ds and then cached. On a
                // hit, the branch below reads the cached collection and sets that instead.
                ds.setObligatoriedadesTipoCotizante(obligatoriedadesTipoCotizante);
                cacheTipoCotizante.put("pla.Obligatoriedad.TipoCotizante", obligatoriedadesTipoCotizante);
            }
            else {
                // The cast is unchecked. It relies on this entry having been put by this same
                // method with this element type.
                obligatoriedadesTipoCotizante = (Collection<ObligatoriedadTipoCotizanteVO>)
                        cacheTipoCotizante.get("pla.Obligatoriedad.TipoCotizante");
                ds.setObligatoriedadesTipoCotizante(obligatoriedadesTipoCotizante);
            }

            NamedCache cacheSubTipoCotizante = null;
            cacheSubTipoCotizante = CacheFactory.getCache("pla.Obligatoriedad.SubTipoCotizante");
            Collection<ObligatoriedadSubTipoCotizanteVO> obligatoriedadesSubTipoCotizante;
            if (cacheSubTipoCotizante.size() <= 0) {
                planillaConsultaMngr = new PlanillaConsultaMngr(this.connection);
                obligatoriedadesSubTipoCotizante = planillaConsultaMngr.consultarObligatoriedadSubTiposCotizante();
                cacheSubTipoCotizante.put("pla.Obligatoriedad.SubTipoCotizante", obligatoriedadesSubTipoCotizante);
            }
            else {
                obligatoriedadesSubTipoCotizante = (Collection<ObligatoriedadSubTipoCotizanteVO>)
                        cacheSubTipoCotizante.get("pla.Obligatoriedad.SubTipoCotizante");
            }
            // Set after the if/else so that both the loaded branch and the cached branch reach ds
            // through one call.
            ds.setObligatoriedadesSubTipoCotizante(obligatoriedadesSubTipoCotizante);

            NamedCache cacheExtranjeriaCotizante = null;
            cacheExtranjeriaCotizante = CacheFactory.getCache("pla.Obligatoriedad.Extranjeria");
            Collection<ObligatoriedadSubTipoCotizanteVO> obligatoriedadesExtranjeria;
            if (cacheExtranjeriaCotizante.size() <= 0) {

                // planillaConsultaMngr here is either the one created at the start of the try or
                // the replacement from the subtipo branch. Both are built on the same connection.
                obligatoriedadesExtranjeria = planillaConsultaMngr.consultarObligatoriedadExtranjeriaCotizante();
                cacheExtranjeriaCotizante.put("pla.Obligatoriedad.Extranjeria", obligatoriedadesExtranjeria);
            }
            else {
                obligatoriedadesExtranjeria = (Collection<ObligatoriedadSubTipoCotizanteVO>)
                        cacheExtranjeriaCotizante.get("pla.Obligatoriedad.Extranjeria");
            }
            ds.setObligatoriedadesExtranjeria(obligatoriedadesExtranjeria);

            // Aportante obligatoriedad is never cached, because it depends on the specific
            // aportante, so it is queried on every build.
            ds.setObligatoriedadesAportante(planillaConsultaMngr.consultarObligatoriedadAportante(planillaApteDto
                    .getInformacionAportantePlanillaDTO().getIdSoiAportante()));

        }
        catch(Exception e) {
            // Every failure here, including cache and database errors, is wrapped in
            // SystemException. This method declares no checked exception, so SystemException must
            // be unchecked, and it leaves getValidacionArchivoDSInstance without appearing in its
            // throws clause.
            throw new SystemException(e);

        }

    }

    /**
     * Inicializa la informacion de parametros para las validaciones
     * 
     * @param planillaApteDto
     * @throws ApplicationException
     */
    private void inicializarParametros(PlanillaAportanteDTO planillaApteDto) throws ApplicationException {
        // Most parameters are requested for the non-salud period's date, so the value in force for
        // that period is used. A few are requested with a null date instead, and the planilla M/N
        // commission and its IVA are requested with the current date.
        ConfiguracionGeneralConsultaCoherence confPlanilla = new ConfiguracionGeneralConsultaCoherence();
        // The salario integral tope is stored as its own field, not in the parameter collection.
        // getValorNumerico is therefore read at once, and a null parameter would throw
        // NullPointerException right here.
        ds.setTopeSalarioIntegral(confPlanilla.consultarParametro(ParametrosType.RN003_SALARIO_INT.getIdSoiParametro(),
                planillaApteDto.getPeriodoLiquidacionNoSalud().getPeriodoCalendar()).getValorNumerico());

        // Entries added through addParametroLiquidacion can later be fetched by parameter id with
        // getParametroLiquidacion, as cargarTarifasFsp does for SMMLV. That is why this loader has
        // to run before cargarTarifasFsp.
        ParametroDTO paramSmmlv = confPlanilla.consultarParametro(ParametrosType.SMMLV.getIdSoiParametro(),
                planillaApteDto.getPeriodoLiquidacionNoSalud().getPeriodoCalendar());
        ds.addParametroLiquidacion(paramSmmlv);

        ParametroDTO paramSmmlvInd = confPlanilla.consultarParametro(
                ParametrosType.SMMLV_INDEPENDIENTE.getIdSoiParametro(),
                planillaApteDto.getPeriodoLiquidacionNoSalud().getPeriodoCalendar());
        ds.addParametroLiquidacion(paramSmmlvInd);

        ParametroDTO reformaTributaria = confPlanilla.consultarParametro(
                ParametrosType.PERIODO_APLICACION_REFORMA_TRIBUTARIA.getIdSoiParametro(), null);
        ds.addParametroLiquidacion(reformaTributaria);

        ParametroDTO paramSmmlvMc = confPlanilla.consultarParametro(
                ParametrosType.SMMLV_TC_04_MADRE_COMUNITARIA.getIdSoiParametro(),
                planillaApteDto.getPeriodoLiquidacionNoSalud().getPeriodoCalendar());
        ds.addParametroLiquidacion(paramSmmlvMc);

        ParametroDTO paramDtoSena = confPlanilla.consultarParametro(
                ParametrosType.PERIODO_APLICACION_REFORMA_TRIBUTARIA_SENA_ICBF.getIdSoiParametro(), null);
        ds.addParametroLiquidacion(paramDtoSena);

        ParametroDTO paramDto = confPlanilla.consultarParametro(
                ParametrosType.PERIODO_APLICACION_REFORMA_TRIBUTARIA.getIdSoiParametro(), null);
        ds.addParametroLiquidacion(paramDto);

        ParametroDTO parametroPeriodoJul2016 = confPlanilla.consultarParametro(
                ParametrosType.PERIODO_JULIO_2016.getIdSoiParametro(), null);
        ds.addParametroLiquidacion(parametroPeriodoJul2016);

        ParametroDTO parametroTarifaCcf03 = confPlanilla.consultarParametro(
                ParametrosType.TFA_CCF_TC_03.getIdSoiParametro(),
                planillaApteDto.getPeriodoLiquidacionNoSalud().getPeriodoCalendar());
        ds.addParametroLiquidacion(parametroTarifaCcf03);

        ParametroDTO parametroTarifaCcf16 = confPlanilla.consultarParametro(
                ParametrosType.TFA_CCF_TC_16.getIdSoiParametro(),
                planillaApteDto.getPeriodoLiquidacionNoSalud().getPeriodoCalendar());
        ds.addParametroLiquidacion(parametroTarifaCcf16);

        ParametroDTO parametroTarifaCc = confPlanilla.consultarParametro(
                ParametrosType.TFA_CCF_GENERAL.getIdSoiParametro(),
                planillaApteDto.getPeriodoLiquidacionNoSalud().getPeriodoCalendar());
        ds.addParametroLiquidacion(parametroTarifaCc);

        ParametroDTO parametroTarifaSenaConEsap = confPlanilla.consultarParametro(
                ParametrosType.TFA_SENA_CON_ESAP.getIdSoiParametro(),
                planillaApteDto.getPeriodoLiquidacionNoSalud().getPeriodoCalendar());
        ds.addParametroLiquidacion(parametroTarifaSenaConEsap);

        ParametroDTO parametroTarifaSenaSinEsap = confPlanilla.consultarParametro(
                ParametrosType.TFA_SENA_SIN_ESAP.getIdSoiParametro(),
                planillaApteDto.getPeriodoLiquidacionNoSalud().getPeriodoCalendar());
        ds.addParametroLiquidacion(parametroTarifaSenaSinEsap);

        ParametroDTO parametroTarifaIcbf = confPlanilla.consultarParametro(
                ParametrosType.TFA_ICBF.getIdSoiParametro(),
                planillaApteDto.getPeriodoLiquidacionNoSalud().getPeriodoCalendar());
        ds.addParametroLiquidacion(parametroTarifaIcbf);

        ParametroDTO parametroTarifaFosyga = confPlanilla.consultarParametro(
                ParametrosType.PORC_APORTE_FOSYGA.getIdSoiParametro(),
                planillaApteDto.getPeriodoLiquidacionNoSalud().getPeriodoCalendar());
        ds.addParametroLiquidacion(parametroTarifaFosyga);

        ParametroDTO parametroTasaArp = confPlanilla.consultarParametro(
                ParametrosType.TASA_FONDO_ARP.getIdSoiParametro(),
                planillaApteDto.getPeriodoLiquidacionNoSalud().getPeriodoCalendar());
        ds.addParametroLiquidacion(parametroTasaArp);

        // The commission value and its IVA use today's date, so they follow the current
        // configuration even when the planilla liquidates an earlier period.
        ParametroDTO valorComision = confPlanilla.consultarParametro(
                ParametrosType.COM_PLANILLA_MN.getIdSoiParametro(), Calendar.getInstance());
        ds.addParametroLiquidacion(valorComision);

        ParametroDTO ivaComision = confPlanilla.consultarParametro(ParametrosType.IVA_COM_PLANILLA_MN.getIdSoiParametro(),
                Calendar.getInstance());
        ds.addParametroLiquidacion(ivaComision);

        // The oportuno day comes from the salud period, the aportante's identification number, and
        // its clase and forma de presentacion. The clase and forma are first resolved from their
        // id or code into the matching type.
        DiaPagoOportunoDTO diaPagoOportuno = new NSOIRNPlanillaBiz().calcularRN010FechaDePagoOportuna(
                planillaApteDto.getPeriodoLiquidacionSalud(), planillaApteDto.getInformacionAportantePlanillaDTO()
                        .getNumeroIdentificacion(), TipoClaseAportanteType
                        .getTipoClaseAportanteTypeXId(planillaApteDto.getInformacionAportantePlanillaDTO()
                                .getIdSoiClaseAportante()), TipoFormasPresentacionType
                        .getTipoFormasPresentacionXCod(planillaApteDto.getInformacionAportantePlanillaDTO()
                                .getCodigoFormaPresentacion()));
        ds.setDiaPagoOportuno(diaPagoOportuno);

        // The five nec160 properties are copied into ds as raw strings under their own keys.
        // Nothing in this method parses them.
        String fechaInicioVigenciaStr = PlaPropertiesConfiguration.getInstance().getValorPropiedad(
                "nec160.fechaIniVigencia");
        String fechaFinVigenciaStr = PlaPropertiesConfiguration.getInstance().getValorPropiedad("nec160.fechaFinVigencia");
        String tipoEmpresa = PlaPropertiesConfiguration.getInstance().getValorPropiedad("nec160.idTipoEmpresa");
        String tipoCotizante = PlaPropertiesConfiguration.getInstance().getValorPropiedad("nec160.codTipoCotizante");
        String tarifasValidas = PlaPropertiesConfiguration.getInstance().getValorPropiedad("nec160.tarifas");

        ds.addPropiedadNec160("nec160.fechaIniVigencia", fechaInicioVigenciaStr);
        ds.addPropiedadNec160("nec160.fechaFinVigencia", fechaFinVigenciaStr);
        ds.addPropiedadNec160("nec160.idTipoEmpresa", tipoEmpresa);
        ds.addPropiedadNec160("nec160.codTipoCotizante", tipoCotizante);
        ds.addPropiedadNec160("nec160.tarifas", tarifasValidas);

        // Para planillas de estudiantes el dia habil de pago oportuno se
        // consulta sobre el mes siguiente al periodo de salud
        PeriodoType periodoConsultaFechaOportuna = planillaApteDto.getPeriodoLiquidacionSalud();
        // The lookup month defaults to the salud period itself. Only K planillas move it one month
        // ahead.
        TipoPlanillaType tpPlanilla = TipoPlanillaType.getTipoPlanillaXID(planillaApteDto.getIdSoiTpPlanilla());
        if (tpPlanilla == TipoPlanillaType.K_ESTUDIANTES) {
            // The calendar is cloned so that adding a month does not change the planilla's own
            // salud period. Calendar.add rolls the year over, so a December salud period gives a
            // January lookup period in the following year.
            Calendar periodoConsultaFechaOportunaCal = (Calendar) planillaApteDto.getPeriodoLiquidacionSalud()
                    .getPeriodoCalendar().clone();
            periodoConsultaFechaOportunaCal.add(Calendar.MONTH, 1);
            periodoConsultaFechaOportuna = new PeriodoType(periodoConsultaFechaOportunaCal);
        }

        PlanillaConsultaCoherence planillaConsultaCoherence = new PlanillaConsultaCoherence();
        // The stored fecha de pago oportuno comes from obtenerDiaHabil, applied to the chosen
        // period and the day number held in the diaPagoOportuno set just above.
        ds.setFechaPagoOportuno(planillaConsultaCoherence.obtenerDiaHabil(periodoConsultaFechaOportuna,
                diaPagoOportuno.getDiaPagoOportuno()));

    }

    /**
     * Inicializa las informacion de las Administradoras de Seguridad Social
     * (arl, salud, pension).
     * 
     * @param planillaApteDto
     * @throws ApplicationException
     */
    private void inicializarAdministradorasSS(PlanillaAportanteDTO planillaApteDto) throws ApplicationException {

        CfgAdministradorasCoherence administradorasCoherence = new CfgAdministradorasCoherence();

        CfgTarifasCoherence tarifasCoherence = new CfgTarifasCoherence();

        // One filter object serves both pension and salud. vigente is fixed to 1 and the aportante
        // id is set once, while the fecha de vigencia is switched between the two queries.
        AdministradoraCacheFilterDTO filtro = new AdministradoraCacheFilterDTO();
        filtro.setIdSoiAportante(planillaApteDto.getInformacionAportantePlanillaDTO().getIdSoiAportante());
        Calendar periodo = null;
        filtro.setVigente(1);
        // The vigencia period falls back to the current date when the planilla has no salud
        // period. The same period is used for the aportante administradoras lookup below.
        if (planillaApteDto.getPeriodoLiquidacionSalud() != null) {
            periodo = planillaApteDto.getPeriodoLiquidacionSalud().getPeriodoCalendar();

        }
        else {
            periodo = Calendar.getInstance();
        }

        filtro.setPeriodoVigencia(new com.welvenex.common.biz.transfer.PeriodoType(periodo));

        // Pension administradoras are matched against the non-salud period date. Salud
        // administradoras, on the next call, use the salud period date.
        filtro.setFechaVigencia(planillaApteDto.getPeriodoLiquidacionNoSalud().getPeriodoCalendar());
        // Fondos de pensiones.
        ds.setAdministradorasPension(administradorasCoherence.consultarAdministradorasTarifasPension(filtro));

        filtro.setFechaVigencia(planillaApteDto.getPeriodoLiquidacionSalud().getPeriodoCalendar());
        ds.setAdministradorasSalud(administradorasCoherence.consultarAdministradorasTarifasSalud(filtro));

        // Ley 1607 salud tarifas are loaded only for aportantes flagged for that law. Otherwise
        // this method does not touch that field.
        if (planillaApteDto.isAportanteLey1607()) {
            ds.setAdministradorasSaludLey1607(tarifasCoherence.consultarAdministradorasTarifasSaludLey1607());
        }

        Collection<AdministradoraVO> administradorasRiesgo = null;
        // The aportante's administradoras by subsistema are queried only when the DTO does not
        // already carry them, and the result is stored back on the DTO. Later loaders, such as
        // inicializarAdministradorasCcfMunicipio, then reuse the map without querying again.
        if (planillaApteDto.getAdministradorasAportante() == null) {

            Integer idSoiTpIdenApte = planillaApteDto.getInformacionAportantePlanillaDTO().getIdSoiTpIdentificacion();
            String numIdenApte = planillaApteDto.getInformacionAportantePlanillaDTO().getNumeroIdentificacion();

            CfgAdministradorasCoherence cfgAdministradoras = new CfgAdministradorasCoherence();

            Map<TipoSubSistemasType, Collection<AdministradoraVO>> adminsAportante = cfgAdministradoras
                    .consultarAdministradorasAportante(idSoiTpIdenApte, numIdenApte, periodo);

            planillaApteDto.setAdministradorasAportante(adminsAportante);

        }

        // The ARP entry of the aportante's map is passed both to the riesgo query and to the CCF
        // query below.
        Collection<AdministradoraVO> administradorasAportante = planillaApteDto.getAdministradorasAportante().get(
                TipoSubSistemasType.SUBSISTEMA_ARP);

        AdministradoraCacheFilterDTO filtroRiesgo = new AdministradoraCacheFilterDTO();
        filtro.setPeriodoVigencia(new com.welvenex.common.biz.transfer.PeriodoType(planillaApteDto
                .getPeriodoLiquidacionSalud().getPeriodoCalendar()));
        administradorasRiesgo = administradorasCoherence.consultarAdministradorasARP(filtroRiesgo,
                administradorasAportante);

        // Se initializan administradoras de riesgo para ser utilizadas en las
        // validaciones
        ds.setAdministradorasRiesgoYCcf(administradorasRiesgo);

        // The CCF filter is separate from the pension and salud filter. It asks for vigente
        // administradoras of the CCF subsistema for the salud period.
        AdministradoraCacheFilterDTO filterCcf = new AdministradoraCacheFilterDTO();
        filterCcf.setVigente(1);
        filterCcf.setIdSoiSubsistema(TipoSubSistemasType.SUBSISTEMA_CCF.getIdSubsistema());

        filterCcf.setPeriodoVigencia(new com.welvenex.common.biz.transfer.PeriodoType(planillaApteDto
                .getPeriodoLiquidacionSalud().getPeriodoCalendar()));

        // The CCF result is appended to the collection just stored as administradoras de riesgo,
        // so that ds field ends up holding ARP and CCF administradoras together.
        Collection<AdministradoraVO> administradorasCcf = administradorasCoherence.consultarTodasAdministradorasCcf(
                filterCcf, administradorasAportante);

        // Se agregan las administradoras Ccf a las de riesgo
        ds.getAdministradorasRiesgoYCcf().addAll(administradorasCcf);

    }

    /**
     * Se inicializan las Administradoras Ccf de un Municipio especifico..
     * 
     * @param planillaApteDto
     * @throws ApplicationException
     */
    private void inicializarAdministradorasCcfMunicipio(PlanillaAportanteDTO planillaApteDto)
            throws ApplicationException {
        CfgAdministradorasCoherence admCoherence = new CfgAdministradorasCoherence();
        AdministradoraCacheFilterDTO filtro = new AdministradoraCacheFilterDTO();
        // Only vigente is set on this filter; it carries no period and no subsistema.
        filtro.setVigente(1);
        Collection<AdministradoraVO> ccfs = null;
        // When the planilla carries the aportante's administradoras map, its CCF entry narrows the
        // query. inicializarAdministradorasSS runs first and fills that map, so the else branch is
        // reached only when that lookup produced null.
        if (planillaApteDto.getAdministradorasAportante() != null) {
            ccfs = admCoherence.consultarTodasAdministradorasCcf(filtro,
                    planillaApteDto.getAdministradorasAportante().get(TipoSubSistemasType.SUBSISTEMA_CCF));
        }
        else {
            CfgAdministradorasCoherence cfgAdmin = new CfgAdministradorasCoherence();
            ArrayList<AdministradoraVO> administradoras = new ArrayList<AdministradoraVO>();
            // The fallback list holds exactly one administradora, found by the planilla's ARP
            // code.
            administradoras.add(cfgAdmin.consultarAdministradoraXCodigo(planillaApteDto.getCodAdministradoraARPPlanilla()));
            ccfs = admCoherence.consultarTodasAdministradorasCcf(filtro, administradoras);
        }

        // Each result is added one by one through addAdministradoraCcfMunicipio, and an empty
        // result adds nothing.
        for (AdministradoraVO adm : ccfs) {
            ds.addAdministradoraCcfMunicipio(adm);
        }
    }

    /**
     * Inizializa las informacion de tarifas ccf.
     * 
     * @param planillaApteDto
     * @throws ApplicationException
     */
    private void inicializarTarifasCcf(PlanillaAportanteDTO planillaApteDto) throws ApplicationException {

        ConfiguracionGeneralConsultaCoherence mngrGen = new ConfiguracionGeneralConsultaCoherence();

        Collection<ParametroDTO> tarifaCcfIndependienteParams = null;

        Collection<ParametroDTO> tarifaCcfGeneralParams = null;

        Collection<ParametroDTO> tarifaCcfAgremiaciones = null;

        // The planilla is set on the data source here, in addition to having been passed to its
        // constructor.
        ds.setPlanillaApteDto(planillaApteDto);

        // All three tarifa groups are requested for the non-salud period date. consultarParametros
        // returns a collection of parameters for one id, so each group becomes a list of values.
        tarifaCcfIndependienteParams = mngrGen.consultarParametros(ParametrosType.TFA_CCF_TC_03.getIdSoiParametro(),
                planillaApteDto.getPeriodoLiquidacionNoSalud().getPeriodoCalendar());

        tarifaCcfGeneralParams = mngrGen.consultarParametros(ParametrosType.TFA_CCF_GENERAL.getIdSoiParametro(),
                planillaApteDto.getPeriodoLiquidacionNoSalud().getPeriodoCalendar());

        tarifaCcfAgremiaciones = mngrGen.consultarParametros(ParametrosType.TFA_CCF_TC_16.getIdSoiParametro(), planillaApteDto
                .getPeriodoLiquidacionNoSalud().getPeriodoCalendar());

        // Each data source list is replaced by a new empty list sized to its result count. The
        // three collections must not be null, because size() is called on them directly.
        ds.setTarifaCcfAgremiaciones(new ArrayList<BigDecimal>(tarifaCcfAgremiaciones.size()));
        ds.setTarifaCcfIndependiente(new ArrayList<BigDecimal>(tarifaCcfIndependienteParams.size()));
        ds.setTarifaCcfGeneral(new ArrayList<BigDecimal>(tarifaCcfGeneralParams.size()));

        // Only the numeric value of each parameter is kept, in the order the manager's collections
        // iterate.
        for (ParametroDTO pm : tarifaCcfAgremiaciones) {
            ds.addTarifaCcfAgremiaciones(pm.getValorNumerico());
        }

        for (ParametroDTO pm : tarifaCcfGeneralParams) {
            ds.addTarifaCcfGeneral(pm.getValorNumerico());
        }

        for (ParametroDTO pm : tarifaCcfIndependienteParams) {
            ds.addTarifaCcfIndependiente(pm.getValorNumerico());
        }
    }

    /**
     * Se inicializan las administradoras parafiscales que se configuraron para
     * la consulta.
     * 
     * @param planillaApteDto
     * @throws ApplicationException
     */
    private void inicializarAdministradorasParafiscales(PlanillaAportanteDTO planillaApteDto)
            throws ApplicationException {
        ConfiguracionPlanillaConsultaCoherence cfgPlanillaMngr = new ConfiguracionPlanillaConsultaCoherence();

        // The table maps each subsistema to its parafiscal administradora for the salud period
        // date.
        Hashtable<TipoSubSistemasType, AdministradoraVO> admins = cfgPlanillaMngr.consultarAdministradoraParafiscales(planillaApteDto
                .getPeriodoLiquidacionSalud().getPeriodoCalendar());

        // Copies every subsistema entry into ds. An empty table adds nothing.
        for (TipoSubSistemasType tp : admins.keySet()) {
            ds.addAdministradoraParafiscales(tp, admins.get(tp));
        }

    }

    /**
     * Se inicializa la informacion de departamentos y municipios del Sistema.
     */
    private void inicializarDepartamentosMunicipios() throws ApplicationException {
        ConfiguracionGeneralConsultaCoherence mngrconfig = new ConfiguracionGeneralConsultaCoherence();
        // Loads every departamento, independent of the planilla, then runs one municipio query per
        // departamento, so D departamentos mean D+1 calls to the manager.
        Collection<DepartamentoVO> dptos = mngrconfig.consultarDepartamentos();

        for (DepartamentoVO dept : dptos) {
            Collection<MunicipioVO> municipios = mngrconfig.consultarMunicipio(dept);
            ds.addDepartamento(dept, municipios);
        }
    }

    /**
     * Inicializa informacion de seccionales de fiscalia..
     * 
     * @param planillaApte
     * @throws ApplicationException
     */
    private void inicializarSeccionalesFiscalia(PlanillaAportanteDTO planillaApte) throws ApplicationException {
        SeccionalFiscaliaVO fiscaliaVO = new SeccionalFiscaliaVO();
        // The filter combines vigente = 1 with the aportante's identification type and number, so
        // only the seccionales tied to this aportante are loaded.
        fiscaliaVO.setVigente(1);
        fiscaliaVO.setIdSoiTpIdentificacion(planillaApte.getInformacionAportantePlanillaDTO().getIdSoiTpIdentificacion());
        fiscaliaVO.setNumeroIdentificacion(planillaApte.getInformacionAportantePlanillaDTO().getNumeroIdentificacion());
        OracleSeccionalFiscaliaDAO oracleSeccionalFiscaliaDAO = new OracleSeccionalFiscaliaDAO(connection);

        Collection<SeccionalFiscaliaVO> seccionales = oracleSeccionalFiscaliaDAO.findSeccionalPorApte(fiscaliaVO);

        ds.setSeccionalesFiscalia(seccionales);

    }

    /**
     * Inicializa informacion de tipos de documento..
     * 
     * @param planillaApte
     * @throws ApplicationException
     */
    private void inicializarTiposDocumento(PlanillaAportanteDTO planillaApte) throws ApplicationException {
        new ConfiguracionGeneralConsultaCoherence();

        // Consultar los Tipos de identificacion para un tipo de cotizante
        // particular...
        OracleTipoIdentificacionROE roe = new OracleTipoIdentificacionROE(connection);

        // Identification types grouped by tipo de cotizante are read through the connection with
        // no filter specific to the planilla.
        ds.setTiposDocumentoPorTipoCotizante(roe.consultarPorTipoCotizante());

        // Se consultan todos los tipos de identificacion..

        CfgTiposIdentificacionCoherence tpIdentCoherence = new CfgTiposIdentificacionCoherence();

        // The second set holds the identification types flagged both as applying to cotizantes and
        // as vigente, with each flag given as Integer 1.
        TipoIdentificacionCacheFilterDTO filtro = new TipoIdentificacionCacheFilterDTO();
        filtro.setAplicaCotizante(Integer.valueOf(1));
        filtro.setVigente(Integer.valueOf(1));

        ds.setTiposDocumentosCotizantes(tpIdentCoherence.consultarTiposIdentificacion(filtro));

    }

    /**
     * Inicializa la configuracion de tipos, subtipos y extranjeria de
     * cotizantes, las propiedades de tarifas especiales y las clases de
     * riesgo.
     * 
     * @param planillaApteDto
     * @throws ApplicationException
     */
    private void inicializarCfgCotizante(PlanillaAportanteDTO planillaApteDto) throws ApplicationException {

        // All three maps are keyed by id. If a query returns two rows with the same id, the later
        // one overwrites the earlier in its map.
        HashMap<Integer, TipoCotizanteVO> tiposCotizanteHash = new HashMap<Integer, TipoCotizanteVO>();

        HashMap<Integer, SubTipoCotizanteVO> subTipoCotizanteHash = new HashMap<Integer, SubTipoCotizanteVO>();

        HashMap<Integer, SubTipoCotizanteVO> extranjeriaCotizanteHash = new HashMap<Integer, SubTipoCotizanteVO>();

        OracleTipoCotizanteDAO oracleTipoCotizanteDAO = new OracleTipoCotizanteDAO(connection);
        TipoCotizanteVO tipoCotizanteVOVigente = new TipoCotizanteVO();
        tipoCotizanteVOVigente.setVigente(1);
        // Only vigente tipos are requested. A null or empty result leaves the map empty rather
        // than failing.
        Collection<TipoCotizanteVO> tipoCotizanteSet = oracleTipoCotizanteDAO
                .findconsultarTipoCotizantesVigente(tipoCotizanteVOVigente);

        if (tipoCotizanteSet != null && tipoCotizanteSet.size() > 0) {

            for (TipoCotizanteVO tipoCotizanteVO : tipoCotizanteSet) {
                tiposCotizanteHash.put(tipoCotizanteVO.getIdSoiTpCotizante(), tipoCotizanteVO);
            }
        }

        OracleSubTipoCotizanteDAO oracleSubTipoCotizanteDAO = new OracleSubTipoCotizanteDAO(connection);
        SubTipoCotizanteVO subTipoCotizanteVOVigente = new SubTipoCotizanteVO();
        subTipoCotizanteVOVigente.setVigente(1);
        Collection<SubTipoCotizanteVO> subTipoCotizanteSet = oracleSubTipoCotizanteDAO
                .findconsultarSubTipoCotizantesVigente(subTipoCotizanteVOVigente);

        if (subTipoCotizanteSet != null && subTipoCotizanteSet.size() > 0) {

            for (SubTipoCotizanteVO subTipoCotizanteVO : subTipoCotizanteSet) {
                subTipoCotizanteHash.put(subTipoCotizanteVO.getIdSoiSubtpCotizante(), subTipoCotizanteVO);
            }
        }

        // Extranjeria subtipos come from their own query with extranjeria = 1 and are kept in
        // their own map, separate from subTipoCotizanteHash.
        oracleSubTipoCotizanteDAO = new OracleSubTipoCotizanteDAO(connection);
        SubTipoCotizanteVO extranjeriaCotizanteVOVigente = new SubTipoCotizanteVO();
        extranjeriaCotizanteVOVigente.setVigente(1);
        extranjeriaCotizanteVOVigente.setExtranjeria(1);
        Collection<SubTipoCotizanteVO> extranjeriaCotizanteSet = oracleSubTipoCotizanteDAO
                .findconsultarSubTipoCotizantesExtranjeriaVigente(extranjeriaCotizanteVOVigente);

        if (extranjeriaCotizanteSet != null && extranjeriaCotizanteSet.size() > 0) {

            for (SubTipoCotizanteVO subTipoCotizanteVO : extranjeriaCotizanteSet) {
                extranjeriaCotizanteHash.put(subTipoCotizanteVO.getIdSoiSubtpCotizante(), subTipoCotizanteVO);
            }
        }

        // This first read of admin.tarifas.especiales is stored only as a raw string property. The
        // same key is read again further down, checked for null and split into a list.
        String key = "admin.tarifas.especiales";
        String val = PlaPropertiesConfiguration.getInstance().getValorPropiedad(key);

        String prop = PlaPropertiesConfiguration.getInstance().getValorPropiedad("cods.tp.cztes.independientes");

        ds.addProperty("cods.tp.cztes.independientes", prop);

        ds.addProperty(key, val);

        ds.setTiposCotizanteMap(tiposCotizanteHash);
        ds.setSubtiposCotizanteMap(subTipoCotizanteHash);
        ds.setExtranjeriaCotizanteMap(extranjeriaCotizanteHash);

        String property = PlaPropertiesConfiguration.getInstance().getValorPropiedad(
                "cods.tp.cztes.dependientes.nr415");

        ds.addProperty("cods.tp.cztes.dependientes.nr415", property);

        // The nr415 property has to be present, because split is called on it without a null
        // check. A value such as A,B,C gives three codes, and any spaces around a comma stay part
        // of the codes.
        String[] codTpsCotizante = property.split(",");

        ds.setCodTpsCotizanteDependientesNr415(codTpsCotizante);

        String propiedadKey = "admin.tarifas.especiales";
        String valorPropiedad = PlaPropertiesConfiguration.getInstance().getValorPropiedad(propiedadKey);

        Collection<String> listadoAdmin = new ArrayList<String>();
        // A missing admin.tarifas.especiales property stops the whole build with SystemException.
        // A present value is split on semicolons, so X;Y yields two entries in listadoAdmin.
        if (valorPropiedad == null) {
            throw new SystemException(
                    "No se ha creado la configuracion de administradoras con tarifas especiales en el pla-config.properties: "
                            + propiedadKey);
        }
        String[] lista = valorPropiedad.split(";");
        for (String str : lista) {
            listadoAdmin.add(str);
        }

        ds.setListadoAdminTarifasEspeciales(listadoAdmin);

        String propiedadKeySln = "tarifas.especiales.sln";
        String propiedadKeyDL = "tarifas.especiales.dl";

        String valorPropiedadTarifasDL = PlaPropertiesConfiguration.getInstance().getValorPropiedad(propiedadKeyDL);
        String valorPropiedadTarifasSln = PlaPropertiesConfiguration.getInstance().getValorPropiedad(propiedadKeySln);

        Collection<BigDecimal> listadoTarifasDl = new ArrayList<BigDecimal>();
        Collection<BigDecimal> listadoTarifasSln = new ArrayList<BigDecimal>();

        // Both special-tarifa properties are required. If either one is missing, the build stops
        // before any parsing.
        if (valorPropiedadTarifasDL == null || valorPropiedadTarifasSln == null) {
            throw new SystemException(
                    "No se ha creado la configuracion de tarifas especiales en el pla-config.properties: "
                            + propiedadKeySln);
        }

        // Each semicolon-separated piece is parsed as a BigDecimal, so 0.5;1 gives 0.5 and 1. A
        // piece that is not a plain number, including one with surrounding spaces, throws
        // NumberFormatException and aborts the build.
        String[] listaSln = valorPropiedadTarifasSln.split(";");
        for (String str : listaSln) {
            listadoTarifasSln.add(new BigDecimal(str));
        }

        String[] listaDl = valorPropiedadTarifasDL.split(";");
        for (String str : listaDl) {
            listadoTarifasDl.add(new BigDecimal(str));
        }

        // The dl list is stored as tarifasEspeciales and the sln list as tarifasEspecialesSln.
        ds.setTarifasEspeciales(listadoTarifasDl);
        ds.setTarifasEspecialesSln(listadoTarifasSln);

        // Clases de Riesgo
        CfgTarifasCoherence cfgTarifasCoherence = new CfgTarifasCoherence();
        // Clases de riesgo are loaded last, with no input taken from the planilla.
        ds.setClasesRiesgo(cfgTarifasCoherence.consultarClasesRiesgo(1, null));

    }

    /**
     * Construye el filtro de vigencia para consultar las tarifas FSP en cache.
     * 
     * @param fspTarifaDTO
     * @return filtro con la vigencia y el rango de fechas
     */
    private AllFilter getFiltrosVigenciaTarifaFsp(FspTarifaDTO fspTarifaDTO) {
        // Each filter names a getter method, which Coherence invokes by reflection on every cached
        // value. Renaming getVigente, getFechaInicioVigencia or getFechaFinVigenciaNotNull on
        // FspTarifaDTO would therefore change what matches.
        Collection<Filter> filtrosVigencia = new ArrayList<Filter>();

        // The vigente condition is added only when it is set, so a DTO with a null vigente matches
        // tarifas of any vigente value.
        if (fspTarifaDTO.getVigente() != null) {
            Filter filtroVigencia = new EqualsFilter("getVigente", fspTarifaDTO.getVigente());
            filtrosVigencia.add(filtroVigencia);
        }
        Calendar fechaConsultada = null;
        // The comparison date is the DTO's fecha de inicio, which cargarTarifasFsp fills with the
        // salud period. Without that date, the current time is used.
        if (fspTarifaDTO.getFechaInicioVigencia() != null) { // periodo liquidacion
            fechaConsultada = fspTarifaDTO.getFechaInicioVigencia();
        }
        else { // now
            fechaConsultada = Calendar.getInstance();
        }

        // Both bounds are inclusive: a tarifa matches when it starts on or before the date and
        // ends on or after it. With a March period, a tarifa running from January to March
        // matches, and one starting in April does not.
        Filter filtroInicioVig = new LessEqualsFilter("getFechaInicioVigencia", fechaConsultada);
        filtrosVigencia.add(filtroInicioVig);

        Filter filtroFinVig = new GreaterEqualsFilter("getFechaFinVigenciaNotNull", fechaConsultada);
        filtrosVigencia.add(filtroFinVig);

        // AllFilter requires every condition to hold, so the result is the AND of two or three
        // filters.
        AllFilter filtroTotal = new AllFilter(filtrosVigencia.toArray(new Filter[0]));

        return filtroTotal;
    }

    /**
     * Carga las tarifas FSP vigentes para el periodo de salud y calcula sus
     * limites en pesos a partir del SMMLV.
     * 
     * @param apteDto
     * @throws ApplicationException
     */
    private void cargarTarifasFsp(PlanillaAportanteDTO apteDto) throws ApplicationException {
        Collection<FspTarifaDTO> tarifasFsp = new ArrayList<FspTarifaDTO>();
        FspTarifaDTO fspTarifaDTO = new FspTarifaDTO();
        fspTarifaDTO.setVigente(1);
        // vigente = 1 and the salud period as the comparison date, so only tarifas in force for
        // that period are selected.
        fspTarifaDTO.setFechaInicioVigencia(apteDto.getPeriodoLiquidacionSalud().getPeriodoCalendar());

        NamedCache cacheFspTarifas = AdmFspCacheMngr.getInstance().getCache();

        AllFilter filtroTotal = getFiltrosVigenciaTarifaFsp(fspTarifaDTO);
        // entrySet with a filter returns only the matching entries of the FSP tarifa cache.
        Set<Map.Entry<String, FspTarifaDTO>> elementosCache = cacheFspTarifas.entrySet(filtroTotal);
        // SMMLV has to be in the parameter collection already, put there by inicializarParametros.
        // If it were missing, smmlvParam would be null and the first multiplication below would
        // throw.
        ParametroDTO smmlvParam = ds.getParametroLiquidacion(ParametrosType.SMMLV.getIdSoiParametro());
        for (Map.Entry<String, FspTarifaDTO> entradaCache : elementosCache) {
            // Each cached tarifa is deep-copied through serialization before its limits are set,
            // so the values held in the cache are not changed by this planilla's computation.
            FspTarifaDTO fspTarifaElementDTO = (FspTarifaDTO) SerializationUtils.clone(entradaCache.getValue());
            Redondeador redondeador = new Redondeador();
            // Each limit is computed only when its count is present. It is SMMLV times the count,
            // rounded with redondearIBC: with an SMMLV of 1000000 and a lower count of 4, the
            // value before rounding is 4000000.
            if (fspTarifaElementDTO.getLimInferiorCantSmmlv() != null) {
                BigDecimal valor = smmlvParam.getValorNumerico().multiply(
                        new BigDecimal(fspTarifaElementDTO.getLimInferiorCantSmmlv().intValue()));

                fspTarifaElementDTO.setSmmlvInferior(redondeador.redondearIBC(valor, valor));
            }
            if (fspTarifaElementDTO.getLimSuperiorCantSmmlv() != null) {
                BigDecimal valor = smmlvParam.getValorNumerico().multiply(
                        new BigDecimal(fspTarifaElementDTO.getLimSuperiorCantSmmlv().intValue()));

                fspTarifaElementDTO.setSmmlvSuperior(redondeador.redondearIBC(valor, valor));
            }
            tarifasFsp.add(fspTarifaElementDTO);
        }
        // The data source always receives a new list. When nothing matches, that list is empty
        // rather than null.
        ds.setTarifasFsp(tarifasFsp);
    }
}
