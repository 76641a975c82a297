/*
 * Holds a user's identifying and related data as a mutable bean passed between layers: name and
 * surname, document type and number, role, state, an owner link, identification and names of a
 * contributor, an administrator and a support contributor, a presentation form, a financial
 * entity, an account and the request's source IP. Each member is a plain getter or setter over one
 * field with no checks or conversion, so any field reads null until it is set. Several values come
 * as a numeric code plus a display text, and the class has no code that keeps the two in step.
 */
package com.welvenex.apt.biz.transfer;

import com.raltetix.common.jee.model.CommonDTO;

public class InformacionUsuarioDTO extends CommonDTO {
	private static final long serialVersionUID = 1L;

	private String primerNombreUsuario;
	private String primerApellidoUsuario;
	/**
	 * tipoDocumentoUsuario holds the document type as text and idTipoDocumentoUsuario, declared
	 * next, holds it as an Integer code; each has its own setter, so changing one leaves the other
	 * as it was.
	 */
	private String tipoDocumentoUsuario;
	private Integer idTipoDocumentoUsuario;	
	private String numeroDocumentoUsuario;
	/**
	 * Integer code whose readable name lives in nombreRolUsuario, which has to be set separately
	 * to match.
	 */
	private Integer rolUsuario;
	private Integer perteneceAUsuario;
	/**
	 * These Integer fields have no default, so before a setter runs they hold null, and assigning
	 * the getter's result to an int throws NullPointerException on unboxing.
	 */
	private Integer identificadorUsuario;
	private Integer identificadorColumna;
	/**
	 * estadoUsuario is the numeric state and nombreEstadoUsuario its text; for example setting
	 * estadoUsuario to 2 leaves nombreEstadoUsuario unchanged until its own setter is called.
	 */
	private Integer estadoUsuario;
	private String nombreEstadoUsuario;
	private String nombreRolUsuario;
	private String nombreUsuarioPerteneceA;
	/**
	 * Identifications are kept as String, so a value such as 0012 keeps its leading zeros, and any
	 * letters are kept exactly as given.
	 */
	private String identificacionAportante;
	private String identificacionAdministradoras;
	private String identificacionSoporteAportante;
	private String nombreAportante;
	private String nombreAdministradora;
	private String nombreSoporteAportante;
	/**
	 * formaPresentacion and entidadFinanciera are Integer codes, while cuenta is a String, so an
	 * account number is stored character for character without numeric limits.
	 */
	private Integer formaPresentacion;
	private Integer entidadFinanciera;
	private String cuenta;
	
	
	//informaci√≥n donde se origina la solicitud
	private String ipUsuarioOrigen;

	
	
	public Integer getRolUsuario() {
		return rolUsuario;
	}

	public void setRolUsuario(Integer rolUsuario) {
		this.rolUsuario = rolUsuario;
	}

	public String getIdentificacionAportante() {
		return identificacionAportante;
	}

	public void setIdentificacionAportante(String identificacionAportante) {
		this.identificacionAportante = identificacionAportante;
	}

	public String getIdentificacionAdministradoras() {
		return identificacionAdministradoras;
	}

	public void setIdentificacionAdministradoras(
			String identificacionAdministradoras) {
		this.identificacionAdministradoras = identificacionAdministradoras;
	}

	public String getIdentificacionSoporteAportante() {
		return identificacionSoporteAportante;
	}

	public void setIdentificacionSoporteAportante(
			String identificacionSoporteAportante) {
		this.identificacionSoporteAportante = identificacionSoporteAportante;
	}

	public String getNombreAportante() {
		return nombreAportante;
	}

	public void setNombreAportante(String nombreAportante) {
		this.nombreAportante = nombreAportante;
	}

	public String getNombreAdministradora() {
		return nombreAdministradora;
	}

	public void setNombreAdministradora(String nombreAdministradora) {
		this.nombreAdministradora = nombreAdministradora;
	}

	public String getNombreSoporteAportante() {
		return nombreSoporteAportante;
	}

	public void setNombreSoporteAportante(String nombreSoporteAportante) {
		this.nombreSoporteAportante = nombreSoporteAportante;
	}

	public Integer getEstadoUsuario() {
		return estadoUsuario;
	}

