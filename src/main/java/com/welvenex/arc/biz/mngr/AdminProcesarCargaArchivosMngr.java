package com.welvenex.arc.biz.mngr;

import com.welvenex.apt.biz.dao.OracleAportanteDAO;
import com.welvenex.apt.biz.mngr.AportanteConsultaMngr;
import com.welvenex.apt.biz.model.AportanteVO;
import com.welvenex.arc.biz.AdminProcesarCargaArchivosSvc;
import com.welvenex.arc.biz.converter.PlanillaArcAportanteConverter;
import com.welvenex.arc.biz.converter.PlanillaArcCotizanteConverter;
import com.welvenex.arc.biz.dao.OracleAgregarCotizantesFaltantesSTP;
import com.welvenex.arc.biz.dao.OracleCorrectorDAO;
import com.welvenex.arc.biz.dao.OracleUPDATEPlanillaArchivoDAO;
import com.welvenex.arc.biz.dao.OracleUPDATEValidacionArchivoDAO;
import com.welvenex.arc.biz.dao.OracleValidacionArchivoDAO;
import com.welvenex.arc.biz.model.CorrectorVO;
import com.welvenex.arc.biz.model.ValidacionArchivoVO;
import com.welvenex.arc.biz.r1747.mngr.LiquidacionPlanillaXArchivoPreValidacionMngr;
import com.welvenex.arc.biz.r1747.model.CampoLeido1747;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT01;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT03;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT05;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT06;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegTAbstract;
import com.welvenex.arc.biz.r1747.type.EstadoProcesoCorrectorType;
import com.welvenex.arc.biz.r1747.type.EstadoProcesosArchivoPlanoType;
import com.welvenex.arc.biz.r1747.type.TipoDatoType;
import com.welvenex.arc.biz.r1747.type.TipoInputImplType;
import com.welvenex.arc.biz.r1747.util.ArchivoEntradaParser;
import com.welvenex.arc.biz.r1747.util.ArchivoFlatwormMapBean;
import com.welvenex.arc.biz.r1747.util.ManejoCamposCorrArchivo1747;
import com.welvenex.arc.biz.r1747.util.ManejoDeArchivos1747;
import com.welvenex.arc.biz.r1747.util.ValidacionArchivoDataSource;
import com.welvenex.arc.biz.r1747.util.ValidacionArchivoDatasourceFactory;
import com.welvenex.arc.biz.transfer.ArchivoCotizantesEnProcesoDTO;
import com.welvenex.arc.biz.transfer.ArchivoEnProcesoConsultaDTO;
import com.welvenex.arc.biz.transfer.ArchivoEnProcesoDTO;
import com.welvenex.arc.biz.transfer.ArchivoNotificacionDTO;
import com.welvenex.arc.biz.transfer.ArchivoNotificacionResultadoDTO;
import com.welvenex.arc.biz.transfer.PlanillaArchivoEstadoAlmacenamientoDTO;
import com.welvenex.cfg.biz.mngr.CfgAdministradorasCoherence;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.common.biz.mail.EmailPropertiesConfiguration;
import com.welvenex.common.biz.mail.MailSender;
import com.welvenex.common.biz.model.EmailVO;
import com.welvenex.pla.biz.configuration.PlaPropertiesConfiguration;
import com.welvenex.pla.biz.dao.OraclePlanillaDAO;
import com.welvenex.pla.biz.mngr.AlmacenamientoPlanillaHelper;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.model.PlanillaVO;
import com.welvenex.pla.biz.reglas.NSOIRNCotizante;
import com.welvenex.pla.biz.roe.OraclePlanillaROE;
import com.welvenex.pla.biz.transfer.AdministrarPlanillaGeneralDTO;
import com.welvenex.pla.biz.transfer.NovedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.NovedadesCotizanteEnPlanillaType;
import com.welvenex.pla.biz.type.SubTipoCotizanteType;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.welvenex.pla.biz.type.TipoRegistroMNType;
import com.welvenex.pla.biz.util.ManejoArchivos;
import com.welvenex.seg.biz.model.UsuarioVO;
import com.welvenex.seg.biz.transfer.InformacionAportantePlanillaDTO;
import com.blackbear.flatworm.FileCreator;
import com.blackbear.flatworm.FileFormat;
import com.blackbear.flatworm.errors.FlatwormCreatorException;
import com.raltetix.common.jee.jms.JMSConnectionFactory;
import com.raltetix.common.jee.jms.JMSQueueConnection;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.common.util.UtilidadesFile;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.jms.ObjectMessage;

import org.apache.log4j.Logger;
import com.welvenex.arc.biz.exception.ClavesMensajesArchivoConstants;
import com.welvenex.pla.biz.exception.PlanillaConsultaExceptionCodes;
import com.welvenex.pla.biz.exception.PlanillaValidadorExceptionCodes;

/**
 * Coordinates plain-file planilla uploads: it records validation progress in the database, queues
 * work over JMS, and rewrites fixed-width files with records ordered T01, T02, T03, T05, T06.
 */
public class AdminProcesarCargaArchivosMngr extends CommonMngr implements AdminProcesarCargaArchivosSvc {

	/* INSTANCIA PARA EL MANEJO DE LOGGING */
	private static final Logger	logger						= Logger.getLogger( AdminProcesarCargaArchivosMngr.class.getName() );

	private JMSQueueConnection		jmsConnection					= null;

	public AdminProcesarCargaArchivosMngr( Connection connection, JMSQueueConnection jmsConnection ) {
		super( connection );
		this.jmsConnection = jmsConnection;
	}

	/**
	 * Built without a database connection. Only the JMS-based paths that do not reach a DAO can be
	 * used.
	 */
	public AdminProcesarCargaArchivosMngr( JMSQueueConnection jmsConnection ) {
		this.jmsConnection = jmsConnection;
	}

	/**
	 * Built without JMS. The notification methods that send to the regular queue need the other
	 * constructors.
	 */
	public AdminProcesarCargaArchivosMngr( Connection connection ) {
		super( connection );
	}

	@Override
	public ArchivoNotificacionResultadoDTO notificarNuevoProcesoValidaryGuardarArchivo( ArchivoNotificacionDTO archivoNotificacionDTO )
		throws ApplicationException {

		/* ******************************************************************************************************************** */
		/*
		 * SI ES UN PROCESO DE EDICION GENERAR ARCHIVO FISICO EN EL SERVIDOR
		 */

		ArchivoNotificacionResultadoDTO archivoNotificacionResultadoDTO = null;

		// In edition mode the plain file is regenerated from the stored planilla when it is no
		// longer on disk.
		if ( archivoNotificacionDTO.isProcesoEdicion() ) {
			File archivoProcesar = new File( archivoNotificacionDTO.getNombreArchivo() );
			if ( !archivoProcesar.exists() ) {
				// GENERAR ARCHIVO FISICO EN EL SERVIDOR SI NO EXISTE
				OraclePlanillaDAO oraclePlanillaDAO = new OraclePlanillaDAO( super.getConnection() );
				// OBTENER LA RUTA DONDE SE ENCUENTRAN LOS ARCHIVOS ORIGINALES
				oraclePlanillaDAO.consultarArchivoPlano( archivoNotificacionDTO.getIdSoiPlanillaEdicion() );
			}
		}
		/* ******************************************************************************************************************** */
		JMSQueueConnection jmsconnectionCorrector = null;

		// Se publica el mensaje en la cola.
		try {
			LiquidacionPlanillaXArchivoPreValidacionMngr preValidador = new LiquidacionPlanillaXArchivoPreValidacionMngr( super
				.getConnection() );
			archivoNotificacionResultadoDTO = preValidador.inicioProcesoDePrevalidacionDeArchivo( archivoNotificacionDTO );

			logger.debug( new StringBuilder(
				"Enviando mensaje a cola JMS [Procesar Carga de archivos]:[" )
				.append( archivoNotificacionDTO.getIdArchivoEnProceso() ).append( "]" ) );

			// With warnings or errors the method returns right after prevalidation. No validation
			// flag, corrector row or queue message is created in that case.
			if ( archivoNotificacionResultadoDTO.isArchivoConAdvertencias() || archivoNotificacionResultadoDTO.isArchivoConErrores() ) {
				return archivoNotificacionResultadoDTO;
			}

			// Se genera el flag o ID de archivo en proceso para ponerlo en la BD y poder hacer seguimiento en la transacción de la
			// creación de la planilla.
			// Sin embargo esto se hace solo la primera vez.
			// Actualizar la prevalidacion cuando se requiere volver a validar.
			if ( archivoNotificacionDTO.getIdArchivoEnProceso() == null || archivoNotificacionDTO.isEnProcesoDeReValidacion() ) {
				Long idArchivoEnProceso = generarFlagEnBaseDeDatos( archivoNotificacionDTO );
				archivoNotificacionDTO.setIdArchivoEnProceso( idArchivoEnProceso );
			}

			// Generar Flag de corrección en la base de datos
			if ( archivoNotificacionDTO.isPlanillaCorrector() && archivoNotificacionDTO.getIdTmpCorrector() == null ) {
				OracleCorrectorDAO oracleCorrectorDAO = new OracleCorrectorDAO( super.getConnection() );
				// VO
				CorrectorVO correctorVO = new CorrectorVO();
				Calendar fechaHoy = Calendar.getInstance();
				correctorVO.setArchivoEntrada( archivoNotificacionDTO.getNombreArchivo() );
				correctorVO.setFechaCreacion( fechaHoy );
				correctorVO.setFechaInicio( fechaHoy );
				correctorVO.setIdTmpValidacionArchivo( archivoNotificacionDTO.getIdArchivoEnProceso() );
				if ( archivoNotificacionDTO.getIpCreacion() != null ) {
					correctorVO.setIpCreacion( archivoNotificacionDTO.getIpCreacion() );
				} else {
					correctorVO.setIpCreacion( "No hay IP env" );
				}
				correctorVO.setEstadoProceso( EstadoProcesoCorrectorType.INICIADO.getIdEstadoProcesoCorreccion() );
				if ( archivoNotificacionDTO.getUsuarioCreacion() != null ) {
					correctorVO.setUsuarioCreacion( archivoNotificacionDTO.getUsuarioCreacion() );
				} else {
					correctorVO.setUsuarioCreacion( "No se envio usuario." );
				}
				// Inserción del corrector
				correctorVO = oracleCorrectorDAO.insertar( correctorVO );
				// Edición de la ruta del archivo del corrección
				String rutaGeneracionCorrecciones = PlaPropertiesConfiguration.getInstance().getValorPropiedad(
					"ruta.generacion.archivos.correcciones" );
				// The corrections path is built from the configured base plus the corrector id.
				// The row must be inserted first to obtain that id, and then it is updated with
				// the path.
				correctorVO.setUrlArchivosCorrecciones( rutaGeneracionCorrecciones + correctorVO.getIdTmpCorrector() );
				// Update por PK
				oracleCorrectorDAO.updateByPK( correctorVO );
				// Envio del id de la entidad corrección sobre el dto
				archivoNotificacionDTO.setIdTmpCorrector( correctorVO.getIdTmpCorrector() );
				// Setear el estado de proceso del corrector
				archivoNotificacionDTO.setEstadoProcesoCorrector( EstadoProcesoCorrectorType.INICIADO );

				// Setear la ruta del archivo de correcciones que se le pasa al queue como parametro
				archivoNotificacionDTO.setUrlArchivosCorrecciones( correctorVO.getUrlArchivosCorrecciones() );
				try {
					// Crear el directorio donde se guardara el archivo de correcciones
					File f = new File( correctorVO.getUrlArchivosCorrecciones() );
					// mkdir reports failure through its return value, not an exception. It also
					// creates only the last directory, so the configured base path must already
					// exist.
					f.mkdir();
				} catch ( Exception e ) {
					logger.error( "No se pudo crear el directorio->" + correctorVO.getUrlArchivosCorrecciones() );
					System.err.println( "Error: " + e.getMessage() );
				}
			}

			// Se prepara el objeto del mensaje.
			archivoNotificacionResultadoDTO.setArchivoNotificacionDTO( archivoNotificacionDTO );
			ArchivoEnProcesoDTO archivoEnProcesoDTO = crearObjDelMensaje( archivoNotificacionDTO );
			// Corrector messages go to a queue named after this interface plus "CorrectorQueue".
			// That connection is opened here and closed in finally. The regular queue uses the
			// connection passed to the constructor and is not closed here.
			if ( archivoNotificacionDTO.isPlanillaCorrector() ) {
				jmsconnectionCorrector = JMSConnectionFactory.getQueueConnection( new StringBuilder(
					AdminProcesarCargaArchivosSvc.class.getName() ).append( "Corrector" ).append( "Queue" ).toString() );
				// Envio de la información al queue
				ObjectMessage msgCorrector = jmsconnectionCorrector.getQueueSession().createObjectMessage( archivoEnProcesoDTO );
				jmsconnectionCorrector.getQueueSender().send( msgCorrector );
			} else {
				ObjectMessage msg = jmsConnection.getQueueSession().createObjectMessage( archivoEnProcesoDTO );
				jmsConnection.getQueueSender().send( msg );
			}

		} catch ( javax.jms.JMSException ex ) {
			// Only JMS failures are wrapped as SystemException. ApplicationExceptions from
			// prevalidation or the DAOs propagate unchanged.
			throw new com.raltetix.exception.SystemException( "Error al intentar crear el mensaje :", ex );
		} finally {
			/*
			 * Cierre manual de conexion de mensajeria cuando se abrio una conexion nueva en este metodo.
			 */
			if ( jmsconnectionCorrector != null ) {
				try {
					jmsconnectionCorrector.close();
				} catch ( final Exception se ) {
					logger.warn( "Error cerrando conexiï¿½n de mensajerï¿½a: ", se );
				}
			}
		}

		return archivoNotificacionResultadoDTO;
	}

