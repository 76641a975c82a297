/*
 * Static helpers that copy, test, delete and read local files, plus one instance method that reads
 * a whole file into a byte array. Copying has three variants: the Apache Commons IO copy, which
 * copiarArchivo delegates to, a memory-mapped channel copy and a buffered stream copy. loadFile
 * turns a text file of one token per line into one comma-joined string. Each method opens and
 * closes its own streams, and the logger is the only shared state. I/O failures are rethrown as
 * SystemException or as ApplicationException carrying GENERAL_SYSTEM_EXCEPTION.
 */
package com.welvenex.pla.biz.util;

import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;
import com.welvenex.pla.biz.exception.PlanillaConsultaExceptionCodes;

public class ManejoArchivos
{
    /**
     * Shared by the static methods to log a missing file in fileExist, a failed read in loadFile
     * and a skipped delete in EliminarArchivoLocal.
     */
    private static final Logger logger = Logger.getLogger(ManejoArchivos.class.getName());

    /**
     * @param pathOrigen
     * @param pathDestino
     */
    public static void copiarArchivo(final String pathOrigen, final String pathDestino)
    {
        // Callers of this method get the FileUtils behaviour, including the SystemException
        // wrapping of copiarArchivoApacheFileUtils.
        copiarArchivoApacheFileUtils(pathOrigen, pathDestino);
    }

    /**
     * Si el archivo existe, devuelve true, en caso contrario devuelve False.
     * 
     * @param archivo Indica el archivo a ser evaluado.
     * 
     * @return boolean Indica si el archivo existe o no.
     */
    public static boolean fileExist(final File archivo)
    {
        // Existence is tested by opening the file for reading, so a directory or an unreadable
        // file also yields false and logs an error.
        FileInputStream fin = null;

        try
        {
            fin = new FileInputStream(archivo);
            // The finally block still closes the stream before this value reaches the caller.
            return true;
        }
        catch (final FileNotFoundException e)
        {
            ManejoArchivos.logger.error("<<ManejoArchivos>> No se encontro el archivo ", e);
        }
        finally
        {
            if (fin != null)
            {
                try
                {
                    fin.close();
                }
                catch (final IOException e)
                {
                    // A failure to close turns an existing file into a SystemException instead of
                    // true.
                    throw new SystemException(
                        "Error fileExist: al intentar cerrar un recurso FileInputStream preguntado si el archivo existe");
                }
            }
        }

        return false;
    }

    /**
     * Copia un archivo con apache IO.
     * 
     * @param pathOrigen
     * @param pathDestino
     */
    public static void copiarArchivoApacheFileUtils(final String pathOrigen, final String pathDestino)
    {
        final File fileOrigen = new File(pathOrigen);
        final File fileDestinio = new File(pathDestino);

        try
        {
            // FileUtils.copyFile overwrites an existing destination and raises IOException when
            // the source is missing, and the catch below puts both paths in the message.
            FileUtils.copyFile(fileOrigen, fileDestinio);
        }
        catch (final IOException e)
        {
            throw new SystemException("Error al copiar archivo con apache IO FileUtils pathOrigen=["
                + pathOrigen + "]" + "pathDestino=[" + pathDestino + "]", e);
        }
    }

    /**
     * copia un archivo desde pathOrigen a pathDestino
     * 
     * @param pathOrigen
     * @param pathDestino
     */
    public static void copiarArchivoPorNIO(final String pathOrigen, final String pathDestino)
    {
        FileInputStream fIn = null;
        FileOutputStream fOut = null;
        FileChannel fIChan = null;
        FileChannel fOChan = null;
        long fSize = 0;
        MappedByteBuffer mBuf = null;

        try
        {
            fIn = new FileInputStream(pathOrigen);
            // Opening the output stream creates or truncates the destination before any source
            // byte is read.
            fOut = new FileOutputStream(pathDestino);

            fIChan = fIn.getChannel();
            fOChan = fOut.getChannel();
            fSize = fIChan.size();

            // Maps the whole source read-only in one region, so a zero-length source gives an
            // empty buffer and an empty destination.
            mBuf = fIChan.map(FileChannel.MapMode.READ_ONLY, 0, fSize);
            fOChan.write(mBuf);

        }
        catch (final IOException exc)
        {
            throw new SystemException("Error en la copia del archivo IOException", exc);
        }
        catch (final ArrayIndexOutOfBoundsException exc)
        {
            throw new SystemException("Error en la copia del archivo ArrayIndexOutOfBoundsException",
                exc);
        }
        finally
        {
            try
            {
                // Channels are closed before their streams, and any exception while closing is
                // swallowed so it never replaces the copy result.
                if (fIChan != null)
                {
                    fIChan.close();
                }
                if (fIn != null)
                {
                    fIn.close();
                }
                if (fOChan != null)
                {
                    fOChan.close();
                }
                if (fOut != null)
                {
                    fOut.close();
                }
            }
            catch (final Exception e)
            {
            }
        }
    }

