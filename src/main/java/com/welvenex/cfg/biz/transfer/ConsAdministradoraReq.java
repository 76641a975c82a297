package com.welvenex.cfg.biz.transfer;

import java.io.Serializable;

/**
 * Request filter for querying administrators. It carries search criteria together with paging
 * values.
 */
public class ConsAdministradoraReq implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Criteria fields may be left null. This class applies no defaults or validation to them.
	 */
	private String nombreAdministradora;
	private String codigoAdministradora;
	private String nit;
	private String estado;
	/**
	 * esFusionada is text while fusionada is an Integer. Both are stored independently, and
	 * neither one is derived from the other.
	 */
	private String esFusionada;
	private Integer vigente;
	private Integer fusionada;
	/**
	 * numRegistros and numPagina are paging values. They are stored as given, with no range check.
	 */
	private Integer numRegistros;
	private Integer numPagina;
	/**
	 * Identifier filters are boxed, so null is distinct from 0.
	 */
	private Integer idAdministradora;
	private Integer idSoiSubsistema;
	private Integer idSoiPenSubsistema;
	
	/**
	 * @return the nombreAdministradora
	 */
	public String getNombreAdministradora() {
		return nombreAdministradora;
	}
	/**
	 * @param nombreAdministradora the nombreAdministradora to set
	 */
	public void setNombreAdministradora(String nombreAdministradora) {
		this.nombreAdministradora = nombreAdministradora;
	}
	/**
	 * @return the codigoAdministradora
	 */
	public String getCodigoAdministradora() {
		return codigoAdministradora;
	}
	/**
	 * @param codigoAdministradora the codigoAdministradora to set
	 */
	public void setCodigoAdministradora(String codigoAdministradora) {
		this.codigoAdministradora = codigoAdministradora;
	}
	/**
	 * @return the nit
	 */
	public String getNit() {
		return nit;
	}
	/**
	 * @param nit the nit to set
	 */
	public void setNit(String nit) {
		this.nit = nit;
	}
	
	/**
	 * @return the estado
	 */
	public String getEstado() {
		return estado;
	}
	/**
	 * @param estado the estado to set
	 */
	public void setEstado(String estado) {
		this.estado = estado;
	}
	/**
	 * @return the esFusionada
	 */
	public String getEsFusionada() {
		return esFusionada;
	}
	/**
	 * @param esFusionada the esFusionada to set
	 */
	public void setEsFusionada(String esFusionada) {
		this.esFusionada = esFusionada;
	}
	/**
	 * @return the vigente
	 */
	public Integer getVigente() {
		return vigente;
	}
	/**
	 * @param vigente the vigente to set
	 */
	public void setVigente(Integer vigente) {
		this.vigente = vigente;
	}
	/**
	 * @return the fusionada
	 */
	public Integer getFusionada() {
		return fusionada;
	}
	/**
	 * @param fusionada the fusionada to set
	 */
	public void setFusionada(Integer fusionada) {
		this.fusionada = fusionada;
	}
	/**
	 * @return the numRegistros
	 */
	public Integer getNumRegistros() {
		return numRegistros;
	}
	/**
	 * @param numRegistros the numRegistros to set
	 */
	public void setNumRegistros(Integer numRegistros) {
		this.numRegistros = numRegistros;
	}
	/**
	 * @return the numPagina
	 */
	public Integer getNumPagina() {
		return numPagina;
	}
	/**
	 * @param numPagina the numPagina to set
	 */
	public void setNumPagina(Integer numPagina) {
		this.numPagina = numPagina;
	}
	
	/**
	 * @return the idAdministradora
	 */
	public Integer getIdAdministradora() {
		return idAdministradora;
	}
	/**
	 * @param idAdministradora the idAdministradora to set
	 */
	public void setIdAdministradora(Integer idAdministradora) {
		this.idAdministradora = idAdministradora;
	}

	/**
	 * @return the idSoiSubsistema
	 */
	public Integer getIdSoiSubsistema() {
		return idSoiSubsistema;
	}
	/**
	 * @param idSoiSubsistema the idSoiSubsistema to set
	 */
	public void setIdSoiSubsistema(Integer idSoiSubsistema) {
		this.idSoiSubsistema = idSoiSubsistema;
	}
	/**
	 * @return the idSoiPenSubsistema
	 */
	public Integer getIdSoiPenSubsistema() {
		return idSoiPenSubsistema;
	}
	/**
	 * @param idSoiPenSubsistema the idSoiPenSubsistema to set
	 */
	public void setIdSoiPenSubsistema(Integer idSoiPenSubsistema) {
		this.idSoiPenSubsistema = idSoiPenSubsistema;
	}
}
