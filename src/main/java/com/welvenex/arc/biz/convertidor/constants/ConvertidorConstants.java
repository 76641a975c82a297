/*
 * String and int constants with no behaviour of their own; RELIQUIDA and NO_RELIQUIDA hold their
 * own names as values, and the beneficiary id is kept as text, not a number.
 */
package com.welvenex.arc.biz.convertidor.constants;

public class ConvertidorConstants {

    public static final String RELIQUIDA = "RELIQUIDA";
    public static final String NO_RELIQUIDA = "NO_RELIQUIDA";

    public static final int DIAS_RECALCULO = 30;
    
    /**
     * ID del beneficiario UPC ADICIONAL.
     */
    public static final String ID_BENEFICIARIO_UPC_ADIC = "40";

}
