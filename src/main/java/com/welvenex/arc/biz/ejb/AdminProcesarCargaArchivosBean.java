/*
 * Exposes the file-load service as a session bean whose methods each delegate one call to a newly
 * built AdminProcesarCargaArchivosMngr, so nothing the Mngr holds outlives a call and the bean
 * keeps no state apart from its logger. Three methods also hand the Mngr a queue connection:
 * notificarNuevoProcesoValidaryGuardarArchivo uses ProcesarCargaArchivosSvcQueue, and both
 * notificarGuardarCotizantesDeUnArchivo overloads use AlmacenarCotizantesPorArchivosSvcQueue. The
 * finally blocks release the queue before the database connection, whether the Mngr returns or
 * throws. Only actualizarProcesoOcurrioUnErrorSobreUnaPlanillaPorArchivo declares a transaction
 * attribute of its own.
 */
package com.welvenex.arc.biz.ejb;

import com.raltetix.common.jee.ejb.CommonBean;
import com.welvenex.apt.biz.model.AportanteVO;
import com.welvenex.arc.biz.AdminProcesarCargaArchivosSvc;
import com.welvenex.arc.biz.mngr.AdminProcesarCargaArchivosMngr;
import com.welvenex.arc.biz.model.ValidacionArchivoVO;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT01;
import com.welvenex.arc.biz.r1747.util.ValidacionArchivoDataSource;
import com.welvenex.arc.biz.transfer.ArchivoCotizantesEnProcesoDTO;
import com.welvenex.arc.biz.transfer.ArchivoEnProcesoConsultaDTO;
import com.welvenex.arc.biz.transfer.ArchivoNotificacionDTO;
import com.welvenex.arc.biz.transfer.ArchivoNotificacionResultadoDTO;
import com.welvenex.arc.biz.transfer.PlanillaArchivoEstadoAlmacenamientoDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.seg.biz.model.UsuarioVO;
import com.raltetix.common.jee.jms.JMSConnectionFactory;
import com.raltetix.common.jee.jms.JMSQueueConnection;
import com.raltetix.common.jee.persistence.ConnectionFactory;
import com.raltetix.exception.ApplicationException;

import java.sql.Connection;
import java.util.Collection;

import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;

import org.apache.log4j.Logger;

/**
 * Session bean of AdminProcesarCargaArchivosSvc: each call takes a connection from ConnectionFactory, runs
 * AdminProcesarCargaArchivosMngr on it and closes the connection. Methods that send a message open the queue
 * connection the Mngr needs and close it too.
 */
public class AdminProcesarCargaArchivosBean extends CommonBean implements AdminProcesarCargaArchivosSvc {

	/**
	 * Used only by cerrar(JMSQueueConnection), to record close failures that are otherwise
	 * dropped.
	 */
	private static final Logger logger = Logger.getLogger(AdminProcesarCargaArchivosBean.class.getName());

	@Override
	public ArchivoNotificacionResultadoDTO notificarNuevoProcesoValidaryGuardarArchivo(ArchivoNotificacionDTO archivoNotificacion) throws ApplicationException {
		// Obtained before the try, so when getConnection throws nothing has been opened and no
		// finally block runs. This class declares only the queue overload of cerrar, so the
		// cerrar(Connection) used below is inherited.
		Connection conn = ConnectionFactory.getConnection();
		// Null until getQueueConnection succeeds, so the finally block may call cerrar(jms) after
		// a failed lookup; the private cerrar skips null.
		JMSQueueConnection jms = null;
		try {
			jms = JMSConnectionFactory.getQueueConnection("com.welvenex.arc.biz.ProcesarCargaArchivosSvcQueue");
			// The Mngr uses both resources, but this method keeps ownership and closes them. The
			// returned DTO is computed first and reaches the caller only after the finally block
			// has run.
			return new AdminProcesarCargaArchivosMngr(conn, jms).notificarNuevoProcesoValidaryGuardarArchivo(archivoNotificacion);
		} finally {
			// Queue first, then connection. Because cerrar(jms) catches every Exception from
			// close, a failing queue close cannot keep cerrar(conn) from running.
			cerrar(jms);
			cerrar(conn);
		}
	}

