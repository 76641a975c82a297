/*
 * Builds an .xls report with one row per preliquidated payroll record from an HSSF template and
 * saves it to a configured directory. The workbook is loaded lazily from the template on first use
 * through getWorkbook. ingresarDatosPlanillaPreliquidada appends rows to the first sheet, keeping
 * the next row index in instance state, so repeated calls continue below earlier rows.
 * guardaryCerrar then builds a local path and a remote path from a fixed file name and writes the
 * workbook to the local one. Static helpers format percentages and currency amounts.
 */
package com.welvenex.pla.biz.util;

import com.welvenex.aud.biz.transfer.InformacionUsuarioAuditoriaDTO;
import com.welvenex.cfg.biz.mngr.CfgTiposIdentificacionCoherence;
import com.welvenex.cfg.biz.model.TipoIdentificacionVO;
import com.welvenex.cfg.biz.type.TipoIdentificacionType;
import com.welvenex.pla.biz.configuration.PlaPropertiesConfiguration;
import com.welvenex.pla.biz.transfer.PlanillaPreliquidadaDTO;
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
import java.util.Collection;
import java.util.Date;

import org.apache.log4j.Logger;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

public class GeneradorXLSPlanillasPreliquidadas {

    private static final Logger logger = Logger.getLogger(GeneradorXLSPlanillasPreliquidadas.class.getName());
    private static final String COTIZANTE_REGISTRO = "cotizante";
    /**
     * Null until getWorkbook first loads the template.
     */
    private HSSFWorkbook workbook = null;
    /**
     * Next sheet row to write; starting at 1 leaves template row 0 untouched, and it grows by one
     * per record across calls.
     */
    private int valordeUltimaFilaInsertada = 1;
    private String pathPlantillaArchivoPlano = null;
    /**
     * Output directory, read from "ruta.cotizante.rpt" by both constructors.
     */
    private String pathPlantillaNuevoArchivo = null;
    /**
     * Used only to build pathArchivoGeneradoRemoto; nothing is written to this location here.
     */
    private String pathArchivoRemoto = null;
	private StringBuilder pathArchivoGenerado;
	private StringBuilder pathArchivoGeneradoRemoto;
    /**
     * These hold the most recently created cell and row, overwritten on each row written.
     */
    private HSSFCell celda = null;
    private HSSFRow filanueva = null;
    public final static String EXTENSION_ARC = ".xls";
    /**
     * Each guardaryCerrar call appends to this builder, so a second save on one instance uses
     * "Planilla_preliquidadasPlanilla_preliquidadas.xls".
     */
    private StringBuilder NOMBRE_ECXEL = new StringBuilder();

    /**
     * Reads the output and remote directory properties from the shared PlaPropertiesConfiguration
     * instance.
     */
    public GeneradorXLSPlanillasPreliquidadas(InformacionUsuarioAuditoriaDTO informacionUsuarioAuditoriaDTO) {

        pathPlantillaNuevoArchivo = PlaPropertiesConfiguration
                .getInstance().getValorPropiedad("ruta.cotizante.rpt");
        pathArchivoRemoto = PlaPropertiesConfiguration.getInstance().getValorPropiedad("ruta.remota.rpt");


    }

    public GeneradorXLSPlanillasPreliquidadas() {

        pathPlantillaNuevoArchivo = PlaPropertiesConfiguration
                .getInstance().getValorPropiedad("ruta.cotizante.rpt");
        pathArchivoRemoto = PlaPropertiesConfiguration.getInstance().getValorPropiedad("ruta.remota.rpt");

    }

