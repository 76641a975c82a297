/*
 * Pairs a map of options keyed by subsystem type with a collection of contributions for one
 * cotizante. It is a serializable holder whose accessors pass the same map and collection in and
 * out.
 */
package com.welvenex.pla.biz.transfer;

import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;

/**
 * Opciones de los subsistemas parafiscales de un cotizante y sus aportes liquidados.
 */
public class ResultadoValidarAportesDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Both fields start null rather than empty, so readers must check for null before iterating.
	 */
	private Map<TipoSubSistemasType, OpcionesAportesDTO> opciones = null;
	private Collection<AporteSubsistemaVO> aportes = null;

	public Map<TipoSubSistemasType, OpcionesAportesDTO> getOpciones() {
		return opciones;
	}

	public void setOpciones(Map<TipoSubSistemasType, OpcionesAportesDTO> opciones) {
		this.opciones = opciones;
	}

	public Collection<AporteSubsistemaVO> getAportes() {
		return aportes;
	}

	public void setAportes(Collection<AporteSubsistemaVO> aportes) {
		this.aportes = aportes;
	}
}
