package app.attrs;

import android.content.Context;
import android.util.Log;

/**
 * The app's error reporting with its reporting service gone: this local stand-in writes reports
 * and log lines to Logcat.
 */
public class ErrorReporter {

	private static final String TAG = "Planner";

	private static final ErrorReporter instance = new ErrorReporter();

	public static ErrorReporter getInstance() {
		return instance;
	}

	/**
	 * Logs the failure with its stack trace; the context and flag are kept for the callers.
	 */
	public synchronized void report(Context context, String message, boolean b, Exception e) {
		Log.e(TAG, message, e);
	}

	public void log(String message) {
		Log.i(TAG, message);
	}
}
