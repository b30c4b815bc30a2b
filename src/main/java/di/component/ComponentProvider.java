package di.component;

/** Provides one component when asked. */
public interface ComponentProvider {
    Object get();
}