    /**
     * copia un archivo desde pathOrigen a pathDestino
     * 
     * @param pathOrigen
     * @param pathDestino
     */
    public static void copiarArchivoPorIO(final String pathOrigen, final String pathDestino)
    {
        final File source = new File(pathOrigen);
        final File dest = new File(pathDestino);

        if (!dest.exists())
        {
            try
            {
                dest.createNewFile();
            }
            catch (final IOException e)
            {
                throw new SystemException("Error en la copia del archivo IOException", e);
            }
        }

        InputStream in = null;
        OutputStream out = null;

        try
        {
            in = new FileInputStream(source);
            out = new FileOutputStream(dest);

            final byte[] buf = new byte[1024];
            int len;

            // Each pass writes only the len bytes just read, so the last partial chunk is not
            // padded, and the loop ends when read returns -1 at end of file.
            while ((len = in.read(buf)) > 0)
            {
                out.write(buf, 0, len);
            }
        }
        catch (final IOException exc)
        {
            throw new SystemException("Error en la copia del archivo IOException", exc);
        }
        finally
        {
            try
            {
                if (in != null)
                {
                    in.close();
                }
                if (out != null)
                {
                    out.close();
                }
            }
            catch (final Exception e)
            {
            }
        }

    }

    /**
     * Elimina un archivo local.
     * 
     * @param archivo
     */
    public static void EliminarArchivoLocal(final File archivo)
    {
        // A missing file is only logged as a warning, and deleteQuietly ignores delete failures,
        // so the caller gets no signal either way.
        if (archivo.exists())
        {
            FileUtils.deleteQuietly(archivo);
        }
        else
        {
            ManejoArchivos.logger.warn("El archivo no se pudo eliminar: " + archivo.getPath());
        }

    }

    /**
     * Elimina un directorio local.
     * 
     * @param directorio
     */
    public static void eliminarDirectorioLocal(final File directorio)
    {
        // deleteDirectory removes the directory with all of its contents, while a missing
        // directory is reported on standard output and not as an exception.
        if (directorio.exists())
        {
            try
            {
                FileUtils.deleteDirectory(directorio);
            }
            catch (final IOException e)
            {
                throw new SystemException("Error al eliminar el directorio IOException", e);
            }
        }
        else
        {
            System.out.println("El directorio no se pudo eliminar: " + directorio.getPath());
        }
    }

