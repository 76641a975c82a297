package com.welvenex.pla.biz.transfer;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Serializable transfer object holding one pension administrator's totals. Amounts are BigDecimal,
 * and every field may be null unless a caller sets it.
 */
public class PlanillaTotalPensionDTO implements Serializable{
	private static final long serialVersionUID = 1L;
	private Integer idSoiAdministradora;
	private String codigoAdministradoraPensiones;
	private String nombreAdministradora;
	private String nitAdministradoraPensiones;
	private Byte digVerNitAdministradoraPensiones;
	private BigDecimal vlrTotalCotizacionObligacionesReportadas;
	private BigDecimal vlrTotalCotizacionVoluntariaReportadas;
	private BigDecimal vlrTotalCotizacionVoluntariaAportante;
	private BigDecimal vlrAporteFondoSolidaridadSubCtaSolidaridad;
	private BigDecimal vlrAporteFondoSolidaridadSubCtaSubsistencia;
	private Integer numeroDiasMoraLiquidados;
	private BigDecimal valorInteresMoraSobreCotizaciones;
	private String valorInteresMoraSobreCotizacionesEditable;
	private BigDecimal valorInteresMoraSobreAporteFondoSolidaridad;
	private BigDecimal valorInteresMoraSobreAporteFondoSolidaridadSubsistencia;
	private BigDecimal totalPagarAdministradora;
	private BigDecimal sumaMoraFsp;
	private String sumaMoraFspEditable;
	private BigDecimal totalAportes;
	private BigDecimal totalMora;
	private Long totalAfiliadosAdministradora;
	private Long totalAfiliadosNoRepetidosAdministradora;
	
	
	/**
	 * Builds the copy with new instead of super.clone(), so the class needs no Cloneable and never
	 * throws CloneNotSupportedException. The copy is field-by-field and shares references, which
	 * is harmless for the immutable BigDecimal, String and wrapper values.
	 */
	@Override
	protected Object clone() throws CloneNotSupportedException {
		PlanillaTotalPensionDTO obj = new PlanillaTotalPensionDTO();
		obj.idSoiAdministradora = this.idSoiAdministradora;
		obj.codigoAdministradoraPensiones = this.codigoAdministradoraPensiones;
		obj.digVerNitAdministradoraPensiones = this.digVerNitAdministradoraPensiones;
		obj.nitAdministradoraPensiones = this.nitAdministradoraPensiones;
		obj.nombreAdministradora = this.nombreAdministradora;
		obj.numeroDiasMoraLiquidados = this.numeroDiasMoraLiquidados;
		obj.sumaMoraFsp = this.sumaMoraFsp;
		obj.totalAfiliadosAdministradora = this.totalAfiliadosAdministradora;
		obj.totalAportes = this.totalAportes;
		obj.totalMora = this.totalMora;
		obj.totalPagarAdministradora = this.totalPagarAdministradora;
		obj.valorInteresMoraSobreAporteFondoSolidaridad = this.valorInteresMoraSobreAporteFondoSolidaridad;
		obj.valorInteresMoraSobreAporteFondoSolidaridadSubsistencia = this.valorInteresMoraSobreAporteFondoSolidaridadSubsistencia;
		obj.valorInteresMoraSobreCotizaciones = this.valorInteresMoraSobreCotizaciones;
		obj.vlrAporteFondoSolidaridadSubCtaSolidaridad = this.vlrAporteFondoSolidaridadSubCtaSolidaridad;
		obj.vlrAporteFondoSolidaridadSubCtaSubsistencia = this.vlrAporteFondoSolidaridadSubCtaSubsistencia;
		obj.vlrTotalCotizacionObligacionesReportadas = this.vlrTotalCotizacionObligacionesReportadas;
		obj.vlrTotalCotizacionVoluntariaAportante = this.vlrTotalCotizacionVoluntariaAportante;
		obj.vlrTotalCotizacionVoluntariaReportadas = this.vlrTotalCotizacionVoluntariaReportadas;
		obj.totalAfiliadosNoRepetidosAdministradora = this.totalAfiliadosNoRepetidosAdministradora;
		// Fields not assigned in this method, nombreSoporte and the two *Editable strings, stay at
		// their initial values in the copy.
		obj.aplicaGenerarAS = this.aplicaGenerarAS;
		return obj;
	}
	
