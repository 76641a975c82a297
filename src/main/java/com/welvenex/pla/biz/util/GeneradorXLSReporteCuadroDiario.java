package com.welvenex.pla.biz.util;

import com.welvenex.pla.biz.configuration.PlaPropertiesConfiguration;
import com.welvenex.pla.biz.delegate.PlanillaConsultaDG;
import com.welvenex.pla.biz.transfer.ItemReporteCuadreDiarioDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalSubSistemaDTO;
import com.welvenex.pla.biz.transfer.ResultadoReporteCuadreDiarioDTO;
import com.welvenex.pla.biz.type.PeriodoType;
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

/**
 * Generador del excel para el reporte de cuadre diario.
 *
 */
public class GeneradorXLSReporteCuadroDiario {
	
	/**
	 * Objeto para escritura de mensajes.
	 */
	private static final Logger logger = Logger.getLogger(GeneradorXLSReporteAnualDian.class.getName());

	/**
	 * Nombre de la hoja resumen.
	 */
	private static final String HOJA_RESUMEN = "RESUMEN";
	
	/**
	 * Nombre de la hoja pension.
	 */
	private static final String HOJA_PENSION = "PENSION";
	
	/**
	 * Nombre de la hoja salud.
	 */
	private static final String HOJA_SALUD = "SALUD";
	
	/**
	 * Nombre de la hoja riesgos profesionales.
	 */
	private static final String HOJA_RIESGOS = "RIESGOS PROFESIONALES";
	
	/**
	 * Nombre de la hoja caja de compensacion familiar.
	 */
	private static final String HOJA_CCF = "CAJA DE COMPENSACION FAMILIAR";
	
	/**
	 * Nombre de la hoja otros parafiscales.
	 */
	private static final String HOJA_OTROS = "OTROS PARAFISCALES";
		
	/**
	 * Array con los meses en espa&ntilde;ol.
	 */
	private String[] meses = { "ENERO","FEBRERO","MARZO","ABRIL","MAYO","JUNIO","JULIO","AGOSTO","SEPTIEMBRE",
			"OCTUBRE","NOVIEMBRE","DICIEMBRE" };
	
	/**
	 * Objeto Workbook.
	 */
	private HSSFWorkbook workbook  	= null;
	
	/**
	 * Variable con la ruta sin nombre de archivo excel.
	 */
	private String pathArchivoXls = null;
	
	/**
	 * Variable con la ruta del archivo de plantilla.
	 */
	private String pathPlantillaNuevoArchivo = null;
	
	/**
	 * Variable con el path completo
	 */
	private StringBuilder pathArchivoGenerado;
	
	/**
	 * Variable con el path completo del archivo remoto
	 */
	private StringBuilder pathArchivoGeneradoRemoto;
	
	/**
	 * Objeto celda del excel.
	 */
	private HSSFCell celda = null;
	
	/**
	 * Objeto filanueva del excel.
	 */
	private HSSFRow filanueva = null;
	
	/**
	 * Constante que define la extension de un archivo.
	 */
	public static final String EXTENSION_ARC = ".xls";
	
	/**
	 * nombre del archivo de excel.
	 */
	private StringBuilder NOMBRE_ECXEL = new StringBuilder();

	/**
	 * atributo fecha inicio.
	 */
	private Calendar fechaInicio;
	
	/**
	 * atributo fecha fin.
	 */
	private Calendar fechaFin;
	
	
	
	/**
	 * Metodo Constructor de la clase
	 */
	public GeneradorXLSReporteCuadroDiario(Calendar fechaInicio, Calendar fechaFin) {
		this.fechaInicio = fechaInicio;
		this.fechaFin = fechaFin;
		
		pathPlantillaNuevoArchivo =  PlaPropertiesConfiguration.getInstance().getValorPropiedad("ruta.plantilla.rpt.reporte.cuadre.diario");
		pathArchivoXls = PlaPropertiesConfiguration.getInstance().getValorPropiedad("ruta.reporte.cuadre.diario.rpt");
	}
	
