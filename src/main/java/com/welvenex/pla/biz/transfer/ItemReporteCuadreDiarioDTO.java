/*
 * Serializable bean holding one item of a report. It has cantidad/valor pairs grouped as
 * Electronica, Pensionados, WebService, ArchivoConfirmacion, Asistida and ArchivoSalida, plus
 * their subtotals and totals, a difference figure and a date. Every figure, counts included, is a
 * BigDecimal. Every accessor only stores or returns its field, so subtotals, totals and
 * diferenciaPlanillasVsArchivoSalida hold whatever the filling code set, not values computed here.
 */
package com.welvenex.pla.biz.transfer;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;

public class ItemReporteCuadreDiarioDTO implements Serializable{

	/**
	 * Kept at 1, so adding a field still lets older serialized forms load, with the new field left
	 * null.
	 */
	private static final long serialVersionUID = 1L;

	//balance del dia
	private BigDecimal cantidadActivosElectronica;
	/**
	 * Counts and amounts share the BigDecimal type, so a cantidad field can carry a fraction or a
	 * scale. Nothing here limits it to whole numbers.
	 */
	private BigDecimal valorActivosElectronica;
	private BigDecimal cantidadPensionados;
	private BigDecimal valorPensionados;
	/**
	 * Subtotals are stored apart from their parts. Setting cantidadActivosElectronica to 10 and
	 * cantidadPensionados to 5 leaves subtotalCantidadElectronica at its previous value (null on a
	 * new object), not 15.
	 */
	private BigDecimal subtotalCantidadElectronica;
	private BigDecimal subtotalValorElectronica;
	/**
	 * The ArchivoSalida figures are held apart from the figures above for the same groups. Any
	 * comparison between the two sides is made by the caller.
	 */
	private BigDecimal archivoSalidaCantidadElectronica;
	private BigDecimal archivoSalidaValorElectronica;
	private BigDecimal archivoSalidaCantidadPensionado;
	private BigDecimal archivoSalidaValorPensionado;
	private BigDecimal subtotalArchivoSalidaCantidad;
	private BigDecimal subtotalArchivoSalidaValor;
	/**
	 * WebService and ArchivoConfirmacion pairs, followed by the Asistida subtotal and
	 * ArchivoSalida Asistida pair. Again, no field is derived from the others.
	 */
	private BigDecimal cantidadWebService;
	private BigDecimal valorWebService;
	private BigDecimal cantidadArchivoConfirmacion;
	private BigDecimal valorArchivoConfirmacion;
	private BigDecimal subtotalCantidadAsistida;
	private BigDecimal subtotalValorAsistida;
	private BigDecimal cantidadArchivoSalidaAsistida;
	private BigDecimal valorArchivoSalidaAsistida;
	/**
	 * Totals across the groups are plain fields, set and read like the subtotals.
	 */
	private BigDecimal totalCantidadPlanillas;
	private BigDecimal totalValorPlanillas;
	private BigDecimal totalArchivoSalidaCantidad;
	private BigDecimal totalArchivoSalidaValor;

	/**
	 * Only stored here; no method computes it. BigDecimal.equals also compares scale, so 0 and
	 * 0.00 differ under equals, while compareTo treats them as the same.
	 */
	private BigDecimal diferenciaPlanillasVsArchivoSalida;
	// fecha
	private Calendar fecha;

	/**
	 * A getter returns null for any field never set. Calling add or compareTo on such a result
	 * throws NullPointerException.
	 */
	public BigDecimal getCantidadActivosElectronica() {
		return cantidadActivosElectronica;
	}

	public void setCantidadActivosElectronica(BigDecimal cantidadActivosElectronica) {
		this.cantidadActivosElectronica = cantidadActivosElectronica;
	}

	public BigDecimal getValorActivosElectronica() {
		return valorActivosElectronica;
	}

	public void setValorActivosElectronica(BigDecimal valorActivosElectronica) {
		this.valorActivosElectronica = valorActivosElectronica;
	}

	public BigDecimal getCantidadPensionados() {
		return cantidadPensionados;
	}

	public void setCantidadPensionados(BigDecimal cantidadPensionados) {
		this.cantidadPensionados = cantidadPensionados;
	}

	public BigDecimal getValorPensionados() {
		return valorPensionados;
	}

	public void setValorPensionados(BigDecimal valorPensionados) {
		this.valorPensionados = valorPensionados;
	}

	public BigDecimal getSubtotalCantidadElectronica() {
		return subtotalCantidadElectronica;
	}

	public void setSubtotalCantidadElectronica(BigDecimal subtotalCantidadElectronica) {
		this.subtotalCantidadElectronica = subtotalCantidadElectronica;
	}

	public BigDecimal getSubtotalValorElectronica() {
		return subtotalValorElectronica;
	}

	public void setSubtotalValorElectronica(BigDecimal subtotalValorElectronica) {
		this.subtotalValorElectronica = subtotalValorElectronica;
	}

	public BigDecimal getArchivoSalidaCantidadElectronica() {
		return archivoSalidaCantidadElectronica;
	}

	public void setArchivoSalidaCantidadElectronica(
			BigDecimal archivoSalidaCantidadElectronica) {
		this.archivoSalidaCantidadElectronica = archivoSalidaCantidadElectronica;
	}

	public BigDecimal getArchivoSalidaValorElectronica() {
		return archivoSalidaValorElectronica;
	}

	public void setArchivoSalidaValorElectronica(
			BigDecimal archivoSalidaValorElectronica) {
		this.archivoSalidaValorElectronica = archivoSalidaValorElectronica;
	}

