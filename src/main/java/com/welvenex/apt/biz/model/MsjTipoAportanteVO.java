package com.welvenex.apt.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Calendar;

/**
 * 
 * Esta clase representa el modelo de Mensaje por tipo de aportante
 * 
 */
public final class MsjTipoAportanteVO implements Serializable {
	/**
	 * Serialized form is versioned by hand, so adding or removing fields needs this value
	 * reviewed.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Every annotated field here is declared with requerido = false, so this VO carries no
	 * mandatory value of its own.
	 */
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

	@Validador(nombre = "idSoiTpAportante", longitud = 3, requerido = false)
	private Integer idSoiTpAportante;	
	
	@Validador(nombre = "idSoiMsjActAportante", longitud = 10, requerido = false)
	private Long idSoiMsjActAportante;	
	
	/**
	 * The identifier has no validation annotation, unlike every other field, so it is left out of
	 * the declared field rules.
	 */
	private Long idSoiMsjTipoAportante;

	//GETTERS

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
	 * @return idSoiTpAportante
	 */
	public Integer getIdSoiTpAportante(){
		return this.idSoiTpAportante;
	}
	
	/**
	 * @return idSoiMsjActAportante
	 */
	public Long getIdSoiMsjActAportante(){
		return this.idSoiMsjActAportante;
	}
	
	/**
	 * @return idSoiMsjTipoAportante
	 */
	public Long getIdSoiMsjTipoAportante(){
		return this.idSoiMsjTipoAportante;
	}
	
	//SETTERS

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
	 * @param idSoiTpAportante a establecer
	 */
	public void setIdSoiTpAportante(Integer idSoiTpAportante){
		this.idSoiTpAportante = idSoiTpAportante;
	}
	
	/**
	 * @param idSoiMsjActAportante a establecer
	 */
	public void setIdSoiMsjActAportante(Long idSoiMsjActAportante){
		this.idSoiMsjActAportante = idSoiMsjActAportante;
	}
	
	/**
	 * @param idSoiMsjTipoAportante a establecer
	 */
	public void setIdSoiMsjTipoAportante(Long idSoiMsjTipoAportante){
		this.idSoiMsjTipoAportante = idSoiMsjTipoAportante;
	}
	
	/**
	 * Permite obtener una representación tipo String de la instancia.
	 * return data
	 */
	public String toString() {
		// Calendar fields are appended through Calendar.toString, so dates show as the full
		// calendar state rather than a short date.
		StringBuilder data = new StringBuilder();data.append("[ipModificacion="+this.ipModificacion+"]");	data.append("[fechaModificacion="+this.fechaModificacion+"]");	data.append("[usuarioModificacion="+this.usuarioModificacion+"]");	data.append("[ipCreacion="+this.ipCreacion+"]");	data.append("[fechaCreacion="+this.fechaCreacion+"]");	data.append("[usuarioCreacion="+this.usuarioCreacion+"]");	data.append("[idSoiTpAportante="+this.idSoiTpAportante+"]");	data.append("[idSoiMsjActAportante="+this.idSoiMsjActAportante+"]");	data.append("[idSoiMsjTipoAportante="+this.idSoiMsjTipoAportante+"]");
		return data.toString();
	}

	/**
	 * Clona profundamente el vo instanciado
	 * return object
	 * throws CloneNotSupportedException
	 */
	public Object clone() throws CloneNotSupportedException {
		// The class is final, so creating the copy with the constructor cannot lose a subclass
		// type.
		MsjTipoAportanteVO object = new MsjTipoAportanteVO();
		// Strings and boxed numbers are immutable, so sharing the same references between copy and
		// source is enough.
		object.ipModificacion=this.ipModificacion;		
		// Calendar is mutable, so each non-null date is cloned; changing the copy's date then
		// never alters the source.
		if (this.fechaModificacion != null){
			object.fechaModificacion=(Calendar)this.fechaModificacion.clone();	
		} else{
			// A null date stays null in the copy instead of being replaced by a new Calendar.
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
		object.idSoiTpAportante=this.idSoiTpAportante;		
		object.idSoiMsjActAportante=this.idSoiMsjActAportante;		
		object.idSoiMsjTipoAportante=this.idSoiMsjTipoAportante;		
		return object;
	}

	/**
	 * Compara esta instancia con la instancia suministrada por parámetros y retorna true o false según corresponda. Solo si todos sus atributos tienen el mismo valor
	 * return boolean
	 */
	public boolean equals(Object obj){
	 if(!(obj instanceof MsjTipoAportanteVO)){
	  return false;
	 }
	 MsjTipoAportanteVO object = (MsjTipoAportanteVO)obj;
	 if((eq(object.ipModificacion, this.ipModificacion))&&(eq(object.fechaModificacion, this.fechaModificacion))&&(eq(object.usuarioModificacion, this.usuarioModificacion))&&(eq(object.ipCreacion, this.ipCreacion))&&(eq(object.fechaCreacion, this.fechaCreacion))&&(eq(object.usuarioCreacion, this.usuarioCreacion))&&(eq(object.idSoiTpAportante, this.idSoiTpAportante))&&(eq(object.idSoiMsjActAportante, this.idSoiMsjActAportante))&&(eq(object.idSoiMsjTipoAportante, this.idSoiMsjTipoAportante))){
	  return true;
	 }else{
	  return false;
	 }
	}

	/**
	 * Calcula el hash a partir de los mismos atributos usados en equals.
	 * return int
	 */
	public int hashCode(){
	 return java.util.Arrays.hashCode(new Object[]{this.ipModificacion, this.fechaModificacion, this.usuarioModificacion, this.ipCreacion, this.fechaCreacion, this.usuarioCreacion, this.idSoiTpAportante, this.idSoiMsjActAportante, this.idSoiMsjTipoAportante});
	}

	private static boolean eq(Object a, Object b){
	 return a == null ? b == null : a.equals(b);
	}
}
