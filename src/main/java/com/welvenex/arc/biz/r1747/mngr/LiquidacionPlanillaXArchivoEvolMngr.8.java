package com.welvenex.arc.biz.r1747.mngr;

import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.util.AlmacenarCotizanteTmp;
import com.welvenex.arc.biz.r1747.util.ValidacionArchivoDataSource;
import com.welvenex.arc.biz.transfer.ArchivoEnProcesoDTO;
import com.welvenex.arc.biz.validator.PlanillaArcCotizanteValidator;
import com.welvenex.arc.biz.validator.PlanillaArcCotizanteValidatorU;
import com.welvenex.cfg.biz.mngr.CfgAdministradorasCoherence;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.mngr.ValidacionBduaMngr;
import com.welvenex.pla.biz.mngr.totalizador.TotalizadorPlanillaMngr;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.reglas.NSOIRNCotizante;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.transfer.ResultadoConsultaBduaDTO;
import com.welvenex.pla.biz.transfer.ResultadoValidacionBduaDTO;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.exception.ApplicationException;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.apache.log4j.Logger;

public class LiquidacionPlanillaXArchivoEvolMngr extends CommonMngr {

	/**
	 * Propiedades usadas para el log de la clase.
	 */
	private static final Logger logger = Logger.getLogger(LiquidacionPlanillaXArchivoEvolMngr.class.getName());

	/**
	 * Validador de los cotizantes del archivo.
	 */
	private PlanillaArcCotizanteValidator planillaArcCotizanteValidator = null;

	/**
	 * Fuente de datos usada en la validación del archivo.
	 */
	private ValidacionArchivoDataSource datasourceValidacion = null;

	/**
	 * Almacena los cotizantes en la tabla temporal.
	 */
	private AlmacenarCotizanteTmp almacenarCotizanteTmp = null;

	/**
	 * Helper con lógica común en varios procesos.
	 */
	private LiquidacionPlanillaXArchivoHelper helper = null;

	/**
	 * Constante para indicar el número de errores máximo que se van a enviar al
	 * archivo plano.
	 */
	private static int MAX_ERRORES_ARCHIVO = 3000;

	/**
	 * Indica el número de errores actual de validación con la BDUA.
	 */
	private int nroErrorActualBDUA = 0;

	/**
	 * Referencia al objeto encabezado creado a partir del reg T01.
	 */
	private PlanillaAportanteDTO encabezado = null;
	
	private TotalizadorPlanillaMngr totalizador = null;
	
	private long ibcTotalParafiscalesPnllaU = 0;
	
	/**
	 * Almacena el numero de cotizantes de la planilla U
	 */
	private int cantCotizantesPlanillaU = 0;
	
	/**
	 * Set para contar la cantidad de Cotizantes diferentes a procesar.
	 */
	private Set<String> contadorCotizantesSet = new HashSet<String>();
	
	/**
	 * Map para contar la cantidad de subsistemas por administradora EPS.
	 */
	private Map<String, PlanillaRegT02> admSaludReg2Map = new HashMap<String, PlanillaRegT02>();
	
	/**
	 * Map para contar la cantidad de subsistemas por administradora Riesgos.
	 */
	private Map<String, PlanillaRegT02> admRiesgoReg2Set = new HashMap<String, PlanillaRegT02>();
	
	//#region Planilla U

