/*
 * Holds one parameter record as a mutable value object, with Validador-annotated fields plus an
 * unannotated key idSoiParametro. Setters and getters store and return references directly;
 * toString renders all ten fields, and clone copies them while duplicating both Calendar dates.
 * equals and hashCode both use all ten fields through null-safe Objects helpers, so equal objects
 * always hash alike.
 */
package com.welvenex.cfg.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Objects;

/**
 * Class ParametroVO.java
 * Esta clase sirve para mapear la entidad Parametro
 * 
 */

public final class ParametroVO implements Serializable {

	private static final long serialVersionUID = 1L;
	
    /**
     * claseParametro, vigente, fechaInicioVigencia, tpDato and nombre are required; descripcion,
     * aplicaMultiple and both end-of-validity fields are optional.
     */
    @Validador(nombre = "claseParametro", longitud = 1, requerido = true)
    private Integer claseParametro;
    
    @Validador(nombre = "descripcion", longitud = 200, requerido = false)
    private String descripcion;
    
    @Validador(nombre = "aplicaMultiple", longitud = 1, requerido = false)
    private Integer aplicaMultiple;
    
    @Validador(nombre = "causaFinVigencia", longitud = 100, requerido = false)
    private String causaFinVigencia;
    
    @Validador(nombre = "fechaFinVigencia", longitud = 7, requerido = false)
    private Calendar fechaFinVigencia;
    
    @Validador(nombre = "vigente", longitud = 1, requerido = true)
    private Integer vigente;
    
    @Validador(nombre = "fechaInicioVigencia", longitud = 7, requerido = true)
    private Calendar fechaInicioVigencia;
    
    @Validador(nombre = "tpDato", longitud = 1, requerido = true)
    private String tpDato;
    
    /**
     * nombre allows a length of 20 here, not the 200 used for the operator name.
     */
    @Validador(nombre = "nombre", longitud = 20, requerido = true)
    private String nombre;
    
    // PK
    private Integer idSoiParametro;
    
    // Getters

	public Integer getClaseParametro() {
		return claseParametro;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public Integer getAplicaMultiple() {
		return aplicaMultiple;
	}

	public String getCausaFinVigencia() {
		return causaFinVigencia;
	}

	public Calendar getFechaFinVigencia() {
		return fechaFinVigencia;
	}

	public Integer getVigente() {
		return vigente;
	}

	/**
	 * The returned Calendar is the stored one, so changing it alters this object and its hashCode.
	 */
	public Calendar getFechaInicioVigencia() {
		return fechaInicioVigencia;
	}

	public String getTpDato() {
		return tpDato;
	}

	public String getNombre() {
		return nombre;
	}

	public Integer getIdSoiParametro() {
		return idSoiParametro;
	}

	// Setters

	public void setClaseParametro(Integer claseParametro) {
		this.claseParametro = claseParametro;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public void setAplicaMultiple(Integer aplicaMultiple) {
		this.aplicaMultiple = aplicaMultiple;
	}

	public void setCausaFinVigencia(String causaFinVigencia) {
		this.causaFinVigencia = causaFinVigencia;
	}

	public void setFechaFinVigencia(Calendar fechaFinVigencia) {
		this.fechaFinVigencia = fechaFinVigencia;
	}

	public void setVigente(Integer vigente) {
		this.vigente = vigente;
	}

	public void setFechaInicioVigencia(Calendar fechaInicioVigencia) {
		this.fechaInicioVigencia = fechaInicioVigencia;
	}

	public void setTpDato(String tpDato) {
		this.tpDato = tpDato;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public void setIdSoiParametro(Integer idSoiParametro) {
		this.idSoiParametro = idSoiParametro;
	}
	
    @Override
    public String toString() {
        // Same [name=value] layout as the operator's toString, in declaration order, with null
        // fields printed as "null".
        StringBuilder sb = new StringBuilder();
        sb.append("[claseParametro=" + claseParametro + "]");
        sb.append("[descripcion=" + descripcion + "]");
        sb.append("[aplicaMultiple=" + aplicaMultiple + "]");
        sb.append("[causaFinVigencia=" + causaFinVigencia + "]");
        sb.append("[fechaFinVigencia=" + fechaFinVigencia + "]");
        sb.append("[vigente=" + vigente + "]");
        sb.append("[fechaInicioVigencia=" + fechaInicioVigencia + "]");
        sb.append("[tpDato=" + tpDato + "]");
        sb.append("[nombre=" + nombre + "]");
        sb.append("[idSoiParametro=" + idSoiParametro + "]");
        return sb.toString();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
    	// Integers and Strings are shared; the two Calendars are cloned when present so that the
    	// copy and the original can change dates independently.
    	ParametroVO object = new ParametroVO();
    	object.claseParametro = claseParametro;
    	object.descripcion = descripcion;
    	object.aplicaMultiple = aplicaMultiple;
    	object.causaFinVigencia = causaFinVigencia;
    	if (fechaFinVigencia != null)
    		object.fechaFinVigencia = (Calendar) fechaFinVigencia.clone();
    	else
    		object.fechaFinVigencia = null;
    	object.vigente = vigente;
    	if (fechaInicioVigencia != null)
    		object.fechaInicioVigencia = (Calendar) fechaInicioVigencia.clone();
    	else
    		object.fechaInicioVigencia = null;
    	object.tpDato = tpDato;
    	object.nombre = nombre;
    	// The key is copied, so a clone is equal to its source under equals and has the same
    	// hashCode until either one is changed.
    	object.idSoiParametro = idSoiParametro;
    	return object;
    }

    /**
     * Compara dos registros.
     * @param obj objeto a comparar.
     * @return {@code true} si son iguales.
     */
    @Override
    public boolean equals(Object obj) {
    	// Null or a different type returns false before the cast.
    	if (!(obj instanceof ParametroVO))
    		return false;
    	ParametroVO object = (ParametroVO) obj;
		// Every field, the key included, must match; Objects.equals treats two nulls as equal, so
		// two freshly built objects with nothing set compare equal. Dates compare through
		// Calendar.equals, which looks at the instant and the calendar settings, not just the
		// time.
		if((Objects.equals(object.claseParametro, this.claseParametro))&&
				(Objects.equals(object.descripcion, this.descripcion))&&
				(Objects.equals(object.aplicaMultiple, this.aplicaMultiple))&&
				(Objects.equals(object.causaFinVigencia, this.causaFinVigencia))&&
				(Objects.equals(object.fechaFinVigencia, this.fechaFinVigencia))&&
				(Objects.equals(object.vigente, this.vigente))&&
				(Objects.equals(object.fechaInicioVigencia, this.fechaInicioVigencia))&&
				(Objects.equals(object.tpDato, this.tpDato))&&
				(Objects.equals(object.nombre, this.nombre))&&
				(Objects.equals(object.idSoiParametro, this.idSoiParametro)))
			return true;
		else
			return false;
	}

    @Override
    public int hashCode() {
    	// Hashes the same ten fields that equals compares, so equal objects share a hash; changing
    	// any field, including a date through a returned Calendar, changes the hash, so an object
    	// should not be changed while it sits in a hash-based set or as a map key.
    	return Objects.hash(claseParametro, descripcion, aplicaMultiple, causaFinVigencia,
    			fechaFinVigencia, vigente, fechaInicioVigencia, tpDato, nombre, idSoiParametro);
    }
}
