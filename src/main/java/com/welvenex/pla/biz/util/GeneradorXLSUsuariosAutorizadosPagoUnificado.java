/*
 * Writes an .xls listing of users authorized for unified payment, built from a template workbook,
 * and returns the path of the file written. The public method reads the output directory and
 * template path from configuration, loads the template, fills the two title rows, then adds one
 * bordered row per user and saves. The workbook and a shared left-aligned cell style live in
 * fields that the helpers read, so the style must exist before the row loop. The path and name
 * fields stay null until that method runs.
 */
package com.welvenex.pla.biz.util;

import com.welvenex.cfg.biz.type.TipoIdentificacionType;
import com.welvenex.pla.biz.configuration.PlaPropertiesConfiguration;
import com.welvenex.seg.biz.model.UsuarioVO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;

import org.apache.log4j.Logger;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

/**
 * Clase encargada de generar el excel con los usuarios autorizados para pago unificado.
 */
public class GeneradorXLSUsuariosAutorizadosPagoUnificado {
	
	private static final Logger logger = Logger.getLogger(
			GeneradorXLSUsuariosAutorizadosPagoUnificado.class.getName());

	/** Ruta del excel generado */
	public StringBuilder pathSalida = null;
	
	/** Nombre del archivo */
	public StringBuilder nombreArchivo = null;
	
	/** Extensión del archivo */
	public static final String EXTENSION_ARC = ".xls";
	
	/** Libro de excel de resultado */
	private HSSFWorkbook workBook = null;
	
	/** Estilo de las celdas */
	private HSSFCellStyle style = null;
	
	/**
	 * Returns the same StringBuilder held in pathSalida, so changes to the returned value also
	 * change the field. An empty collection still produces a file with only the template and its
	 * title rows.
	 */
	public StringBuilder generarExcelUsuariosAutorizadosPagoUnificado(Collection<UsuarioVO> usuarioVO) throws ApplicationException{
		
		this.pathSalida = new StringBuilder(PlaPropertiesConfiguration
				.getInstance().getValorPropiedad("ruta.xls.reporte.usuarios.autorizados"));
		
		String templateXlsPath = PlaPropertiesConfiguration.
			getInstance().getValorPropiedad("ruta.template.xls.reporte.usuarios.autorizados");
		
		POIFSFileSystem fileSystem = null;
		FileOutputStream escritorXls = null;
		
		int index = 0;
		this.nombreArchivo = new StringBuilder();
		Calendar calendario = Calendar.getInstance();
		
		// Hour, minute and second are appended without zero padding, so a run at 9:05:07 gives
		// ReporteUsuriosAutorizados_957.xls.
		this.nombreArchivo.append("ReporteUsuriosAutorizados_");
		this.nombreArchivo.append(calendario.get(Calendar.HOUR_OF_DAY));
		this.nombreArchivo.append(calendario.get(Calendar.MINUTE));
		this.nombreArchivo.append(calendario.get(Calendar.SECOND));
		this.nombreArchivo.append(EXTENSION_ARC);
		
		this.pathSalida.append(File.separator).append(this.nombreArchivo);
		
		//Cargar template base
		try {
			fileSystem = new POIFSFileSystem(new FileInputStream(templateXlsPath));
			this.workBook = new HSSFWorkbook(fileSystem);
		} catch (FileNotFoundException e) {			
			throw new SystemException("No se encontro el archivo plantilla de errores = [" + 
					templateXlsPath + "]", e);			
		} catch (IOException e) {
			throw new SystemException("Se produjo un error de IO en la carga de la plantilla para " +
					"errores de archivo plano, path = [" + templateXlsPath + "]", e);
		}
		
		this.escribirEncabezadoXlsErrores(this.workBook);
		
		// One style object is shared by every data cell instead of being created per cell.
		this.style = this.getStyle(HSSFCellStyle.ALIGN_LEFT);
		
		// index starts the visible numbering at 1, and escribirError places each user three rows
		// below that number.
		for( UsuarioVO usuario : usuarioVO){
			index++;
			this.escribirError(this.workBook, usuario, index);
		}
			
		//Guardar el XLS de salida
		try {
			escritorXls = new FileOutputStream(this.pathSalida.toString());
			this.workBook.write(escritorXls);
		} catch (FileNotFoundException e) {
			throw new SystemException("No se pudo crear el archivo en la ruta = [" +
					this.pathSalida.toString() + "]", e);
		} catch (IOException e) {
			throw new SystemException("Se produjo un error de IO escribiendo el excel " +
					"en la ruta = [" + this.pathSalida + "]", e);
		} finally {
			
			// Close errors are only logged, so they do not replace an exception already raised
			// while writing.
			if (escritorXls != null) {
				try {
					escritorXls.close();
				} catch (Exception e2) {
					logger.warn("Error cerrando el escritor de XLS", e2);
				}
			}
		}
		return pathSalida;
	}
	
