package time;

import java.time.Duration;

/**
 * The whole minutes between two moments.
 */
public final class MinuteSpan {

	private final int minutes;

	private MinuteSpan(int minutes) {
		this.minutes = minutes;
	}

	/**
	 * Negative when end is before start.
	 */
	public static MinuteSpan between(Moment start, Moment end) {
		// toMinutes truncates toward zero, so 90 seconds gives 1 and minus 90 seconds gives -1.
		return new MinuteSpan((int) Duration.between(start.toLocalDateTime(), end.toLocalDateTime()).toMinutes());
	}

	public int getMinutes() {
		return minutes;
	}

}
