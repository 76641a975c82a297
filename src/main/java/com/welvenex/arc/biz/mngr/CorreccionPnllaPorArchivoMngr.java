/*
 * Drives the correction of uploaded payroll flat files in two phases, keeping its progress in a
 * corrector row and in temporary tables keyed by idTmpCorrector. Phase 1 runs
 * LecturaEscrituraCorreccion1747 over the file or over already stored type-2 lines. The resulting
 * DTO is then handed to registrarResultadosFase1EnBd and
 * insertarActualizarRegistrosArchivoEnTemporales, which store errors, state and records. Phase 2
 * methods page and export errors, validate or delete single cotizantes, and either send an
 * ArchivoEnProcesoDTO to a JMS queue once automatic corrections are accepted or mark the remaining
 * errors as not correctable. The final step gathers the stored records, writes them back as a
 * fixed-width file in record-type order, optionally zips it and saves it on the temporary
 * planilla.
 */
package com.welvenex.arc.biz.mngr;

import com.welvenex.arc.biz.CorreccionPnllaPorArchivoSvc;
import com.welvenex.arc.biz.dao.OracleCorrRegistroTp2DAO;
import com.welvenex.arc.biz.dao.OracleCorrectorDAO;
import com.welvenex.arc.biz.dao.OracleErrorCorrFase1DAO;
import com.welvenex.arc.biz.model.CorrOtroRegistroVO;
import com.welvenex.arc.biz.model.CorrRegistroTp2VO;
import com.welvenex.arc.biz.model.CorrectorVO;
import com.welvenex.arc.biz.model.ErrorCorrFase1VO;
import com.welvenex.arc.biz.r1747.mngr.LecturaEscrituraCorreccion1747;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.transfer.ArchivoEnProcesoDTO;
import com.welvenex.arc.biz.transfer.ResultadoCorreccionEstructuraArchDTO;
import com.welvenex.pla.biz.configuration.PlaPropertiesConfiguration;
import com.blackbear.flatworm.ConfigurationReader;
import com.blackbear.flatworm.FileFormat;
import com.blackbear.flatworm.MatchedRecord;
import com.blackbear.flatworm.errors.FlatwormConfigurationValueException;
import com.blackbear.flatworm.errors.FlatwormConversionException;
import com.blackbear.flatworm.errors.FlatwormInputLineLengthException;
import com.blackbear.flatworm.errors.FlatwormInvalidRecordException;
import com.blackbear.flatworm.errors.FlatwormUnsetFieldValueException;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.common.util.ZipFileUtil;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collection;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.log4j.Logger;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.xml.sax.SAXException;
import com.welvenex.arc.biz.r1747.util.ManejoCamposCorrArchivo1747;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT01;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT05;
import com.welvenex.arc.biz.r1747.type.EstadoProcesoCorrectorType;
import com.welvenex.arc.biz.r1747.type.TipoDatoType;
import com.welvenex.arc.biz.roe.OracleTmpCorrErrorFase2ROE;
import com.welvenex.arc.biz.transfer.CorreccionCampoR1747DTO;
import java.util.Calendar;
import com.welvenex.arc.biz.AdminProcesarCargaArchivosSvc;
import com.welvenex.arc.biz.r1747.mngr.LiquidacionPlanillaXArchivoEvolMngr;
import com.welvenex.arc.biz.r1747.model.CampoLeido1747;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT06;
import com.welvenex.arc.biz.roe.OracleTmpCorrErrorFase1ROE;
import com.welvenex.arc.biz.roe.OracleTmpCorrRegistroTp2ROE;
import com.welvenex.arc.biz.transfer.ArchivoNotificacionDTO;
import com.welvenex.arc.biz.transfer.ResultadoValidacionRegistro2DTO;
import com.raltetix.common.jee.jms.JMSConnectionFactory;
import com.raltetix.common.jee.jms.JMSQueueConnection;
import com.raltetix.common.jee.persistence.ConnectionFactory;
import java.sql.SQLException;
import javax.jms.JMSException;
import javax.jms.ObjectMessage;
import com.welvenex.arc.biz.dao.OracleCorrOtroRegistroDAO;
import com.welvenex.arc.biz.r1747.model.bean.DatosEscrituraArchEntrada;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT03;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT04;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT07;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT08;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT09;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT10;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT11;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT12;
import com.welvenex.arc.biz.r1747.type.TipoRegistroType;
import com.welvenex.arc.biz.roe.OracleCorrEscrituraArchivoPlanoROE;
import com.welvenex.pla.biz.model.PlanillaVO;
import com.welvenex.cfg.biz.type.TipoAportantesType;
import com.welvenex.pla.biz.dao.OracleTmpPlanillaDAO;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.PrintWriter;
import com.welvenex.arc.biz.dao.OracleCorrErrorFase2DAO;
import com.welvenex.arc.biz.model.CorrErrorFase2VO;
import com.welvenex.arc.biz.exception.ClavesMensajesArchivoConstants;
import com.welvenex.pla.biz.exception.PlanillaValidadorExceptionCodes;

/**
 * Covers the correction of file-structure errors for a planilla, the lookup of
 * the correction status, the listing and export of phase 1 errors, and the manual phase 2
 * record reading.
 *
 * Manager that backs CorreccionPnllaPorArchivoSvc by extending CommonMngr. In this class it only
 * rebuilds a type-2 record as text.
 *
 * Service manager for correcting payroll files. It records phase 1 results against the corrector
 * record and rebuilds record types 1 and 5 as fixed-width text lines.
 *
 * Rewrites a payroll flat file from corrected records, optionally re-zips it, and stores the
 * result in the temporary payroll table. Records are written in fixed order: type 1, then types 2
 * to 11, then type 12.
 *
 * Manager for correcting a file through the screen, with each DAO and ROE built on the connection
 * from getConnection().
 */
