package com.welvenex.seg.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Objects;

/**
 * Value Object de un permiso.
 */
 public final class PermisoVO implements Serializable {
	/** id */
	private static final long serialVersionUID = 1L;
	
	@Validador( nombre="causaFinVigencia", longitud=100, requerido =false )
	private String causaFinVigencia;	
	@Validador( nombre="fechaFinVigencia", longitud=7, requerido =false )
	private Calendar fechaFinVigencia;	
	@Validador( nombre="fechaInicioVigencia", longitud=7, requerido =true )
	private Calendar fechaInicioVigencia;	
	/**
	 * This is an Integer with a limit of 3, while the other ids in these classes are Long.
	 */
	@Validador( nombre="idSegAplicacion", longitud=3, requerido =true )
	private Integer idSegAplicacion;	
	@Validador( nombre="vigente", longitud=1, requerido =true )
	private Integer vigente;	
	@Validador( nombre="observacion", longitud=500, requerido =false )
	private String observacion;	
	/**
	 * Required, with a limit of 200, while observacion is optional with a limit of 500.
	 */
	@Validador( nombre="descripcion", longitud=200, requerido =true )
	private String descripcion;	
	
	/**
	 * Has no Validador annotation, unlike the other fields, and it takes part in equals, so two
	 * permissions with the same data but different ids are unequal.
	 */
	private Long idSegPermiso;
	
	
/**
	 * Metodo que retorna el atributo causaFinVigencia.
	 *
	 * @return causaFinVigencia
	*/
	public String getCausaFinVigencia() {
		return this.causaFinVigencia;
	}
	
	
	
/**
	 * Metodo que retorna el atributo fechaFinVigencia.
	 *
	 * @return fechaFinVigencia
	*/
	public Calendar getFechaFinVigencia() {
		// Returns the stored Calendar itself; changing it changes this object.
		return this.fechaFinVigencia;
	}
	
	
	
/**
	 * Metodo que retorna el atributo fechaInicioVigencia.
	 *
	 * @return fechaInicioVigencia
	*/
	 public Calendar getFechaInicioVigencia() {
		return this.fechaInicioVigencia;
	}
	
	
	
/**
	 * Metodo que retorna el atributo idSegAplicacion.
	 *
	 * @return idSegAplicacion
	*/
	public Integer getIdSegAplicacion() {
		return this.idSegAplicacion;
	}
	
	
	
/**
	 * Metodo que retorna el atributo vigente.
	 *
	 * @return vigente
	*/
	public Integer getVigente() {
		return this.vigente;
	}
	
	
	
/**
	 * Metodo que retorna el atributo observacion.
	 *
	 * @return observacion
	*/
	public String getObservacion() {
		return this.observacion;
	}
	
	
	
/**
	 * Metodo que retorna el atributo descripcion.
	 *
	 * @return descripcion
	*/
	public String getDescripcion() {
		return this.descripcion;
	}
	
	
	
/**
	 * Metodo que retorna el atributo idSegPermiso.
	 *
	 * @return idSegPermiso
	*/
	public Long getIdSegPermiso() {
		return this.idSegPermiso;
	}
	
	
	
/**
	 * Metodo que cambia el atributo causaFinVigencia.
	 *
	 * @param causaFinVigencia to set
	*/
	public void setCausaFinVigencia( final String causaFinVigencia ) {
		this.causaFinVigencia = causaFinVigencia;
	}
	
	
	
/**
	 * Metodo que cambia el atributo fechaFinVigencia.
	 *
	 * @param fechaFinVigencia to set
	*/
	public void setFechaFinVigencia( final Calendar fechaFinVigencia ) {
		// The given Calendar is stored as is, so later changes by the caller show up in this
		// object.
		this.fechaFinVigencia = fechaFinVigencia;
	}
	
	
	
/**
	 * Metodo que cambia el atributo fechaInicioVigencia.
	 *
	 * @param fechaInicioVigencia to set
	*/
	public void setFechaInicioVigencia( final Calendar fechaInicioVigencia ) {
		this.fechaInicioVigencia = fechaInicioVigencia;
	}
	
	
	
/**
	 * Metodo que cambia el atributo idSegAplicacion.
	 *
	 * @param idSegAplicacion to set
	*/
	public void setIdSegAplicacion( final Integer idSegAplicacion ) {
		this.idSegAplicacion = idSegAplicacion;
	}
	
	
	
/**
	 * Metodo que cambia el atributo vigente.
	 *
	 * @param vigente to set
	*/
	public void setVigente( final Integer vigente ) {
		this.vigente = vigente;
	}
	
	
	
/**
	 * Metodo que cambia el atributo observacion.
	 *
	 * @param observacion to set
	*/
	public void setObservacion( final String observacion ) {
		this.observacion = observacion;
	}
	
	
	
/**
	 * Metodo que cambia el atributo descripcion.
	 *
	 * @param descripcion to set
	*/
	public void setDescripcion( final String descripcion ) {
		this.descripcion = descripcion;
	}
	
	
	
/**
	 * Metodo que cambia el atributo idSegPermiso.
	 *
	 * @param idSegPermiso to set
	*/
	public void setIdSegPermiso( final Long idSegPermiso ) {
		this.idSegPermiso = idSegPermiso;
	}
	
	
	
/**
	 * Devuelve un string de los atributos de la clase.
	 *
	 * @return the string
	 * @see java.lang.Object#toString()
	*/
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		
		sb.append( "[causaFinVigencia="+causaFinVigencia+"]" );		
		sb.append( "[fechaFinVigencia="+fechaFinVigencia+"]" );		
		sb.append( "[fechaInicioVigencia="+fechaInicioVigencia+"]" );		
		sb.append( "[idSegAplicacion="+idSegAplicacion+"]" );		
		sb.append( "[vigente="+vigente+"]" );		
		sb.append( "[observacion="+observacion+"]" );		
		// A Calendar prints through its own toString, which is long; null fields print as "null".
		sb.append( "[descripcion="+descripcion+"]" );		
		sb.append( "[idSegPermiso="+idSegPermiso+"]" );		
		
		return sb.toString();
	}
	
	
	
