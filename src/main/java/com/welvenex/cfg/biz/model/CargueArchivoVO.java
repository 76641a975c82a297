package com.welvenex.cfg.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Objects;

/**
 * Objeto de valor de la tabla SOI_CARGUE_ARCHIVO<br>
 * <b>Descripción:</b> Entidad que contiene las propiedades y operaciones de la
 * tabla SOI_CARGUE_ARCHIVO.
 * 
 */

public final class CargueArchivoVO implements Serializable {

	/**
	 * Fixed identifier: adding or removing fields keeps older serialized forms readable, and
	 * missing fields come back as null.
	 */
	private static final long serialVersionUID = 1L;

	/** Contiene la URL donde se encuentra almacenado el archivo de errores. */
	@Validador(nombre = "urlArchivoErrores", requerido = false, longitud = 500)
	private String urlArchivoErrores;

	/** Contiene la URL donde se encuentra almacenado el archivo cargado. */
	@Validador(nombre = "urlArchivoCargado", requerido = true, longitud = 500)
	private String urlArchivoCargado;

	/** Dirección IP donde se realizó la última modificación del registro. */
	@Validador(nombre = "ipModificacion", requerido = false, longitud = 50)
	private String ipModificacion;

	/** Estampa de fecha en el momento de la modificación. */
	@Validador(nombre = "fechaModificacion", requerido = false, longitud = 7)
	private Calendar fechaModificacion;

	/** Usuario quien realizó la última modificación del registro. */
	@Validador(nombre = "usuarioModificacion", requerido = false, longitud = 100)
	private String usuarioModificacion;

	/** Indica el estado del proceso. */
	@Validador(nombre = "estadoProceso", requerido = true, longitud = 1)
	private Integer estadoProceso;

	/** Permite identificar que tipo de Cargue de archivo se almaceno. */
	@Validador(nombre = "idSoiTpCargueArchivo", requerido = true, longitud = 3)
	private Integer idSoiTpCargueArchivo;

	/** Nombre del archivo en errores. */
	@Validador(nombre = "nombreArchErrores", requerido = false, longitud = 100)
	private String nombreArchErrores;

	/** Nombre original del archivo al momento de subirlo en el sistema. */
	@Validador(nombre = "nombreArchivo", requerido = true, longitud = 100)
	private String nombreArchivo;

	/** Dirección IP donde se realizó la creación del registro. */
	@Validador(nombre = "ipCreacion", requerido = true, longitud = 50)
	private String ipCreacion;

	/** Estampa de fecha en el momento de la creación. */
	@Validador(nombre = "fechaCreacion", requerido = true, longitud = 7)
	private Calendar fechaCreacion;

	/** Usuario quien realizó la creación del registro. */
	@Validador(nombre = "usuarioCreacion", requerido = true, longitud = 100)
	private String usuarioCreacion;

	/** Identificador de la entidad cargue de archivos. */
	private Long idSoiCargueArchivo;

	/**
	 * Metodo que permite obtener la variable de instancia urlArchivoErrores.
	 * <p>
	 * <b>Descripción:</b> Este metodo obtiene el valor de la variable
	 * urlArchivoErrores que se le ha definido en la clase.
	 * </p>
	 * 
	 * @return Retorna el valor de la String
	 */
	public String getUrlArchivoErrores() {
		return urlArchivoErrores;
	}

