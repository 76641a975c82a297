package com.welvenex.pla.biz.transfer;

import java.io.Serializable;
import java.util.Objects;

/**
 * Clase utilitaria para almacenar los datos consultados a la base de datos por
 * medio de la consulta por numero de identificacion.
 */
public final class ResultadoConsultaBduaDTO implements Serializable{

	/**
	 * Every String field starts null; the two editable flags start true, so a new record is
	 * editable until told otherwise.
	 */
	private static final long serialVersionUID = 1L;
	private Long valorUpc;
	private String tipoAfiliado;
	private String fechaAfiliacionEps;
	private String segundoNombre;
	private String primerNombre;
	private String segundoApellido;
	private String primerApellido;
	private String codigoEps;
	private String serial;
	private String numeroIdentificacion;
	private String codTpIdentificacion;
	private Long idSoiBduaNsoi;
	private String codigoAfp;
	private String fechaAfiliacionAfp;
	/**
	 * Not copied by clone and not compared by equals or printed by toString, so a clone always
	 * starts with it false.
	 */
	private boolean consultadoDelCache;
	/**
	 * Boxed Long; null means no value and unboxing it throws.
	 */
	private Long coincidencia;
	private boolean adminEditable = true;
	/**
	 * Because the field starts with capitals, the bean property name becomes "UPCEditable";
	 * renaming the field or accessors changes that name for any framework binding to it.
	 */
	private boolean UPCEditable = true;
	
	
	/**
	 * @return the valorUpc
	 */
	public Long getValorUpc() {
		return valorUpc;
	}
	/**
	 * @return the tipoAfiliado
	 */
	public String getTipoAfiliado() {
		return tipoAfiliado;
	}
	/**
	 * @return the fechaAfiliacionEps
	 */
	public String getFechaAfiliacionEps() {
		return fechaAfiliacionEps;
	}
	/**
	 * @return the segundoNombre
	 */
	public String getSegundoNombre() {
		return segundoNombre;
	}
	/**
	 * @return the primerNombre
	 */
	public String getPrimerNombre() {
		return primerNombre;
	}
	/**
	 * @return the segundoApellido
	 */
	public String getSegundoApellido() {
		return segundoApellido;
	}
	/**
	 * @return the primerApellido
	 */
	public String getPrimerApellido() {
		return primerApellido;
	}
	/**
	 * @return the codigoEps
	 */
	public String getCodigoEps() {
		return codigoEps;
	}
	/**
	 * @return the serial
	 */
	public String getSerial() {
		return serial;
	}
	/**
	 * @return the numeroIdentificacion
	 */
	public String getNumeroIdentificacion() {
		return numeroIdentificacion;
	}
	/**
	 * @return the codTpIdentificacion
	 */
	public String getCodTpIdentificacion() {
		return codTpIdentificacion;
	}
	/**
	 * @return the idSoiBduaNsoi
	 */
	public Long getIdSoiBduaNsoi() {
		return idSoiBduaNsoi;
	}
	
	/**
	 * @return the codigoAfp
	 */
	public String getCodigoAfp() {
		return codigoAfp;
	}
	
