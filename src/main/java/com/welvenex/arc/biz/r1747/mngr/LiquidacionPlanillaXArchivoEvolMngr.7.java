package com.welvenex.arc.biz.r1747.mngr;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT01;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.util.AlmacenarCotizanteTmp;
import com.welvenex.arc.biz.r1747.util.ValidacionArchivoDataSource;
import com.welvenex.arc.biz.transfer.ArchivoEnProcesoDTO;
import com.welvenex.arc.biz.validator.PlanillaArcCotizanteValidator;
import com.welvenex.arc.biz.validator.PlanillaArcCotizanteValidatorJ;
import com.welvenex.arc.biz.validator.PlanillaArcCotizanteValidatorX;
import com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcFSPSolidaridadValidator;
import com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcFSPSubsistenciaValidator;
import com.welvenex.cfg.biz.type.NormatividadType;
import com.welvenex.cfg.biz.type.TipoAportantesType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.delegate.PlanillaConsultaDG;
import com.welvenex.pla.biz.mngr.totalizador.TotalizadorPlanillaMngr;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.reglas.NSOIRNCotizante;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.SubTipoCotizanteType;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.welvenex.pla.biz.validator.CotizanteValidator;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.exception.ApplicationException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Processes the type 02 registers of a payroll file, validates each contributor
 * and stores the result for the liquidation process.
 */
public class LiquidacionPlanillaXArchivoEvolMngr extends CommonMngr {

	/**
	 * Componente que define el metodo de conversion y el de validacion de la 
	 * planilla dependiendo del tipo de planilla, es decir, si es de sentencia
	 * judicial (J), de empresa liquidada (X) o de otro tipo.
	 */
	private PlanillaArcCotizanteValidator planillaArcCotizanteValidator = null;
	/**
	 * Objeto de acceso a datos para la validacion
	 */
	private ValidacionArchivoDataSource datasourceValidacion = null;	
	/**
	 * Referencia para almacenar cotizantes
	 */
	private AlmacenarCotizanteTmp almacenarCotizanteTmp = null;
	
	private LiquidacionPlanillaXArchivoHelper helper = null;
	
	
	

	/**
	 * Encabezado de la planilla
	 */
	private PlanillaAportanteDTO encabezado = null;
	/**
	 * Registro tipo 01 del encabezado de la planilla
	 */
	private PlanillaRegT01 encabezadoRegT01 = null;

	/**
	 * Marca de que existe aporte de salud en alguno de los cotizantes
	 */
	boolean hayAporteSaludSecretaria = false;
	
	
	private TotalizadorPlanillaMngr totalizador = null;
	
	private Set<String> contadorCotizantesSet = new HashSet<String>();
	
	private Set<String> contadorCotizantesTp40Set = new HashSet<String>();
	
	private Map<String, PlanillaRegT02> admSaludReg2Map = new HashMap<String, PlanillaRegT02>();
	private Map<String, PlanillaRegT02> admRiesgoReg2Set = new HashMap<String, PlanillaRegT02>();
	
	
	/**
	 * indica si hay cotizantes TP40
	 */
	private boolean existeCzteTp40 = false;
	
	/**
	 * indica si hay cotizantes de los tipos que permiten reportar cotizantes Tp 40
	 */
	private boolean existeCzteValidaTp40 = false;
	
	
	private PlanillaRegT02 ultimoBeanRegTp40;
	
	
	private boolean isValidacionIndividualCorrector = false;
	
