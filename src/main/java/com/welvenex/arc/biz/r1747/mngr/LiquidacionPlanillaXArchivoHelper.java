package com.welvenex.arc.biz.r1747.mngr;

import com.welvenex.arc.biz.AdminProcesarCargaArchivosSvc;
import com.welvenex.arc.biz.dao.OracleCorrErrorFase2DAO;
import com.welvenex.arc.biz.dao.OracleCorrRegistroTp2DAO;
import com.welvenex.arc.biz.delegate.AdminProcesarCargaArchivosDG;
import com.welvenex.arc.biz.mngr.CorreccionPnllaPorArchivoMngr;
import com.welvenex.arc.biz.model.CorrErrorFase2VO;
import com.welvenex.arc.biz.model.CorrRegistroTp2VO;
import com.welvenex.arc.biz.r1747.model.CampoLeido1747;
import com.welvenex.arc.biz.r1747.model.ErrorArchivoExcelVO;
import com.welvenex.arc.biz.r1747.model.ErrorCorrectorVO;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT01;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegTAbstract;
import com.welvenex.arc.biz.r1747.type.EstadoProcesosArchivoPlanoType;
import com.welvenex.arc.biz.r1747.type.TipoRegistroType;
import com.welvenex.arc.biz.r1747.util.GeneradorArchivoCsvErrores;
import com.welvenex.arc.biz.r1747.util.GeneradorArchivoCsvErroresBDUA;
import com.welvenex.arc.biz.r1747.util.GeneradorArchivoXLSErrores;
import com.welvenex.arc.biz.r1747.util.GeneradorArchivoXLSErroresASOFONDO;
import com.welvenex.arc.biz.r1747.util.GeneradorArchivoXLSErroresBDUA;
import com.welvenex.arc.biz.r1747.util.GeneradorArchivoXLSValidacionPlanilla;
import com.welvenex.arc.biz.r1747.util.ManejoDeArchivos1747;
import com.welvenex.arc.biz.transfer.ArchivoEnProcesoConsultaDTO;
import com.welvenex.arc.biz.transfer.ArchivoEnProcesoDTO;
import com.welvenex.arc.biz.transfer.ArchivoNotificacionDTO;
import com.welvenex.cfg.biz.mngr.ConfiguracionGeneralConsultaCoherence;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.pla.biz.configuration.PlaPropertiesConfiguration;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteTmpReporteDTO;
import com.welvenex.pla.biz.transfer.PlanillaReporteCotizanteDTO;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.ExceptionMessage;
import com.raltetix.exception.SystemException;
import com.raltetix.exception.factory.ExceptionManagerFactory;
import com.raltetix.exception.manager.ExceptionManager;

import java.io.File;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import org.apache.commons.io.FileUtils;
import com.welvenex.arc.biz.exception.ClavesMensajesArchivoConstants;
import com.welvenex.pla.biz.exception.CotizanteExceptionCodes;

/**
* Controla el flujo de los metodos que solo tienen sentido en el procesamiento de un archivo como tal.
* <p>
* Lleva un indicador que controla si hubo o no errores procesando el archivo.
*<p>
*Recibe un bean tipo PlanillaRegTAbstract y el conjunto de errores encontrados en el, y los envia a los generadores
*de archivos de errores.
*/
public class LiquidacionPlanillaXArchivoHelper {

	/** The gen csv errores. */
	private GeneradorArchivoCsvErrores genCsvErrores = null;

	/** The gen excel errores. */
	private GeneradorArchivoXLSErrores genExcelErrores = null;

	/** The gen csv errores bdua. */
	private GeneradorArchivoCsvErroresBDUA genCsvErroresBdua = null;

	/** The gen excel errores bdua. */
	private GeneradorArchivoXLSErroresBDUA genExcelErroresBdua = null;

	/** The gen excel errores asofondo. */
	private GeneradorArchivoXLSErroresASOFONDO genExcelErroresAsofondo = null;

	/** The generador archivo XLS validacion planilla. */
	private GeneradorArchivoXLSValidacionPlanilla genExcelValidacionPlanilla = null;

	/** The exc mngr. */
	private ExceptionManager excMngr = ExceptionManagerFactory.getInstance().create();

	/** The collection reporte. */
	private Collection<PlanillaReporteCotizanteDTO> collectionReporte = new ArrayList<PlanillaReporteCotizanteDTO>();
	
	/** The hubo errores. */
	private boolean huboErrores = false;
	
	/** The hubo errores no corregibles. */
	private boolean huboErroresNoCorregibles = false;
	
	/** The hubo errores corregibles. */
	private boolean huboErroresCorregibles = false;
	
	/** The hubo errores BDUA. */
	private boolean huboErroresBDUA = false;
	
	/** The hubo errores ASOFONDO. */
	private boolean huboErroresASOFONDO = false;

	/** The hubo diferencias validacion. */
	private boolean huboDiferenciasValidacion = false;

	/** The hubo errores cant ing vs contado. */
	private boolean huboErroresCantIngVsContado = false;

	/** The hubo errores cant reg 1 vs contado. */
	private boolean huboErroresCantReg1VsContado = false;

	/** The generar archivo csv. */
	private boolean generarArchivoCsv = false;
	
	/** The id error actual. */
	private int idErrorActual = 0;
	
	/** The connection. */
	private Connection connection = null;
		
	/** The paged table errores corrector. */
	private PagedTableDTO<CorrErrorFase2VO> pagedTableErroresCorrector = new PagedTableDTO<CorrErrorFase2VO>();
	
	
	/**
	 * Instantiates a new liquidacion planilla X archivo helper.
	 *
	 * @param connection the connection
	 */
	public LiquidacionPlanillaXArchivoHelper(Connection connection){
		this.connection = connection;
	}
	
	/**
	 * Gets the max num errores.
	 *
	 * @return the max num errores
	 * @throws ApplicationException the application exception
	 */
	public int getMaxNumErrores() throws ApplicationException{
		ConfiguracionGeneralConsultaCoherence cfg = new ConfiguracionGeneralConsultaCoherence();
		ParametroDTO parametroCantidadErrores= cfg.consultarParametro(ParametrosType.CANT_ERROR_ARC.getIdSoiParametro(),null);
		// The configured CANT_ERROR_ARC value is truncated to an int.
		return parametroCantidadErrores.getValorNumerico().intValue();
	}
	
	/**
	 * Inicializar generador XLS errores.
	 *
	 * @param archivoEnProcesoDto the archivo en proceso dto
	 */
	public void inicializarGeneradorXLSErrores(ArchivoEnProcesoDTO archivoEnProcesoDto){
		// Only the generators for the chosen format are built. The ASOFONDO and validation
		// workbooks are always built. This must run before any error is sent.
		String rutaLocal=PlaPropertiesConfiguration.getInstance().getValorPropiedad("ruta.local.rpt");
		if(generarArchivoCsv){
			genCsvErrores = new GeneradorArchivoCsvErrores(archivoEnProcesoDto,rutaLocal);
			genCsvErroresBdua = new GeneradorArchivoCsvErroresBDUA(archivoEnProcesoDto,rutaLocal);		
		}else{
			genExcelErrores = new GeneradorArchivoXLSErrores(archivoEnProcesoDto,rutaLocal);
			genExcelErroresBdua = new GeneradorArchivoXLSErroresBDUA(archivoEnProcesoDto,rutaLocal);
		}
		genExcelErroresAsofondo = new GeneradorArchivoXLSErroresASOFONDO(archivoEnProcesoDto,rutaLocal);
		genExcelValidacionPlanilla = new GeneradorArchivoXLSValidacionPlanilla(archivoEnProcesoDto,rutaLocal);
	}

