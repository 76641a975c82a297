package com.welvenex.cfg.biz.configuration;

import com.raltetix.common.properties.ConfigFilesProperties;
import com.raltetix.common.properties.EncryptedAndPlainProperties;
import com.raltetix.common.properties.VariableProperties;
import com.raltetix.exception.SystemException;

/**
 * Singleton holding the file-generation properties, loaded once when the class is initialised.
 */
public final class GenArchivosPropertiesConfigurator {
	
	/**
	 * Objeto para contener las propiedades
	 */
	private static final EncryptedAndPlainProperties properties = new EncryptedAndPlainProperties();	
	
	/**
	 * Instancia de GenArchivosPropertiesConfigurator.
	 */
	private static final GenArchivosPropertiesConfigurator INSTANCIA = 
	    new GenArchivosPropertiesConfigurator ();
	
	/**
	 * Propiedad que contiene la ruta del archivo de configuracion
	 * para la generacion de archivos.
	 */
	public static final String RUTA_ARCHIVO_CONFIG_GEN_ARCHIVOS = "archivo.config.genArchivos";
	
	/**
	 * Propiedad que contiene la ruta local
	 * donde se esta generando el archivo.
	 */
	public static final String RUTA_LOCAL_GEN_ARCHIVOS = "ruta.generacion.archivo.noticias";
	
	/**
	 * Propiedad que contiene la ruta local
	 * de archivos zip y error para mensajes masivos.
	 */
	public static final String RUTA_ADJUNTOS_MENSAJES_MASIVOS = "ruta.adjuntos.mensajes.masivos";
	
	/**
	 * Propiedad que contiene la ruta de los correos para mensajes masivos.
	 */
	public static final String RUTA_ARC_CORREOS_MENSAJES_MASIVOS = "ruta.correos.mensajes.masivos";
	
	/** Propiedad que contiene la ruta de archivo de terminos y condiciones. **/
	public static final String RUTA_ARCH_TERMINOS = "ruta.archivo.terminos";
	
	/** Propiedad que contiene la ruta de archivo del proceso cenit dwn. **/
	public static final String RUTA_ARCH_PROCESO_CENIT_DWN = "ruta.archivo.proceso.cenit.dwn";
	
	/** Propiedad que contiene la ruta de archivo de ley 1233. **/
	public static final String RUTA_ARCH_LEY1233 = "ruta.archivo.ley1233";
	
	/** Propiedad que contiene la ruta de archivo de mipymes. **/
	public static final String RUTA_ARCH_MIPYMES = "ruta.archivo.mipymes";
	
	/** Propiedad que contiene la ruta de archivo de clase D. **/
	public static final String RUTA_ARCH_CLASED = "ruta.archivo.clase.d";
	/** Propiedad que contiene el numero de registros que se cargan por transaccion. **/
	public static final String REGISTROS_POR_TRANSACCION_APTE_CLASE_D = "registros.transaccion.apte.clased";
	/** Propiedad que contiene el numero de registros que se cargan por transaccion. **/
	public static final String REGISTROS_POR_TRANSACCION_APTE_MIPYMES = "registros.transaccion.apte.mipymes";
	/** Propiedad que contiene la ruta de archivo de errores del proceso de preliquidacion. **/
	public static final String RUTA_ARCH_ERROR_PROC_PRELIQUI = "ruta.archivo.error.proceso.preliquidacion";
	/** Propiedad que contiene la ruta de archivo de planillas del proceso de preliquidacion. **/
	public static final String RUTA_ARCH_PLNLLAS_PROC_PRELIQUI = "ruta.archivo.planillas.proceso.preliqui";
	/** Propiedad que contiene la ruta de archivo del anexo 6. **/
	public static final String RUTA_ARCH_ANEXO6 = "ruta.archivo.anexo6";
	/** Propiedad que contiene la ruta de archivo de libranzas. **/
	public static final String RUTA_ARCH_LIBRANZAS = "ruta.archivo.libranzas";
	/** Propiedad que contiene la URL del servidor de libranzas. **/
	public static final String URL_SERVIDOR_LIBRANZAS = "url.servidor.libranzas";
	/** Propiedad que contiene el nombre de la hoja del precargue de libranzas. **/
	public static final String NOMBRE_HOJA_LIBRANZAS = "nombre.hoja.precargue.libranzas.info";
	/** Propiedad que contiene la ruta donde se genera el xls de resultado del precargue de libranzas. **/
	public static final String RUTA_GENERAR_XLS_RESULTADO_LIBRANZAS = "ruta.generar.xls.resultado.precargue.libranzas";
	/** Propiedad que contiene la ruta de archivo del proceso de precargue de libranzas. **/
	public static final String RUTA_ARCH_RESULTADO_LIBRANZAS = "ruta.archivo.proceso.precargue.libranzas";
	/** Propiedad que contiene la url del logo administradora. **/
	public static final String RUTA_IMG_LOGO_ADMIN = "ruta.img.admin";
	/** Propiedad que contiene la url del logo operador. **/
	public static final String RUTA_IMG_LOGO_OPERADORES = "ruta.img.operador.logo";
	/** Propiedad que contiene la ruta de la Plantilla pdf eventos planilla. **/
	public static final String RUTA_PLANTILLA_RPT_EVENTOS_PLANILLA = "ruta.plantilla.rpt.eventos.planilla";
	/**
	 * Propiedad que contiene la ruta local de archivos pdf eventos de planilla.
	 */
	public static final String RUTA_GENERAR_RPT_EVENTOS_PLANILLA = "ruta.reporte.eventos.planilla";
	
