package com.welvenex.common.biz.type;

/**
 * Correos configurados en email-config.xml; el id de cada uno es el id del elemento email en ese
 * archivo.
 */
public enum EnvioEmailType {

	/** Aviso de error al actualizar un aportante en Allus. */
	PROCESO_ERROR_ACTUALIZACION_APTE_ALLUS("proceso.error.actualizacion.apte.allus"),

	/** Aviso de error al crear un aportante en Allus. */
	PROCESO_ERROR_CREACION_APTE_ALLUS("proceso.error.creacion.apte.allus");

	/**
	 * Only this string is looked up, so it must match the element id in email-config.xml. The
	 * constant name can change.
	 */
	private String idPropiedad;

	private EnvioEmailType(String idPropiedad) {
		this.idPropiedad = idPropiedad;
	}

	public String getIdPropiedad() {
		return idPropiedad;
	}
}
