/*
 * Holds one filial record as a serializable value object: its codigo, nombre, tipo, vigente flag,
 * owning idSoiAportante and idSoiMunicipio, and a validity window. It also carries creation and
 * modification audit data (ip, fecha, usuario). Fields are set through setters and read back
 * through getters; no method checks or derives values. toString, clone, equals and hashCode all
 * cover the same sixteen fields, keeping equality and hashing consistent. A clone shares its
 * immutable values with the source but has its own Calendar copies.
 */
package com.welvenex.apt.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Objects;

public final class FilialVO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The six audit fields that follow are all marked requerido false, so a record can exist
	 * without any creation or modification data.
	 */
	@Validador(nombre = "ipModificacion", longitud = 50, requerido = false)
	private String ipModificacion;

	@Validador(nombre = "fechaModificacion", longitud = 7, requerido = false)
	private Calendar fechaModificacion;

	@Validador(nombre = "usuarioModificacion", longitud = 100, requerido = false)
	private String usuarioModificacion;

	@Validador(nombre = "ipCreacion", longitud = 50, requerido = false)
	private String ipCreacion;

	@Validador(nombre = "fechaCreacion", longitud = 7, requerido = false)
	private Calendar fechaCreacion;

	@Validador(nombre = "usuarioCreacion", longitud = 100, requerido = false)
	private String usuarioCreacion;

	@Validador(nombre = "causaFinVigencia", longitud = 100, requerido = false)
	private String causaFinVigencia;

	@Validador(nombre = "fechaFinVigencia", longitud = 7, requerido = false)
	private Calendar fechaFinVigencia;

	/**
	 * fechaInicioVigencia is required while fechaFinVigencia above is optional, so an open-ended
	 * validity period is stored as a null end date.
	 */
	@Validador(nombre = "fechaInicioVigencia", longitud = 7, requerido = true)
	private Calendar fechaInicioVigencia;

	@Validador(nombre = "idSoiMunicipio", longitud = 5, requerido = true)
	private Long idSoiMunicipio;

	/**
	 * tipo is a String with longitud 1, so it holds a single character code; its possible values
	 * are not defined here.
	 */
	@Validador(nombre = "tipo", longitud = 1, requerido = true)
	private String tipo;

	@Validador(nombre = "vigente", longitud = 1, requerido = true)
	private Integer vigente;

	@Validador(nombre = "nombre", longitud = 50, requerido = true)
	private String nombre;

	/**
	 * codigo allows up to 15 characters and nombre up to 50; both are required.
	 */
	@Validador(nombre = "codigo", longitud = 15, requerido = true)
	private String codigo;

	@Validador(nombre = "idSoiAportante", longitud = 8, requerido = true)
	private Long idSoiAportante;

	private Long idSoiFilial;

	public String getIpModificacion() {
		return ipModificacion;
	}

	public Calendar getFechaModificacion() {
		return fechaModificacion;
	}

	public String getUsuarioModificacion() {
		return usuarioModificacion;
	}

	public String getIpCreacion() {
		return ipCreacion;
	}

	public Calendar getFechaCreacion() {
		return fechaCreacion;
	}

	public String getUsuarioCreacion() {
		return usuarioCreacion;
	}

	public String getCausaFinVigencia() {
		return causaFinVigencia;
	}

	public Calendar getFechaFinVigencia() {
		return fechaFinVigencia;
	}

	public Calendar getFechaInicioVigencia() {
		return fechaInicioVigencia;
	}

	public Long getIdSoiMunicipio() {
		return idSoiMunicipio;
	}

	public String getTipo() {
		return tipo;
	}

	public Integer getVigente() {
		return vigente;
	}

	public String getNombre() {
		return nombre;
	}

	public String getCodigo() {
		return codigo;
	}

	public Long getIdSoiAportante() {
		return idSoiAportante;
	}

	public Long getIdSoiFilial() {
		return idSoiFilial;
	}

	public void setIpModificacion(String ipModificacion) {
		this.ipModificacion = ipModificacion;
	}

	public void setFechaModificacion(Calendar fechaModificacion) {
		this.fechaModificacion = fechaModificacion;
	}

	public void setUsuarioModificacion(String usuarioModificacion) {
		this.usuarioModificacion = usuarioModificacion;
	}

	public void setIpCreacion(String ipCreacion) {
		this.ipCreacion = ipCreacion;
	}

	public void setFechaCreacion(Calendar fechaCreacion) {
		this.fechaCreacion = fechaCreacion;
	}

	public void setUsuarioCreacion(String usuarioCreacion) {
		this.usuarioCreacion = usuarioCreacion;
	}

	public void setCausaFinVigencia(String causaFinVigencia) {
		this.causaFinVigencia = causaFinVigencia;
	}

	public void setFechaFinVigencia(Calendar fechaFinVigencia) {
		this.fechaFinVigencia = fechaFinVigencia;
	}

	public void setFechaInicioVigencia(Calendar fechaInicioVigencia) {
		this.fechaInicioVigencia = fechaInicioVigencia;
	}

	public void setIdSoiMunicipio(Long idSoiMunicipio) {
		this.idSoiMunicipio = idSoiMunicipio;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public void setVigente(Integer vigente) {
		this.vigente = vigente;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public void setIdSoiAportante(Long idSoiAportante) {
		this.idSoiAportante = idSoiAportante;
	}

	public void setIdSoiFilial(Long idSoiFilial) {
		this.idSoiFilial = idSoiFilial;
	}

	/**
	 * Prints each field as [name=value] in declaration order, and null fields appear as "null".
	 * For example, a fresh object starts with "[ipModificacion=null][fechaModificacion=null]".
	 */
	@Override
	public String toString()  {
		StringBuilder sb = new StringBuilder();
		sb.append("[ipModificacion=" + this.ipModificacion + "]");
		sb.append("[fechaModificacion=" + this.fechaModificacion + "]");
		sb.append("[usuarioModificacion=" + this.usuarioModificacion + "]");
		sb.append("[ipCreacion=" + this.ipCreacion + "]");
		sb.append("[fechaCreacion=" + this.fechaCreacion + "]");
		sb.append("[usuarioCreacion=" + this.usuarioCreacion + "]");
		sb.append("[causaFinVigencia=" + this.causaFinVigencia + "]");
		sb.append("[fechaFinVigencia=" + this.fechaFinVigencia + "]");
		sb.append("[fechaInicioVigencia=" + this.fechaInicioVigencia + "]");
		sb.append("[idSoiMunicipio=" + this.idSoiMunicipio + "]");
		sb.append("[tipo=" + this.tipo + "]");
		sb.append("[vigente=" + this.vigente + "]");
		sb.append("[nombre=" + this.nombre + "]");
		sb.append("[codigo=" + this.codigo + "]");
		sb.append("[idSoiAportante=" + this.idSoiAportante + "]");
		sb.append("[idSoiFilial=" + this.idSoiFilial + "]");
		return sb.toString();
	}

	/**
	 * Creates a new FilialVO directly, so the declared CloneNotSupportedException is never raised
	 * here. The four Calendar fields (fechaModificacion, fechaCreacion, fechaFinVigencia and
	 * fechaInicioVigencia) are cloned when non-null and left null otherwise. Every other field is
	 * a String or a boxed number, which is immutable, so copying the reference is enough.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException  {
		FilialVO object = new FilialVO();
		// The audit Strings are copied by reference between the Calendar clones; the order only
		// follows the field declarations.
		object.ipModificacion = ipModificacion;
		if(this.fechaModificacion != null) {
			object.fechaModificacion = (Calendar)this.fechaModificacion.clone();
		} else {
			object.fechaModificacion = null;
		}
		object.usuarioModificacion = usuarioModificacion;
		object.ipCreacion = ipCreacion;
		if(this.fechaCreacion != null) {
			object.fechaCreacion = (Calendar)this.fechaCreacion.clone();
		} else {
			object.fechaCreacion = null;
		}
		object.usuarioCreacion = usuarioCreacion;
		object.causaFinVigencia = causaFinVigencia;
		if(this.fechaFinVigencia != null) {
			object.fechaFinVigencia = (Calendar)this.fechaFinVigencia.clone();
		} else {
			object.fechaFinVigencia = null;
		}
		if(this.fechaInicioVigencia != null) {
			object.fechaInicioVigencia = (Calendar)this.fechaInicioVigencia.clone();
		} else {
			object.fechaInicioVigencia = null;
		}
		object.idSoiMunicipio = idSoiMunicipio;
		object.tipo = tipo;
		object.vigente = vigente;
		object.nombre = nombre;
		object.codigo = codigo;
		object.idSoiAportante = idSoiAportante;
		object.idSoiFilial = idSoiFilial;
		return object;
	}

	/**
	 * Returns false for null or for any object that is not a FilialVO, before the cast below can
	 * fail. After that, all sixteen fields must match under Objects.equals. For example, two
	 * records that differ only in ipModificacion are unequal, so the audit data takes part in
	 * equality.
	 */
	@Override
	public boolean equals(Object obj)  {

		if (!(obj instanceof FilialVO)) {
			return false;
		}
		FilialVO object = (FilialVO)obj;

		if (Objects.equals(object.ipModificacion, this.ipModificacion) &&
				Objects.equals(object.fechaModificacion, this.fechaModificacion) &&
				Objects.equals(object.usuarioModificacion, this.usuarioModificacion) &&
				Objects.equals(object.ipCreacion, this.ipCreacion) &&
				Objects.equals(object.fechaCreacion, this.fechaCreacion) &&
				Objects.equals(object.usuarioCreacion, this.usuarioCreacion) &&
				Objects.equals(object.causaFinVigencia, this.causaFinVigencia) &&
				Objects.equals(object.fechaFinVigencia, this.fechaFinVigencia) &&
				Objects.equals(object.fechaInicioVigencia, this.fechaInicioVigencia) &&
				Objects.equals(object.idSoiMunicipio, this.idSoiMunicipio) &&
				Objects.equals(object.tipo, this.tipo) &&
				Objects.equals(object.vigente, this.vigente) &&
				Objects.equals(object.nombre, this.nombre) &&
				Objects.equals(object.codigo, this.codigo) &&
				Objects.equals(object.idSoiAportante, this.idSoiAportante) &&
				Objects.equals(object.idSoiFilial, this.idSoiFilial)) {
			return true;
		}
		return false;
	}

	/**
	 * Combines the same sixteen fields that equals checks. Adding a field to one method without
	 * adding it to the other would let equal objects hash differently.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(ipModificacion, fechaModificacion, usuarioModificacion, ipCreacion,
				fechaCreacion, usuarioCreacion, causaFinVigencia, fechaFinVigencia,
				fechaInicioVigencia, idSoiMunicipio, tipo, vigente, nombre, codigo,
				idSoiAportante, idSoiFilial);
	}
}
