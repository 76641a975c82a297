package com.welvenex.pla.biz.comparator;

import com.welvenex.pla.biz.transfer.AplicabilidadDTO;

import java.util.Comparator;

public class BuscarAplicabilidadSubTpCotizanteComparator implements Comparator<AplicabilidadDTO> {

	public BuscarAplicabilidadSubTpCotizanteComparator() {
		super();
	}

	/**
	 * Equal only when all five ids match; otherwise ordered by subtipo cotizante id, then tipo
	 * cotizante id, then clase aportante, tipo aportante and tipo planilla ids. Null ids throw.
	 */
	public int compare(AplicabilidadDTO apl1, AplicabilidadDTO apl2) {
		int resultado = -1;
		if (apl1.getIdSoiClaseAportante().equals(apl2.getIdSoiClaseAportante())
				&& apl1.getIdSoiTipoAportante().equals(apl2.getIdSoiTipoAportante())
				&& apl1.getIdSoiTipoPlanilla().equals(apl2.getIdSoiTipoPlanilla())
				&& apl1.getIdSoiTipoCotizante().equals(apl2.getIdSoiTipoCotizante())
				&& apl1.getIdSoiSubTipoCotizante().equals(apl2.getIdSoiSubTipoCotizante())){

			resultado = 0;

		} else {
			// Items differing only in clase, tipo aportante or tipo planilla are ordered by those ids.
			int cmp = apl1.getIdSoiSubTipoCotizante().compareTo(apl2.getIdSoiSubTipoCotizante());
			if (cmp != 0) {
				resultado = cmp;
			} else {
				resultado = apl1.getIdSoiTipoCotizante().compareTo(apl2.getIdSoiTipoCotizante());
				if (resultado == 0) {
					resultado = apl1.getIdSoiClaseAportante().compareTo(apl2.getIdSoiClaseAportante());
				}
				if (resultado == 0) {
					resultado = apl1.getIdSoiTipoAportante().compareTo(apl2.getIdSoiTipoAportante());
				}
				if (resultado == 0) {
					resultado = apl1.getIdSoiTipoPlanilla().compareTo(apl2.getIdSoiTipoPlanilla());
				}
			}
		}

		return resultado;
	}

}
