package com.welvenex.arc.biz.mngr;

import com.welvenex.arc.biz.ConvertidorArchivoPnllaEnLineaSvc;
import com.welvenex.arc.biz.convertidor.type.EstadoProcesoConvertidorType;
import com.welvenex.arc.biz.dao.OracleEjecConvertidorDAO;
import com.welvenex.arc.biz.dao.OracleValidacionArchivoDAO;
import com.welvenex.arc.biz.model.EjecConvertidorVO;
import com.welvenex.arc.biz.model.ValidacionArchivoVO;
import com.welvenex.arc.biz.r1747.mngr.LiquidacionPlanillaXArchivoPreValidacionMngr;
import com.welvenex.arc.biz.r1747.type.EstadoProcesosArchivoPlanoType;
import com.welvenex.arc.biz.roe.OracleConvertidorArchivoPnllaEnLineaROE;
import com.welvenex.arc.biz.transfer.ArchivoEnProcesoConsultaDTO;
import com.welvenex.arc.biz.transfer.ArchivoEnProcesoDTO;
import com.welvenex.arc.biz.transfer.ArchivoNotificacionDTO;
import com.welvenex.arc.biz.transfer.ArchivoNotificacionResultadoDTO;
import com.welvenex.arc.biz.transfer.ConvertidorArchivoPnllaDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.raltetix.common.jee.jms.JMSConnectionFactory;
import com.raltetix.common.jee.jms.JMSQueueConnection;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.util.Calendar;
import java.util.Date;

import javax.jms.JMSException;
import javax.jms.ObjectMessage;

import org.apache.log4j.Logger;
import com.welvenex.pla.biz.exception.PlanillaConsultaExceptionCodes;

/**
 * ConvertidorArchivoPnllaEnLineaMngr.java
 * 
 * Clase que implementa el servicio que sirve de mediador entre los servicios del bizMediador y los que
 * se encuentran en el modulo del pnllaEnLinea
 *
 */

public class ConvertidorArchivoPnllaEnLineaMngr extends CommonMngr implements ConvertidorArchivoPnllaEnLineaSvc {

	private static final Logger logger = Logger.getLogger(AdminProcesarCargaArchivosMngr.class.getName());

    // Variable utilizada para el manejo de los JMS
	private JMSQueueConnection jmsConnection = null;
	
	/**
	 * Constructor que recibe la conexion y el jmsConnection
	 * @param conn conexion
	 * @param jmsConnection conexion jms
	 */
	public ConvertidorArchivoPnllaEnLineaMngr(Connection conn, JMSQueueConnection jmsConnection) {
		// The database connection is held by CommonMngr. This constructor also sets the JMS
		// connection required by iniciarNuevoProcesoValidaryGuardarArchivo.
		super(conn);
		this.jmsConnection = jmsConnection;
	}
	
	/**
	 * Constructor que recibe el jmsConnection
	 * @param jmsConnection conexion jms
	 */
	public ConvertidorArchivoPnllaEnLineaMngr(JMSQueueConnection jmsConnection) {
		this.jmsConnection = jmsConnection;
	}

	/**
	 * Constructor con conexion
	 * @param conn
	 */
	public ConvertidorArchivoPnllaEnLineaMngr(Connection conn) {
		super(conn);
	}



