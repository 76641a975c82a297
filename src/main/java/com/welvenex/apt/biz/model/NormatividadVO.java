/*
 * Holds one normativa record as a serializable value object with sixteen fields, fifteen of them
 * carrying Validador annotations, read and written through plain getters and setters. toString,
 * clone, equals and hashCode each walk all sixteen fields in declaration order, so any field added
 * here has to be added to all four to keep copies equal to their source and hashes consistent with
 * equality. clone copies every Calendar, so a copy and its source never share a mutable date,
 * while Strings and Integers are shared because they are immutable. No method here reads the
 * Validador annotations.
 */
package com.welvenex.apt.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Calendar;

/**
 * 
 * Esta clase representa el modelo de Normativid
 * 
 */
public final class NormatividadVO implements Serializable {
	/**
	 * Fixed at 1, so serialized data written before a field change still deserializes: fields
	 * missing from the stream get their default null, and extra ones in the stream are ignored.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Stored as an Integer with longitud 1, but nothing in this class restricts which numbers it
	 * may hold.
	 */
	@Validador(nombre = "validarFormaPre", longitud = 1, requerido = false)
	private Integer validarFormaPre;	

	@Validador(nombre = "ipModificacion", longitud = 50, requerido = false)
	private String ipModificacion;	

	@Validador(nombre = "fechaModificacion", longitud = 7, requerido = false)
	private Calendar fechaModificacion;
	
	@Validador(nombre = "usuarioModificacion", longitud = 100, requerido = false)
	private String usuarioModificacion;	

	@Validador(nombre = "ipCreacion", longitud = 50, requerido = false)
	private String ipCreacion;	

	@Validador(nombre = "fechaCreacion", longitud = 7, requerido = false)
	private Calendar fechaCreacion;
	
	@Validador(nombre = "usuarioCreacion", longitud = 100, requerido = false)
	private String usuarioCreacion;	

	@Validador(nombre = "visible", longitud = 1, requerido = false)
	private Integer visible;	

	@Validador(nombre = "causaFinVigencia", longitud = 100, requerido = false)
	private String causaFinVigencia;	

	@Validador(nombre = "fechaFinVigencia", longitud = 7, requerido = false)
	private Calendar fechaFinVigencia;
	
	/**
	 * vigente, fechaInicioVigencia and nombre are the only fields here marked requerido = true;
	 * nothing in this class checks them, so an instance can be built, cloned and compared while
	 * they are still null.
	 */
	@Validador(nombre = "vigente", longitud = 1, requerido = true)
	private Integer vigente;	

	@Validador(nombre = "fechaInicioVigencia", longitud = 7, requerido = true)
	private Calendar fechaInicioVigencia;
	
	@Validador(nombre = "descripcion", longitud = 500, requerido = false)
	private String descripcion;	

	@Validador(nombre = "nombreMostrar", longitud = 50, requerido = false)
	private String nombreMostrar;	

	@Validador(nombre = "nombre", longitud = 100, requerido = true)
	private String nombre;	
	
	/**
	 * The only field without a Validador annotation, yet equals and hashCode still include it, so
	 * two records that match in every other field but differ in id are unequal.
	 */
	private Integer idSoiNormatividad;

	//GETTERS

	/**
	 * @return validarFormaPre
	 */
	public Integer getValidarFormaPre(){
		return this.validarFormaPre;
	}
	
	/**
	 * @return ipModificacion
	 */
	public String getIpModificacion(){
		return this.ipModificacion;
	}
	
	/**
	 * @return fechaModificacion
	 */
	public Calendar getFechaModificacion(){
		// Returns the stored Calendar itself, so changing it changes this object, including its
		// hashCode while the object sits in a hash-based collection.
		return this.fechaModificacion;
	}
	
	/**
	 * @return usuarioModificacion
	 */
	public String getUsuarioModificacion(){
		return this.usuarioModificacion;
	}
	
	/**
	 * @return ipCreacion
	 */
	public String getIpCreacion(){
		return this.ipCreacion;
	}
	
	/**
	 * @return fechaCreacion
	 */
	public Calendar getFechaCreacion(){
		return this.fechaCreacion;
	}
	
	/**
	 * @return usuarioCreacion
	 */
	public String getUsuarioCreacion(){
		return this.usuarioCreacion;
	}
	
	/**
	 * @return visible
	 */
	public Integer getVisible(){
		return this.visible;
	}
	
	/**
	 * @return causaFinVigencia
	 */
	public String getCausaFinVigencia(){
		return this.causaFinVigencia;
	}
	
	/**
	 * @return fechaFinVigencia
	 */
	public Calendar getFechaFinVigencia(){
		return this.fechaFinVigencia;
	}
	
	/**
	 * @return vigente
	 */
	public Integer getVigente(){
		return this.vigente;
	}
	