	/**
	 * Se genera el cuadro diario.
	 * @throws ApplicationException
	 */
	public void generarReporteCuadreDiario() 
		throws ApplicationException {
		
		Collection<PlanillaTotalSubSistemaDTO> objs = null;
        HSSFSheet hoja = null;
        PlanillaConsultaDG planillaConsultaDG = new PlanillaConsultaDG();

		//1. Consultar los datos necesarios.
        ResultadoReporteCuadreDiarioDTO resultadoReporteCuadreDiarioDTO = 
        	planillaConsultaDG.consultarValoresReporteCuadreDiario(fechaInicio, fechaFin);
		
		//2. Se edita el encabezado del reporte.
		editarEncabezado();
		
		BigDecimal valorTotal = BigDecimal.ZERO;
		
		// Every getter on the result DTO is dereferenced here before the null check further down,
		// so a null result from the delegate fails at this line, not in that check.
		valorTotal = valorTotal.add(resultadoReporteCuadreDiarioDTO.getTotalCantidadActivosElectronica());
		valorTotal = valorTotal.add(resultadoReporteCuadreDiarioDTO.getTotalValorActivosElectronica());
		valorTotal = valorTotal.add(resultadoReporteCuadreDiarioDTO.getTotalCantidadPensionados());
		valorTotal = valorTotal.add(resultadoReporteCuadreDiarioDTO.getTotalValorPensionados());
		valorTotal = valorTotal.add(resultadoReporteCuadreDiarioDTO.getTotalSubtotalCantidadElectronica());		
		valorTotal = valorTotal.add(resultadoReporteCuadreDiarioDTO.getTotalSubtotalValorElectronica());
		valorTotal = valorTotal.add(resultadoReporteCuadreDiarioDTO.getTotalArchivoSalidaCantidadElectronica());		
		valorTotal = valorTotal.add(resultadoReporteCuadreDiarioDTO.getTotalArchivoSalidaValorElectronica());		
		valorTotal = valorTotal.add(resultadoReporteCuadreDiarioDTO.getTotalCantidadWebService());
		valorTotal = valorTotal.add(resultadoReporteCuadreDiarioDTO.getTotalValorWebService());
		valorTotal = valorTotal.add(resultadoReporteCuadreDiarioDTO.getTotalCantidadArchivoConfirmacion());		
		valorTotal = valorTotal.add(resultadoReporteCuadreDiarioDTO.getTotalValorArchivoConfirmacion());		
		valorTotal = valorTotal.add(resultadoReporteCuadreDiarioDTO.getTotalSubtotalCantidadAsistida());	
		valorTotal = valorTotal.add(resultadoReporteCuadreDiarioDTO.getTotalSubtotalValorAsistida());
		valorTotal = valorTotal.add(resultadoReporteCuadreDiarioDTO.getTotalCantidadArchivoSalidaAsistida());
		valorTotal = valorTotal.add(resultadoReporteCuadreDiarioDTO.getTotalValorArchivoSalidaAsistida());
		valorTotal = valorTotal.add(resultadoReporteCuadreDiarioDTO.getTotalCantidadPlanillas());		
		valorTotal = valorTotal.add(resultadoReporteCuadreDiarioDTO.getTotalValorPlanillas());		
		valorTotal = valorTotal.add(resultadoReporteCuadreDiarioDTO.getTotalArchivoSalidaCantidad());
		valorTotal = valorTotal.add(resultadoReporteCuadreDiarioDTO.getTotalArchivoSalidaValor());
		
		//3. Si la suma de todos los valores es cero
		if(valorTotal.compareTo(BigDecimal.ZERO) == 0){

			// The sum mixes counts and money values; it is only a zero test, so any single
			// non-zero total is enough to build the sheet. A null getter result throws
			// NullPointerException before this point.
			throw new ApplicationException(PlanillaConsultaExceptionCodes.MENSAJE_NO_RESULTADOS_PARA_FILTROS);
			
		}else{

			//4. Se renderizan los valores en el excel.
	        
        	hoja = getWorkbook().getSheetAt(0);

	        //5. Se identifica la fila inicial donde se agregaran los datos y la columna.
        	Integer fila = 6;

	        //6. Si se quieren agregar las filas.
			if(resultadoReporteCuadreDiarioDTO != null &&						
				resultadoReporteCuadreDiarioDTO.getItemReporteCuadreDiarioDTO() != null &&
				resultadoReporteCuadreDiarioDTO.getItemReporteCuadreDiarioDTO().size() >0){
			
				//7. Se itera para agregar las filas.
				for (ItemReporteCuadreDiarioDTO dto : resultadoReporteCuadreDiarioDTO.getItemReporteCuadreDiarioDTO()) {
			
					// Each item takes one row, starting at row index 6 below the template header,
					// so the template must keep its column headers above that row.
					agregarFilaResultados(hoja, fila, dto);
					fila++;				}
				
		        //8. Se agregan la fila de los totales.
				agregarFilaTotales(hoja, fila, resultadoReporteCuadreDiarioDTO);
			
			}
		}
	}

