package inject;

/** The container a component factory reads its dependencies from. */
public interface SignedParams {
    <T> T get(Class<T> type);
}
