/*
 * Loads the email configuration XML through Castor into an EmailXmlConfigDTO, encrypts marked
 * properties, and indexes each email and its connection data by email id. getInstance drives the
 * sequence: back up the file, load, encrypt (which may rewrite the file), build the maps, then
 * delete the backup. On a RuntimeException the file is restored from the backup before rethrowing.
 * The singleton is published only after every step succeeds. getEmail then pairs the stored email
 * with its connection and reads the template text from disk.
 */
package com.raltetix.common.jee.configuration;

import com.raltetix.common.crypto.Encrypter;
import com.raltetix.common.crypto.JCEEncrypter;
import com.raltetix.common.exceptions.EncryptionException;
import com.raltetix.common.jee.model.ConnectionDataDTO;
import com.raltetix.common.jee.model.EmailConnectionDTO;
import com.raltetix.common.jee.model.EmailDTO;
import com.raltetix.common.jee.model.EmailPropertyDTO;
import com.raltetix.common.jee.model.EmailVO;
import com.raltetix.common.jee.model.EmailXmlConfigDTO;
import com.raltetix.common.properties.ConfigFilesProperties;
import com.raltetix.common.properties.VariableProperties;
import com.raltetix.common.util.UtilidadesFile;
import com.raltetix.exception.SystemException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.exolab.castor.mapping.Mapping;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.XMLContext;
import org.xml.sax.InputSource;

/**
 * Lee el archivo de configuracion de correos (email-config.xml) con Castor, encripta las
 * propiedades marcadas encrypted="true" (prefijo {ENC}, reescribiendo el archivo) y entrega por id
 * el {@link EmailVO} de cada correo con el texto de su plantilla.
 */
public class EmailXmlPropertiesConfiguration {

	private final static Logger logger = Logger.getLogger(EmailXmlPropertiesConfiguration.class.getName());

	/**
	 * This prefix marks a value that is already encrypted in the file. encryptXML skips values
	 * that start with it, and decryptPropertieValue strips it before decrypting: "{ENC}abc" is
	 * decrypted from "abc".
	 */
	private final static String VALUE_CRYPTO_PREFIX = "{ENC}";

	/**
	 * This is set only at the end of a getInstance call that fully succeeded, so after a failed
	 * load it stays null and the next call tries again.
	 */
	private static EmailXmlPropertiesConfiguration instance = null;

	private String mappingXMLPath = "/com/raltetix/common/jee/resource/email-config-mapping.xml";

	private String emailXMLPath = null;

	private EmailXmlConfigDTO emailConfigDTO = null;

	/**
	 * Correo y datos de conexion por id de correo.
	 */
	private HashMap<String, EmailDTO> emailsMap = new HashMap<String, EmailDTO>();
	/**
	 * Keyed by the same email ids as emailsMap. When an id repeats, the later email and its
	 * connection overwrite the earlier entries in both maps.
	 */
	private HashMap<String, ConnectionDataDTO> connectionsMap = new HashMap<String, ConnectionDataDTO>();

	private EmailXmlPropertiesConfiguration() {
	}

	public static synchronized EmailXmlPropertiesConfiguration getInstance() {
		if (instance == null) {
			EmailXmlPropertiesConfiguration nueva = new EmailXmlPropertiesConfiguration();
			nueva.emailXMLPath = ConfigFilesProperties.getInstance().getValorPropiedad(
					ConfigFilesProperties.RUTA_ARCHIVO_CONFIG_EMAIL_XML);
			// The backup is taken before loading because encryptXML may overwrite the file. The
			// helper copies it to the path plus ".bak".
			JEEXmlBackupHelper backupHelper = new JEEXmlBackupHelper(nueva.emailXMLPath);
			backupHelper.makeBackup();
			try {
				nueva.loadConfiguration();
				nueva.encryptXML();
				nueva.buildEmailsMap();
				backupHelper.deleteBackup();
			} catch (RuntimeException e) {
				// Restoring before rethrowing puts the original file back if a failed rewrite left
				// it partly written. The backup is deleted in both the success and the failure
				// path.
				backupHelper.recoveryFromBackup();
				backupHelper.deleteBackup();
				throw e;
			}
			instance = nueva;
		}
		return instance;
	}

	/**
	 * @return el correo configurado con ese id, o null si no existe.
	 */
	public EmailVO getEmail(String id) {
		EmailDTO emailDTO = emailsMap.get(id);
		// An unknown id returns null without touching the file system.
		if (emailDTO == null) {
			return null;
		}
		EmailVO emailVO = new EmailVO(emailDTO, connectionsMap.get(id));
		// The template is read again on every call, so changes to the template file show up
		// without reloading the configuration.
		File template = new File(emailVO.getRutaTemplates(), emailVO.getNombreTemplate());
		try {
			emailVO.setText(UtilidadesFile.readFile(template).toString());
		} catch (IOException ioe) {
			throw new SystemException("<<Error leyendo la plantilla de correo: " + template + ">>", ioe);
		}
		return emailVO;
	}

	private Mapping loadMapping() throws Exception {
		Mapping mapping = new Mapping();
		mapping.loadMapping(new InputSource(getClass().getResourceAsStream(mappingXMLPath)));
		return mapping;
	}

	private void loadConfiguration() {
		FileReader reader = null;
		try {
			logger.debug("<<Cargando configuracion de correos: " + emailXMLPath + ">>");
			reader = new FileReader(emailXMLPath);
			Unmarshaller unmar = new Unmarshaller(loadMapping());
			emailConfigDTO = (EmailXmlConfigDTO) unmar.unmarshal(new InputSource(reader));
		} catch (Exception e) {
			throw new SystemException("<<Excepcion cargando la configuracion de correos de: " + emailXMLPath + ">>", e);
		} finally {
			cerrar(reader);
		}
	}

