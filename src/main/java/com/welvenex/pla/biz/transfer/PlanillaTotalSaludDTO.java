/*
 * Holds one set of per-administrator totals (identifiers, counts and BigDecimal money amounts) as
 * a mutable serializable bean that callers fill through setters and read back through getters.
 * Almost every accessor stores or returns its field unchanged, so values stay null until set. The
 * exceptions are aplicaGenerarAS, which starts at 0, and getVlrTotalAportes, which sums two other
 * amounts on each call. clone builds a second instance by copying fields one by one, and the copy
 * shares the original's immutable value objects. Apart from that sum, no method checks or relates
 * the amounts, so the code that sets them must keep them consistent.
 */
package com.welvenex.pla.biz.transfer;

import java.io.Serializable;
import java.math.BigDecimal;

public class PlanillaTotalSaludDTO implements Serializable {

	/**
	 * Fixed version id for Java serialization. A stream can only be read back by a class that
	 * declares the same value, so changing it stops previously serialized instances from being
	 * read.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Builds the copy with the no-argument constructor and plain field assignments instead of
	 * Object.clone, so it throws no CloneNotSupportedException even though the class doesn't
	 * implement Cloneable. Every copied field is a String, BigDecimal or boxed number, all
	 * immutable, so a later setter call on either object leaves the other unchanged. A field added
	 * to the class carries into the copy only if a matching assignment is added here. Being
	 * protected, it is callable only from this package and from subclasses.
	 */
	protected Object clone() throws CloneNotSupportedException {
        PlanillaTotalSaludDTO obj = new PlanillaTotalSaludDTO();
        obj.codigoAdministradoraSalud = this.codigoAdministradoraSalud;
    	obj.digVerNitAdministradoraSalud = this.digVerNitAdministradoraSalud;
    	obj.idSoiAdministradora = this.idSoiAdministradora;
    	obj.nitAdministradoraSalud = this.nitAdministradoraSalud;
    	obj.nombreAdministradora = this.nombreAdministradora;
    	obj.numeroAutorizacionDescuentoMaternidad = this.numeroAutorizacionDescuentoMaternidad;
    	obj.numeroAutorizacionPagoIncapacidades = this.numeroAutorizacionPagoIncapacidades;
    	obj.numeroDiasMoraLiquidados = this.numeroDiasMoraLiquidados;
    	obj.numeroFormularioUnicoPlanilla = this.numeroFormularioUnicoPlanilla;
    	obj.sumatoriaIbcFosyga = this.sumatoriaIbcFosyga;
    	obj.totalAfiliadosAdministradora = this.totalAfiliadosAdministradora;
    	obj.totalDescuentos = this.totalDescuentos;
    	obj.totalMora = this.totalMora;
    	obj.vlrInteresMoraCotizacionObligatoria = this.vlrInteresMoraCotizacionObligatoria;
    	obj.vlrInteresMoraUPCAdicionales = this.vlrInteresMoraUPCAdicionales;
    	obj.vlrNetoAportesCotizacion = this.vlrNetoAportesCotizacion;
    	obj.vlrNetoAportesCotizacionConDescuentos = this.vlrNetoAportesCotizacionConDescuentos;
    	obj.vlrPagarFosyga = this.vlrPagarFosyga;
    	obj.vlrSaldoFavorPeriodoAnteriorObligatorio = this.vlrSaldoFavorPeriodoAnteriorObligatorio;
    	obj.vlrSaldoFavorPeriodoAnteriorUPC = this.vlrSaldoFavorPeriodoAnteriorUPC;
    	obj.vlrSubtotalAportesCotizacion = this.vlrSubtotalAportesCotizacion;
    	obj.vlrSubtotalAportesUPCAdicionales = this.vlrSubtotalAportesUPCAdicionales;
    	obj.vlrTotalAportes = this.vlrTotalAportes;
    	obj.vlrTotalCotizacionObligacionesAportadas = this.vlrTotalCotizacionObligacionesAportadas;
    	obj.vlrTotalIncapacidadesPagadas = this.vlrTotalIncapacidadesPagadas;
    	obj.vlrTotalLicensiaMaternidad = this.vlrTotalLicensiaMaternidad;
    	obj.vlrTotalPagarAdministradora = this.vlrTotalPagarAdministradora;
    	obj.vlrTotalPagarCotizacionObligatoria = this.vlrTotalPagarCotizacionObligatoria;
    	obj.vlrTotalPagarUPCAdicional = this.vlrTotalPagarUPCAdicional;
    	obj.vlrTotalUPCAdicionalesAportadas = this.vlrTotalUPCAdicionalesAportadas;
    	obj.totalAfiliadosNoRepetidosAdministradora = this.totalAfiliadosNoRepetidosAdministradora;
    	// Copied explicitly because otherwise the copy would keep the 0 from its field initializer
    	// rather than the source's value.
    	obj.aplicaGenerarAS = this.aplicaGenerarAS;
        return obj;
    }
	