	/**
	 * Processes one type 02 register of a payroll that is neither J nor X: checks its sequence,
	 * converts and validates it, applies the secretariat rules, stores it in the temporary table
	 * and updates the per-payroll counters. Returns the converted contributor even when validation
	 * errors were recorded in the helper.
	 */
	private PlanillaCotizanteDTO procesarBeanRegistroT02(PlanillaRegT02 bean, ArchivoEnProcesoDTO archivoDto) throws ApplicationException {
		
		// The type 02 register on file line N must carry sequence N - 1, because line 1 holds the
		// header; e.g. line 5 must carry sequence 4. Corrector payrolls skip this check.
		int consecutivoRegT02 = bean.getNumeroLineaArchivo() - 1;
		if (!archivoDto.isPlanillaCorrector() && bean.getSecuencia2Type().longValue() != consecutivoRegT02) {
			bean.getSecuencia2().setValorEsperado( String.valueOf(consecutivoRegT02));
			// The expected value is stored on the field before throwing so error 20092 can report
			// both the found and the expected sequence.
			throw new ApplicationException(20092, new Object[]{bean.getSecuencia2()} );
		}
		
		// A fresh base validator is created for every register, replacing any J or X validator
		// left by the other path.
		planillaArcCotizanteValidator = 
			new PlanillaArcCotizanteValidator(this.datasourceValidacion);
		
		// archivoDto is checked for null here, yet it was already dereferenced in the sequence
		// check, so a null file object fails before this point.
		boolean isPlanillaI = false;
		if (archivoDto != null && archivoDto.getCodTipoPlanilla().equals(TipoPlanillaType.I_INDEPENDIENTES.getCodTpPlanilla())) {
			isPlanillaI = true;
		}
		boolean isPlanillaA = false;
		if (archivoDto != null && archivoDto.getCodTipoPlanilla().equals(TipoPlanillaType.A_EMPLEADOS_ADICIONALES.getCodTpPlanilla())) {
			isPlanillaA = true;
		}
		planillaArcCotizanteValidator.validarDatosObligatoriosYMarcasArchivo(bean, isPlanillaI, isPlanillaA);

		//Se transforma el reg2 del archivo en un objeto PlanillaCotizante de forma que se pueda validar
		PlanillaCotizanteDTO planillaCotizanteDTO = this.convertirValidar(archivoDto, bean, archivoDto.getAceptaRenunciaLey1233());
		planillaCotizanteDTO.setRepCztesMultiples(bean.isGrupoCztesNovAusentismo());
		// The header takes the flag of the last register processed, so its value reflects only the
		// most recent contributor.
		encabezado.setRepCztesMultiples(bean.isGrupoCztesNovAusentismo());

		
		/** Metodo de validacion NEC186. Se debe invocar aqui **/
		this.validarNEC186CotizanteIndependiente(archivoDto, planillaCotizanteDTO, bean);
		
		/** Metodo de validacion NEC187. Se debe invocar aqui **/
		this.validarNEC187PlanillaECotizanteVsAportante(archivoDto, planillaCotizanteDTO, bean);
		
		/**
		 * Validaciones sobre la informacion que se va a almacenar, teniendo en las variables originales del archivo, anteriores
		 * al procesamiento de covertir validar, es decir digitos de chequeo del archivo E y tpDoc, num ident y tpTransaccion del cotizante 
		 */
		this.validacionVariablesArchivoOriginal(archivoDto, planillaCotizanteDTO, bean);
		
		// The contributor is checked against a previous payroll before anything is stored; errors
		// recorded here keep the register out of storage and totals.
		this.validacionCztePlanillaPrevia(archivoDto, planillaCotizanteDTO, bean);

		// Offline-validated contributors are returned without updating counters, administrator
		// maps or the 5 SMMLV flag.
		if (!planillaCotizanteDTO.isValidacionOffline()) {
			// Only error-free registers are stored and totalled; the counters below still count
			// registers with errors.
			if (!helper.huboErrores()) {
				

				// Type 40 contributors are only flagged here; whether the payroll contains a type
				// that allows them is tracked separately in existeCzteValidaTp40.
				if (planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getIdTpCotizante())) {
                    this.existeCzteTp40 = true;
                    ultimoBeanRegTp40 = bean;
                } else if (planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_16_INDEPENDIENTE_AGREMIADO_O_ASOCIADO.getIdTpCotizante())
				    || planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_34_CONCEJAL_AMPARADO_POR_POLIZA_DE_SALUD.getIdTpCotizante())
				    || planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_35_CONCEJAL_MUNICIPAL_O_DISTRITAL_NO_AMPARADO_POR_POLIZA_DE_SALUD.getIdTpCotizante())
				    || planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_36_CONCEJAL_MUNICIPAL_O_DISTRITAL_QUE_PERCIBE_HONORARIOS_NO_AMPARADO_CON_POLIZA_DE_SALUD_BENEFICIARIO_DEL_FSP.getIdTpCotizante())
				    || planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_53_AFILIADO_PARTICIPE.getIdTpCotizante())
				    || planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_57_INDEPENDIENTE_VOLUNTARIO_SISTEMA_RIESGOS_LABORALES.getIdTpCotizante())
				    || planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_59_INDEPENDIENTE_CONTRATO_PRESTACION_SERVICIOS_SUPERIOR_1_MES.getIdTpCotizante()) 
				) {
                    this.existeCzteValidaTp40 = true;
				}			
	
				/**
				 * Normatividad de secretarias
				 */
				if (encabezado.getNormatividad() != null &&
						((encabezado.getNormatividad().containsKey(NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS)
							&& (Boolean)encabezado.getNormatividad().get(NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS))
								|| encabezado.getNormatividad().containsKey (NormatividadType.SECRETARIA_SUBTIPO6))) {
					
					/**
					 * Si el cotizante no tiene aporte al fondo de solidaridad, se eliminan los campos de solidaridad y subsistencia.
					 * Si lo tiene y pertenece al SGP, se coloca como codigo de la administradora de pension FSP001
					 */
					AporteSubsistemaVO aporte = planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
					// A solidarity contribution counts only when it is present and strictly
					// greater than zero; null or zero values fall into the branch that removes the
					// solidarity and subsistence fields.
					if (aporte != null && aporte.getValorAporteSubsistema() != null && aporte.getValorAporteSubsistema().compareTo(BigDecimal.ZERO) > 0) {
						
						//En caso de pertenecer al SGP, el fondo no debe cotizar debe realizarle el pago subsidiado
						//Se pone el campo FSP001
						if (planillaCotizanteDTO.getDatosBasicosCotizanteVO().getIdSubtipoCotizante() != null) {
							// Subtype 6 contributors get administrator FSP001 for pension, and a
							// pension contribution is created if none existed.
							if (planillaCotizanteDTO.getDatosBasicosCotizanteVO().getIdSubtipoCotizante().compareTo(
									SubTipoCotizanteType.STC_6_CZTE_PERTENECE_REGIMEN_EXEC_PENSIONES_O_ENT_AUTORIZADAS
									.getIdSubTpCotizante()
									) == 0) {
								AporteSubsistemaVO aportePension = planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
								if (aportePension != null) {
									aportePension.setCodigoAdministradora("FSP001");
								}else{
									aportePension = new AporteSubsistemaVO();
									aportePension.setCodigoAdministradora("FSP001");
								}
								planillaCotizanteDTO.setAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION, aportePension);
							}
						}
					}else{
						
						// Eliminar aportes de solidaridad y subsistencia, porque no se detecta intento de aporte.
						SubSistemaArcFSPSolidaridadValidator subSistemaArcFSPSolidaridadValidator = new SubSistemaArcFSPSolidaridadValidator(this.datasourceValidacion);
						planillaCotizanteDTO =subSistemaArcFSPSolidaridadValidator.eliminarCamposCuandoNoSeDetecteIntentoAlAporte(planillaCotizanteDTO);
						SubSistemaArcFSPSubsistenciaValidator subSistemaArcFSPSubsistenciaValidator = new SubSistemaArcFSPSubsistenciaValidator(this.datasourceValidacion);
						planillaCotizanteDTO = subSistemaArcFSPSubsistenciaValidator.eliminarCamposCuandoNoSeDetecteIntentoAlAporte(planillaCotizanteDTO);
						
						
						
						
						AporteSubsistemaVO aportePension = planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
						if (aportePension != null ) {
							// A pension contribution is removed when it was not contributed or
							// when it still carries FSP001 with no solidarity contribution. The
							// administrator code must not be null here, or equals throws.
							if (!aportePension.isSubsistemaAportadoSS() || aportePension.getCodigoAdministradora().equals("FSP001")) {
								CotizanteValidator.eliminarAporte(planillaCotizanteDTO, aportePension.getTipoSubSistemasType() );
							}
						}
					}					
				}
				
				
				
				
				/** Validacion del NSO relacionada con el ARP para las Entidades Publicas */
				if (encabezado.getInformacionAportantePlanillaDTO().getIdSoiTpAportante().equals(
							TipoAportantesType.ENTIDADES_O_UNIVERSIDADES_PUBLICAS_CON_REGIMEN_ESPECIAL_EN_SALUD.getIdTpAportante())
								&& planillaCotizanteDTO.isValidarArpEntPub() 
								&& encabezadoRegT01.getCodARP().getValorAlfanumerico() == null) {
					// Public entities with a special health regime must give an ARL code on the
					// type 01 register when the contributor requires it.
					throw new ApplicationException(20042, new Object[]{encabezadoRegT01.getCodARP(), encabezadoRegT01.getCodARP().getNombreCampo()});
				}
				// During revalidation, or for an individual corrector validation, nothing is
				// written to the temporary table.
				if (!archivoDto.isEnProcesoDeReValidacion() && !this.isValidacionIndividualCorrector) {
					NSOIRNCotizante.aplicarRNIncluirEnArchivoSalida(planillaCotizanteDTO, false);
					// Stored with the file line number and the sequence derived from it; the J and
					// X path stores the sequence read from the file.
					almacenarCotizanteTmp.adicionarTmpCotizantePlanilla(encabezado.getIdSoiPlanilla(), 
							((long)bean.getNumeroLineaArchivo()), planillaCotizanteDTO, (long)(bean.getNumeroLineaArchivo()-1), archivoDto);
					
					if (encabezado.isAportanteNormatividad3006Secretarias()) {
						if (planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD) != null &&
								planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).getValorAporteSubsistema() != null &&
								planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).getValorAporteSubsistema().
								compareTo(BigDecimal.ZERO) > 0) {
							// The flag is overwritten on each stored register, so after the loop
							// it reflects only the last secretariat contributor.
							this.hayAporteSaludSecretaria = true;
						}else{
							this.hayAporteSaludSecretaria = false;
						}
					}
				}
				
				// Totals are added even during revalidation, as long as there were no errors.
				totalizador.agregarCotizanteAlTotal(planillaCotizanteDTO, false);
				
			}
			
			String numeroId = planillaCotizanteDTO.getNroIdentificacion();
			String idTipoID = String.valueOf(planillaCotizanteDTO.getIdTipoIdentificacion());		
			// Contributors are keyed by "idType-number", so repeated lines for the same person
			// count once. Here type 40 contributors enter both sets.
			StringBuilder llaveId = new StringBuilder(idTipoID).append("-").append(numeroId); 
			if (!contadorCotizantesSet.contains(llaveId.toString())) {
				contadorCotizantesSet.add(llaveId.toString());			
			}
			if (planillaCotizanteDTO.getIdTipoCotizante()
							.compareTo(TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getIdTpCotizante()) == 0) {
				if (!contadorCotizantesTp40Set.contains(llaveId.toString())) {
					contadorCotizantesTp40Set.add(llaveId.toString());			
				}
			}	
			
			if (planillaCotizanteDTO.getCodigoAdmSalud() != null) {
				// Only the last register seen for each health or risk administrator code is kept.
				admSaludReg2Map.put(planillaCotizanteDTO.getCodigoAdmSalud(), bean);
				}
			if (planillaCotizanteDTO.getCodigoAdmARP() != null) {
				admRiesgoReg2Set.put(planillaCotizanteDTO.getCodigoAdmARP(), bean);
				}
			
			//Valida si el IBC del cotizante es mayor o igual a 5 SMMLV
			PlanillaConsultaDG planillaConsultaDG = new PlanillaConsultaDG();
			ArrayList<PlanillaCotizanteDTO> cotizantes = new ArrayList<PlanillaCotizanteDTO>();
			cotizantes.add(planillaCotizanteDTO);
			// The check runs against the health period; once set, the flag stays true for the
			// whole file.
			if (planillaConsultaDG.validarCotizantesIBCMayorIgual5SMMLV(
					cotizantes, archivoDto.getPeriodoSalud().getPeriodoCalendar())) {
				archivoDto.setSupera5SMMLV(true);
			}
		}
		// May be returned with errors recorded in the helper; callers must check it.
		return planillaCotizanteDTO;
	}
	
	
	
	/**
	 * Procesa un registro tipo 02 de una planilla J o X.
	 * 
	 * @param bean
	 * @param archivoDto
	 * @return
	 * @throws ApplicationException
	 */
	private PlanillaCotizanteDTO procesarBeanRegistroT02PlanillaXoJ(PlanillaRegT02 bean, ArchivoEnProcesoDTO archivoDto) throws ApplicationException {
		// Processes one type 02 register of a J or X payroll. Unlike the other path, it resets the
		// validation objects first and stores the file sequence as read.
		int consecutivoRegT02 = bean.getNumeroLineaArchivo() - 1;
		// Reset must happen before validation so errors from a previous register do not block this
		// one.
		this.inicializarObjParaElProcesoDeValidacionYAlmacenamiento();
				
		if (!archivoDto.isPlanillaCorrector() && bean.getSecuencia2Type().longValue() != consecutivoRegT02) {
			bean.getSecuencia2().setValorEsperado( String.valueOf(consecutivoRegT02));
			throw new ApplicationException(20092, new Object[]{bean.getSecuencia2()} );
		}
		
		// Judicial-sentence payrolls use the J validator; every other code reaching this method
		// uses the X validator.
		if( archivoDto.getCodTipoPlanilla().equals(TipoPlanillaType.J_SENTENCIA_JUDICIAL.getCodTpPlanilla())) { 
			planillaArcCotizanteValidator = new PlanillaArcCotizanteValidatorJ(this.datasourceValidacion);
		}else {
			planillaArcCotizanteValidator = new PlanillaArcCotizanteValidatorX(this.datasourceValidacion);
		}
		// The third flag is true only for X payrolls.
		planillaArcCotizanteValidator.validarDatosObligatoriosYMarcasArchivo(bean, false, 
				archivoDto.getCodTipoPlanilla().equals(TipoPlanillaType.X_EMPRESA_LIQUIDADA.getCodTpPlanilla()), false);

		PlanillaCotizanteDTO planillaCotizanteDTO = this.convertirValidarPlanillaJ(bean, archivoDto.getAceptaRenunciaLey1233(), planillaArcCotizanteValidator,
				archivoDto);		
		
		NSOIRNCotizante nsoirnCotizante = new NSOIRNCotizante();
		nsoirnCotizante.validarCot40IdentificacionPrincipalNR385(planillaCotizanteDTO);
		
		
		// During revalidation the secretariat adjustments and storage are skipped, unlike the
		// other path, which still adjusts.
		if (!this.helper.huboErrores() && !archivoDto.isEnProcesoDeReValidacion()) {
			planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD);
			// Secretariat rules are entered through the 3006 header flag or the subtype 6
			// normativity, without the Boolean check the other path makes.
			if (encabezado.isAportanteNormatividad3006Secretarias()
					|| (encabezado.getNormatividad() != null && encabezado.getNormatividad().containsKey(
							NormatividadType.SECRETARIA_SUBTIPO6))) {
				AporteSubsistemaVO aporte = planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
				if (aporte != null && aporte.getValorAporteSubsistema() != null
						&& aporte.getValorAporteSubsistema().compareTo(BigDecimal.ZERO) > 0) {

					// En caso de pertenecer al SGP, el fondo no debe cotizar
					// debe realizarle el pago subsidiado
					// Se pone el campo FSP001
					if (planillaCotizanteDTO.getDatosBasicosCotizanteVO().getIdSubtipoCotizante() != null) {
						if (planillaCotizanteDTO.getDatosBasicosCotizanteVO().getIdSubtipoCotizante().compareTo(
								SubTipoCotizanteType.STC_6_CZTE_PERTENECE_REGIMEN_EXEC_PENSIONES_O_ENT_AUTORIZADAS
										.getIdSubTpCotizante()) == 0) {
							AporteSubsistemaVO aportePension = planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
							if (aportePension != null) {
								aportePension.setCodigoAdministradora("FSP001");
							} else {
								aportePension = new AporteSubsistemaVO();
								aportePension.setCodigoAdministradora("FSP001");
							}
							planillaCotizanteDTO.setAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION, aportePension);
						}
					}
				} else {
					// Eliminar aportes de solidaridad y subsistencia, porque no
					// se detecta intento de aporte. 
					SubSistemaArcFSPSolidaridadValidator subSistemaArcFSPSolidaridadValidator = new SubSistemaArcFSPSolidaridadValidator(
							this.datasourceValidacion);
					planillaCotizanteDTO = subSistemaArcFSPSolidaridadValidator
							.eliminarCamposCuandoNoSeDetecteIntentoAlAporte(planillaCotizanteDTO);
					SubSistemaArcFSPSubsistenciaValidator subSistemaArcFSPSubsistenciaValidator = new SubSistemaArcFSPSubsistenciaValidator(
							this.datasourceValidacion);
					planillaCotizanteDTO = subSistemaArcFSPSubsistenciaValidator
							.eliminarCamposCuandoNoSeDetecteIntentoAlAporte(planillaCotizanteDTO);

					AporteSubsistemaVO aportePension = planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
					if (aportePension != null) {
						// The same removal rule as the other path; a null administrator code
						// throws here too.
						if (!aportePension.isSubsistemaAportadoSS() || aportePension.getCodigoAdministradora().equals("FSP001")) {
							CotizanteValidator.eliminarAporte(planillaCotizanteDTO, aportePension.getTipoSubSistemasType());
						}
					}
				}
			}
			
			NSOIRNCotizante.aplicarRNIncluirEnArchivoSalida(planillaCotizanteDTO, false);
			// The sequence stored is the one in the file, already checked against the line number
			// unless it is a corrector payroll.
			almacenarCotizanteTmp.adicionarTmpCotizantePlanilla(encabezado.getIdSoiPlanilla(), 
					(long)(bean.getNumeroLineaArchivo()), planillaCotizanteDTO, bean.getSecuencia2Type(), archivoDto);
			
			if (encabezado.isAportanteNormatividad3006Secretarias()) {
				if (planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD) != null
						&& planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD)
								.getValorAporteSubsistema() != null
						&& planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD)
								.getValorAporteSubsistema().compareTo(
										BigDecimal.ZERO) > 0) {
					// Unlike the other path, this flag is only ever set to true, so one
					// contributor with health contribution keeps it true.
					hayAporteSaludSecretaria = true;
				} 
			}
		}
		
		String numeroId = planillaCotizanteDTO.getNroIdentificacion();
		String idTipoID = String.valueOf(planillaCotizanteDTO.getIdTipoIdentificacion());
		StringBuilder llaveId = new StringBuilder(idTipoID).append("-").append(numeroId);
		
		if (!helper.huboErrores()) {
			// This block runs only for codes other than J and X, so within this method it applies
			// only if a caller passes another payroll type.
			if( !archivoDto.getCodTipoPlanilla().equals(TipoPlanillaType.J_SENTENCIA_JUDICIAL.getCodTpPlanilla()) &&
							!archivoDto.getCodTipoPlanilla().equals(TipoPlanillaType.X_EMPRESA_LIQUIDADA.getCodTpPlanilla()) ) {
				if (planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD) != null
						&& !archivoDto.isIncluirAdministradoras() && archivoDto.isAceptoAutocorreccion()
						) {
					PlanillaRegT02 regT02 = bean;
					planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).
					setCodigoAdministradora(regT02.getCodAdministradoraEpsArchivo() != null ? regT02.getCodAdministradoraEpsArchivo() 
							: regT02.getCodEPS33Type());
					archivoDto.setAdministradoraArchivo(true);
				}
				
				//Se valida la BDUA si procede
				validaBdua(planillaCotizanteDTO, bean, archivoDto);
				
			}
			// Only error-free registers are added to the totals.
			totalizador.agregarCotizanteAlTotal(planillaCotizanteDTO, false);
		}
		
		// Here type 40 contributors go only to their own set and are not counted among the other
		// contributors.
		if (planillaCotizanteDTO.getIdTipoCotizante()
				.compareTo(TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getIdTpCotizante()) == 0) {
			if (!contadorCotizantesTp40Set.contains(llaveId.toString())) {
				contadorCotizantesTp40Set.add(llaveId.toString());
			}
		} else {
			if (!contadorCotizantesSet.contains(llaveId.toString())) {
				contadorCotizantesSet.add(llaveId.toString());
			}
		}

		if (planillaCotizanteDTO.getCodigoAdmSalud() != null) {
			// Maps are updated even when the register had errors, keeping the last register per
			// administrator code.
			admSaludReg2Map.put(planillaCotizanteDTO.getCodigoAdmSalud(), bean);
		}
		if (planillaCotizanteDTO.getCodigoAdmARP() != null) {
			admRiesgoReg2Set.put(planillaCotizanteDTO.getCodigoAdmARP(), bean);
		}
		return planillaCotizanteDTO;
	}
	
	
}
