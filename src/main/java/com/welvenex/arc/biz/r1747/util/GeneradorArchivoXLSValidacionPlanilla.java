/*
 * Builds an .xls error report for a payroll file (planilla) from a template workbook, writing one
 * row per reported contributor error on the first sheet and then filling the header rows before
 * saving. The constructor fixes the output name and path in the local working directory.
 * getWorkbook loads the template lazily on the first adicionarError or header rewrite, so if no
 * error is ever added, guardarYCerrar writes nothing and only returns the path. adicionarError
 * shares a row cursor and an error counter across calls, and guardarYCerrar is meant to be called
 * last because it rewrites the header and writes the whole workbook.
 */
package com.welvenex.arc.biz.r1747.util;

import com.welvenex.arc.biz.transfer.ArchivoEnProcesoDTO;
import com.welvenex.pla.biz.configuration.PlaPropertiesConfiguration;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteTmpReporteDTO;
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
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

public class GeneradorArchivoXLSValidacionPlanilla{

	private static Logger logger = Logger.getLogger(GeneradorArchivoXLSValidacionPlanilla.class);
	
	/** Workbook cargado a partir de la plantilla; se crea al primer uso. */
	private HSSFWorkbook workbook = null;
	/**
	 * Zero-based index of the next row to create. Starting at 6 leaves rows 0 to 3 for
	 * reescribirEncabezado and keeps rows 4 and 5 as the template has them.
	 */
	private int valordeUltimaFilaInsertada = 6;
	
	/**
	 * Set on each template load and kept so the load error messages can include the path.
	 */
	private String pathPlantillaArchivoPlano = null;
	private String pathArchivoGenerado;
	private String nombreArchivoGenerado;
	/**
	 * Held as a field so the finally block in guardarYCerrar can close it after the write succeeds
	 * or fails.
	 */
	private FileOutputStream fileOut = null;
	/**
	 * Incremented once per adicionarError call and read by contieneErrores; the setter can
	 * overwrite it without touching the rows already written.
	 */
	private int contadorDeErrores = 0;
	private ArchivoEnProcesoDTO archivoEnProcesoDTO = null;
	/**
	 * Shared static SimpleDateFormat; it is not thread-safe, so each instance formats the
	 * timestamp in the file name with its own clone.
	 */
	private static final SimpleDateFormat formateadorFecha = new SimpleDateFormat("ddMMyyyyHHmmssSSS");
	
	/**
	 * Supplies the 10-character alphanumeric prefix of the output file name.
	 */
	private static final JCEGeneradorAleatorio genAleatorio = new JCEGeneradorAleatorio();
	
	/**
	 * For a contributor document number 123, the name takes the form <10 random chars>_123_<17
	 * digits>.xls, where the 17 digits come from the ddMMyyyyHHmmssSSS timestamp. The random
	 * prefix separates files created in the same millisecond.
	 */
	public GeneradorArchivoXLSValidacionPlanilla(ArchivoEnProcesoDTO archivoEnProcesoDTO,
			String directorioTrabajoLocal) {
		this.archivoEnProcesoDTO = archivoEnProcesoDTO;
   		StringBuilder pathSalida = new StringBuilder(directorioTrabajoLocal);
		pathSalida.append(File.separator);
	
		StringBuilder nombreArchivo = new StringBuilder(
				genAleatorio.getCadenaAleatoria(10, Codificador.CHAR_ALPHANUMERICS))
				.append("_")
				.append(archivoEnProcesoDTO.getNroDocAportante())
				.append("_")
				.append(((SimpleDateFormat) formateadorFecha.clone()).format(Calendar.getInstance().getTime()))
				.append(".xls");
		// pathArchivoGenerado is directory + separator + name, while nombreArchivoGenerado holds
		// only the name part.
		pathSalida.append(nombreArchivo);
		pathArchivoGenerado = pathSalida.toString();
		nombreArchivoGenerado = nombreArchivo.toString();

	}

