/*
 * Serializable, Cloneable bean that carries one aportante record: its identification, each catalog
 * it belongs to as an id, code and name triple, the ARP and CCF administrators, contact and
 * location data, and several Integer flags and limits. Almost every field is a plain get/set pair,
 * with two exceptions: setNombre rewrites tabs, and setNombreCompletoUsuarioAdmin builds its value
 * from two other fields, which must therefore be set first. toString prints only the
 * identification, catalog, administrator and operator fields. clone builds a new instance through
 * the setters, carries over only part of the state, and shares the Calendar and enum references
 * with the original.
 */
package com.welvenex.seg.biz.transfer;

import com.welvenex.cfg.biz.type.TipoPersonaEntidadFinancieraType;
import com.welvenex.cfg.biz.type.TipoPersonaType;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Cloneable only marks the class here, because clone() below builds the copy by hand instead of
 * relying on Object.clone.
 */
public class InformacionAportantePlanillaDTO implements Serializable, Cloneable {
	private static final long serialVersionUID = 1L;
	private Long idSoiAportante;
	/**
	 * Integer flag stored as given; toString prints it and clone copies it, but nothing in this
	 * class reads it.
	 */
	private Integer vigente;
	private Integer idSoiTpIdentificacion;
	private String numeroIdentificacion;
	private String digitoVerificacion;
	private String nombre;
	private String codSoiTpIdentificacion;
	private String nombreTpIdentificacion;

	/**
	 * From here each catalog is held as an id, code and name triple, and each of the three fields
	 * is set on its own, so nothing in this class keeps a triple consistent.
	 */
	private Integer idSoiTpAportante;
	private String codigoTpAportante;
	private String nombreTpAportante;

	private Integer idSoiTpEmpresa;
	private String codigoTpEmpresa;
	private String nombreTpEmpresa;

	private Integer idSoiClaseAportante;
	private String codigoClaseAportante;
	private String nombreClaseAportante;

	private Integer idSoiFormaPresentacion;
	private String codigoFormaPresentacion;
	private String nombreFormaPresentacion;

	private Integer idSoiAdministradoraARP;
	private String nombreARP;
	private String codAdministradoraARP;

	private Integer idSoiAdministradoraCCF;
	private String nombreCCF;
	private String codAdministradoraCCF;

	/**
	 * Bounds tied to the contributor class; they are stored as given and copied by clone, and no
	 * method here compares one with the other.
	 */
	private Integer minimoCotizanteClaseAportante;
	private Integer maximoCotizanteClaseAportante;

	private String correoAportante;
	/**
	 * codigoOperador is printed by toString and copied by clone, while idSoiOperador is neither.
	 */
	private String codigoOperador;
	private Integer idSoiOperador;

	/**
	 * Two independent enum fields; clone copies tipoPersonaEntidadFinanciera but leaves
	 * tipoPersona null in the copy.
	 */
	private TipoPersonaEntidadFinancieraType tipoPersonaEntidadFinanciera;
	private TipoPersonaType tipoPersona;

	/**
	 * Neither pension payer field is printed by toString or copied by clone.
	 */
	private Integer idSoiTpPagadorPension;
	private String nombreTipoPagadoPension;

	private String nombreUsuarioAdministrador;
	private String apellidoUsuarioAdministrador;
	/**
	 * Derived field: setNombreCompletoUsuarioAdmin fills it from the two fields above, not from
	 * the value passed to it.
	 */
	private String nombreCompletoUsuarioAdmin;

	private String codDepartamentoAportante;
	private String codMunicipioAportante;
	private String direccionAportante;
	private String telefonoAportante;
	private String fax;
	private Integer aportanteMigrado;
	private Integer apteMigradoActDatos;
	/**
	 * Calendar is mutable, and the setter, the getter and clone all pass the same reference along,
	 * so changing that Calendar later also changes this object and every clone made from it.
	 */
	private Calendar fechaRegistroMercantil;
	private String correoUsuarioAdministrador;
	private Integer aporteCajaCompensacion;
	private Integer pagoElectronicoOtrosCanales;
	private Integer actualizoInformacion;
	private Calendar fechaActInformacion;
	private Integer cantidadMaximaErrores;
	private Integer permiteGeneracionCsv;

