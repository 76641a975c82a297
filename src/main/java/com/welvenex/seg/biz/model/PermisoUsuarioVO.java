package com.welvenex.seg.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Objects;

/**
 * Value Object de la relacion entre permiso y usuario.
 */
 public final class PermisoUsuarioVO implements Serializable {
	/** id */
	private static final long serialVersionUID = 1L;
	
	@Validador( nombre="usuarioModificacion", longitud=100, requerido =false )
	private String usuarioModificacion;	
	@Validador( nombre="ipModificacion", longitud=50, requerido =false )
	private String ipModificacion;	
	@Validador( nombre="fechaModificacion", longitud=7, requerido =false )
	private Calendar fechaModificacion;	
	@Validador( nombre="usuarioCreacion", longitud=100, requerido =false )
	private String usuarioCreacion;	
	/**
	 * Here, unlike in PermisoRolVO, the creation ip and date are marked as required while the
	 * creation user is optional.
	 */
	@Validador( nombre="ipCreacion", longitud=50, requerido =true )
	private String ipCreacion;	
	@Validador( nombre="fechaCreacion", longitud=7, requerido =true )
	private Calendar fechaCreacion;	
	/**
	 * This class has no causaFinVigencia field, unlike the other permission relations.
	 */
	@Validador( nombre="fechaFinVigencia", longitud=7, requerido =false )
	private Calendar fechaFinVigencia;	
	@Validador( nombre="fechaInicioVigencia", longitud=7, requerido =true )
	private Calendar fechaInicioVigencia;	
	@Validador( nombre="vigente", longitud=1, requerido =true )
	private Integer vigente;	
	@Validador( nombre="idSegUsuario", longitud=8, requerido =true )
	private Long idSegUsuario;	
	@Validador( nombre="idSegPermiso", longitud=8, requerido =true )
	private Long idSegPermiso;	
	
	/**
	 * Has no Validador annotation, unlike the other fields, and it takes part in equals, so two
	 * objects with the same data but different ids are unequal.
	 */
	private Long idSegPermisoUsuario;
	
	
/**
	 * Metodo que retorna el atributo usuarioModificacion.
	 *
	 * @return usuarioModificacion
	*/
	public String getUsuarioModificacion() {
		return this.usuarioModificacion;
	}
	
	
	
/**
	 * Metodo que retorna el atributo ipModificacion.
	 *
	 * @return ipModificacion
	*/
	public String getIpModificacion() {
		return this.ipModificacion;
	}
	
	
	
/**
	 * Metodo que retorna el atributo fechaModificacion.
	 *
	 * @return fechaModificacion
	*/
	public Calendar getFechaModificacion() {
		// Returns the stored Calendar itself; changing it changes this object.
		return this.fechaModificacion;
	}
	
	
	
/**
	 * Metodo que retorna el atributo usuarioCreacion.
	 *
	 * @return usuarioCreacion
	*/
	public String getUsuarioCreacion() {
		return this.usuarioCreacion;
	}
	
	
	
/**
	 * Metodo que retorna el atributo ipCreacion.
	 *
	 * @return ipCreacion
	*/
	public String getIpCreacion() {
		return this.ipCreacion;
	}
	
	
	
/**
	 * Metodo que retorna el atributo fechaCreacion.
	 *
	 * @return fechaCreacion
	*/
	public Calendar getFechaCreacion() {
		return this.fechaCreacion;
	}
	
	
	
/**
	 * Metodo que retorna el atributo fechaFinVigencia.
	 *
	 * @return fechaFinVigencia
	*/
	public Calendar getFechaFinVigencia() {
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
	 * Metodo que retorna el atributo idSegUsuario.
	 *
	 * @return idSegUsuario
	*/
	public Long getIdSegUsuario() {
		return this.idSegUsuario;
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
	 * Metodo que retorna el atributo idSegPermisoUsuario.
	 *
	 * @return idSegPermisoUsuario
	*/
	public Long getIdSegPermisoUsuario() {
		return this.idSegPermisoUsuario;
	}
	
	
	
/**
	 * Metodo que cambia el atributo usuarioModificacion.
	 *
	 * @param usuarioModificacion to set
	*/
	public void setUsuarioModificacion( final String usuarioModificacion ) {
		this.usuarioModificacion = usuarioModificacion;
	}
	
	
	
/**
	 * Metodo que cambia el atributo ipModificacion.
	 *
	 * @param ipModificacion to set
	*/
	public void setIpModificacion( final String ipModificacion ) {
		this.ipModificacion = ipModificacion;
	}
	
	
	
/**
	 * Metodo que cambia el atributo fechaModificacion.
	 *
	 * @param fechaModificacion to set
	*/
	public void setFechaModificacion( final Calendar fechaModificacion ) {
		// The given Calendar is stored as is, so later changes by the caller show up in this
		// object.
		this.fechaModificacion = fechaModificacion;
	}
	
	
	
/**
	 * Metodo que cambia el atributo usuarioCreacion.
	 *
	 * @param usuarioCreacion to set
	*/
	public void setUsuarioCreacion( final String usuarioCreacion ) {
		this.usuarioCreacion = usuarioCreacion;
	}
	
	
	
/**
	 * Metodo que cambia el atributo ipCreacion.
	 *
	 * @param ipCreacion to set
	*/
	public void setIpCreacion( final String ipCreacion ) {
		this.ipCreacion = ipCreacion;
	}
	
	
	
/**
	 * Metodo que cambia el atributo fechaCreacion.
	 *
	 * @param fechaCreacion to set
	*/
	public void setFechaCreacion( final Calendar fechaCreacion ) {
		this.fechaCreacion = fechaCreacion;
	}
	
	
	
/**
	 * Metodo que cambia el atributo fechaFinVigencia.
	 *
	 * @param fechaFinVigencia to set
	*/
	public void setFechaFinVigencia( final Calendar fechaFinVigencia ) {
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
	 * Metodo que cambia el atributo idSegUsuario.
	 *
	 * @param idSegUsuario to set
	*/
	public void setIdSegUsuario( final Long idSegUsuario ) {
		this.idSegUsuario = idSegUsuario;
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
	 * Metodo que cambia el atributo idSegPermisoUsuario.
	 *
	 * @param idSegPermisoUsuario to set
	*/
	public void setIdSegPermisoUsuario( final Long idSegPermisoUsuario ) {
		this.idSegPermisoUsuario = idSegPermisoUsuario;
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
		
		sb.append( "[usuarioModificacion="+usuarioModificacion+"]" );		
		sb.append( "[ipModificacion="+ipModificacion+"]" );		
		// A Calendar prints through its own toString, which is long; null fields print as "null".
		sb.append( "[fechaModificacion="+fechaModificacion+"]" );		
		sb.append( "[usuarioCreacion="+usuarioCreacion+"]" );		
		sb.append( "[ipCreacion="+ipCreacion+"]" );		
		sb.append( "[fechaCreacion="+fechaCreacion+"]" );		
		sb.append( "[fechaFinVigencia="+fechaFinVigencia+"]" );		
		sb.append( "[fechaInicioVigencia="+fechaInicioVigencia+"]" );		
		sb.append( "[vigente="+vigente+"]" );		
		sb.append( "[idSegUsuario="+idSegUsuario+"]" );		
		sb.append( "[idSegPermiso="+idSegPermiso+"]" );		
		sb.append( "[idSegPermisoUsuario="+idSegPermisoUsuario+"]" );		
		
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
		final PermisoUsuarioVO object = new PermisoUsuarioVO();
		
		// Strings, Integer and Long are immutable, so copying the reference is enough.
		object.usuarioModificacion = usuarioModificacion;		
		object.ipModificacion = ipModificacion;		
		// Calendar is mutable, so each of the four dates is cloned to keep the copy from sharing
		// state with this object; a null date stays null.
		if( fechaModificacion!=null )
			object.fechaModificacion  = (Calendar) fechaModificacion.clone();
		else
			object.fechaModificacion = null;
		object.usuarioCreacion = usuarioCreacion;		
		object.ipCreacion = ipCreacion;		
		if( fechaCreacion!=null )
			object.fechaCreacion  = (Calendar) fechaCreacion.clone();
		else
			object.fechaCreacion = null;
		if( fechaFinVigencia!=null )
			object.fechaFinVigencia  = (Calendar) fechaFinVigencia.clone();
		else
			object.fechaFinVigencia = null;
		if( fechaInicioVigencia!=null )
			object.fechaInicioVigencia  = (Calendar) fechaInicioVigencia.clone();
		else
			object.fechaInicioVigencia = null;
		object.vigente = vigente;		
		object.idSegUsuario = idSegUsuario;		
		object.idSegPermiso = idSegPermiso;		
		// The id is copied as well, so the copy is equal to this object.
		object.idSegPermisoUsuario = idSegPermisoUsuario;		
		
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
		if( !( obj instanceof PermisoUsuarioVO ) )
			return false;
		final PermisoUsuarioVO object = (PermisoUsuarioVO) obj;
		
		// Calendar.equals compares the instant and the calendar settings, time zone included, so
		// two dates at the same moment in different zones make the objects unequal.
		if( !( 
			Objects.equals(object.usuarioModificacion, usuarioModificacion)&& 
			Objects.equals(object.ipModificacion, ipModificacion)&& 
			Objects.equals(object.fechaModificacion, fechaModificacion)&& 
			Objects.equals(object.usuarioCreacion, usuarioCreacion)&& 
			Objects.equals(object.ipCreacion, ipCreacion)&& 
			Objects.equals(object.fechaCreacion, fechaCreacion)&& 
			Objects.equals(object.fechaFinVigencia, fechaFinVigencia)&& 
			Objects.equals(object.fechaInicioVigencia, fechaInicioVigencia)&& 
			Objects.equals(object.vigente, vigente)&& 
			Objects.equals(object.idSegUsuario, idSegUsuario)&& 
			Objects.equals(object.idSegPermiso, idSegPermiso)&& 
			Objects.equals(object.idSegPermisoUsuario, idSegPermisoUsuario)&& 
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
		return Objects.hash( usuarioModificacion, ipModificacion, fechaModificacion, usuarioCreacion,
			ipCreacion, fechaCreacion, fechaFinVigencia, fechaInicioVigencia, vigente,
			idSegUsuario, idSegPermiso, idSegPermisoUsuario );
	}
	
	
	
}
