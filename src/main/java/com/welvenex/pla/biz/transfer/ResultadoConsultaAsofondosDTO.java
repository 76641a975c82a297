/*
 * Holds ten String values, one Long and a boolean flag, and gives the first eleven value
 * semantics. toString, clone and equals all cover those same eleven fields and leave the flag out.
 * clone builds a fresh instance field by field, and equals compares the fields null-safely with
 * Objects.equals. The flag is read and written only through its own accessors, so a copy or
 * comparison never carries it.
 */
package com.welvenex.pla.biz.transfer;

import java.io.Serializable;
import java.util.Objects;

/**
 * Clase utilitaria para almacenar los datos consultados a la base de datos por
 * medio de la consulta por numero de identificacion.
 */
public final class ResultadoConsultaAsofondosDTO implements Serializable{

	private static final long serialVersionUID = 1L;
	private String tipoAfiliado;
	/**
	 * Dates are kept as raw strings, with no parsing or format check here, so their format is
	 * whatever the caller supplied.
	 */
	private String fechaAfiliacionAfp;
	private String segundoNombre;
	private String primerNombre;
	private String segundoApellido;
	private String primerApellido;
	private String codigoAfp;
	private String serial;
	private String numeroIdentificacion;
	private String codTpIdentificacion;
	private Long idSoiAsofondoNsoi;	
	/**
	 * Defaults to false. For example, an instance with this flag set to true and its clone compare
	 * equal, even though the clone's flag is false.
	 */
	private boolean consultadoDelCache;
	
	public String getTipoAfiliado() {
		return tipoAfiliado;
	}
	public String getFechaAfiliacionAfp() {
		return fechaAfiliacionAfp;
	}
	public String getSegundoNombre() {
		return segundoNombre;
	}
	public String getPrimerNombre() {
		return primerNombre;
	}
	public String getSegundoApellido() {
		return segundoApellido;
	}
	public String getPrimerApellido() {
		return primerApellido;
	}
	public String getCodigoAfp() {
		return codigoAfp;
	}
	public String getSerial() {
		return serial;
	}
	public String getNumeroIdentificacion() {
		return numeroIdentificacion;
	}
	public String getCodTpIdentificacion() {
		return codTpIdentificacion;
	}
	public Long getIdSoiAsofondoNsoi() {
		return idSoiAsofondoNsoi;
	}
	public void setTipoAfiliado(String tipoAfiliado) {
		this.tipoAfiliado = tipoAfiliado;
	}
	public void setFechaAfiliacionAfp(String fechaAfiliacionAfp) {
		this.fechaAfiliacionAfp = fechaAfiliacionAfp;
	}
	public void setSegundoNombre(String segundoNombre) {
		this.segundoNombre = segundoNombre;
	}
	public void setPrimerNombre(String primerNombre) {
		this.primerNombre = primerNombre;
	}
	public void setSegundoApellido(String segundoApellido) {
		this.segundoApellido = segundoApellido;
	}
	public void setPrimerApellido(String primerApellido) {
		this.primerApellido = primerApellido;
	}
	public void setCodigoAfp(String codigoAfp) {
		this.codigoAfp = codigoAfp;
	}
	public void setSerial(String serial) {
		this.serial = serial;
	}
	public void setNumeroIdentificacion(String numeroIdentificacion) {
		this.numeroIdentificacion = numeroIdentificacion;
	}
	public void setCodTpIdentificacion(String codTpIdentificacion) {
		this.codTpIdentificacion = codTpIdentificacion;
	}
	/**
	 * Assigns idSoiAsofondoNsoi even though its name lacks the Id prefix that getIdSoiAsofondoNsoi
	 * has, so callers must use this exact name.
	 */
	public void setSoiAsofondoNsoi(Long idSoiAsofondoNsoi) {
		this.idSoiAsofondoNsoi = idSoiAsofondoNsoi;
	}	
	/**
	 * presenta un toString
	 *
	 * @return  Descripcion
	 */	
	@Override
	public String toString(){
		// Each field is wrapped as [name=value], and null fields print as the word null. A new
		// instance yields [tipoAfiliado=null][fechaAfiliacionAfp=null] and so on through all
		// eleven fields.
		StringBuilder sb = new StringBuilder();
        sb.append("[tipoAfiliado=" + tipoAfiliado + "]");
        sb.append("[fechaAfiliacionAfp=" + fechaAfiliacionAfp + "]");
        sb.append("[segundoNombre=" + segundoNombre + "]");                        
        sb.append("[primerNombre=" + primerNombre + "]");   
        sb.append("[segundoApellido=" + segundoApellido + "]");                        
        sb.append("[primerApellido=" + primerApellido + "]");
        sb.append("[codigoAfp=" + codigoAfp + "]");                        
        sb.append("[serial=" + serial + "]");
        sb.append("[numeroIdentificacion=" + numeroIdentificacion + "]");                        
        sb.append("[codTpIdentificacion=" + codTpIdentificacion + "]");
        sb.append("[idSoiAsofondoNsoi=" + idSoiAsofondoNsoi + "]");
        return sb.toString();		
	}
	
