/*
 * Builds the report of preliquidated planillas and delivers it by email. It requests pages of 500
 * rows from OracleConsultaPlanillaPreliquidadaROE, starting at page 1, and collects them in memory
 * until a page comes back empty. All rows are then handed to GeneradorXLSPlanillasPreliquidadas,
 * which writes and saves the .xls file. That file is compressed into a .zip beside it. Depending
 * on the request's enviarLink flag, the zip is either copied to a dated download directory and
 * sent as a link, or attached to a mail. A finally block deletes the local files whether delivery
 * succeeds or fails. inicioGenerarArchivoXLSPlanillasPreliquidadas has an empty body.
 */
package com.welvenex.pla.biz.mngr;

import com.welvenex.cfg.biz.delegate.ConfiguracionGeneralConsultaDG;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.common.biz.mail.EmailPropertiesConfiguration;
import com.welvenex.common.biz.mail.MailSender;
import com.welvenex.common.biz.model.EmailVO;
import com.welvenex.pla.biz.GenerarArchivoXLSPlanillasPreliquidadasSvc;
import com.welvenex.pla.biz.configuration.PlaPropertiesConfiguration;
import com.welvenex.pla.biz.roe.OracleConsultaPlanillaPreliquidadaROE;
import com.welvenex.pla.biz.transfer.PlanillaPreliquidadaDTO;
import com.welvenex.pla.biz.util.GeneradorRutasSoportesUtil;
import com.welvenex.pla.biz.util.GeneradorXLSPlanillasPreliquidadas;
import com.welvenex.pla.biz.util.ManejoArchivos;
import com.welvenex.pla.biz.util.SetMailVOConstantes;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.common.util.UtilidadesFile;
import com.raltetix.common.util.ZipFileUtil;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

import org.apache.log4j.Logger;
import com.welvenex.pla.biz.exception.PlanillaValidadorExceptionCodes;

public class GenerarArchivoXLSPlanillasPreliquidadasMngr extends CommonMngr implements GenerarArchivoXLSPlanillasPreliquidadasSvc {

	public GenerarArchivoXLSPlanillasPreliquidadasMngr(Connection conn) {
		super(conn);
	}

	/**
	 * Log entries from this class are written under the category named for
	 * ConsultaPlanillaLiquidadorMngr.
	 */
	private static final Logger logger = Logger.getLogger(ConsultaPlanillaLiquidadorMngr.class.getName());

