/*
 * Writes a CSV file of warnings about mismatches between the values found in a processed file and
 * those expected from BDUA, one six-column row per warning. The constructor names and opens the
 * file in the local working directory, writes a U+FEFF mark and the header. adicionarError and
 * adicionarErrores append rows through a buffered PrintWriter, and guardarYCerrar must be called
 * last to flush, close and return the path. contadorDeErrores tracks how many rows were added.
 */
package com.welvenex.arc.biz.r1747.util;

import com.welvenex.arc.biz.r1747.model.ErrorArchivoExcelVO;
import com.welvenex.arc.biz.transfer.ArchivoEnProcesoDTO;
import com.raltetix.common.random.JCEGeneradorAleatorio;
import com.raltetix.common.util.Codificador;
import com.raltetix.exception.SystemException;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;

import org.apache.log4j.Logger;

public class GeneradorArchivoCsvErroresBDUA {

    private static Logger logger = Logger.getLogger(GeneradorArchivoCsvErroresBDUA.class);

    /**
     * Writer chain: salida over bw over fw. Closing salida releases all three.
     */
    private FileWriter fw = null;
    private BufferedWriter bw = null;
    private PrintWriter salida = null;
    private String pathPlantillaArchivoPlano = null;
    private String pathArchivoGenerado;
    private String nombreArchivoGenerado;
    /**
     * Read by contieneErrores. The setter can overwrite it independently of the file contents.
     */
    private int contadorDeErrores = 0;
    private ArchivoEnProcesoDTO archivoEnProcesoDTO = null;

    /**
     * Generador de aleatorios para el nombre del archivo.
     */
    private static final JCEGeneradorAleatorio genAleatorio = new JCEGeneradorAleatorio();

    /**
     * Name format: random alphanumeric prefix from genAleatorio, "_", contributor document number,
     * "_", ddMMyyyyHHmmssSSS timestamp and ".csv", appended to directorioTrabajoLocal plus a
     * separator. For example, number 900123 yields "<prefix>_900123_<17 digits>.csv".
     */
    public GeneradorArchivoCsvErroresBDUA(ArchivoEnProcesoDTO archivoEnProcesoDTO, String directorioTrabajoLocal) {
        super();
        this.archivoEnProcesoDTO = archivoEnProcesoDTO;

        SimpleDateFormat formateadorFecha = new SimpleDateFormat("ddMMyyyyHHmmssSSS");
        StringBuilder pathSalida = new StringBuilder(directorioTrabajoLocal);
        pathSalida.append(File.separator);
        StringBuilder nombreArchivo = new StringBuilder(genAleatorio.getCadenaAleatoria(10, Codificador.CHAR_ALPHANUMERICS)).append("_").append(
                archivoEnProcesoDTO.getNroDocAportante()).append("_").append(formateadorFecha.format(Calendar.getInstance().getTime())).append(".csv");
        pathSalida.append(nombreArchivo);
        this.pathArchivoGenerado = pathSalida.toString();
        this.nombreArchivoGenerado = nombreArchivo.toString();
        try {
            fw = new FileWriter(pathArchivoGenerado);
            // BOM
            fw.write(65279);
            // The mark was written directly to fw before this wrapping, so it precedes the header.
            bw = new BufferedWriter(fw);
            salida = new PrintWriter(bw);
            // The header is written immediately, so even an error-free run leaves a file with one
            // line.
            this.reescribirEncabezado();
        }
        catch (IOException e) {
            // IOExceptions surface as an unchecked SystemException, so callers never receive a
            // half-built generator.
            throw new SystemException("Se produjo un error de IO en la carga de la plantilla para errores de archivo plano, path = [" + pathPlantillaArchivoPlano + "]", e);
        }
    }

    /**
     * Flushes the buffered rows and closes the file. Later writes are silently dropped, because
     * PrintWriter does not throw.
     */
    public String guardarYCerrar() {
        salida.close();
        return pathArchivoGenerado;
    }

