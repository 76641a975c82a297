package com.raltetix.common.converters;

import java.sql.Date;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Conversions between JDBC date types, Calendar and display strings. Null input gives null, or an
 * empty string from the formatters.
 */
public final class CalendarConverter {

	private static final String DATE_FORMAT = "yyyy-MM-dd";
	/**
	 * 12-hour clock with an AM/PM marker, so 14:05 formats as "02:05 PM". The marker text follows
	 * the default locale.
	 */
	private static final String TIME_FORMAT = "hh:mm aaa";

	

	public static Calendar getCalendarFromSqlDate(Date fecha) {
		Calendar calendarRetorno = null;
		if (fecha != null) {
			// Only the instant in milliseconds is carried over. The Calendar takes the default
			// time zone and locale.
			calendarRetorno = Calendar.getInstance();
			calendarRetorno.setTimeInMillis(fecha.getTime());
		}
		return calendarRetorno;
	}
	
	/*
	 * Retorna un calendar a partir de un timestamp
	 */
	public static Calendar getCalendarFromSqlTimestamp(Timestamp timestamp) {
		Calendar calendarRetorno = null;
		if (timestamp != null) {
			calendarRetorno = Calendar.getInstance();
			// getTime returns whole milliseconds, so the Timestamp's finer nanosecond part is
			// dropped.
			calendarRetorno.setTimeInMillis(timestamp.getTime());
		}
		return calendarRetorno;
	}
	
	
	/**
	 * Retorna timestamp a partir de un calendar
	 */
	public static Timestamp getSqlTimestampFromCalendar(Calendar calendar) {
		Timestamp timestamp = null;
		if (calendar != null) {
			timestamp = new Timestamp(calendar.getTimeInMillis());
		}
		return timestamp;
	}

	
	
	/**
	 * Método que retorna un <code>String</code> apartir de la fecha de un <code>Calendar</code>.
	 * @param calendar Instancia de un calendario.
	 */
	public static String getDateStringFromCalendar(Calendar calendar) {
		// A null calendar yields "" rather than null.
		StringBuilder stringBuilder = new StringBuilder();
		if (calendar != null) {
			// A new formatter is built on each call because SimpleDateFormat is not thread-safe
			// and must not be shared.
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_FORMAT);
			stringBuilder.append(simpleDateFormat.format(calendar.getTime()));
		}
		return stringBuilder.toString();
	}
	
	/**
	 * Método que retorna un <code>String</code> apartir de la hora de un <code>Calendar</code>.
	 * @param calendar Instancia de un calendario.
	 */
	public static String getHourStringFromCalendar(Calendar calendar) {
		StringBuilder stringBuilder = new StringBuilder();
		if (calendar != null) {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat(TIME_FORMAT);
			stringBuilder.append(simpleDateFormat.format(calendar.getTime()));
		}
		return stringBuilder.toString();
	}
}
