package com.welvenex.pla.biz.mngr;

import com.welvenex.pla.biz.configuration.PlaPropertiesConfiguration;
import com.welvenex.pla.biz.transfer.ConsultaCotizantesAdministradoraDTO;
import com.welvenex.pla.biz.transfer.GenCotizanteAdministradoraTO;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.apache.log4j.Logger;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

/**
 * Clase que realiza la genracion del reporte de cotizantes de una administradora en archivo XLS.
 */
public class GenerarArchivoXLSCztesAdmonMngr {

	/** El Constante logger. */
	private static final Logger logger =Logger.getLogger(GenerarArchivoXLSCztesAdmonMngr.class);
	

	/**
	 * Crear resporte eventos planilla.
	 *
	 * @param genCotizanteAdministradoraTO El parametro  genCotizanteAdministradoraTO
	 * @return El objeto: hSSF workbook
	 * @throws ApplicationException ApplicationException 
	 */
	public HSSFWorkbook crearResporteEventosPlanilla(GenCotizanteAdministradoraTO genCotizanteAdministradoraTO) throws ApplicationException{
		//Se obtiene la ruta de la plantilla de excel
		StringBuilder rutaTemplateXls= new StringBuilder(PlaPropertiesConfiguration.getInstance().getValorPropiedad("ruta.plantilla.rpt.cztes.admin"));
		// Opens the spreadsheet template from configuration. Every load failure becomes a
		// SystemException, so callers never get a partial workbook.
		POIFSFileSystem fileSystem = null;
		HSSFWorkbook workBook = null;
		try {
			// The input stream is never closed here.
			fileSystem = new POIFSFileSystem(new FileInputStream(rutaTemplateXls.toString()));
			workBook = new HSSFWorkbook(fileSystem);
		} catch (FileNotFoundException e) {
			logger.error(e);
			throw new SystemException(new StringBuilder("No se encontro el archivo plantilla de dise\u00c3\u00b1o = [").append(rutaTemplateXls).append("]").toString());
		} catch (IOException e) {
			logger.error(e);
			throw new SystemException(new StringBuilder("Se produjo un error de IO en la carga de la plantilla para el reporte eventos de planillas, path = [")
					.append(rutaTemplateXls).append("]").toString(), e);
		}catch (Exception e) {
			logger.error(e);
			throw new SystemException(new StringBuilder("Se produjo un error de IO en la carga de la plantilla para el reporte eventos de planillas, path = [")
				.append(rutaTemplateXls).append("]").toString(), e);
		}
		// The header goes into cell (0,0) of the template, which must already exist and have a
		// style.
		escribirEncabezadoReporte(workBook,genCotizanteAdministradoraTO);
		return workBook;
	}
	
	/**
	 * Escribir encabezado reporte.
	 *
	 * @param book El parametro  book
	 * @param genCotizanteAdministradoraTO El parametro  genCotizanteAdministradoraTO
	 */
	private void escribirEncabezadoReporte(HSSFWorkbook book,GenCotizanteAdministradoraTO genCotizanteAdministradoraTO){
		HSSFSheet sheet = book.getSheetAt(0);
		HSSFCell cell = null;
		HSSFRow row = null;
		StringBuilder text = null;
		HSSFRichTextString hssText = null;
		// "hh" with "a" gives a 12-hour clock, e.g. "2024/03/05 02:30 PM".
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd hh:mm a");
		
		//Se prepara el texto hay que tener en cuenta la correcta posicion.
		text = new StringBuilder("NSOI-PA").append("\n");
		text.append("REPORTE DE COTIZANTES PILA").append("\n");
		text.append(genCotizanteAdministradoraTO.getNombreAdmon()).append("\n");
		text.append(genCotizanteAdministradoraTO.getUsuarioAutenticado()).append("\n");
		text.append(sdf.format(Calendar.getInstance().getTime()));
		//Se crea la celda y se asigna el valor
		hssText = new HSSFRichTextString(text.toString());
		row = sheet.getRow(0);
		cell = row.getCell(0);
		HSSFCellStyle cs = cell.getCellStyle();
		// Wrap text lets the newline-separated header lines show as separate lines within the one
		// cell.
		cs.setWrapText(true);
		cell.setCellStyle(cs);
		cell.setCellValue(hssText);
	}
	
