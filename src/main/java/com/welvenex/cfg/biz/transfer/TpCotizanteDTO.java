/*
 * Serializable pair of a display name and an Integer id with plain accessors; it defines no equals
 * or toString, so instances compare by identity.
 */
package com.welvenex.cfg.biz.transfer;

import java.io.Serializable;

public class TpCotizanteDTO implements Serializable
{
	 
	private static final long serialVersionUID = 1L;
	 
	private String nombreMostrar;	
    private Integer idSoiTpCotizante;
    
    
	public String getNombreMostrar()
	{
		return nombreMostrar;
	}
	public void setNombreMostrar(String nombreMostrar)
	{
		this.nombreMostrar = nombreMostrar;
	}
	public Integer getIdSoiTpCotizante()
	{
		return idSoiTpCotizante;
	}
	public void setIdSoiTpCotizante(Integer idSoiTpCotizante)
	{
		this.idSoiTpCotizante = idSoiTpCotizante;
	}	

        
    
   
	 
}
