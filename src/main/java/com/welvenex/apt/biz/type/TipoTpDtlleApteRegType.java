/*
 * Enumerates the kinds of detail recorded for a registered contributor (department id, TIPORG,
 * NomEstado), each with a Long id and a description, and finds a constant by id.
 */
package com.welvenex.apt.biz.type;

import java.io.Serializable;

public enum TipoTpDtlleApteRegType implements Serializable{

    IDSOIDEPTO(1L,"ID SOI DEPARTAMENTO"),
    TIPORG(2L,"TIPORG"),
    NOMESTADO(3L,"NomEstado");

    private final Long idSoiTpDtlleApteReg;
    /**
     * Mutable and shared through the enum constant, so a setter call affects every reader.
     */
    private String descripcionTpDtlleApteReg;

    TipoTpDtlleApteRegType(Long idSoiTpDtlleApteReg, String descripcionTpDtlleApteReg) {
        this.idSoiTpDtlleApteReg = idSoiTpDtlleApteReg;
        this.descripcionTpDtlleApteReg = descripcionTpDtlleApteReg;
    }

    public Long getIdSoiTpDtlleApteReg() {
        return idSoiTpDtlleApteReg;
    }

    public String getDescripcionTpDtlleApteReg() {
        return descripcionTpDtlleApteReg;
    }

    public void setDescripcionTpDtlleApteReg(String descripcionTpDtlleApteReg) {
        this.descripcionTpDtlleApteReg = descripcionTpDtlleApteReg;
    }

    /**
     * Compares with compareTo so that the Long values are matched and not the object identities;
     * for example 3L gives NOMESTADO, an unknown id gives null, and a null argument throws
     * NullPointerException.
     */
    public static TipoTpDtlleApteRegType getTipoTpDtlleApteRegTypeXId(final Long idSoiTpDtlleApteReg){
        for (TipoTpDtlleApteRegType tipoTpDtlleApteRegType : TipoTpDtlleApteRegType.values()) {
           if(tipoTpDtlleApteRegType.getIdSoiTpDtlleApteReg().compareTo(idSoiTpDtlleApteReg)==0){
               return tipoTpDtlleApteRegType;
           }
        }
        return null;
    }




}
