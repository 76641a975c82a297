/*
 * Enumerates the kinds of totals counted for an uploaded file, each pairing a fixed numeric id
 * with an uppercase description that callers read through the two getters.
 */
package com.welvenex.cfg.biz.type;

import java.io.Serializable;

public enum TipoTotalCargueArchivoType implements Serializable {

	CANTIDAD_REGISTROS_NO_PROCESADOS(1L, "CANTIDAD DE REGISTROS NO PROCESADOS"),

	CANTIDAD_COOPERATIVAS_FUERA_LEY1233(2L, "CANTIDAD DE COOPERATIVAS FUERA LEY"), 
	CANTIDAD_REGISTROS_EN_ARCHIVO(3L, "CANTIDAD DE REGISTROS EN ARCHIVO"),

	CANTIDAD_COOPERATIVAS_NUEVAS_LEY1233(4L, "CANTIDAD COOPERATIVAS NUEVAS"),
	
	CANTIDAD_REGISTROS_PROCESADOS(5L, "CANTIDAD REGISTROS PROCESADOS"),
	
	CANTIDAD_MIPYMES_NUEVAS(6L, "CANTIDAD MIPYMES NUEVAS"),	
	
	CANTIDAD_MIPYMES_SALIENTES(7L, "CANTIDAD MIPYMES SALIENTES"),
	
	CANTIDAD_APORTANTES_CLASE_D_NUEVOS(8L, "CANTIDAD DE APORTANTES CLASE D NUEVOS"),
	
	CANTIDAD_APORTANTES_CON_VIGENCIA_CERRADA(9L, "CANTIDAD DE APORTANTES CON VIGENCIA CERRADA");	
	
	
	private final Long idTipoTotal;	
	
	private final String desTipoTotal;
		
	
	public Long getIdTipoTotal() {
		return idTipoTotal;
	}	
	
	
	public String getDesTipoTotal() {
		return desTipoTotal;
	}



	/**
	 * The first argument becomes the id returned by getIdTipoTotal and the second the description;
	 * both fields are final, so each constant's pair is fixed once the enum loads.
	 */
	TipoTotalCargueArchivoType(Long idTipoError, String desTipoError){
	    this.idTipoTotal = idTipoError;
	    this.desTipoTotal = desTipoError;
	  }	

}
