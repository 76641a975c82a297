/*
 * Holds one affiliation record: identification type and number, serial, names and surnames, EPS
 * and AFP codes and dates, an affiliate type, a numeric value, a match flag and an id. Each field
 * except idSoiAfiliacion carries a @Validador annotation that declares its name, a maximum length
 * and whether it is required. toString, clone, equals and hashCode each walk the same fifteen
 * fields, so a field added to the class must be added to all four.
 */
package com.welvenex.pla.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Being final, the class has no subclasses, so equals and clone deal only with this exact type.
 */
public final class AfiliacionVO implements Serializable {

	/**
	 * Kept at 1 so that serialized instances stay readable; a mismatch makes Java reject them on
	 * deserialization.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Six fields are optional (requerido = false): coincidencia, fechaAfiliacionAfp, codigoAfp,
	 * valorUpc, segundoNombre and segundoApellido; the other eight annotated fields are required.
	 */
	@Validador(nombre = "coincidencia", longitud = 1, requerido = false)
	private Integer coincidencia;
	/**
	 * Dates are kept as text limited to 8 characters, so no date parsing or checking happens in
	 * this class.
	 */
	@Validador(nombre = "fechaAfiliacionAfp", longitud = 8, requerido = false)
	private String fechaAfiliacionAfp;
	@Validador(nombre = "codigoAfp", longitud = 6, requerido = false)
	private String codigoAfp;
	/**
	 * A limit of 20 fits the longest text form of a long, the 20 characters of
	 * -9223372036854775808.
	 */
	@Validador(nombre = "valorUpc", longitud = 20, requerido = false)
	private Long valorUpc;
	@Validador(nombre = "tipoAfiliado", longitud = 1, requerido = true)
	private String tipoAfiliado;
	@Validador(nombre = "fechaAfiliacionEps", longitud = 8, requerido = true)
	private String fechaAfiliacionEps;
	@Validador(nombre = "segundoNombre", longitud = 30, requerido = false)
	private String segundoNombre;
	/**
	 * First name and first surname allow 20 characters, while the second name and second surname
	 * allow 30.
	 */
	@Validador(nombre = "primerNombre", longitud = 20, requerido = true)
	private String primerNombre;
	@Validador(nombre = "segundoApellido", longitud = 30, requerido = false)
	private String segundoApellido;
	@Validador(nombre = "primerApellido", longitud = 20, requerido = true)
	private String primerApellido;
	@Validador(nombre = "codigoEps", longitud = 6, requerido = true)
	private String codigoEps;
	@Validador(nombre = "serial", longitud = 16, requerido = true)
	private String serial;
	@Validador(nombre = "numeroIdentificacion", longitud = 16, requerido = true)
	private String numeroIdentificacion;
	@Validador(nombre = "codTpIdentificacion", longitud = 2, requerido = true)
	private String codTpIdentificacion;
	private Long idSoiAfiliacion;

	public Integer getCoincidencia() {
		return coincidencia;
	}

	public String getFechaAfiliacionAfp() {
		return fechaAfiliacionAfp;
	}

	public String getCodigoAfp() {
		return codigoAfp;
	}

	public Long getValorUpc() {
		return valorUpc;
	}

	public String getTipoAfiliado() {
		return tipoAfiliado;
	}

	public String getFechaAfiliacionEps() {
		return fechaAfiliacionEps;
	}

	public String getSegundoNombre() {
		return segundoNombre;
	}

	public String getPrimerNombre() {
		return primerNombre;
	}

	public String getSegundoApellido() {
		return segundoApellido;
	}

	public String getPrimerApellido() {
		return primerApellido;
	}

	public String getCodigoEps() {
		return codigoEps;
	}

	public String getSerial() {
		return serial;
	}

	public String getNumeroIdentificacion() {
		return numeroIdentificacion;
	}

	public String getCodTpIdentificacion() {
		return codTpIdentificacion;
	}

	public Long getIdSoiAfiliacion() {
		return idSoiAfiliacion;
	}

	public void setCoincidencia(Integer coincidencia) {
		this.coincidencia = coincidencia;
	}

	public void setFechaAfiliacionAfp(String fechaAfiliacionAfp) {
		this.fechaAfiliacionAfp = fechaAfiliacionAfp;
	}

	public void setCodigoAfp(String codigoAfp) {
		this.codigoAfp = codigoAfp;
	}

	public void setValorUpc(Long valorUpc) {
		this.valorUpc = valorUpc;
	}

