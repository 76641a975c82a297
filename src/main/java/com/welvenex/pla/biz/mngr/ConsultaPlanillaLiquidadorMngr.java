package com.welvenex.pla.biz.mngr;

import com.welvenex.cfg.biz.ConfiguracionGeneralConsultaSvc;
import com.welvenex.cfg.biz.delegate.ConfiguracionGeneralConsultaDG;
import com.welvenex.cfg.biz.mngr.ConfiguracionGeneralConsultaCoherence;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.common.biz.mail.EmailPropertiesConfiguration;
import com.welvenex.common.biz.mail.MailSender;
import com.welvenex.common.biz.model.EmailVO;
import com.welvenex.pla.biz.ConsultaPlanillaLiquidadorSvc;
import com.welvenex.pla.biz.delegate.ConsultaPlanillaLiquidadorDG;
import com.welvenex.pla.biz.roe.OracleConsultaPlanillaLiquidadorROE;
import com.welvenex.pla.biz.roe.OracleConsultaPlanillaPreliquidadaROE;
import com.welvenex.pla.biz.transfer.ConsultaPlanillasLiquidadorDTO;
import com.welvenex.pla.biz.transfer.DatosPlanillasLiquidadorDTO;
import com.welvenex.pla.biz.transfer.PlanillaPreliquidadaDTO;
import com.welvenex.pla.biz.util.GeneradorXLSPlanillasPreliquidadas;
import com.welvenex.pla.biz.util.ManejoArchivos;
import com.welvenex.pla.biz.util.SetMailVOConstantes;
import com.raltetix.common.jee.jms.JMSQueueConnection;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.common.util.UtilidadesFile;
import com.raltetix.common.util.ZipFileUtil;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collection;

import javax.jms.JMSException;
import javax.jms.ObjectMessage;

import org.apache.log4j.Logger;
import com.welvenex.pla.biz.exception.PlanillaConsultaExceptionCodes;
import com.welvenex.pla.biz.exception.PlanillaValidadorExceptionCodes;

/**
 * Clase encargada de consultar informaci&oacute;n de las planillas asociadas a los liquidadores.
 */
public class ConsultaPlanillaLiquidadorMngr extends CommonMngr implements ConsultaPlanillaLiquidadorSvc {

    /**
     * Definici&oacute;n de logger para efectos de trazabilidad.
     */
    private static final Logger logger = Logger.getLogger(ConsultaPlanillaLiquidadorMngr.class.getName());

    /**
     * Constructor de la clase.
     * 
     * @param conn
     *            Conexi&oacute;n con la base de datos.
     */
    public ConsultaPlanillaLiquidadorMngr(final Connection conn) {
        super(conn);
    }

    /**
     * The value is set only by the JMS constructor. An instance built from a Connection has a null
     * queue connection and cannot publish notifications.
     */
    private JMSQueueConnection jmsconnection = null;

    public ConsultaPlanillaLiquidadorMngr(final JMSQueueConnection jmsconnection) {
        this.jmsconnection = jmsconnection;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.welvenex.pla.biz.ConsultaPlanillaLiquidadorSvc#consultarPlanillasPorLiquidador(com.welvenex.pla.biz.transfer.ConsultaPlanillasLiquidadorDTO,
     * java.lang.Integer, java.lang.Integer)
     */
    @Override
    public PagedTableDTO<DatosPlanillasLiquidadorDTO> consultarPlanillasPorLiquidador(final ConsultaPlanillasLiquidadorDTO consultaPlanillasLiquidadorDTO,
        final Integer numeroPagina, final Integer cantidadRegistros) throws ApplicationException {
        // The page of rows and the total count come from two separate queries with the same
        // criteria. The total is needed so the caller can work out the number of pages.
        final PagedTableDTO<DatosPlanillasLiquidadorDTO> pagedTable = new PagedTableDTO<DatosPlanillasLiquidadorDTO>();
        final OracleConsultaPlanillaLiquidadorROE oracleConsultaPlanillaLiquidadorROE = new OracleConsultaPlanillaLiquidadorROE(getConnection());
        pagedTable.addAll(oracleConsultaPlanillaLiquidadorROE.consultarDatosExpPlanillasPorLiquidador(consultaPlanillasLiquidadorDTO, numeroPagina,
            cantidadRegistros));
        pagedTable.setNumeroRegistros(oracleConsultaPlanillaLiquidadorROE.contarDatosExpPlanillasPorLiquidador(consultaPlanillasLiquidadorDTO));
        return pagedTable;
    }

