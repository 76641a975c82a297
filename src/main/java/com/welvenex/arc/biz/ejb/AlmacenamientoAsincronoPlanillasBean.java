/*
 * Exposes AlmacenamientoAsincronoPlanillasSvc as a session bean whose nine methods each build a
 * fresh AlmacenamientoAsincronoPlanillasMngr over their own connection, so separate calls never
 * share a connection or Mngr state. No queue connection is opened here, and the bean keeps no
 * fields.
 */
package com.welvenex.arc.biz.ejb;

import com.raltetix.common.jee.ejb.CommonBean;
import com.welvenex.arc.biz.AlmacenamientoAsincronoPlanillasSvc;
import com.welvenex.arc.biz.mngr.AlmacenamientoAsincronoPlanillasMngr;
import com.welvenex.arc.biz.model.SolicAlmacenamientoVO;
import com.raltetix.common.jee.persistence.ConnectionFactory;
import com.raltetix.exception.ApplicationException;

import java.sql.Connection;
import java.util.Collection;

/**
 * Session bean of AlmacenamientoAsincronoPlanillasSvc: each call takes a connection from
 * ConnectionFactory, runs AlmacenamientoAsincronoPlanillasMngr on it and closes the connection.
 */
public class AlmacenamientoAsincronoPlanillasBean extends CommonBean implements AlmacenamientoAsincronoPlanillasSvc {

	@Override
	public int contarPlanillasEnProcesoAlmacenamiento() throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// The int is evaluated inside the try, so it is fixed before cerrar(conn) runs in
			// finally.
			return new AlmacenamientoAsincronoPlanillasMngr(conn).contarPlanillasEnProcesoAlmacenamiento();
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public Collection<SolicAlmacenamientoVO> consultarSolicitudesAlmacenamientoPendientes(int cantidadPlanillasPendientes)
			throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// cantidadPlanillasPendientes reaches the Mngr unchanged; this bean does not reject
			// zero or negative values.
			return new AlmacenamientoAsincronoPlanillasMngr(conn).consultarSolicitudesAlmacenamientoPendientes(cantidadPlanillasPendientes);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public void actualizarEstadoSolicAlmacenamiento(SolicAlmacenamientoVO solic) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AlmacenamientoAsincronoPlanillasMngr(conn).actualizarEstadoSolicAlmacenamiento(solic);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public void actualizarSolicitudesEnProcesoAPendientes() throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AlmacenamientoAsincronoPlanillasMngr(conn).actualizarSolicitudesEnProcesoAPendientes();
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public void insertarSolicitudAlmacenamiento(SolicAlmacenamientoVO solic) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AlmacenamientoAsincronoPlanillasMngr(conn).insertarSolicitudAlmacenamiento(solic);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public void almacenarCotizantesPlanillaParaSolicitud(SolicAlmacenamientoVO solic) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AlmacenamientoAsincronoPlanillasMngr(conn).almacenarCotizantesPlanillaParaSolicitud(solic);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public void iniciarListenerAlmacenamientoAsincrono() throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// The connection goes to cerrar as soon as the Mngr returns, so anything the Mngr
			// leaves running afterwards must not rely on it.
			new AlmacenamientoAsincronoPlanillasMngr(conn).iniciarListenerAlmacenamientoAsincrono();
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public void iniciarWorkAlmacenamientoAsincrono(SolicAlmacenamientoVO solic) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// Same rule as iniciarListenerAlmacenamientoAsincrono: the connection is closed once
			// this call returns, whatever work the Mngr has started.
			new AlmacenamientoAsincronoPlanillasMngr(conn).iniciarWorkAlmacenamientoAsincrono(solic);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public void actualizarEstadoEnProceso(Collection<SolicAlmacenamientoVO> solics) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// The whole collection is handled in one Mngr call on one connection; an empty or null
			// collection is not screened here.
			new AlmacenamientoAsincronoPlanillasMngr(conn).actualizarEstadoEnProceso(solics);
		} finally {
			cerrar(conn);
		}
	}

}
