/*
 * Checked IOException subtype that can only be built with both a message and a cause.
 */
package app.exception;

import java.io.IOException;

public class AppIoException extends IOException {
    public AppIoException(String message, Throwable cause) {
        super(message, cause);
    }
}