	/**
	 * Boxed Integer, so it is null until set; unboxing it while unset throws NullPointerException.
	 */
	private Integer idSoiAdministradora ;
	private String codigoAdministradoraSalud ;
	private String nombreAdministradora ;
	private String nitAdministradoraSalud ;
	/**
	 * Boxed Byte, so any value set here must fit the signed range -128 to 127, and the field is
	 * null until set.
	 */
	private Byte digVerNitAdministradoraSalud ;
	/**
	 * Together with vlrTotalUPCAdicionalesAportadas, this is one of the two inputs that
	 * getVlrTotalAportes adds up.
	 */
	private BigDecimal vlrTotalCotizacionObligacionesAportadas ;
	private BigDecimal vlrTotalUPCAdicionalesAportadas ;
	private String numeroAutorizacionPagoIncapacidades ;
	private BigDecimal vlrTotalIncapacidadesPagadas ;
	private String numeroAutorizacionDescuentoMaternidad ;
	private BigDecimal vlrTotalLicensiaMaternidad ;
	private BigDecimal vlrNetoAportesCotizacion ;
	/**
	 * Written by setVlrTotalAportes and copied by clone, but getVlrTotalAportes computes its
	 * result without reading this field.
	 */
	private BigDecimal vlrTotalAportes;

	private Integer numeroDiasMoraLiquidados ;
	private BigDecimal vlrInteresMoraCotizacionObligatoria ;
	private BigDecimal vlrInteresMoraUPCAdicionales ;
	private BigDecimal vlrSubtotalAportesCotizacion ;
	private BigDecimal vlrSubtotalAportesUPCAdicionales ;
	private String numeroFormularioUnicoPlanilla ;
	private BigDecimal vlrSaldoFavorPeriodoAnteriorObligatorio ;
	private BigDecimal vlrSaldoFavorPeriodoAnteriorUPC ;
	private BigDecimal vlrTotalPagarCotizacionObligatoria ;
	private BigDecimal vlrTotalPagarUPCAdicional ;
	private BigDecimal vlrTotalPagarAdministradora ;
	private BigDecimal vlrPagarFosyga ;
	/**
	 * Counts are boxed Long and null until set, so callers that unbox them must handle null to
	 * avoid a NullPointerException.
	 */
	private Long totalAfiliadosAdministradora ;
	private BigDecimal totalMora;
	private BigDecimal totalDescuentos;
	private BigDecimal sumatoriaIbcFosyga;
	private BigDecimal vlrNetoAportesCotizacionConDescuentos ;
	private Long totalAfiliadosNoRepetidosAdministradora ;
	
	public Integer getAplicaGenerarAS() {
		return aplicaGenerarAS;
	}

	public void setAplicaGenerarAS(Integer aplicaGenerarAS) {
		this.aplicaGenerarAS = aplicaGenerarAS;
	}
	
	/**
	 * The initializer runs at construction wherever the declaration sits, so every new instance,
	 * including the one clone creates, starts at 0 rather than null. setAplicaGenerarAS(null) can
	 * still make it null.
	 */
	private Integer aplicaGenerarAS = 0 ;

	public Long getTotalAfiliadosNoRepetidosAdministradora() {
		return totalAfiliadosNoRepetidosAdministradora;
	}

	public void setTotalAfiliadosNoRepetidosAdministradora(Long totalAfiliadosNoRepetidosAdministradora) {
		this.totalAfiliadosNoRepetidosAdministradora = totalAfiliadosNoRepetidosAdministradora;
	}

	public BigDecimal getVlrNetoAportesCotizacionConDescuentos() {
		return vlrNetoAportesCotizacionConDescuentos;
	}

	public void setVlrNetoAportesCotizacionConDescuentos(BigDecimal vlrNetoAportesCotizacionConDescuentos) {
		this.vlrNetoAportesCotizacionConDescuentos = vlrNetoAportesCotizacionConDescuentos;
	}

	public BigDecimal getSumatoriaIbcFosyga() {
		return sumatoriaIbcFosyga;
	}

	public void setSumatoriaIbcFosyga(BigDecimal sumatoriaIbcFosyga) {
		this.sumatoriaIbcFosyga = sumatoriaIbcFosyga;
	}

	public String getCodigoAdministradoraSalud() {
		return codigoAdministradoraSalud;
	}
	
	public void setVlrTotalAportes(BigDecimal vlrTotalAportes) {
		this.vlrTotalAportes = vlrTotalAportes;
	}

