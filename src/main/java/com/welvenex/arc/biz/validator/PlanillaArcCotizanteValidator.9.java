package com.welvenex.arc.biz.validator;

import com.welvenex.arc.biz.r1747.model.CampoLeido1747;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.util.AdicionarAppException;
import com.welvenex.arc.biz.r1747.util.ValidacionArchivoDataSource;
import com.welvenex.arc.biz.transfer.ArchivoEnProcesoDTO;
import com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcAbstractValidator;
import com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcValidatorFabrica;
import com.welvenex.cfg.biz.model.RiesgoClaseVO;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.mngr.LiquidacionCotizanteMngr;
import com.welvenex.pla.biz.mngr.PlanillaConsultaCoherence;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.transfer.FspTarifaDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.welvenex.pla.biz.type.TipoObligatoriedadType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.raltetix.exception.ApplicationException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.log4j.Logger;

public class PlanillaArcCotizanteValidator {

	
    private boolean esRegistroTipoA = false;

	
	
	/**
	 * Obtiene el id de la clase de riesgo vigente cuyo codigo coincide con el reportado en el registro
	 * @return el id de la clase de riesgo, o null si ninguna coincide
	 * @throws ApplicationException
	 */
	private Integer validarClaseRiesgo(PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaRegT02 bean, PlanillaAportanteDTO planillaAptDTO) throws ApplicationException{
		LiquidacionCotizanteMngr liqCzteMngr = new LiquidacionCotizanteMngr();
		Collection<RiesgoClaseVO> riesgosVigentes = liqCzteMngr.consultarClasesRiesgo(planillaCotizanteDTO, planillaAptDTO, this.validacionArcDatasource.getClasesRiesgo());
		Integer claseRiesgo = null;
		for (RiesgoClaseVO riesgo : riesgosVigentes ){
			if(bean.getClaseRiesgosLab78Type().equals(riesgo.getCodigo())) {
				claseRiesgo = riesgo.getIdSoiRiesgoClase();
				break;
			}
		}
		return claseRiesgo;
	}
	
