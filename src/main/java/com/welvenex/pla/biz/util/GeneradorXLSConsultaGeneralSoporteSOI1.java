/*
 * Builds a timestamped Excel (.xls) report of SOI1 historical active planillas from a template and
 * returns the path it was saved to. generarExcelConsultaGeneralSOI1 runs the whole process in
 * order. It reads both paths from configuration, loads the template into workBook, and fills the
 * three header rows from the authenticated user. It then creates the three shared alignment
 * styles, writes one row per planilla through escribirError, and saves the file. escribirError
 * depends on styleLeft, styleCenter and styleRight already being set on this instance, so it only
 * works after that step. pathSalida and nombreArchivo are rebuilt on each call and stay readable
 * afterwards through their getters.
 */
package com.welvenex.pla.biz.util;

import com.welvenex.cfg.biz.type.TipoIdentificacionType;
import com.welvenex.intOpe.biz.transfer.PlanillaConsultadaSOIListadoDTO;
import com.welvenex.pla.biz.configuration.PlaPropertiesConfiguration;
import com.welvenex.seg.biz.transfer.UsuarioAutenticadoDTO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;

import org.apache.log4j.Logger;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

public class GeneradorXLSConsultaGeneralSoporteSOI1 {
	
	private static final Logger logger = Logger.getLogger(GeneradorXLSConsultaGeneralSoporteSOI1.class.getName());
	
	/**
	 * Full output path of the last generated file. It is public and replaced on every generation
	 * call.
	 */
	public StringBuilder pathSalida = null;
	public StringBuilder nombreArchivo = null;
	
	public static final String EXTENSION_ARC  =  ".xls";
	
	
	/**
	 * Template workbook loaded on each generation call; the styles below belong to it.
	 */
	private HSSFWorkbook workBook = null;
	private HSSFCellStyle styleLeft = null;
	private HSSFCellStyle styleCenter = null;
	private HSSFCellStyle styleRight = null;
	
