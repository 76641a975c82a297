package com.welvenex.cfg.biz.mngr;

import com.welvenex.cfg.biz.RefrescoCachesSvc;
import com.welvenex.cfg.biz.model.CacheRefrescableVO;
import com.welvenex.cfg.biz.model.CacheServidorVO;
import com.welvenex.cfg.biz.transfer.CacheRefrescableSvrDTO;
import com.raltetix.common.crypto.Encrypter;
import com.raltetix.common.crypto.JCEEncrypter;
import com.raltetix.common.exceptions.EncryptionException;
import com.raltetix.common.jee.jndi.JNDIContextFactory;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.ExceptionMessage;
import com.raltetix.exception.factory.ExceptionManagerFactory;
import com.raltetix.exception.manager.ExceptionManager;
import com.sun.jersey.api.client.Client;
import com.sun.jersey.api.client.WebResource;
import com.sun.jersey.api.representation.Form;

import commonj.timers.Timer;
import commonj.timers.TimerListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.ws.rs.core.MediaType;

import org.apache.log4j.Logger;
import com.welvenex.cfg.biz.exception.ConfiguracionGeneralExceptionCodes;

/**
 * Clase que implementa un listener propio de commonJ que permite establecer las
 * acciones a realizar cuando se invoque el callback del timer
 * 
 * 
 */
public class RefrescoCachesTimerListener implements TimerListener {

	/**
	 * Logger de la clase.
	 */
	private static final Logger logger = Logger
			.getLogger(RefrescoCachesTimerListener.class.getName());

	/**
	 * Información del cache a refrescar.
	 */
	private CacheRefrescableVO cache;

	/**
	 * El usuario que solicita el refresco del cache
	 */
	private String usuarioSolicitaRefresco;

	/**
	 * Fecha en la cual se solicita el refresco
	 */
	private Calendar fechaSolicitudRefresco;

	/**
	 * IP desde el cual se solicita el refresco
	 */
	private String ipRefresco;

	/**
	 * Información de los servidores en los cuales se realiza el refresco del
	 * cache
	 */
	private Collection<CacheRefrescableSvrDTO> servidoresRefresco;

	/**
	 * Objeto que permite formatear fechas.
	 */
	private SimpleDateFormat formateador = new SimpleDateFormat(
			"dd/MM/yyyy HH:mm");

	/**
	 * Prefijo utilizado para identificar las contraseñas encriptadas
	 */
	private static final String VALUE_CRYPTO_PREFIX = "{ENC}";

	/**
	 * Constructor que recibe la información necesaria para realizar el refresco
	 * del cache.
	 * 
	 * @param cache
	 *            Información del cache.
	 * @param servidores
	 *            Información de los servidores a refrescar
	 * @param usuario
	 *            Usuario que solicita el refresco
	 * @param fechaSolicitud
	 *            Fecha de solcitud del refresco
	 * @param ip
	 *            IP en la cual se realizó la solicitud.
	 */
	public RefrescoCachesTimerListener(CacheRefrescableVO cache,
			Collection<CacheRefrescableSvrDTO> servidores, String usuario,
			Calendar fechaSolicitud, String ip) {

		this.cache = cache;
		this.fechaSolicitudRefresco = fechaSolicitud;
		this.ipRefresco = ip;
		this.usuarioSolicitaRefresco = usuario;
		this.servidoresRefresco = servidores;
	}

	/**
	 * Método llamado por el API de commonJ para realizar acciones cuando se
	 * llama el callback del timer
	 * 
	 * @param timer
	 *            Timer que indica cuando se realiza esta acción
	 * */
	@Override
	public void timerExpired(Timer timer) {
		// fechaSolicitudRefresco must be set, or the second log line throws; that
		// NullPointerException is outside the try and escapes the timer callback.
		logger.debug("Inicio refresco del cache: " + this.cache.getNombreCache() + " en la fecha: "
				+ formateador.format(new Date()));

		logger.debug("Refresco solicitado por: " + this.usuarioSolicitaRefresco
				+ " en la fecha: "
				+ formateador.format(fechaSolicitudRefresco.getTime()));

		// Every failure is logged and swallowed so that a failing refresh does not propagate out
		// of the timer callback.
		try {
			refrescarCache();

		} catch (ApplicationException appExc) {
			ExceptionManager exceptionManager = null;
			ExceptionMessage exceptionMessage = null;

			exceptionManager = ExceptionManagerFactory.getInstance().create();
			exceptionMessage = exceptionManager.manejarException(appExc);

			logger.error("Ocurrio el siguiente error refrescando el cache: "
					+ exceptionMessage.getCodigo() + ": "
					+ exceptionMessage.getMensaje());
			logger.error(exceptionMessage, appExc);
			
		} catch (Throwable thr) {
			logger.error("Ocurrio un error inesperado refrescando el cache: " + this.cache.getNombreCache(), thr);
		}

	}