	/**
	 * Propiedad que contiene la ruta local de archivos pdf del Reporte para las administradoras.
	 */
	public static final String RUTA_GENERAR_RPT_ADMINISTRADORA = "ruta.gen.rpt.admons";
	
	/**
	 * Propiedad que contiene la ruta de la Plantilla para actualizacion APTE.
	 */
	public static final String RUTA_PLANTILLA_ACTUALIZACION_APTE = "ruta.plantilla.actulizacion.apte";
	
	/**
	 * Propiedad que contiene la ruta donde se generan los archivos de consulta actualiacion APTE.
	 */
	public static final String RUTA_GENERAR_ARC_ACTUALIZACION_APTE = "ruta.gen.arc.actulizacion.apte";
	
	/**
	 * Propiedad constante que contiene la URL del servidor REST de libranzas
	 */
	public static final String URL_SERVIDOR_LIBRANZAS_REST = "url.servidor.libranzas.rest";
	
	/**
	 * Propiedad constante que contiene la URL del servidor REST nv de libranzas
	 */
	public static final String URL_SERVIDOR_LIBRANZAS_NV_REST = "url.servidor.libranzas.nv.rest";
	
	/**
	 * Propiedad constante que contiene el nombre del metodo de login
	 * del servicio expuesto de comunicacion con ALLUS
	 */
	public static final String NOMBRE_METODO_LOGIN_ALLUS = "metodo.login.Allus";
	
	/**
	 * Propiedad constante que contiene el usuario del servidor 
	 * expuesto de comunicacion con ALLUS
	 */
	public static final String USUARIO_WS_ALLUS = "usuario.ws.Allus";
	
	/**
	 * Propiedad constante que contiene la clave del servidor 
	 * expuesto de comunicacion con ALLUS
	 */
	public static final String CLAVE_WS_ALLUS = "clave.ws.Allus";
	
	/**
	 * Propiedad constante que contiene el metodo de sincronizacion con ALLUS
	 */
	public static final String NOMBRE_SINCRONIZAR_APT_ALLUS = "metodo.sincronizacion.Apte.Allus";
	
	/**
	 * Propiedad constante que contiene el ruta del servicio expuesto de comunicacion con ALLUS
	 */
	public static final String URL_WEB_SERVICES_ALLUS = "ruta.servico.web.allus";
	
	/**
	 * Propiedad constante que indica si el llamado al servicio expuesto ALLUS esta habilitado.
	 */
	public static final String LLAMADO_SERVICIO_ALLUS_HABILITADO = "llamado.servicio.allus.activo";
	
	
	/**
	 * Propiedad constante que contiene la URL del servidor REST de extension de libranzas
	 */
	public static final String URL_SERVIDOR_LIBRANZAS_EXT_REST = "url.servidor.libranzas.extension.rest";
	

	/**
	 * Carga las propiedades definidas en el archivo de configuracion
	 * para la generacion de archivos.
	 */
	private GenArchivosPropertiesConfigurator () {
		// The path of the generation config file comes from the general config files, under
		// RUTA_ARCHIVO_CONFIG_GEN_ARCHIVOS.
		ConfigFilesProperties props = ConfigFilesProperties.getInstance();
		String ruta = props.getValorPropiedad(RUTA_ARCHIVO_CONFIG_GEN_ARCHIVOS);
		try {
			// Placeholders in the loaded values are replaced only after loading, so variables
			// resolve against the final set.
			properties.load(ruta);
			VariableProperties.getInstance().replaceVariablesValues(properties);
		} catch (Exception fne) {
			// Any load failure aborts class initialisation; later uses of the class then fail with
			// NoClassDefFoundError.
			throw new SystemException (
					  new StringBuilder("Error al intentar archivo de ")
					        .append("configuraci\u00ef\u00bf\u00bdn de procesos cfg: ")
					        .append(ruta)
					        .append(", com.welvenex.cfg.biz.configuration")
					        .append(".GenArchivosPropertiesConfigurator()").toString(), 
					fne);
		}
	}

    /**
     * @return Instancia GenArchivosPropertiesConfigurator
     */
    public static GenArchivosPropertiesConfigurator getInstance () {
        // Built eagerly in the static initialiser, so no locking is needed for concurrent callers.
        return INSTANCIA;
    }
	
	
    /**
     * @param llave llave de la propiedad a buscar.
     * @return el valor de la propiedad.
     */
    public String getValorPropiedad (String llave) {
		// Returns null when the key is absent from the loaded file.
		return properties.getProperty(llave);
	}
}