	/**
	 * (non-Javadoc)
	 * @see com.welvenex.arc.biz.ConvertidorArchivoPnllaEnLineaSvc#consultarIdPlanilla
	 * (java.lang.Long)
	 */
	@Override
	public ConvertidorArchivoPnllaDTO consultarIdPlanilla(Long idProceso)
			throws ApplicationException {
		// A new ROE is created on every call over the manager's current connection, so no state is
		// kept between queries.
		OracleConvertidorArchivoPnllaEnLineaROE oracleConvertidorArchivoPnllaEnLineaROE= new OracleConvertidorArchivoPnllaEnLineaROE(getConnection());
		ConvertidorArchivoPnllaDTO convertidorArchivoPnllaDTO=oracleConvertidorArchivoPnllaEnLineaROE.obtenerIdPlanillaConvertidor(idProceso);
		return convertidorArchivoPnllaDTO;
	}

	
	/**
	 * Inicializa el proceso de validaci&oacute;n del archivo,
	 * de acuerdo a varios parametros configurables, y de acuerdo
	 * al desarrollo funcional que se requiera.
	 */
	@Override
	public ArchivoNotificacionResultadoDTO iniciarNuevoProcesoValidaryGuardarArchivo(ArchivoNotificacionDTO archivoNotificacionDTO) throws ApplicationException {
		
        ArchivoNotificacionResultadoDTO archivoNotificacionResultadoDTO = null;
		try{
			// Paso 1: Las pre-validaciones defindas para el archivo. En caso de que exista una excepcion la misma debe ser arrojada
			// y retornada al usuario para determinar si la planilla debe ser retornada, se continua, etc..
			
			LiquidacionPlanillaXArchivoPreValidacionMngr preValidador = new LiquidacionPlanillaXArchivoPreValidacionMngr(getConnection());
			archivoNotificacionResultadoDTO= preValidador.inicioProcesoDePrevalidacionConvertidor(archivoNotificacionDTO);
			
			// Paso 2: Se especifica que el archivo esta en proceso de validacion (asincronicamente por medio del MDB),
			// la operacion retorna el id del registro en base de datos que es utilizado para determinar donde quedara guardado.
			// De la misma forma, el id generado es manchado sobre el DTO que se enviara al notificador, de tal forma que se pueda
			// consultar posteriormente el avance de validacion del archivo.
			
			// Paso 3: Si la pre-validacion dejo advertencias o errores y no se debe mostrar el mensaje de descuento
			// de parafiscales, se retorna el resultado sin enviar el archivo a procesar.
		    logger.debug(new StringBuilder("Enviando mensaje a cola JMS [Procesar Carga de archivos]:[")
		        .append(archivoNotificacionDTO.getIdArchivoEnProceso())
		        .append("]"));
			
			// The result is returned early only when the pre-validation left warnings or errors
			// and the discount message flag is explicitly false. A null flag lets the file
			// continue to the queue just like a clean file.
			if(  ( archivoNotificacionResultadoDTO.isArchivoConAdvertencias() )  ||
				 ( archivoNotificacionResultadoDTO.isArchivoConErrores() ) ){
				
				if ( ( archivoNotificacionResultadoDTO.getArchivoNotificacionDTO().getMostrarMensajeDescuentoParafiscales()!=null ) &&
						 ( archivoNotificacionResultadoDTO.getArchivoNotificacionDTO().getMostrarMensajeDescuentoParafiscales()==false) ){
					return archivoNotificacionResultadoDTO;
				}
			}
			
			// A new control row is written only when the caller has no process id yet, or when the
			// file is being revalidated. Otherwise the existing id is reused, so repeated calls
			// keep reporting progress against the same record.
			if(archivoNotificacionDTO.getIdArchivoEnProceso()==null || archivoNotificacionDTO.isEnProcesoDeReValidacion() ){
				// esto debe llamar a la logica para escribir el registro en la base de datos
				Long idArchivoEnProceso = this.generarFlagEnBaseDeDatos(archivoNotificacionDTO);
				// The generated id is set on the caller's DTO before the message is built. This
				// way both the returned result and the queued message carry the id that
				// consultarProcesoValidarYGuardarArchivo later looks up.
				archivoNotificacionDTO.setIdArchivoEnProceso(idArchivoEnProceso);
			}
			
			// The result points back to the updated request DTO so the caller receives the process
			// id that was just assigned.
			archivoNotificacionResultadoDTO.setArchivoNotificacionDTO(archivoNotificacionDTO);
			//Generar el objeto a enviar.
			ArchivoEnProcesoDTO archivoEnProcesoDTO = this.crearObjDelMensaje(archivoNotificacionDTO);
		
			// Procedemos a enviar el JMS
			ObjectMessage msg;
			// This uses the JMS connection passed in at construction and does not close it, so the
			// caller keeps ownership. With the constructor that takes only a database connection,
			// jmsConnection stays null, and this method needs a connection supplied through one of
			// the other constructors.
			msg = jmsConnection.getQueueSession().createObjectMessage(archivoEnProcesoDTO);

			jmsConnection.getQueueSender().send(msg);
				
			
		}catch(JMSException ex){
			// Only JMS failures are wrapped here. An ApplicationException from pre-validation or
			// from the control-row insert propagates unchanged.
			throw new SystemException("Error al intentar crear el mensaje :",ex);
		}
		return  archivoNotificacionResultadoDTO;
	}