	/**
	 * Genera un flag en la base de datos de validación de archivos y retorna el código autonumérico.
	 * 
	 * @param archivoNotificacionDTO
	 *        datos del archivo notificado
	 * @return el id del registro de validacion del archivo
	 */
	private Long generarFlagEnBaseDeDatos( ArchivoNotificacionDTO archivoNotificacionDTO ) throws ApplicationException {

		OracleValidacionArchivoDAO oracleValidacionArchivoDAO = new OracleValidacionArchivoDAO( super.getConnection() );

		// Preparar VO.
		ValidacionArchivoVO validacionArchivoVO = new ValidacionArchivoVO();
		// The new validation row starts with zero cotizantes, zero progress and the EN_PROCESO
		// state.
		validacionArchivoVO.setCotizantesIngresados( Long.valueOf( 0 ) );
		validacionArchivoVO.setRutaArchivoPlanilla( archivoNotificacionDTO.getNombreArchivo() );
		validacionArchivoVO.setPorcentajeAvanceValidacion( Integer.valueOf( 0 ) );
		validacionArchivoVO.setEstado( EstadoProcesosArchivoPlanoType.EN_PROCESO.getIdEstadoProcesoArchivos() );
		// Insertar VO en BD
		validacionArchivoVO = oracleValidacionArchivoDAO.insertar( validacionArchivoVO );
		// Complementar datos de la auditoria
		validacionArchivoVO.setFechaCreacion( Calendar.getInstance() );
		validacionArchivoVO.setUsuarioCreacion( "" );

		return validacionArchivoVO.getIdTmpValidacionArchivo();
	}

	/**
	 * En este metodo se preparan todos los datos necesarios que deben ser colocados dentro del tipo de mensaje que se envia por
	 * la cola de mensajeria
	 * 
	 * @param archivoNotificacionDTO
	 * @return
	 */
	private ArchivoEnProcesoDTO crearObjDelMensaje( ArchivoNotificacionDTO archivoNotificacionDTO ) {

		ArchivoEnProcesoDTO archivoEnProcesoDTO = new ArchivoEnProcesoDTO();

		archivoEnProcesoDTO.setIdSegUsuario( archivoNotificacionDTO.getIdSegUsuario() );
		archivoEnProcesoDTO.setPathArchivo( archivoNotificacionDTO.getPathArchivo() );
		archivoEnProcesoDTO.setEstadoProcesosArchivoPlanoType( archivoNotificacionDTO.getEstadoProcesosArchivoPlanoType() );
		archivoEnProcesoDTO.setIdSoiPlanilla( archivoNotificacionDTO.getIdSoiPlanilla() );
		archivoEnProcesoDTO.setNotificacionDeArchivoEnProcesoType( archivoNotificacionDTO
			.getNotificacionDeArchivoEnProcesoType() );
		// Informacion
		archivoEnProcesoDTO.setNumeroTotalDeEmpleadosEnPlanilla( archivoNotificacionDTO.getNumeroTotalDeEmpleadosPorPantalla() );
		archivoEnProcesoDTO.setIdArchivoEnProceso( archivoNotificacionDTO.getIdArchivoEnProceso() );
		archivoEnProcesoDTO.setNombreArchivo( archivoNotificacionDTO.getNombreArchivo() );
		archivoEnProcesoDTO.setIdAportante( archivoNotificacionDTO.getIdAportante() );
		// Numero de la planilla JSP de carga o iniciada para Rectificacion
		archivoEnProcesoDTO.setIdNumeroDePlanilla( archivoNotificacionDTO.getIdNumeroDePlanilla() );
		archivoEnProcesoDTO.setNombreAportante( archivoNotificacionDTO.getNombreAportante() );
		archivoEnProcesoDTO.setCodTpDocAportante( archivoNotificacionDTO.getCodTpDocAportante() );
		archivoEnProcesoDTO.setNroDocAportante( archivoNotificacionDTO.getNroDocAportante() );
		// Periodos
		archivoEnProcesoDTO.setPeriodoSalud( archivoNotificacionDTO.getPeriodoSalud() );
		archivoEnProcesoDTO.setPeriodoNoSalud( archivoNotificacionDTO.getPeriodoNoSalud() );
		archivoEnProcesoDTO.setCodTipoPlanilla( archivoNotificacionDTO.getCodTipoPlanilla() );

		// Soporte de Rectificacion de MN Pagada por un solo operador.
		archivoEnProcesoDTO.setUsuarioAceptaPlanillaMNPagadaPorEsteOperador( archivoNotificacionDTO
			.getUsuarioAceptaPlanillaMNPagadaPorEsteOperador() );
		archivoEnProcesoDTO.setUsuarioAceptaRetroactivoPlanillaPublica( archivoNotificacionDTO
			.getUsuarioAceptaRetroactivoPlanillaPublica() );
		archivoEnProcesoDTO.setUsuarioCertificaCalculoInteresesMora( archivoNotificacionDTO.getCertificaCalculoInteresesMora() );

		// Datos necesarios para correccion de una planilla MN y datos referentes a Rectificacion
		archivoEnProcesoDTO.setIdSoiTpPlanillaAsociada( archivoNotificacionDTO.getIdSoiTpPlanillaAsociada() );
		archivoEnProcesoDTO.setEnProcesoDeReValidacion( archivoNotificacionDTO.isEnProcesoDeReValidacion() );
		archivoEnProcesoDTO.setInformacionPlanillaMNCorregida( archivoNotificacionDTO.getInformacionPlanillaMNCorregida() );
		archivoEnProcesoDTO.setNumeroPlanillaAsociada( archivoNotificacionDTO.getNumeroPlanillaAsociada() );
		archivoEnProcesoDTO.setFechaPlanillaAsociada( archivoNotificacionDTO.getFechaPlanillaAsociada() );
		archivoEnProcesoDTO.setTipoFormaPresentacionType( archivoNotificacionDTO.getTipoFormaPresentacionType() );
		archivoEnProcesoDTO.setCodigoSucursal( archivoNotificacionDTO.getCodigoSucursal() );
		// Planilla referida a modificar y aceptacion de renuncia permanente de la ley 1233 para una planilla N
		archivoEnProcesoDTO.setModificarPlanillaReferida( archivoNotificacionDTO.getModificarPlanillaReferida() );
		/*
		 * Se establece si el usuario acepto la renuncia permanente a seguir cotizando para trabajadores dependientes o de servicio
		 * doméstico, form1252N La ley 1233 metodologia por planilla
		 */
		archivoEnProcesoDTO.setAceptaRenunciaLey1233( archivoNotificacionDTO.getAceptaRenunciaLey1233() );

		// Indicar si se trata de una planilla consolidada(archivo tipo 1 + tipo 2)
		archivoEnProcesoDTO.setContieneArchivoTipo1Consolidado( archivoNotificacionDTO.isContieneArchivoTipo1Consolidado() );

		archivoEnProcesoDTO.setEsPlanillaTipoU( archivoNotificacionDTO.isEsPlanillaTipoU() );
		archivoEnProcesoDTO.setExisteApteNsoiPlanillaU( archivoNotificacionDTO.isExisteApteNsoiPlanillaU() );
		archivoEnProcesoDTO.setIdClaseAptePlanillaU( archivoNotificacionDTO.getIdClaseAptePlanillaU() );

		// Informe de acepta descuento Pymes
		if ( archivoNotificacionDTO.isUsuarioAceptaDescuentoPymes() != null ) {
			archivoEnProcesoDTO.setUsuarioAceptaDescuentoPymes( archivoNotificacionDTO.isUsuarioAceptaDescuentoPymes() );
		} else {
			archivoEnProcesoDTO.setUsuarioAceptaDescuentoPymes( Boolean.FALSE );
		}

		// Flags para validación descuentos Ley 1429 y 1607
		archivoEnProcesoDTO.setAportanteLey1429( archivoNotificacionDTO.isAportanteLey1429() );
		archivoEnProcesoDTO.setAportanteLey1607( archivoNotificacionDTO.isAportanteLey1607() );

		// Aplica validacion de una planilla N sobre otra A
		archivoEnProcesoDTO.setAplicaValidacionPlanillaPrevia( archivoNotificacionDTO.isAplicaValidacionPlanillaPrevia() );
		// Indicar si es una re-carga de planilla por edicion de archivo
		archivoEnProcesoDTO.setPnllaArchivoEdicion( archivoNotificacionDTO.isPnllaArchivoEdicion() );
		/* ******************************************************************************************************* */
		/*
		 * INDICA QUE SE DEBE O NO VALIDAR TODOS LOS REGISTROS DE LA PLANILLA O SOLO LOS REGISTROS TIPO 2 EN MODO AUTOMATIZADO
		 */
		archivoEnProcesoDTO.setValidarSoloRegistrosT02( archivoNotificacionDTO.isValidarSoloRegistrosT02() );
		/* ******************************************************************************************************* */
		/*-- Auto-Correción Planilla con Errores --*/
		if ( archivoNotificacionDTO.isPlanillaCorrector() ) {
			archivoEnProcesoDTO.setPlanillaCorrector( archivoNotificacionDTO.isPlanillaCorrector() );
			// Envio del id del corrector
			archivoEnProcesoDTO.setIdTmpCorrector( archivoNotificacionDTO.getIdTmpCorrector() );
			// Envio de la ruta de generación de los archivo de corrección
			archivoEnProcesoDTO.setUrlArchivosCorrecciones( archivoNotificacionDTO.getUrlArchivosCorrecciones() );
			// Aceptación de autocorección
			archivoEnProcesoDTO.setAceptoAutocorreccion( archivoNotificacionDTO.isAceptoAutocorreccion() );
			// Generar errores no corregibles
			archivoEnProcesoDTO.setGenerarErroresNoCorregibles( archivoNotificacionDTO.isGenerarErroresNoCorregibles() );
		}
		archivoEnProcesoDTO.setIncluirNombres( archivoNotificacionDTO.isIncluirNombres() );
		archivoEnProcesoDTO.setIncluirAdministradoras( archivoNotificacionDTO.isIncluirAdministradoras() );
		/*----------------------------------------*/

		/* Indicador para definir si se debe o no crear un encabezado tipo 1 si el archivo tiene un error tipo 1. */
		archivoEnProcesoDTO.setVerificacionArchivoEdicionArchivoPlanillaXArchivo( archivoNotificacionDTO
			.isVerificacionArchivoEdicionArchivoPlanillaXArchivo() );
		/* ******************************************************************************************************* */

		/* Indica el Id de la planilla cuando es una recarga por edicion de planillas por archivo */
		archivoEnProcesoDTO.setIdSoiPlanillaEdicion( archivoNotificacionDTO.getIdSoiPlanillaEdicion() );
		return archivoEnProcesoDTO;
	}

	@Override
	public ArchivoEnProcesoConsultaDTO consultarProcesoValidarYGuardarArchivo( ArchivoEnProcesoConsultaDTO archivoEnProcesoConsultaDTO )
		throws ApplicationException {

		try {
			Long idArchivoEnProceso = archivoEnProcesoConsultaDTO.getIdArchivoEnProceso();

			OracleValidacionArchivoDAO oracleValidacionArchivoDAO = new OracleValidacionArchivoDAO( super.getConnection() );

			// Preparar la entidad de la capa de datos y ponerle la condicion:
			ValidacionArchivoVO validacionArchivoVO = new ValidacionArchivoVO();
			validacionArchivoVO.setIdTmpValidacionArchivo( idArchivoEnProceso );

			// Consultar el registro en la BD
			validacionArchivoVO = oracleValidacionArchivoDAO.findByPk( validacionArchivoVO );

			// When no row is found, the caller's DTO is returned with ARCHIVO_NO_ENCONTRADO.
			// Otherwise a new DTO built from the row replaces it.
			if ( validacionArchivoVO == null ) {
				archivoEnProcesoConsultaDTO
					.setEstadoProcesosArchivoPlanoType( EstadoProcesosArchivoPlanoType.ARCHIVO_NO_ENCONTRADO );
			} else {
				// Preparar variables
				archivoEnProcesoConsultaDTO = new ArchivoEnProcesoConsultaDTO();
				archivoEnProcesoConsultaDTO.setValidacionArchivoVO( validacionArchivoVO );

				archivoEnProcesoConsultaDTO = verificarErroresDeSistema( archivoEnProcesoConsultaDTO );

				// 0 es FALSE
				// 1 es TRUE
				archivoEnProcesoConsultaDTO.setSupera5SMMLV( ( Integer.valueOf( 1 ).equals( validacionArchivoVO.getSupera5smmlv() ) ) );
			}
		} catch ( Exception e ) {
			logger
				.error(
					"Error al consultar el procesamiento del archivo AdminProcesarCargaArchivosMngr.consultarProcesoValidarYGuardarArchivo(ArchivoEnProcesoConsultaDTO archivoEnProcesoConsultaDTO)",
					e );
			throw new ApplicationException( PlanillaConsultaExceptionCodes.ARCHIVOS_ERROR_CONSULTA_PROGRESO, e );
		}

		return archivoEnProcesoConsultaDTO;

	}

	/**
	 * Si el proceso termino con errores de sistema, asigna la excepcion correspondiente al codigo de error de validacion.
	 * 
	 * @param archivoEnProcesoConsultaDTO
	 * @return
	 */
	private ArchivoEnProcesoConsultaDTO verificarErroresDeSistema( ArchivoEnProcesoConsultaDTO archivoEnProcesoConsultaDTO ) {

		EstadoProcesosArchivoPlanoType estado = archivoEnProcesoConsultaDTO.getEstadoProcesosArchivoPlanoType();

		if ( EstadoProcesosArchivoPlanoType.TERMINADO_CON_ERRORES_DE_SISTEMA.compareTo( estado ) == 0 ) {
			// The stored validation error code becomes the ApplicationException attached to the
			// result.
			Integer codigoError = archivoEnProcesoConsultaDTO.getCodigoErrorValidacion().intValue();
			archivoEnProcesoConsultaDTO.setAppExSistema( new ApplicationException( codigoError.intValue() ) );
		}

		return archivoEnProcesoConsultaDTO;
	}

