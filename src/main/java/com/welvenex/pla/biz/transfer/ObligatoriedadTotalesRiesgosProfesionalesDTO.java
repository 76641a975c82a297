package com.welvenex.pla.biz.transfer;

import com.raltetix.exception.ApplicationException;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Objeto de Obligatoriedad de riesgos profesionales. Hace parte de la estructura de objetos para
 * realizar el c&aacute;lculo de obligaciones de las planillas del subsistema de riesgos profesionales <br>
 * ARP = Riesgos Profesionales<br>
 * @see DetalleDTO
 * @see CotizanteDTO
 * @see CalculoCotizanteDTO
 * @see CalculoCotizanteTotalesDTO
 */
public class ObligatoriedadTotalesRiesgosProfesionalesDTO implements Serializable {

	/** Default Serial ID */
	private static final long serialVersionUID = 1L;

	/** ID de la Administradora IRP (SOC) a la cual se pagan aportes / lleva totales */
    private Integer idAdministradora;
    /** C&oacute;digo de la Administradora IRP (SOC) a la cual se pagan aportes / lleva totales */
    private String codigoAdministradora;
    /** Nombre de la Administradora IRP (SOC) a la cual se pagan aportes / lleva totales */
	private String nombreAdministradora;

	/* 3er bloque de la planilla en donde se reportan los ausentismos */
	/** Numero de autorizaci&oacute;n IRP (SOC) */
	private String numeroAutorizacionIrp;
	/**
	 * Text as typed on screen for the authorization number; it is never synchronized with
	 * numeroAutorizacionIrp.
	 */
	private String numeroAutorizacionIrpEditable;
	/** Valor de la Incapacidad IRP */
	private BigDecimal valorIncapacidadIrp;
	/**
	 * Screen text for the incapacity value; unlike the mora field, setting it does not update
	 * valorIncapacidadIrp.
	 */
	private String valorIncapacidadIrpEditable;
	/** Pago de a otros riesgos IRP */
	private BigDecimal pagoOtrosRiesgosIrp;
	private String pagoOtrosRiesgosIrpEditable;
	/** Numero de la planilla de donde se extrae el saldo favor */
	private String numeroPlanillaSaldoFavor;
	private String numeroPlanillaSaldoARPFavorEditable;
	/** Saldo a favor de la planilla */
	private BigDecimal saldoPlanillaFavor;
	private String saldoPlanillaFavorARPEditable;

	/* 4to bloque de la planilla - Cotizaci&oacute;n Obligatoria */
	/** Cotizaci&oacute;n Obligatoria - IRP (ARP) */
	private BigDecimal cotizacionObligatoria;
	/** Total Aportes - IRP (ARP) */
	private BigDecimal totalAportes;
	/** Total Mora Cotizaci&oacute;n Obligatoria - IRP (ARP) */
	private BigDecimal totalMora;
	/**
	 * Screen text for the mora; its setter also parses it into totalMora.
	 */
	private String totalMoraEditable;
	/** Total Descuentos - IRP (ARP) */
	private BigDecimal totalDescuentos;
	/** Total Pagar - IRP (ARP) */
	private BigDecimal totalPagar;
	/**Indicador de que existen datos incorrectos dentro del pre-pantalla*/
	private String existenExcepciones = "false";
	/**Mensaje de la excepcion a mostrar en pantalla final*/
	private String mensajeExcepcionMostrar = "Campos llenos correctamente";
	/**Excepcion de negocio*/
	private ApplicationException applicationException;
	

	public ApplicationException getApplicationException() {
		return applicationException;
	}

	public void setApplicationException(ApplicationException applicationException) {
		this.applicationException = applicationException;
	}

	public String getNumeroAutorizacionIrp() {
		return numeroAutorizacionIrp;
	}

	public void setNumeroAutorizacionIrp(String numeroAutorizacionIrp) {
		this.numeroAutorizacionIrp = numeroAutorizacionIrp;
	}

	public BigDecimal getValorIncapacidadIrp() {
		return valorIncapacidadIrp;
	}

	public void setValorIncapacidadIrp(BigDecimal valorIncapacidadIrp) {
		this.valorIncapacidadIrp = valorIncapacidadIrp;
	}

	public BigDecimal getPagoOtrosRiesgosIrp() {
		return pagoOtrosRiesgosIrp;
	}

	public void setPagoOtrosRiesgosIrp(BigDecimal pagoOtrosRiesgosIrp) {
		this.pagoOtrosRiesgosIrp = pagoOtrosRiesgosIrp;
	}

	public String getNumeroPlanillaSaldoFavor() {
		return numeroPlanillaSaldoFavor;
	}

	public void setNumeroPlanillaSaldoFavor(String numeroPlanillaSaldoFavor) {
		this.numeroPlanillaSaldoFavor = numeroPlanillaSaldoFavor;
	}

	public BigDecimal getSaldoPlanillaFavor() {
		return saldoPlanillaFavor;
	}

	public void setSaldoPlanillaFavor(BigDecimal saldoPlanillaFavor) {
		this.saldoPlanillaFavor = saldoPlanillaFavor;
	}

