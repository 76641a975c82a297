/*
 * Carries a posicionInicial/posicionFinal pair, a campo with its valorEncontrado and optional
 * valorEsperado, a descripcionError, the Integer flags corregible and corregido, and the Long ids
 * idTmpCorrRegistroTp2 and idTmpCorrErrorFase2 as a mutable, serializable bean. Nine fields carry
 * @Validador metadata giving a nombre, a longitud and whether the value is requerido. toString,
 * clone, equals and hashCode all walk the same ten fields, so errorSlnComOtroReg travels with the
 * object but never affects its text, copy, equality or hash.
 */
package com.welvenex.arc.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Objects;

public final class CorrErrorFase2VO implements Serializable {

	/**
	 * With the UID fixed at 1 rather than computed from the class shape, a stream written before a
	 * field is added can still be read, and the new field comes back as null.
	 */
	private static final long serialVersionUID = 1L;

	@Validador(nombre = "posicionFinal", longitud = 6, requerido = true)
	private Long posicionFinal;

	@Validador(nombre = "posicionInicial", longitud = 6, requerido = true)
	private Long posicionInicial;

	@Validador(nombre = "corregible", longitud = 1, requerido = true)
	private Integer corregible;

	@Validador(nombre = "corregido", longitud = 1, requerido = true)
	private Integer corregido;

	@Validador(nombre = "descripcionError", longitud = 250, requerido = true)
	private String descripcionError;

	/**
	 * The only annotated field marked requerido = false, and equals compares it with
	 * Objects.equals, so two entries both lacking valorEsperado are equal.
	 */
	@Validador(nombre = "valorEsperado", longitud = 200, requerido = false)
	private String valorEsperado;

	@Validador(nombre = "valorEncontrado", longitud = 200, requerido = true)
	private String valorEncontrado;

	@Validador(nombre = "campo", longitud = 200, requerido = true)
	private String campo;

	@Validador(nombre = "idTmpCorrRegistroTp2", longitud = 20, requerido = true)
	private Long idTmpCorrRegistroTp2;

	private Long idTmpCorrErrorFase2;
	
	/**
	 * Left out of toString, clone, equals and hashCode: two entries differing only here, e.g. 0
	 * versus 1, are equal and hash alike, and a clone has null here.
	 */
	private Integer errorSlnComOtroReg;

	public Long getPosicionFinal() {
		return this.posicionFinal;
	}

	public Long getPosicionInicial() {
		return this.posicionInicial;
	}

	public Integer getCorregible() {
		return this.corregible;
	}

	public Integer getCorregido() {
		return this.corregido;
	}

	public String getDescripcionError() {
		return this.descripcionError;
	}

	public String getValorEsperado() {
		return this.valorEsperado;
	}

	public String getValorEncontrado() {
		return this.valorEncontrado;
	}

	public String getCampo() {
		return this.campo;
	}

	public Long getIdTmpCorrRegistroTp2() {
		return this.idTmpCorrRegistroTp2;
	}

	public Long getIdTmpCorrErrorFase2() {
		return this.idTmpCorrErrorFase2;
	}

	public void setPosicionFinal(final Long posicionFinal) {
		this.posicionFinal = posicionFinal;
	}

	public void setPosicionInicial(final Long posicionInicial) {
		this.posicionInicial = posicionInicial;
	}

	public void setCorregible(final Integer corregible) {
		this.corregible = corregible;
	}

	public void setCorregido(final Integer corregido) {
		this.corregido = corregido;
	}

	public void setDescripcionError(final String descripcionError) {
		this.descripcionError = descripcionError;
	}

	public void setValorEsperado(final String valorEsperado) {
		this.valorEsperado = valorEsperado;
	}

	public void setValorEncontrado(final String valorEncontrado) {
		this.valorEncontrado = valorEncontrado;
	}

	public void setCampo(final String campo) {
		this.campo = campo;
	}

	public void setIdTmpCorrRegistroTp2(final Long idTmpCorrRegistroTp2) {
		this.idTmpCorrRegistroTp2 = idTmpCorrRegistroTp2;
	}

