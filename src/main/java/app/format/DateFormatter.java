package app.format;

import dates.DateRange;
import time.Moment;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/**
 * Formats and parses the dates stored in the database and in exports, and prints the days of the
 * chart subtitles. Null in gives null out.
 */
public class DateFormatter {

	private final DateTimeFormatter format;

	private DateFormatter(String pattern) {
		this.format = DateTimeFormatter.ofPattern(pattern, Locale.US);
	}

	/**
	 * yyyy-MM-dd HH:mm:ss
	 */
	public static DateFormatter forDateTime() {
		return new DateFormatter("yyyy-MM-dd HH:mm:ss");
	}

	/**
	 * yyyy-MM-dd
	 */
	public static DateFormatter forDate() {
		return new DateFormatter("yyyy-MM-dd");
	}

	public String formatDateTime(Moment moment) {
		return moment == null ? null : format.format(moment.toLocalDateTime());
	}

	public Moment parseDateTime(String text) {
		return text == null ? null : new Moment(LocalDateTime.parse(text, format));
	}

	public String formatDateRange(DateRange range) {
		return range == null ? null : format.format(range.getStart().toLocalDateTime());
	}

	public DateRange parseDateRange(String text) {
		if (text == null) {
			return null;
		}
		LocalDate day = LocalDate.parse(text, format);
		return new DateRange(day.getYear(), day.getMonthValue(), day.getDayOfMonth());
	}

	/**
	 * The day for display, e.g. "03 Jun 2024".
	 */
	public static String format(DateRange range) {
		return DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.getDefault())
				.format(range.getStart().toLocalDateTime());
	}

	/**
	 * The first day of a range that runs to today, printed like format: the subtitles put "Since"
	 * before it.
	 */
	public static String formatRange(DateRange range) {
		return format(range);
	}

}
