package com.welvenex.pla.biz.transfer;

import com.raltetix.common.jee.model.CommonDTO;
import com.raltetix.exception.ApplicationException;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Hashtable;

/**
 * Objeto para transportar los datos que muestran el total general y detallado de una planilla.<br>
 * @see com.welvenex.pla.biz.transfer.ObligatoriedadTotalesSaludDTO
 * @see com.welvenex.pla.biz.transfer.PlanillaTotalSaludDTO
 * @see com.welvenex.pla.biz.transfer.ObligatoriedadTotalesRiesgosProfesionalesDTO
 * @see com.welvenex.pla.biz.transfer.PlanillaTotalRiesgosProfesionalesDTO
 * @see com.welvenex.pla.biz.transfer.PlanillaTotalCajaCompensacionDTO
 * @see com.welvenex.pla.biz.transfer.PlanillaTotalEsapDTO
 * @see com.welvenex.pla.biz.transfer.PlanillaTotalIcbfDTO
 * @see com.welvenex.pla.biz.transfer.PlanillaTotalMinEducacionDTO
 * @see com.welvenex.pla.biz.transfer.PlanillaTotalPensionDTO
 * @see com.welvenex.pla.biz.transfer.PlanillaTotalSenaDTO
 */
public class ObligatoriedadTotalesDTO extends CommonDTO implements Serializable {

	/** Default Serial ID */
	private static final long serialVersionUID = 1L;

	/** Indicador de si se calcularon obligatoriedades */
	private boolean obligatoriedadesCargadas;

	/** Listado de totales de obligatoriedad de salud */
	private Hashtable<String, ObligatoriedadTotalesSaludDTO> totalesSalud;
	/** Listado de subtotales de obligatoriedad de salud */
	private PlanillaTotalSaludDTO subtotalesSalud;

	/** Listado de totales de obligatoriedad de riesgos profesionales IRP */
	private Hashtable<String, ObligatoriedadTotalesRiesgosProfesionalesDTO> totalesRiesgosProfesionales;
	/** Listado de subtotales de obligatoriedad de riesgos profesionales IRP */
	private PlanillaTotalRiesgosProfesionalesDTO subtotalesRiesgosProfesionales;

	/** Listado de totales por administradora de pensiones */
	private Hashtable<String, PlanillaTotalPensionDTO> totalesPension;
	
	/** Listado de totales por administradora de CCF */
	private Hashtable<String, PlanillaTotalCajaCompensacionDTO> totalesCcf;

	/** Objeto que maneja los datos de los totales ESAP por planilla */
	private PlanillaTotalEsapDTO totalEsap;
	/** Objeto que maneja los datos de los totales Min. Educacion por planilla */
	private PlanillaTotalMinEducacionDTO totalMinEdu;
	/** Objeto que maneja los datos de los totales ICBF por planilla */
	private PlanillaTotalIcbfDTO totalIcbf;
	/** Objeto que maneja los datos de los totales SENA por planilla */
	private PlanillaTotalSenaDTO totalSena;

	/** Subtotal */
	private BigDecimal subTotal;
	/** Total general */
	private BigDecimal granTotal;
	/** Total pensiones */
	private BigDecimal subTotalPension;
	/** Total salud */
	private BigDecimal subTotalSalud;
	/** Total riesgos profesionales */
	private BigDecimal subTotalRiesgosProfesionales;
	/** Total CCF */
	private BigDecimal subTotalCajaCompensacion;
	/** Total otros parafiscales */
	private BigDecimal subTotalOtrosParafiscales;
	/** Objeto para almacenar excepcion de negocio */
	private ApplicationException applicationException;
	
	/**
	 * Every map getter here returns the live Hashtable, so changes by the caller alter this
	 * object's totals.
	 */
	public Hashtable<String, PlanillaTotalPensionDTO> getTotalesPension() {
		return totalesPension;
	}

	/**
	 * The map is stored by reference; null is accepted and later readers must allow for it.
	 */
	public void setTotalesPension(
			Hashtable<String, PlanillaTotalPensionDTO> totalesPension) {
		this.totalesPension = totalesPension;
	}

	public Hashtable<String, PlanillaTotalCajaCompensacionDTO> getTotalesCcf() {
		return totalesCcf;
	}

	/**
	 * Same rule as the pension map: stored by reference, null allowed.
	 */
	public void setTotalesCcf(Hashtable<String, PlanillaTotalCajaCompensacionDTO> totalesCcf) {
		this.totalesCcf = totalesCcf;
	}

	public PlanillaTotalMinEducacionDTO getTotalMinEdu() {
		return totalMinEdu;
	}

	public void setTotalMinEdu(PlanillaTotalMinEducacionDTO totalMinEdu) {
		this.totalMinEdu = totalMinEdu;
	}

	public PlanillaTotalEsapDTO getTotalEsap() {
		return totalEsap;
	}

	public void setTotalEsap(PlanillaTotalEsapDTO totalEsap) {
		this.totalEsap = totalEsap;
	}

	public PlanillaTotalIcbfDTO getTotalIcbf() {
		return totalIcbf;
	}

	public void setTotalIcbf(PlanillaTotalIcbfDTO totalIcbf) {
		this.totalIcbf = totalIcbf;
	}

	public PlanillaTotalSenaDTO getTotalSena() {
		return totalSena;
	}

