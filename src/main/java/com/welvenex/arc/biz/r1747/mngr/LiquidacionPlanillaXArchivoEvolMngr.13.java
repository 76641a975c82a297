package com.welvenex.arc.biz.r1747.mngr;

import com.welvenex.arc.biz.AdminProcesarCargaArchivosSvc;
import com.welvenex.arc.biz.PlanillaRegistroConsultaTempArchivosSvc;
import com.welvenex.arc.biz.dao.OracleCorrectorDAO;
import com.welvenex.arc.biz.delegate.AdminProcesarCargaArchivosDG;
import com.welvenex.arc.biz.delegate.PlanillaRegistroConsultaTempArchivosDG;
import com.welvenex.arc.biz.model.CorrectorVO;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT01;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT06;
import com.welvenex.arc.biz.r1747.type.EstadoProcesoCorrectorType;
import com.welvenex.arc.biz.r1747.type.EstadoProcesosArchivoPlanoType;
import com.welvenex.arc.biz.r1747.util.AlmacenarCotizanteTmp;
import com.welvenex.arc.biz.r1747.util.ManejoDeArchivos1747;
import com.welvenex.arc.biz.transfer.ArchivoEnProcesoConsultaDTO;
import com.welvenex.arc.biz.transfer.ArchivoEnProcesoDTO;
import com.welvenex.cfg.biz.type.NormatividadType;
import com.welvenex.cfg.biz.type.TipoAportantesType;
import com.welvenex.pla.biz.configuration.PlaPropertiesConfiguration;
import com.welvenex.pla.biz.dao.OracleTmpPlanillaDAO;
import com.welvenex.pla.biz.mngr.totalizador.TotalizadorPlanillaMngr;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalesDTO;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.common.util.ZipFileUtil;
import com.raltetix.exception.ApplicationException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.apache.log4j.Logger;

public class LiquidacionPlanillaXArchivoEvolMngr extends CommonMngr {

	/** Atributo usado para logueo de eventos en el Sistema. */
	private static final Logger logger = Logger.getLogger(LiquidacionPlanillaXArchivoEvolMngr.class.getName());

	/** Atributo que almacena los cotizantes del proceso actual. */
	private AlmacenarCotizanteTmp almacenarCotizanteTmp = null;

	/** Atributo de la clase encargada de gestionar errores. */
	private LiquidacionPlanillaXArchivoHelper helper = null;

	/** Atributo de la cantidad maxima de errores que pueden tener los archivos. */
	private static int MAX_ERRORES_ARCHIVO = 3000;


	/** Atributo que almacena el numero de linea del registro actual. */
	private int nroLineaActual = 0;

	/** Atributo que almacena la cantidad de cotizantes validados. */
	private int cotizantesValidados = 0;

	/** El encabezado. */
	private PlanillaAportanteDTO encabezado = null;

	/** El totalizador. */
	private TotalizadorPlanillaMngr totalizador = null;

	/** Los totales. */
	private PlanillaTotalesDTO totales = null;

	/** El contador cotizantes set. */
	private Set<String> contadorCotizantesSet = new HashSet<String>(); // Contador para validar que al final tengamos la misma cantidad de cotizantes contados vs el encabezado

	/** El registros ap vol set. */
	private Map<String, PlanillaRegT02> admRiesgoReg2Set = new HashMap<String, PlanillaRegT02>(); // Set de registros T02 con APVOL diferente a 0, para luego comparar con los APVOL de los registros 6

	/** El registros ap vol set reg6. */
	private Set<String> admRiesgoReg6Set = new HashSet<String>(); // Set de registro APVOL encontrados en el registro 6

	/** El flag existe czte tp40. */
	private boolean existeCzteTp40 = false; // Flag para validar que, si el TP del aportante es Y o E, tenga un afiliado tipo 40, cuando la normatividad esta prendida.
	
	/** El flag existe czte valida tp40. */
	private boolean existeCzteValidaTp40 = false; // Flag para validar que, si un CZTE tipo 40 no presenta Accidente de trabajo, enfermedad laboral u otro tipo de incapacidad de origen comun en ninguno de los dias pagados.

	/** El registro T02 para el tipo de CZTE 40. */
	private PlanillaRegT02 ultimoBeanRegTp40;

