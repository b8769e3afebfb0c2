package debug.errors;

/**
 * The project's own unchecked exception for failed checks.
 */
public class DebugException extends RuntimeException {
    public DebugException(String message) {
        super(message);
    }
}
