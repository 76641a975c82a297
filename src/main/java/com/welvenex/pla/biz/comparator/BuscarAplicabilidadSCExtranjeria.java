/*
 * Orders AplicabilidadDTO items by six ids and reports equal only when all six match. Otherwise
 * the extranjeria id decides first, then subtipo cotizante, clase aportante, tipo aportante, tipo
 * planilla and tipo cotizante ids, each consulted only while all earlier ones tie.
 */
package com.welvenex.pla.biz.comparator;

import com.welvenex.pla.biz.transfer.AplicabilidadDTO;

import java.util.Comparator;

public class BuscarAplicabilidadSCExtranjeria implements Comparator<AplicabilidadDTO> {

	public BuscarAplicabilidadSCExtranjeria() {
		super();
	}

	public int compare(AplicabilidadDTO apl1, AplicabilidadDTO apl2) {
		// Both branches below assign resultado, so this starting -1 is never what gets returned.
		int resultado = -1;
		if (apl1.getIdSoiClaseAportante().equals(apl2.getIdSoiClaseAportante())
				&& apl1.getIdSoiTipoAportante().equals(apl2.getIdSoiTipoAportante())
				&& apl1.getIdSoiTipoPlanilla().equals(apl2.getIdSoiTipoPlanilla())
				&& apl1.getIdSoiTipoCotizante().equals(apl2.getIdSoiTipoCotizante())
				&& apl1.getIdSoiSubTipoCotizante().equals(apl2.getIdSoiSubTipoCotizante())
				&& apl1.getIdSoiExtranjeria().equals(apl2.getIdSoiExtranjeria())){

			resultado = 0;

		} else {
			// Items that differ only in clase, tipo aportante, tipo planilla or tipo cotizante
			// are ordered by those ids in that sequence.
			int cmp = apl1.getIdSoiExtranjeria().compareTo(apl2.getIdSoiExtranjeria());
			// A differing extranjeria id settles the order alone: for example, ids 1 and 2 give a
			// negative result whatever the other five ids hold.
			if (cmp != 0) {
				resultado = cmp;
			} else {
				resultado = apl1.getIdSoiSubTipoCotizante().compareTo(apl2.getIdSoiSubTipoCotizante());
				if (resultado == 0) {
					resultado = apl1.getIdSoiClaseAportante().compareTo(apl2.getIdSoiClaseAportante());
				}
				if (resultado == 0) {
					resultado = apl1.getIdSoiTipoAportante().compareTo(apl2.getIdSoiTipoAportante());
				}
				if (resultado == 0) {
					resultado = apl1.getIdSoiTipoPlanilla().compareTo(apl2.getIdSoiTipoPlanilla());
				}
				if (resultado == 0) {
					resultado = apl1.getIdSoiTipoCotizante().compareTo(apl2.getIdSoiTipoCotizante());
				}
			}
		}

		return resultado;
	}

}
