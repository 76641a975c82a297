/*
 * A serializable set of criteria with one field per criterion. Every field is an object type, so
 * each starts as null until set. Apart from toString, the class only has plain getters and
 * setters. toString joins a subset of the fields into one line of text.
 */
package com.welvenex.cfg.biz.transfer;

import com.welvenex.cfg.biz.type.AdministradoraNaturalezaType;
import com.welvenex.common.biz.transfer.PeriodoType;
import com.raltetix.common.converters.CalendarConverter;

import java.io.Serializable;
import java.util.Calendar;

public class AdministradoraCacheFilterDTO 
	implements Serializable, Cloneable{
	
	private static final long serialVersionUID = 1L;

	/**
	 * The ids here are wrapper types, so a caller can tell an id that was never set (null) from
	 * one set to 0.
	 */
	private Integer idSoiTpCotizante;
	private Integer idSoiSubtpCotizante;
	private Integer idSoiExtranjeria;
	private Long idSoiAportante;
	private Integer vigente;
	/**
	 * The setter stores the caller's Calendar itself, and Calendar is mutable, so later changes
	 * the caller makes to it show up here.
	 */
	private Calendar fechaVigencia;
	
	private PeriodoType periodoVigencia;
	private Integer idAdministradora;

	private AdministradoraNaturalezaType naturaleza;

	private Integer idSoiSubsistema;

	/**
	 * Declared after the other criteria but written last by toString, after idAdministradora and
	 * naturaleza.
	 */
	private Integer multipleArp;

	private Integer aplicaPnllaCorrecciones;	

	private Integer idSoiTpDocAportante;
	private String numDocAportante;
	
	private Integer idSoiPenSubsistema;
	
	
	
	public Integer getMultipleArp() {
		return multipleArp;
	}

	public void setMultipleArp(Integer multipleArp) {
		this.multipleArp = multipleArp;
	}

	/**
	 * @return the idSoiSubsistema
	 */
	public Integer getIdSoiSubsistema() {
		return idSoiSubsistema;
	}

	/**
	 * @param idSoiSubsistema the idSoiSubsistema to set
	 */
	public void setIdSoiSubsistema(Integer idSoiSubsistema) {
		this.idSoiSubsistema = idSoiSubsistema;
	}

	/**
	 * @return the periodoVigencia
	 */
	public PeriodoType getPeriodoVigencia() {
		return periodoVigencia;
	}
	
	/**
	 * @param periodoVigencia the periodoVigencia to set
	 */
	public void setPeriodoVigencia(PeriodoType periodoVigencia) {
		this.periodoVigencia = periodoVigencia;
	}
	
	/**
	 * @return the naturaleza
	 */
	public AdministradoraNaturalezaType getNaturaleza() {
		return naturaleza;
	}
	
	/**
	 * @param naturaleza the naturaleza to set
	 */
	public void setNaturaleza(AdministradoraNaturalezaType naturaleza) {
		this.naturaleza = naturaleza;
	}

	/**
	 * @return the idSoiTpCotizante
	 */
	public Integer getIdSoiTpCotizante() {
		return idSoiTpCotizante;
	}
	
	/**
	 * @param idSoiTpCotizante the idSoiTpCotizante to set
	 */
	public void setIdSoiTpCotizante(Integer idSoiTpCotizante) {
		this.idSoiTpCotizante = idSoiTpCotizante;
	}
	
	/**
	 * @return the idSoiSubtpCotizante
	 */
	public Integer getIdSoiSubtpCotizante() {
		return idSoiSubtpCotizante;
	}
	
	/**
	 * @param idSoiSubtpCotizante the idSoiSubtpCotizante to set
	 */
	public void setIdSoiSubtpCotizante(Integer idSoiSubtpCotizante) {
		this.idSoiSubtpCotizante = idSoiSubtpCotizante;
	}
	
	/**
	 * @return the idSoiAportante
	 */
	public Long getIdSoiAportante() {
		return idSoiAportante;
	}
	
	/**
	 * @param idSoiAportante the idSoiAportante to set
	 */
	public void setIdSoiAportante(Long idSoiAportante) {
		this.idSoiAportante = idSoiAportante;
	}
	
	/**
	 * @return the vigente
	 */
	public Integer getVigente() {
		return vigente;
	}
	
	/**
	 * @param vigente the vigente to set
	 */
	public void setVigente(Integer vigente) {
		this.vigente = vigente;
	}
	
	/**
	 * @return the fechaVigencia
	 */
	public Calendar getFechaVigencia() {
		return fechaVigencia;
	}
	
	/**
	 * @param fechaVigencia the fechaVigencia to set
	 */
	public void setFechaVigencia(Calendar fechaVigencia) {
		this.fechaVigencia = fechaVigencia;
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
	 * @return the idSoiExtranjeria
	 */
	public Integer getIdSoiExtranjeria() {
		return idSoiExtranjeria;
	}
	
	/**
	 * @param idSoiExtranjeria the idSoiExtranjeria to set
	 */
	public void setIdSoiExtranjeria(Integer idSoiExtranjeria) {
		this.idSoiExtranjeria = idSoiExtranjeria;
	}

	/**
	 * Entries are joined with no separator, and null fields print as "null". For example, with
	 * only idSoiTpCotizante = 3 set, the text begins "idSoiTpCotizante : 3idSoiSubtpCotizante :
	 * null". periodoVigencia, idSoiSubsistema, aplicaPnllaCorrecciones, idSoiTpDocAportante,
	 * numDocAportante and idSoiPenSubsistema never appear, so two filters that differ only in
	 * those fields print the same.
	 */
	@Override
	public String toString()
	{
    	StringBuilder stringBuilder = new StringBuilder();
    	stringBuilder.append("idSoiTpCotizante : " + this.idSoiTpCotizante);
    	stringBuilder.append("idSoiSubtpCotizante : " + this.idSoiSubtpCotizante);
    	stringBuilder.append("idSoiExtranjeria : " + this.idSoiExtranjeria);
    	stringBuilder.append("idSoiAportante : " + this.idSoiAportante);
    	stringBuilder.append("vigente : " + this.vigente);
    	// The date is formatted only when set, so an unset fechaVigencia is left out of the text
    	// entirely instead of printing "null".
    	if (this.fechaVigencia != null)
    	{
    		stringBuilder.append("fechaVigencia : " + CalendarConverter.getDateStringFromCalendar(this.fechaVigencia));
    	}
    	stringBuilder.append("idAdministradora : " + this.idAdministradora);
    	// Like fechaVigencia, naturaleza is left out when null, while the other fields print
    	// "null".
    	if (this.naturaleza != null)
    	{
    		stringBuilder.append("naturaleza : " + this.naturaleza);
    	}
    	stringBuilder.append("multipleArp : " + this.multipleArp);
		return stringBuilder.toString();
	}
	

	/**
	 * None of the remaining criteria below is written by toString.
	 */
	public Integer getAplicaPnllaCorrecciones() {
		return aplicaPnllaCorrecciones;
	}

	public void setAplicaPnllaCorrecciones(Integer aplicaPnllaCorrecciones) {
		this.aplicaPnllaCorrecciones = aplicaPnllaCorrecciones;
	}

	public Integer getIdSoiTpDocAportante() {
		return idSoiTpDocAportante;
	}

	public void setIdSoiTpDocAportante(Integer idSoiTpDocAportante) {
		this.idSoiTpDocAportante = idSoiTpDocAportante;
	}

	public String getNumDocAportante() {
		return numDocAportante;
	}

	public void setNumDocAportante(String numDocAportante) {
		this.numDocAportante = numDocAportante;
	}

	public Integer getIdSoiPenSubsistema() {
		return idSoiPenSubsistema;
	}

	public void setIdSoiPenSubsistema(Integer idSoiPenSubsistema) {
		this.idSoiPenSubsistema = idSoiPenSubsistema;
	}
	
}
