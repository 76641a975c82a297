/*
 * Holds thirty values as a mutable, serializable record whose accessors only read and assign
 * fields, with no arithmetic between the amounts. Twenty-four of them (fifteen BigDecimal amounts,
 * three optional strings, five required identifiers and idSoiPlanillaTotalSal) are the ones
 * toString, equals and hashCode all list, in the same order. The remaining six Integer and Long
 * fields are reached only through their getters and setters and never affect printing, comparison
 * or hashing. equals and hashCode agree because both use the same fields and rely on BigDecimal's
 * own scale-sensitive equals and hashCode.
 */
package com.welvenex.pla.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Objects;

public final class TmpPlanillaTotalSalVO implements Serializable {

	/**
	 * A fixed serialVersionUID keeps the serialized class identifier stable across recompiles;
	 * changing it makes earlier serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private java.math.BigDecimal valorTotalPago;
	private java.math.BigDecimal valorFosyga;
	private java.math.BigDecimal pagoUpc;
	private java.math.BigDecimal pagoCotizacionOblg;
	private java.math.BigDecimal valorSafUpc;
	private java.math.BigDecimal valorPlanillaSaf;
	/**
	 * This string and the two authorization numbers are the only fields declared requerido =
	 * false, and they are also the only ones equals compares null-safely.
	 */
	@Validador(nombre = "numeroPlanillaSaf", longitud = 20, requerido = false)
	private java.lang.String numeroPlanillaSaf;
	private java.math.BigDecimal subtotalAporteUpc;
	private java.math.BigDecimal subtotalAporteCoti;
	private java.math.BigDecimal moraUpc;
	private java.math.BigDecimal moraCotizacionOblg;
	private java.math.BigDecimal valorNetoAportes;
	private java.math.BigDecimal valorAutorizacionLic;
	@Validador(nombre = "numeroAutorizacionLic", longitud = 20, requerido = false)
	private java.lang.String numeroAutorizacionLic;
	private java.math.BigDecimal valorAutorizacionInc;
	@Validador(nombre = "numeroAutorizacionInc", longitud = 20, requerido = false)
	private java.lang.String numeroAutorizacionInc;
	private java.math.BigDecimal valorUpc;
	private java.math.BigDecimal valorCotizacionOblg;
	/**
	 * From here to idSoiPlanilla every field is declared requerido = true; the setters do not
	 * check this and accept null.
	 */
	@Validador(nombre = "numeroAfiliados", longitud = 10, requerido = true)
	private java.lang.Long numeroAfiliados;
	@Validador(nombre = "numeroIdentificacion", longitud = 20, requerido = true)
	private java.lang.String numeroIdentificacion;
	@Validador(nombre = "codigoAdministradora", longitud = 10, requerido = true)
	private java.lang.String codigoAdministradora;
	@Validador(nombre = "idSoiAdministradora", longitud = 4, requerido = true)
	private java.lang.Integer idSoiAdministradora;
	@Validador(nombre = "idSoiPlanilla", longitud = 20, requerido = true)
	private java.lang.Long idSoiPlanilla;
	private java.lang.Long idSoiPlanillaTotalSal;
	
	/**
	 * These four Integer fields, numeroAfilidadosNoRep and generarAsAdministradora are left out of
	 * toString, equals and hashCode, so two objects that differ only in them print alike, compare
	 * equal and share a hash code.
	 */
	private java.lang.Integer numeroAutorizacionLicF;
	private java.lang.Integer numeroAutorizacionIncF; 
	
	private java.lang.Integer valorAutorizacionLicF;
	private java.lang.Integer valorAutorizacionIncF;
	
	private java.lang.Long numeroAfilidadosNoRep;
	
	private java.lang.Integer generarAsAdministradora;

	/**
	 * Accessors for fields outside equality; changing these values on an object held as a HashMap
	 * key or HashSet element leaves its hashCode unchanged, so it stays findable there.
	 */
	public java.lang.Integer getGenerarAsAdministradora() {
		return generarAsAdministradora;
	}

	public void setGenerarAsAdministradora(java.lang.Integer generarAsAdministradora) {
		this.generarAsAdministradora = generarAsAdministradora;
	}

	public java.lang.Long getNumeroAfilidadosNoRep() {
		return numeroAfilidadosNoRep;
	}

	public void setNumeroAfilidadosNoRep(java.lang.Long numeroAfilidadosNoRep) {
		this.numeroAfilidadosNoRep = numeroAfilidadosNoRep;
	}