	/**
	 * crearObjDelMensaje
	 * 
	 * Este metodo se encarga de generar el objeto con los datos necesarios para el motor de validacion asincrono  
	 * @return
	 */
	private ArchivoEnProcesoDTO crearObjDelMensaje(ArchivoNotificacionDTO archivoNotificacionDTO ){
		
		ArchivoEnProcesoDTO archivoEnProcesoDTO = new ArchivoEnProcesoDTO();
		
		
		archivoEnProcesoDTO.setIdSegUsuario( archivoNotificacionDTO.getIdSegUsuario());
		archivoEnProcesoDTO.setPathArchivo(archivoNotificacionDTO.getPathArchivo());
		archivoEnProcesoDTO.setEstadoProcesosArchivoPlanoType(archivoNotificacionDTO.getEstadoProcesosArchivoPlanoType());
		archivoEnProcesoDTO.setIdSoiPlanilla(archivoNotificacionDTO.getIdSoiPlanilla());
		archivoEnProcesoDTO.setNotificacionDeArchivoEnProcesoType( archivoNotificacionDTO.getNotificacionDeArchivoEnProcesoType() );
		archivoEnProcesoDTO.setNumeroTotalDeEmpleadosEnPlanilla(archivoNotificacionDTO.getNumeroTotalDeEmpleadosPorPantalla());
		archivoEnProcesoDTO.setIdArchivoEnProceso( archivoNotificacionDTO.getIdArchivoEnProceso() );
		archivoEnProcesoDTO.setNombreArchivo( archivoNotificacionDTO.getNombreArchivo() );
		archivoEnProcesoDTO.setIdAportante(archivoNotificacionDTO.getIdAportante());
		archivoEnProcesoDTO.setIdNumeroDePlanilla(archivoNotificacionDTO.getIdNumeroDePlanilla());
		archivoEnProcesoDTO.setNombreAportante(archivoNotificacionDTO.getNombreAportante());
		archivoEnProcesoDTO.setCodTpDocAportante(archivoNotificacionDTO.getCodTpDocAportante());
		archivoEnProcesoDTO.setNroDocAportante(archivoNotificacionDTO.getNroDocAportante());
		archivoEnProcesoDTO.setPeriodoSalud(archivoNotificacionDTO.getPeriodoSalud());
		archivoEnProcesoDTO.setPeriodoNoSalud(archivoNotificacionDTO.getPeriodoNoSalud());
		archivoEnProcesoDTO.setCodTipoPlanilla(archivoNotificacionDTO.getCodTipoPlanilla());
		archivoEnProcesoDTO.setUsuarioAceptaPlanillaMNPagadaPorEsteOperador( archivoNotificacionDTO.getUsuarioAceptaPlanillaMNPagadaPorEsteOperador());
		archivoEnProcesoDTO.setUsuarioAceptaRetroactivoPlanillaPublica(archivoNotificacionDTO.getUsuarioAceptaRetroactivoPlanillaPublica());
		archivoEnProcesoDTO.setIdSoiTpPlanillaAsociada( archivoNotificacionDTO.getIdSoiTpPlanillaAsociada() );
		archivoEnProcesoDTO.setEnProcesoDeReValidacion( archivoNotificacionDTO.isEnProcesoDeReValidacion() );
		archivoEnProcesoDTO.setInformacionPlanillaMNCorregida( archivoNotificacionDTO.getInformacionPlanillaMNCorregida());
		archivoEnProcesoDTO.setNumeroPlanillaAsociada( archivoNotificacionDTO.getNumeroPlanillaAsociada());
		archivoEnProcesoDTO.setFechaPlanillaAsociada( archivoNotificacionDTO.getFechaPlanillaAsociada() );
		archivoEnProcesoDTO.setTipoFormaPresentacionType( archivoNotificacionDTO.getTipoFormaPresentacionType());
		archivoEnProcesoDTO.setCodigoSucursal( archivoNotificacionDTO.getCodigoSucursal() );
		archivoEnProcesoDTO.setModificarPlanillaReferida( archivoNotificacionDTO.getModificarPlanillaReferida());
		archivoEnProcesoDTO.setAceptaRenunciaLey1233( archivoNotificacionDTO.getAceptaRenunciaLey1233());
        // A null acceptance of the Pymes discount is sent as false, so the consumer always
        // receives a definite value.
        if(archivoNotificacionDTO.isUsuarioAceptaDescuentoPymes() != null) {
            archivoEnProcesoDTO.setUsuarioAceptaDescuentoPymes(archivoNotificacionDTO.isUsuarioAceptaDescuentoPymes());
        }else {
            archivoEnProcesoDTO.setUsuarioAceptaDescuentoPymes(false);
        }
		archivoEnProcesoDTO.setAportanteLey1607( archivoNotificacionDTO.isAportanteLey1607() );
		archivoEnProcesoDTO.setAplicaValidacionPlanillaPrevia( archivoNotificacionDTO.isAplicaValidacionPlanillaPrevia());
		
		// The corrector fields are copied only when the file comes from the corrector. Otherwise
		// they keep the defaults of a new ArchivoEnProcesoDTO.
		if (archivoNotificacionDTO.isPlanillaCorrector()){
			archivoEnProcesoDTO.setPlanillaCorrector(archivoNotificacionDTO.isPlanillaCorrector());
			archivoEnProcesoDTO.setIdTmpCorrector(archivoNotificacionDTO.getIdTmpCorrector());
			archivoEnProcesoDTO.setUrlArchivosCorrecciones(archivoNotificacionDTO.getUrlArchivosCorrecciones());
			archivoEnProcesoDTO.setAceptoAutocorreccion(archivoNotificacionDTO.isAceptoAutocorreccion());
			archivoEnProcesoDTO.setGenerarErroresNoCorregibles(archivoNotificacionDTO.isGenerarErroresNoCorregibles());
		}
		
		archivoEnProcesoDTO.setIncluirNombres( archivoNotificacionDTO.isIncluirNombres());
		archivoEnProcesoDTO.setIncluirAdministradoras( archivoNotificacionDTO.isIncluirAdministradoras());
		// Every message built by this manager is marked as coming from the converter, whatever the
		// incoming DTO says.
		archivoEnProcesoDTO.setConvertidor(true);
		return archivoEnProcesoDTO;
	}
	
