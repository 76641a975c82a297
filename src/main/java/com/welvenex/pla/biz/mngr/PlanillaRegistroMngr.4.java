package com.welvenex.pla.biz.mngr;

import com.welvenex.aud.biz.delegate.TrazabilidadRegistroDG;
import com.welvenex.aud.biz.transfer.PlanillaLogDTO;
import com.welvenex.aud.biz.type.AtributoLog;
import com.welvenex.aud.biz.type.PlanillaEventoLog;
import com.welvenex.pla.biz.PlanillaRegistroSvc;
import com.welvenex.pla.biz.dao.OraclePlanillaDAO;
import com.welvenex.pla.biz.dao.OraclePlanillaTotalArpDAOExt;
import com.welvenex.pla.biz.dao.OraclePlanillaTotalPenDAOExt;
import com.welvenex.pla.biz.dao.OraclePlanillaTotalPfDAOExt;
import com.welvenex.pla.biz.dao.OraclePlanillaTotalSalDAOExt;
import com.welvenex.pla.biz.model.PlanillaTotalArpVO;
import com.welvenex.pla.biz.model.PlanillaTotalPenVO;
import com.welvenex.pla.biz.model.PlanillaTotalPfVO;
import com.welvenex.pla.biz.model.PlanillaTotalSalVO;
import com.welvenex.pla.biz.model.PlanillaVO;
import com.welvenex.pla.biz.roe.OraclePlanillaROE;
import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesRiesgosProfesionalesDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesSaludDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalCajaCompensacionDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalPensionDTO;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.exception.ApplicationException;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;

/**
 * Registers sheet data. It stores late-payment interest per administrator, writes audit traces for
 * validation-error downloads, and edits a sheet's basic information.
 */
public class PlanillaRegistroMngr extends CommonMngr implements PlanillaRegistroSvc {

