/*
 * Groups what one external-user update needs: the contributor-user link, a support-user record, a
 * role, an application, the contributor itself and a collection of branch-user entries. Each field
 * is set and read on its own. Nothing checks that the fields refer to the same contributor.
 */
package com.welvenex.apt.biz.transfer;

import com.welvenex.apt.biz.model.AportanteVO;
import com.welvenex.seg.biz.model.AplicacionVO;
import com.welvenex.seg.biz.model.AportanteUsuarioVO;
import com.welvenex.seg.biz.model.RolVO;
import com.welvenex.seg.biz.model.SoporteUsuarioVO;
import com.raltetix.common.jee.model.CommonDTO;

import java.util.Collection;

public class ActualizacionUsuariosExternosDTO extends CommonDTO {

	private static final long					serialVersionUID		= 1L;

	private AportanteUsuarioVO					aportanteUsuarioVO;
	
	/**
	 * Unlike the other fields, its accessors sit at the end of the class.
	 */
	private SoporteUsuarioVO					soporteUsuarioVO;

	private RolVO								rolVO;

	private AplicacionVO						aplicacionVO;

	private AportanteVO							aportanteVO;

	private Collection<UsuariosExternosFilialesDTO>			usuariosExternosFiliales;

	public AportanteUsuarioVO getAportanteUsuarioVO() {
		return aportanteUsuarioVO;
	}

	public void setAportanteUsuarioVO(AportanteUsuarioVO aportanteUsuarioVO) {
		this.aportanteUsuarioVO = aportanteUsuarioVO;
	}

	public RolVO getRolVO() {
		return rolVO;
	}

	public void setRolVO(RolVO rolVO) {
		this.rolVO = rolVO;
	}

	public AplicacionVO getAplicacionVO() {
		return aplicacionVO;
	}

	public void setAplicacionVO(AplicacionVO aplicacionVO) {
		this.aplicacionVO = aplicacionVO;
	}

	/**
	 * Static accessor for the serialization constant, so it returns 1 whatever the instance state.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public AportanteVO getAportanteVO() {
		return aportanteVO;
	}

	public void setAportanteVO(AportanteVO aportanteVO) {
		this.aportanteVO = aportanteVO;
	}

	public Collection<UsuariosExternosFilialesDTO> getUsuariosExternosFiliales() {
		return usuariosExternosFiliales;
	}

	/**
	 * Stores the reference itself, not a copy, so the caller and this DTO share one collection.
	 */
	public void setUsuariosExternosFiliales(Collection<UsuariosExternosFilialesDTO> usuariosExternosFiliales) {
		this.usuariosExternosFiliales = usuariosExternosFiliales;
	}

	public SoporteUsuarioVO getSoporteUsuarioVO() {
		return soporteUsuarioVO;
	}

	public void setSoporteUsuarioVO(SoporteUsuarioVO soporteUsuarioVO) {
		this.soporteUsuarioVO = soporteUsuarioVO;
	}

	
}
