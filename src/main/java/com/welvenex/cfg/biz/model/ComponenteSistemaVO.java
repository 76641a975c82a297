package com.welvenex.cfg.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Objects;

/**
 *
 * Clase de tipo Value Object principal de la entidad <b>componenteSistema</b>.
 *
 */
public final class ComponenteSistemaVO implements Serializable {

	/**
	 * Fixed at 1 so serialized instances stay readable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Código del campo Descripcion.
	 */
	@Validador(nombre="descripcion",longitud=4000,requerido=false)
	private String descripcion;
	/**
	 * Código del campo Nombre.
	 */
	@Validador(nombre="nombre",longitud=50,requerido=true)
	private String nombre;
	/**
	 * Código del campo cdg_componente_sistema.
	 */
	private Integer idSoiComponenteSistema;

	/**
	 * Constructor de la clase <b>ComponenteSistemaVO</b>.
	 */
	public ComponenteSistemaVO() {
	}

	/**
	 * Acceso al atributo <b>descripcion</b>.
	 */
	public String getDescripcion() {
		return descripcion;
	}

	/**
	 * Acceso al atributo <b>nombre</b>.
	 */
	public String getNombre() {
		return nombre;
	}

	/**
	 * Acceso al atributo <b>idSoiComponenteSistema</b>.
	 */
	public Integer getIdSoiComponenteSistema() {
		return idSoiComponenteSistema;
	}

	/**
	 * Acceso al atributo <b>descripcion</b>.
	 */
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	/**
	 * Acceso al atributo <b>nombre</b>.
	 */
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	/**
	 * Acceso al atributo <b>idSoiComponenteSistema</b>.
	 */
	public void setIdSoiComponenteSistema(Integer idSoiComponenteSistema) {
		this.idSoiComponenteSistema = idSoiComponenteSistema;
	}

	/**
	 * Prints the three fields in declaration order. The description can hold up to 4000
	 * characters, so this output can be long.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("[descripcion="+this.descripcion+"]");
		sb.append("[nombre="+this.nombre+"]");
		sb.append("[idSoiComponenteSistema="+this.idSoiComponenteSistema+"]");
		return sb.toString();
	}


	/**
	 * Clona al objecto.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		// Every field is an immutable String or Integer, so a reference copy already gives an
		// independent clone. A new field must be added here or it stays null in the copy.
		ComponenteSistemaVO object = new ComponenteSistemaVO();
		
			object.descripcion = this.descripcion;
			object.nombre = this.nombre;
			object.idSoiComponenteSistema = this.idSoiComponenteSistema;
				
		return object;
	}

	/**
	 * Indica si el objeto que se recibe es igual a esta instancia.
	 */
	@Override
	public boolean equals(Object obj) {
		// The argument must be a ComponenteSistemaVO, and nombre and the id must be non-null.
		// descripcion is marked as not required, so a null description is compared without
		// throwing.
		ComponenteSistemaVO object = (ComponenteSistemaVO) obj;
		if (
			Objects.equals(object.descripcion, this.descripcion) &&
			object.nombre.equals(this.nombre) &&
			object.idSoiComponenteSistema.equals(this.idSoiComponenteSistema)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Calcula el hash a partir de los mismos campos que usa equals.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(descripcion, nombre, idSoiComponenteSistema);
	}
}
