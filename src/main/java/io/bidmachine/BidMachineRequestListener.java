/*
 * Listens to an AdRequest and releases it from BidMachineFetcher only when it expires.
 */
package io.bidmachine;

import errors.LoadError;
import results.AuctionResult;

public final class BidMachineRequestListener implements AdRequest.AdRequestListener {
    @Override // io.bidmachine.AdRequest.AdRequestListener
    public final void onRequestExpired(AdRequest adRequest) {
        BidMachineFetcher.release(adRequest);
    }

    @Override // io.bidmachine.AdRequest.AdRequestListener
    public final void onRequestFailed(AdRequest adRequest, LoadError error) {
    }

    @Override // io.bidmachine.AdRequest.AdRequestListener
    public final void onRequestSuccess(AdRequest adRequest, AuctionResult result) {
    }
}
