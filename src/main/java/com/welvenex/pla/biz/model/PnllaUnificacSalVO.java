/*
 * Carries one record of 24 nullable fields between layers: eleven BigDecimal amounts, Long counts
 * and identifiers, String codes, and creation and modification audit data (user, IP and a Calendar
 * timestamp). Callers fill it through the no-arg constructor and the setters. The class computes
 * and checks nothing itself; the @Validador annotations only attach a name, a length and a
 * required flag to each field for whatever code reads them. toString, clone, equals and hashCode
 * each walk the same full field list, so a field added to the class must also be added to all four
 * to keep copies, comparisons and hashes in step.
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
public final class PnllaUnificacSalVO implements Serializable {

	/**
	 * Fixed at 1 so serialized instances keep loading after compatible edits; every field type
	 * used here (String, Long, Integer, BigDecimal, Calendar) is itself Serializable, so the whole
	 * record can be written out.
	 */
	private static final long serialVersionUID = 1L;


		
	/**
	 * Only this field and the three modification audit fields are marked requerido = false; every
	 * other annotated field in this class is marked required.
	 */
	@Validador(nombre = "numeroAfiliadosNoRep", longitud = 10, requerido = false)
	private Long numeroAfiliadosNoRep;
	
	@Validador(nombre = "ipModificacion", longitud = 50, requerido = false)
	private String ipModificacion;
	
	/**
	 * The Calendar fields carry longitud = 7 in their annotations, the same value for the creation
	 * date below.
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
	 * Amounts are BigDecimal so they keep exact decimal digits; each of the eleven amount fields
	 * declares longitud = 14 in its annotation.
	 */
	@Validador(nombre = "valorTotalPago", longitud = 14, requerido = true)
	private BigDecimal valorTotalPago;
	
	@Validador(nombre = "valorFosyga", longitud = 14, requerido = true)
	private BigDecimal valorFosyga;
	
	@Validador(nombre = "pagoUpc", longitud = 14, requerido = true)
	private BigDecimal pagoUpc;
	
	@Validador(nombre = "pagoCotizacionOblg", longitud = 14, requerido = true)
	private BigDecimal pagoCotizacionOblg;
	
	@Validador(nombre = "subtotalAporteUpc", longitud = 14, requerido = true)
	private BigDecimal subtotalAporteUpc;
	
	@Validador(nombre = "subtotalAporteCoti", longitud = 14, requerido = true)
	private BigDecimal subtotalAporteCoti;
	
	@Validador(nombre = "moraUpc", longitud = 14, requerido = true)
	private BigDecimal moraUpc;
	
	@Validador(nombre = "moraCotizacionOblg", longitud = 14, requerido = true)
	private BigDecimal moraCotizacionOblg;
	
	@Validador(nombre = "valorNetoAportes", longitud = 14, requerido = true)
	private BigDecimal valorNetoAportes;
	
	@Validador(nombre = "valorUpc", longitud = 14, requerido = true)
	private BigDecimal valorUpc;
	
	@Validador(nombre = "valorCotizacionOblg", longitud = 14, requerido = true)
	private BigDecimal valorCotizacionOblg;
	
	@Validador(nombre = "numeroAfiliados", longitud = 10, requerido = true)
	private Long numeroAfiliados;
	
	@Validador(nombre = "numeroIdentificacion", longitud = 20, requerido = true)
	private String numeroIdentificacion;
	
	@Validador(nombre = "codigoAdministradora", longitud = 10, requerido = true)
	private String codigoAdministradora;
	
	@Validador(nombre = "idSoiAdministradora", longitud = 4, requerido = true)
	private Integer idSoiAdministradora;
	
	@Validador(nombre = "idSoiPlanillaUnificada", longitud = 20, requerido = true)
	private Long idSoiPlanillaUnificada;
	

	private Long idSoiPnllaUnificacSal;
	
	
	
		
	/**
	 * Leaves every field null; values arrive only through the setters, or through clone when
	 * copying another instance.
	 */
	public PnllaUnificacSalVO() { }

	public Long getNumeroAfiliadosNoRep() {
		return this.numeroAfiliadosNoRep;
	}
		
	public String getIpModificacion() {
		return this.ipModificacion;
	}
		
	/**
	 * Returns the stored Calendar itself, not a copy, so a caller that changes the returned object
	 * changes this record's date as well.
	 */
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
		
	public BigDecimal getValorTotalPago() {
		return this.valorTotalPago;
	}
		
	public BigDecimal getValorFosyga() {
		return this.valorFosyga;
	}
		
	public BigDecimal getPagoUpc() {
		return this.pagoUpc;
	}
		
	public BigDecimal getPagoCotizacionOblg() {
		return this.pagoCotizacionOblg;
	}
		
	public BigDecimal getSubtotalAporteUpc() {
		return this.subtotalAporteUpc;
	}
		
	public BigDecimal getSubtotalAporteCoti() {
		return this.subtotalAporteCoti;
	}
		
	public BigDecimal getMoraUpc() {
		return this.moraUpc;
	}
		
	public BigDecimal getMoraCotizacionOblg() {
		return this.moraCotizacionOblg;
	}
		
	public BigDecimal getValorNetoAportes() {
		return this.valorNetoAportes;
	}
		
	public BigDecimal getValorUpc() {
		return this.valorUpc;
	}
		
	public BigDecimal getValorCotizacionOblg() {
		return this.valorCotizacionOblg;
	}
		
	public Long getNumeroAfiliados() {
		return this.numeroAfiliados;
	}
		
	public String getNumeroIdentificacion() {
		return this.numeroIdentificacion;
	}
		
	public String getCodigoAdministradora() {
		return this.codigoAdministradora;
	}
		
	public Integer getIdSoiAdministradora() {
		return this.idSoiAdministradora;
	}
		
	public Long getIdSoiPlanillaUnificada() {
		return this.idSoiPlanillaUnificada;
	}
		
	public Long getIdSoiPnllaUnificacSal() {
		return this.idSoiPnllaUnificacSal;
	}
		
	public void setNumeroAfiliadosNoRep(Long numeroAfiliadosNoRep) {
		this.numeroAfiliadosNoRep = numeroAfiliadosNoRep;
	}
		
	public void setIpModificacion(String ipModificacion) {
		this.ipModificacion = ipModificacion;
	}
		
	/**
	 * Keeps the caller's Calendar reference as is, so later changes to that Calendar show through
	 * here; only clone makes an independent copy of the dates.
	 */
	public void setFechaModificacion(Calendar fechaModificacion) {
		this.fechaModificacion = fechaModificacion;
	}
		
	public void setUsuarioModificacion(String usuarioModificacion) {
		this.usuarioModificacion = usuarioModificacion;
	}
		
	public void setIpCreacion(String ipCreacion) {
		this.ipCreacion = ipCreacion;
	}
		
	/**
	 * Same sharing rule as the modification date: the passed Calendar is stored, not copied.
	 */
	public void setFechaCreacion(Calendar fechaCreacion) {
		this.fechaCreacion = fechaCreacion;
	}
		
	public void setUsuarioCreacion(String usuarioCreacion) {
		this.usuarioCreacion = usuarioCreacion;
	}
		
	public void setValorTotalPago(BigDecimal valorTotalPago) {
		this.valorTotalPago = valorTotalPago;
	}
		
	public void setValorFosyga(BigDecimal valorFosyga) {
		this.valorFosyga = valorFosyga;
	}
		
	public void setPagoUpc(BigDecimal pagoUpc) {
		this.pagoUpc = pagoUpc;
	}
		
	public void setPagoCotizacionOblg(BigDecimal pagoCotizacionOblg) {
		this.pagoCotizacionOblg = pagoCotizacionOblg;
	}
		
	public void setSubtotalAporteUpc(BigDecimal subtotalAporteUpc) {
		this.subtotalAporteUpc = subtotalAporteUpc;
	}
		
	public void setSubtotalAporteCoti(BigDecimal subtotalAporteCoti) {
		this.subtotalAporteCoti = subtotalAporteCoti;
	}
		
	public void setMoraUpc(BigDecimal moraUpc) {
		this.moraUpc = moraUpc;
	}
		
	public void setMoraCotizacionOblg(BigDecimal moraCotizacionOblg) {
		this.moraCotizacionOblg = moraCotizacionOblg;
	}
		
	public void setValorNetoAportes(BigDecimal valorNetoAportes) {
		this.valorNetoAportes = valorNetoAportes;
	}
		
	public void setValorUpc(BigDecimal valorUpc) {
		this.valorUpc = valorUpc;
	}
		
	public void setValorCotizacionOblg(BigDecimal valorCotizacionOblg) {
		this.valorCotizacionOblg = valorCotizacionOblg;
	}
		
	public void setNumeroAfiliados(Long numeroAfiliados) {
		this.numeroAfiliados = numeroAfiliados;
	}
		
	public void setNumeroIdentificacion(String numeroIdentificacion) {
		this.numeroIdentificacion = numeroIdentificacion;
	}
		
	public void setCodigoAdministradora(String codigoAdministradora) {
		this.codigoAdministradora = codigoAdministradora;
	}
		
	public void setIdSoiAdministradora(Integer idSoiAdministradora) {
		this.idSoiAdministradora = idSoiAdministradora;
	}
		
	public void setIdSoiPlanillaUnificada(Long idSoiPlanillaUnificada) {
		this.idSoiPlanillaUnificada = idSoiPlanillaUnificada;
	}
		
	public void setIdSoiPnllaUnificacSal(Long idSoiPnllaUnificacSal) {
		this.idSoiPnllaUnificacSal = idSoiPnllaUnificacSal;
	}
	
	
	
		/**
		 * Emits every field as [name=value] in declaration order with no separators, and unset
		 * fields print as null. A fresh instance therefore begins with
		 * [numeroAfiliadosNoRep=null][ipModificacion=null]. Calendar values appear through
		 * Calendar.toString, which dumps the calendar's internal fields rather than a formatted
		 * date.
		 */
		@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("[numeroAfiliadosNoRep="+ this.numeroAfiliadosNoRep + "]" );
		sb.append("[ipModificacion="+ this.ipModificacion + "]" );
		sb.append("[fechaModificacion="+ this.fechaModificacion + "]" );
		sb.append("[usuarioModificacion="+ this.usuarioModificacion + "]" );
		sb.append("[ipCreacion="+ this.ipCreacion + "]" );
		sb.append("[fechaCreacion="+ this.fechaCreacion + "]" );
		sb.append("[usuarioCreacion="+ this.usuarioCreacion + "]" );
		sb.append("[valorTotalPago="+ this.valorTotalPago + "]" );
		sb.append("[valorFosyga="+ this.valorFosyga + "]" );
		sb.append("[pagoUpc="+ this.pagoUpc + "]" );
		sb.append("[pagoCotizacionOblg="+ this.pagoCotizacionOblg + "]" );
		sb.append("[subtotalAporteUpc="+ this.subtotalAporteUpc + "]" );
		sb.append("[subtotalAporteCoti="+ this.subtotalAporteCoti + "]" );
		sb.append("[moraUpc="+ this.moraUpc + "]" );
		sb.append("[moraCotizacionOblg="+ this.moraCotizacionOblg + "]" );
		sb.append("[valorNetoAportes="+ this.valorNetoAportes + "]" );
		sb.append("[valorUpc="+ this.valorUpc + "]" );
		sb.append("[valorCotizacionOblg="+ this.valorCotizacionOblg + "]" );
		sb.append("[numeroAfiliados="+ this.numeroAfiliados + "]" );
		sb.append("[numeroIdentificacion="+ this.numeroIdentificacion + "]" );
		sb.append("[codigoAdministradora="+ this.codigoAdministradora + "]" );
		sb.append("[idSoiAdministradora="+ this.idSoiAdministradora + "]" );
		sb.append("[idSoiPlanillaUnificada="+ this.idSoiPlanillaUnificada + "]" );
		sb.append("[idSoiPnllaUnificacSal="+ this.idSoiPnllaUnificacSal + "]" );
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
		// need to implement Cloneable, and this body never throws the declared exception.
		PnllaUnificacSalVO object = new PnllaUnificacSalVO();
		object.numeroAfiliadosNoRep = this.numeroAfiliadosNoRep;
		object.ipModificacion = this.ipModificacion;
		if( this.fechaModificacion != null )
		{
			// Calendar is mutable, so each non-null date is copied with Calendar.clone(). After
			// that, the copy and the original can change their dates independently.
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
		if( this.valorTotalPago != null )
		{
			// BigDecimal, like the String, Long and Integer fields, is immutable. In both the null
			// and the non-null branch the copy shares the same reference, and neither object can
			// alter the value the other sees.
			object.valorTotalPago = this.valorTotalPago;
		}
		else
		{
			object.valorTotalPago = null;		
		}
		if( this.valorFosyga != null )
		{
			object.valorFosyga = this.valorFosyga;
		}
		else
		{
			object.valorFosyga = null;		
		}
		if( this.pagoUpc != null )
		{
			object.pagoUpc = this.pagoUpc;
		}
		else
		{
			object.pagoUpc = null;		
		}
		if( this.pagoCotizacionOblg != null )
		{
			object.pagoCotizacionOblg = this.pagoCotizacionOblg;
		}
		else
		{
			object.pagoCotizacionOblg = null;		
		}
		if( this.subtotalAporteUpc != null )
		{
			object.subtotalAporteUpc = this.subtotalAporteUpc;
		}
		else
		{
			object.subtotalAporteUpc = null;		
		}
		if( this.subtotalAporteCoti != null )
		{
			object.subtotalAporteCoti = this.subtotalAporteCoti;
		}
		else
		{
			object.subtotalAporteCoti = null;		
		}
		if( this.moraUpc != null )
		{
			object.moraUpc = this.moraUpc;
		}
		else
		{
			object.moraUpc = null;		
		}
		if( this.moraCotizacionOblg != null )
		{
			object.moraCotizacionOblg = this.moraCotizacionOblg;
		}
		else
		{
			object.moraCotizacionOblg = null;		
		}
		if( this.valorNetoAportes != null )
		{
			object.valorNetoAportes = this.valorNetoAportes;
		}
		else
		{
			object.valorNetoAportes = null;		
		}
		if( this.valorUpc != null )
		{
			object.valorUpc = this.valorUpc;
		}
		else
		{
			object.valorUpc = null;		
		}
		if( this.valorCotizacionOblg != null )
		{
			object.valorCotizacionOblg = this.valorCotizacionOblg;
		}
		else
		{
			object.valorCotizacionOblg = null;		
		}
		// The remaining Long, String and Integer fields are immutable wrappers and strings, so
		// direct assignment gives a copy that stays independent.
		object.numeroAfiliados = this.numeroAfiliados;
		object.numeroIdentificacion = this.numeroIdentificacion;
		object.codigoAdministradora = this.codigoAdministradora;
		object.idSoiAdministradora = this.idSoiAdministradora;
		object.idSoiPlanillaUnificada = this.idSoiPlanillaUnificada;
		object.idSoiPnllaUnificacSal = this.idSoiPnllaUnificacSal;
		return object;
	}
	
	/**
	 * Comparador de instancias especificas de cada entidad
	 * 
	 */
	@Override
	public boolean equals(Object obj) {
		boolean resultado = false;
		
		// instanceof is false for null, so equals(null) returns false. Because the class is final,
		// no subclass can make this comparison asymmetric.
		if (!(obj instanceof PnllaUnificacSalVO)) {
			return false;
		}
		PnllaUnificacSalVO object = (PnllaUnificacSalVO) obj;
				
		// Compares all 24 fields, including the identifier and the audit data, so two records with
		// identical amounts but different creation users or timestamps are unequal.
		// BigDecimal.equals also checks scale, so valorTotalPago 10.0 against 10.00 makes the
		// records differ. Calendar.equals compares the instant together with settings such as time
		// zone and leniency.
		if( 			   
			   Objects.equals(object.numeroAfiliadosNoRep, this.numeroAfiliadosNoRep) &&
			   Objects.equals(object.ipModificacion, this.ipModificacion) &&
			   Objects.equals(object.fechaModificacion, this.fechaModificacion) &&
			   Objects.equals(object.usuarioModificacion, this.usuarioModificacion) &&
			   Objects.equals(object.ipCreacion, this.ipCreacion) &&
			   Objects.equals(object.fechaCreacion, this.fechaCreacion) &&
			   Objects.equals(object.usuarioCreacion, this.usuarioCreacion) &&
			   Objects.equals(object.valorTotalPago, this.valorTotalPago) &&
			   Objects.equals(object.valorFosyga, this.valorFosyga) &&
			   Objects.equals(object.pagoUpc, this.pagoUpc) &&
			   Objects.equals(object.pagoCotizacionOblg, this.pagoCotizacionOblg) &&
			   Objects.equals(object.subtotalAporteUpc, this.subtotalAporteUpc) &&
			   Objects.equals(object.subtotalAporteCoti, this.subtotalAporteCoti) &&
			   Objects.equals(object.moraUpc, this.moraUpc) &&
			   Objects.equals(object.moraCotizacionOblg, this.moraCotizacionOblg) &&
			   Objects.equals(object.valorNetoAportes, this.valorNetoAportes) &&
			   Objects.equals(object.valorUpc, this.valorUpc) &&
			   Objects.equals(object.valorCotizacionOblg, this.valorCotizacionOblg) &&
			   Objects.equals(object.numeroAfiliados, this.numeroAfiliados) &&
			   Objects.equals(object.numeroIdentificacion, this.numeroIdentificacion) &&
			   Objects.equals(object.codigoAdministradora, this.codigoAdministradora) &&
			   Objects.equals(object.idSoiAdministradora, this.idSoiAdministradora) &&
			   Objects.equals(object.idSoiPlanillaUnificada, this.idSoiPlanillaUnificada) &&
			   Objects.equals(object.idSoiPnllaUnificacSal, this.idSoiPnllaUnificacSal) 
			)		   {
			resultado = true;					   
		}
		return resultado;
	}

	/**
	 * Hash consistente con equals; usa los mismos campos
	 */
	@Override
	public int hashCode() {
		// Every field is mutable and all of them feed the hash. Changing any field after the
		// object is placed in a HashSet or used as a HashMap key leaves it filed under its old
		// hash, and lookups no longer find it.
		return Objects.hash(numeroAfiliadosNoRep, ipModificacion, fechaModificacion, usuarioModificacion,
				ipCreacion, fechaCreacion, usuarioCreacion, valorTotalPago, valorFosyga, pagoUpc,
				pagoCotizacionOblg, subtotalAporteUpc, subtotalAporteCoti, moraUpc, moraCotizacionOblg,
				valorNetoAportes, valorUpc, valorCotizacionOblg, numeroAfiliados, numeroIdentificacion,
				codigoAdministradora, idSoiAdministradora, idSoiPlanillaUnificada, idSoiPnllaUnificacSal);
	}
	
}
