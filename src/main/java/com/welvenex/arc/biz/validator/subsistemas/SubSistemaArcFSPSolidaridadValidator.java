/*
 * Validates the solidarity-fund (FSP Solidaridad) columns of one contributor record read from a
 * payroll file, per sheet type: general, J and X. verificarIntentoDeAporte looks up the applicable
 * FSP rate through PlanillaConsultaCoherence and caches the rate, the flag seValidoTarifa and the
 * intent result in instance fields. The required-field checks and
 * validarValorCotObligatoriaAdministradora then read that cached state, so the lookup runs at most
 * once per instance. IBC and day checks are delegated to a new SubSistemaArcPensionValidator, and
 * validarIBCDias records the outcome in ibcCorrecto for the later contribution check. Secretaria
 * contributors earning more than four SMMLV are held to stricter rules throughout.
 */
package com.welvenex.arc.biz.validator.subsistemas;

import com.welvenex.arc.biz.converter.PlanillaArcCotizanteConverter;
import com.welvenex.arc.biz.r1747.model.CampoLeido1747;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.util.AdicionarAppException;
import com.welvenex.arc.biz.r1747.util.ValidacionArchivoDataSource;
import com.welvenex.cfg.biz.type.NormatividadType;
import com.welvenex.cfg.biz.type.TipoEmpresaType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.calculator.CotizanteCalculator;
import com.welvenex.pla.biz.mngr.PlanillaConsultaCoherence;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.model.OpcionDiasIBCVO;
import com.welvenex.pla.biz.transfer.FspTarifaDTO;
import com.welvenex.pla.biz.transfer.NovedadDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.NovedadesCotizanteEnPlanillaType;
import com.welvenex.pla.biz.type.SubTipoCotizanteType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.welvenex.pla.biz.validator.CotizanteValidator;
import com.raltetix.exception.ApplicationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Map;

import org.apache.log4j.Logger;
import com.welvenex.arc.biz.exception.ClavesMensajesArchivoConstants;
import com.welvenex.pla.biz.exception.CotizanteExceptionCodes;

/**
 * Validador del subsistema Fondo de Solidaridad Pensional (FSP Solidaridad).
 */
