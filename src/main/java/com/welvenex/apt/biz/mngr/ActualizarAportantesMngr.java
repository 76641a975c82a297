/*
 * Records a contributor update and then pushes the contributor's data to an external web service
 * over form-encoded HTTP POSTs, all gated by the property llamado.servicio.allus.activo.
 * actualizarAportante first inserts a tracking row through AportanteConsultaMngr, then
 * llamarWebServicesAllus logs in to obtain a session id and sends a sync request whose body
 * generarCadenaSyncCuenta builds from the DTO and several lookup DAOs. Both phases share one
 * attempt counter capped at three, and when the cap is reached
 * notificarFalloCreacionEdicionApteAllus fills an email template and mails the addresses returned
 * by obtenerDierccionesDestino. Every DAO and query object is built on the same connection held by
 * the CommonMngr base.
 */
package com.welvenex.apt.biz.mngr;

import com.welvenex.apt.biz.ActualizarAportantesSvc;
import com.welvenex.apt.biz.dao.OracleTipoAccionDAO;
import com.welvenex.apt.biz.model.TipoAccionVO;
import com.welvenex.apt.biz.roe.OracleAportanteROE;
import com.welvenex.apt.biz.transfer.AportanteDTO;
import com.welvenex.cfg.biz.configuration.GenArchivosPropertiesConfigurator;
import com.welvenex.cfg.biz.dao.OracleActividadEconomicaDAO;
import com.welvenex.cfg.biz.dao.OracleClaseAportanteDAO;
import com.welvenex.cfg.biz.dao.OracleTipoAportanteDAO;
import com.welvenex.cfg.biz.dao.OracleTipoIdentificacionDAO;
import com.welvenex.cfg.biz.dao.OracleTpEmpresaDAO;
import com.welvenex.cfg.biz.mngr.ConfiguracionGeneralConsultaCoherence;
import com.welvenex.cfg.biz.model.ActividadEconomicaVO;
import com.welvenex.cfg.biz.model.ActualizarApteVO;
import com.welvenex.cfg.biz.model.ClaseAportanteVO;
import com.welvenex.cfg.biz.model.TipoAportanteVO;
import com.welvenex.cfg.biz.model.TipoIdentificacionVO;
import com.welvenex.cfg.biz.model.TpEmpresaVO;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.cfg.biz.type.TipoAportantesType;
import com.welvenex.cfg.biz.type.TipoIdentificacionType;
import com.welvenex.cfg.biz.type.TipoPersonaEntidadFinancieraType;
import com.welvenex.common.biz.type.EnvioEmailType;
import com.raltetix.common.jee.email.EmailConnection;
import com.raltetix.common.jee.email.EmailConnectionFactory;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.exception.ApplicationException;
import com.sun.jersey.api.client.Client;
import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.WebResource;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Actualizar datos aportantes contra servicios web Allus.
 * 
 */
public class ActualizarAportantesMngr extends CommonMngr implements ActualizarAportantesSvc {

	/**
	 * Log de clase.
	 */
	private static final Logger logger = Logger
			.getLogger(ActualizarAportantesMngr.class.getName());
	/**
	 * Static, so it is shared by every instance; it is overwritten with the configured service URI
	 * at the start of each login and sync attempt.
	 */
	private static String baseuri = null;

	/**
	 * @param conn
	 *            conexi&oacute;n a la base de datos.
	 */
	public ActualizarAportantesMngr(final Connection conn) {
		// The base class keeps this connection, and every DAO, ROE and consulta manager created
		// here reuses it through getConnection().
		super(conn);
	}

