package com.welvenex.arc.biz.r1747.mngr;
import com.welvenex.arc.biz.converter.PlanillaArcCotizanteConverter;
import com.welvenex.arc.biz.r1747.model.CampoLeido1747;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT01;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.util.AdicionarAppException;
import com.welvenex.arc.biz.r1747.util.ValidacionArchivoDataSource;
import com.welvenex.arc.biz.transfer.ArchivoEnProcesoDTO;
import com.welvenex.arc.biz.transfer.ValidarCotizanteXArcDTO;
import com.welvenex.arc.biz.validator.PlanillaArcCotizanteValidator;
import com.welvenex.cfg.biz.mngr.CfgAdministradorasCoherence;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.mngr.ValidacionAsofondosMngr;
import com.welvenex.pla.biz.reglas.NSOIRNCotizanteBiz;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.transfer.ResultadoConsultaAsofondosDTO;
import com.welvenex.pla.biz.transfer.ResultadoValidacionAsofondosDTO;
import com.welvenex.pla.biz.type.SubTipoCotizanteType;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.welvenex.pla.biz.validator.CotizanteValidator;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.exception.ApplicationException;
import java.math.BigDecimal;
import java.util.Calendar;

public class LiquidacionPlanillaXArchivoEvolMngr extends CommonMngr {

	private PlanillaArcCotizanteValidator planillaArcCotizanteValidator = null;
	private ValidacionArchivoDataSource datasourceValidacion = null;
	private LiquidacionPlanillaXArchivoHelper helper = null;
	private static int MAX_ERRORES_ARCHIVO = 3000;
	private PlanillaArcCotizanteConverter rg02converter = null;
	private int nroErrorActualAsofondos = 0;
	private PlanillaAportanteDTO encabezado = null;
	private PlanillaRegT01 encabezadoRegT01 = null;
	private boolean ignorarValidacionBdua = false;
	private boolean isValidacionIndividualCorrector = false;