	/**
	 * Validates days, IBC and contribution value for each subsystem of the contributor, collecting
	 * every error and throwing them together at the end, so one bad subsystem does not hide the
	 * errors of the others.
	 */
	public void validarIBCDiasRegTipoA(PlanillaCotizanteDTO  planillaCotizanteDTO,
									   PlanillaRegT02 bean, 
									   PlanillaAportanteDTO  planillaAportanteDTO)
									   throws ApplicationException{
        final Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
        // Validar que el salario basico sea mayor o igual a cero
        if(planillaCotizanteDTO.getSalario().compareTo(BigDecimal.ZERO) < 0){
        	excepciones.add(new ApplicationException(20048, new Object[]{bean.getSalarioBasico40()}));
        }
        SubSistemaArcAbstractValidator subSistemaArcAbstractValidator = null;
        for (AporteSubsistemaVO aporte : planillaCotizanteDTO.getAportes()) {
        	Integer minCantidadDiasCotizados =  0;
        	Integer maxCantidadDiasCotizados =  30;
        	CampoLeido1747 campoDias = null;
        	CampoLeido1747 campoValorCotizacion = null;
        	CampoLeido1747 campoIBC = null;
        	boolean validar = false;
        	
        	// A validator is created per contribution and given the contributor type and SMMLV
        	// before any check that may use them.
        	subSistemaArcAbstractValidator = SubSistemaArcValidatorFabrica.getSubSistemaArcValidator(aporte.getTipoSubSistemasType(), this.validacionArcDatasource);
        	subSistemaArcAbstractValidator.setTipoCotizanteType(TipoCotizanteType.getTipoCotizanteXID(planillaCotizanteDTO.getIdTipoCotizante()));
        	
        	// CCF, ESAP, ICBF, MINEDU and SENA all read their days and IBC from the CCF fields;
        	// only the contribution value field differs. Pension, solidarity and subsistence share
        	// the pension days and IBC.
        	switch (aporte.getTipoSubSistemasType()) {
			case SUBSISTEMA_ESAP:
				campoDias = bean.getNumDiasCCF39();
				campoValorCotizacion = bean.getValorESAP71();
				campoIBC = bean.getIBCCCF45();
				break;
			case SUBSISTEMA_CCF:
				campoValorCotizacion = bean.getValorApCCF65();
				campoDias = bean.getNumDiasCCF39();
				campoIBC = bean.getIBCCCF45();
				break;
			case SUBSISTEMA_ICBF:
				campoValorCotizacion = bean.getValorApICBF69();
				campoDias = bean.getNumDiasCCF39();
				campoIBC = bean.getIBCCCF45();
				break;
			case SUBSISTEMA_MINEDU:
				campoValorCotizacion = bean.getValorApMEN73();
				campoDias = bean.getNumDiasCCF39();
				campoIBC = bean.getIBCCCF45();
				break;
			case SUBSISTEMA_SENA:
				campoValorCotizacion = bean.getValorApSENA67();
				campoDias = bean.getNumDiasCCF39();
				campoIBC = bean.getIBCCCF45();
				break;
			case SUBSISTEMA_PENSION:
				campoValorCotizacion = bean.getCotizacionObligatoria47();
				campoDias = bean.getNumDiasCotizadosPension36();
				campoIBC = bean.getIBCPension42();
				break;
			case SUBSISTEMA_SOLIDARIDAD:
				campoValorCotizacion = bean.getApFondoSolidaridadPensionalSubSolidaridad51();
				campoDias = bean.getNumDiasCotizadosPension36();
				campoIBC = bean.getIBCPension42();
				break;
			case SUBSISTEMA_SUBSISTENCIA:
				campoValorCotizacion = bean.getApFondoSolidaridadPensionalSubSubsistencia52();
				campoDias = bean.getNumDiasCotizadosPension36();
				campoIBC = bean.getIBCPension42();
				break;
			case SUBSISTEMA_SALUD:
				campoValorCotizacion = bean.getCotizacionOblSalud55();
				campoDias = bean.getNumDiasCotizadosEPS37();
				campoIBC = bean.getIBCSalud43();
				break;
			case SUBSISTEMA_ARP:
				campoValorCotizacion = bean.getCotOblARP63();
				campoDias = bean.getNumDiasARP38();
				campoIBC = bean.getIBCRiesgosProfesionales44();
				break;
			}
        	
        	subSistemaArcAbstractValidator.setSmmlv(planillaCotizanteDTO.getSMMLV());
        	// Mandatory subsystems (R) are always checked, except the two FSP ones. Those are
        	// checked only when the contributor reports a positive FSP value and the validator
        	// detects an attempt to contribute.
        	if(planillaCotizanteDTO.getObligatoriedadForSubsistema(aporte.getTipoSubSistemasType()).getTpObligatoriedad().compareTo(TipoObligatoriedadType.R) == 0){
        		 
        		if(aporte.getTipoSubSistemasType().compareTo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD) != 0 && aporte.getTipoSubSistemasType().compareTo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA) != 0){
		    		validar = true;
        		}else{
		        	// For the FSP subsystems, the field-by-field check of required data runs
		        	// whenever the subsystem is mandatory, even if the range checks below are then
		        	// skipped.
		        	subSistemaArcAbstractValidator.validarCampoACampoLosDatosRequeridosParaCotizacion(bean, planillaCotizanteDTO, planillaAportanteDTO);
				    if(aporte.getTipoSubSistemasType().compareTo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD) == 0 && 
				    	planillaCotizanteDTO.getValorAporteFSPSolidaridad()!= null && 
						planillaCotizanteDTO.getValorAporteFSPSolidaridad().compareTo(BigDecimal.ZERO) > 0){
				    	if(subSistemaArcAbstractValidator.verificarIntentoDeAporte(bean, planillaCotizanteDTO, planillaAportanteDTO)){
				    		validar = true;
				    	}else{
				    		validar = false; 
				    	}
				    }else if(aporte.getTipoSubSistemasType().compareTo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA) == 0 && 
						     planillaCotizanteDTO.getValorAporteFSPSubsistencia()!= null && 
						     planillaCotizanteDTO.getValorAporteFSPSubsistencia().compareTo(BigDecimal.ZERO) > 0){
				    			if(subSistemaArcAbstractValidator.verificarIntentoDeAporte(bean, planillaCotizanteDTO, planillaAportanteDTO)){
				    				validar = true;
				    			}else{
				    				validar = false; 
				    			}
				    		}
        		}
	    	}else if(planillaCotizanteDTO.getObligatoriedadForSubsistema(aporte.getTipoSubSistemasType()).getTpObligatoriedad().compareTo(TipoObligatoriedadType.O) == 0){
    			if(subSistemaArcAbstractValidator.verificarIntentoDeAporte(bean, planillaCotizanteDTO, planillaAportanteDTO)){
   	    			validar = true;
   	    		}
	    	}else{
	    		validar = false;
	    	}
    		
    		if(validar){
    			
	        	// The days range is 0 to 30 inclusive. For example, 31 days gives error 20017 and
	        	// -1 gives error 20016.
	        	campoDias.setValorEsperado("Dia valor min:" + minCantidadDiasCotizados + "Dia valor max:" + maxCantidadDiasCotizados);
	        	// A null number of days skips the range check rather than failing it.
	        	if(aporte.getNroDiasSubsistema() != null){
		            if(aporte.getNroDiasSubsistema().compareTo(minCantidadDiasCotizados) < 0){
		            	campoDias.setConError(true);
		            	excepciones.add(new ApplicationException(20016, new Object[]{campoDias, aporte.getTipoSubSistemasType().getNombre()}));
		            }else if(aporte.getNroDiasSubsistema().compareTo(maxCantidadDiasCotizados) > 0){
		            	campoDias.setConError(true);
		            	excepciones.add(new ApplicationException(20017, new Object[]{campoDias, aporte.getTipoSubSistemasType().getNombre()}));
		            }
	        	}
	        	
	    		// The IBC checks run only when an IBC is present. A contribution larger than its
	    		// IBC gives error 20047, for example a value of 120 against an IBC of 100.
	    		if(aporte.getIbcSubsistema() != null){
	    			if(aporte.getValorAporteSubsistema().compareTo(aporte.getIbcSubsistema()) > 0){
	    				campoValorCotizacion.setConError(true);
		    			excepciones.add(new ApplicationException(20047, new Object[]{campoValorCotizacion, aporte.getTipoSubSistemasType().getNombre()}));
		    		}
		    		
		    		if(aporte.getIbcSubsistema().compareTo(BigDecimal.ZERO) < 0){
		    			campoIBC.setConError(true);
		    			excepciones.add(new ApplicationException(20049, new Object[]{campoIBC, aporte.getTipoSubSistemasType().getNombre()}));
		    		}
	    		}
	    		
				// Errors from the administrator data are added to the list so the loop continues
				// with the next subsystem.
				try{//Validar y completar informacion de la administradora
					subSistemaArcAbstractValidator.validarYCompletarInformacionAdministradora(bean, planillaCotizanteDTO, planillaAportanteDTO);
				}catch(ApplicationException ae ){
					excepciones.add(ae);
				}
			}
        }
        // The collected errors are thrown together as one exception.
        if(excepciones.size() > 0){
        	throw new ApplicationException(excepciones);
        }
	}
	
	/**
	 * Validar las cotizaciones y aportes realizados de un cotizante por el formato de ARC
	 * @throws ApplicationException si de alguna forma tiene al menos un error
	 */
	public void validarCotPorArcRegTipA( PlanillaRegT02 bean,
							    	   PlanillaCotizanteDTO  planillaCotizanteDTO,
							    	   PlanillaAportanteDTO  planillaAportanteDTO, 
							           ArchivoEnProcesoDTO archivoDto) 
	                                   throws ApplicationException {
		
		// Marks this instance as processing a type A record. The flag stays set for later calls on
		// the same instance.
		esRegistroTipoA = true;
		
	    final Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
	    
	    Long tiempoInicio = System.currentTimeMillis();
	    logger.debug(
		  new StringBuilder("INICIO validarCotizantePorArchivo(int numeroLinea,PlanillaCotizanteDTO planillaCotizanteDTO)")
	      .append(" NroIdentificacion=[").append(planillaCotizanteDTO.getNroIdentificacion())
	      .append("]"));
	    validarDatosBasicosRequeridos(bean, planillaCotizanteDTO); //info basica del trabajador
	    validarDatosBasicosCotizante(bean, planillaCotizanteDTO, planillaAportanteDTO);
	    try{
	    	validarIBCDiasRegTipoA(planillaCotizanteDTO, bean, planillaAportanteDTO);
	    }catch(ApplicationException ae){
	    	AdicionarAppException.addAppExceptions(excepciones, ae);
	    }

	    // Subsystem data is validated only for type 40 contributors (additional UPC
	    // beneficiaries). Any other type must report a null or zero UPC, or error 20028 is added
	    // with an expected value of 0.
	    if(planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getIdTpCotizante())){
	    	try{
	    		validarDatosPorSubSistemaRegTpA(bean, planillaCotizanteDTO, planillaAportanteDTO);
	    	}catch(ApplicationException ae){
	    		AdicionarAppException.addAppExceptions(excepciones, ae);
	    	}
	    }else{
	    	if(planillaCotizanteDTO.getValorUPC() != null  && planillaCotizanteDTO.getValorUPC().compareTo(BigDecimal.ZERO) != 0){
	    		CampoLeido1747 campo =  bean.getUPCSalud56();
	    		campo.setValorEsperado("0");
	    		excepciones.add(new ApplicationException(20028, new Object[]{campo}));
	    	}
	    }
	    
	    try{
	    	validarCotizanteBdua(planillaCotizanteDTO, bean, planillaAportanteDTO, archivoDto);
	   	}catch(ApplicationException ae ){
	    	AdicionarAppException.addAppExceptions(excepciones, ae);
	   	}
	   	
	   	try{
	   		// En planillas U de pago a terceros no se validan las fechas de novedades NEC161
	   		if( ! planillaAportanteDTO.getIdSoiTpPlanilla().equals(TipoPlanillaType.U_UGPP_PAGO_TERCEROS.getIdTpPlanilla()) ){
	   			CotizanteArchivoValidator.validarFechaNovedadesNEC161(planillaCotizanteDTO, bean);
	   		}
	   	}catch(ApplicationException ae ){
	    	excepciones.addAll(ae.getAppExceptionSet());
	   	}
	   	
	   	try{
	   		// Novelty dates for the non-health subsystems are checked against the non-health
	   		// settlement period.
	   		CotizanteArchivoValidator.validarFechaNovedadesXPeriodoOtrosSubsistemasNEC161(bean, planillaAportanteDTO.getPeriodoLiquidacionNoSalud().getPeriodoCalendar());
	   	}catch(ApplicationException ae ){
	    	excepciones.addAll(ae.getAppExceptionSet());
	   	}
	    
	 	logger.debug(
	 			  new StringBuilder("FIN validarCotizantePorArchivo(int numeroLinea,PlanillaCotizanteDTO planillaCotizanteDTO)")
	 		      .append(" NroIdentificacion=[").append(planillaCotizanteDTO.getNroIdentificacion())
	 		      .append("]").append("Tiempo=[")
	 		      .append(System.currentTimeMillis() - tiempoInicio)
	 		      .append(" ms]")
	 		    ); 
	   	// Throws only if at least one error was collected.
	   	AdicionarAppException.verificaryLanzarException(excepciones);
	}
	
	/**
	 * Fails with error 20225 when the FSP tariff for the pension IBC has both solidarity and
	 * subsistence rates above zero, but the record reports zero or less for both contributions. No
	 * error is raised if no tariff is found.
	 */
	private void validarAporteFsp(PlanillaRegT02 bean, PlanillaCotizanteDTO cotizanteDTO, PlanillaAportanteDTO aportanteDTO) throws ApplicationException{
		PlanillaConsultaCoherence mngr = new PlanillaConsultaCoherence();
		FspTarifaDTO fspTarifaDTO = new FspTarifaDTO();
		fspTarifaDTO.setVigente(1);
		fspTarifaDTO.setFechaInicioVigencia(aportanteDTO.getPeriodoLiquidacionSalud().getPeriodoCalendar());
		fspTarifaDTO.setIbcPension(bean.getIbcAfp());
		
		fspTarifaDTO = mngr.consultarFspTarifa(fspTarifaDTO, cotizanteDTO.getSMMLV());
	
		if((fspTarifaDTO != null) &&
				   (BigDecimal.ZERO.compareTo(fspTarifaDTO.getTarifaSolidaridad()) < 0 && 
					BigDecimal.ZERO.compareTo(fspTarifaDTO.getTarifaSubsistencia()) < 0) &&
					   (BigDecimal.ZERO.compareTo(bean.getAporteFssol()) >= 0 &&
					   		BigDecimal.ZERO.compareTo(bean.getAporteFssub()) >= 0)){
					throw new ApplicationException(20225);
				}
	}
	
	/**
	 * Validates and completes each subsystem in enum order, with solidarity and subsistence moved
	 * to the end, so they run after every other subsystem.
	 */
	private void validarDatosPorSubSistema(PlanillaRegT02 bean, 
										   PlanillaCotizanteDTO planillaCotizanteDTO, 
										   PlanillaAportanteDTO planillaAportanteDTO ) throws ApplicationException { 
		final Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		SubSistemaArcAbstractValidator subSistemaArcAbstractValidator = null;
		Collection<TipoSubSistemasType> ordenadosUltimoFSPs = new ArrayList<TipoSubSistemasType>();
		for(TipoSubSistemasType tipoSubSistema: TipoSubSistemasType.values()) {
			if(!tipoSubSistema.equals(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD) && !tipoSubSistema.equals(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA)) {
				ordenadosUltimoFSPs.add(tipoSubSistema);
			} 
			
		}
		ordenadosUltimoFSPs.add(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
		ordenadosUltimoFSPs.add(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);

		for(TipoSubSistemasType tipoSubSistema: ordenadosUltimoFSPs) {
			subSistemaArcAbstractValidator = SubSistemaArcValidatorFabrica.getSubSistemaArcValidator(tipoSubSistema, this.validacionArcDatasource);

			// Subsystems without a validator from the factory are skipped.
			if(subSistemaArcAbstractValidator == null){
				continue;
			}

			boolean siEsFsp = tipoSubSistema.equals(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD) ||
							  tipoSubSistema.equals(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
			boolean esFspMultiContratos = siEsFsp && bean.isRegistroAgrupadoMultiplesContratos();
			boolean esFspSln = siEsFsp && bean.isRegistroAgrupadoNuevaSLN();
			// FSP subsystems are skipped for records grouped by multiple contracts or by the new
			// SLN. Other subsystems of those records are still validated.
			if( siEsFsp && ( esFspMultiContratos || esFspSln ) ){
				// los FSP de registros agrupados por multiples contratos o nueva SLN no se validan
				continue;
			}

			try{	
				subSistemaArcAbstractValidator.validarYCompletarDatos(bean, planillaCotizanteDTO, planillaAportanteDTO);
			}catch(ApplicationException ae){
				// Errors are accumulated so every subsystem is validated before anything is
				// thrown.
				AdicionarAppException.addAppExceptions(excepciones, ae);
			}
		}

		AdicionarAppException.verificaryLanzarException(excepciones);
	}
	

	
	/**
	 * Valida y completa los datos por subsistema de un registro tipo 2 tipo A; solo se valida el subsistema ARP
	 * @throws ApplicationException
	 */
	private void validarDatosPorSubSistemaRegTpA(PlanillaRegT02 bean, 
			   PlanillaCotizanteDTO planillaCotizanteDTO, 
			   PlanillaAportanteDTO planillaAportanteDTO ) throws ApplicationException { 
		final Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		SubSistemaArcAbstractValidator subSistemaArcAbstractValidator = null;
		Collection<TipoSubSistemasType> ordenadosUltimoFSPs = new ArrayList<TipoSubSistemasType>();
		for(TipoSubSistemasType tipoSubSistema: TipoSubSistemasType.values()) {
			if(!tipoSubSistema.equals(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD) && !tipoSubSistema.equals(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA)) {
				ordenadosUltimoFSPs.add(tipoSubSistema);
			} 
		}
		ordenadosUltimoFSPs.add(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
		ordenadosUltimoFSPs.add(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);

		// The ordered list is walked as in the general method, but only the ARP validator does any
		// work.
		for(TipoSubSistemasType tipoSubSistema: ordenadosUltimoFSPs) {
		subSistemaArcAbstractValidator = SubSistemaArcValidatorFabrica.getSubSistemaArcValidator(tipoSubSistema, this.validacionArcDatasource);
		if(subSistemaArcAbstractValidator == null){
			continue;
		}
		try{	
			if(tipoSubSistema.equals(TipoSubSistemasType.SUBSISTEMA_ARP)) {
				subSistemaArcAbstractValidator.validarYCompletarDatos(bean, planillaCotizanteDTO, planillaAportanteDTO);
			}
		} catch (ApplicationException ae){
				AdicionarAppException.addAppExceptions(excepciones, ae);
		}
	}
		
	AdicionarAppException.verificaryLanzarException(excepciones);
}
	
	/**
	 * A null mark counts as valid; otherwise only "X" is accepted.
	 */
	private boolean esValorMarcaValido(String valorMarca){
		boolean resultado = true;
		if (valorMarca != null){
			if (!valorMarca.equals("X"))
				resultado = false;
		}		
		return resultado;		
	}
	
	/**
	 * A null mark counts as valid; otherwise only "X" or "L" is accepted.
	 */
	private boolean esValorMarcaVACValido(String valorMarca){
		boolean resultado = true;
		if (valorMarca != null){
			if (!valorMarca.equals("X") && !valorMarca.equals("L"))
				resultado = false;
		}		
		return resultado;		
	}

	/**
	 * Invalid only when the AVP mark is missing and some voluntary pension amount is positive. The
	 * non-withheld voluntary value is checked only for payroll files that are not type I.
	 */
	private boolean esValorMarcaValidoAVP(PlanillaRegT02 planillaRegT02, boolean isPlanillaI){
		boolean resultado = true;
		String valorMarca = planillaRegT02.getAVPAporteVoluntario28Type();
		Long valorNoRetenidoAptVoluntarios = null;
		
		if (!isPlanillaI){
			// Long.parseLong throws NumberFormatException if this field is not a plain integer.
			valorNoRetenidoAptVoluntarios = Long.parseLong(planillaRegT02.getValorNoRetApVol53Type());
			if(valorMarca == null && 
			   (planillaRegT02.getCotVolAportantePensionObl49Type().compareTo(0L) > 0 ||
				planillaRegT02.getApVolAfiliadoPensionObl48Type().compareTo(0L) > 0 ||
				valorNoRetenidoAptVoluntarios.compareTo(0L)	> 0 )){
				resultado = false;
			}
		}else{
			if(valorMarca == null && 
			   (planillaRegT02.getCotVolAportantePensionObl49Type().compareTo(0L) > 0 ||
				planillaRegT02.getApVolAfiliadoPensionObl48Type().compareTo(0L) > 0)){
				resultado = false;
			}
		}
		
		return resultado;
	}
	
	/**
	 * A null mark counts as valid; otherwise only "X" or "C" is accepted.
	 */
	private boolean esValorMarcaValidoSLN(String valorMarca){
		boolean resultado = true;
		if (valorMarca != null){
			if (!valorMarca.equals("X") && !valorMarca.equals("C"))
				resultado = false;
		}		
		return resultado;		
	}
	
	/**
	 * Accepts 0 to 30 inclusive. For example, 30 is valid and 31 is not.
	 */
	private boolean esValorDiasValido(int dias) {
	    boolean resultado = false;
	    if(dias>=0 && dias<=30) {
	        resultado = true;
	    }
	    return resultado;   
	}
	
	protected ValidacionArchivoDataSource validacionArcDatasource = null;
	private static final Logger logger = Logger.getLogger(PlanillaArcCotizanteValidator.class.getName());
	
}
