/*
 * Holds one report row about a cotizante within a planilla. It carries the planilla's id and
 * number and the cotizante's identification type code and number. It also describes a located
 * value through the record type, line number, start and end positions, the value found, a previous
 * payment value and a message. It only stores values through getters and setters; no field is
 * checked or worked out from another.
 */
package com.welvenex.pla.biz.transfer;

import java.io.Serializable;

public class PlanillaCotizanteTmpReporteDTO implements Serializable {
	
	/**
	 * The serialVersionUID is fixed at 1, so serialized instances keep the same version id when
	 * fields change.
	 */
	private static final long serialVersionUID = 1L;
	
	private Long idSoiPlanilla;
	private String numeroPlanilla;	
	/**
	 * Every position and value field is a String, numeroLinea, posInicial and posFinal included,
	 * so numbers arrive as text; the explicit null initializers match Java's default for object
	 * fields.
	 */
	private String codTipoIdentificacionCzte = null;
	private String numeroIdentificacionCzte = null;
	private String tipoRegistro = null;
	private String numeroLinea = null;
	private String posInicial = null;
	private String posFinal = null;
	private String valorEncontrado = null;
	private String valorPagoAnterior = null;
	private String mensaje;
	
	
	
	public Long getIdSoiPlanilla() {
		return idSoiPlanilla;
	}
	public void setIdSoiPlanilla(Long idSoiPlanilla) {
		this.idSoiPlanilla = idSoiPlanilla;
	}
	public String getNumeroPlanilla() {
		return numeroPlanilla;
	}
	public void setNumeroPlanilla(String numeroPlanilla) {
		this.numeroPlanilla = numeroPlanilla;
	}
	public String getCodTipoIdentificacionCzte() {
		return codTipoIdentificacionCzte;
	}
	public void setCodTipoIdentificacionCzte(String codTipoIdentificacionCzte) {
		this.codTipoIdentificacionCzte = codTipoIdentificacionCzte;
	}
	public String getTipoRegistro() {
		return tipoRegistro;
	}
	public void setTipoRegistro(String tipoRegistro) {
		this.tipoRegistro = tipoRegistro;
	}
	public String getNumeroLinea() {
		return numeroLinea;
	}
	public void setNumeroLinea(String numeroLinea) {
		this.numeroLinea = numeroLinea;
	}
	public String getPosInicial() {
		return posInicial;
	}
	public void setPosInicial(String posInicial) {
		this.posInicial = posInicial;
	}
	public String getPosFinal() {
		return posFinal;
	}
	public void setPosFinal(String posFinal) {
		this.posFinal = posFinal;
	}
	public String getValorEncontrado() {
		return valorEncontrado;
	}
	public void setValorEncontrado(String valorEncontrado) {
		this.valorEncontrado = valorEncontrado;
	}
	public String getValorPagoAnterior() {
		return valorPagoAnterior;
	}
	public void setValorPagoAnterior(String valorPagoAnterior) {
		this.valorPagoAnterior = valorPagoAnterior;
	}
	public String getMensaje() {
		return mensaje;
	}
	public void setMensaje(String mensaje) {
		this.mensaje = mensaje;
	}
	public String getNumeroIdentificacionCzte() {
		return numeroIdentificacionCzte;
	}
	public void setNumeroIdentificacionCzte(String numeroIdentificacionCzte) {
		this.numeroIdentificacionCzte = numeroIdentificacionCzte;
	}
}
