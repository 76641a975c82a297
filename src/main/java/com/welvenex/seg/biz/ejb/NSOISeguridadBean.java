/*
 * Forwards each operation of NSOISeguridadSvc to a NSOISeguridadMngr that exists for that one call
 * only. The bean keeps no fields, so calls share nothing but the database; state such as tokens or
 * lock flags travels only in the arguments and return values. The connection is released in
 * finally, including for void operations whose only effect is what the manager writes. Only
 * bloquearCuentaDeUsuario declares its own transaction attribute in this class, and the rest take
 * whatever the container assigns by default or by configuration.
 */
package com.welvenex.seg.biz.ejb;

import com.raltetix.common.jee.ejb.CommonBean;
import com.welvenex.seg.biz.NSOISeguridadSvc;
import com.welvenex.seg.biz.mngr.NSOISeguridadMngr;
import com.welvenex.cfg.biz.model.UsuWebServiceVO;
import com.welvenex.seg.biz.model.TokenSopApteVO;
import com.welvenex.seg.biz.model.UsuarioInternoVO;
import com.welvenex.seg.biz.model.UsuarioVO;
import com.welvenex.seg.biz.transfer.ConsultaRolDTO;
import com.welvenex.seg.biz.transfer.ConsultaUsuarioAportanteDTO;
import com.welvenex.seg.biz.transfer.EntidadPCUsuarioTO;
import com.welvenex.seg.biz.transfer.LoginDTO;
import com.welvenex.seg.biz.transfer.TknActivacionDTO;
import com.welvenex.seg.biz.transfer.UsuarioAdministradoraDTO;
import com.welvenex.seg.biz.transfer.UsuarioAutenticadoAdministradoraDTO;
import com.welvenex.seg.biz.transfer.UsuarioAutenticadoDTO;
import com.welvenex.seg.biz.transfer.UsuarioAutenticadoEntidadFinDTO;
import com.welvenex.seg.biz.transfer.UsuarioAutenticadoInternoDTO;
import com.welvenex.seg.biz.transfer.UsuarioAutenticadoSoporteAptDTO;
import com.welvenex.seg.biz.transfer.UsuarioDTO;
import com.welvenex.seg.biz.transfer.UsuarioEntidadFinancieraDTO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.common.jee.persistence.ConnectionFactory;

import java.sql.Connection;
import java.util.Collection;

import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;

/**
 * Session bean of NSOISeguridadSvc: each call takes a connection from ConnectionFactory, runs
 * NSOISeguridadMngr on it and closes the connection.
 */
public class NSOISeguridadBean extends CommonBean implements NSOISeguridadSvc {

