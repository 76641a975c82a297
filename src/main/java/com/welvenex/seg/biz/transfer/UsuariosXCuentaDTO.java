/*
 * Holds one user of an account as read from SEG_USUARIO, together with the name and code of its
 * identification type, the stored credential fields and the date of the last password change. The
 * class has no logic: values go in through setters, and only id also has a getter here.
 */
package com.welvenex.seg.biz.transfer;

import com.raltetix.common.jee.model.CommonDTO;

import java.util.Calendar;

/**
 * Datos del usuario vigente de una cuenta (SEG_USUARIO con su tipo de identificacion).
 */
public class UsuariosXCuentaDTO extends CommonDTO {

    /**
     * Fixed at 1; serialized copies written with another value no longer deserialize into this
     * class.
     */
    private static final long serialVersionUID = 1L;
    /**
     * id is a Long, while the identification type id below is an Integer and idTipoUsuario is a
     * Long again, so callers mapping from other DTOs must match these types.
     */
    private Long id;
    private String primerNombre;
    private String segundoNombre;
    private String primerApellido;
    private String segundoApellido;
    private String email;
    private Integer idTipoIdentificacion;
    private String nroIdentificacion;
    /**
     * Takes the ids of EstadoUsuarioType: 0 inactive, 1 active and 2 blocked; nothing here rejects
     * other values.
     */
    private Integer estado;
    private String cuenta;
    private String contrasena;
    private String contrasenaAnterior;
    private String sal;
    private Calendar fechaUltimoCambioContrasena;
    private Long idTipoUsuario;
    /**
     * The name and code of the identification type are kept alongside idTipoIdentificacion and are
     * not derived from it, so all three must be set together to stay consistent.
     */
    private String nombreTipoIdentificacion;
    private String codigoTipoIdentificacion;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPrimerNombre(String primerNombre) {
        this.primerNombre = primerNombre;
    }

    public void setSegundoNombre(String segundoNombre) {
        this.segundoNombre = segundoNombre;
    }

    public void setPrimerApellido(String primerApellido) {
        this.primerApellido = primerApellido;
    }

    public void setSegundoApellido(String segundoApellido) {
        this.segundoApellido = segundoApellido;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIdTipoIdentificacion(Integer idTipoIdentificacion) {
        this.idTipoIdentificacion = idTipoIdentificacion;
    }

    public void setNroIdentificacion(String nroIdentificacion) {
        this.nroIdentificacion = nroIdentificacion;
    }

    public void setEstado(Integer estado) {
        this.estado = estado;
    }

    public void setCuenta(String cuenta) {
        this.cuenta = cuenta;
    }

    public void setContrasena(String contrasena) {
        this.contrasena = contrasena;
    }

    public void setContrasenaAnterior(String contrasenaAnterior) {
        this.contrasenaAnterior = contrasenaAnterior;
    }

    public void setSal(String sal) {
        this.sal = sal;
    }

    public void setFechaUltimoCambioContrasena(Calendar fechaUltimoCambioContrasena) {
        this.fechaUltimoCambioContrasena = fechaUltimoCambioContrasena;
    }

    public void setIdTipoUsuario(Long idTipoUsuario) {
        this.idTipoUsuario = idTipoUsuario;
    }

    public void setNombreTipoIdentificacion(String nombreTipoIdentificacion) {
        this.nombreTipoIdentificacion = nombreTipoIdentificacion;
    }

    public void setCodigoTipoIdentificacion(String codigoTipoIdentificacion) {
        this.codigoTipoIdentificacion = codigoTipoIdentificacion;
    }

}
