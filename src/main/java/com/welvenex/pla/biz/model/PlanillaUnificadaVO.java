/*
 * Holds one unified planilla record as a serializable value object: audit data (creating and
 * modifying user, IP and date), monetary amounts, state and operator codes, two payment dates, a
 * planilla number and a Long identifier. Each field is reached only through a plain getter and
 * setter with no checks. toString, clone, equals and hashCode each cover the same nineteen fields,
 * so a new field must be added to all four to keep printing, copying, equality and hashing in
 * step.
 */
package com.welvenex.pla.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Objects;

/**
 * Being final, no subclass exists, so the instanceof test in equals stays symmetric; clone builds
 * a new instance by constructor instead of calling super.clone, which is why the class works
 * without implementing Cloneable.
 */
public final class PlanillaUnificadaVO implements Serializable
{
	/**
	 * Every instance field is non-transient and of a Serializable type (Integer, String, Calendar,
	 * BigDecimal, Long), so all nineteen are written when an instance is serialized.
	 */
	private static final long	serialVersionUID		= 1L;

	
	/**
	 * The nombre, longitud and requerido attributes are only metadata here; nothing in this class
	 * enforces them, so setters accept null or over-long values even for fields marked requerido =
	 * true.
	 */
	@Validador(nombre = "vigente", longitud = 2, requerido = true)
	private Integer vigente;
	
	@Validador(nombre = "ipModificacion", longitud = 50, requerido = false)
	private String ipModificacion;
	
	/**
	 * The Calendar fields are mutable and the getters and setters hand over the same instance, so
	 * a caller changing a returned Calendar changes this object; clone is the one place that
	 * copies them.
	 */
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
	 * The amounts compare with BigDecimal.equals, which also checks scale, so a valorMora of 1.0
	 * and one of 1.00 make two otherwise identical objects unequal.
	 */
	@Validador(nombre = "valorMora", longitud = 20, requerido = true)
	private BigDecimal valorMora;
	
	@Validador(nombre = "ivaComision", longitud = 10, requerido = true)
	private BigDecimal ivaComision;
	
	@Validador(nombre = "comision", longitud = 10, requerido = true)
	private BigDecimal comision;
	
	@Validador(nombre = "formaElaboracion", longitud = 2, requerido = true)
	private Integer formaElaboracion;
	
	@Validador(nombre = "idEstado", longitud = 3, requerido = true)
	private Integer idEstado;
	
	@Validador(nombre = "codigoOperadorPila", longitud = 4, requerido = true)
	private String codigoOperadorPila;
	
	@Validador(nombre = "valorTotal", longitud = 20, requerido = true)
	private BigDecimal valorTotal;
	
	/**
	 * fechaPagoEfectiva and fechaPagoCalendario are optional, so code reading them must expect
	 * null.
	 */
	@Validador(nombre = "fechaPagoEfectiva", longitud = 7, requerido = false)
	private Calendar fechaPagoEfectiva;
	
	@Validador(nombre = "fechaPagoCalendario", longitud = 7, requerido = false)
	private Calendar fechaPagoCalendario;
	
	@Validador(nombre = "idSoiOperadorPila", longitud = 3, requerido = true)
	private Integer idSoiOperadorPila;
	
	@Validador(nombre = "numeroPlanilla", longitud = 20, requerido = false)
	private String numeroPlanilla;
	
	public Integer getVigente() {
		return vigente;
	}

	public String getIpModificacion() {
		return ipModificacion;
	}

	public Calendar getFechaModificacion() {
		return fechaModificacion;
	}

	public String getUsuarioModificacion() {
		return usuarioModificacion;
	}

	public String getIpCreacion() {
		return ipCreacion;
	}

	public Calendar getFechaCreacion() {
		return fechaCreacion;
	}

	public String getUsuarioCreacion() {
		return usuarioCreacion;
	}

	public BigDecimal getValorMora() {
		return valorMora;
	}

	public BigDecimal getIvaComision() {
		return ivaComision;
	}

	public BigDecimal getComision() {
		return comision;
	}

	public Integer getFormaElaboracion() {
		return formaElaboracion;
	}

	public Integer getIdEstado() {
		return idEstado;
	}

	public String getCodigoOperadorPila() {
		return codigoOperadorPila;
	}

	public BigDecimal getValorTotal() {
		return valorTotal;
	}

	public Calendar getFechaPagoEfectiva() {
		return fechaPagoEfectiva;
	}

	public Calendar getFechaPagoCalendario() {
		return fechaPagoCalendario;
	}

	public Integer getIdSoiOperadorPila() {
		return idSoiOperadorPila;
	}

