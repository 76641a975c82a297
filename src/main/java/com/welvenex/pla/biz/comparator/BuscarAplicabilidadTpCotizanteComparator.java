/*
 * Orders AplicabilidadDTO items only by tipo cotizante id, so items sharing it compare equal
 * whatever their other ids; a null id on the first item throws.
 */
package com.welvenex.pla.biz.comparator;

import com.welvenex.pla.biz.transfer.AplicabilidadDTO;

import java.util.Comparator;

public class BuscarAplicabilidadTpCotizanteComparator implements Comparator<AplicabilidadDTO> {

	public BuscarAplicabilidadTpCotizanteComparator() {
		super();
	}


	public int compare(AplicabilidadDTO aplicabilidad1, AplicabilidadDTO aplicabilidad2) {
		return aplicabilidad1.getIdSoiTipoCotizante().compareTo(aplicabilidad2.getIdSoiTipoCotizante());
	}

}
