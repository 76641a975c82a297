/*
 * Holds one news item as a serializable value object: its title, short and long text, link text,
 * display order, type flag, validity window, attached file names, and the user, IP and date of
 * creation and of the last change. Callers fill it through setters and read it through getters,
 * and nothing here checks the values. The @Validador annotations only carry a name, a longitud and
 * a requerido flag for each field. toString, clone, equals and hashCode each walk the same
 * seventeen fields in the same order, so a new field must be added to every one of them to be
 * printed, copied and compared.
 */
package com.welvenex.cfg.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Objects;

/**
 * Its state is exactly the eighteen fields below. Five are marked required by their annotation:
 * fechaInicioVigencia, ordenAparicion, tipoNoticia, resumen and titulo.
 */
public final class NoticiaVO implements Serializable {

	/**
	 * Serialization version number. A stream written under one field layout is read back by a
	 * class carrying the same number, so an incompatible change to the fields should come with a
	 * new value.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Optional. Unlike the other annotated text fields, its annotation gives no longitud.
	 */
	@Validador(nombre = "archivoRelacionado", requerido = false)
	private String archivoRelacionado;
	public String getArchivoRelacionado() {
		return archivoRelacionado;
	}

	public void setArchivoRelacionado(String archivoRelacionado) {
		this.archivoRelacionado = archivoRelacionado;
	}

	/**
	 * Direccion IP desde donde se realizo la modificacion o eliminacion.
	 **/
	@Validador(nombre = "ipModificacion", longitud = 50, requerido = false)
	private String ipModificacion;

	/**
	 * Fecha de modificacion o eliminacion.
	 **/
	@Validador(nombre = "fechaModificacion", longitud = 7, requerido = false)
	private Calendar fechaModificacion;

	/**
	 * Usuario de red que realizo la modificacion o eliminacion.
	 **/
	@Validador(nombre = "usuarioModificacion", longitud = 100, requerido = false)
	private String usuarioModificacion;

	/**
	 * Direccion IP desde donde se realizo la creacion.
	 **/
	@Validador(nombre = "ipCreacion", longitud = 50, requerido = false)
	private String ipCreacion;

	/**
	 * Fecha de creacion.
	 **/
	@Validador(nombre = "fechaCreacion", longitud = 7, requerido = false)
	private Calendar fechaCreacion;

	/**
	 * Usuario de red que realizo la creacion.
	 **/
	@Validador(nombre = "usuarioCreacion", longitud = 100, requerido = false)
	private String usuarioCreacion;

	/**
	 * Nombre del archivo a mostrar.
	 **/
	@Validador(nombre = "nombreArchivo", longitud = 100, requerido = false)
	private String nombreArchivo;

	/**
	 * Fecha de termino de la vigencia del cambio.
	 **/
	@Validador(nombre = "fechaFinVigencia", longitud = 7, requerido = false)
	private Calendar fechaFinVigencia;

	/**
	 * Indica si la vigencia esta activa o no.
	 **/
	@Validador(nombre = "vigente", longitud = 1, requerido = false)
	private Integer vigente;

	/**
	 * Fecha de inicio de vigencia del cambio.
	 **/
	@Validador(nombre = "fechaInicioVigencia", longitud = 7, requerido = true)
	private Calendar fechaInicioVigencia;

	/**
	 * Orden de aparicion en la noticia.
	 **/
	@Validador(nombre = "ordenAparicion", longitud = 5, requerido = true)
	private Long ordenAparicion;

	/**
	 * 1=Enlace; 0=No Enlace.
	 **/
	@Validador(nombre = "tipoNoticia", longitud = 1, requerido = true)
	private Integer tipoNoticia;

	/**
	 * Direccion URL
	 **/
	@Validador(nombre = "textoLink", longitud = 100, requerido = false)
	private String textoLink;

	/**
	 * Descripcion mensaje largo noticia
	 **/
	@Validador(nombre = "detalle", longitud = 3000, requerido = false)
	private String detalle;

