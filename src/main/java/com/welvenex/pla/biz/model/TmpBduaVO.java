/*
 * Carries fifteen values as a mutable, serializable record: fourteen fields carry @Validador
 * metadata (a name, a declared length and a required flag) and idTmpBdua carries none. Every field
 * has a plain getter and a setter that stores whatever it is given, so no declared length or
 * required flag is checked anywhere in this class. toString, clone and equals each walk all
 * fifteen fields in declaration order, so a field added to the class must be added to all three to
 * be printed, copied and compared.
 */
package com.welvenex.pla.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Objects;

public final class TmpBduaVO implements Serializable {

	/**
	 * A fixed serialVersionUID keeps the serialized class identifier stable across recompiles
	 * instead of letting the runtime derive it from the class shape; changing it makes previously
	 * serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	@Validador(nombre = "coincidencia", longitud = 1, requerido = false)
	private java.lang.Long coincidencia;
	/**
	 * Dates are held as plain strings with a declared length of 8 and are never parsed or
	 * range-checked here, so any string, including a malformed one, can be stored.
	 */
	@Validador(nombre = "fechaAfiliacionAfp", longitud = 8, requerido = false)
	private java.lang.String fechaAfiliacionAfp;
	@Validador(nombre = "codigoAfp", longitud = 6, requerido = false)
	private java.lang.String codigoAfp;
	@Validador(nombre = "valorUpc", longitud = 20, requerido = false)
	private java.lang.Long valorUpc;
	@Validador(nombre = "tipoAfiliado", longitud = 1, requerido = true)
	private java.lang.String tipoAfiliado;
	@Validador(nombre = "fechaAfiliacionEps", longitud = 8, requerido = true)
	private java.lang.String fechaAfiliacionEps;
	@Validador(nombre = "segundoNombre", longitud = 30, requerido = false)
	private java.lang.String segundoNombre;
	@Validador(nombre = "primerNombre", longitud = 20, requerido = true)
	private java.lang.String primerNombre;
	@Validador(nombre = "segundoApellido", longitud = 30, requerido = false)
	private java.lang.String segundoApellido;
	@Validador(nombre = "primerApellido", longitud = 20, requerido = true)
	private java.lang.String primerApellido;
	@Validador(nombre = "codigoEps", longitud = 6, requerido = true)
	private java.lang.String codigoEps;
	@Validador(nombre = "serial", longitud = 16, requerido = true)
	private java.lang.String serial;
	@Validador(nombre = "numeroIdentificacion", longitud = 16, requerido = true)
	private java.lang.String numeroIdentificacion;
	@Validador(nombre = "codTpIdentificacion", longitud = 2, requerido = true)
	private java.lang.String codTpIdentificacion;
	private java.lang.Long idTmpBdua;



	public java.lang.Long getCoincidencia() {
		return this.coincidencia;
	}

	public java.lang.String getFechaAfiliacionAfp() {
		return this.fechaAfiliacionAfp;
	}

	public java.lang.String getCodigoAfp() {
		return this.codigoAfp;
	}

	public java.lang.Long getValorUpc() {
		return this.valorUpc;
	}

	public java.lang.String getTipoAfiliado() {
		return this.tipoAfiliado;
	}

	public java.lang.String getFechaAfiliacionEps() {
		return this.fechaAfiliacionEps;
	}

	public java.lang.String getSegundoNombre() {
		return this.segundoNombre;
	}

	public java.lang.String getPrimerNombre() {
		return this.primerNombre;
	}

	public java.lang.String getSegundoApellido() {
		return this.segundoApellido;
	}

	public java.lang.String getPrimerApellido() {
		return this.primerApellido;
	}

	public java.lang.String getCodigoEps() {
		return this.codigoEps;
	}

	public java.lang.String getSerial() {
		return this.serial;
	}

	public java.lang.String getNumeroIdentificacion() {
		return this.numeroIdentificacion;
	}

	public java.lang.String getCodTpIdentificacion() {
		return this.codTpIdentificacion;
	}

	public java.lang.Long getIdTmpBdua() {
		return this.idTmpBdua;
	}

	/**
	 * Every setter assigns the argument as given, null included; a required field left null or a
	 * string longer than its declared length is accepted here.
	 */
	public void setCoincidencia(java.lang.Long coincidencia) {
		this.coincidencia = coincidencia;
	}

	public void setFechaAfiliacionAfp(java.lang.String fechaAfiliacionAfp) {
		this.fechaAfiliacionAfp = fechaAfiliacionAfp;
	}

	public void setCodigoAfp(java.lang.String codigoAfp) {
		this.codigoAfp = codigoAfp;
	}

	public void setValorUpc(java.lang.Long valorUpc) {
		this.valorUpc = valorUpc;
	}

	public void setTipoAfiliado(java.lang.String tipoAfiliado) {
		this.tipoAfiliado = tipoAfiliado;
	}

	public void setFechaAfiliacionEps(java.lang.String fechaAfiliacionEps) {
		this.fechaAfiliacionEps = fechaAfiliacionEps;
	}

	public void setSegundoNombre(java.lang.String segundoNombre) {
		this.segundoNombre = segundoNombre;
	}

