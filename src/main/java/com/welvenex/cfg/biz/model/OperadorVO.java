/*
 * Holds one operator record as a mutable value object whose fields each carry a Validador
 * annotation giving a field name, a length and a required flag, except the key idSoiOperador,
 * which has none. Callers fill it through the setters and read it through the getters, which store
 * and return the same object references with no copying or checks. toString renders every field,
 * and clone builds an independent copy that duplicates each Calendar. equals treats two operators
 * as the same when their codigo and nombre match, whatever the other fields hold.
 */
package com.welvenex.cfg.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Class OperadorVO.java
 * Esta clase sirve para mapear la entidad Operador
 *
 */

public final class OperadorVO implements Serializable {

	/**
	 * Pinned to 1 instead of being computed, so adding a field does not by itself make older
	 * serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1L;
		
    /**
     * The first four fields are all optional, as their requerido = false flags mark, so nulls here
     * are expected.
     */
    @Validador(nombre = "idSoiNuevoOperador", longitud = 3, requerido = false)
    private Integer idSoiNuevoOperador;
    
    @Validador(nombre = "codOperadorCenit", longitud = 10, requerido = false)
    private String codOperadorCenit;
    
    @Validador(nombre = "operadoPorAch", longitud = 1, requerido = false)
    private Integer operadoPorAch;
    
    @Validador(nombre = "prioridadZips", longitud = 2, requerido = false)
    private Integer prioridadZips;
    
    @Validador(nombre = "ipModificacion", longitud = 50, requerido = false)
    private String ipModificacion;
    
    /**
     * The modification trio (ipModificacion, fechaModificacion, usuarioModificacion) is optional
     * while the creation trio below it is required, so only the creation data has to be present.
     */
    @Validador(nombre = "fechaModificacion", longitud = 7, requerido = false)
    private Calendar fechaModificacion;
    
    @Validador(nombre = "usuarioModificacion", longitud = 100, requerido = false)
    private String usuarioModificacion;
    
    @Validador(nombre = "ipCreacion", longitud = 50, requerido = true)
    private String ipCreacion;
    
    @Validador(nombre = "fechaCreacion", longitud = 7, requerido = true)
    private Calendar fechaCreacion;
    
    @Validador(nombre = "usuarioCreacion", longitud = 100, requerido = true)
    private String usuarioCreacion;
    
    /**
     * fechaInicioVigencia is required but fechaFinVigencia and causaFinVigencia further down are
     * optional, so the annotations allow a validity period with no end.
     */
    @Validador(nombre = "fechaInicioVigencia", longitud = 7, requerido = true)
    private Calendar fechaInicioVigencia;
    
    @Validador(nombre = "idTpIdentificacion", longitud = 3, requerido = true)
    private Integer idTpIdentificacion;
    
    /**
     * Together with codigo, nombre is the whole basis of equals, so changing either of them on an
     * object changes which operators it matches.
     */
    @Validador(nombre = "nombre", longitud = 200, requerido = true)
    private String nombre;
    
    @Validador(nombre = "causaFinVigencia", longitud = 100, requerido = false)
    private String causaFinVigencia;
    
    @Validador(nombre = "fechaFinVigencia", longitud = 7, requerido = false)
    private Calendar fechaFinVigencia;
    
    @Validador(nombre = "nombreImagen", longitud = 200, requerido = false)
    private String nombreImagen;
    
    @Validador(nombre = "vigente", longitud = 1, requerido = true)
    private Integer vigente;
    
    @Validador(nombre = "numeroIdentificacion", longitud = 20, requerido = true)
    private String numeroIdentificacion;
    
    /**
     * codigo is required with a length of 5; equals compares it with String.equals, so matching is
     * exact and case sensitive.
     */
    @Validador(nombre = "codigo", longitud = 5, requerido = true)
    private String codigo;

    // PK
    private Integer idSoiOperador;
    
    // Getters 
   
	public Integer getIdSoiNuevoOperador() {
		return idSoiNuevoOperador;
	}

	public String getCodOperadorCenit() {
		return codOperadorCenit;
	}

	public Integer getOperadoPorAch() {
		return operadoPorAch;
	}

