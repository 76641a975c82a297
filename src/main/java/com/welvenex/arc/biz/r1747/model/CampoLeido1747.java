/*
 * Holds one field read from a fixed-position line: its raw text, name, start and end positions,
 * type code, and typed value. Registro1747Converter sets the type, name and positions, then fills
 * the single typed slot that matches the type. If conversion fails, it leaves that slot null, sets
 * conError and stores the exception. The remaining flags and valorEsperado are set by callers
 * through setters. clone copies everything except the seven validation and display flags, and
 * toString prints a subset of the fields.
 */
package com.welvenex.arc.biz.r1747.model;

import com.welvenex.arc.biz.r1747.type.TipoDatoType;
import com.raltetix.exception.ApplicationException;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;

/**
 * Representa un campo leido del archivo, con su tipo de dato y su valor convertido.
 */
public class CampoLeido1747 implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Set by the converter when the raw text cannot be converted; excepcion then holds the message
	 * key and the field name.
	 */
	private boolean conError = false;

	private ApplicationException excepcion = null;

	/**
	 * Text exactly as read, untrimmed. It is filled by the String constructor and is also what the
	 * converter writes back.
	 */
	private String valorCrudo = null;

	/**
	 * El valor esperado en el campo (cuando no coincide con lo escrito en el archivo correspondiente).
	 */
	private String valorEsperado = null;

	/**
	 * Decides which typed slot the converter fills: A fills valorAlfanumerico, N fills
	 * valorNumerico, F fills valorFecha, D fills valorDecimal, and C fills only valorCrudo. The
	 * other slots stay null.
	 */
	private TipoDatoType tipoDato = null;

	/**
	 * Filled for type N, so "  0042 " becomes 42. It is null when the text is blank or conversion
	 * failed.
	 */
	private Long valorNumerico = null;

	/**
	 * Filled for type A with the trimmed text; it is null when the text is only spaces.
	 */
	private String valorAlfanumerico = null;

	/**
	 * Filled for type F. Because clone shares this Calendar, changing it in place on a copy also
	 * changes the original.
	 */
	private Calendar valorFecha = null;
	/**nombre del campo originario.*/
	private String nombreCampo = null;
	/**
	 * Filled for type D, already rounded to the converter's precision.
	 */
	private BigDecimal valorDecimal = null;

	/**
	 * Set to -1 until the converter copies pos-ini and pos-fin here. Objects built without the
	 * converter keep -1.
	 */
	private int posIni = -1;
	private int posFin = -1;

	/**
	 * Only read and written through its accessors, copied by clone and printed by toString.
	 */
	private boolean conErrorCorregible = false;

	/**
	 * clone does not copy this flag or the six after it, so a copy has all seven set to false, and
	 * toString does not print them.
	 */
	private boolean validacionCorrectorRUAF = false;
	private boolean validacionPrimerNombre = false;
	private boolean validacionSegundoNombre = false;
	private boolean validacionPrimerApellido = false;
	private boolean validacionSegundoApellido = false;
	private boolean validacionAdministradora = false;
	private boolean mostrarErrorSoloExcel = false;

	/**
	 * Copied by clone and printed by toString; it is set only through its setter.
	 */
	private String idHashCampos = null;

	/**
	 * Constructor sin argumentos.
	 */
	public CampoLeido1747() {
	
	}

	/**
	 * @return El idHashCampos.
	 */
	public String getIdHashCampos() {
		return idHashCampos;
	}
	/**
	 * @param idHashCampos El idHashCampos a establecer.
	 */
	public void setIdHashCampos(String idHashCampos) {
		this.idHashCampos = idHashCampos;
	}

	/**
	 * @param valorCrudo
	 *            valor leido en el archivo.
	 */
	public CampoLeido1747(String valorCrudo) {
		// Leaves the error flag false, the positions at -1 and every typed value null until a
		// converter or caller fills them.
		this.valorCrudo = valorCrudo;
	}

	/**
	 * @return the conError
	 */
	public boolean isConError() {
		return conError;
	}

	/**
	 * @param conError
	 *            the conError to set
	 */
	public void setConError(boolean conError) {
		this.conError = conError;
	}

	/**
	 * @return the excepcion
	 */
	public ApplicationException getExcepcion() {
		return excepcion;
	}

	/**
	 * @param excepcion
	 *            the excepcion to set
	 */
	public void setExcepcion(ApplicationException excepcion) {
		this.excepcion = excepcion;
	}

	/**
	 * @return the valorCrudo
	 */
	public String getValorCrudo() {
		return valorCrudo;
	}

	/**
	 * @param valorCrudo
	 *            the valorCrudo to set
	 */
	public void setValorCrudo(String valorCrudo) {
		this.valorCrudo = valorCrudo;
	}

	/**
	 * @return the tipoDato
	 */
	public TipoDatoType getTipoDato() {
		return tipoDato;
	}

	/**
	 * @param tipoDato
	 *            the tipoDato to set
	 */
	public void setTipoDato(TipoDatoType tipoDato) {
		this.tipoDato = tipoDato;
	}

	/**
	 * @return the valorNumerico
	 */
	public Long getValorNumerico() {
		return valorNumerico;
	}

	/**
	 * @param valorNumerico
	 *            the valorNumerico to set
	 */
	public void setValorNumerico(Long valorNumerico) {
		this.valorNumerico = valorNumerico;
	}

	/**
	 * @return the valorAlfanumerico
	 */
	public String getValorAlfanumerico() {
		return valorAlfanumerico;
	}

	/**
	 * @param valorAlfanumerico
	 *            the valorAlfanumerico to set
	 */
	public void setValorAlfanumerico(String valorAlfanumerico) {
		this.valorAlfanumerico = valorAlfanumerico;
	}

	/**
	 * @return the valorFecha
	 */
	public Calendar getValorFecha() {
		return valorFecha;
	}

	/**
	 * @param valorFecha
	 *            the valorFecha to set
	 */
	public void setValorFecha(Calendar valorFecha) {
		this.valorFecha = valorFecha;
	}

	/**
	 * @return the nombreCampo
	 */
	public String getNombreCampo() {
		return nombreCampo;
	}

	/**
	 * @param nombreCampo
	 *            the nombreCampo to set
	 */
	public void setNombreCampo(String nombreCampo) {
		this.nombreCampo = nombreCampo;
	}

	public int getPosIni() {
		return posIni;
	}

	public void setPosIni(int posIni) {
		this.posIni = posIni;
	}

	public int getPosFin() {
		return posFin;
	}

	public void setPosFin(int posFin) {
		this.posFin = posFin;
	}

	/**
	 * @return the valorDecimal
	 */
	public BigDecimal getValorDecimal() {
		return valorDecimal;
	}

	/**
	 * @param valorDecimal
	 *            the valorDecimal to set
	 */
	public void setValorDecimal(BigDecimal valorDecimal) {
		this.valorDecimal = valorDecimal;
	}

	public String getValorEsperado() {
		return valorEsperado;
	}

	public void setValorEsperado(String valorEsperado) {
		this.valorEsperado = valorEsperado;
	}

	public boolean isConErrorCorregible() {
		return conErrorCorregible;
	}

	public void setConErrorCorregible(boolean conErrorCorregible) {
		this.conErrorCorregible = conErrorCorregible;
	}

	@Override
	public String toString() {
		// Prints valorFecha as epoch milliseconds, or the text null, and leaves out valorEsperado
		// and the seven validation flags.
		StringBuilder toString = new StringBuilder();

		toString.append("CampoLeido1747 [ ");
		toString.append("conError=[");
		toString.append(this.conError).append("],");
		toString.append("valorCrudo=[");
		toString.append(this.valorCrudo).append("],");
		toString.append("tipoDato=[");
		toString.append(this.tipoDato).append("],");
		toString.append("valorNumerico=[");
		toString.append(this.valorNumerico).append("],");
		toString.append("valorAlfanumerico=[");
		toString.append(this.valorAlfanumerico).append("],");
		toString.append("valorDecimal=[");
		toString.append(this.valorDecimal).append("],");
		toString.append("valorFecha=[");
		toString.append(this.valorFecha == null ? "null" : this.valorFecha.getTimeInMillis()).append("],");
		toString.append("nombreCampo=[");
		toString.append(this.nombreCampo).append("],");
		toString.append("posIni=[");
		toString.append(this.posIni).append("],");
		toString.append("posFin=[");
		toString.append(this.posFin).append("],");
		toString.append("excepcion=[");
		toString.append(this.excepcion).append("],");
		toString.append("isConErrorCorregible=[");
		toString.append(this.conErrorCorregible).append("],");
		toString.append("idHashCampos=[");
		toString.append(this.idHashCampos).append("],");

		return toString.toString();
	}

	/**Crea una copia superficial de este objeto (sin los indicadores de validacion).
	 * @return una nueva copia {@link CampoLeido1747}.
	 * @see java.lang.Object#clone()
	 */
	@Override
	public CampoLeido1747 clone(){
		// Builds the copy through setters instead of Object.clone, so it needs no Cloneable. It is
		// shallow: the Calendar, BigDecimal and exception are shared with the original.
		CampoLeido1747 campoLeido1747 = new CampoLeido1747();
		campoLeido1747.setConError(conError);
		campoLeido1747.setExcepcion(excepcion);
		campoLeido1747.setValorCrudo(valorCrudo);
		campoLeido1747.setTipoDato(tipoDato);
		campoLeido1747.setValorNumerico(valorNumerico);
		campoLeido1747.setValorAlfanumerico(valorAlfanumerico);
		campoLeido1747.setValorFecha(valorFecha);
		campoLeido1747.setNombreCampo(nombreCampo);
		campoLeido1747.setPosIni(posIni);
		campoLeido1747.setPosFin(posFin);
		campoLeido1747.setValorDecimal(valorDecimal);
		// valorEsperado is copied here even though toString does not show it.
		campoLeido1747.setValorEsperado(valorEsperado);
		campoLeido1747.setConErrorCorregible(conErrorCorregible);
		// This is the last field copied; none of the validacion or mostrarErrorSoloExcel flags
		// follow, so the copy keeps them false.
		campoLeido1747.setIdHashCampos(idHashCampos);
		return campoLeido1747;
	}

	/**
	 * These accessors only read and write the flags; nothing in this class consults them.
	 */
	public boolean isValidacionCorrectorRUAF() {
		return validacionCorrectorRUAF;
	}
	public void setValidacionCorrectorRUAF(boolean validacionCorrectorRUAF) {
		this.validacionCorrectorRUAF = validacionCorrectorRUAF;
	}
	public boolean isValidacionPrimerNombre() {
		return validacionPrimerNombre;
	}
	public void setValidacionPrimerNombre(boolean validacionPrimerNombre) {
		this.validacionPrimerNombre = validacionPrimerNombre;
	}
	public boolean isValidacionSegundoNombre() {
		return validacionSegundoNombre;
	}
	public void setValidacionSegundoNombre(boolean validacionSegundoNombre) {
		this.validacionSegundoNombre = validacionSegundoNombre;
	}
	public boolean isValidacionPrimerApellido() {
		return validacionPrimerApellido;
	}
	public void setValidacionPrimerApellido(boolean validacionPrimerApellido) {
		this.validacionPrimerApellido = validacionPrimerApellido;
	}
	public boolean isValidacionSegundoApellido() {
		return validacionSegundoApellido;
	}
	public void setValidacionSegundoApellido(boolean validacionSegundoApellido) {
		this.validacionSegundoApellido = validacionSegundoApellido;
	}
	public boolean isValidacionAdministradora() {
		return validacionAdministradora;
	}
	public void setValidacionAdministradora(boolean validacionAdministradora) {
		this.validacionAdministradora = validacionAdministradora;
	}
	public boolean isMostrarErrorSoloExcel() {
		return mostrarErrorSoloExcel;
	}
	public void setMostrarErrorSoloExcel(boolean mostrarErrorSoloExcel) {
		this.mostrarErrorSoloExcel = mostrarErrorSoloExcel;
	}
}