public final class SubSistemaArcFSPSolidaridadValidator extends
		SubSistemaArcAbstractValidator {
	/**
	 * The data source goes to the superclass, which exposes it as validacionArchivoDataSource.
	 * consultarTarifa reads the FSP rate table from it, and every pension validator created here
	 * receives it.
	 */
	public SubSistemaArcFSPSolidaridadValidator(ValidacionArchivoDataSource datasource) {
		super(datasource);
	}

	/**
	 * Tarifa FSP consultada.
	 */
	private FspTarifaDTO tarifa=null;
	/**
	 * Rates found for J sheets. consultarTarifaJ fills this on its first call and never refreshes
	 * it. validarValorCotObligatoriaAdministradora walks it when the sheet is type J, and a null
	 * value means that no rate was checked.
	 */
	private Collection<FspTarifaDTO> collectionTarifaFSP = null;
	/**
	 * Becomes true on the first verificarIntentoDeAporte call that has both an administrator code
	 * and a value. From then on the rate lookup is skipped and the cached intentoAportar is
	 * returned as it stands.
	 */
	private boolean seValidoTarifa =false;
	/**
	 * Cached intent-to-contribute result. It starts false; verificarIntentoDeAporte may set it
	 * either way, while verificarIntentoDeAportePlanillaX can only set it to true.
	 */
	boolean intentoAportar=false;
	
	private final static Logger logger = Logger.getLogger(SubSistemaArcSaludValidator.class.getName());	
	/**
	 * Multiplier for the secretaria salary threshold. For example, with an SMMLV of 1,000,000 the
	 * limit is 4,000,000, and only salaries strictly above it trigger the extra checks.
	 */
	private static final BigDecimal CUATRO= new BigDecimal("4");
	
	@Override
	public PlanillaCotizanteDTO validarDatosRequeridos(
			PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException {

		logger.debug(new StringBuilder(
                "Para Subs=[").append(getTipoSubSistemasType().getNombre()).
                append("] validar datos requeridos "));
		
		// Relies entirely on the superclass's general required-field process and adds no
		// FSP-specific rule.
		planillaCotizanteDTO = super.validarDatosRequeridosProcesoGeneral(bean, planillaCotizanteDTO, planillaAptDTO);
		
		return planillaCotizanteDTO;
	}
	
	/**
	 * Returns the same DTO with all of its fields unchanged. The map lookups below only read
	 * values, and getMapaAportes must not return null or the first get throws.
	 */
	@Override
	public PlanillaCotizanteDTO eliminarCamposCuandoNoSeDetecteIntentoAlAporte(
			PlanillaCotizanteDTO planillaCotizanteDTO) {

		Map<TipoSubSistemasType, AporteSubsistemaVO> aportes = planillaCotizanteDTO.getMapaAportes();
		AporteSubsistemaVO aporteSol = aportes.get(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
		boolean aporteSoloFSP = false;
		
		AporteSubsistemaVO aportePension = aportes.get(TipoSubSistemasType.SUBSISTEMA_PENSION);
		if(aportePension!=null) {
			if(aportePension.getCodigoAdministradora()!=null && !aportePension.getCodigoAdministradora().equals("")) {
				if(aporteSol!=null) {
					if(aporteSol.getValorAporteSubsistema()!=null && aporteSol.getValorAporteSubsistema().compareTo(BigDecimal.ZERO)>0) {
						aporteSoloFSP = true;
					}
				}
			}
			
		}
		
		return planillaCotizanteDTO;
	}
	
	@Override
	public PlanillaCotizanteDTO eliminarCamposCuandoNoSeDetecteIntentoAlAportePlanillaJX(
			PlanillaCotizanteDTO planillaCotizanteDTO) {
		// JX sheets share exactly the general behaviour.
		return eliminarCamposCuandoNoSeDetecteIntentoAlAporte(planillaCotizanteDTO);
	}
	
	/**
	 * Runs when the subsystem does not apply. Any non-zero FSP value is rejected with CAMPO_NO_REQ
	 * on field 51, negatives included, because the test is compareTo != 0. The only exception is a
	 * J (court-ruling) sheet whose pension contribution carries an administrator id. A null or
	 * zero value passes silently.
	 */
	@Override
	public PlanillaCotizanteDTO validarCamposCuandoNoAplica(PlanillaRegT02 bean, 
			PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException {

		BigDecimal valorAporte = planillaCotizanteDTO.getValorAporteFSPSolidaridad();
		boolean aplicaAporte = false;
		if(valorAporte!=null && valorAporte.compareTo(BigDecimal.ZERO)!=0) {
			// getCodigoSoiTpPlanilla must not be null, because equals is called on it.
			if(planillaAptDTO.getCodigoSoiTpPlanilla().equals(TipoPlanillaType.J_SENTENCIA_JUDICIAL.getCodTpPlanilla()) ) {
				AporteSubsistemaVO aportePension = planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
				if(aportePension!=null && aportePension.getIdAdministradora()!=null) {
					aplicaAporte = true;
				}
			}
			if(!aplicaAporte){
				CampoLeido1747 campo = bean.getApFondoSolidaridadPensionalSubSolidaridad51();
				throw new ApplicationException(ClavesMensajesArchivoConstants.CAMPO_NO_REQ,new Object[]{campo,campo.getNombreCampo()});
			}
		}
		
		return planillaCotizanteDTO;
	}
	
	/**
	 * Para secretarias con salario superior a 4 SMMLV exige IBC y días de pensión,
	 * y si hay intento de aporte exige el valor del aporte FSP Solidaridad.
	 */
	@Override
	public PlanillaCotizanteDTO validarCampoACampoLosDatosRequeridosParaCotizacion(
			PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		
		// Errors are collected rather than thrown at once, so one pass can report the missing IBC,
		// days and value fields together; verificaryLanzarException receives them at the end.
		Collection<ApplicationException> excepciones= new ArrayList<ApplicationException>();
	
		// The secretaria rule applies when the 3006 normativity flag is true, or when the
		// SECRETARIA_SUBTIPO6 key is present and the contributor has subtype 6. For the second
		// case only presence of the key is checked, not its value. getSMMLV must be non-null
		// inside this branch.
		if((planillaAptDTO.getNormatividad()!=null && planillaAptDTO.getNormatividad().containsKey(NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS)
				&& (planillaAptDTO.getNormatividad().get(NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS)==true))
					||
			 (planillaAptDTO.getNormatividad()!=null && planillaAptDTO.getNormatividad().containsKey(NormatividadType.SECRETARIA_SUBTIPO6)
								&& planillaCotizanteDTO.getIdSubtipoCotizante()!=null && planillaCotizanteDTO.getIdSubtipoCotizante().equals(
								SubTipoCotizanteType.STC_6_CZTE_PERTENECE_REGIMEN_EXEC_PENSIONES_O_ENT_AUTORIZADAS.getIdSubTpCotizante()))) {
			/* Se veirifca si se supera 4SMMLV*/
			BigDecimal limInf = CUATRO.multiply(planillaCotizanteDTO.getSMMLV(), CotizanteCalculator.CONFIGURACION_PRECISION);
			if(planillaCotizanteDTO.getSalario()!=null) {
				// A suspension or unpaid-leave (SLN) novelty exempts the contributor from
				// requiring pension IBC and days, even above the threshold.
				NovedadDTO novedadSlnOCom = planillaCotizanteDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada);
				boolean tieneSln = novedadSlnOCom!=null;
				// Example: with an SMMLV of 1,000,000 and a salary of 4,500,000 and no SLN, a
				// pension IBC of 0 or null and pension days of 0 or null each add an error. A
				// salary of exactly 4,000,000 adds none.
				if(planillaCotizanteDTO.getSalario().compareTo(limInf)>0 && !tieneSln) {
					if(planillaCotizanteDTO.getIbcPension()==null || planillaCotizanteDTO.getIbcPension().compareTo(BigDecimal.ZERO)<=0) {
						excepciones.add(new ApplicationException(20,new Object[]{bean.getIBCPension42(),bean.getIBCPension42().getNombreCampo()}));	
					}
					if(planillaCotizanteDTO.getNroDiasPension()==null || planillaCotizanteDTO.getNroDiasPension().compareTo(Integer.valueOf(0))<=0) {
						excepciones.add(new ApplicationException(20,new Object[]{bean.getNumDiasCotizadosPension36(),bean.getNumDiasCotizadosPension36().getNombreCampo()}));	
					}				
				}
			}
		}
		
		// This call may itself throw VALOR_FSP_NO_APLICA_PARA_IBC_REPORTADO. It also triggers the
		// single rate lookup whose cached result later methods reuse.
		if(verificarIntentoDeAporte(bean,planillaCotizanteDTO, planillaAptDTO)) {
			// The converter's returned value decides the check: null or zero means the file
			// reported no FSP contribution although one is expected.
			BigDecimal valorAporteFSPSolidaridad = PlanillaArcCotizanteConverter.definirApFSPSolidaridadOInformarElNoAporte(planillaCotizanteDTO);  
			logger.debug(new StringBuilder(
                "Para Subs=[").append(getTipoSubSistemasType().getNombre()).
                append("] verificar intento de aporte valor aporte=[").append(valorAporteFSPSolidaridad).append("]"));
			if(valorAporteFSPSolidaridad==null || valorAporteFSPSolidaridad.compareTo(BigDecimal.ZERO)==0) {
				NovedadDTO novedadSlnOCom = planillaCotizanteDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada);
				// As above, an SLN novelty excuses a missing FSP value.
				if(novedadSlnOCom==null) {
					excepciones.add(new ApplicationException(20,new Object[]{
							bean.getApFondoSolidaridadPensionalSubSolidaridad51(),
							bean.getApFondoSolidaridadPensionalSubSolidaridad51().getNombreCampo()}));						
				}
			}
		}
		AdicionarAppException.verificaryLanzarException(excepciones);
		return planillaCotizanteDTO;
	}	
	
	/**
	 * Para secretarias con salario superior a 4 SMMLV exige IBC y días de pensión
	 * en planillas tipo J.
	 */
	@Override
	public PlanillaCotizanteDTO validarCampoACampoLosDatosRequeridosParaCotizacionPlanillaJ(
			PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		
		// J-sheet variant. The secretaria check has no SLN exemption, and a missing FSP value is
		// not reported as an error.
		Collection<ApplicationException> excepciones= new ArrayList<ApplicationException>();
	
		if((planillaAptDTO.getNormatividad()!=null && planillaAptDTO.getNormatividad().containsKey(NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS)
				&& (planillaAptDTO.getNormatividad().get(NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS)==true))
					||
			 (planillaAptDTO.getNormatividad()!=null && planillaAptDTO.getNormatividad()!=null && planillaAptDTO.getNormatividad().containsKey(NormatividadType.SECRETARIA_SUBTIPO6)
								&& planillaCotizanteDTO.getIdSubtipoCotizante()!=null && planillaCotizanteDTO.getIdSubtipoCotizante().equals(
								SubTipoCotizanteType.STC_6_CZTE_PERTENECE_REGIMEN_EXEC_PENSIONES_O_ENT_AUTORIZADAS.getIdSubTpCotizante()))) {
			/* Se veirifca si se supera 4SMMLV*/
			BigDecimal limInf = CUATRO.multiply(planillaCotizanteDTO.getSMMLV(), CotizanteCalculator.CONFIGURACION_PRECISION);
			if(planillaCotizanteDTO.getSalario()!=null && planillaCotizanteDTO.getSalario().compareTo(limInf)>0) {
				if(planillaCotizanteDTO.getIbcPension()==null || planillaCotizanteDTO.getIbcPension().compareTo(BigDecimal.ZERO)<=0) {
					excepciones.add(new ApplicationException(20,new Object[]{bean.getIBCPension42(),bean.getIBCPension42().getNombreCampo()}));	
				}
				if(planillaCotizanteDTO.getNroDiasPension()==null || planillaCotizanteDTO.getNroDiasPension().compareTo(Integer.valueOf(0))<=0) {
					excepciones.add(new ApplicationException(20,new Object[]{bean.getNumDiasCotizadosPension36(),bean.getNumDiasCotizadosPension36().getNombreCampo()}));	
				}				
			}
		}
		
		// The J intent check goes through consultarTarifaJ and the rate collection. The converter
		// is still called, for its effect on the DTO, but its return value is not checked.
		if(verificarIntentoDeAportePlanillaJ(bean,planillaCotizanteDTO, planillaAptDTO)) {
			PlanillaArcCotizanteConverter.definirApFSPSolidaridadOInformarElNoAporte(planillaCotizanteDTO);  
		}

		AdicionarAppException.verificaryLanzarException(excepciones);
		
		return planillaCotizanteDTO;
	}
	
	
	/**
	 * Para secretarias con salario superior a 4 SMMLV exige IBC y días de pensión,
	 * y si hay intento de aporte exige el valor del aporte FSP Solidaridad en planillas tipo X.
	 */
	@Override
	public PlanillaCotizanteDTO validarCampoACampoLosDatosRequeridosParaCotizacionPlanillaX(
			PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		
		// X-sheet variant. The secretaria check matches the J sheet, but the FSP value is required
		// whenever intent is detected.
		Collection<ApplicationException> excepciones= new ArrayList<ApplicationException>();
	
		if((planillaAptDTO.getNormatividad()!=null && planillaAptDTO.getNormatividad().containsKey(NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS)
				&& (planillaAptDTO.getNormatividad().get(NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS)==true))
					||
			 (planillaAptDTO.getNormatividad()!=null && planillaAptDTO.getNormatividad()!=null && planillaAptDTO.getNormatividad().containsKey(NormatividadType.SECRETARIA_SUBTIPO6)
								&& planillaCotizanteDTO.getIdSubtipoCotizante()!=null && planillaCotizanteDTO.getIdSubtipoCotizante().equals(
								SubTipoCotizanteType.STC_6_CZTE_PERTENECE_REGIMEN_EXEC_PENSIONES_O_ENT_AUTORIZADAS.getIdSubTpCotizante()))) {
			/* Se veirifca si se supera 4SMMLV*/
			BigDecimal limInf = CUATRO.multiply(planillaCotizanteDTO.getSMMLV(), CotizanteCalculator.CONFIGURACION_PRECISION);
			if(planillaCotizanteDTO.getSalario()!=null && planillaCotizanteDTO.getSalario().compareTo(limInf)>0) {
				if(planillaCotizanteDTO.getIbcPension()==null || planillaCotizanteDTO.getIbcPension().compareTo(BigDecimal.ZERO)<=0) {
					excepciones.add(new ApplicationException(20,new Object[]{bean.getIBCPension42(),bean.getIBCPension42().getNombreCampo()}));	
				}
				if(planillaCotizanteDTO.getNroDiasPension()==null || planillaCotizanteDTO.getNroDiasPension().compareTo(Integer.valueOf(0))<=0) {
					excepciones.add(new ApplicationException(20,new Object[]{bean.getNumDiasCotizadosPension36(),bean.getNumDiasCotizadosPension36().getNombreCampo()}));	
				}				
			}
		}
		
		// Intent here depends only on a positive reported value, or on intentoAportar having
		// already been set true on this instance. No rate lookup happens.
		if(verificarIntentoDeAportePlanillaX(bean, planillaCotizanteDTO, planillaAptDTO)) {
			BigDecimal valorAporteFSPSolidaridad = PlanillaArcCotizanteConverter.definirApFSPSolidaridadOInformarElNoAporte(planillaCotizanteDTO);  
			if(valorAporteFSPSolidaridad==null || valorAporteFSPSolidaridad.compareTo(BigDecimal.ZERO)==0) {
				excepciones.add(new ApplicationException(20,new Object[]{
						bean.getApFondoSolidaridadPensionalSubSolidaridad51(),
						bean.getApFondoSolidaridadPensionalSubSolidaridad51().getNombreCampo()}));	
			}		
		}
		AdicionarAppException.verificaryLanzarException(excepciones);

		return planillaCotizanteDTO;
	}
	
	
	/**
	 * Returns the cached single rate. The first call builds a query with vigente 1 and the sheet's
	 * health-liquidation period as start date. The pension IBC is used when present and not equal
	 * to BigDecimal.ZERO; equals is scale-sensitive, so 0.00 counts as a value. Otherwise the FSP
	 * IBC is used.
	 */
	private FspTarifaDTO consultarTarifa(PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO, boolean isPnllaJ) throws ApplicationException {
		
		if(tarifa==null) {
			
			Calendar fechaPlanilla = planillaAptDTO.getPeriodoLiquidacionSalud().getPeriodoCalendar();
			BigDecimal ibcCompleto=null;
			PlanillaConsultaCoherence mngr= new PlanillaConsultaCoherence(); 
			FspTarifaDTO fspTarifaDTO = new FspTarifaDTO();
			fspTarifaDTO.setVigente(1);
			fspTarifaDTO.setFechaInicioVigencia(fechaPlanilla);
			if(planillaCotizanteDTO.getIbcPension()!=null && !planillaCotizanteDTO.getIbcPension().equals(BigDecimal.ZERO)) {
				ibcCompleto = planillaCotizanteDTO.getIbcPension();
				// Example of the 30-day scaling: an IBC of 600,000 for 15 days becomes 600,000 /
				// 15 = 40,000, then × 30 = 1,200,000. Zero days are excluded to avoid dividing by
				// zero, and 30 days need no scaling.
				if(isPnllaJ && planillaCotizanteDTO.getNroDiasPension()!=null && planillaCotizanteDTO.getNroDiasPension()!=30 && planillaCotizanteDTO.getNroDiasPension()!=0) {
					//para sentencias judiciales se lleva el IBC a su equivalente en 30 días para consultar la tarifa
					ibcCompleto = planillaCotizanteDTO.getIbcPension().divide(new BigDecimal(planillaCotizanteDTO.getNroDiasPension()),CotizanteCalculator.CONFIGURACION_PRECISION);
					ibcCompleto = ibcCompleto.multiply(new BigDecimal(30),CotizanteCalculator.CONFIGURACION_PRECISION);
				}
			}else {
				ibcCompleto = planillaCotizanteDTO.getIbcFSPSol();
			}
			fspTarifaDTO.setIbcPension(ibcCompleto);
			logger.debug(new StringBuilder(
	                "ConsultarFspTarifa[").append(fspTarifaDTO));
			// The lookup also takes this.smmlv and the data-source rate table. A null result is
			// later read as no applicable rate, which means no intent to contribute.
			tarifa = mngr.consultarFspTarifa(fspTarifaDTO,this.smmlv, validacionArchivoDataSource.getTarifasFsp());
		}
		return tarifa;
	}

	
	/**
	 * Same IBC derivation as consultarTarifa, but it fetches every matching rate as a collection,
	 * cached in collectionTarifaFSP. It passes neither smmlv nor the data-source table.
	 */
	private Collection<FspTarifaDTO> consultarTarifaJ(PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO, boolean isPnllaJ) throws ApplicationException {
		
		if(collectionTarifaFSP==null) {
			Calendar fechaPlanilla = planillaAptDTO.getPeriodoLiquidacionSalud().getPeriodoCalendar();
			BigDecimal ibcCompleto=null;
			PlanillaConsultaCoherence mngr= new PlanillaConsultaCoherence(); 
			FspTarifaDTO fspTarifaDTO = new FspTarifaDTO();
			fspTarifaDTO.setVigente(1);
			fspTarifaDTO.setFechaInicioVigencia(fechaPlanilla);
			if(planillaCotizanteDTO.getIbcPension()!=null && !planillaCotizanteDTO.getIbcPension().equals(BigDecimal.ZERO)) {
				ibcCompleto = planillaCotizanteDTO.getIbcPension();
				if(isPnllaJ && planillaCotizanteDTO.getNroDiasPension()!=null && planillaCotizanteDTO.getNroDiasPension()!=30 && planillaCotizanteDTO.getNroDiasPension()!=0) {
					//para sentencias judiciales se lleva el IBC a su equivalente en 30 días para consultar la tarifa
					ibcCompleto = planillaCotizanteDTO.getIbcPension().divide(new BigDecimal(planillaCotizanteDTO.getNroDiasPension()),CotizanteCalculator.CONFIGURACION_PRECISION);
					ibcCompleto = ibcCompleto.multiply(new BigDecimal(30),CotizanteCalculator.CONFIGURACION_PRECISION);
				}
			}else {
				ibcCompleto = planillaCotizanteDTO.getIbcFSPSol();
			}
			fspTarifaDTO.setIbcPension(ibcCompleto);
			logger.debug(new StringBuilder(
	                "ConsultarFspTarifa[").append(fspTarifaDTO));
			collectionTarifaFSP = mngr.consultarFspTarifas(fspTarifaDTO);
		}
		return collectionTarifaFSP;
	}

	@Override
	public PlanillaCotizanteDTO validarIBCDias(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException {
		
		// Delegates IBC and day validation to a fresh pension validator, since FSP is checked
		// against pension values.
		SubSistemaArcPensionValidator pension = new SubSistemaArcPensionValidator(validacionArchivoDataSource);
		
		try {
			// The pension validator needs this instance's smmlv before validating.
			pension.smmlv=this.smmlv;
			pension.validarIBCDias(bean, planillaCotizanteDTO, planillaAptDTO);
			// Reached only when the pension check did not throw.
			// validarValorCotObligatoriaAdministradora later requires this flag, or one of its
			// alternatives, before validating the value.
			this.ibcCorrecto=true;
			
		} catch (ApplicationException e) {
			
			//si el aportante es secretaria y su salario es superior a 4 smmlv, el error de IBC y días se propaga.
			if((planillaAptDTO.getNormatividad()!=null && planillaAptDTO.getNormatividad().containsKey(NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS)
					&& (planillaAptDTO.getNormatividad().get(NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS)==true))
						||
				bean.isRegistroConsolidadoNuevaSLN()
				||
				 (planillaAptDTO.getNormatividad()!=null && planillaAptDTO.getNormatividad().containsKey(NormatividadType.SECRETARIA_SUBTIPO6)
									&& planillaCotizanteDTO.getIdSubtipoCotizante()!=null && planillaCotizanteDTO.getIdSubtipoCotizante().equals(
									SubTipoCotizanteType.STC_6_CZTE_PERTENECE_REGIMEN_EXEC_PENSIONES_O_ENT_AUTORIZADAS.getIdSubTpCotizante()))) {
				/* Se veirifca si se supera 4SMMLV*/
				BigDecimal limInf = CUATRO.multiply(planillaCotizanteDTO.getSMMLV(), CotizanteCalculator.CONFIGURACION_PRECISION);
				if(planillaCotizanteDTO.getSalario()!=null && planillaCotizanteDTO.getSalario().compareTo(limInf)>0) {
					// The pension error propagates only for secretaria or new-SLN consolidated
					// records with a salary above four SMMLV. For those records at or below the
					// threshold, the error is dropped and ibcCorrecto keeps its previous value.
					throw e;
				}			
			}else {
				this.ibcCorrecto=false;
			}
		} catch(Exception e) {
			// Every other failure is absorbed and only marks the IBC as incorrect, which later
			// suppresses the FSP value check.
			this.ibcCorrecto=false;
		}
		return planillaCotizanteDTO;
	}
	
	@Override
	public PlanillaCotizanteDTO validarIBCDiasPlanillaJ(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException {
		
		// J-sheet version with the same propagation and absorption rules, delegated to
		// validarIBCDiasPlanillaJ.
		SubSistemaArcPensionValidator pension = new SubSistemaArcPensionValidator(validacionArchivoDataSource);
		
		try {
			pension.smmlv=this.smmlv;
			pension.validarIBCDiasPlanillaJ(bean, planillaCotizanteDTO, planillaAptDTO);
			this.ibcCorrecto=true;
			
		} catch (ApplicationException e) {
			
			//si el aportante es secretaria y su salario es superior a 4 smmlv, el error de IBC y días se propaga.
			if((planillaAptDTO.getNormatividad()!=null && planillaAptDTO.getNormatividad().containsKey(NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS)
					&& (planillaAptDTO.getNormatividad().get(NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS)==true))
						||
				bean.isRegistroConsolidadoNuevaSLN()
				||
				 (planillaAptDTO.getNormatividad()!=null && planillaAptDTO.getNormatividad().containsKey(NormatividadType.SECRETARIA_SUBTIPO6)
									&& planillaCotizanteDTO.getIdSubtipoCotizante()!=null && planillaCotizanteDTO.getIdSubtipoCotizante().equals(
									SubTipoCotizanteType.STC_6_CZTE_PERTENECE_REGIMEN_EXEC_PENSIONES_O_ENT_AUTORIZADAS.getIdSubTpCotizante()))) {
				/* Se veirifca si se supera 4SMMLV*/
				BigDecimal limInf = CUATRO.multiply(planillaCotizanteDTO.getSMMLV(), CotizanteCalculator.CONFIGURACION_PRECISION);
				if(planillaCotizanteDTO.getSalario()!=null && planillaCotizanteDTO.getSalario().compareTo(limInf)>0) {
					throw e;
				}			
			}else {
				this.ibcCorrecto=false;
			}
		} catch(Exception e) {
			this.ibcCorrecto=false;
		}
		
		return planillaCotizanteDTO;
	}	
	@Override
	public PlanillaCotizanteDTO validarIBCDiasPlanillaX(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException {
		
		// X-sheet version with no catch: any pension IBC or day error propagates directly, and
		// ibcCorrecto is set only on success.
		SubSistemaArcPensionValidator pension = new SubSistemaArcPensionValidator(validacionArchivoDataSource);
		pension.smmlv=this.smmlv;
		pension.validarIBCDiasPlanillaX(bean, planillaCotizanteDTO, planillaAptDTO);
		this.ibcCorrecto=true;
		
	
		return planillaCotizanteDTO;
	}	
	
	
	/**
	 * None of the three rate validators checks anything. The FSP rate is applied and compared
	 * inside validarValorCotObligatoriaAdministradora.
	 */
	@Override
	public void validarTarifa(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException {
		
	}
	
	
	@Override
	public void validarTarifaPlanillaJ(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException {
		
	}
	@Override
	public void validarTarifaPlanillaX(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException {
		
	}
	
	
	/**
	 * Main check of the reported FSP value. An SLN of type "C" only requires the value to be zero.
	 * An SLN of type "X" whose pension rate needs no FSP rejects any positive value. All other
	 * cases compare the value with the one computed from the capped IBC and the cached rate.
	 */
	@Override
	public PlanillaCotizanteDTO validarValorCotObligatoriaAdministradora(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException {
		
		NovedadDTO novedadSlnOCom = planillaCotizanteDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada);
		if(novedadSlnOCom!=null) {
			// getTipoSLN must be non-null whenever an SLN novelty exists, and codes compare
			// case-insensitively.
			boolean tieneCom = novedadSlnOCom.getTipoSLN().getCodigo().equalsIgnoreCase("C");
			if(tieneCom) {
				validarAporteSLNyCOM(planillaCotizanteDTO,bean);
				return planillaCotizanteDTO;	
			}			
		}
		boolean esSln = novedadSlnOCom!=null ? novedadSlnOCom.getTipoSLN().getCodigo().equalsIgnoreCase("X") :  false;
		
		BigDecimal tarifaPension = planillaCotizanteDTO.getTarifaPension();
		BigDecimal valorAporte = planillaCotizanteDTO.getValorAporteFSPSolidaridad();
		// When the pension rate does not require FSP during an "X" SLN, a positive value is
		// refused and field 51 is annotated with expected "0" and the value read. A zero or null
		// value passes.
		if(esSln && tarifaPension!=null && !super.esTarifaPensionRequiereAporteFSP(tarifaPension)) {
			if(valorAporte!=null && valorAporte.compareTo(BigDecimal.ZERO)>0) {
				bean.getApFondoSolidaridadPensionalSubSolidaridad51().setValorEsperado("0");
				bean.getApFondoSolidaridadPensionalSubSolidaridad51().setValorDecimal(valorAporte);
				bean.getApFondoSolidaridadPensionalSubSolidaridad51().setValorCrudo(valorAporte.toString());
				throw new ApplicationException(CotizanteExceptionCodes.APORTE_FSP_NO_APLICA_PARA_COTIZANTE,new Object[]{
						bean.getApFondoSolidaridadPensionalSubSolidaridad51(),
						bean.getApFondoSolidaridadPensionalSubSolidaridad51().getNombreCampo()});
			}
		}else {
			// This branch also covers an "X" SLN whose pension rate does require FSP.
			// cfgSubsistema must be non-null for the solidarity subsystem, or the cap lookup below
			// fails.
			ObligatoriedadDTO cfgSubsistema = planillaCotizanteDTO.getObligatoriedadForSubsistema(this.getTipoSubSistemasType());
			
			/* Las secretarias con salario superior a 4SMMLV se validan aunque el IBC y los días no sean correctos.
			 */
			boolean normatividad3006 = false;
			if((planillaAptDTO.getNormatividad()!=null && planillaAptDTO.getNormatividad().containsKey(NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS)
					&& (planillaAptDTO.getNormatividad().get(NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS)==true))
						||
				 (planillaAptDTO.getNormatividad()!=null && planillaAptDTO.getNormatividad().containsKey(NormatividadType.SECRETARIA_SUBTIPO6)
									&& planillaCotizanteDTO.getIdSubtipoCotizante()!=null && planillaCotizanteDTO.getIdSubtipoCotizante().equals(
									SubTipoCotizanteType.STC_6_CZTE_PERTENECE_REGIMEN_EXEC_PENSIONES_O_ENT_AUTORIZADAS.getIdSubTpCotizante()))) {
				
					/* Se veirifca si se supera 4SMMLV*/
					BigDecimal limInf = CUATRO.multiply(planillaCotizanteDTO.getSMMLV(), CotizanteCalculator.CONFIGURACION_PRECISION);
					if(planillaCotizanteDTO.getSalario()!=null && planillaCotizanteDTO.getSalario().compareTo(limInf)>0) {
							normatividad3006 = true;
					}			
				}	
			
			// The value is checked only if the IBC passed validation, or the secretaria rule
			// applies, or the record is a new-SLN consolidation, and intent is confirmed. The
			// intent call can throw, and it performs the single rate lookup when that has not
			// happened yet.
			if((this.ibcCorrecto || normatividad3006 || bean.isRegistroConsolidadoNuevaSLN()) && verificarIntentoDeAporte(bean,planillaCotizanteDTO, planillaAptDTO)){
						
				OpcionDiasIBCVO ibcDias=new OpcionDiasIBCVO();
				ibcDias.setDias(planillaCotizanteDTO.getNroDiasFSPSol());
				ibcDias.setIBC(planillaCotizanteDTO.getIbcFSPSol());
				
				//el IBC calculado de forma básica depende del tipo de empresa
				BigDecimal IBCSinRedondeo = calcularIBCDeFormaBasica(planillaCotizanteDTO.getSalarioEfectivo(), planillaCotizanteDTO.getNroDiasFSPSol());
				TipoEmpresaType tipoEmp = this.buscarTipoDeEmpresa(planillaAptDTO);
				IBCSinRedondeo = verificarSiAplicaIBCCalculadoDeFormaBasica(tipoEmp, planillaCotizanteDTO, IBCSinRedondeo, planillaCotizanteDTO.getIbcFSPSol());
				
				BigDecimal ibcMaximo = null;
				
				// Cap example: a maximum of 25 SMMLV with an SMMLV of 1,000,000 gives 25,000,000,
				// so a computed 30,000,000 is lowered to that. When no maximum is configured, no
				// cap applies.
				if(cfgSubsistema.getMaxIbcCotizadoCantSmmlv()!=null) {
					ibcMaximo = cfgSubsistema.getMaxIbcCotizadoCantSmmlv().multiply(this.smmlv);
				} 
				if(ibcMaximo!=null && IBCSinRedondeo.compareTo(ibcMaximo)>0) {
					IBCSinRedondeo = ibcMaximo;
				}
				ibcDias.setIBCSinRedondeo(IBCSinRedondeo);
				CampoLeido1747 campo = bean.getApFondoSolidaridadPensionalSubSolidaridad51();
				BigDecimal valorOriginal = null;
				// valorOriginal keeps the number read from the file and is passed to the non-J
				// comparison. If parsing fails, the error is logged and valorOriginal stays null.
				if(campo.getValorCrudo()!=null && campo.getValorCrudo().length()>0) {
					/*
					 * Si el valor leído difiere del aporte, se reemplaza por el aporte completado con ceros a la izquierda
					 */
					try {
						valorOriginal = (new BigDecimal(Long.parseLong(campo.getValorCrudo())));
						// Example: a raw value of 12000 and an aporte of 12345 leave the raw text
						// as "000012345", padded to nine characters. A null valorAporte or
						// non-numeric raw text ends in the catch and is only logged.
						if(Long.parseLong(campo.getValorCrudo()) != valorAporte.longValue()){
							String s = valorAporte.toString();
							while(s.length() < 9){
								s = '0' + s;
							}
							campo.setValorCrudo(s);
						}
					}catch(Exception ex) {
						logger.error("Error en SubSistemaArcFSPSolidaridadValidator",ex);
					}
					
				}
				// Marks the field correctable before the comparison, so any error raised next
				// carries that mark.
				campo.setConErrorCorregible(true);
				
			
				// J sheets try each cached rate in turn. The loop stops as soon as
				// definirExcepcionValidarCotObligatoriaFSPPnllaJ returns true. The total count and
				// the 1-based position let that method know when the last rate is reached. The
				// solidarity contribution entry must already exist in the DTO.
				if(planillaAptDTO.isPlanillaTipoJ()) {
					if(this.collectionTarifaFSP !=null) {
						int cont=0;
						for(FspTarifaDTO tarifaSP : collectionTarifaFSP) {
							ibcDias.setTarifaActual(tarifaSP.getTarifaSolidaridad());
							planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD).setTarifaSubsistema(tarifaSP.getTarifaSolidaridad());
							ibcDias.setIdTpEmpresa(planillaAptDTO.getInformacionAportantePlanillaDTO().getIdSoiTpEmpresa());
							cfgSubsistema = planillaCotizanteDTO.getObligatoriedadForSubsistema(this.getTipoSubSistemasType());
							cont++;
							if(this.definirExcepcionValidarCotObligatoriaFSPPnllaJ(valorAporte,smmlv, ibcDias, cfgSubsistema, campo,null,planillaCotizanteDTO, collectionTarifaFSP.size(), cont)) {
								break;
							}
						}
					}
				}else {
					// Uses the single cached rate. When verificarIntentoDeAporte itself performs
					// the non-J lookup, it reports intent only if that rate is non-null.
					ibcDias.setTarifaActual(tarifa.getTarifaSolidaridad());
					planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD).setTarifaSubsistema(tarifa.getTarifaSolidaridad());
					ibcDias.setIdTpEmpresa(planillaAptDTO.getInformacionAportantePlanillaDTO().getIdSoiTpEmpresa());
					cfgSubsistema = planillaCotizanteDTO.getObligatoriedadForSubsistema(this.getTipoSubSistemasType());
					this.definirExcepcionValidarCotObligatoria(valorAporte,smmlv, ibcDias, cfgSubsistema, campo, valorOriginal,planillaCotizanteDTO);
				}
			}
		}
		
		return planillaCotizanteDTO;
	}
	
	/**
	 * No value check for J sheets; the DTO is returned untouched.
	 */
	@Override
	public PlanillaCotizanteDTO validarValorCotObligatoriaAdministradoraPlanillaJ(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException {
			
		return planillaCotizanteDTO;
	}
	

	
	/**
	 * With any SLN novelty, a non-zero FSP value, negatives included, raises
	 * VALOR_APORTE_NO_NULO_NUEVA_SLN. A null or zero value is accepted.
	 */
	private void validarAporteSLNyCOM(PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaRegT02 bean) throws ApplicationException {
		
		BigDecimal aporteEnArchivo = planillaCotizanteDTO.getValorAporteFSPSolidaridad();
		if(planillaCotizanteDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada)!=null && 
				aporteEnArchivo!=null && aporteEnArchivo.compareTo(BigDecimal.ZERO)!=0) {
			throw new ApplicationException(ClavesMensajesArchivoConstants.VALOR_APORTE_NO_NULO_NUEVA_SLN,
                    new Object[]{bean.getApFondoSolidaridadPensionalSubSolidaridad51(),
					bean.getApFondoSolidaridadPensionalSubSolidaridad51().getNombreCampo()});
		}else {
			return;
		}
	}
	
	
	/**
	 * Nothing to validate or complete for the FSP administrator, since FSP relies on the pension
	 * administrator code.
	 */
	@Override
	public PlanillaCotizanteDTO validarYCompletarInformacionAdministradora(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,  PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		
		return planillaCotizanteDTO;
	}
	
	
	@Override
	public boolean verificarIntentoDeAporte(PlanillaRegT02 bean,PlanillaCotizanteDTO planillaCotizanteDTO,  PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		
		// The general and X intent paths use the single-rate lookup, because the J flag is false
		// here.
		return this.verificarIntentoDeAporte(bean, planillaCotizanteDTO, planillaAptDTO, false);
	}
	
	/**
	 * Consulta la tarifa FSP (una sola vez por instancia) y determina si hay intento de aporte.
	 */
	public boolean verificarIntentoDeAporte(PlanillaRegT02 bean,PlanillaCotizanteDTO planillaCotizanteDTO,  PlanillaAportanteDTO planillaAptDTO, boolean isPnllaJ) throws ApplicationException {

		String codAdm = planillaCotizanteDTO.getCodigoAdmPension();
		BigDecimal valorAporte = planillaCotizanteDTO.getValorAporteFSPSolidaridad();
		
		logger.debug(new StringBuilder(
                "Para Subs=[").append(getTipoSubSistemasType().getNombre()).
                append("] verificar intento de aporte"));
		if((planillaAptDTO.getNormatividad()!=null && planillaAptDTO.getNormatividad().containsKey(NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS)
				&& (planillaAptDTO.getNormatividad().get(NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS)==true))
					||
			 (planillaAptDTO.getNormatividad()!=null && planillaAptDTO.getNormatividad().containsKey(NormatividadType.SECRETARIA_SUBTIPO6)
								&& planillaCotizanteDTO.getIdSubtipoCotizante()!=null && planillaCotizanteDTO.getIdSubtipoCotizante().equals(
								SubTipoCotizanteType.STC_6_CZTE_PERTENECE_REGIMEN_EXEC_PENSIONES_O_ENT_AUTORIZADAS.getIdSubTpCotizante()))){
			
			// A non-null code, together with a value of at least zero, guarantees that the lookup
			// below runs for secretaria contributors even when the file left these fields empty.
			codAdm="FSP001";
			if(valorAporte==null) {
				valorAporte = BigDecimal.ZERO;
			}
			
		}
		
		// Setting seValidoTarifa first means that even a throw below leaves the lookup marked as
		// done, so later calls return the cached flag without retrying.
		if(codAdm!=null && valorAporte!=null && !seValidoTarifa) {
			this.seValidoTarifa = true;
			if(isPnllaJ) {
				collectionTarifaFSP = this.consultarTarifaJ(planillaCotizanteDTO, planillaAptDTO, isPnllaJ);
				// J-sheet intent requires a non-empty rate collection and a value that is not
				// exactly BigDecimal.ZERO. A zero written with a different scale, such as 0.00,
				// does not equal ZERO.
				if(collectionTarifaFSP!=null && (collectionTarifaFSP==null || collectionTarifaFSP.size()!=0) && !valorAporte.equals(BigDecimal.ZERO)) {
					this.intentoAportar = true;
				}else {
					this.intentoAportar = false;
					// With no intent and a zero value, the solidarity entry is set, or created,
					// with a zero contribution and no error is raised.
					if(valorAporte.equals(BigDecimal.ZERO)) {
						valorAporte=null;
						AporteSubsistemaVO aporteSubs = planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
						if(aporteSubs!=null) {
							planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD).setValorAporteSubsistema(BigDecimal.ZERO);
						}else{
							aporteSubs = new AporteSubsistemaVO();
							aporteSubs.setValorAporteSubsistema(BigDecimal.ZERO);
							planillaCotizanteDTO.setAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD, aporteSubs );
						}
					}else {
						//La excepción solo se verifica para planillas distintas a la J.
						if(!planillaAptDTO.getCodigoSoiTpPlanilla().equals(TipoPlanillaType.J_SENTENCIA_JUDICIAL.getCodTpPlanilla())){
							bean.getApFondoSolidaridadPensionalSubSolidaridad51().setConErrorCorregible(true);
							bean.getApFondoSolidaridadPensionalSubSolidaridad51().setValorEsperado("0");
							throw new ApplicationException(ClavesMensajesArchivoConstants.VALOR_FSP_NO_APLICA_PARA_IBC_REPORTADO,
				                    new Object[]{bean.getApFondoSolidaridadPensionalSubSolidaridad51(),
									this.getTipoSubSistemasType().getNombre(),
									bean.getApFondoSolidaridadPensionalSubSolidaridad51().getNombreCampo()});
						}
						
					}			
				}
			}else {
				// Non-J path: intent is true exactly when consultarTarifa yields a rate.
				tarifa = this.consultarTarifa(planillaCotizanteDTO, planillaAptDTO, isPnllaJ);
				if(tarifa==null) {
					this.intentoAportar = false;
					if(valorAporte.equals(BigDecimal.ZERO)) {
						valorAporte=null;
						AporteSubsistemaVO aporteSubs = planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
						if(aporteSubs!=null) {
							planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD).setValorAporteSubsistema(BigDecimal.ZERO);
						}else{
							aporteSubs = new AporteSubsistemaVO();
							aporteSubs.setValorAporteSubsistema(BigDecimal.ZERO);
							planillaCotizanteDTO.setAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD, aporteSubs );
						}
					}else {

						//La excepción solo se verifica para planillas distintas a la J.
						if(!planillaAptDTO.getCodigoSoiTpPlanilla().equals(TipoPlanillaType.J_SENTENCIA_JUDICIAL.getCodTpPlanilla())){
							bean.getApFondoSolidaridadPensionalSubSolidaridad51().setConErrorCorregible(true);
							bean.getApFondoSolidaridadPensionalSubSolidaridad51().setValorEsperado("0");
							throw new ApplicationException(ClavesMensajesArchivoConstants.VALOR_FSP_NO_APLICA_PARA_IBC_REPORTADO,
				                    new Object[]{bean.getApFondoSolidaridadPensionalSubSolidaridad51(),
									this.getTipoSubSistemasType().getNombre(),
									bean.getApFondoSolidaridadPensionalSubSolidaridad51().getNombreCampo()});
						}

						
					}
				}else {
					this.intentoAportar = true;
				}
			}
			
			logger.debug(new StringBuilder(
    	                "Para Subs=[").append(getTipoSubSistemasType().getNombre()).
    	                append("]la tarifa es =[").append(tarifa).
    	                append("] intento de aporte=[").append(this.intentoAportar)
    	                .append("]"));			
		}
		
		// Returns the cached flag, which stays false for a contributor with no pension
		// administrator code or no FSP value when no earlier call on this instance set it.
		return intentoAportar;
	}	
	
	
	
	@Override
	public boolean verificarIntentoDeAportePlanillaJ(PlanillaRegT02 bean,PlanillaCotizanteDTO planillaCotizanteDTO,  PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		
		// Same logic with the J flag, so the rate collection is looked up through
		// consultarTarifaJ.
		return this.verificarIntentoDeAporte(bean, planillaCotizanteDTO, planillaAptDTO, true);
	}
	
	@Override
	public boolean verificarIntentoDeAportePlanillaX(PlanillaRegT02 bean,PlanillaCotizanteDTO planillaCotizanteDTO,  PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {

		// X sheets skip the rate lookup. A positive value sets intent, while zero or null leaves
		// whatever the flag already held.
		BigDecimal valorAporte = planillaCotizanteDTO.getValorAporteFSPSolidaridad();
		
		if(valorAporte!=null && valorAporte.compareTo(BigDecimal.ZERO)>0) {
			this.intentoAportar = true;		
		}
		
					
		return intentoAportar;
	}
	
	
	
	/**
	 * The field counts as valid when either the reported FSP value or the FSP rate is strictly
	 * positive. Null, zero or negative in both gives false.
	 */
	@Override
	public boolean campoAporteValido(PlanillaCotizanteDTO planillaCotizanteDTO) throws ApplicationException {
		
		BigDecimal valorAporte = planillaCotizanteDTO.getValorAporteFSPSolidaridad();
		BigDecimal valorTarifa = planillaCotizanteDTO.getTarifaFSPSol();
		
		if(valorAporte!=null && valorAporte.compareTo(BigDecimal.ZERO)>0) {
			return true;
		}
		if(valorTarifa!=null && valorTarifa.compareTo(BigDecimal.ZERO)>0) {
			return true;
		}
		
		
		return false;
	}
		
	
	@Override
	public TipoSubSistemasType getTipoSubSistemasType() {
		
		return TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD;
	}

	@Override
	public boolean verificarSiHayNovedadesQueAfectenLosCalculos(
			TipoEmpresaType tipoEmpresa,
			PlanillaCotizanteDTO planillaCotizanteDTO) {
		
		// Novelty effects on the calculations are decided by the pension rules, through a fresh
		// pension validator.
		SubSistemaArcAbstractValidator pensionValidator = new SubSistemaArcPensionValidator(validacionArchivoDataSource);
		
		return pensionValidator.verificarSiHayNovedadesQueAfectenLosCalculos(tipoEmpresa, planillaCotizanteDTO);
	}
	
	@Override
	public void lanzarExcepcionIntentoCotizacionNoAplica(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO, 
			PlanillaAportanteDTO planillaAportanteDTO) throws ApplicationException {
		
		// Only a strictly positive FSP value counts as an attempt; null, zero or negative values
		// pass silently.
		BigDecimal valorAporte = planillaCotizanteDTO.getValorAporteFSPSolidaridad();
		
		if(valorAporte!=null && valorAporte.compareTo(BigDecimal.ZERO)>0 ) {
			throw new ApplicationException(ClavesMensajesArchivoConstants.INTENTO_COTIZACION_ADM_QUE_NO_APLICA,
                    new Object[]{bean.getApFondoSolidaridadPensionalSubSolidaridad51(),
					this.getTipoSubSistemasType().getNombre(),bean.getApFondoSolidaridadPensionalSubSolidaridad51().getNombreCampo()});
		}
		
	}	
	
	@Override
	public PlanillaCotizanteDTO validarSoloDiasParaRegistroAjustes(
		PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
		PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		
		// Returns null, not the DTO it received.
		return null;
	}
	
	@Override
	public PlanillaCotizanteDTO validarDatosRequeridosPnllaJ(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException {
		
		return super.validarDatosRequeridosPlanillaJ(bean, planillaCotizanteDTO, planillaAptDTO);
	}
	
	@Override
	public PlanillaCotizanteDTO validarDatosRequeridosPnllaX(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException {
		
		return super.validarDatosRequeridosPlanillaX(bean, planillaCotizanteDTO, planillaAptDTO);
	}

	
	/**
	 * U-sheet contributions: with neither a positive FSP value nor a pension administrator code,
	 * the solidarity contribution is removed. A positive value without an administrator code
	 * reports the pension administrator field as missing. An administrator code with no value is
	 * accepted.
	 */
	@Override
	public PlanillaCotizanteDTO validarAportesPlanillaU(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO, 
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
	
		boolean tieneCotizacion = false;
		boolean tieneAdministradora = false;
		Collection<ApplicationException> excepciones= new ArrayList<ApplicationException>();
		
		tieneCotizacion = planillaCotizanteDTO.getValorAporteFSPSolidaridad() != null && planillaCotizanteDTO.getValorAporteFSPSolidaridad().compareTo(BigDecimal.ZERO)>0 ? true : false;
		tieneAdministradora = planillaCotizanteDTO.getCodigoAdmPension()!=null;
		
		if(!tieneCotizacion && !tieneAdministradora) {
			// Returning here skips the exception check, since nothing was collected in this case.
			CotizanteValidator.eliminarAporte(planillaCotizanteDTO,this.getTipoSubSistemasType());
			return planillaCotizanteDTO;
		
		}else if(tieneCotizacion && !tieneAdministradora){
			excepciones.add(new ApplicationException(20,new Object[]{bean.getCodAdmPension31(),bean.getCodAdmPension31().getNombreCampo()}));	
		}
		
		AdicionarAppException.verificaryLanzarException(excepciones);
		
		return planillaCotizanteDTO;
	}
	
}
