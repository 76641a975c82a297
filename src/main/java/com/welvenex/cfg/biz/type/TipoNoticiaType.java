/*
 * Defines the two news item types, each with an integer id and a name. Its lookup turns an id into
 * the name and falls back to the id itself as text.
 */
package com.welvenex.cfg.biz.type;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public enum TipoNoticiaType implements Serializable{


    NOTICIA_ALERTA(1,"Alerta"),


    NOTICIA_INFORMATIVA(2,"Informativa");


    /**
     * These fields are not final and have public setters. Because each enum constant is a single
     * shared instance, a change here is seen by every user of that constant and by later lookups.
     */
    private Integer idTipoNoticia;

    private String nombreTipoNoticia;

    
    private TipoNoticiaType(final Integer idTipoNoticia, final String nombreTipoNoticia) {
        this.idTipoNoticia = idTipoNoticia;
        this.nombreTipoNoticia = nombreTipoNoticia;
    }


    public Integer getIdTipoNoticia() {
        return idTipoNoticia;
    }


    /**
     * After this call, getTipoNoticiaPorNumero matches the new id for this constant instead of the
     * declared one.
     */
    public void setIdTipoNoticia(final Integer idTipoNoticia) {
        this.idTipoNoticia = idTipoNoticia;
    }


    public String getNombreTipoNoticia() {
        return nombreTipoNoticia;
    }


    public void setNombreTipoNoticia(final String nombreTipoNoticia) {
        this.nombreTipoNoticia = nombreTipoNoticia;
    }
    public static Collection<TipoNoticiaType> getTipoNoticia() {
        Collection<TipoNoticiaType> collection = new ArrayList<TipoNoticiaType>();

        for (TipoNoticiaType noticiaType: TipoNoticiaType.values()) {
            collection.add(noticiaType);
        }
        return collection;
    }
    /**
     * Returns the name of the first constant whose id equals the argument: 1 gives "Alerta". With
     * no match it returns the number as a string, so 3 gives "3". A null argument matches nothing
     * and then throws NullPointerException on toString, so callers must pass a non-null id.
     */
    public static String getTipoNoticiaPorNumero(final Integer idTpNoticia) {

        for (TipoNoticiaType noticiaType: TipoNoticiaType.values()) {
            if (noticiaType.getIdTipoNoticia().equals(idTpNoticia)) {
                return noticiaType.getNombreTipoNoticia();
            }

        }

        return idTpNoticia.toString();
    }


}