	public java.math.BigDecimal getValorTotalPago() {
		return this.valorTotalPago;
	}

	public java.math.BigDecimal getValorFosyga() {
		return this.valorFosyga;
	}

	public java.math.BigDecimal getPagoUpc() {
		return this.pagoUpc;
	}

	public java.math.BigDecimal getPagoCotizacionOblg() {
		return this.pagoCotizacionOblg;
	}

	public java.math.BigDecimal getValorSafUpc() {
		return this.valorSafUpc;
	}

	public java.math.BigDecimal getValorPlanillaSaf() {
		return this.valorPlanillaSaf;
	}

	public java.lang.String getNumeroPlanillaSaf() {
		return this.numeroPlanillaSaf;
	}

	public java.math.BigDecimal getSubtotalAporteUpc() {
		return this.subtotalAporteUpc;
	}

	public java.math.BigDecimal getSubtotalAporteCoti() {
		return this.subtotalAporteCoti;
	}

	public java.math.BigDecimal getMoraUpc() {
		return this.moraUpc;
	}

	public java.math.BigDecimal getMoraCotizacionOblg() {
		return this.moraCotizacionOblg;
	}

	public java.math.BigDecimal getValorNetoAportes() {
		return this.valorNetoAportes;
	}

	public java.math.BigDecimal getValorAutorizacionLic() {
		return this.valorAutorizacionLic;
	}

	public java.lang.String getNumeroAutorizacionLic() {
		return this.numeroAutorizacionLic;
	}

	public java.math.BigDecimal getValorAutorizacionInc() {
		return this.valorAutorizacionInc;
	}

	public java.lang.String getNumeroAutorizacionInc() {
		return this.numeroAutorizacionInc;
	}

	public java.math.BigDecimal getValorUpc() {
		return this.valorUpc;
	}

	public java.math.BigDecimal getValorCotizacionOblg() {
		return this.valorCotizacionOblg;
	}

	public java.lang.Long getNumeroAfiliados() {
		return this.numeroAfiliados;
	}

	public java.lang.String getNumeroIdentificacion() {
		return this.numeroIdentificacion;
	}

	public java.lang.String getCodigoAdministradora() {
		return this.codigoAdministradora;
	}

	public java.lang.Integer getIdSoiAdministradora() {
		return this.idSoiAdministradora;
	}

	public java.lang.Long getIdSoiPlanilla() {
		return this.idSoiPlanilla;
	}

	public java.lang.Long getIdSoiPlanillaTotalSal() {
		return this.idSoiPlanillaTotalSal;
	}

	/**
	 * Setters assign without copying or checking; BigDecimal is immutable, so storing a caller's
	 * instance does not let the caller change this object's amount later.
	 */
	public void setValorTotalPago(java.math.BigDecimal valorTotalPago) {
		this.valorTotalPago = valorTotalPago;
	}

	public void setValorFosyga(java.math.BigDecimal valorFosyga) {
		this.valorFosyga = valorFosyga;
	}

	public void setPagoUpc(java.math.BigDecimal pagoUpc) {
		this.pagoUpc = pagoUpc;
	}

	public void setPagoCotizacionOblg(java.math.BigDecimal pagoCotizacionOblg) {
		this.pagoCotizacionOblg = pagoCotizacionOblg;
	}

	public void setValorSafUpc(java.math.BigDecimal valorSafUpc) {
		this.valorSafUpc = valorSafUpc;
	}

	public void setValorPlanillaSaf(java.math.BigDecimal valorPlanillaSaf) {
		this.valorPlanillaSaf = valorPlanillaSaf;
	}

	public void setNumeroPlanillaSaf(java.lang.String numeroPlanillaSaf) {
		this.numeroPlanillaSaf = numeroPlanillaSaf;
	}

	public void setSubtotalAporteUpc(java.math.BigDecimal subtotalAporteUpc) {
		this.subtotalAporteUpc = subtotalAporteUpc;
	}

	public void setSubtotalAporteCoti(java.math.BigDecimal subtotalAporteCoti) {
		this.subtotalAporteCoti = subtotalAporteCoti;
	}

	public void setMoraUpc(java.math.BigDecimal moraUpc) {
		this.moraUpc = moraUpc;
	}

	public void setMoraCotizacionOblg(java.math.BigDecimal moraCotizacionOblg) {
		this.moraCotizacionOblg = moraCotizacionOblg;
	}

