// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine;

import models.TargetingView;

/** The targeting an ad request carries, taken from the publisher's targeting params. */
public final class TargetingInfoImpl implements TargetingView {
    public final TargetingParams targetingParams;

    public TargetingInfoImpl(TargetingParams targetingParams) {
        this.targetingParams = targetingParams;
    }
}
