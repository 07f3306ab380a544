/*
 * Unchecked exception that only forwards its constructor arguments to RuntimeException and defines
 * no fields or methods.
 */
package app.exception;

public class AppStateException extends RuntimeException {
    public AppStateException() {
    }

    public AppStateException(String message) {
        super(message);
    }

    public AppStateException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Throwable sets the message to cause.toString() when the cause isn't null.
     */
    public AppStateException(Throwable cause) {
        super(cause);
    }

    public AppStateException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