	private PlanillaCotizanteDTO procesarBeanRegistroT02PlanillaU(PlanillaRegT02 bean, ArchivoEnProcesoDTO archivoDto) throws ApplicationException {

		PlanillaCotizanteDTO planillaCotizanteDTO = null;
		// Consecutivo esperado del registro T02 según la línea del archivo
		int consecutivoRegT02 = (bean.getNumeroLineaArchivo() - 1);

		// This runs for every T02 before any validation. It resets the working objects used for
		// the current line.
		inicializarObjParaElProcesoDeValidacionYAlmacenamiento();
		
		// Se setea el total de cotizantes por planilla
		archivoDto.setNumeroTotalDeEmpleadosEnPlanilla(cantCotizantesPlanillaU);

		// Si la planilla NO es correctora valida secuencia del cotizante
		if (!archivoDto.isPlanillaCorrector()  && bean.getSecuencia2Type().longValue() != consecutivoRegT02) {
			bean.getSecuencia2().setValorEsperado(String.valueOf(consecutivoRegT02));
			throw new ApplicationException(20092, new Object[] { bean.getSecuencia2() });			
		}

		// Se valida que los campos obligatorios de este T02 se encuentren informados.
		planillaArcCotizanteValidator = new PlanillaArcCotizanteValidatorU(datasourceValidacion);
		planillaArcCotizanteValidator.validarDatosObligatoriosYMarcasArchivo(bean, false, false);

		planillaCotizanteDTO = convertirValidarPlanillaU(bean, archivoDto.getAceptaRenunciaLey1233(), planillaArcCotizanteValidator, archivoDto);
		
		// Si el cotizante NO tiene errores hasta este punto se almacena en la tabla
		// tmp y se manda a validar si el cotizante está bien formado
		if (!helper.huboErrores()) {
			
			// During revalidation the cotizante is not written to the temporary table again, but
			// the BDUA check and the totals still run.
			if(!archivoDto.isEnProcesoDeReValidacion()){
				
				// Aplicamos la regla para evaluar si debe o no ser sobrepasado en los archivos de
				// salida.
				NSOIRNCotizante.aplicarRNIncluirEnArchivoSalida(planillaCotizanteDTO, Boolean.FALSE);
				
				almacenarCotizanteTmp.adicionarTmpCotizantePlanilla(encabezado.getIdSoiPlanilla(), (long) bean.getNumeroLineaArchivo(), planillaCotizanteDTO, bean.getSecuencia2Type(), archivoDto);
				
			}
			
			/*
			 * Si se elige la opc. de autocorreccion se intercambia la administradora del
			 * subsistema de salud por la del encabezado del archivo y se ignora la
			 * administradora que manda el cotizante en la linea.
			 * Si no aceptaron autocorreccion se omite el cambiar la administradora.
			*/
			if(planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD) != null){
							
				// The health administrator is replaced only with autocorrection accepted and
				// without including the file's administrators. The flag set here is what later
				// suppresses the EPS error in the BDUA check.
				if (!archivoDto.isIncluirAdministradoras() && archivoDto.isAceptoAutocorreccion()) { 								
				
					planillaCotizanteDTO.getAporteSubsistemaForTipo(
							TipoSubSistemasType.SUBSISTEMA_SALUD)
							.setCodigoAdministradora(bean.getCodAdministradoraEpsArchivo() != null ? bean.getCodAdministradoraEpsArchivo() : bean.getCodEPS33Type());
					archivoDto.setAdministradoraArchivo(true);
				}	
									
			}
				
			validaBdua(planillaCotizanteDTO, bean, archivoDto);
			// Adicionamos el cotizante al totalizador
			totalizador.agregarCotizanteAlTotal(planillaCotizanteDTO, Boolean.FALSE);

		}
		
		// The remaining steps run even when the cotizante had errors, so the distinct count, the
		// per-administrator maps and the IBC sum include rejected lines.
		String numeroId = planillaCotizanteDTO.getNroIdentificacion();
        String idTipoID = String.valueOf(planillaCotizanteDTO.getIdTipoIdentificacion());        

        // The key is "idTipo-numero", for example "1-123", so the same number under two
        // identification types counts as two cotizantes.
        StringBuilder llaveId = new StringBuilder(idTipoID).append("-").append(numeroId);
		// Incluimos el identificador del cotizante en el set.
		contadorCotizantesSet.add(llaveId.toString());
		
