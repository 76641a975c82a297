package com.welvenex.pla.biz.type;

import java.io.Serializable;

/**
 * Formas de elaboraci&oacute;n de la planilla.
 */
public enum FormaElaboracionType implements Serializable {

    /**
     * Constante.
     **/
    ELECTRONICA(0, "ELECTRONICA"),
    
    /**
     * Constante.
     **/
    ARCHIVO(1, "ARCHIVO"),

    EN_LINEA_POR_SA(3, "EN LINEA POR SA"),

    EN_LINEA_POR_GE(5, "EN LINEA POR GE"),
    
    /**
     * Constante.
     **/
    EN_LINEA_A_PARTIR_DE_PAGADA(4, "EN LINEA A PARTIR DE UNA PAGADA"),
    
    /**
     * The descriptions of these two constants keep an underscore in "EN_LINEA", unlike the other
     * in-line forms.
     */
    EN_LINEA_A_PARTIR_DE_PAGADA_SA(6, "EN_LINEA A PARTIR DE PAGADA SA"),
    
    EN_LINEA_A_PARTIR_DE_PAGADA_GE(7, "EN_LINEA A PARTIR DE PAGADA GE"),

    PRELIQUIDADOR(8, "PRELIQUIDADOR"),
    

    CONVERTIDOR(9, "CONVERTIDOR"),
    
    
    MIGRADA_SOI_UNO(10, "MIGRADA SOI UNO");
    

    /** Id planilla forma elaboracion. */
    private Integer idFormaElaboracion;

    /** Descripcion de la planilla forma elaboracion. */
    private String formaElaboracion;


    /**
     * @return Retorna el atributo idFormaElaboracion.
     */
    public Integer getIdFormaElaboracion() {
        return idFormaElaboracion;
    }

    /**
     * @return Retorna el atributo formaElaboracion.
     */
    public String getFormaElaboracion() {
        return formaElaboracion;
    }


    /**
     * Constructor por defecto.
     * 
     * @param idFormaElaboracion
     *            {@link Integer}
     * @param formaElaboracion
     *            {@link String}
     */
    private FormaElaboracionType(Integer idFormaElaboracion, String formaElaboracion) {
        this.idFormaElaboracion = idFormaElaboracion;
        this.formaElaboracion = formaElaboracion;
    }

    /**
     * Obtiene forma de elaboracion de la planilla por id.
     * @param idFormaElaboracion id de la forma de elaboracion.
     * @return forma de elaboracion de la planilla.
     */
    public static FormaElaboracionType getFormaElaboracionPorId(Integer idFormaElaboracion) {
        // Declaration order does not follow the ids. The ids are 0, 1, 3, 5, 4, 6, 7, 8, 9 and 10,
        // and 2 is unused. Lookup goes by id, so order does not matter. Returns null for an
        // unknown or null id, because equals is called on the stored id.
        FormaElaboracionType[] formas = FormaElaboracionType.values();
        for (FormaElaboracionType forma : formas) {
            if (forma.getIdFormaElaboracion().equals(idFormaElaboracion)) {
                return forma;
            }
        }
        return null;
    }
}
