package com.welvenex.arc.biz.r1747.mngr;

import com.welvenex.apt.biz.dao.OracleAportanteDAO;
import com.welvenex.apt.biz.model.AportanteVO;
import com.welvenex.arc.biz.dao.OracleCorrErrorFase2DAO;
import com.welvenex.arc.biz.dao.OracleCorrOtroRegistroDAO;
import com.welvenex.arc.biz.dao.OracleCorrRegistroTp2DAO;
import com.welvenex.arc.biz.dao.OracleCorrectorDAO;
import com.welvenex.arc.biz.dao.OracleValidacionCotizantesRepetidosActivosCorrectorSTP;
import com.welvenex.arc.biz.model.CorrErrorFase2VO;
import com.welvenex.arc.biz.model.CorrOtroRegistroVO;
import com.welvenex.arc.biz.model.CorrRegistroTp2VO;
import com.welvenex.arc.biz.model.CorrectorVO;
import com.welvenex.arc.biz.r1747.model.ErrorCorrectorVO;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT01;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegTAbstract;
import com.welvenex.arc.biz.r1747.type.EstadoProcesoCorrectorType;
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
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.blackbear.flatworm.FileFormat;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.exception.ApplicationException;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;

/**
 * Manager that validates payroll files submitted by a contributor, including
 * the corrector flow: re-reading of corrected records, grouping of type 2
 * records, duplicate-contributor and previous-payroll checks, and finishing
 * the process as successful or failed.
 */
public class LiquidacionPlanillaXArchivoEvolMngr extends CommonMngr
{
	private static final Logger logger = Logger.getLogger(LiquidacionPlanillaXArchivoEvolMngr.class.getName());

	/*
	 * Instancia a la clase que implementa la persistencia en las tablas intermedias.
	 */
	private AlmacenarCotizanteTmp almacenarCotizanteTmp = null;

	/*
	 * Esta clase helper, centraliza el codigo basico usado en este Manager.
	 */
	private LiquidacionPlanillaXArchivoHelper helper = null;
	
	/**
	 * Maximo numero de errores antes de terminar un proceso de validacion.
	 */
	private static int MAX_ERRORES_ARCHIVO = 3000;
	
	
	/**
	 * Numero de linea actual del archivo.
	 */
	private int nroLineaActual = 0;
	
	/**
	 * Numero de cotizantes validados.
	 */
	private int cotizantesValidados = 0;
	
	/*
	 * Encabezado de la Planilla.
	 */
	private PlanillaAportanteDTO encabezado = null;
	