	/**
	 * Stores the late-payment interest of each administrator (health, occupational risk,
	 * pension, compensation fund and other parafiscal totals) and adds it to the subtotals
	 * of the given totals.
	 */
	private void actualizarValoresMora(Long idPlanilla,
			ObligatoriedadTotalesDTO obligatoriedadTotalesDTO, 
			Collection<ObligatoriedadTotalesSaludDTO> obligatoriedadTotalesSaludSet, 
			Collection<ObligatoriedadTotalesRiesgosProfesionalesDTO> obligatoriedadTotalesRiesgosProfesionalesSet,
			boolean procesamientoPorArchivo)
					throws ApplicationException {
		// All four DAOs share the manager's connection, so the interest updates run on the same
		// connection as the caller's other work.
		OraclePlanillaTotalArpDAOExt arpDao = new OraclePlanillaTotalArpDAOExt(super.getConnection());
		OraclePlanillaTotalSalDAOExt saludDao = new OraclePlanillaTotalSalDAOExt(super.getConnection());
		OraclePlanillaTotalPenDAOExt pensionDao = new OraclePlanillaTotalPenDAOExt(super.getConnection());
		OraclePlanillaTotalPfDAOExt pfDao = new OraclePlanillaTotalPfDAOExt(super.getConnection());

		PlanillaTotalSalVO totalSalVO = null;
		PlanillaTotalPfVO totalPfVO = null;
		PlanillaTotalPenVO totalPenVO = null;
		PlanillaTotalArpVO totalArpVO = null;
		BigDecimal totalMoraSalud = BigDecimal.ZERO;
		BigDecimal totalMoraArp = BigDecimal.ZERO;
		BigDecimal totalMoraPen = BigDecimal.ZERO;
		BigDecimal totalMoraCcf = BigDecimal.ZERO;
		BigDecimal totalMoraPf = BigDecimal.ZERO;
		BigDecimal subtotalSalud = BigDecimal.ZERO;
		BigDecimal subtotalArp = BigDecimal.ZERO;
		BigDecimal subtotalPen = BigDecimal.ZERO;
		BigDecimal subtotalCcf = BigDecimal.ZERO;
		BigDecimal subtotalPf = BigDecimal.ZERO;

		// Subtotals are read before any interest is added. The same null checks are repeated after
		// the loops, so only the subtotals found here are replaced.
		if (obligatoriedadTotalesDTO.getSubtotalesSalud() != null && obligatoriedadTotalesDTO.getSubtotalesSalud().getVlrTotalPagarAdministradora() != null) {
			subtotalSalud = obligatoriedadTotalesDTO.getSubtotalesSalud().getVlrTotalPagarAdministradora();
		}

		if (obligatoriedadTotalesDTO.getSubtotalesRiesgosProfesionales() != null && obligatoriedadTotalesDTO.getSubtotalesRiesgosProfesionales().getVlrTotalPagarAdministradora() != null) {
			subtotalArp = obligatoriedadTotalesDTO.getSubtotalesRiesgosProfesionales().getVlrTotalPagarAdministradora();
		}

		if (obligatoriedadTotalesDTO.getSubTotalPension() != null) {
			subtotalPen = obligatoriedadTotalesDTO.getSubTotalPension();
		}

		if (obligatoriedadTotalesDTO.getSubTotalCajaCompensacion() != null) {
			subtotalCcf = obligatoriedadTotalesDTO.getSubTotalCajaCompensacion();
		}

		if (obligatoriedadTotalesDTO.getSubTotalOtrosParafiscales() != null) {
			subtotalPf = obligatoriedadTotalesDTO.getSubTotalOtrosParafiscales();
		}

		for (ObligatoriedadTotalesSaludDTO obligatoriedadTotalesSaludDTO : obligatoriedadTotalesSaludSet) {
			totalSalVO = new PlanillaTotalSalVO();
			totalSalVO.setIdSoiAdministradora(obligatoriedadTotalesSaludDTO.getIdAdministradora());
			totalSalVO.setIdSoiPlanilla(idPlanilla);
			totalSalVO.setMoraCotizacionOblg(obligatoriedadTotalesSaludDTO.getMoraCotizacionObligatoria());
			// In file processing the temporary tables are updated, otherwise the final ones. The
			// in-memory totals are summed the same way in both cases.
			if (procesamientoPorArchivo) {
				saludDao.updateMorasByAdmYPlanillaTmp(totalSalVO);

			} else {
				saludDao.updateMorasByAdmYPlanilla(totalSalVO);
			}
			totalMoraSalud = totalMoraSalud.add(obligatoriedadTotalesSaludDTO.getMoraCotizacionObligatoria());
		}

		for (ObligatoriedadTotalesRiesgosProfesionalesDTO riesgosProfesionalesDTO : obligatoriedadTotalesRiesgosProfesionalesSet) {
			totalArpVO = new PlanillaTotalArpVO();
			totalArpVO.setIdSoiAdministradora(riesgosProfesionalesDTO.getIdAdministradora());
			totalArpVO.setIdSoiPlanilla(idPlanilla);
			totalArpVO.setMoraCotizacionOblg(riesgosProfesionalesDTO.getTotalMora());
			if (procesamientoPorArchivo) {
				arpDao.updateMorasByAdmYPlanillaTmp(totalArpVO);

			} else {
				arpDao.updateMorasByAdmYPlanilla(totalArpVO);
			}
			totalMoraArp = totalMoraArp.add(riesgosProfesionalesDTO.getTotalMora());
		}

		// Pension and compensation fund totals are optional maps. When a map is null, its interest
		// stays at zero.
		if (obligatoriedadTotalesDTO.getTotalesPension() != null) {
			for (PlanillaTotalPensionDTO totalPenDto : obligatoriedadTotalesDTO.getTotalesPension().values()) {
				totalPenVO = new PlanillaTotalPenVO();
				totalPenVO.setMoraCotizacionOblg(totalPenDto.getValorInteresMoraSobreCotizaciones());
				totalPenVO.setMoraFspSolidaridad(totalPenDto.getValorInteresMoraSobreAporteFondoSolidaridad());
				totalPenVO.setMoraFspSubsistencia(totalPenDto.getValorInteresMoraSobreAporteFondoSolidaridadSubsistencia());
				totalPenVO.setIdSoiAdministradora(totalPenDto.getIdSoiAdministradora());
				totalPenVO.setIdSoiPlanilla(idPlanilla);
				if (procesamientoPorArchivo) {
					pensionDao.updateMorasByAdmYPlanillaTmp(totalPenVO);

				} else {
					pensionDao.updateMorasByAdmYPlanilla(totalPenVO);
				}	
				// Pension late interest adds three parts to one total: interest on contributions,
				// on the solidarity fund and on the subsistence fund. For example, 1,000 + 200 +
				// 50 adds 1,250 to the pension subtotal. Each part is also stored in its own
				// column above.
				totalMoraPen = totalMoraPen.add(totalPenDto.getValorInteresMoraSobreAporteFondoSolidaridad());
				totalMoraPen = totalMoraPen.add(totalPenDto.getValorInteresMoraSobreAporteFondoSolidaridadSubsistencia());
				totalMoraPen = totalMoraPen.add(totalPenDto.getValorInteresMoraSobreCotizaciones());
			}
		}

		if (obligatoriedadTotalesDTO.getTotalesCcf() != null) {
			for (PlanillaTotalCajaCompensacionDTO totalCcfDto : obligatoriedadTotalesDTO.getTotalesCcf().values()) {
				// Compensation fund interest is written through the same parafiscal DAO as ESAP,
				// MinEdu, ICBF and SENA. It is still summed into its own total, so it lands in the
				// compensation fund subtotal and not in the other-parafiscal subtotal.
				totalPfVO = new PlanillaTotalPfVO();
				totalPfVO.setIdSoiAdministradora(totalCcfDto.getIdSoiAdministradora());
				totalPfVO.setIdSoiPlanilla(idPlanilla);
				totalPfVO.setMoraCotizacionOblg(totalCcfDto.getVlrInteresMora());
				if (procesamientoPorArchivo) {
					pfDao.updateMorasByAdmYPlanillaTmp(totalPfVO);

				} else {
					pfDao.updateMorasByAdmYPlanilla(totalPfVO);
				}
				totalMoraCcf = totalMoraCcf.add(totalCcfDto.getVlrInteresMora());
			}
		}

		// ESAP, MinEdu, ICBF and SENA each hold at most one administrator. Their interest all goes
		// into one shared other-parafiscal total.
		if (obligatoriedadTotalesDTO.getTotalEsap() != null) {
			totalPfVO = new PlanillaTotalPfVO();
			totalPfVO.setIdSoiAdministradora(obligatoriedadTotalesDTO.getTotalEsap().getIdSoiAdministradora());
			totalPfVO.setIdSoiPlanilla(idPlanilla);
			totalPfVO.setMoraCotizacionOblg(obligatoriedadTotalesDTO.getTotalEsap().getVlrInteresMora());
			if (procesamientoPorArchivo) {
				pfDao.updateMorasByAdmYPlanillaTmp(totalPfVO);

			} else {
				pfDao.updateMorasByAdmYPlanilla(totalPfVO);
			}
			totalMoraPf = totalMoraPf.add(obligatoriedadTotalesDTO.getTotalEsap().getVlrInteresMora());
		}

		if (obligatoriedadTotalesDTO.getTotalMinEdu() != null) {
			totalPfVO = new PlanillaTotalPfVO();
			totalPfVO.setIdSoiAdministradora(obligatoriedadTotalesDTO.getTotalMinEdu().getIdAdministradora());
			totalPfVO.setIdSoiPlanilla(idPlanilla);
			totalPfVO.setMoraCotizacionOblg(obligatoriedadTotalesDTO.getTotalMinEdu().getVlrInteresMora());
			if (procesamientoPorArchivo) {
				pfDao.updateMorasByAdmYPlanillaTmp(totalPfVO);

			} else {
				pfDao.updateMorasByAdmYPlanilla(totalPfVO);
			}
			totalMoraPf = totalMoraPf.add(obligatoriedadTotalesDTO.getTotalMinEdu().getVlrInteresMora());
		}

		if (obligatoriedadTotalesDTO.getTotalIcbf() != null) {
			totalPfVO = new PlanillaTotalPfVO();
			totalPfVO.setIdSoiAdministradora(obligatoriedadTotalesDTO.getTotalIcbf().getIdSoiAdministradora());
			totalPfVO.setIdSoiPlanilla(idPlanilla);
			totalPfVO.setMoraCotizacionOblg(obligatoriedadTotalesDTO.getTotalIcbf().getVlrInteresMora());
			if (procesamientoPorArchivo) {
				pfDao.updateMorasByAdmYPlanillaTmp(totalPfVO);

			} else {
				pfDao.updateMorasByAdmYPlanilla(totalPfVO);
			}
			totalMoraPf = totalMoraPf.add(obligatoriedadTotalesDTO.getTotalIcbf().getVlrInteresMora());
		}

		if (obligatoriedadTotalesDTO.getTotalSena() != null) {
			totalPfVO = new PlanillaTotalPfVO();
			totalPfVO.setIdSoiAdministradora(obligatoriedadTotalesDTO.getTotalSena().getIdSoiAdministradora());
			totalPfVO.setIdSoiPlanilla(idPlanilla);
			// SENA takes its interest from the value on the contribution itself, unlike the other
			// single parafiscal totals.
			totalPfVO.setMoraCotizacionOblg(obligatoriedadTotalesDTO.getTotalSena().getVlrInteresMoraSobreAporte());
			if (procesamientoPorArchivo) {
				pfDao.updateMorasByAdmYPlanillaTmp(totalPfVO);

			} else {
				pfDao.updateMorasByAdmYPlanilla(totalPfVO);
			}
			totalMoraPf = totalMoraPf.add(obligatoriedadTotalesDTO.getTotalSena().getVlrInteresMoraSobreAporte());
		}

		// Each subtotal becomes the value read at the start plus the interest summed for its
		// group. For example, a health subtotal of 5,000 with interest of 300 and 200 becomes
		// 5,500. A subtotal that was absent starts from zero here, but it is not written back
		// below.
		subtotalArp = subtotalArp.add(totalMoraArp);
		subtotalCcf = subtotalCcf.add(totalMoraCcf);
		subtotalPen = subtotalPen.add(totalMoraPen);
		subtotalPf = subtotalPf.add(totalMoraPf);
		subtotalSalud = subtotalSalud.add(totalMoraSalud);

		// Only subtotals that were already present are updated
		if (obligatoriedadTotalesDTO.getSubtotalesSalud() != null && obligatoriedadTotalesDTO.getSubtotalesSalud().getVlrTotalPagarAdministradora() != null) {
			// The flat health subtotal and the nested payable value are set to the same sum, so
			// both keep agreeing.
			obligatoriedadTotalesDTO.setSubTotalSalud(subtotalSalud);
			obligatoriedadTotalesDTO.getSubtotalesSalud().setVlrTotalPagarAdministradora(subtotalSalud);
		}

		if (obligatoriedadTotalesDTO.getSubtotalesRiesgosProfesionales() != null && obligatoriedadTotalesDTO.getSubtotalesRiesgosProfesionales().getVlrTotalPagarAdministradora() != null) {
			// The occupational risk total is likewise kept in both the nested and the flat field.
			obligatoriedadTotalesDTO.getSubtotalesRiesgosProfesionales().setVlrTotalPagarAdministradora(subtotalArp);
			obligatoriedadTotalesDTO.setSubTotalRiesgosProfesionales(subtotalArp);
		}

		if (obligatoriedadTotalesDTO.getSubTotalPension() != null) {
			obligatoriedadTotalesDTO.setSubTotalPension(subtotalPen);
		}

		if (obligatoriedadTotalesDTO.getSubTotalCajaCompensacion() != null) {
			obligatoriedadTotalesDTO.setSubTotalCajaCompensacion(subtotalCcf);
		}

		if (obligatoriedadTotalesDTO.getSubTotalOtrosParafiscales() != null) {
			obligatoriedadTotalesDTO.setSubTotalOtrosParafiscales(subtotalPf);
		}
	}

