package com.welvenex.pla.biz.transfer;

import com.raltetix.common.jee.model.CommonDTO;

import java.util.Calendar;
import java.util.Date;

/**
 * Search filters for listing the contributors reported to one administrator: contributor and
 * contributor-employer (aportante) documents, planilla number, date range, system, planilla type,
 * value, and the subsystem ids for active workers and pensioners.
 */
public class ConsultaCotizantesAdministradoraDTO extends CommonDTO{
	private static final long serialVersionUID = 1L;
	
		//Filtros de las planillas
	private Integer tipoDocumentoCotizante;
	private String codigoDocumentoCotizante;
	private String numeroDocumentoCotizante;
	private Long numeroPlanilla;
	private Integer tipoDocumentoAportante;
	private String codigoDocumentoAportante;
	private String numeroDocumentoAportante;
	/**
	 * The date range uses Calendar, while periodoPago and fechaPago below use java.util.Date. Any
	 * conversion between the two types is the caller's job.
	 */
	private Calendar fechaInicial;
	private Calendar fechaFinal;
	private String sistema;
	private String tipoPlanilla;
	//Valor de la planilla
	private Long valor;
	private Integer idAdministradora;
	/**
	 * The active-worker and pensioner subsystem ids are separate filters. Either one may be null,
	 * meaning that filter is not set.
	 */
	private Integer idSubsistemaActivos;
	private Integer idSubsistemaPensionados;
	private Date periodoPago;
	private Date fechaPago;

	
	/**
	 * Returns the same mutable Date instance that was set, not a copy.
	 */
	public Date getPeriodoPago() {
		return periodoPago;
	}
	public void setPeriodoPago(Date periodoPago) {
		this.periodoPago = periodoPago;
	}
	public Date getFechaPago() {
		return fechaPago;
	}
	public void setFechaPago(Date fechaPago) {
		this.fechaPago = fechaPago;
	}
	/**
	 * @return the numeroPlanilla
	 */
	public Long getNumeroPlanilla() {
		// The planilla number is a Long here, while other DTOs in this package hold numeroPlanilla
		// as a String. Values need converting between them.
		return numeroPlanilla;
	}
	/**
	 * @param numeroPlanilla the numeroPlanilla to set
	 */
	public void setNumeroPlanilla(Long numeroPlanilla) {
		this.numeroPlanilla = numeroPlanilla;
	}
	/**
	 * @return the tipoDocumentoCotizante
	 */
	public Integer getTipoDocumentoCotizante() {
		return tipoDocumentoCotizante;
	}
	/**
	 * @param tipoDocumentoCotizante the tipoDocumentoCotizante to set
	 */
	public void setTipoDocumentoCotizante(Integer tipoDocumentoCotizante) {
		this.tipoDocumentoCotizante = tipoDocumentoCotizante;
	}
	/**
	 * @return the codigoDocumentoCotizante
	 */
	public String getCodigoDocumentoCotizante() {
		return codigoDocumentoCotizante;
	}
	/**
	 * @param codigoDocumentoCotizante the codigoDocumentoCotizante to set
	 */
	public void setCodigoDocumentoCotizante(String codigoDocumentoCotizante) {
		this.codigoDocumentoCotizante = codigoDocumentoCotizante;
	}
	/**
	 * @return the tipoDocumentoAportante
	 */
	public Integer getTipoDocumentoAportante() {
		return tipoDocumentoAportante;
	}
	/**
	 * @param tipoDocumentoAportante the tipoDocumentoAportante to set
	 */
	public void setTipoDocumentoAportante(Integer tipoDocumentoAportante) {
		this.tipoDocumentoAportante = tipoDocumentoAportante;
	}
	/**
	 * @return the codigoDocumentoAportante
	 */
	public String getCodigoDocumentoAportante() {
		return codigoDocumentoAportante;
	}
	/**
	 * @param codigoDocumentoAportante the codigoDocumentoAportante to set
	 */
	public void setCodigoDocumentoAportante(String codigoDocumentoAportante) {
		this.codigoDocumentoAportante = codigoDocumentoAportante;
	}
	/**
	 * @return the numeroDocumentoCotizante
	 */
	public String getNumeroDocumentoCotizante() {
		return numeroDocumentoCotizante;
	}
	/**
	 * @param numeroDocumentoCotizante the numeroDocumentoCotizante to set
	 */
	public void setNumeroDocumentoCotizante(String numeroDocumentoCotizante) {
		this.numeroDocumentoCotizante = numeroDocumentoCotizante;
	}
	/**
	 * @return the numeroDocumentoAportante
	 */
	public String getNumeroDocumentoAportante() {
		return numeroDocumentoAportante;
	}
	/**
	 * @param numeroDocumentoAportante the numeroDocumentoAportante to set
	 */
	public void setNumeroDocumentoAportante(String numeroDocumentoAportante) {
		this.numeroDocumentoAportante = numeroDocumentoAportante;
	}
	/**
	 * @return the fechaInicial
	 */
	public Calendar getFechaInicial() {
		// Shared Calendar reference. Changing the returned date changes the filter stored in this
		// DTO.
		return fechaInicial;
	}
	/**
	 * @param fechaInicial the fechaInicial to set
	 */
	public void setFechaInicial(Calendar fechaInicial) {
		this.fechaInicial = fechaInicial;
	}
	/**
	 * @return the fechaFinal
	 */
	public Calendar getFechaFinal() {
		return fechaFinal;
	}
	/**
	 * @param fechaFinal the fechaFinal to set
	 */
	public void setFechaFinal(Calendar fechaFinal) {
		this.fechaFinal = fechaFinal;
	}
	/**
	 * @return the tipoPlanilla
	 */
	public String getTipoPlanilla() {
		return tipoPlanilla;
	}
	/**
	 * @param tipoPlanilla the tipoPlanilla to set
	 */
	public void setTipoPlanilla(String tipoPlanilla) {
		this.tipoPlanilla = tipoPlanilla;
	}
	/**
	 * @return the sistema
	 */
	public String getSistema() {
		return sistema;
	}
	/**
	 * @param sistema the sistema to set
	 */
	public void setSistema(String sistema) {
		this.sistema = sistema;
	}
	/**
	 * @return the valor
	 */
	public Long getValor() {
		return valor;
	}
	/**
	 * @param valor the valor to set
	 */
	public void setValor(Long valor) {
		this.valor = valor;
	}
	/**
	 * @return the idAdministradora
	 */
	public Integer getIdAdministradora() {
		return idAdministradora;
	}
	/**
	 * @param idAdministradora the idAdministradora to set
	 */
	public void setIdAdministradora(Integer idAdministradora) {
		this.idAdministradora = idAdministradora;
	}
	/**
	 * @return the idSubsistemaActivos
	 */
	public Integer getIdSubsistemaActivos() {
		return idSubsistemaActivos;
	}
	/**
	 * @param idSubsistemaActivos the idSubsistemaActivos to set
	 */
	public void setIdSubsistemaActivos(Integer idSubsistemaActivos) {
		this.idSubsistemaActivos = idSubsistemaActivos;
	}
	/**
	 * @return the idSubsistemaPensionados
	 */
	public Integer getIdSubsistemaPensionados() {
		return idSubsistemaPensionados;
	}
	/**
	 * @param idSubsistemaPensionados the idSubsistemaPensionados to set
	 */
	public void setIdSubsistemaPensionados(Integer idSubsistemaPensionados) {
		this.idSubsistemaPensionados = idSubsistemaPensionados;
	}

}
