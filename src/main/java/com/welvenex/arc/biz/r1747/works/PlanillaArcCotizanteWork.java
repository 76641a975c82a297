/*
 * Turns one type 02 (contributor) record of a payroll file into a PlanillaCotizanteDTO, validates
 * it, stores it in a temporary table under the header's sheet id, and checks the contributor
 * against the BDUA. procesarBeanRegistroT02 is the entry point. It runs the required-field checks,
 * calls convertirValidar, and adjusts the solidarity, subsistence, pension and health data when
 * the header carries the 3006 secretariat normativity. It then stores the DTO and calls
 * validarBDUA. The converter, the storage helper and the hayAporteSaludSecretaria flag are shared
 * across calls on one instance, and the flag accumulates over every record processed.
 */
package com.welvenex.arc.biz.r1747.works;

import com.welvenex.arc.biz.converter.PlanillaArcCotizanteConverter;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT01;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.util.AlmacenarCotizanteTmp;
import com.welvenex.arc.biz.r1747.util.ValidacionArchivoDataSource;
import com.welvenex.arc.biz.transfer.ArchivoEnProcesoDTO;
import com.welvenex.arc.biz.validator.PlanillaArcCotizanteValidator;
import com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcFSPSolidaridadValidator;
import com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcFSPSubsistenciaValidator;
import com.welvenex.cfg.biz.type.NormatividadType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.mngr.ValidacionBduaMngr;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.transfer.ResultadoConsultaBduaDTO;
import com.welvenex.pla.biz.transfer.ResultadoValidacionBduaDTO;
import com.welvenex.pla.biz.type.SubTipoCotizanteType;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.welvenex.pla.biz.validator.CotizanteValidator;
import com.raltetix.exception.ApplicationException;

import commonj.work.Work;

import java.math.BigDecimal;
import java.util.Calendar;
import com.welvenex.pla.biz.exception.CotizanteExceptionCodes;

/**
 * Holds per-file state, so one instance serves the records of the single file whose header was
 * given to the constructor.
 */
public class PlanillaArcCotizanteWork implements Work {

	/**
	 * Atributo validador
	 */
	private PlanillaArcCotizanteValidator planillaArcCotizanteValidator = null;
	/**
	 * Atributo converter
	 */
	private PlanillaArcCotizanteConverter rg02converter = null;
	/**
	 * Atributo encabezadoRegT01
	 */
	private PlanillaRegT01 encabezadoRegT01 = null;
	/**
	 * Atributo huboErrores
	 */
	private boolean huboErrores = false;
	/**
	 * Atributo encabezado
	 */
	private PlanillaAportanteDTO encabezado = null;
	/**
	 * Atributo almacenarCotizanteTmp
	 */
	private AlmacenarCotizanteTmp almacenarCotizanteTmp = null;
	/**
	 * Atributo idTmpPlanilla
	 */
	private Long idTmpPlanilla = null;
	/**
	 * Atributo hayAporteSaludSecretaria
	 */
	private Boolean hayAporteSaludSecretaria = null;
	/**
	 * Atributo datasourceValidacion
	 */
	private ValidacionArchivoDataSource datasourceValidacion = null;

	/**
	 * Builds the validator, converter and storage over the file's data source and header, and
	 * stores in the temporary sheet whose id the header carries.
	 */
	public PlanillaArcCotizanteWork(ValidacionArchivoDataSource datasourceValidacion, PlanillaAportanteDTO encabezado,
			PlanillaRegT01 encabezadoRegT01) {
		this.datasourceValidacion = datasourceValidacion;
		this.encabezado = encabezado;
		this.encabezadoRegT01 = encabezadoRegT01;
		// The header's getIdSoiPlanilla value is passed as the sheet id to every
		// adicionarTmpCotizantePlanilla call made by this instance.
		this.idTmpPlanilla = encabezado.getIdSoiPlanilla();
		// The validator and converter use the same data source that the solidarity and subsistence
		// validators built in procesarBeanRegistroT02 receive.
		planillaArcCotizanteValidator = new PlanillaArcCotizanteValidator(datasourceValidacion);
		rg02converter = new PlanillaArcCotizanteConverter(encabezado, datasourceValidacion);
		almacenarCotizanteTmp = new AlmacenarCotizanteTmp();
	}

	@Override
	public boolean isDaemon() {
		// Returning false tells a commonj work manager that this is short-lived work, not a
		// long-running daemon.
		return false;
	}

	@Override
	public void release() {

	}

