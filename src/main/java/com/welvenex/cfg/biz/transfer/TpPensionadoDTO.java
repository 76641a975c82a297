/*
 * Extends CommonDTO with a display name and an Integer id through plain accessors; it has the same
 * shape as TpPensionDTO but a different id field, and it defines no equality or printing of its
 * own.
 */
package com.welvenex.cfg.biz.transfer;

import com.raltetix.common.jee.model.CommonDTO;

import java.io.Serializable;

public class TpPensionadoDTO extends CommonDTO implements Serializable 
{
	private static final long serialVersionUID = 1L;

	private String nombreMostrar;

	private Integer idSoiPenTpPensionado;

    public String getNombreMostrar()
    {
        return nombreMostrar;
    }

    public void setNombreMostrar(String nombreMostrar)
    {
        this.nombreMostrar = nombreMostrar;    
    }
    
    public Integer getIdSoiPenTpPensionado()
    {
        return idSoiPenTpPensionado;
    }
    
    public void setIdSoiPenTpPensionado(Integer idSoiPenTpPensionado)
    {
        this.idSoiPenTpPensionado = idSoiPenTpPensionado;
    }
}
