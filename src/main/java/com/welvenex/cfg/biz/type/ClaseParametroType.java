package com.welvenex.cfg.biz.type;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Each constant pairs a numeric id with a display text; the ids 1 to 3 are what
 * getClaseParametroXId matches against.
 */
public enum ClaseParametroType implements Serializable {
	
	LIQUIDACION_GENERAL(1, "Liquidaci\u00f3n General"),
	
	PAGOS(2, "Pagos"),
	
	SISTEMA(3, "Sistema");
	
	private final Integer idClaseParametro;
	
	private final String desClaseParametro;
	
	ClaseParametroType(Integer idClaseParametro, String desClaseParametro) {
		this.idClaseParametro = idClaseParametro;
		this.desClaseParametro = desClaseParametro;
	}
	
	/**
	 * Obtiene el IdClaseParametro.
	 * 
	 * @return El IdClaseParametro.
	 */
	public Integer getIdClaseParametro() {
		return idClaseParametro;
	}
	
	/**
	 * Obtiene el DesClaseParametro.
	 * 
	 * @return El DesClaseParametro.
	 */
	public String getDesClaseParametro() {
		return desClaseParametro;
	}
	
	/**
	 * Retorna el tipo clase parametro enumerado de acuerdo al enviado.
	 * 
	 * @param idParametro
	 *            - Identificador del parametro.
	 * @return tipo clase parametro asociado
	 */
	public static ClaseParametroType getClaseParametroXId(Integer idParametro) {
		// A null idParametro matches no constant, because the comparison calls equals on the
		// constant's id, not on the argument.
		for (ClaseParametroType claseParametroType : values()) {
			if (claseParametroType.getIdClaseParametro().equals(idParametro)) {
				return claseParametroType;
			}
		}
		
		// Unknown ids yield null, so callers must check the result before dereferencing it.
		return null;
	}
	
	/**
	 * Retorna las clases de paramtros.
	 * 
	 * @return {@code Collection} de {@code ClaseParametroType}.
	 */
	public static Collection<ClaseParametroType> getClasesParametros() {
		// A new list is built on each call, so callers may modify it without affecting other
		// callers or the enum.
		ArrayList<ClaseParametroType> tipos = new ArrayList<ClaseParametroType>();
		for (ClaseParametroType tipo : values()) {
			tipos.add(tipo);
		}
		return tipos;
	}
	
}
