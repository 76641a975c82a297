/*
 * Records madres sustitutas loads per liquidation period and reports them.
 * notificarCargueArchivoMadresSustitutas queues a load.
 * inicioDeProcesoCargueArchivoMadresSustitutas runs a load: it looks for a current load of the
 * same period, marks that one replaced, inserts the new period row and its detail rows, and mails
 * the outcome. The other methods query loads, update a load's state and produce the file for one
 * load, each through a ROE or DAO built on the manager's connection.
 */
package com.welvenex.pla.biz.mngr;

import com.raltetix.common.jee.jms.JMSConnectionFactory;
import com.raltetix.common.jee.jms.JMSQueueConnection;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.common.util.UtilidadesFile;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;
import com.welvenex.cfg.biz.delegate.ConfiguracionGeneralConsultaDG;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.common.biz.mail.EmailPropertiesConfiguration;
import com.welvenex.common.biz.mail.MailSender;
import com.welvenex.common.biz.model.EmailVO;
import com.welvenex.pla.biz.CargarArchivoMadresSustitutasSvc;
import com.welvenex.pla.biz.dao.OracleDetalleMadreSustDAO;
import com.welvenex.pla.biz.dao.OraclePeriodoMadreSustDAO;
import com.welvenex.pla.biz.model.DetalleMadreSustVO;
import com.welvenex.pla.biz.model.PeriodoMadreSustVO;
import com.welvenex.pla.biz.roe.OracleCargueArchivoMadresSustitutasROE;
import com.welvenex.pla.biz.transfer.CargueArchivoMadresSustitutasDTO;
import com.welvenex.pla.biz.type.EstadoCargueMadresSustitutasType;
import com.welvenex.pla.biz.type.PeriodoType;
import com.welvenex.pla.biz.util.GeneradorTXTErroresMadresSustitutas;
import com.welvenex.pla.biz.util.SetMailVOConstantes;
import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import javax.jms.JMSException;
import javax.jms.ObjectMessage;
import org.apache.log4j.Logger;

/**
 * Cargue del archivo de madres sustitutas sobre OracleCargueArchivoMadresSustitutasROE y los DAOs de SOI_PERIODO_MADRE_SUST
 * y SOI_DETALLE_MADRE_SUST. notificar deja el cargue en la cola com.welvenex.pla.biz.CargarArchivoMadresSustitutasSvcQueue,
 * cuyo consumidor (CargarArchivoMadresSustitutasMDBean) lo carga y envia el resultado por correo.
 */
public class CargarArchivoMadresSustitutasMngr extends CommonMngr implements CargarArchivoMadresSustitutasSvc {

	private static final Logger logger = Logger.getLogger(CargarArchivoMadresSustitutasMngr.class.getName());

	public CargarArchivoMadresSustitutasMngr() {
		super();
	}

	/**
	 * Every ROE and DAO below is built on getConnection(), so they all share this connection.
	 * notificarCargueArchivoMadresSustitutas uses no database connection.
	 */
	public CargarArchivoMadresSustitutasMngr(Connection conn) {
		super(conn);
	}

	public void notificarCargueArchivoMadresSustitutas(CargueArchivoMadresSustitutasDTO cargueArchivoMadresSustitutasDTO) throws ApplicationException {
		// The queue name is the fully qualified name of CargarArchivoMadresSustitutasSvc plus the
		// suffix Queue.
		JMSQueueConnection jmsconnection = JMSConnectionFactory.getQueueConnection(CargarArchivoMadresSustitutasSvc.class.getName() + "Queue");
		try {
			// The whole DTO travels as the object payload, including its list of detail rows.
			ObjectMessage msg = jmsconnection.getQueueSession().createObjectMessage(cargueArchivoMadresSustitutasDTO);
			jmsconnection.getQueueSender().send(msg);
		} catch (JMSException ex) {
			// A JMS failure while creating or sending the message becomes a SystemException, not
			// an ApplicationException.
			throw new SystemException("Error al intentar crear el mensaje :", ex);
		} finally {
			try {
				// Close failures are only logged. They neither hide a send error already in flight
				// nor fail a send that succeeded.
				jmsconnection.close();
			} catch (Exception e) {
				logger.warn(e);
			}
		}
	}

	/**
	 * Cargue recibido por la cola: reemplaza el cargue vigente del periodo si lo hay y envia el resultado por correo al
	 * destinatario del cargue.
	 */
	public void inicioDeProcesoCargueArchivoMadresSustitutas(CargueArchivoMadresSustitutasDTO cargueArchivoMadresSustitutasDTO) throws ApplicationException {
		// validarArchivoPeriodo gives the id of the period's existing load, or null when there is
		// none. A non-null id makes this load a replacement.
		boolean reemplazado = validarArchivoPeriodo(cargueArchivoMadresSustitutasDTO.getPeriodoCargue()) != null;
		cargarArchivoMadresSustitutas(cargueArchivoMadresSustitutasDTO, reemplazado);
		// Mailing must follow the load, because the mail reads registrosCargados, which
		// cargarArchivoMadresSustitutas sets at its end. An exception during the load skips the
		// mail.
		enviarMailConResultadoDeCargue(cargueArchivoMadresSustitutasDTO);
	}