	/**
	 * Records in the audit trail that the BDUA validation errors of a sheet were downloaded.
	 */
	@Override
	public void registrarTrazabilidadDescargaBDUA(Long idPlanilla, String numeroPlanilla, String usuarioCreacion, String ipCreacion)
			throws ApplicationException {
		PlanillaLogDTO planillaLogBDUADTO = new PlanillaLogDTO();
		// The event time is taken when the trace is built, not when the download happened.
		planillaLogBDUADTO.setFechaEvento(Calendar.getInstance());
		planillaLogBDUADTO.setIdSoiPlanilla(idPlanilla);
		planillaLogBDUADTO.setIpCreacion(ipCreacion);
		planillaLogBDUADTO.setUsuarioEvento(usuarioCreacion);
		planillaLogBDUADTO.setPlanillaEventoLog(PlanillaEventoLog.DESCARGAR_ERRORES_VALIDACION_BDUA);

		// The only extra value logged is the assigned sheet number, under NUMERO_ASIGNADO.
		HashMap<AtributoLog, Object> valoresBDUA = new HashMap<AtributoLog, Object>();
		valoresBDUA.put(AtributoLog.NUMERO_ASIGNADO, numeroPlanilla);
		planillaLogBDUADTO.setValores(valoresBDUA);

		TrazabilidadRegistroDG trazabilidadRegistroDG = new TrazabilidadRegistroDG();
		trazabilidadRegistroDG.registrarEventoPlanilla(planillaLogBDUADTO);
	}

