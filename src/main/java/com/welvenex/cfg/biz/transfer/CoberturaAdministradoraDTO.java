/*
 * Serializable carrier for one coverage row of an administrator: its id, the department and
 * municipality it covers by id and name, and, when requested, the full AdmCoberturaVO record.
 * Every member is a plain getter or setter with no checks, so each wrapper field stays null until
 * set.
 */
package com.welvenex.cfg.biz.transfer;

import com.welvenex.cfg.biz.model.AdmCoberturaVO;

import java.io.Serializable;

/**
 * Cobertura de una administradora CCF: el municipio y el departamento que cubre, con el
 * registro de cobertura (AdmCoberturaVO) cuando se pide el detalle.
 */
public class CoberturaAdministradoraDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Integer, unlike the Long ids of the department and municipality, so callers must convert
	 * when comparing or mixing them.
	 */
	private Integer idAdministradora;
	private Long idDepartamento;
	private String nombreDepartamente;
	private Long idMunicipio;
	private String nombreMunicipio;
	/**
	 * The setter stores the given object itself, so later changes to that record are seen through
	 * this DTO.
	 */
	private AdmCoberturaVO admCoberturaVO;

	public Integer getIdAdministradora() {
		return idAdministradora;
	}

	public void setIdAdministradora(Integer idAdministradora) {
		this.idAdministradora = idAdministradora;
	}

	public Long getIdDepartamento() {
		return idDepartamento;
	}

	public void setIdDepartamento(Long idDepartamento) {
		this.idDepartamento = idDepartamento;
	}

	public String getNombreDepartamente() {
		return nombreDepartamente;
	}

	public void setNombreDepartamente(String nombreDepartamente) {
		this.nombreDepartamente = nombreDepartamente;
	}

	public Long getIdMunicipio() {
		return idMunicipio;
	}

	public void setIdMunicipio(Long idMunicipio) {
		this.idMunicipio = idMunicipio;
	}

	public String getNombreMunicipio() {
		return nombreMunicipio;
	}

	public void setNombreMunicipio(String nombreMunicipio) {
		this.nombreMunicipio = nombreMunicipio;
	}

	public AdmCoberturaVO getAdmCoberturaVO() {
		return admCoberturaVO;
	}

	public void setAdmCoberturaVO(AdmCoberturaVO admCoberturaVO) {
		this.admCoberturaVO = admCoberturaVO;
	}
}
