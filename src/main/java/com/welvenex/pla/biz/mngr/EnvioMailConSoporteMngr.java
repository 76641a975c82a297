/*
 * Builds and sends the email that gives a contributor the support for a preliquidated payroll. The
 * one static method reads the support-activation parameter to use as sender, loads the template
 * from the configured base folder and fills its {nombre}, optional {url} and {correoSoporte}
 * placeholders. It then applies the shared mail constants and hands the message to MailSender. No
 * state is kept between calls.
 */
package com.welvenex.pla.biz.mngr;

import com.welvenex.cfg.biz.ConfiguracionGeneralConsultaSvc;
import com.welvenex.cfg.biz.mngr.ConfiguracionGeneralConsultaCoherence;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.common.biz.mail.EmailPropertiesConfiguration;
import com.welvenex.common.biz.mail.MailSender;
import com.welvenex.common.biz.model.EmailVO;
import com.welvenex.pla.biz.transfer.PlanillaPreliquidadaDTO;
import com.welvenex.pla.biz.util.SetMailVOConstantes;
import com.raltetix.common.util.UtilidadesFile;
import com.raltetix.exception.ApplicationException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.log4j.Logger;
import com.welvenex.pla.biz.exception.PlanillaValidadorExceptionCodes;

/**
 * Maneja el envio al aportante del correo con el soporte de la planilla preliquidada.
 */

public class EnvioMailConSoporteMngr {

    private static final Logger logger = Logger.getLogger(EnvioMailConSoporteMngr.class.getName());

    /**
     * archivoEnvio is read only when the payroll asks for a link, and its absolute path then goes
     * into the URL. It is never attached. An ApplicationException is thrown if the parameter
     * lookup fails, the template cannot be read or the download URL parameter is blank.
     */
    public static void enviarMailConSoporteAlAportante(
    		PlanillaPreliquidadaDTO planillaPreliquidadaDTO, File archivoEnvio)
                                                           throws ApplicationException {
    	ConfiguracionGeneralConsultaSvc configuracionGeneralConsultaSvc = new ConfiguracionGeneralConsultaCoherence();
        Collection<String> direccionesDestinoEnvio = new ArrayList<String>();
        StringBuilder nombreCompleto = new StringBuilder();
        String usuarioSoporteActivacion = "";
        ParametroDTO parametroCorreo = null;
        direccionesDestinoEnvio.add(planillaPreliquidadaDTO.getCorreoElectronico());
        // nombreCompleto stays empty, so the {nombre} placeholder is replaced with an empty
        // string.
        nombreCompleto.append("");
        try {
        	parametroCorreo = configuracionGeneralConsultaSvc.consultarParametro(
            		ParametrosType.CORREO_SOPORTE_ACTIVACION_USUARIO.getIdSoiParametro(), null);
         } catch (ApplicationException ae) {
         	// The failed call never assigned parametroCorreo, so it is still null here and the
         	// message always carries the fixed "es null" text.
         	throw new ApplicationException(PlanillaValidadorExceptionCodes.ERROR_PARAMETRO_SOPORTES,
                             new Object[] { parametroCorreo == null ? "CORREO_SOPORTE_ACTIVACION_USUARIO es null" : parametroCorreo.getNombre() },
                             ae);
         }
         // With no parameter, both the sender address and {correoSoporte} stay as the empty
         // string.
         if (parametroCorreo != null) {
             usuarioSoporteActivacion = parametroCorreo.getValorCadena();
         }
        EmailPropertiesConfiguration emailPropertiesConfiguration = EmailPropertiesConfiguration.getInstance();

        String templateFileName = null;
        
        templateFileName = emailPropertiesConfiguration.getValorPropiedad(
        		"reporte.planillas.preliquidadasLink.template");

        String baseTemplateFile = emailPropertiesConfiguration.getValorPropiedad("base.template");

        String tituloMensaje = null;
        
        tituloMensaje = emailPropertiesConfiguration.getValorPropiedad(
        		"reporte.planillas.preliquidadas.titulo");

        File templateFile = new File(baseTemplateFile, templateFileName);
        // This throws only when the file neither exists nor can be read. An existing but
        // unreadable file gets past this check and fails in readFile, which maps to the same code
        // 1003.
        if (!templateFile.exists() && !templateFile.canRead()) {
            throw new ApplicationException(1003);
        }
        StringBuilder stringMessageBuilder = new StringBuilder();
        try {
            stringMessageBuilder = UtilidadesFile.readFile(templateFile);
        } catch (IOException ex) {
            throw new ApplicationException(1003, ex);
        }
        String mensajeReemplazo = stringMessageBuilder.toString();
        // replaceAll takes a regular expression, so the opening brace is escaped.
        mensajeReemplazo = mensajeReemplazo.replaceAll("\\{nombre}", nombreCompleto.toString());
        if(planillaPreliquidadaDTO.isEnviarLink()){
	        ParametroDTO parametro = configuracionGeneralConsultaSvc
	                .consultarParametro(ParametrosType.URL_DESCARG_SOP.getIdSoiParametro(), null);
	        // A null, empty or whitespace-only value is rejected before any link is built.
	        if (parametro == null || parametro.getValorCadena() == null ||
	                parametro.getValorCadena().trim().equals("")) {
	            throw new ApplicationException(PlanillaValidadorExceptionCodes.ERROR_PARAMETRO_SOPORTES,
	                    new Object[] { parametro == null ? "URL_DESCARG_SOP es null" : parametro.getNombre() });
	        }
	        String urlSop = parametro.getValorCadena();
	        StringBuilder urlSopCompleta = new StringBuilder();
	        // The URL parameter is joined directly to the absolute path with no separator added.
	        // For example, base "B" and file "/tmp/s.pdf" give "B/tmp/s.pdf" as both href and link
	        // text.
	        urlSopCompleta.append("<a href=\"")
							.append(urlSop)
							.append(archivoEnvio.getAbsolutePath())
							.append("\">")
							.append(urlSop)
							.append(archivoEnvio.getAbsoluteFile())
							.append("</a>");
	        // replace takes its text literally, so "$" or "\" in the URL reach the message
	        // unchanged.
	        mensajeReemplazo = mensajeReemplazo.replace("{url}", urlSopCompleta.toString());
        }
        // This value goes through replaceAll, so "$" or "\" in the support address
        // changes the result.
        mensajeReemplazo = mensajeReemplazo.replaceAll("\\{correoSoporte}", usuarioSoporteActivacion);

        EmailVO emailVO = new EmailVO();
        emailVO.setFromAddress(usuarioSoporteActivacion);
        emailVO.setSubject(tituloMensaje);
        emailVO.setText(mensajeReemplazo);
        emailVO.setToAddresses(direccionesDestinoEnvio);
        
        SetMailVOConstantes.setMailVOConstantes(emailVO);
        
        logger.debug(new StringBuilder(
            "Enviando mensaje enviarMailConReporteDeArchivoCotizantesDePlanilla [")
										.append(emailVO)
										.append("]"));
        // Any exception from MailSender propagates to the caller unchanged.
        MailSender.sendMail(emailVO);
    }
}
