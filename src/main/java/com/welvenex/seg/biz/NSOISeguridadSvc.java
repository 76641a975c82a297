/*
 * Declares authentication, account, token, password and role operations for the security module.
 * Login methods exist per user kind, mostly taking a LoginDTO and returning a kind-specific
 * authenticated DTO. Bank and administradora user management mirror each other method for method,
 * passing creator or modifier names, a notification type and a url. Every method declares
 * ApplicationException, and most batch operations take raw Collections whose element type the
 * signatures do not fix.
 */
package com.welvenex.seg.biz;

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

import java.util.Collection;

public interface NSOISeguridadSvc {

	/**
	 * autenticarUsuario and ingresarUsuarioPE share the same LoginDTO-in,
	 * UsuarioAutenticadoDTO-out signature, so only the name tells them apart.
	 */
	public UsuarioAutenticadoDTO autenticarUsuario(LoginDTO loginDTO) throws ApplicationException;
	
	public UsuarioAutenticadoInternoDTO autenticarUsuarioInterno(LoginDTO loginDTO) throws ApplicationException;
	
	public UsuarioDTO crearUsuario(UsuarioDTO usuarioDTO) throws ApplicationException;
	
	/**
	 * Activation-token operations pass TknActivacionDTO: generarTokenDeActivacion returns one from
	 * a UsuarioDTO, regenerar and validar take and return it, caducar takes it with a reason, and
	 * activarUsuario takes it and returns a UsuarioVO.
	 */
	public UsuarioVO activarUsuario(TknActivacionDTO tknActivacionDTO) throws ApplicationException;
		
	public TknActivacionDTO regenerarTokenDeActivacion(TknActivacionDTO tknActivacionDTO) throws ApplicationException;
	
	/**
	 * The only method here that returns a String.
	 */
	public String generarContrasena() throws ApplicationException;
	
	public TknActivacionDTO validarTokenDeActivacion(TknActivacionDTO tknActivacionDTO) throws ApplicationException;

	public TknActivacionDTO generarTokenDeActivacion(UsuarioDTO usuarioDTO) throws ApplicationException;

	public void caducarTokenActivacion(TknActivacionDTO tokenActivacion, String razonParaCaducar) throws ApplicationException;
	
	public UsuarioVO validarDesbloqueoCuentaUsuario(UsuarioVO usuarioVO) throws ApplicationException;
	
	public void bloquearCuentaDeUsuario(UsuarioDTO usuarioDTO, String razonParaBloquearUsuario) throws ApplicationException;
		
	/**
	 * Password recovery varies by signature: recuperarClave takes a ConsultaUsuarioAportanteDTO,
	 * recuperarClaveUsuarioSA a UsuarioVO with an application id and source ip, and the bank and
	 * administradora variants a UsuarioVO with tipoEnvio and url.
	 */
	public void recuperarClave(ConsultaUsuarioAportanteDTO consultaUsuarioAportanteDTO) throws ApplicationException;
	
	public void recuperarClaveUsuarioSA(UsuarioVO usuarioVO, Integer idSegAplicacion, String ipOrigen) throws ApplicationException;

	public void cambiarContrasenaUsuario(UsuarioDTO usuarioDTO) throws ApplicationException;
	
	public UsuarioAutenticadoSoporteAptDTO autenticarUsuarioSoporteAportante(LoginDTO loginDTO) throws ApplicationException;
	
	/**
	 * Takes two UsuarioInternoVO arguments, userInterVO and attSegVigente, together with
	 * tipoEnvio, idPapel and the creator's name, and returns a UsuarioInternoVO.
	 */
	public UsuarioInternoVO crearUsuarioInterno(UsuarioInternoVO userInterVO, UsuarioInternoVO attSegVigente, Integer tipoEnvio, Integer idPapel, String usuarioCreator) throws ApplicationException;
	
	public void actualizarUsuarioInterno(UsuarioInternoVO userInterVO, Integer tipoNotificacion, String usuarioNuevo, Integer tpDocumento, String noDocumento) throws ApplicationException;
	
	public void verificarCodigoDelOperador(String codigoDeOperador) throws ApplicationException;
	
	public UsuarioAutenticadoEntidadFinDTO autenticarUsuarioBanco(LoginDTO loginDTO) throws ApplicationException;
	
	public void recuperarClaveUsuarioBanco(UsuarioVO usuarioVO, Integer tipoEnvio, String url) throws ApplicationException;

