/*
 * Fills an Excel 97 (.xls) report of update summaries by copying a template workbook and writing
 * one row per record. The constructor reads the template path and output-folder path from the
 * file-generation properties, loads the template through getWorkbook and keeps its first sheet.
 * generarArchivoConsultaActualizacionApte then adds rows below the template's first row, and
 * guardaryCerrar writes the whole workbook to a dated file name in the output folder. The sheet,
 * workbook and next-row counter are instance state, so rows from several generar calls pile up in
 * the same sheet until the file is saved.
 */
package com.welvenex.apt.biz.util;

import com.welvenex.apt.biz.transfer.ActualizacionApteDTO;
import com.welvenex.cfg.biz.configuration.GenArchivosPropertiesConfigurator;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.log4j.Logger;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

@SuppressWarnings("rawtypes")
public class GeneradorXLSConsultaActualizacionApte {

	private String pathPlantillaNuevoArchivo = null;
	private String pathArchivoXls = null;
	private HSSFSheet hoja = null;
	private HSSFWorkbook workbook = null;
	/**
	 * Index of the next body row to create; it starts at 1 so row 0 of the template sheet is left
	 * as loaded, and grows by one per record across calls.
	 */
	private int filaCuerpo = 1;
	/**
	 * Shared cell reference, reassigned for each of the five cells that agregarFilaPlanilla
	 * writes.
	 */
	private HSSFCell celda = null;
	private StringBuilder NOMBRE_ECXEL = new StringBuilder();
	/**
	 * Full output path; stays null until guardaryCerrar builds it.
	 */
	private StringBuilder pathArchivoGenerado;

	/**
	 * Extensión del archivo generado.
	 */
	public static final String EXTENSION_ARC = ".xls";

	private static final Logger logger = Logger.getLogger(GeneradorXLSConsultaActualizacionApte.class.getName());

	/**
	 * Contructor.
	 */
	public GeneradorXLSConsultaActualizacionApte() {
		// Both paths must be set before getWorkbook runs, because crearArchivo opens the template
		// path. The output path is used as a plain prefix in guardaryCerrar, so it needs its own
		// trailing separator.
		setPathPlantillaNuevoArchivo(GenArchivosPropertiesConfigurator.getInstance().getValorPropiedad("ruta.plantilla.actulizacion.apte"));
		setPathArchivoXls(GenArchivosPropertiesConfigurator.getInstance().getValorPropiedad("ruta.gen.arc.actulizacion.apte"));
		// Loading the template happens here, so a missing or unreadable template makes the
		// constructor throw SystemException.
		setHoja(getWorkbook().getSheetAt(0));
	}

	/**
	 * Obtiene el Workbook, creándolo a partir de la plantilla si aún no
	 * existe.
	 * 
	 * @return HSSFWorkbook
	 */
	private HSSFWorkbook getWorkbook() {
		if (workbook == null) {
			crearArchivo();
		}
		// Covers any case where crearArchivo returns without setting workbook.
		if (workbook == null) {
			throw new SystemException("Ocurrio un error y no se pudo crear el archivo de errores");
		}
		return workbook;
	}

	/**
	 * Lee la plantilla para ser usada como estructura del nuevo archivo.
	 */
	private void crearArchivo() {
		POIFSFileSystem fs = null;
		try {
			// A missing file and unreadable content both become a SystemException that carries the
			// template path.
			fs = new POIFSFileSystem(new FileInputStream(this.pathPlantillaNuevoArchivo));
			workbook = new HSSFWorkbook(fs);
		} catch (FileNotFoundException e) {
			throw new SystemException("Se produjo un error en la carga de la plantilla para generar el reporte de actulizaciones Aportante = ["
					+ this.pathPlantillaNuevoArchivo + "]", e);
		} catch (IOException e) {
			throw new SystemException("Se produjo un error en la carga de la plantilla para generar el reporte de actulizaciones Aportante = ["
					+ this.pathPlantillaNuevoArchivo + "]", e);
		}
	}

	public void generarArchivoConsultaActualizacionApte(PagedTableDTO actualizaciones) {
		// A null or empty table writes nothing and leaves the row counter unchanged.
		if (actualizaciones != null && (actualizaciones.size() > 0)) {
			// Crear un estilo para las celdas
			HSSFCellStyle estilo = workbook.createCellStyle();

			// Definir bordes y alineación para el estilo
			estilo.setBorderLeft(HSSFCellStyle.BORDER_THIN);
			estilo.setBorderRight(HSSFCellStyle.BORDER_THIN);
			estilo.setBorderTop(HSSFCellStyle.BORDER_THIN);
			estilo.setBorderBottom(HSSFCellStyle.BORDER_THIN);
			// The one style built per call is reused by every cell, giving thin borders on all
			// sides and right alignment.
			estilo.setAlignment(HSSFCellStyle.ALIGN_RIGHT);

			// agregarFilaPlanilla casts each element to ActualizacionApteDTO, so an element of
			// another type throws ClassCastException.
			for (Object actualizacion : actualizaciones) {
				agregarFilaPlanilla(hoja, filaCuerpo, actualizacion, estilo);
				// A null element still takes a row, because agregarFilaPlanilla creates the row
				// before its null check; the counter moves past that empty row.
				this.filaCuerpo++;
			}
		}
	}

