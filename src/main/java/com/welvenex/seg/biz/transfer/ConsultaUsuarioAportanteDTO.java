/*
 * Carries, in one serializable object, a user's names, identification, password values, email,
 * state, account name and role ids, together with a second identification and name group for the
 * aportante. Every field is a boxed type or a String initialised to null, so any value never set
 * reads back as null. The accessors only store and return, with no validation.
 */
package com.welvenex.seg.biz.transfer;

import java.io.Serializable;

public class ConsultaUsuarioAportanteDTO implements Serializable, Cloneable {
	/**
	 * Also exposed through the static getSerialVersionUID, so it can be read without an instance.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The explicit null initialisers match the Java defaults; null in any field here means the
	 * value was not supplied.
	 */
	private Integer idSoiAportante = null;
	/**
	 * idSoiTpIdentificacion with numeroIdentificacion, idTpIdentificacion with nmrIdentificacion,
	 * and the two Aportante fields form three independent type-and-number pairs; nothing here
	 * keeps them in step, so setting one pair leaves the others unchanged.
	 */
	private Integer idSoiTpIdentificacion = null;
	private String numeroIdentificacion = null;
	private Integer vigente = null;
	private Integer idSegUsuario = null;
	private String nombre1 = null;
	private String nombre2 = null;
	private String apellido1 = null;
	private String apellido2 = null;
	private Integer idTpIdentificacion = null;
	private String nmrIdentificacion = null;
	/**
	 * contrasena and contrasenaAnt are plain Strings stored exactly as given; nothing in this
	 * class transforms them.
	 */
	private String contrasena = null;
	private String contrasenaAnt = null;
	/**
	 * email and correo are separate fields with no link between them; each must be set and read on
	 * its own.
	 */
	private String email = null;
	private Integer estado = null;
	private String correo = null;
	private String cuentaUsuario = null;
    /**
     * The role ids are Long while the user and aportante ids above are Integer, so callers must
     * convert when moving ids between them.
     */
    private Long idSegRol = null;
    private Long idSegRolPCSS = null;
    private Integer idSoiTpIdentificacionAportante = null;
    private String numeroIdentificacionAportante = null;
    private String nombreAportante = null;
    

	
    public Integer getIdSoiAportante() {
		return idSoiAportante;
	}


	public void setIdSoiAportante(Integer idSoiAportante) {
		this.idSoiAportante = idSoiAportante;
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


	public Integer getVigente() {
		return vigente;
	}


	public void setVigente(Integer vigente) {
		this.vigente = vigente;
	}


	public Integer getIdSegUsuario() {
		return idSegUsuario;
	}


	public void setIdSegUsuario(Integer idSegUsuario) {
		this.idSegUsuario = idSegUsuario;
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


	public String getContrasena() {
		return contrasena;
	}


	public void setContrasena(String contrasena) {
		this.contrasena = contrasena;
	}


	public String getContrasenaAnt() {
		return contrasenaAnt;
	}


	public void setContrasenaAnt(String contrasenaAnt) {
		this.contrasenaAnt = contrasenaAnt;
	}


	public String getEmail() {
		return email;
	}


	public void setEmail(String email) {
		this.email = email;
	}


	public Integer getEstado() {
		return estado;
	}


	public void setEstado(Integer estado) {
		// estado is an Integer, so an unset state reads as null, which is distinct from 0.
		this.estado = estado;
	}


	public String getCorreo() {
		return correo;
	}


	public void setCorreo(String correo) {
		this.correo = correo;
	}


	/**
	 * @return serialversionuid long
	 */
	public static long getSerialVersionUID() {
		// Static, so callers read the constant 1L without needing an instance.
		return serialVersionUID;
	}


	/**
	 * @return cuentaUsuario String
	 */
	public String getCuentaUsuario() {
		return cuentaUsuario;
	}


	/**
	 * @param cuentaUsuario the cuentaUsuario to set
	 */
	public void setCuentaUsuario(String cuentaUsuario) {
		this.cuentaUsuario = cuentaUsuario;
	}


	/**
	 * @return idSegRol Long
	 */
	public Long getIdSegRol() {
		return idSegRol;
	}


	/**
	 * @param idSegRol the idSegRol to set
	 */
	public void setIdSegRol(Long idSegRol) {
		this.idSegRol = idSegRol;
	}


	/**
	 * @return idSoiTpIdentificacionAportante Integer
	 */
	public Integer getIdSoiTpIdentificacionAportante() {
		return idSoiTpIdentificacionAportante;
	}


	/**
	 * @param idSoiTpIdentificacionAportante the idSoiTpIdentificacionAportante to set
	 */
	public void setIdSoiTpIdentificacionAportante(Integer idSoiTpIdentificacionAportante) {
		this.idSoiTpIdentificacionAportante = idSoiTpIdentificacionAportante;
	}


	/**
	 * @return numeroIdentificacionAportante String
	 */
	public String getNumeroIdentificacionAportante() {
		return numeroIdentificacionAportante;
	}


	/**
	 * @param numeroIdentificacionAportante the numeroIdentificacionAportante to set
	 */
	public void setNumeroIdentificacionAportante(String numeroIdentificacionAportante) {
		this.numeroIdentificacionAportante = numeroIdentificacionAportante;
	}


	/**
	 * @return nombreAportante String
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
	 * @return idSegRolPCSS Long
	 */
	public Long getIdSegRolPCSS() {
		return idSegRolPCSS;
	}


	/**
	 * @param idSegRolPCSS the idSegRolPCSS to set
	 */
	public void setIdSegRolPCSS(Long idSegRolPCSS) {
		// idSegRolPCSS is separate from idSegRol; setting one does not change the other.
		this.idSegRolPCSS = idSegRolPCSS;
	}

	

}
