/*
 * Checked IOException subtype whose constructors delegate directly and whose string form uses the
 * short class name.
 */
package app.exception;

import java.io.IOException;

public class NetworkException extends IOException {
    public NetworkException() {
        super();
    }

    /**
     * Uses the simple class name where Throwable's default uses the full one; example: message
     * "timeout" gives "NetworkException: timeout", and a null message gives just
     * "NetworkException".
     */
    @Override
    public String toString() {
        String message = getClass().getSimpleName();
        String localizedMessage = getLocalizedMessage();
        return localizedMessage != null ? message + ": " + localizedMessage : message;
    }

    public NetworkException(String message) {
        super(message);
    }

    public NetworkException(String message, Throwable cause) {
        super(message, cause);
    }

    public NetworkException(Throwable cause) {
        super(cause);
    }
}
