package trace;

// Trims the frames of a stack trace before it is reported.
public interface TraceFrameProvider {
    StackTraceElement[] trimStackTrace(StackTraceElement[] elements);
}