	@Override
	public ArchivoCotizantesEnProcesoDTO notificarGuardarCotizantesDeUnArchivo( ArchivoCotizantesEnProcesoDTO archivoCotizantesEnProcesoDTO )
		throws ApplicationException {

		// Se publica el mensaje en la cola.
		try {
			logger.debug( new StringBuilder(
				"Enviando mensaje a cola JMS [Almacenar cotizantes de un archivo]:[" ).append(
				archivoCotizantesEnProcesoDTO.getIdArchivoEnProceso() ).append( "]" ) );
			/* ********************************************************************** */
			/* SE HACE EL UPDATE DE LOS CAMPOS PARA QUE NO QUEDE BASURA EN LA BD */
			OracleValidacionArchivoDAO oracleValidacionArchivoDAO = new OracleValidacionArchivoDAO( super.getConnection() );
			ValidacionArchivoVO validacionArchivoVO = new ValidacionArchivoVO();
			// Obtenemos el id de la planilla en ejecucion para modificarla en la BD
			Long idTempValidacionArchivo = archivoCotizantesEnProcesoDTO.getIdArchivoEnProceso();
			validacionArchivoVO.setIdTmpValidacionArchivo( idTempValidacionArchivo );
			validacionArchivoVO.setCotizantesIngresados( 0L );
			// Indicamos que el avance de guardado va en 0%
			validacionArchivoVO.setPorcentajeAvanceGuardado( 0 );
			// Seteamos en javabean el estado de ALMACENANDO CTTES
			validacionArchivoVO.setEstado( EstadoProcesosArchivoPlanoType.ALMACENANDO_COTIZANTES.getIdEstadoProcesoArchivos() );
			// Actualizamos la planilla(EstadoProcesoArchivosPlanoType)
			oracleValidacionArchivoDAO.updateByPK( validacionArchivoVO );
			/* ********************************************************************** */
			ObjectMessage msg = jmsConnection.getQueueSession().createObjectMessage( archivoCotizantesEnProcesoDTO );
			jmsConnection.getQueueSender().send( msg );
		} catch ( javax.jms.JMSException ex ) {
			throw new com.raltetix.exception.SystemException( "Error al intentar crear el mensaje :", ex );
		}

		return archivoCotizantesEnProcesoDTO;
	}

	@Override
	public void actualizarProcesoSobreUnaPlanillaPorArchivo( ArchivoEnProcesoConsultaDTO archivoEnProcesoConsultaDTO )
		throws ApplicationException {

		OracleValidacionArchivoDAO oracleValidacionArchivoDAO = new OracleValidacionArchivoDAO( super.getConnection() );

		// Si el nombre de archivo viene nulo, setear valor vacio (si el archivo de ingreso fue un zip el nombre del archivo debe
		// reemplazarse, entonces si viene nulo se debe enviar por lo menos una cadena vacia)
		if ( archivoEnProcesoConsultaDTO.getNombreArchivo() == null ) {
			archivoEnProcesoConsultaDTO.setNombreArchivo( "" );
		}
		// Se agrega al setear la cantidad de cotizantes para indicar progreso de guardado
		if ( archivoEnProcesoConsultaDTO.getValidacionArchivoVO().getCotizantesIngresados() == null ) {
			archivoEnProcesoConsultaDTO.getValidacionArchivoVO().setCotizantesIngresados( 0L );
		}
		ValidacionArchivoVO validacionArchivoVO = archivoEnProcesoConsultaDTO.getValidacionArchivoVO();
		// Actualización automatica de los campos de auditoria
		validacionArchivoVO.setFechaCreacion( Calendar.getInstance() );
		validacionArchivoVO.setUsuarioCreacion( "" );
		// 0 es FALSE
		// 1 es TRUE
		validacionArchivoVO.setSupera5smmlv( ( archivoEnProcesoConsultaDTO.isSupera5SMMLV() ? 1 : 0 ) );
		// Si traza guardar o validación es muy grande se deja una traza menor.
		int tamano = 500;
		if ( validacionArchivoVO.getTrazaErrorGuardar() != null
			&& validacionArchivoVO.getTrazaErrorGuardar().length() >= tamano ) {
			validacionArchivoVO.setTrazaErrorGuardar( validacionArchivoVO.getTrazaErrorGuardar().substring( 0, tamano - 1 ) );
		}
		if ( validacionArchivoVO.getTrazaErrorValidacion() != null
			&& validacionArchivoVO.getTrazaErrorValidacion().length() >= tamano ) {
			validacionArchivoVO.setTrazaErrorValidacion( validacionArchivoVO.getTrazaErrorValidacion().substring( 0, tamano - 1 ) );
		}

		oracleValidacionArchivoDAO.updateByPK( validacionArchivoVO );
	}

	/**
	 * Metodo para almacenar en base de datos la trazabilida de un error presentado en almacenamiento de cotizantes de un archivo
	 * indicando el tipo de error de sistema presentado
	 * 
	 * @param archivoEnProcesoConsultaDTO
	 * @throws ApplicationException
	 */
	@Override
	public void actualizarProcesoOcurrioUnErrorSobreUnaPlanillaPorArchivo( ArchivoEnProcesoConsultaDTO archivoEnProcesoConsultaDTO )
		throws ApplicationException {

		OracleUPDATEValidacionArchivoDAO validacionArchivoDAO = new OracleUPDATEValidacionArchivoDAO( super.getConnection() );

		ValidacionArchivoVO validacionArchivoVO = archivoEnProcesoConsultaDTO.getValidacionArchivoVO();

		validacionArchivoDAO.updateTrazaErrorGuardar( validacionArchivoVO );
	}

	@Override
	public ArchivoCotizantesEnProcesoDTO notificarGuardarCotizantesDeUnArchivo( ArchivoNotificacionDTO archivoNotificacionDTO )
		throws ApplicationException {

		ArchivoCotizantesEnProcesoDTO archivoCotizantesEnProcesoDTO = crearObjDelMensajeParaCotizantes( archivoNotificacionDTO );
		return notificarGuardarCotizantesDeUnArchivo( archivoCotizantesEnProcesoDTO );

	}

	/**
	 * En este metodo se preparan todos los datos necesarios que deben ser colocados dentro del tipo de mensaje que se envia por
	 * la cola de mensajeria
	 * 
	 * @param archivoNotificacionDTO
	 * @return
	 */
	private ArchivoCotizantesEnProcesoDTO crearObjDelMensajeParaCotizantes( ArchivoNotificacionDTO archivoNotificacionDTO ) {

		ArchivoCotizantesEnProcesoDTO archivoCotizantesEnProcesoDTO = new ArchivoCotizantesEnProcesoDTO();

		archivoCotizantesEnProcesoDTO.setIdSegUsuario( archivoNotificacionDTO.getIdSegUsuario() );
		archivoCotizantesEnProcesoDTO.setPathArchivo( archivoNotificacionDTO.getPathArchivo() );
		archivoCotizantesEnProcesoDTO.setEstadoProcesosArchivoPlanoType( archivoNotificacionDTO
			.getEstadoProcesosArchivoPlanoType() );
		archivoCotizantesEnProcesoDTO.setIdSoiPlanilla( archivoNotificacionDTO.getIdSoiPlanilla() );
		archivoCotizantesEnProcesoDTO.setNotificacionDeArchivoEnProcesoType( archivoNotificacionDTO
			.getNotificacionDeArchivoEnProcesoType() );
		// Informacion
		archivoCotizantesEnProcesoDTO.setNumeroTotalDeEmpleadosEnPlanilla( archivoNotificacionDTO
			.getNumeroTotalDeEmpleadosPorPantalla() );
		archivoCotizantesEnProcesoDTO.setIdArchivoEnProceso( archivoNotificacionDTO.getIdArchivoEnProceso() );
		archivoCotizantesEnProcesoDTO.setNombreArchivo( archivoNotificacionDTO.getNombreArchivo() );
		archivoCotizantesEnProcesoDTO.setIdAportante( archivoNotificacionDTO.getIdAportante() );
		// Numero de la planilla JSP de carga o iniciada para Rectificacion
		archivoCotizantesEnProcesoDTO.setIdNumeroDePlanilla( archivoNotificacionDTO.getIdNumeroDePlanilla() );
		// Datos necesarios para correccion de una planilla MN y datos referentes a Rectificacion
		archivoCotizantesEnProcesoDTO.setIdSoiTpPlanillaAsociada( archivoNotificacionDTO.getIdSoiTpPlanillaAsociada() );
		return archivoCotizantesEnProcesoDTO;
	}

	@Override
	public AportanteVO actualizarNombreAportante( Long idSoiAportante, String nombreAportante,
		ArchivoNotificacionDTO archivoNotificacionDTO ) throws ApplicationException {
		// Returns null when the id is null, when the name is null or empty, or when the
		// notification DTO is null. Only otherwise is the aportante loaded and renamed.
		if ( idSoiAportante == null ) {
			return null;
		}
		// Se actualiza aportante en la transacción siempre y cuando el nombre este informado
		if ( nombreAportante != null && nombreAportante.length() > 0 ) {
			if ( archivoNotificacionDTO == null ) {
				return null;
			}
			logger
				.debug( new StringBuilder(
					"Actualizando nombre del aportante por parte de una carga de planilla usuario [" )
					.append( archivoNotificacionDTO.getIdSegUsuario() ).append( "] nombre Archivo=[" ).append(
						archivoNotificacionDTO.getNombreArchivo() ).append( "]" ) );
			// Dao de aportante.
			OracleAportanteDAO aptDAO = new OracleAportanteDAO( super.getConnection() );
			AportanteVO aportanteVO = new AportanteVO();
			// Obtiene el vo de aportante existente.
			aportanteVO.setIdSoiAportante( idSoiAportante );
			aportanteVO = aptDAO.findByPk( aportanteVO );
			// Se actualiza el nombre del aportante.
			aportanteVO.setNombre( nombreAportante );
			aptDAO.updateByPK( aportanteVO );
			return aportanteVO;
		}
		return null;

	}

	@Override
	public void almacenarCotizantes( Collection planillaCotizanteDTOCollection,
		ArchivoCotizantesEnProcesoDTO archivoCotizantesEnProcesoDTO, ValidacionArchivoVO validacionArchivoVO )
		throws ApplicationException {
		// Se instancia el helper de almacenamiento.
		AlmacenamientoPlanillaHelper almacenamientoHelper = new AlmacenamientoPlanillaHelper( super.getConnection() );
		// Se instancia el dao de actualizacion.
		OracleValidacionArchivoDAO oracleValidacionArchivoDAO = new OracleValidacionArchivoDAO( super.getConnection() );
		Collection<PlanillaCotizanteDTO> planillaCotizanteCollection = planillaCotizanteDTOCollection;
		// Se genera secuencial para cada cotizante porque no vienen en el archivo
		Long secuencia = 0L;

		// Cotizantes are numbered 1..n in the collection's iteration order, because the file
		// carries no sequence.
		for ( PlanillaCotizanteDTO planillaCotizanteDTO : planillaCotizanteCollection ) {
			secuencia = secuencia + 1L;
			// Se almacenan los cotizantes en BD
			almacenamientoHelper.insertarCotizante( null, archivoCotizantesEnProcesoDTO.getIdSoiPlanilla(), planillaCotizanteDTO,
				null, null, secuencia );
		}
		// Se actualiza el progreso con respecto a los cotizantes guardados en la transacción.
		oracleValidacionArchivoDAO.updateByPK( validacionArchivoVO );

	}

	@Override
	public void actualizarPlanillaArchivoGuardadaCompletamente( PlanillaArchivoEstadoAlmacenamientoDTO planillaAlmacenamiento )
		throws ApplicationException {
		// SE INSTANCIA LA CLASE QUE PERMITE REALIZAR LA ACTUALIZACION DE LOS CAMPOS IND PLANILLA COMPLETA Y FECHA TRANSACCION
		OracleUPDATEPlanillaArchivoDAO oracleUPDATEPlanillaArchivoDAO = new OracleUPDATEPlanillaArchivoDAO( super.getConnection() );
		// A null indicator is reported (20030) before a null planilla id (8022).
		if ( planillaAlmacenamiento.getGuardadaCompletamente() == null ) {
			// El indicador de guardada completamente es nulo = 20030
			throw new ApplicationException( ClavesMensajesArchivoConstants.GUARDADA_COMPLETAMENTE_NULL );
		}
		if ( planillaAlmacenamiento.getIdSoiPlanilla() == null ) {
			// La planilla es nula = 8022
			throw new ApplicationException( PlanillaConsultaExceptionCodes.ID_PLANILLA_NULL );
		}
		Boolean guardadaCompletamente = planillaAlmacenamiento.getGuardadaCompletamente();
		Long idSoiPlanilla = planillaAlmacenamiento.getIdSoiPlanilla();
		oracleUPDATEPlanillaArchivoDAO.updateGuardadaCompletamentePlanillaArchivo( guardadaCompletamente, idSoiPlanilla );
	}

	@Override
	public String obtenerSubDirectorioTemporalCarguePlanilla( String ruta ) throws ApplicationException {

		return ManejoDeArchivos1747.crearCarpetaMesAnoActual( ruta );
	}

