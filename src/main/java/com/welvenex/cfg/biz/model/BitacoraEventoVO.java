package com.welvenex.cfg.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Objects;

/**
 * Objeto de valor de la tabla SOI_BITACORA_EVENTO<br>
 * <b>Descripción:</b> Entidad que contiene las propiedades y operaciones de la
 * tabla SOI_BITACORA_EVENTO.
 * 
 */

public final class BitacoraEventoVO implements Serializable {

	/**
	 * The identifier is fixed, so Java serialization still reads streams written before fields
	 * were added or removed; a field missing from the stream comes back as null.
	 */
	private static final long serialVersionUID = 1L;

	/** Estampa de fecha en el momento de la creación. */
	@Validador(nombre = "fechaCreacion", requerido = true, longitud = 7)
	private Calendar fechaCreacion;

	/** Usuario quien realizó la creación. */
	@Validador(nombre = "usuarioCreacion", requerido = true, longitud = 100)
	private String usuarioCreacion;

	/** IP desde donde se realizó la creación. */
	@Validador(nombre = "ipCreacion", requerido = true, longitud = 50)
	private String ipCreacion;

	/** Fecha y hora en la cual ocurrio el evento. */
	@Validador(nombre = "fechaEvento", requerido = true, longitud = 7)
	private Calendar fechaEvento;

	/** Tipo del evento. */
	@Validador(nombre = "idSoiTpEventoSistema", requerido = true, longitud = 3)
	private Integer idSoiTpEventoSistema;

	/** Identificador del evento en la bitácora. */
	private Integer idSoiBitacoraEvento;

	/**
	 * Metodo que permite obtener la variable de instancia fechaCreacion.
	 * <p>
	 * <b>Descripción:</b> Este metodo obtiene el valor de la variable fechaCreacion
	 * que se le ha definido en la clase.
	 * </p>
	 * 
	 * @return Retorna el valor de la Calendar
	 */
	public Calendar getFechaCreacion() {
		// Returns the stored Calendar itself, not a copy, so changing the result changes this
		// object; clone gives an independent date.
		return fechaCreacion;
	}

	/**
	 * Metodo que permite obtener la variable de instancia usuarioCreacion.
	 * <p>
	 * <b>Descripción:</b> Este metodo obtiene el valor de la variable
	 * usuarioCreacion que se le ha definido en la clase.
	 * </p>
	 * 
	 * @return Retorna el valor de la String
	 */
	public String getUsuarioCreacion() {
		return usuarioCreacion;
	}

	/**
	 * Metodo que permite obtener la variable de instancia ipCreacion.
	 * <p>
	 * <b>Descripción:</b> Este metodo obtiene el valor de la variable ipCreacion que
	 * se le ha definido en la clase.
	 * </p>
	 * 
	 * @return Retorna el valor de la String
	 */
	public String getIpCreacion() {
		return ipCreacion;
	}

	/**
	 * Metodo que permite obtener la variable de instancia fechaEvento.
	 * <p>
	 * <b>Descripción:</b> Este metodo obtiene el valor de la variable fechaEvento
	 * que se le ha definido en la clase.
	 * </p>
	 * 
	 * @return Retorna el valor de la Calendar
	 */
	public Calendar getFechaEvento() {
		// As with fechaCreacion, the caller gets the same Calendar instance held here, and any add
		// or set on it moves the event date.
		return fechaEvento;
	}

	/**
	 * Metodo que permite obtener la variable de instancia idSoiTpEventoSistema.
	 * <p>
	 * <b>Descripción:</b> Este metodo obtiene el valor de la variable
	 * idSoiTpEventoSistema que se le ha definido en la clase.
	 * </p>
	 * 
	 * @return Retorna el valor de la Integer
	 */
	public Integer getIdSoiTpEventoSistema() {
		return idSoiTpEventoSistema;
	}

	/**
	 * Metodo que permite obtener la variable de instancia idSoiBitacoraEvento.
	 * <p>
	 * <b>Descripción:</b> Este metodo obtiene el valor de la variable
	 * idSoiBitacoraEvento que se le ha definido en la clase.
	 * </p>
	 * 
	 * @return Retorna el valor de la Integer
	 */
	public Integer getIdSoiBitacoraEvento() {
		return idSoiBitacoraEvento;
	}

	/**
	 * Metodo que permite establecer el valor a la variable de instancia
	 * fechaCreacion.
	 * <p>
	 * <b>Descripción:</b> Este metodo asigna el valor a la variable
	 * fechaCreacion de la clase para tener disponible el valor en cualquier
	 * momento.
	 * </p>
	 * 
	 * @param fechaCreacion: Calendar
	 */
	public void setFechaCreacion(Calendar fechaCreacion) {
		// The Calendar reference is stored as given, so later changes the caller makes through
		// that reference show up here.
		this.fechaCreacion = fechaCreacion;
	}

	/**
	 * Metodo que permite establecer el valor a la variable de instancia
	 * usuarioCreacion.
	 * <p>
	 * <b>Descripción:</b> Este metodo asigna el valor a la variable
	 * usuarioCreacion de la clase para tener disponible el valor en cualquier
	 * momento.
	 * </p>
	 * 
	 * @param usuarioCreacion: String
	 */
	public void setUsuarioCreacion(String usuarioCreacion) {
		this.usuarioCreacion = usuarioCreacion;
	}

