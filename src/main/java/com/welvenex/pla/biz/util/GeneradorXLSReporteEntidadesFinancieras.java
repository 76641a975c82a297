/*
 * Builds an .xls report of form counts and values per financial entity for a date range and an
 * entity filter, starting from a template workbook. The constructor captures the filter and reads
 * the template path and output directory from configuration. guardaryCerrar drives the flow: it
 * calls generarReporteEntidadFinanciera, then writes the workbook to a timestamped file. The
 * workbook is loaded lazily by getWorkbook on first access, which editarEncabezado triggers, so
 * the row writers that read the workbook field directly must run after the header step. Sums
 * gathered in the loop become a final bold totals row.
 */
package com.welvenex.pla.biz.util;

import com.welvenex.pla.biz.configuration.PlaPropertiesConfiguration;
import com.welvenex.pla.biz.delegate.PlanillaConsultaDG;
import com.welvenex.pla.biz.transfer.ItemReporteEntidadFinancieraDTO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;

import org.apache.log4j.Logger;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import com.welvenex.pla.biz.exception.PlanillaConsultaExceptionCodes;

public class GeneradorXLSReporteEntidadesFinancieras {

	private static final Logger logger = Logger.getLogger(GeneradorXLSReporteAnualDian.class.getName());

	/** Libro de excel de resultado */
	private HSSFWorkbook workbook = null;
	/**
	 * Template and output directory paths come from configuration in the constructor; the
	 * generated path stays null until guardaryCerrar builds it.
	 */
	private String pathArchivoXls = null;
	private String pathPlantillaNuevoArchivo = null;
	private StringBuilder pathArchivoGenerado; 
	private StringBuilder pathArchivoGeneradoRemoto;
	
	/**
	 * Shared scratch cell reused by both row writers; it holds no state between calls that
	 * anything reads.
	 */
	private HSSFCell celda = null;
	
	public static final String EXTENSION_ARC = ".xls";	 

	/**
	 * Base name of the generated file, filled by guardaryCerrar with a prefix plus the current
	 * time in milliseconds.
	 */
	private StringBuilder NOMBRE_EXCEL = new StringBuilder();
	
	private Calendar fechaInicio;
	private Calendar fechaFin;
	private Integer idSoiEntidadFinanciera;

	/**
	 * Stores the query filter used both for the data lookup and for the date range shown in the
	 * header, then resolves both file paths from configuration.
	 */
	public GeneradorXLSReporteEntidadesFinancieras(Calendar fechaInicio, Calendar fechaFin, Integer idSoiEntidadFinanciera) {

		this.fechaInicio = fechaInicio;
		this.fechaFin = fechaFin;
		this.idSoiEntidadFinanciera = idSoiEntidadFinanciera;
		
		// Rutas del template base y del reporte generado
		pathPlantillaNuevoArchivo = PlaPropertiesConfiguration
				.getInstance().getValorPropiedad(
						"ruta.plantilla.rpt.reporte.entidad.financiera");
		
		pathArchivoXls = 
			PlaPropertiesConfiguration.getInstance().getValorPropiedad("ruta.reporte.entidad.financiera");		
	}

