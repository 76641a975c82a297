/*
 * Holds the figures reported for one administrator identified by codigoARP, nitARP and
 * digVerNitARP: monetary totals, days of mora, affiliate counts and a generation flag. No value is
 * computed or validated here; every getter returns its stored field and every setter overwrites
 * it. Derived figures such as the net contributions, the discounted net, the mora total and the
 * total to pay must be worked out by the caller and set consistently. clone produces a separate
 * holder with the same values, and the fixed serialVersionUID governs Java serialization of
 * instances.
 */
package com.welvenex.pla.biz.transfer;

import java.io.Serializable;
import java.math.BigDecimal;

public class PlanillaTotalRiesgosProfesionalesDTO implements Serializable{
	/**
	 * Fixed at 1, so Java serialization treats streams from any build as compatible; added fields
	 * are read back at their defaults, while changing this number would make older streams fail to
	 * load.
	 */
	private static final long serialVersionUID = 1L;
	private Integer idSoiAdministradora;
	private String codigoARP;
	private String nombreAdministradora;
	private String nitARP;
	/**
	 * Boxed Byte, so null means the check digit was never set.
	 */
	private Byte digVerNitARP;
	/**
	 * The BigDecimal amounts in this class start as null and nothing defaults them to zero, so
	 * code that adds them up must handle null itself.
	 */
	private BigDecimal vlrTotalCotizacionReportada;
	private String numeroAutorizacionPagoIncapacidades;
	private BigDecimal vlrTotalIncapacidadesPagadas;
	private BigDecimal vlrAportesPagadosOtrosSistemas;
	/**
	 * Stored apart from vlrNetoAportesCotizacionConDescuentos; setting totalDescuentos changes
	 * neither net value.
	 */
	private BigDecimal vlrNetoAportesCotizacion;
	private Integer numeroDiasMoraLiquidados;
	private BigDecimal valorInteresMoraLiquidacionObligatoria;
	private BigDecimal subtotalAportesCotizacion;
	private String numeroFormularioUnico;
	private BigDecimal vlrSaldoPeriodoAnterior;
	private BigDecimal vlrTotalPagarAdministradora;
	private BigDecimal fondoRiesgosProfesionales;
	/**
	 * This count and totalAfiliadosNoRepetidosAdministradora are set independently; the class
	 * keeps no relation between them.
	 */
	private Long totalAfiliadosAdministradora;
	private BigDecimal totalMora;
	private BigDecimal totalDescuentos;
	private BigDecimal vlrNetoAportesCotizacionConDescuentos;
	private Long totalAfiliadosNoRepetidosAdministradora;
		

	
	/**
	 * Builds the copy with new instead of super.clone(), so it never throws
	 * CloneNotSupportedException although the class does not implement Cloneable. Fields are
	 * copied one by one as references; String, BigDecimal, Integer, Long and Byte are immutable,
	 * so replacing a value in the copy through a setter leaves the original unchanged. A field
	 * added to the class has to be added here too, or the copy keeps that field's default.
	 */
	@Override
	protected Object clone() throws CloneNotSupportedException {
		PlanillaTotalRiesgosProfesionalesDTO obj = new PlanillaTotalRiesgosProfesionalesDTO();
		obj.codigoARP = this.codigoARP;
		obj.digVerNitARP = this.digVerNitARP;
		obj.fondoRiesgosProfesionales = this.fondoRiesgosProfesionales;
		obj.idSoiAdministradora = this.idSoiAdministradora;
		obj.nitARP = this.nitARP;
		obj.nombreAdministradora = this.nombreAdministradora;
		obj.numeroAutorizacionPagoIncapacidades = this.numeroAutorizacionPagoIncapacidades;
		obj.numeroDiasMoraLiquidados = this.numeroDiasMoraLiquidados;
		obj.numeroFormularioUnico = this.numeroFormularioUnico;
		obj.subtotalAportesCotizacion = this.subtotalAportesCotizacion;
		obj.totalAfiliadosAdministradora = this.totalAfiliadosAdministradora;
		obj.totalDescuentos = this.totalDescuentos;
		obj.totalMora = this.totalMora;
		obj.valorInteresMoraLiquidacionObligatoria = this.valorInteresMoraLiquidacionObligatoria;
		obj.vlrAportesPagadosOtrosSistemas = this.vlrAportesPagadosOtrosSistemas;
		obj.vlrNetoAportesCotizacion = this.vlrNetoAportesCotizacion;
		obj.vlrNetoAportesCotizacionConDescuentos = this.vlrNetoAportesCotizacionConDescuentos;
		obj.vlrSaldoPeriodoAnterior = this.vlrSaldoPeriodoAnterior;
		obj.vlrTotalCotizacionReportada = this.vlrTotalCotizacionReportada;
		obj.vlrTotalIncapacidadesPagadas = this.vlrTotalIncapacidadesPagadas;
		obj.vlrTotalPagarAdministradora = this.vlrTotalPagarAdministradora;
		obj.totalAfiliadosNoRepetidosAdministradora = this.totalAfiliadosNoRepetidosAdministradora;
		// Needed even though the new object starts at 0 from the field initializer; without it a
		// source set to 1 would be copied as 0.
		obj.aplicaGenerarAS = this.aplicaGenerarAS;
		return obj;
	}
	