	/**
	 * Se agrega una fila nueva con los valores de un item del reporte.
	 * @param hoja
	 * @param fila
	 * @param dto
	 */
	private void agregarFilaResultados(HSSFSheet hoja, Integer fila, ItemReporteCuadreDiarioDTO dto){
		
	
		HSSFRichTextString texto = null;
		// New styles are created for every row; the .xls format caps the number of cell styles per
		// workbook, so a very long item list can hit that limit.
		HSSFCellStyle style = workbook.createCellStyle();
		style.setBorderBottom(HSSFCellStyle.BORDER_THIN);
		style.setBorderLeft(HSSFCellStyle.BORDER_THIN);
		style.setBorderRight(HSSFCellStyle.BORDER_THIN);
		style.setBorderTop(HSSFCellStyle.BORDER_THIN);
		HSSFCellStyle styleCantidad = workbook.createCellStyle();
		styleCantidad.setBorderBottom(HSSFCellStyle.BORDER_THIN);
		styleCantidad.setBorderLeft(HSSFCellStyle.BORDER_THIN);
		styleCantidad.setBorderRight(HSSFCellStyle.BORDER_THIN);
		styleCantidad.setBorderTop(HSSFCellStyle.BORDER_THIN);
		styleCantidad.setAlignment(HSSFCellStyle.ALIGN_CENTER);
		HSSFCellStyle styleValor = workbook.createCellStyle();
		styleValor.setBorderBottom(HSSFCellStyle.BORDER_THIN);
		styleValor.setBorderLeft(HSSFCellStyle.BORDER_THIN);
		styleValor.setBorderRight(HSSFCellStyle.BORDER_THIN);
		styleValor.setBorderTop(HSSFCellStyle.BORDER_THIN);
		styleValor.setAlignment(HSSFCellStyle.ALIGN_RIGHT);
		//a. Se agrega una fila nueva.
		HSSFRow row = hoja.createRow(fila);

		Integer col = 0;

		// The pattern drops all decimals and groups thousands with the default locale separator,
		// so 1234567.8 prints as 1,234,568 in a locale that uses commas.
		NumberFormat formateador = new DecimalFormat("###,###");
		
		//b. Se agrega el dato en cada celda.
		celda = row.createCell(col);		
		// Fails with NullPointerException when the item date is null.
		texto = new HSSFRichTextString(convertirFechaPago(dto.getFecha()));
		celda.setCellStyle(style);
		celda.setCellValue(texto);
		col++;
		celda = row.createCell(col);
		// Values are stored as formatted text, not numbers, so the cells cannot be summed in the
		// spreadsheet. A null value makes format throw IllegalArgumentException.
		texto = new HSSFRichTextString(formateador.format(dto.getCantidadActivosElectronica()));
		celda.setCellValue(texto);
		celda.setCellStyle(styleCantidad);
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(formateador.format(dto.getValorActivosElectronica()));
		celda.setCellValue(texto);
		celda.setCellStyle(styleValor);
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(formateador.format(dto.getCantidadPensionados()));
		celda.setCellValue(texto);
		celda.setCellStyle(styleCantidad);
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(formateador.format(dto.getValorPensionados()));
		celda.setCellValue(texto);
		celda.setCellStyle(styleValor);
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(formateador.format(dto.getSubtotalCantidadElectronica()));
		celda.setCellValue(texto);
		celda.setCellStyle(styleCantidad);
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(formateador.format(dto.getSubtotalValorElectronica()));
		celda.setCellValue(texto);
		celda.setCellStyle(styleValor);
		col++;
		celda = row.createCell(col);
		// Item rows read the per-item output-file getters in this position, while the totals row
		// uses the electronic output-file totals, so the column order of both methods must stay
		// aligned with the template headers.
		texto = new HSSFRichTextString(formateador.format(dto.getSubtotalArchivoSalidaCantidad()));
		celda.setCellValue(texto);
		celda.setCellStyle(styleCantidad);
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(formateador.format(dto.getSubtotalArchivoSalidaValor()));
		celda.setCellValue(texto);
		celda.setCellStyle(styleValor);
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(formateador.format(dto.getCantidadWebService()));
		celda.setCellValue(texto);		
		celda.setCellStyle(styleCantidad);
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(formateador.format(dto.getValorWebService()));
		celda.setCellValue(texto);
		celda.setCellStyle(styleValor);
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(formateador.format(dto.getCantidadArchivoConfirmacion()));
		celda.setCellValue(texto);
		celda.setCellStyle(styleCantidad);
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(formateador.format(dto.getValorArchivoConfirmacion()));
		celda.setCellValue(texto);
		celda.setCellStyle(styleValor);
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(formateador.format(dto.getSubtotalCantidadAsistida()));
		celda.setCellValue(texto);
		celda.setCellStyle(styleCantidad);
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(formateador.format(dto.getSubtotalValorAsistida()));
		celda.setCellValue(texto);
		celda.setCellStyle(styleValor);
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(formateador.format(dto.getCantidadArchivoSalidaAsistida()));
		celda.setCellValue(texto);
		celda.setCellStyle(styleCantidad);
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(formateador.format(dto.getValorArchivoSalidaAsistida()));
		celda.setCellValue(texto);
		celda.setCellStyle(styleValor);
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(formateador.format(dto.getTotalCantidadPlanillas()));
		celda.setCellValue(texto);
		celda.setCellStyle(styleCantidad);
		col++;		
		celda = row.createCell(col);
		texto = new HSSFRichTextString(formateador.format(dto.getTotalValorPlanillas()));
		celda.setCellValue(texto);
		celda.setCellStyle(styleValor);
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(formateador.format(dto.getTotalArchivoSalidaCantidad()));
		celda.setCellValue(texto);
		celda.setCellStyle(styleCantidad);
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(formateador.format(dto.getTotalArchivoSalidaValor()));
		celda.setCellValue(texto);
		celda.setCellStyle(styleValor);
		col++;
		celda = row.createCell(col);
		// The last column is written with the value style and no col increment follows, so 22
		// columns, index 0 to 21, are filled.
		texto = new HSSFRichTextString(formateador.format(dto.getDiferenciaPlanillasVsArchivoSalida()));
		celda.setCellValue(texto);
		celda.setCellStyle(styleValor);

	}
	
