/*
 * Unchecked exception that keeps an HTTP status code and its reason text apart, while its
 * throwable message joins the URL, code and text.
 */
package app.exception;

public class HttpStatusException extends RuntimeException {
    private final int code;
    private final String message;

    public HttpStatusException(String url, int code, String message) {
        super(buildMessage(url, code, message));
        this.code = code;
        this.message = message;
    }

    /**
     * Example: url "x", code 404, message "Not Found" gives "x" then a newline then "HTTP 404 Not
     * Found".
     */
    private static String buildMessage(String url, int code, String message) {
        return url + "\nHTTP " + code + " " + message;
    }

    public int code() {
        return code;
    }

    /**
     * Returns only the text passed in, not the combined string that getMessage() returns.
     */
    public String message() {
        return message;
    }
}