	public UsuarioEntidadFinancieraDTO crearUsuarioBanco(UsuarioEntidadFinancieraDTO usuarioBanco, String usuarioCreator, Integer tipoNotificacion, String url) throws ApplicationException;

	public void actualizarDatosUsuariosBancos(UsuarioEntidadFinancieraDTO usuarioBanco, boolean enviarCorreo, String usuarioModificador, Integer tipoNotificacion, String url) throws ApplicationException;

	/**
	 * Batch operations on bank users take a raw Collection, so the element type is not checked at
	 * compile time; the administradora versions below do the same.
	 */
	public void generarNuevaClaveUsuarioBanco(Collection usuariosBancos, Integer tipoNotificacion, String usuarioModificador, String url) throws ApplicationException;
	
	public void eliminarUsuariosBancos(Collection usuariosBancos, Integer tipoNotificacion, String usuarioEliminador, String url) throws ApplicationException;
	
	public UsuarioAutenticadoAdministradoraDTO autenticarUsuarioAdministradora(LoginDTO loginDTO) throws ApplicationException;	

	public void recuperarClaveUsuarioAdministradora(UsuarioVO usuarioVO, Integer tipoEnvio, String url) throws ApplicationException;

	public UsuarioAdministradoraDTO crearUsuarioAdministradora(UsuarioAdministradoraDTO usuarioAdministradora, String usuarioCreator, Integer tipoNotificacion, String url) throws ApplicationException;

	public void actualizarDatosUsuariosAdministradoras(UsuarioAdministradoraDTO usuarioBanco, boolean enviarCorreo, String usuarioModificador, Integer tipoNotificacion, String url) throws ApplicationException;

	public void generarNuevaClaveUsuarioAdministradora(Collection usuariosBancos, Integer tipoNotificacion, String usuarioModificador, String url) throws ApplicationException;
	
	public void eliminarUsuariosAdministradora(Collection usuariosAdministradora, Integer tipoNotificacion, String usuarioEliminador, String url) throws ApplicationException;
	
	/**
	 * Role operations carry the application id, a mail address and the modifying user; crearRol
	 * and editarRol share one signature, each taking separate raw Collections of parametros and
	 * permisos.
	 */
	public void marcarRolesNoVigentes(Collection rolesAElim,  Integer idAplicacion, String correoElec, String usuarioModificacion) throws ApplicationException;

	public void crearRol(ConsultaRolDTO consultaRol, Collection parametros, Collection permisos, Integer idAplicacion, String correoElec, String usuarioModificacion) throws ApplicationException;
	
	public void editarRol(ConsultaRolDTO consultaRol, Collection parametros, Collection permisos, Integer idAplicacion, String correoElec, String usuarioModificacion) throws ApplicationException;	
		
	/**
	 * Returns a TokenSopApteVO, the type autenticarUsuarioSoporteEnPE accepts, so its result can
	 * be passed straight on.
	 */
	public TokenSopApteVO generarTokenAutenticacionSoporte(TokenSopApteVO tknSoporte) throws ApplicationException;
	
	public UsuarioAutenticadoDTO autenticarUsuarioSoporteEnPE(TokenSopApteVO tknSoporte) throws ApplicationException;
	
	public void iniciarListenerValidacionEstado() throws ApplicationException;
	
	/**
	 * Takes Collection<UsuarioVO>, the type consultarUsuarioPorEstado returns, so that query's
	 * result can be passed here directly; these two are the only generic signatures in this
	 * interface.
	 */
	public void iniciarWorkValidacionEstado(Collection<UsuarioVO> usuariosEnProceso) throws ApplicationException;
	
	public Collection<UsuarioVO> consultarUsuarioPorEstado(int estado) throws ApplicationException;

	public UsuarioAutenticadoDTO ingresarUsuarioPE(LoginDTO login) throws ApplicationException;
	
	/**
	 * idAportante is a primitive long, so null cannot be passed for it.
	 */
	public void habilitarUsuarioParaPagoUnificado(UsuarioDTO usuarioDTO, long idAportante) throws ApplicationException;
	
	public void activarTodosPagoUnificado(String msgTipoUsuActivar, String usuarioModificador) throws ApplicationException;
	
	/**
	 * Unlike the LoginDTO-based logins, this one takes and returns the same UsuWebServiceVO type.
	 */
	public UsuWebServiceVO autenticarUsuarioWebservice(UsuWebServiceVO usuWebservice) throws ApplicationException;
	
	public void eliminarRelacionEPCU(EntidadPCUsuarioTO entidadPCUsuarioTO) throws ApplicationException;
	
}
