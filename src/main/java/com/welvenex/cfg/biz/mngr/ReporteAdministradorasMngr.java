/*
 * Builds an Excel (.xls) report of administradoras with Apache POI and writes it to a folder taken
 * from configuration, returning the file's path. generarReporteAdministradoras runs three steps in
 * a fixed order: inicializarEscrituraExcel creates the workbook and fills the title, date and
 * header rows; agregarLineaInformacionReporte appends one row per record from row 3 onward;
 * finalizarnEscrituraExcel writes the file. The nine columns of the data rows must stay in step
 * with ENCABEZADOS_REPORTE, the nine merged title columns and the nine column widths.
 */
package com.welvenex.cfg.biz.mngr;

import com.welvenex.cfg.biz.configuration.GenArchivosPropertiesConfigurator;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.CellRangeAddress;

public class ReporteAdministradorasMngr {
	
	private static final String EXTENCION_ARCHIVO = ".xls";
	/**
	 * Header texts in column order; the header row reads them by index 0 to 8, so adding a column
	 * means adding an entry here, a header block, a data cell, a width, and widening the merged
	 * regions.
	 */
	private static final String[] ENCABEZADOS_REPORTE = {"Código", "NIT", "Nombre Administradora", "Estado", "Fecha Inicio Vigencia", 
		"Fecha Fin Vigencia", "Fusionada", "Fecha Inicio Fusión", "Código Administradora Fusión"};
	/**
	 * Prefix of the generated file name; the shown code only reads it through toString.
	 */
	private StringBuilder NOMBRE_REPORTE = new StringBuilder("ReporteAdministradoras");
	
	/**
	 * Returns the absolute or relative path of the written file, as built from the configured
	 * folder; an empty record set still produces a file with only the title, date and header rows.
	 */
	public String generarReporteAdministradoras(PagedTableDTO<AdministradoraVO> administradoras) throws ApplicationException {
		HSSFWorkbook workBook = inicializarEscrituraExcel();
		// Rows 0, 1 and 2 hold the title, the generation date and the column headers, so data
		// starts at row 3.
		int rowIndex = 3;
		agregarLineaInformacionReporte(workBook,administradoras,rowIndex);
		return finalizarnEscrituraExcel(workBook);
	}

	private HSSFWorkbook inicializarEscrituraExcel() {
		HSSFWorkbook workBook = new HSSFWorkbook();
		agregarHeadersReporte(workBook);
		return workBook;
	}
	
	/**
	 * Throws SystemException, which the signature does not declare and so must be unchecked, when
	 * the file cannot be created or written.
	 */
	private String finalizarnEscrituraExcel(HSSFWorkbook workBook) {
		FileOutputStream escritorXls = null;
		// Folder read from the property "ruta.gen.rpt.admons"; the file name is appended to it
		// after a platform separator.
		String pathGeneracion = GenArchivosPropertiesConfigurator.getInstance().getValorPropiedad("ruta.gen.rpt.admons");
		StringBuilder rutaExcel = new StringBuilder(pathGeneracion);
		try {
			File path = new File(pathGeneracion);
			// Creates the folder and any missing parents so the stream below can open the file.
			if (!path.exists()) {
				path.mkdirs();
			}
			// The timestamp runs from day down to millisecond, so each call normally gets a new
			// file name instead of overwriting an earlier report.
			SimpleDateFormat formateadorFecha = new SimpleDateFormat("ddMMyyyyHHmmssSSS");
			String fechaGeneracion = formateadorFecha.format(Calendar.getInstance().getTime());
			rutaExcel.append(File.separator).append(NOMBRE_REPORTE.toString()).append("-").append(fechaGeneracion).append(EXTENCION_ARCHIVO);
			escritorXls = new FileOutputStream(rutaExcel.toString());
			workBook.write(escritorXls);
		} catch (FileNotFoundException e) {
			// FileNotFoundException is a subclass of IOException, so it must be caught first to
			// get its own message.
			throw new SystemException("No se pudo crear el archivo en la ruta = [" + rutaExcel.toString() + "]", e);
		} catch (IOException e) {
			throw new SystemException("Se produjo un error de IO escribiendo el excel en la ruta = [" + rutaExcel + "]", e);
		} finally {
			// Closing in finally releases the file even when the write fails; an error while
			// closing is dropped so it cannot hide the original exception.
			if(escritorXls != null){
				try{
					escritorXls.close();
				} catch(Exception e){}
			}
		}
		return rutaExcel.toString();
	}
	
