/*
 * Reads the records of an input form through a flatworm FileFormat and turns each matched record
 * into a PlanillaRegTAbstract bean. The input is either a file read through a BufferedReader, a
 * file memory-mapped and decoded into a Scanner split on CRLF, or a single record string passed to
 * inicializarMio. The instance keeps the open reader in its fields, so a caller constructs it,
 * calls inicializar or inicializarMio, calls getNextRecord until it returns null, and then calls
 * close. Fields that flatworm marked with errors are gathered into one multiple
 * ApplicationException set on the bean, and flatworm failures become application message keys or
 * SystemExceptions.
 */
package com.welvenex.arc.biz.r1747.util;

import com.welvenex.arc.biz.r1747.model.CampoLeido1747;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegTAbstract;
import com.welvenex.arc.biz.r1747.type.TipoInputImplType;
import com.blackbear.flatworm.ConfigurationReader;
import com.blackbear.flatworm.FileFormat;
import com.blackbear.flatworm.MatchedRecord;
import com.blackbear.flatworm.errors.FlatwormConversionException;
import com.blackbear.flatworm.errors.FlatwormInputLineLengthException;
import com.blackbear.flatworm.errors.FlatwormInvalidRecordException;
import com.blackbear.flatworm.errors.FlatwormUnsetFieldValueException;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.nio.CharBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Scanner;
import com.welvenex.arc.biz.exception.ClavesMensajesArchivoConstants;

/**
 * <b>Nombre Clase </b> : ArchivoEntradaParser <br/>
 * <b>Descripcion </b> : lee los registros de la planilla de entrada con
 * flatworm <br/>
 * <b>Apliacacion </b> : ARC <br/>
 */
public class ArchivoEntradaParser {

    /**
     * Used only to decode the mapped file in NIO_CHAR_BUFFER mode; the BufferedReader path builds
     * an InputStreamReader without a charset, which uses the platform default.
     */
    private static final String DEFAULT_CHARSET = "ISO-8859-1";

    /**
     * Stays null when the two-argument constructor is used.
     */
    private String filePath = null;

    /**
     * Chooses which reader inicializar opens and which one getNextRecord and close use.
     */
    private TipoInputImplType tipoInput = null;

    private FileFormat parser = null;

    /**
     * Set by inicializar in IO_BUFFERED_READER mode, or by inicializarMio.
     */
    private BufferedReader bufIn = null;

    private CharBuffer charBuffer = null;

    /**
     * Kept only so that close can release the mapped file.
     */
    private FileChannel fc = null;

    /**
     * Yields one token per CRLF-terminated line in NIO_CHAR_BUFFER mode.
     */
    private Scanner scanner = null;

    /**
     * @param filePath
     * @param typeImpl
     * @param parser
     */
    public ArchivoEntradaParser(String filePath, TipoInputImplType typeImpl,
            FileFormat parser) {
        super();
        this.filePath = filePath;
        this.tipoInput = typeImpl;
        this.parser = parser;
    }

    /**
     * @param typeImpl
     * @param parser
     */
    public ArchivoEntradaParser(TipoInputImplType typeImpl,
            FileFormat parser) {
        // filePath is left null; inicializarMio supplies the reader without a path.
        super();
        this.tipoInput = typeImpl;
        this.parser = parser;
    }

