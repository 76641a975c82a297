/*
 * Serves the query, validation, report, file-generation and cache operations of
 * PlanillaConsultaSvc, each through a PlanillaConsultaMngr built for that one call and then
 * dropped. The bean keeps no instance state; its only fields are the static queue name and logger.
 * Each database connection is taken before its try block, so a failure to obtain it skips cleanup,
 * while any exception from the manager still passes through finally before it propagates.
 * notificarGeneracionArchivoCotizantesDeUnaPlanillaXLS is the only method that also opens a queue
 * connection and builds the manager with it. It releases the queue through the private cerrar
 * overload before the database connection, and that overload logs close failures instead of
 * throwing them.
 */
package com.welvenex.pla.biz.ejb;

import com.raltetix.common.jee.ejb.CommonBean;
import com.raltetix.common.jee.jms.JMSConnectionFactory;
import com.raltetix.common.jee.jms.JMSQueueConnection;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.common.jee.persistence.ConnectionFactory;
import com.raltetix.exception.ApplicationException;
import com.welvenex.apt.biz.model.ObligatoriedadAportanteVO;
import com.welvenex.apt.biz.type.TipoClaseAportanteType;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.model.RiesgoClaseVO;
import com.welvenex.cfg.biz.transfer.NumeracionOperadorDTO;
import com.welvenex.cfg.biz.type.EstadoPlanillaType;
import com.welvenex.cfg.biz.type.NormatividadType;
import com.welvenex.cfg.biz.type.TipoFormasPresentacionType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.PlanillaConsultaSvc;
import com.welvenex.pla.biz.mngr.PlanillaConsultaMngr;
import com.welvenex.pla.biz.model.CfgMoraVO;
import com.welvenex.pla.biz.model.DetalleMadreSustVO;
import com.welvenex.pla.biz.model.PlanillaVO;
import com.welvenex.pla.biz.model.SubTipoCotizanteVO;
import com.welvenex.pla.biz.model.TipoCotizanteVO;
import com.welvenex.pla.biz.model.TpPlanillaVO;
import com.welvenex.pla.biz.transfer.AdministradoraPensionFilterDTO;
import com.welvenex.pla.biz.transfer.AdministradoraSaludFilterDTO;
import com.welvenex.pla.biz.transfer.AplicabilidadDTO;
import com.welvenex.pla.biz.transfer.ArchivoCotizantesXLSDTO;
import com.welvenex.pla.biz.transfer.ConsultarPlanillaAportanteDTOFilterDTO;
import com.welvenex.pla.biz.transfer.ConsultarPlanillaFilterDTO;
import com.welvenex.pla.biz.transfer.ConsultarPlanillaSoporteFilterDTO;
import com.welvenex.pla.biz.transfer.ConsultarPlanillaUnificadaFilterDTO;
import com.welvenex.pla.biz.transfer.CotizanteRegistradoDTO;
import com.welvenex.pla.biz.transfer.DiaPagoOportunoDTO;
import com.welvenex.pla.biz.transfer.FspTarifaDTO;
import com.welvenex.pla.biz.transfer.InformacionBasicaCotizanteDTO;
import com.welvenex.pla.biz.transfer.InformacionConfiguracionCotizanteDTO;
import com.welvenex.pla.biz.transfer.InformacionMoraDTO;
import com.welvenex.pla.biz.transfer.InformacionPlanillaDTO;
import com.welvenex.pla.biz.transfer.ItemReporteEntidadFinancieraDTO;
import com.welvenex.pla.biz.transfer.NormatividadFilterDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteFilterDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteParaCorreccionDTO;
import com.welvenex.pla.biz.transfer.PlanillaConsolidadaListadoDTO;
import com.welvenex.pla.biz.transfer.PlanillaConsultadaDTO;
import com.welvenex.pla.biz.transfer.PlanillaConsultadaListadoDTO;
import com.welvenex.pla.biz.transfer.PlanillaConsultadaSoporteListadoDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalSubSistemaDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalesDTO;
import com.welvenex.pla.biz.transfer.ResponsableDTO;
import com.welvenex.pla.biz.transfer.ResultadoConsultaBduaDTO;
import com.welvenex.pla.biz.transfer.ResultadoConsultaCztesPlanillaPagada;
import com.welvenex.pla.biz.transfer.ResultadoReporteCuadreDiarioDTO;
import com.welvenex.pla.biz.transfer.ResumenCotizantePlanillaFilterDTO;
import com.welvenex.pla.biz.transfer.ResumenPlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.PeriodoType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.welvenex.seg.biz.transfer.UsuarioAutenticadoDTOAbstract;
import java.math.BigDecimal;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import org.apache.log4j.Logger;

/**
 * Session bean of PlanillaConsultaSvc: each call takes a connection from ConnectionFactory, runs PlanillaConsultaMngr on it and closes the connection (the asynchronous request also opens the JMSQueueConnection of the queue com.welvenex.pla.biz.PlanillaConsultaSvcQueue and closes it).
 */
