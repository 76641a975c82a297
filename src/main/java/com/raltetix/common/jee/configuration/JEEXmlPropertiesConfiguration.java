package com.raltetix.common.jee.configuration;

import com.raltetix.common.crypto.Encrypter;
import com.raltetix.common.crypto.JCEEncrypter;
import com.raltetix.common.exceptions.EncryptionException;
import com.raltetix.common.jee.model.JEEResourceDTO;
import com.raltetix.common.jee.model.JNDIConnectionDTO;
import com.raltetix.common.jee.model.JNDIPropertyDTO;
import com.raltetix.common.jee.model.JNDIResourceDTO;
import com.raltetix.common.jee.model.JNDIXmlConfigurationDTO;
import com.raltetix.common.jee.type.JNDIResourceType;
import com.raltetix.common.properties.ConfigFilesProperties;
import com.raltetix.common.properties.VariableProperties;
import com.raltetix.exception.SystemException;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.exolab.castor.mapping.Mapping;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.XMLContext;
import org.xml.sax.InputSource;

/**
 * La clase {@link JEEXmlPropertiesConfiguration} se encarga de leer el archivo de configuracion
 * de JEE (jee-config.xml),
 * cargar sus propiedades en un mapa de propiedades para la acceso rapido a las mismas
 * , encriptar las propiedades
 * designadas a ser encriptadas, , escribir el encriptado en el archivo de configuracion y crear
 * un mapa de los recursos JEE disponibles para un rapido acceso.
 * 
 * Esta clase además utiliza jee-config-mapping.xml para mapear el jee-config.xml a los DTO correspondientes
 */
public class JEEXmlPropertiesConfiguration {

	/**
	 * Nodo raiz del arbol de etquetas del xml.
	 */
	private JNDIXmlConfigurationDTO jndiConfigurationDTO = null;

	/**
	 * Almacenara los recursos JEE existentes en el xml de configuracion.
	 */
	private HashMap<String, JEEResourceDTO> resourcesMap = new HashMap<String, JEEResourceDTO>();
	
	/**
	 * Holds one resource per type, chosen by its "default" property; it is filled by
	 * loadDefaultResourcesByTypeMap.
	 */
	private HashMap<JNDIResourceType, JEEResourceDTO> defaultResByType = new HashMap<JNDIResourceType, JEEResourceDTO>();

	/**
	 * Logger de la clase
	 */
	private final static Logger logger = Logger
			.getLogger(JEEXmlPropertiesConfiguration.class.getName());

	/**
	 * Prefijo para la encriptacion de propiedades.
	 */
	private final static String VALUE_CRYPTO_PREFIX = "{ENC}";

	/**
	 * Unica instancia de la clase.
	 */
	private static JEEXmlPropertiesConfiguration instance = null;
	
	/**
	 * Path completo del archivo de configuracion de jee.
	 */
	private String jeeXMLPath = null;
	
	/**
	 * Path completo del archivo de configuracion para el mapeo.
	 */
	private String mappingXMLPath = "/com/raltetix/common/jee/resource/jee-config-mapping.xml";
	
	/**
	 * Variable que se utiliza en caso de ocurrir un error al cargar las propeidades.
	 * Para poder restaurar el archivo original a su estado anterior.
	 */
	private static JEEXmlBackupHelper backupHelper = null;

	/**
	 * Constructor.
	 */
	private JEEXmlPropertiesConfiguration() {
		super();
	}

