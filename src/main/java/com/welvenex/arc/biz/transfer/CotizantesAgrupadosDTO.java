package com.welvenex.arc.biz.transfer;

import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.type.CotizanteEnGrupoType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Objeto para encapsular y ordenar el los registros TP-2 que managea el simulador de cotizantes.
 * 
 *
 */
public class CotizantesAgrupadosDTO {

	/** El mapa de registros agrupados por su naturaleza conceptual. */
	private Map<CotizanteEnGrupoType, Collection<PlanillaRegT02>> registrosAgrupadosMap = new HashMap<CotizanteEnGrupoType, Collection<PlanillaRegT02>>();
	
	/** Indicador para saber si cambió el número de registros. */
	private boolean cambioRegistro = false;
	
	/** Indicador para saber si el grupo de registros tiene errores. */
	private boolean tieneErrores = false;
	
	/**
	 * La llave del registro para poder distinguirlo vía AJAX, que no devuelve objetos normalmente (ni siquiera un DTO).
	 */
	private String keyRegistro = "";
		
	
	/**
	 * Constructor que construye un mapa inicializado vacío para cada
	 * tipo de {@link CotizanteEnGrupoType}.
	 */
	public CotizantesAgrupadosDTO(String keyRegistro) {
		
		//Iterar por cada tipo de cotizante para crear las colecciones de registros para cada uno.
		for (CotizanteEnGrupoType tp : CotizanteEnGrupoType.values()) {
			// Every enum constant gets its own empty list here, so later get() calls on the map
			// never return null and the add and tiene methods can skip null checks.
			registrosAgrupadosMap.put(tp, new ArrayList<PlanillaRegT02>());
		}
		
		// Assigned after the map is filled; a null key is stored as given and replaces the
		// empty-string default.
		this.keyRegistro = keyRegistro;
	}
	
	
	/**
	 * Nothing here enforces a single SLN record; duplicates are kept, but getCotizanteSln only
	 * ever returns the first.
	 */
	public void addCotizanteSln(PlanillaRegT02 bean) {
		registrosAgrupadosMap.get(CotizanteEnGrupoType.COTIZANTE_SLN).add(bean);
	}

	public void addCotizanteCom(PlanillaRegT02 bean) {
		registrosAgrupadosMap.get(CotizanteEnGrupoType.COTIZANTE_COM).add(bean);
	}

	public void addCotizanteVst(PlanillaRegT02 bean) {
		registrosAgrupadosMap.get(CotizanteEnGrupoType.COTIZANTE_VST).add(bean);
	}

	public void addCotizanteVsp(PlanillaRegT02 bean) {
		registrosAgrupadosMap.get(CotizanteEnGrupoType.COTIZANTE_VSP).add(bean);
	}

	public void addCotizanteDiasLaborados(PlanillaRegT02 bean) {
		registrosAgrupadosMap.get(CotizanteEnGrupoType.COTIZANTE_D_LABORADOS).add(bean);
	}
	
	/**
	 * Indica si tiene un registro T-02 de tipo SLN.
	 */
	public boolean tieneCotizanteSln() {
		return !registrosAgrupadosMap.get(CotizanteEnGrupoType.COTIZANTE_SLN).isEmpty();
	}
	
	/**
	 * Indica si tiene un registro T-02 de tipo COMISSION.
	 */
	public boolean tieneCotizanteCom() {
		return !registrosAgrupadosMap.get(CotizanteEnGrupoType.COTIZANTE_COM).isEmpty();
	}
	

	/**
	 * Consulta el único registro de SLN si es que tiene.
	 * <br/>Consultar {@link #tieneCotizanteSln()} antes de llamar este método
	 * para asegurarse de que lo que recibirá no es {@code null}.
	 */
	public PlanillaRegT02 getCotizanteSln() {
		if (tieneCotizanteSln()) {
			// The cast holds only because the constructor always puts an ArrayList; a setter that
			// swapped in another Collection type would make this throw ClassCastException.
			return ((ArrayList<PlanillaRegT02>) registrosAgrupadosMap.get(CotizanteEnGrupoType.COTIZANTE_SLN)).get(0);
		} else {
			return null;
		}
	}
	
	/**
	 * Consulta el único registro de COMISIÓN si es que tiene.
	 * <br/>Consultar {@link #tieneCotizanteCom()} antes de llamar este método
	 * para asegurarse de que lo que recibirá no es {@code null}.
	 */
	public PlanillaRegT02 getCotizanteCom() {
		if (tieneCotizanteCom()) {
			// Same rule as for SLN: the first COM record added is returned and any later ones are
			// ignored.
			return ((ArrayList<PlanillaRegT02>) registrosAgrupadosMap.get(CotizanteEnGrupoType.COTIZANTE_COM)).get(0);
		} else {
			return null;
		}
	}
	
	
	/**
	 * Returns the live list, so callers that add or remove through it change this DTO directly.
	 */
	public Collection<PlanillaRegT02> getCotizantesVst() {
		return registrosAgrupadosMap.get(CotizanteEnGrupoType.COTIZANTE_VST);
	}
	
	
	public Collection<PlanillaRegT02> getCotizantesVsp() {
		return registrosAgrupadosMap.get(CotizanteEnGrupoType.COTIZANTE_VSP);
	}
	
	
	public Collection<PlanillaRegT02> getCotizantesDiasLaborados() {
		return registrosAgrupadosMap.get(CotizanteEnGrupoType.COTIZANTE_D_LABORADOS);
	}
	
	
	/** Retorna {@code true} si se agregó o eliminó un registro recientemente */
	public boolean isCambioRegistro() {
		return cambioRegistro;
	}

	
	public void setCambioRegistro(boolean cambio) {
		this.cambioRegistro = cambio;
	}

	
	public boolean isTieneErrores() {
		return tieneErrores;
	}

	
	public void setTieneErrores(boolean tieneErrores) {
		this.tieneErrores = tieneErrores;
	}
	
	
	public String getKeyRegistro() {
		return keyRegistro;
	}

	
	public void setKeyRegistro(String keyRegistro) {
		this.keyRegistro = keyRegistro;
	}


	/**
	 * Busca el registro TP2 por su número de línea.
	 * @param numeroLinea El número de línea del registro a buscar.
	 * @return El registro TP2 con el número de línea solicitado, o {@code null} si no existe.
	 */
	public PlanillaRegT02 getRegistroXNumeroLinea(int numeroLinea) {

		// HashMap iteration order is not defined, so if two groups share a line number, which
		// record comes back is not fixed.
		for (Collection<PlanillaRegT02> coll : registrosAgrupadosMap.values()) {
			for (PlanillaRegT02 reg : coll) {
				if (reg.getNumeroLineaArchivo() == numeroLinea) {
					return reg;
				}
			}
		}

		// Also returned when the map holds no records at all.
		return null;
	}

}
