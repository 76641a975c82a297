/*
 * Holds one administrator's payment totals as a mutable bean: identifiers, NIT and check digit,
 * amount to pay, days of late payment settled, late interest, total and two head counts. Late
 * interest can be read and written as a BigDecimal (vlrInteresMora) or as text, and both text
 * accessors go through that BigDecimal. Totals are only stored as given, since nothing here adds
 * vlrPagar and vlrInteresMora into vlrTotalPagar. clone makes a copy by field assignment.
 */
package com.welvenex.pla.biz.transfer;

import java.io.Serializable;
import java.math.BigDecimal;

public class PlanillaTotalEsapDTO implements Serializable{
	
	/**
	 * Fixed at 1, so Java serialization accepts data written by any edited version of this class;
	 * after a field change, old data can load with fields left null or default.
	 */
	private static final long serialVersionUID = 1L;
	
	
	private Integer idSoiAdministradora;	
 private String nitESAP;		
 private String codigoAdministradora;
 private String nombreAdministradora;		
 private Byte digVerNitESAP;			
 private BigDecimal vlrPagar;		  
 private Integer numeroDiasMoraLiquidados;
 private BigDecimal vlrInteresMora;	
 private String vlrInteresMoraEditable;
 private BigDecimal vlrTotalPagar;	
 private Long numeroPersonas;
 private Long totalAfiliadosNoRepetidosAdministradora;

 /**
  * Builds the copy with new and plain assignment instead of super.clone(), so it works without
  * Cloneable and this body never throws the declared exception. The copy shares references, which
  * is harmless because String, Byte, Integer, Long and BigDecimal are immutable.
  * vlrInteresMoraEditable needs no copy because its getter reads vlrInteresMora.
  */
 @Override
 protected Object clone() throws CloneNotSupportedException {
   PlanillaTotalEsapDTO obj = new PlanillaTotalEsapDTO();
   obj.codigoAdministradora = this.codigoAdministradora;
   obj.digVerNitESAP = this.digVerNitESAP;
   obj.idSoiAdministradora = this.idSoiAdministradora;
   obj.nitESAP = this.nitESAP;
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
  * Starts at 0 on every new instance, including the one made in clone. Being declared below clone
  * does not matter, because field initializers run at construction.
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

	public String getNitESAP() {
		return nitESAP;
	}

	public void setNitESAP(String nitESAP) {
		this.nitESAP = nitESAP;
	}

	public Byte getDigVerNitESAP() {
		return digVerNitESAP;
	}

	public void setDigVerNitESAP(Byte digVerNitESAP) {
		this.digVerNitESAP = digVerNitESAP;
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

	public Long getNumeroPersonas() {
		return numeroPersonas;
	}

	public void setNumeroPersonas(Long numeroPersonas) {
		this.numeroPersonas = numeroPersonas;
	}

	// Derived from vlrInteresMora rather than the stored text
	public String getVlrInteresMoraEditable() {
		// Example: with vlrInteresMora at 1500.50 this returns "1500.50", and with it null it
		// returns "0". BigDecimal.toString can give exponent form, so new BigDecimal("1E+3")
		// renders as "1E+3".
		if(this.vlrInteresMora!=null){
			return this.vlrInteresMora.toString();
		}
		return "0";
	}

	// Non-blank text also updates vlrInteresMora
	public void setVlrInteresMoraEditable(String vlrInteresMoraEditable) {
		
		this.vlrInteresMoraEditable = vlrInteresMoraEditable;
		// trim serves only the blank test, so null, "" or "   " leave vlrInteresMora as it was.
		// The parse gets the untrimmed text, so " 12" or "abc" throw NumberFormatException after
		// the raw text was already stored.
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
