/*
 * Holds one record of sixteen mutable fields with plain getters and setters, most of them marked
 * with @Validador attributes that give a name, a length and a required flag. toString, clone,
 * equals and hashCode each go through the fields in the same declared order. A field added to the
 * class has to be added to all four methods to be printed, copied, compared and hashed. clone
 * makes its own copies of the two Calendar fields, while the getters and setters hand out and keep
 * the caller's Calendar references.
 */
package com.welvenex.cfg.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Calendar;

public final class TipoIdentificacionVO implements Serializable{

	/**
	 * Fixed at 1, so the serialization identity does not come from the computed default; changing
	 * the field layout keeps this same value unless it is edited by hand.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Of the fifteen annotated fields, only fechaInicioVigencia, vigente, nombre and codigo have
	 * requerido = true; every other annotated field is optional.
	 */
	@Validador(nombre = "codTpIdenAllus", longitud = 100, requerido = false)
	private String codTpIdenAllus;
	
	@Validador(nombre = "aplicaCzteResExterior", longitud = 1, requerido = false)
	private Integer aplicaCzteResExterior;
	
	@Validador(nombre = "aplicaCotizante", longitud = 1, requerido = false)
	private Integer aplicaCotizante;
	
	@Validador(nombre = "aplicaRl", longitud = 1, requerido = false)
	private Integer aplicaRl;
	
	@Validador(nombre = "causaFinVigencia", longitud = 100, requerido = false)
	private String causaFinVigencia;
	
	@Validador(nombre = "fechaFinVigencia", longitud = 7, requerido = false)
	private Calendar fechaFinVigencia;
	
	@Validador(nombre = "fechaInicioVigencia", longitud = 7, requerido = true)
	private Calendar fechaInicioVigencia;
	
	@Validador(nombre = "aplicaUsuarioBco", longitud = 1, requerido = false)
	private Integer aplicaUsuarioBco;
	
	@Validador(nombre = "aplicaUsuarioApte", longitud = 1, requerido = false)
	private Integer aplicaUsuarioApte;
	
	@Validador(nombre = "aplicaIndependiente", longitud = 1, requerido = false)
	private Integer aplicaIndependiente;
	
	@Validador(nombre = "aplicaEmpresa", longitud = 1, requerido = false)
	private Integer aplicaEmpresa;
	
	@Validador(nombre = "vigente", longitud = 1, requerido = true)
	private Integer vigente;
	
	@Validador(nombre = "nombreMostrar", longitud = 50, requerido = false)
	private String nombreMostrar;
	
	@Validador(nombre = "nombre", longitud = 100, requerido = true)
	private String nombre;
	
	@Validador(nombre = "codigo", longitud = 5, requerido = true)
	private String codigo;
	
	private Integer idSoiTpIdentificacion;
		
	public String getCodTpIdenAllus(){
		return codTpIdenAllus;
	}

	public Integer getAplicaCzteResExterior(){
		return aplicaCzteResExterior;
	}

	public Integer getAplicaCotizante(){
		return aplicaCotizante;
	}

	public Integer getAplicaRl(){
		return aplicaRl;
	}

	public String getCausaFinVigencia(){
		return causaFinVigencia;
	}

	/**
	 * Returns the stored Calendar itself, not a copy, so a caller that changes it also changes
	 * this object's equals and hashCode results.
	 */
	public Calendar getFechaFinVigencia(){
		return fechaFinVigencia;
	}

	public Calendar getFechaInicioVigencia(){
		return fechaInicioVigencia;
	}

	public Integer getAplicaUsuarioBco(){
		return aplicaUsuarioBco;
	}

	public Integer getAplicaUsuarioApte(){
		return aplicaUsuarioApte;
	}

	public Integer getAplicaIndependiente(){
		return aplicaIndependiente;
	}

	public Integer getAplicaEmpresa(){
		return aplicaEmpresa;
	}

	public Integer getVigente(){
		return vigente;
	}

	public String getNombreMostrar(){
		return nombreMostrar;
	}

	public String getNombre(){
		return nombre;
	}

	public String getCodigo(){
		return codigo;
	}

	public Integer getIdSoiTpIdentificacion(){
		return idSoiTpIdentificacion;
	}

