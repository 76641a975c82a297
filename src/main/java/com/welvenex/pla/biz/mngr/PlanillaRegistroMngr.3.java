package com.welvenex.pla.biz.mngr;

import com.welvenex.cfg.biz.delegate.ConfiguracionGeneralConsultaDG;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.pla.biz.PlanillaRegistroSvc;
import com.welvenex.pla.biz.dao.OraclePlanillaPagoDAO;
import com.welvenex.pla.biz.dao.OraclePnllaUnificPagoDAOExt;
import com.welvenex.pla.biz.model.PlanillaPagoVO;
import com.welvenex.pla.biz.model.PnllaUnificPagoVO;
import com.welvenex.pla.biz.roe.OraclePlanillaROE;
import com.welvenex.pla.biz.roe.OracleRiesgosProfesionalesSaludDAO;
import com.welvenex.pla.biz.roe.OracleTotalesSaludDAO;
import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesRiesgosProfesionalesDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesSaludDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalesDTO;
import com.welvenex.pla.biz.type.EstadoPlanillaPagoType;
import com.welvenex.pla.biz.type.FormaPagoType;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.exception.ApplicationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

import org.apache.log4j.Logger;

public class PlanillaRegistroMngr extends CommonMngr implements PlanillaRegistroSvc {

	private final static Logger logger = Logger.getLogger(PlanillaRegistroMngr.class.getName());

	/**
	 * Updates a PSE payment. For the "otros canales" forms, pending-response payments of the same
	 * planilla are reconciled so that only one remains.
	 */
	@Override
	public void actualizarPlanillaPagoPSE(PlanillaPagoVO planillaPagoVO) throws ApplicationException {

		OraclePlanillaROE oraclePlanillaROE = new OraclePlanillaROE (super.getConnection());
		PlanillaPagoVO pagoVO = new PlanillaPagoVO();
		Collection<PlanillaPagoVO> registrosPendientes = null;

		// The payment form is compared by identifier. A null getFormaPago() throws here. Any form
		// other than the two "otros canales" types updates the given payment directly.
		if (!planillaPagoVO.getFormaPago().equals(FormaPagoType.OTROS_CANALES.getIdFormaPago()) &&
				!planillaPagoVO.getFormaPago().equals(FormaPagoType.PAGO_ELECTRONICO_OTROS_CANALES.getIdFormaPago())) {

			oraclePlanillaROE.actualizarPlanillaPagoPSE (planillaPagoVO);
		} else {
			// Lógica registros pendientes
			int contador = 0;
			OraclePlanillaPagoDAO oraclePlanillaPagoDAO = new OraclePlanillaPagoDAO (getConnection());
			pagoVO.setEstado(EstadoPlanillaPagoType.PENDIENTE_RESPUESTA.getIdEstadoPlanillaPago());
			pagoVO.setIdSoiPlanilla(planillaPagoVO.getIdSoiPlanilla());
			registrosPendientes = oraclePlanillaPagoDAO.findPlanillasPagoPorPlanillaEstado(pagoVO);
			// Only the first pending record returned by the query takes the incoming payment data
			// and is updated. Every later pending record for the same planilla is set to
			// CANCELADO. Which record survives therefore depends on the order the DAO returns them
			// in. If nothing is pending, nothing is updated.
			for (PlanillaPagoVO vo : registrosPendientes){
				contador++;
				if (contador == 1){
					// The incoming VO is pointed at the surviving pending record's key before the
					// update, so the update lands on that existing row.
					planillaPagoVO.setIdSoiPlanillaPago(vo.getIdSoiPlanillaPago());
					oraclePlanillaROE.actualizarPlanillaPagoPSE(planillaPagoVO);
				}else {
					vo.setEstado(EstadoPlanillaPagoType.CANCELADO.getIdEstadoPlanillaPago());
					oraclePlanillaPagoDAO.updateByPK(vo);
				}
			}
		}
	}

	public void actualizarPlanillaUnificadaPagoPSE(PnllaUnificPagoVO pnllaUnificPagoVO) throws ApplicationException {

		OraclePnllaUnificPagoDAOExt oraclePnllaUnificPagoDAOExt = new OraclePnllaUnificPagoDAOExt (getConnection());
		oraclePnllaUnificPagoDAOExt.actualizarPlanillaPagoPSE(pnllaUnificPagoVO);
	}

