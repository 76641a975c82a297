package com.welvenex.common.biz.transfer;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Periodo (mes) de vigencia usado en los filtros de consulta de administradoras.
 */
public class PeriodoType implements Serializable {

	private static final long serialVersionUID = 1L;

	private Calendar periodo;

	public PeriodoType(Calendar periodo) {
		// Keeps the caller's Calendar itself, so later changes to it change this period.
		this.periodo = periodo;
	}

	public Calendar getPeriodoCalendar() {
		return periodo;
	}

	/**
	 * @return el periodo como texto yyyyMM, por ejemplo 202403.
	 */
	public String getPeriodoString() {
		// A new SimpleDateFormat per call because the class is not thread-safe. The month is
		// formatted in the default time zone, and a null periodo throws.
		return new SimpleDateFormat("yyyyMM").format(periodo.getTime());
	}
}
