/*
 * Holds one RUAF report row for a planilla as plain get/set properties with no logic: the planilla
 * number and type, payment date, document type and number, the AFP code as reported and as
 * corrected, and the operator code.
 */
package com.welvenex.pla.biz.transfer;

public class DatosReporteRuafDTO {

	private Long planilla;
	private String tpPlanilla;
	private String fechaPago;
	private String tpDocumento;
	/**
	 * The field is named Documento with a capital D, but its accessors are getDocumento and
	 * setDocumento, so bean tools see the property as documento. The setter can assign without
	 * this. because its parameter name differs in case.
	 */
	private Long Documento;
	private String codAfpReportada;
	private String codAfpCorregida;
	private Integer codOperador;

	public Long getPlanilla() {
		return planilla;
	}

	public void setPlanilla(Long planilla) {
		this.planilla = planilla;
	}

	public String getTpPlanilla() {
		return tpPlanilla;
	}

	public void setTpPlanilla(String tpPlanilla) {
		this.tpPlanilla = tpPlanilla;
	}

	public String getFechaPago() {
		return fechaPago;
	}

	public void setFechaPago(String fechaPago) {
		this.fechaPago = fechaPago;
	}

	public String getTpDocumento() {
		return tpDocumento;
	}

	public void setTpDocumento(String tpDocumento) {
		this.tpDocumento = tpDocumento;
	}

	public Long getDocumento() {
		return Documento;
	}

	public void setDocumento(Long documento) {
		Documento = documento;
	}

	public String getCodAfpReportada() {
		return codAfpReportada;
	}

	public void setCodAfpReportada(String codAfpReportada) {
		this.codAfpReportada = codAfpReportada;
	}

	public String getCodAfpCorregida() {
		return codAfpCorregida;
	}

	public void setCodAfpCorregida(String codAfpCorregida) {
		this.codAfpCorregida = codAfpCorregida;
	}

	public Integer getCodOperador() {
		return codOperador;
	}

	public void setCodOperador(Integer codOperador) {
		this.codOperador = codOperador;
	}

}
