/*
 * Holds the criteria for searching unified planillas: contributor id or identification type and
 * document number, unified planilla id, planilla number, consolidated state, date range and an
 * active flag. Every method only reads or writes a field, and the only instance field with an
 * initializer is pnllaActivos.
 */
package com.welvenex.pla.biz.transfer;

import com.welvenex.cfg.biz.type.EstadoPlanillaConsolidadaType;

import java.io.Serializable;
import java.util.Calendar;

/**
 * DTO para filtrar criterios de consulta de la entidad PlanillaUnificada
 * */
public class ConsultarPlanillaUnificadaFilterDTO implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	private Long idSoiAportante;

	private Long idSoiPlanillaUnificada;
	
	private String numeroPlanilla;
	
	/**
	 * Typed with the consolidated state type, not the ordinary planilla state type used by the
	 * other filters, so a value of one cannot be passed in place of the other.
	 */
	private EstadoPlanillaConsolidadaType estadoPlanilla; 
	
	private Calendar fechaDesde;
	
	private Calendar fechaHasta;
	
	/**
	 * Kept alongside idSoiAportante, and the class lets both ways of naming the contributor be
	 * filled at once.
	 */
	private String numeroDocumetoAportante;
	
	private Long idSoiTpIdentificacionAportante;

	/** Indicador de planillas activas, true por defecto. */
	private boolean pnllaActivos = true;

	public Long getIdSoiAportante() {
		return idSoiAportante;
	}

	public void setIdSoiAportante(Long idSoiAportante) {
		this.idSoiAportante = idSoiAportante;
	}

	public Long getIdSoiPlanillaUnificada() {
		return idSoiPlanillaUnificada;
	}

	public void setIdSoiPlanillaUnificada(Long idSoiPlanillaUnificada) {
		this.idSoiPlanillaUnificada = idSoiPlanillaUnificada;
	}

	public String getNumeroPlanilla() {
		return numeroPlanilla;
	}

	public void setNumeroPlanilla(String numeroPlanilla) {
		this.numeroPlanilla = numeroPlanilla;
	}

	public EstadoPlanillaConsolidadaType getEstadoPlanilla() {
		return estadoPlanilla;
	}

	public void setEstadoPlanilla(EstadoPlanillaConsolidadaType estadoPlanilla) {
		this.estadoPlanilla = estadoPlanilla;
	}

	/**
	 * Returns the caller's Calendar as stored, so mutating it after the call shifts the range.
	 */
	public Calendar getFechaDesde() {
		return fechaDesde;
	}

	public void setFechaDesde(Calendar fechaDesde) {
		this.fechaDesde = fechaDesde;
	}

	public Calendar getFechaHasta() {
		return fechaHasta;
	}

	public void setFechaHasta(Calendar fechaHasta) {
		this.fechaHasta = fechaHasta;
	}

	public String getNumeroDocumetoAportante() {
		return numeroDocumetoAportante;
	}

	public void setNumeroDocumetoAportante(String numeroDocumetoAportante) {
		this.numeroDocumetoAportante = numeroDocumetoAportante;
	}

	public Long getIdSoiTpIdentificacionAportante() {
		return idSoiTpIdentificacionAportante;
	}

	public void setIdSoiTpIdentificacionAportante(Long idSoiTpIdentificacionAportante) {
		this.idSoiTpIdentificacionAportante = idSoiTpIdentificacionAportante;
	}

	/**
	 * @return pnllaActivos
	 */
	public boolean isPnllaActivos() {
		return pnllaActivos;
	}

	/**
	 * @param pnllaActivos pnllaActivos a establecer
	 */
	public void setPnllaActivos(boolean pnllaActivos) {
		// Because the field starts as true, never calling this setter is the same as calling it
		// with true; only an explicit false changes it.
		this.pnllaActivos = pnllaActivos;
	}

	
}
