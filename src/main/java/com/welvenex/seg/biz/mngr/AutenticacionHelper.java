package com.welvenex.seg.biz.mngr;

import com.welvenex.cfg.biz.dao.OracleEntidadSoporteDAO;
import com.welvenex.cfg.biz.delegate.ConfiguracionGeneralConsultaDG;
import com.welvenex.cfg.biz.mngr.CfgAdministradorasCoherence;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.model.EntidadSoporteVO;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.cfg.biz.type.RolType;
import com.welvenex.common.biz.transfer.UsuarioAplicacionDTO;
import com.welvenex.seg.biz.configuration.SeguridadConfiguration;
import com.welvenex.seg.biz.constants.SeguridadConstantes;
import com.welvenex.seg.biz.dao.OracleAdmUsuarioDAO;
import com.welvenex.seg.biz.dao.OracleAplicacionDAO;
import com.welvenex.seg.biz.dao.OracleAportanteUsuarioDAO;
import com.welvenex.seg.biz.dao.OracleEntFinUsuarioDAO;
import com.welvenex.seg.biz.dao.OracleSoporteUsuarioDAO;
import com.welvenex.seg.biz.dao.OracleUsuarioDAO;
import com.welvenex.seg.biz.dao.OracleUsuarioInternoDAO;
import com.welvenex.seg.biz.delegate.NSOISeguridadDG;
import com.welvenex.seg.biz.model.AdmUsuarioVO;
import com.welvenex.seg.biz.model.AplicacionVO;
import com.welvenex.seg.biz.model.AportanteUsuarioVO;
import com.welvenex.seg.biz.model.EntFinUsuarioVO;
import com.welvenex.seg.biz.model.SoporteUsuarioVO;
import com.welvenex.seg.biz.model.UsuarioInternoVO;
import com.welvenex.seg.biz.model.UsuarioVO;
import com.welvenex.seg.biz.roe.OracleConsultaUsuarioAdministradoraROE;
import com.welvenex.seg.biz.roe.OracleConsultaUsuarioBancoROE;
import com.welvenex.seg.biz.roe.OracleConsultaUsuarioSoporteAportanteROE;
import com.welvenex.seg.biz.roe.OracleUsuarioAutenticadoROE;
import com.welvenex.seg.biz.roe.OracleUsuarioInternoROE;
import com.welvenex.seg.biz.transfer.LoginDTO;
import com.welvenex.seg.biz.transfer.RecursoDTO;
import com.welvenex.seg.biz.transfer.UsuarioAutenticadoAdministradoraDTO;
import com.welvenex.seg.biz.transfer.UsuarioAutenticadoDTO;
import com.welvenex.seg.biz.transfer.UsuarioAutenticadoEntidadFinDTO;
import com.welvenex.seg.biz.transfer.UsuarioAutenticadoInternoDTO;
import com.welvenex.seg.biz.transfer.UsuarioAutenticadoSoporteAptDTO;
import com.welvenex.seg.biz.transfer.UsuarioDTO;
import com.welvenex.seg.biz.type.EstadoUsuarioType;
import com.welvenex.seg.biz.type.TipoAplicacionType;
import com.welvenex.seg.biz.type.TipoLogSeguridadType;
import com.raltetix.common.crypto.Encrypter;
import com.raltetix.common.crypto.JCEEncrypter;
import com.raltetix.common.exceptions.EncryptionException;
import com.raltetix.common.jee.ldap.LdapAdapter;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;
import com.welvenex.seg.biz.exception.NSOISeguridadExceptionCodes;

public class AutenticacionHelper {

	private static final Logger logger = Logger.getLogger(AutenticacionHelper.class.getName());

	public AutenticacionHelper() {

	}

	private void comprobarCambioContrasenaPrimeraVez(UsuarioVO usuarioVO, AplicacionVO aplicacionVO, Object usuarioAutenticado) {
		if (usuarioVO.getFcaActContrasena() == null) {
			if (aplicacionVO.getCambiarContrasenaPrimeraVez().intValue() == 0) {
				if (usuarioAutenticado instanceof UsuarioAutenticadoDTO) {
					((UsuarioAutenticadoDTO) usuarioAutenticado).setObligarCambioContrasena(false);
				}
				if (usuarioAutenticado instanceof UsuarioAutenticadoSoporteAptDTO) {
					((UsuarioAutenticadoSoporteAptDTO) usuarioAutenticado).setObligarCambioContrasena(false);
				}
				if (usuarioAutenticado instanceof UsuarioAutenticadoEntidadFinDTO) {
					((UsuarioAutenticadoEntidadFinDTO) usuarioAutenticado).setObligarCambioContrasena(false);
				}

			} else {
				if (usuarioAutenticado instanceof UsuarioAutenticadoDTO) {
					((UsuarioAutenticadoDTO) usuarioAutenticado).setObligarCambioContrasena(true);
				}
				if (usuarioAutenticado instanceof UsuarioAutenticadoSoporteAptDTO) {
					((UsuarioAutenticadoSoporteAptDTO) usuarioAutenticado).setObligarCambioContrasena(true);
				}
				if (usuarioAutenticado instanceof UsuarioAutenticadoEntidadFinDTO) {
					((UsuarioAutenticadoEntidadFinDTO) usuarioAutenticado).setObligarCambioContrasena(true);
				}
				if (usuarioAutenticado instanceof UsuarioAutenticadoAdministradoraDTO) {
					((UsuarioAutenticadoAdministradoraDTO) usuarioAutenticado).setObligarCambioContrasena(true);
				}
			}
		} else {
			// verificar que no haya cambiado la contrasena despues de la tasa de
			// cambio de contrasena
			Calendar fechaActualizacion = (Calendar) usuarioVO.getFcaActContrasena().clone();
			fechaActualizacion.add(Calendar.DAY_OF_YEAR, aplicacionVO.getTasaCambioContrasena());
			Calendar fechaActual = Calendar.getInstance();

			if (fechaActual.getTimeInMillis() > fechaActualizacion.getTimeInMillis()) {
				if (usuarioAutenticado instanceof UsuarioAutenticadoDTO) {
					((UsuarioAutenticadoDTO) usuarioAutenticado).setObligarCambioContrasena(true);
				}
				if (usuarioAutenticado instanceof UsuarioAutenticadoSoporteAptDTO) {
					((UsuarioAutenticadoSoporteAptDTO) usuarioAutenticado).setObligarCambioContrasena(true);
				}
				if (usuarioAutenticado instanceof UsuarioAutenticadoEntidadFinDTO) {
					((UsuarioAutenticadoEntidadFinDTO) usuarioAutenticado).setObligarCambioContrasena(true);
				}
				if (usuarioAutenticado instanceof UsuarioAutenticadoAdministradoraDTO) {
					((UsuarioAutenticadoAdministradoraDTO) usuarioAutenticado).setObligarCambioContrasena(true);
				}
			}
		}

	}

