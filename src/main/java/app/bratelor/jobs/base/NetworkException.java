package app.bratelor.jobs.base;

/**
 * A failed request with its HTTP status; client errors (4xx) are not worth retrying.
 */
public class NetworkException extends Exception {
    private final int code;

    public NetworkException(int code) {
        this.code = code;
    }

    public boolean shouldRetry() {
        return code < 400 || code > 499;
    }
}
