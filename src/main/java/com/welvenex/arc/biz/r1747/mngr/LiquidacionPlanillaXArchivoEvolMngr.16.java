package com.welvenex.arc.biz.r1747.mngr;

import com.welvenex.apt.biz.dao.OracleAportanteDAO;
import com.welvenex.apt.biz.model.AportanteVO;
import com.welvenex.arc.biz.dao.OracleValidacionCotizantesRepetidosActivosSTP;
import com.welvenex.arc.biz.r1747.model.ErrorArchivoExcelVO;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegArchivoT01;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT01;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT06;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegTAbstract;
import com.welvenex.arc.biz.r1747.type.TipoInputImplType;
import com.welvenex.arc.biz.r1747.type.TipoRegistroType;
import com.welvenex.arc.biz.r1747.util.AlmacenarCotizanteTmp;
import com.welvenex.arc.biz.r1747.util.ArchivoEntradaParser;
import com.welvenex.arc.biz.r1747.util.ArchivoFlatwormMapBean;
import com.welvenex.arc.biz.transfer.ArchivoEnProcesoDTO;
import com.welvenex.arc.biz.transfer.GrupoCotizantesDTO;
import com.welvenex.arc.biz.transfer.GrupoCotizantesSLNDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteTmpReporteDTO;
import com.welvenex.pla.biz.transfer.PlanillaReporteDTO;
import com.welvenex.pla.biz.type.PeriodoType;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.blackbear.flatworm.FileFormat;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.exception.ApplicationException;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;

public class LiquidacionPlanillaXArchivoEvolMngr extends CommonMngr {

	private static final Logger logger = Logger
			.getLogger(LiquidacionPlanillaXArchivoEvolMngr.class.getName());

	private AlmacenarCotizanteTmp almacenarCotizanteTmp = null;

	/**
	 * Helper usado para llevar el control de errores
	 * 
	 */
	private LiquidacionPlanillaXArchivoHelper helper = null;

	/**
	 * Maximo número de errores por archivo a detectar
	 */
	private static int MAX_ERRORES_ARCHIVO = 3000;

	/**
	 * Contiene el número de linea de la planilla que se esta validando
	 */
	private int nroLineaActual = 0;

	/**
	 * Cantidad de registros de cotizantes (tipo 2) leídos
	 */
	private int cotizantesValidados = 0;

	/**
	 * Dto que contiene la información general de una planilla
	 */
	private PlanillaAportanteDTO encabezado = null;

	/**
	 * Registro tipo 1 del encabezado de la planilla
	 */
	private PlanillaRegT01 encabezadoRegT01 = null;

	/**
	 * Contiene la cantidad de cotizantes de una planilla de tipo U
	 */
	private int cantCotizantesPlanillaU = 0;

	/**
	 * Contiene los registros tipo 5 y tipo 6 de la planilla; después de uno
	 * de ellos no puede existir un registro tipo 2
	 */
	private Collection<PlanillaRegTAbstract> registrosTipo5y6 = new ArrayList<PlanillaRegTAbstract>();

