/*
 * Holds one economic-activity record as a mutable value object. It adds a code, name, display
 * name, validity flag, end-of-validity cause and a numeric id to the state inherited from
 * CommonVO. Callers fill it through the setters, and no method in this class checks the annotated
 * limits. toString, clone and equals are overridden so that printing, copying and comparing also
 * take in the inherited validity dates that these methods read directly.
 */
package com.welvenex.cfg.biz.model;

import com.raltetix.common.jee.model.CommonVO;
import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Objects;

public final class ActividadEconomicaVO extends CommonVO implements Serializable {

	private static final long serialVersionUID = 1L;

	@Validador(nombre = "causaFinVigencia", longitud = 100, requerido = false)
	private String causaFinVigencia;

	/**
	 * vigente is tagged with length 1 and marked required, while the neighbouring causaFinVigencia
	 * and nombreMostrar are optional.
	 */
	@Validador(nombre = "vigente", longitud = 1, requerido = true)
	private Integer vigente;

	@Validador(nombre = "nombreMostrar", longitud = 50, requerido = false)
	private String nombreMostrar;

	@Validador(nombre = "nombre", longitud = 100, requerido = true)
	private String nombre;

	@Validador(nombre = "codigo", longitud = 5, requerido = true)
	private String codigo;

	/**
	 * The only field with no Validador annotation, so no length or required rule is declared for
	 * the id.
	 */
	private Integer idSoiActividadEcon;

	/**
	 * Obtener causaFinVigencia
	 * 
	 * @return causaFinVigencia causaFinVigencia
	 */
	public String getCausaFinVigencia() {
		return this.causaFinVigencia;
	}

	/**
	 * Metodo para obtener vigente
	 * 
	 * @return vigente vigente
	 */
	public Integer getVigente() {
		return this.vigente;
	}

	/**
	 * Obtener nombreMostrar
	 * 
	 * @return nombreMostrar nombreMostrar
	 */
	public String getNombreMostrar() {
		return this.nombreMostrar;
	}

	/**
	 * Obtener nombre
	 * 
	 * @return nombre nombre
	 */
	public String getNombre() {
		return this.nombre;
	}

	/**
	 * Obtener codigo
	 * 
	 * @return codigo codigo
	 */
	public String getCodigo() {
		return this.codigo;
	}

	/**
	 * Establecer causaFinVigencia
	 * 
	 * @param causaFinVigencia
	 *            causaFinVigencia
	 */
	public void setCausaFinVigencia(final String causaFinVigencia) {
		this.causaFinVigencia = causaFinVigencia;
	}

	/**
	 * Metodo para establecer vigente
	 * 
	 * @param vigente
	 *            vigente
	 */
	public void setVigente(final Integer vigente) {
		this.vigente = vigente;
	}

	/**
	 * Establecer nombreMostrar
	 * 
	 * @param nombreMostrar
	 *            nombreMostrar
	 */
	public void setNombreMostrar(final String nombreMostrar) {
		this.nombreMostrar = nombreMostrar;
	}

	/**
	 * Establecer nombre
	 * 
	 * @param nombre
	 *            nombre
	 */
	public void setNombre(final String nombre) {
		this.nombre = nombre;
	}

	/**
	 * Establecer codigo
	 * 
	 * @param codigo
	 *            codigo
	 */
	public void setCodigo(final String codigo) {
		this.codigo = codigo;
	}

	/**
	 * Obtener idSoiActividadEcon
	 * 
	 * @return idSoiActividadEcon idSoiActividadEcon
	 */
	public Integer getIdSoiActividadEcon() {
		return this.idSoiActividadEcon;
	}

	/**
	 * Establecer idSoiActividadEcon
	 * 
	 * @param idSoiActividadEcon
	 *            idSoiActividadEcon
	 */
	public void setIdSoiActividadEcon(final Integer idSoiActividadEcon) {
		this.idSoiActividadEcon = idSoiActividadEcon;
	}

	@Override
	public String toString() {
		// Builds one [name=value] block per value in a fixed order, reading fechaInicioVigencia
		// from the inherited state. A null prints as the text null, so vigente=1 with no display
		// name gives [vigente=1][nombreMostrar=null].
		StringBuilder sb = new StringBuilder();
		sb.append("[causaFinVigencia=" + this.causaFinVigencia + "]");
		sb.append("[fechaInicioVigencia=" + this.fechaInicioVigencia + "]");
		sb.append("[vigente=" + this.vigente + "]");
		sb.append("[nombreMostrar=" + this.nombreMostrar + "]");
		sb.append("[nombre=" + this.nombre + "]");
		sb.append("[codigo=" + this.codigo + "]");
		sb.append("[idSoiActividadEcon=" + this.idSoiActividadEcon + "]");
		return sb.toString();
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		// Builds the copy through the no-arg constructor instead of Object.clone, so the class
		// does not need to implement Cloneable. Every field is assigned directly, so any mutable
		// value ends up shared between the original and the copy.
		ActividadEconomicaVO object = new ActividadEconomicaVO();
		object.causaFinVigencia = this.causaFinVigencia;
		object.fechaFinVigencia = this.fechaFinVigencia;
		object.fechaInicioVigencia = this.fechaInicioVigencia;
		object.vigente = this.vigente;
		object.nombreMostrar = this.nombreMostrar;
		object.nombre = this.nombre;
		object.codigo = this.codigo;
		object.idSoiActividadEcon = this.idSoiActividadEcon;
		return object;
	}

	@Override
	public boolean equals(Object obj) {
		// instanceof also rejects null, so equals(null) returns false instead of throwing. Because
		// the class is final, any object that passes is exactly an ActividadEconomicaVO.
		if (!(obj instanceof ActividadEconomicaVO)) {
			return false;
		}
		ActividadEconomicaVO object = (ActividadEconomicaVO) obj;
		// Compares every field, including the two inherited validity dates, treating null values
		// as equal only to null.
		if (Objects.equals(object.causaFinVigencia, this.causaFinVigencia) && Objects.equals(object.fechaFinVigencia, this.fechaFinVigencia)
				&& Objects.equals(object.fechaInicioVigencia, this.fechaInicioVigencia) && Objects.equals(object.vigente, this.vigente)
				&& Objects.equals(object.nombreMostrar, this.nombreMostrar) && Objects.equals(object.nombre, this.nombre)
				&& Objects.equals(object.codigo, this.codigo) && Objects.equals(object.idSoiActividadEcon, this.idSoiActividadEcon)) {
			return true;
		}
		return false;
	}

}