	public Calendar getFechaRegistroMercantil() {
		return fechaRegistroMercantil;
	}

	public void setFechaRegistroMercantil(Calendar fechaRegistroMercantil) {
		this.fechaRegistroMercantil = fechaRegistroMercantil;
	}

	public Integer getAportanteMigrado() {
		return aportanteMigrado;
	}

	public void setAportanteMigrado(Integer aportanteMigrado) {
		this.aportanteMigrado = aportanteMigrado;
	}

	public Integer getApteMigradoActDatos() {
		return apteMigradoActDatos;
	}

	public void setApteMigradoActDatos(Integer apteMigradoActDatos) {
		this.apteMigradoActDatos = apteMigradoActDatos;
	}

	public Integer getIdSoiOperador() {
		return idSoiOperador;
	}

	public void setIdSoiOperador(Integer idSoiOperador) {
		this.idSoiOperador = idSoiOperador;
	}
	
	public Integer getIdSoiTpPagadorPension() {
		return idSoiTpPagadorPension;
	}

	public void setIdSoiTpPagadorPension(Integer idSoiTpPagadorPension) {
		this.idSoiTpPagadorPension = idSoiTpPagadorPension;
	}

	public String getNombreTipoPagadoPension() {
		return nombreTipoPagadoPension;
	}

	public void setNombreTipoPagadoPension(String nombreTipoPagadoPension) {
		this.nombreTipoPagadoPension = nombreTipoPagadoPension;
	}

	public Integer getMinimoCotizanteClaseAportante() {
		return minimoCotizanteClaseAportante;
	}

	public void setMinimoCotizanteClaseAportante(
			Integer minimoCotizanteClaseAportante) {
		this.minimoCotizanteClaseAportante = minimoCotizanteClaseAportante;
	}

	public Integer getMaximoCotizanteClaseAportante() {
		return maximoCotizanteClaseAportante;
	}

	public void setMaximoCotizanteClaseAportante(
			Integer maximoCotizanteClaseAportante) {
		this.maximoCotizanteClaseAportante = maximoCotizanteClaseAportante;
	}

	public Integer getIdSoiTpAportante() {
		return idSoiTpAportante;
	}

	public void setIdSoiTpAportante(Integer idSoiTpAportante) {
		this.idSoiTpAportante = idSoiTpAportante;
	}

	public String getCodigoTpAportante() {
		return codigoTpAportante;
	}

	public void setCodigoTpAportante(String codigoTpAportante) {
		this.codigoTpAportante = codigoTpAportante;
	}

	public String getNombreTpAportante() {
		return nombreTpAportante;
	}

	public void setNombreTpAportante(String nombreTpAportante) {
		this.nombreTpAportante = nombreTpAportante;
	}

	public Integer getIdSoiTpEmpresa() {
		return idSoiTpEmpresa;
	}

	public void setIdSoiTpEmpresa(Integer idSoiTpEmpresa) {
		this.idSoiTpEmpresa = idSoiTpEmpresa;
	}

	public String getCodigoTpEmpresa() {
		return codigoTpEmpresa;
	}

	public void setCodigoTpEmpresa(String codigoTpEmpresa) {
		this.codigoTpEmpresa = codigoTpEmpresa;
	}

	public String getNombreTpEmpresa() {
		return nombreTpEmpresa;
	}

	public void setNombreTpEmpresa(String nombreTpEmpresa) {
		this.nombreTpEmpresa = nombreTpEmpresa;
	}

	public Integer getIdSoiClaseAportante() {
		return idSoiClaseAportante;
	}

	public void setIdSoiClaseAportante(Integer idSoiClaseAportante) {
		this.idSoiClaseAportante = idSoiClaseAportante;
	}

	public String getCodigoClaseAportante() {
		return codigoClaseAportante;
	}

	public void setCodigoClaseAportante(String codigoClaseAportante) {
		this.codigoClaseAportante = codigoClaseAportante;
	}

	public String getNombreClaseAportante() {
		return nombreClaseAportante;
	}

	public void setNombreClaseAportante(String nombreClaseAportante) {
		this.nombreClaseAportante = nombreClaseAportante;
	}

