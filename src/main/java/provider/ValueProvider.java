package provider;

/** Supplies a value on demand. */
public interface ValueProvider {
    Object provide();
}
