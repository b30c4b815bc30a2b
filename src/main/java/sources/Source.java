package sources;

/**
 * Supplies a value on demand.
 */
public interface Source {
    Object get();
}