	public String getNombreFormaPresentacion() {
		return nombreFormaPresentacion;
	}

	public void setNombreFormaPresentacion(String nombreFormaPresentacion) {
		this.nombreFormaPresentacion = nombreFormaPresentacion;
	}

	public String getCodigoFormaPresentacion() {
		return codigoFormaPresentacion;
	}

	public void setCodigoFormaPresentacion(String codigoFormaPresentacion) {
		this.codigoFormaPresentacion = codigoFormaPresentacion;
	}

	public Integer getIdSoiFormaPresentacion() {
		return idSoiFormaPresentacion;
	}

	public void setIdSoiFormaPresentacion(Integer idSoiFormaPresentacion) {
		this.idSoiFormaPresentacion = idSoiFormaPresentacion;
	}

	public Integer getIdSoiAdministradoraARP() {
		return idSoiAdministradoraARP;
	}

	public void setIdSoiAdministradoraARP(Integer idSoiAdministradoraARP) {
		this.idSoiAdministradoraARP = idSoiAdministradoraARP;
	}

	public String getNombreARP() {
		return nombreARP;
	}

	public void setNombreARP(String nombreARP) {
		this.nombreARP = nombreARP;
	}

	public String getCodAdministradoraARP() {
		return codAdministradoraARP;
	}

	public void setCodAdministradoraARP(String codAdministradoraARP) {
		this.codAdministradoraARP = codAdministradoraARP;
	}

	public Integer getIdSoiAdministradoraCCF() {
		return idSoiAdministradoraCCF;
	}

	public void setIdSoiAdministradoraCCF(Integer idSoiAdministradoraCCF) {
		this.idSoiAdministradoraCCF = idSoiAdministradoraCCF;
	}

	public String getNombreCCF() {
		return nombreCCF;
	}

	public void setNombreCCF(String nombreCCF) {
		this.nombreCCF = nombreCCF;
	}

	public String getCodAdministradoraCCF() {
		return codAdministradoraCCF;
	}

	public void setCodAdministradoraCCF(String codAdministradoraCCF) {
		this.codAdministradoraCCF = codAdministradoraCCF;
	}

	public Long getIdSoiAportante() {
		return idSoiAportante;
	}

	public void setIdSoiAportante(Long idSoiAportante) {
		this.idSoiAportante = idSoiAportante;
	}

	public Integer getVigente() {
		return vigente;
	}

	public void setVigente(Integer vigente) {
		this.vigente = vigente;
	}

	public Integer getIdSoiTpIdentificacion() {
		return idSoiTpIdentificacion;
	}

	public void setIdSoiTpIdentificacion(Integer idSoiTpIdentificacion) {
		this.idSoiTpIdentificacion = idSoiTpIdentificacion;
	}

	public String getNumeroIdentificacion() {
		return numeroIdentificacion;
	}

	public void setNumeroIdentificacion(String numeroIdentificacion) {
		this.numeroIdentificacion = numeroIdentificacion;
	}

	public String getDigitoVerificacion() {
		return digitoVerificacion;
	}

	public void setDigitoVerificacion(String digitoVerificacion) {
		this.digitoVerificacion = digitoVerificacion;
	}

	public String getCodSoiTpIdentificacion() {
		return codSoiTpIdentificacion;
	}

	public void setCodSoiTpIdentificacion(String codSoiTpIdentificacion) {
		this.codSoiTpIdentificacion = codSoiTpIdentificacion;
	}

	public String getNombreTpIdentificacion() {
		return nombreTpIdentificacion;
	}

	public void setNombreTpIdentificacion(String nombreTpIdentificacion) {
		this.nombreTpIdentificacion = nombreTpIdentificacion;
	}

	/**
	 * Returns the value as normalized by setNombre, which can differ from the string originally
	 * passed in.
	 */
	public String getNombre() {
		return nombre;
	}

	/**
	 * Replaces every tab with a space, but only when the first tab sits after position 0:
	 * "Ana\tRuiz" is stored as "Ana Ruiz", while "\tAna" gives indexOf 0, fails the test and is
	 * stored unchanged with all its tabs; null is stored as null.
	 */
	public void setNombre(String nombre) {
		/*
		 * Valida datos con tab No quitar estas lineas
		 */
		if (nombre != null && nombre.indexOf("\t") > 0) {
			nombre = nombre.replace("\t", " ");
		}
		this.nombre = nombre;
	}

