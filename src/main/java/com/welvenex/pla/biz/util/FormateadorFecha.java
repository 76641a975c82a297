package com.welvenex.pla.biz.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Permite dar formato a la fecha de acuerdo a los patrones que se pueden
 * obtener en la descripcion de la clase {@link SimpleDateFormat}
 *
 */
public class FormateadorFecha {

	/**
	 * One SimpleDateFormat shared by all callers. The pattern is reset on each call, so calls
	 * synchronize on this instance.
	 */
	private static final SimpleDateFormat formateador = new SimpleDateFormat();

	/**
	 * Example: 5 March 2024 at 14:07:09 formats as "20240305140709".
	 */
	public static final String formato1 = "yyyyMMddHHmmss";

	/**
	 * M&eacute;todo que permite dar aplicar el formato a una fecha de acuerdo
	 * al patr&oacute;n definido
	 *
	 * @param patron
	 *            valor de tipo String que define el formato de salida de la
	 *            fecha
	 * @param fecha
	 *            valor de tipo Calendar con la fecha a formatear
	 * @return La fecha en formato String de acuerdo al patron
	 *         seleccionado
	 */
	public static String aplicarFormatoFecha(String patron, Calendar fecha) {
		synchronized (formateador) {
			formateador.applyPattern(patron);
			return formateador.format(fecha.getTime());
		}
	}
}
