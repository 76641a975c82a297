package com.welvenex.pla.biz.reglas;

import com.welvenex.apt.biz.type.TipoClaseAportanteType;
import com.welvenex.cfg.biz.ConfiguracionGeneralConsultaSvc;
import com.welvenex.cfg.biz.mngr.ConfiguracionGeneralConsultaCoherence;
import com.welvenex.cfg.biz.type.EstadoPlanillaType;
import com.welvenex.cfg.biz.type.TipoFormasPresentacionType;
import com.welvenex.pla.biz.PlanillaConsultaSvc;
import com.welvenex.pla.biz.mngr.PlanillaConsultaCoherence;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteFilterDTO;
import com.welvenex.pla.biz.type.PeriodoType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.raltetix.exception.ApplicationException;

import java.sql.Connection;
import java.util.Calendar;
import java.util.Collection;

import org.apache.log4j.Logger;
import com.welvenex.pla.biz.exception.PlanillaValidadorExceptionCodes;

/**
 * Business-rule checks shared by the planilla type validators. The type-specific subclasses
 * delegate to these methods. Each check throws an ApplicationException with a numeric code when
 * its rule is broken.
 */
public class NSOIRNPlanillaTipoBiz extends NSOIRNBizAbstract {
	private static final Logger logger = Logger.getLogger(NSOIRNPlanillaTipoBiz.class.getName());
	
	protected PlanillaConsultaSvc planillaConsultaSvc = null;
	
	protected ConfiguracionGeneralConsultaSvc configuracionGeneralConsultaSvc = null;
	/**
	 * Every query-based check overwrites this field with its own result. Its value only reflects
	 * the most recent check that ran.
	 */
	protected Collection<PlanillaAportanteDTO> planillaAportanteDTOCollection = null;
	
	/**
	 * RN01 : No permitir una planilla para un período de liquidación si ya existen planillas del aportante
	 *        para dicho período.
	 * RN02: Para planillas de Mora se permite, salvo que alguna de las planillas existentes
	 *        esté en estado Guardada.
	 */
	public void verificarRN01YRN02NoPermitirPlanillaParaElMismoPeriodoLiquidacion(PlanillaAportanteFilterDTO planillaAportanteFilterDTO) throws ApplicationException {
		planillaConsultaSvc = getPlanillaConsultaSvc();
		planillaAportanteDTOCollection = planillaConsultaSvc.consultarPlanillasDeAportante(planillaAportanteFilterDTO);
		if (planillaAportanteDTOCollection != null && planillaAportanteDTOCollection.size() > 0) {
			// Any planilla type other than Mora is rejected as soon as the aportante has at least
			// one planilla for the period.
			if (!TipoPlanillaType.M_MORA.getIdTpPlanilla().equals(planillaAportanteFilterDTO.getIdTipoPlanilla())) {
				Object[]parametros = new Object[1];
				parametros[0] = TipoPlanillaType.getTipoPlanillaXID(planillaAportanteFilterDTO.getIdTipoPlanilla()).getCodTpPlanilla();
				throw new ApplicationException(PlanillaValidadorExceptionCodes.RN01_PLANILLA_REPETIDA_PARA_EL_MISMO_PERIODO_DE_LIQUIDACION, parametros);
			} 
			else {
				// For Mora, existing planillas are tolerated. The request is rejected only if one
				// of them is in the GUARDADA state.
				String tipoPlanilla = TipoPlanillaType.getTipoPlanillaXID(planillaAportanteFilterDTO.getIdTipoPlanilla()).getCodTpPlanilla(); 
				for (PlanillaAportanteDTO planillaAportanteDTO : planillaAportanteDTOCollection) {
					if (EstadoPlanillaType.GUARDADA.equals(planillaAportanteDTO.getEstadoPlanilla())) {
						Object[]parametros = new Object[1];
						parametros[0] = tipoPlanilla;
						throw new ApplicationException(PlanillaValidadorExceptionCodes.RN01_PLANILLA_REPETIDA_PARA_EL_MISMO_PERIODO_DE_LIQUIDACION, parametros);						
					}
				}
			}
		}
	}
	