	/**
	 * Queries the per-entity totals, fills the header, writes one row per result starting at
	 * zero-based row 5, and appends a totals row just below the last one. Each DTO's counts and
	 * values must be non-null, because they are unboxed or passed to BigDecimal.add.
	 */
	public void generarReporteEntidadFinanciera() throws ApplicationException {

		HSSFSheet hoja = null;

		Integer cantidadPlanillasAsistidas = 0;
		Integer cantidadPlanillasElectronicas = 0;
		Integer cantidadTotalPlanillas = 0;
		
		BigDecimal valorTotalPlanillasAsistidas = BigDecimal.ZERO;
		BigDecimal valorTotalPlanillasElectronicas = BigDecimal.ZERO;
		BigDecimal valorTotalPlanillas = BigDecimal.ZERO;		

		PlanillaConsultaDG planillaConsultaDG = new PlanillaConsultaDG();

		Collection<ItemReporteEntidadFinancieraDTO> resultado = planillaConsultaDG.consultarValoresReporteTotalesPorEntidadFinanciera(fechaInicio, fechaFin, idSoiEntidadFinanciera);
		
		// Runs before the empty check, so the template is loaded and the header is written even
		// when no results are found.
		editarEncabezado();

		// An empty result aborts the report with a business exception, and no file is written
		// because guardaryCerrar never reaches its save step.
		if (resultado.isEmpty())
			throw new ApplicationException(PlanillaConsultaExceptionCodes.MENSAJE_NO_RESULTADOS_PARA_FILTROS);		

		hoja = getWorkbook().getSheetAt(0);

		// Iniciar en fila 5 del template
		Integer fila = 5;
		
		// Example: three results with electronic counts 2, 0 and 5 fill rows 5, 6 and 7, leave the
		// electronic count sum at 7, and leave fila at 8 for the totals row.
		for (ItemReporteEntidadFinancieraDTO dto : resultado) {
			
			
			agregarFilaResultados(hoja, fila, dto);
			
			cantidadPlanillasAsistidas += dto.getCantidadPlanillasAsistidas();
			cantidadPlanillasElectronicas += dto.getCantidadPlanillasElectronicas();
			cantidadTotalPlanillas += dto.getCantidadTotalPlanillas();
			
			valorTotalPlanillasAsistidas = valorTotalPlanillasAsistidas.add(dto.getValorSubtotalPlanillasAsistidas());
			valorTotalPlanillasElectronicas = valorTotalPlanillasElectronicas.add(dto.getValorSubtotalPlanillasElectronicas());
			valorTotalPlanillas = valorTotalPlanillas.add(dto.getValorTotalPlanillas());					
			
			fila++;
		}
		
		agregarFilaTotales(hoja, fila, cantidadPlanillasAsistidas, cantidadPlanillasElectronicas, cantidadTotalPlanillas, valorTotalPlanillasAsistidas, valorTotalPlanillasElectronicas, valorTotalPlanillas);
		
	}
	
	/**
	 * Writes seven cells in the order entity name, electronic count, electronic value, assisted
	 * count, assisted value, total count, total value. All values are stored as text, not numeric
	 * cells. It uses the workbook field directly, so the template must already be loaded.
	 */
	private void agregarFilaResultados(HSSFSheet hoja, Integer fila, ItemReporteEntidadFinancieraDTO dto) throws ApplicationException	{
		
		HSSFRichTextString texto = null;
		HSSFRow row = hoja.createRow(fila.intValue());
		Integer col = 0;
		
		HSSFCellStyle styleCenter = workbook.createCellStyle();
		styleCenter.setBorderBottom((short)1);
		styleCenter.setBorderLeft((short)1);
		styleCenter.setBorderRight((short)1);
		styleCenter.setBorderTop((short)1);
		styleCenter.setAlignment(HSSFCellStyle.ALIGN_CENTER);
		
		HSSFCellStyle styleLeft = workbook.createCellStyle();
		styleLeft.setBorderBottom((short)1);
		styleLeft.setBorderLeft((short)1);
		styleLeft.setBorderRight((short)1);
		styleLeft.setBorderTop((short)1);
		styleLeft.setAlignment(HSSFCellStyle.ALIGN_LEFT);
		
		HSSFCellStyle styleRight = workbook.createCellStyle();
		styleRight.setBorderBottom((short)1);
		styleRight.setBorderLeft((short)1);
		styleRight.setBorderRight((short)1);
		styleRight.setBorderTop((short)1);
		styleRight.setAlignment(HSSFCellStyle.ALIGN_RIGHT);
		
		// Default-locale grouping with no decimals; a value of 1234567.5 rounds half-even to
		// 1,234,568.
		NumberFormat formateador = new DecimalFormat("###,###"); 

		// ENTIDAD
		celda = row.createCell(col);
		// The entity name must be non-null because it is upper-cased before being written.
		texto = new HSSFRichTextString(dto.getNombreEntidad().toUpperCase());
		celda.setCellStyle(styleLeft);
		celda.setCellValue(texto);
		Integer colNombre = col++;
		
		// ELECTRONICAS (CANTIDAD)
		celda = row.createCell(col);
		texto = new HSSFRichTextString(dto.getCantidadPlanillasElectronicas().toString());
		celda.setCellValue(texto);
		celda.setCellStyle(styleCenter);
		Integer colCantidadElectronicas = col++;				
		
		// ELECTRONICAS (VALOR)
		celda = row.createCell(col);
		texto = new HSSFRichTextString(formateador.format(dto.getValorSubtotalPlanillasElectronicas()));
		celda.setCellValue(texto);
		celda.setCellStyle(styleRight);
		Integer colValorElectronicas = col++;
		
		// ASISTIDAS (CANTIDAD)
		celda = row.createCell(col);
		texto = new HSSFRichTextString(dto.getCantidadPlanillasAsistidas().toString());
		celda.setCellValue(texto);
		celda.setCellStyle(styleCenter);
		Integer colCantidadAsistidas = col++;
		
		// ASISTIDAS (VALOR)
		celda = row.createCell(col);
		texto = new HSSFRichTextString(formateador.format(dto.getValorSubtotalPlanillasAsistidas()));
		celda.setCellValue(texto);
		celda.setCellStyle(styleRight);
		Integer colValorAsistidas = col++;
					
		// TOTAL (CANTIDAD)
		celda = row.createCell(col);
		texto = new HSSFRichTextString(dto.getCantidadTotalPlanillas().toString());
		celda.setCellValue(texto);
		celda.setCellStyle(styleCenter);
		Integer colCantidadTotal = col++;
		
		// TOTAL (VALOR)
		celda = row.createCell(col);
		texto = new HSSFRichTextString(formateador.format(dto.getValorTotalPlanillas()));
		celda.setCellValue(texto);
		celda.setCellStyle(styleRight);
	}
	
