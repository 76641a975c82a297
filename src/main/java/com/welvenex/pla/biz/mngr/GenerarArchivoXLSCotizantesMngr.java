/*
 * Builds a spreadsheet listing the contributors of one planilla, compresses it into a zip and
 * emails that zip to the requester. The public entry point opens one connection and counts the
 * contributors. It loads the planilla header and fills a GeneradorXLSArchivoCotizantes, either
 * from the caller's list or page by page from the database. After the workbook is saved, its path
 * is rewritten from .xls to .zip, the zip is written, and the private mail method sends it using a
 * template from the mail properties. The finally block closes the connection and deletes the local
 * files the generator reports.
 */
package com.welvenex.pla.biz.mngr;

import com.welvenex.aud.biz.transfer.InformacionUsuarioAuditoriaDTO;
import com.welvenex.cfg.biz.delegate.ConfiguracionGeneralConsultaDG;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.common.biz.mail.EmailPropertiesConfiguration;
import com.welvenex.common.biz.mail.MailSender;
import com.welvenex.common.biz.model.EmailVO;
import com.welvenex.pla.biz.GenerarArchivoXLSCotizantesSvc;
import com.welvenex.pla.biz.roe.OraclePlanillaCotizanteROE;
import com.welvenex.pla.biz.transfer.ArchivoCotizantesXLSDTO;
import com.welvenex.pla.biz.transfer.PlanillaConsultadaDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.util.GeneradorXLSArchivoCotizantes;
import com.welvenex.pla.biz.util.ManejoArchivos;
import com.welvenex.pla.biz.util.SetMailVOConstantes;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.common.jee.persistence.ConnectionFactory;
import com.raltetix.common.util.UtilidadesFile;
import com.raltetix.common.util.ZipFileUtil;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.log4j.Logger;

/**
 * Stateless apart from the static logger and page size, so each call works only on its own
 * connection and generator.
 */
public class GenerarArchivoXLSCotizantesMngr extends CommonMngr implements GenerarArchivoXLSCotizantesSvc {

	/**
	 * Atributo que define el logger de la clase.
	 */
	private static final Logger logger = Logger.getLogger(GenerarArchivoXLSCotizantesMngr.class.getName());
	
	/** Cantidad de cotizantes consultados por pagina. */
	private static final int CANTIDAD_COT_POR_PAGINA=500;

