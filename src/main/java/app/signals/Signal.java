package app.signals;

/**
 * A named signal passed between components.
 */
public final class Signal {
    public final String name;

    public Signal(String name) {
        this.name = name;
    }
}
