/*
 * Holds one row of a consolidated planilla listing: identifiers, the paid value, the consolidated
 * and associated states, the health and non-health periods, the last-modification timestamp and
 * the contributor's identification and name, all serializable. Most members only store and return
 * a value. A few getters derive their result from other fields: a formatted date string, a Date
 * mirror of the Calendar timestamp, and two display flags read from the consolidated state.
 * Because those getters write back into their own fields, what they return depends on whether the
 * Calendar and the state were set before the call.
 */
package com.welvenex.pla.biz.transfer;

import com.welvenex.cfg.biz.type.EstadoPlanillaConsolidadaType;
import com.welvenex.cfg.biz.type.EstadoPlanillaType;
import com.welvenex.pla.biz.type.PeriodoType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PlanillaConsolidadaListadoDTO implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	private Long idSoiPlanilla;
	
	private Long idSoiAportante;	
	
	private String numeroPlanilla;
	
	private BigDecimal valorPagado;
	
	private EstadoPlanillaConsolidadaType estadoPlanilla;
	
	private Calendar fechaUltimaModificacion;
	
	/**
	 * Secondary copy of the timestamp; its getter replaces it with the Calendar's instant whenever
	 * fechaUltimaModificacion is non-null, so a value set here survives only while the Calendar is
	 * null.
	 */
	private Date fechaUltimaModificacionDate;
	
	private PeriodoType periodoSalud;
	
	private PeriodoType periodoNoSalud;
	
	private String codTipoPnlla;
	
	/**
	 * Both flags start false and are only ever switched to true by their getters, based on
	 * estadoPlanilla; the setters are the only way back to false.
	 */
	private Boolean mostarEstadoConsolidada = false;
	private Boolean mostarEstadoPagadaConsolidada = false;
	
	private EstadoPlanillaType estadoPlanillaAsociada;
	
	private boolean pnllaActivos;
	
	private Integer guardadaCompletamente;
	
	/**
	 * Getters - Setters
	 */
	
	public Long getIdSoiPlanilla() {
		return idSoiPlanilla;
	}

	public void setIdSoiPlanilla(Long idSoiPlanilla) {
		this.idSoiPlanilla = idSoiPlanilla;
	}
	
	public Long getIdSoiAportante() {
		return idSoiAportante;
	}

	public void setIdSoiAportante(Long idSoiAportante) {
		this.idSoiAportante = idSoiAportante;
	}

	public String getNumeroPlanilla() {
		return numeroPlanilla;
	}

	public void setNumeroPlanilla(String numeroPlanilla) {
		this.numeroPlanilla = numeroPlanilla;
	}

	public BigDecimal getValorPagado() {
		return valorPagado;
	}

	public void setValorPagado(BigDecimal valorPagado) {
		this.valorPagado = valorPagado;
	}

	public EstadoPlanillaConsolidadaType getEstadoPlanilla() {
		return estadoPlanilla;
	}

	public void setEstadoPlanilla(EstadoPlanillaConsolidadaType estadoPlanilla) {
		this.estadoPlanilla = estadoPlanilla;
	}

	public Calendar getFechaUltimaModificacion() {
		return fechaUltimaModificacion;
	}
	
	public void setFechaUltimaModificacion(Calendar fechaUltimaModificacion) {
		this.fechaUltimaModificacion = fechaUltimaModificacion;
	}
	
	/**
	 * Returns null when no Calendar is set; otherwise the Calendar's instant formatted as a
	 * four-digit year, two-digit month and two-digit day joined by hyphens, in the JVM default
	 * time zone, with the time of day dropped.
	 */
	public String getFechaUltimaModificacionString(){
		String fechaModString = null;
		// A new formatter is built on every call, so no SimpleDateFormat state is shared between
		// threads that read the same row.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		if (fechaUltimaModificacion!=null) {
			fechaModString = sdf.format(fechaUltimaModificacion.getTime());
		}
		return fechaModString;
	}
	
	public PeriodoType getPeriodoSalud() {
		return periodoSalud;
	}

	public void setPeriodoSalud(PeriodoType periodoSalud) {
		this.periodoSalud = periodoSalud;
	}

	public PeriodoType getPeriodoNoSalud() {
		return periodoNoSalud;
	}

	public void setPeriodoNoSalud(PeriodoType periodoNoSalud) {
		this.periodoNoSalud = periodoNoSalud;
	}

	public String getCodTipoPnlla() {
		return codTipoPnlla;
	}

	public void setCodTipoPnlla(String codTipoPnlla) {
		this.codTipoPnlla = codTipoPnlla;
	}

	public EstadoPlanillaType getEstadoPlanillaAsociada() {
		return estadoPlanillaAsociada;
	}

	public void setEstadoPlanillaAsociada(
			EstadoPlanillaType estadoPlanillaAsociada) {
		this.estadoPlanillaAsociada = estadoPlanillaAsociada;
	}

	/**
	 * Sets the flag to true when the state is CONSOLIDADA and never sets it back to false, so
	 * after one call in that state it keeps returning true even if estadoPlanilla later changes,
	 * until the setter resets it.
	 */
	public Boolean getMostarEstadoConsolidada() {
		if(estadoPlanilla!=null){
			if(EstadoPlanillaConsolidadaType.CONSOLIDADA.equals(estadoPlanilla)){
				mostarEstadoConsolidada = true;
			}
		}
		return mostarEstadoConsolidada;
	}

	public void setMostarEstadoConsolidada(Boolean mostarEstadoConsolidada) {
		this.mostarEstadoConsolidada = mostarEstadoConsolidada;
	}

	/**
	 * Same one-way latch as the consolidated flag, but triggered by PAGADA_CONSOLIDADA; a null
	 * state leaves the stored flag unchanged.
	 */
	public Boolean getMostarEstadoPagadaConsolidada() {
		if(estadoPlanilla!=null){
			if(EstadoPlanillaConsolidadaType.PAGADA_CONSOLIDADA.equals(estadoPlanilla)){
				mostarEstadoPagadaConsolidada = true;
			}
		}
		return mostarEstadoPagadaConsolidada;
	}

	public void setMostarEstadoPagadaConsolidada(Boolean mostarEstadoPagadaConsolidada) {
		this.mostarEstadoPagadaConsolidada = mostarEstadoPagadaConsolidada;
	}

	/**
	 * The Calendar takes precedence: when it is set, its instant overwrites the stored Date before
	 * returning; when it is null, whatever the setter stored (possibly null) is returned.
	 */
	public Date getFechaUltimaModificacionDate() {
		if(fechaUltimaModificacion!=null){
			fechaUltimaModificacionDate = fechaUltimaModificacion.getTime();
		}
		return fechaUltimaModificacionDate;
	}

	public void setFechaUltimaModificacionDate(Date fechaUltimaModificacionDate) {
		this.fechaUltimaModificacionDate = fechaUltimaModificacionDate;
	}

	public boolean isPnllaActivos() {
		return pnllaActivos;
	}

	public void setPnllaActivos(boolean pnllaActivos) {
		this.pnllaActivos = pnllaActivos;
	}

	public Integer getGuardadaCompletamente() {
		return guardadaCompletamente;
	}

	public void setGuardadaCompletamente(Integer guardadaCompletamente) {
		this.guardadaCompletamente = guardadaCompletamente;
	}

	private String codigoIdentificacionApte;
	
	private String numeroIdentificacionAPte;
	
	private String nombreApte;

	public String getCodigoIdentificacionApte() {
		return codigoIdentificacionApte;
	}

	public void setCodigoIdentificacionApte(String codigoIdentificacionApte) {
		this.codigoIdentificacionApte = codigoIdentificacionApte;
	}

	public String getNumeroIdentificacionAPte() {
		return numeroIdentificacionAPte;
	}

	public void setNumeroIdentificacionAPte(String numeroIdentificacionAPte) {
		this.numeroIdentificacionAPte = numeroIdentificacionAPte;
	}

	public String getNombreApte() {
		return nombreApte;
	}

	public void setNombreApte(String nombreApte) {
		this.nombreApte = nombreApte;
	}
	
	/**
	 * Boxed Integer, so it reads as null until a count is set.
	 */
	private Integer contPlanillas;

	public Integer getContPlanillas() {
		return contPlanillas;
	}

	public void setContPlanillas(Integer contPlanillas) {
		this.contPlanillas = contPlanillas;
	}
	
}
