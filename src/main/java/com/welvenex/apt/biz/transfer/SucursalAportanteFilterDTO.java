/*
 * Extends PagedFilterDTO with two Long filter values, idSoiAportante and idUsuarioOrigen. Both are
 * null until set, and all paging state comes from the parent class.
 */
package com.welvenex.apt.biz.transfer;

import com.welvenex.common.biz.transfer.PagedFilterDTO;

public class SucursalAportanteFilterDTO extends PagedFilterDTO{

	private static final long serialVersionUID = 1L;
	
	private Long idSoiAportante;
	private Long idUsuarioOrigen;
	
	public Long getIdSoiAportante() {
		return idSoiAportante;
	}
	public void setIdSoiAportante(Long idSoiAportante) {
		this.idSoiAportante = idSoiAportante;
	}
	public Long getIdUsuarioOrigen() {
		return idUsuarioOrigen;
	}
	public void setIdUsuarioOrigen(Long idUsuarioOrigen) {
		this.idUsuarioOrigen = idUsuarioOrigen;
	}
	
	
}
