/*
 * Builds an Excel (.xls) error report for one file being processed, using Apache POI HSSF. The
 * constructor only fixes the output name and path; the template workbook is loaded lazily by
 * getWorkbook on the first error added. Errors go to sheet 0 through adicionarError and
 * adicionarErrores, and to sheet 1 through the Asofondo, Bdua and Ruaf variants, each advancing a
 * per-sheet row counter. guardarYCerrar then overwrites header rows 0 to 3 of both sheets with
 * data from ArchivoEnProcesoDTO and writes the workbook to the generated path. If no error was
 * ever added, the workbook stays null and nothing is written.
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

public class GeneradorArchivoXLSErrores {

	/**
	 * Used only to warn when closing the output stream fails.
	 */
	private static Logger logger = Logger.getLogger(GeneradorArchivoXLSErrores.class);

	/**
	 * Stays null until getWorkbook loads the template, and guardarYCerrar treats null as meaning
	 * there is nothing to write.
	 */
	private HSSFWorkbook workbook = null;

	/**
	 * Next row index on sheet 0; starting at 6 leaves rows 0 to 5 to the template, and rows 0 to 3
	 * of those are rewritten as the header on save.
	 */
	private int valordeUltimaFilaInsertada = 6;
	
	/**
	 * Next row index for Asofondo rows on sheet 1, which keep their own counter separate from the
	 * one shared by Bdua and Ruaf rows on that same sheet.
	 */
	private int valordeUltimaFilaInsertadaAsofondo = 5;
	
	/**
	 * Shared by adicionarErrorBdua and adicionarErrorRuaf, so their rows interleave on sheet 1 in
	 * call order.
	 */
	private int valordeUltimaFilaInsertadaBdua = 5;

	private String pathPlantillaArchivoPlano = null;

	private String pathArchivoGenerado;
	
	private String nombreArchivoGenerado;

	/**
	 * Kept as a field so the finally block in guardarYCerrar can close whatever stream was opened.
	 */
	private FileOutputStream fileOut = null;
	
	/**
	 * Incremented once by every adicionarError* call, whatever the sheet; contieneErrores reads
	 * it.
	 */
	private int contadorDeErrores = 0; 
	
	private ArchivoEnProcesoDTO  archivoEnProcesoDTO = null;
	
	/**
	 * A shared static SimpleDateFormat is not thread-safe, so each constructor formats with its
	 * own clone.
	 */
	private static final  SimpleDateFormat formateadorFecha = new SimpleDateFormat("ddMMyyyyHHmmssSSS");
	//Instancia de generador aleatorio
	private static final JCEGeneradorAleatorio genAleatorio = new JCEGeneradorAleatorio();
	
	
	/**
	 * Name is ten random alphanumeric characters, "_", the contributor document number, "_", a
	 * ddMMyyyyHHmmssSSS timestamp and ".xls". The random prefix keeps two reports distinct even
	 * for the same contributor within the same millisecond. The path is the working directory plus
	 * the platform separator plus that name. No file or workbook is touched here.
	 */
	public GeneradorArchivoXLSErrores(ArchivoEnProcesoDTO archivoEnProcesoDTO,
			String directorioTrabajoLocal) {
		super();
		this.archivoEnProcesoDTO = archivoEnProcesoDTO;
		
		StringBuilder pathSalida = new StringBuilder(directorioTrabajoLocal);
		pathSalida.append(File.separator);
		StringBuilder nombreArchivo = new StringBuilder(genAleatorio.getCadenaAleatoria(10,
				Codificador.CHAR_ALPHANUMERICS));
		nombreArchivo.append("_").append(archivoEnProcesoDTO.getNroDocAportante()).append("_")
		.append(((SimpleDateFormat) formateadorFecha.clone()).format(Calendar.getInstance().getTime()));
		nombreArchivo.append(".xls");
		pathSalida.append(nombreArchivo);
		pathArchivoGenerado = pathSalida.toString();
		nombreArchivoGenerado = nombreArchivo.toString();
		
		
	}
	
	
	

	/**
	 * Reads the template path from the "ruta.plantilla.rpt.error" property on every load, then
	 * builds the workbook from it. Both a missing file and any other read failure become a
	 * SystemException that carries the path, so callers never see a checked exception.
	 */
	private void crearArchivoParaIngresarMensajes() {
		pathPlantillaArchivoPlano = PlaPropertiesConfiguration.getInstance().getValorPropiedad(
			"ruta.plantilla.rpt.error");

		POIFSFileSystem fs = null;
		try {
			fs = new POIFSFileSystem(new FileInputStream(pathPlantillaArchivoPlano));
			workbook = new HSSFWorkbook(fs);
		}
		catch (FileNotFoundException e) {
			throw new SystemException("No se encontró el archivo plantilla de errores = ["
				+ pathPlantillaArchivoPlano + "]", e);
		}
		catch (IOException e) {
			throw new SystemException(
				"Se produjo un error de IO en la carga de la plantilla para errores de archivo plano, path = ["
					+ pathPlantillaArchivoPlano + "]", e);
		}
	}

	/**
	 * Headers are filled in only here, just before writing, so the date and time they show are
	 * those of the save. Both header methods always run once a workbook exists, so the template
	 * needs at least two sheets. The path is returned even when no workbook was created, and in
	 * that case no file may exist at it.
	 */
	public String guardarYCerrar() {
		try {
			if (workbook != null) {
				reescribirEncabezado();
				reescribirEncabezadoBdua();
				File file = new File(pathArchivoGenerado);
				// The boolean result is ignored; this removes any earlier file at the same path
				// before a fresh stream is opened.
				file.delete();
				fileOut = new FileOutputStream(file);
				this.getWorkbook().write(fileOut);
			}
		}
		catch (FileNotFoundException exc) {
			throw new SystemException("No se pudo crear archivo de errores: " + pathArchivoGenerado, exc);
		}
		catch (IOException exc) {
			throw new SystemException("Ocurrio un error de IO al escribir el archivo de errores: "+pathArchivoGenerado, exc);
		}
		finally {
			if (fileOut != null) {
				try {
					fileOut.close();
				}
				catch (Exception exc) {
					logger.warn("Error al cerrar stream", exc);
				}
			}
		}
		
		return pathArchivoGenerado;	
	}	
	
	/**
	 * @param lista
	 */
	public void adicionarErrores(Collection<ErrorArchivoExcelVO> lista) {
		if(lista == null){
			return;
		}
		for(ErrorArchivoExcelVO  errorArchivoExcelVO : lista){
			adicionarError(errorArchivoExcelVO);
		}

	}

    /**
     * @param errorArchivoExcelVO
     */
    public void adicionarError(ErrorArchivoExcelVO errorArchivoExcelVO) {
		// Writes ten text columns on sheet 0. Column 0 holds the error's own id, not a running
		// sequence.
		HSSFSheet hoja = this.getWorkbook().getSheetAt(0);
		
		HSSFCell celda = null;
		HSSFRow filanueva = null;
		contadorDeErrores ++;

		filanueva = hoja.createRow(valordeUltimaFilaInsertada);
		valordeUltimaFilaInsertada ++;
		celda = filanueva.createCell(0);
		celda.setCellValue(formatCell(errorArchivoExcelVO.getId()));

		celda = filanueva.createCell(1);
		celda.setCellValue(formatCell(errorArchivoExcelVO.getCodigoTipoDoc()));

		celda = filanueva.createCell(2);
		celda.setCellValue(formatCell(errorArchivoExcelVO.getNumeroDoc()));

		celda = filanueva.createCell(3);
		// A record type of -1 means none and becomes an empty cell. The ternary's mixed String and
		// numeric branches box to Object, which formatCell turns into "" or the number's text.
		celda.setCellValue(formatCell(errorArchivoExcelVO.getTipoRegistro() == -1 ? "" : errorArchivoExcelVO
			.getTipoRegistro()));

		celda = filanueva.createCell(4);
		// A line number of -1 also means none and is written as an empty cell.
		if ( errorArchivoExcelVO.getNumeroLinea() == -1){
			celda.setCellValue(formatCell(""));	
		}else{
			celda.setCellValue(formatCell(errorArchivoExcelVO.getNumeroLinea()));
		}

		celda = filanueva.createCell(5);
		celda.setCellValue(formatCell(errorArchivoExcelVO.getPosicionInicial()));

		celda = filanueva.createCell(6);
		celda.setCellValue(formatCell(errorArchivoExcelVO.getPosicionFinal()));

		celda = filanueva.createCell(7);
		celda.setCellValue(formatCell(errorArchivoExcelVO.getValorEncontrado()));

		celda = filanueva.createCell(8);
		celda.setCellValue(formatCell(errorArchivoExcelVO.getValorEsperado()));

		celda = filanueva.createCell(9);
		celda.setCellValue(formatCell(errorArchivoExcelVO.getMensajeFuncional()));

	}
    
    
    

    
    /**
     * @param errorArchivoExcelVO
     */
    public void adicionarErrorAsofondo(ErrorArchivoExcelVO errorArchivoExcelVO) {
		// Writes six columns on sheet 1, with column 0 holding a running sequence rather than the
		// error id.
		HSSFSheet hoja = this.getWorkbook().getSheetAt(1);
		
		HSSFCell celda = null;
		HSSFRow filanueva = null;
		contadorDeErrores ++;

		filanueva = hoja.createRow(valordeUltimaFilaInsertadaAsofondo);
		valordeUltimaFilaInsertadaAsofondo ++;
		celda = filanueva.createCell(0);
		// The counter is already incremented here, so the first Asofondo row (row index 5, counter
		// now 6) shows 6 - 5 = 1, the second shows 2, and so on.
		celda.setCellValue(formatCell(valordeUltimaFilaInsertadaAsofondo - 5));
		celda = filanueva.createCell(1);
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
     * @param errorArchivoExcelVO
     */
    public void adicionarErrorBdua(ErrorArchivoExcelVO errorArchivoExcelVO) {
		// Same numbering scheme as Asofondo but with the Bdua counter. The message goes to column
		// 6 and column 5 is left as the template has it.
		HSSFSheet hoja = this.getWorkbook().getSheetAt(1);
		
		HSSFCell celda = null;
		HSSFRow filanueva = null;
		contadorDeErrores ++;

		filanueva = hoja.createRow(valordeUltimaFilaInsertadaBdua);
		valordeUltimaFilaInsertadaBdua ++;
		celda = filanueva.createCell(0);
		celda.setCellValue(formatCell(valordeUltimaFilaInsertadaBdua - 5));
		celda = filanueva.createCell(1);
		celda.setCellValue(formatCell(errorArchivoExcelVO.getCodigoTipoDoc()));

		celda = filanueva.createCell(2);
		celda.setCellValue(formatCell(errorArchivoExcelVO.getNumeroDoc()));

		celda = filanueva.createCell(3);
		celda.setCellValue(formatCell(errorArchivoExcelVO.getValorEncontrado()));

		celda = filanueva.createCell(4);
		celda.setCellValue(formatCell(errorArchivoExcelVO.getValorEsperado()));

		celda = filanueva.createCell(6);
		celda.setCellValue(formatCell(errorArchivoExcelVO.getMensajeFuncional()));

	}

/**
 * @param errorArchivoExcelVO
 */
    public void adicionarErrorRuaf(ErrorArchivoExcelVO errorArchivoExcelVO) {
		// Uses the Bdua counter, so its sequence numbers continue from Bdua rows. The expected
		// value goes to column 5 and column 4 is skipped.
		HSSFSheet hoja = this.getWorkbook().getSheetAt(1);
		
		HSSFCell celda = null;
		HSSFRow filanueva = null;
		contadorDeErrores ++;

		filanueva = hoja.createRow(valordeUltimaFilaInsertadaBdua);
		valordeUltimaFilaInsertadaBdua ++;
		celda = filanueva.createCell(0);
		celda.setCellValue(formatCell(valordeUltimaFilaInsertadaBdua - 5));
		celda = filanueva.createCell(1);
		celda.setCellValue(formatCell(errorArchivoExcelVO.getCodigoTipoDoc()));

		celda = filanueva.createCell(2);
		celda.setCellValue(formatCell(errorArchivoExcelVO.getNumeroDoc()));

		celda = filanueva.createCell(3);
		celda.setCellValue(formatCell(errorArchivoExcelVO.getValorEncontrado()));

		celda = filanueva.createCell(5);
		celda.setCellValue(formatCell(errorArchivoExcelVO.getValorEsperado()));

		celda = filanueva.createCell(6);
		celda.setCellValue(formatCell(errorArchivoExcelVO.getMensajeFuncional()));

	}
	
	
	
	
	/**
	 * @param obj
	 */
	private String formatCell(Object obj) {
		if (obj == null) {
			return "";
		}
		else {
			return String.valueOf(obj);
		}
	}

	/**
	 * Datos:<br>
	 *   Nombre Aportante & NroDocAportante<br>
	 *   Tipo de planilla<br>
	 *   Periodo de liquidacion Salud<br>
	 *   Periodo de liquidacion Otros Subsistemas<br>
	 *   Fecha y Hora actuales<br>
	 *   Nombre del archivo que se valido<br>
	 *   
	 */
	private void reescribirEncabezado() {

		// Relies on the template already having rows 0 to 3, each with a cell in column 0. POI's
		// getRow and getCell return null for absent ones, which would fail on the next call.
		HSSFSheet hoja = this.getWorkbook().getSheetAt(0);
		
		HSSFCell celda = null;
		HSSFRow fila = null;
		int valorInicioEncabezado = 0;
		fila = hoja.getRow(valorInicioEncabezado);
		celda = fila.getCell(0);
		StringBuilder celdaNombre = new StringBuilder();
		celdaNombre.append(archivoEnProcesoDTO.getNombreAportante())
			.append(" ").append(archivoEnProcesoDTO.getCodTpDocAportante())
			.append(" ").append(archivoEnProcesoDTO.getNroDocAportante());
		celda.setCellValue(celdaNombre.toString());
		

		valorInicioEncabezado++;
		fila = hoja.getRow( valorInicioEncabezado);
		celda = fila.getCell(0);
		StringBuilder desPlanillaError = new StringBuilder(" TIPO DE PLANILLA:");
		desPlanillaError.append(archivoEnProcesoDTO.getCodTipoPlanilla())
		  .append(" PERIODO LIQUIDACION SALUD:");
		// A missing period leaves its label followed by nothing rather than failing.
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
		
		// The revalidation flag decides between the GUARDADA and NO GUARDADA status texts.
		if (archivoEnProcesoDTO.isEnProcesoDeReValidacion()) {
			desPlanillaError.append(" ESTADO DE LA PLANILLA: GUARDADA");
		}else {
			desPlanillaError.append(" ESTADO DE LA PLANILLA: NO GUARDADA");
		}
		celda.setCellValue(desPlanillaError.toString());
		
		valorInicioEncabezado++;
		fila = hoja.getRow( valorInicioEncabezado);
		celda = fila.getCell(0);
		StringBuilder valorFecha = new StringBuilder();
		// Month abbreviation and AM/PM marker come from the default locale; the same formatter is
		// reused by switching its pattern for the time part.
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
		valorFecha.append("FECHA ACTUAL: ");
		valorFecha.append(sdf.format(new Date()));
		sdf.applyPattern("hh:mm a");
		valorFecha.append(". HORA ACTUAL: ");
		valorFecha.append(sdf.format(new Date()));
		celda.setCellValue(valorFecha.toString());

		valorInicioEncabezado++;
		fila = hoja.getRow( valorInicioEncabezado);
		celda = fila.getCell(0);
		//nombre del archivo
		int separadorNombreArchivo = archivoEnProcesoDTO.getNombreArchivo().indexOf("-");
		String nombreArchivo = null;
		if(separadorNombreArchivo > 0){
			nombreArchivo = archivoEnProcesoDTO.getNombreArchivo().substring(separadorNombreArchivo + 1);
		}else{
			nombreArchivo = archivoEnProcesoDTO.getNombreArchivo();
		}
		celda.setCellValue(
				new StringBuilder("ERRORES DURANTE LA VALIDACION DEL ARCHIVO: ")
				.append(nombreArchivo).toString()
		);
	}
	
	
	/**
	 * Writes the same four header rows as reescribirEncabezado, but on sheet 1.
	 */
	private void reescribirEncabezadoBdua() {
		HSSFSheet hoja = this.getWorkbook().getSheetAt(1);
		
		HSSFCell celda = null;
		HSSFRow fila = null;
		int valorInicioEncabezado = 0;
		fila = hoja.getRow( valorInicioEncabezado);
		celda = fila.getCell(0);
		StringBuilder celdaNombre = new StringBuilder();
		celdaNombre.append(archivoEnProcesoDTO.getNombreAportante())
			.append(" ").append(archivoEnProcesoDTO.getCodTpDocAportante())
			.append(" ").append(archivoEnProcesoDTO.getNroDocAportante());
		celda.setCellValue(celdaNombre.toString());

		valorInicioEncabezado++;
		fila = hoja.getRow( valorInicioEncabezado);
		celda = fila.getCell(0);
		StringBuilder desPlanillaError = new StringBuilder(" TIPO DE PLANILLA:");
		desPlanillaError.append(archivoEnProcesoDTO.getCodTipoPlanilla())
		  .append(" PERIODO LIQUIDACION SALUD:");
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
		
		if (archivoEnProcesoDTO.isEnProcesoDeReValidacion()) {
			desPlanillaError.append(" ESTADO DE LA PLANILLA: GUARDADA");
		}else {
			desPlanillaError.append(" ESTADO DE LA PLANILLA: NO GUARDADA");
		}
		celda.setCellValue(desPlanillaError.toString());
		
		valorInicioEncabezado++;
		fila = hoja.getRow( valorInicioEncabezado);
		celda = fila.getCell(0);
		StringBuilder valorFecha = new StringBuilder();
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
		valorFecha.append("FECHA ACTUAL: ");
		valorFecha.append(sdf.format(new Date()));
		sdf.applyPattern("hh:mm a");
		valorFecha.append(". HORA ACTUAL: ");
		valorFecha.append(sdf.format(new Date()));
		celda.setCellValue(valorFecha.toString());
		
		valorInicioEncabezado++;
		fila = hoja.getRow( valorInicioEncabezado);
		celda = fila.getCell(0);
		//nombre del archivo
		int separadorNombreArchivo = archivoEnProcesoDTO.getNombreArchivo().indexOf("-");
		String nombreArchivo = null;
		if(separadorNombreArchivo > 0){
			nombreArchivo = archivoEnProcesoDTO.getNombreArchivo().substring(separadorNombreArchivo + 1);
		}else{
			nombreArchivo = archivoEnProcesoDTO.getNombreArchivo();
		}
		celda.setCellValue(
				new StringBuilder("ERRORES DURANTE LA VALIDACION DEL ARCHIVO: ")
				.append(nombreArchivo).toString()
		);
	}

	
	
	
	/**
	 * @return nombreArchivoGenerado
	 */
	public String getNombreArchivoGenerado() {
		return nombreArchivoGenerado;
	}

	/**
	 * @param nombreArchivoGenerado nombreArchivoGenerado
	 */
	public void setNombreArchivoGenerado(String nombreArchivoGenerado) {
		this.nombreArchivoGenerado = nombreArchivoGenerado;
	}

	/**
	 * @return pathArchivoGenerado
	 */
	public String getPathArchivoGenerado() {
		return pathArchivoGenerado;
	}

	/**
	 * @param pathArchivoGenerado pathArchivoGenerado
	 */
	public void setPathArchivoGenerado(String pathArchivoGenerado) {
		this.pathArchivoGenerado = pathArchivoGenerado;
	}

	/**
	 * True once any adicionarError* method has run, or after setContadorDeErrores sets a positive
	 * value.
	 */
	public boolean contieneErrores() {
		return contadorDeErrores > 0 ? true : false;
	}
	
	
	

	/**
	 * @return workbook
	 */
	private HSSFWorkbook getWorkbook() {
		
		// First use loads the template, which is how adding the first error creates the workbook.
		if(workbook == null){
			this.crearArchivoParaIngresarMensajes();
		}
	
		// Guards the case where loading returned without setting the workbook.
		if(workbook == null){
			throw new SystemException("Ocurrio un error y no se pudo crear el archivo de errores");
		
		}
		return workbook;
	}

	/**
	 * @return contadorDeErrores
	 */
	public int getContadorDeErrores() {
		return contadorDeErrores;
	}

	/**
	 * @param contadorDeErrores contadorDeErrores
	 */
	public void setContadorDeErrores(int contadorDeErrores) {
		this.contadorDeErrores = contadorDeErrores;
	}

	

	
}