	/**
	 * Método que realiza el refresco del cache en los servidores mediante una
	 * petición HTTP a cada uno.
	 * 
	 * @throws ApplicationException
	 */
	public void refrescarCache() throws ApplicationException {
		// Itera sobre cada servidor
		for (CacheRefrescableSvrDTO servidor : servidoresRefresco) {
			
			try {
				
				// One Jersey client per server; a failure on one server is logged and the loop
				// continues with the rest.
				Client client = Client.create();
				WebResource webResource = client.resource(servidor.getUrl());
				// The stored clave is sent as given in the form body of a POST, not in the URL,
				// without going through obtenerClaveDesencriptada.
				Form parametros = new Form();
				parametros.add("idCache", String.valueOf(cache.getIdSoiCacheRefrescable()));
				parametros.add("idServer", String.valueOf(servidor.getIdSoiCacheServidor()));
				parametros.add("user", servidor.getUsuario());
				parametros.add("password", servidor.getClave());
				webResource.type(MediaType.APPLICATION_FORM_URLENCODED_TYPE).post(String.class, parametros);
						
			} catch (Exception e) {
				logger.error("No es posible refrescar el cache en el servidor " + servidor.getUrl(), e);
			}
		}
		
			

	}

	/**
	 * Medodo que obtiene la inicialización del servicio remoto por EJB utilizando el mecanimo de JNDI.
	 *
	 * @param servidor
	 *            Información del servidores al cual se le va a realizar el refresco del cache
	 * @return Servicio remoto de refresco de caches
	 * @throws ApplicationException
	 */
	private RefrescoCachesSvc obtenerServicioRefresco(CacheRefrescableSvrDTO servidor) throws ApplicationException {

		String claveDesencriptada = null;
		String claveEnVo = null;
		String claveEncriptada = null;
		Context ctx = null;
		StringBuilder beanLookup = new StringBuilder();
		boolean estaClaveEncriptada = false;


		try {
			//Si la contraseña ya esta encriptada se desencripta
			claveEnVo = servidor.getClave();
			// A key without the {ENC} prefix comes back unchanged, so an equal result means the
			// stored key was in plain text.
			claveDesencriptada = obtenerClaveDesencriptada(servidor.getClave());
			estaClaveEncriptada = !claveDesencriptada.equals(claveEnVo);
			
			ctx = JNDIContextFactory.getRemoteContext(
					servidor.getUrl(), servidor.getUsuario(), claveDesencriptada,
					servidor.getClaseJndiFactory());
			
			// The lookup name has the form RefrescoCachesBean#<fully qualified interface name>.
			beanLookup.append("RefrescoCachesBean").append("#")
					.append(RefrescoCachesSvc.class.getName());
			
			RefrescoCachesSvc svc = (RefrescoCachesSvc) ctx.lookup(beanLookup.toString());
			
			//Si la contraseña no esta ecriptada se guarda en BD.
			if(!estaClaveEncriptada){
				// After a successful lookup, a plain-text key is encrypted and saved with the
				// {ENC} prefix so later calls recognise it as encrypted.
				claveEncriptada = new JCEEncrypter().encriptar(claveDesencriptada, Encrypter.ENCODE_BASE64);
				
				//se le agrega el prefijo
				claveEncriptada = VALUE_CRYPTO_PREFIX + claveEncriptada;
				CacheServidorVO cacheServidorVO = new CacheServidorVO();
				cacheServidorVO.setIdSoiCacheServidor(servidor
						.getIdSoiCacheServidor());
				// The VO carries the old key, but actualizarClaveServidor replaces it with
				// claveEncriptada before updating.
				cacheServidorVO.setClave(servidor.getClave());
				svc.actualizarClaveServidor(cacheServidorVO, claveEncriptada);
			}
			
			return svc;
		} catch (EncryptionException e) {
			throw new ApplicationException(ConfiguracionGeneralExceptionCodes.ERROR_DESENCRIPCION_CLAVE_SVR_REFRESCO_CACHE,
					new Object[] { servidor.getUrl(), cache.getNombreCache() });
		} catch (NamingException ne){
			throw new ApplicationException(ConfiguracionGeneralExceptionCodes.IMPOSIBLE_LOCALIZAR_SERVICIO_REF_CACHE,
					new Object[] { servidor.getUrl(), cache.getNombreCache() });
		}

	}
	
	/**
	 * Método que obtiene la clave desencriptada.
	 *
	 * @param clave Clave a desencriptar
	 * @return Contraseña desencriptada
	 * @throws EncryptionException
	 */
	private String obtenerClaveDesencriptada(String clave) throws EncryptionException{
		if(clave.startsWith(VALUE_CRYPTO_PREFIX)){
			// 5 is the length of "{ENC}", so only the text after the prefix is decrypted. A null
			// clave throws NullPointerException.
			return new JCEEncrypter().desencriptar(clave.substring(5), Encrypter.ENCODE_BASE64);
		}
		return clave;
	}

	/**
	 * @param cache
	 *            the cache to set
	 */
	public void setCache(CacheRefrescableVO cache) {
		this.cache = cache;
	}

	/**
	 * @param usuarioSolicitaRefresco
	 *            the usuarioSolicitaRefresco to set
	 */
	public void setUsuarioSolicitaRefresco(String usuarioSolicitaRefresco) {
		this.usuarioSolicitaRefresco = usuarioSolicitaRefresco;
	}

	/**
	 * @param fechaSolicitudRefresco
	 *            the fechaSolicitudRefresco to set
	 */
	public void setFechaSolicitudRefresco(Calendar fechaSolicitudRefresco) {
		this.fechaSolicitudRefresco = fechaSolicitudRefresco;
	}

	/**
	 * @param ipRefresco
	 *            the ipRefresco to set
	 */
	public void setIpRefresco(String ipRefresco) {
		this.ipRefresco = ipRefresco;
	}
}
