/*
 * Validates the MINEDU subsystem fields of one contributor record (tariff, contribution value, IBC
 * and days) for the general, J, X and U planilla variants, collecting errors and throwing them
 * together through AdicionarAppException.verificaryLanzarException. The IBC and tariff steps set
 * the inherited flags ibcCorrecto and tarifaCorrecta, and validarValorCotObligatoriaAdministradora
 * checks the contributed value only when both are true, so those steps must run first on the same
 * instance. When no contribution attempt is found, the MINEDU entry is dropped from the
 * contributor's contributions; when one is, the MINEDU administrator is resolved and attached.
 */
package com.welvenex.arc.biz.validator.subsistemas;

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
import com.welvenex.pla.biz.validator.CotizanteValidator;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Map;
import com.welvenex.arc.biz.exception.ClavesMensajesArchivoConstants;

/**
 * <p>
 * Validador del subsistema MINEDU.<br>
 * Datos requeridos por MINEDU: <br>
 * IBC MINEDU y días, tarifa MINEDU y valor cotizado. <br>
 */
public final class SubSistemaArcMINEDUValidator extends SubSistemaArcAbstractValidator {

	public SubSistemaArcMINEDUValidator(ValidacionArchivoDataSource datasource) {
		super(datasource);
	}

	@Override
	public PlanillaCotizanteDTO validarDatosRequeridos(
			PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		// The general required-data check is fully handled by the superclass process; MINEDU adds
		// nothing of its own here.
		return validarDatosRequeridosProcesoGeneral(bean, planillaCotizanteDTO,
				planillaAptDTO);
	}

	@Override
	public PlanillaCotizanteDTO eliminarCamposCuandoNoSeDetecteIntentoAlAporte(
			PlanillaCotizanteDTO planillaCotizanteDTO) {
		// Removes the MINEDU entry from the map that getMapaAportes returns and hands back the
		// same DTO; with no MINEDU entry the DTO is returned untouched.
		Map<TipoSubSistemasType, AporteSubsistemaVO> aportes = planillaCotizanteDTO.getMapaAportes();
		AporteSubsistemaVO aporteMINEDU = aportes.get(TipoSubSistemasType.SUBSISTEMA_MINEDU);
		if(aporteMINEDU != null){
			aportes.remove(TipoSubSistemasType.SUBSISTEMA_MINEDU);
		}
		return planillaCotizanteDTO;
	}
	
	@Override
	public PlanillaCotizanteDTO eliminarCamposCuandoNoSeDetecteIntentoAlAportePlanillaJX(PlanillaCotizanteDTO planillaCotizanteDTO) {
		// J and X planillas drop the MINEDU contribution the same way as the general planilla.
		return eliminarCamposCuandoNoSeDetecteIntentoAlAporte(planillaCotizanteDTO);
	}

