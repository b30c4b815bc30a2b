/*
 * Supplies a value for a bound AdRequest on demand: kind 0 fetches through
 * BidMachineFetcher.fetchPrimary, and any other kind through fetchSecondary.
 */
package io.bidmachine;

import providers.ValueProvider;

public final class FetchSupplier implements ValueProvider {
    public final AdRequest request;
    public final int kind;

    public FetchSupplier(AdRequest adRequest, int i) {
        this.kind = i;
        this.request = adRequest;
    }

    @Override // providers.ValueProvider
    public final Object get() {
        // The fetch runs on each get() call, not at construction.
        switch (this.kind) {
            case 0:
                return BidMachineFetcher.fetchPrimary(this.request);
            default:
                return BidMachineFetcher.fetchSecondary(this.request);
        }
    }
}
