/*
 * Holds six nullable Integer aplica values, a vigente value, a code and an identification-type id,
 * with plain getters and setters and no other behaviour. Unlike the other transfer classes in this
 * package it neither implements Serializable nor overrides toString or equals, so instances
 * compare by identity.
 */
package com.welvenex.cfg.biz.transfer;

public class TipoIdentificacionCacheFilterDTO {

	private Integer aplicaRepLegal;
	private Integer aplicaCotizante;
	private Integer aplicaApteIndependiente;
	private Integer aplicaApteEmpresa;
	private Integer aplicaUsuarioBanco;
	private Integer aplicaUsuarioApte;
	private Integer vigente;
	/**
	 * The field is named Codigo with a capital C, but its accessors are getCodigo and setCodigo,
	 * so bean-style access sees a property named codigo; the setter needs no this prefix because
	 * its parameter is the lowercase codigo.
	 */
	private String Codigo;
	private Integer idSoiTpIdentificacion;
	public Integer getVigente() {
		return vigente;
	}
	public void setVigente(Integer vigente) {
		this.vigente = vigente;
	}
	public Integer getAplicaRepLegal() {
		return aplicaRepLegal;
	}
	public void setAplicaRepLegal(Integer aplicaRepLegal) {
		this.aplicaRepLegal = aplicaRepLegal;
	}
	public Integer getAplicaCotizante() {
		return aplicaCotizante;
	}
	public void setAplicaCotizante(Integer aplicaCotizante) {
		this.aplicaCotizante = aplicaCotizante;
	}
	public Integer getAplicaApteIndependiente() {
		return aplicaApteIndependiente;
	}
	public void setAplicaApteIndependiente(Integer aplicaApteIndependiente) {
		this.aplicaApteIndependiente = aplicaApteIndependiente;
	}
	public Integer getAplicaApteEmpresa() {
		return aplicaApteEmpresa;
	}
	public void setAplicaApteEmpresa(Integer aplicaApteEmpresa) {
		this.aplicaApteEmpresa = aplicaApteEmpresa;
	}
	public Integer getAplicaUsuarioBanco() {
		return aplicaUsuarioBanco;
	}
	public void setAplicaUsuarioBanco(Integer aplicaUsuarioBanco) {
		this.aplicaUsuarioBanco = aplicaUsuarioBanco;
	}
	public Integer getAplicaUsuarioApte() {
		return aplicaUsuarioApte;
	}
	public void setAplicaUsuarioApte(Integer aplicaUsuarioApte) {
		this.aplicaUsuarioApte = aplicaUsuarioApte;
	}
	public String getCodigo() {
		return Codigo;
	}
	public void setCodigo(String codigo) {
		Codigo = codigo;
	}
	public Integer getIdSoiTpIdentificacion() {
		return idSoiTpIdentificacion;
	}
	public void setIdSoiTpIdentificacion(Integer idSoiTpIdentificacion) {
		this.idSoiTpIdentificacion = idSoiTpIdentificacion;
	}

}
