package com.raltetix.common.jee.model;

import java.io.Serializable;

/**
 * Propiedad de email-config.xml. notEncryptedValue guarda en memoria el valor plano; no se mapea
 * al xml.
 */
public class EmailPropertyDTO implements Serializable, Cloneable {
	private static final long serialVersionUID = 1L;

	private String value;
	private boolean encrypted;
	/**
	 * Filled by EmailXmlPropertiesConfiguration.encryptXML. It equals value for plain properties
	 * and holds the decrypted text for encrypted ones, while value keeps the {ENC} form.
	 */
	private String notEncryptedValue;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public boolean isEncrypted() {
		return encrypted;
	}

	public void setEncrypted(boolean encrypted) {
		this.encrypted = encrypted;
	}

	public String getNotEncryptedValue() {
		return notEncryptedValue;
	}

	public void setNotEncryptedValue(String notEncryptedValue) {
		this.notEncryptedValue = notEncryptedValue;
	}
}
