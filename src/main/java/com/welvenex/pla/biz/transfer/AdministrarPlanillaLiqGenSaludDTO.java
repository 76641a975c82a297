/*
 * Holds one administrator's health settlement figures for a planilla: identifiers, display names,
 * authorization references, an affiliate count, arrears days and rate, and parallel contribution
 * and UPC amounts. Each getter returns the stored field and each setter stores its argument
 * unchanged. The class computes nothing and enforces no relation between the parts and the totals,
 * so whoever fills it must keep them consistent. Amounts are BigDecimal references that stay null
 * until set, while counts and most ids are primitives that start at zero.
 */
package com.welvenex.pla.biz.transfer;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Liquidaci&oacute;n general de salud de una planilla, por administradora.
 */
public class AdministrarPlanillaLiqGenSaludDTO implements Serializable {

	/**
	 * Fixed at 1L, so the serialized form keeps the same stream version when fields are added;
	 * fields missing from an older stream deserialize to their defaults, null or zero.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * This is the only wrapper id, so null here means no planilla has been set. The primitive ids
	 * below read 0 when unset, and that cannot be told apart from a real 0.
	 */
	private Long idSoiPlanilla;
	private String codigoAdministradora;
	/**
	 * Primitive day count, 0 both before any set and for a real zero. Nothing here links it to
	 * tasaMora or valorMora; the caller supplies each of them separately.
	 */
	private long diasMora;
	private int idSoiAdministradora;
	private long idSoiPlanillaTotalSal;
	/**
	 * Arrears are held as two parallel amounts, one for the obligatory contribution and one for
	 * UPC. The same split repeats for the payment, balance-in-favor, subtotal and value fields
	 * below, and nothing sums a pair for you.
	 */
	private BigDecimal moraCotizacionOblg;
	private BigDecimal moraUPC;
	private String nombreAdministradora;
	private String nombreMostrarAdministradora;
	/**
	 * A primitive long, so an instance built but never filled reports 0 affiliates rather than an
	 * unknown count.
	 */
	private long numeroAfiliados;
	/**
	 * Authorization numbers are Strings, while their amounts, valorAutorizacionInc and
	 * valorAutorizacionLic, are separate BigDecimal fields that are set independently.
	 */
	private String numeroAutorizacionInc;
	private String numeroAutorizacionLic;
	private String numeroIdentificacion;
	private String numeroPlanillaSaldoFavor;
	private BigDecimal pagoCotizacionOblig;
	private BigDecimal pagoUPC;
	private BigDecimal saldoFavorPlanilla;
	private BigDecimal saldoFavorUPC;
	private BigDecimal subtotalAporteCoti;
	private BigDecimal subtotalAporteUPC;
	/**
	 * Stored exactly as given, with no scale or rounding applied. BigDecimal.equals treats 0.5 and
	 * 0.50 as different values, so compare rates and amounts with compareTo.
	 */
	private BigDecimal tasaMora;
	private BigDecimal valorAutorizacionInc;
	private BigDecimal valorAutorizacionLic;
	private BigDecimal valorCotizacionOblg;
	private BigDecimal valorFosyga;
	private BigDecimal valorMora;
	private BigDecimal valorNetoAportes;
	/**
	 * Held independently of valorNetoAportes, valorMora and the subtotals; setting any of those
	 * parts leaves this total as it was.
	 */
	private BigDecimal valorTotalPago;
	private BigDecimal valorUPC;

	/**
	 * Returns the stored reference, which may be null; unboxing it into a long throws
	 * NullPointerException while it is unset.
	 */
	public Long getIdSoiPlanilla() {
		return idSoiPlanilla;
	}

	public void setIdSoiPlanilla(Long idSoiPlanilla) {
		this.idSoiPlanilla = idSoiPlanilla;
	}

	public String getCodigoAdministradora() {
		return codigoAdministradora;
	}

	public void setCodigoAdministradora(String codigoAdministradora) {
		this.codigoAdministradora = codigoAdministradora;
	}

	public long getDiasMora() {
		return diasMora;
	}

	public void setDiasMora(long diasMora) {
		this.diasMora = diasMora;
	}

	public int getIdSoiAdministradora() {
		return idSoiAdministradora;
	}

	public void setIdSoiAdministradora(int idSoiAdministradora) {
		this.idSoiAdministradora = idSoiAdministradora;
	}

	public long getIdSoiPlanillaTotalSal() {
		return idSoiPlanillaTotalSal;
	}

	public void setIdSoiPlanillaTotalSal(long idSoiPlanillaTotalSal) {
		this.idSoiPlanillaTotalSal = idSoiPlanillaTotalSal;
	}

	public BigDecimal getMoraCotizacionOblg() {
		return moraCotizacionOblg;
	}

	/**
	 * BigDecimal is immutable, so keeping the caller's reference cannot let later changes by the
	 * caller alter this amount.
	 */
	public void setMoraCotizacionOblg(BigDecimal moraCotizacionOblg) {
		this.moraCotizacionOblg = moraCotizacionOblg;
	}

	public BigDecimal getMoraUPC() {
		return moraUPC;
	}

	public void setMoraUPC(BigDecimal moraUPC) {
		this.moraUPC = moraUPC;
	}

