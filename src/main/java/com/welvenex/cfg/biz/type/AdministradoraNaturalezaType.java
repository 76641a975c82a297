/*
 * Maps a two-letter nature code of an administradora to one of three constants, each holding that
 * code and a description. getNaturalezaPorCod scans values() in declaration order and returns the
 * first constant whose code equals the argument.
 */
package com.welvenex.cfg.biz.type;

import com.raltetix.exception.SystemException;

import java.io.Serializable;

/**
 * Representa la naturaleza de la administradora PA
 * 
 * 
 */
public enum AdministradoraNaturalezaType implements Serializable {

    PUBLICA("PU", "PUBLICA"),
    PRIVADA("PR", "PRIVADA"),
    MIXTA("MI", "MIXTA");

	private String codigoNaturaleza;

	private String descripcion;

	private AdministradoraNaturalezaType(String codigoNaturaleza, String descripcion) {
		this.codigoNaturaleza = codigoNaturaleza;
		this.descripcion = descripcion;
	}

	public String getCodigoNaturaleza() {
		return codigoNaturaleza;
	}
	
	/**
	 * The comparison is case-sensitive. A null argument matches no code, so a null or unknown code
	 * such as "pu" reaches the SystemException, never a null return.
	 */
	public static AdministradoraNaturalezaType getNaturalezaPorCod(String codNaturaleza) throws SystemException {
		for (AdministradoraNaturalezaType naturaleza : values()) {
			if (naturaleza.getCodigoNaturaleza().equals(codNaturaleza)) {
				return naturaleza;
			}
		}

		throw new SystemException("No existe un codigo de naturaleza: " + codNaturaleza +" en el enumerado AdministradoraNaturalezaType");

	}

	public String getDescripcion() {
		return descripcion;
	}

}
