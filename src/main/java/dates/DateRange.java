package dates;

import time.Moment;

import java.time.LocalDate;

/**
 * One calendar day.
 */
public final class DateRange {

	private final LocalDate day;

	/**
	 * Today.
	 */
	public DateRange() {
		this(LocalDate.now());
	}

	/**
	 * @param month 1 for January to 12 for December
	 */
	public DateRange(int year, int month, int day) {
		this(LocalDate.of(year, month, day));
	}

	/**
	 * The day of the moment.
	 */
	public DateRange(Moment moment) {
		this(moment.toLocalDateTime().toLocalDate());
	}

	public DateRange(DateRange range) {
		this(range.day);
	}

	private DateRange(LocalDate day) {
		this.day = day;
	}

	/**
	 * The day that many days earlier.
	 */
	public DateRange before(int days) {
		return new DateRange(day.minusDays(days));
	}

	/**
	 * The start of the day.
	 */
	public Moment getStart() {
		return new Moment(day.atStartOfDay());
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof DateRange && day.equals(((DateRange) o).day);
	}

	@Override
	public int hashCode() {
		return day.hashCode();
	}

}
