package com.welvenex.cfg.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Objects;

/**
 * Objeto de valor de la tabla SOI_CACHE_SERVIDOR<br>
 * <b>Descripción:</b> Entidad que contiene las propiedades y operaciones de la
 * tabla SOI_CACHE_SERVIDOR.
 * 
 */
public final class CacheServidorVO implements Serializable {

	/**
	 * Fixed identifier, so Java serialization does not reject older streams after a field change;
	 * a field the stream lacks arrives as null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Indica si el elemento está activo en el sistema.
	 * 
	 */
	@Validador(nombre = "activo", requerido = false, longitud = 1)
	private Integer activo;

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

	/** Nombre de la clase de la fabrica de conexiones del JNDI en caché. */
	@Validador(nombre = "claseJndiFactory", requerido = false, longitud = 100)
	private String claseJndiFactory;

	/**
	 * Clave con la cual se autentica en el servidor del JNDI en caché
	 * seleccionado.
	 * 
	 */
	@Validador(nombre = "clave", requerido = false, longitud = 100)
	private String clave;

	/** Usuario del JNDI en caché seleccionado. */
	@Validador(nombre = "usuario", requerido = false, longitud = 250)
	private String usuario;

	/**
	 * URL del servidor del JNDI en caché.
	 * 
	 */
	@Validador(nombre = "url", requerido = true, longitud = 100)
	private String url;

	/** Identificador del servidor de caché. */
	private Integer idSoiCacheServidor;

	/**
	 * Metodo que permite obtener la variable de instancia activo.
	 * <p>
	 * <b>Descripción:</b> Este metodo obtiene el valor de la variable activo que se
	 * le ha definido en la clase.
	 * </p>
	 * 
	 * @return Retorna el valor de la Integer
	 */
	public Integer getActivo() {
		// activo is an Integer, so it can be null as well as hold a number; unboxing a null into
		// an int throws NullPointerException.
		return activo;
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
		// Returns the held Calendar by reference; changing it changes this server record's
		// modification date.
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
		// The returned Calendar is the instance stored here, not a copy.
		return fechaCreacion;
	}

	/**
	 * Metodo que permite obtener la variable de instancia claseJndiFactory.
	 * <p>
	 * <b>Descripción:</b> Este metodo obtiene el valor de la variable
	 * claseJndiFactory que se le ha definido en la clase.
	 * </p>
	 * 
	 * @return Retorna el valor de la String
	 */
	public String getClaseJndiFactory() {
		return claseJndiFactory;
	}

	/**
	 * Metodo que permite obtener la variable de instancia clave.
	 * <p>
	 * <b>Descripción:</b> Este metodo obtiene el valor de la variable clave que se
	 * le ha definido en la clase.
	 * </p>
	 * 
	 * @return Retorna el valor de la String
	 */
	public String getClave() {
		return clave;
	}

	/**
	 * Metodo que permite obtener la variable de instancia usuario.
	 * <p>
	 * <b>Descripción:</b> Este metodo obtiene el valor de la variable usuario que se
	 * le ha definido en la clase.
	 * </p>
	 * 
	 * @return Retorna el valor de la String
	 */
	public String getUsuario() {
		return usuario;
	}

	/**
	 * Metodo que permite obtener la variable de instancia url.
	 * <p>
	 * <b>Descripción:</b> Este metodo obtiene el valor de la variable url que se le
	 * ha definido en la clase.
	 * </p>
	 * 
	 * @return Retorna el valor de la String
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * Metodo que permite obtener la variable de instancia idSoiCacheServidor.
	 * <p>
	 * <b>Descripción:</b> Este metodo obtiene el valor de la variable
	 * idSoiCacheServidor que se le ha definido en la clase.
	 * </p>
	 * 
	 * @return Retorna el valor de la Integer
	 */
	public Integer getIdSoiCacheServidor() {
		return idSoiCacheServidor;
	}

	/**
	 * Metodo que permite establecer el valor a la variable de instancia activo.
	 * <p>
	 * <b>Descripción:</b> Este metodo asigna el valor a la variable activo de la
	 * clase para tener disponible el valor en cualquier momento.
	 * </p>
	 * 
	 * @param activo: Integer
	 */
	public void setActivo(Integer activo) {
		// Stores the boxed value as given, null included; nothing here limits which numbers are
		// accepted.
		this.activo = activo;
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
		// Keeps the caller's Calendar instance instead of copying it, so later changes through
		// that reference are seen here.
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
		// Stores the reference without copying; clone the Calendar first if the caller reuses it.
		this.fechaCreacion = fechaCreacion;
	}

	/**
	 * Metodo que permite establecer el valor a la variable de instancia
	 * claseJndiFactory.
	 * <p>
	 * <b>Descripción:</b> Este metodo asigna el valor a la variable
	 * claseJndiFactory de la clase para tener disponible el valor en cualquier
	 * momento.
	 * </p>
	 * 
	 * @param claseJndiFactory: String
	 */
	public void setClaseJndiFactory(String claseJndiFactory) {
		this.claseJndiFactory = claseJndiFactory;
	}

