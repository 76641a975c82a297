/*
 * Holds nine mutable fields with plain getters and setters. @Validador marks ipCreacion,
 * fechaCreacion, usuarioCreacion, vigente and nombre as required and the three modification fields
 * as optional, while idSoiTpCargueArchivo has no annotation. clone copies both Calendars so the
 * copy's dates are independent, but the accessors share Calendar references with callers. equals
 * compares all nine fields, but only the three optional ones are compared in a null-safe way.
 */
package com.welvenex.cfg.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Objects;

public final class TpCargueArchivoVO implements Serializable{

	private static final long serialVersionUID = 1L;
	
	@Validador(nombre = "ipModificacion", longitud = 50, requerido = false)
	private String ipModificacion;
	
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
	
	@Validador(nombre = "vigente", longitud = 1, requerido = true)
	private Integer vigente;
	
	@Validador(nombre = "nombre", longitud = 100, requerido = true)
	private String nombre;
	
	private Integer idSoiTpCargueArchivo;
		
	public String getIpModificacion(){
		return ipModificacion;
	}

	/**
	 * Returns the stored Calendar, not a copy, so changing it alters this object; the same holds
	 * for getFechaCreacion and for both date setters, which keep the caller's reference.
	 */
	public Calendar getFechaModificacion(){
		return fechaModificacion;
	}

	public String getUsuarioModificacion(){
		return usuarioModificacion;
	}

	public String getIpCreacion(){
		return ipCreacion;
	}

	public Calendar getFechaCreacion(){
		return fechaCreacion;
	}

	public String getUsuarioCreacion(){
		return usuarioCreacion;
	}

	public Integer getVigente(){
		return vigente;
	}

	public String getNombre(){
		return nombre;
	}

	public Integer getIdSoiTpCargueArchivo(){
		return idSoiTpCargueArchivo;
	}

	public void setIpModificacion(String ipModificacion){
		this.ipModificacion = ipModificacion;
	}

	public void setFechaModificacion(Calendar fechaModificacion){
		this.fechaModificacion = fechaModificacion;
	}

	public void setUsuarioModificacion(String usuarioModificacion){
		this.usuarioModificacion = usuarioModificacion;
	}

	public void setIpCreacion(String ipCreacion){
		this.ipCreacion = ipCreacion;
	}

	public void setFechaCreacion(Calendar fechaCreacion){
		this.fechaCreacion = fechaCreacion;
	}

	public void setUsuarioCreacion(String usuarioCreacion){
		this.usuarioCreacion = usuarioCreacion;
	}

	public void setVigente(Integer vigente){
		this.vigente = vigente;
	}

	public void setNombre(String nombre){
		this.nombre = nombre;
	}

	public void setIdSoiTpCargueArchivo(Integer idSoiTpCargueArchivo){
		this.idSoiTpCargueArchivo = idSoiTpCargueArchivo;
	}

	public String toString(){
		StringBuilder sb = new StringBuilder();
		sb.append("["+"ipModificacion"+"="+ipModificacion+"]");
		sb.append("["+"fechaModificacion"+"="+fechaModificacion+"]");
		sb.append("["+"usuarioModificacion"+"="+usuarioModificacion+"]");
		sb.append("["+"ipCreacion"+"="+ipCreacion+"]");
		sb.append("["+"fechaCreacion"+"="+fechaCreacion+"]");
		sb.append("["+"usuarioCreacion"+"="+usuarioCreacion+"]");
		sb.append("["+"vigente"+"="+vigente+"]");
		sb.append("["+"nombre"+"="+nombre+"]");
		sb.append("["+"idSoiTpCargueArchivo"+"="+idSoiTpCargueArchivo+"]");
		return sb.toString();
	}

	/**
	 * Builds a new instance rather than calling super.clone, so the declared exception is never
	 * thrown. Strings and Integers are shared because they are immutable, and only the two
	 * Calendars are duplicated.
	 */
	public Object clone() throws CloneNotSupportedException{
		TpCargueArchivoVO object = new TpCargueArchivoVO();
		object.ipModificacion = ipModificacion;
		// The null check is needed because Calendar.clone requires an instance; an unset
		// modification date stays null in the copy.
		if( fechaModificacion != null ){
			object.fechaModificacion = (Calendar) fechaModificacion.clone();
		}else{
			object.fechaModificacion = null;
		}
		object.usuarioModificacion = usuarioModificacion;
		object.ipCreacion = ipCreacion;
		if( fechaCreacion != null ){
			object.fechaCreacion = (Calendar) fechaCreacion.clone();
		}else{
			object.fechaCreacion = null;
		}
		object.usuarioCreacion = usuarioCreacion;
		object.vigente = vigente;
		object.nombre = nombre;
		object.idSoiTpCargueArchivo = idSoiTpCargueArchivo;
		return object;
	}

	/**
	 * The cast is unchecked: a null argument throws NullPointerException at the first field
	 * access, and any other type throws ClassCastException.
	 */
	public boolean equals(Object obj){
		TpCargueArchivoVO object = (TpCargueArchivoVO) obj;
		// The first three fields go through Objects.equals, so nulls are allowed on either side.
		// The other six call equals on the argument's field, so those fields must be non-null in
		// the argument whenever the comparison reaches them; a null on this object's side just
		// gives false. Evaluation stops at the first mismatch: if ipModificacion differs, false is
		// returned before ipCreacion is read.
		if( Objects.equals(object.ipModificacion, ipModificacion)
			&& Objects.equals(object.fechaModificacion, fechaModificacion)
			&& Objects.equals(object.usuarioModificacion, usuarioModificacion)
			&& object.ipCreacion.equals(ipCreacion)
			&& object.fechaCreacion.equals(fechaCreacion)
			&& object.usuarioCreacion.equals(usuarioCreacion)
			&& object.vigente.equals(vigente)
			&& object.nombre.equals(nombre)
			&& object.idSoiTpCargueArchivo.equals(idSoiTpCargueArchivo)) {
			return true;
		}
		return false;
	}
	
}