	/**
	 * Creates the only sheet, which agregarLineaInformacionReporte later fetches by index 0, so
	 * this must run first.
	 */
	private void agregarHeadersReporte(HSSFWorkbook book) {
		
		HSSFSheet sheet = book.createSheet("Administradoras");
		// Three separate style objects are needed because a font is set on the style, not the
		// cell; sharing one style between title and date would give both the last font set.
		HSSFCellStyle style = getStyle2(book, HSSFCellStyle.ALIGN_CENTER);	
		HSSFCellStyle styleFecha = getStyle2(book, HSSFCellStyle.ALIGN_CENTER);
		HSSFCellStyle styleEncabezado= getStyle(book, HSSFCellStyle.ALIGN_CENTER);
		HSSFFont fuente = book.createFont();
		fuente.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
		// Font heights are given in POI's font-height units; the title gets the larger size and
		// the date the smaller one.
		fuente.setFontHeight((short)0X01FD);
		HSSFFont fuenteFecha = book.createFont();
		fuenteFecha.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
		fuenteFecha.setFontHeight((short)0X0135);
		HSSFFont fuenteEncabezado = book.createFont();
		fuenteEncabezado.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
		
		// Rows 0 and 1 are merged across columns 0 to 8 so the title and date span all nine report
		// columns.
		CellRangeAddress mergecolumns = new CellRangeAddress(0, 0, 0, 8);
    	CellRangeAddress mergecolumns2 = new CellRangeAddress(1, 1, 0, 8);
        sheet.addMergedRegion(mergecolumns);
        sheet.addMergedRegion(mergecolumns2);
		
        HSSFCell cell0 = null;
		HSSFRichTextString hssText0 =new HSSFRichTextString("Reporte Administradoras");
		HSSFRow row0 = sheet.createRow(0);
		cell0 = row0.createCell(0);
		cell0.setCellValue(hssText0);
		cell0.setCellStyle(style);
		// Sets the font on the style of the cell, which changes every cell that uses this style
		// object.
		cell0.getCellStyle().setFont(fuente);
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
		
		HSSFCell cell1 = null;
		HSSFRichTextString hssText1 =new HSSFRichTextString("Fecha de Generación "+ sdf.format(new Date()));
		HSSFRow row1 = sheet.createRow(1);
		cell1 = row1.createCell(0);
		cell1.setCellValue(hssText1);
		cell1.setCellStyle(styleFecha);
		cell1.getCellStyle().setFont(fuenteFecha);
		
		HSSFCell cell = null;
		HSSFRichTextString hssText = null;
		HSSFRow row = sheet.createRow(2);
		
		// Each block uses pre-increment to read the next header text before the next cell, walking
		// indices 0 to 8 over columns 0 to 8.
		int indiceEncabezado = 0;
		hssText = new HSSFRichTextString(ENCABEZADOS_REPORTE[indiceEncabezado]);
		cell = row.createCell(0);
		cell.setCellValue(hssText);
		cell.setCellStyle(styleEncabezado);
		cell.getCellStyle().setFont(fuenteEncabezado);
		hssText = new HSSFRichTextString(ENCABEZADOS_REPORTE[++indiceEncabezado]);
		
		cell = row.createCell(1);
		cell.setCellValue(hssText);
		cell.setCellStyle(styleEncabezado);
		cell.getCellStyle().setFont(fuenteEncabezado);
		hssText = new HSSFRichTextString(ENCABEZADOS_REPORTE[++indiceEncabezado]);
	
		cell = row.createCell(2);
		cell.setCellValue(hssText);
		cell.setCellStyle(styleEncabezado);
		cell.getCellStyle().setFont(fuenteEncabezado);
		hssText = new HSSFRichTextString(ENCABEZADOS_REPORTE[++indiceEncabezado]);
		
		cell = row.createCell(3);
		cell.setCellValue(hssText);
		cell.setCellStyle(styleEncabezado);
		cell.getCellStyle().setFont(fuenteEncabezado);
		hssText = new HSSFRichTextString(ENCABEZADOS_REPORTE[++indiceEncabezado]);
		
		cell = row.createCell(4);
		cell.setCellValue(hssText);
		cell.setCellStyle(styleEncabezado);
		cell.getCellStyle().setFont(fuenteEncabezado);
		hssText = new HSSFRichTextString(ENCABEZADOS_REPORTE[++indiceEncabezado]);
		
		cell = row.createCell(5);
		cell.setCellValue(hssText);
		cell.setCellStyle(styleEncabezado);
		cell.getCellStyle().setFont(fuenteEncabezado);
		hssText = new HSSFRichTextString(ENCABEZADOS_REPORTE[++indiceEncabezado]);
		
		cell = row.createCell(6);
		cell.setCellValue(hssText);
		cell.setCellStyle(styleEncabezado);
		cell.getCellStyle().setFont(fuenteEncabezado);
		hssText = new HSSFRichTextString(ENCABEZADOS_REPORTE[++indiceEncabezado]);
		
		cell = row.createCell(7);
		cell.setCellValue(hssText);
		cell.setCellStyle(styleEncabezado);
		cell.getCellStyle().setFont(fuenteEncabezado);
		hssText = new HSSFRichTextString(ENCABEZADOS_REPORTE[++indiceEncabezado]);
		
		cell = row.createCell(8);
		cell.setCellValue(hssText);
		cell.setCellStyle(styleEncabezado);
		cell.getCellStyle().setFont(fuenteEncabezado);
		
		// Widths are in POI's units of 1/256 of a character width; the name column is widest.
		sheet.setColumnWidth(0, 4500);
		sheet.setColumnWidth(1, 4500);
		sheet.setColumnWidth(2, 8000);
		sheet.setColumnWidth(3, 5000);
		sheet.setColumnWidth(4, 5000);
		sheet.setColumnWidth(5, 5000);
		sheet.setColumnWidth(6, 5000);
		sheet.setColumnWidth(7, 5000);
		sheet.setColumnWidth(8, 7000);
	}

