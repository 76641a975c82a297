/*
 * Carries a registro string with its numeroLinea, the Integer codes estado and tipoRegistro, and
 * the Long ids idTmpCorrector and idTmpCorrOtroRegistro as a mutable, serializable bean. Unlike
 * the other two beans, every one of its six fields takes part in toString, clone, equals and
 * hashCode, so those four methods must change together when a field is added.
 */
package com.welvenex.arc.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Objects;

public final class CorrOtroRegistroVO implements Serializable {

	private static final long serialVersionUID = 1L;

	@Validador(nombre = "estado", longitud = 1, requerido = true)
	private Integer estado;

	@Validador(nombre = "tipoRegistro", longitud = 1, requerido = true)
	private Integer tipoRegistro;

	@Validador(nombre = "registro", longitud = 500, requerido = true)
	private String registro;

	@Validador(nombre = "numeroLinea", longitud = 10, requerido = true)
	private Long numeroLinea;

	@Validador(nombre = "idTmpCorrector", longitud = 20, requerido = true)
	private Long idTmpCorrector;

	private Long idTmpCorrOtroRegistro;


	public Integer getEstado() {
		return this.estado;
	}

	public Integer getTipoRegistro() {
		return this.tipoRegistro;
	}

	public String getRegistro() {
		return this.registro;
	}

	public Long getNumeroLinea() {
		return this.numeroLinea;
	}

	public Long getIdTmpCorrector() {
		return this.idTmpCorrector;
	}

	public Long getIdTmpCorrOtroRegistro() {
		return this.idTmpCorrOtroRegistro;
	}

	public void setEstado(final Integer estado) {
		this.estado = estado;
	}

	public void setTipoRegistro(final Integer tipoRegistro) {
		this.tipoRegistro = tipoRegistro;
	}

	public void setRegistro(final String registro) {
		this.registro = registro;
	}

	public void setNumeroLinea(final Long numeroLinea) {
		this.numeroLinea = numeroLinea;
	}

	public void setIdTmpCorrector(final Long idTmpCorrector) {
		this.idTmpCorrector = idTmpCorrector;
	}

	public void setIdTmpCorrOtroRegistro(final Long idTmpCorrOtroRegistro) {
		this.idTmpCorrOtroRegistro = idTmpCorrOtroRegistro;
	}

	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("[estado=" + this.estado + "]");
		sb.append("[tipoRegistro=" + this.tipoRegistro + "]");
		sb.append("[registro=" + this.registro + "]");
		sb.append("[numeroLinea=" + this.numeroLinea + "]");
		sb.append("[idTmpCorrector=" + this.idTmpCorrector + "]");
		sb.append("[idTmpCorrOtroRegistro=" + this.idTmpCorrOtroRegistro + "]");
		return sb.toString();
	}

	public Object clone() throws CloneNotSupportedException {
		// Field-by-field copy via the constructor rather than super.clone; the six values are
		// immutable wrappers and Strings, so sharing them leaves copy and source independent.
		final CorrOtroRegistroVO object = new CorrOtroRegistroVO();

		object.estado = this.estado;
		object.tipoRegistro = this.tipoRegistro;
		object.registro = this.registro;
		object.numeroLinea = this.numeroLinea;
		object.idTmpCorrector = this.idTmpCorrector;
		object.idTmpCorrOtroRegistro = this.idTmpCorrOtroRegistro;

		return object;
	}

	public boolean equals(final Object obj) {
		// The other five fields are compared by calling equals on obj's values, so obj must be a
		// CorrOtroRegistroVO with estado, tipoRegistro, registro, numeroLinea and idTmpCorrector
		// set, as their requerido = true marks declare.
		final CorrOtroRegistroVO object = (CorrOtroRegistroVO) obj;

		if (!object.estado.equals(this.estado))
			return false;

		if (!object.tipoRegistro.equals(this.tipoRegistro))
			return false;

		if (!object.registro.equals(this.registro))
			return false;

		if (!object.numeroLinea.equals(this.numeroLinea))
			return false;

		if (!object.idTmpCorrector.equals(this.idTmpCorrector))
			return false;

		if (!Objects.equals(object.idTmpCorrOtroRegistro, this.idTmpCorrOtroRegistro))
			return false;

		return true;
	}

	public int hashCode() {
		// Covers the same six fields as equals, so two beans that are equal there always share a
		// hash, including when both have idTmpCorrOtroRegistro null.
		return Objects.hash(this.estado, this.tipoRegistro, this.registro, this.numeroLinea,
				this.idTmpCorrector, this.idTmpCorrOtroRegistro);
	}
}