	/**
	 * Throws SystemException if the template cannot be read or the output cannot be written. A
	 * failure while closing the output stream is only logged. planillasReporte must not be null,
	 * since it is iterated directly.
	 */
	public StringBuilder generarExcelConsultaGeneralSOI1(UsuarioAutenticadoDTO usuarioAutenticadoDTO, Collection<PlanillaConsultadaSOIListadoDTO> planillasReporte)throws ApplicationException {
		
		pathSalida = new StringBuilder(PlaPropertiesConfiguration.getInstance().getValorPropiedad("ruta.reporte.historicos.activos.soi1"));
		String templateXlsPath = PlaPropertiesConfiguration.getInstance().getValorPropiedad("ruta.template.reporte.historicos.activos.soi1"); 

        POIFSFileSystem fileSystem = null;
        FileOutputStream escritorXls = null;
        int index = 0;

		nombreArchivo = new StringBuilder();
		Calendar calendario = Calendar.getInstance();
		SimpleDateFormat formato = new SimpleDateFormat("yyyyMMdd");
		Date fechaActual = new Date();
		
		// The name is ConsultaPlanillasActivosSOI1_ + yyyyMMdd + "_" + hour + minute + .xls. Hour
		// and minute are not zero-padded: 9:05 gives "_95" and 14:30 gives "_1430".
		nombreArchivo.append("ConsultaPlanillasActivosSOI1_");
		nombreArchivo.append(formato.format(fechaActual));
		nombreArchivo.append("_");
		nombreArchivo.append(calendario.get(Calendar.HOUR_OF_DAY));	//Hora en formato 24hrs
		nombreArchivo.append(calendario.get(Calendar.MINUTE));
		nombreArchivo.append(EXTENSION_ARC);
		
		// A File.separator is inserted here, so the configured directory does not need a trailing
		// separator.
		pathSalida.append(File.separator).append(nombreArchivo);
		
		 // Carga el archivo de entrada
        try {
            fileSystem = new POIFSFileSystem( new FileInputStream( templateXlsPath ) );
            workBook = new HSSFWorkbook(fileSystem);
        } catch( FileNotFoundException e) {
        	throw new SystemException("No se encontro el archivo plantilla de errores = ["+templateXlsPath+"]",e);
        } catch (IOException e) {
        	throw new SystemException("Se produjo un error de IO en la carga de la plantilla para errores de archivo plano, path = ["+templateXlsPath+"]",e);
        }
        
        escribirEncabezadoXlsErrores(workBook, usuarioAutenticadoDTO);
        
        // The three styles are created once and shared by every data cell. HSSF workbooks hold a
        // limited number of cell styles, so making one per cell could exceed it on large reports.
        styleLeft = getStyle(HSSFCellStyle.ALIGN_LEFT);
        styleCenter = getStyle(HSSFCellStyle.ALIGN_CENTER);
    	styleRight = getStyle(HSSFCellStyle.ALIGN_RIGHT);
        
    	// index starts at 1 for the first planilla, which escribirError places at sheet row 5.
    	for (PlanillaConsultadaSOIListadoDTO planilla : planillasReporte) {
    		index++;
    		escribirError(workBook, planilla, index);
		}
        
        try {
			escritorXls = new FileOutputStream( pathSalida.toString() );
			workBook.write(escritorXls);
		} catch (FileNotFoundException e) {
			throw new SystemException("No se pudo crear el archivo en la ruta = ["+pathSalida.toString()+"]",e);
		} catch (IOException e) {
			throw new SystemException("Se produjo un error de IO escribiendo el excel en la ruta = ["+pathSalida+"]",e);
		} finally{
			if (escritorXls !=null){
				try {
					escritorXls.close();
				}catch (Exception e2) {
					logger.warn("Error cerrando el escritor de XLS",e2);
				}
			}
		}
        
		return pathSalida;
	}
	
	
	/**
	 * Overwrites cell 0 of template rows 0, 1 and 2. These rows and cells must already exist in
	 * the template, because getRow and getCell return null rather than creating them.
	 */
	private void escribirEncabezadoXlsErrores( HSSFWorkbook book, UsuarioAutenticadoDTO usuarioAutenticadoDTO ) {
        HSSFSheet sheet = book.getSheetAt(0);
        HSSFCell cell = null;
        HSSFRow row = null;
        StringBuilder text = null;
        HSSFRichTextString hssText = null;
        int indexFilas = 0;
        
        Date fechaActual = new Date();
        
        text = new StringBuilder("REPORTE HISTORICOS SOI1 - ACTIVOS");
        hssText = new HSSFRichTextString(text.toString());
        row = sheet.getRow(indexFilas);
        indexFilas++;
        cell = row.getCell(0);
        cell.setCellValue(hssText);
        
        // With an SOI id type id, the line reads "<type code> - <number>"; otherwise it is "
        // <number>".
        if(usuarioAutenticadoDTO.getUsuarioVO().getIdSoiTpIdentificacion() != null && !usuarioAutenticadoDTO.getUsuarioVO().getIdSoiTpIdentificacion().toString().isEmpty()){
            text = new StringBuilder(TipoIdentificacionType.getTipoIdentificacionXId(usuarioAutenticadoDTO.getUsuarioVO().getIdSoiTpIdentificacion()).getCodTpIdentificacion());
    		text.append(" - ");
        }else{
        	text = new StringBuilder(" ");
        }
		text.append(usuarioAutenticadoDTO.getUsuarioVO().getNmrIdentificacion());
		hssText = new HSSFRichTextString(text.toString());
		row = sheet.getRow(indexFilas);
		indexFilas++;
		cell = row.getCell(0);
		cell.setCellValue(hssText);
    	
        text = new StringBuilder("FECHA ACTUAL: ");
        // The date uses Spanish month abbreviations. The time on the next lines uses the default
        // locale in 12-hour form with an AM/PM marker.
        SimpleDateFormat formato = new SimpleDateFormat("dd-MMM-yyyy",new Locale("es", "ES"));
		text.append(formato.format(fechaActual));
		
		formato = new SimpleDateFormat("hh:mm a");
		text.append(".HORA ACTUAL: ");
		text.append(formato.format(fechaActual));
		hssText = new HSSFRichTextString(text.toString());
		row = sheet.getRow(indexFilas);
		indexFilas++;
		cell = row.getCell(0);
		cell.setCellValue(hssText);
    }
	
