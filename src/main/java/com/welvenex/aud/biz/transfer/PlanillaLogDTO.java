/*
 * Mutable carrier read by OraclePlanillaEventoDAO.insertar. Each scalar field becomes one column
 * of the event row, and each non-null entry of valores becomes one value row. The accessors store
 * and return the references as given, with no copy or check.
 */
package com.welvenex.aud.biz.transfer;

import com.raltetix.common.jee.model.CommonDTO;
import com.welvenex.aud.biz.type.AtributoLog;
import com.welvenex.aud.biz.type.PlanillaEventoLog;

import java.util.Calendar;
import java.util.Map;

/**
 * Un evento de trazabilidad de una planilla: que paso, cuando, quien lo hizo y desde que IP
 * (ipCreacion de CommonDTO), el responsable de la liquidacion si lo hay, y los valores de los
 * atributos del evento.
 */
public class PlanillaLogDTO extends CommonDTO {

	private static final long serialVersionUID = 1L;

	/**
	 * Optional; a null id is written as SQL NULL.
	 */
	private Long idSoiPlanilla;
	private String numeroPlanilla;
	/**
	 * Required by the DAO, which stores its name().
	 */
	private PlanillaEventoLog planillaEventoLog;
	/**
	 * Required; only its instant in milliseconds reaches the database.
	 */
	private Calendar fechaEvento;
	private String usuarioEvento;
	/**
	 * Stored as 1 when true and 0 when false.
	 */
	private boolean esPlanillaUnificada;
	/**
	 * Optional, like idSoiPlanilla.
	 */
	private Integer idSoiTpIdentificacionRes;
	private String numeroIdentificacionRes;
	private String nombreResponsable;
	/**
	 * May be null. Null values are skipped, and others are stored as String.valueOf text, e.g. a
	 * Long 15 becomes "15".
	 */
	private Map<AtributoLog, Object> valores;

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

	public PlanillaEventoLog getPlanillaEventoLog() {
		return planillaEventoLog;
	}

	public void setPlanillaEventoLog(PlanillaEventoLog planillaEventoLog) {
		this.planillaEventoLog = planillaEventoLog;
	}

	public Calendar getFechaEvento() {
		return fechaEvento;
	}

	public void setFechaEvento(Calendar fechaEvento) {
		this.fechaEvento = fechaEvento;
	}

	public String getUsuarioEvento() {
		return usuarioEvento;
	}

	public void setUsuarioEvento(String usuarioEvento) {
		this.usuarioEvento = usuarioEvento;
	}

	public boolean isEsPlanillaUnificada() {
		return esPlanillaUnificada;
	}

	public void setEsPlanillaUnificada(boolean esPlanillaUnificada) {
		this.esPlanillaUnificada = esPlanillaUnificada;
	}

	public Integer getIdSoiTpIdentificacionRes() {
		return idSoiTpIdentificacionRes;
	}

	public void setIdSoiTpIdentificacionRes(Integer idSoiTpIdentificacionRes) {
		this.idSoiTpIdentificacionRes = idSoiTpIdentificacionRes;
	}

	public String getNumeroIdentificacionRes() {
		return numeroIdentificacionRes;
	}

	public void setNumeroIdentificacionRes(String numeroIdentificacionRes) {
		this.numeroIdentificacionRes = numeroIdentificacionRes;
	}

	public String getNombreResponsable() {
		return nombreResponsable;
	}

	public void setNombreResponsable(String nombreResponsable) {
		this.nombreResponsable = nombreResponsable;
	}

	public Map<AtributoLog, Object> getValores() {
		return valores;
	}

	/**
	 * The map itself is kept, so changes made to it before insertar runs are what get stored.
	 */
	public void setValores(Map<AtributoLog, Object> valores) {
		this.valores = valores;
	}
}
