/*
 * Serializable row joining a contributor's branch with its municipality and department: ids, codes
 * and names for each level, a validity value, a type, the cantPlanillaFilial count and the
 * secretariat markers. Every member is a plain accessor with no checks, so callers fill and read
 * it field by field.
 */
package com.welvenex.cfg.biz.transfer;

import java.io.Serializable;

/**
 * Filial (sucursal o dependencia) de un aportante con los datos de su municipio y departamento.
 * esSecretaria e idSoiApteNormatividad marcan las filiales inscritas como secretarias.
 */
public class FilialMunicipioDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Identifies the branch itself; idSoiAportante links it to the owning contributor.
	 */
	private Integer idSoiFilial;
	private Integer idSoiAportante;
	/**
	 * These belong to the branch and are separate from the municipality and department codes and
	 * names below.
	 */
	private String codigo;
	private String nombre;
	/**
	 * Kept as an Integer and passed through unchanged; the class sets no allowed range.
	 */
	private Integer vigente;
	private String tipo;
	/**
	 * Municipality and department are each held three ways (numeric id, code string and name), and
	 * each is set on its own, so nothing here keeps them consistent.
	 */
	private Integer idSoiMunicipio;
	private String codMunicipio;
	private String municipio;
	private Integer idSoiDepartamento;
	private String codDepartamento;
	private String departamento;
	private Integer cantPlanillaFilial;
	/**
	 * Primitive boolean, so it defaults to false and cannot be null, unlike idSoiApteNormatividad,
	 * which stays null until set.
	 */
	private boolean esSecretaria;
	private Long idSoiApteNormatividad;

	public Integer getIdSoiFilial() {
		return idSoiFilial;
	}

	public void setIdSoiFilial(Integer idSoiFilial) {
		this.idSoiFilial = idSoiFilial;
	}

	public Integer getIdSoiAportante() {
		return idSoiAportante;
	}

	public void setIdSoiAportante(Integer idSoiAportante) {
		this.idSoiAportante = idSoiAportante;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public Integer getVigente() {
		return vigente;
	}

	public void setVigente(Integer vigente) {
		this.vigente = vigente;
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public Integer getIdSoiMunicipio() {
		return idSoiMunicipio;
	}

	public void setIdSoiMunicipio(Integer idSoiMunicipio) {
		this.idSoiMunicipio = idSoiMunicipio;
	}

	public String getCodMunicipio() {
		return codMunicipio;
	}

	public void setCodMunicipio(String codMunicipio) {
		this.codMunicipio = codMunicipio;
	}

	public String getMunicipio() {
		return municipio;
	}

	public void setMunicipio(String municipio) {
		this.municipio = municipio;
	}

	public Integer getIdSoiDepartamento() {
		return idSoiDepartamento;
	}

	public void setIdSoiDepartamento(Integer idSoiDepartamento) {
		this.idSoiDepartamento = idSoiDepartamento;
	}

	public String getCodDepartamento() {
		return codDepartamento;
	}

	public void setCodDepartamento(String codDepartamento) {
		this.codDepartamento = codDepartamento;
	}

	public String getDepartamento() {
		return departamento;
	}

	public void setDepartamento(String departamento) {
		this.departamento = departamento;
	}

	public Integer getCantPlanillaFilial() {
		return cantPlanillaFilial;
	}

	public void setCantPlanillaFilial(Integer cantPlanillaFilial) {
		this.cantPlanillaFilial = cantPlanillaFilial;
	}

	public boolean isEsSecretaria() {
		return esSecretaria;
	}

	public void setEsSecretaria(boolean esSecretaria) {
		this.esSecretaria = esSecretaria;
	}

	public Long getIdSoiApteNormatividad() {
		return idSoiApteNormatividad;
	}

	public void setIdSoiApteNormatividad(Long idSoiApteNormatividad) {
		this.idSoiApteNormatividad = idSoiApteNormatividad;
	}
}
