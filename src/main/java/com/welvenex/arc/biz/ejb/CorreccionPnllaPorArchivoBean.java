/*
 * Exposes CorreccionPnllaPorArchivoSvc as a session bean with no fields. Every method builds a new
 * CorreccionPnllaPorArchivoMngr on its own connection and returns or throws whatever the Mngr
 * does. Each call closes its connection before returning, so a caller chaining methods gets a
 * separate connection per step. One example is feeding the ResultadoCorreccionEstructuraArchDTO
 * from corregirErroresEstructuraPlanillaPorArchivo into
 * insertarActualizarRegistrosArchivoEnTemporales or registrarResultadosFase1EnBd. The same holds
 * for consultarDatosCreacionArchivoPlano, whose DatosEscrituraArchEntrada result is the type
 * crearArchivoPlanoCorregido accepts. No queue connection is used anywhere in this bean.
 */
package com.welvenex.arc.biz.ejb;

import com.raltetix.common.jee.ejb.CommonBean;
import com.welvenex.arc.biz.CorreccionPnllaPorArchivoSvc;
import com.welvenex.arc.biz.mngr.CorreccionPnllaPorArchivoMngr;
import com.welvenex.arc.biz.model.CorrErrorFase2VO;
import com.welvenex.arc.biz.model.ErrorCorrFase1VO;
import com.welvenex.arc.biz.r1747.model.bean.DatosEscrituraArchEntrada;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT01;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT05;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT06;
import com.welvenex.arc.biz.transfer.ArchivoEnProcesoDTO;
import com.welvenex.arc.biz.transfer.ArchivoNotificacionDTO;
import com.welvenex.arc.biz.transfer.CorreccionCampoR1747DTO;
import com.welvenex.arc.biz.transfer.ResultadoCorreccionEstructuraArchDTO;
import com.welvenex.arc.biz.transfer.ResultadoValidacionRegistro2DTO;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.common.jee.persistence.ConnectionFactory;
import com.raltetix.exception.ApplicationException;

import java.sql.Connection;
import java.util.Collection;

/**
 * Session bean of CorreccionPnllaPorArchivoSvc: each call takes a connection from ConnectionFactory, runs
 * CorreccionPnllaPorArchivoMngr on it and closes the connection.
 */
public class CorreccionPnllaPorArchivoBean extends CommonBean implements CorreccionPnllaPorArchivoSvc {

