/*
 * Carries one administradora marked as merged, plus a flattened copy of the main attributes of the
 * administradora that absorbed it, so both travel as one serializable object. Every member is a
 * plain field with a getter and setter. No method validates, converts or derives anything, so
 * whoever fills the object decides which fields are set and whether the two halves agree.
 */
package com.welvenex.cfg.biz.transfer;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Implements Serializable so instances can be passed between layers or stored. Every field type
 * used here (Integer, String, Calendar) is itself serializable, so the whole object serializes
 * without custom code.
 */
public class AdministradoraFusionadaDTO implements Serializable {

    /**
     * Fixed at 1L. Changing it makes previously serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Atributos de la tabla principal denominado administradoras
     */
    private Integer idSoiAdministradora;
    private String codAdministradora;
    private String nombre;
    private String nombreMostrar;
    private Integer idTpIdentificacion;
    private String numeroIdentificacion;
    private Integer idSoiSubsistema;
    /**
     * Calendar fields hold whatever reference the setter receives, so a caller that later mutates
     * its own Calendar also changes the date seen through this object.
     */
    private Calendar fechaInicioVigencia;
    /**
     * Integer flags are boxed and start as null. A caller that unboxes one to int without a null
     * check gets a NullPointerException when the setter was never called.
     */
    private Integer vigente;
    private Calendar fechaFinVigencia;
    private String causaFinVigencia;
    private String naturaleza;
    private Integer multipleArp;
    private Integer fsp;
    /**
     * The merge flag, the merge date and idNuevaAdministradora are independent fields. Nothing
     * here keeps them consistent, so a record can carry a fusion date alongside any flag value.
     */
    private Integer fusionada;
    private Calendar fechaFusion;
    // Id de la administradora a la que se fusionó
    private Integer idNuevaAdministradora;

    /**
     * Atributos complementarios para mostrar información adicional de la administradora a la que se fusionó
     */
    private String codAdministradoraNuevaAdministradora;
    /**
     * The fields of this second group are filled one by one, separately from
     * idNuevaAdministradora. The class does not check that they describe the administradora with
     * that id.
     */
    private String nombreNuevaAdministradora;
    private String nombreMostrarNuevaAdministradora;
    private Integer idTpIdentificacionNuevaAdministradora;
    private String numeroIdentificacionNuevaAdministradora;
    private Calendar fechaInicioVigenciaNuevaAdministradora;
    private String naturalezaNuevaAdministradora;
    private Integer multipleArpNuevaAdministradora;
    private Integer fspNuevaAdministradora;
    /**
     * Contact email of the absorbing administradora. The main group has no counterpart field, so
     * an email is only carried for the new administradora.
     */
    private String correoContactoNuevaAdministradora;

    /**
     * Getters return the stored value as is, including null, with no defaulting or copying.
     */
    public Integer getIdSoiAdministradora() {

        return idSoiAdministradora;
    }

    /**
     * Setters assign without validation, so null or any value is accepted and replaces the
     * previous one.
     */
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

    public Integer getIdSoiSubsistema() {

        return idSoiSubsistema;
    }

    public void setIdSoiSubsistema(Integer idSoiSubsistema) {

        this.idSoiSubsistema = idSoiSubsistema;
    }

    public Calendar getFechaInicioVigencia() {

        return fechaInicioVigencia;
    }

    /**
     * Stores the given Calendar reference, not a snapshot. Pass a fresh instance if the caller
     * will keep modifying its own.
     */
    public void setFechaInicioVigencia(Calendar fechaInicioVigencia) {

        this.fechaInicioVigencia = fechaInicioVigencia;
    }

    public Integer getVigente() {

        return vigente;
    }

    public void setVigente(Integer vigente) {

        this.vigente = vigente;
    }

    public Calendar getFechaFinVigencia() {

        return fechaFinVigencia;
    }

    public void setFechaFinVigencia(Calendar fechaFinVigencia) {

        this.fechaFinVigencia = fechaFinVigencia;
    }

    public String getCausaFinVigencia() {

        return causaFinVigencia;
    }

    public void setCausaFinVigencia(String causaFinVigencia) {

        this.causaFinVigencia = causaFinVigencia;
    }

    public String getNaturaleza() {

        return naturaleza;
    }

    public void setNaturaleza(String naturaleza) {

        this.naturaleza = naturaleza;
    }

