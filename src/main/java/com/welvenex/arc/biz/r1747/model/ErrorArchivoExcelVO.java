/*
 * Plain serializable holder for one validation error of a planilla file: document type and number,
 * record type and line, column span, field name, found and expected values, functional message,
 * exception code and six boolean flags. Nothing is computed or checked here; each setter stores
 * its argument as given and each getter returns it.
 */
package com.welvenex.arc.biz.r1747.model;

import java.io.Serializable;

/**
 * Error encontrado al validar un archivo plano de planilla, con los datos que se escriben en cada
 * fila del archivo de errores (XLS o CSV). tipoRegistro y numeroLinea valen -1 cuando no aplican y
 * el archivo de errores deja la celda vacia.
 */
public class ErrorArchivoExcelVO implements Serializable {

	/**
	 * A fixed serialVersionUID keeps the serialized form readable across builds that do not change
	 * the fields.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * A primitive int, so an error whose id was never set reads as 0, not null.
	 */
	private int id;

	private String codigoTipoDoc;

	private String numeroDoc;

	private int tipoRegistro = -1;

	private int numeroLinea = -1;

	/**
	 * Integer rather than int, so an error with no column position keeps null here instead of a
	 * number; callers must check before unboxing.
	 */
	private Integer posicionInicial;

	/**
	 * Same nullable rule as posicionInicial; both are independent, so one can be set while the
	 * other stays null.
	 */
	private Integer posicionFinal;

	private String nombreCampo;

	private String valorEncontrado;

	private String valorEsperado;

	private String mensajeFuncional;

	/**
	 * A primitive int, so an error built without a code reports 0.
	 */
	private int codigoExcepcion;

	/**
	 * These six flags start false; they are only set to true through their setters, and nothing in
	 * this class relates one to another.
	 */
	private boolean validacionCorrectorRUAF;

	private boolean validacionPrimerNombre;

	private boolean validacionSegundoNombre;

	private boolean validacionPrimerApellido;

	private boolean validacionSegundoApellido;

	private boolean validacionAdministradora;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCodigoTipoDoc() {
		return codigoTipoDoc;
	}

	public void setCodigoTipoDoc(String codigoTipoDoc) {
		this.codigoTipoDoc = codigoTipoDoc;
	}

	public String getNumeroDoc() {
		return numeroDoc;
	}

	public void setNumeroDoc(String numeroDoc) {
		this.numeroDoc = numeroDoc;
	}

	public int getTipoRegistro() {
		return tipoRegistro;
	}

	public void setTipoRegistro(int tipoRegistro) {
		this.tipoRegistro = tipoRegistro;
	}

	public int getNumeroLinea() {
		return numeroLinea;
	}

	public void setNumeroLinea(int numeroLinea) {
		this.numeroLinea = numeroLinea;
	}

	public Integer getPosicionInicial() {
		return posicionInicial;
	}

	public void setPosicionInicial(Integer posicionInicial) {
		this.posicionInicial = posicionInicial;
	}

	public Integer getPosicionFinal() {
		return posicionFinal;
	}

	public void setPosicionFinal(Integer posicionFinal) {
		this.posicionFinal = posicionFinal;
	}

	public String getNombreCampo() {
		return nombreCampo;
	}

	public void setNombreCampo(String nombreCampo) {
		this.nombreCampo = nombreCampo;
	}

	public String getValorEncontrado() {
		return valorEncontrado;
	}

	public void setValorEncontrado(String valorEncontrado) {
		this.valorEncontrado = valorEncontrado;
	}

	public String getValorEsperado() {
		return valorEsperado;
	}

	public void setValorEsperado(String valorEsperado) {
		this.valorEsperado = valorEsperado;
	}

	public String getMensajeFuncional() {
		return mensajeFuncional;
	}

	public void setMensajeFuncional(String mensajeFuncional) {
		this.mensajeFuncional = mensajeFuncional;
	}

	public int getCodigoExcepcion() {
		return codigoExcepcion;
	}

	public void setCodigoExcepcion(int codigoExcepcion) {
		this.codigoExcepcion = codigoExcepcion;
	}

	public boolean isValidacionCorrectorRUAF() {
		return validacionCorrectorRUAF;
	}

	public void setValidacionCorrectorRUAF(boolean validacionCorrectorRUAF) {
		this.validacionCorrectorRUAF = validacionCorrectorRUAF;
	}

	public boolean isValidacionPrimerNombre() {
		return validacionPrimerNombre;
	}

	public void setValidacionPrimerNombre(boolean validacionPrimerNombre) {
		this.validacionPrimerNombre = validacionPrimerNombre;
	}

	public boolean isValidacionSegundoNombre() {
		return validacionSegundoNombre;
	}

	public void setValidacionSegundoNombre(boolean validacionSegundoNombre) {
		this.validacionSegundoNombre = validacionSegundoNombre;
	}

	public boolean isValidacionPrimerApellido() {
		return validacionPrimerApellido;
	}

	public void setValidacionPrimerApellido(boolean validacionPrimerApellido) {
		this.validacionPrimerApellido = validacionPrimerApellido;
	}

	public boolean isValidacionSegundoApellido() {
		return validacionSegundoApellido;
	}

	public void setValidacionSegundoApellido(boolean validacionSegundoApellido) {
		this.validacionSegundoApellido = validacionSegundoApellido;
	}

	public boolean isValidacionAdministradora() {
		return validacionAdministradora;
	}

	public void setValidacionAdministradora(boolean validacionAdministradora) {
		this.validacionAdministradora = validacionAdministradora;
	}
}
