/*
 * Carries one planilla's summary row between layers as a plain serializable bean: identifiers,
 * dates, status, bank, operator, the document pairs of the aportante, entidad liq and liquidador,
 * the periods, and the record counts. Every field starts at its Java default and is read and
 * written only through its getter and setter. Nothing validates, converts or derives any value, so
 * consumers read exactly what the producer set. Dates and periods are kept as strings, so their
 * format is whatever the caller filling the bean used.
 */
package com.welvenex.pla.biz.transfer;

import java.io.Serializable;

public class DatosPlanillasLiquidadorDTO implements Serializable{

	/**
	 * Java serialization compares this value, so it must change in step whenever the field set
	 * changes in a way that breaks old serialized forms.
	 */
	private static final long serialVersionUID = 1L;
	
	private String numeroPlanilla;
	/**
	 * Dates are held as text and never parsed here, so any ordering or comparison done on these
	 * fields is a string comparison and depends on the format the caller chose.
	 */
	private String fechaCreacion;
	private String fechaPago;
	/**
	 * This is a primitive, so it reads false until set, unlike the wrapper-typed counts below,
	 * which read null.
	 */
	private boolean calcularCantidadRegistros;
	private String nombreEntidadSoporte;
	private String usuarioSoporte;
	private String estadoPlanilla;
	private String nombreBanco;
	/**
	 * This wrapper stays null until its setter runs, and unboxing an unset count into int or long
	 * throws NullPointerException.
	 */
	private Integer cantidadCotizantes;
	/**
	 * cantidadRegistros and totalRegistros are independent fields: nothing in the bean derives one
	 * from the other or keeps them equal.
	 */
	private Long cantidadRegistros;
	private Long idSoiPlanilla;
	/**
	 * Each party's document type code and document number are separate strings, here and for the
	 * apte and liquidador pairs below. The bean never checks that both halves of a pair are
	 * present, so the caller must set them together.
	 */
	private String codTpDocEntidadLiq;
	private String numDocEntidadLiq;
	private String codTpDocApte;
	private String numDocApte;
	private String nombreApte;
	private String codTpPlanilla;
	private String origenPnlla;
	/**
	 * periodoOtros and periodoSalud are two separate periods for the same planilla and may hold
	 * different values; the bean never compares them.
	 */
	private String periodoOtros;
	private String periodoSalud;
	private String nombreOperador;
	private Long totalRegistros;
	private String codClaseApte;
	private String codTpApte;
	private String codTpDocLiquidador;
	private String numDocLiquidador;

	public Long getIdSoiPlanilla() {
		return idSoiPlanilla;
	}

	public void setIdSoiPlanilla(Long idSoiPlanilla) {
		this.idSoiPlanilla = idSoiPlanilla;
	}

	public String getFechaCreacion() {
		return fechaCreacion;
	}

	public void setFechaCreacion(String fechaCreacion) {
		this.fechaCreacion = fechaCreacion;
	}

	public String getFechaPago() {
		return fechaPago;
	}

	public void setFechaPago(String fechaPago) {
		this.fechaPago = fechaPago;
	}

	public String getNumeroPlanilla() {
		return numeroPlanilla;
	}

	public void setNumeroPlanilla(String numeroPlanilla) {
		this.numeroPlanilla = numeroPlanilla;
	}

	/**
	 * The is- prefix on a primitive boolean makes bean tools expose the property as
	 * calcularCantidadRegistros.
	 */
	public boolean isCalcularCantidadRegistros() {
		return calcularCantidadRegistros;
	}

	public void setCalcularCantidadRegistros(boolean calcularCantidadRegistros) {
		this.calcularCantidadRegistros = calcularCantidadRegistros;
	}

	public String getNombreEntidadSoporte() {
		return nombreEntidadSoporte;
	}

	public void setNombreEntidadSoporte(String nombreEntidadSoporte) {
		this.nombreEntidadSoporte = nombreEntidadSoporte;
	}