	/**
	 * Writes seven styled text cells, columns 0 to 6, at row index+4, so sheet rows 0 to 4 stay as
	 * the template left them. Any missing value is written as a single space, not an empty cell.
	 */
	private void escribirError( HSSFWorkbook book, PlanillaConsultadaSOIListadoDTO planilla, int index ) {
		
		HSSFSheet sheet = book.getSheetAt(0);
        HSSFRow row = sheet.createRow(index+4);
        HSSFCell cell=null;
        String tipoDocText = null;
        HSSFRichTextString  hssText = null;
        
        
        // The assisted planilla number takes precedence; the electronic number is used only when
        // the assisted one is null.
        if(planilla.getNumeroPlanillaAsistida()!= null)
        	tipoDocText = planilla.getNumeroPlanillaAsistida();
        else if(planilla.getNumeroPlanillaElectronica() != null )
        	tipoDocText = planilla.getNumeroPlanillaElectronica();
        else
        	tipoDocText = " ";
        
        hssText = new HSSFRichTextString(tipoDocText);
        cell = row.createCell( 0 );
    	cell.setCellStyle(styleCenter);
        cell.setCellValue(hssText);
        
        if(planilla.getTipoPlanilla() != null && !planilla.getTipoPlanilla().isEmpty())
        	tipoDocText = planilla.getTipoPlanilla();
        else
        	tipoDocText = " ";
        
        hssText = new HSSFRichTextString(tipoDocText);
        cell = row.createCell( 1 );
    	cell.setCellStyle(styleCenter);
        cell.setCellValue(hssText);
        
        if(planilla.getValorPagado()!=null && !String.valueOf(planilla.getValorPagado()).isEmpty()){
        	// Shows up to two decimals with no trailing zeros. For example, 1234.5 becomes
        	// "$1,234.5" and 1000 becomes "$1,000", using the default locale's grouping symbols.
        	DecimalFormat formatea = new DecimalFormat("###,###.##");
        	String valor = formatea.format(planilla.getValorPagado());
        	tipoDocText = "$" + valor;
        }else
        	tipoDocText = " ";
        
        hssText = new HSSFRichTextString(tipoDocText);
        cell = row.createCell( 2 );
    	cell.setCellStyle(styleRight);
        cell.setCellValue(hssText);
        
        if(planilla.getPeriodoSistemaNoSalud().toString() != null && !planilla.getPeriodoSistemaNoSalud().toString().isEmpty())
        	tipoDocText = planilla.getPeriodoSistemaNoSalud().toString();
        else
        	tipoDocText = " ";
        
        hssText = new HSSFRichTextString(tipoDocText);
        cell = row.createCell( 3 );
    	cell.setCellStyle(styleCenter);
        cell.setCellValue(hssText);
        
        if(planilla.getFechaPago() != null && !planilla.getFechaPago().isEmpty())
        	tipoDocText = planilla.getFechaPago();
        else
        	tipoDocText = " ";
        
        hssText = new HSSFRichTextString(tipoDocText);
        cell = row.createCell( 4 );
    	cell.setCellStyle(styleCenter);
        cell.setCellValue(hssText);
        
        if(planilla.getSucursal() != null && !planilla.getSucursal().isEmpty())
        	tipoDocText = planilla.getSucursal();
        else
        	tipoDocText = " ";
        
        hssText = new HSSFRichTextString(tipoDocText);
        cell = row.createCell( 5 );
    	cell.setCellStyle(styleLeft);
        cell.setCellValue(hssText);
        
        // The stored state text is not copied: any non-empty estado is shown as "PAGADA".
        if(planilla.getEstado() != null && !planilla.getEstado().isEmpty())
        	tipoDocText = "PAGADA";
        else
        	tipoDocText = " ";
        
        hssText = new HSSFRichTextString(tipoDocText);
        cell = row.createCell( 6 );
    	cell.setCellStyle(styleCenter);
        cell.setCellValue(hssText);
        
		
    }
	
	/**
	 * Every style gets a thin border on all four sides. CENTER and LEFT map to themselves, and any
	 * other value falls through to right alignment. workBook must already be loaded.
	 */
	private HSSFCellStyle getStyle(short align){
         HSSFCellStyle style = workBook.createCellStyle();
         style.setBorderBottom(HSSFCellStyle.BORDER_THIN);
         style.setBorderTop(HSSFCellStyle.BORDER_THIN);
         style.setBorderRight(HSSFCellStyle.BORDER_THIN);
         style.setBorderLeft(HSSFCellStyle.BORDER_THIN);
         if( HSSFCellStyle.ALIGN_CENTER == align )
         	style.setAlignment(HSSFCellStyle.ALIGN_CENTER);
         else if( HSSFCellStyle.ALIGN_LEFT == align )
         	style.setAlignment(HSSFCellStyle.ALIGN_LEFT);
         else
         	style.setAlignment(HSSFCellStyle.ALIGN_RIGHT);
         return style;
    }


	public StringBuilder getPathSalida() {
		return pathSalida;
	}


	public StringBuilder getNombreArchivo() {
		return nombreArchivo;
	}
	
	
	
}
