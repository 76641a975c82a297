/*
 * Exposes the file-load operations of CargarArchivoMadresSustitutasSvc by handing each call to a
 * new CargarArchivoMadresSustitutasMngr. Every method follows the same steps: take a JDBC
 * connection from ConnectionFactory, build the Mngr on it, call the Mngr method of the same name
 * with the arguments unchanged, and close the connection with the inherited cerrar in a finally
 * block. The bean has no fields, so no connection or Mngr is reused between calls.
 */
package com.welvenex.pla.biz.ejb;

import com.raltetix.common.jee.ejb.CommonBean;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.common.jee.persistence.ConnectionFactory;
import com.raltetix.exception.ApplicationException;
import com.welvenex.pla.biz.CargarArchivoMadresSustitutasSvc;
import com.welvenex.pla.biz.mngr.CargarArchivoMadresSustitutasMngr;
import com.welvenex.pla.biz.transfer.CargueArchivoMadresSustitutasDTO;
import java.sql.Connection;
import java.util.Calendar;

/**
 * Session bean of CargarArchivoMadresSustitutasSvc: each call takes a connection from ConnectionFactory, runs CargarArchivoMadresSustitutasMngr on it and closes the connection.
 */
public class CargarArchivoMadresSustitutasBean extends CommonBean implements CargarArchivoMadresSustitutasSvc {

	/**
	 * Any ApplicationException from the Mngr reaches the caller only after the finally block has
	 * closed the connection.
	 */
	public void notificarCargueArchivoMadresSustitutas(CargueArchivoMadresSustitutasDTO cargueArchivoMadresSustitutasDTO) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new CargarArchivoMadresSustitutasMngr(conn).notificarCargueArchivoMadresSustitutas(cargueArchivoMadresSustitutasDTO);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * reemplazado goes to the Mngr untouched. This bean neither reads nor checks it.
	 */
	public void cargarArchivoMadresSustitutas(CargueArchivoMadresSustitutasDTO cargueArchivoMadresSustitutasDTO, boolean reemplazado) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new CargarArchivoMadresSustitutasMngr(conn).cargarArchivoMadresSustitutas(cargueArchivoMadresSustitutasDTO, reemplazado);
		} finally {
			cerrar(conn);
		}
	}

	public Long validarArchivoPeriodo(Calendar periodo) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// The Long is returned as the Mngr gives it, including null. The finally block still
			// runs before the return completes, so the connection is closed before the caller sees
			// the value.
			return new CargarArchivoMadresSustitutasMngr(conn).validarArchivoPeriodo(periodo);
		} finally {
			cerrar(conn);
		}
	}

	public void actualizarEstadoCargueArchivo(CargueArchivoMadresSustitutasDTO cargueArchivo) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new CargarArchivoMadresSustitutasMngr(conn).actualizarEstadoCargueArchivo(cargueArchivo);
		} finally {
			cerrar(conn);
		}
	}

	public PagedTableDTO<CargueArchivoMadresSustitutasDTO> consultarCargueArchivo(Calendar periodoConsulta, Integer paginaSolicitada, Integer registrosXPagina) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			// paginaSolicitada and registrosXPagina go straight to the Mngr. This bean does no
			// range or null check on either.
			return new CargarArchivoMadresSustitutasMngr(conn).consultarCargueArchivo(periodoConsulta, paginaSolicitada, registrosXPagina);
		} finally {
			cerrar(conn);
		}
	}

	public String generarArchivoConsulta(Long idSoiPeriodoMadreSust, String nombreArchivo) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new CargarArchivoMadresSustitutasMngr(conn).generarArchivoConsulta(idSoiPeriodoMadreSust, nombreArchivo);
		} finally {
			cerrar(conn);
		}
	}

}
