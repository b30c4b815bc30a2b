package component;

/**
 * A handle to a component looked up by a searcher.
 */
public interface ComponentHandle {
}
