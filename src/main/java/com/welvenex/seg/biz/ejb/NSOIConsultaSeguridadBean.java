/*
 * Forwards each query operation of NSOIConsultaSeguridadSvc to NSOIConsultaSeguridadMngr and
 * returns its result or exception unchanged. The manager is built fresh on the connection for that
 * one call, so no state survives between calls. The connection is obtained before the try, so if
 * getConnection fails the error reaches the caller and cerrar never runs. Once a connection has
 * been obtained, cerrar runs in finally both on success and on any exception.
 */
package com.welvenex.seg.biz.ejb;

import com.raltetix.common.jee.ejb.CommonBean;
import com.welvenex.seg.biz.NSOIConsultaSeguridadSvc;
import com.welvenex.seg.biz.mngr.NSOIConsultaSeguridadMngr;
import com.welvenex.seg.biz.model.AportanteUsuarioVO;
import com.welvenex.seg.biz.model.RolVO;
import com.welvenex.seg.biz.model.UsuarioInternoVO;
import com.welvenex.seg.biz.model.UsuarioVO;
import com.welvenex.seg.biz.transfer.ConsultaRolDTO;
import com.welvenex.seg.biz.transfer.LoginDTO;
import com.welvenex.seg.biz.transfer.UsuarioAdministradoraDTO;
import com.welvenex.seg.biz.transfer.UsuarioEntidadFinancieraDTO;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.common.jee.persistence.ConnectionFactory;

import java.sql.Connection;
import java.util.Collection;

/**
 * Session bean of NSOIConsultaSeguridadSvc: each call takes a connection from ConnectionFactory, runs
 * NSOIConsultaSeguridadMngr on it and closes the connection.
 */
public class NSOIConsultaSeguridadBean extends CommonBean implements NSOIConsultaSeguridadSvc {