	/**
	 * Enviar error archivo APOI.
	 *
	 * @param err the err
	 */
	private void enviarErrorArchivoAPOI(ErrorArchivoExcelVO err){		
		genExcelErrores.adicionarError(err);
	}
	
	/**
	 * Enviar error archivo csv.
	 *
	 * @param err the err
	 */
	private void enviarErrorArchivoCsv(ErrorArchivoExcelVO err){
		genCsvErrores.adicionarError(err);
	}
	
	/**
	 * Enviar error archivo csv BDUA.
	 *
	 * @param err the err
	 */
	private void enviarErrorArchivoCsvBDUA(ErrorArchivoExcelVO err){
		genCsvErroresBdua.adicionarError(err);
	}
	
	/**
	 * Manejar excepciones semanticas en el caso de que se encuentren errores en registros tipo 2. Para eso analiza si el registro
	 * fue leido con el objetivo de corregir y no de calcular las liquidaciones normalmente a partir de la informacion capturada en la planilla.
	 *
	 * @param ae Excepcion con uno o varios ApplicationException que se envian para ser procesadas
	 * @param bean Bean que contiene los campos y sus propiedades para ser analizadas
	 * @param numeroLinea Numero de linea que se esta leyendo
	 */ 
	public void manejarExcepcionesSemanticas(ApplicationException ae,PlanillaRegTAbstract bean,int numeroLinea){
		// Only T02 records that carry a corrector id go to the corrector path. Every other record
		// is reported to the liquidation error file.
		if(bean instanceof PlanillaRegT02){
			if(((PlanillaRegT02) bean).getIdTmpCorrRegistroTp2() != null)
				manejarExcepcionesSemanticasCorrector(ae,bean,numeroLinea);
			else
				manejarExcepcionesSemanticasNoCorrector(ae,bean,numeroLinea);
		}else{
			manejarExcepcionesSemanticasNoCorrector(ae,bean,numeroLinea);
		}
	}
	
	/**
	 * Manejar excepciones semanticas no corrector. Este es el metodo que procesa todos los errores sintacticos y semanticos, a
	 * excepcion unica de los registros 2, unicos que se procesan cuando son invocados desde el corrector de planillas de archivo,
	 * entendiendose por origen que el registro fue leido para corregir y no para despues calcular liquidaciones.
	 *
	 * @param ae the ae
	 * @param bean the bean
	 * @param numeroLinea the numero linea
	 */
	private void manejarExcepcionesSemanticasNoCorrector(ApplicationException ae,
			PlanillaRegTAbstract bean, int numeroLinea) {
		
		// The flag is set before any error is built, so it is true even when the set of exceptions
		// is empty.
		huboErrores = true;
		int tpRegistro = getValorTipoRegistroError(bean);
		String tpDoc = getValorTpDocError(bean);
		String nmDoc = getValorNroDocError(bean);
		
		ErrorArchivoExcelVO err = null;
		
		if(ae.isMultiple()){
			
			for(ApplicationException exc : ae.getAppExceptionSet()){
							
				// The counter goes up before the VO is built, so the ids of one file start at 1
				// and are shared by every channel that uses this counter.
				idErrorActual++;
				err = crearRegistroErrorSemanticoCampo(exc,numeroLinea);
				err.setTipoRegistro(tpRegistro);
				if(tpDoc!=null && nmDoc!=null){
					err.setCodigoTipoDoc(tpDoc);
					err.setNumeroDoc(nmDoc);
				}
				
				// The choice between CSV and the workbook must match the one made in
				// inicializarGeneradorXLSErrores. The generator that was not created is null.
				if(generarArchivoCsv){
					enviarErrorArchivoCsv(err);
				}else{
					enviarErrorArchivoAPOI(err);	
				}
				
			}
		}else{
			idErrorActual++;
			err = crearRegistroErrorSemanticoCampo(ae,numeroLinea);
			err.setTipoRegistro(tpRegistro);
			if(tpDoc!=null && nmDoc!=null){
				err.setCodigoTipoDoc(tpDoc);
				err.setNumeroDoc(nmDoc);
			}
			
			if(generarArchivoCsv){
				enviarErrorArchivoCsv(err);
			}else{
				enviarErrorArchivoAPOI(err);
			}
		}
	}
	
