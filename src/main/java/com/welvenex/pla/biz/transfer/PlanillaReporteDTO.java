/*
 * Serializable wrapper holding a collection of report rows by reference; serialization only
 * succeeds if the concrete collection given to the setter is itself serializable.
 */
package com.welvenex.pla.biz.transfer;

import java.io.Serializable;
import java.util.Collection;

public class PlanillaReporteDTO implements Serializable {
	
	private static final long serialVersionUID = 1L;

	private Collection<PlanillaReporteCotizanteDTO> planilla_reporte;

	public Collection<PlanillaReporteCotizanteDTO> getPlanilla_reporte() {
		return planilla_reporte;
	}

	public void setPlanilla_reporte(
			Collection<PlanillaReporteCotizanteDTO> planilla_reporte) {
		this.planilla_reporte = planilla_reporte;		
	}

}
