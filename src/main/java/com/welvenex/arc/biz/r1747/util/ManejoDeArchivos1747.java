package com.welvenex.arc.biz.r1747.util;

import com.welvenex.pla.biz.configuration.PlaPropertiesConfiguration;
import com.welvenex.pla.biz.util.DescompresorArchivos;
import com.welvenex.pla.biz.util.ManejoArchivos;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;

import org.apache.log4j.Logger;

public class ManejoDeArchivos1747 {

	/**
	 * LOG para visualizar las acciones del objeto.<br><br>
	 */
	private static final Logger logger = Logger.getLogger(ManejoDeArchivos1747.class.getName());
	
	/** formateador fecha mes-año */
	private static final SimpleDateFormat formateadorFecha = new SimpleDateFormat("MM-yyyy");
	
	/**
	 * Crea, si no existe, el directorio del mes y año actual dentro de la ruta dada.
	 * 
	 * @param ruta
	 * @return ruta del directorio
	 */
	public static String crearCarpetaMesAnoActual(String ruta) {
		// The directory name is the current month and year, e.g. "03-2010"; the path is returned
		// even if mkdir fails or the directory already exists.
		String strDirectory = ruta + File.separator
						+ ((SimpleDateFormat) formateadorFecha.clone()).format(Calendar.getInstance().getTime()); 
		// Create one directory
		try {
			// mkdir creates only the last level, so the parent ruta must already exist; a false
			// result is not logged as an error.
			boolean success = (new File(strDirectory)).mkdir();
			if (success) {
				logger.info("Directorio: " + strDirectory + " creado exitosamente.");
			}
		} catch (Exception e) {
			logger.error("No se pudo crear el directorio->" + strDirectory);
			System.err.println("Error: " + e.getMessage());
		}
		
		return strDirectory;
	}
    
	/**
     * copia los archivos necesarios para el procesamiento de la planilla
     * @param nombreArchivo
     * @param remotoALocal
     * @throws ApplicationException
     */
    public static String copiarArchivosLiquidacionYDescomprimirSiAplica(String nombreArchivo, boolean remotoALocal) throws ApplicationException {
    	String rutaArchivo = copiarArchivosPlanilla(nombreArchivo, remotoALocal);
    	
    	Collection<String> archivosPosiblesEnZip = DescompresorArchivos.siArchivoEsZipDescomprimir(rutaArchivo);
    	// When the file is a zip, the last entry returned replaces the path; with a single-file
    	// zip this is the extracted file. If the collection is empty, the copied path is returned
    	// unchanged.
    	for (String nuevoArchivoLocal : archivosPosiblesEnZip) {
    		rutaArchivo = nuevoArchivoLocal;
    	} 	
    	
    	return rutaArchivo;
    }
    
    /**
     * copia los archivos necesarios para el procesamiento de la planilla
     * 
     * @param nombreArchivo
     * @param remotoALocal
     * @param esArchivoCsv
     * @throws ApplicationException
     */
    public static String copiarArchivosLiquidacionYDescomprimirSiAplica(String nombreArchivo, boolean remotoALocal, boolean esArchivoCsv) throws ApplicationException {
    	String rutaArchivo = copiarArchivosPlanilla(nombreArchivo, remotoALocal);
    	
    	Collection<String> archivosPosiblesEnZip = DescompresorArchivos.siArchivoEsZipDescomprimir(rutaArchivo, esArchivoCsv);
    	for (String nuevoArchivoLocal : archivosPosiblesEnZip) {
    		rutaArchivo = nuevoArchivoLocal;
    	} 	
    	
    	return rutaArchivo;
    }
    
    /**
     * copia los archivos necesarios para el procesamiento del archivo
     * @param nombreArchivo
     * @param remotoALocal
     * @throws ApplicationException
     */
    public static String copiarArchivosPlanilla(String nombreArchivo, boolean remotoALocal) throws ApplicationException {
    	// The log always says remote to local, even when remotoALocal is false.
    	logger.debug(new StringBuilder("Copiando del directorio remoto al directorio local"));
    	String rutaLocal = PlaPropertiesConfiguration.getInstance().getValorPropiedad("ruta.local.rpt");
	    	File fileRemoto = new File(nombreArchivo);
	    	// The local copy keeps only the file name, so two remote files with the same name in
	    	// different folders overwrite each other locally.
	    	String rutaArchivoLocal = rutaLocal + File.separator + fileRemoto.getName();
	    	String rutaArchivoRemota = nombreArchivo;
	    	if(remotoALocal){
		    	File fileArchivoTrabajoRemota = new File(rutaArchivoRemota);
		    	
	    		if(!ManejoArchivos.fileExist(fileArchivoTrabajoRemota)){
					// The source must exist in the direction being copied; the remote path is
					// checked when copying to local, the local one otherwise.
					throw new SystemException("Error archivo no encontrado en la ruta Remota=[" + rutaArchivoRemota + "] no se puede realizar el proceso de copia, archivo no encontrado");
		    	}
	    		
	    		ManejoArchivos.copiarArchivo(rutaArchivoRemota,rutaArchivoLocal);
	    	}else{
		    	File fileArchivoTrabajoLocal = new File(rutaArchivoLocal);
	    		if(!ManejoArchivos.fileExist(fileArchivoTrabajoLocal)){
					throw new SystemException("Error archivo no encontrado en la ruta Local=[" + rutaArchivoLocal + "] no se puede realizar el proceso de copia, archivo no encontrado");
		    	}
	    		ManejoArchivos.copiarArchivo(rutaArchivoLocal,rutaArchivoRemota);
	    	}
	    	// The local path is returned in both directions.
	    	return rutaArchivoLocal;
    }
}
