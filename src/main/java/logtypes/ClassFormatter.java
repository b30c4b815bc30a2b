package logtypes;

/**
 * Formats objects of one class for a log line.
 */
public interface ClassFormatter extends logformat.ObjectFormatter {
}