    /**
     * @throws ApplicationException
     */
    public void inicializar() throws ApplicationException {
        InputStream in = null;
        // Any other input kind leaves every reader null.
        switch (tipoInput) {
            case IO_BUFFERED_READER:
                try {
                    in = new FileInputStream(filePath);
                } catch (FileNotFoundException fne) {
                    throw new SystemException(
                            "Archivo a parsearn no encontrado: " + filePath,
                            fne);
                }
                bufIn = new BufferedReader(new InputStreamReader(in));
                break;
            case NIO_CHAR_BUFFER:
                try {
                    fc = new FileInputStream(filePath).getChannel();
                    // Maps the file read-only from offset 0 to its full size, then decodes all of
                    // it in one call, so the whole text is held in charBuffer at once.
                    MappedByteBuffer byteBuffer = fc.map(
                            FileChannel.MapMode.READ_ONLY, 0, fc.size());
                    Charset charset = Charset.forName(DEFAULT_CHARSET);
                    CharsetDecoder decoder = charset.newDecoder();
                    charBuffer = decoder.decode(byteBuffer);
                    // A file whose lines end in a bare LF is not split by this delimiter, so
                    // several lines arrive as one token.
                    scanner = new Scanner(charBuffer).useDelimiter("\r\n");
                } catch (FileNotFoundException ex) {
                    throw new SystemException(
                            "Archivo a parsearn no encontrado: " + filePath, ex);
                } catch (IOException ex) {
                    throw new SystemException(
                            "Error de entrada y salida al intentar leer archivo a parsear: "
                                    + filePath, ex);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Inicializa el lector a partir del texto de un registro en lugar de un
     * archivo
     * 
     * @param registro
     * @throws ApplicationException
     */
    public void inicializarMio(String registro) throws ApplicationException {
        // Only bufIn is replaced; tipoInput is unchanged, so getNextRecord reads this text only
        // when the kind is IO_BUFFERED_READER.
        bufIn = new BufferedReader(new StringReader(registro));
    }


    /**
     * @param registro
     * @return el bean del registro, con la excepcion multiple de sus campos
     *         con error si los hay
     */
    private PlanillaRegTAbstract validateBean(MatchedRecord registro) {

        PlanillaRegTAbstract resultado = null;

        Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

        // The record name comes from the flatworm configuration, and each branch reads the bean
        // stored under that same name.
        if (registro.getRecordName().equals("planillaRegArchivoT01")) {
            resultado = (PlanillaRegTAbstract) registro.getBean("planillaRegArchivoT01");
        } else if (registro.getRecordName().equals("planillaRegT01")) {
            resultado = (PlanillaRegTAbstract) registro.getBean("planillaRegT01");
        } else if (registro.getRecordName().equals("planillaRegT02")) {
            resultado = (PlanillaRegTAbstract) registro.getBean("planillaRegT02");
        } else if (registro.getRecordName().equals("planillaRegT03")) {
            resultado = (PlanillaRegTAbstract) registro.getBean("planillaRegT03");
        } else if (registro.getRecordName().equals("planillaRegT04")) {
            resultado = (PlanillaRegTAbstract) registro.getBean("planillaRegT04");
        } else if (registro.getRecordName().equals("planillaRegT05")) {
            resultado = (PlanillaRegTAbstract) registro.getBean("planillaRegT05");
        } else if (registro.getRecordName().equals("planillaRegT06")) {
            resultado = (PlanillaRegTAbstract) registro.getBean("planillaRegT06");
        } else if (registro.getRecordName().equals("planillaRegT07")) {
            resultado = (PlanillaRegTAbstract) registro.getBean("planillaRegT07");
        } else if (registro.getRecordName().equals("planillaRegT08")) {
            resultado = (PlanillaRegTAbstract) registro.getBean("planillaRegT08");
        } else if (registro.getRecordName().equals("planillaRegT09")) {
            resultado = (PlanillaRegTAbstract) registro.getBean("planillaRegT09");
        } else if (registro.getRecordName().equals("planillaRegT10")) {
            resultado = (PlanillaRegTAbstract) registro.getBean("planillaRegT10");
        } else if (registro.getRecordName().equals("planillaRegT11")) {
            resultado = (PlanillaRegTAbstract) registro.getBean("planillaRegT11");
        } else if (registro.getRecordName().equals("planillaRegT12")) {
            resultado = (PlanillaRegTAbstract) registro.getBean("planillaRegT12");
        }

        // Walks every parsed field; each one flagged as having an error adds its own exception.
        for (CampoLeido1747 campo : resultado.getCampos().values()) {

            if (campo.isConError()) {
                excepciones.add(campo
                        .getExcepcion());
            }
        }

        // With two bad fields, for example, the bean gets one ApplicationException wrapping both.
        // The bean is still returned, so the caller must check its exception to know whether the
        // record is valid.
        if (excepciones.size() > 0) {
            resultado.setExcepcion(new ApplicationException(excepciones));
        }

        return resultado;
    }

    /**
     * @return siguiente registro encontrado por el parser, null al final
     * @throws ApplicationException
     */
    public PlanillaRegTAbstract getNextRecord()
            throws ApplicationException {

        MatchedRecord registro = null;
        PlanillaRegTAbstract bean = null;

        try {
            switch (tipoInput) {
                case IO_BUFFERED_READER:
                    registro = parser.getNextRecord(bufIn);
                    break;
                case NIO_CHAR_BUFFER:
                    registro = parser.getNextRecord(scanner);
                    break;
                default:
                    break;
            }

            // A null record means the input is exhausted, and null is passed on to the caller as
            // the end signal.
            if (registro != null) {
                bean = validateBean(registro);
            }
            return bean;
        } catch (FlatwormInvalidRecordException ex) {
            throw new ApplicationException(ClavesMensajesArchivoConstants.TIPO_REGISTRO_INVALIDO);
        } catch (FlatwormInputLineLengthException ex) {
            throw new ApplicationException(ClavesMensajesArchivoConstants.TAMANO_REGISTRO_INVALIDO);
        } catch (FlatwormConversionException ex) {
            throw new ApplicationException(ClavesMensajesArchivoConstants.VALOR_CAMPO_INVALIDO);
        } catch (FlatwormUnsetFieldValueException ex) {
            // A field left unset points to the flatworm configuration file rather than to the
            // data, so it is raised as a system error.
            throw new SystemException("Error en archivo de configuracion flatworm de planilla de entrada 1747 ", ex);
        } catch (IOException ex) {
            throw new SystemException("Error IO al leer planilla de entrada "
                    + filePath, ex);
        }

    }

    /**
     * Cierra el lector, ignorando los errores al cerrar
     */
    public void close() {
        // Errors while closing are swallowed, so close never throws for a reader that is already
        // closed.
        switch (tipoInput) {
            case IO_BUFFERED_READER:
                try {
                    bufIn.close();
                } catch (Exception ex) {
                }
                break;
            case NIO_CHAR_BUFFER:
                try {
                    fc.close(); // closing the channel also closes FileInputStream
                } catch (Exception ex) {
                }
                break;
            default:
                break;
        }

    }

    /**
     * Loads a configuration from a fixed local path and parses one fixed-width record given as a
     * string.
     */
    public static void main(String[] args) throws ApplicationException, Exception {
        ConfigurationReader cfg = new ConfigurationReader();
        FileFormat ps = cfg.loadConfigurationFile(new FileInputStream("F:/nuevo_soi.frontend/impl/wks.cons/res.biz/archivo1747-config.xml"));

        ArchivoEntradaParser mn = new ArchivoEntradaParser(TipoInputImplType.IO_BUFFERED_READER, ps);
        mn.inicializarMio("0200001CC10000001        0100  52001PRUEBA              LOPEZ                         ANITA                                                     X      00230801      EPS006      CCF35 30303030000650000 0007250000007250000007250000007250000.160000001160000000000000000000000001160000000000000000000000000000000.125000000906000000000001              000124965               0000000000.01044000000000210000076000.040000000290000.020000000145000.030000000217000.000000000000000.00000000000000");
        PlanillaRegTAbstract bean = null;
        // With a single line, the first call returns its bean and the second returns null, which
        // ends the loop; an ApplicationException is caught and ignored, and bean keeps its earlier
        // value.
        do {
            try {
                bean = mn.getNextRecord();
            } catch (ApplicationException exc) {
                if (exc.isMultiple()) {
                }
            }
        } while (bean != null);
    }
}
