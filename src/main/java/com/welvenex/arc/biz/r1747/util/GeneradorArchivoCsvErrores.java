/*
 * Writes validation errors to a new CSV file in a local working directory, one row per error under
 * a fixed ten-column header. The constructor builds a unique file name, opens the file, writes a
 * U+FEFF mark and the header. adicionarError and adicionarErrores then append rows through a
 * buffered PrintWriter. guardarYCerrar must be called last to flush and close the file, and it
 * returns its path. contadorDeErrores counts the rows added, so callers can check contieneErrores
 * before using the file.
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

public class GeneradorArchivoCsvErrores {

    private static Logger logger = Logger.getLogger(GeneradorArchivoCsvErrores.class);

    /**
     * salida wraps bw, which wraps fw. Only salida is written after the constructor, and closing
     * it closes the other two.
     */
    private FileWriter fw = null;
    private BufferedWriter bw = null;
    private PrintWriter salida = null;
    private String pathPlantillaArchivoPlano = null;
    private String pathArchivoGenerado;
    private String nombreArchivoGenerado;
    /**
     * Raised once per adicionarError call and read by contieneErrores. The setter can overwrite it
     * without touching the file.
     */
    private int contadorDeErrores = 0;
    private ArchivoEnProcesoDTO archivoEnProcesoDTO = null;

    /**
     * Generador de aleatorios para el nombre del archivo.
     */
    private static final JCEGeneradorAleatorio genAleatorio = new JCEGeneradorAleatorio();

    /**
     * The path is directorioTrabajoLocal, a separator, then the name: a random alphanumeric prefix
     * from genAleatorio, "_", the contributor document number, "_", a 17-digit ddMMyyyyHHmmssSSS
     * timestamp and ".csv". For document number 900123 the name looks like "<prefix>_900123_<17
     * digits>.csv". The random prefix keeps two files made in the same millisecond for the same
     * contributor apart.
     */
    public GeneradorArchivoCsvErrores(ArchivoEnProcesoDTO archivoEnProcesoDTO, String directorioTrabajoLocal) {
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
            // The mark goes straight to fw before the buffer is layered on, so it is the first
            // character in the file, ahead of the header.
            bw = new BufferedWriter(fw);
            salida = new PrintWriter(bw);
            // The header is written at construction, so a file closed with zero errors still holds
            // the header line.
            this.reescribirEncabezado();
        }
        catch (IOException e) {
            // Any IOException from opening or writing becomes an unchecked SystemException, so a
            // constructed object always has an open writer.
            throw new SystemException("Se produjo un error de IO en la carga de la plantilla para errores de archivo plano, path = [" + pathPlantillaArchivoPlano + "]", e);
        }
    }

    /**
     * Closing flushes the rows still held in the BufferedWriter to disk. Rows added after this
     * call do not reach the file, because PrintWriter records write failures instead of throwing.
     */
    public String guardarYCerrar() {
        salida.close();
        return pathArchivoGenerado;
    }

    /**
     * A null collection is a no-op. A null element fails inside adicionarError when its getters
     * are called.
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
     * The cells follow the header's ten columns in the same order. Any change here must be
     * mirrored in reescribirEncabezado.
     */
    public void adicionarError(ErrorArchivoExcelVO errorArchivoExcelVO) {
        contadorDeErrores++;
        StringBuilder linea = new StringBuilder();
        linea.append(formatCell(errorArchivoExcelVO.getId())).append(",");
        linea.append(formatCell(errorArchivoExcelVO.getCodigoTipoDoc())).append(",");
        linea.append(formatCell(errorArchivoExcelVO.getNumeroDoc())).append(",");
        // -1 marks an absent record type and becomes an empty cell instead of the text "-1".
        linea.append(formatCell(errorArchivoExcelVO.getTipoRegistro() == -1 ? "" : errorArchivoExcelVO.getTipoRegistro())).append(",");
        // The same -1 convention applies to the line number.
        if (errorArchivoExcelVO.getNumeroLinea() == -1) {
            linea.append(formatCell("")).append(",");
        }
        else {
            linea.append(formatCell(errorArchivoExcelVO.getNumeroLinea())).append(",");
        }
        linea.append(formatCell(errorArchivoExcelVO.getPosicionInicial())).append(",");
        linea.append(formatCell(errorArchivoExcelVO.getPosicionFinal())).append(",");
        linea.append(formatCell(errorArchivoExcelVO.getValorEncontrado())).append(",");
        linea.append(formatCell(errorArchivoExcelVO.getValorEsperado())).append(",");
        // Cells holding commas, quotes or line breaks are quoted so the column alignment holds.
        linea.append(formatCell(errorArchivoExcelVO.getMensajeFuncional())).append("\r\n");
        salida.print(linea);
    }

    /**
     * null gives an empty cell. A value such as a,"b" becomes "a,""b""": it is wrapped in quotes
     * and each inner quote is doubled. Values without commas, quotes or line breaks pass through
     * unchanged.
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
     * Writes the ten column titles, each followed by a comma except the last, which ends with CRLF
     * like the data rows.
     */
    private void reescribirEncabezado() {
        // Encabezado
        StringBuilder linea = new StringBuilder();
        linea.append("ID").append(",");
        linea.append("Tipo de identificación").append(",");
        linea.append("Número de identificación").append(",");
        linea.append("TIPO DE REGISTRO").append(",");
        linea.append("NÚMERO DE LÍNEA").append(",");
        linea.append("POSICIÓN INICIAL").append(",");
        linea.append("POSICIÓN FINAL").append(",");
        linea.append("VALOR ENCONTRADO").append(",");
        linea.append("VALOR ESPERADO").append(",");
        linea.append("DESCRIPCIÓN FUNCIONAL").append("\r\n");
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
        // Changes only the reported name. The file already opened under the original name is not
        // renamed.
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
        // Changes only what guardarYCerrar and the getter return. Writing still goes to the file
        // opened in the constructor.
        this.pathArchivoGenerado = pathArchivoGenerado;
    }

    /**
     * True once at least one row has been added, unless setContadorDeErrores has reset the count.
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
