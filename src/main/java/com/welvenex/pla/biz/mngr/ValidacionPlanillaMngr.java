package com.welvenex.pla.biz.mngr;

import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.exception.ApplicationException;
import com.welvenex.pla.biz.ValidacionPlanillaSvc;
import com.welvenex.pla.biz.transfer.InforArchErrorPlanillaDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesRiesgosProfesionalesDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesSaludDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteTmpReporteDTO;
import com.welvenex.pla.biz.transfer.PlanillaReporteDTO;
import com.welvenex.pla.biz.type.PeriodoType;
import com.welvenex.seg.biz.type.TipoAplicacionType;
import java.sql.Connection;
import java.util.Collection;
import org.apache.log4j.Logger;

/**
 * Validacion de una planilla de aportante. La revalidacion de cotizantes la hace RevalidacionCotizantesMngr; las demas reglas no estan en el codigo y lanzan UnsupportedOperationException.
 */
public class ValidacionPlanillaMngr extends CommonMngr implements ValidacionPlanillaSvc {

	private static final Logger logger = Logger.getLogger(ValidacionPlanillaMngr.class.getName());

	public ValidacionPlanillaMngr() {
		super();
	}

	public ValidacionPlanillaMngr(Connection conn) {
		super(conn);
	}

	public PlanillaAportanteDTO validarPlanillaAportante(PlanillaAportanteDTO planilla, TipoAplicacionType tipoAplicacion) throws ApplicationException {
		throw new UnsupportedOperationException("ValidacionPlanillaMngr.validarPlanillaAportante: no disponible en el codigo");
	}

	public void validarFechaPlanillaTipoA(PlanillaAportanteDTO planilla) throws ApplicationException {
		throw new UnsupportedOperationException("ValidacionPlanillaMngr.validarFechaPlanillaTipoA: no disponible en el codigo");
	}

	public String revalidarCotizantesEnPlanilla(PlanillaAportanteDTO planilla, Collection<PlanillaCotizanteDTO> listaCotizantes) throws ApplicationException {
		return new RevalidacionCotizantesMngr(getConnection()).revalidarCotizantesPlanilla(planilla, listaCotizantes);
	}

	public ObligatoriedadTotalesDTO validarObligatoriedadSalud(PlanillaAportanteDTO planillaAportante, Long soiPeriodoOracle, ObligatoriedadTotalesDTO totalesPlanilla, ObligatoriedadTotalesSaludDTO totalesSalud, boolean validarObligatoriedadNovedad) throws ApplicationException {
		throw new UnsupportedOperationException("ValidacionPlanillaMngr.validarObligatoriedadSalud: no disponible en el codigo");
	}

	public ObligatoriedadTotalesDTO validarObligatoriedadRiesgos(Long soiPeriodoOracle, ObligatoriedadTotalesDTO totalesPlanilla, ObligatoriedadTotalesRiesgosProfesionalesDTO totalesRiesgos, boolean aplicaNovedad) throws ApplicationException {
		throw new UnsupportedOperationException("ValidacionPlanillaMngr.validarObligatoriedadRiesgos: no disponible en el codigo");
	}

	public ObligatoriedadTotalesDTO validarPrePostSubtotales(PlanillaAportanteDTO planilla, ObligatoriedadTotalesDTO totalesObli) throws ApplicationException {
		throw new UnsupportedOperationException("ValidacionPlanillaMngr.validarPrePostSubtotales: no disponible en el codigo");
	}

	public InforArchErrorPlanillaDTO validarAfiliacionCotizantesBDUA(Collection<PlanillaCotizanteDTO> listaPlanillaCot, PlanillaAportanteDTO planillaAportanteDTO) throws ApplicationException {
		throw new UnsupportedOperationException("ValidacionPlanillaMngr.validarAfiliacionCotizantesBDUA: no disponible en el codigo");
	}

	public String validarAfiliacionCotizantesAsofondos(Collection<PlanillaCotizanteDTO> listaCotUpc, PlanillaAportanteDTO planillaAportanteDTO) throws ApplicationException {
		throw new UnsupportedOperationException("ValidacionPlanillaMngr.validarAfiliacionCotizantesAsofondos: no disponible en el codigo");
	}

	public Collection<PlanillaCotizanteTmpReporteDTO> ejecutarProcedimientoPlanillaPrevia(PlanillaReporteDTO planillaReporteDTO) throws ApplicationException {
		throw new UnsupportedOperationException("ValidacionPlanillaMngr.ejecutarProcedimientoPlanillaPrevia: no disponible en el codigo");
	}


	public void validarExistenciaParametrosSMMLV(PeriodoType periodo) throws ApplicationException {
		throw new UnsupportedOperationException("ValidacionPlanillaMngr.validarExistenciaParametrosSMMLV: regla no disponible en el codigo");
	}

}
