package com.welvenex.cfg.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Objects;

/** 
 * Clase model :  Tipos de Pensionados 
 * 
 */
public final class PenTpPensionadoVO implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;
	
    
	/**
	 * Audit field. It has no role in toString's shape beyond order, but it does take part in
	 * equals, so two copies of the same row with different stamps compare unequal.
	 */
	@Validador(nombre="ipModificacion", longitud=50, requerido = false)
	private String ipModificacion;  
	
	/**
	 * The declared length of 7 is passed as given to the validator annotation, as on every
	 * Calendar field here.
	 */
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
	 * Not required, so this reference may stay null while the two bounds below are filled.
	 */
	@Validador(nombre="idSoiParametroSmmlv", longitud = 3, requerido = false)
	private Integer idSoiParametroSmmlv;
	
	/**
	 * Held as BigDecimal. In equals, 2.0 and 2.00 differ because BigDecimal.equals compares scale
	 * as well as value.
	 */
	@Validador(nombre="maxMpNroSmmlv", longitud = 10, requerido = false)
	private BigDecimal maxMpNroSmmlv;
	
	/**
	 * Required, unlike the maximum above. No code in this class checks that it is less than or
	 * equal to maxMpNroSmmlv.
	 */
	@Validador(nombre="minMpNroSmmlv", longitud = 10, requerido = true)
	private BigDecimal minMpNroSmmlv;
	
	@Validador(nombre="causaFinVigencia", longitud=100, requerido = false)
	private String causaFinVigencia;  
	
	@Validador(nombre="fechaFinVigencia", longitud=7, requerido = false)
	private Calendar fechaFinVigencia;  
	
	/**
	 * Required start date. Nothing here checks that it comes before fechaFinVigencia.
	 */
	@Validador(nombre="fechaInicioVigencia", longitud=7, requerido = true)
	private Calendar fechaInicioVigencia;  
	
	/**
	 * Stored as Integer with length 1, so it holds a single-digit flag rather than a Boolean. It
	 * may be null until set.
	 */
	@Validador(nombre="vigente", longitud = 1, requerido = true)
	private Integer vigente;
	
	@Validador(nombre="nombreMostrar", longitud=100, requerido = true)
	private String nombreMostrar;  
	
	@Validador(nombre="nombre", longitud=300, requerido = true)
	private String nombre;  
	
	@Validador(nombre="codigo", longitud=5, requerido = true)
	private String codigo;  
	
	/**
	 * This identifier carries no validator annotation, so it can stay null on a new instance. It
	 * still takes part in equals and clone.
	 */
	private Integer idSoiPenTpPensionado;
	
	
	/**
	 * Leaves every field null. Required fields are only enforced by whatever reads the
	 * annotations, not here.
	 */
	public PenTpPensionadoVO(){	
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
		// Returns the stored Calendar itself, not a copy. Mutating the result changes this object
		// and can change equals results.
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
	 * Método de obtención para la propiedad idSoiParametroSmmlv.
	 * @return propiedad idSoiParametroSmmlv
	 */
	public Integer getIdSoiParametroSmmlv() {
		return idSoiParametroSmmlv;
	}
	
	/**
	 * Método de obtención para la propiedad maxMpNroSmmlv.
	 * @return propiedad maxMpNroSmmlv
	 */
	public BigDecimal getMaxMpNroSmmlv() {
		return maxMpNroSmmlv;
	}
	
	/**
	 * Método de obtención para la propiedad minMpNroSmmlv.
	 * @return propiedad minMpNroSmmlv
	 */
	public BigDecimal getMinMpNroSmmlv() {
		return minMpNroSmmlv;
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
	 * Método de obtención para la propiedad idSoiPenTpPensionado.
	 * @return propiedad idSoiPenTpPensionado
	 */
	public Integer getIdSoiPenTpPensionado(){
		return idSoiPenTpPensionado;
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
		// Keeps the caller's Calendar reference. Later changes the caller makes to it show through
		// here. Use clone() for an independent copy.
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
	 * Método de asignación de la propiedad idSoiParametroSmmlv.
	 * @param idSoiParametroSmmlv para asignar a la propiedad idSoiParametroSmmlv
	 */
	public void setIdSoiParametroSmmlv(Integer idSoiParametroSmmlv) {
		this.idSoiParametroSmmlv = idSoiParametroSmmlv;
	}
	
	/**
	 * Método de asignación de la propiedad maxMpNroSmmlv.
	 * @param maxMpNroSmmlv para asignar a la propiedad maxMpNroSmmlv
	 */
	public void setMaxMpNroSmmlv(BigDecimal maxMpNroSmmlv) {
		this.maxMpNroSmmlv = maxMpNroSmmlv;
	}
	
	/**
	 * Método de asignación de la propiedad minMpNroSmmlv.
	 * @param minMpNroSmmlv para asignar a la propiedad minMpNroSmmlv
	 */
	public void setMinMpNroSmmlv(BigDecimal minMpNroSmmlv) {
		this.minMpNroSmmlv = minMpNroSmmlv;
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
	 * Método de asignación de la propiedad idSoiPenTpPensionado.
	 * @param idSoiPenTpPensionado para asignar a la propiedad idSoiPenTpPensionado
	 */
	public void setIdSoiPenTpPensionado(Integer idSoiPenTpPensionado){
		this.idSoiPenTpPensionado = idSoiPenTpPensionado;
	}
	
	/**
   * Método toString de la clase.
   * @return Cadena de texto de la representación de la clase.
   */
  public String toString() {

    // Fields are written in declaration order as [name=value] blocks. Calendar.toString prints its
    // full internal state, so date entries are long. Null fields print as "null".
    StringBuilder sb = new StringBuilder();
    
    
		sb.append("[ipModificacion=" + ipModificacion  + "]");
		sb.append("[fechaModificacion=" + fechaModificacion  + "]");
		sb.append("[usuarioModificacion=" + usuarioModificacion  + "]");
		sb.append("[ipCreacion=" + ipCreacion  + "]");
		sb.append("[fechaCreacion=" + fechaCreacion  + "]");
		sb.append("[usuarioCreacion=" + usuarioCreacion  + "]");
		sb.append("[idSoiParametroSmmlv=" + idSoiParametroSmmlv  + "]");
		sb.append("[maxMpNroSmmlv=" + maxMpNroSmmlv  + "]");
		sb.append("[minMpNroSmmlv=" + minMpNroSmmlv  + "]");
		sb.append("[causaFinVigencia=" + causaFinVigencia  + "]");
		sb.append("[fechaFinVigencia=" + fechaFinVigencia  + "]");
		sb.append("[fechaInicioVigencia=" + fechaInicioVigencia  + "]");
		sb.append("[vigente=" + vigente  + "]");
		sb.append("[nombreMostrar=" + nombreMostrar  + "]");
		sb.append("[nombre=" + nombre  + "]");
		sb.append("[codigo=" + codigo  + "]");
		sb.append("[idSoiPenTpPensionado=" + idSoiPenTpPensionado  + "]");
		
    return sb.toString();

	}

	/**
	 * Clonador de las clase.
	 * @return Objeto con valores clonados de la clase.
	 * @throws CloneNotSupportedException No se permite clonar la clase.
	 */
	public Object clone() throws CloneNotSupportedException{					 
	    
		// Builds the copy by hand instead of calling super.clone(), so this method never actually
		// throws CloneNotSupportedException.
		PenTpPensionadoVO object = new PenTpPensionadoVO();
    	// Strings, Integers and BigDecimals are immutable, so sharing the reference is enough for
    	// them.
    	object.ipModificacion = ipModificacion;  
    	if (fechaModificacion != null){
    		// Calendar is mutable, so each date is copied. Editing a date on the clone then leaves
    		// the source untouched.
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
    	object.idSoiParametroSmmlv = idSoiParametroSmmlv;
    	if (maxMpNroSmmlv != null){
    		// Both branches leave the clone's reference equal to the source's, null included.
    		object.maxMpNroSmmlv = maxMpNroSmmlv;
    	} else {
    		object.maxMpNroSmmlv = null;
    	}
    	if (minMpNroSmmlv != null){
    		object.minMpNroSmmlv = minMpNroSmmlv;
    	} else {
    		object.minMpNroSmmlv = null;
    	}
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
    	// The identifier is copied as well, so the clone is equal to the source under equals.
    	object.idSoiPenTpPensionado = idSoiPenTpPensionado;
    
			
        return object;
		}
	
	/**
	 * Método que permite comparar un objeto de este tipo.
	 * @param obj Objeto a comparar.
	 * @return true si el objeto es el mismo de lo contrario false.
	 */
	public boolean equals(Object obj){

		// A null argument fails instanceof, so equals(null) returns false without a
		// NullPointerException.
		if (!(obj instanceof PenTpPensionadoVO)) {
			return false;
		}
	    PenTpPensionadoVO object = (PenTpPensionadoVO) obj;
		// Every field is compared null-safely, including the audit fields. Calendar.equals also
		// compares time zone and other settings, so the same instant in two zones is unequal.
		if((Objects.equals(object.ipModificacion, ipModificacion)) &&
    	(Objects.equals(object.fechaModificacion, fechaModificacion)) &&
    	(Objects.equals(object.usuarioModificacion, usuarioModificacion)) &&
    	(Objects.equals(object.ipCreacion, ipCreacion)) &&
    	(Objects.equals(object.fechaCreacion, fechaCreacion)) &&
    	(Objects.equals(object.usuarioCreacion, usuarioCreacion)) &&
    	(Objects.equals(object.idSoiParametroSmmlv, idSoiParametroSmmlv)) &&
    	(Objects.equals(object.maxMpNroSmmlv, maxMpNroSmmlv)) &&
    	(Objects.equals(object.minMpNroSmmlv, minMpNroSmmlv)) &&
    	(Objects.equals(object.causaFinVigencia, causaFinVigencia)) &&
    	(Objects.equals(object.fechaFinVigencia, fechaFinVigencia)) &&
    	(Objects.equals(object.fechaInicioVigencia, fechaInicioVigencia)) &&
    	(Objects.equals(object.vigente, vigente)) &&
    	(Objects.equals(object.nombreMostrar, nombreMostrar)) &&
    	(Objects.equals(object.nombre, nombre)) &&
    	(Objects.equals(object.codigo, codigo)) &&
    	(Objects.equals(object.idSoiPenTpPensionado, idSoiPenTpPensionado)))
		{
    	    return true;
		}
    	else
		{
    	    return false;
		}
	}

	/**
	 * Código hash consistente con equals.
	 * @return código hash calculado con los mismos campos que equals.
	 */
	public int hashCode(){
		return Objects.hash(ipModificacion, fechaModificacion, usuarioModificacion, ipCreacion,
			fechaCreacion, usuarioCreacion, idSoiParametroSmmlv, maxMpNroSmmlv, minMpNroSmmlv,
			causaFinVigencia, fechaFinVigencia, fechaInicioVigencia, vigente, nombreMostrar,
			nombre, codigo, idSoiPenTpPensionado);
	}
  

		

}