	/**
	 * @return the fechaAfiliacionAfp
	 */
	public String getFechaAfiliacionAfp() {
		return fechaAfiliacionAfp;
	}
	/**
	 * @param codigoAfp the codigoAfp to set
	 */
	public void setCodigoAfp(String codigoAfp) {
		this.codigoAfp = codigoAfp;
	}
	/**
	 * @param fechaAfiliacionAfp the fechaAfiliacionAfp to set
	 */
	public void setFechaAfiliacionAfp(String fechaAfiliacionAfp) {
		this.fechaAfiliacionAfp = fechaAfiliacionAfp;
	}
	/**
	 * @param valorUpc
	 *            the valorUpc to set
	 */
	public void setValorUpc(Long valorUpc) {
		this.valorUpc = valorUpc;
	}
	/**
	 * @param tipoAfiliado
	 *            the tipoAfiliado to set
	 */
	public void setTipoAfiliado(String tipoAfiliado) {
		this.tipoAfiliado = tipoAfiliado;
	}
	/**
	 * @param fechaAfiliacionEps
	 *            the fechaAfiliacionEps to set
	 */
	public void setFechaAfiliacionEps(String fechaAfiliacionEps) {
		this.fechaAfiliacionEps = fechaAfiliacionEps;
	}
	/**
	 * @param segundoNombre
	 *            the segundoNombre to set
	 */
	public void setSegundoNombre(String segundoNombre) {
		this.segundoNombre = segundoNombre;
	}
	/**
	 * @param primerNombre
	 *            the primerNombre to set
	 */
	public void setPrimerNombre(String primerNombre) {
		this.primerNombre = primerNombre;
	}
	/**
	 * @param segundoApellido
	 *            the segundoApellido to set
	 */
	public void setSegundoApellido(String segundoApellido) {
		this.segundoApellido = segundoApellido;
	}
	/**
	 * @param primerApellido
	 *            the primerApellido to set
	 */
	public void setPrimerApellido(String primerApellido) {
		this.primerApellido = primerApellido;
	}
	/**
	 * @param codigoEps
	 *            the codigoEps to set
	 */
	public void setCodigoEps(String codigoEps) {
		this.codigoEps = codigoEps;
	}
	/**
	 * @param serial
	 *            the serial to set
	 */
	public void setSerial(String serial) {
		this.serial = serial;
	}
	/**
	 * @param numeroIdentificacion
	 *            the numeroIdentificacion to set
	 */
	public void setNumeroIdentificacion(String numeroIdentificacion) {
		this.numeroIdentificacion = numeroIdentificacion;
	}
	/**
	 * @param codTpIdentificacion
	 *            the codTpIdentificacion to set
	 */
	public void setCodTpIdentificacion(String codTpIdentificacion) {
		this.codTpIdentificacion = codTpIdentificacion;
	}
	/**
	 * @param idSoiBduaNsoi
	 *            the idSoiBduaNsoi to set
	 */
	public void setIdSoiBduaNsoi(Long idSoiBduaNsoi) {
		this.idSoiBduaNsoi = idSoiBduaNsoi;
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
		this.consultadoDelCache = consultadoDelCache;
	}
	public Long getCoincidencia() {
		return coincidencia;
	}
	public void setCoincidencia(Long coincidencia) {
		this.coincidencia = coincidencia;
	}
	public boolean isAdminEditable() {
		return adminEditable;
	}
	public void setAdminEditable(boolean adminEditable) {
		this.adminEditable = adminEditable;
	}
	public boolean isUPCEditable() {
		return UPCEditable;
	}
	public void setUPCEditable(boolean uPCEditable) {
		UPCEditable = uPCEditable;
	}
	/**
	 * presenta un toString
	 *
	 * @return  Descripcion
	 */	
	@Override
	public String toString(){
		// Identity and personal fields are printed in full; the output also shows both editable
		// flags, which equals ignores.
		StringBuilder sb = new StringBuilder();
        sb.append("[valorUpc=" + valorUpc + "]");
        sb.append("[tipoAfiliado=" + tipoAfiliado + "]");
        sb.append("[fechaAfiliacionEps=" + fechaAfiliacionEps + "]");
        sb.append("[segundoNombre=" + segundoNombre + "]");                        
        sb.append("[primerNombre=" + primerNombre + "]");   
        sb.append("[segundoApellido=" + segundoApellido + "]");                        
        sb.append("[primerApellido=" + primerApellido + "]");   
        sb.append("[codigoEps=" + codigoEps + "]");                        
        sb.append("[serial=" + serial + "]");
        sb.append("[numeroIdentificacion=" + numeroIdentificacion + "]");                        
        sb.append("[codTpIdentificacion=" + codTpIdentificacion + "]");
        sb.append("[codigoAfp=" + codigoAfp + "]");
        sb.append("[fechaAfiliacionAfp=" + fechaAfiliacionAfp + "]");
        sb.append("[idSoiBduaNsoi=" + idSoiBduaNsoi + "]");
        sb.append("[coincidencia=" + coincidencia + "]");
        sb.append("[UPCEditable=" + UPCEditable + "]");
        sb.append("[adminEditable=" + adminEditable + "]");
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
		// New fields have to be added here by hand; consultadoDelCache is left out, so it resets
		// to false in the copy.
		ResultadoConsultaBduaDTO object = new ResultadoConsultaBduaDTO();
		// All copied fields are immutable Strings, boxed Longs or primitives, so this shallow copy
		// cannot be changed through the original.
		object.valorUpc = this.valorUpc;
		object.tipoAfiliado = this.tipoAfiliado;
		object.fechaAfiliacionEps = this.fechaAfiliacionEps;
		object.segundoNombre = this.segundoNombre;
		object.primerNombre = this.primerNombre;
		object.segundoApellido = this.segundoApellido;
		object.primerApellido = this.primerApellido;
		object.codigoEps = this.codigoEps;
		object.serial = this.serial;
		object.numeroIdentificacion = this.numeroIdentificacion;
		object.codTpIdentificacion = this.codTpIdentificacion;
		object.codigoAfp = this.codigoAfp;
		object.fechaAfiliacionAfp = this.fechaAfiliacionAfp;
		object.idSoiBduaNsoi = this.idSoiBduaNsoi;
		object.coincidencia = this.coincidencia;
		object.UPCEditable = this.UPCEditable;
		object.adminEditable = this.adminEditable;
		return object;
	}
	
	/**
	 * metodo equals
	 * @param obj
	 *
	 * */
	@Override
	public boolean equals(Object obj) {
		// Rejects null and other types; a subclass is impossible since the class is final.
		if (!(obj instanceof ResultadoConsultaBduaDTO)) {
			return false;
		}
		ResultadoConsultaBduaDTO object = (ResultadoConsultaBduaDTO) obj;
		// adminEditable, UPCEditable and consultadoDelCache are not compared, so records differing
		// only in these flags are equal.
		if (Objects.equals(object.valorUpc, this.valorUpc) &&
				Objects.equals(object.tipoAfiliado, this.tipoAfiliado) &&
				Objects.equals(object.fechaAfiliacionEps, this.fechaAfiliacionEps) &&
				Objects.equals(object.segundoNombre, this.segundoNombre) && 
				Objects.equals(object.primerNombre, this.primerNombre) &&
				Objects.equals(object.segundoApellido, this.segundoApellido) &&
				Objects.equals(object.primerApellido, this.primerApellido) && 
				Objects.equals(object.codigoEps, this.codigoEps) &&
				Objects.equals(object.serial, this.serial) && 
				Objects.equals(object.numeroIdentificacion, this.numeroIdentificacion) &&
				Objects.equals(object.codTpIdentificacion, this.codTpIdentificacion) &&
				Objects.equals(object.codigoAfp, this.codigoAfp) &&
				Objects.equals(object.fechaAfiliacionAfp, this.fechaAfiliacionAfp) && 
				Objects.equals(object.coincidencia, this.coincidencia) &&
				Objects.equals(object.idSoiBduaNsoi, this.idSoiBduaNsoi)){
			return true;
		} else {
			return false;
		}
	}
}
