package com.welvenex.seg.biz.transfer;

import com.welvenex.seg.biz.model.AplicacionVO;
import com.welvenex.seg.biz.model.RolVO;
import com.welvenex.seg.biz.type.EstadoUsuarioType;
import com.raltetix.common.jee.model.CommonDTO;

import java.util.Collection;

/**
 * Bundles the user state options with the role and application lists for a single screen.
 */
public class InfoRolAplicacionDTO extends CommonDTO {
	private static final long serialVersionUID = 1L;
	
	private EstadoUsuarioType estadoUsuarioType;
	
	private Collection<EstadoUsuarioType> estados;
	
	/**
	 * Both lists remain null until they are set.
	 */
	private Collection<RolVO> listaRoles;
	
	private Collection<AplicacionVO> listaAplicaciones;
	
	/**
	 * Preloads estados with every user state from EstadoUsuarioType.getEstadosUsuario();
	 * estadoUsuarioType itself stays null.
	 */
	public InfoRolAplicacionDTO() {
		super();
		
		// This local copy is never used and leaves the field untouched.
		EstadoUsuarioType estadoUsuarioType = this.estadoUsuarioType;
		this.estados = EstadoUsuarioType.getEstadosUsuario();
	}

	/**
	 * @return the estadoUsuarioType
	 */
	public EstadoUsuarioType getEstadoUsuarioType() {
		return estadoUsuarioType;
	}

	/**
	 * @param estadoUsuarioType the estadoUsuarioType to set
	 */
	public void setEstadoUsuarioType(EstadoUsuarioType estadoUsuarioType) {
		this.estadoUsuarioType = estadoUsuarioType;
	}

	/**
	 * @return the estados
	 */
	public Collection<EstadoUsuarioType> getEstados() {
		return estados;
	}

	/**
	 * @param estados the estados to set
	 */
	public void setEstados(Collection<EstadoUsuarioType> estados) {
		this.estados = estados;
	}

	/**
	 * @return the listaRoles
	 */
	public Collection<RolVO> getListaRoles() {
		return listaRoles;
	}

	/**
	 * @param listaRoles the listaRoles to set
	 */
	public void setListaRoles(Collection<RolVO> listaRoles) {
		this.listaRoles = listaRoles;
	}

	/**
	 * @return the listaAplicaciones
	 */
	public Collection<AplicacionVO> getListaAplicaciones() {
		return listaAplicaciones;
	}

	/**
	 * @param listaAplicaciones the listaAplicaciones to set
	 */
	public void setListaAplicaciones(Collection<AplicacionVO> listaAplicaciones) {
		this.listaAplicaciones = listaAplicaciones;
	}
	

	
	

}
