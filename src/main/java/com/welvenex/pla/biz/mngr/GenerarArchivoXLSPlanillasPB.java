/*
 * Builds an Excel (.xls) report of PB planillas and returns the path of the file it wrote. It
 * first creates a workbook whose only sheet holds a header row. It then requests pages of 200
 * records from PlanillaConsultaMngr, starting at page 1, until a page comes back null or empty,
 * and writes one row per record. Finally it saves the workbook to a timestamped file in a
 * configured directory. The row counter is passed through each page call and returned from it, so
 * each page continues below the previous one.
 */
package com.welvenex.pla.biz.mngr;

import com.welvenex.pla.biz.configuration.PlaPropertiesConfiguration;
import com.welvenex.pla.biz.transfer.PlanillaConsultadaSoporteListadoDTO;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

public class GenerarArchivoXLSPlanillasPB extends CommonMngr {

	private static final String EXTENCION_ARCHIVO = ".xls";
	
	public GenerarArchivoXLSPlanillasPB(Connection connection) {
		super(connection);
	}

	/**
	 * Column titles in cell order; the eight entries line up with cells 0 to 7 that
	 * agregarLineaInformacionReporte fills for each record.
	 */
	private static final String[] ENCABEZADOS_REPORTE = new String[] { "TIPO DOCUMENTO APORTANTE", "NUMERO DOCUMENTO APORTANTE", "NUMERO DE PLANILLA", "TIPO DE PLANILLA", 
												"FECHA DE PAGO","ESTADO", 
												"PERIODO DE LIQUIDACION OTROS SUBSISTEMAS", "PERIODO DE LIQUIDACION SALUD" };
	
	/**
	 * Base of the output file name; it is only read through toString when the final path is built.
	 */
	private StringBuilder NOMBRE_REPORTE = new StringBuilder("ReportePlanillasPB");
	
	public String generarReportePlanillasPB(ArrayList<String> planillas, Long idSoiOperador, Long idEntidafinancera) throws ApplicationException {
		PlanillaConsultaMngr planillaConsultaMngr = new PlanillaConsultaMngr(super.getConnection());
		boolean continuarConsulta = true;
		int numeroPaginaInicial = 1;
		PagedTableDTO<PlanillaConsultadaSoporteListadoDTO> consultaPb = null;
		HSSFWorkbook book = this.inicializarEscrituraExcel();
		// Starts at 1 because row 0 holds the headers.
		int rowIndex = 1;
		// Example: 450 matching records give pages 1, 2 and 3 with 200, 200 and 50 rows, filling
		// sheet rows 1 to 450. Page 4 is empty, so the loop stops and the file is written.
		while (continuarConsulta) {
			consultaPb = planillaConsultaMngr.consultarPlanillasPB(planillas, idSoiOperador,idEntidafinancera, numeroPaginaInicial, 200);
			if (consultaPb == null || consultaPb.isEmpty()) {
				continuarConsulta = false;
			} else {
				// The returned index is the first free row, so the next page starts right after
				// this one.
				rowIndex = this.agregarLineaInformacionReporte(book, consultaPb, rowIndex);
				numeroPaginaInicial++;
			}
		}
		
		return this.finalizarnEscrituraExcel(book);
		
	}
	
	/**
	 * The header sheet must be created here before any data is added, because the data step looks
	 * up sheet 0 instead of creating it.
	 */
	private HSSFWorkbook inicializarEscrituraExcel(){
		HSSFWorkbook book = new HSSFWorkbook();
		this.agregarHeadersReporte(book);
		return book;
	}
	
	/**
	 * The path is the configured directory, then the separator, the base name, "-", a 17-digit
	 * ddMMyyyyHHmmssSSS timestamp and ".xls". I/O failures are rethrown as SystemException with
	 * the attempted path.
	 */
	private String finalizarnEscrituraExcel(HSSFWorkbook book){
		FileOutputStream escritorXls = null;
		String pathGeneracion = PlaPropertiesConfiguration.getInstance().getValorPropiedad("ruta.consulta.planillas.pb");
		StringBuilder rutaExcel = new StringBuilder(pathGeneracion);
		try {
			File path = new File(pathGeneracion);
			// Creates any missing parent directories so the FileOutputStream below can open the
			// file.
			if (!path.exists()) {
				path.mkdirs();
			}
			SimpleDateFormat formateadorFecha = new SimpleDateFormat("ddMMyyyyHHmmssSSS");
			String fechaGeneracion = formateadorFecha.format(Calendar.getInstance().getTime());
			rutaExcel.append(File.separator).append(this.NOMBRE_REPORTE.toString()).append("-").append(fechaGeneracion).append(EXTENCION_ARCHIVO);
			escritorXls = new FileOutputStream(rutaExcel.toString());
			book.write(escritorXls);
		} catch (FileNotFoundException e) {
			// rutaExcel already includes the file name when FileOutputStream fails, so the message
			// shows the full target path.
			throw new SystemException("No se pudo crear el archivo en la ruta = [" + rutaExcel.toString()+"]", e);
		} catch (IOException e) {
			throw new SystemException("Se produjo un error de IO escribiendo el excel en la ruta = [" + rutaExcel+"]", e);
		} finally {
			// Closing in finally releases the file handle even when write fails. A failure while
			// closing is swallowed so it cannot replace the result or the exception already being
			// thrown.
			if (escritorXls != null) {
				try {
					escritorXls.close();
				} catch (Exception ex) {
					//NADA
				}
			}
		}
		return rutaExcel.toString();
	}
	
