package com.welvenex.pla.biz.type;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Record types whose codes are matched case-insensitively against stored values.
 */
public enum TipoRegistroMNType implements Serializable {

    A("A"),
    C("C"),
    R("R");

    private final String codigo;


    private TipoRegistroMNType(String codigo){
        this.codigo = codigo;
    }

    public String getCodigo(){
        return this.codigo;
    }

    /**
     * Retorna se TipoRegistro de los usuarios.
     * @return tipo de registro de los usuarios.
     */
    public static Collection<TipoRegistroMNType> getTiposRegistroUsuario(){
        ArrayList<TipoRegistroMNType> tipos = new ArrayList<TipoRegistroMNType>(2);
        tipos.add(A);
        tipos.add(C);
        return tipos;
    }

    /**
     * Buscar un TipoRegistroMNType segun su código BD
     * @param codigo de tipo de registro
     * @return TipoRegistroMNType
     */
    public static TipoRegistroMNType getTipoRegistroMNTypeByCodigoBD(final String codigo) {
    TipoRegistroMNType tipoRegistroMNType = null;

        for (TipoRegistroMNType tipoMN : values()) {
            if (codigo.equalsIgnoreCase(tipoMN.getCodigo())) {
                tipoRegistroMNType = tipoMN;
            }
        }

        return tipoRegistroMNType;
    }
}
