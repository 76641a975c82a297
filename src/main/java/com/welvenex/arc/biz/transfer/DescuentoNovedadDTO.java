package com.welvenex.arc.biz.transfer;

import com.welvenex.pla.biz.type.NovedadesCotizanteEnPlanillaType;
import com.raltetix.common.jee.model.CommonDTO;

import java.math.BigDecimal;

/**
 * resultado validar descuento de la arl
 */
public class DescuentoNovedadDTO extends CommonDTO {

	/** serial version UID */
	private static final long serialVersionUID = 1L;

	/** Numero de la autorizacion dada por la arl */
	private String numeroAutorizacion = null;

	/** Valor acumulado */
	private BigDecimal acumulado = BigDecimal.ZERO;

	/** tipo de novedad */
	private NovedadesCotizanteEnPlanillaType tipoNovedad = null;

	public NovedadesCotizanteEnPlanillaType getTipoNovedad() {
		return tipoNovedad;
	}

	public void setTipoNovedad(NovedadesCotizanteEnPlanillaType tipoNovedad) {
		this.tipoNovedad = tipoNovedad;
	}

	public String getNumeroAutorizacion() {
		return numeroAutorizacion;
	}

	public void setNumeroAutorizacion(String numeroAutorizacion) {
		this.numeroAutorizacion = numeroAutorizacion;
	}

	public BigDecimal getAcumulado() {
		return acumulado;
	}

	public void setAcumulado(BigDecimal acumulado) {
		this.acumulado = acumulado;
	}

	/**
	 * Logra el toString del descuento novedad
	 * 
	 * @return representacion en forma de cadena de la instancia que llama
	 */
	@Override
	public String toString() {
		// The class name is hard-coded, so this header does not change for subclasses or after a
		// rename.
		StringBuilder strBuilder = new StringBuilder("com.welvenex.arc.biz.transfer.DescuentoNovedadDTO\n");
		strBuilder.append("numeroAutorizacion-> \n" + this.numeroAutorizacion + "\n");
		// acumulado starts as ZERO, but the setter accepts null, so both branches are needed to
		// avoid a NullPointerException.
		if (this.acumulado != null) {
			// toPlainString avoids scientific notation; for example 1E+3 prints as 1000.
			strBuilder.append("acumulado-> \n" + this.acumulado.toPlainString() + "\n");
		} else {
			strBuilder.append("acumulado-> \n" + this.acumulado + "\n");
		}
		if (this.tipoNovedad == null) {
			strBuilder.append("tipoNovedad-> \n" + this.tipoNovedad + "\n");
		} else {
			// Only the abbreviation is printed, not the enum name, so two types that share an
			// abbreviation look the same here.
			strBuilder.append("tipoNovedad-> \n" + this.tipoNovedad.getAbreviatura() + "\n");
		}

		return strBuilder.toString();
	}

}