	public BigDecimal getCotizacionObligatoria() {
		return cotizacionObligatoria;
	}

	public void setCotizacionObligatoria(BigDecimal cotizacionObligatoria) {
		this.cotizacionObligatoria = cotizacionObligatoria;
	}

	public BigDecimal getTotalAportes() {
		// Recomputed on every call and written back into the field, so the field holds a value
		// only after this getter has run once.
		totalAportes = new BigDecimal(0);
		// A missing compulsory contribution counts as zero, so this never returns null.
		if(cotizacionObligatoria!=null) 
			totalAportes = totalAportes.add(cotizacionObligatoria);
		else
			totalAportes = totalAportes.add(BigDecimal.valueOf(0));
		// Example: cotizacionObligatoria 100000 gives 100000; null gives 0.
		return totalAportes;
	}
	
	public BigDecimal getTotalMora() {
		return totalMora;
	}

	public void setTotalMora(BigDecimal totalMora) {
		this.totalMora = totalMora;
	}

	public BigDecimal getTotalDescuentos() {
		// Recomputed on every call from the three discount sources, with each null counted as
		// zero.
		totalDescuentos = new BigDecimal(0);
		if(valorIncapacidadIrp!=null) 
			totalDescuentos = totalDescuentos.add(valorIncapacidadIrp);
		else
			totalDescuentos = totalDescuentos.add(BigDecimal.valueOf(0));
		if(pagoOtrosRiesgosIrp!=null) 
			totalDescuentos = totalDescuentos.add(pagoOtrosRiesgosIrp);
		else
			totalDescuentos = totalDescuentos.add(BigDecimal.valueOf(0));
		if(saldoPlanillaFavor!=null) 
			totalDescuentos = totalDescuentos.add(saldoPlanillaFavor);
		else
			totalDescuentos = totalDescuentos.add(BigDecimal.valueOf(0));		
		// Example: incapacidad 20000, otros riesgos null, saldo a favor 10000 gives 30000.
		return totalDescuentos;
	}

	public BigDecimal getTotalPagar() {
		// Computed as aportes plus mora minus descuentos, each null part taken as zero, and stored
		// in the field on each call.
		totalPagar = new BigDecimal(0);
		// getTotalAportes and getTotalDescuentos are each called twice and rebuild their fields
		// each time; the result does not change between the calls.
		if(getTotalAportes()!=null) 
			totalPagar = totalPagar.add(getTotalAportes());
		else
			totalPagar = totalPagar.add(BigDecimal.valueOf(0));
		if(getTotalMora()!=null) 
			totalPagar = totalPagar.add(getTotalMora());
		else
			totalPagar = totalPagar.add(BigDecimal.valueOf(0));
		if(getTotalDescuentos()!=null) 
			totalPagar = totalPagar.add(getTotalDescuentos().negate());
		else
			totalPagar = totalPagar.add(BigDecimal.valueOf(0));
		// Example: aportes 100000, mora 5000, descuentos 30000 gives 75000; the result can be
		// negative when discounts exceed the other parts.
		return totalPagar;
	}

	public Integer getIdAdministradora() {
		return idAdministradora;
	}

	public void setIdAdministradora(Integer idAdministradora) {
		this.idAdministradora = idAdministradora;
	}

	public String getCodigoAdministradora() {
		return codigoAdministradora;
	}

	public void setCodigoAdministradora(String codigoAdministradora) {
		this.codigoAdministradora = codigoAdministradora;
	}

	public String getNombreAdministradora() {
		return nombreAdministradora;
	}

	public void setNombreAdministradora(String nombreAdministradora) {
		this.nombreAdministradora = nombreAdministradora;
	}

	public String getNumeroAutorizacionIrpEditable() {
		return numeroAutorizacionIrpEditable;
	}

	public void setNumeroAutorizacionIrpEditable(
			String numeroAutorizacionIrpEditable) {
		this.numeroAutorizacionIrpEditable = numeroAutorizacionIrpEditable;
	}

	public String getValorIncapacidadIrpEditable() {
		return valorIncapacidadIrpEditable;
	}

	public void setValorIncapacidadIrpEditable(String valorIncapacidadIrpEditable) {
		this.valorIncapacidadIrpEditable = valorIncapacidadIrpEditable;
	}

	public String getPagoOtrosRiesgosIrpEditable() {
		return pagoOtrosRiesgosIrpEditable;
	}

	public void setPagoOtrosRiesgosIrpEditable(String pagoOtrosRiesgosIrpEditable) {
		this.pagoOtrosRiesgosIrpEditable = pagoOtrosRiesgosIrpEditable;
	}

	public String getNumeroPlanillaSaldoARPFavorEditable() {
		return numeroPlanillaSaldoARPFavorEditable;
	}

	public void setNumeroPlanillaSaldoARPFavorEditable(
			String numeroPlanillaSaldoARPFavorEditable) {
		this.numeroPlanillaSaldoARPFavorEditable = numeroPlanillaSaldoARPFavorEditable;
	}