	/**
	 * Same seven-column layout as the data rows, with a bold font, a centered TOTAL label in
	 * column 0, and the summed counts and values in the other columns.
	 */
	private void agregarFilaTotales(HSSFSheet hoja, Integer fila, Integer cantidadPlanillasAsistidas, Integer cantidadPlanillasElectronicas, Integer cantidadTotalPlanillas, BigDecimal valorTotalPlanillasAsistidas, BigDecimal valorTotalPlanillasElectronicas, BigDecimal valorTotalPlanillas)	{
		
		HSSFRichTextString texto = null;
		HSSFRow row = hoja.createRow(fila.intValue());
		Integer col = 0;
		
		HSSFFont font = workbook.createFont();
		font.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
		
		HSSFCellStyle styleCenter = workbook.createCellStyle();
		styleCenter.setBorderBottom((short)1);
		styleCenter.setBorderLeft((short)1);
		styleCenter.setBorderRight((short)1);
		styleCenter.setBorderTop((short)1);
		styleCenter.setAlignment(HSSFCellStyle.ALIGN_CENTER);
		styleCenter.setFont(font);
		
		HSSFCellStyle styleRight = workbook.createCellStyle();
		styleRight.setBorderBottom((short)1);
		styleRight.setBorderLeft((short)1);
		styleRight.setBorderRight((short)1);
		styleRight.setBorderTop((short)1);
		styleRight.setAlignment(HSSFCellStyle.ALIGN_RIGHT);
		styleRight.setFont(font);

		// TOTAL TODOS LOS REGISTROS
		celda = row.createCell(col);
		texto = new HSSFRichTextString("TOTAL");
		celda.setCellValue(texto);
		celda.setCellStyle(styleCenter);
		Integer colNombre = col++;
				
		NumberFormat formateador = new DecimalFormat("###,###"); 
		
		// ELECTRONICAS (CANTIDAD)
		celda = row.createCell(col);
		texto = new HSSFRichTextString(cantidadPlanillasElectronicas.toString());
		celda.setCellValue(texto);
		celda.setCellStyle(styleCenter);
		Integer colCantidadElectronicas = col++;
		
		// ELECTRONICAS (VALOR)
		celda = row.createCell(col);
		texto = new HSSFRichTextString(formateador.format(valorTotalPlanillasElectronicas));
		celda.setCellValue(texto);
		celda.setCellStyle(styleRight);
		Integer colValorElectronicas = col++;
		
		// ASISTIDAS (CANTIDAD)
		celda = row.createCell(col);
		texto = new HSSFRichTextString(cantidadPlanillasAsistidas.toString());
		celda.setCellValue(texto);
		celda.setCellStyle(styleCenter);
		Integer colCantidadAsistidas = col++;
		
		// ASISTIDAS (VALOR)
		celda = row.createCell(col);
		texto = new HSSFRichTextString(formateador.format(valorTotalPlanillasAsistidas));
		celda.setCellValue(texto);
		celda.setCellStyle(styleRight);
		Integer colValorAsistidas = col++;					
					
		// TOTAL (CANTIDAD)
		celda = row.createCell(col);
		texto = new HSSFRichTextString(cantidadTotalPlanillas.toString());
		celda.setCellValue(texto);
		celda.setCellStyle(styleCenter);
		Integer colCantidadTotal = col++;
		
		// TOTAL (VALOR)
		celda = row.createCell(col);
		texto = new HSSFRichTextString(formateador.format(valorTotalPlanillas));
		celda.setCellValue(texto);
		celda.setCellStyle(styleRight);
	}	