	/**
	 * Although declared after clone, this initializer runs during construction, so each new
	 * instance, including the one clone creates, starts at 0; the setter accepts any Integer, null
	 * included, without checking it.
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

	public BigDecimal getVlrNetoAportesCotizacionConDescuentos() {
		return vlrNetoAportesCotizacionConDescuentos;
	}

	public void setVlrNetoAportesCotizacionConDescuentos(
			BigDecimal vlrNetoAportesCotizacionConDescuentos) {
		this.vlrNetoAportesCotizacionConDescuentos = vlrNetoAportesCotizacionConDescuentos;
	}

	/**
	 * Codigo asignado a la ARP
	 */
	public String getCodigoARP() {
		return codigoARP;
	}
	/**
	 * Codigo asignado a la ARP
	 */
	public void setCodigoARP(String codigoARP) {
		this.codigoARP = codigoARP;
	}
	/**
	 *  Numero NIT de la ARP
	 */
	public String getNitARP() {
		return nitARP;
	}
	/**
	 *  Numero NIT de la ARP
	 */
	public void setNitARP(String nitARP) {
		this.nitARP = nitARP;
	}
	/**
	 *  Digito de verificacion del NIT de la ARP
	 */
	public Byte getDigVerNitARP() {
		return digVerNitARP;
	}
	/**
	 *  Digito de verificacion del NIT de la ARP
	 */
	public void setDigVerNitARP(Byte digVerNitARP) {
		this.digVerNitARP = digVerNitARP;
	}
	
	/**
	 * Getters hand back the stored reference; since BigDecimal is immutable, callers cannot alter
	 * this holder through it and must use the setter to change a total.
	 */
	public BigDecimal getVlrTotalCotizacionReportada() {
		return vlrTotalCotizacionReportada;
	}

	public void setVlrTotalCotizacionReportada(
			BigDecimal vlrTotalCotizacionReportada) {
		this.vlrTotalCotizacionReportada = vlrTotalCotizacionReportada;
	}

	public String getNumeroAutorizacionPagoIncapacidades() {
		return numeroAutorizacionPagoIncapacidades;
	}

	public void setNumeroAutorizacionPagoIncapacidades(
			String numeroAutorizacionPagoIncapacidades) {
		this.numeroAutorizacionPagoIncapacidades = numeroAutorizacionPagoIncapacidades;
	}

	public BigDecimal getVlrTotalIncapacidadesPagadas() {
		return vlrTotalIncapacidadesPagadas;
	}

	public void setVlrTotalIncapacidadesPagadas(
			BigDecimal vlrTotalIncapacidadesPagadas) {
		this.vlrTotalIncapacidadesPagadas = vlrTotalIncapacidadesPagadas;
	}

	public BigDecimal getVlrAportesPagadosOtrosSistemas() {
		return vlrAportesPagadosOtrosSistemas;
	}

	public void setVlrAportesPagadosOtrosSistemas(
			BigDecimal vlrAportesPagadosOtrosSistemas) {
		this.vlrAportesPagadosOtrosSistemas = vlrAportesPagadosOtrosSistemas;
	}