	/**
	 * generarFlagEnBaseDeDatos
	 * 
	 * Genera el registro de control en base de datos con estado en proceso.
	 * 
	 * Retorna el idTmpValidacionArchivo, que es la id con la que se consulta posteriormente el avance del proceso.
	 * 
	 * @param archivoNotificacionDTO
	 * @return
	 */
	private Long generarFlagEnBaseDeDatos(ArchivoNotificacionDTO archivoNotificacionDTO) throws ApplicationException{
		OracleValidacionArchivoDAO oracleValidacionArchivoDAO= new OracleValidacionArchivoDAO(getConnection());
			ValidacionArchivoVO validacionArchivoVO = new ValidacionArchivoVO();
			// The control record starts with zero contributors, zero percent progress and the
			// EN_PROCESO state. The asynchronous validation then advances these values from that
			// baseline.
			validacionArchivoVO.setCotizantesIngresados(0L);
			validacionArchivoVO.setRutaArchivoPlanilla(archivoNotificacionDTO.getNombreArchivo());
			validacionArchivoVO.setPorcentajeAvanceValidacion(0);
			validacionArchivoVO.setEstado(EstadoProcesosArchivoPlanoType.EN_PROCESO.getIdEstadoProcesoArchivos());
			// The DAO returns the persisted VO, and the id read below comes from that returned
			// instance, not from the one built here.
			validacionArchivoVO=oracleValidacionArchivoDAO.insertar(validacionArchivoVO);
			validacionArchivoVO.setFechaCreacion(Calendar.getInstance());
			validacionArchivoVO.setUsuarioCreacion("");
		
		return validacionArchivoVO.getIdTmpValidacionArchivo();
	}

