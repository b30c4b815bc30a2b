package suppliers;

import inject.ValueProvider;

/**
 * A supplier selected by kind. Kind 5 is the "present but empty" marker of a deferred provider:
 * it supplies nothing.
 */
public final class MultiSupplier implements ValueProvider {
    public final int kind;

    public MultiSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return null;
    }
}
