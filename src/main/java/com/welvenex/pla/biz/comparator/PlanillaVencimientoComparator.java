/*
 * Orders VencimientosPnllaAsistidaDTO items ascending by fecha de liquidacion through its own
 * compareTo, and items with the same fecha compare as equal.
 */
package com.welvenex.pla.biz.comparator;

import com.welvenex.pla.biz.transfer.VencimientosPnllaAsistidaDTO;

import java.util.Comparator;

public class PlanillaVencimientoComparator implements Comparator<VencimientosPnllaAsistidaDTO> {

	public PlanillaVencimientoComparator() {
		super();
	}

	@Override
	public int compare(VencimientosPnllaAsistidaDTO venc1, VencimientosPnllaAsistidaDTO venc2) {
		return venc1.getFechaLiquidacion().compareTo(venc2.getFechaLiquidacion());
	}

}