    /**
     * Consulta las planillas preliquidadas y se crea un archivo excel con dicha info, despu&eacute;s elke archivo se env&iacute;a por
     * medio de un correo electr&oacute;nico para ser descargada por el usuario.
     *
     * @param planillaPreliquidadaDTO
     *            Informaci&oacute;n de la Planilla Preliquidada y del correo electr&oacute;nico
     * @throws ApplicationException
     *             Excepci&oacute;n de tipo de negocio.
     */
    @Override
    public void consultarPlanillasPreliquidadas(final PlanillaPreliquidadaDTO planillaPreliquidadaDTO) throws ApplicationException {
        // Both limits start at 0, but they are always overwritten before they are used, because a
        // failed lookup rethrows and leaves the method.
        long cantidadCotizantesPermitidos = 0l;
        Long registrosPermitidosAdjunto = 0l;
        final GeneradorXLSPlanillasPreliquidadas generadorXLSArchivoPlanillas = new GeneradorXLSPlanillasPreliquidadas();
        try {
            ParametroDTO parametroCantidadCotizantesPermitidos = null;
            ParametroDTO numRegistrosParaAdjunto = null;
            // Consulta la informaci\u00F3n del par\u00E1metro que contiene el
            // numero de Cotizantes que se deben analizar.
            final ConfiguracionGeneralConsultaSvc configuracionGeneralConsultaSvc = new ConfiguracionGeneralConsultaCoherence();
            try {
                // Consulta la informacion del par\u00E1metro que
                // la cantidad m\u00E1xima de cotizantes que se permiten
                // demorar en la lectura de planillas preliquidadas
                parametroCantidadCotizantesPermitidos = configuracionGeneralConsultaSvc.consultarParametro(ParametrosType.MAX_REG_PLA_PRELIQ
                    .getIdSoiParametro(), null);
                // Each limit must exist and have a numeric value. A missing parameter or a null
                // value stops the method here, before any query or mail.
                cantidadCotizantesPermitidos = parametroCantidadCotizantesPermitidos.getValorNumerico().longValue();
                // Consulta la informacion del par\u00E1metro que
                // contiene el numero de registros que se deben incluir en el
                // archivo adjunto
                numRegistrosParaAdjunto = configuracionGeneralConsultaSvc.consultarParametro(ParametrosType.MAX_ADJ_PLA_PRELIQ.getIdSoiParametro(),
                    null);
                registrosPermitidosAdjunto = numRegistrosParaAdjunto.getValorNumerico().longValue();
            } catch (final ApplicationException e) {
                logger.error("ApplicationException CODIGO=" + e.getCodigo(), e);
                throw e;
            }
            final OracleConsultaPlanillaPreliquidadaROE oracleConsultaPlanillaPreliquidadaROE = new OracleConsultaPlanillaPreliquidadaROE(
                getConnection());
            final Long cantidadPlanillas = oracleConsultaPlanillaPreliquidadaROE.consultarCantidadPlanillaPreliquidada(planillaPreliquidadaDTO);
            // When no planilla matches, only the no-data mail is sent. No workbook is created, so
            // the finally block finds nothing to delete.
            if (cantidadPlanillas.longValue() == 0) {
                enviarMailSinDatosPlanillasPreliquidadas(planillaPreliquidadaDTO.getCorreoElectronico());
            } else {
                // Se exporta el Link cuando la cantidad de registros
                // sea mayor a la cantidad m\u00E1xima permitida para
                // enviar en el adjunto
                // o cuando la cantidad de registros es mayor a la
                // cantidad permitida
                // desde el crieterio de consolta
                if (cantidadPlanillas.compareTo(cantidadCotizantesPermitidos) > 0 || cantidadPlanillas.compareTo(registrosPermitidosAdjunto) > 0) {
                    // The link flag is set only when the attachment limit is exceeded. Exceeding
                    // only the cotizantes limit sends the request to the queue without the flag.
                    if (cantidadPlanillas.compareTo(registrosPermitidosAdjunto) > 0) {
                        planillaPreliquidadaDTO.setEnviarLink(true);
                    }
                    enviarNotificacionDeExportarPlanillasPreliquidadasCorreo(planillaPreliquidadaDTO);
                    // This exception is thrown after the request has already been queued. Callers
                    // get 8021 even though the export will still happen, and the finally block
                    // still runs.
                    throw new ApplicationException(PlanillaConsultaExceptionCodes.GENERACION_SUPERA_CANT_MAX_COTIZANTES_SE_ENVIA_POR_MAIL);
                }
                int numeroPagina = 0;
                final int regPorPagina = 500;
                boolean continuarConsultando = true;
                Collection<PlanillaPreliquidadaDTO> datosPlanillas = new ArrayList<PlanillaPreliquidadaDTO>();
                Collection<PlanillaPreliquidadaDTO> datosPlanillasPagina = null;
                // Pages are numbered from 1 and read in blocks of 500 until the first empty page.
                // Every row is held in memory before the workbook is written, so the upper bound
                // is the limits checked above.
                while (continuarConsultando) {
                    numeroPagina++;
                    datosPlanillasPagina = oracleConsultaPlanillaPreliquidadaROE.consultarPlanillaPreliquidada(planillaPreliquidadaDTO, numeroPagina,
                        regPorPagina);
                    if (!datosPlanillasPagina.isEmpty()) {
                        datosPlanillas.addAll(datosPlanillasPagina);
                    } else {
                        continuarConsultando = false;
                    }
                }
                generadorXLSArchivoPlanillas.ingresarDatosPlanillaPreliquidada(datosPlanillas);
                generadorXLSArchivoPlanillas.guardaryCerrar();
                final StringBuilder pathArchivoGenerado = generadorXLSArchivoPlanillas.getpathArchivoGenerado();
                logger.debug("path del archivo generado=[" + pathArchivoGenerado + "]");
                final Collection<File> files = new ArrayList<File>();
                File file;
                file = new File(pathArchivoGenerado.toString());
                files.add(file);
                final File zipFile;
                // Se remueve la extensi\u00F3n xls del nombre del
                // archivo excel
                pathArchivoGenerado.delete(pathArchivoGenerado.length() - ".xls".length(), pathArchivoGenerado.length());
                // se asigna la extensi\u00F3n zip al nombre del
                // archivo excel
                pathArchivoGenerado.append(".zip");
                zipFile = new File(pathArchivoGenerado.toString());
                logger.debug("comprimir archivo generado");
                try {
                    // A compression failure is logged and ends the flow before the mail is sent.
                    ZipFileUtil.dozipWrite(files, zipFile, "");
                } catch (final IOException e) {
                    logger.warn("Ocurrio un error generando el soporte de planillas preliquidadas", e);
                    e.printStackTrace();
                    throw new ApplicationException(PlanillaValidadorExceptionCodes.ERROR_SOPORTES_CREACION_ZIP, e);
                }
                logger.debug("enviar mail con soporte de planillas preliquidadas");
                enviarMailConReporteDePlanillasPreliquidadas(zipFile, planillaPreliquidadaDTO.getCorreoElectronico());
            }
        } finally {
            // Cleanup runs on every exit, including the ApplicationException 8021 thrown above, so
            // any generated file is removed. The path is null only when no workbook was saved, and
            // then nothing is deleted.
            if (generadorXLSArchivoPlanillas.getpathArchivoGenerado() != null) {
                ManejoArchivos.EliminarArchivoLocal(new File(generadorXLSArchivoPlanillas.getpathArchivoGenerado().toString()));
                // Eliminar el archivo xls del servidor
                final String archivoXLS = generadorXLSArchivoPlanillas.getpathArchivoGenerado().toString();
                // At this point the builder was rewritten to end in ".zip", so the first deletion
                // above removed the zip. Swapping the text after the last dot back to ".xls"
                // rebuilds the spreadsheet name, so both files go. For example "/tmp/r123.zip"
                // gives "/tmp/r123.xls".
                final String arcXLSDel = archivoXLS.substring(0, archivoXLS.lastIndexOf(".")) + ".xls";
                ManejoArchivos.EliminarArchivoLocal(new File(arcXLSDel));
            }
        }
    }

