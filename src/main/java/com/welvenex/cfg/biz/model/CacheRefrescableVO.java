package com.welvenex.cfg.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Objects;

/**
 * Objeto de valor de la tabla SOI_CACHE_REFRESCABLE<br>
 * <b>Descripción:</b> Entidad que contiene las propiedades y operaciones de la
 * tabla SOI_CACHE_REFRESCABLE.
 * 
 */
public final class CacheRefrescableVO implements Serializable {

	/**
	 * Fixed identifier: serialized instances stay readable across field changes, and fields absent
	 * from the stream deserialize as null.
	 */
	private static final long serialVersionUID = 1L;

	/** Dirección IP donde se realizó la última modificación del registro. */
	@Validador(nombre = "ipModificacion", requerido = false, longitud = 50)
	private String ipModificacion;

	/** Usuario quien realizó la última modificación del registro. */
	@Validador(nombre = "usuarioModificacion", requerido = false, longitud = 50)
	private String usuarioModificacion;

	/** Estampa de fecha en el momento de la modificación. */
	@Validador(nombre = "fechaModificacion", requerido = false, longitud = 7)
	private Calendar fechaModificacion;

	/** Dirección IP donde se realizó la creación del registro. */
	@Validador(nombre = "ipCreacion", requerido = false, longitud = 50)
	private String ipCreacion;

	/** Usuario quien realizó la creación del registro. */
	@Validador(nombre = "usuarioCreacion", requerido = false, longitud = 50)
	private String usuarioCreacion;

	/** Estampa de fecha en el momento de la creación. */
	@Validador(nombre = "fechaCreacion", requerido = false, longitud = 7)
	private Calendar fechaCreacion;

	/** Define las clase que realizará el proceso de refresco de las caches. */
	@Validador(nombre = "claseJavaRefresco", requerido = false, longitud = 20)
	private String claseJavaRefresco;

	/** Descripcion del cache. */
	@Validador(nombre = "descripcion", requerido = false, longitud = 250)
	private String descripcion;

	/** Nombre del cache. */
	@Validador(nombre = "nombreCache", requerido = true, longitud = 100)
	private String nombreCache;

	/** Identificador del cache. */
	private Integer idSoiCacheRefrescable;

	/**
	 * Metodo que permite obtener la variable de instancia ipModificacion.
	 * <p>
	 * <b>Descripción:</b> Este metodo obtiene el valor de la variable
	 * ipModificacion que se le ha definido en la clase.
	 * </p>
	 * 
	 * @return Retorna el valor de la String
	 */
	public String getIpModificacion() {
		return ipModificacion;
	}

	/**
	 * Metodo que permite obtener la variable de instancia usuarioModificacion.
	 * <p>
	 * <b>Descripción:</b> Este metodo obtiene el valor de la variable
	 * usuarioModificacion que se le ha definido en la clase.
	 * </p>
	 * 
	 * @return Retorna el valor de la String
	 */
	public String getUsuarioModificacion() {
		return usuarioModificacion;
	}