	/**
	 * Descripcion mensaje corto noticia
	 **/
	@Validador(nombre = "resumen", longitud = 400, requerido = true)
	private String resumen;

	/**
	 * Titulo de la noticia.
	 **/
	@Validador(nombre = "titulo", longitud = 100, requerido = true)
	private String titulo;

	/**
	 * Id de la noticia.
	 **/
	private Long idSoiNoticia;

	/**
	 * 
	 * Retorna ipModificacion
	 * */
	public String getIpModificacion() {
		return ipModificacion;
	}

	/**
	 * 
	 * Retorna fechaModificacion
	 * */
	public Calendar getFechaModificacion() {
		// Returns the stored Calendar itself, so a caller that changes the returned date also
		// changes this object. clone is the way to get an independent copy.
		return fechaModificacion;
	}

	/**
	 * 
	 * Retorna usuarioModificacion
	 * */
	public String getUsuarioModificacion() {
		return usuarioModificacion;
	}

	/**
	 * 
	 * Retorna ipCreacion
	 * */
	public String getIpCreacion() {
		return ipCreacion;
	}

	/**
	 * 
	 * Retorna fechaCreacion
	 * */
	public Calendar getFechaCreacion() {
		return fechaCreacion;
	}

	/**
	 * 
	 * Retorna usuarioCreacion
	 * */
	public String getUsuarioCreacion() {
		return usuarioCreacion;
	}

	/**
	 * 
	 * Retorna nombreArchivo
	 * */
	public String getNombreArchivo() {
		return nombreArchivo;
	}

	/**
	 * 
	 * Retorna fechaFinVigencia
	 * */
	public Calendar getFechaFinVigencia() {
		return fechaFinVigencia;
	}

	/**
	 * 
	 * Retorna vigente
	 * */
	public Integer getVigente() {
		return vigente;
	}

	/**
	 * 
	 * Retorna fechaInicioVigencia
	 * */
	public Calendar getFechaInicioVigencia() {
		// Returns the stored start date without copying it, so changes to the returned object show
		// up here too.
		return fechaInicioVigencia;
	}

	/**
	 * 
	 * Retorna ordenAparicion
	 * */
	public Long getOrdenAparicion() {
		return ordenAparicion;
	}

	/**
	 * 
	 * Retorna tipoNoticia
	 * */
	public Integer getTipoNoticia() {
		return tipoNoticia;
	}

	/**
	 * 
	 * Retorna textoLink
	 * */
	public String getTextoLink() {
		return textoLink;
	}

	/**
	 * 
	 * Retorna detalle
	 * */
	public String getDetalle() {
		return detalle;
	}

	/**
	 * 
	 * Retorna resumen
	 * */
	public String getResumen() {
		return resumen;
	}

	/**
	 * 
	 * Retorna titulo
	 * */
	public String getTitulo() {
		return titulo;
	}

	/**
	 * 
	 * Retorna idSoiNoticia
	 * */
	public Long getIdSoiNoticia() {
		return idSoiNoticia;
	}

	/**
	 * Modifica ipModificacion
	 * */
	public void setIpModificacion(String ipModificacion) {
		this.ipModificacion = ipModificacion;
	}

	/**
	 * Modifica fechaModificacion
	 * */
	public void setFechaModificacion(Calendar fechaModificacion) {
		// Keeps the caller's Calendar reference. Later changes the caller makes to that Calendar
		// also change this object's date.
		this.fechaModificacion = fechaModificacion;
	}

	/**
	 * Modifica usuarioModificacion
	 * */
	public void setUsuarioModificacion(String usuarioModificacion) {
		this.usuarioModificacion = usuarioModificacion;
	}

	/**
	 * Modifica ipCreacion
	 * */
	public void setIpCreacion(String ipCreacion) {
		this.ipCreacion = ipCreacion;
	}

