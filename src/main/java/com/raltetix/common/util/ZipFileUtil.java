package com.raltetix.common.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.FileUtils;

/**
 * <p>Descripción: Clase utilitaria para comprimir ficheros en formato zip</p>
 */
public class ZipFileUtil
{
	/**
	 * Escribe en zipFile una entrada por cada archivo, con nombre rutaBase + nombre del archivo.
	 * @param files archivos a comprimir
	 * @param zipFile archivo zip a crear (se sobreescribe)
	 * @param rutaBase carpeta dentro del zip ("" para la raíz)
	 * @throws IOException en caso de error de lectura o escritura
	 */
	public static void dozipWrite(Collection<File> files, File zipFile, String rutaBase) throws IOException
	{
		ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zipFile));
		try {
			for (File file : files) {
				// The entry name is rutaBase + the file name, so rutaBase needs its trailing "/"
				// ("docs/" gives "docs/a.txt"). Two files with the same name make ZipOutputStream
				// throw ZipException for the duplicate entry.
				zos.putNextEntry(new ZipEntry(rutaBase + file.getName()));
				FileUtils.copyFile(file, zos);
				zos.closeEntry();
			}
		} finally {
			// Closing zos writes the zip directory and also closes the underlying
			// FileOutputStream.
			zos.close();
		}
	}
}
