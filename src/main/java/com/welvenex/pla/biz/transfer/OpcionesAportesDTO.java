/*
 * Bundles the choices offered for one contribution subsystem: its type, risk classes,
 * administrators, rates, obligation type and three specific administrators. Every field starts
 * null, and each getter returns the stored reference. getEPSs, getAFPs, getARPs and getCCFs have
 * no fields of their own and all return the one administradoras collection, so whoever fills it
 * decides which kind of administrator each of them yields.
 */
package com.welvenex.pla.biz.transfer;

import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.model.RiesgoClaseVO;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.type.TipoObligatoriedadType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collection;

public class OpcionesAportesDTO implements Serializable {
	private static final long serialVersionUID = 1L;
	private TipoSubSistemasType tipoSubsistema = null;
	private Collection<RiesgoClaseVO> clasesRiesgo = null;
	/**
	 * One backing collection serves getAdministradoras and the four subsystem-named getters, so
	 * setAdministradoras replaces what all five return.
	 */
	private Collection<AdministradoraVO> administradoras = null;
	private Collection<BigDecimal> tarifas = null;
	private TipoObligatoriedadType obligatoriedad = null;
	private AdministradoraVO adminSaludBdua = null;
	private AdministradoraVO adminPensionBdua = null;
	/**
	 * Set through its own setter and kept apart from adminSaludBdua and adminPensionBdua; none of
	 * the three is drawn from administradoras.
	 */
	private AdministradoraVO adminPensionPlanillaN = null;
	
	public TipoSubSistemasType getTipoSubsistema() {
		return tipoSubsistema;
	}
	public void setTipoSubsistema(TipoSubSistemasType tipoSubsistema) {
		this.tipoSubsistema = tipoSubsistema;
	}
	public Collection<AdministradoraVO> getEPSs() {
		return administradoras;
	}
	public Collection<AdministradoraVO> getAFPs() {
		return administradoras;
	}
	public Collection<AdministradoraVO> getARPs() {
		return administradoras;
	}
	public TipoObligatoriedadType getObligatoriedad() {
		return obligatoriedad;
	}
	public void setObligatoriedad(TipoObligatoriedadType obligatoriedad) {
		this.obligatoriedad = obligatoriedad;
	}
	public Collection<RiesgoClaseVO> getClasesRiesgo() {
		return clasesRiesgo;
	}
	public void setClasesRiesgo(Collection<RiesgoClaseVO> clasesRiesgo) {
		this.clasesRiesgo = clasesRiesgo;
	}
	public Collection<AdministradoraVO> getCCFs() {
		return administradoras;
	}
	public Collection<BigDecimal> getTarifas() {
		return tarifas;
	}
	public void setTarifas(Collection<BigDecimal> tarifas) {
		this.tarifas = tarifas;
	}
	public Collection<AdministradoraVO> getAdministradoras() {
		return administradoras;
	}
	public void setAdministradoras(Collection<AdministradoraVO> administradoras) {
		this.administradoras = administradoras;
	}
	public AdministradoraVO getAdminSaludBdua() {
		return adminSaludBdua;
	}
	public void setAdminSaludBdua(AdministradoraVO adminSaludBdua) {
		this.adminSaludBdua = adminSaludBdua;
	}
	public AdministradoraVO getAdminPensionBdua() {
		return adminPensionBdua;
	}
	public void setAdminPensionBdua(AdministradoraVO adminPensionBdua) {
		this.adminPensionBdua = adminPensionBdua;
	}
	@Override
	public String toString() {
		// Shows only tipoSubsistema and obligatoriedad, on separate lines between banner lines;
		// the collections and the three single administrators are not printed.
		StringBuilder toString = new StringBuilder("<<<<<<<<<< OPCION APORTE DTO >>>>>>>>>>");
		toString.append("\n[");
		toString.append("tipoSubsistema=[");
		toString.append(tipoSubsistema).append("],");
		toString.append("\n");
		toString.append("obligatoriedad=[");
		toString.append(obligatoriedad).append("],");
		toString.append("\n");
		toString.append("]");
		toString.append("\n");
		toString.append("<<<<<<<<<< OPCION APORTE >>>>>>>>>>");
		
		return toString.toString();
	}
	public AdministradoraVO getAdminPensionPlanillaN() {
		return adminPensionPlanillaN;
	}
	public void setAdminPensionPlanillaN(AdministradoraVO adminPensionPlanillaN) {
		this.adminPensionPlanillaN = adminPensionPlanillaN;
	}
}
