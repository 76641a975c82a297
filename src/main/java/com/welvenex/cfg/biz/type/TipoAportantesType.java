/*
 * Lists the contributor types, each with a two-digit string code, an integer id and a display
 * name. Constants can be resolved by id with equals or by code with equalsIgnoreCase, and both
 * lookups return null when nothing matches. getTipoAportantes hands out the whole set as a new
 * list in declaration order.
 */
package com.welvenex.cfg.biz.type;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;


public enum TipoAportantesType implements Serializable {
    
    EMPLEADOR("01", 1, "EMPLEADOR"),
   
    INDEPENDIENTE("02", 2,"INDEPENDIENTE"),
    
    ENTIDADES_O_UNIVERSIDADES_PUBLICAS_CON_REGIMEN_ESPECIAL_EN_SALUD("03", 3, "ENTIDADES O UNIVERSIDADES PUBLICAS"),
    
    AGREMIACIONES_O_ASOCIACIONES("04", 4, "AGREMIACIONES O ASOCIACIONES"),
    
    COOPERATIVAS_Y_PRECOOPERAIVAS_DE_TRABAJO_ASOCIADO("05", 5, "COOPERATIVAS Y PRECOOPERATIVAS"),
    
    MISIONES_DIPLOMATICAS("06", 6, "MISIONES DIPLOMATICAS"),
    
    ORGANIZACIONES_ADMINISTRADORAS_DEL_PROGRAMA_DE_HOGARES_DE_BIENESTAR("07", 7, "ORGANIZACIONES ADMINISTRADORAS DEL PROGRAMA DE HOGARES DE BIENESTAR"),
    
    PAGADOR_DE_APORTES_DE_LOS_CONCEJALES_MUNICIPALES_O_DISTRITALES("08", 8, "PAGADOR DE APORTES DE LOS CONCEJALES MUNICIPALES O DISTRITALES"),
    
    /**
     * The code here is "09" but the id is 10. This constant is therefore found by
     * getTipoAportantesXCod("09") or by getTipoAportantesXId(10), and getTipoAportantesXId(9)
     * returns null.
     */
    PAGADOR_DE_APORTES_CONTRATO_SINDICAL("09", 10, "PAGADOR DE APORTES CONTRATO SINDICAL");
    
   
    private final String codigoTipoAportante;

    private final Integer idTpAportante;
    
    private final String nombreAportante;

    private TipoAportantesType(final String codigoTipoAportante, final Integer idTpAportante, final String nombreAportante) {
    	this.codigoTipoAportante = codigoTipoAportante;
        this.idTpAportante = idTpAportante; 
        this.nombreAportante = nombreAportante;
    };

    public Integer getIdTpAportante() {
        return idTpAportante;
    }

    public String getCodigoTipoAportante() {
        return codigoTipoAportante;
    }
    public String getNombreAportante() {
        return nombreAportante;
    }
    
    /**
     * Uses equals, so a null id matches nothing and returns null instead of throwing.
     */
    public static TipoAportantesType getTipoAportantesXId(Integer idTpAportante){
    	
        for(TipoAportantesType tipoAportantesType : TipoAportantesType.values()){
            if(tipoAportantesType.getIdTpAportante().equals(idTpAportante)){
                return tipoAportantesType;
            }
        }
        return null;
    }
        
    /**
     * Codes keep their leading zero, so "01" gives EMPLEADOR while "1" gives null.
     * equalsIgnoreCase returns false for null, so a null code also yields null.
     */
    public static TipoAportantesType getTipoAportantesXCod(final String codigo){
    	 
        for(TipoAportantesType tipoAportantesType : TipoAportantesType.values()){
            if(tipoAportantesType.getCodigoTipoAportante().equalsIgnoreCase(codigo)){
                return tipoAportantesType;
            }
        }
        return null;
    }
    /**
     * Builds a new ArrayList on every call with all nine constants in declaration order. A caller
     * may add to or remove from it without changing what later calls return.
     */
    public static Collection<TipoAportantesType> getTipoAportantes(){
    	
    	Collection<TipoAportantesType> collection = null;
		collection = new ArrayList<TipoAportantesType>();

		for (TipoAportantesType tipoAportantesType : TipoAportantesType.values()) {
			collection.add(tipoAportantesType);
		}
    
        return collection;
    }
}