	@Override
	public ArchivoEnProcesoConsultaDTO consultarProcesoValidarYGuardarArchivo(ArchivoEnProcesoConsultaDTO archivoEnProcesoConsulta) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// No message is sent here, so the single-argument Mngr constructor is used and only
			// the database connection needs closing.
			return new AdminProcesarCargaArchivosMngr(conn).consultarProcesoValidarYGuardarArchivo(archivoEnProcesoConsulta);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public ArchivoCotizantesEnProcesoDTO notificarGuardarCotizantesDeUnArchivo(ArchivoCotizantesEnProcesoDTO archivoCotizantesEnProceso) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		JMSQueueConnection jms = null;
		try {
			// AlmacenarCotizantesPorArchivosMDBean, documented as this queue's consumer, casts
			// each message payload to ArchivoCotizantesEnProcesoDTO.
			jms = JMSConnectionFactory.getQueueConnection("com.welvenex.arc.biz.AlmacenarCotizantesPorArchivosSvcQueue");
			return new AdminProcesarCargaArchivosMngr(conn, jms).notificarGuardarCotizantesDeUnArchivo(archivoCotizantesEnProceso);
		} finally {
			cerrar(jms);
			cerrar(conn);
		}
	}

	@Override
	public ArchivoCotizantesEnProcesoDTO notificarGuardarCotizantesDeUnArchivo(ArchivoNotificacionDTO archivoNotificacion) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		JMSQueueConnection jms = null;
		try {
			// Same queue as the overload above. Overload resolution on the argument type, here
			// ArchivoNotificacionDTO, picks the matching Mngr method.
			jms = JMSConnectionFactory.getQueueConnection("com.welvenex.arc.biz.AlmacenarCotizantesPorArchivosSvcQueue");
			return new AdminProcesarCargaArchivosMngr(conn, jms).notificarGuardarCotizantesDeUnArchivo(archivoNotificacion);
		} finally {
			cerrar(jms);
			cerrar(conn);
		}
	}

	@Override
	public void actualizarProcesoSobreUnaPlanillaPorArchivo(ArchivoEnProcesoConsultaDTO archivoEnProcesoConsulta) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AdminProcesarCargaArchivosMngr(conn).actualizarProcesoSobreUnaPlanillaPorArchivo(archivoEnProcesoConsulta);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * REQUIRES_NEW makes the container suspend any caller transaction and run this method in a new
	 * one. Error state recorded here can therefore commit even if the caller's transaction later
	 * rolls back. No other method in this bean sets its own attribute.
	 */
	@Override
	@TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
	public void actualizarProcesoOcurrioUnErrorSobreUnaPlanillaPorArchivo(ArchivoEnProcesoConsultaDTO archivoEnProcesoConsulta) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AdminProcesarCargaArchivosMngr(conn).actualizarProcesoOcurrioUnErrorSobreUnaPlanillaPorArchivo(archivoEnProcesoConsulta);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public AportanteVO actualizarNombreAportante(Long idAportante, String numeroIdentificacion, ArchivoNotificacionDTO archivoNotificacion) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdminProcesarCargaArchivosMngr(conn).actualizarNombreAportante(idAportante, numeroIdentificacion, archivoNotificacion);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public void almacenarCotizantes(Collection planillaCotizantes, ArchivoCotizantesEnProcesoDTO archivoCotizantesEnProceso, ValidacionArchivoVO vo) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// planillaCotizantes is a raw Collection, so nothing here checks its element type. The
			// caller must supply what the Mngr expects, and this bean does not screen out an empty
			// or null collection.
			new AdminProcesarCargaArchivosMngr(conn).almacenarCotizantes(planillaCotizantes, archivoCotizantesEnProceso, vo);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public void actualizarPlanillaArchivoGuardadaCompletamente(PlanillaArchivoEstadoAlmacenamientoDTO planillaArchivoEstadoAlmacenamiento) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AdminProcesarCargaArchivosMngr(conn).actualizarPlanillaArchivoGuardadaCompletamente(planillaArchivoEstadoAlmacenamiento);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public String obtenerSubDirectorioTemporalCarguePlanilla(String nombreArchivo) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// nombreArchivo goes to the Mngr unchecked, and its String result, null included, is
			// returned as is.
			return new AdminProcesarCargaArchivosMngr(conn).obtenerSubDirectorioTemporalCarguePlanilla(nombreArchivo);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public String actualizarCotizantesArchivoPlano(Collection cotizantesNuevos, Collection cotizantesExistentes, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdminProcesarCargaArchivosMngr(conn).actualizarCotizantesArchivoPlano(cotizantesNuevos, cotizantesExistentes, planillaAportante);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public String validarRegistroT01NuevoArchivo(PlanillaAportanteDTO planillaAportante, UsuarioVO usuario, String rutaArchivoPlano) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// usuario and rutaArchivoPlano are passed through as given; this bean performs no
			// check on them.
			return new AdminProcesarCargaArchivosMngr(conn).validarRegistroT01NuevoArchivo(planillaAportante, usuario, rutaArchivoPlano);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public String agregarCotizantesArchivoPlano(String archivoPlanoNombreRuta, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdminProcesarCargaArchivosMngr(conn).agregarCotizantesArchivoPlano(archivoPlanoNombreRuta, planillaAportante);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public Collection<PlanillaCotizanteDTO> obtenerListaCotizantesArchivo(String rutaArchivoPlano, PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// The collection is built while the connection is open but returned after cerrar(conn)
			// has run, so later use of it cannot go through this call's connection.
			return new AdminProcesarCargaArchivosMngr(conn).obtenerListaCotizantesArchivo(rutaArchivoPlano, planillaAportante);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public ValidacionArchivoDataSource obtenerConfiguracionParaValidacionArchivoPlano(PlanillaAportanteDTO planillaAportante) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdminProcesarCargaArchivosMngr(conn).obtenerConfiguracionParaValidacionArchivoPlano(planillaAportante);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public PlanillaAportanteDTO getPlanillaAportanteDTOFromRegT01(PlanillaRegT01 planillaRegT01, Long idAportante, Long idPlanillaU02) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdminProcesarCargaArchivosMngr(conn).getPlanillaAportanteDTOFromRegT01(planillaRegT01, idAportante, idPlanillaU02);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Catches any Exception from close, runtime ones included, logs it at warn level and drops it.
	 * Closing inside a finally block therefore never replaces the method's result or an exception
	 * already propagating.
	 */
	private static void cerrar(JMSQueueConnection jms) {
		if (jms != null) {
			try {
				jms.close();
			} catch (Exception e) {
				logger.warn(e);
			}
		}
	}
}