	/**
	 * Metodo que permite establecer el valor a la variable de instancia
	 * ipCreacion.
	 * <p>
	 * <b>Descripción:</b> Este metodo asigna el valor a la variable ipCreacion de la
	 * clase para tener disponible el valor en cualquier momento.
	 * </p>
	 * 
	 * @param ipCreacion: String
	 */
	public void setIpCreacion(String ipCreacion) {
		this.ipCreacion = ipCreacion;
	}

	/**
	 * Metodo que permite establecer el valor a la variable de instancia
	 * fechaEvento.
	 * <p>
	 * <b>Descripción:</b> Este metodo asigna el valor a la variable fechaEvento
	 * de la clase para tener disponible el valor en cualquier momento.
	 * </p>
	 * 
	 * @param fechaEvento: Calendar
	 */
	public void setFechaEvento(Calendar fechaEvento) {
		// Keeps the caller's instance; pass a cloned Calendar if the caller goes on reusing or
		// changing its own.
		this.fechaEvento = fechaEvento;
	}

	/**
	 * Metodo que permite establecer el valor a la variable de instancia
	 * idSoiTpEventoSistema.
	 * <p>
	 * <b>Descripción:</b> Este metodo asigna el valor a la variable
	 * idSoiTpEventoSistema de la clase para tener disponible el valor en cualquier
	 * momento.
	 * </p>
	 * 
	 * @param idSoiTpEventoSistema: Integer
	 */
	public void setIdSoiTpEventoSistema(Integer idSoiTpEventoSistema) {
		this.idSoiTpEventoSistema = idSoiTpEventoSistema;
	}

	/**
	 * Metodo que permite establecer el valor a la variable de instancia
	 * idSoiBitacoraEvento.
	 * <p>
	 * <b>Descripción:</b> Este metodo asigna el valor a la variable
	 * idSoiBitacoraEvento de la clase para tener disponible el valor en cualquier
	 * momento.
	 * </p>
	 * 
	 * @param idSoiBitacoraEvento: Integer
	 */
	public void setIdSoiBitacoraEvento(Integer idSoiBitacoraEvento) {
		this.idSoiBitacoraEvento = idSoiBitacoraEvento;
	}

	/**
	 * Metodo que construye la cadena que representa el objeto actual.
	 * <p>
	 * <b>Descripción:</b> Este método obtiene en forma de cadena el valor de la
	 * instancia actual.
	 * </p>
	 * 
	 * @return Retorna el valor de la String
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// A Calendar prints through its own toString, a long dump of its internal fields rather
		// than a formatted date. A null field prints as the word null.
		sb.append("[fechaCreacion=" + fechaCreacion + "]");
		sb.append("[usuarioCreacion=" + usuarioCreacion + "]");
		sb.append("[ipCreacion=" + ipCreacion + "]");
		sb.append("[fechaEvento=" + fechaEvento + "]");
		sb.append("[idSoiTpEventoSistema=" + idSoiTpEventoSistema + "]");
		sb.append("[idSoiBitacoraEvento=" + idSoiBitacoraEvento + "]");
		return sb.toString();
	}

	/**
	 * Metodo que crea una copia del objeto actual.
	 * <p>
	 * <b>Descripción:</b> Este método clona la instancia actual; los objetos
	 * {@link Calendar} se copian con su propio clone, por lo que la copia no
	 * comparte las instancias {@link Calendar} del original.
	 * </p>
	 * 
	 * @return Retorna el objeto copia de esta instancia.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		// The copy is built with the constructor rather than super.clone, so no
		// CloneNotSupportedException is thrown here although the class implements only
		// Serializable.
		BitacoraEventoVO object = new BitacoraEventoVO();
		if (fechaCreacion != null) {
			// Calendar is mutable, so each date is cloned; sharing it would let a set on the
			// copy's date move the original's date too.
			object.fechaCreacion = (Calendar) fechaCreacion.clone();
		} else {
			object.fechaCreacion = null;
		}
		// String and Integer are immutable, so original and copy can share them without either
		// changing the other.
		object.usuarioCreacion = usuarioCreacion;
		object.ipCreacion = ipCreacion;
		if (fechaEvento != null) {
			object.fechaEvento = (Calendar) fechaEvento.clone();
		} else {
			object.fechaEvento = null;
		}
		object.idSoiTpEventoSistema = idSoiTpEventoSistema;
		object.idSoiBitacoraEvento = idSoiBitacoraEvento;
		return object;
	}

	/**
	 * Metodo que compara el objeto actual.
	 * <p>
	 * <b>Descripción:</b> Este método compara objetos con la instancia actual.
	 * </p>
	 * 
	 * @return Retorna el valor de la boolean
	 */
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof BitacoraEventoVO)) {
			return false;
		}
		BitacoraEventoVO object = (BitacoraEventoVO) obj;
		// The identifier is part of the comparison, so two rows with identical data but a
		// different idSoiBitacoraEvento do not match. Calendar.equals also compares time zone and
		// week settings, so one instant held in two zones is not equal.
		if (Objects.equals(object.fechaCreacion, this.fechaCreacion)
				&& Objects.equals(object.usuarioCreacion, this.usuarioCreacion)
				&& Objects.equals(object.ipCreacion, this.ipCreacion)
				&& Objects.equals(object.fechaEvento, this.fechaEvento)
				&& Objects.equals(object.idSoiTpEventoSistema, this.idSoiTpEventoSistema)
				&& Objects.equals(object.idSoiBitacoraEvento, this.idSoiBitacoraEvento)) {
			return true;
		}
		return false;

	}

	@Override
	public int hashCode() {
		return Objects.hash(fechaCreacion, usuarioCreacion, ipCreacion, fechaEvento,
				idSoiTpEventoSistema, idSoiBitacoraEvento);
	}

}
