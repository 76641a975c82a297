package com.welvenex.cfg.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Objects;

/** 
 * Clase model :  Tipos de Planilla 
 * 
 */
public final class PenTpPlanillaVO implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;
	
    
	/**
	 * Audit field. Like the rest, it is included in equals, so records that differ only in audit
	 * stamps are unequal.
	 */
	@Validador(nombre="ipModificacion", longitud=50, requerido = false)
	private String ipModificacion;  
	
	@Validador(nombre="fechaModificacion", longitud=7, requerido = false)
	private Calendar fechaModificacion;  
	
	@Validador(nombre="usuarioModificacion", longitud=100, requerido = false)
	private String usuarioModificacion;  
	
	@Validador(nombre="ipCreacion", longitud=50, requerido = false)
	private String ipCreacion;  
	
	@Validador(nombre="fechaCreacion", longitud=7, requerido = false)
	private Calendar fechaCreacion;  
	
	@Validador(nombre="usuarioCreacion", longitud=100, requerido = false)
	private String usuarioCreacion;  
	
	/**
	 * Long with declared length 5 and marked required. It may still be null on a fresh instance
	 * until set.
	 */
	@Validador(nombre="ordenMostrar", longitud=5, requerido = true)
	private Long ordenMostrar;  
	
	@Validador(nombre="causaFinVigencia", longitud=100, requerido = false)
	private String causaFinVigencia;  
	
	@Validador(nombre="fechaFinVigencia", longitud=7, requerido = false)
	private Calendar fechaFinVigencia;  
	
	/**
	 * Required start date. This class does not check it against fechaFinVigencia.
	 */
	@Validador(nombre="fechaInicioVigencia", longitud=7, requerido = true)
	private Calendar fechaInicioVigencia;  
	
	/**
	 * Single-digit Integer flag, not a Boolean. It may be null until set.
	 */
	@Validador(nombre="vigente", longitud = 1, requerido = true)
	private Integer vigente;
	
	/**
	 * The display name allows 200, which is longer than nombre's 100. This is the reverse of
	 * PenTpPensionadoVO.
	 */
	@Validador(nombre="nombreMostrar", longitud=200, requerido = true)
	private String nombreMostrar;  
	
	@Validador(nombre="nombre", longitud=100, requerido = true)
	private String nombre;  
	
	@Validador(nombre="codigo", longitud=5, requerido = true)
	private String codigo;  
	
	/**
	 * The identifier has no validator annotation, yet it is part of equals and is copied by clone.
	 */
	private Integer idSoiPenTpPlanilla;
	
	
	/**
	 * All fields start null. The required markers are not enforced in this constructor.
	 */
	public PenTpPlanillaVO(){	
		super();
	}
	
	/**
	 * Método de obtención para la propiedad ipModificacion.
	 * @return propiedad ipModificacion
	 */
	public String getIpModificacion(){
		return ipModificacion;
	}
	
	/**
	 * Método de obtención para la propiedad fechaModificacion.
	 * @return propiedad fechaModificacion
	 */
	public Calendar getFechaModificacion(){
		// Returns the live Calendar. Changing it changes this object's state and its equals
		// outcome.
		return fechaModificacion;
	}
	
	/**
	 * Método de obtención para la propiedad usuarioModificacion.
	 * @return propiedad usuarioModificacion
	 */
	public String getUsuarioModificacion(){
		return usuarioModificacion;
	}
	
	/**
	 * Método de obtención para la propiedad ipCreacion.
	 * @return propiedad ipCreacion
	 */
	public String getIpCreacion(){
		return ipCreacion;
	}
	
	/**
	 * Método de obtención para la propiedad fechaCreacion.
	 * @return propiedad fechaCreacion
	 */
	public Calendar getFechaCreacion(){
		return fechaCreacion;
	}
	
	/**
	 * Método de obtención para la propiedad usuarioCreacion.
	 * @return propiedad usuarioCreacion
	 */
	public String getUsuarioCreacion(){
		return usuarioCreacion;
	}
	
	/**
	 * Método de obtención para la propiedad ordenMostrar.
	 * @return propiedad ordenMostrar
	 */
	public Long getOrdenMostrar(){
		return ordenMostrar;
	}
	
	/**
	 * Método de obtención para la propiedad causaFinVigencia.
	 * @return propiedad causaFinVigencia
	 */
	public String getCausaFinVigencia(){
		return causaFinVigencia;
	}
	
	/**
	 * Método de obtención para la propiedad fechaFinVigencia.
	 * @return propiedad fechaFinVigencia
	 */
	public Calendar getFechaFinVigencia(){
		return fechaFinVigencia;
	}
	
	/**
	 * Método de obtención para la propiedad fechaInicioVigencia.
	 * @return propiedad fechaInicioVigencia
	 */
	public Calendar getFechaInicioVigencia(){
		return fechaInicioVigencia;
	}
	
	/**
	 * Método de obtención para la propiedad vigente.
	 * @return propiedad vigente
	 */
	public Integer getVigente() {
		return vigente;
	}
	
	/**
	 * Método de obtención para la propiedad nombreMostrar.
	 * @return propiedad nombreMostrar
	 */
	public String getNombreMostrar(){
		return nombreMostrar;
	}
	
	/**
	 * Método de obtención para la propiedad nombre.
	 * @return propiedad nombre
	 */
	public String getNombre(){
		return nombre;
	}
	
	/**
	 * Método de obtención para la propiedad codigo.
	 * @return propiedad codigo
	 */
	public String getCodigo(){
		return codigo;
	}
	
	/**
	 * Método de obtención para la propiedad idSoiPenTpPlanilla.
	 * @return propiedad idSoiPenTpPlanilla
	 */
	public Integer getIdSoiPenTpPlanilla(){
		return idSoiPenTpPlanilla;
	}
	
	
	/**
	 * Método de asignación de la propiedad ipModificacion.
	 * @param ipModificacion para asignar a la propiedad ipModificacion
	 */
	public void setIpModificacion(String ipModificacion){
		this.ipModificacion = ipModificacion;
	}
	
	/**
	 * Método de asignación de la propiedad fechaModificacion.
	 * @param fechaModificacion para asignar a la propiedad fechaModificacion
	 */
	public void setFechaModificacion(Calendar fechaModificacion){
		// Stores the caller's Calendar without copying it, so outside changes to that instance are
		// seen here.
		this.fechaModificacion = fechaModificacion;
	}
	
	/**
	 * Método de asignación de la propiedad usuarioModificacion.
	 * @param usuarioModificacion para asignar a la propiedad usuarioModificacion
	 */
	public void setUsuarioModificacion(String usuarioModificacion){
		this.usuarioModificacion = usuarioModificacion;
	}
	
	/**
	 * Método de asignación de la propiedad ipCreacion.
	 * @param ipCreacion para asignar a la propiedad ipCreacion
	 */
	public void setIpCreacion(String ipCreacion){
		this.ipCreacion = ipCreacion;
	}
	
	/**
	 * Método de asignación de la propiedad fechaCreacion.
	 * @param fechaCreacion para asignar a la propiedad fechaCreacion
	 */
	public void setFechaCreacion(Calendar fechaCreacion){
		this.fechaCreacion = fechaCreacion;
	}
	
	/**
	 * Método de asignación de la propiedad usuarioCreacion.
	 * @param usuarioCreacion para asignar a la propiedad usuarioCreacion
	 */
	public void setUsuarioCreacion(String usuarioCreacion){
		this.usuarioCreacion = usuarioCreacion;
	}
	
	/**
	 * Método de asignación de la propiedad ordenMostrar.
	 * @param ordenMostrar para asignar a la propiedad ordenMostrar
	 */
	public void setOrdenMostrar(Long ordenMostrar){
		this.ordenMostrar = ordenMostrar;
	}
	
	/**
	 * Método de asignación de la propiedad causaFinVigencia.
	 * @param causaFinVigencia para asignar a la propiedad causaFinVigencia
	 */
	public void setCausaFinVigencia(String causaFinVigencia){
		this.causaFinVigencia = causaFinVigencia;
	}
	
	/**
	 * Método de asignación de la propiedad fechaFinVigencia.
	 * @param fechaFinVigencia para asignar a la propiedad fechaFinVigencia
	 */
	public void setFechaFinVigencia(Calendar fechaFinVigencia){
		this.fechaFinVigencia = fechaFinVigencia;
	}
	
	/**
	 * Método de asignación de la propiedad fechaInicioVigencia.
	 * @param fechaInicioVigencia para asignar a la propiedad fechaInicioVigencia
	 */
	public void setFechaInicioVigencia(Calendar fechaInicioVigencia){
		this.fechaInicioVigencia = fechaInicioVigencia;
	}
	
	/**
	 * Método de asignación de la propiedad vigente.
	 * @param vigente para asignar a la propiedad vigente
	 */
	public void setVigente(Integer vigente) {
		this.vigente = vigente;
	}
	
	/**
	 * Método de asignación de la propiedad nombreMostrar.
	 * @param nombreMostrar para asignar a la propiedad nombreMostrar
	 */
	public void setNombreMostrar(String nombreMostrar){
		this.nombreMostrar = nombreMostrar;
	}
	
	/**
	 * Método de asignación de la propiedad nombre.
	 * @param nombre para asignar a la propiedad nombre
	 */
	public void setNombre(String nombre){
		this.nombre = nombre;
	}
	
	/**
	 * Método de asignación de la propiedad codigo.
	 * @param codigo para asignar a la propiedad codigo
	 */
	public void setCodigo(String codigo){
		this.codigo = codigo;
	}
	
	/**
	 * Método de asignación de la propiedad idSoiPenTpPlanilla.
	 * @param idSoiPenTpPlanilla para asignar a la propiedad idSoiPenTpPlanilla
	 */
	public void setIdSoiPenTpPlanilla(Integer idSoiPenTpPlanilla){
		this.idSoiPenTpPlanilla = idSoiPenTpPlanilla;
	}
	
	/**
   * Método toString de la clase.
   * @return Cadena de texto de la representación de la clase.
   */
  public String toString() {

    // Output follows declaration order as [name=value] blocks. Null prints as "null" and Calendars
    // print their full internal state.
    StringBuilder sb = new StringBuilder();
    
    
		sb.append("[ipModificacion=" + ipModificacion  + "]");
		sb.append("[fechaModificacion=" + fechaModificacion  + "]");
		sb.append("[usuarioModificacion=" + usuarioModificacion  + "]");
		sb.append("[ipCreacion=" + ipCreacion  + "]");
		sb.append("[fechaCreacion=" + fechaCreacion  + "]");
		sb.append("[usuarioCreacion=" + usuarioCreacion  + "]");
		sb.append("[ordenMostrar=" + ordenMostrar  + "]");
		sb.append("[causaFinVigencia=" + causaFinVigencia  + "]");
		sb.append("[fechaFinVigencia=" + fechaFinVigencia  + "]");
		sb.append("[fechaInicioVigencia=" + fechaInicioVigencia  + "]");
		sb.append("[vigente=" + vigente  + "]");
		sb.append("[nombreMostrar=" + nombreMostrar  + "]");
		sb.append("[nombre=" + nombre  + "]");
		sb.append("[codigo=" + codigo  + "]");
		sb.append("[idSoiPenTpPlanilla=" + idSoiPenTpPlanilla  + "]");
		
    return sb.toString();

	}

	/**
	 * Clonador de las clase.
	 * @return Objeto con valores clonados de la clase.
	 * @throws CloneNotSupportedException No se permite clonar la clase.
	 */
	public Object clone() throws CloneNotSupportedException{					 
	    
		// Copied field by field with new, never via super.clone(), so the declared
		// CloneNotSupportedException is never thrown.
		PenTpPlanillaVO object = new PenTpPlanillaVO();
    	object.ipModificacion = ipModificacion;  
    	if (fechaModificacion != null){
    		// Calendars are copied because they are mutable. The immutable Long, Integer and
    		// String values are shared.
    		object.fechaModificacion = (Calendar) fechaModificacion.clone();
    	} else {
    		object.fechaModificacion = null;
    	}
    	object.usuarioModificacion = usuarioModificacion;  
    	object.ipCreacion = ipCreacion;  
    	if (fechaCreacion != null){
    		object.fechaCreacion = (Calendar) fechaCreacion.clone();
    	} else {
    		object.fechaCreacion = null;
    	}
    	object.usuarioCreacion = usuarioCreacion;  
    	object.ordenMostrar = ordenMostrar;
    	object.causaFinVigencia = causaFinVigencia;  
    	if (fechaFinVigencia != null){
    		object.fechaFinVigencia = (Calendar) fechaFinVigencia.clone();
    	} else {
    		object.fechaFinVigencia = null;
    	}
    	if (fechaInicioVigencia != null){
    		object.fechaInicioVigencia = (Calendar) fechaInicioVigencia.clone();
    	} else {
    		object.fechaInicioVigencia = null;
    	}
    	object.vigente = vigente;
    	object.nombreMostrar = nombreMostrar;  
    	object.nombre = nombre;  
    	object.codigo = codigo;  
    	// The identifier is copied too, so the result equals the source.
    	object.idSoiPenTpPlanilla = idSoiPenTpPlanilla;
    
			
        return object;
		}
	
	/**
	 * Método que permite comparar un objeto de este tipo.
	 * @param obj Objeto a comparar.
	 * @return true si el objeto es el mismo de lo contrario false.
	 */
	public boolean equals(Object obj){

		// Rejects null and any other type before the cast, so the cast below cannot fail.
		if (!(obj instanceof PenTpPlanillaVO)) {
			return false;
		}
	    PenTpPlanillaVO object = (PenTpPlanillaVO) obj;
		// Null-safe comparison of all fields, audit stamps included. Calendar.equals also weighs
		// time zone and calendar settings, not just the instant.
		if((Objects.equals(object.ipModificacion, ipModificacion)) &&
    	(Objects.equals(object.fechaModificacion, fechaModificacion)) &&
    	(Objects.equals(object.usuarioModificacion, usuarioModificacion)) &&
    	(Objects.equals(object.ipCreacion, ipCreacion)) &&
    	(Objects.equals(object.fechaCreacion, fechaCreacion)) &&
    	(Objects.equals(object.usuarioCreacion, usuarioCreacion)) &&
    	(Objects.equals(object.ordenMostrar, ordenMostrar)) &&
    	(Objects.equals(object.causaFinVigencia, causaFinVigencia)) &&
    	(Objects.equals(object.fechaFinVigencia, fechaFinVigencia)) &&
    	(Objects.equals(object.fechaInicioVigencia, fechaInicioVigencia)) &&
    	(Objects.equals(object.vigente, vigente)) &&
    	(Objects.equals(object.nombreMostrar, nombreMostrar)) &&
    	(Objects.equals(object.nombre, nombre)) &&
    	(Objects.equals(object.codigo, codigo)) &&
    	(Objects.equals(object.idSoiPenTpPlanilla, idSoiPenTpPlanilla)))
		{
    	    return true;
		}
    	else
		{
    	    return false;
		}
	}

	/**
	 * Método que calcula el código hash a partir de los mismos campos usados en equals.
	 * @return código hash del objeto.
	 */
	public int hashCode(){
		return Objects.hash(ipModificacion, fechaModificacion, usuarioModificacion, ipCreacion,
			fechaCreacion, usuarioCreacion, ordenMostrar, causaFinVigencia, fechaFinVigencia,
			fechaInicioVigencia, vigente, nombreMostrar, nombre, codigo, idSoiPenTpPlanilla);
	}
  

		

}
