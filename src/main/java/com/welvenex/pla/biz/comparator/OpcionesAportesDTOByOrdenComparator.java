/*
 * Orders OpcionesAportesDTO items ascending by the idOrden of their tipo subsistema, and items
 * with the same idOrden compare as equal.
 */
package com.welvenex.pla.biz.comparator;

import com.welvenex.pla.biz.transfer.OpcionesAportesDTO;

import java.util.Comparator;

public class OpcionesAportesDTOByOrdenComparator implements Comparator<OpcionesAportesDTO> {

	public OpcionesAportesDTOByOrdenComparator() {
		super();
	}

	@Override
	public int compare(OpcionesAportesDTO o1, OpcionesAportesDTO o2) {
		return o1.getTipoSubsistema().getIdOrden().compareTo(o2.getTipoSubsistema().getIdOrden());
	}

}
