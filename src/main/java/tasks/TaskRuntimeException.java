/*
 * Unchecked exception built only from a wrapped cause.
 */
package tasks;

public class TaskRuntimeException extends RuntimeException {

    public TaskRuntimeException(Throwable cause) {
        super(cause);
    }

}