	/**
	 * Gestiona el inicio a la generacion de un archivo xls con los cotizantes de una planilla.
	 * 
	 * @param archivoCotizantesXLSDTO parametros para la creacion del archivo
	 * @throws ApplicationException ApplicationException
	 *             Excepcion de la aplicacion
	 */
	@Override
	public void inicioDeProcesoGenerarArchivoXLSConCotizantes(ArchivoCotizantesXLSDTO archivoCotizantesXLSDTO) throws ApplicationException {
		logger.debug(new StringBuilder("Inicio de proceso de archivos xls para muchos cotizantes").append(archivoCotizantesXLSDTO));
		Connection connectionFija=null;
		OraclePlanillaCotizanteROE oraclePlanillaCotizanteROE = null;
		Long cantidadCotizante=null;
		Long idSoiPlanilla=null;
		int cantidadPaginas=0;
		int numRegistros=1;
	    int numPagina=1;
		Collection<PlanillaCotizanteDTO> planillaCotizanteDTOCollection=null;
		GeneradorXLSArchivoCotizantes generadorXLSArchivoCotizantes=null;
		PlanillaConsultadaDTO planillaConsultadaDTO=null;
		PlanillaConsultaMngr planillaConsultaMngr=null;
		
		try{
			idSoiPlanilla=archivoCotizantesXLSDTO.getIdSoiPlanilla();
			
			// Without a planilla id there is nothing to query, so the call ends silently with no
			// file and no mail.
			if(idSoiPlanilla==null){
				return;
			}
			
			connectionFija=ConnectionFactory.getConnection();
			oraclePlanillaCotizanteROE = new OraclePlanillaCotizanteROE(connectionFija);
			
			logger.debug("consultar cantidad de cotizantes"+idSoiPlanilla);				
			cantidadCotizante=oraclePlanillaCotizanteROE.consultarCantidadDeCotizantes(idSoiPlanilla);
			logger.debug("Cantidad de cotizantes"+cantidadCotizante);
			
			
			// A planilla with zero contributors also ends the call before any workbook is created
			// or any mail is sent.
			if(cantidadCotizante<1){
				return;
			}
			
			// The manager reuses the same connection, so the header query and the contributor
			// pages share one connection, which the finally block closes.
			planillaConsultaMngr=new PlanillaConsultaMngr(connectionFija);
			planillaConsultadaDTO= planillaConsultaMngr.consultarPlanilla(idSoiPlanilla);
	        
			
			InformacionUsuarioAuditoriaDTO informacionUsuarioAuditoriaDTO =new InformacionUsuarioAuditoriaDTO();
			informacionUsuarioAuditoriaDTO.setIpUsuario(archivoCotizantesXLSDTO.getIpOrigen());
			informacionUsuarioAuditoriaDTO.setUsuario(archivoCotizantesXLSDTO.getUsuario());
			
			// The generator is built from the header and id before any rows are added, and its
			// output path is read later both to zip and to delete the file.
			generadorXLSArchivoCotizantes=new GeneradorXLSArchivoCotizantes(planillaConsultadaDTO, idSoiPlanilla);
			cantidadPaginas= (int)(cantidadCotizante / CANTIDAD_COT_POR_PAGINA) + 1;
			
			if (cantidadPaginas == 0){
				cantidadPaginas=1;
			}
			
			long tiempoInicioXLS = System.currentTimeMillis();
			
			logger.debug("Iterar por cada cotizante para ser adicionado en el xls");
			
			// A caller-supplied collection replaces database paging entirely, but the count check
			// above still runs first, so a planilla counted as empty returns even when a list is
			// given.
			if(archivoCotizantesXLSDTO.getCotizantes()!=null){
				planillaCotizanteDTOCollection=archivoCotizantesXLSDTO.getCotizantes();
				generadorXLSArchivoCotizantes.ingresarCotizantesAArchivo(planillaCotizanteDTOCollection);
			}
			else{ 
				// Pages are fetched until one comes back empty. For example, with 1200
				// contributors the pages return 500, 500 and 200, and page 4 returns 0, ending the
				// loop. That empty last page is still passed to the generator.
				while (numRegistros>0) {
					long tiempoInicio = System.currentTimeMillis();
					// numPagina is post-incremented, so the current page is queried and the log
					// below already shows the next page number.
					planillaCotizanteDTOCollection = oraclePlanillaCotizanteROE.consultarPlanillaCotizantePorPlanilla(
							idSoiPlanilla, numPagina++,
							CANTIDAD_COT_POR_PAGINA);
					numRegistros = planillaCotizanteDTOCollection.size(); 
					logger.debug(new StringBuilder("Tiempo consultando los cotizantes por pagina =[")
							.append(System.currentTimeMillis() - tiempoInicio)
							.append("] ingresar cotizantes a archivo pag=[")
							.append(numPagina).append("]"));
					generadorXLSArchivoCotizantes.ingresarCotizantesAArchivo(planillaCotizanteDTOCollection);				
				 }
			}
			
			try {
				logger.debug(new StringBuilder("Guadar y cerrar xls tiempo de generacion=[")
				    .append(System.currentTimeMillis() - tiempoInicioXLS).append("]"));
				// The workbook must be saved and closed before its path is used, because the zip
				// step reads the file from disk.
				generadorXLSArchivoCotizantes.guardaryCerrar();		
				StringBuilder pathArchivoGenerado = generadorXLSArchivoCotizantes.getpathArchivoGenerado();
				logger.debug("path del archivo generado=[" + pathArchivoGenerado + "]");
				Collection<File> files = new ArrayList<File>();
				File file = new File(pathArchivoGenerado.toString());
				files.add(file);
			
				// Strips the last four characters and appends .zip, so a generated name ending in
				// ".xls", such as "r.xls", becomes "r.zip" in the same directory.
				pathArchivoGenerado.delete(
						pathArchivoGenerado.length()-".xls".length(),
						pathArchivoGenerado.length());
				pathArchivoGenerado.append(".zip");
				File zipFile = new File(pathArchivoGenerado.toString());
				
				logger.debug("comprimir archivo generado");
				// Only the single saved spreadsheet is placed in the archive, with an empty string
				// as the last argument.
				ZipFileUtil.dozipWrite(files, zipFile, "");
				logger.debug("enviar mail con reporte de archivo cotizante planilla");
				enviarMailConReporteDeArchivoCotizantesDePlanilla(planillaConsultadaDTO,archivoCotizantesXLSDTO,zipFile,"");
			} catch (IOException e) {			
				logger.warn("Ocurrio un error con el archivo archivo", e);
			}
		}	
		finally{
			// File cleanup sits inside this check, so it happens only when a connection was
			// obtained.
			if(connectionFija!=null){
				try{
					connectionFija.close();
				}catch (SQLException se){
					logger.warn(se);
				}
				if(generadorXLSArchivoCotizantes!=null){
					ManejoArchivos.EliminarArchivoLocal(new File(generadorXLSArchivoCotizantes.getpathArchivoGenerado().toString()));
					String archivoXLS=generadorXLSArchivoCotizantes.getpathArchivoGenerado().toString();
					// Rebuilds the spreadsheet name by replacing everything after the last dot
					// with "xls", so the .xls is deleted even when the reported path ends in .zip.
					String arcXLSDel=archivoXLS.substring(0,archivoXLS.lastIndexOf("."))+".xls";
					ManejoArchivos.EliminarArchivoLocal(new File(arcXLSDel));
				}
				
			}
		}		
	}
	