    public Integer getMultipleArp() {

        return multipleArp;
    }

    public void setMultipleArp(Integer multipleArp) {

        this.multipleArp = multipleArp;
    }

    public Integer getFsp() {

        return fsp;
    }

    public void setFsp(Integer fsp) {

        this.fsp = fsp;
    }

    public Integer getFusionada() {

        return fusionada;
    }

    public void setFusionada(Integer fusionada) {

        this.fusionada = fusionada;
    }

    public Calendar getFechaFusion() {

        return fechaFusion;
    }

    public void setFechaFusion(Calendar fechaFusion) {

        this.fechaFusion = fechaFusion;
    }

    public Integer getIdNuevaAdministradora() {

        return idNuevaAdministradora;
    }

    /**
     * Only the id is stored. Setting it does not populate the NuevaAdministradora fields below,
     * which must each be set by their own setter.
     */
    public void setIdNuevaAdministradora(Integer idNuevaAdministradora) {

        this.idNuevaAdministradora = idNuevaAdministradora;
    }

    public String getCodAdministradoraNuevaAdministradora() {

        return codAdministradoraNuevaAdministradora;
    }

    public void setCodAdministradoraNuevaAdministradora(String codAdministradoraNuevaAdministradora) {

        this.codAdministradoraNuevaAdministradora = codAdministradoraNuevaAdministradora;
    }

    public String getNombreNuevaAdministradora() {

        return nombreNuevaAdministradora;
    }

    public void setNombreNuevaAdministradora(String nombreNuevaAdministradora) {

        this.nombreNuevaAdministradora = nombreNuevaAdministradora;
    }

    public String getNombreMostrarNuevaAdministradora() {

        return nombreMostrarNuevaAdministradora;
    }

    public void setNombreMostrarNuevaAdministradora(String nombreMostrarNuevaAdministradora) {

        this.nombreMostrarNuevaAdministradora = nombreMostrarNuevaAdministradora;
    }

    public Integer getIdTpIdentificacionNuevaAdministradora() {

        return idTpIdentificacionNuevaAdministradora;
    }

    public void setIdTpIdentificacionNuevaAdministradora(Integer idTpIdentificacionNuevaAdministradora) {

        this.idTpIdentificacionNuevaAdministradora = idTpIdentificacionNuevaAdministradora;
    }

    public String getNumeroIdentificacionNuevaAdministradora() {

        return numeroIdentificacionNuevaAdministradora;
    }

    public void setNumeroIdentificacionNuevaAdministradora(String numeroIdentificacionNuevaAdministradora) {

        this.numeroIdentificacionNuevaAdministradora = numeroIdentificacionNuevaAdministradora;
    }

    public Calendar getFechaInicioVigenciaNuevaAdministradora() {

        return fechaInicioVigenciaNuevaAdministradora;
    }

    public void setFechaInicioVigenciaNuevaAdministradora(Calendar fechaInicioVigenciaNuevaAdministradora) {

        this.fechaInicioVigenciaNuevaAdministradora = fechaInicioVigenciaNuevaAdministradora;
    }

    public String getNaturalezaNuevaAdministradora() {

        return naturalezaNuevaAdministradora;
    }

    public void setNaturalezaNuevaAdministradora(String naturalezaNuevaAdministradora) {

        this.naturalezaNuevaAdministradora = naturalezaNuevaAdministradora;
    }

    public Integer getMultipleArpNuevaAdministradora() {

        return multipleArpNuevaAdministradora;
    }

    public void setMultipleArpNuevaAdministradora(Integer multipleArpNuevaAdministradora) {

        this.multipleArpNuevaAdministradora = multipleArpNuevaAdministradora;
    }

    public Integer getFspNuevaAdministradora() {

        return fspNuevaAdministradora;
    }

    public void setFspNuevaAdministradora(Integer fspNuevaAdministradora) {

        this.fspNuevaAdministradora = fspNuevaAdministradora;
    }

    public String getCorreoContactoNuevaAdministradora() {

        return correoContactoNuevaAdministradora;
    }

    /**
     * The class defines no equals, hashCode or toString, so equals falls back to Object identity:
     * two instances with identical field values are not equal.
     */
    public void setCorreoContactoNuevaAdministradora(String correoContactoNuevaAdministradora) {

        this.correoContactoNuevaAdministradora = correoContactoNuevaAdministradora;
    }
}
