package support.base;

/**
 * Receives one result.
 */
public interface ResultCallback {
    Object apply(Object result);
}
