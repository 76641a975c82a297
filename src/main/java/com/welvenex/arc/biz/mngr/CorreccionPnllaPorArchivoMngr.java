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

/**
 * Covers the correction of file-structure errors for a planilla, the lookup of
 * the correction status, the listing and export of phase 1 errors, and the manual phase 2
 * record reading.
 */
public class CorreccionPnllaPorArchivoMngr extends CommonMngr implements
		CorreccionPnllaPorArchivoSvc {
	private static final Logger logger = Logger.getLogger(CorreccionPnllaPorArchivoMngr.class
	        .getName());

	public CorreccionPnllaPorArchivoMngr(Connection con) {
		super(con);
	}

	public CorreccionPnllaPorArchivoMngr() {
		super();
	}

	@Override
	public ResultadoCorreccionEstructuraArchDTO corregirErroresEstructuraPlanillaPorArchivo(
	        ArchivoEnProcesoDTO archivoEnProcesoDTO) throws ApplicationException {
		// Placeholder audit values keep the modification user and IP on the result from being
		// null.
		if (archivoEnProcesoDTO.getUsuarioCreacion() == null) {
			archivoEnProcesoDTO.setUsuarioCreacion("NO VIENE USUARIO");
		}
		if (archivoEnProcesoDTO.getIpCreacion() == null) {
			archivoEnProcesoDTO.setIpCreacion("NO VIENE IP");
		}
		
		String rutaArchivoXml = PlaPropertiesConfiguration.getInstance().getValorPropiedad(
		        "ruta.config.mapeo.archivo2388");
		ResultadoCorreccionEstructuraArchDTO resultadoCorreccionEstructuraArchDTO = new ResultadoCorreccionEstructuraArchDTO();
		LecturaEscrituraCorreccion1747 lecturaEscrituraCorreccion1747 = null;
		// With autocorrection accepted, the type 2 records come from the database rows stored for
		// this idTmpCorrector; otherwise the named file is read from scratch.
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
			lecturaEscrituraCorreccion1747 = new LecturaEscrituraCorreccion1747(rutaArchivoXml,
			        archivoEnProcesoDTO.getNombreArchivo(), archivoEnProcesoDTO
			                .getIdTmpCorrector());
		}

		// The result fields below are read only after this call, since it fills the reader's
		// state, errors and records.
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
		resultadoCorreccionEstructuraArchDTO.setIpModificacion(archivoEnProcesoDTO.getIpCreacion());
		resultadoCorreccionEstructuraArchDTO.setIdTmpCorrector(archivoEnProcesoDTO
		        .getIdTmpCorrector());

		// Only a first pass returns the type 1, 5 and 6 records and all type 2 records; a
		// revalidation returns just the type 2 records that were modified.
		if (!archivoEnProcesoDTO.isAceptoAutocorreccion()) {
			Collection<CorrOtroRegistroVO> otrosRegistros = new ArrayList<CorrOtroRegistroVO>();
			// The type 1 record is added only when the reader found one, so the list may hold only
			// type 5 and 6 records.
			if (lecturaEscrituraCorreccion1747.getRegistroTp1() != null) {
				otrosRegistros.add(lecturaEscrituraCorreccion1747.getRegistroTp1());
			}
			otrosRegistros.addAll(lecturaEscrituraCorreccion1747.getRegistrosTp5());
			otrosRegistros.addAll(lecturaEscrituraCorreccion1747.getRegistrosTp6());
			resultadoCorreccionEstructuraArchDTO.setOtrosRegistros(otrosRegistros);
			resultadoCorreccionEstructuraArchDTO.setRegistrosTp2(lecturaEscrituraCorreccion1747
			        .getRegistrosTp2());
		} else {
			resultadoCorreccionEstructuraArchDTO
			        .setRegistrosTp2(lecturaEscrituraCorreccion1747.getRegistrosTp2Modificados());
		}

		// The revalidation flag mirrors the autocorrection choice so the caller can tell which set
		// of type 2 records it got.
		resultadoCorreccionEstructuraArchDTO.setRevalidacion(archivoEnProcesoDTO
		        .isAceptoAutocorreccion());
		return resultadoCorreccionEstructuraArchDTO;
	}

	@Override
	public Integer consultarEstadoProcesoCorreccionPlanilla(Long idTmpCorrector)
	        throws ApplicationException {
		CorrectorVO correctorVO = new CorrectorVO();
		correctorVO.setIdTmpCorrector(idTmpCorrector);
		OracleCorrectorDAO oracleCorrectorDAO = new OracleCorrectorDAO(getConnection());
		correctorVO = oracleCorrectorDAO.findByPk(correctorVO);
		// A missing corrector row is reported as application error 20102 instead of returning
		// null.
		if (correctorVO == null) {
			// si result es null entonces no existe el idTmpCorrector
			throw new ApplicationException(20102);
		}
		return correctorVO.getEstadoProceso();
	}

	@Override
	public PagedTableDTO<ErrorCorrFase1VO> consultarListadoErroresFase1(
	        ErrorCorrFase1VO errorCorrFase1VO, Integer regPorPagina, Integer numPagina)
	        throws ApplicationException {
		// Both the corrector id and the correctable flag are required; a missing one raises error
		// 20103.
		if (errorCorrFase1VO.getIdTmpCorrector() != null
		        && errorCorrFase1VO.getCorregible() != null) {

			OracleErrorCorrFase1DAO oracleErrorCorrFase1DAO = new OracleErrorCorrFase1DAO(
			        getConnection());
			PagedTableDTO<ErrorCorrFase1VO> erroresFase1 = new PagedTableDTO<ErrorCorrFase1VO>();
			// The page holds only the requested slice, while the total count covers all matching
			// errors so the caller can page.
			erroresFase1.addAll(oracleErrorCorrFase1DAO.findPorIdTmpCorrectorCorregible(
			        errorCorrFase1VO, numPagina, regPorPagina));
			erroresFase1.setNumeroRegistros(oracleErrorCorrFase1DAO
			        .getCountByPorIdTmpCorrectorCorregible(errorCorrFase1VO));
			return erroresFase1;
		} else {
			throw new ApplicationException(20103);
		}
	}

	@Override
	public String descargarErroresFase1(Long idTmpCorrector, boolean esCorregible)
	        throws ApplicationException {
		// Same error 20103 as the listing when the corrector id is missing.
		if (idTmpCorrector == null) {
			throw new ApplicationException(20103);
		}
		String pathPlantillaNuevoArchivo = null;
		if (esCorregible) {
			pathPlantillaNuevoArchivo = PlaPropertiesConfiguration.getInstance()
			        .getValorPropiedad("ruta.template.xls.archivo.errores.corregibles");
		} else {
			pathPlantillaNuevoArchivo = PlaPropertiesConfiguration.getInstance()
			        .getValorPropiedad("ruta.template.xls.archivo.errores.no.corregibles");
		}

		POIFSFileSystem fs = null;
		HSSFWorkbook libro = null;
		String path = null;

		// Construyendo hoja de errores
		try {
			// Either failure to open the template ends the call with a SystemException carrying
			// the configured path.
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
		String nombreHoja = null;
		if (esCorregible) {
			nombreHoja = PlaPropertiesConfiguration.getInstance().getValorPropiedad(
			        "nombre.hoja.errores.corregibles.xls");
		} else {
			nombreHoja = PlaPropertiesConfiguration.getInstance().getValorPropiedad(
			        "nombre.hoja.errores.no.corregibles.xls");
		}

		// The sheet name comes from configuration and must exist in the chosen template, since the
		// returned sheet is used without a null check.
		HSSFSheet hoja = libro.getSheet(nombreHoja);

		HSSFRow row = null;
		HSSFCell celda = null;
		HSSFRichTextString texto = null;

		// Row 0 is left to the template header; data starts at row 1 and col is reset to 0 after
		// each row.
		Integer fila = 1;
		Integer col = 0;
		OracleErrorCorrFase1DAO oracleErrorCorrFase1DAO = new OracleErrorCorrFase1DAO(
		        getConnection());
		ErrorCorrFase1VO errorCorrFase1VO = new ErrorCorrFase1VO();
		errorCorrFase1VO.setIdTmpCorrector(idTmpCorrector);
		// The DAO expects the correctable flag as 1 or 0, not as a boolean.
		errorCorrFase1VO.setCorregible(esCorregible ? 1 : 0);
		// consultando todos los registros que correspondan con esos
		// parametros de consulta
		Collection<ErrorCorrFase1VO> erroresListar = oracleErrorCorrFase1DAO
		        .findPorIdTmpCorrectorCorregible(errorCorrFase1VO);
		// Running error number shown in the first column, starting at 1 for the first error in
		// query order.
		Long numeroErrorLong = Long.valueOf(0);
		for (ErrorCorrFase1VO vo : erroresListar) {
			numeroErrorLong += 1;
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
			// The expected-value column exists only for correctable errors, so the adjustment
			// column lands one position further left in the non-correctable sheet; each template
			// must match this layout.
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

			fila += 1;
			col = 0;
		}

		path = PlaPropertiesConfiguration.getInstance().getValorPropiedad(
		        "ruta.local.xls.archivo.errores.corregibles");

		// nombre del archivo ERRORES_CORREGIBLES_<idTmpCorrector>.XLS
		// o ERRORES_NO_CORREGIBLES_<idTmpCorrector>.XLS
		String nombreArchivo = "ERRORES_CORREGIBLES_" + idTmpCorrector;
		if (!esCorregible) {
			nombreArchivo = "ERRORES_NO_CORREGIBLES_" + idTmpCorrector;
		}
		String nombreArchivoZip = nombreArchivo + ".ZIP";

		
		// Escribiendo el archivo con el libro de trabajo
		try {
		// The XLS is written with the base path from the corregibles property for both kinds; a
		// write failure is only logged, so the zip step still runs and may pack a missing or
		// partial file.
		FileOutputStream elFichero = new FileOutputStream(path + nombreArchivo + ".XLS");
			libro.write(elFichero);
			elFichero.close();
		} catch (Exception e) {
			logger.error("Error en CorreccionPnllaPorArchivoMngr.descargarErroresFase1", e);
		}
		
		Collection<File> files = new ArrayList<File>();
		File archivo = new File(path + nombreArchivo + ".XLS");

		files.add(archivo);
		File zipFile = new File(path + nombreArchivoZip);

		// Comprimiendo el archivo XLS
		try {
			ZipFileUtil.dozipWrite(files, zipFile, "");
		} catch (Exception e) {
			logger.error("Error en CorreccionPnllaPorArchivoMngr.descargarErroresFase1", e);
		}
		
		// The XLS is deleted once zipped, so only the ZIP stays on disk; the returned path is that
		// of the ZIP whether or not zipping succeeded.
		archivo.delete();
		return zipFile.getAbsolutePath();
	}

	@Override
	public PlanillaRegT02 consultarDatosCorreccionManualFase2(String registroTp2,
	        Long idTmpCorrRegistroTp2, Long idTmpRegistroErrorSln) throws ApplicationException {
		// The single type 2 line is parsed with the same flatworm layout used for the whole file,
		// using the platform default charset.
		InputStream in = new ByteArrayInputStream(registroTp2.getBytes());
		BufferedReader bufIn = new BufferedReader(new InputStreamReader(in));

		PlanillaRegT02 planillaRegT02 = null;

		try {
			ConfigurationReader cfg = new ConfigurationReader();
			String archivoConfiguracion = PlaPropertiesConfiguration.getInstance()
			        .getValorPropiedad("ruta.config.mapeo.archivo2388");
			FileFormat ff = cfg.loadConfigurationFile(archivoConfiguracion);

			// get the first record
			MatchedRecord results = ff.getNextRecord(bufIn);
			// Only a line recognised as a planillaRegT02 record yields a bean; any other record
			// type or empty input returns null.
			if (results != null && results.getRecordName().equals("planillaRegT02")) {
				planillaRegT02 = new PlanillaRegT02();
				// The bean built by flatworm replaces the one created above, then the two
				// correction ids are attached to it.
				planillaRegT02 = (PlanillaRegT02) results.getBean("planillaRegT02");
				planillaRegT02.setIdTmpCorrRegistroTp2(idTmpCorrRegistroTp2);
				planillaRegT02.setIdTmpRegistroErrorSln(idTmpRegistroErrorSln);
			}
			return planillaRegT02;
		} catch (FlatwormInvalidRecordException e) {
			logger.error("Error en CorreccionPnllaPorArchivoMngr.consultarDatosCorreccionManualFase2", e);
			throw new ApplicationException(20104, e);
		} catch (FlatwormInputLineLengthException e) {
			logger.error("Error en CorreccionPnllaPorArchivoMngr.consultarDatosCorreccionManualFase2", e);
			throw new ApplicationException(20104, e);
		} catch (FlatwormConversionException e) {
			logger.error("Error en CorreccionPnllaPorArchivoMngr.consultarDatosCorreccionManualFase2", e);
			throw new ApplicationException(20104, e);
		} catch (FlatwormUnsetFieldValueException e) {
			logger.error("Error en CorreccionPnllaPorArchivoMngr.consultarDatosCorreccionManualFase2", e);
			throw new ApplicationException(20104, e);
		} catch (FlatwormConfigurationValueException e) {
			logger.error("Error en CorreccionPnllaPorArchivoMngr.consultarDatosCorreccionManualFase2", e);
			throw new ApplicationException(20104, e);
		} catch (IOException e) {
			logger.error("Error en CorreccionPnllaPorArchivoMngr.consultarDatosCorreccionManualFase2", e);
			throw new ApplicationException(20104, e);
		} catch (SAXException e) {
			logger.error("Error en CorreccionPnllaPorArchivoMngr.consultarDatosCorreccionManualFase2", e);
			throw new ApplicationException(20104, e);
		} catch (ParserConfigurationException e) {
			logger.error("Error en CorreccionPnllaPorArchivoMngr.consultarDatosCorreccionManualFase2", e);
			throw new ApplicationException(20104, e);
		}
	}
}
