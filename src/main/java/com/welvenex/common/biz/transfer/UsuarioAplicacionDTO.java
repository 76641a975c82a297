/*
 * Carries where a request comes from (the application id, the user's IP as text and the user id)
 * on top of whatever CommonDTO provides.
 */
package com.welvenex.common.biz.transfer;

import com.raltetix.common.jee.model.CommonDTO;

/**
 * Datos de quien hace la solicitud: aplicacion desde la que llega, usuario e IP de origen.
 */
public class UsuarioAplicacionDTO extends CommonDTO {

	private static final long serialVersionUID = 1L;

	/**
	 * The ids differ in width: the application id is an Integer and the user id a Long.
	 */
	private Integer idSoiAplicacion;
	private String ipUsuarioOrigen;
	private Long idUsuarioOrigen;

	public Integer getIdSoiAplicacion() {
		return idSoiAplicacion;
	}

	public void setIdSoiAplicacion(Integer idSoiAplicacion) {
		this.idSoiAplicacion = idSoiAplicacion;
	}

	public String getIpUsuarioOrigen() {
		return ipUsuarioOrigen;
	}

	public void setIpUsuarioOrigen(String ipUsuarioOrigen) {
		this.ipUsuarioOrigen = ipUsuarioOrigen;
	}

	public Long getIdUsuarioOrigen() {
		return idUsuarioOrigen;
	}

	public void setIdUsuarioOrigen(Long idUsuarioOrigen) {
		this.idUsuarioOrigen = idUsuarioOrigen;
	}
}
