package com.welvenex.cfg.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Objects;

/**
 *
 * Clase de tipo Value Object principal de la entidad <b>cfgCotizacion</b>.
 *
 */
public final class CfgCotizacionVO implements Serializable {

	/**
	 * The value is fixed at 1 and never derived from the fields, so adding or retyping a field
	 * does not stop older serialized instances from being read.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Código del campo Mínimo de Cotización.
	 */
	@Validador(nombre="minimoCotizacion",longitud=10,requerido=true)
	private Long minimoCotizacion;
	/**
	 * Código del campo Tarifa.
	 */
	@Validador(nombre="tarifa",longitud=20,requerido=true)
	private Float tarifa;
	/**
	 * Código del campo Día.
	 */
	@Validador(nombre="dia",longitud=3,requerido=true)
	private Integer dia;
	/**
	 * Código del campo Salario.
	 */
	@Validador(nombre="salario",longitud=20,requerido=true)
	private Float salario;
	/**
	 * Código del campo Cfgid.
	 */
	private Long idSoiCfgCotizacion;

	/**
	 * Constructor de la clase <b>CfgCotizacionVO</b>.
	 */
	public CfgCotizacionVO() {
	}

	/**
	 * Acceso al atributo <b>minimoCotizacion</b>.
	 */
	public Long getMinimoCotizacion() {
		return minimoCotizacion;
	}

	/**
	 * Acceso al atributo <b>tarifa</b>.
	 */
	public Float getTarifa() {
		return tarifa;
	}

	/**
	 * Acceso al atributo <b>dia</b>.
	 */
	public Integer getDia() {
		return dia;
	}

	/**
	 * Acceso al atributo <b>salario</b>.
	 */
	public Float getSalario() {
		return salario;
	}

	/**
	 * Acceso al atributo <b>idSoiCfgCotizacion</b>.
	 */
	public Long getIdSoiCfgCotizacion() {
		return idSoiCfgCotizacion;
	}

	/**
	 * Acceso al atributo <b>minimoCotizacion</b>.
	 */
	public void setMinimoCotizacion(Long minimoCotizacion) {
		this.minimoCotizacion = minimoCotizacion;
	}

	/**
	 * Acceso al atributo <b>tarifa</b>.
	 */
	public void setTarifa(Float tarifa) {
		this.tarifa = tarifa;
	}

	/**
	 * Acceso al atributo <b>dia</b>.
	 */
	public void setDia(Integer dia) {
		this.dia = dia;
	}

	/**
	 * Acceso al atributo <b>salario</b>.
	 */
	public void setSalario(Float salario) {
		this.salario = salario;
	}

	/**
	 * Acceso al atributo <b>idSoiCfgCotizacion</b>.
	 */
	public void setIdSoiCfgCotizacion(Long idSoiCfgCotizacion) {
		this.idSoiCfgCotizacion = idSoiCfgCotizacion;
	}

	/**
	 * The output lists every field in declaration order, and a null field prints as "null".
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("[minimoCotizacion="+this.minimoCotizacion+"]");
		sb.append("[tarifa="+this.tarifa+"]");
		sb.append("[dia="+this.dia+"]");
		sb.append("[salario="+this.salario+"]");
		sb.append("[idSoiCfgCotizacion="+this.idSoiCfgCotizacion+"]");
		return sb.toString();
	}


	/**
	 * Clona al objecto.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		// The copy is built through the constructor rather than super.clone(), so a field added
		// later must be copied here or the copy leaves it null.
		CfgCotizacionVO object = new CfgCotizacionVO();
		
		if (this.minimoCotizacion!=null) {
			object.minimoCotizacion = this.minimoCotizacion;
		}
		if (this.tarifa!=null) {
			// Going from float to double and back to float is exact, so the copy holds the same
			// value in a separate Float instance.
			object.tarifa = new Float(this.tarifa.doubleValue());
		}
		if (this.dia!=null) {
			// Autoboxing produces an Integer equal to the original, so the copy compares equal on
			// dia.
			object.dia = this.dia.intValue();
		}
		if (this.salario!=null) {
			object.salario = new Float(this.salario.doubleValue());
		}
		if (this.idSoiCfgCotizacion!=null) {
			object.idSoiCfgCotizacion = this.idSoiCfgCotizacion.longValue();
		}
				
		return object;
	}

	/**
	 * Indica si el objeto que se recibe es igual a esta instancia.
	 */
	@Override
	public boolean equals(Object obj) {
		// An argument that is not a CfgCotizacionVO yields false, and null fields compare equal
		// only to null. The test compares values of all five fields, including the id.
		if (!(obj instanceof CfgCotizacionVO)) {
			return false;
		}
		CfgCotizacionVO object = (CfgCotizacionVO) obj;
		if (
			Objects.equals(object.minimoCotizacion, this.minimoCotizacion) &&
			Objects.equals(object.tarifa, this.tarifa) &&
			Objects.equals(object.dia, this.dia) &&
			Objects.equals(object.salario, this.salario) &&
			Objects.equals(object.idSoiCfgCotizacion, this.idSoiCfgCotizacion)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Calcula el hash a partir de los mismos campos usados en equals.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(minimoCotizacion, tarifa, dia, salario, idSoiCfgCotizacion);
	}
}