	/**
	 * RN03: : Verificar si existe una planilla de otra forma de presentación para el mismo período de liquidación en salud,
					no permitir crear una planilla de sucursal.
		       Verificar si existe una planilla de sucursal para el mismo período de liquidación en salud, no permitir
					crear una planilla por forma de presentación distinta a sucursal
	 */
	public void verficiarRN03yRN04NoPermitirPlanillasConDiferenteFormaDePresentacionEnPeriodo(
	        PlanillaAportanteFilterDTO planillaAportanteFilterDTO) throws ApplicationException {
	    
	    planillaConsultaSvc = getPlanillaConsultaSvc();
	    planillaAportanteDTOCollection = planillaConsultaSvc.consultarPlanillasDeAportantePeriodo(planillaAportanteFilterDTO);
	    TipoFormasPresentacionType tipoFormasPresentacionType = TipoFormasPresentacionType.getTipoFormasPresentacionXId(planillaAportanteFilterDTO.getIdFormaPresentacion());
	    // An unknown forma de presentación is rejected here, before the switch, because switching
	    // on a null enum would throw NullPointerException.
	    if (tipoFormasPresentacionType == null) {
	        throw new ApplicationException(PlanillaValidadorExceptionCodes.RN0304_TIPO_PLANILLA_DIFERENTE_NO_SE_ENCUENTRA_EN_DB);
	    }
	    logger.info("RN003 planillaAportanteDTOCollection.size() " + planillaAportanteDTOCollection.size());
		logger.info("RN003 tipoFormasPresentacionType " + tipoFormasPresentacionType.getIdFormaPresentacion() + "-" + tipoFormasPresentacionType.getNombreMostrar());	    
	    switch (tipoFormasPresentacionType) {
		    /* las planillas existentes de tipo A, Y, S y E quedan exentas */ 
	        case SUCURSAL:
	        	logger.info("RN003  tipoFormasPresentacionType.sucursal ");
	            // Recorrer todas las planillas del aportante y si existe una planilla de forma de presentación Unica o consolidado se rechaza
	            for (PlanillaAportanteDTO planillaAportanteDTO : planillaAportanteDTOCollection) {
	            	logger.info("RN003  planillaAportanteDTO [PeriodoSal=" + planillaAportanteDTO.getPeriodoLiquidacionSalud().getPeriodoPlanillaString()+"][id="+planillaAportanteDTO.getIdSoiPlanilla()+"][IdSoiFormaPresentacion="+planillaAportanteDTO.getIdSoiFormaPresentacion()+"]" );
	                // An existing Único or Consolidado planilla blocks a Sucursal one. Existing
	                // planillas of type A, Y, S or E are exempt, and so are planillas with a null
	                // type id.
	                if ((TipoFormasPresentacionType.UNICO.getIdFormaPresentacion().compareTo(planillaAportanteDTO.getIdSoiFormaPresentacion()) == 0 || TipoFormasPresentacionType.CONSOLIDADO.getIdFormaPresentacion().compareTo(planillaAportanteDTO.getIdSoiFormaPresentacion()) == 0)
	                        && (planillaAportanteDTO != null 
	                        		&& planillaAportanteDTO.getIdSoiTpPlanilla() != null 
	                        		&& !TipoPlanillaType.A_EMPLEADOS_ADICIONALES.getIdTpPlanilla().equals(planillaAportanteDTO.getIdSoiTpPlanilla())
	        	                	&& !TipoPlanillaType.Y_INDEPENDIENTES_EMPRESAS.getIdTpPlanilla().equals(planillaAportanteDTO.getIdSoiTpPlanilla())
	        	                	&& !TipoPlanillaType.S_EMPLEADOS_DE_INDEPENDIENTES.getIdTpPlanilla().equals(planillaAportanteDTO.getIdSoiTpPlanilla())
	    	    	                && !TipoPlanillaType.E_EMPLEADOS_EMPRESAS.getIdTpPlanilla().equals(planillaAportanteDTO.getIdSoiTpPlanilla()))) {
	                    throw new ApplicationException(PlanillaValidadorExceptionCodes.RN03_FORMA_SUCURSAL_NO_DEBE_TENER_UNICO_O_CONSOLIDADO);
	                }
	            }
	
	            break;
	        case UNICO:
	        case CONSOLIDADO:
	        	logger.info("RN003  tipoFormasPresentacionType unico o consolidado ");
	            for (PlanillaAportanteDTO planillaAportanteDTO : planillaAportanteDTOCollection) {
	                // Recorrer todas las planillas del aportante y si existe una planilla de forma de presentación sucursal se rechaza
	            	logger.info("RN003  planillaAportanteDTO [PeriodoSal=" + planillaAportanteDTO.getPeriodoLiquidacionSalud().getPeriodoPlanillaString()+"][id="+planillaAportanteDTO.getIdSoiPlanilla()+"][IdSoiFormaPresentacion="+planillaAportanteDTO.getIdSoiFormaPresentacion()+"]" );
	            	// For Único or Consolidado, any existing Sucursal planilla in the period
	            	// blocks the request, whatever its planilla type.
	            	if (TipoFormasPresentacionType.SUCURSAL.getIdFormaPresentacion().compareTo(planillaAportanteDTO.getIdSoiFormaPresentacion()) == 0) {
	                    throw new ApplicationException(PlanillaValidadorExceptionCodes.RN04_FORMA_UNICO_O_CONSOLIDADO_NO_BEBE_TENER_SUCURSAL);
	                }
	            }
	
	            break;
	        default:
	            break;
	    }	    
	}
	