	/**
	 * Completa el almacenamiento de una planilla a la que le faltan cotizantes por asignar secuencia, por ejemplo cuando la
	 * transaccion de almacenamiento se revirtio por una excepcion. Se usa para que la llamada al sp de agregar cotizantes
	 * faltantes no se haga desde la capa web.
	 */
	public void solicitarCompletarAlmacenamientoPlanilla( AdministrarPlanillaGeneralDTO datosPlanilla )
		throws ApplicationException {
		// Objeto para ejecutar el sp
		OracleAgregarCotizantesFaltantesSTP agregarCztesStp = new OracleAgregarCotizantesFaltantesSTP( super.getConnection() );
		// Objeto para volver a pedir los datos de la planilla
		OraclePlanillaDAO planillaDao = new OraclePlanillaDAO( super.getConnection() );
		// Objeto para actualizar estado de almacenamiento
		OraclePlanillaROE planillaRoe = new OraclePlanillaROE( super.getConnection() );
		// Valor objeto para modificar el estado de la planilla
		PlanillaVO planillaVO = new PlanillaVO();
		// Informar el id de la planilla
		planillaVO.setIdSoiPlanilla( datosPlanilla.getIdSoiPlanilla() );
		// Obtener la planilla desde la capa de datos.
		planillaVO = planillaDao.findByPk( planillaVO );
		// Fase I: Completar almacenamiento si falta por asignar secuencia.
		// TODO Obtener ip y usuario desde sesion
		agregarCztesStp.agregarCotizantesFaltantes( planillaVO.getIdTmpPlanilla(), planillaVO.getIdSoiPlanilla(), "CARGUE_CZTE_BACK",
			"127.0.0.1" );
		// Fase II: Actualizar estado guardada completamente.
		planillaVO.setGuardadaCompletamente( 1 );
		planillaRoe.actualizarEstadoAlmacenamientoPlanilla( planillaVO );
		// Fase III: Notificar por correo electronico al usuario.
		enviarCorreoNotificacionAlmacenamiento( datosPlanilla );
	}

	private void enviarCorreoNotificacionAlmacenamiento( AdministrarPlanillaGeneralDTO datosPlanilla )
		throws ApplicationException {
		EmailPropertiesConfiguration emailCfg = EmailPropertiesConfiguration.getInstance();

		// properties
		String emailTitulo = emailCfg.getValorPropiedad( "proceso.almacenamiento.cotizantes.titulo" );
		String emailTemplatePath = emailCfg.getValorPropiedad( "base.template" );
		String emailTemplate = emailCfg.getValorPropiedad( "proceso.almacenamiento.cotizantes.template" );
		String emailUser = emailCfg.getValorPropiedad( "proceso.almacenamiento.cotizantes.user" );
		String correoSoporte = emailCfg.getValorPropiedad( "proceso.almacenamiento.cotizantes.user" );	//FIXME Parametrizar email para clientes.

		// parametros MAIL
		String correoDestino = datosPlanilla.getCorreoElectronicoApte() != null ? datosPlanilla.getCorreoElectronicoApte()
			: datosPlanilla.getCorreoElectronicoAdmApte();
		EmailVO emailVO = null;

		// Verifica si existe el archivo template.
		File templateFile = new File( emailTemplatePath, emailTemplate );
		if ( !templateFile.exists() && !templateFile.canRead() ) {
			throw new ApplicationException( 1003, new Object[] { emailTemplate } );
		}

		StringBuilder stringMessageBuilder = new StringBuilder();
		try {
			stringMessageBuilder = UtilidadesFile.readFile( templateFile );
		} catch ( IOException ex ) {
			throw new ApplicationException( 1003, new Object[] { emailTemplate }, ex );
		}

		// reemplaza los valores en el mensaje.
		String mensajeReemplazo = stringMessageBuilder.toString();
		// replaceAll treats "$" and "\" in the replacement text as group references, so values
		// containing them are not inserted literally.
		mensajeReemplazo = mensajeReemplazo.replaceAll( "\\{numeroPlanilla}", datosPlanilla.getNumeroElectronica() );
		mensajeReemplazo = mensajeReemplazo.replaceAll( "\\{nombreAportante}", datosPlanilla.getNombreAportante() );
		mensajeReemplazo = mensajeReemplazo.replaceAll( "\\{correoSoporte}", correoSoporte );


		// se construye el mail a enviar.
		emailVO = new EmailVO();
		// Nombre de usuario que se utiliza de remitente
		emailVO.setFromAddress( emailUser );
		// Titulo del correo.
		emailVO.setSubject( emailTitulo );
		// Cuerpo del correo.
		emailVO.setText( mensajeReemplazo );
		// Direcciones de correos electronicos.
		Collection<String> direccionesDestino = new ArrayList<String>();
		direccionesDestino.add( correoDestino );
		emailVO.setToAddresses( direccionesDestino );
		// El nombre y puerto del servidor de correo
		emailVO.setServerName( emailCfg.getValorPropiedad( "creacionAportante.nuevoUsuario.serverName" ) );
		emailVO.setServerPort( emailCfg.getValorPropiedad( "creacionAportante.nuevoUsuario.serverPort" ) );
		// Indica si el servidor requiere autenticacion
		String reqAuth = emailCfg.getValorPropiedad( "creacionAportante.nuevoUsuario.serverReqAuth" );
		// Boolean.valueOf yields true only for "true" ignoring case; null or any other text is
		// false.
		emailVO.setServerRequiredAuthentication( Boolean.valueOf( reqAuth ) );
		// Parametros para el envio de correo con TLS
		String serverTLS = emailCfg.getValorPropiedad( "creacionAportante.nuevoUsuario.serverTLS" );
		emailVO.setUseTLS( Boolean.valueOf( serverTLS ) );
		emailVO.setUsernameAuthentication( emailCfg.getValorPropiedad( "creacionAportante.nuevoUsuario.usernameAuth" ) );
		// Contraseña del correo que se utiliza de remitente
		emailVO.setPasswordAuthentication( emailCfg.getValorPropiedad( "encrypted.creacionAportante.nuevoUsuario.passwdAuth" ) );
		// Parametros para el envio de correo con SSL
		String useSSL = emailCfg.getValorPropiedad( "creacionAportante.nuevoUsuario.serverSSL" );
		emailVO.setUseSSL( Boolean.valueOf( useSSL ) );

		MailSender.sendMail( emailVO );

	}

	/**
	 * Prepare Planilla para cargar al ARC. ## Adiciona los Registros Tipo2 a partir del Archivo Original si estos no estan
	 * marcados para eliminar y metadados para relacionarlo con su registro 5 si este es novedad de eliminacion. ## Adiciona o
	 * Modifica los registros tipo 2 a partir de colecciones de Cotizantes marcar para eliminar y marcar para insertar o Modificar
	 * (En esta ultima se deben eliminar los aportes S y C por ser N)
	 */
	@Override
	public String actualizarCotizantesArchivoPlano( Collection cotizantesEliminar, Collection cotizantesAgregarModificar,
		PlanillaAportanteDTO planillaAportanteDTO ) throws ApplicationException {
		FileFormat fileFormat = ArchivoFlatwormMapBean.getInstance().getFileFormat();
		int numeroLineaActualRegT02 = 0;
		Set<String> admSaludSet = new HashSet<String>();
		Set<String> admPensionSet = new HashSet<String>();
		Set<String> admRiesgoSet = new HashSet<String>();
		ArchivoEntradaParser archivoEntrada = null;
		File f = null;
		// Zip detection is case-insensitive. The zip is extracted into its own directory, and only
		// the first extracted file is processed.
		if ( planillaAportanteDTO.getNombreArchivoPlano().toUpperCase().endsWith( ".ZIP" ) ) {
			String[] arrayNombre = planillaAportanteDTO.getNombreArchivoPlano().split( File.separator );
			StringBuilder rutaDescomrpimir = new StringBuilder();
			for ( int i = 0; i < arrayNombre.length - 1; i++ ) {
				rutaDescomrpimir.append( arrayNombre[i] ).append( File.separator );
			}
			ArrayList<String> nombres = unzip( new File( planillaAportanteDTO.getNombreArchivoPlano() ), new File(
				rutaDescomrpimir.toString() ) );
			archivoEntrada = new ArchivoEntradaParser( nombres.get( 0 ), TipoInputImplType.IO_BUFFERED_READER, fileFormat );
			f = new File( nombres.get( 0 ) );
		} else {
			archivoEntrada = new ArchivoEntradaParser( planillaAportanteDTO.getNombreArchivoPlano(),
				TipoInputImplType.IO_BUFFERED_READER, fileFormat );
			f = new File( planillaAportanteDTO.getNombreArchivoPlano() );
		}
		ManejoCamposCorrArchivo1747 manejoCamposCorrArchivo1747 = new ManejoCamposCorrArchivo1747();
		new PlanillaArcCotizanteConverter( planillaAportanteDTO, null );
		PlanillaCotizanteDTO czte = null;
		PlanillaRegT01 bean01 = null;
		PlanillaRegTAbstract bean = null;
		PlanillaRegT02 bean02Actual = null;
		PlanillaRegT05 bean05 = null;
		PlanillaRegT03 bean03 = null;
		PlanillaRegT06 bean06 = null;
		FileCreator fileCreator = null;
		FileInputStream archivoConfiguracion = null;
		String rutaArchivoXml = PlaPropertiesConfiguration.getInstance().getValorPropiedad( "ruta.config.mapeo.archivo2388" );
		String nombreArchivoOriginal = obtenerNombreOriginalArchivo( f.getName() );
		String rutaCompleta = f.getParent() + File.separator;
		// The output is written next to the input file with a millisecond prefix, e.g.
		// "123-planilla.txt". Because obtenerNombreOriginalArchivo strips one earlier prefix,
		// prefixes do not pile up on repeated edits.
		String nombreArchivoNuevo = String.valueOf( Calendar.getInstance().getTimeInMillis() ) + "-" + nombreArchivoOriginal;
		String rutaNuevoArchivo = rutaCompleta + nombreArchivoNuevo;
		ArrayList<PlanillaRegT03> registrosT03 = new ArrayList<PlanillaRegT03>();
		ArrayList<PlanillaRegT05> registrosT05 = new ArrayList<PlanillaRegT05>();
		ArrayList<PlanillaRegT06> registrosT06 = new ArrayList<PlanillaRegT06>();
		TipoPlanillaType tpPlanilla = TipoPlanillaType.getTipoPlanillaXID( planillaAportanteDTO.getIdSoiTpPlanilla() );
		try {
			archivoEntrada.inicializar();
			archivoConfiguracion = new FileInputStream( rutaArchivoXml );
			fileCreator = new FileCreator( archivoConfiguracion, rutaNuevoArchivo );
			// Every record is terminated with CRLF, whatever platform the server runs on.
			fileCreator.setRecordSeperator( "\r\n" );
			fileCreator.open();
			do {
				bean = archivoEntrada.getNextRecord();
				if ( bean == null ) {
					break;
				}
				switch ( bean.getTipoRegistroType() ) {
					case T01:
						bean01 = ( PlanillaRegT01 ) bean;
						// Registro tipo 1 :Registro de identificacion de la planilla.
						this.escribirRegistroTipo1( fileCreator, bean01 );
					break;
					case T02:
						bean02Actual = ( PlanillaRegT02 ) bean;
						numeroLineaActualRegT02++;

						boolean existeCotizanteEliminar = false;
						// For N planillas a line is also dropped when its sequence matches the A
						// or C record of a cotizante, not just the cotizante's own sequence.
						if ( tpPlanilla == TipoPlanillaType.N_CORRECCIONES ) {
							existeCotizanteEliminar = verificarCotizanteEliminarPnllaN( cotizantesEliminar,
								cotizantesAgregarModificar, bean02Actual );
						} else {
							existeCotizanteEliminar = verificarCotizanteEliminar( cotizantesEliminar,
								cotizantesAgregarModificar, bean02Actual );
						}

						// A dropped line gives its sequence number back, so the next written line
						// reuses it and the T02 numbering stays contiguous.
						if ( existeCotizanteEliminar ) {
							// Como el registro se elimina se reusa ese numero de secuencia
							numeroLineaActualRegT02--;
						} else {
							// Caso en el cotizante actual no se encuentra para eliminar
							// Al final se evalua si hay novedad de eliminacion para arp, cajas y afp
							admPensionSet.add( bean02Actual.getCodAdmPension31Type() );
							admSaludSet.add( bean02Actual.getCodEPS33Type() );
							admRiesgoSet.add( bean02Actual.getCodAdminRiesgosLab77Type() );

							escribirRegistroTipo2( fileCreator, bean02Actual, numeroLineaActualRegT02,
								manejoCamposCorrArchivo1747 );
						}
					break;
					case T03:
						bean03 = ( PlanillaRegT03 ) bean;
						registrosT03.add( bean03 );
					break;
					case T05:
						bean05 = ( PlanillaRegT05 ) bean;
						registrosT05.add( bean05 );
					break;
					case T06:
						bean06 = ( PlanillaRegT06 ) bean;
						registrosT06.add( bean06 );
					break;
				}
			} while ( bean != null );

			for ( Object aux : cotizantesAgregarModificar ) {
				if ( !( aux instanceof PlanillaCotizanteDTO ) ) {
					continue;
				}
				czte = ( PlanillaCotizanteDTO ) aux;
				// For N planillas each cotizante produces two T02 lines, A first and then C. Each
				// line consumes its own sequence number.
				if ( tpPlanilla == TipoPlanillaType.N_CORRECCIONES ) {
					// Si es Rectificacion hay que dividir cotizante en C y A y eliminar sus aportes que no aplican.
					NSOIRNCotizante.eliminarAportesRegANoAplican( czte, planillaAportanteDTO );

					numeroLineaActualRegT02++;
					bean02Actual = this.generarBeanT02( czte.getCotizanteA(), planillaAportanteDTO, numeroLineaActualRegT02 );
					escribirRegistroTipo2( fileCreator, bean02Actual, numeroLineaActualRegT02, manejoCamposCorrArchivo1747 );
					admPensionSet.add( bean02Actual.getCodAdmPension31().getValorCrudo() );

					numeroLineaActualRegT02++;
					bean02Actual = this.generarBeanT02( czte.getCotizanteC(), planillaAportanteDTO, numeroLineaActualRegT02 );
					escribirRegistroTipo2( fileCreator, bean02Actual, numeroLineaActualRegT02, manejoCamposCorrArchivo1747 );
				} else {
					numeroLineaActualRegT02++;
					// Other planilla types write a single line, numbered after the last line
					// written from the original file.
					bean02Actual = this.generarBeanT02( czte, planillaAportanteDTO, numeroLineaActualRegT02 );
					escribirRegistroTipo2( fileCreator, bean02Actual, numeroLineaActualRegT02, manejoCamposCorrArchivo1747 );
				}
				// A generated line carries its administrator code only as raw text.
				admPensionSet.add( bean02Actual.getCodAdmPension31().getValorCrudo() );
			}

			// Pension T03 records are filtered by the administrators of the T02 lines that were
			// written. This must run after both loops have filled admPensionSet.
			registrosT03 = verificarAdminPensionEliminadasArchivo( admPensionSet, registrosT03 );
			for ( PlanillaRegT03 planillaRegT03 : registrosT03 ) {
				escribirRegistroTipo3( fileCreator, planillaRegT03 );
			}

			// Same filtering for health T05 records, keyed by the EPS codes of the kept lines.
			registrosT05 = verificarAdminSaludEliminadasArchivo( admSaludSet, registrosT05 );
			for ( PlanillaRegT05 planillaRegT05 : registrosT05 ) {
				escribirRegistroTipo5( fileCreator, planillaRegT05 );
			}

			// Se valida que el archivo tenga por cada cotizante su registro t5 de entidad salud
			this.verificarAdminSaludNuevasYCrearRegT05( cotizantesAgregarModificar, registrosT05, fileCreator );

			// T06 records are written exactly as read, with no filtering or renumbering.
			for ( PlanillaRegT06 planillaRegT06 : registrosT06 ) {
				this.escribirRegistroTipo6( fileCreator, planillaRegT06 );
			}
			fileCreator.close();
			ManejoArchivos manejoArchivos = new ManejoArchivos();
			String rutaBackupPlanillasPen = PlaPropertiesConfiguration.getInstance().getValorPropiedad(
				"ruta.backup.planillas.act" );
			// Both the file received and the rewritten file are copied to the backup directory
			// before the new path is returned.
			manejoArchivos.copiarArchivo( planillaAportanteDTO.getNombreArchivoPlano(), rutaBackupPlanillasPen + File.separator +
				f.getName() );
			manejoArchivos.copiarArchivo( rutaNuevoArchivo, rutaBackupPlanillasPen + File.separator + nombreArchivoNuevo );
			return rutaNuevoArchivo;
		} catch ( ApplicationException e ) {
			logger.error( "Error en la Escritura del archivo : ", e );
			throw e;
		} catch ( Throwable th ) {
			logger.error( "Ocurrio un error inesperado en la aplicaciï¿½n : ", th );
			throw new SystemException( "Ocurrio un error inesperado en la aplicaciï¿½n ", th );
		} finally {
			archivoEntrada.close();
		}
	}

