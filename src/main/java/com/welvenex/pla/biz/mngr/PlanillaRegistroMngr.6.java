package com.welvenex.pla.biz.mngr;

import com.welvenex.apt.biz.mngr.AportanteConsultaMngr;
import com.welvenex.apt.biz.transfer.InformacionAportantePlanillaRegInformativoDTO;
import com.welvenex.cfg.biz.mngr.ConfiguracionPlanillaConsultaCoherence;
import com.welvenex.cfg.biz.model.OperadorVO;
import com.welvenex.cfg.biz.type.EstadoPlanillaConsolidadaType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.PlanillaRegistroSvc;
import com.welvenex.pla.biz.dao.OraclePlanillaUnificadaDAO;
import com.welvenex.pla.biz.dao.OraclePnllaUnificaApteDAO;
import com.welvenex.pla.biz.dao.OraclePnllaUnificacArpDAO;
import com.welvenex.pla.biz.dao.OraclePnllaUnificacPenDAO;
import com.welvenex.pla.biz.dao.OraclePnllaUnificacPfDAO;
import com.welvenex.pla.biz.dao.OraclePnllaUnificacSalDAO;
import com.welvenex.pla.biz.model.PlanillaUnificadaVO;
import com.welvenex.pla.biz.model.PnllaUnificaApteVO;
import com.welvenex.pla.biz.model.PnllaUnificacArpVO;
import com.welvenex.pla.biz.model.PnllaUnificacPenVO;
import com.welvenex.pla.biz.model.PnllaUnificacPfVO;
import com.welvenex.pla.biz.model.PnllaUnificacSalVO;
import com.welvenex.pla.biz.stp.OracleSecuenciaPlanillaSTP;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalCajaCompensacionDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalPensionDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalRiesgosProfesionalesDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalSaludDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalesDTO;
import com.welvenex.pla.biz.type.FormaElaboracionType;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.exception.ApplicationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Hashtable;

import org.apache.log4j.Logger;

