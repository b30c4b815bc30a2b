package logcore;

// Package of the logging classes, skipped when finding the caller of a log call.
public final class LoggerPackage {
    public static final String NAME = "logcore";

    private LoggerPackage() {
    }
}