	/**
	 * Starts at 0, so a new or copied instance counts as "no aplica" until it is set to 1.
	 */
	private Integer aplicaGenerarAS = 0; // 0: NO Aplica, 1, Aplica
	private String nombreSoporte;
	

	public Integer getAplicaGenerarAS() {
		return aplicaGenerarAS;
	}

	public void setAplicaGenerarAS(Integer aplicaGenerarAS) {
		this.aplicaGenerarAS = aplicaGenerarAS;
	}

	public Long getTotalAfiliadosNoRepetidosAdministradora() {
		return totalAfiliadosNoRepetidosAdministradora;
	}

	public void setTotalAfiliadosNoRepetidosAdministradora(
			Long totalAfiliadosNoRepetidosAdministradora) {
		this.totalAfiliadosNoRepetidosAdministradora = totalAfiliadosNoRepetidosAdministradora;
	}

	/**
	 * Codigo de la administradora de pensiones.
	 */
	public String getCodigoAdministradoraPensiones() {
		return codigoAdministradoraPensiones;
	}
	/**
	 * Codigo de la administradora de pensiones.
	 */
	public void setCodigoAdministradoraPensiones(String codigoAdministradoraPensiones) {
		this.codigoAdministradoraPensiones = codigoAdministradoraPensiones;
	}
	/**
	 *   NIT de la administradora de pensiones.
	 */
	public String getNitAdministradoraPensiones() {
		return nitAdministradoraPensiones;
	}
	/**
	 *   NIT de la administradora de pensiones.
	 */
	public void setNitAdministradoraPensiones(String nitAdministradoraPensiones) {
		this.nitAdministradoraPensiones = nitAdministradoraPensiones;
	}
	/**
	 *   Digito de verificacion NIT de la administradora de pensiones.
	 */
	public Byte getDigVerNitAdministradoraPensiones() {
		return digVerNitAdministradoraPensiones;
	}
	/**
	 *   Digito de verificacion NIT de la administradora de pensiones.
	 */
	public void setDigVerNitAdministradoraPensiones(
			Byte digVerNitAdministradoraPensiones) {
		this.digVerNitAdministradoraPensiones = digVerNitAdministradoraPensiones;
	}
	/**
	 *   Valor total cotizacion obligaciones reportadas a la administradora de pensiones.
	 */
	public BigDecimal getVlrTotalCotizacionObligacionesReportadas() {
		return vlrTotalCotizacionObligacionesReportadas;
	}
	/**
	 *   Valor total cotizacion obligaciones reportadas a la administradora de pensiones.
	 */
	public void setVlrTotalCotizacionObligacionesReportadas(
			BigDecimal vlrTotalCotizacionObligacionesReportadas) {
		this.vlrTotalCotizacionObligacionesReportadas = vlrTotalCotizacionObligacionesReportadas;
	}
	/**
	 *   Valor total cotizacion voluntaria reportadas a la administradora de pensiones.
	 */
	public BigDecimal getVlrTotalCotizacionVoluntariaReportadas() {
		return vlrTotalCotizacionVoluntariaReportadas;
	}
	/**
	 *   Valor total cotizacion voluntaria reportadas a la administradora de pensiones.
	 */
	public void setVlrTotalCotizacionVoluntariaReportadas(
			BigDecimal vlrTotalCotizacionVoluntariaReportadas) {
		this.vlrTotalCotizacionVoluntariaReportadas = vlrTotalCotizacionVoluntariaReportadas;
	}
	/**
	 *   Valor total cotizacion voluntaria por el aportante a la administradora de
		pensiones.
	 */
	public BigDecimal getVlrTotalCotizacionVoluntariaAportante() {
		return vlrTotalCotizacionVoluntariaAportante;
	}
	/**
	 *   Valor total cotizacion voluntaria por el aportante a la administradora de
		pensiones.
	 */
	public void setVlrTotalCotizacionVoluntariaAportante(
			BigDecimal vlrTotalCotizacionVoluntariaAportante) {
		this.vlrTotalCotizacionVoluntariaAportante = vlrTotalCotizacionVoluntariaAportante;
	}
	/**
	 *   Valor aporte fondo de solidaridad sub-cuenta solidaridad a la administradora
		de pensiones.
	 */
	public BigDecimal getVlrAporteFondoSolidaridadSubCtaSolidaridad() {
		return vlrAporteFondoSolidaridadSubCtaSolidaridad;
	}
	/**
	 *   Valor aporte fondo de solidaridad sub-cuenta solidaridad a la administradora
		de pensiones.
	 */
	public void setVlrAporteFondoSolidaridadSubCtaSolidaridad(
			BigDecimal vlrAporteFondoSolidaridadSubCtaSolidaridad) {
		this.vlrAporteFondoSolidaridadSubCtaSolidaridad = vlrAporteFondoSolidaridadSubCtaSolidaridad;
	}
	/**
	 *   Valor aporte fondo de solidaridad sub-cuenta de subsistencia a la
		administradora de pensiones.
	 */
	public BigDecimal getVlrAporteFondoSolidaridadSubCtaSubsistencia() {
		return vlrAporteFondoSolidaridadSubCtaSubsistencia;
	}
	/**
	 *   Valor aporte fondo de solidaridad sub-cuenta de subsistencia a la
		administradora de pensiones.
	 */
	public void setVlrAporteFondoSolidaridadSubCtaSubsistencia(
			BigDecimal vlrAporteFondoSolidaridadSubCtaSubsistencia) {
		this.vlrAporteFondoSolidaridadSubCtaSubsistencia = vlrAporteFondoSolidaridadSubCtaSubsistencia;
	}
	/**
	 *   Numero de dias de mora liquidados a la administradora de pensiones.
	 */
	public Integer getNumeroDiasMoraLiquidados() {
		return numeroDiasMoraLiquidados;
	}
	/**
	 *   Numero de dias de mora liquidados a la administradora de pensiones.
	 */
	public void setNumeroDiasMoraLiquidados(Integer numeroDiasMoraLiquidados) {
		this.numeroDiasMoraLiquidados = numeroDiasMoraLiquidados;
	}
	/**
	 *   Valor intereses de mora por cotizaciones obligatorias a la administradora de
		pensiones.
	 */
	public BigDecimal getValorInteresMoraSobreCotizaciones() {
		return valorInteresMoraSobreCotizaciones;
	}
	/**
	 *   Valor intereses de mora por cotizaciones obligatorias a la administradora de
		pensiones.
	 */
	public void setValorInteresMoraSobreCotizaciones(
			BigDecimal valorInteresMoraSobreCotizaciones) {
		this.valorInteresMoraSobreCotizaciones = valorInteresMoraSobreCotizaciones;
	}
	/**
	 *   Valor intereses de mora por Fondo de solidaridad a la administradora de
		pensiones.
	 */
	public BigDecimal getValorInteresMoraSobreAporteFondoSolidaridad() {
		return valorInteresMoraSobreAporteFondoSolidaridad;
	}
	/**
	 *   Valor intereses de mora por Fondo de solidaridad a la administradora de
		pensiones.
	 */
	public void setValorInteresMoraSobreAporteFondoSolidaridad(
			BigDecimal valorInteresMoraSobreAporteFondoSolidaridad) {
		this.valorInteresMoraSobreAporteFondoSolidaridad = valorInteresMoraSobreAporteFondoSolidaridad;
	}
	/**
	 *   Valor intereses de mora por Fondo de subsistencia a la administradora de
		pensiones.
	 */
	public BigDecimal getValorInteresMoraSobreAporteFondoSolidaridadSubsistencia() {
		return valorInteresMoraSobreAporteFondoSolidaridadSubsistencia;
	}
	/**
	 *   Valor intereses de mora por Fondo de subsistencia a la administradora de
		pensiones.
	 */
	public void setValorInteresMoraSobreAporteFondoSolidaridadSubsistencia(
			BigDecimal valorInteresMoraSobreAporteFondoSolidaridadSubsistencia) {
		this.valorInteresMoraSobreAporteFondoSolidaridadSubsistencia = valorInteresMoraSobreAporteFondoSolidaridadSubsistencia;
	}
	/**
	 *   Total a pagar por el aportante a la administradora de pensiones.
	 */
	public BigDecimal getTotalPagarAdministradora() {
		return totalPagarAdministradora;
	}
	/**
	 *   Total a pagar por el aportante a la administradora de pensiones.
	 */
	public void setTotalPagarAdministradora(BigDecimal totalPagarAdministradora) {
		this.totalPagarAdministradora = totalPagarAdministradora;
	}
	/**
	 *   Total afiliados a la administradora de pensiones.
	 */
	public Long getTotalAfiliadosAdministradora() {
		return totalAfiliadosAdministradora;
	}
	/**
	 *   Total afiliados a la administradora de pensiones.
	 */
	public void setTotalAfiliadosAdministradora(Long totalAfiliadosAdministradora) {
		this.totalAfiliadosAdministradora = totalAfiliadosAdministradora;
	}
	/**
	 *   Nombre de la administradora de pensiones.
	 */
	public String getNombreAdministradora() {
		return nombreAdministradora;
	}
	/**
	 *   Nombre de la administradora de pensiones.
	 */
	public void setNombreAdministradora(String nombreAdministradora) {
		this.nombreAdministradora = nombreAdministradora;
	}


