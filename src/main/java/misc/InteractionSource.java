package misc;

/** Hears the outcome of a service start it asked for. */
public interface InteractionSource {
    /** Told whether the service it asked for started. */
    void logStartResult(boolean started);
}
