/*
 * Lists regulatory conditions that can apply to a contributor, each with a numeric id from 1 to 10
 * and a descriptive text. consultarNormatividadPorId maps an id back to its constant by scanning
 * values().
 */
package com.welvenex.cfg.biz.type;

import java.io.Serializable;

public enum NormatividadType implements Serializable {
	LEY_1233(1, "Es Cooperativa o precooperativa exenta ley 1233"),
	AGREMIACIONES(2,"Es agremiacion o asociacion"),
	DAS_PERMITE_EDICION_IBC(3,"DAS PERMITE EDICION "),
	SECRETARIA_SUBTIPO6(4,"SECRETARIA (SUBTIPO 6 SIN REGISTRO PREVIO)"),
	REDONDEO_ESPECIAL_PENSIONADOS(5,"REDONDEO ESPECIAL PENSIONADOS (Seguro)"),
	OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS(6,"Cambio obligatoriedad cotizante 30 subtipo 06(secretarias)"),
	CARGUE_ARCHIVO_BACK(7,"CARGUE COTIZANTES ARCHIVO BACK"),
	FSM10_OPCIONAL_PENSIONADOS(8,"Fondo subsistencia opcional pensionados"),
	NO_VALIDACION_FSP_SLN(9,"No realizar validacion de FSP (Sea agrega como backdoor por control de cambio)"),
	TARIFAS_ESPECIALES_COLPENSIONES(10,"Aportante con tarifas especiales para la administradora 25-14 Colpensiones")
	;
	
	/**
	 * Ids must stay unique, since the lookup returns the first constant that matches.
	 */
	private Integer id;
	private String descripcion;
	
	private NormatividadType(Integer id,String descripcion){
		this.id=id;
		this.descripcion=descripcion;
	}
	
	public Integer getId() {
		return id;
	}

	public String getDescripcion() {
		return descripcion;
	}

	/**
	 * equals is called on the argument, so a null id throws NullPointerException instead of
	 * returning null. An id outside 1 to 10 returns null. For example, 5 returns
	 * REDONDEO_ESPECIAL_PENSIONADOS.
	 */
	public static NormatividadType consultarNormatividadPorId(Integer idNormatividad){
		for (NormatividadType n:NormatividadType.values()){
			if (idNormatividad.equals(n.getId())){
				return n;
			}
		}
		return null;
	}
}
