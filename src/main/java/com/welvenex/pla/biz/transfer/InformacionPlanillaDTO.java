/*
 * Serializable bean describing one planilla: id and number, a count and BigDecimal totals,
 * error-storage details, a selection flag, a modalidad and a state id. The only derived value is
 * the state name. getNombreEstadoPlanilla looks it up from EstadoPlanillaType on each call using
 * idEstadoPlanilla. Every other accessor just stores or returns its field.
 */
package com.welvenex.pla.biz.transfer;

import com.welvenex.cfg.biz.type.EstadoPlanillaType;

import java.io.Serializable;
import java.math.BigDecimal;

public class InformacionPlanillaDTO implements Serializable {

	public long getTiempoEjb0() {
		return tiempoEjb0;
	}

	public void setTiempoEjb0(long tiempoEjb0) {
		this.tiempoEjb0 = tiempoEjb0;
	}

	public long getTiempoEjb1() {
		return tiempoEjb1;
	}

	public void setTiempoEjb1(long tiempoEjb1) {
		this.tiempoEjb1 = tiempoEjb1;
	}

	/**
	 * These are primitive longs starting at 0, so unlike the wrapper fields they are never null.
	 * The class itself never changes them.
	 */
	private long tiempoEjb0 = 0;

	private long tiempoEjb1 = 0;

	private static final long serialVersionUID = 1L;

	private Long idSoiPlanilla;
	private String numeroPlanilla;
	private boolean contieneAsistidas;
	/**
	 * The three error fields are independent, so setting this flag does not fill the file name or
	 * the content.
	 */
	private boolean existeErrorAlmacenamientoPlanilla = false;
	private String nombreArchivosError;
	private String contenidoArchivoError;

	private BigDecimal valorTotal;
	private BigDecimal valorMora;
	private Long cantidadCotizantes;
	private String fechaPagoEfectiva;
	/**
	 * A primitive boolean, so a new object reports false until setSeleccionado is called.
	 */
	private boolean seleccionado = false;

	/**
	 * Setting this id is the only way to change the state name returned by
	 * getNombreEstadoPlanilla.
	 */
	private Integer idEstadoPlanilla;
	private String nombreEstadoPlanilla;

	private Integer modalidad;

	public Long getCantidadCotizantes() {
		return cantidadCotizantes;
	}

	public void setCantidadCotizantes(Long cantidadCotizantes) {
		this.cantidadCotizantes = cantidadCotizantes;
	}

	public BigDecimal getValorTotal() {
		return valorTotal;
	}

	public void setValorTotal(BigDecimal valorTotal) {
		this.valorTotal = valorTotal;
	}

	public BigDecimal getValorMora() {
		return valorMora;
	}

	public void setValorMora(BigDecimal valorMora) {
		this.valorMora = valorMora;
	}

	public String getNombreArchivosError() {
		return nombreArchivosError;
	}

	public void setNombreArchivosError(String nombreArchivosError) {
		this.nombreArchivosError = nombreArchivosError;
	}

	public String getContenidoArchivoError() {
		return contenidoArchivoError;
	}

	public void setContenidoArchivoError(String contenidoArchivoError) {
		this.contenidoArchivoError = contenidoArchivoError;
	}

	public boolean isExisteErrorAlmacenamientoPlanilla() {
		return existeErrorAlmacenamientoPlanilla;
	}

	public void setExisteErrorAlmacenamientoPlanilla(boolean existeErrorAlmacenamientoPlanilla) {
		this.existeErrorAlmacenamientoPlanilla = existeErrorAlmacenamientoPlanilla;
	}

	public Long getIdSoiPlanilla() {
		return idSoiPlanilla;
	}

	public void setIdSoiPlanilla(Long idSoiPlanilla) {
		this.idSoiPlanilla = idSoiPlanilla;
	}

	public String getNumeroPlanilla() {
		return numeroPlanilla;
	}

	public void setNumeroPlanilla(String numeroPlanilla) {
		this.numeroPlanilla = numeroPlanilla;
	}

	public boolean isSeleccionado() {
		return seleccionado;
	}

	public void setSeleccionado(boolean seleccionado) {
		this.seleccionado = seleccionado;
	}

	public Integer getIdEstadoPlanilla() {
		return idEstadoPlanilla;
	}

	public void setIdEstadoPlanilla(Integer idEstadoPlanilla) {
		this.idEstadoPlanilla = idEstadoPlanilla;
	}

	/**
	 * There is no setter for the name. While idEstadoPlanilla is set, each call replaces the
	 * stored name with the one from EstadoPlanillaType, so an id change shows on the next call. If
	 * the id is later set back to null, the last looked-up name is still returned. With no id ever
	 * set, the result is null.
	 */
	public String getNombreEstadoPlanilla() {
		if (this.idEstadoPlanilla != null) {
			nombreEstadoPlanilla = EstadoPlanillaType.getEstadoById(this.idEstadoPlanilla).getNombre();
		}
		return nombreEstadoPlanilla;
	}

	public String getFechaPagoEfectiva() {
		return fechaPagoEfectiva;
	}

	public void setFechaPagoEfectiva(String fechaPagoEfectiva) {
		this.fechaPagoEfectiva = fechaPagoEfectiva;
	}

	public boolean isContieneAsistidas() {
		return contieneAsistidas;
	}

	public void setContieneAsistidas(boolean contieneAsistidas) {
		this.contieneAsistidas = contieneAsistidas;
	}

	public Integer getModalidad() {
		return modalidad;
	}

	public void setModalidad(Integer modalidad) {
		this.modalidad = modalidad;
	}

}
