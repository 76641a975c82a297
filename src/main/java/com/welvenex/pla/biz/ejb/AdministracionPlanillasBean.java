/*
 * Exposes planilla administration operations as a session bean by delegating each call to a new
 * AdministracionPlanillasMngr built around a java.sql.Connection obtained for that call alone.
 * Each method acquires the connection, runs one Mngr method with its arguments passed through
 * unchanged, and releases the connection in a finally block, so no Mngr or connection survives
 * from one call to the next. inicioProcesoConsolidaPlanillaPorArchivoActivos is the only method
 * that also opens a JMS queue connection on COLA and hands it to the Mngr; it closes the queue
 * before the database connection. The only state held by the class is the static queue name and
 * logger.
 */
package com.welvenex.pla.biz.ejb;

import com.raltetix.common.jee.ejb.CommonBean;
import com.raltetix.common.jee.jms.JMSConnectionFactory;
import com.raltetix.common.jee.jms.JMSQueueConnection;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.common.jee.persistence.ConnectionFactory;
import com.raltetix.exception.ApplicationException;
import com.welvenex.apt.biz.model.ApteNormatividadVO;
import com.welvenex.apt.biz.transfer.AportanteDTO;
import com.welvenex.apt.biz.transfer.AportanteFilialDTO;
import com.welvenex.pla.biz.AdministracionPlanillasSvc;
import com.welvenex.pla.biz.mngr.AdministracionPlanillasMngr;
import com.welvenex.pla.biz.model.ListIbcMadreComVO;
import com.welvenex.pla.biz.model.PlanillaVO;
import com.welvenex.pla.biz.model.ProcPnllaUnificaVO;
import com.welvenex.pla.biz.model.ProcesoUnificacioVO;
import com.welvenex.pla.biz.model.SubTipoCotizanteVO;
import com.welvenex.pla.biz.model.TipoCotizanteVO;
import com.welvenex.pla.biz.model.TpPlanillaVO;
import com.welvenex.pla.biz.transfer.AdministrarPlanillaGeneralDTO;
import com.welvenex.pla.biz.transfer.ConsultarPlanillaSoporteFilterDTO;
import com.welvenex.pla.biz.transfer.PlanillaAsistidaDTO;
import com.welvenex.pla.biz.transfer.PlanillaConsolidadaListadoDTO;
import com.welvenex.pla.biz.transfer.PlanillaConsultadaSoporteListadoDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.transfer.ResponsableAportanteDTO;
import com.welvenex.pla.biz.transfer.ResponsableDTO;
import com.welvenex.pla.biz.transfer.SubTipoCotizanteDTO;
import com.welvenex.pla.biz.transfer.TipoCotizanteDTO;
import com.welvenex.pla.biz.transfer.TipoPlanillasDTO;
import com.welvenex.pla.biz.transfer.ValidacionArchivoConsolidacionDTO;
import com.welvenex.pla.biz.transfer.VencimientosPnllaAsistidaDTO;
import com.welvenex.pla.biz.type.PeriodoType;
import java.sql.Connection;
import java.util.Collection;
import org.apache.log4j.Logger;

/**
 * Session bean of AdministracionPlanillasSvc: each call takes a connection from ConnectionFactory, runs AdministracionPlanillasMngr on it and closes the connection (the asynchronous requests also open the JMSQueueConnection of the queue com.welvenex.pla.biz.AdministracionPlanillasSvcQueue and close it).
 */
public class AdministracionPlanillasBean extends CommonBean implements AdministracionPlanillasSvc {

	/** Cola en la que el Mngr deja los mensajes de sus procesos asincronos. */
	public static final String COLA = "com.welvenex.pla.biz.AdministracionPlanillasSvcQueue";

	/**
	 * Used only by cerrar(JMSQueueConnection) to record close failures as warnings; the other
	 * methods log nothing.
	 */
	private static final Logger logger = Logger.getLogger(AdministracionPlanillasBean.class.getName());

