/*
 * Bundles four values about a contributor: a health-system period, an identification number, a
 * contributor class type and a presentation form type. It has no logic: each getter returns what
 * its setter last stored, or null before that.
 */
package com.welvenex.pla.biz.transfer;

import com.welvenex.apt.biz.type.TipoClaseAportanteType;
import com.welvenex.cfg.biz.type.TipoFormasPresentacionType;
import com.welvenex.pla.biz.type.PeriodoType;

import java.io.Serializable;

public class DatosAportanteMoraDTO implements Serializable{

	private static final long serialVersionUID = 1L;
	
	/**
	 * Only the health period is carried; there is no field for the non-health period here.
	 */
	private PeriodoType periodoSaludType;
	
	/**
	 * Stored as a String, so leading zeros or letters in the number are kept as given.
	 */
	private String numeroIdentificacion;
	
	private TipoClaseAportanteType tipoClaseAportanteType;
	
	private TipoFormasPresentacionType tipoFormasPresentacionType;
	
	

	public PeriodoType getPeriodoSaludType() {
		return periodoSaludType;
	}

	public void setPeriodoSaludType(PeriodoType periodoSaludType) {
		this.periodoSaludType = periodoSaludType;
	}

	public String getNumeroIdentificacion() {
		return numeroIdentificacion;
	}

	public void setNumeroIdentificacion(String numeroIdentificacion) {
		this.numeroIdentificacion = numeroIdentificacion;
	}
	
	public TipoClaseAportanteType getTipoClaseAportanteType() {
		return tipoClaseAportanteType;
	}

	public void setTipoClaseAportanteType(TipoClaseAportanteType tipoClaseAportanteType) {
		this.tipoClaseAportanteType = tipoClaseAportanteType;
	}

	public TipoFormasPresentacionType getTipoFormasPresentacionType() {
		return tipoFormasPresentacionType;
	}

	public void setTipoFormasPresentacionType(TipoFormasPresentacionType tipoFormasPresentacionType) {
		this.tipoFormasPresentacionType = tipoFormasPresentacionType;
	}

	
}