	/**
	 * Builds a T02 from a DTO and fills the fields the converter leaves unset: record type 2 at
	 * positions 1-2 and the sequence at 3-7.
	 */
	private PlanillaRegT02 generarBeanT02( PlanillaCotizanteDTO czte, PlanillaAportanteDTO planillaAportanteDTO,
		int numeroLineaActualRegT02 ) throws ApplicationException {
		PlanillaArcCotizanteConverter planillaArcCotizanteConverter = new PlanillaArcCotizanteConverter( planillaAportanteDTO,
			null );
		PlanillaRegT02 bean02Actual = planillaArcCotizanteConverter.convertirPlanillaCotizanteDTOaPlanillaRegT02( czte );
		// Se rellena el campo
		CampoLeido1747 campo;
		campo = new CampoLeido1747();
		campo.setTipoDato( TipoDatoType.N );
		campo.setPosIni( 3 );
		campo.setPosFin( 7 );
		campo.setNombreCampo( "Secuencia" );
		// Positions 3-7 hold the five-digit sequence. escribirRegistroTipo2 overwrites this value
		// with the same number when the line is written.
		campo.setValorNumerico( ( long ) numeroLineaActualRegT02 );
		bean02Actual.setSecuencia2( campo );
		campo = new CampoLeido1747();
		campo.setTipoDato( TipoDatoType.N );
		campo.setPosIni( 1 );
		campo.setPosFin( 2 );
		campo.setNombreCampo( "tipo registro" );
		campo.setValorNumerico( 2L );
		bean02Actual.setTipoRegistro( campo );
		campo = new CampoLeido1747();
		campo.setTipoDato( TipoDatoType.A );
		campo.setPosIni( 333 );
		campo.setPosFin( 347 );
		campo.setNombreCampo( "No de autorizaciï¿½n de la incapacidad por Enfermedad General" );
		// The incapacity and licence authorization fields of generated lines are set to "0", and
		// their values to nine zeros.
		campo.setValorAlfanumerico( "0" );
		bean02Actual.setNoAutEnfermedadGenral57( campo );
		campo = new CampoLeido1747();
		campo.setTipoDato( TipoDatoType.N );
		campo.setPosIni( 348 );
		campo.setPosFin( 356 );
		campo.setNombreCampo( "Valor de la incapacidad por Enfermedad General" );
		campo.setValorCrudo( "000000000" );
		bean02Actual.setValorAutEnfermedadGenral58( campo );
		campo = new CampoLeido1747();
		campo.setTipoDato( TipoDatoType.A );
		campo.setPosIni( 357 );
		campo.setPosFin( 371 );
		campo.setNombreCampo( "No de autorizaciï¿½n de la licencia de maternidad o paternidad" );
		campo.setValorAlfanumerico( "0" );
		bean02Actual.setNoAutLicenciaMaternidad59( campo );
		campo = new CampoLeido1747();
		campo.setTipoDato( TipoDatoType.N );
		campo.setPosIni( 372 );
		campo.setPosFin( 380 );
		campo.setNombreCampo( "Valor de la licencia de Maternidad" );
		campo.setValorCrudo( "000000000" );
		bean02Actual.setValorAutLicenciaMaternidad60( campo );
		return bean02Actual;
	}

	private void verificarAdminSaludNuevasYCrearRegT05( Collection cotizantesAgregarModificar,
		ArrayList<PlanillaRegT05> registrosT05, FileCreator fileCreator ) throws Exception {
		Collection<PlanillaCotizanteDTO> cotizantes = cotizantesAgregarModificar;
		ArrayList<String> admins = new ArrayList<String>();
		for ( PlanillaCotizanteDTO cotizanteDTO : cotizantes ) {
			AporteSubsistemaVO aporteSubsistemaVOSALUD = cotizanteDTO.getAporteSubsistemaForTipo( TipoSubSistemasType.SUBSISTEMA_SALUD );
			if ( aporteSubsistemaVOSALUD != null && !admins.contains( aporteSubsistemaVOSALUD.getCodigoAdministradora() ) ) {
				admins.add( aporteSubsistemaVOSALUD.getCodigoAdministradora() );
			}
		}
		if ( admins.size() > 0 ) {
			// Se halla la secuencia para el registro tipo 5
			int secuenciaRegT05 = registrosT05.size() + 1;
			for ( String admin : admins ) {
				boolean existeAdmin = false;
				for ( PlanillaRegT05 regT05 : registrosT05 ) {
					// An administrator already present among the kept T05 gets no extra record.
					// Only codes missing from the file produce a new one.
					if ( regT05.getCodAdmSalud3Type() != null && regT05.getCodAdmSalud3Type().equals( admin ) ) {
						existeAdmin = true;
					}
				}
				if ( !existeAdmin ) {
					this.crearRegistroT05( admin, fileCreator, secuenciaRegT05 );
					secuenciaRegT05++;
				}
			}
		}
	}

	private void crearRegistroT05( String codAdmind, FileCreator fileCreator, int secuencia ) throws Exception {
		PlanillaRegT05 regT05 = new PlanillaRegT05();
		CampoLeido1747 campo = new CampoLeido1747();
		campo = new CampoLeido1747();
		campo.setTipoDato( TipoDatoType.N );
		campo.setPosIni( 1 );
		campo.setPosFin( 2 );
		campo.setNombreCampo( "Tipo de Registro" );
		campo.setValorCrudo( "05" );
		regT05.setTipoRegistro( campo );
		campo = new CampoLeido1747();
		campo.setTipoDato( TipoDatoType.N );
		campo.setPosIni( 3 );
		campo.setPosFin( 7 );
		campo.setNombreCampo( "Secuencia" );
		// The five-digit sequence is left-padded with zeros, e.g. 7 becomes "00007".
		campo.setValorCrudo( llenarValoresIzquierda( String.valueOf( secuencia ), 5, '0' ) );
		campo.setValorNumerico( ( long ) secuencia );
		regT05.setSecuencia2( campo );
		campo = new CampoLeido1747();
		campo.setTipoDato( TipoDatoType.A );
		campo.setPosIni( 8 );
		campo.setPosFin( 13 );
		campo.setNombreCampo( "Cï¿½digo Administradora de Salud" );
		// The six-character administrator code is right-padded with spaces, e.g. "EPS01" becomes
		// "EPS01 ". The remaining amount fields are zero-filled to their widths.
		campo.setValorCrudo( llenarValoresDerecha( codAdmind, 6, ' ' ) );
		regT05.setCodAdmSalud3( campo );
		campo = new CampoLeido1747();
		campo.setTipoDato( TipoDatoType.A );
		campo.setPosIni( 14 );
		campo.setPosFin( 29 );
		campo.setNombreCampo( "Nï¿½mero de identificaciï¿½n (NIT) de la EPS ï¿½ EOC" );
		campo.setValorCrudo( llenarValoresDerecha( "", 16, ' ' ) );
		regT05.setNoNITEPS4( campo );
		campo = new CampoLeido1747();
		campo.setTipoDato( TipoDatoType.N );
		campo.setPosIni( 30 );
		campo.setPosFin( 30 );
		campo.setNombreCampo( "Digito de identificaciï¿½n (NIT) de la EPS ï¿½ EOC" );
		campo.setValorCrudo( "0" );
		regT05.setDigitoVerificacionEPS5( campo );
		campo = new CampoLeido1747();
		campo.setTipoDato( TipoDatoType.N );
		campo.setPosIni( 31 );
		campo.setPosFin( 43 );
		campo.setNombreCampo( "Valor total cotizaciones obligatorias aportadas a esa administradora" );
		campo.setValorCrudo( llenarValoresDerecha( "", 13, '0' ) );
		regT05.setValorTotalCotizacionesObl6( campo );
		campo = new CampoLeido1747();
		campo.setTipoDato( TipoDatoType.N );
		campo.setPosIni( 44 );
		campo.setPosFin( 56 );
		campo.setNombreCampo( "Valor total UPC adicionalesaportadas a esa administradora" );
		campo.setValorCrudo( llenarValoresDerecha( "", 13, '0' ) );
		regT05.setValorTotalUPCAd7( campo );
		campo = new CampoLeido1747();
		campo.setTipoDato( TipoDatoType.N );
		campo.setPosIni( 57 );
		campo.setPosFin( 69 );
		campo.setNombreCampo( "Valor neto aportes cotizaciï¿½n" );
		campo.setValorCrudo( llenarValoresDerecha( "", 13, '0' ) );
		regT05.setValorNETOCotizacion12( campo );
		campo = new CampoLeido1747();
		campo.setTipoDato( TipoDatoType.N );
		campo.setPosIni( 70 );
		campo.setPosFin( 73 );
		campo.setNombreCampo( "Nï¿½mero de dIas de mora liquidados" );
		campo.setValorCrudo( llenarValoresDerecha( "", 4, '0' ) );
		regT05.setNumeroDiasLiq13( campo );
		campo = new CampoLeido1747();
		campo.setTipoDato( TipoDatoType.N );
		campo.setPosIni( 74 );
		campo.setPosFin( 84 );
		campo.setNombreCampo( "Valor intereses de mora, cotizaciones obligatorias" );
		campo.setValorCrudo( llenarValoresDerecha( "", 11, '0' ) );
		regT05.setValorInteresMoraCotizacion14( campo );
		campo = new CampoLeido1747();
		campo.setTipoDato( TipoDatoType.N );
		campo.setPosIni( 85 );
		campo.setPosFin( 95 );
		campo.setNombreCampo( "Valor intereses de mora, UPC adicionales" );
		campo.setValorCrudo( llenarValoresDerecha( "", 11, '0' ) );
		regT05.setValorInteresMoraUPC15( campo );
		campo = new CampoLeido1747();
		campo.setTipoDato( TipoDatoType.N );
		campo.setPosIni( 96 );
		campo.setPosFin( 108 );
		campo.setNombreCampo( "Subtotal aportes cotizaciï¿½n" );
		campo.setValorCrudo( llenarValoresDerecha( "", 13, '0' ) );
		regT05.setSubTotalCotizacion16( campo );
		campo = new CampoLeido1747();
		campo.setTipoDato( TipoDatoType.N );
		campo.setPosIni( 109 );
		campo.setPosFin( 121 );
		campo.setNombreCampo( "Subtotal aportes UPC adicionales" );
		campo.setValorCrudo( llenarValoresDerecha( "", 13, '0' ) );
		regT05.setSubTotalUPC17( campo );
		campo = new CampoLeido1747();
		campo.setTipoDato( TipoDatoType.N );
		campo.setPosIni( 122 );
		campo.setPosFin( 134 );
		campo.setNombreCampo( "Total a pagar por cotizaciï¿½n obligatoria" );
		campo.setValorCrudo( llenarValoresDerecha( "", 13, '0' ) );
		regT05.setTotalaPagar21( campo );
		campo = new CampoLeido1747();
		campo.setTipoDato( TipoDatoType.N );
		campo.setPosIni( 135 );
		campo.setPosFin( 147 );
		campo.setNombreCampo( "Total a pagar por UPC adicional" );
		campo.setValorCrudo( llenarValoresDerecha( "", 13, '0' ) );
		regT05.setTotalaPagarUPC22( campo );
		campo = new CampoLeido1747();
		campo.setTipoDato( TipoDatoType.N );
		campo.setPosIni( 148 );
		campo.setPosFin( 160 );
		campo.setNombreCampo( "Valor Fondo de solidaridad y garantia, FOSYGA" );
		campo.setValorCrudo( llenarValoresDerecha( "", 13, '0' ) );
		regT05.setValorFondoSolidaridad24( campo );
		campo = new CampoLeido1747();
		campo.setTipoDato( TipoDatoType.N );
		campo.setPosIni( 161 );
		campo.setPosFin( 168 );
		campo.setNombreCampo( "Total Afiliados por Administradora." );
		campo.setValorCrudo( llenarValoresDerecha( "", 8, '0' ) );
		regT05.setTotalAfiliadosAdm25( campo );
		this.escribirRegistroTipo5( fileCreator, regT05 );
	}