	public void setPrimerNombre(java.lang.String primerNombre) {
		this.primerNombre = primerNombre;
	}

	public void setSegundoApellido(java.lang.String segundoApellido) {
		this.segundoApellido = segundoApellido;
	}

	public void setPrimerApellido(java.lang.String primerApellido) {
		this.primerApellido = primerApellido;
	}

	public void setCodigoEps(java.lang.String codigoEps) {
		this.codigoEps = codigoEps;
	}

	public void setSerial(java.lang.String serial) {
		this.serial = serial;
	}

	public void setNumeroIdentificacion(java.lang.String numeroIdentificacion) {
		this.numeroIdentificacion = numeroIdentificacion;
	}

	public void setCodTpIdentificacion(java.lang.String codTpIdentificacion) {
		this.codTpIdentificacion = codTpIdentificacion;
	}

	public void setIdTmpBdua(java.lang.Long idTmpBdua) {
		this.idTmpBdua = idTmpBdua;
	}

	/**
	 * Builds one string of bracketed name=value pairs in declaration order; string concatenation
	 * prints a null field as the text null, so with only coincidencia set to 7 the output starts
	 * [coincidencia=7][fechaAfiliacionAfp=null].
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("[coincidencia=" + coincidencia + "]");
		sb.append("[fechaAfiliacionAfp=" + fechaAfiliacionAfp + "]");
		sb.append("[codigoAfp=" + codigoAfp + "]");
		sb.append("[valorUpc=" + valorUpc + "]");
		sb.append("[tipoAfiliado=" + tipoAfiliado + "]");
		sb.append("[fechaAfiliacionEps=" + fechaAfiliacionEps + "]");
		sb.append("[segundoNombre=" + segundoNombre + "]");
		sb.append("[primerNombre=" + primerNombre + "]");
		sb.append("[segundoApellido=" + segundoApellido + "]");
		sb.append("[primerApellido=" + primerApellido + "]");
		sb.append("[codigoEps=" + codigoEps + "]");
		sb.append("[serial=" + serial + "]");
		sb.append("[numeroIdentificacion=" + numeroIdentificacion + "]");
		sb.append("[codTpIdentificacion=" + codTpIdentificacion + "]");
		sb.append("[idTmpBdua=" + idTmpBdua + "]");
		return sb.toString();
	}

	/**
	 * Builds the copy with the constructor and direct field assignment rather than Object.clone,
	 * so the declared CloneNotSupportedException is never thrown even though the class does not
	 * implement Cloneable. The copy shares the same String and Long references, which are
	 * immutable, so setting a field on either object later does not affect the other.
	 */
	public Object clone() throws CloneNotSupportedException {
		TmpBduaVO object = new TmpBduaVO();
		object.coincidencia = this.coincidencia;
		object.fechaAfiliacionAfp = this.fechaAfiliacionAfp;
		object.codigoAfp = this.codigoAfp;
		object.valorUpc = this.valorUpc;
		object.tipoAfiliado = this.tipoAfiliado;
		object.fechaAfiliacionEps = this.fechaAfiliacionEps;
		object.segundoNombre = this.segundoNombre;
		object.primerNombre = this.primerNombre;
		object.segundoApellido = this.segundoApellido;
		object.primerApellido = this.primerApellido;
		object.codigoEps = this.codigoEps;
		object.serial = this.serial;
		object.numeroIdentificacion = this.numeroIdentificacion;
		object.codTpIdentificacion = this.codTpIdentificacion;
		object.idTmpBdua = this.idTmpBdua;
		return object;
	}
	
	public boolean equals(Object obj) {
		// The argument is cast without a type check, so it must be a TmpBduaVO: a null argument or
		// an object of another type makes the call throw instead of returning false.
		TmpBduaVO object = (TmpBduaVO) obj;
		// Objects.equals treats two nulls as equal and a null against a value as unequal, so two
		// freshly constructed instances with no fields set compare equal.
		if (Objects.equals(object.coincidencia, this.coincidencia) &&
				Objects.equals(object.fechaAfiliacionAfp, this.fechaAfiliacionAfp) &&
				Objects.equals(object.codigoAfp, this.codigoAfp) &&
				Objects.equals(object.valorUpc, this.valorUpc) &&
				Objects.equals(object.tipoAfiliado, this.tipoAfiliado) &&
				Objects.equals(object.fechaAfiliacionEps, this.fechaAfiliacionEps) &&
				Objects.equals(object.segundoNombre, this.segundoNombre) &&
				Objects.equals(object.primerNombre, this.primerNombre) &&
				Objects.equals(object.segundoApellido, this.segundoApellido) &&
				Objects.equals(object.primerApellido, this.primerApellido) &&
				Objects.equals(object.codigoEps, this.codigoEps) &&
				Objects.equals(object.serial, this.serial) &&
				Objects.equals(object.numeroIdentificacion, this.numeroIdentificacion) &&
				Objects.equals(object.codTpIdentificacion, this.codTpIdentificacion) &&
				Objects.equals(object.idTmpBdua, this.idTmpBdua)) {
			return true;
		}
		return false;
	}
}
