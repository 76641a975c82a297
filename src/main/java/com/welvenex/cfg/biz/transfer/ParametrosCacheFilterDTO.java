/*
 * Holds the criteria for looking up parameters: a parameter name, validity flags for the parameter
 * and for its value, a reference date for each of those validity checks, and a parameter id. The
 * fields are public and also exposed through getters and setters, so callers can read or assign
 * them either way. Unset criteria stay null.
 */
package com.welvenex.cfg.biz.transfer;

import java.util.Calendar;

public class ParametrosCacheFilterDTO {

	/**
	 * Public fields can be assigned directly, bypassing the setters, so any logic later added to a
	 * setter would not run for those writes.
	 */
	public String nombreParametro;
	public Integer parametroVigente;
	public Integer valorVigente;
	public Calendar fechaVigenciaParametro;
	public Calendar fechaVigenciaValor;
	public Integer idSoiParametro;


	public Calendar getFechaVigenciaParametro() {
		return fechaVigenciaParametro;
	}
	public void setFechaVigenciaParametro(Calendar fechaVigenciaParametro) {
		this.fechaVigenciaParametro = fechaVigenciaParametro;
	}
	public Calendar getFechaVigenciaValor() {
		return fechaVigenciaValor;
	}
	public void setFechaVigenciaValor(Calendar fechaVigenciaValor) {
		this.fechaVigenciaValor = fechaVigenciaValor;
	}
	public Integer getIdSoiParametro() {
		return idSoiParametro;
	}
	public void setIdSoiParametro(Integer idSoiParametro) {
		this.idSoiParametro = idSoiParametro;
	}
	public String getNombreParametro() {
		return nombreParametro;
	}
	public void setNombreParametro(String nombreParametro) {
		this.nombreParametro = nombreParametro;
	}
	public Integer getParametroVigente() {
		return parametroVigente;
	}
	public void setParametroVigente(Integer parametroVigente) {
		this.parametroVigente = parametroVigente;
	}
	public Integer getValorVigente() {
		return valorVigente;
	}
	public void setValorVigente(Integer valorVigente) {
		this.valorVigente = valorVigente;
	}


}
