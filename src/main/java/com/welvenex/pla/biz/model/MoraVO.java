/*
 * Holds the result of a late-payment calculation: a computed amount, a count of days, the last
 * rate applied with its id, and rates per day, month and year. Every field starts as null and the
 * setters store values as given, with no checks or derivation. Equality is object identity,
 * because equals and hashCode are not overridden. toString prints six of the seven fields and
 * leaves out idUltimaTasaMora.
 */
package com.welvenex.pla.biz.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class MoraVO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * BigDecimal holds the amount and the rates exactly, with no binary rounding.
	 */
	private BigDecimal moraCalculada = null;
	private BigDecimal ultimaTasaMoratoria = null;
	private BigDecimal tasaMoratoriaMensual = null;
	private Integer diasMora = null;

	private Long idUltimaTasaMora = null;

	public Long getIdUltimaTasaMora() {
		return idUltimaTasaMora;
	}

	public void setIdUltimaTasaMora(Long idUltimaTasaMora) {
		this.idUltimaTasaMora = idUltimaTasaMora;
	}

	private BigDecimal tasaMoratoriaDiaria = null;
	private BigDecimal tasaMoratoriaAnual = null;

	public BigDecimal getTasaMoratoriaAnual() {
		return tasaMoratoriaAnual;
	}

	public void setTasaMoratoriaAnual(BigDecimal tasaMoratoriaAnual) {
		this.tasaMoratoriaAnual = tasaMoratoriaAnual;
	}

	public BigDecimal getTasaMoratoriaDiaria() {
		return tasaMoratoriaDiaria;
	}

	public void setTasaMoratoriaDiaria(BigDecimal tasaMoratoriaDiaria) {
		this.tasaMoratoriaDiaria = tasaMoratoriaDiaria;
	}

	public BigDecimal getTasaMoratoriaMensual() {
		return tasaMoratoriaMensual;
	}

	public void setTasaMoratoriaMensual(BigDecimal tasaMoratoriaMensual) {
		this.tasaMoratoriaMensual = tasaMoratoriaMensual;
	}

	public BigDecimal getUltimaTasaMoratoria() {
		return ultimaTasaMoratoria;
	}

	public void setUltimaTasaMoratoria(BigDecimal ultimaTasaMoratoria) {
		this.ultimaTasaMoratoria = ultimaTasaMoratoria;
	}

	public BigDecimal getMoraCalculada() {
		return moraCalculada;
	}

	public void setMoraCalculada(BigDecimal moraCalculada) {
		this.moraCalculada = moraCalculada;
	}

	public Integer getDiasMora() {
		return diasMora;
	}

	public void setDiasMora(Integer diasMora) {
		this.diasMora = diasMora;
	}

	@Override
	public String toString() {
		// Output starts with the fully qualified class name, then each field as its label, a
		// newline, the value and another newline.
		StringBuilder strBuilder = new StringBuilder("com.welvenex.pla.biz.model.MoraVO\n");
		// A non-null diasMora is printed through longValue; when it is null the else branch
		// appends the text "null".
		if (diasMora != null)
			strBuilder
					.append(new StringBuilder("diasMora-> \n").append(diasMora.longValue()).append("\n").toString());
		else {
			strBuilder.append(new StringBuilder("diasMora-> \n").append(diasMora).append("\n").toString());
		}
		// toPlainString avoids scientific notation, so a rate of 1E-7 prints as 0.0000001.
		if (moraCalculada != null)
			strBuilder.append(new StringBuilder("moraCalculada-> \n").append(moraCalculada.toPlainString())
					.append("\n").toString());
		else {
			strBuilder.append(new StringBuilder("moraCalculada-> \n").append(moraCalculada).append("\n").toString());
		}
		if (tasaMoratoriaAnual != null)
			strBuilder.append(new StringBuilder("tasaMoratoriaAnual-> \n")
					.append(tasaMoratoriaAnual.toPlainString()).append("\n").toString());
		else {
			strBuilder.append(
					new StringBuilder("tasaMoratoriaAnual-> \n").append(tasaMoratoriaAnual).append("\n").toString());
		}
		if (tasaMoratoriaDiaria != null)
			strBuilder.append(new StringBuilder("tasaMoratoriaDiaria-> \n")
					.append(tasaMoratoriaDiaria.toPlainString()).append("\n").toString());
		else {
			strBuilder.append(
					new StringBuilder("tasaMoratoriaDiaria-> \n").append(tasaMoratoriaDiaria).append("\n").toString());
		}
		if (tasaMoratoriaMensual != null)
			strBuilder.append(new StringBuilder("tasaMoratoriaMensual-> \n")
					.append(tasaMoratoriaMensual.toPlainString()).append("\n").toString());
		else {
			strBuilder.append(new StringBuilder("tasaMoratoriaMensual-> \n").append(tasaMoratoriaMensual)
					.append("\n").toString());
		}
		if (ultimaTasaMoratoria != null)
			strBuilder.append(new StringBuilder("ultimaTasaMoratoria-> \n")
					.append(ultimaTasaMoratoria.toPlainString()).append("\n").toString());
		else {
			strBuilder.append(new StringBuilder("ultimaTasaMoratoria-> \n").append(ultimaTasaMoratoria).append("\n")
					.toString());
		}
		return strBuilder.toString();
	}
}
