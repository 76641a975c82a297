/*
 * Groups up to three ResultadoValidarAportesDTO results for one cotizante, one each for worked
 * days, SLN and COM. The accessors only store and return them.
 */
package com.welvenex.pla.biz.transfer;

import java.io.Serializable;

/**
 * Opciones y aportes parafiscales de cada registro (dias laborados, SLN, COM) de un cotizante; null el registro que no trae.
 */
public class ResultadoValidarAportesSlnComDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Callers must null-check each getter; the three results are independent, and nothing enforces
	 * that at least one is present.
	 */
	private ResultadoValidarAportesDTO resultadoDiasLaborados = null;
	private ResultadoValidarAportesDTO resultadoSln = null;
	private ResultadoValidarAportesDTO resultadoCom = null;

	public ResultadoValidarAportesDTO getResultadoDiasLaborados() {
		return resultadoDiasLaborados;
	}

	public void setResultadoDiasLaborados(ResultadoValidarAportesDTO resultadoDiasLaborados) {
		this.resultadoDiasLaborados = resultadoDiasLaborados;
	}

	public ResultadoValidarAportesDTO getResultadoSln() {
		return resultadoSln;
	}

	public void setResultadoSln(ResultadoValidarAportesDTO resultadoSln) {
		this.resultadoSln = resultadoSln;
	}

	public ResultadoValidarAportesDTO getResultadoCom() {
		return resultadoCom;
	}

	public void setResultadoCom(ResultadoValidarAportesDTO resultadoCom) {
		this.resultadoCom = resultadoCom;
	}
}