	/**
	 * Records in the audit trail that the Asofondos validation errors of a sheet were downloaded.
	 */
	@Override
	public void registrarTrazabilidadDescargaAsofondos(Long idPlanilla, String numeroPlanilla, String usuarioCreacion, String ipCreacion)
			throws ApplicationException {
		PlanillaLogDTO planillaLogAsofondosDTO = new PlanillaLogDTO();
		planillaLogAsofondosDTO.setFechaEvento(Calendar.getInstance());
		planillaLogAsofondosDTO.setIdSoiPlanilla(idPlanilla);
		planillaLogAsofondosDTO.setIpCreacion(ipCreacion);
		planillaLogAsofondosDTO.setUsuarioEvento(usuarioCreacion);
		planillaLogAsofondosDTO.setPlanillaEventoLog(PlanillaEventoLog.DESCARGAR_ERRORES_VALIDACION_ASOFONDOS);

		HashMap<AtributoLog, Object> valoresAsofondos = new HashMap<AtributoLog, Object>();
		valoresAsofondos.put(AtributoLog.NUMERO_ASIGNADO, numeroPlanilla);
		planillaLogAsofondosDTO.setValores(valoresAsofondos);

		TrazabilidadRegistroDG trazabilidadRegistroDG = new TrazabilidadRegistroDG();
		trazabilidadRegistroDG.registrarEventoPlanilla(planillaLogAsofondosDTO);
	}
	