	public void setTotalSena(PlanillaTotalSenaDTO totalSena) {
		this.totalSena = totalSena;
	}

	/**
	 * Holds a business exception for the caller to inspect instead of one being thrown, so callers
	 * must check it after filling in the totals.
	 */
	public ApplicationException getApplicationException() {
		return applicationException;
	}

	public void setApplicationException(ApplicationException applicationException) {
		this.applicationException = applicationException;
	}
	
	/**
	 * None of the totals below are derived from the per-administradora maps here; whoever fills
	 * this object must keep them consistent.
	 */
	public BigDecimal getSubTotal() {
		return subTotal;
	}

	public void setSubTotal(BigDecimal subTotal) {
		this.subTotal = subTotal;
	}

	/**
	 * The general total is stored as given, with no check that it matches the sum of the
	 * subtotals.
	 */
	public BigDecimal getGranTotal() {
		return granTotal;
	}

	public void setGranTotal(BigDecimal granTotal) {
		this.granTotal = granTotal;
	}

	public BigDecimal getSubTotalPension() {
		return subTotalPension;
	}

	public void setSubTotalPension(BigDecimal subTotalPension) {
		this.subTotalPension = subTotalPension;
	}

	public BigDecimal getSubTotalSalud() {
		return subTotalSalud;
	}

	public void setSubTotalSalud(BigDecimal subTotalSalud) {
		this.subTotalSalud = subTotalSalud;
	}

	public BigDecimal getSubTotalRiesgosProfesionales() {
		return subTotalRiesgosProfesionales;
	}

	public void setSubTotalRiesgosProfesionales(
			BigDecimal subTotalRiesgosProfesionales) {
		this.subTotalRiesgosProfesionales = subTotalRiesgosProfesionales;
	}

	public BigDecimal getSubTotalCajaCompensacion() {
		return subTotalCajaCompensacion;
	}

	public void setSubTotalCajaCompensacion(BigDecimal subTotalCajaCompensacion) {
		this.subTotalCajaCompensacion = subTotalCajaCompensacion;
	}

	/**
	 * Covers the other parafiscal contributions, kept apart from the per-entity ESAP, ICBF, SENA
	 * and education objects.
	 */
	public BigDecimal getSubTotalOtrosParafiscales() {
		return subTotalOtrosParafiscales;
	}

	public void setSubTotalOtrosParafiscales(BigDecimal subTotalOtrosParafiscales) {
		this.subTotalOtrosParafiscales = subTotalOtrosParafiscales;
	}

	/**
	 * @return the obligatoriedadesCargadas
	 */
	public boolean isObligatoriedadesCargadas() {
		// Defaults to false until a caller marks the obligations as computed, so false also means
		// "never set".
		return obligatoriedadesCargadas;
	}

	/**
	 * @param obligatoriedadesCargadas the obligatoriedadesCargadas to set
	 */
	public void setObligatoriedadesCargadas(boolean obligatoriedadesCargadas) {
		this.obligatoriedadesCargadas = obligatoriedadesCargadas;
	}

	/**
	 * @return the totalesSalud
	 */
	public Hashtable<String, ObligatoriedadTotalesSaludDTO> getTotalesSalud() {
		// Entries are Hashtable values, so neither a key nor a value can be null; a put with null
		// throws NullPointerException.
		return totalesSalud;
	}

	/**
	 * @param totalesSalud the totalesSalud to set
	 */
	public void setTotalesSalud(
			Hashtable<String, ObligatoriedadTotalesSaludDTO> totalesSalud) {
		this.totalesSalud = totalesSalud;
	}

	/**
	 * @return the subtotalesSalud
	 */
	public PlanillaTotalSaludDTO getSubtotalesSalud() {
		return subtotalesSalud;
	}

	/**
	 * @param subtotalesSalud the subtotalesSalud to set
	 */
	public void setSubtotalesSalud(PlanillaTotalSaludDTO subtotalesSalud) {
		this.subtotalesSalud = subtotalesSalud;
	}

	/**
	 * @return the totalesRiesgosProfesionales
	 */
	public Hashtable<String, ObligatoriedadTotalesRiesgosProfesionalesDTO> getTotalesRiesgosProfesionales() {
		// Same rule as the health map: no null keys or values.
		return totalesRiesgosProfesionales;
	}

	/**
	 * @param totalesRiesgosProfesionales the totalesRiesgosProfesionales to set
	 */
	public void setTotalesRiesgosProfesionales(
			Hashtable<String, ObligatoriedadTotalesRiesgosProfesionalesDTO> totalesRiesgosProfesionales) {
		this.totalesRiesgosProfesionales = totalesRiesgosProfesionales;
	}

	/**
	 * @return the subtotalesRiesgosProfesionales
	 */
	public PlanillaTotalRiesgosProfesionalesDTO getSubtotalesRiesgosProfesionales() {
		return subtotalesRiesgosProfesionales;
	}

	/**
	 * @param subtotalesRiesgosProfesionales the subtotalesRiesgosProfesionales to set
	 */
	public void setSubtotalesRiesgosProfesionales(
			PlanillaTotalRiesgosProfesionalesDTO subtotalesRiesgosProfesionales) {
		this.subtotalesRiesgosProfesionales = subtotalesRiesgosProfesionales;
	}

	
}