	public BigDecimal getCantidadWebService() {
		return cantidadWebService;
	}

	public void setCantidadWebService(BigDecimal cantidadWebService) {
		this.cantidadWebService = cantidadWebService;
	}

	public BigDecimal getValorWebService() {
		return valorWebService;
	}

	public void setValorWebService(BigDecimal valorWebService) {
		this.valorWebService = valorWebService;
	}

	public BigDecimal getCantidadArchivoConfirmacion() {
		return cantidadArchivoConfirmacion;
	}

	public void setCantidadArchivoConfirmacion(
			BigDecimal cantidadArchivoConfirmacion) {
		this.cantidadArchivoConfirmacion = cantidadArchivoConfirmacion;
	}

	public BigDecimal getValorArchivoConfirmacion() {
		return valorArchivoConfirmacion;
	}

	public void setValorArchivoConfirmacion(BigDecimal valorArchivoConfirmacion) {
		this.valorArchivoConfirmacion = valorArchivoConfirmacion;
	}

	public BigDecimal getSubtotalCantidadAsistida() {
		return subtotalCantidadAsistida;
	}

	public void setSubtotalCantidadAsistida(BigDecimal subtotalCantidadAsistida) {
		this.subtotalCantidadAsistida = subtotalCantidadAsistida;
	}

	public BigDecimal getSubtotalValorAsistida() {
		return subtotalValorAsistida;
	}

	public void setSubtotalValorAsistida(BigDecimal subtotalValorAsistida) {
		this.subtotalValorAsistida = subtotalValorAsistida;
	}

	public BigDecimal getCantidadArchivoSalidaAsistida() {
		return cantidadArchivoSalidaAsistida;
	}

	public void setCantidadArchivoSalidaAsistida(
			BigDecimal cantidadArchivoSalidaAsistida) {
		this.cantidadArchivoSalidaAsistida = cantidadArchivoSalidaAsistida;
	}

	public BigDecimal getValorArchivoSalidaAsistida() {
		return valorArchivoSalidaAsistida;
	}

	public void setValorArchivoSalidaAsistida(BigDecimal valorArchivoSalidaAsistida) {
		this.valorArchivoSalidaAsistida = valorArchivoSalidaAsistida;
	}

	public BigDecimal getTotalCantidadPlanillas() {
		return totalCantidadPlanillas;
	}

	public void setTotalCantidadPlanillas(BigDecimal totalCantidadPlanillas) {
		this.totalCantidadPlanillas = totalCantidadPlanillas;
	}

	public BigDecimal getTotalValorPlanillas() {
		return totalValorPlanillas;
	}

	public void setTotalValorPlanillas(BigDecimal totalValorPlanillas) {
		this.totalValorPlanillas = totalValorPlanillas;
	}

	public BigDecimal getTotalArchivoSalidaCantidad() {
		return totalArchivoSalidaCantidad;
	}

	public void setTotalArchivoSalidaCantidad(BigDecimal totalArchivoSalidaCantidad) {
		this.totalArchivoSalidaCantidad = totalArchivoSalidaCantidad;
	}

	public BigDecimal getTotalArchivoSalidaValor() {
		return totalArchivoSalidaValor;
	}

	public void setTotalArchivoSalidaValor(BigDecimal totalArchivoSalidaValor) {
		this.totalArchivoSalidaValor = totalArchivoSalidaValor;
	}

	public BigDecimal getDiferenciaPlanillasVsArchivoSalida() {
		return diferenciaPlanillasVsArchivoSalida;
	}

	public void setDiferenciaPlanillasVsArchivoSalida(
			BigDecimal diferenciaPlanillasVsArchivoSalida) {
		this.diferenciaPlanillasVsArchivoSalida = diferenciaPlanillasVsArchivoSalida;
	}

	public Calendar getFecha() {
		return fecha;
	}

	/**
	 * The setter keeps the caller's Calendar, not a copy. Changing that object afterwards changes
	 * this item's fecha too.
	 */
	public void setFecha(Calendar fecha) {
		this.fecha = fecha;
	}

	/**
	 * The accessors for the Pensionado and subtotal ArchivoSalida fields sit here, after fecha,
	 * rather than next to their fields. Their order has no effect on behavior.
	 */
	public BigDecimal getArchivoSalidaCantidadPensionado() {
		return archivoSalidaCantidadPensionado;
	}

	public void setArchivoSalidaCantidadPensionado(
			BigDecimal archivoSalidaCantidadPensionado) {
		this.archivoSalidaCantidadPensionado = archivoSalidaCantidadPensionado;
	}

	public BigDecimal getArchivoSalidaValorPensionado() {
		return archivoSalidaValorPensionado;
	}

	public void setArchivoSalidaValorPensionado(
			BigDecimal archivoSalidaValorPensionado) {
		this.archivoSalidaValorPensionado = archivoSalidaValorPensionado;
	}

	public BigDecimal getSubtotalArchivoSalidaCantidad() {
		return subtotalArchivoSalidaCantidad;
	}

	public void setSubtotalArchivoSalidaCantidad(
			BigDecimal subtotalArchivoSalidaCantidad) {
		this.subtotalArchivoSalidaCantidad = subtotalArchivoSalidaCantidad;
	}

	public BigDecimal getSubtotalArchivoSalidaValor() {
		return subtotalArchivoSalidaValor;
	}

	public void setSubtotalArchivoSalidaValor(BigDecimal subtotalArchivoSalidaValor) {
		this.subtotalArchivoSalidaValor = subtotalArchivoSalidaValor;
	}
}