	/**
	 * Encripta las propiedades marcadas y, si alguna estaba plana, reescribe el archivo.
	 */
	private void encryptXML() {
		boolean writeEncryptFile = false;
		for (EmailConnectionDTO conn : emailConfigDTO.getConnections()) {
			for (EmailPropertyDTO prop : getProperties(conn)) {
				// Every property gets notEncryptedValue. For properties not marked as encrypted it
				// is simply the value as read.
				prop.setNotEncryptedValue(prop.getValue());
				if (prop.isEncrypted()) {
					// A marked value without the prefix is still plain in the file. It is
					// encrypted and prefixed, and the file is flagged for rewrite. An already
					// prefixed value is left unchanged.
					if (!prop.getValue().startsWith(VALUE_CRYPTO_PREFIX)) {
						writeEncryptFile = true;
						prop.setValue(cryptoPropertieValue(prop.getValue()));
					}
					// This runs in both cases, so every marked property ends up with the plain
					// text in notEncryptedValue. For a value just encrypted, this is a round trip
					// through the new ciphertext.
					prop.setNotEncryptedValue(decryptPropertieValue(prop.getValue()));
				}
			}
		}
		// The file is rewritten only when at least one value was newly encrypted. The whole DTO is
		// marshalled, indented, with the same mapping used for loading.
		if (writeEncryptFile) {
			Writer writer = null;
			try {
				logger.debug("<<Escribiendo configuracion de correos encriptada en: " + emailXMLPath + ">>");
				XMLContext xmlContext = new XMLContext();
				xmlContext.addMapping(loadMapping());
				xmlContext.setProperty("org.exolab.castor.indent", true);
				Marshaller marshaller = xmlContext.createMarshaller();
				writer = new FileWriter(emailXMLPath);
				marshaller.setWriter(writer);
				marshaller.marshal(emailConfigDTO);
			} catch (Exception e) {
				throw new SystemException("<<Excepcion encriptando el xml en: " + emailXMLPath + ">>", e);
			} finally {
				cerrar(writer);
			}
		}
	}

	/**
	 * Reemplaza variables en los valores y arma el mapa de correos por id.
	 */
	private void buildEmailsMap() {
		// Variables are substituted only after encryption and any rewrite, so the file keeps the
		// references and memory holds the resolved values. Both value and notEncryptedValue are
		// replaced.
		VariableProperties variableProperties = VariableProperties.getInstance();
		for (EmailConnectionDTO conn : emailConfigDTO.getConnections()) {
			for (EmailPropertyDTO prop : getProperties(conn)) {
				if (variableProperties.containstVariable(prop.getValue())) {
					prop.setValue(variableProperties.replaceVariableValue(prop.getValue()));
				}
				if (variableProperties.containstVariable(prop.getNotEncryptedValue())) {
					prop.setNotEncryptedValue(variableProperties.replaceVariableValue(prop.getNotEncryptedValue()));
				}
			}
			for (EmailDTO email : conn.getEmails()) {
				emailsMap.put(email.getId(), email);
				connectionsMap.put(email.getId(), conn.getConnectionData());
			}
		}
	}

	/**
	 * Propiedades presentes de la conexion y de sus correos.
	 */
	private ArrayList<EmailPropertyDTO> getProperties(EmailConnectionDTO conn) {
		ArrayList<EmailPropertyDTO> props = new ArrayList<EmailPropertyDTO>();
		ConnectionDataDTO data = conn.getConnectionData();
		// This is a fixed list of connection fields. Null entries are skipped, so the returned
		// list never contains null.
		EmailPropertyDTO[] datos = { data.getTemplatesDir(), data.getUser(), data.getPassword(), data.getServer(),
				data.getServerRequiresAuth(), data.getPort(), data.getProtocol(), data.getServerRequiresTls(),
				data.getServerRequiresSSL(), data.getUseSSL() };
		for (EmailPropertyDTO prop : datos) {
			if (prop != null) {
				props.add(prop);
			}
		}
		for (EmailDTO email : conn.getEmails()) {
			EmailPropertyDTO[] datosCorreo = { email.getTemplateFile(), email.getFromUser(), email.getSubject(), email.getFolder() };
			for (EmailPropertyDTO prop : datosCorreo) {
				if (prop != null) {
					props.add(prop);
				}
			}
		}
		return props;
	}

	private String cryptoPropertieValue(String value) {
		try {
			Encrypter enc = new JCEEncrypter();
			// A new JCEEncrypter is created per call. The result is the prefix followed by the
			// Base64 ciphertext.
			return VALUE_CRYPTO_PREFIX + enc.encriptar(value, Encrypter.ENCODE_BASE64);
		} catch (EncryptionException eex) {
			throw new SystemException("<<Error al intentar encriptar propiedad del archivo de configuracion email-config.xml>> ", eex);
		}
	}

	private String decryptPropertieValue(String value) {
		try {
			Encrypter enc = new JCEEncrypter();
			// Strips the prefix by length. The value is expected to start with it, as encryptXML
			// guarantees.
			return enc.desencriptar(value.substring(VALUE_CRYPTO_PREFIX.length()), Encrypter.ENCODE_BASE64);
		} catch (EncryptionException eex) {
			throw new SystemException("<<Error al intentar desencriptar propiedad del archivo de configuracion email-config.xml>> ", eex);
		}
	}

	private void cerrar(java.io.Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				// nothing to do here.
			}
		}
	}
}
