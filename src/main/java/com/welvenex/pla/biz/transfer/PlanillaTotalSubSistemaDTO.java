/*
 * Holds the totals of one planilla for one subsystem and administradora as a mutable, serializable
 * bean with no logic. Each setter stores its argument and the matching getter returns it
 * unchanged. The amounts are BigDecimal and start null, so readers must handle missing totals
 * rather than assume zero. Nothing adds the partial amounts into the vlrTotal fields, which hold
 * only what a caller stored. Dates and periods are Calendar references shared with the caller, not
 * copies.
 */
package com.welvenex.pla.biz.transfer;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;

/**
 * Totales de una planilla por subsistema.
 */
public class PlanillaTotalSubSistemaDTO implements Serializable {

	/**
	 * Fixed serialization version id: changing it breaks deserialization of streams written with
	 * the old value.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The bean property name is fechaPagoEfectiva, with a capital E. Copying by property name from
	 * PlanillaConsultadaDTO's fechaPagoefectiva will not pair these two.
	 */
	private Calendar fechaPagoEfectiva;
	private String nitAdministradora;
	private String nombreAdministradora;
	private String nombreTipoPlanilla;
	private String numeroAutorizacionPagoIncapacidades;
	private String numeroFormularioUnico;
	private String numeroPlanilla;
	/**
	 * The periods are Calendar here, while PlanillaConsultadaDTO uses PeriodoType. Moving a period
	 * between the two classes therefore needs an explicit conversion.
	 */
	private Calendar periodoOtros;
	private Calendar periodoSalud;
	/**
	 * Nullable Long that reads null until set, while totalAfiliadosNoRepetidosAdministradora is a
	 * primitive that reads 0. Nothing checks that the non-repeated count stays at or below this
	 * total.
	 */
	private Long totalAfiliadosAdministradora;
	/**
	 * Each amount is stored independently. For example, setting vlrFspSolidaridad to 100 and
	 * vlrFspSubsistencia to 50 leaves every total field unchanged until a caller sets it.
	 */
	private BigDecimal vlrAportesPagadosOtrosSistemas;
	private BigDecimal vlrCotizacionObligatoria;
	private BigDecimal vlrCotizacionVoluntariaApte;
	private BigDecimal vlrCotizacionVoluntariaCzte;
	private BigDecimal vlrFspSolidaridad;
	private BigDecimal vlrFspSubsistencia;
	private BigDecimal vlrMoraCotizacionObligatoria;
	/**
	 * Not computed from vlrMoraFspSolidaridad and vlrMoraFspSubsistencia. With those set to 30 and
	 * 20, this field stays null unless a caller stores 50.
	 */
	private BigDecimal vlrMoraTotalFsp;
	private BigDecimal vlrMoraUpc;
	private BigDecimal vlrSaldoPeriodoAnterior;
	private BigDecimal vlrTotalCotizacion;
	private BigDecimal vlrTotalDescuento;
	private BigDecimal vlrTotalIncapacidadesPagadas;
	/**
	 * The total mora and total payment are stored values, not sums. Compare them with compareTo,
	 * because BigDecimal equals also compares scale, so 100.00 and 100 differ.
	 */
	private BigDecimal vlrTotalMora;
	private BigDecimal vlrTotalPago;
	private BigDecimal vlrUpc;
	private String codigoAdministradora;
	/**
	 * Primitive id that reads 0 until set, so an unset subsystem cannot be told apart from id 0.
	 */
	private int idSoiSubsistema;
	private long totalAfiliadosNoRepetidosAdministradora;
	private BigDecimal vlrMoraFspSolidaridad;
	private BigDecimal vlrMoraFspSubsistencia;

	public Calendar getFechaPagoEfectiva() {
		return fechaPagoEfectiva;
	}

	public void setFechaPagoEfectiva(Calendar fechaPagoEfectiva) {
		this.fechaPagoEfectiva = fechaPagoEfectiva;
	}

	public String getNitAdministradora() {
		return nitAdministradora;
	}

	public void setNitAdministradora(String nitAdministradora) {
		this.nitAdministradora = nitAdministradora;
	}

	public String getNombreAdministradora() {
		return nombreAdministradora;
	}