	public String getNombreAdministradora() {
		return nombreAdministradora;
	}

	public void setNombreAdministradora(String nombreAdministradora) {
		this.nombreAdministradora = nombreAdministradora;
	}

	public String getNombreMostrarAdministradora() {
		return nombreMostrarAdministradora;
	}

	public void setNombreMostrarAdministradora(String nombreMostrarAdministradora) {
		this.nombreMostrarAdministradora = nombreMostrarAdministradora;
	}

	public long getNumeroAfiliados() {
		return numeroAfiliados;
	}

	public void setNumeroAfiliados(long numeroAfiliados) {
		this.numeroAfiliados = numeroAfiliados;
	}

	public String getNumeroAutorizacionInc() {
		return numeroAutorizacionInc;
	}

	public void setNumeroAutorizacionInc(String numeroAutorizacionInc) {
		this.numeroAutorizacionInc = numeroAutorizacionInc;
	}

	public String getNumeroAutorizacionLic() {
		return numeroAutorizacionLic;
	}

	public void setNumeroAutorizacionLic(String numeroAutorizacionLic) {
		this.numeroAutorizacionLic = numeroAutorizacionLic;
	}

	public String getNumeroIdentificacion() {
		return numeroIdentificacion;
	}

	public void setNumeroIdentificacion(String numeroIdentificacion) {
		this.numeroIdentificacion = numeroIdentificacion;
	}

	public String getNumeroPlanillaSaldoFavor() {
		return numeroPlanillaSaldoFavor;
	}

	public void setNumeroPlanillaSaldoFavor(String numeroPlanillaSaldoFavor) {
		this.numeroPlanillaSaldoFavor = numeroPlanillaSaldoFavor;
	}

	public BigDecimal getPagoCotizacionOblig() {
		return pagoCotizacionOblig;
	}

	public void setPagoCotizacionOblig(BigDecimal pagoCotizacionOblig) {
		this.pagoCotizacionOblig = pagoCotizacionOblig;
	}

	public BigDecimal getPagoUPC() {
		return pagoUPC;
	}

	public void setPagoUPC(BigDecimal pagoUPC) {
		this.pagoUPC = pagoUPC;
	}

	public BigDecimal getSaldoFavorPlanilla() {
		return saldoFavorPlanilla;
	}

	public void setSaldoFavorPlanilla(BigDecimal saldoFavorPlanilla) {
		this.saldoFavorPlanilla = saldoFavorPlanilla;
	}

	public BigDecimal getSaldoFavorUPC() {
		return saldoFavorUPC;
	}

	public void setSaldoFavorUPC(BigDecimal saldoFavorUPC) {
		this.saldoFavorUPC = saldoFavorUPC;
	}

	public BigDecimal getSubtotalAporteCoti() {
		return subtotalAporteCoti;
	}

	public void setSubtotalAporteCoti(BigDecimal subtotalAporteCoti) {
		this.subtotalAporteCoti = subtotalAporteCoti;
	}

	public BigDecimal getSubtotalAporteUPC() {
		return subtotalAporteUPC;
	}

	public void setSubtotalAporteUPC(BigDecimal subtotalAporteUPC) {
		this.subtotalAporteUPC = subtotalAporteUPC;
	}

	public BigDecimal getTasaMora() {
		return tasaMora;
	}

	public void setTasaMora(BigDecimal tasaMora) {
		this.tasaMora = tasaMora;
	}

	public BigDecimal getValorAutorizacionInc() {
		return valorAutorizacionInc;
	}

	public void setValorAutorizacionInc(BigDecimal valorAutorizacionInc) {
		this.valorAutorizacionInc = valorAutorizacionInc;
	}

	public BigDecimal getValorAutorizacionLic() {
		return valorAutorizacionLic;
	}

	public void setValorAutorizacionLic(BigDecimal valorAutorizacionLic) {
		this.valorAutorizacionLic = valorAutorizacionLic;
	}

	public BigDecimal getValorCotizacionOblg() {
		return valorCotizacionOblg;
	}

	public void setValorCotizacionOblg(BigDecimal valorCotizacionOblg) {
		this.valorCotizacionOblg = valorCotizacionOblg;
	}

	public BigDecimal getValorFosyga() {
		return valorFosyga;
	}

	public void setValorFosyga(BigDecimal valorFosyga) {
		this.valorFosyga = valorFosyga;
	}

	public BigDecimal getValorMora() {
		return valorMora;
	}

	public void setValorMora(BigDecimal valorMora) {
		this.valorMora = valorMora;
	}

	public BigDecimal getValorNetoAportes() {
		return valorNetoAportes;
	}

	public void setValorNetoAportes(BigDecimal valorNetoAportes) {
		this.valorNetoAportes = valorNetoAportes;
	}

	public BigDecimal getValorTotalPago() {
		return valorTotalPago;
	}

	public void setValorTotalPago(BigDecimal valorTotalPago) {
		this.valorTotalPago = valorTotalPago;
	}

	public BigDecimal getValorUPC() {
		return valorUPC;
	}

	public void setValorUPC(BigDecimal valorUPC) {
		this.valorUPC = valorUPC;
	}
}
