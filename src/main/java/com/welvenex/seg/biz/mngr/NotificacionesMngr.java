/*
 * Builds and sends the security module's user e-mails: activation, password recovery,
 * support-user, internal-user creation, bank and administradora user creation, and administrator
 * change. All methods are static and the class has no fields, so calls share no state and may come
 * in any order. Each method creates its own configuration delegate and reads the support address,
 * and often the activation URL, from configured parameters. It then assembles the user's display
 * name, fills a string map of template keys, and passes that map with a one-address recipient list
 * to a notification class. The short overloads only pass a null subject to their longer twins,
 * which then use a configured default.
 */
package com.welvenex.seg.biz.mngr;

import com.welvenex.cfg.biz.delegate.ConfiguracionGeneralConsultaDG;
import com.welvenex.cfg.biz.mngr.CfgTiposIdentificacionCoherence;
import com.welvenex.cfg.biz.model.TipoIdentificacionVO;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.cfg.biz.type.TipoIdentificacionType;
import com.welvenex.common.biz.mail.EmailPropertiesConfiguration;
import com.welvenex.common.biz.notification.ActivacionUsuarioAportanteEmail;
import com.welvenex.common.biz.notification.CreacionUsuarioInternoEmail;
import com.welvenex.common.biz.notification.GestionUsuarioDeAportanteEmail;
import com.welvenex.common.biz.notification.RecuperacionClaveUsuarioEmail;
import com.welvenex.common.biz.notification.UsuarioAdmEmail;
import com.welvenex.common.biz.notification.UsuarioBancoEmail;
import com.welvenex.common.biz.notification.UsuarioSoporteAportanteEmail;
import com.welvenex.seg.biz.model.UsuarioInternoVO;
import com.welvenex.seg.biz.model.UsuarioVO;
import com.welvenex.seg.biz.transfer.TknActivacionDTO;
import com.raltetix.exception.ApplicationException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Clase Manager que permite gestionar todo lo relacionado con el envío de
 * notificaciones de acuerdo con la funcionalidad de seguridad.
 * 
 *
 */
public class NotificacionesMngr {

	/**
	 * Enviar mail activacion.
	 * 
	 * @param tknActivacionDTO
	 *            the tkn activacion dto
	 * @param usuarioVO
	 *            the usuario vo
	 * @param tipoDocumentoAportante
	 *            the tipo documento aportante
	 * @param numeroIdentificacionAportante
	 *            the numero identificacion aportante
	 * @param contrasenaNoEncriptada
	 *            the contrasena no encriptada
	 * @throws ApplicationException
	 *             the application exception
	 */
	public static void enviarMailActivacion(TknActivacionDTO tknActivacionDTO,
			UsuarioVO usuarioVO, Integer tipoDocumentoAportante,
			String numeroIdentificacionAportante, String contrasenaNoEncriptada)
			throws ApplicationException {

		// Passing null as the subject makes the six-argument overload read the default subject
		// from the mail properties, so this variant always sends with that configured subject.
		NotificacionesMngr.enviarMailActivacion(tknActivacionDTO, usuarioVO,
				tipoDocumentoAportante, numeroIdentificacionAportante,
				contrasenaNoEncriptada, null);
	}

	/**
	 * Enviar mail activacion.
	 * 
	 * @param tknActivacionDTO
	 *            the tkn activacion dto
	 * @param usuarioVO
	 *            the usuario vo
	 * @param tipoDocumentoAportante
	 *            the tipo documento aportante
	 * @param numeroIdentificacionAportante
	 *            the numero identificacion aportante
	 * @param contrasenaNoEncriptada
	 *            the contrasena no encriptada
	 * @param asunto
	 *            the asunto
	 * @throws ApplicationException
	 *             the application exception
	 */
	public static void enviarMailActivacion(TknActivacionDTO tknActivacionDTO,
			UsuarioVO usuarioVO, Integer tipoDocumentoAportante,
			String numeroIdentificacionAportante,
			String contrasenaNoEncriptada, String asunto)
			throws ApplicationException {

		// A new delegate is created on every call and discarded afterwards, so nothing read from
		// configuration here is kept for later sends.
		ConfiguracionGeneralConsultaDG configuracionGeneralConsultaDG = new ConfiguracionGeneralConsultaDG();
		// The empty list is only a starting value: both branches below replace it with a catalogue
		// query result before it is iterated.
		Collection<TipoIdentificacionVO> listaTiposIdentificacion = new ArrayList<TipoIdentificacionVO>();
		ArrayList<String> toAddresses = new ArrayList<String>();
		// The recipient list always holds exactly this one address, the user's own email.
		toAddresses.add(usuarioVO.getEmail());
		StringBuilder nombreCompletoUsuario = new StringBuilder();
		StringBuilder identificacionAportante = new StringBuilder();

		// Name parts are upper-cased and joined with a trailing space after each part except the
		// second surname, and null parts are skipped. Example: nombre1 "ana", nombre2 null,
		// apellido1 "ruiz", apellido2 "paz" gives "ANA RUIZ PAZ". With apellido2 null the result
		// is "ANA RUIZ " with a trailing space.
		if (usuarioVO.getNombre1() != null) {
			nombreCompletoUsuario.append(usuarioVO.getNombre1().toUpperCase()
					+ " ");
		}
		if (usuarioVO.getNombre2() != null) {
			nombreCompletoUsuario.append(usuarioVO.getNombre2().toUpperCase()
					+ " ");
		}
		if (usuarioVO.getApellido1() != null) {
			nombreCompletoUsuario.append(usuarioVO.getApellido1().toUpperCase()
					+ " ");
		}
		if (usuarioVO.getApellido2() != null) {
			nombreCompletoUsuario.append(usuarioVO.getApellido2().toUpperCase());
		}

		// A type the caller passes for the aportante wins: its label comes from the aportante type
		// catalogue. Otherwise the user's own type id is matched against the user-aportante
		// catalogue.
		if (tipoDocumentoAportante != null) {
			listaTiposIdentificacion = configuracionGeneralConsultaDG
					.consultarTiposDocumentosAportantes();
			for (TipoIdentificacionVO tipo : listaTiposIdentificacion) {
				// Matching uses Integer.equals, so ids of equal numeric value match even when they
				// are different boxed objects. The first match wins and the break stops the scan.
				if (tipo.getIdSoiTpIdentificacion().equals(
						tipoDocumentoAportante)) {
					// The label is the type name followed directly by its code in parentheses: a
					// type named "N" with code "K" yields "N(K)". If no entry matches, the builder
					// stays empty and the mail receives an empty string for the label.
					identificacionAportante.append(tipo.getNombre())
							.append("(").append(tipo.getCodigo()).append(")");
					break;
				}
			}

		} else {
			listaTiposIdentificacion = configuracionGeneralConsultaDG
					.consultarTiposDocumentosUsuarioAportante();
			// A user without a type id has nothing to match, so the identification label stays
			// empty.
			if (usuarioVO.getIdSoiTpIdentificacion() != null) {
				for (TipoIdentificacionVO tipo : listaTiposIdentificacion) {
					if (tipo.getIdSoiTpIdentificacion().equals(
							usuarioVO.getIdSoiTpIdentificacion())) {
						identificacionAportante.append(tipo.getNombre())
								.append("(").append(tipo.getCodigo())
								.append(")");
						break;
					}
				}
			}
		}

		// The aportante number falls back to the user's own identification number. One of the two
		// must be non-null, because toUpperCase is called on the result below and would throw
		// NullPointerException on null.
		if (numeroIdentificacionAportante == null) {
			numeroIdentificacionAportante = usuarioVO.getNmrIdentificacion();
		}

		String url = "";

		// The activation URL comes from a configured parameter looked up by the id held in
		// ParametrosType. A missing parameter leaves the initial empty string.
		ParametroDTO parametroUrl = configuracionGeneralConsultaDG
				.consultarParametro(
						ParametrosType.URL_ACTIVACION_USUARIO
								.getIdSoiParametro(), null);
		if (parametroUrl != null) {
			url = parametroUrl.getValorCadena();
		}

		String correoSoporte = "";

		// The support address is read the same way, and a missing parameter again leaves an empty
		// string.
		ParametroDTO parametroEmailSoporte = configuracionGeneralConsultaDG
				.consultarParametro(
						ParametrosType.CORREO_SOPORTE_ACTIVACION_USUARIO
								.getIdSoiParametro(), null);
		if (parametroEmailSoporte != null) {
			correoSoporte = parametroEmailSoporte.getValorCadena();
		}

		Map<String, String> parametrosEnvioCorreo = new HashMap<String, String>();
		// Only a null subject is replaced, by the property creacionAportante.nuevoUsuario.subject.
		// Any non-null subject from the caller is used exactly as given.
		if (asunto == null) {
			asunto = EmailPropertiesConfiguration
					.getInstance()
					.getValorPropiedad("creacionAportante.nuevoUsuario.subject");

		}
		// Keys are plain strings handed to the notification class, so each spelling here has to
		// match whatever that class looks up.
		parametrosEnvioCorreo.put("asunto_correo", asunto);
		// The password is placed in the map exactly as received.
		parametrosEnvioCorreo.put("contrasena_no_encriptada",
				contrasenaNoEncriptada);
		parametrosEnvioCorreo.put("correoSoporte_activacion", correoSoporte);
		parametrosEnvioCorreo.put("nombre_completo_usuario",
				nombreCompletoUsuario.toString());
		parametrosEnvioCorreo.put("tipo_identificacion_aportante",
				identificacionAportante.toString());

		parametrosEnvioCorreo.put("numero_identificacion_aportante",
				numeroIdentificacionAportante.toUpperCase());
		// Only the token-based variants add token_activacion. tknActivacionDTO and the VO inside
		// it must be non-null, or this line throws NullPointerException.
		parametrosEnvioCorreo.put("token_activacion", tknActivacionDTO
				.getTknActivacionVO().getToken());

		parametrosEnvioCorreo.put("url_activacion", url);

		// In this variant identificacion_usuario carries the same type label as
		// tipo_identificacion_aportante, not the number. The no-token overload further down puts
		// the upper-cased number under this key instead.
		parametrosEnvioCorreo.put("identificacion_usuario",
				identificacionAportante.toString());
		ActivacionUsuarioAportanteEmail activacionUsuarioAportanteEmail = new ActivacionUsuarioAportanteEmail();
		// Sending is the last step, after every lookup. A failing parameter or catalogue query
		// therefore raises ApplicationException before any mail is handed over.
		activacionUsuarioAportanteEmail.enviarNotificacion(
				parametrosEnvioCorreo, toAddresses);
	}

