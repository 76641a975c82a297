/*
 * Names the three kinds of file load, each with an integer id and a description. There is no
 * lookup method here, so callers that need a constant from an id must scan values() themselves.
 */
package com.welvenex.cfg.biz.type;

import java.io.Serializable;

public enum TipoCargueArchivoType implements Serializable{
	
    LEY1233(1, "LEY 1233"),
	
    MIPYMES(2, "MIPYMES"),
    
    APTECLASED(3, "APORTANTE CLASE D");
    
    private final Integer idTipoCargueArchivo;
    private final String desTipoCargueArchivo;
    
	public Integer getIdTipoCargueArchivo() {
		return idTipoCargueArchivo;
	}
	
	public String getDesTipoCargueArchivo() {
		return desTipoCargueArchivo;
	}
	
	private TipoCargueArchivoType(Integer idTipoCargueArchivo,
			String desTipoCargueArchivo) {
		this.idTipoCargueArchivo = idTipoCargueArchivo;
		this.desTipoCargueArchivo = desTipoCargueArchivo;
	}
	
    
}
