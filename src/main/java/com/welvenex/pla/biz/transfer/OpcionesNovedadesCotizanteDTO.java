/*
 * Describes how one contributor novelty is presented: its type, whether it is visible and
 * required, and the option lists that go with it. visible and requerida both start true, so a
 * novelty is shown and mandatory unless a caller turns them off. Every collection starts null
 * until a caller supplies options, and the setters keep the references as given.
 */
package com.welvenex.pla.biz.transfer;

import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.pla.biz.type.NovedadesCotizanteEnPlanillaType;
import com.welvenex.pla.biz.type.SubsistemasNovedadType;
import com.welvenex.pla.biz.type.TipoRegistroMNType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collection;

public class OpcionesNovedadesCotizanteDTO implements Serializable {
	private static final long serialVersionUID = 1L;
	private NovedadesCotizanteEnPlanillaType tipoNovedad = null;
	private boolean visible = true;
	private boolean requerida = true;
	/**
	 * ING and RET keep separate lists of subsystems, so the choices offered for each can differ.
	 */
	private Collection<SubsistemasNovedadType> tiposNovedadING = null;
	private Collection<SubsistemasNovedadType> tiposNovedadRET = null;
	/**
	 * Unlike OpcionesAportesDTO, this class holds EPS and AFP administrators in two distinct
	 * collections, each with its own setter.
	 */
	private Collection<AdministradoraVO> administradorasEPS = null;
	private Collection<AdministradoraVO> administradorasAFP = null;
	/**
	 * SLN and IGE rates are kept as separate BigDecimal lists; nothing here checks that either one
	 * holds any values.
	 */
	private Collection<BigDecimal> tarifasSLN = null;
	private Collection<BigDecimal> tarifasIGE = null;
	private Collection<TipoRegistroMNType> tiposRegistroMN = null;
	public NovedadesCotizanteEnPlanillaType getTipoNovedad() {
		return tipoNovedad;
	}
	public void setTipoNovedad(NovedadesCotizanteEnPlanillaType tipoNovedad) {
		this.tipoNovedad = tipoNovedad;
	}
	public Collection<SubsistemasNovedadType> getTiposNovedadING() {
		return tiposNovedadING;
	}
	public void setTiposNovedadING(Collection<SubsistemasNovedadType> tiposNovedadING) {
		this.tiposNovedadING = tiposNovedadING;
	}
	public Collection<SubsistemasNovedadType> getTiposNovedadRET() {
		return tiposNovedadRET;
	}
	public void setTiposNovedadRET(Collection<SubsistemasNovedadType> tiposNovedadRET) {
		this.tiposNovedadRET = tiposNovedadRET;
	}
	public Collection<AdministradoraVO> getAdministradorasEPS() {
		return administradorasEPS;
	}
	public void setAdministradorasEPS(Collection<AdministradoraVO> administradorasEPS) {
		this.administradorasEPS = administradorasEPS;
	}
	public Collection<AdministradoraVO> getAdministradorasAFP() {
		return administradorasAFP;
	}
	public void setAdministradorasAFP(Collection<AdministradoraVO> administradorasAFP) {
		this.administradorasAFP = administradorasAFP;
	}
	public Collection<BigDecimal> getTarifasSLN() {
		return tarifasSLN;
	}
	public void setTarifasSLN(Collection<BigDecimal> tarifasSLN) {
		this.tarifasSLN = tarifasSLN;
	}
	public Collection<BigDecimal> getTarifasIGE() {
		return tarifasIGE;
	}
	public void setTarifasIGE(Collection<BigDecimal> tarifasIGE) {
		this.tarifasIGE = tarifasIGE;
	}
	public boolean isVisible() {
		return visible;
	}
	public void setVisible(boolean visible) {
		this.visible = visible;
	}
	public boolean isRequerida() {
		return requerida;
	}
	public void setRequerida(boolean requerida) {
		this.requerida = requerida;
	}
	public Collection<TipoRegistroMNType> getTiposRegistroMN() {
		return tiposRegistroMN;
	}
	public void setTiposRegistroMN(Collection<TipoRegistroMNType> tiposRegistroMN) {
		this.tiposRegistroMN = tiposRegistroMN;
	}
	
}
