/*
 * Builds the month folder under a base directory where the supporting documents of a preliquidated
 * planilla are stored, creating it when missing, and records the same month as a relative path on
 * the DTO. Both generarPathPorFecha overloads append the month text and a separator to pathBase,
 * create that single directory level with mkdir, then call setRutaDinamicaSoportes. They differ
 * only in whether the month comes from a Calendar formatted as yyyy-MM or from a ready string.
 */
package com.welvenex.pla.biz.util;

import com.welvenex.pla.biz.transfer.PlanillaPreliquidadaDTO;
import com.raltetix.exception.ApplicationException;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import com.welvenex.pla.biz.exception.PlanillaConsultaExceptionCodes;

public class GeneradorRutasSoportesUtil {

	private static final String FORMATO_FECHA_SOPORTES = "yyyy-MM";

	public static String generarPathPorFecha(String pathBase, Calendar fecha,
			PlanillaPreliquidadaDTO planillaPreliquidadaDTO)
			throws ApplicationException {

		// pathBase is concatenated without adding a separator, so it must already end with one; a
		// base ending in soportes/ gives soportes/<yyyy-MM>/.
		StringBuilder rutaCompleta = new StringBuilder(pathBase);
		String fechaStr;

		SimpleDateFormat formateadorFechas = new SimpleDateFormat(
				FORMATO_FECHA_SOPORTES);
		fechaStr = formateadorFechas.format(fecha.getTime());

		File directorioBase = new File(pathBase);

		if (!directorioBase.exists() && directorioBase.isDirectory()) {
			throw new ApplicationException(PlanillaConsultaExceptionCodes.NO_SE_PUEDE_CREAR_PATH,
					new Object[] { pathBase });
		}

		// Adicionar la ruta de la fecha
		rutaCompleta.append(fechaStr).append(File.separator);

		if (!existeRuta(rutaCompleta.toString())) {
			File directorioCompleto = new File(rutaCompleta.toString());
			// mkdir creates only the last level, so a missing base directory, or a plain file with
			// the month name, makes it fail and raises NO_SE_PUEDE_CREAR_PATH.
			if (!directorioCompleto.mkdir()) {
				throw new ApplicationException(PlanillaConsultaExceptionCodes.NO_SE_PUEDE_CREAR_PATH,
						new Object[] { rutaCompleta.toString() });
			}
		}

		setRutaDinamicaSoportes(planillaPreliquidadaDTO, fechaStr);

		return rutaCompleta.toString();
	}

	private static void setRutaDinamicaSoportes(
			PlanillaPreliquidadaDTO planillaPreliquidadaDTO, String fechaStr) {

		// The DTO path always uses a forward slash, unlike the returned disk path, which uses
		// File.separator.
		StringBuilder rutaDinamicaSoporte = new StringBuilder().append(
				fechaStr).append("/");
		planillaPreliquidadaDTO.setRutaSoporte(rutaDinamicaSoporte.toString());

	}

	/**
	 * Genera ruta a partir de un String
	 * 
	 * @param fecha
	 *            en formato yyyy-MM
	 * @param pathBase
	 * @throws ApplicationException
	 */
	public static String generarPathPorFecha(String pathBase, String fecha,
			PlanillaPreliquidadaDTO planillaPreliquidadaDTO)
			throws ApplicationException {

		StringBuilder rutaCompleta = new StringBuilder(pathBase);

		File directorioBase = new File(pathBase);

		if (!directorioBase.exists() && directorioBase.isDirectory()) {
			throw new ApplicationException(PlanillaConsultaExceptionCodes.NO_SE_PUEDE_CREAR_PATH,
					new Object[] { pathBase });
		}

		// Adicionar la ruta de la fecha
		rutaCompleta.append(fecha).append(File.separator);

		if (!existeRuta(rutaCompleta.toString())) {
			File directorioCompleto = new File(rutaCompleta.toString());
			if (!directorioCompleto.mkdir()) {
				throw new ApplicationException(PlanillaConsultaExceptionCodes.NO_SE_PUEDE_CREAR_PATH,
						new Object[] { rutaCompleta.toString() });
			}
		}

		setRutaDinamicaSoportes(planillaPreliquidadaDTO, fecha);

		return rutaCompleta.toString();
	}

	public static boolean existeRuta(String path) {
		boolean result = false;

		File directorioBase = new File(path);
		result = directorioBase.exists() && directorioBase.isDirectory();

		return result;
	}

}
