package app.attrs;

import android.content.Context;

/**
 * Both methods have empty bodies, so reports and log lines are dropped.
 */
public class ErrorReporter {

	private static final ErrorReporter instance = new ErrorReporter();

	public static ErrorReporter getInstance() {
		return instance;
	}

	public synchronized void report(Context context, String string, boolean b, Exception e) {
	}

	public void log(String string) {
	}
}
