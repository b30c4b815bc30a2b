package logformat;

/**
 * Formats an object for a log line.
 */
public interface ObjectFormatter {
    String format(Object value);
}
