package com.welvenex.arc.biz.r1747.model.bean;

import com.welvenex.arc.biz.model.CorrOtroRegistroVO;
import com.raltetix.common.jee.model.CommonDTO;

import java.util.Collection;

/**
 * The Class DatosEscrituraArchEntrada.
 */
public class DatosEscrituraArchEntrada extends CommonDTO {

	private static final long serialVersionUID = 1L;

	/**
	 * Holds a single record, while the numbered slots that follow hold collections; only slot 12
	 * is single again.
	 */
	private CorrOtroRegistroVO registro1;

	/**
	 * The collection is raw, so the element type is not checked here and callers must cast what
	 * they read.
	 */
	private Collection registros2;

	private Collection registros3;

	private Collection registros4;

	private Collection registros5;

	private Collection registros6;

	private Collection registros7;

	private Collection registros8;

	private Collection registros9;

	private Collection registros10;

	private Collection registros11;

	/**
	 * Closing single record typed as PlanillaRegT12, unlike the first record, which is a
	 * CorrOtroRegistroVO.
	 */
	private PlanillaRegT12 registro12;

	/**
	 * Stored as a plain string; nothing here checks its format or that the location exists.
	 */
	private String urlArchivoPlano;

	/**
	 * A wrapper Long, so it stays null until set, and unboxing it before then throws
	 * NullPointerException.
	 */
	private Long cantidadCotizantes;

	/**
	 * Also a wrapper Long that is null until set.
	 */
	private Long idSoiPlanilla;

	/**
	 * Gets the registro1.
	 * 
	 * @return the registro1
	 */
	public CorrOtroRegistroVO getRegistro1() {
		return registro1;
	}

	/**
	 * Sets the registro1.
	 * 
	 * @param registro1
	 *            the registro1 to set
	 */
	public void setRegistro1(CorrOtroRegistroVO registro1) {
		this.registro1 = registro1;
	}

	/**
	 * Gets the registros2.
	 * 
	 * @return the registros2
	 */
	public Collection getRegistros2() {
		// Returns the stored reference itself, so changes made through it also change this
		// object's contents.
		return registros2;
	}

	/**
	 * Sets the registros2.
	 * 
	 * @param registros2
	 *            the registros2 to set
	 */
	public void setRegistros2(Collection registros2) {
		// Keeps the caller's reference as given, with no copy; later changes by the caller show
		// through here.
		this.registros2 = registros2;
	}

	/**
	 * Gets the registros3.
	 * 
	 * @return the registros3
	 */
	public Collection getRegistros3() {
		return registros3;
	}

	/**
	 * Sets the registros3.
	 * 
	 * @param registros3
	 *            the registros3 to set
	 */
	public void setRegistros3(Collection registros3) {
		this.registros3 = registros3;
	}

	/**
	 * Gets the registros4.
	 * 
	 * @return the registros4
	 */
	public Collection getRegistros4() {
		return registros4;
	}

	/**
	 * Sets the registros4.
	 * 
	 * @param registros4
	 *            the registros4 to set
	 */
	public void setRegistros4(Collection registros4) {
		this.registros4 = registros4;
	}

	/**
	 * Gets the registros5.
	 * 
	 * @return the registros5
	 */
	public Collection getRegistros5() {
		return registros5;
	}

	/**
	 * Sets the registros5.
	 * 
	 * @param registros5
	 *            the registros5 to set
	 */
	public void setRegistros5(Collection registros5) {
		this.registros5 = registros5;
	}

	/**
	 * Gets the registros6.
	 * 
	 * @return the registros6
	 */
	public Collection getRegistros6() {
		return registros6;
	}

	/**
	 * Sets the registros6.
	 * 
	 * @param registros6
	 *            the registros6 to set
	 */
	public void setRegistros6(Collection registros6) {
		this.registros6 = registros6;
	}

	/**
	 * Gets the registros7.
	 * 
	 * @return the registros7
	 */
	public Collection getRegistros7() {
		return registros7;
	}

	/**
	 * Sets the registros7.
	 * 
	 * @param registros7
	 *            the registros7 to set
	 */
	public void setRegistros7(Collection registros7) {
		this.registros7 = registros7;
	}

	/**
	 * Gets the registros8.
	 * 
	 * @return the registros8
	 */
	public Collection getRegistros8() {
		return registros8;
	}

	/**
	 * Sets the registros8.
	 * 
	 * @param registros8
	 *            the registros8 to set
	 */
	public void setRegistros8(Collection registros8) {
		this.registros8 = registros8;
	}

	/**
	 * Gets the registros9.
	 * 
	 * @return the registros9
	 */
	public Collection getRegistros9() {
		return registros9;
	}

	/**
	 * Sets the registros9.
	 * 
	 * @param registros9
	 *            the registros9 to set
	 */
	public void setRegistros9(Collection registros9) {
		this.registros9 = registros9;
	}

	/**
	 * Gets the registros10.
	 * 
	 * @return the registros10
	 */
	public Collection getRegistros10() {
		return registros10;
	}

	/**
	 * Sets the registros10.
	 * 
	 * @param registros10
	 *            the registros10 to set
	 */
	public void setRegistros10(Collection registros10) {
		this.registros10 = registros10;
	}

	/**
	 * Gets the registros11.
	 * 
	 * @return the registros11
	 */
	public Collection getRegistros11() {
		return registros11;
	}

	/**
	 * Sets the registros11.
	 * 
	 * @param registros11
	 *            the registros11 to set
	 */
	public void setRegistros11(Collection registros11) {
		this.registros11 = registros11;
	}

	/**
	 * Gets the registro12.
	 * 
	 * @return the registro12
	 */
	public PlanillaRegT12 getRegistro12() {
		return registro12;
	}

	/**
	 * Sets the registro12.
	 * 
	 * @param registro12
	 *            the registro12 to set
	 */
	public void setRegistro12(PlanillaRegT12 registro12) {
		this.registro12 = registro12;
	}

	/**
	 * Gets the url archivo plano.
	 * 
	 * @return the url archivo plano
	 */
	public String getUrlArchivoPlano() {
		return urlArchivoPlano;
	}

	/**
	 * Sets the url archivo plano.
	 * 
	 * @param urlArchivoPlano
	 *            the new url archivo plano
	 */
	public void setUrlArchivoPlano(String urlArchivoPlano) {
		this.urlArchivoPlano = urlArchivoPlano;
	}

	/**
	 * Gets the cantidad cotizantes.
	 * 
	 * @return the cantidad cotizantes
	 */
	public Long getCantidadCotizantes() {
		return cantidadCotizantes;
	}

	/**
	 * Sets the cantidad cotizantes.
	 * 
	 * @param cantidadCotizantes
	 *            the new cantidad cotizantes
	 */
	public void setCantidadCotizantes(Long cantidadCotizantes) {
		this.cantidadCotizantes = cantidadCotizantes;
	}

	/**
	 * Gets the id soi planilla.
	 * 
	 * @return the id soi planilla
	 */
	public Long getIdSoiPlanilla() {
		return idSoiPlanilla;
	}

	/**
	 * Sets the id soi planilla.
	 * 
	 * @param idSoiPlanilla
	 *            the new id soi planilla
	 */
	public void setIdSoiPlanilla(Long idSoiPlanilla) {
		this.idSoiPlanilla = idSoiPlanilla;
	}

}
