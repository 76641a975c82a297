/*
 * Carries one configuration parameter together with one of its values: identifiers, name, a value
 * held as text, number or date, display texts, validity flags and dates, the editing flags and the
 * two backing VOs. Nearly all members are plain accessors with no shared state between them.
 * isPermiteEdicion derives its flag from esEditable, so esEditable must be set before that call.
 * clone builds a copy holding cloned Calendars and VOs, while equals compares a fixed set of eight
 * fields, using the null-tolerant iguales helper for the two value fields that may be null.
 */
package com.welvenex.cfg.biz.transfer;

import com.welvenex.cfg.biz.model.ParametroVO;
import com.welvenex.cfg.biz.model.ValorParametroVO;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.util.Calendar;

import org.apache.log4j.Logger;

public class ParametroDTO implements Serializable{
	
	private static final long serialVersionUID = 1L;
	private Integer idSoiParametro;
	private String causaFinVigencia ;
	private String nombre;
	private String valorCadena;
	private BigDecimal valorNumerico;
	private Calendar valorFecha;
	private String valorMostrar;
	private Integer vigente;
	private Integer vigenteValorParametro;
	private Integer aplicaMultiple;
	private Integer claseParametro;
	private String claseParametroMostrar;
	private Calendar fechaInicioVigencia1;
	private Calendar fechaInicioVigencia2;
	private Calendar fechaInicioVigencia;
	private Calendar fechaFinVigencia;
	private Calendar fechaInicioVigenciaValor;
	private Calendar fechaFinVigenciaValor;
	private String descripcion;
	private Integer idSoiValorParametro;
	private String tipoDato;
	private String tipoDatoMostrar;
	private String vigenteValorMostrar;
	/**
	 * Backing model objects, which clone copies through their own clone methods rather than
	 * sharing them.
	 */
	private ParametroVO parametroVO;
	private ValorParametroVO valorParametroVO;
	private Long idSegUsuario;
	/**
	 * Not an independent setting: isPermiteEdicion overwrites it from esEditable on every call.
	 */
	private boolean permiteEdicion;
	private Integer esEditable;
	/**
	 * Read and written only through its accessors here, and carried over by clone.
	 */
	private boolean busquedaParCrear;
	
	

	
	/**
	 * Written to only by clone, when one of the VO copies fails.
	 */
	private static final Logger logger = Logger.getLogger(ParametroDTO.class.getName());

	

	public Integer getEsEditable() {
		return esEditable;
	}
	public void setEsEditable(Integer esEditable) {
		this.esEditable = esEditable;
	}
	/**
	 * Recomputes the flag on each call, so a value passed to setPermiteEdicion is lost at the next
	 * read: esEditable 1 gives true, and 0 or any other number gives false. If esEditable is null,
	 * the equals call throws NullPointerException.
	 */
	public boolean isPermiteEdicion() {
		permiteEdicion = this.esEditable.equals(1)? true:false;
		return permiteEdicion;
	}
	/**
	 * Stores the flag only until the next isPermiteEdicion call recomputes it from esEditable.
	 */
	public void setPermiteEdicion(boolean permiteEdicion) {
		this.permiteEdicion = permiteEdicion;
	}
	public Long getIdSegUsuario() {
		return idSegUsuario;
	}
	public void setIdSegUsuario(Long idSegUsuario) {
		this.idSegUsuario = idSegUsuario;
	}
	public String getClaseParametroMostrar() {
		return claseParametroMostrar;
	}
	public void setClaseParametroMostrar(String claseParametroMostrar) {
		this.claseParametroMostrar = claseParametroMostrar;
	}
	public String getCausaFinVigencia() {
		return causaFinVigencia;
	}
	public void setCausaFinVigencia(String causaFinVigencia) {
		this.causaFinVigencia = causaFinVigencia;
	}
	public ParametroVO getParametroVO() {
		return parametroVO;
	}
	public void setParametroVO(ParametroVO parametroVO) {
		this.parametroVO = parametroVO;
	}
	public ValorParametroVO getValorParametroVO() {
		return valorParametroVO;
	}
	public void setValorParametroVO(ValorParametroVO valorParametroVO) {
		this.valorParametroVO = valorParametroVO;
	}
	public String getTipoDatoMostrar() {
		return tipoDatoMostrar;
	}
	public void setTipoDatoMostrar(String tipoDatoMostrar) {
		this.tipoDatoMostrar = tipoDatoMostrar;
	}
	public String getVigenteValorMostrar() {
		return vigenteValorMostrar;
	}
	public void setVigenteValorMostrar(String vigenteValorMostrar) {
		this.vigenteValorMostrar = vigenteValorMostrar;
	}
	public String getValorMostrar() {
		return valorMostrar;
	}
	public void setValorMostrar(String valorMostrar) {
		this.valorMostrar = valorMostrar;
	}
	public String getTipoDato() {
		return tipoDato;
	}
	public void setTipoDato(String tipoDato) {
		this.tipoDato = tipoDato;
	}
	