	public Integer getIdSoiAdministradora() {
		return idSoiAdministradora;
	}


	public void setIdSoiAdministradora(Integer idSoiAdministradora) {
		this.idSoiAdministradora = idSoiAdministradora;
	}


	/**
	 *  Suma de fondo de solidaridad y de subsistencia a la administradora de pensiones
	 */
	public BigDecimal getSumaMoraFsp() {
		return sumaMoraFsp;
	}

	public void setSumaMoraFsp(BigDecimal sumaMoraFsp) {
		this.sumaMoraFsp = sumaMoraFsp;
	}


	public BigDecimal getTotalAportes() {
		return totalAportes;
	}


	public void setTotalAportes(BigDecimal totalAportes) {
		this.totalAportes = totalAportes;
	}


	public BigDecimal getTotalMora() {
		return totalMora;
	}


	public void setTotalMora(BigDecimal totalMora) {
		this.totalMora = totalMora;
	}
	
	/**
	 * Derived from valorInteresMoraSobreCotizaciones on every call, not from the stored string. A
	 * null amount reads as "0", and the scale is kept, so 12.50 comes back as "12.50".
	 */
	public String getValorInteresMoraSobreCotizacionesEditable() {
		if(valorInteresMoraSobreCotizaciones!=null){
			return valorInteresMoraSobreCotizaciones.toString();
		}else{
			return "0";
		}
	}


