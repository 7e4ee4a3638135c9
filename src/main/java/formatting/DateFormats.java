package formatting;

import dates.DateRange;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/**
 * Prints and parses days in a pattern of java.time.format.DateTimeFormatter, in the default locale.
 */
public class DateFormats {

	private final DateTimeFormatter format;

	private DateFormats(DateTimeFormatter format) {
		this.format = format;
	}

	public static DateFormats forPattern(String pattern) {
		return new DateFormats(DateTimeFormatter.ofPattern(pattern, Locale.getDefault()));
	}

	public String print(DateRange range) {
		return format.format(range.getStart().toLocalDateTime());
	}

	/**
	 * Throws java.time.format.DateTimeParseException when the text does not fit the pattern.
	 */
	public DateRange parse(String text) {
		LocalDate day = LocalDate.parse(text, format);
		return new DateRange(day.getYear(), day.getMonthValue(), day.getDayOfMonth());
	}

}