	/** Indica si el archivo que se esta validando, es producto de una correcccion de usuario, y se va a validar individualmente */
	private boolean isValidacionIndividualCorrector = false;



	/**
	 * Finaliza proceso de validacion del archivo liquidacion existo.
	 *
	 * @param archivoDto el archivo dto
	 */
	private void finalizarProcesoValidacionExitoso(ArchivoEnProcesoDTO archivoDto)
	{
		Long idPlanillaTemporal = null;
		String nombreArchivo = "";

		try {

			PlanillaTotalesDTO totales = totalizador.getPlanillaTotalesDTO();

			nombreArchivo = archivoDto.getNombreArchivo();

			encabezado.setNombreArchivoPlano(nombreArchivo);

			//validamos si la planilla no debe esperar la resolucion de la validacion previa
			encabezado.setAplicaValidacionPlanillaPrevia(archivoDto.isAplicaValidacionPlanillaPrevia());

			//Numero cotizantes correcciones
			if (encabezado.getIdSoiTpPlanilla().compareTo(TipoPlanillaType.N_CORRECCIONES.getIdTpPlanilla()) != 0) {
				encabezado.setNumeroTotalCotizantes((long) cotizantesValidados);

			}else{
				if (cotizantesValidados!=0) {
					// For N_CORRECCIONES the total is the validated count plus half of it, rounded
					// down by integer division. For example, 5 validated cotizantes give 5 + 2 =
					// 7, and 4 give 4 + 2 = 6. When the count is zero the total is left unchanged.
					long numeroFaltante = (cotizantesValidados/2);
					encabezado.setNumeroTotalCotizantes((cotizantesValidados+numeroFaltante));

				}

			}


			encabezado.setValorPagado(totales.getVlrGranTotal());

			//actualiza en el encabezado la respuesta del usuario sobre si la planilla publica es retroactiva
			if(archivoDto.getUsuarioAceptaRetroactivoPlanillaPublica() != null) {
				encabezado.setPlanillaPublicaPreguntarSiEsRetroactivo(archivoDto.getUsuarioAceptaRetroactivoPlanillaPublica());
			}

			// During revalidation no temporary planilla is saved, so idPlanillaTemporal stays null
			// and the process record is updated with a null planilla id.
			if(!archivoDto.isEnProcesoDeReValidacion())
			{
				PlanillaRegistroConsultaTempArchivosSvc dgte = new PlanillaRegistroConsultaTempArchivosDG();

				//Actualizamos el numero total de empleados
				if(archivoDto.getNumeroTotalDeEmpleadosEnPlanilla() != null)
				{
					encabezado.setNumeroTotalEmpleados((long) archivoDto.getNumeroTotalDeEmpleadosEnPlanilla().intValue());
				}

				//guardamos la planilla temporal
				idPlanillaTemporal = dgte.guardarPlanillaTemporalAportante(encabezado, totales);

				//planilla tipo u clasificada bajo un nsoi que no existe como tipo u, se modifica su clase de aportante
				if(archivoDto.isEsPlanillaTipoU() && !archivoDto.isExisteApteNsoiPlanillaU()) {

					dgte.modificarClaseAportantePlanillaU(idPlanillaTemporal,Long.parseLong(encabezado.getInformacionAportantePlanillaDTO().getIdSoiClaseAportante().toString()), encabezado.getInformacionAportantePlanillaDTO().getCodigoClaseAportante());
				}
			}

			// Actualizamos en la tabla el porcentaje avance
			ArchivoEnProcesoConsultaDTO dto = new ArchivoEnProcesoConsultaDTO();

			dto.setNombreArchivo(archivoDto.getNombreArchivo());
			dto.setIdArchivoEnProceso(archivoDto.getIdArchivoEnProceso());

			// The file finishes without errors only if there were no BDUA errors, no Asofondos
			// errors and no validation differences. If any of these happened, converter files are
			// still marked without errors, while all other files get ADVERTENCIAS_VALIDACION_BDUA.
			if (helper.huboErroresBdua() == false && helper.huboErroresAsofondos() == false && helper.isHuboDiferenciasValidacion() == false) {
				dto.setEstadoProcesosArchivoPlanoType(EstadoProcesosArchivoPlanoType.TERMINADO_SIN_ERRORES);

			} else {
				
				if(archivoDto.isConvertidor() == true) {
					dto.setEstadoProcesosArchivoPlanoType(EstadoProcesosArchivoPlanoType.TERMINADO_SIN_ERRORES);
				}else {
					dto.setEstadoProcesosArchivoPlanoType(EstadoProcesosArchivoPlanoType.ADVERTENCIAS_VALIDACION_BDUA);
				}
				
				AdminProcesarCargaArchivosDG adminProcesarCargaArchivosDG = new AdminProcesarCargaArchivosDG();

				// Each kind of warning writes its own file and copies it to the upload directory.
				// These files are independent of each other, so more than one can be produced. If
				// both BDUA and Asofondos occur, each one sets its own field on dto.
				if (helper.huboErroresBdua()) {
					if (helper.isGenerarArchivoCsv()) {
						helper.guardarYCerrarCsvErroresBDUA();

						ManejoDeArchivos1747.copiarArchivosLiquidacionYDescomprimirSiAplica(adminProcesarCargaArchivosDG
										.obtenerSubDirectorioTemporalCarguePlanilla(PlaPropertiesConfiguration
												.getInstance()
												.getValorPropiedad(
														"ruta.cargue.archivos.planillas"))
										+ File.separator + helper.getNombreCsvErroresBdua(), false);
						dto.setNombreArchivoError(helper.getNombreCsvErroresBdua());
					} else {
						helper.guardarYCerrarXlsErroresBdua();

						ManejoDeArchivos1747.copiarArchivosLiquidacionYDescomprimirSiAplica(adminProcesarCargaArchivosDG
										.obtenerSubDirectorioTemporalCarguePlanilla(PlaPropertiesConfiguration
												.getInstance()
												.getValorPropiedad(
														"ruta.cargue.archivos.planillas"))
										+ File.separator
										+ helper.getNombreExcelErroresBdua(),
										false);
						dto.setNombreArchivoError(helper
								.getNombreExcelErroresBdua());
					}
				}

				if (helper.huboErroresAsofondos()) {
					helper.guardarYCerrarXlsErroresAsofondos();
					ManejoDeArchivos1747
							.copiarArchivosLiquidacionYDescomprimirSiAplica(adminProcesarCargaArchivosDG
									.obtenerSubDirectorioTemporalCarguePlanilla(PlaPropertiesConfiguration
											.getInstance().getValorPropiedad(
													"ruta.cargue.archivos.planillas"))
									+ File.separator
									+ helper.getNombreExcelErroresAsofondos(),
									false);
					dto.setNombreArchivoErrorAsofondo(helper
							.getNombreExcelErroresAsofondos());
				}

				if (helper.isHuboDiferenciasValidacion()) {
					helper.guardarYCerrarXLSValidacionPlanilla();
					ManejoDeArchivos1747
							.copiarArchivosLiquidacionYDescomprimirSiAplica(adminProcesarCargaArchivosDG
									.obtenerSubDirectorioTemporalCarguePlanilla(PlaPropertiesConfiguration
											.getInstance().getValorPropiedad(
													"ruta.cargue.archivos.planillas"))
									+ File.separator
									+ helper.getNombregenExcelValidacionPlanilla(),
									false);
					dto.setRutaArchivoValidacionPlanillaPagada(helper
							.getNombregenExcelValidacionPlanilla());
				}
			}

			
			dto.setIdSoiPlanilla(idPlanillaTemporal);
			
			if (dto.getValidacionArchivoVO() != null) {
				dto.getValidacionArchivoVO().setCotizantesIngresados((long) contadorCotizantesSet.size());
			}
			

			dto.setEstadoPorcentajeAvanceValidacion(100);
			dto.setSupera5SMMLV(archivoDto.isSupera5SMMLV());
			AdminProcesarCargaArchivosSvc dgtePrArc = new AdminProcesarCargaArchivosDG();
			dgtePrArc.actualizarProcesoSobreUnaPlanillaPorArchivo(dto);

			//Se guarda en la base de datos el archivo efectivamente procesado
			File archivoLectura = new File(nombreArchivo);
			FileInputStream fis = null;

			try {
				fis = new FileInputStream(archivoLectura);
			} catch (FileNotFoundException fnfEx) {
				throw new ApplicationException(9152, new Object[] { archivoLectura.getAbsolutePath() }, fnfEx);
			}

			OracleTmpPlanillaDAO oracleTmpPlanillaDAO = new OracleTmpPlanillaDAO(getConnection());
			// The id passed here comes from encabezado, not from idPlanillaTemporal.
			oracleTmpPlanillaDAO.ingresarArchivoPlano(encabezado.getIdSoiPlanilla(), fis);

		} catch (ApplicationException ae) {
			StringBuilder error = new StringBuilder("Error al tratar de finalizar proceso EXITOSO de validacion de planilla por archivo: ");
			helper.envioDeSystemException(error, ae);
			
		}
	}
	
