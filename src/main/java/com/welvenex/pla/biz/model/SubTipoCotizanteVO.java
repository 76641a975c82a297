/*
 * Holds twelve nullable fields: a code and names, Integer flags, validity dates and two BigDecimal
 * bounds. Access is through plain getters and setters with no checks between fields. clone() gives
 * the copy its own Calendar instances and shares every other reference. equals() and hashCode()
 * both use all twelve fields, so equal objects hash alike.
 */
package com.welvenex.pla.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Objects;

public final class SubTipoCotizanteVO implements Serializable {

    private static final long serialVersionUID = 1L;

    @Validador(nombre = "necesitaRegistroPrevio", longitud = 1, requerido = true)
    private Integer necesitaRegistroPrevio;

    /**
     * Both bounds are optional here, and nothing in this class checks that minSbCantSmmlv is at
     * most maxSbCantSmmlv; either may be null on its own.
     */
    @Validador(nombre = "maxSbCantSmmlv", longitud = 10, requerido = false)
    private BigDecimal maxSbCantSmmlv;

    @Validador(nombre = "minSbCantSmmlv", longitud = 10, requerido = false)
    private BigDecimal minSbCantSmmlv;

    @Validador(nombre = "extranjeria", longitud = 1, requerido = true)
    private Integer extranjeria;

    @Validador(nombre = "causaFinVigencia", longitud = 100, requerido = false)
    private String causaFinVigencia;

    @Validador(nombre = "fechaFinVigencia", longitud = 7, requerido = false)
    private Calendar fechaFinVigencia;

    @Validador(nombre = "fechaInicioVigencia", longitud = 7, requerido = true)
    private Calendar fechaInicioVigencia;

    @Validador(nombre = "vigente", longitud = 1, requerido = true)
    private Integer vigente;

    @Validador(nombre = "nombreMostrar", longitud = 50, requerido = false)
    private String nombreMostrar;

    @Validador(nombre = "nombre", longitud = 300, requerido = true)
    private String nombre;

    @Validador(nombre = "codigo", longitud = 5, requerido = true)
    private String codigo;

    /**
     * This Integer key has no Validador annotation, but it counts in equals and hashCode like
     * every other field.
     */
    private Integer idSoiSubtpCotizante;

    public Integer getNecesitaRegistroPrevio() {
        return necesitaRegistroPrevio;
    }

    public BigDecimal getMaxSbCantSmmlv() {
        return maxSbCantSmmlv;
    }

    public BigDecimal getMinSbCantSmmlv() {
        return minSbCantSmmlv;
    }

    public Integer getExtranjeria() {
        return extranjeria;
    }

    public String getCausaFinVigencia() {
        return causaFinVigencia;
    }

    public Calendar getFechaFinVigencia() {
        return fechaFinVigencia;
    }

    public Calendar getFechaInicioVigencia() {
        return fechaInicioVigencia;
    }

    public Integer getVigente() {
        return vigente;
    }

    public String getNombreMostrar() {
        return nombreMostrar;
    }

    public String getNombre() {
        return nombre;
    }

    public String getCodigo() {
        return codigo;
    }

    public Integer getIdSoiSubtpCotizante() {
        return idSoiSubtpCotizante;
    }

    public void setNecesitaRegistroPrevio(Integer necesitaRegistroPrevio) {
        this.necesitaRegistroPrevio = necesitaRegistroPrevio;
    }

    /**
     * The BigDecimal reference is stored as given; BigDecimal is immutable, so nothing the caller
     * does later can change the stored amount.
     */
    public void setMaxSbCantSmmlv(BigDecimal maxSbCantSmmlv) {
        this.maxSbCantSmmlv = maxSbCantSmmlv;
    }

    public void setMinSbCantSmmlv(BigDecimal minSbCantSmmlv) {
        this.minSbCantSmmlv = minSbCantSmmlv;
    }

    public void setExtranjeria(Integer extranjeria) {
        this.extranjeria = extranjeria;
    }

    public void setCausaFinVigencia(String causaFinVigencia) {
        this.causaFinVigencia = causaFinVigencia;
    }

    /**
     * The Calendar is stored without copying, so the caller keeps a live handle on this object's
     * date.
     */
    public void setFechaFinVigencia(Calendar fechaFinVigencia) {
        this.fechaFinVigencia = fechaFinVigencia;
    }

    public void setFechaInicioVigencia(Calendar fechaInicioVigencia) {
        this.fechaInicioVigencia = fechaInicioVigencia;
    }

    public void setVigente(Integer vigente) {
        this.vigente = vigente;
    }