	public void setIdTmpCorrErrorFase2(final Long idTmpCorrErrorFase2) {
		this.idTmpCorrErrorFase2 = idTmpCorrErrorFase2;
	}

	public String toString() {
		final StringBuilder sb = new StringBuilder();
		// Writes one bracketed pair per field with no separator, e.g.
		// "[posicionFinal=12][posicionInicial=7]...", and a null field prints as "null".
		sb.append("[posicionFinal=" + this.posicionFinal + "]");
		sb.append("[posicionInicial=" + this.posicionInicial + "]");
		sb.append("[corregible=" + this.corregible + "]");
		sb.append("[corregido=" + this.corregido + "]");
		sb.append("[descripcionError=" + this.descripcionError + "]");
		sb.append("[valorEsperado=" + this.valorEsperado + "]");
		sb.append("[valorEncontrado=" + this.valorEncontrado + "]");
		sb.append("[campo=" + this.campo + "]");
		sb.append("[idTmpCorrRegistroTp2=" + this.idTmpCorrRegistroTp2 + "]");
		sb.append("[idTmpCorrErrorFase2=" + this.idTmpCorrErrorFase2 + "]");
		return sb.toString();
	}

	public Object clone() throws CloneNotSupportedException {
		// Copies through the constructor instead of super.clone, so no Cloneable is needed; the
		// shared values are immutable Longs, Integers and Strings, so a setter call on one object
		// never alters the other.
		final CorrErrorFase2VO object = new CorrErrorFase2VO();

		object.posicionFinal = this.posicionFinal;
		object.posicionInicial = this.posicionInicial;
		object.corregible = this.corregible;
		object.corregido = this.corregido;
		object.descripcionError = this.descripcionError;
		object.valorEsperado = this.valorEsperado;
		object.valorEncontrado = this.valorEncontrado;
		object.campo = this.campo;
		object.idTmpCorrRegistroTp2 = this.idTmpCorrRegistroTp2;
		object.idTmpCorrErrorFase2 = this.idTmpCorrErrorFase2;

		return object;
	}

	public boolean equals(final Object obj) {
		// obj must be a CorrErrorFase2VO for the cast, and every field compared with a plain
		// equals call must be non-null on obj; only valorEsperado and idTmpCorrErrorFase2 go
		// through Objects.equals.
		final CorrErrorFase2VO object = (CorrErrorFase2VO) obj;

		if (!object.posicionFinal.equals(this.posicionFinal))
			return false;

		if (!object.posicionInicial.equals(this.posicionInicial))
			return false;

		if (!object.corregible.equals(this.corregible))
			return false;

		if (!object.corregido.equals(this.corregido))
			return false;

		if (!object.descripcionError.equals(this.descripcionError))
			return false;

		if (!Objects.equals(object.valorEsperado, this.valorEsperado))
			return false;

		if (!object.valorEncontrado.equals(this.valorEncontrado))
			return false;

		if (!object.campo.equals(this.campo))
			return false;

		if (!object.idTmpCorrRegistroTp2.equals(this.idTmpCorrRegistroTp2))
			return false;

		if (!Objects.equals(object.idTmpCorrErrorFase2, this.idTmpCorrErrorFase2))
			return false;

		return true;
	}

	public int hashCode() {
		// Hashes exactly the ten fields equals checks, so equal entries hash alike; adding a field
		// here that equals ignores would give equal entries different hashes.
		return Objects.hash(this.posicionFinal, this.posicionInicial, this.corregible, this.corregido,
				this.descripcionError, this.valorEsperado, this.valorEncontrado, this.campo,
				this.idTmpCorrRegistroTp2, this.idTmpCorrErrorFase2);
	}

	/**
	 * @return the errorSlnComOtroReg
	 */
	public Integer getErrorSlnComOtroReg() {
		return errorSlnComOtroReg;
	}

	/**
	 * @param errorSlnComOtroReg the errorSlnComOtroReg to set
	 */
	public void setErrorSlnComOtroReg(Integer errorSlnComOtroReg) {
		this.errorSlnComOtroReg = errorSlnComOtroReg;
	}
}