	/**
	 * Metodo que permite obtener la variable de instancia fechaModificacion.
	 * <p>
	 * <b>Descripción:</b> Este metodo obtiene el valor de la variable
	 * fechaModificacion que se le ha definido en la clase.
	 * </p>
	 * 
	 * @return Retorna el valor de la Calendar
	 */
	public Calendar getFechaModificacion() {
		// Hands out the stored Calendar, not a copy; a caller that changes it changes this
		// record's modification date.
		return fechaModificacion;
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
	 * Metodo que permite obtener la variable de instancia fechaCreacion.
	 * <p>
	 * <b>Descripción:</b> Este metodo obtiene el valor de la variable fechaCreacion
	 * que se le ha definido en la clase.
	 * </p>
	 * 
	 * @return Retorna el valor de la Calendar
	 */
	public Calendar getFechaCreacion() {
		// Same sharing rule as fechaModificacion: the returned Calendar is the one held by this
		// object.
		return fechaCreacion;
	}

	/**
	 * Metodo que permite obtener la variable de instancia claseJavaRefresco.
	 * <p>
	 * <b>Descripción:</b> Este metodo obtiene el valor de la variable
	 * claseJavaRefresco que se le ha definido en la clase.
	 * </p>
	 * 
	 * @return Retorna el valor de la String
	 */
	public String getClaseJavaRefresco() {
		return claseJavaRefresco;
	}

	/**
	 * Metodo que permite obtener la variable de instancia descripcion.
	 * <p>
	 * <b>Descripción:</b> Este metodo obtiene el valor de la variable descripcion
	 * que se le ha definido en la clase.
	 * </p>
	 * 
	 * @return Retorna el valor de la String
	 */
	public String getDescripcion() {
		return descripcion;
	}

	/**
	 * Metodo que permite obtener la variable de instancia nombreCache.
	 * <p>
	 * <b>Descripción:</b> Este metodo obtiene el valor de la variable nombreCache
	 * que se le ha definido en la clase.
	 * </p>
	 * 
	 * @return Retorna el valor de la String
	 */
	public String getNombreCache() {
		return nombreCache;
	}

	/**
	 * Metodo que permite obtener la variable de instancia idSoiCacheRefrescable.
	 * <p>
	 * <b>Descripción:</b> Este metodo obtiene el valor de la variable
	 * idSoiCacheRefrescable que se le ha definido en la clase.
	 * </p>
	 * 
	 * @return Retorna el valor de la Integer
	 */
	public Integer getIdSoiCacheRefrescable() {
		return idSoiCacheRefrescable;
	}

	/**
	 * Metodo que permite establecer el valor a la variable de instancia
	 * ipModificacion.
	 * <p>
	 * <b>Descripción:</b> Este metodo asigna el valor a la variable
	 * ipModificacion de la clase para tener disponible el valor en cualquier
	 * momento.
	 * </p>
	 * 
	 * @param ipModificacion: String
	 */
	public void setIpModificacion(String ipModificacion) {
		this.ipModificacion = ipModificacion;
	}

	/**
	 * Metodo que permite establecer el valor a la variable de instancia
	 * usuarioModificacion.
	 * <p>
	 * <b>Descripción:</b> Este metodo asigna el valor a la variable
	 * usuarioModificacion de la clase para tener disponible el valor en cualquier
	 * momento.
	 * </p>
	 * 
	 * @param usuarioModificacion: String
	 */
	public void setUsuarioModificacion(String usuarioModificacion) {
		this.usuarioModificacion = usuarioModificacion;
	}

	/**
	 * Metodo que permite establecer el valor a la variable de instancia
	 * fechaModificacion.
	 * <p>
	 * <b>Descripción:</b> Este metodo asigna el valor a la variable
	 * fechaModificacion de la clase para tener disponible el valor en cualquier
	 * momento.
	 * </p>
	 * 
	 * @param fechaModificacion: Calendar
	 */
	public void setFechaModificacion(Calendar fechaModificacion) {
		// Stores the reference itself. A Calendar the caller keeps reusing, for example one set to
		// the current time on every save, changes this value as well.
		this.fechaModificacion = fechaModificacion;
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
		// Stores the caller's Calendar without copying; clone it first if the caller goes on using
		// it.
		this.fechaCreacion = fechaCreacion;
	}

	/**
	 * Metodo que permite establecer el valor a la variable de instancia
	 * claseJavaRefresco.
	 * <p>
	 * <b>Descripción:</b> Este metodo asigna el valor a la variable
	 * claseJavaRefresco de la clase para tener disponible el valor en cualquier
	 * momento.
	 * </p>
	 * 
	 * @param claseJavaRefresco: String
	 */
	public void setClaseJavaRefresco(String claseJavaRefresco) {
		this.claseJavaRefresco = claseJavaRefresco;
	}

	/**
	 * Metodo que permite establecer el valor a la variable de instancia
	 * descripcion.
	 * <p>
	 * <b>Descripción:</b> Este metodo asigna el valor a la variable descripcion
	 * de la clase para tener disponible el valor en cualquier momento.
	 * </p>
	 * 
	 * @param descripcion: String
	 */
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	/**
	 * Metodo que permite establecer el valor a la variable de instancia
	 * nombreCache.
	 * <p>
	 * <b>Descripción:</b> Este metodo asigna el valor a la variable nombreCache
	 * de la clase para tener disponible el valor en cualquier momento.
	 * </p>
	 * 
	 * @param nombreCache: String
	 */
	public void setNombreCache(String nombreCache) {
		this.nombreCache = nombreCache;
	}

	/**
	 * Metodo que permite establecer el valor a la variable de instancia
	 * idSoiCacheRefrescable.
	 * <p>
	 * <b>Descripción:</b> Este metodo asigna el valor a la variable
	 * idSoiCacheRefrescable de la clase para tener disponible el valor en
	 * cualquier momento.
	 * </p>
	 * 
	 * @param idSoiCacheRefrescable: Integer
	 */
	public void setIdSoiCacheRefrescable(Integer idSoiCacheRefrescable) {
		this.idSoiCacheRefrescable = idSoiCacheRefrescable;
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
		// Fields are printed in declaration order. Calendars print their full internal state, not
		// a short date, and null fields print as null.
		StringBuilder sb = new StringBuilder();
		sb.append("[ipModificacion=" + ipModificacion + "]");
		sb.append("[usuarioModificacion=" + usuarioModificacion + "]");
		sb.append("[fechaModificacion=" + fechaModificacion + "]");
		sb.append("[ipCreacion=" + ipCreacion + "]");
		sb.append("[usuarioCreacion=" + usuarioCreacion + "]");
		sb.append("[fechaCreacion=" + fechaCreacion + "]");
		// claseJavaRefresco is printed exactly as stored; no check is made here that the text
		// names a loadable class.
		sb.append("[claseJavaRefresco=" + claseJavaRefresco + "]");
		sb.append("[descripcion=" + descripcion + "]");
		sb.append("[nombreCache=" + nombreCache + "]");
		sb.append("[idSoiCacheRefrescable=" + idSoiCacheRefrescable + "]");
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
		// Created through new instead of super.clone, so the declared CloneNotSupportedException
		// is never raised although the class does not implement Cloneable.
		CacheRefrescableVO object = new CacheRefrescableVO();
		object.ipModificacion = ipModificacion;
		object.usuarioModificacion = usuarioModificacion;
		if (fechaModificacion != null) {
			// Only the two Calendar fields are deep-copied, because they are the only mutable
			// field types in this class.
			object.fechaModificacion = (Calendar) fechaModificacion.clone();
		} else {
			object.fechaModificacion = null;
		}
		// Strings and the Integer identifier are immutable, so sharing them between original and
		// copy cannot let one alter the other.
		object.ipCreacion = ipCreacion;
		object.usuarioCreacion = usuarioCreacion;
		if (fechaCreacion != null) {
			object.fechaCreacion = (Calendar) fechaCreacion.clone();
		} else {
			object.fechaCreacion = null;
		}
		object.claseJavaRefresco = claseJavaRefresco;
		object.descripcion = descripcion;
		object.nombreCache = nombreCache;
		object.idSoiCacheRefrescable = idSoiCacheRefrescable;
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
		if (!(obj instanceof CacheRefrescableVO)) {
			return false;
		}
		CacheRefrescableVO object = (CacheRefrescableVO) obj;
		// All ten fields must match, the identifier included, so a row loaded from the database
		// and an unsaved row with the same data are not equal. Calendars are compared with
		// Calendar.equals, which also checks time zone and week settings, not just the instant.
		if (Objects.equals(object.ipModificacion, this.ipModificacion)
				&& Objects.equals(object.usuarioModificacion, this.usuarioModificacion)
				&& Objects.equals(object.fechaModificacion, this.fechaModificacion)
				&& Objects.equals(object.ipCreacion, this.ipCreacion)
				&& Objects.equals(object.usuarioCreacion, this.usuarioCreacion)
				&& Objects.equals(object.fechaCreacion, this.fechaCreacion)
				&& Objects.equals(object.claseJavaRefresco, this.claseJavaRefresco)
				&& Objects.equals(object.descripcion, this.descripcion)
				&& Objects.equals(object.nombreCache, this.nombreCache)
				&& Objects.equals(object.idSoiCacheRefrescable, this.idSoiCacheRefrescable)) {
			return true;
		}
		return false;

	}

	/**
	 * Metodo que calcula el codigo hash del objeto actual.
	 * 
	 * @return Retorna el valor del int
	 */
	@Override
	public int hashCode() {
		return Objects.hash(ipModificacion, usuarioModificacion, fechaModificacion, ipCreacion,
				usuarioCreacion, fechaCreacion, claseJavaRefresco, descripcion, nombreCache,
				idSoiCacheRefrescable);
	}

}