	public BigDecimal getVlrNetoAportesCotizacion() {
		return vlrNetoAportesCotizacion;
	}

	public void setVlrNetoAportesCotizacion(
			BigDecimal vlrNetoAportesCotizacion) {
		this.vlrNetoAportesCotizacion = vlrNetoAportesCotizacion;
	}

	/**
	 * Boxed Integer, null until set; no sign or range check is applied.
	 */
	public Integer getNumeroDiasMoraLiquidados() {
		return numeroDiasMoraLiquidados;
	}

	public void setNumeroDiasMoraLiquidados(Integer numeroDiasMoraLiquidados) {
		this.numeroDiasMoraLiquidados = numeroDiasMoraLiquidados;
	}

	public BigDecimal getValorInteresMoraLiquidacionObligatoria() {
		return valorInteresMoraLiquidacionObligatoria;
	}

	public void setValorInteresMoraLiquidacionObligatoria(
			BigDecimal valorInteresMoraLiquidacionObligatoria) {
		this.valorInteresMoraLiquidacionObligatoria = valorInteresMoraLiquidacionObligatoria;
	}

	public BigDecimal getSubtotalAportesCotizacion() {
		return subtotalAportesCotizacion;
	}

	public void setSubtotalAportesCotizacion(BigDecimal subtotalAportesCotizacion) {
		this.subtotalAportesCotizacion = subtotalAportesCotizacion;
	}

	public String getNumeroFormularioUnico() {
		return numeroFormularioUnico;
	}

	public void setNumeroFormularioUnico(String numeroFormularioUnico) {
		this.numeroFormularioUnico = numeroFormularioUnico;
	}

	public BigDecimal getVlrSaldoPeriodoAnterior() {
		return vlrSaldoPeriodoAnterior;
	}

	public void setVlrSaldoPeriodoAnterior(BigDecimal vlrSaldoPeriodoAnterior) {
		this.vlrSaldoPeriodoAnterior = vlrSaldoPeriodoAnterior;
	}

	public BigDecimal getVlrTotalPagarAdministradora() {
		return vlrTotalPagarAdministradora;
	}

	public void setVlrTotalPagarAdministradora(
			BigDecimal vlrTotalPagarAdministradora) {
		this.vlrTotalPagarAdministradora = vlrTotalPagarAdministradora;
	}

	public BigDecimal getFondoRiesgosProfesionales() {
		return fondoRiesgosProfesionales;
	}

	public void setFondoRiesgosProfesionales(BigDecimal fondoRiesgosProfesionales) {
		this.fondoRiesgosProfesionales = fondoRiesgosProfesionales;
	}

	public Long getTotalAfiliadosAdministradora() {
		return totalAfiliadosAdministradora;
	}

	public void setTotalAfiliadosAdministradora(Long totalAfiliadosAdministradora) {
		this.totalAfiliadosAdministradora = totalAfiliadosAdministradora;
	}

	public String getNombreAdministradora() {
		return nombreAdministradora;
	}

	public void setNombreAdministradora(String nombreAdministradora) {
		this.nombreAdministradora = nombreAdministradora;
	}

	public Integer getIdSoiAdministradora() {
		return idSoiAdministradora;
	}

	public void setIdSoiAdministradora(Integer idSoiAdministradora) {
		this.idSoiAdministradora = idSoiAdministradora;
	}
	
	public BigDecimal getTotalMora() {
		return totalMora;
	}

	public void setTotalMora(BigDecimal totalMora) {
		this.totalMora = totalMora;
	}

	/**
	 * Only stored; subtracting it from the net contributions is left to whatever code fills
	 * vlrNetoAportesCotizacionConDescuentos.
	 */
	public BigDecimal getTotalDescuentos() {
		return totalDescuentos;
	}

	public void setTotalDescuentos(BigDecimal totalDescuentos) {
		this.totalDescuentos = totalDescuentos;
	}

	public String getNombreSoporte() {
		return nombreSoporte;
	}

	public void setNombreSoporte(String nombreSoporte) {
		this.nombreSoporte = nombreSoporte;
	}

	

	
}
