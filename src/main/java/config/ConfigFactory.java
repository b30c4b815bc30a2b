package config;

import java.util.function.Supplier;

import inject.Provider;

/** Makes the remote configuration of the provider graph from its module. */
public final class ConfigFactory implements Supplier<Object> {
    public final Provider moduleProvider;
    public final int kind;

    public ConfigFactory(Provider moduleProvider, int kind) {
        this.moduleProvider = moduleProvider;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return moduleProvider.get();
    }
}
