package com.welvenex.common.biz.util;

import java.util.Calendar;

/**
 * Calculos con fechas.
 */
public class CalendarUtil {

	private CalendarUtil() {
	}

	/**
	 * Indica si el dia de la fecha esta entre el dia inicial y el final, ambos incluidos. Solo
	 * cuenta el dia: la hora de las tres fechas no se tiene en cuenta.
	 */
	public static boolean fechaEstaEnRango(Calendar fecha, Calendar inicio, Calendar fin) {
		int dia = diaComoNumero(fecha);
		return dia >= diaComoNumero(inicio) && dia <= diaComoNumero(fin);
	}

	/**
	 * Numero de meses calendario entre las dos fechas contando el mes inicial y el final; por
	 * ejemplo de enero a marzo son 3 y dentro del mismo mes es 1. Si hasta es anterior a desde el
	 * resultado es 0 o negativo.
	 */
	public static Integer calcularNumeroMeses(Calendar desde, Calendar hasta) {
		// MONTH is zero-based, but the offset cancels. From November 2023 to February 2024: 1*12 +
		// 1 - 10 + 1 = 4.
		int meses = (hasta.get(Calendar.YEAR) - desde.get(Calendar.YEAR)) * 12
				+ hasta.get(Calendar.MONTH) - desde.get(Calendar.MONTH) + 1;
		return Integer.valueOf(meses);
	}

	/**
	 * Numero de dias del mes (1 a 12) en el ano dado; por ejemplo febrero de 2024 tiene 29.
	 */
	public static int calcularNumeroDiasMes(int mes, int ano) {
		Calendar calendario = Calendar.getInstance();
		calendario.clear();
		// clear() drops the current time fields; mes is moved to zero-based. A lenient Calendar
		// rolls mes 13 of 2023 into January 2024, giving 31.
		calendario.set(ano, mes - 1, 1);
		return calendario.getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	/**
	 * Anos completos cumplidos entre las dos fechas, como una edad: del 15/06/2020 al 14/06/2023
	 * son 2 y al 15/06/2023 son 3.
	 */
	public static Integer calcularNumeroAnos(Calendar desde, Calendar hasta) {
		int anos = hasta.get(Calendar.YEAR) - desde.get(Calendar.YEAR);
		// Someone born on 29/02/2020 has 0 years on 28/02/2021 and 1 year on 01/03/2021.
		if (hasta.get(Calendar.MONTH) < desde.get(Calendar.MONTH)
				|| (hasta.get(Calendar.MONTH) == desde.get(Calendar.MONTH)
						&& hasta.get(Calendar.DAY_OF_MONTH) < desde.get(Calendar.DAY_OF_MONTH))) {
			anos--;
		}
		return Integer.valueOf(anos);
	}

	private static int diaComoNumero(Calendar fecha) {
		// 15/03/2024 becomes 20240315. Because month times 100 and the day never overlap, numeric
		// order matches date order.
		return fecha.get(Calendar.YEAR) * 10000 + (fecha.get(Calendar.MONTH) + 1) * 100
				+ fecha.get(Calendar.DAY_OF_MONTH);
	}
}
