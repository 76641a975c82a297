/*
 * Validates one cotizante row from a J-type planilla file, filling in and pruning the cotizante's
 * contributions per subsystem as it goes. validarCotizantePorArchivo is the entry point. It runs
 * the basic checks, the forbidden-novelty check, novelty dates, salary, BDUA, the
 * required-contribution pass, the per-subsystem validators, administrator transfers and the final
 * contribution rules, in that order. Most errors are gathered into a list that is returned inside
 * a ValidarCotizanteXArcDTO rather than thrown. validarDatosRequeridosAportesPnllaJ must run
 * before validarDatosPorSubSistema, because it completes, creates or removes AporteSubsistemaVO
 * entries and sets the no-pension flag that later steps read. The PlanillaCotizanteDTO is shared
 * mutable state throughout: effective salary, obligation options and contributions are written
 * into it even when validation ends in errors.
 */
package com.welvenex.arc.biz.validator;

import com.welvenex.arc.biz.r1747.model.CampoLeido1747;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.util.AdicionarAppException;
import com.welvenex.arc.biz.r1747.util.ValidacionArchivoDataSource;
import com.welvenex.arc.biz.transfer.ArchivoEnProcesoDTO;
import com.welvenex.arc.biz.transfer.ValidarCotizanteXArcDTO;
import com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcAbstractValidator;
import com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcFSPSolidaridadValidator;
import com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcFSPSubsistenciaValidator;
import com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcPensionValidator;
import com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcValidatorFabrica;
import com.welvenex.cfg.biz.mngr.ConfiguracionGeneralConsultaCoherence;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.mngr.LiquidacionCotizanteMngr;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.reglas.NSOIRNCotizante;
import com.welvenex.pla.biz.reglas.NSOIRNPlanillaTipoABiz;
import com.welvenex.pla.biz.transfer.ObligatoriedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.welvenex.pla.biz.type.TipoObligatoriedadType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.welvenex.pla.biz.util.Redondeador;
import com.welvenex.pla.biz.validator.CotizanteValidator;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.util.ExceptionUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import com.welvenex.arc.biz.exception.ClavesMensajesArchivoConstants;
import com.welvenex.pla.biz.exception.CotizanteExceptionCodes;

/**
 * Specialises the file cotizante validator for J-type planillas. It also uses inherited helpers
 * such as validarDatosBasicosRequeridos, validarDatosBasicosCotizante and validarCotizanteBdua.
 * The inherited validacionArcDatasource is what every subsystem validator built here receives.
 */
public class PlanillaArcCotizanteValidatorJ extends PlanillaArcCotizanteValidator{

	public PlanillaArcCotizanteValidatorJ(
			ValidacionArchivoDataSource datasource) {
		super(datasource);
	}
	
	private static final BigDecimal VEINTE = new BigDecimal("20");

	/**
	 * Checks the reported basic salary against the minimum and maximum for this cotizante, then
	 * stores the effective salary on the cotizante's basic data. Errors are gathered and handed
	 * over only at the end, so the effective salary is written even when the salary is out of
	 * range.
	 */
	public void validarSalario(PlanillaRegT02 bean, 
							   PlanillaCotizanteDTO cotizante,
							   PlanillaAportanteDTO planilla) throws ApplicationException{

		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		
		ConfiguracionGeneralConsultaCoherence confPlanilla = new ConfiguracionGeneralConsultaCoherence();

		BigDecimal topeIntegral = null;
		
		// Both configuration parameters below are looked up for the non-health liquidation period,
		// so the values that apply to that period are the ones used.
		Calendar periodoLiquidacionNoSalud = planilla.getPeriodoLiquidacionNoSalud().getPeriodoCalendar();

		//Obtener el tope de salario integral
		topeIntegral = confPlanilla.consultarParametro(ParametrosType.RN003_SALARIO_INT.getIdSoiParametro(),periodoLiquidacionNoSalud).getValorNumerico();

		NSOIRNCotizante nsoirncotizante = new NSOIRNCotizante();
		
		// topes[0] is the minimum and topes[1] the maximum. The maximum may be null, in which case
		// no upper check is made.
		BigDecimal [] topes = CotizanteValidator.getTopesSalarioBasico(cotizante.getDatosBasicosCotizanteVO(), cotizante.getSMMLV(), planilla.isPlanillaTipoJ()); 

		//Validar que el salario este dentro del rango permitido
		if(cotizante.getSalario().compareTo(topes[0]) < 0 && !planilla.isPlanillaJReferida())
			excepciones.add(new ApplicationException(CotizanteExceptionCodes.SALARIO_BASICO_MENOR_A_TOPE_MIN,new Object[]{bean.getSalarioBasico40(),cotizante.getSalario(),topes[0]}));
		
		else if(topes[1] != null && cotizante.getSalario().compareTo(topes[1]) > 0)
			excepciones.add(new ApplicationException(CotizanteExceptionCodes.SALARIO_BASICO_MAYOR_A_TOPE_MAX,new Object[]{bean.getSalarioBasico40(), topes[1]}));
		

		// By default the effective salary equals the reported salary; only the integral-salary
		// case below overrides it.
		cotizante.getDatosBasicosCotizanteVO().setSalarioEfectivo(cotizante.getSalario());

		//Si el tipo de cotizante implica salario integral
		//debe calcularse el salario efectivo a partir del
		//salario basico
		if(cotizante.isSalarioIntegral()){
			
			ConfiguracionGeneralConsultaCoherence mngr = new ConfiguracionGeneralConsultaCoherence();
			
			BigDecimal porcentaje = null;
			porcentaje = mngr.consultarParametro(ParametrosType.PORC_BASE_INTEGRAL.getIdSoiParametro(),periodoLiquidacionNoSalud).getValorNumerico();			
			
			// The effective salary is the reported salary times the configured percentage. For
			// instance, a parameter of 0.5 with a salary of 2,000,000 would give 1,000,000. No
			// rounding is applied here, so the result keeps the scale BigDecimal.multiply gives,
			// which is the sum of both scales.
			BigDecimal salarioEfectivo = porcentaje.multiply(cotizante.getSalario());
			cotizante.getDatosBasicosCotizanteVO().setSalarioEfectivo(salarioEfectivo);
		}
		
		// The collected range errors are handed to verificaryLanzarException only after the
		// effective salary has been set, so that value stays on the DTO either way.
		AdicionarAppException.verificaryLanzarException(excepciones);
	}

