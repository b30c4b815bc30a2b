/*
 * Supplies, on demand, a new wrapper around either the provider's state or its events, chosen by a
 * fixed index.
 */
package com.moloco.sdk.internal.ilrd.provider;

import kotlin.jvm.functions.Function0;

import t30.d1_2;
import t30.e1_2;

public final class IlrdProviderSupplier implements Function0 {
    public final int index;
    public final IlrdProvider owner;

    public IlrdProviderSupplier(IlrdProvider provider, int i) {
        this.index = i;
        this.owner = provider;
    }

    // The index selects which read-only view of the owner's flows is built
    @Override
    public final Object invoke() {
        // Only index 0 wraps state; every other index, negative ones included, falls to events,
        // and each call builds a new wrapper.
        switch (this.index) {
            case 0:
                return new e1_2(this.owner.state);
            default:
                return new d1_2(this.owner.events);
        }
    }
}