	/*
		RN1: Esta regla aplica solo para planillas de tipo N-Correcciones y planillas de tipo M-Mora. Debe verificarse que exista
		     la planilla M/N asociada para el aportante, salvo que se cuente con certificación.
	*/
	public PlanillaAportanteDTO validarRN01PlanillaMNQueExistaParaElAportanteYQueEstePagada(PlanillaAportanteDTO planillaAportanteDTO, 
				Boolean tieneCertificacion, Connection conn)
			throws ApplicationException {
		boolean planillaExiste =false;
		NSOIRNPlanillaBiz nsoiRNPlanillaBiz = new NSOIRNPlanillaBiz();
		// The type is resolved from the planilla code. Only M and N trigger an existence lookup.
		TipoPlanillaType tipoPlanillaType = TipoPlanillaType.getTipoPlanillaXCodigo(planillaAportanteDTO.getCodigoSoiTpPlanilla());
		
		if (tipoPlanillaType.equals(TipoPlanillaType.M_MORA)) {
			nsoiRNPlanillaBiz.validarExistenciaPlanillaM(planillaAportanteDTO);
		} 
		if (tipoPlanillaType.equals(TipoPlanillaType.N_CORRECCIONES)) {
			nsoiRNPlanillaBiz.validarExistenciaPlanillaN(planillaAportanteDTO);
		}
		// This relies on the lookup above having set the associated-planilla flag on the same DTO.
		// For other types the flag is read as the caller left it.
		if (planillaAportanteDTO.isPlanilaAsociadaMNExiste()) {
			planillaExiste = true;
		} 
		else {
			planillaExiste = false;
		}
		// sin certificación informada se toma como no certificada
		if (tieneCertificacion == null ) {
			tieneCertificacion = false;
		} 
		
		// A missing associated planilla is accepted only when certification is present.
		if (!planillaExiste  && !tieneCertificacion) {
			throw new ApplicationException(PlanillaValidadorExceptionCodes.PLANILLA_SOLICITAR_CERTIFICACION_M_N);
		}
		return planillaAportanteDTO;
	}
	
	/*
		RN3:	Validar el total de empleados de acuerdo a la clase de aportante. 
				(Aportantes con mas de 200 trabajadores minimo 200 trabajadores, 
				aportantes con menos de 200 trabajadores máximo menos 200 trabajadores)
	*/
	public void validarTotalEmpleadosValidosPorPlanilla(TipoClaseAportanteType tipoClaseAportanteType, Integer numeroEmpleados) throws ApplicationException {
		switch (tipoClaseAportanteType) {
			case MAS200COTIZANTES:
				// MAS200COTIZANTES needs at least 200 employees: 200 passes and 199 fails.
				if (numeroEmpleados.compareTo(200) < 0) {
					throw new ApplicationException(PlanillaValidadorExceptionCodes.RNNUMERO_MINIMO_DE_COTIZANTES_PARA_CLASE_A);
				}
				break;
			case MENOS200COTIZANTES:
				// MENOS200COTIZANTES needs fewer than 200: 199 passes and 200 fails. Other classes
				// are not checked, and a null count throws NullPointerException.
				if (numeroEmpleados.compareTo(200) != -1) {
					throw new ApplicationException(PlanillaValidadorExceptionCodes.RNNUMERO_MAXIMO_DE_COTIZANTES_PARA_CLASE_B);
				}
				break;
			default:
				break;
		}
	}
	

	/*
	RN5: el período de liquidación de salud debe ser un mes posterior al período de los otros subsistemas.
	 */
	protected void valirdarPeriodoDeLiquidacionSaludMesAdelanteQueOtrosPeriodos(PeriodoType periodoSalud, PeriodoType periodoOtros) throws ApplicationException {
		Calendar calendarSalud = periodoSalud.getPeriodoCalendar();
		Calendar calendarOtros = periodoOtros.getPeriodoCalendar();

		// One month is subtracted from the salud period, and the result must equal the other
		// period exactly. For example, salud month 1 must pair with month 12 of the previous year.
		// This modifies the Calendar returned by getPeriodoCalendar.
		calendarSalud.add(Calendar.MONTH, -1);
		// compareTo compares full instants, so every Calendar field, not only year and month, must
		// match.
		if (calendarSalud.compareTo(calendarOtros) != 0) {
			throw new ApplicationException(PlanillaValidadorExceptionCodes.RN05_PLANILLA_TIPO_E_SALUD_MES_ADELANTE_OTROS_PERIODOS, new Object[] {periodoSalud.getPeriodoString(), periodoOtros.getPeriodoString()});
		}
	}

	@Override
	protected ConfiguracionGeneralConsultaSvc getConfiguracionGeneralConsultaSvc() {
		// The service is created lazily on first use and then reused by this instance.
		if (configuracionGeneralConsultaSvc == null) {
			configuracionGeneralConsultaSvc = new ConfiguracionGeneralConsultaCoherence();
		}
		return configuracionGeneralConsultaSvc;
	}
	
	public PlanillaConsultaSvc getPlanillaConsultaSvc() {
		if (planillaConsultaSvc == null) {
			planillaConsultaSvc = new PlanillaConsultaCoherence();
		}
		return planillaConsultaSvc;
	}

}