	/**
	 * El unico metodo para instanciar {@link JEEXmlPropertiesConfiguration}. La
	 * instancia nueva o es contruida la primera vez que se invoca el metodo /
	 * o poder invocar al metodo de ser una vuelta hecha del patron Singleton.
	 * 
	 * @return La instancia de {@link JEEXmlPropertiesConfiguration}.
	 */
	public static synchronized JEEXmlPropertiesConfiguration getInstance() {

		// Callers are serialized, so only one thread builds and loads the instance. The instance
		// is published only after loading finishes, so a failed load leaves it unset and a later
		// call retries.
		if (instance == null) {
			try {
				JEEXmlPropertiesConfiguration loaded = new JEEXmlPropertiesConfiguration();
				// The order matters. The file is read and backed up first, then encrypted and
				// possibly rewritten, and only then are the maps built, because loadPropertiesMap
				// reads notEncryptedValue, which is filled in during encryptXML.
				loaded.loadConfiguration();
				loaded.encryptXML();
				loaded.buildJeeResourcesMap();
				loaded.loadDefaultResourcesByTypeMap();
				instance = loaded;
				// The backup is removed only after every step has succeeded; until then it is the
				// only copy of the file as it was before it was rewritten.
				if (backupHelper != null) {
					 backupHelper.deleteBackup();
				}
			} catch (SystemException e) {
				// On any SystemException the file on disk is restored from the backup taken in
				// loadConfiguration, so an encryption or write that fails halfway does not leave a
				// half-written configuration. Unchecked exceptions, such as the RuntimeException
				// thrown by the encryption helpers, bypass this restore.
				if (backupHelper != null) {
					backupHelper.recoveryFromBackup();
					//Si se recupero del backup se elimina.
			        backupHelper.deleteBackup();
				}
				throw e;
			}
		}
		return instance;
	}

