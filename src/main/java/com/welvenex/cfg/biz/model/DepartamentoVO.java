package com.welvenex.cfg.biz.model;

import com.raltetix.common.jee.model.CommonVO;
import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Objects;

/**
 *
 * Clase de tipo Value Object principal de la entidad <b>departamento</b>.
 *
 */
public final class DepartamentoVO extends CommonVO implements Serializable {

	/**
	 * Fixed at 1 so serialized forms stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Código del campo Causa de fin Vigencia.
	 */
	@Validador(nombre="causaFinVigencia",longitud=100,requerido=false)
	private String causaFinVigencia;
	/**
	 * Código del campo Vigente.
	 */
	@Validador(nombre="vigente",longitud=1,requerido=true)
	private Integer vigente;
	/**
	 * Código del campo Nombre a mostrar.
	 */
	@Validador(nombre="nombreMostrar",longitud=50,requerido=false)
	private String nombreMostrar;
	/**
	 * Código del campo Nombre/literales.
	 */
	@Validador(nombre="nombre",longitud=100,requerido=true)
	private String nombre;
	/**
	 * Código del campo Código.
	 */
	@Validador(nombre="codigo",longitud=5,requerido=true)
	private String codigo;
	/**
	 * Código del campo cdg_departamento.
	 */
	private Integer idSoiDepartamento;

	/**
	 * Constructor de la clase <b>DepartamentoVO</b>.
	 */
	public DepartamentoVO() {
		// Runs the CommonVO constructor, which owns fechaFinVigencia and fechaInicioVigencia that
		// are used below.
		super();
	}

	/**
	 * Acceso al atributo <b>causaFinVigencia</b>.
	 */
	public String getCausaFinVigencia() {
		return causaFinVigencia;
	}

	/**
	 * Acceso al atributo <b>vigente</b>.
	 */
	public Integer getVigente() {
		return vigente;
	}

	/**
	 * Acceso al atributo <b>nombreMostrar</b>.
	 */
	public String getNombreMostrar() {
		return nombreMostrar;
	}

	/**
	 * Acceso al atributo <b>nombre</b>.
	 */
	public String getNombre() {
		return nombre;
	}

	/**
	 * Acceso al atributo <b>codigo</b>.
	 */
	public String getCodigo() {
		return codigo;
	}

	/**
	 * Acceso al atributo <b>idSoiDepartamento</b>.
	 */
	public Integer getIdSoiDepartamento() {
		return idSoiDepartamento;
	}

	/**
	 * Acceso al atributo <b>causaFinVigencia</b>.
	 */
	public void setCausaFinVigencia(String causaFinVigencia) {
		this.causaFinVigencia = causaFinVigencia;
	}

	/**
	 * Acceso al atributo <b>vigente</b>.
	 */
	public void setVigente(Integer vigente) {
		this.vigente = vigente;
	}

	/**
	 * Acceso al atributo <b>nombreMostrar</b>.
	 */
	public void setNombreMostrar(String nombreMostrar) {
		this.nombreMostrar = nombreMostrar;
	}

	/**
	 * Acceso al atributo <b>nombre</b>.
	 */
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	/**
	 * Acceso al atributo <b>codigo</b>.
	 */
	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	/**
	 * Acceso al atributo <b>idSoiDepartamento</b>.
	 */
	public void setIdSoiDepartamento(Integer idSoiDepartamento) {
		this.idSoiDepartamento = idSoiDepartamento;
	}

	/**
	 * The two validity dates shown here are inherited from CommonVO and are printed between
	 * causaFinVigencia and vigente.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("[causaFinVigencia="+this.causaFinVigencia+"]");
		sb.append("[fechaFinVigencia="+this.fechaFinVigencia+"]");
		sb.append("[fechaInicioVigencia="+this.fechaInicioVigencia+"]");
		sb.append("[vigente="+this.vigente+"]");
		sb.append("[nombreMostrar="+this.nombreMostrar+"]");
		sb.append("[nombre="+this.nombre+"]");
		sb.append("[codigo="+this.codigo+"]");
		sb.append("[idSoiDepartamento="+this.idSoiDepartamento+"]");
		return sb.toString();
	}


	/**
	 * Clona al objecto.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		// Only fields assigned here reach the copy. Any other state inherited from CommonVO keeps
		// whatever the constructor sets.
		DepartamentoVO object = new DepartamentoVO();
		
			object.causaFinVigencia = this.causaFinVigencia;
				
		// The inherited dates are assigned by reference, not copied. If their type is mutable,
		// changing them through the clone also changes the original.
		object.fechaInicioVigencia = this.fechaInicioVigencia;
				
		object.fechaFinVigencia = this.fechaFinVigencia;
				
			// These fields are immutable Integer and String values, so sharing them is enough.
			object.vigente = this.vigente;
			object.nombreMostrar = this.nombreMostrar;
			object.nombre = this.nombre;
			object.codigo = this.codigo;
			object.idSoiDepartamento = this.idSoiDepartamento;
				
		return object;
	}

	/**
	 * Indica si el objeto que se recibe es igual a esta instancia.
	 */
	@Override
	public boolean equals(Object obj) {
		// A null argument or one of another type returns false. The eight compared fields,
		// including the inherited dates and the optional causaFinVigencia, may be null.
		if (!(obj instanceof DepartamentoVO)) {
			return false;
		}
		DepartamentoVO object = (DepartamentoVO) obj;
		if (
			Objects.equals(object.causaFinVigencia, this.causaFinVigencia) &&
			Objects.equals(object.fechaFinVigencia, this.fechaFinVigencia) &&
			Objects.equals(object.fechaInicioVigencia, this.fechaInicioVigencia) &&
			Objects.equals(object.vigente, this.vigente) &&
			Objects.equals(object.nombreMostrar, this.nombreMostrar) &&
			Objects.equals(object.nombre, this.nombre) &&
			Objects.equals(object.codigo, this.codigo) &&
			Objects.equals(object.idSoiDepartamento, this.idSoiDepartamento)) {
			return true;
		} else {
			return false;
		}
	}
}
