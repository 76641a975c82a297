/*
 * Creates an .xls error report for one processed file from the template named by the configuration
 * key ruta.plantilla.rpt.error.bdua. The constructor computes a unique-looking output path.
 * adicionarError lazily opens the template through getWorkbook and appends one numbered row per
 * error to the first sheet. guardarYCerrar writes the header rows and saves, or saves nothing if
 * no error was ever added. Fields such as the next row index and the counter are unsynchronized
 * instance state, so each report needs its own instance.
 */
package com.welvenex.arc.biz.r1747.util;

import com.welvenex.arc.biz.r1747.model.ErrorArchivoExcelVO;
import com.welvenex.arc.biz.transfer.ArchivoEnProcesoDTO;
import com.welvenex.pla.biz.configuration.PlaPropertiesConfiguration;
import com.raltetix.common.random.JCEGeneradorAleatorio;
import com.raltetix.common.util.Codificador;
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
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

public class GeneradorArchivoXLSErroresBDUA {
	
	private static Logger logger = Logger.getLogger(GeneradorArchivoXLSErroresBDUA.class);
	
	/**
	 * Null means no error has been added yet; in that state guardarYCerrar creates no file.
	 */
	private HSSFWorkbook workbook = null;
	private int valordeUltimaFilaInsertada = 5; //las primeras filas son el encabezado de la plantilla
	
	private String pathPlantillaArchivoPlano = null;
	private String pathArchivoGenerado;
	private String nombreArchivoGenerado;
	/**
	 * Held as a field so the finally block of guardarYCerrar can close it after both success and
	 * failure.
	 */
	private FileOutputStream fileOut = null;
	/**
	 * Only feeds contieneErrores and getContadorDeErrores; rows are placed by
	 * valordeUltimaFilaInsertada, which this setter does not change.
	 */
	private int contadorDeErrores = 0;
	
	private ArchivoEnProcesoDTO archivoEnProcesoDTO = null;

	/**
	 * SimpleDateFormat is not thread-safe, so every constructor call formats with its own clone
	 * of this shared static instance.
	 */
	private static final SimpleDateFormat formateadorFecha = new SimpleDateFormat("ddMMyyyyHHmmssSSS");
	private static final JCEGeneradorAleatorio genAleatorio = new JCEGeneradorAleatorio();
	
	public GeneradorArchivoXLSErroresBDUA(ArchivoEnProcesoDTO archivoEnProcesoDTO, String directorioTrabajoLocal){
		
		this.archivoEnProcesoDTO = archivoEnProcesoDTO;
		
		StringBuilder pathSalida = new StringBuilder(directorioTrabajoLocal);
		pathSalida.append(File.separator);
		// Produces <10 random alphanumeric characters>_<contributor document number>_<timestamp in
		// ddMMyyyyHHmmssSSS, 17 digits>.xls. The file name alone is kept in nombreArchivoGenerado,
		// and the directory plus separator plus name is kept in pathArchivoGenerado.
		StringBuilder nombreArchivo = 
			new StringBuilder(
					genAleatorio.getCadenaAleatoria(10, Codificador.CHAR_ALPHANUMERICS)).append("_")
				.append(archivoEnProcesoDTO.getNroDocAportante()).append("_")
				.append(((SimpleDateFormat) formateadorFecha.clone()).format(Calendar.getInstance().getTime()))
				.append(".xls"); //agregamos la extension

		//Obtener el path completo
		pathSalida.append(nombreArchivo);
		pathArchivoGenerado = pathSalida.toString();
		nombreArchivoGenerado = nombreArchivo.toString();
	}
	
	/**
	 * Each failure path throws a SystemException naming the template path, so workbook is either
	 * set from the parsed file or left null.
	 */
	private void crearArchivoParaIngresarMensajes() {
		this.pathPlantillaArchivoPlano =
				PlaPropertiesConfiguration.getInstance().getValorPropiedad("ruta.plantilla.rpt.error.bdua");
		
		POIFSFileSystem fs = null;
		try {
			fs = new POIFSFileSystem(new FileInputStream(pathPlantillaArchivoPlano));
			workbook = new HSSFWorkbook(fs);

		} catch (FileNotFoundException e) {
			throw new SystemException("No se encontró el archivo plantilla de errores = [" + pathPlantillaArchivoPlano + "]", e);
		} catch (IOException e) {
			throw new SystemException("Se produjo un error de IO en la carga de la plantilla para errores de archivo plano, path = [" + pathPlantillaArchivoPlano + "]", e);
		}
	}
	
