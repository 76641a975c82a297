/*
 * Carries one administrator's contribution totals for the NIT it holds: identifiers, check digit,
 * contributions (vlrAportes), days of late payment settled, late interest, total and person
 * counts, as plain getters and setters. Late interest has a BigDecimal field and a text pair of
 * accessors that both work through that BigDecimal, so text typed in ends up as the numeric value.
 * Every amount is stored as set and none is derived from another. clone copies the fields into a
 * fresh instance.
 */
package com.welvenex.pla.biz.transfer;

import java.io.Serializable;
import java.math.BigDecimal;

public class PlanillaTotalIcbfDTO implements Serializable {

	/**
	 * Held at 1, so serialized data from earlier field layouts still deserializes; any fields
	 * missing from that data come back null or default.
	 */
	private static final long serialVersionUID = 1L;
		
	private Integer idSoiAdministradora;
	private String nitICBF;
	private String codigoIcbf;
	private String nombreAdministradora;			
	private Byte digVerNitICBF;			
	private BigDecimal vlrAportes;		    	
	private Integer numeroDiasMoraLiquidados;
	private BigDecimal vlrInteresMora;	
	private String vlrInteresMoraEditable;
	private BigDecimal vlrTotalPagar;	
	private Long numeroPersonas;
	private Long totalAfiliadosNoRepetidosAdministradora;
	
	/**
	 * Copies by constructor and direct assignment rather than super.clone(), so Cloneable is not
	 * needed and this body throws nothing. Values are shared, not duplicated, which is harmless
	 * for the immutable String, Byte, Integer, Long and BigDecimal fields. The text form of the
	 * interest is not copied because the copy's getter derives it from vlrInteresMora.
	 */
	@Override
    protected Object clone() throws CloneNotSupportedException {
        PlanillaTotalIcbfDTO obj = new PlanillaTotalIcbfDTO();
        obj.codigoIcbf = this.codigoIcbf;
        obj.digVerNitICBF = this.digVerNitICBF;
        obj.idSoiAdministradora = this.idSoiAdministradora;
        obj.nitICBF = this.nitICBF;
        obj.nombreAdministradora = this.nombreAdministradora;
        obj.numeroDiasMoraLiquidados = this.numeroDiasMoraLiquidados;
        obj.numeroPersonas = this.numeroPersonas;
        obj.vlrAportes = this.vlrAportes;
        obj.vlrInteresMora = this.vlrInteresMora;
        obj.vlrTotalPagar = this.vlrTotalPagar;
        obj.totalAfiliadosNoRepetidosAdministradora = this.totalAfiliadosNoRepetidosAdministradora;
        obj.aplicaGenerarAS = this.aplicaGenerarAS;
        return obj;
    }
	
	/**
	 * Defaults to 0 for each new object, including the clone target, before clone overwrites it.
	 * Its place after clone is irrelevant to initialization order.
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
	public String getNitICBF() {
		return nitICBF;
	}
	public void setNitICBF(String nitICBF) {
		this.nitICBF = nitICBF;
	}
	public Byte getDigVerNitICBF() {
		return digVerNitICBF;
	}
	public void setDigVerNitICBF(Byte digVerNitICBF) {
		this.digVerNitICBF = digVerNitICBF;
	}
	public BigDecimal getVlrAportes() {
		return vlrAportes;
	}
	public void setVlrAportes(BigDecimal vlrAportes) {
		this.vlrAportes = vlrAportes;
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
	public String getCodigoIcbf() {
		return codigoIcbf;
	}
	public void setCodigoIcbf(String codigoIcbf) {
		this.codigoIcbf = codigoIcbf;
	}
	// Derived from vlrInteresMora rather than the stored text
	public String getVlrInteresMoraEditable() {
		// Worked case: vlrInteresMora 2300 gives "2300", and null gives "0". A value with negative
		// scale such as new BigDecimal("5E+2") comes back as "5E+2", not "500".
		if(this.vlrInteresMora!=null){
			return this.vlrInteresMora.toString();
		}
		return "0";
	}
	// Non-blank text also updates vlrInteresMora
	public void setVlrInteresMoraEditable(String vlrInteresMoraEditable) {
		this.vlrInteresMoraEditable = vlrInteresMoraEditable;
		// The blank check trims but the parse does not, so "7.5" sets 7.5 while " 7.5" throws
		// NumberFormatException. By then the raw string is already stored. A null, empty or
		// all-space string keeps the previous interest.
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