    public void setNombreMostrar(String nombreMostrar) {
        this.nombreMostrar = nombreMostrar;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public void setIdSoiSubtpCotizante(Integer idSoiSubtpCotizante) {
        this.idSoiSubtpCotizante = idSoiSubtpCotizante;
    }

    @Override
    public String toString() {
        // Writes "[name=value]" pairs in declaration order with no separator; BigDecimal prints
        // through its toString(), so 1.00 appears as "1.00" with its scale kept.
        StringBuilder sb = new StringBuilder();
        sb.append("[necesitaRegistroPrevio=" + necesitaRegistroPrevio + "]");
        sb.append("[maxSbCantSmmlv=" + maxSbCantSmmlv + "]");
        sb.append("[minSbCantSmmlv=" + minSbCantSmmlv + "]");
        sb.append("[extranjeria=" + extranjeria + "]");
        sb.append("[causaFinVigencia=" + causaFinVigencia + "]");
        sb.append("[fechaFinVigencia=" + fechaFinVigencia + "]");
        sb.append("[fechaInicioVigencia=" + fechaInicioVigencia + "]");
        sb.append("[vigente=" + vigente + "]");
        sb.append("[nombreMostrar=" + nombreMostrar + "]");
        sb.append("[nombre=" + nombre + "]");
        sb.append("[codigo=" + codigo + "]");
        sb.append("[idSoiSubtpCotizante=" + idSoiSubtpCotizante + "]");
        return sb.toString();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // The copy is built with new rather than super.clone(), so no Cloneable marker is needed
        // and the declared exception is never thrown here.
        SubTipoCotizanteVO object = new SubTipoCotizanteVO();
        object.necesitaRegistroPrevio = necesitaRegistroPrevio;
        // BigDecimal is immutable, so the non-null branch shares the reference. Either branch
        // leaves the copy holding exactly what the source holds.
        if (maxSbCantSmmlv != null) {
            object.maxSbCantSmmlv = maxSbCantSmmlv;
        }
        else {
            object.maxSbCantSmmlv = null;
        }
        if (minSbCantSmmlv != null) {
            object.minSbCantSmmlv = minSbCantSmmlv;
        }
        else {
            object.minSbCantSmmlv = null;
        }
        object.extranjeria = extranjeria;
        object.causaFinVigencia = causaFinVigencia;
        // Calendars are mutable and are cloned when present, so moving a date on the copy leaves
        // the original's date unchanged.
        if (fechaFinVigencia != null) {
            object.fechaFinVigencia = (Calendar) fechaFinVigencia.clone();
        }
        else {
            object.fechaFinVigencia = null;
        }
        if (fechaInicioVigencia != null) {
            object.fechaInicioVigencia = (Calendar) fechaInicioVigencia.clone();
        }
        else {
            object.fechaInicioVigencia = null;
        }
        object.vigente = vigente;
        object.nombreMostrar = nombreMostrar;
        object.nombre = nombre;
        object.codigo = codigo;
        object.idSoiSubtpCotizante = idSoiSubtpCotizante;
        return object;
    }

    /**
     * Returns false for null or any other type. Any field may be null; two null values count as
     * equal.
     */
    @Override
    public boolean equals(Object obj) {
        // The class is final, so instanceof admits only this exact class, and null is rejected
        // because instanceof is false for null.
        if (!(obj instanceof SubTipoCotizanteVO)) {
            return false;
        }
        SubTipoCotizanteVO object = (SubTipoCotizanteVO) obj;
        // BigDecimal.equals compares scale as well as value: one object with minSbCantSmmlv 1.0
        // and another with 1.00 are unequal, even though compareTo reports the amounts equal.
        if (Objects.equals(object.necesitaRegistroPrevio, this.necesitaRegistroPrevio)
            && Objects.equals(object.maxSbCantSmmlv, this.maxSbCantSmmlv) && Objects.equals(object.minSbCantSmmlv, this.minSbCantSmmlv) && Objects.equals(object.extranjeria, this.extranjeria) && Objects.equals(object.causaFinVigencia, this.causaFinVigencia)
            && Objects.equals(object.fechaFinVigencia, this.fechaFinVigencia) && Objects.equals(object.fechaInicioVigencia, this.fechaInicioVigencia) && Objects.equals(object.vigente, this.vigente) && Objects.equals(object.nombreMostrar, this.nombreMostrar)
            && Objects.equals(object.nombre, this.nombre) && Objects.equals(object.codigo, this.codigo)
            && Objects.equals(object.idSoiSubtpCotizante, this.idSoiSubtpCotizante)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same twelve fields as equals. BigDecimal.hashCode also depends on scale, so 1.0
        // and 1.00 normally hash differently, matching equals.
        return Objects.hash(necesitaRegistroPrevio, maxSbCantSmmlv, minSbCantSmmlv, extranjeria, causaFinVigencia,
            fechaFinVigencia, fechaInicioVigencia, vigente, nombreMostrar, nombre, codigo, idSoiSubtpCotizante);
    }
}