	/**
	 * When workbook is null, the method writes nothing and still returns pathArchivoGenerado,
	 * which then names a file that may not exist.
	 */
	public String guardarYCerrar(){
		
		try{
			if (workbook != null) {
				// Runs just before writing, so the date and hour in the header record when the
				// report was saved.
				this.reescribirEncabezado();
				
				File file = new File(pathArchivoGenerado);
				// Any existing file at the path is deleted first; a failed delete is not reported.
				file.delete();
				
				fileOut = new FileOutputStream(file);
				this.getWorkbook().write(fileOut);
			}
			return pathArchivoGenerado;
		}catch(FileNotFoundException exc){
			throw new SystemException("No se pudo crear archivo de errores: " + this.pathArchivoGenerado, exc);
		} catch (IOException exc) {
			throw new SystemException("Ocurrio un error de IO al escribir el archivo de errores: " + this.pathArchivoGenerado, exc);
		} finally {
			if(fileOut != null){
				try{
					fileOut.close();
				}catch(Exception exc){
					logger.warn("Error al cerrar stream", exc);
				}
			}
		}	
	}

	public void adicionarErrores(Collection<ErrorArchivoExcelVO> lista){

		// Null means no errors to add; a null element inside the collection is not filtered out.
		if(lista == null){
			return;
		}
		for(ErrorArchivoExcelVO errorArchivoExcelVO : lista){
			adicionarError(errorArchivoExcelVO);
		}
	}
	
	/**
	 * Each call writes one row: 1-based sequence, document type code, document number, found
	 * value, expected value and functional message, in columns 0 to 5.
	 */
	public void adicionarError(ErrorArchivoExcelVO errorArchivoExcelVO){

		HSSFSheet hoja = this.getWorkbook().getSheetAt(0);
		HSSFCell celda 	= null;
		HSSFRow filanueva = null;
		contadorDeErrores++;
		
		// insertar 
		filanueva = hoja.createRow(valordeUltimaFilaInsertada);
		// The sequence shown in column 0 is derived from the row index. For example, the third
		// error lands on row 7, the field becomes 8, and the cell reads 8 - 5 = 3.
		valordeUltimaFilaInsertada++;
								
		celda = filanueva.createCell(0);
		celda.setCellValue(formatCell(Integer.valueOf(valordeUltimaFilaInsertada-5)));

		celda =	filanueva.createCell(1);
		celda.setCellValue(formatCell(errorArchivoExcelVO.getCodigoTipoDoc()));
		
		celda = filanueva.createCell(2);
		celda.setCellValue(formatCell(errorArchivoExcelVO.getNumeroDoc()));
							
		celda = filanueva.createCell(3);
		celda.setCellValue(formatCell(errorArchivoExcelVO.getValorEncontrado()));
							
		celda = filanueva.createCell(4);
		celda.setCellValue(formatCell(errorArchivoExcelVO.getValorEsperado()));
							
		celda = filanueva.createCell(5);
		celda.setCellValue(formatCell(errorArchivoExcelVO.getMensajeFuncional()));
	}
	
	/**
	 * Keeps null values from appearing as text by writing an empty string instead.
	 */
	private String formatCell(Object obj){
		if(obj == null){
			return "";
		}else{
			return String.valueOf(obj);
		}
	}
	