	public void cargarArchivoMadresSustitutas(CargueArchivoMadresSustitutasDTO cargueArchivoMadresSustitutasDTO, boolean reemplazado) throws ApplicationException {
		OracleCargueArchivoMadresSustitutasROE roe = new OracleCargueArchivoMadresSustitutasROE(getConnection());
		// One clock reading is used for the load date and for every creation and validity-start
		// date. The period row and all its detail rows therefore carry the same instant.
		Calendar ahora = Calendar.getInstance();
		// El cargue vigente del periodo queda REEMPLAZADO (no vigente, y sus registros tambien).
		if (reemplazado) {
			// The period is queried again here. If no load is found now, nothing is marked
			// replaced and the insert still goes ahead.
			Long idCargueAnterior = roe.validarPeriodoCargueArchivo(cargueArchivoMadresSustitutasDTO.getPeriodoCargue());
			if (idCargueAnterior != null) {
				CargueArchivoMadresSustitutasDTO cargueAnterior = new CargueArchivoMadresSustitutasDTO();
				cargueAnterior.setIdSoiPeriodoMadreSust(idCargueAnterior);
				cargueAnterior.setEstado(EstadoCargueMadresSustitutasType.REEMPLAZADO.getDescEstadoCargue());
				cargueAnterior.setUsuarioModificacion(cargueArchivoMadresSustitutasDTO.getUsuario());
				cargueAnterior.setIpModificacion(cargueArchivoMadresSustitutasDTO.getIpOrigen());
				// The state is updated first, then the old load's detail rows. Both updates record
				// the requesting user and IP as the modifier.
				roe.actualizarEstadoCargue(cargueAnterior);
				roe.actualizarRegistrosCargueReemplazado(cargueAnterior);
			}
		}
		PeriodoMadreSustVO periodo = new PeriodoMadreSustVO();
		periodo.setPeriodoLiquidacion(cargueArchivoMadresSustitutasDTO.getPeriodoCargue());
		periodo.setNombreArchivo(cargueArchivoMadresSustitutasDTO.getNombreArchivo());
		periodo.setEstado(EstadoCargueMadresSustitutasType.CARGADO.getDescEstadoCargue());
		// A file of 250 rows gives numeroRegistros 250. The list must not be null, because size()
		// is read before the period row is inserted.
		periodo.setNumeroRegistros(Long.valueOf(cargueArchivoMadresSustitutasDTO.getDatosArchivoMadresSustitutas().size()));
		periodo.setFechaCargue(ahora);
		periodo.setUsuarioCargue(cargueArchivoMadresSustitutasDTO.getUsuario());
		periodo.setVigente(1);
		periodo.setFechaInicioVigencia(ahora);
		periodo.setFechaCreacion(ahora);
		periodo.setUsuarioCreacion(cargueArchivoMadresSustitutasDTO.getUsuario());
		periodo.setIpCreacion(cargueArchivoMadresSustitutasDTO.getIpOrigen());
		// The period row goes in first because each detail row reads the period id afterwards.
		// insertar must therefore leave the generated id on the VO.
		new OraclePeriodoMadreSustDAO(getConnection()).insertar(periodo);
		for (DetalleMadreSustVO detalle : cargueArchivoMadresSustitutasDTO.getDatosArchivoMadresSustitutas()) {
			detalle.setIdSoiPeriodoMadreSust(periodo.getIdSoiPeriodoMadreSust());
			detalle.setVigente(1);
			detalle.setFechaInicioVigencia(ahora);
			detalle.setFechaCreacion(ahora);
			detalle.setUsuarioCreacion(cargueArchivoMadresSustitutasDTO.getUsuario());
			detalle.setIpCreacion(cargueArchivoMadresSustitutasDTO.getIpOrigen());
		}
		// An empty file still records a period row with zero registers, but it inserts no detail
		// rows.
		if (!cargueArchivoMadresSustitutasDTO.getDatosArchivoMadresSustitutas().isEmpty()) {
			new OracleDetalleMadreSustDAO(getConnection()).insertar(cargueArchivoMadresSustitutasDTO.getDatosArchivoMadresSustitutas());
		}
		// Writes the outcome back on the incoming DTO, which the mail step and the caller read.
		cargueArchivoMadresSustitutasDTO.setIdSoiPeriodoMadreSust(periodo.getIdSoiPeriodoMadreSust());
		cargueArchivoMadresSustitutasDTO.setEstado(periodo.getEstado());
		cargueArchivoMadresSustitutasDTO.setFechaCargue(ahora);
		cargueArchivoMadresSustitutasDTO.setRegistrosCargados(Integer.valueOf(cargueArchivoMadresSustitutasDTO.getDatosArchivoMadresSustitutas().size()));
	}