	/**
	 * Runs each subsystem's own J-planilla validation over the same cotizante. The errors of all
	 * of them are collected, so one failing subsystem does not stop the rest from running.
	 */
	public void validarDatosPorSubSistema(PlanillaRegT02 bean, 
										  PlanillaCotizanteDTO planillaCotizanteDTO,
									  	  PlanillaAportanteDTO planillaAportanteDTO) throws ApplicationException{
		
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

		SubSistemaArcAbstractValidator subSistemaArcAbstractValidator = null;

		// Builds the visiting order: every subsystem type in enum order except the two FSP funds,
		// followed by solidaridad and then subsistencia. This way the FSP validators see the
		// cotizante after pension and the others have been processed.
		Collection<TipoSubSistemasType> ordenadosUltimoFSPs = new ArrayList<TipoSubSistemasType>();
		for(TipoSubSistemasType tipoSubSistema : TipoSubSistemasType.values()){
			
			if(! tipoSubSistema.equals(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD) &&
			   ! tipoSubSistema.equals(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA))
				ordenadosUltimoFSPs.add(tipoSubSistema);
		}
		
		ordenadosUltimoFSPs.add(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
		ordenadosUltimoFSPs.add(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);

		for(TipoSubSistemasType tipoSubSistema : ordenadosUltimoFSPs){
			
			subSistemaArcAbstractValidator = SubSistemaArcValidatorFabrica
											 .getSubSistemaArcValidator(tipoSubSistema, 
				 										   				validacionArcDatasource);
			
			// When the factory returns null for a type, that type is skipped and the loop moves
			// on.
			if(subSistemaArcAbstractValidator == null)
				continue;
			
			try{
				
				subSistemaArcAbstractValidator.validarYCompletarDatosPlanillaJ(bean, 
														   				   planillaCotizanteDTO, 
														   				   planillaAportanteDTO);
			}catch(ApplicationException e){
							
				// A multiple exception is unpacked so each inner error is recorded on its own. A
				// single exception is recorded as it is.
				if(e.isMultiple()){
					
					for(ApplicationException e1 : e.getAppExceptionSet()){
						
						// For the two FSP subsystems, two errors trigger extra work: an attempted
						// contribution that does not apply, or a file contribution that differs
						// from the calculated one. Each first makes LiquidacionCotizanteMngr
						// recompute the cotizante's obligation options, which are stored back on
						// the DTO, and the error is still recorded afterwards. Every other inner
						// error is recorded unchanged.
						if(e1.getCodigo() == ClavesMensajesArchivoConstants.INTENTO_COTIZACION_ADM_QUE_NO_APLICA
						   && (tipoSubSistema.equals(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD)
							   || tipoSubSistema.equals(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA))){
						
							// A new manager is created for each matching inner error, so the
							// options are recomputed once per such error.
							LiquidacionCotizanteMngr liqCotMngr = new LiquidacionCotizanteMngr();
							
							planillaCotizanteDTO.setOpcionesObligatoriedad(
										liqCotMngr.obtenerOpcionesObligatoriedadCotizante(planillaCotizanteDTO,
																						   planillaAportanteDTO));
							 
							AdicionarAppException.addAppExceptions(excepciones,
																   e1);
						}else if(e1.getCodigo() == CotizanteExceptionCodes.VALOR_APORTE_EN_ARCHIVO_DIFERENTE_VALOR_CALCULADO
								   && (tipoSubSistema.equals(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD)
									   || tipoSubSistema.equals(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA))){
								
									LiquidacionCotizanteMngr liqCotMngr = new LiquidacionCotizanteMngr();
									
									planillaCotizanteDTO.setOpcionesObligatoriedad(
												liqCotMngr.obtenerOpcionesObligatoriedadCotizante(planillaCotizanteDTO,
																								   planillaAportanteDTO));
									 
									AdicionarAppException.addAppExceptions(excepciones,
																		   e1);
						}else
							AdicionarAppException.addAppExceptions(excepciones,
																   e1);
					}	
				}else if(e.getCodigo() == ClavesMensajesArchivoConstants.INTENTO_COTIZACION_ADM_QUE_NO_APLICA
						 && (tipoSubSistema.equals(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD)
							 || tipoSubSistema.equals(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA)))
					AdicionarAppException.addAppExceptions(excepciones,
						 								   e);
				else
					AdicionarAppException.addAppExceptions(excepciones, e);
				
			}
		}
		
		// All subsystem errors reach the caller together here, after every validator has had its
		// turn.
		AdicionarAppException.verificaryLanzarException(excepciones);
	}

	//Valida que el cotizante reporte la novedad de ingreso con base en los dias
	public void validarDatosTipoPlanilla(PlanillaRegT02 bean, 
										 PlanillaCotizanteDTO planillaCotizanteDTO,
										 PlanillaAportanteDTO planillaAptDTO) throws ApplicationException{

		//Obtenemos el campo para luego, si hay excepciones, agregar a 
		//la excepcion los datos del campo que las genero
		CampoLeido1747 campo = bean.getINGIngreso15();
		
		// Rule RN12 itself lives in NSOIRNPlanillaTipoABiz; this method only adds the field
		// context to a failure.
		try{
			NSOIRNPlanillaTipoABiz.validarRN12CotizanteDebeReportarNovedadIngresoConBaseEnDias(planillaCotizanteDTO);
		}catch(ApplicationException e){
			
			// The read ingreso field is appended to the exception's existing replacement
			// parameters rather than replacing them. The same exception object is then rethrown,
			// so its code is unchanged.
			e.setParametrosReemplazo(AdicionarAppException
									 .adicionarCampoLeidoEnParametrosAppEx(campo,
									 									   e.getParametrosReemplazo()));
			
			throw e;
		}
	}
	
	//Compara los topes maximos y minimos de IBC de dos subsistemas
	//contra el IBC del otro subsistema
	private static boolean validarTopesIBCigual(
			BigDecimal topeMaximoS1, 
			BigDecimal topeMaximoS2, 
			BigDecimal smmlv, 
			BigDecimal topeMinimoS1, 
			BigDecimal topeMinimoS2, 
			BigDecimal ibcS1, 
			BigDecimal ibcS2,
            Integer diasS1,
			Integer diasS2) {
		// Starts true and only ever turns false. It stays true when both caps and both minimums
		// are null, or when a pair holds equal values, since nothing is compared then.
		boolean resultado = true;
		
		// For maximum caps that both exist and differ, the lower cap is converted with
		// Redondeador.calcularMaximoIBC from the minimum wage, that cap and that subsystem's days.
		// The check fails if the other subsystem's IBC is above the result. When only one cap
		// exists, it is converted the same way with its own days and compared with the other
		// subsystem's IBC.
		if (topeMaximoS1 != null && topeMaximoS2 !=null){		
			if (topeMaximoS1.compareTo(topeMaximoS2) != 0){
				if (topeMaximoS1.compareTo(topeMaximoS2) < 0) {	
					Redondeador rd = new Redondeador();
					topeMaximoS1 = rd.calcularMaximoIBC(smmlv, topeMaximoS1, diasS1);
					if (topeMaximoS1.compareTo(ibcS2) < 0){ 
						resultado = false;
					}

				} else {
					Redondeador rd = new Redondeador();
					topeMaximoS2 = rd.calcularMaximoIBC(smmlv, topeMaximoS2, diasS2);
					if (topeMaximoS2.compareTo(ibcS1) < 0){ 
						resultado = false;
					}
				}
			}
		} else if (topeMaximoS1 != null && topeMaximoS2 == null){
			Redondeador rd = new Redondeador();
			topeMaximoS1 = rd.calcularMaximoIBC(smmlv, topeMaximoS1, diasS1);
			if (topeMaximoS1.compareTo(ibcS2) < 0){ 
				resultado = false;
			}

		} else if (topeMaximoS2 != null && topeMaximoS1 == null){
			Redondeador rd = new Redondeador();
			topeMaximoS2 = rd.calcularMaximoIBC(smmlv, topeMaximoS2, diasS2);
			if (topeMaximoS2.compareTo(ibcS1) < 0){ 
				resultado = false;
			}

		}
		
		// Minimums mirror the caps. When both exist and differ, the higher minimum is converted
		// with Redondeador.calcularMinimoIBC from its subsystem's days. The check fails if the
		// result reaches or exceeds the other subsystem's IBC, so equality also fails.
		if (topeMinimoS1 != null && topeMinimoS2 !=null){		
			if (topeMinimoS1.compareTo(topeMinimoS2) != 0){
				if (topeMinimoS1.compareTo(topeMinimoS2) > 0) { 
					Redondeador rd = new Redondeador();
					topeMinimoS1 = rd.calcularMinimoIBC(smmlv, topeMinimoS1, diasS1);
					if (topeMinimoS1.compareTo(ibcS2) >= 0){ 
						resultado = false;
					}

				} else {
					Redondeador rd = new Redondeador();
					topeMinimoS2 = rd.calcularMinimoIBC(smmlv, topeMinimoS2, diasS2);
					if (topeMinimoS2.compareTo(ibcS1) >= 0){ 
						resultado = false;
					}
				}
			}
		} else if (topeMinimoS1 != null && topeMinimoS2 == null){
			Redondeador rd = new Redondeador();
			topeMinimoS1 = rd.calcularMinimoIBC(smmlv, topeMinimoS1, diasS1);
			if (topeMinimoS1.compareTo(ibcS2) >= 0){ 
				resultado = false;
			}

		} else if (topeMinimoS2 != null && topeMinimoS1 == null){
			Redondeador rd = new Redondeador();
			topeMinimoS2 = rd.calcularMinimoIBC(smmlv, topeMinimoS2, diasS2);
			if (topeMinimoS2.compareTo(ibcS1) < 0){ 
				resultado = false;
			}

		}			
		
		return resultado;
	}
	
	
	/**
	 * Entry point for one cotizante row. Most steps are wrapped one by one, so each failure is
	 * collected and the next step still runs. The two basic-data checks are not wrapped, so their
	 * exceptions leave this method at once and no DTO is returned.
	 */
	@Override
	public ValidarCotizanteXArcDTO validarCotizantePorArchivo (PlanillaRegT02 bean, 
			 												   PlanillaCotizanteDTO planillaCotizanteDTO,
			 												   PlanillaAportanteDTO planillaAportanteDTO,
			 												   Boolean aceptaRenunciaLey1233,
			 												   ArchivoEnProcesoDTO archivoDto) throws ApplicationException{
	
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();					
		
		Long tiempoInicial =System.currentTimeMillis();
		
		ValidarCotizanteXArcDTO validarCotizanteXArcDTO = new ValidarCotizanteXArcDTO(); 

        // The company type is taken from the file only when the planilla does not already carry
        // one, so later rules that read it find a value.
        if (planillaAportanteDTO.getInformacionAportantePlanillaDTO().getIdSoiTpEmpresa() == null)
        	planillaAportanteDTO.getInformacionAportantePlanillaDTO().setIdSoiTpEmpresa(archivoDto.getIdSoiTpEmpresa());
 	     
		//Validar los datos requeridos para el cotizante
		this.validarDatosBasicosRequeridos(bean, 
		   						           planillaCotizanteDTO);
		
		//Validar los datos basico de un cotizante
		this.validarDatosBasicosCotizante(bean, 
							    		  planillaCotizanteDTO, 
							    		  planillaAportanteDTO);
		
						
		//Validar las novedades que no son permitidas para este
		//tipo de planilla
		try{
			// All forbidden novelties arrive as one multiple exception, which addAppExceptions
			// records.
			this.validarNovedadesPlanillaJ(bean, planillaCotizanteDTO, planillaAportanteDTO);
		}catch(ApplicationException e){
			AdicionarAppException.addAppExceptions(excepciones, e);
		}
		
		//Validar las fechas de las novedades
		try{
			// Errors from the two date checks are added from the exception's inner set directly
			// rather than through addAppExceptions.
			CotizanteArchivoValidator.validarFechaNovedadesNEC161(planillaCotizanteDTO, bean);
		}catch(ApplicationException ae){
			excepciones.addAll(ae.getAppExceptionSet());
		}
			
		try{
			// This check uses the non-health liquidation period, the same period validarSalario
			// reads its parameters for.
			CotizanteArchivoValidator.validarFechaNovedadesXPeriodoOtrosSubsistemasNEC161(bean, planillaAportanteDTO.getPeriodoLiquidacionNoSalud().getPeriodoCalendar());
		}catch(ApplicationException ae){
			excepciones.addAll(ae.getAppExceptionSet());
		}
		
		//Verificar el salario del cotizante
		try{
			// validarSalario sets the effective salary before it throws, so later steps see that
			// value even after a salary error.
			this.validarSalario(bean, planillaCotizanteDTO, planillaAportanteDTO);
		}catch(ApplicationException e){
			AdicionarAppException.addAppExceptions(excepciones, e);
		}
	
		try{
			this.validarCotizanteBdua(planillaCotizanteDTO, bean, planillaAportanteDTO, archivoDto);
		 }catch(ApplicationException e){
			 AdicionarAppException.addAppExceptions(excepciones, e);
		 }
		
		//Validar datos requeridos de planillas J
		try{
			
			// Order matters: this pass completes, creates or removes contributions and sets
			// sinAportePension before the subsystem validators read them. Both calls share one
			// try. Any exception from the first, including whatever
			// lanzarExcepcionIntentoCotizacionNoAplica throws, therefore skips the subsystem
			// validators entirely.
			this.validarDatosRequeridosAportesPnllaJ(planillaCotizanteDTO,
													 planillaAportanteDTO, 
													 bean);		
			
			//Validar los datos basicos del cotizante por
			//cada tipo de subsistema
			this.validarDatosPorSubSistema(bean, 
						 		   		   planillaCotizanteDTO, 
						 		   		   planillaAportanteDTO);
		}catch(ApplicationException e){
			AdicionarAppException.addAppExceptions(excepciones, e);
		}
	
		try{
			
			// Administrator transfers are checked as the last step of the collected group.
			CotizanteArchivoValidator.validarAdministradorasTraslados(bean, 
		 		   								 planillaCotizanteDTO, 
		 		   								 planillaAportanteDTO);
		}catch(ApplicationException e){
			AdicionarAppException.addAppExceptions(excepciones, e);
		}
		
		if(excepciones.size() == 0)
			AdicionarAppException.verificaryLanzarException(excepciones);
		
		// Both checks share this try, so if validarHayAporteMayorACeroPlanillasJX throws, the
		// NR269 check below is skipped for this row.
		try{
									
			//Validar que haya algun aporte mayor a cero
			NSOIRNCotizante.validarHayAporteMayorACeroPlanillasJX(planillaCotizanteDTO,
											   planillaAportanteDTO);
			
			// NR269 applies only to cotizante type 34 on planilla types J, X, Y, M, N or A. Any
			// other combination skips it here.
			if (planillaCotizanteDTO.getCodTipoCotizante().equals(TipoCotizanteType.TC_34_CONCEJAL_AMPARADO_POR_POLIZA_DE_SALUD.getCodTpCotizante())
				   &&(   planillaAportanteDTO.getCodigoSoiTpPlanilla().equals(TipoPlanillaType.J_SENTENCIA_JUDICIAL.getCodTpPlanilla())
					  || planillaAportanteDTO.getCodigoSoiTpPlanilla().equals(TipoPlanillaType.X_EMPRESA_LIQUIDADA.getCodTpPlanilla())
					  || planillaAportanteDTO.getCodigoSoiTpPlanilla().equals(TipoPlanillaType.Y_INDEPENDIENTES_EMPRESAS.getCodTpPlanilla())
					  || planillaAportanteDTO.getCodigoSoiTpPlanilla().equals(TipoPlanillaType.M_MORA.getCodTpPlanilla())
					  || planillaAportanteDTO.getCodigoSoiTpPlanilla().equals(TipoPlanillaType.N_CORRECCIONES.getCodTpPlanilla())
					  || planillaAportanteDTO.getCodigoSoiTpPlanilla().equals(TipoPlanillaType.A_EMPLEADOS_ADICIONALES.getCodTpPlanilla()))
				  )
				validarAportesSaludRiesgoNR269(planillaCotizanteDTO,bean);
		}catch(ApplicationException e){
			AdicionarAppException.addAppExceptions(excepciones, e);
		}
		// Errors are returned inside the DTO rather than thrown, leaving the caller to decide what
		// a non-empty list means for this cotizante.
		validarCotizanteXArcDTO.setExcepciones(excepciones);

		// Se debe poner en el cotizante el aporte en 0 si no lo trae el archivo para pensiones
		if (planillaAportanteDTO.getCodigoSoiTpPlanilla().equals(TipoPlanillaType.J_SENTENCIA_JUDICIAL.getCodTpPlanilla())
				&& planillaCotizanteDTO.isSinAportePension()
				&& planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION) != null) {
			// For a J planilla with no pension contribution in the file, the existing pension
			// entry is kept but zeroed and stored back. For example, 30 days with an IBC of
			// 1,000,000 become 0 days and an IBC of 0.
			AporteSubsistemaVO aportePension = planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
			aportePension.setNroDiasSubsistema(0);
			aportePension.setIbcSubsistema(BigDecimal.ZERO);
			planillaCotizanteDTO.setAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION, aportePension);
		}