	/**
	* Metodo para agregar errores al corrector.
	*/
	private void manejarExcepcionesSemanticasCorrector(ApplicationException ae,
			PlanillaRegTAbstract bean, int numeroLinea) {
		
		//Campos por los cuales el ruaf no hace validaciones
		boolean validacionPrimerNombre = false;
		boolean validacionSegundoNombre = false;
		boolean validacionPrimerApellido = false;
		boolean validacionSegundoApellido = false;
		boolean validacionAdministradora = false;
		
		String administradoraReportada = null;
		String primerNombreReportado = null;
		String segundoNombreReportado = null;
		String primerApellidoReportado = null;
		String segundoApellidoReportado = null;

		huboErrores = true;
		// The same id is used for both the row key and the error-solution id in the update below.
		Long idTmpCorrRegistroErrores = ((PlanillaRegT02)bean).getIdTmpCorrRegistroTp2();
		boolean isValidacionIndividual = ((PlanillaRegT02)bean).isValidandoRegistroIndividual();
		OracleCorrRegistroTp2DAO corrRegistroTp2DAO = new OracleCorrRegistroTp2DAO(connection);
		CorreccionPnllaPorArchivoMngr correccionPnllaPorArchivoMngr = new CorreccionPnllaPorArchivoMngr();
		
		// The bean is already known to be a T02 record with a non-null id here, so this update
		// always runs. Any failure is only printed and does not stop error handling.
		if(bean.getTipoRegistroTypeValue().intValue() == TipoRegistroType.T02.getId() && idTmpCorrRegistroErrores != null){
			try{
				CorrRegistroTp2VO corrRegistroTp2VO = new CorrRegistroTp2VO();
				corrRegistroTp2VO.setIdTmpCorrRegistroTp2(((PlanillaRegT02)bean).getIdTmpCorrRegistroTp2());
				corrRegistroTp2VO.setIdTmpRegistroErrorSln(idTmpCorrRegistroErrores);			
				corrRegistroTp2DAO.updateRegistroErrorSlnByPk(corrRegistroTp2VO);
			}catch(Throwable th){
				th.printStackTrace();
			}
		}
		
		ErrorCorrectorVO err = null;
		int tpRegistro = getValorTipoRegistroError(bean);
		String tpDoc = getValorTpDocError(bean);
		String nmDoc = getValorNroDocError(bean);
		
		PlanillaRegT02 clon = null;
		
		if(ae.isMultiple()){
			// The clone holds the corrected values. bean keeps the values as read, so both lines
			// can be flattened and stored side by side after the loop.
			clon = ((PlanillaRegT02)bean).clone();
			
			for(ApplicationException exc : ae.getAppExceptionSet()){
							
				idErrorActual++;
				err = crearRegistroErrorSemanticoCampoCorrector(exc,numeroLinea);
				err.setTipoRegistro(tpRegistro);
				if(tpDoc!=null && nmDoc!=null){
					err.setCodigoTipoDoc(tpDoc);
					err.setNumeroDoc(nmDoc);
				}
				
				if(tpRegistro == TipoRegistroType.T02.getId()){
					err.setIdTmpCorrRegistroTp2(((PlanillaRegT02)bean).getIdTmpCorrRegistroTp2());
					
					if(err.getNombreCampo() != null){
						if(err.isErrorCorregible() && err.getValorEsperado() != null && !isValidacionIndividual){
							
							/*Si el error es el 13069 es necesario ponerle el valor original al objeto a guardar
							si se encuentran varios errores generalmente el ultimo objeto con el ultimo error reemplaza
							todos los objetos anteriores quitandole el valor original*/
							if(exc.getCodigo() == CotizanteExceptionCodes.VALOR_APORTE_EN_ARCHIVO_DIFERENTE_VALOR_CALCULADO && ((PlanillaRegT02)bean).getRegistroOriginalUltimaLinea() != null){
								((PlanillaRegT02)bean).getRegistroOriginalUltimaLinea().setApFondoSolidaridadPensionalSubSolidaridad51(((PlanillaRegT02)bean).getApFondoSolidaridadPensionalSubSolidaridad51());
								((PlanillaRegT02)bean).getRegistroOriginalUltimaLinea().setApFondoSolidaridadPensionalSubSubsistencia52(((PlanillaRegT02)bean).getApFondoSolidaridadPensionalSubSubsistencia52());
								// From here on bean points at a copy of the last original line,
								// with both solidarity fund fields (51 and 52) copied in first. It
								// then stays the source for the original line that is flattened
								// after the loop.
								bean = ((PlanillaRegT02)bean).getRegistroOriginalUltimaLinea().clone();
							}

							//Validaciones que no hace el ruaf
							if(err.isValidacionAdministradora()){
								administradoraReportada = err.getValorEncontrado().trim();
								validacionAdministradora = true;
							}
							
							if(err.isValidacionPrimerNombre()){
								primerNombreReportado = err.getValorEncontrado().trim();
								validacionPrimerNombre = true;
							}
							
							if(err.isValidacionSegundoNombre()){
								segundoNombreReportado = err.getValorEncontrado().trim();
								validacionSegundoNombre = true;
							}
							
							if(err.isValidacionPrimerApellido()){
								primerApellidoReportado = err.getValorEncontrado().trim();
								validacionPrimerApellido = true;
							}
							
							if(err.isValidacionSegundoApellido()){
								segundoApellidoReportado = err.getValorEncontrado().trim();
								validacionSegundoApellido = true;
							}
							
							// A corrected value is written into the clone only when there is a
							// single expected value. With several space-separated options, for
							// example "A B", there is nothing to choose, so the error turns
							// non-correctable. Code 13082 is the exception: the whole expected
							// string is written as it is.
							String[] valoresEsp = err.getValorEsperado().split(" ");
							if(valoresEsp.length > 1){
								if(exc.getCodigo() == CotizanteExceptionCodes.NOMBRES_APELLIDOS_COTIZANTE_DIFERENTE_BDUA){
									clon.getCampos().get(err.getIdErrorCampoHashCampos()).setValorCrudo(err.getValorEsperado());
								}else{
									err.setErrorCorregible(false);
								}
							}else{
								clon.getCampos().get(err.getIdErrorCampoHashCampos()).setValorCrudo(err.getValorEsperado().trim());
							}
						}
						
						// A correctable flag without an expected value cannot be applied, so it is
						// cleared here. This also covers errors with no expected value coming from
						// crearRegistroErrorSemanticoCampoCorrector.
						if(err.isErrorCorregible() && err.getValorEsperado()==null)
							err.setErrorCorregible(false);
					}					
				}
				
				// During individual validation nothing is written into the clone, so no error can
				// be offered as correctable.
				if(isValidacionIndividual)
					err.setErrorCorregible(false);
				
				// The third argument is 1 only when the outer exception has code 20145. It is
				// worked out from ae and not from each exc, so all errors in the set get the same
				// mark.
				enviarErrorArchivoAPOICorrector((PlanillaRegT02)bean,err,ae.getCodigo()==ClavesMensajesArchivoConstants.EXISTE_ERROR_SLN_COM_AGRUPADO_OTRO_REGISTRO?1:0);
			}
			
			// After the loop clon is never null when ae is multiple, so the corrected line is
			// always stored. The original AVP value is put back before the record is flattened.
			if(clon != null){
				try{
					if(clon.getInfoAVPOriginal()!=null)
						clon.setAVPAporteVoluntario28(clon.getInfoAVPOriginal());
					
					String lineaOriginal = correccionPnllaPorArchivoMngr.aplanarRegistroTp2(((PlanillaRegT02)bean));
					String lineaCorregida = correccionPnllaPorArchivoMngr.aplanarRegistroTp2(clon);
					
					CorrRegistroTp2VO corrRegistroTp2VO = new CorrRegistroTp2VO();
					corrRegistroTp2VO.setIdTmpCorrRegistroTp2(((PlanillaRegT02)bean).getIdTmpCorrRegistroTp2());
					// Unlike the single-error branch, this reloads the stored row first, so the
					// RUAF and name fields can be set on it before the update.
					corrRegistroTp2VO = corrRegistroTp2DAO.findByPk(corrRegistroTp2VO);
					corrRegistroTp2VO.setRegistroCorregido(lineaCorregida);
					corrRegistroTp2VO.setRegistroTp2(lineaOriginal);
					
					// err is the last error of the loop, so only that one decides whether the
					// reported AFP code is stored.
					if(err.isValidacionCorrectorRUAF()){
						String codAfpReportada = err.getValorEncontrado().trim();
						corrRegistroTp2VO.setCodAfpReportada(codAfpReportada);
					}
					
					if(validacionAdministradora){
						corrRegistroTp2VO.setCodigoEps(administradoraReportada);
					}
					
					if(validacionPrimerNombre){
						corrRegistroTp2VO.setPrimerNombre(primerNombreReportado);
					}
					
					if(validacionSegundoNombre){
						corrRegistroTp2VO.setSegundoNombre(segundoNombreReportado);	
					}
					
					if(validacionPrimerApellido){
						corrRegistroTp2VO.setPrimerApellido(primerApellidoReportado);
					}
					
					if(validacionSegundoApellido){
						corrRegistroTp2VO.setSegundoApellido(segundoApellidoReportado);
					}
					
					corrRegistroTp2DAO.updateRegistroCorregidoByPk(corrRegistroTp2VO);
				}catch(Throwable th){
					th.printStackTrace();
				}
			}
						
		}else{
			idErrorActual++;
			err = crearRegistroErrorSemanticoCampoCorrector(ae,numeroLinea);
			err.setTipoRegistro(tpRegistro);
			if(tpDoc!=null && nmDoc!=null){
				err.setCodigoTipoDoc(tpDoc);
				err.setNumeroDoc(nmDoc);
			}
			
			if(tpRegistro == TipoRegistroType.T02.getId()){
				err.setIdTmpCorrRegistroTp2(((PlanillaRegT02)bean).getIdTmpCorrRegistroTp2());
				
				if(err.getNombreCampo() != null){
					if(err.isErrorCorregible() && err.getValorEsperado() != null && !isValidacionIndividual){
						String[] valoresEsp = err.getValorEsperado().split(" ");
						if(valoresEsp.length > 1){
							err.setErrorCorregible(false);
						}else{
							// In the single-error branch a clone is made only when there is
							// exactly one expected value. When clon stays null, the corrected line
							// is not stored.
							clon = ((PlanillaRegT02)bean).clone();
							if(err.getValorEsperado() != null)
								clon.getCampos().get(err.getIdErrorCampoHashCampos()).setValorCrudo(err.getValorEsperado().trim());
						}
					}
					
					if(err.isErrorCorregible() && err.getValorEsperado()==null)
						err.setErrorCorregible(false);
				}				
				
				if(clon != null){
					try{
						if(clon.getInfoAVPOriginal()!=null)
							clon.setAVPAporteVoluntario28(clon.getInfoAVPOriginal());
						
						String lineaOriginal = correccionPnllaPorArchivoMngr.aplanarRegistroTp2(((PlanillaRegT02)bean));
						String lineaCorregida = correccionPnllaPorArchivoMngr.aplanarRegistroTp2(clon);
						
						// This builds a new VO from just the key and both lines, with no findByPk.
						// Any other columns stay as the update leaves them.
						CorrRegistroTp2VO corrRegistroTp2VO = new CorrRegistroTp2VO();
						corrRegistroTp2VO.setIdTmpCorrRegistroTp2(((PlanillaRegT02)bean).getIdTmpCorrRegistroTp2());
						corrRegistroTp2VO.setRegistroCorregido(lineaCorregida);
						corrRegistroTp2VO.setRegistroTp2(lineaOriginal);
						corrRegistroTp2DAO.updateRegistroCorregidoByPk(corrRegistroTp2VO);
					}catch(Throwable th){
						th.printStackTrace();
					}
				}
			}
			
			if(isValidacionIndividual)
				err.setErrorCorregible(false);
			
			enviarErrorArchivoAPOICorrector((PlanillaRegT02)bean,err,ae.getCodigo()==ClavesMensajesArchivoConstants.EXISTE_ERROR_SLN_COM_AGRUPADO_OTRO_REGISTRO?1:0);
		}
	}