	/**
	 * Records in the audit trail that the sheet validation errors were downloaded. It is built the
	 * same way as the other download traces, with only the event type changed.
	 */
	@Override
	public void registrarTrazabilidadDescargaValidacionPlanilla(Long idPlanilla, String numeroPlanilla, String usuarioCreacion, String ipCreacion)
			throws ApplicationException {
		PlanillaLogDTO planillaLogAsofondosDTO = new PlanillaLogDTO();
		planillaLogAsofondosDTO.setFechaEvento(Calendar.getInstance());
		planillaLogAsofondosDTO.setIdSoiPlanilla(idPlanilla);
		planillaLogAsofondosDTO.setIpCreacion(ipCreacion);
		planillaLogAsofondosDTO.setUsuarioEvento(usuarioCreacion);
		planillaLogAsofondosDTO.setPlanillaEventoLog(PlanillaEventoLog.DESCARGAR_ERRORES_VALIDACION_PLANILLA);

		HashMap<AtributoLog, Object> valoresAsofondos = new HashMap<AtributoLog, Object>();
		valoresAsofondos.put(AtributoLog.NUMERO_ASIGNADO, numeroPlanilla);
		planillaLogAsofondosDTO.setValores(valoresAsofondos);

		TrazabilidadRegistroDG trazabilidadRegistroDG = new TrazabilidadRegistroDG();
		trazabilidadRegistroDG.registrarEventoPlanilla(planillaLogAsofondosDTO);
	}