	/**
	 * metodo representa la clonacion
	 *
	 * @return  clonacion del DTO
	 * @throws  CloneNotSupportedException
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		// A new instance is built through the constructor instead of super.clone, so no
		// CloneNotSupportedException is raised despite the signature. The String and Long
		// references are shared with this object.
		ResultadoConsultaAsofondosDTO object = new ResultadoConsultaAsofondosDTO();
		object.tipoAfiliado = this.tipoAfiliado;
		object.fechaAfiliacionAfp = this.fechaAfiliacionAfp;
		object.segundoNombre = this.segundoNombre;
		object.primerNombre = this.primerNombre;
		object.segundoApellido = this.segundoApellido;
		object.primerApellido = this.primerApellido;
		object.codigoAfp = this.codigoAfp;
		object.serial = this.serial;
		object.numeroIdentificacion = this.numeroIdentificacion;
		object.codTpIdentificacion = this.codTpIdentificacion;
		object.idSoiAsofondoNsoi = this.idSoiAsofondoNsoi;
		return object;
	}
	
	/**
	 * metodo equals
	 * @param obj
	 *
	 * */
	@Override
	public boolean equals(Object obj) {
		// A null argument fails instanceof and yields false. Because the class is final,
		// instanceof here accepts only this exact type.
		if (!(obj instanceof ResultadoConsultaAsofondosDTO)) {
			return false;
		}
		ResultadoConsultaAsofondosDTO object = (ResultadoConsultaAsofondosDTO) obj;
		// Objects.equals treats two nulls as equal, so two fresh instances with every field null
		// are equal. One differing field, such as serial set on only one side, makes the result
		// false.
		if (Objects.equals(object.tipoAfiliado, this.tipoAfiliado) &&
				Objects.equals(object.fechaAfiliacionAfp, this.fechaAfiliacionAfp) &&
				Objects.equals(object.segundoNombre, this.segundoNombre) && 
				Objects.equals(object.primerNombre, this.primerNombre) &&
				Objects.equals(object.segundoApellido, this.segundoApellido) &&
				Objects.equals(object.primerApellido, this.primerApellido) &&
				Objects.equals(object.codigoAfp, this.codigoAfp) &&
				Objects.equals(object.serial, this.serial) && 
				Objects.equals(object.numeroIdentificacion, this.numeroIdentificacion) &&
				Objects.equals(object.codTpIdentificacion, this.codTpIdentificacion) &&
				Objects.equals(object.idSoiAsofondoNsoi, this.idSoiAsofondoNsoi)){
			return true;
		} else {
			return false;
		}
	}
	
	public boolean isConsultadoDelCache() {
		return consultadoDelCache;
	}
	
	/**
	 * Este atributo es necesario para definir cuando un registro leido de las
	 * tablas de cache clonado de los registros existente ssi no deba ser
	 * marcado como histórico.
	 * 
	 * @param consultadoDelCache
	 */
	public void setConsultadoDelCache(boolean consultadoDelCache) {
		// Only stores the flag; within this class nothing reads it back except
		// isConsultadoDelCache.
		this.consultadoDelCache = consultadoDelCache;
	}
}