    /**
     * Rows follow the collection's iteration order; for example, three records on a new instance
     * land in rows 1, 2 and 3, leaving the counter at 4. An empty collection writes no rows but
     * still loads the template.
     */
    public void ingresarDatosPlanillaPreliquidada(
            Collection<PlanillaPreliquidadaDTO> coleccionPlanillaPreliquidada) {
        HSSFSheet hoja = this.getWorkbook().getSheetAt(0);

        //Recorremos cada planilla e imprimimos una fila por planilla
        for (PlanillaPreliquidadaDTO planillaCotizanteDTO : coleccionPlanillaPreliquidada) {
            //creamos una nueva fila siempre que recorramos una nueva planilla
            filanueva = hoja.createRow(valordeUltimaFilaInsertada);

            //Generamos las columnas para la planilla actual
            adicionarPlanillaPreliquidada(planillaCotizanteDTO, COTIZANTE_REGISTRO, filanueva);


            valordeUltimaFilaInsertada++;

        }

    }

    private void adicionarPlanillaPreliquidada(
            PlanillaPreliquidadaDTO planillaCotizanteDTO,
            String registroCotizante, HSSFRow filanueva) {
        //ingresamos  cada planilla con cada uno de sus datos
        ingresarInformacionBasicaPlanilla(planillaCotizanteDTO, filanueva);

        // Creates a blank cell at column 99 with no value, so the row's cells extend to that
        // column.
        celda = filanueva.createCell(99);

    }
    /**
     * Escribe el libro en la ruta configurada y calcula la ruta remota
     * del archivo generado.
     */
    public void guardaryCerrar() {

		// Appends to the builder field, so the name grows with every call.
		NOMBRE_ECXEL.append("Planilla_preliquidadas");
        // Path is directory, platform separator, name and ".xls"; a null directory property makes
        // the StringBuilder constructor throw NullPointerException.
        pathArchivoGenerado = new StringBuilder(pathPlantillaNuevoArchivo)
        .append(File.separator).append(NOMBRE_ECXEL.toString()).append(EXTENSION_ARC);
		
		// Built the same way but only stored for getPathArchivoGeneradoRemoto; the workbook is
		// written to the local path alone.
		pathArchivoGeneradoRemoto = new StringBuilder(pathArchivoRemoto)
        .append(File.separator).append(NOMBRE_ECXEL.toString()).append(EXTENSION_ARC);
        
        FileOutputStream fileOut = null;

        try {
			 // Opening the stream truncates any earlier file at this path, so each save replaces
			 // the previous output.
			 fileOut = new FileOutputStream(pathArchivoGenerado.toString());
		
             // If no rows were added, getWorkbook loads the template here, so the saved file is an
             // unchanged copy of it.
             this.getWorkbook().write(fileOut);

        } catch (FileNotFoundException e) {
            // The method declares no checked exceptions, so SystemException must be unchecked;
            // both I/O failures are rethrown wrapped in it.
            throw new SystemException(
                    "No se pudo generar el archivo.", e);
        } catch (IOException e) {
            throw new SystemException(
                    "Ocurrio un error al escribir el archivo.", e);
        } finally {
            // Closing in finally runs on both success and failure; a close error is only logged,
            // so it cannot replace the original exception.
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
    	 * Returns the live builder field, which is null until guardaryCerrar has run.
    	 */
    	public StringBuilder getpathArchivoGenerado() {
    		return pathArchivoGenerado;	
    	}

    /**
     * Writes eight text cells in columns 0 to 7: base planilla, preliquidated planilla, type code,
     * contributor id type, contributor id number, health period, total value and state. Null
     * fields become empty strings, and every value, the total included, is stored as text rather
     * than as a number.
     */
    private void ingresarInformacionBasicaPlanilla(
            PlanillaPreliquidadaDTO planillaPreliquidadaDTO, HSSFRow filanueva) {
        celda = filanueva.createCell(0);
        celda.setCellValue(new HSSFRichTextString(this.evaluarCadena(planillaPreliquidadaDTO.getPlanillaBase())));
        celda = filanueva.createCell(1);
        celda.setCellValue(new HSSFRichTextString(this.evaluarCadena(planillaPreliquidadaDTO.getPlanillaPreliquidada())));
        celda = filanueva.createCell(2);
        celda.setCellValue(new HSSFRichTextString(this.evaluarCadena(planillaPreliquidadaDTO.getCodTipoPlanilla())));
        celda = filanueva.createCell(3);
        celda.setCellValue(new HSSFRichTextString(this.evaluarCadena(planillaPreliquidadaDTO.getCodtpIdentificacionAportante())));
        celda = filanueva.createCell(4);
        celda.setCellValue(new HSSFRichTextString(this.evaluarCadena(planillaPreliquidadaDTO.getNumIdentificacionAportante())));
        celda = filanueva.createCell(5);
        celda.setCellValue(new HSSFRichTextString(this.evaluarCadena(planillaPreliquidadaDTO.getPeriodoSalud())));
        celda = filanueva.createCell(6);
        celda.setCellValue(new HSSFRichTextString(this.evaluarCadena(planillaPreliquidadaDTO.getValorTotal())));
        celda = filanueva.createCell(7);
        celda.setCellValue(new HSSFRichTextString(this.evaluarCadena(planillaPreliquidadaDTO.getEstadoPlanilla())));

    }

    /**
     * Template path comes from "ruta.resultado.rpt.planillasPreliquidadas". A missing file and any
     * other read error both end in a SystemException whose message includes that path.
     */
    private void crearArchivoParaGenerarPlanillasPreliquidadas() {

        pathPlantillaArchivoPlano = PlaPropertiesConfiguration
                .getInstance()
                .getValorPropiedad("ruta.resultado.rpt.planillasPreliquidadas");
        POIFSFileSystem fs = null;

        try {
            fs = new POIFSFileSystem(new FileInputStream(pathPlantillaArchivoPlano));
            workbook = new HSSFWorkbook(fs);

        } catch (FileNotFoundException e) {
            throw new SystemException(
                    "Se produjo un error en la carga de la plantilla "
                            + "para errores de archivo plano en con el path = ["
                            + pathPlantillaArchivoPlano + "]", e);
        } catch (IOException e) {
            throw new SystemException(
                    "Se produjo un error en la carga de la plantilla "
                            + "para errores de archivo plano en con el path = ["
                            + pathPlantillaArchivoPlano + "]", e);
        }
    }

    /**
     * Writes header text into column 0 of rows 2, 3 and 4 of the first sheet and only reads rows 0
     * and 1. The template must already contain rows 0 to 4 with a first cell in each, or getRow or
     * getCell returns null and the write throws NullPointerException.
     */
    private void editarEncabezado() throws ApplicationException {
        HSSFSheet hoja = getWorkbook().getSheetAt(0);
        HSSFCell celda = null;
        HSSFRow fila = null;
        
        int valorInicioEncabezado = 0;

        fila = hoja.getRow(valorInicioEncabezado);
        
        CfgTiposIdentificacionCoherence tiposIdentificacionCoherence = new 
        								CfgTiposIdentificacionCoherence();
       
        TipoIdentificacionVO tipoIdentificacionVO = null;
        TipoIdentificacionType tipoIdentificacionType = null;
        
        celda = fila.getCell(0);

        valorInicioEncabezado = valorInicioEncabezado + 1;
        fila = hoja.getRow(valorInicioEncabezado);

        celda = fila.getCell(0);

        //////////////////////////////////////////////
        //////////////////Fila 2//////////
        //////////////////////////////////////////////
        StringBuilder filaSucursalPeriodo = new StringBuilder();
        valorInicioEncabezado = valorInicioEncabezado + 1;
        fila = hoja.getRow(valorInicioEncabezado);      
        celda = fila.getCell(0);
        // Only labels are appended, with no values, so the cell holds label text alone.
        filaSucursalPeriodo.append(" PERIODO OTROS SUBSISTEMAS: ");
        filaSucursalPeriodo.append(" PERIODO SALUD: ");
        filaSucursalPeriodo.append(" - ");

        celda.setCellValue(new HSSFRichTextString(filaSucursalPeriodo.toString()));

        //////////////////////////////////////////////
        //////////////////Fila 3//////////
        //////////////////////////////////////////////
        StringBuilder filaTipoYFecha = new StringBuilder();
        valorInicioEncabezado = valorInicioEncabezado + 1;
        fila = hoja.getRow(valorInicioEncabezado);
        celda = fila.getCell(0);
        filaTipoYFecha.append("N\u00ef\u00bf\u00bdMERO DE LA PLANILLA: ");
        filaTipoYFecha.append(" TIPO PLANILLA: ");

        // The month abbreviation follows the default locale; applyPattern then reuses the same
        // formatter for 12-hour time with an AM/PM marker.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
        filaTipoYFecha.append(" FECHA ACTUAL: ");
        filaTipoYFecha.append(sdf.format(new Date()));
        sdf.applyPattern("hh:mm a");
        filaTipoYFecha.append(". HORA ACTUAL: ");
        filaTipoYFecha.append(sdf.format(new Date()));

        celda.setCellValue(new HSSFRichTextString(filaTipoYFecha.toString()));

        //linea adicional para COTIZANTES DE LA PLANILLA
        valorInicioEncabezado = valorInicioEncabezado + 1;
        fila = hoja.getRow(valorInicioEncabezado);
        celda = fila.getCell(0);
        // Fixed caption on row 4, above the data area.
        celda.setCellValue(new HSSFRichTextString("COTIZANTES DE LA PLANILLA"));
    }

    /**
     * Loads the template only when no workbook exists yet. The second check turns a still-null
     * workbook into a SystemException instead of handing null to callers.
     */
    private HSSFWorkbook getWorkbook() {
        if (workbook == null) {
            crearArchivoParaGenerarPlanillasPreliquidadas();
        }

        if (workbook == null) {
            throw new SystemException("Ocurrio un error y no se pudo crear el archivo de errores");
        }

        return workbook;
    }

    /**
     * Maps null to an empty string so every cell receives text.
     */
    private String evaluarCadena(Object obj) {
        if (obj == null) {
            return "";
        } else {
            return obj.toString();
        }
    }
    /**
     * Like evaluarCadena, but any exception thrown by toString also yields an empty string.
     */
    private String obtenerValor(Object obj) {
        try {
            return obj == null ? "" : obj.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Null counts as zero. The percent format multiplies by 100, uses the default locale and keeps
     * up to three fraction digits, so 0.12345 gives "12.345%" and 0.5 gives "50%".
     */
    public static String percentageFormat(BigDecimal value) {
        String resultado = null;

        if (value == null) {
            value = new BigDecimal("0");
        }

        NumberFormat numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMaximumFractionDigits(3);
        resultado = numberFormat.format(value);

        return resultado;
    }

    /**
     * Rounds to whole units using DecimalFormat's default HALF_EVEN mode and groups thousands with
     * the default locale's separators, so 1234567.5 gives "$1,234,568" and null gives "$0"; a
     * non-numeric object makes format throw IllegalArgumentException.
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

    /**
     * Returns the text after the last hyphen: "CC-Cedula" gives "Cedula", and a value with no
     * hyphen is returned whole. Because split drops trailing empty strings, "abc-" gives "abc",
     * while a value made only of hyphens yields an empty array and throws
     * ArrayIndexOutOfBoundsException.
     */
    private String obtenerNombre(String valor) {
        if (valor != null) {
            String[] separador = valor.split("-");
            String cod = separador[separador.length - 1];
            return cod;
        }
        return "";
    }

	/**
	 * Null until guardaryCerrar has built it.
	 */
	public StringBuilder getPathArchivoGeneradoRemoto() {
		return pathArchivoGeneradoRemoto;
	}
}
