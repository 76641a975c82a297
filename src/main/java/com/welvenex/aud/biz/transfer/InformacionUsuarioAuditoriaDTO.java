/*
 * Serializable holder extending CommonDTO whose accessors store and return fields directly, with
 * no checks, so any field may be null.
 */
package com.welvenex.aud.biz.transfer;

import com.raltetix.common.jee.model.CommonDTO;

/**
 * Usuario, IP y responsable (si lo hay) de una accion que deja rastro de auditoria.
 */
public class InformacionUsuarioAuditoriaDTO extends CommonDTO {

	private static final long serialVersionUID = 1L;

	private String usuario;
	private String ipUsuario;
	/**
	 * Integer rather than int, so an absent document type stays null instead of 0.
	 */
	private Integer idTipoDocumentoResponsable;
	private String numeroDocumentoResponsable;
	private String nombreResponsable;

	public String getUsuario() {
		return usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	public String getIpUsuario() {
		return ipUsuario;
	}

	public void setIpUsuario(String ipUsuario) {
		this.ipUsuario = ipUsuario;
	}

	public Integer getIdTipoDocumentoResponsable() {
		return idTipoDocumentoResponsable;
	}

	public String getNumeroDocumentoResponsable() {
		return numeroDocumentoResponsable;
	}

	public String getNombreResponsable() {
		return nombreResponsable;
	}
}