	public String getCodigoOperador() {
		return codigoOperador;
	}

	public void setCodigoOperador(String codigoOperador) {
		this.codigoOperador = codigoOperador;
	}

	public TipoPersonaEntidadFinancieraType getTipoPersonaEntidadFinanciera() {
		return tipoPersonaEntidadFinanciera;
	}

	public void setTipoPersonaEntidadFinanciera(
			TipoPersonaEntidadFinancieraType tipoPersonaEntidadFinanciera) {
		this.tipoPersonaEntidadFinanciera = tipoPersonaEntidadFinanciera;
	}

	/**
	 * Concatenates "[name=value]" pieces for the identification, aportante type, company type,
	 * class, presentation, ARP, CCF and operator fields only, so the name, e-mails, address, dates
	 * and most flags never appear in its output; a null field prints as the text null, as in
	 * "[vigente=null]".
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("[idSoiTpIdentificacion=" + idSoiTpIdentificacion + "]");
		sb.append("[numeroIdentificacion=" + numeroIdentificacion + "]");
		sb.append("[digitoVerificacion=" + digitoVerificacion + "]");
		sb.append("[idSoiAportante=" + idSoiAportante + "]");
		sb.append("[vigente=" + vigente + "]");

		sb.append("[idSoiTpAportante=" + idSoiTpAportante + "]");
		sb.append("[codigoTpAportante=" + codigoTpAportante + "]");
		sb.append("[nombreTpAportante=" + nombreTpAportante + "]");

		sb.append("[idSoiTpEmpresa=" + idSoiTpEmpresa + "]");
		sb.append("[codigoTpEmpresa=" + codigoTpEmpresa + "]");
		sb.append("[nombreTpEmpresa=" + nombreTpEmpresa + "]");

		sb.append("[idSoiClaseAportante=" + idSoiClaseAportante + "]");
		sb.append("[codigoClaseAportante=" + codigoClaseAportante + "]");
		sb.append("[nombreClaseAportante=" + nombreClaseAportante + "]");

		sb.append("[idSoiFormaPresentacion=" + idSoiFormaPresentacion + "]");
		sb.append("[codigoFormaPresentacion=" + codigoFormaPresentacion + "]");
		sb.append("[nombreFormaPresentacion=" + nombreFormaPresentacion + "]");

		sb.append("[idSoiAdministradoraARP=" + idSoiAdministradoraARP + "]");
		sb.append("[codAdministradoraARP=" + codAdministradoraARP + "]");
		sb.append("[nombreARP=" + nombreARP + "]");

		sb.append("[idSoiAdministradoraCCF=" + idSoiAdministradoraCCF + "]");
		sb.append("[codAdministradoraCCF=" + codAdministradoraCCF + "]");
		sb.append("[nombreCCF=" + nombreCCF + "]");
		sb.append("[codigoOperador=" + codigoOperador + "]");

		return sb.toString();
	}

	/**
	 * Builds the copy with new and the setters rather than super.clone(), so no line here throws
	 * CloneNotSupportedException. Only the fields set below reach the copy; correoAportante,
	 * idSoiOperador, tipoPersona, the pension payer pair, all administrator user fields,
	 * aporteCajaCompensacion, pagoElectronicoOtrosCanales, actualizoInformacion,
	 * fechaActInformacion, cantidadMaximaErrores and permiteGeneracionCsv stay null, so a caller
	 * that needs them must set them after cloning.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		InformacionAportantePlanillaDTO informacionAportantePlanillaDTO = new InformacionAportantePlanillaDTO();
		informacionAportantePlanillaDTO.setIdSoiAportante(this.getIdSoiAportante());
		informacionAportantePlanillaDTO.setVigente(this.getVigente());
		informacionAportantePlanillaDTO.setIdSoiTpIdentificacion(this.getIdSoiTpIdentificacion());
		informacionAportantePlanillaDTO.setNumeroIdentificacion(this.getNumeroIdentificacion());
		informacionAportantePlanillaDTO.setDigitoVerificacion(this.getDigitoVerificacion());
		// Goes through setNombre, so the tab rule runs again; a name already stored by setNombre
		// comes out the same.
		informacionAportantePlanillaDTO.setNombre(this.getNombre());
		informacionAportantePlanillaDTO.setCodSoiTpIdentificacion(this.getCodSoiTpIdentificacion());
		informacionAportantePlanillaDTO.setNombreTpIdentificacion(this.getNombreTpIdentificacion());

		informacionAportantePlanillaDTO.setIdSoiTpAportante(this.getIdSoiTpAportante());
		informacionAportantePlanillaDTO.setCodigoTpAportante(this.getCodigoTpAportante());
		informacionAportantePlanillaDTO.setNombreTpAportante(this.getNombreTpAportante());

		informacionAportantePlanillaDTO.setIdSoiTpEmpresa(this.getIdSoiTpEmpresa());
		informacionAportantePlanillaDTO.setCodigoTpEmpresa(this.getCodigoTpEmpresa());
		informacionAportantePlanillaDTO.setNombreTpEmpresa(this.getNombreTpEmpresa());

		informacionAportantePlanillaDTO.setIdSoiClaseAportante(this.getIdSoiClaseAportante());
		informacionAportantePlanillaDTO.setCodigoClaseAportante(this.getCodigoClaseAportante());
		informacionAportantePlanillaDTO.setNombreClaseAportante(this.getNombreClaseAportante());

		informacionAportantePlanillaDTO.setIdSoiFormaPresentacion(this.getIdSoiFormaPresentacion());
		informacionAportantePlanillaDTO.setCodigoFormaPresentacion(this.getCodigoFormaPresentacion());
		informacionAportantePlanillaDTO.setNombreFormaPresentacion(this.getNombreFormaPresentacion());

		informacionAportantePlanillaDTO.setIdSoiAdministradoraARP(this.getIdSoiAdministradoraARP());
		informacionAportantePlanillaDTO.setNombreARP(this.getNombreARP());
		informacionAportantePlanillaDTO.setCodAdministradoraARP(this.getCodAdministradoraARP());

		informacionAportantePlanillaDTO.setIdSoiAdministradoraCCF(this.getIdSoiAdministradoraCCF());
		informacionAportantePlanillaDTO.setNombreCCF(this.getNombreCCF());
		informacionAportantePlanillaDTO.setCodAdministradoraCCF(this.getCodAdministradoraCCF());

		informacionAportantePlanillaDTO.setMinimoCotizanteClaseAportante(this.getMinimoCotizanteClaseAportante());
		informacionAportantePlanillaDTO.setMaximoCotizanteClaseAportante(this.getMaximoCotizanteClaseAportante());
		informacionAportantePlanillaDTO.setCodigoOperador(this.getCodigoOperador());
		informacionAportantePlanillaDTO.setTipoPersonaEntidadFinanciera(this.getTipoPersonaEntidadFinanciera());
		informacionAportantePlanillaDTO.setApteMigradoActDatos(this.getApteMigradoActDatos());
		informacionAportantePlanillaDTO.setAportanteMigrado(this.getAportanteMigrado());
		// Copies the reference, so the original and the copy share one Calendar instance.
		informacionAportantePlanillaDTO.setFechaRegistroMercantil(this.getFechaRegistroMercantil());

		// The department and municipality codes are the only location fields copied;
		// direccionAportante, telefonoAportante and fax are left null.
		informacionAportantePlanillaDTO.setCodDepartamentoAportante(this.getCodDepartamentoAportante());
		informacionAportantePlanillaDTO.setCodMunicipioAportante(this.getCodMunicipioAportante());
		return informacionAportantePlanillaDTO;
	}

	/**
	 * This e-mail is neither printed by toString nor copied by clone, and the same holds for every
	 * field accessed from here to the end except the department and municipality codes.
	 */
	public String getCorreoAportante() {
		return correoAportante;
	}

