/*
 * Holds the criteria for searching planillas, identifying the contributor either by identification
 * type and number or by an id, along with planilla number, type, filial, state, date range, health
 * and non-health periods, origin user and two boolean flags. It has nearly the same fields as the
 * general planilla filter, but with identification fields in place of the role, user and type
 * lists. All methods are plain accessors, so any rule on which criteria may be combined lives in
 * the code that reads the filter.
 */
package com.welvenex.pla.biz.transfer;

import com.welvenex.cfg.biz.type.EstadoPlanillaType;
import com.welvenex.pla.biz.type.PeriodoType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;

public class ConsultarPlanillaSoporteFilterDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Identification type and number are separate fields, and nothing here requires both to be set
	 * together.
	 */
	private Long idTpIdentificacion;

	private String nmrIdentificacion;

	private String numeroPlanilla;

	private Long idTpPlanilla;

	private Long idSoiFilial;

	private EstadoPlanillaType estadoPlanilla;

	private Calendar fechaDesde;

	private Calendar fechaHasta;
	
	private PeriodoType periodoSistemaSalud;

	private PeriodoType periodoSistemaNoSalud;

	/**
	 * A third way to point at the contributor, held apart from the identification pair; both may
	 * be set at once, since no setter clears the other.
	 */
	private Long idAportante;

	private String cuentaUsuarioOrigen;

	private String emailUsuarioOrigen;

	/**
	 * Primitive flags that default to false, so both read false on a new filter until a setter
	 * changes them.
	 */
	private boolean buscarInfoResponsable = false;
	
	private boolean buscarActividadEco = false;

	/**
	 * Null until set; the setter stores the caller's ArrayList itself, so later changes to that
	 * list change this filter.
	 */
	private ArrayList<EstadoPlanillaType> estadosNoValidos;

	public String getNumeroPlanilla() {
		return numeroPlanilla;
	}

	public void setNumeroPlanilla(String numeroPlanilla) {
		this.numeroPlanilla = numeroPlanilla;
	}

	public Long getIdTpPlanilla() {
		return idTpPlanilla;
	}

	public void setIdTpPlanilla(Long idTpPlanilla) {
		this.idTpPlanilla = idTpPlanilla;
	}

	public Long getIdSoiFilial() {
		return idSoiFilial;
	}

	public void setIdSoiFilial(Long idSoiFilial) {
		this.idSoiFilial = idSoiFilial;
	}

	public EstadoPlanillaType getEstadoPlanilla() {
		return estadoPlanilla;
	}

	public void setEstadoPlanilla(EstadoPlanillaType estadoPlanilla) {
		this.estadoPlanilla = estadoPlanilla;
	}

	/**
	 * The dates are kept as the given Calendar references, and no check is made that fechaDesde
	 * comes before fechaHasta.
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

	public PeriodoType getPeriodoSistemaSalud() {
		return periodoSistemaSalud;
	}

	public void setPeriodoSistemaSalud(PeriodoType periodoSistemaSalud) {
		this.periodoSistemaSalud = periodoSistemaSalud;
	}

	public PeriodoType getPeriodoSistemaNoSalud() {
		return periodoSistemaNoSalud;
	}

	public void setPeriodoSistemaNoSalud(PeriodoType periodoSistemaNoSalud) {
		this.periodoSistemaNoSalud = periodoSistemaNoSalud;
	}

	public Long getIdTpIdentificacion() {
		return idTpIdentificacion;
	}

	public void setIdTpIdentificacion(Long idTpIdentificacion) {
		this.idTpIdentificacion = idTpIdentificacion;
	}

	public String getNmrIdentificacion() {
		return nmrIdentificacion;
	}

	public void setNmrIdentificacion(String nmrIdentificacion) {
		this.nmrIdentificacion = nmrIdentificacion;
	}

	public Long getIdAportante() {
		return idAportante;
	}

	public void setIdAportante(Long idAportante) {
		this.idAportante = idAportante;
	}

	/**
	 * @return estadosNoValidos
	 */
	public ArrayList<EstadoPlanillaType> getEstadosNoValidos() {
		// Returns the stored list directly, so a caller reading it can also modify the filter
		// through it.
		return estadosNoValidos;
	}

	/**
	 * @param estadosNoValidos estadosNoValidos a establecer
	 */
	public void setEstadosNoValidos(ArrayList<EstadoPlanillaType> estadosNoValidos) {
		this.estadosNoValidos = estadosNoValidos;
	}

	public boolean isBuscarInfoResponsable() {
		return buscarInfoResponsable;
	}

	public void setBuscarInfoResponsable(boolean buscarInfoResponsable) {
		this.buscarInfoResponsable = buscarInfoResponsable;
	}

	public String getCuentaUsuarioOrigen() {
		return cuentaUsuarioOrigen;
	}

	public void setCuentaUsuarioOrigen(String cuentaUsuarioOrigen) {
		this.cuentaUsuarioOrigen = cuentaUsuarioOrigen;
	}

	public String getEmailUsuarioOrigen() {
		return emailUsuarioOrigen;
	}

	public void setEmailUsuarioOrigen(String emailUsuarioOrigen) {
		this.emailUsuarioOrigen = emailUsuarioOrigen;
	}

	/**
	 * Indica si se debe consultar la actividad economica
	 * @return buscarActividadEco
	 */
	public boolean isBuscarActividadEco() {
		return buscarActividadEco;
	}

	/**
	 * Inicializa el parametro buscar actividad economica
	 * @param buscarActividadEco
	 */
	public void setBuscarActividadEco(boolean buscarActividadEco) {
		this.buscarActividadEco = buscarActividadEco;
	}

}
