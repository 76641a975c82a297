/*
 * Decides whether a date is a working day and finds the next working day. Each public method
 * builds a two-month window, loads the non-working days in it with one
 * ConfiguracionPlanillaConsultaCoherence query, and looks dates up by their yyyyMMdd integer. A
 * lookup matches only if the returned map is keyed by that same integer form.
 */
package com.welvenex.cfg.biz.util;

import com.welvenex.cfg.biz.mngr.ConfiguracionPlanillaConsultaCoherence;
import com.welvenex.cfg.biz.transfer.DiasNoHabilesDTO;
import com.raltetix.exception.ApplicationException;

import java.util.Calendar;
import java.util.Hashtable;


public class DiasHabilesBiz {


	public static boolean verificarSiElDiaEsHabil(Calendar fecha) throws ApplicationException {
		boolean esDiaHabil = false;

		ConfiguracionPlanillaConsultaCoherence planillaConsultaCoherence;
		planillaConsultaCoherence = new ConfiguracionPlanillaConsultaCoherence();
		int[] rango = DiasHabilesBiz.generarRangoParaConsultaDeDiasNoHabiles(fecha);
		Hashtable<Integer, DiasNoHabilesDTO> diasNoHabiles = planillaConsultaCoherence
				.consultarDiasNoHabiles(rango[0], rango[1]);

		int fechaNumero = DiasHabilesBiz.generarValorFecha(fecha);
		// A date counts as working only when its number is absent from the map; no weekday check
		// is made here, so weekends are non-working only if the query returns them.
		if (!diasNoHabiles.containsKey(fechaNumero)) {
			esDiaHabil = true;
		}

		return esDiaHabil;
	}


	public static Calendar calcularSiguienteDiaHabil(Calendar fecha) throws ApplicationException {

		ConfiguracionPlanillaConsultaCoherence planillaConsultaCoherence;
		planillaConsultaCoherence = new ConfiguracionPlanillaConsultaCoherence();
		int[] rango = DiasHabilesBiz.generarRangoParaConsultaDeDiasNoHabiles(fecha);
		Hashtable<Integer, DiasNoHabilesDTO> diasNoHabiles = planillaConsultaCoherence
				.consultarDiasNoHabiles(rango[0], rango[1]);

		// Mutates and returns the caller's Calendar, and the search starts the day after fecha, so
		// fecha itself is never the answer even when it is a working day.
		fecha.add(Calendar.DAY_OF_MONTH, +1);
		// No more days are fetched while looping, so days past the queried window are judged only
		// by what the single query returned.
		while (true) {
			int fechaNumero = DiasHabilesBiz.generarValorFecha(fecha);
			if (!diasNoHabiles.containsKey(fechaNumero)) {
				return fecha;
			}
			fecha.add(Calendar.DAY_OF_MONTH, +1);
		}

	}

	// Fecha como entero con formato yyyyMMdd
	private static int generarValorFecha(Calendar fecha) {
		int fechaNumero = 0;
		fechaNumero = fechaNumero + fecha.get(Calendar.YEAR) * 10000;
		fechaNumero = fechaNumero + (fecha.get(Calendar.MONTH) + 1) * 100;
		fechaNumero = fechaNumero + fecha.get(Calendar.DAY_OF_MONTH) * 1;
		return fechaNumero;
	}

	// Rango desde yyyyMM00 del mes de la fecha hasta yyyyMM99 del mes siguiente
	private static int[] generarRangoParaConsultaDeDiasNoHabiles(Calendar fecha) {
		int[] rango = new int[2];
		int desde = 0;
		int hasta = 0;
		desde = desde + fecha.get(Calendar.YEAR) * 10000;
		desde = desde + (fecha.get(Calendar.MONTH) + 1) * 100;

		// A separate Calendar is used so adding a month leaves the caller's date alone; the year
		// rolls over, e.g. 20231215 gives the window 20231200 to 20240199.
		Calendar siguienteMes = Calendar.getInstance();
		siguienteMes.setTimeInMillis(fecha.getTimeInMillis());
		siguienteMes.add(Calendar.MONTH, 1);

		hasta = hasta + siguienteMes.get(Calendar.YEAR) * 10000;
		hasta = hasta + (siguienteMes.get(Calendar.MONTH) + 1) * 100;
		hasta = hasta + 99;
		rango[0] = desde;
		rango[1] = hasta;
		return rango;
	}

}
