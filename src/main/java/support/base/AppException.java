package support.base;

/**
 * An application error with a message.
 */
public class AppException extends RuntimeException {
    public AppException(String message) {
        super(message);
    }
}