public class PlanillaConsultaBean extends CommonBean implements PlanillaConsultaSvc {

	/** Cola en la que el Mngr deja los mensajes de sus procesos asincronos. */
	public static final String COLA = "com.welvenex.pla.biz.PlanillaConsultaSvcQueue";

	/**
	 * Used only by the queue cerrar overload, to record close failures at warn level.
	 */
	private static final Logger logger = Logger.getLogger(PlanillaConsultaBean.class.getName());

	/**
	 * Passes the conditions DTO unchanged to the manager and returns its collection.
	 * consultarMapaExtranjeria takes the same input but returns an Integer-keyed map.
	 */
	public Collection<AplicabilidadDTO> consultarExtranjeria(AplicabilidadDTO conditions) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarExtranjeria(conditions);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Same conditions as consultarExtranjeria, returned as a Hashtable. Hashtable rejects null
	 * keys and values, so every entry the manager put in it is non-null.
	 */
	public Hashtable<Integer, AplicabilidadDTO> consultarMapaExtranjeria(AplicabilidadDTO conditions) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarMapaExtranjeria(conditions);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Forwards the conditions and returns the manager's collection. Unlike the extranjeria and
	 * cotizante queries, this bean offers no map form of it.
	 */
	public Collection<AplicabilidadDTO> consultarTiposPlanilla(AplicabilidadDTO conditions) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarTiposPlanilla(conditions);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * List form of the cotizante-type query. consultarMapaTiposCotizante takes the same
	 * AplicabilidadDTO conditions and returns a Hashtable instead.
	 */
	public Collection<AplicabilidadDTO> consultarTiposCotizante(AplicabilidadDTO conditions) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarTiposCotizante(conditions);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Map form of the cotizante-type query. It is a separate manager call with its own connection,
	 * so it does not reuse a list fetched earlier.
	 */
	public Hashtable<Integer, AplicabilidadDTO> consultarMapaTiposCotizante(AplicabilidadDTO conditions) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarMapaTiposCotizante(conditions);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * List form of the subtipo query. The map form just below takes the same conditions type.
	 */
	public Collection<AplicabilidadDTO> consultarSubtiposCotizante(AplicabilidadDTO conditions) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarSubtiposCotizante(conditions);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Integer-keyed Hashtable form of the subtipo query. Like the other Hashtable results, it
	 * cannot hold null entries.
	 */
	public Hashtable<Integer, AplicabilidadDTO> consultarMapaSubtiposCotizante(AplicabilidadDTO conditions) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarMapaSubtiposCotizante(conditions);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * The normatividades map has the same Map<NormatividadType, Boolean> shape that
	 * aportanteRegistradoEnNormatividad returns, so that result can be passed here directly
	 * alongside the conditions.
	 */
	public Collection<ObligatoriedadDTO> consultarObligatoriedadSubsistemas(ObligatoriedadDTO conditions, Map<NormatividadType, Boolean> normatividades) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarObligatoriedadSubsistemas(conditions, normatividades);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Returns a single PlanillaAportanteDTO for a PlanillaAportanteFilterDTO.
	 * consultarPlanillasDeAportante takes the same filter type but returns a collection.
	 */
	public PlanillaAportanteDTO consultarPlanillaAportantePorSucursalOPorOtraFormaPresentacion(PlanillaAportanteFilterDTO conditions) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarPlanillaAportantePorSucursalOPorOtraFormaPresentacion(conditions);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Collection form over PlanillaAportanteFilterDTO. The two period-based variants further down
	 * take the same filter type but call their own manager methods.
	 */
	public Collection<PlanillaAportanteDTO> consultarPlanillasDeAportante(PlanillaAportanteFilterDTO conditions) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarPlanillasDeAportante(conditions);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * page and pageSize are forwarded untouched, so paging bounds and any handling of null or
	 * out-of-range values are decided by the manager.
	 */
	public PagedTableDTO<PlanillaConsultadaListadoDTO> consultarListadoPlanilla(ConsultarPlanillaFilterDTO conditions, Integer page, Integer pageSize) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarListadoPlanilla(conditions, page, pageSize);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * The planilla number, null included, reaches the manager as given, and its
	 * PlanillaConsultadaDTO is returned unchanged.
	 */
	public PlanillaConsultadaDTO consultarPlanilla(Long nroPlanilla) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarPlanilla(nroPlanilla);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Takes no arguments and returns the manager's RiesgoClaseVO collection.
	 */
	public Collection<RiesgoClaseVO> consultarClaseRiesgosVigentes() throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarClaseRiesgosVigentes();
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * This is the first of three consultarTotalesPlanilla overloads: it sends the in-memory
	 * planilla DTO along with the id. The second sends only the id, and the third adds an explicit
	 * calculation date.
	 */
	public PlanillaTotalesDTO consultarTotalesPlanilla(PlanillaAportanteDTO planilla, Long plantillaFutura) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarTotalesPlanilla(planilla, plantillaFutura);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * This id-only overload passes no date, so any date the totals depend on is chosen inside the
	 * manager.
	 */
	public PlanillaTotalesDTO consultarTotalesPlanilla(Long plantillaFutura) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarTotalesPlanilla(plantillaFutura);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * fechaCalculo is passed through with the id. recalcularTotalesParaFecha takes the same pair
	 * of argument types but calls a different manager method.
	 */
	public PlanillaTotalesDTO consultarTotalesPlanilla(Long plantillaFutura, Calendar fechaCalculo) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarTotalesPlanilla(plantillaFutura, fechaCalculo);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Routes to its own manager method, not to any consultarTotalesPlanilla overload, and sends
	 * only the planilla id.
	 */
	public PlanillaTotalesDTO consultarTotalesPlanillaSinReCalcularMora(Long plantilla) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarTotalesPlanillaSinReCalcularMora(plantilla);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * final only stops reassignment of the parameter inside this method; the number reaches the
	 * manager unchanged.
	 */
	public PlanillaCotizanteDTO consultarPlanillaCotizante(final Long numeroPlanilla) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarPlanillaCotizante(numeroPlanilla);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Edition overload that carries the current planilla DTO with the id. The next overload takes
	 * only a number, and consultarObligatoriedadTotalesCreacion takes only an id.
	 */
	public ObligatoriedadTotalesDTO consultarObligatoriedadTotalesEdicion(PlanillaAportanteDTO planilla, Long plantillaFutura) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarObligatoriedadTotalesEdicion(planilla, plantillaFutura);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Number-only edition overload; it calls the one-argument manager method.
	 */
	public ObligatoriedadTotalesDTO consultarObligatoriedadTotalesEdicion(final Long numeroPlanilla) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarObligatoriedadTotalesEdicion(numeroPlanilla);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Creation counterpart of the edition totals, given only the planilla id.
	 */
	public ObligatoriedadTotalesDTO consultarObligatoriedadTotalesCreacion(Long plantillaFutura) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarObligatoriedadTotalesCreacion(plantillaFutura);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Paged like consultarListadoPlanilla: page and pageSize go straight to the manager with the
	 * filter.
	 */
	public PagedTableDTO<ResumenPlanillaCotizanteDTO> consultarResumenCotizantePlanilla(ResumenCotizantePlanillaFilterDTO conditions, Integer page, Integer pageSize) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarResumenCotizantePlanilla(conditions, page, pageSize);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * The same DTO type serves as both the conditions and the result; the bean returns whatever
	 * instance the manager gives back.
	 */
	public InformacionConfiguracionCotizanteDTO consultarInformacionConfiguracionCotizante(InformacionConfiguracionCotizanteDTO conditions) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarInformacionConfiguracionCotizante(conditions);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Administradoras and tariffs share AdministradoraSaludFilterDTO, so one filter object can
	 * feed this call and consultarTarifasSalud.
	 */
	public Collection<AdministradoraVO> consultarAdministradorasSalud(AdministradoraSaludFilterDTO filtro) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarAdministradorasSalud(filtro);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Returns BigDecimal values from the manager. This call and consultarAdministradorasSalud each
	 * use their own connection and manager, so a caller combining them makes two separate reads.
	 */
	public Collection<BigDecimal> consultarTarifasSalud(AdministradoraSaludFilterDTO filtro) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarTarifasSalud(filtro);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Pension counterpart of consultarAdministradorasSalud, filtered by
	 * AdministradoraPensionFilterDTO.
	 */
	public Collection<AdministradoraVO> consultarAdministradorasPension(AdministradoraPensionFilterDTO filtro) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarAdministradorasPension(filtro);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Pension tariff query; it takes the same filter type as consultarAdministradorasPension.
	 */
	public Collection<BigDecimal> consultarTarifasPension(AdministradoraPensionFilterDTO filtro) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarTarifasPension(filtro);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * The filter is itself a FspTarifaDTO, and the manager's collection is returned.
	 * consultarFspTarifa narrows the same filter with a number and returns a single DTO.
	 */
	public Collection<FspTarifaDTO> consultarFspTarifas(FspTarifaDTO filtro) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarFspTarifas(filtro);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * number is forwarded together with the filter, and the single FspTarifaDTO from the manager
	 * is returned unchanged.
	 */
	public FspTarifaDTO consultarFspTarifa(FspTarifaDTO filtro, BigDecimal number) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarFspTarifa(filtro, number);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Returns a Map keyed by NormatividadType that can be handed straight to
	 * consultarObligatoriedadSubsistemas.
	 */
	public Map<NormatividadType, Boolean> aportanteRegistradoEnNormatividad(NormatividadFilterDTO filtro) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).aportanteRegistradoEnNormatividad(filtro);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Takes the same NormatividadFilterDTO as aportanteRegistradoEnNormatividad and returns a map
	 * of the same shape, but from a different manager method.
	 */
	public Map<NormatividadType, Boolean> eliminarRegistroNormativad(NormatividadFilterDTO filtro) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).eliminarRegistroNormativad(filtro);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * The authenticated-user object goes to the manager with the planilla number. The
	 * EdicionArchivo variant further down also passes a list of edited rows.
	 */
	public Collection<PlanillaCotizanteDTO> consultarCotizantesDeUnaPlanillaParaExportarAXLS(Long numeroPlanilla, UsuarioAutenticadoDTOAbstract usuarioParaTrazabilidadExportarPlanillaSupervisado) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarCotizantesDeUnaPlanillaParaExportarAXLS(numeroPlanilla, usuarioParaTrazabilidadExportarPlanillaSupervisado);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Same paging pattern as consultarListadoPlanilla, but with the soporte filter and result
	 * types. consultarPnillaFiltroSinPaginar takes the same filter with no paging arguments.
	 */
	public PagedTableDTO<PlanillaConsultadaSoporteListadoDTO> consultarListadoPlanillaSoporte(ConsultarPlanillaSoporteFilterDTO conditions, Integer page, Integer pageSize) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarListadoPlanillaSoporte(conditions, page, pageSize);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * All four arguments reach the manager in declared order: nit as a plain String, the other
	 * three as typed values.
	 */
	public DiaPagoOportunoDTO consultarDiasAdicionalesParaElPago(PeriodoType periodoLiquidacion, String nit, TipoClaseAportanteType clase, TipoFormasPresentacionType tipoFormaPresentacion) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarDiasAdicionalesParaElPago(periodoLiquidacion, nit, clase, tipoFormaPresentacion);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Calls the same manager method as consultarCotizanteRegistrado, so both bean methods give the
	 * same answer for the same DTO.
	 */
	public boolean validarCotizanteRegistrado(CotizanteRegistradoDTO cotizante) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).validarCotizanteRegistrado(cotizante);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * This is the first of two overloads. It passes no calculoInteresesEstatico flag and calls the
	 * two-argument manager method, so any default for that flag lives there.
	 */
	public Collection<InformacionMoraDTO> consultarInformacionMoraPlanilla(PlanillaAportanteDTO planilla, Long plantillaFutura) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarInformacionMoraPlanilla(planilla, plantillaFutura);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Three-argument form; the boolean is forwarded exactly as the caller gives it.
	 */
	public Collection<InformacionMoraDTO> consultarInformacionMoraPlanilla(PlanillaAportanteDTO planilla, Long plantillaFutura, boolean calculoInteresesEstatico) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarInformacionMoraPlanilla(planilla, plantillaFutura, calculoInteresesEstatico);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Takes a planilla number. consultarCotizantesDePlanilla just below takes an id and calls
	 * another manager method.
	 */
	public Collection<PlanillaCotizanteDTO> consultarCotizantesDePlanillaPagada(Long numeroPlanilla) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarCotizantesDePlanillaPagada(numeroPlanilla);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Id-based cotizante listing, separate from the paid-planilla query above.
	 */
	public Collection<PlanillaCotizanteDTO> consultarCotizantesDePlanilla(Long plantillaFutura) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarCotizantesDePlanilla(plantillaFutura);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Looks up by number through a filter DTO. consultarPlanillaAportanteDTOPorIdPlanilla reaches
	 * the same result type from a bare id.
	 */
	public PlanillaAportanteDTO consultarPlanillaAportanteDTOPorNumeroDePlanilla(ConsultarPlanillaAportanteDTOFilterDTO filtro) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarPlanillaAportanteDTOPorNumeroDePlanilla(filtro);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Bare-id lookup returning a PlanillaAportanteDTO.
	 */
	public PlanillaAportanteDTO consultarPlanillaAportanteDTOPorIdPlanilla(Long plantillaFutura) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarPlanillaAportanteDTOPorIdPlanilla(plantillaFutura);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Takes the same filter type as the by-number lookup but returns the correction DTO type, from
	 * its own manager method.
	 */
	public PlanillaAportanteParaCorreccionDTO consultarPlanillaAportanteDTOParaSerCorregida(ConsultarPlanillaAportanteDTOFilterDTO filtro) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarPlanillaAportanteDTOParaSerCorregida(filtro);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Sends both the planilla and an existing totals object to the manager and returns its
	 * PlanillaTotalesDTO. Whether that is the passed instance or a new one is up to the manager.
	 */
	public PlanillaTotalesDTO obtenerTotalesPlanillaSinMora(PlanillaAportanteDTO planillaAportanteDTO, PlanillaTotalesDTO totalesPlanilla) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).obtenerTotalesPlanillaSinMora(planillaAportanteDTO, totalesPlanilla);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * The queue connection is requested inside the try, after the database connection. If it
	 * fails, finally still runs with jms left null, and only the database connection is released.
	 * When both succeed, the manager gets both through its two-argument constructor.
	 */
	public void notificarGeneracionArchivoCotizantesDeUnaPlanillaXLS(ArchivoCotizantesXLSDTO archivo) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		JMSQueueConnection jms = null;
		try {
			jms = JMSConnectionFactory.getQueueConnection(COLA);
			new PlanillaConsultaMngr(conn, jms).notificarGeneracionArchivoCotizantesDeUnaPlanillaXLS(archivo);
		} finally {
			// The null check covers a failed getQueueConnection. The queue is closed before the
			// database connection, and its cerrar overload swallows its own failure, so
			// cerrar(conn) is always reached.
			if (jms != null) {
				cerrar(jms);
			}
			cerrar(conn);
		}
	}

	/**
	 * Returns the manager's String unchanged, null included.
	 */
	public String validarPlanillaPeriodoAportante(PlanillaAportanteDTO planilla) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).validarPlanillaPeriodoAportante(planilla);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * tipoIdentificacion is forwarded as a String together with the planilla id.
	 */
	public Collection<PlanillaCotizanteDTO> consultarCotizantesPorPlanillaIdentificacion(Long plantillaFutura, String tipoIdentificacion) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarCotizantesPorPlanillaIdentificacion(plantillaFutura, tipoIdentificacion);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Takes and returns a PlanillaAportanteDTO; the bean itself does not touch the argument.
	 */
	public PlanillaAportanteDTO consultarPlanillaMNExiste(PlanillaAportanteDTO planilla) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarPlanillaMNExiste(planilla);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Void and argument-free; a connection is still taken and released around the call, like every
	 * other method here.
	 */
	public void limpiarCacheCompleto() throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new PlanillaConsultaMngr(conn).limpiarCacheCompleto();
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Returns a ResultadoConsultaCztesPlanillaPagada built by the manager from the planilla DTO.
	 */
	public ResultadoConsultaCztesPlanillaPagada consultarCotizantesDePlanillaPagadaReliquidar(final PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarCotizantesDePlanillaPagadaReliquidar(planillaAportante);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Takes no arguments. consultarTiposDePlanillaVigentesNoVigentes is a separate manager call
	 * that returns the same TpPlanillaVO type.
	 */
	public Collection<TpPlanillaVO> consultarTiposDePlanillaVigentes() throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarTiposDePlanillaVigentes();
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Catalogue query with no arguments.
	 */
	public Collection<TipoCotizanteVO> consultarTipoCotizantes() throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarTipoCotizantes();
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Catalogue query with no arguments; it pairs with consultarTipoCotizantes.
	 */
	public Collection<SubTipoCotizanteVO> consultarSubtipoCotizantes() throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarSubtipoCotizantes();
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * dia is a primitive int, so it can never be null here, while periodo can be.
	 */
	public Calendar obtenerDiaHabil(PeriodoType periodo, int dia) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).obtenerDiaHabil(periodo, dia);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * The estados array is forwarded as given, so an empty or null array reaches the manager
	 * untouched; the Long result comes back unchanged.
	 */
	public Long validarExistenciaPlanillaPrevia(PlanillaAportanteDTO planillaAportante, TipoPlanillaType tipoPlanillaType, EstadoPlanillaType[] estados) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).validarExistenciaPlanillaPrevia(planillaAportante, tipoPlanillaType, estados);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Id-only lookup returning ObligatoriedadAportanteVO values.
	 */
	public Collection<ObligatoriedadAportanteVO> consultarObligatoriedadesAportante(Long idAportante) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarObligatoriedadesAportante(idAportante);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Three-argument overload adding planilla type and centro; the overload just below uses only
	 * the id.
	 */
	public ResponsableDTO consultarResponsableLiquidacion(final Long idPlanilla, final Integer idTipoPlanilla, final String centroAportante) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarResponsableLiquidacion(idPlanilla, idTipoPlanilla, centroAportante);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Id-only overload; it calls the one-argument manager method.
	 */
	public ResponsableDTO consultarResponsableLiquidacion(final Long idPlanilla) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarResponsableLiquidacion(idPlanilla);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Same argument types as the dated consultarTotalesPlanilla overload, but a different manager
	 * method.
	 */
	public PlanillaTotalesDTO recalcularTotalesParaFecha(Long idPlanilla, Calendar fechaCalculo) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).recalcularTotalesParaFecha(idPlanilla, fechaCalculo);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * All four identifiers go through in order: tipoDocumento as Integer, numeroDocumento as
	 * String.
	 */
	public boolean consultarCotizantePorDocumentoIdPlanilla(Long idPlanilla, Long idCotizanteActivo, Integer tipoDocumento, String numeroDocumento) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarCotizantePorDocumentoIdPlanilla(idPlanilla, idCotizanteActivo, tipoDocumento, numeroDocumento);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * The ignorarTipo array is passed unchanged, and the Integer count comes back from the
	 * manager.
	 */
	public Integer getNumeroCotizantesPorPeriodoLiquidacionSalud(Long idAportante, Calendar periodoLiquidacion, TipoPlanillaType[] ignorarTipo) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).getNumeroCotizantesPorPeriodoLiquidacionSalud(idAportante, periodoLiquidacion, ignorarTipo);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * The N and F checks below each call their own manager method with the same DTO.
	 */
	public boolean validarExistenciaPlanillaNPrevia(PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).validarExistenciaPlanillaNPrevia(planillaAportante);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Same input as validarExistenciaPlanillaNPrevia, answered by a separate manager method.
	 */
	public boolean validarExistenciaPlanillaFPrevia(PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).validarExistenciaPlanillaFPrevia(planillaAportante);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Returns the manager's Integer for the given id.
	 */
	public Integer consultarOperadorPorEntidadFinanciera(Integer idEntidadFinanciera) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarOperadorPorEntidadFinanciera(idEntidadFinanciera);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Takes the same filter type as consultarPlanillasDeAportante but calls a period-based manager
	 * method.
	 */
	public Collection<PlanillaAportanteDTO> consultarPlanillasDeAportantePorPeriodoSalud(PlanillaAportanteFilterDTO conditions) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarPlanillasDeAportantePorPeriodoSalud(conditions);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Another period-based listing over a PlanillaAportanteFilterDTO, through its own manager
	 * method.
	 */
	public Collection<PlanillaAportanteDTO> consultarPlanillasDeAportantePeriodo(PlanillaAportanteFilterDTO filtro) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarPlanillasDeAportantePeriodo(filtro);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * The caller supplies both the CfgMoraVO and the evaluation date, and both are forwarded with
	 * the planilla id.
	 */
	public PlanillaTotalesDTO consultarTotalesPlanillaConMoraDefinida(Long idPlanilla,Calendar fechaEvaluacionMora, CfgMoraVO mora) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarTotalesPlanillaConMoraDefinida(idPlanilla, fechaEvaluacionMora, mora);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Void and argument-free, like limpiarCacheCompleto. The two are independent calls, each with
	 * its own connection.
	 */
	public void cargarCacheLiquidacionActivos() throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new PlanillaConsultaMngr(conn).cargarCacheLiquidacionActivos();
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * The four arguments reach the manager in declared order.
	 */
	public PlanillaCotizanteDTO consultarTmpPlanillaCotizante(Long idActivo,Integer tipoIdentificacion,String numeroIdentificacion,Long idPlanilla) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarTmpPlanillaCotizante(idActivo, tipoIdentificacion, numeroIdentificacion, idPlanilla);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Takes year, aportante, planilla type and operador. The two report methods below take the
	 * same four arguments.
	 */
	public PlanillaTotalesDTO consultarTotalesPlanillaComprobanteAnual(Integer anio, Long idAportante,TipoPlanillaType tpPlanilla,Integer idOperador) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarTotalesPlanillaComprobanteAnual(anio, idAportante, tpPlanilla, idOperador);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Returns a HashMap keyed by TipoSubSistemasType with a collection per key; the resumen
	 * variant returns the same shape.
	 */
	public HashMap<TipoSubSistemasType, Collection<PlanillaTotalSubSistemaDTO>> consultarTotalesSubsistemaReporteDian(Integer anio, Long idAportante,TipoPlanillaType tpPlanilla,Integer idOperador) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarTotalesSubsistemaReporteDian(anio, idAportante, tpPlanilla, idOperador);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Same arguments and result shape as consultarTotalesSubsistemaReporteDian, from a different
	 * manager method.
	 */
	public HashMap<TipoSubSistemasType, Collection<PlanillaTotalSubSistemaDTO>> consultarResumenTotalesSubsistemaReporteDian(Integer anio, Long idAportante,TipoPlanillaType tpPlanilla,Integer idOperador) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarResumenTotalesSubsistemaReporteDian(anio, idAportante, tpPlanilla, idOperador);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Passes both identification strings and the two DTOs. The SoloPeriodos variant replaces the
	 * DTOs with two PeriodoType values.
	 */
	public ResultadoConsultaBduaDTO consultarCotizanteBdua(String numeroIdentificacion,String tipoIdentificacion,PlanillaAportanteDTO planillaAportante,PlanillaCotizanteDTO planillaCotizante) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarCotizanteBdua(numeroIdentificacion, tipoIdentificacion, planillaAportante, planillaCotizante);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Variant taking only the identification and two PeriodoType values, with no planilla DTOs.
	 */
	public ResultadoConsultaBduaDTO consultarCotizanteBduaSoloPeriodos(String numeroIdentificacion,String tipoIdentificacion,PeriodoType periodoLiquidacionSalud,PeriodoType periodoLiquidacionPension) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarCotizanteBduaSoloPeriodos(numeroIdentificacion, tipoIdentificacion, periodoLiquidacionSalud, periodoLiquidacionPension);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Boolean check. consultarPlanillasBase takes the same planilla and idTpAportante plus two
	 * paging values.
	 */
	public boolean validarExistenciaPlanillasBase(PlanillaAportanteDTO planillaAportante, Integer idTpAportante) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).validarExistenciaPlanillasBase(planillaAportante, idTpAportante);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * primerRegistro and numeroRegistros differ in name from the page and pageSize arguments
	 * elsewhere; both are passed unchanged.
	 */
	public PagedTableDTO<InformacionPlanillaDTO> consultarPlanillasBase(PlanillaAportanteDTO planillaAportante, Integer primerRegistro,Integer numeroRegistros,Integer idTpAportante) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarPlanillasBase(planillaAportante, primerRegistro, numeroRegistros, idTpAportante);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Takes no arguments and returns TpPlanillaVO values, from a different manager method than
	 * consultarTiposDePlanillaVigentes.
	 */
	public Collection<TpPlanillaVO> consultarTiposDePlanillaVigentesNoVigentes() throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarTiposDePlanillaVigentesNoVigentes();
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Planilla numbers arrive as an ArrayList of Strings, with the two paging values.
	 */
	public PagedTableDTO<PlanillaConsultadaSoporteListadoDTO> consultarPlanillasXNro(ArrayList<String> numeroPlanilla, Integer primerRegistro,Integer numeroRegistros) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarPlanillasXNro(numeroPlanilla, primerRegistro, numeroRegistros);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Takes no paging arguments, yet the result is still a PagedTableDTO.
	 */
	public PagedTableDTO<PlanillaConsultadaSoporteListadoDTO> consultarPnillaFiltroSinPaginar(ConsultarPlanillaSoporteFilterDTO conditions) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarPnillaFiltroSinPaginar(conditions);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Number-list counterpart of consultarPnillaFiltroSinPaginar, also with no paging arguments.
	 */
	public PagedTableDTO<PlanillaConsultadaSoporteListadoDTO> consultarPnillaXNroSinPaginar(ArrayList<String> numeroPlanilla) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarPnillaXNroSinPaginar(numeroPlanilla);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Takes the number list, aportante id and user id plus paging. generarReportePlanillasPB takes
	 * the same first three arguments.
	 */
	public PagedTableDTO<PlanillaConsultadaSoporteListadoDTO> consultarPlanillasPB(ArrayList<String> nroPlantilla, Long idAportante,Long idUsuario ,Integer primerRegistro,Integer numeroRegistros) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarPlanillasPB(nroPlantilla, idAportante, idUsuario, primerRegistro, numeroRegistros);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Returns the manager's String for the same number list and ids as consultarPlanillasPB.
	 */
	public String generarReportePlanillasPB(ArrayList<String> nroPlantilla,Long idAportante, Long idUsuario) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).generarReportePlanillasPB(nroPlantilla, idAportante, idUsuario);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Both range ends are forwarded as given; their order and inclusiveness are handled by the
	 * manager.
	 */
	public ResultadoReporteCuadreDiarioDTO consultarValoresReporteCuadreDiario(Calendar fechaPagoInicial,Calendar fechaPagoFinal) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarValoresReporteCuadreDiario(fechaPagoInicial, fechaPagoFinal);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Same date range as the cuadre report, plus an entity id.
	 */
	public Collection<ItemReporteEntidadFinancieraDTO> consultarValoresReporteTotalesPorEntidadFinanciera(Calendar fechaPagoInicial, Calendar fechaPagoFinal, Integer idEntidadFinanciera) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarValoresReporteTotalesPorEntidadFinanciera(fechaPagoInicial, fechaPagoFinal, idEntidadFinanciera);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * rutaGeneracionArchivo goes to the manager with the filter, and the manager's String is
	 * returned.
	 */
	public String generarArchivoConsultaGeneral(ConsultarPlanillaSoporteFilterDTO filtro,String rutaGeneracionArchivo) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).generarArchivoConsultaGeneral(filtro, rutaGeneracionArchivo);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Unlike the cotizantes XLS notification, this builds the manager with only the database
	 * connection, so no queue connection is opened or closed here. destinatario is typed Object.
	 */
	public void notificarGeneracionArchivoConsultaGeneralPlanillasXLS(Object destinatario,String identificacion, String rutaGeneracionArchivo) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new PlanillaConsultaMngr(conn).notificarGeneracionArchivoConsultaGeneralPlanillasXLS(destinatario, identificacion, rutaGeneracionArchivo);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Takes ConsultarPlanillaFilterDTO, not the soporte filter, and returns the manager's String.
	 */
	public String generarArchivoConsultaGeneralPE(ConsultarPlanillaFilterDTO filtro,String rutaGeneracionArchivo) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).generarArchivoConsultaGeneralPE(filtro, rutaGeneracionArchivo);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Returns a primitive int; no arguments are sent.
	 */
	public int obtenerdiasVigenciaPlanillaOtrosCanales() throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).obtenerdiasVigenciaPlanillaOtrosCanales();
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Id-only overload of the consolidated totals.
	 */
	public PlanillaTotalesDTO consultarTotalesPlanillaConsolidada(Long idPlanilla) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarTotalesPlanillaConsolidada(idPlanilla);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Dated overload of the consolidated totals; fechaCalculo is forwarded with the id.
	 */
	public PlanillaTotalesDTO consultarTotalesPlanillaConsolidada(Long idPlanilla, Calendar fechaCalculo) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarTotalesPlanillaConsolidada(idPlanilla, fechaCalculo);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Returns the PlanillaVO produced by the manager for the given numbering DTO.
	 */
	public PlanillaVO consultarUmbralNumeracionPlanilla(NumeracionOperadorDTO numeracionOperador) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarUmbralNumeracionPlanilla(numeracionOperador);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * firstResultIndex and maxResults are forwarded untouched with the filter.
	 */
	public PagedTableDTO<PlanillaConsolidadaListadoDTO> consultarListadoPlanillaConsolidadas(ConsultarPlanillaUnificadaFilterDTO filtro, Integer firstResultIndex,Integer maxResults) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarListadoPlanillaConsolidadas(filtro, firstResultIndex, maxResults);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Both the document number and the esPensionado flag go straight to the manager.
	 */
	public boolean consultarPlanillaPerteneceActivosPensionados(String nroDocumentoCotizante, boolean esPensionado) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarPlanillaPerteneceActivosPensionados(nroDocumentoCotizante, esPensionado);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Same as the plain export call, plus the list of edited rows.
	 */
	public Collection<PlanillaCotizanteDTO> consultarCotizantesDeUnaPlanillaParaExportarAXLSEdicionArchivo(Long numeroPlanilla, UsuarioAutenticadoDTOAbstract usuarioParaTrazabilidadExportarPlanillaSupervisado, ArrayList<PlanillaCotizanteDTO> planillaEditada) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarCotizantesDeUnaPlanillaParaExportarAXLSEdicionArchivo(numeroPlanilla, usuarioParaTrazabilidadExportarPlanillaSupervisado, planillaEditada);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * The four arguments reach the manager in declared order.
	 */
	public DetalleMadreSustVO validarMadreSustituta(String nroDocumento,String tipodocumento,Integer tipoCotizante,PlanillaAportanteDTO planilla) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).validarMadreSustituta(nroDocumento, tipodocumento, tipoCotizante, planilla);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * The period Calendar is forwarded as given.
	 */
	public boolean validarPeriodosMadresSutitutas(Calendar periodo) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).validarPeriodosMadresSutitutas(periodo);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * The cotizante list and period are forwarded together; the boolean answer comes from the
	 * manager.
	 */
	public boolean validarCotizantesIBCMayorIgual5SMMLV(ArrayList<PlanillaCotizanteDTO> planillacotizantes,Calendar periodo) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).validarCotizantesIBCMayorIgual5SMMLV(planillacotizantes, periodo);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Returns the manager's Long count for the planilla number.
	 */
	public Long consultarCantidadDeCotizantes(Long numeroPlanilla) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarCantidadDeCotizantes(numeroPlanilla);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * The id list is forwarded as given.
	 */
	public Collection<PlanillaCotizanteDTO> consultarListaPlanillaCotizante(ArrayList<Long> ids) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarListaPlanillaCotizante(ids);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * pagina and registros are primitive int, so they can never be null on their way to the
	 * manager.
	 */
	public Collection<InformacionBasicaCotizanteDTO> consultarInformacionBasicaCotizantesPorPlanilla(Long idPlanilla, int pagina, int registros) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).consultarInformacionBasicaCotizantesPorPlanilla(idPlanilla, pagina, registros);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Consulta si el cotizante esta registrado (lo usan las reglas de cotizante).
	 */
	public boolean consultarCotizanteRegistrado(CotizanteRegistradoDTO cotizante) throws ApplicationException {
		// Calls the manager's validarCotizanteRegistrado, the same method used by the bean's
		// validarCotizanteRegistrado.
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaConsultaMngr(conn).validarCotizanteRegistrado(cotizante);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Catches any Exception from close and only logs it, so this cleanup step never throws out of
	 * a finally block. The caller's null check keeps jms non-null here.
	 */
	private static void cerrar(JMSQueueConnection jms) {
		try {
			jms.close();
		} catch (Exception e) {
			// log4j's warn(Object) logs the exception as a message object, so its stack trace is
			// not written.
			logger.warn(e);
		}
	}

}
