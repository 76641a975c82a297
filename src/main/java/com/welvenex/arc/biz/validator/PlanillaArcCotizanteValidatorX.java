/*
 * Validates one cotizante record read from an uploaded file against its planilla, filling in
 * derived data on the shared DTOs as it goes. validarCotizantePorArchivo drives the run. It calls
 * the basic-data, novelty, salary and BDUA checks, then the per-subsystem required-data checks and
 * the administrator-transfer check. Last, it applies planilla-type rules that adjust salary,
 * voluntary pension aportes and novelty scope. Most steps collect ApplicationExceptions instead of
 * stopping, and the caller gets them inside a ValidarCotizanteXArcDTO. The cotizante and planilla
 * DTOs are changed in place, so later steps see the effective salary, aportes and obligation
 * options that earlier steps wrote.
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
import com.welvenex.pla.biz.transfer.NovedadDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.NovedadesCotizanteEnPlanillaType;
import com.welvenex.pla.biz.type.SubsistemasNovedadType;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.welvenex.pla.biz.type.TipoObligatoriedadType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.welvenex.pla.biz.validator.CotizanteValidator;
import com.welvenex.pla.biz.validator.NovedadesValidator;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.util.ExceptionUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import com.welvenex.arc.biz.exception.ClavesMensajesArchivoConstants;
import com.welvenex.pla.biz.exception.CotizanteExceptionCodes;

/**
 * Specialises the inherited cotizante validator by overriding validarCotizantePorArchivo. It adds
 * its own salary, novelty and per-subsystem checks, which reach the data source through the
 * inherited validacionArcDatasource field.
 */
public class PlanillaArcCotizanteValidatorX extends PlanillaArcCotizanteValidator {

	/**
	 * The data source is only handed to the superclass, and every subsystem validator built in
	 * this class receives that same instance.
	 */
	public PlanillaArcCotizanteValidatorX(
			ValidacionArchivoDataSource validacionArcDatasource) {
		super(validacionArcDatasource);
	}

	private static final BigDecimal VEINTE = new BigDecimal("20");
	
	/**
	 * Checks the cotizante's salary against the minimum and maximum topes and then sets the
	 * effective salary used by later liquidation steps. Tope violations are gathered and raised
	 * only at the end, so the effective salary is written even when a tope check fails.
	 */
	public void validarSalario(PlanillaRegT02 bean,
			PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planilla)
			throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		ConfiguracionGeneralConsultaCoherence confPlanilla = new ConfiguracionGeneralConsultaCoherence();
		BigDecimal topeIntegral = null;
		// The non-health liquidation period chooses which parameter values apply, so a planilla
		// for another period may read different percentages.
		Calendar periodoLiquidacionNoSalud = planilla.getPeriodoLiquidacionNoSalud().getPeriodoCalendar();
		topeIntegral = confPlanilla.consultarParametro(
				ParametrosType.RN003_SALARIO_INT.getIdSoiParametro(),
				periodoLiquidacionNoSalud).getValorNumerico();

		// Validaciones en tabla de topes de salario
		NSOIRNCotizante reglas = new NSOIRNCotizante();

		// Se validan topes del salario en arc
		BigDecimal[] topes = CotizanteValidator.getTopesSalarioBasico(
				cotizante.getDatosBasicosCotizanteVO(),
				cotizante.getSMMLV(), planilla.isPlanillaTipoJ());

		// Only one of the two tope errors can be raised: a salary below the minimum is never also
		// checked against the maximum. The message arguments carry the raw file field so the error
		// can point at the column read.
		if (cotizante.getSalario().compareTo(topes[0]) < 0) {
			excepciones.add(new ApplicationException(CotizanteExceptionCodes.SALARIO_BASICO_MENOR_A_TOPE_MIN, new Object[] {
					bean.getSalarioBasico40(), cotizante.getSalario(),
					topes[0] }));
		} else if (topes[1] != null
				&& cotizante.getSalario().compareTo(topes[1]) > 0) {
			excepciones.add(new ApplicationException(CotizanteExceptionCodes.SALARIO_BASICO_MAYOR_A_TOPE_MAX, new Object[] {
					bean.getSalarioBasico40(), topes[1] }));
		}

		// Se inicializa en el campo de salarioefectivo el salario
		cotizante.getDatosBasicosCotizanteVO().setSalarioEfectivo(
				cotizante.getSalario());