	public static void main(String[] ars) {

		try {
			String prop = JEEPropertiesConfiguration.getInstance()
					.getValorPropiedad("app.server.context.url");
			System.out.println("Propiedad: " + prop);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Nota: jee-config-mapping.xml es el mapping de jee-config.xml
	 * 
	 */
	private void loadConfiguration() throws SystemException {

		logger
				.debug("<<Cargando el Mapping para parsear la configuracion JEE>>");
		Mapping mapping = new Mapping();
		ConfigFilesProperties props = ConfigFilesProperties.getInstance();
		jeeXMLPath = props
				.getValorPropiedad("archivo.config.xml.jee");
		// The backup is made before anything is parsed or written, so it always holds the file
		// exactly as it was before this load.
		backupHelper = new JEEXmlBackupHelper(jeeXMLPath);
		backupHelper.makeBackup();
		
		try {
			mapping.loadMapping(new InputSource(getClass().getResourceAsStream(
					mappingXMLPath)));

			Unmarshaller unmar = new Unmarshaller(mapping);

			logger
					.debug("<<Iniciando parser del XML de configuracion de JEE>>");
			jndiConfigurationDTO = (JNDIXmlConfigurationDTO) unmar
					.unmarshal(new InputSource(new FileReader(jeeXMLPath)));

			logger.debug("<<Iniciando parser del XML de configuracion de JEE: "
					+ jeeXMLPath + ">>");

		} catch (IOException ioe) {
			throw new SystemException(
					"<<Excepcion de entrada y salida (I/O) cargando la configuracion JEE de: "
							+ jeeXMLPath + ">>", ioe);
		} catch (Exception e) {
			throw new SystemException(
					"<<Excepcion cargando la configuracion JEE de: "
							+ jeeXMLPath + ">>", e);
		}
	}

	/**
	 * Construye el mapa de recursos JEE: resourcesMap.
	 * Sustituye las variables del
	 * application.properties y carga las propiedades de cada recurso a un mapa
	 * auxiliar.
	 * 
	 */
	private void buildJeeResourcesMap() {

		JEEResourceDTO resourceDto = null;

		for (JNDIConnectionDTO conn : jndiConfigurationDTO.getConnections()) {

			// Reemplazamos variables con valores
			// del application.properties
			replaceJNDIUrlVariablesValues(conn);
			
		

			for (JNDIResourceDTO res : conn.getResources()) {
				// construimos un mapa con las propiedades de kada Resource
				loadPropertiesMap(res);

				resourceDto = new JEEResourceDTO(res, conn);
				// Ids are the map key. When two resources share an id, the one read later replaces
				// the earlier one.
				resourcesMap.put(res.getId(), resourceDto);
			}
		}
		
		
		
	}
	
	 private void replaceJNDIUrlVariablesValues(JNDIConnectionDTO jndiConnection) {
		 
		 VariableProperties variableProperties = VariableProperties.getInstance();
		 String newValue = null;
		
				//Reemplazamos variables.
				if( jndiConnection.getContext() != null &&  
					    jndiConnection.getContext().getUrl() != null && 
							 jndiConnection.getContext().getUrl().getValue() != null && variableProperties.containstVariable(jndiConnection.getContext().getUrl().getValue()) ){
					
					// The url value and its plain copy are checked and replaced separately,
					// because after encryption the value may hold ciphertext while
					// notEncryptedValue holds the text that contains the variable.
					newValue = variableProperties.replaceVariableValue(jndiConnection.getContext().getUrl().getValue());
					jndiConnection.getContext().getUrl().setValue(newValue);
					
				}
				
				//Reemplazamos variables en el notEncryptedValue.
				if( jndiConnection.getContext() != null &&  
					    jndiConnection.getContext().getUrl() != null && 
							 jndiConnection.getContext().getUrl().getNotEncryptedValue() != null && variableProperties.containstVariable(jndiConnection.getContext().getUrl().getNotEncryptedValue()) ){
					
					newValue = variableProperties.replaceVariableValue(jndiConnection.getContext().getUrl().getNotEncryptedValue());
					jndiConnection.getContext().getUrl().setNotEncryptedValue(newValue);
					
				}
		
	}

	/**
	 * Indica si alguna propiedad marcada para encriptar aun no tiene el prefijo de encriptado.
	 */
	private boolean mustWriteEncryptedFile() {

		for (JNDIConnectionDTO conn : jndiConfigurationDTO.getConnections()) {

			if (conn.getContext() != null) {

				// The password, user, class factory and url of a context are assumed to be
				// present; a context missing any of them fails here with a NullPointerException.
				if (conn.getContext().getPassword().isEncrypted()) {
					if (!isEncryptedProperty(conn.getContext()
							.getPassword().getValue())) {
						return true;
					}
				}

				if (conn.getContext().getUser().isEncrypted()) {
					if (!isEncryptedProperty(conn.getContext()
							.getUser().getValue())) {
						return true;
					}
				}

				if (conn.getContext().getClassFactory().isEncrypted()) {
					if (!isEncryptedProperty(conn.getContext()
							.getClassFactory().getValue())) {
						return true;
					}
				}

				if (conn.getContext().getUrl().isEncrypted()) {
					if (!isEncryptedProperty(conn.getContext()
							.getUrl().getValue())) {
						return true;
					}
				}

			}

			for (JNDIResourceDTO res : conn.getResources()) {

				for (JNDIPropertyDTO prop : res.getPropertiesList()) {

					if (prop.isEncrypted())
						if (!isEncryptedProperty(prop.getValue())) {
							return true;
						}
				}
			}
		}

		return false;
	}

	/**
	 * Null is treated as not encrypted, so a marked field with no value makes the file count as
	 * needing a rewrite.
	 */
	private boolean isEncryptedProperty(String value) {
		boolean result = false;
		if (value != null) {
			if (value.startsWith(VALUE_CRYPTO_PREFIX)) {
				result = true;
			}
		}
		return result;
	}

	/**
	 * Carga las propiedades de un {@link JNDIResourceDTO} en el mapa
	 * "propertiesMap" de {@link JNDIResourceDTO}
	 * 
	 * @param resource
	 */
	private void loadPropertiesMap(JNDIResourceDTO resource) {
		for (JNDIPropertyDTO prop : resource.getPropertiesList()) {
			// The map is filled with plain values, never with the ciphertext that is stored in the
			// file.
			resource.getPropertiesMap().put(prop.getName(),
					prop.getNotEncryptedValue());

		}
	}

	public JEEResourceDTO getJEEResource(String resourceId) {
		return resourcesMap.get(resourceId);
	}

	public JEEResourceDTO getDefaultResourceByType(JNDIResourceType type) {
		return defaultResByType.get(type);
	}
	
	/**
	 * En caso de habar habido una modificacion por la encriptacion.
	 * Persiste el {@link JNDIXmlConfigurationDTO} al XML original con las
	 * configuraciones encriptadas
	 * 
	 * Nota: En caso de haber modificaciones:
	 *       
	 *       -Evemtualmente encriptamos propiedades designadas
	 * 
	 * @throws SystemException
	 */
	private void encryptXML() throws SystemException {

		logger
				.debug("<<Cargando el Mapping para encriptar el XML de configuracion de JEE>>"
						+ jeeXMLPath);
		Mapping mapping = new Mapping();
		XMLContext xmlContext = new XMLContext();
		Writer writer = null;
		boolean writeEncryptFile = false;

		try {
			
			
			//writeEncryptFile = true significa que se debe reescribir el xml de configuracion
			//porque sufrio modificaciones por la encriptacion.
			writeEncryptFile = mustWriteEncryptedFile();
			
			
			//Se encripta las propiedades marcadas y se mantiene el no encriptado
			//en el atributo notEncryptedValue.
            encryptXMLProperties();

			if (writeEncryptFile) {
				// Creamos el xml context a partir de la
				// de la configuracion xml para luego persistir el objeto
				// serializado.
				logger
						.debug("<<Iniciando encripcion del XML en:" + jeeXMLPath
								+ ">>");
				mapping.loadMapping(new InputSource(getClass()
						.getResourceAsStream(mappingXMLPath)));
				xmlContext.addMapping(mapping);
				// Indentation keeps the rewritten file readable, since it replaces the file that
				// people edit by hand.
				xmlContext.setProperty("org.exolab.castor.indent", true);
				Marshaller marshaller = xmlContext.createMarshaller();
				// FileWriter truncates the configuration file as soon as it is opened. If
				// marshalling fails after this point, only the backup still holds the content.
				writer = new FileWriter(jeeXMLPath);
				marshaller.setWriter(writer);
				// Se escribe toda la configuracion pero encriptando las
				// propiedades "encrypted".
				marshaller.marshal(jndiConfigurationDTO);
				writer.close();
				logger
						.debug("<<Finalizo encripcion y escritura del archivo de configuracion: "
								+ jeeXMLPath + ">>");
			}

		} catch (IOException ioe) {
			throw new SystemException(
					"<<Excepcion de entrada y salida I/O encriptando el xml en: "
							+ jeeXMLPath + ">>", ioe);
		} catch (Exception e) {
			throw new SystemException("<<Excepcion encriptando el xml en: "
					+ jeeXMLPath + ">>", e);
		} finally {
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException ioe) {
					logger.error("<<Error cerrando el archivo: " + jeeXMLPath + ">>", ioe);
				}
			}
		}
	}

