/*
 * Carries contributor data for an informational payroll registration in three groups: general
 * data, the legal representative, and complementary contact and location data. Many items appear
 * twice, as a numeric database id and as a code. The two are set and read separately, with no step
 * keeping them in step. Every accessor only stores or returns the value, so nulls pass through
 * unchanged.
 */
package com.welvenex.apt.biz.transfer;

import java.io.Serializable;
import java.util.Calendar;

public class InformacionAportantePlanillaRegInformativoDTO implements Serializable {

	/**
	 * serial
	 */
	private static final long	serialVersionUID								=1L;

	//Atributos información gral.
	private Integer				idSoiTpPagadorPension;
	
	/**
	 * Counterpart of idSoiTpPagadorPension; setting one does not update the other, so code that
	 * changes one must set the other too.
	 */
	private String				codTpPagadorPension;
	
	/**
	 * Start and end dates are independent Calendars; nothing checks that fechaInicioAccion comes
	 * before fechaFinAccion.
	 */
	private Calendar			fechaFinAccion;
	
	private Calendar			fechaInicioAccion;
	
	private Integer				idSoiTpAccion;
	
	/**
	 * Code paired with idSoiTpAccion, set separately from it.
	 */
	private String				codTpAccion;

	//Atributos representante legal.
	
	private String				rlPrimerNombre;
	
	private String				rlSegundoNombre;
	
	private String				rlPrimerApellido;
	
	private String				rlSegundoApellido;

	private String				rlNumeroIdentificacion;
	
	/**
	 * The representative's identification type is held as an Integer id and a String code, kept
	 * apart like the other id and code pairs.
	 */
	private Integer				rlIdTpIdentificacion;
	
	private String				rlCodTpIdentificacion;

	//Atributos datos complementarios.
	

	private String				fax;
	
	/**
	 * Kept as a String alongside telefono and fax, so leading zeros and symbols survive as
	 * entered.
	 */
	private String				extension;

	private String				telefono;
	
	/**
	 * Numeric id paired with codActividadEcon below.
	 */
	private Integer				idSoiActividadEcon;
	
	private String				codActividadEcon;
	
	
	/**
	 * A Long, while idSoiDepartamento is an Integer, so the two location ids differ in width and
	 * cannot be swapped without conversion.
	 */
	private Long				idSoiMunicipio;

	/**
	 * String code kept apart from the numeric idSoiMunicipio; the same split holds for the
	 * department below.
	 */
	private String				codSoiMunicipio;
	
	private Integer				idSoiDepartamento;
	
	private String				codSoiDepartamento;

	
	private String				direccion;
	
	/**
	 * Stored as a code only, with no matching id field in this class.
	 */
	private String				codTpPersona;


	public String getCodTpPagadorPension() {
		return codTpPagadorPension;
	}

	public void setCodTpPagadorPension(String codTpPagadorPension) {
		this.codTpPagadorPension = codTpPagadorPension;
	}

	public Integer getIdSoiTpPagadorPension() {
		return idSoiTpPagadorPension;
	}

	public void setIdSoiTpPagadorPension(Integer idSoiTpPagadorPension) {
		this.idSoiTpPagadorPension = idSoiTpPagadorPension;
	}

	/**
	 * Returns the stored Calendar itself, so a caller that changes it also changes this object.
	 */
	public Calendar getFechaFinAccion() {
		return fechaFinAccion;
	}

	/**
	 * Keeps the caller's Calendar reference rather than a copy.
	 */
	public void setFechaFinAccion(Calendar fechaFinAccion) {
		this.fechaFinAccion = fechaFinAccion;
	}

	public Calendar getFechaInicioAccion() {
		return fechaInicioAccion;
	}

	public void setFechaInicioAccion(Calendar fechaInicioAccion) {
		this.fechaInicioAccion = fechaInicioAccion;
	}

	public Integer getIdSoiTpAccion() {
		return idSoiTpAccion;
	}

