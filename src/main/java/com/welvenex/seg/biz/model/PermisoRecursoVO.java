package com.welvenex.seg.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Objects;

/**
 * Value Object de la relacion entre permiso y recurso.
 */
 public final class PermisoRecursoVO implements Serializable {
	/** id */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Optional, marked with a limit of 100.
	 */
	@Validador( nombre="causaFinVigencia", longitud=100, requerido =false )
	private String causaFinVigencia;	
	@Validador( nombre="fechaFinVigencia", longitud=7, requerido =false )
	private Calendar fechaFinVigencia;	
	/**
	 * Marked as required, unlike fechaFinVigencia, which may be null.
	 */
	@Validador( nombre="fechaInicioVigencia", longitud=7, requerido =true )
	private Calendar fechaInicioVigencia;	
	@Validador( nombre="vigente", longitud=1, requerido =true )
	private Integer vigente;	
	@Validador( nombre="idSegRecurso", longitud=10, requerido =true )
	private Long idSegRecurso;	
	@Validador( nombre="idSegPermiso", longitud=8, requerido =true )
	private Long idSegPermiso;	
	
	/**
	 * Has no Validador annotation, unlike the fields above, and it takes part in equals, so two
	 * objects with the same data but different ids are unequal.
	 */
	private Long idSegPermisoRecurso;
	
	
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
	 * Metodo que retorna el atributo vigente.
	 *
	 * @return vigente
	*/
	public Integer getVigente() {
		return this.vigente;
	}
	
	
	
/**
	 * Metodo que retorna el atributo idSegRecurso.
	 *
	 * @return idSegRecurso
	*/
	public Long getIdSegRecurso() {
		return this.idSegRecurso;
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
	 * Metodo que retorna el atributo idSegPermisoRecurso.
	 *
	 * @return idSegPermisoRecurso
	*/
	public Long getIdSegPermisoRecurso() {
		return this.idSegPermisoRecurso;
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
	 * Metodo que cambia el atributo vigente.
	 *
	 * @param vigente to set
	*/
	public void setVigente( final Integer vigente ) {
		this.vigente = vigente;
	}
	
	
	
/**
	 * Metodo que cambia el atributo idSegRecurso.
	 *
	 * @param idSegRecurso to set
	*/
	public void setIdSegRecurso( final Long idSegRecurso ) {
		this.idSegRecurso = idSegRecurso;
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
	 * Metodo que cambia el atributo idSegPermisoRecurso.
	 *
	 * @param idSegPermisoRecurso to set
	*/
	public void setIdSegPermisoRecurso( final Long idSegPermisoRecurso ) {
		this.idSegPermisoRecurso = idSegPermisoRecurso;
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
		// A Calendar prints through its own toString, which is long; null fields print as "null".
		sb.append( "[fechaFinVigencia="+fechaFinVigencia+"]" );		
		sb.append( "[fechaInicioVigencia="+fechaInicioVigencia+"]" );		
		sb.append( "[vigente="+vigente+"]" );		
		sb.append( "[idSegRecurso="+idSegRecurso+"]" );		
		sb.append( "[idSegPermiso="+idSegPermiso+"]" );		
		sb.append( "[idSegPermisoRecurso="+idSegPermisoRecurso+"]" );		
		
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
		final PermisoRecursoVO object = new PermisoRecursoVO();
		
		// Strings, Integer and Long are immutable, so copying the reference is enough.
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
		// Every field is copied, the id included, so the copy is equal to this object.
		object.vigente = vigente;		
		object.idSegRecurso = idSegRecurso;		
		object.idSegPermiso = idSegPermiso;		
		object.idSegPermisoRecurso = idSegPermisoRecurso;		
		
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
		if( !( obj instanceof PermisoRecursoVO ) )
			return false;
		final PermisoRecursoVO object = (PermisoRecursoVO) obj;
		
		// Calendar.equals compares the instant and the calendar settings, time zone included, so
		// two dates at the same moment in different zones make the objects unequal.
		if( !( 
			Objects.equals(object.causaFinVigencia, causaFinVigencia)&& 
			Objects.equals(object.fechaFinVigencia, fechaFinVigencia)&& 
			Objects.equals(object.fechaInicioVigencia, fechaInicioVigencia)&& 
			Objects.equals(object.vigente, vigente)&& 
			Objects.equals(object.idSegRecurso, idSegRecurso)&& 
			Objects.equals(object.idSegPermiso, idSegPermiso)&& 
			Objects.equals(object.idSegPermisoRecurso, idSegPermisoRecurso)&& 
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
		return Objects.hash( causaFinVigencia, fechaFinVigencia, fechaInicioVigencia, vigente,
			idSegRecurso, idSegPermiso, idSegPermisoRecurso );
	}
	
	
	
}