	/**
	 * Encripta las propiedades del {@link JNDIXmlConfigurationDTO} que estan marcadas como 
	 * "encrypted=true".
	 */
	private void encryptXMLProperties() {

		for (JNDIConnectionDTO conn : jndiConfigurationDTO.getConnections()) {

			if (conn.getContext() != null) {
				
				//Seteo el valor no encriptado, por ejemplo si tiene una variable o no.
				conn.getContext().getPassword().setNotEncryptedValue(conn.getContext().getPassword().getValue());
				conn.getContext().getClassFactory().setNotEncryptedValue(conn.getContext().getClassFactory().getValue());
				conn.getContext().getUrl().setNotEncryptedValue(conn.getContext().getUrl().getValue());
				conn.getContext().getUser().setNotEncryptedValue(conn.getContext().getUser().getValue());

				if (conn.getContext().getPassword().isEncrypted()) {

					conn.getContext()
							.getPassword()
							.setValue(
									cryptoPropertieValue(conn.getContext()
											.getPassword().getValue()));
					
					// The value is decrypted again right after encrypting it, so notEncryptedValue
					// holds plain text both when the file came in already encrypted and when it
					// came in as plain text.
					conn.getContext()
					.getPassword()
					.setNotEncryptedValue(
							decryptPropertieValue(conn.getContext()
									.getPassword().getValue()));
				}

				if (conn.getContext().getClassFactory().isEncrypted()) {

					conn.getContext()
							.getClassFactory()
							.setValue(
									cryptoPropertieValue(conn.getContext()
											.getClassFactory().getValue()));
					
					conn.getContext()
					.getClassFactory()
					.setNotEncryptedValue(
							decryptPropertieValue(conn.getContext()
									.getClassFactory().getValue()));
				}

				if (conn.getContext().getUrl().isEncrypted()) {

					conn.getContext()
							.getUrl()
							.setValue(
									cryptoPropertieValue(conn.getContext()
											.getUrl().getValue()));
					conn.getContext()
					.getUrl()
					.setNotEncryptedValue(
							decryptPropertieValue(conn.getContext()
									.getUrl().getValue()));
				}

				if (conn.getContext().getUser().isEncrypted()) {

					conn.getContext()
							.getUser()
							.setValue(
									cryptoPropertieValue(conn.getContext()
											.getUser().getValue()));
					conn.getContext()
					.getUser()
					.setNotEncryptedValue(
							decryptPropertieValue(conn.getContext()
									.getUser().getValue()));
				}

			}

			for (JNDIResourceDTO res : conn.getResources()) {

				for (JNDIPropertyDTO prop : res.getPropertiesList()) {
					
					// Same rule as for the context fields: unmarked properties keep their file
					// value as the plain value.
					prop.setNotEncryptedValue(prop.getValue());

					if (prop.isEncrypted()) {
						prop.setValue(cryptoPropertieValue(prop.getValue()));
						prop.setNotEncryptedValue(decryptPropertieValue(prop.getValue()));
					}
				}
			}

		}
	}
	