	public String getNumeroPlanilla() {
		return numeroPlanilla;
	}

	/**
	 * Returns the identifier field, which is declared further down, after the setters.
	 */
	public Long getIdSoiPlanillaUnificada() {
		return idSoiPlanillaUnificada;
	}

	public void setVigente(Integer vigente) {
		this.vigente = vigente;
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

	public void setValorMora(BigDecimal valorMora) {
		this.valorMora = valorMora;
	}

	public void setIvaComision(BigDecimal ivaComision) {
		this.ivaComision = ivaComision;
	}

	public void setComision(BigDecimal comision) {
		this.comision = comision;
	}

	public void setFormaElaboracion(Integer formaElaboracion) {
		this.formaElaboracion = formaElaboracion;
	}

	public void setIdEstado(Integer idEstado) {
		this.idEstado = idEstado;
	}

	public void setCodigoOperadorPila(String codigoOperadorPila) {
		this.codigoOperadorPila = codigoOperadorPila;
	}

	public void setValorTotal(BigDecimal valorTotal) {
		this.valorTotal = valorTotal;
	}

	public void setFechaPagoEfectiva(Calendar fechaPagoEfectiva) {
		this.fechaPagoEfectiva = fechaPagoEfectiva;
	}

	public void setFechaPagoCalendario(Calendar fechaPagoCalendario) {
		this.fechaPagoCalendario = fechaPagoCalendario;
	}

	public void setIdSoiOperadorPila(Integer idSoiOperadorPila) {
		this.idSoiOperadorPila = idSoiOperadorPila;
	}

	public void setNumeroPlanilla(String numeroPlanilla) {
		this.numeroPlanilla = numeroPlanilla;
	}

	public void setIdSoiPlanillaUnificada(Long idSoiPlanillaUnificada) {
		this.idSoiPlanillaUnificada = idSoiPlanillaUnificada;
	}

	private Long idSoiPlanillaUnificada;
	
	
	/**
	 * Builds one bracketed name=value pair per field in declaration order, for example
	 * "[vigente=1][ipModificacion=null]..."; null fields print as "null", and Calendar fields
	 * print through Calendar.toString, which is long.
	 */
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("[vigente=" + vigente + "]");
		sb.append("[ipModificacion=" + ipModificacion + "]");
		sb.append("[fechaModificacion=" + fechaModificacion + "]");
		sb.append("[usuarioModificacion=" + usuarioModificacion + "]");
		sb.append("[ipCreacion=" + ipCreacion + "]");
		sb.append("[fechaCreacion=" + fechaCreacion + "]");
		sb.append("[usuarioCreacion=" + usuarioCreacion + "]");
		sb.append("[valorMora=" + valorMora + "]");
		sb.append("[ivaComision=" + ivaComision + "]");
		sb.append("[comision=" + comision + "]");
		sb.append("[formaElaboracion=" + formaElaboracion + "]");
		sb.append("[idEstado=" + idEstado + "]");
		sb.append("[codigoOperadorPila=" + codigoOperadorPila + "]");
		sb.append("[valorTotal=" + valorTotal + "]");
		sb.append("[fechaPagoEfectiva=" + fechaPagoEfectiva + "]");
		sb.append("[fechaPagoCalendario=" + fechaPagoCalendario + "]");
		sb.append("[idSoiOperadorPila=" + idSoiOperadorPila + "]");
		sb.append("[numeroPlanilla=" + numeroPlanilla + "]");
		sb.append("[idSoiPlanillaUnificada=" + idSoiPlanillaUnificada + "]");


		return sb.toString();
	}
	