	/**
	 * Se agrega la fila con los totales.
	 * @param hoja
	 * @param fila
	 * @param dto
	 */
	private void agregarFilaTotales(HSSFSheet hoja, Integer fila, ResultadoReporteCuadreDiarioDTO dto){
				
		HSSFRichTextString texto = null;
		//a. Se agrega una fila nueva.
		HSSFRow row = hoja.createRow(fila);
		
		Integer col = 0;

		// The bold font and styles are created for each call; the totals row is the only place
		// they are used.
		HSSFFont font = workbook.createFont();
		font.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
        HSSFCellStyle style = workbook.createCellStyle();
        style.setBorderBottom(HSSFCellStyle.BORDER_THIN);
        style.setBorderLeft(HSSFCellStyle.BORDER_THIN);
        style.setBorderRight(HSSFCellStyle.BORDER_THIN);
        style.setBorderTop(HSSFCellStyle.BORDER_THIN);
        style.setFont(font);
        HSSFCellStyle styleCantidad = workbook.createCellStyle();
        styleCantidad.setBorderBottom(HSSFCellStyle.BORDER_THIN);
        styleCantidad.setBorderLeft(HSSFCellStyle.BORDER_THIN);
        styleCantidad.setBorderRight(HSSFCellStyle.BORDER_THIN);
        styleCantidad.setBorderTop(HSSFCellStyle.BORDER_THIN);
        styleCantidad.setFont(font);
        styleCantidad.setAlignment(HSSFCellStyle.ALIGN_CENTER);
        HSSFCellStyle styleValor = workbook.createCellStyle();
        styleValor.setBorderBottom(HSSFCellStyle.BORDER_THIN);
        styleValor.setBorderLeft(HSSFCellStyle.BORDER_THIN);
        styleValor.setBorderRight(HSSFCellStyle.BORDER_THIN);
        styleValor.setBorderTop(HSSFCellStyle.BORDER_THIN);
        styleValor.setFont(font);
        styleValor.setAlignment(HSSFCellStyle.ALIGN_RIGHT);

		//b. Se agrega el dato en cada celda.
		celda = row.createCell(col);
		// The first cell of the totals row holds a fixed label in place of a date.
		texto = new HSSFRichTextString("SUBTOTAL");
		celda.setCellValue(texto);
		celda.setCellStyle(style);
		col++;

		NumberFormat formateador = new DecimalFormat("###,###");
		
		celda = row.createCell(col);
		texto = new HSSFRichTextString(formateador.format(dto.getTotalCantidadActivosElectronica()));
		celda.setCellValue(texto);
		celda.setCellStyle(styleCantidad);
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(formateador.format(dto.getTotalValorActivosElectronica()));
		celda.setCellValue(texto);
		celda.setCellStyle(styleValor);
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(formateador.format(dto.getTotalCantidadPensionados()));
		celda.setCellValue(texto);
		celda.setCellStyle(styleCantidad);
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(formateador.format(dto.getTotalValorPensionados()));
		celda.setCellValue(texto);
		celda.setCellStyle(styleValor);
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(formateador.format(dto.getTotalSubtotalCantidadElectronica()));
		celda.setCellValue(texto);
		celda.setCellStyle(styleCantidad);
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(formateador.format(dto.getTotalSubtotalValorElectronica()));
		celda.setCellValue(texto);
		celda.setCellStyle(styleValor);
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(formateador.format(dto.getTotalArchivoSalidaCantidadElectronica()));		
		celda.setCellValue(texto);
		celda.setCellStyle(styleCantidad);
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(formateador.format(dto.getTotalArchivoSalidaValorElectronica()));
		celda.setCellValue(texto);
		celda.setCellStyle(styleValor);
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(formateador.format(dto.getTotalCantidadWebService()));
		celda.setCellValue(texto);
		celda.setCellStyle(styleCantidad);
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(formateador.format(dto.getTotalValorWebService()));
		celda.setCellValue(texto);
		celda.setCellStyle(styleValor);
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(formateador.format(dto.getTotalCantidadArchivoConfirmacion()));
		celda.setCellValue(texto);
		celda.setCellStyle(styleCantidad);
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(formateador.format(dto.getTotalValorArchivoConfirmacion()));
		celda.setCellValue(texto);
		celda.setCellStyle(styleValor);
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(formateador.format(dto.getTotalSubtotalCantidadAsistida()));		
		celda.setCellValue(texto);
		celda.setCellStyle(styleCantidad);
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(formateador.format(dto.getTotalSubtotalValorAsistida()));
		celda.setCellValue(texto);
		celda.setCellStyle(styleValor);
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(formateador.format(dto.getTotalCantidadArchivoSalidaAsistida()));
		celda.setCellValue(texto);
		celda.setCellStyle(styleCantidad);
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(formateador.format(dto.getTotalValorArchivoSalidaAsistida()));
		celda.setCellValue(texto);
		celda.setCellStyle(styleValor);
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(formateador.format(dto.getTotalCantidadPlanillas()));
		celda.setCellValue(texto);
		celda.setCellStyle(styleCantidad);
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(formateador.format(dto.getTotalValorPlanillas()));
		celda.setCellValue(texto);
		celda.setCellStyle(styleValor);
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(formateador.format(dto.getTotalArchivoSalidaCantidad()));
		celda.setCellValue(texto);
		celda.setCellStyle(styleCantidad);
		col++;
		celda = row.createCell(col);
		texto = new HSSFRichTextString(formateador.format(dto.getTotalArchivoSalidaValor()));
		celda.setCellValue(texto);
		celda.setCellStyle(styleValor);
		col++;
		celda = row.createCell(col);
		// Must stay the twenty-second column so the difference total lines up under the per-item
		// difference column.
		texto = new HSSFRichTextString(formateador.format(dto.getDiferenciaPlanillasVsArchivoSalida()));
		celda.setCellValue(texto);
		celda.setCellStyle(styleValor);
	}

	
	/**
	 * Genera, guarda y cierra el reporte de cuadre diario.
	 * @throws ApplicationException
	 */
	public void guardaryCerrar()
		throws ApplicationException {

		// The sheet is filled before the name is built, so a zero-total run throws
		// ApplicationException 8062 and no file is created.
		generarReporteCuadreDiario();
		
		// NOMBRE_ECXEL is a field that is only appended to, so a second call on the same instance
		// gives a name with two timestamps joined, for example
		// REPORTE_CUADRE_DIARIO_1000REPORTE_CUADRE_DIARIO_2000.
		NOMBRE_ECXEL.append("REPORTE_CUADRE_DIARIO_").append(String.valueOf(Calendar.getInstance().getTimeInMillis()));
				
		// The configured folder is joined with File.separator, so the property must not end in a
		// separator or the path gets a doubled one.
		pathArchivoGenerado = new StringBuilder(pathArchivoXls).append(File.separator).append(NOMBRE_ECXEL.toString())
			.append(EXTENSION_ARC);

		FileOutputStream fileOut  = null;
		
		try {
			// An existing file with the same name is overwritten; the millisecond timestamp in the
			// name keeps two runs apart.
			fileOut = new FileOutputStream(		
					pathArchivoGenerado.toString());			
			// The workbook is written in the same instance it was filled in, so this must follow
			// generarReporteCuadreDiario; calling it separately would load a fresh template only
			// if the workbook field were still null.
			getWorkbook().write(fileOut);
			
		} catch (FileNotFoundException e) {
			throw new SystemException("No se pudo generar el archivo.", e);
		} catch (IOException e) {
			throw new SystemException("Ocurrio un error al escribir el archivo.", e);
		}
		finally{
			// Closing is done here so the stream is released on both success and failure; a close
			// error is only logged and does not hide the write result.
			if (fileOut != null){
				try {
					fileOut.close();
				} catch (IOException ae) {
					logger.warn("Excepci?n al cerrar el FileOutputStream", ae);
				}
			}
		}
		
	}
	