	public void setCodTpIdenAllus(String codTpIdenAllus){
		this.codTpIdenAllus = codTpIdenAllus;
	}

	public void setAplicaCzteResExterior(Integer aplicaCzteResExterior){
		this.aplicaCzteResExterior = aplicaCzteResExterior;
	}

	public void setAplicaCotizante(Integer aplicaCotizante){
		this.aplicaCotizante = aplicaCotizante;
	}

	public void setAplicaRl(Integer aplicaRl){
		this.aplicaRl = aplicaRl;
	}

	public void setCausaFinVigencia(String causaFinVigencia){
		this.causaFinVigencia = causaFinVigencia;
	}

	/**
	 * Keeps the given reference without copying, so later changes made through the caller's
	 * Calendar show up here; setFechaInicioVigencia behaves the same way.
	 */
	public void setFechaFinVigencia(Calendar fechaFinVigencia){
		this.fechaFinVigencia = fechaFinVigencia;
	}

	public void setFechaInicioVigencia(Calendar fechaInicioVigencia){
		this.fechaInicioVigencia = fechaInicioVigencia;
	}

	public void setAplicaUsuarioBco(Integer aplicaUsuarioBco){
		this.aplicaUsuarioBco = aplicaUsuarioBco;
	}

	public void setAplicaUsuarioApte(Integer aplicaUsuarioApte){
		this.aplicaUsuarioApte = aplicaUsuarioApte;
	}

	public void setAplicaIndependiente(Integer aplicaIndependiente){
		this.aplicaIndependiente = aplicaIndependiente;
	}

	public void setAplicaEmpresa(Integer aplicaEmpresa){
		this.aplicaEmpresa = aplicaEmpresa;
	}

	public void setVigente(Integer vigente){
		this.vigente = vigente;
	}

	public void setNombreMostrar(String nombreMostrar){
		this.nombreMostrar = nombreMostrar;
	}

	public void setNombre(String nombre){
		this.nombre = nombre;
	}

	public void setCodigo(String codigo){
		this.codigo = codigo;
	}

	public void setIdSoiTpIdentificacion(Integer idSoiTpIdentificacion){
		this.idSoiTpIdentificacion = idSoiTpIdentificacion;
	}

	/**
	 * Appends one "[name=value]" segment per field in declaration order; for example codigo "01"
	 * gives "[codigo=01]", a null field prints as "null", and Calendars print through
	 * Calendar.toString.
	 */
	public String toString(){
		StringBuilder sb = new StringBuilder();
		sb.append("["+"codTpIdenAllus"+"="+codTpIdenAllus+"]");
		sb.append("["+"aplicaCzteResExterior"+"="+aplicaCzteResExterior+"]");
		sb.append("["+"aplicaCotizante"+"="+aplicaCotizante+"]");
		sb.append("["+"aplicaRl"+"="+aplicaRl+"]");
		sb.append("["+"causaFinVigencia"+"="+causaFinVigencia+"]");
		sb.append("["+"fechaFinVigencia"+"="+fechaFinVigencia+"]");
		sb.append("["+"fechaInicioVigencia"+"="+fechaInicioVigencia+"]");
		sb.append("["+"aplicaUsuarioBco"+"="+aplicaUsuarioBco+"]");
		sb.append("["+"aplicaUsuarioApte"+"="+aplicaUsuarioApte+"]");
		sb.append("["+"aplicaIndependiente"+"="+aplicaIndependiente+"]");
		sb.append("["+"aplicaEmpresa"+"="+aplicaEmpresa+"]");
		sb.append("["+"vigente"+"="+vigente+"]");
		sb.append("["+"nombreMostrar"+"="+nombreMostrar+"]");
		sb.append("["+"nombre"+"="+nombre+"]");
		sb.append("["+"codigo"+"="+codigo+"]");
		sb.append("["+"idSoiTpIdentificacion"+"="+idSoiTpIdentificacion+"]");
		return sb.toString();
	}

