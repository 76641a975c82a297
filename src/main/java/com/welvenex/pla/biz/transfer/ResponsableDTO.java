/*
 * Holds one responsable tied to an aportante: several ids, document type and number, name, phone,
 * municipio and departamento, plus the creation and modification user and IP and a modification
 * date. It is a serializable bean whose setters only store values.
 */
package com.welvenex.pla.biz.transfer;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Responsable de la liquidaci&oacute;n de una planilla asistida.
 */
public class ResponsableDTO implements Serializable {

	/**
	 * This fixed version id is the value serialization checks, so field changes do not alter it.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The three Long ids are independent values; nothing here links idResponsableLiqAportante to
	 * idAportante or idResponsable.
	 */
	private Long idAportante;
	private Long idResponsable;
	private Long idResponsableLiqAportante;
	private Integer idTipoDocumento;
	private Integer municipio;
	private String nombre;
	private String numeroDocumento;
	private String telefono;
	/**
	 * departamento is a primitive int, unlike the Integer municipio, so it defaults to 0 and is
	 * never null; a reader cannot tell an unset value from 0.
	 */
	private int departamento;
	/**
	 * There is a modification date but no creation date field; for creation, only the user and IP
	 * are kept.
	 */
	private Calendar fechaModificacion;
	private String ipCreacion;
	private String ipModificacion;
	private String usuarioCreacion;
	private String usuarioModificacion;

	public Long getIdAportante() {
		return idAportante;
	}

	public void setIdAportante(Long idAportante) {
		this.idAportante = idAportante;
	}

	public Long getIdResponsable() {
		return idResponsable;
	}

	public void setIdResponsable(Long idResponsable) {
		this.idResponsable = idResponsable;
	}

	public Long getIdResponsableLiqAportante() {
		return idResponsableLiqAportante;
	}

	public void setIdResponsableLiqAportante(Long idResponsableLiqAportante) {
		this.idResponsableLiqAportante = idResponsableLiqAportante;
	}

	public Integer getIdTipoDocumento() {
		return idTipoDocumento;
	}

	public void setIdTipoDocumento(Integer idTipoDocumento) {
		this.idTipoDocumento = idTipoDocumento;
	}

	public Integer getMunicipio() {
		return municipio;
	}

	public void setMunicipio(Integer municipio) {
		this.municipio = municipio;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getNumeroDocumento() {
		return numeroDocumento;
	}

	public void setNumeroDocumento(String numeroDocumento) {
		this.numeroDocumento = numeroDocumento;
	}

	public String getTelefono() {
		return telefono;
	}

	public void setTelefono(String telefono) {
		this.telefono = telefono;
	}

	/**
	 * Returns 0 when setDepartamento was never called.
	 */
	public int getDepartamento() {
		return departamento;
	}

	public void setDepartamento(int departamento) {
		this.departamento = departamento;
	}

	/**
	 * Returns the stored Calendar itself, so changing it changes this object.
	 */
	public Calendar getFechaModificacion() {
		return fechaModificacion;
	}

	public void setFechaModificacion(Calendar fechaModificacion) {
		this.fechaModificacion = fechaModificacion;
	}

	public String getIpCreacion() {
		return ipCreacion;
	}

	public void setIpCreacion(String ipCreacion) {
		this.ipCreacion = ipCreacion;
	}

	public String getIpModificacion() {
		return ipModificacion;
	}

	public void setIpModificacion(String ipModificacion) {
		this.ipModificacion = ipModificacion;
	}

	public String getUsuarioCreacion() {
		return usuarioCreacion;
	}

	public void setUsuarioCreacion(String usuarioCreacion) {
		this.usuarioCreacion = usuarioCreacion;
	}

	public String getUsuarioModificacion() {
		return usuarioModificacion;
	}

	public void setUsuarioModificacion(String usuarioModificacion) {
		this.usuarioModificacion = usuarioModificacion;
	}
}
