package app.reporting;

/** Receives the outcome of a reported request. */
public interface ErrorReporter {
}