	/**
	 * Inicializa el workbook a partir del archivo con la plantilla del xls.
	 */
	private void crearArchivoParaIngresarMensajes() {
		// The property is read again on every load, so the template location is taken from
		// configuration at first use rather than at construction.
		pathPlantillaArchivoPlano = PlaPropertiesConfiguration.getInstance().getValorPropiedad("ruta.template.xls.reporteValidacionPorArchivo");
		POIFSFileSystem fs = null;

		try {
			// le digo de donde se toma el archivo
			fs = new POIFSFileSystem(new FileInputStream(pathPlantillaArchivoPlano));
			// creo el objeto workbook a partir de la plantilla
			workbook = new HSSFWorkbook(fs);
		} catch (FileNotFoundException e) {
			// A missing template and any other read failure are both reported as SystemException,
			// with the template path in the message.
			throw new SystemException("No se encontró el archivo plantilla de errores = [" + pathPlantillaArchivoPlano +"]", e);
		} catch (IOException e) {
			throw new SystemException("Se produjo un error de IO en la carga de la plantilla para errores de archivo plano, path = [" + pathPlantillaArchivoPlano + "]", e);
		}
	}

	
	/**
	 * Returns pathArchivoGenerado even when no workbook was loaded and no file was written, so
	 * callers need contieneErrores to know whether the file exists.
	 */
	public String guardarYCerrar() {
		try {
			if (workbook != null) {
				// rellena informacion de cabecera
				reescribirEncabezado();

				// antes de guardar, elimino el anterior archivo si es que existe
				File file = new File(pathArchivoGenerado);
				file.delete();
				
				fileOut = new FileOutputStream(file);
				// getWorkbook only returns the existing workbook here, because the null check
				// above rules out a template load.
				getWorkbook().write(fileOut);
			}
			return pathArchivoGenerado;
		}  catch (FileNotFoundException exc) {
			throw new SystemException("No se pudo crear archivo de errores: " + pathArchivoGenerado, exc);
		}
		catch (IOException exc) {
			throw new SystemException("Ocurrio un error de IO al escribir el archivo de errores: " + pathArchivoGenerado, exc);			
		} finally {
			// Close failures are only logged, so they do not replace an exception already thrown
			// by the write.
			if (fileOut != null) {
				try {
					fileOut.close();
				} catch (Exception exc) {
					logger.warn("Error al cerrar stream", exc);
				}
			}
		}
	}

	/**
	 * Adiciona cada error a una línea en el XLS
	 * 
	 * @param lista a insertar
	 */
	public void adicionarErrores(Collection<PlanillaCotizanteTmpReporteDTO> lista) {
		// A null list is ignored. An empty list also adds nothing and leaves the template
		// unloaded.
		if (lista == null) {
			return;
		}
		for (PlanillaCotizanteTmpReporteDTO czteMensaje : lista) {
			adicionarError(czteMensaje);
		}
	}