	/**
	 * Finaliza proceso de validacion del archivo porque hubo errores.
	 *
	 * @param archivoDto el archivo dto
	 */
	private void finalizarProcesoValidacionFallido(ArchivoEnProcesoDTO archivoDto)
	{
		// Se verifica si el archivo debe generarse en CSV.
		
		if (helper.isGenerarArchivoCsv()) {

			// Generación de archivo en formato CSV.
			helper.guardarYCerrarCsvErrores();
			
			// In CSV mode every kind of error present is closed, so it can later be packed into
			// the ZIP. In Excel mode only the general errors workbook is closed.
			if (helper.huboErroresBdua()) {
				helper.guardarYCerrarCsvErroresBDUA();
			}
			
			if (helper.huboErroresAsofondos()) {
				helper.guardarYCerrarXlsErroresAsofondos();
			}
			
			if (helper.isHuboDiferenciasValidacion() == true) {
				helper.guardarYCerrarXLSValidacionPlanilla();
			}
			
		} else {
			// Generación de archivo en formato Excel.
			helper.guardarYCerrarXlsErrores();
		}

		try {
			//Eliminamos los cotizantes que esten en el temporal
			almacenarCotizanteTmp.eliminarTmpCotizantePlanilla(encabezado.getIdSoiPlanilla());

			String nombreArchivoErrores = null;
			
			if (helper.isGenerarArchivoCsv()) {

				// The general CSV is always included, and the BDUA, Asofondos and validation files
				// are added only when they apply. The ZIP gets the CSV's name with .csv replaced
				// by .zip, and that is the name stored as the error file.
				Collection<File> files = new ArrayList<File>();
				
				nombreArchivoErrores = helper.getNombreCsvErrores();
				File file = new File(helper.getPathCsvErrores());
				files.add(file);
				
				if (helper.huboErroresBdua()) {
					file = new File(helper.getPathCsvErroresBdua());
					files.add(file);
				}
				
				if (helper.huboErroresAsofondos()) {
					file = new File(helper.getPathExcelErroresAsofondos());
					files.add(file);
				}
				
				if (helper.isHuboDiferenciasValidacion() == true) {
					file = new File(helper.getPathgenExcelValidacionPlanilla());
					files.add(file);
				}
				
				// Los archivos de errores se entregan comprimidos en formato ZIP.
				nombreArchivoErrores = nombreArchivoErrores
						.replace(".csv", ".zip");
				File zipFile = new File(helper.getPathCsvErrores().replace(
						".csv", ".zip"));
				logger.debug("comprimir archivo generado de errores bdua y asofondos");
				
				// A failure to compress is only logged as a warning. The ZIP name is still copied
				// and recorded afterwards.
				try {
					ZipFileUtil.dozipWrite(files, zipFile, "");
				} catch (IOException e) {
					logger.warn("Ocurrio un error generando el archivo comprimido de errores bdua y asofondos",
									e);
				}

			} else {
				//El archivo se genera en formato Excel.
				nombreArchivoErrores = helper.getNombreExcelErrores();
			}

			//Guardamos el archivo de errores
			AdminProcesarCargaArchivosDG adminProcesarCargaArchivosDG = new AdminProcesarCargaArchivosDG();
			
			// The CSV mode copy passes an extra true argument that the Excel mode copy does not.
			if (helper.isGenerarArchivoCsv()) {
				ManejoDeArchivos1747.copiarArchivosLiquidacionYDescomprimirSiAplica(adminProcesarCargaArchivosDG
						.obtenerSubDirectorioTemporalCarguePlanilla(
								PlaPropertiesConfiguration.getInstance()
										.getValorPropiedad("ruta.cargue.archivos.planillas"))
						+ File.separator + nombreArchivoErrores, false, true);

			} else {
				ManejoDeArchivos1747.copiarArchivosLiquidacionYDescomprimirSiAplica(adminProcesarCargaArchivosDG
						.obtenerSubDirectorioTemporalCarguePlanilla(
								PlaPropertiesConfiguration.getInstance()
										.getValorPropiedad("ruta.cargue.archivos.planillas"))
						+ File.separator + nombreArchivoErrores, false);
			}

			//Actualizamos en la tabla el porcentaje avance
			ArchivoEnProcesoConsultaDTO dto = new ArchivoEnProcesoConsultaDTO();
			dto.setNombreArchivo(archivoDto.getNombreArchivo());
			dto.setIdArchivoEnProceso(archivoDto.getIdArchivoEnProceso());
			dto.setEstadoProcesosArchivoPlanoType(EstadoProcesosArchivoPlanoType.TERMINADO_CON_ERRORES);

			//Actualizamos el nombre del archivo con errores
			dto.setNombreArchivoError(nombreArchivoErrores);

			dto.setEstadoPorcentajeAvanceValidacion(100);

			AdminProcesarCargaArchivosSvc dgtePrArc = new AdminProcesarCargaArchivosDG();
			dgtePrArc.actualizarProcesoSobreUnaPlanillaPorArchivo(dto);

		} catch (ApplicationException ae) {
			StringBuilder error = new StringBuilder ("Error al tratar de finalizar proceso FALLIDO de validaci\u00c3\u00b3n de planilla por archivo: ");
			helper.envioDeSystemException(error, ae);
			
		}
	}