	public void setValorNetoAportes(java.math.BigDecimal valorNetoAportes) {
		this.valorNetoAportes = valorNetoAportes;
	}

	public void setValorAutorizacionLic(java.math.BigDecimal valorAutorizacionLic) {
		this.valorAutorizacionLic = valorAutorizacionLic;
	}

	public void setNumeroAutorizacionLic(java.lang.String numeroAutorizacionLic) {
		this.numeroAutorizacionLic = numeroAutorizacionLic;
	}

	public void setValorAutorizacionInc(java.math.BigDecimal valorAutorizacionInc) {
		this.valorAutorizacionInc = valorAutorizacionInc;
	}

	public void setNumeroAutorizacionInc(java.lang.String numeroAutorizacionInc) {
		this.numeroAutorizacionInc = numeroAutorizacionInc;
	}

	public void setValorUpc(java.math.BigDecimal valorUpc) {
		this.valorUpc = valorUpc;
	}

	public void setValorCotizacionOblg(java.math.BigDecimal valorCotizacionOblg) {
		this.valorCotizacionOblg = valorCotizacionOblg;
	}

	public void setNumeroAfiliados(java.lang.Long numeroAfiliados) {
		this.numeroAfiliados = numeroAfiliados;
	}

	public void setNumeroIdentificacion(java.lang.String numeroIdentificacion) {
		this.numeroIdentificacion = numeroIdentificacion;
	}

	public void setCodigoAdministradora(java.lang.String codigoAdministradora) {
		this.codigoAdministradora = codigoAdministradora;
	}

	public void setIdSoiAdministradora(java.lang.Integer idSoiAdministradora) {
		this.idSoiAdministradora = idSoiAdministradora;
	}

	public void setIdSoiPlanilla(java.lang.Long idSoiPlanilla) {
		this.idSoiPlanilla = idSoiPlanilla;
	}

	public void setIdSoiPlanillaTotalSal(java.lang.Long idSoiPlanillaTotalSal) {
		this.idSoiPlanillaTotalSal = idSoiPlanillaTotalSal;
	}

	public java.lang.Integer getValorAutorizacionLicF() {
		return valorAutorizacionLicF;
	}

	public void setValorAutorizacionLicF(java.lang.Integer valorAutorizacionLicF) {
		this.valorAutorizacionLicF = valorAutorizacionLicF;
	}

	public java.lang.Integer getNumeroAutorizacionLicF() {
		return numeroAutorizacionLicF;
	}

	public void setNumeroAutorizacionLicF(java.lang.Integer numeroAutorizacionLicF) {
		this.numeroAutorizacionLicF = numeroAutorizacionLicF;
	}

	public java.lang.Integer getValorAutorizacionIncF() {
		return valorAutorizacionIncF;
	}

	public void setValorAutorizacionIncF(java.lang.Integer valorAutorizacionIncF) {
		this.valorAutorizacionIncF = valorAutorizacionIncF;
	}

	public java.lang.Integer getNumeroAutorizacionIncF() {
		return numeroAutorizacionIncF;
	}

	public void setNumeroAutorizacionIncF(java.lang.Integer numeroAutorizacionIncF) {
		this.numeroAutorizacionIncF = numeroAutorizacionIncF;
	}

