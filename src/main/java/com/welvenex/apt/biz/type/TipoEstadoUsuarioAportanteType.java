package com.welvenex.apt.biz.type;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Enumerates whether a contributor user is active: 0 means "NO" and 1 means "SI". It can return
 * every constant as a new collection or find a constant from a Long id.
 */
public enum TipoEstadoUsuarioAportanteType implements Serializable{
	
	
	ACTIVO_NO(0,"NO"),
    ACTIVO_SI(1,"SI");

	private final int idEstadoUsuarioAportante;
	
	private final String nombreEstadoAportante;
	
	TipoEstadoUsuarioAportanteType(int idEstadoUsuarioAportante, String nombreEstadoAportante){
		this.idEstadoUsuarioAportante=idEstadoUsuarioAportante;
		this.nombreEstadoAportante=nombreEstadoAportante;
	}
	
	public int getIdEstadoUsuarioAportante(){
		return idEstadoUsuarioAportante;
	}
	
	public String getNombreEstadoAportante()	{
		return nombreEstadoAportante;
	}
        
    /**
     * Returns the constant name, such as "ACTIVO_SI", not the "SI" display name.
     */
    public String getDescripcion() {
        return name();
    }    
        
    /**
     * Returns a new list in declaration order, ACTIVO_NO then ACTIVO_SI.
     */
    public static Collection<TipoEstadoUsuarioAportanteType> getEstadosUsuarioAportante() {
        Collection<TipoEstadoUsuarioAportanteType> estadosUsuarioAportanteCollection = new ArrayList<TipoEstadoUsuarioAportanteType>();
        for (TipoEstadoUsuarioAportanteType estadoUsuarioAportanteType : TipoEstadoUsuarioAportanteType.values()) {
            estadosUsuarioAportanteCollection.add(estadoUsuarioAportanteType);
        }
        return estadosUsuarioAportanteCollection;
    }
    
    /**
     * Boxes each int id as a Long so that equals compares two Longs; idEstado 1L gives ACTIVO_SI,
     * 2L gives null, and a null idEstado throws NullPointerException when equals is called on it.
     */
    public static TipoEstadoUsuarioAportanteType getEstadoPorId(Long idEstado) {
        for(TipoEstadoUsuarioAportanteType estadoUsuarioAportanteType : TipoEstadoUsuarioAportanteType.values()){
            int estado = estadoUsuarioAportanteType.getIdEstadoUsuarioAportante();
            Long id = new Long(estado);
            if (idEstado.equals(id))
                return estadoUsuarioAportanteType;
        }
        return null;
    }       
	
}