    /**
     * MEotodo encargado de crear y enviar un correo con un archivo en adjunto a una dierecci&oacute;n de correo electr&oacute;nico dada,
     * la f&iacute;sica de este archivo se encuentra en el servidor de aplicaciones.
     * 
     * @param fileArchivo
     *            Archivo que contiene los cotizantes de la planilla.
     * @param email
     *            Direcci&oacute;n de correo electr&oacute;nico hacia donde se enviar&aacute; el mensaje.
     * @throws ApplicationException
     *             Excepci\u00F3n de tipo de negocio.
     * @throws SystemException
     *             Excepci\u00F3n de tipo sistema.
     */
    private static void enviarMailConReporteDePlanillasPreliquidadas(final File fileArchivo, final String email) throws ApplicationException {
        final ConfiguracionGeneralConsultaDG configuracionGeneralConsultaDG = new ConfiguracionGeneralConsultaDG();
        final ArrayList<String> direccionesDestinoEnvio = new ArrayList<String>();
        final StringBuilder nombreCompleto = new StringBuilder();
        // If the support-address parameter is missing, the sender address and the {correoSoporte}
        // placeholder both end up empty.
        String usuarioSoporteActivacion = "";
        ParametroDTO parametroCorreo = null;
        // obtener el mail al cual se le envia el registro
        direccionesDestinoEnvio.add(email);
        // obtener el correo de soporte desde el cual se envia el mensaje
        parametroCorreo = configuracionGeneralConsultaDG.consultarParametro(ParametrosType.CORREO_SOPORTE_ACTIVACION_USUARIO.getIdSoiParametro(),
            null);
        if (parametroCorreo != null) {
            usuarioSoporteActivacion = parametroCorreo.getValorCadena();
        }
        final EmailPropertiesConfiguration emailPropertiesConfiguration = EmailPropertiesConfiguration.getInstance();
        String templateFileName = emailPropertiesConfiguration.getValorPropiedad("reporte.planillas.preliquidadas.template");
        final String baseTemplateFile = emailPropertiesConfiguration.getValorPropiedad("base.template");
        final String tituloMensaje = emailPropertiesConfiguration.getValorPropiedad("reporte.planillas.preliquidadas.titulo");
        final File templateFile = new File(baseTemplateFile, templateFileName);
        // The check fails only when the file is both missing and unreadable. A file that exists
        // but cannot be read passes here and fails at readFile, which raises the same error 1003.
        if (!templateFile.exists() && !templateFile.canRead()) {
            throw new SystemException(1003, new Object[] { templateFileName });
        }
        StringBuilder stringMessageBuilder = new StringBuilder();
        try {
            stringMessageBuilder = UtilidadesFile.readFile(templateFile);
        } catch (final IOException ex) {
            throw new SystemException(1003, new Object[] { templateFileName }, ex);
        }
        String mensajeReemplazo = stringMessageBuilder.toString();
        // The name builder is never filled, so {nombre} is always replaced with an empty text.
        // replaceAll treats the replacement as a regex replacement, so a "$" or "\" in the support
        // address would be read as special characters.
        mensajeReemplazo = mensajeReemplazo.replaceAll("\\{nombre}", nombreCompleto.toString());
        mensajeReemplazo = mensajeReemplazo.replaceAll("\\{correoSoporte}", usuarioSoporteActivacion);
        logger.debug("Cuerpo del mensaje=[" + mensajeReemplazo + "]");
        final EmailVO emailVO = new EmailVO();
        emailVO.setFromAddress(usuarioSoporteActivacion);
        emailVO.setSubject(tituloMensaje);
        emailVO.setText(mensajeReemplazo);
        emailVO.setToAddresses(direccionesDestinoEnvio);
        // The shared constants are applied after the specific fields have been set, so whatever
        // values they fill in take effect last.
        SetMailVOConstantes.setMailVOConstantes(emailVO);
        final ArrayList<File> archivo = new ArrayList<File>();
        archivo.add(fileArchivo);
        emailVO.setArchivosAdjuntos(archivo);
        // Enviar el mail con el templateFileName y con el tituloMensaje
        logger.debug(new StringBuilder("Enviando mensaje ").append("enviarMailConReporteDeArchivoCotizantesDePlanilla").append(" [").append(
            emailVO).append("]"));
        MailSender.sendMail(emailVO);
        logger.debug("Mensaje enviado exitosamente=[" + emailVO + "]");
    }

