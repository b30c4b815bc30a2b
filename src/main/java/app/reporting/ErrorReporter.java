package app.reporting;

/**
 * Receives the outcome of a request.
 */
public interface ErrorReporter {
}