	/**
	 * Keeps the raw text and also overwrites the BigDecimal, so the getter then reflects it. Null
	 * or blank text leaves the previous amount unchanged. Non-numeric text makes the BigDecimal
	 * constructor throw NumberFormatException after the string field is already assigned.
	 */
	public void setValorInteresMoraSobreCotizacionesEditable(
			String valorInteresMoraSobreCotizacionesEditable) {
		this.valorInteresMoraSobreCotizacionesEditable = valorInteresMoraSobreCotizacionesEditable;
		if(valorInteresMoraSobreCotizacionesEditable!=null && !valorInteresMoraSobreCotizacionesEditable.trim().equals("")){
			valorInteresMoraSobreCotizaciones = new BigDecimal(valorInteresMoraSobreCotizacionesEditable.trim());
		}
	}
	
	/**
	 * Derived from sumaMoraFsp on every call; a null sum reads as "0".
	 */
	public String getSumaMoraFspEditable() {
		if(sumaMoraFsp!=null){
			return sumaMoraFsp.toString();
		}else{
			return "0";
		}
	}


	/**
	 * Same rules as setValorInteresMoraSobreCotizacionesEditable. Blank input keeps the previous
	 * sumaMoraFsp, and unparsable input throws NumberFormatException after sumaMoraFspEditable is
	 * already set.
	 */
	public void setSumaMoraFspEditable(
			String sumaMoraFspEditable) {
		this.sumaMoraFspEditable = sumaMoraFspEditable;
		if(sumaMoraFspEditable!=null && !sumaMoraFspEditable.trim().equals("")){
			sumaMoraFsp = new BigDecimal(sumaMoraFspEditable.trim());
		}
	}


	public String getNombreSoporte() {
		return nombreSoporte;
	}


	public void setNombreSoporte(String nombreSoporte) {
		this.nombreSoporte = nombreSoporte;
	}

	

}
