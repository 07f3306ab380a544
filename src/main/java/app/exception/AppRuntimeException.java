/*
 * Unchecked exception with no added state; every constructor simply delegates to the
 * RuntimeException constructor of the same shape.
 */
package app.exception;

public class AppRuntimeException extends RuntimeException {
    /**
     * Leaves message and cause null, so getMessage() returns null.
     */
    public AppRuntimeException() {
    }

    public AppRuntimeException(String message) {
        super(message);
    }

    public AppRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }

    public AppRuntimeException(Throwable cause) {
        super(cause);
    }

    public AppRuntimeException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
