package scopes;

/** The scope object a module provides to the components that run within it. */
public final class GameScope {
    public final String name;

    public GameScope(String name) {
        this.name = name;
    }
}
