package deferred;

import inject.ProviderCallback;
import inject.ValueProvider;

/** Told when a deferred component becomes available. */
public interface ComponentHandler extends ProviderCallback {
    void onComponentAvailable(ComponentProvider provider);

    /** A provider that has its value hands it on as the component. */
    @Override
    default void onProvided(ValueProvider provider) {
        onComponentAvailable(provider::get);
    }
}
