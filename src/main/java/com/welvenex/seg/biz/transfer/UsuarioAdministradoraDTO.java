/*
 * Carries one administradora user between layers: the SEG_USUARIO identity and account, its
 * SOI_ADM_USUARIO link to the administradora, the role, the state with its name and date, contact
 * data and location. Every member is a plain field with a getter and a setter, with no checks and
 * no derived values. Every field therefore starts null and stays null until a caller sets it, so
 * code reading this DTO must treat null as not loaded.
 */
package com.welvenex.seg.biz.transfer;

import com.raltetix.common.jee.model.CommonDTO;

import java.util.Calendar;

/**
 * Permite transferir datos entre arquitecturas para los usuarios de una
 * administradora (SEG_USUARIO con su registro en SOI_ADM_USUARIO).
 */
public class UsuarioAdministradoraDTO extends CommonDTO {

    /**
     * Fixed at 1; if it changes, serialized copies written with the old value no longer
     * deserialize into this class.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The ids use different wrapper types: this one is Integer while idSoiAdminUsuario,
     * idAdministradora and idSegRol are Long, so copying ids needs an explicit conversion; for
     * instance a Long 42 from UsuariosXCuentaDTO.getId() must go through intValue() before
     * setIdSegUsuario.
     */
    private Integer idSegUsuario;
    private Long idSoiAdminUsuario;
    private Long idAdministradora;
    private String nombreAdministradora;
    /**
     * The user's identification as an Integer type id plus its number, separate from the String
     * pair tipoIdentificacionAdmin and numeroIdentificacionAdmin below; neither pair is filled
     * from the other.
     */
    private Integer idTpIdentificacion;
    private String nmrIdentificacion;
    private String nombre1;
    private String nombre2;
    private String apellido1;
    private String apellido2;
    /**
     * email and correo are two independent fields, and setting one leaves the other untouched.
     */
    private String email;
    private String cuenta;
    private Long idSegRol;
    private String nombreRol;
    /**
     * Per EstadoUsuarioType the state id is 0, 1 or 2, and nombreEstado is not derived from it. A
     * caller that sets estado to 1 must set nombreEstado itself, e.g. from
     * EstadoUsuarioType.getEstadoPorId(1).getNombreEstado(), which gives Activo; an unknown id
     * there gives null.
     */
    private Integer estado;
    private String nombreEstado;
    /**
     * The getter hands out the same mutable Calendar that was set, so a caller that changes it
     * changes this DTO too.
     */
    private Calendar fechaEstado;
    /**
     * vigente and infoCorreoCelular are Integers, not booleans, so each has a third, null state
     * that callers must handle before unboxing to int.
     */
    private Integer vigente;
    private String correo;
    private String telefono;
    private String extension;
    private String celular;
    private Integer infoCorreoCelular;
    /**
     * Location ids are held as Integers, and the DTO does not check that the municipio belongs to
     * the departamento.
     */
    private Integer idMunicipio;
    private Integer idSoiDepartamento;
    private String tipoIdentificacionAdmin;
    private String numeroIdentificacionAdmin;

    public Integer getIdSegUsuario() {
        return idSegUsuario;
    }

    public void setIdSegUsuario(Integer idSegUsuario) {
        this.idSegUsuario = idSegUsuario;
    }

    public Long getIdSoiAdminUsuario() {
        return idSoiAdminUsuario;
    }

    public void setIdSoiAdminUsuario(Long idSoiAdminUsuario) {
        this.idSoiAdminUsuario = idSoiAdminUsuario;
    }

    public Long getIdAdministradora() {
        return idAdministradora;
    }

    public void setIdAdministradora(Long idAdministradora) {
        this.idAdministradora = idAdministradora;
    }

    public String getNombreAdministradora() {
        return nombreAdministradora;
    }

    public void setNombreAdministradora(String nombreAdministradora) {
        this.nombreAdministradora = nombreAdministradora;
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

    public String getCuenta() {
        return cuenta;
    }

    public void setCuenta(String cuenta) {
        this.cuenta = cuenta;
    }

    public Long getIdSegRol() {
        return idSegRol;
    }

    public void setIdSegRol(Long idSegRol) {
        this.idSegRol = idSegRol;
    }

    public String getNombreRol() {
        return nombreRol;
    }

    public void setNombreRol(String nombreRol) {
        this.nombreRol = nombreRol;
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

    public Integer getInfoCorreoCelular() {
        return infoCorreoCelular;
    }

    public void setInfoCorreoCelular(Integer infoCorreoCelular) {
        this.infoCorreoCelular = infoCorreoCelular;
    }

    public Integer getIdMunicipio() {
        return idMunicipio;
    }

    public void setIdMunicipio(Integer idMunicipio) {
        this.idMunicipio = idMunicipio;
    }

    public Integer getIdSoiDepartamento() {
        return idSoiDepartamento;
    }

    public void setIdSoiDepartamento(Integer idSoiDepartamento) {
        this.idSoiDepartamento = idSoiDepartamento;
    }

    public String getTipoIdentificacionAdmin() {
        return tipoIdentificacionAdmin;
    }

    public void setTipoIdentificacionAdmin(String tipoIdentificacionAdmin) {
        this.tipoIdentificacionAdmin = tipoIdentificacionAdmin;
    }

    public String getNumeroIdentificacionAdmin() {
        return numeroIdentificacionAdmin;
    }

    public void setNumeroIdentificacionAdmin(String numeroIdentificacionAdmin) {
        this.numeroIdentificacionAdmin = numeroIdentificacionAdmin;
    }

}
