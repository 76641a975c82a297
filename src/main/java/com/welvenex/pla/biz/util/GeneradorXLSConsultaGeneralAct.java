/*
 * Fills an Excel (.xls) report from a template with one row per listed planilla and saves it under
 * a configured output directory. The constructor reads the template and output paths from
 * configuration. guardaryCerrar drives the work: it calls generarArchivoConsultaGeneral, whose
 * first getWorkbook call loads the template lazily through crearArchivo. Each planilla then goes
 * through agregarFilaPlanilla, and the formatting helpers turn amounts, dates and periods into
 * text. Finally guardaryCerrar writes the workbook to the built path. Call guardaryCerrar once per
 * instance, because the file name builder and the workbook keep their state between calls.
 */
package com.welvenex.pla.biz.util;

import com.welvenex.pla.biz.configuration.PlaPropertiesConfiguration;
import com.welvenex.pla.biz.transfer.PlanillaConsultadaSoporteListadoDTO;
import com.welvenex.pla.biz.type.PeriodoType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.log4j.Logger;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

public class GeneradorXLSConsultaGeneralAct {

	/**
	 * Rows to write, in iteration order; null or empty leaves the template sheet untouched apart
	 * from being saved.
	 */
	PagedTableDTO<PlanillaConsultadaSoporteListadoDTO> planillas;

	/** Ruta de salida al archivo*/
	private String pathArchivoXls = null;
	/** Ruta al path base de de la plantilla del archivo*/
	private String pathPlantillaNuevoArchivo = null;
	/** Excel de apache para poder escribir el reporte*/
	private HSSFWorkbook workbook = null;
	/** Celda sobre la que se escribe el dato actual*/
	private HSSFCell celda = null;
	/**Nombre del archivo*/
	private StringBuilder NOMBRE_ECXEL = new StringBuilder();
	/**
	 * Appended after the fixed report name, so the saved file is always in the binary HSSF format
	 * that HSSFWorkbook writes.
	 */
	public static final String EXTENSION_ARC =  ".xls";
	/** Path final del archivo xls*/
	private StringBuilder pathArchivoGenerado;

	private static final Logger logger = Logger.getLogger(GeneradorXLSConsultaGeneralAct.class.getName());

	/**
	 * Builds the rows, then saves the workbook as pathArchivoXls + "ResultadoConsultaGeneral.xls".
	 * Open or write failures are rethrown as SystemException, and a failure on close is only
	 * logged.
	 */
	public void guardaryCerrar()throws ApplicationException{
		generarArchivoConsultaGeneral();

		// NOMBRE_ECXEL is an instance field and is never reset, so a second call would append the
		// name again.
		NOMBRE_ECXEL.append("ResultadoConsultaGeneral");
		// The configured directory is joined directly to the name, so the property value has to
		// end with its own path separator.
		pathArchivoGenerado = new StringBuilder(this.pathArchivoXls).append(NOMBRE_ECXEL.toString()).append(EXTENSION_ARC);

		FileOutputStream fileOut = null;

		try {
			fileOut = new FileOutputStream(pathArchivoGenerado.toString());

			// Se guardan los cambios realizados en el excel abierto
			getWorkbook().write(fileOut);

		} catch (FileNotFoundException e) {
			throw new SystemException("No se pudo generar el archivo.", e);
		} catch (IOException e){
			throw new SystemException("Ocurrio un error al escribir el archivo.", e);
		}finally{
			if (fileOut != null) {
				try {
					fileOut.close();
				} catch (IOException e) {
					logger.warn("Excepci?n al cerrar el FileOutputStream", e);
				}

			}
		}
	}

	/**
	 * Contructor
	 * @param planillas
	 */
	public GeneradorXLSConsultaGeneralAct(PagedTableDTO<PlanillaConsultadaSoporteListadoDTO> planillas){
		this.planillas = planillas;
		// Template path: the workbook is not opened here, only on the first getWorkbook call.
		this.setPathPlantillaNuevoArchivo(PlaPropertiesConfiguration.getInstance().getValorPropiedad("ruta.plantilla.rpt.ConsultaGeneral"));
		this.setPathArchivoXls(PlaPropertiesConfiguration.getInstance().getValorPropiedad("ruta.consulta.general.rpt"));
	}

	/**
	 * Escribe una fila por cada planilla a partir de la segunda fila de la hoja
	 */
	public void generarArchivoConsultaGeneral(){
		// Writes only into sheet 0. Row 0 is left to the template (its header), and planilla n
		// (counting from 0) goes to row n+1.
		HSSFSheet hoja = null;
		Integer fila =1;

		hoja = getWorkbook().getSheetAt(0);
		if (planillas != null && planillas.size() > 0) {
			for (PlanillaConsultadaSoporteListadoDTO planilla : planillas){
				agregarFilaPlanilla(hoja, fila,planilla);
				++fila;
			}
		}
	}


	/**
	 * Construye el objeto workbook a partir del template de la hoja HSSF
	 * 
	 * throws SystemException para excepciones que no se pueden controlar en línea (FileNotFoundException)
	 */
	private HSSFWorkbook getWorkbook(){

		// Lazy load: the template is read on first use only, so later calls reuse the same
		// in-memory workbook that the rows were added to.
		if(workbook == null){
			crearArchivo();
		}
		// crearArchivo already throws on load errors, so this guard covers a workbook that still
		// ended up null.
		if(workbook==null){
			throw new SystemException("Ocurrio un error y no se pudo crear el archivo de errores");
		}
		return workbook;
	}


