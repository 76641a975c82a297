/*
 * Produces two text files in the directory named by the ruta.reporte.aportantes.autorizados
 * property for a load of madres sustitutas records. One lists load errors as key,message lines,
 * and the other rewrites the accepted detail rows as type 2 comma-separated records. Each
 * generation method sets the public pathSalida and nombreArchivo fields before writing, so the
 * getters report the file of the latest call. Any failure, such as a null valor beca, is rethrown
 * as SystemException.
 */
package com.welvenex.pla.biz.util;

import com.welvenex.pla.biz.configuration.PlaPropertiesConfiguration;
import com.welvenex.pla.biz.model.DetalleMadreSustVO;
import com.raltetix.exception.SystemException;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.apache.log4j.Logger;

public class GeneradorTXTErroresMadresSustitutas {

	private static final Logger logger = Logger.getLogger(GeneradorTXTErroresMadresSustitutas.class.getName());
	public String pathSalida = null;
	public String nombreArchivo = null;

	public static final String EXTENSION_ARC = ".txt";


	public String GeneracionArchivoTxtErrores(
			Map<String, String> errores){

		try {

			pathSalida = PlaPropertiesConfiguration.getInstance().getValorPropiedad(
					"ruta.reporte.aportantes.autorizados");

			nombreArchivo = "Errores.txt";



			String rutaArchivo = pathSalida + nombreArchivo;
			pathSalida = pathSalida + File.separator + nombreArchivo;

			File archivo = new File(rutaArchivo);
			// Opened with a fixed name and overwritten, so only the errors of this run are kept
			// in the file.
			FileWriter escribir = new FileWriter(archivo, false);

			// A TreeMap copy sorts the lines by key in natural String order; a null key makes this
			// copy throw.
			Map mapOrdenado= new TreeMap(errores);
	        Set ref = mapOrdenado.keySet();
		    Iterator it = ref.iterator();
		    
			
			
			while (it.hasNext()) {
					
				// Each value is read from the original map with the sorted key, so it is the
				// message that key had.
				String llave = (String)it.next();
			
				escribir.write(llave);
				escribir.write(",");
				escribir.write(errores.get(llave));
				escribir.write("\n");
			}
			escribir.close();


		} catch (Exception e) {
			throw new SystemException("Error generando txt errores cargue archivo madres sustitutas :",e);
		}
		return pathSalida;
	}

	

	public String GeneracionArchivoRegistrosTipo2(
			Collection<DetalleMadreSustVO> registros,String nombreArchivoOriginal){

		try {

			pathSalida = PlaPropertiesConfiguration.getInstance().getValorPropiedad(
					"ruta.reporte.aportantes.autorizados");

			// String.replace removes every occurrence, not only a suffix, so datos.CSV becomes
			// datos.txt and an inner .txt in the name is also dropped.
			nombreArchivoOriginal = nombreArchivoOriginal.replace(".CSV", "");
			nombreArchivoOriginal = nombreArchivoOriginal.replace(".TXT", "");
			nombreArchivoOriginal = nombreArchivoOriginal.replace(".csv", "");
			nombreArchivoOriginal = nombreArchivoOriginal.replace(".txt", "");
			nombreArchivo = nombreArchivoOriginal + ".txt";
			String rutaArchivo = pathSalida + nombreArchivo;
			pathSalida = pathSalida + File.separator + nombreArchivo;
			
			File archivo = new File(rutaArchivo);
			FileWriter escribir = new FileWriter(archivo, false);
			Integer consecutivo = 0;
			
			SimpleDateFormat formato = new SimpleDateFormat("yyyyMMdd");

			// The header row is written once before the records; the file is overwritten on each
			// call.
			escribir.write("TIPO DE REGISTRO, CONSECUTIVO, TIPO DOCUMENTO, NUMERO IDENTIFICACION, PRIMER APELLIDO, SEGUNDO APELLIDO, PRIMER NOMBRE, SEGUNDO NOMBRE, FECHA INICIO ACTIVIDAD, FECHA FIN ACTIVIDAD, VALOR BECA");
			
			escribir.write("\n");
			
			for (DetalleMadreSustVO detalle : registros) {

				// The counter starts at 1 for the first record and is zero-padded to ten digits by
				// generarConsecutivo.
				consecutivo++; 
				escribir.write("2");

				escribir.write(",");
				
				String cons = generarConsecutivo(consecutivo.toString());
				
				escribir.write(cons);
				escribir.write(",");
				escribir.write(detalle.getCodTpDocCzte());
				escribir.write(",");
				escribir.write(detalle.getNumIdentCzte());
				escribir.write(",");
				escribir.write(detalle.getPrimerApellido());
				escribir.write(",");
				
				// An optional second surname or second name becomes an empty field when null,
				// keeping the column count constant.
				if(detalle.getSegundoApellido()!= null){
					
					escribir.write(detalle.getSegundoApellido());
				}else{
					
					escribir.write("");
				}
				escribir.write(",");
				escribir.write(detalle.getPrimerNombre());
				escribir.write(",");
				
				if(detalle.getSegundoNombre()!= null){
					
					escribir.write(detalle.getSegundoNombre());
				}else{
					
					escribir.write("");
				}
				escribir.write(",");
				
				String fecha = "";
				// Missing activity dates leave the field empty; present ones are written as
				// yyyyMMdd.
				if(detalle.getFechaIniActividad() != null){
					
					Date fechaDate = detalle.getFechaIniActividad().getTime();
					fecha = formato.format(fechaDate);
				} 
				escribir.write(fecha);
				escribir.write(",");
				fecha = "";
				if(detalle.getFechaFinActividad() != null){
					
					Date fechaDate = detalle.getFechaFinActividad().getTime();
					fecha = formato.format(fechaDate);
				}
				escribir.write(fecha);
				escribir.write(",");
				escribir.write(detalle.getValorBeca().toString());
				
				escribir.write("\n");

			}
			
			escribir.close();

		} catch (Exception e) {
			throw new SystemException("Error generando txt errores cargue archivo madres sustitutas :",e);
		}
		return pathSalida;
	}
	/**
	 * Prepends zeros until the total reaches ten characters: "7" gets nine zeros and becomes
	 * 0000000007, while a value of ten or more digits is returned unchanged.
	 */
	private String generarConsecutivo(String consecutivo){
	
		String consecutivoConCeros = "";
		
		while(consecutivoConCeros.length() < (10 - consecutivo.length())){
			
			consecutivoConCeros += "0";
		}
		
		consecutivoConCeros += consecutivo;
		
		return consecutivoConCeros;
	}
	/**
	 * @return the pathSalida
	 */
	public String getPathSalida() {
		return pathSalida;
	}

	/**
	 * @return the nombreArchivo
	 */
	public String getNombreArchivo() {
		return nombreArchivo;
	}

}