		// Besides the error list, results reach the caller through the passed-in DTOs, which were
		// changed in place above.
		return validarCotizanteXArcDTO;
	}
	
	/*	Validar las novedades no permitidas para las planillas J */
	private void validarNovedadesPlanillaJ(PlanillaRegT02 planillaRegT02, 
										   PlanillaCotizanteDTO cotizante,
										   PlanillaAportanteDTO planilla) throws ApplicationException{
		
		// Each novelty whose type is present on the row is rejected with
		// PLANILLAJ_NO_PERMITE_NOVEDADES, carrying the read field and the planilla code. Every
		// check runs, so a row with three novelties yields three errors. The IRP field is tested
		// on its raw text instead: any value other than "00" or two spaces counts as reported.
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		
		//RN 24
		if(planillaRegT02.getSLNSuspensionTmpContrato24Type() != null)
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.PLANILLAJ_NO_PERMITE_NOVEDADES,new Object[]{planillaRegT02.getSLNSuspensionTmpContrato24(),planilla.getCodigoSoiTpPlanilla()}));

		//RN 17
		if(planillaRegT02.getTDETrasladoEPS17Type() != null)
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.PLANILLAJ_NO_PERMITE_NOVEDADES,new Object[]{planillaRegT02.getTDETrasladoEPS17(),planilla.getCodigoSoiTpPlanilla()}));
		
		//RN 18
		if(planillaRegT02.getTAETrasladoEPS18Type() != null)
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.PLANILLAJ_NO_PERMITE_NOVEDADES,new Object[]{planillaRegT02.getTAETrasladoEPS18(),planilla.getCodigoSoiTpPlanilla()}));
		
		//RN 19
		if(planillaRegT02.getTDPTrasladoPension19Type() != null)
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.PLANILLAJ_NO_PERMITE_NOVEDADES,new Object[]{planillaRegT02.getTDPTrasladoPension19(),planilla.getCodigoSoiTpPlanilla()}));

		//RN 20
		if(planillaRegT02.getTAPTrasladoPension20Type() != null)
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.PLANILLAJ_NO_PERMITE_NOVEDADES,new Object[]{planillaRegT02.getTAPTrasladoPension20(),planilla.getCodigoSoiTpPlanilla()}));

		//RN 21
		if(planillaRegT02.getVSPVariacionPermanenteSalario21Type() != null)
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.PLANILLAJ_NO_PERMITE_NOVEDADES,new Object[]{planillaRegT02.getVSPVariacionPermanenteSalario21(),planilla.getCodigoSoiTpPlanilla()}));

		//RN 23
		if(planillaRegT02.getVSTVariacionTransitoriaSalario23Type() != null)
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.PLANILLAJ_NO_PERMITE_NOVEDADES,new Object[]{planillaRegT02.getVSTVariacionTransitoriaSalario23(),planilla.getCodigoSoiTpPlanilla()}));

		//RN 25
		if(planillaRegT02.getIGEIncapacidadTmpEnfermedadG25Type() != null)
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.PLANILLAJ_NO_PERMITE_NOVEDADES,new Object[]{planillaRegT02.getIGEIncapacidadTmpEnfermedadG25(),planilla.getCodigoSoiTpPlanilla()}));

		//RN 26
		if(planillaRegT02.getLMALicenciaMaternidad26Type() != null)
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.PLANILLAJ_NO_PERMITE_NOVEDADES,new Object[]{planillaRegT02.getLMALicenciaMaternidad26(),planilla.getCodigoSoiTpPlanilla()}));

		//RN 27
		if(planillaRegT02.getVACVacaciones27Type() != null)
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.PLANILLAJ_NO_PERMITE_NOVEDADES,new Object[]{planillaRegT02.getVACVacaciones27(),planilla.getCodigoSoiTpPlanilla()}));

		//RN 28
		if(planillaRegT02.getAVPAporteVoluntario28Type() != null)
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.PLANILLAJ_NO_PERMITE_NOVEDADES,new Object[]{planillaRegT02.getAVPAporteVoluntario28(),planilla.getCodigoSoiTpPlanilla()}));

		//RN 29
		if(planillaRegT02.getVCTVariacionCentrosTrabajo29Type() != null)
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.PLANILLAJ_NO_PERMITE_NOVEDADES,new Object[]{planillaRegT02.getVCTVariacionCentrosTrabajo29(),planilla.getCodigoSoiTpPlanilla()}));
		
		//RN 30
		if(!planillaRegT02.getIRPIncapacidad30().getValorCrudo().equalsIgnoreCase("00")
			&& !planillaRegT02.getIRPIncapacidad30().getValorCrudo().equalsIgnoreCase("  "))
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.PLANILLAJ_NO_PERMITE_NOVEDADES,new Object[]{planillaRegT02.getIRPIncapacidad30(),planilla.getCodigoSoiTpPlanilla()}));
			
		//RN 22
		if(planillaRegT02.getCorrecciones22Type() != null)
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.PLANILLAJ_NO_PERMITE_NOVEDADES,new Object[]{planillaRegT02.getCorrecciones22(),planilla.getCodigoSoiTpPlanilla()}));		
			
		// Throws one multiple exception wrapping every rejection; a row with no novelties returns
		// normally.
		if(!excepciones.isEmpty())
			throw new ApplicationException(excepciones);
	}
	
	/**
	 * Walks the cotizante's obligation options one subsystem at a time. For each, the obligation
	 * type (O or N) and the aportado flag decide whether that contribution is completed and
	 * validated, removed, or reported as not applicable. Validation errors are collected and
	 * thrown together at the end. The lanzarExcepcionIntentoCotizacionNoAplica calls sit outside
	 * any try, so whatever they throw leaves the loop directly.
	 */
	public void validarDatosRequeridosAportesPnllaJ(PlanillaCotizanteDTO cotizante,
													PlanillaAportanteDTO planillaAportante,
				    								PlanillaRegT02 bean) throws ApplicationException{
		
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		
		SubSistemaArcAbstractValidator subSistemaArcValidator = null;
		
		//Se recorren las opciones de obligatoriedad
		for(ObligatoriedadDTO obl : cotizante.getOpcionesObligatoriedad()){
			
			// The validator for the option's subsystem gets the minimum wage and cotizante type
			// before use. In the pension branch it serves only the not-applicable call; pension
			// and FSP checks go through the three validators built there.
			subSistemaArcValidator = SubSistemaArcValidatorFabrica
		 			 				 .getSubSistemaArcValidator(TipoSubSistemasType
					 		   			 					    .getTipoSubSistemasXId(obl.getIdSoiSubsistema()),
				 												 validacionArcDatasource);
			
			subSistemaArcValidator.setSmmlv(cotizante.getSMMLV());
			subSistemaArcValidator.setTipoCotizanteType(TipoCotizanteType.getTipoCotizanteXID(cotizante.getIdTipoCotizante()));
			

			//Se hacen validaciones especificas para
			//el subsistema de Pension
			if(obl.getIdSoiSubsistema().equals(TipoSubSistemasType.SUBSISTEMA_PENSION.getIdSubsistema())){
				
				// Pension is handled together with both FSP funds, so dedicated validators for all
				// three are built here for each pension option.
				SubSistemaArcPensionValidator arcPensionValidator = new SubSistemaArcPensionValidator(this.validacionArcDatasource);
				SubSistemaArcFSPSolidaridadValidator arcFSPSolidaridadValidator = new SubSistemaArcFSPSolidaridadValidator(this.validacionArcDatasource);
				SubSistemaArcFSPSubsistenciaValidator arcFSPSubsistenciaValidator = new SubSistemaArcFSPSubsistenciaValidator(this.validacionArcDatasource);

				//Si el archivo es de sentencia judicial se determina
				//si el cotizante no trae aporte a pension
				if(TipoPlanillaType.J_SENTENCIA_JUDICIAL.getIdTpPlanilla().equals(planillaAportante
																				  .getIdSoiTpPlanilla())){
					
					//Marcar si el cotizante no trae tarifa ni valor
					//de aporte para pension
					cotizante.setSinAportePension(this.validarNoAportePension(cotizante));
					
					// When the file brings no pension, llenarFSPs copies the pension administrator
					// and IBC into the FSP contributions, subject to its own conditions.
					if(cotizante.isSinAportePension())
						
						//Llenar los datos de los FSP con los del aporte a pension
						this.llenarFSPs(cotizante);				
					
				}
				
				// Both FSP obligation entries are read up front and dereferenced in the O and N
				// cases. The cotizante is therefore expected to hold an entry for each FSP
				// whenever a pension option exists.
				ObligatoriedadDTO oblSolidaridad = cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
				ObligatoriedadDTO oblSubsistencia = cotizante.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
				
				// Only O and N are handled here; any other obligation type leaves pension and both
				// FSP contributions untouched.
				switch (obl.getTpObligatoriedad()) {
				
					case O:
					case N:			
						AporteSubsistemaVO aportePension = cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
						AporteSubsistemaVO aporteFSPSol = cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
						AporteSubsistemaVO aporteFSPSub = cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
				
						// The FSP contributions are completed first, with no linked contribution.
						// The pension completion below then receives the already completed
						// solidaridad contribution.
						if(aporteFSPSol != null)
							CotizanteValidator.completarAporte(aporteFSPSol, null, planillaAportante, cotizante);
						
						if(aporteFSPSub != null)
							CotizanteValidator.completarAporte(aporteFSPSub, null, planillaAportante, cotizante);
						
						if(aportePension != null)
							CotizanteValidator.completarAporte(aportePension, 
									  						   aporteFSPSol,
									  					 	   planillaAportante,
									  					 	   cotizante);
									  					 	   
						
						// Taken when at least one FSP is obligatory and flagged as aportado.
						// Pension is then validated if it is aportado and its own obligation is
						// not N. Otherwise a new pension contribution is built and stored. Both
						// FSP validators run afterwards, whichever FSP triggered the branch.
						if(((oblSolidaridad.getTpObligatoriedad().equals(TipoObligatoriedadType.O) && aporteFSPSol != null && aporteFSPSol.isSubsistemaAportadoPnllaJ()) 
								|| (oblSubsistencia.getTpObligatoriedad().equals(TipoObligatoriedadType.O) && aporteFSPSub != null && aporteFSPSub.isSubsistemaAportadoPnllaJ()))) {
							
							if(aportePension != null && aportePension.isSubsistemaAportadoPnllaJ()){
								if(!(obl.getTpObligatoriedad().getCodigoObligatoriedad().equals(TipoObligatoriedadType.N.getCodigoObligatoriedad()))){
									//Validar los datos basicos del subsistema de pension
									try{
										arcPensionValidator.validarDatosRequeridosPnllaJ(bean, 
																						 cotizante,
																						 planillaAportante);
									}catch(ApplicationException ae){
										 ExceptionUtils.addAppExceptions(excepciones,
												 						 ae);
									}
								}								
							}else{
								//Si no se ha calculado el aporte a pension se crea uno
								//nuevo
								aportePension = new AporteSubsistemaVO();
								// The new pension contribution is completed with the solidaridad
								// contribution linked, just like an existing one.
								aportePension.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_PENSION);

								CotizanteValidator.completarAporte(aportePension,
									  			                   aporteFSPSol,
									  			                   planillaAportante,
									  			                   cotizante);
								
								cotizante.setAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION, 
								  		 							 aportePension);
							}
							
							//Validar los datos basicos del subsistema de Fondo de Solidaridad Pensional
							try{
								
								arcFSPSolidaridadValidator.validarDatosRequeridosPnllaJ(bean, 
																						cotizante,
																						planillaAportante);
							}catch(ApplicationException ae){
								 ExceptionUtils.addAppExceptions(excepciones,
										 						 ae);
							}
							
							//Validar los datos basicos del subsistema de Fondo de Subsistencia Pensional
							try{
								
								arcFSPSubsistenciaValidator.validarDatosRequeridosPnllaJ(bean, 
																						 cotizante,
																						 planillaAportante);
							}catch(ApplicationException ae){
								 ExceptionUtils.addAppExceptions(excepciones,
										 						 ae);
							}
								
							
						}else {
							// No FSP applies here. With pension N, a pension flagged as aportado
							// is reported as not applicable, and one present but not flagged is
							// removed.
							if(obl.getTpObligatoriedad().getCodigoObligatoriedad().equals(TipoObligatoriedadType.N.getCodigoObligatoriedad())){
								//Si la obligatoriedad es de No aporta Se invoca la excepcion.
								if(aportePension != null && aportePension.isSubsistemaAportadoPnllaJ()){
									subSistemaArcValidator.lanzarExcepcionIntentoCotizacionNoAplica(bean, 
																									cotizante, 
																									planillaAportante);
								}else if(aportePension != null){
									CotizanteValidator
									.eliminarAporte(cotizante,
												  			aportePension.getTipoSubSistemasType());
								}
							}
							else if(obl.getTpObligatoriedad().getCodigoObligatoriedad().equals(TipoObligatoriedadType.O.getCodigoObligatoriedad())){
								
								//Validar los datos basicos del subsistema de pension
								if(aportePension != null && aportePension.isSubsistemaAportadoPnllaJ()){
									// With pension O and pension aportado, pension is validated.
									// When neither FSP entry exists, both are created, completed
									// with no linked contribution and stored, so the row carries
									// all three.
									try{
										arcPensionValidator.validarDatosRequeridosPnllaJ(bean, 
																						 cotizante,
																						 planillaAportante);
									}catch(ApplicationException ae){
										 ExceptionUtils.addAppExceptions(excepciones,
										 							     ae);
									}
									//Si la obligatoriedad de Pension es O y
									//no se ha calculado el aporte a FSPSol y FSPSub
									if(aporteFSPSol == null && aporteFSPSub == null){
										//Si no se ha calculado el aporte a FSPSol se crea uno
										//nuevo
										aporteFSPSol = new AporteSubsistemaVO();
										aporteFSPSol.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);

										CotizanteValidator.completarAporte(aporteFSPSol,
											  			                   null,
											  			                   planillaAportante,
											  			                   cotizante);
										
										cotizante.setAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD, 
										  		 							 aporteFSPSol);
										//Si no se ha calculado el aporte a FSPSub se crea uno
										//nuevo
										aporteFSPSub = new AporteSubsistemaVO();
										aporteFSPSub.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);

										CotizanteValidator.completarAporte(aporteFSPSub,
											  			                   null,
											  			                   planillaAportante,
											  			                   cotizante);
										
										cotizante.setAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA, 
												 							 aporteFSPSub);
									}
									
								}else {
									// Pension O but not aportado: pension and any existing FSP
									// entries are removed together.
									if(aportePension !=null)
										CotizanteValidator.eliminarAporte(cotizante,aportePension.getTipoSubSistemasType());
									if(aporteFSPSol !=null)
										CotizanteValidator.eliminarAporte(cotizante,aporteFSPSol.getTipoSubSistemasType());
									if(aporteFSPSub !=null)
										CotizanteValidator.eliminarAporte(cotizante,aporteFSPSub.getTipoSubSistemasType());
								}
							}
						}
						
					break;
				}//FIN SWITCH
					
			}else if(obl.getIdSoiSubsistema().equals(TipoSubSistemasType.SUBSISTEMA_SALUD.getIdSubsistema())){
				
				// Health follows the pattern shared by ARP, CCF, ICBF, SENA, ESAP and MINEDU
				// below. For O, a contribution flagged aportado is completed and then validated,
				// and one present but not flagged is removed. For N, a flagged contribution is
				// reported as not applicable, and an unflagged one is removed. A missing
				// contribution is left as is in every case.
				AporteSubsistemaVO aporte = cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD);
			
				switch (obl.getTpObligatoriedad()) {
				
					case O:
						//Validar los datos basicos del subsistema de salud
						if(aporte != null && aporte.isSubsistemaAportadoPnllaJ()){
							
							// Completion runs before validation, so the subsystem validator checks
							// the completed values.
							CotizanteValidator.completarAporte(aporte, 
									   						   null, 
									   						   planillaAportante,
									   				 		   cotizante);

							try{							
								subSistemaArcValidator.validarDatosRequeridosPnllaJ(bean, 
																					cotizante,
																					planillaAportante);
							}catch(ApplicationException ae){
								 ExceptionUtils.addAppExceptions(excepciones,
										 						 ae);
							}
	
						}else{
							if(aporte != null)
								CotizanteValidator
								.eliminarAporte(cotizante,
									  				 aporte.getTipoSubSistemasType());
						}	
						
						break;
						
					case N:
						//Si la obligatoriedad es de No aporta Se invoca la excepcion.
						if(aporte != null && aporte.isSubsistemaAportadoPnllaJ()){
							subSistemaArcValidator.lanzarExcepcionIntentoCotizacionNoAplica(bean, 
																				  			cotizante, 
																				  			planillaAportante);
						}else if(aporte != null){
							CotizanteValidator
							.eliminarAporte(cotizante,
										  	aporte.getTipoSubSistemasType());
						}
						
						break;


				}//FIN SWITCH
				
				
				
			}else if(obl.getIdSoiSubsistema().equals(TipoSubSistemasType.SUBSISTEMA_ARP.getIdSubsistema())
					 && !cotizante.isExisteNovedadSLN()
					 && !cotizante.isExisteNovedadCOM()){
				
				// ARP is reached only when the cotizante has neither an SLN nor a COM novelty.
				// Otherwise its option matches no branch of the chain, and the ARP contribution is
				// left as it came.
				AporteSubsistemaVO aporte = cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP);
				
				switch (obl.getTpObligatoriedad()) {
				

					case O:
						// ARP tests its own flag, isSubsistemaAportadoArpPnllaJ, instead of the
						// one the other subsystems use.
						if(aporte != null && aporte.isSubsistemaAportadoArpPnllaJ()){
							
							CotizanteValidator.completarAporte(aporte, 
										   				 	   null, 
										   				 	   planillaAportante,
										   				 	   cotizante);

							try{						
								subSistemaArcValidator.validarDatosRequeridosPnllaJ(bean, 
																					cotizante,
																					planillaAportante);
							}catch(ApplicationException ae){
								 ExceptionUtils.addAppExceptions(excepciones,
										 						 ae);
							}
	
						}else{
							if(aporte != null)
								CotizanteValidator
								.eliminarAporte(cotizante,
									  			aporte.getTipoSubSistemasType());
						}						 
						break;
						
					case N:
						//Si la obligatoriedad es de No aporta Se invoca la excepcion.
						if(aporte != null && aporte.isSubsistemaAportadoArpPnllaJ()){
							subSistemaArcValidator.lanzarExcepcionIntentoCotizacionNoAplica(bean, 
																				  			cotizante, 
																				  			planillaAportante);
						}else if(aporte != null){
							CotizanteValidator
							.eliminarAporte(cotizante,
											aporte.getTipoSubSistemasType());
						}
						
						break;

					 
				}//FIN SWITCH
				
				
				
			}else if(obl.getIdSoiSubsistema().equals(TipoSubSistemasType.SUBSISTEMA_CCF.getIdSubsistema())){
				
				AporteSubsistemaVO aporte = cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_CCF);				
				
				
				switch (obl.getTpObligatoriedad()) {
				

					case O:
						
						if(aporte != null && aporte.isSubsistemaAportadoPnllaJ()){
							
							CotizanteValidator.completarAporte(aporte, 
								   				 		           null, 
								   				 		           planillaAportante,
								   				 		           cotizante);
							
							try{						
								subSistemaArcValidator.validarDatosRequeridosPnllaJ(bean, 
																					cotizante,
																					planillaAportante);
							}catch(ApplicationException ae){
								 ExceptionUtils.addAppExceptions(excepciones,
										 						 ae);
							}
	
						}else{
							if(aporte != null)
								CotizanteValidator
								.eliminarAporte(cotizante,
									            aporte.getTipoSubSistemasType());
						}


						break;
						
					case N:
						//Si la obligatoriedad es de No aporta Se invoca la excepcion.
						if(aporte != null && aporte.isSubsistemaAportadoPnllaJ()){
							subSistemaArcValidator.lanzarExcepcionIntentoCotizacionNoAplica(bean, 
																							cotizante, 
																							planillaAportante);
						}else if(aporte != null){
							CotizanteValidator
							.eliminarAporte(cotizante,
											aporte.getTipoSubSistemasType());
						}
						
						break;

				}//FIN SWITCH
				
					
			}else if(obl.getIdSoiSubsistema().equals(TipoSubSistemasType.SUBSISTEMA_ICBF.getIdSubsistema())){
			
				AporteSubsistemaVO aporte = cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ICBF);

				switch (obl.getTpObligatoriedad()) {
				
					case O:
						//Validar los datos basicos del subsistema ICBF
						if(aporte != null && aporte.isSubsistemaAportadoPnllaJ()){
							
							CotizanteValidator.completarAporte(aporte, 
									   				  	  	   null, 
									   				  	  	   planillaAportante,
									   				  	  	   cotizante);
							
							try{						
								subSistemaArcValidator.validarDatosRequeridosPnllaJ(bean, 
																					cotizante,
																					planillaAportante);
							}catch(ApplicationException ae){
								 ExceptionUtils.addAppExceptions(excepciones,
										 						 ae);
							}
	
						}else{
							if(aporte != null)
								CotizanteValidator
								.eliminarAporte(cotizante,
									  			aporte.getTipoSubSistemasType());
						}
						
						break;
						
					case N:
						//Si la obligatoriedad es de No aporta Se invoca la excepcion.
						if(aporte != null && aporte.isSubsistemaAportadoPnllaJ()){
							subSistemaArcValidator.lanzarExcepcionIntentoCotizacionNoAplica(bean, 
																				   			cotizante, 
																				   			planillaAportante);
						}else if(aporte != null){
							CotizanteValidator
							.eliminarAporte(cotizante,
											aporte.getTipoSubSistemasType());
						}
						
						break;

				}//FIN SWITCH

				
				
				
				
			}else if(obl.getIdSoiSubsistema().equals(TipoSubSistemasType.SUBSISTEMA_SENA.getIdSubsistema())){
				
				AporteSubsistemaVO aporte = cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SENA);
				
				switch (obl.getTpObligatoriedad()) {
				

					case O:
						//Validar los datos basicos del subsistema SENA
						if(aporte != null && aporte.isSubsistemaAportadoPnllaJ()){
							
							CotizanteValidator.completarAporte(aporte, 
										   					   null, 
										   					   planillaAportante,
										   					   cotizante);

							try{						
								subSistemaArcValidator.validarDatosRequeridosPnllaJ(bean, 
																					cotizante,
																					planillaAportante);
							}catch(ApplicationException ae){
								 ExceptionUtils.addAppExceptions(excepciones,
										 						 ae);
							}
	
						}else{
							if(aporte != null)
								CotizanteValidator
								.eliminarAporte(cotizante,
									            aporte.getTipoSubSistemasType());
						}

						
						break;
						
					case N:
						//Si la obligatoriedad es de No aporta Se invoca la excepcion.
						if(aporte != null && aporte.isSubsistemaAportadoPnllaJ()){
							subSistemaArcValidator.lanzarExcepcionIntentoCotizacionNoAplica(bean, 
																					   		cotizante, 
																					   		planillaAportante);
						}else if(aporte != null){
							CotizanteValidator
							.eliminarAporte(cotizante,
											aporte.getTipoSubSistemasType());
						}
						
						break;

				}//FIN SWITCH
				
				
				

			}else if(obl.getIdSoiSubsistema().equals(TipoSubSistemasType.SUBSISTEMA_ESAP.getIdSubsistema())){

				AporteSubsistemaVO aporte = cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ESAP);
				

				switch (obl.getTpObligatoriedad()) {
				

					case O:
						//Validar los datos basicos del subsistema ESAP
						if(aporte != null && aporte.isSubsistemaAportadoPnllaJ()){
							
							CotizanteValidator.completarAporte(aporte, 
										   				 	   null, 
										  				 	   planillaAportante,
										   				 	   cotizante);

							try{						
								subSistemaArcValidator.validarDatosRequeridosPnllaJ(bean, 
																					cotizante,
																					planillaAportante);
							}catch(ApplicationException ae){
								 ExceptionUtils.addAppExceptions(excepciones,
										 						 ae);
							}
	
						}else{
							if(aporte != null)
								CotizanteValidator
								.eliminarAporte(cotizante,
									            aporte.getTipoSubSistemasType());
						}

						
						break;
						
					case N:
						//Si la obligatoriedad es de No aporta Se invoca la excepcion.
						if(aporte != null && aporte.isSubsistemaAportadoPnllaJ()){
							subSistemaArcValidator.lanzarExcepcionIntentoCotizacionNoAplica(bean, 
																						   	cotizante, 
																						   	planillaAportante);
						}else if(aporte != null){
							CotizanteValidator
							.eliminarAporte(cotizante,
											aporte.getTipoSubSistemasType());
						}
						
						break;

				}//FIN SWITCH
				
				
			}else if(obl.getIdSoiSubsistema().equals(TipoSubSistemasType.SUBSISTEMA_MINEDU.getIdSubsistema())){
				
				// MINEDU is the last subsystem in the chain; an option whose subsystem id matches
				// none of these branches is ignored.
				AporteSubsistemaVO aporte = cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_MINEDU);
				
				switch (obl.getTpObligatoriedad()) {
				

					case O:
						//Validar los datos basicos del subsistema MINEDU
						if(aporte != null && aporte.isSubsistemaAportadoPnllaJ()){
							
							CotizanteValidator.completarAporte(aporte, 
												   			   null, 
												   			   planillaAportante,
												   			   cotizante);

							try{						
								subSistemaArcValidator.validarDatosRequeridosPnllaJ(bean, 
																					cotizante,
																					planillaAportante);
							}catch(ApplicationException ae){
								 ExceptionUtils.addAppExceptions(excepciones,
										 						 ae);
							}
	
						}else{
							if(aporte != null)
								CotizanteValidator
								.eliminarAporte(cotizante,
									            aporte.getTipoSubSistemasType());
						}


						break;
						
					case N:
						//Si la obligatoriedad es de No aporta Se invoca la excepcion.
						if(aporte != null && aporte.isSubsistemaAportadoPnllaJ()){
							subSistemaArcValidator.lanzarExcepcionIntentoCotizacionNoAplica(bean, 
																						   	cotizante, 
																						   	planillaAportante);
						}else if(aporte != null){
							CotizanteValidator
							.eliminarAporte(cotizante,
											aporte.getTipoSubSistemasType());
						}
						break;

				}//FIN SWITCH
				
			}
			
		}// fin for
		
		// Every collected validation error is thrown as one multiple exception after all options
		// have been processed.
		if(!excepciones.isEmpty())
			throw new ApplicationException(excepciones);
	}
	
	/**
	 * Copies the pension administrator code and IBC into both FSP contributions. This happens only
	 * when pension and both FSP contributions exist and both FSP values are above zero. For
	 * example, FSP values of 10 and 0 leave everything unchanged.
	 */
	private void llenarFSPs(PlanillaCotizanteDTO cotizante){
		
		AporteSubsistemaVO aportePension = cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
		AporteSubsistemaVO aporteFSPSol = cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
		AporteSubsistemaVO aporteFSPSub = cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
		
		if(aportePension != null && aporteFSPSol != null && aporteFSPSub != null
			&& aporteFSPSol.getValorAporteSubsistema().compareTo(BigDecimal.ZERO) >0
			&& aporteFSPSub.getValorAporteSubsistema().compareTo(BigDecimal.ZERO) >0){
			
			aporteFSPSol.setCodigoAdministradora(aportePension.getCodigoAdministradora());
			aporteFSPSub.setCodigoAdministradora(aportePension.getCodigoAdministradora());
			
			aporteFSPSol.setIbcSubsistema(aportePension.getIbcSubsistema());
			aporteFSPSub.setIbcSubsistema(aportePension.getIbcSubsistema());
		}
	}

	/**
	 * Returns true when there is no pension contribution, or when its rate and value are both
	 * zero. The rate is compared by its string form against "0.00000" and "0". The value is
	 * compared with BigDecimal.equals, which also compares scale, so a value of 0.00 counts as
	 * non-zero and gives false.
	 */
	private boolean validarNoAportePension(PlanillaCotizanteDTO cotizante){
		
		AporteSubsistemaVO aportePension = cotizante.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
		
		if(aportePension != null &&
		   ((!aportePension.getTarifaSubsistema().toString().equals("0.00000")
		     && !aportePension.getTarifaSubsistema().toString().equals("0")) 
		    || !aportePension.getValorAporteSubsistema().equals(BigDecimal.ZERO)))
			return false;
		else
			return true;
	}
}
