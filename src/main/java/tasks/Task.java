/*
 * Abstract contract for a result that completes later, exposing its outcome flags, its result or
 * exception, and listener registration.
 */
package tasks;

public abstract class Task {

    public abstract Object getResult();

    public abstract Exception getException();

    public abstract boolean isSuccessful();

    public abstract boolean isComplete();

    public abstract boolean isCanceled();

    public abstract Task addOnCompleteListener(OnCompleteListener listener);

}
