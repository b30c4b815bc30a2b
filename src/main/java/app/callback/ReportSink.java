/*
 * Receives log lines as a numeric level, a tag and a message, with separate entry points for
 * ordinary and error output.
 */
package app.callback;

public interface ReportSink {
    void log(int level, String tag, String message);
    void logError(int level, String tag, String message);
}