	public void setNombreAdministradora(String nombreAdministradora) {
		this.nombreAdministradora = nombreAdministradora;
	}

	public String getNombreTipoPlanilla() {
		return nombreTipoPlanilla;
	}

	public void setNombreTipoPlanilla(String nombreTipoPlanilla) {
		this.nombreTipoPlanilla = nombreTipoPlanilla;
	}

	public String getNumeroAutorizacionPagoIncapacidades() {
		return numeroAutorizacionPagoIncapacidades;
	}

	public void setNumeroAutorizacionPagoIncapacidades(String numeroAutorizacionPagoIncapacidades) {
		this.numeroAutorizacionPagoIncapacidades = numeroAutorizacionPagoIncapacidades;
	}

	public String getNumeroFormularioUnico() {
		return numeroFormularioUnico;
	}

	public void setNumeroFormularioUnico(String numeroFormularioUnico) {
		this.numeroFormularioUnico = numeroFormularioUnico;
	}

	public String getNumeroPlanilla() {
		return numeroPlanilla;
	}

	public void setNumeroPlanilla(String numeroPlanilla) {
		this.numeroPlanilla = numeroPlanilla;
	}

	public Calendar getPeriodoOtros() {
		return periodoOtros;
	}

	/**
	 * Keeps the caller's Calendar reference, so later changes to that object change periodoOtros
	 * here.
	 */
	public void setPeriodoOtros(Calendar periodoOtros) {
		this.periodoOtros = periodoOtros;
	}

	public Calendar getPeriodoSalud() {
		return periodoSalud;
	}

	public void setPeriodoSalud(Calendar periodoSalud) {
		this.periodoSalud = periodoSalud;
	}

	/**
	 * May return null. Unboxing it into a long without a check throws NullPointerException.
	 */
	public Long getTotalAfiliadosAdministradora() {
		return totalAfiliadosAdministradora;
	}

	public void setTotalAfiliadosAdministradora(Long totalAfiliadosAdministradora) {
		this.totalAfiliadosAdministradora = totalAfiliadosAdministradora;
	}

	public BigDecimal getVlrAportesPagadosOtrosSistemas() {
		return vlrAportesPagadosOtrosSistemas;
	}

	public void setVlrAportesPagadosOtrosSistemas(BigDecimal vlrAportesPagadosOtrosSistemas) {
		this.vlrAportesPagadosOtrosSistemas = vlrAportesPagadosOtrosSistemas;
	}

	public BigDecimal getVlrCotizacionObligatoria() {
		return vlrCotizacionObligatoria;
	}

	public void setVlrCotizacionObligatoria(BigDecimal vlrCotizacionObligatoria) {
		this.vlrCotizacionObligatoria = vlrCotizacionObligatoria;
	}

	public BigDecimal getVlrCotizacionVoluntariaApte() {
		return vlrCotizacionVoluntariaApte;
	}

	public void setVlrCotizacionVoluntariaApte(BigDecimal vlrCotizacionVoluntariaApte) {
		this.vlrCotizacionVoluntariaApte = vlrCotizacionVoluntariaApte;
	}

	public BigDecimal getVlrCotizacionVoluntariaCzte() {
		return vlrCotizacionVoluntariaCzte;
	}

	public void setVlrCotizacionVoluntariaCzte(BigDecimal vlrCotizacionVoluntariaCzte) {
		this.vlrCotizacionVoluntariaCzte = vlrCotizacionVoluntariaCzte;
	}

	public BigDecimal getVlrFspSolidaridad() {
		return vlrFspSolidaridad;
	}

	public void setVlrFspSolidaridad(BigDecimal vlrFspSolidaridad) {
		this.vlrFspSolidaridad = vlrFspSolidaridad;
	}

	public BigDecimal getVlrFspSubsistencia() {
		return vlrFspSubsistencia;
	}

	public void setVlrFspSubsistencia(BigDecimal vlrFspSubsistencia) {
		this.vlrFspSubsistencia = vlrFspSubsistencia;
	}

	public BigDecimal getVlrMoraCotizacionObligatoria() {
		return vlrMoraCotizacionObligatoria;
	}

	public void setVlrMoraCotizacionObligatoria(BigDecimal vlrMoraCotizacionObligatoria) {
		this.vlrMoraCotizacionObligatoria = vlrMoraCotizacionObligatoria;
	}

