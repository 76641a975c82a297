package com.welvenex.cfg.biz.type;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public enum MesType implements Serializable {
    /**
     * The ids run from 1 to 12 as calendar months, not from 0 like an ordinal.
     */
    MES_ENERO(1, "Enero"),

	MES_FEBRERO(2, "Febrero"),
	
	MES_MARZO(3, "Marzo"),
	
	MES_ABRIL(4, "Abril"),
	
	MES_MAYO(5, "Mayo"),
	
	MES_JUNIO(6, "Junio"),
	
	MES_JULIO(7, "Julio"),
	
	MES_AGOSTO(8, "Agosto"),
	
	MES_SEPTIEMBRE(9, "Septiembre"),
	
	MES_OCTUBRE(10, "Octubre"),
	
	MES_NOVIEMBRE(11, "Noviembre"),
	
	MES_DICIEMBRE(12, "Diciembre");
	
	private Integer idMes;
	private String nombre;

	MesType(Integer idMes, String nombre) {
		this.idMes = idMes;
		this.nombre = nombre;
	}
	
	/**
	 * Obtiene el IdMes.
	 * 
	 * @return El IdMes.
	 */
	public Integer getIdMes() {
		return idMes;
	}

	/**
	 * Indica El IdMes a Actualizar.
	 * 
	 * @param idMes El IdMes a Actualizar.
	 */
	public void setIdMes(Integer idMes) {
		// The setters mutate the constant globally, which changes what getMesPorNumero returns for
		// every caller.
		this.idMes = idMes;
	}

	/**
	 * Obtiene el Nombre.
	 * 
	 * @return El Nombre.
	 */
	public String getNombre() {
		return nombre;
	}

	/**
	 * Indica El Nombre a Actualizar.
	 * 
	 * @param nombre El Nombre a Actualizar.
	 */
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	/**
	 * @return retorna un collection de meses
	 */
	public static Collection<MesType> getMesType(){
		Collection<MesType> collection =  new ArrayList<MesType>();
		for(MesType mesType:MesType.values()){
			collection.add(mesType);
		}
		return collection;
	}
	
	/**
	 * An id outside 1 to 12 returns the number as text, for example 13 gives "13"; a null id
	 * throws NullPointerException at toString.
	 */
	public static String getMesPorNumero(Integer idMes){
		for(MesType mesType: values()){
			if(mesType.getIdMes().equals(idMes)){
				return mesType.getNombre();
			}
		}
		return idMes.toString();
	}
}
