/*
 * Holds a day range with a new salary amount, an effective amount, start and end dates and two
 * flags, as a serializable value with accessors, a field-by-field clone and a text dump. Nothing
 * here checks that diaInicial is not after diaFinal, or that the dates agree with the days.
 */
package com.welvenex.pla.biz.model;

import java.io.Serializable;
import java.util.Calendar;

public class VariacionSalarioVO implements Serializable{

	private static final long serialVersionUID = 1L;
	
	/**
	 * Boxed fields start null, so an unset value can be told apart from zero; the two boolean
	 * flags always hold a value.
	 */
	private Integer diaInicial = null;
	private Integer diaFinal = null;
	private Long nuevoSalario = null;
	private boolean integral = false;
	private Long nuevoSalarioEfectivo = null;
	private Calendar fechaFin;
	private Calendar fechaInicio;
	/**
	 * Defaults to true, unlike integral, so a fresh instance has this flag on until it is set
	 * otherwise.
	 */
	private boolean calculosDiasIBC = true;
	
	public boolean isIntegral() {
		return integral;
	}

	public void setIntegral(boolean integral) {
		this.integral = integral;
	}

	public Long getNuevoSalarioEfectivo() {
		return nuevoSalarioEfectivo;
	}

	public void setNuevoSalarioEfectivo(Long nuevoSalarioEfectivo) {
		this.nuevoSalarioEfectivo = nuevoSalarioEfectivo;
	}

	public Integer getDiaInicial() {
		return diaInicial;
	}
	
	public void setDiaInicial(Integer diaInicial) {
		this.diaInicial = diaInicial;
	}
	
	public Integer getDiaFinal() {
		return diaFinal;
	}
	
	public void setDiaFinal(Integer diaFinal) {
		this.diaFinal = diaFinal;
	}
	
	public Long getNuevoSalario() {
		return nuevoSalario;
	}
	
	public void setNuevoSalario(Long nuevoSalario) {
		this.nuevoSalario = nuevoSalario;
	}
	
	/**
	 * Genera el clon de VariacionSalarioVO
	 * @return newVariacion
	 */
	@Override
	public VariacionSalarioVO clone() throws CloneNotSupportedException{
		// Builds the copy through the public setters instead of super.clone, so this code never
		// throws the declared CloneNotSupportedException. The copy shares the source's Calendar
		// objects, so changing a date in place shows in both.
		VariacionSalarioVO newVariacion = new VariacionSalarioVO();
		newVariacion.setDiaInicial(this.getDiaInicial());
		newVariacion.setDiaFinal(this.getDiaFinal());
		newVariacion.setNuevoSalario(this.getNuevoSalario());
		// fechaInicio, fechaFin and calculosDiasIBC are copied from the source.
		newVariacion.setFechaInicio(this.getFechaInicio());
		newVariacion.setFechaFin(this.getFechaFin());
		newVariacion.setCalculosDiasIBC(this.isCalculosDiasIBC());
		newVariacion.setIntegral(this.isIntegral());
		newVariacion.setNuevoSalarioEfectivo(this.getNuevoSalarioEfectivo());
		return newVariacion;
	}	
	
	@Override
	public String toString(){
		// Prints only the two days and the two salary amounts, one per line; the dates and flags
		// are left out.
		StringBuilder sb = new StringBuilder("<<<<<<<<<< VARIACION SALARIO >>>>>>>>>>\n");
		sb.append("[diaInicial="+this.diaInicial+"]\n");
		sb.append("[diaFinal="+this.diaFinal+"]\n");
		sb.append("[nuevoSalario="+this.nuevoSalario+"]\n");
		sb.append("[nuevoSalarioEfectivo="+this.nuevoSalarioEfectivo+"]\n");
		sb.append("<<<<<<<<<< FIN VARIACION SALARIO >>>>>>>>");
		return sb.toString();
	}

	public Calendar getFechaFin() {
		return fechaFin;
	}

	public void setFechaFin(Calendar fechaFin) {
		this.fechaFin = fechaFin;
	}

	public Calendar getFechaInicio() {
		return fechaInicio;
	}

	public void setFechaInicio(Calendar fechaInicio) {
		this.fechaInicio = fechaInicio;
	}

	public boolean isCalculosDiasIBC() {
		return calculosDiasIBC;
	}

	public void setCalculosDiasIBC(boolean calculosDiasIBC) {
		this.calculosDiasIBC = calculosDiasIBC;
	}
}