	/**
	 * Metodo que se encarga de controlar la generacion del reporte de Planillas Preliquidadas
	 * @param planillaPreliquidadaDTO
	 * @throws ApplicationException
	 */
	public void consultarPlanillasPreliquidadas(PlanillaPreliquidadaDTO planillaPreliquidadaDTO) throws ApplicationException {

		File fileArchivoPlanillas;
		StringBuilder pathArchivoGenerado;

		/* Crear el generador del archivo de planillas preliquidadas */
		GeneradorXLSPlanillasPreliquidadas generadorXLSArchivoPlanillas = new GeneradorXLSPlanillasPreliquidadas();
		try {
			/* Crear el consultador de planillas preliquidadas */
			OracleConsultaPlanillaPreliquidadaROE oracleConsultaPlanillaPreliquidadaROE = new OracleConsultaPlanillaPreliquidadaROE(
					getConnection());

			/* Consultar planillas pagina por pagina hasta obtener una pagina vacia */
			int numeroPagina = 0;
			// Example: 1200 matching rows are returned as pages 1, 2 and 3 with 500, 500 and 200
			// rows, and the empty page 4 ends the loop. All rows stay in datosPlanillas until the
			// workbook is written.
			int regPorPagina = 500;
			boolean continuarConsultando = true;
			Collection<PlanillaPreliquidadaDTO> datosPlanillas = new ArrayList<PlanillaPreliquidadaDTO>();
			Collection<PlanillaPreliquidadaDTO> datosPlanillasPagina = null;
			while (continuarConsultando) {
				// The page number is incremented before the query, so the first request is page 1.
				numeroPagina++;
				datosPlanillasPagina = oracleConsultaPlanillaPreliquidadaROE.consultarPlanillaPreliquidada(
						planillaPreliquidadaDTO, numeroPagina, regPorPagina);
				// The query result must not be null; a null page would throw at isEmpty instead of
				// ending the loop.
				if (!datosPlanillasPagina.isEmpty()) {
					datosPlanillas.addAll(datosPlanillasPagina);
				} else {
					continuarConsultando = false;
				}
			}

			/* Ingresar cada planilla al archivo excel */
			generadorXLSArchivoPlanillas.ingresarDatosPlanillaPreliquidada(datosPlanillas);

			/* Guardar y cerrar el archivo excel */
			generadorXLSArchivoPlanillas.guardaryCerrar();

			/* Obtener ruta del archivo generado */
			pathArchivoGenerado = generadorXLSArchivoPlanillas.getpathArchivoGenerado();
			logger.debug("path del archivo generado=[" + pathArchivoGenerado + "]");

			/* Comprimir archivo generado */
			Collection<File> files = new ArrayList<File>();
			fileArchivoPlanillas = new File(pathArchivoGenerado.toString());
			files.add(fileArchivoPlanillas);
			// Replaces the trailing four characters ".xls" with ".zip", so "/out/reporte.xls"
			// becomes "/out/reporte.zip"; the generated path is assumed to end in ".xls".
			pathArchivoGenerado.delete(pathArchivoGenerado.length() - ".xls".length(), pathArchivoGenerado.length());
			pathArchivoGenerado.append(".zip");
			File zipFile = new File(pathArchivoGenerado.toString());
			logger.debug("comprimir archivo generado");
			try {
				// A zip failure is logged and ends the flow before anything is copied or mailed.
				ZipFileUtil.dozipWrite(files, zipFile, "");
			} catch (IOException e) {
				// The ApplicationException carries ERROR_SOPORTES_CREACION_ZIP, and the outer
				// finally still runs and removes the local files.
				logger.warn("Ocurrio un error generando el soporte de planillas preliquidadas", e);
				e.printStackTrace();
				throw new ApplicationException(PlanillaValidadorExceptionCodes.ERROR_SOPORTES_CREACION_ZIP, e);
			}

			/* Enviar mail con el enlace de descarga o con el archivo comprimido adjunto */
			logger.debug("enviar mail con soporte de planillas preliquidadas");
			// With a link, the zip is copied to the download area, the local zip is deleted and
			// the mail refers to the copy. Without a link, the zip itself is attached.
			if (planillaPreliquidadaDTO.isEnviarLink()) {
				File archivoResultante = this.trasladoReporteADirectorioDescarga(planillaPreliquidadaDTO,
						zipFile);
				// Only reached after a successful copy; if the copy throws, this delete is
				// skipped.
				this.eliminarArchivo(zipFile);
				EnvioMailConSoporteMngr.enviarMailConSoporteAlAportante(planillaPreliquidadaDTO, archivoResultante);
			} else {
				enviarMailConReporteDePlanillasPreliquidadas(zipFile,
						planillaPreliquidadaDTO.getCorreoElectronico());
			}
		} finally {
			/* Eliminar archivo local */
			if (generadorXLSArchivoPlanillas.getpathArchivoGenerado() != null) {
				// Cleanup runs after success and after any exception above, as long as the
				// generator produced a path.
				ManejoArchivos.EliminarArchivoLocal(
						new File(generadorXLSArchivoPlanillas.getpathArchivoGenerado().toString()));
				String archivoXLS = generadorXLSArchivoPlanillas.getpathArchivoGenerado().toString();
				// Takes the current generator path up to its last dot and adds ".xls". Example:
				// "/out/reporte.zip" gives "/out/reporte.xls", and "/out/reporte.xls" names the
				// same file twice. Together with the delete above, this removes the xls file, and
				// also the zip whenever the generator's path has been changed to end in ".zip".
				String arcXLSDel = archivoXLS.substring(0, archivoXLS.lastIndexOf(".")) + ".xls";
				ManejoArchivos.EliminarArchivoLocal(new File(arcXLSDel));
			}
		}
	}

	/**
	 * Protected so subclasses can change how the local zip is removed after it has been copied.
	 */
	protected void eliminarArchivo(File archivoABorrar) {
		ManejoArchivos.EliminarArchivoLocal(archivoABorrar);
	}

	/**
	 * The destination is the configured "ruta.sop.activos.descarga" directory plus a separator,
	 * expanded by generarPathPorFecha using the current date and the request, with the zip's file
	 * name appended. The returned File points at the copy.
	 */
	protected File trasladoReporteADirectorioDescarga(PlanillaPreliquidadaDTO planillaPreliquidadaDTO, File nombreReporte) throws ApplicationException {
		String directorioDeTrabajoRemoto = PlaPropertiesConfiguration.getInstance().getValorPropiedad("ruta.sop.activos.descarga");
		directorioDeTrabajoRemoto = directorioDeTrabajoRemoto + File.separator;
		directorioDeTrabajoRemoto = GeneradorRutasSoportesUtil.generarPathPorFecha(directorioDeTrabajoRemoto, Calendar.getInstance(),
				planillaPreliquidadaDTO);
		// The name is appended directly, so the value returned by generarPathPorFecha must end
		// with a separator for the copy to land inside that directory.
		StringBuilder pathDestino = new StringBuilder(directorioDeTrabajoRemoto).append(nombreReporte.getName());
		try {
			ManejoArchivos.copiarArchivo(nombreReporte.getAbsolutePath(), pathDestino.toString());
		} catch (Exception ex) {
			// Any copy failure is reported as ERROR_COPIANDO_ARCHIVO_SOPORTES with the destination
			// path as its argument.
			throw new ApplicationException(PlanillaValidadorExceptionCodes.ERROR_COPIANDO_ARCHIVO_SOPORTES, new Object[] { pathDestino.toString() }, ex);
		}
		return new File(pathDestino.toString());
	}

