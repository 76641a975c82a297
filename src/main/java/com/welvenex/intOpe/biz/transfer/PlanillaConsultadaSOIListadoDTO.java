/*
 * Report row for one historical form read from SOI-1: assisted and electronic numbers, type,
 * amount paid, period, payment date, branch and state.
 */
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
	/**
	 * Only the amount is a BigDecimal; the payment date and period are held as text and are not
	 * parsed here.
	 */
	private BigDecimal valorPagado;
	private String periodoSistemaNoSalud;
	private String fechaPago;
	private String sucursal;
	private String estado;

	public String getNumeroPlanillaAsistida() {
		return numeroPlanillaAsistida;
	}

	public String getNumeroPlanillaElectronica() {
		return numeroPlanillaElectronica;
	}

	public String getTipoPlanilla() {
		return tipoPlanilla;
	}

	public BigDecimal getValorPagado() {
		return valorPagado;
	}

	public String getPeriodoSistemaNoSalud() {
		return periodoSistemaNoSalud;
	}

	public String getFechaPago() {
		return fechaPago;
	}

	public String getSucursal() {
		return sucursal;
	}

	public String getEstado() {
		return estado;
	}
}