	@Override
	public PlanillaCotizanteDTO validarCamposCuandoNoAplica(
			PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {		
		// No MINEDU field is checked when the subsystem does not apply; the DTO passes through
		// unchanged.
		return planillaCotizanteDTO;
	}

	@Override
	public PlanillaCotizanteDTO validarCampoACampoLosDatosRequeridosParaCotizacion(
			PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		// Errors for the tariff and the value are gathered first so that both fields are reported
		// in one throw.
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

			// The first branch is taken for a COM novelty by file, or for an SLN novelty by file
			// whose tariff is exactly zero. For example, COM with tariff 0.02 yields one
			// DATO_NO_PERMITIDO_PARA_SLN error labelled COM, or labelled SLN if an SLN novelty by
			// file is also present. SLN with tariff 0.02 and no COM does not enter here and is
			// checked by the else branch.
			if(planillaCotizanteDTO.existeNovedadCOMPorArchivo() || (planillaCotizanteDTO.existeNovedadSLNPorArchivo() && planillaCotizanteDTO.getTarifaMINEDU() != null && planillaCotizanteDTO.getTarifaMINEDU().compareTo(BigDecimal.ZERO) == 0)	){
				if(planillaCotizanteDTO.getTarifaMINEDU() != null && planillaCotizanteDTO.getTarifaMINEDU().compareTo(BigDecimal.ZERO) > 0){
					excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DATO_NO_PERMITIDO_PARA_SLN,
							new Object[]{bean.getTarifaMEN72(),bean.getTarifaMEN72().getNombreCampo(), planillaCotizanteDTO.existeNovedadSLNPorArchivo()?"SLN":"COM"}));					
				}
				// A positive contribution value is only rejected when there is no SLN novelty by
				// file, so SLN with tariff 0 and value 5000 raises no error here.
				if(planillaCotizanteDTO.getValorAporteMINEDU() != null && planillaCotizanteDTO.getValorAporteMINEDU().compareTo(BigDecimal.ZERO) > 0){
					if(!planillaCotizanteDTO.existeNovedadSLNPorArchivo()){					
							excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DATO_NO_PERMITIDO_PARA_SLN,
									new Object[]{bean.getValorApMEN73(),bean.getValorApMEN73().getNombreCampo(), "COM"}));				
					}
				}								
			}else{
				//SI NO SE INFORMÓ O ESTA VACIO o en ceros LANZAR EXCEPCIÓN
				// si es novedad ausentismo y dentro de las novedades no se
				// encontro ausentismo aplica la tarifa
			    boolean isAplicaTarifaMINEDU = ((!bean.isGrupoCztesNovAusentismo())|| ((bean.isGrupoCztesNovAusentismo()) && 
			    		   ((!planillaCotizanteDTO.isContieneNovedadesAusentismo()))));				
				// The flag is false only when the record is in the absence group and the
				// contributor has absence novelties; in every other case a null, zero or negative
				// tariff is an error.
				if((planillaCotizanteDTO.getTarifaMINEDU() == null || planillaCotizanteDTO.getTarifaMINEDU()
						.compareTo(BigDecimal.ZERO) <= 0) && (isAplicaTarifaMINEDU)) {
					excepciones.add(new ApplicationException(20,
							new Object[] { bean.getTarifaMEN72(),bean.getTarifaMEN72().getNombreCampo() }));
				}
	
				// si el valor del aporte MINEDU es negativo o está en blanco
				if(planillaCotizanteDTO.getValorAporteMINEDU() == null || planillaCotizanteDTO.getValorAporteMINEDU()
						.compareTo(BigDecimal.ZERO) < 0) {
					excepciones.add(new ApplicationException(20,
							new Object[] { bean.getValorApMEN73(),bean.getValorApMEN73().getNombreCampo() }));
				}							
			}
		// Throws when at least one error was collected; otherwise the DTO is returned as read.
		AdicionarAppException.verificaryLanzarException(excepciones);
		return planillaCotizanteDTO;
	}

	@Override
	public PlanillaCotizanteDTO validarCampoACampoLosDatosRequeridosParaCotizacionPlanillaJ(
			PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		// Unlike the general check, a zero tariff is accepted here but the contribution value must
		// be positive: tariff 0 with value 0 yields one error on the value field.
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();				
			// SI NO SE INFORMÓ O ES NEGATIVA LANZAR EXCEPCIÓN
			if(planillaCotizanteDTO.getTarifaMINEDU() == null || planillaCotizanteDTO.getTarifaMINEDU()
					.compareTo(BigDecimal.ZERO) < 0) {
				excepciones.add(new ApplicationException(20,
						new Object[] { bean.getTarifaMEN72(),bean.getTarifaMEN72().getNombreCampo() }));
			}

			// si el valor del aporte MINEDU está en cero o en blanco
			if(planillaCotizanteDTO.getValorAporteMINEDU() == null || planillaCotizanteDTO.getValorAporteMINEDU()
					.compareTo(BigDecimal.ZERO) <= 0) {
				excepciones.add(new ApplicationException(20,
						new Object[] { bean.getValorApMEN73(),bean.getValorApMEN73().getNombreCampo() }));
			}		
		AdicionarAppException.verificaryLanzarException(excepciones);
		return planillaCotizanteDTO;
	}

	@Override
	public PlanillaCotizanteDTO validarCampoACampoLosDatosRequeridosParaCotizacionPlanillaX(
			PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		// Planilla X applies exactly the planilla J field rules.
		return validarCampoACampoLosDatosRequeridosParaCotizacionPlanillaJ(bean, planillaCotizanteDTO, planillaAptDTO);
	}

	@Override
	public PlanillaCotizanteDTO validarIBCDias(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		// IBC and days are taken from the contributor's MINEDU fields read from the file.
		BigDecimal ibcEnArchivo = planillaCotizanteDTO.getIbcMINEDU();
		Integer dias = planillaCotizanteDTO.getNroDiasMINEDU();

		// LANZA EXCEPCIÓN SI EL VALOR DEL IBC Y EL NÚMERO DE DÍAS NO ES
		// INFORMADO O ES CERO
		super.validarDiasCeroIbcCeroParafiscales(getTipoSubSistemasType(), bean.getNumDiasCCF39(),bean.getIBCCCF45(), excepciones, 
				((planillaCotizanteDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.VSPVariacionPermanenteDeSalario) !=null ) || 
						(planillaCotizanteDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.VSTVariacionTransitoriaDeSalario) !=null)) );
		// Thrown before the IBC calculation, so a zero-days or zero-IBC error stops the method
		// before validarIBCDiasParafiscales runs. That first check is given the bean's CCF days
		// and CCF IBC fields, plus a flag that is true when a VSP or VST novelty is present.
		AdicionarAppException.verificaryLanzarException(excepciones);
		
		// Se calcula el IBC dependiendo de las novedades para posteriormente
		// validar con el del archivo.		
		super.validarIBCDiasParafiscales(planillaCotizanteDTO,planillaAptDTO,bean,dias,ibcEnArchivo,excepciones);
		AdicionarAppException.verificaryLanzarException(excepciones);
		
		// Reached only if neither throw happened; this flag, together with tarifaCorrecta, enables
		// the contributed-value check.
		ibcCorrecto = true;
		return planillaCotizanteDTO;
	}

	@Override
	public PlanillaCotizanteDTO validarIBCDiasPlanillaJ(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		BigDecimal ibcEnArchivo = planillaCotizanteDTO.getIbcMINEDU();
		Integer dias = planillaCotizanteDTO.getNroDiasMINEDU();
		
		// Se calcula el IBC dependiendo de las novedades para posteriormente
		// validar con el del archivo.
		
		super.validarIBCDiasParafiscalesPlanillaJ(planillaCotizanteDTO,planillaAptDTO,bean,dias,ibcEnArchivo,excepciones);
		AdicionarAppException.verificaryLanzarException(excepciones);
		
		// Set only when the J calculation raised no error.
		ibcCorrecto = true;
		return planillaCotizanteDTO;
	}

	@Override
	public PlanillaCotizanteDTO validarIBCDiasPlanillaX(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		BigDecimal ibcEnArchivo = planillaCotizanteDTO.getIbcMINEDU();
		Integer dias = planillaCotizanteDTO.getNroDiasMINEDU();
		// Planilla X also skips the zero check and relies entirely on the superclass X
		// calculation.
		super.validarIBCDiasParafiscalesPlanillaX(planillaCotizanteDTO,planillaAptDTO,bean,dias,ibcEnArchivo,excepciones);
		AdicionarAppException.verificaryLanzarException(excepciones);
		
		// Set only when the X calculation raised no error.
		ibcCorrecto = true;
		return planillaCotizanteDTO;
	}

	@Override
	public void validarTarifa(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		
		//Validacion de tarifa para novedad SLN
		if(planillaCotizanteDTO.isExisteNovedadSLN()){
			// Any SLN novelty sends the tariff check to validarTarifaSLNyCOM, which itself
			// distinguishes COM and SLN novelties reported in the file.
			validarTarifaSLNyCOM(planillaCotizanteDTO, bean,planillaAptDTO);		
		}else{
			Collection<BigDecimal> tarifasValidas = new ArrayList<BigDecimal>();

			ConfiguracionGeneralConsultaCoherence mngrGen = new ConfiguracionGeneralConsultaCoherence();
			Collection<ParametroDTO> valor = null;
			
			// Valid tariffs are the TFA_MINEDU parameter values in force for the aportante's
			// health liquidation period, then adjusted by the discount step below.
			Calendar periodoNoSalud = planillaAptDTO.getPeriodoLiquidacionSalud().getPeriodoCalendar();
			valor = mngrGen.consultarParametros(ParametrosType.TFA_MINEDU
					.getIdSoiParametro(), periodoNoSalud);
			for(ParametroDTO param: valor){
				tarifasValidas.add(param.getValorNumerico());				
			}
			//Aplica descuentos
			tarifasValidas = consultarTarifasConDescuentoAplicado(tarifasValidas, planillaCotizanteDTO, planillaAptDTO);
			
			Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
			BigDecimal tarifaEnArchivo = planillaCotizanteDTO.getTarifaMINEDU();
			CampoLeido1747 campo = bean.getTarifaMEN72();
			// Any tariff error on this field is flagged as correctable.
			campo.setConErrorCorregible(true);
			
			// Zero is added after the discounts, so with absence novelties a zero tariff is
			// accepted as it stands.
			if(planillaCotizanteDTO.isContieneNovedadesAusentismo()){
				tarifasValidas.add(CotizanteConstantes.TARIFA_ZERO);
			}
	
			// The boolean result, kept as tarifaPresente, drives the substitution below; any error
			// it creates goes into excepciones.
			boolean tarifaPresente = definirExcepcionValidarTarifa(campo, tarifasValidas, tarifaEnArchivo, excepciones);
			
			// When the file tariff is not accepted and exactly one valid tariff exists, that
			// tariff is written into the MINEDU contribution. For example, one parameter value and
			// no absence novelties gives one entry, so it is substituted; with absences the added
			// zero makes two entries and nothing is substituted. Collected errors are still thrown
			// afterwards.
			if(tarifasValidas != null && !tarifaPresente && tarifasValidas.size() == 1){
				AporteSubsistemaVO aporteSubsistemaVO = planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_MINEDU);
				aporteSubsistemaVO.setTarifaSubsistema(tarifasValidas.iterator().next());
				tarifaCorrecta = true;
			}
			AdicionarAppException.verificaryLanzarException(excepciones);
		}
		// Reached on both branches whenever no exception escaped.
		tarifaCorrecta = true;
	}

	/**
	 * Planilla J performs no tariff check and leaves tarifaCorrecta as it was.
	 */
	@Override
	public void validarTarifaPlanillaJ(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {		
		//NO SE REALIZA VALIDACION DE TARIFA PARA PLANILLA J
	}

	@Override
	public void validarTarifaPlanillaX(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		// DEBE GUARDAR LA TARIFA CON CERO
		BigDecimal tarifaEnArchivo = planillaCotizanteDTO.getTarifaMINEDU();

		// compareTo ignores scale, so a file tariff of 0.00 counts as zero; any other value is
		// rejected immediately, without collecting errors.
		if(BigDecimal.ZERO.compareTo(tarifaEnArchivo) != 0) {
			throw new ApplicationException(
					ClavesMensajesArchivoConstants.TARIFA_INVALIDO,
					new Object[] {
							bean.getTarifaMEN72(),									
							getTipoSubSistemasType().getNombre(),
							bean.getTarifaMEN72().getNombreCampo()});
		}	
	}
		
	/**
	 * Realiza validaciones de Tarifas SLN y COM
	 * @param planillaCotizanteDTO
	 * @param bean
	 * @param planillaAptDTO
	 * @throws ApplicationException
	 */
	private void validarTarifaSLNyCOM(PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaRegT02 bean, PlanillaAportanteDTO planillaAptDTO) throws ApplicationException{
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		// A COM novelty by file takes precedence; when both COM and SLN are reported, only the COM
		// rule runs.
		if(planillaCotizanteDTO.existeNovedadCOMPorArchivo()){
			validarTarifaCOM(planillaCotizanteDTO,bean, excepciones);
		}else if(planillaCotizanteDTO.existeNovedadSLNPorArchivo()){
			// This comparison throws directly, so a mismatch with the CCF tariff stops the method
			// before the parameter list is checked.
			compararConTarifaCCF(planillaCotizanteDTO,bean);
			
			Collection<BigDecimal> tarifasValidas = new ArrayList<BigDecimal>();
			ConfiguracionGeneralConsultaCoherence mngrGen = new ConfiguracionGeneralConsultaCoherence();
			Collection<ParametroDTO> valor = null;
			
			// The lookup uses the same parameter and period as the non-SLN path in validarTarifa.
			Calendar periodoNoSalud = planillaAptDTO.getPeriodoLiquidacionSalud().getPeriodoCalendar();
			valor = mngrGen.consultarParametros(ParametrosType.TFA_MINEDU
					.getIdSoiParametro(), periodoNoSalud);
			for(ParametroDTO param: valor){
				tarifasValidas.add(param.getValorNumerico());				
			}
			//Cero tambien es una tarifa valida
			tarifasValidas.add(BigDecimal.ZERO);
			
			//Aplica descuentos
			tarifasValidas = consultarTarifasConDescuentoAplicado(tarifasValidas, planillaCotizanteDTO, planillaAptDTO);
	
			// Because zero is added before the discount step, a single valid tariff below arises
			// only if the parameter lookup returned nothing or the discount step leaves one entry.
			BigDecimal tarifaEnArchivo = planillaCotizanteDTO.getTarifaMINEDU();
			CampoLeido1747 campo = bean.getTarifaMEN72();		
			
			boolean tarifaPresente = definirExcepcionValidarTarifa(campo, tarifasValidas, tarifaEnArchivo, excepciones);
			
			
			// Same substitution rule as in validarTarifa: write the only valid tariff into the
			// MINEDU contribution when the file value was not accepted.
			if(tarifasValidas != null && !tarifaPresente && tarifasValidas.size() == 1){
				AporteSubsistemaVO aporteSubsistemaVO = planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_MINEDU);
				aporteSubsistemaVO.setTarifaSubsistema(tarifasValidas.iterator().next());
				tarifaCorrecta = true;
			}
		}
		// Errors from either the COM or the SLN path are thrown here; with neither novelty by file
		// the collection stays empty and the flag is still set.
		AdicionarAppException.verificaryLanzarException(excepciones);
		tarifaCorrecta = true;
	}

	/**
	 * Adds an error to the caller's collection instead of throwing, so validarTarifaSLNyCOM
	 * decides when to raise it; a null tariff passes.
	 */
	private void validarTarifaCOM(PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaRegT02 bean, Collection<ApplicationException> excepciones) throws ApplicationException{
		// Con novedad COM la tarifa MINEDU debe ser cero
		if (planillaCotizanteDTO.getTarifaMINEDU() != null && planillaCotizanteDTO.getTarifaMINEDU().compareTo(BigDecimal.ZERO) != 0) {	
			excepciones.add(new ApplicationException(
					ClavesMensajesArchivoConstants.TARIFA_NO_NULA_NUEVA_SLN,
					new Object[] {
							bean.getTarifaMEN72(),
							bean.getTarifaMEN72().getNombreCampo()}));
		}
	}
	/**
	 * Valida la tarifa MINEDU contra la tarifa CCF del cotizante.
	 * 
	 * - Si la tarifa MINEDU es cero, la tarifa CCF no puede ser mayor a cero.
	 * - Si la tarifa MINEDU es mayor a cero, la tarifa CCF debe ser mayor a cero.
	 * @param planillaCotizanteDTO
	 * @param bean
	 * @throws ApplicationException
	 */
	private void compararConTarifaCCF(PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaRegT02 bean)
			throws ApplicationException {
		// Expects a non-null MINEDU tariff. For example, MINEDU 0 with CCF 0.04 raises
		// TARIFA_CCF_MAYORCERO_PARAFISCALES_ENCERO, and MINEDU 0.02 with CCF null or 0 raises
		// TARIFA_PARAFISCALES_MAYORCERO_CCF_ENCERO. A negative MINEDU tariff matches neither
		// branch and passes.
		if (planillaCotizanteDTO.getTarifaMINEDU().compareTo(BigDecimal.ZERO) == 0) {
			if ((planillaCotizanteDTO.getTarifaCCF() != null && planillaCotizanteDTO.getTarifaCCF().compareTo(BigDecimal.ZERO) > 0)) {
				throw new ApplicationException(
						ClavesMensajesArchivoConstants.TARIFA_CCF_MAYORCERO_PARAFISCALES_ENCERO,
						new Object[] {bean.getTarifaMEN72(),
								bean.getTarifaMEN72().getNombreCampo() });
			} 
		} else if (planillaCotizanteDTO.getTarifaMINEDU().compareTo(BigDecimal.ZERO) > 0) {
			if ((planillaCotizanteDTO.getTarifaCCF() == null || planillaCotizanteDTO.getTarifaCCF().compareTo(BigDecimal.ZERO) == 0)) {
				throw new ApplicationException(
						ClavesMensajesArchivoConstants.TARIFA_PARAFISCALES_MAYORCERO_CCF_ENCERO,
						new Object[] {bean.getTarifaMEN72(),
								bean.getTarifaMEN72().getNombreCampo() });
			}		
		}
	}

	@Override
	public PlanillaCotizanteDTO validarValorCotObligatoriaAdministradora(
			PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		
		//Validación valor cotizado	
		if(ibcCorrecto && tarifaCorrecta ){
			// The days, IBC and tariff to check the value against are packed from the
			// contributor's MINEDU fields; IBC is marked as edited, so it is taken as given.
			OpcionDiasIBCVO ibcDias = new OpcionDiasIBCVO();
			ibcDias.setDias(planillaCotizanteDTO.getNroDiasMINEDU());
			ibcDias.setIBC(planillaCotizanteDTO.getIbcMINEDU());
			ibcDias.setIBCEditado(true);
			//El ibc sin rendondeo siempre es igual al ibc por lo tanto se iguala
			ibcDias.setIBCSinRedondeo(planillaCotizanteDTO.getIbcMINEDU());
			ibcDias.setTarifaActual(planillaCotizanteDTO.getTarifaMINEDU());
			//Valor de cotización
			BigDecimal valorAporte = planillaCotizanteDTO.getValorAporteMINEDU();
			
			// The obligation rules are looked up for this subsystem's type, MINEDU.
			ObligatoriedadDTO obligatoriedadDTO = planillaCotizanteDTO.getObligatoriedadForSubsistema(getTipoSubSistemasType());

			CampoLeido1747 campo = bean.getValorApMEN73();
			campo.setConErrorCorregible(true);
			// Planilla J uses its own obligatory-contribution rule; every other planilla type uses
			// the general one, both with the inherited smmlv value.
			if(planillaAptDTO.isPlanillaTipoJ()){
				definirExcepcionValidarCotObligatoriaPnllaJ(valorAporte,smmlv, ibcDias, obligatoriedadDTO, campo, null, planillaCotizanteDTO);
			} else{			
				definirExcepcionValidarCotObligatoria(valorAporte,smmlv, ibcDias, obligatoriedadDTO, campo, null, planillaCotizanteDTO);	
			}
		}
		return planillaCotizanteDTO;
	}
	
	@Override
	public PlanillaCotizanteDTO validarValorCotObligatoriaAdministradoraPlanillaJ(
			PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		// For planilla J the contributed value is not checked here.
		return planillaCotizanteDTO;	
	}

	/**
	 * Con novedad SLN valida que el valor de aporte sea cero 
	 * 
	 * @param planillaCotizanteDTO
	 * @param bean
	 * @throws ApplicationException
	 */
	private void validarAporteSLNyCOM(PlanillaCotizanteDTO planillaCotizanteDTO,PlanillaRegT02 bean) throws ApplicationException {
		BigDecimal aporteEnArchivo = planillaCotizanteDTO.getValorAporteMINEDU();
		// The SLN novelty is looked up among the contributor's novelties, not by the file flag,
		// and a non-null contribution value is expected.
		if (planillaCotizanteDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada)!=null && 
				aporteEnArchivo.compareTo(BigDecimal.ZERO) != 0) {
			throw new ApplicationException(
					ClavesMensajesArchivoConstants.VALOR_APORTE_NO_NULO_NUEVA_SLN,
					new Object[] { bean.getValorApMEN73(),
									bean.getValorApMEN73().getNombreCampo() });
		}
		
	}

	/**
	 * Returns the IBC from the file as soon as a VSP or VST novelty is found, otherwise the
	 * calculated IBC; with no novelties, or only other types, the calculated value is kept. For
	 * example, a contributor with an SLN and a VST novelty gets ibcEnArchivo.
	 */
	public BigDecimal verificarSiAplicaIBCCalculadoDeFormaBasica(
			PlanillaCotizanteDTO planillaCotizanteDTO, BigDecimal ibcCalculado, BigDecimal ibcEnArchivo) {
		Collection<NovedadDTO> novedades = planillaCotizanteDTO.getNovedades();
		for(NovedadDTO novedad : novedades){
			NovedadesCotizanteEnPlanillaType tnovedad = novedad.getTipoNovedad();
			switch(tnovedad){
				case VSPVariacionPermanenteDeSalario:
				case VSTVariacionTransitoriaDeSalario:
					return ibcEnArchivo;					
				default:								
			}
		}
		return ibcCalculado;
	}

	/**
	 * Resolves the parafiscal administrator for MINEDU from the data source and stores it on the
	 * contributor's MINEDU entry; validarAportesPlanillaU also calls this once its checks pass.
	 */
	@Override
	public PlanillaCotizanteDTO validarYCompletarInformacionAdministradora(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)throws ApplicationException {
		// Recuperar la administradora MINEDU
		AdministradoraVO administradoraVO = validacionArchivoDataSource
				.getAdministradoraParafiscales(getTipoSubSistemasType());
		// Cuando no se encuentra la administradora lanza una excepción
		// de sistema.
		if(administradoraVO == null) {
			throw new SystemException(
					getClass().getName()
							+ ".validarYCompletarInformacionAdministradora() "
							+ "no se encuentra con el id la administradora MINEDU");
		}
		//Actualizar la informacion de la administradora
		planillaCotizanteDTO.actualizarAdministradoraSubsistema(TipoSubSistemasType.SUBSISTEMA_MINEDU, administradoraVO);
		return planillaCotizanteDTO;
	}

	@Override
	public boolean verificarIntentoDeAporte(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		BigDecimal valorAporte = planillaCotizanteDTO.getValorAporteMINEDU();		
		// With an SLN novelty by file and no CCF administrator code, no attempt is recognised
		// whatever the value: SLN, CCF code null and value 10000 gives false.
		if(planillaCotizanteDTO.existeNovedadSLNPorArchivo() && planillaCotizanteDTO.getCodigoAdmCCF() == null){
			return false;
		}else{
			// Otherwise a strictly positive MINEDU value is the only sign of an attempt; null or
			// zero gives false.
			if(valorAporte != null && valorAporte.compareTo(BigDecimal.ZERO) > 0){
				return true;
			}
		}		
		
		return false;
	}
		
	@Override
	public boolean verificarIntentoDeAportePlanillaJ(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		// For planilla J only the value counts; SLN and the CCF administrator code play no part.
		BigDecimal valorAporte = planillaCotizanteDTO.getValorAporteMINEDU();
		if(valorAporte != null && valorAporte.compareTo(BigDecimal.ZERO) > 0){
			return true;
		}
		return false;
	}
	
	@Override
	public boolean verificarIntentoDeAportePlanillaX(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		// Planilla X detects an attempt with the same rule as planilla J.
		return verificarIntentoDeAportePlanillaJ(bean,planillaCotizanteDTO,planillaAptDTO);
	}

	@Override
	public boolean campoAporteValido(PlanillaCotizanteDTO planillaCotizanteDTO)	throws ApplicationException {
		BigDecimal valorAporte = planillaCotizanteDTO.getValorAporteMINEDU();
		BigDecimal valorTarifa = planillaCotizanteDTO.getTarifaMINEDU();
		// Either a positive value or a positive tariff is enough: value 0 with tariff 0.02 returns
		// true.
		if(valorAporte != null && valorAporte.compareTo(BigDecimal.ZERO) > 0){
			return true;
		}
		if(valorTarifa != null && valorTarifa.compareTo(BigDecimal.ZERO) > 0){
			return true;
		}		
		return false;
	}

	@Override
	public TipoSubSistemasType getTipoSubSistemasType() {
		return TipoSubSistemasType.SUBSISTEMA_MINEDU;
	}

	@Override
	public boolean verificarSiHayNovedadesQueAfectenLosCalculos(
			TipoEmpresaType tipoEmpresa,
			PlanillaCotizanteDTO planillaCotizanteDTO) {
		// Inverts the superclass check: when the basic parafiscal IBC calculation applies, no
		// novelty is taken to affect the MINEDU calculations.
		if(verificarSiAplicaIBCCalculadoDeFormaBasicaSoloParafiscales(planillaCotizanteDTO)){
			return false;
		}
		return true;
	}
	
	@Override
	public void lanzarExcepcionIntentoCotizacionNoAplica(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO,PlanillaAportanteDTO planillaAportanteDTO)
			throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		
		BigDecimal valorAporte = planillaCotizanteDTO.getValorAporteMINEDU();
		// Any positive MINEDU value on a subsystem that does not apply is reported on the value
		// field, with the subsystem's name in the message.
		if(valorAporte != null && valorAporte.compareTo(BigDecimal.ZERO) > 0){
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.INTENTO_COTIZACION_ADM_QUE_NO_APLICA,
					new Object[] {
							bean.getValorApMEN73(),									
							getTipoSubSistemasType().getNombre(),
							bean.getValorApMEN73().getNombreCampo()}));
		}
		
		// Throwing here leaves the contribution in place; the removal below only happens when no
		// error was collected.
		AdicionarAppException.verificaryLanzarException(excepciones);
		//Eliminar el aporte si no hay excepcion
		planillaCotizanteDTO.setAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_MINEDU, null);
		
	}
	
	@Override
	public PlanillaCotizanteDTO validarSoloDiasParaRegistroAjustes(
			PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		Integer dias = planillaCotizanteDTO.getNroDiasMINEDU();
		// Only the day count is checked against the novelties; IBC, tariff and value are not
		// examined for adjustment records.
		super.verificarDiasConBaseEnNovedades(dias, bean, planillaCotizanteDTO);
		AdicionarAppException.verificaryLanzarException(excepciones);	
		return planillaCotizanteDTO;
	}
	
	@Override
	public PlanillaCotizanteDTO validarDatosRequeridosPnllaJ(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		// Planilla J's required-data check is delegated entirely to the superclass.
		return validarDatosRequeridosPlanillaJ(bean, planillaCotizanteDTO,
				planillaAptDTO);
	}
	@Override
	public PlanillaCotizanteDTO validarDatosRequeridosPnllaX(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		// Planilla X's required-data check is delegated entirely to the superclass.
		return validarDatosRequeridosPlanillaX(bean, planillaCotizanteDTO,
				planillaAptDTO);
	}
	
	@Override
	public PlanillaCotizanteDTO validarAportesPlanillaU(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {		
		boolean tieneCotizacion = false;
		boolean tieneTarifa = false;
		
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();	
		
		// Both flags need a non-null, strictly positive value, so null and zero are treated alike.
		tieneCotizacion = ((planillaCotizanteDTO.getValorAporteMINEDU() != null) && 
				planillaCotizanteDTO.getValorAporteMINEDU().compareTo(BigDecimal.ZERO) > 0);
		
		tieneTarifa = ((planillaCotizanteDTO.getTarifaMINEDU() != null) && 
				planillaCotizanteDTO.getTarifaMINEDU().compareTo(BigDecimal.ZERO) > 0);
		
		
		// With neither a value nor a tariff, the MINEDU contribution is removed and the method
		// returns early without resolving the administrator.
		if (!tieneCotizacion && !tieneTarifa){
			
			CotizanteValidator.eliminarAporte(planillaCotizanteDTO, getTipoSubSistemasType());
			
			return planillaCotizanteDTO;
			
		}else if(tieneTarifa && !tieneCotizacion){
			
				// A positive tariff without a positive value is an error on the value field; for
				// example, tariff 0.02 and value 0.
				excepciones.add(new ApplicationException(20,
						new Object[]{bean.getValorApMEN73(),bean.getValorApMEN73().getNombreCampo()}));		
		}
	
		AdicionarAppException.verificaryLanzarException(excepciones);		
				
		// Reached when a positive value is present, whatever the tariff; for example, tariff 0
		// with value 5000 passes, and the MINEDU administrator is attached.
		planillaCotizanteDTO = validarYCompletarInformacionAdministradora(bean, planillaCotizanteDTO, planillaAptDTO);					
		
		return planillaCotizanteDTO;	
	}
	
}