	/**
	 * Requires template rows 0 to 3 to already have a cell in column 0, because the cells are
	 * fetched and written without null checks. The rows receive, in order: contributor name with
	 * document type and number, planilla type with both periods and saved state, current date and
	 * time, and the validated file name.
	 */
	private void reescribirEncabezado() {
		HSSFSheet hoja = this.getWorkbook().getSheetAt(0);
		HSSFCell celda 	= null;
		HSSFRow fila = null;
		
		int valorInicioEncabezado = 0;
		fila = hoja.getRow(valorInicioEncabezado);
		celda = fila.getCell(0);
		StringBuilder celdaNombre = new StringBuilder();
		celdaNombre.append(archivoEnProcesoDTO.getNombreAportante()).append(" ")
			.append(archivoEnProcesoDTO.getCodTpDocAportante()).append(" ")
			.append(archivoEnProcesoDTO.getNroDocAportante());
		
		celda.setCellValue( celdaNombre.toString() );
		
		valorInicioEncabezado ++;
		fila = hoja.getRow(valorInicioEncabezado);
		celda = fila.getCell(0);
		StringBuilder desPlanillaError = new StringBuilder(" TIPO DE PLANILLA:");
		desPlanillaError.append(archivoEnProcesoDTO.getCodTipoPlanilla());
		
		desPlanillaError.append(" PERIODO LIQUIDACION SALUD:");
		if(archivoEnProcesoDTO.getPeriodoSalud() == null){
			desPlanillaError.append("");
		}else{
			desPlanillaError.append(archivoEnProcesoDTO.getPeriodoSalud().getPeriodoString());
		}
		
		desPlanillaError.append(" PERIODO LIQUIDACION OTROS SUBSISTEMAS:");
		if(archivoEnProcesoDTO.getPeriodoNoSalud() == null){
			desPlanillaError.append("");
		}else{
			desPlanillaError.append(archivoEnProcesoDTO.getPeriodoNoSalud().getPeriodoString());
		}
		
		// Revalidation is shown as GUARDADA; every other case is shown as NO GUARDADA.
		if(archivoEnProcesoDTO.isEnProcesoDeReValidacion()){
			desPlanillaError.append(" ESTADO DE LA PLANILLA: GUARDADA");
		}else{
			desPlanillaError.append(" ESTADO DE LA PLANILLA: NO GUARDADA");
		}
		celda.setCellValue(desPlanillaError.toString());
	
		valorInicioEncabezado ++;
		fila = hoja.getRow(valorInicioEncabezado);
		celda = fila.getCell(0);
		StringBuilder valorFecha = new StringBuilder();
        // The month abbreviation follows the JVM default locale; applyPattern then reuses the
        // formatter for a 12-hour time with AM/PM.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");   
        
        valorFecha.append("FECHA ACTUAL: ");
        valorFecha.append(sdf.format(new java.util.Date()));
        
        sdf.applyPattern("hh:mm a");
        valorFecha.append(". HORA ACTUAL: ");
        valorFecha.append(sdf.format(new java.util.Date()));                 
        celda.setCellValue( valorFecha.toString() );
		
        valorInicioEncabezado ++;
		fila = hoja.getRow(valorInicioEncabezado);
		celda 	= fila.getCell(0);
		// se omite el prefijo anterior al primer guion del nombre del archivo
		int separadorNombreArchivo = archivoEnProcesoDTO.getNombreArchivo().indexOf("-");
		String nombreArchivo = null;
		// Only a dash after the first character strips the prefix. "XYZ-datos.txt" becomes
		// "datos.txt", and a name with no dash or a leading dash is shown whole.
		if(separadorNombreArchivo > 0){
			nombreArchivo = archivoEnProcesoDTO.getNombreArchivo().substring(separadorNombreArchivo + 1 );
		}else{
			nombreArchivo = archivoEnProcesoDTO.getNombreArchivo();
		}
		celda.setCellValue( new StringBuilder("ERRORES DURANTE LA VALIDACION DEL ARCHIVO: ").append(nombreArchivo).toString() );
	}
	
	public String getNombreArchivoGenerado() {
		return nombreArchivoGenerado;
	}
	public void setNombreArchivoGenerado(String nombreArchivoGenerado) {
		this.nombreArchivoGenerado = nombreArchivoGenerado;
	}

	public String getPathArchivoGenerado() {
		return pathArchivoGenerado;
	}

	public void setPathArchivoGenerado(String pathArchivoGenerado) {
		this.pathArchivoGenerado = pathArchivoGenerado;
	}

	public boolean contieneErrores(){
		return contadorDeErrores > 0;
	}
	
	/**
	 * Loads the template on first access and throws if the workbook is still missing afterwards.
	 */
	private HSSFWorkbook getWorkbook(){
		if(workbook == null){
			crearArchivoParaIngresarMensajes();
		}
		if(workbook == null){
			throw new SystemException("Ocurrio un error y no se pudo crear el archivo de errores");
		}
		
		return workbook;
	}
	
	public int getContadorDeErrores() {
		return contadorDeErrores;
	}
	public void setContadorDeErrores(int contadorDeErrores) {
		this.contadorDeErrores = contadorDeErrores;
	}
}