	public StringBuilder getpathArchivoGenerado() {
		return pathArchivoGenerado;
	}
	
	/**
	 * Se crea el archivo xls.
	 */
	private void crearArchivo() {
		
		POIFSFileSystem fs = null;
		try {
			// The template is read from the configured path; an I/O failure is wrapped as
			// SystemException with the path included for diagnosis.
			fs = new POIFSFileSystem( new FileInputStream(pathPlantillaNuevoArchivo));
			workbook = new HSSFWorkbook(fs);

		} catch (FileNotFoundException e) {
			throw new SystemException("Se produjo un error en la carga de la "
					+ "plantilla para generar el reporte cuadre diario con el path = [" 
					+ pathPlantillaNuevoArchivo 
					+ "]", e);
			
		} catch (IOException e) {
			throw new SystemException("Se produjo un error en la carga de la "
					+ "plantilla para generar el reporte cuadre diario con el path = ["
					+ pathPlantillaNuevoArchivo 
					+ "]", e);
		}
		
	}
	
	/**
	 * Modifica los valores de la cabecera de la primera hoja de excel.
	 */
	private void editarEncabezado(){
		//1. Se trae la primera hoja.
		HSSFSheet hoja = getWorkbook().getSheetAt(0);
		HSSFCell celda = null;
		HSSFRow fila= null;
		
			int valorInicioEncabezado = 1;
			// Header rows 1 and 2 (zero-based) must already exist with a cell in column 0 in the
			// template, since getRow and getCell return null for missing ones and the next calls
			// would throw.
			fila=hoja.getRow(valorInicioEncabezado);
			fila=hoja.getRow(valorInicioEncabezado);

			celda = fila.getCell(0);
	
			StringBuilder filaTipoYFecha = new StringBuilder();
	
			//2. Se procede a recuperar la fecha actual.
			SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
			filaTipoYFecha.append(" FECHA ACTUAL: ");
			// Date and time come from two separate new Date() calls, so around midnight they can
			// belong to different instants.
			filaTipoYFecha.append(sdf.format(new Date()));
			
			//3. Se procede a recuperar la hora actual		
			sdf.applyPattern("hh:mm a");
			filaTipoYFecha.append(". HORA ACTUAL: ");
			filaTipoYFecha.append(sdf.format(new Date()));
	
			//4. Se agrega la celda con el texto.
			celda.setCellValue(new HSSFRichTextString(filaTipoYFecha.toString().toUpperCase()));
			valorInicioEncabezado++;

			//5. Se inserta la columna de periodo
			fila=hoja.getRow(valorInicioEncabezado);
			celda = fila.getCell(0);

			SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
			StringBuilder desdeHasta = new StringBuilder();
			desdeHasta.append(" DESDE: ");
			// Both dates are printed as given, and neither is checked for null nor for order.
			desdeHasta.append(format.format(fechaInicio.getTime()));
			desdeHasta.append(" HASTA: ");
			desdeHasta.append(format.format(fechaFin.getTime()));

			celda.setCellValue(new HSSFRichTextString(desdeHasta.toString().toUpperCase()));
	}

