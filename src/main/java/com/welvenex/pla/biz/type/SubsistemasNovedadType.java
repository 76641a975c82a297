package com.welvenex.pla.biz.type;

import java.io.Serializable;

/**
 * Subsistemas a los que aplica una novedad de ingreso (ING) o retiro (RET): X todos, R riesgos,
 * P pensi&oacute;n, C caja de compensaci&oacute;n.
 */
public enum SubsistemasNovedadType implements Serializable {

	/**
	 * Both codes are equal for every constant, but lookup goes only by the database code.
	 */
	TODOS("X", "X"),
	RIESGO("R", "R"),
	PENSION("P", "P"),
	CCF("C", "C");

	/** C&oacute;digo en el archivo plano. */
	private final String codigoArchivoNovedad;
	/** C&oacute;digo en SOI_PLANILLA_CZTE_NV.CODIGO_TP_NOVEDAD. */
	private final String codigoBaseDatosNovedad;

	private SubsistemasNovedadType(String codigoArchivoNovedad, String codigoBaseDatosNovedad) {
		this.codigoArchivoNovedad = codigoArchivoNovedad;
		this.codigoBaseDatosNovedad = codigoBaseDatosNovedad;
	}

	public String getCodigoArchivoNovedad() {
		return codigoArchivoNovedad;
	}

	public String getCodigoBaseDatosNovedad() {
		return codigoBaseDatosNovedad;
	}

	/**
	 * @return el subsistema con ese c&oacute;digo de base de datos, o null
	 */
	public static SubsistemasNovedadType getSubsistemaNovedadTypeByCodigoBD(String codigoBD) {
		for (SubsistemasNovedadType tipo : values()) {
			// A null code compares as null and matches nothing, so it returns null. After trimming
			// the match is case-sensitive, so "x" finds no subsystem.
			if (tipo.getCodigoBaseDatosNovedad().equals(codigoBD == null ? null : codigoBD.trim())) {
				return tipo;
			}
		}
		return null;
	}
}