	/**
	 * Updates the employee count and both liquidation periods of a stored sheet. Both periods must
	 * be present, since each one is read without a null check.
	 */
	private void editarInformacionBasicaEA(PlanillaAportanteDTO planillaAportanteDTO) throws ApplicationException {
		PlanillaVO planillaVO=null;
		OraclePlanillaDAO oraclePlanillaDAO=null;
		// A missing sheet id is rejected before any database access.
		if (planillaAportanteDTO.getIdSoiPlanilla()==null) {
			throw new ApplicationException(9047);
		}
		planillaVO = new PlanillaVO();
		oraclePlanillaDAO=new OraclePlanillaDAO(getConnection());
		planillaVO.setIdSoiPlanilla(planillaAportanteDTO.getIdSoiPlanilla());
		// The stored row is loaded first so that fields not set here keep their saved values when
		// the whole row is written back.
		planillaVO=oraclePlanillaDAO.findByPk(planillaVO);
		// An id with no stored sheet is rejected rather than inserted.
		if (planillaVO==null) {
			throw new ApplicationException(9057);
		}
		// The employee count is copied even when it is null.
		planillaVO.setNumeroEmpleados(planillaAportanteDTO.getNumeroTotalEmpleados());
		planillaVO.setPeriodoOtros(planillaAportanteDTO.getPeriodoLiquidacionNoSalud().getPeriodoCalendar());
		planillaVO.setPeriodoSalud(planillaAportanteDTO.getPeriodoLiquidacionSalud().getPeriodoCalendar());
		// A branch id of 0 is stored as no branch
		if (planillaVO.getIdFilial()!=null&&planillaVO.getIdFilial().equals(0L)) {
			planillaVO.setIdFilial(null);
		}
		if (planillaVO.getIdFilialVal()!=null&&planillaVO.getIdFilialVal().equals(0L)) {
			planillaVO.setIdFilialVal(null);
		}
		// The update is keyed by the primary key of the loaded row.
		OraclePlanillaROE oraclePlanillaROE=new OraclePlanillaROE(getConnection());
		oraclePlanillaROE.updateByPK(planillaVO);
	}

	/**
	 * Same as editarInformacionBasicaEA, except that a period left out of the request keeps the
	 * stored period instead of failing.
	 */
	private void editarInformacionBasicaY(PlanillaAportanteDTO planillaAportanteDTO) throws ApplicationException {
		PlanillaVO planillaVO=null;
		OraclePlanillaDAO oraclePlanillaDAO=null;
		if (planillaAportanteDTO.getIdSoiPlanilla()==null) {
			throw new ApplicationException(9047);
		}
		planillaVO = new PlanillaVO();
		oraclePlanillaDAO=new OraclePlanillaDAO(getConnection());
		planillaVO.setIdSoiPlanilla(planillaAportanteDTO.getIdSoiPlanilla());
		planillaVO=oraclePlanillaDAO.findByPk(planillaVO);
		if (planillaVO==null) {
			throw new ApplicationException(9057);
		}
		planillaVO.setNumeroEmpleados(planillaAportanteDTO.getNumeroTotalEmpleados());
		// When no non-health period is given, the stored one is left unchanged.
		if (planillaAportanteDTO.getPeriodoLiquidacionNoSalud()!=null) {
			planillaVO.setPeriodoOtros(planillaAportanteDTO.getPeriodoLiquidacionNoSalud().getPeriodoCalendar());
		}
		// When no health period is given, the stored one is left unchanged.
		if (planillaAportanteDTO.getPeriodoLiquidacionSalud()!=null) {
			planillaVO.setPeriodoSalud(planillaAportanteDTO.getPeriodoLiquidacionSalud().getPeriodoCalendar());
		}
		// A branch id of 0 is stored as no branch
		if (planillaVO.getIdFilial()!=null&&planillaVO.getIdFilial().equals(0L)) {
			planillaVO.setIdFilial(null);
		}
		if (planillaVO.getIdFilialVal()!=null&&planillaVO.getIdFilialVal().equals(0L)) {
			planillaVO.setIdFilialVal(null);
		}
		OraclePlanillaROE oraclePlanillaROE=new OraclePlanillaROE(getConnection());
		oraclePlanillaROE.updateByPK(planillaVO);
	}
}