	/**
	 * Enviar mail con reporte de archivo cotizantes de planilla.
	 * 
	 * @param planillaConsultadaDTO el(la) planilla consultada dto
	 * @param archivoCotizantesXLSDTO el(la) archivo cotizantes x l s dto
	 * @param fileArchivo el(la) file archivo
	 * @param codigoArchivo El parametro  codigoArchivo
	 * @throws ApplicationException ApplicationException 
	 */
	private static void enviarMailConReporteDeArchivoCotizantesDePlanilla(PlanillaConsultadaDTO planillaConsultadaDTO, ArchivoCotizantesXLSDTO archivoCotizantesXLSDTO,File fileArchivo,String codigoArchivo) throws ApplicationException {
			
		ConfiguracionGeneralConsultaDG configuracionGeneralConsultaDG =new ConfiguracionGeneralConsultaDG();
		ArrayList<String> direccionesDestinoEnvio=new ArrayList<String>();
		StringBuilder nombreCompleto=new StringBuilder();
		String usuarioSoporteActivacion="";
		// A missing planilla number becomes an empty string so that the template replacement below
		// inserts nothing.
		String numeroPlanilla=archivoCotizantesXLSDTO.getNumeroPlanilla();
		ParametroDTO parametroCorreo =null;
		
		if(numeroPlanilla==null){
			numeroPlanilla="";
		}
		nombreCompleto.append(archivoCotizantesXLSDTO.getNombreDestinatario());
		direccionesDestinoEnvio.add(archivoCotizantesXLSDTO.getCorreoElectronico());
		// The support address from configuration is used both as the sender and as the
		// {correoSoporte} value; when the parameter is missing both are empty.
		parametroCorreo = configuracionGeneralConsultaDG.consultarParametro(ParametrosType.CORREO_SOPORTE_ACTIVACION_USUARIO.getIdSoiParametro(),null);
				
		if (parametroCorreo != null) {
			usuarioSoporteActivacion = parametroCorreo.getValorCadena();
		}
		
		EmailPropertiesConfiguration emailPropertiesConfiguration = EmailPropertiesConfiguration .getInstance();
		String templateFileName = emailPropertiesConfiguration.getValorPropiedad("planilla.rpt.cotizantes.template");
		String baseTemplateFile = emailPropertiesConfiguration .getValorPropiedad("base.template");
		String tituloMensaje = emailPropertiesConfiguration.getValorPropiedad("planilla.rpt.cotizantes.titulo");
		// The template is resolved inside the configured base directory, for example base "t" and
		// name "c.html" give t/c.html.
		File templateFile = new File(baseTemplateFile, templateFileName);

		if (!templateFile.exists() && !templateFile.canRead()) {
			// The template path is reported through error code 1003, and a read failure below uses
			// the same code.
			throw new SystemException(1003, new Object[] { templateFileName });
		}

		StringBuilder stringMessageBuilder = new StringBuilder();

		try {
			stringMessageBuilder = UtilidadesFile.readFile(templateFile);
		} catch (IOException ex) {
			throw new SystemException(1003,	new Object[] { templateFileName }, ex);
		}
		
		String mensajeReemplazo = stringMessageBuilder.toString();
		// replaceAll takes a regular expression, so the opening brace is escaped to match the
		// literal placeholder text.
		mensajeReemplazo = mensajeReemplazo.replaceAll("\\{nombre}", nombreCompleto.toString());
		mensajeReemplazo = mensajeReemplazo.replaceAll("\\{numeroPlanilla}", numeroPlanilla);
		mensajeReemplazo = mensajeReemplazo.replaceAll("\\{correoSoporte}", usuarioSoporteActivacion);
		logger.debug("Cuerpo del mensaje=[" + mensajeReemplazo + "]");
		EmailVO emailVO = new EmailVO();
		emailVO.setFromAddress(usuarioSoporteActivacion);
		emailVO.setSubject(tituloMensaje);
		emailVO.setText(mensajeReemplazo);
		emailVO.setToAddresses(direccionesDestinoEnvio);
		SetMailVOConstantes.setMailVOConstantes(emailVO);
		ArrayList<File> archivo = new ArrayList<File>();
		archivo.add(fileArchivo);
		// The zip is the only attachment, and the recipient list holds just the requester's
		// address.
		emailVO.setArchivosAdjuntos(archivo);	
		logger.debug(new StringBuilder("Enviando mensaje ").append("enviarMailConReporteDeArchivoCotizantesDePlanilla [").append(emailVO).append("]"));
		MailSender.sendMail(emailVO);
		logger.debug("Mensaje enviado exitosamente=[" + emailVO + "]");
	}
}
