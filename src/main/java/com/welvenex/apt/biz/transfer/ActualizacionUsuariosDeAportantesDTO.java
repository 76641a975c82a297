/*
 * Bundles a contributor-user link, a user record and a collection of branch-user entries into one
 * CommonDTO so they travel together between layers; the class only stores and returns them.
 */
package com.welvenex.apt.biz.transfer;

import com.welvenex.seg.biz.model.AportanteUsuarioVO;
import com.welvenex.seg.biz.model.UsuarioVO;
import com.raltetix.common.jee.model.CommonDTO;

import java.util.Collection;

public class ActualizacionUsuariosDeAportantesDTO extends CommonDTO {

	private static final long				serialVersionUID			= 1L;

	private AportanteUsuarioVO				aportanteUsuarioVO;

	private UsuarioVO						usuarioVO;

	private Collection<UsuariosExternosFilialesDTO>		usuariosExternosFiliales;

	public AportanteUsuarioVO getAportanteUsuarioVO() {
		return aportanteUsuarioVO;
	}

	public void setAportanteUsuarioVO(AportanteUsuarioVO aportanteUsuarioVO) {
		this.aportanteUsuarioVO = aportanteUsuarioVO;
	}

	public Collection<UsuariosExternosFilialesDTO> getUsuariosExternosFiliales() {
		return usuariosExternosFiliales;
	}

	/**
	 * Keeps the caller's collection reference as given, so later changes to that collection show
	 * through getUsuariosExternosFiliales; null is accepted.
	 */
	public void setUsuariosExternosFiliales(Collection<UsuariosExternosFilialesDTO> usuariosExternosFiliales) {
		this.usuariosExternosFiliales = usuariosExternosFiliales;
	}

	public UsuarioVO getUsuarioVO() {
		return usuarioVO;
	}

	public void setUsuarioVO(UsuarioVO usuarioVO) {
		this.usuarioVO = usuarioVO;
	}
}
