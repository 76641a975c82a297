/*
 * Carries one record of 15 nullable fields: a BigDecimal porcentaje with an Integer diasCotizados
 * and two Integer identifiers, a start and an end Calendar with an Integer vigente and an optional
 * end cause, plus creation and modification audit data. It is a mutable bean filled through the
 * no-arg constructor and the setters, with no logic of its own. toString, clone, equals and
 * hashCode each walk the same full field list, so a new field must be added to all four.
 */
package com.welvenex.pla.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Objects;

/**
 * Model object class POJO que representa una entidad del modelo
 */
public final class PorcSubsTpCotVO implements Serializable {

	/**
	 * Fixed at 1 so serialized instances keep loading after compatible edits; every field type
	 * here is itself Serializable.
	 */
	private static final long serialVersionUID = 1L;


		
	@Validador(nombre = "ipModificacion", longitud = 50, requerido = false)
	private String ipModificacion;
	
	@Validador(nombre = "fechaModificacion", longitud = 7, requerido = false)
	private Calendar fechaModificacion;
	
	@Validador(nombre = "usuarioModificacion", longitud = 50, requerido = false)
	private String usuarioModificacion;
	
	@Validador(nombre = "ipCreacion", longitud = 50, requerido = true)
	private String ipCreacion;
	
	@Validador(nombre = "fechaCreacion", longitud = 7, requerido = true)
	private Calendar fechaCreacion;
	
	@Validador(nombre = "usuarioCreacion", longitud = 50, requerido = true)
	private String usuarioCreacion;
	
	/**
	 * Marked not required, as are fechaFinVigencia and the three modification fields. The start
	 * date, vigente, porcentaje, diasCotizados, both identifiers and the creation fields are all
	 * marked required.
	 */
	@Validador(nombre = "causaFinVigencia", longitud = 100, requerido = false)
	private String causaFinVigencia;
	
	@Validador(nombre = "fechaFinVigencia", longitud = 7, requerido = false)
	private Calendar fechaFinVigencia;
	
	@Validador(nombre = "fechaInicioVigencia", longitud = 7, requerido = true)
	private Calendar fechaInicioVigencia;
	
	@Validador(nombre = "vigente", longitud = 1, requerido = true)
	private Integer vigente;
	
	@Validador(nombre = "porcentaje", longitud = 13, requerido = true)
	private BigDecimal porcentaje;
	
	@Validador(nombre = "diasCotizados", longitud = 3, requerido = true)
	private Integer diasCotizados;
	
	@Validador(nombre = "idSoiSubsistema", longitud = 3, requerido = true)
	private Integer idSoiSubsistema;
	
	@Validador(nombre = "idSoiTpCotizante", longitud = 3, requerido = true)
	private Integer idSoiTpCotizante;
	

	private Long idSoiPorcSubsTpCot;
	
	
	
		
	/**
	 * Leaves every field null until the setters or clone fill them.
	 */
	public PorcSubsTpCotVO() { }

	public String getIpModificacion() {
		return this.ipModificacion;
	}
		
	public Calendar getFechaModificacion() {
		return this.fechaModificacion;
	}
		
	public String getUsuarioModificacion() {
		return this.usuarioModificacion;
	}
		
	public String getIpCreacion() {
		return this.ipCreacion;
	}
		
	public Calendar getFechaCreacion() {
		return this.fechaCreacion;
	}
		
	public String getUsuarioCreacion() {
		return this.usuarioCreacion;
	}
		
	public String getCausaFinVigencia() {
		return this.causaFinVigencia;
	}
		
	public Calendar getFechaFinVigencia() {
		return this.fechaFinVigencia;
	}
		
	public Calendar getFechaInicioVigencia() {
		return this.fechaInicioVigencia;
	}
		
	public Integer getVigente() {
		return this.vigente;
	}
		
	public BigDecimal getPorcentaje() {
		return this.porcentaje;
	}
		
	public Integer getDiasCotizados() {
		return this.diasCotizados;
	}
		
	public Integer getIdSoiSubsistema() {
		return this.idSoiSubsistema;
	}
		
	public Integer getIdSoiTpCotizante() {
		return this.idSoiTpCotizante;
	}
		
