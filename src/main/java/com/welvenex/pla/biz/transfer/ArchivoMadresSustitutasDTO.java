/*
 * Holds one record of a madres sustitutas file. Its fields are the record type, the generation
 * date, the count of type 2 records, and per-person data: a sequence number, document type and
 * number, the two names and two surnames, the activity start and end dates and the beca value.
 * Each field has a getter and setter that read and store it with no checks or conversion.
 */
package com.welvenex.pla.biz.transfer;

import com.raltetix.common.jee.model.CommonDTO;

import java.util.Calendar;

public class ArchivoMadresSustitutasDTO extends CommonDTO{
		
	private static final long serialVersionUID = 1L;
	/*Tipo de Registro*/
	private String tipoRegistro = null;
	/*Fecha Generación Archivo*/
	private Calendar fechaGeneracionArchivo = null;
	/*Cantidad Registros Tipo 2*/
	private Integer cantidadRegistrosTipo2 = 0;
	
	/*Consecutivo*/
	private Integer consecutivo = 0;
	/*Tipo Documento Cotizante*/
	private String tipoDocumentoCotizante = null;
	/*Número Identificación Cotizante*/
	private Integer numeroIdentificacionCotizante = 0;
	/*Primer Nombre*/
	private String primerNombre = null;
	/*Segundo Nombre*/
	private String segundoNombre = null;
	/*Primer Apellido*/
	private String primerApellido = null;
	/*Segundo Apellido*/
	private String segundoApellido = null;
	/*Fecha Inicio Actividad*/
	private Calendar fechaInicioActividad = null;
	/*Fecha Finalización Actividad*/
	private Calendar fechaFinalizacionActividad = null;
	/*Valor Beca*/
	private String valorBeca = null;
	
	
	
	public String getTipoRegistro() {
		return tipoRegistro;
	}
	public void setTipoRegistro(String tipoRegistro) {
		this.tipoRegistro = tipoRegistro;
	}
	/**
	 * Dates start as null, and the setters keep the Calendar they are given, so a caller that
	 * later changes that Calendar changes the value held here too.
	 */
	public Calendar getFechaGeneracionArchivo() {
		return fechaGeneracionArchivo;
	}
	public void setFechaGeneracionArchivo(Calendar fechaGeneracionArchivo) {
		this.fechaGeneracionArchivo = fechaGeneracionArchivo;
	}
	/**
	 * Starts at 0 rather than null, so a record that never sets it still reads a number; the
	 * setter does accept null.
	 */
	public Integer getCantidadRegistrosTipo2() {
		return cantidadRegistrosTipo2;
	}
	public void setCantidadRegistrosTipo2(Integer cantidadRegistrosTipo2) {
		this.cantidadRegistrosTipo2 = cantidadRegistrosTipo2;
	}
	/**
	 * Also starts at 0 until set.
	 */
	public Integer getConsecutivo() {
		return consecutivo;
	}
	public void setConsecutivo(Integer consecutivo) {
		this.consecutivo = consecutivo;
	}
	public String getTipoDocumentoCotizante() {
		return tipoDocumentoCotizante;
	}
	public void setTipoDocumentoCotizante(String tipoDocumentoCotizante) {
		this.tipoDocumentoCotizante = tipoDocumentoCotizante;
	}
	/**
	 * Starts at 0 and is held as an Integer, so it can hold at most 2147483647, and digits beyond
	 * that range cannot be stored in it.
	 */
	public Integer getNumeroIdentificacionCotizante() {
		return numeroIdentificacionCotizante;
	}
	/**
	 * Accepts null, which replaces the 0 default, and stores any value as given.
	 */
	public void setNumeroIdentificacionCotizante(
			Integer numeroIdentificacionCotizante) {
		this.numeroIdentificacionCotizante = numeroIdentificacionCotizante;
	}
	public String getPrimerNombre() {
		return primerNombre;
	}
	public void setPrimerNombre(String primerNombre) {
		this.primerNombre = primerNombre;
	}
	public String getSegundoNombre() {
		return segundoNombre;
	}
	public void setSegundoNombre(String segundoNombre) {
		this.segundoNombre = segundoNombre;
	}
	public String getPrimerApellido() {
		return primerApellido;
	}
	public void setPrimerApellido(String primerApellido) {
		this.primerApellido = primerApellido;
	}
	public String getSegundoApellido() {
		return segundoApellido;
	}
	public void setSegundoApellido(String segundoApellido) {
		this.segundoApellido = segundoApellido;
	}
	public Calendar getFechaInicioActividad() {
		return fechaInicioActividad;
	}
	public void setFechaInicioActividad(Calendar fechaInicioActividad) {
		this.fechaInicioActividad = fechaInicioActividad;
	}
	public Calendar getFechaFinalizacionActividad() {
		return fechaFinalizacionActividad;
	}
	public void setFechaFinalizacionActividad(Calendar fechaFinalizacionActividad) {
		this.fechaFinalizacionActividad = fechaFinalizacionActividad;
	}
	/**
	 * The beca value is held as text, so no numeric format or range is enforced here.
	 */
	public String getValorBeca() {
		return valorBeca;
	}
	/**
	 * No parsing happens on set: the same text comes back unchanged from getValorBeca.
	 */
	public void setValorBeca(String valorBeca) {
		this.valorBeca = valorBeca;
	}
	
}
