package com.welvenex.arc.biz.validator;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.util.AdicionarAppException;
import com.welvenex.arc.biz.r1747.util.ValidacionArchivoDataSource;
import com.welvenex.arc.biz.transfer.ArchivoEnProcesoDTO;
import com.welvenex.arc.biz.transfer.ValidarCotizanteXArcDTO;
import com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcCCFValidator;
import com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcPensionValidator;
import com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcSaludValidator;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.reglas.NSOIRNCotizante;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.welvenex.pla.biz.type.TipoObligatoriedadType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.raltetix.exception.ApplicationException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

import org.apache.log4j.Logger;

/**
 * Validates one contributor line of a payroll file, either as an SLN line or as a general line,
 * and gathers findings as ApplicationException instances so that one bad field does not hide the
 * others.
 */
public class PlanillaArcCotizanteValidator  {

	private static final Logger logger = Logger.getLogger(PlanillaArcCotizanteValidator.class.getName());
	/**
	 * Handed to every subsystem validator built in the SLN loop; it stays null unless something
	 * assigns it before validation.
	 */
	protected ValidacionArchivoDataSource validacionArcDatasource = null;
	
	/**
	 * Valida los datos de cada cotizante en SLN
	 * 
	 * @return Collection de excepcion.
	 */
	public Collection<ApplicationException> validarCotizanteSLNPorArchivo(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAportanteDTO) {

		// Inicialización de lista de excepciones
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

		try {
			// These basic checks throw on the first failure. The catch below turns that into an
			// early return, so salary and per-subsystem checks never run on a line with bad basic
			// data.
			this.validarDatosBasicosRequeridos(bean, planillaCotizanteDTO);
			
			// Se valida si el cotizante es Ley1607
			if (planillaAportanteDTO.isAportanteLey1607()) {
				validarLey1607XCot(bean, planillaCotizanteDTO);
			}
			
			Calendar.getInstance().getTimeInMillis();
			this.validarDatosBasicosCotizante(bean, planillaCotizanteDTO, planillaAportanteDTO);
			Calendar.getInstance().getTimeInMillis();

		} catch (ApplicationException e) {
			// Si no se supera la validación de los datos básicos se agrega la excepción y se retorna a siguiente cotizante.
			AdicionarAppException.addAppExceptions(excepciones, e);
			// Returns only the basic-data findings; a line that fails here gets no salary or
			// aporte findings at all.
			return excepciones;
		}

		// Salary errors are recorded but do not stop the aporte loop, so one line can report both
		// kinds.
		try {
			this.validarSalario(bean, planillaCotizanteDTO, planillaAportanteDTO);
		} catch (ApplicationException e) {
			AdicionarAppException.addAppExceptions(excepciones, e);
		}
		
		// In SLN every subsystem is checked independently. A positive tarifa always raises 20118
		// and a positive aporte value always raises 20119, each carrying the raw file value for
		// that subsystem.
		for (AporteSubsistemaVO aporte : planillaCotizanteDTO.getAportes()) {
			ApplicationException applicationException = null;

			if (aporte.getTipoSubSistemasType().compareTo(TipoSubSistemasType.SUBSISTEMA_ARP) == 0) {
				// An administradora is required only when both IBC and days are strictly positive.
				// For example, IBC 0 with 30 days, or IBC 900000 with 0 days, skips this check.
				if (aporte.getIbcSubsistema() != null
						&& aporte.getIbcSubsistema().compareTo(BigDecimal.ZERO) > 0
						&& aporte.getNroDiasSubsistema() != null
						&& aporte.getNroDiasSubsistema().compareTo(Integer.valueOf(0)) > 0) {
					if (aporte.getCodigoAdministradora() == null
							|| aporte.getCodigoAdministradora().trim().length() == 0) {
						applicationException = new ApplicationException(20116); // "Debe reportar la administradora de riesgos laborales."
						excepciones.add(applicationException);
					}
				}
				if (aporte.getTarifaSubsistema() != null
						&& aporte.getTarifaSubsistema().compareTo(BigDecimal.ZERO) > 0) {
					applicationException = new ApplicationException(
							20118, new Object[] { bean.getTarifaARP61() });
					excepciones.add(applicationException);
				}
				if (aporte.getValorAporteSubsistema() != null
						&& aporte.getValorAporteSubsistema().compareTo(BigDecimal.ZERO) > 0) {
					applicationException = new ApplicationException(
							20119, new Object[] { bean.getCotOblARP63() });
					excepciones.add(applicationException);
				}
			} else if (aporte.getTipoSubSistemasType().compareTo(TipoSubSistemasType.SUBSISTEMA_PENSION) == 0) {
				if (aporte.getIbcSubsistema() != null
						&& aporte.getIbcSubsistema().compareTo(BigDecimal.ZERO) > 0
						&& aporte.getNroDiasSubsistema() != null
						&& aporte.getNroDiasSubsistema().compareTo(Integer.valueOf(0)) > 0) {
					if (aporte.getCodigoAdministradora() == null
							|| aporte.getCodigoAdministradora().trim().length() == 0) {
						applicationException = new ApplicationException(20117, new Object[] { bean.getCodAdmPension31() }); // "Debe reportar la administradora de pensiones."
						excepciones.add(applicationException);
					} else {
						// A new validator is built for each aporte. The SMMLV must be set before
						// validarIBCDias is called, because that check runs on the contributor's
						// own SMMLV.
						SubSistemaArcPensionValidator subSistemaArcPensionValidator = new SubSistemaArcPensionValidator(validacionArcDatasource);
						try {
							subSistemaArcPensionValidator.setSmmlv(planillaCotizanteDTO.getDatosBasicosCotizanteVO().getSMMLV());
							subSistemaArcPensionValidator.validarIBCDias(bean, planillaCotizanteDTO, planillaAportanteDTO);
						} catch (ApplicationException ae) {
							// Only the exception itself is added here, unlike the
							// AdicionarAppException calls used for the basic checks.
							excepciones.add(ae);
						}
					}
				}
				if (aporte.getTarifaSubsistema() != null
						&& aporte.getTarifaSubsistema().compareTo(BigDecimal.ZERO) > 0) {
					applicationException = new ApplicationException(
							20118, new Object[] { bean.getTarifaAportesPension46() });
					excepciones.add(applicationException);
				}
				if (aporte.getValorAporteSubsistema() != null
						&& aporte.getValorAporteSubsistema().compareTo(BigDecimal.ZERO) > 0) {
					applicationException = new ApplicationException(
							20119, new Object[] { bean.getCotizacionObligatoria47() });
					excepciones.add(applicationException);
				}
			} else if (aporte.getTipoSubSistemasType().compareTo(TipoSubSistemasType.SUBSISTEMA_SALUD) == 0) {
				if (aporte.getIbcSubsistema() != null
						&& aporte.getIbcSubsistema().compareTo(BigDecimal.ZERO) > 0
						&& aporte.getNroDiasSubsistema() != null
						&& aporte.getNroDiasSubsistema().compareTo(Integer.valueOf(0)) > 0) {
					if (aporte.getCodigoAdministradora() == null
							|| aporte.getCodigoAdministradora().trim().length() == 0) {
						applicationException = new ApplicationException(20117, new Object[] { bean.getCodEPS33() }); // "Debe reportar la EPS."
						excepciones.add(applicationException);
					} else {
						SubSistemaArcSaludValidator subSistemaArcSaludValidator = new SubSistemaArcSaludValidator(validacionArcDatasource);
						try {
							subSistemaArcSaludValidator.setSmmlv(planillaCotizanteDTO.getDatosBasicosCotizanteVO().getSMMLV());
							subSistemaArcSaludValidator.validarIBCDias(bean, planillaCotizanteDTO, planillaAportanteDTO);
						} catch (ApplicationException ae) {
							excepciones.add(ae);
						}
					}
				}
				if (aporte.getTarifaSubsistema() != null
						&& aporte.getTarifaSubsistema().compareTo(BigDecimal.ZERO) > 0) {
					applicationException = new ApplicationException(
							20118, new Object[] { bean.getTarifaSalud54() });
					excepciones.add(applicationException);
				}
				if (aporte.getValorAporteSubsistema() != null
						&& aporte.getValorAporteSubsistema().compareTo(BigDecimal.ZERO) > 0) {
					applicationException = new ApplicationException(
							20119, new Object[] { bean.getCotizacionOblSalud55() });
					excepciones.add(applicationException);
				}
			} else if (aporte.getTipoSubSistemasType().compareTo(TipoSubSistemasType.SUBSISTEMA_CCF) == 0) {
				if (aporte.getIbcSubsistema() != null
						&& aporte.getIbcSubsistema().compareTo(BigDecimal.ZERO) > 0
						&& aporte.getNroDiasSubsistema() != null
						&& aporte.getNroDiasSubsistema().compareTo(Integer.valueOf(0)) > 0) {
					if (aporte.getCodigoAdministradora() == null || aporte.getCodigoAdministradora().trim().length() == 0) {
						applicationException = new ApplicationException(20117, new Object[] { bean.getCodCCF35() }); // "Debe reportar la CCF."
						excepciones.add(applicationException);
					} else {
						SubSistemaArcCCFValidator subSistemaArcCCFValidator = new SubSistemaArcCCFValidator(validacionArcDatasource);
						try {
							subSistemaArcCCFValidator.setSmmlv(planillaCotizanteDTO.getDatosBasicosCotizanteVO().getSMMLV());
							subSistemaArcCCFValidator.validarIBCDias(bean, planillaCotizanteDTO, planillaAportanteDTO);
						} catch (ApplicationException ae) {
							excepciones.add(ae);
						}
					}
				}
				if (aporte.getTarifaSubsistema() != null
						&& aporte.getTarifaSubsistema().compareTo(BigDecimal.ZERO) > 0) {
					applicationException = new ApplicationException(
							20118, new Object[] { bean.getTarifaCCF64() });
					excepciones.add(applicationException);
				}
				if (aporte.getValorAporteSubsistema() != null
						&& aporte.getValorAporteSubsistema().compareTo(BigDecimal.ZERO) > 0) {
					applicationException = new ApplicationException(
							20119, new Object[] { bean.getValorApCCF65() });
					excepciones.add(applicationException);
				}
			} else if (aporte.getTipoSubSistemasType().compareTo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD) == 0) {

			} else if (aporte.getTipoSubSistemasType().compareTo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA) == 0) {

			} else { // Caso: SENA ICBF ESAP MEN
				// Any non-null code raises 20121, including an empty or blank one, since no trim
				// is applied for these subsystems.
				if (aporte.getCodigoAdministradora() != null) {
					if (aporte.getTipoSubSistemasType().compareTo(TipoSubSistemasType.SUBSISTEMA_ESAP) == 0) {
						applicationException = new ApplicationException(
								20121);  // "No debe reportar # de identificación para Escuela Superior de Administracion Publica."
					} else if (aporte.getTipoSubSistemasType().compareTo(TipoSubSistemasType.SUBSISTEMA_ICBF) == 0) {
						applicationException = new ApplicationException(
								20121);  // "No debe reportar # de identificación para Instituto Colombiano de Bienestar Familiar."
					} else if (aporte.getTipoSubSistemasType().compareTo(TipoSubSistemasType.SUBSISTEMA_MINEDU) == 0) {
						applicationException = new ApplicationException(
								20121);  // "No debe reportar # de identificación para Ministerio de Educación Nacional."
					} else {
						applicationException = new ApplicationException(
								20121);  // "No debe reportar # de identificación para servicio nacional de aprendizaje SENA."
					}
					excepciones.add(applicationException);
				}
				if (aporte.getNroDiasSubsistema() != null
						&& aporte.getNroDiasSubsistema().compareTo(Integer.valueOf(0)) > 0) {
				}
				if (aporte.getIbcSubsistema() != null
						&& aporte.getIbcSubsistema().compareTo(BigDecimal.ZERO) > 0) {
				}
				// The tarifa and aporte value reported to the error come from the file column of
				// the matching entity. Any type that is not ESAP, ICBF or MEN falls to the SENA
				// columns.
				if (aporte.getTarifaSubsistema() != null
						&& aporte.getTarifaSubsistema().compareTo(BigDecimal.ZERO) > 0) {
					if (aporte.getTipoSubSistemasType().compareTo(TipoSubSistemasType.SUBSISTEMA_ESAP) == 0) {
						applicationException = new ApplicationException(
								20118, new Object[] { bean.getTarifaESAP70() });
					} else if (aporte.getTipoSubSistemasType().compareTo(TipoSubSistemasType.SUBSISTEMA_ICBF) == 0) {
						applicationException = new ApplicationException(
								20118, new Object[] { bean.getTarifaICBF68() });
					} else if (aporte.getTipoSubSistemasType().compareTo(TipoSubSistemasType.SUBSISTEMA_MINEDU) == 0) {
						applicationException = new ApplicationException(
								20118, new Object[] { bean.getTarifaMEN72() });
					} else {
						applicationException = new ApplicationException(
								20118, new Object[] { bean.getTarifaSENA66() });
					}
					excepciones.add(applicationException);
				}
				if (aporte.getValorAporteSubsistema() != null
						&& aporte.getValorAporteSubsistema().compareTo(BigDecimal.ZERO) > 0) {
					if (aporte.getTipoSubSistemasType().compareTo(TipoSubSistemasType.SUBSISTEMA_ESAP) == 0) {
						applicationException = new ApplicationException(
								20119, new Object[] { bean.getValorESAP71() });  // "Valor de Cotizacion Obligatoria de Escuela Superior de Administracion Publica."
					} else if (aporte.getTipoSubSistemasType().compareTo(TipoSubSistemasType.SUBSISTEMA_ICBF) == 0) {
						applicationException = new ApplicationException(
								20119, new Object[] { bean.getValorApICBF69() }); // "Valor de Cotizacion Obligatoria de Instituto Colombiano de Bienestar Familiar."
					} else if (aporte.getTipoSubSistemasType().compareTo(TipoSubSistemasType.SUBSISTEMA_MINEDU) == 0) {
						applicationException = new ApplicationException(
								20119, new Object[] { bean.getValorApMEN73() }); // "Valor de Cotizacion Obligatoria de Ministerio de Educación Nacional."
					} else {
						applicationException = new ApplicationException(
								20119, new Object[] { bean.getValorApSENA67() });  // "Valor de Cotizacion Obligatoria de Servicio Nacional de Aprendizaje SENA."
					}
					excepciones.add(applicationException);
				}
			}
		}
		return excepciones;
	}

	/**
	 * Valida los datos de cada cotizante.
	 * 
	 * @return ValidarCotizanteXArcDTO.
	 */
	public ValidarCotizanteXArcDTO validarCotizantePorArchivo(
			PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAportanteDTO, Boolean aceptaRenunciaLey1233, 
			ArchivoEnProcesoDTO archivoDto) throws ApplicationException {
		// Unlike the SLN variant, this method returns a DTO and lets the basic checks below
		// propagate to the caller.
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		Long tiempoInicio = System.currentTimeMillis();
		ValidarCotizanteXArcDTO validarCotizanteXArcDTO = new ValidarCotizanteXArcDTO();
		// Fills in the aportante type from the file in process before any rule reads it. A type
		// already reported by the aportante is never overwritten.
		if (planillaAportanteDTO.getInformacionAportantePlanillaDTO()
				.getIdSoiTpEmpresa() == null) {
			/*
			 * Se toma el tipo de aportante desde el archivo en proceso si no lo trae el aportante. Esto se presenta cuando
			 * el aportante no reporta el tipo de aportante.
			 */
			planillaAportanteDTO.getInformacionAportantePlanillaDTO().setIdSoiTpEmpresa(archivoDto.getIdSoiTpEmpresa());
		}
		logger.debug(new StringBuilder(
				"INICIO validarCotizantePorArchivo(int numeroLinea,PlanillaCotizanteDTO planillaCotizanteDTO) NroIdentificacion=[").append(
				planillaCotizanteDTO.getNroIdentificacion()).append("]"));

		// These three checks are not wrapped in a try, so any failure aborts the whole line with
		// an exception and returns no DTO.
		validarDatosBasicosRequeridos(bean, planillaCotizanteDTO);
		validarDatosBasicosCotizante(bean, planillaCotizanteDTO, planillaAportanteDTO);
		if (planillaAportanteDTO.isAportanteLey1607()) {
			validarLey1607XCot(bean, planillaCotizanteDTO);
		}

		try {
			// Each following block catches its own exception so that later rules still run and
			// every finding is collected together.
			CotizanteArchivoValidator.validarDatosNovedadesCotizante(bean, planillaCotizanteDTO, planillaAportanteDTO);
		} catch (ApplicationException e) {
			AdicionarAppException.addAppExceptions(excepciones, e);
		}
		
		try {
			validarSalario(bean, planillaCotizanteDTO, planillaAportanteDTO);
		} catch (ApplicationException e) {
			AdicionarAppException.addAppExceptions(excepciones, e); 
		}

		try {
			validarCotizanteBdua(planillaCotizanteDTO, bean, planillaAportanteDTO, archivoDto);
		} catch (ApplicationException e) {
			AdicionarAppException.addAppExceptions(excepciones, e); 
		}
		
		// Obligatoriedad a pension y salud cuando la clase de riesgo es 4 o 5.
		try {
			// This applies only to planilla Y, or to an N correction whose associated planilla is
			// Y, and only for contributor type 59 with a risk class reported in the file.
			if (planillaAportanteDTO != null 
					&& planillaAportanteDTO.getIdSoiTpPlanilla() != null
					&& (  
							planillaAportanteDTO.getIdSoiTpPlanilla().equals(TipoPlanillaType.Y_INDEPENDIENTES_EMPRESAS.getIdTpPlanilla())
							|| (planillaAportanteDTO.getIdSoiTpPlanilla().equals(TipoPlanillaType.N_CORRECCIONES.getIdTpPlanilla())
								&& planillaAportanteDTO.getIdSoiTpPlanillaAsociada() != null
								&& planillaAportanteDTO.getIdSoiTpPlanillaAsociada().equals(TipoPlanillaType.Y_INDEPENDIENTES_EMPRESAS.getIdTpPlanilla()))
						)
					&& planillaCotizanteDTO != null
					&& planillaCotizanteDTO.getDatosBasicosCotizanteVO().getIdTipoCotizante() != null
					&& planillaCotizanteDTO.getDatosBasicosCotizanteVO().getIdTipoCotizante().equals(TipoCotizanteType.TC_59_INDEPENDIENTE_CONTRATO_PRESTACION_SERVICIOS_SUPERIOR_1_MES.getIdTpCotizante())
					&& bean.getClaseRiesgosLab78Type() != null) {
				 
				// Se obtiene la clase de riesgo real
				Integer claseRiesgo = validarClaseRiesgo(planillaCotizanteDTO, bean, planillaAportanteDTO);

				// Risk class 4 or 5 forces pension and health to obligatory (O). A subsystem with
				// no obligatoriedad entry is left untouched rather than created.
				if (claseRiesgo != null && (claseRiesgo.equals(4) || claseRiesgo.equals(5))) {
					// Se marca como obligatorio pension y salud
					if(planillaCotizanteDTO.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_PENSION) != null) {
						planillaCotizanteDTO.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_PENSION).setTpObligatoriedad(TipoObligatoriedadType.O);
					}
					if(planillaCotizanteDTO.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD) != null) {
						planillaCotizanteDTO.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD).setTpObligatoriedad(TipoObligatoriedadType.O);
					}
				}
			}
		} catch (ApplicationException e) {
			AdicionarAppException.addAppExceptions(excepciones, e);
		}
		
		
		try {
			// These share one try. If the aporte data check throws, the per-subsystem and FSP
			// checks are skipped for this line.
			validarDatosAportesCztesPorArchivo(planillaCotizanteDTO, planillaAportanteDTO, bean);
			validarDatosPorSubSistema(bean, planillaCotizanteDTO, planillaAportanteDTO);
			
			// Validacion del aporte FSP para el grupo de cotizantes con ausentismo.
			if(bean.isValidarFspGrupoCztesAusentismo()){
				validarAporteFsp(bean, planillaCotizanteDTO, planillaAportanteDTO);
			}
		} catch (ApplicationException e) {
			AdicionarAppException.addAppExceptions(excepciones, e);
		}
		
		try {
			CotizanteArchivoValidator.validarAdministradorasTraslados(bean,planillaCotizanteDTO,planillaAportanteDTO);
		} catch (ApplicationException e) {
			AdicionarAppException.addAppExceptions(excepciones, e);
		}

		
		// The cross-subsystem rules (equal days, equal IBC, planilla-type rules, minimum aporte)
		// run only when nothing has been recorded so far. Running them earlier would pile derived
		// errors on top of the root cause.
		if (excepciones.size() == 0) {
			try {
				validarDiasIgualSubsistemas(bean, planillaCotizanteDTO, planillaAportanteDTO);
			} catch (ApplicationException e) {
				AdicionarAppException.addAppExceptions(excepciones, e);
			}
			
			try {
				validarIBCIgualSubsistemas(bean, planillaCotizanteDTO, planillaAportanteDTO);
			} catch (ApplicationException e) {
				AdicionarAppException.addAppExceptions(excepciones, e);
			}
	
			try {
				PlanillaArcCotizanteTpPlanillaValidator.validarDatosCotizantePorTpPlanillaDeacuerdoAReglasEspecificas(bean, planillaCotizanteDTO, planillaAportanteDTO);
			} catch (ApplicationException e) {
				AdicionarAppException.addAppExceptions(excepciones, e);
			}
	
			try {
				// SLN lines only need one valid aporte, while all other lines need at least one
				// aporte greater than zero.
				if (planillaCotizanteDTO.isExisteNovedadSLN()) {
					NSOIRNCotizante.validarHayAporteValidoSLN(planillaCotizanteDTO, planillaAportanteDTO);
				} else {
					NSOIRNCotizante.validarHayAporteMayorACero(planillaCotizanteDTO, planillaAportanteDTO);
					// Type 34 contributors on planilla J, X, Y, M, N or A get an additional health
					// and risk aporte rule.
					if (planillaCotizanteDTO.getCodTipoCotizante().equals(TipoCotizanteType.TC_34_CONCEJAL_AMPARADO_POR_POLIZA_DE_SALUD.getCodTpCotizante())
						&& (planillaAportanteDTO.getCodigoSoiTpPlanilla().equals(TipoPlanillaType.J_SENTENCIA_JUDICIAL.getCodTpPlanilla())
								|| planillaAportanteDTO.getCodigoSoiTpPlanilla().equals(TipoPlanillaType.X_EMPRESA_LIQUIDADA.getCodTpPlanilla())  
								|| planillaAportanteDTO.getCodigoSoiTpPlanilla().equals(TipoPlanillaType.Y_INDEPENDIENTES_EMPRESAS.getCodTpPlanilla()) 
								|| planillaAportanteDTO.getCodigoSoiTpPlanilla().equals(TipoPlanillaType.M_MORA.getCodTpPlanilla())
								|| planillaAportanteDTO.getCodigoSoiTpPlanilla().equals(TipoPlanillaType.N_CORRECCIONES.getCodTpPlanilla())
								|| planillaAportanteDTO.getCodigoSoiTpPlanilla().equals(TipoPlanillaType.A_EMPLEADOS_ADICIONALES.getCodTpPlanilla())
								)  ){
						validarAportesSaludRiesgoNR269(planillaCotizanteDTO, bean);
					}
				}
			} catch (ApplicationException e) {
				AdicionarAppException.addAppExceptions(excepciones, e);
			}
	
			// The end-of-line timing log is written only when the cross-subsystem block ran.
			logger.debug(new StringBuilder(
					"FIN validarCotizantePorArchivo(int numeroLinea,PlanillaCotizanteDTO planillaCotizanteDTO) NroIdentificacion=[").append(
					planillaCotizanteDTO.getNroIdentificacion()).append("]").append("Tiempo=[").append(System.currentTimeMillis() - tiempoInicio).append(" ms]"));
		}
		
		
		try{
			
			// This rule runs whether or not earlier findings exist, so its errors are always added
			// to the result.
			aplicarRNTpPnllaYeI(planillaCotizanteDTO, planillaAportanteDTO, bean);
			
		} catch (ApplicationException appExc) {
			AdicionarAppException.addAppExceptions(excepciones, appExc);
		}
		
		// An empty collection means the line passed every check that ran.
		validarCotizanteXArcDTO.setExcepciones(excepciones);
		
		return validarCotizanteXArcDTO;
	}

}