	/**
	 * Returns a fresh sum on every call instead of the stored vlrTotalAportes, so the result
	 * follows later changes to the two inputs without another setter call.
	 */
	public BigDecimal getVlrTotalAportes() {
        // Starting from ZERO means the result is never null: with both inputs unset it returns 0.
        BigDecimal valorTotalAportes = BigDecimal.ZERO;
        // A null input counts as zero instead of making add throw a NullPointerException.
        if (getVlrTotalCotizacionObligacionesAportadas() != null)
            valorTotalAportes = valorTotalAportes
                    .add(getVlrTotalCotizacionObligacionesAportadas());

        if (getVlrTotalUPCAdicionalesAportadas() != null)
            valorTotalAportes = valorTotalAportes
                    .add(getVlrTotalUPCAdicionalesAportadas());
        // Example: with the obligatory amount 150000.00 and UPC unset, the result is 150000.00.
        // Adding a UPC amount of 20000 gives 170000.00, because BigDecimal.add keeps the larger
        // scale of its operands.
        return valorTotalAportes;
    }

	public void setCodigoAdministradoraSalud(String codigoAdministradoraSalud) {
		this.codigoAdministradoraSalud = codigoAdministradoraSalud;
	}

	public String getNitAdministradoraSalud() {
		return nitAdministradoraSalud;
	}

	public void setNitAdministradoraSalud(String nitAdministradoraSalud) {
		this.nitAdministradoraSalud = nitAdministradoraSalud;
	}

	public Byte getDigVerNitAdministradoraSalud() {
		return digVerNitAdministradoraSalud;
	}

	public void setDigVerNitAdministradoraSalud(Byte digVerNitAdministradoraSalud) {
		this.digVerNitAdministradoraSalud = digVerNitAdministradoraSalud;
	}

	public BigDecimal getVlrTotalCotizacionObligacionesAportadas() {
		return vlrTotalCotizacionObligacionesAportadas;
	}

	public void setVlrTotalCotizacionObligacionesAportadas(BigDecimal vlrTotalCotizacionObligacionesAportadas) {
		this.vlrTotalCotizacionObligacionesAportadas = vlrTotalCotizacionObligacionesAportadas;
	}

	public BigDecimal getVlrTotalUPCAdicionalesAportadas() {
		return vlrTotalUPCAdicionalesAportadas;
	}

	public void setVlrTotalUPCAdicionalesAportadas(BigDecimal vlrTotalUPCAdicionalesAportadas) {
		this.vlrTotalUPCAdicionalesAportadas = vlrTotalUPCAdicionalesAportadas;
	}

	public String getNumeroAutorizacionPagoIncapacidades() {
		return numeroAutorizacionPagoIncapacidades;
	}

	public void setNumeroAutorizacionPagoIncapacidades(String numeroAutorizacionPagoIncapacidades) {
		this.numeroAutorizacionPagoIncapacidades = numeroAutorizacionPagoIncapacidades;
	}

	public BigDecimal getVlrTotalIncapacidadesPagadas() {
		return vlrTotalIncapacidadesPagadas;
	}

	public void setVlrTotalIncapacidadesPagadas(BigDecimal vlrTotalIncapacidadesPagadas) {
		this.vlrTotalIncapacidadesPagadas = vlrTotalIncapacidadesPagadas;
	}

	public String getNumeroAutorizacionDescuentoMaternidad() {
		return numeroAutorizacionDescuentoMaternidad;
	}

	public void setNumeroAutorizacionDescuentoMaternidad(String numeroAutorizacionDescuentoMaternidad) {
		this.numeroAutorizacionDescuentoMaternidad = numeroAutorizacionDescuentoMaternidad;
	}

	public BigDecimal getVlrTotalLicensiaMaternidad() {
		return vlrTotalLicensiaMaternidad;
	}

	public void setVlrTotalLicensiaMaternidad(BigDecimal vlrTotalLicensiaMaternidad) {
		this.vlrTotalLicensiaMaternidad = vlrTotalLicensiaMaternidad;
	}

	public BigDecimal getVlrNetoAportesCotizacion() {
		return vlrNetoAportesCotizacion;
	}

	public void setVlrNetoAportesCotizacion(BigDecimal vlrNetoAportesCotizacion) {
		this.vlrNetoAportesCotizacion = vlrNetoAportesCotizacion;
	}

	public Integer getNumeroDiasMoraLiquidados() {
		return numeroDiasMoraLiquidados;
	}

	public void setNumeroDiasMoraLiquidados(Integer numeroDiasMoraLiquidados) {
		this.numeroDiasMoraLiquidados = numeroDiasMoraLiquidados;
	}