	/**
	 * Enviar mail activacion administrador.
	 * 
	 * @param tknActivacionDTO
	 *            the tkn activacion dto
	 * @param usuarioVO
	 *            the usuario vo
	 * @param tipoDocumentoAportante
	 *            the tipo documento aportante
	 * @param numeroIdentificacionAportante
	 *            the numero identificacion aportante
	 * @param contrasenaNoEncriptada
	 *            the contrasena no encriptada
	 * @param asunto
	 *            the asunto
	 * @throws ApplicationException
	 *             the application exception
	 */
	public static void enviarMailActivacionAdministrador(
			TknActivacionDTO tknActivacionDTO, UsuarioVO usuarioVO,
			Integer tipoDocumentoAportante,
			String numeroIdentificacionAportante,
			String contrasenaNoEncriptada, String asunto)
			throws ApplicationException {
		// The assembly is the same as in the token-based enviarMailActivacion: same name rules,
		// catalogue choice, fallbacks and map keys. Only the final dispatch call differs.
		ConfiguracionGeneralConsultaDG configuracionGeneralConsultaDG = new ConfiguracionGeneralConsultaDG();
		Collection<TipoIdentificacionVO> listaTiposIdentificacion = new ArrayList<TipoIdentificacionVO>();
		ArrayList<String> toAddresses = new ArrayList<String>();
		toAddresses.add(usuarioVO.getEmail());
		StringBuilder nombreCompletoUsuario = new StringBuilder();
		StringBuilder identificacionAportante = new StringBuilder();

		if (usuarioVO.getNombre1() != null) {
			nombreCompletoUsuario.append(usuarioVO.getNombre1().toUpperCase()
					+ " ");
		}
		if (usuarioVO.getNombre2() != null) {
			nombreCompletoUsuario.append(usuarioVO.getNombre2().toUpperCase()
					+ " ");
		}
		if (usuarioVO.getApellido1() != null) {
			nombreCompletoUsuario.append(usuarioVO.getApellido1().toUpperCase()
					+ " ");
		}
		if (usuarioVO.getApellido2() != null) {
			nombreCompletoUsuario.append(usuarioVO.getApellido2().toUpperCase());
		}

		// The catalogue is chosen exactly as in the user variant: the aportante catalogue when a
		// type is passed, the user-aportante catalogue keyed by the user's own type id otherwise.
		if (tipoDocumentoAportante != null) {
			listaTiposIdentificacion = configuracionGeneralConsultaDG
					.consultarTiposDocumentosAportantes();
			for (TipoIdentificacionVO tipo : listaTiposIdentificacion) {
				if (tipo.getIdSoiTpIdentificacion().equals(
						tipoDocumentoAportante)) {
					identificacionAportante.append(tipo.getNombre())
							.append("(").append(tipo.getCodigo()).append(")");
					break;
				}
			}

		} else {
			listaTiposIdentificacion = configuracionGeneralConsultaDG
					.consultarTiposDocumentosUsuarioAportante();
			if (usuarioVO.getIdSoiTpIdentificacion() != null) {
				for (TipoIdentificacionVO tipo : listaTiposIdentificacion) {
					if (tipo.getIdSoiTpIdentificacion().equals(
							usuarioVO.getIdSoiTpIdentificacion())) {
						identificacionAportante.append(tipo.getNombre())
								.append("(").append(tipo.getCodigo())
								.append(")");
						break;
					}
				}
			}
		}

		// As in the user variant, the resolved number must be non-null, because it is upper-cased
		// below.
		if (numeroIdentificacionAportante == null) {
			numeroIdentificacionAportante = usuarioVO.getNmrIdentificacion();
		}

		String url = "";

		ParametroDTO parametroUrl = configuracionGeneralConsultaDG
				.consultarParametro(
						ParametrosType.URL_ACTIVACION_USUARIO
								.getIdSoiParametro(), null);
		if (parametroUrl != null) {
			url = parametroUrl.getValorCadena();
		}

		String correoSoporte = "";

		ParametroDTO parametroEmailSoporte = configuracionGeneralConsultaDG
				.consultarParametro(
						ParametrosType.CORREO_SOPORTE_ACTIVACION_USUARIO
								.getIdSoiParametro(), null);
		if (parametroEmailSoporte != null) {
			correoSoporte = parametroEmailSoporte.getValorCadena();
		}

		Map<String, String> parametrosEnvioCorreo = new HashMap<String, String>();
		// A null subject again takes the same default property, so admin and user activation mails
		// share one default subject.
		if (asunto == null) {
			asunto = EmailPropertiesConfiguration
					.getInstance()
					.getValorPropiedad("creacionAportante.nuevoUsuario.subject");

		}
		parametrosEnvioCorreo.put("asunto_correo", asunto);
		parametrosEnvioCorreo.put("contrasena_no_encriptada",
				contrasenaNoEncriptada);
		parametrosEnvioCorreo.put("correoSoporte_activacion", correoSoporte);
		parametrosEnvioCorreo.put("nombre_completo_usuario",
				nombreCompletoUsuario.toString());
		parametrosEnvioCorreo.put("tipo_identificacion_aportante",
				identificacionAportante.toString());

		parametrosEnvioCorreo.put("numero_identificacion_aportante",
				numeroIdentificacionAportante.toUpperCase());
		parametrosEnvioCorreo.put("token_activacion", tknActivacionDTO
				.getTknActivacionVO().getToken());

		parametrosEnvioCorreo.put("url_activacion", url);

		parametrosEnvioCorreo.put("identificacion_usuario",
				identificacionAportante.toString());
		ActivacionUsuarioAportanteEmail activacionUsuarioAportanteEmail = new ActivacionUsuarioAportanteEmail();
		// Dispatch through enviarNotificacionAdmin is the single step that separates this method
		// from the token-based enviarMailActivacion.
		activacionUsuarioAportanteEmail.enviarNotificacionAdmin(
				parametrosEnvioCorreo, toAddresses);

	}