	/**
	 * Nothing here inspects the result, so whatever the manager returns for a rejected login
	 * reaches the caller unchanged.
	 */
	@Override
	public UsuarioAutenticadoDTO autenticarUsuario(LoginDTO loginDTO) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new NSOISeguridadMngr(conn).autenticarUsuario(loginDTO);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Accepts the same LoginDTO class as autenticarUsuario but goes through a separate manager
	 * method and returns a different DTO type.
	 */
	@Override
	public UsuarioAutenticadoInternoDTO autenticarUsuarioInterno(LoginDTO loginDTO) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new NSOISeguridadMngr(conn).autenticarUsuarioInterno(loginDTO);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public UsuarioDTO crearUsuario(UsuarioDTO usuarioDTO) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new NSOISeguridadMngr(conn).crearUsuario(usuarioDTO);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * The connection is closed before the caller sees the returned UsuarioVO, so the VO must
	 * already hold all the data the caller needs.
	 */
	@Override
	public UsuarioVO activarUsuario(TknActivacionDTO tknActivacionDTO) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new NSOISeguridadMngr(conn).activarUsuario(tknActivacionDTO);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * generarTokenDeActivacion starts from a UsuarioDTO, while this method and
	 * validarTokenDeActivacion start from an existing TknActivacionDTO. Each opens its own
	 * connection, so a generate, validate and activate sequence spans separate calls.
	 */
	@Override
	public TknActivacionDTO regenerarTokenDeActivacion(TknActivacionDTO tknActivacionDTO) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new NSOISeguridadMngr(conn).regenerarTokenDeActivacion(tknActivacionDTO);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * There are no arguments, but a connection is still taken because the manager can only be
	 * constructed with one.
	 */
	@Override
	public String generarContrasena() throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new NSOISeguridadMngr(conn).generarContrasena();
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public TknActivacionDTO validarTokenDeActivacion(TknActivacionDTO tknActivacionDTO) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new NSOISeguridadMngr(conn).validarTokenDeActivacion(tknActivacionDTO);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public TknActivacionDTO generarTokenDeActivacion(UsuarioDTO usuarioDTO) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new NSOISeguridadMngr(conn).generarTokenDeActivacion(usuarioDTO);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Returns nothing: the reason string goes straight to the manager, and the call's only effect
	 * is whatever the manager writes.
	 */
	@Override
	public void caducarTokenActivacion(TknActivacionDTO tokenActivacion, String razonParaCaducar) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new NSOISeguridadMngr(conn).caducarTokenActivacion(tokenActivacion, razonParaCaducar);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public UsuarioVO validarDesbloqueoCuentaUsuario(UsuarioVO usuarioVO) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new NSOISeguridadMngr(conn).validarDesbloqueoCuentaUsuario(usuarioVO);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * REQUIRES_NEW makes the container suspend any caller transaction and run this method in a new
	 * one that ends when the method returns. The block is therefore committed or rolled back
	 * independently of the caller. The connection is obtained after that new transaction has
	 * started.
	 */
	@Override
	@TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
	public void bloquearCuentaDeUsuario(UsuarioDTO usuarioDTO, String razonParaBloquearUsuario) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new NSOISeguridadMngr(conn).bloquearCuentaDeUsuario(usuarioDTO, razonParaBloquearUsuario);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * This recovery takes the whole ConsultaUsuarioAportanteDTO. The other recovery methods take a
	 * UsuarioVO plus arguments for the delivery channel.
	 */
	@Override
	public void recuperarClave(ConsultaUsuarioAportanteDTO consultaUsuarioAportanteDTO) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new NSOISeguridadMngr(conn).recuperarClave(consultaUsuarioAportanteDTO);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * idSegAplicacion and ipOrigen are forwarded as given, and a null in either is not rejected
	 * here.
	 */
	@Override
	public void recuperarClaveUsuarioSA(UsuarioVO usuarioVO, Integer idSegAplicacion, String ipOrigen) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new NSOISeguridadMngr(conn).recuperarClaveUsuarioSA(usuarioVO, idSegAplicacion, ipOrigen);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Returns nothing, so the caller knows the change succeeded only because no
	 * ApplicationException was thrown.
	 */
	@Override
	public void cambiarContrasenaUsuario(UsuarioDTO usuarioDTO) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new NSOISeguridadMngr(conn).cambiarContrasenaUsuario(usuarioDTO);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public UsuarioAutenticadoSoporteAptDTO autenticarUsuarioSoporteAportante(LoginDTO loginDTO) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new NSOISeguridadMngr(conn).autenticarUsuarioSoporteAportante(loginDTO);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * The five arguments reach the manager in the same order. attSegVigente is a second
	 * UsuarioInternoVO, so swapping it with userInterVO by mistake still compiles.
	 */
	@Override
	public UsuarioInternoVO crearUsuarioInterno(UsuarioInternoVO userInterVO, UsuarioInternoVO attSegVigente, Integer tipoEnvio, Integer idPapel, String usuarioCreator) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new NSOISeguridadMngr(conn).crearUsuarioInterno(userInterVO, attSegVigente, tipoEnvio, idPapel, usuarioCreator);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * usuarioNuevo, tpDocumento and noDocumento are forwarded next to userInterVO without being
	 * compared with it here.
	 */
	@Override
	public void actualizarUsuarioInterno(UsuarioInternoVO userInterVO, Integer tipoNotificacion, String usuarioNuevo, Integer tpDocumento, String noDocumento) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new NSOISeguridadMngr(conn).actualizarUsuarioInterno(userInterVO, tipoNotificacion, usuarioNuevo, tpDocumento, noDocumento);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Returns nothing, so a rejected code can only reach the caller as an exception.
	 */
	@Override
	public void verificarCodigoDelOperador(String codigoDeOperador) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new NSOISeguridadMngr(conn).verificarCodigoDelOperador(codigoDeOperador);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public UsuarioAutenticadoEntidadFinDTO autenticarUsuarioBanco(LoginDTO loginDTO) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new NSOISeguridadMngr(conn).autenticarUsuarioBanco(loginDTO);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * tipoEnvio and url are forwarded untouched, and this class builds no link or message from
	 * url.
	 */
	@Override
	public void recuperarClaveUsuarioBanco(UsuarioVO usuarioVO, Integer tipoEnvio, String url) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new NSOISeguridadMngr(conn).recuperarClaveUsuarioBanco(usuarioVO, tipoEnvio, url);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public UsuarioEntidadFinancieraDTO crearUsuarioBanco(UsuarioEntidadFinancieraDTO usuarioBanco, String usuarioCreator, Integer tipoNotificacion, String url) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new NSOISeguridadMngr(conn).crearUsuarioBanco(usuarioBanco, usuarioCreator, tipoNotificacion, url);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * enviarCorreo is a primitive boolean, so the mail choice is always explicit; the other
	 * arguments pass through in order.
	 */
	@Override
	public void actualizarDatosUsuariosBancos(UsuarioEntidadFinancieraDTO usuarioBanco, boolean enviarCorreo, String usuarioModificador, Integer tipoNotificacion, String url) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new NSOISeguridadMngr(conn).actualizarDatosUsuariosBancos(usuarioBanco, enviarCorreo, usuarioModificador, tipoNotificacion, url);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * The raw collection of users is handed to the manager in a single call, so the whole batch
	 * runs on one connection.
	 */
	@Override
	public void generarNuevaClaveUsuarioBanco(Collection usuariosBancos, Integer tipoNotificacion, String usuarioModificador, String url) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new NSOISeguridadMngr(conn).generarNuevaClaveUsuarioBanco(usuariosBancos, tipoNotificacion, usuarioModificador, url);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Deletion uses the same single-connection batch, and the element type of the collection is
	 * not checked here.
	 */
	@Override
	public void eliminarUsuariosBancos(Collection usuariosBancos, Integer tipoNotificacion, String usuarioEliminador, String url) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new NSOISeguridadMngr(conn).eliminarUsuariosBancos(usuariosBancos, tipoNotificacion, usuarioEliminador, url);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public UsuarioAutenticadoAdministradoraDTO autenticarUsuarioAdministradora(LoginDTO loginDTO) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new NSOISeguridadMngr(conn).autenticarUsuarioAdministradora(loginDTO);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public void recuperarClaveUsuarioAdministradora(UsuarioVO usuarioVO, Integer tipoEnvio, String url) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new NSOISeguridadMngr(conn).recuperarClaveUsuarioAdministradora(usuarioVO, tipoEnvio, url);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public UsuarioAdministradoraDTO crearUsuarioAdministradora(UsuarioAdministradoraDTO usuarioAdministradora, String usuarioCreator, Integer tipoNotificacion, String url) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new NSOISeguridadMngr(conn).crearUsuarioAdministradora(usuarioAdministradora, usuarioCreator, tipoNotificacion, url);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public void actualizarDatosUsuariosAdministradoras(UsuarioAdministradoraDTO usuarioBanco, boolean enviarCorreo, String usuarioModificador, Integer tipoNotificacion, String url) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new NSOISeguridadMngr(conn).actualizarDatosUsuariosAdministradoras(usuarioBanco, enviarCorreo, usuarioModificador, tipoNotificacion, url);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public void generarNuevaClaveUsuarioAdministradora(Collection usuariosBancos, Integer tipoNotificacion, String usuarioModificador, String url) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new NSOISeguridadMngr(conn).generarNuevaClaveUsuarioAdministradora(usuariosBancos, tipoNotificacion, usuarioModificador, url);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public void eliminarUsuariosAdministradora(Collection usuariosAdministradora, Integer tipoNotificacion, String usuarioEliminador, String url) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new NSOISeguridadMngr(conn).eliminarUsuariosAdministradora(usuariosAdministradora, tipoNotificacion, usuarioEliminador, url);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * rolesAElim goes to the manager together with the mail and modifying user in one call, so all
	 * marked roles share one connection.
	 */
	@Override
	public void marcarRolesNoVigentes(Collection rolesAElim, Integer idAplicacion, String correoElec, String usuarioModificacion) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new NSOISeguridadMngr(conn).marcarRolesNoVigentes(rolesAElim, idAplicacion, correoElec, usuarioModificacion);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * crearRol and editarRol take the same six arguments, and both pass the parameter and
	 * permission collections on as raw types.
	 */
	@Override
	public void crearRol(ConsultaRolDTO consultaRol, Collection parametros, Collection permisos, Integer idAplicacion, String correoElec, String usuarioModificacion) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new NSOISeguridadMngr(conn).crearRol(consultaRol, parametros, permisos, idAplicacion, correoElec, usuarioModificacion);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public void editarRol(ConsultaRolDTO consultaRol, Collection parametros, Collection permisos, Integer idAplicacion, String correoElec, String usuarioModificacion) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new NSOISeguridadMngr(conn).editarRol(consultaRol, parametros, permisos, idAplicacion, correoElec, usuarioModificacion);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Returns the TokenSopApteVO the manager produces. autenticarUsuarioSoporteEnPE takes the same
	 * type, on a separate connection of its own.
	 */
	@Override
	public TokenSopApteVO generarTokenAutenticacionSoporte(TokenSopApteVO tknSoporte) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new NSOISeguridadMngr(conn).generarTokenAutenticacionSoporte(tknSoporte);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public UsuarioAutenticadoDTO autenticarUsuarioSoporteEnPE(TokenSopApteVO tknSoporte) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new NSOISeguridadMngr(conn).autenticarUsuarioSoporteEnPE(tknSoporte);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * The connection is closed as soon as this method returns, so anything the manager starts that
	 * keeps running must not go on using conn.
	 */
	@Override
	public void iniciarListenerValidacionEstado() throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new NSOISeguridadMngr(conn).iniciarListenerValidacionEstado();
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Unlike most collections in this class, usuariosEnProceso is typed as Collection<UsuarioVO>,
	 * and so is the result of consultarUsuarioPorEstado.
	 */
	@Override
	public void iniciarWorkValidacionEstado(Collection<UsuarioVO> usuariosEnProceso) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new NSOISeguridadMngr(conn).iniciarWorkValidacionEstado(usuariosEnProceso);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * estado is a primitive int, so an unset state arrives as zero rather than null.
	 */
	@Override
	public Collection<UsuarioVO> consultarUsuarioPorEstado(int estado) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new NSOISeguridadMngr(conn).consultarUsuarioPorEstado(estado);
		} finally {
			cerrar(conn);
		}
	}

	@Override
	public UsuarioAutenticadoDTO ingresarUsuarioPE(LoginDTO login) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new NSOISeguridadMngr(conn).ingresarUsuarioPE(login);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * idAportante is a primitive long and cannot be null; it is forwarded together with the user
	 * DTO.
	 */
	@Override
	public void habilitarUsuarioParaPagoUnificado(UsuarioDTO usuarioDTO, long idAportante) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new NSOISeguridadMngr(conn).habilitarUsuarioParaPagoUnificado(usuarioDTO, idAportante);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Both Strings are forwarded as given, and the call carries no list of users.
	 */
	@Override
	public void activarTodosPagoUnificado(String msgTipoUsuActivar, String usuarioModificador) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new NSOISeguridadMngr(conn).activarTodosPagoUnificado(msgTipoUsuActivar, usuarioModificador);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Takes a UsuWebServiceVO from the cfg package and returns the same type as the manager
	 * produces it.
	 */
	@Override
	public UsuWebServiceVO autenticarUsuarioWebservice(UsuWebServiceVO usuWebservice) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new NSOISeguridadMngr(conn).autenticarUsuarioWebservice(usuWebservice);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Returns nothing and is keyed only by EntidadPCUsuarioTO, and the connection is closed even
	 * when the manager throws.
	 */
	@Override
	public void eliminarRelacionEPCU(EntidadPCUsuarioTO entidadPCUsuarioTO) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new NSOISeguridadMngr(conn).eliminarRelacionEPCU(entidadPCUsuarioTO);
		} finally {
			cerrar(conn);
		}
	}

}