	/**
	 * Metodo que completa a la izquierda con el caracter de relleno hasta la longitud indicada los campos del archivo plano <br>
	 */
	private String llenarValoresIzquierda( String cammpoACompletar, int longitud, char caracterRelleno ) {

		// Pads on the left until longitud is reached. A value already longer than longitud is
		// returned unchanged, not truncated.
		String resultado = cammpoACompletar;

		while ( resultado.length() < longitud ) {
			resultado = caracterRelleno + resultado;
		}

		return resultado;
	}

	/**
	 * Metodo que completa a la derecha con el caracter de relleno hasta la longitud indicada los campos del archivo plano <br>
	 */
	private String llenarValoresDerecha( String cammpoACompletar, int longitud, char caracterRelleno ) {
		// Pads on the right. An empty input becomes longitud copies of the padding character, e.g.
		// ("", 4, '0') gives "0000".
		String resultado = cammpoACompletar;

		while ( resultado.length() < longitud ) {
			resultado = resultado + caracterRelleno;
		}

		return resultado;
	}

	/*####### SUBPROGRAMAS DE ESCRITURA DE UN REGISTRO TIPO N #########*/
	public void escribirRegistroTipo1( FileCreator fileCreator, PlanillaRegT01 regT01 ) throws FlatwormCreatorException, IOException {
		regT01.getTipoRegistro().setValorCrudo( null );
		regT01.getTipoRegistro().setValorNumerico( null );
		fileCreator.setBean( "planillaRegT01", regT01 );
		fileCreator.write( "planillaRegT01" );
	}

	public void escribirRegistroTipo2( FileCreator fileCreator, PlanillaRegT02 regT02, int numeroLineaActual,
		ManejoCamposCorrArchivo1747 manejoCamposCorrArchivo1747 ) throws FlatwormCreatorException, IOException {
		// The sequence is rewritten on every T02 write, so the number stored in the bean is
		// replaced by the write order.
		regT02.getSecuencia2().setValorCrudo(
			ManejoCamposCorrArchivo1747.rellenarCampo( String.valueOf( numeroLineaActual ), 5, TipoDatoType.N ) );
		regT02.getSecuencia2().setValorNumerico( ( long ) numeroLineaActual );
		regT02.getTipoRegistro().setValorCrudo( null );
		regT02.getTipoRegistro().setValorNumerico( null );
		fileCreator.setBean( "planillaRegT02", regT02 );
		fileCreator.write( "planillaRegT02" );
	}

	public void escribirRegistroTipo5( FileCreator fileCreator, PlanillaRegT05 regT05 ) throws FlatwormCreatorException,
		IOException {
		regT05.getTipoRegistro().setValorCrudo( null );
		regT05.getTipoRegistro().setValorNumerico( null );
		fileCreator.setBean( "planillaRegT05", regT05 );
		fileCreator.write( "planillaRegT05" );
	}

	public void escribirRegistroTipo3( FileCreator fileCreator, PlanillaRegT03 regT03 ) throws FlatwormCreatorException,
		IOException {
		regT03.getTipoRegistro().setValorCrudo( null );
		regT03.getTipoRegistro().setValorNumerico( null );
		fileCreator.setBean( "planillaRegT03", regT03 );
		fileCreator.write( "planillaRegT03" );
	}

	public void escribirRegistroTipo6( FileCreator fileCreator, PlanillaRegT06 regT06 ) throws FlatwormCreatorException,
		IOException {
		regT06.getTipoRegistro().setValorCrudo( null );
		regT06.getTipoRegistro().setValorNumerico( null );
		fileCreator.setBean( "planillaRegT06", regT06 );
		fileCreator.write( "planillaRegT06" );
	}

	public boolean verificarCotizanteEliminar( Collection cotizantesEliminar, Collection cotizantesAgregarModificar,
		PlanillaRegT02 bean02Actual ) {
		Collection<PlanillaCotizanteDTO> lista = new ArrayList<PlanillaCotizanteDTO>( cotizantesEliminar );
		lista.addAll( cotizantesAgregarModificar );
		boolean existeCotizanteEliminar = false;
		if ( lista != null && lista.size() > 0 && bean02Actual != null ) {
			for ( PlanillaCotizanteDTO cotizante : lista ) {
				if ( cotizante.getSecuencia() != null ) {
					// Matches the file's T02 sequence against the DTO's sequence in both the
					// delete and the add/modify lists. A modified cotizante therefore also drops
					// its original line, and its new version is written after the read loop.
					if ( ( bean02Actual.getSecuencia2Type() ).equals( cotizante.getSecuencia().longValue() ) ) {
						existeCotizanteEliminar = true;
						break;
					}
				}
			}
		}
		return existeCotizanteEliminar;
	}

	/**
	 * Forma de verificar si un cotizante registro de la planilla fuente requiere eliminarlo entre todas las posibilidades de las
	 * planillas tipo N. Se compara la secuencia del registro contra la del cotizante y la de sus registros A y C.
	 * 
	 * @param cotizantesEliminar
	 * @param cotizantesAgregarModificar
	 * @param bean02Actual
	 *        cotizante registro actual de la planilla fuente
	 * @return si un cotizante requiere ser eliminado segun las novedades
	 */
	private boolean verificarCotizanteEliminarPnllaN( Collection<PlanillaCotizanteDTO> cotizantesEliminar,
		Collection<PlanillaCotizanteDTO> cotizantesAgregarModificar, PlanillaRegT02 bean02Actual ) {
		// - Lista de cotizantes con novedades S y agregar y Modificar N
		Collection<PlanillaCotizanteDTO> lista = new ArrayList<PlanillaCotizanteDTO>();
		lista.addAll( cotizantesAgregarModificar );
		lista.addAll( cotizantesEliminar );
		// - Indica si el cotizante requiere eliminado en el bean
		boolean existeCotizanteEliminar = false;
		// - Secuencia de cotizante con novedad
		Long secuenciaCzte = null;
		// - Secuencia de cotizante registro t2 del bean
		Long secuenciaBean = null;
		// - Por cada cotizante con novedad
		for ( PlanillaCotizanteDTO czte : lista ) {
			// - Obtener secuencia de cotizante registro actual
			secuenciaBean = bean02Actual.getSecuencia2Type();
			// - Si tiene secuencia.
			if ( czte.getSecuencia() != null ) {
				// - Obtener secuencia
				secuenciaCzte = ( czte.getSecuencia() ).longValue();
				// - Comparar secuencia; si son iguales.
				if ( secuenciaCzte.equals( secuenciaBean ) ) {
					// - Indicar cotizante agregado a eliminar.
					existeCotizanteEliminar = true;
					// - Continuar con siguiente iteracion.
					continue;
				}
			}
			// Si no son iguales en secuencia
			if ( czte.getCotizanteA() != null ) {
				// Verificar o comparar con el registro tipo A si tiene secuencia
				if ( czte.getCotizanteA().getSecuencia() != null ) {
					// - Obtener secuencia
					secuenciaCzte = ( czte.getCotizanteA().getSecuencia() ).longValue();
					// - Comparar secuencia; si son iguales.
					if ( secuenciaCzte.equals( secuenciaBean ) ) {
						// - Indicar cotizante agregado a eliminar.
						existeCotizanteEliminar = true;
						// - Continuar con siguiente iteracion.
						continue;
					}
				}
			}
			// Si no son iguales en secuencia
			if ( czte.getCotizanteC() != null ) {
				// Verificar o comparar con el registro tipo C si tiene secuencia
				if ( czte.getCotizanteC().getSecuencia() != null ) {
					// - Obtener secuencia
					secuenciaCzte = ( czte.getCotizanteC().getSecuencia() ).longValue();
					// - Comparar secuencia; si son iguales.
					if ( secuenciaCzte.equals( secuenciaBean ) ) {
						// - Indicar cotizante agregado a eliminar.
						existeCotizanteEliminar = true;
					}
				}
			}
		}
		return existeCotizanteEliminar;
	}

	@Override
	public String validarRegistroT01NuevoArchivo( PlanillaAportanteDTO planillaAportanteDTO, UsuarioVO usuarioVO, String nombreArchivo )
		throws ApplicationException {

		FileFormat fileFormat = ArchivoFlatwormMapBean.getInstance().getFileFormat();

		ArchivoEntradaParser archivoEntrada = new ArchivoEntradaParser( nombreArchivo, TipoInputImplType.IO_BUFFERED_READER,
			fileFormat );
		PlanillaRegT01 bean01 = null;
		PlanillaRegTAbstract bean = null;
		PlanillaRegT02 bean02Actual = null;

		archivoEntrada.inicializar();
		// Only the first record is read and checked. If it is not T01, nothing is validated and
		// "success" is still returned.
		bean = archivoEntrada.getNextRecord();
		switch ( bean.getTipoRegistroType() ) {
			case T01:
				bean01 = ( PlanillaRegT01 ) bean;
				validarRegistroT01( bean01, planillaAportanteDTO, usuarioVO );
			break;
		}

		return "success";
	}

	private void validarRegistroT01( PlanillaRegT01 bean01, PlanillaAportanteDTO planillaAportanteDTO, UsuarioVO usuarioVO )
		throws ApplicationException {
		// TIPO DE DOCUMENTO
		if ( bean01.getTipoDocType() != null && ( ( bean01.getTipoDocType() == null ) ||
			( bean01.getTipoDocType().equals( planillaAportanteDTO.getInformacionAportantePlanillaDTO()
				.getCodSoiTpIdentificacion() ) ) ) ) {
			// NUMERO DE DOCUMENTO
			if ( bean01.getNroDocType() != null && ( ( bean01.getNroDocType() == null ) ||
				( bean01.getNroDocType().equals( planillaAportanteDTO.getInformacionAportantePlanillaDTO().getNumeroIdentificacion() ) ) ) ) {
				// NOMBRE DEL APORTANTE
				if ( bean01.getNombreType() != null && ( ( bean01.getNombreType() == null ) ||
					( bean01.getNombreType().equals( planillaAportanteDTO.getInformacionAportantePlanillaDTO().getNombre() ) ) ) ) {
					if ( bean01.getTipoPlanillaType() != null && ( ( bean01.getTipoPlanillaType() == null ) ||
						( bean01.getTipoPlanillaType().equals( planillaAportanteDTO.getCodigoSoiTpPlanilla() ) ) ) ) {
						// SUCURSAL
						if ( bean01.getCodSucursalType() != null && planillaAportanteDTO.getCodigoSucursal() != null &&
							!bean01.getCodSucursalType().equals( planillaAportanteDTO.getCodigoSucursal() ) ) {
							// El codigo de sucursal en el archivo no coincide con el del aportante. nro 9182
							throw new ApplicationException( PlanillaValidadorExceptionCodes.REG01_COD_SUCURSAL_DIFERENTE_A_LA_EDITADA );
						}
						// SUCURSAL
						if ( bean01.getNmSucursalType() != null && planillaAportanteDTO.getNombreSucursal() != null &&
							!bean01.getNmSucursalType().equals( planillaAportanteDTO.getNombreSucursal() ) ) {
							// El nombre de sucursal en el archivo no coincide con el del aportante. nro 9183
							throw new ApplicationException( PlanillaValidadorExceptionCodes.REG01_NOM_SUCURSAL_DIFERENTE_A_LA_EDITADA );
						}
						if ( bean01.getPeriodoNoSaludType() != null && bean01.getPeriodoNoSaludType().compareTo(
							planillaAportanteDTO.getPeriodoLiquidacionNoSalud().getPeriodoCalendar() ) == 0 ) {
							if ( bean01.getPeriodoSaludType() != null && bean01.getPeriodoSaludType().compareTo(
								planillaAportanteDTO.getPeriodoLiquidacionSalud().getPeriodoCalendar() ) == 0 ) {
								// Encabezado valido
							} else {
								// El periodo de salud de la planilla no coincide. nro 9185
								throw new ApplicationException( PlanillaValidadorExceptionCodes.REG01_PERIODO_SALUD_DIFERENTE_A_LA_EDITADA );
							}
						} else {
							// El periodo de no salud de la planilla no coincide. nro 9184
							throw new ApplicationException( PlanillaValidadorExceptionCodes.REG01_PERIODO_NO_SALUD_DIFERENTE_A_LA_EDITADA );
						}
					} else {
						// El tipo de planilla del archivo plano no corresponde al de la información del aportante. nro 9181
						throw new ApplicationException( PlanillaValidadorExceptionCodes.REG01_TIPO_PLANILLA_DIFERENTE_A_LA_EDITADA );
					}
				} else {
					// El nombre del aportante en el archivo no coincide con el del aportante. nro 9187
					throw new ApplicationException( PlanillaValidadorExceptionCodes.REG01_NOM_APORTANTE_DIFERENTE_AL_EDITADO );
				}
			} else {
				// Número de documento no es correcto
				throw new ApplicationException( PlanillaValidadorExceptionCodes.REG01_NUM_ID_DIFERENTE_APORTANTE );
			}
		} else {
			// Tipo de documento incorrecto
			throw new ApplicationException( PlanillaValidadorExceptionCodes.REG01_TIPO_DOC_DIFERENTE_APORTANTE );
		}
	}

