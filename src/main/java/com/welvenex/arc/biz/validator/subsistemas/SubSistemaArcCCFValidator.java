/*
 * Checks the CCF fields of one cotizante record read from a file (the PlanillaRegT02 bean) against
 * the PlanillaCotizanteDTO built from it and the aportante's PlanillaAportanteDTO. Most checks
 * gather ApplicationException objects in a local collection and pass them to
 * AdicionarAppException.verificaryLanzarException at the end, so several field errors can be
 * reported together; a few throw straight away. validarIBCDias* and validarTarifa set the
 * inherited flags ibcCorrecto and tarifaCorrecta. validarValorCotObligatoriaAdministradora checks
 * the contribution value only when both flags are set, so those calls must run first on the same
 * instance. Separate variants serve planillas J, X and U, and several X variants reuse the J
 * logic.
 */
package com.welvenex.arc.biz.validator.subsistemas;

import com.welvenex.apt.biz.type.TipoClaseAportanteType;
import com.welvenex.arc.biz.r1747.model.CampoLeido1747;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.util.AdicionarAppException;
import com.welvenex.arc.biz.r1747.util.ValidacionArchivoDataSource;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.type.NormatividadType;
import com.welvenex.cfg.biz.type.TipoEmpresaType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.configuration.PlaPropertiesConfiguration;
import com.welvenex.pla.biz.constants.CotizanteConstantes;
import com.welvenex.pla.biz.mngr.ConsultaTarifasLiquidacionMngr;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.model.OpcionDiasIBCVO;
import com.welvenex.pla.biz.transfer.NovedadDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.NovedadesCotizanteEnPlanillaType;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.welvenex.pla.biz.type.TipoRegistroMNType;
import com.welvenex.pla.biz.validator.CotizanteValidator;
import com.raltetix.exception.ApplicationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import com.welvenex.arc.biz.exception.ClavesMensajesArchivoConstants;

/**
 * Binds the inherited subsystem validation steps to SUBSISTEMA_CCF, which getTipoSubSistemasType
 * returns and which every error message and aporte lookup below uses.
 */
public final class SubSistemaArcCCFValidator extends SubSistemaArcAbstractValidator{

	public SubSistemaArcCCFValidator(ValidacionArchivoDataSource datasource) {
		super(datasource);
	}
	