	/**
	 * Returns the index after the last row written, so starting at 3 with two records returns 5,
	 * and with no records returns 3 unchanged.
	 */
	private int agregarLineaInformacionReporte(HSSFWorkbook book, PagedTableDTO<AdministradoraVO> registros, int rowIndex) {
		HSSFSheet sheet = book.getSheetAt(0);
		HSSFCell cell = null;
		HSSFRichTextString hssText = null;
		// Centered and left-aligned styles are created once and shared by every data cell; all use
		// the same normal-weight font.
		HSSFCellStyle style = getStyle2(book, HSSFCellStyle.ALIGN_CENTER);
		HSSFCellStyle sytleLeft = getStyle2(book, HSSFCellStyle.ALIGN_LEFT);
		HSSFFont fuente = book.createFont();
		fuente.setBoldweight(HSSFFont.BOLDWEIGHT_NORMAL);
		for (AdministradoraVO administradoraVO : registros) {
			int cellIndex = 0;
			HSSFRow row = sheet.createRow(rowIndex);
			hssText = new HSSFRichTextString(administradoraVO.getCodAdministradora());
			cell = row.createCell(cellIndex);
			cell.setCellValue(hssText);
			cell.setCellStyle(sytleLeft);
			cell.getCellStyle().setFont(fuente);
			cellIndex++;
			
			hssText = new HSSFRichTextString(administradoraVO.getNumeroIdentificacion());
			cell = row.createCell(cellIndex);
			cell.setCellValue(hssText);
			cell.setCellStyle(style);
			cell.getCellStyle().setFont(fuente);
			cellIndex++;
			
			hssText = new HSSFRichTextString(administradoraVO.getNombreMostrar());
			cell = row.createCell(cellIndex);
			cell.setCellValue(hssText);
			cell.setCellStyle(sytleLeft);
			cell.getCellStyle().setFont(fuente);
			cellIndex++;
			
			// Only a vigente value of 1 shows "Activa"; null or any other number shows "Inactiva".
			String estado = "";
			Integer vigente = administradoraVO.getVigente();
			if(vigente != null && vigente.intValue() == 1){
				estado = "Activa";
			} else {
				estado = "Inactiva";
			}
			hssText = new HSSFRichTextString(estado);
			cell = row.createCell(cellIndex);
			cell.setCellValue(hssText);
			cell.setCellStyle(style);
			cell.getCellStyle().setFont(fuente);
			cellIndex++;
			
			String fechaInicioVigencia = "";
			// Dates are shown as text in day-month-year form, not as Excel dates, so they sort as
			// text in the sheet.
			SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
			// A null Calendar leaves the cell with empty text instead of failing on getTime.
			if(administradoraVO.getFechaInicioVigencia() != null){
				fechaInicioVigencia = sdf.format(administradoraVO.getFechaInicioVigencia().getTime());
			}
			hssText = new HSSFRichTextString(fechaInicioVigencia);
			cell = row.createCell(cellIndex);
			cell.setCellValue(hssText);
			cell.setCellStyle(style);
			cell.getCellStyle().setFont(fuente);
			cellIndex++;
			
			String fechaFinVigencia = "";
			if(administradoraVO.getFechaFinVigencia() != null){
				fechaFinVigencia = sdf.format(administradoraVO.getFechaFinVigencia().getTime());
			}
			hssText = new HSSFRichTextString(fechaFinVigencia);
			cell = row.createCell(cellIndex);
			cell.setCellValue(hssText);
			cell.setCellStyle(style);
			cell.getCellStyle().setFont(fuente);
			cellIndex++;
			
			String fusionada = "";
			// Same rule as estado: only 1 gives "Si", null or any other value gives "No".
			if(administradoraVO.getFusionada() != null && administradoraVO.getFusionada().intValue() == 1){
				fusionada = "Si";
			} else {
				fusionada = "No";
			}
			hssText = new HSSFRichTextString(fusionada);
			cell = row.createCell(cellIndex);
			cell.setCellValue(hssText);
			cell.setCellStyle(style);
			cell.getCellStyle().setFont(fuente);
			cellIndex++;
			
			String fechaFusion = "";
			if(administradoraVO.getFechaFusion() != null){
				fechaFusion = sdf.format(administradoraVO.getFechaFusion().getTime());
			}
			hssText = new HSSFRichTextString(fechaFusion);
			cell = row.createCell(cellIndex);
			cell.setCellValue(hssText);
			cell.setCellStyle(style);
			cell.getCellStyle().setFont(fuente);
			cellIndex++;
			
			String codAdmonFusion = "";
			// The last column shows the code of the linked administradora, or empty text when
			// there is no link; cellIndex is not advanced after it because it is the ninth and
			// final column.
			if(administradoraVO.getAdministradoraFusion() != null){
				codAdmonFusion = administradoraVO.getAdministradoraFusion().getCodAdministradora();
			}
			hssText = new HSSFRichTextString(codAdmonFusion);
			cell = row.createCell(cellIndex);
			cell.setCellValue(hssText);
			cell.setCellStyle(style);
			cell.getCellStyle().setFont(fuente);
			// Moves to the next sheet row only after all nine cells of this record are filled.
			rowIndex++;
		}
		return rowIndex;
	}
	
