package handlers;

import inject.ProviderCallback;
import inject.ValueProvider;

/** A provider callback by kind; kind 26 is the empty chain a deferred provider starts with. */
public final class MultiHandler implements ProviderCallback {
    public final int kind;

    public MultiHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onProvided(ValueProvider provider) {
    }
}
