/*
 * Holds one subsistema record as a mutable, serializable value object: thirteen fields annotated
 * with @Validador plus an unannotated Integer identifier, each read and written through a plain
 * getter and setter. toString, clone, equals and hashCode each walk the same fourteen fields. As a
 * result, a fresh clone compares equal to its source and has the same hash until either one is
 * changed.
 */
package com.welvenex.cfg.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Objects;

/**
 * Because the class is final, the instanceof test in equals and the plain constructor call in
 * clone never meet a subclass instance, which keeps equals symmetric.
 */
public final class PenSubsistemaVO implements Serializable {

	/**
	 * Set explicitly so the serialization id stays the same when members change; changing this
	 * value makes streams written with the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	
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
	@Validador(nombre = "fechaInicioVigencia", longitud = 7, requerido = true)
	private Calendar fechaInicioVigencia;
	@Validador(nombre = "vigente", longitud = 1, requerido = true)
	private Integer vigente;
	@Validador(nombre = "nombreMostrar", longitud = 50, requerido = false)
	private String nombreMostrar;
	@Validador(nombre = "nombre", longitud = 100, requerido = true)
	private String nombre;
	@Validador(nombre = "codigo", longitud = 5, requerido = false)
	private String codigo;
	private Integer idSoiPenSubsistema;

	

	public String getIpModificacion() {
		return ipModificacion;
	}

	
	/**
	 * Returns the stored Calendar itself, so changing the returned object also changes this
	 * instance and its hash.
	 */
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

	
	public Integer getVigente() {
		return vigente;
	}

	
	public String getNombreMostrar() {
		return nombreMostrar;
	}

	
	public String getNombre() {
		return nombre;
	}

	
	public String getCodigo() {
		return codigo;
	}

	
	public Integer getIdSoiPenSubsistema() {
		return idSoiPenSubsistema;
	}

	
	public void setIpModificacion(String ipModificacion) {
		this.ipModificacion = ipModificacion;
	}

	
	/**
	 * Keeps the caller's Calendar reference as is, so later changes the caller makes to it show up
	 * here; only clone makes a separate copy.
	 */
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

	
	public void setVigente(Integer vigente) {
		this.vigente = vigente;
	}

	
	public void setNombreMostrar(String nombreMostrar) {
		this.nombreMostrar = nombreMostrar;
	}

	
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	
	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	
	public void setIdSoiPenSubsistema(Integer idSoiPenSubsistema) {
		this.idSoiPenSubsistema = idSoiPenSubsistema;
	}


	/**
	 * Appends every field as a bracketed name=value pair in declaration order, printing null as
	 * the text null, e.g. [ipModificacion=null][fechaModificacion=null]...[idSoiPenSubsistema=7].
	 */
	@Override
	public String toString() {
	
		StringBuilder sb = new StringBuilder();
		sb.append("[ipModificacion=" + ipModificacion + "]");
		sb.append("[fechaModificacion=" + fechaModificacion + "]");
		sb.append("[usuarioModificacion=" + usuarioModificacion + "]");
		sb.append("[ipCreacion=" + ipCreacion + "]");
		sb.append("[fechaCreacion=" + fechaCreacion + "]");
		sb.append("[usuarioCreacion=" + usuarioCreacion + "]");
		sb.append("[causaFinVigencia=" + causaFinVigencia + "]");
		sb.append("[fechaFinVigencia=" + fechaFinVigencia + "]");
		sb.append("[fechaInicioVigencia=" + fechaInicioVigencia + "]");
		sb.append("[vigente=" + vigente + "]");
		sb.append("[nombreMostrar=" + nombreMostrar + "]");
		sb.append("[nombre=" + nombre + "]");
		sb.append("[codigo=" + codigo + "]");
		sb.append("[idSoiPenSubsistema=" + idSoiPenSubsistema + "]");
		
		return sb.toString();		
	}