	/**
	 * Obtiene el workbook configurado a ser escrito.
	 * @return Workbook
	 */
	private HSSFWorkbook getWorkbook() {
		
		// The template is loaded lazily once; later calls reuse the same workbook and its filled
		// rows.
		if (workbook == null){
			crearArchivo();
		}
		
		// crearArchivo throws on failure, so this check only guards a workbook left null without
		// an exception.
		if (workbook == null){
			throw new SystemException("Ocurrio un error y no se pudo crear el " + "archivo de errores");
		}
		
		return workbook;
	}

	/**
	 * Evalua si la cadena es nula y agrega una vacia
	 * @param obj
	 * @return
	 */
	private String evaluarCadena(Object obj){
		String cadena;
		if(obj == null){
			cadena = "";
		}else{
			cadena = obj.toString();
		}
		return cadena;
	}

	/**
	 * Convierte un objeto a String de manera segura
	 *
	 * @param objeto
	 * @return
	 */
	private String obtenerValor(Object objeto) {
		
		String valorObjeto = "";
		try {
			// Any exception from toString is swallowed and an empty string is returned.
			valorObjeto = (objeto == null ? "" : objeto.toString());
		} catch (Exception e) {
			// ante cualquier error se devuelve la cadena vacia
		}
		return valorObjeto;
	}

