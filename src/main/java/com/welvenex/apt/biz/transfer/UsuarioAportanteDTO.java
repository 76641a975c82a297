package com.welvenex.apt.biz.transfer;

import com.raltetix.common.jee.model.CommonDTO;

import java.util.Calendar;
import java.util.Collection;

/**
 * Plain mutable carrier of one user's link to an aportante, with role, state, contact and location
 * data; it holds no logic and checks nothing, so every getter returns exactly what was last set,
 * or null for the Integer, String, Calendar and Collection fields.
 */
public class UsuarioAportanteDTO extends CommonDTO{

	private Integer formaPresentacion;
	private String nombreTpIdentificacion;

	/**
	 * Primitive boolean, so it starts false and can never be null, unlike the boxed Integer ids
	 * beside it.
	 */
	private boolean seleccionado;
	private Integer idUsuario;
	private Integer idAportante;
	private String nombreAportante;
	private String numeroIdentificacion;
	private String emailAportante;
	private String telefonoAportante;
	private Integer idRol;
	private String nombreRol;
	/**
	 * The Calendar is kept and returned as the same instance, so a caller that changes it changes
	 * this DTO's value too.
	 */
	private Calendar fechaEstado;
	private Integer idEstadoUsuario;
	private String nombreEstado;
	private String numerocelularAportante;
	private String extensionTelefono;
	private String nombreMunicipio;
	private Integer idMunicipio;
	private Integer idUsuarioAportante;
	private Integer idDepartamento;
	private String nombreDepartamento;
	/**
	 * Stored by reference as given; it stays null until set, and changes made through the getter's
	 * result show up here.
	 */
	private Collection<AportanteFilialDTO> aportanteFilial;
	/**
	 * Boxed Integer, so a row with no value reads as null rather than 0; callers that unbox it
	 * must check for null first.
	 */
	private Integer infoCorreoCelular;
	private String nombresUsuario;
	private String apellidosUsuario;
	/**
	 * The Pcss role pair is kept apart from idRol and nombreRol; nothing here keeps the two pairs
	 * in step.
	 */
	private String nombreRolPcss;
	private Integer idRolPcss;

	public String getNombresUsuario() {
		return nombresUsuario;
	}

	public void setNombresUsuario(String nombresUsuario) {
		this.nombresUsuario = nombresUsuario;
	}

	public String getApellidosUsuario() {
		return apellidosUsuario;
	}

	public void setApellidosUsuario(String apellidosUsuario) {
		this.apellidosUsuario = apellidosUsuario;
	}

	/**
	 * @return the nombreAportante
	 */
	public String getNombreAportante() {
		return nombreAportante;
	}

	/**
	 * @param nombreAportante the nombreAportante to set
	 */
	public void setNombreAportante(String nombreAportante) {
		this.nombreAportante = nombreAportante;
	}

	/**
	 * @return the numeroIdentificacion
	 */
	public String getNumeroIdentificacion() {
		return numeroIdentificacion;
	}

	/**
	 * @param numeroIdentificacion the numeroIdentificacion to set
	 */
	public void setNumeroIdentificacion(String numeroIdentificacion) {
		this.numeroIdentificacion = numeroIdentificacion;
	}

	/**
	 * @return the emailAportante
	 */
	public String getEmailAportante() {
		return emailAportante;
	}

	/**
	 * @param emailAportante the emailAportante to set
	 */
	public void setEmailAportante(String emailAportante) {
		this.emailAportante = emailAportante;
	}

	/**
	 * @return the telefonoAportante
	 */
	public String getTelefonoAportante() {
		return telefonoAportante;
	}

	/**
	 * @param telefonoAportante the telefonoAportante to set
	 */
	public void setTelefonoAportante(String telefonoAportante) {
		this.telefonoAportante = telefonoAportante;
	}

	/**
	 * @return the idRol
	 */
	public Integer getIdRol() {
		return idRol;
	}

	/**
	 * @param idRol the idRol to set
	 */
	public void setIdRol(Integer idRol) {
		this.idRol = idRol;
	}

	/**
	 * @return the nombreRol
	 */
	public String getNombreRol() {
		return nombreRol;
	}

	/**
	 * @param nombreRol the nombreRol to set
	 */
	public void setNombreRol(String nombreRol) {
		this.nombreRol = nombreRol;
	}

	/**
	 * @return the fechaEstado
	 */
	public Calendar getFechaEstado() {
		return fechaEstado;
	}

	/**
	 * @param fechaEstado the fechaEstado to set
	 */
	public void setFechaEstado(Calendar fechaEstado) {
		this.fechaEstado = fechaEstado;
	}

	/**
	 * @return the idEstadoUsuario
	 */
	public Integer getIdEstadoUsuario() {
		return idEstadoUsuario;
	}