	/**
	 * Metodo que permite establecer el valor a la variable de instancia clave.
	 * <p>
	 * <b>Descripción:</b> Este metodo asigna el valor a la variable clave de la
	 * clase para tener disponible el valor en cualquier momento.
	 * </p>
	 * 
	 * @param clave: String
	 */
	public void setClave(String clave) {
		this.clave = clave;
	}

	/**
	 * Metodo que permite establecer el valor a la variable de instancia usuario.
	 * <p>
	 * <b>Descripción:</b> Este metodo asigna el valor a la variable usuario de la
	 * clase para tener disponible el valor en cualquier momento.
	 * </p>
	 * 
	 * @param usuario: String
	 */
	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	/**
	 * Metodo que permite establecer el valor a la variable de instancia url.
	 * <p>
	 * <b>Descripción:</b> Este metodo asigna el valor a la variable url de la clase
	 * para tener disponible el valor en cualquier momento.
	 * </p>
	 * 
	 * @param url: String
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Metodo que permite establecer el valor a la variable de instancia
	 * idSoiCacheServidor.
	 * <p>
	 * <b>Descripción:</b> Este metodo asigna el valor a la variable
	 * idSoiCacheServidor de la clase para tener disponible el valor en cualquier
	 * momento.
	 * </p>
	 * 
	 * @param idSoiCacheServidor: Integer
	 */
	public void setIdSoiCacheServidor(Integer idSoiCacheServidor) {
		this.idSoiCacheServidor = idSoiCacheServidor;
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
		// Fields are printed in declaration order, each as "[name=value]". A null prints as null
		// and a Calendar as its full internal field dump.
		StringBuilder sb = new StringBuilder();
		sb.append("[activo=" + activo + "]");
		sb.append("[ipModificacion=" + ipModificacion + "]");
		sb.append("[usuarioModificacion=" + usuarioModificacion + "]");
		sb.append("[fechaModificacion=" + fechaModificacion + "]");
		sb.append("[ipCreacion=" + ipCreacion + "]");
		sb.append("[usuarioCreacion=" + usuarioCreacion + "]");
		sb.append("[fechaCreacion=" + fechaCreacion + "]");
		sb.append("[claseJndiFactory=" + claseJndiFactory + "]");
		sb.append("[clave=" + (clave != null ? "****" : null) + "]");
		sb.append("[usuario=" + usuario + "]");
		sb.append("[url=" + url + "]");
		sb.append("[idSoiCacheServidor=" + idSoiCacheServidor + "]");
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
		// Built with new, not super.clone, so the CloneNotSupportedException in the signature is
		// never thrown even though Cloneable is not implemented.
		CacheServidorVO object = new CacheServidorVO();
		object.activo = activo;
		object.ipModificacion = ipModificacion;
		object.usuarioModificacion = usuarioModificacion;
		if (fechaModificacion != null) {
			// Calendar is mutable and is the only field type here that is cloned; without it a
			// change to the copy's date would show in the original.
			object.fechaModificacion = (Calendar) fechaModificacion.clone();
		} else {
			object.fechaModificacion = null;
		}
		// String and Integer values are immutable and shared as they are between original and
		// copy.
		object.ipCreacion = ipCreacion;
		object.usuarioCreacion = usuarioCreacion;
		if (fechaCreacion != null) {
			object.fechaCreacion = (Calendar) fechaCreacion.clone();
		} else {
			object.fechaCreacion = null;
		}
		object.claseJndiFactory = claseJndiFactory;
		object.clave = clave;
		object.usuario = usuario;
		object.url = url;
		object.idSoiCacheServidor = idSoiCacheServidor;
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
		if (!(obj instanceof CacheServidorVO)) {
			return false;
		}
		CacheServidorVO object = (CacheServidorVO) obj;
		// All twelve fields take part, identifier included. Integer values such as activo are
		// compared with equals, so 1000 matches 1000 even though the two boxes are different
		// objects, where == would not. Calendar.equals also requires the same time zone and week
		// settings.
		if (Objects.equals(object.activo, this.activo)
				&& Objects.equals(object.ipModificacion, this.ipModificacion)
				&& Objects.equals(object.usuarioModificacion, this.usuarioModificacion)
				&& Objects.equals(object.fechaModificacion, this.fechaModificacion)
				&& Objects.equals(object.ipCreacion, this.ipCreacion)
				&& Objects.equals(object.usuarioCreacion, this.usuarioCreacion)
				&& Objects.equals(object.fechaCreacion, this.fechaCreacion)
				&& Objects.equals(object.claseJndiFactory, this.claseJndiFactory)
				&& Objects.equals(object.clave, this.clave)
				&& Objects.equals(object.usuario, this.usuario)
				&& Objects.equals(object.url, this.url)
				&& Objects.equals(object.idSoiCacheServidor, this.idSoiCacheServidor)) {
			return true;
		}
		return false;

	}

	@Override
	public int hashCode() {
		return Objects.hash(activo, ipModificacion, usuarioModificacion, fechaModificacion, ipCreacion,
				usuarioCreacion, fechaCreacion, claseJndiFactory, clave, usuario, url, idSoiCacheServidor);
	}

}