	/**
	 * Da formato de porcentaje a un valor BigDecimal, con un maximo de tres
	 * decimales, segun el locale de la maquina.
	 *
	 * @param value
	 *            the value to format
	 * @return the formated string
	 */
	public static String percentageFormat(BigDecimal value) {
		String resultado = null;
		if (value == null) {
			// A null value is shown as 0 percent. The percent format multiplies by 100, so 0.12345
			// becomes 12.345%.
			value = new BigDecimal("0");
		}
		NumberFormat numberFormat = NumberFormat.getPercentInstance();
		numberFormat.setMaximumFractionDigits(3);
		resultado = numberFormat.format(value);
		return resultado;
	}

	/**
	 * Metodo utilizado para darle formato a un numero que representa moneda
	 * @param valor numero a darle formato
	 * @return cadena con el numero con formato de moneda
	 */
	public static String monedaFormat(Object valor){
		 String resultado = null;      
		 // Whole units only with grouping; 1234567.6 becomes $1,234,568. A null is shown as $0.
		 NumberFormat formatter = new DecimalFormat("$#,##0");
		 if(valor==null){
			 valor = 0;
		 }
		 resultado =formatter.format(valor); 
		 return resultado;
	 }

	/**
	 * Metodo encargado de convertir un numero de mes (1-12) a un string, correspondiente al mes. La conversion es de
	 * acuerdo a este array de meses
	 * private String[] meses = { "ENERO","FEBRERO","MARZO","ABRIL","MAYO","JUNIO","JULIO","AGOSTO","SEPTIEMBRE","OCTUBRE",
	 * "NOVIEMBRE","DICIEMBRE" };
	 * @param objeto mes entre 1 y 12
	 * @return cadena que representa el mes. La conversion es de acuerdo a un array de String previamente definido
	 */
	private String convertirMes(int objeto) {
		String mes;
		try {
			// Months are 1 to 12; 0, 13 or any other out-of-range value yields an empty string in
			// place of an exception.
			mes = meses[objeto - 1];
		} catch (ArrayIndexOutOfBoundsException ae) {
			mes = "";
		}

		return mes;
	}

