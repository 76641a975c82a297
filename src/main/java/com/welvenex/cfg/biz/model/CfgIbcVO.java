package com.welvenex.cfg.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Objects;

/**
 *
 * Clase de tipo Value Object principal de la entidad <b>cfgIbc</b>.
 *
 */
public final class CfgIbcVO implements Serializable {

	/**
	 * Stays at 1 so serialized forms remain readable after fields change.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Código del campo Salario.
	 */
	@Validador(nombre="salario",longitud=20,requerido=true)
	private BigDecimal salario;
	/**
	 * Código del campo Mínimo IBC.
	 */
	@Validador(nombre="minimoIbc",longitud=10,requerido=true)
	private Long minimoIbc;
	/**
	 * Código del campo Día.
	 */
	@Validador(nombre="dia",longitud=3,requerido=true)
	private Integer dia;
	/**
	 * Código del campo Cfgid.
	 */
	private Long idSoiCfgIbc;

	/**
	 * Constructor de la clase <b>CfgIbcVO</b>.
	 */
	public CfgIbcVO() {
	}

	/**
	 * Acceso al atributo <b>salario</b>.
	 */
	public BigDecimal getSalario() {
		return salario;
	}

	/**
	 * Acceso al atributo <b>minimoIbc</b>.
	 */
	public Long getMinimoIbc() {
		return minimoIbc;
	}

	/**
	 * Acceso al atributo <b>dia</b>.
	 */
	public Integer getDia() {
		return dia;
	}

	/**
	 * Acceso al atributo <b>idSoiCfgIbc</b>.
	 */
	public Long getIdSoiCfgIbc() {
		return idSoiCfgIbc;
	}

	/**
	 * Acceso al atributo <b>salario</b>.
	 */
	public void setSalario(BigDecimal salario) {
		this.salario = salario;
	}

	/**
	 * Acceso al atributo <b>minimoIbc</b>.
	 */
	public void setMinimoIbc(Long minimoIbc) {
		this.minimoIbc = minimoIbc;
	}

	/**
	 * Acceso al atributo <b>dia</b>.
	 */
	public void setDia(Integer dia) {
		this.dia = dia;
	}

	/**
	 * Acceso al atributo <b>idSoiCfgIbc</b>.
	 */
	public void setIdSoiCfgIbc(Long idSoiCfgIbc) {
		this.idSoiCfgIbc = idSoiCfgIbc;
	}

	/**
	 * Prints all four fields in declaration order, and a null prints as "null".
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("[salario="+this.salario+"]");
		sb.append("[minimoIbc="+this.minimoIbc+"]");
		sb.append("[dia="+this.dia+"]");
		sb.append("[idSoiCfgIbc="+this.idSoiCfgIbc+"]");
		return sb.toString();
	}


	/**
	 * Clona al objecto.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		// Built through the constructor, so any new field must be assigned here to reach the copy.
		CfgIbcVO object = new CfgIbcVO();
		
		if (this.salario!=null) {
			// BigDecimal is immutable, so sharing the reference with the copy is enough.
			object.salario = this.salario;
		} else {
			object.salario = null;
		}
		
			// Long and Integer are immutable, so plain reference assignment gives an independent
			// copy.
			object.minimoIbc = this.minimoIbc;
			object.dia = this.dia;
			object.idSoiCfgIbc = this.idSoiCfgIbc;
				
		return object;
	}

	/**
	 * Indica si el objeto que se recibe es igual a esta instancia.
	 */
	@Override
	public boolean equals(Object obj) {
		// The argument must be a CfgIbcVO and all four fields must match, null matching null.
		// BigDecimal.equals also compares scale, so 10.0 and 10.00 are not equal here.
		if (!(obj instanceof CfgIbcVO)) {
			return false;
		}
		CfgIbcVO object = (CfgIbcVO) obj;
		if (
			Objects.equals(object.salario, this.salario) &&
			Objects.equals(object.minimoIbc, this.minimoIbc) &&
			Objects.equals(object.dia, this.dia) &&
			Objects.equals(object.idSoiCfgIbc, this.idSoiCfgIbc)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Calcula el código hash a partir de los mismos campos que usa equals.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(this.salario, this.minimoIbc, this.dia, this.idSoiCfgIbc);
	}
}