	public String getSaldoPlanillaFavorARPEditable() {
		return saldoPlanillaFavorARPEditable;
	}

	public void setSaldoPlanillaFavorARPEditable(
			String saldoPlanillaFavorARPEditable) {
		this.saldoPlanillaFavorARPEditable = saldoPlanillaFavorARPEditable;
	}

	/**
	 * M&eacute;todo que devuelve sus atributos como un String
	 * @return String Atributos en String
	 */	
    @Override
    public String toString() {
        // Prints the stored totalAportes, totalDescuentos and totalPagar, which stay null until
        // their getters have been called at least once.
        StringBuilder toString = new StringBuilder(" com.welvenex.pla.biz.transfer.ObligatoriedadTotalesRiesgosProfesionalesDTO [ ");
        toString.append("ApplicationException=[");
        toString.append(applicationException).append("],");
        toString.append("NumeroAutorizacionIrp=[");
        toString.append(numeroAutorizacionIrp).append("],");
        toString.append("ValorIncapacidadIrp=[");
        toString.append(valorIncapacidadIrp).append("],");
        toString.append("PagoOtrosRiesgosIrp=[");
        toString.append(pagoOtrosRiesgosIrp).append("],");
        toString.append("NumeroPlanillaSaldoFavor=[");
        toString.append(numeroPlanillaSaldoFavor).append("],");
        toString.append("SaldoPlanillaFavor=[");
        toString.append(saldoPlanillaFavor).append("],");
        toString.append("CotizacionObligatoria=[");
        toString.append(cotizacionObligatoria).append("],");
        toString.append("TotalAportes=[");
        toString.append(totalAportes).append("],");
        toString.append("TotalMora=[");
        toString.append(totalMora).append("],");
        toString.append("TotalDescuentos=[");
        toString.append(totalDescuentos).append("],");
        toString.append("TotalPagar=[");
        toString.append(totalPagar).append("],");
        toString.append("IdAdministradora=[");
        toString.append(idAdministradora).append("],");
        toString.append("CodigoAdministradora=[");
        toString.append(codigoAdministradora).append("],");
        toString.append("NombreAdministradora=[");
        toString.append(nombreAdministradora).append("],");
        toString.append("NumeroAutorizacionIrpEditable=[");
        toString.append(numeroAutorizacionIrpEditable).append("],");
        toString.append("ValorIncapacidadIrpEditable=[");
        toString.append(valorIncapacidadIrpEditable).append("],");
        toString.append("PagoOtrosRiesgosIrpEditable=[");
        toString.append(pagoOtrosRiesgosIrpEditable).append("],");
        toString.append("NumeroPlanillaSaldoARPFavorEditable=[");
        toString.append(numeroPlanillaSaldoARPFavorEditable).append("],");
        toString.append("SaldoPlanillaFavorARPEditable=[");
        toString.append(saldoPlanillaFavorARPEditable).append("],");
        toString.append("]");
        return toString.toString();
    }

	/**
	 * @return the existenExcepciones
	 */
	public String getExistenExcepciones() {
		// Kept as the text "true" or "false" rather than a boolean, starting as "false".
		return existenExcepciones;
	}

	/**
	 * @param existenExcepciones the existenExcepciones to set
	 */
	public void setExistenExcepciones(String existenExcepciones) {
		this.existenExcepciones = existenExcepciones;
	}

	/**
	 * @return the mensajeExcepcionMostrar
	 */
	public String getMensajeExcepcionMostrar() {
		// Starts with a message saying the fields were filled in correctly, so it must be replaced
		// whenever existenExcepciones is set to "true".
		return mensajeExcepcionMostrar;
	}

	/**
	 * @param mensajeExcepcionMostrar the mensajeExcepcionMostrar to set
	 */
	public void setMensajeExcepcionMostrar(String mensajeExcepcionMostrar) {
		this.mensajeExcepcionMostrar = mensajeExcepcionMostrar;
	}

	/**
	 * @return el total de mora como texto, o "0" si no hay mora
	 */
	public String getTotalMoraEditable() {
		// Built from totalMora rather than from the stored screen text, so a value typed earlier
		// shows in BigDecimal form; with no mora it shows "0".
		if (this.totalMora != null) {
			return this.totalMora.toString();
		} else {
			return "0";
		}
	}

	/**
	 * @param totalMoraEditable the totalMoraEditable to set; si no est&aacute; vac&iacute;o tambi&eacute;n actualiza totalMora
	 */
	public void setTotalMoraEditable(String totalMoraEditable) {
		// The raw text is kept even when it is blank or fails to parse below.
		this.totalMoraEditable = totalMoraEditable;
		// Blank or whitespace-only text leaves totalMora unchanged instead of clearing it.
		if (totalMoraEditable != null && !totalMoraEditable.trim().equals("")) {
			// The text is trimmed before parsing; grouping separators still make new BigDecimal
			// throw NumberFormatException after the raw text has already been stored.
			this.totalMora = new BigDecimal(totalMoraEditable.trim());
		}
	}

	
}
