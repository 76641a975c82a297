/*
 * Lists the identification document types, each with an integer id, a two-letter code, a display
 * name and two boolean flags. Both static lookups share one method name and are told apart by
 * argument type. An Integer argument matches the id and a String argument matches the code. Both
 * return null on no match.
 */
package com.welvenex.cfg.biz.type;

import java.io.Serializable;

public enum TipoIdentificacionType implements Serializable{
    
    CEDULA_DE_CIUDADANIA( 1,"CC","CEDULA DE CIUDADANIA", false , false),
    
    NIT(2,"NI","NIT", false , false),
    
    TARJETA_DE_IDENTIDAD(3,"TI","TARJETA DE IDENTIDAD", false , true),
    
    REGISTRO_CIVIL(4,"RC","REGISTRO CIVIL", false , false),
    
    PASAPORTE(5,"PA","PASAPORTE", true , true),
    
    CEDULA_DE_EXTRANJERIA(6,"CE","CEDULA DE EXTRANJERIA", true , true),
    
    SALVO_CONDUCTO(7,"SC","SALVO CONDUCTO", false , false),
    
    CARNE_DIPLOMATICO(8,"CD","CARNE DIPLOMATICO", true , true);
    
    private final Integer idTpIdentificacion;
    
    private final String codTpIdentificacion;
    
    private final String nombreTpIdentificacion;
    
    /**
     * This flag is true only for PASAPORTE, CEDULA_DE_EXTRANJERIA and CARNE_DIPLOMATICO.
     */
    private final boolean comportamientoAlfanumerico; 
    
    /**
     * This flag is true for TARJETA_DE_IDENTIDAD and for the three types above. It is false for
     * the rest.
     */
    private final boolean admiteCeroInicial;

    private TipoIdentificacionType(Integer idTpIdentificacion, String codIdentificacion, String nombreTpIdentificacion, boolean comportamientoAlfanumerico, 
                                   boolean admiteCeroInicial) {
        this.idTpIdentificacion = idTpIdentificacion;
        this.codTpIdentificacion = codIdentificacion;
        this.nombreTpIdentificacion = nombreTpIdentificacion;
        this.comportamientoAlfanumerico = comportamientoAlfanumerico;
        this.admiteCeroInicial = admiteCeroInicial;
    }

    public Integer getIdTpIdentificacion() {
        return idTpIdentificacion;
    }

    public String getCodTpIdentificacion() {
        return codTpIdentificacion;
    }
    
    
    /**
     * Uses equals, so 5 gives PASAPORTE, and null or any value outside 1 to 8 gives null. A bare
     * null literal argument does not compile, because both overloads accept it and neither is more
     * specific.
     */
    public static TipoIdentificacionType getTipoIdentificacionXId(Integer idTpIdentificacion){
    	
        for(TipoIdentificacionType tipoIdentificacion : TipoIdentificacionType.values()){
            if(tipoIdentificacion.getIdTpIdentificacion().equals(idTpIdentificacion)){
                return tipoIdentificacion;
            }
        }
        return null;
    }

    /**
     * Despite its name, this overload matches the two-letter code and ignores case: "cc" gives
     * CEDULA_DE_CIUDADANIA and "XX" gives null.
     */
    public static TipoIdentificacionType getTipoIdentificacionXId(String codTpIdentificacion){
    	
        for(TipoIdentificacionType tipoIdentificacion : TipoIdentificacionType.values()){
            if(tipoIdentificacion.getCodTpIdentificacion().equalsIgnoreCase(codTpIdentificacion)){
                return tipoIdentificacion;
            }
        }
        return null;
    }

    public String getNombreTpIdentificacion() {
        return nombreTpIdentificacion;
    }

    public boolean isComportamientoAlfanumerico() {
        return comportamientoAlfanumerico;
    }

    public boolean isAdmiteCeroInicial() {
        return admiteCeroInicial;
    }
}