	/**
	 * Generates the report, then saves it as REPORTE_ENTIDAD_FINANCIERA_ followed by the current
	 * epoch milliseconds and .xls in the configured directory. Open and write failures become
	 * SystemException.
	 */
	public void guardaryCerrar() throws ApplicationException {

		generarReporteEntidadFinanciera();

		FileOutputStream fileOut = null;

		NOMBRE_EXCEL.append("REPORTE_ENTIDAD_FINANCIERA_").append(String.valueOf(Calendar.getInstance().getTimeInMillis()));

		pathArchivoGenerado = new StringBuilder(pathArchivoXls).append(File.separator)
		.append(NOMBRE_EXCEL.toString()).append(EXTENSION_ARC);
		
		try {
			fileOut = new FileOutputStream(pathArchivoGenerado.toString());
			this.getWorkbook().write(fileOut);
		} catch (FileNotFoundException e) {
			throw new SystemException(
					"No se pudo generar el archivo.", e);
		} catch (IOException e) {
			throw new SystemException(
					"Ocurrio un error al escribir el archivo.", e);
		} finally {

			// A failure to close is only logged, so it cannot hide an exception already thrown by
			// the write.
			if (fileOut != null) {
				try {
					fileOut.close();
				} catch (IOException ae) {
					logger.warn("Excepci?n al cerrar el FileOutputStream", ae);
				}
			}
		}
	}

	/**
	 * Returns null unless guardaryCerrar has built the output path.
	 */
	public StringBuilder getpathArchivoGenerado() {
		return pathArchivoGenerado;
	}

	/**
	 * Reads the template as an OLE2 file system and builds the workbook from it; a missing or
	 * unreadable template is rethrown as SystemException carrying the path.
	 */
	private void crearArchivo() {
		POIFSFileSystem fs = null;
		
		try {
			
			fs = new POIFSFileSystem(new FileInputStream(pathPlantillaNuevoArchivo));
			workbook = new HSSFWorkbook(fs);
			
		} catch (FileNotFoundException ex) {
			
			throw new SystemException("Se produjo un error en la carga de " +
					"la plantilla para generar el reporte cuadre diario " +
					"con el path = [" + pathPlantillaNuevoArchivo + "]", ex);
		
		} catch (IOException ex) {
			throw new SystemException("Se produjo un error en la carga de " +
					"la plantilla para generar el reporte cuadre diario " +
					"con el path = [" + pathPlantillaNuevoArchivo + "]", ex);		
		}		
	}
	