		//Se registra el registro T02 por administradora salud
		if(planillaCotizanteDTO.getCodigoAdmSalud() != null){
			// Only the last T02 seen for each administrator is kept, because a later line
			// overwrites an earlier one.
			admSaludReg2Map.put(planillaCotizanteDTO.getCodigoAdmSalud(), bean);
		}
		
		//Se registra el registro T02 por administradora riesgos
		if(planillaCotizanteDTO.getCodigoAdmARP() != null){
			admRiesgoReg2Set.put(planillaCotizanteDTO.getCodigoAdmARP(), bean);
		}
		
		// The parafiscal IBC total accumulates across calls and is never reset in this method.
		ibcTotalParafiscalesPnllaU = ibcTotalParafiscalesPnllaU + bean.getIBCCCF45Type();

		return planillaCotizanteDTO;
	}
	
	//#endregion

	
	/**
	  * Copia del método "validaBdua" para el proceso de Corrector Excel.
	  * @param planillaCotizanteDTO DTO con los datos del cotizante.
	  * @param bean bean con el cotizante.
	  * @param archivoDto Objeto con los datos del archivo
	  */
	 private void validaBduaCorrectorExcel(PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaRegT02 bean, ArchivoEnProcesoDTO archivoDto) throws ApplicationException{

			// Reached after MAX_ERRORES_ARCHIVO (3000) BDUA mismatches, so later cotizantes are no
			// longer queried and leave their DTO without a BDUA result. The counter is an instance
			// field, so the limit spans every line processed by this manager.
			if (nroErrorActualBDUA < MAX_ERRORES_ARCHIVO) {
				
				ResultadoConsultaBduaDTO filtroConsulta = new ResultadoConsultaBduaDTO();
				ValidacionBduaMngr validacionBduaMngr = new ValidacionBduaMngr(getConnection());
				CfgAdministradorasCoherence cfgAdministradorasCoherence = new CfgAdministradorasCoherence();
				
				//Se clona el objeto.
				PlanillaCotizanteDTO planillaCotizanteDTOClon = null;
				
				try {
					// The query fields are read from the clone while the result is written to the
					// original DTO. If clone() throws, the exception is only logged and the clone
					// stays null, so the reads that follow fail with NullPointerException.
					planillaCotizanteDTOClon = planillaCotizanteDTO.clone();					
				} catch (Exception ex) {
					logger.error("Ocurrio un error LiquidacionPlanillaXArchivoEvolMngr.validaBduaCorrectorExcel()", ex);
				}								

				// The EPS from the file header takes precedence over the one on the cotizante's
				// line. The same code is used both as the query filter and in the error message
				// shown for the EPS field.
				String codEpsAdministradora = "";
				/*
				 * Se ignora la administradora que manda el cotizante en la linea del detalle del archivo
				 * y se asume que la suministrada es la del encabezado del archivo.
				 */
				codEpsAdministradora = bean.getCodAdministradoraEpsArchivo() != null ? bean.getCodAdministradoraEpsArchivo() : planillaCotizanteDTOClon.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).getCodigoAdministradora();
				
				// An EPS filter goes into the query only when the cotizante carries a non-empty
				// health administrator. Otherwise the BDUA query runs without an EPS code.
				if (planillaCotizanteDTOClon.getCodigoAdmSalud() != null && !"".equals(planillaCotizanteDTOClon.getCodigoAdmSalud())) {
					filtroConsulta.setCodigoEps(codEpsAdministradora);
				}
				filtroConsulta.setCodTpIdentificacion(planillaCotizanteDTOClon.getCodTipoIdentificacion());
				// Each name uses the file value when present and falls back to the DTO value, so
				// the query compares the names as they were written in the file.
				filtroConsulta.setPrimerNombre(bean.getPrimerNombreArchivo() != null ? bean.getPrimerNombreArchivo() : planillaCotizanteDTOClon.getPrimerNombre());
				filtroConsulta.setSegundoNombre(bean.getSegundoNombreArchivo() != null ? bean.getSegundoNombreArchivo() : planillaCotizanteDTOClon.getSegundoNombre());				
				filtroConsulta.setPrimerApellido(bean.getPrimerApellidoArchivo() != null ? bean.getPrimerApellidoArchivo() : planillaCotizanteDTOClon.getPrimerApellido());				
				filtroConsulta.setSegundoApellido(bean.getSegundoApellidoArchivo() != null ? bean.getSegundoApellidoArchivo() : planillaCotizanteDTOClon.getSegundoApellido());
				filtroConsulta.setNumeroIdentificacion(planillaCotizanteDTOClon.getNroIdentificacion());
				// Si el cotizante es 40: Beneficiario UPC Adicional y tiene subsistemas de salud
				if (planillaCotizanteDTOClon.getIdTipoCotizante() != null 
						&& TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL
								.getIdTpCotizante().equals(planillaCotizanteDTOClon.getIdTipoCotizante())
						&& planillaCotizanteDTOClon.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD) != null && planillaCotizanteDTOClon.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).getValorUPC() != null) {
					filtroConsulta.setValorUpc(planillaCotizanteDTOClon.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).getValorUPC().longValue());
				}
				// The presence checks read the original DTO while the code is taken from the
				// clone. The pension administrator is filtered only when the contribution is
				// strictly greater than zero, so a zero or missing amount skips the AFP check.
				if (planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION) != null &&
						planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).getValorAporteSubsistema() != null &&
						planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).getValorAporteSubsistema().compareTo(BigDecimal.ZERO) > 0 &&
						planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).getCodigoAdministradora() != null) {
					filtroConsulta.setCodigoAfp(planillaCotizanteDTOClon.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION).getCodigoAdministradora());
				}
				Calendar periodoSalud = archivoDto.getPeriodoSalud().getPeriodoCalendar();
				Calendar periodoNoSalud = archivoDto.getPeriodoNoSalud().getPeriodoCalendar();
				ResultadoValidacionBduaDTO resultadoValidacionBduaDTO = validacionBduaMngr.validarCotizanteBdua(filtroConsulta, periodoSalud, periodoNoSalud);
			

				// A null result leaves the cotizante without a BDUA result and counts no error.
				if (resultadoValidacionBduaDTO != null) {
					planillaCotizanteDTO.setResultadoValidacionBduaDTO(resultadoValidacionBduaDTO);
				
					// Si la EPS o los nombres del cotizante no coinciden con la BDUA se cuenta el error
					if (resultadoValidacionBduaDTO.isPresentaDiferenciaCodEps() || resultadoValidacionBduaDTO.isPresentaDiferenciaNombres()) {

						// The counter rises once per cotizante with an EPS or name mismatch, even
						// when the error is then suppressed by type 30, residence abroad, or the
						// include flags.
						nroErrorActualBDUA++;
						boolean esCotizante30 = planillaCotizanteDTO.getCodTipoCotizante().equals(TipoCotizanteType.TC_30_DEPENDIENTE_ENTIDADES_O_UNIV_PUBLICAS_REGIMEN_ESPECIAL_SALUD.getCodTpCotizante());
						boolean esColTemporalExt = planillaCotizanteDTO.getColombianoResidenteExterior() != null && planillaCotizanteDTO.getColombianoResidenteExterior()
								.equals("X");
						if (resultadoValidacionBduaDTO.isPresentaDiferenciaCodEps()) {
							if(!esCotizante30 && !esColTemporalExt){	
								
								/*
								 * Si no se incluyen las administradoras del archivo se continua con el
								 * flujo de emitir el error; en otro caso se pasa por alto.
								 */	
								if (!archivoDto.isIncluirAdministradoras()) {
									Object[] parametrosReemplazo = new Object[2];
									// The raw value is rebuilt as "code - name" and the expected
									// value is the BDUA EPS name. With no configured administrator
									// the name is empty, which gives "code - ".
									bean.getCodEPS33().setConError(true);
									String nombreAdministradora = "";
									AdministradoraVO admin =  cfgAdministradorasCoherence.consultarAdministradoraXCodigo(codEpsAdministradora);
									if(admin != null) {
										nombreAdministradora = admin.getNombre();
									}									
									bean.getCodEPS33().setValorCrudo(codEpsAdministradora + " - " + nombreAdministradora);
									bean.getCodEPS33().setValorEsperado(resultadoValidacionBduaDTO.getNombreEpsBdua());
									bean.getCodEPS33().setMostrarErrorSoloExcel(true);	
									parametrosReemplazo[0] = bean.getCodEPS33();
									
									//Si no se tomo la administradora del archivo se registra el error
									if (!archivoDto.isAdministradoraArchivo()) {
										// Si la administradora no está registrada se lanza error categoria 1
										if (admin == null && ( planillaCotizanteDTO.getCodTipoCotizante().equals(TipoCotizanteType.TC_30_DEPENDIENTE_ENTIDADES_O_UNIV_PUBLICAS_REGIMEN_ESPECIAL_SALUD.getCodTpCotizante()) || !"".equals(planillaCotizanteDTO.getColombianoResidenteExterior()))) {
											helper.manejarExcepcionesBdua(new ApplicationException(13117, parametrosReemplazo), bean, bean.getNumeroLineaArchivo());
										} else if(resultadoValidacionBduaDTO.getCoincidencia().equals(1L) && !resultadoValidacionBduaDTO.isPresentaFechaAfiliacionMayor() ) {
											// Si no tiene censales que respalden la inconsistencia (categoria 4)
											helper.manejarExcepcionesBdua(new ApplicationException(13114, parametrosReemplazo), bean, bean.getNumeroLineaArchivo());
										} else {
											// Si tiene registro en BDUA (categoría 3)
											helper.manejarExcepcionesBdua(new ApplicationException(13081, parametrosReemplazo), bean, bean.getNumeroLineaArchivo());
										}	
									}
								}
							}
						}
						
						//Si se incluyen los nombres del archivo se ignora el error
						if (resultadoValidacionBduaDTO.isPresentaDiferenciaNombres()) {

							// When the file's names are included, a name mismatch is still counted
							// but no error is emitted.
							if (!archivoDto.isIncluirNombres()) {
								Object[] parametrosReemplazo = new Object[2];
								// Se concatenan todo los nombres y apellidos  para mostrar en el mensaje de validacion.
								bean.getSegundoApellido12().setConError(true);
								bean.getSegundoApellido12().setMostrarErrorSoloExcel(true);
								// Each absent name part becomes "", so missing parts leave runs of
								// spaces. For example, "ANA" with only a second surname "RUIZ"
								// gives "ANA   RUIZ".
								bean.getSegundoApellido12().setValorCrudo((bean.getPrimerNombreArchivo() != null ? bean.getPrimerNombreArchivo() : "") + " " + (bean.getSegundoNombreArchivo() != null ? bean.getSegundoNombreArchivo() : "") + " " + (bean.getPrimerApellidoArchivo() != null ? bean.getPrimerApellidoArchivo() : "") + " " + (bean.getSegundoApellidoArchivo() != null ? bean.getSegundoApellidoArchivo() : ""));
								bean.getSegundoApellido12().setValorEsperado((resultadoValidacionBduaDTO.getPrimerNombre() != null ? resultadoValidacionBduaDTO.getPrimerNombre() : "") + " " + (resultadoValidacionBduaDTO.getSegundoNombre() != null ? resultadoValidacionBduaDTO.getSegundoNombre() : "") + " " + (resultadoValidacionBduaDTO.getPrimerApellido() != null ? resultadoValidacionBduaDTO.getPrimerApellido() : "") + " " + (resultadoValidacionBduaDTO.getSegundoApellido() != null ? resultadoValidacionBduaDTO.getSegundoApellido() : "") );
								parametrosReemplazo[0] = bean.getSegundoApellido12();
								helper.manejarExcepcionesBdua(new ApplicationException(13082, parametrosReemplazo), bean, bean.getNumeroLineaArchivo());
								
							}	
							
						}
					}
				}
			}		
	 }
	 
	 /**
		 * Carga los datos necesarios para realizar la validación Bdua
		 * @param planillaCotizanteDTO DTO con los datos del cotizante.
		 * @param archivoDto Objeto con los datos del archivo
		 * @throws ApplicationException Si ocurre una excepción.
		 */
		private void cargarDatosBdua(PlanillaCotizanteDTO planillaCotizanteDTO, ArchivoEnProcesoDTO archivoDto) throws ApplicationException {		
						
			// This performs the same BDUA query as validaBduaCorrectorExcel, but uses only the DTO
			// values and raises no errors and counts nothing.
			ResultadoConsultaBduaDTO filtroBdua = null;
			filtroBdua = new ResultadoConsultaBduaDTO();
			AporteSubsistemaVO aporteEps = planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD);
			AporteSubsistemaVO aporteAfp = planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);
		
			if (aporteEps != null && aporteEps.getCodigoAdministradora() != null) {
				filtroBdua.setCodigoEps(aporteEps.getCodigoAdministradora());
			}
			filtroBdua.setCodTpIdentificacion(planillaCotizanteDTO.getCodTipoIdentificacion());
			filtroBdua.setPrimerNombre(planillaCotizanteDTO.getPrimerNombre());
			filtroBdua.setSegundoNombre(planillaCotizanteDTO.getSegundoNombre());
			filtroBdua.setPrimerApellido(planillaCotizanteDTO.getPrimerApellido());
			filtroBdua.setSegundoApellido(planillaCotizanteDTO.getSegundoApellido());
			filtroBdua.setNumeroIdentificacion(planillaCotizanteDTO.getNroIdentificacion());

			if (aporteEps != null && aporteEps.getValorUPC() != null) {
				filtroBdua.setValorUpc(aporteEps.getValorUPC().longValue());
			}
			if (aporteAfp != null && aporteAfp.getValorAporteSubsistema() != null && aporteAfp.getValorAporteSubsistema().compareTo(BigDecimal.ZERO) > 0 && aporteAfp.getCodigoAdministradora() != null) {
				filtroBdua.setCodigoAfp(aporteAfp.getCodigoAdministradora());
			}
			Calendar periodoSalud = archivoDto.getPeriodoSalud().getPeriodoCalendar();
			Calendar periodoNoSalud = archivoDto.getPeriodoNoSalud().getPeriodoCalendar();
			ValidacionBduaMngr validacionBduaMngr = new ValidacionBduaMngr(getConnection());
			ResultadoValidacionBduaDTO resultadoValidacionBduaDTO = validacionBduaMngr.validarCotizanteBdua(filtroBdua, periodoSalud, periodoNoSalud);			

			// Only the UPC flag and the UPC value are copied to the cotizante, so any EPS or name
			// mismatch in the result is discarded. A null result from the query would fail here.
			ResultadoValidacionBduaDTO resultadoValidacionBduaDTO2 = new ResultadoValidacionBduaDTO();
			// Se agrega el resultado para actualizar el cotizante de la planilla.
			resultadoValidacionBduaDTO2.setPresentaValorUpcInvalido(resultadoValidacionBduaDTO.isPresentaValorUpcInvalido());
			resultadoValidacionBduaDTO2.setValorUpc(resultadoValidacionBduaDTO.getValorUpc());
			planillaCotizanteDTO.setResultadoValidacionBduaDTO(resultadoValidacionBduaDTO2);

		}

}