	/**
	 * @return fechaInicioVigencia
	 */
	public Calendar getFechaInicioVigencia(){
		return this.fechaInicioVigencia;
	}
	
	/**
	 * @return descripcion
	 */
	public String getDescripcion(){
		return this.descripcion;
	}
	
	/**
	 * @return nombreMostrar
	 */
	public String getNombreMostrar(){
		return this.nombreMostrar;
	}
	
	/**
	 * @return nombre
	 */
	public String getNombre(){
		return this.nombre;
	}
	
	/**
	 * @return idSoiNormatividad
	 */
	public Integer getIdSoiNormatividad(){
		return this.idSoiNormatividad;
	}
	
	//SETTERS

	/**
	 * @param validarFormaPre a establecer
	 */
	public void setValidarFormaPre(Integer validarFormaPre){
		this.validarFormaPre = validarFormaPre;
	}
	
	/**
	 * @param ipModificacion a establecer
	 */
	public void setIpModificacion(String ipModificacion){
		this.ipModificacion = ipModificacion;
	}
	
	/**
	 * @param fechaModificacion a establecer
	 */
	public void setFechaModificacion(Calendar fechaModificacion){
		// Keeps the caller's Calendar reference rather than a copy, so later changes the caller
		// makes show up here; only clone copies dates.
		this.fechaModificacion = fechaModificacion;
	}
	
	/**
	 * @param usuarioModificacion a establecer
	 */
	public void setUsuarioModificacion(String usuarioModificacion){
		this.usuarioModificacion = usuarioModificacion;
	}
	
	/**
	 * @param ipCreacion a establecer
	 */
	public void setIpCreacion(String ipCreacion){
		this.ipCreacion = ipCreacion;
	}
	
	/**
	 * @param fechaCreacion a establecer
	 */
	public void setFechaCreacion(Calendar fechaCreacion){
		this.fechaCreacion = fechaCreacion;
	}
	
	/**
	 * @param usuarioCreacion a establecer
	 */
	public void setUsuarioCreacion(String usuarioCreacion){
		this.usuarioCreacion = usuarioCreacion;
	}
	
	/**
	 * @param visible a establecer
	 */
	public void setVisible(Integer visible){
		this.visible = visible;
	}
	
	/**
	 * @param causaFinVigencia a establecer
	 */
	public void setCausaFinVigencia(String causaFinVigencia){
		this.causaFinVigencia = causaFinVigencia;
	}
	
	/**
	 * @param fechaFinVigencia a establecer
	 */
	public void setFechaFinVigencia(Calendar fechaFinVigencia){
		this.fechaFinVigencia = fechaFinVigencia;
	}
	
	/**
	 * @param vigente a establecer
	 */
	public void setVigente(Integer vigente){
		this.vigente = vigente;
	}
	
	/**
	 * @param fechaInicioVigencia a establecer
	 */
	public void setFechaInicioVigencia(Calendar fechaInicioVigencia){
		this.fechaInicioVigencia = fechaInicioVigencia;
	}
	
	/**
	 * @param descripcion a establecer
	 */
	public void setDescripcion(String descripcion){
		this.descripcion = descripcion;
	}
	
	/**
	 * @param nombreMostrar a establecer
	 */
	public void setNombreMostrar(String nombreMostrar){
		this.nombreMostrar = nombreMostrar;
	}
	
	/**
	 * @param nombre a establecer
	 */
	public void setNombre(String nombre){
		this.nombre = nombre;
	}
	
	/**
	 * @param idSoiNormatividad a establecer
	 */
	public void setIdSoiNormatividad(Integer idSoiNormatividad){
		this.idSoiNormatividad = idSoiNormatividad;
	}
	
	/**
	 * Permite obtener una representación tipo String de la instancia.
	 * return data
	 */
	public String toString() {
		// Appends one "[name=value]" block per field in declaration order, with null printed as
		// "null" and Calendars by their own toString; for example, validarFormaPre = 1 gives
		// "[validarFormaPre=1]" at the start.
		StringBuilder data = new StringBuilder();data.append("[validarFormaPre="+this.validarFormaPre+"]");	data.append("[ipModificacion="+this.ipModificacion+"]");	data.append("[fechaModificacion="+this.fechaModificacion+"]");	data.append("[usuarioModificacion="+this.usuarioModificacion+"]");	data.append("[ipCreacion="+this.ipCreacion+"]");	data.append("[fechaCreacion="+this.fechaCreacion+"]");	data.append("[usuarioCreacion="+this.usuarioCreacion+"]");	data.append("[visible="+this.visible+"]");	data.append("[causaFinVigencia="+this.causaFinVigencia+"]");	data.append("[fechaFinVigencia="+this.fechaFinVigencia+"]");	data.append("[vigente="+this.vigente+"]");	data.append("[fechaInicioVigencia="+this.fechaInicioVigencia+"]");	data.append("[descripcion="+this.descripcion+"]");	data.append("[nombreMostrar="+this.nombreMostrar+"]");	data.append("[nombre="+this.nombre+"]");	data.append("[idSoiNormatividad="+this.idSoiNormatividad+"]");
		return data.toString();
	}