	private void comprobarEstadoUsuarioInterno(UsuarioInternoVO usuarioInternoVO) throws ApplicationException {

		// El usuario se encuentra BLOQUEADO o bien NO se encuentra ACTIVO
		if (EstadoUsuarioType.BLOQUEADO.getIdEstadoUsuario() == usuarioInternoVO.getEstado().intValue()
				|| EstadoUsuarioType.INACTIVO.getIdEstadoUsuario() == usuarioInternoVO.getEstado().intValue()) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.LOGIN_USUARIO_INTERNO_INACTIVO_O_BLOQUEADO);
		}
	}

	private void validarDTO(UsuarioAplicacionDTO usuarioAplicacionDTO) throws ApplicationException {

		if (usuarioAplicacionDTO == null) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.LOG_USUARIO_APLICACION_NULL);
		}

		if (usuarioAplicacionDTO.getIdSoiAplicacion() == null) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.LOG_ID_APLICACION_NULL);
		}

		if (usuarioAplicacionDTO.getIpUsuarioOrigen() == null) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.LOG_IP_ORIGEN_NULL);
		}
	}

	private void comprobarEstadoUsuarioSopAportante(SoporteUsuarioVO soporteUsuarioVO) throws ApplicationException {

		// El usuario se encuentra BLOQUEADO o bien NO se encuentra ACTIVO
		if (soporteUsuarioVO.getEstadoUsuarioSoporte().equals(EstadoUsuarioType.BLOQUEADO.getIdEstadoUsuario())
				|| soporteUsuarioVO.getEstadoUsuarioSoporte().equals(EstadoUsuarioType.INACTIVO.getIdEstadoUsuario())) {
			ParametroDTO parametroDTO = null;
			ConfiguracionGeneralConsultaDG configuracionGeneralConsultaDG = new ConfiguracionGeneralConsultaDG();

			parametroDTO = configuracionGeneralConsultaDG.consultarParametro(ParametrosType.INFO_SOPORTE_LOGIN.getIdSoiParametro(), null);
			String info = "";
			if (parametroDTO != null) {
				info = parametroDTO.getValorCadena();
			}
			throw new ApplicationException(NSOISeguridadExceptionCodes.LOGIN_USUARIO_SISTEMA_INACTIVO_O_BLOQUEADO, new Object[]{info});
		}
	}

	private void comprobarEstadoUsuario(UsuarioVO usuarioVO, boolean agregarParametro) throws ApplicationException {

		// El usuario se encuentra BLOQUEADO o bien NO se encuentra ACTIVO
		if (EstadoUsuarioType.BLOQUEADO.getIdEstadoUsuario() == usuarioVO.getEstado().intValue()
				|| EstadoUsuarioType.INACTIVO.getIdEstadoUsuario() == usuarioVO.getEstado().intValue()) {
			String info = "";
			if (agregarParametro) {

				ConfiguracionGeneralConsultaDG configuracionGeneralConsultaDG = new ConfiguracionGeneralConsultaDG();

				ParametroDTO parametroDTO = configuracionGeneralConsultaDG.consultarParametro(ParametrosType.INFO_SOPORTE_LOGIN.getIdSoiParametro(), null);

				if (parametroDTO != null) {
					info = parametroDTO.getValorCadena();
				}
			}
			throw new ApplicationException(NSOISeguridadExceptionCodes.LOGIN_USUARIO_INACTIVO_O_BLOQUEADO, new Object[]{info});
		}

	}

	private void comprobarEstadoUsuarioAportante(AportanteUsuarioVO aportanteUsuarioVO) throws ApplicationException {

		// El usuario se encuentra BLOQUEADO o bien NO se encuentra ACTIVO
		if (EstadoUsuarioType.BLOQUEADO.getIdEstadoUsuario() == aportanteUsuarioVO.getEstadoUsuarioAportante().intValue()
				|| EstadoUsuarioType.INACTIVO.getIdEstadoUsuario() == aportanteUsuarioVO.getEstadoUsuarioAportante().intValue()) {
			ConfiguracionGeneralConsultaDG configuracionGeneralConsultaDG = new ConfiguracionGeneralConsultaDG();

			ParametroDTO parametroDTO = configuracionGeneralConsultaDG.consultarParametro(ParametrosType.INFO_SOPORTE_LOGIN.getIdSoiParametro(), null);

			String info = "";
			if (parametroDTO != null) {
				info = parametroDTO.getValorCadena();
			}
			throw new ApplicationException(NSOISeguridadExceptionCodes.LOGIN_APORTANTE_USUARIO_INACTIVO_O_BLOQUEADO, new Object[]{info});
		}

	}

	private void comprobarContrasenaUsuario(String contrasena, UsuarioVO usuarioVO, int appException) throws ApplicationException {

		String hashedContrasenaEnLogin = "";
		SeguridadConfiguration segCfg = SeguridadConfiguration.getInstance();
		Encrypter enc = null;
		enc = new JCEEncrypter();
		try {
			StringBuilder texto = new StringBuilder();
			texto.append(contrasena);
			if (segCfg.getValorPropiedad("incluir.cuenta.hash").equalsIgnoreCase("s")) {
				texto.append(usuarioVO.getCuenta());
			}

			hashedContrasenaEnLogin = enc.hash(texto.toString(), usuarioVO.getSal(), 0, false);
		} catch (EncryptionException e) {
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, e);
		}

		String hashContrasenaEnUsuarioVO = usuarioVO.getContrasena();

		if (hashContrasenaEnUsuarioVO.compareToIgnoreCase(hashedContrasenaEnLogin) != 0) {
			throw new ApplicationException(appException);
		}
	}

	private void ordenarMenu(RecursoDTO recursoDto) {

		logger.debug("DCastro: Ordenando los recursos de autorizacion");
		if (recursoDto != null && recursoDto.getRecursoDTOCollection() != null) {
			for (RecursoDTO recurso : recursoDto.getRecursoDTOCollection()) {
				if (recurso.getRecursoDTOCollection() != null) {
					Collections.sort((ArrayList) recurso.getRecursoDTOCollection());
				}
			}
		}
		if (recursoDto != null && recursoDto.getRecursoDTOCollection() != null) {
			Collections.sort((ArrayList) recursoDto.getRecursoDTOCollection());
		}
		logger.debug("DCastro: Termino de ordenar los recursos de autorizacion");

	}

	public UsuarioVO consultarUsuarioPorCuenta(UsuarioVO usuarioVO, Connection conn) throws ApplicationException {

		OracleUsuarioDAO oracleUsuarioDAO = null;
		Collection<UsuarioVO> collectionUsuarioVO = null;
		UsuarioVO usuarioVOReturn = null;

		if (usuarioVO == null) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.USUARIOVO_NULL);
		}

		if (usuarioVO.getCuenta() == null || usuarioVO.getCuenta().trim().length() <= 0) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.USUARIO_CUENTA_NULL);
		}

		usuarioVO.setVigente(1);

		// consultar si el usuario existe en el sistema mediante el identificador SOI o cuenta
		oracleUsuarioDAO = new OracleUsuarioDAO(conn);
		collectionUsuarioVO = oracleUsuarioDAO.findconsultarUsuarioPorCuenta(usuarioVO);
		if (collectionUsuarioVO.size() <= 0) {
			// error de que no existe el usuario
			throw new ApplicationException(NSOISeguridadExceptionCodes.USUARIO_NO_EXISTE_EN_EL_SISTEMA);
		}
		for (UsuarioVO u : collectionUsuarioVO) {
			usuarioVOReturn = u;
		}
		return usuarioVOReturn;

	}

	public void validarReglasContrasenaNueva(String nuevaContrasena, String contrasenaActual) throws ApplicationException {

		Collection<ApplicationException> applicationExceptionSet = new ArrayList<ApplicationException>();

		String subcadenaContrasenaBuscar = null;
		int indCaracteresRep = 0;

		String expresionNoValido1 = "\\";
		String expresionNoValido2 = "/";

		String expresionValidacionNumerosYLetras = "^(?=.*[a-z\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdA-Z])(?=.*[0-9])[a-z\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdA-Z0-9.\\-_!@$^*=~|+?&]";
		String expresionValidacionCaracteresValidos = "[a-z\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdA-Z0-9.\\-_!@$^*=~\\|+?&]*";

		Pattern patronValidacion = null;
		Matcher validadorExpresion = null;

		//validarla longitud de la nueva contrasena
		if (nuevaContrasena.length() < SeguridadConstantes.CARACTERES_MIN_NUEVA_CONTRASENA.intValue()
				|| nuevaContrasena.length() > SeguridadConstantes.CARACTERES_MAX_NUEVA_CONTRASENA.intValue()) {
			applicationExceptionSet.add(new ApplicationException(NSOISeguridadExceptionCodes.USUARIO_CONTRASENA_NUEVA_TAMANO_INCORRECTO));
		}
		// validar subcadenas repetidas en nueva y anterior contrasena
		for (int i = 0; i < nuevaContrasena.length() - 2; i++) {
			// obtener subcadena de tres caracteres
			subcadenaContrasenaBuscar = nuevaContrasena.substring(i, i + 3);
			indCaracteresRep = contrasenaActual.indexOf(subcadenaContrasenaBuscar);
			// determinar si la subcadena a buscar se encuentra en la contrasena anterior
			if (indCaracteresRep != -1) {
				applicationExceptionSet.add(new ApplicationException(NSOISeguridadExceptionCodes.USUARIO_CONTRASENA_NUEVA_INVALIDA));
				break;
			}
		}

		//validar caracteres validos
		patronValidacion = Pattern.compile(expresionValidacionCaracteresValidos);
		if (!patronValidacion.matcher(nuevaContrasena).matches()) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.CONTRASENA_CARACTERES_ESPECIALES);
		} else if (nuevaContrasena.contains(expresionNoValido1)) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.CONTRASENA_CARACTERES_ESPECIALES);
		} else if (nuevaContrasena.contains(expresionNoValido2)) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.CONTRASENA_CARACTERES_ESPECIALES);
		}

		//Validar letras y numeros
		patronValidacion = Pattern.compile(expresionValidacionNumerosYLetras);
		validadorExpresion = patronValidacion.matcher(nuevaContrasena);
		if (!validadorExpresion.find()) {
			applicationExceptionSet.add(new ApplicationException(NSOISeguridadExceptionCodes.CONTRASENA_ALFANUMERICA));
		}

		if (applicationExceptionSet != null && !applicationExceptionSet.isEmpty()) {
			throw new ApplicationException(applicationExceptionSet);
		}
	}

	public void cambiarContrasenaUsuario(UsuarioDTO usuarioDTO, Connection conn) throws ApplicationException {

		AplicacionVO aplicacionVO = new AplicacionVO();
		OracleUsuarioDAO oracleUsuarioDAO = new OracleUsuarioDAO(conn);
		UsuarioVO usuarioVOReturn = null;
		OracleAplicacionDAO oracleAplicacionDAO = null;
		oracleAplicacionDAO = new OracleAplicacionDAO(conn);

		SeguridadCommonHelper commonMngr = new SeguridadCommonHelper();

		if (usuarioDTO == null) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.USUARIOVO_NULL);
		}

		if (usuarioDTO.getIdSoiAplicacion() == null) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.LOG_ID_APLICACION_NULL);
		}

		//determinar si la aplicacion existe en SOI
		aplicacionVO.setIdSegAplicacion(usuarioDTO.getIdSoiAplicacion());
		aplicacionVO = oracleAplicacionDAO.findByPk(aplicacionVO);
		if (aplicacionVO == null) {
			throw new SystemException(NSOISeguridadExceptionCodes.LOGIN_ID_APLICACION_NO_EXISTE_EN_EL_SISTEMA);
		}

		//verificar que la contrasena actual no sea nula
		if (usuarioDTO.getUsuarioVO().getContrasena() == null) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.USUARIO_CONTRASENA_NULL);
		}

		//verificar que la nueva contrasena no sea nula
		if (usuarioDTO.getNuevaContrasena() == null) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.USUARIO_CONTRASENA_NUEVA_NULL);
		}

		//verificar que la confirmacion de contrasena no sea nula
		if (usuarioDTO.getConfirmarContrasena() == null) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.USUARIO_CONFIRMAR_CONTRASENA_NULL);
		}

		//verificar que la cuenta no sea nula
		if (usuarioDTO.getUsuarioVO().getCuenta() == null) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.USUARIO_CUENTA_NULL);
		}

		try {
			// consultar si el usuario existe en el sistema mediante el identificador SOI o cuenta
			usuarioVOReturn = consultarUsuarioPorCuenta(usuarioDTO.getUsuarioVO(), conn);

			// verificar contrasenas 7043
			comprobarContrasenaUsuario(usuarioDTO.getUsuarioVO().getContrasena(), usuarioVOReturn, NSOISeguridadExceptionCodes.USUARIO_CONTRASENA_INVALIDA);

			//verificar que la nueva contrasena y  confirmar que sean lo mismo
			if (!usuarioDTO.getNuevaContrasena().toString().equals(usuarioDTO.getConfirmarContrasena().toString())) {
				throw new ApplicationException(NSOISeguridadExceptionCodes.USUARIO_CONTRASENA_CONFIRMACION_DIFERENTE);
			}

			// verificar reglas de negocio para contrasenas
			validarReglasContrasenaNueva(usuarioDTO.getNuevaContrasena(), usuarioDTO.getUsuarioVO().getContrasena());

			usuarioVOReturn.setContrasenaAnt(usuarioVOReturn.getContrasena());
			usuarioVOReturn.setContrasena(usuarioDTO.getNuevaContrasena());
			usuarioVOReturn.setFcaActContrasena(Calendar.getInstance());
			usuarioVOReturn.setCambioContrasena(0);

			usuarioVOReturn = commonMngr.setContrasenaHashedYSal(usuarioVOReturn);

			if (usuarioVOReturn.getCambioContrasena().intValue() == 1) {
				usuarioVOReturn.setCambioContrasena(0);
			}

			oracleUsuarioDAO.updateDatosContrasena(usuarioVOReturn);

			commonMngr.generarLog(usuarioVOReturn.getIdSegUsuario(), usuarioDTO.getIdUsuarioOrigen(), usuarioDTO.getIdSoiAplicacion(),
					usuarioDTO.getIpUsuarioOrigen(), "Cambiar contrase\u00ef\u00bf\u00bda", TipoLogSeguridadType.CAMBIAR_CLAVE_EXITO);
		} catch (ApplicationException e) {

			commonMngr.generarLog(usuarioVOReturn != null ? usuarioVOReturn.getIdSegUsuario() : null, usuarioDTO.getIdUsuarioOrigen(),
					usuarioDTO.getIdSoiAplicacion(), usuarioDTO.getIpUsuarioOrigen(), "Error Cambiar contrase\u00ef\u00bf\u00bda",
					TipoLogSeguridadType.CAMBIAR_CLAVE_ERROR);

			throw e;
		}

	}

	public UsuarioAutenticadoDTO autenticarUsuario(LoginDTO loginDTO, Connection conn) throws ApplicationException {
		String cuenta;

		if (loginDTO == null) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.LOGIN_NULL);
		}

		/* Validar que tenga cuenta la autenticacion */
		if (loginDTO.getCuenta() == null || loginDTO.getCuenta().trim().length() <= 0) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.LOGIN_CUENTA_NULL);
		}
		cuenta = "CUENTA=[" + loginDTO.getCuenta() + "]";
		logger.debug("INICIO autenticar Usuario " + cuenta);

		logger.debug("autenticar Usuario validaciones " + cuenta);
		/* Validar la contrasena */
		if (loginDTO.getContrasena() == null || loginDTO.getContrasena().trim().length() <= 0) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.LOGIN_CONTRASENA_NULL);
		}

		/* Validar el aportante */
		if (loginDTO.getNumeroIdentificacionAportante() == null || loginDTO.getNumeroIdentificacionAportante().trim().length() <= 0) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.LOGIN_NO_APORTANTE_NULL);
		}

		if (loginDTO.getIdTipoIdentificacionAportante() == null) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.LOGIN_TP_APORTANTE_NULL);
		}

		// validar el dto de entrada
		validarDTO(loginDTO);

		// Objetos para la autenticacion
		OracleUsuarioAutenticadoROE oracleUsuarioAutenticadoROE = null;
		UsuarioAutenticadoDTO usuarioAutenticadoDTO = null;
		OracleAplicacionDAO oracleAplicacionDAO = null;
		OracleAportanteUsuarioDAO oracleAportanteUsuarioDAO = null;
		AportanteUsuarioVO aportanteUsuarioVO = null;
		AplicacionVO aplicacionVO = new AplicacionVO();
		UsuarioVO usuarioVO = new UsuarioVO();
		SeguridadCommonHelper commonMngr = new SeguridadCommonHelper();

		String apteUGPP = null;
		String idRecursoPlanillaU = null;
		boolean isApteUgpp = false;
		Long idRecursoLiquidacionPlanillaU = null;

		try {
			logger.debug("autenticar Usuario proceso de negocio " + cuenta);

			// consultar la aplicacion en BD y verificar que exista en el sistema
			oracleAplicacionDAO = new OracleAplicacionDAO(conn);
			aplicacionVO.setIdSegAplicacion(loginDTO.getIdSoiAplicacion());
			aplicacionVO = oracleAplicacionDAO.findByPk(aplicacionVO);

			if (aplicacionVO == null) {
				throw new SystemException(NSOISeguridadExceptionCodes.LOGIN_ID_APLICACION_NO_EXISTE_EN_EL_SISTEMA);
			}

			// consultar si el usuario existe en el sistema mediante el identificador SOI o cuenta
			usuarioVO.setCuenta(loginDTO.getCuenta());
			logger.debug("autenticar Usuario consultarUsuarioPorCuenta " + cuenta);

			usuarioVO = consultarUsuarioPorCuenta(usuarioVO, conn);

			// Verificar que el usuario no se encuentre INACTIVO O BLOQUEADO
			logger.debug("autenticar Usuario consultarUsuario INACTIVO O BLOQUEADO " + cuenta);
			comprobarEstadoUsuario(usuarioVO, true);

			// Verificar que las contrasenas coinsidan
			comprobarContrasenaUsuario(loginDTO.getContrasena(), usuarioVO, NSOISeguridadExceptionCodes.NOMBRE_USUARIO_YO_CONTRASENA_INCORRECTOS);

			// consultar relacion del usuario con el aportante y los recursos de autorizacion
			oracleUsuarioAutenticadoROE = new OracleUsuarioAutenticadoROE(conn);
			logger.debug("autenticar Usuario Consultar relacion con aportante y opciones de menu " + cuenta);

			apteUGPP = SeguridadConfiguration.getInstance().getValorPropiedad("numero.aportante.ugpp");
			idRecursoPlanillaU = SeguridadConfiguration.getInstance().getValorPropiedad("id.recurso.seguridad.ugpp");
			//comprobar que sea un aportante U
			isApteUgpp = (apteUGPP != null && loginDTO.getNumeroIdentificacionAportante() != null
					&& apteUGPP.trim().equals(loginDTO.getNumeroIdentificacionAportante().trim()));

			idRecursoLiquidacionPlanillaU = (idRecursoPlanillaU != null) ? Long.valueOf(idRecursoPlanillaU) : null;

			usuarioAutenticadoDTO = oracleUsuarioAutenticadoROE.buscar(loginDTO.getCuenta(), loginDTO.getIdTipoIdentificacionAportante(),
					loginDTO.getNumeroIdentificacionAportante(), loginDTO.getIdSoiAplicacion(), idRecursoLiquidacionPlanillaU, isApteUgpp);

			if (usuarioAutenticadoDTO.getIdSoiAportanteUsuario() == null || usuarioAutenticadoDTO.getInfoAportanteDTO() == null
					|| usuarioAutenticadoDTO.getInfoAportanteDTO().getIdSoiAportante() == null) {
				//verificar que el usuario tenga alguna relacion con el aportante
				throw new ApplicationException(NSOISeguridadExceptionCodes.NOMBRE_USUARIO_YO_CONTRASENA_INCORRECTOS);
			}

			usuarioAutenticadoDTO.setApteUgpp(isApteUgpp);
			usuarioAutenticadoDTO.setIdRecursoLiquidacionPlanillaU(idRecursoLiquidacionPlanillaU);

			usuarioAutenticadoDTO.setUsuarioVO(usuarioVO);

			// ordenar el menu de opciones y submenus
			ordenarMenu(usuarioAutenticadoDTO.getRecursoDTO());

			// comprobar que el check CambiarContrasenaPrimeraVez aunque la CambioContrasena sea diferente cero o uno
			if (usuarioVO.getCambioContrasena() == null || 1 == usuarioVO.getCambioContrasena().intValue()) {
				if (aplicacionVO.getCambiarContrasenaPrimeraVez().intValue() == 0) {
					usuarioAutenticadoDTO.setObligarCambioContrasena(false);
				} else {
					usuarioAutenticadoDTO.setObligarCambioContrasena(true);
				}
			}

			// evaluar si se cumple la tasa de cambio de contrasena
			if (aplicacionVO.getTasaCambioContrasena().intValue() != -1) {
				comprobarCambioContrasenaPrimeraVez(usuarioVO, aplicacionVO, usuarioAutenticadoDTO);
			}

			// consultar estado del aportante usuario para verificar que se encuentre activo
			aportanteUsuarioVO = new AportanteUsuarioVO();
			oracleAportanteUsuarioDAO = new OracleAportanteUsuarioDAO(conn);
			aportanteUsuarioVO.setIdSoiAportanteUsuario(usuarioAutenticadoDTO.getIdSoiAportanteUsuario());
			aportanteUsuarioVO = oracleAportanteUsuarioDAO.findByPk(aportanteUsuarioVO);

			logger.debug("autenticar Usuario verificar si el aportante usuario no se encuentra inactivo " + cuenta);
			comprobarEstadoUsuarioAportante(aportanteUsuarioVO);

			aportanteUsuarioVO.setFcaUltimoIngreso(Calendar.getInstance());
			usuarioAutenticadoDTO.setCorreoAportanteUsuario(aportanteUsuarioVO.getCorreo());

			oracleAportanteUsuarioDAO.updateByPK(aportanteUsuarioVO);

			commonMngr.generarLog(null, aportanteUsuarioVO.getIdSegUsuario(), loginDTO.getIdSoiAplicacion(), loginDTO.getIpUsuarioOrigen(),
					"Autenticar usuario", TipoLogSeguridadType.AUTENTICAR_USUARIO_EXITO);

			if (usuarioAutenticadoDTO.getFechaUltimoIngreso() == null) {
				usuarioAutenticadoDTO.setFechaUltimoIngreso(Calendar.getInstance());
			}

			logger
					.debug("retornando usuario autenticado fecha ultimo ingreso"
							+ usuarioAutenticadoDTO.getFechaUltimoIngreso().getTime());
			usuarioAutenticadoDTO.setPermitirActualizarDatosApteMigrado(false);
			if (usuarioAutenticadoDTO.getInfoAportanteDTO().getAportanteMigrado().equals(1)) {

				if (usuarioAutenticadoDTO.getInfoAportanteDTO().getApteMigradoActDatos().equals(0)
						&& aportanteUsuarioVO.getIdSegRol().equals((long) RolType.ROL_ADMINISTRADOR_APORTANTE.getIdSegRol().intValue())) {

					usuarioAutenticadoDTO.setPermitirActualizarDatosApteMigrado(true);
				}
			}
			return usuarioAutenticadoDTO;

		} catch (ApplicationException e) {
			// generar el log error de autenticacion de usuario
			TipoLogSeguridadType tipoLogErrorSeguridadType = null;
			try {
				if (loginDTO.getIntentos() >= aplicacionVO.getIntentosBloqueo().intValue() && e.getCodigo() != NSOISeguridadExceptionCodes.LOGIN_USUARIO_INACTIVO_O_BLOQUEADO) {

					NSOISeguridadDG nSOISeguridadDG = new NSOISeguridadDG();
					UsuarioDTO usuarioDTO = new UsuarioDTO(usuarioVO);
					usuarioDTO.setIdSoiAplicacion(loginDTO.getIdSoiAplicacion());
					usuarioDTO.setIpUsuarioOrigen(loginDTO.getIpUsuarioOrigen());
					nSOISeguridadDG.bloquearCuentaDeUsuario(usuarioDTO, "Login Sobrepaso numero de intentos Codigo:7028");

					if (loginDTO.getIdSoiAplicacion().equals(TipoAplicacionType.PORTAL_EMPRESA.getIdTipoAplicacion())) {
						throw new ApplicationException(NSOISeguridadExceptionCodes.LOGIN_SOBREPASADO_EL_NUMERO_INTENTOS_PE);
					} else {
						throw new ApplicationException(NSOISeguridadExceptionCodes.LOGIN_SOBREPASADO_EL_NUMERO_INTENTOS);
					}

				}

			} finally {
				switch (e.getCodigo()) {
					case NSOISeguridadExceptionCodes.NOMBRE_USUARIO_YO_CONTRASENA_INCORRECTOS:
						tipoLogErrorSeguridadType = TipoLogSeguridadType.ACTIVAR_USUARIO_NOMBRE_USUARIO_YO_CONTRASENA_INCORRECTOS;
						break;
					case NSOISeguridadExceptionCodes.NO_SE_ENCONTRARON_LOS_PERMISOS_PARA_EL_USUARIO:
						tipoLogErrorSeguridadType = TipoLogSeguridadType.ACTIVAR_USUARIO_NO_SE_ENCONTRARON_LOS_PERMISOS_PARA_EL_USUARIO;
						break;
					case NSOISeguridadExceptionCodes.LOGIN_USUARIO_INACTIVO_O_BLOQUEADO:
						tipoLogErrorSeguridadType = TipoLogSeguridadType.ACTIVAR_USUARIO_LOGIN_USUARIO_INACTIVO_O_BLOQUEADO;
						break;
					default:
						tipoLogErrorSeguridadType = TipoLogSeguridadType.ACTIVAR_USUARIO_ERROR;
				}

				commonMngr.generarLog(null, null, loginDTO.getIdSoiAplicacion(), loginDTO.getIpUsuarioOrigen(), "Error Autenticar usuario Codigo:"
						+ e.getCodigo(), tipoLogErrorSeguridadType);
				//si no se encontraron permisos se envia el error al usuario que no se encontro el usuario
				if (e.getCodigo() == NSOISeguridadExceptionCodes.NO_SE_ENCONTRARON_LOS_PERMISOS_PARA_EL_USUARIO) {
					e.setCodigo(7000);
				}
			}
			throw e;
		}
	}

	public UsuarioAutenticadoSoporteAptDTO autenticarUsuarioSoporteAportante(LoginDTO loginDTO, Connection conn) throws ApplicationException {

		Collection<ApplicationException> collectionErrors = new ArrayList<ApplicationException>();
		ApplicationException appEx = null;
		// Objetos para la autenticacion
		OracleConsultaUsuarioSoporteAportanteROE oracleConsultaUsuarioSoporteAportanteROE = null;
		UsuarioAutenticadoSoporteAptDTO usuarioAutenticadoSoporteAptDTO = null;
		SoporteUsuarioVO soporteUsuarioVO = null;
		OracleSoporteUsuarioDAO soporteUsuarioDAO = null;
		OracleAplicacionDAO oracleAplicacionDAO = null;
		AplicacionVO aplicacionVO = null;
		UsuarioVO usuarioVO = null;
		NSOISeguridadDG nSOISeguridadDG = null;
		UsuarioDTO usuarioDTO = null;
		int numeroIntentosFallidos = 0;
		SeguridadCommonHelper commonMngr = new SeguridadCommonHelper();

		if (loginDTO == null) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.LOGIN_NULL);
		}

		// Validar que tenga cuenta la autenticacion
		if (loginDTO.getCuenta() == null) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.LOGIN_CUENTA_NULL);
		}

		// Validar la contrasena
		if (loginDTO.getContrasena() == null) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.LOGIN_CONTRASENA_NULL);
		}

		// validar el dto de entrada
		validarDTO(loginDTO);

		// consultar la aplicacion en BD y verificar que exista en el sistema
		aplicacionVO = new AplicacionVO();
		oracleAplicacionDAO = new OracleAplicacionDAO(conn);
		aplicacionVO.setIdSegAplicacion(loginDTO.getIdSoiAplicacion());
		aplicacionVO = oracleAplicacionDAO.findByPk(aplicacionVO);

		if (aplicacionVO == null) {
			throw new SystemException(NSOISeguridadExceptionCodes.LOGIN_ID_APLICACION_NO_EXISTE_EN_EL_SISTEMA);
		}
		// obtener el numero de intentos fallidos
		numeroIntentosFallidos = aplicacionVO.getIntentosBloqueo();

		// consultar si el usuario existe en el sistema mediante el identificador SOI o cuenta
		usuarioVO = new UsuarioVO();
		usuarioVO.setCuenta(loginDTO.getCuenta());

		usuarioVO = consultarUsuarioPorCuenta(usuarioVO, conn);

		// Verificar que el usuario no se encuentre INACTIVO O BLOQUEADO
		comprobarEstadoUsuario(usuarioVO, false);

		// Verificar que las contrasenas coinsidan
		try {
			comprobarContrasenaUsuario(loginDTO.getContrasena(), usuarioVO, NSOISeguridadExceptionCodes.NOMBRE_USUARIO_YO_CONTRASENA_INCORRECTOS);
		} catch (ApplicationException e) {
			collectionErrors.add(e);
			// bloquear el usuario si es necesario
			if (loginDTO.getIntentos() + 1 == numeroIntentosFallidos) {

				nSOISeguridadDG = new NSOISeguridadDG();
				usuarioDTO = new UsuarioDTO(usuarioVO);
				usuarioDTO.setIdSoiAplicacion(loginDTO.getIdSoiAplicacion());
				usuarioDTO.setIpUsuarioOrigen(loginDTO.getIpUsuarioOrigen());
				nSOISeguridadDG.bloquearCuentaDeUsuario(usuarioDTO, "Login Sobrepaso numero de intentos Codigo:7028");
				appEx = new ApplicationException(NSOISeguridadExceptionCodes.LOGIN_SOBREPASADO_EL_NUMERO_INTENTOS);
				collectionErrors.add(appEx);
			}
			throw new ApplicationException(collectionErrors);
		}

		// consultar el usuario de soporte y los recursos de autorizacion
		oracleConsultaUsuarioSoporteAportanteROE = new OracleConsultaUsuarioSoporteAportanteROE(conn);
		usuarioAutenticadoSoporteAptDTO = oracleConsultaUsuarioSoporteAportanteROE.buscarUsuarioSoporte(loginDTO.getIdSoiAplicacion(),
				loginDTO.getCuenta(), usuarioVO.getIdSegUsuario());
		usuarioAutenticadoSoporteAptDTO.setUsuarioVO(usuarioVO);
		// el usuario soporte aportante no tiene recursos asociados
		if (usuarioAutenticadoSoporteAptDTO.getRecursoDTO() == null) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.NO_SE_ENCONTRARON_LOS_PERMISOS_PARA_EL_USUARIO);
		}

		// consultar que la fecha de cambio de contrasena se encuentre vigente
		if (aplicacionVO.getTasaCambioContrasena().intValue() != -1) {
			comprobarCambioContrasenaPrimeraVez(usuarioVO, aplicacionVO, usuarioAutenticadoSoporteAptDTO);
		}

		// verificar si el usuario es un usuario soporte y esta asociado a una entidad SOPORTE
		soporteUsuarioVO = new SoporteUsuarioVO();
		soporteUsuarioDAO = new OracleSoporteUsuarioDAO(conn);
		soporteUsuarioVO.setIdSegUsuario(usuarioAutenticadoSoporteAptDTO.getUsuarioVO().getIdSegUsuario());
		Collection<SoporteUsuarioVO> soportesUsuario = null;
		soportesUsuario = soporteUsuarioDAO.findconsultarPorIdUsuario(soporteUsuarioVO);

		//encontrar el soporteUsuario por el id y en el id de entidad soporte consultarla
		if (soportesUsuario != null && !soportesUsuario.isEmpty()) {
			OracleEntidadSoporteDAO oracleEntidadSoporteDAO = new OracleEntidadSoporteDAO(conn);
			EntidadSoporteVO entidadSoporteVO = null;
			EntidadSoporteVO entidadSoporteVOFound = null;

			for (SoporteUsuarioVO soporteUsuario : soportesUsuario) {
				entidadSoporteVO = new EntidadSoporteVO();
				soporteUsuarioVO = soporteUsuario;
				entidadSoporteVO.setIdSoiEntidadSoporte(soporteUsuario.getIdEntidadSoporte());
				entidadSoporteVOFound = oracleEntidadSoporteDAO.findByPk(entidadSoporteVO);
				usuarioAutenticadoSoporteAptDTO.setNombreEntidadSoporte(entidadSoporteVOFound.getNombre());
				//Obtener el Id de la entidad de Soporte y Añadirlo al DTO
				usuarioAutenticadoSoporteAptDTO.setIdSoiEntidadSoporte(entidadSoporteVOFound.getIdSoiEntidadSoporte());
			}

			// El usuario se encuentra BLOQUEADO o bien NO se encuentra ACTIVO
			comprobarEstadoUsuarioSopAportante(soporteUsuarioVO);
			usuarioAutenticadoSoporteAptDTO.setFechaUltimoIngreso(soporteUsuarioVO.getFcaUltimoIngreso());
			//se actualiza la fecha de ultimo ingreso del usuario de soporte
			soporteUsuarioVO.setFcaUltimoIngreso(Calendar.getInstance());

			if (soporteUsuarioVO.getIdEntidadSoporte().intValue() == 0) {
				soporteUsuarioVO.setIdEntidadSoporte(null);
			}

			// verificar el cambio de la contrasena
			if (usuarioAutenticadoSoporteAptDTO.isObligarCambioContrasena()) {
				OracleUsuarioDAO oracleUsuarioDAO = new OracleUsuarioDAO(conn);
				usuarioVO.setCambioContrasena(1);
				oracleUsuarioDAO.updateCambioContrasena(usuarioVO);
			}
			//obtener el correo del soporte usuario
			usuarioAutenticadoSoporteAptDTO.setCorreoSoporteAportante(soporteUsuarioVO.getCorreo());
			//obtener el id de soi del soporte usuario
			usuarioAutenticadoSoporteAptDTO.setIdSoiSoporteUsuario(soporteUsuarioVO.getIdSoiSoporteUsuario());
			// actualizar la fecha de ultimo ingreso del usuario de soporte
			soporteUsuarioDAO.updateFechaUltimoIngreso(soporteUsuarioVO);
			commonMngr.generarLog(usuarioVO.getIdSegUsuario(), usuarioVO.getIdSegUsuario(), loginDTO.getIdSoiAplicacion(),
					loginDTO.getIpUsuarioOrigen(), "Autenticar Usuario Soporte", TipoLogSeguridadType.AUTENTICAR_USUARIO_EXITO);

			return usuarioAutenticadoSoporteAptDTO;
		} else {
			// lanzar excepcion porque no existe relacion del usuario de soporte con entidad soporte
			throw new ApplicationException(NSOISeguridadExceptionCodes.NO_SE_ENCONTRARON_LOS_PERMISOS);
		}
	}

	public UsuarioAutenticadoEntidadFinDTO autenticarUsuarioBanco(LoginDTO loginDTO, Connection conn) throws ApplicationException {
		Collection<ApplicationException> collectionErrors = new ArrayList<ApplicationException>();
		ApplicationException appEx = null;
		// Objetos para la autenticacion
		OracleConsultaUsuarioBancoROE oracleConsultaUsuarioBancoROE = null;
		UsuarioAutenticadoEntidadFinDTO usuarioAutenticadoEntidadFinDTO = null;
		EntFinUsuarioVO entFinUsuarioVO = null;
		OracleEntFinUsuarioDAO entFinUsuarioDAO = null;
		OracleAplicacionDAO oracleAplicacionDAO = null;
		AplicacionVO aplicacionVO = null;
		UsuarioVO usuarioVO = null;
		NSOISeguridadDG nSOISeguridadDG = null;
		UsuarioDTO usuarioDTO = null;
		int numeroIntentosFallidos = 0;
		SeguridadCommonHelper commonMngr = new SeguridadCommonHelper();

		if (loginDTO == null) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.LOGIN_NULL);
		}

		// Validar que tenga cuenta la autenticacion
		if (loginDTO.getCuenta() == null) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.LOGIN_CUENTA_NULL);
		}

		// Validar la contrasena
		if (loginDTO.getContrasena() == null) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.LOGIN_CONTRASENA_NULL);
		}

		// validar el dto de entrada
		validarDTO(loginDTO);

		// consultar la aplicacion en BD y verificar que exista en el sistema
		aplicacionVO = new AplicacionVO();
		oracleAplicacionDAO = new OracleAplicacionDAO(conn);
		aplicacionVO.setIdSegAplicacion(loginDTO.getIdSoiAplicacion());
		aplicacionVO = oracleAplicacionDAO.findByPk(aplicacionVO);

		if (aplicacionVO == null) {
			throw new SystemException(NSOISeguridadExceptionCodes.LOGIN_ID_APLICACION_NO_EXISTE_EN_EL_SISTEMA);
		}
		// obtener el numero de intentos fallidos
		numeroIntentosFallidos = aplicacionVO.getIntentosBloqueo();

		// consultar si el usuario existe en el sistema mediante el identificador SOI o cuenta
		usuarioVO = new UsuarioVO();
		usuarioVO.setCuenta(loginDTO.getCuenta());

		usuarioVO = consultarUsuarioPorCuenta(usuarioVO, conn);

		// Verificar que el usuario no se encuentre INACTIVO O BLOQUEADO
		if (EstadoUsuarioType.BLOQUEADO.getIdEstadoUsuario() == usuarioVO.getEstado().intValue()
				|| EstadoUsuarioType.INACTIVO.getIdEstadoUsuario() == usuarioVO.getEstado().intValue()) {

			throw new ApplicationException(NSOISeguridadExceptionCodes.LOGIN_USUARIO_SISTEMA_INACTIVO_O_BLOQUEADO);
		}

		// Verificar que las contrasenas coinsidan
		try {
			comprobarContrasenaUsuario(loginDTO.getContrasena(), usuarioVO, NSOISeguridadExceptionCodes.NOMBRE_USUARIO_YO_CONTRASENA_INCORRECTOS);
		} catch (ApplicationException e) {
			collectionErrors.add(e);
			// bloquear el usuario si es necesario
			if (loginDTO.getIntentos() + 1 == numeroIntentosFallidos) {

				nSOISeguridadDG = new NSOISeguridadDG();
				usuarioDTO = new UsuarioDTO(usuarioVO);
				usuarioDTO.setIdSoiAplicacion(loginDTO.getIdSoiAplicacion());
				usuarioDTO.setIpUsuarioOrigen(loginDTO.getIpUsuarioOrigen());
				nSOISeguridadDG.bloquearCuentaDeUsuario(usuarioDTO, "Login Sobrepaso numero de intentos Codigo:7028");
				appEx = new ApplicationException(NSOISeguridadExceptionCodes.LOGIN_SOBREPASADO_EL_NUMERO_INTENTOS);
				collectionErrors.add(appEx);
			}
			throw new ApplicationException(collectionErrors);
		}

		// consultar el usuario de la entidad financiera y los recursos de autorizacion
		oracleConsultaUsuarioBancoROE = new OracleConsultaUsuarioBancoROE(conn);
		usuarioAutenticadoEntidadFinDTO = oracleConsultaUsuarioBancoROE.buscarUsuarioEntidadFinanciera(loginDTO.getIdSoiAplicacion(),
				loginDTO.getCuenta());
		usuarioAutenticadoEntidadFinDTO.setUsuarioVO(usuarioVO);
		// el usuario de la entidad financiera no tiene recursos asociados
		if (usuarioAutenticadoEntidadFinDTO.getRecursoDTO() == null) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.NO_SE_ENCONTRARON_LOS_PERMISOS_PARA_EL_USUARIO);
		}

		// consultar que la fecha de cambio de contrasena se encuentre vigente
		if (aplicacionVO.getTasaCambioContrasena().intValue() != -1) {
			comprobarCambioContrasenaPrimeraVez(usuarioVO, aplicacionVO, usuarioAutenticadoEntidadFinDTO);
		}

		// verificar si el usuario esta asociado a una entidad financiera
		entFinUsuarioVO = new EntFinUsuarioVO();
		entFinUsuarioDAO = new OracleEntFinUsuarioDAO(conn);
		entFinUsuarioVO.setIdSegUsuario(usuarioAutenticadoEntidadFinDTO.getUsuarioVO().getIdSegUsuario());
		Collection<EntFinUsuarioVO> entFinUsuarios = null;
		entFinUsuarios = entFinUsuarioDAO.findconsultarPorIdUsuario(entFinUsuarioVO);

		if (entFinUsuarios.size() <= 0) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.NO_SE_ENCONTRARON_LOS_PERMISOS);
		}
		entFinUsuarioVO = ((ArrayList<EntFinUsuarioVO>) entFinUsuarios).get(0);

		// El usuario se encuentra INACTIVO
		if (0 == entFinUsuarioVO.getVigente().intValue()) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.USUARIO_NO_EXISTE_EN_EL_SISTEMA);
		}

		// El usuario se encuentra BLOQUEADO o bien NO se encuentra ACTIVO
		if (EstadoUsuarioType.BLOQUEADO.getIdEstadoUsuario() == entFinUsuarioVO.getEstadoEntFinUsuario().intValue()
				|| EstadoUsuarioType.INACTIVO.getIdEstadoUsuario() == entFinUsuarioVO.getEstadoEntFinUsuario().intValue()) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.LOGIN_USUARIO_SISTEMA_INACTIVO_O_BLOQUEADO);
		} else {

			usuarioAutenticadoEntidadFinDTO.setFechaUltimoIngreso(entFinUsuarioVO.getFcaUltimoIngreso());
			//se actualiza la fecha de ultimo ingreso del usuario de la entidad financiera
			entFinUsuarioVO.setFcaUltimoIngreso(Calendar.getInstance());

			if (entFinUsuarioVO.getIdSoiEntidadFinanciera().longValue() == 0) {
				entFinUsuarioVO.setIdSoiEntidadFinanciera(null);
			}

			// verificar el cambio de la contrasena
			if (usuarioAutenticadoEntidadFinDTO.isObligarCambioContrasena()) {
				OracleUsuarioDAO oracleUsuarioDAO = new OracleUsuarioDAO(conn);
				usuarioVO.setCambioContrasena(1);
				oracleUsuarioDAO.updateCambioContrasena(usuarioVO);
			}
			// actualizar la fecha de ultimo ingreso del usuario de la entidad financiera
			entFinUsuarioDAO.updateFechaUltimoIngreso(entFinUsuarioVO);
			usuarioAutenticadoEntidadFinDTO.setEntFinUsuarioVO(entFinUsuarioVO);
			usuarioAutenticadoEntidadFinDTO.setCorreoEntFinUsuario(entFinUsuarioVO.getCorreo());
			commonMngr.generarLog(usuarioVO.getIdSegUsuario(), usuarioVO.getIdSegUsuario(), loginDTO.getIdSoiAplicacion(),
					loginDTO.getIpUsuarioOrigen(), "Autenticar Usuario Soporte", TipoLogSeguridadType.AUTENTICAR_USUARIO_EXITO);

			return usuarioAutenticadoEntidadFinDTO;
		}
	}

	public UsuarioInternoVO consultarUsuarioInternoPorCuenta(UsuarioInternoVO usuarioInternoVO, Connection conn) throws ApplicationException {

		OracleUsuarioInternoDAO oracleUsuarioInternoDAO = null;
		Collection<UsuarioInternoVO> coleccionUsuarioInterno = null;
		UsuarioInternoVO usuarioInternoVOReturn = null;

		if (usuarioInternoVO == null) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.USUARIOVO_NULL);
		}

		if (usuarioInternoVO.getCuenta() == null) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.USUARIO_CUENTA_NULL);
		}
		usuarioInternoVO.setVigente(1);

		// consultar si el usuario existe en el sistema mediante el identificador SOI o cuenta
		oracleUsuarioInternoDAO = new OracleUsuarioInternoDAO(conn);
		coleccionUsuarioInterno = oracleUsuarioInternoDAO.findPorCuenta(usuarioInternoVO);
		if (coleccionUsuarioInterno.size() <= 0) {
			// error de que no existe el usuario
			throw new ApplicationException(NSOISeguridadExceptionCodes.USUARIO_NO_EXISTE_EN_EL_SISTEMA);
		}
		for (UsuarioInternoVO u : coleccionUsuarioInterno) {
			usuarioInternoVOReturn = u;
		}
		return usuarioInternoVOReturn;

	}

	public UsuarioAutenticadoInternoDTO autenticarUsuarioInterno(LoginDTO loginDTO, Connection conn) throws ApplicationException {

		// Objetos para la autenticacion
		OracleUsuarioInternoROE oracleUsuarioInternoROE = null;
		UsuarioAutenticadoInternoDTO usuarioAutenticadoInternoDTO = null;
		AplicacionVO aplicacionVO = null;
		OracleAplicacionDAO oracleAplicacionDAO = null;
		SeguridadCommonHelper commonMngr = new SeguridadCommonHelper();

		if (loginDTO == null) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.LOGIN_NULL);
		}

		// Validar que tenga cuenta la autenticacion
		if (loginDTO.getCuenta() == null) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.LOGIN_CUENTA_NULL);
		}

		// Validar la contrasena
		if (loginDTO.getContrasena() == null) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.LOGIN_CONTRASENA_NULL);
		}

		//obtener el usuarioInterno por la cuenta
		UsuarioInternoVO usuarioInternoVO = new UsuarioInternoVO();

		usuarioInternoVO.setCuenta(loginDTO.getCuenta());
		usuarioInternoVO = consultarUsuarioInternoPorCuenta(usuarioInternoVO, conn);

		// autenticar al usuario interno en ldap
		if (!LdapAdapter.authenticate(usuarioInternoVO.getDn(), loginDTO.getContrasena())) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.NOMBRE_USUARIO_YO_CONTRASENA_INCORRECTOS);
		}

		oracleAplicacionDAO = new OracleAplicacionDAO(conn);
		aplicacionVO = new AplicacionVO();
		aplicacionVO.setIdSegAplicacion(loginDTO.getIdSoiAplicacion());
		aplicacionVO = oracleAplicacionDAO.findByPk(aplicacionVO);

		if (aplicacionVO == null) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.LOGIN_ID_APLICACION_NO_EXISTE_EN_EL_SISTEMA);
		}

		// consultar si el usuario existe en el sistema mediante el identificador SOI o cuenta
		usuarioInternoVO = new UsuarioInternoVO();
		usuarioInternoVO.setCuenta(loginDTO.getCuenta());
		usuarioInternoVO = consultarUsuarioInternoPorCuenta(usuarioInternoVO, conn);

		// Verificar que el usuario no se encuentre INACTIVO O BLOQUEADO
		comprobarEstadoUsuarioInterno(usuarioInternoVO);

		usuarioAutenticadoInternoDTO = new UsuarioAutenticadoInternoDTO();
		oracleUsuarioInternoROE = new OracleUsuarioInternoROE(conn);
		try {
			// verificar que el usuario interno tenga relacion con un perfil y generar el objeto usuario AutenticadoInterno
			usuarioAutenticadoInternoDTO = oracleUsuarioInternoROE.buscarUsuarioInterno(loginDTO.getIdSoiAplicacion(), loginDTO.getCuenta());
			//obtenemos la collectionDTO de permisos
			// para un usuario interno usamos el id de rol
			usuarioAutenticadoInternoDTO.setPermisosAsociados(oracleUsuarioInternoROE.permisosAsociados(usuarioInternoVO.getIdSegRol()));

			commonMngr.generarLog(usuarioInternoVO.getIdSegUsuarioInterno(), usuarioInternoVO.getIdSegUsuarioInterno(),
					loginDTO.getIdSoiAplicacion(), loginDTO.getIpUsuarioOrigen(), "Autenticar Usuario Interno",
					TipoLogSeguridadType.AUTENTICAR_USUARIO_EXITO);
		} catch (ApplicationException e) {
			commonMngr.generarLog(usuarioInternoVO.getIdSegUsuarioInterno(), usuarioInternoVO.getIdSegUsuarioInterno(),
					loginDTO.getIdSoiAplicacion(), loginDTO.getIpUsuarioOrigen(), "Autenticar Usuario Interno",
					TipoLogSeguridadType.AUTENTICAR_USUARIO_ERROR);
			throw e;
		}
		// cargar el usuario interno
		usuarioAutenticadoInternoDTO.setUsuarioInternoVO(usuarioInternoVO);
		// el usuario interno no tiene recursos asociados
		if (usuarioAutenticadoInternoDTO.getRecursoDTO() == null) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.NO_SE_ENCONTRARON_LOS_PERMISOS_PARA_EL_USUARIO);
		}

		// actualizar la fecha de ultimo ingreso a la hora actual
		UsuarioInternoVO usuarioInternoActualizarFechaUltimoIngresoVO = new UsuarioInternoVO();

		usuarioInternoActualizarFechaUltimoIngresoVO.setCuenta(loginDTO.getCuenta());
		usuarioInternoActualizarFechaUltimoIngresoVO = consultarUsuarioInternoPorCuenta(usuarioInternoVO, conn);
		usuarioInternoActualizarFechaUltimoIngresoVO.setFcaUltimoIngreso(Calendar.getInstance());
		OracleUsuarioInternoDAO oracleUsuarioInternoDAO = new OracleUsuarioInternoDAO(conn);
		oracleUsuarioInternoDAO.updateFechaUltimoIngreso(usuarioInternoActualizarFechaUltimoIngresoVO);

		return usuarioAutenticadoInternoDTO;
	}

	public UsuarioAutenticadoAdministradoraDTO autenticarUsuarioAdministradora(LoginDTO loginDTO, Connection connection)
			throws ApplicationException {

		Collection<ApplicationException> collectionErrors = new ArrayList<ApplicationException>();
		ApplicationException appEx = null;
		// Objetos para la autenticacion
		OracleConsultaUsuarioAdministradoraROE oracleConsultaUsuarioAdministradoraROE = null;
		UsuarioAutenticadoAdministradoraDTO usuarioAutenticadoAdministradoraDTO = null;
		AdmUsuarioVO admUsuarioVO = null;
		OracleAdmUsuarioDAO admUsuarioDAO = null;
		OracleAplicacionDAO oracleAplicacionDAO = null;
		AplicacionVO aplicacionVO = null;
		UsuarioVO usuarioVO = null;
		NSOISeguridadDG nSOISeguridadDG = null;
		UsuarioDTO usuarioDTO = null;
		int numeroIntentosFallidos = 0;
		SeguridadCommonHelper commonMngr = new SeguridadCommonHelper();

		if (loginDTO == null) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.LOGIN_NULL);
		}

		// Validar que tenga cuenta la autenticacion
		if (loginDTO.getCuenta() == null) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.LOGIN_CUENTA_NULL);
		}

		// Validar la contrasena
		if (loginDTO.getContrasena() == null) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.LOGIN_CONTRASENA_NULL);
		}

		// validar el dto de entrada
		validarDTO(loginDTO);

		// consultar la aplicacion en BD y verificar que exista en el sistema
		aplicacionVO = new AplicacionVO();
		oracleAplicacionDAO = new OracleAplicacionDAO(connection);
		aplicacionVO.setIdSegAplicacion(loginDTO.getIdSoiAplicacion());
		aplicacionVO = oracleAplicacionDAO.findByPk(aplicacionVO);

		if (aplicacionVO == null) {
			throw new SystemException(NSOISeguridadExceptionCodes.LOGIN_ID_APLICACION_NO_EXISTE_EN_EL_SISTEMA);
		}
		// obtener el numero de intentos fallidos
		numeroIntentosFallidos = aplicacionVO.getIntentosBloqueo();

		// consultar si el usuario existe en el sistema mediante el identificador SOI o cuenta
		usuarioVO = new UsuarioVO();
		usuarioVO.setCuenta(loginDTO.getCuenta());

		usuarioVO = consultarUsuarioPorCuenta(usuarioVO, connection);

		// Verificar que el usuario no se encuentre INACTIVO O BLOQUEADO
		if (EstadoUsuarioType.BLOQUEADO.getIdEstadoUsuario() == usuarioVO.getEstado().intValue()
				|| EstadoUsuarioType.INACTIVO.getIdEstadoUsuario() == usuarioVO.getEstado().intValue()) {

			throw new ApplicationException(NSOISeguridadExceptionCodes.LOGIN_USUARIO_SISTEMA_INACTIVO_O_BLOQUEADO);
		}

		// Verificar que las contrasenas coinsidan
		try {
			comprobarContrasenaUsuario(loginDTO.getContrasena(), usuarioVO, NSOISeguridadExceptionCodes.NOMBRE_USUARIO_YO_CONTRASENA_INCORRECTOS);
		} catch (ApplicationException e) {
			collectionErrors.add(e);
			// bloquear el usuario si es necesario
			if (loginDTO.getIntentos() + 1 == numeroIntentosFallidos) {

				nSOISeguridadDG = new NSOISeguridadDG();
				usuarioDTO = new UsuarioDTO(usuarioVO);
				usuarioDTO.setIdSoiAplicacion(loginDTO.getIdSoiAplicacion());
				usuarioDTO.setIpUsuarioOrigen(loginDTO.getIpUsuarioOrigen());
				nSOISeguridadDG.bloquearCuentaDeUsuario(usuarioDTO, "Login Sobrepaso numero de intentos Codigo:7028");
				appEx = new ApplicationException(NSOISeguridadExceptionCodes.LOGIN_SOBREPASADO_EL_NUMERO_INTENTOS);
				collectionErrors.add(appEx);
			}
			throw new ApplicationException(collectionErrors);
		}

		// consultar el usuario de la administradora y los recursos de autorizacion
		oracleConsultaUsuarioAdministradoraROE = new OracleConsultaUsuarioAdministradoraROE(connection);
		usuarioAutenticadoAdministradoraDTO = oracleConsultaUsuarioAdministradoraROE.buscarUsuarioAdministradora(loginDTO.getIdSoiAplicacion(),
				loginDTO.getCuenta());
		usuarioAutenticadoAdministradoraDTO.setUsuarioVO(usuarioVO);
		// el usuario de la administradora no tiene recursos asociados
		if (usuarioAutenticadoAdministradoraDTO.getRecursoDTO() == null) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.NO_SE_ENCONTRARON_LOS_PERMISOS_PARA_EL_USUARIO);
		}

		// consultar que la fecha de cambio de contrasena se encuentre vigente
		if (aplicacionVO.getTasaCambioContrasena().intValue() != -1) {
			comprobarCambioContrasenaPrimeraVez(usuarioVO, aplicacionVO, usuarioAutenticadoAdministradoraDTO);
		}

		// verificar si el usuario esta asociado a una administradora
		admUsuarioVO = new AdmUsuarioVO();
		admUsuarioDAO = new OracleAdmUsuarioDAO(connection);
		admUsuarioVO.setIdSegUsuario(usuarioAutenticadoAdministradoraDTO.getUsuarioVO().getIdSegUsuario());
		Collection<AdmUsuarioVO> admUsuarios = null;
		admUsuarios = oracleConsultaUsuarioAdministradoraROE.findconsultarPorIdUsuario(admUsuarioVO);

		if (admUsuarios.size() <= 0) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.NO_SE_ENCONTRARON_LOS_PERMISOS);
		}

		admUsuarioVO = ((ArrayList<AdmUsuarioVO>) admUsuarios).get(0);

		// El usuario se encuentra INACTIVO
		if (0 == admUsuarioVO.getVigente().intValue()) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.USUARIO_NO_EXISTE_EN_EL_SISTEMA);
		}

		// El usuario se encuentra BLOQUEADO o bien NO se encuentra ACTIVO
		if (EstadoUsuarioType.BLOQUEADO.getIdEstadoUsuario() == admUsuarioVO.getEstadoAdministradoraUsuario().intValue()
				|| EstadoUsuarioType.INACTIVO.getIdEstadoUsuario() == admUsuarioVO.getEstadoAdministradoraUsuario().intValue()) {

			throw new ApplicationException(NSOISeguridadExceptionCodes.LOGIN_USUARIO_SISTEMA_INACTIVO_O_BLOQUEADO);
		} else {

			usuarioAutenticadoAdministradoraDTO.setFechaUltimoIngreso(admUsuarioVO.getFcaUltimoIngreso());
			//se actualiza la fecha de ultimo ingreso del usuario de la administradora
			admUsuarioVO.setFcaUltimoIngreso(Calendar.getInstance());

			if (admUsuarioVO.getIdSoiAdministradora().longValue() == 0) {
				admUsuarioVO.setIdSoiAdministradora(null);
			}

			// verificar el cambio de la contrasena
			if (usuarioAutenticadoAdministradoraDTO.isObligarCambioContrasena()) {
				OracleUsuarioDAO oracleUsuarioDAO = new OracleUsuarioDAO(connection);
				usuarioVO.setCambioContrasena(1);
				oracleUsuarioDAO.updateCambioContrasena(usuarioVO);
			}
			// actualizar la fecha de ultimo ingreso del usuario de la administradora
			admUsuarioDAO.updateFechaUltimoIngreso(admUsuarioVO);
			usuarioAutenticadoAdministradoraDTO.setAdmUsuarioVO(admUsuarioVO);
			usuarioAutenticadoAdministradoraDTO.setCorreoAdministradoraUsuario(admUsuarioVO.getCorreo());

			commonMngr.generarLog(usuarioVO.getIdSegUsuario(), usuarioVO.getIdSegUsuario(), loginDTO.getIdSoiAplicacion(),
					loginDTO.getIpUsuarioOrigen(), "Autenticar Usuario Administradora", TipoLogSeguridadType.AUTENTICAR_USUARIO_EXITO);

			//consultar la configuracion de la administradora
			if (admUsuarioVO.getIdSoiAdministradora() != null) {
				CfgAdministradorasCoherence cfgAdministradorasCoherence = new CfgAdministradorasCoherence();
				AdministradoraVO administradoraVO = cfgAdministradorasCoherence.consultarAdministradoraXId(admUsuarioVO
						.getIdSoiAdministradora().intValue());

				//agregar los id soi de subsistema de la administradora
				usuarioAutenticadoAdministradoraDTO.setIdSoiSubsistemaActivos(administradoraVO.getIdSoiSubsistema());
				usuarioAutenticadoAdministradoraDTO.setIdSoiSubsistemaPensionados(administradoraVO.getIdSoiPenSubsistema());
			}

			return usuarioAutenticadoAdministradoraDTO;
		}
	}

	public UsuarioAutenticadoDTO ingresarUsuarioPE(LoginDTO loginDTO, Connection conn) throws ApplicationException {
		String cuenta;

		if (loginDTO == null) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.LOGIN_NULL);
		}

		/* Validar que tenga cuenta la autenticacion */
		if (loginDTO.getCuenta() == null || loginDTO.getCuenta().trim().length() <= 0) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.LOGIN_CUENTA_NULL);
		}
		cuenta = "CUENTA=[" + loginDTO.getCuenta() + "]";
		logger.debug("INICIO autenticar Usuario " + cuenta);

		logger.debug("autenticar Usuario validaciones " + cuenta);
		/* Validar el aportante */
		if (loginDTO.getNumeroIdentificacionAportante() == null || loginDTO.getNumeroIdentificacionAportante().trim().length() <= 0) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.LOGIN_NO_APORTANTE_NULL);
		}

		if (loginDTO.getIdTipoIdentificacionAportante() == null) {
			throw new ApplicationException(NSOISeguridadExceptionCodes.LOGIN_TP_APORTANTE_NULL);
		}

		// validar el dto de entrada
		validarDTO(loginDTO);

		// Objetos para la autenticacion
		OracleUsuarioAutenticadoROE oracleUsuarioAutenticadoROE = null;
		UsuarioAutenticadoDTO usuarioAutenticadoDTO = null;
		OracleAplicacionDAO oracleAplicacionDAO = null;
		OracleAportanteUsuarioDAO oracleAportanteUsuarioDAO = null;
		AportanteUsuarioVO aportanteUsuarioVO = null;
		AplicacionVO aplicacionVO = new AplicacionVO();
		UsuarioVO usuarioVO = new UsuarioVO();
		SeguridadCommonHelper commonMngr = new SeguridadCommonHelper();

		String apteUGPP = null;
		String idRecursoPlanillaU = null;
		boolean isApteUgpp = false;
		Long idRecursoLiquidacionPlanillaU = null;

		try {
			logger.debug("autenticar Usuario proceso de negocio " + cuenta);

			// consultar la aplicacion en BD y verificar que exista en el sistema
			oracleAplicacionDAO = new OracleAplicacionDAO(conn);
			aplicacionVO.setIdSegAplicacion(loginDTO.getIdSoiAplicacion());
			aplicacionVO = oracleAplicacionDAO.findByPk(aplicacionVO);

			if (aplicacionVO == null) {
				throw new SystemException(NSOISeguridadExceptionCodes.LOGIN_ID_APLICACION_NO_EXISTE_EN_EL_SISTEMA);
			}

			// consultar si el usuario existe en el sistema mediante el identificador SOI o cuenta
			usuarioVO.setCuenta(loginDTO.getCuenta());
			logger.debug("autenticar Usuario consultarUsuarioPorCuenta " + cuenta);

			usuarioVO = consultarUsuarioPorCuenta(usuarioVO, conn);

			// Verificar que el usuario no se encuentre INACTIVO O BLOQUEADO
			logger.debug("autenticar Usuario consultarUsuario INACTIVO O BLOQUEADO " + cuenta);
			comprobarEstadoUsuario(usuarioVO, true);

			// consultar relacion del usuario con el aportante y los recursos de autorizacion
			oracleUsuarioAutenticadoROE = new OracleUsuarioAutenticadoROE(conn);
			logger.debug("autenticar Usuario Consultar relacion con aportante y opciones de menu " + cuenta);

			apteUGPP = SeguridadConfiguration.getInstance().getValorPropiedad("numero.aportante.ugpp");
			idRecursoPlanillaU = SeguridadConfiguration.getInstance().getValorPropiedad("id.recurso.seguridad.ugpp");
			//comprobar que sea un aportante U
			isApteUgpp = (apteUGPP != null && loginDTO.getNumeroIdentificacionAportante() != null
					&& apteUGPP.trim().equals(loginDTO.getNumeroIdentificacionAportante().trim()));

			idRecursoLiquidacionPlanillaU = (idRecursoPlanillaU != null) ? Long.valueOf(idRecursoPlanillaU) : null;

			usuarioAutenticadoDTO = oracleUsuarioAutenticadoROE.buscar(loginDTO.getCuenta(), loginDTO.getIdTipoIdentificacionAportante(),
					loginDTO.getNumeroIdentificacionAportante(), loginDTO.getIdSoiAplicacion(), idRecursoLiquidacionPlanillaU, isApteUgpp);

			if (usuarioAutenticadoDTO.getIdSoiAportanteUsuario() == null || usuarioAutenticadoDTO.getInfoAportanteDTO() == null
					|| usuarioAutenticadoDTO.getInfoAportanteDTO().getIdSoiAportante() == null) {
				//verificar que el usuario tenga alguna relacion con el aportante
				throw new ApplicationException(NSOISeguridadExceptionCodes.NOMBRE_USUARIO_YO_CONTRASENA_INCORRECTOS);
			}

			usuarioAutenticadoDTO.setApteUgpp(isApteUgpp);
			usuarioAutenticadoDTO.setIdRecursoLiquidacionPlanillaU(idRecursoLiquidacionPlanillaU);
			usuarioAutenticadoDTO.setUsuarioVO(usuarioVO);

			// ordenar el menu de opciones y submenus
			ordenarMenu(usuarioAutenticadoDTO.getRecursoDTO());

			// comprobar que el check CambiarContrasenaPrimeraVez aunque la CambioContrasena sea diferente cero o uno
			if (usuarioVO.getCambioContrasena() == null || 1 == usuarioVO.getCambioContrasena().intValue()) {
				if (aplicacionVO.getCambiarContrasenaPrimeraVez().intValue() == 0) {
					usuarioAutenticadoDTO.setObligarCambioContrasena(false);
				} else {
					usuarioAutenticadoDTO.setObligarCambioContrasena(true);
				}
			}

			// evaluar si se cumple la tasa de cambio de contrasena
			if (aplicacionVO.getTasaCambioContrasena().intValue() != -1) {
				comprobarCambioContrasenaPrimeraVez(usuarioVO, aplicacionVO, usuarioAutenticadoDTO);
			}

			// consultar estado del aportante usuario para verificar que se encuentre activo
			aportanteUsuarioVO = new AportanteUsuarioVO();
			oracleAportanteUsuarioDAO = new OracleAportanteUsuarioDAO(conn);
			aportanteUsuarioVO.setIdSoiAportanteUsuario(usuarioAutenticadoDTO.getIdSoiAportanteUsuario());
			aportanteUsuarioVO = oracleAportanteUsuarioDAO.findByPk(aportanteUsuarioVO);

			logger.debug("autenticar Usuario verificar si el aportante usuario no se encuentra inactivo " + cuenta);
			comprobarEstadoUsuarioAportante(aportanteUsuarioVO);

			aportanteUsuarioVO.setFcaUltimoIngreso(Calendar.getInstance());
			usuarioAutenticadoDTO.setCorreoAportanteUsuario(aportanteUsuarioVO.getCorreo());

			oracleAportanteUsuarioDAO.updateByPK(aportanteUsuarioVO);

			commonMngr.generarLog(null, aportanteUsuarioVO.getIdSegUsuario(), loginDTO.getIdSoiAplicacion(), loginDTO.getIpUsuarioOrigen(),
					"Autenticar usuario", TipoLogSeguridadType.AUTENTICAR_USUARIO_EXITO);

			if (usuarioAutenticadoDTO.getFechaUltimoIngreso() == null) {
				usuarioAutenticadoDTO.setFechaUltimoIngreso(Calendar.getInstance());
			}

			logger
					.debug("retornando usuario autenticado fecha ultimo ingreso"
							+ usuarioAutenticadoDTO.getFechaUltimoIngreso().getTime());
			usuarioAutenticadoDTO.setPermitirActualizarDatosApteMigrado(false);
			if (usuarioAutenticadoDTO.getInfoAportanteDTO().getAportanteMigrado().equals(1)) {

				if (usuarioAutenticadoDTO.getInfoAportanteDTO().getApteMigradoActDatos().equals(0)
						&& aportanteUsuarioVO.getIdSegRol().equals((long) RolType.ROL_ADMINISTRADOR_APORTANTE.getIdSegRol().intValue())) {

					usuarioAutenticadoDTO.setPermitirActualizarDatosApteMigrado(true);
				}
			}
			return usuarioAutenticadoDTO;

		} catch (ApplicationException e) {
			throw e;
		}
	}
}