	/**
	 * Enviar mail activacion.
	 * 
	 * @param usuarioVO
	 *            the usuario vo
	 * @param tipoDocumentoAportante
	 *            the tipo documento aportante
	 * @param numeroIdentificacionAportante
	 *            the numero identificacion aportante
	 * @param contrasenaNoEncriptada
	 *            the contrasena no encriptada
	 * @throws ApplicationException
	 *             the application exception
	 */
	public static void enviarMailActivacion(UsuarioVO usuarioVO,
			Integer tipoDocumentoAportante,
			String numeroIdentificacionAportante, String contrasenaNoEncriptada)
			throws ApplicationException {

		// Delegates with a null subject so that the five-argument no-token overload substitutes
		// the configured default subject.
		NotificacionesMngr.enviarMailActivacion(usuarioVO,
				tipoDocumentoAportante, numeroIdentificacionAportante,
				contrasenaNoEncriptada, null);
	}

	/**
	 * Enviar mail activacion.
	 * 
	 * @param usuarioVO
	 *            the usuario vo
	 * @param tipoDocumentoAportante
	 *            the tipo documento aportante
	 * @param numeroIdentificacionAportante
	 *            the numero identificacion aportante
	 * @param contrasenaNoEncriptada
	 *            the contrasena no encriptada
	 * @param asunto
	 *            the asunto
	 * @throws ApplicationException
	 *             the application exception
	 */
	public static void enviarMailActivacion(UsuarioVO usuarioVO,
			Integer tipoDocumentoAportante,
			String numeroIdentificacionAportante,
			String contrasenaNoEncriptada, String asunto)
			throws ApplicationException {

		ConfiguracionGeneralConsultaDG configuracionGeneralConsultaDG = new ConfiguracionGeneralConsultaDG();
		Collection<TipoIdentificacionVO> listaTiposIdentificacion = new ArrayList<TipoIdentificacionVO>();
		ArrayList<String> toAddresses = new ArrayList<String>();
		toAddresses.add(usuarioVO.getEmail());
		StringBuilder nombreCompleto = new StringBuilder();
		StringBuilder identificacionAportante = new StringBuilder();

		// The name is built with the same upper-casing rules as the token variants. For example,
		// "ana", null, "ruiz", null gives "ANA RUIZ ".
		if (usuarioVO.getNombre1() != null) {
			nombreCompleto.append(usuarioVO.getNombre1().toUpperCase() + " ");
		}
		if (usuarioVO.getNombre2() != null) {
			nombreCompleto.append(usuarioVO.getNombre2().toUpperCase() + " ");
		}
		if (usuarioVO.getApellido1() != null) {
			nombreCompleto.append(usuarioVO.getApellido1().toUpperCase() + " ");
		}
		if (usuarioVO.getApellido2() != null) {
			nombreCompleto.append(usuarioVO.getApellido2().toUpperCase());
		}

		// The aportante catalogue is queried on every call here. When no aportante type is given,
		// the else branch also queries the user-aportante catalogue and iterates that list
		// instead.
		listaTiposIdentificacion = configuracionGeneralConsultaDG
				.consultarTiposDocumentosAportantes();
		if (tipoDocumentoAportante != null) {
			for (TipoIdentificacionVO tipo : listaTiposIdentificacion) {
				if (tipo.getIdSoiTpIdentificacion().equals(
						tipoDocumentoAportante)) {
					identificacionAportante.append(tipo.getNombre())
							.append("(").append(tipo.getCodigo()).append(")");
					break;
				}
			}

		} else {
			listaTiposIdentificacion = configuracionGeneralConsultaDG
					.consultarTiposDocumentosUsuarioAportante();
			if (usuarioVO.getIdSoiTpIdentificacion() != null) {
				for (TipoIdentificacionVO tipo : listaTiposIdentificacion) {
					if (tipo.getIdSoiTpIdentificacion().equals(
							usuarioVO.getIdSoiTpIdentificacion())) {
						identificacionAportante.append(tipo.getNombre())
								.append("(").append(tipo.getCodigo())
								.append(")");
						break;
					}
				}
			}
		}

		// Same fallback to the user's own number. The result must be non-null for the toUpperCase
		// call further down.
		if (numeroIdentificacionAportante == null) {
			numeroIdentificacionAportante = usuarioVO.getNmrIdentificacion();
		}

		String url = "";

		ParametroDTO parametroUrl = configuracionGeneralConsultaDG
				.consultarParametro(
						ParametrosType.URL_ACTIVACION_USUARIO
								.getIdSoiParametro(), null);
		if (parametroUrl != null) {
			url = parametroUrl.getValorCadena();
		}

		String correoSoporte = "";

		ParametroDTO parametroEmailSoporte = configuracionGeneralConsultaDG
				.consultarParametro(
						ParametrosType.CORREO_SOPORTE_ACTIVACION_USUARIO
								.getIdSoiParametro(), null);
		if (parametroEmailSoporte != null) {
			correoSoporte = parametroEmailSoporte.getValorCadena();
		}

		Map<String, String> parametrosEnvioCorreo = new HashMap<String, String>();
		if (asunto == null) {
			asunto = EmailPropertiesConfiguration
					.getInstance()
					.getValorPropiedad("creacionAportante.nuevoUsuario.subject");

		}
		parametrosEnvioCorreo.put("asunto_correo", asunto);
		parametrosEnvioCorreo.put("contrasena_no_encriptada",
				contrasenaNoEncriptada);
		parametrosEnvioCorreo.put("correoSoporte_activacion", correoSoporte);
		parametrosEnvioCorreo.put("nombre_completo_usuario", nombreCompleto.toString());
		parametrosEnvioCorreo.put("tipo_identificacion_aportante",
				identificacionAportante.toString());
		// Here identificacion_usuario holds the upper-cased identification number. No
		// numero_identificacion_aportante, token_activacion or url_activacion key is added, so the
		// map differs from the token-based one in both content and keys.
		parametrosEnvioCorreo.put("identificacion_usuario",
				numeroIdentificacionAportante.toUpperCase());
		ActivacionUsuarioAportanteEmail activacionUsuarioAportanteEmail = new ActivacionUsuarioAportanteEmail();
		// Dispatches through enviarNotificacionSinToken, since this overload receives no
		// activation token.
		activacionUsuarioAportanteEmail.enviarNotificacionSinToken(
				parametrosEnvioCorreo, toAddresses);

	}

