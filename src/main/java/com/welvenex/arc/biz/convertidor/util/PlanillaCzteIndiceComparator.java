/*
 * Sorts PlanillaCotizanteDTO objects by ascending indiceCotizante, with equal indexes treated as
 * equal.
 */
package com.welvenex.arc.biz.convertidor.util;

import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;

import java.util.Comparator;

public class PlanillaCzteIndiceComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        int indice1 = ((PlanillaCotizanteDTO) o1).getIndiceCotizante();
        int indice2 = ((PlanillaCotizanteDTO) o2).getIndiceCotizante();
        // Comparing with < rather than subtracting keeps the sign right even for far-apart indexes
        // such as Integer.MIN_VALUE against 1.
        if (indice1 < indice2)
            return -1;
        if (indice2 < indice1)
            return 1;
        return 0;
    }

}