	/**
	 * Valida los datos de asofondos
	 * @param planillaCotizanteDTO
	 * @param bean
	 * @param archivoDto
	 * @throws ApplicationException
	 */
	private void validaAsofondo(PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaRegT02 bean, ArchivoEnProcesoDTO archivoDto) throws ApplicationException {
	    // Planillas N and M and files from the converter never reach the asofondos check and never
	    // add to its error counter.
	    if(archivoDto.getCodTipoPlanilla().equals(TipoPlanillaType.N_CORRECCIONES.getCodTpPlanilla()) || archivoDto.getCodTipoPlanilla().equals(TipoPlanillaType.M_MORA.getCodTpPlanilla()) || archivoDto.isConvertidor()){
		    return;
		}
		//Verifica si el aporte de pension es mayor a cero y si el nro de errores no pasa el umbral por archivo
		if(nroErrorActualAsofondos < MAX_ERRORES_ARCHIVO &&
			(planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION)!=null && 
			 planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).getValorAporteSubsistema()!=null &&
			 planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).getValorAporteSubsistema().compareTo(BigDecimal.ZERO)>0)){ 

        	ValidacionAsofondosMngr validacionAsofondosMngr =new ValidacionAsofondosMngr();
        	ResultadoConsultaAsofondosDTO filtroConsulta = new ResultadoConsultaAsofondosDTO();
        	PlanillaCotizanteDTO planillaCotizanteDTOClon = null;
        	try {
        		// If clone() fails, the exception is only printed and the clone stays null, so the
        		// next line would throw a NullPointerException instead of an ApplicationException.
        		planillaCotizanteDTOClon = planillaCotizanteDTO.clone();	
			} catch (Exception ex) {
				ex.printStackTrace();
			}
        	filtroConsulta.setCodigoAfp(planillaCotizanteDTOClon.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).getCodigoAdministradora());
        	filtroConsulta.setCodTpIdentificacion(planillaCotizanteDTOClon.getCodTipoIdentificacion());
        	filtroConsulta.setNumeroIdentificacion(planillaCotizanteDTOClon.getNroIdentificacion());
        	Calendar periodoSalud = archivoDto.getPeriodoSalud().getPeriodoCalendar();
        	ResultadoValidacionAsofondosDTO resultadoAsofondo = validacionAsofondosMngr.validarCotizanteAsofondos(filtroConsulta,periodoSalud);
        	
        	//Valida si asofondos devolvio informacion del cotizante
        	if (resultadoAsofondo != null){
        		//Si hay diferencia en el codigo de la AFP
        		if(resultadoAsofondo.isPresentaDiferenciaCodAfp()){
        			// Only a mismatch in the AFP code counts as an error; a result that shows no
        			// difference adds nothing.
        			nroErrorActualAsofondos++;
        			Object[] parametrosReemplazo = new Object[2];
        			bean.getCodAdmPension31().setConError(true);
        			//antes de asignar codigo de admon en la excepcion debemos buscar el nombre de la admon
                	CfgAdministradorasCoherence cfgAdministradorasCoherence = new CfgAdministradorasCoherence();
                	// The lookup uses the raw code before it is overwritten below, so this call
                	// must stay ahead of the setValorCrudo calls.
                	AdministradoraVO admin = cfgAdministradorasCoherence.consultarAdministradoraXCodigo(bean.getCodAdmPension31().getValorCrudo());
                	if(admin!=null){
                		//si encontro la admon pone el nombre mostrar en la excepcion
                		bean.getCodAdmPension31().setValorCrudo(admin.getNombreMostrar());
                	}else{
                		//si no lo encontro pone el codigo y nombre de la admon registrada en el archivo
                		bean.getCodAdmPension31().setValorCrudo(bean.getCodAdmPension31().getValorCrudo() +" - "+planillaCotizanteDTOClon.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).getNombreAdministradora());
                	}
        			//guarda el nombre de la admon esperada en asofondos
        			bean.getCodAdmPension31().setValorEsperado(resultadoAsofondo.getNombreAfpAsofondo());
        			// The whole field object is passed as the replacement parameter, so the
        			// message sees both the rewritten raw value and the expected value.
        			parametrosReemplazo[0] = bean.getCodAdmPension31();
        			helper.manejarExcepcionesAsofondos(new ApplicationException(13094, parametrosReemplazo),bean, bean.getNumeroLineaArchivo());
        		}
        	}else{
        		// A null result means asofondos returned nothing for the cotizante. That also
        		// counts toward the threshold and is reported with the identification number as
        		// its only parameter.
        		nroErrorActualAsofondos++;
    	    	Object[] parametrosReemplazo = new Object[1];
    	    	parametrosReemplazo[0] = bean.getNumeroIdentificacionCotizante4();
    			helper.manejarExcepcionesAsofondos(new ApplicationException(13093, parametrosReemplazo),bean, bean.getNumeroLineaArchivo());
        	}
		}
	}

	/**
	 * Convierte y valida el registro
	 *
	 * @param archivoDto
	 * @param bean
	 * @param aceptaRenunciaLey1233
	 * @return
	 * @throws ApplicationException
	 *
	 */
	private PlanillaCotizanteDTO convertirValidar(ArchivoEnProcesoDTO archivoDto,PlanillaRegT02 bean, Boolean aceptaRenunciaLey1233 )throws ApplicationException {
		// The converter holds the header as state, so it is set again before each conversion to
		// make sure the current T01 header is used.
		this.rg02converter.setEncabezadoRegT01(encabezadoRegT01);
		// Si es tipo de cotizante 51 se limpia el campo ColResExt8
		if (bean.getTpCotizante5Type().toString().equals(TipoCotizanteType.TC_51_TRABAJADOR_DE_TIEMPO_PARCIAL_DECRETO_2616_DE_2013.getCodTpCotizante())) {
			CampoLeido1747 campo = null;
			campo = bean.getColResExt8();
			//Se valida que el campo no sea nulo para evitar el NullPointerException
			if (campo != null) {
					// The field is blanked before conversion, so the converter and the validator
					// treat ColResExt8 as absent for type 51.
					campo.setValorCrudo("");
					campo.setValorAlfanumerico(null);
					bean.setColResExt8(campo);
			}
		}
		//cuando es 23 estudientes, deben quedar vacios los campos columnas extemporaneas, salario integral e indicador de no obligado a cotizar FSP
		if (bean.getTpCotizante5Type().toString().equals(TipoCotizanteType.TC_23_ESTUDIANTES.getCodTpCotizante())) {
			CampoLeido1747 campoResExt = null;
			campoResExt = bean.getColResExt8();			
			//Se valida que el campo no sea nulo para evitar el NullPointerException
			if (campoResExt != null) {
				// For type 23, the columns for extemporáneas, no obligado a cotizar pensión and
				// salario integral are emptied before conversion. Any of them that is null is
				// simply left as it is.
				campoResExt.setValorCrudo("");
				campoResExt.setValorAlfanumerico(null);
				bean.setColResExt8(campoResExt);
			}
			CampoLeido1747 campoExtNoOblCotPension = null;
			campoExtNoOblCotPension = bean.getExtNoOblCotPension7();
			if (campoExtNoOblCotPension != null) {
				campoExtNoOblCotPension.setValorCrudo("");
				campoExtNoOblCotPension.setValorAlfanumerico(null);
				bean.setExtNoOblCotPension7(campoExtNoOblCotPension);
			}
			CampoLeido1747 campoSalarioIntegral41 = null;
			campoSalarioIntegral41 = bean.getSalarioIntegral41();
			if (campoSalarioIntegral41 != null) {
				campoSalarioIntegral41.setValorCrudo("");
				campoSalarioIntegral41.setValorAlfanumerico(null);
				bean.setSalarioIntegral41(campoSalarioIntegral41);
			}
		}
		// The conversion runs after the blanking above; moving it earlier would carry the original
		// values into the DTO.
		PlanillaCotizanteDTO planillaCotizanteDTO = this.rg02converter.convertirPlanillaRegT02(bean);		
		
		//Se determina si el tipo de cotizante es dependiente NR415
		planillaCotizanteDTO.setCzteDependienteNr415(this.datasourceValidacion.isCzteDependienteNR415(planillaCotizanteDTO.getCodTipoCotizante()));
		
		// With autocorrección accepted and administradoras not included, the salud administradora
		// is taken from the file: the EPS file code when present, otherwise the EPS field 33. The
		// file is then marked as using its own administradora.
		if(planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD) != null && !archivoDto.isIncluirAdministradoras() && archivoDto.isAceptoAutocorreccion()){
			planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).setCodigoAdministradora(bean.getCodAdministradoraEpsArchivo()!=null?bean.getCodAdministradoraEpsArchivo():bean.getCodEPS33Type());
			archivoDto.setAdministradoraArchivo(true);
		}

		/*Si no es validacion individual se valida contra la Bdua.
		En validacion individual solo se cargan los datos de la Bdua
		cuando no esta activo el parametro ignorarValidacionBdua.
		*/
		if(!this.isValidacionIndividualCorrector) {
			// In a normal run the row is validated against Bdua. In an individual corrector run,
			// Bdua data is only loaded, and not even that when ignorarValidacionBdua is set.
			this.validaBdua(planillaCotizanteDTO, bean, archivoDto);
		}else if(!this.ignorarValidacionBdua) {
			cargarDatosBdua(planillaCotizanteDTO, archivoDto);
		}				

    	NSOIRNCotizanteBiz nsoirnCotizanteBiz = new NSOIRNCotizanteBiz();
    	// The madre comunitaria (type 4) IBC configuration is checked only when the row has no
    	// SLN, and against the salud liquidation period taken from the header.
    	if(bean.getSLNSuspensionTmpContrato24Type() == null && planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_4_MADRE_COMUNITARIA.getIdTpCotizante())){
    		if(nsoirnCotizanteBiz.validarIbcAporteMadresCom(this.encabezado.getPeriodoLiquidacionSalud().getPeriodoCalendar())){
    			planillaCotizanteDTO.setExisteConfiguracionTpCzte4(true);
    		}
    	}

		if(this.encabezado.isAportanteNormatividad3006Secretarias() && planillaCotizanteDTO.getDatosBasicosCotizanteVO().getIdTipoCotizante().compareTo(TipoCotizanteType.TC_30_DEPENDIENTE_ENTIDADES_O_UNIV_PUBLICAS_REGIMEN_ESPECIAL_SALUD.getIdTpCotizante()) == 0){
			if(planillaCotizanteDTO.getDatosBasicosCotizanteVO().getIdSubtipoCotizante() != null && 
					planillaCotizanteDTO.getDatosBasicosCotizanteVO().getIdSubtipoCotizante().compareTo(SubTipoCotizanteType.STC_6_CZTE_PERTENECE_REGIMEN_EXEC_PENSIONES_O_ENT_AUTORIZADAS.getIdSubTpCotizante()) == 0){
				// Only rows that carry an SLN value other than "C" reach the salud check; without
				// an SLN value the branch is skipped before the value is read.
				if(bean.getSLNSuspensionTmpContrato24Type() != null && !bean.getSLNSuspensionTmpContrato24().getValorAlfanumerico().equals("C")){
					if(planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD) != null
							&& planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).getValorAporteSubsistema() != null
							&& planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).getValorAporteSubsistema().compareTo(BigDecimal.ZERO) == 0
							&& planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).getIbcSubsistema().compareTo(BigDecimal.ZERO) == 0
							&& planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).getTarifaSubsistema().compareTo(BigDecimal.ZERO) == 0
							&& planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).getNroDiasSubsistema().compareTo(Integer.valueOf(0)) == 0){
						// Clearing the salud administradora applies only when aporte, IBC, tarifa
						// and días are all zero, so a TC 30 subtipo 6 row under normatividad 3006
						// with an empty salud contribution reaches the validator without an
						// administradora. IBC, tarifa and días must be non-null here, because
						// compareTo on them is called without a null check.
						planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).setCodigoAdministradora(null);
					}
				}
			}
			
		}

		//Se indica en el encabezado si el aportante es seccional fiscalia
		boolean isSeccionalFiscalia = this.datasourceValidacion.isSeccionalFiscalia();
		// The header is changed for every row, so this value is shared with everything that later
		// reads the same encabezado.
		this.encabezado.setApteSeccionalFiscalia(isSeccionalFiscalia);
		// Se Validan en archivos
		ValidarCotizanteXArcDTO validarCotizanteXArcDTO = this.planillaArcCotizanteValidator.validarCotizantePorArchivo(bean, planillaCotizanteDTO, this.encabezado, aceptaRenunciaLey1233, archivoDto);
		// Any exception gathered by the validator is thrown here, so the DTO is returned only for
		// a row with no validation errors.
		AdicionarAppException.verificaryLanzarException(validarCotizanteXArcDTO.getExcepciones());
		return planillaCotizanteDTO;
	}

	/**
	 * Convierte y valida los registros de la planilla tipo N. Si no cumple con las condiciones de ser un cotizante registrado en una planilla normal tipo N,
	 * se realiza las validaciones por planilla normal.
	 *
	 * @param archivoDto
	 * @param bean
	 * @param aceptaRenunciaLey1233
	 * @return
	 * @throws ApplicationException
	 *
	 */
	private PlanillaCotizanteDTO convertirValidarPlanillaN(ArchivoEnProcesoDTO archivoDto,PlanillaRegT02 bean, Boolean aceptaRenunciaLey1233)throws ApplicationException {
		this.rg02converter.setEncabezadoRegT01(encabezadoRegT01);
		PlanillaCotizanteDTO planillaCotizanteDTO = this.rg02converter.convertirPlanillaRegT02(bean);

		//La consulta a la Bdua solo se hace cuando no es validacion individual
		if(!this.isValidacionIndividualCorrector) {
			// Unlike convertirValidar, the individual corrector path here does not load Bdua data
			// at all, and there are no type 51 or type 23 blanking steps or EPS override.
			this.validaBdua(planillaCotizanteDTO, bean, archivoDto);			
		} 

		// The flag is set only for an N planilla whose associated planilla is type T. A null
		// associated code would throw here.
		if(encabezado.getCodigoSoiTpPlanilla().equals(TipoPlanillaType.N_CORRECCIONES.getCodTpPlanilla()) && encabezado.getCodigoSoiTpPlanillaAsociada().equals(TipoPlanillaType.T_PLANILLA_TIPO_T.getCodTpPlanilla())){
			planillaCotizanteDTO.setEsPlanillaNReferidaT(true);
		}

    	NSOIRNCotizanteBiz nsoirnCotizanteBiz = new NSOIRNCotizanteBiz();
    	if(bean.getSLNSuspensionTmpContrato24Type() == null && planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_4_MADRE_COMUNITARIA.getIdTpCotizante())){
    		if(nsoirnCotizanteBiz.validarIbcAporteMadresCom(this.encabezado.getPeriodoLiquidacionSalud().getPeriodoCalendar())){
    			planillaCotizanteDTO.setExisteConfiguracionTpCzte4(true);
    		}
    	}

		if(this.encabezado.isAportanteNormatividad3006Secretarias() && planillaCotizanteDTO.getDatosBasicosCotizanteVO().getIdTipoCotizante().compareTo(TipoCotizanteType.TC_30_DEPENDIENTE_ENTIDADES_O_UNIV_PUBLICAS_REGIMEN_ESPECIAL_SALUD.getIdTpCotizante()) == 0){
			if(planillaCotizanteDTO.getDatosBasicosCotizanteVO().getIdSubtipoCotizante() != null && 
					planillaCotizanteDTO.getDatosBasicosCotizanteVO().getIdSubtipoCotizante().compareTo(SubTipoCotizanteType.STC_6_CZTE_PERTENECE_REGIMEN_EXEC_PENSIONES_O_ENT_AUTORIZADAS.getIdSubTpCotizante()) == 0){
				if(bean.getSLNSuspensionTmpContrato24Type() != null && !bean.getSLNSuspensionTmpContrato24().getValorAlfanumerico().equals("C")){
					if(planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD) != null
							&& planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).getValorAporteSubsistema() != null
							&& planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).getValorAporteSubsistema().compareTo(BigDecimal.ZERO) == 0
							&& planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).getIbcSubsistema().compareTo(BigDecimal.ZERO) == 0
							&& planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).getTarifaSubsistema().compareTo(BigDecimal.ZERO) == 0
							&& planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).getNroDiasSubsistema().compareTo(Integer.valueOf(0)) == 0){
						planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).setCodigoAdministradora(null);
					}
				}
			}
			
		}

		ValidarCotizanteXArcDTO validarCotizanteXArcDTO = null;

		// Rows that qualify as registered cotizantes of an N planilla get only the type A checks,
		// and no exception list is checked for them. All other rows go through the full per-file
		// validation.
		if (CotizanteValidator.isCotizanteRegistroAPlanillaN(planillaCotizanteDTO, encabezado)){

			planillaArcCotizanteValidator.validarCotPorArcRegTipA(bean,planillaCotizanteDTO,encabezado, archivoDto);
		}else{
			
			// Se Validan en archivos
			validarCotizanteXArcDTO = this.planillaArcCotizanteValidator.validarCotizantePorArchivo(bean, planillaCotizanteDTO, this.encabezado, aceptaRenunciaLey1233, archivoDto);
			AdicionarAppException.verificaryLanzarException(validarCotizanteXArcDTO.getExcepciones());
		}

		return planillaCotizanteDTO;
	}
	
	/**
	 * Convierte y valida los registros de la planilla tipo J. 
	 *
	 * @param bean
	 * @param aceptaRenunciaLey1233
	 * @param planillaArcCotizanteValidator
	 * @param archivoDto
	 * @return
	 * @throws ApplicationException 
	 *
	 */
	private PlanillaCotizanteDTO convertirValidarPlanillaJ(PlanillaRegT02 bean, Boolean aceptaRenunciaLey1233, PlanillaArcCotizanteValidator planillaArcCotizanteValidator, ArchivoEnProcesoDTO archivoDto) throws ApplicationException {
		this.rg02converter.setEncabezadoRegT01(encabezadoRegT01);		
		PlanillaCotizanteDTO planillaCotizanteDTO = this.rg02converter.convertirPlanillaRegT02(bean);
		// trim() is applied to the file code before the comparison, so padded codes still match J.
		if(TipoPlanillaType.J_SENTENCIA_JUDICIAL.getCodTpPlanilla().equals(archivoDto.getCodTipoPlanilla().trim())){
			planillaCotizanteDTO.setPlanillaJReferida(this.encabezado.isPlanillaJReferida());
		}
		
		if(planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD) != null && !archivoDto.isIncluirAdministradoras() && archivoDto.isAceptoAutocorreccion()){
			planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).setCodigoAdministradora(bean.getCodAdministradoraEpsArchivo()!=null?bean.getCodAdministradoraEpsArchivo():bean.getCodEPS33Type());
			archivoDto.setAdministradoraArchivo(true);
		}

		//La consulta a la Bdua solo se hace cuando no es validacion individual
		if(!this.isValidacionIndividualCorrector) {
			this.validaBdua(planillaCotizanteDTO, bean, archivoDto);
		}

		// This uses the validator passed as a parameter, not the instance field.
		ValidarCotizanteXArcDTO validarCotizanteXArcDTO = planillaArcCotizanteValidator.
				validarCotizantePorArchivo(bean, planillaCotizanteDTO, this.encabezado, aceptaRenunciaLey1233, archivoDto);

		AdicionarAppException.verificaryLanzarException(validarCotizanteXArcDTO.getExcepciones());
		return planillaCotizanteDTO;
	}

	/**
	 * Convierte y valida los registros de la planilla tipo U. 
	 *
	 * @param bean
	 * @param aceptaRenunciaLey1233
	 * @param planillaArcCotizanteValidator
	 * @param archivoDto
	 * @return
	 * @throws ApplicationException 
	 *
	 */
	private PlanillaCotizanteDTO convertirValidarPlanillaU(PlanillaRegT02 bean, Boolean aceptaRenunciaLey1233, PlanillaArcCotizanteValidator planillaArcCotizanteValidator, ArchivoEnProcesoDTO archivoDto) throws ApplicationException {
		this.rg02converter.setEncabezadoRegT01(encabezadoRegT01);		
		PlanillaCotizanteDTO planillaCotizanteDTO = this.rg02converter.convertirPlanillaRegT02(bean);
		// For U planillas there is no Bdua check, no EPS override and no asofondos check; only
		// conversion and per-file validation run.
		ValidarCotizanteXArcDTO validarCotizanteXArcDTO = planillaArcCotizanteValidator.
				validarCotizantePorArchivo(bean, planillaCotizanteDTO, this.encabezado, aceptaRenunciaLey1233, archivoDto);

		AdicionarAppException.verificaryLanzarException(validarCotizanteXArcDTO.getExcepciones());
		return planillaCotizanteDTO;
	}
}
