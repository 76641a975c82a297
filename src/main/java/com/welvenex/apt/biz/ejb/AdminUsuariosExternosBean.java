/*
 * Delegates each AdminUsuariosExternosSvc call to a new AdminUsuariosExternosMngr on one
 * connection from the common persistence ConnectionFactory. The connection is fetched before try,
 * so a failure there skips cerrar. Once inside try, CommonBean's cerrar runs in finally after the
 * manager returns or throws. Arguments and results pass through unchanged, and the bean holds no
 * fields, so nothing carries over between calls.
 */
package com.welvenex.apt.biz.ejb;

import com.raltetix.common.jee.ejb.CommonBean;
import com.welvenex.apt.biz.AdminUsuariosExternosSvc;
import com.welvenex.apt.biz.mngr.AdminUsuariosExternosMngr;
import com.welvenex.apt.biz.transfer.ActualizacionUsuariosExternosDTO;
import com.welvenex.apt.biz.transfer.InformacionUsuarioDTO;
import com.welvenex.apt.biz.transfer.UsuarioAportanteDTO;
import com.welvenex.apt.biz.transfer.UsuarioSoporteAportanteDTO;
import com.welvenex.seg.biz.model.AportanteUsuarioVO;
import com.welvenex.seg.biz.model.UsuarioVO;
import com.welvenex.seg.biz.transfer.ConsultaUsuarioAportanteDTO;
import com.welvenex.seg.biz.transfer.InfoRolAplicacionDTO;
import com.welvenex.seg.biz.transfer.UsuarioAdministradoraDTO;
import com.welvenex.seg.biz.transfer.UsuarioEntidadFinancieraDTO;
import com.welvenex.seg.biz.type.TipoAplicacionType;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.common.jee.persistence.ConnectionFactory;
import com.raltetix.exception.ApplicationException;

import java.sql.Connection;
import java.util.Collection;

/**
 * Session bean of AdminUsuariosExternosSvc: each call takes a connection from ConnectionFactory,
 * runs AdminUsuariosExternosMngr on it and closes the connection.
 */
public class AdminUsuariosExternosBean extends CommonBean implements AdminUsuariosExternosSvc {