	@Override
	public void actualizarInformacionTotales(
			PlanillaAportanteDTO planillaAportanteDTO, Long idPlanilla,
			ObligatoriedadTotalesDTO obligatoriedadTotalesDTO,
			Collection<ObligatoriedadTotalesSaludDTO> obligatoriedadTotalesSaludSet,
			Collection<ObligatoriedadTotalesRiesgosProfesionalesDTO> obligatoriedadTotalesRiesgosProfesionalesSet,
			boolean procesamientoPorArchivo, boolean planillaMN) throws ApplicationException {

		logger.info("[RECALCULO] procesamientoPorArchivo : ["+ idPlanilla + "]" + procesamientoPorArchivo);
		logger.info("[RECALCULO] planillaMN : ["+ idPlanilla + "]" + planillaMN);
		// These casts require the caller to pass ArrayList instances. Any other Collection type
		// fails with ClassCastException before anything is stored.
		ArrayList<ObligatoriedadTotalesRiesgosProfesionalesDTO> riesgosProfesionalesSet = (ArrayList<ObligatoriedadTotalesRiesgosProfesionalesDTO>)obligatoriedadTotalesRiesgosProfesionalesSet;
		ArrayList<ObligatoriedadTotalesSaludDTO> saludSet = (ArrayList<ObligatoriedadTotalesSaludDTO>)obligatoriedadTotalesSaludSet;
		Integer diasMoraPnllaJ=null;

		OracleTotalesSaludDAO oracleTotalesSaludDAO = new OracleTotalesSaludDAO(super.getConnection());
		OracleRiesgosProfesionalesSaludDAO oracleRiesgosProfesionalesSaludDAO = new OracleRiesgosProfesionalesSaludDAO(super.getConnection());

		//almacenamos valores Salud.
		for(ObligatoriedadTotalesSaludDTO obligatoriedadTotalesSaludDTO : saludSet) {
			// File processing writes to the temporary variant; otherwise the permanent totals are
			// updated.
			if(procesamientoPorArchivo) {
				logger.info("[RECALCULO] oracleTotalesSaludDAO.updateTmp : ["+ idPlanilla + "]");
				oracleTotalesSaludDAO.updateTmp(idPlanilla, obligatoriedadTotalesSaludDTO);
			} else {
				logger.info("[RECALCULO] oracleTotalesSaludDAO.update : ["+ idPlanilla + "]");
				oracleTotalesSaludDAO.update(idPlanilla, obligatoriedadTotalesSaludDTO);
			}
		}
		//almacenamos valores Riesgos Profesionales.
		for(ObligatoriedadTotalesRiesgosProfesionalesDTO riesgosProfesionalesDTO : riesgosProfesionalesSet){
			if(procesamientoPorArchivo) {
				logger.info("[RECALCULO] oracleRiesgosProfesionalesSaludDAO.updateTmp : ["+ idPlanilla + "]");
				oracleRiesgosProfesionalesSaludDAO.updateTmp(idPlanilla, riesgosProfesionalesDTO);
			} else {
				logger.info("[RECALCULO] oracleRiesgosProfesionalesSaludDAO.update : ["+ idPlanilla + "]");
				oracleRiesgosProfesionalesSaludDAO.update(idPlanilla, riesgosProfesionalesDTO);
			}
		}

		//Se valida el indicador de la planilla
		//para determinar si se calcula la mora o no
		if(!planillaAportanteDTO.isCertificaCalculoInteresesMora()){
			// Mora is recalculated only when the planilla does not certify its own interest
			// calculation. It runs after the salud and riesgos rows are stored and before the
			// totals are gathered below.
			actualizarValoresMora (idPlanilla, obligatoriedadTotalesDTO, saludSet, riesgosProfesionalesSet, procesamientoPorArchivo);
		}

		//almacenamos totales de pension y caja de compensacion.
		OraclePlanillaROE oraclePlanillaROE = new OraclePlanillaROE (getConnection());
		PlanillaTotalesDTO planillaTotalesDTO = null;
		BigDecimal granTotal = BigDecimal.ZERO;
		// Outside file processing, the totals come from a query (consultarTotalesPlanilla). In
		// file processing, the grand total is summed from the DTO subtotals instead, and
		// planillaTotalesDTO stays null.
		if(!procesamientoPorArchivo) {

			//Obtenemos los totales de pension y caja de compensacion.
			PlanillaConsultaMngr planillaConsultaMngr = new PlanillaConsultaMngr(super.getConnection());
			planillaTotalesDTO = planillaConsultaMngr.consultarTotalesPlanilla (planillaAportanteDTO, idPlanilla);
			//Obtenemos total general. (suma todos los totales).
			granTotal = granTotal.add(planillaTotalesDTO.getVlrGranTotal());
		} else {

			//Obtenemos total general. (suma todos los totales).
			if(obligatoriedadTotalesDTO.getSubTotalCajaCompensacion() != null){
				granTotal = granTotal.add(obligatoriedadTotalesDTO.getSubTotalCajaCompensacion());
			}
			if(obligatoriedadTotalesDTO.getSubTotalOtrosParafiscales() != null){
				granTotal = granTotal.add(obligatoriedadTotalesDTO.getSubTotalOtrosParafiscales());
			}
			if(obligatoriedadTotalesDTO.getSubTotalPension() != null){
				granTotal = granTotal.add(obligatoriedadTotalesDTO.getSubTotalPension());
			}
			if(obligatoriedadTotalesDTO.getSubtotalesRiesgosProfesionales() != null
					&& obligatoriedadTotalesDTO.getSubtotalesRiesgosProfesionales().getVlrTotalPagarAdministradora() != null){
				granTotal = granTotal.add(obligatoriedadTotalesDTO.getSubtotalesRiesgosProfesionales().getVlrTotalPagarAdministradora());
			}
			if(obligatoriedadTotalesDTO.getSubtotalesSalud() != null
					&& obligatoriedadTotalesDTO.getSubtotalesSalud().getVlrTotalPagarAdministradora() != null){
				granTotal = granTotal.add(obligatoriedadTotalesDTO.getSubtotalesSalud().getVlrTotalPagarAdministradora());
			}
		}

		if(planillaMN) {

			// Añadir al total el valor de comision, mas el iva de comision.
			ConfiguracionGeneralConsultaDG configuracionGeneralConsultaDG = new ConfiguracionGeneralConsultaDG();
			ParametroDTO valorComision = configuracionGeneralConsultaDG.consultarParametro(ParametrosType.COM_PLANILLA_MN.getIdSoiParametro(),
					Calendar.getInstance());
			ParametroDTO ivaComision = configuracionGeneralConsultaDG.consultarParametro(ParametrosType.IVA_COM_PLANILLA_MN.getIdSoiParametro(),
					Calendar.getInstance());
			// The commission is added only when both the commission and its IVA have numeric
			// values. If either one is missing, neither is added. For example, 5000 plus an IVA of
			// 950 adds 5950.
			if(valorComision != null && valorComision.getValorNumerico() != null && ivaComision != null && ivaComision.getValorNumerico() != null ) {

				granTotal = granTotal.add(valorComision.getValorNumerico());
				granTotal = granTotal.add(ivaComision.getValorNumerico());
			}
		}

		//Si tiene días de mora por Planilla J, se toman los del aportante
		if (planillaAportanteDTO.isPlanillaTipoJ() && !planillaAportanteDTO.isCertificaCalculoInteresesMora()){
			if(planillaAportanteDTO.getNumeroDiasMoraPnllaJ() != null){
				if(procesamientoPorArchivo){
					diasMoraPnllaJ = planillaAportanteDTO.getNumeroDiasMoraPnllaJ();
				}else{
					// This is safe only in the non-file path, where planillaTotalesDTO was filled
					// by the query above.
					planillaTotalesDTO.setDiasDeMora(planillaAportanteDTO.getNumeroDiasMoraPnllaJ());
				}
			}
		}

		if(procesamientoPorArchivo){
			// The file path writes only the grand total to the temporary planilla data, together
			// with the retroactive flag and any J mora days.
			oraclePlanillaROE.actualizarTotalTmpPlanilla(idPlanilla, granTotal, planillaAportanteDTO.isUsuarioAceptaRetroactivoPlanillaPublica(), diasMoraPnllaJ);
		}else{
			// The subsystem totals are written before the overall planilla values.
			oraclePlanillaROE.actualizarTotalesSubsistemaPlanilla(idPlanilla, planillaTotalesDTO);
			oraclePlanillaROE.actualizarValoresTotalPlanilla(idPlanilla, planillaTotalesDTO,
					planillaAportanteDTO.isUsuarioAceptaRetroactivoPlanillaPublica(), planillaAportanteDTO.isCertificaCalculoInteresesMora());
		}
	}

}