	public Long getIdSoiPorcSubsTpCot() {
		return this.idSoiPorcSubsTpCot;
	}
		
	public void setIpModificacion(String ipModificacion) {
		this.ipModificacion = ipModificacion;
	}
		
	public void setFechaModificacion(Calendar fechaModificacion) {
		this.fechaModificacion = fechaModificacion;
	}
		
	public void setUsuarioModificacion(String usuarioModificacion) {
		this.usuarioModificacion = usuarioModificacion;
	}
		
	public void setIpCreacion(String ipCreacion) {
		this.ipCreacion = ipCreacion;
	}
		
	public void setFechaCreacion(Calendar fechaCreacion) {
		this.fechaCreacion = fechaCreacion;
	}
		
	public void setUsuarioCreacion(String usuarioCreacion) {
		this.usuarioCreacion = usuarioCreacion;
	}
		
	public void setCausaFinVigencia(String causaFinVigencia) {
		this.causaFinVigencia = causaFinVigencia;
	}
		
	/**
	 * Stores the caller's Calendar reference without copying, as do the other date setters and
	 * getters, so outside changes to that Calendar show through.
	 */
	public void setFechaFinVigencia(Calendar fechaFinVigencia) {
		this.fechaFinVigencia = fechaFinVigencia;
	}
		
	public void setFechaInicioVigencia(Calendar fechaInicioVigencia) {
		this.fechaInicioVigencia = fechaInicioVigencia;
	}
		
	public void setVigente(Integer vigente) {
		this.vigente = vigente;
	}
		
	public void setPorcentaje(BigDecimal porcentaje) {
		this.porcentaje = porcentaje;
	}
		
	public void setDiasCotizados(Integer diasCotizados) {
		this.diasCotizados = diasCotizados;
	}
		
	public void setIdSoiSubsistema(Integer idSoiSubsistema) {
		this.idSoiSubsistema = idSoiSubsistema;
	}
		
	public void setIdSoiTpCotizante(Integer idSoiTpCotizante) {
		this.idSoiTpCotizante = idSoiTpCotizante;
	}
		
	public void setIdSoiPorcSubsTpCot(Long idSoiPorcSubsTpCot) {
		this.idSoiPorcSubsTpCot = idSoiPorcSubsTpCot;
	}
	
	
	
