/*
 * Serializable holder for one log event on a system component: id, date, name, creating user and a
 * general-event flag, read and written through plain accessors with no validation.
 */
package com.welvenex.cfg.biz.transfer;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Evento de la bitacora registrado sobre un componente del sistema. eventoGeneral en 1 indica
 * un evento que afecta a todas las planillas.
 */
public class EventoComponenteSistemaDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer idEvento;
	/**
	 * Calendar is mutable and the getter returns the stored instance, so changing it alters this
	 * DTO's date.
	 */
	private Calendar fechaEvento;
	private String nombreEvento;
	private String usuarioCreacion;
	/**
	 * Integer rather than boolean, so it may be null.
	 */
	private Integer eventoGeneral;

	public Integer getIdEvento() {
		return idEvento;
	}

	public void setIdEvento(Integer idEvento) {
		this.idEvento = idEvento;
	}

	public Calendar getFechaEvento() {
		return fechaEvento;
	}

	public void setFechaEvento(Calendar fechaEvento) {
		this.fechaEvento = fechaEvento;
	}

	public String getNombreEvento() {
		return nombreEvento;
	}

	public void setNombreEvento(String nombreEvento) {
		this.nombreEvento = nombreEvento;
	}

	public String getUsuarioCreacion() {
		return usuarioCreacion;
	}

	public void setUsuarioCreacion(String usuarioCreacion) {
		this.usuarioCreacion = usuarioCreacion;
	}

	public Integer getEventoGeneral() {
		return eventoGeneral;
	}

	public void setEventoGeneral(Integer eventoGeneral) {
		this.eventoGeneral = eventoGeneral;
	}
}