	/**
	 * Enviar mail recuperacion.
	 * 
	 * @param usuarioVO
	 *            the usuario vo
	 * @param contrasenaNoEncriptada
	 *            the contrasena no encriptada
	 * @param idSoiTpIdentificacion
	 *            the id soi tp identificacion
	 * @param idAportante
	 *            the id aportante
	 * @param nombreAportante
	 *            the nombre aportante
	 * @throws ApplicationException
	 *             the application exception
	 */
	public static void enviarMailRecuperacion(UsuarioVO usuarioVO,
			String contrasenaNoEncriptada, Integer idSoiTpIdentificacion,
			String idAportante, String nombreAportante) throws ApplicationException {
		// The password recovery mail combines the support address and display name with aportante
		// context passed by the caller, and does no catalogue lookup.
		ConfiguracionGeneralConsultaDG configuracionGeneralConsultaDG = new ConfiguracionGeneralConsultaDG();
		ArrayList<String> toAddresses = new ArrayList<String>();
		StringBuilder nombreCompleto = new StringBuilder();
		String correoSoporte = "";
		ParametroDTO parametroCorreo = null;

		// obtengo el email del usuario
		toAddresses.add(usuarioVO.getEmail());

		// obtengo el email del soporte
		parametroCorreo = configuracionGeneralConsultaDG
				.consultarParametro(
						ParametrosType.CORREO_SOPORTE_ACTIVACION_USUARIO
								.getIdSoiParametro(), null);

		// A missing support parameter leaves the empty string set above.
		if (parametroCorreo != null) {
			correoSoporte = parametroCorreo.getValorCadena();
		}

		// obtengo el nombre completo del usuario
		if (usuarioVO.getNombre1() != null) {
			// Unlike the activation mails, name parts keep the caller's casing here. For example,
			// "Ana", null, "Ruiz", null gives "Ana Ruiz ".
			nombreCompleto.append(usuarioVO.getNombre1() + " ");
		}
		if (usuarioVO.getNombre2() != null) {
			nombreCompleto.append(usuarioVO.getNombre2() + " ");
		}
		if (usuarioVO.getApellido1() != null) {
			nombreCompleto.append(usuarioVO.getApellido1() + " ");
		}
		if (usuarioVO.getApellido2() != null) {
			nombreCompleto.append(usuarioVO.getApellido2());
		}

		Map<String, String> parametrosEnvioCorreo = new HashMap<String, String>();

		parametrosEnvioCorreo.put("nombre_completo",
				nombreCompleto.toString());
		parametrosEnvioCorreo.put("correoSoporte_activacion", correoSoporte);
		parametrosEnvioCorreo.put("contrasena_no_encriptada",
				contrasenaNoEncriptada);
		// The document type goes into the mail as its numeric id turned to text (3 becomes "3"),
		// not as a catalogue name. A null id throws NullPointerException on this line.
		parametrosEnvioCorreo.put("tipo_documento_aportante",
				idSoiTpIdentificacion.toString());
		// The aportante number and name are copied unchanged. A null value is stored as null,
		// which HashMap accepts.
		parametrosEnvioCorreo.put("documento_aportante", idAportante);
		parametrosEnvioCorreo.put("nombre_aportante", nombreAportante);

		RecuperacionClaveUsuarioEmail recuperacionClaveUsuarioEmail = new RecuperacionClaveUsuarioEmail();
		// Recovery mails go through RecuperacionClaveUsuarioEmail, whose method name selects the
		// variant: here the general one.
		recuperacionClaveUsuarioEmail.enviarNotificacion(parametrosEnvioCorreo,
				toAddresses);

	}

	/**
	 * Enviar mail recuperacion usuario sa.
	 * 
	 * @param usuarioVO
	 *            the usuario vo
	 * @param contrasenaNoEncriptada
	 *            the contrasena no encriptada
	 * @throws ApplicationException
	 *             the application exception
	 */
	public static void enviarMailRecuperacionUsuarioSA(UsuarioVO usuarioVO,
			String contrasenaNoEncriptada) throws ApplicationException {
		// Same recovery flow with only name, support address and password in the map, and no
		// aportante context.
		ConfiguracionGeneralConsultaDG configuracionGeneralConsultaDG = new ConfiguracionGeneralConsultaDG();
		ArrayList<String> toAddresses = new ArrayList<String>();
		StringBuilder nombreCompleto = new StringBuilder();
		String correoSoporte = "";
		ParametroDTO parametroCorreo = null;

		// obtengo el email del usuario
		toAddresses.add(usuarioVO.getEmail());

		// obtengo el email del soporte
		parametroCorreo = configuracionGeneralConsultaDG
				.consultarParametro(
						ParametrosType.CORREO_SOPORTE_ACTIVACION_USUARIO
								.getIdSoiParametro(), null);

		if (parametroCorreo != null) {
			correoSoporte = parametroCorreo.getValorCadena();
		}

		// obtengo el nombre completo del usuario
		if (usuarioVO.getNombre1() != null) {
			nombreCompleto.append(usuarioVO.getNombre1() + " ");
		}
		if (usuarioVO.getNombre2() != null) {
			nombreCompleto.append(usuarioVO.getNombre2() + " ");
		}
		if (usuarioVO.getApellido1() != null) {
			nombreCompleto.append(usuarioVO.getApellido1() + " ");
		}
		if (usuarioVO.getApellido2() != null) {
			nombreCompleto.append(usuarioVO.getApellido2());
		}

		Map<String, String> parametrosEnvioCorreo = new HashMap<String, String>();

		parametrosEnvioCorreo.put("nombre_completo",
				nombreCompleto.toString());
		parametrosEnvioCorreo.put("correoSoporte_activacion", correoSoporte);
		parametrosEnvioCorreo.put("contrasena_no_encriptada",
				contrasenaNoEncriptada);

		RecuperacionClaveUsuarioEmail recuperacionClaveUsuarioEmail = new RecuperacionClaveUsuarioEmail();
		// The SA variant of the recovery sender receives the reduced map.
		recuperacionClaveUsuarioEmail.enviarNotificacionUsuarioSA(
				parametrosEnvioCorreo, toAddresses);

	}

	/**
	 * Enviar mail recuperacion usuario pb.
	 * 
	 * @param usuarioVO
	 *            the usuario vo
	 * @param contrasenaNoEncriptada
	 *            the contrasena no encriptada
	 * @param nombreBanco
	 *            the nombre banco
	 * @throws ApplicationException
	 *             the application exception
	 */
	public static void enviarMailRecuperacionUsuarioPB(UsuarioVO usuarioVO,
			String contrasenaNoEncriptada, String nombreBanco)
			throws ApplicationException {
		// The recovery flow for the PB variant adds only the bank name to the common keys.
		ConfiguracionGeneralConsultaDG configuracionGeneralConsultaDG = new ConfiguracionGeneralConsultaDG();
		ArrayList<String> toAddresses = new ArrayList<String>();
		StringBuilder nombreCompleto = new StringBuilder();
		String correoSoporte = "";
		ParametroDTO parametroCorreo = null;

		// obtengo el email del usuario
		toAddresses.add(usuarioVO.getEmail());

		// obtengo el email del soporte
		parametroCorreo = configuracionGeneralConsultaDG
				.consultarParametro(
						ParametrosType.CORREO_SOPORTE_ACTIVACION_USUARIO
								.getIdSoiParametro(), null);

		if (parametroCorreo != null) {
			correoSoporte = parametroCorreo.getValorCadena();
		}

		// obtengo el nombre completo del usuario
		if (usuarioVO.getNombre1() != null) {
			nombreCompleto.append(usuarioVO.getNombre1() + " ");
		}
		if (usuarioVO.getNombre2() != null) {
			nombreCompleto.append(usuarioVO.getNombre2() + " ");
		}
		if (usuarioVO.getApellido1() != null) {
			nombreCompleto.append(usuarioVO.getApellido1() + " ");
		}
		if (usuarioVO.getApellido2() != null) {
			nombreCompleto.append(usuarioVO.getApellido2());
		}

		Map<String, String> parametrosEnvioCorreo = new HashMap<String, String>();

		parametrosEnvioCorreo.put("nombre_completo",
				nombreCompleto.toString());
		parametrosEnvioCorreo.put("correoSoporte_activacion", correoSoporte);
		parametrosEnvioCorreo.put("contrasena_no_encriptada",
				contrasenaNoEncriptada);
		// The bank name is stored as given, with no casing change or null check.
		parametrosEnvioCorreo.put("nombre_banco", nombreBanco);

		RecuperacionClaveUsuarioEmail recuperacionClaveUsuarioEmail = new RecuperacionClaveUsuarioEmail();
		recuperacionClaveUsuarioEmail.enviarNotificacionUsuarioPB(
				parametrosEnvioCorreo, toAddresses);

	}

