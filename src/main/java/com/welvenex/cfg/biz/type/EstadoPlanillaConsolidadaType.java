package com.welvenex.cfg.biz.type;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Clase que enumera los estados de las planillas consolidadas de un aportante.
 * 
 * 
 */
public enum EstadoPlanillaConsolidadaType implements Serializable {
	
	CONSOLIDADA(1,"CONSOLIDADA"),
	
	/**
	 * Id 2 is absent; the ids 1, 3 and 4 match the same states in EstadoPlanillaType.
	 */
	PENDIENTE_CONFIRMACION_PAGO_LINEA(3,"PENDIENTE CONFIRMACION PAGO EN LINEA"),
	
	PAGADA_CONSOLIDADA(4,"PAGADA CONSOLIDADA");	
	
	
	private Integer idEstadoPlanilla;
	private String nombre;

	
	private EstadoPlanillaConsolidadaType(Integer idEstadoPlanilla, String nombre){
		this.idEstadoPlanilla = idEstadoPlanilla;
		this.nombre = nombre;
	}
	
	/**
	 * Obtiene el IdEstadoPlanilla.
	 * 
	 * @return El IdEstadoPlanilla.
	 */
	public Integer getIdEstadoPlanilla() {
		return idEstadoPlanilla;
	}

	/**
	 * Obtiene el Nombre.
	 * 
	 * @return El Nombre.
	 */
	public String getNombre() {
		return nombre;
	}

	public static Collection<EstadoPlanillaConsolidadaType> getEstados(){
		Collection<EstadoPlanillaConsolidadaType> listado = new ArrayList<EstadoPlanillaConsolidadaType>();
		for (EstadoPlanillaConsolidadaType estado : EstadoPlanillaConsolidadaType.values()){
			listado.add(estado);
		}
		return listado;
	}
	
	/**
	 * Obtiene el estado de una planilla dado un identificador.
	 * 
	 * @param idEstadoPlanilla idEstadoPlanilla
	 * 
	 * @return estado de la planilla
	 */
	public static EstadoPlanillaConsolidadaType getEstadoById(Integer idEstadoPlanilla){
		// A null id skips the loop and returns null without an exception.
		EstadoPlanillaConsolidadaType estadoPlanilla = null;
		if (idEstadoPlanilla != null) {
			for (EstadoPlanillaConsolidadaType estado : EstadoPlanillaConsolidadaType.values()) {
				// Integer.equals compares values, so any Integer 3 matches even outside the small
				// cached range.
				if (estado.idEstadoPlanilla.equals(idEstadoPlanilla)) {
					estadoPlanilla = estado;
					break;
				}
			}
		}
		return estadoPlanilla;
	}

}
