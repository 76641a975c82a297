/*
 * Holds one support user's data as flat fields that may each be null. Nothing is derived or
 * cross-checked between fields. Whether pairs such as idSegRol and nombreRol or estado and
 * nombreEstado agree depends entirely on whoever fills the object. Because Integer fields are
 * boxed, a value that was never set stays null rather than 0.
 */
package com.welvenex.apt.biz.transfer;

import com.raltetix.common.jee.model.CommonDTO;

import java.util.Calendar;

/**
 * Carrier for one support user of aportantes (SOI_SOPORTE_USUARIO joined to its base user, roles and
 * support entity); it is filled by the ROEs and read by the support-user Mngr methods, with no checks.
 */
public class UsuarioSoporteAportanteDTO extends CommonDTO
{
	/**
	 * Java serialization compares this fixed value, rather than a computed hash, when matching a
	 * stream to the class.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * idSegUsuario and idSoiSoporteUsuario are stored independently, and nothing here ties one to
	 * the other.
	 */
	private Integer idSegUsuario;
	private Integer idSoiSoporteUsuario;
	/**
	 * Identification is split into a type id and a number. The number is a String, so leading
	 * zeros survive.
	 */
	private Integer idTpIdentificacion;
	private String nmrIdentificacion;
	private String cuentaUsuario;
	/**
	 * The four name parts are kept separate, and no getter joins them. Callers that build a full
	 * name must handle any null part.
	 */
	private String nombre1;
	private String nombre2;
	private String apellido1;
	private String apellido2;
	/**
	 * email and correo are independent fields, so setting one leaves the other unchanged.
	 */
	private String email;
	private String correo;
	private String telefono;
	private String extension;
	private String celular;
	/**
	 * estado is a code and nombreEstado its text. Each is set on its own, as are fechaEstado and
	 * vigente.
	 */
	private Integer estado;
	private String nombreEstado;
	private Calendar fechaEstado;
	private Integer vigente;
	/**
	 * Two role pairs, each made of an id and its name, set separately.
	 */
	private Integer idSegRol;
	private String nombreRol;
	private Integer idSegRolPCSS;
	private String nombreRolPCSS;
	/**
	 * entidadSoporte holds only an id. The entity's name, identification number and identification
	 * type name are in the three String fields after it.
	 */
	private Integer entidadSoporte;
	private String nombreEntidadSoporte;
	private String nmrIdentificacionES;
	private String nombreTpIdentificacionEntSop;

	public Integer getIdSegUsuario() {
		return idSegUsuario;
	}

	public void setIdSegUsuario(Integer idSegUsuario) {
		this.idSegUsuario = idSegUsuario;
	}

	public Integer getIdSoiSoporteUsuario() {
		return idSoiSoporteUsuario;
	}

	public void setIdSoiSoporteUsuario(Integer idSoiSoporteUsuario) {
		this.idSoiSoporteUsuario = idSoiSoporteUsuario;
	}

	public Integer getIdTpIdentificacion() {
		return idTpIdentificacion;
	}

	public void setIdTpIdentificacion(Integer idTpIdentificacion) {
		this.idTpIdentificacion = idTpIdentificacion;
	}

	public String getNmrIdentificacion() {
		return nmrIdentificacion;
	}

	public void setNmrIdentificacion(String nmrIdentificacion) {
		this.nmrIdentificacion = nmrIdentificacion;
	}

	public String getCuentaUsuario() {
		return cuentaUsuario;
	}

	public void setCuentaUsuario(String cuentaUsuario) {
		this.cuentaUsuario = cuentaUsuario;
	}

	public String getNombre1() {
		return nombre1;
	}

	public void setNombre1(String nombre1) {
		this.nombre1 = nombre1;
	}

	public String getNombre2() {
		return nombre2;
	}

	public void setNombre2(String nombre2) {
		this.nombre2 = nombre2;
	}

	public String getApellido1() {
		return apellido1;
	}

	public void setApellido1(String apellido1) {
		this.apellido1 = apellido1;
	}

	public String getApellido2() {
		return apellido2;
	}

	public void setApellido2(String apellido2) {
		this.apellido2 = apellido2;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getCorreo() {
		return correo;
	}

	public void setCorreo(String correo) {
		this.correo = correo;
	}

	public String getTelefono() {
		return telefono;
	}

	public void setTelefono(String telefono) {
		this.telefono = telefono;
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public String getCelular() {
		return celular;
	}

	public void setCelular(String celular) {
		this.celular = celular;
	}

	public Integer getEstado() {
		return estado;
	}

	public void setEstado(Integer estado) {
		this.estado = estado;
	}

	public String getNombreEstado() {
		return nombreEstado;
	}

	public void setNombreEstado(String nombreEstado) {
		this.nombreEstado = nombreEstado;
	}

	/**
	 * Returns the stored Calendar itself, not a copy, so a caller that changes it also changes
	 * this DTO. setFechaEstado likewise keeps the caller's instance.
	 */
	public Calendar getFechaEstado() {
		return fechaEstado;
	}

	public void setFechaEstado(Calendar fechaEstado) {
		this.fechaEstado = fechaEstado;
	}

	public Integer getVigente() {
		return vigente;
	}

	public void setVigente(Integer vigente) {
		this.vigente = vigente;
	}

	public Integer getIdSegRol() {
		return idSegRol;
	}

	public void setIdSegRol(Integer idSegRol) {
		this.idSegRol = idSegRol;
	}

	public String getNombreRol() {
		return nombreRol;
	}

	public void setNombreRol(String nombreRol) {
		this.nombreRol = nombreRol;
	}

	public Integer getIdSegRolPCSS() {
		return idSegRolPCSS;
	}

	public void setIdSegRolPCSS(Integer idSegRolPCSS) {
		this.idSegRolPCSS = idSegRolPCSS;
	}

	public String getNombreRolPCSS() {
		return nombreRolPCSS;
	}

	public void setNombreRolPCSS(String nombreRolPCSS) {
		this.nombreRolPCSS = nombreRolPCSS;
	}

	public Integer getEntidadSoporte() {
		return entidadSoporte;
	}

	public void setEntidadSoporte(Integer entidadSoporte) {
		this.entidadSoporte = entidadSoporte;
	}

	public String getNombreEntidadSoporte() {
		return nombreEntidadSoporte;
	}

	public void setNombreEntidadSoporte(String nombreEntidadSoporte) {
		this.nombreEntidadSoporte = nombreEntidadSoporte;
	}

	public String getNmrIdentificacionES() {
		return nmrIdentificacionES;
	}

	public void setNmrIdentificacionES(String nmrIdentificacionES) {
		this.nmrIdentificacionES = nmrIdentificacionES;
	}

	public String getNombreTpIdentificacionEntSop() {
		return nombreTpIdentificacionEntSop;
	}

	public void setNombreTpIdentificacionEntSop(String nombreTpIdentificacionEntSop) {
		this.nombreTpIdentificacionEntSop = nombreTpIdentificacionEntSop;
	}
}