	public Long validarArchivoPeriodo(Calendar periodo) throws ApplicationException {
		return new OracleCargueArchivoMadresSustitutasROE(getConnection()).validarPeriodoCargueArchivo(periodo);
	}

	public void actualizarEstadoCargueArchivo(CargueArchivoMadresSustitutasDTO cargueArchivo) throws ApplicationException {
		// Persists the state carried by the DTO. cargarArchivoMadresSustitutas uses the same ROE
		// call to mark a load REEMPLAZADO.
		new OracleCargueArchivoMadresSustitutasROE(getConnection()).actualizarEstadoCargue(cargueArchivo);
	}

	public PagedTableDTO<CargueArchivoMadresSustitutasDTO> consultarCargueArchivo(Calendar periodoConsulta, Integer paginaSolicitada, Integer registrosXPagina) throws ApplicationException {
		OracleCargueArchivoMadresSustitutasROE roe = new OracleCargueArchivoMadresSustitutasROE(getConnection());
		PagedTableDTO<CargueArchivoMadresSustitutasDTO> resultado = new PagedTableDTO<CargueArchivoMadresSustitutasDTO>();
		// The page rows and the total come from two separate queries. numeroRegistros counts the
		// whole period, so a period with 45 loads reports 45 whatever page is asked for.
		resultado.addAll(roe.consultarCargueArchivo(periodoConsulta, paginaSolicitada, registrosXPagina));
		resultado.setNumeroRegistros(roe.contarCargueArchivo(periodoConsulta).longValue());
		return resultado;
	}

	public String generarArchivoConsulta(Long idSoiPeriodoMadreSust, String nombreArchivo) throws ApplicationException {
		// The rows of the given load are read through the ROE and passed, with the file name, to
		// the generator. Its String result is returned.
		return new GeneradorTXTErroresMadresSustitutas().GeneracionArchivoRegistrosTipo2(
				new OracleCargueArchivoMadresSustitutasROE(getConnection()).consultaGenerarArchivo(idSoiPeriodoMadreSust), nombreArchivo);
	}

	/**
	 * Correo con el periodo, el archivo y los registros cargados (plantilla cargue.archivo.madres.sustitutas).
	 */
	private static void enviarMailConResultadoDeCargue(CargueArchivoMadresSustitutasDTO cargue) throws ApplicationException {
		// The sender address is the value of parameter CORREO_SOPORTE_ACTIVACION_USUARIO. When
		// that parameter is missing, the sender is left empty.
		ParametroDTO parametroCorreo = new ConfiguracionGeneralConsultaDG().consultarParametro(
				ParametrosType.CORREO_SOPORTE_ACTIVACION_USUARIO.getIdSoiParametro(), null);
		String usuarioSoporteActivacion = parametroCorreo != null ? parametroCorreo.getValorCadena() : "";
		EmailPropertiesConfiguration emailPropertiesConfiguration = EmailPropertiesConfiguration.getInstance();
		String templateFileName = emailPropertiesConfiguration.getValorPropiedad("cargue.archivo.madres.sustitutas.template");
		// The template file sits in the directory given by base.template and is named by
		// cargue.archivo.madres.sustitutas.template.
		File templateFile = new File(emailPropertiesConfiguration.getValorPropiedad("base.template"), templateFileName);
		String mensajeReemplazo;
		try {
			mensajeReemplazo = UtilidadesFile.readFile(templateFile).toString();
		} catch (IOException ex) {
			// A missing or unreadable template stops the mail with SystemException 1003, which
			// carries the template name. The load has already run by then.
			throw new SystemException(1003, new Object[] { templateFileName }, ex);
		}
		// The placeholders are literal tokens. {nombre} and {registrosCargados} go through
		// String.valueOf, so a null value prints as null. {nombreArchivo} is passed directly and
		// must not be null.
		mensajeReemplazo = mensajeReemplazo.replace("{nombre}", String.valueOf(cargue.getNombreDestinatario()))
				.replace("{periodo}", new PeriodoType(cargue.getPeriodoCargue()).getPeriodoPlanillaString())
				.replace("{nombreArchivo}", cargue.getNombreArchivo())
				.replace("{registrosCargados}", String.valueOf(cargue.getRegistrosCargados()));
		EmailVO emailVO = new EmailVO();
		emailVO.setFromAddress(usuarioSoporteActivacion);
		emailVO.setSubject(emailPropertiesConfiguration.getValorPropiedad("cargue.archivo.madres.sustitutas.titulo"));
		emailVO.setText(mensajeReemplazo);
		// There is a single recipient, the load's correoElectronico, held in a mutable list.
		emailVO.setToAddresses(new ArrayList<String>(Collections.singletonList(cargue.getCorreoElectronico())));
		SetMailVOConstantes.setMailVOConstantes(emailVO);
		MailSender.sendMail(emailVO);
	}


}
