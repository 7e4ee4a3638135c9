/*
 * Guards that throw at once. checkNotNull and checkNotNullMessage throw NullPointerException on
 * null and otherwise return the reference for inline use. checkState throws IllegalStateException
 * when the expression is false. Messages pass through String.valueOf, so a null message becomes
 * "null".
 */
package app.util;

public abstract class Preconditions {

	public static Object checkNotNull(Object reference) {
		if (reference == null) {
			throw new NullPointerException("null reference");
		}
		return reference;
	}

	public static Object checkNotNullMessage(Object reference, Object errorMessage) {
		if (reference == null) {
			throw new NullPointerException(String.valueOf(errorMessage));
		}
		return reference;
	}

	public static void checkState(boolean expression, Object errorMessage) {
		if (!expression) {
			throw new IllegalStateException(String.valueOf(errorMessage));
		}
	}
}