	/**
	 * Método que permite inicializar la plantilla del archivo 
	 */
	private void crearArchivo(){
		// Reads the whole template into memory. Both a missing file and a read error become a
		// SystemException carrying the template path.
		POIFSFileSystem fs = null;
		try {
			fs = new POIFSFileSystem(new FileInputStream( pathPlantillaNuevoArchivo ));
			workbook = new HSSFWorkbook(fs);
		} catch (FileNotFoundException e) {
			throw new SystemException("Se produjo un error en la carga de la plantilla para generar el reporte de la consulta general = ["+pathPlantillaNuevoArchivo+"]",e);
		} catch (IOException e) {
			throw new SystemException("Se produjo un error en la carga de la plantilla para generar el reporte de la consulta general = ["+pathPlantillaNuevoArchivo+"]",e);

		}
	}




	/**
	 * Writes 11 text cells, columns 0 to 10, in this fixed order: id type, id number, name,
	 * planilla number, type description, paid amount, payment date, presentation form, state,
	 * non-health period, health period. createRow replaces any existing row at that index.
	 */
	private void agregarFilaPlanilla(HSSFSheet hoja, Integer fila, PlanillaConsultadaSoporteListadoDTO planilla) {
		HSSFRow row = null;
		HSSFRichTextString texto = null;

		row = hoja.createRow(fila);

		Integer col = 0;
		celda = row.createCell(col); texto= new HSSFRichTextString(planilla.getCodTpIdentificacion());celda.setCellValue(texto);

		col++;
		celda = row.createCell(col); texto= new HSSFRichTextString(planilla.getNmrIdentificacion());celda.setCellValue(texto);

		col++;
		celda = row.createCell(col); texto= new HSSFRichTextString(planilla.getNombre());celda.setCellValue(texto);

		col++;
		celda = row.createCell(col); texto= new HSSFRichTextString(planilla.getNumeroPlanilla());celda.setCellValue(texto);

		col++;
		// The stored code is turned into its description through the enum lookup before it is
		// written.
		TipoPlanillaType tipoPlanilla = TipoPlanillaType.getTipoPlanillaXCodigo(planilla.getTipoPlanilla());
		celda = row.createCell(col); texto= new HSSFRichTextString(tipoPlanilla.getDescripcion());celda.setCellValue(texto);

		col++;
		celda = row.createCell(col); texto= new HSSFRichTextString(monedaFormat(planilla.getValorPagado()));celda.setCellValue(texto);

		col++;
		celda = row.createCell(col); texto= new HSSFRichTextString(convertirFechaPago(planilla.getFechaDePago()));celda.setCellValue(texto);

		col++;
		celda = row.createCell(col); texto= new HSSFRichTextString(planilla.getFormaPresentacion());celda.setCellValue(texto);

		col++;
		celda = row.createCell(col); texto= new HSSFRichTextString(planilla.getEstadoPlanilla().toString());celda.setCellValue(texto);

		col++;
		celda = row.createCell(col); texto= new HSSFRichTextString(formatoPeriodo(planilla.getPeriodoSistemaNoSalud()));celda.setCellValue(texto);

		col++;
		celda = row.createCell(col); texto= new HSSFRichTextString(formatoPeriodo(planilla.getPeriodoSistemaSalud()));celda.setCellValue(texto);
	}
	
	/**
	 * Returns "" for a null date; otherwise yyyy-MM-dd. The long from getTime is accepted because
	 * DateFormat.format treats a Number as milliseconds.
	 */
	private String convertirFechaPago(Date fechaPago){
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return fechaPago!=null?sdf.format(fechaPago.getTime()):"";
	}

	/**
	 * Returns "" for null; otherwise year, dash, and a two-digit month. For example, month 7 gives
	 * Y-07 and month 11 gives Y-11.
	 */
	private String formatoPeriodo(PeriodoType periodo){
		StringBuilder periodoString = new StringBuilder();

		if(periodo!=null){
			periodoString.append(periodo.getAno()+"-");
			if(periodo.getMes()<10){
				periodoString.append("0"+periodo.getMes());	
			}else{
				periodoString.append(""+ periodo.getMes());
			}
		}

		return periodoString.toString();
	}

	/**
	 * The "$" is a literal in the pattern, there are no decimals, and rounding is HALF_EVEN. A
	 * null becomes 0, so it gives "$0". 1234567.8 gives "$1,234,568" with English-locale grouping
	 * symbols. A value that is not a Number makes format throw IllegalArgumentException.
	 */
	public static String monedaFormat (Object valor){
		String resultado = null;
		NumberFormat formatter = new DecimalFormat("$#,##0");
		if(valor == null){
			valor = 0;
		}
		resultado = formatter.format(valor);

		return resultado;	
	}
	public String getPathArchivoXls() {
		return pathArchivoXls;
	}

	public void setPathArchivoXls(String pathArchivoXls) {
		this.pathArchivoXls = pathArchivoXls;
	}

	public String getPathPlantillaNuevoArchivo() {
		return pathPlantillaNuevoArchivo;
	}

	public void setPathPlantillaNuevoArchivo(String pathPlantillaNuevoArchivo) {
		this.pathPlantillaNuevoArchivo = pathPlantillaNuevoArchivo;
	}

	public StringBuilder getpathArchivoGenerado(){
		return this.pathArchivoGenerado;
	}

}