	/**
	 * Copies deeply only what is mutable: the four Calendar fields get their own clones, while
	 * Strings, Integers, BigDecimals and the Long are shared, which is harmless because those
	 * types are immutable; the declared exception is never thrown by this body.
	 */
	public Object clone() throws CloneNotSupportedException
	{
		PlanillaUnificadaVO object = new PlanillaUnificadaVO();

		object.vigente = this.vigente;
		
		object.ipModificacion = this.ipModificacion;
		
		// Cloning the Calendar keeps later changes to the copy's date from showing up in this
		// object; a null date stays null.
		if (this.fechaModificacion != null)
		{
			object.fechaModificacion = (Calendar) this.fechaModificacion.clone();
		} else
		{
			object.fechaModificacion = null;
		}
		
		object.usuarioModificacion = this.usuarioModificacion;
		
		object.ipCreacion = this.ipCreacion;
		
		if (this.fechaCreacion != null)
		{
			object.fechaCreacion = (Calendar) this.fechaCreacion.clone();
		} else
		{
			object.fechaCreacion = null;
		}
		
		object.usuarioCreacion = this.usuarioCreacion;
		
		// Both branches give the copy the same value as this object, null included, because the
		// reference is shared rather than copied.
		if (this.valorMora != null)
		{
			object.valorMora = this.valorMora;
		} else
		{
			object.valorMora = null;
		}
		
		if (this.ivaComision != null)
		{
			object.ivaComision = this.ivaComision;
		} else
		{
			object.ivaComision = null;
		}
		
		if (this.comision != null)
		{
			object.comision = this.comision;
		} else
		{
			object.comision = null;
		}
		
		object.formaElaboracion = this.formaElaboracion;
		
		object.idEstado = this.idEstado;
		
		object.codigoOperadorPila = this.codigoOperadorPila;
		
		if (this.valorTotal != null)
		{
			object.valorTotal = this.valorTotal;
		} else
		{
			object.valorTotal = null;
		}
		
		if (this.fechaPagoEfectiva != null)
		{
			object.fechaPagoEfectiva = (Calendar) this.fechaPagoEfectiva.clone();
		} else
		{
			object.fechaPagoEfectiva = null;
		}
		
		if (this.fechaPagoCalendario != null)
		{
			object.fechaPagoCalendario = (Calendar) this.fechaPagoCalendario.clone();
		} else
		{
			object.fechaPagoCalendario = null;
		}
		
		object.idSoiOperadorPila = this.idSoiOperadorPila;
		
		object.numeroPlanilla = this.numeroPlanilla;
		
		// Reads this object's field implicitly through the unqualified name, so the copy carries
		// the same identifier.
		object.idSoiPlanillaUnificada = idSoiPlanillaUnificada;
		
		
		return object;
	}
	
	/**
	 * A null argument fails the instanceof test and returns false; after that every field is
	 * compared with Objects.equals, which treats two nulls as equal and a null against a value as
	 * unequal.
	 */
	public boolean equals(Object obj)
	{
		if (!(obj instanceof PlanillaUnificadaVO))
		{
			return false;
		}
		PlanillaUnificadaVO object = (PlanillaUnificadaVO) obj;
	

		// All nineteen fields must match, identifier included, so two records that differ only in
		// identifier are unequal. Calendar.equals also compares time zone and calendar settings,
		// so the same instant held in two time zones counts as different.
		if (Objects.equals(object.vigente, this.vigente) && 
		Objects.equals(object.ipModificacion, this.ipModificacion) && 
		Objects.equals(object.fechaModificacion, this.fechaModificacion) && 
		Objects.equals(object.usuarioModificacion, this.usuarioModificacion) && 
		Objects.equals(object.ipCreacion, this.ipCreacion) && 
		Objects.equals(object.fechaCreacion, this.fechaCreacion) && 
		Objects.equals(object.usuarioCreacion, this.usuarioCreacion) && 
		Objects.equals(object.valorMora, this.valorMora) && 
		Objects.equals(object.ivaComision, this.ivaComision) && 
		Objects.equals(object.comision, this.comision) && 
		Objects.equals(object.formaElaboracion, this.formaElaboracion) && 
		Objects.equals(object.idEstado, this.idEstado) && 
		Objects.equals(object.codigoOperadorPila, this.codigoOperadorPila) && 
		Objects.equals(object.valorTotal, this.valorTotal) && 
		Objects.equals(object.fechaPagoEfectiva, this.fechaPagoEfectiva) && 
		Objects.equals(object.fechaPagoCalendario, this.fechaPagoCalendario) && 
		Objects.equals(object.idSoiOperadorPila, this.idSoiOperadorPila) && 
		Objects.equals(object.numeroPlanilla, this.numeroPlanilla) && 
		Objects.equals(object.idSoiPlanillaUnificada, this.idSoiPlanillaUnificada))
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * Hashes exactly the fields equals compares, so equal objects always share a hash;
	 * Objects.hash accepts nulls. The value changes whenever a setter runs, so an instance changed
	 * after being placed in a HashSet or used as a HashMap key will no longer be found there.
	 */
	public int hashCode()
	{
		return Objects.hash(vigente, ipModificacion, fechaModificacion, usuarioModificacion, 
		ipCreacion, fechaCreacion, usuarioCreacion, valorMora, ivaComision, comision, 
		formaElaboracion, idEstado, codigoOperadorPila, valorTotal, fechaPagoEfectiva, 
		fechaPagoCalendario, idSoiOperadorPila, numeroPlanilla, idSoiPlanillaUnificada);
	}
}