	/**
	 * (non-Javadoc)
	 * @see com.welvenex.arc.biz.ConvertidorArchivoPnllaEnLineaSvc#consultarRegistroTipo1
	 * (java.lang.Long)
	 */
	@Override
	public PlanillaAportanteDTO consultarRegistroTipo1(Long idTmpPlanilla)
			throws ApplicationException {
		OracleConvertidorArchivoPnllaEnLineaROE convertidorRoe = new OracleConvertidorArchivoPnllaEnLineaROE(getConnection());
		return convertidorRoe.consultarRegistroTipo1(idTmpPlanilla);
	}

	/**
	 * (non-Javadoc)
	 * @see com.welvenex.arc.biz.ConvertidorArchivoPnllaEnLineaSvc#procesarConvertidorArchivoPnlla
	 * (ConvertidorArchivoPnllaDTO)
	 */
	@Override
	public ConvertidorArchivoPnllaDTO procesarConvertidorArchivoPnlla(
			ConvertidorArchivoPnllaDTO convertidorArchivoPnllaDTO)
			throws ApplicationException {
		
		PlanillaAportanteDTO planillaAportante =  convertidorArchivoPnllaDTO.getPlanillaAportanteDTO();
		JMSQueueConnection jmsconnectionCorrector = null;
		try{
			// When there is no PlanillaAportanteDTO, no control row is inserted and no message is
			// sent. The DTO comes back unchanged, with its process id untouched.
			if(planillaAportante != null){
				EjecConvertidorVO ejecConvertidorVO = insertarRegistroControlConvertidor(convertidorArchivoPnllaDTO);
				// The id of the inserted control row is stored on the DTO before it is serialized
				// into the message, so the asynchronous consumer and later calls to
				// consultarIdPlanilla refer to the same execution.
				convertidorArchivoPnllaDTO.setIdProceso(ejecConvertidorVO.getIdSoiEjecConvertidor());
			
				// Conexion a JMS
				
				jmsconnectionCorrector = JMSConnectionFactory.getQueueConnection( ConvertidorArchivoPnllaEnLineaSvc.class.getName() +
						"Procesamiento" +
						"Queue");
				
				
				ObjectMessage msgConvertidor = jmsconnectionCorrector.getQueueSession().createObjectMessage(convertidorArchivoPnllaDTO);
				jmsconnectionCorrector.getQueueSender().send(msgConvertidor);

			}
			
		}catch(JMSException ex){
			throw new SystemException("Error al intentar crear el mensaje :",ex);
		}finally {
			
            // Unlike the shared jmsConnection, this connection is opened per call, so it is always
            // closed here, whether sending succeeded or failed. A failure while closing is only
            // logged, so it cannot mask the original exception or the return value.
            if ( jmsconnectionCorrector != null ) {
                try {
                	jmsconnectionCorrector.close();
                }
                catch ( Exception se ) {
                    logger.warn( "Error cerrando conexión de mensajería: ", se );
                }
            }   
		}
		
        return convertidorArchivoPnllaDTO;		
	}

    /**
     * consultarProcesoValidarYGuardarArchivo
     * 
     * Este metodo toma el id del proceso que se va a chequear su estado de ejecucion
     *  
     * @param archivoEnProcesoConsultaDTO
     * @return
     */
	@Override
	public ArchivoEnProcesoConsultaDTO consultarProcesoValidarYGuardarArchivo(ArchivoEnProcesoConsultaDTO archivoEnProcesoConsultaDTO) throws ApplicationException {

		try{
			Long idArchivoEnProceso = archivoEnProcesoConsultaDTO.getIdArchivoEnProceso(); 

			OracleValidacionArchivoDAO oracleValidacionArchivoDAO= new OracleValidacionArchivoDAO(getConnection());
			ValidacionArchivoVO validacionArchivoVO = new ValidacionArchivoVO();
			validacionArchivoVO.setIdTmpValidacionArchivo(idArchivoEnProceso);
			
				validacionArchivoVO=oracleValidacionArchivoDAO.findByPk(validacionArchivoVO);

			// An unknown id does not raise an error. The request DTO itself is returned with the
			// state ARCHIVO_NO_ENCONTRADO.
			if(validacionArchivoVO == null){
				archivoEnProcesoConsultaDTO.setEstadoProcesosArchivoPlanoType( EstadoProcesosArchivoPlanoType.ARCHIVO_NO_ENCONTRADO );
				return archivoEnProcesoConsultaDTO;
			}

			// For a found record, a new DTO replaces the request, so any other fields the caller
			// set on the request are not carried into the answer.
			archivoEnProcesoConsultaDTO = new ArchivoEnProcesoConsultaDTO();
			archivoEnProcesoConsultaDTO.setValidacionArchivoVO(validacionArchivoVO);
			archivoEnProcesoConsultaDTO = verificarErroresDeSistema(archivoEnProcesoConsultaDTO);
			
			
		}catch (Exception e) {
            logger.error("Error al consultar el procesamiento del archivo AdminProcesarCargaArchivosMngr.consultarProcesoValidarYGuardarArchivo(ArchivoEnProcesoConsultaDTO archivoEnProcesoConsultaDTO)",e);
            throw new ApplicationException( PlanillaConsultaExceptionCodes.ARCHIVOS_ERROR_CONSULTA_PROGRESO,e);
		}
		
		return archivoEnProcesoConsultaDTO;
	}


