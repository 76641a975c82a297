/*
 * Records the outcome of one update run: a date plus four separate counters for records received,
 * updated, failed and sent. Nothing checks the counters against each other. The date is kept as a
 * Calendar but can also be set or read as a java.util.Date.
 */
package com.welvenex.apt.biz.transfer;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

public class ActualizacionApteDTO implements Serializable {

	private static final long	serialVersionUID	= 1L;

	private Calendar				fecha;

	private int						registrosRecividos;

	private int						registrosActualizados;

	private int						registrosFallidos;

	private int						registrosEnviados;

	public Calendar getFecha() {
		return fecha;
	}

	public void setFecha(Calendar fecha) {
		this.fecha = fecha;
	}

	public int getRegistrosRecividos() {
		return registrosRecividos;
	}

	public void setRegistrosRecividos(int registrosRecividos) {
		this.registrosRecividos = registrosRecividos;
	}

	public int getRegistrosActualizados() {
		return registrosActualizados;
	}

	public void setRegistrosActualizados(int registrosActualizados) {
		this.registrosActualizados = registrosActualizados;
	}

	public int getRegistrosFallidos() {
		return registrosFallidos;
	}

	public void setRegistrosFallidos(int registrosFallidos) {
		this.registrosFallidos = registrosFallidos;
	}

	public int getRegistrosEnviados() {
		return registrosEnviados;
	}

	public void setRegistrosEnviados(int registrosEnviados) {
		this.registrosEnviados = registrosEnviados;
	}

	/**
	 * Discards any previous Calendar and builds a new one in the default time zone and locale,
	 * holding only the argument's instant. A null argument makes setTime throw
	 * NullPointerException.
	 */
	public void setFechaDate(Date fecha) {
		this.fecha = Calendar.getInstance();
		this.fecha.setTime(fecha);
	}


	/**
	 * Throws NullPointerException while fecha has never been set.
	 */
	public Date getFechaDate() {
		return this.fecha.getTime();
	}
}