    /**
     * Reads one character at a time and collects each line's trimmed text followed by a comma,
     * treating end of file as a final line end. Any space or tab in a line raises
     * MENSAJE_ARCHIVO_INVALIDO, and trailing commas are stripped at the end. Example:
     * "123\n\n456\n" builds "123,", then "123,,", then "123,,456,", then "123,,456,," at end of
     * file, and returns "123,,456".
     */
    public static String loadFile(final String rutaArchivo) throws ApplicationException
    {

        final char caracterSaltoPagina = '\n';

        FileReader fileReader = null;
        StringBuffer sb = null;
        final StringBuilder registros = new StringBuilder();

        try
        {

            fileReader = new FileReader(rutaArchivo);
            int ncLeidos = 0;

            /* mientras no lea todo el archivo (ncLeidos==-1) */
            while (ncLeidos != -1)
            {

                sb = new StringBuffer(20);
                final char[] cBuffer = new char[1];
                boolean separadorEncontrado = false;

                /* leemos lo que hay hasta que encontremos un salto de linea */
                do
                {
                    ncLeidos = fileReader.read(cBuffer);
                    // Si al leer encontramos un salto de linea o el fin del
                    // archivo nos salimos y procesamos la linea
                    if ((cBuffer[0] == caracterSaltoPagina) || (ncLeidos <= -1))
                    {
                        separadorEncontrado = true;
                        if (!sb.toString().trim().equalsIgnoreCase(""))
                        {
                            registros.append(sb.toString().trim());
                        }
                        registros.append(",");
                    }
                    else
                    {
                        sb.append(cBuffer);
                    }// fin else

                    // The check runs on the untrimmed buffer after every character, so even
                    // leading or trailing spaces reject the whole file.
                    if (sb.toString().contains(" ") || sb.toString().contains("\t"))
                    {
                        throw new ApplicationException(PlanillaConsultaExceptionCodes.MENSAJE_ARCHIVO_INVALIDO);
                    }

                }
                while (!separadorEncontrado && (ncLeidos > -1));

            }// fin while(ncLeidos!=-1)

            // Agregamos el ultimo que se quedo porfuera
            if (!sb.toString().trim().equalsIgnoreCase(""))
            {
                // After the loop, sb still holds the last line, which was already appended at end
                // of file, so this containment check keeps it from being added twice.
                if (!registros.toString().contains(sb.toString()))
                {
                    registros.append(sb.toString().trim());
                }
            }

        }
        catch (final FileNotFoundException e)
        {
            ManejoArchivos.logger.error("Archivo: " + rutaArchivo
                + " no encontrado, errores: " + e.getMessage(), e);
            // A missing file is logged and then rethrown as a checked ApplicationException with
            // the general system code, as is a read error below.
            throw new ApplicationException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, e);
        }
        catch (final IOException e)
        {
            ManejoArchivos.logger.error("Error leyendo archivo: " + rutaArchivo + " , errores: "
                + e.getMessage(), e);
            throw new ApplicationException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, e);
        }
        finally
        {
            if (fileReader != null)
            {
                try
                {
                    fileReader.close();
                }
                catch (final IOException e)
                {
                    // A close failure is only logged, so an already built result is still
                    // returned.
                    ManejoArchivos.logger.error(e);
                }
            }

        }

        /* en registros de tipo String separados por comas ",", debe venir el numero de la planilla */
        String numerosplanilla = registros.toString();
        // Removes every trailing comma, so blank lines at the end vanish, while empty entries
        // between tokens remain, as in "123,,456".
        while (numerosplanilla.endsWith(","))
        {
            numerosplanilla = numerosplanilla.toString().substring(0, numerosplanilla.length() - 1);
        }
        return numerosplanilla;
    }



    /**
     * Reads the whole file into memory in 1024-byte chunks through a ByteArrayOutputStream, so an
     * empty file yields a zero-length array. A missing file, a read error or a close error each
     * become an ApplicationException with the general system code.
     */
    public byte[] devolverArregloBytesArchivo(final String urlArchivo) throws ApplicationException
    {
        final File file = new File(urlArchivo);

        byte[] bytes = null;
        FileInputStream fis = null;
        try
        {
            fis = new FileInputStream(file);

            final ByteArrayOutputStream bos = new ByteArrayOutputStream();
            final byte[] buf = new byte[1024];
            try
            {
                for (int readNum; (readNum = fis.read(buf)) != -1;)
                {
                    bos.write(buf, 0, readNum);
                }
                bytes = bos.toByteArray();

            }
            catch (final IOException ex)
            {
                throw new ApplicationException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, ex);
            }

        }
        catch (final FileNotFoundException e)
        {
            throw new ApplicationException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, e);
        }
        finally
        {
            if (fis != null)
            {
                try
                {
                    fis.close();
                }
                catch (final IOException e)
                {
                    // A close error is raised even after a successful read, and it replaces the
                    // bytes that were already collected.
                    throw new ApplicationException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, e);
                }
            }
        }
        return bytes;
    }

}