    /**
     * A null collection adds nothing. The elements are written in the collection's iteration
     * order.
     */
    public void adicionarErrores(Collection<ErrorArchivoExcelVO> lista) {
        if (lista == null) {
            // NOTA: VERIFICAR SI ES CASO ERROR
            return;
        }
        for (ErrorArchivoExcelVO errorArchivoExcelVO : lista) {
            adicionarError(errorArchivoExcelVO);
        }
    }

    /**
     * The count goes up once per call. Cells holding commas, quotes or line breaks are quoted so
     * the column alignment holds.
     */
    public void adicionarError(ErrorArchivoExcelVO errorArchivoExcelVO) {
        contadorDeErrores++;
        StringBuilder linea = new StringBuilder();
        // The six cells follow reescribirEncabezado's column order: id, document type, document
        // number, found value, expected value, message.
        linea.append(formatCell(errorArchivoExcelVO.getId())).append(",");
        linea.append(formatCell(errorArchivoExcelVO.getCodigoTipoDoc())).append(",");
        linea.append(formatCell(errorArchivoExcelVO.getNumeroDoc())).append(",");
        linea.append(formatCell(errorArchivoExcelVO.getValorEncontrado())).append(",");
        linea.append(formatCell(errorArchivoExcelVO.getValorEsperado())).append(",");
        linea.append(formatCell(errorArchivoExcelVO.getMensajeFuncional())).append("\r\n");
        salida.print(linea);
    }

    /**
     * An empty cell for null. A value containing a comma, quote, CR or LF is wrapped in quotes
     * with inner quotes doubled, so x"y becomes "x""y".
     */
    private String formatCell(Object obj) {
        if (obj == null) {
            return "";
        }
        String valor = String.valueOf(obj);
        if (valor.indexOf(',') >= 0 || valor.indexOf('"') >= 0 || valor.indexOf('\n') >= 0 || valor.indexOf('\r') >= 0) {
            return "\"" + valor.replace("\"", "\"\"") + "\"";
        }
        return valor;
    }

    /**
     * Six titles separated by commas and ending in CRLF. Keep them aligned with the cells in
     * adicionarError.
     */
    private void reescribirEncabezado() {
        // Encabezado
        StringBuilder linea = new StringBuilder();
        linea.append("ID").append(",");
        linea.append("Tipo de documento").append(",");
        linea.append("Número de identificación").append(",");
        linea.append("Valor Encontrado Archivo").append(",");
        linea.append("Valor Esperado BDUA").append(",");
        linea.append("Mensaje Advertencia").append("\r\n");
        salida.print(linea);
    }

    /**
     * @return the nombreArchivoGenerado
     */
    public String getNombreArchivoGenerado() {
        return nombreArchivoGenerado;
    }

    /**
     * @param nombreArchivoGenerado the nombreArchivoGenerado to set
     */
    public void setNombreArchivoGenerado(String nombreArchivoGenerado) {
        // Affects only the reported name, not the file on disk.
        this.nombreArchivoGenerado = nombreArchivoGenerado;
    }

    /**
     * @return the pathArchivoGenerado
     */
    public String getPathArchivoGenerado() {
        return pathArchivoGenerado;
    }

    /**
     * @param pathArchivoGenerado the pathArchivoGenerado to set
     */
    public void setPathArchivoGenerado(String pathArchivoGenerado) {
        // Affects only the returned path. Output still goes to the file opened in the constructor.
        this.pathArchivoGenerado = pathArchivoGenerado;
    }

    /**
     * True after any row has been added, unless the counter was reset through its setter.
     */
    public boolean contieneErrores() {
        return contadorDeErrores > 0;
    }

    /**
     * @return the contadorDeErrores
     */
    public int getContadorDeErrores() {
        return contadorDeErrores;
    }

    /**
     * @param contadorDeErrores the contadorDeErrores to set
     */
    public void setContadorDeErrores(int contadorDeErrores) {
        this.contadorDeErrores = contadorDeErrores;
    }
}