	/**
	 * Finaliza proceso de validacion del archivo porque hubo errores para el corrector
	 *
	 *
	 * @param archivoDto el archivo dto
	 */
	private void finalizarProcesoValidacionFallidoCorrector(ArchivoEnProcesoDTO archivoDto)
	{
		// In the corrector flow all three workbooks are closed every time, whether or not there
		// were BDUA or Asofondos errors.
		helper.guardarYCerrarXlsErrores();
		helper.guardarYCerrarXlsErroresAsofondos();
		helper.guardarYCerrarXlsErroresBdua();

		try {

			//Eliminamos los cotizantes que esten en el temporal
			//En validacion individual del corrector se respeta el tmp que ya traia cargado desde las correcciones
			if(!isValidacionIndividualCorrector)
			{
				almacenarCotizanteTmp.eliminarTmpCotizantePlanilla(encabezado.getIdSoiPlanilla());
			}

			String nombreArchivoErrores = helper.getNombreExcelErrores();

			//Guardamos el archivo de errores
			AdminProcesarCargaArchivosDG adminProcesarCargaArchivosDG = new AdminProcesarCargaArchivosDG();
			ManejoDeArchivos1747.copiarArchivosLiquidacionYDescomprimirSiAplica(adminProcesarCargaArchivosDG
					.obtenerSubDirectorioTemporalCarguePlanilla(
							PlaPropertiesConfiguration.getInstance()
									.getValorPropiedad("ruta.cargue.archivos.planillas"))
					+ File.separator + nombreArchivoErrores, false);

			//Actualizamos en la tabla el porcentaje avance
			ArchivoEnProcesoConsultaDTO dto = new ArchivoEnProcesoConsultaDTO();
			dto.setNombreArchivo(archivoDto.getNombreArchivo());
			dto.setIdArchivoEnProceso(archivoDto.getIdArchivoEnProceso());
			dto.setEstadoProcesosArchivoPlanoType(EstadoProcesosArchivoPlanoType.TERMINADO_CON_ERRORES);

			//Actualizamos el nombre del archivo con errores
			dto.setNombreArchivoError(nombreArchivoErrores);

			dto.setEstadoPorcentajeAvanceValidacion(100);

			AdminProcesarCargaArchivosSvc dgtePrArc = new AdminProcesarCargaArchivosDG();
			dgtePrArc.actualizarProcesoSobreUnaPlanillaPorArchivo(dto);

			CorrectorVO correctorVO = new CorrectorVO();

			OracleCorrectorDAO oracleCorrectorDAO = new OracleCorrectorDAO(getConnection());
			correctorVO.setIdTmpCorrector(archivoDto.getIdTmpCorrector());
			correctorVO = oracleCorrectorDAO.findByPk(correctorVO);

			if(archivoDto.getUsuarioModificacion() != null)
			{
				correctorVO.setUsuarioModificacion(archivoDto.getUsuarioModificacion());
			}
			else
			{
				correctorVO.setUsuarioModificacion("No se envio usuario.");
			}

			// Creation user and creation IP are filled in only if the stored record has none, so
			// values that already exist are kept.
			if(correctorVO.getUsuarioCreacion() == null)
			{
				if(archivoDto.getUsuarioCreacion() != null)
				{
					correctorVO.setUsuarioCreacion(archivoDto.getUsuarioCreacion());
				}
				else
				{
					correctorVO.setUsuarioCreacion("No se envio.");
				}
			}

			if(correctorVO.getIpCreacion() == null)
			{
				if(archivoDto.getIpCreacion() != null)
				{
					correctorVO.setIpCreacion(archivoDto.getIpCreacion());
				}
				else
				{
					correctorVO.setIpCreacion("No se envio");
				}
			}

			//Actualiza fecha de modificacion y url archivos correcciones, antes de persistir en BD
			archivoDto.setFechaModificacion(Calendar.getInstance());
			correctorVO.setUrlArchivosCorrecciones(archivoDto.getUrlArchivosCorrecciones());


			// The corrector state depends on how many errors were found. Up to
			// MAX_ERRORES_ARCHIVO, the checks run in order (count entered vs counted, then type 1
			// vs counted, then correctable, then non-correctable), so the first match wins. Above
			// the limit, the state is always NUMERO_MAXIMO_ERRORES_SUPERADO.
			if(helper.getIdErrorActual() <= MAX_ERRORES_ARCHIVO)
			{
				if(helper.huboErroresCantIngVsContado())
				{
					correctorVO.setEstadoProceso(EstadoProcesoCorrectorType.FASE_2_ERRRORES_CORREGIBLES_TOTAL_EMP_ING_PANTALLA_INFERIOR_CONTADO.getIdEstadoProcesoCorreccion());
				}
				else if (helper.huboErroresCantReg1VsContado())
				{
					correctorVO.setEstadoProceso(EstadoProcesoCorrectorType.FASE_2_ERRRORES_CORREGIBLES_TOTAL_EMP_DIFERENTE_CONTADO.getIdEstadoProcesoCorreccion());
				}
				else if (helper.huboErroresCorregibles())
				{
					correctorVO.setEstadoProceso(EstadoProcesoCorrectorType.FASE_2_ERRRORES_CORREGIBLES.getIdEstadoProcesoCorreccion());
				}
				else if (helper.huboErroresNoCorregibles())
				{
					correctorVO.setEstadoProceso(EstadoProcesoCorrectorType.FASE_2_ERRRORES_NO_CORREGIBLES.getIdEstadoProcesoCorreccion());
				}
				else
				{
					correctorVO.setEstadoProceso(EstadoProcesoCorrectorType.FASE_2_ERRRORES_NO_CORREGIBLES.getIdEstadoProcesoCorreccion());
				}
			}
			else
			{
				correctorVO.setEstadoProceso(EstadoProcesoCorrectorType.FASE_2_NUMERO_MAXIMO_ERRORES_SUPERADO.getIdEstadoProcesoCorreccion());
			}

			//Actualiza fecha de modificacion y url archivos correcciones, antes de persistir en BD
			archivoDto.setFechaModificacion(Calendar.getInstance());
			correctorVO.setUrlArchivosCorrecciones(archivoDto.getUrlArchivosCorrecciones());

			oracleCorrectorDAO.updateByPK(correctorVO);
		} catch (ApplicationException ae) {
			StringBuilder error = new StringBuilder ("Error al tratar de finalizar proceso FALLIDO de validaci\u00c3\u00b3n de planilla por archivo: ");
			helper.envioDeSystemException(error, ae);
			
		}
	}



