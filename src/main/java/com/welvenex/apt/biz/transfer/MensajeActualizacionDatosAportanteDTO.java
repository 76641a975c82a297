/*
 * Carries a message about updating a contributor's identification data: a description, a window
 * from fechaDesde to fechaHasta, two Long ids, two Integer values pe and sa, and the contributor
 * types it covers. Accessors store and return references as they are, and nothing in the class
 * compares the two dates.
 */
package com.welvenex.apt.biz.transfer;

import com.welvenex.cfg.biz.transfer.TipoAportantesDTO;
import com.raltetix.common.jee.model.CommonDTO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

/**
 * Clase que permite de transporte de mensaje de Actualizar Datos de Identificaci√≥n del Aportante.
 */
public class MensajeActualizacionDatosAportanteDTO extends CommonDTO{
	private static final long serialVersionUID = 1L;
	/**
	 * Starts as an empty ArrayList, so the getter returns a usable collection before any set; the
	 * setter replaces the reference, and after setAportantesAsociados(null) the getter returns
	 * null.
	 */
	private Collection<TipoAportantesDTO> aportantesAsociados = new ArrayList<TipoAportantesDTO>();
	private Long idSoiMsjActAportante;
	private Long idSoiMsjTipoAportante;
	private String descripcion;
	/**
	 * Both Calendar fields are mutable and their getters return the stored instance, so a caller
	 * who changes the returned object changes this DTO too.
	 */
	private Calendar fechaDesde;
	private Calendar fechaHasta;
	private Integer pe;
	private Integer sa;
	
	public Collection<TipoAportantesDTO> getAportantesAsociados() {
		return aportantesAsociados;
	}
	public void setAportantesAsociados(
			Collection<TipoAportantesDTO> aportantesAsociados) {
		this.aportantesAsociados = aportantesAsociados;
	}
	public String getDescripcion() {
		return descripcion;
	}
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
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
	public Integer getPe() {
		return pe;
	}
	public void setPe(Integer pe) {
		this.pe = pe;
	}
	public Integer getSa() {
		return sa;
	}
	public void setSa(Integer sa) {
		this.sa = sa;
	}
	/**
	 * @return the idSoiMsjActAportante
	 */
	public Long getIdSoiMsjActAportante() {
		return idSoiMsjActAportante;
	}
	/**
	 * @param idSoiMsjActAportante the idSoiMsjActAportante to set
	 */
	public void setIdSoiMsjActAportante(Long idSoiMsjActAportante) {
		this.idSoiMsjActAportante = idSoiMsjActAportante;
	}
	/**
	 * @return the idSoiMsjTipoAportante
	 */
	public Long getIdSoiMsjTipoAportante() {
		return idSoiMsjTipoAportante;
	}
	/**
	 * @param idSoiMsjTipoAportante the idSoiMsjTipoAportante to set
	 */
	public void setIdSoiMsjTipoAportante(Long idSoiMsjTipoAportante) {
		this.idSoiMsjTipoAportante = idSoiMsjTipoAportante;
	}
	
}