	/**
	 * Adiciona un error a una línea en el XLS
	 *  
	 * @param czteMensaje
	 */
	public void adicionarError(PlanillaCotizanteTmpReporteDTO czteMensaje) {
		
		
		// The first call loads the template. Every error row goes on sheet 0.
		HSSFSheet hoja = getWorkbook().getSheetAt(0);
		HSSFCell cell = null;
		HSSFRow row = null;
		
		/* Valores a agregar */
		String indexText = null;
		String tipoIdText = null;
		String numIdText = null;
		String tipoRegistro = null;
		String numeroLinea = null;
		String posIncial = null;
		String posFinal = null;
		String valorEncontradoTxt = null;
		String numeroPlanilla = null;
		String valorAnterior = null;
		String mensajeTxt = null;
		HSSFRichTextString hssText = null;
				
		contadorDeErrores++;
		// adiciono fila
		row = hoja.createRow(valordeUltimaFilaInsertada);
		valordeUltimaFilaInsertada++;
		
		
		/* Numero de registro */
		indexText = (valordeUltimaFilaInsertada - 6) + "";
		hssText = new HSSFRichTextString(indexText);
		cell = row.createCell(0);
		cell.setCellValue(hssText);

		
		/* Tipo Id Cotizante */
		tipoIdText = czteMensaje.getCodTipoIdentificacionCzte();
		// Every DTO value is stored as text, including line numbers and positions. Columns 1 to 10
		// hold, in order: id type, id number, record type, line, start position, end position,
		// found value, planilla number, previous payment value and message.
		hssText = new HSSFRichTextString(tipoIdText);
		cell = row.createCell(1);
		cell.setCellValue(hssText);

		/* Numero Id Cotizante */
		numIdText = czteMensaje.getNumeroIdentificacionCzte();
		hssText = new HSSFRichTextString(numIdText);
		cell = row.createCell(2);
		cell.setCellValue(hssText);		
		
		/* Tipo registro */
		tipoRegistro = czteMensaje.getTipoRegistro();
		hssText = new HSSFRichTextString(tipoRegistro);
		cell = row.createCell(3);
		cell.setCellValue(hssText);		
		
				
		/* Numero Linea */
		numeroLinea = czteMensaje.getNumeroLinea();
		hssText = new HSSFRichTextString(numeroLinea);
		cell = row.createCell(4);
		cell.setCellValue(hssText);		

		/* Posicion Inicial */
		posIncial = czteMensaje.getPosInicial();
		hssText = new HSSFRichTextString(posIncial);
		cell = row.createCell(5);
		cell.setCellValue(hssText);				
		
		/* Posicion Final */
		posFinal = czteMensaje.getPosFinal();
		hssText = new HSSFRichTextString(posFinal);
		cell = row.createCell(6);
		cell.setCellValue(hssText);				

		
		/* Valor encontrado */
		valorEncontradoTxt = czteMensaje.getValorEncontrado();
		hssText = new HSSFRichTextString(valorEncontradoTxt);
		cell = row.createCell(7);
		cell.setCellValue(hssText);		
		
		/* numero planilla */
		numeroPlanilla = czteMensaje.getNumeroPlanilla();
		hssText = new HSSFRichTextString(numeroPlanilla);
		cell = row.createCell(8);
		cell.setCellValue(hssText);		
		
		/* Valor de pago anterior */
		valorAnterior = czteMensaje.getValorPagoAnterior();
		hssText = new HSSFRichTextString(valorAnterior);
		cell = row.createCell(9);
		cell.setCellValue(hssText);		
		
		/* Mensaje */
		mensajeTxt = czteMensaje.getMensaje();
		hssText = new HSSFRichTextString(mensajeTxt);
		cell = row.createCell(10);
		cell.setCellValue(hssText);		
	}

	
	/**
	 * Modifica el contenido del encabezado
	 */
	private void reescribirEncabezado() {
		// Overwrites column 0 of rows 0 to 3. It relies on the template already defining those
		// rows and cells, because POI getRow and getCell return null for undefined ones.
		HSSFSheet hoja = getWorkbook().getSheetAt(0);
		HSSFCell celda = null;
		HSSFRow fila = null;
		int valorInicioEncabezado = 0;
		HSSFRichTextString hssText = null;		
		
		/* Nombre de aportante */
		fila = hoja.getRow(valorInicioEncabezado);
		celda = fila.getCell(0);
		// Row 0 holds the contributor name, document type and document number, separated by
		// spaces.
		StringBuilder celdaNombre = new StringBuilder()
				.append(archivoEnProcesoDTO.getNombreAportante()).append(" ")
				.append(archivoEnProcesoDTO.getCodTpDocAportante()).append(" ")
				.append(archivoEnProcesoDTO.getNroDocAportante());
		hssText = new HSSFRichTextString(celdaNombre.toString());
		celda.setCellValue(hssText);
		
		/* Datos de planilla */
		valorInicioEncabezado++;
		fila = hoja.getRow(valorInicioEncabezado);
		celda = fila.getCell(0);
		// Row 1 holds the planilla type and both settlement periods; a null period leaves its
		// label followed by nothing.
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
		
		// The revalidation flag chooses whether the status text reads GUARDADA or NO GUARDADA.
		if(archivoEnProcesoDTO.isEnProcesoDeReValidacion()){
			desPlanillaError.append(" ESTADO DE LA PLANILLA: GUARDADA");
		}else{
			desPlanillaError.append(" ESTADO DE LA PLANILLA: NO GUARDADA");
		}
		
		hssText = new HSSFRichTextString(desPlanillaError.toString());
		celda.setCellValue(hssText);
		
		/* Fecha */
		valorInicioEncabezado++;
		fila = hoja.getRow(valorInicioEncabezado);
		celda = fila.getCell(0);
		StringBuilder valorFecha = new StringBuilder();
		// One formatter is reused via applyPattern, first for the day-month-year date and then for
		// a 12-hour time with an AM/PM marker. Month names and markers follow the default locale,
		// and the two new Date() calls are separate instants.
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
		valorFecha.append("FECHA ACTUAL: ");
		valorFecha.append(sdf.format(new Date()));
		sdf.applyPattern("hh:mm a");
		valorFecha.append(". HORA ACTUAL: ");
		valorFecha.append(sdf.format(new Date()));
		hssText = new HSSFRichTextString(valorFecha.toString());
		celda.setCellValue(hssText);
		
		/* Descripcion el reporte */
		valorInicioEncabezado++;
		fila = hoja.getRow(valorInicioEncabezado);
		celda = fila.getCell(0);
		// Row 3 always gets the same fixed description.
		hssText = new HSSFRichTextString("OBSERVACIONES DURANTE LA VALIDACION DE LA PLANILLA CONTRA PAGOS DEL PERIODO ANTERIOR ");
		celda.setCellValue(hssText);
	}
	
