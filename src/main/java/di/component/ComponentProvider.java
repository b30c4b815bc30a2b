package di.component;

import inject.ValueProvider;

/** Provides one component when asked. */
public interface ComponentProvider extends ValueProvider {
    @Override
    Object get();
}
