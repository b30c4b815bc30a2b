// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine;

import inject.ProviderCallback;
import inject.ValueProvider;

/** Chains two provider callbacks (kind 21): the earlier one is told first, then the new one. */
public final class j_2 implements ProviderCallback {
    public final int kind;
    public final ProviderCallback first;
    public final ProviderCallback second;

    public j_2(int kind, ProviderCallback first, ProviderCallback second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onProvided(ValueProvider provider) {
        if (first != null) {
            first.onProvided(provider);
        }
        second.onProvided(provider);
    }
}