	private void agregarFilaPlanilla(final HSSFSheet hoja, final Integer fila, final Object actualizacion, HSSFCellStyle estilo) {
		HSSFRichTextString texto = null;
		HSSFRow row = hoja.createRow(fila);
		Integer col = 0;
		ActualizacionApteDTO actualizacionApte = (ActualizacionApteDTO) actualizacion;
		if (actualizacion != null) {

			// Crear y aplicar estilo a cada celda
			celda = row.createCell(col);
			celda.setCellStyle(estilo);
			// Column 0 holds the date as text in day/month/four-digit-year form; a null date makes
			// the format call fail.
			SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
			String fecha = formatter.format(actualizacionApte.getFechaDate());
			texto = new HSSFRichTextString(fecha);
			celda.setCellValue(texto);

			col++;
			celda = row.createCell(col);
			celda.setCellStyle(estilo);
			// Columns 1 to 4 hold received, updated, failed and sent counts, written as text
			// through String.valueOf rather than as numeric cells.
			texto = new HSSFRichTextString(String.valueOf(actualizacionApte.getRegistrosRecividos()));
			celda.setCellValue(texto);

			col++;
			celda = row.createCell(col);
			celda.setCellStyle(estilo);
			texto = new HSSFRichTextString(String.valueOf(actualizacionApte.getRegistrosActualizados()));
			celda.setCellValue(texto);

			col++;
			celda = row.createCell(col);
			celda.setCellStyle(estilo);
			texto = new HSSFRichTextString(String.valueOf(actualizacionApte.getRegistrosFallidos()));
			celda.setCellValue(texto);

			col++;
			celda = row.createCell(col);
			celda.setCellStyle(estilo);
			texto = new HSSFRichTextString(String.valueOf(actualizacionApte.getRegistrosEnviados()));
			celda.setCellValue(texto);

			col++;
		}
	}

	/**
	 * The file name is ReporteActualizacionInfoAportantes_ followed by the current date as eight
	 * digits (day, month, year) and .xls, placed straight after the output-folder prefix.
	 */
	public void guardaryCerrar() throws ApplicationException {

		// Establecer el nombre con la fecha actual
		NOMBRE_ECXEL.append("ReporteActualizacionInfoAportantes_");
		// Dar formato a la fecha
		SimpleDateFormat formatter = new SimpleDateFormat("ddMMyyyy");
		// Generar fecha
		String fechaGeneracion = formatter.format(new Date());
		NOMBRE_ECXEL.append(fechaGeneracion);
		this.pathArchivoGenerado = new StringBuilder(pathArchivoXls).append(NOMBRE_ECXEL.toString()).append(EXTENSION_ARC);

		FileOutputStream fileOut = null;
		try {
			fileOut = new FileOutputStream(pathArchivoGenerado.toString());
			// The workbook is already loaded by the constructor, so getWorkbook just returns it
			// here.
			getWorkbook().write(fileOut);
		} catch (FileNotFoundException e) {
			throw new SystemException("No se pudo generar el archivo.", e);
		} catch (IOException e) {
			throw new SystemException("Ocurrio un error al escribir el archivo.", e);
		} finally {
			// A failure while closing is only logged, so a completed write is not turned into an
			// error.
			if (fileOut != null) {
				try {
					fileOut.close();
				} catch (IOException ae) {
					logger.warn("Excepci?n al cerrar el FileOutputStream", ae);
				}
			}
		}

	}

	public String getPathPlantillaNuevoArchivo() {
		return pathPlantillaNuevoArchivo;
	}

	public void setPathPlantillaNuevoArchivo(String pathPlantillaNuevoArchivo) {
		this.pathPlantillaNuevoArchivo = pathPlantillaNuevoArchivo;
	}

	public String getPathArchivoXls() {
		return pathArchivoXls;
	}

	public void setPathArchivoXls(String pathArchivoXls) {
		this.pathArchivoXls = pathArchivoXls;
	}

	public HSSFSheet getHoja() {
		return hoja;
	}

	public void setHoja(HSSFSheet hoja) {
		this.hoja = hoja;
	}

	public StringBuilder getPathArchivoGenerado() {
		return pathArchivoGenerado;
	}

	public void setPathArchivoGenerado(StringBuilder pathArchivoGenerado) {
		this.pathArchivoGenerado = pathArchivoGenerado;
	}
}