	@Override
	public PlanillaCotizanteDTO validarDatosRequeridos(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {

		// The general required-data process lives in the parent class; CCF adds nothing of its own
		// at this step.
		return validarDatosRequeridosProcesoGeneral(bean, planillaCotizanteDTO, planillaAptDTO);
	}
	
	
	@Override
	public PlanillaCotizanteDTO eliminarCamposCuandoNoSeDetecteIntentoAlAporte(PlanillaCotizanteDTO planillaCotizanteDTO) {
		// The map is changed in place, so the caller's DTO loses its CCF aporte entry. The same
		// DTO is returned so the call can be chained.
		Map<TipoSubSistemasType,AporteSubsistemaVO> aportes = planillaCotizanteDTO.getMapaAportes();
		AporteSubsistemaVO aporteCCF = aportes.get(TipoSubSistemasType.SUBSISTEMA_CCF);
		if(aporteCCF!=null){
			aportes.remove(TipoSubSistemasType.SUBSISTEMA_CCF);
		}
		return planillaCotizanteDTO;
	}
	
	@Override
	public PlanillaCotizanteDTO eliminarCamposCuandoNoSeDetecteIntentoAlAportePlanillaJX(
			PlanillaCotizanteDTO planillaCotizanteDTO) {
		// Planillas J and X drop the CCF entry in exactly the same way as the general case.
		return eliminarCamposCuandoNoSeDetecteIntentoAlAporte(planillaCotizanteDTO);
	}
	

	@Override
	public PlanillaCotizanteDTO validarCamposCuandoNoAplica(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		// Both values come from the DTO rather than the raw bean, so they are already parsed. A
		// null code means the field was empty.
		String codigoAdministradora =planillaCotizanteDTO.getCodigoAdmCCF(); 
		Integer dias =planillaCotizanteDTO.getNroDiasCCF();
		
		//validar el codigo
		//si posee informacion se valida y se completa la informacion de la administradora
		if(codigoAdministradora!=null){
			// An administrator is checked for coverage only when a code was supplied, and this
			// call can throw before the days rule below runs.
			this.validarYCompletarInformacionAdministradora(bean, planillaCotizanteDTO, planillaAptDTO);
		}
		// Days are forbidden when the aportante's normatividad map has a LEY_1233 entry or the
		// cotizante is type TC_40. In every other case the method returns without a days check.
		if((planillaAptDTO.getNormatividad() != null && planillaAptDTO.getNormatividad().containsKey(NormatividadType.LEY_1233) 
						&& planillaAptDTO.getNormatividad().containsKey(NormatividadType.LEY_1233))
				|| planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getIdTpCotizante())){
			Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
			
			// Example: 30 CCF days under LEY_1233 yields INTENTO_COTIZACION_ADM_QUE_NO_APLICA,
			// while null or 0 days passes.
			if(dias!=null && dias.compareTo(0)>0){
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.INTENTO_COTIZACION_ADM_QUE_NO_APLICA,
						new Object[]{bean.getNumDiasCCF39(),this.getTipoSubSistemasType().getNombre(),bean.getNumDiasCCF39().getNombreCampo()}));
			}	
			AdicionarAppException.verificaryLanzarException(excepciones);
		}

		return planillaCotizanteDTO;
	}
	
	
	@Override
	public PlanillaCotizanteDTO validarCampoACampoLosDatosRequeridosParaCotizacion(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		// tipoEmp is passed on to verificarSiHayNovedadesQueAfectenLosCalculos, whose override in
		// this class ignores it and looks only at the cotizante's novelties.
		TipoEmpresaType tipoEmp = this.buscarTipoDeEmpresa(planillaAptDTO);
		
		//Los campos son obligatorios siempre y cuando se detecte el intento  de aporte al subsistema, en caso contrario	deben venir vacios
		if(planillaCotizanteDTO.getCodigoAdmCCF()==null ){
			excepciones.add(new ApplicationException(20,
					new Object[]{bean.getCodCCF35(),bean.getCodCCF35().getNombreCampo()}));
		}
		
		// Days are reported missing when they are null or not positive and the effective salary is
		// positive, unless an affecting novelty exists, days are exactly 0 and there is no SLN.
		// Example: days 0 with an IGE novelty and no SLN passes, but days 0 with no novelties, or
		// days -1 with IGE, is reported.
		if( (planillaCotizanteDTO.getNroDiasCCF()==null 
				|| planillaCotizanteDTO.getNroDiasCCF().compareTo(0)<=0)
				&& (!this.verificarSiHayNovedadesQueAfectenLosCalculos(tipoEmp, planillaCotizanteDTO)||
						planillaCotizanteDTO.getNroDiasCCF()==null || planillaCotizanteDTO.getNroDiasCCF().compareTo(0)!=0||
						planillaCotizanteDTO.isExisteNovedadSLN())
				&& planillaCotizanteDTO.getSalarioEfectivo().compareTo(BigDecimal.ZERO)>0){
				
			excepciones.add(new ApplicationException(20,
					new Object[]{bean.getNumDiasCCF39(),bean.getNumDiasCCF39().getNombreCampo()}));
		}
		
		// IBC must be non-null and not negative; zero is accepted. The check is skipped when there
		// is an affecting novelty or the effective salary is not positive.
		if((planillaCotizanteDTO.getIbcCCF()==null || 
			planillaCotizanteDTO.getIbcCCF().compareTo(BigDecimal.ZERO)<0) &&
			!this.verificarSiHayNovedadesQueAfectenLosCalculos(tipoEmp, planillaCotizanteDTO) &&
			planillaCotizanteDTO.getSalarioEfectivo().compareTo(BigDecimal.ZERO)>0){
			excepciones.add(new ApplicationException(20,
					new Object[]{bean.getIBCCCF45(),bean.getIBCCCF45().getNombreCampo()}));
		}
		
		// Rate rules apply unless the bean belongs to the absence group and the DTO also holds
		// absence novelties. It reduces to: not in the group, or no absence novelties.
		boolean isAplicaTarifaCCF = (!bean.isGrupoCztesNovAusentismo() || (bean.isGrupoCztesNovAusentismo() && !planillaCotizanteDTO.isContieneNovedadesAusentismo() ) );
		
		// This branch covers a COM novelty in the file, or an SLN novelty in the file with a rate
		// of exactly zero. Under SLN alone the rate is already zero, so the positive-rate check
		// below can fire only when COM is present.
		if(planillaCotizanteDTO.existeNovedadCOMPorArchivo() || (planillaCotizanteDTO.existeNovedadSLNPorArchivo() && 
				planillaCotizanteDTO.getTarifaCCF()!=null&& planillaCotizanteDTO.getTarifaCCF().compareTo(BigDecimal.ZERO)==0)){
			if(planillaCotizanteDTO.getTarifaCCF() !=null && planillaCotizanteDTO.getTarifaCCF().compareTo(BigDecimal.ZERO)> 0 && isAplicaTarifaCCF){
				// The last message argument names the novelty: "SLN" when an SLN novelty is in the
				// file, otherwise "COM".
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DATO_NO_PERMITIDO_PARA_SLN,
					new Object[]{bean.getTarifaCCF64(),bean.getTarifaCCF64().getNombreCampo(),planillaCotizanteDTO.existeNovedadSLNPorArchivo() ? "SLN" : "COM"}));
			}
			
			// A positive contribution is rejected only when there is no SLN novelty in the file.
			// With both SLN and COM, a value is allowed here.
			if(planillaCotizanteDTO.getValorAporteCCF()!=null && planillaCotizanteDTO.getValorAporteCCF().compareTo(BigDecimal.ZERO)> 0 && !planillaCotizanteDTO.existeNovedadSLNPorArchivo()){
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DATO_NO_PERMITIDO_PARA_SLN,
					new Object[]{bean.getValorApCCF65(),bean.getValorApCCF65().getNombreCampo(),"COM"}));
			}
			
		}else{
			// A missing or non-positive rate is required only where the rate applies, as set by
			// isAplicaTarifaCCF.
			if((planillaCotizanteDTO.getTarifaCCF() ==null || planillaCotizanteDTO.getTarifaCCF().compareTo(BigDecimal.ZERO)<=0) && isAplicaTarifaCCF){
				//si el aportante es clase D no se exige la tarifa
				Integer idSoiClaseApt = planillaAptDTO.getInformacionAportantePlanillaDTO().getIdSoiClaseAportante();
				TipoClaseAportanteType tpClsApt = TipoClaseAportanteType.getTipoClaseAportanteTypeXId(idSoiClaseApt);
				// Aportantes of class D are exempt from the required rate. Any other class, looked
				// up by the aportante's class id, gets the error.
				if(TipoClaseAportanteType.CLASED.compareTo(tpClsApt)!=0){
					excepciones.add(new ApplicationException(20,
							new Object[]{bean.getTarifaCCF64(),bean.getTarifaCCF64().getNombreCampo()}));
				}
			}

			// Contribution value must be non-null and not negative, with zero accepted. The check
			// uses the same novelty and salary exemptions as IBC.
			if((planillaCotizanteDTO.getValorAporteCCF()==null || 
					planillaCotizanteDTO.getValorAporteCCF().compareTo(BigDecimal.ZERO)<0) &&
						!this.verificarSiHayNovedadesQueAfectenLosCalculos(tipoEmp, planillaCotizanteDTO)
						&& planillaCotizanteDTO.getSalarioEfectivo().compareTo(BigDecimal.ZERO)>0){
					excepciones.add(new ApplicationException(20,
							new Object[]{bean.getValorApCCF65(),bean.getValorApCCF65().getNombreCampo()}));
			}
		}
			// All errors collected in this method reach verificaryLanzarException together, so one
			// pass can report code, days, IBC, rate and value problems at once.
			AdicionarAppException.verificaryLanzarException(excepciones);
		return planillaCotizanteDTO;
		
		
	}
	
	@Override
	public PlanillaCotizanteDTO validarCampoACampoLosDatosRequeridosParaCotizacionPlanillaJ(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		// The planilla J rules differ from the general ones: zero days and zero rate pass, no
		// absence or COM/SLN branching happens, and the value must be strictly positive with no
		// exemptions.
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		TipoEmpresaType tipoEmp = this.buscarTipoDeEmpresa(planillaAptDTO);
		
		//Los campos son obligatorios siempre y cuando se detecte el intento  de aporte al subsistema, en caso contrario	deben venir vacios
		if(planillaCotizanteDTO.getCodigoAdmCCF()==null){
			excepciones.add(new ApplicationException(20,
					new Object[]{bean.getCodCCF35(),bean.getCodCCF35().getNombreCampo()}));
		}
		
		// The inner group always holds once days are null, so this fires exactly when days are
		// null and the effective salary is positive. Zero days are accepted.
		if(planillaCotizanteDTO.getNroDiasCCF()==null &&
				(!this.verificarSiHayNovedadesQueAfectenLosCalculos(tipoEmp, planillaCotizanteDTO)
						||planillaCotizanteDTO.getNroDiasCCF()==null||planillaCotizanteDTO.getNroDiasCCF().compareTo(0)!=0)&&
					planillaCotizanteDTO.getSalarioEfectivo().compareTo(BigDecimal.ZERO)>0){
			excepciones.add(new ApplicationException(20,
					new Object[]{bean.getNumDiasCCF39(),bean.getNumDiasCCF39().getNombreCampo()}));
		}
		
		if((planillaCotizanteDTO.getIbcCCF()==null || 
			planillaCotizanteDTO.getIbcCCF().compareTo(BigDecimal.ZERO)<0) &&
			!this.verificarSiHayNovedadesQueAfectenLosCalculos(tipoEmp, planillaCotizanteDTO) &&
				planillaCotizanteDTO.getSalarioEfectivo().compareTo(BigDecimal.ZERO)>0){
			excepciones.add(new ApplicationException(20,
					new Object[]{bean.getIBCCCF45(),bean.getIBCCCF45().getNombreCampo()}));
		}
		// Only a null or negative rate is an error, and class D aportantes remain exempt. Example:
		// rate 0 from a class other than D passes here, while the general check would reject it.
		if(planillaCotizanteDTO.getTarifaCCF() ==null || planillaCotizanteDTO.getTarifaCCF().compareTo(BigDecimal.ZERO)<0){
			Integer idSoiClaseApt = planillaAptDTO.getInformacionAportantePlanillaDTO().getIdSoiClaseAportante();
			TipoClaseAportanteType tpClsApt = TipoClaseAportanteType.getTipoClaseAportanteTypeXId(idSoiClaseApt);
			if(TipoClaseAportanteType.CLASED.compareTo(tpClsApt)!=0){
				excepciones.add(new ApplicationException(20,
					new Object[]{bean.getTarifaCCF64(),bean.getTarifaCCF64().getNombreCampo()}));	
			}
		}
		// A missing or zero contribution is reported regardless of novelties or salary, unlike the
		// general variant.
		if(planillaCotizanteDTO.getValorAporteCCF()==null || 
				planillaCotizanteDTO.getValorAporteCCF().compareTo(BigDecimal.ZERO)<= 0){
			excepciones.add(new ApplicationException(20,
					new Object[]{bean.getValorApCCF65(),bean.getValorApCCF65().getNombreCampo()}));
		}
		AdicionarAppException.verificaryLanzarException(excepciones);
		return planillaCotizanteDTO;
	}
	
	
	@Override
	public PlanillaCotizanteDTO validarCampoACampoLosDatosRequeridosParaCotizacionPlanillaX(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		// Planilla X shares the planilla J field rules unchanged.
		return this.validarCampoACampoLosDatosRequeridosParaCotizacionPlanillaJ(bean, planillaCotizanteDTO, planillaAptDTO);
	}
	

	@Override
	public PlanillaCotizanteDTO validarIBCDias(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		BigDecimal ibcEnArchivo = planillaCotizanteDTO.getIbcCCF();
		Integer dias = planillaCotizanteDTO.getNroDiasCCF();
		
		// The parent checks how zero days and zero IBC combine, and is told whether a
		// VSPVariacionPermanenteDeSalario novelty exists. Its errors are raised here, before the
		// detailed IBC check runs.
		this.validarDiasCeroIbcCeroParafiscales(this.getTipoSubSistemasType(), bean.getNumDiasCCF39(), bean.getIBCCCF45(), 
				excepciones, planillaCotizanteDTO
				.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.VSPVariacionPermanenteDeSalario)!=null);
		AdicionarAppException.verificaryLanzarException(excepciones);
	
		// The correctable flag is set only after the first check has passed, so a failure in that
		// check leaves the IBC field unflagged.
		bean.getIBCCCF45().setConErrorCorregible(true);
			
		// IBC and days are passed as read from the DTO, and the parent appends its findings to the
		// same collection.
		this.validarIBCDiasParafiscales(planillaCotizanteDTO, planillaAptDTO, bean, dias, ibcEnArchivo, excepciones);
		
		AdicionarAppException.verificaryLanzarException(excepciones);
		// Reached only when no error was raised, so ibcCorrecto marks a passed IBC check.
		// validarValorCotObligatoriaAdministradora reads it later.
		this.ibcCorrecto=true;
		return planillaCotizanteDTO;
	}
	
	
	@Override
	public PlanillaCotizanteDTO validarIBCDiasPlanillaJ(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		BigDecimal ibcEnArchivo = planillaCotizanteDTO.getIbcCCF();
		Integer dias = planillaCotizanteDTO.getNroDiasCCF();
		
		this.validarDiasCeroIbcCeroParafiscales(this.getTipoSubSistemasType(), bean.getNumDiasCCF39(), bean.getIBCCCF45(), 
				excepciones, planillaCotizanteDTO
				.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.VSPVariacionPermanenteDeSalario)!=null);
		AdicionarAppException.verificaryLanzarException(excepciones);
	
		bean.getIBCCCF45().setConErrorCorregible(true);
		
		// Same sequence as validarIBCDias, except that the detailed check uses the planilla J
		// rules in the parent.
		this.validarIBCDiasParafiscalesPlanillaJ(planillaCotizanteDTO, planillaAptDTO, bean, dias, ibcEnArchivo,
				excepciones);
		
		AdicionarAppException.verificaryLanzarException(excepciones);
		// As in the general variant, the flag is set only after both error checks pass without
		// throwing.
		this.ibcCorrecto=true;
		return planillaCotizanteDTO;
	}
	

	@Override
	public void validarTarifa(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		BigDecimal tarifaEnArchivo = planillaCotizanteDTO.getTarifaCCF();
		CampoLeido1747 campo = bean.getTarifaCCF64();
		Collection<BigDecimal> tarifasValidas = null;
		
		
		// The aportante's class id is resolved once and is used both for the class D choice of
		// rate source and for the CPYME discount below.
		TipoClaseAportanteType tpClsApt = TipoClaseAportanteType.getTipoClaseAportanteTypeXId(planillaAptDTO.getInformacionAportantePlanillaDTO().getIdSoiClaseAportante());
		
		//si el aportante es clase D y el cotizante es clase d entonces la tarifa se valida de otra forma
		boolean aplicaDctoApteD=false;
		if(TipoClaseAportanteType.CLASED.compareTo(tpClsApt)==0){
			// The property "cztes.clase.d" holds cotizante type codes separated by ";". Example: a
			// value "X;Y" with cotizante code "Y" picks the parafiscal rate source.
			String tiposCotizantesValidos = PlaPropertiesConfiguration.getInstance().getValorPropiedad("cztes.clase.d");
			String[] tpCotizantes = tiposCotizantesValidos.split(";");
			for(String tpCot : tpCotizantes){
				if(tpCot.equals(planillaCotizanteDTO.getCodTipoCotizante())){
					aplicaDctoApteD=true;
					break;
				}
			}		
		}
		
		if(!aplicaDctoApteD){
			Collection<BigDecimal> tarifaCcfIndependiente = validacionArchivoDataSource.getTarifaCcfIndependiente();
			Collection<BigDecimal> tarifaCcfGeneral = validacionArchivoDataSource.getTarifaCcfGeneral();
			Collection<BigDecimal> tarifaCcfAgremeaciones = validacionArchivoDataSource.getTarifaCcfAgremiaciones();
			
			// Rate table choice: the independent table for types TC_3, TC_57 and TC_59, the
			// agremiaciones table for TC_16, and the general table otherwise, including when the
			// basic data or its type id is null.
			if( planillaCotizanteDTO.getDatosBasicosCotizanteVO()!=null &&  planillaCotizanteDTO.getDatosBasicosCotizanteVO().getIdTipoCotizante()!=null
					//03 -> independientes 57>independiente voluntario - obligatoria 59 independiente por prestacion de servicios
					&&(planillaCotizanteDTO.getDatosBasicosCotizanteVO().getIdTipoCotizante().equals(TipoCotizanteType.TC_3_INDEPENDIENTE.getIdTpCotizante())
					|| planillaCotizanteDTO.getDatosBasicosCotizanteVO().getIdTipoCotizante().equals(TipoCotizanteType.TC_57_INDEPENDIENTE_VOLUNTARIO_SISTEMA_RIESGOS_LABORALES.getIdTpCotizante())
					|| planillaCotizanteDTO.getDatosBasicosCotizanteVO().getIdTipoCotizante().equals(TipoCotizanteType.TC_59_INDEPENDIENTE_CONTRATO_PRESTACION_SERVICIOS_SUPERIOR_1_MES.getIdTpCotizante()) ) ){
				tarifasValidas = tarifaCcfIndependiente;
			}else if(planillaCotizanteDTO.getDatosBasicosCotizanteVO()!=null &&
					 planillaCotizanteDTO.getDatosBasicosCotizanteVO().getIdTipoCotizante()!=null && planillaCotizanteDTO.getDatosBasicosCotizanteVO().getIdTipoCotizante().equals(TipoCotizanteType.TC_16_INDEPENDIENTE_AGREMIADO_O_ASOCIADO.getIdTpCotizante())){
				
				tarifasValidas = tarifaCcfAgremeaciones;
				
			}else{
				tarifasValidas = tarifaCcfGeneral ;
			}
					
		}else{
			// A class D aportante with a listed cotizante type takes its rates from
			// getTarifasParafiscales for CCF instead of the fixed tables.
			tarifasValidas= validacionArchivoDataSource.getTarifasParafiscales(this.getTipoSubSistemasType(),planillaCotizanteDTO);
		}
		
		// With an SLN novelty, validarTarifaSLNyCOM alone judges the rate. The correctable flag,
		// the CPYME discount and the absence zero rate below are all skipped.
		if(planillaCotizanteDTO.isExisteNovedadSLN()){
			this.validarTarifaSLNyCOM(planillaCotizanteDTO, bean, planillaAptDTO);
			return;
		}
		
		campo.setConErrorCorregible(true);
		
		ConsultaTarifasLiquidacionMngr consultaTarifasMngr = new ConsultaTarifasLiquidacionMngr();
		// For a CPYME aportante the accepted rates are replaced by discounted ones. They are
		// computed from the company's years of existence, the non-health period and whether the
		// user accepted the small-business discount.
		if(tpClsApt.equals(TipoClaseAportanteType.CPYME)){
			tarifasValidas = consultaTarifasMngr.obtenerTarifaDescuentoParafiscales(tarifasValidas,planillaAptDTO.getNumeroAnosExistenciaEmpresa(),planillaAptDTO.getPeriodoLiquidacionNoSalud().getPeriodoCalendar(), planillaAptDTO.isUsuarioAceptaDescuentoPymes());
		}
		
		if(planillaCotizanteDTO.isContieneNovedadesAusentismo()){
			// Absence novelties make a zero rate acceptable in addition to the regular ones.
			tarifasValidas.add(CotizanteConstantes.TARIFA_ZERO);
		}
		
		// The helper compares the file rate with the accepted rates and may append an error for
		// the rate field.
		boolean tarifaPresente = definirExcepcionValidarTarifa(campo, tarifasValidas, tarifaEnArchivo,excepciones);
		
		// When the helper returns false and exactly one rate is accepted, that rate is written
		// into the CCF aporte. The value therefore comes from the table rather than from the file.
		if(tarifasValidas!=null && !tarifaPresente && tarifasValidas.size()==1 ){
			AporteSubsistemaVO aporteSubsistemaVO  = planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_CCF);
			aporteSubsistemaVO.setTarifaSubsistema(tarifasValidas.iterator().next());
			tarifaCorrecta=true;
		}
		
		
		AdicionarAppException.verificaryLanzarException(excepciones);
		// Reached only when no rate error was raised, so tarifaCorrecta allows the later
		// contribution value check.
		tarifaCorrecta=true;
	}
		
	
	@Override
	public void validarTarifaPlanillaJ(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
	}
	

	private void validarTarifaSLNyCOM(PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaRegT02 bean, PlanillaAportanteDTO planillaAptDTO ) 
			throws ApplicationException{
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		
		// COM is tested before SLN. A record carrying both novelties in the file is therefore
		// judged only by the COM rule.
		if(planillaCotizanteDTO.existeNovedadCOMPorArchivo()){
			this.validarTarifaCOM(planillaCotizanteDTO, bean,excepciones);
		}else if(planillaCotizanteDTO.existeNovedadSLNPorArchivo()){
			Collection<BigDecimal> tarifasValidas = validacionArchivoDataSource.getTarifasParafiscales(this.getTipoSubSistemasType(),
					planillaCotizanteDTO);
			// Zero joins the parafiscal rates. If the collection then has size 1, its only element
			// is that zero, so the fallback below can store only a zero rate.
			tarifasValidas.add(BigDecimal.ZERO);
			BigDecimal tarifaEnArchivo = planillaCotizanteDTO.getTarifaCCF();
			CampoLeido1747 campo = bean.getTarifaCCF64();
			boolean tarifaPresente = definirExcepcionValidarTarifa(campo, tarifasValidas, tarifaEnArchivo,excepciones);
			if(!tarifaPresente && tarifasValidas.size()==1 ){
				AporteSubsistemaVO aporteSubsistemaVO  = planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_CCF);
				aporteSubsistemaVO.setTarifaSubsistema(tarifasValidas.iterator().next());
				tarifaCorrecta=true;
				
			}
			
		}
		AdicionarAppException.verificaryLanzarException(excepciones);
		// Set once the collected errors have been raised without throwing, as at the end of
		// validarTarifa.
		tarifaCorrecta=true;
	}
	
	private void validarTarifaCOM(PlanillaCotizanteDTO planillaCotizanteDTO, 
				PlanillaRegT02 bean,Collection<ApplicationException> excepciones )
	throws ApplicationException{
		// Under COM the rate must be empty or exactly zero; an empty (null) rate is accepted.
		if(planillaCotizanteDTO.getTarifaCCF()!=null && planillaCotizanteDTO.getTarifaCCF().compareTo(BigDecimal.ZERO)!=0){
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.TARIFA_NO_NULA_NUEVA_SLN,
					new Object[]{bean.getTarifaCCF64(),bean.getTarifaCCF64().getNombreCampo()}));
		}
	}
	
	@Override
	public PlanillaCotizanteDTO validarValorCotObligatoriaAdministradora(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		// Under a COM novelty in the file, the contribution value must simply be zero, and the
		// obligatory value calculation is skipped.
		if(planillaCotizanteDTO.existeNovedadCOMPorArchivo()){
			this.validarAporteSLNyCOM(planillaCotizanteDTO, bean);
			return planillaCotizanteDTO;
		}
		
		// Both flags are set by earlier calls on this same instance. If the IBC or rate check
		// threw, or was never run, the value is not checked.
		if(this.ibcCorrecto && this.tarifaCorrecta){
			OpcionDiasIBCVO ibcDias = new OpcionDiasIBCVO();
			ibcDias.setDias(planillaCotizanteDTO.getNroDiasCCF());
			ibcDias.setIBC(planillaCotizanteDTO.getIbcCCF());
			// The IBC is marked as edited, and both the rounded and the unrounded values are the
			// file's IBC, so the obligatory calculation starts from the declared base.
			ibcDias.setIBCEditado(true);
			ibcDias.setIBCSinRedondeo(planillaCotizanteDTO.getIbcCCF());
			ibcDias.setTarifaActual(planillaCotizanteDTO.getTarifaCCF());
			BigDecimal valorAporte = planillaCotizanteDTO.getValorAporteCCF();
			ObligatoriedadDTO obligatoriedadDTO = planillaCotizanteDTO.getObligatoriedadForSubsistema(this.getTipoSubSistemasType());
			CampoLeido1747 campo = bean.getValorApCCF65();
			TipoEmpresaType tipoEmp = this.buscarTipoDeEmpresa(planillaAptDTO);
			
			campo.setConErrorCorregible(true);
			// The check is skipped only when IBC is 0, the value is 0, days are 0 and an SLN, IGE,
			// LMA or IRP novelty exists. Example: all zeros with an IGE novelty is skipped, while
			// the same with only VAC is checked, because this novelty test leaves VAC out.
			if(planillaCotizanteDTO.getIbcCCF().compareTo(BigDecimal.ZERO)!=0 ||
					! this.verificarSiHayNovedadesQueAfectenLosCalculosAporte(tipoEmp, planillaCotizanteDTO)||
					valorAporte.compareTo(BigDecimal.ZERO)!=0|| //-- para tipo de cotizantes que tienen ausentismo
					planillaCotizanteDTO.getNroDiasCCF().intValue()!=0){
				
				// Planilla J passes null as the raw value to its own helper. Other planillas parse
				// the raw text of the value field, and non-numeric text makes new BigDecimal throw
				// NumberFormatException.
				if(planillaAptDTO.isPlanillaTipoJ()){
					//planillas J
					this.definirExcepcionValidarCotObligatoriaPnllaJ(valorAporte, smmlv, ibcDias, obligatoriedadDTO, campo, null, planillaCotizanteDTO);
				}else{
					this.definirExcepcionValidarCotObligatoria(valorAporte, smmlv, ibcDias, obligatoriedadDTO, campo,
						new BigDecimal(bean.getValorApCCF65().getValorCrudo()), planillaCotizanteDTO);
				}
				
			}
		}
		
		return planillaCotizanteDTO;
	}
	
	
	@Override
	public PlanillaCotizanteDTO validarValorCotObligatoriaAdministradoraPlanillaJ(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		return planillaCotizanteDTO;
	}
	
	
	/**
	 * Unlike the collected checks, a nonzero contribution under COM throws at once. Example: 0
	 * passes and 1500 throws VALOR_APORTE_NO_NULO_NUEVA_SLN.
	 */
	private void validarAporteSLNyCOM(PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaRegT02 bean) throws ApplicationException{
		BigDecimal aporteEnArchivo = planillaCotizanteDTO.getValorAporteCCF();
		if(planillaCotizanteDTO.existeNovedadCOMPorArchivo() && aporteEnArchivo.compareTo(BigDecimal.ZERO)!=0){
			throw new ApplicationException(ClavesMensajesArchivoConstants.VALOR_APORTE_NO_NULO_NUEVA_SLN,
					new Object[]{bean.getValorApCCF65(),bean.getValorApCCF65().getNombreCampo()});
		}
	}

	@Override
	public PlanillaCotizanteDTO validarYCompletarInformacionAdministradora(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		String codAdministradoraArchivo = planillaCotizanteDTO.getCodigoAdmCCF();
		// The municipalities covered by the administrator are looked up by the code exactly as
		// read from the file.
		Collection<Integer> municipiosAdministradora = validacionArchivoDataSource.getMunicipiosCoberturaCcf(codAdministradoraArchivo);
		
		boolean aplicaCobertura=false;
		Integer idMunicipioCzte = planillaCotizanteDTO.getIdMunicipio();
		// Coverage holds when the cotizante's municipality is among them. A null cotizante
		// municipality never matches.
		for(Integer idMunicipio : municipiosAdministradora){
			if(idMunicipioCzte!=null&&idMunicipio.compareTo(idMunicipioCzte)==0){
				aplicaCobertura=true;
				break;
			}
		}
		// As a fallback, the code also counts as valid when it is one of the CCF administrators
		// registered for the aportante.
		if(!aplicaCobertura){//se verifica las administradoras asociadas al aportante
			for(AdministradoraVO adm: planillaAptDTO.getAdministradorasAportante().get(TipoSubSistemasType.SUBSISTEMA_CCF)){
				if(adm.getCodAdministradora().equals(codAdministradoraArchivo)){
					aplicaCobertura=true;
					break;
				}
			}
		}
		//Si es una planilla U solo se exige que la administradora tenga municipios de cobertura, de lo contrario se exige la cobertura
		if(planillaAptDTO!=null && planillaAptDTO.getIdSoiTpPlanilla()!=null && TipoPlanillaType.U_UGPP_PAGO_TERCEROS.getIdTpPlanilla()
					.equals(planillaAptDTO.getIdSoiTpPlanilla())){
			if(municipiosAdministradora == null || municipiosAdministradora.size()==0){
				throw new ApplicationException(ClavesMensajesArchivoConstants.CODIGO_ADMINISTRADORA_INVALIDO,
						new Object[]{bean.getCodCCF35(),this.getTipoSubSistemasType().getNombre(),codAdministradoraArchivo
								+", o no tiene cobertura en la ubicaci\u00c3\u00b3n del cotizante"});
			}
		}else{
			if(!aplicaCobertura){
				throw new ApplicationException(ClavesMensajesArchivoConstants.CODIGO_ADMINISTRADORA_INVALIDO,
						new Object[]{bean.getCodCCF35(),this.getTipoSubSistemasType().getNombre(),codAdministradoraArchivo
								+", o no tiene cobertura en la ubicaci\u00c3\u00b3n del cotizante"});			
			}
		}
		return planillaCotizanteDTO;
	}
	
	
	@Override
	public boolean verificarIntentoDeAporte(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		
		String codAdm = planillaCotizanteDTO.getCodigoAdmCCF();
		BigDecimal valorAporte = planillaCotizanteDTO.getValorAporteCCF();
		Integer dias = planillaCotizanteDTO.getNroDiasCCF();
		BigDecimal valorTarifa = planillaCotizanteDTO.getTarifaCCF();
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		// registroA is true only when a COR novelty exists and its correction type equals
		// TipoRegistroMN A.
		boolean registroA = planillaCotizanteDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.CORCorreccion)!=null &&
				planillaCotizanteDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.CORCorreccion).getTipoCorreccion().compareTo(TipoRegistroMNType.A)==0;
				
		// For a COM novelty in the file that is not an A correction, a non-blank administrator
		// code requires nonzero days and IBC. These errors are raised here, before any attempt is
		// decided.
		if(planillaCotizanteDTO.existeNovedadCOMPorArchivo() && !registroA){
			
			if(codAdm!=null && codAdm.trim().length()!=0  ){
						
				if(planillaCotizanteDTO.getNroDiasCCF()==null|| planillaCotizanteDTO.getNroDiasCCF().intValue()==0){
					excepciones.add(new ApplicationException(20,
							new Object[]{bean.getNumDiasCCF39(),bean.getNumDiasCCF39().getNombreCampo()}));
				}
				if(planillaCotizanteDTO.getIbcCCF()==null || planillaCotizanteDTO.getIbcCCF().compareTo(BigDecimal.ZERO)==0){
					excepciones.add(new ApplicationException(20,
							new Object[]{bean.getIBCCCF45(),bean.getIBCCCF45().getNombreCampo()}));
				}
				AdicionarAppException.verificaryLanzarException(excepciones);
			}
		}
			
		// VERIFICAR SI ES INTENTO DE APORTE 
		if(codAdm!=null && valorAporte!=null && dias!=null && valorAporte.compareTo(BigDecimal.ZERO)>0
				&& valorTarifa!=null && valorTarifa.compareTo(BigDecimal.ZERO)>0){
			return true;
		}else if(codAdm!=null && planillaCotizanteDTO.isExisteNovedadSLN()){
			return true;
		}

		return false;
	}
	
	@Override
	public boolean verificarIntentoDeAportePlanillaJ(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		// For planilla J an administrator code alone counts as an attempt, even a blank one, and
		// so does any positive contribution value.
		String codAdm = planillaCotizanteDTO.getCodigoAdmCCF();
		if(codAdm!=null){
			return true;
		}else if(planillaCotizanteDTO.getValorAporteCCF()!=null && planillaCotizanteDTO.getValorAporteCCF().compareTo(BigDecimal.ZERO)>0){
			return true;
		}
		return false;
	}
	
	@Override
	public boolean verificarIntentoDeAportePlanillaX(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		return this.verificarIntentoDeAportePlanillaJ(bean, planillaCotizanteDTO, planillaAptDTO);
	}

	@Override
	public boolean campoAporteValido(PlanillaCotizanteDTO planillaCotizanteDTO) throws ApplicationException {

		String codAdm = planillaCotizanteDTO.getCodigoAdmCCF();
		BigDecimal valorAporte = planillaCotizanteDTO.getValorAporteCCF();
		Integer dias = planillaCotizanteDTO.getNroDiasCCF();
		BigDecimal valorTarifa = planillaCotizanteDTO.getTarifaCCF();
		
		// Any one sign is enough: a non-blank code, a positive value, positive days or a positive
		// rate. Unlike the J attempt check, a code of only spaces counts as empty here.
		if((codAdm!=null)&&(codAdm.trim().length()>0 )){
			return true;
		}
		if(valorAporte!=null && valorAporte.compareTo(BigDecimal.ZERO)>0){
			return true;
		}
		if(dias !=null && dias.intValue()>0){
			return true;
		}
		if(valorTarifa !=null && valorTarifa.compareTo(BigDecimal.ZERO)>0){
			return true;
		}
		return false;
	}
	
	@Override
	public TipoSubSistemasType getTipoSubSistemasType() {
		return TipoSubSistemasType.SUBSISTEMA_CCF;
	}

	@Override
	public boolean verificarSiHayNovedadesQueAfectenLosCalculos(TipoEmpresaType tipoEmpresa,
			PlanillaCotizanteDTO planillaCotizanteDTO) {
		// The result is true if any novelty is of type SLN, IGE, LMA, IRP or VAC. break leaves
		// only the switch, but the result does not change once it is true.
		Collection<NovedadDTO> novedades = planillaCotizanteDTO.getNovedades();
		boolean haynovedadesQueAfectan = false;
		for(NovedadDTO novedad : novedades){
			NovedadesCotizanteEnPlanillaType tnovedad = novedad.getTipoNovedad();
			switch (tnovedad) {
				case SLNSuspensionTemporalDelContratooLicenciaNoRemunerada:
				case IGEIncapacidadTemporalPorEnfermedad:
				case LMALicenciaDeMaternidadOPaternidad:
				case IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional:
				case VACVacaciones:
					haynovedadesQueAfectan = true;
					break;
			}
		}
		return haynovedadesQueAfectan;
	}
	
	
	/**
	 * Same scan without VAC, so vacations alone do not exempt a record from the obligatory value
	 * check in validarValorCotObligatoriaAdministradora.
	 */
	public boolean verificarSiHayNovedadesQueAfectenLosCalculosAporte(TipoEmpresaType tipoEmpresa,
			PlanillaCotizanteDTO planillaCotizanteDTO) {
		Collection<NovedadDTO> novedades = planillaCotizanteDTO.getNovedades();
		boolean haynovedadesQueAfectan = false;
		for(NovedadDTO novedad : novedades){
			NovedadesCotizanteEnPlanillaType tnovedad = novedad.getTipoNovedad();
			switch (tnovedad) {
				case SLNSuspensionTemporalDelContratooLicenciaNoRemunerada:
				case IGEIncapacidadTemporalPorEnfermedad:
				case LMALicenciaDeMaternidadOPaternidad:
				case IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional:
					haynovedadesQueAfectan = true;
					break;
			}
		}
		return haynovedadesQueAfectan;
	}
	
	
	

	@Override
	public void lanzarExcepcionIntentoCotizacionNoAplica(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAportanteDTO) throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		String codAdm = planillaCotizanteDTO.getCodigoAdmCCF();
		BigDecimal valorAporte = planillaCotizanteDTO.getValorAporteCCF();
		
		//Para tipos de cotizantes no aportantes al subsistema no se debe diligenciar la administradora
		
		if(codAdm!=null){
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.INTENTO_COTIZACION_ADM_QUE_NO_APLICA,
					new Object[]{bean.getCodCCF35(),this.getTipoSubSistemasType().getNombre(),bean.getCodCCF35().getNombreCampo()}));
		}
		// 40 BENEFICIARIO ADICIONAL UPC
		if(planillaCotizanteDTO.getDatosBasicosCotizanteVO().getIdTipoCotizante().compareTo(TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getIdTpCotizante())==0){
			//los dias deben ser cero
			Integer dias = planillaCotizanteDTO.getNroDiasCCF();
			if(dias!=null && dias.compareTo(0)>0){
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.INTENTO_COTIZACION_ADM_QUE_NO_APLICA,
						new Object[]{bean.getNumDiasCCF39(),this.getTipoSubSistemasType().getNombre(),bean.getNumDiasCCF39().getNombreCampo()}));
			}
		}
		if((valorAporte!=null)&&(valorAporte.compareTo(BigDecimal.ZERO)>0)){
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.INTENTO_COTIZACION_ADM_QUE_NO_APLICA,
					new Object[]{bean.getValorApCCF65(),this.getTipoSubSistemasType().getNombre(),bean.getValorApCCF65().getNombreCampo()}));
		}
		AdicionarAppException.verificaryLanzarException(excepciones);
	}
	
	

	@Override
	public void validarTarifaPlanillaX(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		BigDecimal tarifaEnArchivo = planillaCotizanteDTO.getTarifaCCF();
		// Planilla X accepts only a rate of exactly zero, and any other value throws
		// TARIFA_INVALIDO immediately.
		if(tarifaEnArchivo.compareTo(BigDecimal.ZERO)!=0){
			throw new ApplicationException(ClavesMensajesArchivoConstants.TARIFA_INVALIDO,
					new Object[]{bean.getTarifaCCF64(),this.getTipoSubSistemasType().getNombre(),bean.getTarifaCCF64().getNombreCampo()});
		}
	}

	@Override
	public PlanillaCotizanteDTO validarIBCDiasPlanillaX(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		Integer dias = planillaCotizanteDTO.getNroDiasCCF();
		BigDecimal ibcEnArchivo = planillaCotizanteDTO.getIbcCCF();
		// Unlike the general and J variants, no zero-days or zero-IBC pre-check runs and the IBC
		// field is not marked correctable.
		this.validarIBCDiasParafiscalesPlanillaX(planillaCotizanteDTO, planillaAptDTO, bean, dias, ibcEnArchivo, excepciones);
		AdicionarAppException.verificaryLanzarException(excepciones);
		this.ibcCorrecto=true;
		return planillaCotizanteDTO;
	}
	
	@Override
	public PlanillaCotizanteDTO validarSoloDiasParaRegistroAjustes(
			PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException {
		
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		// This reads CCF days. The excepciones collection stays empty, so only
		// verificarDiasConBaseEnNovedades can signal an error.
		Integer dias = planillaCotizanteDTO.getNroDiasCCF();
		// The parent method receives the CCF days and the bean, so any error it signals is its
		// own.
		super.verificarDiasConBaseEnNovedades(dias, bean, planillaCotizanteDTO);
		AdicionarAppException.verificaryLanzarException(excepciones);
		return planillaCotizanteDTO;
	}
	
	@Override
	public PlanillaCotizanteDTO validarDatosRequeridosPnllaJ(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		// The required-data rules for planilla J come from the parent without CCF changes.
		return this.validarDatosRequeridosPlanillaJ(bean, planillaCotizanteDTO, planillaAptDTO);
	}

	@Override
	public PlanillaCotizanteDTO validarDatosRequeridosPnllaX(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		// The required-data rules for planilla X likewise come from the parent unchanged.
		return this.validarDatosRequeridosPlanillaX(bean, planillaCotizanteDTO, planillaAptDTO);
	}

	
	@Override
	public PlanillaCotizanteDTO validarAportesPlanillaU(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		
		
		boolean tieneCotizacion = false, tieneIbc = false, tieneTarifa = false, tieneDias = false, tieneAdministradora = false;
		// The presence flags below are read from the CCF aporte entry, while the administrator is
		// read from the bean's parsed code type.
		AporteSubsistemaVO aporteCCF=planillaCotizanteDTO.getAporteSubsistemaForTipo(this.getTipoSubSistemasType());
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		
		tieneCotizacion= aporteCCF.getValorAporteSubsistema()!=null && aporteCCF.getValorAporteSubsistema().compareTo(BigDecimal.ZERO)>0;
		tieneIbc = aporteCCF.getIbcSubsistema()!=null && aporteCCF.getIbcSubsistema().compareTo(BigDecimal.ZERO)>0;
		tieneTarifa = aporteCCF.getTarifaSubsistema()!=null && aporteCCF.getTarifaSubsistema().compareTo(BigDecimal.ZERO)>0;
		tieneDias = aporteCCF.getNroDiasSubsistema()!=null && aporteCCF.getNroDiasSubsistema().intValue() > 0; 
		
		
		tieneAdministradora= bean.getCodCCF35Type()!=null? true : false;
		
		// The rate is not part of this test, so a record whose only non-empty CCF field is the
		// rate still has its aporte removed.
		if(!tieneCotizacion&&!tieneIbc&&!tieneDias && !tieneAdministradora){//si todos los campos vienen vacios se procede a eliminar la conf de aporte 
			CotizanteValidator.eliminarAporte(planillaCotizanteDTO,this.getTipoSubSistemasType());
			return planillaCotizanteDTO;
		}
		
		
		if(tieneAdministradora){
			// The coverage check can throw before the field combinations below are examined.
			planillaCotizanteDTO = this.validarYCompletarInformacionAdministradora(bean, planillaCotizanteDTO, planillaAptDTO);
		}
		
		// A positive contribution needs an administrator.
		if(tieneCotizacion && !tieneAdministradora){
			excepciones.add(new ApplicationException(20,
					new Object[]{bean.getCodCCF35(),bean.getCodCCF35().getNombreCampo()}));
			
		}
		// IBC, rate or days without a positive contribution are reported against the value field.
		// Example: IBC 1000 with value 0 is an error.
		if(!tieneCotizacion&&(tieneIbc||tieneTarifa||tieneDias)){
			excepciones.add(new ApplicationException(20,
					new Object[]{bean.getValorApCCF65(),bean.getValorApCCF65().getNombreCampo()}));
		}
		AdicionarAppException.verificaryLanzarException(excepciones);
		return planillaCotizanteDTO;
	}
}