	/**
	 * Metodo que incluye todas las validaciones que deben efectuarse despues del procesamiento satisfactorio del archivo
	 * publico, privado, o de entidades publicas
	 *
	 * @param archivoDto Objeto con información del archivo a procesar.
	 * @param regT01 El registro T01.
	 * @throws ApplicationException Excepción de la aplicación
	 */
	private void validacionesDespuesDeProcesadoElArchivo(ArchivoEnProcesoDTO archivoDto, PlanillaRegT01 regT01) throws ApplicationException {

		// Veamos si tiene una validación que dependa de los TP Cotizantes, si lo amerita.
		if (!encabezado.getInformacionAportantePlanillaDTO().getIdSoiTpAportante().equals(TipoAportantesType.PAGADOR_DE_APORTES_CONTRATO_SINDICAL.getIdTpAportante())
				&& !archivoDto.isVerificacionArchivoEdicionArchivoPlanillaXArchivo()
				&& encabezado.getIdSoiTpPlanilla().equals(TipoPlanillaType.Y_INDEPENDIENTES_EMPRESAS.getIdTpPlanilla())
				&& existeCzteTp40 && !existeCzteValidaTp40) {
			// Error 20168 is raised for Y planillas that are not from a contrato sindical payer
			// and are not an edit check, when there is a type 40 cotizante but none of them passed
			// the type 40 check. It is reported against the last type 40 record seen, which must
			// not be null when existeCzteTp40 is true.
			helper.manejarExcepcionesSemanticas(new ApplicationException(20168, new Object[] { ultimoBeanRegTp40.getTpCotizante5(), ultimoBeanRegTp40.getTpCotizante5Type() }), ultimoBeanRegTp40, ultimoBeanRegTp40.getNumeroLineaArchivo());			
		}

		// Validación de la cantidad de cotizantes del archivo contra el registro 01.
		validarCantidadCzteEnArchivoContraReg01(archivoDto);

	}

