package com.welvenex.seg.biz.mngr;

import com.welvenex.cfg.biz.dao.OracleAdministradoraDAO;
import com.welvenex.cfg.biz.dao.OracleEntFinPcUsuarioDAO;
import com.welvenex.cfg.biz.dao.OracleEntidadFinancieraDAO;
import com.welvenex.cfg.biz.mngr.CfgTiposIdentificacionCoherence;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.model.EntFinPcUsuarioVO;
import com.welvenex.cfg.biz.model.EntidadFinancieraVO;
import com.welvenex.cfg.biz.model.TipoIdentificacionVO;
import com.welvenex.cfg.biz.type.TipoIdentificacionType;
import com.welvenex.seg.biz.configuration.SeguridadConfiguration;
import com.welvenex.seg.biz.constants.SeguridadConstantes;
import com.welvenex.seg.biz.dao.OracleAdmUsuarioDAO;
import com.welvenex.seg.biz.dao.OracleAplicacionDAO;
import com.welvenex.seg.biz.dao.OracleEntFinUsuarioDAO;
import com.welvenex.seg.biz.dao.OracleRolDAO;
import com.welvenex.seg.biz.dao.OracleSoporteUsuarioDAO;
import com.welvenex.seg.biz.dao.OracleUsuarioDAO;
import com.welvenex.seg.biz.dao.OracleUsuarioInternoDAO;
import com.welvenex.seg.biz.model.AdmUsuarioVO;
import com.welvenex.seg.biz.model.AplicacionVO;
import com.welvenex.seg.biz.model.AportanteUsuarioVO;
import com.welvenex.seg.biz.model.EntFinUsuarioVO;
import com.welvenex.seg.biz.model.RolVO;
import com.welvenex.seg.biz.model.SoporteUsuarioVO;
import com.welvenex.seg.biz.model.UsuarioInternoVO;
import com.welvenex.seg.biz.model.UsuarioVO;
import com.welvenex.seg.biz.roe.OracleConsultaUsuarioAportanteROE;
import com.welvenex.seg.biz.roe.OracleUsuarioAdministradoraROE;
import com.welvenex.seg.biz.roe.OracleUsuarioBancoROE;
import com.welvenex.seg.biz.roe.OracleUsuarioInternoROE;
import com.welvenex.seg.biz.roe.OracleUsuariosXCuentaROE;
import com.welvenex.seg.biz.transfer.ConsultaUsuarioAportanteDTO;
import com.welvenex.seg.biz.transfer.EntidadPCUsuarioTO;
import com.welvenex.seg.biz.transfer.LoginDTO;
import com.welvenex.seg.biz.transfer.UsuarioAdministradoraDTO;
import com.welvenex.seg.biz.transfer.UsuarioDTO;
import com.welvenex.seg.biz.transfer.UsuarioEntidadFinancieraDTO;
import com.welvenex.seg.biz.transfer.UsuarioInternoDTO;
import com.welvenex.seg.biz.transfer.UsuariosXCuentaDTO;
import com.welvenex.seg.biz.type.EstadoUsuarioType;
import com.welvenex.seg.biz.type.TipoAplicacionType;
import com.welvenex.seg.biz.type.TipoLogSeguridadType;
import com.raltetix.common.crypto.Encrypter;
import com.raltetix.common.crypto.JCEEncrypter;
import com.raltetix.common.exceptions.EncryptionException;
import com.raltetix.common.jee.configuration.JEEPropertiesConfiguration;
import com.raltetix.common.jee.ldap.LdapAdapter;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.common.random.GeneradorAleatorio;
import com.raltetix.common.random.JCEGeneradorAleatorio;
import com.raltetix.common.util.Codificador;
import com.raltetix.common.validator.ValidadorUtil;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Hashtable;
import com.raltetix.exception.AppExceptionCodesConstants;
import com.raltetix.exception.SysExceptionCodesConstants;
import com.welvenex.cfg.biz.exception.ConfiguracionGeneralExceptionCodes;
import com.welvenex.seg.biz.exception.NSOISeguridadExceptionCodes;

/**
 * Clase <b>GestionUsuarioHelper</b>
 */
public class GestionUsuarioHelper {
	public GestionUsuarioHelper() {
	}

	/* =============================================================== *
	 *  Public methods
	 * =============================================================== */

