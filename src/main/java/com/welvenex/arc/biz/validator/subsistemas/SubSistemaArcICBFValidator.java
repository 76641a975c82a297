package com.welvenex.arc.biz.validator.subsistemas;

import com.welvenex.apt.biz.type.TipoClaseAportanteType;
import com.welvenex.arc.biz.r1747.model.CampoLeido1747;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.util.AdicionarAppException;
import com.welvenex.arc.biz.r1747.util.ValidacionArchivoDataSource;
import com.welvenex.cfg.biz.mngr.ConfiguracionGeneralConsultaCoherence;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.cfg.biz.type.TipoEmpresaType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.constants.CotizanteConstantes;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.model.OpcionDiasIBCVO;
import com.welvenex.pla.biz.transfer.NovedadDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.NovedadesCotizanteEnPlanillaType;
import com.welvenex.pla.biz.util.Redondeador;
import com.welvenex.pla.biz.validator.CotizanteValidator;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import com.welvenex.arc.biz.exception.ClavesMensajesArchivoConstants;

/**
 * 
 * Validador del subsistema ICBF
 *
 */
public final class SubSistemaArcICBFValidator extends  SubSistemaArcAbstractValidator  {

	/**
	 * 
	 * Constructor. Se le crea porque debe llamar al constructor del abstracto
	 * 
	 * @param datasource
	 */
	public SubSistemaArcICBFValidator(
			ValidacionArchivoDataSource datasource) {
		super(datasource);
	}

	Integer idSoiTpAportante = null;
	
	@Override
	public PlanillaCotizanteDTO validarDatosRequeridos(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		idSoiTpAportante = planillaAptDTO.getInformacionAportantePlanillaDTO().getIdSoiTpAportante();
		return validarDatosRequeridosProcesoGeneral( bean,
			 planillaCotizanteDTO,
			 planillaAptDTO);
	}
	
	@Override
	public PlanillaCotizanteDTO eliminarCamposCuandoNoSeDetecteIntentoAlAporte(
			PlanillaCotizanteDTO planillaCotizanteDTO){
		
		Map<TipoSubSistemasType, AporteSubsistemaVO> aportes = planillaCotizanteDTO.getMapaAportes();
		
		AporteSubsistemaVO aporteICBF = aportes.get(TipoSubSistemasType.SUBSISTEMA_ICBF);
		
		if(aporteICBF != null)
			aportes.remove(TipoSubSistemasType.SUBSISTEMA_ICBF);
		
		return planillaCotizanteDTO;
	}

	@Override
	public PlanillaCotizanteDTO eliminarCamposCuandoNoSeDetecteIntentoAlAportePlanillaJX(
			PlanillaCotizanteDTO planillaCotizanteDTO) {
		// se llama al mismo método para planilla J y X
		return eliminarCamposCuandoNoSeDetecteIntentoAlAporte(planillaCotizanteDTO);
	}
	
	@Override
	public PlanillaCotizanteDTO validarCamposCuandoNoAplica(
			PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		return planillaCotizanteDTO;
	}
	
