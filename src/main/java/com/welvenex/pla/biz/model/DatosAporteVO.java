package com.welvenex.pla.biz.model;

import com.welvenex.cfg.biz.type.TipoSubSistemasType;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Holds the data for one contribution line of a cotizante toward one administradora. Every field
 * starts as null and nothing here checks or derives a value, so callers must handle a null amount,
 * code or day count.
 */
public class DatosAporteVO implements Serializable {

	/**
	 * Fixed at 1, so a serialized instance still loads after fields change. Raise it when a change
	 * should make old serialized forms unreadable.
	 */
	private static final long serialVersionUID = 1L;
	
	// Datos del cotizante que encapsulan la información necesaria para generar el aporte

	private TipoSubSistemasType subsistema = null;
	/**
	 * The id, code and name of the administradora are kept side by side and are never
	 * cross-checked here. A caller that changes one must update the others itself.
	 */
	private Integer idAdministradora = null;
	private String codAdministradora = null;
	private String nombreAdministradora = null;
	/**
	 * An Integer rather than an int, so an unset day count stays null instead of reading as zero.
	 */
	private Integer diasCotizados = null;
	/**
	 * This field starts with two capitals, so JavaBeans introspection keeps the property name as
	 * "IBC" and not "iBC". Renaming the field or its accessors changes the property name that
	 * bean-based mappers see.
	 */
	private BigDecimal IBC = null;
	private BigDecimal tarifa = null;
	/**
	 * The rate, the cotizacion and the total are stored separately and are not computed from each
	 * other in this class. Whoever fills them must keep them consistent.
	 */
	private BigDecimal cotizacion = null;
	private BigDecimal totalAporte = null;
	private BigDecimal aporteVoluntarioAportante = null;
	private BigDecimal aporteVoluntarioCotizante = null;
	private BigDecimal valorUPC = null;
	/**
	 * Each authorization comes as a pair: a number kept as a String and its value as a BigDecimal.
	 * The two members of a pair are set independently.
	 */
	private String nroAutorizacionIGE = null;
	private BigDecimal valorAutorizacionIGE = null;
	private String nroAutorizacionLMA = null;
	private BigDecimal valorAutorizacionLMA = null;
	/**
	 * The risk class is stored both as an id and as a code, with no check here that they match.
	 */
	private Integer idClaseRiesgo = null;
	private String codClaseRiesgo = null;
	private String centroTrabajo = null;
	