	/**
	 * Metodo que se encarga de enviar el mail con el reporte del archivo.
	 * 
	 * @param fileArchivo
	 *            de planillas preliquidadas
	 * @param email
	 *            Email de destino
	 * @throws ApplicationException
	 *             en caso de que ocurra alguna Excepción
	 */
	private static void enviarMailConReporteDePlanillasPreliquidadas(File fileArchivo, String email)
			throws ApplicationException {
		ConfiguracionGeneralConsultaDG configuracionGeneralConsultaDG = new ConfiguracionGeneralConsultaDG();
		ArrayList<String> direccionesDestinoEnvio = new ArrayList<String>();
		// Nothing is ever appended to nombreCompleto, so the {nombre} placeholder is replaced with
		// an empty string.
		StringBuilder nombreCompleto = new StringBuilder();
		// The sender address stays empty when the support-mail parameter is not configured.
		String usuarioSoporteActivacion = "";
		ParametroDTO parametroCorreo = null;
		/* Obtenemos el correo a enviar el soporte */
		direccionesDestinoEnvio.add(email);
		/* Seteamos el correo origen */
		parametroCorreo = configuracionGeneralConsultaDG.consultarParametro(
				ParametrosType.CORREO_SOPORTE_ACTIVACION_USUARIO.getIdSoiParametro(), null);
		if (parametroCorreo != null) {
			usuarioSoporteActivacion = parametroCorreo.getValorCadena();
		}
		/* Seteamos el cuerpo del mensaje */
		EmailPropertiesConfiguration emailPropertiesConfiguration = EmailPropertiesConfiguration.getInstance();
		String templateFileName = emailPropertiesConfiguration
				.getValorPropiedad("reporte.planillas.preliquidadas.template");
		String baseTemplateFile = emailPropertiesConfiguration.getValorPropiedad("base.template");
		String tituloMensaje = emailPropertiesConfiguration.getValorPropiedad
				("reporte.planillas.preliquidadas.titulo");
		File templateFile = new File(baseTemplateFile, templateFileName);
		// A file that does not exist also cannot be read, so the condition raises error 1003
		// exactly when the template is missing.
		if (!templateFile.exists() && !templateFile.canRead()) {
			throw new SystemException(1003, new Object[] { templateFileName });
		}
		StringBuilder stringMessageBuilder = new StringBuilder();
		try {
			stringMessageBuilder = UtilidadesFile.readFile(templateFile);
		} catch (IOException ex) {
			throw new SystemException(1003, new Object[] { templateFileName }, ex);
		}
		String mensajeReemplazo = stringMessageBuilder.toString();
		// The braces are escaped because replaceAll treats its first argument as a regular
		// expression.
		mensajeReemplazo = mensajeReemplazo.replaceAll("\\{nombre}", nombreCompleto.toString());
		mensajeReemplazo = mensajeReemplazo.replaceAll("\\{correoSoporte}", usuarioSoporteActivacion);
		logger.debug("Cuerpo del mensaje=[" + mensajeReemplazo + "]");

		EmailVO emailVO = new EmailVO();
		emailVO.setFromAddress(usuarioSoporteActivacion);
		emailVO.setSubject(tituloMensaje);
		emailVO.setText(mensajeReemplazo);
		emailVO.setToAddresses(direccionesDestinoEnvio);
		// Shared mail settings are applied after the fields set above, before the attachment is
		// added.
		SetMailVOConstantes.setMailVOConstantes(emailVO);

		ArrayList<File> archivo = new ArrayList<File>();
		archivo.add(fileArchivo);
		// The zip from the caller is the only attachment.
		emailVO.setArchivosAdjuntos(archivo);
		logger.debug(
				new StringBuilder("Enviando mensaje enviarMailConReporteDeArchivoCotizantesDePlanilla [").append(emailVO).append("]"));
		MailSender.sendMail(emailVO);
		logger.debug("Mensaje enviado exitosamente=[" + emailVO + "]");
	}

	/**
	 * Empty body; a call returns at once without generating or sending anything.
	 */
	@Override
	public void inicioGenerarArchivoXLSPlanillasPreliquidadas(PlanillaPreliquidadaDTO planillaPreliquidadaDTO)
			throws ApplicationException {
	}

}