	/**
	 * Enviar mail recuperacion usuario pa.
	 * 
	 * @param usuarioVO
	 *            the usuario vo
	 * @param contrasenaNoEncriptada
	 *            the contrasena no encriptada
	 * @param nombreAdministradora
	 *            the nombre administradora
	 * @param cuenta
	 *            the cuenta
	 * @throws ApplicationException
	 *             the application exception
	 */
	public static void enviarMailRecuperacionUsuarioPA(UsuarioVO usuarioVO,
			String contrasenaNoEncriptada, String nombreAdministradora,
			String cuenta) throws ApplicationException {
		// The recovery flow for the PA variant adds the administradora name and the account to the
		// common keys.
		ConfiguracionGeneralConsultaDG configuracionGeneralConsultaDG = new ConfiguracionGeneralConsultaDG();
		ArrayList<String> toAddresses = new ArrayList<String>();
		StringBuilder nombreCompleto = new StringBuilder();
		String correoSoporte = "";
		ParametroDTO parametroCorreo = null;

		// obtengo el email del usuario
		toAddresses.add(usuarioVO.getEmail());

		// obtengo el email del soporte
		parametroCorreo = configuracionGeneralConsultaDG
				.consultarParametro(
						ParametrosType.CORREO_SOPORTE_ACTIVACION_USUARIO
								.getIdSoiParametro(), null);

		if (parametroCorreo != null) {
			correoSoporte = parametroCorreo.getValorCadena();
		}

		// obtengo el nombre completo del usuario
		if (usuarioVO.getNombre1() != null) {
			nombreCompleto.append(usuarioVO.getNombre1() + " ");
		}
		if (usuarioVO.getNombre2() != null) {
			nombreCompleto.append(usuarioVO.getNombre2() + " ");
		}
		if (usuarioVO.getApellido1() != null) {
			nombreCompleto.append(usuarioVO.getApellido1() + " ");
		}
		if (usuarioVO.getApellido2() != null) {
			nombreCompleto.append(usuarioVO.getApellido2());
		}

		Map<String, String> parametrosEnvioCorreo = new HashMap<String, String>();

		parametrosEnvioCorreo.put("nombre_completo",
				nombreCompleto.toString());
		parametrosEnvioCorreo.put("correoSoporte_activacion", correoSoporte);
		parametrosEnvioCorreo.put("contrasena_no_encriptada",
				contrasenaNoEncriptada);
		parametrosEnvioCorreo.put("nombre_administradora",
				nombreAdministradora);
		// The account travels under cuenta_usuario, the same key the administradora creation mail
		// uses for its account argument.
		parametrosEnvioCorreo.put("cuenta_usuario", cuenta);

		RecuperacionClaveUsuarioEmail recuperacionClaveUsuarioEmail = new RecuperacionClaveUsuarioEmail();
		recuperacionClaveUsuarioEmail.enviarNotificacionUsuarioPA(
				parametrosEnvioCorreo, toAddresses);

	}

	/**
	 * Enviar mail soporte usuario aportante.
	 * 
	 * @param usuarioVO
	 *            the usuario vo
	 * @param contrasenaNoEncriptada
	 *            the contrasena no encriptada
	 * @param esNSOI
	 *            the es nsoi
	 * @throws ApplicationException
	 *             the application exception
	 */
	public static void enviarMailSoporteUsuarioAportante(UsuarioVO usuarioVO,
			String contrasenaNoEncriptada, boolean esNSOI)
			throws ApplicationException {
		// The support-user mail uses the common display-name, password and support-address keys,
		// plus an application label chosen by a flag.
		ConfiguracionGeneralConsultaDG configuracionGeneralConsultaDG = new ConfiguracionGeneralConsultaDG();
		ArrayList<String> toAddresses = new ArrayList<String>();
		toAddresses.add(usuarioVO.getEmail());
		StringBuilder nombreCompleto = new StringBuilder();
		// Name parts keep their original casing and are space-joined with the same skip-on-null
		// rule as the other methods.
		if (usuarioVO.getNombre1() != null) {
			nombreCompleto.append(usuarioVO.getNombre1() + " ");
		}
		if (usuarioVO.getNombre2() != null) {
			nombreCompleto.append(usuarioVO.getNombre2() + " ");
		}
		if (usuarioVO.getApellido1() != null) {
			nombreCompleto.append(usuarioVO.getApellido1() + " ");
		}
		if (usuarioVO.getApellido2() != null) {
			nombreCompleto.append(usuarioVO.getApellido2());
		}

		String url = "";

		ParametroDTO parametroUrl = configuracionGeneralConsultaDG
				.consultarParametro(
						ParametrosType.URL_ACTIVACION_USUARIO
								.getIdSoiParametro(), null);
		if (parametroUrl != null) {
			url = parametroUrl.getValorCadena();
		}

		String correoSoporte = "";

		ParametroDTO parametroEmailSoporte = configuracionGeneralConsultaDG
				.consultarParametro(
						ParametrosType.CORREO_SOPORTE_ACTIVACION_USUARIO
								.getIdSoiParametro(), null);
		if (parametroEmailSoporte != null) {
			correoSoporte = parametroEmailSoporte.getValorCadena();
		}

		Map<String, String> parametrosEnvioCorreo = new HashMap<String, String>();

		// The password is stored as received for the support user's mail.
		parametrosEnvioCorreo.put("contrasena_no_encriptada",
				contrasenaNoEncriptada);
		parametrosEnvioCorreo.put("correoSoporte_activacion", correoSoporte);
		parametrosEnvioCorreo.put("nombre_completo", nombreCompleto.toString());
		// The flag selects one of two fixed labels under the key "Aplicacion" (capital A): true
		// gives "SOI - SOPORTE APORTANTE", false gives "PCSS - SOPORTE APORTANTE".
		if (esNSOI) {
			parametrosEnvioCorreo.put("Aplicacion", "SOI - SOPORTE APORTANTE");
		} else {
			parametrosEnvioCorreo
					.put("Aplicacion", "PCSS - SOPORTE APORTANTE");
		}

		UsuarioSoporteAportanteEmail usuarioSoporteAportanteEmail = new UsuarioSoporteAportanteEmail();
		// The support-user mail has its own notification class, UsuarioSoporteAportanteEmail.
		usuarioSoporteAportanteEmail.enviarNotificacion(parametrosEnvioCorreo,
				toAddresses);
	}