	public Calendar getFechaInicioVigenciaValor() {
		return fechaInicioVigenciaValor;
	}
	
	public Integer getIdSoiValorParametro() {
		return idSoiValorParametro;
	}
	public void setIdSoiValorParametro(Integer idSoiValorParametro) {
		this.idSoiValorParametro = idSoiValorParametro;
	}
	public void setFechaInicioVigenciaValor(Calendar fechaInicioVigenciaValor) {
		this.fechaInicioVigenciaValor = fechaInicioVigenciaValor;
	}
	public Calendar getFechaFinVigenciaValor() {
		return fechaFinVigenciaValor;
	}
	public void setFechaFinVigenciaValor(Calendar fechaFinVigenciaValor) {
		this.fechaFinVigenciaValor = fechaFinVigenciaValor;
	}
	
	
	
	public String getDescripcion() {
		return descripcion;
	}
	
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
	
	public Calendar getFechaInicioVigencia() {
		return fechaInicioVigencia;
	}
	
	public void setFechaInicioVigencia(Calendar fechaInicioVigencia) {
		this.fechaInicioVigencia = fechaInicioVigencia;
	}
	
	public Calendar getFechaFinVigencia() {
		return fechaFinVigencia;
	}
	
	public void setFechaFinVigencia(Calendar fechaFinVigencia) {
		this.fechaFinVigencia = fechaFinVigencia;
	}
	
	public Calendar getFechaInicioVigencia1() {
		return fechaInicioVigencia1;
	}
	public void setFechaInicioVigencia1(Calendar fechaInicioVigencia1) {
		this.fechaInicioVigencia1 = fechaInicioVigencia1;
	}
	public Calendar getFechaInicioVigencia2() {
		return fechaInicioVigencia2;
	}
	public void setFechaInicioVigencia2(Calendar fechaInicioVigencia2) {
		this.fechaInicioVigencia2 = fechaInicioVigencia2;
	}
	public Integer getClaseParametro() {
		return claseParametro;
	}
	public void setClaseParametro(Integer claseParametro) {
		this.claseParametro = claseParametro;
	}
	
	public Integer getIdSoiParametro() {
		return idSoiParametro;
	}
	public void setIdSoiParametro(Integer idSoiParametro) {
		this.idSoiParametro = idSoiParametro;
	}
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	
	public String getValorCadena() {
		return valorCadena;
	}
	public void setValorCadena(String valorCadena) {
		this.valorCadena = valorCadena;
	}
	public BigDecimal getValorNumerico() {
		return valorNumerico;
	}
	public void setValorNumerico(BigDecimal valorNumerico) {
		this.valorNumerico = valorNumerico;
	}
	public Calendar getValorFecha() {
		return valorFecha;
	}
	public void setValorFecha(Calendar valorFecha) {
		this.valorFecha = valorFecha;
	}
	
	public Integer getVigente() {
		return vigente;
	}
	public void setVigente(Integer vigente) {
		this.vigente = vigente;
	}
	public Integer getVigenteValorParametro() {
		return vigenteValorParametro;
	}
	public void setVigenteValorParametro(Integer vigenteValorParametro) {
		this.vigenteValorParametro = vigenteValorParametro;
	}
	public Integer getAplicaMultiple() {
		return aplicaMultiple;
	}
	public void setAplicaMultiple(Integer aplicaMultiple) {
		this.aplicaMultiple = aplicaMultiple;
	}
	
