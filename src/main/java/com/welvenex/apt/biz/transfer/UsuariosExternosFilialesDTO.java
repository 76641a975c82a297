package com.welvenex.apt.biz.transfer;

import com.welvenex.apt.biz.model.FilialUsuarioVO;
import com.raltetix.common.jee.model.CommonDTO;

/**
 * Pairs a FilialUsuarioVO with an int action code for one filial-user change.
 */
public class UsuariosExternosFilialesDTO extends CommonDTO
{
	/**
	 * Public and fixed, so serialized instances stay compatible only while the field layout stays
	 * compatible.
	 */
	public static final long serialVersionUID = 1L;

	private FilialUsuarioVO filialUsusario;

	/**
	 * Primitive int, so an unset action reads as 0, never null.
	 */
	private int accion;

	/**
	 * @return the filialUsusario
	 */
	public FilialUsuarioVO getFilialUsusario() {
		return filialUsusario;
	}

	/**
	 * @param filialUsusario the filialUsusario to set
	 */
	public void setFilialUsusario(FilialUsuarioVO filialUsusario) {
		this.filialUsusario = filialUsusario;
	}

	/**
	 * @return the accion
	 */
	public int getAccion() {
		return accion;
	}

	/**
	 * @param accion the accion to set
	 */
	public void setAccion(int accion) {
		this.accion = accion;
	}

}