	/**
	 * Rellena  un ErrorArchivoExcelVO con los datos de una ApplicationException mas un error que viene sin tener en cuenta la excepcion.
	 *
	 * @param excepcion the excepcion
	 * @param numeroLineaActual the numero linea actual
	 * @param idErrorActual the id error actual
	 * @return the error archivo excel vo
	 */
	public ErrorArchivoExcelVO crearRegistroErrorLexicoSintacticoRegistro(ApplicationException excepcion,
			int numeroLineaActual, int idErrorActual) {
		
		ErrorArchivoExcelVO err = new ErrorArchivoExcelVO();
		err.setId(idErrorActual);
		err.setNumeroLinea(numeroLineaActual);

		ExceptionMessage emsg = excMngr.manejarException(excepcion);
		err.setMensajeFuncional(emsg.getMensaje());
		
		return err;
	}

	/**
	* Crea un registro de error para el caso en que se este leyendo el archivo para el corrector.
	*/
	private ErrorCorrectorVO crearRegistroErrorSemanticoCampoCorrector(
			ApplicationException excepcion, int numeroLinea) {
		
		ErrorCorrectorVO err = new ErrorCorrectorVO();
		err.setId(idErrorActual);
		err.setNumeroLinea(numeroLinea);
		
		// A CampoLeido1747 in slot 0 carries position, values and flags. It is removed, so the
		// message template sees only the remaining parameters. For example [campo, "x"] becomes
		// ["x"].
		if(excepcion.getParametrosReemplazo()!=null && excepcion.getParametrosReemplazo()[0]!=null && excepcion.getParametrosReemplazo()[0] instanceof CampoLeido1747){
			CampoLeido1747 campo = (CampoLeido1747)excepcion.getParametrosReemplazo()[0];
			err.setPosicionInicial(campo.getPosIni());
			err.setPosicionFinal(campo.getPosFin());
			err.setNombreCampo(campo.getNombreCampo());
			err.setValorEncontrado(campo.getValorCrudo());
			err.setValorEsperado(campo.getValorEsperado());
			err.setErrorCorregible(campo.isConErrorCorregible());
			err.setIdErrorCampoHashCampos(campo.getIdHashCampos());
			err.setValidacionCorrectorRUAF(campo.isValidacionCorrectorRUAF());
			err.setValidacionPrimerNombre(campo.isValidacionPrimerNombre());
			err.setValidacionSegundoNombre(campo.isValidacionSegundoNombre());
			err.setValidacionPrimerApellido(campo.isValidacionPrimerApellido());
			err.setValidacionSegundoApellido(campo.isValidacionSegundoApellido());
			err.setValidacionAdministradora(campo.isValidacionAdministradora());
			
			// This rule matches the caller: several expected values make the error
			// non-correctable, unless the code is 13082.
			String[] valoresEsp = err.getValorEsperado()!=null?err.getValorEsperado().split(" "):null;
			if(valoresEsp!=null && valoresEsp.length > 1 && excepcion.getCodigo() != CotizanteExceptionCodes.NOMBRES_APELLIDOS_COTIZANTE_DIFERENTE_BDUA)
				err.setErrorCorregible(false);
			
			if(err.isErrorCorregible())
				huboErroresCorregibles = true;
			else
				huboErroresNoCorregibles = true;
			// This mutates the caller's exception. Calling it twice on the same exception would
			// remove one more parameter.
			Object[] parametros = Arrays.copyOfRange(excepcion.getParametrosReemplazo(), 1, excepcion.getParametrosReemplazo().length);
		    excepcion.setParametrosReemplazo(parametros);
		}

		ExceptionMessage emsg = excMngr.manejarException(excepcion);
		err.setMensajeFuncional(emsg.getMensaje());
		
		return err;
	}
	
	/**
	 * Adicionar el error a la lista.
	 *
	 * @param err the err
	 */
	public void generarError(ErrorArchivoExcelVO err){
		huboErrores = true;
		genExcelErrores.adicionarError(err);
	}
	
	/**
	 * Generar error bdua.
	 *
	 * @param err the err
	 */
	public void generarErrorBDUA(ErrorArchivoExcelVO err){
		huboErroresBDUA = true;
		genExcelErroresBdua.adicionarError(err);
	}
	
	/**
	 * Generar error ASOFONDOS.
	 *
	 * @param err the err
	 */
	public void generarErrorASOFONDOS(ErrorArchivoExcelVO err){
		huboErroresASOFONDO = true;
		genExcelErroresAsofondo.adicionarError(err);
	}

	
	public void generarDiferenciasValidacion(Collection<PlanillaCotizanteTmpReporteDTO> lista){
		huboDiferenciasValidacion = true;
		genExcelValidacionPlanilla.adicionarErrores(lista);
	}

	/**
	 * Hubo errores no corregibles.
	 *
	 * @return true, if successful
	 */
	public boolean huboErroresNoCorregibles() {
		return huboErroresNoCorregibles;
	}

	/**
	 * Hubo errores corregibles.
	 *
	 * @return true, if successful
	 */
	public boolean huboErroresCorregibles() {
		return huboErroresCorregibles;
	}
		
	/**
	 * Hubo errores.
	 *
	 * @return true, if successful
	 */
	public boolean huboErrores() {
		return huboErrores;
	}
	
	/**
	 * Hubo errores bdua.
	 *
	 * @return true, if successful
	 */
	public boolean huboErroresBdua() {
		return huboErroresBDUA;
	}
	
	
	/**
	 * Hubo errores cant ing vs contado.
	 *
	 * @return true, if successful
	 */
	public boolean huboErroresCantIngVsContado(){
		return huboErroresCantIngVsContado;
	}
	
	/**
	 * Hubo errores cant reg 1 vs contado.
	 *
	 * @return true, if successful
	 */
	public boolean huboErroresCantReg1VsContado(){
		return huboErroresCantReg1VsContado;
	}
	
	
	/**
	 * Checks if is hubo diferencias validacion.
	 *
	 * @return true, if is hubo diferencias validacion
	 */
	public boolean isHuboDiferenciasValidacion() {
		return huboDiferenciasValidacion;
	}

