/*
 * Builds running totals for a payroll return (planilla) from one contributor (cotizante) at a
 * time, adding amounts and counts into a PlanillaTotalesDTO or taking them back out. Pension,
 * health, occupational risk and compensation fund totals live in per-subsystem Hashtables keyed by
 * administrator code. SENA, ICBF, ESAP and MEN each keep one total object stored directly on the
 * DTO. Total objects are created the first time a contributor reaches them, and the subtraction
 * path expects them to exist already. Eight instance maps remember which person and administrator
 * pairs have been counted, so the non-repeated affiliate counts hold across every call made on the
 * same instance.
 */
package com.welvenex.pla.biz.mngr.totalizador;

import com.welvenex.apt.biz.type.TipoClaseAportanteType;
import com.welvenex.cfg.biz.mngr.ConfiguracionGeneralConsultaCoherence;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.mngr.ConsultaTarifasLiquidacionMngr;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.transfer.AplicadorMoraDesconectadoDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalCajaCompensacionDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalEsapDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalIcbfDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalMinEducacionDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalPensionDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalRiesgosProfesionalesDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalSaludDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalSenaDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalesDTO;
import com.raltetix.exception.ApplicationException;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Totalizador de informacion de cotizante.
 *
 */
public class TotalizadorCotizantes
{
	private final static Logger logger = Logger.getLogger(TotalizadorCotizantes.class.getName());

	/**
	 * Set of keys already counted as non-repeated pension affiliates. A key is identification
	 * type, identification number and pension administrator code joined with no separator, and the
	 * value is always 1, so only membership matters. Entries are added by totalizarPension and are
	 * never removed, not even by restarPension.
	 */
	private Map<String, Integer> mapaCotizantesPension = null;
	private Map<String, Integer> mapaCotizantesSalud = null;
	private Map<String, Integer> mapaCotizantesARP = null;
	private Map<String, Integer> mapaCotizantesCCF = null;
	/**
	 * Like the pension map, but the parafiscal maps take their key suffix from the contributor's
	 * SENA, ICBF, ESAP or MEN administrator code rather than from a social security administrator.
	 */
	private Map<String, Integer> mapaCotizantesSENA = null;
	private Map<String, Integer> mapaCotizantesICBF = null;
	private Map<String, Integer> mapaCotizantesESAP = null;
	private Map<String, Integer> mapaCotizantesMEN = null;

	
	
	/**
	 * When it is not null, it supplies the Fosyga percentage parameter and is passed to every
	 * TotalizadorCreacionDeObjetos this class creates. When it is null, the parameter is read from
	 * configuration on each health call and the factory is built with no arguments.
	 */
	private AplicadorMoraDesconectadoDTO moraDesconectado = null; 
	
	/**
	 * Keeps the given DTO and starts all eight duplicate-tracking maps empty, so non-repeated
	 * counts begin from zero for this instance.
	 */
	public TotalizadorCotizantes(AplicadorMoraDesconectadoDTO moraDesconectado) {
		this.moraDesconectado = moraDesconectado;
		mapaCotizantesPension = new HashMap<String, Integer>();
		mapaCotizantesSalud = new HashMap<String, Integer>();
		mapaCotizantesARP = new HashMap<String, Integer>();
		mapaCotizantesCCF = new HashMap<String, Integer>();
		mapaCotizantesSENA = new HashMap<String, Integer>();
		mapaCotizantesICBF = new HashMap<String, Integer>();
		mapaCotizantesESAP = new HashMap<String, Integer>();
		mapaCotizantesMEN = new HashMap<String, Integer>();
	}
	
	/**
	 * Leaves moraDesconectado null. Health totals then query ConfiguracionGeneralConsultaCoherence
	 * for the Fosyga percentage on every call, and total objects come from the no-argument
	 * factory.
	 */
	public TotalizadorCotizantes() {
		mapaCotizantesPension = new HashMap<String, Integer>();
		mapaCotizantesSalud = new HashMap<String, Integer>();
		mapaCotizantesARP = new HashMap<String, Integer>();
		mapaCotizantesCCF = new HashMap<String, Integer>();
		mapaCotizantesSENA = new HashMap<String, Integer>();
		mapaCotizantesICBF = new HashMap<String, Integer>();
		mapaCotizantesESAP = new HashMap<String, Integer>();
		mapaCotizantesMEN = new HashMap<String, Integer>();
	}
	
	/**
	 * Totaliza la informacion de cada cotizante.
	 *
	 * @param planillaAportanteDTO the planilla aportante dto
	 * @param planillaCotizanteDTO the planilla cotizante dto
	 * @param planillaTotalesDTO the planilla totales dto
	 * @param periodoSalud the periodo salud
	 * @param isPreliquidacion the is preliquidacion
	 * @throws ApplicationException the application exception
	 */
	public void totalizarCotizante(PlanillaAportanteDTO planillaAportanteDTO,PlanillaCotizanteDTO planillaCotizanteDTO,PlanillaTotalesDTO planillaTotalesDTO,Calendar periodoSalud,boolean isPreliquidacion)throws ApplicationException
	{

		// A missing contributor or totals DTO ends the call with no change and no error.
		// planillaAportanteDTO is not checked here, but the health step dereferences it.
		if(planillaCotizanteDTO==null||planillaTotalesDTO==null)
		{
			return;
		}
		
		// Social security runs before parafiscales. Each subsystem updates only its own totals, so
		// the order does not change any result, but any exception thrown partway leaves the
		// earlier subsystems already updated.
		totalizarSeguridadSocial(planillaAportanteDTO,planillaCotizanteDTO, planillaTotalesDTO,isPreliquidacion);	
		totalizarParafiscales(planillaCotizanteDTO, planillaTotalesDTO,periodoSalud,isPreliquidacion);
	}
	
	
	/**
	 * Undoes a contributor's amounts and affiliate counts by calling the matching restar methods.
	 * It does not lower the non-repeated counts, remove keys from the maps, clear aplicaGenerarAS
	 * flags or change the health authorization numbers. It expects an earlier totalizarCotizante
	 * on the same totals to have created every total object it reaches.
	 */
	public void restarCotizante(PlanillaAportanteDTO planillaAportanteDTO,PlanillaCotizanteDTO planillaCotizanteDTO,PlanillaTotalesDTO planillaTotalesDTO,Calendar periodoSalud,boolean isPreliquidacion)throws ApplicationException
	{
		
		if(planillaCotizanteDTO==null||planillaTotalesDTO==null)
		{
			return;
		}
		
		restarSeguridadSocial(planillaAportanteDTO,planillaCotizanteDTO, planillaTotalesDTO,isPreliquidacion);	
		restarParafiscales(planillaCotizanteDTO, planillaTotalesDTO,periodoSalud,isPreliquidacion);
	}
	
	
	
	/**
	 * Totaliza Informacion de seguridad social: pension,salud,riesgosprofesionales.
	 *
	 * @param planillaAportanteDTO the planilla aportante dto
	 * @param planillaCotizanteDTO the planilla cotizante dto
	 * @param planillaTotalesDTO the planilla totales dto
	 * @param isPreliquidacion the is preliquidacion
	 * @throws ApplicationException the application exception
	 */
	private void totalizarSeguridadSocial(PlanillaAportanteDTO planillaAportanteDTO,PlanillaCotizanteDTO planillaCotizanteDTO,PlanillaTotalesDTO planillaTotalesDTO,boolean isPreliquidacion)throws ApplicationException
	{

		// Only the health step needs the aportante DTO, because the Fosyga rate depends on the
		// contributor class, the department and the health period.
		totalizarPension(planillaCotizanteDTO, planillaTotalesDTO,isPreliquidacion);		
		totalizarSalud(planillaAportanteDTO,planillaCotizanteDTO, planillaTotalesDTO,isPreliquidacion);	
		totalizarARP(planillaCotizanteDTO, planillaTotalesDTO,isPreliquidacion);
	}
	
	/**
	 * Calls pension, health and risk in the same order as totalizarSeguridadSocial, so a partial
	 * failure leaves the same subsystems touched in both directions.
	 */
	private void restarSeguridadSocial(PlanillaAportanteDTO planillaAportanteDTO,PlanillaCotizanteDTO planillaCotizanteDTO,PlanillaTotalesDTO planillaTotalesDTO,boolean isPreliquidacion)throws ApplicationException
	{
		restarPension(planillaCotizanteDTO, planillaTotalesDTO,isPreliquidacion);		
		restarSalud(planillaAportanteDTO,planillaCotizanteDTO, planillaTotalesDTO,isPreliquidacion);	
		restarARP(planillaCotizanteDTO, planillaTotalesDTO,isPreliquidacion);
	}
	