		/**
		 * Emits each field as [name=value] in declaration order with no separators, and null for
		 * unset fields; the dates print through Calendar.toString rather than in a formatted form.
		 */
		@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("[ipModificacion="+ this.ipModificacion + "]" );
		sb.append("[fechaModificacion="+ this.fechaModificacion + "]" );
		sb.append("[usuarioModificacion="+ this.usuarioModificacion + "]" );
		sb.append("[ipCreacion="+ this.ipCreacion + "]" );
		sb.append("[fechaCreacion="+ this.fechaCreacion + "]" );
		sb.append("[usuarioCreacion="+ this.usuarioCreacion + "]" );
		sb.append("[causaFinVigencia="+ this.causaFinVigencia + "]" );
		sb.append("[fechaFinVigencia="+ this.fechaFinVigencia + "]" );
		sb.append("[fechaInicioVigencia="+ this.fechaInicioVigencia + "]" );
		sb.append("[vigente="+ this.vigente + "]" );
		sb.append("[porcentaje="+ this.porcentaje + "]" );
		sb.append("[diasCotizados="+ this.diasCotizados + "]" );
		sb.append("[idSoiSubsistema="+ this.idSoiSubsistema + "]" );
		sb.append("[idSoiTpCotizante="+ this.idSoiTpCotizante + "]" );
		sb.append("[idSoiPorcSubsTpCot="+ this.idSoiPorcSubsTpCot + "]" );
		return sb.toString();
	}

	/**
	 * Clonador de instancias
	 * 
	 * @throws CloneNotSupportedException
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		// Builds the copy through the constructor rather than super.clone(), so the class does not
		// need Cloneable, and this body never throws the declared exception.
		PorcSubsTpCotVO object = new PorcSubsTpCotVO();
		object.ipModificacion = this.ipModificacion;
		if( this.fechaModificacion != null )
		{
			object.fechaModificacion = (Calendar) this.fechaModificacion.clone();
		}
		else
		{
			object.fechaModificacion = null;		
		}
		object.usuarioModificacion = this.usuarioModificacion;
		object.ipCreacion = this.ipCreacion;
		if( this.fechaCreacion != null )
		{
			object.fechaCreacion = (Calendar) this.fechaCreacion.clone();
		}
		else
		{
			object.fechaCreacion = null;		
		}
		object.usuarioCreacion = this.usuarioCreacion;
		object.causaFinVigencia = this.causaFinVigencia;
		// All four Calendar fields are deep-copied when non-null, so the start and end dates of
		// the copy can be shifted without touching the original.
		if( this.fechaFinVigencia != null )
		{
			object.fechaFinVigencia = (Calendar) this.fechaFinVigencia.clone();
		}
		else
		{
			object.fechaFinVigencia = null;		
		}
		if( this.fechaInicioVigencia != null )
		{
			object.fechaInicioVigencia = (Calendar) this.fechaInicioVigencia.clone();
		}
		else
		{
			object.fechaInicioVigencia = null;		
		}
		object.vigente = this.vigente;
		// BigDecimal is immutable, so both branches give the copy the same reference without
		// either object being able to alter it.
		if( this.porcentaje != null )
		{
			object.porcentaje = this.porcentaje;
		}
		else
		{
			object.porcentaje = null;		
		}
		object.diasCotizados = this.diasCotizados;
		object.idSoiSubsistema = this.idSoiSubsistema;
		object.idSoiTpCotizante = this.idSoiTpCotizante;
		object.idSoiPorcSubsTpCot = this.idSoiPorcSubsTpCot;
		return object;
	}
	
	/**
	 * Comparador de instancias especificas de cada entidad
	 * 
	 */
	@Override
	public boolean equals(Object obj) {
		boolean resultado = false;
		
		// instanceof rejects null and any other type; since the class is final, the check stays
		// symmetric.
		if (!(obj instanceof PorcSubsTpCotVO)) {
			return false;
		}
		PorcSubsTpCotVO object = (PorcSubsTpCotVO) obj;
				
		// Compares all 15 fields, including the identifier and the audit data. BigDecimal.equals
		// checks scale, so porcentaje 0.5 against 0.50 makes two records unequal.
		if( 			   
			   Objects.equals(object.ipModificacion, this.ipModificacion) &&
			   Objects.equals(object.fechaModificacion, this.fechaModificacion) &&
			   Objects.equals(object.usuarioModificacion, this.usuarioModificacion) &&
			   Objects.equals(object.ipCreacion, this.ipCreacion) &&
			   Objects.equals(object.fechaCreacion, this.fechaCreacion) &&
			   Objects.equals(object.usuarioCreacion, this.usuarioCreacion) &&
			   Objects.equals(object.causaFinVigencia, this.causaFinVigencia) &&
			   Objects.equals(object.fechaFinVigencia, this.fechaFinVigencia) &&
			   Objects.equals(object.fechaInicioVigencia, this.fechaInicioVigencia) &&
			   Objects.equals(object.vigente, this.vigente) &&
			   Objects.equals(object.porcentaje, this.porcentaje) &&
			   Objects.equals(object.diasCotizados, this.diasCotizados) &&
			   Objects.equals(object.idSoiSubsistema, this.idSoiSubsistema) &&
			   Objects.equals(object.idSoiTpCotizante, this.idSoiTpCotizante) &&
			   Objects.equals(object.idSoiPorcSubsTpCot, this.idSoiPorcSubsTpCot) 
			)		   {
			resultado = true;					   
		}
		return resultado;
	}

	/**
	 * Hashes the same 15 fields that equals compares, so equal instances hash alike;
	 * BigDecimal.hashCode also depends on scale, matching its equals. Changing a field while the
	 * object sits in a hash-based collection leaves it under the old hash.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(this.ipModificacion, this.fechaModificacion, this.usuarioModificacion,
				this.ipCreacion, this.fechaCreacion, this.usuarioCreacion, this.causaFinVigencia,
				this.fechaFinVigencia, this.fechaInicioVigencia, this.vigente, this.porcentaje,
				this.diasCotizados, this.idSoiSubsistema, this.idSoiTpCotizante, this.idSoiPorcSubsTpCot);
	}
	
}