	/**
	 * Sets the hubo diferencias validacion.
	 *
	 * @param huboDiferenciasValidacion the new hubo diferencias validacion
	 */
	public void setHuboDiferenciasValidacion(boolean huboDiferenciasValidacion) {
		this.huboDiferenciasValidacion = huboDiferenciasValidacion;
	}

	/**
	 * Hubo errores asofondos.
	 *
	 * @return true, if successful
	 */
	public boolean huboErroresAsofondos() {
		return huboErroresASOFONDO;
	}

	/**
	 * Checks if is generar archivo csv.
	 *
	 * @return true, if is generar archivo csv
	 */
	public boolean isGenerarArchivoCsv() {
		return generarArchivoCsv;
	}

	/**
	 * Sets the generar archivo csv.
	 *
	 * @param generarArchivoCsv the new generar archivo csv
	 */
	public void setGenerarArchivoCsv(boolean generarArchivoCsv) {
		this.generarArchivoCsv = generarArchivoCsv;
	}
	
	/** 
	 * Obtiene el numero de documento de un registro. Si hay un error no lo lee para dejarlo vacio y no afecte el reporte.
	 *
	 * @param bean the bean
	 * @return the valor nro doc error
	 */
	public String getValorNroDocError(PlanillaRegTAbstract bean) {
		String nmDoc = "";
		
		// Only T01 and T02 are read. For other types an empty string is returned, never null. This
		// means the null check done by callers is always true for the values these methods return.
		switch (bean.getTipoRegistroType()) {
		case T01:
			PlanillaRegT01 regt01 = (PlanillaRegT01)bean;
			if(regt01.getNroDocType()!=null){
				nmDoc=regt01.getNroDocType();
			}
			break;
			
		case T02:
			PlanillaRegT02 regt02 = (PlanillaRegT02)bean;
			// A document with a field error is left empty, so a bad value does not end up in the
			// report.
			if(regt02.getNumeroIdentificacionCotizante4()!=null && !regt02.getNumeroIdentificacionCotizante4().isConError())
				nmDoc=regt02.getNumeroIdentificacionCotizante4Type();
			break;
		}
		
		return nmDoc;
	}
	
	/**
	 * Obtiene el tipo de documento de un registro. Si hay un error no lo lee para dejarlo vacio y no afecte el reporte.
	 *
	 * @param bean the bean
	 * @return the valor tp doc error
	 */
	public String getValorTpDocError(PlanillaRegTAbstract bean) {
		String tpDoc = "";
		
		switch (bean.getTipoRegistroType()) {
		case T01:
			PlanillaRegT01 regt01 = (PlanillaRegT01)bean;
			if(regt01.getTipoDoc()!=null)
				tpDoc=regt01.getTipoDocType();
			break;
			
		case T02:
			PlanillaRegT02 regt02 = (PlanillaRegT02)bean;
			if(regt02.getTpDocumentoCotizante3()!=null && !regt02.getTpDocumentoCotizante3().isConError())
				tpDoc=regt02.getTpDocumentoCotizante3Type();
			break;
		}
		
		return tpDoc;
	}
	
	/**
	 * Obtiene el tipo de registro.
	 *
	 * @param bean the bean
	 * @return the valor tipo registro error
	 */
	public int getValorTipoRegistroError(PlanillaRegTAbstract bean) {
		// -1 means the record type could not be read or had an error.
		int tpRegistro = -1;
		
		if(bean.getTipoRegistro()!=null && !bean.getTipoRegistro().isConError())
			tpRegistro=bean.getTipoRegistro().getValorNumerico().intValue();
		
		return tpRegistro;
	}
	
	/**
	 * Rellena un ErrorArchivoExcelVO con los datos de una ApplicationException que puede ser paraearcion del campo, registro, etc.
	 *
	 * @param excepcion the excepcion
	 * @param campo the campo
	 * @param nroLinea the nro linea
	 * @return the error archivo excel vo
	 */
	public ErrorArchivoExcelVO crearRegistroErrorLexicoSintacticoEnCampo(ApplicationException excepcion,CampoLeido1747 campo,int nroLinea) {
		
		ErrorArchivoExcelVO err = new ErrorArchivoExcelVO();
		err.setId(idErrorActual);
		err.setNumeroLinea(nroLinea);
		err.setPosicionInicial(campo.getPosIni());
		err.setPosicionFinal(campo.getPosFin());
		err.setNombreCampo(campo.getNombreCampo());
		err.setValorEncontrado(campo.getValorCrudo());
		
		// The message parameters are replaced by just the field name, whatever the exception
		// carried before.
		excepcion.setParametrosReemplazo(new Object[]{campo.getNombreCampo()});
		
		ExceptionMessage emsg = excMngr.manejarException(excepcion);
		
		err.setMensajeFuncional(emsg.getMensaje());
		
		return err;
	}


	/**
	 * Copiar planilla localmente.
	 *
	 * @param nombreArchivo the nombre archivo
	 * @return the string
	 * @throws ApplicationException the application exception
	 */
	public String copiarPlanillaLocalmente(String nombreArchivo)
			throws ApplicationException {
		
		String archivoPlanilla = ManejoDeArchivos1747.copiarArchivosLiquidacionYDescomprimirSiAplica(nombreArchivo,true);
		
		return archivoPlanilla;
	}

	/**
	 * Crea un registro de error para el caso en el que se este leyendo el archivo para la liquidacion de planillas.
	 *
	 * @param excepcion the excepcion
	 * @param numeroLinea the numero linea
	 * @return the error archivo excel vo
	 */
	public ErrorArchivoExcelVO crearRegistroErrorSemanticoCampo(
			ApplicationException excepcion, int numeroLinea) {
		
		ErrorArchivoExcelVO err = new ErrorArchivoExcelVO();
		err.setId(idErrorActual);
		err.setNumeroLinea(numeroLinea);
		
		if(excepcion.getParametrosReemplazo()!=null && excepcion.getParametrosReemplazo()[0]!=null && excepcion.getParametrosReemplazo()[0] instanceof CampoLeido1747){
			CampoLeido1747 campo = (CampoLeido1747)excepcion.getParametrosReemplazo()[0];
			err.setPosicionInicial(campo.getPosIni());
			err.setPosicionFinal(campo.getPosFin());
			err.setNombreCampo(campo.getNombreCampo());
			err.setValorEncontrado(campo.getValorCrudo());
			err.setValorEsperado(campo.getValorEsperado());
			// This removes the field in slot 0, as the corrector version does, so the message uses
			// only the remaining parameters.
			Object[] parametros = Arrays.copyOfRange(excepcion.getParametrosReemplazo(), 1, excepcion.getParametrosReemplazo().length);
		    excepcion.setParametrosReemplazo(parametros);
		}

		ExceptionMessage emsg = excMngr.manejarException(excepcion);
		err.setMensajeFuncional(emsg.getMensaje());
		
		return err;
	}