	public void setCorreoAportante(String correoAportante) {
		this.correoAportante = correoAportante;
	}

	public String getNombreUsuarioAdministrador() {
		return nombreUsuarioAdministrador;
	}

	public void setNombreUsuarioAdministrador(String nombreUsuarioAdministrador) {
		this.nombreUsuarioAdministrador = nombreUsuarioAdministrador;
	}

	public String getApellidoUsuarioAdministrador() {
		return apellidoUsuarioAdministrador;
	}

	public void setApellidoUsuarioAdministrador(String apellidoUsuarioAdministrador) {
		this.apellidoUsuarioAdministrador = apellidoUsuarioAdministrador;
	}

	public String getNombreCompletoUsuarioAdmin() {
		return nombreCompletoUsuarioAdmin;
	}

	/**
	 * Ignores its argument and joins the stored first name and surname with one space, so
	 * setNombreUsuarioAdministrador and setApellidoUsuarioAdministrador must run first: "Ana" and
	 * "Ruiz" give "Ana Ruiz", and when neither is set, string concatenation gives "null null".
	 */
	public void setNombreCompletoUsuarioAdmin(String nombreCompletoUsuarioAdmin) {
		this.nombreCompletoUsuarioAdmin = nombreUsuarioAdministrador + " " + apellidoUsuarioAdministrador;
	}