	public Integer getPrioridadZips() {
		return prioridadZips;
	}

	public String getIpModificacion() {
		return ipModificacion;
	}

	/**
	 * Getters such as this one hand out the stored Calendar itself, so a caller who changes it
	 * changes this object; clone gives an independent copy.
	 */
	public Calendar getFechaModificacion() {
		return fechaModificacion;
	}

	public String getUsuarioModificacion() {
		return usuarioModificacion;
	}

	public String getIpCreacion() {
		return ipCreacion;
	}

	public Calendar getFechaCreacion() {
		return fechaCreacion;
	}

	public String getUsuarioCreacion() {
		return usuarioCreacion;
	}

	public Calendar getFechaInicioVigencia() {
		return fechaInicioVigencia;
	}

	public Integer getIdTpIdentificacion() {
		return idTpIdentificacion;
	}

	public String getNombre() {
		return nombre;
	}

	public String getCausaFinVigencia() {
		return causaFinVigencia;
	}

	public Calendar getFechaFinVigencia() {
		return fechaFinVigencia;
	}

	public String getNombreImagen() {
		return nombreImagen;
	}

	public Integer getVigente() {
		return vigente;
	}

	public String getNumeroIdentificacion() {
		return numeroIdentificacion;
	}

	public String getCodigo() {
		return codigo;
	}

	/**
	 * Returns the key, which toString and clone include but equals ignores.
	 */
	public Integer getIdSoiOperador() {
		return idSoiOperador;
	}

	// Setters
	public void setIdSoiNuevoOperador(Integer idSoiNuevoOperador) {
		this.idSoiNuevoOperador = idSoiNuevoOperador;
	}

	public void setCodOperadorCenit(String codOperadorCenit) {
		this.codOperadorCenit = codOperadorCenit;
	}

	public void setOperadoPorAch(Integer operadoPorAch) {
		this.operadoPorAch = operadoPorAch;
	}

	public void setPrioridadZips(Integer prioridadZips) {
		this.prioridadZips = prioridadZips;
	}

	public void setIpModificacion(String ipModificacion) {
		this.ipModificacion = ipModificacion;
	}

	/**
	 * Setters keep the passed reference as is, with no copying; the Validador rules are only
	 * annotations on the fields and are not checked by any setter.
	 */
	public void setFechaModificacion(Calendar fechaModificacion) {
		this.fechaModificacion = fechaModificacion;
	}

	public void setUsuarioModificacion(String usuarioModificacion) {
		this.usuarioModificacion = usuarioModificacion;
	}

	public void setIpCreacion(String ipCreacion) {
		this.ipCreacion = ipCreacion;
	}

	public void setFechaCreacion(Calendar fechaCreacion) {
		this.fechaCreacion = fechaCreacion;
	}

	public void setUsuarioCreacion(String usuarioCreacion) {
		this.usuarioCreacion = usuarioCreacion;
	}

	public void setFechaInicioVigencia(Calendar fechaInicioVigencia) {
		this.fechaInicioVigencia = fechaInicioVigencia;
	}

