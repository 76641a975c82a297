package com.welvenex.pla.biz.transfer;

import java.io.Serializable;

/**
 *
 * <b>Descripcion:</b> Objeto que mantiene los criterios de filtro de
 * ResumenCotizantePlanillaVO.
 */
public class ResumenCotizantePlanillaFilterDTO implements Serializable {

	/**
	 * constate campo numero identificacion
	 */
	public static final String ORDER_BY_NUMERO_IDENTIFICACION = "order_identificacion";

	/**
	 * constate campo nombre
	 */
	public static final String ORDER_BY_NOMBRE = "order_nombre";

	/**
	 * constate campo apellido
	 */
	public static final String ORDER_BY_APELLIDO = "order_apellido";

	/**
	 * Identificador de serialización.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * idPlanilla.
	 */
	private Long idPlanilla;

	/**
	 * numeroDocumentoCotizante.
	 */
	private String numeroDocumentoCotizante;

	/**
	 * idFormaElaboracion.
	 */
	private Integer idFormaElaboracion;

	/**
	 * para ord
	 */
	private String campoOrdenamiento;

	/**
	 * para ord
	 */
	private boolean ascendente;

	/**
	 * Not included in toString, so two filters differing only in this flag log the same text.
	 */
	private boolean guardadaCompletamente;

	/**
	 * codigo del tipo de documento del cotizante
	 */
	private String codigoTipoDocuemntoCotizante;

	public boolean isGuardadaCompletamente() {
		return guardadaCompletamente;
	}

	public void setGuardadaCompletamente(boolean guardadaCompletamente) {
		this.guardadaCompletamente = guardadaCompletamente;
	}

	/**
	 * @return the campoOrdenamiento
	 */
	public String getCampoOrdenamiento() {
		// Expected to hold one of the ORDER_BY constants; null is stored as given and means no
		// field was chosen.
		return campoOrdenamiento;
	}

	/**
	 * @param campoOrdenamiento
	 *            the campoOrdenamiento to set
	 */
	public void setCampoOrdenamiento(final String campoOrdenamiento) {
		this.campoOrdenamiento = campoOrdenamiento;
	}

	/**
	 * @return the ascendente
	 */
	public boolean isAscendente() {
		// Defaults to false when never set, so an untouched filter asks for descending order.
		return ascendente;
	}

	/**
	 * @param ascendente
	 *            the ascendente to set
	 */
	public void setAscendente(final boolean ascendente) {
		this.ascendente = ascendente;
	}

	/**
	 *
	 * <b>Descripcion:</b> Obtiene el atributo idPlanilla
	 * 
	 * @return idPlanilla
	 */
	public Long getIdPlanilla() {
		return idPlanilla;
	}

	/**
	 *
	 * <b>Descripcion:</b> Modifica el atributo idPlanilla.
	 * 
	 * @param idPlanilla
	 *            El idPlanilla a establecer.
	 */
	public void setIdPlanilla(final Long idPlanilla) {
		this.idPlanilla = idPlanilla;
	}

	/**
	 *
	 * <b>Descripcion:</b> Obtiene el atributo numeroDocumentoCotizante
	 * 
	 * @return numeroDocumentoCotizante
	 */
	public String getNumeroDocumentoCotizante() {
		return numeroDocumentoCotizante;
	}

	/**
	 *
	 * <b>Descripcion:</b> Modifica el atributo numeroDocumentoCotizante.
	 * 
	 * @param numeroDocumentoCotizante
	 *            El numeroDocumentoCotizante a establecer.
	 */
	public void setNumeroDocumentoCotizante(
			final String numeroDocumentoCotizante) {
		this.numeroDocumentoCotizante = numeroDocumentoCotizante;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Only idPlanilla, numeroDocumentoCotizante and idFormaElaboracion are printed; ordering,
		// the saved flag and the document type code do not appear in log output.
		return "[idPlanilla=" + idPlanilla + "]"
				+ "[numeroDocumentoCotizante=" + numeroDocumentoCotizante
				+ "][idFormaElaboracion=" + idFormaElaboracion + "]";
	}

	/**
	 * @return the idFormaElaboracion
	 */
	public Integer getIdFormaElaboracion() {
		return idFormaElaboracion;
	}

	/**
	 * @param idFormaElaboracion
	 *            the idFormaElaboracion to set
	 */
	public void setIdFormaElaboracion(Integer idFormaElaboracion) {
		this.idFormaElaboracion = idFormaElaboracion;
	}

	public String getCodigoTipoDocuemntoCotizante() {
		// The property name keeps the spelling "Docuemnto", so any caller or mapping that binds by
		// property name must use it exactly as written.
		return codigoTipoDocuemntoCotizante;
	}

	public void setCodigoTipoDocuemntoCotizante(String codigoTipoDocuemntoCotizante) {
		this.codigoTipoDocuemntoCotizante = codigoTipoDocuemntoCotizante;
	}

}
