/*
 * Unchecked exception that adds nothing to RuntimeException; its five constructors forward
 * message, cause and flags exactly as given.
 */
package app.exception;

public class AppIllegalStateException extends RuntimeException {
    public AppIllegalStateException() {
    }

    public AppIllegalStateException(String message) {
        super(message);
    }

    public AppIllegalStateException(String message, Throwable cause) {
        super(message, cause);
    }

    public AppIllegalStateException(Throwable cause) {
        super(cause);
    }

    /**
     * Passing false for writableStackTrace skips capturing the stack, so getStackTrace later
     * returns an empty array.
     */
    public AppIllegalStateException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