	@Override
	public Object clone() throws CloneNotSupportedException {

		// Builds the copy with the no-argument constructor instead of super.clone(), so Cloneable
		// support is not needed. Strings and Integers are shared because they are immutable; only
		// the Calendar fields get their own copies.
		PenSubsistemaVO object = new PenSubsistemaVO();
		object.ipModificacion = this.ipModificacion;
		// The null check avoids calling clone on a missing date, which would throw
		// NullPointerException; a null date stays null in the copy.
		if(this.fechaModificacion != null) {
		object.fechaModificacion =  (Calendar) this.fechaModificacion.clone();
		} else {
		object.fechaModificacion =  null;
		}
		object.usuarioModificacion = this.usuarioModificacion;
		object.ipCreacion = this.ipCreacion;
		if(this.fechaCreacion != null) {
		object.fechaCreacion =  (Calendar) this.fechaCreacion.clone();
		} else {
		object.fechaCreacion =  null;
		}
		object.usuarioCreacion = this.usuarioCreacion;
		object.causaFinVigencia = this.causaFinVigencia;
		if(this.fechaFinVigencia != null) {
		object.fechaFinVigencia =  (Calendar) this.fechaFinVigencia.clone();
		} else {
		object.fechaFinVigencia =  null;
		}
		if(this.fechaInicioVigencia != null) {
		object.fechaInicioVigencia =  (Calendar) this.fechaInicioVigencia.clone();
		} else {
		object.fechaInicioVigencia =  null;
		}
		object.vigente = this.vigente;
		object.nombreMostrar = this.nombreMostrar;
		object.nombre = this.nombre;
		object.codigo = this.codigo;
		object.idSoiPenSubsistema = this.idSoiPenSubsistema;

		return object;
	}

	@Override
	public boolean equals(Object obj) {
	
		// A null argument fails this instanceof test, so equals(null) returns false without
		// throwing.
		if (!(obj instanceof PenSubsistemaVO)) return false;

		PenSubsistemaVO object = (PenSubsistemaVO) obj;

		// Objects.equals treats two nulls as equal. For Calendar fields it relies on
		// Calendar.equals, which also compares settings such as time zone, so two dates for the
		// same moment in different zones are unequal. Because the creation and modification fields
		// are included, two instances with the same idSoiPenSubsistema but different modification
		// data are not equal.
		if(	Objects.equals(object.ipModificacion, this.ipModificacion) &&
			Objects.equals(object.fechaModificacion, this.fechaModificacion) &&
			Objects.equals(object.usuarioModificacion, this.usuarioModificacion) &&
			Objects.equals(object.ipCreacion, this.ipCreacion) &&
			Objects.equals(object.fechaCreacion, this.fechaCreacion) &&
			Objects.equals(object.usuarioCreacion, this.usuarioCreacion) &&
			Objects.equals(object.causaFinVigencia, this.causaFinVigencia) &&
			Objects.equals(object.fechaFinVigencia, this.fechaFinVigencia) &&
			Objects.equals(object.fechaInicioVigencia, this.fechaInicioVigencia) &&
			Objects.equals(object.vigente, this.vigente) &&
			Objects.equals(object.nombreMostrar, this.nombreMostrar) &&
			Objects.equals(object.nombre, this.nombre) &&
			Objects.equals(object.codigo, this.codigo) &&
			Objects.equals(object.idSoiPenSubsistema, this.idSoiPenSubsistema) 
		) return true;
		
		return false;
	}

	@Override
	public int hashCode() {
		// Hashes exactly the fields that equals compares, so equal instances get equal hashes.
		// Changing any field while the object sits in a HashSet or serves as a HashMap key leaves
		// it filed under its old hash.
		return Objects.hash(ipModificacion, fechaModificacion, usuarioModificacion, ipCreacion,
				fechaCreacion, usuarioCreacion, causaFinVigencia, fechaFinVigencia,
				fechaInicioVigencia, vigente, nombreMostrar, nombre, codigo, idSoiPenSubsistema);
	}

}