	/**
	 * Escribe los encabezados en el Excel
	 * @param book
	 */
	private void escribirEncabezadoXlsErrores(HSSFWorkbook book){
		// Template rows 0 and 1 must already have a column 0 cell, because getRow and getCell
		// return existing objects and are not created here.
		HSSFSheet sheet = book.getSheetAt(0);
		HSSFCell cell = null;
		HSSFRow row = null;
		StringBuilder text = null;
		HSSFRichTextString hssText = null;
		int indexFilas = 0;
		Date fechaActual = new Date();

		// Appending a space and an empty string leaves the title with one trailing space.
		text = new StringBuilder("USUARIOS AUTORIZADOS PAGO UNIFICADO");
		text.append(" ").append("");
		hssText = new HSSFRichTextString(text.toString());
		row = sheet.getRow(indexFilas);
		indexFilas++;
		cell = row.getCell(0);
		cell.setCellValue(hssText);
		
		text = new StringBuilder("FECHA DE CONSULTA ");
		// The month is written as an abbreviated name in the default locale.
		SimpleDateFormat formato = new SimpleDateFormat("dd-MMM-yyyy");
		text.append(formato.format(fechaActual));
		hssText = new HSSFRichTextString(text.toString());
		row = sheet.getRow(indexFilas);
		indexFilas++;
		cell = row.getCell(0);
		cell.setCellValue(hssText);
	}
	
	/**
	 * Agrega una fila con la información de un usuario
	 * @param book
	 * @param usuario
	 * @param index
	 */
	private void escribirError(HSSFWorkbook book, UsuarioVO usuario, int index){
		// User number index goes to zero-based row index+3, so the first user lands on row 4.
		// Columns are: sequence, identification type name, identification number, first names,
		// last names and validity start date.
		HSSFSheet sheet = book.getSheetAt(0);		
		HSSFRow row = sheet.createRow(index+3);
		HSSFCell cell = null;
		String indexText = null;
		String tipoDocText = null;
		HSSFRichTextString hssText = null;
		String nombre = null;
				
		indexText = index+"";
		hssText = new HSSFRichTextString(indexText);
		cell = row.createCell(0);
		cell.setCellStyle(this.style);
		cell.setCellValue(hssText);
		
		// The type lookup by the user's identification type id must find a match, since its name
		// is read directly.
		tipoDocText = TipoIdentificacionType.getTipoIdentificacionXId(
				usuario.getIdTpIdentificacion()).getNombreTpIdentificacion();
		hssText = new HSSFRichTextString(tipoDocText);
		cell = row.createCell(1);
		cell.setCellStyle(this.style);
		cell.setCellValue(hssText);
		
		hssText = new HSSFRichTextString(usuario.getNmrIdentificacion());
		cell = row.createCell(2);
		cell.setCellStyle(this.style);
		cell.setCellValue(hssText);
		
		// A second name is added after a single space only when present; otherwise the first name
		// stands alone. The same rule is applied to the surnames below.
		if(usuario.getNombre2() != null){
			nombre = " " + usuario.getNombre2();
		}else{
			nombre = "";
		}
		
		hssText = new HSSFRichTextString(usuario.getNombre1() + nombre );
		cell = row.createCell(3);
		cell.setCellStyle(this.style);
		cell.setCellValue(hssText);
		
		if(usuario.getApellido2() != null){
			nombre = " " + usuario.getApellido2();
		}else{
			nombre = "";
		}
		
		hssText = new HSSFRichTextString(usuario.getApellido1() + nombre );
		cell = row.createCell(4);
		cell.setCellStyle(this.style);
		cell.setCellValue(hssText);

		SimpleDateFormat formato = new SimpleDateFormat("dd-MMM-yyyy");
		// The validity start date must be non-null and is written in the same abbreviated-month
		// format as the header.
		hssText = new HSSFRichTextString(formato.format(usuario.getFechaInicioVigencia().getTime()));
		cell = row.createCell(5);
		cell.setCellStyle(this.style);
		cell.setCellValue(hssText);		
	}
	
	/**
	 * Every style gets thin borders on all four sides; ALIGN_CENTER and ALIGN_LEFT are honored,
	 * and any other value is aligned right.
	 */
	private HSSFCellStyle getStyle(short align) {
		HSSFCellStyle style = this.workBook.createCellStyle();

		style.setBorderBottom(HSSFCellStyle.BORDER_THIN);
		style.setBorderTop(HSSFCellStyle.BORDER_THIN);
		style.setBorderRight(HSSFCellStyle.BORDER_THIN);
		style.setBorderLeft(HSSFCellStyle.BORDER_THIN);

		if (HSSFCellStyle.ALIGN_CENTER == align) {
			style.setAlignment(HSSFCellStyle.ALIGN_CENTER);
		} else {
			if (HSSFCellStyle.ALIGN_LEFT == align) {
				style.setAlignment(HSSFCellStyle.ALIGN_LEFT);
			} else {
				style.setAlignment(HSSFCellStyle.ALIGN_RIGHT);
			}
		}

		return style;
	}

	public StringBuilder getPathSalida() {
		return pathSalida;
	}

	public StringBuilder getNombreArchivo() {
		return nombreArchivo;
	}

}
