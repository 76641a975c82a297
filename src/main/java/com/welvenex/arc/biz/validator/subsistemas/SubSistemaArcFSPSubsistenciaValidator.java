/*
 * Validates and adjusts the FSP subsistence contribution (field 52) of one contributor record read
 * from a payroll file, with separate paths for general, J and X payrolls. Most checks follow one
 * pattern: test whether the 3006 or subtype 6 normativity applies, compare the salary with four
 * times SMMLV, collect errors in a list and hand them to AdicionarAppException at the end.
 * verificarIntentoDeAporte looks up the FSP tariff once and caches both the tariff and the
 * resulting intent flag in instance fields. validarValorCotObligatoriaAdministradora later reads
 * those fields together with ibcCorrecto, which the validarIBCDias methods set. IBC and day checks
 * are delegated to a new pension validator that receives this instance's smmlv.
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
 * Bound to SUBSISTEMA_SUBSISTENCIA through getTipoSubSistemasType. Its cached tariff and intent
 * fields make each instance stateful across calls.
 */
public final class SubSistemaArcFSPSubsistenciaValidator extends SubSistemaArcAbstractValidator {


	/**
	 * Tariff list for J payrolls, filled by consultarTarifaJ and iterated in
	 * validarValorCotObligatoriaAdministradora. It stays null until the first J lookup.
	 */
	private Collection<FspTarifaDTO> collectionTarifaFSP =null;
	/**
	 * Single tariff for non-J payrolls, cached by consultarTarifa. It stays null when the lookup
	 * finds none, in which case consultarTarifa would query again on its next call.
	 */
	private FspTarifaDTO tarifa=null;
	
	/**
	 * Guards verificarIntentoDeAporte so the tariff lookup and the intent decision run at most
	 * once per instance. Nothing in this class sets it back to false.
	 */
	private boolean seValidoTarifa = false; 
	/**
	 * Package-visible result of the intent check, shared by the general, J and X intent methods.
	 * The X method can only raise it, so a true value from any earlier call persists.
	 */
	boolean intentoAportar = false;



	/**
	 * Hands the data source to the abstract parent. The non-J tariff table and the pension
	 * validators built here read from it.
	 */
	public SubSistemaArcFSPSubsistenciaValidator(ValidacionArchivoDataSource validacionArchivoDataSource) {
		super(validacionArchivoDataSource);
	}

	/**
	 * constante de valor 4 en bigDecimal
	 */
	private final static BigDecimal CUATRO = new BigDecimal("4");

	/**
	 * El Logger de la clase
	 */
	private static final Logger logger = Logger
			.getLogger(SubSistemaArcSaludValidator.class.getName());


	@Override
	public PlanillaCotizanteDTO validarDatosRequeridos(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO, 
			PlanillaAportanteDTO planillaAptDTO)
	throws ApplicationException{

		logger.debug("Para Subs=["+getTipoSubSistemasType().getNombre()+"] validar datos requeridos ");	

		// Logs the subsystem name and delegates entirely to the parent's general required-data
		// routine.
		return validarDatosRequeridosProcesoGeneral(
				bean, planillaCotizanteDTO, planillaAptDTO);
	}
	