	/**
	 * The connection is taken before the try, so if ConnectionFactory.getConnection throws there
	 * is nothing to close and the exception propagates as is. The return expression is fully
	 * evaluated before finally runs, so the page is built while the connection is open and the
	 * connection has already been released by the time the caller holds the result.
	 */
	public PagedTableDTO<PlanillaConsultadaSoporteListadoDTO> consultarPlanillas(ConsultarPlanillaSoporteFilterDTO consultarPlanillaSoporteFilterDTO, Integer numPaginas, Integer regPaginas) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// A fresh Mngr is built on each call and discarded at its end, so no Mngr outlives the
			// connection it was given.
			return new AdministracionPlanillasMngr(conn).consultarPlanillas(consultarPlanillaSoporteFilterDTO, numPaginas, regPaginas);
		} finally {
			// Runs on normal return and on exception, including an ApplicationException from the
			// Mngr, so a failed query still releases the connection; the Mngr's exception
			// continues to the caller once cerrar returns normally.
			cerrar(conn);
		}
	}

	/**
	 * Paged overload: numPaginas and regPaginas go to the Mngr untouched, so any check on page
	 * number or page size, and what a null or zero value does, is decided there.
	 */
	public PagedTableDTO<AdministrarPlanillaGeneralDTO> consultarPlanilla(Long nroPlanilla, Integer numPaginas, Integer regPaginas) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdministracionPlanillasMngr(conn).consultarPlanilla(nroPlanilla, numPaginas, regPaginas);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Unpaged overload of the same lookup by nroPlanilla; it returns a whole Collection rather
	 * than a PagedTableDTO, so its size is bounded only by what the Mngr reads.
	 */
	public Collection<AdministrarPlanillaGeneralDTO> consultarPlanilla(Long nroPlanilla) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdministracionPlanillasMngr(conn).consultarPlanilla(nroPlanilla);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Unlike most write operations here, this one returns a Collection of
	 * AdministrarPlanillaGeneralDTO, the same type as consultarPlanilla(Long), taken straight from
	 * the Mngr.
	 */
	public Collection<AdministrarPlanillaGeneralDTO> cambiarModalidadAElectronica(Long idSoiPlanilla) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdministracionPlanillasMngr(conn).cambiarModalidadAElectronica(idSoiPlanilla);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Unpaged counterpart of the next overload; both take the same idSoiPlanilla and differ only
	 * in whether the Mngr returns everything or one page.
	 */
	public Collection<PlanillaCotizanteDTO> consultarCotizante(Long idSoiPlanilla) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdministracionPlanillasMngr(conn).consultarCotizante(idSoiPlanilla);
		} finally {
			cerrar(conn);
		}
	}

	public PagedTableDTO<PlanillaCotizanteDTO> consultarCotizante(Long idSoiPlanilla, Integer numPaginas, Integer regPaginas) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdministracionPlanillasMngr(conn).consultarCotizante(idSoiPlanilla, numPaginas, regPaginas);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Returns whatever String the Mngr produces; the bean neither inspects nor transforms it, and
	 * idUsuarioOrigen and ipOrigen are handed on with no null check here.
	 */
	public String deshabilitarPlanilla(Long idSoiPlanilla, Integer idSoiAplicacion, String idUsuarioOrigen, String ipOrigen) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdministracionPlanillasMngr(conn).deshabilitarPlanilla(idSoiPlanilla, idSoiAplicacion, idUsuarioOrigen, ipOrigen);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Same shape as deshabilitarPlanilla but keyed by a ResponsableDTO and idEntidadFinanciera
	 * instead of user and IP strings; all four arguments pass straight to the Mngr.
	 */
	public String deshabilitarPlanillaAsistida(Long idSoiPlanilla, ResponsableDTO responsableDTO, Integer idEntidadFinanciera, Integer idSoiAplicacion) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdministracionPlanillasMngr(conn).deshabilitarPlanillaAsistida(idSoiPlanilla, responsableDTO, idEntidadFinanciera, idSoiAplicacion);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * The whole collection of ids is handled in one Mngr call on one connection; an empty or null
	 * collection is passed through as is, so its effect depends on the Mngr.
	 */
	public void eliminarPlanilla(Collection<Long> idSoiPlanilla,Integer idSoiAplicacion, String idUsuarioOrigen, String ipUsuarioOrigen) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AdministracionPlanillasMngr(conn).eliminarPlanilla(idSoiPlanilla, idSoiAplicacion, idUsuarioOrigen, ipUsuarioOrigen);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * The returned ResponsableDTO comes from the Mngr, not from the argument, so callers should
	 * use it rather than assume the argument was updated.
	 */
	public ResponsableDTO adicionarResponsableLiquidacion(ResponsableDTO responsableDTO) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdministracionPlanillasMngr(conn).adicionarResponsableLiquidacion(responsableDTO);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Aportante, sucursales and normatividadesApt travel together in one call and are handled on a
	 * single connection; the Ind variant below takes no normatividadesApt.
	 */
	public ResponsableAportanteDTO modificarDatosAptEmpResponsableLiq(ResponsableDTO responsableDTO, AportanteDTO aportanteDTO, Collection<AportanteFilialDTO> sucursales, Collection<ApteNormatividadVO> normatividadesApt, Integer idSoiAplicacion, String cuenta, String ipUsuarioOrigen) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdministracionPlanillasMngr(conn).modificarDatosAptEmpResponsableLiq(responsableDTO, aportanteDTO, sucursales, normatividadesApt, idSoiAplicacion, cuenta, ipUsuarioOrigen);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Variant of modificarDatosAptEmpResponsableLiq without the normatividadesApt collection; the
	 * remaining arguments are forwarded in the same order.
	 */
	public ResponsableAportanteDTO modificarDatosAptIndResponsableLiq(ResponsableDTO responsableDTO, AportanteDTO aportanteDTO, Collection<AportanteFilialDTO> sucursales, Integer idSoiAplicacion, String cuenta, String ipUsuarioOrigen) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdministracionPlanillasMngr(conn).modificarDatosAptIndResponsableLiq(responsableDTO, aportanteDTO, sucursales, idSoiAplicacion, cuenta, ipUsuarioOrigen);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * planillas arrives as one String, not a collection, and is forwarded without parsing; its
	 * format is whatever the Mngr expects.
	 */
	public void deshabilitarPlanillasEnEstadoGuardada(String planillas) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AdministracionPlanillasMngr(conn).deshabilitarPlanillasEnEstadoGuardada(planillas);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * tpPlanillaVO serves as the filter of a paged query; numPagina and cantRegs are forwarded
	 * unchanged.
	 */
	public PagedTableDTO<TipoPlanillasDTO> consultarTipoPlanilla(TpPlanillaVO tpPlanillaVO, Integer numPagina, Integer cantRegs) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdministracionPlanillasMngr(conn).consultarTipoPlanilla(tpPlanillaVO, numPagina, cantRegs);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Create, edit and mark-not-current for TpPlanillaVO share one pattern: the data plus
	 * idSoiAplicacion, idUsuarioOrigen and ipUsuarioOrigen, passed through in the same order.
	 */
	public void crearTpPlanilla(TpPlanillaVO tpPlanillaVO, Integer idSoiAplicacion, String idUsuarioOrigen,String ipUsuarioOrigen) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AdministracionPlanillasMngr(conn).crearTpPlanilla(tpPlanillaVO, idSoiAplicacion, idUsuarioOrigen, ipUsuarioOrigen);
		} finally {
			cerrar(conn);
		}
	}

	public void editarTpPlanilla(TpPlanillaVO tpPlanillaVO, Integer idSoiAplicacion, String idUsuarioOrigen,String ipUsuarioOrigen) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AdministracionPlanillasMngr(conn).editarTpPlanilla(tpPlanillaVO, idSoiAplicacion, idUsuarioOrigen, ipUsuarioOrigen);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Every TpPlanillaVO in the collection is processed by one Mngr call on the same connection.
	 */
	public void marcarTipoPlanillaNoVigente(Collection<TpPlanillaVO> tiposPlanilla, Integer idSoiAplicacion, String idUsuarioOrigen,String ipUsuarioOrigen) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AdministracionPlanillasMngr(conn).marcarTipoPlanillaNoVigente(tiposPlanilla, idSoiAplicacion, idUsuarioOrigen, ipUsuarioOrigen);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Same paged-query pattern as consultarTipoPlanilla with a TipoCotizanteVO filter, while the
	 * create, edit and mark methods below take TipoCotizanteDTO instead.
	 */
	public PagedTableDTO<TipoCotizanteDTO> consultarTipoCotizante(TipoCotizanteVO tipoCotizanteVO, Integer numPagina, Integer cantRegs) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdministracionPlanillasMngr(conn).consultarTipoCotizante(tipoCotizanteVO, numPagina, cantRegs);
		} finally {
			cerrar(conn);
		}
	}

	public void editarTpCotizante(TipoCotizanteDTO tipoCotizanteDTO, Integer idSoiAplicacion, String idUsuarioOrigen,String ipUsuarioOrigen) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AdministracionPlanillasMngr(conn).editarTpCotizante(tipoCotizanteDTO, idSoiAplicacion, idUsuarioOrigen, ipUsuarioOrigen);
		} finally {
			cerrar(conn);
		}
	}

	public void crearTpCotizante(TipoCotizanteDTO tipoCotizanteDTO, Integer idSoiAplicacion, String idUsuarioOrigen,String ipUsuarioOrigen) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AdministracionPlanillasMngr(conn).crearTpCotizante(tipoCotizanteDTO, idSoiAplicacion, idUsuarioOrigen, ipUsuarioOrigen);
		} finally {
			cerrar(conn);
		}
	}

	public void marcarTipoCotizanteNoVigente(Collection<TipoCotizanteDTO> tiposCotizante, Integer idSoiAplicacion, String idUsuarioOrigen,String ipUsuarioOrigen) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AdministracionPlanillasMngr(conn).marcarTipoCotizanteNoVigente(tiposCotizante, idSoiAplicacion, idUsuarioOrigen, ipUsuarioOrigen);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * SubTipoCotizanteVO filters the query while the create, edit and mark methods take
	 * SubTipoCotizanteDTO, mirroring the tipo cotizante methods above.
	 */
	public PagedTableDTO<SubTipoCotizanteDTO> consultarSubTipoCotizante(SubTipoCotizanteVO subTipo, Integer numPagina, Integer cantRegs) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdministracionPlanillasMngr(conn).consultarSubTipoCotizante(subTipo, numPagina, cantRegs);
		} finally {
			cerrar(conn);
		}
	}

	public void crearSubTpCotizante(SubTipoCotizanteDTO subTipo, Integer idSoiAplicacion, String idUsuarioOrigen,String ipUsuarioOrigen) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AdministracionPlanillasMngr(conn).crearSubTpCotizante(subTipo, idSoiAplicacion, idUsuarioOrigen, ipUsuarioOrigen);
		} finally {
			cerrar(conn);
		}
	}

	public void editarSubTpCotizante(SubTipoCotizanteDTO subTipo, Integer idSoiAplicacion, String idUsuarioOrigen,String ipUsuarioOrigen) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AdministracionPlanillasMngr(conn).editarSubTpCotizante(subTipo, idSoiAplicacion, idUsuarioOrigen, ipUsuarioOrigen);
		} finally {
			cerrar(conn);
		}
	}

	public void marcarSubTipoCotizanteNoVigente(Collection<SubTipoCotizanteDTO> subTipo, Integer idSoiAplicacion, String idUsuarioOrigen,String ipUsuarioOrigen) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AdministracionPlanillasMngr(conn).marcarSubTipoCotizanteNoVigente(subTipo, idSoiAplicacion, idUsuarioOrigen, ipUsuarioOrigen);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Identification type and number are passed separately and unvalidated; the result is a whole
	 * Collection, not a page.
	 */
	public Collection<VencimientosPnllaAsistidaDTO> consultarVencimientosPlanillaAsistida(Integer idSoiTpIdentificacion, String numeroIdentificacion) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdministracionPlanillasMngr(conn).consultarVencimientosPlanillaAsistida(idSoiTpIdentificacion, numeroIdentificacion);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * numeroPlanilla is a String here while other lookups use Long ids; it is forwarded without
	 * conversion, so a value such as "00123" reaches the Mngr with its leading zeros intact.
	 */
	public PlanillaVO consultarPlanillaAsistidaPorNumeroPlanillaEstadoPendienteConfirmacion(String numeroPlanilla) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdministracionPlanillasMngr(conn).consultarPlanillaAsistidaPorNumeroPlanillaEstadoPendienteConfirmacion(numeroPlanilla);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Unlike consultarVencimientosPlanillaAsistida, idSoiTpIdentificacion is a String here; it,
	 * periodoLiquidacion and numeroAsistida are all forwarded unchanged.
	 */
	public Collection<PlanillaAsistidaDTO> consultarPlanillasAsistidas(String idSoiTpIdentificacion, String numeroIdentificacion, PeriodoType periodoLiquidacion, String numeroAsistida) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdministracionPlanillasMngr(conn).consultarPlanillasAsistidas(idSoiTpIdentificacion, numeroIdentificacion, periodoLiquidacion, numeroAsistida);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Opens and closes a connection like any other call and returns the Mngr's Integer, so a
	 * normal return also shows that ConnectionFactory could supply a connection.
	 */
	public Integer consultaTestService() throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdministracionPlanillasMngr(conn).consultaTestService();
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * The create, edit and delete methods for ListIbcMadreComVO each take the whole VO and return
	 * nothing, so a caller learns of failure only from an exception.
	 */
	public void crearValorMadreComunitaria(ListIbcMadreComVO listaMadreComVO) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AdministracionPlanillasMngr(conn).crearValorMadreComunitaria(listaMadreComVO);
		} finally {
			cerrar(conn);
		}
	}

	public void editarValorMadreComunitaria(ListIbcMadreComVO listaMadreComVO) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AdministracionPlanillasMngr(conn).editarValorMadreComunitaria(listaMadreComVO);
		} finally {
			cerrar(conn);
		}
	}

	public void eliminarValorMadreComunitaria(ListIbcMadreComVO listaMadreComVO) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AdministracionPlanillasMngr(conn).eliminarValorMadreComunitaria(listaMadreComVO);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * orderByAsc is a primitive boolean, so unlike the Integer paging arguments it can never be
	 * null when it reaches the Mngr.
	 */
	public PagedTableDTO<ListIbcMadreComVO> consultarValorMadreComunitaria(ListIbcMadreComVO listaMadreComVO, Integer numPagina, Integer cantRegs, boolean orderByAsc) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdministracionPlanillasMngr(conn).consultarValorMadreComunitaria(listaMadreComVO, numPagina, cantRegs, orderByAsc);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Acts on all assisted planillas of one idSoiAportante in a single Mngr call on one
	 * connection.
	 */
	public void deshabilitarPlanillasAsisitidas(Long idSoiAportante) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AdministracionPlanillasMngr(conn).deshabilitarPlanillasAsisitidas(idSoiAportante);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Returns PlanillaVO model objects rather than DTOs, in one unpaged Collection.
	 */
	public Collection<PlanillaVO> consultarGuardadas(Long idSoiAportante) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdministracionPlanillasMngr(conn).consultarGuardadas(idSoiAportante);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Same shape as eliminarPlanilla: the whole id collection and the audit arguments go to one
	 * Mngr call.
	 */
	public void eliminarPlanillaConsolidada(Collection<Long> idSoiPlanilla, Integer idSoiAplicacion, String idUsuarioOrigen,String ipUsuarioOrigen) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AdministracionPlanillasMngr(conn).eliminarPlanillaConsolidada(idSoiPlanilla, idSoiAplicacion, idUsuarioOrigen, ipUsuarioOrigen);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * The bean returns nothing, so a caller sees the outcome only through errValidaCn itself, an
	 * exception, or what the Mngr writes through the connection.
	 */
	public void validarArchivoPlanillasConsolidar(ValidacionArchivoConsolidacionDTO errValidaCn) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AdministracionPlanillasMngr(conn).validarArchivoPlanillasConsolidar(errValidaCn);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * conn is taken before the try and jms inside it, so if getQueueConnection throws, jms stays
	 * null and the finally still closes conn.
	 */
	public ProcesoUnificacioVO inicioProcesoConsolidaPlanillaPorArchivoActivos(ValidacionArchivoConsolidacionDTO validaArchivoCn) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		// Starts as null so the finally can tell whether the queue connection was ever opened.
		JMSQueueConnection jms = null;
		try {
			jms = JMSConnectionFactory.getQueueConnection(COLA);
			// The only Mngr built with both connections; its ProcesoUnificacioVO is evaluated
			// before finally runs, so both connections are closed by the time the caller receives
			// it.
			return new AdministracionPlanillasMngr(conn, jms).inicioProcesoConsolidaPlanillaPorArchivoActivos(validaArchivoCn);
		} finally {
			// Skips closing when the queue connection was never obtained, so a failed open is not
			// also logged as a close failure.
			if (jms != null) {
				cerrar(jms);
			}
			// The database connection is closed after the queue connection, and cerrar(jms)
			// swallows its exceptions, so a JMS close failure cannot skip this line.
			cerrar(conn);
		}
	}

	/**
	 * Takes idArchivoProceso and returns the same ProcesoUnificacioVO type as the start method,
	 * but opens no queue connection, only the database one.
	 */
	public ProcesoUnificacioVO consultarEstadoProcesoConsolidaPlanillaPorArchivoActivos(Long idArchivoProceso) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdministracionPlanillasMngr(conn).consultarEstadoProcesoConsolidaPlanillaPorArchivoActivos(idArchivoProceso);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Paged overload returning listing DTOs; the Collection<Long> overload below takes only the
	 * first two arguments, and activo, being a primitive boolean, always has a value.
	 */
	public PagedTableDTO<PlanillaConsolidadaListadoDTO> consultarPlanillasUnificacionArchivo(Long idProcesoPnlllaUnifica, boolean activo, Integer numPagina, Integer cantRegs, String nombreArchivoInicialSubido) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdministracionPlanillasMngr(conn).consultarPlanillasUnificacionArchivo(idProcesoPnlllaUnifica, activo, numPagina, cantRegs, nombreArchivoInicialSubido);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Hands the whole ProcesoUnificacioVO to the Mngr on a database connection only; no queue
	 * connection is opened for this update.
	 */
	public void actualizarEstadoProcesoConsolidacionPorArchivo(ProcesoUnificacioVO procUnificaVO) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AdministracionPlanillasMngr(conn).actualizarEstadoProcesoConsolidacionPorArchivo(procUnificaVO);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Takes an already built page pt instead of querying by id, along with the file name and
	 * idSoiAportante, and returns the Mngr's String as is.
	 */
	public String generarExcelInformePrevioPagoUnificado(PagedTableDTO<PlanillaConsolidadaListadoDTO> pt, String nombreArchivoConsolidar,Long idSoiAportante) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdministracionPlanillasMngr(conn).generarExcelInformePrevioPagoUnificado(pt, nombreArchivoConsolidar, idSoiAportante);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Forwards one ProcPnllaUnificaVO to the Mngr; nothing is returned, so failure shows only as
	 * an exception.
	 */
	public void eliminarPlanillaProcesoConsolidacionPorArchivo(ProcPnllaUnificaVO procPnllaVO) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AdministracionPlanillasMngr(conn).eliminarPlanillaProcesoConsolidacionPorArchivo(procPnllaVO);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * The Mngr's Integer is returned as is, with no default supplied for null.
	 */
	public Integer contienePlanillasAsistidas(Long idSoiPnllaUnifica) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdministracionPlanillasMngr(conn).contienePlanillasAsistidas(idSoiPnllaUnifica);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Same idProcesoPnlllaUnifica and activo as the paged overload, but the Mngr returns bare Long
	 * values in one Collection.
	 */
	public Collection<Long> consultarPlanillasUnificacionArchivo(Long idProcesoPnlllaUnifica, boolean activo) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdministracionPlanillasMngr(conn).consultarPlanillasUnificacionArchivo(idProcesoPnlllaUnifica, activo);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Catches any Exception from close and logs it as a warning instead of rethrowing, so a close
	 * failure cannot replace the method's result or its pending exception, and in the one caller
	 * the database connection still closes next. Because it catches Exception, a null argument
	 * would also end up as a logged warning rather than an error.
	 */
	private static void cerrar(JMSQueueConnection jms) {
		try {
			jms.close();
		} catch (Exception e) {
			// Logs the exception object at warn level; nothing is rethrown, so the caller cannot
			// tell the close failed.
			logger.warn(e);
		}
	}

}
