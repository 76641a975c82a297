/*
 * Holds one record as a mutable, serializable value object with fourteen @Validador-annotated
 * fields and an unannotated Integer identifier, each exposed through a plain getter and setter.
 * Compared with PenSubsistemaVO it adds the Integer extranjeria and marks nombreMostrar, nombre
 * and codigo as required. toString, clone, equals and hashCode all cover the same fifteen fields,
 * so a new clone equals its source and shares its hash until one of them is modified.
 */
package com.welvenex.cfg.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Objects;

/**
 * Final, so equals and clone can assume the exact type: no subclass can add state that the
 * field-by-field comparison or the constructor-built copy would miss.
 */
public final class PenTpPensionVO implements Serializable {

	/**
	 * Kept fixed so adding or removing members does not change the serialization id; a different
	 * value makes earlier serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Here requerido = true is set on fechaInicioVigencia, vigente, extranjeria, nombreMostrar,
	 * nombre and codigo. The longitud values are 300 for nombre, 100 for nombreMostrar, 5 for
	 * codigo and 7 for each Calendar.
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
	@Validador(nombre = "fechaInicioVigencia", longitud = 7, requerido = true)
	private Calendar fechaInicioVigencia;
	@Validador(nombre = "vigente", longitud = 1, requerido = true)
	private Integer vigente;
	/**
	 * Declared the same way as vigente, an Integer with longitud 1 and requerido = true; as a
	 * boxed Integer it is still null until a value is set.
	 */
	@Validador(nombre = "extranjeria", longitud = 1, requerido = true)
	private Integer extranjeria;
	@Validador(nombre = "nombreMostrar", longitud = 100, requerido = true)
	private String nombreMostrar;
	@Validador(nombre = "nombre", longitud = 300, requerido = true)
	private String nombre;
	@Validador(nombre = "codigo", longitud = 5, requerido = true)
	private String codigo;
	private Integer idSoiPenTpPension;

	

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

	
	/**
	 * Hands out the stored Calendar rather than a copy, so any set or add call on the result
	 * changes this instance and its hash.
	 */
	public Calendar getFechaInicioVigencia() {
		return fechaInicioVigencia;
	}

	
	public Integer getVigente() {
		return vigente;
	}

	
	public Integer getExtranjeria() {
		return extranjeria;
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

	
	public Integer getIdSoiPenTpPension() {
		return idSoiPenTpPension;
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

	
	/**
	 * Stores the given reference directly; null is accepted and is carried through clone, equals
	 * and toString without error.
	 */
	public void setFechaInicioVigencia(Calendar fechaInicioVigencia) {
		this.fechaInicioVigencia = fechaInicioVigencia;
	}

	
	public void setVigente(Integer vigente) {
		this.vigente = vigente;
	}

	
	public void setExtranjeria(Integer extranjeria) {
		this.extranjeria = extranjeria;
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

	
	public void setIdSoiPenTpPension(Integer idSoiPenTpPension) {
		this.idSoiPenTpPension = idSoiPenTpPension;
	}


	/**
	 * Produces one bracketed name=value pair per field in declaration order, for example
	 * [vigente=1][extranjeria=0][nombreMostrar=null] for those three fields; Calendar values
	 * appear in Calendar.toString form.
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
		sb.append("[extranjeria=" + extranjeria + "]");
		sb.append("[nombreMostrar=" + nombreMostrar + "]");
		sb.append("[nombre=" + nombre + "]");
		sb.append("[codigo=" + codigo + "]");
		sb.append("[idSoiPenTpPension=" + idSoiPenTpPension + "]");
		
		return sb.toString();		
	}

	@Override
	public Object clone() throws CloneNotSupportedException {

		// Fills a new instance field by field instead of calling super.clone(). The declared
		// CloneNotSupportedException is never thrown from this body, and the copy shares the
		// immutable String and Integer values with the source.
		PenTpPensionVO object = new PenTpPensionVO();
		object.ipModificacion = this.ipModificacion;
		// Each Calendar is cloned only when present, so the copy gets its own date objects and
		// later changes to one side's dates do not reach the other.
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
		object.extranjeria = this.extranjeria;
		object.nombreMostrar = this.nombreMostrar;
		object.nombre = this.nombre;
		object.codigo = this.codigo;
		object.idSoiPenTpPension = this.idSoiPenTpPension;

		return object;
	}

	@Override
	public boolean equals(Object obj) {
	
		// Also handles null: instanceof is false for a null argument, so the method returns false.
		if (!(obj instanceof PenTpPensionVO)) return false;

		PenTpPensionVO object = (PenTpPensionVO) obj;

		// Every one of the fifteen fields must match for a true result. Calendar fields match only
		// when Calendar.equals agrees on both the instant and the calendar settings, and two nulls
		// count as equal.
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
			Objects.equals(object.extranjeria, this.extranjeria) &&
			Objects.equals(object.nombreMostrar, this.nombreMostrar) &&
			Objects.equals(object.nombre, this.nombre) &&
			Objects.equals(object.codigo, this.codigo) &&
			Objects.equals(object.idSoiPenTpPension, this.idSoiPenTpPension) 
		) return true;
		
		return false;
	}

	@Override
	public int hashCode() {
		// Uses the same fifteen fields as equals, in the same order as declared, keeping the
		// equals and hashCode contract; a null field contributes 0 to the hash.
		return Objects.hash(ipModificacion, fechaModificacion, usuarioModificacion, ipCreacion,
				fechaCreacion, usuarioCreacion, causaFinVigencia, fechaFinVigencia,
				fechaInicioVigencia, vigente, extranjeria, nombreMostrar, nombre, codigo,
				idSoiPenTpPension);
	}

}