	/**
	 * Enviar mail creacion usuario interno.
	 * 
	 * @param usuarioInternoVO
	 *            the usuario interno vo
	 * @param internoLogueadoVO
	 *            the interno logueado vo
	 * @param nombreRol
	 *            the nombre rol
	 * @throws ApplicationException
	 *             the application exception
	 */
	public static void enviarMailCreacionUsuarioInterno(
			UsuarioInternoVO usuarioInternoVO, UsuarioInternoVO internoLogueadoVO, String nombreRol)
			throws ApplicationException {

		ConfiguracionGeneralConsultaDG configuracionGeneralConsultaDG = new ConfiguracionGeneralConsultaDG();
		ArrayList<String> toAddresses = new ArrayList<String>();
		// The recipient is the newly created internal user, not the logged-in one.
		toAddresses.add(usuarioInternoVO.getEmail());

		String url = "";

		ParametroDTO parametroUrl = configuracionGeneralConsultaDG
				.consultarParametro(
						ParametrosType.URL_ACTIVACION_USUARIO
								.getIdSoiParametro(), null);
		if (parametroUrl != null) {
			url = parametroUrl.getValorCadena();
		}

		// The support key is filled from the logged-in internal user's email rather than from the
		// configured support parameter. internoLogueadoVO must therefore be non-null.
		String correoSoporte = internoLogueadoVO.getEmail();
		String nombreUsuarioLogueado = internoLogueadoVO.getNombreCompleto();
		
		Map<String, String> parametrosEnvioCorreo = new HashMap<String, String>();



		parametrosEnvioCorreo.put("correoSoporte_activacion", correoSoporte);
		// Both names come from getNombreCompleto on the internal VOs, not from separate name parts
		// as in the other methods.
		parametrosEnvioCorreo.put("nombre_completo",
				usuarioInternoVO.getNombreCompleto());
		parametrosEnvioCorreo.put("nombre_completo_usuario_interno",
				nombreUsuarioLogueado);
		// The role name is passed through as given by the caller.
		parametrosEnvioCorreo.put("nombreRol", nombreRol);
		CreacionUsuarioInternoEmail creacionUsuarioInternoEmail = new CreacionUsuarioInternoEmail();
		// The general internal-user creation mail goes through
		// CreacionUsuarioInternoEmail.enviarNotificacion.
		creacionUsuarioInternoEmail.enviarNotificacion(parametrosEnvioCorreo,
				toAddresses);
	}

	/**
	 * Enviar mail creacion usuario interno pcss.
	 * 
	 * @param usuarioInternoVO
	 *            the usuario interno vo
	 * @param internoLogueadoVO
	 *            the interno logueado vo
	 * @param nombreRol
	 *            the nombre rol
	 * @throws ApplicationException
	 *             the application exception
	 */
	public static void enviarMailCreacionUsuarioInternoPCSS(
			UsuarioInternoVO usuarioInternoVO, UsuarioInternoVO internoLogueadoVO, String nombreRol)
			throws ApplicationException {

		// Builds the same map as enviarMailCreacionUsuarioInterno, with the same keys and sources
		// for each value.
		ConfiguracionGeneralConsultaDG configuracionGeneralConsultaDG = new ConfiguracionGeneralConsultaDG();
		ArrayList<String> toAddresses = new ArrayList<String>();
		toAddresses.add(usuarioInternoVO.getEmail());

		String url = "";

		ParametroDTO parametroUrl = configuracionGeneralConsultaDG
				.consultarParametro(
						ParametrosType.URL_ACTIVACION_USUARIO
								.getIdSoiParametro(), null);
		if (parametroUrl != null) {
			url = parametroUrl.getValorCadena();
		}

		String correoSoporte = internoLogueadoVO.getEmail();
		String nombreUsuarioLogueado = internoLogueadoVO.getNombreCompleto();
		
		Map<String, String> parametrosEnvioCorreo = new HashMap<String, String>();



		parametrosEnvioCorreo.put("correoSoporte_activacion", correoSoporte);
		parametrosEnvioCorreo.put("nombre_completo",
				usuarioInternoVO.getNombreCompleto());
		parametrosEnvioCorreo.put("nombre_completo_usuario_interno",
				nombreUsuarioLogueado);
		parametrosEnvioCorreo.put("nombreRol", nombreRol);
		CreacionUsuarioInternoEmail creacionUsuarioInternoEmail = new CreacionUsuarioInternoEmail();
		// Dispatch through enviarNotificacionPCSS is the only step that differs from the general
		// internal-user creation mail.
		creacionUsuarioInternoEmail.enviarNotificacionPCSS(parametrosEnvioCorreo,
				toAddresses);
	}

	/**
	 * Enviar mail cambio admin nuevo admin.
	 * 
	 * @param usuarioVO
	 *            the usuario vo
	 * @throws ApplicationException
	 *             the application exception
	 */
	public static void enviarMailCambioAdminNuevoAdmin(UsuarioVO usuarioVO)
			throws ApplicationException {
		ConfiguracionGeneralConsultaDG configuracionGeneralConsultaDG = new ConfiguracionGeneralConsultaDG();
		ArrayList<String> toAddresses = new ArrayList<String>();
		// The recipient is the user becoming administrator.
		toAddresses.add(usuarioVO.getEmail());
		StringBuilder nombreCompleto = new StringBuilder();
		// The name keeps its original casing and is space-joined, skipping null parts.
		if (usuarioVO.getNombre1() != null) {
			nombreCompleto.append(usuarioVO.getNombre1() + " ");
		}
		if (usuarioVO.getNombre2() != null) {
			nombreCompleto.append(usuarioVO.getNombre2() + " ");
		}
		if (usuarioVO.getApellido1() != null) {
			nombreCompleto.append(usuarioVO.getApellido1() + " ");
		}
		if (usuarioVO.getApellido2() != null) {
			nombreCompleto.append(usuarioVO.getApellido2());
		}

		String url = "";

		ParametroDTO parametroUrl = configuracionGeneralConsultaDG
				.consultarParametro(
						ParametrosType.URL_ACTIVACION_USUARIO
								.getIdSoiParametro(), null);
		if (parametroUrl != null) {
			url = parametroUrl.getValorCadena();
		}

		String correoSoporte = "";

		ParametroDTO parametroEmailSoporte = configuracionGeneralConsultaDG
				.consultarParametro(
						ParametrosType.CORREO_SOPORTE_ACTIVACION_USUARIO
								.getIdSoiParametro(), null);
		if (parametroEmailSoporte != null) {
			correoSoporte = parametroEmailSoporte.getValorCadena();
		}

		Map<String, String> parametrosEnvioCorreo = new HashMap<String, String>();

		parametrosEnvioCorreo.put("correoSoporte_activacion", correoSoporte);
		parametrosEnvioCorreo.put("nombre_completo", nombreCompleto.toString());
		// Of the two administrator-change mails, only this one carries url_activacion.
		parametrosEnvioCorreo.put("url_activacion", url);

		GestionUsuarioDeAportanteEmail gestionUsuarioDeAportanteEmail = new GestionUsuarioDeAportanteEmail();
		// Sends the notice meant for the incoming administrator.
		gestionUsuarioDeAportanteEmail.enviarNotificacionNuevoAdmin(
				parametrosEnvioCorreo, toAddresses);
	}