	/**
	 * The return expression is evaluated before finally runs, so the manager has finished with the
	 * connection by the time cerrar receives it.
	 */
	@Override
	public RolVO consultaRolPorId(RolVO rol) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new NSOIConsultaSeguridadMngr(conn).consultaRolPorId(rol);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * The Collection is raw, so its element type is set by the manager and not declared here.
	 */
	@Override
	public Collection consultarRolesPorAplicacion(Integer idAplicacion) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new NSOIConsultaSeguridadMngr(conn).consultarRolesPorAplicacion(idAplicacion);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * The UsuarioVO argument is passed on as it is, and the manager decides which of its fields
	 * act as search keys.
	 */
	@Override
	public UsuarioVO consultarUsuarioPorTpDocumentoYNoDocumento(UsuarioVO usuario) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new NSOIConsultaSeguridadMngr(conn).consultarUsuarioPorTpDocumentoYNoDocumento(usuario);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public UsuarioVO consultarUsuarioAdministradorPorTpDocumentoYNoDocumento(UsuarioVO usuario) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new NSOIConsultaSeguridadMngr(conn).consultarUsuarioAdministradorPorTpDocumentoYNoDocumento(usuario);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public UsuarioVO consultarUsuarioPorCuenta(UsuarioVO usuario) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new NSOIConsultaSeguridadMngr(conn).consultarUsuarioPorCuenta(usuario);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * This check and consultarUsuarioPorCuenta each open their own connection. A caller that first
	 * checks that a user exists and then loads it therefore does two separate reads.
	 */
	@Override
	public UsuarioVO consultarExistenciaUsuarioPorCuenta(UsuarioVO usuario) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new NSOIConsultaSeguridadMngr(conn).consultarExistenciaUsuarioPorCuenta(usuario);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public AportanteUsuarioVO consultarAportantesUsuarioPorUsuarioYAportante(AportanteUsuarioVO aportanteUsuario) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new NSOIConsultaSeguridadMngr(conn).consultarAportantesUsuarioPorUsuarioYAportante(aportanteUsuario);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * The compiler picks the overload from the first argument's type. A LoginDTO with name and
	 * surname strings lands here; a UsuarioInternoVO with application, role and mail lands in the
	 * next method.
	 */
	@Override
	public Collection consultarUsuarioInterno(LoginDTO login, String nomUsuario, String apeUsuario) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new NSOIConsultaSeguridadMngr(conn).consultarUsuarioInterno(login, nomUsuario, apeUsuario);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public Collection consultarUsuarioInterno(UsuarioInternoVO usuarioInterno, Integer idAplicacion, Integer idRol, String correo) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new NSOIConsultaSeguridadMngr(conn).consultarUsuarioInterno(usuarioInterno, idAplicacion, idRol, correo);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * inicio and limite are passed through untouched, and this method applies no default or range
	 * check to them.
	 */
	@Override
	public PagedTableDTO consultarUsuariosInternos(UsuarioInternoVO usuarioInterno, Integer inicio, Integer limite) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new NSOIConsultaSeguridadMngr(conn).consultarUsuariosInternos(usuarioInterno, inicio, limite);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public PagedTableDTO consultarDatosUsuariosBancos(UsuarioEntidadFinancieraDTO usuarioBanco, Integer inicio, Integer limite) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new NSOIConsultaSeguridadMngr(conn).consultarDatosUsuariosBancos(usuarioBanco, inicio, limite);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public UsuarioInternoVO consultarUsuarioInternoPorCuenta(UsuarioInternoVO usuario) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new NSOIConsultaSeguridadMngr(conn).consultarUsuarioInternoPorCuenta(usuario);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * The application id is the only filter, and a null Integer reaches the manager unchanged.
	 */
	@Override
	public Collection consultarAccionesSegurasPorAplicacion(Integer idAplicacion) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new NSOIConsultaSeguridadMngr(conn).consultarAccionesSegurasPorAplicacion(idAplicacion);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public PagedTableDTO consultarRolesPorAplicacionONombre(ConsultaRolDTO consultaRolDTO, Integer inicio, Integer limite) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new NSOIConsultaSeguridadMngr(conn).consultarRolesPorAplicacionONombre(consultaRolDTO, inicio, limite);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Forwards idRol, nombreRol, inicio and limite in that order, and the manager method of the
	 * same name decides how they combine.
	 */
	@Override
	public PagedTableDTO consultarPermisosPorAplicacion(Integer idRol, String nombreRol, Integer inicio, Integer limite) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new NSOIConsultaSeguridadMngr(conn).consultarPermisosPorAplicacion(idRol, nombreRol, inicio, limite);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * consultarPermisosPorRol has two overloads: this one returns a Collection, and the one with
	 * two extra Integer page arguments returns a PagedTableDTO. The compiler selects between them
	 * from the argument count.
	 */
	@Override
	public Collection consultarPermisosPorRol(Integer idRol) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new NSOIConsultaSeguridadMngr(conn).consultarPermisosPorRol(idRol);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Uses the same split as permissions: this form returns the manager's rows as a Collection,
	 * and the overload with page bounds returns one page.
	 */
	@Override
	public Collection consultarParametrosPorRol(Integer idRol) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new NSOIConsultaSeguridadMngr(conn).consultarParametrosPorRol(idRol);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public PagedTableDTO consultarParametrosPorRol(Integer idRol, Integer inicio, Integer limite) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new NSOIConsultaSeguridadMngr(conn).consultarParametrosPorRol(idRol, inicio, limite);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public PagedTableDTO consultarPermisosPorRol(Integer idRol, Integer inicio, Integer limite) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new NSOIConsultaSeguridadMngr(conn).consultarPermisosPorRol(idRol, inicio, limite);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * idSegRol is an Integer here, while consultarRolPorIdSegRol takes a Long, so callers must box
	 * the id to the matching type.
	 */
	@Override
	public Collection consultarRegistrosParametroRolXIdSegRol(Integer idSegRol) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new NSOIConsultaSeguridadMngr(conn).consultarRegistrosParametroRolXIdSegRol(idSegRol);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Returns a primitive boolean, so the caller gets true, false or an exception, never null.
	 */
	@Override
	public boolean consultarExistenciaNombreRolAplicacion(String nombreRol) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new NSOIConsultaSeguridadMngr(conn).consultarExistenciaNombreRolAplicacion(nombreRol);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * clase and nombreParam are forwarded with the page bounds exactly as received, and nothing
	 * here handles nulls.
	 */
	@Override
	public PagedTableDTO consultarParametrosPorClaseONombre(Integer clase, String nombreParam, Integer inicio, Integer limite) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new NSOIConsultaSeguridadMngr(conn).consultarParametrosPorClaseONombre(clase, nombreParam, inicio, limite);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public RolVO consultarRolPorIdSegRol(Long idSegRol) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new NSOIConsultaSeguridadMngr(conn).consultarRolPorIdSegRol(idSegRol);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public PagedTableDTO consultarDatosUsuariosAdministradora(UsuarioAdministradoraDTO usuarioAdministradora, Integer inicio, Integer limite) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new NSOIConsultaSeguridadMngr(conn).consultarDatosUsuariosAdministradora(usuarioAdministradora, inicio, limite);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Takes no arguments but still opens and closes a connection on every call, because the
	 * manager is always built on one.
	 */
	@Override
	public Collection consultarAplicacionesVigentes() throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new NSOIConsultaSeguridadMngr(conn).consultarAplicacionesVigentes();
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * The int parameters mean document type and permission can never be null here. noFactura is
	 * forwarded as the second argument.
	 */
	@Override
	public Collection consultarUsuarioPorTpDocumentoNoDocumentoIdPermiso(int idTpDocumento,String noFactura, int idPermiso) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new NSOIConsultaSeguridadMngr(conn).consultarUsuarioPorTpDocumentoNoDocumentoIdPermiso(idTpDocumento, noFactura, idPermiso);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Forwards only the document type and noFactura, because the manager method called here takes
	 * no permission argument.
	 */
	@Override
	public Collection consultarUsuarioPerfilesPorTpDocumentoNoDocumentoIdPermiso(int idTpDocumento,String noFactura) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new NSOIConsultaSeguridadMngr(conn).consultarUsuarioPerfilesPorTpDocumentoNoDocumentoIdPermiso(idTpDocumento, noFactura);
		} finally {
			cerrar(conn);
		}
	}

}