	/**
	 * Guarda las excepciones de la ApplicationException en el set de excepciones BDUA y las envia al generador de errores en excel para BDUA.
	 *
	 * @param ae the ae
	 * @param bean the bean
	 * @param numeroLinea the numero linea
	 */
	public void manejarExcepcionesBdua(ApplicationException ae,
			PlanillaRegTAbstract bean, int numeroLinea) {
		
		huboErroresBDUA = true;
		int tpRegistro = getValorTipoRegistroError(bean);
		String tpDoc = getValorTpDocError(bean);
		String nmDoc = getValorNroDocError(bean);
		
		// BDUA errors do not increase idErrorActual, so they reuse the id of the last general
		// error.
		if(ae.isMultiple()){
			ErrorArchivoExcelVO err;
			for(ApplicationException exc : ae.getAppExceptionSet()){			
				err = crearRegistroErrorSemanticoCampo(exc,numeroLinea);
				err.setTipoRegistro(tpRegistro);
				if(tpDoc!=null && nmDoc!=null){
					err.setCodigoTipoDoc(tpDoc);
					err.setNumeroDoc(nmDoc);
				}
				
				if(generarArchivoCsv){
					enviarErrorArchivoCsvBDUA(err);
				}else{
					generarErrorBDUA(err);	
				}		
			}
		}else{
			ErrorArchivoExcelVO err = crearRegistroErrorSemanticoCampo(ae,numeroLinea);
			err.setTipoRegistro(tpRegistro);
			if(tpDoc!=null && nmDoc!=null){
				err.setCodigoTipoDoc(tpDoc);
				err.setNumeroDoc(nmDoc);
			}
			
			// In the single case the error is sent to the BDUA file once. In the workbook case it
			// is also attached to the general workbook through adicionarErrorBdua.
			if(generarArchivoCsv){
				enviarErrorArchivoCsvBDUA(err);
			}else{
				generarErrorBDUA(err);
				genExcelErrores.adicionarErrorBdua(err);
			}
						
		}
		
	}

	/**
	 * Guarda las excepciones de la ApplicationException en el set de excepciones RUAF y las envia al generador de errores en excel.
	 *
	 * @param ae the ae
	 * @param bean the bean
	 * @param numeroLinea the numero linea
	 */
	public void manejarExcepcionesAsofondos(ApplicationException ae,
			PlanillaRegTAbstract bean, int numeroLinea) {
		
		huboErroresASOFONDO = true;		
		
		int tpRegistro = getValorTipoRegistroError(bean);
		String tpDoc = getValorTpDocError(bean);
		String nmDoc = getValorNroDocError(bean);
	
		if(ae.isMultiple()){
			ErrorArchivoExcelVO err;
			for(ApplicationException exc : ae.getAppExceptionSet()){			
				err = crearRegistroErrorSemanticoCampo(exc,numeroLinea);
				err.setTipoRegistro(tpRegistro);
				if(tpDoc!=null && nmDoc!=null){
					err.setCodigoTipoDoc(tpDoc);
					err.setNumeroDoc(nmDoc);
				}
				
				// In the multiple case each error also goes to the general error file of the chosen
				// format and sets huboErrores. The single case also routes it by format.
				generarErrorASOFONDOS(err);	
				if(generarArchivoCsv){
					huboErrores = true;
					enviarErrorArchivoCsv(err);
				}else{
					generarError(err);
				}
			}
		}else{			
			ErrorArchivoExcelVO err = crearRegistroErrorSemanticoCampo(ae,numeroLinea);
			err.setTipoRegistro(tpRegistro);
			if(tpDoc!=null && nmDoc!=null){
				err.setCodigoTipoDoc(tpDoc);
				err.setNumeroDoc(nmDoc);
			}			
			
			generarErrorASOFONDOS(err);
			
			if(generarArchivoCsv){
				enviarErrorArchivoCsv(err);
			}else{
				genExcelErrores.adicionarErrorRuaf(err);
			}	
		}		
	}

	/**
	 * Rellena bean con errores lexicos o sintacticos.
	 *
	 * @param bean Bean a rellenar con errores
	 * @param exc New ApplicationException para agregarle errores
	 * @param nroLinea Número de línea del registro que se está iterando
	 */
	public void manejarBeanConErroresLexicoSintacticos(PlanillaRegTAbstract bean, ApplicationException exc, int nroLinea) {
		huboErrores = true;
		int tpRegistro = getValorTipoRegistroError(bean);
		
		if(exc.isMultiple()){
			ErrorArchivoExcelVO err;
			String tpDoc = getValorTpDocError(bean);
			String nmDoc = getValorNroDocError(bean);
			
			// In the multiple case one error is made for each field marked with an error, from
			// that field's own exception. The outer exception is not used.
			for(CampoLeido1747 campo:bean.getCampos().values()){
				if(campo.isConError()){					
					idErrorActual++;					
					err = crearRegistroErrorLexicoSintacticoEnCampo(campo.getExcepcion(),campo,nroLinea);
					err.setTipoRegistro(tpRegistro);
					if(tpDoc!=null && nmDoc!=null){
						err.setCodigoTipoDoc(tpDoc);
						err.setNumeroDoc(nmDoc);
					}
					
					if(generarArchivoCsv){
						enviarErrorArchivoCsv(err);
					}else{
						enviarErrorArchivoAPOI(err);
					}
				}
			}						
		}else{
			idErrorActual++;
			// A record-level error has no field, so no document data is set.
			ErrorArchivoExcelVO err = crearRegistroErrorLexicoSintacticoRegistro(exc,nroLinea,idErrorActual);
			err.setTipoRegistro(tpRegistro);
			
			if(generarArchivoCsv){
				enviarErrorArchivoCsv(err);
			}else{
				enviarErrorArchivoAPOI(err);
			}
						
		}		
	}


	/**
	 * Valida si el tipo de registro del registro suministrado es el de Aportante (01), Cotizante (02) o Novedades (06).
	 *
	 * @param bean Bean con el registro a analizar
	 * @return true, if is tipo registro validable
	 */
	public boolean isTipoRegistroValidable(PlanillaRegTAbstract bean) {
		boolean resultado = false;
		
		switch (bean.getTipoRegistroType()) {
		case T01:			
		case T02:			
		case T06:
			resultado =  true;
			break;
		default:
			break;
		}
		
		return resultado;
	}

	/**
	 * Guardar y cerrar xls errores asofondos.
	 */
	public void guardarYCerrarXlsErroresAsofondos() {
		genExcelErroresAsofondo.guardarYCerrar();
	}	

	/**
	 * Guarda y cierra el xls de errores de validación de planillas.
	 */
	public void guardarYCerrarXLSValidacionPlanilla(){
		genExcelValidacionPlanilla.guardarYCerrar();
	}
	
	/**
	 * Guardar y cerrar xls errores bdua.
	 */
	public void guardarYCerrarXlsErroresBdua() {
		genExcelErroresBdua.guardarYCerrar();
	}	

	/**
	 * Guarda y cierra el excel de planillas.
	 */
	public void guardarYCerrarXlsErrores(){
		genExcelErrores.guardarYCerrar();
	}	
	
	/**
	 * Guardar y cerrar csv errores.
	 */
	public void guardarYCerrarCsvErrores(){
		genCsvErrores.guardarYCerrar();
	}
	
	/**
	 * Guarda y cierra el csv de errores BDUA.
	 */
	public void guardarYCerrarCsvErroresBDUA(){
		genCsvErroresBdua.guardarYCerrar();
	}
	
	/**
	 * Gets the excel errores.
	 *
	 * @return the excel errores
	 */
	public String getNombreExcelErrores(){
		return genExcelErrores.getNombreArchivoGenerado();
	}
	
	/**
	 * Gets the excel errores bdua.
	 *
	 * @return the excel errores bdua
	 */
	public String getNombreExcelErroresBdua(){
		return genExcelErroresBdua.getNombreArchivoGenerado();
	}
	
	/**
	 * Gets the excel errores asofondos.
	 *
	 * @return the excel errores asofondos
	 */
	public String getNombreExcelErroresAsofondos(){
		return genExcelErroresAsofondo.getNombreArchivoGenerado();
	}

	/**
	 * Gets the excel de validación planilla.
	 *
	 * @return the excel de validación planilla
	 */
	public String getNombregenExcelValidacionPlanilla(){
		return genExcelValidacionPlanilla.getNombreArchivoGenerado();
	}
	