	@Override
	public String agregarCotizantesArchivoPlano( String nombreArchivoAgregar, PlanillaAportanteDTO planillaAportanteDTO )
		throws ApplicationException {

		FileFormat fileFormat = ArchivoFlatwormMapBean.getInstance().getFileFormat();

		int numeroLineaActualRegT02 = 0;
		ArchivoEntradaParser archivoOriginal = null;

		File f = null;
		if ( planillaAportanteDTO.getNombreArchivoPlano().toUpperCase().endsWith( ".ZIP" ) ) {
			String[] arrayNombre = planillaAportanteDTO.getNombreArchivoPlano().split( File.separator );
			StringBuilder rutaDescomrpimir = new StringBuilder();
			for ( int i = 0; i < arrayNombre.length - 1; i++ ) {
				rutaDescomrpimir.append( arrayNombre[i] ).append( File.separator );
			}
			ArrayList<String> nombres = unzip( new File( planillaAportanteDTO.getNombreArchivoPlano() ), new File(
				rutaDescomrpimir.toString() ) );

			archivoOriginal = new ArchivoEntradaParser( nombres.get( 0 ), TipoInputImplType.IO_BUFFERED_READER, fileFormat );
			f = new File( nombres.get( 0 ) );
		} else {
			archivoOriginal = new ArchivoEntradaParser( planillaAportanteDTO.getNombreArchivoPlano(),
				TipoInputImplType.IO_BUFFERED_READER, fileFormat );
			f = new File( planillaAportanteDTO.getNombreArchivoPlano() );
		}

		ArchivoEntradaParser archivoAgregar = new ArchivoEntradaParser( nombreArchivoAgregar, TipoInputImplType.IO_BUFFERED_READER,
			fileFormat );

		ManejoCamposCorrArchivo1747 manejoCamposCorrArchivo1747 = new ManejoCamposCorrArchivo1747();

		PlanillaRegT01 bean01 = null;
		PlanillaRegTAbstract bean = null;
		PlanillaRegT02 bean02Actual = null;
		PlanillaRegT05 bean05 = null;
		PlanillaRegT06 bean06 = null;
		FileCreator fileCreator = null;

		FileInputStream archivoConfiguracion = null;

		String rutaArchivoXml = PlaPropertiesConfiguration.getInstance().getValorPropiedad( "ruta.config.mapeo.archivo2388" );

		String nombreArchivoOriginal = obtenerNombreOriginalArchivo( f.getName() );
		String rutaCompleta = f.getParent() + File.separator;

		ArrayList<PlanillaRegT03> resgitrosT03 = new ArrayList<PlanillaRegT03>();
		ArrayList<PlanillaRegT05> resgitrosT05 = new ArrayList<PlanillaRegT05>();
		ArrayList<PlanillaRegT06> resgitrosT06 = new ArrayList<PlanillaRegT06>();

		ArrayList<String> admins = new ArrayList<String>();

		String nombreArchivoNuevo = String.valueOf( Calendar.getInstance().getTimeInMillis() ) + "-" + nombreArchivoOriginal;
		String rutaNuevoArchivo = rutaCompleta + nombreArchivoNuevo;

		Map<String, Collection<PlanillaRegT02>> mapaBeansT02Nuevos = new HashMap<String, Collection<PlanillaRegT02>>();

		String currentKey = null;

		Collection<PlanillaRegT02> registrosAgrupados = new ArrayList<PlanillaRegT02>();
		Collection<PlanillaRegT02> registrosNuevosParaAgrupar = new ArrayList<PlanillaRegT02>();

		String key = "";
		try {
			// Se realiza un primer recorrido en el que se van agrupando todos los cotizantes del nuevo archivo.
			archivoAgregar.inicializar();
			do {
				bean = archivoAgregar.getNextRecord();
				if ( bean == null ) {
					break;
				}
				switch ( bean.getTipoRegistroType() ) {
					case T02:
						// Validar el identificador del registro T02
						bean02Actual = ( PlanillaRegT02 ) bean;

						key = bean02Actual.getTpDocumentoCotizante3Type() + ";" + bean02Actual.getNumeroIdentificacionCotizante4Type();

						// New T02 records are grouped by "tipoDocumento;numeroIdentificacion",
						// e.g. "CC;123". The first record always starts a fresh list because
						// currentKey is still null. Later records with a key already in the map
						// are appended to that key's list.
						if ( !mapaBeansT02Nuevos.containsKey( key ) || currentKey == null ) {
							mapaBeansT02Nuevos.put( key, new ArrayList<PlanillaRegT02>() );
						}
						admins.add( bean02Actual.getCodEPS33Type() );

						currentKey = bean02Actual.getTpDocumentoCotizante3Type() + ";" +
							bean02Actual.getNumeroIdentificacionCotizante4Type();

						mapaBeansT02Nuevos.get( key ).add( bean02Actual );
					break;
				}// end switch tipo de registro
			} while ( bean != null );

			// Se inicializa el archivo original para realizar el recorrido del mismo.
			archivoOriginal.inicializar();
			archivoConfiguracion = new FileInputStream( rutaArchivoXml );
			fileCreator = new FileCreator( archivoConfiguracion, rutaNuevoArchivo );
			fileCreator.setRecordSeperator( "\r\n" );
			fileCreator.open();
			// Reset so the second pass groups from scratch; the first pass left currentKey
			// pointing at the last added record.
			currentKey = null;
			do {
				bean = archivoOriginal.getNextRecord();
				if ( bean == null ) {
					break;
				}
				switch ( bean.getTipoRegistroType() ) {
					case T01:
						bean01 = ( PlanillaRegT01 ) bean;
						// Registro tipo 1 :Registro de identificacion de la planilla.
						this.escribirRegistroTipo1( fileCreator, bean01 );
					break;
					case T02:
						// Validar el identificador del registro T02
						bean02Actual = ( PlanillaRegT02 ) bean;
						key = bean02Actual.getTpDocumentoCotizante3Type() + ";" + bean02Actual.getNumeroIdentificacionCotizante4Type();

						// When the identification changes in the original file, the previous
						// cotizante's original lines are written first and then its new lines from
						// the added file. The key is then removed from the map so those lines are
						// not written a second time at the end.
						if ( currentKey != null && !key.equals( currentKey ) ) {

							// Al cambiar de cotizante se escriben sus registros junto con los nuevos del mismo cotizante
							if ( mapaBeansT02Nuevos.containsKey( currentKey ) ) {
								registrosNuevosParaAgrupar = mapaBeansT02Nuevos.get( currentKey );
								registrosAgrupados.addAll( registrosNuevosParaAgrupar );
							}
							for ( PlanillaRegT02 reg : registrosAgrupados ) {
								// The T02 sequence runs without gaps across original, grouped and
								// new lines. For example, two original lines plus one new line for
								// the same person take 1, 2 and 3.
								numeroLineaActualRegT02 = numeroLineaActualRegT02 + 1;
								escribirRegistroTipo2( fileCreator, reg, numeroLineaActualRegT02, manejoCamposCorrArchivo1747 );
							}
							mapaBeansT02Nuevos.remove( currentKey );
							registrosAgrupados.clear();
							registrosAgrupados.add( bean02Actual );
							currentKey = bean02Actual.getTpDocumentoCotizante3Type() + ";" +
								bean02Actual.getNumeroIdentificacionCotizante4Type();

						} else {
							registrosAgrupados.add( bean02Actual );
							currentKey = bean02Actual.getTpDocumentoCotizante3Type() + ";" +
								bean02Actual.getNumeroIdentificacionCotizante4Type();
						}
					break;
					case T03:
						resgitrosT03.add( ( PlanillaRegT03 ) bean );
					break;
					case T05:
						bean05 = ( PlanillaRegT05 ) bean;
						resgitrosT05.add( bean05 );
					break;
					case T06:
						bean06 = ( PlanillaRegT06 ) bean;
						resgitrosT06.add( bean06 );
					break;
				}// end switch tipo de registro
			} while ( bean != null );

			// Si existen cotizantes agrupados que no se han almacenado
			if ( !registrosAgrupados.isEmpty() ) {
				for ( PlanillaRegT02 reg : registrosAgrupados ) {
					numeroLineaActualRegT02 = numeroLineaActualRegT02 + 1;
					escribirRegistroTipo2( fileCreator, reg, numeroLineaActualRegT02, manejoCamposCorrArchivo1747 );
				}
			}

			// Only cotizantes of the added file that never appeared in the original remain here,
			// so they go after all original lines. HashMap iteration order is not the order of the
			// added file.
			for ( Collection<PlanillaRegT02> regs : mapaBeansT02Nuevos.values() ) {
				for ( PlanillaRegT02 reg : regs ) {
					// Recorrer los cotizantes nuevos una vez se ha terminado de recorrer archivo original.
					// Incrementar el contador de la secuencia
					numeroLineaActualRegT02 = numeroLineaActualRegT02 + 1;
					escribirRegistroTipo2( fileCreator, reg, numeroLineaActualRegT02, manejoCamposCorrArchivo1747 );
				}
			}

			for ( PlanillaRegT03 registro3 : resgitrosT03 ) {
				this.escribirRegistroTipo3( fileCreator, registro3 );
			}

			for ( PlanillaRegT05 registro5 : resgitrosT05 ) {
				this.escribirRegistroTipo5( fileCreator, registro5 );
			}
			this.verificarAdminSaludNuevasYCrearRegT05Archivo( admins, resgitrosT05, fileCreator );

			for ( PlanillaRegT06 registro6 : resgitrosT06 ) {
				this.escribirRegistroTipo6( fileCreator, registro6 );
			}

			fileCreator.close();
			ManejoArchivos manejoArchivos = new ManejoArchivos();
			String rutaBackupPlanillasPen = PlaPropertiesConfiguration.getInstance().getValorPropiedad(
				"ruta.backup.planillas.act" );
			manejoArchivos.copiarArchivo( planillaAportanteDTO.getNombreArchivoPlano(), rutaBackupPlanillasPen + File.separator +
				f.getName() );
			manejoArchivos.copiarArchivo( rutaNuevoArchivo, rutaBackupPlanillasPen + File.separator + nombreArchivoNuevo );
			return rutaNuevoArchivo;
		} catch ( Exception th ) {
			logger.error( "Error en la Escritura del archivo", th );
			if ( th instanceof ApplicationException ) {
				throw ( ApplicationException ) th;
			}
			throw new SystemException( "Error en la Escritura del archivo", th );
		} finally {
			archivoOriginal.close();
			archivoAgregar.close();
		}
	}

	private void verificarAdminSaludNuevasYCrearRegT05Archivo( ArrayList<String> adminsNuevas,
		ArrayList<PlanillaRegT05> registrosT05, FileCreator fileCreator ) throws Exception {

		ArrayList<String> admins = new ArrayList<String>();

		for ( String adminNueva : adminsNuevas ) {
			// Null EPS codes are skipped, and repeated codes are kept once, in first-seen order.
			if ( adminNueva != null && !admins.contains( adminNueva ) ) {
				admins.add( adminNueva );
			}
		}

		if ( admins.size() > 0 ) {
			// Se halla la secuencia para el registro tipo 5
			int secuenciaRegT05 = registrosT05.size();
			for ( String admin : admins ) {
				boolean existeAdmin = false;
				for ( PlanillaRegT05 regT05 : registrosT05 ) {
					if ( regT05.getCodAdmSalud3Type() != null && ( admin.equals( regT05.getCodAdmSalud3Type() ) ) ) {
						existeAdmin = true;
					}
				}
				if ( !existeAdmin ) {
					secuenciaRegT05++;
					this.crearRegistroT05( admin, fileCreator, secuenciaRegT05 );
				}
			}
		}

	}

	private ArrayList<PlanillaRegT05> verificarAdminSaludEliminadasArchivo( Set<String> adminsSalud,
		ArrayList<PlanillaRegT05> registrosT05 ) throws Exception {
		ArrayList<PlanillaRegT05> registrosDefinitivos = new ArrayList<PlanillaRegT05>();
		// Kept records are renumbered from 1 and left-padded to five digits, e.g. the third kept
		// record gets "00003". Records whose administrator no longer appears on any written T02
		// are dropped.
		int secuencia = 1;
		for ( PlanillaRegT05 regT05 : registrosT05 ) {
			if ( adminsSalud.contains( regT05.getCodAdmSalud3Type() ) ) {
				regT05.getSecuencia2().setValorCrudo( llenarValoresIzquierda( String.valueOf( secuencia++ ), 5, '0' ) );
				registrosDefinitivos.add( regT05 );
			}
		}
		return registrosDefinitivos;
	}

