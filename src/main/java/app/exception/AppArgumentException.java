/*
 * Unchecked exception with no members of its own; each constructor hands its arguments unchanged
 * to the matching RuntimeException constructor.
 */
package app.exception;

public class AppArgumentException extends RuntimeException {
    public AppArgumentException() {
    }

    public AppArgumentException(String message) {
        super(message);
    }

    public AppArgumentException(String message, Throwable cause) {
        super(message, cause);
    }

    public AppArgumentException(Throwable cause) {
        super(cause);
    }

    /**
     * With enableSuppression false, addSuppressed calls are ignored; with writableStackTrace
     * false, no stack trace is recorded.
     */
    public AppArgumentException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
