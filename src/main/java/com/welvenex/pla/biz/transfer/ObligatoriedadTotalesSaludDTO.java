/*
 * Carries one health administrator's figures for a form: its identity fields, flags for which
 * disability and maternity-leave entries are required, the entered amounts with string twins, and
 * computed totals. The four total getters don't read stored totals. Each one rebuilds its sum from
 * the component amounts on every call, counts null components as zero, and writes the result back
 * into its field before returning it. getTotalPagar calls the other three, so calling it refreshes
 * all four cached total fields, which toString then prints. Only the mora-on-contribution pair
 * links its string and number forms: the setter parses the string and the getter formats the
 * number.
 */
package com.welvenex.pla.biz.transfer;

import com.raltetix.exception.ApplicationException;

import java.io.Serializable;
import java.math.BigDecimal;

public class ObligatoriedadTotalesSaludDTO implements Serializable {
	private static final long serialVersionUID = 1L;

	private String nombreAdministradora;
	private Integer idAdministradora;
	private String codigoAdministradora;
	
	/**
	 * These six flags default to false and hold only what callers set; nothing in this class reads
	 * them when computing totals.
	 */
	private boolean incapacidadGeneralRequerida;
	private boolean incapacidadGeneralNumero;
	private boolean incapacidadGeneralValor;
	
	private boolean licenciaMaternidadRequerida;
	private boolean licenciaMaternidadNumero;
	private boolean licenciaMaternidadValor;
	
	/**
	 * Kept as text rather than a boolean, starting as "false" alongside a default message; callers
	 * replace both when they record a problem.
	 */
	private String existenExcepciones = "false" ;
	private String mensajeExcepcionMostrar = "Campos llenos correctamente";
	
	// Editables
	private String numeroIncapacidad;
	/**
	 * Each ...Editable string is stored apart from its numeric counterpart, so setting
	 * valorIncapacidadEditable, for example, leaves valorIncapacidad unchanged. Only
	 * moraCotizacionObligatoriaEditable is linked to its number, through its own accessor pair.
	 */
	private String numeroIncapacidadEditable;
	private BigDecimal valorIncapacidad;
	private String valorIncapacidadEditable;
	private String numeroLicencia;
	private String numeroLicenciaEditable;
	private BigDecimal valorLicencia;
	private String valorLicenciaEditable; 
	private String numeroPlanillaSaldoFavor;
	private String numeroPlanillaSaldoFavorEditable;
	private BigDecimal saldoPlanillaFavor;	
	private String saldoPlanillaFavorEditable;
	//	No editables
	private BigDecimal cotizacionObligatoria;
	private BigDecimal upc;
	private BigDecimal moraCotizacionObligatoria;
	private String moraCotizacionObligatoriaEditable;
	private BigDecimal moraUpc;
	/**
	 * The four total fields are caches written by their getters and have no setters; until the
	 * matching getter runs they stay null.
	 */
	private BigDecimal totalAportes;
	private BigDecimal totalMora;
	private BigDecimal totalPagar;
	private	BigDecimal totalDescuentos;
	
	/**
	 * Holds an error for callers to carry along with the figures; this class never sets or
	 * inspects it.
	 */
	private ApplicationException applicationException;
	
	
	public boolean isIncapacidadGeneralRequerida() {
		return incapacidadGeneralRequerida;
	}
	public void setIncapacidadGeneralRequerida(boolean incapacidadGeneralRequerida) {
		this.incapacidadGeneralRequerida = incapacidadGeneralRequerida;
	}
	public boolean isLicenciaMaternidadRequerida() {
		return licenciaMaternidadRequerida;
	}
	public void setLicenciaMaternidadRequerida(boolean licenciaMaternidadRequerida) {
		this.licenciaMaternidadRequerida = licenciaMaternidadRequerida;
	}


