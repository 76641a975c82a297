package com.raltetix.common.util;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.apache.commons.io.FileUtils;

/**
 * <p>Descripción: Clase utilitaria para manipulación de ficheros</p>
 */
public class UtilidadesFile
{
	/**
	 * Codificación de caracteres utilizada para la lectura del fichero
	 */
	private static final String ENCODING  = "ISO-8859-1"; /* Codificación de caracteres */

	/**
	 * Tamaño máximo permitido del fichero a leer,
	 * es decir, si el fichero que entra como argumento tiene un tamaño mayor a 1MB
	 * se arrojará una excepcion de tipo IOException para evitar hacer una lectura
	 * profunda.
	 */
	private static final long MAX_FILE_SIZE = (1024 * 1024)*1; /* 1 MB */
	
	/**
	 * Rejects files over 1 MB before reading them. A missing file reports length 0, so it passes
	 * this check and fails later inside readLines with an IOException.
	 */
	public static StringBuilder readFile(File file) throws IOException
	{
		StringBuilder result = new StringBuilder();
		if (file.length() > MAX_FILE_SIZE)  
			throw new IOException("File " + file.getName() + " too large.");  
		
        // readLines drops the line terminators, so each line is followed by '\n'. "a\nb"
        // comes back as "a\nb\n".
        List<String> contentFile = FileUtils.readLines(file, ENCODING);
		for(String line : contentFile)
			result.append(line).append('\n');
		
		return result;
	}
	
}
