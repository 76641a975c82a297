/*
 * Enumerates the three states of a Ley 1233 load process, each pairing a numeric id (0 to 2) with
 * a display name.
 */
package com.welvenex.apt.biz.type;

import java.io.Serializable;

public enum EstadoProcesoCargueLey1233Type implements Serializable{
	
	EN_PROCESO(0,"EN PROCESO"),
	TERMINADO(1,"TERMINADO"),
	FALLIDO(2,"FALLIDO");

	private final int idEstadoProceso;
	
	private final String nombreEstado;
	
	EstadoProcesoCargueLey1233Type(int idEstadoProceso, String nombreEstado){
        this.idEstadoProceso=idEstadoProceso;
        this.nombreEstado=nombreEstado;
	}
	
	public int getIdEstadoProceso(){
		return idEstadoProceso;
	}
	
	public String getNombreEstado()	{
		return nombreEstado;
	}
        
    /**
     * Returns the constant name, not the display name; for EN_PROCESO this gives "EN_PROCESO",
     * while getNombreEstado gives "EN PROCESO" with a space.
     */
    public String getDescripcion() {
        return name();
    }
	
}