	/**
	 * Enviar mail cambio admin actual admin.
	 * 
	 * @param usuarioVO
	 *            the usuario vo
	 * @param nuevoAdmin
	 *            the nuevo admin
	 * @throws ApplicationException
	 *             the application exception
	 */
	public static void enviarMailCambioAdminActualAdmin(UsuarioVO usuarioVO,
			String nuevoAdmin) throws ApplicationException {
		ConfiguracionGeneralConsultaDG configuracionGeneralConsultaDG = new ConfiguracionGeneralConsultaDG();
		ArrayList<String> toAddresses = new ArrayList<String>();
		// Here the recipient is the current administrator passed as usuarioVO.
		toAddresses.add(usuarioVO.getEmail());
		StringBuilder nombreCompleto = new StringBuilder();
		if (usuarioVO.getNombre1() != null) {
			nombreCompleto.append(usuarioVO.getNombre1() + " ");
		}
		if (usuarioVO.getNombre2() != null) {
			nombreCompleto.append(usuarioVO.getNombre2() + " ");
		}
		if (usuarioVO.getApellido1() != null) {
			nombreCompleto.append(usuarioVO.getApellido1() + " ");
		}
		if (usuarioVO.getApellido2() != null) {
			nombreCompleto.append(usuarioVO.getApellido2());
		}

		String url = "";

		ParametroDTO parametroUrl = configuracionGeneralConsultaDG
				.consultarParametro(
						ParametrosType.URL_ACTIVACION_USUARIO
								.getIdSoiParametro(), null);
		if (parametroUrl != null) {
			url = parametroUrl.getValorCadena();
		}

		String correoSoporte = "";

		ParametroDTO parametroEmailSoporte = configuracionGeneralConsultaDG
				.consultarParametro(
						ParametrosType.CORREO_SOPORTE_ACTIVACION_USUARIO
								.getIdSoiParametro(), null);
		if (parametroEmailSoporte != null) {
			correoSoporte = parametroEmailSoporte.getValorCadena();
		}

		Map<String, String> parametrosEnvioCorreo = new HashMap<String, String>();

		parametrosEnvioCorreo.put("correoSoporte_activacion", correoSoporte);
		// The names are crossed relative to the other mails. nombre_completo holds the incoming
		// administrator's name exactly as passed in, while the recipient's own built name goes
		// under nombre_admin_completo.
		parametrosEnvioCorreo.put("nombre_completo", nuevoAdmin);
		parametrosEnvioCorreo.put("nombre_admin_completo", nombreCompleto.toString());

		GestionUsuarioDeAportanteEmail gestionUsuarioDeAportanteEmail = new GestionUsuarioDeAportanteEmail();
		// Sends the notice meant for the current administrator about the change.
		gestionUsuarioDeAportanteEmail.enviarNotificacionActualAdmin(
				parametrosEnvioCorreo, toAddresses);
	}
	
	/**
	 * Enviar mail nuevo usuario aportante.
	 * 
	 * @param usuarioVO
	 *            the usuario vo
	 * @param tipoDocumentoAportante
	 *            the tipo documento aportante
	 * @param numeroIdentificacionAportante
	 *            the numero identificacion aportante
	 * @param contrasenaNoEncriptada
	 *            the contrasena no encriptada
	 * @param asunto
	 *            the asunto
	 * @throws ApplicationException
	 *             the application exception
	 */
	public static void enviarMailNuevoUsuarioAportante(UsuarioVO usuarioVO,
			Integer tipoDocumentoAportante,
			String numeroIdentificacionAportante,
			String contrasenaNoEncriptada, String asunto)
			throws ApplicationException {

		// Builds the same map as token-based activation, including the subject default and the
		// catalogue label, but without token_activacion.
		ConfiguracionGeneralConsultaDG configuracionGeneralConsultaDG = new ConfiguracionGeneralConsultaDG();
		Collection<TipoIdentificacionVO> listaTiposIdentificacion = new ArrayList<TipoIdentificacionVO>();
		ArrayList<String> toAddresses = new ArrayList<String>();
		toAddresses.add(usuarioVO.getEmail());
		StringBuilder nombreCompletoUsuario = new StringBuilder();
		StringBuilder identificacionAportante = new StringBuilder();

		if (usuarioVO.getNombre1() != null) {
			nombreCompletoUsuario.append(usuarioVO.getNombre1().toUpperCase()
					+ " ");
		}
		if (usuarioVO.getNombre2() != null) {
			nombreCompletoUsuario.append(usuarioVO.getNombre2().toUpperCase()
					+ " ");
		}
		if (usuarioVO.getApellido1() != null) {
			nombreCompletoUsuario.append(usuarioVO.getApellido1().toUpperCase()
					+ " ");
		}
		if (usuarioVO.getApellido2() != null) {
			nombreCompletoUsuario.append(usuarioVO.getApellido2().toUpperCase());
		}

		// The catalogue is chosen as in the other activation paths: the aportante types when a
		// type is given, the user-aportante types otherwise.
		if (tipoDocumentoAportante != null) {
			listaTiposIdentificacion = configuracionGeneralConsultaDG
					.consultarTiposDocumentosAportantes();
			for (TipoIdentificacionVO tipo : listaTiposIdentificacion) {
				if (tipo.getIdSoiTpIdentificacion().equals(
						tipoDocumentoAportante)) {
					identificacionAportante.append(tipo.getNombre())
							.append("(").append(tipo.getCodigo()).append(")");
					break;
				}
			}

		} else {
			listaTiposIdentificacion = configuracionGeneralConsultaDG
					.consultarTiposDocumentosUsuarioAportante();
			if (usuarioVO.getIdSoiTpIdentificacion() != null) {
				for (TipoIdentificacionVO tipo : listaTiposIdentificacion) {
					if (tipo.getIdSoiTpIdentificacion().equals(
							usuarioVO.getIdSoiTpIdentificacion())) {
						identificacionAportante.append(tipo.getNombre())
								.append("(").append(tipo.getCodigo())
								.append(")");
						break;
					}
				}
			}
		}

		// The number falls back to the user's own number, and the result must be non-null for
		// toUpperCase below.
		if (numeroIdentificacionAportante == null) {
			numeroIdentificacionAportante = usuarioVO.getNmrIdentificacion();
		}

		String url = "";

		ParametroDTO parametroUrl = configuracionGeneralConsultaDG
				.consultarParametro(
						ParametrosType.URL_ACTIVACION_USUARIO
								.getIdSoiParametro(), null);
		if (parametroUrl != null) {
			url = parametroUrl.getValorCadena();
		}

		String correoSoporte = "";

		ParametroDTO parametroEmailSoporte = configuracionGeneralConsultaDG
				.consultarParametro(
						ParametrosType.CORREO_SOPORTE_ACTIVACION_USUARIO
								.getIdSoiParametro(), null);
		if (parametroEmailSoporte != null) {
			correoSoporte = parametroEmailSoporte.getValorCadena();
		}

		Map<String, String> parametrosEnvioCorreo = new HashMap<String, String>();
		if (asunto == null) {
			asunto = EmailPropertiesConfiguration
					.getInstance()
					.getValorPropiedad("creacionAportante.nuevoUsuario.subject");

		}
		parametrosEnvioCorreo.put("asunto_correo", asunto);
		parametrosEnvioCorreo.put("contrasena_no_encriptada",
				contrasenaNoEncriptada);
		parametrosEnvioCorreo.put("correoSoporte_activacion", correoSoporte);
		parametrosEnvioCorreo.put("nombre_completo_usuario",
				nombreCompletoUsuario.toString());
		parametrosEnvioCorreo.put("tipo_identificacion_aportante",
				identificacionAportante.toString());

		// The upper-cased number goes under numero_identificacion_aportante, while
		// identificacion_usuario below repeats the type label.
		parametrosEnvioCorreo.put("numero_identificacion_aportante",
				numeroIdentificacionAportante.toUpperCase());

		parametrosEnvioCorreo.put("url_activacion", url);

		parametrosEnvioCorreo.put("identificacion_usuario",
				identificacionAportante.toString());
		ActivacionUsuarioAportanteEmail activacionUsuarioAportanteEmail = new ActivacionUsuarioAportanteEmail();
		// Sent through enviarNotificacionCreacionUsuarioSinToken, the creation-specific method of
		// the activation mail class.
		activacionUsuarioAportanteEmail.enviarNotificacionCreacionUsuarioSinToken(
				parametrosEnvioCorreo, toAddresses);

	}
	
