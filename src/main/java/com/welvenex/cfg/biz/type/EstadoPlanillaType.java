/*
 * Enumerates the states of a contributor's payment form (planilla). Each state holds a numeric id,
 * a display name, a name for the liquidator query and two flags that choose which query screens
 * list it. The static helpers build a new ArrayList on each call: all states, the states for each
 * flag, or the complement of the unified-query flag. getEstadoById maps a stored id back to its
 * constant. The fields are not final, and the setters change the shared enum constant, so after a
 * setter runs, every caller of the filter methods sees the new values.
 */
package com.welvenex.cfg.biz.type;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Clase que enumera los estados de las planillas de un aportante.
 * 
 * 
 */
public enum EstadoPlanillaType implements Serializable {
	
	/**
	 * The last two arguments are mostrarConsultaLiquidador then mostrarConsultaUnificada. Only
	 * GUARDADA and PENDIENTE_PAGO_OTROS_CANALES have both set to true.
	 */
	GUARDADA(1,"GUARDADA", "GUARDADA",true,true),
	
	PENDIENTE_PAGO_OTROS_CANALES(2,"PENDIENTE PAGO OTROS CANALES","PENDIENTE PAGO OTROS CANALES",true,true),
	
	/**
	 * Both flags are false, so this state is left out of both query lists and appears only in
	 * getEstadosNoPermitidosParaUnificada.
	 */
	PENDIENTE_CONFIRMACION_PAGO_LINEA(3,"PENDIENTE CONFIRMACION PAGO EN LINEA","PENDIENTE CONFIRMACION PAGO EN LINEA",false,false),
	
	PAGADA(4,"PAGADA", "PAGADA",true,false),
	
	/**
	 * This is the only constant whose liquidator-query name differs from its nombre.
	 */
	ANULADA(5,"ANULADA", "ELIMINADA",true,false),
	
	NO_DISPONIBLE_PARA_PAGO(6,"NO DISPONIBLE PARA PAGO", "NO DISPONIBLE PARA PAGO",false,false),
	
	ASOCIADA_CONSOLIDADA(7,"ASOCIADA CONSOLIDADA","ASOCIADA CONSOLIDADA",false,false),
	
	PENDIENTE_DE_PAGO_ELECTRONICO_OTROS_CANALES(8,"PENDIENTE DE PAGO ELECTRONICO OTROS CANALES","PENDIENTE DE PAGO ELECTRONICO OTROS CANALES",true,false);	
	
	
	/**
	 * Ids run from 1 to 8 with no gaps, and each must stay unique because getEstadoById stops at
	 * the first match.
	 */
	private Integer idEstadoPlanilla;
	private String nombre;
	private String nombreConsultaLiquidador;
	private boolean mostrarConsultaLiquidador;
	private boolean mostrarConsultaUnificada;

	
	private EstadoPlanillaType(Integer idEstadoPlanilla, String nombre, String nombreConsultaLiquidador,
			boolean mostrarConsultaLiquidador, boolean mostrarConsultaUnificada){
		this.idEstadoPlanilla = idEstadoPlanilla;
		this.nombre = nombre;
		this.mostrarConsultaLiquidador = mostrarConsultaLiquidador;
		this.nombreConsultaLiquidador = nombreConsultaLiquidador;
		this.mostrarConsultaUnificada = mostrarConsultaUnificada;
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

	/**
	 * Constants are added by name, not from values(), so a new state appears here only if it is
	 * also added to this list. The current order matches declaration order.
	 */
	public static Collection<EstadoPlanillaType> getEstados(){
		ArrayList<EstadoPlanillaType> listado = new ArrayList<EstadoPlanillaType>();
		listado.add(GUARDADA);
		listado.add(PENDIENTE_PAGO_OTROS_CANALES);
		listado.add(PENDIENTE_CONFIRMACION_PAGO_LINEA);
		listado.add(PAGADA);
		listado.add(ANULADA);
		listado.add(NO_DISPONIBLE_PARA_PAGO);
		listado.add(ASOCIADA_CONSOLIDADA);
		listado.add(PENDIENTE_DE_PAGO_ELECTRONICO_OTROS_CANALES);
		return listado;
	}
	
	/**
	 * With the current flags this yields the states with ids 1, 2, 4, 5 and 8, in declaration
	 * order.
	 */
	public static Collection<EstadoPlanillaType> getEstadosConsultaLiquidador(){
		Collection<EstadoPlanillaType> estadosMostrar = new ArrayList<EstadoPlanillaType>();
		for(EstadoPlanillaType type : EstadoPlanillaType.values()){
			if(type.isMostrarConsultaLiquidador()){
				estadosMostrar.add(type);
			}
		}
		return estadosMostrar;
	}
	
	/**
	 * With the current flags this yields only GUARDADA and PENDIENTE_PAGO_OTROS_CANALES.
	 */
	public static Collection<EstadoPlanillaType> getEstadosConsultaUnificada(){
		Collection<EstadoPlanillaType> estadosMostrar = new ArrayList<EstadoPlanillaType>();
		for(EstadoPlanillaType type : EstadoPlanillaType.values()){
			if(type.isMostrarConsultaUnificada()){
				estadosMostrar.add(type);
			}
		}
		return estadosMostrar;
	}
	
	/**
	 * This is the exact complement of getEstadosConsultaUnificada, so the two lists together hold
	 * each constant once. Currently it holds ids 3 through 8.
	 */
	public static Collection<EstadoPlanillaType> getEstadosNoPermitidosParaUnificada(){
		Collection<EstadoPlanillaType> estadosMostrar = new ArrayList<EstadoPlanillaType>();
		for(EstadoPlanillaType type : EstadoPlanillaType.values()){
			if(!type.isMostrarConsultaUnificada()){
				estadosMostrar.add(type);
			}
		}
		return estadosMostrar;
	}
	
	/**
	 * Obtiene el estado de una planilla dado un identificador.
	 * 
	 * @param idEstadoPlanilla idEstadoPlanilla
	 * 
	 * @return estado de la planilla
	 */
	public static EstadoPlanillaType getEstadoById(Integer idEstadoPlanilla){
		// A null id skips the loop and returns null, and an unmatched id such as 9 also returns
		// null. Integer.equals compares values, so any boxed instance matches.
		EstadoPlanillaType estadoPlanilla = null;
		if (idEstadoPlanilla != null) {
			for (EstadoPlanillaType estado : EstadoPlanillaType.values()) {
				if (estado.getIdEstadoPlanilla().equals(idEstadoPlanilla)) {
					estadoPlanilla = estado;
					break;
				}
			}
		}
		return estadoPlanilla;
	}

	public String getNombreConsultaLiquidador() {
		return nombreConsultaLiquidador;
	}

	public void setNombreConsultaLiquidador(String nombreConsultaLiquidador) {
		this.nombreConsultaLiquidador = nombreConsultaLiquidador;
	}

	public boolean isMostrarConsultaLiquidador() {
		return mostrarConsultaLiquidador;
	}

	public void setMostrarConsultaLiquidador(boolean mostrarConsultaLiquidador) {
		this.mostrarConsultaLiquidador = mostrarConsultaLiquidador;
	}

	public boolean isMostrarConsultaUnificada() {
		return mostrarConsultaUnificada;
	}

	public void setMostrarConsultaUnificada(boolean mostrarConsultaUnificada) {
		this.mostrarConsultaUnificada = mostrarConsultaUnificada;
	}

}
