/*
 * Re-runs business-rule validation over the cotizantes of a planilla and, when any check fails,
 * writes the collected errors into an Excel file built from a template, returning its path or
 * null. revalidarCotizantesPlanilla drives the flow: it completes the aportante's company type,
 * loads cotizantes when none are given, stamps the SMMLV on each, then runs per-cotizante checks
 * whose RespuestaValidacionVO results go through agregarResultadosValidarSiContinuar into a map
 * keyed by cotizante. A non-empty map is turned into rows by generarExcelErrores,
 * escribirEncabezadoXlsErrores, escribirError and getErrorText. With terminarAlPrimerError,
 * several checks throw instead, so no file is produced.
 */
package com.welvenex.pla.biz.mngr;

import com.welvenex.apt.biz.dao.OracleAportanteDAO;
import com.welvenex.apt.biz.model.AportanteVO;
import com.welvenex.cfg.biz.delegate.ConfiguracionGeneralConsultaDG;
import com.welvenex.cfg.biz.mngr.ConfiguracionGeneralConsultaCoherence;
import com.welvenex.cfg.biz.model.TipoIdentificacionVO;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.configuration.PlaPropertiesConfiguration;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.model.RespuestaValidacionVO;
import com.welvenex.pla.biz.model.VariacionSalarioVO;
import com.welvenex.pla.biz.reglas.NSOIRNCotizante;
import com.welvenex.pla.biz.reglas.NSOIRNCotizanteBiz;
import com.welvenex.pla.biz.reglas.NSOIRNPlanillaTipoABiz;
import com.welvenex.pla.biz.transfer.AplicabilidadDTO;
import com.welvenex.pla.biz.transfer.NovedadDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteSlnComDTO;
import com.welvenex.pla.biz.transfer.ResultadoConsultaBduaDTO;
import com.welvenex.pla.biz.transfer.ResultadoValidacionBduaDTO;
import com.welvenex.pla.biz.type.NovedadesCotizanteEnPlanillaType;
import com.welvenex.pla.biz.type.SubTipoCotizanteType;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.welvenex.pla.biz.type.TipoObligatoriedadType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.welvenex.pla.biz.validator.CotizanteValidator;
import com.welvenex.pla.biz.validator.SubSistemaAbstractValidator;
import com.welvenex.pla.biz.validator.SubSistemaValidatorFactory;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.common.random.JCEGeneradorAleatorio;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.ExceptionMessage;
import com.raltetix.exception.SystemException;
import com.raltetix.exception.factory.ExceptionManagerFactory;
import com.raltetix.exception.manager.ExceptionManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.log4j.Logger;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import com.welvenex.pla.biz.exception.CotizanteExceptionCodes;
import com.welvenex.pla.biz.exception.NovedadesExceptionCodes;
import com.welvenex.pla.biz.exception.PlanillaValidadorExceptionCodes;

/**
 * Holds no state of its own besides the static logger; the Connection kept by CommonMngr is reused
 * for the aportante lookup, the cotizante query and the BDUA manager, so an instance works on the
 * caller's connection.
 */
public class RevalidacionCotizantesMngr extends CommonMngr {
	
	/**
	 * Logger de la clase.
	 */
	private static Logger logger = Logger.getLogger(RevalidacionCotizantesMngr.class);
	
	/**
	 * Constructor con el parametro Connection.
	 * @param connetcion Conexion a la base de datos.
	 */
	public RevalidacionCotizantesMngr(Connection connetcion){
		super(connetcion);
	}

	/**
	 * Revalida todos los cotizantes de una planilla.
	 * @param plaApteDto Planilla aportante a revalidar.
	 * @param cotizantes Coleccion de cotizantes de la planilla.
	 * @return Ruta del archivo excel de errores, null si no hubo errores de validacion, en vista de reporte de errores no transaccional.
	 * @throws ApplicationException Excepcion de la aplicacion.
	 */
	public String revalidarCotizantesPlanilla(@SuppressWarnings("rawtypes") PlanillaAportanteDTO plaApteDto, Collection<PlanillaCotizanteDTO> cotizantes) throws ApplicationException{
		// Collects every error instead of stopping at the first one, so the result is either null
		// or the path of a report listing all errors found.
		return revalidarCotizantesPlanilla(plaApteDto, cotizantes, false);
	}
	