	/**
	 * Metodo que realiza las validaciones de los registros 4 y 5.
	 *
	 * @param archivoDto el bean con informacion del archivo a procesar.
	 * @throws ApplicationException la application exception.
	 */
	private void validacionesRegistros4y5(ArchivoEnProcesoDTO archivoDto) throws ApplicationException {
		// Si el codigo de la administradora de riesgos del encabezado viene y no es INDARP, se espera al menos un registro tipo 6.
		if (encabezado.getInformacionAportantePlanillaDTO().getCodAdministradoraARP() != null && !encabezado.getInformacionAportantePlanillaDTO().getCodAdministradoraARP().trim().equalsIgnoreCase("INDARP")) {
			// This check runs only when the ARP code is present and is not INDARP (compared
			// ignoring case and spaces). Type U planillas are exempt from having a type 6 record.
			if (admRiesgoReg6Set.size() == 0 && !archivoDto.isEsPlanillaTipoU()) {

				PlanillaRegT06 planillaReg6 = new PlanillaRegT06();
				// Si estan prendidas las obligaciones de cotizacion solo secretarias, no se exige el registro tipo 6
				if (encabezado.getNormatividad() == null || !encabezado.getNormatividad().containsKey(NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS)
						|| !(Boolean) encabezado.getNormatividad().get(NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS)) {

					// Error 20091 is raised only when the ARP is not INDARP, no type 6 record was
					// read, the planilla is not type U, and the 3006 secretarias rule is missing
					// or off. The empty PlanillaRegT06 has no line of its own, so the error is
					// reported against the current line number.
					helper.manejarBeanConErroresLexicoSintacticos(planillaReg6, new ApplicationException(20091,
							new Object[] { encabezado.getInformacionAportantePlanillaDTO().getCodAdministradoraARP() }), nroLineaActual);
				}
			}

		} else {
			// En caso contrario, cada administradora de los registros tipo 2 debe aparecer en un registro tipo 6.
			for (PlanillaRegT02 planillaReg2 : admRiesgoReg2Set.values()) {
				// Validamos que en el registro 6 venga esta ARP para AP voluntarios
				if (!admRiesgoReg6Set.contains(planillaReg2.getValorNoRetApVol53Type())) {
					helper.manejarExcepcionesSemanticas(new ApplicationException(20077,
							new Object[] { planillaReg2.getValorNoRetApVol53(), planillaReg2.getValorNoRetApVol53Type() }), planillaReg2, planillaReg2.getNumeroLineaArchivo());
				}
			}
		}

	}


}
