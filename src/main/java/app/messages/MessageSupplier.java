package app.messages;

/**
 * Supplies a log message only when it is asked for.
 */
public interface MessageSupplier {
    Object message();
}