	/**
	 * No-argument read that returns the manager's InfoRolAplicacionDTO.
	 */
	@Override
	public InfoRolAplicacionDTO consultarConfiguracionAdministrarUsuarioExternos() throws ApplicationException {
		// Obtained outside try so that cerrar in finally only handles a connection that was
		// actually returned.
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdminUsuariosExternosMngr(conn).consultarConfiguracionAdministrarUsuarioExternos();
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * aplicacionId comes after the paging bounds, and all three are Integer, so the order must
	 * match the manager's.
	 */
	@Override
	public PagedTableDTO<InformacionUsuarioDTO> consultarDatosUsuarios(InformacionUsuarioDTO informacionUsuarioDTO, Integer startRow, Integer maxRows, Integer aplicacionId) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdminUsuariosExternosMngr(conn).consultarDatosUsuarios(informacionUsuarioDTO, startRow, maxRows, aplicacionId);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Paged lookup forwarded with startRow and maxRows, returning the manager's PagedTableDTO.
	 */
	@Override
	public PagedTableDTO<UsuarioAportanteDTO> consultarDatosUsuariosAportantes(UsuarioAportanteDTO usuarioAportanteDTO, Integer startRow, Integer maxRows) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdminUsuariosExternosMngr(conn).consultarDatosUsuariosAportantes(usuarioAportanteDTO, startRow, maxRows);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * userId and tipoAplicacion are both Integer, separated only by userName, so keep their order.
	 */
	@Override
	public void actualizarDatosAportantes(ActualizacionUsuariosExternosDTO actualizarUsuariosExternos, Integer userId, String userName, Integer tipoAplicacion) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AdminUsuariosExternosMngr(conn).actualizarDatosAportantes(actualizarUsuariosExternos, userId, userName, tipoAplicacion);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Takes the application as a TipoAplicacionType, where the other updates use an Integer id.
	 */
	@Override
	public void actualizarDatosSoporteAportantes(ActualizacionUsuariosExternosDTO actualizarUsuariosExternos, TipoAplicacionType tipoAplicacion) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AdminUsuariosExternosMngr(conn).actualizarDatosSoporteAportantes(actualizarUsuariosExternos, tipoAplicacion);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * usuarioAportanteId is a Long and tipoUsuario a String, passed after the UsuarioVO and the
	 * Integer tipoAplicacionId.
	 */
	@Override
	public void actualizarDatosUsuario(UsuarioVO usuarioVO, Long usuarioAportanteId, Integer tipoAplicacionId, String tipoUsuario) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AdminUsuariosExternosMngr(conn).actualizarDatosUsuario(usuarioVO, usuarioAportanteId, tipoAplicacionId, tipoUsuario);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * The whole collection is handled by one manager call on this call's connection.
	 */
	@Override
	public void generarNuevaClaveUsuario(Collection<UsuarioAportanteDTO> collUsuarioAportanteDTO, Integer userId, Integer tipoAplicacionId, String userName) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AdminUsuariosExternosMngr(conn).generarNuevaClaveUsuario(collUsuarioAportanteDTO, userId, tipoAplicacionId, userName);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Only the collection goes through; no user or address travels with this delete.
	 */
	@Override
	public void eliminarUsuarioAportante(Collection<UsuarioAportanteDTO> colUsuariosAportantesDTO) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AdminUsuariosExternosMngr(conn).eliminarUsuarioAportante(colUsuariosAportantesDTO);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Support variant of the delete, which also passes userId, IPOrigen and requestId.
	 */
	@Override
	public void eliminarUsuarioAportanteSoporte(Collection<UsuarioSoporteAportanteDTO> colUsuariosAportantesDTO, Integer userId, String IPOrigen, String requestId) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AdminUsuariosExternosMngr(conn).eliminarUsuarioAportanteSoporte(colUsuariosAportantesDTO, userId, IPOrigen, requestId);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Paged overload; the overload below omits the bounds and calls the manager's matching
	 * one-argument method.
	 */
	@Override
	public PagedTableDTO<UsuarioSoporteAportanteDTO> consultarDatosUsuariosSoporteAportantes(UsuarioSoporteAportanteDTO usuarioSoporteAportanteDTO, Integer startRow, Integer maxRows) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdminUsuariosExternosMngr(conn).consultarDatosUsuariosSoporteAportantes(usuarioSoporteAportanteDTO, startRow, maxRows);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * One-argument overload that still returns a PagedTableDTO, built by the manager without
	 * caller-supplied bounds.
	 */
	@Override
	public PagedTableDTO<UsuarioSoporteAportanteDTO> consultarDatosUsuariosSoporteAportantes(UsuarioSoporteAportanteDTO usuarioSoporteAportanteDTO) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdminUsuariosExternosMngr(conn).consultarDatosUsuariosSoporteAportantes(usuarioSoporteAportanteDTO);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * AportanteUsuarioVO items from the seg package are forwarded with userId, IPOrigen and
	 * tipoAplicacionId.
	 */
	@Override
	public void habilitarActivacion(Collection<AportanteUsuarioVO> aportantesUsuario, Integer userId, String IPOrigen, Integer tipoAplicacionId) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AdminUsuariosExternosMngr(conn).habilitarActivacion(aportantesUsuario, userId, IPOrigen, tipoAplicacionId);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Support counterpart of generarNuevaClaveUsuario, passing IPOrigen where that method passes
	 * tipoAplicacionId.
	 */
	@Override
	public void generarNuevaClaveSoporteAportante(Collection<UsuarioSoporteAportanteDTO> collUsuarioAportanteDTO, Integer userId, String IPOrigen, String userName) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new AdminUsuariosExternosMngr(conn).generarNuevaClaveSoporteAportante(collUsuarioAportanteDTO, userId, IPOrigen, userName);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * GE lookup for aportante users, paged with startRow and maxRows.
	 */
	@Override
	public PagedTableDTO<InformacionUsuarioDTO> consultarUsuariosAportantesGE(ConsultaUsuarioAportanteDTO consultaUsuarioAportanteDTO, Integer startRow, Integer maxRows) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdminUsuariosExternosMngr(conn).consultarUsuariosAportantesGE(consultaUsuarioAportanteDTO, startRow, maxRows);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * GE lookup keyed by a support-user DTO, returning InformacionUsuarioDTO rows.
	 */
	@Override
	public PagedTableDTO<InformacionUsuarioDTO> consultarUsuariosSoporteAportanteGE(UsuarioSoporteAportanteDTO usuarioSoporteAportanteDTO, Integer startRow, Integer maxRows) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdminUsuariosExternosMngr(conn).consultarUsuariosSoporteAportanteGE(usuarioSoporteAportanteDTO, startRow, maxRows);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * GE lookup keyed by a UsuarioEntidadFinancieraDTO.
	 */
	@Override
	public PagedTableDTO<InformacionUsuarioDTO> consultarUsuariosBancoGE(UsuarioEntidadFinancieraDTO consultaUsuarioEntidadFinancieraDTO, Integer startRow, Integer maxRows) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdminUsuariosExternosMngr(conn).consultarUsuariosBancoGE(consultaUsuarioEntidadFinancieraDTO, startRow, maxRows);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * GE lookup keyed by a UsuarioAdministradoraDTO; all four GE methods return a PagedTableDTO of
	 * InformacionUsuarioDTO.
	 */
	@Override
	public PagedTableDTO<InformacionUsuarioDTO> consultarUsuariosAdministradorasGE(UsuarioAdministradoraDTO consultaUsuarioAdministradoraDTO, Integer startRow, Integer maxRows) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdminUsuariosExternosMngr(conn).consultarUsuariosAdministradorasGE(consultaUsuarioAdministradoraDTO, startRow, maxRows);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Single-result lookup that returns the manager's UsuarioAportanteDTO.
	 */
	@Override
	public UsuarioAportanteDTO buscarUsuarioAdministradorAportante(UsuarioAportanteDTO usuarioAportanteDTO) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new AdminUsuariosExternosMngr(conn).buscarUsuarioAdministradorAportante(usuarioAportanteDTO);
		} finally {
			cerrar(conn);
		}
	}

}