	/**
	 * Returns the same DTO it receives without changing any of its fields or the contribution map.
	 */
	@Override
	public PlanillaCotizanteDTO eliminarCamposCuandoNoSeDetecteIntentoAlAporte(PlanillaCotizanteDTO planillaCotizanteDTO) {
		
		Map<TipoSubSistemasType, AporteSubsistemaVO> aportes = planillaCotizanteDTO.getMapaAportes();
		AporteSubsistemaVO aporteSub = aportes.get(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
		//determinar si tiene soloFSP
		boolean aporteSoloFSP = false;
		AporteSubsistemaVO aportePension = aportes.get(TipoSubSistemasType.SUBSISTEMA_PENSION);
	
		//¿Tiene administradora?
		if (aportePension != null && aportePension.getCodigoAdministradora() != null && !aportePension.getCodigoAdministradora().equals("") ){
			if (aporteSub != null && aporteSub.getValorAporteSubsistema() != null && aporteSub.getValorAporteSubsistema().compareTo(BigDecimal.ZERO) > 0){
				//¿Tiene FSP?
				aporteSoloFSP = true;
			}
		}
		
		return planillaCotizanteDTO;
		
	}

	@Override
	public PlanillaCotizanteDTO eliminarCamposCuandoNoSeDetecteIntentoAlAportePlanillaJX(
			PlanillaCotizanteDTO planillaCotizanteDTO) {
		// J and X payrolls reuse the general method unchanged.
		return eliminarCamposCuandoNoSeDetecteIntentoAlAporte(planillaCotizanteDTO);
	}

	
	@Override
	public PlanillaCotizanteDTO validarCamposCuandoNoAplica(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		BigDecimal valorAporte = planillaCotizanteDTO.getValorAporteFSPSubsistencia();
		boolean aplicaAporte = false;
		// Any non-zero value, negative included, counts as a reported contribution. Null or zero
		// returns the DTO without checks.
		if(valorAporte != null && valorAporte.compareTo(BigDecimal.ZERO) != 0){
			// The only accepted case is a judicial-sentence J payroll whose pension contribution
			// carries an administrator id. Any other payroll type with a value here is rejected.
			if(planillaAptDTO.getCodigoSoiTpPlanilla().equals(TipoPlanillaType.J_SENTENCIA_JUDICIAL.getCodTpPlanilla())){
				//en planilla J el aporte aplica si hay administradora de pension
				if(planillaCotizanteDTO.getAporteSubsistemaForTipo(
						TipoSubSistemasType.SUBSISTEMA_PENSION) != null
						&& planillaCotizanteDTO.getAporteSubsistemaForTipo(
						TipoSubSistemasType.SUBSISTEMA_PENSION).getIdAdministradora() != null ){
					aplicaAporte = true;
				}
			}
			if(!aplicaAporte){
				// The error points at field 52 and passes the field and its name as message
				// arguments.
				CampoLeido1747 campo = bean.getApFondoSolidaridadPensionalSubSubsistencia52();
				throw new ApplicationException(
						new Integer(ClavesMensajesArchivoConstants.CAMPO_NO_REQ), new Object[]{
								campo,
								campo.getNombreCampo()
						}
				);
			}
		}
		return planillaCotizanteDTO;
	}
	
	
	@Override
	public PlanillaCotizanteDTO validarCampoACampoLosDatosRequeridosParaCotizacion(
			final PlanillaRegT02 bean, final PlanillaCotizanteDTO planillaCotizanteDTO,
			final PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		// Errors are gathered in this list rather than thrown one at a time. The IBC, days and
		// missing-contribution findings are all added before the single call to
		// verificaryLanzarException.
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();


		// The checks apply when the normativity map flags 3006 as true, or when it contains the
		// subtype 6 key and the contributor's subtype id is subtype 6. A null map skips both.
		if(	(planillaAptDTO.getNormatividad() != null && 
				planillaAptDTO.getNormatividad().containsKey(NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS) && 
				planillaAptDTO.getNormatividad().get(NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS))
				||
				(planillaAptDTO.getNormatividad() != null	&&	
						planillaAptDTO.getNormatividad().containsKey(NormatividadType.SECRETARIA_SUBTIPO6) &&
						planillaCotizanteDTO.getIdSubtipoCotizante() != null &&
						planillaCotizanteDTO.getIdSubtipoCotizante().equals(
								SubTipoCotizanteType.STC_6_CZTE_PERTENECE_REGIMEN_EXEC_PENSIONES_O_ENT_AUTORIZADAS.getIdSubTpCotizante()))){

			// The lower limit is four times the contributor's SMMLV at the calculator's precision.
			// For example, SMMLV 1,000,000 gives 4,000,000, and a salary of exactly 4,000,000 does
			// not exceed it because the comparison is strict.
			BigDecimal limInf =
				CUATRO.multiply(planillaCotizanteDTO.getSMMLV(), CotizanteCalculator.CONFIGURACION_PRECISION);

			//verificar que no tenga novedad SLN
			boolean tieneSln=( planillaCotizanteDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.
					SLNSuspensionTemporalDelContratooLicenciaNoRemunerada)!= null);

			//si el salario es > 4 veces smmlv
			if( (planillaCotizanteDTO.getSalario() != null && planillaCotizanteDTO.getSalario().compareTo(limInf) > 0) &&	tieneSln==false){

				// si el IBC de pensión es nulo o menor o igual a cero lanzar exc.
				if (planillaCotizanteDTO.getIbcPension() == null ||planillaCotizanteDTO.getIbcPension().compareTo(BigDecimal.ZERO) <=0){
					// Message key 20 is reused for each error below, with the offending field (42
					// for IBC, 36 for days) and its name as arguments.
					excepciones.add(new ApplicationException(new Integer(20), new Object[] { 
							bean.getIBCPension42(),
							bean.getIBCPension42().getNombreCampo()
					}));
				}
				
				// si la cantidad de días pension es nulo o menor o igual a cero lanzar exc.
				if (planillaCotizanteDTO.getNroDiasPension() == null ||planillaCotizanteDTO.getNroDiasPension().compareTo(0) <=0){
					excepciones.add(new ApplicationException(new Integer(20), new Object[] { 
							bean.getNumDiasCotizadosPension36(),
							bean.getNumDiasCotizadosPension36().getNombreCampo()
					}));
				}
			}
		}
		
		// Runs the cached intent check. On the first call this also performs the tariff lookup and
		// may throw by itself if a non-zero value has no tariff.
		if(verificarIntentoDeAporte(bean, planillaCotizanteDTO, planillaAptDTO)){
			// The converter supplies the value to test. A null or zero value while intent exists
			// means a contribution was expected but not reported.
			BigDecimal valorAporteFSPSubsistencia = PlanillaArcCotizanteConverter.definirApFSPSubsistenciaOInformarElNoAporte(planillaCotizanteDTO);
			
			logger.debug("Para Subs=["+getTipoSubSistemasType().getNombre()+"] verificar intento de aporte valor aporte=["+valorAporteFSPSubsistencia+"]");	


			if (valorAporteFSPSubsistencia == null || valorAporteFSPSubsistencia.compareTo(BigDecimal.ZERO) == 0){
					//Adicionar excepcion que indica que NO se aporto cuando se requeria aporte
				if(planillaCotizanteDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada)==null){
						excepciones.add(new ApplicationException(new Integer(20), new Object[] { 
								bean.getApFondoSolidaridadPensionalSubSubsistencia52(),
								bean.getApFondoSolidaridadPensionalSubSubsistencia52().getNombreCampo()
						}));
					}
				}
			}
	
		AdicionarAppException.verificaryLanzarException(excepciones);