/**
	 * Realiza la clonacion del objeto.
	 *
	 * @return the object
	 * @throws CloneNotSupportedException the clone not supported exception
	 * @see java.lang.Object#clone()
	*/
	@Override
	public Object clone() throws CloneNotSupportedException {
		// Built with the constructor instead of super.clone(), so the declared
		// CloneNotSupportedException is never thrown here.
		final PermisoVO object = new PermisoVO();
		
		// Strings and the boxed numbers are immutable, so copying the reference is enough.
		object.causaFinVigencia = causaFinVigencia;		
		// Calendar is mutable, so each date is cloned to keep the copy from sharing state with
		// this object; a null date stays null.
		if( fechaFinVigencia!=null )
			object.fechaFinVigencia  = (Calendar) fechaFinVigencia.clone();
		else
			object.fechaFinVigencia = null;
		if( fechaInicioVigencia!=null )
			object.fechaInicioVigencia  = (Calendar) fechaInicioVigencia.clone();
		else
			object.fechaInicioVigencia = null;
		object.idSegAplicacion = idSegAplicacion;		
		object.vigente = vigente;		
		object.observacion = observacion;		
		object.descripcion = descripcion;		
		object.idSegPermiso = idSegPermiso;		
		
		return object;
	}
	
	
	
/**
	 * Realiza la comparacion logica de cada uno de los atributos del objeto.
	 *
	 * @param obj the obj
	 * @return true, if successful
	 * @see java.lang.Object#equals(java.lang.Object)
	*/
	@Override
	public boolean equals( final Object obj ) {
		// A null argument fails instanceof and returns false; since the class is final, no
		// subclass can break symmetry.
		if( !( obj instanceof PermisoVO ) )
			return false;
		final PermisoVO object = (PermisoVO) obj;
		
		// Calendar.equals compares the instant and the calendar settings, time zone included, so
		// two dates at the same moment in different zones make the objects unequal.
		if( !( 
			Objects.equals(object.causaFinVigencia, causaFinVigencia)&& 
			Objects.equals(object.fechaFinVigencia, fechaFinVigencia)&& 
			Objects.equals(object.fechaInicioVigencia, fechaInicioVigencia)&& 
			Objects.equals(object.idSegAplicacion, idSegAplicacion)&& 
			Objects.equals(object.vigente, vigente)&& 
			Objects.equals(object.observacion, observacion)&& 
			Objects.equals(object.descripcion, descripcion)&& 
			Objects.equals(object.idSegPermiso, idSegPermiso)&& 
			true ) ) { 
	
			return false;
		}
		
		return true;
	}
	
	
	
/**
	 * Calcula el hash a partir de los mismos atributos usados en equals.
	 *
	 * @return the hash code
	 * @see java.lang.Object#hashCode()
	*/
	@Override
	public int hashCode() {
		return Objects.hash( causaFinVigencia, fechaFinVigencia, fechaInicioVigencia,
			idSegAplicacion, vigente, observacion, descripcion, idSegPermiso );
	}
	
	
	
}