public class CorreccionPnllaPorArchivoMngr extends CommonMngr implements
		CorreccionPnllaPorArchivoSvc {
	//logger para la clase
	private static final Logger logger = Logger
			.getLogger(CorreccionPnllaPorArchivoMngr.class.getName());

	/**
	 * Passes the connection to CommonMngr. Nearly every DAO and ROE in this class is built from
	 * getConnection(), so they all share this one connection. The exceptions are
	 * validarRegistro2Individual, which opens its own, and actualizarPlanillaConArchivo, which
	 * opens one only when getConnection() returns null.
	 */
	public CorreccionPnllaPorArchivoMngr(Connection con) {
		super(con);
	}

	/**
	 * Leaves the connection to CommonMngr. Only actualizarPlanillaConArchivo checks
	 * getConnection() for null and opens its own connection in that case. The other methods use
	 * getConnection() as they find it.
	 */
	public CorreccionPnllaPorArchivoMngr() {
		super();
	}

	/**
	 * Runs phase 1 of the correction and packs the outcome into a DTO for
	 * registrarResultadosFase1EnBd and insertarActualizarRegistrosArchivoEnTemporales.
	 * isAceptoAutocorreccion picks the source of the records: when true, the type-2 lines already
	 * stored for this corrector are read again; when false, the file named in the DTO is read. The
	 * same flag is copied into revalidacion, and that decides later whether every record is
	 * inserted or only the changed type-2 records are updated.
	 */
	@Override
	public ResultadoCorreccionEstructuraArchDTO corregirErroresEstructuraPlanillaPorArchivo(
	        ArchivoEnProcesoDTO archivoEnProcesoDTO) throws ApplicationException {
		// A missing user or IP is replaced by fixed text, so the corrector row updated later never
		// gets null audit values. The caller's DTO is changed in place, not copied.
		if (archivoEnProcesoDTO.getUsuarioCreacion() == null) {
			archivoEnProcesoDTO.setUsuarioCreacion("NO VIENE USUARIO");
		}
		if (archivoEnProcesoDTO.getIpCreacion() == null) {
			archivoEnProcesoDTO.setIpCreacion("NO VIENE IP");
		}
		
		// Path of the flatworm layout file. consultarDatosCorreccionManualFase2 reads the same
		// property, so the bulk reader and the single-line parser both read type-2 lines with one
		// layout.
		String rutaArchivoXml = PlaPropertiesConfiguration.getInstance().getValorPropiedad(
		        "ruta.config.mapeo.archivo2388");
		// This result is filled entirely from the reader and the input DTO. Neither this method
		// nor the reader's constructor writes anything to the database.
		ResultadoCorreccionEstructuraArchDTO resultadoCorreccionEstructuraArchDTO = new ResultadoCorreccionEstructuraArchDTO();
		LecturaEscrituraCorreccion1747 lecturaEscrituraCorreccion1747 = null;
		// Accepted auto-correction: the reader is built over the type-2 records already stored for
		// this corrector, not over the file. The records are looked up by idTmpCorrector alone, so
		// every stored line of the corrector is passed in.
		if (archivoEnProcesoDTO.isAceptoAutocorreccion()) {
			OracleCorrRegistroTp2DAO oracleCorrRegistroTp2DAO = new OracleCorrRegistroTp2DAO(
			        getConnection());
			CorrRegistroTp2VO corrRegistroTp2VO = new CorrRegistroTp2VO();
			corrRegistroTp2VO.setIdTmpCorrector(archivoEnProcesoDTO.getIdTmpCorrector());
			Collection<CorrRegistroTp2VO> registrosTp2 = oracleCorrRegistroTp2DAO
			        .findconsultarTodoByIdTmpCorrector(corrRegistroTp2VO);
			lecturaEscrituraCorreccion1747 = new LecturaEscrituraCorreccion1747(rutaArchivoXml,
			        registrosTp2, archivoEnProcesoDTO.getIdTmpCorrector());
		} else {
			// First pass: the reader works on the file named by nombreArchivo. The corrector id is
			// passed to it as well.
			lecturaEscrituraCorreccion1747 = new LecturaEscrituraCorreccion1747(rutaArchivoXml,
			        archivoEnProcesoDTO.getNombreArchivo(), archivoEnProcesoDTO
			                .getIdTmpCorrector());
		}

		// Every getter below is read after this call, which does the reading and correcting. The
		// state, the two error lists and the record collections are taken from the reader as this
		// call leaves them.
		lecturaEscrituraCorreccion1747.leerCorregirRegistros();
		resultadoCorreccionEstructuraArchDTO.setEstadoProceso(lecturaEscrituraCorreccion1747
		        .getEstadoCorrector());
		resultadoCorreccionEstructuraArchDTO.setPlanillaRegT01(lecturaEscrituraCorreccion1747
		        .getPlanillaRegT01());
		resultadoCorreccionEstructuraArchDTO
		        .setErroresCorregibles(lecturaEscrituraCorreccion1747.getErroresCorregibles());
		resultadoCorreccionEstructuraArchDTO
		        .setErroresNoCorregibles(lecturaEscrituraCorreccion1747.getErroresNoCorregibles());
		resultadoCorreccionEstructuraArchDTO.setUsuarioModificacion(archivoEnProcesoDTO
		        .getUsuarioCreacion());
		// The IP and user of the request become the modification values that
		// registrarResultadosFase1EnBd writes onto the corrector row.
		resultadoCorreccionEstructuraArchDTO.setIpModificacion(archivoEnProcesoDTO.getIpCreacion());
		resultadoCorreccionEstructuraArchDTO.setIdTmpCorrector(archivoEnProcesoDTO
		        .getIdTmpCorrector());

		// Only the first pass collects the non-type-2 records and the full type-2 list.
		// insertarActualizarRegistrosArchivoEnTemporales inserts both of them when revalidacion is
		// false.
		if (!archivoEnProcesoDTO.isAceptoAutocorreccion()) {
			Collection<CorrOtroRegistroVO> otrosRegistros = new ArrayList<CorrOtroRegistroVO>();
			// Type 1 may be absent, so it is added only when present. The type 5 and type 6
			// collections are added as returned, after type 1, so they must not be null.
			if (lecturaEscrituraCorreccion1747.getRegistroTp1() != null) {
				otrosRegistros.add(lecturaEscrituraCorreccion1747.getRegistroTp1());
			}
			otrosRegistros.addAll(lecturaEscrituraCorreccion1747.getRegistrosTp5());
			otrosRegistros.addAll(lecturaEscrituraCorreccion1747.getRegistrosTp6());
			resultadoCorreccionEstructuraArchDTO.setOtrosRegistros(otrosRegistros);
			resultadoCorreccionEstructuraArchDTO.setRegistrosTp2(lecturaEscrituraCorreccion1747
			        .getRegistrosTp2());
		} else {
			// On revalidation only the modified type-2 records are returned and otrosRegistros
			// stays unset. The update path of insertarActualizarRegistrosArchivoEnTemporales
			// writes each of these records back by primary key.
			resultadoCorreccionEstructuraArchDTO
			        .setRegistrosTp2(lecturaEscrituraCorreccion1747.getRegistrosTp2Modificados());
		}

		// revalidacion is the switch read by insertarActualizarRegistrosArchivoEnTemporales: false
		// means insert everything, true means update the modified type-2 records only.
		resultadoCorreccionEstructuraArchDTO.setRevalidacion(archivoEnProcesoDTO
		        .isAceptoAutocorreccion());
		return resultadoCorreccionEstructuraArchDTO;
	}

	/**
	 * Reads the corrector row by primary key and returns its process state. An unknown id raises
	 * an ApplicationException with PROCESO_CORRECCION_ARCHIVO_NO_EXISTE instead of returning null.
	 */
	@Override
	public Integer consultarEstadoProcesoCorreccionPlanilla(Long idTmpCorrector)
	        throws ApplicationException {
		CorrectorVO correctorVO = new CorrectorVO();
		correctorVO.setIdTmpCorrector(idTmpCorrector);
		OracleCorrectorDAO oracleCorrectorDAO = new OracleCorrectorDAO(getConnection());
		// findByPk is given a VO that carries only the key and returns a new VO, or null when no
		// row matches.
		correctorVO = oracleCorrectorDAO.findByPk(correctorVO);
		if (correctorVO == null) {
			// si result es null entonces no existe el idTmpCorrector
			throw new ApplicationException(ClavesMensajesArchivoConstants.PROCESO_CORRECCION_ARCHIVO_NO_EXISTE);
		}
		return correctorVO.getEstadoProceso();
	}

	/**
	 * Returns one page of phase 1 errors for a corrector, filtered by the corregible flag, plus
	 * the total count so the table can show how many pages exist. Both filters are required: if
	 * either is null, no query runs and an ApplicationException with
	 * FILTROS_BUSQUEDA_NULOS_ERRORES_FASE_1 is thrown.
	 */
	@Override
	public PagedTableDTO<ErrorCorrFase1VO> consultarListadoErroresFase1(
	        ErrorCorrFase1VO errorCorrFase1VO, Integer regPorPagina, Integer numPagina)
	        throws ApplicationException {
		if (errorCorrFase1VO.getIdTmpCorrector() != null
		        && errorCorrFase1VO.getCorregible() != null) {

			OracleErrorCorrFase1DAO oracleErrorCorrFase1DAO = new OracleErrorCorrFase1DAO(
			        getConnection());
			PagedTableDTO<ErrorCorrFase1VO> erroresFase1 = new PagedTableDTO<ErrorCorrFase1VO>();
			// The DAO takes the page number before the page size, the reverse of this method's
			// parameter order. The arguments are swapped here on purpose to fit it.
			erroresFase1.addAll(oracleErrorCorrFase1DAO.findPorIdTmpCorrectorCorregible(
			        errorCorrFase1VO, numPagina, regPorPagina));
			// The total across all pages comes from a separate count query with the same two
			// filters, not from the size of the page.
			erroresFase1.setNumeroRegistros(oracleErrorCorrFase1DAO
			        .getCountByPorIdTmpCorrectorCorregible(errorCorrFase1VO));
			return erroresFase1;
		} else {
			throw new ApplicationException(ClavesMensajesArchivoConstants.FILTROS_BUSQUEDA_NULOS_ERRORES_FASE_1);
		}
	}

	/**
	 * Exports all phase 1 errors of one kind for a corrector to an XLS built from a template, zips
	 * it and returns the zip's absolute path. Example for idTmpCorrector 57 and esCorregible true:
	 * rows go to ERRORES_CORREGIBLES_57.XLS, that file is zipped into ERRORES_CORREGIBLES_57.ZIP
	 * in the same directory, and the XLS is then deleted.
	 */
	@Override
	public String descargarErroresFase1(Long idTmpCorrector, boolean esCorregible)
	        throws ApplicationException {
		// Only the id is checked. esCorregible is a primitive and selects the template, the sheet
		// name, the query flag, the extra column and the file name.
		if (idTmpCorrector == null) {
			throw new ApplicationException(ClavesMensajesArchivoConstants.FILTROS_BUSQUEDA_NULOS_ERRORES_FASE_1);
		}
		String pathPlantillaNuevoArchivo = null;
		// Each kind has its own template and its own sheet name. The rows written for the
		// correctable kind carry one more cell than the rows for the other kind.
		if (esCorregible) {
			pathPlantillaNuevoArchivo = PlaPropertiesConfiguration.getInstance()
			        .getValorPropiedad("ruta.template.xls.archivo.errores.corregibles");
		} else {
			pathPlantillaNuevoArchivo = PlaPropertiesConfiguration.getInstance()
			        .getValorPropiedad("ruta.template.xls.archivo.errores.no.corregibles");
		}

		// The workbook is read entirely into memory from the template. The template file itself is
		// never written; the result goes to a new file further down.
		POIFSFileSystem fs = null;
		HSSFWorkbook libro = null;
		String path = null;

		// Construyendo hoja de errores
		try {
			// A missing or unreadable template is reported as a SystemException that carries the
			// path, not as an ApplicationException. Both catch blocks produce the same message.
			fs = new POIFSFileSystem(new FileInputStream(pathPlantillaNuevoArchivo));
			libro = new HSSFWorkbook(fs);
		} catch (FileNotFoundException e) {
			throw new SystemException(
			        "Se produjo un error en la carga de la plantilla para errores de archivo plano en con el path = ["
			                + pathPlantillaNuevoArchivo + "]", e);
		} catch (IOException e) {
			throw new SystemException(
			        "Se produjo un error en la carga de la plantilla para errores de archivo plano en con el path = ["
			                + pathPlantillaNuevoArchivo + "]", e);
		}
		// The sheet name comes from configuration as well, separately for each kind of export.
		String nombreHoja = null;
		if (esCorregible) {
			nombreHoja = PlaPropertiesConfiguration.getInstance().getValorPropiedad(
			        "nombre.hoja.errores.corregibles.xls");
		} else {
			nombreHoja = PlaPropertiesConfiguration.getInstance().getValorPropiedad(
			        "nombre.hoja.errores.no.corregibles.xls");
		}

		// POI returns null when no sheet has this name. In that case the first createRow call in
		// the loop fails, unless the query returns no rows.
		HSSFSheet hoja = libro.getSheet(nombreHoja);

		HSSFRow row = null;
		HSSFCell celda = null;
		HSSFRichTextString texto = null;

		// Writing starts at row 1, so row 0 of the template sheet is left as it is. col goes back
		// to 0 after every row.
		Integer fila = 1;
		Integer col = 0;
		OracleErrorCorrFase1DAO oracleErrorCorrFase1DAO = new OracleErrorCorrFase1DAO(
		        getConnection());
		ErrorCorrFase1VO errorCorrFase1VO = new ErrorCorrFase1VO();
		errorCorrFase1VO.setIdTmpCorrector(idTmpCorrector);
		// The DAO filters on an integer flag: true maps to 1 and false maps to 0.
		errorCorrFase1VO.setCorregible(esCorregible ? 1 : 0);
		// consultando todos los registros que correspondan con esos
		// parametros de consulta
		Collection<ErrorCorrFase1VO> erroresListar = oracleErrorCorrFase1DAO
		        .findPorIdTmpCorrectorCorregible(errorCorrFase1VO);
		// The running error number goes in the first cell. It starts at 1 like the row index, so
		// row 1 holds error 1, row 2 holds error 2, and so on.
		Long numeroErrorLong = Long.valueOf(0);
		for (ErrorCorrFase1VO vo : erroresListar) {
			numeroErrorLong += 1;
			// Cells per row: 0 number, 1 identification type, 2 identification number, 3 record
			// type, 4 line number, 5 start position, 6 end position, 7 value found. Correctable
			// errors then get 8 expected value and 9 adjustment; non-correctable errors get 8
			// adjustment.
			row = hoja.createRow(fila);

			celda = row.createCell(col);
			texto = new HSSFRichTextString(numeroErrorLong.toString());
			celda.setCellValue(texto);

			col += 1;
			celda = row.createCell(col);
			texto = new HSSFRichTextString(vo.getCodTpIdentificacion());
			celda.setCellValue(texto);
			col += 1;
			celda = row.createCell(col);
			texto = new HSSFRichTextString(vo.getNumeroIdentificacion());
			celda.setCellValue(texto);
			col += 1;
			celda = row.createCell(col);
			// String.valueOf turns the numeric fields into text, so every cell in the row is
			// written as a rich-text string like the others.
			texto = new HSSFRichTextString(String.valueOf(vo.getTipoRegistro()));
			celda.setCellValue(texto);
			col += 1;
			celda = row.createCell(col);
			texto = new HSSFRichTextString(String.valueOf(vo.getNumeroLinea()));
			celda.setCellValue(texto);
			col += 1;
			celda = row.createCell(col);
			texto = new HSSFRichTextString(String.valueOf(vo.getPosicionInicial()));
			celda.setCellValue(texto);
			col += 1;
			celda = row.createCell(col);
			texto = new HSSFRichTextString(String.valueOf(vo.getPosicionFinal()));
			celda.setCellValue(texto);
			col += 1;
			celda = row.createCell(col);
			texto = new HSSFRichTextString(vo.getValorEncontrado());
			celda.setCellValue(texto);
			// Only correctable errors get the expected-value cell, which moves the adjustment cell
			// one column to the right.
			if (esCorregible) {
				col += 1;
				celda = row.createCell(col);
				texto = new HSSFRichTextString(vo.getValorEsperado());
				celda.setCellValue(texto);
			}
			col += 1;
			celda = row.createCell(col);
			texto = new HSSFRichTextString(vo.getAjusteRealizado());
			celda.setCellValue(texto);

			// The next error goes one row down, starting again at column 0.
			fila += 1;
			col = 0;
		}

		// Both kinds of export use the directory from the ...corregibles property. The path and
		// the file name are joined with no separator, so the property value has to end with one.
		path = PlaPropertiesConfiguration.getInstance().getValorPropiedad(
		        "ruta.local.xls.archivo.errores.corregibles");

		// nombre del archivo ERRORES_CORREGIBLES_<idTmpCorrector>.XLS
		// o ERRORES_NO_CORREGIBLES_<idTmpCorrector>.XLS
		String nombreArchivo = "ERRORES_CORREGIBLES_" + idTmpCorrector;
		if (!esCorregible) {
			nombreArchivo = "ERRORES_NO_CORREGIBLES_" + idTmpCorrector;
		}
		// The zip has the same base name as the XLS, with only the extension changed.
		String nombreArchivoZip = nombreArchivo + ".ZIP";

		
		// Escribiendo el archivo con el libro de trabajo
		try {
		// A failure while writing the workbook is only logged. The zip step still runs on whatever
		// file exists, and the zip path is still returned.
		FileOutputStream elFichero = new FileOutputStream(path + nombreArchivo + ".XLS");
			libro.write(elFichero);
			elFichero.close();
		} catch (Exception e) {
			logger.error("Error en CorreccionPnllaPorArchivoMngr.descargarErroresFase1", e);
		}
		
		// dozipWrite receives a collection that holds only the XLS of this export.
		Collection<File> files = new ArrayList<File>();
		File archivo = new File(path + nombreArchivo + ".XLS");

		files.add(archivo);
		File zipFile = new File(path + nombreArchivoZip);

		// Comprimiendo el archivo XLS
		try {
			// A zip failure is only logged. The XLS below is deleted whether or not zipping
			// worked.
			ZipFileUtil.dozipWrite(files, zipFile, "");
		} catch (Exception e) {
			logger.error("Error en CorreccionPnllaPorArchivoMngr.descargarErroresFase1", e);
		}
		
		// After a successful run only the zip is left on disk. The caller receives the zip's
		// absolute path.
		archivo.delete();
		return zipFile.getAbsolutePath();
	}

	/**
	 * Parses one type-2 line of text into a PlanillaRegT02 using the flatworm layout from
	 * configuration. Only the first record of the string is read; if there is none, or it is not
	 * named planillaRegT02, null is returned. The two ids passed in are set on the bean.
	 * crearArchivoPlanoCorregido passes null for both, since it only needs the parsed fields.
	 */
	@Override
	public PlanillaRegT02 consultarDatosCorreccionManualFase2(String registroTp2,
	        Long idTmpCorrRegistroTp2, Long idTmpRegistroErrorSln) throws ApplicationException {
		// The string is turned into bytes and read back with the platform default charset on both
		// sides. Characters therefore survive the round trip as long as that charset can encode
		// them.
		InputStream in = new ByteArrayInputStream(registroTp2.getBytes());
		BufferedReader bufIn = new BufferedReader(new InputStreamReader(in));

		PlanillaRegT02 planillaRegT02 = null;

		try {
			// A new reader is created and the layout file is loaded on every call. No parsed
			// FileFormat is kept between calls, so bulk callers pay this cost once per line.
			ConfigurationReader cfg = new ConfigurationReader();
			String archivoConfiguracion = PlaPropertiesConfiguration.getInstance()
			        .getValorPropiedad("ruta.config.mapeo.archivo2388");
			FileFormat ff = cfg.loadConfigurationFile(archivoConfiguracion);

			// get the first record
			MatchedRecord results = ff.getNextRecord(bufIn);
			// The name check keeps a line that matches another record definition of the layout
			// from being cast to PlanillaRegT02.
			if (results != null && results.getRecordName().equals("planillaRegT02")) {
				planillaRegT02 = new PlanillaRegT02();
				planillaRegT02 = (PlanillaRegT02) results.getBean("planillaRegT02");
				// The ids are set only on a parsed type-2 bean. A null result leaves nothing to
				// set.
				planillaRegT02.setIdTmpCorrRegistroTp2(idTmpCorrRegistroTp2);
				planillaRegT02.setIdTmpRegistroErrorSln(idTmpRegistroErrorSln);
			}
			return planillaRegT02;
		} catch (FlatwormInvalidRecordException e) {
			logger.error("Error en CorreccionPnllaPorArchivoMngr.consultarDatosCorreccionManualFase2", e);
			throw new ApplicationException(ClavesMensajesArchivoConstants.ERROR_GENERADO_FLATWORM_CORRECTOR, e);
		} catch (FlatwormInputLineLengthException e) {
			logger.error("Error en CorreccionPnllaPorArchivoMngr.consultarDatosCorreccionManualFase2", e);
			throw new ApplicationException(ClavesMensajesArchivoConstants.ERROR_GENERADO_FLATWORM_CORRECTOR, e);
		} catch (FlatwormConversionException e) {
			logger.error("Error en CorreccionPnllaPorArchivoMngr.consultarDatosCorreccionManualFase2", e);
			throw new ApplicationException(ClavesMensajesArchivoConstants.ERROR_GENERADO_FLATWORM_CORRECTOR, e);
		} catch (FlatwormUnsetFieldValueException e) {
			logger.error("Error en CorreccionPnllaPorArchivoMngr.consultarDatosCorreccionManualFase2", e);
			throw new ApplicationException(ClavesMensajesArchivoConstants.ERROR_GENERADO_FLATWORM_CORRECTOR, e);
		} catch (FlatwormConfigurationValueException e) {
			logger.error("Error en CorreccionPnllaPorArchivoMngr.consultarDatosCorreccionManualFase2", e);
			throw new ApplicationException(ClavesMensajesArchivoConstants.ERROR_GENERADO_FLATWORM_CORRECTOR, e);
		} catch (IOException e) {
			logger.error("Error en CorreccionPnllaPorArchivoMngr.consultarDatosCorreccionManualFase2", e);
			throw new ApplicationException(ClavesMensajesArchivoConstants.ERROR_GENERADO_FLATWORM_CORRECTOR, e);
		} catch (SAXException e) {
			logger.error("Error en CorreccionPnllaPorArchivoMngr.consultarDatosCorreccionManualFase2", e);
			throw new ApplicationException(ClavesMensajesArchivoConstants.ERROR_GENERADO_FLATWORM_CORRECTOR, e);
		} catch (ParserConfigurationException e) {
			logger.error("Error en CorreccionPnllaPorArchivoMngr.consultarDatosCorreccionManualFase2", e);
			throw new ApplicationException(ClavesMensajesArchivoConstants.ERROR_GENERADO_FLATWORM_CORRECTOR, e);
		}
	}

    /*
     * Flattens a type-2 record into one fixed-width string, field by field,
     * padding each value to the width given by its start and end positions.
     */
    @Override
    public String aplanarRegistroTp2(PlanillaRegT02 planillaRegT02) throws ApplicationException {
        // Each field's width is posFin + 1 - posIni, with both ends inclusive: a field at
        // positions 3 to 4 is padded to 2 characters. Nothing here checks that one field ends
        // right before the next begins, so the order of the appends alone decides where each value
        // lands in the line.
        StringBuffer registroTp2Aplanado = new StringBuffer();
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getTipoRegistro().getValorCrudo(), (planillaRegT02.getTipoRegistro().getPosFin()+1-planillaRegT02.getTipoRegistro().getPosIni()), planillaRegT02.getTipoRegistro().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getSecuencia2().getValorCrudo(), (planillaRegT02.getSecuencia2().getPosFin()+1-planillaRegT02.getSecuencia2().getPosIni()), planillaRegT02.getSecuencia2().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getTpDocumentoCotizante3().getValorCrudo(), (planillaRegT02.getTpDocumentoCotizante3().getPosFin()+1-planillaRegT02.getTpDocumentoCotizante3().getPosIni()), planillaRegT02.getTpDocumentoCotizante3().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getNumeroIdentificacionCotizante4().getValorCrudo(), (planillaRegT02.getNumeroIdentificacionCotizante4().getPosFin()+1-planillaRegT02.getNumeroIdentificacionCotizante4().getPosIni()), planillaRegT02.getNumeroIdentificacionCotizante4().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getTpCotizante5().getValorCrudo(), (planillaRegT02.getTpCotizante5().getPosFin()+1-planillaRegT02.getTpCotizante5().getPosIni()), planillaRegT02.getTpCotizante5().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getSubTpCotizante6().getValorCrudo(), (planillaRegT02.getSubTpCotizante6().getPosFin()+1-planillaRegT02.getSubTpCotizante6().getPosIni()), planillaRegT02.getSubTpCotizante6().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getExtNoOblCotPension7().getValorCrudo(), (planillaRegT02.getExtNoOblCotPension7().getPosFin()+1-planillaRegT02.getExtNoOblCotPension7().getPosIni()), planillaRegT02.getExtNoOblCotPension7().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getColResExt8().getValorCrudo(), (planillaRegT02.getColResExt8().getPosFin()+1-planillaRegT02.getColResExt8().getPosIni()), planillaRegT02.getColResExt8().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getCodDepUbicacionLaboral9().getValorCrudo(), (planillaRegT02.getCodDepUbicacionLaboral9().getPosFin()+1-planillaRegT02.getCodDepUbicacionLaboral9().getPosIni()), planillaRegT02.getCodDepUbicacionLaboral9().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getCodMunUbicacionLaboral10().getValorCrudo(), (planillaRegT02.getCodMunUbicacionLaboral10().getPosFin()+1-planillaRegT02.getCodMunUbicacionLaboral10().getPosIni()), planillaRegT02.getCodMunUbicacionLaboral10().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getPrimerApellido11().getValorCrudo(), (planillaRegT02.getPrimerApellido11().getPosFin()+1-planillaRegT02.getPrimerApellido11().getPosIni()), planillaRegT02.getPrimerApellido11().getTipoDato()));
        // When isMostrarErrorSoloExcel is set, the second surname is written from its alphanumeric
        // value instead of the raw one. This field and the EPS code are the only two fields in
        // this method with that switch.
        if (planillaRegT02.getSegundoApellido12().isMostrarErrorSoloExcel()) {
            registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getSegundoApellido12().getValorAlfanumerico(), (planillaRegT02.getSegundoApellido12().getPosFin()+1-planillaRegT02.getSegundoApellido12().getPosIni()), planillaRegT02.getSegundoApellido12().getTipoDato()));
        } else {
            registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getSegundoApellido12().getValorCrudo(), (planillaRegT02.getSegundoApellido12().getPosFin()+1-planillaRegT02.getSegundoApellido12().getPosIni()), planillaRegT02.getSegundoApellido12().getTipoDato()));
        }
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getPrimerNombre13().getValorCrudo(), (planillaRegT02.getPrimerNombre13().getPosFin()+1-planillaRegT02.getPrimerNombre13().getPosIni()), planillaRegT02.getPrimerNombre13().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getSegundoNombre14().getValorCrudo(), (planillaRegT02.getSegundoNombre14().getPosFin()+1-planillaRegT02.getSegundoNombre14().getPosIni()), planillaRegT02.getSegundoNombre14().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getINGIngreso15().getValorCrudo(), (planillaRegT02.getINGIngreso15().getPosFin()+1-planillaRegT02.getINGIngreso15().getPosIni()), planillaRegT02.getINGIngreso15().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getRETRetiro16().getValorCrudo(), (planillaRegT02.getRETRetiro16().getPosFin()+1-planillaRegT02.getRETRetiro16().getPosIni()), planillaRegT02.getRETRetiro16().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getTDETrasladoEPS17().getValorCrudo(), (planillaRegT02.getTDETrasladoEPS17().getPosFin()+1-planillaRegT02.getTDETrasladoEPS17().getPosIni()), planillaRegT02.getTDETrasladoEPS17().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getTAETrasladoEPS18().getValorCrudo(), (planillaRegT02.getTAETrasladoEPS18().getPosFin()+1-planillaRegT02.getTAETrasladoEPS18().getPosIni()), planillaRegT02.getTAETrasladoEPS18().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getTDPTrasladoPension19().getValorCrudo(), (planillaRegT02.getTDPTrasladoPension19().getPosFin()+1-planillaRegT02.getTDPTrasladoPension19().getPosIni()), planillaRegT02.getTDPTrasladoPension19().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getTAPTrasladoPension20().getValorCrudo(), (planillaRegT02.getTAPTrasladoPension20().getPosFin()+1-planillaRegT02.getTAPTrasladoPension20().getPosIni()), planillaRegT02.getTAPTrasladoPension20().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getVSPVariacionPermanenteSalario21().getValorCrudo(), (planillaRegT02.getVSPVariacionPermanenteSalario21().getPosFin()+1-planillaRegT02.getVSPVariacionPermanenteSalario21().getPosIni()), planillaRegT02.getVSPVariacionPermanenteSalario21().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getCorrecciones22().getValorCrudo(), (planillaRegT02.getCorrecciones22().getPosFin()+1-planillaRegT02.getCorrecciones22().getPosIni()), planillaRegT02.getCorrecciones22().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getVSTVariacionTransitoriaSalario23().getValorCrudo(), (planillaRegT02.getVSTVariacionTransitoriaSalario23().getPosFin()+1-planillaRegT02.getVSTVariacionTransitoriaSalario23().getPosIni()), planillaRegT02.getVSTVariacionTransitoriaSalario23().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getSLNSuspensionTmpContrato24().getValorCrudo(), (planillaRegT02.getSLNSuspensionTmpContrato24().getPosFin()+1-planillaRegT02.getSLNSuspensionTmpContrato24().getPosIni()), planillaRegT02.getSLNSuspensionTmpContrato24().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getIGEIncapacidadTmpEnfermedadG25().getValorCrudo(), (planillaRegT02.getIGEIncapacidadTmpEnfermedadG25().getPosFin()+1-planillaRegT02.getIGEIncapacidadTmpEnfermedadG25().getPosIni()), planillaRegT02.getIGEIncapacidadTmpEnfermedadG25().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getLMALicenciaMaternidad26().getValorCrudo(), (planillaRegT02.getLMALicenciaMaternidad26().getPosFin()+1-planillaRegT02.getLMALicenciaMaternidad26().getPosIni()), planillaRegT02.getLMALicenciaMaternidad26().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getVACVacaciones27().getValorCrudo(), (planillaRegT02.getVACVacaciones27().getPosFin()+1-planillaRegT02.getVACVacaciones27().getPosIni()), planillaRegT02.getVACVacaciones27().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getAVPAporteVoluntario28().getValorCrudo(), (planillaRegT02.getAVPAporteVoluntario28().getPosFin()+1-planillaRegT02.getAVPAporteVoluntario28().getPosIni()), planillaRegT02.getAVPAporteVoluntario28().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getVCTVariacionCentrosTrabajo29().getValorCrudo(), (planillaRegT02.getVCTVariacionCentrosTrabajo29().getPosFin()+1-planillaRegT02.getVCTVariacionCentrosTrabajo29().getPosIni()), planillaRegT02.getVCTVariacionCentrosTrabajo29().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getIRPIncapacidad30().getValorCrudo(), (planillaRegT02.getIRPIncapacidad30().getPosFin()+1-planillaRegT02.getIRPIncapacidad30().getPosIni()), planillaRegT02.getIRPIncapacidad30().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getCodAdmPension31().getValorCrudo(), (planillaRegT02.getCodAdmPension31().getPosFin()+1-planillaRegT02.getCodAdmPension31().getPosIni()), planillaRegT02.getCodAdmPension31().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getCodAdmPensionTraslado32().getValorCrudo(), (planillaRegT02.getCodAdmPensionTraslado32().getPosFin()+1-planillaRegT02.getCodAdmPensionTraslado32().getPosIni()), planillaRegT02.getCodAdmPensionTraslado32().getTipoDato()));
        // Same switch as for the second surname: the alphanumeric value replaces the raw one when
        // isMostrarErrorSoloExcel is set.
        if (planillaRegT02.getCodEPS33().isMostrarErrorSoloExcel()) {
            registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getCodEPS33().getValorAlfanumerico(), (planillaRegT02.getCodEPS33().getPosFin()+1-planillaRegT02.getCodEPS33().getPosIni()), planillaRegT02.getCodEPS33().getTipoDato()));
        } else {
            registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getCodEPS33().getValorCrudo(), (planillaRegT02.getCodEPS33().getPosFin()+1-planillaRegT02.getCodEPS33().getPosIni()), planillaRegT02.getCodEPS33().getTipoDato()));
        }
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getCodEPSTraslado34().getValorCrudo(), (planillaRegT02.getCodEPSTraslado34().getPosFin()+1-planillaRegT02.getCodEPSTraslado34().getPosIni()), planillaRegT02.getCodEPSTraslado34().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getCodCCF35().getValorCrudo(), (planillaRegT02.getCodCCF35().getPosFin()+1-planillaRegT02.getCodCCF35().getPosIni()), planillaRegT02.getCodCCF35().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getNumDiasCotizadosPension36().getValorCrudo(), (planillaRegT02.getNumDiasCotizadosPension36().getPosFin()+1-planillaRegT02.getNumDiasCotizadosPension36().getPosIni()), planillaRegT02.getNumDiasCotizadosPension36().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getNumDiasCotizadosEPS37().getValorCrudo(), (planillaRegT02.getNumDiasCotizadosEPS37().getPosFin()+1-planillaRegT02.getNumDiasCotizadosEPS37().getPosIni()), planillaRegT02.getNumDiasCotizadosEPS37().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getNumDiasARP38().getValorCrudo(), (planillaRegT02.getNumDiasARP38().getPosFin()+1-planillaRegT02.getNumDiasARP38().getPosIni()), planillaRegT02.getNumDiasARP38().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getNumDiasCCF39().getValorCrudo(), (planillaRegT02.getNumDiasCCF39().getPosFin()+1-planillaRegT02.getNumDiasCCF39().getPosIni()), planillaRegT02.getNumDiasCCF39().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getSalarioBasico40().getValorCrudo(), (planillaRegT02.getSalarioBasico40().getPosFin()+1-planillaRegT02.getSalarioBasico40().getPosIni()), planillaRegT02.getSalarioBasico40().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getSalarioIntegral41().getValorCrudo(), (planillaRegT02.getSalarioIntegral41().getPosFin()+1-planillaRegT02.getSalarioIntegral41().getPosIni()), planillaRegT02.getSalarioIntegral41().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getIBCPension42().getValorCrudo(), (planillaRegT02.getIBCPension42().getPosFin()+1-planillaRegT02.getIBCPension42().getPosIni()), planillaRegT02.getIBCPension42().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getIBCSalud43().getValorCrudo(), (planillaRegT02.getIBCSalud43().getPosFin()+1-planillaRegT02.getIBCSalud43().getPosIni()), planillaRegT02.getIBCSalud43().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getIBCRiesgosProfesionales44().getValorCrudo(), (planillaRegT02.getIBCRiesgosProfesionales44().getPosFin()+1-planillaRegT02.getIBCRiesgosProfesionales44().getPosIni()), planillaRegT02.getIBCRiesgosProfesionales44().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getIBCCCF45().getValorCrudo(), (planillaRegT02.getIBCCCF45().getPosFin()+1-planillaRegT02.getIBCCCF45().getPosIni()), planillaRegT02.getIBCCCF45().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getTarifaAportesPension46().getValorCrudo(), (planillaRegT02.getTarifaAportesPension46().getPosFin()+1-planillaRegT02.getTarifaAportesPension46().getPosIni()), planillaRegT02.getTarifaAportesPension46().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getCotizacionObligatoria47().getValorCrudo(), (planillaRegT02.getCotizacionObligatoria47().getPosFin()+1-planillaRegT02.getCotizacionObligatoria47().getPosIni()), planillaRegT02.getCotizacionObligatoria47().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getApVolAfiliadoPensionObl48().getValorCrudo(), (planillaRegT02.getApVolAfiliadoPensionObl48().getPosFin()+1-planillaRegT02.getApVolAfiliadoPensionObl48().getPosIni()), planillaRegT02.getApVolAfiliadoPensionObl48().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getCotVolAportantePensionObl49().getValorCrudo(), (planillaRegT02.getCotVolAportantePensionObl49().getPosFin()+1-planillaRegT02.getCotVolAportantePensionObl49().getPosIni()), planillaRegT02.getCotVolAportantePensionObl49().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getTotalCotizacion50().getValorCrudo(), (planillaRegT02.getTotalCotizacion50().getPosFin()+1-planillaRegT02.getTotalCotizacion50().getPosIni()), planillaRegT02.getTotalCotizacion50().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getApFondoSolidaridadPensionalSubSolidaridad51().getValorCrudo(), (planillaRegT02.getApFondoSolidaridadPensionalSubSolidaridad51().getPosFin()+1-planillaRegT02.getApFondoSolidaridadPensionalSubSolidaridad51().getPosIni()), planillaRegT02.getApFondoSolidaridadPensionalSubSolidaridad51().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getApFondoSolidaridadPensionalSubSubsistencia52().getValorCrudo(), (planillaRegT02.getApFondoSolidaridadPensionalSubSubsistencia52().getPosFin()+1-planillaRegT02.getApFondoSolidaridadPensionalSubSubsistencia52().getPosIni()), planillaRegT02.getApFondoSolidaridadPensionalSubSubsistencia52().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getValorNoRetApVol53().getValorCrudo(), (planillaRegT02.getValorNoRetApVol53().getPosFin()+1-planillaRegT02.getValorNoRetApVol53().getPosIni()), planillaRegT02.getValorNoRetApVol53().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getTarifaSalud54().getValorCrudo(), (planillaRegT02.getTarifaSalud54().getPosFin()+1-planillaRegT02.getTarifaSalud54().getPosIni()), planillaRegT02.getTarifaSalud54().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getCotizacionOblSalud55().getValorCrudo(), (planillaRegT02.getCotizacionOblSalud55().getPosFin()+1-planillaRegT02.getCotizacionOblSalud55().getPosIni()), planillaRegT02.getCotizacionOblSalud55().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getUPCSalud56().getValorCrudo(), (planillaRegT02.getUPCSalud56().getPosFin()+1-planillaRegT02.getUPCSalud56().getPosIni()), planillaRegT02.getUPCSalud56().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getNoAutEnfermedadGenral57().getValorCrudo(), (planillaRegT02.getNoAutEnfermedadGenral57().getPosFin()+1-planillaRegT02.getNoAutEnfermedadGenral57().getPosIni()), planillaRegT02.getNoAutEnfermedadGenral57().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getValorAutEnfermedadGenral58().getValorCrudo(), (planillaRegT02.getValorAutEnfermedadGenral58().getPosFin()+1-planillaRegT02.getValorAutEnfermedadGenral58().getPosIni()), planillaRegT02.getValorAutEnfermedadGenral58().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getNoAutLicenciaMaternidad59().getValorCrudo(), (planillaRegT02.getNoAutLicenciaMaternidad59().getPosFin()+1-planillaRegT02.getNoAutLicenciaMaternidad59().getPosIni()), planillaRegT02.getNoAutLicenciaMaternidad59().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getValorAutLicenciaMaternidad60().getValorCrudo(), (planillaRegT02.getValorAutLicenciaMaternidad60().getPosFin()+1-planillaRegT02.getValorAutLicenciaMaternidad60().getPosIni()), planillaRegT02.getValorAutLicenciaMaternidad60().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getTarifaARP61().getValorCrudo(), (planillaRegT02.getTarifaARP61().getPosFin()+1-planillaRegT02.getTarifaARP61().getPosIni()), planillaRegT02.getTarifaARP61().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getCT62().getValorCrudo(), (planillaRegT02.getCT62().getPosFin()+1-planillaRegT02.getCT62().getPosIni()), planillaRegT02.getCT62().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getCotOblARP63().getValorCrudo(), (planillaRegT02.getCotOblARP63().getPosFin()+1-planillaRegT02.getCotOblARP63().getPosIni()), planillaRegT02.getCotOblARP63().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getTarifaCCF64().getValorCrudo(), (planillaRegT02.getTarifaCCF64().getPosFin()+1-planillaRegT02.getTarifaCCF64().getPosIni()), planillaRegT02.getTarifaCCF64().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getValorApCCF65().getValorCrudo(), (planillaRegT02.getValorApCCF65().getPosFin()+1-planillaRegT02.getValorApCCF65().getPosIni()), planillaRegT02.getValorApCCF65().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getTarifaSENA66().getValorCrudo(), (planillaRegT02.getTarifaSENA66().getPosFin()+1-planillaRegT02.getTarifaSENA66().getPosIni()), planillaRegT02.getTarifaSENA66().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getValorApSENA67().getValorCrudo(), (planillaRegT02.getValorApSENA67().getPosFin()+1-planillaRegT02.getValorApSENA67().getPosIni()), planillaRegT02.getValorApSENA67().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getTarifaICBF68().getValorCrudo(), (planillaRegT02.getTarifaICBF68().getPosFin()+1-planillaRegT02.getTarifaICBF68().getPosIni()), planillaRegT02.getTarifaICBF68().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getValorApICBF69().getValorCrudo(), (planillaRegT02.getValorApICBF69().getPosFin()+1-planillaRegT02.getValorApICBF69().getPosIni()), planillaRegT02.getValorApICBF69().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getTarifaESAP70().getValorCrudo(), (planillaRegT02.getTarifaESAP70().getPosFin()+1-planillaRegT02.getTarifaESAP70().getPosIni()), planillaRegT02.getTarifaESAP70().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getValorESAP71().getValorCrudo(), (planillaRegT02.getValorESAP71().getPosFin()+1-planillaRegT02.getValorESAP71().getPosIni()), planillaRegT02.getValorESAP71().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getTarifaMEN72().getValorCrudo(), (planillaRegT02.getTarifaMEN72().getPosFin()+1-planillaRegT02.getTarifaMEN72().getPosIni()), planillaRegT02.getTarifaMEN72().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getValorApMEN73().getValorCrudo(), (planillaRegT02.getValorApMEN73().getPosFin()+1-planillaRegT02.getValorApMEN73().getPosIni()), planillaRegT02.getValorApMEN73().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getTipoIdCotizantePrincipal74().getValorCrudo(), (planillaRegT02.getTipoIdCotizantePrincipal74().getPosFin()+1-planillaRegT02.getTipoIdCotizantePrincipal74().getPosIni()), planillaRegT02.getTipoIdCotizantePrincipal74().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getNumeroIdCotizantePrincipal75().getValorCrudo(), (planillaRegT02.getNumeroIdCotizantePrincipal75().getPosFin()+1-planillaRegT02.getNumeroIdCotizantePrincipal75().getPosIni()), planillaRegT02.getNumeroIdCotizantePrincipal75().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getCotizanteExoneradoLey160776().getValorCrudo(), (planillaRegT02.getCotizanteExoneradoLey160776().getPosFin()+1-planillaRegT02.getCotizanteExoneradoLey160776().getPosIni()), planillaRegT02.getCotizanteExoneradoLey160776().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getCodAdminRiesgosLab77().getValorCrudo(), (planillaRegT02.getCodAdminRiesgosLab77().getPosFin()+1-planillaRegT02.getCodAdminRiesgosLab77().getPosIni()), planillaRegT02.getCodAdminRiesgosLab77().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getClaseRiesgosLab78().getValorCrudo(), (planillaRegT02.getClaseRiesgosLab78().getPosFin()+1-planillaRegT02.getClaseRiesgosLab78().getPosIni()), planillaRegT02.getClaseRiesgosLab78().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getIndicadorTarifaEspecialPen79().getValorCrudo(), (planillaRegT02.getIndicadorTarifaEspecialPen79().getPosFin()+1-planillaRegT02.getIndicadorTarifaEspecialPen79().getPosIni()), planillaRegT02.getIndicadorTarifaEspecialPen79().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getFechaDeIngreso80().getValorCrudo(), (planillaRegT02.getFechaDeIngreso80().getPosFin()+1-planillaRegT02.getFechaDeIngreso80().getPosIni()), planillaRegT02.getFechaDeIngreso80().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getFechaDeRetiro81().getValorCrudo(), (planillaRegT02.getFechaDeRetiro81().getPosFin()+1-planillaRegT02.getFechaDeRetiro81().getPosIni()), planillaRegT02.getFechaDeRetiro81().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getFechaDeInicioVSP82().getValorCrudo(), (planillaRegT02.getFechaDeInicioVSP82().getPosFin()+1-planillaRegT02.getFechaDeInicioVSP82().getPosIni()), planillaRegT02.getFechaDeInicioVSP82().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getFechaDeInicioSLN83().getValorCrudo(), (planillaRegT02.getFechaDeInicioSLN83().getPosFin()+1-planillaRegT02.getFechaDeInicioSLN83().getPosIni()), planillaRegT02.getFechaDeInicioSLN83().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getFechaDeFinSLN84().getValorCrudo(), (planillaRegT02.getFechaDeFinSLN84().getPosFin()+1-planillaRegT02.getFechaDeFinSLN84().getPosIni()), planillaRegT02.getFechaDeFinSLN84().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getFechaDeInicioIGE85().getValorCrudo(), (planillaRegT02.getFechaDeInicioIGE85().getPosFin()+1-planillaRegT02.getFechaDeInicioIGE85().getPosIni()), planillaRegT02.getFechaDeInicioIGE85().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getFechaDeFinIGE86().getValorCrudo(), (planillaRegT02.getFechaDeFinIGE86().getPosFin()+1-planillaRegT02.getFechaDeFinIGE86().getPosIni()), planillaRegT02.getFechaDeFinIGE86().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getFechaDeInicioLMA87().getValorCrudo(), (planillaRegT02.getFechaDeInicioLMA87().getPosFin()+1-planillaRegT02.getFechaDeInicioLMA87().getPosIni()), planillaRegT02.getFechaDeInicioLMA87().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getFechaDeFinLMA88().getValorCrudo(), (planillaRegT02.getFechaDeFinLMA88().getPosFin()+1-planillaRegT02.getFechaDeFinLMA88().getPosIni()), planillaRegT02.getFechaDeFinLMA88().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getFechaDeInicioVAC89().getValorCrudo(), (planillaRegT02.getFechaDeInicioVAC89().getPosFin()+1-planillaRegT02.getFechaDeInicioVAC89().getPosIni()), planillaRegT02.getFechaDeInicioVAC89().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getFechaDeFinVAC90().getValorCrudo(), (planillaRegT02.getFechaDeFinVAC90().getPosFin()+1-planillaRegT02.getFechaDeFinVAC90().getPosIni()), planillaRegT02.getFechaDeFinVAC90().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getFechaDeInicioVCT91().getValorCrudo(), (planillaRegT02.getFechaDeInicioVCT91().getPosFin()+1-planillaRegT02.getFechaDeInicioVCT91().getPosIni()), planillaRegT02.getFechaDeInicioVCT91().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getFechaDeFinVCT92().getValorCrudo(), (planillaRegT02.getFechaDeFinVCT92().getPosFin()+1-planillaRegT02.getFechaDeFinVCT92().getPosIni()), planillaRegT02.getFechaDeFinVCT92().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getFechaDeInicioIRL93().getValorCrudo(), (planillaRegT02.getFechaDeInicioIRL93().getPosFin()+1-planillaRegT02.getFechaDeInicioIRL93().getPosIni()), planillaRegT02.getFechaDeInicioIRL93().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getFechaDeFinIRL94().getValorCrudo(), (planillaRegT02.getFechaDeFinIRL94().getPosFin()+1-planillaRegT02.getFechaDeFinIRL94().getPosIni()), planillaRegT02.getFechaDeFinIRL94().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getIBCOtrosParafiscales95().getValorCrudo(), (planillaRegT02.getIBCOtrosParafiscales95().getPosFin()+1-planillaRegT02.getIBCOtrosParafiscales95().getPosIni()), planillaRegT02.getIBCOtrosParafiscales95().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getNumeroHorasLaboradas96().getValorCrudo(), (planillaRegT02.getNumeroHorasLaboradas96().getPosFin()+1-planillaRegT02.getNumeroHorasLaboradas96().getPosIni()), planillaRegT02.getNumeroHorasLaboradas96().getTipoDato()));
        registroTp2Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT02.getFechaRadicacionExt97().getValorCrudo(), (planillaRegT02.getFechaRadicacionExt97().getPosFin()+1-planillaRegT02.getFechaRadicacionExt97().getPosIni()), planillaRegT02.getFechaRadicacionExt97().getTipoDato()));
        // The string is returned as built, with no case change. crearArchivoPlanoCorregido
        // upper-cases it before writing it.
        return registroTp2Aplanado.toString();
    }

    /**
     * Método que registra los errores encontrados
     *
     * @param resultadoCorreccionEstructuraArchDTO
     * @throws ApplicationException
     */
    @Override
    public void registrarResultadosFase1EnBd(
            ResultadoCorreccionEstructuraArchDTO resultadoCorreccionEstructuraArchDTO)
            throws ApplicationException {
        /* guardar los errores obtenidos */
        OracleCorrectorDAO oracleCorrectorDAO;

        // No error rows are stored when there is no type-2 record or when the phase 2 error limit
        // was exceeded. The corrector row below is still updated with that state.
        if (!resultadoCorreccionEstructuraArchDTO.getEstadoProceso().equals(EstadoProcesoCorrectorType.NO_EXISTE_REGISTRO_TP2.getIdEstadoProcesoCorreccion())
                && !resultadoCorreccionEstructuraArchDTO.getEstadoProceso().
                equals(EstadoProcesoCorrectorType.FASE_2_NUMERO_MAXIMO_ERRORES_SUPERADO.getIdEstadoProcesoCorreccion())) {
            // Only the list that matches the state is stored: correctable errors for
            // FASE_1_ERRRORES_CORREGIBLES, non-correctable ones for
            // FASE_1_ERRRORES_NO_CORREGIBLES. Any other state stores no error rows.
            if (resultadoCorreccionEstructuraArchDTO.getEstadoProceso().equals(EstadoProcesoCorrectorType.FASE_1_ERRRORES_CORREGIBLES.getIdEstadoProcesoCorreccion())) {
                Collection<ErrorCorrFase1VO> erroresCorregiblesFase1 = resultadoCorreccionEstructuraArchDTO.getErroresCorregibles();
                OracleErrorCorrFase1DAO errorCorrFase1DAO = new OracleErrorCorrFase1DAO(getConnection());
                errorCorrFase1DAO.insertar(erroresCorregiblesFase1);
            }
            if (resultadoCorreccionEstructuraArchDTO.getEstadoProceso().equals(EstadoProcesoCorrectorType.FASE_1_ERRRORES_NO_CORREGIBLES.getIdEstadoProcesoCorreccion())) {
                Collection<ErrorCorrFase1VO> erroresNoCorregiblesFase1 = resultadoCorreccionEstructuraArchDTO.getErroresNoCorregibles();
                OracleErrorCorrFase1DAO errorCorrFase1DAO = new OracleErrorCorrFase1DAO(getConnection());
                errorCorrFase1DAO.insertar(erroresNoCorregiblesFase1);
            }
        }

        /* guardar el proceso de corrección*/
        oracleCorrectorDAO = new OracleCorrectorDAO(getConnection());

        /* actualizar campos en el registro del corrector */
        CorrectorVO correctorVO = new CorrectorVO();
        // The current row is read first, so the update carries unchanged every column not set
        // here. The corrector row must already exist, because the result of findByPk is used
        // without a null check.
        correctorVO.setIdTmpCorrector(resultadoCorreccionEstructuraArchDTO.getIdTmpCorrector());
        correctorVO = oracleCorrectorDAO.findByPk(correctorVO);

        correctorVO.setEstadoProceso(resultadoCorreccionEstructuraArchDTO.getEstadoProceso());
        // The modification time and the end time both take the moment of this call, each from its
        // own Calendar instance.
        correctorVO.setFechaModificacion(Calendar.getInstance());
        correctorVO.setIpModificacion(resultadoCorreccionEstructuraArchDTO.getIpModificacion());
        correctorVO.setUsuarioModificacion(resultadoCorreccionEstructuraArchDTO.getUsuarioModificacion());
        // The correction URL is copied from the DTO as given.
        // corregirErroresEstructuraPlanillaPorArchivo does not fill it, so it keeps whatever value
        // the DTO already had.
        correctorVO.setUrlArchivosCorrecciones(resultadoCorreccionEstructuraArchDTO.getUrlArchivoCorrecciones());
        correctorVO.setFechaFin(Calendar.getInstance());
        // This update runs whatever the state is, so the corrector row reflects the state in the
        // DTO even when no error rows were stored.
        oracleCorrectorDAO.updateByPK(correctorVO);
    }

    /**
     * Returns one page of correctable phase 2 errors for a corrector, together with the total
     * count for paging. This ROE takes the page size before the page number, the same order as
     * this method's parameters. The count is converted with intValue() before it is stored.
     */
    @Override
    public PagedTableDTO<CorreccionCampoR1747DTO> consultarErroresCorregiblesFase2(Long idTmpCorrector, Integer regPorPagina, Integer numPagina) throws ApplicationException {
        OracleTmpCorrErrorFase2ROE oracleTmpCorrErrorFase2ROE = new OracleTmpCorrErrorFase2ROE(getConnection());

        PagedTableDTO<CorreccionCampoR1747DTO> erroresFase2Corregibles = new PagedTableDTO<CorreccionCampoR1747DTO>();
        erroresFase2Corregibles.addAll(oracleTmpCorrErrorFase2ROE.consultarErroresCorregiblesFase2(idTmpCorrector, regPorPagina, numPagina));
        erroresFase2Corregibles.setNumeroRegistros(oracleTmpCorrErrorFase2ROE.countConsultarErroresCorregiblesFase2(idTmpCorrector).intValue());

        return erroresFase2Corregibles;
    }

    /**
     * Rebuilds a type-1 line with the same scheme as aplanarRegistroTp2: each raw value is padded
     * to posFin + 1 - posIni characters and appended in layout order.
     */
    @Override
    public String aplanarRegistroTp1(PlanillaRegT01 planillaRegT01)
            throws ApplicationException {
        StringBuffer registroTp1Aplanado = new StringBuffer();
        registroTp1Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT01.getTipoRegistro().getValorCrudo(), (planillaRegT01.getTipoRegistro().getPosFin() + 1 - planillaRegT01.getTipoRegistro().getPosIni()), planillaRegT01.getTipoRegistro().getTipoDato()));
        registroTp1Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT01.getModalidad().getValorCrudo(), (planillaRegT01.getModalidad().getPosFin() + 1 - planillaRegT01.getModalidad().getPosIni()), planillaRegT01.getModalidad().getTipoDato()));
        registroTp1Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT01.getSecuencia().getValorCrudo(), (planillaRegT01.getSecuencia().getPosFin() + 1 - planillaRegT01.getSecuencia().getPosIni()), planillaRegT01.getSecuencia().getTipoDato()));
        registroTp1Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT01.getNombre().getValorCrudo(), (planillaRegT01.getNombre().getPosFin() + 1 - planillaRegT01.getNombre().getPosIni()), planillaRegT01.getNombre().getTipoDato()));
        registroTp1Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT01.getTipoDoc().getValorCrudo(), (planillaRegT01.getTipoDoc().getPosFin() + 1 - planillaRegT01.getTipoDoc().getPosIni()), planillaRegT01.getTipoDoc().getTipoDato()));
        registroTp1Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT01.getNroDoc().getValorCrudo(), (planillaRegT01.getNroDoc().getPosFin() + 1 - planillaRegT01.getNroDoc().getPosIni()), planillaRegT01.getNroDoc().getTipoDato()));
        registroTp1Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT01.getDigitoVerificacion().getValorCrudo(), (planillaRegT01.getDigitoVerificacion().getPosFin() + 1 - planillaRegT01.getDigitoVerificacion().getPosIni()), planillaRegT01.getDigitoVerificacion().getTipoDato()));
        registroTp1Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT01.getTipoPlanilla().getValorCrudo(), (planillaRegT01.getTipoPlanilla().getPosFin() + 1 - planillaRegT01.getTipoPlanilla().getPosIni()), planillaRegT01.getTipoPlanilla().getTipoDato()));
        // The associated-planilla number is always padded as TipoDatoType.A, whatever data type
        // the field itself declares.
        registroTp1Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT01.getNroPlanillaAsociada().getValorCrudo(), (planillaRegT01.getNroPlanillaAsociada().getPosFin() + 1 - planillaRegT01.getNroPlanillaAsociada().getPosIni()), TipoDatoType.A));
        registroTp1Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT01.getFcaPagoPlanillaAsociada().getValorCrudo(), (planillaRegT01.getFcaPagoPlanillaAsociada().getPosFin() + 1 - planillaRegT01.getFcaPagoPlanillaAsociada().getPosIni()), planillaRegT01.getFcaPagoPlanillaAsociada().getTipoDato()));
        registroTp1Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT01.getFmaPresentacion().getValorCrudo(), (planillaRegT01.getFmaPresentacion().getPosFin() + 1 - planillaRegT01.getFmaPresentacion().getPosIni()), planillaRegT01.getFmaPresentacion().getTipoDato()));
        registroTp1Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT01.getCodSucursal().getValorCrudo(), (planillaRegT01.getCodSucursal().getPosFin() + 1 - planillaRegT01.getCodSucursal().getPosIni()), planillaRegT01.getCodSucursal().getTipoDato()));
        registroTp1Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT01.getNmSucursal().getValorCrudo(), (planillaRegT01.getNmSucursal().getPosFin() + 1 - planillaRegT01.getNmSucursal().getPosIni()), planillaRegT01.getNmSucursal().getTipoDato()));
        registroTp1Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT01.getCodARP().getValorCrudo(), (planillaRegT01.getCodARP().getPosFin() + 1 - planillaRegT01.getCodARP().getPosIni()), planillaRegT01.getCodARP().getTipoDato()));
        registroTp1Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT01.getPeriodoNoSalud().getValorCrudo(), (planillaRegT01.getPeriodoNoSalud().getPosFin() + 1 - planillaRegT01.getPeriodoNoSalud().getPosIni()), planillaRegT01.getPeriodoNoSalud().getTipoDato()));
        registroTp1Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT01.getPeriodoSalud().getValorCrudo(), (planillaRegT01.getPeriodoSalud().getPosFin() + 1 - planillaRegT01.getPeriodoSalud().getPosIni()), planillaRegT01.getPeriodoSalud().getTipoDato()));
        registroTp1Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT01.getNroPlanilla().getValorCrudo(), (planillaRegT01.getNroPlanilla().getPosFin() + 1 - planillaRegT01.getNroPlanilla().getPosIni()), planillaRegT01.getNroPlanilla().getTipoDato()));
        registroTp1Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT01.getFcaPago().getValorCrudo(), (planillaRegT01.getFcaPago().getPosFin() + 1 - planillaRegT01.getFcaPago().getPosIni()), planillaRegT01.getFcaPago().getTipoDato()));
        registroTp1Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT01.getNroEmpleados().getValorCrudo(), (planillaRegT01.getNroEmpleados().getPosFin() + 1 - planillaRegT01.getNroEmpleados().getPosIni()), planillaRegT01.getNroEmpleados().getTipoDato()));
        registroTp1Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT01.getVlrTotalNomina().getValorCrudo(), (planillaRegT01.getVlrTotalNomina().getPosFin() + 1 - planillaRegT01.getVlrTotalNomina().getPosIni()), planillaRegT01.getVlrTotalNomina().getTipoDato()));
        registroTp1Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT01.getTpAportante().getValorCrudo(), (planillaRegT01.getTpAportante().getPosFin() + 1 - planillaRegT01.getTpAportante().getPosIni()), planillaRegT01.getTpAportante().getTipoDato()));
        registroTp1Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT01.getCodOperador().getValorCrudo(), (planillaRegT01.getCodOperador().getPosFin() + 1 - planillaRegT01.getCodOperador().getPosIni()), planillaRegT01.getCodOperador().getTipoDato()));

        return registroTp1Aplanado.toString();
    }

    /**
     * Rebuilds a type-5 line with the same width rule, posFin + 1 - posIni per field. The output
     * is the concatenation of exactly the seventeen fields below, in this order, so its length is
     * the sum of their widths.
     */
    @Override
    public String aplanarRegistroTp5(PlanillaRegT05 planillaRegT05)
            throws ApplicationException {
        StringBuffer registroTp5Aplanado = new StringBuffer();
        registroTp5Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT05.getTipoRegistro().getValorCrudo(), (planillaRegT05.getTipoRegistro().getPosFin() + 1 - planillaRegT05.getTipoRegistro().getPosIni()), planillaRegT05.getTipoRegistro().getTipoDato()));
        registroTp5Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT05.getSecuencia2().getValorCrudo(), (planillaRegT05.getSecuencia2().getPosFin() + 1 - planillaRegT05.getSecuencia2().getPosIni()), planillaRegT05.getSecuencia2().getTipoDato()));
        registroTp5Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT05.getCodAdmSalud3().getValorCrudo(), (planillaRegT05.getCodAdmSalud3().getPosFin() + 1 - planillaRegT05.getCodAdmSalud3().getPosIni()), planillaRegT05.getCodAdmSalud3().getTipoDato()));
        registroTp5Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT05.getNoNITEPS4().getValorCrudo(), (planillaRegT05.getNoNITEPS4().getPosFin() + 1 - planillaRegT05.getNoNITEPS4().getPosIni()), planillaRegT05.getNoNITEPS4().getTipoDato()));
        registroTp5Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT05.getDigitoVerificacionEPS5().getValorCrudo(), (planillaRegT05.getDigitoVerificacionEPS5().getPosFin() + 1 - planillaRegT05.getDigitoVerificacionEPS5().getPosIni()), planillaRegT05.getDigitoVerificacionEPS5().getTipoDato()));
        registroTp5Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT05.getValorTotalCotizacionesObl6().getValorCrudo(), (planillaRegT05.getValorTotalCotizacionesObl6().getPosFin() + 1 - planillaRegT05.getValorTotalCotizacionesObl6().getPosIni()), planillaRegT05.getValorTotalCotizacionesObl6().getTipoDato()));
        registroTp5Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT05.getValorTotalUPCAd7().getValorCrudo(), (planillaRegT05.getValorTotalUPCAd7().getPosFin() + 1 - planillaRegT05.getValorTotalUPCAd7().getPosIni()), planillaRegT05.getValorTotalUPCAd7().getTipoDato()));
        registroTp5Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT05.getValorNETOCotizacion12().getValorCrudo(), (planillaRegT05.getValorNETOCotizacion12().getPosFin() + 1 - planillaRegT05.getValorNETOCotizacion12().getPosIni()), planillaRegT05.getValorNETOCotizacion12().getTipoDato()));
        registroTp5Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT05.getNumeroDiasLiq13().getValorCrudo(), (planillaRegT05.getNumeroDiasLiq13().getPosFin() + 1 - planillaRegT05.getNumeroDiasLiq13().getPosIni()), planillaRegT05.getNumeroDiasLiq13().getTipoDato()));
        registroTp5Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT05.getValorInteresMoraCotizacion14().getValorCrudo(), (planillaRegT05.getValorInteresMoraCotizacion14().getPosFin() + 1 - planillaRegT05.getValorInteresMoraCotizacion14().getPosIni()), planillaRegT05.getValorInteresMoraCotizacion14().getTipoDato()));
        registroTp5Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT05.getValorInteresMoraUPC15().getValorCrudo(), (planillaRegT05.getValorInteresMoraUPC15().getPosFin() + 1 - planillaRegT05.getValorInteresMoraUPC15().getPosIni()), planillaRegT05.getValorInteresMoraUPC15().getTipoDato()));
        registroTp5Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT05.getSubTotalCotizacion16().getValorCrudo(), (planillaRegT05.getSubTotalCotizacion16().getPosFin() + 1 - planillaRegT05.getSubTotalCotizacion16().getPosIni()), planillaRegT05.getSubTotalCotizacion16().getTipoDato()));
        registroTp5Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT05.getSubTotalUPC17().getValorCrudo(), (planillaRegT05.getSubTotalUPC17().getPosFin() + 1 - planillaRegT05.getSubTotalUPC17().getPosIni()), planillaRegT05.getSubTotalUPC17().getTipoDato()));
        registroTp5Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT05.getTotalaPagar21().getValorCrudo(), (planillaRegT05.getTotalaPagar21().getPosFin() + 1 - planillaRegT05.getTotalaPagar21().getPosIni()), planillaRegT05.getTotalaPagar21().getTipoDato()));
        registroTp5Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT05.getTotalaPagarUPC22().getValorCrudo(), (planillaRegT05.getTotalaPagarUPC22().getPosFin() + 1 - planillaRegT05.getTotalaPagarUPC22().getPosIni()), planillaRegT05.getTotalaPagarUPC22().getTipoDato()));
        registroTp5Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT05.getValorFondoSolidaridad24().getValorCrudo(), (planillaRegT05.getValorFondoSolidaridad24().getPosFin() + 1 - planillaRegT05.getValorFondoSolidaridad24().getPosIni()), planillaRegT05.getValorFondoSolidaridad24().getTipoDato()));
        registroTp5Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT05.getTotalAfiliadosAdm25().getValorCrudo(), (planillaRegT05.getTotalAfiliadosAdm25().getPosFin() + 1 - planillaRegT05.getTotalAfiliadosAdm25().getPosIni()), planillaRegT05.getTotalAfiliadosAdm25().getTipoDato()));

        return registroTp5Aplanado.toString();
    }

	/**
	 * Rebuilds a type-6 line with the same width rule. The getter of the last field takes a
	 * CampoLeido1747 argument; this method passes null on each of its three calls, while
	 * crearArchivoPlanoCorregido passes a new instance when it writes the same field.
	 */
	@Override
	public String aplanarRegistroTp6(PlanillaRegT06 planillaRegT06) throws ApplicationException{
		
		StringBuffer registroTp6Aplanado = new StringBuffer();
		CampoLeido1747 campoLeido1747 = null;
		
		registroTp6Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT06.getTipoRegistro().getValorCrudo(), planillaRegT06.getTipoRegistro().getPosFin()+1 - planillaRegT06.getTipoRegistro().getPosIni(), planillaRegT06.getTipoRegistro().getTipoDato() ) );
		registroTp6Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT06.getSecuencia2().getValorCrudo(), planillaRegT06.getSecuencia2().getPosFin()+1 - planillaRegT06.getSecuencia2().getPosIni(), planillaRegT06.getSecuencia2().getTipoDato() ) );
		registroTp6Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT06.getCodARP3().getValorCrudo(), planillaRegT06.getCodARP3().getPosFin()+1 - planillaRegT06.getCodARP3().getPosIni(), planillaRegT06.getCodARP3().getTipoDato() ) );
		registroTp6Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT06.getNoNITARP4().getValorCrudo(), planillaRegT06.getNoNITARP4().getPosFin()+1 - planillaRegT06.getNoNITARP4().getPosIni(), planillaRegT06.getNoNITARP4().getTipoDato() ) );
		registroTp6Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT06.getDigVerARP5().getValorCrudo(), planillaRegT06.getDigVerARP5().getPosFin()+1 - planillaRegT06.getDigVerARP5().getPosIni(), planillaRegT06.getDigVerARP5().getTipoDato() ) );
		registroTp6Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT06.getValorTotalCotizacion6().getValorCrudo(), planillaRegT06.getValorTotalCotizacion6().getPosFin()+1 - planillaRegT06.getValorTotalCotizacion6().getPosIni(), planillaRegT06.getValorTotalCotizacion6().getTipoDato() ) );
		registroTp6Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT06.getNoAutIncapacidad7().getValorCrudo(), planillaRegT06.getNoAutIncapacidad7().getPosFin()+1 - planillaRegT06.getNoAutIncapacidad7().getPosIni(), planillaRegT06.getNoAutIncapacidad7().getTipoDato() ) );
		registroTp6Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT06.getValorTotalIncapacidad8().getValorCrudo(), planillaRegT06.getValorTotalIncapacidad8().getPosFin()+1 - planillaRegT06.getValorTotalIncapacidad8().getPosIni(), planillaRegT06.getValorTotalIncapacidad8().getTipoDato() ) );
		registroTp6Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT06.getValorAportesPagadosOtrosSub9().getValorCrudo(), planillaRegT06.getValorAportesPagadosOtrosSub9().getPosFin()+1 - planillaRegT06.getValorAportesPagadosOtrosSub9().getPosIni(), planillaRegT06.getValorAportesPagadosOtrosSub9().getTipoDato() ) );
		registroTp6Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT06.getValorNetoCotizacion10().getValorCrudo(), planillaRegT06.getValorNetoCotizacion10().getPosFin()+1 - planillaRegT06.getValorNetoCotizacion10().getPosIni(), planillaRegT06.getValorNetoCotizacion10().getTipoDato() ) );
		registroTp6Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT06.getNoDiasMora11().getValorCrudo(), planillaRegT06.getNoDiasMora11().getPosFin()+1 - planillaRegT06.getNoDiasMora11().getPosIni(), planillaRegT06.getNoDiasMora11().getTipoDato() ) );
		registroTp6Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT06.getValorInteresesMoraCot12().getValorCrudo(), planillaRegT06.getValorInteresesMoraCot12().getPosFin()+1 - planillaRegT06.getValorInteresesMoraCot12().getPosIni(), planillaRegT06.getValorInteresesMoraCot12().getTipoDato() ) );
		registroTp6Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT06.getSubTotalApCotizacion13().getValorCrudo(), planillaRegT06.getSubTotalApCotizacion13().getPosFin()+1 - planillaRegT06.getSubTotalApCotizacion13().getPosIni(), planillaRegT06.getSubTotalApCotizacion13().getTipoDato() ) );
		registroTp6Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT06.getNoFormularioUnico14().getValorCrudo(), planillaRegT06.getNoFormularioUnico14().getPosFin()+1 - planillaRegT06.getNoFormularioUnico14().getPosIni(), planillaRegT06.getNoFormularioUnico14().getTipoDato() ) );
		registroTp6Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT06.getValorSaldoFavorPeriodoAnt15().getValorCrudo(), planillaRegT06.getValorSaldoFavorPeriodoAnt15().getPosFin()+1 - planillaRegT06.getValorSaldoFavorPeriodoAnt15().getPosIni(), planillaRegT06.getValorSaldoFavorPeriodoAnt15().getTipoDato() ) );
		registroTp6Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT06.getTotalAPagarAdm16().getValorCrudo(), planillaRegT06.getTotalAPagarAdm16().getPosFin()+1 - planillaRegT06.getTotalAPagarAdm16().getPosIni(), planillaRegT06.getTotalAPagarAdm16().getTipoDato() ) );
		registroTp6Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT06.getFondoARP17().getValorCrudo(), planillaRegT06.getFondoARP17().getPosFin()+1 - planillaRegT06.getFondoARP17().getPosIni(), planillaRegT06.getFondoARP17().getTipoDato() ) );
		registroTp6Aplanado.append(ManejoCamposCorrArchivo1747.rellenarCampo(planillaRegT06.getTotalAfiliadosAdm18(campoLeido1747).getValorCrudo(), planillaRegT06.getTotalAfiliadosAdm18(campoLeido1747).getPosFin()+1 - planillaRegT06.getTotalAfiliadosAdm18(campoLeido1747).getPosIni(), planillaRegT06.getTotalAfiliadosAdm18(campoLeido1747).getTipoDato() ) );
		
		return registroTp6Aplanado.toString();
		
	}

	/**
	 * Accepts the automatic corrections of a corrector and sends the file data to the corrector
	 * queue. Before the send it updates the stored type-2 records, clears temporary corrections,
	 * deletes all phase 1 and phase 2 errors of the corrector and resets its state to INICIADO.
	 * The send is the last step of the method.
	 */
	@Override
	public void aceptarCorreccionesAutomaticas(ArchivoNotificacionDTO archivoNotificacionDTO) throws ApplicationException {

		// The corrected type-2 records are updated before limpiarCorreccionesTemporales runs. Both
		// calls use only the corrector id.
		OracleTmpCorrRegistroTp2ROE oracleTmpCorrRegistroTp2ROE = new OracleTmpCorrRegistroTp2ROE(this.getConnection());
		oracleTmpCorrRegistroTp2ROE.actualizarRegistrosCorregidos(archivoNotificacionDTO.getIdTmpCorrector());
		oracleTmpCorrRegistroTp2ROE.limpiarCorreccionesTemporales(archivoNotificacionDTO.getIdTmpCorrector());

		// After these deletions, consultarCantidadErroresFase2 counts zero for this corrector
		// until new errors are stored.
		OracleTmpCorrErrorFase1ROE oracleTmpCorrErrorFase1ROE = new OracleTmpCorrErrorFase1ROE(this.getConnection());
		oracleTmpCorrErrorFase1ROE.eliminarErroresFase1PorIdCorrector(archivoNotificacionDTO.getIdTmpCorrector());
		// Phase 2 errors are removed by eliminarErroresFase2 in comma-joined batches of up to 1000
		// ids.
		this.eliminarErroresFase2(archivoNotificacionDTO.getIdTmpCorrector());

		// Set before the message is built, so crearObjDelMensaje can copy true into the message
		// DTO. That copy happens only when isPlanillaCorrector is true.
		archivoNotificacionDTO.setAceptoAutocorreccion(true);

		OracleCorrectorDAO oracleCorrectorDAO = new OracleCorrectorDAO(this.getConnection());
		CorrectorVO correctorVO = new CorrectorVO();
		correctorVO.setIdTmpCorrector(archivoNotificacionDTO.getIdTmpCorrector());
		// Only the state column is changed here, through updateActualizarEstadoByPk.
		// registrarResultadosFase1EnBd, by contrast, updates the whole row.
		correctorVO.setEstadoProceso(EstadoProcesoCorrectorType.INICIADO.getIdEstadoProcesoCorreccion());
		oracleCorrectorDAO.updateActualizarEstadoByPk(correctorVO);

		//Enviar el mensaje al gestor.
		ArchivoEnProcesoDTO archivoEnProcesoDTO;
		// Kept outside the try so the finally block can close it. It stays null if getting the
		// connection fails.
		JMSQueueConnection jmsconnectionCorrector = null;

		// Mandar el mensaje
		archivoEnProcesoDTO = crearObjDelMensaje(archivoNotificacionDTO);

		if(archivoNotificacionDTO.getIdTmpCorrector() == null){
			logger.debug(" trazaaa id corrector nulo");
		}else{
			logger.debug(" trazaaa id corrector " + archivoNotificacionDTO.getIdTmpCorrector());
		}

		// A JMSException becomes a SystemException for the caller. Any other Throwable raised
		// while connecting or sending is logged and also reported as a SystemException.
		try{
			//Obtenemos la conexión del contenedor para mandar el mensaje de cola hacia el corrector
			jmsconnectionCorrector = JMSConnectionFactory.getQueueConnection(AdminProcesarCargaArchivosSvc.class.getName() + "Corrector" + "Queue");
			// The queue name is AdminProcesarCargaArchivosSvc's class name followed by
			// "CorrectorQueue". The DTO goes as a JMS ObjectMessage, so it and every object it
			// holds must be Serializable.
			ObjectMessage msgCorrector = jmsconnectionCorrector.getQueueSession().createObjectMessage(archivoEnProcesoDTO);
			jmsconnectionCorrector.getQueueSender().send(msgCorrector);

		}catch(JMSException jmse){
			// The database changes above were made before this send. A failure here is reported to
			// the caller but is not undone within this method.
			throw new SystemException("Error al intentar crear el mensaje :",jmse);
		}catch(Throwable th){
			logger.error("Se produjo una excepcion en el metodo CorreccionPnllaPorArchivoMngr.aceptarCorreccionesAutomaticas ", th);
			throw new SystemException("Error al intentar enviar el mensaje :", th);
		}finally{
			// The JMS connection is closed whether or not the send worked. A failure while closing
			// is logged as a warning and not rethrown, so it cannot replace the original
			// exception.
			if(jmsconnectionCorrector != null){
				try{
					jmsconnectionCorrector.close();
				}catch(Exception se){
					logger.warn("Error cerrando conexión de mensajería: ", se);
				}
			}
		}

	}

	/**
	 * Copies the notification DTO into the ArchivoEnProcesoDTO sent on the corrector queue. The
	 * employee total comes from getNumeroTotalDeEmpleadosPorPantalla and goes into
	 * setNumeroTotalDeEmpleadosEnPlanilla; the names differ between the two DTOs.
	 */
	private ArchivoEnProcesoDTO crearObjDelMensaje(ArchivoNotificacionDTO archivoNotificacionDTO){
		ArchivoEnProcesoDTO archivoEnProcesoDTO = new ArchivoEnProcesoDTO();
		archivoEnProcesoDTO.setIdSegUsuario(archivoNotificacionDTO.getIdSegUsuario());
		archivoEnProcesoDTO.setPathArchivo(archivoNotificacionDTO.getPathArchivo());
		archivoEnProcesoDTO.setEstadoProcesosArchivoPlanoType(archivoNotificacionDTO.getEstadoProcesosArchivoPlanoType());
		archivoEnProcesoDTO.setIdSoiPlanilla(archivoNotificacionDTO.getIdSoiPlanilla());
		archivoEnProcesoDTO.setNotificacionDeArchivoEnProcesoType(archivoNotificacionDTO.getNotificacionDeArchivoEnProcesoType());
		archivoEnProcesoDTO.setNumeroTotalDeEmpleadosEnPlanilla(archivoNotificacionDTO.getNumeroTotalDeEmpleadosPorPantalla());
		archivoEnProcesoDTO.setIdArchivoEnProceso(archivoNotificacionDTO.getIdArchivoEnProceso());
		archivoEnProcesoDTO.setNombreArchivo(archivoNotificacionDTO.getNombreArchivo());
		archivoEnProcesoDTO.setIdAportante(archivoNotificacionDTO.getIdAportante());
		archivoEnProcesoDTO.setIdNumeroDePlanilla(archivoNotificacionDTO.getIdNumeroDePlanilla());
		archivoEnProcesoDTO.setNombreAportante(archivoNotificacionDTO.getNombreAportante());
		archivoEnProcesoDTO.setCodTpDocAportante(archivoNotificacionDTO.getCodTpDocAportante());
		archivoEnProcesoDTO.setNroDocAportante(archivoNotificacionDTO.getNroDocAportante());
		archivoEnProcesoDTO.setPeriodoSalud(archivoNotificacionDTO.getPeriodoSalud());
		archivoEnProcesoDTO.setPeriodoNoSalud(archivoNotificacionDTO.getPeriodoNoSalud());
		archivoEnProcesoDTO.setCodTipoPlanilla(archivoNotificacionDTO.getCodTipoPlanilla());
		archivoEnProcesoDTO.setUsuarioAceptaPlanillaMNPagadaPorEsteOperador(archivoNotificacionDTO.getUsuarioAceptaPlanillaMNPagadaPorEsteOperador());
		archivoEnProcesoDTO.setUsuarioAceptaRetroactivoPlanillaPublica(archivoNotificacionDTO.getUsuarioAceptaRetroactivoPlanillaPublica());
		archivoEnProcesoDTO.setIdSoiTpPlanillaAsociada(archivoNotificacionDTO.getIdSoiTpPlanillaAsociada());
		archivoEnProcesoDTO.setEnProcesoDeReValidacion(archivoNotificacionDTO.isEnProcesoDeReValidacion());
		archivoEnProcesoDTO.setInformacionPlanillaMNCorregida(archivoNotificacionDTO.getInformacionPlanillaMNCorregida());
		archivoEnProcesoDTO.setNumeroPlanillaAsociada(archivoNotificacionDTO.getNumeroPlanillaAsociada());
		archivoEnProcesoDTO.setFechaPlanillaAsociada(archivoNotificacionDTO.getFechaPlanillaAsociada());
		archivoEnProcesoDTO.setTipoFormaPresentacionType(archivoNotificacionDTO.getTipoFormaPresentacionType());
		archivoEnProcesoDTO.setCodigoSucursal(archivoNotificacionDTO.getCodigoSucursal());
		archivoEnProcesoDTO.setModificarPlanillaReferida(archivoNotificacionDTO.getModificarPlanillaReferida());
		archivoEnProcesoDTO.setAceptaRenunciaLey1233(archivoNotificacionDTO.getAceptaRenunciaLey1233());
		// isUsuarioAceptaDescuentoPymes returns an object that may be null. null becomes false, so
		// the message never carries a null for this flag.
		if (archivoNotificacionDTO.isUsuarioAceptaDescuentoPymes() != null) {
			archivoEnProcesoDTO.setUsuarioAceptaDescuentoPymes(archivoNotificacionDTO.isUsuarioAceptaDescuentoPymes());
		} else {
			archivoEnProcesoDTO.setUsuarioAceptaDescuentoPymes(false);
		}
		archivoEnProcesoDTO.setAportanteLey1429(archivoNotificacionDTO.isAportanteLey1429());
		archivoEnProcesoDTO.setAportanteLey1607(archivoNotificacionDTO.isAportanteLey1607());
		archivoEnProcesoDTO.setAplicaValidacionPlanillaPrevia(archivoNotificacionDTO.isAplicaValidacionPlanillaPrevia());

		//correctores
		if(archivoNotificacionDTO.isPlanillaCorrector()){
			archivoEnProcesoDTO.setPlanillaCorrector(archivoNotificacionDTO.isPlanillaCorrector());
			archivoEnProcesoDTO.setIdTmpCorrector(archivoNotificacionDTO.getIdTmpCorrector());
			archivoEnProcesoDTO.setUrlArchivosCorrecciones(archivoNotificacionDTO.getUrlArchivosCorrecciones());
			archivoEnProcesoDTO.setAceptoAutocorreccion(archivoNotificacionDTO.isAceptoAutocorreccion());
			archivoEnProcesoDTO.setIncluirAdministradoras(archivoNotificacionDTO.isIncluirAdministradoras());
			archivoEnProcesoDTO.setIncluirNombres(archivoNotificacionDTO.isIncluirNombres());
		}
		
		// These two flags are copied again after the block, so they reach the message whatever
		// isPlanillaCorrector says.
		archivoEnProcesoDTO.setIncluirNombres(archivoNotificacionDTO.isIncluirNombres());
		archivoEnProcesoDTO.setIncluirAdministradoras(archivoNotificacionDTO.isIncluirAdministradoras());
		return archivoEnProcesoDTO;
	}

	/**
	 * Validates one type-2 record in two steps. validarRegistros2IndividualFase1 runs first and
	 * throws at the first field that needs an adjustment. Then LiquidacionPlanillaXArchivoEvolMngr
	 * checks the record. The second step uses a connection opened here from ConnectionFactory, not
	 * the manager's connection, and closes it in finally; a close failure is only logged.
	 */
	@Override
	public ResultadoValidacionRegistro2DTO validarRegistro2Individual(Long idTmpCorrector, PlanillaRegT02 planillaRegT02, ArchivoNotificacionDTO archivoNotificacionDTO) throws ApplicationException{

		Connection connection = null;

		//Validaciones fase 1 para el aportante individual seleccionado.
		this.validarRegistros2IndividualFase1(planillaRegT02);

		try {

			connection = ConnectionFactory.getConnection();
			LiquidacionPlanillaXArchivoEvolMngr liquidacionPlanillaXArchivoCorrectorMngr = new LiquidacionPlanillaXArchivoEvolMngr(connection);
			// The result of the second step is returned unchanged. The phase 1 check above returns
			// nothing; it can only throw.
			return liquidacionPlanillaXArchivoCorrectorMngr.validarRegistroIndividualTipo02(idTmpCorrector, planillaRegT02, archivoNotificacionDTO);

		} finally {
			// Cerrar Conexion
			if (connection != null) {
				try {
					connection.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}

	}

	// =========================================================================================================
	// Validación que realiza el proceso de detección de errores
	// =========================================================================================================

	/**
	 * Este método realiza las validaciones individuales de cada campo de un
	 * registro de tipo 2 de una planilla que está siendo subida y lanza un
	 * error por el primer campo cuya corrección reporte un ajuste.
	 * 
	 * @param planillaRegT02
	 *            registro de tipo 2 de la planilla.
	 * @throws ApplicationException
	 *             con el nombre del campo que requiere ajuste.
	 * */
	public void validarRegistros2IndividualFase1(PlanillaRegT02 planillaRegT02)
			throws ApplicationException {
		// The helpers are used only as checks. Each returns a DTO, and all that matters is whether
		// getMensajeAjusteCampo is non-null. The corrected value is discarded and the record
		// passed in is not changed.
		CorreccionCampoR1747DTO correccionCampoR1747DTO = null;
		// Built with the no-argument constructor only to reach the per-field correction helpers.
		// No file is read.
		LecturaEscrituraCorreccion1747 lecturaEscrituraCorreccion1747 = new LecturaEscrituraCorreccion1747();

		// The identification number is checked with eliminarCaracteresCadena. If the helper
		// reports an adjustment, the exception carries this field's getNombreCampo() as its
		// message argument, as does every check below.
		if (planillaRegT02.getNumeroIdentificacionCotizante4() != null) {
			if (planillaRegT02.getNumeroIdentificacionCotizante4()
					.getValorCrudo() != null) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.eliminarCaracteresCadena(planillaRegT02
								.getNumeroIdentificacionCotizante4()
								.getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							ClavesMensajesArchivoConstants.ERROR_FASE1_INDIVIDUAL_CORRECTOR,
							new Object[] { planillaRegT02
									.getNumeroIdentificacionCotizante4()
									.getNombreCampo() });
			}
		}

		// The cotizante type and subtype are checked with reemplazarPrimerEspacioPorCero. A field
		// that is null, or whose raw value is null, is skipped.
		if (planillaRegT02.getTpCotizante5() != null) {
			if (planillaRegT02.getTpCotizante5().getValorCrudo() != null) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.reemplazarPrimerEspacioPorCero(planillaRegT02
								.getTpCotizante5().getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							ClavesMensajesArchivoConstants.ERROR_FASE1_INDIVIDUAL_CORRECTOR,
							new Object[] { planillaRegT02
									.getTpCotizante5().getNombreCampo() });
			}
		}

		if (planillaRegT02.getSubTpCotizante6() != null) {
			if (planillaRegT02.getSubTpCotizante6().getValorCrudo() != null) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.reemplazarPrimerEspacioPorCero(planillaRegT02
								.getSubTpCotizante6().getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							ClavesMensajesArchivoConstants.ERROR_FASE1_INDIVIDUAL_CORRECTOR,
							new Object[] { planillaRegT02
									.getSubTpCotizante6().getNombreCampo() });
			}
		}

		// Flag fields are checked with verificarSiLetraEstaEnMinuscula only when their raw value
		// is neither null nor empty, so an empty string passes without a check.
		if (planillaRegT02.getExtNoOblCotPension7() != null) {
			if (planillaRegT02.getExtNoOblCotPension7().getValorCrudo() != null
					&& !planillaRegT02.getExtNoOblCotPension7().getValorCrudo()
							.isEmpty()) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.verificarSiLetraEstaEnMinuscula(planillaRegT02
								.getExtNoOblCotPension7().getValorCrudo());

				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							ClavesMensajesArchivoConstants.ERROR_FASE1_INDIVIDUAL_CORRECTOR,
							new Object[] { planillaRegT02
									.getExtNoOblCotPension7().getNombreCampo() });
			}
		}

		if (planillaRegT02.getColResExt8() != null) {
			if (planillaRegT02.getColResExt8().getValorCrudo() != null
					&& !planillaRegT02.getColResExt8().getValorCrudo()
							.isEmpty()) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.verificarSiLetraEstaEnMinuscula(planillaRegT02
								.getColResExt8().getValorCrudo());

				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							ClavesMensajesArchivoConstants.ERROR_FASE1_INDIVIDUAL_CORRECTOR,
							new Object[] { planillaRegT02
									.getColResExt8().getNombreCampo() });
			}
		}

		// The four name fields go through eliminarTildesVocalesPuntoCadena. The first name that
		// reports an adjustment fails the record, and later names are not checked.
		if (planillaRegT02.getPrimerApellido11() != null) {
			if (planillaRegT02.getPrimerApellido11().getValorCrudo() != null) {
				correccionCampoR1747DTO = new CorreccionCampoR1747DTO();
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.eliminarTildesVocalesPuntoCadena(planillaRegT02
								.getPrimerApellido11().getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							ClavesMensajesArchivoConstants.ERROR_FASE1_INDIVIDUAL_CORRECTOR,
							new Object[] { planillaRegT02
									.getPrimerApellido11().getNombreCampo() });
			}
		}

		if (planillaRegT02.getSegundoApellido12() != null) {
			if (planillaRegT02.getSegundoApellido12().getValorCrudo() != null) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.eliminarTildesVocalesPuntoCadena(planillaRegT02
								.getSegundoApellido12().getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							ClavesMensajesArchivoConstants.ERROR_FASE1_INDIVIDUAL_CORRECTOR,
							new Object[] { planillaRegT02
									.getSegundoApellido12().getNombreCampo() });
			}
		}

		if (planillaRegT02.getPrimerNombre13() != null) {
			if (planillaRegT02.getPrimerNombre13().getValorCrudo() != null) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.eliminarTildesVocalesPuntoCadena(planillaRegT02
								.getPrimerNombre13().getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							ClavesMensajesArchivoConstants.ERROR_FASE1_INDIVIDUAL_CORRECTOR,
							new Object[] { planillaRegT02
									.getPrimerNombre13().getNombreCampo() });
			}
		}

		if (planillaRegT02.getSegundoNombre14() != null) {
			if (planillaRegT02.getSegundoNombre14().getValorCrudo() != null) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.eliminarTildesVocalesPuntoCadena(planillaRegT02
								.getSegundoNombre14().getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							ClavesMensajesArchivoConstants.ERROR_FASE1_INDIVIDUAL_CORRECTOR,
							new Object[] { planillaRegT02
									.getSegundoNombre14().getNombreCampo() });
			}
		}

		// The flag fields from INGIngreso15 through TAPTrasladoPension20 use the same lower-case
		// check, skipped when the value is null or empty.
		if (planillaRegT02.getINGIngreso15() != null) {
			if (planillaRegT02.getINGIngreso15().getValorCrudo() != null
					&& !planillaRegT02.getINGIngreso15().getValorCrudo()
							.isEmpty()) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.verificarSiLetraEstaEnMinuscula(planillaRegT02
								.getINGIngreso15().getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							ClavesMensajesArchivoConstants.ERROR_FASE1_INDIVIDUAL_CORRECTOR,
							new Object[] { planillaRegT02
									.getINGIngreso15().getNombreCampo() });
			}
		}

		if (planillaRegT02.getRETRetiro16() != null) {
			if (planillaRegT02.getRETRetiro16().getValorCrudo() != null
					&& !planillaRegT02.getRETRetiro16().getValorCrudo()
							.isEmpty()) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.verificarSiLetraEstaEnMinuscula(planillaRegT02
								.getRETRetiro16().getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							ClavesMensajesArchivoConstants.ERROR_FASE1_INDIVIDUAL_CORRECTOR,
							new Object[] { planillaRegT02
									.getRETRetiro16().getNombreCampo() });
			}
		}

		if (planillaRegT02.getTDETrasladoEPS17() != null) {
			if (planillaRegT02.getTDETrasladoEPS17().getValorCrudo() != null
					&& !planillaRegT02.getTDETrasladoEPS17().getValorCrudo()
							.isEmpty()) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.verificarSiLetraEstaEnMinuscula(planillaRegT02
								.getTDETrasladoEPS17().getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							ClavesMensajesArchivoConstants.ERROR_FASE1_INDIVIDUAL_CORRECTOR,
							new Object[] { planillaRegT02
									.getTDETrasladoEPS17().getNombreCampo() });
			}
		}

		if (planillaRegT02.getTAETrasladoEPS18() != null) {
			if (planillaRegT02.getTAETrasladoEPS18().getValorCrudo() != null
					&& !planillaRegT02.getTAETrasladoEPS18().getValorCrudo()
							.isEmpty()) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.verificarSiLetraEstaEnMinuscula(planillaRegT02
								.getTAETrasladoEPS18().getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							ClavesMensajesArchivoConstants.ERROR_FASE1_INDIVIDUAL_CORRECTOR,
							new Object[] { planillaRegT02
									.getTAETrasladoEPS18().getNombreCampo() });
			}
		}

		if (planillaRegT02.getTDPTrasladoPension19() != null) {
			if (planillaRegT02.getTDPTrasladoPension19().getValorCrudo() != null
					&& !planillaRegT02.getTDPTrasladoPension19().getValorCrudo()
							.isEmpty()) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.verificarSiLetraEstaEnMinuscula(planillaRegT02
								.getTDPTrasladoPension19().getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							ClavesMensajesArchivoConstants.ERROR_FASE1_INDIVIDUAL_CORRECTOR,
							new Object[] { planillaRegT02
									.getTDPTrasladoPension19().getNombreCampo() });
			}
		}

		if (planillaRegT02.getTAPTrasladoPension20() != null) {
			if (planillaRegT02.getTAPTrasladoPension20().getValorCrudo() != null
					&& !planillaRegT02.getTAPTrasladoPension20().getValorCrudo()
							.isEmpty()) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.verificarSiLetraEstaEnMinuscula(planillaRegT02
								.getTAPTrasladoPension20().getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							ClavesMensajesArchivoConstants.ERROR_FASE1_INDIVIDUAL_CORRECTOR,
							new Object[] { planillaRegT02
									.getTAPTrasladoPension20().getNombreCampo() });
			}
		}

		// Correcciones22 is checked before VSPVariacionPermanenteSalario21. When both need an
		// adjustment, the exception names Correcciones22.
		if (planillaRegT02.getCorrecciones22() != null) {
			if (planillaRegT02.getCorrecciones22().getValorCrudo() != null
					&& !planillaRegT02.getCorrecciones22().getValorCrudo()
							.isEmpty()) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.verificarSiLetraEstaEnMinuscula(planillaRegT02
								.getCorrecciones22().getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							ClavesMensajesArchivoConstants.ERROR_FASE1_INDIVIDUAL_CORRECTOR,
							new Object[] { planillaRegT02
									.getCorrecciones22().getNombreCampo() });
			}
		}

		if (planillaRegT02.getVSPVariacionPermanenteSalario21() != null) {
			if (planillaRegT02.getVSPVariacionPermanenteSalario21()
					.getValorCrudo() != null
					&& !planillaRegT02.getVSPVariacionPermanenteSalario21()
							.getValorCrudo().isEmpty()) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.verificarSiLetraEstaEnMinuscula(planillaRegT02
								.getVSPVariacionPermanenteSalario21()
								.getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							ClavesMensajesArchivoConstants.ERROR_FASE1_INDIVIDUAL_CORRECTOR,
							new Object[] { planillaRegT02
									.getVSPVariacionPermanenteSalario21()
									.getNombreCampo() });
			}
		}

		// VST, SLN, IGE, LMA, VAC, AVP and VCT follow the same rule: the lower-case check runs
		// only on values that are not null and not empty.
		if (planillaRegT02.getVSTVariacionTransitoriaSalario23() != null) {
			if (planillaRegT02.getVSTVariacionTransitoriaSalario23()
					.getValorCrudo() != null
					&& !planillaRegT02.getVSTVariacionTransitoriaSalario23()
							.getValorCrudo().isEmpty()) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.verificarSiLetraEstaEnMinuscula(planillaRegT02
								.getVSTVariacionTransitoriaSalario23()
								.getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							ClavesMensajesArchivoConstants.ERROR_FASE1_INDIVIDUAL_CORRECTOR,
							new Object[] { planillaRegT02
									.getVSTVariacionTransitoriaSalario23()
									.getNombreCampo() });
			}
		}

		if (planillaRegT02.getSLNSuspensionTmpContrato24() != null) {
			if (planillaRegT02.getSLNSuspensionTmpContrato24()
					.getValorCrudo() != null
					&& !planillaRegT02.getSLNSuspensionTmpContrato24()
							.getValorCrudo().isEmpty()) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.verificarSiLetraEstaEnMinuscula(planillaRegT02
								.getSLNSuspensionTmpContrato24()
								.getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							ClavesMensajesArchivoConstants.ERROR_FASE1_INDIVIDUAL_CORRECTOR,
							new Object[] { planillaRegT02
									.getSLNSuspensionTmpContrato24()
									.getNombreCampo() });
			}
		}

		if (planillaRegT02.getIGEIncapacidadTmpEnfermedadG25() != null) {
			if (planillaRegT02.getIGEIncapacidadTmpEnfermedadG25()
					.getValorCrudo() != null
					&& !planillaRegT02.getIGEIncapacidadTmpEnfermedadG25()
							.getValorCrudo().isEmpty()) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.verificarSiLetraEstaEnMinuscula(planillaRegT02
								.getIGEIncapacidadTmpEnfermedadG25()
								.getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							ClavesMensajesArchivoConstants.ERROR_FASE1_INDIVIDUAL_CORRECTOR,
							new Object[] { planillaRegT02
									.getIGEIncapacidadTmpEnfermedadG25()
									.getNombreCampo() });
			}
		}

		if (planillaRegT02.getLMALicenciaMaternidad26() != null) {
			if (planillaRegT02.getLMALicenciaMaternidad26().getValorCrudo() != null
					&& !planillaRegT02.getLMALicenciaMaternidad26()
							.getValorCrudo().isEmpty()) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.verificarSiLetraEstaEnMinuscula(planillaRegT02
								.getLMALicenciaMaternidad26().getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							ClavesMensajesArchivoConstants.ERROR_FASE1_INDIVIDUAL_CORRECTOR,
							new Object[] { planillaRegT02
									.getLMALicenciaMaternidad26().getNombreCampo() });
			}
		}

		if (planillaRegT02.getVACVacaciones27() != null) {
			if (planillaRegT02.getVACVacaciones27().getValorCrudo() != null
					&& !planillaRegT02.getVACVacaciones27().getValorCrudo()
							.isEmpty()) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.verificarSiLetraEstaEnMinuscula(planillaRegT02
								.getVACVacaciones27().getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							ClavesMensajesArchivoConstants.ERROR_FASE1_INDIVIDUAL_CORRECTOR,
							new Object[] { planillaRegT02
									.getVACVacaciones27().getNombreCampo() });
			}
		}

		if (planillaRegT02.getAVPAporteVoluntario28() != null) {
			if (planillaRegT02.getAVPAporteVoluntario28().getValorCrudo() != null
					&& !planillaRegT02.getAVPAporteVoluntario28().getValorCrudo()
							.isEmpty()) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.verificarSiLetraEstaEnMinuscula(planillaRegT02
								.getAVPAporteVoluntario28().getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							ClavesMensajesArchivoConstants.ERROR_FASE1_INDIVIDUAL_CORRECTOR,
							new Object[] { planillaRegT02
									.getAVPAporteVoluntario28().getNombreCampo() });
			}
		}

		if (planillaRegT02.getVCTVariacionCentrosTrabajo29() != null) {
			if (planillaRegT02.getVCTVariacionCentrosTrabajo29()
					.getValorCrudo() != null
					&& !planillaRegT02.getVCTVariacionCentrosTrabajo29()
							.getValorCrudo().isEmpty()) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.verificarSiLetraEstaEnMinuscula(planillaRegT02
								.getVCTVariacionCentrosTrabajo29()
								.getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							ClavesMensajesArchivoConstants.ERROR_FASE1_INDIVIDUAL_CORRECTOR,
							new Object[] { planillaRegT02
									.getVCTVariacionCentrosTrabajo29()
									.getNombreCampo() });
			}
		}

		// The pension administrator code fails when its upper-cased value contains "NINAFP" or
		// "NIN-AF". The match is on a substring, so the text counts anywhere in the value, and
		// lower-case input matches as well.
		if (planillaRegT02.getCodAdmPension31() != null) {
			if (planillaRegT02.getCodAdmPension31().getValorCrudo() != null) {
				if (planillaRegT02.getCodAdmPension31().getValorCrudo()
						.toUpperCase().contains("NINAFP")
						|| planillaRegT02.getCodAdmPension31().getValorCrudo()
								.toUpperCase()
								.contains("NIN-AF"))
					throw new ApplicationException(
							ClavesMensajesArchivoConstants.ERROR_FASE1_INDIVIDUAL_CORRECTOR,
							new Object[] { planillaRegT02.getCodAdmPension31()
									.getNombreCampo() });
			}
		}

		// Same substring rule for the EPS code, with "NINEPS" or "NIN-EP".
		if (planillaRegT02.getCodEPS33() != null) {
			if (planillaRegT02.getCodEPS33().getValorCrudo() != null) {
				if (planillaRegT02.getCodEPS33().getValorCrudo().toUpperCase()
						.contains("NINEPS")
						|| planillaRegT02.getCodEPS33().getValorCrudo()
								.toUpperCase()
								.contains("NIN-EP"))
					throw new ApplicationException(
							ClavesMensajesArchivoConstants.ERROR_FASE1_INDIVIDUAL_CORRECTOR,
							new Object[] { planillaRegT02.getCodEPS33()
									.getNombreCampo() });
			}
		}

		// Same substring rule for the CCF code, with "NINCCF" or "NIN-CC".
		if (planillaRegT02.getCodCCF35() != null) {
			if (planillaRegT02.getCodCCF35().getValorCrudo() != null) {
				if (planillaRegT02.getCodCCF35().getValorCrudo().toUpperCase()
						.contains("NINCCF")
						|| planillaRegT02.getCodCCF35().getValorCrudo()
								.toUpperCase()
								.contains("NIN-CC"))
					throw new ApplicationException(
							ClavesMensajesArchivoConstants.ERROR_FASE1_INDIVIDUAL_CORRECTOR,
							new Object[] { planillaRegT02.getCodCCF35()
									.getNombreCampo() });
			}
		}

		// The basic salary and the four IBC fields use eliminarCaracteresCadena. Unlike the flag
		// fields, they are checked even when empty; only null is skipped.
		if (planillaRegT02.getSalarioBasico40() != null) {
			if (planillaRegT02.getSalarioBasico40().getValorCrudo() != null) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.eliminarCaracteresCadena(planillaRegT02
								.getSalarioBasico40().getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							ClavesMensajesArchivoConstants.ERROR_FASE1_INDIVIDUAL_CORRECTOR,
							new Object[] { planillaRegT02
									.getSalarioBasico40().getNombreCampo() });
			}
		}

		// The integral salary is checked like the flag fields: verificarSiLetraEstaEnMinuscula,
		// and only when the value is not null and not empty.
		if (planillaRegT02.getSalarioIntegral41() != null) {
			if (planillaRegT02.getSalarioIntegral41().getValorCrudo() != null
					&& !planillaRegT02.getSalarioIntegral41().getValorCrudo()
							.isEmpty()) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.verificarSiLetraEstaEnMinuscula(planillaRegT02
								.getSalarioIntegral41().getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							ClavesMensajesArchivoConstants.ERROR_FASE1_INDIVIDUAL_CORRECTOR,
							new Object[] { planillaRegT02
									.getSalarioIntegral41().getNombreCampo() });
			}
		}

		if (planillaRegT02.getIBCPension42() != null) {
			if (planillaRegT02.getIBCPension42().getValorCrudo() != null) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.eliminarCaracteresCadena(planillaRegT02
								.getIBCPension42().getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							ClavesMensajesArchivoConstants.ERROR_FASE1_INDIVIDUAL_CORRECTOR,
							new Object[] { planillaRegT02
									.getIBCPension42().getNombreCampo() });
			}
		}

		if (planillaRegT02.getIBCSalud43() != null) {
			if (planillaRegT02.getIBCSalud43().getValorCrudo() != null) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.eliminarCaracteresCadena(planillaRegT02
								.getIBCSalud43().getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							ClavesMensajesArchivoConstants.ERROR_FASE1_INDIVIDUAL_CORRECTOR,
							new Object[] { planillaRegT02
									.getIBCSalud43().getNombreCampo() });
			}
		}

		if (planillaRegT02.getIBCRiesgosProfesionales44() != null) {
			if (planillaRegT02.getIBCRiesgosProfesionales44().getValorCrudo() != null) {
				correccionCampoR1747DTO = new CorreccionCampoR1747DTO();
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.eliminarCaracteresCadena(planillaRegT02
								.getIBCRiesgosProfesionales44().getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							ClavesMensajesArchivoConstants.ERROR_FASE1_INDIVIDUAL_CORRECTOR,
							new Object[] { planillaRegT02
									.getIBCRiesgosProfesionales44()
									.getNombreCampo() });
			}
		}

		if (planillaRegT02.getIBCCCF45() != null) {
			if (planillaRegT02.getIBCCCF45().getValorCrudo() != null) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.eliminarCaracteresCadena(planillaRegT02
								.getIBCCCF45().getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							ClavesMensajesArchivoConstants.ERROR_FASE1_INDIVIDUAL_CORRECTOR,
							new Object[] { planillaRegT02
									.getIBCCCF45().getNombreCampo() });
			}
		}

		// Rates are checked with corregirTarifa only when the value is not blank after trim, so a
		// value made only of spaces passes.
		if (planillaRegT02.getTarifaAportesPension46() != null) {
			if (planillaRegT02.getTarifaAportesPension46().getValorCrudo() != null
					&& !planillaRegT02.getTarifaAportesPension46()
							.getValorCrudo().trim().equals("")) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.corregirTarifa(planillaRegT02.getTarifaAportesPension46().getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							ClavesMensajesArchivoConstants.ERROR_FASE1_INDIVIDUAL_CORRECTOR,
							new Object[] { planillaRegT02
									.getTarifaAportesPension46().getNombreCampo() });
			}
		}

		if (planillaRegT02.getTarifaSalud54() != null) {
			if (planillaRegT02.getTarifaSalud54().getValorCrudo() != null
					&& !planillaRegT02.getTarifaSalud54().getValorCrudo()
							.trim().equals("")) {
				correccionCampoR1747DTO = new CorreccionCampoR1747DTO();
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.corregirTarifa(planillaRegT02.getTarifaSalud54().getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							ClavesMensajesArchivoConstants.ERROR_FASE1_INDIVIDUAL_CORRECTOR,
							new Object[] { planillaRegT02
									.getTarifaSalud54().getNombreCampo() });
			}
		}

		if (planillaRegT02.getTarifaARP61() != null) {
			if (planillaRegT02.getTarifaARP61().getValorCrudo() != null
					&& !planillaRegT02.getTarifaARP61().getValorCrudo()
							.trim().equals("")) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.corregirTarifa(planillaRegT02.getTarifaARP61().getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							ClavesMensajesArchivoConstants.ERROR_FASE1_INDIVIDUAL_CORRECTOR,
							new Object[] { planillaRegT02
									.getTarifaARP61().getNombreCampo() });
			}
		}
		if (planillaRegT02.getTarifaCCF64() != null) {
			if (planillaRegT02.getTarifaCCF64().getValorCrudo() != null
					&& !planillaRegT02.getTarifaCCF64().getValorCrudo()
							.trim().equals("")) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.corregirTarifa(planillaRegT02.getTarifaCCF64()
								.getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							ClavesMensajesArchivoConstants.ERROR_FASE1_INDIVIDUAL_CORRECTOR,
							new Object[] { planillaRegT02
									.getTarifaCCF64().getNombreCampo() });
			}
		}

		// The remaining rates (SENA, ICBF, ESAP, MEN) follow the same blank rule. A field that
		// passes falls through to the next one; the method returns normally only if every checked
		// field passes.
		if (planillaRegT02.getTarifaSENA66() != null) {
			if (planillaRegT02.getTarifaSENA66().getValorCrudo() != null
					&& !planillaRegT02.getTarifaSENA66().getValorCrudo()
							.trim().equals("")) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.corregirTarifa(planillaRegT02.getTarifaSENA66()
								.getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							ClavesMensajesArchivoConstants.ERROR_FASE1_INDIVIDUAL_CORRECTOR,
							new Object[] { planillaRegT02
									.getTarifaSENA66().getNombreCampo() });
			}
		}

		if (planillaRegT02.getTarifaICBF68() != null) {
			if (planillaRegT02.getTarifaICBF68().getValorCrudo() != null
					&& !planillaRegT02.getTarifaICBF68().getValorCrudo()
							.trim().equals("")) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.corregirTarifa(planillaRegT02.getTarifaICBF68()
								.getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							ClavesMensajesArchivoConstants.ERROR_FASE1_INDIVIDUAL_CORRECTOR,
							new Object[] { planillaRegT02
									.getTarifaICBF68().getNombreCampo() });
			}
		}

		if (planillaRegT02.getTarifaESAP70() != null) {
			if (planillaRegT02.getTarifaESAP70().getValorCrudo() != null
					&& !planillaRegT02.getTarifaESAP70().getValorCrudo().trim()
							.equals("")) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.corregirTarifa(planillaRegT02.getTarifaESAP70()
								.getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							ClavesMensajesArchivoConstants.ERROR_FASE1_INDIVIDUAL_CORRECTOR,
							new Object[] { planillaRegT02
									.getTarifaESAP70().getNombreCampo() });
			}
		}

		if (planillaRegT02.getTarifaMEN72() != null) {
			if (planillaRegT02.getTarifaMEN72().getValorCrudo() != null
					&& !planillaRegT02.getTarifaMEN72().getValorCrudo().trim().equals("")) {
				correccionCampoR1747DTO = lecturaEscrituraCorreccion1747
						.corregirTarifa(planillaRegT02.getTarifaMEN72().getValorCrudo());
				if (correccionCampoR1747DTO.getMensajeAjusteCampo() != null)
					throw new ApplicationException(
							ClavesMensajesArchivoConstants.ERROR_FASE1_INDIVIDUAL_CORRECTOR,
							new Object[] { planillaRegT02.getTarifaMEN72().getNombreCampo() });
			}
		}
	}

	/*****************************************************************************************************************/
	/*********************************** Mï¿½todos asociados a la fase 2 *************************************************/
	/*****************************************************************************************************************/

	@Override
	public String descargarErroresFase2(Long idTmpCorrector, boolean esCorregible)
			throws ApplicationException
	{
				
		// Exports phase 2 errors of one kind to an XLS built from the same templates and sheet
		// names as descargarErroresFase1, zips it and returns the zip path. A null id raises the
		// same ApplicationException key as the phase 1 export. Files are named
		// ERRORES_CORREGIBLES_<id> or ERRORES_NO_CORREGIBLES_<id> in the phase 1 directory, so for
		// one corrector the two exports write to the same file names.
		if(idTmpCorrector == null)
			throw new ApplicationException(ClavesMensajesArchivoConstants.FILTROS_BUSQUEDA_NULOS_ERRORES_FASE_1);
				
		String pathPlantillaNuevoArchivo = null;	
		//consultar ruta plantilla para el archivo
		if(esCorregible)
			pathPlantillaNuevoArchivo= PlaPropertiesConfiguration.getInstance().getValorPropiedad("ruta.template.xls.archivo.errores.corregibles");
		else
			pathPlantillaNuevoArchivo= PlaPropertiesConfiguration.getInstance().getValorPropiedad("ruta.template.xls.archivo.errores.no.corregibles");
		
		
		// creando libro de trabajo con la plantilla usada
		POIFSFileSystem fs = null;
		HSSFWorkbook libro = null;
		String path = null;
		
		try
		{
			// A missing or unreadable template becomes a SystemException carrying the path,
			// exactly as in the phase 1 export.
			fs = new POIFSFileSystem(new FileInputStream(pathPlantillaNuevoArchivo));
			libro = new HSSFWorkbook(fs);
		}
		catch(FileNotFoundException e)
		{
			throw new SystemException("Se produjo un error en la carga de la plantilla para errores de archivo plano en "
					+ "con el path = [" + pathPlantillaNuevoArchivo +"]",e);
		}
		catch(IOException e)
		{
			throw new SystemException("Se produjo un error en la carga de la plantilla para errores de archivo plano en "
					+ "con el path = [" + pathPlantillaNuevoArchivo +"]",e);
		}
		
		// definiendo hoja donde se estï¿½n los resultados de la validaciï¿½n
		String nombreHoja = null;
		if(esCorregible)
			nombreHoja = PlaPropertiesConfiguration.getInstance().getValorPropiedad("nombre.hoja.errores.corregibles.xls");
		else
			nombreHoja = PlaPropertiesConfiguration.getInstance().getValorPropiedad("nombre.hoja.errores.no.corregibles.xls");
		// POI returns null for an unknown sheet name. The first createRow call then fails, unless
		// the query returns no rows.
		HSSFSheet hoja= libro.getSheet(nombreHoja);
		HSSFRow row = null;
		HSSFCell celda =  null;
		HSSFRichTextString texto = null;
		Integer fila = 1;
		Integer col = 0;
		
		// obteniendo errores de validaciï¿½n corregibles o no corregibles
		OracleTmpCorrErrorFase2ROE oracleTmpCorrErrorFase2ROE =  new OracleTmpCorrErrorFase2ROE(getConnection());
		// The ROE filters on an integer flag: 1 for correctable, 0 for non-correctable. The
		// columns differ from phase 1: the optional cell holds the suggested value and the last
		// cell holds the error description.
		Collection<CorreccionCampoR1747DTO> erroresListar = 
				oracleTmpCorrErrorFase2ROE.consultarErroresCorregiblesFase2PorIdCorrector(idTmpCorrector, esCorregible ? 1:0);
		
		// The counter and the row index both start at 1, so row 1 holds error number 1 and row 0
		// of the template is not touched.
		Long numeroErrorLong = 0l;
		for(CorreccionCampoR1747DTO dto : erroresListar)
		{
			numeroErrorLong++;
			
			// col 0
			row = hoja.createRow(fila);
			celda = row.createCell(col);
			texto = new HSSFRichTextString(String.valueOf(numeroErrorLong));
			celda.setCellValue(texto);
			
			// col 1
			col++;
			celda =  row.createCell(col);
			texto = new HSSFRichTextString(dto.getTipoIdentificacion());
			celda.setCellValue(texto);
			
			// col 2
			col++;
			celda =  row.createCell(col);
			texto = new HSSFRichTextString(dto.getNumeroIdentificacion());
			celda.setCellValue(texto);
			
			// col 3
			col++;
			celda =  row.createCell(col);
			texto = new HSSFRichTextString(String.valueOf(dto.getTipoRegistro()));
			celda.setCellValue(texto);
			
			// col 4
			col++;
			celda =  row.createCell(col);
			texto = new HSSFRichTextString(String.valueOf(dto.getNumeroLinea()));
			celda.setCellValue(texto);
			
			// col 5
			col++;
			celda =  row.createCell(col);
			texto = new HSSFRichTextString(String.valueOf(dto.getPosicionInicial()));
			celda.setCellValue(texto);
			
			// col 6
			col++;
			celda =  row.createCell(col);
			texto = new HSSFRichTextString(String.valueOf(dto.getPosicionFinal()));
			celda.setCellValue(texto);
			
			// col 7
			col++;
			celda =  row.createCell(col);
			texto = new HSSFRichTextString(dto.getValorEncontrado());
			celda.setCellValue(texto);
			
			// col 8
			if(esCorregible)
			{
				// The suggested-value cell is added only for correctable errors, which moves the
				// description from column 8 to column 9.
				col++;
				celda =  row.createCell(col);
				texto = new HSSFRichTextString(dto.getValorSugerido());
				celda.setCellValue(texto);
			}
			
			// col 8 o 9
			col++;
			celda =  row.createCell(col);
			texto = new HSSFRichTextString(dto.getDescripcionError());
			celda.setCellValue(texto);
		
			// The next error goes one row down, starting again at column 0.
			fila++;
			col = 0;
		} // fin for(CorreccionCampoR1747DTO dto : erroresListar)
		
		// Same directory property as the phase 1 export. The value must end with a path separator
		// because the file name is appended to it directly.
		path = PlaPropertiesConfiguration.getInstance().getValorPropiedad("ruta.local.xls.archivo.errores.corregibles");
		String nombreArchivo = "ERRORES_CORREGIBLES_"+idTmpCorrector;
		if(!esCorregible)
			nombreArchivo = "ERRORES_NO_CORREGIBLES_"+idTmpCorrector;
		String nombreArchivoZip = nombreArchivo+".ZIP";
		
		//Persistiendo del archivo
		try
		{
			// A failure while writing the workbook is logged, and the method still goes on to zip
			// and to return the path.
			FileOutputStream elFichero = new FileOutputStream(path+nombreArchivo+".XLS");
			libro.write(elFichero);
			elFichero.close();
			
		} 			
		catch (Exception e) 
		{
			logger.error("Error en CorreccionPnllaPorArchivoMngr.descargarErroresFase2", e);
		}

		Collection<File> files=new ArrayList<File>();
		File archivo=new File(path+nombreArchivo+".XLS");
		files.add(archivo);
		File zipFile=new File(path+nombreArchivoZip);
		try 
		{
			// A zip failure does not stop the method. The XLS is deleted in either case and the
			// zip path is returned.
			ZipFileUtil.dozipWrite(files, zipFile,"");
		} 
		catch (Exception e) 
		{
			e.getStackTrace();
		}
		archivo.delete();

		return zipFile.getAbsolutePath();
	}

	/**
	 * Returns a page of non-correctable phase 2 errors filtered by the fields of the given DTO.
	 * The total for paging comes from a count query over the same filter and is converted with
	 * intValue().
	 */
	@Override
	public PagedTableDTO<CorreccionCampoR1747DTO> consultarErroresNoCorregiblesFase2(CorreccionCampoR1747DTO correccionCampoR1747DTO, 
			Integer regPorPagina, Integer numPagina)
			throws ApplicationException
	{
		PagedTableDTO<CorreccionCampoR1747DTO> pagedTable = new PagedTableDTO<CorreccionCampoR1747DTO>();
		
		OracleTmpCorrErrorFase2ROE oracleTmpCorrErrorFase2ROE = new OracleTmpCorrErrorFase2ROE(getConnection());
		
		pagedTable.addAll(oracleTmpCorrErrorFase2ROE.consultarErroresNoCorregiblesFase2(correccionCampoR1747DTO, regPorPagina,numPagina));
		pagedTable.setNumeroRegistros(oracleTmpCorrErrorFase2ROE.countConsultarErroresNoCorregiblesFase2(correccionCampoR1747DTO).intValue());
		
		return pagedTable;
	}

	/**
	 * Deletes the given type-2 records of a corrector together with their phase 2 errors. The
	 * collection must hold Long ids, since the loop casts it to Collection<Long>. The ids are
	 * joined with commas, for example 15, 22 and 37 become "15,22,37", and passed as one string to
	 * the ROE.
	 */
	@Override
	public void eliminarCotizantesCorrecciones(Collection cotizantesEliminar, Long idTmpCorrector) 
			throws ApplicationException
	{
		OracleTmpCorrRegistroTp2ROE oracleTmpCorrRegistroTp2ROE = new OracleTmpCorrRegistroTp2ROE(getConnection());
		StringBuilder cotizantes = new StringBuilder();
		
		// verificaciï¿½n minima requerida en este caso para evitar eliminar todos los cotizantes.
		OracleCorrRegistroTp2DAO oracleCorrRegistroTp2DAO = new OracleCorrRegistroTp2DAO(getConnection());
		CorrRegistroTp2VO corrRegistroTp2VO = new CorrRegistroTp2VO();
		corrRegistroTp2VO.setIdTmpCorrector(idTmpCorrector);
		// The request is refused when it would remove as many records as the corrector has, so at
		// least one cotizante stays: with 3 stored records, 3 ids raise
		// NO_SE_PUEDEN_ELIMINAR_TODOS_COTIZANTES. Only sizes are compared; the ids themselves are
		// not checked against the stored ones.
		long cantidadCotizantesActual = oracleCorrRegistroTp2DAO.getCountByconsultarTodoByIdTmpCorrector(corrRegistroTp2VO);
		if(cantidadCotizantesActual == cotizantesEliminar.size())
		{
			throw new ApplicationException(ClavesMensajesArchivoConstants.NO_SE_PUEDEN_ELIMINAR_TODOS_COTIZANTES);
		}
		// fin de verificaciï¿½n minima requerida en este caso para evitar eliminar todos los cotizantes.
		
		
		// armado de cadena con los identificadores de cotizantes a eliminar.
		for(Long idRegistro : (Collection<Long>)cotizantesEliminar)
		{
			// A comma goes before every id except the first. With an empty collection nothing is
			// appended and neither delete below runs. Errors are deleted before the records they
			// refer to.
			if(cotizantes.length()>0)
				cotizantes.append(",");
			cotizantes.append(idRegistro);
		} // fin for(Long idRegistro : (Collection<Long>)cotizantesEliminar)		
		
		// para evitar mandar a ejecutar consultas sql vacï¿½as!!!
		if(cotizantes.length() > 0)
		{
			//borrado de los errores que tengan el cotizante obtenido
			oracleTmpCorrRegistroTp2ROE.eliminarErroresFase2Cotizantes(cotizantes.toString());
			//borrado de los cotizantes obtenidos
			oracleTmpCorrRegistroTp2ROE.eliminarCotizantes(cotizantes.toString());
		}
	}

	/**
	 * Gathers from the temporary tables everything crearArchivoPlanoCorregido needs: the planilla
	 * row, the stored type-1 line, the type-2 lines and their count, and the records of types 3 to
	 * 12 read by the planilla id.
	 */
	@Override
	public DatosEscrituraArchEntrada consultarDatosCreacionArchivoPlano(Long idTmpCorrector) 
			throws ApplicationException
	{
		PlanillaVO planillaVO = null;
		
		OracleCorrEscrituraArchivoPlanoROE oracleCorrEscrituraArchivoPlanoROE = new OracleCorrEscrituraArchivoPlanoROE(getConnection());
		// The planilla found for the corrector supplies the id used to read types 3 to 12 and the
		// URL of the flat file that is written later. It is used without a null check, so a
		// planilla must exist for the corrector.
		planillaVO = oracleCorrEscrituraArchivoPlanoROE.consultarIdTmpPlanillaPorIdCorrector(idTmpCorrector);
		
		// Tipos de registros
		// 01
		OracleCorrOtroRegistroDAO oracleCorrOtroRegistroDAO =  new OracleCorrOtroRegistroDAO(getConnection());
		CorrOtroRegistroVO corrOtroRegistroVO = new CorrOtroRegistroVO();
		corrOtroRegistroVO.setIdTmpCorrector(idTmpCorrector);
		// Only type-1 rows with estado 1 are read. The first of them becomes the header line of
		// the file.
		corrOtroRegistroVO.setEstado(1);
		corrOtroRegistroVO.setTipoRegistro(TipoRegistroType.T01.getId());
		Collection<CorrOtroRegistroVO> registro01 =  oracleCorrOtroRegistroDAO.findconsultarTodoByIdTmpCorrectorAceptadoTpRegistro(corrOtroRegistroVO);
		
		// 02
		OracleCorrRegistroTp2DAO oracleCorrRegistroTp2DAO =  new OracleCorrRegistroTp2DAO(getConnection());
		OracleTmpCorrRegistroTp2ROE oracleTmpCorrRegistroTp2ROE = new OracleTmpCorrRegistroTp2ROE(getConnection());
		CorrRegistroTp2VO corrRegistroTp2VO = new CorrRegistroTp2VO();
		corrRegistroTp2VO.setIdTmpCorrector(idTmpCorrector);
		// The count written into the header and the list of type-2 lines come from two separate
		// queries, one through the ROE and one through the DAO. The writer puts the count in the
		// header and writes every line of the list.
		long cantidadRegistrosTp2 = oracleTmpCorrRegistroTp2ROE.getCountByconsultarTodoByIdTmpCorrectorDiferenteTipoCot40(corrRegistroTp2VO);
		Collection<CorrRegistroTp2VO> registrosTp2 = oracleCorrRegistroTp2DAO.findconsultarTodoByIdTmpCorrector(corrRegistroTp2VO);
		
		// 03
		Collection<PlanillaRegT03> registros3 = oracleCorrEscrituraArchivoPlanoROE.consultarRegistrosTipo3(planillaVO.getIdSoiPlanilla());
		
		// 04
		Collection<PlanillaRegT04> registros4 = oracleCorrEscrituraArchivoPlanoROE.consultarRegistrosTipo4(planillaVO.getIdSoiPlanilla());
		
		//5
		Collection<PlanillaRegT05> registros5 = oracleCorrEscrituraArchivoPlanoROE.consultarRegistrosTipo5(planillaVO.getIdSoiPlanilla());
				
		//6
		Collection<PlanillaRegT06> registros6 = oracleCorrEscrituraArchivoPlanoROE.consultarRegistrosTipo6(planillaVO.getIdSoiPlanilla());
				
		//7
		Collection<PlanillaRegT07> registros7 = oracleCorrEscrituraArchivoPlanoROE.consultarRegistrosTipo7(planillaVO.getIdSoiPlanilla());
				
		//8
		Collection<PlanillaRegT08> registros8 = oracleCorrEscrituraArchivoPlanoROE.consultarRegistrosTipo8(planillaVO.getIdSoiPlanilla());
				
		//9
		Collection<PlanillaRegT09> registros9 = oracleCorrEscrituraArchivoPlanoROE.consultarRegistrosTipo9(planillaVO.getIdSoiPlanilla());
				
		//10
		Collection<PlanillaRegT10> registros10 = oracleCorrEscrituraArchivoPlanoROE.consultarRegistrosTipo10(planillaVO.getIdSoiPlanilla());
				
		//11
		Collection<PlanillaRegT11> registros11 = oracleCorrEscrituraArchivoPlanoROE.consultarRegistrosTipo11(planillaVO.getIdSoiPlanilla());
						
		//12
		PlanillaRegT12 reg = oracleCorrEscrituraArchivoPlanoROE.consultarRegistroTipo12(planillaVO.getIdSoiPlanilla());
		
		// creando e inicializando objeto paquete de datos para la creaciï¿½n del archivo.
		DatosEscrituraArchEntrada datosEscrituraArchEntrada = new DatosEscrituraArchEntrada();
		// This count ends up zero-padded to five digits inside the type-1 header in
		// crearArchivoPlanoCorregido.
		datosEscrituraArchEntrada.setCantidadCotizantes(cantidadRegistrosTp2);
		datosEscrituraArchEntrada.setIdSoiPlanilla(planillaVO.getIdSoiPlanilla());
		datosEscrituraArchEntrada.setUrlArchivoPlano(planillaVO.getArchivoPlano());
		
		// The DAO result is cast to ArrayList and element 0 is taken, so the query must return an
		// ArrayList with at least one type-1 row.
		datosEscrituraArchEntrada.setRegistro1(((ArrayList<CorrOtroRegistroVO>)registro01).get(0));
		datosEscrituraArchEntrada.setRegistros2(registrosTp2);
		datosEscrituraArchEntrada.setRegistros3(registros3);
		datosEscrituraArchEntrada.setRegistros4(registros4);
		datosEscrituraArchEntrada.setRegistros5(registros5);
		datosEscrituraArchEntrada.setRegistros6(registros6);
		datosEscrituraArchEntrada.setRegistros7(registros7);
		datosEscrituraArchEntrada.setRegistros8(registros8);
		datosEscrituraArchEntrada.setRegistros9(registros9);
		datosEscrituraArchEntrada.setRegistros10(registros10);
		datosEscrituraArchEntrada.setRegistros11(registros11);
		// Type 12 is a single record, not a collection; the writer prints it last.
		datosEscrituraArchEntrada.setRegistro12(reg);
				
		return datosEscrituraArchEntrada;
	}

	/**
	 * @see CorreccionPnllaPorArchivoSvc#crearArchivoPlanoCorregido(DatosEscrituraArchEntrada)
	 */
	@Override
	public void crearArchivoPlanoCorregido(DatosEscrituraArchEntrada datosEscrituraArchEntrada)throws ApplicationException {
		
		
		/***************************************+
		 * VARIABLES DE TRABAJO OBJETOS
		 ****************************************/
		PrintWriter salida = null;		
		// Writes the records in this order: type 1 with the new cotizante count, renumbered type
		// 2, types 3 to 11, then type 12. Every line ends in \r\n except the type-12 line, which
		// is printed last with no terminator. If the target URL is a zip, the text is written next
		// to it and then zipped into that URL; the finished file is then stored on the temporary
		// planilla.
		PlanillaRegT02 registro2 = null;
		/***************************************+
		 * VARIABLES DE TRABAJO ESCALARES
		 ****************************************/
		Long consecutivoRegT02 = 0L;
		String urlArchivoTxt = datosEscrituraArchEntrada.getUrlArchivoPlano();		 
		boolean esArchivoZip = false;		 		
		
		// Example: ".../PLA.ZIP" becomes ".../PLA.TXT" and ".../pla.zip" becomes ".../pla.txt".
		// The text goes to that path, while getUrlArchivoPlano keeps the zip path for the zip step
		// and for the final save.
		if(urlArchivoTxt.toUpperCase().endsWith(".ZIP")){
			urlArchivoTxt = urlArchivoTxt.replace(".ZIP",".TXT");
			urlArchivoTxt = urlArchivoTxt.replace(".zip",".txt");
			esArchivoZip = true;
		}		
		
		
		/**********************************************
		 * 1. Abrir el archivo a escribir
		 **********************************************/			
		try {
			// An I/O failure while opening the writer becomes an ApplicationException with
			// ERROR_GENERACION_IO_ARCHIVO_CORREGIDO. Nothing has been written at that point.
			FileWriter fw = new FileWriter(urlArchivoTxt);
			BufferedWriter bw = new BufferedWriter(fw);
	        salida = new PrintWriter(bw);
		} catch (IOException e) {
			throw new ApplicationException(ClavesMensajesArchivoConstants.ERROR_GENERACION_IO_ARCHIVO_CORREGIDO, e);
		} 
		
		
		/**********************************************
		 * 2. Escribir el Registro Tipo 1 (reemplazando la cantidad de cotizantes)
		 **********************************************/
		String registro1Inicio = datosEscrituraArchEntrada
				.getRegistro1().getRegistro().substring(0, 338);

		// The stored type-1 line is split around the five characters at indexes 338 to 342, which
		// are replaced by the cotizante count. The line must be at least 343 characters long, or
		// substring throws.
		String registro1Fin = datosEscrituraArchEntrada
				.getRegistro1().getRegistro().substring(343);
		
		
		String cantidadCotizantes ="";
		// Left-pads the count with zeros to five digits: 42 has length 2, so the loop adds three
		// zeros and gives "00042". A count of six or more digits gets no padding, and the line
		// grows by the extra digits.
		int i=String.valueOf(datosEscrituraArchEntrada.getCantidadCotizantes()).length();
		for(;i<5;i++){
			cantidadCotizantes = cantidadCotizantes +"0";
		}
		cantidadCotizantes = cantidadCotizantes + String.valueOf(datosEscrituraArchEntrada.getCantidadCotizantes());
		
		
		// Lines end with an explicit \r\n, so the output uses CRLF whatever the platform line
		// separator is.
		salida.print(registro1Inicio + cantidadCotizantes + registro1Fin + "\r\n" );

	
		
		/**********************************************
		 * 3. Escribir el Registro Tipo 2
		 **********************************************/
		Collection<CorrRegistroTp2VO> registrosTp2 = datosEscrituraArchEntrada.getRegistros2();
		// Sequence numbers are reassigned as 1, 2, 3 in list order and padded to the width of the
		// sequence field. Numbers left free by deleted cotizantes therefore do not appear in the
		// written file.
		for (CorrRegistroTp2VO vo2 : registrosTp2) {
			consecutivoRegT02 = consecutivoRegT02 + 1 ;
			// Each stored line is parsed again with the flatworm layout. The ids are not needed
			// here, so both are null, and the parse has to produce a planillaRegT02 record for the
			// next line to work.
			registro2 = consultarDatosCorreccionManualFase2(vo2.getRegistroTp2(), null,null);		
			registro2.getSecuencia2().setValorCrudo(ManejoCamposCorrArchivo1747.rellenarCampo(consecutivoRegT02.toString(),
					registro2.getSecuencia2().getPosFin()  + 1 - registro2.getSecuencia2().getPosIni(),
					registro2.getSecuencia2().getTipoDato()));
	
			// The flattened line is upper-cased before it is written, so lower-case text stored in
			// a type-2 line comes out in upper case.
			salida.print(this.aplanarRegistroTp2(registro2).toUpperCase() + "\r\n");
		}
		

		
		/**********************************************
		 * 4. Escribir el Registro Tipo 3
		 **********************************************/
		
		Collection<PlanillaRegT03> registros3 = datosEscrituraArchEntrada.getRegistros3();		
		
		// Types 3 and 4 are written by joining raw values with no padding, so each stored raw
		// value must already have its full width.
		for (PlanillaRegT03 reg : registros3 ) {
			
			salida.print(
					reg.getTipoRegistro().getValorCrudo() +
					reg.getSecuencia2().getValorCrudo() +
					reg.getCodAdmpension3().getValorCrudo() +
					reg.getNoIdNITAdmPension4().getValorCrudo() +
					reg.getDigitoVerAdmPension5().getValorCrudo() +					
					reg.getVlrTotalCotOblRep6().getValorCrudo() +
					reg.getVlrTotalCotVolAfiliado7().getValorCrudo() +
					reg.getVlrTotalCotAportante8().getValorCrudo() +
					reg.getVlrTotalApFondoSolPensionSubSolidaridad9().getValorCrudo() +
					reg.getVlrTotalApFondoSolPensionalSubsistencia10().getValorCrudo() +
					reg.getNoDiasMoraLiq11().getValorCrudo() +
					reg.getVlrInteresesMoraTotalCot12().getValorCrudo() +
					reg.getVlrInteresesMoraSubSolidaridad13().getValorCrudo() +
					reg.getVlrInteresesMoraSubSubsistencia14().getValorCrudo() +					
					reg.getTotalAPagarPension15().getValorCrudo() +
					reg.getTotalAflAdmPension16().getValorCrudo()  +					
					"\r\n");	
		}
		
		
		/**********************************************
		 * 4. Escribir el Registro Tipo 4
		 **********************************************/
		
		Collection<PlanillaRegT04> registros4 = datosEscrituraArchEntrada.getRegistros4();		
		
		for (PlanillaRegT04 reg : registros4 ) {
			
			salida.print(
					reg.getTipoRegistro().getValorCrudo() +
					reg.getSecuencia2().getValorCrudo() +
					reg.getCodAdmFsp3().getValorCrudo() +
					reg.getNoIdNITAdmFsp4().getValorCrudo() +
					reg.getDigitoVerAdmFsp5().getValorCrudo() +				
					reg.getVlrTotalCotOblRep6().getValorCrudo() +
					reg.getNoDiasMoraLiq7().getValorCrudo() +
					reg.getVlrInteresesMoraTotalCot8().getValorCrudo() +					
					reg.getTotalAPagarFsp9().getValorCrudo() +
					reg.getTotalAflAdmFsp10().getValorCrudo() +					
					"\r\n"
				);	
		}
		
		/**********************************************
		 * 4. Escribir el Registro Tipo 5
		 **********************************************/
		
		Collection<PlanillaRegT05> registros5 = datosEscrituraArchEntrada.getRegistros5();		
		
		// Before a type-5 line is written, SubTotalCotizacion16 and ValorNETOCotizacion12 must
		// parse as longs after trim and be zero or more. For example " -150" fails and "000150"
		// passes. A failure raises PROBLEMA_TOTALES_CREACION_ARCHIVO and stops writing at that
		// record.
		for (PlanillaRegT05 reg : registros5 ) {
		
			/* DESCRIPCION DE LA CORRECCION
			 * CORRECCION PARA GARANTIZAR QUE LOS CAMPOS CUMPLAN CON SER NUMEROS POSITIVOS
			 */
			
			/* 
			 * 1. SE VALIDAN SI LOS DATOS SON NUMERICOS Y SI LOS DATOS ES POSITIVO O NEGATIVO
			 */
			
			try {
				if( Long.valueOf(reg.getSubTotalCotizacion16().getValorCrudo().trim()).compareTo(Long.valueOf(0L)) < 0 || 
						
					Long.valueOf(reg.getValorNETOCotizacion12().getValorCrudo().trim()).compareTo(Long.valueOf(0L)) < 0	
						
				){						
					throw new ApplicationException( ClavesMensajesArchivoConstants.PROBLEMA_TOTALES_CREACION_ARCHIVO );
				}
			} catch (NumberFormatException e ) {
				// Non-numeric totals, including an empty or all-blank field, end in the same
				// exception after the raw values are logged.
				logger.error(" corrector: campos totales no numericos " + 
						reg.getSubTotalCotizacion16().getValorCrudo() + ", " +
						reg.getValorNETOCotizacion12().getValorCrudo() + "," +
						reg.getTotalaPagarAdministradora23().getValorCrudo()
				);
				throw new ApplicationException( ClavesMensajesArchivoConstants.PROBLEMA_TOTALES_CREACION_ARCHIVO );
			}
			
			
			
			//Aca termina la correcion
			
			salida.print(
					reg.getTipoRegistro().getValorCrudo() +
					reg.getSecuencia2().getValorCrudo() +
					reg.getCodAdmSalud3().getValorCrudo() +
					reg.getNoNITEPS4().getValorCrudo() +
					reg.getDigitoVerificacionEPS5().getValorCrudo() +					
					reg.getValorTotalCotizacionesObl6().getValorCrudo() +
					reg.getValorTotalUPCAd7().getValorCrudo() +
					reg.getValorNETOCotizacion12().getValorCrudo() +
					reg.getNumeroDiasLiq13().getValorCrudo() +
					reg.getValorInteresMoraCotizacion14().getValorCrudo() +					
					reg.getValorInteresMoraUPC15().getValorCrudo() +
					reg.getSubTotalCotizacion16().getValorCrudo() +
					reg.getSubTotalUPC17().getValorCrudo() +
					reg.getTotalaPagar21().getValorCrudo() +
					reg.getTotalaPagarUPC22().getValorCrudo() +
					reg.getValorFondoSolidaridad24().getValorCrudo() +
					reg.getTotalAfiliadosAdm25().getValorCrudo()  +					
					"\r\n");
		}		
		
		
		/**********************************************
		 * 5. Escribir el Registro Tipo 6
		 **********************************************/
		
		Collection<PlanillaRegT06> registros6 = datosEscrituraArchEntrada.getRegistros6();		
		
		// Type 6 applies the same non-negative rule to SubTotalApCotizacion13,
		// ValorNetoCotizacion10 and TotalAPagarAdm16. When there are no type-6 records, a fixed
		// line is written instead. If the type-1 characters at indexes 298 to 303 are not blank,
		// they are inserted into that line.
		if (!registros6.isEmpty()) {
			for (PlanillaRegT06 reg : registros6) {
				// Inicia la correcion
				try {
					if (Long.valueOf(reg.getSubTotalApCotizacion13()
							.getValorCrudo().trim())
							.compareTo(Long.valueOf(0L)) < 0
							|| Long.valueOf(
									reg.getValorNetoCotizacion10()
											.getValorCrudo().trim())
									.compareTo(Long.valueOf(0L)) < 0
							|| Long.valueOf(reg.getTotalAPagarAdm16()
									.getValorCrudo().trim())
									.compareTo(Long.valueOf(0L)) < 0

					) {
						throw new ApplicationException(
								ClavesMensajesArchivoConstants.PROBLEMA_TOTALES_CREACION_ARCHIVO);
					}
				} catch (NumberFormatException e) {
					logger.error(" corrector: campos totales no numericos "
							+ reg.getSubTotalApCotizacion13().getValorCrudo()
							+ ", "
							+ reg.getValorNetoCotizacion10().getValorCrudo()
							+ ","
							+ reg.getTotalAPagarAdm16().getValorCrudo());
					throw new ApplicationException(
							ClavesMensajesArchivoConstants.PROBLEMA_TOTALES_CREACION_ARCHIVO);
				}
				// Aca termina la correcion

				salida.print(reg.getTipoRegistro().getValorCrudo()
						+ reg.getSecuencia2().getValorCrudo()
						+ reg.getCodARP3().getValorCrudo()
						+ reg.getNoNITARP4().getValorCrudo()
						+ reg.getDigVerARP5().getValorCrudo()
						+ reg.getValorTotalCotizacion6().getValorCrudo()
						+ reg.getNoAutIncapacidad7().getValorCrudo()
						+ reg.getValorTotalIncapacidad8().getValorCrudo()
						+ reg.getValorAportesPagadosOtrosSub9().getValorCrudo()
						+ reg.getValorNetoCotizacion10().getValorCrudo()
						+ reg.getNoDiasMora11().getValorCrudo()
						+ reg.getValorInteresesMoraCot12().getValorCrudo()
						+ reg.getSubTotalApCotizacion13().getValorCrudo()
						+ reg.getNoFormularioUnico14().getValorCrudo()
						+ reg.getValorSaldoFavorPeriodoAnt15().getValorCrudo()
						+ reg.getTotalAPagarAdm16().getValorCrudo()
						+ reg.getFondoARP17().getValorCrudo()
						+ reg.getTotalAfiliadosAdm18(new CampoLeido1747()).getValorCrudo() + "\r\n");
				
			}

		} else {
			// Sin registros tipo 6 se escribe una linea por defecto

			if (!datosEscrituraArchEntrada.getRegistro1().getRegistro()
					.substring(298, 304).trim().equals("")) {
				// Se toma el valor de las posiciones 298 a 304 del registro tipo 1

				salida.print("0600001"
						+ datosEscrituraArchEntrada.getRegistro1()
								.getRegistro().substring(298, 304)
						+ "                00000000000               0000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000"
						+ "\r\n");
			} else if (!datosEscrituraArchEntrada.getRegistro1().getRegistro()
					.substring(355, 356).trim().equals("")) {

				// Reached only with no type-6 records and blank type-1 characters at indexes 298
				// to 303. A fixed type-6 line is written only when the type-1 character at index
				// 355 equals the code of
				// ENTIDADES_O_UNIVERSIDADES_PUBLICAS_CON_REGIMEN_ESPECIAL_EN_SALUD; for any other
				// value no type-6 line is written. The type-1 line must be at least 356 characters
				// long here.
				String tipoApt = datosEscrituraArchEntrada.getRegistro1()
						.getRegistro().substring(355, 356).trim();

				if (tipoApt
						.equals(TipoAportantesType.ENTIDADES_O_UNIVERSIDADES_PUBLICAS_CON_REGIMEN_ESPECIAL_EN_SALUD
								.getCodigoTipoAportante())) {
					salida.print("060000100000                 00000000000               0000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000"
							+ "\r\n");
				}

			}
		}
		
		
		
		/**********************************************
		 * 5. Escribir el Registro Tipo 7
		 **********************************************/
		
		Collection<PlanillaRegT07> registros7 = datosEscrituraArchEntrada.getRegistros7();		
		
		// Types 7 to 11 are joined from raw values like types 3 and 4, with no padding and no
		// numeric checks.
		for (PlanillaRegT07 reg : registros7 ) {
			
			salida.print(
					reg.getTipoRegistro().getValorCrudo() +
					reg.getSecuencia2().getValorCrudo() +
					reg.getCodigoCCF3().getValorCrudo() +
					reg.getNoIDNITCCF4().getValorCrudo() +
					reg.getDigVerCCF5().getValorCrudo() +					
					reg.getValorApCaja6().getValorCrudo() +
					reg.getNoDiasMora7().getValorCrudo() +
					reg.getValorInteresesMoraAp8().getValorCrudo() +
					reg.getTotalAPagarCCF9().getValorCrudo() +
					reg.getTotalAfCCF10().getValorCrudo() +
					"\r\n"
					);			
					}		

		/**********************************************
		 * 6. Escribir el Registro Tipo 8
		 **********************************************/
		
		Collection<PlanillaRegT08> registros8 = datosEscrituraArchEntrada.getRegistros8();		
		
		for (PlanillaRegT08 reg : registros8 ) {
			
			salida.print(
					reg.getTipoRegistro().getValorCrudo() +
					reg.getSecuencia2().getValorCrudo() +
					reg.getNoIdNITSENA3().getValorCrudo() +
					reg.getDigVerSENA4().getValorCrudo() +				
					reg.getValorApParafiscal5().getValorCrudo() +
					reg.getNoDiasMoraLiq6().getValorCrudo() +
					reg.getValorIntMoraSobreAp7().getValorCrudo() +
					reg.getTotalPagoSena8().getValorCrudo() +
					reg.getNoPersonas9().getValorCrudo() +
					"\r\n"
					);
					}			
		
		/**********************************************
		 * 7. Escribir el Registro Tipo 9
		 **********************************************/
		
		Collection<PlanillaRegT09> registros9 = datosEscrituraArchEntrada.getRegistros9();		
		
		for (PlanillaRegT09 reg : registros9 ) {
			
			salida.print(
					reg.getTipoRegistro().getValorCrudo() +
					reg.getSecuencia2().getValorCrudo() +
					reg.getNoIdNITICBF3().getValorCrudo() +
					reg.getDigVerICBF4().getValorCrudo() +					
					reg.getValorAportes5().getValorCrudo() +
					reg.getNoDiasMora6().getValorCrudo() +
					reg.getValorInteresMora7().getValorCrudo() +
					reg.getTotalAPagar8().getValorCrudo() +
					reg.getNoPersonas9().getValorCrudo() +
					"\r\n"
					);
			}	
		
		/**********************************************
		 * 8. Escribir el Registro Tipo 10
		 **********************************************/
		
		Collection<PlanillaRegT10> registros10 = datosEscrituraArchEntrada.getRegistros10();		
		
		for (PlanillaRegT10 reg : registros10 ) {
			
			salida.print(
					reg.getTipoRegistro().getValorCrudo() +
					reg.getSecuencia2().getValorCrudo() +
					reg.getNoIdNITESAP3().getValorCrudo() +
					reg.getDigVerESAP4().getValorCrudo() +					
					reg.getValorPagar5().getValorCrudo() +
					reg.getNoDiasMora6().getValorCrudo() +
					reg.getValorIntMora7().getValorCrudo() +
					reg.getTotalPagar8().getValorCrudo() +					
					"\r\n"
					);
			}	

		/**********************************************
		 * 9. Escribir el Registro Tipo 11
		 **********************************************/
		
		Collection<PlanillaRegT11> registros11 = datosEscrituraArchEntrada.getRegistros11();		
		
		for (PlanillaRegT11 reg : registros11 ) {
			
			salida.print(
					reg.getTipoRegistro().getValorCrudo() +
					reg.getSecuencia2().getValorCrudo() +
					reg.getNoIdNITMEN3().getValorCrudo() +
					reg.getDigVerMEN4().getValorCrudo() +				
					reg.getValorPagar5().getValorCrudo() +
					reg.getNoDiasMoraLiq6().getValorCrudo() +
					reg.getValorIntMora7().getValorCrudo() +
					reg.getTotalPagar8().getValorCrudo() +				
					"\r\n"
					);
			}			
		
		/**********************************************
		 * 10. Escribir el Registro Tipo 12
		 **********************************************/
		
		PlanillaRegT12 reg = datosEscrituraArchEntrada.getRegistro12();
		// Type 12 is printed without \r\n, so the file ends right after its last field.
		salida.print(
				reg.getTipoRegistro().getValorCrudo() +
				reg.getTotalPagarPension2().getValorCrudo() +
				reg.getTotalPagarFsp3().getValorCrudo() +
				reg.getTotalPagarSalud3().getValorCrudo() +
				reg.getTotalPagarARP4().getValorCrudo() +
				reg.getTotalPagarCCF5().getValorCrudo() +				
				reg.getTotalPagarSENA6().getValorCrudo() +
				reg.getTotalPagarICBF7().getValorCrudo() +
				reg.getTotalPagarESAP8().getValorCrudo() +
				reg.getTotalPagarMEN9().getValorCrudo() +
				reg.getGranTotalPagar10().getValorCrudo() +
				reg.getNoAdmReportadasPension11().getValorCrudo() +
				reg.getNoEPSORegimenes12().getValorCrudo() +
				reg.getNoARPReportadas13().getValorCrudo() +
				reg.getNoCCFReportadas14().getValorCrudo()
				);
		
		/**********************************************
		 * 11. Cerrar la impresora
		 **********************************************/
		salida.close();
		
		
		/**********************************************
		 * 12. Comprimir el archivo generado
		 **********************************************/
		if(esArchivoZip){
			// When the target was a zip, the text file is zipped into the original URL and then
			// deleted. Any failure becomes an ApplicationException. The text file is deleted only
			// after a zip write that does not throw.
			File zipFile = new File(datosEscrituraArchEntrada.getUrlArchivoPlano());
			Collection<File> files = new ArrayList<File>();
			files.add(new File(urlArchivoTxt));
			
			
			try {
				ZipFileUtil.dozipWrite(files, zipFile, "");
				new  File(urlArchivoTxt).delete();
			} catch (Exception e) {
				throw  new ApplicationException(ClavesMensajesArchivoConstants.ERROR_GENERACION_IO_ARCHIVO_CORREGIDO, e);
			}	
		}  

		/**********************************************
		 * 13. Guardar el contenido del archivo corregido en la tabla temporal de planillas
		 **********************************************/
		
		this.actualizarPlanillaConArchivo(datosEscrituraArchEntrada);		
		
	}

	/**
	 * Guarda el contenido del archivo plano en la planilla temporal.
	 * 
	 * @param datosEscrituraArchEntrada
	 * @throws ApplicationException
	 */
	private void actualizarPlanillaConArchivo(DatosEscrituraArchEntrada datosEscrituraArchEntrada) throws ApplicationException{
		
		
		// Streams the file at getUrlArchivoPlano into the temporary planilla identified by
		// getIdSoiPlanilla. For a zipped planilla this is the zip, not the text file. A missing
		// file raises an ApplicationException with the absolute path as its argument.
		File archivoLectura = new File(datosEscrituraArchEntrada.getUrlArchivoPlano());
		FileInputStream fis = null;
		
		//Maneja la conexion de si viene de una transaccion o no
		OracleTmpPlanillaDAO oracleTmpPlanillaDAO;
		Connection connection;
		
		//AbrirArchivo
		try {
			fis = new FileInputStream(archivoLectura);
		} catch (FileNotFoundException fnfEx) {
			throw new ApplicationException(
					PlanillaValidadorExceptionCodes.ERROR_COPIANDO_ARCHIVO_ALMACENAMIENTO_BD, 
					new Object[]{archivoLectura.getAbsolutePath()}, 
					fnfEx
				);
		}
		
		//AsignarConexion
		oracleTmpPlanillaDAO = null;
		connection = null;
		
		try {
			// Uses the manager's connection when there is one. Otherwise a connection is opened
			// here, and that is the only one this method closes in finally.
			if (getConnection() == null) {
				connection = ConnectionFactory.getConnection();
				oracleTmpPlanillaDAO = new OracleTmpPlanillaDAO(connection);
			} else {
				oracleTmpPlanillaDAO = new OracleTmpPlanillaDAO(getConnection());
			}

			// The DAO reads the open stream and stores the content for the planilla id.
			oracleTmpPlanillaDAO.ingresarArchivoPlano(datosEscrituraArchEntrada.getIdSoiPlanilla(), fis);
		} finally {
			logger.debug("Antes de cerrar conexiones CorreccionPnllaPorArchivoMngr.actualizarPlanillaConArchivo ");

			if (connection != null) {
				try {
					// A close failure is logged as a warning, so it cannot replace an exception
					// thrown by the DAO.
					connection.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
			logger.debug("FIN CorreccionPnllaPorArchivoMngr.actualizarPlanillaConArchivo ");
		}
	}	

	//Inicia elimianarErroresFase2
	//************************************
	
	
	
	/**
	 * Elimina los errores de fase 2 del corrector indicado, en grupos de hasta 1000.
	 */
	private void eliminarErroresFase2(Long idTmpCorrector)throws ApplicationException {
		
		
		//Crea el ROE y se recuperan los erroresFase2 a eliminar
		OracleTmpCorrErrorFase2ROE oracleTmpCorrErrorFase2ROE = new OracleTmpCorrErrorFase2ROE(getConnection());
		// Loads every phase 2 error id of the corrector for deletion. An empty result skips both
		// the loop and the final delete.
		Collection<Long> erroresEliminar = oracleTmpCorrErrorFase2ROE.consultarErroresEliminarFase2(idTmpCorrector);
		//Contador que limita los deletes a 1000 registros por sentencia
		int numeroRegistros = 0;
		//Cadena que contiene los errrores a eliminar en una sentencia
		StringBuilder erroresAEliminar = new StringBuilder();
		//Colleccion de errores a eliminar de la colleccion "erroresEliminar"
		Collection<Long> idRegistrosEliminar = new ArrayList<Long>();
		// The ids are joined into comma lists and deleted 1000 at a time. For 2500 ids this gives
		// deletes of 1000, 1000 and, after the loop, 500.
		while(erroresEliminar.isEmpty() == false){
			/* Recorro todos los errores y los acumulo en un string separado por comas;
			 * al pasar de 999 se ejecuta la sentencia de eliminacion
			 * */
			
			for(Long idError : erroresEliminar){
				
				numeroRegistros++;
				if(erroresAEliminar.length() > 0){
					erroresAEliminar.append(",");
				}
				// Every id is also collected in idRegistrosEliminar. removeAll then takes them all
				// out of erroresEliminar after the pass, so the outer while ends after one pass.
				idRegistrosEliminar.add(idError);
				erroresAEliminar.append(idError);
				// numeroRegistros > 999 becomes true on the 1000th id of a batch. That batch is
				// deleted, and the counter and the list restart empty.
				if(numeroRegistros > 999){
					//Elimino los registros de la base de datos
					oracleTmpCorrErrorFase2ROE.eliminarErroresFase2(erroresAEliminar.toString());
					//Limpio las variables
					numeroRegistros = 0;
					erroresAEliminar=new StringBuilder();
				}
			}
			//Elimino los registros de la lista
			erroresEliminar.removeAll(idRegistrosEliminar);
		}
		
		//Elimino los errores restantes
		if(erroresAEliminar.length() > 0)
		oracleTmpCorrErrorFase2ROE.eliminarErroresFase2(erroresAEliminar.toString());
	}

	//************************************	
	//Termina elimianarErroresFase2

	/**
	 * Consulta los errores de Fase 2 del proceso de correccion
	 * 
	 * @param idTmpCorrRegistroTp2
	 * @param regPorPagina
	 * @param numPagina
	 * @return
	 * @throws ApplicationException
	 */
	@Override
	public PagedTableDTO<CorrErrorFase2VO> consultarErroresFase2(Long idTmpCorrRegistroTp2, Integer regPorPagina,
			Integer numPagina) throws ApplicationException {

		// Returns a page of phase 2 errors for one stored type-2 record that are still pending
		// (corregido 0), with their total. The DAO takes the page number before the page size.
		OracleCorrErrorFase2DAO oracleCorrErrorFase2DAO = new OracleCorrErrorFase2DAO(this.getConnection());

		CorrErrorFase2VO corrErrorFase2VO = new CorrErrorFase2VO();
		corrErrorFase2VO.setIdTmpCorrRegistroTp2(idTmpCorrRegistroTp2);
		corrErrorFase2VO.setCorregido(0);// Pendientes por correccion

		PagedTableDTO<CorrErrorFase2VO> pagedTable = new PagedTableDTO<CorrErrorFase2VO>();

		pagedTable.addAll(oracleCorrErrorFase2DAO
				.findconsultarTodoByIdTmpCorrRegistroTp2NoCorregido(corrErrorFase2VO, numPagina, regPorPagina));

		pagedTable.setNumeroRegistros(
				oracleCorrErrorFase2DAO.getCountByconsultarTodoByIdTmpCorrRegistroTp2NoCorregido(corrErrorFase2VO));

		return pagedTable;
	}

	/**
	 * Consultar cantidad de errores pendientes de correccion manual para un
	 * archivo de una solicitud de correcion
	 * 
	 * @param idTmpCorrector
	 * @return
	 * @throws ApplicationException
	 */
	@Override
	public Long consultarCantidadErroresFase2(Long idTmpCorrector) throws ApplicationException {

		// The total is the phase 2 count from the ROE plus the phase 1 count from the DAO. The
		// phase 1 VO carries only the corrector id, with no corregible flag set.
		OracleTmpCorrErrorFase2ROE oracleTmpCorrErrorFase2ROE = new OracleTmpCorrErrorFase2ROE(this.getConnection());
		OracleErrorCorrFase1DAO oracleErrorCorrFase1DAO = new OracleErrorCorrFase1DAO(this.getConnection());

		ErrorCorrFase1VO errorCorrFase1VO = new ErrorCorrFase1VO();
		errorCorrFase1VO.setIdTmpCorrector(idTmpCorrector);

		return oracleTmpCorrErrorFase2ROE.countConsultarErroresFase2(idTmpCorrector)
				+ oracleErrorCorrFase1DAO.getCountByPorIdTmpCorrector(errorCorrFase1VO);
	}

	/**
	 * Marca como no corregibles todos los errores de fase para un archivo
	 * 
	 * @param idTmpCorrector
	 * @throws ApplicationException
	 */
	@Override
	public void rechazarCorreccionAutomaticasFase2(Long idTmpCorrector) throws ApplicationException {

		// Marks errors in pages of 999. The page count is the total divided by 999, plus one when
		// there is a remainder: 2500 errors give 2 full pages with 502 left, so 3 calls with pages
		// 1, 2 and 3. 0 errors give no call.
		int registrosPorPagina = 999;
		OracleTmpCorrErrorFase2ROE corrErrorFase2ROE = new OracleTmpCorrErrorFase2ROE(this.getConnection());
		
		int cantidadRegistrosActualizar =  corrErrorFase2ROE.countMarcarComoNoCorregiblesErroresFase(idTmpCorrector);
		int cantidadPaginas = cantidadRegistrosActualizar/registrosPorPagina;
		if(cantidadRegistrosActualizar%registrosPorPagina > 0){
			cantidadPaginas++;
		}
		for (int i= 1; i <=cantidadPaginas;i++){
			corrErrorFase2ROE.marcarComoNoCorregiblesErroresFase(idTmpCorrector,registrosPorPagina,i);	
		}
		
		// After the errors, only the corrector state is set, to FASE_2_ERRRORES_NO_CORREGIBLES.
		// This runs even when there were no errors to mark.
		OracleCorrectorDAO oracleCorrectorDAO = new OracleCorrectorDAO(this.getConnection());
		CorrectorVO correctorVO = new CorrectorVO();
		correctorVO.setIdTmpCorrector(idTmpCorrector);
		correctorVO.setEstadoProceso(EstadoProcesoCorrectorType.FASE_2_ERRRORES_NO_CORREGIBLES.getIdEstadoProcesoCorreccion());
		oracleCorrectorDAO.updateActualizarEstadoByPk(correctorVO);

	}

	/**
	 * Consulta los errores de Fase 2 del proceso de correccion pendientes (cantidad)
	 * 
	 * @param idTmpCorrector
	 * @return Long
	 * @throws ApplicationException
	 */
	@Override
	public Long consultarCantidadErroresNoCorregiblesFase2(Long idTmpCorrector) throws ApplicationException {

		// Returns only the ROE's countConsultarErroresFase2, the same count that
		// consultarCantidadErroresFase2 adds to the phase 1 count.
		OracleTmpCorrErrorFase2ROE oracleTmpCorrErrorFase2ROE = new OracleTmpCorrErrorFase2ROE(this.getConnection());
		return oracleTmpCorrErrorFase2ROE.countConsultarErroresFase2(idTmpCorrector);

	}

	/**
	 * Inserta o actualiza los registro del archivo con errores en las tablas
	 * temporales segun corresponda, (Actual estado)
	 * 
	 * @param resultadoCorreccionEstructuraArchDTO
	 * @throws ApplicationException
	 */
	@Override
	public void insertarActualizarRegistrosArchivoEnTemporales(
			ResultadoCorreccionEstructuraArchDTO resultadoCorreccionEstructuraArchDTO) throws ApplicationException {

		// Nothing is stored for NO_EXISTE_REGISTRO_TP2, FASE_2_NUMERO_MAXIMO_ERRORES_SUPERADO or
		// FASE_1_ERRRORES_NO_CORREGIBLES. The last state differs from
		// registrarResultadosFase1EnBd, which does store error rows in that state.
		if (!resultadoCorreccionEstructuraArchDTO.getEstadoProceso()
				.equals(EstadoProcesoCorrectorType.NO_EXISTE_REGISTRO_TP2.getIdEstadoProcesoCorreccion())
				&& !resultadoCorreccionEstructuraArchDTO.getEstadoProceso().equals(
						EstadoProcesoCorrectorType.FASE_2_NUMERO_MAXIMO_ERRORES_SUPERADO.getIdEstadoProcesoCorreccion())
				&& !resultadoCorreccionEstructuraArchDTO.getEstadoProceso()
						.equals(EstadoProcesoCorrectorType.FASE_1_ERRRORES_NO_CORREGIBLES.getIdEstadoProcesoCorreccion())) {

			// Se insertan o actualiza solo en los casos donde se tengan
			// registros tipo 2, o con estados diferentes a los mencionados en el
			// if
			if (!resultadoCorreccionEstructuraArchDTO.isRevalidacion()) {

				// Insertar todos los registros 2 (Que constituyen la
				// estructura del archivo asociado al corrector)
				// nota: Esta operacion solo se realizara una vez

				if (resultadoCorreccionEstructuraArchDTO.getRegistrosTp2() != null) {
					// First pass (revalidacion false): every type-2 record is inserted, then the
					// other records. Each collection is inserted only if it is not null.
					Collection<CorrRegistroTp2VO> registrosTp2 = resultadoCorreccionEstructuraArchDTO
							.getRegistrosTp2();

					OracleCorrRegistroTp2DAO oracleCorrRegistroTp2DAO = new OracleCorrRegistroTp2DAO(
							this.getConnection());

					oracleCorrRegistroTp2DAO.insertar(registrosTp2);
				}

				// Insertar el resto de los registros
				if (resultadoCorreccionEstructuraArchDTO.getOtrosRegistros() != null) {
					Collection<CorrOtroRegistroVO> otrosRegistros = resultadoCorreccionEstructuraArchDTO
							.getOtrosRegistros();

					OracleCorrOtroRegistroDAO oracleCorrOtroRegistroDAO = new OracleCorrOtroRegistroDAO(
							this.getConnection());

					oracleCorrOtroRegistroDAO.insertar(otrosRegistros);
				}

			} else {
				// Solo se actualizan los registros que fueron corregido, para
				// persistir dichos cambios
				OracleCorrRegistroTp2DAO oracleCorrRegistroTp2DAO = new OracleCorrRegistroTp2DAO(this.getConnection());
				// Revalidation: each record from getRegistrosTp2Modificados is written back by
				// primary key. The collection must not be null here, since it is iterated without
				// a check.
				for (CorrRegistroTp2VO vo : (Collection<CorrRegistroTp2VO>) resultadoCorreccionEstructuraArchDTO.getRegistrosTp2()) {

					oracleCorrRegistroTp2DAO.updateRegistroCorregidoByPk(vo);

				}

			}

		}

	}

}
