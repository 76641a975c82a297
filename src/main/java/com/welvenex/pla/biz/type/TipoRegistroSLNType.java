package com.welvenex.pla.biz.type;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Record types whose codes are matched case-insensitively against stored values.
 */
public enum TipoRegistroSLNType implements Serializable {

    X("X"),
    C("C");

    private final String codigo;

    private TipoRegistroSLNType(String codigo){
        this.codigo = codigo;
    }

    public String getCodigo(){
        return this.codigo;
    }

    /**
     * Retorna se TipoRegistro de los usuarios.
     * @return tipo de registro de los usuarios.
     */
    public static Collection<TipoRegistroSLNType> getTiposRegistroUsuario(){
        ArrayList<TipoRegistroSLNType> tipos = new ArrayList<TipoRegistroSLNType>(2);
        tipos.add(X);
        tipos.add(C);
        return tipos;
    }

    /**
     * Buscar un TipoRegistroSLNType segun su código BD
     * @param codigo de tipo de registro
     * @return TipoRegistroSLNType
     */
    public static TipoRegistroSLNType getTipoRegistroSLNTypeByCodigoBD(final String codigo) {
    TipoRegistroSLNType tipoRegistroSLNType = null;

        for (TipoRegistroSLNType tipoSLN : values()) {
            if (codigo.equalsIgnoreCase(tipoSLN.getCodigo())) {
                tipoRegistroSLNType = tipoSLN;
            }
        }

        return tipoRegistroSLNType;
    }

}
