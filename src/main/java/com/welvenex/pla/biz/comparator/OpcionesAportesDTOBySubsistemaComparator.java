/*
 * Orders OpcionesAportesDTO items ascending by the idSubsistema of their tipo subsistema, and
 * items sharing that id compare as equal whatever else differs.
 */
package com.welvenex.pla.biz.comparator;

import com.welvenex.pla.biz.transfer.OpcionesAportesDTO;

import java.util.Comparator;

public class OpcionesAportesDTOBySubsistemaComparator implements Comparator<OpcionesAportesDTO> {

	public OpcionesAportesDTOBySubsistemaComparator() {
		super();
	}

	@Override
	public int compare(OpcionesAportesDTO o1, OpcionesAportesDTO o2) {
		return o1.getTipoSubsistema().getIdSubsistema().compareTo(o2.getTipoSubsistema().getIdSubsistema());
	}

}