    /**
     * Este metodo envia un mail al usuario cuando la consulta de las planillas preliquidadas no tiene datos.
     * 
     * @param email
     *            Correo electronico al cual se le debe de enviar el mensaje.
     * @throws ApplicationException
     *             Excepcion de tipo aplicacion.
     */
    private static void enviarMailSinDatosPlanillasPreliquidadas(final String email) throws ApplicationException {
        // This mirrors the report mail but uses the no-data template and attaches no file. It
        // shares the subject property with the report mail.
        final ConfiguracionGeneralConsultaDG configuracionGeneralConsultaDG = new ConfiguracionGeneralConsultaDG();
        final ArrayList<String> direccionesDestinoEnvio = new ArrayList<String>();
        final StringBuilder nombreCompleto = new StringBuilder();
        String usuarioSoporteActivacion = "";
        ParametroDTO parametroCorreo = null;
        // obtener el mail al cual se le envia el registro
        direccionesDestinoEnvio.add(email);
        // obtener el correo de soporte desde el cual se envia el mensaje
        parametroCorreo = configuracionGeneralConsultaDG.consultarParametro(ParametrosType.CORREO_SOPORTE_ACTIVACION_USUARIO.getIdSoiParametro(),
            null);
        if (parametroCorreo != null) {
            usuarioSoporteActivacion = parametroCorreo.getValorCadena();
        }
        final EmailPropertiesConfiguration emailPropertiesConfiguration = EmailPropertiesConfiguration.getInstance();
        String templateFileName = emailPropertiesConfiguration
            .getValorPropiedad("reporte.preliquidadas.sindatos.template");
        final String baseTemplateFile = emailPropertiesConfiguration.getValorPropiedad("base.template");
        final String tituloMensaje = emailPropertiesConfiguration.getValorPropiedad("reporte.planillas.preliquidadas.titulo");
        final File templateFile = new File(baseTemplateFile, templateFileName);
        if (!templateFile.exists() && !templateFile.canRead()) {
            throw new SystemException(1003, new Object[] { templateFileName });
        }
        StringBuilder stringMessageBuilder = new StringBuilder();
        try {
            stringMessageBuilder = UtilidadesFile.readFile(templateFile);
        } catch (final IOException ex) {
            throw new SystemException(1003, new Object[] { templateFileName }, ex);
        }
        String mensajeReemplazo = stringMessageBuilder.toString();
        mensajeReemplazo = mensajeReemplazo.replaceAll("\\{nombre}", nombreCompleto.toString());
        // As in the report mail, {nombre} is replaced with an empty text and the support address
        // is a regex replacement string.
        mensajeReemplazo = mensajeReemplazo.replaceAll("\\{correoSoporte}", usuarioSoporteActivacion);
        logger.debug("Cuerpo del mensaje=[" + mensajeReemplazo + "]");
        final EmailVO emailVO = new EmailVO();
        emailVO.setFromAddress(usuarioSoporteActivacion);
        emailVO.setSubject(tituloMensaje);
        emailVO.setText(mensajeReemplazo);
        emailVO.setToAddresses(direccionesDestinoEnvio);
        SetMailVOConstantes.setMailVOConstantes(emailVO);
        // Enviar el mail con el templateFileName y con el tituloMensaje
        logger.debug(new StringBuilder("Enviando mensaje ").append("enviarMailConReporteDeArchivoCotizantesDePlanilla").append(" [").append(
            emailVO).append("]"));
        MailSender.sendMail(emailVO);
        logger.debug("Mensaje enviado exitosamente=[" + emailVO + "]");
    }