	@Override
	public ResultadoCorreccionEstructuraArchDTO corregirErroresEstructuraPlanillaPorArchivo(ArchivoEnProcesoDTO archivoEnProceso) throws ApplicationException {
		// Taken before the try; if getConnection throws, no Mngr is built and nothing needs
		// closing.
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new CorreccionPnllaPorArchivoMngr(conn).corregirErroresEstructuraPlanillaPorArchivo(archivoEnProceso);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * final on idPlanilla only stops reassignment inside this method; callers see no difference.
	 */
	@Override
	public Integer consultarEstadoProcesoCorreccionPlanilla(final Long idPlanilla) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// The Integer is returned as the Mngr produces it, so a null status reaches the caller
			// unchanged.
			return new CorreccionPnllaPorArchivoMngr(conn).consultarEstadoProcesoCorreccionPlanilla(idPlanilla);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public PagedTableDTO<ErrorCorrFase1VO> consultarListadoErroresFase1(ErrorCorrFase1VO errorFase1VO, Integer numeroPagina, Integer tamanoPagina) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// numeroPagina and tamanoPagina are boxed Integers passed through without range or
			// null checks; this bean applies no paging rule of its own.
			return new CorreccionPnllaPorArchivoMngr(conn).consultarListadoErroresFase1(errorFase1VO, numeroPagina, tamanoPagina);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public String descargarErroresFase1(final Long idPlanilla, final boolean esArchivoErroresLimpio) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// esArchivoErroresLimpio is forwarded untouched and used nowhere else in this bean;
			// the returned String comes back as is.
			return new CorreccionPnllaPorArchivoMngr(conn).descargarErroresFase1(idPlanilla, esArchivoErroresLimpio);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public PlanillaRegT02 consultarDatosCorreccionManualFase2(String tipoRegistro, Long idPlanilla, Long idRegistro) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// The return type is PlanillaRegT02 whatever tipoRegistro holds; tipoRegistro is only
			// forwarded.
			return new CorreccionPnllaPorArchivoMngr(conn).consultarDatosCorreccionManualFase2(tipoRegistro, idPlanilla, idRegistro);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public String aplanarRegistroTp1(PlanillaRegT01 registroT01) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// There is one method per record type, T01, T02, T05 and T06. Each opens its own
			// connection and returns the Mngr's String for the given record.
			return new CorreccionPnllaPorArchivoMngr(conn).aplanarRegistroTp1(registroT01);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public String aplanarRegistroTp2(PlanillaRegT02 registroT02) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new CorreccionPnllaPorArchivoMngr(conn).aplanarRegistroTp2(registroT02);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public String aplanarRegistroTp5(PlanillaRegT05 registroT05) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new CorreccionPnllaPorArchivoMngr(conn).aplanarRegistroTp5(registroT05);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public String aplanarRegistroTp6(PlanillaRegT06 registroT06) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new CorreccionPnllaPorArchivoMngr(conn).aplanarRegistroTp6(registroT06);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public ResultadoValidacionRegistro2DTO validarRegistro2Individual(final Long idPlanilla, final PlanillaRegT02 registroT02, final ArchivoNotificacionDTO archivoNotificacion) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// final on the three parameters only prevents reassignment in this body; the DTO
			// result comes straight from the Mngr.
			return new CorreccionPnllaPorArchivoMngr(conn).validarRegistro2Individual(idPlanilla, registroT02, archivoNotificacion);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public void aceptarCorreccionesAutomaticas(ArchivoNotificacionDTO archivoNotificacion) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Returns nothing, so any failure reaches the caller as an exception thrown by the
			// Mngr, after cerrar(conn) has run.
			new CorreccionPnllaPorArchivoMngr(conn).aceptarCorreccionesAutomaticas(archivoNotificacion);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public String descargarErroresFase2(final Long idPlanilla, final boolean esArchivoErroresLimpio) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new CorreccionPnllaPorArchivoMngr(conn).descargarErroresFase2(idPlanilla, esArchivoErroresLimpio);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public PagedTableDTO<CorreccionCampoR1747DTO> consultarErroresNoCorregiblesFase2(CorreccionCampoR1747DTO correccionCampoR1747DTO, Integer numeroPagina, Integer tamanoPagina) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Paging arguments pass through unchecked, as in consultarListadoErroresFase1.
			return new CorreccionPnllaPorArchivoMngr(conn).consultarErroresNoCorregiblesFase2(correccionCampoR1747DTO, numeroPagina, tamanoPagina);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public PagedTableDTO<CorreccionCampoR1747DTO> consultarErroresCorregiblesFase2(Long idPlanilla, Integer numeroPagina, Integer tamanoPagina) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Only the planilla id and paging values are forwarded; unlike
			// consultarErroresNoCorregiblesFase2, no filter DTO is taken.
			return new CorreccionPnllaPorArchivoMngr(conn).consultarErroresCorregiblesFase2(idPlanilla, numeroPagina, tamanoPagina);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public void eliminarCotizantesCorrecciones(Collection idCotizantesValidados, final Long idPlanilla) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// idCotizantesValidados is a raw Collection, so its element type is not checked at
			// compile time; this bean does not screen out empty or null input.
			new CorreccionPnllaPorArchivoMngr(conn).eliminarCotizantesCorrecciones(idCotizantesValidados, idPlanilla);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public DatosEscrituraArchEntrada consultarDatosCreacionArchivoPlano(Long idPlanilla) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new CorreccionPnllaPorArchivoMngr(conn).consultarDatosCreacionArchivoPlano(idPlanilla);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public void crearArchivoPlanoCorregido(DatosEscrituraArchEntrada datosEscrituraArchEntrada) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// The only signal of success is that no exception escapes.
			new CorreccionPnllaPorArchivoMngr(conn).crearArchivoPlanoCorregido(datosEscrituraArchEntrada);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public PagedTableDTO<CorrErrorFase2VO> consultarErroresFase2(final Long idPlanilla, Integer numeroPagina, Integer tamanoPagina) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Paging arguments pass through unchecked; the page type here is CorrErrorFase2VO
			// rather than CorreccionCampoR1747DTO.
			return new CorreccionPnllaPorArchivoMngr(conn).consultarErroresFase2(idPlanilla, numeroPagina, tamanoPagina);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public Long consultarCantidadErroresFase2(final Long idPlanilla) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Boxed Long, so a null count from the Mngr is passed on rather than turned into zero.
			return new CorreccionPnllaPorArchivoMngr(conn).consultarCantidadErroresFase2(idPlanilla);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public Long consultarCantidadErroresNoCorregiblesFase2(final Long idPlanilla) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new CorreccionPnllaPorArchivoMngr(conn).consultarCantidadErroresNoCorregiblesFase2(idPlanilla);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public void rechazarCorreccionAutomaticasFase2(final Long idPlanilla) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// idPlanilla is forwarded unchanged; the bean adds no check that the planilla exists.
			new CorreccionPnllaPorArchivoMngr(conn).rechazarCorreccionAutomaticasFase2(idPlanilla);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public void insertarActualizarRegistrosArchivoEnTemporales(final ResultadoCorreccionEstructuraArchDTO resultadoCorreccionEstructuraArchDTO) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Any transaction behaviour comes from the container and the Mngr; this bean sets no
			// transaction attribute on this or any other method.
			new CorreccionPnllaPorArchivoMngr(conn).insertarActualizarRegistrosArchivoEnTemporales(resultadoCorreccionEstructuraArchDTO);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public void registrarResultadosFase1EnBd(final ResultadoCorreccionEstructuraArchDTO resultadoCorreccionEstructuraArchDTO) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Takes the same DTO type as insertarActualizarRegistrosArchivoEnTemporales, but
			// nothing here ties the two calls together or orders them.
			new CorreccionPnllaPorArchivoMngr(conn).registrarResultadosFase1EnBd(resultadoCorreccionEstructuraArchDTO);
		} finally {
			cerrar(conn);
		}
	}

}