	/**
	 * Runs the report once with one sample record and writes it to the configured folder.
	 */
	public static void main(String[] args) throws ApplicationException {
		PagedTableDTO<AdministradoraVO> pgd = new PagedTableDTO<AdministradoraVO>();
		AdministradoraVO adm1 = new AdministradoraVO();
		adm1.setCodAdministradora("COD1");
		adm1.setNumeroIdentificacion("COD-123");
		adm1.setNombreMostrar("NOMBRE");
		// With vigente 0 and fusionada null, the row shows "Inactiva" and "No".
		adm1.setVigente(0);
		adm1.setFechaInicioVigencia(Calendar.getInstance());
		adm1.setFechaFinVigencia(Calendar.getInstance());
		adm1.setFusionada(null);
		adm1.setFechaFusion(Calendar.getInstance());
		// The record is linked to itself, so the last column repeats its own code "COD1".
		adm1.setAdministradoraFusion(adm1);
		ArrayList<AdministradoraVO> arr = new ArrayList<AdministradoraVO>();
		arr.add(adm1);
		pgd.addAll(arr);
		ReporteAdministradorasMngr mgr = new ReporteAdministradorasMngr();
		mgr.generarReporteAdministradoras(pgd);
	}
	
	/**
	 * Gives alignment only, without borders, and is used for the title, the date and the data
	 * cells; any value other than center or left falls through to right alignment.
	 */
	private HSSFCellStyle getStyle2(HSSFWorkbook workBook, short align) {
		HSSFCellStyle style  =  workBook.createCellStyle();
		if( HSSFCellStyle.ALIGN_CENTER == align ){
			style.setAlignment(HSSFCellStyle.ALIGN_CENTER);
		} else if( HSSFCellStyle.ALIGN_LEFT == align ) {
			style.setAlignment(HSSFCellStyle.ALIGN_LEFT);
		} else {
			style.setAlignment(HSSFCellStyle.ALIGN_RIGHT);
		}
		return style;
	}	
	
	/**
	 * Same alignment rule as getStyle2, plus a medium border on all four sides; used only for the
	 * header row.
	 */
	private HSSFCellStyle getStyle(HSSFWorkbook workBook, short align) {
		HSSFCellStyle style  =  workBook.createCellStyle();
		style.setBorderBottom(HSSFCellStyle.BORDER_MEDIUM);
		style.setBorderTop(HSSFCellStyle.BORDER_MEDIUM);
		style.setBorderRight(HSSFCellStyle.BORDER_MEDIUM);
		style.setBorderLeft(HSSFCellStyle.BORDER_MEDIUM);
		if( HSSFCellStyle.ALIGN_CENTER == align ){
			style.setAlignment(HSSFCellStyle.ALIGN_CENTER);
		} else if( HSSFCellStyle.ALIGN_LEFT == align ) {
			style.setAlignment(HSSFCellStyle.ALIGN_LEFT);
		} else {
			style.setAlignment(HSSFCellStyle.ALIGN_RIGHT);
		}
		return style;
	}	
}