	/**
	 * Método para editar el encabezado.
	 */
	private void editarEncabezado()	{
		
		// Rows 1 and 2 of the first sheet, and their column 0 cells, must exist in the template;
		// otherwise getRow or getCell returns null and the write fails.
		HSSFSheet hoja = getWorkbook().getSheetAt(0);
		HSSFCell celda = null;
		HSSFRow fila = null;
		
		// FECHA FILA 1
		int valorInicioEncabezado = 1;
		fila = hoja.getRow(valorInicioEncabezado);
		fila = hoja.getRow(valorInicioEncabezado);
		celda = fila.getCell(0);
		
		StringBuilder filaTipoYFecha = new StringBuilder();
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
		filaTipoYFecha.append(" FECHA ACTUAL: ");
		filaTipoYFecha.append(sdf.format(new Date()));

        // The time uses a 12-hour clock with an AM/PM marker, so the line reads as the date, then
        // the current time.
        sdf.applyPattern("hh:mm a");
		filaTipoYFecha.append(". HORA ACTUAL: ");
		filaTipoYFecha.append(sdf.format(new Date()));
				
		celda.setCellValue(new HSSFRichTextString(filaTipoYFecha.toString().toUpperCase()));	

		// RANGO DE FECHAS FILA 2
		valorInicioEncabezado++;
		fila = hoja.getRow(valorInicioEncabezado);
		celda = fila.getCell(0);
		
		SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
		StringBuilder desdeHasta = new StringBuilder();
		
		desdeHasta.append(" DESDE: ");
		// Both ends of the range are formatted day-month-year; fechaInicio and fechaFin must be
		// non-null.
		desdeHasta.append(format.format(fechaInicio.getTime()));
	
		desdeHasta.append(" HASTA: ");		
		desdeHasta.append(format.format(fechaFin.getTime()));
		
		celda.setCellValue(new HSSFRichTextString(desdeHasta.toString().toUpperCase()));
	}

	/**
	 * Devuelve en lazyloading el workbook del archivo excel
	 */
	private HSSFWorkbook getWorkbook() {

		// The second check covers the case where loading ended without an exception but left the
		// workbook unset.
		if (this.workbook == null)
			this.crearArchivo();
		
		if (this.workbook == null)
			throw new SystemException(
					"Ocurrio un error y no se pudo crear el archivo de errores");
		
		return this.workbook;
	}	
	
	/**
	 * Null becomes an empty string; anything else becomes its toString text.
	 */
	private String evaluarCadena(Object obj) {
		if (obj == null) {
			return "";
		}
		return obj.toString();
	}
		
	/**
	 * Same null handling as evaluarCadena, and it also maps any exception thrown by toString to an
	 * empty string.
	 */
	private String obtenerValor(Object obj) {
		try {
			return (obj == null) ? "" : obj.toString();			
		}
		catch (Exception e) {
			return "";
		}		
	}	
	
	/**
	 * The percent instance multiplies by 100 and keeps up to three decimals, so 0.12345 becomes
	 * 12.345% in the default locale. Null is treated as zero.
	 */
	public static String percentageFormat(BigDecimal value) {
		String resultado = null;
		if (value == null){
			value = new BigDecimal("0");
		}
		NumberFormat numberFormat = NumberFormat.getPercentInstance();
		numberFormat.setMaximumFractionDigits(3);
		resultado = numberFormat.format(value);
		return resultado;
	}
	
	
	/**
	 * Formats with a dollar sign, grouping and no decimals, so 1234567.891 gives $1,234,568. Null
	 * gives $0, and a non-numeric object makes DecimalFormat throw IllegalArgumentException.
	 */
	public static String monedaFormat(Object valor) {
		String resultado = null;
		NumberFormat formatter = new DecimalFormat("$#,##0");
		if (valor == null) {
			valor = 0;
		}
		resultado = formatter.format(valor);
		return resultado;
	}	
	
	private String convertirFecha(Calendar fechaPago){
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
		
		return sdf.format(fechaPago.getTime());
	}
	
	/**
	 * The hour has no leading zero, unlike the hh pattern used in the header.
	 */
	private String convertirHora(Calendar fechaPago){
		SimpleDateFormat sdf = new SimpleDateFormat("h:mm a");
		
		return sdf.format(fechaPago.getTime());
	}

	public StringBuilder getPathArchivoGeneradoRemoto() {
		return pathArchivoGeneradoRemoto;
	}
}
