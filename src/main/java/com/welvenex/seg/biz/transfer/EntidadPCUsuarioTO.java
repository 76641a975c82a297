package com.welvenex.seg.biz.transfer;

import java.io.Serializable;

/**
 * Links a user to a financial entity and service, with an active flag and a transactional instance
 * name.
 */
public class EntidadPCUsuarioTO implements Serializable {

	// serialVersionUID
	private static final Long serialVersionUID = 1L;

	// Atributos de la clase.
	private Long idSoiEntidadFinanciera;
	private String entidadFinanciera;
	private Long idSegUsuario;
	/**
	 * idSoiEntFinUsuario and idEntFinPCUsuario are separate identifiers with their own accessors
	 * and are not derived from each other.
	 */
	private Long idSoiEntFinUsuario;
	private String servicio;
	private Integer idServicio;
	/**
	 * Primitive boolean, so estado is false until it is set and can never be null.
	 */
	private boolean estado;
	private Long idEntFinPCUsuario;
	private String instanciaTransaccional;

	/**
	 * @return the idSoiEntidadFinanciera
	 */
	public Long getIdSoiEntidadFinanciera() {
		return idSoiEntidadFinanciera;
	}

	/**
	 * @param idSoiEntidadFinanciera
	 *            the idSoiEntidadFinanciera to set
	 */
	public void setIdSoiEntidadFinanciera(Long idSoiEntidadFinanciera) {
		this.idSoiEntidadFinanciera = idSoiEntidadFinanciera;
	}

	/**
	 * @return the entidadFinanciera
	 */
	public String getEntidadFinanciera() {
		return entidadFinanciera;
	}

	/**
	 * @param entidadFinanciera
	 *            the entidadFinanciera to set
	 */
	public void setEntidadFinanciera(String entidadFinanciera) {
		this.entidadFinanciera = entidadFinanciera;
	}

	/**
	 * @return the idSegUsuario
	 */
	public Long getIdSegUsuario() {
		return idSegUsuario;
	}

	/**
	 * @param idSegUsuario
	 *            the idSegUsuario to set
	 */
	public void setIdSegUsuario(Long idSegUsuario) {
		this.idSegUsuario = idSegUsuario;
	}

	/**
	 * @return the idSoiEntFinUsuario
	 */
	public Long getIdSoiEntFinUsuario() {
		return idSoiEntFinUsuario;
	}

	/**
	 * @param idSoiEntFinUsuario
	 *            the idSoiEntFinUsuario to set
	 */
	public void setIdSoiEntFinUsuario(Long idSoiEntFinUsuario) {
		this.idSoiEntFinUsuario = idSoiEntFinUsuario;
	}

	/**
	 * @return the servicio
	 */
	public String getServicio() {
		return servicio;
	}

	/**
	 * @param servicio
	 *            the servicio to set
	 */
	public void setServicio(String servicio) {
		this.servicio = servicio;
	}

	/**
	 * @return the estado
	 */
	public boolean isEstado() {
		return estado;
	}

	/**
	 * @param estado
	 *            the estado to set
	 */
	public void setEstado(boolean estado) {
		this.estado = estado;
	}

	/**
	 * @return the serialversionuid
	 */
	public static Long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * @return the instanciaTransaccional
	 */
	public String getInstanciaTransaccional() {
		return instanciaTransaccional;
	}

	/**
	 * @param instanciaTransaccional
	 *            the instanciaTransaccional to set
	 */
	public void setInstanciaTransaccional(String instanciaTransaccional) {
		this.instanciaTransaccional = instanciaTransaccional;
	}

	/**
	 * @return the idServicio
	 */
	public Integer getIdServicio() {
		return idServicio;
	}

	/**
	 * @param idServicio
	 *            the idServicio to set
	 */
	public void setIdServicio(Integer idServicio) {
		this.idServicio = idServicio;
	}

	/**
	 * @return the idEntFinPCUsuario
	 */
	public Long getIdEntFinPCUsuario() {
		return idEntFinPCUsuario;
	}

	/**
	 * @param idEntFinPCUsuario
	 *            the idEntFinPCUsuario to set
	 */
	public void setIdEntFinPCUsuario(Long idEntFinPCUsuario) {
		this.idEntFinPCUsuario = idEntFinPCUsuario;
	}

}
