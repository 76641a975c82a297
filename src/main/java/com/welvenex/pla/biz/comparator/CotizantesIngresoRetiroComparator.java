package com.welvenex.pla.biz.comparator;

import com.welvenex.pla.biz.transfer.NovedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteSlnComDTO;
import com.welvenex.pla.biz.type.NovedadesCotizanteEnPlanillaType;
import com.welvenex.pla.biz.type.SubsistemasNovedadType;

import java.util.Collection;
import java.util.Comparator;

/**
 * Orders cotizantes by the day of their ingreso or retiro, used when building planillas. It returns
 * 0 when neither cotizante is ordered before the other.
 */
public class CotizantesIngresoRetiroComparator implements Comparator<PlanillaCotizanteDTO> {

	//Lista de cotizantes usada para construir los datos SLN/COM
	private Collection<PlanillaCotizanteDTO> cotizantes = null;


	/**
	 * The collection is passed to each build of SLN/COM data and must hold every cotizante being
	 * sorted.
	 */
	public CotizantesIngresoRetiroComparator(Collection<PlanillaCotizanteDTO> cotizantes) {
		this.cotizantes = cotizantes;
	}

	public int compare(PlanillaCotizanteDTO czte1, PlanillaCotizanteDTO czte2) {
		NovedadDTO retiro1 = czte1.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.RETRetiro);
		NovedadDTO ingreso2 = czte2.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.INGIngreso);
		NovedadDTO retiro2 = czte2.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.RETRetiro);
		NovedadDTO ingreso1 = czte1.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.INGIngreso);

		PlanillaCotizanteSlnComDTO czteSln1 = null;
		PlanillaCotizanteSlnComDTO czteSln2 = null;


		// With a COM or SLN novedad, the ingreso and retiro come from the combined SLN/COM record
		// when one is built. Otherwise the cotizante's own novedades are kept.
		if (czte1.isExisteNovedadCOM() || czte1.isExisteNovedadSLN()) {
			czteSln1 = PlanillaCotizanteSlnComDTO.buildPlanillaCzteSlnDTO(czte1, cotizantes);
			if (czteSln1 != null) {
				retiro1 = czteSln1.getRetiro();
				ingreso1 = czteSln1.getIngreso();
			}
		}

		if (czte2.isExisteNovedadCOM() || czte2.isExisteNovedadSLN()) {
			czteSln2 = PlanillaCotizanteSlnComDTO.buildPlanillaCzteSlnDTO(czte2, cotizantes);
			if (czteSln2 != null) {
				retiro2 = czteSln2.getRetiro();
				ingreso2 = czteSln2.getIngreso();
			}
		}


		//Si alguno de los cotizantes es tipo '51' se ordena ese antes
		if (czte1.isCotizanteTipo51() || czte2.isCotizanteTipo51()) {
			return czte1.isCotizanteTipo51() == czte2.isCotizanteTipo51() ? 0 : (czte1.isCotizanteTipo51() ? -1 : 1);
		}

		Integer ret1 = null;
		Integer ing2 = null;
		Integer ret2 = null;
		Integer ing1 = null;

		//Cotizantes sin ingreso ni retiro se ordenan al final
		if (ingreso1 == null && retiro1 == null) {
			return (ingreso2 == null && retiro2 == null) ? 0 : 1;
		} else if (ingreso2 == null && retiro2 == null) {
			return -1;
		}

		//Solo se toman los dias de ing/ret cuyo tipo aplica a todos los subsistemas
		if (ingreso2 != null && ingreso2.getTipoING().equals(SubsistemasNovedadType.TODOS)) {
			ing2 = ingreso2.getDiaING();
		}

		if (ingreso1 != null && ingreso1.getTipoING().equals(SubsistemasNovedadType.TODOS)) {
			ing1 = ingreso1.getDiaING();
		}

		if (retiro1 != null && retiro1.getTipoRET().equals(SubsistemasNovedadType.TODOS)) {
			ret1 = retiro1.getDiaRET();
		}

		if (retiro2 != null && retiro2.getTipoRET().equals(SubsistemasNovedadType.TODOS)) {
			ret2 = retiro2.getDiaRET();
		}


		//El siguiente bloque de validaciones identifica las diferentes combinaciones
		//de ing/ret que deben ser ordenados antes al comparar las planillas
		if ((ing1 != null && ret2 != null && ing1 < ret2)
				|| (ret1 != null && ing2 != null && ret1 < ing2)
				|| (ing1 != null && ing2 != null && ing1 < ing2)
				|| (ret1 != null && ret2 != null && ret1 < ret2)) {
			return -1;
		}

		if ((ing2 != null && ret1 != null && ing2 < ret1)
				|| (ret2 != null && ing1 != null && ret2 < ing1)
				|| (ing2 != null && ing1 != null && ing2 < ing1)
				|| (ret2 != null && ret1 != null && ret2 < ret1)) {
			return 1;
		}


		// Reached for equal days, or when every pairing has a null day.
		return 0;
	}

}