	/**
	 * Metodo encargado de obtener la ultima parte de una cadena separada por guiones ("-").
	 * @param valor
	 * @return
	 */
	private String obtenerNombre(String valor){
		if(valor!=null){
			// split drops trailing empty strings, so "A-B-" returns "B", and "-" gives an empty
			// array, making this index throw ArrayIndexOutOfBoundsException.
			String[] separador=valor.split("-");
			String cod=separador[separador.length-1];
			return cod;
		}
		return "";
	}

	/**
	 * Metodo encargado de convertir un periodo en una cadena con el nombre del mes y el anio,
	 * separados por un guion. Si el periodo no es valido se devuelve una cadena vacia.
	*/
	private String convertirPeriodo(Calendar periodo) {
		PeriodoType periodoType = null;
		try {
			// A period rejected by PeriodoType is logged and turned into an empty string, never
			// rethrown.
			periodoType = new PeriodoType(periodo);
			return convertirMes(periodoType.getMes()) + "-" + periodoType.getAno();
		} catch (ApplicationException e) {
			logger.error(e);
			return "";
		}
	}

	/**
	 * Metodo encargado de convertir una fecha en un string, y con formato por defecto. Este metodo
	 * utiliza el SimpleDateFormat con el patron dd-MM-yyyy
	 * @param fechaPago calendar con la fecha a convertir
	 */
	private String convertirFechaPago(Calendar fechaPago) {
		// A new formatter per call is used because SimpleDateFormat is not thread-safe to share.
		SimpleDateFormat sdf = new SimpleDateFormat( "dd-MM-yyyy" );
		return sdf.format(fechaPago.getTime());
	}

	public StringBuilder getPathArchivoGeneradoRemoto() {
		return pathArchivoGeneradoRemoto;
	}
	
}