	/**
	 * Modifica fechaCreacion
	 * */
	public void setFechaCreacion(Calendar fechaCreacion) {
		this.fechaCreacion = fechaCreacion;
	}

	/**
	 * Modifica usuarioCreacion
	 * */
	public void setUsuarioCreacion(String usuarioCreacion) {
		this.usuarioCreacion = usuarioCreacion;
	}

	/**
	 * Modifica nombreArchivo
	 * */
	public void setNombreArchivo(String nombreArchivo) {
		this.nombreArchivo = nombreArchivo;
	}

	/**
	 * Modifica fechaFinVigencia
	 * */
	public void setFechaFinVigencia(Calendar fechaFinVigencia) {
		this.fechaFinVigencia = fechaFinVigencia;
	}

	/**
	 * Modifica vigente
	 * */
	public void setVigente(Integer vigente) {
		this.vigente = vigente;
	}

	/**
	 * Modifica fechaInicioVigencia
	 * */
	public void setFechaInicioVigencia(Calendar fechaInicioVigencia) {
		// Stores the reference as given, including null, even though the annotation marks this
		// date as required.
		this.fechaInicioVigencia = fechaInicioVigencia;
	}

	/**
	 * Modifica ordenAparicion
	 * */
	public void setOrdenAparicion(Long ordenAparicion) {
		this.ordenAparicion = ordenAparicion;
	}

	/**
	 * Modifica tipoNoticia
	 * */
	public void setTipoNoticia(Integer tipoNoticia) {
		this.tipoNoticia = tipoNoticia;
	}

	/**
	 * Modifica textoLink
	 * */
	public void setTextoLink(String textoLink) {
		this.textoLink = textoLink;
	}

	/**
	 * Modifica detalle
	 * */
	public void setDetalle(String detalle) {
		this.detalle = detalle;
	}

	/**
	 * Modifica resumen
	 * */
	public void setResumen(String resumen) {
		this.resumen = resumen;
	}

