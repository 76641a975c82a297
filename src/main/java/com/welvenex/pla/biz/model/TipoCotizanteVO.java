/*
 * Holds twelve nullable fields: a code and names, Integer flags, validity dates, two BigDecimal
 * bounds and obligarSbMayorCero. Access is through plain getters and setters. clone() copies all
 * twelve fields, giving the copy its own Calendar instances and sharing immutable values. equals()
 * casts its argument and compares fields null-safely with Objects.equals.
 */
package com.welvenex.pla.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Objects;

public final class TipoCotizanteVO implements Serializable {

    private static final long serialVersionUID = 1L;

    @Validador(nombre = "necesitaRegistroPrevio", longitud = 1, requerido = true)
    private Integer necesitaRegistroPrevio;

    @Validador(nombre = "maxSbCantSmmlv", longitud = 10, requerido = false)
    private BigDecimal maxSbCantSmmlv;

    /**
     * Unlike the maximum, the minimum is marked required. This class never compares the two
     * bounds, and the maximum may still be null.
     */
    @Validador(nombre = "minSbCantSmmlv", longitud = 10, requerido = true)
    private BigDecimal minSbCantSmmlv;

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
     * This Integer flag is declared after the other Validador fields, and its accessors sit at the
     * end of the class. clone() copies it along with the rest.
     */
    @Validador(nombre = "obligarSbMayorCero", longitud = 1, requerido = false)
    private Integer obligarSbMayorCero;
    
    /**
     * This key has no Validador annotation; clone(), toString() and equals() all include it.
     */
    private Integer idSoiTpCotizante;

    public Integer getNecesitaRegistroPrevio() {
        return necesitaRegistroPrevio;
    }

    /**
     * Handing out the BigDecimal reference is harmless to this object's state, because BigDecimal
     * cannot be modified after creation.
     */
    public BigDecimal getMaxSbCantSmmlv() {
        return maxSbCantSmmlv;
    }

    public BigDecimal getMinSbCantSmmlv() {
        return minSbCantSmmlv;
    }

    public String getCausaFinVigencia() {
        return causaFinVigencia;
    }

    /**
     * Returns the live Calendar, so changing it through this reference changes this object; use
     * clone() first if an independent date is needed.
     */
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

    public Integer getIdSoiTpCotizante() {
        return idSoiTpCotizante;
    }

    public void setNecesitaRegistroPrevio(Integer necesitaRegistroPrevio) {
        this.necesitaRegistroPrevio = necesitaRegistroPrevio;
    }

    public void setMaxSbCantSmmlv(BigDecimal maxSbCantSmmlv) {
        this.maxSbCantSmmlv = maxSbCantSmmlv;
    }

    public void setMinSbCantSmmlv(BigDecimal minSbCantSmmlv) {
        this.minSbCantSmmlv = minSbCantSmmlv;
    }

    public void setCausaFinVigencia(String causaFinVigencia) {
        this.causaFinVigencia = causaFinVigencia;
    }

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

    public void setIdSoiTpCotizante(Integer idSoiTpCotizante) {
        this.idSoiTpCotizante = idSoiTpCotizante;
    }

    @Override
    public String toString() {
        // Writes "[name=value]" pairs with no separator; null fields print as "null".
        StringBuilder sb = new StringBuilder();
        sb.append("[necesitaRegistroPrevio=" + necesitaRegistroPrevio + "]");
        sb.append("[maxSbCantSmmlv=" + maxSbCantSmmlv + "]");
        sb.append("[minSbCantSmmlv=" + minSbCantSmmlv + "]");
        sb.append("[causaFinVigencia=" + causaFinVigencia + "]");
        sb.append("[fechaFinVigencia=" + fechaFinVigencia + "]");
        sb.append("[fechaInicioVigencia=" + fechaInicioVigencia + "]");
        sb.append("[vigente=" + vigente + "]");
        sb.append("[nombreMostrar=" + nombreMostrar + "]");
        sb.append("[nombre=" + nombre + "]");
        sb.append("[codigo=" + codigo + "]");
        sb.append("[idSoiTpCotizante=" + idSoiTpCotizante + "]");
        return sb.toString();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // The copy is built with the constructor instead of super.clone(), so no Cloneable marker
        // is required and CloneNotSupportedException never arises.
        TipoCotizanteVO object = new TipoCotizanteVO();
        object.necesitaRegistroPrevio = necesitaRegistroPrevio;
        // BigDecimal values are immutable, so both branches give the copy the same reference or
        // null as the source.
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
        object.causaFinVigencia = causaFinVigencia;
        // Each non-null Calendar is cloned because Calendar is mutable; a null date stays null.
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
        object.idSoiTpCotizante = idSoiTpCotizante;
        // The flag is plain Integer data, so the reference is shared as it is for the other
        // Integer fields.
        object.obligarSbMayorCero = obligarSbMayorCero;
        return object;
    }

    /**
     * The argument is cast unchecked, so another type raises ClassCastException. A field that is
     * null on both sides counts as equal.
     */
    @Override
    public boolean equals(Object obj) {
        TipoCotizanteVO object = (TipoCotizanteVO) obj;
        // BigDecimal.equals is scale-sensitive, so bounds of 2.0 and 2.00 make two objects
        // unequal. Calendar.equals also weighs time zone and other settings alongside the instant.
        if (Objects.equals(object.necesitaRegistroPrevio, this.necesitaRegistroPrevio)
            && Objects.equals(object.maxSbCantSmmlv, this.maxSbCantSmmlv) && Objects.equals(object.minSbCantSmmlv, this.minSbCantSmmlv) && Objects.equals(object.causaFinVigencia, this.causaFinVigencia) && Objects.equals(object.fechaFinVigencia, this.fechaFinVigencia)
            && Objects.equals(object.fechaInicioVigencia, this.fechaInicioVigencia) && Objects.equals(object.vigente, this.vigente) && Objects.equals(object.nombreMostrar, this.nombreMostrar) && Objects.equals(object.nombre, this.nombre)
            && Objects.equals(object.codigo, this.codigo) && Objects.equals(object.idSoiTpCotizante, this.idSoiTpCotizante)) {
            return true;
        }
        return false;
    }

	public Integer getObligarSbMayorCero() {
		return obligarSbMayorCero;
	}

	/**
	 * No range check is made here: any Integer, or null, is stored as given.
	 */
	public void setObligarSbMayorCero(Integer obligarSbMayorCero) {
		this.obligarSbMayorCero = obligarSbMayorCero;
	}
}