	private ArrayList<PlanillaRegT03> verificarAdminPensionEliminadasArchivo( Set<String> adminsPension,
		ArrayList<PlanillaRegT03> registrosT03 ) throws Exception {
		ArrayList<PlanillaRegT03> registrosDefinitivos = new ArrayList<PlanillaRegT03>();
		int secuencia = 1;
		for ( PlanillaRegT03 regT03 : registrosT03 ) {
			if ( adminsPension.contains( regT03.getCodAdmpension3Type() ) ) {
				regT03.getSecuencia2().setValorCrudo( llenarValoresIzquierda( String.valueOf( secuencia++ ), 5, '0' ) );
				registrosDefinitivos.add( regT03 );
			}
		}
		return registrosDefinitivos;
	}

	private ArrayList<PlanillaRegT06> verificarAdminRiesgoEliminadasArchivo( Set<String> adminsRiesgo,
		ArrayList<PlanillaRegT06> registrosT06 ) throws Exception {
		ArrayList<PlanillaRegT06> registrosDefinitivos = new ArrayList<PlanillaRegT06>();
		int secuencia = 1;
		for ( PlanillaRegT06 regT06 : registrosT06 ) {
			if ( adminsRiesgo.contains( regT06.getCodARP3Type() ) ) {
				regT06.getSecuencia2().setValorCrudo( llenarValoresIzquierda( String.valueOf( secuencia++ ), 5, '0' ) );
				registrosDefinitivos.add( regT06 );
			}
		}
		return registrosDefinitivos;
	}

	/**
	 * Drops everything up to the first "-". "123-planilla.txt" becomes "planilla.txt", "a-b-c"
	 * becomes "b-c", and a name without "-" is returned as is.
	 */
	private String obtenerNombreOriginalArchivo( String name ) {
		StringBuilder resultado = new StringBuilder();
		String[] cadenas = name.split( "-" );
		if ( cadenas.length == 0 ) {
			resultado.append( cadenas[0] );
		} else {
			if ( cadenas.length == 1 ) {
				resultado.append( cadenas[0] );
			} else {
				for ( int i = 1; i < cadenas.length; i++ ) {
					if ( i == cadenas.length - 1 ) {
						resultado.append( cadenas[i] );
					} else {
						resultado.append( cadenas[i] );
						resultado.append( "-" );
					}
				}
			}
		}
		return resultado.toString();
	}

	@Override
	public Collection<PlanillaCotizanteDTO> obtenerListaCotizantesArchivo( String rutaArchivo,
		PlanillaAportanteDTO planillaAportanteDTO ) throws ApplicationException {

		ArrayList<PlanillaCotizanteDTO> resultado = new ArrayList<PlanillaCotizanteDTO>();
		FileFormat fileFormat = ArchivoFlatwormMapBean.getInstance().getFileFormat();
		ArchivoEntradaParser archivoEntrada = new ArchivoEntradaParser( rutaArchivo, TipoInputImplType.IO_BUFFERED_READER,
			fileFormat );

		PlanillaRegTAbstract bean = null;
		PlanillaRegT02 bean02Actual = null;
		PlanillaRegT02 bean02RegA = null;
		PlanillaRegT02 bean02RegC = null;
		PlanillaRegT02 bean02RegR = null;
		PlanillaCotizanteDTO cotizante = null;
		PlanillaCotizanteDTO cotizanteR = null;
		NovedadDTO novedadDTO = null;

		PlanillaArcCotizanteConverter converter = null;
		ValidacionArchivoDataSource validacionArchivoDataSource = null;

		// ApplicationExceptions are logged and rethrown. Anything else becomes a SystemException.
		try {
			archivoEntrada.inicializar();

			// Se obtiene la configuracion para la validacion de un archivo plano + algunos flags que se requieren en el procesamiento
			// de un archivo tipo U
			ValidacionArchivoDatasourceFactory dsFactory = new ValidacionArchivoDatasourceFactory( super.getConnection() );
			validacionArchivoDataSource = dsFactory.getValidacionArchivoDSInstance( planillaAportanteDTO );
			// (para validar T02 + la conversion de T02 a cotizante)
			converter = new PlanillaArcCotizanteConverter( planillaAportanteDTO, validacionArchivoDataSource );

			do {
				bean = archivoEntrada.getNextRecord();
				if ( bean == null ) {
					break;
				}
				switch ( bean.getTipoRegistroType() ) {
					case T02:
						bean02Actual = ( PlanillaRegT02 ) bean;

						// For N planillas the A and C lines of a correction may arrive in either
						// order. Once both are held, they are merged into an R cotizante that is
						// added after them, and both slots are cleared for the next pair.
						cotizante = converter.convertirPlanillaRegT02( bean02Actual );

						TipoCotizanteType tipCot = TipoCotizanteType.getTipoCotizanteXCod( cotizante.getCodTipoCotizante() );
						if ( tipCot != null ) {
							cotizante.getDatosBasicosCotizanteVO().setDscTipoCotizante( tipCot.getNombre() );
						}

						if ( cotizante.getDatosBasicosCotizanteVO().getCodSubtipoCotizante() != null &&
							!cotizante.getDatosBasicosCotizanteVO().getCodSubtipoCotizante().isEmpty() ) {
							SubTipoCotizanteType subTipCot = SubTipoCotizanteType.getSubTipoCotizanteXCod( cotizante
								.getDatosBasicosCotizanteVO().getCodSubtipoCotizante() );
							if ( subTipCot != null ) {
								cotizante.getDatosBasicosCotizanteVO().setDscSubTipoCotizante( subTipCot.getNombre() );
							}
						}

						// Se realiza el filtro de los campos de un cotizante de acuerdo al tipo de planilla
						converter.eliminarAportesNoAplicanPrevioConversion( planillaAportanteDTO, cotizante );

						// Consultar las administradoras
						consultarNombreAdministradoraCot( cotizante );

						resultado.add( cotizante );

						// Si se trata de una planilla tipo N se convierte tambien el cotizante tipo R
						if ( planillaAportanteDTO.getCodigoSoiTpPlanilla().equals( TipoPlanillaType.N_CORRECCIONES.getCodTpPlanilla() ) ) {
							// Obtener la novedad de correccion del cotizante
							novedadDTO = cotizante.getNovedadForTipo( NovedadesCotizanteEnPlanillaType.CORCorreccion );
							// Verificar el tipo de correccion que se esta realizando
							if ( novedadDTO.getTipoCorreccion().equals( TipoRegistroMNType.A ) ) {
								// Es de tipo A cargar el registro A
								bean02RegA = bean02Actual;
							}

							if ( novedadDTO.getTipoCorreccion().equals( TipoRegistroMNType.C ) ) {
								bean02RegC = bean02Actual;
							}

							// Si el registro A y el registro C ya han sido cargados se pueden transformar a un cotizante R
							if ( bean02RegA != null && bean02RegC != null ) {
								bean02RegR = converter.convertirCotizanteRPlanillaNRegT02ARegT02C( bean02RegA, bean02RegC,
									planillaAportanteDTO );
								// Se convierte el registro recalculado (ya tiene los valores de la correccion)
								cotizanteR = converter.convertirPlanillaRegT02( bean02RegR );

								tipCot = TipoCotizanteType.getTipoCotizanteXCod( cotizanteR.getCodTipoCotizante() );
								if ( tipCot != null ) {
									cotizanteR.getDatosBasicosCotizanteVO().setDscTipoCotizante( tipCot.getNombre() );
								}

								if ( cotizanteR.getDatosBasicosCotizanteVO().getCodSubtipoCotizante() != null &&
									!cotizanteR.getDatosBasicosCotizanteVO().getCodSubtipoCotizante().isEmpty() ) {
									SubTipoCotizanteType subTipCot = SubTipoCotizanteType.getSubTipoCotizanteXCod( cotizanteR
										.getDatosBasicosCotizanteVO().getCodSubtipoCotizante() );
									if ( subTipCot != null ) {
										cotizanteR.getDatosBasicosCotizanteVO().setDscSubTipoCotizante( subTipCot.getNombre() );
									}
								}

								// Agregar el cotizante a la lista final de resultados
								resultado.add( cotizanteR );
								// Setear a nulos los valores de los registros A y C
								bean02RegA = null;
								bean02RegC = null;
							}
						}

					break;
					default:
					break;
				}
			} while ( bean != null );
		} catch ( ApplicationException e ) {
			logger.error( "Error al cargar la lista de cotizantes del archivo ", e );
			throw e;
		} catch ( Throwable e ) {
			throw new SystemException( "Ocurrio un error inesperado en la aplicaciï¿½n ", e );
		}
		return resultado;

	}

	private void consultarNombreAdministradoraCot( PlanillaCotizanteDTO cotizante ) {
		CfgAdministradorasCoherence cfgAdmCoherence = new CfgAdministradorasCoherence();
		AporteSubsistemaVO pension = cotizante.getAporteSubsistemaForTipo( TipoSubSistemasType.SUBSISTEMA_PENSION );

		if ( pension != null ) {
			AdministradoraVO admin = cfgAdmCoherence.consultarAdministradoraXCodigo( pension.getCodigoAdministradora() );
			// Unknown administrator codes get an empty display name rather than null.
			pension.setNombreAdministradora( admin != null ? admin.getNombreMostrar() : "" );
		}

		AporteSubsistemaVO salud = cotizante.getAporteSubsistemaForTipo( TipoSubSistemasType.SUBSISTEMA_SALUD );
		if ( salud != null ) {
			AdministradoraVO admin = cfgAdmCoherence.consultarAdministradoraXCodigo( salud.getCodigoAdministradora() );
			salud.setNombreAdministradora( admin != null ? admin.getNombreMostrar() : "" );
		}

		AporteSubsistemaVO arp = cotizante.getAporteSubsistemaForTipo( TipoSubSistemasType.SUBSISTEMA_ARP );
		if ( arp != null ) {
			AdministradoraVO admin = cfgAdmCoherence.consultarAdministradoraXCodigo( arp.getCodigoAdministradora() );
			arp.setNombreAdministradora( admin != null ? admin.getNombreMostrar() : "" );
		}

		AporteSubsistemaVO ccf = cotizante.getAporteSubsistemaForTipo( TipoSubSistemasType.SUBSISTEMA_CCF );
		if ( ccf != null ) {
			AdministradoraVO admin = cfgAdmCoherence.consultarAdministradoraXCodigo( ccf.getCodigoAdministradora() );
			ccf.setNombreAdministradora( admin != null ? admin.getNombreMostrar() : "" );
		}
	}

	/**
	 * Extracts every zip entry into destination and returns the full paths in archive order.
	 * Callers in this class read only the first path. Any failure, including an entry that
	 * resolves outside the destination, is rethrown as a SystemException.
	 */
	public static ArrayList<String> unzip( File filename, File destination ) {
		ArrayList<String> archivosEnZip = new ArrayList<String>();

		ZipInputStream zis = null;
		BufferedOutputStream dest = null;
		FileOutputStream fos = null;
		FileInputStream fis = null;
		try {
			fis = new FileInputStream( filename );
			zis = new ZipInputStream( new BufferedInputStream( fis ) );
			ZipEntry entry;
			while ( ( entry = zis.getNextEntry() ) != null ) {
				byte[] data = new byte[1024];
				String destino = new StringBuilder( destination.getAbsolutePath() ).append( File.separator ).append(
					entry.getName() ).toString();
				// Evita que una entrada del zip se escriba fuera del directorio destino
				if ( !new File( destino ).getCanonicalPath().startsWith( destination.getCanonicalPath() + File.separator ) ) {
					throw new IOException( "Entrada del zip fuera del directorio destino: " + entry.getName() );
				}
				// A new output stream is opened per entry, and only the last one stays in fos.
				// That is why the finally block closes fos while each entry's buffered stream is
				// closed inside the loop.
				fos = new FileOutputStream( destino );
				dest = new BufferedOutputStream( fos, 1024 );

				int count;
				while ( ( count = zis.read( data, 0, 1024 ) ) != -1 ) {
					dest.write( data, 0, count );
				}

				dest.flush();
				dest.close();
				archivosEnZip.add( destino );
			}
		} catch ( Exception e ) {
			throw new SystemException( "Ocurrio un error  al descomprimir el archivo", e );
		} finally {
			try {
				if ( zis != null ) {
					zis.close();
				}
				if ( fos != null ) {
					fos.close();
				}
				if ( fis != null ) {
					fis.close();
				}
			} catch ( IOException e ) {
				throw new SystemException( "Ocurrio un error  al cerrar el archivo", e );
			}
		}
		return archivosEnZip;

	}

	@Override
	public ValidacionArchivoDataSource obtenerConfiguracionParaValidacionArchivoPlano( PlanillaAportanteDTO planillAporaAportanteDTO )
		throws ApplicationException {
		// Obtencion del datasource para la validacion de una planilla.
		ValidacionArchivoDatasourceFactory dsFactory = new ValidacionArchivoDatasourceFactory( super.getConnection() );
		ValidacionArchivoDataSource ds = dsFactory
			.getValidacionArchivoDSInstance( planillAporaAportanteDTO );
		return ds;
	}

	@Override
	public PlanillaAportanteDTO getPlanillaAportanteDTOFromRegT01( PlanillaRegT01 beanTp01, Long idSoiAportante, Long idSegUsuario )
		throws ApplicationException {
		// Servicio para el manejo de los aportantes.
		AportanteConsultaMngr aportanteConsultaMngr = new AportanteConsultaMngr( super.getConnection() );
		// consulta de la información necesaria para el aportante.
		InformacionAportantePlanillaDTO infoApoDTO = aportanteConsultaMngr.consultarInfoAportantePlanilla(
			idSoiAportante );
		// Conversor de bean T01 a PlanillaAportanteDTO.
		PlanillaAportanteDTO encabezado = PlanillaArcAportanteConverter.convertirPlanillaRegT01( beanTp01, infoApoDTO,
			idSegUsuario, null, null );

		return encabezado;
	}

}