	public BigDecimal getVlrInteresMoraCotizacionObligatoria() {
		return vlrInteresMoraCotizacionObligatoria;
	}

	public void setVlrInteresMoraCotizacionObligatoria(BigDecimal vlrInteresMoraCotizacionObligatoria) {
		this.vlrInteresMoraCotizacionObligatoria = vlrInteresMoraCotizacionObligatoria;
	}

	public BigDecimal getVlrInteresMoraUPCAdicionales() {
		return vlrInteresMoraUPCAdicionales;
	}

	public void setVlrInteresMoraUPCAdicionales(BigDecimal vlrInteresMoraUPCAdicionales) {
		this.vlrInteresMoraUPCAdicionales = vlrInteresMoraUPCAdicionales;
	}

	public BigDecimal getVlrSubtotalAportesCotizacion() {
		return vlrSubtotalAportesCotizacion;
	}

	public void setVlrSubtotalAportesCotizacion(BigDecimal vlrSubtotalAportesCotizacion) {
		this.vlrSubtotalAportesCotizacion = vlrSubtotalAportesCotizacion;
	}

	public BigDecimal getVlrSubtotalAportesUPCAdicionales() {
		return vlrSubtotalAportesUPCAdicionales;
	}

	public void setVlrSubtotalAportesUPCAdicionales(BigDecimal vlrSubtotalAportesUPCAdicionales) {
		this.vlrSubtotalAportesUPCAdicionales = vlrSubtotalAportesUPCAdicionales;
	}

	public String getNumeroFormularioUnicoPlanilla() {
		return numeroFormularioUnicoPlanilla;
	}

	public void setNumeroFormularioUnicoPlanilla(String numeroFormularioUnicoPlanilla) {
		this.numeroFormularioUnicoPlanilla = numeroFormularioUnicoPlanilla;
	}

	public BigDecimal getVlrSaldoFavorPeriodoAnteriorObligatorio() {
		return vlrSaldoFavorPeriodoAnteriorObligatorio;
	}

	public void setVlrSaldoFavorPeriodoAnteriorObligatorio(BigDecimal vlrSaldoFavorPeriodoAnteriorObligatorio) {
		this.vlrSaldoFavorPeriodoAnteriorObligatorio = vlrSaldoFavorPeriodoAnteriorObligatorio;
	}

	public BigDecimal getVlrSaldoFavorPeriodoAnteriorUPC() {
		return vlrSaldoFavorPeriodoAnteriorUPC;
	}

	public void setVlrSaldoFavorPeriodoAnteriorUPC(BigDecimal vlrSaldoFavorPeriodoAnteriorUPC) {
		this.vlrSaldoFavorPeriodoAnteriorUPC = vlrSaldoFavorPeriodoAnteriorUPC;
	}

	public BigDecimal getVlrTotalPagarCotizacionObligatoria() {
		return vlrTotalPagarCotizacionObligatoria;
	}

	public void setVlrTotalPagarCotizacionObligatoria(BigDecimal vlrTotalPagarCotizacionObligatoria) {
		this.vlrTotalPagarCotizacionObligatoria = vlrTotalPagarCotizacionObligatoria;
	}

	public BigDecimal getVlrTotalPagarUPCAdicional() {
		return vlrTotalPagarUPCAdicional;
	}

	public void setVlrTotalPagarUPCAdicional(BigDecimal vlrTotalPagarUPCAdicional) {
		this.vlrTotalPagarUPCAdicional = vlrTotalPagarUPCAdicional;
	}

	public BigDecimal getVlrTotalPagarAdministradora() {
		return vlrTotalPagarAdministradora;
	}

	public void setVlrTotalPagarAdministradora(BigDecimal vlrTotalPagarAdministradora) {
		this.vlrTotalPagarAdministradora = vlrTotalPagarAdministradora;
	}

	public BigDecimal getVlrPagarFosyga() {
		return vlrPagarFosyga;
	}

	public void setVlrPagarFosyga(BigDecimal vlrPagarFosyga) {
		this.vlrPagarFosyga = vlrPagarFosyga;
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

	/**
	 * Stored as given, with no null, sign or scale check, so negative or null totals pass through
	 * unchanged.
	 */
	public void setTotalMora(BigDecimal totalMora) {
		this.totalMora = totalMora;
	}

	public BigDecimal getTotalDescuentos() {
		return totalDescuentos;
	}

	public void setTotalDescuentos(BigDecimal totalDescuentos) {
		this.totalDescuentos = totalDescuentos;
	}
	
	private String nombreSoporte;

	public String getNombreSoporte() {
		return nombreSoporte;
	}

	public void setNombreSoporte(String nombreSoporte) {
		this.nombreSoporte = nombreSoporte;
	}
	
}
