/*
 * Implements NSOISeguridadSvc and forwards every call to another NSOISeguridadSvc instance, with
 * the arguments untouched. That instance is looked up once, by the interface's class name, through
 * the inherited getBeanLookup. Each method returns the looked-up service's result as is and lets
 * its ApplicationException pass through, so all validation, rules and side effects live behind the
 * lookup. The only state is that one final reference, set when the delegate is built, so a
 * delegate can only be constructed where the lookup can succeed.
 */
package com.welvenex.seg.biz.delegate;

import com.welvenex.cfg.biz.model.UsuWebServiceVO;
import com.welvenex.seg.biz.NSOISeguridadSvc;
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
import com.raltetix.common.jee.delegate.CommonDGExt;
import com.raltetix.exception.ApplicationException;

import java.util.Collection;

/**
 * Because it implements the same interface it wraps, a caller holding an NSOISeguridadSvc cannot
 * tell this delegate from the service it forwards to.
 */
public class NSOISeguridadDG extends CommonDGExt implements NSOISeguridadSvc {

	/**
	 * Resolved once per delegate in the field initializer, which Java runs after the CommonDGExt
	 * constructor, so the lookup can rely on state the superclass sets up. If the returned object
	 * does not implement NSOISeguridadSvc, the cast throws ClassCastException and the delegate
	 * cannot be built. Being final, the reference never changes afterward, and every method below
	 * uses it.
	 */
	private final NSOISeguridadSvc nSOISeguridadSvc = (NSOISeguridadSvc) super.getBeanLookup(NSOISeguridadSvc.class.getName());

	public UsuarioVO activarUsuario(final TknActivacionDTO tknActivacionDTO) throws ApplicationException {
		
		// The token is passed with no check, so a null reaches the service as is; the returned
		// UsuarioVO is whatever the service builds.
		return this.nSOISeguridadSvc.activarUsuario(tknActivacionDTO);
	}

	public UsuarioAutenticadoDTO autenticarUsuario(LoginDTO loginDTO) throws ApplicationException {
		
		// autenticarUsuarioInterno, autenticarUsuarioSoporteAportante, autenticarUsuarioBanco,
		// autenticarUsuarioAdministradora and ingresarUsuarioPE also take a LoginDTO but each
		// returns its own result type, so the caller picks the method by the result it needs.
		return this.nSOISeguridadSvc.autenticarUsuario(loginDTO);
	}

	public UsuarioAutenticadoInternoDTO autenticarUsuarioInterno(LoginDTO loginDTO) throws ApplicationException {
		return this.nSOISeguridadSvc.autenticarUsuarioInterno(loginDTO);
	}
	
	public UsuarioDTO crearUsuario(final UsuarioDTO usuarioDTO) throws ApplicationException {
		
		return this.nSOISeguridadSvc.crearUsuario(usuarioDTO);
	}
	
	
	public String generarContrasena() throws ApplicationException {
		
		// Takes no input, and the string comes entirely from the service; this delegate neither
		// stores nor logs it.
		return this.nSOISeguridadSvc.generarContrasena();
	}
	
	public TknActivacionDTO generarTokenDeActivacion(final UsuarioDTO usuarioDTO)
			throws ApplicationException {
		
		// TknActivacionDTO is the shared currency of the token methods: this one yields one from a
		// UsuarioDTO, and validarTokenDeActivacion, regenerarTokenDeActivacion,
		// caducarTokenActivacion and activarUsuario take one back. Any order among those calls is
		// enforced by the service, not here.
		return this.nSOISeguridadSvc.generarTokenDeActivacion(usuarioDTO);
	}
	
	public TknActivacionDTO validarTokenDeActivacion(final TknActivacionDTO tknActivacionDTO) throws ApplicationException {
		
		return this.nSOISeguridadSvc.validarTokenDeActivacion(tknActivacionDTO);
	}
	
	public TknActivacionDTO regenerarTokenDeActivacion(final TknActivacionDTO tknActivacionDTO) throws ApplicationException {
		return this.nSOISeguridadSvc.regenerarTokenDeActivacion(tknActivacionDTO);
	}
	
	public UsuarioVO validarDesbloqueoCuentaUsuario(final UsuarioVO usuarioVO) throws ApplicationException {
		
		return this.nSOISeguridadSvc.validarDesbloqueoCuentaUsuario(usuarioVO);
	}
	
