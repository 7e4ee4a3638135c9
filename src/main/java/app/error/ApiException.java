/*
 * Abstract base for failures that carry a Play services Status; the message is the status code, a
 * colon, a space and the status message, or nothing after the colon when the message is null.
 */
package app.error;

import com.google.android.gms.common.api.Status;

public abstract class ApiException extends Exception {
  protected final Status status;

  public ApiException(Status status) {
    super(status.getStatusCode() + ": " + (status.getStatusMessage() != null ? status.getStatusMessage() : ""));

    this.status = status;
  }
}
