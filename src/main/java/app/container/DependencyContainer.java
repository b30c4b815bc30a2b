package app.container;

/**
 * Hands out the components a factory depends on, by type.
 */
public interface DependencyContainer {
    <T> T get(Class<T> type);
}
