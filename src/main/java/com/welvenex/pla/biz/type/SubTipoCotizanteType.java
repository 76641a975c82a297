/*
 * Lists seven contributor subtypes, each with an Integer id, a string code and a display name. It
 * resolves raw code text to a constant by normalising the text and scanning the constants in
 * declaration order. In every constant the code is the id written without padding.
 */
package com.welvenex.pla.biz.type;

import java.io.Serializable;

/**
 * Subtipos de cotizante de la planilla PILA: id (ID_SOI_SUBTP_COTIZANTE), c&oacute;digo PILA (sin
 * ceros a la izquierda) y nombre.
 */
public enum SubTipoCotizanteType implements Serializable {

	STC_2_INDEPENDIENTE_PENSIONADO_VEJEZ_ACTIVO(2, "2", "INDEPENDIENTE PENSIONADO POR VEJEZ ACTIVO"),
	STC_6_CZTE_PERTENECE_REGIMEN_EXEC_PENSIONES_O_ENT_AUTORIZADAS(6, "6", "COTIZANTE PERTENECIENTE A REGIMEN EXCEPTUADO DE PENSIONES O ENTIDADES AUTORIZADAS"),
	STC_7_COLOMBIANO_RESIDENTE_EN_EL_EXTERIOR(7, "7", "COLOMBIANO RESIDENTE EN EL EXTERIOR"),
	STC_8_EXTRANJERO_NO_OBLIGADO_A_COTIZAR_PENSIONES(8, "8", "EXTRANJERO NO OBLIGADO A COTIZAR A PENSIONES"),
	STC_10_RESIDENTE_EXTERIOR(10, "10", "RESIDENTE EN EL EXTERIOR"),
	STC_11_CONDUCTORES_TAXI(11, "11", "CONDUCTORES DEL SERVICIO PUBLICO DE TRANSPORTE TERRESTRE AUTOMOTOR INDIVIDUAL DE PASAJEROS EN VEHICULOS TAXI"),
	STC_12_CONDUCTORES_TAXI_NO_APORTE_PENSION(12, "12", "CONDUCTORES DE VEHICULOS TAXI NO OBLIGADOS A APORTAR A PENSION");

	private final Integer idSubTpCotizante;
	private final String codSubTpCotizante;
	private final String nombre;

	private SubTipoCotizanteType(Integer idSubTpCotizante, String codSubTpCotizante, String nombre) {
		this.idSubTpCotizante = idSubTpCotizante;
		this.codSubTpCotizante = codSubTpCotizante;
		this.nombre = nombre;
	}

	public Integer getIdSubTpCotizante() {
		return idSubTpCotizante;
	}

	public String getCodSubTpCotizante() {
		return codSubTpCotizante;
	}

	public String getNombre() {
		return nombre;
	}

	/**
	 * @return el subtipo con ese c&oacute;digo (se ignoran espacios y ceros a la izquierda), o null
	 */
	public static SubTipoCotizanteType getSubTipoCotizanteXCod(String codSubTpCotizante) {
		if (codSubTpCotizante == null) {
			return null;
		}
		// Trims the text, then strips leading zeros while keeping the last character, so 007
		// becomes 7 and 000 becomes 0 rather than empty; 0 and any unknown code give null.
		String cod = codSubTpCotizante.trim().replaceFirst("^0+(?=.)", "");
		// Scans values() in order; the seven codes are distinct, so the first match is the only
		// match.
		for (SubTipoCotizanteType tipo : values()) {
			if (tipo.getCodSubTpCotizante().equals(cod)) {
				return tipo;
			}
		}
		return null;
	}
}