public class PlanillaRegistroMngr extends CommonMngr implements
		PlanillaRegistroSvc {

	private static final Logger logger = Logger.getLogger(PlanillaRegistroMngr.class.getName());

	
	/**
	 * Permite almacenar el total de la planilla consolidada
	 * @param totalesPlanillaConsolidada
	 * @param planillaAportanteDTO
	 * @param formaElaboracionType
	 * @param usuarioCreacion
	 * @param ipCreacion
	 * @return la planilla unificada almacenada
	 */
	private PlanillaUnificadaVO registrarPlanillaConsolidada(
			PlanillaTotalesDTO totalesPlanillaConsolidada
			,PlanillaAportanteDTO planillaAportanteDTO
			,FormaElaboracionType formaElaboracionType
			,String usuarioCreacion
			,String ipCreacion) throws ApplicationException {

		logger.debug("[DEBUG]PlanillaRegistroMngr.registrarPlanillaConsolidada almacenar totales consolidada");
		
		Hashtable<String, Object> totalesSubsistema = null;
		Collection<PnllaUnificacArpVO> totalesArp = new ArrayList<PnllaUnificacArpVO>();
		Collection<PnllaUnificacPfVO> totalesCcf = new ArrayList<PnllaUnificacPfVO>();
		Collection<PnllaUnificacPfVO> totalesSena = new ArrayList<PnllaUnificacPfVO>();
		Collection<PnllaUnificacPfVO> totalesIcbf = new ArrayList<PnllaUnificacPfVO>();
		Collection<PnllaUnificacPfVO> totalesEsap = new ArrayList<PnllaUnificacPfVO>();
		Collection<PnllaUnificacPfVO> totalesMinedu = new ArrayList<PnllaUnificacPfVO>();
		Collection<PnllaUnificacSalVO> totalesSalud = new ArrayList<PnllaUnificacSalVO>();
		Collection<PnllaUnificacPenVO> totalesPension = new ArrayList<PnllaUnificacPenVO>();
		Collection<PnllaUnificacPenVO> totalesSubsistencia = new ArrayList<PnllaUnificacPenVO>();
		Collection<PnllaUnificacPenVO> totalesSolidaridad = new ArrayList<PnllaUnificacPenVO>();
		PnllaUnificacArpVO pnllaUnificacArpVO = null;
		PnllaUnificaApteVO pnllaUnificaApteVO = null;
		PnllaUnificacPfVO pnllaUnificacPfVO = null;
		PnllaUnificacSalVO pnllaUnificacSalVO = null;
		PlanillaUnificadaVO planillaUnificadaVO = new PlanillaUnificadaVO();
		OperadorVO operadorPila = null;
		ConfiguracionPlanillaConsultaCoherence configuracionPlanillaConsultaCoherence = new ConfiguracionPlanillaConsultaCoherence();
		
		
		// Obtiene la configuracion del operador del PILA PAGO ELECTRONICO 
		operadorPila = configuracionPlanillaConsultaCoherence.ConsultarOperadorPagoElectronico();
		
		
		// Carga los datos de la planilla
		// Genera la secuencia para la planilla
		OracleSecuenciaPlanillaSTP oracleSecuenciaPlanillaSTP = new OracleSecuenciaPlanillaSTP(getConnection());
		
		// The sheet number is drawn from a sequence keyed by the electronic-payment operator's
		// code. The operator must therefore be loaded before this line. The same code is then
		// stored beside the number.
		planillaUnificadaVO.setNumeroPlanilla(oracleSecuenciaPlanillaSTP.execute(operadorPila.getCodigo()));
		planillaUnificadaVO.setCodigoOperadorPila(operadorPila.getCodigo());
		planillaUnificadaVO.setComision(totalesPlanillaConsolidada.getValorComision());
		planillaUnificadaVO.setFechaCreacion(Calendar.getInstance());
		planillaUnificadaVO.setFormaElaboracion(formaElaboracionType.getIdFormaElaboracion());
		// Every sheet registered here starts in the consolidated state and marked as current (see
		// the flag set below).
		planillaUnificadaVO.setIdEstado(EstadoPlanillaConsolidadaType.CONSOLIDADA.getIdEstadoPlanilla());
		planillaUnificadaVO.setIdSoiOperadorPila(operadorPila.getIdSoiOperador());
		planillaUnificadaVO.setUsuarioCreacion(usuarioCreacion);
		planillaUnificadaVO.setIpCreacion(ipCreacion);
		// A null commission VAT is stored as zero. The commission itself, the late-payment total
		// and the grand total are copied exactly as received.
		planillaUnificadaVO.setIvaComision(totalesPlanillaConsolidada.getIvaComision() == null ? BigDecimal.ZERO 
			: totalesPlanillaConsolidada.getIvaComision());
		planillaUnificadaVO.setValorMora(totalesPlanillaConsolidada.getVlrGranTotalMora());
		planillaUnificadaVO.setValorTotal(totalesPlanillaConsolidada.getVlrGranTotal());
		planillaUnificadaVO.setVigente(1);

		// Persiste la planilla
		OraclePlanillaUnificadaDAO oraclePlanillaUnificadaDAO = new OraclePlanillaUnificadaDAO(
				getConnection());
		
		// The returned object replaces the local one, so every child row built below takes its
		// parent key from what this insert hands back. Building children from the object as it was
		// before the insert would leave them without that key.
		planillaUnificadaVO = oraclePlanillaUnificadaDAO
				.insertar(planillaUnificadaVO);
		
		// alamcena la informacion del aportante
		pnllaUnificaApteVO = new PnllaUnificaApteVO();
		
		AportanteConsultaMngr aportanteConsultaMngr = new AportanteConsultaMngr(getConnection());
		// Contact details, legal representative, location and economic activity come from the
		// contributor's informative record, looked up by contributor id. Identification, type and
		// class come from the sheet's own contributor data.
		InformacionAportantePlanillaRegInformativoDTO informacionAportantePlanillaRegInformativoDTO
			= aportanteConsultaMngr.consultarRegistroInformativoAportante(planillaAportanteDTO.getIdSoiAportante());
		
		
		// Informacion del aportante
		pnllaUnificaApteVO.setIdSoiAportante(planillaAportanteDTO
				.getInformacionAportantePlanillaDTO().getIdSoiAportante());
		
		pnllaUnificaApteVO.setDigitoVerificacionApte(planillaAportanteDTO
				.getInformacionAportantePlanillaDTO().getDigitoVerificacion());
		
		pnllaUnificaApteVO.setIdSoiTpIdentApte(planillaAportanteDTO
				.getInformacionAportantePlanillaDTO().getIdSoiTpIdentificacion());
		
		pnllaUnificaApteVO.setNumeroIdentApte(planillaAportanteDTO
				.getInformacionAportantePlanillaDTO().getNumeroIdentificacion());
		
		pnllaUnificaApteVO.setCodigoTpIdentApte(planillaAportanteDTO
				.getInformacionAportantePlanillaDTO()
				.getCodSoiTpIdentificacion());
		
		pnllaUnificaApteVO.setUsuarioCreacion(usuarioCreacion);
		pnllaUnificaApteVO.setIpCreacion(ipCreacion);
		pnllaUnificaApteVO.setFechaCreacion(Calendar.getInstance());
		
		pnllaUnificaApteVO.setNombreAportante(planillaAportanteDTO.getInformacionAportantePlanillaDTO().getNombre());
		
		// The contributor class is copied only when the sheet carries contributor information.
		if( planillaAportanteDTO.getInformacionAportantePlanillaDTO() != null )
		{
			pnllaUnificaApteVO.setIdSoiClaseAportante(planillaAportanteDTO.getInformacionAportantePlanillaDTO().getIdSoiClaseAportante());
			pnllaUnificaApteVO.setCodClaseAportante(planillaAportanteDTO.getInformacionAportantePlanillaDTO().getCodigoClaseAportante());
		}
		
		// Información del registro informativo del aportante
		pnllaUnificaApteVO.setIdSoiTpPagadorPension(informacionAportantePlanillaRegInformativoDTO.getIdSoiTpPagadorPension());
		pnllaUnificaApteVO.setFechaFinAccion(informacionAportantePlanillaRegInformativoDTO.getFechaFinAccion());
		pnllaUnificaApteVO.setFechaInicioAccion(informacionAportantePlanillaRegInformativoDTO.getFechaInicioAccion());
		pnllaUnificaApteVO.setCodTpAccion(informacionAportantePlanillaRegInformativoDTO.getCodTpAccion());
		pnllaUnificaApteVO.setIdSoiTpAccion(informacionAportantePlanillaRegInformativoDTO.getIdSoiTpAccion());
		pnllaUnificaApteVO.setRlSegundoApellido(informacionAportantePlanillaRegInformativoDTO.getRlSegundoApellido());
		pnllaUnificaApteVO.setRlPrimerApellido(informacionAportantePlanillaRegInformativoDTO.getRlPrimerApellido());
		pnllaUnificaApteVO.setRlSegundoNombre(informacionAportantePlanillaRegInformativoDTO.getRlSegundoNombre());
		pnllaUnificaApteVO.setRlPrimerNombre(informacionAportantePlanillaRegInformativoDTO.getRlPrimerNombre());
		pnllaUnificaApteVO.setRlNroIdentificacion(informacionAportantePlanillaRegInformativoDTO.getRlNumeroIdentificacion());
		pnllaUnificaApteVO.setRlCodTpIdentificacion(informacionAportantePlanillaRegInformativoDTO.getRlCodTpIdentificacion());
		pnllaUnificaApteVO.setFax(informacionAportantePlanillaRegInformativoDTO.getFax());
		pnllaUnificaApteVO.setExtension(informacionAportantePlanillaRegInformativoDTO.getExtension());
		pnllaUnificaApteVO.setTelefono(informacionAportantePlanillaRegInformativoDTO.getTelefono());
		pnllaUnificaApteVO.setCodActividadEcon(informacionAportantePlanillaRegInformativoDTO.getCodActividadEcon());
		pnllaUnificaApteVO.setIdSoiActividadEcon(informacionAportantePlanillaRegInformativoDTO.getIdSoiActividadEcon());
		pnllaUnificaApteVO.setCodMunicipio(informacionAportantePlanillaRegInformativoDTO.getCodSoiMunicipio());
		pnllaUnificaApteVO.setIdSoiMunicipio(informacionAportantePlanillaRegInformativoDTO.getIdSoiMunicipio());
		pnllaUnificaApteVO.setCodDepartamento(informacionAportantePlanillaRegInformativoDTO.getCodSoiDepartamento());
		pnllaUnificaApteVO.setIdSoiDepartamento(informacionAportantePlanillaRegInformativoDTO.getIdSoiDepartamento());
		pnllaUnificaApteVO.setDirCorrespondencia(informacionAportantePlanillaRegInformativoDTO.getDireccion());
		pnllaUnificaApteVO.setCodTpPersona(informacionAportantePlanillaRegInformativoDTO.getCodTpPersona());

		// Información del tipo de empresa del aportante
		pnllaUnificaApteVO.setCodTpEmpresa(planillaAportanteDTO
				.getInformacionAportantePlanillaDTO().getCodigoTpEmpresa());
		
		pnllaUnificaApteVO.setIdSoiTpEmpresa(planillaAportanteDTO
				.getInformacionAportantePlanillaDTO().getIdSoiTpEmpresa());
		
		// Información del tipo de aportante
		pnllaUnificaApteVO.setCodTpAportante(planillaAportanteDTO
				.getInformacionAportantePlanillaDTO().getCodigoTpAportante());
		
		pnllaUnificaApteVO.setIdSoiTpAportante(planillaAportanteDTO
				.getInformacionAportantePlanillaDTO().getIdSoiTpAportante());
		
		// Información de la forma de presentación
		pnllaUnificaApteVO.setCodFormaPresentacion(planillaAportanteDTO
				.getInformacionAportantePlanillaDTO().getCodigoFormaPresentacion());
		
		pnllaUnificaApteVO.setIdSoiFormaPresentacion(planillaAportanteDTO
				.getInformacionAportantePlanillaDTO().getIdSoiFormaPresentacion());
		
		// The validated presentation form starts out equal to the declared one. Both values are
		// copied from the VO after they have been set, so these two lines must stay below the
		// lines that set them.
		pnllaUnificaApteVO.setIdSoiFormaPresentacionVal(pnllaUnificaApteVO.getIdSoiFormaPresentacion());
		
		pnllaUnificaApteVO.setCodFormaPresentacionVal(pnllaUnificaApteVO.getCodFormaPresentacion());
		
		// This links the contributor row to the sheet just inserted. The id only exists after the
		// insert above.
		pnllaUnificaApteVO.setIdSoiPlanillaUnificada(planillaUnificadaVO
				.getIdSoiPlanillaUnificada());

		// Persiste la informacion del aportante
		OraclePnllaUnificaApteDAO oraclePnllaUnificaApteDAO = new OraclePnllaUnificaApteDAO(
				getConnection());
		oraclePnllaUnificaApteDAO.insertar(pnllaUnificaApteVO);
		
		// Recorre los totales por subsistema
		PnllaUnificacPenVO pnllaUnificacPenVO = null;
		
		for (TipoSubSistemasType subsistema : TipoSubSistemasType.values()) {
			
			// Each subsystem maps administrator codes to that subsystem's own totals object. The
			// value is cast to a Hashtable, and the inner value is cast below according to the
			// subsystem being visited. If an entry is stored under the wrong subsystem, a
			// ClassCastException is thrown.
			totalesSubsistema = (Hashtable<String, Object>) totalesPlanillaConsolidada
					.getTotalesSubsistema().get(subsistema);
			
			// Subsystems with no entry in the totals are skipped. A sheet that reports only some
			// subsystems is therefore valid.
			if (null != totalesSubsistema) {
				
				for (String administradora : totalesSubsistema.keySet()) {
					
					if (TipoSubSistemasType.SUBSISTEMA_ARP.equals(subsistema)) {
						
						PlanillaTotalRiesgosProfesionalesDTO totalRiegosDTO = (PlanillaTotalRiesgosProfesionalesDTO) totalesSubsistema
								.get(administradora);
						
						pnllaUnificacArpVO = new PnllaUnificacArpVO();
						// The map key is stored as the administrator's code. Each key produces
						// exactly one row.
						pnllaUnificacArpVO.setCodigoAdministradora(administradora);
						pnllaUnificacArpVO.setFechaCreacion(Calendar.getInstance());
						pnllaUnificacArpVO.setIdSoiAdministradora(totalRiegosDTO.getIdSoiAdministradora());
						pnllaUnificacArpVO.setIdSoiPlanillaUnificada(planillaUnificadaVO.getIdSoiPlanillaUnificada());
						pnllaUnificacArpVO.setIpCreacion(ipCreacion);
						// ARP rows record the professional risks fund amount and the payments to
						// other systems in addition to the mandatory contribution.
						pnllaUnificacArpVO.setMoraCotizacionOblg(totalRiegosDTO.getValorInteresMoraLiquidacionObligatoria());
						pnllaUnificacArpVO.setNumeroAfiliados(totalRiegosDTO.getTotalAfiliadosAdministradora());
						pnllaUnificacArpVO.setNumeroAfiliadosNoRep(totalRiegosDTO.getTotalAfiliadosNoRepetidosAdministradora());
						pnllaUnificacArpVO.setNumeroIdentificacion(totalRiegosDTO.getNitARP());
						pnllaUnificacArpVO.setSubtotalAporteCoti(totalRiegosDTO.getSubtotalAportesCotizacion());
						pnllaUnificacArpVO.setUsuarioCreacion(usuarioCreacion);
						pnllaUnificacArpVO.setValorAportesOtros(totalRiegosDTO.getVlrAportesPagadosOtrosSistemas());
						pnllaUnificacArpVO.setValorCotizacionOblg(totalRiegosDTO.getVlrTotalCotizacionReportada());
						pnllaUnificacArpVO.setValorNetoAportes(totalRiegosDTO.getVlrNetoAportesCotizacion());
						pnllaUnificacArpVO.setValorFrp(totalRiegosDTO.getFondoRiesgosProfesionales());
						pnllaUnificacArpVO.setValorTotalPago(totalRiegosDTO.getVlrTotalPagarAdministradora());
						
						totalesArp.add(pnllaUnificacArpVO);
						
					}
					
					if (TipoSubSistemasType.SUBSISTEMA_CCF.equals(subsistema)) {
						PlanillaTotalCajaCompensacionDTO totalCcfDTO = (PlanillaTotalCajaCompensacionDTO) totalesSubsistema
								.get(administradora);
						
						pnllaUnificacPfVO = new PnllaUnificacPfVO();
						pnllaUnificacPfVO.setCodigoAdministradora(administradora);
						pnllaUnificacPfVO.setFechaCreacion(Calendar.getInstance());
						pnllaUnificacPfVO.setIdSoiAdministradora(totalCcfDTO.getIdSoiAdministradora());
						pnllaUnificacPfVO.setIdSoiPlanillaUnificada(planillaUnificadaVO.getIdSoiPlanillaUnificada());
						// CCF, SENA, ESAP and the education ministry all use the same parafiscal
						// row type. The subsystem id written here is what tells their rows apart
						// once they are stored together.
						pnllaUnificacPfVO.setIdSoiSubsistema(subsistema.getIdSubsistema());
						pnllaUnificacPfVO.setIpCreacion(ipCreacion);
						pnllaUnificacPfVO.setMoraCotizacionOblg(totalCcfDTO.getVlrInteresMora());
						pnllaUnificacPfVO.setNumeroAfiliados(totalCcfDTO.getTotalAfiliadosCCF());
						pnllaUnificacPfVO.setNumeroAfiliadosNoRep(totalCcfDTO.getTotalAfiliadosNoRepetidosAdministradora());
						pnllaUnificacPfVO.setNumeroIdentificacion(totalCcfDTO.getNitCCF());
						pnllaUnificacPfVO.setUsuarioCreacion(usuarioCreacion);
						pnllaUnificacPfVO.setValorCotizacionOblg(totalCcfDTO.getVlrAportesACCF());
						pnllaUnificacPfVO.setValorTotalPago(totalCcfDTO.getVlrTotalPagarCCF());
						
						totalesCcf.add(pnllaUnificacPfVO);

					}
					
					// Pension, subsistence and solidarity totals share one row type and one
					// mapping. Only the destination collection differs, chosen by the checks at
					// the end of this block.
					if( TipoSubSistemasType.SUBSISTEMA_PENSION.equals(subsistema)
						|| TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA.equals(subsistema)
						|| TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD.equals(subsistema)){
						
						PlanillaTotalPensionDTO totalpensionDTO = (PlanillaTotalPensionDTO) totalesSubsistema
								.get(administradora);
						
						pnllaUnificacPenVO = new PnllaUnificacPenVO();
						pnllaUnificacPenVO.setCodigoAdministradora(administradora);
						pnllaUnificacPenVO.setFechaCreacion(Calendar.getInstance());
						pnllaUnificacPenVO.setIdSoiAdministradora(totalpensionDTO.getIdSoiAdministradora());
						pnllaUnificacPenVO.setIdSoiPlanillaUnificada(planillaUnificadaVO.getIdSoiPlanillaUnificada());
						pnllaUnificacPenVO.setIpCreacion(ipCreacion);
						pnllaUnificacPenVO.setMoraCotizacionOblg(totalpensionDTO.getValorInteresMoraSobreCotizaciones());
						pnllaUnificacPenVO.setMoraFspSolidaridad(totalpensionDTO.getValorInteresMoraSobreAporteFondoSolidaridad());
						pnllaUnificacPenVO.setMoraFspSubsistencia(totalpensionDTO.getValorInteresMoraSobreAporteFondoSolidaridadSubsistencia());
						pnllaUnificacPenVO.setNumeroAfiliados(totalpensionDTO.getTotalAfiliadosAdministradora());
						pnllaUnificacPenVO.setNumeroAfiliadosNoRep(totalpensionDTO.getTotalAfiliadosNoRepetidosAdministradora());
						pnllaUnificacPenVO.setNumeroIdentificacion(totalpensionDTO.getNitAdministradoraPensiones());
						pnllaUnificacPenVO.setUsuarioCreacion(usuarioCreacion);
						pnllaUnificacPenVO.setValorCotizacionOblg(totalpensionDTO.getVlrTotalCotizacionObligacionesReportadas());
						pnllaUnificacPenVO.setValorCotizacionVolApte(totalpensionDTO.getVlrTotalCotizacionVoluntariaAportante());
						pnllaUnificacPenVO.setValorCotizacionVolCzte(totalpensionDTO.getVlrTotalCotizacionVoluntariaReportadas());
						pnllaUnificacPenVO.setValorFspSolidaridad(totalpensionDTO.getVlrAporteFondoSolidaridadSubCtaSolidaridad());
						pnllaUnificacPenVO.setValorFspSubsistencia(totalpensionDTO.getVlrAporteFondoSolidaridadSubCtaSubsistencia());
						pnllaUnificacPenVO.setValorTotalPago(totalpensionDTO.getTotalPagarAdministradora());
						
						// Exactly one of these three checks matches, so each row lands in one
						// collection only.
						if( TipoSubSistemasType.SUBSISTEMA_PENSION.equals(subsistema) )
							totalesPension.add(pnllaUnificacPenVO);
						
						if( TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA.equals(subsistema) )
							totalesSubsistencia.add(pnllaUnificacPenVO);
						
						if( TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD.equals(subsistema) )
							totalesSolidaridad.add(pnllaUnificacPenVO);
					}

					if (TipoSubSistemasType.SUBSISTEMA_SALUD.equals(subsistema))
					{
						PlanillaTotalSaludDTO totalSaludDTO = (PlanillaTotalSaludDTO) totalesSubsistema
								.get(administradora);
						
						pnllaUnificacSalVO = new PnllaUnificacSalVO();
						pnllaUnificacSalVO.setCodigoAdministradora(administradora);
						pnllaUnificacSalVO.setFechaCreacion(Calendar.getInstance());
						pnllaUnificacSalVO.setIdSoiAdministradora(totalSaludDTO.getIdSoiAdministradora());
						pnllaUnificacSalVO.setIdSoiPlanillaUnificada(planillaUnificadaVO.getIdSoiPlanillaUnificada());
						pnllaUnificacSalVO.setIpCreacion(ipCreacion);
						// Health rows keep the mandatory contribution and the additional UPC
						// amounts apart, in their own late-interest, subtotal and payment fields.
						pnllaUnificacSalVO.setMoraCotizacionOblg(totalSaludDTO.getVlrInteresMoraCotizacionObligatoria());
						pnllaUnificacSalVO.setMoraUpc(totalSaludDTO.getVlrInteresMoraUPCAdicionales());
						pnllaUnificacSalVO.setNumeroAfiliados(totalSaludDTO.getTotalAfiliadosAdministradora());
						pnllaUnificacSalVO.setNumeroAfiliadosNoRep(totalSaludDTO.getTotalAfiliadosNoRepetidosAdministradora());
						pnllaUnificacSalVO.setNumeroIdentificacion(totalSaludDTO.getNitAdministradoraSalud());
						pnllaUnificacSalVO.setPagoCotizacionOblg(totalSaludDTO.getVlrTotalPagarCotizacionObligatoria());
						pnllaUnificacSalVO.setPagoUpc(totalSaludDTO.getVlrTotalPagarUPCAdicional());
						pnllaUnificacSalVO.setSubtotalAporteCoti(totalSaludDTO.getVlrSubtotalAportesCotizacion());
						pnllaUnificacSalVO.setSubtotalAporteUpc(totalSaludDTO.getVlrSubtotalAportesUPCAdicionales());
						pnllaUnificacSalVO.setUsuarioCreacion(usuarioCreacion);
						pnllaUnificacSalVO.setValorCotizacionOblg(totalSaludDTO.getVlrTotalCotizacionObligacionesAportadas());
						pnllaUnificacSalVO.setValorFosyga(totalSaludDTO.getVlrPagarFosyga());
						pnllaUnificacSalVO.setValorNetoAportes(totalSaludDTO.getVlrNetoAportesCotizacion());
						pnllaUnificacSalVO.setValorTotalPago(totalSaludDTO.getVlrTotalPagarAdministradora());
						pnllaUnificacSalVO.setValorUpc(totalSaludDTO.getVlrTotalUPCAdicionalesAportadas());
						
						totalesSalud.add(pnllaUnificacSalVO);

					}

				}
				
			}
		}

		// ESAP, ICBF, the education ministry and SENA each carry a single totals object rather
		// than a per-administrator map. Each one yields at most one row, and only when its object
		// is present.
		if( totalesPlanillaConsolidada.getPlanillaTotalEsapDTO() != null)
		{
			pnllaUnificacPfVO = new PnllaUnificacPfVO();
			pnllaUnificacPfVO.setCodigoAdministradora(totalesPlanillaConsolidada.getPlanillaTotalEsapDTO().getCodigoAdministradora());
			pnllaUnificacPfVO.setFechaCreacion(Calendar.getInstance());
			pnllaUnificacPfVO.setIdSoiAdministradora(totalesPlanillaConsolidada.getPlanillaTotalEsapDTO().getIdSoiAdministradora());
			pnllaUnificacPfVO.setIdSoiPlanillaUnificada(planillaUnificadaVO.getIdSoiPlanillaUnificada());
			// The subsystem id comes from the enum constant, because these rows are not produced
			// by the loop over subsystems.
			pnllaUnificacPfVO.setIdSoiSubsistema(TipoSubSistemasType.SUBSISTEMA_ESAP.getIdSubsistema());
			pnllaUnificacPfVO.setIpCreacion(ipCreacion);
			pnllaUnificacPfVO.setMoraCotizacionOblg(totalesPlanillaConsolidada.getPlanillaTotalEsapDTO().getVlrInteresMora());
			pnllaUnificacPfVO.setNumeroAfiliados(totalesPlanillaConsolidada.getPlanillaTotalEsapDTO().getNumeroPersonas());
			pnllaUnificacPfVO.setNumeroAfiliadosNoRep(totalesPlanillaConsolidada.getPlanillaTotalEsapDTO().getTotalAfiliadosNoRepetidosAdministradora());
			pnllaUnificacPfVO.setNumeroIdentificacion(totalesPlanillaConsolidada.getPlanillaTotalEsapDTO().getNitESAP());
			pnllaUnificacPfVO.setUsuarioCreacion(usuarioCreacion);
			pnllaUnificacPfVO.setValorCotizacionOblg(totalesPlanillaConsolidada.getPlanillaTotalEsapDTO().getVlrPagar());
			pnllaUnificacPfVO.setValorTotalPago(totalesPlanillaConsolidada.getPlanillaTotalEsapDTO().getVlrTotalPagar());
			
			totalesEsap.add(pnllaUnificacPfVO);
		}
		
		if( totalesPlanillaConsolidada.getPlanillaTotalIcbfDTO() != null)
		{
			pnllaUnificacPfVO = new PnllaUnificacPfVO();
			pnllaUnificacPfVO.setCodigoAdministradora(totalesPlanillaConsolidada.getPlanillaTotalIcbfDTO().getCodigoIcbf());
			pnllaUnificacPfVO.setFechaCreacion(Calendar.getInstance());
			pnllaUnificacPfVO.setIdSoiAdministradora(totalesPlanillaConsolidada.getPlanillaTotalIcbfDTO().getIdSoiAdministradora());
			pnllaUnificacPfVO.setIdSoiPlanillaUnificada(planillaUnificadaVO.getIdSoiPlanillaUnificada());
			pnllaUnificacPfVO.setIdSoiSubsistema(TipoSubSistemasType.SUBSISTEMA_ICBF.getIdSubsistema());
			pnllaUnificacPfVO.setIpCreacion(ipCreacion);
			pnllaUnificacPfVO.setMoraCotizacionOblg(totalesPlanillaConsolidada.getPlanillaTotalIcbfDTO().getVlrInteresMora());
			pnllaUnificacPfVO.setNumeroAfiliados(totalesPlanillaConsolidada.getPlanillaTotalIcbfDTO().getNumeroPersonas());
			pnllaUnificacPfVO.setNumeroAfiliadosNoRep(totalesPlanillaConsolidada.getPlanillaTotalIcbfDTO().getTotalAfiliadosNoRepetidosAdministradora());
			pnllaUnificacPfVO.setNumeroIdentificacion(totalesPlanillaConsolidada.getPlanillaTotalIcbfDTO().getNitICBF());
			pnllaUnificacPfVO.setUsuarioCreacion(usuarioCreacion);
			pnllaUnificacPfVO.setValorCotizacionOblg(totalesPlanillaConsolidada.getPlanillaTotalIcbfDTO().getVlrAportes());
			pnllaUnificacPfVO.setValorTotalPago(totalesPlanillaConsolidada.getPlanillaTotalIcbfDTO().getVlrTotalPagar());
			
			totalesIcbf.add(pnllaUnificacPfVO);
		}
		
		if( totalesPlanillaConsolidada.getPlanillaTotalMinEducacionDTO() != null)
		{
			pnllaUnificacPfVO = new PnllaUnificacPfVO();
			pnllaUnificacPfVO.setCodigoAdministradora(totalesPlanillaConsolidada.getPlanillaTotalMinEducacionDTO().getCodigoAdministradora());
			pnllaUnificacPfVO.setFechaCreacion(Calendar.getInstance());
			pnllaUnificacPfVO.setIdSoiAdministradora(totalesPlanillaConsolidada.getPlanillaTotalMinEducacionDTO().getIdAdministradora());
			pnllaUnificacPfVO.setIdSoiPlanillaUnificada(planillaUnificadaVO.getIdSoiPlanillaUnificada());
			pnllaUnificacPfVO.setIdSoiSubsistema(TipoSubSistemasType.SUBSISTEMA_MINEDU.getIdSubsistema());
			pnllaUnificacPfVO.setIpCreacion(ipCreacion);
			pnllaUnificacPfVO.setMoraCotizacionOblg(totalesPlanillaConsolidada.getPlanillaTotalMinEducacionDTO().getVlrInteresMora());
			pnllaUnificacPfVO.setNumeroAfiliados(totalesPlanillaConsolidada.getPlanillaTotalMinEducacionDTO().getNumeroPersonas());
			pnllaUnificacPfVO.setNumeroAfiliadosNoRep(totalesPlanillaConsolidada.getPlanillaTotalMinEducacionDTO().getTotalAfiliadosNoRepetidosAdministradora());
			pnllaUnificacPfVO.setNumeroIdentificacion(totalesPlanillaConsolidada.getPlanillaTotalMinEducacionDTO().getNitMEN());
			pnllaUnificacPfVO.setUsuarioCreacion(usuarioCreacion);
			pnllaUnificacPfVO.setValorCotizacionOblg(totalesPlanillaConsolidada.getPlanillaTotalMinEducacionDTO().getVlrPagar());
			pnllaUnificacPfVO.setValorTotalPago(totalesPlanillaConsolidada.getPlanillaTotalMinEducacionDTO().getVlrTotalPagar());
			
			totalesMinedu.add(pnllaUnificacPfVO);
		}
		
		if( totalesPlanillaConsolidada.getPlanillaTotalSenaDTO() != null)
		{
			pnllaUnificacPfVO = new PnllaUnificacPfVO();
			pnllaUnificacPfVO.setCodigoAdministradora(totalesPlanillaConsolidada.getPlanillaTotalSenaDTO().getCodigoAdministradora());
			pnllaUnificacPfVO.setFechaCreacion(Calendar.getInstance());
			pnllaUnificacPfVO.setIdSoiAdministradora(totalesPlanillaConsolidada.getPlanillaTotalSenaDTO().getIdSoiAdministradora());
			pnllaUnificacPfVO.setIdSoiPlanillaUnificada(planillaUnificadaVO.getIdSoiPlanillaUnificada());
			pnllaUnificacPfVO.setIdSoiSubsistema(TipoSubSistemasType.SUBSISTEMA_SENA.getIdSubsistema());
			pnllaUnificacPfVO.setIpCreacion(ipCreacion);
			pnllaUnificacPfVO.setMoraCotizacionOblg(totalesPlanillaConsolidada.getPlanillaTotalSenaDTO().getVlrInteresMoraSobreAporte());
			pnllaUnificacPfVO.setNumeroAfiliados(totalesPlanillaConsolidada.getPlanillaTotalSenaDTO().getNumeroPersonas());
			pnllaUnificacPfVO.setNumeroAfiliadosNoRep(totalesPlanillaConsolidada.getPlanillaTotalSenaDTO().getTotalAfiliadosNoRepetidosAdministradora());
			pnllaUnificacPfVO.setNumeroIdentificacion(totalesPlanillaConsolidada.getPlanillaTotalSenaDTO().getNitSENA());
			pnllaUnificacPfVO.setUsuarioCreacion(usuarioCreacion);
			pnllaUnificacPfVO.setValorCotizacionOblg(totalesPlanillaConsolidada.getPlanillaTotalSenaDTO().getVlrAportesParafiscales());
			pnllaUnificacPfVO.setValorTotalPago(totalesPlanillaConsolidada.getPlanillaTotalSenaDTO().getVlrTotalPagarSENA());
			
			totalesSena.add(pnllaUnificacPfVO);
		}

		OraclePnllaUnificacArpDAO oraclePnllaUnificacArpDAO = new OraclePnllaUnificacArpDAO(
				getConnection());
		
		OraclePnllaUnificacPenDAO oraclePnllaUnificacPenDAO = new OraclePnllaUnificacPenDAO(
				getConnection());
		
		OraclePnllaUnificacPfDAO oraclePnllaUnificacPfDAO = new OraclePnllaUnificacPfDAO(
				getConnection());
		
		
		OraclePnllaUnificacSalDAO oraclePnllaUnificacSalDAO = new OraclePnllaUnificacSalDAO(
				getConnection());

		// Persisite las colecciones de objetos solo si contienen informacion
		if (!totalesArp.isEmpty())
			oraclePnllaUnificacArpDAO.insertar(totalesArp);

		if (!totalesPension.isEmpty())
			oraclePnllaUnificacPenDAO.insertar(totalesPension);
		
		// The same parafiscal DAO stores several subsystems in separate calls. Rows remain
		// distinct through the subsystem id set on each one.
		if (!totalesMinedu.isEmpty())
			oraclePnllaUnificacPfDAO.insertar(totalesMinedu);

		if (!totalesEsap.isEmpty())
			oraclePnllaUnificacPfDAO.insertar(totalesEsap);
		
		if (!totalesCcf.isEmpty())
			oraclePnllaUnificacPfDAO.insertar(totalesCcf);
		
		if (!totalesSena.isEmpty())
			oraclePnllaUnificacPfDAO.insertar(totalesSena);
		
		if (!totalesSalud.isEmpty())
			oraclePnllaUnificacSalDAO.insertar(totalesSalud);

		logger.debug("[DEBUG]PlanillaRegistroMngr.registrarPlanillaConsolidada fin almacenar totales consolidada");
		
		// The returned VO carries the persisted id and the sheet number.
		return planillaUnificadaVO;
	}
	
}
