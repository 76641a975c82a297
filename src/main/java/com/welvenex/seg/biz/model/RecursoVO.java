/*
 * Holds one resource record as a mutable, serializable value object whose accessors store and
 * return fields with no checks of their own. Six of its seven fields carry @Validador settings,
 * and equals, hashCode, toString and clone all walk the same seven fields, so a new field has to
 * be added to all four to keep them in step.
 */
package com.welvenex.seg.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Objects;

@SuppressWarnings("serial")
public final class RecursoVO implements Serializable {

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	@Validador(nombre = "idSegRecursoPadre", longitud = 10, requerido = false)
	private Long idSegRecursoPadre;
	
	@Validador(nombre = "tpRecurso", longitud = 3, requerido = true)
	private Integer tpRecurso;
	
	@Validador(nombre = "idSegAplicacion", longitud = 3, requerido = true)
	private Integer idSegAplicacion;
	
	@Validador(nombre = "observacion", longitud = 500, requerido = false)
	private String observacion;

	@Validador(nombre = "accion", longitud = 500, requerido = true)
	private String accion;

	@Validador(nombre = "descripcion", longitud = 200, requerido = true)
	private String descripcion;

	private Long idSegRecurso;

	public Long getIdSegRecursoPadre() {
		return idSegRecursoPadre;
	}

	public Integer getTpRecurso() {
		return tpRecurso;
	}

	public Integer getIdSegAplicacion() {
		return idSegAplicacion;
	}

	public String getObservacion() {
		return observacion;
	}

	public String getAccion() {
		return accion;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public Long getIdSegRecurso() {
		return idSegRecurso;
	}

	public void setIdSegRecursoPadre(Long idSegRecursoPadre) {
		this.idSegRecursoPadre = idSegRecursoPadre;
	}

	public void setTpRecurso(Integer tpRecurso) {
		this.tpRecurso = tpRecurso;
	}

	public void setIdSegAplicacion(Integer idSegAplicacion) {
		this.idSegAplicacion = idSegAplicacion;
	}

	public void setObservacion(String observacion) {
		this.observacion = observacion;
	}

	public void setAccion(String accion) {
		this.accion = accion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public void setIdSegRecurso(Long idSegRecurso) {
		this.idSegRecurso = idSegRecurso;
	}

	/**
	 * Metodo que devuelve informacion de la clase en tipo String, para propositos de DEBUG.
	 *
	 * @return informacion de la clase
	 */
	public String toString() {
		// Emits one "[name=value]" segment per field in declaration order, and a null prints as
		// null, so a resource with only tpRecurso = 2 set yields
		// "[idSegRecursoPadre=null][tpRecurso=2][idSegAplicacion=null]..." and so on.
		StringBuilder sb = new StringBuilder();
		sb.append("[idSegRecursoPadre=" + idSegRecursoPadre + "]");
		sb.append("[tpRecurso=" + tpRecurso + "]");
		sb.append("[idSegAplicacion=" + idSegAplicacion + "]");
		sb.append("[observacion=" + observacion + "]");
		sb.append("[accion=" + accion + "]");
		sb.append("[descripcion=" + descripcion + "]");
		sb.append("[idSegRecurso=" + idSegRecurso + "]");
		return sb.toString();
	}

	
	/**
	 * Metodo para clonar el objeto
	 */
	public Object clone() throws CloneNotSupportedException {
		// The copy comes from the constructor, not Object.clone, so the declared
		// CloneNotSupportedException is never thrown even though the class does not implement
		// Cloneable.
		RecursoVO object = new RecursoVO();

		// Sharing references is enough, because every field is an immutable String, Long or
		// Integer, so setters on either object never affect the other.
		object.idSegRecursoPadre = this.idSegRecursoPadre;
		object.tpRecurso = this.tpRecurso;
		object.idSegAplicacion = this.idSegAplicacion;
		object.observacion = this.observacion;
		object.accion = this.accion;
		object.descripcion = this.descripcion;
		object.idSegRecurso = this.idSegRecurso;
		return object;
	}

	/**
	 * Metodo para comparar con objetos iguales
	 */
	public boolean equals(Object obj) {
		// instanceof also rejects null, and since the class is final only RecursoVO instances
		// pass, which keeps equality symmetric.
		if (!(obj instanceof RecursoVO)) {
			return false;
		}
		RecursoVO object = (RecursoVO) obj;
		if (Objects.equals(object.idSegRecursoPadre, idSegRecursoPadre)
				&& Objects.equals(object.tpRecurso, tpRecurso)
				&& Objects.equals(object.idSegAplicacion, idSegAplicacion)
				&& Objects.equals(object.observacion, observacion)
				&& Objects.equals(object.accion, accion)
				&& Objects.equals(object.descripcion, descripcion)
				&& Objects.equals(object.idSegRecurso, idSegRecurso)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Hashes exactly the fields equals compares, so equal objects share a code; changing a field
	 * of an object held in a HashSet or as a HashMap key can leave it unfindable.
	 */
	public int hashCode() {
		return Objects.hash(idSegRecursoPadre, tpRecurso, idSegAplicacion, observacion, accion, descripcion,
				idSegRecurso);
	}

}