	/**
	 * Obtiene el nombre del archivo generado
	 * @return nombre del archivo
	 */
	public String getNombreArchivoGenerado() {
		return nombreArchivoGenerado;
	}

	/**
	 * Establece el nombre del archivo
	 * 
	 * @param nombreArchivoGenerado nombre del archivo
	 */
	public void setNombreArchivoGenerado(String nombreArchivoGenerado) {
		this.nombreArchivoGenerado = nombreArchivoGenerado;
	}

	/**
	 * Obtiene el path del archivo generado
	 * @return path
	 */
	public String getPathArchivoGenerado() {
		return pathArchivoGenerado;
	}

	/**
	 * Establece el path del archivo
	 * 
	 * @param pathArchivoGenerado path del archivo
	 */
	public void setPathArchivoGenerado(String pathArchivoGenerado) {
		// Changing the path after construction redirects where guardarYCerrar writes.
		// setNombreArchivoGenerado does not affect the path.
		this.pathArchivoGenerado = pathArchivoGenerado;
	}

	/**
	 * Si tiene errores
	 * 
	 * @return true si se adiciono al menos un error
	 */
	public boolean contieneErrores() {
		// True once adicionarError has run at least once, or after the counter is set above zero.
		return (contadorDeErrores > 0);
	}
	
	/**
	 * Obtiene el handle workbook
	 * @return workbook
	 */
	private HSSFWorkbook getWorkbook() {
		// Lazy load on first use; the second null check turns a load that left no workbook into a
		// SystemException.
		if (workbook == null) {
			crearArchivoParaIngresarMensajes();
		} 
		
		if (workbook == null) {
			throw new SystemException("Ocurrio un error y no se pudo crear el archivo de errores");
		} 
		return workbook;
	}

	public int getContadorDeErrores() {
		return contadorDeErrores;
	}

	/**
	 * Only the count changes; the rows already written and the row cursor stay as they are.
	 */
	public void setContadorDeErrores(int contadorDeErrores) {
		this.contadorDeErrores = contadorDeErrores;
	}
}