	/**
	 * Crea un usuario en el sistema, valida la informacion requerida para crear al usuario<br>
	 * ademas de generar una sal para el hash de la clave
	 * 
	 * @param usuarioDTO - Contenedor que se compone por un usuario, su cuenta y su clave
	 * @param conn - Connexion
	 * @return
	 * @throws ApplicationException
	 */
	public UsuarioDTO crearUsuario(UsuarioDTO usuarioDTO,  Connection conn ) throws ApplicationException{
		//Variables
	    OracleUsuarioDAO oracleUsuarioDAO = null;
	    UsuariosXCuentaDTO usuariosXCuentaDTO = null;
	    OracleUsuariosXCuentaROE oracleUsuariosXCuentaROE = null;
	    UsuarioVO usuarioVO = usuarioDTO.getUsuarioVO();
	    
	    //Instanciar el componente
	    SeguridadCommonHelper commonMngr = new SeguridadCommonHelper();
	    
	    try{
		    //Validar la informacion del usuario, verificando que la clase de dominio
		    //enviada se encuentre correctamente llena
		    commonMngr.validarUsuario(usuarioVO);

		    //Asignar la vigencia del nuevo usuario
		    usuarioVO.setVigente(1);
		    // Generar la cuenta del usuario basado en el tipo y numero de la identificacion
	        usuarioVO.setCuenta(LoginDTO.generarCuenta(usuarioVO.getIdTpIdentificacion(), usuarioVO.getNmrIdentificacion()));
	        // The account is stored in upper case, so the duplicate lookup that follows and later
	        // logins compare against the upper-case form.
	        usuarioVO.setCuenta(usuarioVO.getCuenta().toUpperCase());
	        
	        //Validar la clase de dominio, verificando si los campos asignados se encuentran dentro del tamano permitido
	        ValidadorUtil.validarObjeto(usuarioVO);
		
			//Crear el DAO correspondiente
			oracleUsuariosXCuentaROE = new OracleUsuariosXCuentaROE(conn);

			//Buscar al usuario con la cuenta especificada. De esta manera se garantiza que no exista otro usuario
			//en el sistema con la misma cuenta
			usuariosXCuentaDTO = oracleUsuariosXCuentaROE.buscar(usuarioVO.getCuenta());

			//Validar que no exista un usuario con la misma cuenta
			if (usuariosXCuentaDTO != null) {
				// The duplicate check runs on the normalized account, after the upper-case
				// conversion, so two identifications that produce the same account in different
				// case collide here.
				throw new ApplicationException(NSOISeguridadExceptionCodes.USUARIO_CUENTA_EXISTE_EN_EL_SISTEMA);
			} else {
				//Validar que la contrasena y su confirmacion existan y sean iguales
				if(usuarioVO.getContrasena() == null){
					throw new ApplicationException(NSOISeguridadExceptionCodes.USUARIO_CONTRASENA_NULL);
				}else if(usuarioDTO.getConfirmarContrasena() == null){
					throw new ApplicationException(NSOISeguridadExceptionCodes.USUARIO_CONFIRMAR_CONTRASENA_NULL);
				}else if (!usuarioVO.getContrasena().equals(usuarioDTO.getConfirmarContrasena())) {
					throw new ApplicationException(NSOISeguridadExceptionCodes.USUARIO_CONTRASENA_CONFIRMACION_DIFERENTE);
				}
				
				//Enviar el usuario de dominio para generar la sal del usuario y hashear la clave
				commonMngr.setContrasenaHashedYSal(usuarioVO);
				
				//Instanciar el DAO correspondiente
				oracleUsuarioDAO = new OracleUsuarioDAO(conn);
				
				//Sin fecha de actualizacion ni contrasena anterior
				usuarioVO.setFcaActContrasena(null);
				usuarioVO.setContrasenaAnt(null);
				
				usuarioVO.setCambioContrasena(1);
				
				// finalmente persistir y devolver el usuario generado
				usuarioVO = oracleUsuarioDAO.insertar(usuarioVO);
				
				commonMngr.generarLog(usuarioVO.getIdSegUsuario(), usuarioDTO.getIdUsuarioOrigen(), usuarioDTO.getIdSoiAplicacion(), usuarioDTO.getIpUsuarioOrigen(), "Crear Usuario", TipoLogSeguridadType.CREAR_USUARIO_EXITO);
			}
	    }catch(ApplicationException e){
	    	// getIdSegUsuario is still unset here when the failure happened before the insert, so
	    	// the error log carries whatever id the incoming object had.
	    	commonMngr.generarLog(usuarioVO.getIdSegUsuario(), usuarioDTO.getIdUsuarioOrigen(), usuarioDTO.getIdSoiAplicacion(), usuarioDTO.getIpUsuarioOrigen(), "Error crear Usuario Codigo:" + e.getCodigo(), TipoLogSeguridadType.CREAR_USUARIO_ERROR);

	    	//Enviar de vuelta la excepcion para que el cliente se entere de la situacion
	    	throw e;	    	
	    }

	    //Finalmente devolver el usuario de dominio para su uso posterior
	    usuarioDTO.setUsuarioVO(usuarioVO);
	    
	    return usuarioDTO;
	}

	
	/**
     * @return String. Generacion de la contrasena para un usuario
     */
	public String generarContrasena(){
		//Variables 
		GeneradorAleatorio generadorAleatorio = null;
		// The length comes from "longitud.usuario.contrasena". A missing or non-numeric value
		// makes parseInt throw NumberFormatException.
		int longitudContrasena;
		String contrasena;
		
		//Instanciar el objeto de la configuracion para obtener la lontigud de la contrasena
		SeguridadConfiguration segCfg = SeguridadConfiguration.getInstance();

		//Instanciar el componente para generar la contrasena
		generadorAleatorio = new JCEGeneradorAleatorio();		
   		//Obtenidendo la configuracion para la generacion de la contrasena
		longitudContrasena = Integer.parseInt(segCfg.getValorPropiedad("longitud.usuario.contrasena"));
		
		//Generar la contrasena
		contrasena = generadorAleatorio.getCadenaAleatoria(longitudContrasena, Codificador.CHAR_ALPHANUMERICS);
		
		return contrasena;
	}
	
	
	/**
	 * Recuperacion de la contrasena del usuario aportante del sistema.
	 * 
	 * @param consultaUsuarioAportanteDTO Transfer que contiene los datos necesarios para buscar al usuario aportante
	 * @param conn Conexion 
	 * @throws ApplicationException
	 */
	public void recuperarClave(ConsultaUsuarioAportanteDTO consultaUsuarioAportanteDTO, Connection conn ) throws ApplicationException {
		//Variables
		String					nuevaContrasena 		= null;
		String					antContrasena 			= null;
		StringBuilder 			nombreCompletoAportante = null;
		StringBuilder			mensaje					= null;
		
		OracleConsultaUsuarioAportanteROE 	consultaUsuarioAportanteROE = null;
		ConsultaUsuarioAportanteDTO	usuarioAportanteDTO = null;  
		
		OracleUsuarioDAO 			oracleUsuarioDAO  	= null;
		UsuarioVO 					usuarioVO 			= null;

		//Instanciar el componente
		SeguridadCommonHelper commonMngr = new SeguridadCommonHelper();
		
		//Validaciones basicas para la busqueda inicial del usuario
		if (consultaUsuarioAportanteDTO == null) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.USUARIOVO_NULL);
		}
		if (consultaUsuarioAportanteDTO.getIdSoiTpIdentificacion() == null) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.LOGIN_TP_APORTANTE_NULL);
		}
		if (consultaUsuarioAportanteDTO.getNumeroIdentificacion() == null) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.LOGIN_NO_APORTANTE_NULL);
		}
		if (consultaUsuarioAportanteDTO.getIdTpIdentificacion() == null) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.USUARIO_TIPO_IDENTIFICACION_NULL);
		}
		if (consultaUsuarioAportanteDTO.getNmrIdentificacion() == null) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.USUARIO_NUMERO_IDENTIFICACION_NULL);
		}
		if (consultaUsuarioAportanteDTO.getEmail() == null) {
			throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_CORREO_ELECTRONICO_NULL);
		}
		
		consultaUsuarioAportanteROE = new OracleConsultaUsuarioAportanteROE(conn);
		// The lookup matches the e-mail together with both identification pairs, so a wrong
		// address gives the same 7038 as a user that does not exist.
		usuarioAportanteDTO  = consultaUsuarioAportanteROE.buscarUsuarioAportante(consultaUsuarioAportanteDTO.getIdSoiTpIdentificacion(), consultaUsuarioAportanteDTO.getNumeroIdentificacion(), consultaUsuarioAportanteDTO.getIdTpIdentificacion(), consultaUsuarioAportanteDTO.getNmrIdentificacion(), consultaUsuarioAportanteDTO.getEmail());

		//Determinar la existencia y estado del usuario 
		if (usuarioAportanteDTO == null) {			
			throw new ApplicationException(NSOISeguridadExceptionCodes.DATOS_USUARIO_APORTANTE_NO_CORRESPONDEN);
		} else if (usuarioAportanteDTO.getEstado().intValue() == EstadoUsuarioType.INACTIVO.getIdEstadoUsuario()) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.CUENTA_USUARIO_DESHABILITADA);
		} else if (usuarioAportanteDTO.getEstado().intValue() == EstadoUsuarioType.BLOQUEADO.getIdEstadoUsuario()) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.CUENTA_USUARIO_BLOQUEADA);
		}

		usuarioVO = new UsuarioVO();
		oracleUsuarioDAO = new OracleUsuarioDAO(conn);
		// The id goes through intValue and is widened back to long, so ids above Integer.MAX_VALUE
		// would be truncated.
		usuarioVO.setIdSegUsuario((long)usuarioAportanteDTO.getIdSegUsuario().intValue());
	    usuarioVO = oracleUsuarioDAO.findByPk(usuarioVO);
	    
	    //Generar la contrasena para el usuario
	    nuevaContrasena  = generarContrasena();
	    //Guardar contrasena anterior
	    antContrasena = usuarioVO.getContrasena();
	    
	    //Asignar la contrasena al objeto de dominio del usuario
        usuarioVO.setContrasena(nuevaContrasena);
        //Hashear la clave y generar la sal
        commonMngr.setContrasenaHashedYSal(usuarioVO);
        //Guardar contrasena anterior
        usuarioVO.setContrasenaAnt(antContrasena);
        //Guardar fecha cuando se cambio la contrasena
        usuarioVO.setFcaActContrasena(Calendar.getInstance());
        usuarioVO.setCambioContrasena(1);
        
        // The database is updated before the mail is sent, so a mail failure leaves the new
        // password already stored.
        usuarioVO = oracleUsuarioDAO.updateByPK(usuarioVO);
        
        //Enviar un e-mail al usuario informandole la nueva contrasena
        nombreCompletoAportante = new StringBuilder();
		// Name parts are joined with single spaces, and null parts are skipped. For "Ana", null,
		// "Ruiz", "Gil" the result is "Ana Ruiz Gil".
		if (usuarioAportanteDTO.getNombre1() != null) {
			nombreCompletoAportante.append(usuarioAportanteDTO.getNombre1());
			nombreCompletoAportante.append(" ");
		}

		if (usuarioAportanteDTO.getNombre2() != null) {
			nombreCompletoAportante.append(usuarioAportanteDTO.getNombre2());
			nombreCompletoAportante.append(" ");
		}

		if (usuarioAportanteDTO.getApellido1() != null) {
			nombreCompletoAportante.append(usuarioAportanteDTO.getApellido1());
			nombreCompletoAportante.append(" ");
		}

		if (usuarioAportanteDTO.getApellido2() != null) {
			nombreCompletoAportante.append(usuarioAportanteDTO.getApellido2()).toString();
		}
        
		// The notification goes to the address of the aportante record, not to the address the
		// caller typed, although both matched in the lookup.
		usuarioVO.setEmail(usuarioAportanteDTO.getCorreo());
		NotificacionesMngr.enviarMailRecuperacion(usuarioVO, nuevaContrasena, consultaUsuarioAportanteDTO.getIdSoiTpIdentificacion(), consultaUsuarioAportanteDTO.getNumeroIdentificacion(), nombreCompletoAportante.toString());
        
        mensaje = new StringBuilder("Recuperar Clave id[")
						  .append(usuarioVO.getIdSegUsuario())
						  .append("]")
						  .append("Fecha \u00c3\u0161ltimo Ingreso[")
						  .append(Calendar.getInstance())
						  .append("]")
						  .append("Cambiar Clave [")
						  .append(usuarioVO.getCambioContrasena())
						  .append("]");
        
        //Generar logs de seguridad
        commonMngr.generarLog(usuarioVO.getIdSegUsuario(), usuarioVO.getIdSegUsuario(), null, null, mensaje.toString(), TipoLogSeguridadType.RECUPERAR_CLAVE_EXITO);
	}
	
	
	/**
	 * Recuperacion de la contrasena de un usuario de soporte del sistema.
	 * 
	 * @param usuarioVO
	 * @param idSegAplicacion
	 * @param ipOrigen
	 * @param conn Conexion 
	 * @throws ApplicationException
	 */
	public void recuperarClaveUsuarioSA(UsuarioVO usuarioVO, Integer idSegAplicacion, String ipOrigen, Connection conn ) throws ApplicationException {   
		//Variables
		String					nuevaContrasena 		= null;
		String					antContrasena 			= null;
		StringBuilder			mensaje					= null;
		
		OracleUsuarioDAO 			oracleUsuarioDAO = null;
		UsuarioVO 					usuarioCambiarClaveVO = null;

		//Instanciar el componente
		SeguridadCommonHelper commonMngr = new SeguridadCommonHelper();
		
		//Validaciones basicas
		if (usuarioVO == null) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.USUARIOVO_NULL);
		}
		if (usuarioVO.getIdTpIdentificacion() == null) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.USUARIO_TIPO_IDENTIFICACION_NULL);
		}
		if (usuarioVO.getNmrIdentificacion() == null) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.USUARIO_NUMERO_IDENTIFICACION_NULL);
		}
		if (usuarioVO.getEmail() == null) {
			throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_CORREO_ELECTRONICO_NULL);
		}
		
		// Only current users (vigente = 1) are searched.
		usuarioVO.setVigente(1);
		oracleUsuarioDAO = new OracleUsuarioDAO(conn);
		
		CfgTiposIdentificacionCoherence cfgTiposIdentificacionCoherence = new CfgTiposIdentificacionCoherence();
		TipoIdentificacionVO tipoIdentificacionVO = null;
		tipoIdentificacionVO = cfgTiposIdentificacionCoherence.consultarTipoIdentificacionXId(usuarioVO.getIdTpIdentificacion());
	    // The support account is the identification type code followed directly by the number. For
	    // a code "CC" and number "123", the account is "CC123".
	    String tipoDoc = TipoIdentificacionType.getTipoIdentificacionXId(tipoIdentificacionVO.getCodigo()).getCodTpIdentificacion();
		String cuenta = (tipoDoc + usuarioVO.getNmrIdentificacion());
		usuarioVO.setCuenta(cuenta);
		Collection<UsuarioVO> collectionUsuarioVO = new ArrayList<UsuarioVO>();
		collectionUsuarioVO = oracleUsuarioDAO.findconsultarUsuarioPorCuenta(usuarioVO);
		SoporteUsuarioVO soporteUsuarioVO = new SoporteUsuarioVO();
		SoporteUsuarioVO soporteUsuarioReturn = null;
		if(collectionUsuarioVO != null && !collectionUsuarioVO.isEmpty()){
			// If several users share the account, only the first one returned is used.
			usuarioCambiarClaveVO = ((ArrayList<UsuarioVO>)collectionUsuarioVO).get(0);
			soporteUsuarioVO.setIdSegUsuario(usuarioCambiarClaveVO.getIdSegUsuario());
			OracleSoporteUsuarioDAO oracleSoporteUsuarioDAO = new OracleSoporteUsuarioDAO(conn);
			Collection<SoporteUsuarioVO> soportesUsuario = oracleSoporteUsuarioDAO.findconsultarPorIdUsuario(soporteUsuarioVO);
			if(soportesUsuario != null && !soportesUsuario.isEmpty()){
				soporteUsuarioReturn = ((ArrayList<SoporteUsuarioVO>)soportesUsuario).get(0);
			}
			
			//Determinar la existencia y estado del usuario
			if (soporteUsuarioReturn != null && soporteUsuarioReturn.getCorreo().equals(usuarioVO.getEmail())) {
				// Both the global user state and the support-role state are checked. Either one
				// being inactive gives 7001, and either one being blocked gives 7002.
				if (usuarioCambiarClaveVO.getEstado().intValue() == EstadoUsuarioType.INACTIVO.getIdEstadoUsuario()) {
					throw new ApplicationException(NSOISeguridadExceptionCodes.CUENTA_USUARIO_DESHABILITADA);
				} else if (usuarioCambiarClaveVO.getEstado().intValue() == EstadoUsuarioType.BLOQUEADO.getIdEstadoUsuario()) {
					throw new ApplicationException(NSOISeguridadExceptionCodes.CUENTA_USUARIO_BLOQUEADA);
				}else if (soporteUsuarioReturn.getEstadoUsuarioSoporte().intValue() == EstadoUsuarioType.INACTIVO.getIdEstadoUsuario()) {
					throw new ApplicationException(NSOISeguridadExceptionCodes.CUENTA_USUARIO_DESHABILITADA);
				}else if (soporteUsuarioReturn.getEstadoUsuarioSoporte().intValue() == EstadoUsuarioType.BLOQUEADO.getIdEstadoUsuario()) {
					throw new ApplicationException(NSOISeguridadExceptionCodes.CUENTA_USUARIO_BLOQUEADA);
				}
				
				//Generar la contrasena para el usuario
			    nuevaContrasena  = generarContrasena();
			    //Guardar contrasena anterior
			    antContrasena = usuarioCambiarClaveVO.getContrasena();
			    
			    //Asignar la contrasena al objeto de dominio del usuario
		        usuarioCambiarClaveVO.setContrasena(nuevaContrasena);
		        //Hashear la clave y generar la sal
		        usuarioCambiarClaveVO = commonMngr.setContrasenaHashedYSal(usuarioCambiarClaveVO);		        
		        //Guardar contrasena anterior
		        usuarioCambiarClaveVO.setContrasenaAnt(antContrasena);
		        //Guardar fecha cuando se cambio la contrasena
		        usuarioCambiarClaveVO.setFcaActContrasena(Calendar.getInstance());
		        usuarioCambiarClaveVO.setCambioContrasena(1);
		        mensaje = new StringBuilder("Recuperar Clave id[")
		        				  .append(usuarioCambiarClaveVO.getIdSegUsuario())
		        				  .append("]")
		        				  .append("Cambiar Clave [")
		        				  .append(usuarioCambiarClaveVO.getCambioContrasena())
		        				  .append("]")
		        				  .append("Estado [")
		        				  .append(usuarioCambiarClaveVO.getCambioContrasena())
		        				  .append("]");
		        try {  
		        		oracleUsuarioDAO.updateDatosContrasena(usuarioCambiarClaveVO);
				        //Generar logs de seguridad
				        commonMngr.generarLog(usuarioCambiarClaveVO.getIdSegUsuario(), usuarioCambiarClaveVO.getIdSegUsuario(), null, null, mensaje.toString(), TipoLogSeguridadType.RECUPERAR_CLAVE_EXITO);
		        }catch (ApplicationException e) {
					//Generar logs de seguridad
		        	commonMngr.generarLog(usuarioVO.getIdSegUsuario(), usuarioVO.getIdSegUsuario(), idSegAplicacion, ipOrigen, mensaje.toString(), TipoLogSeguridadType.RECUPERAR_CLAVE_ERROR);
					//Enviar de vuelta la excepcion para que el cliente se entere de la situacion
					throw e;
				}
		        
		        //Enviar un e-mail al usuario informandole la nueva contrasena
		        usuarioCambiarClaveVO.setEmail(soporteUsuarioReturn.getEmail());
		        NotificacionesMngr.enviarMailRecuperacionUsuarioSA(usuarioCambiarClaveVO, nuevaContrasena);
		        
			}else{
				throw new ApplicationException(NSOISeguridadExceptionCodes.DATOS_USUARIO_APORTANTE_NO_CORRESPONDEN);
			}
			
		}else{
			throw new ApplicationException(NSOISeguridadExceptionCodes.DATOS_USUARIO_APORTANTE_NO_CORRESPONDEN);
		}

	}

	/**
	 * Recuperacion de la contrasena del usuario del banco del sistema. 
	 * 
	 * @param usuarioVO
	 * @param idSegAplicacion
	 * @param ipOrigen
	 * @param conn Conexion 
	 * @throws ApplicationException
	 */
	public void recuperarClaveUsuarioBanco(UsuarioVO usuarioVO, Integer idSegAplicacion, String ipOrigen, Connection conn) throws ApplicationException {
		//Variables
		String								nuevaContrasena 			= null;
		String								antContrasena 				= null;
		StringBuilder						mensaje						= null;
		OracleUsuarioDAO 					oracleUsuarioDAO 			= null;
		UsuarioVO 							usuarioCambiarClaveVO 		= null;
		EntFinUsuarioVO 					entFinUsuarioVO				= new EntFinUsuarioVO();
		UsuarioEntidadFinancieraDTO			usuarioEntidadFinDTO		= null;
		OracleUsuarioBancoROE 				oracleUsuarioBancoROE 		= null;

		//Instanciar el componente
		SeguridadCommonHelper commonMngr = new SeguridadCommonHelper();
		EntidadFinancieraVO entidadFinancieraVO = null;
		OracleEntidadFinancieraDAO entidadFinancieraDAO = null;
		String nombreBanco = null;
		EntFinUsuarioVO finUsuarioVO = null;
		
		//Validaciones basicas
		if (usuarioVO == null) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.USUARIOVO_NULL);
		}
		// For bank users the account is given directly rather than derived from the
		// identification. Missing values give code 1.
		if (usuarioVO.getCuenta() == null) {
			throw new ApplicationException(AppExceptionCodesConstants.GENERAL_APPLICATION_EXCEPTION);
		}
		
		usuarioVO.setVigente(1);
		oracleUsuarioDAO = new OracleUsuarioDAO(conn);
		
		Collection<UsuarioVO> collectionUsuarioVO = new ArrayList<UsuarioVO>();
		collectionUsuarioVO = oracleUsuarioDAO.findconsultarUsuarioPorCuenta(usuarioVO);
		if(collectionUsuarioVO != null && !collectionUsuarioVO.isEmpty()){
			usuarioCambiarClaveVO = ((ArrayList<UsuarioVO>)collectionUsuarioVO).get(0);
			entFinUsuarioVO.setIdSegUsuario(usuarioCambiarClaveVO.getIdSegUsuario());
			OracleEntFinUsuarioDAO oracleEntFinUsuarioDAO = new OracleEntFinUsuarioDAO(conn);
			Collection<EntFinUsuarioVO> usuarios = oracleEntFinUsuarioDAO.findconsultarPorIdUsuario(entFinUsuarioVO);
			if(usuarios != null && !usuarios.isEmpty()){
				finUsuarioVO = ((ArrayList<EntFinUsuarioVO>)usuarios).get(0);
			}
			
			//Determinar la existencia y estado del usuario 
			if (finUsuarioVO != null && finUsuarioVO.getCorreo().equals(usuarioVO.getEmail())) {
				usuarioCambiarClaveVO = ((ArrayList<UsuarioVO>)collectionUsuarioVO).get(0);
				if (usuarioCambiarClaveVO.getEstado().intValue() == EstadoUsuarioType.INACTIVO.getIdEstadoUsuario()) {
					throw new ApplicationException(NSOISeguridadExceptionCodes.CUENTA_USUARIO_DESHABILITADA);
				} else if (usuarioCambiarClaveVO.getEstado().intValue() == EstadoUsuarioType.BLOQUEADO.getIdEstadoUsuario()) {
					throw new ApplicationException(NSOISeguridadExceptionCodes.CUENTA_USUARIO_BLOQUEADA);
				}else{
					UsuarioEntidadFinancieraDTO usuarioEntidadFinancieraDTO = new UsuarioEntidadFinancieraDTO();
					usuarioEntidadFinDTO 	= null;
					oracleUsuarioBancoROE = new OracleUsuarioBancoROE(conn);
					usuarioEntidadFinancieraDTO.setCuenta(usuarioVO.getCuenta());
					// A second lookup by account checks the bank-user state separately, using
					// codes 7053 and 7054 so it can be told apart from the global state codes 7001
					// and 7002.
					usuarioEntidadFinDTO  = oracleUsuarioBancoROE.buscarUsuarioBanco(usuarioEntidadFinancieraDTO);
					if(usuarioEntidadFinDTO == null) {
						throw new ApplicationException(NSOISeguridadExceptionCodes.DATOS_USUARIO_BANCO_NO_CORRESPONDEN);
					}else if (usuarioEntidadFinDTO.getEstado().intValue() == EstadoUsuarioType.INACTIVO.getIdEstadoUsuario()) {
						throw new ApplicationException(NSOISeguridadExceptionCodes.CUENTA_USUARIO_BANCO_DESHABILITADA);
					} else if (usuarioEntidadFinDTO.getEstado().intValue() == EstadoUsuarioType.BLOQUEADO.getIdEstadoUsuario()) {
						throw new ApplicationException(NSOISeguridadExceptionCodes.CUENTA_USUARIO_BANCO_BLOQUEADA);
					}
					
					//Obtener nombre entidad
					entidadFinancieraVO = new EntidadFinancieraVO();
					entidadFinancieraVO.setIdSoiEntidadFinanciera(usuarioEntidadFinDTO.getEntidadFinanciera().intValue());
					entidadFinancieraDAO = new OracleEntidadFinancieraDAO(conn);
					// The bank name is read before the password is changed, so a missing entity
					// stops the process with nothing written. A findByPk returning null would
					// throw NullPointerException here.
					nombreBanco = entidadFinancieraDAO.findByPk(entidadFinancieraVO).getNombre();
					
					//Generar la contrasena para el usuario
				    nuevaContrasena  = generarContrasena();
				    //Guardar contrasena anterior
				    antContrasena = usuarioCambiarClaveVO.getContrasena();
				    
				    //Asignar la contrasena al objeto de dominio del usuario
			        usuarioCambiarClaveVO.setContrasena(nuevaContrasena);
			        //Hashear la clave y generar la sal
			        usuarioCambiarClaveVO = commonMngr.setContrasenaHashedYSal(usuarioCambiarClaveVO);			        
			        //Guardar contrasena anterior
			        usuarioCambiarClaveVO.setContrasenaAnt(antContrasena);
			        //Guardar fecha cuando se cambio la contrasena
			        usuarioCambiarClaveVO.setFcaActContrasena(Calendar.getInstance());
			        usuarioCambiarClaveVO.setCambioContrasena(1);
			        mensaje = new StringBuilder("Recuperar Clave id[")
	        				  .append(usuarioCambiarClaveVO.getIdSegUsuario())
	        				  .append("]")
	        				  .append("Cambiar Clave [")
	        				  .append(usuarioCambiarClaveVO.getCambioContrasena())
	        				  .append("]")
	        				  .append("Estado [")
	        				  .append(usuarioCambiarClaveVO.getCambioContrasena())
	        				  .append("]");
		        
			        try {  
			        	oracleUsuarioDAO.updateDatosContrasena(usuarioCambiarClaveVO);
					    //Generar logs de seguridad
					    commonMngr.generarLog(usuarioCambiarClaveVO.getIdSegUsuario(), usuarioCambiarClaveVO.getIdSegUsuario(), null, null, mensaje.toString(), TipoLogSeguridadType.RECUPERAR_CLAVE_EXITO);
			        }catch (ApplicationException e) {
						//Generar logs de seguridad
			        	commonMngr.generarLog(usuarioVO.getIdSegUsuario(), usuarioVO.getIdSegUsuario(), idSegAplicacion, ipOrigen, mensaje.toString(), TipoLogSeguridadType.RECUPERAR_CLAVE_ERROR);
						//Enviar de vuelta la excepcion para que el cliente se entere de la situacion
						throw e;
					}
			        
				    //Enviar un e-mail al usuario informandole la nueva contrasena
			        usuarioCambiarClaveVO.setEmail(usuarioEntidadFinDTO.getCorreo());
				    NotificacionesMngr.enviarMailRecuperacionUsuarioPB(usuarioCambiarClaveVO, nuevaContrasena, nombreBanco);
				}
			}else{
				throw new ApplicationException(NSOISeguridadExceptionCodes.DATOS_USUARIO_BANCO_NO_CORRESPONDEN);
			}
		}else{
			throw new ApplicationException(NSOISeguridadExceptionCodes.DATOS_USUARIO_BANCO_NO_CORRESPONDEN);
		}

	}
	
	
	/**
	 * Validar si el bloqueo por olvido de clave o intentos fallidos excede el tiempo<br>
	 * de bloqueo permitido por la configuracion, de ser positivo entonces se asume que<br>
	 * ya se debe desbloquear la cuenta del usuario, en caso contrario no se debe hacer<br>
	 * nada al respecto y se devuelve el usuario de dominio  
	 * 
	 * @param usuarioVO Usuario de dominio
	 * @param conn Connexion
	 * @return
	 * @throws ApplicationException
	 */
	public UsuarioVO validarDesbloqueoCuentaUsuario(UsuarioVO usuarioVO,  Connection conn ) throws ApplicationException{
		SeguridadConfiguration segCfg = SeguridadConfiguration.getInstance();
		String tiempoBloqueo = segCfg.getValorPropiedad("tiempo.bloqueo.usuario.permitido");
		Calendar fechaActual = Calendar.getInstance();
		Calendar fechaModificacion = usuarioVO.getFechaModificacion();
		if (fechaModificacion != null) {
			// The lock window comes from "tiempo.bloqueo.usuario.permitido", read as whole
			// minutes; with a lock at 10:00 and a value of 30, the account qualifies for unlock
			// from 10:30 on. A non-numeric value makes Integer.parseInt throw
			// NumberFormatException here, before the try block.
			fechaModificacion.add(Calendar.MINUTE, Integer.parseInt(tiempoBloqueo));
		}
		Long idUsuarioDestino = null;
		//Instanciar el componente
	    SeguridadCommonHelper commonMngr = new SeguridadCommonHelper();

	    try{
			// Unlock happens only when all three hold: a modification date exists, the current
			// time has reached or passed that date plus the lock window, and the stored state is
			// BLOQUEADO. In any other case the user object is returned with its state unchanged.
			if (usuarioVO.getFechaModificacion() != null && ((fechaActual.compareTo(fechaModificacion)) > 0  ||
					(fechaActual.compareTo(fechaModificacion) == 0)) && 
					(EstadoUsuarioType.BLOQUEADO.getIdEstadoUsuario() == usuarioVO.getEstado().intValue())) {
							OracleUsuarioDAO oracleUsuarioDAO = new OracleUsuarioDAO(conn);
							usuarioVO.setEstado(EstadoUsuarioType.ACTIVO.getIdEstadoUsuario());
							oracleUsuarioDAO.updateEstado(usuarioVO);
							
							idUsuarioDestino = usuarioVO.getIdSegUsuario();
							commonMngr.generarLog(idUsuarioDestino, idUsuarioDestino, TipoAplicacionType.PORTAL_EMPRESA.getIdTipoAplicacion(), "", "Desbloqueando cuenta de usuario", TipoLogSeguridadType.DESBLOQUEAR_CUENTA_USUARIO_EXITO);
					}
	    }catch(ApplicationException e){
	    	// idUsuarioDestino is still null here if updateEstado failed, because it is assigned
	    	// only after the update succeeds.
	    	commonMngr.generarLog(idUsuarioDestino, idUsuarioDestino, TipoAplicacionType.PORTAL_EMPRESA.getIdTipoAplicacion(), "", "Desbloqueando cuenta de usuario", TipoLogSeguridadType.DESBLOQUEAR_CUENTA_USUARIO_ERROR);

	    	//Enviar de vuelta la excepcion para que el cliente se entere de la situacion
	    	throw e;	    	
	    }
		
		return usuarioVO;
	}
	
	
	/**
	 *  Realiza el cambio de estado a bloqueado del usuario. La razon por la cual se bloquea el usuario 
	 *  se utliza para auditoria.
	 *  
	 * @param usuarioDTO - El usuario que se debe bloquear 
	 * @param razonParaBloquearUsuario - Razon para bloquear el usuario
	 * @param conn - Conexion
	 * @throws ApplicationException
	 */
	public void bloquearCuentaDeUsuario(UsuarioDTO usuarioDTO,  String razonParaBloquearUsuario, Connection conn ) throws ApplicationException{
    	Long idUsuarioDestino = null;

    	//Instanciar el componente
	    SeguridadCommonHelper commonMngr = new SeguridadCommonHelper();
	    
	    try{
		    // A null DTO or VO gives 7005, and the catch block then logs using the DTO; a null
		    // usuarioDTO would make that log call throw NullPointerException.
		    if (usuarioDTO != null && usuarioDTO.getUsuarioVO() != null) {
					OracleUsuarioDAO oracleUsuarioDAO = new OracleUsuarioDAO(conn);
					UsuarioVO usuarioVO = usuarioDTO.getUsuarioVO();
					usuarioVO.setEstado(EstadoUsuarioType.BLOQUEADO.getIdEstadoUsuario());

					oracleUsuarioDAO.updateEstado(usuarioVO);
					
					idUsuarioDestino = usuarioVO.getIdSegUsuario();
					//Generar Log
					commonMngr.generarLog(idUsuarioDestino, usuarioDTO.getIdUsuarioOrigen(), usuarioDTO.getIdSoiAplicacion(), usuarioDTO.getIpUsuarioOrigen(), "Bloqueando cuenta de usuario, razon bloqueo[" + razonParaBloquearUsuario + "]", TipoLogSeguridadType.BLOQUEAR_CUENTA_USUARIO_EXITO);
			} else {
				throw new ApplicationException(NSOISeguridadExceptionCodes.USUARIOVO_NULL);
			}
	    }catch(ApplicationException e){
	    	commonMngr.generarLog(idUsuarioDestino, usuarioDTO.getIdUsuarioOrigen(), usuarioDTO.getIdSoiAplicacion(), usuarioDTO.getIpUsuarioOrigen(), "Error Bloqueando cuenta de usuario Codigo: [" + e.getCodigo() + "] razon bloqueo [" + razonParaBloquearUsuario + "]", TipoLogSeguridadType.BLOQUEAR_CUENTA_USUARIO_ERROR);

	    	//Enviar de vuelta la excepcion para que el cliente se entere de la situacion
	    	throw e;	    	
	    }
	}
	
	
	/**
	 * Consulta un usuario interno por la cuenta del usuario
	 * 
	 * @param usuarioInternoVOFiltro - El usuario interno que posee la cuenta a buscar
	 * @param conn - Conexion
	 * @throws ApplicationException
	 */
	public UsuarioInternoVO consultarUsuarioInternoPorCuenta(UsuarioInternoVO usuarioInternoVOFiltro,  Connection conn ) throws ApplicationException{
		//Variables
		OracleUsuarioInternoDAO oracleUsuarioInternoDAO = null;
		Collection<UsuarioInternoVO> coleccionUsuarioInterno = null;
		UsuarioInternoVO usuarioInternoVOReturn = null;

		//Validar la informacion del usuario, verificando que la clase de dominio
		//enviada se encuentre correctamente llena
		if (usuarioInternoVOFiltro == null) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.USUARIOVO_NULL);
		}
		
		if (usuarioInternoVOFiltro.getCuenta() == null) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.USUARIO_CUENTA_NULL);
		}
		
		//Filtrar a los usuarios vigentes
		usuarioInternoVOFiltro.setVigente(1);
		
		//Crear el DAO del usuario
		oracleUsuarioInternoDAO = new OracleUsuarioInternoDAO(conn);

		//Busqueda el usuario especificado en la cuenta
		coleccionUsuarioInterno = oracleUsuarioInternoDAO.findPorCuenta(usuarioInternoVOFiltro);
		
		//Validar que haya al menos un usuario
		if(coleccionUsuarioInterno.size() <= 0){
			throw new ApplicationException(NSOISeguridadExceptionCodes.USUARIO_NO_EXISTE_EN_EL_SISTEMA);
		}
		
		//Asignar el usuario interno devuelto a un objeto usuario para que se pueda devolver como un resultado
		for (UsuarioInternoVO u : coleccionUsuarioInterno) {
			usuarioInternoVOReturn = u;
		}

		return usuarioInternoVOReturn;
	}
	
	
	/**
	 * Actualizar los datos de un usuario banco o cliente de prensa
	 * 
	 * @param usuarioEntidadFinancieraDTO El usuario banco que se desea actualizar
	 * @param cambioEstado Indica si el usuario realizo cambio de estado
	 * @param idUsuarioOrigen El usuario que realiza la modificacion
	 * @param idSoiAplicacion La aplicacion desde donde se realiza la actualizacion
	 * @param ipUsuarioOrigen La ip del usuario origen
	 * @param conn - Conexion
	 * @throws ApplicationException
	 */
	public void actualizarDatosUsuariosBancos(UsuarioEntidadFinancieraDTO usuarioEntidadFinancieraDTO, boolean cambioEstado, String idUsuarioOrigen, Integer idSoiAplicacion, String ipUsuarioOrigen, Connection conn ) throws ApplicationException{
		if(usuarioEntidadFinancieraDTO == null){
			throw new ApplicationException(AppExceptionCodesConstants.GENERAL_APPLICATION_EXCEPTION);
		}else{
			EntFinUsuarioVO entFinUsuarioVO 			= new EntFinUsuarioVO();
			OracleEntFinUsuarioDAO oracleEntFinUsuarioDAO	= new OracleEntFinUsuarioDAO(conn);

			// The stored record is loaded first and only the listed fields are overwritten, so
			// fields not set here keep their database values.
			entFinUsuarioVO.setIdSoiEntFinUsuario(usuarioEntidadFinancieraDTO.getIdSoiEntFinUsuario().longValue());
			entFinUsuarioVO							  	= oracleEntFinUsuarioDAO.findByPk(entFinUsuarioVO);
			entFinUsuarioVO.setIdSoiMunicipio(usuarioEntidadFinancieraDTO.getIdMunicipio().longValue());
			entFinUsuarioVO.setTelefono(usuarioEntidadFinancieraDTO.getTelefono());
			entFinUsuarioVO.setExtension(usuarioEntidadFinancieraDTO.getExtension());
			entFinUsuarioVO.setCelular(usuarioEntidadFinancieraDTO.getCelular());
			entFinUsuarioVO.setCorreo(usuarioEntidadFinancieraDTO.getCorreo());
			entFinUsuarioVO.setIdSegRol(usuarioEntidadFinancieraDTO.getIdSegRol());
			entFinUsuarioVO.setEstadoEntFinUsuario(usuarioEntidadFinancieraDTO.getEstado());
			entFinUsuarioVO.setIpModificacion(ipUsuarioOrigen);
			entFinUsuarioVO.setFechaModificacion(Calendar.getInstance());
			entFinUsuarioVO.setUsuarioModificacion(idUsuarioOrigen);
			// fechaEstado changes only when the caller reports a state change. Otherwise the
			// stored date is kept.
			if(cambioEstado){	
				entFinUsuarioVO.setFechaEstado(Calendar.getInstance());
			}
			oracleEntFinUsuarioDAO.updateByPK(entFinUsuarioVO);
			
			EntidadPCUsuarioTO asociacionEPCU = null;
			OracleEntFinPcUsuarioDAO oracleEntFinPcUsuarioDAO = new OracleEntFinPcUsuarioDAO(conn);
			if(usuarioEntidadFinancieraDTO.getAsociacionesEPCU() != null && !usuarioEntidadFinancieraDTO.getAsociacionesEPCU().isEmpty()){
					
				for (int i = 0; i < usuarioEntidadFinancieraDTO.getAsociacionesEPCU().size(); i++) {
	
					asociacionEPCU = usuarioEntidadFinancieraDTO.getAsociacionesEPCU().get(i);
					// "I" inserts a new service association and "D" removes one by its id. Any
					// other value is ignored. A null value throws NullPointerException.
					if(asociacionEPCU.getInstanciaTransaccional().equals("I")){
			
						// New associations are tied to the bank-user record loaded above, not to
						// ids carried in the DTO.
						asociacionEPCU.setIdSegUsuario(entFinUsuarioVO.getIdSegUsuario());
						asociacionEPCU.setIdSoiEntFinUsuario(entFinUsuarioVO.getIdSoiEntFinUsuario());
						
						EntFinPcUsuarioVO entiEntFinPcUsuarioVO = new EntFinPcUsuarioVO();
						entiEntFinPcUsuarioVO.setIdPcEntidadFinanciera(asociacionEPCU.getIdSoiEntidadFinanciera().intValue());
						entiEntFinPcUsuarioVO.setIdServicio(asociacionEPCU.getIdServicio());
						entiEntFinPcUsuarioVO.setIdSoiEntFinUsuario(asociacionEPCU.getIdSoiEntFinUsuario());
						entiEntFinPcUsuarioVO.setNombreServicio(asociacionEPCU.getServicio());
						entiEntFinPcUsuarioVO.setNombreEntFin(asociacionEPCU.getEntidadFinanciera());
						entiEntFinPcUsuarioVO.setVigente(1);
						
						oracleEntFinPcUsuarioDAO.insertar(entiEntFinPcUsuarioVO);
						
					}else if(asociacionEPCU.getInstanciaTransaccional().equals("D")){
						
						EntFinPcUsuarioVO entFinPcUsuarioVO = new EntFinPcUsuarioVO();
						entFinPcUsuarioVO.setIdEntFinPcUsuario(asociacionEPCU.getIdEntFinPCUsuario());
						entFinPcUsuarioVO.setVigente(0);
						
						oracleEntFinPcUsuarioDAO.deleteByPK(entFinPcUsuarioVO);
						
					}
					
				}
			}
			
		}
	}
	
	
	/**
	 * Permite buscar a un administrador e la SOI por tipo y numero de identificacion
	 * 
	 * @param usuarioVO
	 * @param conn - Conexion
	 * @throws ApplicationException
	 */
	public UsuarioVO consultarUsuarioAdministradorPorTpDocumentoYNoDocumento (UsuarioVO usuarioVO, Connection conn )throws ApplicationException{
		//Obtener el usuario administrador
		return consultarUsuarioPorTpDocumentoYNoDocumentoGeneral(usuarioVO, conn);
	}
	
	
	/**
	 * Permite buscar a un administrador de la SOI por identificador de usuario y aportante
	 * 
	 * @param aportanteUsuarioVO
	 * @param conn - Conexion
	 * @throws ApplicationException
	 */
	public AportanteUsuarioVO consultarAportantesUsuarioPorUsuarioYAportante (AportanteUsuarioVO aportanteUsuarioVO, Connection conn )throws ApplicationException{
		//Validar la informacion del usuario, verificando que la clase de dominio
		//enviada se encuentre correctamente llena comparado con null
		if(aportanteUsuarioVO == null || aportanteUsuarioVO.getIdSoiAportante() == null || aportanteUsuarioVO.getIdSegUsuario() == null ) {
			// All three identifiers are required; any of them missing gives 7037.
			throw new ApplicationException(NSOISeguridadExceptionCodes.CONSULTA_INFORMACION_CONSULTA_APORTANTE_USUARIO_Y_APORTANTE_REQUERIDA);
		}else{
			AportanteUsuarioVO aportanteUsuarioVOReturn = null;
			OracleConsultaUsuarioAportanteROE oracleConsultaUsuarioAportanteROE = new OracleConsultaUsuarioAportanteROE(conn);
			Collection<AportanteUsuarioVO> aportanteUsuarioVOEnC = oracleConsultaUsuarioAportanteROE.findconsultarAportanteUsuarioPorIdUsuarioYIdAportante(aportanteUsuarioVO);
	
			//El ultimo registro encontrado sera el usuario.
			for (AportanteUsuarioVO aportanteUsuarioVOValor : aportanteUsuarioVOEnC) {
				aportanteUsuarioVOReturn = aportanteUsuarioVOValor;
			}
			
			return aportanteUsuarioVOReturn;
		}		
	}
	
	
	/**
	 *  Consulta un usuario por la cuenta del usuario.
	 * 
	 * @param usuarioVO El usuario a consultar
	 * @param conn - Conexion
	 * @throws ApplicationException
	 */
	public UsuarioVO consultarExistenciaUsuarioPorCuenta(UsuarioVO usuarioVO, Connection conn) throws ApplicationException {
		//Variables
		OracleUsuarioDAO oracleUsuarioDAO 					= null;
		Collection<UsuarioVO> collectionUsuarioVO 			= null;
		UsuarioVO usuarioVOReturn 							= null;

		//Validar la informacion del usuario, verificando que la clase de dominio
		//enviada se encuentre correctamente llena
		if (usuarioVO == null) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.USUARIOVO_NULL);
		}

		//Validar que la cuenta del usuario que se solicita buscar este llena
		if (usuarioVO.getCuenta() == null) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.USUARIO_CUENTA_NULL);
		} else if (usuarioVO.getCuenta().trim().length() > 0) {
			//Solo para usuarios vigentes
			usuarioVO.setVigente(1);

			//Crear el DAO del usuario
			oracleUsuarioDAO = new OracleUsuarioDAO(conn);

			//Busqueda el usuario especificado en la cuenta
			collectionUsuarioVO = oracleUsuarioDAO.findconsultarUsuarioPorCuenta(usuarioVO);
			
			//Validar que haya al menos un usuario
			if(collectionUsuarioVO == null || collectionUsuarioVO.isEmpty()){
				return null;
			}
			
			// When several current users share the account, the first one is returned.
			usuarioVOReturn = ((ArrayList<UsuarioVO>)collectionUsuarioVO).get(0);
			
			return usuarioVOReturn;
		}
		
		throw new ApplicationException(NSOISeguridadExceptionCodes.USUARIO_CUENTA_NULL);
	}
	

	/**
	 * Permite buscar a un usuario de la SOI por tipo y numero de identificacion
	 * 
	 * @param usuarioVO
	 * @param conn - Conexion
	 * @throws ApplicationException
	 */
	public UsuarioVO consultarUsuarioPorTpDocumentoYNoDocumento (UsuarioVO usuarioVO, Connection conn )throws ApplicationException{
		//Obtener el usuario administrador
		UsuarioVO usuarioVOReturn = consultarUsuarioPorTpDocumentoYNoDocumentoGeneral(usuarioVO, conn);
		
		if (usuarioVOReturn == null) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.USUARIO_NO_EXISTE_EN_EL_SISTEMA);
		}
		
		return usuarioVOReturn;
	}

	
	/**
	 * Permite buscar a un usuario de la SOI por tipo y numero de identificacion
	 * 
	 * @param usuarioVO
	 * @param conn - Conexion
	 * @throws ApplicationException
	 */
	private UsuarioVO consultarUsuarioPorTpDocumentoYNoDocumentoGeneral (UsuarioVO usuarioVO, Connection conn )throws ApplicationException{
		//Variables
		OracleUsuarioDAO oracleUsuarioDAO 					= null;
		Collection<UsuarioVO> collectionUsuarioVO 			= null;
		UsuarioVO usuarioVOReturn 							= null;
		
		//Validar y obtener la información del usuario
		//Instanciar el componente
		SeguridadCommonHelper commonMngr = new SeguridadCommonHelper();
		// validarUsuario runs before the search, so an incomplete user object fails there instead
		// of returning no match.
		commonMngr.validarUsuario(usuarioVO);
		//Solo para usuarios vigentes
		usuarioVO.setVigente(1);
		//Crear el DAO del usuario
		oracleUsuarioDAO = new OracleUsuarioDAO(conn);

		//Busqueda el usuario especificado por tipo y numero de documento
		collectionUsuarioVO = oracleUsuarioDAO.findconsultarUsuarioPorTpDocumentoYNoDocumento(usuarioVO);

		//Validar que haya al menos un usuario
		if(collectionUsuarioVO.size() <= 0){
			return null;
		}
		
		//Asignar el usuario devuelto a un objeto usuario para que se pueda devolver 
		//como un resultado
		for (UsuarioVO u : collectionUsuarioVO) {
			usuarioVOReturn = u;
		}
		
		return usuarioVOReturn;
	}
	
	
	/**
	 * Obtiene los usuarios internos de un ldap
	 * 
	 * @param loginDTO
	 * @param user - Usuario ldap 
	 * @param credential - Contrasena del usuario ldap
	 * @throws ApplicationException
	 */
	public Collection<UsuarioInternoVO> consultarUsuarioInterno(LoginDTO loginDTO, String user, String credential) throws ApplicationException {
		//Variables
		Collection<UsuarioInternoVO> usuarioInternoColl = null;
		UsuarioInternoVO usuarioInternoVO = null;
		Collection<Hashtable> lista = null;
		
		if (loginDTO == null) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.LOGIN_NULL);
		}

		if (loginDTO.getCuenta() == null) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.LOGIN_CUENTA_NULL);
		}
				
		lista = new ArrayList<Hashtable>();
		lista = LdapAdapter.consultarUsuariosPorCuenta(loginDTO.getCuenta(), user, credential);	
		usuarioInternoColl = new ArrayList<UsuarioInternoVO>();
		
		for(Hashtable atributosLdap : lista){
			usuarioInternoVO = new UsuarioInternoVO();
			
			// The ldap.* keys are read from configuration on each use, so attribute names can
			// change without code changes. A name is stored only when both the first name and the
			// surname attributes are present.
			if(atributosLdap.get(JEEPropertiesConfiguration.getInstance().getValorPropiedad("ldap.nombre")) != null && atributosLdap.get(JEEPropertiesConfiguration.getInstance().getValorPropiedad("ldap.apellidos")) != null){
					String nombres = atributosLdap.get(JEEPropertiesConfiguration.getInstance().getValorPropiedad("ldap.nombre")).toString();
					String apellidos = atributosLdap.get(JEEPropertiesConfiguration.getInstance().getValorPropiedad("ldap.apellidos")).toString();
					String nombreCompleto = nombres+ " " + apellidos;
					// Values are cut to the stored field sizes: name, e-mail and account to 100
					// characters, telephone to 7, extension to 6, DN to 200.
					if((nombreCompleto.toString().length()>100)){
	    				usuarioInternoVO.setNombreCompleto(nombreCompleto.substring(0,100));
					}else{
						usuarioInternoVO.setNombreCompleto(nombreCompleto);
					}
			}
			
			if(atributosLdap.get(JEEPropertiesConfiguration.getInstance().getValorPropiedad("ldap.telefono")) != null){
				String telefono = atributosLdap.get(JEEPropertiesConfiguration.getInstance().getValorPropiedad("ldap.telefono")).toString();
				if(telefono.length()>7){
					usuarioInternoVO.setTelefono(telefono.substring(0,7));
				}else{
					usuarioInternoVO.setTelefono(telefono);
				}
			}
			
			if(atributosLdap.get(JEEPropertiesConfiguration.getInstance().getValorPropiedad("ldap.extension")) != null){
				String extension = atributosLdap.get(JEEPropertiesConfiguration.getInstance().getValorPropiedad("ldap.extension")).toString();
				if(extension.length()>6){
					usuarioInternoVO.setExtension(extension.substring(0,6));
				}else{
					usuarioInternoVO.setExtension(extension);
				}
			}
			
			if(atributosLdap.get(JEEPropertiesConfiguration.getInstance().getValorPropiedad("ldap.mail")) != null){
					String email = atributosLdap.get(JEEPropertiesConfiguration.getInstance().getValorPropiedad("ldap.mail")).toString();
					if(email.length()>100){
						usuarioInternoVO.setEmail(email.substring(0,100));
					}else{
						usuarioInternoVO.setEmail(email);
					}
			}
			
			if(atributosLdap.get(JEEPropertiesConfiguration.getInstance().getValorPropiedad("ldap.cuenta")) != null){
				String cuenta = atributosLdap.get(JEEPropertiesConfiguration.getInstance().getValorPropiedad("ldap.cuenta")).toString();
				if(cuenta.length()>100){
					usuarioInternoVO.setCuenta(cuenta.substring(0,100));
				}else{
					usuarioInternoVO.setCuenta(cuenta);
				}
			}
			
			if(atributosLdap.get(JEEPropertiesConfiguration.getInstance().getValorPropiedad("ldap.dn")) != null && JEEPropertiesConfiguration.getInstance().getValorPropiedad("ldap.sufix")  != null){
				String dnTemp = "";
					// A DN of 3 characters or fewer leaves dnTemp empty, so the stored DN becomes
					// ",suffix". Longer values get the "CN=" prefix when it is missing.
					if(atributosLdap.get(JEEPropertiesConfiguration.getInstance().getValorPropiedad("ldap.dn")).toString().length() > 3){
						if(!(atributosLdap.get(JEEPropertiesConfiguration.getInstance().getValorPropiedad("ldap.dn")).toString().substring(0, 3).equals("CN="))){
							dnTemp = ("CN=" + atributosLdap.get(JEEPropertiesConfiguration.getInstance().getValorPropiedad("ldap.dn")).toString());
						}else{
							dnTemp = atributosLdap.get(JEEPropertiesConfiguration.getInstance().getValorPropiedad("ldap.dn")).toString();
						}
					}
					String dn;
					// The suffix is appended only when it is not already contained. For "CN=juan"
					// and suffix "DC=x,DC=y", the result is "CN=juan,DC=x,DC=y".
					if(!(dnTemp.contains(JEEPropertiesConfiguration.getInstance().getValorPropiedad("ldap.sufix")))){
						dn = (dnTemp + "," + JEEPropertiesConfiguration.getInstance().getValorPropiedad("ldap.sufix"));
					}else{
						dn = dnTemp;
					}
					if(dn.length()>200){
						usuarioInternoVO.setDn(dn.substring(0,200));
					}else{
						usuarioInternoVO.setDn(dn);
					}
			}
			
			usuarioInternoColl.add(usuarioInternoVO);
		}
			
		return usuarioInternoColl;
	}
	
	
	/**
	 * Actualizar los datos de un usuario interno.
	 * 
	 * @param usuarioInternoVO Usuario interno a modificar
	 * @param cambioEstado Indica si se debe cambiar el estado del usuario
	 * @param usuarioOrigen Usuario origen de la modificacion
	 * @param idSegAplicacion Aplicacion origen de la modificacion
	 * @param ipUsuarioOrigen Ip desde la cual se realiza la modificacion 
	 * @param conn - Conexion
	 * @throws ApplicationException
	 */
	public void actualizarUsuarioInterno(UsuarioInternoVO usuarioInternoVO, Integer cambioEstado, 
			String usuarioOrigen, Integer idSegAplicacion, String ipUsuarioOrigen, Connection conn) throws ApplicationException{
		//Variables
		UsuarioInternoVO internoVO = null; 
		OracleUsuarioInternoDAO oracleUsuarioInternoDAO = null;
		
		OracleUsuarioInternoROE oracleUsuarioInternoROE=null;
		
		//Validar los datos solicitados
		if(usuarioInternoVO == null){
			throw new ApplicationException(NSOISeguridadExceptionCodes.USUARIO_INTERNO_NULL);
		}else{
			
			//Consultar al usuario interno en base de datos
			internoVO = new UsuarioInternoVO();
			oracleUsuarioInternoDAO = new OracleUsuarioInternoDAO(conn);
		    internoVO.setIdSegUsuarioInterno(usuarioInternoVO.getIdSegUsuarioInterno());
		    internoVO = oracleUsuarioInternoDAO.findByPk(internoVO);
		    
		    //Verificar que no sea el unico administrador SOI
		    if(internoVO.getIdSegRol()!=null && internoVO.getIdSegRol().equals(SeguridadConstantes.ID_ROL_USU_ADMIN_SOI)){
		    	oracleUsuarioInternoROE=new  OracleUsuarioInternoROE(conn);
		    	UsuarioInternoVO usuAdminSOI= new UsuarioInternoVO();
		    	usuAdminSOI.setIdSegRol(internoVO.getIdSegRol());
		    	Collection<UsuarioInternoVO> usuariosSOIAdmin= oracleUsuarioInternoROE.buscarUsuarioInterno(usuAdminSOI);
		    	if(usuariosSOIAdmin!=null && usuariosSOIAdmin.size()<=1){
		    		throw new ApplicationException(NSOISeguridadExceptionCodes.ERROR_CAMBIO_ROL_USU_ADMIN_NOSI);
		    	}
		    	
		 }
		    //Cambiar rol al usuario
			if (usuarioInternoVO.getIdSegRol() != null
					&& !usuarioInternoVO.getIdSegRol().equals(0L)) {
				internoVO.setIdSegRol(usuarioInternoVO.getIdSegRol());
			} else {
				internoVO.setIdSegRol(null);
			}

			
			//Verificar que no sea el unico administrador PCSS
			
			if(internoVO.getIdSegRolPcss()!=null && internoVO.getIdSegRolPcss().equals(SeguridadConstantes.ID_ROL_USU_ADMIN_PCSS)){
		    	oracleUsuarioInternoROE=new  OracleUsuarioInternoROE(conn);
		    	UsuarioInternoVO usuAdminPCSS= new UsuarioInternoVO();
		    	usuAdminPCSS.setIdSegRolPcss(internoVO.getIdSegRolPcss());
		    	Collection<UsuarioInternoVO> usuariosPCSSAdmin= oracleUsuarioInternoROE.buscarUsuarioInterno(usuAdminPCSS);
		    	if(usuariosPCSSAdmin!=null && usuariosPCSSAdmin.size()<=1){
		    		throw new ApplicationException(NSOISeguridadExceptionCodes.ERROR_CAMBIO_ROL_USU_ADMIN_PCSS);
		    	}
		    	
		 }
			
			if (usuarioInternoVO.getIdSegRolPcss() != null
					&& !usuarioInternoVO.getIdSegRolPcss().equals(0L)) {
				internoVO.setIdSegRolPcss(usuarioInternoVO.getIdSegRolPcss());
			} else {
				internoVO.setIdSegRolPcss(null);
			}
			
			internoVO.setEstado(usuarioInternoVO.getEstado());
		    
		    // When cambioEstado is 1 the state date becomes now. Any other value keeps the stored
		    // date, and null leaves it as loaded.
		    if(cambioEstado != null){
			    if(cambioEstado.intValue() == 1){
			    	internoVO.setFechaEstado(Calendar.getInstance());
			    }else{
			    	internoVO.setFechaEstado(internoVO.getFechaEstado());
			    }
		    }

		    internoVO.setUsuarioModificacion(usuarioOrigen);
		    internoVO.setIpModificacion(ipUsuarioOrigen);
		    internoVO.setFechaModificacion(Calendar.getInstance());
		    
		    oracleUsuarioInternoDAO.updateRolEstadoFechaEstado(internoVO);
		    
		}
		
	}
	
	
	/**
	 * Crear un usuario interno en la SOI
	 * 
	 * @param usuarioInternoVO El usuario a crear
	 * @param internoLogueadoVO El usuario origen de la creacion
	 * @param idSegUsuarioOrigen El id del usuario origen
	 * @param idSegAplicacion La aplicacion origen de la creacion
	 * @param ipUsuarioOrigen Ip desde la cual se realiza la modificacion
	 * @param conn - Conexion
	 * @throws ApplicationException
	 */
	public UsuarioInternoVO crearUsuarioInterno(UsuarioInternoVO usuarioInternoVO, UsuarioInternoVO internoLogueadoVO, Integer idSegUsuarioOrigen, Integer idSegAplicacion, String ipUsuarioOrigen, Connection conn) throws ApplicationException {
		//Variables
	    UsuarioInternoVO internoVO = null; 
		OracleUsuarioInternoDAO oracleUsuarioInternoDAO = null;

		//Validar los datos solicitados
		if(usuarioInternoVO == null){
			throw new ApplicationException(NSOISeguridadExceptionCodes.USUARIO_INTERNO_NULL);
		}else if(internoLogueadoVO == null){
			throw new ApplicationException(NSOISeguridadExceptionCodes.USUARIO_INTERNO_NULL);
		}else if(usuarioInternoVO.getCuenta() == null){
			throw new ApplicationException(NSOISeguridadExceptionCodes.USUARIO_INTERNO_NULL);
		}else{
			
			oracleUsuarioInternoDAO = new OracleUsuarioInternoDAO(conn);
			
			//Analizar si el usuario se puede crear
			internoVO =consultarUsuarioInternoACrear(usuarioInternoVO , conn);

			// If a current internal user already has this account, that user is returned and
			// nothing is created. A null return means a new user was created.
			if(internoVO != null){
				return internoVO;
			}else{
			
				//Crear al usuario en la SOI
				internoVO = new UsuarioInternoVO();
				
				internoVO.setEmail(usuarioInternoVO.getEmail());
				internoVO.setNombreCompleto(usuarioInternoVO.getNombreCompleto());
				internoVO.setIdTpIdentificacion(usuarioInternoVO.getIdTpIdentificacion());
				internoVO.setNmrIdentificacion(usuarioInternoVO.getNmrIdentificacion());
				internoVO.setEstado(usuarioInternoVO.getEstado());
				internoVO.setCuenta(usuarioInternoVO.getCuenta());
				internoVO.setIdSegRol(usuarioInternoVO.getIdSegRol());
				internoVO.setIdSegRolPcss(usuarioInternoVO.getIdSegRolPcss());
			    internoVO.setFechaInicioVigencia(Calendar.getInstance());
				internoVO.setFechaEstado(Calendar.getInstance());
				internoVO.setVigente(1);
				internoVO.setTelefono(usuarioInternoVO.getTelefono());
				internoVO.setExtension(usuarioInternoVO.getExtension());
				internoVO.setDn(usuarioInternoVO.getDn());
				internoVO.setUsuarioCreacion(internoLogueadoVO.getCuenta());
				internoVO.setIpCreacion(ipUsuarioOrigen);
				internoVO.setFechaCreacion(Calendar.getInstance());
						
				try{
					internoVO = oracleUsuarioInternoDAO.insertar(internoVO);
				}catch (ApplicationException e) {
					throw e;
				}
				
				// One mail is sent per assigned role, so a user with both an SOI and a PCSS role
				// receives two mails, each naming its own role.
				if (internoVO.getIdSegRol() != null) {
					
					OracleRolDAO oracleRolDAO = new OracleRolDAO(conn);
					RolVO rol = new RolVO();
					rol.setIdSegRol(internoVO.getIdSegRol());
					rol = oracleRolDAO.findByPk(rol);
					
					NotificacionesMngr.enviarMailCreacionUsuarioInterno(internoVO, internoLogueadoVO, rol.getDescripcion());
				}
				
				if (internoVO.getIdSegRolPcss() != null) {

					OracleRolDAO oracleRolDAO = new OracleRolDAO(conn);
					RolVO rol = new RolVO();
					rol.setIdSegRol(internoVO.getIdSegRolPcss());
					rol = oracleRolDAO.findByPk(rol);

					NotificacionesMngr.enviarMailCreacionUsuarioInternoPCSS(
							internoVO, internoLogueadoVO, rol.getDescripcion());
				}
			}
		}
		
		return null;
	}
	
	
	/**
	 * Generar la contrasena para los usuarios de los banco o cliente de prensa
	 * 
	 * @param usuariosBancosDTO
	 * @param idSoiAplicacion
	 * @param idUsuarioOrigen
	 * @param ipUsuarioOrigen
	 * @param conn - Conexion
	 * @throws ApplicationException
	 */
	public void generarNuevaClaveUsuarioBanco(Collection usuariosBancosDTO, Integer idSoiAplicacion, String idUsuarioOrigen, String ipUsuarioOrigen, Connection conn ) throws ApplicationException{
		// The checks run in a fixed order, and only the first failing one is reported.
		if ((usuariosBancosDTO == null) || (usuariosBancosDTO.isEmpty())) {
			throw new ApplicationException(AppExceptionCodesConstants.GENERAL_APPLICATION_EXCEPTION);
		} else if (idSoiAplicacion == null) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.LOG_ID_APLICACION_NULL);
		} else if (idUsuarioOrigen == null) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.LOG_USUARIO_APLICACION_NULL);
		} else if (ipUsuarioOrigen == null) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.LOG_IP_ORIGEN_NULL);
		} else {
			//Datos de la aplicacion origen
			AplicacionVO aplicacionVO = null;
			OracleAplicacionDAO oracleAplicacionDAO = null;
			aplicacionVO = new AplicacionVO();
			oracleAplicacionDAO = new OracleAplicacionDAO(conn);
			aplicacionVO.setIdSegAplicacion(idSoiAplicacion);
			aplicacionVO = oracleAplicacionDAO.findByPk(aplicacionVO);
			String nombreBanco = null;

			if (aplicacionVO == null) {
				throw new ApplicationException(AppExceptionCodesConstants.GENERAL_APPLICATION_EXCEPTION);
			}

			EntFinUsuarioVO entFinUsuarioVO = null;
			String nuevaContrasena = null;
			String antContrasena = null;
			String hashedContrasena = null;
			StringBuilder texto = null;
			Integer idUsuario = null;
			Encrypter enc = null;
			SeguridadConfiguration segConf = null;
			UsuarioVO usuarioVO = null;
			OracleUsuarioDAO oracleUsuarioDAO = null;
			OracleEntFinUsuarioDAO oracleEntFinUsuarioDAO = null;

			Collection<UsuarioEntidadFinancieraDTO> collectionUsuariosBanco = (Collection<UsuarioEntidadFinancieraDTO>) usuariosBancosDTO;
			//Tomar el usuario del primer elemento
			for (UsuarioEntidadFinancieraDTO financieraDTO : collectionUsuariosBanco) {
				idUsuario = financieraDTO.getIdSegUsuario();
				break;
			}
			usuarioVO = new UsuarioVO();
			oracleUsuarioDAO = new OracleUsuarioDAO(conn);

			// An empty idSegUsuario on the first element makes longValue throw
			// NullPointerException before the lookup.
			usuarioVO.setIdSegUsuario(idUsuario.longValue());
			usuarioVO = oracleUsuarioDAO.findByPk(usuarioVO);
			// The global user must exist and be neither inactive nor blocked; codes 7008, 7001 and
			// 7002 apply.
			if (usuarioVO == null) {
				throw new ApplicationException(NSOISeguridadExceptionCodes.USUARIO_NO_EXISTE_EN_EL_SISTEMA);
			}else if (usuarioVO.getEstado().intValue() == EstadoUsuarioType.INACTIVO.getIdEstadoUsuario()) {
				throw new ApplicationException(NSOISeguridadExceptionCodes.CUENTA_USUARIO_DESHABILITADA);
			} else if (usuarioVO.getEstado().intValue() == EstadoUsuarioType.BLOQUEADO.getIdEstadoUsuario()) {
				throw new ApplicationException(NSOISeguridadExceptionCodes.CUENTA_USUARIO_BLOQUEADA);
			}else{

				UsuarioEntidadFinancieraDTO usuarioEntidadFinancieraDTO = new UsuarioEntidadFinancieraDTO();
				UsuarioEntidadFinancieraDTO usuarioEntidadFinDTO 	= null;
				OracleUsuarioBancoROE oracleUsuarioBancoROE = new OracleUsuarioBancoROE(conn);
				usuarioEntidadFinancieraDTO.setCuenta(usuarioVO.getCuenta());
				usuarioEntidadFinDTO  = oracleUsuarioBancoROE.buscarUsuarioBanco(usuarioEntidadFinancieraDTO);
				// The bank-user record found by account is checked separately, with codes 7052,
				// 7053 and 7054.
				if(usuarioEntidadFinDTO == null) {
					throw new ApplicationException(NSOISeguridadExceptionCodes.DATOS_USUARIO_BANCO_NO_CORRESPONDEN);
				}else if (usuarioEntidadFinDTO.getEstado().intValue() == EstadoUsuarioType.INACTIVO.getIdEstadoUsuario()) {
					throw new ApplicationException(NSOISeguridadExceptionCodes.CUENTA_USUARIO_BANCO_DESHABILITADA);
				} else if (usuarioEntidadFinDTO.getEstado().intValue() == EstadoUsuarioType.BLOQUEADO.getIdEstadoUsuario()) {
					throw new ApplicationException(NSOISeguridadExceptionCodes.CUENTA_USUARIO_BANCO_BLOQUEADA);
				}

				//Obtener nombre entidad
				EntidadFinancieraVO entidadFinancieraVO = new EntidadFinancieraVO();
				entidadFinancieraVO.setIdSoiEntidadFinanciera(usuarioEntidadFinDTO.getEntidadFinanciera().intValue());
				OracleEntidadFinancieraDAO entidadFinancieraDAO = new OracleEntidadFinancieraDAO(conn);
				nombreBanco = entidadFinancieraDAO.findByPk(entidadFinancieraVO).getNombre();

				//Generar la contrasena para el usuario
				nuevaContrasena = generarContrasena();
				//Guardar contrasena anterior
				antContrasena = usuarioVO.getContrasena();

				try {
					enc = new JCEEncrypter();
					segConf = SeguridadConfiguration.getInstance();
					texto = new StringBuilder();
					texto.append(nuevaContrasena);

					// When "incluir.cuenta.hash" is "s" (any case), the account is appended to the
					// plain password before hashing. For a password "Ab12" and account "CC123",
					// "Ab12CC123" is hashed. The login check has to build the same text or the new
					// password will not match. A missing property makes equalsIgnoreCase throw
					// NullPointerException.
					if (segConf.getValorPropiedad("incluir.cuenta.hash").equalsIgnoreCase("s")) {
						texto.append(usuarioVO.getCuenta());
					}
					// The existing salt is reused here, not a new one, so the stored salt and the
					// new hash stay consistent without touching the sal column.
					hashedContrasena = enc.hash(texto.toString(),
							usuarioVO.getSal(), 0,
							false);
				} catch (EncryptionException e) {
					// EncryptionException becomes an unchecked SystemException with code 0, so it
					// is not caught by the ApplicationException handlers of the callers shown.
					throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, e);
				}
				
				usuarioVO.setContrasena(hashedContrasena);
				usuarioVO.setContrasenaAnt(antContrasena);
				// A tasa of -1 means the application sets no expiry period. Otherwise the period
				// is counted in days from the last password update; with an update on day 100 and
				// a tasa of 30, the deadline is day 130.
				if (aplicacionVO.getTasaCambioContrasena().intValue() != -1) {
					if (usuarioVO.getFcaActContrasena() != null) {
						//Calcular la fecha limite desde la ultima actualizacion de la contrasena
						Calendar fechaActualizacion = usuarioVO.getFcaActContrasena();
						// Calendar.add changes the Calendar object returned by
						// getFcaActContrasena.
						fechaActualizacion.add(Calendar.DAY_OF_YEAR, aplicacionVO.getTasaCambioContrasena());
						Calendar fechaActual = Calendar.getInstance();

						if (fechaActual.getTimeInMillis() > fechaActualizacion.getTimeInMillis()) {
							 //Guardar que debe cambiar la contrasena en su proximo ingreso al sistema 
					         usuarioVO.setCambioContrasena(1);
						}
					}
				}
				// The change date is stamped after the expiry check, so that check always sees the
				// previous date.
				usuarioVO.setFcaActContrasena(Calendar.getInstance());
				//Guardar que debe cambiar la contrasena en su proximo ingreso al sistema 
				usuarioVO.setCambioContrasena(1);
				
				//Persistir al usuario 			
				try{
					usuarioVO = oracleUsuarioDAO.updateByPK(usuarioVO);
				}catch (ApplicationException e) {
					throw e;
				}
				
				//Enviar un e-mail al usuario informandole la nueva contrasena
				oracleEntFinUsuarioDAO = new OracleEntFinUsuarioDAO(conn);

				// One mail goes out per bank association, each to the address stored on that
				// association, and all of them carry the same new password.
				for (UsuarioEntidadFinancieraDTO usuarioBanco : collectionUsuariosBanco) {
					entFinUsuarioVO = new EntFinUsuarioVO();
					entFinUsuarioVO.setIdSoiEntFinUsuario(usuarioBanco.getIdSoiEntFinUsuario().longValue());
					entFinUsuarioVO = oracleEntFinUsuarioDAO.findByPk(entFinUsuarioVO);
					usuarioVO.setEmail(entFinUsuarioVO.getCorreo());
					NotificacionesMngr.enviarMailRecuperacionUsuarioPB(usuarioVO, nuevaContrasena, nombreBanco);
				}

			}
		}
	}
	
	
	/**
	 * Generar la contrasena al administrador de una institucion
	 * 
	 * @param usuariosAdmDTO Usuario a manipular
	 * @param idSoiAplicacion Aplicacion origen de la peticion
	 * @param idUsuarioOrigen Usuario origen de la peticion
	 * @param ipUsuarioOrigen Ip origen de la peticion
	 * @param conn - Conexion
	 * @throws ApplicationException
	 */
	public void generarNuevaClaveUsuarioAdm(Collection usuariosAdmDTO, Integer idSoiAplicacion, String idUsuarioOrigen, String ipUsuarioOrigen, Connection conn ) throws ApplicationException{
		if ((usuariosAdmDTO == null) || (usuariosAdmDTO.isEmpty())) {
			throw new ApplicationException(AppExceptionCodesConstants.GENERAL_APPLICATION_EXCEPTION);
		} else if (idSoiAplicacion == null) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.LOG_ID_APLICACION_NULL);
		} else if (idUsuarioOrigen == null) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.LOG_USUARIO_APLICACION_NULL);
		} else if (ipUsuarioOrigen == null) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.LOG_IP_ORIGEN_NULL);
		} else {
			//Datos de la aplicacion origen
			AplicacionVO aplicacionVO = null;
			OracleAplicacionDAO oracleAplicacionDAO = null;
			aplicacionVO = new AplicacionVO();
			oracleAplicacionDAO = new OracleAplicacionDAO(conn);
			aplicacionVO.setIdSegAplicacion(idSoiAplicacion);
			aplicacionVO = oracleAplicacionDAO.findByPk(aplicacionVO);
			String nombreAdmin = null;

			if (aplicacionVO == null) {
				throw new ApplicationException(AppExceptionCodesConstants.GENERAL_APPLICATION_EXCEPTION);
			}

			AdmUsuarioVO admUsuarioVO = null;
			String nuevaContrasena = null;
			String antContrasena = null;
			String hashedContrasena = null;
			StringBuilder texto = null;
			Integer idUsuario = null;
			Encrypter enc = null;
			SeguridadConfiguration segConf = null;
			UsuarioVO usuarioVO = null;
			OracleUsuarioDAO oracleUsuarioDAO = null;
			OracleAdmUsuarioDAO oracleAdmUsuarioDAO = null;

			Collection<UsuarioAdministradoraDTO> collectionUsuariosAdm = (Collection<UsuarioAdministradoraDTO>) usuariosAdmDTO;
			//Tomar el usuario del primer elemento
			for (UsuarioAdministradoraDTO dto : collectionUsuariosAdm) {
				idUsuario = dto.getIdSegUsuario();
				break;
			}
			
			usuarioVO = new UsuarioVO();
			oracleUsuarioDAO = new OracleUsuarioDAO(conn);

			usuarioVO.setIdSegUsuario(idUsuario.longValue());
			
			usuarioVO = oracleUsuarioDAO.findByPk(usuarioVO);
			// The global user must exist and be active before the administradora record is
			// checked.
			if(usuarioVO == null){
				throw new ApplicationException(NSOISeguridadExceptionCodes.USUARIO_NO_EXISTE_EN_EL_SISTEMA);
			}else if (usuarioVO.getEstado().intValue() == EstadoUsuarioType.INACTIVO.getIdEstadoUsuario()) {
				throw new ApplicationException(NSOISeguridadExceptionCodes.CUENTA_USUARIO_DESHABILITADA);
			} else if (usuarioVO.getEstado().intValue() == EstadoUsuarioType.BLOQUEADO.getIdEstadoUsuario()) {
				throw new ApplicationException(NSOISeguridadExceptionCodes.CUENTA_USUARIO_BLOQUEADA);
			}else{
				UsuarioAdministradoraDTO usuarioAdministradoraDTO = new UsuarioAdministradoraDTO();
				UsuarioAdministradoraDTO usuarioAdmDTO 	= null;
				OracleUsuarioAdministradoraROE oracleUsuarioAdministradoraROE = new OracleUsuarioAdministradoraROE(conn);
				usuarioAdministradoraDTO.setCuenta(usuarioVO.getCuenta());
				usuarioAdmDTO  = oracleUsuarioAdministradoraROE.buscarUsuarioAdmin(usuarioAdministradoraDTO);

				// The administradora record found by account must exist and be active; codes 7052,
				// 7053 and 7054 apply.
				if(usuarioAdmDTO == null) {
					throw new ApplicationException(NSOISeguridadExceptionCodes.DATOS_USUARIO_BANCO_NO_CORRESPONDEN);
				}else if (usuarioAdmDTO.getEstado().intValue() == EstadoUsuarioType.INACTIVO.getIdEstadoUsuario()) {
					throw new ApplicationException(NSOISeguridadExceptionCodes.CUENTA_USUARIO_BANCO_DESHABILITADA);
				} else if (usuarioAdmDTO.getEstado().intValue() == EstadoUsuarioType.BLOQUEADO.getIdEstadoUsuario()) {
					throw new ApplicationException(NSOISeguridadExceptionCodes.CUENTA_USUARIO_BANCO_BLOQUEADA);
				}

				//Obtener nombre entidad administradora
				AdministradoraVO administradoraVO = new AdministradoraVO();
				administradoraVO.setIdSoiAdministradora(usuarioAdmDTO.getIdAdministradora().intValue());
				OracleAdministradoraDAO administradoraDAO = new OracleAdministradoraDAO(conn);
				nombreAdmin = administradoraDAO.findByPk(administradoraVO).getNombre();

				//Generar la contrasena para el usuario
				nuevaContrasena = generarContrasena();
				//Guardar contrasena anterior
				antContrasena = usuarioVO.getContrasena();

				try {
					enc = new JCEEncrypter();
					segConf = SeguridadConfiguration.getInstance();
					texto = new StringBuilder();
					texto.append(nuevaContrasena);

					// Same rule as for bank users: when "incluir.cuenta.hash" is "s", the account
					// is appended to the password before hashing, and login must use the same
					// text.
					if (segConf.getValorPropiedad("incluir.cuenta.hash").equalsIgnoreCase("s")) {
						texto.append(usuarioVO.getCuenta());
					}
					hashedContrasena = enc.hash(texto.toString(), usuarioVO.getSal(), 0, false);
				} catch (EncryptionException e) {
					throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, e);
				}
				
				usuarioVO.setContrasena(hashedContrasena);
				usuarioVO.setContrasenaAnt(antContrasena);
				if (aplicacionVO.getTasaCambioContrasena().intValue() != -1) {
					if (usuarioVO.getFcaActContrasena() != null) {
						//Calcular la fecha limite desde la ultima actualizacion de la contrasena
						Calendar fechaActualizacion = usuarioVO.getFcaActContrasena();
						fechaActualizacion.add(Calendar.DAY_OF_YEAR, aplicacionVO.getTasaCambioContrasena());
						Calendar fechaActual = Calendar.getInstance();

						if (fechaActual.getTimeInMillis() > fechaActualizacion.getTimeInMillis()) {
							 //Guardar que debe cambiar la contrasena en su proximo ingreso al sistema 
					         usuarioVO.setCambioContrasena(1);
						}
					}
				}
				usuarioVO.setFcaActContrasena(Calendar.getInstance());
				//Guardar que debe cambiar la contrasena en su proximo ingreso al sistema 
				usuarioVO.setCambioContrasena(1);
				
				//Persistir al usuario 			
				try{
					usuarioVO = oracleUsuarioDAO.updateByPK(usuarioVO);
				}catch (ApplicationException e) {
					throw e;
				}
				
				//Enviar un e-mail al usuario informandole la nueva contrasena
				oracleAdmUsuarioDAO = new OracleAdmUsuarioDAO(conn);

				// One mail goes out per administradora association, each to that association's
				// stored address, with the same new password.
				for (UsuarioAdministradoraDTO usuarioAdm : collectionUsuariosAdm) {
					admUsuarioVO = new AdmUsuarioVO();
					admUsuarioVO.setIdSoiAdmUsuario(usuarioAdm.getIdSoiAdminUsuario());
					admUsuarioVO = oracleAdmUsuarioDAO.findByPk(admUsuarioVO);
					usuarioVO.setEmail(admUsuarioVO.getCorreo());
					NotificacionesMngr.enviarMailRecuperacionUsuarioPA(usuarioVO, nuevaContrasena, nombreAdmin, usuarioVO.getCuenta());
				}

			}
		}
	}

	
	/**
	 * Eliminar un usuario banco o cliente de prensa
	 * 
	 * @param usuariosBancosDTO Usuario a ser eliminado
	 * @param idSoiAplicacion Aplicacion origen de la eliminacion
	 * @param idUsuarioOrigen Usuario origen de la eliminacion
	 * @param ipUsuarioOrigen Ip origen de la peticion
	 * @param conn - Conexion
	 * @throws ApplicationException
	 */
	public void eliminarUsuariosBancos(Collection usuariosBancosDTO, Integer idSoiAplicacion, String idUsuarioOrigen, String ipUsuarioOrigen, Connection conn ) throws ApplicationException{
		EntFinUsuarioVO entFinUsuarioVO = null;
		EntFinUsuarioVO entFinEliminar = null;
		OracleEntFinUsuarioDAO oracleEntFinUsuarioDAO = null;

		Collection<UsuarioEntidadFinancieraDTO> collectionUsuariosBancos = (Collection<UsuarioEntidadFinancieraDTO>) usuariosBancosDTO;
		// Each listed record is removed logically: vigente becomes 0 and the end date is stamped.
		// The first missing record stops the loop with 7052, and records already handled stay
		// updated on the same connection.
		if (usuariosBancosDTO == null) {
			throw new ApplicationException(AppExceptionCodesConstants.GENERAL_APPLICATION_EXCEPTION);
		}

		oracleEntFinUsuarioDAO = new OracleEntFinUsuarioDAO(conn);
		for (UsuarioEntidadFinancieraDTO usuarioBanco : collectionUsuariosBancos) {
			entFinUsuarioVO = new EntFinUsuarioVO();
			entFinUsuarioVO.setIdSoiEntFinUsuario(usuarioBanco.getIdSoiEntFinUsuario().longValue());
			entFinEliminar = oracleEntFinUsuarioDAO.findByPk(entFinUsuarioVO);

			if (entFinEliminar == null) {
				throw new ApplicationException(NSOISeguridadExceptionCodes.DATOS_USUARIO_BANCO_NO_CORRESPONDEN);
			}

			entFinEliminar.setVigente(0);
			entFinEliminar.setUsuarioModificacion(idUsuarioOrigen);
			entFinEliminar.setIpModificacion(ipUsuarioOrigen);
			entFinEliminar.setFechaModificacion(Calendar.getInstance());
			entFinEliminar.setFechaFinVigencia(Calendar.getInstance());

			oracleEntFinUsuarioDAO.updateVigencia(entFinEliminar);
		}
	}

	
	/**
	 * Crear el usuario banco o cliente de prensa en el sistema
	 * 
	 * @param usuarioEntidadFinancieraDTO Usuario a crear
	 * @param idUsuarioOrigen Usuario origen de la creacion
	 * @param idSoiAplicacion Aplicacion origen de la creacion
	 * @param ipUsuarioOrigen Ip origen de la creacion
	 * @param conn - Conexion
	 * @throws ApplicationException
	 */
	public UsuarioEntidadFinancieraDTO crearUsuarioBanco(UsuarioEntidadFinancieraDTO usuarioEntidadFinancieraDTO, String idUsuarioOrigen, Integer idSoiAplicacion, String ipUsuarioOrigen, Connection conn) throws ApplicationException {
		//Variables
		OracleUsuarioBancoROE oracleUsuarioBancoROE						=	null;
		UsuarioEntidadFinancieraDTO	entidadFinancieraDTO					=	null;
		UsuarioVO usuarioVOResp												=	null;
		Collection<UsuarioVO> usuariosPorCuenta								=	null;
		OracleUsuarioDAO oracleUsuarioDAO 									= 	null;
		EntFinUsuarioVO entFinUsuarioVO										=	null;
		OracleEntFinUsuarioDAO	oracleEntFinUsuarioDAO						=	null;
		
		//Instanciar el componente
		SeguridadCommonHelper commonMngr = new SeguridadCommonHelper();

		boolean usuarioExiste = false;
		
		String contrasena = "";
		
		if (usuarioEntidadFinancieraDTO == null) {
			throw new ApplicationException(AppExceptionCodesConstants.GENERAL_APPLICATION_EXCEPTION);
		}else{

			oracleUsuarioBancoROE = new OracleUsuarioBancoROE(conn);
			entidadFinancieraDTO = oracleUsuarioBancoROE.buscarUsuarioBanco(usuarioEntidadFinancieraDTO);

			//Verificar la existencia del usuario
			if (entidadFinancieraDTO != null) {
				return entidadFinancieraDTO;
			}

			//Validar la existencia del usuario por la cuenta
			usuariosPorCuenta = new ArrayList<UsuarioVO>();
			usuarioVOResp = new UsuarioVO();
			oracleUsuarioDAO = new OracleUsuarioDAO(conn);

			usuarioVOResp.setCuenta(usuarioEntidadFinancieraDTO.getCuenta());
			usuarioVOResp.setVigente(1);
			usuariosPorCuenta = oracleUsuarioDAO.findconsultarUsuarioPorCuenta(usuarioVOResp);
			// When the account already has a current global user, that user is linked and no new
			// password is generated. The mail then carries a fixed notice instead of a password.
			for(UsuarioVO usuarioExistente : usuariosPorCuenta){
				usuarioVOResp = usuarioExistente;
				usuarioExiste = true;
			}
			
			if(usuarioExiste){
				//Ya existe un usuario global para la nueva identificacion
				contrasena = "Utilizar la clave y cuenta que ya tiene asignada";
			}else{
				//Persistir al nuevo usuario en la SOI
				usuarioVOResp.setNombre1(usuarioEntidadFinancieraDTO.getNombre1());
				usuarioVOResp.setNombre2(usuarioEntidadFinancieraDTO.getNombre2());
				usuarioVOResp.setApellido1(usuarioEntidadFinancieraDTO.getApellido1());
				usuarioVOResp.setApellido2(usuarioEntidadFinancieraDTO.getApellido2());
				usuarioVOResp.setEmail(usuarioEntidadFinancieraDTO.getCorreo());
				usuarioVOResp.setIdTpIdentificacion(usuarioEntidadFinancieraDTO.getIdTpIdentificacion());
				usuarioVOResp.setNmrIdentificacion(usuarioEntidadFinancieraDTO.getNmrIdentificacion());
				usuarioVOResp.setEstado(usuarioEntidadFinancieraDTO.getEstado());
				usuarioVOResp.setCuenta(usuarioEntidadFinancieraDTO.getCuenta());

				//Generar la contrasena para el usuario
				contrasena = generarContrasena();
				//Asignar la contrasena al objeto de dominio del usuario
				usuarioVOResp.setContrasena(contrasena);
				//Hashear la clave y generar la sal
				usuarioVOResp = commonMngr.setContrasenaHashedYSal(usuarioVOResp);				        
				//Guardar fecha cuando se cambio la contrasena
				usuarioVOResp.setFcaActContrasena(Calendar.getInstance());
				usuarioVOResp.setFechaInicioVigencia(Calendar.getInstance());
				usuarioVOResp.setVigente(1);
				//Guardar que debe cambiar la contrasena en su proximo ingreso al sistema 
				usuarioVOResp.setCambioContrasena(1);

				try {
					usuarioVOResp = oracleUsuarioDAO.insertar(usuarioVOResp);
				} catch (ApplicationException e) {
					throw e;
				}
			}
			
			entFinUsuarioVO = new EntFinUsuarioVO();
			oracleEntFinUsuarioDAO	= new OracleEntFinUsuarioDAO(conn);
			
			OracleEntFinPcUsuarioDAO oracleEntFinPcUsuarioDAO = new OracleEntFinPcUsuarioDAO(conn);
			
			if(usuarioVOResp != null){
				// The bank-user record is always inserted, for either the existing or the new
				// global user.
				entFinUsuarioVO.setIdSoiEntidadFinanciera(usuarioEntidadFinancieraDTO.getEntidadFinanciera());
				entFinUsuarioVO.setIdSegUsuario(usuarioVOResp.getIdSegUsuario());
				entFinUsuarioVO.setIdSegRol(usuarioEntidadFinancieraDTO.getIdSegRol());
				entFinUsuarioVO.setVigente(1);
				entFinUsuarioVO.setFechaInicioVigencia(Calendar.getInstance());
				entFinUsuarioVO.setEstadoEntFinUsuario(usuarioEntidadFinancieraDTO.getEstado());
				entFinUsuarioVO.setCorreo(usuarioEntidadFinancieraDTO.getCorreo());
				entFinUsuarioVO.setTelefono(usuarioEntidadFinancieraDTO.getTelefono());
				entFinUsuarioVO.setExtension(usuarioEntidadFinancieraDTO.getExtension());
				entFinUsuarioVO.setCelular(usuarioEntidadFinancieraDTO.getCelular());
				entFinUsuarioVO.setInfoCorreoCelular(usuarioEntidadFinancieraDTO.getInfoCorreoCelular());
				entFinUsuarioVO.setIdSoiMunicipio(usuarioEntidadFinancieraDTO.getIdMunicipio().longValue());
				entFinUsuarioVO.setFechaEstado(Calendar.getInstance());
				entFinUsuarioVO.setUsuarioCreacion(idUsuarioOrigen);
				entFinUsuarioVO.setIpCreacion(ipUsuarioOrigen);
				entFinUsuarioVO.setFechaCreacion(Calendar.getInstance());
				
				
				entFinUsuarioVO = oracleEntFinUsuarioDAO.insertar(entFinUsuarioVO);
				
                EntidadPCUsuarioTO asociacionEPCU = null;
				if(usuarioEntidadFinancieraDTO.getAsociacionesEPCU() != null && !usuarioEntidadFinancieraDTO.getAsociacionesEPCU().isEmpty()){
					
					for (int i = 0; i < usuarioEntidadFinancieraDTO.getAsociacionesEPCU().size(); i++) {
		
						asociacionEPCU = usuarioEntidadFinancieraDTO.getAsociacionesEPCU().get(i);
						// On creation only "I" associations are processed. Other values, "D"
						// included, are ignored.
						if(asociacionEPCU.getInstanciaTransaccional().equals("I")){
				
							asociacionEPCU.setIdSegUsuario(usuarioVOResp.getIdSegUsuario());
							asociacionEPCU.setIdSoiEntFinUsuario(entFinUsuarioVO.getIdSoiEntFinUsuario());
							
							EntFinPcUsuarioVO entiEntFinPcUsuarioVO = new EntFinPcUsuarioVO();
							entiEntFinPcUsuarioVO.setIdPcEntidadFinanciera(asociacionEPCU.getIdSoiEntidadFinanciera().intValue());
							entiEntFinPcUsuarioVO.setIdServicio(asociacionEPCU.getIdServicio());
							entiEntFinPcUsuarioVO.setIdSoiEntFinUsuario(asociacionEPCU.getIdSoiEntFinUsuario());
							entiEntFinPcUsuarioVO.setNombreServicio(asociacionEPCU.getServicio());
							entiEntFinPcUsuarioVO.setNombreEntFin(asociacionEPCU.getEntidadFinanciera());
							entiEntFinPcUsuarioVO.setVigente(1);
							
							oracleEntFinPcUsuarioDAO.insertar(entiEntFinPcUsuarioVO);
							
							}
						}
					
				}
			}
			// The mail uses the global user's address, which for an existing user is the address
			// already stored, not the one in the request.
			NotificacionesMngr.enviarMailCreacionUsuarioBanco(usuarioVOResp, contrasena);
			return null;
		}
	}
	
	
	/**
	 * Consultar datos de los usuarios de los bancos o clientes de prensa
	 * 
	 * @param usuarioEntidadFinancieraDTO Consulta a realizar
	 * @param numeroPagina Numero de la pagina requerida
	 * @param registrosPagina Numero de registros a obtener por pagina
	 * @param conn - Conexion
	 * @throws ApplicationException
	 */
	public PagedTableDTO<UsuarioEntidadFinancieraDTO> consultarDatosUsuariosBancos(UsuarioEntidadFinancieraDTO usuarioEntidadFinancieraDTO, Integer numeroPagina, Integer registrosPagina, Connection conn) throws ApplicationException{
		Collection<UsuarioEntidadFinancieraDTO> usuariosBancos	=	null;
		PagedTableDTO<UsuarioEntidadFinancieraDTO> resultadoPaginado = null;
		OracleUsuarioBancoROE oracleUsuarioBancoROE =	new OracleUsuarioBancoROE(conn);

		if(usuarioEntidadFinancieraDTO !=	null){
			// Paging runs only when both the page number and the page size are given. Otherwise
			// all rows are returned and numeroRegistros is not set.
			if(numeroPagina !=	null && registrosPagina!= null){
				usuariosBancos= oracleUsuarioBancoROE.buscarInfomacionUsuariosBancosPaginado(usuarioEntidadFinancieraDTO, numeroPagina, registrosPagina);
				resultadoPaginado = new PagedTableDTO<UsuarioEntidadFinancieraDTO>();
				resultadoPaginado.addAll(usuariosBancos);
				resultadoPaginado.setNumeroRegistros(oracleUsuarioBancoROE.contarBuscarInfomacionUsuariosBanco(usuarioEntidadFinancieraDTO));
			}else{
				usuariosBancos= oracleUsuarioBancoROE.buscarInfomacionUsuariosBancos(usuarioEntidadFinancieraDTO);
				resultadoPaginado = new PagedTableDTO<UsuarioEntidadFinancieraDTO>();
				resultadoPaginado.addAll(usuariosBancos);
			}
		}else{
			throw new ApplicationException(AppExceptionCodesConstants.GENERAL_APPLICATION_EXCEPTION);
		}
		return resultadoPaginado;
	}
	
	
	/**
	 * Consultar los usuarios internos existentes en la SOI
	 * 
	 * @param usuarioInternoVO Filtro de informacion
	 * @param numPagina Numero de la pagina a obtener
	 * @param regsPagina Numero de los registro
	 * @param conn - Conexion
	 * @throws ApplicationException
	 */
	public PagedTableDTO<UsuarioInternoDTO> consultarUsuariosInternos(UsuarioInternoVO usuarioInternoVO, Integer numPagina, Integer regsPagina, Connection conn) throws ApplicationException {
		PagedTableDTO<UsuarioInternoDTO> resultado = new PagedTableDTO<UsuarioInternoDTO>();
		PagedTableDTO<UsuarioInternoVO> resultadoVO = new PagedTableDTO<UsuarioInternoVO>();

		OracleUsuarioInternoROE usuarioInternoROE = new OracleUsuarioInternoROE(conn);

		if (usuarioInternoVO == null) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.USUARIO_INTERNO_NULL);
		} else if (numPagina == null || regsPagina == null) {
			throw new ApplicationException(1001);
		} else {
			// Consultar la informacion solicitada por el usuario
			resultadoVO.addAll(usuarioInternoROE.buscarUsuarioInterno(usuarioInternoVO, numPagina, regsPagina));

			// Llenar con la informacion solicitada
			UsuarioInternoDTO internoDTO = null;
			for (UsuarioInternoVO internoVO : resultadoVO) {
				internoDTO = new UsuarioInternoDTO();
				internoDTO.setUsuarioInternoVO(internoVO);

				// The state description is looked up by matching id. An unknown state leaves the
				// description empty, and a null state throws NullPointerException.
				for (EstadoUsuarioType estadoUsuarioType : EstadoUsuarioType.values()) {
					if (internoVO.getEstado().equals(estadoUsuarioType.getIdEstadoUsuario())) {
						internoDTO.setDescripcionEstado(estadoUsuarioType.getNombreEstado());
					}
				}

				resultado.add(internoDTO);
			}

			// Asignar el total de registros de la paginacion
			resultado.setNumeroRegistros(usuarioInternoROE.contarBuscarUsuarioInterno(usuarioInternoVO).intValue());
		}

		return resultado;
	}
	

	/**
	 * Consultar los usuarios internos existentes en la SOI
	 * 
	 * @param usuarioInternoVO
	 * @param idSegUsuarioOrigen
	 * @param idSegAplicacion
	 * @param ipUsuarioOrigen
	 * @param conn - Conexion
	 * @throws ApplicationException
	 */
	public Collection<UsuarioInternoVO> consultarUsuarioInterno(UsuarioInternoVO usuarioInternoVO, Integer idSegUsuarioOrigen, Integer idSegAplicacion, String ipUsuarioOrigen, Connection conn) throws ApplicationException {
		//Variables
		Collection<UsuarioInternoVO> usuariosInternos 						= null;
		OracleUsuarioInternoROE 	 oracleUsuarioInternoROE 				= null;
		
		if (usuarioInternoVO == null) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.USUARIO_INTERNO_NULL);
		}else if (idSegUsuarioOrigen == null) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.LOG_USUARIO_APLICACION_NULL);
		}else if (idSegAplicacion == null) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.LOG_ID_APLICACION_NULL);
		}else if (ipUsuarioOrigen == null) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.LOG_IP_ORIGEN_NULL);
		}else{
			oracleUsuarioInternoROE = new OracleUsuarioInternoROE(conn);
			usuariosInternos = oracleUsuarioInternoROE.buscarUsuarioInterno(usuarioInternoVO);
			
	    	// An empty result gives 7045, and more than 200 rows gives 7046, so callers always
	    	// receive between 1 and 200 users.
	    	if (usuariosInternos.size() <= 0){
	    		throw new ApplicationException(NSOISeguridadExceptionCodes.REGISTROS_CERO);
	    	} else if (usuariosInternos.size() > 200){
	    		throw new ApplicationException(NSOISeguridadExceptionCodes.REGISTROS_MAXIMO_ACEPTADO);
	    	}	
			return usuariosInternos;						
		}	
	}
	
	
	/**
	 *  Verificar si el usuario a crear no existe en la SOI
	 *  
	 * @param usuarioInternoVOFiltro
	 * @param conn - Conexion
	 * @throws ApplicationException
	 */
	private UsuarioInternoVO consultarUsuarioInternoACrear(UsuarioInternoVO usuarioInternoVOFiltro,  Connection conn ) throws ApplicationException{
		//Variables
		OracleUsuarioInternoDAO oracleUsuarioInternoDAO = null;
		Collection<UsuarioInternoVO> coleccionUsuarioInterno = null;
		UsuarioInternoVO usuarioInternoVOReturn = null;

		//Validar la informacion del usuario, verificando que la clase de dominio
		//enviada se encuentre correctamente llena
		if (usuarioInternoVOFiltro == null) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.USUARIOVO_NULL);
		}
		
		//Validar que la cuenta del usuario que se solicita buscar este llena
		if (usuarioInternoVOFiltro.getCuenta() == null) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.USUARIO_CUENTA_NULL);
		}
		
		//Filtrar a los usuarios vigentes
		usuarioInternoVOFiltro.setVigente(1);
		
		//Crear el DAO del usuario
		oracleUsuarioInternoDAO = new OracleUsuarioInternoDAO(conn);

		//Busqueda el usuario especificado en la cuenta
		coleccionUsuarioInterno = oracleUsuarioInternoDAO.findPorCuenta(usuarioInternoVOFiltro);
		
		//Tomar el ultimo objeto del conjunto devuelto por el DAO; null si no hay ninguno
		for (UsuarioInternoVO u : coleccionUsuarioInterno) {
			usuarioInternoVOReturn = u;
		}

		return usuarioInternoVOReturn;
	}


	/**
	 * 	Recuperar clave del usuario de una administradora

	 * @param usuarioVO
	 * @param idSegAplicacion
	 * @param ipOrigen
	 * @param connection
	 */
	public void recuperarClaveUsuarioAdministradora(UsuarioVO usuarioVO,
			Integer idSegAplicacion, String ipOrigen, Connection connection) throws ApplicationException {
		//Variables
		String nuevaContrasena = null;
		String antContrasena = null;
		StringBuilder mensaje = null;

		OracleUsuarioDAO oracleUsuarioDAO = null;
		UsuarioVO usuarioCambiarClaveVO = null;
		AdmUsuarioVO admUsuarioVO = new AdmUsuarioVO();
		
		OracleUsuarioAdministradoraROE oracleUsuarioAdministradoraROE=null;

		//Instanciar el componente
		SeguridadCommonHelper commonMngr = new SeguridadCommonHelper();

		//Datos necesarios para el envio de email de notificacion
    	String nombreAdmra = null;
		
		AdmUsuarioVO usuarioAdmraVO = null;
		
		//Validaciones basicas
		if (usuarioVO == null) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.USUARIOVO_NULL);
		}
		if (usuarioVO.getCuenta() == null) {
			throw new ApplicationException(AppExceptionCodesConstants.GENERAL_APPLICATION_EXCEPTION);
		}
		
		

		usuarioVO.setVigente(1);
		oracleUsuarioDAO = new OracleUsuarioDAO(connection);

		Collection<UsuarioVO> collectionUsuarioVO = new ArrayList<UsuarioVO>();
		collectionUsuarioVO = oracleUsuarioDAO
				.findconsultarUsuarioPorCuenta(usuarioVO);
		
        
		if (collectionUsuarioVO != null && !collectionUsuarioVO.isEmpty()) {


			//Verificar si el mail es el mismo del creado.
			usuarioCambiarClaveVO = ((ArrayList<UsuarioVO>) collectionUsuarioVO)
			.get(0);
			admUsuarioVO.setIdSegUsuario(usuarioCambiarClaveVO.getIdSegUsuario());
			oracleUsuarioAdministradoraROE = new OracleUsuarioAdministradoraROE(connection);
			Collection<AdmUsuarioVO> usuarios = oracleUsuarioAdministradoraROE
					.findconsultarPorIdUsuario(admUsuarioVO);
			// If several administradora records exist, only the first is compared with the given
			// e-mail.
			if (usuarios != null && !usuarios.isEmpty()) {
				usuarioAdmraVO = ((ArrayList<AdmUsuarioVO>) usuarios).get(0);
			}

			// Determinar la existencia y estado del usuario
			if (usuarioAdmraVO != null
					&& usuarioAdmraVO.getCorreo().equals(usuarioVO.getEmail())) {
				usuarioCambiarClaveVO = ((ArrayList<UsuarioVO>) collectionUsuarioVO)
						.get(0);
				if (usuarioCambiarClaveVO.getEstado().intValue() == EstadoUsuarioType.INACTIVO
						.getIdEstadoUsuario()) {
					throw new ApplicationException(NSOISeguridadExceptionCodes.CUENTA_USUARIO_DESHABILITADA);
				} else if (usuarioCambiarClaveVO.getEstado().intValue() == EstadoUsuarioType.BLOQUEADO
						.getIdEstadoUsuario()) {
					throw new ApplicationException(NSOISeguridadExceptionCodes.CUENTA_USUARIO_BLOQUEADA);
				} else {
					UsuarioAdministradoraDTO usuarioAdministradoraDTO = new UsuarioAdministradoraDTO();
					UsuarioAdministradoraDTO usuarioAdmraDTO 	= null;
					oracleUsuarioAdministradoraROE = new OracleUsuarioAdministradoraROE(connection);
					usuarioAdministradoraDTO.setCuenta(usuarioVO.getCuenta());
					// A second lookup by account checks the administradora-user state, using codes
					// 7052 to 7054.
					usuarioAdmraDTO  = oracleUsuarioAdministradoraROE.buscarUsuarioAdmin(usuarioAdministradoraDTO);
					if(usuarioAdmraDTO == null) {
						throw new ApplicationException(NSOISeguridadExceptionCodes.DATOS_USUARIO_BANCO_NO_CORRESPONDEN);
					}else if (usuarioAdmraDTO.getEstado().intValue() == EstadoUsuarioType.INACTIVO.getIdEstadoUsuario()) {
						throw new ApplicationException(NSOISeguridadExceptionCodes.CUENTA_USUARIO_BANCO_DESHABILITADA);
					} else if (usuarioAdmraDTO.getEstado().intValue() == EstadoUsuarioType.BLOQUEADO.getIdEstadoUsuario()) {
						throw new ApplicationException(NSOISeguridadExceptionCodes.CUENTA_USUARIO_BANCO_BLOQUEADA);
					}

					//Obtener nombre entidad administradora
					AdministradoraVO administradoraVO = new AdministradoraVO();
					administradoraVO.setIdSoiAdministradora(usuarioAdmraDTO.getIdAdministradora().intValue());
					OracleAdministradoraDAO administradoraDAO = new OracleAdministradoraDAO(connection);
					nombreAdmra = administradoraDAO.findByPk(administradoraVO).getNombre();
				
					nuevaContrasena = generarContrasena();
					antContrasena = usuarioCambiarClaveVO.getContrasena();
					usuarioCambiarClaveVO.setContrasena(nuevaContrasena);
					usuarioCambiarClaveVO = commonMngr
							.setContrasenaHashedYSal(usuarioCambiarClaveVO);
					usuarioCambiarClaveVO.setContrasenaAnt(antContrasena);
					usuarioCambiarClaveVO.setFcaActContrasena(Calendar
							.getInstance());
					usuarioCambiarClaveVO.setCambioContrasena(1);
	
					mensaje = new StringBuilder("Recuperar Clave id[")
							.append(usuarioCambiarClaveVO.getIdSegUsuario())
							.append("]").append("Cambiar Clave [").append(
									usuarioCambiarClaveVO.getCambioContrasena())
					.append("]").append("Estado [").append(
							usuarioCambiarClaveVO.getCambioContrasena()).append(
							"]");
		
					try {
						oracleUsuarioDAO.updateDatosContrasena(usuarioCambiarClaveVO);
						commonMngr.generarLog(usuarioCambiarClaveVO
								.getIdSegUsuario(), usuarioCambiarClaveVO
								.getIdSegUsuario(), null, null, mensaje
								.toString(), TipoLogSeguridadType.RECUPERAR_CLAVE_EXITO);
					} catch (ApplicationException e) {
										//Generar logs de seguridad
											commonMngr
											.generarLog(usuarioVO.getIdSegUsuario(),
													usuarioVO.getIdSegUsuario(),
													idSegAplicacion, ipOrigen,
													mensaje.toString(),
													TipoLogSeguridadType.RECUPERAR_CLAVE_ERROR);
										// Enviar de vuelta la excepcion para que el
										// cliente se entere de la situacion
										throw e;
					}
		
					//Enviar un e-mail al usuario informandole la nueva contrasena
					usuarioCambiarClaveVO.setEmail(usuarioAdmraDTO.getCorreo());
					NotificacionesMngr.enviarMailRecuperacionUsuarioPA(usuarioCambiarClaveVO, nuevaContrasena, nombreAdmra, usuarioVO.getCuenta());									
				}
			}else{
				throw new ApplicationException(NSOISeguridadExceptionCodes.DATOS_USUARIO_BANCO_NO_CORRESPONDEN);
				
			}			
		} else {
			throw new ApplicationException(NSOISeguridadExceptionCodes.DATOS_USUARIO_BANCO_NO_CORRESPONDEN);
		}
	}	

	/**
	 * Consultar datos de los usuarios de las administradoras
	 * 
	 * @param usuarioAdministradoraDTO
	 * @param numeroPagina
	 * @param registrosPagina
	 * @param conn
	 * @return
	 * @throws ApplicationException
	 */
	public PagedTableDTO<UsuarioAdministradoraDTO> consultarDatosUsuariosAdmin(UsuarioAdministradoraDTO usuarioAdministradoraDTO,
		Integer numeroPagina, Integer registrosPagina, Connection conn) throws ApplicationException{
		Collection<UsuarioAdministradoraDTO> usuariosAdmin	=	null;
		PagedTableDTO<UsuarioAdministradoraDTO> resultadoPaginado = null;
		OracleUsuarioAdministradoraROE oracleUsuarioAdministradoraROE =	new OracleUsuarioAdministradoraROE(conn);
	
		if(usuarioAdministradoraDTO !=	null){
			// Paging runs only when both the page number and the page size are given. Otherwise
			// all rows are returned with no total count.
			if(numeroPagina !=	null && registrosPagina!= null){
				usuariosAdmin= oracleUsuarioAdministradoraROE.buscarInfomacionUsuariosAdminPaginado(usuarioAdministradoraDTO, numeroPagina, registrosPagina);
				resultadoPaginado = new PagedTableDTO<UsuarioAdministradoraDTO>();
				resultadoPaginado.addAll(usuariosAdmin);
				resultadoPaginado.setNumeroRegistros(oracleUsuarioAdministradoraROE.contarBuscarInfomacionUsuariosAdministradora(usuarioAdministradoraDTO));
			}else{
				usuariosAdmin= oracleUsuarioAdministradoraROE.buscarInfomacionUsuariosAdmin(usuarioAdministradoraDTO);
				resultadoPaginado = new PagedTableDTO<UsuarioAdministradoraDTO>();
				resultadoPaginado.addAll(usuariosAdmin);
			}
		}else{
			throw new ApplicationException(AppExceptionCodesConstants.GENERAL_APPLICATION_EXCEPTION);
		}
		return resultadoPaginado;
	}

	/**
	 * Crear el usuario de una administradora en el sistema
	 * 
	 * @param usuarioAdministradoraDTO
	 * @param idUsuarioOrigen
	 * @param idSoiAplicacion
	 * @param ipUsuarioOrigen
	 * @param connection
	 * @return
	 * @throws ApplicationException
	 */
	public UsuarioAdministradoraDTO crearUsuarioAdministradora(UsuarioAdministradoraDTO usuarioAdministradoraDTO, String idUsuarioOrigen, Integer idSoiAplicacion, String ipUsuarioOrigen, Connection connection) throws ApplicationException {
		//Variables
		OracleUsuarioAdministradoraROE oracleUsuarioAdministradoraROE = null;
		UsuarioAdministradoraDTO	uAdministradoraDTO = null;
		UsuarioVO usuarioVOResp = null;
		Collection<UsuarioVO> usuariosPorCuenta	= null;
		OracleUsuarioDAO oracleUsuarioDAO = null;
		AdmUsuarioVO admUsuarioVO										=	null;
		OracleAdmUsuarioDAO	oracleAdmUsuarioDAO						=	null;
		
		//Instanciar el componente
		SeguridadCommonHelper commonMngr = new SeguridadCommonHelper();
		
		//Verificar si el usuario existe
		boolean usuarioExiste = false;
		String contrasena = "";
		
		if (usuarioAdministradoraDTO == null) {
			throw new ApplicationException(AppExceptionCodesConstants.GENERAL_APPLICATION_EXCEPTION);
		}else{

			oracleUsuarioAdministradoraROE = new OracleUsuarioAdministradoraROE(connection);
			uAdministradoraDTO = oracleUsuarioAdministradoraROE.buscarUsuarioAdmin(usuarioAdministradoraDTO);

			//Verificar la existencia del usuario
			if (uAdministradoraDTO != null) {
				return uAdministradoraDTO;
			}

			//Validar la existencia del usuario por la cuenta
			usuariosPorCuenta = new ArrayList<UsuarioVO>();
			usuarioVOResp = new UsuarioVO();
			oracleUsuarioDAO = new OracleUsuarioDAO(connection);

			usuarioVOResp.setCuenta(usuarioAdministradoraDTO.getCuenta());
			usuarioVOResp.setVigente(1);
			usuariosPorCuenta = oracleUsuarioDAO.findconsultarUsuarioPorCuenta(usuarioVOResp);
			
			// An existing current global user with this account is reused. In that case no
			// password is generated and the mail carries a fixed notice.
			for(UsuarioVO usuarioExistente : usuariosPorCuenta){
				usuarioVOResp = usuarioExistente;
				usuarioExiste = true;
			}
			
			if(usuarioExiste){
				//Ya existe un usuario global para la nueva identificacion
				contrasena = "Utilizar la clave y cuenta que ya tiene asignada";
			}else{
				//Persistir al nuevo usuario en la SOI
				usuarioVOResp.setNombre1(usuarioAdministradoraDTO.getNombre1());
				usuarioVOResp.setNombre2(usuarioAdministradoraDTO.getNombre2());
				usuarioVOResp.setApellido1(usuarioAdministradoraDTO.getApellido1());
				usuarioVOResp.setApellido2(usuarioAdministradoraDTO.getApellido2());
				usuarioVOResp.setEmail(usuarioAdministradoraDTO.getCorreo());
				usuarioVOResp.setIdTpIdentificacion(usuarioAdministradoraDTO.getIdTpIdentificacion());
				usuarioVOResp.setNmrIdentificacion(usuarioAdministradoraDTO.getNmrIdentificacion());
				usuarioVOResp.setEstado(usuarioAdministradoraDTO.getEstado());
				usuarioVOResp.setCuenta(usuarioAdministradoraDTO.getCuenta());

				//Generar la contrasena para el usuario
				contrasena = generarContrasena();
				//Asignar la contrasena al objeto de dominio del usuario
				usuarioVOResp.setContrasena(contrasena);
				//Hashear la clave y generar la sal
				usuarioVOResp = commonMngr.setContrasenaHashedYSal(usuarioVOResp);				        
				//Guardar fecha cuando se cambio la contrasena
				usuarioVOResp.setFcaActContrasena(Calendar.getInstance());
				usuarioVOResp.setFechaInicioVigencia(Calendar.getInstance());
				usuarioVOResp.setVigente(1);
				//Guardar que debe cambiar la contrasena en su proximo ingreso al sistema 
				usuarioVOResp.setCambioContrasena(1);

				try {
					usuarioVOResp = oracleUsuarioDAO.insertar(usuarioVOResp);
				} catch (ApplicationException e) {
					throw e;
				}
			}
			
			admUsuarioVO = new AdmUsuarioVO();
			oracleAdmUsuarioDAO	= new OracleAdmUsuarioDAO(connection);
			
			if(usuarioVOResp != null){
				
				// The administradora link is inserted for either the reused or the new global
				// user.
				admUsuarioVO.setIdSoiAdministradora(usuarioAdministradoraDTO.getIdAdministradora());
				admUsuarioVO.setIdSegUsuario(usuarioVOResp.getIdSegUsuario());
				admUsuarioVO.setIdSegRol(usuarioAdministradoraDTO.getIdSegRol());
				admUsuarioVO.setVigente(1);
				admUsuarioVO.setFechaInicioVigencia(Calendar.getInstance());
				admUsuarioVO.setEstadoAdministradoraUsuario(usuarioAdministradoraDTO.getEstado());
				admUsuarioVO.setCorreo(usuarioAdministradoraDTO.getCorreo());
				admUsuarioVO.setTelefono(usuarioAdministradoraDTO.getTelefono());
				admUsuarioVO.setExtension(usuarioAdministradoraDTO.getExtension());
				admUsuarioVO.setCelular(usuarioAdministradoraDTO.getCelular());
				admUsuarioVO.setInfoCorreoCelular(usuarioAdministradoraDTO.getInfoCorreoCelular());
				admUsuarioVO.setIdSoiMunicipio(usuarioAdministradoraDTO.getIdMunicipio().longValue());
				admUsuarioVO.setFechaEstado(Calendar.getInstance());
				admUsuarioVO.setUsuarioCreacion(idUsuarioOrigen);
				admUsuarioVO.setIpCreacion(ipUsuarioOrigen);
				admUsuarioVO.setFechaCreacion(Calendar.getInstance());
				
				
				admUsuarioVO = oracleAdmUsuarioDAO.insertar(admUsuarioVO);
				
				
			}
			NotificacionesMngr.enviarMailCreacionUsuarioAdm(usuarioAdministradoraDTO.getCuenta(), usuarioVOResp, contrasena);
			return null;
		}
	}

	/**
	 * Actualizar los datos de un usuario de una administradora
	 * 
	 * @param usuarioAdministradoraDTO
	 * @param cambioEstado
	 * @param idUsuarioOrigen
	 * @param idSoiAplicacion
	 * @param ipUsuarioOrigen
	 * @param connection
	 * @throws ApplicationException
	 */
	public void actualizarDatosUsuariosAdministradoras(UsuarioAdministradoraDTO usuarioAdministradoraDTO,
			boolean cambioEstado, String idUsuarioOrigen, Integer idSoiAplicacion, String ipUsuarioOrigen, Connection connection ) throws ApplicationException{
		if(usuarioAdministradoraDTO == null){
			throw new ApplicationException(AppExceptionCodesConstants.GENERAL_APPLICATION_EXCEPTION);
		}else{
			AdmUsuarioVO admUsuarioVO 			= new AdmUsuarioVO();
			OracleAdmUsuarioDAO oracleAdmUsuarioDAO	= new OracleAdmUsuarioDAO(connection);

			admUsuarioVO.setIdSoiAdmUsuario(usuarioAdministradoraDTO.getIdSoiAdminUsuario());
			// The stored record is loaded and only the listed fields are overwritten. A missing
			// record makes the next line throw NullPointerException.
			admUsuarioVO			= oracleAdmUsuarioDAO.findByPk(admUsuarioVO);
			
			admUsuarioVO.setIdSoiMunicipio(usuarioAdministradoraDTO.getIdMunicipio().longValue());
			admUsuarioVO.setTelefono(usuarioAdministradoraDTO.getTelefono());
			admUsuarioVO.setExtension(usuarioAdministradoraDTO.getExtension());
			admUsuarioVO.setCelular(usuarioAdministradoraDTO.getCelular());
			admUsuarioVO.setCorreo(usuarioAdministradoraDTO.getCorreo());
			admUsuarioVO.setIdSegRol(usuarioAdministradoraDTO.getIdSegRol());
			admUsuarioVO.setEstadoAdministradoraUsuario(usuarioAdministradoraDTO.getEstado());
			admUsuarioVO.setIpModificacion(ipUsuarioOrigen);
			admUsuarioVO.setFechaModificacion(Calendar.getInstance());
			admUsuarioVO.setUsuarioModificacion(idUsuarioOrigen);
			if(cambioEstado){
				admUsuarioVO.setFechaEstado(Calendar.getInstance());
			}
			oracleAdmUsuarioDAO.updateByPK(admUsuarioVO);
		}
	}

	/**
	 * Eliminar un usuario administradora
	 * 
	 * @param usuariosAdministradoraDTO
	 * @param idSoiAplicacion
	 * @param idUsuarioOrigen
	 * @param ipUsuarioOrigen
	 * @param connection
	 * @throws ApplicationException
	 */
	public void eliminarUsuariosAdministradora(Collection usuariosAdministradoraDTO, Integer idSoiAplicacion,
			String idUsuarioOrigen, String ipUsuarioOrigen, Connection connection) throws ApplicationException{
		AdmUsuarioVO admUsuarioVO								=	null;
		AdmUsuarioVO admUsuarioEliminar							=	null;
		OracleAdmUsuarioDAO oracleAdmUsuarioDAO					=	null;
		
		if(usuariosAdministradoraDTO == null) {
			throw new ApplicationException(AppExceptionCodesConstants.GENERAL_APPLICATION_EXCEPTION);
		}else{
			Collection<UsuarioAdministradoraDTO> collectionUsuariosAdm	=	(Collection<UsuarioAdministradoraDTO>)usuariosAdministradoraDTO;
			
			oracleAdmUsuarioDAO		=			 	new OracleAdmUsuarioDAO(connection);
			// Each record is removed logically, and the cause text names the account that
			// performed the removal. The first missing record stops the loop with 7052.
			for(UsuarioAdministradoraDTO usuarioAdm : collectionUsuariosAdm){
				admUsuarioVO	=	new AdmUsuarioVO();
				admUsuarioVO.setIdSoiAdmUsuario(usuarioAdm.getIdSoiAdminUsuario());
				admUsuarioEliminar	=	oracleAdmUsuarioDAO.findByPk(admUsuarioVO);
				
				if(admUsuarioEliminar	==	null){
					throw new ApplicationException(NSOISeguridadExceptionCodes.DATOS_USUARIO_BANCO_NO_CORRESPONDEN);
				}
				
				admUsuarioEliminar.setVigente(0);
				admUsuarioEliminar.setUsuarioModificacion(idUsuarioOrigen);
				admUsuarioEliminar.setIpModificacion(ipUsuarioOrigen);
				admUsuarioEliminar.setFechaModificacion(Calendar.getInstance());
				admUsuarioEliminar.setFechaFinVigencia(Calendar.getInstance());
				admUsuarioEliminar.setCausaFinVigencia("Usuario Eliminado por usuario con cuenta " + idUsuarioOrigen);
				
				oracleAdmUsuarioDAO.updateVigenciaPorPk(admUsuarioEliminar);
			}
		}

	}

	
	/**
	 * Eliminar la relacion entre servicios y entidades financieras
	 * 
	 * @param asociacionEPCU
	 * @param connection
	 * @throws ApplicationException
	 */
	public void eliminarRelacionEPCU(EntidadPCUsuarioTO asociacionEPCU, Connection connection) throws ApplicationException {

		OracleEntFinPcUsuarioDAO oracleEntFinPcUsuarioDAO = new OracleEntFinPcUsuarioDAO(connection);
		EntFinPcUsuarioVO entFinPcUsuarioVO = new EntFinPcUsuarioVO();
		entFinPcUsuarioVO.setIdEntFinPcUsuario(asociacionEPCU.getIdEntFinPCUsuario());
		// The association is removed by its id only, and vigente is set to 0 on the object passed
		// to deleteByPK.
		entFinPcUsuarioVO.setVigente(0);
		oracleEntFinPcUsuarioDAO.deleteByPK(entFinPcUsuarioVO);
	}

}
