/*
 * Groups everything gathered for one migrated contributor: its AportanteDTO and raw collections of
 * users, branches, obligation records and current regulations. The collections carry no element
 * type, so callers must know and cast what each holds. The class only stores and returns
 * references.
 */
package com.welvenex.apt.biz.transfer;

import com.raltetix.common.jee.model.CommonDTO;

import java.io.Serializable;
import java.util.Collection;

/**
 * Clase que agrupa los datos de un aportante migrado: usuarios, filiales, obligatoriedades y normatividades vigentes.
 */
public class AportanteMigradoDTO extends CommonDTO implements Serializable {

	private static final long	serialVersionUID			=1L;
	
	/**
	 * Objeto Aportante 
	 */
	private AportanteDTO 		aportanteDTO;
	
	/**
	 * Coleccion de usuarios 
	 */
	private Collection 		usuariosDeAportante;
	
	/**
	 * Coleccion de filiales del aportante 
	 */
	private Collection		filialesAportante;
	
	/**
	 * Has no documentation of its own; like the other collections it is raw, accepts null and is
	 * returned as the same reference that was set.
	 */
	private Collection 		obligatoriedadesApte;

	/**
	 * Nomatividades mas vigentes 
	 */
	private Collection 		normatividadesVigentes;

	public Collection getNormatividadesVigentes() {
		return normatividadesVigentes;
	}

	public void setNormatividadesVigentes(Collection normatividadesVigentes) {
		this.normatividadesVigentes = normatividadesVigentes;
	}

	public Collection getObligatoriedadesApte() {
		return obligatoriedadesApte;
	}

	public void setObligatoriedadesApte(Collection obligatoriedadesApte) {
		this.obligatoriedadesApte = obligatoriedadesApte;
	}

	public Collection getFilialesAportante() {
		return filialesAportante;
	}

	public void setFilialesAportante(Collection filialesAportante) {
		this.filialesAportante = filialesAportante;
	}

	/**
	 * Returns null until setAportanteDTO is called, as nothing initializes the field.
	 */
	public AportanteDTO getAportanteDTO() {
		return aportanteDTO;
	}

	public void setAportanteDTO(AportanteDTO aportanteDTO) {
		this.aportanteDTO = aportanteDTO;
	}

	public Collection getUsuariosDeAportante() {
		return usuariosDeAportante;
	}

	public void setUsuariosDeAportante(Collection usuariosDeAportante) {
		this.usuariosDeAportante = usuariosDeAportante;
	}

}