	/**
	 * Registra por tipo los recursos con la propiedad "default" en "true".
	 */
	private void loadDefaultResourcesByTypeMap(){
		
		logger.debug("---Cargando cache de recursos por defecto----");
		
		for(JEEResourceDTO res : resourcesMap.values()){
			
			// Only the literal "true" counts as the default marker. If several resources of the
			// same type are marked, the one visited last in the HashMap wins, and that order is
			// not defined.
			if(res.getProperty("default") != null && res.getProperty("default").equals("true")){
				logger.debug("---Recurso por defecto:"+res.getResourceId());
				defaultResByType.put(res.getResourceType(),res);
			}
		}
		
		logger.debug("---Finalizo carga de cache de recursos por defecto----");
		
	}

	/**
	 * Encripta propiedad y la devuelve con el prefijo de encriptado.
	 * 
	 * @param value
	 * @return
	 */
	private String cryptoPropertieValue(String value) {

		try {
			// Values that already carry the prefix are returned untouched, so running the load
			// twice over the same file never encrypts a value a second time.
			if (value.startsWith(VALUE_CRYPTO_PREFIX)) {
				return value;
			} else {
				Encrypter enc = new JCEEncrypter();
				String cifrado = enc.encriptar(value,Encrypter.ENCODE_BASE64);
				return VALUE_CRYPTO_PREFIX + cifrado;
			}

		} catch (EncryptionException eex) {
			throw new RuntimeException(
					"<<Error al intentar encriptar propiedad del archivo de configuracion jee-config.xml>> ",eex);
		}

	}
	
	/**
	 * Desencripta la propiedad.
	 * @param value
	 * @return
	 */
	private String decryptPropertieValue(String value) {

		try {

			Encrypter enc = new JCEEncrypter();
			// The 5 skipped characters are the length of the "{ENC}" prefix; the caller passes a
			// value already returned by cryptoPropertieValue, so it always starts with that
			// prefix. Changing VALUE_CRYPTO_PREFIX means changing this offset too.
			String decrypted = enc.desencriptar(value.substring(5,
					value.length()),Encrypter.ENCODE_BASE64);
			return decrypted;

		} catch (EncryptionException eex) {
			throw new RuntimeException(
					"<<Error al intentar desencriptar propiedad del archivo de configuracion jee-config.xml>> ",eex);
		}

	}
}