	/**
	 * Gets the csv errores.
	 *
	 * @return the csv errores
	 */
	public String getNombreCsvErrores(){
		return genCsvErrores.getNombreArchivoGenerado();
	}
	
	/**
	 * Gets the csv errores bdua.
	 *
	 * @return the csv errores bdua
	 */
	public String getNombreCsvErroresBdua(){
		return genCsvErroresBdua.getNombreArchivoGenerado();
	}
	

	/**
	 * Gets the path csv errores.
	 *
	 * @return the pathCsvErrores
	 */
	public String getPathCsvErrores() {
		return genCsvErrores.getPathArchivoGenerado();
	}
	
	/**
	 * Gets the path xls errores asofondos.
	 *
	 * @return the pathExcelErroresASOFONDO
	 */
	public String getPathExcelErroresAsofondos() {
		return genExcelErroresAsofondo.getPathArchivoGenerado();
	}

	/**
	 * Gets the path del gen Excel de VAlidación plnilla.
	 *
	 * @return the pathgenExcelValidacionPlanilla
	 */
	public String getPathgenExcelValidacionPlanilla() {
		return genExcelValidacionPlanilla.getPathArchivoGenerado();
	}
	
	/**
	 * Gets the path csv errores bdua.
	 *
	 * @return the pathCsvErroresBDUA
	 */
	public String getPathCsvErroresBdua() {
		return genCsvErroresBdua.getPathArchivoGenerado();
	}
	
	/**
	 * Envia excepcion fatal.
	 *
	 * @param archivoDto the archivo dto
	 * @param th the th
	 */
	public void manejarErrorFatal(ArchivoEnProcesoDTO archivoDto, Throwable th) {		
		try {
			ArchivoEnProcesoConsultaDTO dto = new ArchivoEnProcesoConsultaDTO();
			dto.setNombreArchivo(archivoDto.getNombreArchivo());
			dto.setIdArchivoEnProceso(archivoDto.getIdArchivoEnProceso());
			dto.setEstadoProcesosArchivoPlanoType(EstadoProcesosArchivoPlanoType.TERMINADO_CON_ERRORES_DE_SISTEMA);
			// The file is marked as ended with system errors and the trace is saved. A failure
			// here is only passed to the exception manager, so a fatal error does not cause a
			// second throw.
			dto.setCodigoErrorValidacion(20015L);
			dto.setTrazaErrorValidacion(th.toString());
			AdminProcesarCargaArchivosSvc dgtePrArc = new AdminProcesarCargaArchivosDG();
			dgtePrArc.actualizarProcesoSobreUnaPlanillaPorArchivo(dto);
		} catch (ApplicationException ae) {
			excMngr.manejarException(ae);
		} catch (Throwable th1) {
			excMngr.manejarException(th1);
		}
	}
	
	/**
	 * Construye una SystemException con el error recibido mas el mensaje de la ApplicationException y la lanza.
	 *
	 * @param error Error encontrado que se enviara como SystemException
	 * @param ae the ae
	 */
	public void envioDeSystemException(StringBuilder error,ApplicationException ae) {
		// This always throws. The message is appended only when the manager returns one. Note that
		// it appends to the caller's builder.
		ExceptionMessage em = excMngr.manejarException(ae);
		
		if(em!=null){
			SystemException se = new SystemException(error.append(em.getMensaje()).toString(),ae);
			throw se;
		} else {
			SystemException se = new SystemException(error.toString(),ae);
			throw se;
		}
	}

	/**
	 * Gets the id error actual.
	 *
	 * @return the id error actual
	 */
	public int getIdErrorActual() {
		return idErrorActual;
	}

	/**
	* Borra los documentos xls con los errores.
	*/
	public void borrarArchivosXls(){
		// Each workbook is closed before it is deleted, using the path that guardarYCerrar
		// returns. Generators that were never created are skipped.
		if(genExcelErrores != null){
			String archivoExcelLocal = genExcelErrores.guardarYCerrar();
			FileUtils.deleteQuietly(new File(archivoExcelLocal));
		}
		
		if(genExcelErroresBdua != null){
			String archivoExcelLocalBdua = genExcelErroresBdua.guardarYCerrar();
			FileUtils.deleteQuietly(new File(archivoExcelLocalBdua));
		}
		
		if(genExcelErroresAsofondo != null){
			String archivoExcelLocalAsofondo = genExcelErroresAsofondo.guardarYCerrar();
			FileUtils.deleteQuietly(new File(archivoExcelLocalAsofondo));
		}
		
		if(genExcelValidacionPlanilla != null){
			String archivoExcelLocalValidacion = genExcelValidacionPlanilla.guardarYCerrar();
			FileUtils.deleteQuietly(new File(archivoExcelLocalValidacion));
		}
	}
	
	/**
	* Envia el error al generador de archivo para el corrector.
	*/
	private void enviarErrorArchivoAPOICorrector(PlanillaRegT02 bean, ErrorCorrectorVO err, Integer errorSlnComOtroRegistro){
		// Outside individual validation the error goes both to the workbook and to the database.
		// During individual validation it is only kept in pagedTableErroresCorrector, so the
		// caller can read it back.
		OracleCorrErrorFase2DAO oracleCorrErrorFase2DAO = new OracleCorrErrorFase2DAO(connection);
		
		if(!bean.isValidandoRegistroIndividual())
			genExcelErrores.adicionarError(err);
		
		CorrErrorFase2VO corrErrorFase2VO = new CorrErrorFase2VO();
		
		// Empty or missing text is stored as a single space, not null.
		if(err.getNombreCampo()!=null)
			corrErrorFase2VO.setCampo(err.getNombreCampo());
		else
			corrErrorFase2VO.setCampo(" ");
		
		corrErrorFase2VO.setCorregido(0);
		
		// The correctable/non-correctable flags are set again here from the final state of err.
		// They may already have been set while the error was created, before a later reset.
		if(err.isErrorCorregible()){
			corrErrorFase2VO.setCorregible(1);
			huboErroresCorregibles = true;
		}else{
			corrErrorFase2VO.setCorregible(0);
			huboErroresNoCorregibles = true;
		}
		
		corrErrorFase2VO.setDescripcionError(err.getMensajeFuncional());
		corrErrorFase2VO.setIdTmpCorrRegistroTp2(err.getIdTmpCorrRegistroTp2());
		
		if(err.getValorEncontrado()!=null && err.getValorEncontrado().length()>0)
			corrErrorFase2VO.setValorEncontrado(err.getValorEncontrado());
		else
			corrErrorFase2VO.setValorEncontrado(" ");
	
		if(err.getValorEsperado()!=null && err.getValorEsperado().length()>0)
			corrErrorFase2VO.setValorEsperado(err.getValorEsperado());
		else
			corrErrorFase2VO.setValorEsperado(" ");	
		
		// Long.valueOf unboxes or widens the positions. Errors created without a CampoLeido1747
		// keep the default positions of ErrorCorrectorVO.
		corrErrorFase2VO.setPosicionInicial(Long.valueOf(err.getPosicionInicial()));
		corrErrorFase2VO.setPosicionFinal(Long.valueOf(err.getPosicionFinal()));
		corrErrorFase2VO.setErrorSlnComOtroReg(errorSlnComOtroRegistro);
		
		if(!bean.isValidandoRegistroIndividual()){
			try{
				oracleCorrErrorFase2DAO.insertar(corrErrorFase2VO);
			}catch(Throwable th){
				th.printStackTrace();
			}
		}
		else{
			pagedTableErroresCorrector.add(corrErrorFase2VO);
		}
	}
	