	public void bloquearCuentaDeUsuario(final UsuarioDTO usuarioDTO, final String razonParaBloquearUsuario) throws ApplicationException {
		
		// As with every void method here, success shows only as the absence of an
		// ApplicationException; the reason string goes over as given, even if null or empty.
		this.nSOISeguridadSvc.bloquearCuentaDeUsuario(usuarioDTO, razonParaBloquearUsuario);
	}
	
	public void caducarTokenActivacion(final TknActivacionDTO tknActivacionDTO, final String razonParaCaducar)
			throws ApplicationException {
		this.nSOISeguridadSvc.caducarTokenActivacion(tknActivacionDTO, razonParaCaducar);
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.welvenex.seg.biz.NSOISeguridadSvc#recuperarClave(com.welvenex.seg.biz.transfer.ConsultaUsuarioAportanteDTO)
	 */
	public void recuperarClave(ConsultaUsuarioAportanteDTO consultaUsuarioAportanteDTO) throws ApplicationException {
		this.nSOISeguridadSvc.recuperarClave(consultaUsuarioAportanteDTO);
	}
	
	
	/*
	 * (non-Javadoc)
	 * @see com.welvenex.seg.biz.NSOISeguridadSvc#cambiarContrasenaUsuario(com.welvenex.seg.biz.transfer.UsuarioDTO)
	 */
	public void cambiarContrasenaUsuario(UsuarioDTO usuarioDTO) throws ApplicationException {
		this.nSOISeguridadSvc.cambiarContrasenaUsuario(usuarioDTO);
		
	}
	
	
	/*
	 * (non-Javadoc)
	 * @see com.welvenex.seg.biz.NSOISeguridadSvc#autenticarUsuarioSoporteAportante(com.welvenex.seg.biz.transfer.LoginDTO)
	 */
	public UsuarioAutenticadoSoporteAptDTO autenticarUsuarioSoporteAportante(LoginDTO loginDTO) throws ApplicationException {
		return this.nSOISeguridadSvc.autenticarUsuarioSoporteAportante(loginDTO);
	}

	
	/*
	 * (non-Javadoc)
	 * @see com.welvenex.seg.biz.NSOISeguridadSvc#crearUsuarioInterno(com.welvenex.seg.biz.model.UsuarioInternoVO, com.welvenex.seg.biz.model.UsuarioInternoVO, java.lang.Integer, java.lang.Integer, java.lang.String)
	 */
	public UsuarioInternoVO crearUsuarioInterno(UsuarioInternoVO usuarioInternoVO, UsuarioInternoVO internoLogueadoVO, Integer idSegUsuarioOrigen, Integer idSegAplicacion, String ipUsuarioOrigen)
			throws ApplicationException {
		// Arguments go in the order the interface declares. Two parameters share the
		// UsuarioInternoVO type and two are Integer, so swapping either pair still compiles and
		// reaches the service unnoticed.
		return this.nSOISeguridadSvc.crearUsuarioInterno(usuarioInternoVO, internoLogueadoVO, idSegUsuarioOrigen, idSegAplicacion, ipUsuarioOrigen);
		
	}
	
	
	/*
	 * (non-Javadoc)
	 * @see com.welvenex.seg.biz.NSOISeguridadSvc#actualizarUsuarioInterno(com.welvenex.seg.biz.model.UsuarioInternoVO, java.lang.Integer, java.lang.String, java.lang.Integer, java.lang.String)
	 */
	public void actualizarUsuarioInterno(UsuarioInternoVO usuarioInternoVO, Integer cambioEstado, String usuarioOrigen, Integer idSegAplicacion, String ipUsuarioOrigen) throws ApplicationException {
		this.nSOISeguridadSvc.actualizarUsuarioInterno(usuarioInternoVO, cambioEstado, usuarioOrigen, idSegAplicacion, ipUsuarioOrigen);
	}

	
	/*
	 * 
	 * @see com.welvenex.seg.biz.NSOISeguridadSvc#verificarCodigoDelOperador(java.lang.String)
	 */
	public void verificarCodigoDelOperador(String codigoOperador) throws ApplicationException {
		this.nSOISeguridadSvc.verificarCodigoDelOperador(codigoOperador);
		
	}
	
	
	/*
	 * (non-Javadoc)
	 * @see com.welvenex.seg.biz.NSOISeguridadSvc#recuperarClaveUsuarioSA(com.welvenex.seg.biz.model.UsuarioVO, java.lang.Integer, java.lang.String)
	 */
	public void recuperarClaveUsuarioSA(UsuarioVO usuarioVO, Integer idSegAplicacion, String ipOrigen) throws ApplicationException {
		this.nSOISeguridadSvc.recuperarClaveUsuarioSA(usuarioVO, idSegAplicacion, ipOrigen);
		
	}
	
	
	/*
	 * (non-Javadoc)
	 * @see com.welvenex.seg.biz.NSOISeguridadSvc#autenticarUsuarioBanco(com.welvenex.seg.biz.transfer.LoginDTO)
	 */
	public UsuarioAutenticadoEntidadFinDTO autenticarUsuarioBanco(LoginDTO loginDTO) throws ApplicationException {
		return this.nSOISeguridadSvc.autenticarUsuarioBanco(loginDTO);
	}


	
	/*
	 * (non-Javadoc)
	 * @see com.welvenex.seg.biz.NSOISeguridadSvc#recuperarClaveUsuarioBanco(com.welvenex.seg.biz.model.UsuarioVO, java.lang.Integer, java.lang.String)
	 */
	public void recuperarClaveUsuarioBanco(UsuarioVO usuarioVO, Integer idSegAplicacion, String ipOrigen) throws ApplicationException {
		this.nSOISeguridadSvc.recuperarClaveUsuarioBanco(usuarioVO, idSegAplicacion, ipOrigen);
	} 
	
	
	/*
	 * (non-Javadoc)
	 * @see com.welvenex.seg.biz.NSOISeguridadSvc#crearUsuarioBanco(com.welvenex.seg.biz.transfer.UsuarioEntidadFinancieraDTO, java.lang.String, java.lang.Integer, java.lang.String)
	 */
	public UsuarioEntidadFinancieraDTO crearUsuarioBanco(UsuarioEntidadFinancieraDTO usuarioEntidadFinancieraDTO, String idUsuarioOrigen, Integer idSoiAplicacion, String ipUsuarioOrigen) throws ApplicationException {
		return this.nSOISeguridadSvc.crearUsuarioBanco(usuarioEntidadFinancieraDTO, idUsuarioOrigen, idSoiAplicacion, ipUsuarioOrigen);
	}

	
	/*
	 * (non-Javadoc)
	 * @see com.welvenex.seg.biz.NSOISeguridadSvc#actualizarDatosUsuariosBancos(com.welvenex.seg.biz.transfer.UsuarioEntidadFinancieraDTO, boolean, java.lang.String, java.lang.Integer, java.lang.String)
	 */
	public void actualizarDatosUsuariosBancos(UsuarioEntidadFinancieraDTO usuarioEntidadFinancieraDTO, boolean cambioEstado, String idUsuarioOrigen, Integer idSoiAplicacion, String ipUsuarioOrigen) throws ApplicationException {
		// Here cambioEstado is a primitive boolean and cannot be null, while
		// actualizarUsuarioInterno takes an Integer cambioEstado, which can.
		this.nSOISeguridadSvc.actualizarDatosUsuariosBancos(usuarioEntidadFinancieraDTO, cambioEstado, idUsuarioOrigen, idSoiAplicacion, ipUsuarioOrigen);
	}
	
	
	
	
	/*
	 * (non-Javadoc)
	 * @see com.welvenex.seg.biz.NSOISeguridadSvc#generarNuevaClaveUsuarioBanco(java.util.Collection, java.lang.Integer, java.lang.String, java.lang.String)
	 */
	public void generarNuevaClaveUsuarioBanco(Collection usuariosBancosDTO, Integer idSoiAplicacion, String idUsuarioOrigen, String ipUsuarioOrigen) throws ApplicationException { 
		// Unlike crearUsuarioBanco, idSoiAplicacion comes before the two Strings here. Because
		// idUsuarioOrigen and ipUsuarioOrigen are both String, swapping them compiles and goes
		// through silently.
		this.nSOISeguridadSvc.generarNuevaClaveUsuarioBanco(usuariosBancosDTO, idSoiAplicacion, idUsuarioOrigen, ipUsuarioOrigen);
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.welvenex.seg.biz.NSOISeguridadSvc#eliminarUsuariosBancos(java.util.Collection, java.lang.Integer, java.lang.String, java.lang.String)
	 */
	public void eliminarUsuariosBancos(Collection usuariosBancosDTO, Integer idSoiAplicacion, String idUsuarioOrigen, String ipUsuarioOrigen) throws ApplicationException { 
		// The Collection is raw, so its element type is checked neither by the compiler nor here;
		// whatever the caller puts in reaches the service.
		this.nSOISeguridadSvc.eliminarUsuariosBancos(usuariosBancosDTO, idSoiAplicacion, idUsuarioOrigen, ipUsuarioOrigen);
	}
	

	/**
	 * @return the service the calls are delegated to
	 */
	public NSOISeguridadSvc getNSOISeguridadSvc() {
		// Returns the very reference the delegate forwards to, so a caller using it talks to the
		// service directly and bypasses this class.
		return nSOISeguridadSvc;
	}

	
	public void marcarRolesNoVigentes(Collection roles, Integer idSoiAplicacion, String idUsuarioOrigen, String ipUsuarioOrigen) throws ApplicationException {
		this.nSOISeguridadSvc.marcarRolesNoVigentes(roles, idSoiAplicacion, idUsuarioOrigen, ipUsuarioOrigen);
	}

	/**
	 * Crear rol.
	 * 
	 * @param rol the rol
	 * @param permisos the permisos
	 * @param parametros the parametros
	 * @param idSoiAplicacion the id soi aplicacion
	 * @param idUsuarioOrigen the id usuario origen
	 * @param ipUsuarioOrigen the ip usuario origen
	 * @throws ApplicationException the application exception
	 */
	public void crearRol(ConsultaRolDTO rol, Collection permisos, Collection parametros, Integer idSoiAplicacion, String idUsuarioOrigen, String ipUsuarioOrigen) throws ApplicationException {
		// crearRol and editarRol take identical arguments, including the raw permisos and
		// parametros collections, so the only difference between them is which service method
		// receives the call.
		this.nSOISeguridadSvc.crearRol(rol, permisos, parametros, idSoiAplicacion, idUsuarioOrigen, ipUsuarioOrigen);
	}
	
	/**
	 * Editar rol.
	 * 
	 * @param rol the rol
	 * @param permisos the permisos
	 * @param parametros the parametros
	 * @param idSoiAplicacion the id soi aplicacion
	 * @param idUsuarioOrigen the id usuario origen
	 * @param ipUsuarioOrigen the ip usuario origen
	 * @throws ApplicationException the application exception
	 */
	public void editarRol(ConsultaRolDTO rol, Collection permisos, Collection parametros, Integer idSoiAplicacion, String idUsuarioOrigen, String ipUsuarioOrigen) throws ApplicationException {
		this.nSOISeguridadSvc.editarRol(rol, permisos, parametros, idSoiAplicacion, idUsuarioOrigen, ipUsuarioOrigen);
	}
	
	
	/**
	 * @param loginDTO
	 * @return UsuarioAutenticadoAdministradoraDTO
	 * @throws ApplicationException
	 */
	public UsuarioAutenticadoAdministradoraDTO autenticarUsuarioAdministradora(LoginDTO loginDTO) throws ApplicationException {
		return this.nSOISeguridadSvc.autenticarUsuarioAdministradora(loginDTO);
	}
	

	public void recuperarClaveUsuarioAdministradora(UsuarioVO usuarioVO,Integer idSegAplicacion, String ipOrigen) throws ApplicationException {
		this.nSOISeguridadSvc.recuperarClaveUsuarioAdministradora(usuarioVO, idSegAplicacion, ipOrigen);
	}
	
	
	public UsuarioAdministradoraDTO crearUsuarioAdministradora(UsuarioAdministradoraDTO usuarioAdministradoraDTO, String idUsuarioOrigen, Integer idSoiAplicacion,
			String ipUsuarioOrigen) throws ApplicationException {
		return this.nSOISeguridadSvc.crearUsuarioAdministradora(usuarioAdministradoraDTO, idUsuarioOrigen, idSoiAplicacion, ipUsuarioOrigen);
	}
	

	public void actualizarDatosUsuariosAdministradoras(UsuarioAdministradoraDTO usuarioAdministradoraDTO, boolean cambioEstado, String idUsuarioOrigen,
			Integer idSoiAplicacion, String ipUsuarioOrigen) throws ApplicationException {
		this.nSOISeguridadSvc.actualizarDatosUsuariosAdministradoras(usuarioAdministradoraDTO, cambioEstado, idUsuarioOrigen, idSoiAplicacion, ipUsuarioOrigen);
	}
	

	public void generarNuevaClaveUsuarioAdministradora(Collection usuariosAdministradoraDTO, Integer idSoiAplicacion, String idUsuarioOrigen,
			String ipUsuarioOrigen) throws ApplicationException {
		this.nSOISeguridadSvc.generarNuevaClaveUsuarioAdministradora(usuariosAdministradoraDTO, idSoiAplicacion, idUsuarioOrigen, ipUsuarioOrigen);		
	}
	

	public void eliminarUsuariosAdministradora(Collection usuariosAdministradoraDTO, Integer idSoiAplicacion, String idUsuarioOrigen,
			String ipUsuarioOrigen) throws ApplicationException {
		this.nSOISeguridadSvc.eliminarUsuariosAdministradora(usuariosAdministradoraDTO, idSoiAplicacion, idUsuarioOrigen, ipUsuarioOrigen);		
	}


	@Override
	public TokenSopApteVO generarTokenAutenticacionSoporte(
			TokenSopApteVO datosToken) throws ApplicationException {
		// The TokenSopApteVO returned here is the type autenticarUsuarioSoporteEnPE accepts, and
		// the delegate keeps no copy of it between the two calls.
		return this.nSOISeguridadSvc.generarTokenAutenticacionSoporte(datosToken);
	}


	@Override
	public UsuarioAutenticadoDTO autenticarUsuarioSoporteEnPE(
			TokenSopApteVO tokenSoporte) throws ApplicationException {
		return this.nSOISeguridadSvc.autenticarUsuarioSoporteEnPE(tokenSoporte);
	}


	@Override
	public void iniciarListenerValidacionEstado() throws ApplicationException {
		// No arguments and no result: the delegate keeps no handle to whatever the service starts,
		// so it cannot query or stop it.
		this.nSOISeguridadSvc.iniciarListenerValidacionEstado();
		
	}
	
	
	@Override
	public void iniciarWorkValidacionEstado(Collection<UsuarioVO> usuarioVO) throws ApplicationException {
		// Unlike the raw collections of the bank and role methods, this parameter is typed
		// Collection<UsuarioVO>, the same type consultarUsuarioPorEstado returns, so that result
		// can be passed here directly.
		nSOISeguridadSvc.iniciarWorkValidacionEstado(usuarioVO);
	}
	
	@Override
	public Collection<UsuarioVO> consultarUsuarioPorEstado(int estado) throws ApplicationException {
		// estado is a primitive int, so no null can reach the service; which values are valid is
		// decided by the service.
		return nSOISeguridadSvc.consultarUsuarioPorEstado(estado);
	}
	
	@Override
	public void habilitarUsuarioParaPagoUnificado(UsuarioDTO usuarioDTO, long idPermiso) throws ApplicationException {
		// idPermiso is a primitive long, so unlike the Integer ids elsewhere it cannot be null.
		this.nSOISeguridadSvc.habilitarUsuarioParaPagoUnificado(usuarioDTO, idPermiso);
	} 
	
	
	@Override
    public UsuarioAutenticadoDTO ingresarUsuarioPE(LoginDTO loginDTO) throws ApplicationException {
        return this.nSOISeguridadSvc.ingresarUsuarioPE(loginDTO);
    }


	@Override
	public void activarTodosPagoUnificado(String usuario, String ip) throws ApplicationException {
		nSOISeguridadSvc.activarTodosPagoUnificado(usuario, ip);
	}

	@Override
	public UsuWebServiceVO autenticarUsuarioWebservice(UsuWebServiceVO usuWebServiceVO) throws ApplicationException {
		// Takes and returns the same type, UsuWebServiceVO, imported from the cfg model package,
		// instead of a LoginDTO like the other logins.
		return nSOISeguridadSvc.autenticarUsuarioWebservice(usuWebServiceVO);
	}


    @Override
    public void eliminarRelacionEPCU(EntidadPCUsuarioTO asociacionEPCU) throws ApplicationException {
      // Like every void method here, it reports failure only through ApplicationException.
      nSOISeguridadSvc.eliminarRelacionEPCU(asociacionEPCU);
      
    }
}
