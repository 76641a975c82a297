/*
 * Holds the option lists for a contributor's basic-information form: document types, departments,
 * municipalities, and three AplicabilidadDTO lists for contributor types, subtypes and
 * extranjeria. All six start null, and the setters store the given collection reference as is, so
 * later changes to that collection show through the getter. Nothing here ties municipalities to
 * departments; callers supply lists that match.
 */
package com.welvenex.pla.biz.transfer;

import com.welvenex.cfg.biz.model.DepartamentoVO;
import com.welvenex.cfg.biz.model.MunicipioVO;
import com.welvenex.cfg.biz.model.TipoIdentificacionVO;

import java.io.Serializable;
import java.util.Collection;

public class OpcionesInfoBasicaCotizanteDTO implements Serializable {
	
	private Collection<TipoIdentificacionVO> tiposDocumento = null;
	private Collection<DepartamentoVO> departamentos = null;
	/**
	 * The three AplicabilidadDTO lists share one element type and differ only in which setter
	 * filled them.
	 */
	private Collection<AplicabilidadDTO> tiposCotizantes = null;
	private Collection<AplicabilidadDTO> subTiposCotizante = null;
	private Collection<MunicipioVO> municipios = null;
	private Collection<AplicabilidadDTO> extranjeria = null;

	public Collection<AplicabilidadDTO> getExtranjeria() {
		return extranjeria;
	}

	public void setExtranjeria(Collection<AplicabilidadDTO> extranjeria) {
		this.extranjeria = extranjeria;
	}

	public Collection<MunicipioVO> getMunicipios() {
		return municipios;
	}

	public void setMunicipios(Collection<MunicipioVO> municipios) {
		this.municipios = municipios;
	}

	public Collection<AplicabilidadDTO> getSubTiposCotizante() {
		return subTiposCotizante;
	}

	public void setSubTiposCotizante(
			Collection<AplicabilidadDTO> subTiposCotizante) {
		this.subTiposCotizante = subTiposCotizante;
	}

	public Collection<TipoIdentificacionVO> getTiposDocumento() {
		return tiposDocumento;
	}
	
	public void setTiposDocumento(Collection<TipoIdentificacionVO> tiposDocumento) {
		this.tiposDocumento = tiposDocumento;
	}
	
	public Collection<DepartamentoVO> getDepartamentos() {
		return departamentos;
	}
	
	public void setDepartamentos(Collection<DepartamentoVO> departamentos) {
		this.departamentos = departamentos;
	}
	
	public Collection<AplicabilidadDTO> getTiposCotizantes() {
		return tiposCotizantes;
	}
	
	public void setTiposCotizantes(Collection<AplicabilidadDTO> tiposCotizantes) {
		this.tiposCotizantes = tiposCotizantes;
	}
}
