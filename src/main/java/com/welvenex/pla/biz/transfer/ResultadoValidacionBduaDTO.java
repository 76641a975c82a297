/*
 * Carries the outcome of checking one cotizante's identification, names, AFP and EPS codes and UPC
 * value against BDUA data: the values found, plus boolean flags that mark each field that differs
 * or each condition that holds. It has only getters and setters, and no method compares or derives
 * anything, so the code that fills the object decides every flag and readers only test them. The
 * flags start false, so an object that was never filled reads as having no differences.
 */
package com.welvenex.pla.biz.transfer;

import java.io.Serializable;

/**
 * Resultado de validar un cotizante contra la BDUA.
 */
public class ResultadoValidacionBduaDTO implements Serializable {

	/**
	 * Serialization checks this fixed value, not one computed from the field list.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * codigoAfp and codigoAfpReportada are two independent strings; presentaDiferenciaCodAfp is
	 * stored on its own and is not computed from them, so setting either code leaves the flag
	 * unchanged.
	 */
	private String codigoAfp;
	private String codigoAfpReportada;
	private String codigoEps;
	/**
	 * coincidencia is a Long that stays null until set; this class gives its values no meaning or
	 * range.
	 */
	private Long coincidencia;
	private String nombreAfpBdua;
	private String nombreEpsBdua;
	/**
	 * The four name parts are stored separately, each with its own difference flag below, and
	 * presentaDiferenciaNombres is a further flag that is set independently of those four.
	 */
	private String primerApellido;
	private String primerNombre;
	private String segundoApellido;
	private String segundoNombre;
	private String tipoAfiliado;
	/**
	 * valorUpc is a Long, so it holds whole units only and is null when unset;
	 * presentaDiferenciaValorUpc and presentaValorUpcInvalido are separate flags about it.
	 */
	private Long valorUpc;
	/**
	 * Each flag is a primitive boolean, so it is never null and defaults to false; a reader cannot
	 * tell a check that passed from one that was never run.
	 */
	private boolean noExisteConfigRuaf;
	private boolean presentaDiferenciaCodAfp;
	private boolean presentaDiferenciaCodEps;
	private boolean presentaDiferenciaNombres;
	private boolean presentaDiferenciaPrimerApellido;
	private boolean presentaDiferenciaPrimerNombre;
	private boolean presentaDiferenciaSegundoApellido;
	private boolean presentaDiferenciaSegundoNombre;
	private boolean presentaDiferenciaValorUpc;
	private boolean presentaFechaAfiliacionMayor;
	private boolean presentaPeriodoSaludActual;
	private boolean presentaValorUpcInvalido;
	/**
	 * The identification type and number and both afiliacion dates are plain Strings; no format is
	 * parsed or checked here, so the dates keep whatever text the filler set.
	 */
	private String codTpIdentificacion;
	private String fechaAfiliacionAfp;
	private String fechaAfiliacionEps;
	private String numeroIdentificacion;
	/**
	 * This is a second AFP code flag, separate from presentaDiferenciaCodAfp; nothing ties the two
	 * together, so both, either or neither can be true.
	 */
	private boolean presentaDiferenciaCodAfpVigente;
	private boolean presentaPeriodoMayorAFP;
	/**
	 * serial is a free String and has no link to serialVersionUID.
	 */
	private String serial;

	public String getCodigoAfp() {
		return codigoAfp;
	}

	public void setCodigoAfp(String codigoAfp) {
		this.codigoAfp = codigoAfp;
	}

	public String getCodigoAfpReportada() {
		return codigoAfpReportada;
	}

	public void setCodigoAfpReportada(String codigoAfpReportada) {
		this.codigoAfpReportada = codigoAfpReportada;
	}

	public String getCodigoEps() {
		return codigoEps;
	}

	public void setCodigoEps(String codigoEps) {
		this.codigoEps = codigoEps;
	}

	public Long getCoincidencia() {
		return coincidencia;
	}

	public void setCoincidencia(Long coincidencia) {
		this.coincidencia = coincidencia;
	}

	public String getNombreAfpBdua() {
		return nombreAfpBdua;
	}

	public void setNombreAfpBdua(String nombreAfpBdua) {
		this.nombreAfpBdua = nombreAfpBdua;
	}

	public String getNombreEpsBdua() {
		return nombreEpsBdua;
	}

	public void setNombreEpsBdua(String nombreEpsBdua) {
		this.nombreEpsBdua = nombreEpsBdua;
	}

	public String getPrimerApellido() {
		return primerApellido;
	}

	public void setPrimerApellido(String primerApellido) {
		this.primerApellido = primerApellido;
	}

	public String getPrimerNombre() {
		return primerNombre;
	}

	public void setPrimerNombre(String primerNombre) {
		this.primerNombre = primerNombre;
	}

	public String getSegundoApellido() {
		return segundoApellido;
	}

	public void setSegundoApellido(String segundoApellido) {
		this.segundoApellido = segundoApellido;
	}

	public String getSegundoNombre() {
		return segundoNombre;
	}

	public void setSegundoNombre(String segundoNombre) {
		this.segundoNombre = segundoNombre;
	}

	public String getTipoAfiliado() {
		return tipoAfiliado;
	}

	public void setTipoAfiliado(String tipoAfiliado) {
		this.tipoAfiliado = tipoAfiliado;
	}

	public Long getValorUpc() {
		return valorUpc;
	}

	public void setValorUpc(Long valorUpc) {
		this.valorUpc = valorUpc;
	}

