/*
 * Carries per-administrator totals (identity, head counts, a contribution amount and a
 * late-interest amount) as a mutable serializable bean. Its accessors store and return fields as
 * given, except the pair for vlrInteresMoraSobreAporteEditable, which shows
 * vlrInteresMoraSobreAporte as text and parses text back into it. clone copies field values into a
 * new instance one by one.
 */
package com.welvenex.pla.biz.transfer;

import java.io.Serializable;
import java.math.BigDecimal;

public class PlanillaTotalSenaDTO implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Uses the no-argument constructor and plain assignments rather than Object.clone, so no
	 * CloneNotSupportedException arises. The copy shares immutable String, BigDecimal and boxed
	 * values with the source.
	 */
	protected Object clone() throws CloneNotSupportedException {
        PlanillaTotalSenaDTO obj = new PlanillaTotalSenaDTO();
        obj.codigoAdministradora = this.codigoAdministradora;
    	obj.digVerNitSENA = this.digVerNitSENA;
    	obj.idSoiAdministradora = this.idSoiAdministradora;
    	obj.nitSENA = this.nitSENA;
    	obj.nombreAdministradora = this.nombreAdministradora;
    	obj.numeroDiasMoraLiquidados = this.numeroDiasMoraLiquidados;
    	obj.numeroPersonas = this.numeroPersonas;
    	obj.vlrAportesParafiscales = this.vlrAportesParafiscales;
    	obj.vlrInteresMoraSobreAporte = this.vlrInteresMoraSobreAporte;
    	obj.vlrTotalPagarSENA = this.vlrTotalPagarSENA;
    	obj.totalAfiliadosNoRepetidosAdministradora = this.totalAfiliadosNoRepetidosAdministradora;
    	obj.aplicaGenerarAS = this.aplicaGenerarAS;
        return obj;
    }

	private Integer idSoiAdministradora ;
	private String codigoAdministradora ;
	private String nombreAdministradora ;
	private String nitSENA ;
	private Byte digVerNitSENA ; 
	private BigDecimal vlrAportesParafiscales ;
	private Integer numeroDiasMoraLiquidados ;
	private BigDecimal vlrInteresMoraSobreAporte ;
	/**
	 * Holds the last raw text passed to its setter, but its getter doesn't return this text; it
	 * renders vlrInteresMoraSobreAporte instead.
	 */
	private String vlrInteresMoraSobreAporteEditable ;
	private BigDecimal vlrTotalPagarSENA ;
	private Long numeroPersonas ;
	private Long totalAfiliadosNoRepetidosAdministradora ;
	
	public Integer getAplicaGenerarAS() {
		return aplicaGenerarAS;
	}

	public void setAplicaGenerarAS(Integer aplicaGenerarAS) {
		this.aplicaGenerarAS = aplicaGenerarAS;
	}
	
	/**
	 * Starts at 0 on every new instance; clone then overwrites it with the source's value.
	 */
	private Integer aplicaGenerarAS = 0 ;

	public Long getTotalAfiliadosNoRepetidosAdministradora() {
		return totalAfiliadosNoRepetidosAdministradora;
	}

	public void setTotalAfiliadosNoRepetidosAdministradora(Long totalAfiliadosNoRepetidosAdministradora) {
		this.totalAfiliadosNoRepetidosAdministradora = totalAfiliadosNoRepetidosAdministradora;
	}

	public String getNitSENA() {
		return nitSENA;
	}

	public void setNitSENA(String nitSENA) {
		this.nitSENA = nitSENA;
	}

	public Byte getDigVerNitSENA() {
		return digVerNitSENA;
	}

	public void setDigVerNitSENA(Byte digVerNitSENA) {
		this.digVerNitSENA = digVerNitSENA;
	}

	public BigDecimal getVlrAportesParafiscales() {
		return vlrAportesParafiscales;
	}

	public void setVlrAportesParafiscales(BigDecimal vlrAportesParafiscales) {
		this.vlrAportesParafiscales = vlrAportesParafiscales;
	}

	public Integer getNumeroDiasMoraLiquidados() {
		return numeroDiasMoraLiquidados;
	}

	public void setNumeroDiasMoraLiquidados(Integer numeroDiasMoraLiquidados) {
		this.numeroDiasMoraLiquidados = numeroDiasMoraLiquidados;
	}

	public BigDecimal getVlrInteresMoraSobreAporte() {
		return vlrInteresMoraSobreAporte;
	}

	public void setVlrInteresMoraSobreAporte(BigDecimal vlrInteresMoraSobreAporte) {
		this.vlrInteresMoraSobreAporte = vlrInteresMoraSobreAporte;
	}

	public BigDecimal getVlrTotalPagarSENA() {
		return vlrTotalPagarSENA;
	}

	public void setVlrTotalPagarSENA(BigDecimal vlrTotalPagarSENA) {
		this.vlrTotalPagarSENA = vlrTotalPagarSENA;
	}

	public Long getNumeroPersonas() {
		return numeroPersonas;
	}

	public void setNumeroPersonas(Long numeroPersonas) {
		this.numeroPersonas = numeroPersonas;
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

	public String getCodigoAdministradora() {
		return codigoAdministradora;
	}

	public void setCodigoAdministradora(String codigoAdministradora) {
		this.codigoAdministradora = codigoAdministradora;
	}
	/**
	 * The text is built from the BigDecimal, never from the stored raw string, so it reflects the
	 * amount however it was set. BigDecimal.toString can use exponent form: a value parsed from
	 * "1E+3" renders as "1E+3", not "1000".
	 */
	public String getVlrInteresMoraSobreAporteEditable() {
		if (vlrInteresMoraSobreAporte != null)
			return vlrInteresMoraSobreAporte.toString();
		// An unset amount shows as "0" even though the field itself stays null.
		return "0";
	}

	public void setVlrInteresMoraSobreAporteEditable(
			String vlrInteresMoraSobreAporteEditable) {
		this.vlrInteresMoraSobreAporteEditable = vlrInteresMoraSobreAporteEditable;
		// Null or blank text keeps the previous amount, and only the raw string is replaced.
		if (vlrInteresMoraSobreAporteEditable != null && !vlrInteresMoraSobreAporteEditable.trim().equals("")) {
			// Parses the untrimmed text, so "1500.50" sets 1500.50, but " 1500" or "abc" throws
			// NumberFormatException. The raw string has already been stored by then, so after a
			// failure it no longer matches the amount.
			this.vlrInteresMoraSobreAporte = new BigDecimal(vlrInteresMoraSobreAporteEditable);
		}
	}
	
	private String nombreSoporte;

	public String getNombreSoporte() {
		return nombreSoporte;
	}

	public void setNombreSoporte(String nombreSoporte) {
		this.nombreSoporte = nombreSoporte;
	}
	
}