	/**
	 * Escribir filas.
	 *
	 * @param book El parametro  book
	 * @param cztes El parametro  cotizantes a escribir
	 * @param rowEventos El parametro  row eventos
	 * @return rowEventos Siguiente fila disponible despues de las escritas
	 */
	public int escribirFilas(HSSFWorkbook book,PagedTableDTO<ConsultaCotizantesAdministradoraDTO> cztes, int rowEventos){
		// Writes one row per contributor starting at rowEventos and overwrites any existing row
		// there. The returned index is used to chain calls across pages.
		HSSFSheet	sheet = book.getSheetAt(0);
		HSSFCell cell = null;
		HSSFRichTextString hssText = null;
		HSSFRow row = null;
		SimpleDateFormat sdf = null;
		HSSFCellStyle estiloCelda = getStyle(book,(short) 2);
		for(ConsultaCotizantesAdministradoraDTO cztAdministradoraDTO : cztes){
			row = sheet.createRow(rowEventos);			
			// getNumeroPlanilla, getPeriodoPago and getFechaPago must not be null, or the row
			// fails part-way through.
			hssText = new HSSFRichTextString(cztAdministradoraDTO.getNumeroPlanilla().toString());
			cell = row.createCell(0);
			cell.setCellValue(hssText);
			// A single style is created per call and shared by every cell, since the .xls
			// format caps the total number of cell styles.
			cell.setCellStyle(estiloCelda);
			hssText = new HSSFRichTextString(cztAdministradoraDTO.getCodigoDocumentoCotizante());			
			cell = row.createCell(1);
			cell.setCellValue(hssText);
			cell.setCellStyle(estiloCelda);
			hssText = new HSSFRichTextString(cztAdministradoraDTO.getNumeroDocumentoCotizante());			
			cell = row.createCell(2);
			cell.setCellValue(hssText);
			cell.setCellStyle(estiloCelda);
			hssText = new HSSFRichTextString(cztAdministradoraDTO.getCodigoDocumentoAportante());			
			cell = row.createCell(3);
			cell.setCellValue(hssText);
			cell.setCellStyle(estiloCelda);
			hssText = new HSSFRichTextString(cztAdministradoraDTO.getNumeroDocumentoAportante());			
			cell = row.createCell(4);
			cell.setCellValue(hssText);
			cell.setCellStyle(estiloCelda);
			hssText = new HSSFRichTextString(cztAdministradoraDTO.getTipoPlanilla());
			cell = row.createCell(5);
			cell.setCellValue(hssText);
			cell.setCellStyle(estiloCelda);
			sdf = new SimpleDateFormat("MM-yyyy");
			hssText = new HSSFRichTextString(sdf.format(cztAdministradoraDTO.getPeriodoPago()));
			cell = row.createCell(6);
			cell.setCellValue(hssText);
			cell.setCellStyle(estiloCelda);
			sdf = new SimpleDateFormat("dd-MM-yyyy");
			hssText = new HSSFRichTextString(sdf.format(cztAdministradoraDTO.getFechaPago()));
			cell = row.createCell(7);
			cell.setCellValue(hssText);
			cell.setCellStyle(estiloCelda);
			// The amount is written as text, not as a number, so spreadsheet formulas cannot sum
			// it.
			hssText = new HSSFRichTextString(formatMoneyValue(cztAdministradoraDTO.getValor()));
			cell = row.createCell(8);
			cell.setCellValue(hssText);
			cell.setCellStyle(estiloCelda);
		 rowEventos++;	
		}
		return rowEventos;
	}
	
