package modules;

import inject.Provider;

/** Gives the module the provider graph is built from. */
public final class ModuleProvider implements Provider {
    private final Object module;
    private final int kind;

    public ModuleProvider(Object module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return module;
    }
}
