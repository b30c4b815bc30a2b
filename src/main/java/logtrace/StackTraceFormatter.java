package logtrace;

/** Turns a stack trace into the text a log line shows. */
public interface StackTraceFormatter {
    String format(StackTraceElement[] stackTrace);
}