	/**
	 * Valida el archivo de la planilla registro por registro y finaliza el
	 * proceso como exitoso o fallido
	 * 
	 * @param archivoEnProcesoDTO
	 * @throws ApplicationException
	 */
	public void validarPlanillaXArchivo(
			ArchivoEnProcesoDTO archivoEnProcesoDTO) throws ApplicationException {
		helper = new LiquidacionPlanillaXArchivoHelper(super.getConnection());

		OracleAportanteDAO aportanteDAO = new OracleAportanteDAO(
				super.getConnection());
		AportanteVO aportanteVO = new AportanteVO();
		aportanteVO.setIdSoiAportante(archivoEnProcesoDTO.getIdAportante());
		aportanteVO = aportanteDAO.findByPk(aportanteVO);

		archivoEnProcesoDTO.setIdSoiTpEmpresa(aportanteVO.getIdSoiTpEmpresa());

		// The limit is a static field, so each call resets it here from the helper and every
		// instance shares the value last written.
		MAX_ERRORES_ARCHIVO = helper.getMaxNumErrores();

		// The aportante's own limit is used only when it is non-null, non-zero and greater than
		// the helper's value; it can raise the limit but never lower it.
		if (aportanteVO.getCantidadMaximaErrores() != null
				&& aportanteVO.getCantidadMaximaErrores().compareTo(0L) != 0
				&& aportanteVO.getCantidadMaximaErrores() > MAX_ERRORES_ARCHIVO) {
			MAX_ERRORES_ARCHIVO = aportanteVO.getCantidadMaximaErrores()
					.intValue();
		}

		if (aportanteVO.getPermiteGeneracionCsv() != null
				&& aportanteVO.getPermiteGeneracionCsv().intValue() == 1) {
			helper.setGenerarArchivoCsv(true);
		}

		String archivoPlanilla = helper.copiarPlanillaLocalmente(archivoEnProcesoDTO
				.getNombreArchivo());

		// Selección del formato del archivo según el tipo de planilla
		FileFormat fileFormat = null;

		// The null check comes after archivoEnProcesoDTO has already been dereferenced above, so a
		// null argument never reaches it.
		if (archivoEnProcesoDTO != null
				&& archivoEnProcesoDTO.isEsPlanillaTipoU()) {
			fileFormat = ArchivoFlatwormMapBean.getInstance()
					.getFileFormatPlanillaU();

		} else {
			fileFormat = ArchivoFlatwormMapBean.getInstance().getFileFormat();
		}

		ArchivoEntradaParser archivoParser = new ArchivoEntradaParser(
				archivoPlanilla, TipoInputImplType.IO_BUFFERED_READER,
				fileFormat);

		// Utilado para generar el alamacenamiento en base de datos de los
		// cotizantes de
		// una planilla
		if (almacenarCotizanteTmp == null) {
			almacenarCotizanteTmp = new AlmacenarCotizanteTmp();
		}

		// Registros tipo 2 acumulados del cotizante actual
		ArrayList<PlanillaRegT02> registrosT02Agrupados = new ArrayList<PlanillaRegT02>();

		// Mapa con la primera aparición de cada cotizante y su tipo de
		// cotizante
		Map<String, String> mapaCotizantes = new HashMap<String, String>();

		try {
			archivoParser.inicializar();

			helper.inicializarGeneradorXLSErrores(archivoEnProcesoDTO);

			// variables recicladas utilizadas para cada linea del archivo
			PlanillaRegTAbstract bean = null;
			PlanillaRegT02 bean02Actual = null;
			PlanillaRegT02 bean02Anterior = null;
			PlanillaRegT01 bean01 = null;
			PlanillaRegT06 bean06 = null;
			boolean errorRegistro = false;
			boolean errorRegistroTp1 = false;

			while (!errorRegistroTp1) { // Iteraccion principal del procesado del archivo

				// Se incrementa el número actual de linea
				nroLineaActual++;

				try {

					bean = archivoParser.getNextRecord(); // Lee un nuevo
															// registro del
															// archivo

					if (bean == null) {
						break; // Fin lectura archivo
					}

					// En planillas tipo U se omite el registro de archivo
					// tipo 1
					if (archivoEnProcesoDTO.isEsPlanillaTipoU()
							&& bean instanceof PlanillaRegArchivoT01) {
						// In U planillas the file-level type 1 record is skipped and the next
						// record read in its place. That record then goes through the same error
						// check below.
						bean = archivoParser.getNextRecord();
					}

					if (bean.isConError() && helper.isTipoRegistroValidable(bean)) {
						throw bean.getExcepcion();
					}
				} catch (ApplicationException exc) {
					// The failing record is reported with the current line number. errorRegistro
					// stays true for the rest of the file and later suppresses the odd-count error
					// 20040 for N planillas.
					helper.manejarBeanConErroresLexicoSintacticos(bean, exc,
							nroLineaActual);
					errorRegistro = true;
					// Sin registro leído no se continúa; en otro caso se pasa
					// al siguiente registro
					if (bean == null) {
						// A null bean means the read itself failed and nothing can be attributed
						// to a record, so reading stops instead of looping on the same error.
						break;
					}
					continue;
				}

				bean.setNumeroLineaArchivo(nroLineaActual);

				TipoPlanillaType tipoPlanillaType = TipoPlanillaType
						.getTipoPlanillaXCodigo(archivoEnProcesoDTO
								.getCodTipoPlanilla());

				switch (bean.getTipoRegistroType()) { // Procesamiento de bean
														// de acuerdo al tipo de
														// registro

					case T01:

						bean01 = (PlanillaRegT01) bean; // Casting al bean T01

						try {
							// Solo se admite un encabezado por planilla
							if (encabezado != null) {
								throw new ApplicationException(20063);
							}
							// Any error in the header sets errorRegistroTp1, which ends the main
							// loop after this record. A second T01 fails with 20063 because
							// encabezado is already set.
							procesarBeanRegistroT01(bean01, archivoEnProcesoDTO);
						} catch (ApplicationException exc) {
							helper.manejarExcepcionesSemanticas(exc, bean01,
									bean01.getNumeroLineaArchivo());
							errorRegistroTp1 = true;
						}

						break;
					case T02:

						bean02Actual = (PlanillaRegT02) bean; // Casting al bean
																// T02

						cotizantesValidados++;

						// Un registro tipo 2 no puede ir después de un tipo 6
						if (!registrosTipo5y6.isEmpty()) {
							// Once a type 6 record has been stored, every later type 2 is rejected
							// with 20003. The break also skips the clone at the end of the case,
							// so bean02Anterior keeps pointing at the last accepted type 2.
							helper.manejarExcepcionesSemanticas(
									new ApplicationException(20003),
									bean02Actual,
									bean02Actual.getNumeroLineaArchivo());
							break;
						}

						String llaveMapa;
						String codTpCotizante;

						switch (tipoPlanillaType) {

							case N_CORRECCIONES:

								llaveMapa = bean02Actual
										.getTpDocumentoCotizante3Type()
										+ "-"
										+ bean02Actual
												.getNumeroIdentificacionCotizante4Type();
								codTpCotizante = mapaCotizantes.get(llaveMapa);

								// En el mapa se alamacena la primera
								// aparición del cotizante, se usa cuando la
								// marca de corrección sea igual a C
								if (codTpCotizante == null
										&& bean02Actual
												.getCorrecciones22Type() != null
										&& bean02Actual
												.getCorrecciones22Type()
												.equals("C")) {
									mapaCotizantes
											.put(llaveMapa,
													bean02Actual
															.getTpCotizante5Type()
															.toString());

								} else if (codTpCotizante != null
										&& bean02Actual
												.getCorrecciones22Type() != null
										&& bean02Actual
												.getCorrecciones22Type()
												.equals("C")
										&& (codTpCotizante
												.toString()
												.equals(TipoCotizanteType.TC_51_TRABAJADOR_DE_TIEMPO_PARCIAL_DECRETO_2616_DE_2013
														.getCodTpCotizante()) || bean02Actual
												.getTpCotizante5Type()
												.toString()
												.equals(TipoCotizanteType.TC_51_TRABAJADOR_DE_TIEMPO_PARCIAL_DECRETO_2616_DE_2013
														.getCodTpCotizante()))) {
									helper.manejarExcepcionesSemanticas(
											new ApplicationException(13105),
											bean02Actual,
											bean02Actual
													.getNumeroLineaArchivo());
								}

								try {

									// The accumulated group is validated before the current record
									// is added. When a new cotizante starts, the previous group is
									// processed and the current record then opens the next group.
									if (isIniciarValidacioRegistros(
											registrosT02Agrupados, bean02Actual)) {

										GrupoCotizantesDTO grupoCotizantes = agruparCotizantesPlanillaNAplicarValidacionesPrevias(registrosT02Agrupados);

										if (grupoCotizantes instanceof GrupoCotizantesSLNDTO) {
											procesarGrupoCotizantesSlnComTp2PlanillaN(
													(GrupoCotizantesSLNDTO) grupoCotizantes,
													archivoEnProcesoDTO);
										} else {
											procesarGrupoCotizantesTp2PlanillaN(
													grupoCotizantes,
													archivoEnProcesoDTO);
										}

										registrosT02Agrupados.clear();
									}

									registrosT02Agrupados.add(bean02Actual);

								} catch (ApplicationException exc) {

									// A failure while processing a group belongs to the cotizante
									// before the current one, so it is reported on the previous
									// record's line when that record exists.
									if (bean02Anterior != null) {
										helper.manejarExcepcionesSemanticas(
												exc,
												bean02Anterior,
												bean02Anterior
														.getNumeroLineaArchivo());
									} else {
										helper.manejarExcepcionesSemanticas(
												exc,
												bean02Actual,
												bean02Actual
														.getNumeroLineaArchivo());
									}

									// After a failed group the accumulator restarts with only the
									// current record, so the rest of the file is still grouped
									// correctly.
									registrosT02Agrupados.clear();
									registrosT02Agrupados.add(bean02Actual);
								}

								break;

							case X_EMPRESA_LIQUIDADA:
							case J_SENTENCIA_JUDICIAL:

								try {
									procesarBeanRegistroT02PlanillaXoJ(
											bean02Actual, archivoEnProcesoDTO);
								} catch (ApplicationException e) {
									registrosT02Agrupados.clear();
									helper.manejarExcepcionesSemanticas(
											e,
											bean02Actual,
											bean02Actual
													.getNumeroLineaArchivo());
								}

								break;

							case U_UGPP_PAGO_TERCEROS:

								try {
									cantCotizantesPlanillaU++;
									procesarBeanRegistroT02PlanillaU(
											bean02Actual, archivoEnProcesoDTO);
								} catch (ApplicationException e) {
									registrosT02Agrupados.clear();
									helper.manejarExcepcionesSemanticas(
											e,
											bean02Actual,
											bean02Actual
													.getNumeroLineaArchivo());
								}

								break;
							default:

								llaveMapa = bean02Actual
										.getTpDocumentoCotizante3Type()
										+ "-"
										+ bean02Actual
												.getNumeroIdentificacionCotizante4Type();
								codTpCotizante = mapaCotizantes.get(llaveMapa);

								// En el mapa se alamacena la primera
								// aparición del cotizante
								if (codTpCotizante == null) {
									mapaCotizantes
											.put(llaveMapa,
													bean02Actual
															.getTpCotizante5Type()
															.toString());
								}

								try {

									// Unlike the N branch, a group is processed here only if it is
									// non-empty. This prevents processing an empty group on the
									// very first type 2.
									if (isIniciarValidacioRegistros(
											registrosT02Agrupados, bean02Actual)
											&& !registrosT02Agrupados.isEmpty()) {

										GrupoCotizantesDTO grupoCotizantes = agruparCotizantesAplicarValidacionesPrevias(registrosT02Agrupados);

										if (grupoCotizantes instanceof GrupoCotizantesSLNDTO) {
											procesarGrupoCotizantesSlnComTp2(
													(GrupoCotizantesSLNDTO) grupoCotizantes,
													archivoEnProcesoDTO);
										} else {
											// Si el cotizante se repite y
											// alguno de sus registros es
											// tipo 51 se produce error
											if (codTpCotizante != null
													&& (codTpCotizante
															.toString()
															.equals(TipoCotizanteType.TC_51_TRABAJADOR_DE_TIEMPO_PARCIAL_DECRETO_2616_DE_2013
																	.getCodTpCotizante()) || bean02Actual
															.getTpCotizante5Type()
															.toString()
															.equals(TipoCotizanteType.TC_51_TRABAJADOR_DE_TIEMPO_PARCIAL_DECRETO_2616_DE_2013
																	.getCodTpCotizante()))) {
												helper.manejarExcepcionesSemanticas(
														new ApplicationException(
																13105),
														bean02Actual,
														bean02Actual
																.getNumeroLineaArchivo());
											} else {
												procesarGrupoCotizantesTp2(
														grupoCotizantes,
														archivoEnProcesoDTO);
											}
										}

										registrosT02Agrupados.clear();
									}

									registrosT02Agrupados.add(bean02Actual);

								} catch (ApplicationException exc) {

									if (bean02Anterior != null) {
										helper.manejarExcepcionesSemanticas(
												exc,
												bean02Anterior,
												bean02Anterior
														.getNumeroLineaArchivo());
									} else {
										helper.manejarExcepcionesSemanticas(
												exc,
												bean02Actual,
												bean02Actual
														.getNumeroLineaArchivo());
									}

									registrosT02Agrupados.clear();
									registrosT02Agrupados.add(bean02Actual);
								}

								break;
						}

						// A copy is kept so that later changes to bean02Actual do not alter the
						// record used to attribute errors from the previous group.
						bean02Anterior = bean02Actual.clone();

						break;

					case T06:

						bean06 = (PlanillaRegT06) bean; // Casting al bean T6
						registrosTipo5y6.add(bean06);

						break;
				}

				// Si se ha presentado el maximo de errores en el
				// archivo no continuar
				// validando durante las validaciones generales de la
				// planilla
				if (helper.getIdErrorActual() > MAX_ERRORES_ARCHIVO) {
					break;
				}
			}

			try {

				// Procesa el último grupo de registros tipo 2 acumulado

				if (!registrosT02Agrupados.isEmpty()) {

					TipoPlanillaType tipoPlanillaT02 = TipoPlanillaType
							.getTipoPlanillaXCodigo(archivoEnProcesoDTO
									.getCodTipoPlanilla());

					if (tipoPlanillaT02 != TipoPlanillaType.N_CORRECCIONES) {

						// A single leftover record is validated on its own rather than as a group.
						if (registrosT02Agrupados.size() > 1) {
							GrupoCotizantesDTO grupoCotizantes = agruparCotizantesAplicarValidacionesPrevias(registrosT02Agrupados);

							if (grupoCotizantes instanceof GrupoCotizantesSLNDTO) {
								procesarGrupoCotizantesSlnComTp2(
										(GrupoCotizantesSLNDTO) grupoCotizantes,
										archivoEnProcesoDTO);
							} else {
								procesarGrupoCotizantesTp2(grupoCotizantes,
										archivoEnProcesoDTO);
							}

							registrosT02Agrupados.clear();

						} else {
							procesarBeanRegistroT02(registrosT02Agrupados
									.get(0), archivoEnProcesoDTO);
						}

					} else {

						// In N planillas correction records are grouped as pairs, so the last
						// group must have an even size. For example, 4 records are processed,
						// while 3 raise 20040 unless an earlier record error already exists.
						if (registrosT02Agrupados.size() % 2 == 0) {
							GrupoCotizantesDTO grupoCotizantes = agruparCotizantesPlanillaNAplicarValidacionesPrevias(registrosT02Agrupados);
                         
							if (grupoCotizantes instanceof GrupoCotizantesSLNDTO) {
								procesarGrupoCotizantesSlnComTp2PlanillaN(
										(GrupoCotizantesSLNDTO) grupoCotizantes,
										archivoEnProcesoDTO);
							} else {
								procesarGrupoCotizantesTp2PlanillaN(
										grupoCotizantes, archivoEnProcesoDTO);
							}

							registrosT02Agrupados.clear();
							
						}else if (!errorRegistro){

							// bean02Actual is the last type 2 read, which is the record that left
							// the group incomplete.
							throw new ApplicationException(
									20040,
									new Object[] {
											bean02Actual
													.getCorrecciones22(),
											bean02Actual
													.getCorrecciones22()
													.getNombreCampo(),
											bean02Actual
													.getCorrecciones22Type() });
						}
					}
				}

			} catch (ApplicationException exc) {
				helper.manejarExcepcionesSemanticas(exc, bean02Actual,
						bean02Actual.getNumeroLineaArchivo());
			}

			// Planilla sin registros de cotizantes
			if (cotizantesValidados == 0 && !errorRegistroTp1) {
				helper.manejarExcepcionesSemanticas(
						new ApplicationException(20064), encabezadoRegT01, 1);
			}

			/**
			 * Se procesan los registros T06 una vez superadas las validaciones
			 * de la planilla
			 */
			if (!helper.huboErrores() && !archivoEnProcesoDTO.isValidarSoloRegistrosT02()) {
				for (PlanillaRegTAbstract bean5y6 : registrosTipo5y6) {
					try {
						if (bean5y6.getTipoRegistroType() == TipoRegistroType.T06) {
							procesarBeanRegistroT06(
									(PlanillaRegT06) bean5y6,
									archivoEnProcesoDTO);
						}
					} catch (ApplicationException exc) {
						helper.manejarExcepcionesSemanticas(exc, bean5y6,
								bean5y6.getNumeroLineaArchivo());
					}
					// Si se ha presentado el maximo de errores en el
					// archivo no continuar
					if (helper.getIdErrorActual() > MAX_ERRORES_ARCHIVO) {
						break;
					}
				}
			}

			if (!helper.huboErrores()) {

				if(!archivoEnProcesoDTO.isEnProcesoDeReValidacion()){
					// During revalidation the temporary cotizante rows are not finalized here.
					almacenarCotizanteTmp.finalizarTmpCotizantePlanilla();
				}
				validacionesDespuesDeProcesadoElArchivo(archivoEnProcesoDTO, bean01);

				// The planilla's period must be strictly later than month 3 of 2016 for the
				// previous-planilla comparison to run.
				PeriodoType periodoType = new PeriodoType((byte)3, 2016);
				boolean isFechaMayor = archivoEnProcesoDTO.getPeriodoNoSalud().getPeriodoCalendar().compareTo(periodoType.getPeriodoCalendar()) > 0;
				// Validación contra la planilla previa para periodos posteriores
				// al de referencia y los tipos de planilla listados
				if (isFechaMayor && archivoEnProcesoDTO.isAplicaValidacionPlanillaPrevia() && 
					(archivoEnProcesoDTO.getCodTipoPlanilla().equals(TipoPlanillaType.E_EMPLEADOS_EMPRESAS.getCodTpPlanilla())	||
					 archivoEnProcesoDTO.getCodTipoPlanilla().equals(TipoPlanillaType.A_EMPLEADOS_ADICIONALES.getCodTpPlanilla())    ||
					 archivoEnProcesoDTO.getCodTipoPlanilla().equals(TipoPlanillaType.Y_INDEPENDIENTES_EMPRESAS.getCodTpPlanilla()) ||
					 archivoEnProcesoDTO.getCodTipoPlanilla().equals(TipoPlanillaType.T_PLANILLA_TIPO_T.getCodTpPlanilla())         ||
					 archivoEnProcesoDTO.getCodTipoPlanilla().equals(TipoPlanillaType.S_EMPLEADOS_DE_INDEPENDIENTES.getCodTpPlanilla()) ||
					 archivoEnProcesoDTO.getCodTipoPlanilla().equals(TipoPlanillaType.I_INDEPENDIENTES.getCodTpPlanilla()))){
					
					PlanillaReporteDTO planillaReporteDTO = new PlanillaReporteDTO();
					planillaReporteDTO.setPlanilla_reporte(helper.getCollectionReporte());
					// The report collected by the helper is sent to the procedure. Any rows it
					// returns are written out as validation differences.
					Collection<PlanillaCotizanteTmpReporteDTO> colReporteTmpDTO = ejecutarProcedimientoPlanillaPrevia(planillaReporteDTO);
					if (colReporteTmpDTO != null && colReporteTmpDTO.size() > 0) {
						this.helper.generarDiferenciasValidacion(colReporteTmpDTO);
					}
				}
			}
			// Se realizan las validaciones de los cotizantes repetidos
			if (!helper.huboErrores()) {
				// The repeated-cotizante check runs only when every earlier stage has passed. The
				// last argument is true only when the ARP administrator code, trimmed and compared
				// case-insensitively, equals INDARP.
				OracleValidacionCotizantesRepetidosActivosSTP oracleValidacionCotizantesRepetidosSTP = new OracleValidacionCotizantesRepetidosActivosSTP(
						super.getConnection());
				Collection<ErrorArchivoExcelVO> errores = oracleValidacionCotizantesRepetidosSTP
						.validarCotizantesRepetidos(
								this.encabezado.getIdSoiPlanilla(),
								this.encabezado.getIdSoiTpPlanilla(),
								this.encabezado.getInformacionAportantePlanillaDTO() != null
								&& this.encabezado.getInformacionAportantePlanillaDTO()
										.getCodAdministradoraARP() != null
								&& this.encabezado
										.getInformacionAportantePlanillaDTO()
										.getCodAdministradoraARP().trim()
										.equalsIgnoreCase("INDARP"));
				if (errores.size() > 0) {
					for (ErrorArchivoExcelVO err : errores) {
						helper.generarError(err);

					}
				}
			}
			// The outcome is decided only by whether the helper recorded errors; errors from any
			// of the stages above lead to the failed path.
			if (!helper.huboErrores()) {
				finalizarProcesoValidacionExitoso(archivoEnProcesoDTO);
			} else {
				finalizarProcesoValidacionFallido(archivoEnProcesoDTO);
			}

		} catch (Throwable th) {
			// Any unexpected exception or error lands here, including ones raised after the header
			// was stored.
			th.printStackTrace();
			// Error no identificado por las validaciones anteriores
			logger.error(
					"Ocurrio un error LiquidacionPlanillaXArchivoMngr.validarPlanillaXArchivo",
					th);

			// Temporary cotizante rows are removed only when a planilla id exists. A failure
			// during removal is logged and does not prevent the fatal-error handling.
			if (encabezado != null && encabezado.getIdSoiPlanilla() != null) {
				try {
					almacenarCotizanteTmp.eliminarTmpCotizantePlanilla(encabezado
							.getIdSoiPlanilla());

				} catch (Throwable th1) {
					logger.error(
							"Ocurrio un error eliminando cotizantes LiquidacionPlanillaXArchivoMngr.validarPlanillaXArchivo",
							th1);
				}
			}

			helper.manejarErrorFatal(archivoEnProcesoDTO, th);

		} finally {

			// This runs on every exit path, so the parser is always closed, the local copy of the
			// file removed and the generated error workbooks deleted.
			archivoParser.close(); // Cierre del objeto parser

			if (archivoPlanilla != null) { // Borra el archivo temporal generado
				// deleteQuietly does not throw, so a failed delete does not hide an earlier
				// exception.
				FileUtils.deleteQuietly(new File(archivoPlanilla));
			}

			helper.borrarArchivosXls();
		}
	}


}
