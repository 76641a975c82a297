/*
 * Serializable holder of a planilla's summary data: two Long ids, the planilla number, tipo, forma
 * de presentación and estado as Strings, and two PeriodoType periods. It has only field accessors,
 * with no validation, defaults or derived values, so every field is null until set.
 */
package com.welvenex.pla.biz.transfer;

import com.welvenex.pla.biz.type.PeriodoType;

import java.io.Serializable;

public class PlanillaAsistidaDTO implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Both ids are Long objects, so an unset id is null rather than zero, and callers that unbox
	 * them must check first.
	 */
	private Long idSoiPlanilla;
	
	private String numeroPlanilla;
	
	private String tipoPlanilla;
	
	private String formaPresentacion;
	
	/**
	 * The periods are held as PeriodoType references, while tipoPlanilla, formaPresentacion and
	 * estadoPlanilla are stored as text, unlike the Integer ids in PlanillaAportanteFilterDTO.
	 */
	private PeriodoType periodoSistemaNoSalud;
	
	private PeriodoType periodoSistemaSalud;
	
	private String estadoPlanilla;
	
	private Long idSoiAportante;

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

	public String getTipoPlanilla() {
		return tipoPlanilla;
	}

	public void setTipoPlanilla(String tipoPlanilla) {
		this.tipoPlanilla = tipoPlanilla;
	}

	public String getFormaPresentacion() {
		return formaPresentacion;
	}

	public void setFormaPresentacion(String formaPresentacion) {
		this.formaPresentacion = formaPresentacion;
	}

	public PeriodoType getPeriodoSistemaNoSalud() {
		return periodoSistemaNoSalud;
	}

	public void setPeriodoSistemaNoSalud(PeriodoType periodoSistemaNoSalud) {
		this.periodoSistemaNoSalud = periodoSistemaNoSalud;
	}

	public PeriodoType getPeriodoSistemaSalud() {
		return periodoSistemaSalud;
	}

	public void setPeriodoSistemaSalud(PeriodoType periodoSistemaSalud) {
		this.periodoSistemaSalud = periodoSistemaSalud;
	}

	public String getEstadoPlanilla() {
		return estadoPlanilla;
	}

	public void setEstadoPlanilla(String estadoPlanilla) {
		this.estadoPlanilla = estadoPlanilla;
	}

	public Long getIdSoiAportante() {
		return idSoiAportante;
	}

	public void setIdSoiAportante(Long idSoiAportante) {
		this.idSoiAportante = idSoiAportante;
	}
	
}