	public String getUsuarioSoporte() {
		return usuarioSoporte;
	}

	public void setUsuarioSoporte(String usuarioSoporte) {
		this.usuarioSoporte = usuarioSoporte;
	}

	public String getEstadoPlanilla() {
		return estadoPlanilla;
	}

	public void setEstadoPlanilla(String estadoPlanilla) {
		this.estadoPlanilla = estadoPlanilla;
	}

	public String getNombreBanco() {
		return nombreBanco;
	}

	public void setNombreBanco(String nombreBanco) {
		this.nombreBanco = nombreBanco;
	}

	public Integer getCantidadCotizantes() {
		return cantidadCotizantes;
	}

	public void setCantidadCotizantes(Integer cantidadCotizantes) {
		this.cantidadCotizantes = cantidadCotizantes;
	}

	public Long getCantidadRegistros() {
		return cantidadRegistros;
	}

	public void setCantidadRegistros(Long cantidadRegistros) {
		this.cantidadRegistros = cantidadRegistros;
	}

	public String getCodTpDocEntidadLiq() {
		return codTpDocEntidadLiq;
	}

	public void setCodTpDocEntidadLiq(String codTpDocEntidadLiq) {
		this.codTpDocEntidadLiq = codTpDocEntidadLiq;
	}

	public String getNumDocEntidadLiq() {
		return numDocEntidadLiq;
	}

	public void setNumDocEntidadLiq(String numDocEntidadLiq) {
		this.numDocEntidadLiq = numDocEntidadLiq;
	}

	public String getCodTpDocApte() {
		return codTpDocApte;
	}

	public void setCodTpDocApte(String codTpDocApte) {
		this.codTpDocApte = codTpDocApte;
	}

	public String getNumDocApte() {
		return numDocApte;
	}

	public void setNumDocApte(String numDocApte) {
		this.numDocApte = numDocApte;
	}

	public String getNombreApte() {
		return nombreApte;
	}

	public void setNombreApte(String nombreApte) {
		this.nombreApte = nombreApte;
	}

	public String getCodTpPlanilla() {
		return codTpPlanilla;
	}

	public void setCodTpPlanilla(String codTpPlanilla) {
		this.codTpPlanilla = codTpPlanilla;
	}

	public String getOrigenPnlla() {
		return origenPnlla;
	}

	public void setOrigenPnlla(String origenPnlla) {
		this.origenPnlla = origenPnlla;
	}

	public String getPeriodoOtros() {
		return periodoOtros;
	}

	public void setPeriodoOtros(String periodoOtros) {
		this.periodoOtros = periodoOtros;
	}

	public String getPeriodoSalud() {
		return periodoSalud;
	}

	public void setPeriodoSalud(String periodoSalud) {
		this.periodoSalud = periodoSalud;
	}

	public String getNombreOperador() {
		return nombreOperador;
	}

	public void setNombreOperador(String nombreOperador) {
		this.nombreOperador = nombreOperador;
	}

	public Long getTotalRegistros() {
		return totalRegistros;
	}

	public void setTotalRegistros(Long totalRegistros) {
		this.totalRegistros = totalRegistros;
	}

	public String getCodClaseApte() {
		return codClaseApte;
	}

	public void setCodClaseApte(String codClaseApte) {
		this.codClaseApte = codClaseApte;
	}

	public String getCodTpApte() {
		return codTpApte;
	}

	public void setCodTpApte(String codTpApte) {
		this.codTpApte = codTpApte;
	}

	public String getCodTpDocLiquidador() {
		return codTpDocLiquidador;
	}

	public void setCodTpDocLiquidador(String codTpDocLiquidador) {
		this.codTpDocLiquidador = codTpDocLiquidador;
	}

	public String getNumDocLiquidador() {
		return numDocLiquidador;
	}

	public void setNumDocLiquidador(String numDocLiquidador) {
		this.numDocLiquidador = numDocLiquidador;
	}

	
}