	/**
	 * Finalizarn escritura excel.
	 *
	 * @param workBook El parametro  work book
	 * @param genCotizanteAdministradoraTO El parametro  genCotizanteAdministradoraTO
	 * @return El objeto: string
	 */
	public String finalizarnEscrituraExcel(HSSFWorkbook workBook,GenCotizanteAdministradoraTO genCotizanteAdministradoraTO){
		FileOutputStream escritorXls =  null;
		String pathGeneracion =PlaPropertiesConfiguration.getInstance().getValorPropiedad("ruta.gen.rpt.cztes.admin");
		String nomDirGen = PlaPropertiesConfiguration.getInstance().getValorPropiedad("nombre.dir.gen.cztes.admin");
		// The directory name is appended to the base path with no separator, so the configured
		// values must already supply one.
		StringBuilder rutaExcel= new StringBuilder(pathGeneracion).append(nomDirGen);
		try{
			File path = new File(rutaExcel.toString());
			// The file's own directory (base plus nomDirGen) is created, with any missing
			// parents, before the stream is opened.
			if (!path.exists()) {
				path.mkdirs();
			}
			String nombreAdmon = genCotizanteAdministradoraTO.getNombreAdmon();
			nombreAdmon = nombreAdmon.replaceAll(" ", "");
			// The millisecond timestamp keeps names distinct between runs, e.g.
			// "ReporteCotizantesPila_ADMON_1700000000000.xls". Only spaces are removed from the
			// name.
			StringBuilder nombreArchivo=new StringBuilder("ReporteCotizantesPila_").append(nombreAdmon).append("_").append(System.currentTimeMillis()).append(".xls");
			rutaExcel.append(File.separator).append(nombreArchivo);				
			escritorXls = new FileOutputStream(rutaExcel.toString());
			workBook.write(escritorXls);

		}catch (FileNotFoundException e) {
			logger.error(e);
				throw new SystemException(new StringBuilder("No se pudo crear el archivo en la ruta = [").append(rutaExcel.toString()).append("]").toString());
		}catch (IOException e) {
			logger.error(e);
				throw new SystemException(new StringBuilder("Se produjo un error de IO escribiendo el excel en la ruta = [").append(rutaExcel).append("]").toString());
		} finally{
			if(escritorXls != null){
				try{	
					escritorXls.close();
				}catch(Exception ex){
					//No se hace nada 
				}
			}
		}
		return rutaExcel.toString();
	}
	
	/**
	 * Obtener Estilos a la celda.
	 *
	 * @param workBook El parametro  work book
	 * @param align El parametro  align
	 * @return cs El objeto: hSSF cell style
	 */
	private HSSFCellStyle getStyle(HSSFWorkbook workBook, short align) {
	    // Every style gets a thin border on all four sides. Alignment codes are 2 for center, 1
	    // for left, and anything else maps to 3.
	    HSSFCellStyle style = workBook.createCellStyle();
	    style.setBorderBottom((short) 1);
	    style.setBorderTop((short) 1);
	    style.setBorderRight((short) 1);
	    style.setBorderLeft((short) 1);
	    if(2 == align){
	    	style.setAlignment((short) 2);	 // Alinea al centro
	    }else if(1 == align){
	    	style.setAlignment((short) 1);	// Alinea a la izquierda
	    }else{
	    	style.setAlignment((short) 3);
	    }
	    return style;
	}
	
	/**
	 * Metodo que se encarga de formatear el valor de la planilla a campo monetario.
	 * 
	 * @param valorNumerico valor de la planilla.
	 * @return string valor formateado monetariamente.
	 */
	private String formatMoneyValue(Long valorNumerico) {
		NumberFormat formateador = null;
		String valorConvertido = null;
		try {
			// The pattern allows up to two decimals, but a Long never has any, e.g. 1234567 gives
			// "$ 1,234,567". Grouping separators follow the default locale.
			formateador = new DecimalFormat("$ #,###,###.##");
			if(valorNumerico != null) {
				valorConvertido = formateador.format(valorNumerico);
			}else {
				// A null amount is shown as "$ 0".
				valorConvertido = formateador.format(0L);
			}
		}catch (Exception e) {
			valorConvertido = valorNumerico.toString();
		}
		return valorConvertido;
	}
}