	public BigDecimal getVlrMoraTotalFsp() {
		return vlrMoraTotalFsp;
	}

	public void setVlrMoraTotalFsp(BigDecimal vlrMoraTotalFsp) {
		this.vlrMoraTotalFsp = vlrMoraTotalFsp;
	}

	public BigDecimal getVlrMoraUpc() {
		return vlrMoraUpc;
	}

	public void setVlrMoraUpc(BigDecimal vlrMoraUpc) {
		this.vlrMoraUpc = vlrMoraUpc;
	}

	public BigDecimal getVlrSaldoPeriodoAnterior() {
		return vlrSaldoPeriodoAnterior;
	}

	public void setVlrSaldoPeriodoAnterior(BigDecimal vlrSaldoPeriodoAnterior) {
		this.vlrSaldoPeriodoAnterior = vlrSaldoPeriodoAnterior;
	}

	public BigDecimal getVlrTotalCotizacion() {
		return vlrTotalCotizacion;
	}

	public void setVlrTotalCotizacion(BigDecimal vlrTotalCotizacion) {
		this.vlrTotalCotizacion = vlrTotalCotizacion;
	}

	public BigDecimal getVlrTotalDescuento() {
		return vlrTotalDescuento;
	}

	public void setVlrTotalDescuento(BigDecimal vlrTotalDescuento) {
		this.vlrTotalDescuento = vlrTotalDescuento;
	}

	public BigDecimal getVlrTotalIncapacidadesPagadas() {
		return vlrTotalIncapacidadesPagadas;
	}

	public void setVlrTotalIncapacidadesPagadas(BigDecimal vlrTotalIncapacidadesPagadas) {
		this.vlrTotalIncapacidadesPagadas = vlrTotalIncapacidadesPagadas;
	}

	public BigDecimal getVlrTotalMora() {
		return vlrTotalMora;
	}

	public void setVlrTotalMora(BigDecimal vlrTotalMora) {
		this.vlrTotalMora = vlrTotalMora;
	}

	public BigDecimal getVlrTotalPago() {
		return vlrTotalPago;
	}

	public void setVlrTotalPago(BigDecimal vlrTotalPago) {
		this.vlrTotalPago = vlrTotalPago;
	}

	public BigDecimal getVlrUpc() {
		return vlrUpc;
	}

	public void setVlrUpc(BigDecimal vlrUpc) {
		this.vlrUpc = vlrUpc;
	}

	public String getCodigoAdministradora() {
		return codigoAdministradora;
	}

	public void setCodigoAdministradora(String codigoAdministradora) {
		this.codigoAdministradora = codigoAdministradora;
	}

	public int getIdSoiSubsistema() {
		return idSoiSubsistema;
	}

	public void setIdSoiSubsistema(int idSoiSubsistema) {
		this.idSoiSubsistema = idSoiSubsistema;
	}

	/**
	 * Returns 0 when never set, and is never derived from getTotalAfiliadosAdministradora.
	 */
	public long getTotalAfiliadosNoRepetidosAdministradora() {
		return totalAfiliadosNoRepetidosAdministradora;
	}

	public void setTotalAfiliadosNoRepetidosAdministradora(long totalAfiliadosNoRepetidosAdministradora) {
		this.totalAfiliadosNoRepetidosAdministradora = totalAfiliadosNoRepetidosAdministradora;
	}

	public BigDecimal getVlrMoraFspSolidaridad() {
		return vlrMoraFspSolidaridad;
	}

	public void setVlrMoraFspSolidaridad(BigDecimal vlrMoraFspSolidaridad) {
		this.vlrMoraFspSolidaridad = vlrMoraFspSolidaridad;
	}

	/**
	 * Returns exactly the stored BigDecimal, or null if setVlrMoraFspSubsistencia was never
	 * called.
	 */
	public BigDecimal getVlrMoraFspSubsistencia() {
		return vlrMoraFspSubsistencia;
	}

	public void setVlrMoraFspSubsistencia(BigDecimal vlrMoraFspSubsistencia) {
		this.vlrMoraFspSubsistencia = vlrMoraFspSubsistencia;
	}
}