	/**
	 * Gets the paged table errores corrector.
	 *
	 * @return the paged table errores corrector
	 */
	public PagedTableDTO<CorrErrorFase2VO> getPagedTableErroresCorrector() {
		return pagedTableErroresCorrector;
	}	
	
	/**
	 * Crear obj del mensaje.
	 *
	 * @param archivoNotificacionDTO the archivo notificacion DTO
	 * @return the archivo en proceso DTO
	 */
	public ArchivoEnProcesoDTO crearObjDelMensaje (ArchivoNotificacionDTO archivoNotificacionDTO){
		ArchivoEnProcesoDTO archivoEnProcesoDTO = new ArchivoEnProcesoDTO();
		archivoEnProcesoDTO.setIdSegUsuario(archivoNotificacionDTO.getIdSegUsuario());
		
		archivoEnProcesoDTO.setPathArchivo(archivoNotificacionDTO.getPathArchivo());
		archivoEnProcesoDTO.setEstadoProcesosArchivoPlanoType(archivoNotificacionDTO.getEstadoProcesosArchivoPlanoType());
		archivoEnProcesoDTO.setIdSoiPlanilla(archivoNotificacionDTO.getIdSoiPlanilla());
		archivoEnProcesoDTO.setNotificacionDeArchivoEnProcesoType(archivoNotificacionDTO.getNotificacionDeArchivoEnProcesoType());
		
		
		archivoEnProcesoDTO.setNumeroTotalDeEmpleadosEnPlanilla(
				archivoNotificacionDTO.getNumeroTotalDeEmpleadosPorPantalla());

		archivoEnProcesoDTO.setIdArchivoEnProceso(
				archivoNotificacionDTO.getIdArchivoEnProceso());
		archivoEnProcesoDTO.setNombreArchivo(archivoNotificacionDTO
				.getNombreArchivo());
		archivoEnProcesoDTO.setIdAportante(archivoNotificacionDTO
				.getIdAportante());
		archivoEnProcesoDTO.setIdNumeroDePlanilla(
				archivoNotificacionDTO.getIdNumeroDePlanilla());
		archivoEnProcesoDTO.setNombreAportante(archivoNotificacionDTO
				.getNombreAportante());
		archivoEnProcesoDTO.setCodTpDocAportante(archivoNotificacionDTO
				.getCodTpDocAportante());
		archivoEnProcesoDTO.setNroDocAportante(archivoNotificacionDTO
				.getNroDocAportante());
		
		archivoEnProcesoDTO.setPeriodoSalud(archivoNotificacionDTO
				.getPeriodoSalud());
		archivoEnProcesoDTO.setPeriodoNoSalud(archivoNotificacionDTO
				.getPeriodoNoSalud());
		

		archivoEnProcesoDTO.setCodTipoPlanilla(archivoNotificacionDTO.getCodTipoPlanilla());
		
		archivoEnProcesoDTO.setUsuarioAceptaPlanillaMNPagadaPorEsteOperador(archivoNotificacionDTO.getUsuarioAceptaPlanillaMNPagadaPorEsteOperador());
		archivoEnProcesoDTO.setUsuarioAceptaRetroactivoPlanillaPublica(archivoNotificacionDTO.getUsuarioAceptaRetroactivoPlanillaPublica());
		archivoEnProcesoDTO.setIdSoiTpPlanillaAsociada(archivoNotificacionDTO.getIdSoiTpPlanillaAsociada());
		
		//Seteo campos de la planilla asociada si fuera el caso
		archivoEnProcesoDTO.setEnProcesoDeReValidacion(archivoNotificacionDTO.isEnProcesoDeReValidacion());
		archivoEnProcesoDTO.setInformacionPlanillaMNCorregida(archivoNotificacionDTO.getInformacionPlanillaMNCorregida());
		archivoEnProcesoDTO.setNumeroPlanillaAsociada(archivoNotificacionDTO.getNumeroPlanillaAsociada());
		archivoEnProcesoDTO.setFechaPlanillaAsociada(archivoNotificacionDTO.getFechaPlanillaAsociada());
		
		
		archivoEnProcesoDTO.setTipoFormaPresentacionType(archivoNotificacionDTO.getTipoFormaPresentacionType());

		//Nuevos datos colocados para PILA
		archivoEnProcesoDTO.setCodigoSucursal(archivoNotificacionDTO.getCodigoSucursal());
		archivoEnProcesoDTO.setModificarPlanillaReferida(archivoNotificacionDTO.getModificarPlanillaReferida());
		archivoEnProcesoDTO.setAceptaRenunciaLey1233(archivoNotificacionDTO.getAceptaRenunciaLey1233());

		//Nuevos datos colocados para Parametros Planilla
		if(archivoNotificacionDTO.isUsuarioAceptaDescuentoPymes()!=null){
			archivoEnProcesoDTO.setUsuarioAceptaDescuentoPymes(archivoNotificacionDTO.isUsuarioAceptaDescuentoPymes());
		}else{
			archivoEnProcesoDTO.setUsuarioAceptaDescuentoPymes(false);
		}

		//Nuevos datos PLANILLA CORRECTOR
		if(archivoNotificacionDTO.isPlanillaCorrector()){
			archivoEnProcesoDTO.setPlanillaCorrector(archivoNotificacionDTO.isPlanillaCorrector());
			archivoEnProcesoDTO.setIdTmpCorrector(archivoNotificacionDTO.getIdTmpCorrector());
			archivoEnProcesoDTO.setUrlArchivosCorrecciones(archivoNotificacionDTO.getUrlArchivosCorrecciones());
			archivoEnProcesoDTO.setAceptoAutocorreccion(archivoNotificacionDTO.isAceptoAutocorreccion());
		}
		
		// Datos de la validación de la Ley 1607
		archivoEnProcesoDTO.setAportanteLey1607(archivoNotificacionDTO.isAportanteLey1607());
		archivoEnProcesoDTO.setAportanteLey1607(archivoNotificacionDTO.isAportanteLey1607());
		
		// Datos de inclusion de nombres y administradoras
		archivoEnProcesoDTO.setIncluirNombres(archivoNotificacionDTO.isIncluirNombres());
		archivoEnProcesoDTO.setIncluirAdministradoras(archivoNotificacionDTO.isIncluirAdministradoras());	
		
		return archivoEnProcesoDTO;
	}
	
	/**
	 * Agregar cotizante reporte validacion previa.
	 *
	 * @param cotizanteReporte the cotizante reporte
	 */
	public void agregarCotizanteReporteValidacionPrevia(PlanillaReporteCotizanteDTO cotizanteReporte){
		collectionReporte.add(cotizanteReporte);
	}

	/**
	 * Obtiene la colección item cotizante reporte.
	 *
	 * @return the collection reporte
	 */
	public Collection<PlanillaReporteCotizanteDTO> getCollectionReporte() {
		return collectionReporte;
	}

	/**
	 * Asigna la colección reporte.
	 *
	 * @param collectionReporte the collection reporte
	 */
	public void setCollectionReporte(Collection<PlanillaReporteCotizanteDTO> collectionReporte) {
		this.collectionReporte = collectionReporte;
	}

	/**
	 * Marcar excepciones cant ing.
	 */
	public void marcarExcepcionesCantIng(){
		// Both count checks also set the general error flag.
		huboErroresCantIngVsContado = true;
		huboErrores = true;
	}

	/**
	 * Marcar excepciones cant reg 1.
	 */
	public void marcarExcepcionesCantReg1(){
		huboErroresCantReg1VsContado = true;
		huboErrores = true;
	}
	
}
