/*
 * Receives the true-or-false outcome of an export or import task.
 */
package app.planner.core;

public interface ResultCallback {
    void onResult(boolean result);
}
