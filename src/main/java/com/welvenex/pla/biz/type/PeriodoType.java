package com.welvenex.pla.biz.type;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import com.raltetix.exception.AppExceptionCodesConstants;
import com.raltetix.exception.ApplicationException;

/**
 * Periodo (mes y a&ntilde;o) de liquidaci&oacute;n de una planilla.
 */
public class PeriodoType implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Fecha del periodo; solo cuentan a&ntilde;o y mes. */
	private Calendar periodo;

	/**
	 * @param periodo fecha del periodo (puede ser null: el periodo queda sin fecha)
	 */
	public PeriodoType(Calendar periodo) throws ApplicationException {
		// The Calendar is kept, not copied. With null, getMes, getAno, clone and the text getters
		// throw NullPointerException.
		this.periodo = periodo;
	}

	/**
	 * @param mes mes del periodo (1 a 12)
	 * @param ano a&ntilde;o del periodo
	 */
	public PeriodoType(byte mes, int ano) {
		this.periodo = Calendar.getInstance();
		this.periodo.clear();
		// Calendar months start at 0: mes 1 becomes JANUARY, and mes 12 becomes DECEMBER.
		this.periodo.set(ano, mes - 1, 1);
	}

	/**
	 * @param periodo texto yyyyMM o yyyy-MM
	 * @throws ApplicationException si el texto no es un periodo
	 */
	public PeriodoType(String periodo) throws ApplicationException {
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
			// Non-lenient, so a month like 13 in "202413" is rejected instead of rolling into the
			// next year.
			sdf.setLenient(false);
			Calendar cal = Calendar.getInstance();
			// Dropping the dash lets "2024-03" parse as "202403". A null text throws
			// NullPointerException, not ApplicationException.
			cal.setTime(sdf.parse(periodo.replace("-", "")));
			this.periodo = cal;
		} catch (ParseException e) {
			throw new ApplicationException(AppExceptionCodesConstants.GENERAL_APPLICATION_EXCEPTION, e);
		}
	}

	public Calendar getPeriodoCalendar() {
		return periodo;
	}

	/**
	 * @return una copia de la fecha del periodo (no del PeriodoType)
	 */
	@Override
	public Calendar clone() {
		return (Calendar) periodo.clone();
	}

	/** @return mes del periodo (1 a 12) */
	public byte getMes() {
		return (byte) (periodo.get(Calendar.MONTH) + 1);
	}

	/**
	 * @param mes mes del periodo (1 a 12)
	 */
	public void setMes(byte mes) {
		// This mutates the stored Calendar in place. If its day is 31, setting month 2 rolls into
		// March, since Calendar is lenient by default.
		periodo.set(Calendar.MONTH, mes - 1);
	}

	public int getAno() {
		return periodo.get(Calendar.YEAR);
	}

	/**
	 * @return una copia de la fecha del periodo en el primer d&iacute;a del mes (la hora queda
	 *         como estaba)
	 */
	public Calendar getPeriodoNoSaludCalendar() {
		Calendar primerDia = (Calendar) periodo.clone();
		primerDia.set(Calendar.DAY_OF_MONTH, 1);
		return primerDia;
	}

	/** @return el periodo como texto yyyyMM */
	public String getPeriodoString() {
		return new SimpleDateFormat("yyyyMM").format(periodo.getTime());
	}

	/** @return el periodo como se escribe en la planilla: yyyy-MM */
	public String getPeriodoPlanillaString() {
		return new SimpleDateFormat("yyyy-MM").format(periodo.getTime());
	}
}