	/**
	 * The body is empty, so scheduling this object on a work manager processes nothing; records
	 * are handled only by calling procesarBeanRegistroT02.
	 */
	@Override
	public void run() {

	}

	/**
	 * Método que se encarga de encapsular todo que se hace para un registro tipo 02
	 * 
	 * @param bean
	 * @param archivoDto
	 * @return
	 * @throws ApplicationException
	 */
	protected PlanillaCotizanteDTO procesarBeanRegistroT02(PlanillaRegT02 bean, ArchivoEnProcesoDTO archivoDto)
			throws ApplicationException {
		boolean isPlanillaI = false;
		if (archivoDto != null && archivoDto.getCodTipoPlanilla().equals(
				TipoPlanillaType.I_INDEPENDIENTES.getCodTpPlanilla())) {
			isPlanillaI = true;
		}
		boolean isPlanillaA = false;
		if (archivoDto != null && archivoDto.getCodTipoPlanilla().equals(
				TipoPlanillaType.A_EMPLEADOS_ADICIONALES.getCodTpPlanilla())) {
			isPlanillaA = true;
		}

		// Validaciones relacionadas con ausencia de campos obligatorios,
		// coincidencias con otros campos, marcas generadas desde el archivo
		// plano para los campos, etc
		planillaArcCotizanteValidator.validarDatosObligatoriosYMarcasArchivo(bean, isPlanillaI, isPlanillaA);

		// Convertimos
		PlanillaCotizanteDTO planillaCotizanteDTO = convertirValidar(bean, archivoDto.getAceptaRenunciaLey1233());
		// True when the header's normativity map has the 3006 secretariat key; only then are the
		// solidarity, pension and health adjustments below applied.
		boolean esAportante3006 = encabezado.getNormatividad().containsKey(
				NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS);
		boolean esCotizanteTp30 = planillaCotizanteDTO.getDatosBasicosCotizanteVO().getIdTipoCotizante()
				.compareTo(TipoCotizanteType.TC_30_DEPENDIENTE_ENTIDADES_O_UNIV_PUBLICAS_REGIMEN_ESPECIAL_SALUD.getIdTpCotizante()) == 0;
		// The null check covers an absent subtype, so a contributor without a subtype is treated
		// as not subtype 6; compareTo == 0 compares the ids by value.
		boolean esCotizanteSbtp6 = planillaCotizanteDTO.getDatosBasicosCotizanteVO().getIdSubtipoCotizante() != null
				&& planillaCotizanteDTO.getDatosBasicosCotizanteVO().getIdSubtipoCotizante()
						.compareTo(SubTipoCotizanteType.STC_6_CZTE_PERTENECE_REGIMEN_EXEC_PENSIONES_O_ENT_AUTORIZADAS
								.getIdSubTpCotizante()) == 0;

		// Storage and the 3006 adjustments run only when no errors are flagged and the file is not
		// being revalidated. The BDUA check at the end of the method runs in every case.
		if (!huboErrores) {
			if (!archivoDto.isEnProcesoDeReValidacion()) {

				if (esAportante3006) {
					AporteSubsistemaVO aporte = planillaCotizanteDTO
							.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
					// A positive solidarity contribution keeps those fields. A zero or missing
					// solidarity entry falls into the else branch, which strips the solidarity and
					// subsistence fields and drops pension unless it is marked as contributed.
					if (aporte != null && aporte.getValorAporteSubsistema().compareTo(BigDecimal.ZERO) > 0) {
						// Con aporte a solidaridad y subtipo 6 la administradora de pensión queda como FSP001
						if (esCotizanteSbtp6) {
							AporteSubsistemaVO aportePension = planillaCotizanteDTO
									.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
							// When no pension entry exists, a new one carrying only the FSP001
							// code is created and set on the DTO, so with subtype 6 the pension
							// sub-system is present either way.
							if (aportePension != null) {
								aportePension.setCodigoAdministradora("FSP001");
							}else {
								aportePension = new AporteSubsistemaVO();
								aportePension.setCodigoAdministradora("FSP001");
							}
							planillaCotizanteDTO.setAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION,
									aportePension);
						}
					} else {
						// Como no esta aportando solidaridad, eliminamos sus datos respectivos por que no se debe
						// enviar clasificación (bajo el concepto de solo enviar los que se esten pagando).
						SubSistemaArcFSPSolidaridadValidator subSistemaArcFSPSolidaridadValidator = new SubSistemaArcFSPSolidaridadValidator(
								this.datasourceValidacion);
						// Each eliminar call returns the DTO to keep using, so the result is
						// reassigned before the next step reads it.
						planillaCotizanteDTO = subSistemaArcFSPSolidaridadValidator
								.eliminarCamposCuandoNoSeDetecteIntentoAlAporte(planillaCotizanteDTO);

						SubSistemaArcFSPSubsistenciaValidator subSistemaArcFSPSubsistenciaValidator = new SubSistemaArcFSPSubsistenciaValidator(
								this.datasourceValidacion);
						planillaCotizanteDTO = subSistemaArcFSPSubsistenciaValidator
								.eliminarCamposCuandoNoSeDetecteIntentoAlAporte(planillaCotizanteDTO);

						AporteSubsistemaVO aportePension = planillaCotizanteDTO
								.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
						if (aportePension != null) {
							// Pension is removed only when its isSubsistemaAportadoSS flag is
							// false; a missing pension entry is left as it is.
							if (!aportePension.isSubsistemaAportadoSS()) {
								CotizanteValidator.eliminarAporte(planillaCotizanteDTO,
										aportePension.getTipoSubSistemasType());
							}
						}
					}

					// trato especial salud
					if (planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD) != null
							&& planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD)
									.getValorAporteSubsistema().compareTo(BigDecimal.ZERO) > 0) {
						// hayAporteSaludSecretaria is tri-state across records. It is null before
						// any 3006 record, false if the first such record has no positive health,
						// and true from the first record with positive health onward, never
						// reverting. Example: health values 0, 50, 0 move it from null to false,
						// true, true.
						if (hayAporteSaludSecretaria == null) {
							hayAporteSaludSecretaria = Boolean.valueOf(true);
						} else if (!hayAporteSaludSecretaria) {
							hayAporteSaludSecretaria = Boolean.valueOf(true);
						}
					} else {
						// Only a null is turned into false, so an earlier true survives records
						// without health.
						if (hayAporteSaludSecretaria == null) {
							hayAporteSaludSecretaria = Boolean.valueOf(false);
						}
					}
				}