	/**
	 * Clona profundamente el vo instanciado
	 * return object
	 * throws CloneNotSupportedException
	 */
	public Object clone() throws CloneNotSupportedException {
		// Builds the copy through the no-argument constructor and direct field writes instead of
		// super.clone, so it does not depend on Cloneable; nothing in this body throws
		// CloneNotSupportedException.
		NormatividadVO object = new NormatividadVO();
		object.validarFormaPre=this.validarFormaPre;		
		object.ipModificacion=this.ipModificacion;		
		if (this.fechaModificacion != null){
			// Calendar.clone gives an independent Calendar, so moving the copy's date leaves this
			// one untouched; the else branch keeps an absent date absent.
			object.fechaModificacion=(Calendar)this.fechaModificacion.clone();	
		} else{
			object.fechaModificacion = null;
		}		
		object.usuarioModificacion=this.usuarioModificacion;		
		object.ipCreacion=this.ipCreacion;		
		if (this.fechaCreacion != null){
			object.fechaCreacion=(Calendar)this.fechaCreacion.clone();	
		} else{
			object.fechaCreacion = null;
		}		
		object.usuarioCreacion=this.usuarioCreacion;		
		object.visible=this.visible;		
		object.causaFinVigencia=this.causaFinVigencia;		
		if (this.fechaFinVigencia != null){
			object.fechaFinVigencia=(Calendar)this.fechaFinVigencia.clone();	
		} else{
			object.fechaFinVigencia = null;
		}		
		object.vigente=this.vigente;		
		if (this.fechaInicioVigencia != null){
			object.fechaInicioVigencia=(Calendar)this.fechaInicioVigencia.clone();	
		} else{
			object.fechaInicioVigencia = null;
		}		
		object.descripcion=this.descripcion;		
		object.nombreMostrar=this.nombreMostrar;		
		object.nombre=this.nombre;		
		object.idSoiNormatividad=this.idSoiNormatividad;		
		return object;
	}

	/**
	 * Compara esta instancia con la instancia suministrada por parámetros y retorna true o false según corresponda. Solo si todos sus atributos tienen el mismo valor
	 * return boolean
	 */
	public boolean equals(Object obj){
	 // instanceof is false for null, so equals(null) returns false before any field is read; since
	 // the class is final, no subclass instance can get here.
	 if(!(obj instanceof NormatividadVO)){
	  return false;
	 }
	 NormatividadVO object = (NormatividadVO)obj;
	 // Every pair goes through iguales, so two nulls count as equal; Calendars compare with
	 // Calendar.equals, which also weighs time zone and calendar settings, so the same instant in
	 // two zones is unequal.
	 if((iguales(object.validarFormaPre, this.validarFormaPre))&&(iguales(object.ipModificacion, this.ipModificacion))&&(iguales(object.fechaModificacion, this.fechaModificacion))&&(iguales(object.usuarioModificacion, this.usuarioModificacion))&&(iguales(object.ipCreacion, this.ipCreacion))&&(iguales(object.fechaCreacion, this.fechaCreacion))&&(iguales(object.usuarioCreacion, this.usuarioCreacion))&&(iguales(object.visible, this.visible))&&(iguales(object.causaFinVigencia, this.causaFinVigencia))&&(iguales(object.fechaFinVigencia, this.fechaFinVigencia))&&(iguales(object.vigente, this.vigente))&&(iguales(object.fechaInicioVigencia, this.fechaInicioVigencia))&&(iguales(object.descripcion, this.descripcion))&&(iguales(object.nombreMostrar, this.nombreMostrar))&&(iguales(object.nombre, this.nombre))&&(iguales(object.idSoiNormatividad, this.idSoiNormatividad))){
	  return true;
	 }else{
	  return false;
	 }
	}

	/**
	 * Arrays.hashCode starts at 1 and folds each element as 31 * result + hash, with null adding
	 * 0, so instances equal under equals hash alike; position matters, so swapping the values of
	 * nombre and nombreMostrar changes the result.
	 */
	public int hashCode(){
	 return java.util.Arrays.hashCode(new Object[]{validarFormaPre, ipModificacion, fechaModificacion, usuarioModificacion, ipCreacion, fechaCreacion, usuarioCreacion, visible, causaFinVigencia, fechaFinVigencia, vigente, fechaInicioVigencia, descripcion, nombreMostrar, nombre, idSoiNormatividad});
	}

	/**
	 * Null-safe comparison: null matches only null, otherwise a.equals(b) decides; iguales(null,
	 * 5) is false and iguales(5, 5) is true.
	 */
	private static boolean iguales(Object a, Object b){
	 return a == null ? b == null : a.equals(b);
	}
}
