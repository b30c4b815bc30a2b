package app.logging;

/**
 * A log event handed to a listener: level and message.
 */
public final class LogEvent {
    public final int level;
    public final String message;

    public LogEvent(int level, String message) {
        this.level = level;
        this.message = message;
    }
}
