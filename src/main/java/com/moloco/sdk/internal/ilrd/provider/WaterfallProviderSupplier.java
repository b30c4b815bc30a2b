/*
 * Same pattern keyed to a TagFilter: each invoke returns a fresh wrapper over the filter's state
 * or events, picked by index.
 */
package com.moloco.sdk.internal.ilrd.provider;

import kotlin.jvm.functions.Function0;

import t30.d1_2;
import t30.e1_2;

public final class WaterfallProviderSupplier implements Function0 {
    public final int index;
    public final TagFilter owner;

    public WaterfallProviderSupplier(TagFilter tagFilter, int i) {
        this.index = i;
        this.owner = tagFilter;
    }

    // The index selects which read-only view of the owner's flows is built
    @Override
    public final Object invoke() {
        // Index 0 yields the state wrapper; 1, -1 or any other value yields the events wrapper.
        switch (this.index) {
            case 0:
                return new e1_2(this.owner.state);
            default:
                return new d1_2(this.owner.events);
        }
    }
}
