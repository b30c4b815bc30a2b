package functions;

/**
 * Sends a value somewhere.
 */
public interface SendFunction {
}