	/**
	 * The boolean getters use the is prefix, so JavaBeans-based tools expose them as properties
	 * without it, for example noExisteConfigRuaf.
	 */
	public boolean isNoExisteConfigRuaf() {
		return noExisteConfigRuaf;
	}

	public void setNoExisteConfigRuaf(boolean noExisteConfigRuaf) {
		this.noExisteConfigRuaf = noExisteConfigRuaf;
	}

	public boolean isPresentaDiferenciaCodAfp() {
		return presentaDiferenciaCodAfp;
	}

	public void setPresentaDiferenciaCodAfp(boolean presentaDiferenciaCodAfp) {
		this.presentaDiferenciaCodAfp = presentaDiferenciaCodAfp;
	}

	public boolean isPresentaDiferenciaCodEps() {
		return presentaDiferenciaCodEps;
	}

	public void setPresentaDiferenciaCodEps(boolean presentaDiferenciaCodEps) {
		this.presentaDiferenciaCodEps = presentaDiferenciaCodEps;
	}

	public boolean isPresentaDiferenciaNombres() {
		return presentaDiferenciaNombres;
	}

	public void setPresentaDiferenciaNombres(boolean presentaDiferenciaNombres) {
		this.presentaDiferenciaNombres = presentaDiferenciaNombres;
	}

	public boolean isPresentaDiferenciaPrimerApellido() {
		return presentaDiferenciaPrimerApellido;
	}

	public void setPresentaDiferenciaPrimerApellido(boolean presentaDiferenciaPrimerApellido) {
		this.presentaDiferenciaPrimerApellido = presentaDiferenciaPrimerApellido;
	}

	public boolean isPresentaDiferenciaPrimerNombre() {
		return presentaDiferenciaPrimerNombre;
	}

	public void setPresentaDiferenciaPrimerNombre(boolean presentaDiferenciaPrimerNombre) {
		this.presentaDiferenciaPrimerNombre = presentaDiferenciaPrimerNombre;
	}

	public boolean isPresentaDiferenciaSegundoApellido() {
		return presentaDiferenciaSegundoApellido;
	}

	public void setPresentaDiferenciaSegundoApellido(boolean presentaDiferenciaSegundoApellido) {
		this.presentaDiferenciaSegundoApellido = presentaDiferenciaSegundoApellido;
	}

	public boolean isPresentaDiferenciaSegundoNombre() {
		return presentaDiferenciaSegundoNombre;
	}

	public void setPresentaDiferenciaSegundoNombre(boolean presentaDiferenciaSegundoNombre) {
		this.presentaDiferenciaSegundoNombre = presentaDiferenciaSegundoNombre;
	}

	public boolean isPresentaDiferenciaValorUpc() {
		return presentaDiferenciaValorUpc;
	}

	public void setPresentaDiferenciaValorUpc(boolean presentaDiferenciaValorUpc) {
		this.presentaDiferenciaValorUpc = presentaDiferenciaValorUpc;
	}

	public boolean isPresentaFechaAfiliacionMayor() {
		return presentaFechaAfiliacionMayor;
	}

	public void setPresentaFechaAfiliacionMayor(boolean presentaFechaAfiliacionMayor) {
		this.presentaFechaAfiliacionMayor = presentaFechaAfiliacionMayor;
	}

	public boolean isPresentaPeriodoSaludActual() {
		return presentaPeriodoSaludActual;
	}

	public void setPresentaPeriodoSaludActual(boolean presentaPeriodoSaludActual) {
		this.presentaPeriodoSaludActual = presentaPeriodoSaludActual;
	}

	public boolean isPresentaValorUpcInvalido() {
		return presentaValorUpcInvalido;
	}

	public void setPresentaValorUpcInvalido(boolean presentaValorUpcInvalido) {
		this.presentaValorUpcInvalido = presentaValorUpcInvalido;
	}

	public String getCodTpIdentificacion() {
		return codTpIdentificacion;
	}

	public void setCodTpIdentificacion(String codTpIdentificacion) {
		this.codTpIdentificacion = codTpIdentificacion;
	}

	public String getFechaAfiliacionAfp() {
		return fechaAfiliacionAfp;
	}

	public void setFechaAfiliacionAfp(String fechaAfiliacionAfp) {
		this.fechaAfiliacionAfp = fechaAfiliacionAfp;
	}

	public String getFechaAfiliacionEps() {
		return fechaAfiliacionEps;
	}

	public void setFechaAfiliacionEps(String fechaAfiliacionEps) {
		this.fechaAfiliacionEps = fechaAfiliacionEps;
	}

	public String getNumeroIdentificacion() {
		return numeroIdentificacion;
	}

	public void setNumeroIdentificacion(String numeroIdentificacion) {
		this.numeroIdentificacion = numeroIdentificacion;
	}

	public boolean isPresentaDiferenciaCodAfpVigente() {
		return presentaDiferenciaCodAfpVigente;
	}

	public void setPresentaDiferenciaCodAfpVigente(boolean presentaDiferenciaCodAfpVigente) {
		this.presentaDiferenciaCodAfpVigente = presentaDiferenciaCodAfpVigente;
	}

	/**
	 * The name ends in AFP in capitals, so bean tools expose the property as
	 * presentaPeriodoMayorAFP, unlike the Afp spelling in the other members.
	 */
	public boolean isPresentaPeriodoMayorAFP() {
		return presentaPeriodoMayorAFP;
	}

	public void setPresentaPeriodoMayorAFP(boolean presentaPeriodoMayorAFP) {
		this.presentaPeriodoMayorAFP = presentaPeriodoMayorAFP;
	}

	public String getSerial() {
		return serial;
	}

	public void setSerial(String serial) {
		this.serial = serial;
	}
}