	/**
	 * Modifica titulo
	 * */
	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}

	/**
	 * Modifica idSoiNoticia
	 * */
	public void setIdSoiNoticia(Long idSoiNoticia) {
		this.idSoiNoticia = idSoiNoticia;
	}

	/**
	 * Builds a single line of [name=value] pairs in field order. Null fields print as null,
	 * Calendar fields print through Calendar.toString, and detalle is printed in full.
	 */
	public String toString() {
		final StringBuilder sb = new StringBuilder();

		sb.append("[ipModificacion=" + ipModificacion + "]");
		sb.append("[fechaModificacion=" + fechaModificacion + "]");
		sb.append("[usuarioModificacion=" + usuarioModificacion + "]");
		sb.append("[ipCreacion=" + ipCreacion + "]");
		sb.append("[fechaCreacion=" + fechaCreacion + "]");
		sb.append("[usuarioCreacion=" + usuarioCreacion + "]");
		sb.append("[nombreArchivo=" + nombreArchivo + "]");
		sb.append("[fechaFinVigencia=" + fechaFinVigencia + "]");
		sb.append("[vigente=" + vigente + "]");
		sb.append("[fechaInicioVigencia=" + fechaInicioVigencia + "]");
		sb.append("[ordenAparicion=" + ordenAparicion + "]");
		sb.append("[tipoNoticia=" + tipoNoticia + "]");
		sb.append("[textoLink=" + textoLink + "]");
		sb.append("[detalle=" + detalle + "]");
		sb.append("[resumen=" + resumen + "]");
		sb.append("[titulo=" + titulo + "]");
		sb.append("[idSoiNoticia=" + idSoiNoticia + "]");

		return sb.toString();
	}

	/**
	 * Builds the copy field by field on a new instance rather than through Object.clone. Strings
	 * and the Integer and Long wrappers are immutable and are shared between the two objects. Each
	 * non-null Calendar is cloned, so the two objects never share a mutable date, and a null date
	 * stays null.
	 */
	public Object clone() throws CloneNotSupportedException {
		final NoticiaVO object = new NoticiaVO();

		object.ipModificacion = ipModificacion;
		// Example: if the copy's fechaModificacion is later moved forward one day, this object's
		// fechaModificacion keeps its old value.
		if (fechaModificacion != null) {
			object.fechaModificacion = (Calendar) fechaModificacion.clone();
		} else {
			object.fechaModificacion = null;
		}
		object.usuarioModificacion = usuarioModificacion;
		object.ipCreacion = ipCreacion;
		if (fechaCreacion != null) {
			object.fechaCreacion = (Calendar) fechaCreacion.clone();
		} else {
			object.fechaCreacion = null;
		}
		object.usuarioCreacion = usuarioCreacion;
		object.nombreArchivo = nombreArchivo;
		if (fechaFinVigencia != null) {
			object.fechaFinVigencia = (Calendar) fechaFinVigencia.clone();
		} else {
			object.fechaFinVigencia = null;
		}
		object.vigente = vigente;
		if (fechaInicioVigencia != null) {
			object.fechaInicioVigencia = (Calendar) fechaInicioVigencia.clone();
		} else {
			object.fechaInicioVigencia = null;
		}
		object.ordenAparicion = ordenAparicion;
		object.tipoNoticia = tipoNoticia;
		object.textoLink = textoLink;
		object.detalle = detalle;
		object.resumen = resumen;
		object.titulo = titulo;
		object.idSoiNoticia = idSoiNoticia;

		return object;
	}

	/**
	 * Combines the same seventeen fields that equals compares, so equal objects get equal hashes,
	 * and a null field still takes its place in Objects.hash. All the fields are mutable, so
	 * changing one after the object is stored in a HashSet or used as a HashMap key leaves it
	 * filed under its old hash.
	 */
	public int hashCode() {
		return Objects.hash(ipModificacion, fechaModificacion, usuarioModificacion, ipCreacion, fechaCreacion,
				usuarioCreacion, nombreArchivo, fechaFinVigencia, vigente, fechaInicioVigencia, ordenAparicion,
				tipoNoticia, textoLink, detalle, resumen, titulo, idSoiNoticia);
	}

	/**
	 * Returns false for null or any other type through instanceof, then compares each field with
	 * Objects.equals, which treats two nulls as equal.
	 */
	public boolean equals(Object obj) {
		if (!(obj instanceof NoticiaVO)) {
			return false;
		}
		final NoticiaVO object = (NoticiaVO) obj;
		// Calendar equality also compares settings such as time zone, so two dates for the same
		// instant in different zones are unequal. Example: two notices alike in all text but with
		// idSoiNoticia 5 and 6 are unequal, and so are one with idSoiNoticia null and one with 5.
		if (Objects.equals(object.ipModificacion, ipModificacion) && Objects.equals(object.fechaModificacion, fechaModificacion)
				&& Objects.equals(object.usuarioModificacion, usuarioModificacion) && Objects.equals(object.ipCreacion, ipCreacion)
				&& Objects.equals(object.fechaCreacion, fechaCreacion) && Objects.equals(object.usuarioCreacion, usuarioCreacion)
				&& Objects.equals(object.nombreArchivo, nombreArchivo)
				&& Objects.equals(object.fechaFinVigencia, fechaFinVigencia) && Objects.equals(object.vigente, vigente)
				&& Objects.equals(object.fechaInicioVigencia, fechaInicioVigencia)
				&& Objects.equals(object.ordenAparicion, ordenAparicion) && Objects.equals(object.tipoNoticia, tipoNoticia)
				&& Objects.equals(object.textoLink, textoLink) && Objects.equals(object.detalle, detalle)
				&& Objects.equals(object.resumen, resumen) && Objects.equals(object.titulo, titulo)
				&& Objects.equals(object.idSoiNoticia, idSoiNoticia)) {
			return true;
		} else {
			return false;
		}
	}
}
