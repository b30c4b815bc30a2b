package logging;

/** Builds a log message only when it is going to be written. */
public interface MessageSupplier {
    Object supplyMessage();
}
