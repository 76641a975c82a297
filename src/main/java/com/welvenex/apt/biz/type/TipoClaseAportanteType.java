/*
 * Enumerates the contributor classes A, B, I, C and D, each with a numeric id, a one-letter code
 * and a description. Static lookups find a constant by code or by id and return null when nothing
 * matches, and getClasesApte returns every constant. TipoClasePagadorPensionType reads the codes
 * of this enum to map a contributor class to a pension payer class.
 */
package com.welvenex.apt.biz.type;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public enum TipoClaseAportanteType implements Serializable {

    MAS200COTIZANTES(1, "A", "A-APORTANTE CON 200 O MAS COTIZANTES"),
    MENOS200COTIZANTES(2, "B", "B-APORTANTE CON MENOS DE 200 COTIZANTES"),
    INDEPENDIENTE(3, "I", "I-INDEPENDIENTE"),
    CPYME(4, "C", "C-PYME"),
    CLASED(5, "D", "D-APORTANTE CLASE D");
    private final Integer idSoiClaseAportante;
    private final String codigo;
    /**
     * Not final, and each constant is a single shared instance, so a call to
     * setDescripcionClaseAportante changes the text that every later reader of that constant sees.
     */
    private String descripcionClaseAportante;

    TipoClaseAportanteType(Integer idSoiClaseAportante, String codigo, String descripcionClaseAportante) {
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
     * The code comparison ignores case, so "a" and "A" both give MAS200COTIZANTES; a null or
     * unknown code matches nothing and returns null.
     */
    public static TipoClaseAportanteType getTipoClaseAportanteTypeXCod(final String codigo){
        for (TipoClaseAportanteType tipoClaseAporanteType : TipoClaseAportanteType.values()) {
           if(tipoClaseAporanteType.getCodigo().equalsIgnoreCase(codigo)){
               return tipoClaseAporanteType;
           }
        }
        return null;
    }
    
    /**
     * Matches on compareTo returning 0, which calls compareTo on the stored id with the argument,
     * so the argument must not be null; an id such as 6 returns null.
     */
    public static TipoClaseAportanteType getTipoClaseAportanteTypeXId(final Integer idSoiClaseAportante){
        for (TipoClaseAportanteType tipoClaseAporanteType : TipoClaseAportanteType.values()) {
           if(tipoClaseAporanteType.getIdSoiClaseAportante().compareTo(idSoiClaseAportante)==0){
               return tipoClaseAporanteType;
           }
        }
        return null;
    }
    
    /**
     * Returns a new list in declaration order, A, B, I, C, D.
     */
    public static Collection<TipoClaseAportanteType> getClasesApte() {
    	Collection<TipoClaseAportanteType> resultado = new ArrayList<TipoClaseAportanteType>();
    	for(TipoClaseAportanteType tipo : TipoClaseAportanteType.values()) {
    		resultado.add(tipo);
    	}
    	return resultado;
    }
}