	public void setIdSoiTpAccion(Integer idSoiTpAccion) {
		this.idSoiTpAccion = idSoiTpAccion;
	}

	public String getCodTpAccion() {
		return codTpAccion;
	}

	public void setCodTpAccion(String codTpAccion) {
		this.codTpAccion = codTpAccion;
	}

	public String getRlPrimerNombre() {
		return rlPrimerNombre;
	}

	public void setRlPrimerNombre(String rlPrimerNombre) {
		this.rlPrimerNombre = rlPrimerNombre;
	}

	public String getRlSegundoNombre() {
		return rlSegundoNombre;
	}

	public void setRlSegundoNombre(String rlSegundoNombre) {
		this.rlSegundoNombre = rlSegundoNombre;
	}

	public String getRlPrimerApellido() {
		return rlPrimerApellido;
	}

	public void setRlPrimerApellido(String rlPrimerApellido) {
		this.rlPrimerApellido = rlPrimerApellido;
	}

	public String getRlSegundoApellido() {
		return rlSegundoApellido;
	}

	public void setRlSegundoApellido(String rlSegundoApellido) {
		this.rlSegundoApellido = rlSegundoApellido;
	}

	public String getRlNumeroIdentificacion() {
		return rlNumeroIdentificacion;
	}

	public void setRlNumeroIdentificacion(String rlNumeroIdentificacion) {
		this.rlNumeroIdentificacion = rlNumeroIdentificacion;
	}

	public Integer getRlIdTpIdentificacion() {
		return rlIdTpIdentificacion;
	}

	public void setRlIdTpIdentificacion(Integer rlIdTpIdentificacion) {
		this.rlIdTpIdentificacion = rlIdTpIdentificacion;
	}

	public String getRlCodTpIdentificacion() {
		return rlCodTpIdentificacion;
	}

	public void setRlCodTpIdentificacion(String rlCodTpIdentificacion) {
		this.rlCodTpIdentificacion = rlCodTpIdentificacion;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public String getTelefono() {
		return telefono;
	}

	public void setTelefono(String telefono) {
		this.telefono = telefono;
	}

	public Integer getIdSoiActividadEcon() {
		return idSoiActividadEcon;
	}

	public void setIdSoiActividadEcon(Integer idSoiActividadEcon) {
		this.idSoiActividadEcon = idSoiActividadEcon;
	}

	public String getCodActividadEcon() {
		return codActividadEcon;
	}

	public void setCodActividadEcon(String codActividadEcon) {
		this.codActividadEcon = codActividadEcon;
	}

	public Long getIdSoiMunicipio() {
		return idSoiMunicipio;
	}

	/**
	 * Accepts null, which clears the municipality id without touching codSoiMunicipio.
	 */
	public void setIdSoiMunicipio(Long idSoiMunicipio) {
		this.idSoiMunicipio = idSoiMunicipio;
	}

	public String getCodSoiMunicipio() {
		return codSoiMunicipio;
	}

	public void setCodSoiMunicipio(String codSoiMunicipio) {
		this.codSoiMunicipio = codSoiMunicipio;
	}

	public Integer getIdSoiDepartamento() {
		return idSoiDepartamento;
	}

	public void setIdSoiDepartamento(Integer idSoiDepartamento) {
		this.idSoiDepartamento = idSoiDepartamento;
	}

	public String getCodSoiDepartamento() {
		return codSoiDepartamento;
	}

	public void setCodSoiDepartamento(String codSoiDepartamento) {
		this.codSoiDepartamento = codSoiDepartamento;
	}

	public String getDireccion() {
		return direccion;
	}

	public void setDireccion(String direccion) {
		this.direccion = direccion;
	}

	public String getCodTpPersona() {
		return codTpPersona;
	}

	public void setCodTpPersona(String codTpPersona) {
		this.codTpPersona = codTpPersona;
	}



	


}