	/**
	 * 
	 * Valida que la tarifa y el aporte ICBF le&iacute;dos sean coherentes:
	 * <ul>
	 * <li>Si existe novedad COM por archivo, o SLN con tarifa cero, la tarifa y el aporte no deben ser mayores que cero</li>
	 * <li>En caso contrario la tarifa debe ser mayor que cero (salvo aportante clase D o ausentismo) y el aporte no debe faltar
	 * ni ser negativo cuando no hay novedades que afecten los c&aacute;lculos y el salario efectivo es mayor que cero</li>
	 * </ul>
	 * @throws ApplicationException
	 */
	@Override
	public PlanillaCotizanteDTO validarCampoACampoLosDatosRequeridosParaCotizacion(
			PlanillaRegT02 bean,PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {

		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		TipoEmpresaType tipoEmp = buscarTipoDeEmpresa(planillaAptDTO);
		// The ICBF rate applies unless the row belongs to the absence group and the contributor
		// actually carries absence novelties; with both flags set, the rate checks below are
		// skipped.
		boolean isAplicaTarifaICBF = !(bean.isGrupoCztesNovAusentismo()) || bean.isGrupoCztesNovAusentismo() && !planillaCotizanteDTO.isContieneNovedadesAusentismo();
		
		// con novedad COM, o SLN con tarifa cero, la tarifa y el aporte no deben venir
		if(planillaCotizanteDTO.existeNovedadCOMPorArchivo() ||
				(planillaCotizanteDTO.existeNovedadSLNPorArchivo() && planillaCotizanteDTO.getTarifaICBF()!=null && planillaCotizanteDTO.getTarifaICBF().compareTo(BigDecimal.ZERO)==0)){
			if(planillaCotizanteDTO.getTarifaICBF()!=null && planillaCotizanteDTO.getTarifaICBF().compareTo(BigDecimal.ZERO)>0 && isAplicaTarifaICBF){
				// The third argument names the novelty for the message: SLN wins when both SLN and
				// COM come from the file.
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DATO_NO_PERMITIDO_PARA_SLN,new Object[]{bean.getTarifaICBF68(), bean.getTarifaICBF68().getNombreCampo(),planillaCotizanteDTO.existeNovedadSLNPorArchivo()?"SLN":"COM"}));
			}
			
			// Under SLN a positive contribution is tolerated here; only COM makes it an error, so
			// the message always reports COM.
			if(planillaCotizanteDTO.getValorAporteICBF()!=null && planillaCotizanteDTO.getValorAporteICBF().compareTo(BigDecimal.ZERO)>0 && !planillaCotizanteDTO.existeNovedadSLNPorArchivo()){
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DATO_NO_PERMITIDO_PARA_SLN,new Object[]{bean.getValorApICBF69(), bean.getValorApICBF69().getNombreCampo(),"COM"}));
			}
		}
		else{
			// A missing or non-positive rate is an error only when the rate applies and the
			// contributor class is not D.
			if((planillaCotizanteDTO.getTarifaICBF() == null || planillaCotizanteDTO.getTarifaICBF().compareTo(BigDecimal.ZERO) <= 0) && isAplicaTarifaICBF){
				Integer idSoiClaseApt = planillaAptDTO.getInformacionAportantePlanillaDTO().getIdSoiClaseAportante();
				TipoClaseAportanteType tpClsApt = TipoClaseAportanteType.getTipoClaseAportanteTypeXId(idSoiClaseApt);
				// Comparing enum order with compareTo equals zero only for CLASED itself.
				if(TipoClaseAportanteType.CLASED.compareTo(tpClsApt) != 0)
					excepciones.add(new ApplicationException(20,new Object[]{bean.getTarifaICBF68(),bean.getTarifaICBF68().getNombreCampo()}));
			}
			
			// A missing or negative contribution is reported only when no calculation-affecting
			// novelty exists and effective salary is positive; a zero contribution is accepted in
			// this branch.
			if(planillaCotizanteDTO.getValorAporteICBF() ==null || planillaCotizanteDTO.getValorAporteICBF().compareTo(BigDecimal.ZERO)<0){
				if(!verificarSiHayNovedadesQueAfectenLosCalculos(tipoEmp,planillaCotizanteDTO) && planillaCotizanteDTO.getSalarioEfectivo().compareTo(BigDecimal.ZERO)>0){
						excepciones.add(new ApplicationException(20,new Object[]{bean.getValorApICBF69(),bean.getValorApICBF69().getNombreCampo()}));
				}
			}
		}
				
		// All collected errors are raised together, so the rate and contribution messages can both
		// appear for one row.
		AdicionarAppException.verificaryLanzarException(excepciones);
		return planillaCotizanteDTO;
	}

	
	/**
	 * para planilla J se valida que la tarifa no sea negativa (salvo aportante clase D) y que el aporte sea mayor a cero.
	 */
	@Override
	public PlanillaCotizanteDTO validarCampoACampoLosDatosRequeridosParaCotizacionPlanillaJ(
			PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO)throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		// The result is discarded; the call is kept only for whatever it does inside the parent
		// class.
		buscarTipoDeEmpresa(planillaAptDTO);
		
		// Unlike the general planilla, a zero rate is accepted here; only null or negative fails,
		// and class D contributors are exempt.
		if(planillaCotizanteDTO.getTarifaICBF() == null || planillaCotizanteDTO.getTarifaICBF().compareTo(BigDecimal.ZERO) < 0){
			Integer idSoiClaseApt = planillaAptDTO.getInformacionAportantePlanillaDTO().getIdSoiClaseAportante();
			TipoClaseAportanteType tpClsApt = TipoClaseAportanteType.getTipoClaseAportanteTypeXId(idSoiClaseApt);
			if(TipoClaseAportanteType.CLASED.compareTo(tpClsApt)!=0)
				excepciones.add(new ApplicationException(20,new Object[]{bean.getTarifaICBF68(),bean.getTarifaICBF68().getNombreCampo()}));
		}
		
		// For J and X the contribution must be strictly positive, zero included as an error.
		if(planillaCotizanteDTO.getValorAporteICBF()==null || planillaCotizanteDTO.getValorAporteICBF().compareTo(BigDecimal.ZERO)<=0) {
			excepciones.add(new ApplicationException(20,new Object[]{bean.getValorApICBF69(), bean.getValorApICBF69().getNombreCampo()}));
		}
		
		AdicionarAppException.verificaryLanzarException(excepciones);
		
		return planillaCotizanteDTO;
	}
	
	/**
	 * Método para realizar las validaciones de planilla X, las cuales son las mismas de planilla J
	 */
	@Override
	public PlanillaCotizanteDTO validarCampoACampoLosDatosRequeridosParaCotizacionPlanillaX(
			PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO)
					throws ApplicationException {
		return validarCampoACampoLosDatosRequeridosParaCotizacionPlanillaJ(bean, planillaCotizanteDTO, planillaAptDTO);
	}
	
	/**
	 * 
	 * Valida los d&iacute;as y el IBC le&iacute;dos para el ICBF: primero los casos de d&iacute;as o IBC en cero
	 * y luego el IBC frente a los d&iacute;as.
	 */
	@Override
	public PlanillaCotizanteDTO validarIBCDias(
			PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO)throws ApplicationException {
		
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		BigDecimal ibcEnArchivo = planillaCotizanteDTO.getIbcICBF();
		Integer dias = planillaCotizanteDTO.getNroDiasICBF();
		
		// The zero-days/zero-IBC check reads the CCF days and IBC fields, and is relaxed when a
		// VSP or VST novelty is present.
		super.validarDiasCeroIbcCeroParafiscales( getTipoSubSistemasType(), bean.getNumDiasCCF39(),bean.getIBCCCF45(), excepciones,(planillaCotizanteDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.VSPVariacionPermanenteDeSalario) != null || planillaCotizanteDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.VSTVariacionTransitoriaDeSalario) != null));
		
		// Raising here stops before the IBC-versus-days check, so that check never runs on zero
		// days or zero IBC.
		AdicionarAppException.verificaryLanzarException(excepciones);
		
		super.validarIBCDiasParafiscales(planillaCotizanteDTO, planillaAptDTO, bean, dias, ibcEnArchivo, excepciones);
		
		AdicionarAppException.verificaryLanzarException(excepciones);
		
		// Reached only when no error was raised; validarValorCotObligatoriaAdministradora relies
		// on this flag.
		ibcCorrecto=true;
		return planillaCotizanteDTO;
	}
	
	/**
	 * Valida el IBC y los d&iacute;as para planilla J
	 */
	@Override
	public PlanillaCotizanteDTO validarIBCDiasPlanillaJ(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException{
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		BigDecimal ibcEnArchivo = planillaCotizanteDTO.getIbcICBF();
		Integer dias = planillaCotizanteDTO.getNroDiasICBF();
		
		super.validarIBCDiasParafiscalesPlanillaJ(planillaCotizanteDTO, planillaAptDTO, bean, dias,
				ibcEnArchivo, excepciones);
		
		AdicionarAppException.verificaryLanzarException(excepciones);
		
		ibcCorrecto=true;
		return planillaCotizanteDTO;
	}
	
	
	@Override
	public PlanillaCotizanteDTO validarIBCDiasPlanillaX(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		BigDecimal ibcEnArchivo = planillaCotizanteDTO.getIbcICBF();
		Integer dias = planillaCotizanteDTO.getNroDiasICBF();
		
		super.validarIBCDiasParafiscalesPlanillaX(planillaCotizanteDTO, planillaAptDTO, bean, dias,
				ibcEnArchivo, excepciones);
		
		AdicionarAppException.verificaryLanzarException(excepciones);
		
		ibcCorrecto=true;
		return planillaCotizanteDTO;
	}

	
	/**
	 * 
	 * Valida que el IBC le&iacute;do no sea menor que el IBC calculado ni que el m&iacute;nimo, y que no supere el m&aacute;ximo
	 * calculado con la cantidad m&aacute;xima de SMMLV configurada para el subsistema.
	 * Si existe novedad SLN no se validan estos l&iacute;mites.
	 * 
	 * @param bean
	 * @param planillaCotizanteDTO
	 * @param planillaAptDTO
	 * @throws ApplicationException 
	 */
	private void validarIBCDiasTC31(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO,PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		Redondeador rd = new Redondeador();
		OpcionDiasIBCVO resultado = new OpcionDiasIBCVO();
		CampoLeido1747 campo = bean.getValorApMEN73();
		resultado.setSubsistema(getTipoSubSistemasType());
		
		ObligatoriedadDTO cfgICBF = planillaCotizanteDTO.getObligatoriedadForSubsistema(getTipoSubSistemasType());
		Integer dias = planillaCotizanteDTO.getNroDiasICBF();
		
		// Without days the IBC cannot be derived, so the error is raised immediately on the CCF
		// days field.
		if (dias == null) {
			campo = bean.getNumDiasCCF39();
			campo.setConError(true);
			excepciones.add(new ApplicationException(
					ClavesMensajesArchivoConstants.NUMERO_DIAS_INVALIDO, new Object[] {
							campo, getTipoSubSistemasType().getNombre() }));
		}

		AdicionarAppException.verificaryLanzarException(excepciones);
		BigDecimal ibcEnArchivo = planillaCotizanteDTO.getIbcICBF();

		BigDecimal salarioEfectivo = planillaCotizanteDTO.getSalarioEfectivo();
		BigDecimal ibcCalculado = calcularIBCDeFormaBasica(salarioEfectivo, dias);

		TipoEmpresaType tipoEmp = TipoEmpresaType.buscarTipoEmpresaTypePorId(
				planillaAptDTO.getInformacionAportantePlanillaDTO()
						.getIdSoiTpEmpresa());
		// May replace the basic calculated IBC depending on company type and the IBC read from the
		// file.
		ibcCalculado = verificarSiAplicaIBCCalculadoDeFormaBasica(tipoEmp,
				planillaCotizanteDTO, ibcCalculado, ibcEnArchivo);

		// The minimum is computed before rounding so it can serve as the rounding reference for
		// every value below.
		BigDecimal ibcMinimo = rd.calcularMinimoIBCParafiscales(ibcCalculado,
				smmlv, dias);

		// se redondea salvo que el ibc calculado sea cero por novedades
		// que afectan el calculo
		if (!(ibcCalculado.compareTo(BigDecimal.ZERO) == 0 && verificarSiHayNovedadesQueAfectenLosCalculos(
				tipoEmp, planillaCotizanteDTO))
				&& planillaCotizanteDTO.getSalarioEfectivo().compareTo(BigDecimal.ZERO) > 0)
			ibcCalculado = rd.redondearIBCParafiscales(ibcCalculado, ibcMinimo);

		ibcMinimo = rd
				.redondearIBCParafiscales(ibcMinimo, ibcMinimo);

		BigDecimal ibcMaximo = null;
		/**
		 * el ibc maximo es la cantidad maxima de smmlv configurada para el
		 * subsistema por el smmlv
		 *
		 */
		if (cfgICBF.getMaxIbcCotizadoCantSmmlv() != null) {

			// Example: a configured maximum of 25 SMMLV with smmlv 1000000 gives 25000000 before
			// rounding.
			ibcMaximo = cfgICBF.getMaxIbcCotizadoCantSmmlv()
					.multiply(smmlv);

			ibcMaximo = rd.redondearIBCParafiscales(ibcMaximo, ibcMinimo);
		}
		// con novedad SLN no se validan los limites del ibc
		if (planillaCotizanteDTO
				.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada) == null) {
			definirExcepcionValidarIBCvsIBCCalculadoNoSerMenor(campo,
					bean.getSalarioBasico40(), planillaCotizanteDTO, tipoEmp,
					excepciones, ibcEnArchivo, ibcCalculado, salarioEfectivo,
					ibcMinimo);
			definirExcepcionValidarIBCDias(campo, excepciones, ibcEnArchivo,
					ibcCalculado, ibcMinimo, ibcMaximo);
		}

		AdicionarAppException.verificaryLanzarException(excepciones);
		
		// Set only when no limit error was raised by the call above.
		ibcCorrecto=true;
	}
	
	private void validarIBCIgualAlSalarioBasico(CampoLeido1747 campo,BigDecimal salarioEfectivo,BigDecimal ibcEnArchivo, Collection<ApplicationException> excepciones){
		// compareTo ignores scale, so 1000.00 and 1000 are equal here; the expected value shown to
		// the user is the effective salary.
		if(salarioEfectivo.compareTo(ibcEnArchivo)!=0){
			campo.setValorEsperado(salarioEfectivo.toString());
			campo.setConError(true);
			excepciones.add(
					new ApplicationException(
					ClavesMensajesArchivoConstants.IBC_IGUAL_QUE_EL_SALARIO_BASICO_TC_31_TAP_5,
					new Object[] {campo, getTipoSubSistemasType().getNombre()}));
		}
	}
	
	/**
	 * Se valida que la tarifa le&iacute;da del archivo sea la tarifa ICBF parametrizada con
	 * {@link ParametrosType#TFA_ICBF}, con los descuentos aplicados. Si existen novedades de ausentismo
	 * tambi&eacute;n es v&aacute;lida la tarifa 0.00%.
	 * Si existe novedad SLN se valida con las reglas de SLN y COM.
	 * 
	 */
	@Override
	public void validarTarifa(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		
		
		// With any SLN novelty the rate follows the SLN/COM rules only, and the general parameter
		// check is never reached.
		if(planillaCotizanteDTO.isExisteNovedadSLN()){
			validarTarifaSLNyCOM(planillaCotizanteDTO,bean,planillaAptDTO);
			return;
		}
		
		Collection <BigDecimal> tarifasValidas = new ArrayList<BigDecimal>();		
		ParametroDTO valor = null;
		
		valor = validacionArchivoDataSource.getParametroLiquidacion(ParametrosType.TFA_ICBF.getIdSoiParametro());
		tarifasValidas.add(valor.getValorNumerico());
		
		// The parameterized rate is expanded with the discounted rates before comparing.
		tarifasValidas = consultarTarifasConDescuentoAplicado(tarifasValidas, planillaCotizanteDTO, planillaAptDTO);
		
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		BigDecimal tarifaEnArchivo = planillaCotizanteDTO.getTarifaICBF();
		
		// debe poder digitar otra tarifa
		CampoLeido1747 campo = bean.getTarifaICBF68();
		// Marked correctable so the user may type another rate when it does not match.
		campo.setConErrorCorregible(true);
		
		if(planillaCotizanteDTO.isContieneNovedadesAusentismo()){
			// Absence novelties make 0.00% an accepted rate as well.
			tarifasValidas.add(CotizanteConstantes.TARIFA_ZERO);
		}
		
		boolean tarifaPresente = definirExcepcionValidarTarifa(campo, tarifasValidas,
				tarifaEnArchivo, excepciones);
		
		// When the read rate matches nothing and only one rate is valid, that rate is written into
		// the ICBF contribution so later calculations use it.
		if(!tarifaPresente && tarifasValidas.size()==1){
			AporteSubsistemaVO aporteSubsistemaVO= planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ICBF);
			
			aporteSubsistemaVO.setTarifaSubsistema(tarifasValidas.iterator().next());
			tarifaCorrecta = true;
		}
		
		AdicionarAppException.verificaryLanzarException(excepciones);
		
		// Reached only when the exceptions above were not thrown.
		tarifaCorrecta = true;
		
	}
	
	@Override
	public void validarTarifaPlanillaJ(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException{
		
	}
	
	/**
	 * Para planilla X la tarifa ICBF debe ser cero.
	 */
	@Override
	public void validarTarifaPlanillaX(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException{
		BigDecimal tarifaEnArchivo = planillaCotizanteDTO.getTarifaICBF();
		// Throws on a null rate as well, since compareTo is called on it directly.
		if(tarifaEnArchivo.compareTo(BigDecimal.ZERO)!=0)
			throw new ApplicationException(ClavesMensajesArchivoConstants.TARIFA_INVALIDO,
					new Object[]{bean.getTarifaICBF68(),getTipoSubSistemasType().getNombre(),bean.getTarifaICBF68().getNombreCampo()});
	}
	
	/**
	 * Valida la tarifa cuando existe SLN:
	 * 	<ul>
	 * 		<li>Si existe novedad COM por archivo, se valida que la tarifa le&iacute;da sea cero.</li>
	 * 		<li>Si existe novedad SLN por archivo, se compara la tarifa le&iacute;da con la tarifa CCF y luego se valida
	 * 		contra las tarifas {@link ParametrosType#TFA_ICBF} del periodo de liquidaci&oacute;n, la tarifa cero y las
	 * 		tarifas con descuento aplicado.</li>
	 * 	</ul>
	 * @param planillaCotizanteDTO
	 * @param bean
	 * @param planillaAptDTO
	 * @throws ApplicationException
	 */
	 private void validarTarifaSLNyCOM(PlanillaCotizanteDTO planillaCotizanteDTO,
	 									PlanillaRegT02 bean,
	 									PlanillaAportanteDTO planillaAptDTO) 
	throws ApplicationException{
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		
		// COM by file takes precedence; with both COM and SLN by file only the COM rule runs.
		if(planillaCotizanteDTO.existeNovedadCOMPorArchivo()){
			validarTarifaCOM(planillaCotizanteDTO,bean,excepciones);
		}
		else
			if(planillaCotizanteDTO.existeNovedadSLNPorArchivo()){
			
			   // Throws immediately on a CCF mismatch, before any rate list is built.
			   compararConTarifaCCF(planillaCotizanteDTO, bean);
			
               Collection <BigDecimal> tarifasValidas = new ArrayList<BigDecimal>();
               ConfiguracionGeneralConsultaCoherence mngrGen = new ConfiguracionGeneralConsultaCoherence();
               Collection<ParametroDTO> valor = null;
			   // The rates are those valid in the health liquidation period, so a rate from any
			   // parameter value of that period is accepted.
			   Calendar periodoNoSalud = planillaAptDTO.getPeriodoLiquidacionSalud().getPeriodoCalendar();			   
			   valor = mngrGen.consultarParametros(ParametrosType.TFA_ICBF.getIdSoiParametro(), periodoNoSalud);
			   Iterator<ParametroDTO> idsL = valor.iterator();
			   while(idsL.hasNext()){
				   ParametroDTO param = idsL.next();
				   tarifasValidas.add(param.getValorNumerico());
			   }
			   // Zero is always valid under SLN by file, matching the CCF comparison above.
			   tarifasValidas.add(BigDecimal.ZERO);
			   tarifasValidas = consultarTarifasConDescuentoAplicado(tarifasValidas, planillaCotizanteDTO, planillaAptDTO);
			
			   BigDecimal tarifaEnArchivo = planillaCotizanteDTO.getTarifaICBF();
			   CampoLeido1747 campo = bean.getTarifaICBF68();
			   boolean tarifaPresente = definirExcepcionValidarTarifa(campo, tarifasValidas,tarifaEnArchivo, excepciones);
			
			   // Same single-valid-rate fallback as validarTarifa; with zero always added, the
			   // list size is one only if no parameter and no discount rate is added.
			   if(tarifasValidas != null && !tarifaPresente && tarifasValidas.size()==1){
					AporteSubsistemaVO aporteSubsistemaVO = planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ICBF);
					aporteSubsistemaVO.setTarifaSubsistema(tarifasValidas.iterator().next());
					tarifaCorrecta = true;
			   }
		}
		

 	    AdicionarAppException.verificaryLanzarException(excepciones);
 	    
 	    // Set even when neither COM nor SLN came from the file, since no check was made then.
 	    tarifaCorrecta = true;

    }
	
	private void validarTarifaCOM(PlanillaCotizanteDTO planillaCotizanteDTO, 
                PlanillaRegT02 bean,
                Collection<ApplicationException> excepciones) 
    throws ApplicationException{
		// con novedad COM la tarifa debe ser cero
        if(planillaCotizanteDTO.getTarifaICBF()!=null && planillaCotizanteDTO.getTarifaICBF().compareTo(BigDecimal.ZERO)!= 0)
        	excepciones.add(new ApplicationException(
        			ClavesMensajesArchivoConstants.TARIFA_NO_NULA_NUEVA_SLN,
        			new Object[]{bean.getTarifaICBF68(),bean.getTarifaICBF68().getNombreCampo()}));
    }
	
	/**
	 * Compara la TarifaICBF con TarifaCCF: si la tarifa ICBF es cero la CCF no debe ser mayor que cero,
	 * y si es mayor que cero la CCF no debe faltar ni ser cero.
	 * @param planillaCotizanteDTO
     * @param bean
     * @throws ApplicationException 
	 */
	private void compararConTarifaCCF(PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaRegT02 bean) throws ApplicationException{
		// A null ICBF rate makes this comparison throw; the ICBF and CCF rates must be both zero
		// or both positive.
		if(planillaCotizanteDTO.getTarifaICBF().compareTo(BigDecimal.ZERO) == 0){
			if( planillaCotizanteDTO.getTarifaCCF()!= null &&
					planillaCotizanteDTO.getTarifaCCF().compareTo(BigDecimal.ZERO)>0)
				throw new ApplicationException(
					ClavesMensajesArchivoConstants.TARIFA_CCF_MAYORCERO_PARAFISCALES_ENCERO,
					new Object[]{bean.getTarifaICBF68(),bean.getTarifaICBF68().getNombreCampo()});
		}
		else
			if(planillaCotizanteDTO.getTarifaICBF().compareTo(BigDecimal.ZERO) > 0 && 
					(planillaCotizanteDTO.getTarifaCCF() == null ||planillaCotizanteDTO.getTarifaCCF().compareTo(BigDecimal.ZERO) == 0)){
				throw new ApplicationException(
						ClavesMensajesArchivoConstants.TARIFA_PARAFISCALES_MAYORCERO_CCF_ENCERO,
						new Object[]{bean.getTarifaICBF68(),bean.getTarifaICBF68().getNombreCampo()});
			}
	}

	/**
	 * <ul>
	 * <li>Si existe novedad COM por archivo se llama a validarAporteSLNyCOM</li>
	 * <li>Si existieron errores de tarifa o IBC no se valida el valor de la cotizaci&oacute;n, se deja como est&aacute;.</li>
	 * <li>En caso contrario, con el IBC, los d&iacute;as y la tarifa le&iacute;dos se valida la cotizaci&oacute;n obligatoria
	 * (con las reglas de planilla J si la planilla es tipo J), siempre que el salario efectivo sea mayor que cero
	 * y no todos los valores est&eacute;n en cero sin novedades que afecten los c&aacute;lculos.</li>
	 * </ul>
	 */
	@Override
	public PlanillaCotizanteDTO validarValorCotObligatoriaAdministradora(
			PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {

		// With COM by file the rate and IBC flags are not consulted; only the zero-contribution
		// rule applies.
		if(planillaCotizanteDTO.existeNovedadCOMPorArchivo()){
			validarAporteSLNyCOM(planillaCotizanteDTO,bean);
			
			return planillaCotizanteDTO;
	    }
		// si existen errores de ibc o de tarifa no se valida el valor
		// de la cotizacion
		if (ibcCorrecto && tarifaCorrecta) {
			// se construye un OpcionDiasIBCVO con el IBC, los dias y la tarifa
			// leidos
			OpcionDiasIBCVO ibcDias = new OpcionDiasIBCVO();
			ibcDias.setDias(planillaCotizanteDTO.getNroDiasICBF());
			ibcDias.setIBC(planillaCotizanteDTO.getIbcICBF());
			// Marked as edited so the IBC read from the file is used as given instead of being
			// recalculated.
			ibcDias.setIBCEditado(true);
			ibcDias.setIBCSinRedondeo(planillaCotizanteDTO.getIbcICBF());
			ibcDias.setTarifaActual(planillaCotizanteDTO.getTarifaICBF());

			BigDecimal valorAporte = planillaCotizanteDTO.getValorAporteICBF();
			ObligatoriedadDTO obligatoriedadDTO = planillaCotizanteDTO.getObligatoriedadForSubsistema(getTipoSubSistemasType());
			CampoLeido1747 campo = bean.getValorApICBF69();
			TipoEmpresaType tipoEmp = buscarTipoDeEmpresa(planillaAptDTO);
			
			// el aporte leido debe poder editarse
			campo.setConErrorCorregible(true);
			
			// Skipped when IBC, contribution and days are all zero with calculation-affecting
			// novelties, or when effective salary is not positive.
			if (
				!(planillaCotizanteDTO.getIbcICBF().compareTo(BigDecimal.ZERO)== 0 &&
				 verificarSiHayNovedadesQueAfectenLosCalculos(tipoEmp,planillaCotizanteDTO)  &&
				 valorAporte.compareTo(BigDecimal.ZERO) == 0 &&
				 planillaCotizanteDTO.getNroDiasICBF().intValue() == 0
				) &&
				planillaCotizanteDTO.getSalarioEfectivo().compareTo(BigDecimal.ZERO)>0
				
				){
				if(planillaAptDTO.isPlanillaTipoJ())
					definirExcepcionValidarCotObligatoriaPnllaJ(valorAporte, smmlv,
						ibcDias, obligatoriedadDTO, campo,null,planillaCotizanteDTO);
				else
					definirExcepcionValidarCotObligatoria(valorAporte, smmlv,
						ibcDias, obligatoriedadDTO, campo,null,planillaCotizanteDTO);
			}
			
			
		}
			
		return planillaCotizanteDTO;
	}
	
	@Override
	public PlanillaCotizanteDTO validarValorCotObligatoriaAdministradoraPlanillaJ(PlanillaRegT02 bean,PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO) throws ApplicationException{
		//No se realiza Validación para planilla J
		return planillaCotizanteDTO;
	}
	
	/**
	 * 
	 * Verifica que si existe novedad COM por archivo no se haya cotizado al ICBF;
	 * en otras palabras si cotiz&oacute; por archivo se lanza error.
	 * 
	 * @param planillaCotizanteDTO
	 * @param bean
	 * @throws ApplicationException
	 */
	private void validarAporteSLNyCOM(
			PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaRegT02 bean) 
	throws ApplicationException{
		// si aporto cuando tiene una COM entonces debe haber un error
		BigDecimal aporteEnArchivo = planillaCotizanteDTO.getValorAporteICBF();
		// Any non-zero contribution fails, including negative ones; a null contribution makes
		// compareTo throw.
		if(planillaCotizanteDTO.existeNovedadCOMPorArchivo() &&
				aporteEnArchivo.compareTo(BigDecimal.ZERO)!=0)
			throw new ApplicationException(
					ClavesMensajesArchivoConstants.VALOR_APORTE_NO_NULO_NUEVA_SLN,
					new Object[]{bean.getValorApICBF69(),bean.getValorApICBF69().getNombreCampo()});
	}
	
	@Override
	public PlanillaCotizanteDTO validarYCompletarInformacionAdministradora(
			PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		
		
		AdministradoraVO  administradoraVO = validacionArchivoDataSource.getAdministradoraParafiscales(getTipoSubSistemasType());
		// A missing ICBF administrator is a configuration fault, raised as a system error rather
		// than a row validation error.
		if(administradoraVO==null)
			throw new SystemException(this.getClass().getName()+".validarYCompletarInformacionAdministradora() no se encuentra con el id la administradora ICBF");
		
		planillaCotizanteDTO.actualizarAdministradoraSubsistema(TipoSubSistemasType.SUBSISTEMA_ICBF, administradoraVO);
		
		return planillaCotizanteDTO;
	}
	
	/**
	 * 
	 * Verifica si hay intento de aporte al ICBF.
	 * <ul>
	 * <li>Si existe novedad COM por archivo, la tarifa y el aporte mayores que cero se registran como error.</li>
	 * <li>Si existe novedad SLN por archivo y no hay administradora CCF se devuelve false.</li>
	 * </ul>
	 * si el aporte y la tarifa son mayores que cero se devuelve verdadero; si no, se lanzan los errores registrados y se devuelve falso.
	 *
	 * @param bean
	 * @param planillaCotizanteDTO
	 * @param planillaAptDTO
	 * @return
	 * @throws ApplicationException
	 */
	@Override
	public boolean verificarIntentoDeAporte(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

		BigDecimal valorAporte = planillaCotizanteDTO.getValorAporteICBF();
		BigDecimal valorTarifa = planillaCotizanteDTO.getTarifaICBF();
		
		// con novedad COM por archivo la tarifa y el aporte no deben venir
		if(planillaCotizanteDTO.existeNovedadCOMPorArchivo()){
			// These errors are thrown only if the method gets past the early returns below; a
			// positive rate and contribution return true first and discard them.
			if(planillaCotizanteDTO.getTarifaICBF()!=null && planillaCotizanteDTO.getTarifaICBF().compareTo(BigDecimal.ZERO)>0){
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DATO_NO_PERMITIDO_PARA_SLN,new Object[]{bean.getTarifaICBF68(), bean.getTarifaICBF68().getNombreCampo()}));
			}
			
			if(planillaCotizanteDTO.getValorAporteICBF()!=null && planillaCotizanteDTO.getValorAporteICBF().compareTo(BigDecimal.ZERO)>0){
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DATO_NO_PERMITIDO_PARA_SLN,new Object[]{bean.getValorApICBF69(), bean.getValorApICBF69().getNombreCampo()}));
			}
		}
		
		// si leyó SLN por archivo y no hay administradora CCF no hay intento de aporte
		if(planillaCotizanteDTO.existeNovedadSLNPorArchivo() && planillaCotizanteDTO.getCodigoAdmCCF()==null){
			return false;
		}
		
		// An attempt needs both contribution and rate strictly positive.
		if (valorAporte!=null && valorAporte.compareTo(BigDecimal.ZERO)>0 &&
			valorTarifa!=null && valorTarifa.compareTo(BigDecimal.ZERO)>0)
			return true;
		
		AdicionarAppException.verificaryLanzarException(excepciones);	
		
		return false;
	}
	
	@Override
	public boolean verificarIntentoDeAportePlanillaJ(PlanillaRegT02 bean,PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO) throws ApplicationException{
		BigDecimal valorAporte = planillaCotizanteDTO.getValorAporteICBF();
				
		// For J and X only the contribution counts; the rate is ignored.
		if (valorAporte!=null && valorAporte.compareTo(BigDecimal.ZERO)>0){
			return true;
		}
		return false;
	}
	
	@Override
	public boolean verificarIntentoDeAportePlanillaX(PlanillaRegT02 bean,PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO) throws ApplicationException{
		return verificarIntentoDeAportePlanillaJ(bean, planillaCotizanteDTO, planillaAptDTO);
	}
	
	
	
	/**
	 * 
	 * Indica si el aporte o la tarifa ICBF le&iacute;dos son mayores que cero.
	 */
	@Override
	public boolean campoAporteValido(PlanillaCotizanteDTO planillaCotizanteDTO)throws ApplicationException {
		BigDecimal valorAporte = planillaCotizanteDTO.getValorAporteICBF();
		BigDecimal valorTarifa = planillaCotizanteDTO.getTarifaICBF();
		
		// Either a positive contribution or a positive rate alone is enough.
		if(valorAporte!=null && valorAporte.compareTo(BigDecimal.ZERO)>0){
			return true;
		}
		
		if (valorTarifa!=null && valorTarifa.compareTo(BigDecimal.ZERO)>0){
			return true;
		}
		
		return false;
	}

	@Override
	public TipoSubSistemasType getTipoSubSistemasType() {
		return TipoSubSistemasType.SUBSISTEMA_ICBF ;
	}
	
	/**
	 * 
	 * Indica si el cotizante tiene novedades que afectan los c&aacute;lculos.
	 * 
	 * <ul>
	 * <li>si alguna novedad es VSP, VST, SLN, IGE, LMA, IRP o VAC se devuelve true</li>
	 * </ul>
	 *
	 */
	@Override
	public boolean verificarSiHayNovedadesQueAfectenLosCalculos(TipoEmpresaType tipoEmpresa,PlanillaCotizanteDTO planillaCotizanteDTO) {
		Collection<NovedadDTO>novedades = planillaCotizanteDTO.getNovedades();
		boolean haynovedadesQueAfectan = false;
		// Scans every novelty even after a match; the result only says whether one of the listed
		// types appears.
		for (NovedadDTO novedad: novedades) {
			NovedadesCotizanteEnPlanillaType tnovedad = novedad.getTipoNovedad();
			// A null novelty type would make the switch throw.
			switch (tnovedad) {
			case VSPVariacionPermanenteDeSalario:
			case VSTVariacionTransitoriaDeSalario:
			case SLNSuspensionTemporalDelContratooLicenciaNoRemunerada:
			case IGEIncapacidadTemporalPorEnfermedad:
			case LMALicenciaDeMaternidadOPaternidad:
			case IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional:
			case VACVacaciones:
				haynovedadesQueAfectan = true;
				break;
			default:
				break;
			}
		}
		return haynovedadesQueAfectan;
	}

	@Override
	public void lanzarExcepcionIntentoCotizacionNoAplica(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAportanteDTO) throws ApplicationException{
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		BigDecimal valorAporte = planillaCotizanteDTO.getValorAporteICBF();
		
		// Zero or null contribution is accepted; only a positive value is reported as an attempt
		// where contribution does not apply.
		if(valorAporte!= null && valorAporte.compareTo(BigDecimal.ZERO)>0)
			excepciones.add(
					new ApplicationException(
							ClavesMensajesArchivoConstants.INTENTO_COTIZACION_ADM_QUE_NO_APLICA
							,new Object[]{bean.getValorApICBF69(),getTipoSubSistemasType().getNombre(),bean.getValorApICBF69().getNombreCampo()}));
		
		AdicionarAppException.verificaryLanzarException(excepciones);
		
		// Removal happens only after the exception check, so a failing row keeps its ICBF
		// contribution.
		planillaCotizanteDTO.setAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ICBF, null);
	}

	@Override
	public PlanillaCotizanteDTO validarSoloDiasParaRegistroAjustes(
			PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		Integer dias = planillaCotizanteDTO.getNroDiasICBF();
		
		super.verificarDiasConBaseEnNovedades(dias, bean, planillaCotizanteDTO);
		
		// The collection is never filled here, so this call raises nothing; errors come only from
		// the parent check.
		AdicionarAppException.verificaryLanzarException(excepciones);
		return planillaCotizanteDTO;
	}
	
	@Override
	public PlanillaCotizanteDTO validarDatosRequeridosPnllaJ(
			PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		
		return validarDatosRequeridosPlanillaJ(bean, planillaCotizanteDTO,planillaAptDTO);
	}
	
	@Override
	public PlanillaCotizanteDTO validarDatosRequeridosPnllaX(
			PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		return validarDatosRequeridosPlanillaX(bean, planillaCotizanteDTO,planillaAptDTO);
	}

	/**
	 * 
	 * Si no hay cotizaci&oacute;n ni tarifa mayores que cero se elimina el aporte del subsistema.
	 * Si hay tarifa pero no cotizaci&oacute;n se lanza una excepci&oacute;n.
	 * En caso contrario se completa la informaci&oacute;n de la administradora.
	 */
	@Override
	public PlanillaCotizanteDTO validarAportesPlanillaU(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		boolean tieneCotizacion = false;
		boolean tieneTarifa = false;
		
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		
		tieneCotizacion = planillaCotizanteDTO.getValorAporteICBF() != null && planillaCotizanteDTO.getValorAporteICBF().compareTo(BigDecimal.ZERO)>0;
		tieneTarifa = planillaCotizanteDTO.getTarifaICBF() != null && planillaCotizanteDTO.getTarifaICBF().compareTo(BigDecimal.ZERO)>0;
		
		// With neither a positive contribution nor a positive rate, the contribution is removed
		// and the administrator is not looked up.
		if(!tieneCotizacion && !tieneTarifa){
			CotizanteValidator.eliminarAporte(planillaCotizanteDTO, getTipoSubSistemasType());
			return planillaCotizanteDTO;
		}
		
		// A positive contribution with no rate is accepted; only rate without contribution fails.
		if(tieneTarifa && !tieneCotizacion)
			excepciones.add(new ApplicationException(20, new Object[]{bean.getValorApICBF69(),bean.getValorApICBF69().getNombreCampo()}));
		
		AdicionarAppException.verificaryLanzarException(excepciones);
		
		planillaCotizanteDTO = validarYCompletarInformacionAdministradora(bean, planillaCotizanteDTO, planillaAptDTO);
		return planillaCotizanteDTO;
	}
	
}