	public void setTipoAfiliado(String tipoAfiliado) {
		this.tipoAfiliado = tipoAfiliado;
	}

	public void setFechaAfiliacionEps(String fechaAfiliacionEps) {
		this.fechaAfiliacionEps = fechaAfiliacionEps;
	}

	public void setSegundoNombre(String segundoNombre) {
		this.segundoNombre = segundoNombre;
	}

	public void setPrimerNombre(String primerNombre) {
		this.primerNombre = primerNombre;
	}

	public void setSegundoApellido(String segundoApellido) {
		this.segundoApellido = segundoApellido;
	}

	public void setPrimerApellido(String primerApellido) {
		this.primerApellido = primerApellido;
	}

	public void setCodigoEps(String codigoEps) {
		this.codigoEps = codigoEps;
	}

	public void setSerial(String serial) {
		this.serial = serial;
	}

	public void setNumeroIdentificacion(String numeroIdentificacion) {
		this.numeroIdentificacion = numeroIdentificacion;
	}

	public void setCodTpIdentificacion(String codTpIdentificacion) {
		this.codTpIdentificacion = codTpIdentificacion;
	}

	public void setIdSoiAfiliacion(Long idSoiAfiliacion) {
		this.idSoiAfiliacion = idSoiAfiliacion;
	}

	@Override
	public String toString() {
		// Fields are written in declaration order as bracketed pairs, and a null prints as the
		// text null, giving for example [coincidencia=1][fechaAfiliacionAfp=null]...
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
		sb.append("[idSoiAfiliacion=" + idSoiAfiliacion + "]");
		return sb.toString();
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		// Builds the copy with the constructor instead of super.clone, so it never throws
		// CloneNotSupportedException even though the class does not implement Cloneable. Every
		// field is an Integer, String or Long, all immutable, so sharing the references still
		// gives an independent copy.
		AfiliacionVO object = new AfiliacionVO();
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
		object.idSoiAfiliacion = this.idSoiAfiliacion;
		return object;
	}

	/**
	 * Returns false when obj is null or not an AfiliacionVO. A null field is equal only to a null
	 * field, so two records missing the same optional value compare as equal on that field.
	 */
	@Override
	public boolean equals(Object obj) {
		// A null obj also fails instanceof, which gives the false result for null without a
		// separate check.
		if (!(obj instanceof AfiliacionVO)) {
			return false;
		}
		AfiliacionVO object = (AfiliacionVO) obj;
		// All fifteen fields must match, compared in declaration order. The first mismatch ends
		// the check. hashCode is overridden alongside this method over the same fields.
		if (iguales(object.coincidencia, this.coincidencia)
				&& iguales(object.fechaAfiliacionAfp, this.fechaAfiliacionAfp)
				&& iguales(object.codigoAfp, this.codigoAfp)
				&& iguales(object.valorUpc, this.valorUpc)
				&& iguales(object.tipoAfiliado, this.tipoAfiliado)
				&& iguales(object.fechaAfiliacionEps, this.fechaAfiliacionEps)
				&& iguales(object.segundoNombre, this.segundoNombre)
				&& iguales(object.primerNombre, this.primerNombre)
				&& iguales(object.segundoApellido, this.segundoApellido)
				&& iguales(object.primerApellido, this.primerApellido)
				&& iguales(object.codigoEps, this.codigoEps)
				&& iguales(object.serial, this.serial)
				&& iguales(object.numeroIdentificacion, this.numeroIdentificacion)
				&& iguales(object.codTpIdentificacion, this.codTpIdentificacion)
				&& iguales(object.idSoiAfiliacion, this.idSoiAfiliacion)) {
			return true;
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Arrays.hashCode starts at 1 and computes 31 * h + element hash for each element,
		// counting a null element as 0; an all-null instance therefore hashes to 31 raised to the
		// 15th power, wrapped to int. Keeping the same fields as equals means equal objects get
		// equal hashes.
		return Arrays.hashCode(new Object[] { coincidencia, fechaAfiliacionAfp, codigoAfp, valorUpc,
				tipoAfiliado, fechaAfiliacionEps, segundoNombre, primerNombre, segundoApellido,
				primerApellido, codigoEps, serial, numeroIdentificacion, codTpIdentificacion,
				idSoiAfiliacion });
	}

	/**
	 * Null-safe comparison: iguales(null, null) is true and iguales(null, "x") is false.
	 * iguales("x", null) calls "x".equals(null), which is false.
	 */
	private static boolean iguales(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

}