	public void setEstadoUsuario(Integer estadoUsuario) {
		this.estadoUsuario = estadoUsuario;
	}

	public String getPrimerNombreUsuario() {
		return primerNombreUsuario;
	}

	public void setPrimerNombreUsuario(String primerNombreUsuario) {
		this.primerNombreUsuario = primerNombreUsuario;
	}

	public String getPrimerApellidoUsuario() {
		return primerApellidoUsuario;
	}

	public void setPrimerApellidoUsuario(String primerApellidoUsuario) {
		this.primerApellidoUsuario = primerApellidoUsuario;
	}

	public String getTipoDocumentoUsuario() {
		return tipoDocumentoUsuario;
	}

	public void setTipoDocumentoUsuario(String tipoDocumentoUsuario) {
		this.tipoDocumentoUsuario = tipoDocumentoUsuario;
	}

	public String getNumeroDocumentoUsuario() {
		return numeroDocumentoUsuario;
	}

	public void setNumeroDocumentoUsuario(String numeroDocumentoUsuario) {
		this.numeroDocumentoUsuario = numeroDocumentoUsuario;
	}

	

	public Integer getPerteneceAUsuario() {
		return perteneceAUsuario;
	}

	/**
	 * Stores only the numeric link; the matching display name goes through
	 * setNombreUsuarioPerteneceA.
	 */
	public void setPerteneceAUsuario(Integer perteneceAUsuario) {
		this.perteneceAUsuario = perteneceAUsuario;
	}

	public Integer getIdentificadorUsuario() {
		return identificadorUsuario;
	}

	public void setIdentificadorUsuario(Integer identificadorUsuario) {
		this.identificadorUsuario = identificadorUsuario;
	}

	public Integer getIdentificadorColumna() {
		return identificadorColumna;
	}

	public void setIdentificadorColumna(Integer identificadorColumna) {
		this.identificadorColumna = identificadorColumna;
	}

	/**
	 * @return the ipUsuarioOrigen
	 */
	public String getIpUsuarioOrigen() {
		return ipUsuarioOrigen;
	}

	/**
	 * @param ipUsuarioOrigen the ipUsuarioOrigen to set
	 */
	public void setIpUsuarioOrigen(String ipUsuarioOrigen) {
		// Stored as given, with no format check on the address text.
		this.ipUsuarioOrigen = ipUsuarioOrigen;
	}

	public String getNombreEstadoUsuario() {
		return nombreEstadoUsuario;
	}

	public void setNombreEstadoUsuario(String nombreEstadoUsuario) {
		this.nombreEstadoUsuario = nombreEstadoUsuario;
	}

	public String getNombreRolUsuario() {
		return nombreRolUsuario;
	}

	public void setNombreRolUsuario(String nombreRolUsuario) {
		this.nombreRolUsuario = nombreRolUsuario;
	}

	public String getNombreUsuarioPerteneceA() {
		return nombreUsuarioPerteneceA;
	}

	public void setNombreUsuarioPerteneceA(String nombreUsuarioPerteneceA) {
		this.nombreUsuarioPerteneceA = nombreUsuarioPerteneceA;
	}

	public Integer getFormaPresentacion() {
		return formaPresentacion;
	}

	public void setFormaPresentacion(Integer formaPresentacion) {
		this.formaPresentacion = formaPresentacion;
	}

	public Integer getIdTipoDocumentoUsuario() {
		return idTipoDocumentoUsuario;
	}

	public void setIdTipoDocumentoUsuario(Integer idTipoDocumentoUsuario) {
		this.idTipoDocumentoUsuario = idTipoDocumentoUsuario;
	}

	/**
	 * @return the entidadFinanciera
	 */
	public Integer getEntidadFinanciera() {
		return entidadFinanciera;
	}

	/**
	 * @param entidadFinanciera the entidadFinanciera to set
	 */
	public void setEntidadFinanciera(Integer entidadFinanciera) {
		this.entidadFinanciera = entidadFinanciera;
	}

	/**
	 * @return the cuenta
	 */
	public String getCuenta() {
		return cuenta;
	}

	/**
	 * @param cuenta the cuenta to set
	 */
	public void setCuenta(String cuenta) {
		this.cuenta = cuenta;
	}
	
}