	/**
	 * @param idEstadoUsuario the idEstadoUsuario to set
	 */
	public void setIdEstadoUsuario(Integer idEstadoUsuario) {
		this.idEstadoUsuario = idEstadoUsuario;
	}

	/**
	 * @return the nombreEstado
	 */
	public String getNombreEstado() {
		return nombreEstado;
	}

	/**
	 * @param nombreEstado the nombreEstado to set
	 */
	public void setNombreEstado(String nombreEstado) {
		this.nombreEstado = nombreEstado;
	}

	/**
	 * @return the numerocelularAportante
	 */
	public String getNumerocelularAportante() {
		return numerocelularAportante;
	}

	/**
	 * @param numerocelularAportante the numerocelularAportante to set
	 */
	public void setNumerocelularAportante(String numerocelularAportante) {
		this.numerocelularAportante = numerocelularAportante;
	}

	/**
	 * @return the extensionTelefono
	 */
	public String getExtensionTelefono() {
		return extensionTelefono;
	}

	/**
	 * @param extensionTelefono the extensionTelefono to set
	 */
	public void setExtensionTelefono(String extensionTelefono) {
		this.extensionTelefono = extensionTelefono;
	}

	/**
	 * @return the nombreMunicipio
	 */
	public String getNombreMunicipio() {
		return nombreMunicipio;
	}

	/**
	 * @param nombreMunicipio the nombreMunicipio to set
	 */
	public void setNombreMunicipio(String nombreMunicipio) {
		this.nombreMunicipio = nombreMunicipio;
	}

	/**
	 * @return the idMunicipio
	 */
	public Integer getIdMunicipio() {
		return idMunicipio;
	}

	/**
	 * @param idMunicipio the idMunicipio to set
	 */
	public void setIdMunicipio(Integer idMunicipio) {
		this.idMunicipio = idMunicipio;
	}

	/**
	 * @return the idUsuario
	 */
	public Integer getIdUsuario() {
		return idUsuario;
	}

	/**
	 * @param idUsuario the idUsuario to set
	 */
	public void setIdUsuario(Integer idUsuario) {
		this.idUsuario = idUsuario;
	}

	/**
	 * Brace style differs from the rest of the class, but the accessor pair behaves like the
	 * others.
	 */
	public Integer getIdUsuarioAportante()
	{
		return idUsuarioAportante;
	}

	public void setIdUsuarioAportante(Integer idUsuarioAportante)
	{
		this.idUsuarioAportante = idUsuarioAportante;
	}

	public boolean isSeleccionado() {
		return seleccionado;
	}

	public void setSeleccionado(boolean seleccionado) {
		this.seleccionado = seleccionado;
	}

	public Integer getIdDepartamento() {
		return idDepartamento;
	}

	public void setIdDepartamento(Integer idDepartamento) {
		this.idDepartamento = idDepartamento;
	}

	public String getNombreDepartamento() {
		return nombreDepartamento;
	}

	public void setNombreDepartamento(String nombreDepartamento) {
		this.nombreDepartamento = nombreDepartamento;
	}

	public Integer getIdAportante() {
		return idAportante;
	}

	public void setIdAportante(Integer idAportante) {
		this.idAportante = idAportante;
	}

	public Collection<AportanteFilialDTO> getAportanteFilial() {
		return aportanteFilial;
	}

	public void setAportanteFilial(
			Collection<AportanteFilialDTO> aportanteFilial) {
		this.aportanteFilial = aportanteFilial;
	}

	/**
	 * @return the formaPresentacion
	 */
	public Integer getFormaPresentacion() {
		return formaPresentacion;
	}

	/**
	 * @param formaPresentacion the formaPresentacion to set
	 */
	public void setFormaPresentacion(Integer formaPresentacion) {
		this.formaPresentacion = formaPresentacion;
	}

	public Integer getInfoCorreoCelular() {
		return infoCorreoCelular;
	}

	public void setInfoCorreoCelular(Integer infoCorreoCelular) {
		this.infoCorreoCelular = infoCorreoCelular;
	}

	public String getNombreTpIdentificacion() {
		return nombreTpIdentificacion;
	}

	public void setNombreTpIdentificacion(String nombreTpIdentificacion) {
		this.nombreTpIdentificacion = nombreTpIdentificacion;
	}

	public String getNombreRolPcss() {
		return nombreRolPcss;
	}

	public void setNombreRolPcss(String nombreRolPcss) {
		this.nombreRolPcss = nombreRolPcss;
	}

	public Integer getIdRolPcss() {
		return idRolPcss;
	}

	public void setIdRolPcss(Integer idRolPcss) {
		this.idRolPcss = idRolPcss;
	}

}