	public void setIdTpIdentificacion(Integer idTpIdentificacion) {
		this.idTpIdentificacion = idTpIdentificacion;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public void setCausaFinVigencia(String causaFinVigencia) {
		this.causaFinVigencia = causaFinVigencia;
	}

	public void setFechaFinVigencia(Calendar fechaFinVigencia) {
		this.fechaFinVigencia = fechaFinVigencia;
	}

	public void setNombreImagen(String nombreImagen) {
		this.nombreImagen = nombreImagen;
	}

	public void setVigente(Integer vigente) {
		this.vigente = vigente;
	}

	public void setNumeroIdentificacion(String numeroIdentificacion) {
		this.numeroIdentificacion = numeroIdentificacion;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public void setIdSoiOperador(Integer idSoiOperador) {
		this.idSoiOperador = idSoiOperador;
	}

    @Override
    public String toString() {
        // Each field is appended as [name=value] in declaration order, with null shown as "null",
        // so an empty object starts "[idSoiNuevoOperador=null][codOperadorCenit=null]"; Calendar
        // values are printed through Calendar.toString, which is long.
        StringBuilder sb = new StringBuilder();
        sb.append("[idSoiNuevoOperador=" + idSoiNuevoOperador + "]");
        sb.append("[codOperadorCenit=" + codOperadorCenit + "]");
        sb.append("[operadoPorAch=" + operadoPorAch + "]");
        sb.append("[prioridadZips=" + prioridadZips + "]");
        sb.append("[ipModificacion=" + ipModificacion + "]");
        sb.append("[fechaModificacion=" + fechaModificacion + "]");
        sb.append("[usuarioModificacion=" + usuarioModificacion + "]");
        sb.append("[ipCreacion=" + ipCreacion + "]");
        sb.append("[fechaCreacion=" + fechaCreacion + "]");
        sb.append("[usuarioCreacion=" + usuarioCreacion + "]");
        sb.append("[fechaInicioVigencia=" + fechaInicioVigencia + "]");
        sb.append("[idTpIdentificacion=" + idTpIdentificacion + "]");
        sb.append("[nombre=" + nombre + "]");
        sb.append("[causaFinVigencia=" + causaFinVigencia + "]");
        sb.append("[fechaFinVigencia=" + fechaFinVigencia + "]");
        sb.append("[nombreImagen=" + nombreImagen + "]");
        sb.append("[vigente=" + vigente + "]");
        sb.append("[numeroIdentificacion=" + numeroIdentificacion + "]");
        sb.append("[codigo=" + codigo + "]");
        sb.append("[idSoiOperador=" + idSoiOperador + "]");
        return sb.toString();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
    	// Built with the constructor and plain field copies rather than super.clone(), so the
    	// class needs no Cloneable marker and the declared CloneNotSupportedException is never
    	// thrown by this body.
    	OperadorVO object = new OperadorVO();
    	object.idSoiNuevoOperador = idSoiNuevoOperador;
    	object.codOperadorCenit = codOperadorCenit;
    	object.operadoPorAch = operadoPorAch;
    	object.prioridadZips = prioridadZips;
    	object.ipModificacion = ipModificacion;
    	// Calendar is mutable, so each date is cloned rather than shared and a null date stays
    	// null; Strings and Integers are shared because they are immutable.
    	if (fechaModificacion != null)
    		object.fechaModificacion = (Calendar) fechaModificacion.clone();
    	else
    		object.fechaModificacion = null;
    	object.usuarioModificacion = usuarioModificacion;
    	object.ipCreacion = ipCreacion;
    	if (fechaCreacion != null)
    		object.fechaCreacion = (Calendar) fechaCreacion.clone();
    	else
    		object.fechaCreacion = null;
    	object.usuarioCreacion = usuarioCreacion;
    	if (fechaInicioVigencia != null)
    		object.fechaInicioVigencia = (Calendar) fechaInicioVigencia.clone();
    	else
    		object.fechaInicioVigencia = null;
    	object.idTpIdentificacion = idTpIdentificacion;
    	object.nombre = nombre;
    	object.causaFinVigencia = causaFinVigencia;
    	if (fechaFinVigencia != null)
    		object.fechaFinVigencia = (Calendar) fechaFinVigencia.clone();
    	else
    		object.fechaFinVigencia = null;
    	object.nombreImagen = nombreImagen;
    	object.vigente = vigente;
    	object.numeroIdentificacion = numeroIdentificacion;
    	object.codigo = codigo;
    	// The key is copied too, so the copy carries the same idSoiOperador as its source.
    	object.idSoiOperador = idSoiOperador;
    	return object;
    }
    
    /**
     * Compara dos registros.
     * @param obj objeto a comparar.
     * @return {@code true} si son iguales.
     */
    @Override
    public boolean equals(Object obj) {
    	// Returns false for null or for any other type; since the class is final, no subclass
    	// instance can reach the cast.
    	if (!(obj instanceof OperadorVO))
    		return false;
    	OperadorVO object = (OperadorVO) obj;
		// Only codigo and nombre decide equality; two objects with different keys, dates or audit
		// data are equal when both of these match, for example codigo "A1" and nombre "Norte" on
		// each.
		if((object.codigo.equals(this.codigo))&&(object.nombre.equals(this.nombre)))
			return true;
		else
			return false;
	}

}
