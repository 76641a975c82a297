package com.raltetix.common.validator.test.model;

import java.util.Hashtable;

/**
 * Configuración de validación por propiedades: las subclases describen en su constructor los
 * campos requeridos (ruta de propiedad, admite "a.b") y su descripción para los mensajes.
 */
public class ValidatorConfiguration {

	private String objectDescription = null;
	private Hashtable<String, String> columnDescription = new Hashtable<String, String>();
	private Hashtable<String, String> requiredValidator = new Hashtable<String, String>();

	protected void defineColumnDescription(String campo, String descripcion) {
		// Descriptions are optional; a required field without one is reported by its property
		// path.
		columnDescription.put(campo, descripcion);
	}

	protected void addRequiredValidator(String campo) {
		// The key also serves as the value, and only the keys are read. Hashtable rejects a null
		// field name with NullPointerException.
		requiredValidator.put(campo, campo);
	}

	public String getObjectDescription() {
		return objectDescription;
	}

	public Hashtable<String, String> getColumnDescription() {
		return columnDescription;
	}

	public Hashtable<String, String> getRequiredValidator() {
		return requiredValidator;
	}
}