	/*
	 * Referencia al registro T01 del encabezado de la planilla.
	 */
	private PlanillaRegT01 encabezadoRegT01 = null;
	
	
	/*
	 * Variable de instancia que indica que se invoco al metodo validarPlanillaXArchivoCorrector.
	 * */	
	private boolean isValidacionCorrector = false;
	
	
	/**
	 * Realiza la validacion de la planilla XArchivo presentada por un Aportante.
	 * 
	 * @param archivoEnProcesoDTO
	 */
	public void validarPlanillaXArchivoCorrector(final ArchivoEnProcesoDTO archivoEnProcesoDTO, String archivoPlanilla) throws ApplicationException
	{	
		// Set first so code that checks this flag while the method runs knows it is in the
		// corrector flow; it is never reset here, so a reused instance stays in corrector mode.
		isValidacionCorrector = true;
		
		helper = new LiquidacionPlanillaXArchivoHelper(super.getConnection());
		ArchivoEntradaParser mnCorrector = null;
		
		OracleCorrRegistroTp2DAO oracleCorrRegistroTp2DAO = new OracleCorrRegistroTp2DAO(this.getConnection());
		OracleCorrOtroRegistroDAO oracleCorrOtroRegistroDAO = new OracleCorrOtroRegistroDAO(this.getConnection());
		CorrOtroRegistroVO corrOtroRegistroVO = new CorrOtroRegistroVO();
		Collection<CorrOtroRegistroVO> registros145 = null;
		CorrRegistroTp2VO corrRegistroTp2VO = new CorrRegistroTp2VO();
		Collection<CorrRegistroTp2VO> registrosConsultados = null;
		String lineaLeida = null;
		
		/*
		 * Verifica si la validacion se va a realizar cada linea con errores
		 * a todas las demas. 
		 */			
		boolean isValidacionIndividual = false;
		
		/*
		 * Indica si se generaran los errores que no sean corregibles.
		 */			
		boolean isGenerarErroresNoCorregibles = false;
		
		// The same flag drives two things: whether uncorrectable errors are generated and whether
		// each type 2 record is validated on its own against the rest.
		isGenerarErroresNoCorregibles = archivoEnProcesoDTO.isGenerarErroresNoCorregibles();

		isValidacionIndividual  = isGenerarErroresNoCorregibles;

		ArrayList<PlanillaRegT02> registrosT02Agrupados = new ArrayList<PlanillaRegT02>();
		

		/*
		 * Consulta la info del Aportante
		 */
		OracleAportanteDAO aportanteDAO = new OracleAportanteDAO(super.getConnection());
		AportanteVO aportanteVO = new AportanteVO();
		aportanteVO.setIdSoiAportante(archivoEnProcesoDTO.getIdAportante());
		aportanteVO = aportanteDAO.findByPk(aportanteVO);
		archivoEnProcesoDTO.setIdSoiTpEmpresa(aportanteVO.getIdSoiTpEmpresa());
		
		// Overwrites the static limit, so the value read here also applies to every other instance
		// of this manager until the next call replaces it.
		MAX_ERRORES_ARCHIVO = helper.getMaxNumErrores();

		// The original file is opened only to read the type 1 header; type 2 and other records
		// come from the corrector tables and are re-parsed one line at a time with the second
		// parser.
		final FileFormat ps = ArchivoFlatwormMapBean.getInstance().getFileFormat();
		final ArchivoEntradaParser mn = new ArchivoEntradaParser(archivoPlanilla, TipoInputImplType.IO_BUFFERED_READER, ps);

		/*
		 * Si la instancia de AlmacenarCotizanteTmp es nula, se crea, de lo contrario se reutiliza la existente.
		 * */
		if(almacenarCotizanteTmp == null){
			almacenarCotizanteTmp = new AlmacenarCotizanteTmp();
		}

		try
		{
			mn.inicializar();
			
			helper.inicializarGeneradorXLSErrores(archivoEnProcesoDTO);

			PlanillaRegTAbstract bean = null;
			PlanillaRegT02 bean02Actual = null;
			PlanillaRegT02 bean02Anterior = null;
			PlanillaRegT01 bean01 = null;
			

			
			/*
			 * Lee el registro tipo 1; si falla su procesamiento se interrumpe la validacion.
			 */
			nroLineaActual++;

			try
			{
				bean = (PlanillaRegTAbstract) mn.getNextRecord();
				// An empty file ends the method without marking the process as successful or
				// failed, and the finally block still closes the parser and deletes the file.
				if (bean == null)
					return; //No encontro el registro tipo 1


				if (bean.isConError() && helper.isTipoRegistroValidable(bean))
					throw bean.getExcepcion();
			}
			catch (final ApplicationException exc)
			{
				// A lexical or syntactic error in the header is recorded but does not stop the
				// process; the bean is still cast to a type 1 record and processed below.
				helper.manejarBeanConErroresLexicoSintacticos(bean, exc, nroLineaActual);

			}

			// If getNextRecord threw before assigning, bean is still null here and this call
			// fails; the outer catch then treats it as a fatal error.
			bean.setNumeroLineaArchivo(nroLineaActual);
			
			bean01 = (PlanillaRegT01)bean;
			

			/*
			 * Procesa los datos del registro tipo 1.
			 */
			try
			{
				procesarBeanRegistroT01(bean01, archivoEnProcesoDTO);
			}
			catch (final ApplicationException exc)
			{
				helper.manejarExcepcionesSemanticas(exc, bean01, bean01.getNumeroLineaArchivo());
				// A semantic failure in the header ends the validation right away, before any
				// corrector record is read, and neither finishing method is called.
				return;
			}
			mnCorrector = new ArchivoEntradaParser(TipoInputImplType.IO_BUFFERED_READER, ps);

			corrRegistroTp2VO.setIdTmpCorrector(archivoEnProcesoDTO.getIdTmpCorrector());

			//Se consultan los registros T2 del corrector
			registrosConsultados = oracleCorrRegistroTp2DAO.findconsultarTodoByIdTmpCorrector(corrRegistroTp2VO);
			
			String codAfpReportada = null;
			String primerNombre = null;
			String segundoNombre = null;
			String primerApellido = null; 
			String segundoApellido = null;
			String codAdministradoraEps = null;
			
			// Each stored type 2 line counts as one more file line, so line numbers in errors
			// start at 2 after the header.
			for(CorrRegistroTp2VO regTp2 : registrosConsultados){
				// The names and codes kept in the corrector row are copied onto the re-parsed
				// bean, so validation compares against the values first reported in the file
				// rather than only what the corrected line holds.
				codAfpReportada = (regTp2.getCodAfpReportada() != null)? regTp2.getCodAfpReportada() : null;
				primerNombre = (regTp2.getPrimerNombre() != null)? regTp2.getPrimerNombre() : null;
				segundoNombre = (regTp2.getSegundoNombre() != null)? regTp2.getSegundoNombre() : null;
				primerApellido = (regTp2.getPrimerApellido() != null)? regTp2.getPrimerApellido() : null; 
				segundoApellido = (regTp2.getSegundoApellido() != null)? regTp2.getSegundoApellido() : null;
				codAdministradoraEps = (regTp2.getCodigoEps() != null)? regTp2.getCodigoEps() : null;
				
				nroLineaActual++;
				// The counter goes up before parsing, so a line that fails to parse still counts
				// as a validated contributor and keeps error 20064 from firing.
				cotizantesValidados++;
				/*
				 * Lee y extrae los datos del registro tipo 2 o superior.
				 */
				try
				{
					lineaLeida = regTp2.getRegistroTp2();
					
					mnCorrector.inicializarMio(lineaLeida);

					bean = (PlanillaRegTAbstract) mnCorrector.getNextRecord();
					// A line that yields no record ends the whole method, skipping the remaining
					// records, the final checks and both finishing methods.
					if (bean == null)
						return; //EndOfFile
				}
				catch (final ApplicationException exc)
				{
					helper.manejarBeanConErroresLexicoSintacticos(bean, exc, nroLineaActual);

					// A record that does not parse is left out of the group entirely, so the group
					// closes only when a later valid record decides it.
					continue;
				}

				bean02Actual = (PlanillaRegT02) bean;
				bean02Actual.setNumeroLineaArchivo(nroLineaActual);
				bean02Actual.setValidandoRegistroIndividual(isValidacionIndividual);
				bean02Actual.setIdTmpCorrRegistroTp2(regTp2.getIdTmpCorrRegistroTp2());
				
				bean02Actual.setCodAfpReportada(codAfpReportada);
				bean02Actual.setPrimerNombreArchivo(primerNombre);
				bean02Actual.setSegundoNombreArchivo(segundoNombre);
				bean02Actual.setPrimerApellidoArchivo(primerApellido);
				bean02Actual.setSegundoApellidoArchivo(segundoApellido);
				bean02Actual.setCodAdministradoraEpsArchivo(codAdministradoraEps);

				try
				{
					/*
					 * Verifica si se debe validar el grupo acumulado antes de
					 * agregar el registro actual.
					 */
					if (isIniciarValidacioRegistros(registrosT02Agrupados, bean02Actual))
					{

						final GrupoCotizantesDTO grupoCotizantes = agruparCotizantesAplicarValidacionesPrevias(registrosT02Agrupados);

						// Procesa el grupo de cotizantes encontrado
						if (grupoCotizantes instanceof GrupoCotizantesSLNDTO)
						{
							procesarGrupoCotizantesSlnComTp2((GrupoCotizantesSLNDTO) grupoCotizantes, archivoEnProcesoDTO);
						}
						else
						{
							procesarGrupoCotizantesTp2(grupoCotizantes, archivoEnProcesoDTO);
						}

						registrosT02Agrupados.clear();
					}

					//Adiciona el registro actual para ser procesado.
					registrosT02Agrupados.add(bean02Actual);
				}
				/*
				 * Se considera que este tipo de errores es semantico, por lo que se trata
				 * como tal.
				 */
				catch (final ApplicationException exc)
				{
					// The error is attached to the previous record when there is one, because the
					// failing group was made of records read before the current one.
					if (bean02Anterior != null)
						helper.manejarExcepcionesSemanticas(exc, bean02Anterior, bean02Anterior.getNumeroLineaArchivo());
					else
						helper.manejarExcepcionesSemanticas(exc, bean02Actual, bean02Actual.getNumeroLineaArchivo());

					//Reinicia el grupo a un solo elemento.
					registrosT02Agrupados.clear();
					// After a failure the current record is kept as the only member, so it is
					// still validated with the records that follow.
					registrosT02Agrupados.add(bean02Actual);
				}

				// A copy is kept because bean02Actual is reassigned each pass and its state may be
				// changed when its group is processed.
				bean02Anterior = bean02Actual.clone();

				// Strictly greater than the limit, so processing stops at the limit plus one
				// errors; with the default of 3000, at error 3001.
				if (helper.getIdErrorActual() > MAX_ERRORES_ARCHIVO)
					break;

			}


			/*
			 * Revisa si se logro procesar el ultimo bean02 del archivo,
			 * de no ser asi, lo procesa para terminar el job.
			 */
			if (!registrosT02Agrupados.isEmpty())
			{
				try
				{
					// A leftover group of one is validated as a single contributor, without the
					// grouping step.
					if (registrosT02Agrupados.size() > 1)
					{
						final GrupoCotizantesDTO grupoCotizantes = agruparCotizantesAplicarValidacionesPrevias(registrosT02Agrupados);

						// Procesa el grupo de cotizantes encontrado
						if (grupoCotizantes instanceof GrupoCotizantesSLNDTO)
						{
							procesarGrupoCotizantesSlnComTp2((GrupoCotizantesSLNDTO) grupoCotizantes, archivoEnProcesoDTO);
						}
						else
						{
							procesarGrupoCotizantesTp2(grupoCotizantes, archivoEnProcesoDTO);
						}

						registrosT02Agrupados.clear();
					}
					else
					{
						procesarBeanRegistroT02(registrosT02Agrupados.get(0), archivoEnProcesoDTO);
					}
				}
				catch (final ApplicationException exc)
				{
					// Errors in the last group are always reported against the last record read,
					// unlike in the loop, where the previous record is used.
					helper.manejarExcepcionesSemanticas(exc, bean02Actual, bean02Actual.getNumeroLineaArchivo());
				}

			}
			
			if (cotizantesValidados == 0)
			{
				// 20064 is reported against the header at line 1 when no type 2 record was read.
				// The same check is repeated after the other records, where it gives the same
				// result because the counter does not change there.
				helper.manejarExcepcionesSemanticas(new ApplicationException(20064), encabezadoRegT01, 1);
			}
			
			
			corrOtroRegistroVO.setIdTmpCorrector(archivoEnProcesoDTO.getIdTmpCorrector());
			// Only accepted records (state 1) are read back. Types 1, 5 and 6 are skipped, and the
			// rest are checked only for parse errors.
			corrOtroRegistroVO.setEstado(1);
			
			//Se consultan los demas registros aceptados del corrector
			registros145 = oracleCorrOtroRegistroDAO.findconsultarTodoByIdTmpCorrectorAceptado(corrOtroRegistroVO);
			
			for(CorrOtroRegistroVO registro : registros145){
				lineaLeida =  registro.getRegistro();
				mnCorrector.inicializarMio(lineaLeida);
				try{
					bean = (PlanillaRegTAbstract) mnCorrector.getNextRecord();
					if (bean == null)
						return; //EndOfFile
					
					//Omite los registros tipo 1, 5 y 6
					if(bean.getTipoRegistroType() == TipoRegistroType.T01 || bean.getTipoRegistroType() == TipoRegistroType.T05 || bean.getTipoRegistroType() == TipoRegistroType.T06){
						continue;
					}
					else if (bean.isConError() && helper.isTipoRegistroValidable(bean))
						throw bean.getExcepcion();
					
					
				}catch (final ApplicationException exc)
				{
					//Si es 5 o 6 se omite.
					if(bean.getTipoRegistroType() == TipoRegistroType.T05 || bean.getTipoRegistroType() == TipoRegistroType.T06){
						continue;
					}
					// nroLineaActual is not advanced in this loop, so these errors carry the line
					// number of the last type 2 record.
					helper.manejarBeanConErroresLexicoSintacticos(bean, exc, nroLineaActual);
				}
				
				if (helper.getIdErrorActual() > MAX_ERRORES_ARCHIVO)
					break;
			}

			if (cotizantesValidados == 0)
			{
				helper.manejarExcepcionesSemanticas(new ApplicationException(20064), encabezadoRegT01, 1);
			}

			/*
			 * Realiza las validaciones despues de procesado el
			 * archivo.
			 */
			if (!helper.huboErrores())
			{
				// During re-validation the temporary contributors are not finalized again.
				if (!archivoEnProcesoDTO.isEnProcesoDeReValidacion())
					almacenarCotizanteTmp.finalizarTmpCotizantePlanilla();

				validacionesDespuesDeProcesadoElArchivo(archivoEnProcesoDTO, bean01);
				
				// Comparison against period 3 of 2016: only periods strictly after it get the
				// previous-payroll check, and only for planilla types E, A, Y, T, S and I.
				PeriodoType periodoType = new PeriodoType((byte) 3, 2016);
				boolean isFechaMayor = false;
				
				// Fails with a NullPointerException if the non-health period is null; the outer
				// catch then handles it as a fatal error.
				isFechaMayor = (archivoEnProcesoDTO.getPeriodoNoSalud().getPeriodoCalendar().compareTo(periodoType.getPeriodoCalendar()) > 0)? true : false;
				
				if (isFechaMayor && archivoEnProcesoDTO.isAplicaValidacionPlanillaPrevia() && (
						archivoEnProcesoDTO.getCodTipoPlanilla().equals(TipoPlanillaType.E_EMPLEADOS_EMPRESAS.getCodTpPlanilla())
						|| archivoEnProcesoDTO.getCodTipoPlanilla().equals(TipoPlanillaType.A_EMPLEADOS_ADICIONALES.getCodTpPlanilla())
						|| archivoEnProcesoDTO.getCodTipoPlanilla().equals(TipoPlanillaType.Y_INDEPENDIENTES_EMPRESAS.getCodTpPlanilla())
						|| archivoEnProcesoDTO.getCodTipoPlanilla().equals(TipoPlanillaType.T_PLANILLA_TIPO_T.getCodTpPlanilla())
						|| archivoEnProcesoDTO.getCodTipoPlanilla().equals(TipoPlanillaType.S_EMPLEADOS_DE_INDEPENDIENTES.getCodTpPlanilla())
						|| archivoEnProcesoDTO.getCodTipoPlanilla().equals(TipoPlanillaType.I_INDEPENDIENTES.getCodTpPlanilla()))){
					
					//Creando la coleccion de cotizantes recibidos y mandandola para que sea procesada por el SP.
					PlanillaReporteDTO planillaReporteDTO = new PlanillaReporteDTO();
					planillaReporteDTO.setPlanilla_reporte(helper.getCollectionReporte());
					

					Collection<PlanillaCotizanteTmpReporteDTO> colReporteTmpDTO = ejecutarProcedimientoPlanillaPrevia(planillaReporteDTO);
					if (colReporteTmpDTO != null && colReporteTmpDTO.size() > 0)
						helper.generarDiferenciasValidacion(colReporteTmpDTO);
				}
			}
			
			if (!helper.huboErrores()){
				//Validacion para corrector
				OracleCorrErrorFase2DAO oracleCorrErrorFase2DAO = new OracleCorrErrorFase2DAO(super.getConnection());
				
				OracleValidacionCotizantesRepetidosActivosCorrectorSTP oracleValidacionCotizantesRepetidosCorrectorSTP = new OracleValidacionCotizantesRepetidosActivosCorrectorSTP(super.getConnection());
				
				// Compared without regard to case or surrounding spaces, and false whenever the
				// header information or the ARP code is missing.
				boolean esINDARP = encabezado.getInformacionAportantePlanillaDTO()!=null&&encabezado.getInformacionAportantePlanillaDTO().getCodAdministradoraARP()!=null&&encabezado.getInformacionAportantePlanillaDTO().getCodAdministradoraARP().trim().equalsIgnoreCase("INDARP");
				
				// Each duplicate found is stored as a non-corrected, non-correctable phase 2 error
				// linked to its type 2 row, and is also counted, so the process ends as failed.
				Collection<ErrorCorrectorVO> errores= oracleValidacionCotizantesRepetidosCorrectorSTP.validarCotizantesRepetidos(encabezado.getIdSoiPlanilla(), encabezado.getIdSoiTpPlanilla(),archivoEnProcesoDTO.getIdTmpCorrector(), esINDARP);
				if(errores.size()>0){
					CorrErrorFase2VO corrErrorFase2VO = null;
					for(ErrorCorrectorVO err:errores){
						helper.generarError(err);
						corrErrorFase2VO = new CorrErrorFase2VO();
						
						if (err.getNombreCampo() != null)
							corrErrorFase2VO.setCampo(err.getNombreCampo());
						else
							corrErrorFase2VO.setCampo("---");
						corrErrorFase2VO.setCorregido(0);
						corrErrorFase2VO.setCorregible(0);
						corrErrorFase2VO.setPosicionInicial((long) err.getPosicionInicial());
						corrErrorFase2VO.setPosicionFinal((long) err.getPosicionFinal());
						corrErrorFase2VO.setDescripcionError(err
													.getMensajeFuncional());
						corrErrorFase2VO.setIdTmpCorrRegistroTp2(err.getIdTmpCorrRegistroTp2());			
						corrErrorFase2VO.setValorEncontrado(err.getValorEncontrado());
						corrErrorFase2VO.setValorEsperado(err.getValorEsperado());
						
						oracleCorrErrorFase2DAO.insertar(corrErrorFase2VO);
					}
				}
			}

			// Checked again because the duplicate check above may have added errors after the
			// earlier checks passed.
			if (!helper.huboErrores())
			{
				finalizarProcesoValidacionExitosoCorrector(archivoEnProcesoDTO);
			}
			else
			{
				finalizarProcesoValidacionFallidoCorrector(archivoEnProcesoDTO);
			}
		}
		catch (final Throwable th)
		{
			th.printStackTrace();
			logger.error("Ocurrio un error LiquidacionPlanillaXArchivoMngr.validarPlanillaXArchivo", th);

			/*
			 * Eliminar los cotizantes creados en caso de error
			 * */
			if (encabezado != null && encabezado.getIdSoiPlanilla() != null)
			{
				try
				{
					// A failure while deleting is only logged, so the fatal-error handling and the
					// state update still run.
					almacenarCotizanteTmp.eliminarTmpCotizantePlanilla(encabezado.getIdSoiPlanilla());
				}
				catch (final Throwable __th)
				{
					logger.error("Ocurrio un error eliminando cotizantes LiquidacionPlanillaXArchivoMngr.validarPlanillaXArchivo", __th);
				}
			}

			helper.manejarErrorFatal(archivoEnProcesoDTO, th);
			
			//Actualizando Estado_Proceso en Caso de Error
			OracleCorrectorDAO oracleCorrectorDAO = new OracleCorrectorDAO(this.getConnection());
			CorrectorVO correctorVO = new CorrectorVO();
			correctorVO.setIdTmpCorrector(archivoEnProcesoDTO.getIdTmpCorrector());
			// If the corrector row does not exist, the update below fails and its exception leaves
			// this method.
			correctorVO = (CorrectorVO) oracleCorrectorDAO.findByPk(correctorVO);
			
			correctorVO.setEstadoProceso(EstadoProcesoCorrectorType.FALLIDO.getIdEstadoProcesoCorreccion());
			//Verificando Usuarios 
			if (archivoEnProcesoDTO.getUsuarioModificacion() != null)
				correctorVO.setUsuarioModificacion(archivoEnProcesoDTO.getUsuarioModificacion());
			else
				correctorVO.setUsuarioModificacion("No se envio usuario.");
			
			// Creation user and IP are filled in only when the stored row has none, so existing
			// audit values are kept.
			if (correctorVO.getUsuarioCreacion() == null){
				if (archivoEnProcesoDTO.getUsuarioCreacion() != null)
					correctorVO.setUsuarioCreacion(archivoEnProcesoDTO.getUsuarioCreacion());
				else
					correctorVO.setUsuarioCreacion("No se envio.");
				
			}
			if(correctorVO.getIpCreacion() == null){
				if (archivoEnProcesoDTO.getIpCreacion() != null)
					correctorVO.setIpCreacion(archivoEnProcesoDTO.getIpCreacion());
				else
					correctorVO.setIpCreacion("No se envio");

			}
			
			correctorVO.setFechaModificacion(Calendar.getInstance());
			
			correctorVO.setUrlArchivosCorrecciones(archivoEnProcesoDTO.getUrlArchivosCorrecciones());
			
			oracleCorrectorDAO.updateByPK(correctorVO); 
		}
		finally
		{
			// Always runs, including on the early returns: it closes the parser, deletes the input
			// file and removes the generated XLS files.
			mn.close();
			if(archivoPlanilla != null){
				FileUtils.deleteQuietly(new File(archivoPlanilla));
			}

			helper.borrarArchivosXls();
		}

	}

}
