/*
 * Extends CommonDTO with a display name and an Integer id, exposed through plain getters and
 * setters; no equality, printing or other behaviour is defined in this class.
 */
package com.welvenex.cfg.biz.transfer;

import com.raltetix.common.jee.model.CommonDTO;

import java.io.Serializable;

public class TpPensionDTO extends CommonDTO implements Serializable
{
	 
	private static final long serialVersionUID = 1L;
	 
	 
	
	private String nombreMostrar;
	
    private Integer idSoiPenTpPension;
	public String getNombreMostrar()
	{
		return nombreMostrar;
	}
	public void setNombreMostrar(String nombreMostrar)
	{
		this.nombreMostrar = nombreMostrar;
	}
    public Integer getIdSoiPenTpPension()
    {
        return idSoiPenTpPension;
    }
    public void setIdSoiPenTpPension(Integer idSoiPenTpPension)
    {
        this.idSoiPenTpPension = idSoiPenTpPension;
    }
	
	
	 
}
