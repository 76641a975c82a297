/*
 * Sorts novedades by the day they carry: ingreso novedades give diaING, retiro novedades give
 * diaRET, and every other type gives no day.
 */
package com.welvenex.pla.biz.comparator;

import com.welvenex.pla.biz.transfer.NovedadDTO;
import com.welvenex.pla.biz.type.NovedadesCotizanteEnPlanillaType;

import java.util.Comparator;

public class NovedadesComparator implements Comparator<NovedadDTO> {
	@Override
	public int compare(NovedadDTO o1, NovedadDTO o2) {
        // Novedades with a day come first, ordered by that day, then those without a day, then
        // null arguments.
        int salida = 0;
        Integer numero1 = null;
        Integer numero2 = null;
        // Stays false when neither novedad is ingreso or retiro, so two such novedades compare as
        // 0 whatever their other fields hold.
        boolean isAplicaCompare = false;

        if (o1 != null && o2 != null) {
            if (o1.getTipoNovedad().equals(NovedadesCotizanteEnPlanillaType.INGIngreso)){
                numero1 = o1.getDiaING();
                isAplicaCompare = true;
            } else if (o1.getTipoNovedad().equals(NovedadesCotizanteEnPlanillaType.RETRetiro)){
                numero1 = o1.getDiaRET();
                isAplicaCompare = true;
            }

            if (o2.getTipoNovedad().equals(NovedadesCotizanteEnPlanillaType.INGIngreso)){
                numero2 = o2.getDiaING();
                isAplicaCompare = true;
            } else if (o2.getTipoNovedad().equals(NovedadesCotizanteEnPlanillaType.RETRetiro)){
                numero2 = o2.getDiaRET();
                isAplicaCompare = true;
            }

            if (o1 != null && o2 != null && isAplicaCompare) {
                // Example: an ingreso on day 5 against a retiro on day 3 gives 5 compared with 3,
                // a positive result, so the retiro goes first.
                if (numero1 != null && numero2!= null){
                    salida = numero1.compareTo(numero2);
                } else if (numero1 != null) {
                    salida = -1;
                } else if (numero2 != null) {
                    salida = 1;
                }
            }
        } else if (o1 != o2) {
            salida = o1 == null ? 1 : -1;
        }

        return salida;
	}
}
