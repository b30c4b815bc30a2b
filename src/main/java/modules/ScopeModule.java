package modules;

/** Holds the scope its components are provided with. */
public final class ScopeModule {
    public final Object scope;

    public ScopeModule(Object scope) {
        this.scope = scope;
    }
}
