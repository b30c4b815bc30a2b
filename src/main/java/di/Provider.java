package di;

/** Gives an instance on demand. */
public interface Provider {
    Object get();
}