	/**
	 * Builds a new instance field by field instead of calling super.clone, so the declared
	 * CloneNotSupportedException is never thrown. Strings and Integers are immutable and are
	 * shared; only the Calendars are duplicated.
	 */
	public Object clone() throws CloneNotSupportedException{
		TipoIdentificacionVO object = new TipoIdentificacionVO();
		object.codTpIdenAllus = codTpIdenAllus;
		object.aplicaCzteResExterior = aplicaCzteResExterior;
		object.aplicaCotizante = aplicaCotizante;
		object.aplicaRl = aplicaRl;
		object.causaFinVigencia = causaFinVigencia;
		// Calendar is mutable, so each date is copied with Calendar.clone to keep the two objects
		// independent; a null date stays null because clone cannot be called on it.
		if( fechaFinVigencia != null ){
			object.fechaFinVigencia = (Calendar) fechaFinVigencia.clone();
		}else{
			object.fechaFinVigencia = null;
		}
		if( fechaInicioVigencia != null ){
			object.fechaInicioVigencia = (Calendar) fechaInicioVigencia.clone();
		}else{
			object.fechaInicioVigencia = null;
		}
		object.aplicaUsuarioBco = aplicaUsuarioBco;
		object.aplicaUsuarioApte = aplicaUsuarioApte;
		object.aplicaIndependiente = aplicaIndependiente;
		object.aplicaEmpresa = aplicaEmpresa;
		object.vigente = vigente;
		object.nombreMostrar = nombreMostrar;
		object.nombre = nombre;
		object.codigo = codigo;
		object.idSoiTpIdentificacion = idSoiTpIdentificacion;
		return object;
	}

	/**
	 * Two objects are equal only when all sixteen fields match, including idSoiTpIdentificacion.
	 * A null field matches only a null field; otherwise each comparison calls equals on the
	 * argument's field with this object's field as the parameter.
	 */
	public boolean equals(Object obj){
		// The cast is unchecked: a null argument throws NullPointerException at the first field
		// access, and any other type throws ClassCastException, so callers must pass a
		// TipoIdentificacionVO.
		TipoIdentificacionVO object = (TipoIdentificacionVO) obj;
		// Evaluation stops at the first differing field. The Calendar fields are compared with
		// Calendar.equals, which also requires matching calendar parameters such as time zone, so
		// the same instant in two different zones counts as unequal.
		if( igual(object.codTpIdenAllus, codTpIdenAllus)
			&& igual(object.aplicaCzteResExterior, aplicaCzteResExterior)
			&& igual(object.aplicaCotizante, aplicaCotizante)
			&& igual(object.aplicaRl, aplicaRl)
			&& igual(object.causaFinVigencia, causaFinVigencia)
			&& igual(object.fechaFinVigencia, fechaFinVigencia)
			&& igual(object.fechaInicioVigencia, fechaInicioVigencia)
			&& igual(object.aplicaUsuarioBco, aplicaUsuarioBco)
			&& igual(object.aplicaUsuarioApte, aplicaUsuarioApte)
			&& igual(object.aplicaIndependiente, aplicaIndependiente)
			&& igual(object.aplicaEmpresa, aplicaEmpresa)
			&& igual(object.vigente, vigente)
			&& igual(object.nombreMostrar, nombreMostrar)
			&& igual(object.nombre, nombre)
			&& igual(object.codigo, codigo)
			&& igual(object.idSoiTpIdentificacion, idSoiTpIdentificacion)) {
			return true;
		}
		return false;
	}

	/**
	 * For example, igual(null, null) is true, igual(null, "A") is false, and igual("A", null)
	 * evaluates "A".equals(null), which is false.
	 */
	private static boolean igual(Object a, Object b){
		return a == null ? b == null : a.equals(b);
	}

	/**
	 * Hashes exactly the sixteen fields that equals compares, so equal objects get equal hashes.
	 * Arrays.hashCode starts at 1 and, for each element, multiplies by 31 and adds that element's
	 * hash, with null counting as 0.
	 */
	public int hashCode(){
		return Arrays.hashCode(new Object[]{ codTpIdenAllus, aplicaCzteResExterior, aplicaCotizante,
			aplicaRl, causaFinVigencia, fechaFinVigencia, fechaInicioVigencia, aplicaUsuarioBco,
			aplicaUsuarioApte, aplicaIndependiente, aplicaEmpresa, vigente, nombreMostrar, nombre,
			codigo, idSoiTpIdentificacion });
	}
	
}