	public ApplicationException getApplicationException() {
		return applicationException;
	}
	public void setApplicationException(ApplicationException applicationException) {
		this.applicationException = applicationException;
	}
	public boolean isIncapacidadGeneralNumero() {
		return incapacidadGeneralNumero;
	}
	public void setIncapacidadGeneralNumero(boolean incapacidadGeneralNumero) {
		this.incapacidadGeneralNumero = incapacidadGeneralNumero;
	}
	public boolean isIncapacidadGeneralValor() {
		return incapacidadGeneralValor;
	}
	public void setIncapacidadGeneralValor(boolean incapacidadGeneralValor) {
		this.incapacidadGeneralValor = incapacidadGeneralValor;
	}
	public boolean isLicenciaMaternidadNumero() {
		return licenciaMaternidadNumero;
	}
	public void setLicenciaMaternidadNumero(boolean licenciaMaternidadNumero) {
		this.licenciaMaternidadNumero = licenciaMaternidadNumero;
	}
	public boolean isLicenciaMaternidadValor() {
		return licenciaMaternidadValor;
	}
	public void setLicenciaMaternidadValor(boolean licenciaMaternidadValor) {
		this.licenciaMaternidadValor = licenciaMaternidadValor;
	}
	public String getNumeroIncapacidad() {
		return numeroIncapacidad;
	}
	public void setNumeroIncapacidad(String numeroIncapacidad) {
		this.numeroIncapacidad = numeroIncapacidad;
	}
	public BigDecimal getValorIncapacidad() {
		return valorIncapacidad;
	}
	public void setValorIncapacidad(BigDecimal valorIncapacidad) {
		this.valorIncapacidad = valorIncapacidad;
	}
	public String getNumeroLicencia() {
		return numeroLicencia;
	}
	public void setNumeroLicencia(String numeroLicencia) {
		this.numeroLicencia = numeroLicencia;
	}
	public BigDecimal getValorLicencia() {
		return valorLicencia;
	}
	public void setValorLicencia(BigDecimal valorLicencia) {
		this.valorLicencia = valorLicencia;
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
	public BigDecimal getUpc() {
		return upc;
	}
	public void setUpc(BigDecimal upc) {
		this.upc = upc;
	}
	public BigDecimal getMoraCotizacionObligatoria() {
		
		return moraCotizacionObligatoria;
	}
	public void setMoraCotizacionObligatoria(BigDecimal moraCotizacionObligatoria) {
		
		this.moraCotizacionObligatoria = moraCotizacionObligatoria;
	}
	public BigDecimal getMoraUpc() {
		return moraUpc;
	}
	public void setMoraUpc(BigDecimal moraUpc) {
		this.moraUpc = moraUpc;
	}
	public BigDecimal getTotalAportes() {
		// Starts again from zero on each call, so repeated calls don't accumulate, and a null
		// contribution or upc adds nothing. Example: cotizacionObligatoria 100 and upc null give
		// 100.
		totalAportes = new BigDecimal(0);
		if(this.cotizacionObligatoria != null) {
			this.totalAportes = totalAportes.add(this.cotizacionObligatoria);
		} else {
			this.totalAportes = totalAportes.add(BigDecimal.valueOf(0));
		}
		if(this.upc != null) {
			this.totalAportes = totalAportes.add(this.upc);
		} else {
			this.totalAportes = totalAportes.add(BigDecimal.valueOf(0));
		}
		return totalAportes;
	}
	public BigDecimal getTotalMora() {
		// Same reset-and-sum pattern: moraUpc 5 and moraCotizacionObligatoria 3 give 8, and both
		// null give 0.
		totalMora = new BigDecimal(0);
		if(this.moraUpc != null) {
			this.totalMora = totalMora.add(this.moraUpc);
		} else {
			this.totalMora = totalMora.add(BigDecimal.valueOf(0));
		}
		if(this.moraCotizacionObligatoria != null) {
			this.totalMora = totalMora.add(this.moraCotizacionObligatoria);
		} else {
			this.totalMora = totalMora.add(BigDecimal.valueOf(0));
		}
		return totalMora;
	}
	/**
	 * Total to pay is contributions plus mora minus discounts, each recomputed here, with each
	 * sub-getter called twice. Example: cotizacion 100, upc 20, moraUpc 5, moraCotizacion 3,
	 * valorIncapacidad 10, valorLicencia null and saldoPlanillaFavor 15 give 120 + 8 - 25 = 103.
	 * The result turns negative when discounts exceed the rest.
	 */
	public BigDecimal getTotalPagar() {
		totalPagar = new BigDecimal(0);
		if(this.getTotalAportes() != null) {
			this.totalPagar = this.totalPagar.add(this.getTotalAportes());
		} else {
			totalPagar = totalPagar.add(BigDecimal.valueOf(0));
		} 
		if(this.getTotalMora() != null) {
			this.totalPagar = this.totalPagar.add(this.getTotalMora());
		} else {
			totalPagar = totalPagar.add(BigDecimal.valueOf(0));
		}
		if(this.getTotalDescuentos() != null) {
			// Subtraction is done by adding the negated discount total, so the sign of the
			// discounts flips here and nowhere else.
			this.totalPagar = this.totalPagar.add((this.getTotalDescuentos()).negate());
		} else {
			totalPagar = totalPagar.add(BigDecimal.valueOf(0));
		}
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
	public BigDecimal getTotalDescuentos() {
		// Discounts sum the disability value, the leave value and the favorable balance, with
		// nulls counted as zero; for example 10, null and 15 give 25.
		totalDescuentos = new BigDecimal(0);
		if(this.valorIncapacidad != null) {
			this.totalDescuentos = totalDescuentos.add(this.valorIncapacidad); 
		} else {
			this.totalDescuentos = totalDescuentos.add(BigDecimal.valueOf(0));
		}
		if(this.valorLicencia != null) {
			this.totalDescuentos = totalDescuentos.add(this.valorLicencia); 
		} else {
			this.totalDescuentos = totalDescuentos.add(BigDecimal.valueOf(0));
		}
		if(this.saldoPlanillaFavor != null) {
			this.totalDescuentos = totalDescuentos.add(this.saldoPlanillaFavor);
		} else {
			this.totalDescuentos = totalDescuentos.add(BigDecimal.valueOf(0));
		}
		return totalDescuentos;
	}
	
	public String getNumeroIncapacidadEditable() {
		return numeroIncapacidadEditable;
	}
	public void setNumeroIncapacidadEditable(String numeroIncapacidadEditable) {
		this.numeroIncapacidadEditable = numeroIncapacidadEditable;
	}
	public String getValorIncapacidadEditable() {
		return valorIncapacidadEditable;
	}
	public void setValorIncapacidadEditable(String valorIncapacidadEditable) {
		this.valorIncapacidadEditable = valorIncapacidadEditable;
	}
	public String getNumeroLicenciaEditable() {
		return numeroLicenciaEditable;
	}
	public void setNumeroLicenciaEditable(String numeroLicenciaEditable) {
		this.numeroLicenciaEditable = numeroLicenciaEditable;
	}
	public String getValorLicenciaEditable() {
		return valorLicenciaEditable;
	}
	public void setValorLicenciaEditable(String valorLicenciaEditable) {
		this.valorLicenciaEditable = valorLicenciaEditable;
	}
	public String getNumeroPlanillaSaldoFavorEditable() {
		return numeroPlanillaSaldoFavorEditable;
	}
	public void setNumeroPlanillaSaldoFavorEditable(
			String numeroPlanillaSaldoFavorEditable) {
		this.numeroPlanillaSaldoFavorEditable = numeroPlanillaSaldoFavorEditable;
	}
	public String getSaldoPlanillaFavorEditable() {
		return saldoPlanillaFavorEditable;
	}
	public void setSaldoPlanillaFavorEditable(String saldoPlanillaFavorEditable) {
		this.saldoPlanillaFavorEditable = saldoPlanillaFavorEditable;
	}
	
	
	@Override
	public String toString() {
		// Prints the cached total fields as they stand, so each reads null unless its getter ran
		// first. It leaves out the six flags, existenExcepciones, mensajeExcepcionMostrar and
		// moraCotizacionObligatoriaEditable.
		StringBuilder toString = new StringBuilder(" com.welvenex.pla.biz.transfer.ObligatoriedadTotalesSaludDTO [ ");
		toString.append("ApplicationException=[");
		toString.append(applicationException).append("],");
		toString.append("NumeroIncapacidad=[");
		toString.append(numeroIncapacidad).append("],");
		toString.append("ValorIncapacidad=[");
		toString.append(valorIncapacidad).append("],");
		toString.append("NumeroLicencia=[");
		toString.append(numeroLicencia).append("],");
		toString.append("ValorLicencia=[");
		toString.append(valorLicencia).append("],");
		toString.append("NumeroPlanillaSaldoFavor=[");
		toString.append(numeroPlanillaSaldoFavor).append("],");
		toString.append("SaldoPlanillaFavor=[");
		toString.append(saldoPlanillaFavor).append("],");
		toString.append("CotizacionObligatoria=[");
		toString.append(cotizacionObligatoria).append("],");
		toString.append("Upc=[");
		toString.append(upc).append("],");
		toString.append("MoraCotizacionObligatoria=[");
		toString.append(moraCotizacionObligatoria).append("],");
		toString.append("MoraUpc=[");
		toString.append(moraUpc).append("],");
		toString.append("TotalAportes=[");
		toString.append(totalAportes).append("],");
		toString.append("TotalMora=[");
		toString.append(totalMora).append("],");
		toString.append("TotalPagar=[");
		toString.append(totalPagar).append("],");
		toString.append("IdAdministradora=[");
		toString.append(idAdministradora).append("],");
		toString.append("CodigoAdministradora=[");
		toString.append(codigoAdministradora).append("],");
		toString.append("NombreAdministradora=[");
		toString.append(nombreAdministradora).append("],");
		toString.append("TotalDescuentos=[");
		toString.append(totalDescuentos).append("],");
		//Editables
		toString.append("NumeroIncapacidadEditable=[");
		toString.append(numeroIncapacidadEditable).append("],");
		toString.append("ValorIncapacidadEditable=[");
		toString.append(valorIncapacidadEditable).append("],");
		toString.append("NumeroLicenciaEditable=[");
		toString.append(numeroLicenciaEditable).append("],");
		toString.append("ValorLicenciaEditable=[");
		toString.append(valorLicenciaEditable).append("],");
		toString.append("NumeroPlanillaSaldoFavorEditable=[");
		toString.append(numeroPlanillaSaldoFavorEditable).append("],");
		toString.append("SaldoPlanillaFavorEditable=[");
		toString.append(saldoPlanillaFavorEditable).append("],");
		
		toString.append("]");
		return toString.toString();
	}
	public String getExistenExcepciones() {
		return existenExcepciones;
	}
	public void setExistenExcepciones(String existenExcepciones) {
		this.existenExcepciones = existenExcepciones;
	}
	public String getMensajeExcepcionMostrar() {
		return mensajeExcepcionMostrar;
	}
	public void setMensajeExcepcionMostrar(String mensajeExcepcionMostrar) {
		this.mensajeExcepcionMostrar = mensajeExcepcionMostrar;
	}
	/**
	 * Ignores the stored string and renders the numeric mora instead: a value of 7.50 gives
	 * "7.50", and a null value gives "0".
	 */
	public String getMoraCotizacionObligatoriaEditable() {
		if(moraCotizacionObligatoria != null) {
			
			return moraCotizacionObligatoria.toString();
		} else {
			
			return "0";
		}
	}
	public void setMoraCotizacionObligatoriaEditable(
			String moraCotizacionObligatoriaEditable) {
		// Stores the raw string first, then parses it only if it has non-blank text, so null or
		// blank leaves moraCotizacionObligatoria as it was. new BigDecimal throws
		// NumberFormatException on text that is not a decimal number, including text with
		// surrounding spaces, because the untrimmed value is parsed. When that happens the string
		// field already holds the new text while the number keeps its old value.
		this.moraCotizacionObligatoriaEditable = moraCotizacionObligatoriaEditable;
		if(moraCotizacionObligatoriaEditable != null && !moraCotizacionObligatoriaEditable.trim().equals("")) {
			
		   this.moraCotizacionObligatoria = new BigDecimal(moraCotizacionObligatoriaEditable);
		}
	}
	
}