	/**
	 * Revalida todos los cotizantes de una planilla.
	 * @param plaApteDto Planilla aportante a revalidar.
	 * @param cotizantes Coleccion de cotizantes de la planilla.
	 * @param terminarAlPrimerError true si valida todos los cotizantes pero ante el primer error se detiene y no muestra mas errores.
	 * @return Ruta del archivo excel de errores, null si no hubo errores de validacion, en vista de reporte de errores no transaccional.
	 * @throws ApplicationException Excepcion de la aplicacion.
	 */
	@SuppressWarnings({"rawtypes"})
	public String revalidarCotizantesPlanilla(PlanillaAportanteDTO plaApteDto, Collection<PlanillaCotizanteDTO> cotizantes, boolean terminarAlPrimerError) throws ApplicationException{	
		
		// Stays null unless at least one error was recorded, which is how a caller tells a clean
		// revalidation from a failed one.
		String rutaXlsErrores;
		AdministracionPlanillasMngr admPlanillasMngr;
		SubSistemaAbstractValidator validator;
		RespuestaValidacionVO respuestaValidacionOblg;
		RespuestaValidacionVO respuestaValidacionTarifas;
		RespuestaValidacionVO respuestaValidacionVigenciaAdmin;
		LiquidacionCotizanteMngr liqCzteMngr;
		Collection<PlanillaCotizanteDTO> cotizantesEnPlanilla;
		// Maps each revalidated cotizante to every exception found for it; keys rely on
		// PlanillaCotizanteDTO's equals and hashCode, and because it is a HashMap the Excel rows
		// come out grouped per cotizante but with the cotizantes in no fixed order.
		final HashMap<PlanillaCotizanteDTO, Collection<Throwable>> resultadoValidacion;
		// Reassigned by each call to agregarResultadosValidarSiContinuar, but only read inside the
		// final subsystem loop, where it decides whether tariffs and administrator validity are
		// still checked.
		boolean continuarValidando;
		
		//inicializar las variables
		rutaXlsErrores = null;
		admPlanillasMngr = null;
		validator = null;
		respuestaValidacionOblg = null;
		respuestaValidacionTarifas = null;
		respuestaValidacionVigenciaAdmin = null;
		liqCzteMngr = null;
		cotizantesEnPlanilla = null;
		continuarValidando = true;
		
		//checar que la planilla cenga tipo de empresa
		if(plaApteDto.getInformacionAportantePlanillaDTO().getIdSoiTpEmpresa()==null){
			final OracleAportanteDAO aportanteDAO;
			AportanteVO aportanteVO;
			
			aportanteDAO = new OracleAportanteDAO(super.getConnection());
			
			aportanteVO = new AportanteVO();
			aportanteVO.setIdSoiAportante(plaApteDto.getInformacionAportantePlanillaDTO().getIdSoiAportante());
			// The probe holding only the aportante id is replaced by the object findByPk returns;
			// only its company type is copied back.
			aportanteVO = aportanteDAO.findByPk(aportanteVO);
			
			plaApteDto.getInformacionAportantePlanillaDTO().setIdSoiTpEmpresa(aportanteVO.getIdSoiTpEmpresa());
		}
		
		//inicializar el mapa
		resultadoValidacion = new HashMap<PlanillaCotizanteDTO, Collection<Throwable>>();
		
		//incializar lo demas
		liqCzteMngr = new LiquidacionCotizanteMngr();
		
		//verificar si se recibieron o no cotizantes, si no hay que obtenerlos
		if(cotizantes==null){
			//inicializar el manager
			admPlanillasMngr = new AdministracionPlanillasMngr(super.getConnection());
			
			//consultar los cotizantes por planilla
			cotizantesEnPlanilla = admPlanillasMngr.consultarCotizante(plaApteDto.getIdSoiPlanilla());
		}else{//caso contrario los ciotizantes se recibieron
			cotizantesEnPlanilla = cotizantes;
		}	
		
		//inicializar NSOIRNCotizanteBiz 
		final NSOIRNCotizanteBiz nsoirnCotizanteBiz = new NSOIRNCotizanteBiz();
		
		//Verifica si la planilla es N
		final boolean esPlanillaN = plaApteDto.getIdSoiTpPlanilla().equals(TipoPlanillaType.N_CORRECCIONES.getIdTpPlanilla());

		boolean validarCfgAdicionalTpDocumentoCzte = false;
		
		// Para los cotizantes de empresa agregar smmlv [para poder aplicar las. no son consultados en cuentas independientes]
		cotizantesEnPlanilla = colocarSMMLVaCotizantes(cotizantesEnPlanilla, plaApteDto);

		//iterar sobre los cotizantes
		PlanillaCotizanteDTO cotizanteARevalidar;
		// Each check follows one pattern: a failure becomes a RespuestaValidacionVO holding one
		// exception, mostly with validarMas false, handed to agregarResultadosValidarSiContinuar;
		// so one cotizante can collect several errors and the loop still moves on to the next
		// cotizante.
		for(PlanillaCotizanteDTO czte : cotizantesEnPlanilla){
			// Reset per cotizante; it becomes true only through the flag of a matching
			// applicability entry.
			validarCfgAdicionalTpDocumentoCzte = false;
			
			//tomar el cotizante dependiendo si es planilla N o no
			if(esPlanillaN){
				// Errors for N planillas are therefore filed under the C record, which is also
				// what the Excel row identifies.
				cotizanteARevalidar = czte.getCotizanteC();
			}else{
				cotizanteARevalidar = czte;
			}
			
			final AplicabilidadDTO aplicabilidadDTO = new AplicabilidadDTO();
			// A present and positive associated planilla type decides applicability instead of the
			// planilla's own type; null, 0 or a negative value fall back to the own type.
			if(plaApteDto.getIdSoiTpPlanillaAsociada() != null && plaApteDto.getIdSoiTpPlanillaAsociada() > 0){
				aplicabilidadDTO.setIdSoiTipoPlanilla(plaApteDto.getIdSoiTpPlanillaAsociada());	
			}else{
				aplicabilidadDTO.setIdSoiTipoPlanilla(plaApteDto.getIdSoiTpPlanilla());	
			}

			aplicabilidadDTO.setIdSoiTipoAportante(plaApteDto.getInformacionAportantePlanillaDTO().getIdSoiTpAportante());	
			aplicabilidadDTO.setIdSoiClaseAportante(plaApteDto.getInformacionAportantePlanillaDTO().getIdSoiClaseAportante());
			aplicabilidadDTO.setAporteCajaCompensacion(plaApteDto.getInformacionAportantePlanillaDTO().getAporteCajaCompensacion());
			// Only the M and N codes set an origin flag; any other planilla type leaves both flags
			// false.
			if(plaApteDto.getCodigoSoiTpPlanilla().equals(TipoPlanillaType.M_MORA.getCodTpPlanilla())) {
				aplicabilidadDTO.setOrigenPlanillaM(true);
			} else if(plaApteDto.getCodigoSoiTpPlanilla().equals(TipoPlanillaType.N_CORRECCIONES.getCodTpPlanilla())) {
				aplicabilidadDTO.setOrigenPlanillaN(true);
			}
			
			// Both start as failures and are cleared only by a matching configured entry, so an
			// empty configuration result counts as not applicable.
			boolean errorAplicabilidad = true;
			boolean errorAplicabilidadSub = true;

			// The subtype and extranjeria lookups go through CfgAplicabilidadCoherence, the tipo
			// cotizante lookup through PlanillaConsultaCoherence; both are created anew for every
			// cotizante.
			final CfgAplicabilidadCoherence cfgConsultaDG = new CfgAplicabilidadCoherence();
			
			final PlanillaConsultaCoherence consultaCoherence = new PlanillaConsultaCoherence();
			Collection<AplicabilidadDTO> resultadoAplicabilidad;
			Collection<AplicabilidadDTO> resultadoAplicabilidadExtranjeria;
			
			aplicabilidadDTO.setIdIdentificacionApte(plaApteDto.getInformacionAportantePlanillaDTO().getIdSoiTpIdentificacion());
			aplicabilidadDTO.setNumeroIdentificacionApte(plaApteDto.getInformacionAportantePlanillaDTO().getNumeroIdentificacion());
			
			ConfiguracionGeneralConsultaCoherence configuracionGeneralConsultaCoherence = new ConfiguracionGeneralConsultaCoherence();
			// The aportante's DANE municipality code is resolved to its internal municipality id,
			// and the vigencia date is the health liquidation period.
			aplicabilidadDTO.setIdSoiMunicipio(configuracionGeneralConsultaCoherence.consultarMunicipioPorCodigoDANE(plaApteDto.getInformacionAportantePlanillaDTO().getCodMunicipioAportante()).getIdSoiMunicipio());
			aplicabilidadDTO.setFechaInicioVigenciaTpCzte(plaApteDto.getPeriodoLiquidacionSalud().getPeriodoCalendar());
			aplicabilidadDTO.setTipoEmpresaAplicabilidad(plaApteDto.getInformacionAportantePlanillaDTO().getIdSoiTpEmpresa());
			
			resultadoAplicabilidad = consultaCoherence.consultarTiposCotizante(aplicabilidadDTO);
			
			//checar el tipo de cotizante
			for(AplicabilidadDTO aplicabilidad : resultadoAplicabilidad){
				if(aplicabilidad.getIdSoiTipoCotizante().equals(cotizanteARevalidar.getIdTipoCotizante())){
					errorAplicabilidad=false;
					validarCfgAdicionalTpDocumentoCzte = aplicabilidad.isValidarTipoIdentificacionCzte();
				}
			}
			// The subtype is looked up only when the type applied and a subtype was reported; with
			// no subtype, or when the type already failed, no subtype error can arise.
			if(errorAplicabilidad==false && cotizanteARevalidar.getIdSubtipoCotizante()!=null){
				// aplicabilidadDTO is shared by the later lookups, so the tipo cotizante set here
				// stays on it for the extranjeria query as well.
				aplicabilidadDTO.setIdSoiTipoCotizante(cotizanteARevalidar.getIdTipoCotizante());
				
				resultadoAplicabilidad = cfgConsultaDG.consultarSubTiposCotizante(aplicabilidadDTO);
				//checar el subtipo de cotizante
				for(AplicabilidadDTO aplicabilidad : resultadoAplicabilidad){
					if(aplicabilidad.getIdSoiSubTipoCotizante().equals(cotizanteARevalidar.getIdSubtipoCotizante())){
						errorAplicabilidadSub=false;
					}
				}
			}else{
				errorAplicabilidadSub = false;
			}
			
			if(errorAplicabilidad){
				RespuestaValidacionVO respuesta = new RespuestaValidacionVO();
				respuesta.setValidarMas(false);
				respuesta.setExcepcionesGeneradas(new ArrayList<ApplicationException>());
				respuesta.getExcepcionesGeneradas().add(new ApplicationException(PlanillaValidadorExceptionCodes.TIPO_COTIZANTE_NO_APLICA)); 
				continuarValidando = agregarResultadosValidarSiContinuar(resultadoValidacion, cotizanteARevalidar, respuesta);
				errorAplicabilidadSub = false;
			}
			if(errorAplicabilidadSub){
				RespuestaValidacionVO respuesta = new RespuestaValidacionVO();
				respuesta.setValidarMas(false);
				respuesta.setExcepcionesGeneradas(new ArrayList<ApplicationException>());
				respuesta.getExcepcionesGeneradas().add(new ApplicationException(PlanillaValidadorExceptionCodes.SUBTIPO_COTIZANTE_NO_APLICA));
				continuarValidando = agregarResultadosValidarSiContinuar(resultadoValidacion, cotizanteARevalidar, respuesta);
			}

			
			//validar el tipo de documento del cotizante
			try{
				// Validates the outer entry czte, not the C record, while any error is filed under
				// cotizanteARevalidar; the flag passed comes from the matched applicability entry.
				nsoirnCotizanteBiz.validarTipoDocumentoCotizante(czte, validarCfgAdicionalTpDocumentoCzte);
			}catch(ApplicationException e){
				RespuestaValidacionVO respuesta = new RespuestaValidacionVO();
				respuesta.setValidarMas(false);
				respuesta.setExcepcionesGeneradas(new ArrayList<ApplicationException>());
				respuesta.getExcepcionesGeneradas().add(e);
				continuarValidando = agregarResultadosValidarSiContinuar(resultadoValidacion, cotizanteARevalidar, respuesta);
			}
			
			//validar que si tiene extranjeria la aplicabilidad
			if(cotizanteARevalidar.getIdSCExtranjeria()!=null){			
				//validar que coloquen la extranjeria correcta para ese TpCotizante
				boolean errorExtranjeria = true;
				
				//validar que tenga extranjeria segun tipo cotizante
				if(cotizanteARevalidar.getIdTipoCotizante() != null){
					aplicabilidadDTO.setIdSoiTipoCotizante(cotizanteARevalidar.getIdTipoCotizante());
				}
				
				resultadoAplicabilidadExtranjeria = cfgConsultaDG.consultarTiposExtranjeria(aplicabilidadDTO);

				for(AplicabilidadDTO aplicabilidad : resultadoAplicabilidadExtranjeria){
					// Configured entries with a null extranjeria id can never match.
					if(aplicabilidad.getIdSoiExtranjeria()!=null && 
							aplicabilidad.getIdSoiExtranjeria().equals(cotizanteARevalidar.getIdSCExtranjeria())){
						errorExtranjeria=false;
					}
				}	
				
				if(errorExtranjeria){
					RespuestaValidacionVO respuesta = new RespuestaValidacionVO();
					respuesta.setValidarMas(false);
					respuesta.setExcepcionesGeneradas(new ArrayList<ApplicationException>());
					respuesta.getExcepcionesGeneradas().add(new ApplicationException(PlanillaValidadorExceptionCodes.SUBTIPO_EXTRANJERIA_NO_APLICA));
					continuarValidando = agregarResultadosValidarSiContinuar(resultadoValidacion, cotizanteARevalidar, respuesta);
				}
			}	
				
			//Validar que si la extranjeria es No obligado a cotizar a pensiones sea uno de los documentos permitidos
			if(cotizanteARevalidar.getIdSCExtranjeria()!=null && cotizanteARevalidar.getIdSCExtranjeria().equals(SubTipoCotizanteType.STC_8_EXTRANJERO_NO_OBLIGADO_A_COTIZAR_PENSIONES.getIdSubTpCotizante())){
				boolean errorExtranjeria = true;
				
				//validar que tenga extranjeria segun tipo cotizante
				ConfiguracionGeneralConsultaDG configuracionGeneralConsultaDG = new ConfiguracionGeneralConsultaDG();
				// For the STC_8 extranjeria, the identification type must be among the document
				// types configured for the cotizante's type and flagged with aplicaCzteResExterior
				// equal to 1; a null identification type fails.
				Collection<TipoIdentificacionVO> tiposIdentificacionVOSet= configuracionGeneralConsultaDG.consultarTiposDocumentosCotizantes(cotizanteARevalidar.getIdTipoCotizante().toString(),false);
				Integer valorAplica = new Integer(1);
				
				for(TipoIdentificacionVO tipoIdentificacion : tiposIdentificacionVOSet){	
					if (cotizanteARevalidar.getIdTipoIdentificacion() != null
							&& tipoIdentificacion.getIdSoiTpIdentificacion().equals(cotizanteARevalidar.getIdTipoIdentificacion()) 
							&& valorAplica.equals(tipoIdentificacion.getAplicaCzteResExterior())) {
						errorExtranjeria = false;
					}
				}
	
				if(errorExtranjeria){
					RespuestaValidacionVO respuesta = new RespuestaValidacionVO();
					respuesta.setValidarMas(false);
					respuesta.setExcepcionesGeneradas(new ArrayList<ApplicationException>());
					respuesta.getExcepcionesGeneradas().add(new ApplicationException(PlanillaValidadorExceptionCodes.TIPO_DOCUMENTO_NO_PERMITIDO_SUBTIPO_EXTRANJERIA));
					continuarValidando = agregarResultadosValidarSiContinuar(resultadoValidacion, cotizanteARevalidar, respuesta);
				}
			}
			
			//tomar las obligaciones del cotizante
			cotizanteARevalidar.setOpcionesObligatoriedad(liqCzteMngr.obtenerOpcionesObligatoriedadCotizante(cotizanteARevalidar, plaApteDto));
			
			//para la extranjeria 7, los aportes reportados deben coincidir con la obligatoriedad configurada, si no error
			boolean copiarCot = true;
			boolean validarFSP = false;
			
			// Extranjeria code 7 requires each configured obligation to agree with what was
			// reported: an obligation coded R with no contribution for its subsystem, or coded N
			// with one, is a mismatch, and the loop breaks at the first mismatch so at most one
			// error is added.
			if(cotizanteARevalidar.getDatosBasicosCotizanteVO().getCodSCExtranjeria()!=null && cotizanteARevalidar.getDatosBasicosCotizanteVO().getCodSCExtranjeria().equals("7")){

				// Solidarity and subsistence are compared only when the pension IBC is at least 4
				// times the SMMLV: with SMMLV 1,000,000 an IBC of 4,000,000 gives compareTo 0 and
				// enables them, 3,999,999 does not. A missing pension contribution, IBC or SMMLV
				// leaves them unchecked.
				if(cotizanteARevalidar.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION) != null && cotizanteARevalidar.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).getIbcSubsistema() != null){
		
					if(cotizanteARevalidar.getDatosBasicosCotizanteVO() != null && cotizanteARevalidar.getDatosBasicosCotizanteVO().getSMMLV() != null){
						if(cotizanteARevalidar.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).getIbcSubsistema().compareTo( cotizanteARevalidar.getDatosBasicosCotizanteVO().getSMMLV().multiply(new BigDecimal(4))) >= 0){
							validarFSP= true;
						}
					}
				}
				for(ObligatoriedadDTO oblig : cotizanteARevalidar.getOpcionesObligatoriedad()){

					if(oblig.getIdSoiSubsistema().equals(TipoSubSistemasType.SUBSISTEMA_SALUD.getIdSubsistema()) && 
							(
									(oblig.getTpObligatoriedad().getCodigoObligatoriedad().equals(TipoObligatoriedadType.R.getCodigoObligatoriedad()) &&
											cotizanteARevalidar.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD) == null) ||
											(oblig.getTpObligatoriedad().getCodigoObligatoriedad().equals(TipoObligatoriedadType.N.getCodigoObligatoriedad()) &&
													cotizanteARevalidar.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD) != null)
							)
							){
						copiarCot = false;
						break;
					}else if(oblig.getIdSoiSubsistema().equals(TipoSubSistemasType.SUBSISTEMA_PENSION.getIdSubsistema()) && 
							(
									(oblig.getTpObligatoriedad().getCodigoObligatoriedad().equals(TipoObligatoriedadType.R.getCodigoObligatoriedad()) &&
											cotizanteARevalidar.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION) == null) ||
											(oblig.getTpObligatoriedad().getCodigoObligatoriedad().equals(TipoObligatoriedadType.N.getCodigoObligatoriedad()) &&
													cotizanteARevalidar.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION) != null)
							)
							){
						copiarCot = false;
						break;				
					}else if(validarFSP && oblig.getIdSoiSubsistema().equals(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD.getIdSubsistema()) && 
							(
									(oblig.getTpObligatoriedad().getCodigoObligatoriedad().equals(TipoObligatoriedadType.R.getCodigoObligatoriedad()) &&
											cotizanteARevalidar.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD) == null) ||
											(oblig.getTpObligatoriedad().getCodigoObligatoriedad().equals(TipoObligatoriedadType.N.getCodigoObligatoriedad()) &&
													cotizanteARevalidar.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD) != null)
							)
							){
						copiarCot = false;
						break;
					}else if(validarFSP && oblig.getIdSoiSubsistema().equals(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA.getIdSubsistema()) && 
							(
									(oblig.getTpObligatoriedad().getCodigoObligatoriedad().equals(TipoObligatoriedadType.R.getCodigoObligatoriedad()) &&
											cotizanteARevalidar.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA) == null) ||
											(oblig.getTpObligatoriedad().getCodigoObligatoriedad().equals(TipoObligatoriedadType.N.getCodigoObligatoriedad()) &&
													cotizanteARevalidar.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA) != null)
							)
							){
						copiarCot = false;
						break;
					}
				}
				
				if(!copiarCot){
					RespuestaValidacionVO respuesta = new RespuestaValidacionVO();
					respuesta.setValidarMas(false);
					respuesta.setExcepcionesGeneradas(new ArrayList<ApplicationException>());
					respuesta.getExcepcionesGeneradas().add(new ApplicationException(PlanillaValidadorExceptionCodes.REVALIDACION_EXTRANJERIA_OBLIGATORIEDAD_NO_CORRESPONDE_APORTE));
					continuarValidando = agregarResultadosValidarSiContinuar(resultadoValidacion, cotizanteARevalidar, respuesta);
				}
			}
			
			// Si solo se liquida FSP los aportes deben coincidir con la obligatoriedad configurada
			boolean cotizanteAporteFSPOK = true;
			
			NSOIRNCotizante nsoiRNCotizante = new NSOIRNCotizante();
			
			// A cotizante flagged isLiquidacionSoloFsp whose type and subtype are not a solo-FSP
			// combination for this planilla is rejected at once; otherwise a flagged cotizante's
			// contributions must match its obligations.
			if(!nsoiRNCotizante.isCotizanteSoloFSP(plaApteDto, cotizanteARevalidar.getCodTipoCotizante(), cotizanteARevalidar.getCodSubtipoCotizante()) && cotizanteARevalidar.isLiquidacionSoloFsp()){
				RespuestaValidacionVO respuesta = new RespuestaValidacionVO();
				respuesta.setValidarMas(false);
				respuesta.setExcepcionesGeneradas(new ArrayList<ApplicationException>());
				respuesta.getExcepcionesGeneradas().add(new ApplicationException(PlanillaValidadorExceptionCodes.REVALIDACION_APORTE_SOLO_FSP_NO_CORRESPONDE_APORTE));
				continuarValidando = agregarResultadosValidarSiContinuar(resultadoValidacion, cotizanteARevalidar, respuesta);				
			} else if(cotizanteARevalidar.isLiquidacionSoloFsp()){
				// Same R and N comparison as the extranjeria code 7 loop, but solidarity and
				// subsistence are compared regardless of the IBC, and the first mismatch ends the
				// loop.
				for(ObligatoriedadDTO oblig : cotizanteARevalidar.getOpcionesObligatoriedad()){

					//si alguna de las obligatoriedades no es igual a obligatorio o no obligatorio error
					if(oblig.getIdSoiSubsistema().equals(TipoSubSistemasType.SUBSISTEMA_SALUD.getIdSubsistema()) && 
							(
									(oblig.getTpObligatoriedad().getCodigoObligatoriedad().equals(TipoObligatoriedadType.R.getCodigoObligatoriedad()) &&
											cotizanteARevalidar.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD) == null) ||
											(oblig.getTpObligatoriedad().getCodigoObligatoriedad().equals(TipoObligatoriedadType.N.getCodigoObligatoriedad()) &&
													cotizanteARevalidar.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD) != null)
							)
							){
						cotizanteAporteFSPOK = false;
						break;			
					}else if(oblig.getIdSoiSubsistema().equals(TipoSubSistemasType.SUBSISTEMA_PENSION.getIdSubsistema()) && 
							(
									(oblig.getTpObligatoriedad().getCodigoObligatoriedad().equals(TipoObligatoriedadType.R.getCodigoObligatoriedad()) &&
											cotizanteARevalidar.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION) == null) ||
											(oblig.getTpObligatoriedad().getCodigoObligatoriedad().equals(TipoObligatoriedadType.N.getCodigoObligatoriedad()) &&
													cotizanteARevalidar.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION) != null) &&
													(!cotizanteARevalidar.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).getCodigoAdministradora().equalsIgnoreCase("FSP001"))
							)
							){
						// By operator precedence the pension N case fails only when the reported
						// pension administrator code is not FSP001 (case ignored), so an N pension
						// obligation with a contribution to FSP001 is accepted.
						cotizanteAporteFSPOK = false;
						break;				
					}else if(oblig.getIdSoiSubsistema().equals(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD.getIdSubsistema()) && 
							(
									(oblig.getTpObligatoriedad().getCodigoObligatoriedad().equals(TipoObligatoriedadType.R.getCodigoObligatoriedad()) &&
											cotizanteARevalidar.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD) == null) ||
											(oblig.getTpObligatoriedad().getCodigoObligatoriedad().equals(TipoObligatoriedadType.N.getCodigoObligatoriedad()) &&
													cotizanteARevalidar.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD) != null)
							)
							){
						cotizanteAporteFSPOK = false;
						break;
					}else if(oblig.getIdSoiSubsistema().equals(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA.getIdSubsistema()) && 
							(
									(oblig.getTpObligatoriedad().getCodigoObligatoriedad().equals(TipoObligatoriedadType.R.getCodigoObligatoriedad()) &&
											cotizanteARevalidar.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA) == null) ||
											(oblig.getTpObligatoriedad().getCodigoObligatoriedad().equals(TipoObligatoriedadType.N.getCodigoObligatoriedad()) &&
													cotizanteARevalidar.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA) != null)
							)
							){
						cotizanteAporteFSPOK = false;
						break;
					}
				}

				if(!cotizanteAporteFSPOK){
					RespuestaValidacionVO respuesta = new RespuestaValidacionVO();
					respuesta.setValidarMas(false);
					respuesta.setExcepcionesGeneradas(new ArrayList<ApplicationException>());
					respuesta.getExcepcionesGeneradas().add(new ApplicationException(PlanillaValidadorExceptionCodes.REVALIDACION_APORTE_SOLO_FSP_NO_CORRESPONDE_APORTE));
					continuarValidando = agregarResultadosValidarSiContinuar(resultadoValidacion, cotizanteARevalidar, respuesta);							
				}
			}
			
			// aplicaIBC is true only for a CCF contribution with an administrator code, more than
			// 0 days and hours worked null or 0; aplicaCotizantes is true for the TC_1, TC_2,
			// TC_18, TC_22, TC_30, TC_31 and TC_55 types.
			final AporteSubsistemaVO aporteCCF = cotizanteARevalidar.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_CCF);
			
			boolean aplicaIBC = (aporteCCF != null && aporteCCF.getCodigoAdministradora()!= null && aporteCCF.getNroDiasSubsistema().intValue()>0 
					&& (aporteCCF.getHorasLaboradas() == null || aporteCCF.getHorasLaboradas().equals(0)));

			
			boolean aplicaCotizantes = 
				cotizanteARevalidar.getDatosBasicosCotizanteVO().getCodTipoCotizante().equals(
						TipoCotizanteType.TC_1_DEPENDIENTE.getCodTpCotizante()) 
				|| cotizanteARevalidar.getDatosBasicosCotizanteVO().getCodTipoCotizante().equals(
						TipoCotizanteType.TC_2_SERVICIO_DOMESTICO.getCodTpCotizante()) 
				|| cotizanteARevalidar.getDatosBasicosCotizanteVO().getCodTipoCotizante().equals(
						TipoCotizanteType.TC_18_FUNCIONARIOS_PUBLICOS_SIN_TOPE_MAXIMO_EN_IBC.getCodTpCotizante()) 
				|| cotizanteARevalidar.getDatosBasicosCotizanteVO().getCodTipoCotizante().equals(
						TipoCotizanteType.TC_22_PROFESOR_DE_ESTABLECIMIENTO_PARTICULAR.getCodTpCotizante()) 
				|| cotizanteARevalidar.getDatosBasicosCotizanteVO().getCodTipoCotizante().equals(
						TipoCotizanteType.TC_30_DEPENDIENTE_ENTIDADES_O_UNIV_PUBLICAS_REGIMEN_ESPECIAL_SALUD.getCodTpCotizante())
				|| cotizanteARevalidar.getDatosBasicosCotizanteVO().getCodTipoCotizante().equals(
						TipoCotizanteType.TC_31_COOPERADOS_O_PRECOOPERATIVAS_TRABAJO_ASOCIADO.getCodTpCotizante())
				|| cotizanteARevalidar.getDatosBasicosCotizanteVO().getCodTipoCotizante().equals(
						TipoCotizanteType.TC_55_AFILIADO_PARTICIPE_DEPENDIENTE.getCodTpCotizante());
			
			// Planillas X y J solo validan la vigencia de las administradoras
			if(plaApteDto.getIdSoiTpPlanilla().equals(TipoPlanillaType.X_EMPRESA_LIQUIDADA.getIdTpPlanilla()) ||
					plaApteDto.getIdSoiTpPlanilla().equals(TipoPlanillaType.J_SENTENCIA_JUDICIAL.getIdTpPlanilla())){
				//validar los requerimientos excepto obligatoriedad y tarifas
				for(TipoSubSistemasType subsistema : TipoSubSistemasType.values()){					
					// X and J planillas skip every other rule of the else branch and only check
					// administrator validity, once for each value of TipoSubSistemasType, using
					// that subsystem's obligation.
					validator = SubSistemaValidatorFactory.getInstanceBySubsistema(subsistema);

					respuestaValidacionVigenciaAdmin = validator.validarVigenciaAdmin(cotizanteARevalidar.getObligatoriedadForSubsistema(subsistema), cotizanteARevalidar, plaApteDto);
					
					try{
						// With terminarAlPrimerError the found exceptions are wrapped in one
						// ApplicationException and thrown into the catch below, which rethrows it,
						// or its first member when it holds several; without that flag they are
						// only collected.
						if(terminarAlPrimerError && respuestaValidacionVigenciaAdmin.getExcepcionesGeneradas()!=null 
								&& !respuestaValidacionVigenciaAdmin.getExcepcionesGeneradas().isEmpty()){
							throw new ApplicationException(respuestaValidacionVigenciaAdmin.getExcepcionesGeneradas());
						}
						continuarValidando = agregarResultadosValidarSiContinuar(resultadoValidacion, cotizanteARevalidar, respuestaValidacionVigenciaAdmin);
						
					}catch(Throwable thr){
						if(resultadoValidacion.containsKey(cotizanteARevalidar) == false){
							// The list is created before deciding what to do, so the add calls
							// below always find one.
							resultadoValidacion.put(cotizanteARevalidar, new ArrayList<Throwable>());
						}
						if(thr instanceof ApplicationException){
							if(terminarAlPrimerError){
								final ApplicationException app = (ApplicationException)thr;
								if(!app.isMultiple()){
									throw app;
								}
								// A multiple exception whose set is empty is not thrown; it falls
								// through and is recorded like any other.
								final Iterator iteradorExcepciones = app.getAppExceptionSet().iterator();
								final ApplicationException primeraExcepcion;
								if(iteradorExcepciones.hasNext()){
									primeraExcepcion = (ApplicationException)iteradorExcepciones.next();
									throw primeraExcepcion;
								}
							}
							resultadoValidacion.get(cotizanteARevalidar).add((ApplicationException)thr);
						}else{
							if(terminarAlPrimerError){
								// Any throwable that is not an ApplicationException is wrapped in
								// ERROR_INESPERADO_REVALIDANDO_COTIZANTE naming the subsystem; it
								// aborts the whole revalidation when terminarAlPrimerError is set,
								// and is otherwise recorded and logged.
								throw new ApplicationException(PlanillaValidadorExceptionCodes.ERROR_INESPERADO_REVALIDANDO_COTIZANTE,new Object[]{subsistema.getNombre()},thr);
							}
							resultadoValidacion.get(cotizanteARevalidar).add(new ApplicationException(
									PlanillaValidadorExceptionCodes.ERROR_INESPERADO_REVALIDANDO_COTIZANTE,
									new Object[]{subsistema.getNombre()},
									thr));
							logger.error("<<USRDEMO-RevalidacionCotizantes>>Error inesperado revalidando cotizantes:",thr);
						}
					}	
				}
			}else{
				// Ley 1607 rules apply only when both the cotizante and the aportante are flagged
				// and the planilla has a type.
				if(cotizanteARevalidar.isCotizanteLey1607()  && plaApteDto.getIdSoiTpPlanilla() != null && plaApteDto.isAportanteLey1607()){
				
					//Si es una planilla asociada utilizo ese tipo de planilla
					Integer idTpPLanilla = plaApteDto.getIdSoiTpPlanilla();
					// Here any non-zero associated type, negative included, replaces the own type;
					// only null and 0 fall back, unlike the applicability check above.
					if(plaApteDto.getIdSoiTpPlanillaAsociada() != null && plaApteDto.getIdSoiTpPlanillaAsociada() != 0){
						idTpPLanilla = plaApteDto.getIdSoiTpPlanillaAsociada();
					}
					
					// Only E, A, S, M and N planilla types accept these cotizantes; any other type
					// records PLANILLA_NO_APLICA_1607 and skips the SENA and ICBF check.
					if (!idTpPLanilla.equals(TipoPlanillaType.E_EMPLEADOS_EMPRESAS.getIdTpPlanilla()) && 
							!idTpPLanilla.equals(TipoPlanillaType.A_EMPLEADOS_ADICIONALES.getIdTpPlanilla()) &&
							!idTpPLanilla.equals(TipoPlanillaType.S_EMPLEADOS_DE_INDEPENDIENTES.getIdTpPlanilla()) &&
							!idTpPLanilla.equals(TipoPlanillaType.M_MORA.getIdTpPlanilla()) &&
							!idTpPLanilla.equals(TipoPlanillaType.N_CORRECCIONES.getIdTpPlanilla())) {
						RespuestaValidacionVO respuesta = new RespuestaValidacionVO();
						respuesta.setValidarMas(false);
						respuesta.setExcepcionesGeneradas(new ArrayList<ApplicationException>());
						respuesta.getExcepcionesGeneradas().add(new ApplicationException(PlanillaValidadorExceptionCodes.PLANILLA_NO_APLICA_1607));
						continuarValidando = agregarResultadosValidarSiContinuar(resultadoValidacion, cotizanteARevalidar, respuesta);
					} else {
						ParametroDTO parametroDTO = configuracionGeneralConsultaCoherence.consultarParametro(ParametrosType.PERIODO_APLICACION_REFORMA_TRIBUTARIA_SENA_ICBF.getIdSoiParametro(), null);
						// From the period given by PERIODO_APLICACION_REFORMA_TRIBUTARIA_SENA_ICBF
						// onward (health period equal or later), SENA and ICBF each get their own
						// error when their value is above zero, so both positive yields two
						// errors; zero or null values pass, and a missing parameter skips the
						// check.
						if(parametroDTO != null && plaApteDto.getPeriodoLiquidacionSalud() != null && 
								plaApteDto.getPeriodoLiquidacionSalud().getPeriodoCalendar().compareTo(parametroDTO.getValorFecha()) >= 0){
							// No debe aportar a SENA/ICBF
							final AporteSubsistemaVO aporteSena = cotizanteARevalidar.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SENA);
							final AporteSubsistemaVO aporteIcbf = cotizanteARevalidar.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ICBF);
							
							if(aporteSena != null || aporteIcbf != null){
								if(aporteSena != null && aporteSena.getValorAporteSubsistema() != null &&
										aporteSena.getValorAporteSubsistema().compareTo(BigDecimal.ZERO) > 0){
									RespuestaValidacionVO respuesta = new RespuestaValidacionVO();
									respuesta.setValidarMas(false);
									respuesta.setExcepcionesGeneradas(new ArrayList<ApplicationException>());
									respuesta.getExcepcionesGeneradas().add(new ApplicationException(PlanillaValidadorExceptionCodes.SUBSISTEMA_SENA_ICBF_NO_APLICA_1607,
											new Object[]{TipoSubSistemasType.SUBSISTEMA_SENA.getNombre()}));
									continuarValidando = agregarResultadosValidarSiContinuar(resultadoValidacion, cotizanteARevalidar, respuesta);
								}
								
								if(aporteIcbf != null && aporteIcbf.getValorAporteSubsistema() != null &&
										aporteIcbf.getValorAporteSubsistema().compareTo(BigDecimal.ZERO) > 0){
									RespuestaValidacionVO respuesta = new RespuestaValidacionVO();
									respuesta.setValidarMas(false);
									respuesta.setExcepcionesGeneradas(new ArrayList<ApplicationException>());
									respuesta.getExcepcionesGeneradas().add(new ApplicationException(PlanillaValidadorExceptionCodes.SUBSISTEMA_SENA_ICBF_NO_APLICA_1607,
											new Object[]{TipoSubSistemasType.SUBSISTEMA_ICBF.getNombre()}));
									continuarValidando = agregarResultadosValidarSiContinuar(resultadoValidacion, cotizanteARevalidar, respuesta);
								}
							}
						}
					}	
				}
				
				// Validacion para tipo de cotizante 19: no debe aportar a CCF
				if(cotizanteARevalidar.getIdTipoCotizante().equals(TipoCotizanteType.TC_19_APRENDICES_DEL_SENA_EN_ETAPA_PRODUCTIVA.getIdTpCotizante())){
					// TC_19 cotizantes fail only when a CCF contribution with a value above zero
					// is reported; a zero or null value passes.
					final AporteSubsistemaVO aporteCcf = cotizanteARevalidar.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_CCF);
					if(aporteCcf != null && aporteCcf != null && aporteCcf.getValorAporteSubsistema()!= null && 
							aporteCcf.getValorAporteSubsistema().compareTo(BigDecimal.ZERO) > 0){
						RespuestaValidacionVO respuesta = new RespuestaValidacionVO();
						respuesta.setValidarMas(false);
						respuesta.setExcepcionesGeneradas(new ArrayList<ApplicationException>());
						respuesta.getExcepcionesGeneradas().add(new ApplicationException(PlanillaValidadorExceptionCodes.COTIZANTE_19_CCF_NO_VALIDO));
						continuarValidando = agregarResultadosValidarSiContinuar(resultadoValidacion, cotizanteARevalidar, respuesta);
					}
				}
				
				if(cotizanteARevalidar.getIdTipoCotizante().equals(TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getIdTpCotizante())){
					try{
						// Only TC_40 cotizantes are re-checked against CotizanteValidator's
						// basic-data rules here; its ApplicationException becomes one collected
						// error.
						CotizanteValidator.validarDatosBasicosCotizante(cotizanteARevalidar, plaApteDto);
					}catch(ApplicationException e){
						RespuestaValidacionVO respuesta = new RespuestaValidacionVO();
						respuesta.setValidarMas(false);
						respuesta.setExcepcionesGeneradas(new ArrayList<ApplicationException>());
						respuesta.getExcepcionesGeneradas().add(e);
						continuarValidando = agregarResultadosValidarSiContinuar(resultadoValidacion, cotizanteARevalidar, respuesta);
					}
				}
				
				if(cotizanteARevalidar.getIdTipoCotizante().equals(TipoCotizanteType.TC_3_INDEPENDIENTE.getIdTpCotizante()) &&
						(plaApteDto.getIdSoiTpPlanilla().equals(TipoPlanillaType.Y_INDEPENDIENTES_EMPRESAS.getIdTpPlanilla()) ||
						(plaApteDto.getIdSoiTpPlanilla().equals(TipoPlanillaType.I_INDEPENDIENTES.getIdTpPlanilla())))){
					try{
						NSOIRNCotizante.aplicarRNTpPnllaYeI(cotizanteARevalidar, plaApteDto);
					}catch (ApplicationException e) {
						RespuestaValidacionVO respuesta = new RespuestaValidacionVO();
						respuesta.setValidarMas(false);
						respuesta.setExcepcionesGeneradas(new ArrayList<ApplicationException>());
						respuesta.getExcepcionesGeneradas().add(e);
						continuarValidando = agregarResultadosValidarSiContinuar(resultadoValidacion, cotizanteARevalidar, respuesta);						
					}
				}

				// Runs for TC_4 on H planillas without SLN-COM novelty, when
				// validarIbcAporteMadresCom accepts the health period and a health contribution
				// exists; the IBC and value are then validated only if both are present.
				if(cotizanteARevalidar.getNovedadSLNCOM() == null && plaApteDto.getIdSoiTpPlanilla().equals(TipoPlanillaType.H_MADRES_COMUNITARIAS.getIdTpPlanilla()) &&
						cotizanteARevalidar.getIdTipoCotizante().equals(TipoCotizanteType.TC_4_MADRE_COMUNITARIA.getIdTpCotizante()) && 
						nsoirnCotizanteBiz.validarIbcAporteMadresCom(plaApteDto.getPeriodoLiquidacionSalud().getPeriodoCalendar()) &&
						cotizanteARevalidar.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD) != null){
					//validar IBC y aporte de salud de madres comunitarias
					try{
						if(cotizanteARevalidar.getIbcSalud()!=null && cotizanteARevalidar.getValorAporteSalud()!=null){
							nsoirnCotizanteBiz.validarIbcAporteMadresCom(cotizanteARevalidar.getIbcSalud(), cotizanteARevalidar.getValorAporteSalud(), plaApteDto.getPeriodoLiquidacionSalud().getPeriodoCalendar());
						}
					} catch (ApplicationException e) {
						RespuestaValidacionVO respuesta = new RespuestaValidacionVO();
						respuesta.setValidarMas(false);
						respuesta.setExcepcionesGeneradas(new ArrayList<ApplicationException>());
						respuesta.getExcepcionesGeneradas().add(e);
						continuarValidando = agregarResultadosValidarSiContinuar(resultadoValidacion, cotizanteARevalidar, respuesta);
					}
				}

				//Validacion de IBC y aportes para cotizante tipo 51
				if(cotizanteARevalidar.isCotizanteTipo51()){
					try{
						// Type 51 IBC and contribution rules; a failure is collected and the
						// remaining checks still run.
						nsoirnCotizanteBiz.validarIbcAportesCotizante51(cotizanteARevalidar, plaApteDto);
					}catch(ApplicationException e){
						RespuestaValidacionVO respuesta = new RespuestaValidacionVO();
						respuesta.setValidarMas(false);
						respuesta.setExcepcionesGeneradas(new ArrayList<ApplicationException>());
						respuesta.getExcepcionesGeneradas().add(e);
						continuarValidando = agregarResultadosValidarSiContinuar(resultadoValidacion, cotizanteARevalidar, respuesta);
					}
				}
									
				//Tipos de cotizante a los que no aplica SLN-COM
				if(NSOIRNCotizante.evaluarTpCzteNoAplicaSlnCom(cotizanteARevalidar.getCodTipoCotizante(),plaApteDto.getCodigoSoiTpPlanilla())){
					try{
						NSOIRNCotizante.aplicarRNSlnComTpCzteNoAplica(cotizanteARevalidar);
					}catch(ApplicationException e){
						RespuestaValidacionVO respuesta = new RespuestaValidacionVO();
						respuesta.setValidarMas(false);
						respuesta.setExcepcionesGeneradas(new ArrayList<ApplicationException>());
						respuesta.getExcepcionesGeneradas().add(e);
						continuarValidando = agregarResultadosValidarSiContinuar(resultadoValidacion, cotizanteARevalidar, respuesta);	
					}
				}
				
				//Validacion de los ibc subsistemas, incluyendo cotizantes con novedades SLN - COM
				try{
					
					if(cotizanteARevalidar.getNovedadSLNCOM() == null) {
						// Without SLN-COM novelty the subsystem IBCs are validated directly, with
						// the whole list of cotizantes passed along.
						liqCzteMngr.validarIBCsSS(cotizanteARevalidar, plaApteDto, false, cotizantesEnPlanilla);
					} else {
						// With a novelty, each record sharing the cotizante's idWebSlnComCotizante
						// is cloned into one PlanillaCotizanteSlnComDTO: neither SLN nor COM fills
						// the worked-days slot, SLN and COM fill their slots with the flag set. A
						// later record overwrites an earlier one in the same slot, one with both
						// novelties fills both, and an id of 0 or less or with no match leaves the
						// DTO empty but still validated.
						int idWebSlnComCzte = -1;
						idWebSlnComCzte = cotizanteARevalidar.getIdWebSlnComCotizante();
						PlanillaCotizanteSlnComDTO planillaCotizanteSlnComDTO = new PlanillaCotizanteSlnComDTO();
						PlanillaCotizanteDTO plaCzte = new PlanillaCotizanteDTO();
						if(validarExisteSLNCOM(idWebSlnComCzte, cotizantesEnPlanilla)){
							if(idWebSlnComCzte > 0){
								for(PlanillaCotizanteDTO plaCotDTO : cotizantesEnPlanilla){
									// The SLN and COM flags below are set on these clones, not on
									// the records held in cotizantesEnPlanilla.
									plaCzte = plaCotDTO.clone();
									if(plaCzte.getIdWebSlnComCotizante() == idWebSlnComCzte){
										if( !plaCzte.isExisteNovedadSLN() && !plaCzte.isExisteNovedadCOM()){
											planillaCotizanteSlnComDTO.setPlanillaCotizanteDiasLabDTO(plaCzte);
										}
										if(plaCzte.isExisteNovedadSLN()){
											planillaCotizanteSlnComDTO.setPlanillaCotizanteSlnDTO(plaCzte);
											planillaCotizanteSlnComDTO.getPlanillaCotizanteSlnDTO().setEsCotizanteSln(true);
										}
										if(plaCzte.isExisteNovedadCOM()){
											planillaCotizanteSlnComDTO.setPlanillaCotizanteComDTO(plaCzte);
											planillaCotizanteSlnComDTO.getPlanillaCotizanteComDTO().setEsCotizanteCom(true);
										}
									}
								}
							}
						}
						liqCzteMngr.validarIBCsSLNSS(planillaCotizanteSlnComDTO,plaApteDto, false);
					}
					
				}catch(ApplicationException e){
					RespuestaValidacionVO respuesta = new RespuestaValidacionVO();
					respuesta.setValidarMas(false);
					respuesta.setExcepcionesGeneradas(new ArrayList<ApplicationException>());
					respuesta.getExcepcionesGeneradas().add(e);
					continuarValidando = agregarResultadosValidarSiContinuar(resultadoValidacion, cotizanteARevalidar, respuesta);
					
					// In stop-at-first-error mode the IBC error is thrown out of the method after
					// being recorded, so no Excel is produced.
					if(terminarAlPrimerError && respuesta!=null && respuesta.getExcepcionesGeneradas()!=null 
							&& !respuesta.getExcepcionesGeneradas().isEmpty()){
						throw new ApplicationException(respuesta.getExcepcionesGeneradas());
					}
				}catch(CloneNotSupportedException e1){
					// A clone failure is only logged: the SLN-COM IBC validation is skipped for
					// this cotizante and no validation error is recorded for it.
					logger.error("Error clonando la clase PlanillaCotizanteDTO");
				}

				// For N entries without SLN-COM novelty whose A and C records fail
				// validarNovedades, validarHayAporteMayorACeroRegistroR is applied to the entry;
				// TC_34 cotizantes on the listed planilla types also have health and risk
				// contributions checked.
				if(esPlanillaN && czte.getNovedadSLNCOM() == null && !NSOIRNCotizante.validarNovedades(czte.getCotizanteA(), czte.getCotizanteC())){
					try{
						NSOIRNCotizante.validarHayAporteMayorACeroRegistroR(czte, false);
	
						//Si es concejal amparado por poliza de salud y la planilla es J, X, Y, M, N o A se validan los aportes de salud y riesgos.
						if(czte.getCodTipoCotizante().equals(TipoCotizanteType.TC_34_CONCEJAL_AMPARADO_POR_POLIZA_DE_SALUD.getCodTpCotizante()) && 
								(plaApteDto.getCodigoSoiTpPlanilla().equals(TipoPlanillaType.J_SENTENCIA_JUDICIAL.getCodTpPlanilla()) ||
										plaApteDto.getCodigoSoiTpPlanilla().equals(TipoPlanillaType.X_EMPRESA_LIQUIDADA.getCodTpPlanilla()) ||
										plaApteDto.getCodigoSoiTpPlanilla().equals(TipoPlanillaType.Y_INDEPENDIENTES_EMPRESAS.getCodTpPlanilla()) ||
										plaApteDto.getCodigoSoiTpPlanilla().equals(TipoPlanillaType.M_MORA.getCodTpPlanilla()) ||
										plaApteDto.getCodigoSoiTpPlanilla().equals(TipoPlanillaType.N_CORRECCIONES.getCodTpPlanilla()) ||
										plaApteDto.getCodigoSoiTpPlanilla().equals(TipoPlanillaType.A_EMPLEADOS_ADICIONALES.getCodTpPlanilla()))){
							NSOIRNCotizante.validarAportesSaludRiesgoNR269(czte);
						}
					
					}catch(ApplicationException e){
						RespuestaValidacionVO respuesta = new RespuestaValidacionVO();
						respuesta.setValidarMas(false);
						respuesta.setExcepcionesGeneradas(new ArrayList<ApplicationException>());
						respuesta.getExcepcionesGeneradas().add(e);
						continuarValidando = agregarResultadosValidarSiContinuar(resultadoValidacion, cotizanteARevalidar, respuesta);
					}
				}
				
				// Las novedades deben ser coherentes, esto es que el registro C debe cumplir con los dias y aportes segun la novedad.
				if(esPlanillaN){
					try{
						// Runs for every N entry, with or without SLN-COM novelty, comparing the A
						// and C records of the outer entry.
						NSOIRNCotizante.validarNovedadesYDiasHabiles(czte.getCotizanteA(), czte.getCotizanteC(), plaApteDto, true);
					}catch(ApplicationException e){
						RespuestaValidacionVO respuesta = new RespuestaValidacionVO();
						respuesta.setValidarMas(false);
						respuesta.setExcepcionesGeneradas(new ArrayList<ApplicationException>());
						respuesta.getExcepcionesGeneradas().add(e);
						continuarValidando = agregarResultadosValidarSiContinuar(resultadoValidacion, cotizanteARevalidar, respuesta);
					}
				}
				
				// Validacion de variaciones transitorias de salario
				try {
					// A VST novelty with any negative new salary raises VALOR_VST_NEGATIVO, while
					// zero passes; unlike most checks the response keeps validarMas true, and the
					// novelty is read from the outer entry czte.
					final NovedadDTO novedadVst = czte.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.VSTVariacionTransitoriaDeSalario);
					if (novedadVst != null) {
						final Collection<VariacionSalarioVO> variacionesVst = novedadVst.getVariacionesVST();
						if (variacionesVst != null) {
							for (VariacionSalarioVO vo : variacionesVst) {
								if (vo.getNuevoSalario() != null && vo.getNuevoSalario().compareTo(0l)<0) {
									throw new ApplicationException(NovedadesExceptionCodes.VALOR_VST_NEGATIVO,
											  new Object[] { NovedadesCotizanteEnPlanillaType.VSTVariacionTransitoriaDeSalario.getAbreviatura() });
								}
							}
						}
					}
				} catch(ApplicationException ae) {
					RespuestaValidacionVO respuesta = new RespuestaValidacionVO();
					respuesta.setValidarMas(true);
					respuesta.setExcepcionesGeneradas(new ArrayList<ApplicationException>());
					respuesta.getExcepcionesGeneradas().add(ae);
					continuarValidando = agregarResultadosValidarSiContinuar(resultadoValidacion, cotizanteARevalidar, respuesta);
				}
				
				// Planilla A: el cotizante debe reportar novedad de ingreso segun los dias cotizados
				if(plaApteDto.getCodigoSoiTpPlanilla().equals(TipoPlanillaType.A_EMPLEADOS_ADICIONALES.getCodTpPlanilla())){
					try{
						NSOIRNPlanillaTipoABiz.validarRN12CotizanteDebeReportarNovedadIngresoConBaseEnDias(cotizanteARevalidar);
					} catch(ApplicationException e){
						RespuestaValidacionVO respuesta = new RespuestaValidacionVO();
						respuesta.setValidarMas(false);
						respuesta.setExcepcionesGeneradas(new ArrayList<ApplicationException>());
						respuesta.getExcepcionesGeneradas().add(e);
						continuarValidando = agregarResultadosValidarSiContinuar(resultadoValidacion, cotizanteARevalidar, respuesta);
					}

				}
				
				// Validar con la base de datos unica de afiliados
				final AporteSubsistemaVO aporteEps =  cotizanteARevalidar.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD);
				
				// BDUA is queried only for cotizantes with a health contribution, a null or empty
				// colombianoResidenteExterior and a known type other than TC_30.
				if (aporteEps != null && (cotizanteARevalidar.getColombianoResidenteExterior() == null || cotizanteARevalidar.getColombianoResidenteExterior().equals(""))
						&& cotizanteARevalidar.getCodTipoCotizante() != null && !TipoCotizanteType.TC_30_DEPENDIENTE_ENTIDADES_O_UNIV_PUBLICAS_REGIMEN_ESPECIAL_SALUD.getCodTpCotizante().equals(cotizanteARevalidar.getCodTipoCotizante())){
					final ResultadoConsultaBduaDTO filtroBdua = new ResultadoConsultaBduaDTO();
					// A null administrator code or UPC value leaves that filter field unset rather
					// than failing.
					if (aporteEps.getCodigoAdministradora() != null ) {
						filtroBdua.setCodigoEps(aporteEps.getCodigoAdministradora());
					}
					filtroBdua.setCodTpIdentificacion(cotizanteARevalidar.getCodTipoIdentificacion());
					filtroBdua.setPrimerNombre(cotizanteARevalidar.getPrimerNombre());
					filtroBdua.setSegundoNombre(cotizanteARevalidar.getSegundoNombre());
					filtroBdua.setPrimerApellido(cotizanteARevalidar.getPrimerApellido());
					filtroBdua.setSegundoApellido(cotizanteARevalidar.getSegundoApellido());
					filtroBdua.setNumeroIdentificacion(cotizanteARevalidar.getNroIdentificacion());
					if (aporteEps.getValorUPC() != null) {
						filtroBdua.setValorUpc(aporteEps.getValorUPC().longValue());	
					}
					final ValidacionBduaMngr validacionBduaMngr = new ValidacionBduaMngr(super.getConnection());
					// Both liquidation periods, health and non-health, are passed; a null result
					// skips both BDUA checks below.
					final ResultadoValidacionBduaDTO resultadoBdua = validacionBduaMngr.validarCotizanteBdua(filtroBdua, plaApteDto.getPeriodoLiquidacionSalud().getPeriodoCalendar(), plaApteDto.getPeriodoLiquidacionNoSalud().getPeriodoCalendar());
					
					// Si se tiene coincidencia y presenta diferencia en los datos entonces se agrega error para mostrar en la vista
					if(resultadoBdua != null && Long.valueOf(1).equals(resultadoBdua.getCoincidencia()) && resultadoBdua.isPresentaDiferenciaCodEps()) {
						final RespuestaValidacionVO respuesta = new RespuestaValidacionVO();
						respuesta.setValidarMas(true);
						respuesta.setExcepcionesGeneradas(new ArrayList<ApplicationException>());
						respuesta.getExcepcionesGeneradas().add(new ApplicationException(CotizanteExceptionCodes.COD_ADMINISTRADORA_DIFERENTE_BDUA));
						continuarValidando = agregarResultadosValidarSiContinuar(resultadoValidacion, cotizanteARevalidar, respuesta);
					}
				
					// For TC_40 each UPC problem adds its own error to one response; with none,
					// the empty response adds nothing and agregarResultadosValidarSiContinuar
					// returns true. In stop-at-first-error mode any error ends the method with an
					// exception.
					if(resultadoBdua != null && TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getCodTpCotizante().equals(cotizanteARevalidar.getCodTipoCotizante())){
						final RespuestaValidacionVO respuesta = new RespuestaValidacionVO();
						respuesta.setExcepcionesGeneradas(new ArrayList<ApplicationException>());
						respuesta.setValidarMas(true);
						
						if(resultadoBdua.isPresentaDiferenciaValorUpc()){
							respuesta.getExcepcionesGeneradas().add(new ApplicationException(CotizanteExceptionCodes.VALOR_UPC_EXISTE_BDUA));
						}
						if(resultadoBdua.isPresentaValorUpcInvalido()){
							respuesta.getExcepcionesGeneradas().add(new ApplicationException(CotizanteExceptionCodes.VALOR_UPC_INVALIDO, 
									new Object[] {filtroBdua.getValorUpc()}));
						}
						continuarValidando = agregarResultadosValidarSiContinuar(resultadoValidacion, cotizanteARevalidar, respuesta);
						if (terminarAlPrimerError && respuesta != null && respuesta.getExcepcionesGeneradas() != null 
								&& !respuesta.getExcepcionesGeneradas().isEmpty()) {
							throw new ApplicationException(respuesta.getExcepcionesGeneradas());
						}
					}
				}
				
				// For every subsystem in TipoSubSistemasType order: tariffs run only if the
				// required-data response allowed continuing, administrator validity only if the
				// tariff response did too. The flag is reassigned from the required-data result
				// first, so errors from earlier checks do not suppress these.
				for(TipoSubSistemasType subsistema : TipoSubSistemasType.values()){	
					validator = SubSistemaValidatorFactory.getInstanceBySubsistema(subsistema);
					try{
						//se valida siempre a todos los subsistemas
						respuestaValidacionOblg = validator.validarDatosRequeridos(cotizanteARevalidar.getObligatoriedadForSubsistema(subsistema), cotizanteARevalidar, plaApteDto);
						if(terminarAlPrimerError && respuestaValidacionOblg.getExcepcionesGeneradas()!=null 
								&& !respuestaValidacionOblg.getExcepcionesGeneradas().isEmpty()){
							throw new ApplicationException(respuestaValidacionOblg.getExcepcionesGeneradas());
						}
						continuarValidando = agregarResultadosValidarSiContinuar(resultadoValidacion, cotizanteARevalidar, respuestaValidacionOblg);

						if(continuarValidando){
							respuestaValidacionTarifas = validator.validarTarifa(cotizanteARevalidar.getObligatoriedadForSubsistema(subsistema), cotizanteARevalidar, plaApteDto);
							if(terminarAlPrimerError && respuestaValidacionTarifas.getExcepcionesGeneradas()!=null 
									&& !respuestaValidacionTarifas.getExcepcionesGeneradas().isEmpty()){
								throw new ApplicationException(respuestaValidacionTarifas.getExcepcionesGeneradas());
							}
							continuarValidando = agregarResultadosValidarSiContinuar(resultadoValidacion, cotizanteARevalidar, respuestaValidacionTarifas);
						}
						if(continuarValidando){
							respuestaValidacionVigenciaAdmin = validator.validarVigenciaAdmin(cotizanteARevalidar.getObligatoriedadForSubsistema(subsistema), cotizanteARevalidar, plaApteDto);
							if(terminarAlPrimerError && respuestaValidacionVigenciaAdmin.getExcepcionesGeneradas()!=null 
									&& !respuestaValidacionVigenciaAdmin.getExcepcionesGeneradas().isEmpty()){
								throw new ApplicationException(respuestaValidacionVigenciaAdmin.getExcepcionesGeneradas());
							}
							continuarValidando = agregarResultadosValidarSiContinuar(resultadoValidacion, cotizanteARevalidar, respuestaValidacionVigenciaAdmin);
						}
				
					}catch(Throwable thr){
						// Same handling as the X and J loop: stop-at-first-error rethrows the
						// exception or its first member, otherwise it is recorded; other
						// throwables become ERROR_INESPERADO_REVALIDANDO_COTIZANTE naming the
						// subsystem.
						if(resultadoValidacion.containsKey(cotizanteARevalidar) == false){
							resultadoValidacion.put(cotizanteARevalidar, new ArrayList<Throwable>());
						}
						if(thr instanceof ApplicationException){
							if(terminarAlPrimerError){
								final ApplicationException app = (ApplicationException)thr;
								if(!app.isMultiple()){
									throw app;
								}
								final Iterator iteradorExcepciones = app.getAppExceptionSet().iterator();
								final ApplicationException primeraExcepcion;
								if(iteradorExcepciones.hasNext()){
									primeraExcepcion = (ApplicationException)iteradorExcepciones.next();
									throw primeraExcepcion;
								}
							}
							resultadoValidacion.get(cotizanteARevalidar).add((ApplicationException)thr);
						}else{
							if(terminarAlPrimerError){
								throw new ApplicationException(PlanillaValidadorExceptionCodes.ERROR_INESPERADO_REVALIDANDO_COTIZANTE,new Object[]{subsistema.getNombre()},thr);
							}
							resultadoValidacion.get(cotizanteARevalidar).add(new ApplicationException(
									PlanillaValidadorExceptionCodes.ERROR_INESPERADO_REVALIDANDO_COTIZANTE,
									new Object[]{subsistema.getNombre()},
									thr));
							logger.error("<<USRDEMO-RevalidacionCotizantes>>Error inesperado revalidando cotizantes:",thr);
						}
					}
				}
			}
		}
		// Only a map with entries produces a file; otherwise the null set at the start is
		// returned.
		if(!resultadoValidacion.isEmpty()){
			rutaXlsErrores = generarExcelErrores(resultadoValidacion, plaApteDto);
		}
		return rutaXlsErrores;
	}
	
	/**
	 * Para los cotizantes de empresa agregar smmlv [para poder aplicar las. no son consultados en cuentas independientes].
	 * @param cotizantesEnPlanilla Cotizantes de la planilla.
	 * @param plaApteDto Planilla aportante.
	 * @return Los mismos cotizantes con el SMMLV del periodo asignado.
	 */
	private Collection<PlanillaCotizanteDTO> colocarSMMLVaCotizantes(Collection<PlanillaCotizanteDTO> cotizantesEnPlanilla, PlanillaAportanteDTO plaApteDto) {
		// The SMMLV valid for the non-health liquidation period is fetched once and written into
		// the basic data of every cotizante that has it; those without basic data are skipped, and
		// the same collection is returned.
		try {
			Calendar periodoNoSalud = null;
			ConfiguracionGeneralConsultaCoherence configuracionGeneralConsultaCoherence = new ConfiguracionGeneralConsultaCoherence();
			periodoNoSalud = plaApteDto.getPeriodoLiquidacionNoSalud().getPeriodoCalendar();
			ParametroDTO param = configuracionGeneralConsultaCoherence.consultarParametro(ParametrosType.SMMLV.getIdSoiParametro(), periodoNoSalud);
			
			for(PlanillaCotizanteDTO plaCotDTO : cotizantesEnPlanilla){
				if(plaCotDTO.getDatosBasicosCotizanteVO() != null){
					plaCotDTO.getDatosBasicosCotizanteVO().setSMMLV((param.getValorNumerico()));
				}
			}	
		} catch (ApplicationException e) {
			// A failed parameter lookup is only logged, so cotizantes keep whatever SMMLV they
			// already had.
			logger.error("Error cargando SMMLV a cotizantes");
		}
		return cotizantesEnPlanilla;
	}
	
	/**
	 * Metodo auxiliar para revalidar cotizantes.
	 * @param resultadoValidacion Mapa de resultados en la validacion y excepciones por cotizante.
	 * @param czte Cotizante dentro del mapa.
	 * @param respuestaValidacion Resultado de la validacion de subsistemas.
	 * @return true si puede seguir validando, false si la respuesta indica no validar mas.
	 * @throws ApplicationException Excepcion de la aplicacion.
	 */
	private boolean agregarResultadosValidarSiContinuar(HashMap<PlanillaCotizanteDTO, Collection<Throwable>> resultadoValidacion,
			PlanillaCotizanteDTO czte, RespuestaValidacionVO respuestaValidacion) throws ApplicationException{
		// Appends the response's exceptions to the cotizante's list, creating it on first use; the
		// answer depends only on validarMas, so errors with validarMas true return true, and no
		// errors with validarMas false return false.
		boolean continuar = true;
		if(respuestaValidacion.getExcepcionesGeneradas()!=null && !respuestaValidacion.getExcepcionesGeneradas().isEmpty()){
			if(resultadoValidacion.containsKey(czte) == false){
				resultadoValidacion.put(czte, new ArrayList<Throwable>());
			}
			resultadoValidacion.get(czte).addAll(respuestaValidacion.getExcepcionesGeneradas());
		}else{
			continuar = true;
		}
		if(!respuestaValidacion.isValidarMas()){
			continuar = false;
		}
		return continuar;
	}
	
	/**
	 * Genera el excel con las excepciones generadas en la validacion. Solo el primer nivel de excepciones, la lista en un mapa, para esta vista ignora la lista en el
	 * ApplicationException.
	 * @param resultadoValidacion Mapa de resultados en la validacion y excepciones por cotizante.
	 * @param plaApteDto Planilla aportante revalidada.
	 * @return Ruta del archivo excel con los errores.
	 * @throws ApplicationException Excepcion de la aplicacion.
	 */
	@SuppressWarnings("rawtypes")
	private String generarExcelErrores(HashMap<PlanillaCotizanteDTO, Collection<Throwable>> resultadoValidacion,
			PlanillaAportanteDTO plaApteDto) throws ApplicationException{
		final StringBuilder pathSalida;
		final String templateXlsPath;
		POIFSFileSystem fileSystem;
		HSSFWorkbook workBook;
		FileOutputStream escritorXls;
		int errorIndex;
		final JCEGeneradorAleatorio generadorAleatorio;
		final StringBuilder nombreArchivo;
		
		//Inicializar las variables
		pathSalida = new StringBuilder(PlaPropertiesConfiguration.getInstance().getValorPropiedad("ruta.xls.revalidacion.cztes"));
		templateXlsPath = PlaPropertiesConfiguration.getInstance().getValorPropiedad("ruta.template.revalidacion.cztes");
		fileSystem = null;
		workBook = null;
		escritorXls = null;
		errorIndex = 0;
		generadorAleatorio = new JCEGeneradorAleatorio();
		nombreArchivo = new StringBuilder();
		
		//armar el nombre del archivo
		nombreArchivo.append(plaApteDto.getInformacionAportantePlanillaDTO().getCodSoiTpIdentificacion());
		nombreArchivo.append(plaApteDto.getInformacionAportantePlanillaDTO().getNumeroIdentificacion());
		nombreArchivo.append("_revalidacion_");
		nombreArchivo.append(new SimpleDateFormat("dd-MM-yyyy").format(new Date()));
		nombreArchivo.append("_");
		nombreArchivo.append(generadorAleatorio.getIntegerAleatorio(1000, 9999));
		nombreArchivo.append(".xls");
		
		pathSalida.append(File.separator).append(nombreArchivo);
		
		//cargar el template
		try {
			// The template is read into memory and the result is saved to pathSalida, not back to
			// the template; a missing or unreadable template becomes a SystemException.
			fileSystem = new POIFSFileSystem(new FileInputStream(templateXlsPath));
			workBook = new HSSFWorkbook(fileSystem);
		} catch (FileNotFoundException e) {
			throw new SystemException("No se encontro el archivo plantilla de errores = ["+templateXlsPath+"]", e);
		} catch (IOException e) {
			throw new SystemException("Se produjo un error de IO en la carga de la plantilla para errores de archivo plano, path = ["+templateXlsPath+"]",e);
		}
		
		//agragar el encabezado del excel de errores
		escribirEncabezadoXlsErrores(workBook, plaApteDto);
		
		//iterar y escribir los errores
		for(PlanillaCotizanteDTO czteConError : resultadoValidacion.keySet()){
			for(Throwable error : resultadoValidacion.get(czteConError)){
				// Incremented before writing, so numbering starts at 1, runs across all
				// cotizantes, and the first error lands on sheet row 5.
				errorIndex++;
				escribirError(workBook, czteConError, error, errorIndex);
			}
		}
		
		//guardar el excel generado
		try {
			escritorXls = new FileOutputStream(pathSalida.toString());
			workBook.write(escritorXls);
		} catch (FileNotFoundException e) {
			throw new SystemException("No se pudo crear el archivo en la ruta = ["+pathSalida.toString()+"]",e);
		} catch (IOException e) {
			throw new SystemException("Se produjo un error de IO escribiendo el excel en la ruta = ["+pathSalida+"]",e);
		} finally{
			// Closed even when writing failed; a close failure is only logged, so it cannot
			// replace the SystemException already thrown.
			if(escritorXls!=null){
				try {
					escritorXls.close();
				} catch (Exception errorAlCerrar) {
					logger.warn("Error cerrando el escritor de XLS",errorAlCerrar);
				}
			}
		}
		
		// The full path, folder plus separator plus file name, is what the public method hands
		// back.
		return pathSalida.toString();
	}
	
	/**
	 * Escribe el encabezado general del libro.
	 * @param book Libro.
	 * @param plaApteDto Planilla aportante revalidada.
	 */
	private void escribirEncabezadoXlsErrores(HSSFWorkbook book, PlanillaAportanteDTO plaApteDto){
		final HSSFSheet sheet;
		HSSFCell cell;
		HSSFRow row;
		StringBuilder text;
		HSSFRichTextString hssText;
		int indexFilas;
		
		// Writes column 0 of rows 0, 1 and 2 of the first sheet through getRow and getCell, so the
		// template must already contain those rows and cells; rows 3 and 4 stay as the template
		// has them.
		sheet = book.getSheetAt(0);
		
		cell = null;
		row = null;
		text = null;
		hssText = null;
		indexFilas = 0;
		
		//nombre del aportante
		text = new StringBuilder(plaApteDto.getInformacionAportantePlanillaDTO().getNombre());
		// Row 0 holds the aportante name, identification code and number, separated by spaces.
		text.append(" ").append(plaApteDto.getInformacionAportantePlanillaDTO().getCodSoiTpIdentificacion());
		text.append(" ").append(plaApteDto.getInformacionAportantePlanillaDTO().getNumeroIdentificacion());
		
		hssText = new HSSFRichTextString(text.toString());
		
		row = sheet.getRow(indexFilas);
		indexFilas++;
		
		cell = row.getCell(0);
		cell.setCellValue(hssText);
		
		//tipo de planilla
		//periodos de liquidacion
		text = new StringBuilder("TIPO DE PLANILLA:");
		// Row 1 holds the planilla type code and both liquidation periods, each part followed by a
		// space.
		text.append(plaApteDto.getCodigoSoiTpPlanilla()).append(" ");
		text.append("PERIODO LIQUIDACION SALUD:").append(plaApteDto.getPeriodoLiquidacionSalud().getPeriodoPlanillaString()).append(" ");
		text.append("PERIODO LIQUIDACION OTROS SUBSISTEMAS:").append(plaApteDto.getPeriodoLiquidacionNoSalud().getPeriodoPlanillaString()).append(" ");
		
		hssText = new HSSFRichTextString(text.toString());

		row = sheet.getRow(indexFilas);
		indexFilas++;
		
		cell = row.getCell(0);
		cell.setCellValue(hssText);
		
		//indicar que son errores en la re-validacion
		text = new StringBuilder("ERRORES DURANTE LA RE-VALIDACION DE LA PLANILLA");
		hssText = new HSSFRichTextString(text.toString());
		
		row = sheet.getRow(indexFilas);
		indexFilas++;
		
		cell = row.getCell(0);
		cell.setCellValue(hssText);
	}
	
	/**
	 * Escribir una linea de error en el excel.
	 * @param book Libro en el que se va a escribir el error.
	 * @param czte Cotizante con error.
	 * @param error Excepcion generada al e revalida el cotizante.
	 * @param errorIndex Numero de linea.
	 */
	private void escribirError(HSSFWorkbook book, PlanillaCotizanteDTO czte, Throwable error, int errorIndex){
		final HSSFSheet sheet;
		HSSFRow row;
		HSSFCell cell;
		String indexText;
		String tipoIdText;
		String numIdText;
		String errorText;
		HSSFRichTextString hssText;
		
		sheet = book.getSheetAt(0);
		// Rows are created at errorIndex + 4, so error 3 goes to row 7; columns 0 to 3 hold the
		// number, identification type code, identification number and message.
		row = sheet.createRow(errorIndex+4);
		cell = null;
		indexText = null;
		tipoIdText = null;
		numIdText = null;
		errorText = null;
		hssText = null;
		
		//numero de error consecutivo
		indexText = errorIndex+"";
		
		hssText = new HSSFRichTextString(indexText);
		cell = row.createCell(0);
		cell.setCellValue(hssText);
		
		//tipo de identificacion
		tipoIdText = czte.getCodTipoIdentificacion();
		
		hssText = new HSSFRichTextString(tipoIdText);
		cell = row.createCell(1);
		cell.setCellValue(hssText);
		
		//numero de identificacion
		numIdText = czte.getDatosBasicosCotizanteVO().getNroIdentificacion();
		
		hssText = new HSSFRichTextString(numIdText);
		cell = row.createCell(2);
		cell.setCellValue(hssText);
		
		//error
		errorText = getErrorText(error);
		
		hssText = new HSSFRichTextString(errorText);
		cell = row.createCell(3);
		cell.setCellValue(hssText);
	}
	
	/**
	 * Obtiene el mensaje de texto que va en el excel a partir de la excepcion.
	 * @param exception Excepcion que va en el excel.
	 * @return Mensaje que va en el excel.
	 */
	private String getErrorText(Throwable exception){
		String mensaje = null;
		ExceptionMessage excMessage = null;
		ExceptionManager excMngr = null;
		
		// Every exception is printed to standard error and logged at error level before its
		// message is chosen.
		exception.printStackTrace();
		
		// ApplicationException messages, including the wrapped unexpected errors, are resolved
		// through ExceptionManager.manejarException; SystemException and any other throwable get
		// fixed texts, so their own messages never reach the sheet.
		if(exception instanceof ApplicationException){
			excMngr = ExceptionManagerFactory.getInstance().create();
			excMessage = excMngr.manejarException((ApplicationException)exception);
			mensaje = excMessage.getMensaje();
			logger.error("ApplicationException ocurrida en la re-validacion de cotizantes: ",exception);
		}else if(exception instanceof SystemException){
			mensaje = "Ocurrio una excepcion del sistema realizando la re-validacion de cotizantes";
			logger.error("SystemException ocurrida en la re-validacion de cotizantes: ",exception);
		}else{
			mensaje = "Ocurrio un error inesperado realizando la re-validacion de cotizantes";
			logger.error("Excepcion inesperada ocurrida en la re-validacion de cotizantes: ",exception);
		}
		
		return mensaje;
	}
	
	/**
	 * Valida si existe al menos un registro que coincida con el id web SLN-COM del cotizante.
	 * @param idWebSlnComCzte Id web SLN-COM a buscar.
	 * @param cotizantes Cotizantes de la planilla.
	 * @return true si algun cotizante tiene ese id.
	 */
	public boolean validarExisteSLNCOM(int idWebSlnComCzte, Collection<PlanillaCotizanteDTO> cotizantes){	
		// Counts matches over the whole list instead of stopping at the first; one or more gives
		// true, none or an empty list gives false, and an id of -1 matches any record also holding
		// -1.
		int cantCzte = 0;
		for(PlanillaCotizanteDTO plaCotDTO : cotizantes){
			if(plaCotDTO.getIdWebSlnComCotizante() == idWebSlnComCzte){
				cantCzte++;
			}
		}
		if(cantCzte > 0){
			return true;
		}else{
			return false;
		}
	}
}