	/**
	 * Prints only the twenty-four compared fields as [name=value] pairs; BigDecimal values appear
	 * via their toString, so scale is kept: an amount built as new BigDecimal("1500.00") prints as
	 * 1500.00, and a null prints as null.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("[valorTotalPago=" + valorTotalPago + "]");
		sb.append("[valorFosyga=" + valorFosyga + "]");
		sb.append("[pagoUpc=" + pagoUpc + "]");
		sb.append("[pagoCotizacionOblg=" + pagoCotizacionOblg + "]");
		sb.append("[valorSafUpc=" + valorSafUpc + "]");
		sb.append("[valorPlanillaSaf=" + valorPlanillaSaf + "]");
		sb.append("[numeroPlanillaSaf=" + numeroPlanillaSaf + "]");
		sb.append("[subtotalAporteUpc=" + subtotalAporteUpc + "]");
		sb.append("[subtotalAporteCoti=" + subtotalAporteCoti + "]");
		sb.append("[moraUpc=" + moraUpc + "]");
		sb.append("[moraCotizacionOblg=" + moraCotizacionOblg + "]");
		sb.append("[valorNetoAportes=" + valorNetoAportes + "]");
		sb.append("[valorAutorizacionLic=" + valorAutorizacionLic + "]");
		sb.append("[numeroAutorizacionLic=" + numeroAutorizacionLic + "]");
		sb.append("[valorAutorizacionInc=" + valorAutorizacionInc + "]");
		sb.append("[numeroAutorizacionInc=" + numeroAutorizacionInc + "]");
		sb.append("[valorUpc=" + valorUpc + "]");
		sb.append("[valorCotizacionOblg=" + valorCotizacionOblg + "]");
		sb.append("[numeroAfiliados=" + numeroAfiliados + "]");
		sb.append("[numeroIdentificacion=" + numeroIdentificacion + "]");
		sb.append("[codigoAdministradora=" + codigoAdministradora + "]");
		sb.append("[idSoiAdministradora=" + idSoiAdministradora + "]");
		sb.append("[idSoiPlanilla=" + idSoiPlanilla + "]");
		sb.append("[idSoiPlanillaTotalSal=" + idSoiPlanillaTotalSal + "]");
		return sb.toString();
	}

	public boolean equals(Object obj) {
		// The argument is cast without a type check, so it must be a TmpPlanillaTotalSalVO; null
		// or another type throws rather than returning false.
		TmpPlanillaTotalSalVO object = (TmpPlanillaTotalSalVO) obj;
		// Fields compared with .equals are read from the argument first, so a null there throws
		// NullPointerException, while a null on this side against a value on the argument just
		// yields false; only the three optional strings go through Objects.equals, which treats
		// two nulls as equal. BigDecimal.equals also compares scale, so valorTotalPago 100.0
		// against 100.00 makes the whole comparison false even though compareTo would return 0.
		if (object.valorTotalPago.equals(this.valorTotalPago) &&
				object.valorFosyga.equals(this.valorFosyga) &&
				object.pagoUpc.equals(this.pagoUpc) &&
				object.pagoCotizacionOblg.equals(this.pagoCotizacionOblg) &&
				object.valorSafUpc.equals(this.valorSafUpc) &&
				object.valorPlanillaSaf.equals(this.valorPlanillaSaf) &&
				Objects.equals(object.numeroPlanillaSaf, this.numeroPlanillaSaf) &&
				object.subtotalAporteUpc.equals(this.subtotalAporteUpc) &&
				object.subtotalAporteCoti.equals(this.subtotalAporteCoti) &&
				object.moraUpc.equals(this.moraUpc) &&
				object.moraCotizacionOblg.equals(this.moraCotizacionOblg) &&
				object.valorNetoAportes.equals(this.valorNetoAportes) &&
				object.valorAutorizacionLic.equals(this.valorAutorizacionLic) &&
				Objects.equals(object.numeroAutorizacionLic, this.numeroAutorizacionLic) &&
				object.valorAutorizacionInc.equals(this.valorAutorizacionInc) &&
				Objects.equals(object.numeroAutorizacionInc, this.numeroAutorizacionInc) &&
				object.valorUpc.equals(this.valorUpc) &&
				object.valorCotizacionOblg.equals(this.valorCotizacionOblg) &&
				object.numeroAfiliados.equals(this.numeroAfiliados) &&
				object.numeroIdentificacion.equals(this.numeroIdentificacion) &&
				object.codigoAdministradora.equals(this.codigoAdministradora) &&
				object.idSoiAdministradora.equals(this.idSoiAdministradora) &&
				object.idSoiPlanilla.equals(this.idSoiPlanilla) &&
				object.idSoiPlanillaTotalSal.equals(this.idSoiPlanillaTotalSal)) {
			return true;
		}
		return false;
	}

	/**
	 * Hashes the same twenty-four fields as equals, so equal objects always get equal hashes;
	 * Objects.hash tolerates nulls, and BigDecimal.hashCode depends on scale, so 100.0 and 100.00
	 * usually hash differently, matching equals treating them as different.
	 */
	public int hashCode() {
		return Objects.hash(valorTotalPago, valorFosyga, pagoUpc, pagoCotizacionOblg, valorSafUpc,
				valorPlanillaSaf, numeroPlanillaSaf, subtotalAporteUpc, subtotalAporteCoti, moraUpc,
				moraCotizacionOblg, valorNetoAportes, valorAutorizacionLic, numeroAutorizacionLic,
				valorAutorizacionInc, numeroAutorizacionInc, valorUpc, valorCotizacionOblg,
				numeroAfiliados, numeroIdentificacion, codigoAdministradora, idSoiAdministradora,
				idSoiPlanilla, idSoiPlanillaTotalSal);
	}
}
