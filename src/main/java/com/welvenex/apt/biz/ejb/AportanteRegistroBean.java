/*
 * Forwards the registration writes for aportantes and tipos de accion to AportanteRegistroMngr.
 * Each method passes its arguments unchanged and returns the manager's Long id, or nothing. The
 * bean keeps no fields, so calls never share state here.
 */
package com.welvenex.apt.biz.ejb;

import com.raltetix.common.jee.ejb.CommonBean;
import com.welvenex.apt.biz.AportanteRegistroSvc;
import com.welvenex.apt.biz.mngr.AportanteRegistroMngr;
import com.welvenex.apt.biz.model.AportanteVO;
import com.welvenex.apt.biz.model.FilialVO;
import com.welvenex.apt.biz.model.TipoAccionVO;
import com.welvenex.apt.biz.transfer.AportanteFilialDTO;
import com.welvenex.apt.biz.transfer.UsuarioAdministradorAportanteDTO;
import com.welvenex.common.biz.transfer.UsuarioAplicacionDTO;
import com.welvenex.seg.biz.transfer.InformacionAportantePlanillaDTO;
import com.raltetix.common.jee.persistence.ConnectionFactory;
import com.raltetix.exception.ApplicationException;

import java.sql.Connection;
import java.util.Collection;

/**
 * Session bean of AportanteRegistroSvc: each call takes a connection from ConnectionFactory,
 * runs AportanteRegistroMngr on it and closes the connection.
 */
public class AportanteRegistroBean extends CommonBean implements AportanteRegistroSvc {

	/**
	 * isSedeLocal and the typed Collection<FilialVO> are what set this apart from
	 * almacenarAportanteIndependiente below. Both reach the manager as given.
	 */
	@Override
	public Long almacenarAportanteEmpresa(UsuarioAplicacionDTO usuario, AportanteVO aportanteVO, Collection<FilialVO>collFilial, UsuarioAdministradorAportanteDTO usuarioAdminDTO, boolean isSedeLocal) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AportanteRegistroMngr(conn).almacenarAportanteEmpresa(usuario, aportanteVO, collFilial, usuarioAdminDTO, isSedeLocal);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * collFilial is a raw Collection, so the compiler does not check its element type before it
	 * reaches the manager.
	 */
	@Override
	public Long almacenarAportanteIndependiente(UsuarioAplicacionDTO usuario, AportanteVO aportanteVO, Collection collFilial, UsuarioAdministradorAportanteDTO usuarioAdminDTO) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AportanteRegistroMngr(conn).almacenarAportanteIndependiente(usuario, aportanteVO, collFilial, usuarioAdminDTO);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * colFiliales is typed as AportanteFilialDTO rather than FilialVO. The Long id comes from the
	 * manager unchanged.
	 */
	@Override
	public Long almacenarUsuarioAportante(InformacionAportantePlanillaDTO infoAportPlanilla, UsuarioAplicacionDTO usuario, UsuarioAdministradorAportanteDTO usuarioAdmin, Collection<AportanteFilialDTO> colFiliales) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AportanteRegistroMngr(conn).almacenarUsuarioAportante(infoAportPlanilla, usuario, usuarioAdmin, colFiliales);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * This method returns nothing. A failure reaches the caller only as the manager's
	 * ApplicationException, after the finally block has run.
	 */
	@Override
	public void actualizarCcfArpFormaPresentacionAportante(InformacionAportantePlanillaDTO infoAportPlanilla) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AportanteRegistroMngr(conn).actualizarCcfArpFormaPresentacionAportante(infoAportPlanilla);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * crearTpAccion and editarTpAccion do not call AportanteCoherenceSvc.limpiarTipoAccion, which
	 * clears the cached tipos de accion through its own bean.
	 */
	@Override
	public void crearTpAccion(TipoAccionVO tipoAccion) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AportanteRegistroMngr(conn).crearTpAccion(tipoAccion);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public void editarTpAccion(TipoAccionVO tipoAccion) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AportanteRegistroMngr(conn).editarTpAccion(tipoAccion);
		} finally {
			cerrar(conn);
		}
	}

}
