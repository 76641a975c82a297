/*
 * Flattens one administradora and one subsistema into a single data object, carrying the identity
 * fields of each plus a separate validity flag for each side. It extends CommonDTO and adds only
 * fields with plain getters and setters, so nothing is computed or checked here.
 */
package com.welvenex.cfg.biz.transfer;

import com.raltetix.common.jee.model.CommonDTO;

public class AdministradoraSubsistemaDTO extends CommonDTO {

    private static final long serialVersionUID = 1L;
    private Integer idSoiAdministradora;
    private String codAdministradora;
    private String nombre;
    private String nombreMostrar;
    private Integer idTpIdentificacion;
    private String numeroIdentificacion;
    /**
     * There are two distinct validity flags: vigenteAdministradora for the administradora and
     * vigenteSubsistema for the subsistema. One says nothing about the other, and both are boxed
     * and may be null.
     */
    private Integer vigenteAdministradora;
    private Integer idSoiSubsistema;
    /**
     * The subsistema fields sit beside idSoiSubsistema, but nothing ties the code or the names to
     * that id, so whoever fills the object must keep them matching.
     */
    private String codigoSubsistema;
    private String nombreSubsistema;
    private String nombreMostrarSubsistema;
    private Integer vigenteSubsistema;

    /**
     * Accessors store and return values unchanged, and null is accepted everywhere.
     */
    public Integer getIdSoiAdministradora() {
        return idSoiAdministradora;
    }

    public void setIdSoiAdministradora(Integer idSoiAdministradora) {
        this.idSoiAdministradora = idSoiAdministradora;
    }

    public String getCodAdministradora() {
        return codAdministradora;
    }

    public void setCodAdministradora(String codAdministradora) {
        this.codAdministradora = codAdministradora;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getNombreMostrar() {
        return nombreMostrar;
    }

    public void setNombreMostrar(String nombreMostrar) {
        this.nombreMostrar = nombreMostrar;
    }

    public Integer getIdTpIdentificacion() {
        return idTpIdentificacion;
    }

    public void setIdTpIdentificacion(Integer idTpIdentificacion) {
        this.idTpIdentificacion = idTpIdentificacion;
    }

    public String getNumeroIdentificacion() {
        return numeroIdentificacion;
    }

    public void setNumeroIdentificacion(String numeroIdentificacion) {
        this.numeroIdentificacion = numeroIdentificacion;
    }

    public Integer getVigenteAdministradora() {
        return vigenteAdministradora;
    }

    public void setVigenteAdministradora(Integer vigenteAdministradora) {
        this.vigenteAdministradora = vigenteAdministradora;
    }

    public Integer getIdSoiSubsistema() {
        return idSoiSubsistema;
    }

    public void setIdSoiSubsistema(Integer idSoiSubsistema) {
        this.idSoiSubsistema = idSoiSubsistema;
    }

    public String getCodigoSubsistema() {
        return codigoSubsistema;
    }

    /**
     * The parameter is named codigo but it sets codigoSubsistema. The administradora's code lives
     * in codAdministradora, a separate field.
     */
    public void setCodigoSubsistema(String codigo) {
        this.codigoSubsistema = codigo;
    }

    public String getNombreSubsistema() {
        return nombreSubsistema;
    }

    public void setNombreSubsistema(String nombreSubsistema) {
        this.nombreSubsistema = nombreSubsistema;
    }

    public String getNombreMostrarSubsistema() {
        return nombreMostrarSubsistema;
    }

    public void setNombreMostrarSubsistema(String nombreMostrarSubsistema) {
        this.nombreMostrarSubsistema = nombreMostrarSubsistema;
    }

    public Integer getVigenteSubsistema() {
        return vigenteSubsistema;
    }

    public void setVigenteSubsistema(Integer vigenteSubsistema) {
        this.vigenteSubsistema = vigenteSubsistema;
    }
}
