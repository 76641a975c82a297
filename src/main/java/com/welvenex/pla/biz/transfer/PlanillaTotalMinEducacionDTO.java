/*
 * Stores one administrator's totals for the NIT held in nitMEN: id, code, check digit, name,
 * amount to pay, days of late payment settled, late interest, total, and two person counts.
 * Callers fill and read it through getters and setters. The interest is kept as a BigDecimal and
 * offered also as text, and the text setter parses into that BigDecimal while the text getter
 * formats from it. No method computes vlrTotalPagar. clone returns a field-by-field copy.
 */
package com.welvenex.pla.biz.transfer;

import java.io.Serializable;
import java.math.BigDecimal;

public class PlanillaTotalMinEducacionDTO implements Serializable{
	
	/**
	 * Constant 1 keeps serialized instances readable after field edits. Fields absent from the
	 * stream are left null or at their defaults.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Named idAdministradora here, unlike idSoiAdministradora in the other totals classes, so code
	 * that maps between them must use the matching accessor.
	 */
	private Integer idAdministradora;
	private String codigoAdministradora;
	private String nitMEN;	
	private Byte digVerNitMEN;			
	private String nombreAdministradora;	
	private BigDecimal vlrPagar;		  
	
	private Integer numeroDiasMoraLiquidados;
	
	private BigDecimal vlrInteresMora;	
	private String vlrInteresMoraEditable;
	
	private BigDecimal vlrTotalPagar;	
	private Long numeroPersonas;

	private Long totalAfiliadosNoRepetidosAdministradora;
	
	
	/**
	 * Creates the copy directly and assigns fields one by one, so no Cloneable check happens and
	 * nothing is thrown. Both objects then point to the same immutable values, so changing one
	 * through a setter never affects the other. The text interest field is skipped because the
	 * getter rebuilds it from vlrInteresMora.
	 */
	@Override
    protected Object clone() throws CloneNotSupportedException {
        PlanillaTotalMinEducacionDTO obj = new PlanillaTotalMinEducacionDTO();
        obj.codigoAdministradora = this.codigoAdministradora;
        obj.digVerNitMEN = this.digVerNitMEN;
        obj.idAdministradora = this.idAdministradora;
        obj.nitMEN = this.nitMEN;
        obj.nombreAdministradora = this.nombreAdministradora;
        obj.numeroDiasMoraLiquidados = this.numeroDiasMoraLiquidados;
        obj.numeroPersonas = this.numeroPersonas;
        obj.vlrInteresMora = this.vlrInteresMora;
        obj.vlrPagar = this.vlrPagar;
        obj.vlrTotalPagar = this.vlrTotalPagar;
        obj.totalAfiliadosNoRepetidosAdministradora = this.totalAfiliadosNoRepetidosAdministradora;
        obj.aplicaGenerarAS = this.aplicaGenerarAS;
        return obj;
    }

	/**
	 * Initialized to 0 whenever an instance is constructed, so the new object in clone holds 0
	 * until the copy line assigns the source's value.
	 */
	private Integer aplicaGenerarAS = 0;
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

	public void setTotalAfiliadosNoRepetidosAdministradora(Long totalAfiliadosNoRepetidosAdministradora) {
		this.totalAfiliadosNoRepetidosAdministradora = totalAfiliadosNoRepetidosAdministradora;
	}

	public String getNitMEN() {
		return nitMEN;
	}

	public void setNitMEN(String nitMEN) {
		this.nitMEN = nitMEN;
	}

	public Byte getDigVerNitMEN() {
		return digVerNitMEN;
	}

	public void setDigVerNitMEN(Byte digVerNitMEN) {
		this.digVerNitMEN = digVerNitMEN;
	}

	public BigDecimal getVlrPagar() {
		return vlrPagar;
	}

	public void setVlrPagar(BigDecimal vlrPagar) {
		this.vlrPagar = vlrPagar;
	}

	public Integer getNumeroDiasMoraLiquidados() {
		return numeroDiasMoraLiquidados;
	}

	public void setNumeroDiasMoraLiquidados(Integer numeroDiasMoraLiquidados) {
		this.numeroDiasMoraLiquidados = numeroDiasMoraLiquidados;
	}

	public BigDecimal getVlrInteresMora() {
		return vlrInteresMora;
	}

	public void setVlrInteresMora(BigDecimal vlrInteresMora) {
		this.vlrInteresMora = vlrInteresMora;
	}

	public BigDecimal getVlrTotalPagar() {
		return vlrTotalPagar;
	}

	public void setVlrTotalPagar(BigDecimal vlrTotalPagar) {
		this.vlrTotalPagar = vlrTotalPagar;
	}

	public String getNombreAdministradora() {
		return nombreAdministradora;
	}

	public void setNombreAdministradora(String nombreAdministradora) {
		this.nombreAdministradora = nombreAdministradora;
	}	

	public Integer getIdAdministradora() {
		return idAdministradora;
	}

	public void setIdAdministradora(Integer idAdministradora) {
		this.idAdministradora = idAdministradora;
	}

	public String getCodigoAdministradora() {
		return codigoAdministradora;
	}

	public void setCodigoAdministradora(String codigoAdministradora) {
		this.codigoAdministradora = codigoAdministradora;
	}

	public Long getNumeroPersonas() {
		return numeroPersonas;
	}

	public void setNumeroPersonas(Long numeroPersonas) {
		this.numeroPersonas = numeroPersonas;
	}

	// Derived from vlrInteresMora rather than the stored text
	public String getVlrInteresMoraEditable() {
		// For example, 0.00 prints as "0.00", keeping its scale, while a null interest prints as
		// "0". Exponent notation can appear for negative scales, as with new BigDecimal("1E+2").
		if(this.vlrInteresMora !=null){
			return this.vlrInteresMora.toString();
		}
		return "0";
	}

	// Non-blank text also updates vlrInteresMora
	public void setVlrInteresMoraEditable(String vlrInteresMoraEditable) {
		this.vlrInteresMoraEditable = vlrInteresMoraEditable;
		// Only non-blank text changes the interest, so "" and "  " keep the old value. The string
		// is parsed untrimmed, so surrounding spaces or a non-number such as "x" raise
		// NumberFormatException after the raw text was kept.
		if(vlrInteresMoraEditable!=null && !vlrInteresMoraEditable.trim().equals("")){
			this.vlrInteresMora=new BigDecimal(vlrInteresMoraEditable);
		}
	}

	public String getNombreSoporte() {
		return nombreSoporte;
	}

	public void setNombreSoporte(String nombreSoporte) {
		this.nombreSoporte = nombreSoporte;
	}

	
	

}