	/**
	 * Actualiza aportante.
	 * 
	 * @param pAportanteDTO
	 *            aportaneDTO.
	 * @throws ApplicationException
	 *             ae.
	 */
	public void actualizarAportante(final AportanteDTO pAportanteDTO)
			throws ApplicationException {

		// Only the exact value "SI" enables the whole update; null, lowercase or any other text
		// makes the method return without inserting or calling the service.
		String activo = GenArchivosPropertiesConfigurator.getInstance()
				.getValorPropiedad("llamado.servicio.allus.activo");

		if (activo != null && activo.equals("SI")) {

			ActualizarApteVO actualizarApteVO = new ActualizarApteVO();

			// Armar informaci&oacute;n del aportante
			actualizarApteVO.setIdSoiAportante(pAportanteDTO.getIdAportante());
			actualizarApteVO.setIdSoiTpAportante(pAportanteDTO.getIdTipoAportante());

			// The enum is resolved from the DTO's identification type id so that its code, not the
			// id, is stored on the tracking row.
			TipoIdentificacionType tipoinIdentificacionType = TipoIdentificacionType
					.getTipoIdentificacionXId(pAportanteDTO.getTipoIdentificacion());

			actualizarApteVO.setCodTpIdentificacion(tipoinIdentificacionType.getCodTpIdentificacion());
			actualizarApteVO.setNumIdentificacion(pAportanteDTO
					.getNumeroIdentificacion());
			// The timestamp is the current system time when the tracking row is built.
			actualizarApteVO.setFechaActualizacion(Calendar.getInstance());
			actualizarApteVO
					.setEstado(3);

			AportanteConsultaMngr aportanteConsultaMngr = new AportanteConsultaMngr(
					getConnection());
			// The returned id is only checked for null and never used afterwards.
			Long idActualizarApte = aportanteConsultaMngr
					.insertarActualizacionApte(actualizarApteVO);

			// A failed insert is only logged; the web service call below still runs.
			if (idActualizarApte == null) {
				logger.error("Error insertando la actualizaci\u00c3\u00b3n del Aportante");
			}

			// llamar servicios web Allus
			this.llamarWebServicesAllus(pAportanteDTO);
		}
		
}

	/**
	 * Runs the two phases in order, login and then sync, and sync needs the idsession captured by
	 * a successful login. Errors never propagate from here, because each attempt's exceptions are
	 * caught and counted.
	 */
	private void llamarWebServicesAllus(AportanteDTO pAportanteDTO) throws ApplicationException {

		// One counter serves both loops. If login needs two attempts, sync gets one; if login
		// fails three times, the sync loop never starts because the counter is already 3.
		int intentos = 0;
		boolean llamadoLoginExitoso = false;
		boolean llamadoSyncExitoso = false;
		// Stays empty until a login body is accepted.
		String idsession = "";

		// Login
		while (!llamadoLoginExitoso && intentos < 3) {
			try {
				// The URI is read again on each attempt, so a property change takes effect on the
				// next retry.
				baseuri = GenArchivosPropertiesConfigurator.getInstance()
						.getValorPropiedad("ruta.servico.web.allus");

				// A new Jersey client is created for every attempt and is not reused across
				// attempts.
				Client client = Client.create();
				WebResource webResource = client.resource(baseuri);

				String metodo = GenArchivosPropertiesConfigurator
						.getInstance().getValorPropiedad(
								"metodo.login.Allus");

				String usuario = GenArchivosPropertiesConfigurator
						.getInstance().getValorPropiedad("usuario.ws.Allus");

				String clave = GenArchivosPropertiesConfigurator.getInstance()
						.getValorPropiedad("clave.ws.Allus");

				// Builds a form-encoded body where each configured value passes through codificar,
				// so characters such as & or = in the password cannot split the parameter list.
				StringBuilder input = new StringBuilder();
				input.append("method=");
				input.append(codificar(metodo));
				input.append("&user_auth[user_name]=");
				input.append(codificar(usuario));
				input.append("&user_auth[password]=");
				input.append(codificar(clave));
				input.append("&user_auth[encryption]=PLAIN");

				ClientResponse response = webResource
						.accept("application/x-www-form-urlencoded")
						.type("application/x-www-form-urlencoded")
						.post(ClientResponse.class, input.toString());

				// A non-200 status is turned into an exception so that the catch below counts it
				// as a failed attempt.
				if (response.getStatus() != 200) {
					throw new RuntimeException("Failed : HTTP error code : "
							+ response.getStatus());
				} else {
					// The flag is set only after the body confirms the login and the session id
					// has been read; any other body counts as a failed attempt.
				}

				String output = response.getEntity(String.class);

				// The body is treated as newline-separated lines, and the third and fourth lines
				// are read by fixed character offsets. A body with fewer than four lines, or
				// shorter lines, raises an index exception that counts as a failed attempt.
				String[] vector = output.split("\n");

				String resp = vector[2];

				// Login is accepted only when the third line, from index 13 onward, is exactly
				// "1".
				if (resp.substring(13, vector[2].length()).equals("1")) {
					// Nos interesa obtenre el idsession que nos sirve para el llamado
					idsession = vector[3].substring(12, vector[3].length());
					llamadoLoginExitoso = true;

				} else {
					// On a rejected login, the fourth line from index 13 is logged as the
					// service's message before the attempt is failed.
					logger.error(vector[3].substring(13, vector[3].length()));
					throw new RuntimeException("Login fallido en el servicio de ALLUS");
				}

			} catch (Exception e) {
				// Every exception type lands here, including HTTP errors, parse index errors and
				// the rejected-login exception. For example, three failures in a row leave
				// intentos at 3 and the notification is sent exactly once.
				intentos++;
				logger.error("Error de comunicacion con el servicio de ALLUS");
				if (intentos == 3 && !llamadoLoginExitoso) {
					this.notificarFalloCreacionEdicionApteAllus(pAportanteDTO, e);
				}
			}
		}

		// syncCuenta
		while (!llamadoSyncExitoso && intentos < 3) {
			// Each sync attempt rebuilds the client and the whole body; the body combines the
			// method, the session id and the account fields.
			try {
				baseuri = GenArchivosPropertiesConfigurator.getInstance()
						.getValorPropiedad("ruta.servico.web.allus");

				Client client = Client.create();
				WebResource webResource = client.resource(baseuri);

				String metodoSync = GenArchivosPropertiesConfigurator
						.getInstance().getValorPropiedad(
								"metodo.sincronizacion.Apte.Allus");

				StringBuilder input = new StringBuilder();
				input.append("method=");
				input.append(codificar(metodoSync));
				input.append("&idsession=");
				input.append(codificar(idsession));

				// generarCadenaSyncCuenta returns Object, so String.valueOf turns it into the text
				// of the &cuenta[...] pairs, each already starting with '&'.
				String datosAportante = String
						.valueOf(this.generarCadenaSyncCuenta(pAportanteDTO));

				input.append(datosAportante);

				ClientResponse response = webResource
						.accept("application/x-www-form-urlencoded")
						.type("application/x-www-form-urlencoded")
						.post(ClientResponse.class, input.toString());

				// The sync flag is set on any 200 status before the body is parsed. If parsing
				// then throws, intentos still increases, but the loop stops because the flag is
				// already true.
				if (response.getStatus() != 200) {
					throw new RuntimeException("Failed : HTTP error code : "
							+ response.getStatus());
				} else {
					llamadoSyncExitoso = true;
				}

				String output = response.getEntity(String.class);

				String[] vector = output.split("\n");

				String resp = vector[2];

				// The service's result is only logged. A reply other than "1" causes no retry and
				// no notification.
				if (resp.substring(13, vector[2].length()).equals("1")) {
					logger.info(vector[3].substring(13, vector[3].length()));

				} else {
					logger.error(vector[3].substring(13, vector[3].length()));
				}

			} catch (Exception e) {
				intentos++;
				logger.error("Error de comunicacion con el servicio de ALLUS");
				// Sync failures notify only on the attempt that brings the shared counter to 3.
				if (intentos == 3 && !llamadoSyncExitoso) {
					this.notificarFalloCreacionEdicionApteAllus(pAportanteDTO, e);
				}
			}
		}

	}

