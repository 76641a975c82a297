/*
 * Writes the registered aportantes to a comma-separated text file in the directory named by the
 * ruta.reporte.aportantes.autorizados property, one line per aportante with the identification
 * type code and number. The generation method also stores the output path and file name in public
 * fields, which the getters return, so they reflect only the most recent call.
 */
package com.welvenex.pla.biz.util;

import com.welvenex.apt.biz.transfer.AportanteRegistradoDTO;
import com.welvenex.cfg.biz.type.TipoIdentificacionType;
import com.welvenex.pla.biz.configuration.PlaPropertiesConfiguration;
import com.raltetix.exception.SystemException;

import java.io.File;
import java.io.FileWriter;
import java.util.Calendar;
import java.util.Collection;

import org.apache.log4j.Logger;

public class GeneradorTXTAportantesAutorizadosAportante4 {

	private static final Logger logger = Logger.getLogger(GeneradorTXTAportantesAutorizadosAportante4.class.getName());
	public String pathSalida = null;
	public String nombreArchivo = null;

	public static final String EXTENSION_ARC = ".txt";


	public String GeneracionArchivoTxtAportantes(
			Collection<AportanteRegistradoDTO> aportantesRegistrados){

		try {

			pathSalida = PlaPropertiesConfiguration.getInstance().getValorPropiedad(
					"ruta.reporte.aportantes.autorizados");

			Calendar calendario = Calendar.getInstance();
			nombreArchivo = "Agremiaciones_";
			nombreArchivo += calendario.get(Calendar.YEAR);

			// Despite its name, dia holds the month, padded to two digits; the day below is not
			// padded, so month 3 and day 5 add 03 and then 5.
			String dia = String.valueOf(calendario.get(Calendar.MONTH) + 1);

			if (dia.length() == 1) {
				dia = "0" + dia;
			}

			nombreArchivo += dia;
			nombreArchivo += calendario.get(Calendar.DAY_OF_MONTH);
			nombreArchivo += EXTENSION_ARC;

			String rutaArchivo = pathSalida + nombreArchivo;
			pathSalida = pathSalida + File.separator + nombreArchivo;

			File archivo = new File(rutaArchivo);
			// Opened in append mode, so a second run on the same day adds its lines after the
			// existing ones.
			FileWriter escribir = new FileWriter(archivo, true);

			for (AportanteRegistradoDTO aportante : aportantesRegistrados) {

				escribir.write(
						TipoIdentificacionType.getTipoIdentificacionXId(
								aportante.getIdSoiTpIdentificacion()).getCodTpIdentificacion());
				escribir.write(",");
				escribir.write(aportante.getNumeroIdentificacion());
				escribir.write("\n");
			}
			escribir.close();


		} catch (Exception e) {
			throw new SystemException("Error generando txt aporrtantes autorizados :",e);
		}
		return pathSalida;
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
