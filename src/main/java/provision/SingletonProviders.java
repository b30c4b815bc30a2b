package provision;

import java.util.function.Supplier;

// Makes providers that create their instance once.
public final class SingletonProviders {
    private SingletonProviders() {
    }

    public static SingletonProvider of(Object factory) {
        return new SingletonProvider() {
            private volatile Object instance;

            @SuppressWarnings("rawtypes")
            @Override
            public synchronized Object get() {
                if (instance == null) {
                    if (factory instanceof Supplier) {
                        instance = ((Supplier) factory).get();
                    } else {
                        instance = factory;
                    }
                }
                return instance;
            }
        };
    }
}