				// Almacenamos en BD el cotizante para luego armar el objecto final de la planilla
				almacenarCotizanteTmp.adicionarTmpCotizantePlanilla(idTmpPlanilla,
						Long.valueOf(bean.getNumeroLineaArchivo()), planillaCotizanteDTO, bean.getSecuencia2Type(),
						archivoDto);
			}
		}
		// Hacemos validaciones contra la BDUA
		this.validarBDUA(planillaCotizanteDTO, bean, archivoDto);
		// The returned DTO is the converted and adjusted one; BDUA findings are written onto the
		// bean, not onto this DTO.
		return planillaCotizanteDTO;
	}

	/**
	 * Método que se encarga de convertir el bean
	 * 
	 * @param bean
	 * @param aceptaRenunciaLey1233
	 * @return
	 * @throws ApplicationException
	 */
	protected PlanillaCotizanteDTO convertirValidar(PlanillaRegT02 bean, Boolean aceptaRenunciaLey1233)
			throws ApplicationException {
		// The T01 header is set on the converter before each conversion, so every record is
		// converted against the same header fields.
		this.rg02converter.setEncabezadoRegT01(this.encabezadoRegT01);

		PlanillaCotizanteDTO planillaCotizanteDTO = rg02converter.convertirPlanillaRegT02(bean);

		return planillaCotizanteDTO;
	}

	/**
	 * Método que se encarga de validar contra la BDUA
	 * 
	 * @param planillaCotizanteDTO
	 * @param bean
	 * @param archivoDto
	 * @throws ApplicationException
	 */
	protected void validarBDUA(PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaRegT02 bean,
			ArchivoEnProcesoDTO archivoDto) throws ApplicationException {
		// Validación de la UPC
		// Si se informo valor de Salud y/o valor de UPC se tiene
		// que realizar el envio
		// de información a la BDUA
		if (planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD) != null
				&& (planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD)
						.getValorAporteSubsistema() != null
						&& planillaCotizanteDTO
								.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD)
								.getValorAporteSubsistema().compareTo(BigDecimal.ZERO) > 0 || planillaCotizanteDTO
						.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).getValorUPC() != null
						&& planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD)
								.getValorUPC().compareTo(BigDecimal.ZERO) > 0)

				// validaciones por afiliacion a afp
				|| planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION) != null
				&& planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION)
						.getValorAporteSubsistema() != null
				&& planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION)
						.getValorAporteSubsistema().compareTo(BigDecimal.ZERO) > 0
				&& planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION)
						.getCodigoAdministradora() != null) {
			// Reached when health exists with a positive contribution or a positive UPC, or when
			// pension has a positive contribution and an administrator code. Example: health 0 and
			// UPC 0 with pension 100 and a code still queries; pension 100 without a code and no
			// health value skips the query.
			ValidacionBduaMngr validacionBduaMngr = new ValidacionBduaMngr();
			ResultadoConsultaBduaDTO filtroConsulta = new ResultadoConsultaBduaDTO();
			PlanillaCotizanteDTO planillaCotizanteDTOClon = null;
			try {
				// The query filter is filled from this clone, while the pension condition below
				// reads the original DTO.
				planillaCotizanteDTOClon = planillaCotizanteDTO.clone();
			} catch (Exception ex) {
				// el error del clone solo se imprime
				ex.printStackTrace();
			}
			// The EPS code goes into the filter only when the DTO's salud administrator code is
			// non-empty, and the value copied comes from the health sub-system entry.
			if (planillaCotizanteDTOClon.getCodigoAdmSalud() != null
					&& !"".equals(planillaCotizanteDTOClon.getCodigoAdmSalud())) {
				filtroConsulta.setCodigoEps(planillaCotizanteDTOClon
						.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).getCodigoAdministradora());
			}
			filtroConsulta.setCodTpIdentificacion(planillaCotizanteDTOClon.getCodTipoIdentificacion());
			filtroConsulta.setPrimerNombre(planillaCotizanteDTOClon.getPrimerNombre());
			filtroConsulta.setSegundoNombre(planillaCotizanteDTOClon.getSegundoNombre());
			filtroConsulta.setPrimerApellido(planillaCotizanteDTOClon.getPrimerApellido());
			filtroConsulta.setSegundoApellido(planillaCotizanteDTOClon.getSegundoApellido());
			filtroConsulta.setNumeroIdentificacion(planillaCotizanteDTOClon.getNroIdentificacion());

			if (planillaCotizanteDTOClon.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD) != null
					&& planillaCotizanteDTOClon.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD)
							.getValorUPC() != null) {
				// longValue drops any fraction, so a UPC of 1234.56 goes into the filter as 1234.
				filtroConsulta.setValorUpc(planillaCotizanteDTOClon
						.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).getValorUPC().longValue());
			}

			// afiliacion a afp
			if (planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION) != null
					&& planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION)
							.getValorAporteSubsistema() != null
					&& planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION)
							.getValorAporteSubsistema().compareTo(BigDecimal.ZERO) > 0
					&& planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION)
							.getCodigoAdministradora() != null) {
				// The pension condition repeats the outer test, so the AFP code is set only when
				// the pension data alone meets that test.
				filtroConsulta.setCodigoAfp(planillaCotizanteDTOClon
						.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).getCodigoAdministradora());
			}

			// Periodos de salud y no salud del archivo
			Calendar periodoSalud = archivoDto.getPeriodoSalud().getPeriodoCalendar();
			Calendar periodoNoSalud = archivoDto.getPeriodoNoSalud().getPeriodoCalendar();
			ResultadoValidacionBduaDTO resultadoValidacionBduaDTO = validacionBduaMngr.validarCotizanteBdua(
					filtroConsulta, periodoSalud, periodoNoSalud);

			// A null result means the contributor was not found. A non-null result is inspected
			// for four kinds of mismatch, each checked independently of the others.
			if (resultadoValidacionBduaDTO != null) {
				if (resultadoValidacionBduaDTO.isPresentaDiferenciaCodEps()
						|| resultadoValidacionBduaDTO.isPresentaDiferenciaNombres()
						|| resultadoValidacionBduaDTO.isPresentaDiferenciaCodAfp()
						|| resultadoValidacionBduaDTO.isPresentaDiferenciaValorUpc()) {
					// hubo inconsistencias
					if (resultadoValidacionBduaDTO.isPresentaDiferenciaCodEps()) {
						// For an EPS mismatch the field is flagged and its raw value becomes the
						// file code plus " - " plus the administrator name, for example "E1 -
						// NAME". The expected value is the BDUA EPS name, and the field is passed
						// as the exception's parameter.
						Object[] parametrosReemplazo = new Object[2];
						bean.getCodEPS33().setConError(true);
						bean.getCodEPS33().setValorCrudo(
								bean.getCodEPS33().getValorCrudo()
										+ " - "
										+ planillaCotizanteDTOClon.getAporteSubsistemaForTipo(
												TipoSubSistemasType.SUBSISTEMA_SALUD).getNombreAdministradora());
						bean.getCodEPS33().setValorEsperado(resultadoValidacionBduaDTO.getNombreEpsBdua());
						parametrosReemplazo[0] = bean.getCodEPS33();

						bean.setExcepcionBdua(new ApplicationException(CotizanteExceptionCodes.COD_ADMINISTRADORA_DIFERENTE_BDUA, parametrosReemplazo));
					}
					if (resultadoValidacionBduaDTO.isPresentaDiferenciaCodAfp()) {
						// A pension mismatch follows the same pattern on the pension administrator
						// field, using the AFP name returned by the BDUA.
						Object[] parametrosReemplazo = new Object[2];
						bean.getCodAdmPension31().setConError(true);
						bean.getCodAdmPension31().setValorCrudo(
								bean.getCodAdmPension31().getValorCrudo()
										+ " - "
										+ planillaCotizanteDTOClon.getAporteSubsistemaForTipo(
												TipoSubSistemasType.SUBSISTEMA_PENSION).getNombreAdministradora());
						bean.getCodAdmPension31().setValorEsperado(resultadoValidacionBduaDTO.getNombreAfpBdua());
						parametrosReemplazo[0] = bean.getCodAdmPension31();
						bean.setExcepcionBdua(new ApplicationException(CotizanteExceptionCodes.COD_ADMINISTRADORA_DIFERENTE_AFP_BDUA, parametrosReemplazo));
					}
					if (resultadoValidacionBduaDTO.isPresentaDiferenciaValorUpc()) {
						Object[] parametrosReemplazo = new Object[2];
						bean.getUPCSalud56().setConError(true);
						// For a UPC mismatch only the expected value is set, from the BDUA UPC via
						// toString; the field's raw value is left unchanged.
						bean.getUPCSalud56().setValorEsperado(resultadoValidacionBduaDTO.getValorUpc().toString());
						parametrosReemplazo[0] = bean.getUPCSalud56();
						bean.setExcepcionBdua(new ApplicationException(CotizanteExceptionCodes.VALOR_UPC_DIFERENTE_BDUA, parametrosReemplazo));
					}
					if (resultadoValidacionBduaDTO.isPresentaDiferenciaNombres()) {
						Object[] parametrosReemplazo = new Object[2];
						// Name mismatches are reported on the second-surname field. Its raw value
						// becomes first name, second name, first surname and second surname joined
						// by single spaces, with null parts as empty strings. Example: "ANA",
						// null, "PEREZ", "GOMEZ" gives "ANA  PEREZ GOMEZ" with two spaces.
						bean.getSegundoApellido12().setConError(true);
						bean.getSegundoApellido12().setValorCrudo(
								(bean.getPrimerNombre13Type() != null ? bean.getPrimerNombre13Type() : "") + " "
										+ (bean.getSegundoNombre14Type() != null ? bean.getSegundoNombre14Type() : "")
										+ " "
										+ (bean.getPrimerApellido11Type() != null ? bean.getPrimerApellido11Type()
												: "") + " "
										+ (bean.getSegundoApellido12Type() != null ? bean.getSegundoApellido12Type()
												: ""));
						// The expected value applies the same order and null handling to the BDUA
						// names, so the file and BDUA strings line up when shown side by side.
						bean.getSegundoApellido12().setValorEsperado(
								(resultadoValidacionBduaDTO.getPrimerNombre() != null ? resultadoValidacionBduaDTO
										.getPrimerNombre() : "")
										+ " "
										+ (resultadoValidacionBduaDTO.getSegundoNombre() != null ? resultadoValidacionBduaDTO
												.getSegundoNombre() : "")
										+ " "
										+ (resultadoValidacionBduaDTO.getPrimerApellido() != null ? resultadoValidacionBduaDTO
												.getPrimerApellido() : "")
										+ " "
										+ (resultadoValidacionBduaDTO.getSegundoApellido() != null ? resultadoValidacionBduaDTO
												.getSegundoApellido() : ""));
						parametrosReemplazo[0] = bean.getSegundoApellido12();
						bean.setExcepcionBdua(new ApplicationException(CotizanteExceptionCodes.NOMBRES_APELLIDOS_COTIZANTE_DIFERENTE_BDUA, parametrosReemplazo));
					}
				}
			} else {
				// el cotizante no existe
				Object[] parametrosReemplazo = new Object[1];
				// The file's identification-number field is the only parameter of the not-found
				// exception.
				parametrosReemplazo[0] = bean.getNumeroIdentificacionCotizante4();
				bean.setExcepcionBdua(new ApplicationException(CotizanteExceptionCodes.COTIZANTE_NO_EXISTE_EN_BDUA, parametrosReemplazo));
			}
		}
	}

}
