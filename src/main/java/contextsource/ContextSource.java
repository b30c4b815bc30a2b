package contextsource;

/** Supplies the application context. */
public interface ContextSource {
    Object get();
}