    @Override
    public void notificarGeneracionArchivoPlanillasPreliquidasXLS(final PlanillaPreliquidadaDTO planillaPreliquidadaDTO)
        throws ApplicationException {

        try {
            // The DTO is sent as a serialized object message, so it and everything it references
            // must be Serializable. A JMS failure is rethrown as SystemException.
            final ObjectMessage msg = jmsconnection.getQueueSession().createObjectMessage(planillaPreliquidadaDTO);
            jmsconnection.getQueueSender().send(msg);
        } catch (final JMSException ex) {
            throw new SystemException("Error al intentar crear el mensaje :", ex);
        }

    }

    /**
     * Solicita la generaci&oacute;n del archivo de planillas preliquidadas para que sea enviado por correo.
     * 
     * 
     * @param planillaPreliquidadaDTO
     *            Informaci&oacute;n de la Planilla Preliquidada y del correo electr&oacute;nico.
     * @throws ApplicationException
     *             Excepcion de tipo aplicacion.
     */
    private void enviarNotificacionDeExportarPlanillasPreliquidadasCorreo(final PlanillaPreliquidadaDTO planillaPreliquidadaDTO)
        throws ApplicationException {
        // The request goes through the delegate rather than calling the method on this instance,
        // because this instance may have been built from a database Connection and have no queue
        // connection.
        final ConsultaPlanillaLiquidadorSvc consultaPlanillaLiquidadorSvc = new ConsultaPlanillaLiquidadorDG();
        consultaPlanillaLiquidadorSvc.notificarGeneracionArchivoPlanillasPreliquidasXLS(planillaPreliquidadaDTO);
    }

}