		return planillaCotizanteDTO;
	}

	@Override
	public PlanillaCotizanteDTO validarCampoACampoLosDatosRequeridosParaCotizacionPlanillaJ(
			PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
	throws ApplicationException {

		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();


		// Same normativity gate and four-times-SMMLV test as the general path, but here no SLN
		// novelty exempts the record.
		if(	(planillaAptDTO.getNormatividad() != null && 
				planillaAptDTO.getNormatividad().containsKey(NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS) && 
				planillaAptDTO.getNormatividad().get(NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS))
				||
				(planillaAptDTO.getNormatividad() != null	&&	
						planillaAptDTO.getNormatividad().containsKey(NormatividadType.SECRETARIA_SUBTIPO6) &&
						planillaCotizanteDTO.getIdSubtipoCotizante() != null &&
						planillaCotizanteDTO.getIdSubtipoCotizante().equals(
								SubTipoCotizanteType.STC_6_CZTE_PERTENECE_REGIMEN_EXEC_PENSIONES_O_ENT_AUTORIZADAS.getIdSubTpCotizante()))){

			BigDecimal limInf = CUATRO.multiply(planillaCotizanteDTO.getSMMLV(),
					CotizanteCalculator.CONFIGURACION_PRECISION);

			//si el salario es > 4 veces smmlv
			if(planillaCotizanteDTO.getSalario() != null &&
					planillaCotizanteDTO.getSalario().compareTo(limInf) > 0){

				// si el IBC de pensión es nulo o menor o igual a cero lanzar exc
				if (planillaCotizanteDTO.getIbcPension() == null ||
						planillaCotizanteDTO.getIbcPension().compareTo(BigDecimal.ZERO) <=0){

					excepciones.add(new ApplicationException(new Integer(20), new Object[] { 
							bean.getIBCPension42(),
							bean.getIBCPension42().getNombreCampo()
					}));
				}
				
				// si la cantidad de días pension es nulo o menor o igual a cero lanzar exc
				if (planillaCotizanteDTO.getNroDiasPension() == null ||
						planillaCotizanteDTO.getNroDiasPension().compareTo(0) <=0){

					excepciones.add(new ApplicationException(new Integer(20), new Object[] { 
							bean.getNumDiasCotizadosPension36(),
							bean.getNumDiasCotizadosPension36().getNombreCampo()
					}));
				}
			}
		}

		// The J intent check loads the tariff collection. The converter runs only when there is
		// intent and the aportante's isAplicaPeriodoMenorIgualDic2002 flag is false. Its returned
		// value is not tested, so this variant raises no missing-contribution error.
		if(verificarIntentoDeAportePlanillaJ(bean, planillaCotizanteDTO, planillaAptDTO)
				&& planillaAptDTO.isAplicaPeriodoMenorIgualDic2002() == false){
			PlanillaArcCotizanteConverter.definirApFSPSubsistenciaOInformarElNoAporte(planillaCotizanteDTO);
		}

		AdicionarAppException.verificaryLanzarException(excepciones);

		return planillaCotizanteDTO;
	}

	@Override
	public PlanillaCotizanteDTO validarCampoACampoLosDatosRequeridosParaCotizacionPlanillaX(
			PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
	throws ApplicationException {

		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();


		// X payrolls use the same gate and limit, again with no SLN exemption.
		if(	(planillaAptDTO.getNormatividad() != null && 
				planillaAptDTO.getNormatividad().containsKey(NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS) && 
				planillaAptDTO.getNormatividad().get(NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS))
				||
				(planillaAptDTO.getNormatividad() != null	&&	
						planillaAptDTO.getNormatividad().containsKey(NormatividadType.SECRETARIA_SUBTIPO6) &&
						planillaCotizanteDTO.getIdSubtipoCotizante() != null &&
						planillaCotizanteDTO.getIdSubtipoCotizante().equals(
								SubTipoCotizanteType.STC_6_CZTE_PERTENECE_REGIMEN_EXEC_PENSIONES_O_ENT_AUTORIZADAS.getIdSubTpCotizante()))){

			BigDecimal limInf = CUATRO.multiply(planillaCotizanteDTO.getSMMLV(),
					CotizanteCalculator.CONFIGURACION_PRECISION);

			//si el salario es > 4 veces smmlv
			if(planillaCotizanteDTO.getSalario() != null &&
					planillaCotizanteDTO.getSalario().compareTo(limInf) > 0){

				// si el IBC de pensión es nulo o menor o igual a cero lanzar exc
				if (planillaCotizanteDTO.getIbcPension() == null ||
						planillaCotizanteDTO.getIbcPension().compareTo(BigDecimal.ZERO) <=0){

					excepciones.add(new ApplicationException(new Integer(20), new Object[] { 
							bean.getIBCPension42(),
							bean.getIBCPension42().getNombreCampo()
					}));
				}
				
				// si la cantidad de días pension es nulo o menor o igual a cero lanzar exc
				if (planillaCotizanteDTO.getNroDiasPension() == null ||
						planillaCotizanteDTO.getNroDiasPension().compareTo(0) <=0){

					excepciones.add(new ApplicationException(new Integer(20), new Object[] { 
							bean.getNumDiasCotizadosPension36(),
							bean.getNumDiasCotizadosPension36().getNombreCampo()
					}));
				}
			}
		}

		// Intent here comes from verificarIntentoDeAportePlanillaX, which does no tariff lookup.
		// Unlike the general path, the missing-value error is raised even when there is an SLN
		// novelty.
		if(verificarIntentoDeAportePlanillaX(bean, planillaCotizanteDTO, planillaAptDTO)){
			BigDecimal valorAporteFSPSubsistencia = 
				PlanillaArcCotizanteConverter.definirApFSPSubsistenciaOInformarElNoAporte(planillaCotizanteDTO);

			if (valorAporteFSPSubsistencia == null || 
					valorAporteFSPSubsistencia.compareTo(BigDecimal.ZERO) == 0){
				//Adicionar excepcion que indica que NO se aporto cuando se requeria aporte
				excepciones.add(new ApplicationException(new Integer(20), new Object[] { 
						bean.getApFondoSolidaridadPensionalSubSubsistencia52(),
						bean.getApFondoSolidaridadPensionalSubSubsistencia52().getNombreCampo()
				}));
			}
		}

		AdicionarAppException.verificaryLanzarException(excepciones);

		return planillaCotizanteDTO;
	}

	/**
	 * Builds a lookup key with vigente 1 and the liquidation period as start date, fills its IBC,
	 * and asks PlanillaConsultaCoherence for one tariff using smmlv and the data source's FSP
	 * table. The result is cached, so later calls return it without rebuilding the key even if the
	 * contributor's IBC changed.
	 */
	private FspTarifaDTO consultarTarifa(PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO, boolean isPnllaJ) throws ApplicationException{
		if (tarifa == null){
			Calendar fechaPlanilla = planillaAptDTO.getPeriodoLiquidacionSalud().getPeriodoCalendar();
			BigDecimal ibcCompleto = null;
			PlanillaConsultaCoherence mngr = new PlanillaConsultaCoherence();
			
			FspTarifaDTO fspTarifaDTO = new FspTarifaDTO();
			fspTarifaDTO.setVigente(1);
			fspTarifaDTO.setFechaInicioVigencia(fechaPlanilla);
			
			// A null or zero pension IBC falls back to the FSP subsistence IBC. BigDecimal.equals
			// is scale-sensitive, so a zero written as 0.00 does not take this branch.
			if (planillaCotizanteDTO.getIbcPension() == null || planillaCotizanteDTO.getIbcPension().equals(BigDecimal.ZERO)){
				ibcCompleto = planillaCotizanteDTO.getIbcFSPSub();
			} else {
				ibcCompleto = planillaCotizanteDTO.getIbcPension();
				// en planilla J el IBC se lleva a 30 dias
				if (isPnllaJ && planillaCotizanteDTO.getNroDiasPension() != null 
						&& planillaCotizanteDTO.getNroDiasPension().intValue() != 30 && planillaCotizanteDTO.getNroDiasPension().intValue() != 0){
					ibcCompleto = planillaCotizanteDTO.getIbcPension().divide( new BigDecimal(planillaCotizanteDTO.getNroDiasPension().intValue()), CotizanteCalculator.CONFIGURACION_PRECISION);
					ibcCompleto = ibcCompleto.multiply(new BigDecimal(30), CotizanteCalculator.CONFIGURACION_PRECISION);
				}
			}
			fspTarifaDTO.setIbcPension(ibcCompleto);
			
			logger.debug("ConsultarFspTarifa[" + fspTarifaDTO);
			
			// The lookup uses the inherited smmlv, which must already be set on this instance.
			tarifa = mngr.consultarFspTarifa(fspTarifaDTO, smmlv, this.validacionArchivoDataSource.getTarifasFsp());
		}
		return tarifa;
	}
	
	/**
	 * J counterpart that fetches every matching tariff through consultarFspTarifas, without smmlv
	 * or the data source's table. It caches the collection in collectionTarifaFSP.
	 */
	private Collection<FspTarifaDTO> consultarTarifaJ(PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO, boolean isPnllaJ) throws ApplicationException{
		if (collectionTarifaFSP == null){
			Calendar fechaPlanilla = planillaAptDTO.getPeriodoLiquidacionSalud().getPeriodoCalendar();
			BigDecimal ibcCompleto = null;
			PlanillaConsultaCoherence mngr = new PlanillaConsultaCoherence();
			
			FspTarifaDTO fspTarifaDTO = new FspTarifaDTO();
			fspTarifaDTO.setVigente(1);
			fspTarifaDTO.setFechaInicioVigencia(fechaPlanilla);
			
			// Here the fallback for a null or zero pension IBC is the FSP solidarity IBC rather
			// than the subsistence one.
			if (planillaCotizanteDTO.getIbcPension() == null || planillaCotizanteDTO.getIbcPension().equals(BigDecimal.ZERO)){
				ibcCompleto = planillaCotizanteDTO.getIbcFSPSol();
			} else {
				ibcCompleto = planillaCotizanteDTO.getIbcPension();
				// en planilla J el IBC se lleva a 30 dias
				if (isPnllaJ && planillaCotizanteDTO.getNroDiasPension() != null 
						&& planillaCotizanteDTO.getNroDiasPension().intValue() != 30 && planillaCotizanteDTO.getNroDiasPension().intValue() != 0){
					ibcCompleto = planillaCotizanteDTO.getIbcPension().divide( new BigDecimal(planillaCotizanteDTO.getNroDiasPension().intValue()), CotizanteCalculator.CONFIGURACION_PRECISION);
					ibcCompleto = ibcCompleto.multiply(new BigDecimal(30), CotizanteCalculator.CONFIGURACION_PRECISION);
				}
			}
			fspTarifaDTO.setIbcPension(ibcCompleto);
			
			logger.debug("ConsultarFspTarifa[" + fspTarifaDTO);
			
			collectionTarifaFSP = mngr.consultarFspTarifas(fspTarifaDTO);
		}
		return collectionTarifaFSP;
	}

	@Override
	public PlanillaCotizanteDTO validarIBCDias(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException {
		// A new pension validator is built on each call and given this instance's smmlv, so the
		// pension IBC and day rules are reused for the subsistence contribution.
		SubSistemaArcPensionValidator pension = new SubSistemaArcPensionValidator(this.validacionArchivoDataSource);
		try{
			
			pension.smmlv = this.smmlv;
			pension.validarIBCDias(bean, planillaCotizanteDTO, planillaAptDTO);
			// Success sets the inherited ibcCorrecto flag, which
			// validarValorCotObligatoriaAdministradora checks before validating the contribution
			// value.
			ibcCorrecto =  true;
		} catch(ApplicationException e){
			
			// Con normatividad 3006, SLN consolidada o subtipo 6, el error de pension
			// se propaga si el salario supera 4 veces el smmlv
			if((planillaAptDTO.getNormatividad() != null && 
					planillaAptDTO.getNormatividad().containsKey(NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS) && 
					planillaAptDTO.getNormatividad().get(NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS))
					||
					bean.isRegistroConsolidadoNuevaSLN()
					
					||
					(planillaAptDTO.getNormatividad() != null	&&	
							planillaAptDTO.getNormatividad().containsKey(NormatividadType.SECRETARIA_SUBTIPO6) &&
							planillaCotizanteDTO.getIdSubtipoCotizante() != null &&
							planillaCotizanteDTO.getIdSubtipoCotizante().equals(
									SubTipoCotizanteType.STC_6_CZTE_PERTENECE_REGIMEN_EXEC_PENSIONES_O_ENT_AUTORIZADAS.getIdSubTpCotizante()))
											
			
			){
				
				// Under 3006, a consolidated new-SLN record or subtype 6, the pension error
				// matters only above four times SMMLV. For example, with SMMLV 1,000,000 a salary
				// of 4,500,000 rethrows it.
				BigDecimal limInf = CUATRO.multiply(planillaCotizanteDTO.getSMMLV(), CotizanteCalculator.CONFIGURACION_PRECISION);

				//si el salario es > 4 veces smmlv
				if(planillaCotizanteDTO.getSalario() != null &&
						planillaCotizanteDTO.getSalario().compareTo(limInf) > 0 ){
					// Under those rules but at or below the limit, the error is swallowed and
					// ibcCorrecto keeps whatever value it already had.
					throw e;
				}

				
			} else {
				// Outside those rules, a pension IBC error never propagates. It only marks the IBC
				// as incorrect, which later blocks the value check unless the 3006 gate forces it.
				ibcCorrecto =  false;
			}
		} catch(Exception e){
			// Any other exception is also swallowed and recorded as an incorrect IBC.
			this.ibcCorrecto =  false;
		}
		return planillaCotizanteDTO;
	}


	@Override
	public PlanillaCotizanteDTO validarIBCDiasPlanillaJ(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException {
		SubSistemaArcPensionValidator pension = new SubSistemaArcPensionValidator(this.validacionArchivoDataSource);
		try{
			pension.smmlv = this.smmlv;
			// Same swallow-or-rethrow policy as validarIBCDias, delegating to the pension
			// validator's J rules.
			pension.validarIBCDiasPlanillaJ(bean, planillaCotizanteDTO, planillaAptDTO);
			ibcCorrecto =  true;
		} catch(ApplicationException e){
			// Con normatividad 3006, SLN consolidada o subtipo 6, el error de pension
			// se propaga si el salario supera 4 veces el smmlv
			if((planillaAptDTO.getNormatividad() != null && 
					planillaAptDTO.getNormatividad().containsKey(NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS) && 
					planillaAptDTO.getNormatividad().get(NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS))
					||
					bean.isRegistroConsolidadoNuevaSLN()
					
					||
					(planillaAptDTO.getNormatividad() != null	&&	
							planillaAptDTO.getNormatividad().containsKey(NormatividadType.SECRETARIA_SUBTIPO6) &&
							planillaCotizanteDTO.getIdSubtipoCotizante() != null &&
							planillaCotizanteDTO.getIdSubtipoCotizante().equals(
									SubTipoCotizanteType.STC_6_CZTE_PERTENECE_REGIMEN_EXEC_PENSIONES_O_ENT_AUTORIZADAS.getIdSubTpCotizante()))			
											
			){
				
				BigDecimal limInf = CUATRO.multiply(planillaCotizanteDTO.getSMMLV(), CotizanteCalculator.CONFIGURACION_PRECISION);

				//si el salario es > 4 veces smmlv
				if(planillaCotizanteDTO.getSalario() != null &&
						planillaCotizanteDTO.getSalario().compareTo(limInf) > 0){
					throw e;
					}
				
			} else {
				ibcCorrecto =  false;
			}
		} catch(Exception e){
			this.ibcCorrecto = false;
		}


		return planillaCotizanteDTO;
	}

	@Override
	public PlanillaCotizanteDTO validarIBCDiasPlanillaX(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException {
		// X payrolls have no catch. Any pension IBC or day error propagates, and ibcCorrecto
		// becomes true only when validation passes.
		SubSistemaArcPensionValidator pension = new SubSistemaArcPensionValidator(this.validacionArchivoDataSource);
		pension.smmlv = this.smmlv;
		pension.validarIBCDiasPlanillaX(bean, planillaCotizanteDTO, planillaAptDTO);
		ibcCorrecto =  true;
		return planillaCotizanteDTO;
	}

	/**
	 * No tariff check is done here for general payrolls. The tariff is handled inside the intent
	 * check and the value validation.
	 */
	@Override
	public void validarTarifa(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException {
	}

	/**
	 * Also does nothing for X payrolls.
	 */
	@Override
	public void validarTarifaPlanillaX(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException {
	}


	/**
	 * Also does nothing for J payrolls.
	 */
	@Override
	public void validarTarifaPlanillaJ(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException {
	}

	@Override
	public PlanillaCotizanteDTO validarValorCotObligatoriaAdministradora(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException {
		
		// Con novedad SLN de tipo "C" solo se valida que no haya aporte en el campo 51
		NovedadDTO novedadSlnOCom= planillaCotizanteDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.
    	 SLNSuspensionTemporalDelContratooLicenciaNoRemunerada);
		// A type C SLN novelty short-circuits the method: only field 51's solidarity value is
		// checked, and nothing else is validated.
		if(novedadSlnOCom != null){
	    	 boolean tieneCom=(novedadSlnOCom.getTipoSLN().getCodigo().equalsIgnoreCase("C"));
	    	 if(tieneCom){
	    	 		validarAporteSLNyCOM(planillaCotizanteDTO, bean);
	    	 	     return planillaCotizanteDTO;
	    	 }
		}
		 
		 // Type X SLN is handled next. Any other SLN type, or none, continues to the general
		 // checks.
		 boolean esSln=( novedadSlnOCom != null && novedadSlnOCom.getTipoSLN().getCodigo().equalsIgnoreCase("X"));
		 BigDecimal valorAporte = planillaCotizanteDTO.getValorAporteFSPSubsistencia();
		
		// Con SLN de tipo "X" y tarifa de pension que no requiere FSP no debe haber aporte
		if(esSln && ((planillaCotizanteDTO.getTarifaPension() != null
		&& super.esTarifaPensionRequiereAporteFSP(planillaCotizanteDTO.getTarifaPension()) == false))){
			if(valorAporte != null && valorAporte.compareTo(BigDecimal.ZERO) > 0){
				bean.getApFondoSolidaridadPensionalSubSolidaridad51().setValorEsperado("0");
				bean.getApFondoSolidaridadPensionalSubSolidaridad51().setValorDecimal(valorAporte);
				bean.getApFondoSolidaridadPensionalSubSolidaridad51().setValorCrudo(valorAporte.toString());

				throw new ApplicationException(CotizanteExceptionCodes.APORTE_FSP_NO_APLICA_PARA_COTIZANTE,
						new Object[] {
						bean.getApFondoSolidaridadPensionalSubSolidaridad51(),
						bean.getApFondoSolidaridadPensionalSubSolidaridad51().getNombreCampo()});
			}
			// With SLN X and such a tariff, a null or zero value ends validation here without
			// error.
			return planillaCotizanteDTO;
		}
			
		// The subsistence obligation configuration supplies the maximum IBC multiple used for the
		// cap below.
		ObligatoriedadDTO cfgSubsistema =  planillaCotizanteDTO.getObligatoriedadForSubsistema(getTipoSubSistemasType());
		
		// Raised only when the gate holds and the salary is strictly above four times SMMLV.
		boolean  normatividad3006 = false;		//bandera que indica que la normatividad 3006 obliga
		
		if((planillaAptDTO.getNormatividad() != null && 
				planillaAptDTO.getNormatividad().containsKey(NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS) && 
				planillaAptDTO.getNormatividad().get(NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS))
				||
				(planillaAptDTO.getNormatividad() != null	&&	
						planillaAptDTO.getNormatividad().containsKey(NormatividadType.SECRETARIA_SUBTIPO6) &&
						planillaCotizanteDTO.getIdSubtipoCotizante() != null &&
						planillaCotizanteDTO.getIdSubtipoCotizante().equals(
								SubTipoCotizanteType.STC_6_CZTE_PERTENECE_REGIMEN_EXEC_PENSIONES_O_ENT_AUTORIZADAS.getIdSubTpCotizante()))
											
			){
			
			BigDecimal limInf = CUATRO.multiply(planillaCotizanteDTO.getSMMLV(), CotizanteCalculator.CONFIGURACION_PRECISION);

			//si el salario es > 4 veces smmlv
			if (planillaCotizanteDTO.getSalario() != null &&
					planillaCotizanteDTO.getSalario().compareTo(limInf) > 0){
				normatividad3006=true;
			}
		}
		
		// Solo si el IBC es correcto (u obliga la normatividad 3006) y hay intento de aporte
		// se calcula el IBC y se valida el valor de la cotizacion
		if ((ibcCorrecto || normatividad3006)&& verificarIntentoDeAporte(bean, planillaCotizanteDTO, planillaAptDTO)){
			// ibcDias carries the reported FSP subsistence days and IBC into the obligation
			// helpers.
			OpcionDiasIBCVO ibcDias = new OpcionDiasIBCVO();
			ibcDias.setDias(planillaCotizanteDTO.getNroDiasFSPSub());
			ibcDias.setIBC(planillaCotizanteDTO.getIbcFSPSub());

			//Se calcula el IBC de forma basica
			BigDecimal IBCSinRedondeo = calcularIBCDeFormaBasica(
					planillaCotizanteDTO.getSalarioEfectivo(), planillaCotizanteDTO.getNroDiasFSPSub());

			// Se determina el tipo de empresa 
			TipoEmpresaType tipoEmp = buscarTipoDeEmpresa(planillaAptDTO);
			
			// The parent may replace the basic IBC, computed from effective salary and days,
			// according to company type and the reported subsistence IBC.
			IBCSinRedondeo = verificarSiAplicaIBCCalculadoDeFormaBasica(tipoEmp, 
					planillaCotizanteDTO, IBCSinRedondeo, planillaCotizanteDTO.getIbcFSPSub());
			
			BigDecimal ibcMaximo = null;
			
			// The cap is the configured multiple times smmlv. For example, 25 times 1,000,000 caps
			// the IBC at 25,000,000. A null multiple means no cap.
			if(cfgSubsistema.getMaxIbcCotizadoCantSmmlv() != null){
				ibcMaximo = cfgSubsistema.getMaxIbcCotizadoCantSmmlv().multiply(smmlv);
			}
			if(ibcMaximo != null && IBCSinRedondeo.compareTo(ibcMaximo) > 0 ){
				IBCSinRedondeo = ibcMaximo;
			}

			
			ibcDias.setIBCSinRedondeo(IBCSinRedondeo);

			CampoLeido1747 campo = bean.getApFondoSolidaridadPensionalSubSubsistencia52();
			BigDecimal valorOriginal = null;
			// Non-empty raw text in field 52 is parsed as a whole number and kept as
			// valorOriginal. If it differs from the DTO value, the raw text is rewritten as that
			// value left-padded with zeros to nine characters, so 12345 becomes 000012345.
			if(campo.getValorCrudo() != null && campo.getValorCrudo().length()> 0){
				try{
					valorOriginal = new BigDecimal(Long.parseLong(campo.getValorCrudo()));
					if(Long.parseLong(campo.getValorCrudo()) != valorAporte.longValue()){
						String valorTexto = valorAporte.toString();
						while(valorTexto.length()<9){
							valorTexto = "0" + valorTexto;
						}
						campo.setValorCrudo(valorTexto);
					}
				}catch(Exception ex){
					// Failures are only logged. valorOriginal then stays null, or keeps the parsed
					// number if the failure came after parsing.
					logger.error("Error en SubSistemaArcFSPSubsistenciaValidator",ex);
				}
			}
			// Field 52 is marked correctable before the obligation helpers run, whatever they
			// decide.
			campo.setConErrorCorregible(true);
			
			
			// J payrolls iterate the cached tariff collection, which only the J intent path fills.
			// While it is still null, nothing is validated here.
			if(planillaAptDTO.isPlanillaTipoJ()){
				if(collectionTarifaFSP != null){
					int cont = 0;
					// Each tariff is applied to ibcDias and to the solidarity contribution before
					// the J helper runs. The helper gets the collection size and the 1-based
					// position, and the loop stops at the first tariff for which it returns true.
					for (FspTarifaDTO tarifaSP: collectionTarifaFSP) {
						cont++;
						ibcDias.setTarifaActual(tarifaSP.getTarifaSubsistencia());
						planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD).setTarifaSubsistema(tarifaSP.getTarifaSubsistencia());

						ibcDias.setIdTpEmpresa(planillaAptDTO.getInformacionAportantePlanillaDTO().getIdSoiTpEmpresa());						
						ObligatoriedadDTO obligatoriedadDTO = planillaCotizanteDTO.getObligatoriedadForSubsistema(getTipoSubSistemasType());
						if(definirExcepcionValidarCotObligatoriaFSPPnllaJ(
								valorAporte, smmlv, ibcDias, obligatoriedadDTO, 
								campo, null, planillaCotizanteDTO, collectionTarifaFSP.size(), cont)){
							break;
						}
					}
					
					
				}
			}else{
				// Non-J payrolls use the single cached tariff and also write its subsistence rate
				// onto the solidarity contribution.
				ibcDias.setTarifaActual(tarifa.getTarifaSubsistencia());
				planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD).setTarifaSubsistema(tarifa.getTarifaSubsistencia());
	
				ibcDias.setIdTpEmpresa(planillaAptDTO.getInformacionAportantePlanillaDTO().getIdSoiTpEmpresa());
				
				ObligatoriedadDTO obligatoriedadDTO = planillaCotizanteDTO.getObligatoriedadForSubsistema(getTipoSubSistemasType());
				// Unlike the J path, the parsed raw value valorOriginal is passed to the helper.
				definirExcepcionValidarCotObligatoria(valorAporte, smmlv, ibcDias, obligatoriedadDTO, campo,
						valorOriginal, planillaCotizanteDTO);
			}
		}
		return planillaCotizanteDTO;
	}

	@Override
	public PlanillaCotizanteDTO validarValorCotObligatoriaAdministradoraPlanillaJ(
			PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException {
		// J payrolls skip this value validation and get the DTO back unchanged.
		return planillaCotizanteDTO;
	}

	/**
	 * Con novedad SLN de tipo "C" el campo 51 no debe traer aporte.
	 *
	 * @param planillaCotizanteDTO
	 * @param bean
	 * @throws ApplicationException
	 */
	private void validarAporteSLNyCOM(PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaRegT02 bean)
			throws ApplicationException {
		BigDecimal aporteEnArchivo = planillaCotizanteDTO.getValorAporteFSPSolidaridad();
		// A null or exactly zero solidarity value passes. Any other value, negative included,
		// raises the new-SLN error on field 51.
		if (aporteEnArchivo != null && aporteEnArchivo.compareTo(BigDecimal.ZERO) != 0) {
			throw new ApplicationException(ClavesMensajesArchivoConstants.VALOR_APORTE_NO_NULO_NUEVA_SLN, new Object[] {
					bean.getApFondoSolidaridadPensionalSubSolidaridad51(),
					bean.getApFondoSolidaridadPensionalSubSolidaridad51().getNombreCampo()
			});
		}
	}

	@Override
	public PlanillaCotizanteDTO validarYCompletarInformacionAdministradora(
	PlanillaRegT02 bean,
	PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
	throws ApplicationException {
		// No administrator data is validated or completed for this subsystem.
		return planillaCotizanteDTO;
	}	

	@Override
	public boolean verificarIntentoDeAporte(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException {
		
		// General entry point, using the single-tariff non-J lookup.
		return verificarIntentoDeAporte(bean, planillaCotizanteDTO, planillaAptDTO, false);
		

	}

	public boolean verificarIntentoDeAporte(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO, boolean isPnllaJ)
			throws ApplicationException {
		// Consulta la tarifa FSP una sola vez y determina si hay intento de aporte
		String codAdm = planillaCotizanteDTO.getCodigoAdmPension();
		// Both the value and the administrator code must be non-null for the lookup to run.
		// Otherwise the stored intent flag is returned unchanged.
		BigDecimal valorAporte = planillaCotizanteDTO.getValorAporteFSPSubsistencia();
		
		// Under the 3006 or subtype 6 gate, the check runs even without a pension administrator: a
		// fixed code is substituted and a null value becomes zero. Because && binds tighter than
		// ||, the condition splits into those two alternatives without extra parentheses.
		if(planillaAptDTO.getNormatividad() != null && 
				planillaAptDTO.getNormatividad().containsKey(NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS) && 
				planillaAptDTO.getNormatividad().get(NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS)
				||
				planillaAptDTO.getNormatividad() != null	&&	
						planillaAptDTO.getNormatividad().containsKey(NormatividadType.SECRETARIA_SUBTIPO6) &&
						planillaCotizanteDTO.getIdSubtipoCotizante() != null &&
						planillaCotizanteDTO.getIdSubtipoCotizante().equals(
								SubTipoCotizanteType.STC_6_CZTE_PERTENECE_REGIMEN_EXEC_PENSIONES_O_ENT_AUTORIZADAS.getIdSubTpCotizante())){
			codAdm = "FSP001";
			if(valorAporte == null){
				valorAporte = BigDecimal.ZERO;
			}
			
		}

		logger.debug("Para Subs=["+getTipoSubSistemasType().getNombre()+"] verificar intento de aporte");	

	if(valorAporte != null	&&  codAdm != null){

		// Only the first call on an instance does the lookup. The flag is set before querying, so
		// later calls reuse intentoAportar even if this call throws.
		if(seValidoTarifa == false) {
			
			seValidoTarifa  = true;
			
			if(isPnllaJ){
				collectionTarifaFSP = consultarTarifaJ(planillaCotizanteDTO, planillaAptDTO, isPnllaJ);
				// J intent requires a non-null, non-empty tariff collection and a non-zero value.
				if(  collectionTarifaFSP != null
					&& (collectionTarifaFSP == null || collectionTarifaFSP.size()	!=0)
					&&	valorAporte.equals(BigDecimal.ZERO)	== false )		
				{
					intentoAportar = true;	
				} else {
					intentoAportar = false;	
					
					//si cero quitar el registro del aportante
					if (valorAporte.equals(BigDecimal.ZERO)){
						valorAporte = null;
						AporteSubsistemaVO aporteSubs = planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
						if(aporteSubs != null){
							planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD).setValorAporteSubsistema(BigDecimal.ZERO);
						}else{
							aporteSubs = new AporteSubsistemaVO();
							aporteSubs.setValorAporteSubsistema(BigDecimal.ZERO);
							planillaCotizanteDTO.setAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD, aporteSubs);
						}
					//si !=0 error debe aportar
					}else if(planillaAptDTO.getCodigoSoiTpPlanilla().equals(TipoPlanillaType.J_SENTENCIA_JUDICIAL.getCodTpPlanilla()) == false) {
							bean.getApFondoSolidaridadPensionalSubSolidaridad51().setConErrorCorregible(true);
				    		bean.getApFondoSolidaridadPensionalSubSolidaridad51().setValorEsperado("0");
				    		throw new ApplicationException(ClavesMensajesArchivoConstants.VALOR_FSP_NO_APLICA_PARA_IBC_REPORTADO, new Object[] {
				    				bean.getApFondoSolidaridadPensionalSubSolidaridad51(),
				    				getTipoSubSistemasType().getNombre(),
				    				bean.getApFondoSolidaridadPensionalSubSolidaridad51().getNombreCampo()
				    		});
					}
				}
			}else{
				// Non-J intent depends only on a tariff being found. A found tariff makes intent
				// true even when the value is zero.
				tarifa = consultarTarifa(planillaCotizanteDTO, planillaAptDTO, isPnllaJ);
				if(tarifa == null){
					intentoAportar = false;	
					
					//si cero quitar el registro del aportante
					if (valorAporte.equals(BigDecimal.ZERO)){
						valorAporte = null;
						AporteSubsistemaVO aporteSubs = planillaCotizanteDTO.getAporteSubsistemaForTipo(getTipoSubSistemasType());
						if(aporteSubs != null){
							planillaCotizanteDTO.getAporteSubsistemaForTipo(getTipoSubSistemasType()).setValorAporteSubsistema(BigDecimal.ZERO);
						}else{
							aporteSubs = new AporteSubsistemaVO();
							aporteSubs.setValorAporteSubsistema(BigDecimal.ZERO);
							planillaCotizanteDTO.setAporteSubsistemaForTipo(getTipoSubSistemasType(), aporteSubs);
						}
					//si !=0 error debe aportar
					}else if(planillaAptDTO.getCodigoSoiTpPlanilla().equals(TipoPlanillaType.J_SENTENCIA_JUDICIAL.getCodTpPlanilla()) == false) {
							bean.getApFondoSolidaridadPensionalSubSubsistencia52().setConErrorCorregible(true);
				    		bean.getApFondoSolidaridadPensionalSubSubsistencia52().setValorEsperado("0");
				    		throw new ApplicationException(ClavesMensajesArchivoConstants.VALOR_FSP_NO_APLICA_PARA_IBC_REPORTADO, new Object[] {
				    				bean.getApFondoSolidaridadPensionalSubSubsistencia52(),
				    				getTipoSubSistemasType().getNombre(),
				    				bean.getApFondoSolidaridadPensionalSubSubsistencia52().getNombreCampo()
				    		});
					}
				}else{
					intentoAportar = true;	
				}
			}
			
			logger.debug("Para Subs=["+getTipoSubSistemasType().getNombre()+"]" +
					"la tarifa es =["+tarifa+"] intento de aporte=["+intentoAportar+"]");	
			}
		}

	// Returns the stored flag, so repeated calls on the same instance give the first answer.
	return intentoAportar;
	}

	@Override
	public boolean verificarIntentoDeAportePlanillaJ(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException {
		// J entry point, using the tariff collection and the solidarity contribution.
		return verificarIntentoDeAporte(bean, planillaCotizanteDTO, planillaAptDTO, true);
		
	}


	@Override
	public boolean verificarIntentoDeAportePlanillaX(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException {
		BigDecimal valorAporte = planillaCotizanteDTO.getValorAporteFSPSubsistencia();
		
		// X payrolls do no tariff lookup: a positive value sets the shared flag to true. Otherwise
		// the flag keeps its previous value, which is false on a new instance.
		if (valorAporte != null && valorAporte.compareTo(BigDecimal.ZERO) > 0){
			intentoAportar = true;	
		}
		return intentoAportar;

	}

	/**
	 * Verifica si el campo aporte se debe validar como valido.
	 * @param planillaCotizanteDTO
	 * @return
	 * @throws ApplicationException
	 */
	@Override
	public boolean campoAporteValido(PlanillaCotizanteDTO planillaCotizanteDTO) throws ApplicationException{
		BigDecimal valorAporte = planillaCotizanteDTO.getValorAporteFSPSubsistencia();
		BigDecimal valorTarifa = planillaCotizanteDTO.getTarifaFSPSub();
		// Either a positive contribution or a positive subsistence tariff makes the field valid.
		// Null, zero or negative in both gives false.
		if ((valorAporte != null)&&(valorAporte.compareTo(BigDecimal.ZERO) > 0)){
			return true;
		}
		if ((valorTarifa != null)&&(valorTarifa.compareTo(BigDecimal.ZERO) > 0)){
			return true;
		}
		return false;	
	}	
	
	@Override
	public TipoSubSistemasType getTipoSubSistemasType() {
		return TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA;
	}

	@Override
	public boolean verificarSiHayNovedadesQueAfectenLosCalculos(
			TipoEmpresaType tipoEmpresa, PlanillaCotizanteDTO planillaCotizanteDTO) {
		// llamar a pension verificarSiHayNovedad
		SubSistemaArcAbstractValidator pensionValidator= new SubSistemaArcPensionValidator(validacionArchivoDataSource);
		// Uses the pension subsystem's novelty rules, run on a new pension validator that shares
		// the data source.
		return pensionValidator.verificarSiHayNovedadesQueAfectenLosCalculos(tipoEmpresa, planillaCotizanteDTO);
	}

	@Override
	public void lanzarExcepcionIntentoCotizacionNoAplica(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAportanteDTO)
			throws ApplicationException {
		BigDecimal valorAporte = planillaCotizanteDTO.getValorAporteFSPSubsistencia();
		// Only a strictly positive value counts as a contribution attempt. Zero, negative or null
		// passes silently.
		if (valorAporte != null && valorAporte.compareTo(BigDecimal.ZERO) > 0){
			throw new ApplicationException(ClavesMensajesArchivoConstants.INTENTO_COTIZACION_ADM_QUE_NO_APLICA,
					new Object[] {
					bean.getApFondoSolidaridadPensionalSubSubsistencia52(),
					getTipoSubSistemasType().getNombre(),
					bean.getApFondoSolidaridadPensionalSubSubsistencia52().getNombreCampo()});	
		}
		
	}

	@Override
	public PlanillaCotizanteDTO validarSoloDiasParaRegistroAjustes(
			PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		// Returns null rather than the DTO it was given.
		return null;
	}

	@Override
	public PlanillaCotizanteDTO validarDatosRequeridosPnllaJ(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
	throws ApplicationException {
		// Delegates to the parent's J required-data routine.
		return validarDatosRequeridosPlanillaJ(bean, planillaCotizanteDTO, planillaAptDTO);
	}

	@Override
	public PlanillaCotizanteDTO validarDatosRequeridosPnllaX(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
	throws ApplicationException {
		// Delegates to the parent's X required-data routine.
		return validarDatosRequeridosPlanillaX(bean, planillaCotizanteDTO, planillaAptDTO);
	}
	
	@Override
	public PlanillaCotizanteDTO validarAportesPlanillaU(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO)
	throws ApplicationException{
		boolean tieneCotizacion = false;
		boolean tieneAdministradora = false;
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
			
		// A contribution means a strictly positive subsistence value. An administrator means any
		// non-null pension administrator code, empty text included.
		tieneCotizacion = planillaCotizanteDTO.getValorAporteFSPSubsistencia() != null &&
		planillaCotizanteDTO.getValorAporteFSPSubsistencia().compareTo(BigDecimal.ZERO) > 0;
		
		tieneAdministradora = planillaCotizanteDTO.getCodigoAdmPension() != null;
		
		
		// Sin cotizacion ni administradora se elimina el aporte
		if(tieneCotizacion == false && tieneAdministradora == false){
			// With neither present, the subsystem's contribution is removed from the DTO through
			// CotizanteValidator and no error is raised.
			CotizanteValidator.eliminarAporte(planillaCotizanteDTO, getTipoSubSistemasType());
			return planillaCotizanteDTO;
		} 
		// A value without an administrator adds an error on field 31. An administrator without a
		// value passes unchanged.
		if(tieneCotizacion == true && tieneAdministradora == false){
			// no tiene sentido aportar sin administradora de pensión
			excepciones.add(new ApplicationException(new Integer(20), new Object[] { 
					bean.getCodAdmPension31(),
					bean.getCodAdmPension31().getNombreCampo()
			}));
			 
		}
		
		AdicionarAppException.verificaryLanzarException(excepciones);
		return planillaCotizanteDTO;
	}
	
}
