package time;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;

/**
 * A date and time of day in the default time zone. Immutable: the changing methods return a new
 * moment.
 */
public final class Moment {

	private final LocalDateTime dateTime;

	/**
	 * Now.
	 */
	public Moment() {
		// Taken from the system clock in the default time zone.
		this(LocalDateTime.now());
	}

	public Moment(LocalDateTime dateTime) {
		this.dateTime = dateTime;
	}

	public LocalDateTime toLocalDateTime() {
		return dateTime;
	}

	public Moment minusDays(int days) {
		return new Moment(dateTime.minusDays(days));
	}

	public Moment plusDays(int days) {
		return new Moment(dateTime.plusDays(days));
	}

	/**
	 * The same day at the given time.
	 */
	public Moment withTime(int hour, int minute, int second, int millis) {
		// Millis become nanos. Values outside 0..999, like an hour outside 0..23, make atTime
		// throw.
		return new Moment(dateTime.toLocalDate().atTime(hour, minute, second, millis * 1000000));
	}

	public Moment atStartOfDay() {
		return new Moment(dateTime.toLocalDate().atStartOfDay());
	}

	/**
	 * 1 for Monday to 7 for Sunday.
	 */
	public int getDayOfWeek() {
		return dateTime.getDayOfWeek().getValue();
	}

	public Date toDate() {
		// A local time in a daylight-saving gap moves later by the gap's length; in an overlap the
		// earlier offset is used.
		return Date.from(dateTime.atZone(ZoneId.systemDefault()).toInstant());
	}

	public boolean isAfter(Moment other) {
		return dateTime.isAfter(other.dateTime);
	}

	/**
	 * Negative when this moment is earlier than the other, 0 when the same, positive when later.
	 */
	public int compareWith(Moment other) {
		// Consistent with equals: 0 only for the same date and time.
		return dateTime.compareTo(other.dateTime);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Moment && dateTime.equals(((Moment) o).dateTime);
	}

	@Override
	public int hashCode() {
		return dateTime.hashCode();
	}

	@Override
	public String toString() {
		return dateTime.toString();
	}

}
