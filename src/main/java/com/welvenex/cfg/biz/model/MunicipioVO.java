/*
 * A mutable value object that callers fill through setters. Its toString, clone and equals all
 * cover the same eleven values: the nine declared here plus the fechaInicioVigencia and
 * fechaFinVigencia dates inherited from CommonVO. clone copies each value into a new instance and
 * gives the two Calendar dates their own copies. equals compares every value with null-tolerant
 * Objects.equals. Six fields carry Validador metadata and the three after them carry none.
 */
package com.welvenex.cfg.biz.model;

import com.raltetix.common.jee.model.CommonVO;
import com.raltetix.common.validator.annotation.Validador;

import java.util.Calendar;
import java.util.Objects;

public final class MunicipioVO extends CommonVO {
	private static final long serialVersionUID = 1L;

	/**
	 * Code outside this class reads the Validador attributes. Only vigente, nombre, codigo and
	 * idSoiDepartamento are marked requerido = true.
	 */
	@Validador(nombre = "causaFinVigencia", longitud = 100, requerido = false)
	private String causaFinVigencia;
	@Validador(nombre = "vigente", longitud = 1, requerido = true)
	private Integer vigente;
	@Validador(nombre = "nombreMostrar", longitud = 50, requerido = false)
	private String nombreMostrar;
	@Validador(nombre = "nombre", longitud = 100, requerido = true)
	private String nombre;
	@Validador(nombre = "codigo", longitud = 5, requerido = true)
	private String codigo;
	@Validador(nombre = "idSoiDepartamento", longitud = 3, requerido = true)
	private Integer idSoiDepartamento;
	

	/**
	 * These three fields have no Validador annotation, so no validation metadata is declared for
	 * them.
	 */
	private Long idSoiMunicipio;
	private Integer vigenteDepartamento;
	private String nombreMostrarDepto;

	public String getCausaFinVigencia() {
		return causaFinVigencia;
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

	public Integer getIdSoiDepartamento() {
		return idSoiDepartamento;
	}

	public Long getIdSoiMunicipio() {
		return idSoiMunicipio;
	}

	public Integer getVigenteDepartamento() {
		return vigenteDepartamento;
	}

	public String getNombreMostrarDepto() {
		return nombreMostrarDepto;
	}

	public void setCausaFinVigencia(String causaFinVigencia) {
		this.causaFinVigencia = causaFinVigencia;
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

	public void setIdSoiDepartamento(Integer idSoiDepartamento) {
		this.idSoiDepartamento = idSoiDepartamento;
	}

	public void setIdSoiMunicipio(Long idSoiMunicipio) {
		this.idSoiMunicipio = idSoiMunicipio;
	}

	public void setVigenteDepartamento(Integer vigenteDepartamento) {
		this.vigenteDepartamento = vigenteDepartamento;
	}

	public void setNombreMostrarDepto(String nombreMostrarDepto) {
		this.nombreMostrarDepto = nombreMostrarDepto;
	}

	@Override
	public String toString() {
		// Each value becomes its own bracketed name=value pair with no separator between pairs,
		// and a null prints as null. For example, a null reason gives a string starting with
		// [causaFinVigencia=null], and a vigente of 1 later shows as [vigente=1].
		StringBuilder sb = new StringBuilder();

		sb.append("[causaFinVigencia=" + causaFinVigencia + "]");
		// The two dates are read straight from the fields inherited from CommonVO and print
		// through Calendar's own toString.
		sb.append("[fechaFinVigencia=" + fechaFinVigencia + "]");
		sb.append("[fechaInicioVigencia=" + fechaInicioVigencia + "]");

		sb.append("[vigente=" + vigente + "]");
		sb.append("[nombreMostrar=" + nombreMostrar + "]");
		sb.append("[nombre=" + nombre + "]");
		sb.append("[codigo=" + codigo + "]");
		sb.append("[idSoiDepartamento=" + idSoiDepartamento + "]");
		sb.append("[idSoiMunicipio=" + idSoiMunicipio + "]");
		sb.append("[vigenteDepartamento=" + vigenteDepartamento + "]");
		sb.append("[nombreMostrarDepto=" + nombreMostrarDepto + "]");

		return sb.toString();
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		// The copy is built by hand, field by field, so any field added to the class must also be
		// set here, or the copy will hold null for it.
		MunicipioVO object = new MunicipioVO();

		object.causaFinVigencia = causaFinVigencia;
		// Calendar is mutable, so each date is cloned. Sharing it would let a change to one
		// object's date alter the other's. A null date stays null.
		if (getFechaFinVigencia() != null) {
			object.setFechaFinVigencia((Calendar) getFechaFinVigencia().clone());
		} else {
			object.setFechaFinVigencia(null);
		}
		if (getFechaInicioVigencia() != null) {
			object.setFechaInicioVigencia((Calendar) getFechaInicioVigencia().clone());
		} else {
			object.setFechaInicioVigencia(null);
		}

		// String, Integer and Long are immutable, so these references can be shared between
		// original and copy without a change to one reaching the other.
		object.vigente = vigente;
		object.nombreMostrar = nombreMostrar;
		object.nombre = nombre;
		object.codigo = codigo;
		object.idSoiDepartamento = idSoiDepartamento;
		object.idSoiMunicipio = idSoiMunicipio;
		object.vigenteDepartamento = vigenteDepartamento;
		object.nombreMostrarDepto = nombreMostrarDepto;

		return object;
	}

	@Override
	public boolean equals(Object obj) {
		// A null or non-MunicipioVO argument is never equal. A null field is equal only to a null
		// field in the other object.
		if (!(obj instanceof MunicipioVO)) {
			return false;
		}
		MunicipioVO object = (MunicipioVO) obj;

		// Calendar.equals compares both the instant and settings such as the time zone. Two
		// objects whose dates mark the same instant but use different time zones are therefore not
		// equal.
		if (Objects.equals(object.causaFinVigencia, causaFinVigencia) && Objects.equals(object.fechaFinVigencia, fechaFinVigencia)
				&& Objects.equals(object.fechaInicioVigencia, fechaInicioVigencia) && Objects.equals(object.vigente, vigente)
				&& Objects.equals(object.nombreMostrar, nombreMostrar) && Objects.equals(object.nombre, nombre)
				&& Objects.equals(object.codigo, codigo) && Objects.equals(object.idSoiDepartamento, idSoiDepartamento)
				&& Objects.equals(object.idSoiMunicipio, idSoiMunicipio)
				&& Objects.equals(object.vigenteDepartamento, vigenteDepartamento)
				&& Objects.equals(object.nombreMostrarDepto, nombreMostrarDepto)) {
			return true;
		}
		return false;
	}

}