	public String getCodDepartamentoAportante() {
		return codDepartamentoAportante;
	}

	public void setCodDepartamentoAportante(String codDepartamentoAportante) {
		this.codDepartamentoAportante = codDepartamentoAportante;
	}

	public String getCodMunicipioAportante() {
		return codMunicipioAportante;
	}

	public void setCodMunicipioAportante(String codMunicipioAportante) {
		this.codMunicipioAportante = codMunicipioAportante;
	}

	public String getDireccionAportante() {
		return direccionAportante;
	}

	public void setDireccionAportante(String direccionAportante) {
		this.direccionAportante = direccionAportante;
	}

	public String getTelefonoAportante() {
		return telefonoAportante;
	}

	public void setTelefonoAportante(String telefonoAportante) {
		this.telefonoAportante = telefonoAportante;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getCorreoUsuarioAdministrador() {
		return correoUsuarioAdministrador;
	}

	public void setCorreoUsuarioAdministrador(String correoUsuarioAdministrador) {
		this.correoUsuarioAdministrador = correoUsuarioAdministrador;
	}

	public Integer getAporteCajaCompensacion() {
		return aporteCajaCompensacion;
	}

	public void setAporteCajaCompensacion(Integer aporteCajaCompensacion) {
		this.aporteCajaCompensacion = aporteCajaCompensacion;
	}

	public Integer getActualizoInformacion() {
		return actualizoInformacion;
	}

	public void setActualizoInformacion(Integer actualizoInformacion) {
		this.actualizoInformacion = actualizoInformacion;
	}

	/**
	 * Returns the stored Calendar itself, so a caller that changes it changes this object as well.
	 */
	public Calendar getFechaActInformacion() {
		return fechaActInformacion;
	}

	public void setFechaActInformacion(Calendar fechaActInformacion) {
		this.fechaActInformacion = fechaActInformacion;
	}

	/**
	 * Held as a nullable Integer like the other limits and flags, so a caller that unboxes it to
	 * int must handle null on a new or cloned instance.
	 */
	public Integer getCantidadMaximaErrores() {
		return cantidadMaximaErrores;
	}

	public void setCantidadMaximaErrores(Integer cantidadMaximaErrores) {
		this.cantidadMaximaErrores = cantidadMaximaErrores;
	}

	public Integer getPermiteGeneracionCsv() {
		return permiteGeneracionCsv;
	}

	public void setPermiteGeneracionCsv(Integer permiteGeneracionCsv) {
		this.permiteGeneracionCsv = permiteGeneracionCsv;
	}

	public Integer getPagoElectronicoOtrosCanales() {
		return pagoElectronicoOtrosCanales;
	}

	public void setPagoElectronicoOtrosCanales(Integer pagoElectronicoOtrosCanales) {
		this.pagoElectronicoOtrosCanales = pagoElectronicoOtrosCanales;
	}

	public TipoPersonaType getTipoPersona() {
		return tipoPersona;
	}

	public void setTipoPersona(TipoPersonaType tipoPersona) {
		this.tipoPersona = tipoPersona;
	}

}
