/*
 * Static helpers that convert between Calendar, XMLGregorianCalendar, LocalDate and yyyy-MM-dd
 * text.
 */
package ee.peltavel.lagao.util;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;

import javax.xml.datatype.XMLGregorianCalendar;

public class DateUtils {
	private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");

	private DateUtils() {
	}

	/**
	 * Synchronized, as the shared SimpleDateFormat is not thread-safe.
	 */
	public static synchronized String format(Calendar calendar) {
		return DATE_FORMAT.format(calendar.getTime());
	}

	public static LocalDate toLocalDate(XMLGregorianCalendar date) {
		// Only year, month and day are used, and time and timezone are dropped; both types count
		// months from 1, so no offset is needed.
		return LocalDate.of(date.getYear(), date.getMonth(), date.getDay());
	}

	public static String localDateToISO(LocalDate localDate) {
		// This gives the same yyyy-MM-dd shape as DATE_FORMAT, but DateTimeFormatter is immutable
		// and needs no locking.
		return DateTimeFormatter.ISO_LOCAL_DATE.format(localDate);
	}
}