	/**
	 * @return the subsistema
	 */
	public TipoSubSistemasType getSubsistema() {
		return subsistema;
	}
	/**
	 * @param subsistema the subsistema to set
	 */
	public void setSubsistema(TipoSubSistemasType subsistema) {
		this.subsistema = subsistema;
	}
	/**
	 * @return the idAdministradora
	 */
	public Integer getIdAdministradora() {
		return idAdministradora;
	}
	/**
	 * @param idAdministradora the idAdministradora to set
	 */
	public void setIdAdministradora(Integer idAdministradora) {
		this.idAdministradora = idAdministradora;
	}
	/**
	 * @return the codAdministradora
	 */
	public String getCodAdministradora() {
		return codAdministradora;
	}
	/**
	 * @param codAdministradora the codAdministradora to set
	 */
	public void setCodAdministradora(String codAdministradora) {
		this.codAdministradora = codAdministradora;
	}
	/**
	 * @return the nombreAdministradora
	 */
	public String getNombreAdministradora() {
		return nombreAdministradora;
	}
	/**
	 * @param nombreAdministradora the nombreAdministradora to set
	 */
	public void setNombreAdministradora(String nombreAdministradora) {
		this.nombreAdministradora = nombreAdministradora;
	}
	/**
	 * @return the diasCotizados
	 */
	public Integer getDiasCotizados() {
		return diasCotizados;
	}
	/**
	 * @param diasCotizados the diasCotizados to set
	 */
	public void setDiasCotizados(Integer diasCotizados) {
		this.diasCotizados = diasCotizados;
	}
	/**
	 * @return the IBC
	 */
	public BigDecimal getIBC() {
		return IBC;
	}
	/**
	 * @param IBC the iBC to set
	 */
	public void setIBC(BigDecimal IBC) {
		this.IBC = IBC;
	}
	/**
	 * @return the tarifa
	 */
	public BigDecimal getTarifa() {
		return tarifa;
	}
	/**
	 * @param tarifa the tarifa to set
	 */
	public void setTarifa(BigDecimal tarifa) {
		this.tarifa = tarifa;
	}
	/**
	 * @return the cotizacion
	 */
	public BigDecimal getCotizacion() {
		return cotizacion;
	}
	/**
	 * @param cotizacion the cotizacion to set
	 */
	public void setCotizacion(BigDecimal cotizacion) {
		this.cotizacion = cotizacion;
	}
	/**
	 * @return the totalAporte
	 */
	public BigDecimal getTotalAporte() {
		return totalAporte;
	}
	/**
	 * @param totalAporte the totalAporte to set
	 */
	public void setTotalAporte(BigDecimal totalAporte) {
		this.totalAporte = totalAporte;
	}
	/**
	 * @return the aporteVoluntarioAportante
	 */
	public BigDecimal getAporteVoluntarioAportante() {
		return aporteVoluntarioAportante;
	}
	/**
	 * @param aporteVoluntarioAportante the aporteVoluntarioAportante to set
	 */
	public void setAporteVoluntarioAportante(BigDecimal aporteVoluntarioAportante) {
		this.aporteVoluntarioAportante = aporteVoluntarioAportante;
	}
	/**
	 * @return the aporteVoluntarioCotizante
	 */
	public BigDecimal getAporteVoluntarioCotizante() {
		return aporteVoluntarioCotizante;
	}
	/**
	 * @param aporteVoluntarioCotizante the aporteVoluntarioCotizante to set
	 */
	public void setAporteVoluntarioCotizante(BigDecimal aporteVoluntarioCotizante) {
		this.aporteVoluntarioCotizante = aporteVoluntarioCotizante;
	}
	/**
	 * @return the valorUPC
	 */
	public BigDecimal getValorUPC() {
		return valorUPC;
	}
	/**
	 * @param valorUPC the valorUPC to set
	 */
	public void setValorUPC(BigDecimal valorUPC) {
		this.valorUPC = valorUPC;
	}
	/**
	 * @return the nroAutorizacionIGE
	 */
	public String getNroAutorizacionIGE() {
		return nroAutorizacionIGE;
	}
	/**
	 * @param nroAutorizacionIGE the nroAutorizacionIGE to set
	 */
	public void setNroAutorizacionIGE(String nroAutorizacionIGE) {
		this.nroAutorizacionIGE = nroAutorizacionIGE;
	}
	/**
	 * @return the valorAutorizacionIGE
	 */
	public BigDecimal getValorAutorizacionIGE() {
		return valorAutorizacionIGE;
	}
	/**
	 * @param valorAutorizacionIGE the valorAutorizacionIGE to set
	 */
	public void setValorAutorizacionIGE(BigDecimal valorAutorizacionIGE) {
		this.valorAutorizacionIGE = valorAutorizacionIGE;
	}
	/**
	 * @return the nroAutorizacionLMA
	 */
	public String getNroAutorizacionLMA() {
		return nroAutorizacionLMA;
	}
	/**
	 * @param nroAutorizacionLMA the nroAutorizacionLMA to set
	 */
	public void setNroAutorizacionLMA(String nroAutorizacionLMA) {
		this.nroAutorizacionLMA = nroAutorizacionLMA;
	}
	/**
	 * @return the valorAutorizacionLMA
	 */
	public BigDecimal getValorAutorizacionLMA() {
		return valorAutorizacionLMA;
	}
	/**
	 * @param valorAutorizacionLMA the valorAutorizacionLMA to set
	 */
	public void setValorAutorizacionLMA(BigDecimal valorAutorizacionLMA) {
		this.valorAutorizacionLMA = valorAutorizacionLMA;
	}
	/**
	 * @return the idClaseRiesgo
	 */
	public Integer getIdClaseRiesgo() {
		return idClaseRiesgo;
	}
	/**
	 * @param idClaseRiesgo the idClaseRiesgo to set
	 */
	public void setIdClaseRiesgo(Integer idClaseRiesgo) {
		this.idClaseRiesgo = idClaseRiesgo;
	}
	/**
	 * @return the codClaseRiesgo
	 */
	public String getCodClaseRiesgo() {
		return codClaseRiesgo;
	}
	/**
	 * @param codClaseRiesgo the codClaseRiesgo to set
	 */
	public void setCodClaseRiesgo(String codClaseRiesgo) {
		this.codClaseRiesgo = codClaseRiesgo;
	}
	/**
	 * @return the centroTrabajo
	 */
	public String getCentroTrabajo() {
		return centroTrabajo;
	}
	/**
	 * @param centroTrabajo the centroTrabajo to set
	 */
	public void setCentroTrabajo(String centroTrabajo) {
		this.centroTrabajo = centroTrabajo;
	}
}