	/**
	 * Enviar mail creacion usuario banco.
	 * 
	 * @param usuarioVO
	 *            the usuario vo
	 * @param contrasenaNoEncriptada
	 *            the contrasena no encriptada
	 * @throws ApplicationException
	 *             the application exception
	 */
	public static void enviarMailCreacionUsuarioBanco(UsuarioVO usuarioVO,
			String contrasenaNoEncriptada)
			throws ApplicationException {
		// The bank-user creation mail adds the identification number and a type code to the common
		// name, password and support keys.
		ConfiguracionGeneralConsultaDG configuracionGeneralConsultaDG = new ConfiguracionGeneralConsultaDG();
		ArrayList<String> toAddresses = new ArrayList<String>();
		toAddresses.add(usuarioVO.getEmail());
		StringBuilder nombreCompleto = new StringBuilder();

		if (usuarioVO.getNombre1() != null) {
			nombreCompleto.append(usuarioVO.getNombre1() + " ");
		}
		if (usuarioVO.getNombre2() != null) {
			nombreCompleto.append(usuarioVO.getNombre2() + " ");
		}
		if (usuarioVO.getApellido1() != null) {
			nombreCompleto.append(usuarioVO.getApellido1() + " ");
		}
		if (usuarioVO.getApellido2() != null) {
			nombreCompleto.append(usuarioVO.getApellido2());
		}

		String url = "";
		ParametroDTO parametroUrl = configuracionGeneralConsultaDG
				.consultarParametro(
						ParametrosType.URL_ACTIVACION_USUARIO
								.getIdSoiParametro(), null);
		if (parametroUrl != null) {
			url = parametroUrl.getValorCadena();
		}

		String correoSoporte = "";
		ParametroDTO parametroEmailSoporte = configuracionGeneralConsultaDG
				.consultarParametro(
						ParametrosType.CORREO_SOPORTE_ACTIVACION_USUARIO
								.getIdSoiParametro(), null);
		if (parametroEmailSoporte != null) {
			correoSoporte = parametroEmailSoporte.getValorCadena();
		}

		Map<String, String> parametrosEnvioCorreo = new HashMap<String, String>();

		parametrosEnvioCorreo.put("contrasena_no_encriptada",
				contrasenaNoEncriptada);
		// The configured support address is stored under correoUsuarioEntFin_activacion instead of
		// correoSoporte_activacion.
		parametrosEnvioCorreo.put("correoUsuarioEntFin_activacion", correoSoporte);
		parametrosEnvioCorreo.put("nombre_completo", nombreCompleto.toString());
		// The number is stored raw, with no upper-casing and no fallback.
		parametrosEnvioCorreo
				.put("numero_identificacion", usuarioVO.getNmrIdentificacion());
		
		CfgTiposIdentificacionCoherence cfgTiposIdentificacionCoherence = new CfgTiposIdentificacionCoherence();
		TipoIdentificacionVO tipoIdentificacionVO = null;
		// The type is looked up with getIdTpIdentificacion, a different getter from the
		// getIdSoiTpIdentificacion used by the activation mails.
		tipoIdentificacionVO = cfgTiposIdentificacionCoherence.consultarTipoIdentificacionXId(usuarioVO.getIdTpIdentificacion());
		
		// Scans the TipoIdentificacionType constants in declaration order for one whose code
		// equals the looked-up codigo. Because the stored value is that same code, the key appears
		// only when the code exists in the enum; otherwise it is absent from the map.
		for (TipoIdentificacionType type : TipoIdentificacionType.values() ) {

			if(type.getCodTpIdentificacion().equals(tipoIdentificacionVO.getCodigo())) {
				parametrosEnvioCorreo.put("codigo_tp_identificacion",
						type.getCodTpIdentificacion() );
				break;
			}
		}

		UsuarioBancoEmail usuarioBancoEmail = new UsuarioBancoEmail();
			// Bank users get their own notification class, UsuarioBancoEmail.
			usuarioBancoEmail.enviarNotificacion(parametrosEnvioCorreo,
					toAddresses);


	}

	/**
	 * Follows the same flow as the bank-user creation mail for an administradora user, adding the
	 * caller's account name to the map.
	 */
	public static void enviarMailCreacionUsuarioAdm(String cuentaUsuario, UsuarioVO usuarioVO,
														String contrasenaNoEncriptada)
			throws ApplicationException {
		ConfiguracionGeneralConsultaDG configuracionGeneralConsultaDG = new ConfiguracionGeneralConsultaDG();
		ArrayList<String> toAddresses = new ArrayList<String>();
		toAddresses.add(usuarioVO.getEmail());
		StringBuilder nombreCompleto = new StringBuilder();

		if (usuarioVO.getNombre1() != null) {
			nombreCompleto.append(usuarioVO.getNombre1() + " ");
		}
		if (usuarioVO.getNombre2() != null) {
			nombreCompleto.append(usuarioVO.getNombre2() + " ");
		}
		if (usuarioVO.getApellido1() != null) {
			nombreCompleto.append(usuarioVO.getApellido1() + " ");
		}
		if (usuarioVO.getApellido2() != null) {
			nombreCompleto.append(usuarioVO.getApellido2());
		}

		String url = "";
		ParametroDTO parametroUrl = configuracionGeneralConsultaDG
				.consultarParametro(
						ParametrosType.URL_ACTIVACION_USUARIO
								.getIdSoiParametro(), null);
		if (parametroUrl != null) {
			url = parametroUrl.getValorCadena();
		}

		String correoSoporte = "";
		ParametroDTO parametroEmailSoporte = configuracionGeneralConsultaDG
				.consultarParametro(
						ParametrosType.CORREO_SOPORTE_ACTIVACION_USUARIO
								.getIdSoiParametro(), null);
		if (parametroEmailSoporte != null) {
			correoSoporte = parametroEmailSoporte.getValorCadena();
		}

		Map<String, String> parametrosEnvioCorreo = new HashMap<String, String>();

		parametrosEnvioCorreo.put("contrasena_no_encriptada",
				contrasenaNoEncriptada);
		// The support address goes under correoUsuarioAdm_activacion, a key specific to this mail.
		parametrosEnvioCorreo.put("correoUsuarioAdm_activacion", correoSoporte);
		parametrosEnvioCorreo.put("nombre_completo", nombreCompleto.toString());
		parametrosEnvioCorreo
				.put("numero_identificacion", usuarioVO.getNmrIdentificacion());
		// The account name supplied by the caller is stored unchanged.
		parametrosEnvioCorreo
				.put("cuenta_usuario", cuentaUsuario);

		CfgTiposIdentificacionCoherence cfgTiposIdentificacionCoherence = new CfgTiposIdentificacionCoherence();
		TipoIdentificacionVO tipoIdentificacionVO = null;
		// The type is resolved by the same getter and coherence lookup as the bank mail.
		tipoIdentificacionVO = cfgTiposIdentificacionCoherence.consultarTipoIdentificacionXId(usuarioVO.getIdTpIdentificacion());

		// The same enum scan as the bank mail: codigo_tp_identificacion is set only when an enum
		// constant's code equals the looked-up codigo.
		for (TipoIdentificacionType type : TipoIdentificacionType.values() ) {

			if(type.getCodTpIdentificacion().equals(tipoIdentificacionVO.getCodigo())) {
				parametrosEnvioCorreo.put("codigo_tp_identificacion",
						type.getCodTpIdentificacion() );
				break;
			}
		}

		UsuarioAdmEmail usuarioAdmEmail = new UsuarioAdmEmail();
		// Administradora users are notified through UsuarioAdmEmail.
		usuarioAdmEmail.enviarNotificacion(parametrosEnvioCorreo,
				toAddresses);


	}

}