		// For an integral salary, the effective salary is the salary scaled by the
		// PORC_BASE_INTEGRAL parameter for the period. For example, a parameter of 0.5 and a
		// salary of 1,000,000 give 500,000.
		if (cotizante.isSalarioIntegral()) {
			ConfiguracionGeneralConsultaCoherence mngr = new ConfiguracionGeneralConsultaCoherence();
			BigDecimal porcentaje = null;
			porcentaje = mngr.consultarParametro(
					ParametrosType.PORC_BASE_INTEGRAL.getIdSoiParametro(),
					periodoLiquidacionNoSalud).getValorNumerico();
			BigDecimal salarioEfectivo = porcentaje.multiply(cotizante
					.getSalario());
			cotizante.getDatosBasicosCotizanteVO().setSalarioEfectivo(
					salarioEfectivo);
		}
		// Any tope errors collected above are handed over here, after salarioEfectivo has already
		// been updated.
		AdicionarAppException.verificaryLanzarException(excepciones);

	}

	/**
	 * Runs each subsystem's file validator on the same bean and DTOs and collects every failure,
	 * so one subsystem's error does not stop the others.
	 */
	public void validarDatosPorSubSistema(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAportanteDTO)
			throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		SubSistemaArcAbstractValidator subSistemaArcAbstractValidator = null;
		// Builds an order with solidarity and subsistence last. For example, enum values [A, SOL,
		// B, SUB] become [A, B, SOL, SUB], so both FSP validators run after every other subsystem
		// has worked on the DTOs.
		Collection<TipoSubSistemasType> ordenadosUltimoFSPs = new ArrayList<TipoSubSistemasType>();
		for (TipoSubSistemasType tipoSubSistema : TipoSubSistemasType.values()) {
			if (!tipoSubSistema
					.equals(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD)
					&& !tipoSubSistema
							.equals(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA)) {
				ordenadosUltimoFSPs.add(tipoSubSistema);
			}
		}
		ordenadosUltimoFSPs.add(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
		ordenadosUltimoFSPs.add(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
		for (TipoSubSistemasType tipoSubSistema : ordenadosUltimoFSPs) {
			subSistemaArcAbstractValidator = SubSistemaArcValidatorFabrica
					.getSubSistemaArcValidator(tipoSubSistema,
							validacionArcDatasource);

			// The factory can return null for a subsystem type, and that type is then skipped
			// without error.
			if (subSistemaArcAbstractValidator != null) {
				try {
					subSistemaArcAbstractValidator
							.validarYCompletarDatosPlanillaX(bean,
									planillaCotizanteDTO, planillaAportanteDTO);
				} catch (ApplicationException e) {
					// A composite exception is unpacked so each child is recorded on its own, not
					// as a single grouped entry.
					if (e.isMultiple()) {
						for (ApplicationException e1 : e
								.getAppExceptionSet()) {
							// When a solidarity or subsistence validator reports either of these
							// two codes, the cotizante's obligation options are recomputed from
							// the current DTO state before the error is recorded. This replaces
							// the options that validarDatosRequeridosAportesPnllaX iterates over.
							if (e1.getCodigo() == ClavesMensajesArchivoConstants.INTENTO_COTIZACION_ADM_QUE_NO_APLICA
									&& (tipoSubSistema
											.equals(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD) || tipoSubSistema
											.equals(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA))) {
								LiquidacionCotizanteMngr liqCotMngr = new LiquidacionCotizanteMngr();
								planillaCotizanteDTO
										.setOpcionesObligatoriedad(liqCotMngr
												.obtenerOpcionesObligatoriedadCotizante(
														planillaCotizanteDTO,
														planillaAportanteDTO));
								AdicionarAppException.addAppExceptions(
										excepciones, e1);
							} else if (e1.getCodigo() == CotizanteExceptionCodes.VALOR_APORTE_EN_ARCHIVO_DIFERENTE_VALOR_CALCULADO
									&& (tipoSubSistema
											.equals(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD) || tipoSubSistema
											.equals(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA))) {
								LiquidacionCotizanteMngr liqCotMngr = new LiquidacionCotizanteMngr();
								planillaCotizanteDTO
										.setOpcionesObligatoriedad(liqCotMngr
												.obtenerOpcionesObligatoriedadCotizante(
														planillaCotizanteDTO,
														planillaAportanteDTO));
								AdicionarAppException.addAppExceptions(
										excepciones, e1);

							} else {
								AdicionarAppException.addAppExceptions(
										excepciones, e1);
							}
						}
					} else if (e.getCodigo() == ClavesMensajesArchivoConstants.INTENTO_COTIZACION_ADM_QUE_NO_APLICA
							&& (tipoSubSistema
									.equals(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD) || tipoSubSistema
									.equals(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA))) {
						AdicionarAppException.addAppExceptions(excepciones, e);
					} else {
						AdicionarAppException.addAppExceptions(excepciones, e);
					}
				}
			}
		}
		// All failures from every subsystem are raised together here, after the loop has visited
		// every subsystem.
		AdicionarAppException.verificaryLanzarException(excepciones);

	}
	

	/**
	 * Applies rule RN12 on reporting the ingreso novelty. On failure, the INGIngreso15 field read
	 * from the file is added to the message parameters and the same exception is rethrown, so the
	 * error points at that column.
	 */
	public void validarDatosTipoPlanilla(PlanillaRegT02 bean,
			PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planillaDTO)
			throws ApplicationException {
		CampoLeido1747 campo = bean.getINGIngreso15();
		try {
			NSOIRNPlanillaTipoABiz.validarRN12CotizanteDebeReportarNovedadIngresoConBaseEnDias(cotizante);
		} catch (ApplicationException e) {
			e.setParametrosReemplazo(AdicionarAppException
					.adicionarCampoLeidoEnParametrosAppEx(campo,
							e.getParametrosReemplazo()));
			throw e;
		}
	}
	
	/**
	 * Runs the validation pipeline in a fixed order, because later steps read DTO fields that
	 * earlier ones set. The first two checks are outside any try, so their exceptions escape and
	 * abort the run. Every later failure is collected and returned in the DTO instead of thrown.
	 */
	@Override
	public ValidarCotizanteXArcDTO validarCotizantePorArchivo(
			PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAportanteDTO,
			Boolean aceptaRenunciaLey1233, ArchivoEnProcesoDTO archivoDto)
			throws ApplicationException {

		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		Long tiempoInicial = System.currentTimeMillis();
		ValidarCotizanteXArcDTO validarCotizanteXArcDTO = new ValidarCotizanteXArcDTO();
		
		// Si la planilla no trae el tipo de empresa, se toma el del archivo
		if(planillaAportanteDTO.getInformacionAportantePlanillaDTO().getIdSoiTpEmpresa()==null){
			planillaAportanteDTO.getInformacionAportantePlanillaDTO().setIdSoiTpEmpresa(archivoDto.getIdSoiTpEmpresa());
		}

		validarDatosBasicosRequeridos(bean, planillaCotizanteDTO);

		validarDatosBasicosCotizante(bean, planillaCotizanteDTO,
				planillaAportanteDTO);

		// Novelty failures are recorded but do not stop the salary and subsystem checks that
		// follow.
		try {
			// Realiza gran parte de las validaciones de las novedades.
			validarNovedadesPlanillaX(bean, planillaCotizanteDTO,
					planillaAportanteDTO);
		} catch (ApplicationException e) {
			AdicionarAppException.addAppExceptions(excepciones, e);
		}

		try {
			boolean planillaTipoU = false;
			// Salary and BDUA checks are skipped only for the U planilla type. The type is
			// detected by comparing the planilla's type id with the U enum's id.
			if (planillaAportanteDTO != null
					&& planillaAportanteDTO.getIdSoiTpPlanilla() != null
					&& TipoPlanillaType.U_UGPP_PAGO_TERCEROS
							.getIdTpPlanilla().equals(
									planillaAportanteDTO.getIdSoiTpPlanilla())) {
				planillaTipoU = true;
			}

			if (!planillaTipoU) {
				validarSalario(bean, planillaCotizanteDTO, planillaAportanteDTO);
				validarCotizanteBdua(planillaCotizanteDTO, bean,
						planillaAportanteDTO, archivoDto);
			}
		} catch (ApplicationException e) {
			AdicionarAppException.addAppExceptions(excepciones, e);
		}

		// Both calls share one try, so if required-aporte validation throws, the per-subsystem
		// validation is not run for this cotizante.
		try {
			validarDatosRequeridosAportesPnllaX(planillaCotizanteDTO,
					planillaAportanteDTO, bean);
			validarDatosPorSubSistema(bean, planillaCotizanteDTO,
					planillaAportanteDTO);
		} catch (ApplicationException e) {
			AdicionarAppException.addAppExceptions(excepciones, e);
		}
        // Administrator transfers are checked independently, and a failure here is simply added to
        // the collected list.
        try{
	        // Validación de traslados de administradoras
        	CotizanteArchivoValidator.validarAdministradorasTraslados(bean, planillaCotizanteDTO, planillaAportanteDTO);
        } catch (ApplicationException e) {
    		AdicionarAppException.addAppExceptions(excepciones, e);
        }

		if(excepciones.size()==0){
			AdicionarAppException.verificaryLanzarException(excepciones);
		}
		// These final rules share one try, so the first exception skips every remaining adjustment
		// in the block.
		try {

			NSOIRNCotizante.validarHayAporteMayorACeroPlanillasJX(
					planillaCotizanteDTO, planillaAportanteDTO);

			// Cotizante tipo 34 en planillas J, X, Y, M, N o A: se validan
			// los aportes de salud y riesgos
			if (planillaCotizanteDTO
					.getCodTipoCotizante()
					.equals(TipoCotizanteType.TC_34_CONCEJAL_AMPARADO_POR_POLIZA_DE_SALUD
							.getCodTpCotizante())
					&& (planillaAportanteDTO.getCodigoSoiTpPlanilla().equals(
							TipoPlanillaType.J_SENTENCIA_JUDICIAL
									.getCodTpPlanilla())
							|| planillaAportanteDTO.getCodigoSoiTpPlanilla()
									.equals(
											TipoPlanillaType.X_EMPRESA_LIQUIDADA
													.getCodTpPlanilla())
							|| planillaAportanteDTO.getCodigoSoiTpPlanilla()
									.equals(
											TipoPlanillaType.Y_INDEPENDIENTES_EMPRESAS
													.getCodTpPlanilla())
							|| planillaAportanteDTO.getCodigoSoiTpPlanilla()
									.equals(
											TipoPlanillaType.M_MORA
													.getCodTpPlanilla())
							|| planillaAportanteDTO.getCodigoSoiTpPlanilla()
									.equals(
											TipoPlanillaType.N_CORRECCIONES
													.getCodTpPlanilla())
							|| planillaAportanteDTO.getCodigoSoiTpPlanilla()
									.equals(
											TipoPlanillaType.A_EMPLEADOS_ADICIONALES
													.getCodTpPlanilla()))) {

				validarAportesSaludRiesgoNR269(planillaCotizanteDTO, bean);
			}

			// Runs for every planilla type that reaches this point. Any effect limited to J is
			// decided inside NSOIRNCotizante.
			NSOIRNCotizante.eliminarSalarioPlanillaJ(planillaCotizanteDTO);
			// Si la planilla no es de empresa liquidada, se eliminan los
			// aportes voluntarios de pensiones.
			if (!planillaAportanteDTO.getCodigoSoiTpPlanilla().equals(
					TipoPlanillaType.X_EMPRESA_LIQUIDADA.getCodTpPlanilla())) {

				NSOIRNCotizante
						.eliminarAporteVoluntarioPensionesPlanillaJ(planillaCotizanteDTO);
			} else if (planillaAportanteDTO.getCodigoSoiTpPlanilla().equals(
					TipoPlanillaType.X_EMPRESA_LIQUIDADA.getCodTpPlanilla())) {
				// Empresa liquidada: las novedades de ingreso y retiro se
				// aplican a todos los subsistemas.
				if (planillaCotizanteDTO.getNovedades() != null) {
					for (NovedadDTO novedad : planillaCotizanteDTO
							.getNovedades()) {
						if (novedad.getTipoNovedad().equals(
								NovedadesCotizanteEnPlanillaType.INGIngreso)) {
							if (!novedad.getTipoING().equals(
									SubsistemasNovedadType.TODOS)) {
								novedad
										.setTipoING(SubsistemasNovedadType.TODOS);
							}
						} else if (novedad.getTipoNovedad().equals(
								NovedadesCotizanteEnPlanillaType.RETRetiro)) {
							if (!novedad.getTipoRET().equals(
									SubsistemasNovedadType.TODOS))
								novedad
										.setTipoRET(SubsistemasNovedadType.TODOS);
						}
					}
				
				}
				}
			

		} catch (ApplicationException e) {
			AdicionarAppException.addAppExceptions(excepciones, e);
		}

		// The returned DTO carries all collected errors. An empty collection means the cotizante
		// passed every check that ran.
		validarCotizanteXArcDTO.setExcepciones(excepciones);
		return validarCotizanteXArcDTO;
	}

	/**
	 * Runs four independent novelty checks, each in its own try so all of them run. Their failures
	 * are bundled into one composite ApplicationException, which is thrown only if at least one
	 * failed.
	 */
	private void validarNovedadesPlanillaX(PlanillaRegT02 planillaRegT02,
			PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planilla)
			throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		try{
			NovedadesValidator.validarDatosNovedadesCotizantePlanillaX(cotizante, planilla);
		} catch (ApplicationException e) {
			AdicionarAppException.addAppExceptions(excepciones, e);
		}
		// Regla RN016 de novedades para el cotizante de planilla tipo X
		try {
			NSOIRNCotizante.validarCotizantePlanillaTipoXRN016(cotizante);
		} catch (ApplicationException ae) {
			AdicionarAppException.addAppExceptions(excepciones, ae);
		}
		try {
			CotizanteArchivoValidator.validarFechaNovedadesNEC161(cotizante,
					planillaRegT02);
		} catch (ApplicationException ae) {
			AdicionarAppException.addAppExceptions(excepciones, ae);
		}
		
		try {
			// Validates the novelty dates in the file record against the planilla's non-health
			// liquidation period, not the health period.
			CotizanteArchivoValidator
					.validarFechaNovedadesXPeriodoOtrosSubsistemasNEC161(planillaRegT02, planilla.getPeriodoLiquidacionNoSalud().getPeriodoCalendar());
		} catch (ApplicationException ae) {
			AdicionarAppException.addAppExceptions(excepciones, ae);
		}

		if (!excepciones.isEmpty())
			throw new ApplicationException(excepciones);

	}

	/**
	 * Validación de los datos requeridos de los aportes de la planilla tipo X,
	 * de acuerdo con la obligatoriedad de cada subsistema
	 * 
	 * @param cotizante
	 * @param planillaAportante
	 * @param bean
	 * @throws ApplicationException
	 */
	public void validarDatosRequeridosAportesPnllaX(
			PlanillaCotizanteDTO cotizante, PlanillaAportanteDTO planillaAportante, PlanillaRegT02 bean)
			throws ApplicationException {
		// Walks the cotizante's obligation options and handles each subsystem by its obligation
		// type. O with a reported aporte completes and validates it, O without one removes any
		// existing aporte, and N with a reported aporte goes to
		// lanzarExcepcionIntentoCotizacionNoAplica. That call sits outside any try, so if it
		// throws, the loop stops and errors collected so far are not reported. Failures from the
		// data validations are collected and thrown together at the end.
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		SubSistemaArcAbstractValidator subSistemaArcValidator = null;
		for (ObligatoriedadDTO obl : cotizante.getOpcionesObligatoriedad()) {
			// The validator is fetched per obligation and given the cotizante's SMMLV and type
			// before use. The subsystem branches below use this instance for their data
			// validation.
			subSistemaArcValidator = SubSistemaArcValidatorFabrica
					.getSubSistemaArcValidator(
							TipoSubSistemasType
									.getTipoSubSistemasXId(obl.getIdSoiSubsistema()),
							validacionArcDatasource);
			subSistemaArcValidator.setSmmlv(cotizante.getSMMLV());
			subSistemaArcValidator.setTipoCotizanteType(TipoCotizanteType
					.getTipoCotizanteXID(cotizante.getIdTipoCotizante()));
			if (obl.getIdSoiSubsistema().equals(
					TipoSubSistemasType.SUBSISTEMA_PENSION.getIdSubsistema())) {
				// Pension also drives the two FSP subsystems, so dedicated pension, solidarity and
				// subsistence validators are created here instead of reusing the factory instance.
				SubSistemaArcPensionValidator arcPensionValidator = 
					new SubSistemaArcPensionValidator(validacionArcDatasource);
				SubSistemaArcFSPSolidaridadValidator arcFSPSolidaridadValidator = 
					new SubSistemaArcFSPSolidaridadValidator(validacionArcDatasource);
				SubSistemaArcFSPSubsistenciaValidator arcFSPSubsistenciaValidator = 
					new SubSistemaArcFSPSubsistenciaValidator(validacionArcDatasource);
				ObligatoriedadDTO oblSolidaridad = cotizante
						.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
				ObligatoriedadDTO oblSubsistencia = cotizante
						.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
				// Only O and N obligations are acted on. Any other obligation type leaves the
				// pension and FSP aportes unchanged.
				switch (obl.getTpObligatoriedad()) {
				case O:
				case N:
					AporteSubsistemaVO aportePension = cotizante
							.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
					AporteSubsistemaVO aporteFSPSol = cotizante
							.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
					AporteSubsistemaVO aporteFSPSub = cotizante
							.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);

					// Both FSP aportes are completed before pension, because the pension
					// completion receives the solidarity aporte as its second argument.
					if (aporteFSPSol != null) {
						CotizanteValidator.completarAporte(aporteFSPSol, null,
								planillaAportante, cotizante);
					}
					if (aporteFSPSub != null) {
						CotizanteValidator.completarAporte(aporteFSPSub, null,
								planillaAportante, cotizante);
					}
					if (aportePension != null) {
						CotizanteValidator.completarAporte(aportePension,
								aporteFSPSol, planillaAportante, cotizante);
					}
					// FSP handling is entered when solidarity or subsistence is mandatory (O) and
					// reported in the file. The solidarity and subsistence obligations
					// are dereferenced here without null checks.
					if ((oblSolidaridad
							.getTpObligatoriedad()
							.equals(TipoObligatoriedadType.O) && aporteFSPSol != null && aporteFSPSol
									.isSubsistemaAportadoPnllaJ()) || (oblSubsistencia
									.getTpObligatoriedad()
									.equals(TipoObligatoriedadType.O) && aporteFSPSub != null && aporteFSPSub
									.isSubsistemaAportadoPnllaJ())) {
						// Se valida que el aporte de pensión se encuentre en la
						// planilla según la obligatoriedad
						if (aportePension != null
								&& aportePension.isSubsistemaAportadoPnllaJ()) {
							// Even when pension is reported alongside a mandatory FSP aporte, its
							// data is validated only if the pension obligation itself is not N.
							if (!obl
									.getTpObligatoriedad()
									.getCodigoObligatoriedad()
									.equals(
											TipoObligatoriedadType.N
													.getCodigoObligatoriedad())) {
								try {
									arcPensionValidator
									.validarDatosRequeridosPnllaX(
											bean,
											cotizante,
											planillaAportante);

								} catch (ApplicationException ae) {
									ExceptionUtils.addAppExceptions(
											excepciones, ae);
								}
							}
						} else {
							// Se crea el aporte de pensión para que se calcule
							// el aporte a FSP
							aportePension = new AporteSubsistemaVO();
							aportePension
									.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_PENSION);
							CotizanteValidator
									.completarAporte(aportePension,
											aporteFSPSol, planillaAportante,
											cotizante);
							cotizante
									.setAporteSubsistemaForTipo(
											TipoSubSistemasType.SUBSISTEMA_PENSION,
											aportePension);
						}

						// Both FSP validators run whenever this branch is taken, each collecting
						// its own failure, whether or not pension was reported.
						try {
							arcFSPSolidaridadValidator
									.validarDatosRequeridosPnllaX(
											bean,
											cotizante,
											planillaAportante);
						} catch (ApplicationException ae) {
							ExceptionUtils.addAppExceptions(excepciones,
									ae);
						}
						try {
							arcFSPSubsistenciaValidator
									.validarDatosRequeridosPnllaX(
											bean,
											cotizante,
											planillaAportante);
						} catch (ApplicationException ae) {
							ExceptionUtils.addAppExceptions(excepciones,
									ae);
						}

					} else if (obl
							.getTpObligatoriedad()
							.getCodigoObligatoriedad()
							.equals(
									TipoObligatoriedadType.N
											.getCodigoObligatoriedad())) {
						// Si se intenta cotizar, se lanza la excepción; si no,
						// se elimina el aporte
						if (aportePension != null && aportePension.isSubsistemaAportadoPnllaJ()) {
							// No FSP aporte is mandatory and pension is not applicable here. A
							// reported pension aporte is handed to the not-applicable handler,
							// while an unreported one is removed from the cotizante.
							subSistemaArcValidator
									.lanzarExcepcionIntentoCotizacionNoAplica(
											bean, cotizante, planillaAportante);
						} else if (aportePension != null) {
							CotizanteValidator.eliminarAporte(cotizante,
									aportePension.getTipoSubSistemasType());
						}
					} else {
						// Necesito completar el aporte de FSP auque no esté en el
						// arc
						if (obl.getTpObligatoriedad().getCodigoObligatoriedad()
								.equals(
										TipoObligatoriedadType.O.getCodigoObligatoriedad())
								&& aportePension != null
								&& aportePension.isSubsistemaAportadoPnllaJ()) {
							// Pension is mandatory and reported but no FSP aporte was mandatory
							// and present. Pension data is validated, and if neither FSP aporte
							// exists, both are created and completed so they are computed even
							// though absent from the file.
							try {
								arcPensionValidator
										.validarDatosRequeridosPnllaX(
												bean,
												cotizante,
												planillaAportante);
							} catch (ApplicationException ae) {
								ExceptionUtils.addAppExceptions(excepciones,
										ae);
							}
							if (aporteFSPSol == null && aporteFSPSub == null) {
								aporteFSPSol = new AporteSubsistemaVO();
								aporteFSPSol
										.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
								CotizanteValidator.completarAporte(aporteFSPSol,
										null, planillaAportante, cotizante);
								cotizante
										.setAporteSubsistemaForTipo(
												TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD,
												aporteFSPSol);
								aporteFSPSub = new AporteSubsistemaVO();
								aporteFSPSub
										.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
								CotizanteValidator.completarAporte(aporteFSPSub,
										null, planillaAportante, cotizante);
								cotizante
										.setAporteSubsistemaForTipo(
												TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA,
												aporteFSPSub);
							}
						} else {
							// si no existe el aporte, no se toca
							if (aportePension != null) {
								// Pension was not reported under an O obligation, or this is a
								// different case. Whichever of the pension, solidarity and
								// subsistence aportes exist are removed, and missing ones are left
								// alone.
								CotizanteValidator.eliminarAporte(cotizante,
										aportePension.getTipoSubSistemasType());
							}
							if (aporteFSPSol != null) {
								CotizanteValidator.eliminarAporte(cotizante,
										aporteFSPSol.getTipoSubSistemasType());
							}
							if (aporteFSPSub != null) {
								CotizanteValidator.eliminarAporte(cotizante,
										aporteFSPSub.getTipoSubSistemasType());
							}
						}
					}
					break;
				default:
					break;
				}
			} else if (obl
					.getIdSoiSubsistema()
					.equals(
							TipoSubSistemasType.SUBSISTEMA_SALUD
									.getIdSubsistema())) {
				// Health follows the common pattern: O with a reported aporte completes and
				// validates it, and N with a reported aporte goes to the not-applicable handler.
				// In every other case, an existing aporte is removed.
				AporteSubsistemaVO aporte = cotizante
						.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD);
				switch (obl.getTpObligatoriedad()) {
				case O:
					if (aporte != null && aporte.isSubsistemaAportadoPnllaJ()) {
						CotizanteValidator.completarAporte(aporte, null,
								planillaAportante, cotizante);
						try {
							subSistemaArcValidator.validarDatosRequeridosPnllaX(
									bean, cotizante, planillaAportante);
						} catch (ApplicationException ae) {
							ExceptionUtils.addAppExceptions(excepciones, ae);
						}
					} else {
						// si no existe el aporte, no se toca
						if (aporte != null) {
							CotizanteValidator.eliminarAporte(cotizante, aporte
									.getTipoSubSistemasType());
						}
					}
					break;
				case N:
					if (aporte != null && aporte.isSubsistemaAportadoPnllaJ()) {
						subSistemaArcValidator
								.lanzarExcepcionIntentoCotizacionNoAplica(bean,
										cotizante, planillaAportante);
					} else if (aporte != null) {
						CotizanteValidator.eliminarAporte(cotizante, aporte
								.getTipoSubSistemasType());
					}
					break;
				default:
					break;
				}
			} else if (obl.getIdSoiSubsistema().equals(
					TipoSubSistemasType.SUBSISTEMA_ARP.getIdSubsistema())) {
				// si existe SLN / COM no se valida el aporte

				if (!cotizante.isExisteNovedadSLN()
						&& !cotizante.isExisteNovedadCOM()) {
					// Risk aportes are not validated at all when the cotizante has an SLN or COM
					// novelty. The reported test uses the risk-specific
					// isSubsistemaAportadoArpPnllaJ flag instead of the general one.
					AporteSubsistemaVO aporte = cotizante
							.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP);
					switch (obl.getTpObligatoriedad()) {
					case O:
						if (aporte != null
								&& aporte.isSubsistemaAportadoArpPnllaJ()) {
							CotizanteValidator.completarAporte(aporte, null,
									planillaAportante, cotizante);
							try {
								subSistemaArcValidator
										.validarDatosRequeridosPnllaX(bean,
												cotizante, planillaAportante);
							} catch (ApplicationException ae) {
								ExceptionUtils.addAppExceptions(excepciones, ae);
							}
						} else {
							// si no existe el aporte, no se toca
							if (aporte != null) {
								CotizanteValidator.eliminarAporte(cotizante,
										aporte.getTipoSubSistemasType());
							}
						}
						break;
					case N:
						if (aporte != null
								&& aporte.isSubsistemaAportadoArpPnllaJ()) {
							subSistemaArcValidator
									.lanzarExcepcionIntentoCotizacionNoAplica(
											bean, cotizante, planillaAportante);
						} else if (aporte != null) {
							CotizanteValidator.eliminarAporte(cotizante, aporte
									.getTipoSubSistemasType());
						}
						break;
					default:
						break;
					}
				}
			} else if (obl.getIdSoiSubsistema().equals(
					TipoSubSistemasType.SUBSISTEMA_CCF.getIdSubsistema())) {
				// CCF, ICBF, SENA, ESAP and MINEDU below repeat the health pattern exactly, each
				// reading its own aporte by subsystem type.
				AporteSubsistemaVO aporte = cotizante
						.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_CCF);
				switch (obl.getTpObligatoriedad()) {
				case O:
					if (aporte != null && aporte.isSubsistemaAportadoPnllaJ()) {
						CotizanteValidator.completarAporte(aporte, null,
								planillaAportante, cotizante);
						try {
							subSistemaArcValidator.validarDatosRequeridosPnllaX(
									bean, cotizante, planillaAportante);
						} catch (ApplicationException ae) {
							ExceptionUtils.addAppExceptions(excepciones, ae);
						}
					} else {
						// si no existe el aporte, no se toca
						if (aporte != null) {
							CotizanteValidator.eliminarAporte(cotizante, aporte
									.getTipoSubSistemasType());
						}
					}
					break;
				case N:
					if (aporte != null && aporte.isSubsistemaAportadoPnllaJ()) {
						subSistemaArcValidator
								.lanzarExcepcionIntentoCotizacionNoAplica(bean,
										cotizante, planillaAportante);
					} else if (aporte != null) {
						CotizanteValidator.eliminarAporte(cotizante, aporte
								.getTipoSubSistemasType());
					}
					break;
				default:
					break;
				}
			} else if (obl.getIdSoiSubsistema().equals(
					TipoSubSistemasType.SUBSISTEMA_ICBF.getIdSubsistema())) {
				AporteSubsistemaVO aporte = cotizante
						.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ICBF);
				switch (obl.getTpObligatoriedad()) {
				case O:
					if (aporte != null && aporte.isSubsistemaAportadoPnllaJ()) {
						CotizanteValidator.completarAporte(aporte, null,
								planillaAportante, cotizante);
						try {
							subSistemaArcValidator.validarDatosRequeridosPnllaX(
									bean, cotizante, planillaAportante);
						} catch (ApplicationException ae) {
							ExceptionUtils.addAppExceptions(excepciones, ae);
						}
					} else {
						// si no existe el aporte, no se toca
						if (aporte != null) {
							CotizanteValidator.eliminarAporte(cotizante, aporte
									.getTipoSubSistemasType());
						}
					}
					break;
				case N:
					if (aporte != null && aporte.isSubsistemaAportadoPnllaJ()) {
						subSistemaArcValidator
								.lanzarExcepcionIntentoCotizacionNoAplica(bean,
										cotizante, planillaAportante);
					} else if (aporte != null) {
						CotizanteValidator.eliminarAporte(cotizante, aporte
								.getTipoSubSistemasType());
					}
					break;
				default:
					break;
				}
			} else if (obl.getIdSoiSubsistema().equals(
					TipoSubSistemasType.SUBSISTEMA_SENA.getIdSubsistema())) {
				AporteSubsistemaVO aporte = cotizante
						.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SENA);
				switch (obl.getTpObligatoriedad()) {
				case O:
					if (aporte != null && aporte.isSubsistemaAportadoPnllaJ()) {
						CotizanteValidator.completarAporte(aporte, null,
								planillaAportante, cotizante);
						try {
							subSistemaArcValidator.validarDatosRequeridosPnllaX(
									bean, cotizante, planillaAportante);
						} catch (ApplicationException ae) {
							ExceptionUtils.addAppExceptions(excepciones, ae);
						}
					} else {
						// si no existe el aporte, no se toca
						if (aporte != null) {
							CotizanteValidator.eliminarAporte(cotizante, aporte
									.getTipoSubSistemasType());
						}
					}
					break;
				case N:
					if (aporte != null && aporte.isSubsistemaAportadoPnllaJ()) {
						subSistemaArcValidator
								.lanzarExcepcionIntentoCotizacionNoAplica(bean,
										cotizante, planillaAportante);
					} else if (aporte != null) {
						CotizanteValidator.eliminarAporte(cotizante, aporte
								.getTipoSubSistemasType());
					}
					break;
				default:
					break;
				}
			} else if (obl.getIdSoiSubsistema().equals(
					TipoSubSistemasType.SUBSISTEMA_ESAP.getIdSubsistema())) {
				AporteSubsistemaVO aporte = cotizante
						.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ESAP);
				switch (obl.getTpObligatoriedad()) {
				case O:
					if (aporte != null && aporte.isSubsistemaAportadoPnllaJ()) {
						CotizanteValidator.completarAporte(aporte, null,
								planillaAportante, cotizante);
						try {
							subSistemaArcValidator.validarDatosRequeridosPnllaX(
									bean, cotizante, planillaAportante);
						} catch (ApplicationException ae) {
							ExceptionUtils.addAppExceptions(excepciones, ae);
						}
					} else {
						// si no existe el aporte, no se toca
						if (aporte != null) {
							CotizanteValidator.eliminarAporte(cotizante, aporte
									.getTipoSubSistemasType());
						}
					}
					break;
				case N:
					if (aporte != null && aporte.isSubsistemaAportadoPnllaJ()) {
						subSistemaArcValidator
								.lanzarExcepcionIntentoCotizacionNoAplica(bean,
										cotizante, planillaAportante);
					} else if (aporte != null) {
						CotizanteValidator.eliminarAporte(cotizante, aporte
								.getTipoSubSistemasType());
					}
					break;
				default:
					break;
				}
			} else if (obl.getIdSoiSubsistema().equals(
					TipoSubSistemasType.SUBSISTEMA_MINEDU.getIdSubsistema())) {
				AporteSubsistemaVO aporte = cotizante
						.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_MINEDU);
				switch (obl.getTpObligatoriedad()) {
				case O:
					if (aporte != null && aporte.isSubsistemaAportadoPnllaJ()) {
						CotizanteValidator.completarAporte(aporte, null,
								planillaAportante, cotizante);
						try {
							subSistemaArcValidator.validarDatosRequeridosPnllaX(
									bean, cotizante, planillaAportante);
						} catch (ApplicationException ae) {
							ExceptionUtils.addAppExceptions(excepciones, ae);
						}
					} else {
						// si no existe el aporte, no se toca
						if (aporte != null) {
							CotizanteValidator.eliminarAporte(cotizante, aporte
									.getTipoSubSistemasType());
						}
					}
					break;
				case N:
					if (aporte != null && aporte.isSubsistemaAportadoPnllaJ()) {
						subSistemaArcValidator
								.lanzarExcepcionIntentoCotizacionNoAplica(bean,
										cotizante, planillaAportante);
					} else if (aporte != null) {
						CotizanteValidator.eliminarAporte(cotizante, aporte
								.getTipoSubSistemasType());
					}
					break;
				default:
					break;
				}
			}
		}
		// All collected data-validation failures are raised as one composite exception, which
		// validarCotizantePorArchivo adds to its own list.
		if (!excepciones.isEmpty()) {
			throw new ApplicationException(excepciones);
		}
	}
	
}
