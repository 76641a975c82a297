package com.welvenex.pla.biz.reglas;

import com.welvenex.apt.biz.delegate.AportanteConsultaDG;
import com.welvenex.apt.biz.type.TipoClaseAportanteType;
import com.welvenex.cfg.biz.type.NormatividadType;
import com.welvenex.cfg.biz.type.TipoAportantesType;
import com.welvenex.cfg.biz.type.TipoFormasPresentacionType;
import com.welvenex.pla.biz.PlanillaConsultaSvc;
import com.welvenex.pla.biz.mngr.PlanillaConsultaCoherence;
import com.welvenex.pla.biz.transfer.DiaPagoOportunoDTO;
import com.welvenex.pla.biz.transfer.NormatividadFilterDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.type.PeriodoType;
import com.welvenex.seg.biz.transfer.InformacionAportantePlanillaDTO;
import com.raltetix.exception.ApplicationException;

import org.apache.log4j.Logger;

/**
 * Reglas de negocio de la planilla usadas por los validadores por tipo de planilla, el totalizador
 * y la liquidacion por archivo.
 */
public class NSOIRNPlanillaBiz extends NSOIRNBizAbstract {

	private static final Logger logger = Logger.getLogger(NSOIRNPlanillaBiz.class.getName());

	private PlanillaConsultaSvc planillaConsultaSvc = null;

	/**
	 * Created on first use and reused by this instance only.
	 */
	public PlanillaConsultaSvc getPlanillaConsultaSvc() {
		if (planillaConsultaSvc == null) {
			planillaConsultaSvc = new PlanillaConsultaCoherence();
		}
		return planillaConsultaSvc;
	}

	/**
	 * RN010: dia de pago oportuno de la planilla segun el periodo, la identificacion y la clase
	 * del aportante y la forma de presentacion (SOI_DIA_PAGO_OPORTUNO).
	 */
	public DiaPagoOportunoDTO calcularRN010FechaDePagoOportuna(PeriodoType periodoLiquidacion, String numeroIdentificacion,
			TipoClaseAportanteType claseAportante, TipoFormasPresentacionType formaPresentacion) throws ApplicationException {
		return getPlanillaConsultaSvc().consultarDiasAdicionalesParaElPago(periodoLiquidacion, numeroIdentificacion,
				claseAportante, formaPresentacion);
	}

	/**
	 * Planilla M (mora): marca en la planilla si existe la planilla asociada.
	 */
	public void validarExistenciaPlanillaM(PlanillaAportanteDTO planillaAportanteDTO) throws ApplicationException {
		// M and N planillas share the same lookup and flag.
		marcarPlanillaAsociadaMN(planillaAportanteDTO);
	}

	/**
	 * Planilla N (correcciones): marca en la planilla si existe la planilla asociada.
	 */
	public void validarExistenciaPlanillaN(PlanillaAportanteDTO planillaAportanteDTO) throws ApplicationException {
		marcarPlanillaAsociadaMN(planillaAportanteDTO);
	}

	private void marcarPlanillaAsociadaMN(PlanillaAportanteDTO planillaAportanteDTO) throws ApplicationException {
		// The flag is true only when the query returns a planilla.
		PlanillaAportanteDTO asociada = getPlanillaConsultaSvc().consultarPlanillaMNExiste(planillaAportanteDTO);
		planillaAportanteDTO.setPlanilaAsociadaMNExiste(asociada != null);
	}

	/**
	 * Ley 1233 (cooperativas): la planilla lleva las normatividades registradas del aportante (NormatividadROE) y, si es
	 * una cooperativa o precooperativa de trabajo asociado vigente en SOI_EMPRESA_LEY_1233, la normatividad LEY_1233.
	 */
	public void validacionCooperativasLey1233(PlanillaAportanteDTO planillaAportanteDTO) throws ApplicationException {
		InformacionAportantePlanillaDTO aportante = planillaAportanteDTO.getInformacionAportantePlanillaDTO();
		// Queried only when no normatividad is set, so a map already on the planilla is kept and
		// repeat calls do not query again.
		if (planillaAportanteDTO.getNormatividad() == null) {
			NormatividadFilterDTO filtro = new NormatividadFilterDTO();
			filtro.setIdSoiAportante(aportante.getIdSoiAportante());
			filtro.setIdSoiFilial(planillaAportanteDTO.getIdSucursal());
			filtro.setIdSoiFormaPresentacion(planillaAportanteDTO.getIdSoiFormaPresentacion());
			planillaAportanteDTO.setNormatividad(getPlanillaConsultaSvc().aportanteRegistradoEnNormatividad(filtro));
		}
		// The exemption query runs only for cooperatives, because of the short-circuit. LEY_1233
		// is added to the registered normatividades and relies on the map being non-null at this
		// point.
		if (TipoAportantesType.COOPERATIVAS_Y_PRECOOPERAIVAS_DE_TRABAJO_ASOCIADO.getIdTpAportante().equals(aportante.getIdSoiTpAportante())
				&& new AportanteConsultaDG().consultarSiEmpresaTieneDerechoExcepLey1233(aportante.getIdSoiTpIdentificacion(),
						aportante.getNumeroIdentificacion())) {
			planillaAportanteDTO.getNormatividad().put(NormatividadType.LEY_1233, Boolean.TRUE);
		}
	}
}
