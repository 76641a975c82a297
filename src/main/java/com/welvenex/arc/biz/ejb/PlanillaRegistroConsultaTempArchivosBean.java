/*
 * Exposes the service's planilla operations as thin delegations: saving temporary and final
 * planillas, querying totals and obligatoriedad, validating health and risk obligatoriedad,
 * notifying users and changing the aportante class. Every method takes its own Connection, builds
 * a fresh PlanillaRegistroConsultaTempArchivosMngr on it, forwards its arguments unchanged and
 * returns whatever the manager returns. The bean keeps no fields, so two calls share nothing
 * except what the manager writes through its connection. An ApplicationException from the manager
 * reaches the caller unchanged, after cerrar has run.
 */
package com.welvenex.arc.biz.ejb;

import com.raltetix.common.jee.ejb.CommonBean;
import com.welvenex.arc.biz.PlanillaRegistroConsultaTempArchivosSvc;
import com.welvenex.arc.biz.mngr.PlanillaRegistroConsultaTempArchivosMngr;
import com.welvenex.arc.biz.transfer.ArchivoNotificacionDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesRiesgosProfesionalesDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesSaludDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaConsultadaDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalesDTO;
import com.welvenex.seg.biz.transfer.UsuarioAutenticadoDTOAbstract;
import com.raltetix.common.jee.persistence.ConnectionFactory;
import com.raltetix.exception.ApplicationException;

import java.sql.Connection;

/**
 * Session bean of PlanillaRegistroConsultaTempArchivosSvc: each call takes a connection from ConnectionFactory, runs
 * PlanillaRegistroConsultaTempArchivosMngr on it and closes the connection.
 */
public class PlanillaRegistroConsultaTempArchivosBean extends CommonBean implements PlanillaRegistroConsultaTempArchivosSvc {

	/**
	 * Saves the temporary planilla: both DTOs go to the manager unchanged, and the Long it returns
	 * is handed back as is.
	 */
	@Override
	public Long guardarPlanillaTemporalAportante(final PlanillaAportanteDTO planillaAportanteDTO, final PlanillaTotalesDTO planillaTotalesDTO) throws ApplicationException {
		// The connection is taken before the try, so if getConnection throws, nothing has been
		// opened and cerrar is not called.
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaRegistroConsultaTempArchivosMngr(conn).guardarPlanillaTemporalAportante(planillaAportanteDTO, planillaTotalesDTO);
		} finally {
			// cerrar runs in finally, so the connection is handed back whether the manager returns
			// a value or throws ApplicationException.
			cerrar(conn);
		}
	}

	/**
	 * The planilla id is passed through without a null check, so any handling of a null id is left
	 * to the manager.
	 */
	@Override
	public ObligatoriedadTotalesDTO consultarObligatoriedadTotales(final Long idPlanilla) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaRegistroConsultaTempArchivosMngr(conn).consultarObligatoriedadTotales(idPlanilla);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public PlanillaTotalesDTO consultarTotalesPlanilla(final Long idPlanilla) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaRegistroConsultaTempArchivosMngr(conn).consultarTotalesPlanilla(idPlanilla);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Builds a new manager per call instead of reusing one, so each manager only ever sees the
	 * connection opened for this call.
	 */
	@Override
	public PlanillaConsultadaDTO consultarPlanilla(final Long idPlanilla) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaRegistroConsultaTempArchivosMngr(conn).consultarPlanilla(idPlanilla);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * All six arguments, including the authenticated user and the file and aportante names, are
	 * forwarded in the same order, and the ArchivoNotificacionDTO the manager produces is returned
	 * to the caller.
	 */
	@Override
	public ArchivoNotificacionDTO guardarPlanillaDefinitivaAportante(final ArchivoNotificacionDTO archivoNotificacionDTO, final UsuarioAutenticadoDTOAbstract usuario, final PlanillaTotalesDTO planillaTotalesDTO, final String sucursal, final String nombreArchivo, final String nombreAportante) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaRegistroConsultaTempArchivosMngr(conn).guardarPlanillaDefinitivaAportante(archivoNotificacionDTO, usuario, planillaTotalesDTO, sucursal, nombreArchivo, nombreAportante);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * The three-argument form calls the manager's own three-argument overload, not this bean's
	 * four-argument one, so each call opens exactly one connection.
	 */
	@Override
	public ObligatoriedadTotalesDTO validarObligatoriedadSalud(final Long idPlanilla, ObligatoriedadTotalesDTO obligatoriedadTotales, ObligatoriedadTotalesSaludDTO obligatoriedadSalud) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaRegistroConsultaTempArchivosMngr(conn).validarObligatoriedadSalud(idPlanilla, obligatoriedadTotales, obligatoriedadSalud);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * dividirValores is forwarded untouched; what it changes in the result is decided by the
	 * manager.
	 */
	@Override
	public ObligatoriedadTotalesDTO validarObligatoriedadSalud(Long idPlanilla, ObligatoriedadTotalesDTO obligatoriedadTotales, ObligatoriedadTotalesSaludDTO obligatoriedadSalud, final boolean dividirValores) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaRegistroConsultaTempArchivosMngr(conn).validarObligatoriedadSalud(idPlanilla, obligatoriedadTotales, obligatoriedadSalud, dividirValores);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public ObligatoriedadTotalesDTO validarObligatoriedadRiesgos(Long idPlanilla, ObligatoriedadTotalesDTO obligatoriedadTotales, ObligatoriedadTotalesRiesgosProfesionalesDTO obligatoriedadRiesgos) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaRegistroConsultaTempArchivosMngr(conn).validarObligatoriedadRiesgos(idPlanilla, obligatoriedadTotales, obligatoriedadRiesgos);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Returns nothing, so only the manager's side effects matter; an ApplicationException from it
	 * still reaches the caller after cerrar.
	 */
	@Override
	public void notificarAUsuariosQueLaPlanillaEstaDisponibleParaPago(final Long idPlanilla, final Long idAportante, final String numeroIdentificacion, final Long idUsuarioRemitente, final Integer tipoNotificacion, final String nombreArchivo) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new PlanillaRegistroConsultaTempArchivosMngr(conn).notificarAUsuariosQueLaPlanillaEstaDisponibleParaPago(idPlanilla, idAportante, numeroIdentificacion, idUsuarioRemitente, tipoNotificacion, nombreArchivo);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Same split as the health overloads: the flag goes straight to the manager's four-argument
	 * validarObligatoriedadRiesgos.
	 */
	@Override
	public ObligatoriedadTotalesDTO validarObligatoriedadRiesgos(Long idPlanilla, ObligatoriedadTotalesDTO obligatoriedadTotales, ObligatoriedadTotalesRiesgosProfesionalesDTO obligatoriedadRiesgos, final boolean dividirValores) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new PlanillaRegistroConsultaTempArchivosMngr(conn).validarObligatoriedadRiesgos(idPlanilla, obligatoriedadTotales, obligatoriedadRiesgos, dividirValores);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * A void update with three arguments forwarded in order; no value is returned to check.
	 */
	@Override
	public void modificarClaseAportantePlanillaU(final Long idPlanilla, final Long idAportante, final String claseAportante) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new PlanillaRegistroConsultaTempArchivosMngr(conn).modificarClaseAportantePlanillaU(idPlanilla, idAportante, claseAportante);
		} finally {
			cerrar(conn);
		}
	}

}
