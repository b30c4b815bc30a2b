package app.model;

/**
 * An entry known by its name.
 */
public class NamedEntry {
    public final Object name;

    public NamedEntry(Object name) {
        this.name = name;
    }
}