	/**
	 * insertarRegistroControlConvertidor
	 * Este metodo se encarga de llamar al DAO correspondiente
	 * para insertar un registro con estado "en Proceso".
	 * @param convertidorArchivoPnllaDTO
	 * @return
	 * @throws ApplicationException
	 */
	public EjecConvertidorVO insertarRegistroControlConvertidor(ConvertidorArchivoPnllaDTO convertidorArchivoPnllaDTO) throws ApplicationException {

		PlanillaAportanteDTO planillaAportante =  convertidorArchivoPnllaDTO.getPlanillaAportanteDTO();

		// Mirrors the check in procesarConvertidorArchivoPnlla. Without a planilla nothing is
		// inserted and null is returned, so direct callers must handle a null result.
		if(planillaAportante != null){
		// The creation time is taken once, at the moment of insertion, and stored as a Calendar on
		// the control row.
		Date creacDate = new Date();
		Calendar actualDate = Calendar.getInstance();
		actualDate.setTime(creacDate);
		OracleEjecConvertidorDAO oracleEjecConvertidorDAO = null;
		
		oracleEjecConvertidorDAO = new OracleEjecConvertidorDAO(getConnection());

		EjecConvertidorVO ejecConvertidorVO = new EjecConvertidorVO();

		// The converter execution always starts in EN_PROCESO. Later state changes are applied to
		// this row through its generated id.
		ejecConvertidorVO.setEstado(EstadoProcesoConvertidorType.EN_PROCESO.getIdEstadoProcesoCovertidor());
		ejecConvertidorVO.setFechaCreacion(actualDate);
		ejecConvertidorVO.setIpCreacion(convertidorArchivoPnllaDTO.getIpCreacion());
		ejecConvertidorVO.setRutaArchivoPlanilla(convertidorArchivoPnllaDTO.getNombreArchivo());
		ejecConvertidorVO.setUsuarioCreacion(convertidorArchivoPnllaDTO.getUsuarioCreacion());

		ejecConvertidorVO = oracleEjecConvertidorDAO.insertar(ejecConvertidorVO);

		return ejecConvertidorVO;	
		}
		
		return null;
	}

    /**
     * Metodo utilizado para asignar el error de aplicacion dada la falla en el sistema
     * 
     */
    private ArchivoEnProcesoConsultaDTO verificarErroresDeSistema(ArchivoEnProcesoConsultaDTO archivoEnProcesoConsultaDTO){
    	
    	EstadoProcesosArchivoPlanoType estado = archivoEnProcesoConsultaDTO.getEstadoProcesosArchivoPlanoType();
    	// For an enum, compareTo returns 0 only for the same constant. The system-error exception
    	// is therefore built only in the TERMINADO_CON_ERRORES_DE_SISTEMA state, and every other
    	// state is returned untouched.
    	if(EstadoProcesosArchivoPlanoType.TERMINADO_CON_ERRORES_DE_SISTEMA.compareTo(estado)==0){
    		// The stored validation error code becomes the code of the ApplicationException
    		// attached to the answer. The exception is attached to the DTO rather than thrown.
    		Integer codigoError =archivoEnProcesoConsultaDTO.getCodigoErrorValidacion().intValue();
    		archivoEnProcesoConsultaDTO.setAppExSistema(new ApplicationException(codigoError.intValue()));
    	}
    	return archivoEnProcesoConsultaDTO;
     }

}