	/**
	 * Metodo que permite obtener la variable de instancia urlArchivoCargado.
	 * <p>
	 * <b>Descripción:</b> Este metodo obtiene el valor de la variable
	 * urlArchivoCargado que se le ha definido en la clase.
	 * </p>
	 * 
	 * @return Retorna el valor de la String
	 */
	public String getUrlArchivoCargado() {
		return urlArchivoCargado;
	}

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
	 * Metodo que permite obtener la variable de instancia fechaModificacion.
	 * <p>
	 * <b>Descripción:</b> Este metodo obtiene el valor de la variable
	 * fechaModificacion que se le ha definido en la clase.
	 * </p>
	 * 
	 * @return Retorna el valor de la Calendar
	 */
	public Calendar getFechaModificacion() {
		// Returns the stored Calendar, not a copy; any change to it alters this upload's
		// modification date.
		return fechaModificacion;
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
	 * Metodo que permite obtener la variable de instancia estadoProceso.
	 * <p>
	 * <b>Descripción:</b> Este metodo obtiene el valor de la variable estadoProceso
	 * que se le ha definido en la clase.
	 * </p>
	 * 
	 * @return Retorna el valor de la Integer
	 */
	public Integer getEstadoProceso() {
		// estadoProceso is an Integer and may be null; unboxing a null into an int throws
		// NullPointerException.
		return estadoProceso;
	}

	/**
	 * Metodo que permite obtener la variable de instancia idSoiTpCargueArchivo.
	 * <p>
	 * <b>Descripción:</b> Este metodo obtiene el valor de la variable
	 * idSoiTpCargueArchivo que se le ha definido en la clase.
	 * </p>
	 * 
	 * @return Retorna el valor de la Integer
	 */
	public Integer getIdSoiTpCargueArchivo() {
		return idSoiTpCargueArchivo;
	}

	/**
	 * Metodo que permite obtener la variable de instancia nombreArchErrores.
	 * <p>
	 * <b>Descripción:</b> Este metodo obtiene el valor de la variable
	 * nombreArchErrores que se le ha definido en la clase.
	 * </p>
	 * 
	 * @return Retorna el valor de la String
	 */
	public String getNombreArchErrores() {
		return nombreArchErrores;
	}

	/**
	 * Metodo que permite obtener la variable de instancia nombreArchivo.
	 * <p>
	 * <b>Descripción:</b> Este metodo obtiene el valor de la variable nombreArchivo
	 * que se le ha definido en la clase.
	 * </p>
	 * 
	 * @return Retorna el valor de la String
	 */
	public String getNombreArchivo() {
		return nombreArchivo;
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
	 * Metodo que permite obtener la variable de instancia fechaCreacion.
	 * <p>
	 * <b>Descripción:</b> Este metodo obtiene el valor de la variable fechaCreacion
	 * que se le ha definido en la clase.
	 * </p>
	 * 
	 * @return Retorna el valor de la Calendar
	 */
	public Calendar getFechaCreacion() {
		// The Calendar handed out is the one held here, so changes to it change the creation date
		// of this record.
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
	 * Metodo que permite obtener la variable de instancia idSoiCargueArchivo.
	 * <p>
	 * <b>Descripción:</b> Este metodo obtiene el valor de la variable
	 * idSoiCargueArchivo que se le ha definido en la clase.
	 * </p>
	 * 
	 * @return Retorna el valor de la Long
	 */
	public Long getIdSoiCargueArchivo() {
		// The identifier is a Long, unlike the Integer identifiers in the other value objects.
		// Long.equals never matches an Integer, so Long.valueOf(5) is not equal to
		// Integer.valueOf(5).
		return idSoiCargueArchivo;
	}

	/**
	 * Metodo que permite establecer el valor a la variable de instancia
	 * urlArchivoErrores.
	 * <p>
	 * <b>Descripción:</b> Este metodo asigna el valor a la variable
	 * urlArchivoErrores de la clase para tener disponible el valor en cualquier
	 * momento.
	 * </p>
	 * 
	 * @param urlArchivoErrores: String
	 */
	public void setUrlArchivoErrores(String urlArchivoErrores) {
		this.urlArchivoErrores = urlArchivoErrores;
	}

	/**
	 * Metodo que permite establecer el valor a la variable de instancia
	 * urlArchivoCargado.
	 * <p>
	 * <b>Descripción:</b> Este metodo asigna el valor a la variable
	 * urlArchivoCargado de la clase para tener disponible el valor en cualquier
	 * momento.
	 * </p>
	 * 
	 * @param urlArchivoCargado: String
	 */
	public void setUrlArchivoCargado(String urlArchivoCargado) {
		this.urlArchivoCargado = urlArchivoCargado;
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
		// Stores the caller's Calendar itself; later changes through that reference show up here.
		this.fechaModificacion = fechaModificacion;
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
	 * estadoProceso.
	 * <p>
	 * <b>Descripción:</b> Este metodo asigna el valor a la variable estadoProceso de
	 * la clase para tener disponible el valor en cualquier momento.
	 * </p>
	 * 
	 * @param estadoProceso: Integer
	 */
	public void setEstadoProceso(Integer estadoProceso) {
		this.estadoProceso = estadoProceso;
	}

	/**
	 * Metodo que permite establecer el valor a la variable de instancia
	 * idSoiTpCargueArchivo.
	 * <p>
	 * <b>Descripción:</b> Este metodo asigna el valor a la variable
	 * idSoiTpCargueArchivo de la clase para tener disponible el valor en cualquier
	 * momento.
	 * </p>
	 * 
	 * @param idSoiTpCargueArchivo: Integer
	 */
	public void setIdSoiTpCargueArchivo(Integer idSoiTpCargueArchivo) {
		this.idSoiTpCargueArchivo = idSoiTpCargueArchivo;
	}

	/**
	 * Metodo que permite establecer el valor a la variable de instancia
	 * nombreArchErrores.
	 * <p>
	 * <b>Descripción:</b> Este metodo asigna el valor a la variable
	 * nombreArchErrores de la clase para tener disponible el valor en cualquier
	 * momento.
	 * </p>
	 * 
	 * @param nombreArchErrores: String
	 */
	public void setNombreArchErrores(String nombreArchErrores) {
		this.nombreArchErrores = nombreArchErrores;
	}

	/**
	 * Metodo que permite establecer el valor a la variable de instancia
	 * nombreArchivo.
	 * <p>
	 * <b>Descripción:</b> Este metodo asigna el valor a la variable nombreArchivo de
	 * la clase para tener disponible el valor en cualquier momento.
	 * </p>
	 * 
	 * @param nombreArchivo: String
	 */
	public void setNombreArchivo(String nombreArchivo) {
		this.nombreArchivo = nombreArchivo;
	}

	/**
	 * Metodo que permite establecer el valor a la variable de instancia ipCreacion.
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
		// Keeps the Calendar reference without copying; clone it first if the caller keeps using
		// it.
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
	 * idSoiCargueArchivo.
	 * <p>
	 * <b>Descripción:</b> Este metodo asigna el valor a la variable
	 * idSoiCargueArchivo de la clase para tener disponible el valor en cualquier
	 * momento.
	 * </p>
	 * 
	 * @param idSoiCargueArchivo: Long
	 */
	public void setIdSoiCargueArchivo(Long idSoiCargueArchivo) {
		// Takes a Long; widening an int value works only through an explicit conversion such as
		// Long.valueOf, because the compiler does not box an int straight into a Long.
		this.idSoiCargueArchivo = idSoiCargueArchivo;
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
		// Fields are printed in declaration order. The two URLs and file names are printed as
		// stored, Calendars as their full internal dump, and nulls as null.
		StringBuilder sb = new StringBuilder();
		sb.append("[urlArchivoErrores=" + urlArchivoErrores + "]");
		sb.append("[urlArchivoCargado=" + urlArchivoCargado + "]");
		sb.append("[ipModificacion=" + ipModificacion + "]");
		sb.append("[fechaModificacion=" + fechaModificacion + "]");
		sb.append("[usuarioModificacion=" + usuarioModificacion + "]");
		sb.append("[estadoProceso=" + estadoProceso + "]");
		sb.append("[idSoiTpCargueArchivo=" + idSoiTpCargueArchivo + "]");
		sb.append("[nombreArchErrores=" + nombreArchErrores + "]");
		sb.append("[nombreArchivo=" + nombreArchivo + "]");
		sb.append("[ipCreacion=" + ipCreacion + "]");
		sb.append("[fechaCreacion=" + fechaCreacion + "]");
		sb.append("[usuarioCreacion=" + usuarioCreacion + "]");
		sb.append("[idSoiCargueArchivo=" + idSoiCargueArchivo + "]");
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
		// Created through new rather than super.clone, so the declared CloneNotSupportedException
		// is never thrown although the class does not implement Cloneable.
		CargueArchivoVO object = new CargueArchivoVO();
		object.urlArchivoErrores = urlArchivoErrores;
		object.urlArchivoCargado = urlArchivoCargado;
		object.ipModificacion = ipModificacion;
		if (fechaModificacion != null) {
			// Each Calendar is cloned because it is mutable; the copy's dates can then change
			// without moving the original's.
			object.fechaModificacion = (Calendar) fechaModificacion.clone();
		} else {
			object.fechaModificacion = null;
		}
		// Strings, Integer and Long are immutable, so they are shared with the original as they
		// are.
		object.usuarioModificacion = usuarioModificacion;
		object.estadoProceso = estadoProceso;
		object.idSoiTpCargueArchivo = idSoiTpCargueArchivo;
		object.nombreArchErrores = nombreArchErrores;
		object.nombreArchivo = nombreArchivo;
		object.ipCreacion = ipCreacion;
		if (fechaCreacion != null) {
			object.fechaCreacion = (Calendar) fechaCreacion.clone();
		} else {
			object.fechaCreacion = null;
		}
		object.usuarioCreacion = usuarioCreacion;
		object.idSoiCargueArchivo = idSoiCargueArchivo;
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
		CargueArchivoVO object = (CargueArchivoVO) obj;
		// All thirteen fields must match, the identifier included. Integer and Long values are
		// compared with equals, so values outside the boxing cache such as 200 still match, which
		// == would not guarantee. Calendar.equals also compares time zone and week settings
		// besides the instant.
		if (Objects.equals(object.urlArchivoErrores, this.urlArchivoErrores)
				&& Objects.equals(object.urlArchivoCargado, this.urlArchivoCargado)
				&& Objects.equals(object.ipModificacion, this.ipModificacion)
				&& Objects.equals(object.fechaModificacion, this.fechaModificacion)
				&& Objects.equals(object.usuarioModificacion, this.usuarioModificacion)
				&& Objects.equals(object.estadoProceso, this.estadoProceso)
				&& Objects.equals(object.idSoiTpCargueArchivo, this.idSoiTpCargueArchivo)
				&& Objects.equals(object.nombreArchErrores, this.nombreArchErrores)
				&& Objects.equals(object.nombreArchivo, this.nombreArchivo)
				&& Objects.equals(object.ipCreacion, this.ipCreacion)
				&& Objects.equals(object.fechaCreacion, this.fechaCreacion)
				&& Objects.equals(object.usuarioCreacion, this.usuarioCreacion)
				&& Objects.equals(object.idSoiCargueArchivo, this.idSoiCargueArchivo)) {
			return true;
		}
		return false;

	}

	/**
	 * Metodo que calcula el codigo hash del objeto actual.
	 * 
	 * @return Retorna el valor de la int
	 */
	@Override
	public int hashCode() {
		return Objects.hash(urlArchivoErrores, urlArchivoCargado, ipModificacion, fechaModificacion,
				usuarioModificacion, estadoProceso, idSoiTpCargueArchivo, nombreArchErrores, nombreArchivo,
				ipCreacion, fechaCreacion, usuarioCreacion, idSoiCargueArchivo);
	}

}
