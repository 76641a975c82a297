/*
 * Carries the registroTp2 and registroCorregido strings, a numeroLinea, an editado flag, the
 * primerNombre, segundoNombre, primerApellido and segundoApellido strings, identification and
 * cotizante codes, codigoEps and codAfpReportada, the Long ids idTmpCorrector,
 * idTmpCorrRegistroTp2 and idTmpRegistroErrorSln, and a novedadSln string, as a mutable,
 * serializable bean. Only editado, numeroLinea and idTmpCorrector are marked requerido in their
 * @Validador metadata, and equals compares every field through Objects.equals, so any of them may
 * be null when compared. toString, clone, equals and hashCode share one list of sixteen fields
 * that leaves out idTmpRegistroErrorSln.
 */
package com.welvenex.arc.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Objects;

public final class CorrRegistroTp2VO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The four name fields are all optional and differ in declared longitud: 20 for the primer
	 * fields, 30 for the segundo ones.
	 */
	@Validador(nombre = "segundoApellido", longitud = 30, requerido = false)
	private String segundoApellido;

	@Validador(nombre = "primerApellido", longitud = 20, requerido = false)
	private String primerApellido;

	@Validador(nombre = "segundoNombre", longitud = 30, requerido = false)
	private String segundoNombre;

	@Validador(nombre = "primerNombre", longitud = 20, requerido = false)
	private String primerNombre;

	@Validador(nombre = "codigoEps", longitud = 6, requerido = false)
	private String codigoEps;

	@Validador(nombre = "codAfpReportada", longitud = 10, requerido = false)
	private String codAfpReportada;

	/**
	 * Shares the 600 longitud of registroTp2, the widest in the bean, and like it is optional.
	 */
	@Validador(nombre = "registroCorregido", longitud = 600, requerido = false)
	private String registroCorregido;

	/**
	 * One of the three required fields, alongside numeroLinea and idTmpCorrector, declared with
	 * longitud 1 like the corregible and corregido flags of CorrErrorFase2VO.
	 */
	@Validador(nombre = "editado", longitud = 1, requerido = true)
	private Integer editado;

	@Validador(nombre = "registroTp2", longitud = 600, requerido = false)
	private String registroTp2;

	@Validador(nombre = "numeroLinea", longitud = 10, requerido = true)
	private Long numeroLinea;

	@Validador(nombre = "codTpCotizante", longitud = 5, requerido = false)
	private String codTpCotizante;

	@Validador(nombre = "numeroIdentificacion", longitud = 20, requerido = false)
	private String numeroIdentificacion;

	@Validador(nombre = "codTpIdentificacion", longitud = 5, requerido = false)
	private String codTpIdentificacion;

	@Validador(nombre = "idTmpCorrector", longitud = 20, requerido = true)
	private Long idTmpCorrector;

	private Long idTmpCorrRegistroTp2;

	/**
	 * The only field left out of toString, clone, equals and hashCode: a clone comes back with it
	 * null, and two beans differing only here, e.g. 5 versus 9, compare equal and hash alike.
	 */
	private Long idTmpRegistroErrorSln;

	private String novedadSln;

	public String getSegundoApellido() {
		return this.segundoApellido;
	}

	public String getPrimerApellido() {
		return this.primerApellido;
	}

	public String getSegundoNombre() {
		return this.segundoNombre;
	}

	public String getPrimerNombre() {
		return this.primerNombre;
	}

	public String getCodigoEps() {
		return this.codigoEps;
	}

	public String getCodAfpReportada() {
		return this.codAfpReportada;
	}

	public String getRegistroCorregido() {
		return this.registroCorregido;
	}

	public Integer getEditado() {
		return this.editado;
	}

	public String getRegistroTp2() {
		return this.registroTp2;
	}

	public Long getNumeroLinea() {
		return this.numeroLinea;
	}

	public String getCodTpCotizante() {
		return this.codTpCotizante;
	}

	public String getNumeroIdentificacion() {
		return this.numeroIdentificacion;
	}

	public String getCodTpIdentificacion() {
		return this.codTpIdentificacion;
	}

	public Long getIdTmpCorrector() {
		return this.idTmpCorrector;
	}

	public Long getIdTmpCorrRegistroTp2() {
		return this.idTmpCorrRegistroTp2;
	}

	public String getNovedadSln() {
		return this.novedadSln;
	}

	public void setSegundoApellido(final String segundoApellido) {
		this.segundoApellido = segundoApellido;
	}

	public void setPrimerApellido(final String primerApellido) {
		this.primerApellido = primerApellido;
	}

	public void setSegundoNombre(final String segundoNombre) {
		this.segundoNombre = segundoNombre;
	}

	public void setPrimerNombre(final String primerNombre) {
		this.primerNombre = primerNombre;
	}

	public void setCodigoEps(final String codigoEps) {
		this.codigoEps = codigoEps;
	}

	public void setCodAfpReportada(final String codAfpReportada) {
		this.codAfpReportada = codAfpReportada;
	}

	public void setRegistroCorregido(final String registroCorregido) {
		this.registroCorregido = registroCorregido;
	}

	public void setEditado(final Integer editado) {
		this.editado = editado;
	}

	public void setRegistroTp2(final String registroTp2) {
		this.registroTp2 = registroTp2;
	}

	public void setNumeroLinea(final Long numeroLinea) {
		this.numeroLinea = numeroLinea;
	}

	public void setCodTpCotizante(final String codTpCotizante) {
		this.codTpCotizante = codTpCotizante;
	}

	public void setNumeroIdentificacion(final String numeroIdentificacion) {
		this.numeroIdentificacion = numeroIdentificacion;
	}

	public void setCodTpIdentificacion(final String codTpIdentificacion) {
		this.codTpIdentificacion = codTpIdentificacion;
	}

	public void setIdTmpCorrector(final Long idTmpCorrector) {
		this.idTmpCorrector = idTmpCorrector;
	}

	public void setIdTmpCorrRegistroTp2(final Long idTmpCorrRegistroTp2) {
		this.idTmpCorrRegistroTp2 = idTmpCorrRegistroTp2;
	}

	public void setNovedadSln(final String novedadSln) {
		this.novedadSln = novedadSln;
	}

	public String toString() {
		final StringBuilder sb = new StringBuilder();
		// Writes the sixteen fields as adjacent bracketed pairs in declaration order, skipping
		// idTmpRegistroErrorSln, e.g. "[segundoApellido=null][primerApellido=...]", with null
		// fields printed as "null".
		sb.append("[segundoApellido=" + this.segundoApellido + "]");
		sb.append("[primerApellido=" + this.primerApellido + "]");
		sb.append("[segundoNombre=" + this.segundoNombre + "]");
		sb.append("[primerNombre=" + this.primerNombre + "]");
		sb.append("[codigoEps=" + this.codigoEps + "]");
		sb.append("[codAfpReportada=" + this.codAfpReportada + "]");
		sb.append("[registroCorregido=" + this.registroCorregido + "]");
		sb.append("[editado=" + this.editado + "]");
		sb.append("[registroTp2=" + this.registroTp2 + "]");
		sb.append("[numeroLinea=" + this.numeroLinea + "]");
		sb.append("[codTpCotizante=" + this.codTpCotizante + "]");
		sb.append("[numeroIdentificacion=" + this.numeroIdentificacion + "]");
		sb.append("[codTpIdentificacion=" + this.codTpIdentificacion + "]");
		sb.append("[idTmpCorrector=" + this.idTmpCorrector + "]");
		sb.append("[idTmpCorrRegistroTp2=" + this.idTmpCorrRegistroTp2 + "]");
		sb.append("[novedadSln=" + this.novedadSln + "]");
		return sb.toString();
	}

	public Object clone() throws CloneNotSupportedException {
		// Builds the copy through the constructor, not super.clone; the sixteen copied values are
		// immutable Strings, Integers and Longs, so later setter calls on either object leave the
		// other unchanged, while idTmpRegistroErrorSln starts out null in the copy.
		final CorrRegistroTp2VO object = new CorrRegistroTp2VO();

		object.segundoApellido = this.segundoApellido;
		object.primerApellido = this.primerApellido;
		object.segundoNombre = this.segundoNombre;
		object.primerNombre = this.primerNombre;
		object.codigoEps = this.codigoEps;
		object.codAfpReportada = this.codAfpReportada;
		object.registroCorregido = this.registroCorregido;
		object.editado = this.editado;
		object.registroTp2 = this.registroTp2;
		object.numeroLinea = this.numeroLinea;
		object.codTpCotizante = this.codTpCotizante;
		object.numeroIdentificacion = this.numeroIdentificacion;
		object.codTpIdentificacion = this.codTpIdentificacion;
		object.idTmpCorrector = this.idTmpCorrector;
		object.idTmpCorrRegistroTp2 = this.idTmpCorrRegistroTp2;
		object.novedadSln = this.novedadSln;

		return object;
	}

	public boolean equals(final Object obj) {
		// obj must be a CorrRegistroTp2VO for the cast; past that, every comparison uses
		// Objects.equals, so two beans with only editado = 0, numeroLinea = 3 and idTmpCorrector =
		// 8 set and every other field null are equal.
		final CorrRegistroTp2VO object = (CorrRegistroTp2VO) obj;

		if (!Objects.equals(object.segundoApellido, this.segundoApellido))
			return false;

		if (!Objects.equals(object.primerApellido, this.primerApellido))
			return false;

		if (!Objects.equals(object.segundoNombre, this.segundoNombre))
			return false;

		if (!Objects.equals(object.primerNombre, this.primerNombre))
			return false;

		if (!Objects.equals(object.codigoEps, this.codigoEps))
			return false;

		if (!Objects.equals(object.codAfpReportada, this.codAfpReportada))
			return false;

		if (!Objects.equals(object.registroCorregido, this.registroCorregido))
			return false;

		if (!Objects.equals(object.editado, this.editado))
			return false;

		if (!Objects.equals(object.registroTp2, this.registroTp2))
			return false;

		if (!Objects.equals(object.numeroLinea, this.numeroLinea))
			return false;

		if (!Objects.equals(object.codTpCotizante, this.codTpCotizante))
			return false;

		if (!Objects.equals(object.numeroIdentificacion, this.numeroIdentificacion))
			return false;

		if (!Objects.equals(object.codTpIdentificacion, this.codTpIdentificacion))
			return false;

		if (!Objects.equals(object.idTmpCorrector, this.idTmpCorrector))
			return false;

		if (!Objects.equals(object.idTmpCorrRegistroTp2, this.idTmpCorrRegistroTp2))
			return false;

		if (!Objects.equals(object.novedadSln, this.novedadSln))
			return false;

		return true;
	}

	public int hashCode() {
		// Hashes the same sixteen fields equals checks, so equal beans always get equal hashes;
		// Objects.hash treats each null field as 0 when combining.
		return Objects.hash(this.segundoApellido, this.primerApellido, this.segundoNombre,
				this.primerNombre, this.codigoEps, this.codAfpReportada, this.registroCorregido,
				this.editado, this.registroTp2, this.numeroLinea, this.codTpCotizante,
				this.numeroIdentificacion, this.codTpIdentificacion, this.idTmpCorrector,
				this.idTmpCorrRegistroTp2, this.novedadSln);
	}
	
	/**
	 * @return the idTmpRegistroErrorSln
	 */
	public Long getIdTmpRegistroErrorSln() {
		// Because this field is outside equals and hashCode, setting it on a bean already held in
		// a HashSet or used as a HashMap key leaves it findable.
		return idTmpRegistroErrorSln;
	}

	/**
	 * @param idTmpRegistroErrorSln the idTmpRegistroErrorSln to set
	 */
	public void setIdTmpRegistroErrorSln(Long idTmpRegistroErrorSln) {
		this.idTmpRegistroErrorSln = idTmpRegistroErrorSln;
	}
}