	/**
	 * Totaliza parafiscales
	 * @param planillaCotizanteDTO
	 * @param planillaTotalesDTO
	 * @param periodoSalud
	 * @param isPreliquidacion
	 * @throws ApplicationException
	 */
	private void totalizarParafiscales(PlanillaCotizanteDTO planillaCotizanteDTO,PlanillaTotalesDTO planillaTotalesDTO,Calendar periodoSalud,boolean isPreliquidacion)throws ApplicationException
	{
		// The compensation fund is grouped by administrator and its total is created with
		// isPreliquidacion. The other four parafiscales share a single total each, created from
		// periodoSalud.
		totalizarCCF(planillaCotizanteDTO, planillaTotalesDTO,isPreliquidacion);
		
		totalizarSENA(planillaCotizanteDTO, planillaTotalesDTO,periodoSalud);
		totalizarICBF(planillaCotizanteDTO, planillaTotalesDTO,periodoSalud);
		totalizarESAP(planillaCotizanteDTO, planillaTotalesDTO,periodoSalud);
		totalizarMEN(planillaCotizanteDTO, planillaTotalesDTO,periodoSalud);
	}
	
	/**
	 * Mirrors totalizarParafiscales. Each restar method uses the total already stored and creates
	 * nothing.
	 */
	private void restarParafiscales(PlanillaCotizanteDTO planillaCotizanteDTO,PlanillaTotalesDTO planillaTotalesDTO,Calendar periodoSalud,boolean isPreliquidacion)throws ApplicationException
	{
		restarCCF(planillaCotizanteDTO, planillaTotalesDTO,isPreliquidacion);
		
		restarSENA(planillaCotizanteDTO, planillaTotalesDTO,periodoSalud);
		restarICBF(planillaCotizanteDTO, planillaTotalesDTO,periodoSalud);
		restarESAP(planillaCotizanteDTO, planillaTotalesDTO,periodoSalud);
		restarMEN(planillaCotizanteDTO, planillaTotalesDTO,periodoSalud);
	}
	
	
	/**
	 * Totaliza pension
	 * @param planillaCotizanteDTO
	 * @param planillaTotalesDTO
	 * @param isPreliquidacion
	 * @throws ApplicationException
	 */
	private void totalizarPension(PlanillaCotizanteDTO planillaCotizanteDTO,PlanillaTotalesDTO planillaTotalesDTO,boolean isPreliquidacion)throws ApplicationException
	{		
		// getTotalPorSubSistema creates and registers a missing table, so the early return below
		// is reached when the contributor has no pension administrator code.
		Hashtable<String, Object> totalSubsistemaPension=getTotalPorSubSistema(TipoSubSistemasType.SUBSISTEMA_PENSION, planillaTotalesDTO);
		
		//recuperar administradora
		String codigoAdmPension=planillaCotizanteDTO.getCodigoAdmPension();
		
		if(totalSubsistemaPension==null||codigoAdmPension==null)
		{
			//no existe total para pension
			return;
		}
		
		// The cast relies on the pension table holding only PlanillaTotalPensionDTO values. This
		// method is the only code here that puts into it.
		PlanillaTotalPensionDTO planillaTotalPensionDTO=(PlanillaTotalPensionDTO) totalSubsistemaPension.get(codigoAdmPension);
		if(planillaTotalPensionDTO==null)
		{
			//primera vez para administradora; revisar si se debe totalizar o no.
			
			TotalizadorCreacionDeObjetos creacionObjetos=null;
			// The mora-aware factory is used whenever this instance was built with a
			// moraDesconectado, so new totals follow the same mode as the health Fosyga lookup.
			if(moraDesconectado!=null){
				creacionObjetos=new TotalizadorCreacionDeObjetos(moraDesconectado);
			}else{
				creacionObjetos=new TotalizadorCreacionDeObjetos();
			}
			
			// The accumulators below call add on this object's getters with no null check, so the
			// factory must return it with every BigDecimal total already set.
			planillaTotalPensionDTO=creacionObjetos.crearPlanillaTotalPensionDTO(codigoAdmPension,isPreliquidacion);
			
		}
		
		// Putting on every call is harmless for an existing entry and is required for a newly
		// created one, which would otherwise be lost after this call.
		totalSubsistemaPension.put(codigoAdmPension, planillaTotalPensionDTO);		
		
		//totalizar
		if(planillaCotizanteDTO.getValorAportePensionObligatoria()!=null)
		{
			// Each amount is added only when present, so a null value counts as zero. For example,
			// a stored obligatory total of 100000 plus a contributor value of 25000 becomes
			// 125000.
			planillaTotalPensionDTO.setVlrTotalCotizacionObligacionesReportadas(planillaTotalPensionDTO.getVlrTotalCotizacionObligacionesReportadas().add(planillaCotizanteDTO.getValorAportePensionObligatoria()));
		}
		
		if(planillaCotizanteDTO.getValorAportePensionVoluntariaCotizante()!=null)
		{
			planillaTotalPensionDTO.setVlrTotalCotizacionVoluntariaReportadas(planillaTotalPensionDTO.getVlrTotalCotizacionVoluntariaReportadas().add(planillaCotizanteDTO.getValorAportePensionVoluntariaCotizante()));
		}
		if(planillaCotizanteDTO.getValorAportePensionVoluntariaAportante()!=null)
		{
			planillaTotalPensionDTO.setVlrTotalCotizacionVoluntariaAportante(planillaTotalPensionDTO.getVlrTotalCotizacionVoluntariaAportante().add(planillaCotizanteDTO.getValorAportePensionVoluntariaAportante()));
		}
		if(planillaCotizanteDTO.getValorAporteFSPSolidaridad()!=null)
		{
			planillaTotalPensionDTO.setVlrAporteFondoSolidaridadSubCtaSolidaridad(planillaTotalPensionDTO.getVlrAporteFondoSolidaridadSubCtaSolidaridad().add(planillaCotizanteDTO.getValorAporteFSPSolidaridad()));
		}
		if(planillaCotizanteDTO.getValorAporteFSPSubsistencia()!=null)
		{
			planillaTotalPensionDTO.setVlrAporteFondoSolidaridadSubCtaSubsistencia(planillaTotalPensionDTO.getVlrAporteFondoSolidaridadSubCtaSubsistencia().add(planillaCotizanteDTO.getValorAporteFSPSubsistencia()));
		}
		
		//consultar aportante subsistema del cotizante
		AporteSubsistemaVO aportePensionCotizante=planillaCotizanteDTO.getAportesSubsistemas().get(TipoSubSistemasType.SUBSISTEMA_PENSION);
		// The administrator is flagged for the output file if the pension, solidarity or
		// subsistence entry of this contributor carries either inclusion flag. The flag is only
		// ever set to 1 here, so one flagged contributor marks the whole administrator.
		if(aportePensionCotizante!=null && (aportePensionCotizante.isIncluirArcSalida() || aportePensionCotizante.isCotizanteAyCincluidosEnArcSalida()))
		{
			planillaTotalPensionDTO.setAplicaGenerarAS(1);
		}
		
		AporteSubsistemaVO aporteSolidaridadCotizante=planillaCotizanteDTO.getAportesSubsistemas().get(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
		if(aporteSolidaridadCotizante!=null && (aporteSolidaridadCotizante.isIncluirArcSalida() || aporteSolidaridadCotizante.isCotizanteAyCincluidosEnArcSalida()))
		{
			planillaTotalPensionDTO.setAplicaGenerarAS(1);

		}
		
		AporteSubsistemaVO aporteSubsCotizante=planillaCotizanteDTO.getAportesSubsistemas().get(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
		if(aporteSubsCotizante!=null && (aporteSubsCotizante.isIncluirArcSalida() || aporteSubsCotizante.isCotizanteAyCincluidosEnArcSalida()))
		{
			planillaTotalPensionDTO.setAplicaGenerarAS(1);
		}
		
		
		//Total Afiliacioens
		planillaTotalPensionDTO.setTotalAfiliadosAdministradora(planillaTotalPensionDTO.getTotalAfiliadosAdministradora()+1);
		
		//Total no repetidos pension
		String llaveMapa=planillaCotizanteDTO.getCodTipoIdentificacion()+""+planillaCotizanteDTO.getNroIdentificacion()+""+planillaCotizanteDTO.getCodigoAdmPension();
		
		// The total affiliate count above rises on every call. This count rises only the first
		// time a key is seen. For example, the same person appearing twice with administrator X
		// gives a total of 2 and a non-repeated count of 1. The same person with two different
		// administrators counts once in each.
		if(!mapaCotizantesPension.containsKey(llaveMapa))
		{
			planillaTotalPensionDTO.setTotalAfiliadosNoRepetidosAdministradora(planillaTotalPensionDTO.getTotalAfiliadosNoRepetidosAdministradora()+1);
			mapaCotizantesPension.put(llaveMapa, 1);
		}
		
	}
	
	/**
	 * Reverses totalizarPension for one contributor. It reads the existing total for the
	 * administrator and never creates one, so that total must have been created by an earlier
	 * totalizar on this totals DTO.
	 */
	private void restarPension(PlanillaCotizanteDTO planillaCotizanteDTO,PlanillaTotalesDTO planillaTotalesDTO,boolean isPreliquidacion)throws ApplicationException
	{
		Hashtable<String, Object> totalSubsistemaPension=getTotalPorSubSistema(TipoSubSistemasType.SUBSISTEMA_PENSION, planillaTotalesDTO);
		
		//recuperar administradora
		String codigoAdmPension=planillaCotizanteDTO.getCodigoAdmPension();
		
		if(totalSubsistemaPension==null||codigoAdmPension==null)
		{
			//no existe total para pension
			return;
		}
		
		// No null check follows, because this path depends on the entry created earlier by
		// totalizarPension.
		PlanillaTotalPensionDTO planillaTotalPensionDTO=(PlanillaTotalPensionDTO) totalSubsistemaPension.get(codigoAdmPension);
		
		//restar
		if(planillaCotizanteDTO.getValorAportePensionObligatoria()!=null)
		{
			// Subtracts only the values that are present, matching how they were added. For
			// example, 125000 minus a contributor value of 25000 returns to 100000.
			planillaTotalPensionDTO.setVlrTotalCotizacionObligacionesReportadas(planillaTotalPensionDTO.getVlrTotalCotizacionObligacionesReportadas().subtract(planillaCotizanteDTO.getValorAportePensionObligatoria()));
		}
		
		if(planillaCotizanteDTO.getValorAportePensionVoluntariaCotizante()!=null)
		{
			planillaTotalPensionDTO.setVlrTotalCotizacionVoluntariaReportadas(planillaTotalPensionDTO.getVlrTotalCotizacionVoluntariaReportadas().subtract(planillaCotizanteDTO.getValorAportePensionVoluntariaCotizante()));
		}
		if(planillaCotizanteDTO.getValorAportePensionVoluntariaAportante()!=null)
		{
			planillaTotalPensionDTO.setVlrTotalCotizacionVoluntariaAportante(planillaTotalPensionDTO.getVlrTotalCotizacionVoluntariaAportante().subtract(planillaCotizanteDTO.getValorAportePensionVoluntariaAportante()));
		}
		if(planillaCotizanteDTO.getValorAporteFSPSolidaridad()!=null)
		{
			planillaTotalPensionDTO.setVlrAporteFondoSolidaridadSubCtaSolidaridad(planillaTotalPensionDTO.getVlrAporteFondoSolidaridadSubCtaSolidaridad().subtract(planillaCotizanteDTO.getValorAporteFSPSolidaridad()));
		}
		if(planillaCotizanteDTO.getValorAporteFSPSubsistencia()!=null)
		{
			planillaTotalPensionDTO.setVlrAporteFondoSolidaridadSubCtaSubsistencia(planillaTotalPensionDTO.getVlrAporteFondoSolidaridadSubCtaSubsistencia().subtract(planillaCotizanteDTO.getValorAporteFSPSubsistencia()));
		}
		
		//Total Afiliacioens
		planillaTotalPensionDTO.setTotalAfiliadosAdministradora(planillaTotalPensionDTO.getTotalAfiliadosAdministradora()-1);
	}
	
	/**
	 * Totaliza Salud
	 * @param planillaCotizanteDTO
	 * @param planillaTotalesDTO
	 * @param isPreliquidacion
	 * @throws ApplicationException
	 */
	private void totalizarSalud(PlanillaAportanteDTO planillaAportanteDTO,PlanillaCotizanteDTO planillaCotizanteDTO,PlanillaTotalesDTO planillaTotalesDTO,boolean isPreliquidacion)throws ApplicationException
	{
		// Starts true and turns false only when this call creates the administrator's total. It
		// decides below whether an authorization number is copied or blanked.
		boolean existeCotizantePrevio=true;
		Hashtable<String, Object> totalSubsistemaSalud=getTotalPorSubSistema(TipoSubSistemasType.SUBSISTEMA_SALUD, planillaTotalesDTO);
		
		//recuperar codigo administradora
		String codigoAdmSalud=planillaCotizanteDTO.getCodigoAdmSalud();
		
		if(totalSubsistemaSalud==null||codigoAdmSalud==null)
		{
			//no existe total para salud
			return;
		}
		
		// Looks up this administrator's health total. The cast relies on the health table holding
		// only PlanillaTotalSaludDTO values.
		PlanillaTotalSaludDTO planillaTotalSaludDTO=(PlanillaTotalSaludDTO) totalSubsistemaSalud.get(codigoAdmSalud);
		if(planillaTotalSaludDTO==null)
		{
			existeCotizantePrevio=false;
			//primera vez para administradora; revisar si se debe totalizar o no.
			TotalizadorCreacionDeObjetos creacionObjetos=null;
			if(moraDesconectado!=null){
				creacionObjetos=new TotalizadorCreacionDeObjetos(moraDesconectado);
			}else{
				creacionObjetos=new TotalizadorCreacionDeObjetos();
			}
			planillaTotalSaludDTO=creacionObjetos.crearPlanillaTotalSaludDTO(codigoAdmSalud,isPreliquidacion);
		}
		
		// Stores the total on every call so that a newly created one is kept for later
		// contributors.
		totalSubsistemaSalud.put(codigoAdmSalud, planillaTotalSaludDTO);
		
		//totalizar
		planillaTotalSaludDTO.setCodigoAdministradoraSalud(codigoAdmSalud);
		
		// Null contribution and UPC values are skipped and so count as zero.
		if(planillaCotizanteDTO.getValorAporteSalud()!=null)
		{
			planillaTotalSaludDTO.setVlrTotalCotizacionObligacionesAportadas(planillaTotalSaludDTO.getVlrTotalCotizacionObligacionesAportadas().add(planillaCotizanteDTO.getValorAporteSalud()));
		}
		
		if(planillaCotizanteDTO.getValorUPC()!=null)
		{
			planillaTotalSaludDTO.setVlrTotalUPCAdicionalesAportadas(planillaTotalSaludDTO.getVlrTotalUPCAdicionalesAportadas().add(planillaCotizanteDTO.getValorUPC()));
		}
		
		// The incapacity authorization number is copied only when the total was just created. A
		// later contributor who brings a number sets the field to "". For example, if A brings
		// number N and then B brings another, the field ends as "". If B brings none, N stays.
		if(planillaCotizanteDTO.getNroAutorizacionIGE()!=null)
		{
			if(!existeCotizantePrevio)
			{
				planillaTotalSaludDTO.setNumeroAutorizacionPagoIncapacidades(planillaCotizanteDTO.getNroAutorizacionIGE());
			}
			else
			{
				planillaTotalSaludDTO.setNumeroAutorizacionPagoIncapacidades("");
			}
		}
		
		if(planillaCotizanteDTO.getValorAutorizacionIGE()!=null)
		{
			planillaTotalSaludDTO.setVlrTotalIncapacidadesPagadas(planillaTotalSaludDTO.getVlrTotalIncapacidadesPagadas().add(planillaCotizanteDTO.getValorAutorizacionIGE()));
		}
		
		// Follows the same rule as the incapacity number, applied to the maternity leave
		// authorization.
		if(planillaCotizanteDTO.getNroAutorizacionLMA()!=null)
		{
			if(!existeCotizantePrevio)
			{
				planillaTotalSaludDTO.setNumeroAutorizacionDescuentoMaternidad(planillaCotizanteDTO.getNroAutorizacionLMA());
			}
			else
			{
				planillaTotalSaludDTO.setNumeroAutorizacionDescuentoMaternidad("");
			}
		}
		
		if(planillaCotizanteDTO.getValorAutorizacionLMA()!=null)
		{
			planillaTotalSaludDTO.setVlrTotalLicensiaMaternidad(planillaTotalSaludDTO.getVlrTotalLicensiaMaternidad().add(planillaCotizanteDTO.getValorAutorizacionLMA()));
		}
		
		// A null IBC adds zero, so the IBC sum for the administrator always moves with the same
		// base that drives the Fosyga value below.
		planillaTotalSaludDTO.setSumatoriaIbcFosyga(planillaTotalSaludDTO.getSumatoriaIbcFosyga().add(planillaCotizanteDTO.getIbcSalud()==null?BigDecimal.ZERO:planillaCotizanteDTO.getIbcSalud()));
		
		//totalizar valor a pagar Fosyga
		Integer idSoiClaseApt=planillaAportanteDTO.getInformacionAportantePlanillaDTO().getIdSoiClaseAportante();
		BigDecimal tasaApFosyga=BigDecimal.ZERO;
		
		BigDecimal descuentoARestar=BigDecimal.ZERO;
		ParametroDTO parametroAporteFosyga=null;
		// Starts from the Fosyga percentage parameter, taken from moraDesconectado when it is
		// present and otherwise from configuration. The value is a percentage, which is why it is
		// divided by 100 further on.
		if(this.moraDesconectado!=null){
			parametroAporteFosyga=this.moraDesconectado.getPorcentajeFosyga();
		}else{
			ConfiguracionGeneralConsultaCoherence configuracionGeneralConsultaSvc=new ConfiguracionGeneralConsultaCoherence();
			parametroAporteFosyga=configuracionGeneralConsultaSvc.consultarParametro(ParametrosType.PORC_APORTE_FOSYGA.getIdSoiParametro(), null);
		}
		// getValorNumerico is used with no null check, so the parameter must carry a numeric
		// value.
		descuentoARestar=parametroAporteFosyga.getValorNumerico();
		
		TipoClaseAportanteType tpClsApt=TipoClaseAportanteType.getTipoClaseAportanteTypeXId(idSoiClaseApt);
		// For class D aportantes, the value returned by the tariff manager scales the base rate,
		// and that product is subtracted, giving rate × (1 − d). For example, a base of 8.5 with d
		// = 0.5 gives 8.5 − 4.25 = 4.25. For every other class the base rate is used unchanged.
		if(TipoClaseAportanteType.CLASED.compareTo(tpClsApt)==0){
			
			String deptoApte=planillaAportanteDTO.getInformacionAportantePlanillaDTO().getCodDepartamentoAportante();
			Calendar periodoSaludCal=planillaAportanteDTO.getPeriodoLiquidacionSalud().getPeriodoCalendar();
			Calendar fechaResMer=planillaAportanteDTO.getInformacionAportantePlanillaDTO().getFechaRegistroMercantil();
			
			ConsultaTarifasLiquidacionMngr consultaTarifasLiquidacionMngr=new ConsultaTarifasLiquidacionMngr();
			// The department, the health period and the commercial registration date choose the
			// class D discount value.
			BigDecimal descuentoClaseD=consultaTarifasLiquidacionMngr.consultarPorcentajeDescuentoFosygaApteD(deptoApte, periodoSaludCal, planillaAportanteDTO.getInformacionAportantePlanillaDTO().getFechaRegistroMercantil());
			descuentoClaseD=descuentoClaseD.multiply(descuentoARestar);
			descuentoARestar=descuentoARestar.add(descuentoClaseD.negate());
			
		}
		// Dividing by 100 always gives a finite decimal, so BigDecimal.divide without a scale
		// cannot throw here. For example, 8.5 becomes 0.085.
		tasaApFosyga=descuentoARestar.divide(BigDecimal.valueOf(100));
		
		BigDecimal vlrFosyga=planillaCotizanteDTO.getIbcSalud()==null?BigDecimal.ZERO:planillaCotizanteDTO.getIbcSalud();
		// The contributor's Fosyga value is the IBC times the rate, with full precision. For
		// example, 1000000 × 0.085 = 85000.000.
		vlrFosyga=vlrFosyga.multiply(tasaApFosyga);
		

		BigDecimal valorPagarFosyga=planillaTotalSaludDTO.getVlrPagarFosyga().add(vlrFosyga);
		// Rounding to whole units with HALF_UP is applied to the running total after each
		// addition, not to the exact sum. So two contributions of 0.4 give 0 and then 0, while
		// rounding their sum once would give 1.
		valorPagarFosyga=valorPagarFosyga.setScale(0,RoundingMode.HALF_UP);
		planillaTotalSaludDTO.setVlrPagarFosyga(valorPagarFosyga);
		
		//total afiliados
		planillaTotalSaludDTO.setTotalAfiliadosAdministradora(planillaTotalSaludDTO.getTotalAfiliadosAdministradora()+1);
		
		//no repetidos salud
		String llaveMapa=planillaCotizanteDTO.getCodTipoIdentificacion()+""+planillaCotizanteDTO.getNroIdentificacion()+""+planillaCotizanteDTO.getCodigoAdmSalud();
		
		// Health non-repeated affiliates use the same key scheme as pension, with the health
		// administrator code as the suffix.
		if(!mapaCotizantesSalud.containsKey(llaveMapa))
		{
			planillaTotalSaludDTO.setTotalAfiliadosNoRepetidosAdministradora(planillaTotalSaludDTO.getTotalAfiliadosNoRepetidosAdministradora()+1);
			mapaCotizantesSalud.put(llaveMapa, 1);
		}
		
		// Marks the health administrator for the output file when this contributor's health entry
		// carries either inclusion flag. The flag is never cleared here.
		AporteSubsistemaVO aporteSaludCotizante=planillaCotizanteDTO.getAportesSubsistemas().get(TipoSubSistemasType.SUBSISTEMA_SALUD);
		if(aporteSaludCotizante!=null && (aporteSaludCotizante.isIncluirArcSalida()||aporteSaludCotizante.isCotizanteAyCincluidosEnArcSalida()))
		{
			planillaTotalSaludDTO.setAplicaGenerarAS(1);
		}
		
		// Recomputed from scratch on every call from the current totals, including the two
		// prior-period balance fields, which this class reads but never changes. All four getters
		// must therefore return non-null values.
		BigDecimal totalDescuentos=BigDecimal.valueOf(0);
		totalDescuentos=totalDescuentos.add(planillaTotalSaludDTO.getVlrTotalLicensiaMaternidad());
		totalDescuentos=totalDescuentos.add(planillaTotalSaludDTO.getVlrTotalIncapacidadesPagadas());
		totalDescuentos=totalDescuentos.add(planillaTotalSaludDTO.getVlrSaldoFavorPeriodoAnteriorObligatorio());
		totalDescuentos=totalDescuentos.add(planillaTotalSaludDTO.getVlrSaldoFavorPeriodoAnteriorUPC());
		planillaTotalSaludDTO.setTotalDescuentos(totalDescuentos);
		
	}
	
	/**
	 * Reverses totalizarSalud for one contributor using the existing administrator total. It does
	 * not touch the authorization numbers, the non-repeated count, the map or the output flag.
	 */
	private void restarSalud(PlanillaAportanteDTO planillaAportanteDTO,PlanillaCotizanteDTO planillaCotizanteDTO,PlanillaTotalesDTO planillaTotalesDTO,boolean isPreliquidacion)throws ApplicationException
	{
		boolean existeCotizantePrevio=true;
		Hashtable<String, Object> totalSubsistemaSalud=getTotalPorSubSistema(TipoSubSistemasType.SUBSISTEMA_SALUD, planillaTotalesDTO);
		
		//recuperar codigo administradora
		String codigoAdmSalud=planillaCotizanteDTO.getCodigoAdmSalud();
		
		if(totalSubsistemaSalud==null||codigoAdmSalud==null)
		{
			//no existe total para salud
			return;
		}
		
		// Expects the entry created by an earlier totalizarSalud, since nothing here creates it.
		PlanillaTotalSaludDTO planillaTotalSaludDTO=(PlanillaTotalSaludDTO) totalSubsistemaSalud.get(codigoAdmSalud);
		
		//restar
		if(planillaCotizanteDTO.getValorAporteSalud()!=null)
		{
			planillaTotalSaludDTO.setVlrTotalCotizacionObligacionesAportadas(planillaTotalSaludDTO.getVlrTotalCotizacionObligacionesAportadas().subtract(planillaCotizanteDTO.getValorAporteSalud()));
		}
		
		if(planillaCotizanteDTO.getValorUPC()!=null)
		{
			planillaTotalSaludDTO.setVlrTotalUPCAdicionalesAportadas(planillaTotalSaludDTO.getVlrTotalUPCAdicionalesAportadas().subtract(planillaCotizanteDTO.getValorUPC()));
		}
		
		if(planillaCotizanteDTO.getValorAutorizacionIGE()!=null)
		{
			planillaTotalSaludDTO.setVlrTotalIncapacidadesPagadas(planillaTotalSaludDTO.getVlrTotalIncapacidadesPagadas().subtract(planillaCotizanteDTO.getValorAutorizacionIGE()));
		}
		
		if(planillaCotizanteDTO.getValorAutorizacionLMA()!=null)
		{
			planillaTotalSaludDTO.setVlrTotalLicensiaMaternidad(planillaTotalSaludDTO.getVlrTotalLicensiaMaternidad().subtract(planillaCotizanteDTO.getValorAutorizacionLMA()));
		}
		
		// A null IBC subtracts zero, matching the addition.
		planillaTotalSaludDTO.setSumatoriaIbcFosyga(planillaTotalSaludDTO.getSumatoriaIbcFosyga().subtract(planillaCotizanteDTO.getIbcSalud()==null?BigDecimal.ZERO:planillaCotizanteDTO.getIbcSalud()));
		
		//restar valor a pagar Fosyga
		Integer idSoiClaseApt=planillaAportanteDTO.getInformacionAportantePlanillaDTO().getIdSoiClaseAportante();
		BigDecimal tasaApFosyga=BigDecimal.ZERO;
		
		BigDecimal descuentoARestar=BigDecimal.ZERO;
		ParametroDTO parametroAporteFosyga=null;
		if(this.moraDesconectado!=null){
			parametroAporteFosyga=this.moraDesconectado.getPorcentajeFosyga();
		}else{
			ConfiguracionGeneralConsultaCoherence configuracionGeneralConsultaSvc=new ConfiguracionGeneralConsultaCoherence();
			parametroAporteFosyga=configuracionGeneralConsultaSvc.consultarParametro(ParametrosType.PORC_APORTE_FOSYGA.getIdSoiParametro(), null);
		}
		// The rate is looked up again rather than stored, so the subtraction mirrors the addition
		// only if the parameter and the class D discount are unchanged between the two calls.
		descuentoARestar=parametroAporteFosyga.getValorNumerico();
		
		TipoClaseAportanteType tpClsApt=TipoClaseAportanteType.getTipoClaseAportanteTypeXId(idSoiClaseApt);
		if(TipoClaseAportanteType.CLASED.compareTo(tpClsApt)==0){
			
			String deptoApte=planillaAportanteDTO.getInformacionAportantePlanillaDTO().getCodDepartamentoAportante();
			Calendar periodoSaludCal=planillaAportanteDTO.getPeriodoLiquidacionSalud().getPeriodoCalendar();
			Calendar fechaResMer=planillaAportanteDTO.getInformacionAportantePlanillaDTO().getFechaRegistroMercantil();
			
			ConsultaTarifasLiquidacionMngr consultaTarifasLiquidacionMngr=new ConsultaTarifasLiquidacionMngr();
			BigDecimal descuentoClaseD=consultaTarifasLiquidacionMngr.consultarPorcentajeDescuentoFosygaApteD(deptoApte, periodoSaludCal, planillaAportanteDTO.getInformacionAportantePlanillaDTO().getFechaRegistroMercantil());
			descuentoClaseD=descuentoClaseD.multiply(descuentoARestar);
			descuentoARestar=descuentoARestar.add(descuentoClaseD.negate());
			
		}
		tasaApFosyga=descuentoARestar.divide(BigDecimal.valueOf(100));
		
		BigDecimal vlrFosyga=planillaCotizanteDTO.getIbcSalud()==null?BigDecimal.ZERO:planillaCotizanteDTO.getIbcSalud();
		vlrFosyga = vlrFosyga.multiply(tasaApFosyga);
		
		
		// Subtracts the exact Fosyga value from a total that was rounded when it was built, then
		// rounds again. The result can therefore differ from the total that existed before the
		// contributor was added.
		BigDecimal valorPagarFosyga=planillaTotalSaludDTO.getVlrPagarFosyga().subtract(vlrFosyga);
		valorPagarFosyga=valorPagarFosyga.setScale(0,RoundingMode.HALF_UP);
		planillaTotalSaludDTO.setVlrPagarFosyga(valorPagarFosyga);
		
		
		
		//total afiliados 
		planillaTotalSaludDTO.setTotalAfiliadosAdministradora(planillaTotalSaludDTO.getTotalAfiliadosAdministradora()-1);		
		
		// Rebuilt after the subtractions, so the discount total reflects the reduced incapacity
		// and maternity sums.
		BigDecimal totalDescuentos=BigDecimal.valueOf(0);
		totalDescuentos=totalDescuentos.add(planillaTotalSaludDTO.getVlrTotalLicensiaMaternidad());
		totalDescuentos=totalDescuentos.add(planillaTotalSaludDTO.getVlrTotalIncapacidadesPagadas());
		totalDescuentos=totalDescuentos.add(planillaTotalSaludDTO.getVlrSaldoFavorPeriodoAnteriorObligatorio());
		totalDescuentos=totalDescuentos.add(planillaTotalSaludDTO.getVlrSaldoFavorPeriodoAnteriorUPC());
		planillaTotalSaludDTO.setTotalDescuentos(totalDescuentos);
	}
	
	/**
	 * Totaliza Riesgos Profesionales
	 * @param planillaCotizanteDTO
	 * @param planillaTotalesDTO
	 * @param isPreliquidacion
	 * @throws ApplicationException
	 */
	private void totalizarARP(PlanillaCotizanteDTO planillaCotizanteDTO,PlanillaTotalesDTO planillaTotalesDTO,boolean isPreliquidacion)throws ApplicationException
	{
		// Same table lookup as pension and health, keyed by the risk administrator code.
		Hashtable<String, Object> totalSubsistemaARP=getTotalPorSubSistema(TipoSubSistemasType.SUBSISTEMA_ARP, planillaTotalesDTO);
		
		//recuperar codigo administradora
		String codigoAdmARP=planillaCotizanteDTO.getCodigoAdmARP();
		
		if(totalSubsistemaARP==null||codigoAdmARP==null)
		{
			//no existe total para riesgos profesionales
			return;
		}
		
		// The cast relies on the risk table holding only PlanillaTotalRiesgosProfesionalesDTO
		// values.
		PlanillaTotalRiesgosProfesionalesDTO planillaTotalRiesgosProfesionalesDTO=(PlanillaTotalRiesgosProfesionalesDTO) totalSubsistemaARP.get(codigoAdmARP);
		if(planillaTotalRiesgosProfesionalesDTO==null)
		{
			TotalizadorCreacionDeObjetos creacionObjetos=null;
			if(moraDesconectado!=null){
				creacionObjetos=new TotalizadorCreacionDeObjetos(moraDesconectado);
			}else{
				creacionObjetos=new TotalizadorCreacionDeObjetos();
			}
			planillaTotalRiesgosProfesionalesDTO=creacionObjetos.crearPlanillaTotalARPDTO(codigoAdmARP,isPreliquidacion);
		}
		
		// The total is stored before the risk value is checked. An administrator whose
		// contributors bring no risk value still appears in the totals, with zero amounts and zero
		// counts.
		totalSubsistemaARP.put(codigoAdmARP, planillaTotalRiesgosProfesionalesDTO);
		
		//totalizar
		if(planillaCotizanteDTO.getValorAporteRiesgo()==null){
			//no se totaliza si no trae valor de aporte
			return;
		}
		
		// Unlike pension and health, the affiliate counts below are reached only when a risk value
		// is present.
		planillaTotalRiesgosProfesionalesDTO.setVlrTotalCotizacionReportada(planillaTotalRiesgosProfesionalesDTO.getVlrTotalCotizacionReportada().add(planillaCotizanteDTO.getValorAporteRiesgo()));
		
		//Total Afiliacioens
		planillaTotalRiesgosProfesionalesDTO.setTotalAfiliadosAdministradora(planillaTotalRiesgosProfesionalesDTO.getTotalAfiliadosAdministradora()+1);
		
		//Aplica Generar AS
		AporteSubsistemaVO aporteArpCotizante=planillaCotizanteDTO.getAportesSubsistemas().get(TipoSubSistemasType.SUBSISTEMA_ARP);
		// Sets the output flag for the risk administrator. As elsewhere, it is only ever raised.
		if(aporteArpCotizante!=null && (aporteArpCotizante.isIncluirArcSalida()||aporteArpCotizante.isCotizanteAyCincluidosEnArcSalida()))
		{
			planillaTotalRiesgosProfesionalesDTO.setAplicaGenerarAS(1);
		}
		
		//no repetidos arp
		String llaveMapa=planillaCotizanteDTO.getCodTipoIdentificacion()+""+planillaCotizanteDTO.getNroIdentificacion()+""+planillaCotizanteDTO.getCodigoAdmARP();
		
		// Counts the person once per risk administrator for the lifetime of this instance.
		if(!mapaCotizantesARP.containsKey(llaveMapa))
		{
			planillaTotalRiesgosProfesionalesDTO.setTotalAfiliadosNoRepetidosAdministradora(planillaTotalRiesgosProfesionalesDTO.getTotalAfiliadosNoRepetidosAdministradora()+1);
			mapaCotizantesARP.put(llaveMapa, 1);
		}
	}
	
	/**
	 * Reverses totalizarARP. A contributor with no risk value returns early, which mirrors the
	 * fact that it was never counted.
	 */
	private void restarARP(PlanillaCotizanteDTO planillaCotizanteDTO,PlanillaTotalesDTO planillaTotalesDTO,boolean isPreliquidacion)throws ApplicationException
	{
		Hashtable<String, Object> totalSubsistemaARP=getTotalPorSubSistema(TipoSubSistemasType.SUBSISTEMA_ARP, planillaTotalesDTO);
		
		//recuperar codigo administradora
		String codigoAdmARP=planillaCotizanteDTO.getCodigoAdmARP();
		
		if(totalSubsistemaARP==null||codigoAdmARP==null)
		{
			//no existe total para riesgos profesionales
			return;
		}
		
		// Expects the entry created earlier by totalizarARP.
		PlanillaTotalRiesgosProfesionalesDTO planillaTotalRiesgosProfesionalesDTO=(PlanillaTotalRiesgosProfesionalesDTO) totalSubsistemaARP.get(codigoAdmARP);
		
		
		//restar
		if(planillaCotizanteDTO.getValorAporteRiesgo()==null){
			//no se resta si no trae valor de aporte
			return;
		}
		
		// Subtracts the risk value and one affiliate. The non-repeated count and the map are left
		// unchanged.
		planillaTotalRiesgosProfesionalesDTO.setVlrTotalCotizacionReportada(planillaTotalRiesgosProfesionalesDTO.getVlrTotalCotizacionReportada().subtract(planillaCotizanteDTO.getValorAporteRiesgo()));
		
		//Total Afiliacioens
		planillaTotalRiesgosProfesionalesDTO.setTotalAfiliadosAdministradora(planillaTotalRiesgosProfesionalesDTO.getTotalAfiliadosAdministradora()-1);
		
	}
	
	/**
	 * Totaliza Informacion de caja de compensacion
	 */
	private void totalizarCCF(PlanillaCotizanteDTO planillaCotizanteDTO,PlanillaTotalesDTO planillaTotalesDTO,boolean isPreliquidacion)throws ApplicationException
	{
		// Compensation fund totals are grouped by administrator code in the same way as the social
		// security subsystems.
		Hashtable<String, Object> totalSubsistemaCCF=getTotalPorSubSistema(TipoSubSistemasType.SUBSISTEMA_CCF, planillaTotalesDTO);
		
		//recuperar codigo administradora
		String codigoAdmCCF=planillaCotizanteDTO.getCodigoAdmCCF();
		
		if(totalSubsistemaCCF==null||codigoAdmCCF==null)
		{
			//no existe total para caja de compensacion
			return;
		}
		
		//recupera totales de la administradora
		PlanillaTotalCajaCompensacionDTO planillaTotalCajaCompensacionDTO=(PlanillaTotalCajaCompensacionDTO) totalSubsistemaCCF.get(codigoAdmCCF);
		// Creates the administrator's total with isPreliquidacion the first time it is reached.
		if(planillaTotalCajaCompensacionDTO==null)
		{
			TotalizadorCreacionDeObjetos creacionObjetos=null;
			if(moraDesconectado!=null){
				creacionObjetos=new TotalizadorCreacionDeObjetos(moraDesconectado);
			}else{
				creacionObjetos=new TotalizadorCreacionDeObjetos();
			}
			planillaTotalCajaCompensacionDTO=creacionObjetos.crearPlanillaTotalCCFDTO(codigoAdmCCF,isPreliquidacion);
		}
		
		// Stores the total on every call so that a newly created one persists.
		totalSubsistemaCCF.put(codigoAdmCCF, planillaTotalCajaCompensacionDTO);
		
		//totalizar
		if(planillaCotizanteDTO.getValorAporteCCF()!=null)
		{
			// A null compensation fund value adds nothing, but the contributor is still counted
			// below.
			planillaTotalCajaCompensacionDTO.setVlrAportesACCF(planillaTotalCajaCompensacionDTO.getVlrAportesACCF().add(planillaCotizanteDTO.getValorAporteCCF()));
		}
		
		// Counts every call, even when the contributor brings no compensation fund value, unlike
		// ARP and the other parafiscales.
		planillaTotalCajaCompensacionDTO.setTotalAfiliadosCCF(planillaTotalCajaCompensacionDTO.getTotalAfiliadosCCF()+1);
		
		//Aplica Generar AS
		String claveMapa=planillaCotizanteDTO.getCodTipoIdentificacion()+""+planillaCotizanteDTO.getNroIdentificacion()+""+planillaCotizanteDTO.getCodigoAdmCCF();
		
		// Raises the output flag when this contributor's compensation fund entry carries either
		// inclusion flag.
		AporteSubsistemaVO aporteCcfCotizante=planillaCotizanteDTO.getAportesSubsistemas().get(TipoSubSistemasType.SUBSISTEMA_CCF);
		if(aporteCcfCotizante!=null && (aporteCcfCotizante.isIncluirArcSalida()||aporteCcfCotizante.isCotizanteAyCincluidosEnArcSalida()))
		{
			planillaTotalCajaCompensacionDTO.setAplicaGenerarAS(1);
		}
		
		//no repetidos CCF
		if(!mapaCotizantesCCF.containsKey(claveMapa))
		{
			// Counts the person once per compensation fund administrator, using the key built
			// above.
			planillaTotalCajaCompensacionDTO.setTotalAfiliadosNoRepetidosAdministradora(planillaTotalCajaCompensacionDTO.getTotalAfiliadosNoRepetidosAdministradora()+1);
			mapaCotizantesCCF.put(claveMapa, 1);
		}
		
	}
	
	/**
	 * Reverses totalizarCCF using the existing administrator total, which must already have been
	 * created.
	 */
	private void restarCCF(PlanillaCotizanteDTO planillaCotizanteDTO,PlanillaTotalesDTO planillaTotalesDTO,boolean isPreliquidacion)throws ApplicationException
	{
		Hashtable<String, Object> totalSubsistemaCCF=getTotalPorSubSistema(TipoSubSistemasType.SUBSISTEMA_CCF, planillaTotalesDTO);
		
		//recuperar codigo administradora
		String codigoAdmCCF=planillaCotizanteDTO.getCodigoAdmCCF();
		
		if(totalSubsistemaCCF==null||codigoAdmCCF==null)
		{
			//no existe total para caja de compensacion
			return;
		}
		
		//recupera totales de la administradora
		PlanillaTotalCajaCompensacionDTO planillaTotalCajaCompensacionDTO=(PlanillaTotalCajaCompensacionDTO) totalSubsistemaCCF.get(codigoAdmCCF);
		
		//restar
		if(planillaCotizanteDTO.getValorAporteCCF()!=null)
		{
			planillaTotalCajaCompensacionDTO.setVlrAportesACCF(planillaTotalCajaCompensacionDTO.getVlrAportesACCF().subtract(planillaCotizanteDTO.getValorAporteCCF()));
		}
		
		// The affiliate count always drops by one, matching the unconditional increment in
		// totalizarCCF.
		planillaTotalCajaCompensacionDTO.setTotalAfiliadosCCF(planillaTotalCajaCompensacionDTO.getTotalAfiliadosCCF()-1);
		
	}
	
	
	/**
	 * Totaliza el SENA
	 * @param planillaCotizanteDTO
	 * @param planillaTotalesDTO
	 * @param periodoSalud
	 * @throws ApplicationException
	 */
	private void totalizarSENA(PlanillaCotizanteDTO planillaCotizanteDTO,PlanillaTotalesDTO planillaTotalesDTO,Calendar periodoSalud)throws ApplicationException
	{
		
		// SENA keeps one total per planilla, not one per administrator.
		PlanillaTotalSenaDTO planillaTotalSenaDTO=planillaTotalesDTO.getPlanillaTotalSenaDTO();
		if(planillaTotalSenaDTO==null)
		{
			TotalizadorCreacionDeObjetos creacionObjetos=null;
			if(moraDesconectado!=null){
				creacionObjetos=new TotalizadorCreacionDeObjetos(moraDesconectado);
			}else{
				creacionObjetos=new TotalizadorCreacionDeObjetos();
			}
			planillaTotalSenaDTO=creacionObjetos.crearPlanillaTotalSenaDTO(periodoSalud);
		}
		
		// The total is stored before the value check, so it exists after any contributor is
		// processed, even when nobody brings a SENA value.
		planillaTotalesDTO.setPlanillaTotalSenaDTO(planillaTotalSenaDTO);
		
		//totalizar
		if(planillaCotizanteDTO.getValorAporteSENA()==null){
			//si no aporta por sena no lo totaliza
			return;
		}
		
		// Adds the value and one person. Repeated persons are counted again here and only once in
		// the non-repeated count.
		planillaTotalSenaDTO.setVlrAportesParafiscales(planillaTotalSenaDTO.getVlrAportesParafiscales().add(planillaCotizanteDTO.getValorAporteSENA()));
		planillaTotalSenaDTO.setNumeroPersonas(planillaTotalSenaDTO.getNumeroPersonas()+1);
		
		//Aplica Generar AS
		String llaveMapa=planillaCotizanteDTO.getCodTipoIdentificacion()+""+planillaCotizanteDTO.getNroIdentificacion()+""+planillaCotizanteDTO.getCodAdmSENA();
		
		AporteSubsistemaVO aporteSenaCotizante=planillaCotizanteDTO.getAportesSubsistemas().get(TipoSubSistemasType.SUBSISTEMA_SENA);
		// Raises the SENA output flag when this contributor's entry carries either inclusion flag.
		if(aporteSenaCotizante!=null && (aporteSenaCotizante.isIncluirArcSalida()||aporteSenaCotizante.isCotizanteAyCincluidosEnArcSalida()))
		{
			planillaTotalSenaDTO.setAplicaGenerarAS(1);
		}
		
		// Uses the contributor's SENA administrator code in the key, so it tracks non-repeated
		// persons per SENA code.
		if(!mapaCotizantesSENA.containsKey(llaveMapa))
		{
			planillaTotalSenaDTO.setTotalAfiliadosNoRepetidosAdministradora(planillaTotalSenaDTO.getTotalAfiliadosNoRepetidosAdministradora()+1);
			mapaCotizantesSENA.put(llaveMapa, 1);
		}
		
		
	}
	
	private void restarSENA(PlanillaCotizanteDTO planillaCotizanteDTO,PlanillaTotalesDTO planillaTotalesDTO,Calendar periodoSalud)throws ApplicationException
	{
		
		// Expects the single SENA total created by totalizarSENA.
		PlanillaTotalSenaDTO planillaTotalSenaDTO=planillaTotalesDTO.getPlanillaTotalSenaDTO();
		
		
		//restar
		if(planillaCotizanteDTO.getValorAporteSENA()==null){
			//si no aporta por sena no lo resta
			return;
		}
		
		// Subtracts the value and one person. The non-repeated count is left as it is.
		planillaTotalSenaDTO.setVlrAportesParafiscales(planillaTotalSenaDTO.getVlrAportesParafiscales().subtract(planillaCotizanteDTO.getValorAporteSENA()));
		planillaTotalSenaDTO.setNumeroPersonas(planillaTotalSenaDTO.getNumeroPersonas()-1);
		
	}
	
	/**
	 * Totaliza el ICBF
	 * @param planillaCotizanteDTO
	 * @param planillaTotalesDTO
	 * @param periodoSalud
	 * @throws ApplicationException
	 */
	private void totalizarICBF(PlanillaCotizanteDTO planillaCotizanteDTO,PlanillaTotalesDTO planillaTotalesDTO,Calendar periodoSalud)throws ApplicationException
	{
		
		// ICBF follows the same single-total pattern as SENA.
		PlanillaTotalIcbfDTO planillaTotalIcbfDTO=planillaTotalesDTO.getPlanillaTotalIcbfDTO();
		if(planillaTotalIcbfDTO==null)
		{
			TotalizadorCreacionDeObjetos creacionObjetos=null;
			if(moraDesconectado!=null){
				creacionObjetos=new TotalizadorCreacionDeObjetos(moraDesconectado);
			}else{
				creacionObjetos=new TotalizadorCreacionDeObjetos();
			}
			planillaTotalIcbfDTO=creacionObjetos.crearPlanillaTotalIcbfDTO(periodoSalud);
		}
		
		// Stored before the value check, so the ICBF total exists even when no contributor brings
		// an ICBF value.
		planillaTotalesDTO.setPlanillaTotalIcbfDTO(planillaTotalIcbfDTO);
		
		
		//totalizar
		if(planillaCotizanteDTO.getValorAporteICBF()==null){
			return;
		}
		
		// Adds into vlrAportes and counts one person for each contributor who has a value.
		planillaTotalIcbfDTO.setVlrAportes(planillaTotalIcbfDTO.getVlrAportes().add(planillaCotizanteDTO.getValorAporteICBF()));
		planillaTotalIcbfDTO.setNumeroPersonas(planillaTotalIcbfDTO.getNumeroPersonas()+1);
		
		//Aplica Generar AS
		String llaveMapa=planillaCotizanteDTO.getCodTipoIdentificacion()+""+planillaCotizanteDTO.getNroIdentificacion()+""+planillaCotizanteDTO.getCodAdmICBF();
		
		AporteSubsistemaVO aporteIcbfCotizante=planillaCotizanteDTO.getAportesSubsistemas().get(TipoSubSistemasType.SUBSISTEMA_ICBF);
		// Raises the ICBF output flag when this contributor's entry carries either inclusion flag.
		if(aporteIcbfCotizante!=null && (aporteIcbfCotizante.isIncluirArcSalida()||aporteIcbfCotizante.isCotizanteAyCincluidosEnArcSalida()))
		{
			planillaTotalIcbfDTO.setAplicaGenerarAS(1);
		}
		
		// Non-repeated persons are tracked per ICBF administrator code.
		if(!mapaCotizantesICBF.containsKey(llaveMapa))
		{
			planillaTotalIcbfDTO.setTotalAfiliadosNoRepetidosAdministradora(planillaTotalIcbfDTO.getTotalAfiliadosNoRepetidosAdministradora()+1);
			mapaCotizantesICBF.put(llaveMapa, 1);
		}
		
	}
	
	private void restarICBF(PlanillaCotizanteDTO planillaCotizanteDTO,PlanillaTotalesDTO planillaTotalesDTO,Calendar periodoSalud)throws ApplicationException
	{
		
		// Expects the ICBF total created by totalizarICBF.
		PlanillaTotalIcbfDTO planillaTotalIcbfDTO=planillaTotalesDTO.getPlanillaTotalIcbfDTO();
		
		//restar
		if(planillaCotizanteDTO.getValorAporteICBF()==null){
			return;
		}
		
		// Reverses the amount and the person count, but not the non-repeated count.
		planillaTotalIcbfDTO.setVlrAportes(planillaTotalIcbfDTO.getVlrAportes().subtract(planillaCotizanteDTO.getValorAporteICBF()));
		planillaTotalIcbfDTO.setNumeroPersonas(planillaTotalIcbfDTO.getNumeroPersonas()-1);
		
	}
	
	/**
	 * Totaliza el ESAP
	 * @param planillaCotizanteDTO
	 * @param planillaTotalesDTO
	 * @param periodoSalud
	 * @throws ApplicationException
	 */
	private void totalizarESAP(PlanillaCotizanteDTO planillaCotizanteDTO,PlanillaTotalesDTO planillaTotalesDTO,Calendar periodoSalud)throws ApplicationException
	{
		// ESAP keeps one total, and its amount field is vlrPagar.
		PlanillaTotalEsapDTO planillaTotalEsapDTO=planillaTotalesDTO.getPlanillaTotalEsapDTO();
		if(planillaTotalEsapDTO==null)
		{
			TotalizadorCreacionDeObjetos creacionObjetos=null;
			if(moraDesconectado!=null){
				creacionObjetos=new TotalizadorCreacionDeObjetos(moraDesconectado);
			}else{
				creacionObjetos=new TotalizadorCreacionDeObjetos();
			}
			planillaTotalEsapDTO=creacionObjetos.crearPlanillaTotalEsapDTO(periodoSalud);
		}
		
		// Stored before the value check, matching the other parafiscales.
		planillaTotalesDTO.setPlanillaTotalEsapDTO(planillaTotalEsapDTO);
		
		//totalizar
		if(planillaCotizanteDTO.getValorAporteESAP()==null){
			return;
		}
		
		// Adds the ESAP value to vlrPagar and counts one person.
		planillaTotalEsapDTO.setVlrPagar(planillaTotalEsapDTO.getVlrPagar().add(planillaCotizanteDTO.getValorAporteESAP()));
		planillaTotalEsapDTO.setNumeroPersonas(planillaTotalEsapDTO.getNumeroPersonas()+1);

		
		//Aplica Generar AS
		String llaveMapa=planillaCotizanteDTO.getCodTipoIdentificacion()+""+planillaCotizanteDTO.getNroIdentificacion()+""+planillaCotizanteDTO.getCodAdmESAP();
		
		AporteSubsistemaVO aporteEsapCotizante=planillaCotizanteDTO.getAportesSubsistemas().get(TipoSubSistemasType.SUBSISTEMA_ESAP);
		// Raises the ESAP output flag when this contributor's entry carries either inclusion flag.
		if(aporteEsapCotizante!=null && (aporteEsapCotizante.isIncluirArcSalida()||aporteEsapCotizante.isCotizanteAyCincluidosEnArcSalida()))
		{
			planillaTotalEsapDTO.setAplicaGenerarAS(1);
		}
		
		// Non-repeated persons are tracked per ESAP administrator code.
		if(!mapaCotizantesESAP.containsKey(llaveMapa))
		{
			planillaTotalEsapDTO.setTotalAfiliadosNoRepetidosAdministradora(planillaTotalEsapDTO.getTotalAfiliadosNoRepetidosAdministradora()+1);
			mapaCotizantesESAP.put(llaveMapa, 1);
		}
		
	}
	
	private void restarESAP(PlanillaCotizanteDTO planillaCotizanteDTO,PlanillaTotalesDTO planillaTotalesDTO,Calendar periodoSalud)throws ApplicationException
	{
		// Expects the ESAP total created by totalizarESAP.
		PlanillaTotalEsapDTO planillaTotalEsapDTO=planillaTotalesDTO.getPlanillaTotalEsapDTO();
		
		//restar
		if(planillaCotizanteDTO.getValorAporteESAP()==null){
			return;
		}
		
		// Reverses the amount and the person count only.
		planillaTotalEsapDTO.setVlrPagar(planillaTotalEsapDTO.getVlrPagar().subtract(planillaCotizanteDTO.getValorAporteESAP()));
		planillaTotalEsapDTO.setNumeroPersonas(planillaTotalEsapDTO.getNumeroPersonas()-1);
		
	}
	
	/**
	 * Totaliza el Min. Educacion
	 * @param planillaCotizanteDTO
	 * @param planillaTotalesDTO
	 * @param periodoSalud
	 * @throws ApplicationException
	 */
	private void totalizarMEN(PlanillaCotizanteDTO planillaCotizanteDTO,PlanillaTotalesDTO planillaTotalesDTO,Calendar periodoSalud)throws ApplicationException
	{
		
		// MEN keeps one total, and its amount field is vlrPagar.
		PlanillaTotalMinEducacionDTO planillaTotalMinEducacionDTO=planillaTotalesDTO.getPlanillaTotalMinEducacionDTO();
		if(planillaTotalMinEducacionDTO==null)
		{
			TotalizadorCreacionDeObjetos creacionObjetos=null;
			if(moraDesconectado!=null){
				creacionObjetos=new TotalizadorCreacionDeObjetos(moraDesconectado);
			}else{
				creacionObjetos=new TotalizadorCreacionDeObjetos();
			}
			planillaTotalMinEducacionDTO=creacionObjetos.crearPlanillaTotalMENDTO(periodoSalud);
		}
		
		// Stored before the value check, so the total exists even without MEN contributions.
		planillaTotalesDTO.setPlanillaTotalMinEducacionDTO(planillaTotalMinEducacionDTO);
		
		//totalizar
		if(planillaCotizanteDTO.getValorAporteMINEDU()==null){
			return;
		}
		
		// Adds the MEN value and counts one person.
		planillaTotalMinEducacionDTO.setVlrPagar(planillaTotalMinEducacionDTO.getVlrPagar().add(planillaCotizanteDTO.getValorAporteMINEDU()));
		planillaTotalMinEducacionDTO.setNumeroPersonas(planillaTotalMinEducacionDTO.getNumeroPersonas()+1);
		
		//Aplica Generar AS
		String llaveMapa=planillaCotizanteDTO.getCodTipoIdentificacion()+""+planillaCotizanteDTO.getNroIdentificacion()+""+planillaCotizanteDTO.getCodAdmMINEDU();
		
		AporteSubsistemaVO aporteMenCotizante=planillaCotizanteDTO.getAportesSubsistemas().get(TipoSubSistemasType.SUBSISTEMA_MINEDU);
		// Raises the MEN output flag when this contributor's entry carries either inclusion flag.
		if(aporteMenCotizante!=null && ( aporteMenCotizante.isIncluirArcSalida() || aporteMenCotizante.isCotizanteAyCincluidosEnArcSalida() ))
		{
			planillaTotalMinEducacionDTO.setAplicaGenerarAS(1);
		}
		
		// Non-repeated persons are tracked per MEN administrator code.
		if(!mapaCotizantesMEN.containsKey(llaveMapa))
		{
			planillaTotalMinEducacionDTO.setTotalAfiliadosNoRepetidosAdministradora(planillaTotalMinEducacionDTO.getTotalAfiliadosNoRepetidosAdministradora()+1);
			mapaCotizantesMEN.put(llaveMapa, 1);
		}
		
	}

	private void restarMEN(PlanillaCotizanteDTO planillaCotizanteDTO,PlanillaTotalesDTO planillaTotalesDTO,Calendar periodoSalud)throws ApplicationException
	{
		
		// Expects the MEN total created by totalizarMEN.
		PlanillaTotalMinEducacionDTO planillaTotalMinEducacionDTO=planillaTotalesDTO.getPlanillaTotalMinEducacionDTO();
		
		//restar
		if(planillaCotizanteDTO.getValorAporteMINEDU()==null){
			return;
		}
		
		// Reverses the amount and the person count only.
		planillaTotalMinEducacionDTO.setVlrPagar(planillaTotalMinEducacionDTO.getVlrPagar().subtract(planillaCotizanteDTO.getValorAporteMINEDU()));
		planillaTotalMinEducacionDTO.setNumeroPersonas(planillaTotalMinEducacionDTO.getNumeroPersonas()-1);
		
	}
	
	/**
	 * Obtiene lista de totales de un subsistema.
	 * @param tipoSubSistemasType
	 * @param planillaTotalesDTO
	 * @return
	 */
	private static Hashtable<String, Object> getTotalPorSubSistema(TipoSubSistemasType tipoSubSistemasType,PlanillaTotalesDTO planillaTotalesDTO)
	{
		
		// Returns the per-administrator table for the subsystem and registers a new empty one when
		// it is missing. Later calls for the same subsystem therefore share and update the same
		// table. getTotalesSubsistema must not return null.
		Hashtable<String, Object> totalSubSistema=planillaTotalesDTO.getTotalesSubsistema().get(tipoSubSistemasType);
		
		if(totalSubSistema==null)
		{
			totalSubSistema=new Hashtable<String, Object>();
			planillaTotalesDTO.getTotalesSubsistema().put(tipoSubSistemasType, totalSubSistema);
		}		
		return totalSubSistema;
	}
}