	/**
	 * Genera la cadena con los datos del aportante que se enviaran para
	 * sincronizarlo en ALLUS.
	 * 
	 * @param pAportanteDTO
	 *            aportanteDTO
	 * @return cadena respuesta.
	 * @throws ApplicationException
	 *             ae.
	 */
	private Object generarCadenaSyncCuenta(AportanteDTO pAportanteDTO)
			throws ApplicationException {

		// Each field is appended as &cuenta[name]=value and left out when its source is null or
		// its lookup finds nothing, so the receiver sees only the fields that are present.
		StringBuilder respuesta = new StringBuilder();

		// Para el tipo de aportante 2 se envian nombre y apellido
		if (!pAportanteDTO.getIdTipoAportante().equals(TipoAportantesType.INDEPENDIENTE.getIdTpAportante())) {
			// For any type other than independent, only the name is sent, as the business name.
			if (pAportanteDTO.getNombreAportante() != null) {
				respuesta.append("&cuenta[cuen_nombre_razonsocial]=");
				respuesta.append(codificar(pAportanteDTO.getNombreAportante()));
			}

		} else {
			// For independents, name and surname are joined with a space. String concatenation
			// turns a null surname into the text "null", so "Ana" becomes "Ana null".
			if (pAportanteDTO.getNombreAportante() != null) {
				respuesta.append("&cuenta[cuen_nombre_razonsocial]=");
				respuesta.append(codificar(pAportanteDTO.getNombreAportante()
						+ " "
						+ pAportanteDTO.getApellidoAportante()));
			}
		}

		// The identification type is looked up by primary key, and only its code for the external
		// service is sent; a missing record or a null code omits the field.
		OracleTipoIdentificacionDAO oracleTipoIdentificacionDAO = new OracleTipoIdentificacionDAO(
				getConnection());
		TipoIdentificacionVO tipoIdentificacionVO = new TipoIdentificacionVO();
		tipoIdentificacionVO
				.setIdSoiTpIdentificacion(pAportanteDTO.getTipoIdentificacion());

		tipoIdentificacionVO = oracleTipoIdentificacionDAO
				.findByPk(tipoIdentificacionVO);

		if (tipoIdentificacionVO != null
				&& tipoIdentificacionVO.getCodTpIdenAllus() != null) {
			respuesta.append("&cuenta[cuen_tipo_documento]=");
			respuesta.append(codificar(tipoIdentificacionVO.getCodTpIdenAllus()));
		}

		// Contact and location fields are copied directly from the DTO, each guarded by its own
		// null check.
		if (pAportanteDTO.getNumeroIdentificacion() != null) {
			respuesta.append("&cuenta[cuen_numero_documento]=");
			respuesta.append(codificar(pAportanteDTO.getNumeroIdentificacion()));
		}

		if (pAportanteDTO.getTelefonoAportante() != null) {
			respuesta.append("&cuenta[cuen_telefono_fijo]=");
			respuesta.append(codificar(pAportanteDTO.getTelefonoAportante()));
		}

		if (pAportanteDTO.getCelularAportante() != null) {
			respuesta.append("&cuenta[cuen_telefono_celular]=");
			respuesta.append(codificar(pAportanteDTO.getCelularAportante()));
		}

		if (pAportanteDTO.getFaxAportante() != null) {
			respuesta.append("&cuenta[cuen_fax]=");
			respuesta.append(codificar(pAportanteDTO.getFaxAportante()));
		}

		if (pAportanteDTO.getCorreo() != null) {
			respuesta.append("&cuenta[cuen_email]=");
			respuesta.append(codificar(pAportanteDTO.getCorreo()));
		}

		if (pAportanteDTO.getDireccionAportante() != null) {
			respuesta.append("&cuenta[cuen_direccion]=");
			respuesta.append(codificar(pAportanteDTO.getDireccionAportante()));
		}

		if (pAportanteDTO.getCodDepartamentoAportante() != null) {
			respuesta.append("&cuenta[cuen_departamento]=");
			respuesta.append(codificar(pAportanteDTO.getCodDepartamentoAportante()));
		}

		if (pAportanteDTO.getCodMunicipioAportante() != null) {
			respuesta.append("&cuenta[cuen_ciudad]=");
			respuesta.append(codificar(pAportanteDTO.getCodMunicipioAportante()));
		}

		OracleClaseAportanteDAO oracleClaseAportanteDAO = new OracleClaseAportanteDAO(getConnection());
		ClaseAportanteVO claseAportanteVO = new ClaseAportanteVO();
		claseAportanteVO.setIdSoiClaseAportante(pAportanteDTO
				.getIdClaseAportante());

		claseAportanteVO = oracleClaseAportanteDAO.findByPk(claseAportanteVO);

		// The contributor class is appended whenever the record is found, without checking the
		// code itself for null.
		if (claseAportanteVO != null) {
			respuesta.append("&cuenta[cuen_clase_aportante]=");
			respuesta.append(codificar(claseAportanteVO.getCodigo()));
		}

		OracleActividadEconomicaDAO oracleActividadEconomicaDAO = new OracleActividadEconomicaDAO(
				getConnection());
		ActividadEconomicaVO actividadEconomicaVO = new ActividadEconomicaVO();
		actividadEconomicaVO.setIdSoiActividadEcon(pAportanteDTO
				.getActividadEconomica());

		actividadEconomicaVO = oracleActividadEconomicaDAO
				.findByPk(actividadEconomicaVO);

		if (actividadEconomicaVO != null) {
			respuesta.append("&cuenta[cuen_actividad_economica]=");
			// The activity is sent as code and display name joined by a hyphen, so code "A1" with
			// name "X" becomes "A1-X" before encoding.
			respuesta
					.append(codificar(actividadEconomicaVO.getCodigo()
							+ "-"
							+ actividadEconomicaVO.getNombreMostrar()));
		}

		OracleTipoAportanteDAO oracleTipoAportanteDAO = new OracleTipoAportanteDAO(getConnection());
		TipoAportanteVO tipoAportanteVO = new TipoAportanteVO();
		tipoAportanteVO.setIdSoiTpAportante(pAportanteDTO.getIdTipoAportante());

		tipoAportanteVO = oracleTipoAportanteDAO.findByPk(tipoAportanteVO);

		// Like the other lookups, the contributor type is sent only when the record exists and
		// carries a code for the external service.
		if (tipoAportanteVO != null
				&& tipoAportanteVO.getCodTpApteAllus() != null) {
			respuesta.append("&cuenta[cuen_tipo_aportante]=");
			respuesta.append(codificar(tipoAportanteVO.getCodTpApteAllus()));
		}

		if (pAportanteDTO.getTipoPersona() != null) {
			respuesta.append("&cuenta[cuen_tipo_persona]=");
			respuesta.append(codificar(pAportanteDTO.getTipoPersona()));
		}

		// Both contribution flags always share one value: 1 gives SI for both, any other non-null
		// value gives NO for both, and null omits both.
		if (pAportanteDTO.getAporteMinEdu() != null) {
			if (pAportanteDTO.getAporteMinEdu().equals(1)) {
				respuesta.append("&cuenta[cuen_aportes_esap]=SI");
				respuesta.append("&cuenta[cuen_aportes_ministerio]=SI");
			} else {
				respuesta.append("&cuenta[cuen_aportes_esap]=NO");
				respuesta.append("&cuenta[cuen_aportes_ministerio]=NO");
			}
		}

		OracleTpEmpresaDAO oracleTpEmpresaDAO = new OracleTpEmpresaDAO(getConnection());
		TpEmpresaVO tpEmpresaVO = new TpEmpresaVO();
		tpEmpresaVO.setIdSoiTpEmpresa(pAportanteDTO.getTipoEmpresa());

		tpEmpresaVO = oracleTpEmpresaDAO.findByPk(tpEmpresaVO);

		if (tpEmpresaVO != null && tpEmpresaVO.getCodTpEmpresaAllus() != null) {
			respuesta.append("&cuenta[cuen_tipo_empresa]=");
			respuesta.append(codificar(tpEmpresaVO.getCodTpEmpresaAllus()));
		}

		// The two consent flags are always sent, as 1 or 0, because they come from boolean getters
		// with no null case.
		if (pAportanteDTO.isInfoViaCorreo()) {
			respuesta.append("&cuenta[cuen_autoriza_envio_email]=1");
		} else {
			respuesta.append("&cuenta[cuen_autoriza_envio_email]=0");
		}

		if (pAportanteDTO.isInfoViaCelular()) {
			respuesta.append("&cuenta[cuen_autoriza_envio_sms]=1");
		} else {
			respuesta.append("&cuenta[cuen_autoriza_envio_sms]=0");
		}

		OracleTipoAccionDAO oracleTipoAccionDAO = new OracleTipoAccionDAO(
				getConnection());
		TipoAccionVO tipoAccionVO = new TipoAccionVO();
		tipoAccionVO.setIdSoiTpAccion(pAportanteDTO.getTipoAccion());

		tipoAccionVO = oracleTipoAccionDAO.findByPk(tipoAccionVO);

		if (tipoAccionVO != null && tipoAccionVO.getCodTpAccionAllus() != null) {
			respuesta.append("&cuenta[cuen_tipoaccion]=");
			respuesta.append(codificar(tipoAccionVO.getCodTpAccionAllus()));
		}

		// Resolved through the enum rather than a DAO; a null result omits the financial-entity
		// field.
		TipoPersonaEntidadFinancieraType tipoPersonaFinanciera = TipoPersonaEntidadFinancieraType
				.getTipoPersonaEntidadFinanciera((pAportanteDTO
						.getIdTipoPersonaFinanciera()));

		if (tipoPersonaFinanciera != null) {
			respuesta.append("&cuenta[cuen_tipo_aportante_entidad_financ]=");
			respuesta.append(codificar(tipoPersonaFinanciera.getCodParaAllus()));
		}

		return respuesta.toString();
	}

