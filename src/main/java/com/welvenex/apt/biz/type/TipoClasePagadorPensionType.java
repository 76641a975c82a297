/*
 * Enumerates the pension payer classes A, B and I, each with a numeric id, a one-letter code and a
 * description. Static lookups find a constant by code or by id and return null on no match. A
 * third lookup turns a TipoClaseAportanteType code into a payer class and always returns a
 * constant.
 */
package com.welvenex.apt.biz.type;

import java.io.Serializable;

public enum TipoClasePagadorPensionType implements Serializable{

    MAS200PENSIONADOS(1, "A", "A- PAGADOR DE PENSIONES CON 200 O MAS PENSIONADOS"),
    MENOS200PENSIONADOS(2, "B", "B- PAGADOR DE PENSIONES CON MENOS DE 200 PENSIONADOS"),
    INDEPENDIENTE(3, "I", "I- INDEPENDIENTE.");
    private final Integer idSoiClaseAportante;
    private final String codigo;
    /**
     * Mutable and shared by every user of the constant, as in TipoClaseAportanteType.
     */
    private String descripcionClaseAportante;

    TipoClasePagadorPensionType(Integer idSoiClaseAportante, String codigo, String descripcionClaseAportante) {
        this.idSoiClaseAportante = idSoiClaseAportante;
        this.codigo = codigo;
        this.descripcionClaseAportante = descripcionClaseAportante;
    }

    public Integer getIdSoiClaseAportante() {
        return idSoiClaseAportante;
    }

    public String getCodigo() {
        return codigo;
    }

    public String getDescripcionClaseAportante() {
        return descripcionClaseAportante;
    }

    public void setDescripcionClaseAportante(String descripcionClaseAportante) {
        this.descripcionClaseAportante = descripcionClaseAportante;
    }
    
    /**
     * The comparison ignores case, so "i" gives INDEPENDIENTE; a null or unknown code gives null.
     */
    public static TipoClasePagadorPensionType getTipoClasePagadorPensionTypeXCod(final String codigo){
        for (TipoClasePagadorPensionType tipoClaseAporanteType : TipoClasePagadorPensionType.values()) {
           if(tipoClaseAporanteType.getCodigo().equalsIgnoreCase(codigo)){
               return tipoClaseAporanteType;
           }
        }
        return null;
    }
    
    /**
     * The argument must not be null because it is passed to compareTo; ids other than 1 to 3 give
     * null.
     */
    public static TipoClasePagadorPensionType getTipoClasePagadorPensionTypeXId(final Integer idSoiClasePagadorPension){
        for (TipoClasePagadorPensionType tipoClasePagadorPensionType : TipoClasePagadorPensionType.values()) {
           if(tipoClasePagadorPensionType.getIdSoiClaseAportante().compareTo(idSoiClasePagadorPension)==0){
               return tipoClasePagadorPensionType;
           }
        }
        return null;
    }
    
    /**
     * Compares case-sensitively with the contributor class codes: "A" gives MAS200PENSIONADOS and
     * "I" gives INDEPENDIENTE. Any other value falls through to MENOS200PENSIONADOS, including
     * "B", "C", "D", lowercase "a" and null.
     */
    public static TipoClasePagadorPensionType getTipoClasePagadorPensionTypeXClaseAportanteType(final String codigo){
    	if(TipoClaseAportanteType.MAS200COTIZANTES.getCodigo().equals(codigo)){
    		return MAS200PENSIONADOS;
		}else if(TipoClaseAportanteType.INDEPENDIENTE.getCodigo().equals(codigo)){
			return INDEPENDIENTE;
		}
		return MENOS200PENSIONADOS;    	
    }
}