	/**
	 * Prints only the identifier, the three value forms and the three integer flags. Names,
	 * descriptions, validity dates and VOs are left out, and null fields print as "null".
	 */
	public String toString(){
        StringBuilder sb = new StringBuilder();
        sb.append("[idSoiParametro="+idSoiParametro+"]");
        sb.append("[idSoiParametro="+idSoiParametro+"]");
        sb.append("[valorCadena="+valorCadena+"]");
        sb.append("[valorNumerico="+valorNumerico+"]");
        sb.append("[valorFecha="+valorFecha+"]");
        sb.append("[vigente="+vigente+"]");
        sb.append("[vigenteValorParametro="+vigenteValorParametro+"]");
        sb.append("[aplicaMultiple="+aplicaMultiple+"]");
        return sb.toString();
    }
	
	
	/**
	 * Builds a new instance through the no-arg constructor instead of calling super.clone, so any
	 * field added to the class must also be copied here by hand. Strings, Integers, Long and
	 * BigDecimal are immutable and are shared. Calendars are mutable, so each one is cloned, and
	 * changing a date on the copy leaves the original untouched.
	 */
	public Object clone(){
		ParametroDTO object = new ParametroDTO();
 
        object.aplicaMultiple = this.aplicaMultiple;
        object.idSoiParametro = this.idSoiParametro;
        object.causaFinVigencia = this.causaFinVigencia;
        object.nombre = this.nombre;
        object.valorCadena = this.valorCadena;
        // Calendar fields are cloned only when present, because calling clone on null would throw.
        // A null date stays null in the copy.
        if(this.valorFecha != null){
            object.valorFecha = (Calendar)this.valorFecha.clone();
        }
        object.valorMostrar = this.valorMostrar;
        object.valorNumerico = this.valorNumerico;
        object.vigente = this.vigente;
        object.vigenteValorParametro = this.vigenteValorParametro;
        object.aplicaMultiple = this.aplicaMultiple;
        object.claseParametro = this.claseParametro;
        object.claseParametroMostrar = this.claseParametroMostrar;
        if(this.fechaInicioVigencia1 != null){
            object.fechaInicioVigencia1 = (Calendar)this.fechaInicioVigencia1.clone();
        }
        if(this.fechaInicioVigencia2 != null){
            object.fechaInicioVigencia2 = (Calendar)this.fechaInicioVigencia2.clone();
        }
        if(this.fechaInicioVigencia != null){
            object.fechaInicioVigencia = (Calendar)this.fechaInicioVigencia.clone();
        }
        if(this.fechaFinVigencia != null){
            object.fechaFinVigencia = (Calendar)this.fechaFinVigencia.clone();
        }
        if(this.fechaInicioVigenciaValor != null){
            object.fechaInicioVigenciaValor = (Calendar)this.fechaInicioVigenciaValor.clone();
        }
        if(this.fechaFinVigenciaValor != null){
            object.fechaFinVigenciaValor = (Calendar)this.fechaFinVigenciaValor.clone();
        }
        object.descripcion = this.descripcion;
        object.idSoiValorParametro = this.idSoiValorParametro;
        object.tipoDato = this.tipoDato;
        object.tipoDatoMostrar = this.tipoDatoMostrar;
        object.vigenteValorMostrar = this.vigenteValorMostrar;
        // A failed VO clone does not abort the copy: the stack trace is logged and the copy keeps
        // a null parametroVO, while every other field is still copied.
        if(this.parametroVO != null){
        	try {
				object.parametroVO = (ParametroVO) this.parametroVO.clone();
			} catch (CloneNotSupportedException cnse) {
				// Renders the whole stack trace into one string so that it lands in a single error
				// log entry.
				StringWriter sw = new StringWriter();
				cnse.printStackTrace(new PrintWriter(sw));
				String stacktrace = sw.toString();
				logger.error(stacktrace);
			}
        }
        // Same handling as for parametroVO: on CloneNotSupportedException the copy's
        // valorParametroVO stays null.
        if(this.valorParametroVO != null){
        	try{
        		object.valorParametroVO = (ValorParametroVO) this.valorParametroVO.clone();
        	}catch (CloneNotSupportedException cnse) {
        		StringWriter sw = new StringWriter();
				cnse.printStackTrace(new PrintWriter(sw));
				String stacktrace = sw.toString();
				logger.error(stacktrace);
        	}
        }
        object.idSegUsuario = this.idSegUsuario;
        object.permiteEdicion = this.permiteEdicion;
        object.esEditable = this.esEditable;
        object.busquedaParCrear = this.busquedaParCrear;
 
        return object;
    }
	
	/**
	 * Equality covers only these eight fields, so two objects with different dates, descriptions
	 * or VOs can still be equal. An argument that is not a ParametroDTO yields false; valorFecha
	 * and valorNumerico may be null, but the other compared fields of the argument must be
	 * non-null or the call throws. hashCode is not overridden to match.
	 */
	public boolean equals(Object obj){
		if(!(obj instanceof ParametroDTO)){
			return false;
		}
		ParametroDTO object = (ParametroDTO)obj;
		return object.aplicaMultiple.equals(this.aplicaMultiple) &&
				object.idSoiParametro.equals(this.idSoiParametro) &&
				object.nombre.equals(this.nombre) &&
				object.valorCadena.equals(this.valorCadena) &&
				iguales(object.valorFecha, this.valorFecha) &&
				iguales(object.valorNumerico, this.valorNumerico) &&
				object.vigente.equals(this.vigente) &&
				object.vigenteValorParametro.equals(this.vigenteValorParametro);
				
	}
	/**
	 * Null-safe equality: two nulls are equal, and exactly one null is unequal. For example,
	 * (null, null) gives true, (null, 5) gives false, and (5, 5) goes to equals and gives true.
	 * For BigDecimal this inherits its scale-sensitive equals, so 1.0 and 1.00 compare unequal.
	 */
	private static boolean iguales(Object a, Object b){
		return a == null ? b == null : a.equals(b);
	}
	public boolean isBusquedaParCrear() {
		return busquedaParCrear;
	}
	public void setBusquedaParCrear(boolean busquedaParCrear) {
		this.busquedaParCrear = busquedaParCrear;
	}

}
