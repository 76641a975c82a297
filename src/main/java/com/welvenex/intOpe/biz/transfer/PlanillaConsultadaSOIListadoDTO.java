package com.welvenex.intOpe.biz.transfer;

import com.raltetix.common.jee.model.CommonDTO;

import java.math.BigDecimal;

/**
 * Una planilla historica consultada en SOI-1, como fila del reporte de consulta general.
 */
public class PlanillaConsultadaSOIListadoDTO extends CommonDTO {

	private static final long serialVersionUID = 1L;

	private String numeroPlanillaAsistida;
	private String numeroPlanillaElectronica;
	private String tipoPlanilla;
	private BigDecimal valorPagado;
	private String periodoSistemaNoSalud;
	private String fechaPago;
	private String sucursal;
	private String estado;

	public String getNumeroPlanillaAsistida() {
		return numeroPlanillaAsistida;
	}

	public void setNumeroPlanillaAsistida(String numeroPlanillaAsistida) {
		this.numeroPlanillaAsistida = numeroPlanillaAsistida;
	}

	public String getNumeroPlanillaElectronica() {
		return numeroPlanillaElectronica;
	}

	public void setNumeroPlanillaElectronica(String numeroPlanillaElectronica) {
		this.numeroPlanillaElectronica = numeroPlanillaElectronica;
	}

	public String getTipoPlanilla() {
		return tipoPlanilla;
	}

	public void setTipoPlanilla(String tipoPlanilla) {
		this.tipoPlanilla = tipoPlanilla;
	}

	public BigDecimal getValorPagado() {
		return valorPagado;
	}

	public void setValorPagado(BigDecimal valorPagado) {
		this.valorPagado = valorPagado;
	}

	public String getPeriodoSistemaNoSalud() {
		return periodoSistemaNoSalud;
	}

	public void setPeriodoSistemaNoSalud(String periodoSistemaNoSalud) {
		this.periodoSistemaNoSalud = periodoSistemaNoSalud;
	}

	public String getFechaPago() {
		return fechaPago;
	}

	public void setFechaPago(String fechaPago) {
		this.fechaPago = fechaPago;
	}

	public String getSucursal() {
		return sucursal;
	}

	public void setSucursal(String sucursal) {
		this.sucursal = sucursal;
	}

	public String getEstado() {
		return estado;
	}

	public void setEstado(String estado) {
		this.estado = estado;
	}
}