	/**
	 * Codifica un valor para el cuerpo application/x-www-form-urlencoded.
	 *
	 * @param valor
	 *            valor a codificar.
	 * @return valor codificado.
	 */
	private static String codificar(final Object valor) {
		// String.valueOf makes a null argument encode as the text "null". Spaces become '+' and
		// non-ASCII characters become UTF-8 percent escapes, so "Ana María" encodes to
		// "Ana+Mar%C3%ADa".
		try {
			return URLEncoder.encode(String.valueOf(valor), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// UTF-8 support is required by the Java platform, so this branch only turns the
			// checked exception into an unchecked one.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Notificar fallo en la creación o edición del apte en allus.
	 *
	 * @param pAportanteDTO
	 *            the aportante DTO
	 * @param pException
	 *            the exception
	 * @throws ApplicationException
	 *             the application exception
	 */
	private void notificarFalloCreacionEdicionApteAllus(
			final AportanteDTO pAportanteDTO, final Exception pException)
			throws ApplicationException {

		// Holds the placeholder values for the email template: operacion, tpIdAportante,
		// numIdAportante, trazaError and correoSoporte.
		Map<String, String> parametrosReemplazo;
		parametrosReemplazo = new HashMap<String, String>();

		// The template and sender come from a factory keyed by the property id of the matching
		// EnvioEmailType, chosen by whether the contributor was being edited or created.
		EmailConnection emailConnection = null;
		// Obtener el correo a enviar

		if (pAportanteDTO.isEnEdicion()) {
			// para la edici&oacute;n
			emailConnection = EmailConnectionFactory
					.getEmailConnection(EnvioEmailType.PROCESO_ERROR_ACTUALIZACION_APTE_ALLUS
							.getIdPropiedad());
		} else {
			// Para la creaci&oacute;n
			emailConnection = EmailConnectionFactory
					.getEmailConnection(EnvioEmailType.PROCESO_ERROR_CREACION_APTE_ALLUS
							.getIdPropiedad());
		}

		// The support address comes from a general parameter; if the parameter is not found, the
		// template receives null for correoSoporte.
		String correoSoporte = null;
		ConfiguracionGeneralConsultaCoherence configuracionGeneralConsultaCoherence = new ConfiguracionGeneralConsultaCoherence();
		ParametroDTO parametroCorreo = configuracionGeneralConsultaCoherence.consultarParametro(
				ParametrosType.CORREO_SOPORTE_ACTIVACION_USUARIO.getIdSoiParametro(), null);
		if (parametroCorreo != null) {
			correoSoporte = parametroCorreo.getValorCadena();
		}

		// Cargar información del aportante
		TipoIdentificacionType tipoIdentificacionType = TipoIdentificacionType
				.getTipoIdentificacionXId(pAportanteDTO
						.getTipoIdentificacion());

		// The operation wording uses HTML entities, the same as the other literal text in this
		// class.
		if (pAportanteDTO.isEnEdicion()) {
			parametrosReemplazo
					.put("operacion",
							"actualizaci&oacute;n");
		} else {
			parametrosReemplazo.put("operacion",
					"creaci&oacute;n");
		}

		parametrosReemplazo.put(
				"tpIdAportante",
				tipoIdentificacionType.getCodTpIdentificacion());
		parametrosReemplazo.put(
				"numIdAportante",
				pAportanteDTO.getNumeroIdentificacion());

		// Only the exception's toString, meaning its class and message, goes into the email, not
		// its stack trace.
		parametrosReemplazo.put("trazaError",
				pException.toString());
		parametrosReemplazo.put(
				"correoSoporte", correoSoporte);

		// The template is filled before the recipients are known, so the text is built even when
		// no mail is sent.
		String mensajeEnviarMail = emailConnection.getText(parametrosReemplazo);

		ArrayList<String> direccionesDestino = new ArrayList<String>();

		// Recipients arrive as one semicolon-separated string; each part is trimmed, so "a; b"
		// yields "a" and "b".
		String destinos = this.obtenerDierccionesDestino();

		// A null recipient string means no email is sent and nothing is logged.
		if (destinos != null) {

			String[] direccionesEnvioMail = destinos
					.split(";");
			for (int i = 0; i < direccionesEnvioMail.length; i++) {
				direccionesDestino.add(direccionesEnvioMail[i].trim());
			}

			emailConnection.sendMail(mensajeEnviarMail, direccionesDestino,
					null);
		}
	}

	/**
	 * obtiene los correos a los cuales se les debe enviar la notificacion en el
	 * caso de un error en la actualizacion de los aportantes en Allus.
	 * 
	 * @return correos destino.
	 */
	private String obtenerDierccionesDestino() {
		// Builds the query object on the shared connection to read the configured notification
		// addresses as a single string.
		OracleAportanteROE oracleAportanteROE = new OracleAportanteROE(
				getConnection());
		return oracleAportanteROE.obtenerCorreosActualizacionAllus();
	}
}
