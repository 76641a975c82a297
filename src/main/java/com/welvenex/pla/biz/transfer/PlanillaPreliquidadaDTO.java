/*
 * Serializable bean that carries the filters for looking up a contributor's preliquidated payroll
 * sheets (document type and number, e-mail, date range, send-link flag) together with per-sheet
 * values such as type, state, period, total and support path. It has no logic: each field is read
 * and written only through its own getter and setter, with no validation, conversion or copying.
 */
package com.welvenex.pla.biz.transfer;

import java.io.Serializable;
import java.util.Date;

/**
 * Parametros de pra la consulta de las planillas preliquidadas del 
 * aportante. 
 */
public class PlanillaPreliquidadaDTO implements Serializable {

	/**
	 * Kept at 1 so instances serialized before a field was added still deserialize, with any added
	 * field coming back as its default value.
	 */
	private static final long serialVersionUID = 1L;
		
	/**
	 * Primitive int, so an unset document type reads as 0 rather than null, unlike every other
	 * field here.
	 */
	private int tipoDocumento;
	private String numeroDocumento;
	private String correoElectronico;
	/**
	 * Both range bounds are mutable Date objects kept by reference, so changing the Date passed to
	 * the setter afterwards also changes what the getter returns.
	 */
	private Date fechaInicialDate;
	private Date fechaFinalDate;
	/**
	 * Wrapper type defaulting to false, so it stays non-null until setEnviarLink(null) is called.
	 */
	private Boolean enviarLink = false;
	
	/**
	 * The row values below are all Strings, including valorTotal and periodoSalud, so any number
	 * or date formatting is done by whoever fills them.
	 */
	private String tipoPlanilla;	
	private String estadoPlanilla;
	private String planillaBase;
	private String planillaPreliquidada;
	private String periodoSalud;
	private String codtpIdentificacionAportante;
	private String numIdentificacionAportante;
	private String valorTotal;
	private String estado;
	private String codTipoPlanilla;
	private String rutaSoporte;
	
	
	public Date getFechaInicialDate() {
		return fechaInicialDate;
	}
	public void setFechaInicialDate(Date fechaInicialDate) {
		this.fechaInicialDate = fechaInicialDate;
	}
	public Date getFechaFinalDate() {
		return fechaFinalDate;
	}
	public void setFechaFinalDate(Date fechaFinalDate) {
		this.fechaFinalDate = fechaFinalDate;
	}
	public String getCorreoElectronico() {
		return correoElectronico;
	}
	public void setCorreoElectronico(String correoElectronico) {
		this.correoElectronico = correoElectronico;
	}
	public String getNumeroDocumento() {
		return numeroDocumento;
	}
	public void setNumeroDocumento(String numeroDocumento) {
		this.numeroDocumento = numeroDocumento;
	}
	
	public String getTipoPlanilla() {
		return tipoPlanilla;
	}
	public void setTipoPlanilla(String tipoPlanilla) {
		this.tipoPlanilla = tipoPlanilla;
	}
	public String getEstadoPlanilla() {
		return estadoPlanilla;
	}
	public void setEstadoPlanilla(String estadoPlanilla) {
		this.estadoPlanilla = estadoPlanilla;
	}
	public String getPlanillaBase() {
		return planillaBase;
	}
	public void setPlanillaBase(String planillaBase) {
		this.planillaBase = planillaBase;
	}
	public String getPlanillaPreliquidada() {
		return planillaPreliquidada;
	}
	public void setPlanillaPreliquidada(String planillaPreliquidada) {
		this.planillaPreliquidada = planillaPreliquidada;
	}
	public String getPeriodoSalud() {
		return periodoSalud;
	}
	public void setPeriodoSalud(String periodoSalud) {
		this.periodoSalud = periodoSalud;
	}
	public String getCodtpIdentificacionAportante() {
		return codtpIdentificacionAportante;
	}
	public void setCodtpIdentificacionAportante(String codtpIdentificacionAportante) {
		this.codtpIdentificacionAportante = codtpIdentificacionAportante;
	}
	public String getNumIdentificacionAportante() {
		return numIdentificacionAportante;
	}
	public void setNumIdentificacionAportante(String numIdentificacionAportante) {
		this.numIdentificacionAportante = numIdentificacionAportante;
	}
	public String getValorTotal() {
		return valorTotal;
	}
	public void setValorTotal(String valorTotal) {
		this.valorTotal = valorTotal;
	}
	public String getEstado() {
		return estado;
	}
	public void setEstado(String estado) {
		this.estado = estado;
	}
	public String getCodTipoPlanilla() {
		return codTipoPlanilla;
	}
	public void setCodTipoPlanilla(String codTipoPlanilla) {
		this.codTipoPlanilla = codTipoPlanilla;
	}	
	public int getTipoDocumento() {
		return tipoDocumento;
	}
	public void setTipoDocumento(int tipoDocumento) {
		this.tipoDocumento = tipoDocumento;
	}
	/**
	 * Returns the Boolean wrapper; if setEnviarLink was given null, using the result in a boolean
	 * context unboxes null and throws NullPointerException.
	 */
	public Boolean isEnviarLink() {
		return enviarLink;
	}
	public void setEnviarLink(Boolean enviarLink) {
		this.enviarLink = enviarLink;
	}
	public String getRutaSoporte() {
		return rutaSoporte;
	}
	public void setRutaSoporte(String rutaSoporte) {
		this.rutaSoporte = rutaSoporte;
	}			
}