	private void agregarHeadersReporte(HSSFWorkbook book){
		// The only sheet in the workbook; the data step reaches it by index 0.
		HSSFSheet sheet = book.createSheet("Reporte Planillas");
		HSSFCell cell = null;
		HSSFRichTextString hssText = null;	
	    
		HSSFRow row = sheet.createRow(0);
		
		hssText = new HSSFRichTextString(ENCABEZADOS_REPORTE[0]);
		cell = row.createCell(0);
		cell.setCellValue(hssText);
		
		hssText = new HSSFRichTextString(ENCABEZADOS_REPORTE[1]);
		cell = row.createCell(1);
		cell.setCellValue(hssText);
		
		hssText = new HSSFRichTextString(ENCABEZADOS_REPORTE[2]);
		cell = row.createCell(2);
		cell.setCellValue(hssText);
		
		hssText = new HSSFRichTextString(ENCABEZADOS_REPORTE[3]);
		cell = row.createCell(3);
		cell.setCellValue(hssText);
		
		hssText = new HSSFRichTextString(ENCABEZADOS_REPORTE[4]);
		cell = row.createCell(4);
		cell.setCellValue(hssText);
		
		hssText = new HSSFRichTextString(ENCABEZADOS_REPORTE[5]);
		cell = row.createCell(5);
		cell.setCellValue(hssText);

		hssText = new HSSFRichTextString(ENCABEZADOS_REPORTE[6]);
		cell = row.createCell(6);
		cell.setCellValue(hssText);
		
		hssText = new HSSFRichTextString(ENCABEZADOS_REPORTE[7]);
		cell = row.createCell(7);
		cell.setCellValue(hssText);
		
		// POI widths are in 1/256ths of a character, so 7500 is about 29 characters and 11700
		// about 45.
		sheet.setColumnWidth(0, 7500);
		sheet.setColumnWidth(1, 8500);
		sheet.setColumnWidth(2, 8000);
		sheet.setColumnWidth(3, 8000);
		sheet.setColumnWidth(4, 8000);
		sheet.setColumnWidth(5, 7000);
		sheet.setColumnWidth(6, 11700);
		sheet.setColumnWidth(7, 10000);
		
	}
	
	
	/**
	 * Writes eight text cells per record on consecutive rows from rowIndex. It returns the index
	 * after the last row written, or rowIndex unchanged for an empty page.
	 */
	private int agregarLineaInformacionReporte(HSSFWorkbook book, PagedTableDTO<PlanillaConsultadaSoporteListadoDTO> registros, int rowIndex){
		HSSFSheet sheet = book.getSheetAt(0);
		HSSFCell cell = null;
		HSSFRichTextString hssText = null;	
	    
		for (PlanillaConsultadaSoporteListadoDTO planillaConsultadaSoporteListadoDTO : registros) {
			HSSFRow row = sheet.createRow(rowIndex);
			
			hssText = new HSSFRichTextString(planillaConsultadaSoporteListadoDTO.getCodTpIdentificacion());
			cell = row.createCell(0);
			cell.setCellValue(hssText);
			
			hssText = new HSSFRichTextString(planillaConsultadaSoporteListadoDTO.getNmrIdentificacion());
			cell = row.createCell(1);
			cell.setCellValue(hssText);
			
			hssText = new HSSFRichTextString(planillaConsultadaSoporteListadoDTO.getNumeroPlanilla());
			cell = row.createCell(2);
			cell.setCellValue(hssText);
			
			// The stored plan-type code is mapped through TipoPlanillaType, and its description is
			// written instead of the raw code.
			hssText = new HSSFRichTextString(TipoPlanillaType.getTipoPlanillaXCodigo(planillaConsultadaSoporteListadoDTO.getTipoPlanilla()).getDescripcion());
			cell = row.createCell(3);
			cell.setCellValue(hssText);
			
			// A missing payment date leaves the cell as an empty string; otherwise the date is
			// written as yyyy-MM-dd.
			String fechaPago = "";
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			
			
			if(planillaConsultadaSoporteListadoDTO.getFechaDePago() != null){
				fechaPago = sdf.format(planillaConsultadaSoporteListadoDTO.getFechaDePago());
			}
			hssText = new HSSFRichTextString(fechaPago);
			cell = row.createCell(4);
			cell.setCellValue(hssText);
			
			hssText = new HSSFRichTextString(planillaConsultadaSoporteListadoDTO.getEstadoPlanilla().getNombre());
			cell = row.createCell(5);
			cell.setCellValue(hssText);
			
			// The period cells default to empty text when the period object is absent, so the row
			// still gets all eight columns.
			String peridoOtrosSubsistemas = "";
			
			if(planillaConsultadaSoporteListadoDTO.getPeriodoSistemaNoSalud() != null && planillaConsultadaSoporteListadoDTO.getPeriodoSistemaNoSalud().getPeriodoString() != null){
				peridoOtrosSubsistemas = planillaConsultadaSoporteListadoDTO.getPeriodoSistemaNoSalud().getPeriodoPlanillaString();
			}
			hssText = new HSSFRichTextString(peridoOtrosSubsistemas);
			cell = row.createCell(6);
			cell.setCellValue(hssText);
			
			String peridoSalud = "";
			
			if(planillaConsultadaSoporteListadoDTO.getPeriodoSistemaSalud() != null && planillaConsultadaSoporteListadoDTO.getPeriodoSistemaSalud().getPeriodoPlanillaString() != null){
				peridoSalud = planillaConsultadaSoporteListadoDTO.getPeriodoSistemaSalud().getPeriodoPlanillaString();
			}
			hssText = new HSSFRichTextString(peridoSalud);
			cell = row.createCell(7);
			cell.setCellValue(hssText);
			
			rowIndex++;
		}
		return rowIndex;
	}
}
